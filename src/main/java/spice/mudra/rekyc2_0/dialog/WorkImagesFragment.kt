/*
 * Captures a workplace photo (front or inside) with the device camera in a bottom-sheet dialog,
 * then shrinks it and hands its file path to listeners through a local broadcast. A button tap
 * runs selectImage, which either opens the camera at once or asks for camera and storage
 * permissions first. The camera result comes back through onActivityResult and goes through
 * processImage or straight to doMyTask. doMyTask runs compressImage on a background thread and
 * broadcasts from the main thread. mCurrentPhotoPath is shared by every step and ends up naming
 * the compressed JPEG that is broadcast.
 */
package spice.mudra.rekyc2_0.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.util.SparseIntArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.crashlytics.android.Crashlytics
import com.tordaza.TordaZa

import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentWorkImagesBinding

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.math.roundToInt

import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.ProgressBarHandler
import spice.mudra.utils.showPermissionDialogWithoutProceed

class WorkImagesFragment : DialogFragment() {

    private var _binding: FragmentWorkImagesBinding? = null

    /**
     * Non-null view of _binding, set in onCreateView; reading it before the view is inflated
     * throws.
     */
    private val binding get() = _binding!!

    /**
     * Request codes: onActivityResult tells the camera paths apart by them, and doMyTask
     * broadcasts only when currentSelection holds PICK_IMAGE_REQUEST_SELF.
     */
    private val PICK_IMAGE_REQUEST_SELF = 91
    private val PIC_CAMERA_REQUEST = 95
    internal val PIC_CAMERA_REQUEST_HIGEHER: Int = 96
    internal var CAMERA_PERMISSION = 30

    private var currentSelection = 0
    private var imageArray: ByteArray? = null
    internal lateinit var mContext: Context
    private var imageToUploadUri: Uri? = null
    private var imageName: String = "workImage"
    private var mCurrentPhotoPath = ""

    private var mOverlayDialogAsync: Dialog? = null

    private var materialDialogAsync: ProgressBarHandler? = null

    /**
     * Largest output size in pixels that compressImage keeps while holding the image's aspect
     * ratio.
     */
    private val maxHeight = 1280.0f
    private val maxWidth = 1280.0f

    private var mErrorString: SparseIntArray? = null

    /**
     * One worker thread, so compressions run one at a time in the order they are requested;
     * results go back to the main thread through myHandler.
     */
    private val myExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    private val myHandler = Handler(Looper.getMainLooper())
    private var file: File? = null

    companion object {
        /**
         * Held in the companion, so one value is shared by every instance, and the latest
         * newInstance call decides front or inside for all of them.
         */
        private var isWorkFrontImage: Boolean = false

        fun newInstance(isWorkOutImage: Boolean): WorkImagesFragment {
            isWorkFrontImage = isWorkOutImage
            return WorkImagesFragment()
        }
    }

    /**
     * Makes a new empty JPEG in the app's external pictures folder and records its path in
     * mCurrentPhotoPath, where the camera will write the full-size shot. createTempFile puts
     * random digits between the prefix and ".jpg", so each capture gets a fresh name.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val imageFileName = if (isWorkFrontImage) "${imageName}front" else "${imageName}inside"
        val storageDir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(imageFileName, ".jpg", storageDir)

        mCurrentPhotoPath = image.absolutePath
        return image
    }

    /**
     * Shows a permission notice whose proceed choice opens this app's system settings page, so the
     * user can grant the camera permission by hand.
     */
    private fun dialogPermissionWithoutProceed(
        title: String,
        description: String
    ) {
        try {
            val button2 = getString(R.string.exit)
            showPermissionDialogWithoutProceed(
                this,
                title,
                description,
                "Proceed",
                button2,
                R.layout.permission_dialog
            ) {
                if (it) {
                    try {
                        val intent = Intent()
                        intent.action =
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri =
                            Uri.fromParts("package", mContext.packageName, null)
                        intent.data = uri
                        startActivity(intent)
                    } catch (e: java.lang.Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Shows a non-cancellable overlay plus a progress dialog, then compresses the photo off the
     * main thread. It returns to the main thread to close both dialogs and, if compression gave
     * bytes, broadcasts "workImages" with the front flag and mCurrentPhotoPath before closing this
     * fragment. imageArray is cleared first so a failed compression cannot send a stale result.
     */
    private fun doMyTask(photoPath: String) {
        imageArray = null
        try {
            materialDialogAsync = ProgressBarHandler(mContext)
            materialDialogAsync?.setMessage(resources.getString(R.string.please_wait))

            // A bare panel dialog that cannot be cancelled sits over the screen and takes touches
            // while the work runs.
            mOverlayDialogAsync = Dialog(mContext, android.R.style.Theme_Panel).apply {
                setCancelable(false)
            }
            try {
                mOverlayDialogAsync?.show()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                materialDialogAsync?.show()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // Any exception from compressImage, including the !! on a bitmap that failed to allocate,
        // is logged here and leaves imageArray null, so no broadcast is sent and the dialog stays
        // open.
        myExecutor.execute {
            try {
                if (photoPath.isNotEmpty())
                    imageArray = compressImage(photoPath)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            // UI work and the broadcast must run on the main looper, so they are posted rather
            // than run on the executor thread.
            myHandler.post {
                try {
                    mOverlayDialogAsync?.dismiss()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    try {
                        materialDialogAsync?.hide()
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    if (imageArray != null) {
                        if (currentSelection == PICK_IMAGE_REQUEST_SELF) {
                            val intent = Intent("workImages")
                            if (isWorkFrontImage) {
                                intent.putExtra("isWorkFrontImage", true)
                                // mCurrentPhotoPath has by now been rewritten by compressImage to
                                // the compressed file, so listeners get the shrunk JPEG, not the
                                // raw camera file.
                                intent.putExtra("workImage", mCurrentPhotoPath)
                            } else {
                                intent.putExtra("isWorkFrontImage", false)
                                intent.putExtra("workImage", mCurrentPhotoPath)
                            }
                            LocalBroadcastManager.getInstance(mContext)
                                .sendBroadcast(intent)
                            dismiss()
                        }
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        }
    }

    /**
     * Chooses the artwork and heading from the shared front or inside flag, and wires the save
     * button to start capture.
     */
    private fun initViews() {
        if (isWorkFrontImage) {
            binding.ivWorkArt.background = resources.getDrawable(R.drawable.workp_front)
            binding.tvHeading.text = resources.getString(R.string.take_workplace_front_in_frame)
        } else {
            binding.ivWorkArt.background = resources.getDrawable(R.drawable.workp_inside)
            binding.tvHeading.text =
                resources.getString(R.string.take_a_picture_of_workplace_from_inside)
        }

        binding.saveBT.setOnClickListener {
            selectImage()
        }
    }

    /**
     * Sends a permission outcome by request code: 3000 shows the rationale dialog that can reopen
     * the camera, 3001 shows the settings dialog, and CAMERA_PERMISSION opens the camera. Only
     * CAMERA_PERMISSION reaches this method from requestAppPermissions.
     */
    private fun onPermissionsGranted(requestCode: Int) {
        try {
            if (requestCode == 3000) {
                val tittle = getString(R.string.camera_permission_title)
                val des = getString(R.string.camera_permission_desc)
                promptDialogPermission(tittle, des, true)
            } else if (requestCode == 3001) {
                val tittle = getString(R.string.camera_permission_title)
                val des = getString(R.string.camera_permisson_in_app_setting_desc)
                dialogPermissionWithoutProceed(tittle, des)
            } else if (requestCode == CAMERA_PERMISSION) {
                openCameraIntent(PIC_CAMERA_REQUEST_HIGEHER)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Launches the camera app with EXTRA_OUTPUT pointing at a FileProvider Uri for a new file, so
     * the full-size image is written there and not returned in the result. Nothing happens if no
     * app handles the capture intent or the file cannot be made.
     */
    internal fun openCameraIntent(requestCode: Int) {
        try {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (takePictureIntent.resolveActivity(mContext.packageManager) != null) {
                var photoFile: File? = null
                try {
                    photoFile = createImageFile()

                } catch (ex: IOException) {
                    Crashlytics.logException(ex)
                    // Error occurred while creating the File
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                photoFile?.also {
                    // The authority string must match a FileProvider declared for the app, or
                    // getUriForFile throws, and the outer catch logs it without starting the
                    // camera.
                    imageToUploadUri = FileProvider.getUriForFile(
                        mContext, "in.calnoria.fileprovider", photoFile
                    )
                    imageToUploadUri?.let { uri ->
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                        startActivityForResult(takePictureIntent, requestCode)
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun processImage(uri: Uri) {
        try {
            val bitmap =
                MediaStore.Images.Media.getBitmap(mContext.contentResolver, uri)
            val orientation = try {
                if (uri.scheme == "file") ExifInterface(uri.path!!).getAttribute(ExifInterface.TAG_ORIENTATION) else null
            } catch (e: Exception) {
                Crashlytics.logException(e)
                null
            }
            // Fixed names mean each capture overwrites the previous front or inside file.
            val file =
                if (isWorkFrontImage) File(
                    mContext.getExternalFilesDir(null),
                    "$imageName" + "front.jpg"
                ) else File(
                    mContext.getExternalFilesDir(
                        null
                    ), "$imageName" + "inside.jpg"
                )
            try {
                val stream: FileOutputStream = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                stream.flush()
                stream.close()
                if (orientation != null) {
                    val exif = ExifInterface(file.absolutePath)
                    exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation)
                    exif.saveAttributes()
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            // Gives the same path as the file written above, built as a string for doMyTask and
            // the broadcast.
            mCurrentPhotoPath =
                if (isWorkFrontImage) "${mContext.getExternalFilesDir(null)}/${imageName}front.jpg" else "${
                    mContext.getExternalFilesDir(
                        null
                    )
                }/${imageName}inside.jpg"

            doMyTask(mCurrentPhotoPath)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Shows the camera permission rationale. Choosing proceed, when the title is the camera one,
     * re-checks permissions on Android M and above, then opens the camera or requests them. Below
     * M it opens the file-Uri camera path directly, since runtime permissions do not apply there.
     */
    private fun promptDialogPermission(
        title: String,
        description: String, cameraOpen: Boolean
    ) {
        try {
            val button2 = getString(R.string.exit)
            showPermissionDialogWithoutProceed(
                this,
                title,
                description,
                "Proceed",
                button2,
                R.layout.permission_dialog
            ) {
                try {
                    if (it && title == getString(R.string.camera_permission_title)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (cameraOpen) {
                                if (CommonUtility.hasPermissions(
                                        mContext,
                                        CommonUtility.permissionsCamraWriteValues()
                                    )
                                ) {
                                    openCameraIntent(PIC_CAMERA_REQUEST_HIGEHER)
                                } else {
                                    requestAppPermissions(
                                        CommonUtility.permissionsCamraWriteValues(),
                                        R.string.app_name, CAMERA_PERMISSION
                                    )
                                }
                            }
                        } else {
                            if (cameraOpen) {
                                openCameraIntentLower(PIC_CAMERA_REQUEST)
                            }
                        }
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Marks this as a capture the broadcast should report, then takes the FileProvider camera path
     * on M and above, or the public-storage file-Uri path on older releases.
     */
    private fun selectImage() {
        try {
            currentSelection = PICK_IMAGE_REQUEST_SELF
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (CommonUtility.hasPermissions(
                        mContext,
                        CommonUtility.permissionsCamraWriteValues()
                    )
                ) {
                    openCameraIntent(PIC_CAMERA_REQUEST_HIGEHER)
                } else {
                    requestAppPermissions(
                        CommonUtility.permissionsCamraWriteValues(),
                        R.string.app_name, CAMERA_PERMISSION
                    )
                }
            } else {
                openCameraIntentLower(PIC_CAMERA_REQUEST)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Finds a decode subsample factor from the bounds in options. It starts from the smaller of
     * the rounded height and width ratios to the target, then raises the factor until the pixel
     * count divided by factor squared is no more than twice the target area. Example: 3000x4000 to
     * 960x1280 gives both ratios 3.125, rounded to 3. Then 12,000,000 / 9 = 1,333,333, which is
     * not above 2,457,600, so 3 is returned.
     */
    fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        // Raw height and width of image
        var inSampleSize = 1
        return try {

            val height = options.outHeight
            val width = options.outWidth
            var expectedWidth = 0f
            var expectedHeight = 0f

            if (height > reqHeight || width > reqWidth) {

                val heightRatio = (height.toFloat() / reqHeight.toFloat()).roundToInt()
                val widthRatio = (width.toFloat() / reqWidth.toFloat()).roundToInt()
                inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
            }

            expectedWidth = width.toFloat() * height
            expectedHeight = reqWidth * reqHeight * 2.0f

            // Caps decoded memory near twice the target pixel count even when the aspect ratios
            // differ.
            while (expectedWidth / (inSampleSize * inSampleSize) > expectedHeight) {
                inSampleSize++
            }

            inSampleSize
        } catch (e: Exception) {
            Crashlytics.logException(e)
            inSampleSize
        }

    }

    /**
     * Scales the image to fit within 1280x1280, applies its EXIF rotation, writes the result as a
     * quality-80 JPEG to the fixed front or inside file, and returns the same JPEG as bytes. It
     * returns null only if the final encode throws; a failed decode or allocation throws instead.
     */
    fun compressImage(imagePath: String?): ByteArray? {

        val options = BitmapFactory.Options()
        // Bounds-only pass: decodeFile returns no bitmap here and only fills outWidth and
        // outHeight.
        options.inJustDecodeBounds = true

        var scaledBitmap: Bitmap? = BitmapFactory.decodeFile(imagePath, options)

        var actualHeight = options.outHeight
        var actualWidth = options.outWidth

        var imgRatio = actualWidth.toFloat() / actualHeight.toFloat()
        val maxRatio = maxWidth / maxHeight

        // Fits the long side to 1280 and scales the other side to keep the ratio. Example:
        // 3000x4000 has ratio 0.75, below 1, so height becomes 1280 and width becomes 0.32 x 3000
        // = 960. A square image larger than 1280 becomes exactly 1280x1280.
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

        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight)

        // Second pass decodes real pixels at the chosen subsample; afterwards outWidth and
        // outHeight hold the decoded size, which may differ from the target.
        options.inJustDecodeBounds = false
        options.inDither = false
        options.inPurgeable = true
        options.inInputShareable = true
        options.inTempStorage = ByteArray(16 * 1024)

        try {
            scaledBitmap = BitmapFactory.decodeFile(imagePath, options)
        } catch (exception: OutOfMemoryError) {
            Crashlytics.logException(exception)
        }

        var bitmap: Bitmap? = null
        try {
            bitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.RGB_565)
        } catch (exception: OutOfMemoryError) {
            Crashlytics.logException(exception)
        }

        // Scale factors from the decoded size to the target size, centred on the target's middle,
        // so the decoded bitmap fills the target canvas exactly. Example: decoded 1500x2000 into
        // 960x1280 gives 0.64 on both axes.
        val ratioX = actualWidth / options.outWidth.toFloat()
        val ratioY = actualHeight / options.outHeight.toFloat()
        val middleX = actualWidth / 2.0f
        val middleY = actualHeight / 2.0f

        val scaleMatrix = Matrix()
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)

        val canvas = Canvas(bitmap!!)
        canvas.setMatrix(scaleMatrix)
        canvas.drawBitmap(
            scaledBitmap!!,
            middleX - scaledBitmap.width / 2,
            middleY - scaledBitmap.height / 2,
            Paint(Paint.FILTER_BITMAP_FLAG)
        )

        // The subsampled bitmap has been drawn into the target bitmap, so its memory is freed now.
        scaledBitmap.recycle()

        try {
            val exif = ExifInterface(imagePath!!)
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
            val matrix = Matrix()
            // EXIF orientation 6, 3 and 8 mean the stored pixels must turn 90, 180 and 270 degrees
            // to display upright. Any other value leaves the matrix as identity, so the bitmap is
            // only copied.
            if (orientation == 6) {
                matrix.postRotate(90f)
            } else if (orientation == 3) {
                matrix.postRotate(180f)
            } else if (orientation == 8) {
                matrix.postRotate(270f)
            }
            bitmap = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            )
        } catch (e: IOException) {
            Crashlytics.logException(e)
        }

        try {
            val file =
                if (isWorkFrontImage) File(
                    mContext.getExternalFilesDir(null),
                    "$imageName" + "front.jpg"
                ) else File(
                    mContext.getExternalFilesDir(
                        null
                    ), "$imageName" + "inside.jpg"
                )

            // Points mCurrentPhotoPath at the compressed file; doMyTask broadcasts this value.
            mCurrentPhotoPath =
                if (isWorkFrontImage) "${mContext.getExternalFilesDir(null)}/${imageName}front.jpg" else "${
                    mContext.getExternalFilesDir(
                        null
                    )
                }/${imageName}inside.jpg"

            try {
                val stream: FileOutputStream = FileOutputStream(file)
                bitmap!!.compress(Bitmap.CompressFormat.JPEG, 80, stream)
                stream.flush()
                stream.close()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // The bytes are encoded again in memory at the same quality, not read back from the
            // file, so a failed file write still yields a result.
            val out = ByteArrayOutputStream()
            bitmap!!.compress(Bitmap.CompressFormat.JPEG, 80, out)
            return out.toByteArray()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        return null
    }

    /**
     * Three cases, checked in order. A result carrying a data Uri is copied through processImage
     * whatever the request code. The older file-Uri capture is processed from imageToUploadUri.
     * The FileProvider capture already wrote to mCurrentPhotoPath, so it goes straight to
     * doMyTask. Cancelled or failed results do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        try {
            if (resultCode == Activity.RESULT_OK && data != null && data.data != null) {
                try {
                    val uri = data.data
                    uri?.let {
                        processImage(uri)
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } else if (resultCode == Activity.RESULT_OK && requestCode == PIC_CAMERA_REQUEST) {
                val imageManipulationUri = imageToUploadUri!!
                try {
                    // Tells observers of the captured file's Uri that its content changed before
                    // it is read back.
                    mContext.contentResolver.notifyChange(
                        imageManipulationUri, null
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                processImage(imageToUploadUri!!)
            } else if (resultCode == Activity.RESULT_OK && requestCode == PIC_CAMERA_REQUEST_HIGEHER) {
                try {
                    doMyTask(mCurrentPhotoPath)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    override fun onDestroy() {
        // Stops new work; a compression already submitted still finishes, though its posted
        // callback then runs against a destroyed fragment.
        myExecutor.shutdown()
        super.onDestroy()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stored for file paths, dialogs and broadcasts; every use assumes the fragment is
        // attached.
        mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature must be called before the dialog's content is set, so it happens here,
        // before onCreateView's view is attached.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        try {
            dialog.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentWorkImagesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        try {
            // Full screen width, height from content, pinned to the bottom with the slide
            // animation style.
            dialog?.window?.apply {
                val displayMetrics = mContext.resources.displayMetrics
                val screenWidth = displayMetrics.widthPixels
                val screenHeight = LinearLayout.LayoutParams.WRAP_CONTENT
                setLayout(
                    screenWidth,
                    screenHeight
                )
                setGravity(Gravity.BOTTOM)
                setWindowAnimations(R.style.DialogAnimation)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets data-binding expressions observe LiveData within this fragment's lifecycle.
        binding.lifecycleOwner = this
        dialog?.apply {
            window?.apply {
                setBackgroundDrawableResource(android.R.color.transparent)
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                setDimAmount(Constants.DIALOG_BACK_RANGE)
            }
        }

        initViews()
    }

    fun openCameraIntentLower(requestCode: Int) {
        try {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)


            file = if (isWorkFrontImage) File(
                Environment.getExternalStorageDirectory(), "$imageName" + "+front.jpg"
            ) else File(
                Environment.getExternalStorageDirectory(), "$imageName" + "+inside.jpg"
            )

            intent.putExtra(
                MediaStore.EXTRA_OUTPUT, Uri.fromFile(
                    file
                )
            )

            imageToUploadUri = Uri.fromFile(
                file
            )

            startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Checks each permission and requests any that are missing on the host activity, so the
     * outcome arrives at the activity's permission callback rather than this fragment's. When all
     * are already granted, onPermissionsGranted runs at once with the same request code.
     */
    fun requestAppPermissions(
        requestedPermissions: Array<String>, stringId: Int, requestCode: Int
    ) {
        var permissionCheck = PackageManager.PERMISSION_GRANTED
        var shouldShowRequestPermissionRationale = false
        this.mErrorString?.put(requestCode, stringId)
        try {
            TordaZa.logEvent("RuntimePermissionsActivity requestAppPermissions requestcode $requestCode")
        } catch (e: Exception) {
        }

        for (permission in requestedPermissions) {
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum stays 0 only if
            // every permission is granted. One denial, for example, gives -1, and the request is
            // made.
            permissionCheck += ContextCompat.checkSelfPermission(mContext, permission)
            shouldShowRequestPermissionRationale =
                shouldShowRequestPermissionRationale || ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(), permission
                )
        }
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale) {
                ActivityCompat.requestPermissions(
                    requireActivity(), requestedPermissions, requestCode
                )
            } else {
                ActivityCompat.requestPermissions(
                    requireActivity(), requestedPermissions, requestCode
                )
            }
        } else {
            onPermissionsGranted(requestCode)
        }
    }
}
