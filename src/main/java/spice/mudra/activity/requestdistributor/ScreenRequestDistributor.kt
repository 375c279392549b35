/*
 * Hosts a three-page tabbed screen (send request, request history, settlement) and handles the
 * image capture that the settlement page asks for. A page calls selectImage with an image name,
 * and a bottom sheet then sends the user to the camera or the gallery; permission requests come
 * back through onPermissionsGranted to continue the same flow. Each result arrives in
 * onActivityResult. Gallery picks and pre-N camera shots are copied into the app's external files
 * directory by ProcessImage, and every image is then shrunk and rotated on a background thread by
 * ProceesImageAsync. The finished image goes to a confirm screen, whose answer is passed to
 * SettlementSMAFragment. imageName, currentSelection and the photo paths are shared state that
 * each step reads, so selectImage must set them before the camera or gallery opens.
 */
package spice.mudra.activity.requestdistributor

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Typeface
import android.media.ExifInterface
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.crashlytics.android.Crashlytics
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityScreenRequestDistributorBinding

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException

import spice.mudra.activity.requestdistributor.fragments.FragmentSendRequest
import spice.mudra.activity.requestdistributor.fragments.SettlementSMAFragment
import spice.mudra.activity.requestdistributor.model.ModelDistributorDetails
import spice.mudra.application.MudraApplication
import spice.mudra.matm_newdevice.ConfirmImageAcitivity
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.ProgressBarHandler
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.utils.copyOrientation
import spice.mudra.utils.showPermissionDialogWithoutProceed
import spice.mudra.wallethistorynew.activity.TransparentYoutubeActivity
import spice.mudra.wallethistorynew.fragment.NewHistoryFragment
import spice.mudra.wallethistorynew.responses.WalletRevampStaticResponse

/**
 * Extends RuntimePermissionsActivity. Its requestAppPermissions is called here, and its
 * onPermissionsGranted callback is overridden below to continue the camera and gallery flows.
 */
class ScreenRequestDistributor : RuntimePermissionsActivity() {
    /**
     * Set by flipViewPager and cleared by the page listener the first time page 1 is selected.
     * This way the history list is refreshed once per created request rather than on every visit
     * to that tab.
     */
    var isCreateTicketResponseTrue: Boolean = false
    /**
     * Records which flow started the current image. selectImage sets it to
     * PICK_IMAGE_REQUEST_SELF, and onPostExecute opens the confirm screen only when it holds that
     * value. It starts at 0, so compression done before selectImage runs skips confirmation.
     */
    private var currentSelection : Int = 0
    lateinit var binding: ActivityScreenRequestDistributorBinding
    /**
     * Filled in onCreate from CommonUtility.getCustomHeaderParams. Because it is lateinit, calling
     * getHeaderMap before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var headerMap: HashMap<String, String>

    fun getHeaderMap(): HashMap<String, String> = headerMap
    /**
     * Built in initViews. onActivityResult and the page listener read pages from it, so it must
     * exist before any result arrives, which onCreate ensures.
     */
    lateinit var adapter: ViewPagerAdapter
    var materialDialog: ProgressBarHandler? = null
    /**
     * The progress dialog and overlay shown by ProceesImageAsync while it works. Both this and
     * mOverlayDialogAsync are recreated in each onPreExecute and dismissed in onPostExecute.
     */
    var materialDialogAsync: ProgressBarHandler? = null
    var mOverlayDialog: Dialog? = null
    var mOverlayDialogAsync: Dialog? = null

    var distResponseModelMain: ModelDistributorDetails? = null
    /**
     * Camera output file for the pre-N path. It is set by openCameraIntentLower and deleted after
     * the PIC_CAMERA_REQUEST result is handled.
     */
    private var file: File? = null
    /**
     * The Uri the camera writes to: a FileProvider content Uri from openCameraIntent or a file Uri
     * from openCameraIntentLower. The PIC_CAMERA_REQUEST result reads it back.
     */
    private var imageToUploadUri: Uri? = null


    /**
     * Path of the front image. createImageFile, ProcessImage and compressImage each overwrite it,
     * but only when imageName is frontImage. The PIC_CAMERA_REQUEST_HIGEHER result compresses the
     * file at this path.
     */
    var mCurrentPhotoPath: String = ""
    /**
     * Set by compressImage for any image name other than frontImage.
     */
    var mBackImagePath: String = ""
    /**
     * TextViews used as tab custom views. enableTabCustomView fills the list once, and afterwards
     * each view is matched to its tab by position.
     */
    var tabList: ArrayList<TextView> = ArrayList()
    /**
     * Base name for every file written here: the temp-file prefix in createImageFile and the fixed
     * name imageName.jpg in the external files dir, so a new image with the same name replaces the
     * previous one. It is set by selectImage.
     */
    var imageName = ""
    
    
    /**
     * Request codes for the gallery picker, the pre-N camera and the N-and-above camera.
     * onActivityResult tells the flows apart by these values.
     */
    val PICK_IMAGE_REQUEST_SELF = 91
    private val PIC_CAMERA_REQUEST = 95
    val PIC_CAMERA_REQUEST_HIGEHER = 96

    companion object {
        /**
         * Path of the compressed image waiting on the confirm screen. confirmtheImage stores it,
         * and the 786 result hands it to SettlementSMAFragment on confirm. As a companion field it
         * is shared by every instance of this activity.
         */
        @JvmStatic
        var dummyImageSelected : String?= null
        /**
         * Permission request codes passed to requestAppPermissions and matched in
         * onPermissionsGranted: 30 leads on to the camera and 31 to the gallery.
         */
        var CAMERA_PERMISSION = 30
        var WRITE_STORAGE = 31

    }


    /**
     * Makes a unique empty .jpg in the app's Pictures dir for the camera to fill.
     * File.createTempFile needs a prefix of at least three characters, so a shorter imageName
     * throws IllegalArgumentException. If getExternalFilesDir returns null, createTempFile uses
     * the system temp dir instead.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create the image file
        val storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
            imageName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )

        // Remember the path of the front image
        if (imageName == "frontImage") {
            // Only the front image's path is kept. Other names leave mCurrentPhotoPath unchanged,
            // and the PIC_CAMERA_REQUEST_HIGEHER result does not process them.
            mCurrentPhotoPath = image.absolutePath
        }
        return image
    }

    /**
     * Shows the shared permission dialog. Proceed opens this app's system details page, where a
     * permission refused for good can be turned on by hand; Exit only closes the dialog.
     */
    private fun dialogPermissionWithoutProceed(title: String, description: String) {
        try {
            showPermissionDialogWithoutProceed(
                this, title, description, "Proceed",
                getString(R.string.exit), R.layout.permission_dialog
            ) { positiveSelected ->
                if (positiveSelected) {
                    try {
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // A package Uri naming this app tells the settings screen which app's
                        // details to show.
                        val uri = Uri.fromParts("package", this.packageName, null)
                        intent.data = uri
                        this.startActivity(intent)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Styles tab titles so the tab at selected gets the medium font and blue_background colour,
     * and the others get the regular font and tab_unselected colour. The first call, with tabList
     * empty, builds a TextView per tab and installs it as that tab's custom view. Later calls only
     * restyle the cached views, matched to tabs by their order in tabList.
     */
    private fun enableTabCustomView(selected : Int){
        try{
            if (tabList.size > 0){
                var position = 0
                if (tabList.isNotEmpty()){
                    for (view in tabList){
                        if (position == selected){
                            view.typeface = Typeface.createFromAsset(this.assets, "fonts/roboto_medium.ttf")
                            view.setTextColor(ContextCompat.getColor(this,R.color.blue_background))
                        } else {
                            view.typeface = Typeface.createFromAsset(this.assets, "fonts/roboto_regular.ttf")
                            view.setTextColor(ContextCompat.getColor(this,R.color.tab_unselected))
                        }
                        position++
                    }
                }
            } else {
                for (i in 0..binding.tabLayout.tabCount){
                    binding.tabLayout.getTabAt(i)?.let { tabAt ->
                        val view = TextView(this).also {
                            tabAt.customView = it
                        }
                        view.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        view.text = tabAt.text
                        if (i == selected){
                            view.typeface = Typeface.createFromAsset(this.assets, "fonts/roboto_medium.ttf")
                            view.setTextColor(ContextCompat.getColor(this,R.color.blue_background))
                        } else {
                            view.typeface = Typeface.createFromAsset(this.assets, "fonts/roboto_regular.ttf")
                            view.setTextColor(ContextCompat.getColor(this,R.color.tab_unselected))
                        }
                        tabList.add(view)
                    }
                }
            }
        } catch (e: Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Creates the adapter before initializeViewPager fills it. It then shows the help title only
     * when the WALLET_SHARING_YOUTUBE flag is Y.
     */
    private fun initViews(viewPager: ViewPager) {
        val supportFragmentManager = supportFragmentManager
        adapter = ViewPagerAdapter(supportFragmentManager)
        initializeViewPager(viewPager)

        try {
            val walletSharingYoutube = PreferenceManager.getDefaultSharedPreferences(this).getString(
                "WALLET_SHARING_YOUTUBE", "")
            // The preference holds fields separated by |, and field 0 is the flag, compared
            // without regard to case. Y|... or y|... show the help title and any other flag hides
            // it. An empty value, or one without |, leaves the layout's own visibility.
            if (!walletSharingYoutube.isNullOrEmpty() && walletSharingYoutube.contains("|")) {
                if (walletSharingYoutube.split("|")[0].equals("Y", true)) binding.titleHelp.visibility = View.VISIBLE else binding.titleHelp.visibility = View.GONE

            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Adds the pages in a fixed order that other code relies on: 0 is send request, 1 is request
     * history and 2 is settlement. flipViewPager and the page listener both treat index 1 as the
     * history page.
     */
    private fun initializeViewPager(viewPager: ViewPager) {
        try {
            adapter.addFragment(
                FragmentSendRequest.getInstance(Any()),
                getString(R.string.send_request)
            )
            // Passed to NewHistoryFragment, and read again in onActivityResult when a single
            // history entry is fetched.
            val walletSharingRetailerHistory = PreferenceManager.getDefaultSharedPreferences(
                this
            ).getString(
                "WALLET_SHARING_RETAILER_HISTORY",
                ""
            )
            adapter.addFragment(
                NewHistoryFragment.getInstance(walletSharingRetailerHistory!!, 0),
                getString(R.string.req_history)
            )
            adapter.addFragment(SettlementSMAFragment.getInstance(), "Settlement")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            // setupWithViewPager takes the tab titles from the adapter's getPageTitle, so the
            // pages must be added before this call.
            viewPager.adapter = adapter
            binding.tabLayout.setupWithViewPager(binding.viewPager)
            // With three pages, a limit of 2 keeps all of them instantiated whichever one is
            // shown. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT still resumes only the visible page.
            binding.viewPager.offscreenPageLimit = 2
            binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this,R.color.red))
            binding.tabLayout.setTabTextColors(ContextCompat.getColor(this,R.color.grey),ContextCompat.getColor(this,R.color.blue_background))
            try{
                // Reaches into the tab strip through reflection to set the indicator colour. Each
                // listed failure is only printed, so the colour set through
                // setSelectedTabIndicatorColor above stays in effect.
                val field = TabLayout::class.java.getDeclaredField("mTabStrip")
                field.isAccessible = true
                val mTabStrip = field.get(binding.tabLayout)

                val method = Class.forName("android.support.design.widget.TabLayout\$SlidingTabStrip").getDeclaredMethod("setSelectedIndicatorColor",Integer.TYPE)
                method.isAccessible = true
                method.invoke(mTabStrip,Color.parseColor("#ed1b24"))
            }catch (e:NoSuchFieldException){
                e.printStackTrace()
            }catch (e: NoSuchMethodException){
                e.printStackTrace()
            }catch (e: InvocationTargetException){
                e.printStackTrace()
            }catch (e: IllegalAccessException){
                e.printStackTrace()
            }catch (e: ClassNotFoundException){
                e.printStackTrace()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            binding.viewPager.addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    // Refreshes history only when this page was reached through flipViewPager. The
                    // flag is cleared first, so later visits to the tab do not reload it.
                    // triggerHistory is called only if the fragment at the current index really is
                    // a NewHistoryFragment.
                    if (position == 1 && isCreateTicketResponseTrue) {
                        isCreateTicketResponseTrue = false
                        val fragment = adapter.getItem(binding.viewPager.currentItem)
                        if (fragment is NewHistoryFragment) fragment.triggerHistory("","",0)
                    }
                }

                // Hides the soft keyboard on every scroll callback, so a field on the page being
                // left does not keep it open.
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    try {
                        CommonUtility.hideKeyboard(this@ScreenRequestDistributor)
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }

                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * The back button logs an analytics event and closes the screen. The help title opens the help
     * video along with the support numbers.
     */
    private fun onClicks() {
        binding.ivBackPress.setOnClickListener {
            try {
                MudraApplication.setGoogleEvent(
                    this@ScreenRequestDistributor.javaClass.simpleName + "requestDistributor",
                    "clicked", "Back to previous screen"
                )
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
            finish()
        }
        binding.titleHelp.setOnClickListener {
            try {
                MudraApplication.setGoogleEvent("Request Distributor HELP Service", "clicked", "Request Distributor HELP")
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }


            // Uses the same preference format as initViews: field 0 must be Y and field 2 is the
            // video id. For example, Y|a|abc123 starts the video abc123.
            val walletSharingYoutube =
                PreferenceManager.getDefaultSharedPreferences(this).getString(
                    "WALLET_SHARING_YOUTUBE", "")
            if (!walletSharingYoutube.isNullOrEmpty() && walletSharingYoutube.contains("|")) {
                if (walletSharingYoutube.split("|")[0].equals("Y", true)) {
                    // WALLET_REVAMP_STATIC is parsed as JSON, and its details list is searched for
                    // the keys custCareNum and whatsAppNum. A later entry with the same key
                    // overwrites an earlier one, and a missing key leaves that number empty.
                    val revampStatic = PreferenceManager.getDefaultSharedPreferences(this).getString("WALLET_REVAMP_STATIC","")
                    val walletRevampResponse: WalletRevampStaticResponse = Gson().fromJson(revampStatic!!, WalletRevampStaticResponse::class.java)
                    var customerCareNo = ""
                    var whatsappNo = ""
                    for (item in walletRevampResponse.details!!){
                        if (item.k == "custCareNum"){
                            customerCareNo = item.v ?: ""
                        }else if (item.k == "whatsAppNum"){
                            whatsappNo = item.v ?: ""
                        }
                    }

                    val intentTransparentYoutubeActivity = Intent(this, TransparentYoutubeActivity::class.java)
                    intentTransparentYoutubeActivity.putExtra("youtubeVideoId", walletSharingYoutube.split("|")[2])
                    intentTransparentYoutubeActivity.putExtra("mobileNo", customerCareNo)
                    intentTransparentYoutubeActivity.putExtra("whatsapp", whatsappNo)
                    intentTransparentYoutubeActivity.putExtra("contactInfo", true)
                    startActivity(intentTransparentYoutubeActivity)
                }
            }
        }
    }


    /**
     * Explains why a permission is needed and, on Proceed, starts the flow; cameraOpen picks
     * camera over gallery. On N and above it checks the permissions again, then either opens the
     * camera or gallery or asks for the permissions with CAMERA_PERMISSION or WRITE_STORAGE, whose
     * grant is handled in onPermissionsGranted. Below N it opens the pre-N camera or the gallery
     * directly.
     */
    private fun promptDialogPermission(title: String, description: String, cameraOpen: Boolean) {
        try {
            showPermissionDialogWithoutProceed(
                this, title, description, "Proceed",
                getString(R.string.exit), R.layout.permission_dialog
            ) { positiveSelected ->
                if (positiveSelected) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            if (cameraOpen) {
                                if (CommonUtility.hasPermissions(
                                        this,
                                        CommonUtility.permissionsCamraWriteValues()
                                    )
                                )
                                    deviceSpecificImage(PIC_CAMERA_REQUEST_HIGEHER)
                                else
                                    requestAppPermissions(
                                        CommonUtility.permissionsCamraWriteValues(),
                                        R.string.app_name, CAMERA_PERMISSION
                                    )
                            } else {
                                if (CommonUtility.hasPermissions(
                                        this,
                                        CommonUtility.permissionsReadWriteValues()
                                    ) == true
                                ) {
                                    sendFileIntent(PICK_IMAGE_REQUEST_SELF)
                                } else {
                                    requestAppPermissions(
                                        CommonUtility.permissionsReadWriteValues(),
                                        R.string.app_name, WRITE_STORAGE
                                    )
                                }
                            }
                        } else {
                            if (cameraOpen) {
                                openCameraIntentLower(PIC_CAMERA_REQUEST)
                            } else {
                                sendFileIntent(PICK_IMAGE_REQUEST_SELF)
                            }
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Shrinks, rotates and rewrites one image file off the main thread. onPreExecute blocks input
     * with an overlay and a progress dialog, doInBackground runs compressImage on the path given
     * to execute, and onPostExecute removes the dialogs and opens the confirm screen. The result
     * travels through imageSelected, which onPreExecute resets to null.
     */
    inner class ProceesImageAsync : AsyncTask<String, Void, Void>() {
        private var context: Context? = null
        var imageSelected: String? = ""


        /**
         * Longest side allowed for the output, in pixels. compressImage fits the image inside 1280
         * by 1280 while keeping its aspect ratio.
         */
        private val maxHeight = 1280.0f
        private val maxWidth = 1280.0f
        /**
         * Runs on the main thread before doInBackground. The overlay dialog is made
         * non-cancelable, so back cannot dismiss it while the task runs.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            imageSelected = null
            try {
                materialDialogAsync = ProgressBarHandler(this@ScreenRequestDistributor)
                if (materialDialogAsync != null) {
                    val cancel = resources.getString(R.string.please_wait)
                    (materialDialogAsync as ProgressBarHandler).setMessage(cancel)
                }
                mOverlayDialogAsync = Dialog(
                    this@ScreenRequestDistributor,
                    android.R.style.Theme_Panel
                )
                if (mOverlayDialogAsync != null) {
                    mOverlayDialogAsync!!.setCancelable(false)
                }
                try {
                    if (mOverlayDialogAsync != null) {
                        mOverlayDialogAsync!!.show()
                    }
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    if (materialDialogAsync != null) {
                        materialDialogAsync!!.show()
                    }
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }

            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }

        }


        /**
         * Chooses the decode subsampling factor from the bounds stored in options. It takes the
         * smaller of the rounded height and width ratios so neither side drops below the target,
         * then raises the factor while the decoded pixel count would still exceed twice the target
         * count. Example: a 4000x3000 image aimed at 1280x960 gives ratios round(3.125)=3 and 3,
         * so the factor is 3; 12,000,000/9 is about 1,333,333, under the cap of 2,457,600, so 3 is
         * returned.
         */
        fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
            // Raw height and width of image
            var inSampleSize = 1
            try {
                val height = options.outHeight
                val width = options.outWidth

                if (height > reqHeight || width > reqWidth) {
                    val heightRatio = Math.round(height.toFloat() / reqHeight.toFloat())
                    val widthRatio = Math.round(width.toFloat() / reqWidth.toFloat())

                    inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
                }

                // The pixel cap catches images with one side much longer than the other, where the
                // smaller ratio alone would still decode too many pixels.
                val totalPixels = width.toFloat() * height
                val totalReqPixelsCap = reqWidth * reqHeight * 2.0f

                while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                    inSampleSize++
                }
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }

            return inSampleSize
        }


        /**
         * Returns the path of the written JPEG, or null on failure. It first reads only the bounds
         * and works out a target size within 1280x1280. It then decodes a subsampled bitmap, draws
         * it scaled into a bitmap of exactly the target size and applies the EXIF rotation.
         * Finally it writes a quality-80 JPEG to imageName.jpg in the external files dir, which
         * may be the same file it read.
         */
        fun compressImage(imagePath: String?): String? {
            var scaledBitmap: Bitmap

            //by setting this field as true, the actual bitmap pixels are not loaded in the memory. Just the bounds are loaded. If
            //you try the use the bitmap here, you will get null.
            try{
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                var bmp = BitmapFactory.decodeFile(imagePath, options)

                var actualHeight = options.outHeight
                var actualWidth = options.outWidth
                //max height and width of the compressed image are 1280x1280

                val imgRatio = actualWidth.toFloat() / actualHeight.toFloat()
                // Both limits are 1280, so maxRatio is 1 and the image's shape alone decides which
                // side is pinned to the limit.
                val maxRatio = maxWidth / maxHeight
                //width and height values are set maintaining the aspect ratio of the image
                if (actualHeight > maxHeight || actualWidth > maxWidth) {
                    // For a photo 4000 wide by 3000 high, imgRatio 1.33 is above 1, so height
                    // becomes 1280/4000*3000 = 960 and width becomes 1280. A 3000 by 4000 portrait
                    // becomes 960 by 1280. Images already within the limit keep their size.
                    if (imgRatio < maxRatio) {
                        actualWidth = (maxHeight / actualHeight * actualWidth).toInt()
                        actualHeight = maxHeight.toInt()
                    } else if (imgRatio > maxRatio) {
                        actualHeight = (maxWidth / actualWidth * actualHeight).toInt()
                        actualWidth = maxWidth.toInt()
                    } else {
                        actualHeight = maxHeight.toInt()
                        actualWidth = maxWidth.toInt()
                    }
                }

                //setting inSampleSize value allows to load a scaled down version of the original image
                options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight)
                //inJustDecodeBounds set to false to load the actual bitmap
                options.inJustDecodeBounds = false

                options.inDither = false
                options.inPurgeable = true
                options.inInputShareable = true
                // inTempStorage gives the decoder a 16 KB scratch buffer for this second decode.
                options.inTempStorage = ByteArray(16 * 1024)

                try {
                    // After this decode, options.outWidth and outHeight hold the size of the
                    // subsampled bitmap, which the scale ratios below depend on. If decoding runs
                    // out of memory, bmp stays null from the bounds pass, the later use of it
                    // lands in the outer catch, and the method returns null.
                    bmp = BitmapFactory.decodeFile(imagePath, options)


                } catch (exception: OutOfMemoryError) {
                    Crashlytics.logException(exception)
                }

                try {
                    // RGB_565 uses two bytes per pixel and has no alpha, so a 1280x960 target
                    // takes about 2.4 MB. Running out of memory here returns null.
                    scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.RGB_565)
                } catch (exception: OutOfMemoryError) {
                    Crashlytics.logException(exception)
                    return null
                }


                // These are the scale factors from the decoded size to the target size. The
                // decoded size depends on the factor the decoder actually applied, which is why
                // outWidth is read back rather than recomputed. Scaling about the centre, with the
                // bitmap drawn centred, makes it fill the target exactly.
                val ratioX = actualWidth / options.outWidth.toFloat()
                val ratioY = actualHeight / options.outHeight.toFloat()
                val middleX = actualWidth / 2.0f
                val middleY = actualHeight / 2.0f

                val scaleMatrix = Matrix()
                scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)

                val canvas = Canvas(scaledBitmap!!)
                canvas.matrix = scaleMatrix
                // FILTER_BITMAP_FLAG smooths the pixels while they are scaled.
                canvas.drawBitmap(
                    bmp, middleX - bmp.width / 2, middleY - bmp.height / 2,
                    Paint(Paint.FILTER_BITMAP_FLAG)
                )

                // The source bitmap is freed at once, since only the scaled copy is needed from
                // here on.
                bmp.recycle()

                val exif: ExifInterface
                try {
                    // EXIF orientation values 6, 3 and 8 mean the stored pixels must be turned 90,
                    // 180 and 270 degrees to display upright; any other value leaves the matrix as
                    // the identity. A copy turned by 90 or 270 degrees swaps width and height. If
                    // EXIF cannot be read, the unrotated bitmap is kept.
                    exif = ExifInterface(imagePath!!)
                    val orientation = exif.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION, 0
                    )
                    val matrix = Matrix()
                    if (orientation == 6) {
                        matrix.postRotate(90f)
                    } else if (orientation == 3) {
                        matrix.postRotate(180f)
                    } else if (orientation == 8) {
                        matrix.postRotate(270f)
                    }
                    scaledBitmap = Bitmap.createBitmap(
                        scaledBitmap, 0, 0,
                        scaledBitmap.width, scaledBitmap.height, matrix,
                        true
                    )
                } catch (e: IOException) {
                    Crashlytics.logException(e)
                }
                try {
                    // Always writes imageName.jpg in the external files dir, replacing any earlier
                    // file of that name, including the copy ProcessImage wrote before this task
                    // started.
                    val directory = File(this@ScreenRequestDistributor.getExternalFilesDir(null), "$imageName.jpg")
                    val fileOutputStream: FileOutputStream
                    try {
                        fileOutputStream = FileOutputStream(directory)
                        fileOutputStream.use {
                            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream)

                            fileOutputStream.flush()
                            fileOutputStream.close()
                        }
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }

                    val out = ByteArrayOutputStream()
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)

                    // The written path goes to mCurrentPhotoPath for frontImage and to
                    // mBackImagePath otherwise, and is returned through imageSelected.
                    if (imageName == "frontImage") {
                        mCurrentPhotoPath = directory.absolutePath
                        imageSelected = mCurrentPhotoPath
                    } else {
                        mBackImagePath = directory.absolutePath
                        imageSelected = mBackImagePath
                    }

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                    return null
                }

                return imageSelected
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
            return null
        }


        /**
         * Runs on a worker thread and uses only the first path. A missing or null path leaves
         * imageSelected null.
         */
        override fun doInBackground(vararg files: String?): Void? {
            try{
                if (files.isNotEmpty()){
                    if (files[0] != null) {
                        val compressedImage = compressImage(files[0])
                        this.imageSelected = compressedImage
                    }
                }
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
            return null
        }

        /**
         * Back on the main thread, this dismisses the overlay and the progress dialog. It then
         * sends a non-empty result to the confirm screen, but only when the image came through
         * selectImage. A null result makes imageSelected!! throw, which the surrounding catch
         * logs, so no confirm screen opens.
         */
        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            try {
                if (mOverlayDialogAsync != null) {
                    mOverlayDialogAsync!!.dismiss()
                }
            } catch (e: java.lang.Exception) {
                try{
                    Crashlytics.logException(e)
                }catch (e1:java.lang.Exception){
                    Crashlytics.logException(e1)
                    return
                }
            }

            try {
                try {
                    if (materialDialogAsync != null) {
                        materialDialogAsync!!.hide()
                    }
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
                if (imageSelected!!.length > 0 && currentSelection == PICK_IMAGE_REQUEST_SELF) {
                    confirmtheImage(imageName, imageSelected!!)
                }
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }

        }
    }

    /**
     * Stores the path in dummyImageSelected and opens ConfirmImageAcitivity with request code 786.
     * The answer comes back in onActivityResult.
     */
    fun confirmtheImage(s: String, imageSelected: String) {
        try{
            dummyImageSelected = imageSelected
            val intentConfirmImage = Intent(this, ConfirmImageAcitivity::class.java)
            intentConfirmImage.putExtra("currentImage", "settlement")
            startActivityForResult(intentConfirmImage, 786)
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }


    /**
     * Copies a picked or captured image, given by its Uri, into imageName.jpg in the external
     * files dir as a quality-100 JPEG. It then calls copyOrientation with the source Uri and that
     * file, and compresses the copy in ProceesImageAsync. getBitmap loads the whole source before
     * anything is written, so the caller can delete the source once this returns.
     */
    fun ProcessImage(selected: Uri?) {

        try{
            val bitmap = MediaStore.Images.Media.getBitmap(this.contentResolver, selected)
            val mediaStorageDir = this.getExternalFilesDir(null)
            val directory = File(mediaStorageDir, "$imageName.jpg")

            val fileOutputStream: FileOutputStream
            try {
                fileOutputStream = FileOutputStream(directory)
                // use closes the stream before copyOrientation and the task open the file, so both
                // see the finished JPEG.
                fileOutputStream.use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)

                    fileOutputStream.flush()
                }
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }

            copyOrientation(this, selected, directory)

            if (imageName == "frontImage") {
                mCurrentPhotoPath = "$mediaStorageDir/$imageName.jpg"
            }
            try {
                ProceesImageAsync().execute("$mediaStorageDir/$imageName.jpg")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }

    }


    /**
     * Entry point for the N-and-above camera. It wraps openCameraIntent so that a failure is
     * logged instead of reaching the caller.
     */
    fun deviceSpecificImage(requestCode: Int) {
        try{
            openCameraIntent(requestCode)
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Moves to the history page and arms the one-time refresh done by the page listener. The flag
     * must be set before setCurrentItem, because changing the page fires the listener.
     */
    fun flipViewPager() {
        try {
            isCreateTicketResponseTrue = true
            binding.viewPager.setCurrentItem(1,true)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Branches are tested in order, and at most one runs. Gallery picks and pre-N camera shots go
     * through ProcessImage, while N-and-above shots go straight into ProceesImageAsync. The 786
     * confirm answer goes to SettlementSMAFragment, a cancelled camera clears leftover files, and
     * any other OK result with data refreshes one history entry.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {

            // A gallery result needs both the intent and its data Uri; without them it falls
            // through to the later branches.
            if (resultCode == Activity.RESULT_OK && requestCode == PICK_IMAGE_REQUEST_SELF && data != null && data.data != null) {
                try{
                    val selected = data.data
                    ProcessImage(selected)
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
            } else if(resultCode == 101){
                try{
                    val fragment = adapter.getItem(binding.viewPager.currentItem)
                    val isSettlement = fragment is SettlementSMAFragment

                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }

            }else if (resultCode == Activity.RESULT_OK && requestCode == PIC_CAMERA_REQUEST) {
                try{
                    // imageToUploadUri was set by openCameraIntentLower before the camera started.
                    // notifyChange tells observers of that Uri that its content has changed.
                    val uri = imageToUploadUri!!
                    try {
                        contentResolver.notifyChange(uri, null)
                    } catch (ex: java.lang.Exception) {
                        Crashlytics.logException(ex)
                    }

                    ProcessImage(imageToUploadUri)

                    // The camera's file, outside the app dir, is deleted only after ProcessImage
                    // has loaded it and written its own copy.
                    if (file!!.exists()) {
                        file!!.delete()
                    }
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }

            } else if (resultCode == Activity.RESULT_OK && requestCode == PIC_CAMERA_REQUEST_HIGEHER) {
                try{
                    // Only the front image is processed, read from the path createImageFile
                    // stored. A shot taken under any other name stays in the Pictures dir.
                    if (imageName == "frontImage") {
                        val imageAsync = ProceesImageAsync()
                        imageAsync.execute(mCurrentPhotoPath)
                    }
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }

            } else if(resultCode == Activity.RESULT_OK && requestCode == 786) {
                try {
                    var currentImage : String? = null
                    var fragment : Fragment?= null
                    var actionPerformed = false
                    try{
                        currentImage  = data?.getStringExtra("currentImage")
                        // The action must equal confirm exactly, with case counting. A missing
                        // extra counts as not confirmed.
                        actionPerformed = data?.getStringExtra("action").equals("confirm",false)
                        fragment = adapter.getItem(binding.viewPager.currentItem)
                    }catch (e:Exception){
                        Crashlytics.logException(e)
                    }

                    // On confirm, the stored path is given to the settlement page under
                    // frontImage, whatever imageName was. Otherwise the page is asked to retake
                    // the image named by the currentImage extra. Both happen only if the current
                    // page is SettlementSMAFragment.
                    if (actionPerformed){
                        dummyImageSelected?.let {
                            if(fragment is SettlementSMAFragment) fragment.setImage("frontImage", it)
                        }

                    } else{
                        if(fragment is SettlementSMAFragment) fragment.retakeImage(currentImage.toString())
                    }
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
            }else if (resultCode == Activity.RESULT_CANCELED && (requestCode == PIC_CAMERA_REQUEST_HIGEHER || requestCode == PIC_CAMERA_REQUEST)) {
                // After a cancelled shot, every file directly inside the external cache dir and
                // the app's Pictures dir is deleted, which removes the empty temp file made by
                // createImageFile. This runs only when read/write permissions are held.
                try{
                    if (CommonUtility.hasPermissions(this, CommonUtility.permissionsReadWriteValues())) {
                        val cacheDir = this.externalCacheDir
                        val picsDir =
                            this.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                        if (cacheDir != null && cacheDir.isDirectory) {
                            for (childCache in cacheDir.list()) {
                                val childTemp = File(cacheDir, childCache)
                                childTemp.delete()
                            }
                        }

                        if (picsDir != null && picsDir.isDirectory) {
                            for (childFiles in picsDir.list()) {
                                val childTemp = File(picsDir, childFiles)
                                childTemp.delete()
                            }
                        }
                    }

                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }

            }else  if (resultCode == Activity.RESULT_OK) {
                // Catch-all for the remaining OK results. It reads position and transactionID, and
                // if the visible page is the history page it asks that page to fetch the one
                // transaction, sent as a one-element array of key 1 and the transaction id.
                // position is passed along, and is -1 when the extra is missing.
                if (data != null) {
                    val postion = data.getIntExtra("position",-1)
                    val reqID = data.getStringExtra("transactionID")
                    val type = data.getStringExtra("type")

                    val fragment = adapter.getItem(binding.viewPager.currentItem)
                    if (fragment is NewHistoryFragment){
                        val service = JsonArray()
                        val serviceObj = JsonObject()
                        serviceObj.addProperty("key","1")
                        serviceObj.addProperty("value",reqID)
                        service.add(serviceObj)
                        fragment.fetchServiceWalletHistory(PreferenceManager.getDefaultSharedPreferences(this).getString("WALLET_SHARING_RETAILER_HISTORY","")!!,"","",0, service , true,postion)
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * The binding is set first because initViews and onClicks reach their views through it.
     * initViews also creates adapter, which onActivityResult reads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_screen_request_distributor)
        binding.lifecycleOwner = this
        headerMap = CommonUtility.getCustomHeaderParams(this)


        initViews(binding.viewPager)
        onClicks()

    }

    /**
     * Routes by request code. 3000 and 3003 show the prompt with cameraOpen true, and 3111 shows
     * it with cameraOpen false. 3001, 3002 and 3101 show the go-to-settings dialog.
     * CAMERA_PERMISSION opens the camera and WRITE_STORAGE opens the gallery; any other code does
     * nothing.
     */
    override fun onPermissionsGranted(requestCode: Int) {
        try{
            when {
                requestCode == 3000 -> {
                    promptDialogPermission(
                        getString(R.string.camera_permission_title),
                        getString(R.string.camera_permission_desc), true
                    )
                }
                requestCode == 3001 -> {
                    dialogPermissionWithoutProceed(
                        getString(R.string.camera_permission_title),
                        getString(R.string.camera_permisson_in_app_setting_desc)
                    )
                }
                requestCode == 3002 -> {
                    dialogPermissionWithoutProceed(
                        getString(R.string.read_write_storage_title),
                        getString(R.string.read_write_storage_app_setting)
                    )
                }
                requestCode == 3003 -> {
                    promptDialogPermission(
                        getString(R.string.read_write_storage_title),
                        getString(R.string.read_write_storage_description), true
                    )
                }
                requestCode == CAMERA_PERMISSION -> {
                    deviceSpecificImage(PIC_CAMERA_REQUEST_HIGEHER)
                }
                requestCode == 3111 -> {
                    promptDialogPermission(
                        getString(R.string.read_write_storage_title),
                        getString(R.string.read_write_storage_description), false
                    )
                }
                requestCode == 3101 -> {
                    dialogPermissionWithoutProceed(
                        getString(R.string.read_write_storage_title),
                        getString(R.string.read_write_storage_app_setting)
                    )
                }
                requestCode == WRITE_STORAGE -> {
                    sendFileIntent(PICK_IMAGE_REQUEST_SELF)
                }
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

    }


    /**
     * Starts the camera only if some app handles ACTION_IMAGE_CAPTURE. It creates the empty target
     * file first and passes a FileProvider content Uri as EXTRA_OUTPUT, so the camera writes into
     * the app's Pictures dir. If the file or the Uri cannot be made, the camera is not started.
     */
    fun openCameraIntent(requestCode: Int) {
        try{
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (intent.resolveActivity(packageManager) != null) {
                // Create the File where the photo should go
                var photoFile: File? = null
                try {
                    photoFile = createImageFile()
                    // The authority must match a FileProvider declared in the manifest; otherwise
                    // getUriForFile throws IllegalArgumentException, which is logged.
                    val authority = "in.calnoria.fileprovider"

                    imageToUploadUri = FileProvider.getUriForFile(this, authority, photoFile)
                    if (imageToUploadUri != null) {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageToUploadUri)
                        startActivityForResult(intent, requestCode)
                    }
                } catch (ex: IOException) {
                    Crashlytics.logException(ex)
                }catch (ex1: java.lang.Exception){
                    Crashlytics.logException(ex1)
                }
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

    }

    /**
     * Pre-N camera path. Output goes to imageName.jpg at the root of external storage through a
     * plain file Uri. file and imageToUploadUri are saved so the PIC_CAMERA_REQUEST result can
     * read the image and then delete it.
     */
    fun openCameraIntentLower(requestCode: Int){
        try{
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            file = File(Environment.getExternalStorageDirectory(), "$imageName.jpg")
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file))
            imageToUploadUri = Uri.fromFile(file)
            startActivityForResult(intent, requestCode)
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Starts picking an image named imgName. It stores the name, marks the flow as
     * PICK_IMAGE_REQUEST_SELF, and shows a bottom sheet with camera, gallery and close options.
     * These fields must be set before the camera or gallery opens, because every later step reads
     * them.
     */
    fun selectImage(imgName: String) {
        try{
            imageName = imgName
            currentSelection = PICK_IMAGE_REQUEST_SELF
            val inflater: LayoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val bottomSheetView = inflater.inflate(R.layout.camera_bottom_sheet, null)
            val bottomSheetDialog = BottomSheetDialog(this,R.style.BottomSheetDialog)
            val camera = bottomSheetView.findViewById<LinearLayout>(R.id.cameraLL)
            val gallery = bottomSheetView.findViewById<LinearLayout>(R.id.galleryLL)
            val cross = bottomSheetView.findViewById<ImageView>(R.id.cross)

            cross.setOnClickListener{
                bottomSheetDialog.dismiss()
            }


            camera.setOnClickListener {
                // On N and above, the camera needs camera and write permissions first; without
                // them it asks with CAMERA_PERMISSION and continues in onPermissionsGranted. Below
                // N it opens the camera at once. The sheet is dismissed in both cases.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (CommonUtility.hasPermissions(
                            this, CommonUtility.permissionsCamraWriteValues()
                        )
                    )
                        deviceSpecificImage(PIC_CAMERA_REQUEST_HIGEHER)
                    else
                        requestAppPermissions(
                            CommonUtility.permissionsCamraWriteValues(),
                            R.string.app_name, CAMERA_PERMISSION
                        )
                } else {
                    openCameraIntentLower(PIC_CAMERA_REQUEST)
                }

                bottomSheetDialog.dismiss()
            }

            gallery.setOnClickListener{
                // The gallery needs read/write permission. Without it, the sheet asks with
                // WRITE_STORAGE and onPermissionsGranted opens the picker.
                if (CommonUtility.hasPermissions(this, CommonUtility.permissionsReadWriteValues())) {
                    sendFileIntent(PICK_IMAGE_REQUEST_SELF)
                } else {
                    requestAppPermissions(
                        CommonUtility.permissionsReadWriteValues(),
                        R.string.app_name, WRITE_STORAGE
                    )
                }

                bottomSheetDialog.dismiss()
            }

            bottomSheetDialog.setContentView(bottomSheetView)
            bottomSheetDialog.show()

        }catch (e:Exception){
            Crashlytics.logException(e)
        }

    }

    /**
     * Opens a chooser for any image content. The picked Uri comes back in onActivityResult under
     * requestCode.
     */
    fun sendFileIntent(requestCode: Int) {
        try{
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), requestCode)
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

    }

    /**
     * Serves the pages from two parallel lists, fragments and titles, which addFragment keeps at
     * the same index.
     */
    class ViewPagerAdapter(val manager: FragmentManager) : FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        var mFragmentList: ArrayList<Fragment> = ArrayList()
        var mFragmentTitleList: ArrayList<String> = ArrayList()

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentTitleList.add(title)
            mFragmentList.add(fragment)
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        /**
         * Replaces the stored fragment with the one the state adapter actually attached, which
         * after a restore can be a new instance. This keeps getItem returning the live page that
         * onActivityResult and the page listener work with.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as Fragment
            mFragmentList[position] = fragment
            return fragment
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }

        /**
         * Always reports POSITION_NONE so that pages are recreated when the data set changes.
         */
        override fun getItemPosition(obj: Any): Int {
            return POSITION_NONE
        }
    }

}
