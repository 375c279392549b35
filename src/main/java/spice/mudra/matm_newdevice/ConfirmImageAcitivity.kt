/*
 * Shows a preview of an image captured on another screen and returns the user's choice to confirm
 * or retake it. The "currentImage" extra selects the source: most keys read a file path from a
 * static field of the matching activity and decode it from disk, while "walletRevamp" and every
 * unmatched key decode an in-memory byte array. The caller must fill that static field before
 * launching this screen. Confirm and retake both return RESULT_OK with the same key plus an
 * "action" extra, and close returns no result.
 */
package spice.mudra.matm_newdevice

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityConfirmImageAcitivityBinding
import java.io.File
import spice.mudra.aadhaarpay.activity.AadhaarPaySummary
import spice.mudra.activity.MiniStamentActivity
import spice.mudra.activity.requestdistributor.ScreenRequestDistributor
import spice.mudra.aeps.activity.TransactionConfirmationEkyc
import spice.mudra.aeps.activity.TransactionSummaryCD
import spice.mudra.aeps.aepsrevamp.activity.AEPSBalanceEnquiry
import spice.mudra.devicerepair.DeviceRepairActivity
import spice.mudra.wallethistorynew.activity.WalletRevampActivity

class ConfirmImageAcitivity: AppCompatActivity() {
    /**
     * File path copied from the source activity's static field, set only in the path-based
     * branches.
     */
    private var imageSelected: String? = null
    /**
     * Raw image bytes, set only in the "walletRevamp" and fallback branches.
     */
    private var imageArray: ByteArray? = null
    lateinit var binding: ActivityConfirmImageAcitivityBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_confirm_image_acitivity)
        // The `!!` makes the "currentImage" extra mandatory, so launching without it crashes here.
        var cImage = intent.getStringExtra("currentImage")!!
        var bitmap: Bitmap? = null
        // Both device-repair photo slots share one path field, so "frontImage" and "backImage"
        // show the same file.
        if(cImage == "frontImage" || cImage == "backImage") {
            imageSelected = DeviceRepairActivity.dummyImageSelected
            // The `!!` throws if the source field is still null, while an unreadable or non-image
            // file makes decodeFile return null and leaves the preview empty.
            val imgFile = File(imageSelected!!)
            bitmap = BitmapFactory.decodeFile(imgFile.absolutePath)
        }
        else if(cImage == "settlement"){
            imageSelected = ScreenRequestDistributor.dummyImageSelected
            val imgFile = File(imageSelected!!)
            bitmap = BitmapFactory.decodeFile(imgFile.absolutePath)
        }
        else if(cImage == "aepsFile"){
            imageSelected = TransactionConfirmationEkyc.fileSelected
            val imgFile = File(imageSelected!!)
            bitmap = BitmapFactory.decodeFile(imgFile.absolutePath)
        }
        else if(cImage == "aepsFileA"){
            imageSelected = AadhaarPaySummary.fileSelected
            val imgFile = File(imageSelected!!)
            bitmap = BitmapFactory.decodeFile(imgFile.absolutePath)
        }
        else if(cImage == "aepsMSFile"){
            imageSelected = MiniStamentActivity.mCurrentPhotoPath
            val imgFile = File(imageSelected!!)
            bitmap = BitmapFactory.decodeFile(imgFile.absolutePath)
        }else if(cImage == "aepsBEFile"){
            imageSelected = AEPSBalanceEnquiry.mCurrentPhotoPath
            val imgFile = File(imageSelected!!)
            bitmap = BitmapFactory.decodeFile(imgFile.absolutePath)
        }
        else if(cImage == "aepsCDFile"){
            imageSelected = TransactionSummaryCD.fileSelected
            val imgFile = File(imageSelected!!)
            bitmap = BitmapFactory.decodeFile(imgFile.absolutePath)
        }
        else if(cImage == "walletRevamp"){
            imageArray = WalletRevampActivity.dummyImageArray
            // With a null array the let is skipped, so bitmap stays null instead of failing.
            bitmap = imageArray?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        }
        else {
            imageArray = MatmNewDeviceActivity.dummyImageArray
            bitmap = imageArray?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        }
        // A null bitmap simply clears the view, so a failed decode shows an empty preview.
        binding.poaImage.setImageBitmap(bitmap)
        binding.confirmLL.setOnClickListener{
            // A fresh Intent, so the caller receives only the two extras set here.
            val intent = Intent()
            intent.putExtra("currentImage",cImage)
            intent.putExtra("action","confirm")
            setResult(Activity.RESULT_OK,intent)
            finish()
        }

        binding.retakeLL.setOnClickListener{
            // Unlike confirm, this writes into the launching intent, so the result also carries
            // every extra the caller originally sent.
            intent.putExtra("currentImage",cImage)
            intent.putExtra("action","retake")
            setResult(Activity.RESULT_OK,intent)
            finish()
        }

        // Finishing without setResult gives the caller RESULT_CANCELED and no data, distinct from
        // the two RESULT_OK actions.
        binding.ivCloseB.setOnClickListener {
            finish()
        }

    }
}
