/*
 * Lets a user photograph themselves with the camera, shows the downscaled shot for confirmation,
 * and uploads it together with the stored location and the "client_id" preference. selectImage
 * checks permissions and starts a capture intent. onActivityResult hands the photo to
 * ProceesImageAsync, which shrinks and rotates it into getExternalFilesDir(null)/<imageName>.jpg.
 * confirmtheImage then shows that file and wires the upload buttons to hitApi, whose LiveData
 * result goes to newLeadsObserver. mCurrentPhotoPath, imageName, imageToUploadUri and
 * currentSelection are shared fields that each step sets for the next, so the calls must run in
 * that order.
 */
package spice.mudra.aob_for_distributor

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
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
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.provider.Settings
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityUploadDistPhotoBinding

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import spice.mudra.aob_for_distributor.common.AOB_F
import spice.mudra.aob_for_distributor.common.AOB_FL
import spice.mudra.aob_for_distributor.common.AOB_S
import spice.mudra.aob_for_distributor.common.AOB_SU
import spice.mudra.aob_for_distributor.models.DistPhotoModel
import spice.mudra.aob_for_distributor.viewmodels.AOBLeadsViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.ProgressBarHandler
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.isHindi
import spice.mudra.utils.show
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showPermissionDialogWithoutProceed
import spice.mudra.utils.somethingWrongAlert

/**
 * Permission requests sent through super.requestAppPermissions come back through
 * onPermissionsGranted with the request code that was passed in, and that method resumes the flow.
 */
class UploadDistPhotoActivity : RuntimePermissionsActivity() {
    lateinit var binding: ActivityUploadDistPhotoBinding
    private var mOverlayDialogAsync: Dialog? = null
    /**
     * Set by selectImage into currentSelection; onPostExecute shows the preview only while
     * currentSelection holds this value. Also used as the request code for the gallery picker.
     */
    internal val PICK_IMAGE_REQUEST_SELF = 91
    /**
     * Request code for the API 23+ camera path, where the camera writes into the temp file made by
     * createImageFile. onActivityResult compresses mCurrentPhotoPath under this code.
     */
    internal val PIC_CAMERA_REQUEST_HIGEHER = 96
    private var imageToUploadUri: Uri? = null
    lateinit var pref : SharedPreferences
    /**
     * Stays 0 until selectImage runs, and while it is 0 a finished compression shows no preview.
     */
    private var currentSelection = 0
    private var selectedlabel = ""
    /**
     * Tracks the terms checkbox and starts as checked; selectImage does nothing while it is false.
     */
    var checkFlag = true

    /**
     * Handles the upload result that hitApi's LiveData publishes. It first pushes the status into
     * the binding so the layout can react, then branches on it.
     */
    private val newLeadsObserver =
        Observer<Resource<DistPhotoModel>> {
            binding.resource = it.status
            when (it?.status) {
                Status.SUCCESS -> {
                    it.data?.let {
                        when {
                            // The rs code is compared ignoring case, and either success constant
                            // closes the screen.
                            it.rs.equals(AOB_S, true) || it.rs.equals(AOB_SU, true) -> {
                                finish()
                            }
                            // Either failure constant passes the response's rc and rd codes on to
                            // the shared failure handler. Any other rs value shows the generic
                            // error alert.
                            it.rs.equals(AOB_FL, true) || it.rs.equals(AOB_F, true) -> {
                                failureCaseHandler(this, it?.rc, it?.rd)
                            }
                            else -> somethingWrongAlert(this)
                        }
                    }
                }
                Status.ERROR -> {
                    handleHttpCodes(this, it.message)
                }
                // A null status gets the generic alert, and any other status falls through to the
                // empty branch and is ignored.
                null -> {
                    somethingWrongAlert(this)
                }
                else -> {
                }

            }
        }

    lateinit var viewModel: AOBLeadsViewModel



    private val PICK_IMAGE_REQUEST_PAN = 92
    private val PICK_IMAGE_REQUEST_ID = 93
    private val PIC_CAMERA_REQUEST = 95
    private val PICK_IMAGE_REQUEST_ADRESS = 94
    private var file: File? = null
    private var imageName: String = ""
    private val maxHeight = 1280.0f
    private val maxWidth = 1280.0f
    /**
     * Holds the file the next step reads. createImageFile sets it to the camera temp file, and
     * ProcessImage and compressImage then repoint it at the compressed <imageName>.jpg.
     */
    var mCurrentPhotoPath: String = ""

    var CAMERA_PERMISSION = 30
    var WRITE_STORAGE = 31
    var WRITE_LOACTION = 89
    var frontworkPath = ""
    var insideworkPath = ""
    var currentaction = ""
    var videoPath = ""

    /**
     * Progress indicator that is shown in onPreExecute and hidden in onPostExecute.
     * mOverlayDialogAsync covers the screen over the same period.
     */
    private var materialDialogAsync: ProgressBarHandler? = null

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val imageFileName = imageName
        // App-specific Pictures folder, which is also one of the two folders that the
        // camera-cancel branch of onActivityResult empties.
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile puts random digits between the prefix and ".jpg", so each capture gets a
        // new file. For example, imageName "photo" gives something like photo123456.jpg.
        val image = File.createTempFile(imageFileName, /* prefix */
            ".jpg", /* suffix */
            storageDir      /* directory */
        )
        // Save the file path for processing after capture
        mCurrentPhotoPath = image.absolutePath
        return image
    }

    /**
     * Offers to open this app's system settings page, where the user can grant a permission the
     * system will no longer request. Failures to build or open the dialog or the settings screen
     * are only logged.
     */
    private fun dialogPermissionWithoutProceed(title: String, description: String) {
        try {
            val positiveString = getString(R.string.exit)
            // The callback's flag is true when the user chooses the "Proceed" button. The exit
            // string labels the other button.
            showPermissionDialogWithoutProceed(this, title, description, "Proceed", positiveString,
                R.layout.permission_dialog) { proceed: Boolean ->
                if (proceed) {
                    try {
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // A "package:" Uri built from this app's package name makes the details
                        // screen open for this app.
                        intent.data = Uri.fromParts("package", packageName, null)
                        startActivity(intent)
                    } catch (e1: Exception) {
                        Crashlytics.logException(e1)
                    }
                }
            }
        } catch (e1: Exception) {
            Crashlytics.logException(e1)
        }

    }

    /**
     * Permission explanation dialog. On "Proceed" it either requests the permissions or continues
     * straight to the camera or the picker. If the user declines, nothing happens.
     */
    private fun promptDialogPermission(title: String, description: String, cameraOpen: Boolean) {
        try {
            val positiveString = getString(R.string.exit)
            showPermissionDialogWithoutProceed(this, title, description, "Proceed", positiveString,
                R.layout.permission_dialog) { proceed: Boolean ->
                if (proceed) {
                    // The branch is chosen by comparing the title text, so the location route
                    // depends on callers passing exactly R.string.location_permission.
                    if (title == getString(R.string.location_permission)) {
                        if (Build.VERSION.SDK_INT >= 23) {
                            // Asks for coarse location, fine location and phone state together
                            // under request code 21.
                            super.requestAppPermissions(
                                arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.READ_PHONE_STATE), R.string.app_name,
                                21)
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= 23) {
                            if (cameraOpen) {
                                // If the permissions are already held it goes straight to capture.
                                // Otherwise it requests them with CAMERA_PERMISSION, and
                                // onPermissionsGranted resumes with openCameraIntent.
                                if (CommonUtility.hasPermissions(this,
                                        CommonUtility.permissionsCamraWriteValues())
                                ) {
                                    openCameraIntent(PIC_CAMERA_REQUEST_HIGEHER)
                                } else {
                                    super.requestAppPermissions(CommonUtility.permissionsCamraWriteValues(),
                                        R.string.app_name,
                                        CAMERA_PERMISSION)
                                }
                            } else {
                                if (CommonUtility.hasPermissions(this,
                                        CommonUtility.permissionsReadWriteValues())
                                ) {
                                    sendFileIntent(PICK_IMAGE_REQUEST_SELF)
                                } else {
                                    super.requestAppPermissions(CommonUtility.permissionsReadWriteValues(),
                                        R.string.app_name,
                                        WRITE_STORAGE)
                                }
                            }
                        } else {
                            if (cameraOpen) {
                                // The literal 95 equals PIC_CAMERA_REQUEST, so the result is
                                // handled by the branch that reads imageToUploadUri.
                                openCameraIntentLower(95)
                            } else {
                                sendFileIntent(PICK_IMAGE_REQUEST_SELF)
                            }
                        }
                    }
                }
            }
        } catch (e1: Exception) {
            Crashlytics.logException(e1)
        }

    }

    /**
     * Loads the full-size bitmap behind a gallery or camera Uri. It saves it at JPEG quality 100
     * as <imageName>.jpg, then runs ProceesImageAsync on that same path, which overwrites it with
     * the downscaled version.
     */
    fun ProcessImage(intent: Uri?) {
        try {
            val bitmap =
                MediaStore.Images.Media.getBitmap(contentResolver, intent) // The image selected is returned as a Uri

            // The external files root, not the Pictures subfolder, so the camera-cancel cleanup
            // does not clear this file.
            val file = File(getExternalFilesDir(null), "$imageName.jpg")

            try {
                val ostream = FileOutputStream(file)
                // Quality 100 keeps this intermediate copy as close to the source as JPEG allows
                // before the real downscale.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream)
                ostream.flush()
                ostream.close()
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }

            try {
                // Set before the task starts so that onPostExecute and confirmtheImage point at
                // the file the task writes.
                mCurrentPhotoPath = "${getExternalFilesDir(null)}/$imageName.jpg"
                val proceesImageAsync = ProceesImageAsync()
                val params: Array<String> = arrayOf("${getExternalFilesDir(null)}/$imageName.jpg")

                proceesImageAsync.execute(*params)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Inner AsyncTask, so it reads and writes the activity's imageName, mCurrentPhotoPath and
     * dialog fields. onPreExecute and onPostExecute run on the main thread, and compressImage runs
     * in doInBackground.
     */
    inner class ProceesImageAsync : AsyncTask<String?, Void?, Void?>() {
        /**
         * Result of compressImage, checked only for null. The preview itself is decoded again from
         * the file at mCurrentPhotoPath.
         */
        var imageArray: ByteArray? = null
        private var context: Context? = null
        private val maxHeight = 1280.0f
        private val maxWidth = 1280.0f

        /**
         * Picks the decode subsampling factor. It starts from the smaller of the two rounded side
         * ratios, then raises it until the sampled pixel count is at most twice the target area.
         * Example: 4000x3000 to 1280x960 gives ratios round(3.125)=3 for both. Then 12,000,000/9 =
         * 1,333,333 is under 2,457,600, so it stays 3.
         */
        fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
            var inSampleSize = 1

            try {
                val height = options.outHeight
                val width = options.outWidth
                // If both sides already fit, the factor stays 1. The pixel-cap loop then cannot
                // raise it, because w*h is never more than 2*w*h.
                if (height > reqHeight || width > reqWidth) {
                    val heightRatio = Math.round(height.toFloat() / reqHeight.toFloat())
                    val widthRatio = Math.round(width.toFloat() / reqWidth.toFloat())
                    inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
                }
                val totalPixels = (width * height).toFloat()
                val totalReqPixelsCap = (reqWidth * reqHeight * 2).toFloat()

                while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                    ++inSampleSize
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            return inSampleSize
        }

        /**
         * Downscales the image at imagePath so that neither side exceeds 1280 while keeping its
         * aspect ratio, and applies the EXIF rotation. It writes the result as <imageName>.jpg at
         * quality 80 and returns the same JPEG as bytes, or null if the final compress fails.
         */
        fun compressImage(imagePath: String?): ByteArray? {
            val options = BitmapFactory.Options()
            var bmp: Bitmap? = null
            // The bounds-only pass returns no bitmap. It only fills outWidth and outHeight.
            options.inJustDecodeBounds = true
            bmp = BitmapFactory.decodeFile(imagePath, options)
            var actualHeight = options.outHeight
            var actualWidth = options.outWidth
            // Compares shapes to decide which side hits the 1280 limit. Example: 3000x4000 has
            // ratio 0.75 < 1, so height becomes 1280 and width becomes 1280/4000*3000 = 960.
            // 4000x3000 gives 1280x960.
            val imgRatio = actualWidth.toFloat() / actualHeight.toFloat()
            val maxRatio = maxWidth / maxHeight

            // width and height values are set maintaining the aspect ratio of the image.
            if (actualHeight > maxHeight || actualWidth > maxWidth) {
                if (imgRatio < maxRatio) {
                    actualWidth = (maxHeight / actualHeight * actualWidth).toInt()
                    actualHeight = maxHeight.toInt()
                } else if (imgRatio > maxRatio) {
                    actualHeight = (maxWidth / actualWidth * actualHeight).toInt()
                    actualWidth = maxWidth.toInt()
                } else {
                    actualWidth = maxWidth.toInt()
                    actualHeight = maxHeight.toInt()
                }
            }

            // setting inSampleSize value allows to load a scaled down version of the original image.
            options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight)

            // inJustDecodeBounds set to false to load the actual bitmap.
            options.inJustDecodeBounds = false
            options.inDither = false

            // this options allow android to claim the bitmap memory if it runs low on memory.
            options.inPurgeable = true
            options.inInputShareable = true
            // A 16 KB scratch buffer for the decoder.
            options.inTempStorage = ByteArray(16 * 1024)
            try {
                // load the bitmap from its path
                bmp = BitmapFactory.decodeFile(imagePath, options)
            } catch (exception: OutOfMemoryError) {
                Crashlytics.logException(exception)
            }
            var scaledBitmap: Bitmap? = null
            try {
                // RGB_565 uses 2 bytes per pixel and has no alpha, which halves the memory of
                // ARGB_8888.
                scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.RGB_565)
            } catch (exception: OutOfMemoryError) {
                Crashlytics.logException(exception)
            }
            // After the real decode, outWidth and outHeight hold the subsampled bitmap's size. The
            // ratios therefore stretch that bitmap exactly onto the actualWidth x actualHeight
            // canvas.
            val ratioX = actualWidth.toFloat() / options.outWidth.toFloat()
            val ratioY = actualHeight.toFloat() / options.outHeight.toFloat()
            val middleX = actualWidth.toFloat() / 2.0f
            val middleY = actualHeight.toFloat() / 2.0f
            val scaleMatrix = Matrix()
            // Scaling about the canvas centre, combined with drawing the bitmap centred on that
            // point, maps the bitmap edges to the canvas edges. If either decode failed, the !!
            // throws, doInBackground logs it and imageArray stays null.
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)
            val canvas = Canvas(scaledBitmap!!)
            canvas.setMatrix(scaleMatrix)
            canvas.drawBitmap(bmp!!,
                middleX - bmp.width / 2,
                middleY - bmp.height / 2,
                Paint(Paint.FILTER_BITMAP_FLAG))

            // check the rotation of the image and display it properly
            bmp.recycle()
            val exif: ExifInterface
            try {
                exif = ExifInterface(imagePath!!)
                val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
                val matrix = Matrix()
                // EXIF orientations 3, 6 and 8 are the 180°, 90° clockwise and 270° rotations. Any
                // other value, including the mirrored ones, leaves the matrix as identity. A 90°
                // or 270° turn swaps the sides, so 1280x960 becomes 960x1280.
                when (orientation) {
                    3 -> {
                        matrix.postRotate(180f)
                    }
                    6 -> {
                        matrix.postRotate(90f)
                    }
                    8 -> {
                        matrix.postRotate(270f)
                    }
                }
                // The filtered copy bakes the rotation into the pixels. If ExifInterface throws
                // IOException, the unrotated bitmap is kept.
                scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0,
                    scaledBitmap.width, scaledBitmap.height, matrix, true)
            } catch (e: IOException) {
                Crashlytics.logException(e)
            }

            try {
                val outStream1: FileOutputStream?

                val myDir: File = File(getExternalFilesDir(null),
                    "$imageName.jpg")
                // Repoints the shared path at the compressed output, which is the file that
                // confirmtheImage displays and hitApi uploads.
                mCurrentPhotoPath = "${getExternalFilesDir(null)}/$imageName.jpg"

                try {
                    outStream1 = FileOutputStream(myDir)
                    // Quality 80 on disk, and the same quality is used again for the returned
                    // bytes below.
                    scaledBitmap!!.compress(Bitmap.CompressFormat.JPEG, 80,
                        outStream1)
                    outStream1.flush()
                    outStream1.close()
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            // Compresses a second time into memory. Only this array decides whether onPostExecute
            // shows the preview.
            try {
                val out = ByteArrayOutputStream()
                scaledBitmap!!.compress(Bitmap.CompressFormat.JPEG, 80, out)
                return out.toByteArray()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            return null
        }

        /**
         * Clears any earlier result, then shows a non-cancelable full-panel dialog and the
         * progress message on the main thread while compression runs.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            imageArray = null
            try {
                materialDialogAsync = ProgressBarHandler(this@UploadDistPhotoActivity)
                if (materialDialogAsync != null)
                    materialDialogAsync!!.setMessage(resources.getString(R.string.please_wait))
                // A Theme_Panel dialog with cancel disabled, so touches and back presses are taken
                // while the task runs.
                mOverlayDialogAsync =
                    Dialog(this@UploadDistPhotoActivity, android.R.style.Theme_Panel)
                if (mOverlayDialogAsync != null) mOverlayDialogAsync!!.setCancelable(false)
                try {
                    if (mOverlayDialogAsync != null) mOverlayDialogAsync!!.show()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    if (materialDialogAsync != null) materialDialogAsync!!.show()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } catch (e1: Exception) {
                Crashlytics.logException(e1)
            }

        }

        /**
         * Uses only the first path. With no path or a null one, imageArray stays null and no
         * preview follows.
         */
        override fun doInBackground(vararg strings: String?): Void? {
            try {
                if (strings.size != 0 && strings[0] != null) {
                    val imagePath = strings[0]
                    imageArray = compressImage(imagePath)
                }
            } catch (e1: Exception) {
                Crashlytics.logException(e1)
            }
            return null
        }

        /**
         * Hides both overlays first, so they close even when compression failed.
         */
        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            try {
                if (mOverlayDialogAsync != null) mOverlayDialogAsync!!.dismiss()
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }

            try {
                try {
                    if (materialDialogAsync != null) materialDialogAsync!!.hide()
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
                // The preview opens only when compression produced bytes and the flow started from
                // selectImage.
                if (imageArray != null) {
                    if (currentSelection == PICK_IMAGE_REQUEST_SELF)
                        confirmtheImage(imageName, imageArray!!, mCurrentPhotoPath)

                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    /**
     * Shows the compressed photo from the image path and reveals the confirmation section. Both
     * retake controls restart capture, and both upload controls send that same path to hitApi.
     */
    fun confirmtheImage(selction: String, imageString: ByteArray, image: String) {
        val file = File(image)
        val myBitmap = BitmapFactory.decodeFile(file.absolutePath)
        binding.imageIV.setImageBitmap(myBitmap)
        show(binding.secondLL)
        // Retaking reruns selectImage with the same "photo" name, so the new capture overwrites
        // the previous <imageName>.jpg.
        binding.reclickLL.setOnClickListener {
            selectImage("photo")
        }
        binding.reclick.setOnClickListener {
            selectImage("photo")
        }
        // Each tap starts a new upload of the same file.
        binding.upload.setOnClickListener {
            hitApi(image)
        }
        binding.uploa.setOnClickListener {
            hitApi(image)
        }
    }

    /**
     * Builds the upload parameters on top of CommonUtility.commonParam, then asks the view model
     * to send them with the image path.
     */
    fun hitApi(image: String){
        // Coordinates default to "0" when no location has been saved, and distId defaults to an
        // empty string.
        val lat = pref.getString(Constants.LATITUDE_LOCATION, "0").toString()
        val longi = pref.getString(Constants.LONGITUDE_LOCATION, "0").toString()
        val param = CommonUtility.commonParam()
        param.addProperty("latitude", lat)
        param.addProperty("longitude", longi)
        param.addProperty("distId", pref.getString("client_id","").toString())
        viewModel.hitDistPhoto(param,image)
        try {
            // Repeated taps re-register the same observer with the same owner, which LiveData
            // accepts without adding a second copy.
            viewModel.livedistphoto.observe(this, newLeadsObserver)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
    /**
     * Routes results by case order. Any RESULT_OK with a data Uri goes to ProcessImage whatever
     * the request code, which covers the gallery picker. Camera results without data fall through
     * to the request-code branches.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, videoImageIntent: Intent?) {
        super.onActivityResult(requestCode, resultCode, videoImageIntent)
        try {
            when {
                resultCode == Activity.RESULT_OK && videoImageIntent !=
                        null && videoImageIntent.data != null -> {
                    try {
                        ProcessImage(videoImageIntent.data)
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                }
                resultCode == Activity.RESULT_OK && requestCode == PIC_CAMERA_REQUEST -> {
                    try {
                        imageToUploadUri?.let {
                            contentResolver.notifyChange(it, null)
                        }

                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    try {
                        ProcessImage(imageToUploadUri)
                    } catch (e1: java.lang.Exception) {
                        Crashlytics.logException(e1)
                    }

                }
                // The camera has already written to mCurrentPhotoPath, so this path goes straight
                // to compression with no full-size copy step.
                resultCode == Activity.RESULT_OK && requestCode == PIC_CAMERA_REQUEST_HIGEHER -> {
                    try {
                        val proceesImageAsync = ProceesImageAsync()
                        val params: Array<String> = arrayOf(mCurrentPhotoPath)
                        proceesImageAsync.execute(*params)
                    } catch (e1: java.lang.Exception) {
                        Crashlytics.logException(e1)
                    }
                }
                resultCode == Activity.RESULT_OK && requestCode == 786 -> {
                    try {
                        videoImageIntent?.getStringExtra("currentImage")
                        videoImageIntent?.getStringExtra("action")
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                }
                // On a cancelled capture, every top-level entry in the external cache folder and
                // in the Pictures files folder is deleted, which removes the empty temp file that
                // createImageFile made. This only runs when read and write permission is held.
                resultCode == Activity.RESULT_CANCELED && (requestCode == PIC_CAMERA_REQUEST_HIGEHER || requestCode == PIC_CAMERA_REQUEST) -> {
                    try {
                        if (CommonUtility.hasPermissions(this,
                                CommonUtility.permissionsReadWriteValues())
                        ) {
                            val cacheDirectory = externalCacheDir
                            val residual_files = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                            if (cacheDirectory != null && cacheDirectory.isDirectory) {
                                val files = cacheDirectory.list()
                                for (file in files!!) {
                                    File(cacheDirectory, file).delete()
                                }
                            }
                            if (residual_files != null && residual_files.isDirectory) {
                                val files = residual_files.list()
                                for (file in files!!) {
                                    File(residual_files, file).delete()
                                }
                            }
                        }
                    } catch (e1: java.lang.Exception) {
                        Crashlytics.logException(e1)
                    }
                }
                else -> {
                }
            }
        } catch (e1: Exception) {
            Crashlytics.logException(e1)
        }

    }

    /**
     * Sets up the binding, the view model, the capture trigger, the clickable terms link and the
     * checkbox toggle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_upload_dist_photo) as ActivityUploadDistPhotoBinding
        binding.setLifecycleOwner(this)
        // The view model is scoped to this activity, so its LiveData lasts as long as the screen.
        viewModel = ViewModelProviders.of(this, AOBLeadsViewModel.Factory(this)).get(AOBLeadsViewModel::class.java)

        // Keeps the activity open when the user touches outside it, which matters if it is shown
        // in a dialog style.
        setFinishOnTouchOutside(false)


        binding.newuserLoginLayout.setOnClickListener {
            selectImage("photo")
        }
        pref = PreferenceManager.getDefaultSharedPreferences(this)
        var script = ""
        // The preference holds two terms texts split by "|". Index 1 is used for Hindi and index 0
        // otherwise. If there is no "|", script stays empty.
        val but = pref.getString(Constants.DIST_TCNEW, "").toString()
        if (but.contains("|")){
            // dropLastWhile removes trailing empty pieces, so "A|B|" splits to ["A", "B"].
            val splittedLabel = but.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            when {
                isHindi(this)
                 -> {
                    script = splittedLabel[1]
                }
                else -> {
                    script = splittedLabel[0]
                }
            }

        }
        try{
            val spannableString = SpannableString(resources.getString(R.string.terms_cond_only))
            val termAndConCondition = object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = resources.getColor(R.color.black)
                }

                override fun onClick(widget: View) {
                    try{
                        showAlertDialog("",
                            Html.fromHtml(script), resources.getString(R.string.cancel) ) {

                        }
                    }
                    catch (e : Exception){
                        Crashlytics.logException(e)
                    }

                }
            }
            // The span ranges must match where the terms phrase sits in R.string.terms_cond_only
            // for each language: characters 2 to 19 for Hindi, 11 to 30 otherwise. If the range is
            // outside the text, the exception is caught and logged, and the text is not set.
            if (pref.getString(Constants.LANG_PREF,
                    Constants.HINDI_PREF).equals(Constants.HINDI_PREF, true)
            ) {
                spannableString.setSpan(termAndConCondition, 2, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                spannableString.setSpan(termAndConCondition, 11, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.termsAndCond.setText(spannableString)
            binding.termsAndCond.movementMethod = LinkMovementMethod.getInstance()
            binding.termsAndCond.highlightColor = Color.TRANSPARENT
        }catch (e : Exception){
            Crashlytics.logException(e)
        }
        // Each tap flips checkFlag and swaps the checked and unchecked images to match.
        binding.checkBox.setOnClickListener {
            if (checkFlag) {
                checkFlag = false
                binding.checkBox.setImageResource(R.drawable.checkbox_unchecked)
            } else {
                checkFlag = true
                binding.checkBox.setImageResource(R.drawable.checkbox_checked)

            }
        }
    }


    /**
     * Called back from RuntimePermissionsActivity with the request code. Codes 3000 and 3003 open
     * the explanation dialog for the camera route, and 3111 and 99 open it for the picker route.
     * Codes 3001, 3002 and 3101 open the settings dialog. CAMERA_PERMISSION and WRITE_STORAGE
     * continue straight to capture or picking.
     */
    override fun onPermissionsGranted(requestCode: Int) {
        try {
            if (requestCode == 3000) {
                val title = getString(R.string.camera_permission_title)
                val description = getString(R.string.camera_permission_desc)
                promptDialogPermission(title, description, true)
            } else if (requestCode == 3001) {
                val title = getString(R.string.camera_permission_title)
                val description = getString(R.string.camera_permisson_in_app_setting_desc)
                dialogPermissionWithoutProceed(title, description)
            } else if (requestCode == 3002) {
                val title = getString(R.string.read_write_storage_title)
                val description = getString(R.string.read_write_storage_app_setting)
                dialogPermissionWithoutProceed(title, description)
            } else if (requestCode == 3003) {
                val title = getString(R.string.read_write_storage_title)
                val description = getString(R.string.read_write_storage_description)
                promptDialogPermission(title, description, true)
            } else if (requestCode == CAMERA_PERMISSION) {
                // The permissions asked for under CAMERA_PERMISSION are now held, so capture
                // resumes directly.
                openCameraIntent(PIC_CAMERA_REQUEST_HIGEHER)
            } else if (requestCode == 3111) {
                val title = getString(R.string.read_write_storage_title)
                val description = getString(R.string.read_write_storage_description)
                promptDialogPermission(title, description, false)
            } else if (requestCode == 3101) {
                val title = getString(R.string.read_write_storage_title)
                val description = getString(R.string.read_write_storage_app_setting)
                dialogPermissionWithoutProceed(title, description)
            } else if (requestCode == 99) {
                // The location title makes promptDialogPermission take its location-request
                // branch, so the camera flag passed here does not matter.
                val title = getString(R.string.location_permission)
                val description = getString(R.string.location_desc)
                promptDialogPermission(title, description, false)
            } else if (requestCode == WRITE_STORAGE) {
                sendFileIntent(PICK_IMAGE_REQUEST_SELF)
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * The argument is only used as the request code; callers pass PIC_CAMERA_REQUEST_HIGEHER.
     */
    fun openCameraIntent(pickImageRequestSelf: Int) {
        try {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // If no app can handle image capture, the method does nothing and no result comes
            // back.
            if (intent.resolveActivity(packageManager) != null) {
                try {
                    val photoFile: File = createImageFile()
                    // Continue only if the File was successfully created
                    val outputPhotoUri: Uri? = FileProvider.getUriForFile(this,
                        "in.calnoria.fileprovider",
                        photoFile)
                    // The camera needs a content Uri from the FileProvider to write into this
                    // app's private folder. The intent starts only when a Uri was obtained.
                    imageToUploadUri = outputPhotoUri
                    imageToUploadUri?.let {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, it)
                        startActivityForResult(intent, pickImageRequestSelf)
                    }

                } catch (ex: IOException) {
                    Crashlytics.logException(ex)
                    // Error occurred while creating the File
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e1: java.lang.Exception) {
            Crashlytics.logException(e1)
        }
    }

    fun openCameraIntentLower(pickImageRequestSelf: Int) {
        try {
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // Uses a fixed name, so each capture replaces the last one.
            file = File(Environment.getExternalStorageDirectory(), "$imageName.jpg")
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file))
            imageToUploadUri = Uri.fromFile(file)
            startActivityForResult(cameraIntent, pickImageRequestSelf)
        } catch (e1: java.lang.Exception) {
            Crashlytics.logException(e1)
        }
    }

    /**
     * Entry point for capture. It records the image name and sets currentSelection so a later
     * preview is allowed, then opens the camera or asks for permission first.
     */
    fun selectImage(imgName: String) {
        // Nothing happens while the terms checkbox is unchecked.
        if (checkFlag) {
            try {

                imageName = imgName
                currentSelection = PICK_IMAGE_REQUEST_SELF
                if (Build.VERSION.SDK_INT >= 23) {
                    if (CommonUtility.hasPermissions(this,
                            CommonUtility.permissionsCamraWriteValues())
                    ) {
                        openCameraIntent(PIC_CAMERA_REQUEST_HIGEHER)
                    } else {
                        super.requestAppPermissions(CommonUtility.permissionsCamraWriteValues(),
                            R.string.app_name,
                            CAMERA_PERMISSION)
                    }
                } else {
                    openCameraIntentLower(PIC_CAMERA_REQUEST)
                }
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }

        }
    }

    fun sendFileIntent(code: Int) {
        try {
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), code)
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * The empty body means the back button does not close this screen.
     */
    override fun onBackPressed() {

    }

}
