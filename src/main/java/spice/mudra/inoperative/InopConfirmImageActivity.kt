/*
 * Shows the captured image held in InoperativeKYCActivity.dummyImageArray and sends the user's
 * choice back to the caller through setResult. The incoming currentImage extra is returned with an
 * action of confirm or retake, so the caller can tell which image the answer is about.
 */
package spice.mudra.inoperative

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityInopConfirmImageBinding

class InopConfirmImageActivity : AppCompatActivity() {
    lateinit var binding : ActivityInopConfirmImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_inop_confirm_image)

        val from = intent?.getStringExtra("currentImage")?:""

        val dummyImageArray = InoperativeKYCActivity.dummyImageArray
        // decodeByteArray yields null for bytes it cannot decode, so a missing or bad array leaves
        // the view blank.
        binding.poaImage.setImageBitmap(if (dummyImageArray!=null) BitmapFactory.decodeByteArray(dummyImageArray,0, dummyImageArray.size) else null)

        binding.confirmLL.setOnClickListener {
            val resultIntent = Intent()
            resultIntent.putExtra("currentImage", from)
            resultIntent.putExtra("action", "confirm")
            setResult(RESULT_OK,resultIntent)
            finish()
        }

        binding.retakeLL.setOnClickListener {
            // Retake reuses the launching intent, so its original extras travel back along with
            // these two.
            intent.putExtra("currentImage", from)
            intent.putExtra("action", "retake")
            setResult(RESULT_OK, intent)
            finish()
        }

        binding.ivCloseB.setOnClickListener {
            // Closing sets no result, so the caller gets RESULT_CANCELED.
            finish()
        }

    }
}
