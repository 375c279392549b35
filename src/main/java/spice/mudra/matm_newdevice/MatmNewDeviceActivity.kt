/*
 * Lets the user add a device and view device history in two tabs, and runs a photo pipeline that
 * feeds images to the add-device tab. selectImage records which image is wanted, then offers
 * camera or gallery, with runtime permission checks whose results come back through
 * onPermissionsGranted. onActivityResult sends the capture either through ProcessImage (URI
 * results) or straight to ProceesImageAsync (camera file path). The task downsizes and re-encodes
 * the image, then confirmtheImage parks the bytes in the static dummyImageArray and opens a
 * confirmation screen. That screen's result hands the bytes to AddnewDeviceFragment.setImage or
 * asks it to retake. imageName, currentSelection, imageToUploadUri, mCurrentPhotoPath and file
 * carry state between these steps, so selectImage must run before a capture.
 */
package spice.mudra.matm_newdevice

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.afollestad.materialdialogs.MaterialDialog
import com.crashlytics.android.Crashlytics
import com.google.android.material.bottomsheet.BottomSheetDialog

import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityMatmNewDeviceBinding

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import spice.mudra.matm_newdevice.fragments.AddnewDeviceFragment
import spice.mudra.matm_newdevice.fragments.DeviceHistoryFragment
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.ProgressBarHandler
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.utils.showPermissionDialogWithoutProceed

class MatmNewDeviceActivity : RuntimePermissionsActivity() {
    /**
     * Assigned in onCreate before setupViewPager runs, because setupViewPager and onActivityResult
     * both read the pager and tab layout through it.
     */
    lateinit var binding: ActivityMatmNewDeviceBinding
    /**
     * Assigned only in setupViewPager. onActivityResult uses it as the fallback source of the
     * current fragment, so it must be set before any confirmation result arrives.
     */
    lateinit var adapter:ViewPagerAdapter
    /**
     * Set only by openCameraIntentLower. It is deleted after a PIC_CAMERA_REQUEST result has been
     * decoded.
     */
    private var file: File? = null

    /**
     * Written by both camera paths, but read only when a PIC_CAMERA_REQUEST result arrives.
     */
    private var imageToUploadUri: Uri? = null
    /**
     * selectImage sets this to 91, and onPostExecute forwards a compressed image only when it
     * equals 91. Inside this class the unqualified name refers to this property, not the
     * companion's field of the same name.
     */
    private var currentSelection=0
    var isExecutePaid = false

    /**
     * Absolute path of the latest temp file from createImageFile. The PIC_CAMERA_REQUEST_HIGEHER
     * result compresses the file at this path.
     */
    var mCurrentPhotoPath:String=""

    /**
     * Each call makes a new, uniquely named file, because createTempFile inserts a generated part
     * between the prefix and ".jpg". The file goes in the app-specific pictures directory, which
     * is also the one emptied when a capture is cancelled. An IOException is caught by
     * openCameraIntent.
     */
    @SuppressLint("SimpleDateFormat")
    @Throws(IOException::class)
    private fun createImageFile(): File { // Create an image file name

        // getExternalFilesDir can return null when external storage is unavailable. createTempFile
        // then falls back to the system temp directory.
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        val image = File.createTempFile(
            "photo_cme",
            ".jpg",
            storageDir
        )

        // Must be stored before returning, because the result handler has no other way to learn
        // which temp file the camera wrote to.
        mCurrentPhotoPath=image.absolutePath
        return image
    }

    /**
     * Used for the request codes where asking again is not offered. Only a positive answer (true)
     * from the dialog callback does anything: it opens this app's system settings page so the
     * permission can be granted there.
     */
    private fun dialogPermissionWithoutProceed(title:String,description: String) {
        try {
            val negativeButtonText = getString(R.string.exit)
            showPermissionDialogWithoutProceed(this,title,description,"Proceed",negativeButtonText,R.layout.permission_dialog){
                if (it){
                    try {
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // The "package" scheme with packageName tells the settings screen which
                        // app's details page to show.
                        val uri = Uri.fromParts("package", packageName, null)
                        intent.data = uri
                        startActivity(intent)
                    }catch (e:Exception){
                        Crashlytics.logException(e)
                    }
                }

            }

        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Explains the permission again, then acts on a positive answer. On API 23 and later it
     * launches at once if the permissions are now held. Otherwise it re-requests with
     * CAMERA_PERMISSION or WRITE_STORAGE, so the grant lands in onPermissionsGranted and launches
     * from there. Below API 23 it launches directly. cameraOpen chooses camera or gallery.
     */
    private fun promptDialogPermission(title:String,description:String,cameraOpen:Boolean){
        try {
            val negativeButtonText = getString(R.string.exit)
            showPermissionDialogWithoutProceed(this,title,description,"Proceed",negativeButtonText,R.layout.permission_dialog){
                if (it){
                    try {
                        // Runtime permission requests exist only from API 23. Older versions take
                        // the else branch and skip the checks.
                        if (Build.VERSION.SDK_INT >= 23) {
                            if(cameraOpen) {
                                if (CommonUtility.hasPermissions(
                                        this,
                                        CommonUtility.permissionsCamraWriteValues()
                                    )
                                ) {
                                    openCameraIntent(PIC_CAMERA_REQUEST_HIGEHER)
                                } else {
                                    requestAppPermissions(CommonUtility.permissionsCamraWriteValues(),
                                        R.string.app_name,
                                        CAMERA_PERMISSION)

                                }
                            }else{
                                if (CommonUtility.hasPermissions(this, CommonUtility.permissionsReadWriteValues())) {
                                    sendFileIntent(PICK_IMAGE_REQUEST_SELF)
                                } else {
                                    requestAppPermissions(CommonUtility.permissionsReadWriteValues(),
                                        R.string.app_name, WRITE_STORAGE)

                                }
                            }
                        }
                        else
                        {
                            if (cameraOpen) {
                                openCameraIntentLower(PIC_CAMERA_REQUEST)
                            }
                            else{
                                sendFileIntent(PICK_IMAGE_REQUEST_SELF)
                            }

                        }
                    }
                    catch (e:Exception){
                        Crashlytics.logException(e)
                    }
                }
            }
        }
        catch (e:Exception){
            Crashlytics.logException(e)
        }
    }
    var mOverlayDialog: Dialog? = null
    /**
     * Shown during compression as a non-cancelable full-window panel, so taps cannot reach the
     * screen behind the spinner. Both dialogs are created in onPreExecute and closed in
     * onPostExecute.
     */
    var mOverlayDialogAsync: Dialog? = null
    var materialDialog: MaterialDialog? = null
    var materialDialogAsync: ProgressBarHandler? = null

    /**
     * The binding must be set before setupViewPager, which reads binding.tabLayout and
     * binding.viewPager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= DataBindingUtil.setContentView(this,R.layout.activity_matm_new_device)
        binding.titleText.text=getString(R.string.device_act)
        val viewPager: ViewPager = binding.viewPager
        setupViewPager(viewPager)
        var dateString: String
        try {
             val sdf  = SimpleDateFormat("yyyy-mm-dd")
             val currentDate = sdf.format(Date())
             dateString = "$currentDate"
        }catch (e:Exception){
            Crashlytics.logException(e)

        }

        // The toolbar back arrow simply finishes the activity and keeps no result.
        binding.backArrow.setOnClickListener {
                finish()
        }


    }
    /**
     * Callback from RuntimePermissionsActivity. CAMERA_PERMISSION and WRITE_STORAGE mean the
     * requested permissions were granted, so the camera or gallery opens at once. Each numeric
     * code picks a title and text. Codes routed to promptDialogPermission explain and try again.
     * Codes routed to dialogPermissionWithoutProceed point to the settings page. Codes not listed
     * are ignored.
     */
    override fun onPermissionsGranted(requestCode: Int) {
        try {
            if (requestCode == 3000) {
                val title = getString(R.string.camera_permission_title)
                val des = getString(R.string.camera_permission_desc)
                promptDialogPermission(title,des,true)
            } else if (requestCode == 3001) {
                val title = getString(R.string.camera_permission_title)
                val des = getString(R.string.camera_permisson_in_app_setting_desc)
                dialogPermissionWithoutProceed(title,des)
            } else if (requestCode == 3002) {
                val title = getString(R.string.read_write_storage_title)
                val description = getString(R.string.read_write_storage_app_setting)
                dialogPermissionWithoutProceed(title,description)
            } else if (requestCode == 3003) {
                val title = getString(R.string.read_write_storage_title)
                val description = getString(R.string.read_write_storage_description)
                promptDialogPermission(title,description,true)
            } else if (requestCode == CAMERA_PERMISSION) {
                // Granting comes from the API 23+ path, so the FileProvider-based camera launch is
                // used.
                openCameraIntent(PIC_CAMERA_REQUEST_HIGEHER)
            } else if (requestCode == 3111) {
                val title = getString(R.string.read_write_storage_title)
                val description = getString(R.string.read_write_storage_description)
                promptDialogPermission(title,description,false)
            }  else if (requestCode == 3101) {
                val title = getString(R.string.read_write_storage_title)
                val description = getString(R.string.read_write_storage_app_setting)
                dialogPermissionWithoutProceed(title,description)
            } else if (requestCode == WRITE_STORAGE) {
                sendFileIntent(PICK_IMAGE_REQUEST_SELF)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
    /**
     * Does nothing when no app can handle ACTION_IMAGE_CAPTURE. Otherwise it creates a temp file
     * and passes a FileProvider content URI as EXTRA_OUTPUT, so the camera writes the full-size
     * image there. If the camera returns an Intent carrying a data URI, the first branch of
     * onActivityResult handles it; otherwise the branch for this request code compresses
     * mCurrentPhotoPath.
     */
    fun openCameraIntent(requestCode:Int){
        try {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (intent.resolveActivity(packageManager) != null) {
                try {
                    val file = createImageFile()
                    // The authority string must match a FileProvider declared for this app, or
                    // getUriForFile throws, which is logged by the catch below.
                    imageToUploadUri = FileProvider.getUriForFile(
                        this,
                        "in.calnoria.fileprovider", file)
                    imageToUploadUri?.let{
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, it)
                        startActivityForResult(intent, requestCode)
                    }
                }catch (e:IOException){
                    Crashlytics.logException(e)

                }catch (e:Exception){
                    Crashlytics.logException(e)

                }
            }

        }catch (e:Exception){
            Crashlytics.logException(e)
        }


    }
    /**
     * Lets the agent pick the photo from the gallery; it comes back in onActivityResult.
     */
    fun sendFileIntent(requestCode: Int) {
        try {
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            // The chooser returns the picked image as a URI in data.data, so the result is handled
            // by the first, request-code-independent branch of onActivityResult through
            // ProcessImage.
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), requestCode)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Writes to one fixed file name in shared external storage, so each capture overwrites the
     * last. On a PIC_CAMERA_REQUEST result, ProcessImage decodes this URI and the file is then
     * deleted.
     */
    fun openCameraIntentLower(requestCode: Int){
        try {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            file = File(Environment.getExternalStorageDirectory(), "photo_cme.jpg")
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file))
            imageToUploadUri = Uri.fromFile(file)
            startActivityForResult(intent, requestCode)
        }catch (e:Exception){
            Crashlytics.logException(e)

        }
    }
    /**
     * Set by selectImage. onPostExecute forwards only "bankform" or "device", ignoring case. Any
     * other name compresses the image but never reaches the confirmation screen.
     */
    var imageName=""
    /**
     * Entry point for a capture. imageName and currentSelection are set before the sheet appears,
     * so they are already in place when the result returns. Each option dismisses the sheet right
     * after launching or requesting permission. The cross icon dismisses it without doing
     * anything.
     */
    fun selectImage(imgName:String) {
        try {
            imageName=imgName
            currentSelection=PICK_IMAGE_REQUEST_SELF
            val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView: View = inflater.inflate(R.layout.camera_bottom_sheet, null)
            val dialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
            val cameraLL: LinearLayout = popupView.findViewById(R.id.cameraLL)
            val galleryLL: LinearLayout = popupView.findViewById(R.id.galleryLL)
            val crossIV: ImageView = popupView.findViewById(R.id.cross)
            crossIV.setOnClickListener { dialog.dismiss() }
            cameraLL.setOnClickListener {

                if (Build.VERSION.SDK_INT >= 23) {
                    if (CommonUtility.hasPermissions(this, CommonUtility.permissionsCamraWriteValues())) {
                        openCameraIntent(PIC_CAMERA_REQUEST_HIGEHER)
                    }
                    else {
                        requestAppPermissions(CommonUtility.permissionsCamraWriteValues(),
                            R.string.app_name,
                            CAMERA_PERMISSION)

                    }
                }
                else
                {
                    openCameraIntentLower(PIC_CAMERA_REQUEST)
                }
                dialog.dismiss()
            }
            galleryLL.setOnClickListener {
                // Unlike the camera option, this check has no API-level branch; the storage
                // permission check decides between launching and requesting WRITE_STORAGE.
                if (CommonUtility.hasPermissions(this, CommonUtility.permissionsReadWriteValues())) {
                    sendFileIntent(PICK_IMAGE_REQUEST_SELF)
                } else {
                    requestAppPermissions(CommonUtility.permissionsReadWriteValues(),
                        R.string.app_name, WRITE_STORAGE)

                }

                dialog.dismiss()
            }
            dialog.setContentView(popupView)
            dialog.show()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }
    /**
     * An inner class, so it can reach the activity's dialogs, imageName, currentSelection and
     * confirmtheImage. Each result handler creates a new instance per image. onPreExecute and
     * onPostExecute run on the main thread, and doInBackground runs on a worker thread. imageArray
     * is filled in the background and read in onPostExecute.
     */
    inner class ProceesImageAsync : AsyncTask<String?, Void?, Void?>() {
        private var context: Context? = null
        /**
         * Together with maxHeight, this bounds the output to 1280x1280. Both values are equal, so
         * maxRatio in compressImage is 1.
         */
        private val maxWidth = 1280.0f
        var imageArray:ByteArray?=null
        private val maxHeight = 1280.0f
        override fun onPreExecute() {
            super.onPreExecute()
            // Cleared first so that a failed compression leaves null, and onPostExecute then
            // forwards nothing.
            imageArray = null
            try {
                materialDialogAsync = ProgressBarHandler(this@MatmNewDeviceActivity)
                if (materialDialogAsync != null) {
                    val message = resources.getString(R.string.please_wait)
                    materialDialogAsync!!.setMessage(message)
                }
                // android.R.style.Theme_Panel gives a full-window dialog, and setCancelable(false)
                // stops back presses from dismissing it while work runs.
                mOverlayDialogAsync =
                    Dialog(this@MatmNewDeviceActivity, android.R.style.Theme_Panel)
                mOverlayDialogAsync?.setCancelable(false)
                try {
                    mOverlayDialogAsync?.show()
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    materialDialogAsync?.show()
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
            }catch (e:Exception){
                Crashlytics.logException(e)

            }

        }

        /**
         * With no argument, or a null or empty path, imageArray stays null, so onPostExecute only
         * closes the dialogs. Any exception from compressImage is logged here with the same null
         * outcome.
         */
        override fun doInBackground(vararg filePath: String?): Void? {
            try {
                if (filePath.isEmpty()) return null
                if (filePath[0] == null || filePath[0]?.isEmpty()==true) return null
                imageArray = compressImage(filePath[0])
            }catch(e:Exception){
                Crashlytics.logException(e)

            }
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            try {
                try {
                    // The dialogs close before forwarding, so they are gone even when nothing is
                    // forwarded.
                    mOverlayDialogAsync?.dismiss()
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    materialDialogAsync?.hide()

                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
                // Forwards only when compression produced bytes, a selectImage call set
                // currentSelection to 91, and imageName is one of the two known names.
                if (imageArray != null){
                    if (currentSelection == 91) {
                        if (imageName.equals("bankform",true)){
                            confirmtheImage("bankform",imageArray!!)
                        }else if (imageName.equals("device",true)){
                            confirmtheImage("device",imageArray!!)
                        }
                    }

                }

            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
        }

        /**
         * Decodes in two passes, first reading only the bounds to pick a target size and a sample
         * factor, then decoding the sampled pixels. It then draws them scaled into an RGB_565
         * bitmap, rotates by EXIF orientation, and returns JPEG bytes at quality 80. Example: a
         * 4000x3000 photo has ratio 1.33 > 1, so the scale is 1280/4000 = 0.32 and the target
         * becomes 1280x960. An exception thrown here reaches doInBackground's catch, leaving
         * imageArray null.
         */
        fun compressImage(filePath: String?): ByteArray? {
            var scaledBitmap: Bitmap?
            var bmp: Bitmap? = null
            val options = BitmapFactory.Options()

//      by setting this field as true, the actual bitmap pixels are not loaded in the memory. Just the bounds are loaded. If
//      you try the use the bitmap here, you will get null.
            options.inJustDecodeBounds = true
            bmp = BitmapFactory.decodeFile(filePath, options)
            var actualHeight = options.outHeight
            var actualWidth = options.outWidth

//      max Height and width values of the compressed image is taken as 1280x1280
            var imgRatio = actualWidth.toFloat() / actualHeight.toFloat()
            val maxRatio = maxWidth / maxHeight

//      width and height values are set maintaining the aspect ratio of the image
            if (actualHeight > maxHeight || actualWidth > maxWidth) {
                if (imgRatio < maxRatio) {
                    imgRatio = maxHeight / actualHeight
                    actualWidth = (imgRatio * actualWidth).toInt()
                    actualHeight = maxHeight.toInt()
                } else if (imgRatio > maxRatio) {
                    imgRatio = maxWidth / actualWidth
                    actualHeight = (imgRatio * actualHeight).toInt()
                    actualWidth = maxWidth.toInt()
                } else {
                    actualHeight = maxHeight.toInt()
                    actualWidth = maxWidth.toInt()
                }
            }
//      inSampleSize is set as a value greater than 1 if the image and is resampled to a smaller image with width and height
            options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight)
            //      loading the bitmap
            options.inJustDecodeBounds = false
            options.inDither = false
            options.inPurgeable = true
            options.inInputShareable = true
            // A 16 KiB scratch buffer the decoder uses while reading the file.
            options.inTempStorage = ByteArray(16 * 1024)
            try {
                //		load the bitmap from its path
                bmp = BitmapFactory.decodeFile(filePath, options)
            } catch (exception: OutOfMemoryError) {
                Crashlytics.logException(exception)

            }
            try {
                // RGB_565 stores 2 bytes per pixel with no alpha, half of ARGB_8888, which suits
                // opaque camera photos.
                scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.RGB_565)
            } catch (exception: OutOfMemoryError) {
                Crashlytics.logException(exception)
                scaledBitmap = null
            }
            // options.outWidth and outHeight now hold the size of the sampled decode. The ratios
            // therefore scale that bitmap exactly onto the target size.
            val ratioX: Float = actualWidth / options.outWidth.toFloat()
            val ratioY: Float = actualHeight / options.outHeight.toFloat()
            val middleX = actualWidth / 2.0f
            val middleY = actualHeight / 2.0f
            val scaleMatrix = Matrix()
            // Scaling about the target's centre, with the source drawn centred at the same point,
            // makes the scaled source fill the target from edge to edge.
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)
            val canvas = Canvas(scaledBitmap!!)
            canvas.matrix = scaleMatrix
            canvas.drawBitmap(
                bmp!!,
                middleX - bmp.width / 2,
                middleY - bmp.height / 2,
                Paint(Paint.FILTER_BITMAP_FLAG)
            )
            // The sampled source is released as soon as it has been drawn, since only scaledBitmap
            // is used from here on.
            bmp.recycle()

            //      check the rotation of the image and display it properly
            try {
                // Orientation is read from the file at filePath. Only the values 6, 3 and 8 map to
                // a rotation; any other value leaves the matrix as identity, so the bitmap is
                // copied unrotated.
                val exif = ExifInterface(filePath!!)
                val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
                val matrix = Matrix()
                when (orientation) {
                    6 -> {
                        matrix.postRotate(90f)
                    }
                    3 -> {
                        matrix.postRotate(180f)
                    }
                    8 -> {
                        matrix.postRotate(270f)
                    }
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
                // Writes a side copy of the result to the fixed file photo_.jpg in the app's
                // external files directory, overwriting it each time. This copy is not what the
                // method returns.
                val FileControll=
                    File(getExternalFilesDir(null), "photo_.jpg")
                    try {
                        val out = FileOutputStream(FileControll)
                        scaledBitmap!!.compress(Bitmap.CompressFormat.JPEG, 80, out)
                        out.flush()
                        out.close()
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
            }catch (e:Exception){
                Crashlytics.logException(e)

            }


            // The returned bytes come from a second compress into memory with the same quality. On
            // failure they are null, which onPostExecute treats as nothing to forward.
            var byteArray: ByteArray?

            try {
                val bytes = ByteArrayOutputStream()
                scaledBitmap!!.compress(Bitmap.CompressFormat.JPEG, 80, bytes)
                byteArray = bytes.toByteArray()
            } catch (exception: Exception) {
                byteArray = null
                Crashlytics.logException(exception)
            }
            return byteArray
        }


        /**
         * Starts at 1. When either side exceeds the request, it takes the smaller of the two
         * rounded side ratios, then keeps raising the factor until the sampled pixel count is at
         * most twice the requested count. Example: 4000x3000 against 1280x960 gives ratios
         * round(3.125) = 3 and 3, so 3. Then 12,000,000 / 9 ≈ 1,333,333 is within the cap
         * 2,457,600, and 3 is returned.
         */
        fun calculateInSampleSize(
            options: BitmapFactory.Options,
            reqWidth: Int, reqHeight: Int
        ): Int {
            // Raw height and width of image
            var inSampleSize = 1
            var totalPixels = 0f
            var totalReqPixelsCap = 0f
            try {
                val height = options.outHeight
                val width = options.outWidth
                if (height > reqHeight || width > reqWidth) {

                    // Calculate ratios of height and width to requested height and width
                    val heightRatio = Math.round(height.toFloat() / reqHeight.toFloat())
                    val widthRatio = Math.round(width.toFloat() / reqWidth.toFloat())

                    // Choose the smallest ratio as inSampleSize value, this will guarantee
                    // a final image with both dimensions larger than or equal to the
                    // requested height and width.
                    inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
                }
                totalPixels = width.toFloat() * height


                // Anything more than 2x the requested pixels we'll sample down further
                totalReqPixelsCap = reqWidth * reqHeight * 2.0f

            }catch (e:Exception){
                Crashlytics.logException(e)
                return inSampleSize
            }
            // Steps by one, so large inputs can take several passes. Each pass divides the pixel
            // count by the square of the factor.
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {

                inSampleSize++
            }
            return inSampleSize
        }

    }
    /**
     * Used for URI results: gallery picks and the pre-23 camera file. The full image is decoded on
     * the calling main thread and re-encoded at quality 100 to photo_cme.jpg in the app's external
     * files directory, overwritten each time. Compression then starts on that copy, so the async
     * task always reads a plain file path rather than a content URI.
     */
    fun ProcessImage(uri:Uri?){
        try {
            val bitmapPhoto = MediaStore.Images.Media.getBitmap(contentResolver, uri)


            val FileControll=
                File(getExternalFilesDir(null), "photo_cme.jpg")
            try {
                val out = FileOutputStream(FileControll)
                bitmapPhoto.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
                out.close()
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
            // The path is built to name the same file written just above; the two must stay in
            // step.
            ProceesImageAsync().execute(getExternalFilesDir(null).toString() + "/photo_cme.jpg")

        }catch(e:Exception)
        {
            Crashlytics.logException(e)
        }
    }
    /**
     * These request codes tie launches to result branches: 91 marks gallery picks and the
     * selection checked in onPostExecute, 95 is the pre-23 camera, and 96 is the FileProvider
     * camera.
     */
    private val PICK_IMAGE_REQUEST_SELF=91
    private val PICK_IMAGE_REQUEST_PAN=92
    private val PICK_IMAGE_REQUEST_ID=93
    private val PIC_CAMERA_REQUEST=95
    private val PIC_CAMERA_REQUEST_HIGEHER=96
    private val PICK_IMAGE_REQUEST_ADRESS=94
    /**
     * Tab order follows insertion order: 0 is the add-device fragment that receives images, 1 is
     * history. offscreenPageLimit 2 keeps both pages alive. Of the two indicator-colour calls, the
     * later parseColor one is the one that takes effect.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        try {
            adapter = ViewPagerAdapter(supportFragmentManager)
            adapter.addFragment(
                AddnewDeviceFragment.newInstance(),
                getString(R.string.add_new_dev)
            )

            adapter.addFragment(
                DeviceHistoryFragment.newInstance(),
                getString(R.string.dev_hist)
            )
            viewPager.adapter = adapter
            try {
                binding.tabLayout.setupWithViewPager(binding.viewPager)
                binding.viewPager.offscreenPageLimit = 2
                binding.tabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.white))
                binding.tabLayout.setTabTextColors(
                    ContextCompat.getColor(this, R.color.light_white_tab),
                    ContextCompat.getColor(this, R.color.white)
                )
                binding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#EC1C23"))

            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            // The pager's own view state is left out of the parent's saved state, so after
            // recreation the pager does not restore it from there.
            viewPager.isSaveFromParentEnabled = false
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * The bytes travel through the static dummyImageArray instead of an Intent extra. This keeps a
     * large image out of the Binder transaction buffer that limits extra sizes. action ("bankform"
     * or "device") goes along as "currentImage", and the result comes back under request code 786.
     */
    fun confirmtheImage(action:String,imageArray:ByteArray){
        dummyImageArray=imageArray
        val openPan =
            Intent(this@MatmNewDeviceActivity, ConfirmImageAcitivity::class.java)
        openPan.putExtra("currentImage", action)
        startActivityForResult(openPan, 786)
    }


    /**
     * Branch order matters. The first test ignores requestCode, so any successful result carrying
     * a data URI goes to ProcessImage, including a camera app that returns one. Later branches
     * handle results without a URI by request code. Only the two camera request codes react to
     * RESULT_CANCELED.
     */
    override fun onActivityResult( requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        try {
            if ((resultCode == RESULT_OK) && (data != null) && (data.data != null)) {
                try {
                    ProcessImage(data.data)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } else if ((resultCode == RESULT_OK) && (requestCode == PIC_CAMERA_REQUEST)) {
                try {
                    // Throws IllegalArgumentException when the URI was never set; the outer catch
                    // logs it and nothing is processed.
                    requireNotNull(imageToUploadUri)
                    try {
                        val contentResolver = contentResolver
                        contentResolver?.notifyChange(imageToUploadUri!!, null)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    try {
                        ProcessImage(imageToUploadUri)
                        try {
                            // Safe to delete here because ProcessImage has already decoded the
                            // image and written its own copy before returning; the async task
                            // reads only that copy.
                            if (file != null && file!!.exists()) {
                                file!!.delete()
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }

            else if ((resultCode == RESULT_OK) && (requestCode == PIC_CAMERA_REQUEST_HIGEHER)) {
                try {

                    // No URI came back, so compression reads the temp file whose path
                    // createImageFile recorded.
                    ProceesImageAsync().execute(mCurrentPhotoPath)
                }catch (e:Exception){
                    Crashlytics.logException(e)

                }                    // You now have the image
            } else if ((resultCode == RESULT_OK) && (requestCode == 786)) {

                try {
                    val imageURI: String? = data?.getStringExtra("currentImage")
                    val action: String = data?.getStringExtra("action") ?: ""
                    // Looks up the fragment the pager actually attached, using
                    // FragmentPagerAdapter's "android:switcher:<viewId>:<position>" tag. This can
                    // differ from the list instance when the fragment manager has restored
                    // fragments, and the list is used only if no tagged fragment is found.
                    val fragment = supportFragmentManager.findFragmentByTag("android:switcher:${binding.viewPager.id}:${binding.viewPager.currentItem}")
                        ?: adapter.getItem(binding.viewPager.currentItem)

                    // A case-sensitive match on "confirm". Any other value, including a missing
                    // extra, which becomes "", takes the retake branch.
                    if (action.equals("confirm", false)) {
                        try {



                            if (imageURI.equals("bankform",true)){
                                if (dummyImageArray != null){
                                    //let's Upload the Image

                                    val frag = fragment as? AddnewDeviceFragment
                                    if (frag != null){
                                        frag.setImage("bankform", dummyImageArray!!)
                                        return
                                    }


                                }
                            }
                            else if (imageURI.equals("device",true)){
                                if (dummyImageArray != null){
                                    //let's Upload the Image

                                    val frag = fragment as? AddnewDeviceFragment
                                    if (frag != null){
                                        frag.setImage("device", dummyImageArray!!)
                                    }


                                }
                            }





                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                    } else {

                        try {
                               val frag = fragment as? AddnewDeviceFragment
                               if (frag != null){
                                   // String concatenation means a missing "currentImage" extra
                                   // reaches retakeImage as the text "null".
                                   frag.retakeImage(""+imageURI)
                               }
                        } catch (e: java.lang.Exception) {
                            Crashlytics.logException(e)
                        }
                    }

                } catch (e:Exception){
                    Crashlytics.logException(e)

                }
                // You now have the image
            }
            else  if ((resultCode == RESULT_CANCELED) && ((requestCode == PIC_CAMERA_REQUEST) || (requestCode == PIC_CAMERA_REQUEST_HIGEHER))) {
                try {
                    if (CommonUtility.hasPermissions(this,
                            CommonUtility.permissionsReadWriteValues()
                        )
                    ) {
                        val cacheDir = externalCacheDir
                        val picsDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                        if (cacheDir != null) {
                            if (cacheDir.isDirectory) {
                                val children = cacheDir.list()
                                for (child in children) {
                                    File(cacheDir, child).delete()
                                }
                            }
                        }
                        if (picsDir != null) {
                            if (picsDir.isDirectory) {
                                val children = picsDir.list()
                                for (child in children) {
                                    File(picsDir, child).delete()
                                }
                            }
                        }
                    }
                    // User cancelled the image capture
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }
        }
        catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }


    fun setadapterAgain(){
    }
    /**
     * Fragments are created once in setupViewPager and kept in this list. getItem therefore
     * returns the same instance each time. onActivityResult first looks up the attached fragment
     * by its pager tag, and only falls back to this list.
     */
    class ViewPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Parallel lists kept in step by addFragment, so a tab's index selects both its fragment
         * and its title. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches
         * the resumed state.
         */
        private val mFragmentList: MutableList<Fragment> = ArrayList()
        private val mFragmentTitleList: MutableList<String> = ArrayList()
        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }

        /**
         * POSITION_NONE reports every page as changed, so a notifyDataSetChanged call makes the
         * pager rebuild all pages.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }
    }
    /**
     * CAMERA_PERMISSION (30) and WRITE_STORAGE (31) are the request codes whose grant launches the
     * camera or gallery directly in onPermissionsGranted.
     */
    companion object{

        private const val PICK_IMAGE_REQUEST_SELF = 91
        private  const val PICK_IMAGE_REQUEST_PAN = 92
        private const val PICK_IMAGE_REQUEST_ID = 93
        private const val PIC_CAMERA_REQUEST = 95
        private const val PICK_IMAGE_REQUEST_ADRESS = 94
        var currentSelection = 0
        var CAMERA_PERMISSION = 30
        var WRITE_STORAGE = 31
        var WRITE_STORAGE_BANK = 312
        var WRITE_STORAGE_CHANGE = 313
       var WRITE_STORAGE_OTHER = 314
        /**
         * Being static, the last confirmed image outlives this activity instance and stays in
         * memory until it is overwritten by the next confirmtheImage call.
         */
        @JvmStatic
        var dummyImageArray: ByteArray? =null
    }

}
