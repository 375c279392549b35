/*
 * Runs a three-step self-declaration screen: record a live video, then photograph the front and
 * the inside of the workplace, then hand all three paths to the hosting AOB4Dashboard for
 * submission. A camera capture, or any result that carries a data URI, is copied to app storage.
 * It is then scaled to fit 1280x1280 and re-encoded as JPEG on an AsyncTask, and shown in
 * CommonImageDisplayActivity for confirmation. The fields imageName and mCurrentPhotoPath tie each
 * capture to its slot across these round-trips of activity results. setUIstatus(0..3) unlocks each
 * step only once the earlier steps have a path.
 */
package spice.mudra.aob4.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.media.ExifInterface
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.crashlytics.android.Crashlytics
import com.tordaza.TordaZa

import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentSelfDeclarationBinding

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import spice.mudra.aob4.AOB4Dashboard
import spice.mudra.aob4.AOBVideoKycActivity
import spice.mudra.aob4.model.NewAOBFetchModel
import spice.mudra.aob_for_distributor.CommonImageDisplayActivity
import spice.mudra.aob_for_distributor.viewmodels.AOBLeadsViewModel
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.ProgressBarHandler
import spice.mudra.utils.copyOrientation
import spice.mudra.utils.defPref
import spice.mudra.utils.setCommEvent
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showPermissionDialogWithoutProceed
import spice.mudra.utils.showToast

/**
 * Several methods cast mContext or activity to AOB4Dashboard, so this fragment only works when
 * attached to that activity; a different host makes those casts throw, and most of them are caught
 * and logged.
 */
class SelfDeclaration : Fragment(), View.OnClickListener {

    /**
     * Set in onAttach; every helper that needs a Context, and each cast to the host activity,
     * reads this field.
     */
    lateinit var mContext: Context
    /**
     * selectImage sets this to PICK_IMAGE_REQUEST_SELF, and ProceesImageAsync.onPostExecute opens
     * the confirmation screen only when it still holds that value.
     */
    private var currentSelection = 0
    /**
     * Request code paired with the camera and write permissions; when onPermissionsGranted
     * receives it, the camera opens.
     */
    var CAMERA_PERMISSION = 30
    var WRITE_STORAGE = 31
    /**
     * Serves both as the gallery request code and as the marker value stored in currentSelection.
     */
    internal val PICK_IMAGE_REQUEST_SELF = 91

    private val PIC_CAMERA_REQUEST = 95
    internal val PIC_CAMERA_REQUEST_HIGEHER = 96


    /**
     * Maps each permission request code to the string resource id passed with it;
     * requestAppPermissions fills it.
     */
    private var mErrorString: SparseIntArray? = null

    /**
     * Output URI of the most recent camera launch; the request-95 branch of onActivityResult reads
     * it back with !!.
     */
    private var imageToUploadUri: Uri? = null
    private var file: File? = null

    private var model: NewAOBFetchModel? = null

    private var materialDialogAsync: ProgressBarHandler? = null
    private var mOverlayDialogAsync: Dialog? = null

    /**
     * Used both as the file-name stem for every image file and as the slot key (FRONTWORK or
     * INSIDEWORK) sent to and returned from the confirmation screen.
     */
    private var imageName = "workImage"
    /**
     * Step results: an empty string means the step is not done. onClick, onBackPressed and the
     * stage calculations in onActivityResult test these for emptiness.
     */
    var frontworkPath = ""
    var insideworkPath = ""
    var videoPath = ""
    lateinit var binding: FragmentSelfDeclarationBinding

    /**
     * Path of the latest image: first the capture file from createImageFile, then the compressed
     * output written by compressImage. The request-786 branch decodes whatever this holds at that
     * moment.
     */
    var mCurrentPhotoPath = ""
    private var selectedlabel = ""

    lateinit var viewModel: AOBLeadsViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            SelfDeclaration()


        /**
         * These are the values selectImage stores in imageName and the keys matched by the when in
         * the request-786 branch.
         */
        const val FRONTWORK = "workspacefront"
        const val INSIDEWORK = "insideworkPlace"
        const val VIDEOPATH = "videoPath"

        /**
         * Holds the compressed JPEG bytes of the latest image; confirmtheImage sets it just before
         * the confirmation screen starts. Being in the companion, it outlives this fragment
         * instance.
         */
        @JvmStatic
        var dummyImageArray: ByteArray? = null
    }


    /**
     * Dispatches by comparing the clicked view with the bound views. Only the record button and
     * the back arrow get this listener in onCreateView; setUIstatus attaches it to the photo boxes
     * and the submit button.
     */
    override fun onClick(view: View?) {
        if (view == binding.tvRecord) {
            val intent = Intent(requireContext(), AOBVideoKycActivity::class.java)
            intent.putExtra("isFrom","onBoarding")
            startActivityForResult(intent, 104)
        } else if (view == binding.boxFront) {
            selectImage(FRONTWORK)
        } else if (view == binding.boxInside) {
            selectImage(INSIDEWORK)
        }
        else if (view == binding.llSubmit){
            // Validation follows the step order (video, then front photo, then inside photo), and
            // the first missing item is the only one reported. Only when all three paths are
            // non-empty does the host's submit call receive them.
            if (videoPath.isEmpty()){
                showToast(this,"Please record Live video")
            }
            else if (frontworkPath.isEmpty()){
                showToast(this,"upload photo in front of work place")
            }
            else if (insideworkPath.isEmpty()){
                showToast(this,"upload photo inside work place")
            }
            else{
                (mContext as AOB4Dashboard).hitSelfDSubmitAPi(videoPath, frontworkPath, insideworkPath)
            }

        }
        else if (view == binding.toolbar.backArrow)
        {
           // Goes through the local confirmation logic rather than straight to the activity.
           onBackPressed()

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before setUIstatus runs below, since every stage reads views from
        // it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_self_declaration, container, false)

        try {
            mErrorString = SparseIntArray()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // If the host is not an AOB4Dashboard, the cast yields null and !! throws; the
            // exception is logged and model stays null.
            model = (activity as AOB4Dashboard?)!!.getFetchModel()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // A "Landed" analytics event is sent only when the stored mobile number is non-null.
            // The event name is built from the aob_tag string plus the page label.
            val mobileNumberValue = defPref().getString("AGENT_MOBILE_NUM", "")
            mobileNumberValue?.let {
                var event =
                    resources.getString(R.string.aob_tag) + " Self Declaration" + "- Landed"
                var pageName = SelfDeclaration::class.java.simpleName
                setCommEvent(event,pageName,mobileNumberValue,"")
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // Stage 0 dims and disables both photo boxes, so nothing but recording is possible until a
        // video path exists.
        setUIstatus(0)
        binding.tvRecord.setOnClickListener(this)
        binding.toolbar.backArrow.setOnClickListener(this)

        return binding.root
    }

    private fun onBackPressed() {
        try {

            // When nothing has been captured, the user leaves at once. Otherwise an OK/Cancel
            // dialog asks first, and only the positive choice calls the host's back handling.
            if (videoPath.isBlank() && frontworkPath.isBlank() && insideworkPath.isBlank()){
                (mContext as AOB4Dashboard).onBackPressed()
            }
            else{
                val s1 = resources.getString(R.string.str_are_you_sure_want_to_go_back)
                val s2 = resources.getString(R.string.ok)
                val s3 = resources.getString(R.string.cancel)
                showAlertDialog(this, "", s1,s2,s3) { isPositiveAction ->
                    if (isPositiveAction) {
                        try {
                            (mContext as AOB4Dashboard).onBackPressed()
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Records which slot is being filled, then opens the camera directly when permissions are
     * already held. Otherwise it requests them, and the result of that request goes to the
     * activity.
     */
    fun selectImage(imgName: String) {
        try {
            // Must be set before launching, because the file names, the confirmation key and the
            // compression output all read imageName later.
            imageName = imgName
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
                        CommonUtility.permissionsCamraWriteValues(), R.string.app_name,
                        CAMERA_PERMISSION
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
     * Reached only from requestAppPermissions when every requested permission is already granted.
     * The code picks what happens next: the codes 3000 to 3101 show explanatory dialogs, and
     * CAMERA_PERMISSION opens the camera.
     */
    private fun onPermissionsGranted(requestCode: Int) {
        try {
            if (requestCode == 3000) {

                val mes = getString(R.string.camera_permission_title)
                val s1 = getString(R.string.camera_permission_desc)
                promptDialogPermission(mes, s1, true)

            } else if (requestCode == 3001) {
                val mes = getString(R.string.camera_permission_title)
                val s1 = getString(R.string.camera_permisson_in_app_setting_desc)
                dialogPermissionWithoutProceed(mes, s1)

            } else if (requestCode == 3002) {
                val mes = getString(R.string.read_write_storage_title)
                val s1 = getString(R.string.read_write_storage_app_setting)
                dialogPermissionWithoutProceed(mes, s1)

            } else if (requestCode == CAMERA_PERMISSION) {
                openCameraIntent(PIC_CAMERA_REQUEST_HIGEHER)
            } else if (requestCode == 3101) {
                val mes = getString(R.string.read_write_storage_title)
                val s1 = getString(R.string.read_write_storage_app_setting)
                dialogPermissionWithoutProceed(mes, s1)
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * The positive button opens the system app-details settings page for this package, where
     * permissions can be granted by hand. The other button only closes the dialog.
     */
    private fun dialogPermissionWithoutProceed(title: String, description: String) {
        try {
            val s1 = getString(R.string.exit)
            showPermissionDialogWithoutProceed(this, title, description,"Proceed",s1, R.layout.permission_dialog) { isPositiveAction ->
                if (isPositiveAction) {
                    try {
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // A package: URI built from this app's own package name selects its
                        // details page.
                        val uri = Uri.fromParts("package", mContext.getPackageName(), null)
                        intent.data = uri
                        startActivity(intent)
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
     * Launches a chooser for any image type. A successful pick returns a data URI, which the first
     * branch of onActivityResult handles whatever the request code.
     */
    fun sendFileIntent(requestCode: Int) {
        try {
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(
                Intent.createChooser(intent, "Select Picture"),
                requestCode
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }


    /**
     * Does nothing when no activity can handle ACTION_IMAGE_CAPTURE. Otherwise the camera writes
     * straight into a new temp file exposed through FileProvider.
     */
    fun openCameraIntent(requestCode: Int) {
        try {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (intent.resolveActivity(mContext.packageManager) != null) {
                // Create the file where the photo should go
                var imageFile: File? = null
                try {
                    // createImageFile also stores the file's path in mCurrentPhotoPath, and the
                    // request-96 branch compresses that path.
                    imageFile = createImageFile()
                    imageToUploadUri =
                        FileProvider.getUriForFile(mContext, "in.calnoria.fileprovider", imageFile)
                    // The camera is started only after a valid output URI has been attached as
                    // EXTRA_OUTPUT.
                    if (imageToUploadUri != null) {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageToUploadUri)
                        startActivityForResult(intent, requestCode)
                    }
                } catch (ex: IOException) {
                    Crashlytics.logException(ex)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Uses a fixed name such as workspacefront.jpg at the root of external storage, so a later
     * capture for the same slot overwrites the earlier file.
     */
    fun openCameraIntentLower(requestCode: Int) {
        try {
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            file = File(Environment.getExternalStorageDirectory(), "$imageName.jpg")
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file))
            // Kept so the request-95 branch of onActivityResult knows where the camera wrote.
            imageToUploadUri = Uri.fromFile(file)
            startActivityForResult(cameraIntent, requestCode)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * File.createTempFile needs a prefix of at least three characters, which both slot keys meet.
     * It inserts random digits, e.g. workspacefront<digits>.jpg, so each capture gets a new file
     * in the app-specific Pictures directory. The cancel branch of onActivityResult empties that
     * directory.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create a temporary image file
        val image = File.createTempFile(
            imageName, /* prefix */
            ".jpg", /* suffix */
            mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)      /* directory */
        )

        mCurrentPhotoPath = image.absolutePath
        return image
    }


    /**
     * Requests the given permissions through the host activity, so the grant result is delivered
     * to the activity's callback and not to this fragment. Only when everything is already granted
     * does it continue on its own through onPermissionsGranted.
     */
    fun requestAppPermissions(
        requestedPermissions: Array<String>,
        stringId: Int, requestCode: Int
    ) {
        // Remembers which message belongs to this request code.
        mErrorString?.put(requestCode, stringId)

        try {
            TordaZa.logEvent(
                "RuntimePermissionsActivity requestAppPermissions requestcode "
                        + requestCode
            )
        } catch (e: Exception) {
        }

        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum stays 0 only when every
        // permission is granted. For example, camera granted and storage denied gives 0 + 0 + (-1)
        // = -1, which triggers a request.
        var permissionCheck = PackageManager.PERMISSION_GRANTED

        var shouldShowRequestPermissionRationale = false
        for (permission in requestedPermissions) {
            permissionCheck += ContextCompat.checkSelfPermission(mContext, permission)
            shouldShowRequestPermissionRationale =
                shouldShowRequestPermissionRationale || ActivityCompat.shouldShowRequestPermissionRationale(
                activity as AOB4Dashboard, permission
            )
        }

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale) {
                ActivityCompat.requestPermissions(
                    mContext as AOB4Dashboard,
                    requestedPermissions,
                    requestCode
                )
            } else {
                ActivityCompat.requestPermissions(
                    mContext as AOB4Dashboard,
                    requestedPermissions,
                    requestCode
                )
            }
        } else {
            // Every permission was already granted, so the flow continues without a system prompt.
            onPermissionsGranted(requestCode)
        }
    }

    /**
     * cameraOpen picks the camera path or the gallery path. On API 23+ each path re-checks its
     * permissions and requests them when missing; below 23 it launches directly.
     */
    private fun promptDialogPermission(
        title: String,
        description: String,
        cameraOpen: Boolean
    ) {

        try {
            val s1 = getString(R.string.exit)
            showPermissionDialogWithoutProceed(this, title, description,"Proceed",s1, R.layout.permission_dialog) { isPositiveAction ->
                try {
                    if ((isPositiveAction) && title == getString(R.string.location_permission)) {
                        if (Build.VERSION.SDK_INT >= 23) {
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
                                        R.string.app_name,
                                        CAMERA_PERMISSION
                                    )
                                }
                            } else {
                                if (CommonUtility.hasPermissions(
                                        mContext,
                                        CommonUtility.permissionsReadWriteValues()
                                    )
                                ) {
                                    sendFileIntent(PICK_IMAGE_REQUEST_SELF)
                                } else {
                                    requestAppPermissions(
                                        CommonUtility.permissionsReadWriteValues(),
                                        R.string.app_name,
                                        WRITE_STORAGE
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

                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun hasPermissions(context: Context?, vararg permissions: String): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null) {
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(
                        context,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return false
                }
            }
        }
        return true
    }


    /**
     * The branches are tested in order and the first match wins. Each handled branch returns or
     * ends the chain, so one result triggers at most one action.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request codes are not checked here: any OK result whose intent carries a data URI, such
        // as a gallery pick, is copied and compressed through ProcessImage.
        if (resultCode == Activity.RESULT_OK && null != data && null != data.data) {
            try {
                ProcessImage(data.data)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            return
        } else if (resultCode == Activity.RESULT_OK && requestCode == PIC_CAMERA_REQUEST) {
            try {
                val uploadUri = imageToUploadUri!!
                try {
                    // Tells observers of that URI that its content changed before it is read.
                    mContext.contentResolver.notifyChange(uploadUri, null)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                try {
                    ProcessImage(imageToUploadUri)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            return
        } else if (resultCode == Activity.RESULT_OK && requestCode == PIC_CAMERA_REQUEST_HIGEHER) {
            try {
                // FileProvider camera result. The photo is at the temp-file path from
                // createImageFile, and it is compressed off the main thread.
                ProceesImageAsync().execute(mCurrentPhotoPath)

            } catch (e: Exception) {
                try {
                    Crashlytics.logException(e)
                } catch (e1: Exception) {
                    try {
                        Crashlytics.logException(e1)
                    } catch (e22: Exception) {
                        Crashlytics.logException(e22)
                    }

                }

            }

            return
        } else if (resultCode == Activity.RESULT_OK && requestCode == 786) {
            // Result of the confirmation screen. Only an "action" of "confirm" with a slot name is
            // accepted; the slot name decides which path and preview get the file at
            // mCurrentPhotoPath.
            try {
                val str = data?.getStringExtra("currentImage")
                if (data?.getStringExtra("action") == "confirm" && str != null) {
                    val file = File(mCurrentPhotoPath)
                    val bitMap = BitmapFactory.decodeFile(file.absolutePath)

                    // Stored for reference. The when below ignores any value other than the two
                    // slot keys.
                    selectedlabel = str
                    when(str){
                        FRONTWORK->{
                            frontworkPath = mCurrentPhotoPath
                            binding.FrontIV.setImageBitmap(bitMap)
                            // For example, the first front photo with no inside photo gives stage
                            // 2, which unlocks the inside box; re-taking the front after both
                            // exist keeps stage 3.
                            setUIstatus(if (insideworkPath.isEmpty()) 2 else 3)
                        }
                        INSIDEWORK->{
                            insideworkPath = mCurrentPhotoPath
                            binding.insideIV.setImageBitmap(bitMap)
                            // Always stage 3, since the inside box is clickable only from stage 2
                            // on, when video and front photo already exist.
                            setUIstatus(3)
                        }
                    }
                }
            } catch (e: Exception) {
                try {
                    Crashlytics.logException(e)
                } catch (e2: Exception) {
                    try {
                        Crashlytics.logException(e2)
                    } catch (e3: Exception) {
                        Crashlytics.logException(e3)
                    }
                }

            }

            return
        } else if (resultCode == Activity.RESULT_CANCELED && (requestCode == PIC_CAMERA_REQUEST_HIGEHER || requestCode == PIC_CAMERA_REQUEST)) {
            // Camera cancelled. With read/write permission held, it deletes every file in the
            // app's external cache and Pictures directories, where createImageFile places capture
            // files. Compressed results live in the files root, so they survive.
            try {
                if (CommonUtility.hasPermissions(
                        mContext,
                        CommonUtility.permissionsReadWriteValues()
                    )
                ) {
                    val cacheDir: File?
                    cacheDir = mContext.getExternalCacheDir()
                    val picDir =
                        mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    if (cacheDir != null && cacheDir.isDirectory) {
                        val children = cacheDir.list()
                        for (aChildren in children) {
                            File(cacheDir, aChildren).delete()
                        }
                    }

                    if (picDir != null && picDir.isDirectory) {
                        val children = picDir.list()
                        for (aChildren in children) {
                            File(picDir, aChildren).delete()
                        }
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } else if (requestCode == 104 && resultCode == Activity.RESULT_OK) {
            // Video screen result. A missing extra or "path" leaves videoPath empty, which keeps
            // submit blocked.
            try {
                var videoPath1 = ""
                data?.extras?.let {
                    videoPath1 = it.getString("path") ?: ""

                }
                videoPath = videoPath1
                // Recomputes the stage from the photos already held. For example, a video with no
                // photos gives 1, and a re-recorded video after both photos gives 3.
                setUIstatus(if (frontworkPath.isEmpty()) 1 else if (insideworkPath.isEmpty()) 2 else 3)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

    }

    /**
     * Loads the full image from the URI, returning early if that fails. It saves the image as a
     * quality-100 JPEG named after the slot in the app's external files root, then compresses that
     * file asynchronously.
     */
    fun ProcessImage(uri: Uri?) {
        try {
            val fetchedImage: Bitmap?
            try {
                fetchedImage = MediaStore.Images.Media.getBitmap(
                    mContext.getContentResolver(), uri
                )
            } catch (e: Exception) {
                Crashlytics.logException(e)

                return
            }


            var defaultImage: File? = null
            try {
                // Same path that compressImage later overwrites, so one file per slot exists at a
                // time.
                defaultImage = File(mContext.getExternalFilesDir(null), "$imageName.jpg")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }


            try {
                // Opened with append=false, so any earlier image for this slot is truncated.
                val bos = FileOutputStream(defaultImage!!, false)
                fetchedImage!!.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                bos.flush()
                bos.close()
                // Called with the source URI and the new file. compressImage reads the EXIF
                // orientation from this file before rotating.
                copyOrientation(mContext, uri, defaultImage)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                // Set before the task starts, so onPostExecute and confirmtheImage see this path
                // even if compressImage fails before updating it.
                mCurrentPhotoPath = mContext.getExternalFilesDir(null).toString() + "/" + imageName + ".jpg"
                val processImage = ProceesImageAsync()
                processImage.execute(mContext.getExternalFilesDir(null).toString() + "/" + imageName + ".jpg")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * onPreExecute shows blocking dialogs and doInBackground compresses the first path into
     * imageArray. onPostExecute then closes the dialogs and, on success, opens the confirmation
     * screen.
     */
    inner class ProceesImageAsync() : AsyncTask<String, Void, Void>() {

        var imageArray: ByteArray? = null

        /**
         * Output bounds: the longer side is scaled to 1280 pixels at most, with the aspect ratio
         * kept.
         */
        private val maxHeight = 1280.0f
        private val maxWidth = 1280.0f
        private var context: Context? = null

        /**
         * Shows a non-cancelable Theme_Panel Dialog together with the progress spinner.
         * onPostExecute dismisses both.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            // A null value here means onPostExecute opens nothing unless compression succeeds.
            imageArray = null
            try {
                materialDialogAsync = ProgressBarHandler(mContext)
                if (materialDialogAsync != null) {
                    val s1 = resources.getString(R.string.please_wait)
                    materialDialogAsync!!.setMessage(s1)
                }

                mOverlayDialogAsync = Dialog(mContext, android.R.style.Theme_Panel)
                mOverlayDialogAsync!!.setCancelable(false)
                try {
                    mOverlayDialogAsync!!.show()
                } catch (ex: Exception) {
                    Crashlytics.logException(ex)
                }

                try {
                    materialDialogAsync!!.show()
                } catch (ex: Exception) {
                    Crashlytics.logException(ex)
                }

            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        }

        /**
         * Only the first argument is used. A missing, null or empty path returns at once and
         * leaves imageArray null.
         */
        override fun doInBackground(vararg filePath: String?): Void? {
            try {
                if (filePath.isEmpty() || filePath.getOrNull(0) == null) {
                    return null
                }

                val path = filePath[0]
                if (path.isNullOrEmpty()) return null

                imageArray = compressImage(filePath[0])

            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            return null
        }

        /**
         * Runs on the main thread after compression. The dialogs are closed first, even when no
         * image was produced.
         */
        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)

            try {
                try {
                    mOverlayDialogAsync?.dismiss()
                } catch (e: Exception) {

                    try {
                        Crashlytics.logException(e)
                    } catch (e2: Exception) {
                        Crashlytics.logException(e2)
                        // Returns early only when logging the dismiss failure itself throws;
                        // otherwise processing goes on.
                        return
                    }

                }

                try {
                    materialDialogAsync?.hide()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }


                if (imageArray != null) {
                    // The confirmation screen opens only when bytes exist and the current
                    // selection is the image-pick marker.
                    if (currentSelection == PICK_IMAGE_REQUEST_SELF) {
                        confirmtheImage(imageName, imageArray!!, mCurrentPhotoPath)
                    }
                }

            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        }


        /**
         * Returns JPEG bytes at quality 80, or null. As a side effect it writes the same image to
         * <files root>/imageName.jpg and points mCurrentPhotoPath there.
         */
        fun compressImage(imagePath: String?): ByteArray? {
            var scaledBitmap: Bitmap? = null

            val options = BitmapFactory.Options()

            //      by setting this field as true, the actual bitmap pixels are not loaded in the memory. Just the bounds are loaded. If
            //      you try the use the bitmap here, you will get null.
            options.inJustDecodeBounds = true
            var bmp = BitmapFactory.decodeFile(imagePath, options)

            // Come from the bounds-only decode, so no pixels were loaded.
            var actualHeight = options.outHeight
            var actualWidth = options.outWidth

            // Portrait images give a ratio below 1, landscape above 1, and square exactly 1,
            // compared with maxRatio 1.0.
            val imgRatio = actualWidth.toFloat() / actualHeight
            val maxRatio = maxWidth / maxHeight

            //      width and height values are set maintaining the aspect ratio of the image

            if (actualHeight > maxHeight || actualWidth > maxWidth) {
                // Portrait 3000x4000: the width becomes 1280 / 4000 * 3000 = 960 and the height
                // 1280.
                if (imgRatio < maxRatio) {
                    actualWidth = (maxHeight / actualHeight * actualWidth).toInt()
                    actualHeight = maxHeight.toInt()
                } else if (imgRatio > maxRatio) {
                    // Landscape 4000x3000: the height becomes 1280 / 4000 * 3000 = 960 and the
                    // width 1280.
                    actualHeight = (maxWidth / actualWidth * actualHeight).toInt()
                    actualWidth = maxWidth.toInt()
                } else {
                    // Square images larger than the bounds, e.g. 2000x2000, become 1280x1280.
                    // Images within 1280 on both sides keep their size.
                    actualHeight = maxHeight.toInt()
                    actualWidth = maxWidth.toInt()

                }
            }

            //      setting inSampleSize value allows to load a scaled down version of the original image

            options.inSampleSize =
                calculateInSampleSize(options, actualWidth, actualHeight)

            //      inJustDecodeBounds set to false to load the actual bitmap
            options.inJustDecodeBounds = false
            // The second decode loads the pixels, subsampled by the inSampleSize just computed.
            options.inDither = false

            //      this options allow android to claim the bitmap memory if it runs low on memory
            options.inPurgeable = true
            options.inInputShareable = true
            // 16 KB scratch buffer the decoder uses while reading.
            options.inTempStorage = ByteArray(16 * 1024)

            // An OutOfMemoryError is only logged, and bmp stays null from the bounds decode. The
            // bmp!! below then throws, doInBackground catches it, and imageArray stays null.
            try {
                //          load the bitmap from its path
                bmp = BitmapFactory.decodeFile(imagePath, options)
            } catch (exception: OutOfMemoryError) {
                Crashlytics.logException(exception)
            }

            try {
                // RGB_565 uses two bytes per pixel and has no alpha; a 1280x960 target takes
                // 2,457,600 bytes.
                scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.RGB_565)
            } catch (exception: OutOfMemoryError) {
                Crashlytics.logException(exception)
            }


            // After the second decode, outWidth and outHeight hold the subsampled size. For
            // example, a 2000-wide decode with a 1280 target gives ratioX = 0.64.
            val ratioX = actualWidth / options.outWidth.toFloat()
            val ratioY = actualHeight / options.outHeight.toFloat()
            val middleX = actualWidth / 2.0f
            val middleY = actualHeight / 2.0f

            val scaleMatrix = Matrix()
            // Scaling about the centre, with the bitmap drawn centred on that same point, makes
            // the scaled image cover the target canvas exactly.
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)

            val canvas = Canvas(scaledBitmap!!)
            canvas.matrix = scaleMatrix
            canvas.drawBitmap(
                bmp!!,
                middleX - bmp.width / 2,
                middleY - bmp.height / 2,
                Paint(Paint.FILTER_BITMAP_FLAG)
            )
            // Frees the decoded source pixels once they are drawn into scaledBitmap.
            bmp.recycle()

            //      check the rotation of the image and display it properly
            val exif: ExifInterface
            try {
                // Reads the orientation from the input file at imagePath, not from the scaled
                // copy.
                exif = ExifInterface(imagePath!!)

                val orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, 0
                )
                val matrix = Matrix()
                // Only orientation values 6, 8 and 3 rotate, by 90, 270 and 180 degrees. Any other
                // value, including the default 0, leaves an identity matrix.
                when (orientation) {
                    6 -> matrix.postRotate(90f)

                    8 -> matrix.postRotate(270f)

                    3 -> matrix.postRotate(180f)
                }

                // A 90 or 270 degree rotation swaps the sides, so a 1280x960 bitmap becomes
                // 960x1280. If EXIF reading fails, the unrotated bitmap is kept.
                scaledBitmap = Bitmap.createBitmap(
                    scaledBitmap,
                    0,
                    0,
                    scaledBitmap.width,
                    scaledBitmap.height,
                    matrix,
                    true
                )
            } catch (e: IOException) {
                Crashlytics.logException(e)
            }

            try {
                // Writes to the files root under the slot name. When the input came from
                // ProcessImage, this overwrites that quality-100 file.
                val root = mContext.getExternalFilesDir(null)
                val myDir =
                    File(root, "$imageName.jpg")

                // The request-786 branch of onActivityResult later decodes this file for the
                // preview.
                mCurrentPhotoPath =
                    mContext.getExternalFilesDir(null).toString() + "/" + imageName + ".jpg"

                val `in` = FileOutputStream(myDir)
                scaledBitmap!!.compress(Bitmap.CompressFormat.JPEG, 80, `in`)
                `in`.flush()
                `in`.close()

            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                // Encodes the same bitmap again, at the same quality, into memory; these bytes
                // become the return value.
                val outputStream = ByteArrayOutputStream()
                scaledBitmap!!.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
                return outputStream.toByteArray()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }


            // Reached only when the in-memory encoding throws.
            return null
        }

        /**
         * Picks the subsample factor for the pixel decode. For example, 4000x3000 aimed at
         * 1280x960 gives round(3.125) = 3 on both sides, so 3; then 12,000,000 / 9 ≈ 1,333,333 is
         * within the cap of 2,457,600, so the result stays 3.
         */
        fun calculateInSampleSize(
            options: BitmapFactory.Options,
            reqWidth: Int,
            reqHeight: Int
        ): Int {
            // Raw height and width of image
            var inSampleSize = 1
            try {
                val height = options.outHeight
                val width = options.outWidth


                // Images already within the target on both sides keep factor 1, unless the pixel
                // cap below raises it.
                if (height > reqHeight || width > reqWidth) {

                    // Calculate ratios of height and width to requested height and width
                    val heightRatio =
                        Math.round(height.toFloat() / reqHeight.toFloat())
                    val widthRatio =
                        Math.round(width.toFloat() / reqWidth.toFloat())

                    // Choose the smallest ratio as inSampleSize value, this will guarantee
                    // a final image with both dimensions larger than or equal to the
                    // requested height and width.
                    inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
                }

                // The loop raises the factor until the decoded pixel count is at most twice the
                // target area. For example, 1900x1900 aimed at 1280x1280 rounds to 1, but
                // 3,610,000 exceeds 3,276,800, so the factor becomes 2.
                val totalPixels = width.toFloat() * height

                val totalReqPixelsCap = reqWidth * reqHeight * 2.0f

                while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                    inSampleSize++
                }
            } catch (e: Exception) {
                // On an exception, the factor reached so far is returned, and it is at least 1.
                Crashlytics.logException(e)
            }

            return inSampleSize
        }
    }

    /**
     * Stores the bytes in the companion's dummyImageArray and starts the confirmation screen with
     * the slot name and file path. Its result returns through request code 786.
     */
    private fun confirmtheImage(
        imageName: String,
        imageArray: ByteArray,
        mCurrentPhotoPathArr: String
    ) {
        dummyImageArray = imageArray
        val intent = Intent(mContext, CommonImageDisplayActivity::class.java)
        intent.putExtra("currentImage", imageName)
        intent.putExtra("path", mCurrentPhotoPathArr)
        startActivityForResult(intent, 786)
    }

    /**
     * Stage 0 means nothing is captured; 1 means the video exists; 2 means the front photo exists
     * too; 3 means all three exist. Each stage enables its own boxes and attaches click listeners
     * to them.
     */
    fun setUIstatus(stage :Int){
        // The title view comes from the toolbar layout inside the binding root, and its text is
        // reset on every call.
        val textdata = binding.root.findViewById<TextView>(`in`.calnoria.R.id.title_text)
        textdata.text = "Self declaration"
        val editText = resources.getString(R.string.edit_new)
        try {

            // Submit is disabled at the start of every call, and only stage 3 enables it again.
            hideButton(binding.frameProceed,binding.llSubmit)
        } catch (e: Exception){
            Crashlytics.logException(e)
        }

        when(stage){
            // Both photo boxes are dimmed and made non-clickable, so only recording is possible.
            0->{
                try{
                    hideView(binding.llFront, binding.boxFront, binding.FrontIV)
                    hideView(binding.llInside,binding.boxInside,binding.insideIV)
                }
                catch (e:Exception){
                    Crashlytics.logException(e)
                }
            }
            // The front box is enabled, the record button shows the edit label and its tick, and
            // the inside box stays locked.
            1->{
                try{
                    showView(binding.llFront, binding.boxFront)
                    binding.boxFront.setOnClickListener(this)
                    activateStage(binding.tvRecord, editText, binding.vidtick)
                    hideView(binding.llInside,binding.boxInside,binding.insideIV)
                }
                catch (e:Exception){
                    Crashlytics.logException(e)
                }
            }
            // Both photo boxes are enabled, and the record and front steps are marked done.
            2->{
                try{
                    showView(binding.llFront, binding.boxFront)
                    binding.boxFront.setOnClickListener(this)
                    showView(binding.llInside,binding.boxInside)
                    binding.boxInside.setOnClickListener(this)
                    activateStage(binding.tvRecord, editText, binding.vidtick)
                    activateStage(binding.tvFront,"Re-click", binding.fronttick)
                }
                catch (e:Exception){
                    Crashlytics.logException(e)
                }
            }
            // All three steps are marked done and the submit button is enabled with its listener.
            3->{
                try {
                    showView(binding.llFront, binding.boxFront)
                    binding.boxFront.setOnClickListener(this)
                    showView(binding.llInside,binding.boxInside)
                    binding.boxInside.setOnClickListener(this)
                    activateStage(binding.tvRecord, editText, binding.vidtick)
                    activateStage(binding.tvFront,"Re-click", binding.fronttick)
                    activateStage(binding.signatureF,"Re-click", binding.insidetic)
                    activateButton(binding.frameProceed, binding.llSubmit)
                    binding.llSubmit.setOnClickListener(this)
                }
                catch (e:Exception){
                    Crashlytics.logException(e)
                }
            }
        }
    }


    /**
     * A transparent foreground removes the dimming overlay that hideView adds, and clicks are
     * re-enabled.
     */
    private fun showView(ll: FrameLayout, box: LinearLayout) {
        ll.foreground = ColorDrawable(resources.getColor(R.color.transparent))
        ll.isClickable = true
        box.isClickable = true
    }

    /**
     * A translucent white foreground dims the section, and all three views stop taking clicks.
     */
    private fun hideView(ll: FrameLayout, box: LinearLayout,image:ImageView) {
        val colorDrawable = ColorDrawable(resources.getColor(R.color.transwhite))
        ll.isClickable = false
        box.isClickable = false
        image.isClickable = false
        ll.foreground = colorDrawable
    }

    /**
     * Marks a step as done: shows its tick, replaces the button label and greys the text.
     */
    private fun activateStage(tvFront: TextView, setText: String, fronttick: ImageView) {
        fronttick.visibility = View.VISIBLE
        tvFront.text = setText
        tvFront.setTextColor(Color.parseColor("#757575"))
    }

    /**
     * Same effect as showView, applied to the submit frame.
     */
    private fun activateButton(ll: FrameLayout, box: LinearLayout) {
        ll.foreground = ColorDrawable(resources.getColor(R.color.transparent))
        ll.isClickable = true
        box.isClickable = true
        ll.foreground = ColorDrawable(resources.getColor(R.color.transparent))
    }

    /**
     * Same effect as hideView for the submit frame; there is no image to disable here.
     */
    private fun hideButton(ll: FrameLayout, box: LinearLayout) {
        val colorDrawable = ColorDrawable(resources.getColor(R.color.transwhite))
        box.isClickable = false
        ll.isClickable = false
        ll.foreground = colorDrawable
    }
}
