package spice.mudra.wallethistorynew.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.AsyncTask
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.FragmentTransaction
import com.bumptech.glide.request.RequestOptions
import com.crashlytics.android.Crashlytics
import com.google.android.youtube.player.YouTubePlayer

import `in`.calnoria.R
import `in`.calnoria.databinding.WalletRevampLayoutBinding

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList

import spice.mudra.matm_newdevice.ConfirmImageAcitivity
import spice.mudra.utils.ProgressBarHandler
import spice.mudra.utils.VolleyResponse
import spice.mudra.wallethistorynew.WalletHitApi
import spice.mudra.wallethistorynew.adapter.AdapterBankOutage
import spice.mudra.wallethistorynew.adapter.ViewPagerAdapter
import spice.mudra.wallethistorynew.fragment.BankDepositFragment
import spice.mudra.wallethistorynew.fragment.BobVpaFragment
import spice.mudra.wallethistorynew.fragment.InstantCashCreditFragment
import spice.mudra.wallethistorynew.fragment.InstantCreditFragment
import spice.mudra.wallethistorynew.fragment.WalletNetbankingFragment
import spice.mudra.wallethistorynew.fragment.WalletNetbankingNewFragment
import spice.mudra.wallethistorynew.fragment.WalletUPIFragment
import spice.mudra.wallethistorynew.responses.WalletBobBankDetails
import spice.mudra.wallethistorynew.responses.WalletRegisteredBanks
import spice.mudra.wallethistorynew.responses.WalletRevampHomeResponse
import spice.mudra.wallethistorynew.responses.WalletRevampModes
import spice.mudra.wallethistorynew.responses.WalletRevampStaticResponse
import spice.mudra.wallethistorynew.viewmodels.WalletRevampViewModel
import spice.mudra.workingcapital.dialogs.WorkingCapitalWalletConfirmation

/**
 * Screen that shows the wallet top-up modes as pages in a view pager. It is the Volley response
 * listener and the listener for the working-capital confirmation dialog.
 */
class WalletRevampActivity : WalletHitApi(),View.OnClickListener,
    VolleyResponse, WorkingCapitalWalletConfirmation.ItemClickListener{
    lateinit var options: RequestOptions
    lateinit var staticResponse: WalletRevampStaticResponse
    var homeResponse : WalletRevampHomeResponse ?= null
    var walletRevampModesQR : WalletRevampModes ?= null
    var fullScreen = false
    var mOverlayDialog: Dialog?= null
    var adapterbankOutage: AdapterBankOutage? = null
    var materialDialog : ProgressBarHandler ?= null
    lateinit var adapter: ViewPagerAdapter
    private val MY_REQUEST_CODE : Int = 123
    lateinit var walletRevampLayoutBinding: WalletRevampLayoutBinding
    val PERMISSIONS  = arrayOf(
        android.Manifest.permission.CAMERA
    )
    private val PERMISSION_ALL = 201
    private val CAMERA_REQUEST = 301
    private val PICK_IMAGE_REQUEST = 401
    lateinit var walletRevampViewModel: WalletRevampViewModel
    var amount = ""
    var imageName = ""
    var mCurrentPhotoPath : String = ""
    var mOverlayDialogAsync : Dialog ?= null
    var materialDialogAsync: ProgressBarHandler ?= null
    private var file: File? = null
    var imageArray: ByteArray? = null
    var bankListRegisted: ArrayList<WalletRegisteredBanks> = ArrayList()
    var bobBankDetails: ArrayList<WalletBobBankDetails> = ArrayList()
    var upiUri : String = ""
    var upiUriAmount : String = ""
    var redirectTo: String = ""
    var resp: String = ""
    var depositMinamt : String = ""
    var depositMaxamt : String = ""
    var netMinamt : String = ""
    var netMaxamt : String = ""
    var upiMinamt : String = ""
    var upiMaxamt : String = ""
    var upiVideoId: String = ""
    var upiVidoVisibility: String = ""
    var upiNotes: String = ""
    var bankVideoId: String = ""
    var bankVideoVisibility: String = ""
    var bankNotes: String = ""
    var bankNotesCME: String = ""
    var instantCreditVideoId: String = ""
    var instantCreditVideoVisibility: String = ""
    var instantCreditNotes: String = ""
    var instantCreditBOBNotes: String = ""
    var netBankingVideoId:String = ""
    var netBankingVideoVisibility:String = ""
    var netBankingNotes: String = ""
    var instantCashVideoId: String = ""
    var instantCashVideoVisibility: String = ""
    var instantCashNotes: String = ""
    var bobVpaVideoId : String = ""
    var bobVpaVideoVisibility : String = ""
    var cashBobNotes : String = ""
    lateinit var instantCashplayer : YouTubePlayer
    var player: YouTubePlayer ?= null
    var tabList: ArrayList<TextView> = ArrayList()
    var transStatus:String = ""
    var whatsApp  = ""
    var mobileNo = ""
    companion object{
        /**
         * Kept in the companion rather than in the Intent. Only the path string goes out as an
         * extra, so the bytes stay reachable after the confirm screen starts, until the next call
         * overwrites them.
         */
        private var dummyImageArray: ByteArray? = null
    }

    override fun onClick(v: View?) {
        when(v?.id) {

            R.id.imgClose -> {
                onBackPressed()
            }

            R.id.llContactSupport -> {
                try {
                    // A non-empty WhatsApp value opens the contact sheet. Otherwise the support
                    // number is dialled directly.
                    if (whatsApp.length > 0) {
                        val contactUs = ContactUsFragment()
                        val fm: FragmentManager = getSupportFragmentManager()
                        val ft: FragmentTransaction = fm.beginTransaction()
                        ft.add(contactUs, "CONTACT_US")
                        // A click can arrive after the activity state has been saved, where a
                        // plain commit() would throw IllegalStateException.
                        ft.commitAllowingStateLoss()
                    } else {
                        callToMobileNo(mobileNo)
                    }
                }catch (ex:Exception){
                    Crashlytics.logException(ex)
                }
            }

            R.id.llYoutube -> {
                showYoutubeVideos()
            }
        }
    }

    private fun showYoutubeVideos() {
        try {
            // Stays empty when no tab type matches or the lookup throws. The video screen is still
            // opened, with an empty id.
            var youtubeId = ""
            try {
                val pos = walletRevampLayoutBinding.viewPager.currentItem
                val adapter: Any = this.adapter
                if (adapter is FragmentStatePagerAdapter) {
                    // The count check keeps getItem in range when the pager position is past the
                    // adapter's pages. The fragment returned is used only for its type, to pick
                    // which video id belongs to the current tab.
                    if (adapter != null && adapter!!.count > pos) {
                        val fragment = adapter!!.getItem(pos)
                        if (fragment is InstantCreditFragment) {
                            youtubeId = instantCreditVideoId
                        } else if (fragment is InstantCashCreditFragment) {
                            youtubeId = instantCashVideoId
                        } else if (fragment is WalletUPIFragment) {
                            youtubeId = upiVideoId
                        } else if (fragment is BankDepositFragment) {
                            youtubeId = bankVideoId
                        } else if (fragment is WalletNetbankingFragment) {
                            youtubeId = netBankingVideoId
                        } else if (fragment is WalletNetbankingNewFragment) {
                            youtubeId = netBankingVideoId
                        } else if (fragment is BobVpaFragment) {
                            youtubeId = bobVpaVideoId
                        }
                    }
                }
            }catch (e:Exception)
            {
                Crashlytics.logException(e)
            }

            val transparentYoutubeActivity =
                Intent(this@WalletRevampActivity, TransparentYoutubeActivity::class.java)
            transparentYoutubeActivity.putExtra("youtubeVideoId", youtubeId)
            transparentYoutubeActivity.putExtra("mobileNo",mobileNo)
            transparentYoutubeActivity.putExtra("whatsapp",whatsApp)
            transparentYoutubeActivity.putExtra("contactInfo",true)
            startActivity(transparentYoutubeActivity)
        }catch (ex:Exception){
            Crashlytics.logException(ex)
        }
    }

    fun addEvents(currentFragment: Fragment)
    {
        if (currentFragment is BankDepositFragment) {
            setEvent("Bank Deposit")
        } else if (currentFragment is WalletUPIFragment) {
            setEvent("UPI")
        } else if (currentFragment is InstantCreditFragment) {
            setEvent("Instant Credit")
        } else if (currentFragment is WalletNetbankingFragment || currentFragment is WalletNetbankingNewFragment) {
            setEvent("Net Banking")
        } else if (currentFragment is InstantCashCreditFragment) {
            setEvent("Instant Cash Credit")
        } else if (currentFragment is BobVpaFragment) {
            setEvent("Cash VPA")
        }
    }

    fun ProcessImage(uri: Uri?) {
        try {
            val bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri)
            // The decoded bitmap is written at full JPEG quality to a fixed file name, so each
            // call overwrites the previous photo_cme.jpg.
            val file = File(getExternalFilesDir(null), "photo_cme.jpg")
            try {
                val fo = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fo)
                fo.flush()
                fo.close()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                // This path comes from imageName, not from the file written above. For example,
                // imageName "abc" gives "<external files dir>/abc.jpg". An empty imageName gives
                // "/.jpg" under that dir.
                mCurrentPhotoPath =
                    getExternalFilesDir(null).toString() + "/" + imageName + ".jpg"
            } catch (e: Exception) {
            }
            try {
                val w = ProceesImageAsync()
                // The path passed here must match the file name written above, because the
                // background task reads the file from disk rather than the bitmap in memory.
                w.execute(getExternalFilesDir(null).toString() + "/photo_cme.jpg")
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun confirmtheImage(s: String, imageArray: ByteArray) {
        // Stored before the launch so it is in place by the time the confirm screen reads the
        // shared array.
        dummyImageArray = imageArray
        val intent = Intent(this, ConfirmImageAcitivity::class.java)
        intent.putExtra("currentImage", s)
        // The result comes back with request code 786.
        startActivityForResult(intent, 786)
    }


    fun getImageUri(inContext: Context, inImage: Bitmap): Uri? {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null)
        return Uri.parse(path)
    }

    fun getRealPathFromURI(uri: Uri?): String? {
        // The uri must be non-null. The cursor is read at its first row in the DATA column. A null
        // cursor or a missing column throws, and the caller catches that.
        val cursor: Cursor? = getContentResolver().query(uri!!, null, null, null, null)
        cursor?.moveToFirst()
        val idx = cursor?.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
        return cursor!!.getString(idx!!)
    }

    /**
     * onPreExecute runs on the main thread and builds the translucent overlay. doInBackground runs
     * editBitmapWaterMark on the first path, off the main thread. onPostExecute hides the overlay
     * again on the main thread.
     */
    inner class ProceesImageAsync : AsyncTask<String, Void?, Void?>() {
        override fun onPreExecute() {
            super.onPreExecute()
            mOverlayDialogAsync = Dialog(this@WalletRevampActivity, android.R.style.Theme_Translucent)
            mOverlayDialogAsync?.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // requestFeature must come before any content is added to the dialog window, or the
            // window throws.
            mOverlayDialogAsync?.getWindow()?.requestFeature(Window.FEATURE_NO_TITLE)
            materialDialogAsync = ProgressBarHandler(this@WalletRevampActivity)
            mOverlayDialogAsync!!.addContentView(
                materialDialogAsync!!,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            // The progress view is handed over before the background work starts, so the watermark
            // step can drive it.
            editBitmapWaterMark.setMaterialProgress(materialDialogAsync!!)
        }

        override fun doInBackground(vararg path: String): Void? {
            editBitmapWaterMark(path[0])
            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            // hide() keeps the dialog object for reuse instead of dismissing it.
            if (mOverlayDialogAsync != null && mOverlayDialogAsync!!.isShowing()) mOverlayDialogAsync!!.hide()
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var i: Intent
        try {
            if (requestCode == MY_REQUEST_CODE) {
                if (resultCode == RESULT_OK) {
                    // instantCashplayer is lateinit. If it was never initialised, this throws, and
                    // the outer catch logs the error.
                    instantCashplayer.loadVideo(instantCashVideoId);
                }
            } else if (requestCode == PICK_IMAGE_REQUEST) {
                i = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                startActivityForResult(i, PICK_IMAGE_REQUEST)
                if (resultCode == RESULT_OK) {
                    try {
                        // The overlay is built lazily and only once, keyed on materialDialog.
                        // Later results reuse the same dialog and progress view.
                        if (materialDialog == null) {
                            mOverlayDialog =
                                Dialog(this@WalletRevampActivity, android.R.style.Theme_Translucent)
                            mOverlayDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            mOverlayDialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                            materialDialog = ProgressBarHandler(this@WalletRevampActivity)
                            mOverlayDialog!!.addContentView(
                                materialDialog!!,
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            )
                        }
                        if (mOverlayDialog != null && !mOverlayDialog!!.isShowing()) mOverlayDialog!!.show()
                        val selectedImageUri: Uri?
                        selectedImageUri = if (null == data) {
                            // With no result data, this returns from the whole callback. The
                            // overlay stays shown and the refresh at the end is skipped.
                            return
                        } else {
                            data.data
                        }
                        resp = selectedImageUri.toString()
                        if (resp.length > 0) {
                            // Cleared so a stream left over from an earlier camera result is not
                            // reused for a picked image.
                            buffFile = null
                            val activityResult =
                                CropImage.activity(selectedImageUri)
                                    .setCropShape(CropImageView.CropShape.OVAL)
                                    .setBorderLineColor(getResources().getColor(R.color.bg_pink))
                                    .setBorderLineThickness(3f)
                                    .setActivityTitle(resources.getString(R.string.crop_dialog_title))
                                    .setAspectRatio(
                                        AspectRatio.ASPECT_RATIO_4_3,
                                        AspectRatio.ASPECT_RATIO_4_3
                                    )
                                    .setOutputCompressQuality(100)
                                    .start(this@WalletRevampActivity)
                        } else {
                            //You haven't picked Image

                        }
                        if (mOverlayDialog != null && mOverlayDialog!!.isShowing()) mOverlayDialog!!.hide()
                    } catch (e: java.lang.Exception) {
                        try {
                            if (mOverlayDialog != null && mOverlayDialog!!.isShowing())
                                mOverlayDialog!!.hide()
                            e.printStackTrace()
                            Toast.makeText(
                                this@WalletRevampActivity,
                                "Something went wrong",
                                Toast.LENGTH_LONG
                            ).show()
                        } catch (ex: java.lang.Exception) {
                            ex.printStackTrace()
                            Crashlytics.logException(ex)
                        }
                    }
                }
            } else if (requestCode == CAMERA_REQUEST) {
                try {
                    if (resultCode == RESULT_OK) {
                        try {
                            if (materialDialog == null) {
                                mOverlayDialog =
                                    Dialog(this@WalletRevampActivity, android.R.style.Theme_Translucent)
                                mOverlayDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                mOverlayDialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                materialDialog = ProgressBarHandler(this@WalletRevampActivity)
                                mOverlayDialog!!.addContentView(
                                    materialDialog!!,
                                    ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                                )
                            }
                            if (mOverlayDialog != null && !mOverlayDialog!!.isShowing()) mOverlayDialog!!.show()
                            var imageUri: Uri? = null
                            // The camera returns only a thumbnail bitmap under the "data" extra. A
                            // missing extra throws, and the catch below shows the error toast.
                            val bitmap = data!!.extras!!["data"] as Bitmap?
                            imageUri = getImageUri(this@WalletRevampActivity, bitmap!!)
                            resp = imageUri.toString()
                            if (resp.length > 0) {
                                var buff: BufferedInputStream? = null
                                try {
                                    buff = BufferedInputStream(
                                        contentResolver.openInputStream(
                                            imageUri!!
                                        )
                                    )
                                    // The mark allows 160 * 1024 = 163840 bytes to be read before
                                    // reset() stops being valid.
                                    buff.mark(160 * 1024)
                                    val actualPath: String
                                    try {
                                        // The MediaStore uri is swapped for a FileProvider uri on
                                        // the real file. If the path lookup fails, the MediaStore
                                        // uri is kept and cropping goes on with it.
                                        actualPath = getRealPathFromURI(imageUri)!!
                                        val f = File(actualPath)
                                        // The authority is the package name plus ".provider", so
                                        // it must match the provider declared for this app.
                                        imageUri = FileProvider.getUriForFile(
                                            this@WalletRevampActivity,
                                            packageName.toString() + ".provider",
                                            f
                                        )
                                    } catch (e: java.lang.Exception) {
                                        Crashlytics.logException(e)
                                        e.printStackTrace()
                                    }
                                    buff.close()
                                    if (buff.markSupported()) {
                                        buff.reset()
                                    } else {
                                        buff = BufferedInputStream(
                                            contentResolver.openInputStream(
                                                imageUri!!
                                            )
                                        )
                                    }
                                } catch (e: FileNotFoundException) {
                                    e.printStackTrace()
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                                if (buff != null) {
                                    buffFile = buff
                                } else {
                                    //Reffered for null pointer exception
                                }
                                // The crop result comes back through onActivityResult under
                                // MudraApplication.CROP_IMAGE.
                                val activityResult = CropImage.activity(imageUri)
                                    .setCropShape(CropImageView.CropShape.OVAL)
                                    .setBorderLineColor(
                                        getResources().getColor(R.color.bg_pink)
                                    )
                                    .setBorderLineThickness(3f)
                                    .setActivityTitle(
                                        resources.getString(
                                            R.string.crop_dialog_title
                                        )
                                    )
                                    .setAspectRatio(
                                        AspectRatio.ASPECT_RATIO_4_3,
                                        AspectRatio.ASPECT_RATIO_4_3
                                    )
                                    .setOutputCompressQuality(100)
                                    .start(this@WalletRevampActivity)
                            } else {
                                //You haven't picked Image

                            }
                            if (mOverlayDialog != null && mOverlayDialog!!.isShowing()) mOverlayDialog!!.hide()
                        } catch (e: java.lang.Exception) {
                            if (mOverlayDialog != null && mOverlayDialog!!.isShowing()) mOverlayDialog!!.hide()
                            e.printStackTrace()
                            Toast.makeText(
                                this@WalletRevampActivity,
                                "Something went wrong",
                                Toast.LENGTH_LONG
                            ).show()
                            Crashlytics.logException(e)
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    Crashlytics.logException(e)
                }
                // Runs after every camera result, including cancelled or failed ones, so the
                // stream does not outlive this callback.
                buffFile?.close()
            } else if (MudraApplication.CROP_IMAGE === requestCode) {
                if (resultCode === RESULT_OK) {
                    // resultUri is set outside this method. An empty string here means nothing was
                    // cropped.
                    resp = resultUri.toString()
                    if (resp.length > 0) {
                        try {
                            if (mOverlayDialog != null && !mOverlayDialog!!.isShowing()) mOverlayDialog!!.show()
                            val imageStream: InputStream? = try {
                                this@WalletRevampActivity.getContentResolver()
                                    .openInputStream(resultUri)
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                                // If the cropped image cannot be opened, this returns from the
                                // whole callback. The overlay stays as it is and the refresh at
                                // the end is skipped.
                                return
                            }
                            try {
                                // A null stream or an undecodable image makes the compress below
                                // throw, and the catch hides the overlay and shows the error
                                // toast.
                                val bitmap = BitmapFactory.decodeStream(imageStream)
                                // ProcessImage reopens the image from the uri itself and writes
                                // its own copy, so it does not depend on the bitmap decoded here.
                                ProcessImage(resultUri)
                                // The compressed output goes to a throwaway stream and is not
                                // kept.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 70, ByteArrayOutputStream())
                                Log.e("", "")
                            } catch (e: java.lang.Exception) {
                                if (mOverlayDialog != null && mOverlayDialog!!.isShowing()) mOverlayDialog!!.hide()
                                Crashlytics.logException(e)
                                e.printStackTrace()
                                Toast.makeText(
                                    this@WalletRevampActivity,
                                    "Something went wrong",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                            if (mOverlayDialog != null && mOverlayDialog!!.isShowing()) mOverlayDialog!!.hide()
                        } catch (e: java.lang.Exception) {
                            if (mOverlayDialog != null && mOverlayDialog!!.isShowing()) mOverlayDialog!!.hide()
                            Crashlytics.logException(e)
                            e.printStackTrace()
                            Toast.makeText(
                                this@WalletRevampActivity,
                                "Something went wrong",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        //You haven't picked Image

                    }
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                }
            } else if (requestCode == DENOM_CODE) {
                if (resultCode == RESULT_OK) {
                    // The list is refreshed after a successful denomination screen.
                    refreshRXDispatch()
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        //Refresh
        if (requestCode == DENOM_CODE) {
            // This sits outside the try, so it still runs when the handling above threw.
            if (resultCode == RESULT_OK) {
                refreshRXDispatch()
            }
        }

    }

    override fun onCloseClicked() {
        try {
            // Opens this app's system settings page, where the user can grant the camera
            // permission by hand.
            val uri = Uri.fromParts("package", packageName, null)
            val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
            startActivity(i)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Crashlytics.logException(e)
        }
    }

    override fun cameraPermissionNotGranted() {
    cameraPermissionNotGranted()
    }
}
