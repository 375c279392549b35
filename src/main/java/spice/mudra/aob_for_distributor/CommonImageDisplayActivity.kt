/*
 * Shows a captured image from a file path and returns the user's choice to the caller. Confirm and
 * retake both finish with RESULT_OK, differ only in the "action" extra and echo back
 * "currentImage". The close button finishes without setting a result.
 */
package spice.mudra.aob_for_distributor

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityCommonImageDisplayBinding
import java.io.File

class CommonImageDisplayActivity : AppCompatActivity() {
    lateinit var binding : ActivityCommonImageDisplayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this@CommonImageDisplayActivity,R.layout.activity_common_image_display)

        var currentImage = intent?.getStringExtra("currentImage")?:""
        var path = intent?.getStringExtra("path")?:""
        // With an empty path nothing is decoded; if the file can't be decoded, decodeFile returns
        // null and the view is cleared.
        if (path.isNotEmpty()){
            val retVal = BitmapFactory.decodeFile(File(path).absolutePath)
            binding.poaImage.setImageBitmap(retVal)
        }

        binding.confirmLL.setOnClickListener {
            val intent = Intent()
            intent.putExtra("currentImage", currentImage)
            intent.putExtra("action", "confirm")
            setResult(RESULT_OK, intent)
            finish()
        }
        binding.retakeLL.setOnClickListener {
            // Unlike confirm, retake returns the launching intent, so its original extras go back
            // along with the new ones.
            getIntent().putExtra("currentImage", currentImage)
            getIntent().putExtra("action", "retake")
            setResult(RESULT_OK, getIntent())
            finish()
        }
        binding.ivCloseB.setOnClickListener {
            finish()
        }



    }


}
