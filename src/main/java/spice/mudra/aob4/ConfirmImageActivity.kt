/*
 * Preview screen that shows a captured image and returns the user's choice to the caller. The
 * bytes come from the static dummyImageArray on RekycDashboard when the comingFrom extra is
 * "rekyc", and from AOB4Dashboard otherwise. The currentImage extra is sent back with action
 * "confirm" or "retake" under RESULT_OK, and closing finishes with no result set.
 */
package spice.mudra.aob4

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import `in`.calnoria.R
import `in`.calnoria.databinding.AobconfirmImageBinding
import spice.mudra.rekyc2_0.RekycDashboard

class ConfirmImageActivity : AppCompatActivity() {
    lateinit var binding : AobconfirmImageBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this,R.layout.aobconfirm_image)
        // currentImage is required, and a missing extra throws here.
        val currentImage = intent.getStringExtra("currentImage")!!
        var dummyImageArray : ByteArray? = null

        val comingFromRekyc = (intent.hasExtra("comingFrom") && intent.getStringExtra("comingFrom").equals("rekyc"))
        dummyImageArray = if (comingFromRekyc) {
            RekycDashboard.dummyImageArray
        } else {
            AOB4Dashboard.dummyImageArray
        }

        // With no stored bytes the view gets a null bitmap and shows no image.
        val bitmapImage = if (dummyImageArray != null) {
            BitmapFactory.decodeByteArray(dummyImageArray,0,dummyImageArray!!.size)
        } else {
            null
        }

        binding.poaImage.setImageBitmap(bitmapImage)

        binding.confirmLL.setOnClickListener {
            val mIntent = Intent()
            mIntent.putExtra("currentImage",currentImage)
            mIntent.putExtra("action","confirm")
            setResult(Activity.RESULT_OK,mIntent)
            finish()
        }

        binding.retakeLL.setOnClickListener {
            // Retake reuses the incoming intent, so its other extras, such as comingFrom, are
            // returned as well.
            intent.putExtra("currentImage",currentImage)
            intent.putExtra("action","retake")
            setResult(Activity.RESULT_OK,intent)
            finish()
        }

        binding.ivCloseB.setOnClickListener { finish() }
    }
}
