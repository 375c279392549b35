/*
 * Collects a new employee's name, email, a profile photo and two proof photos, then submits them
 * through AOBEmployeeViewModel and shows the outcome. Each image slot calls selectImage, which
 * stores the slot key in imageName and offers the camera or the gallery. Both routes end in
 * ProceesImageAsync, which downscales the picture, rewrites it as imageName.jpg, updates
 * mCurrentPhotoPath and opens CommonImageDisplayActivity for confirmation. When that screen
 * returns "confirm", onActivityResult stores the path in the field for that slot, and hitSubmitAPi
 * sends all three paths. imageName and mCurrentPhotoPath are shared by every step, so each image
 * flow depends on them keeping their values until its confirmation comes back.
 */
package spice.mudra.aob_for_distributor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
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
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.crashlytics.android.Crashlytics
import com.google.android.material.bottomsheet.BottomSheetDialog

import de.hdodenhof.circleimageview.CircleImageView

import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityAddEmployeeDetailAfdScreenBinding

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import spice.mudra.aob_for_distributor.common.AOB_F
import spice.mudra.aob_for_distributor.common.AOB_FL
import spice.mudra.aob_for_distributor.common.AOB_S
import spice.mudra.aob_for_distributor.common.AOB_SU
import spice.mudra.aob_for_distributor.fragments.FragmentDashEmployees
import spice.mudra.aob_for_distributor.models.ModelEmpActivation
import spice.mudra.aob_for_distributor.viewmodels.AOBEmployeeViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.ProgressBarHandler
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.showNeutralAlertDialog
import spice.mudra.utils.showPermissionDialogWithoutProceed
import spice.mudra.utils.showToast
import spice.mudra.utils.somethingWrongAlert

/**
 * Permission requests go through requestAppPermissions from RuntimePermissionsActivity.
 * onPermissionsGranted here reacts to the request code that comes back, either continuing the
 * camera or gallery flow or prompting again.
 */
class AddEmployeeDetailAfdScreen : RuntimePermissionsActivity() {

    /**
     * Assigned first in onCreate. initViews, the observer and the success dialog all read it, so
     * it must exist before any of them run.
     */
    lateinit var binding: ActivityAddEmployeeDetailAfdScreenBinding
    lateinit var mViewModel: AOBEmployeeViewModel
    /**
     * Progress indicator shown by ProceesImageAsync.onPreExecute and hidden in onPostExecute. A
     * new instance is created for every processing run.
     */
    private var materialDialogAsync: ProgressBarHandler? = null

    /**
     * Holds the compressed JPEG bytes last passed to confirmtheImage. Only the slot name and file
     * path travel in the confirmation intent, not these bytes.
     */
    var dummyImageArray : ByteArray? = null

    /**
     * Set to PICK_IMAGE_REQUEST_SELF by selectImage. onPostExecute opens the confirmation screen
     * only when it holds that value, so it stays 0 until a slot has been chosen.
     */
    private var currentSelection = 0
    /**
     * Non-cancelable full-screen panel dialog shown under the progress bar while an image is
     * processed, so the screen cannot be touched during compression.
     */
    private var mOverlayDialogAsync: android.app.Dialog? = null

    /**
     * Request code for the gallery picker. It is also the marker value stored in currentSelection.
     */
    private val PICK_IMAGE_REQUEST_SELF = 91
    /**
     * Request code for the camera path used below Android M, which writes to a plain file URI
     * built by openCameraIntentLower.
     */
    private val PIC_CAMERA_REQUEST = 95
    /**
     * Request code for the camera path used on Android M and above, which writes to a FileProvider
     * URI built by openCameraIntent.
     */
    private val PIC_CAMERA_REQUEST_HIGEHER = 96

    /**
     * Holds one of PROOF1, PROOF2 or IMAGEPIC. Because it is the file name stem, each slot
     * overwrites its own file, for example proof1.jpg.
     */
    private var imageName = ""       // SELECTED IMAGE NAME, ALSO USED AS FILE NAME

    /**
     * Request code used when asking for camera and write permissions. When it is granted,
     * onPermissionsGranted opens the camera directly.
     */
    var CAMERA_PERMISSION = 30
    /**
     * Request code used when asking for read and write storage permissions. When it is granted,
     * onPermissionsGranted opens the gallery picker.
     */
    var WRITE_STORAGE = 31
    /**
     * Path of the image file most recently created or written. The camera result, compression and
     * the confirmation branch all read it.
     */
    var mCurrentPhotoPath = ""

    /**
     * Slot keys. They are compared against the confirmation result to pick the target field, and
     * they name the files. File.createTempFile needs a prefix of at least three characters, and
     * all three keys meet that.
     */
    val PROOF1 = "proof1"
    val PROOF2 = "proof2"
    val IMAGEPIC = "imagepic"

    /**
     * Trimmed copies of the form fields taken at submit time. name_ is shown again in the success
     * dialog.
     */
    private var name_ = ""
    private var emailId_ = ""

    /**
     * Bitmap of the confirmed profile photo. It is only kept so the success dialog can show it.
     */
    private var profileBitmap : Bitmap? =null
    /**
     * Output URI handed to the camera app. The PIC_CAMERA_REQUEST result branch reads it back.
     */
    private var imageToUploadUri : Uri? = null
    /**
     * Target file for the camera path below Android M.
     */
    private var  file : File?=null
    /**
     * Paths of the confirmed images, set only after the user confirms. hitSubmitAPi treats a blank
     * value as an image not yet chosen.
     */
    private var profileImage = ""
    private var prof1 =""
    private var prof2 =""

    companion object {
        /**
         * Kept in the companion, so every instance of this screen shares the one value.
         * hitSubmitAPi passes it as the first argument to apiAddEmloyee.
         */
        var mAuthId = ""
    }

    /**
     * Creates an empty file for the camera to write into. The name is the slot prefix plus a
     * random part plus .jpg, for example proof1123456.jpg. The absolute path is recorded in
     * mCurrentPhotoPath, which the PIC_CAMERA_REQUEST_HIGEHER result hands to ProceesImageAsync.
     * Any IOException is caught by openCameraIntent, which then launches nothing.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val imageFileName = imageName
        // If this returns null, createTempFile falls back to the default temporary-file directory.
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image: File = File.createTempFile(
                /* prefix */
                imageFileName,
                /* suffix */
                ".jpg",
                /* directory */
                storageDir
        )
        mCurrentPhotoPath = image.absolutePath
        return image
    }

    /**
     * Shows the permission dialog, and on Proceed opens this app's system settings page so the
     * user can grant the permission there. It does not make a new runtime request.
     */
    private fun dialogPermissionWithoutProceed(title: String, description: String) {
        try {
            val cancel = getString(R.string.exit)
            showPermissionDialogWithoutProceed(this, title, description, "Proceed", cancel, R.layout.permission_dialog) { isProceed ->
                if (isProceed) {
                    try {
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // The package URI points the settings screen at this app's own details
                        // page.
                        val uri = Uri.fromParts("package", this.packageName, null)
                        intent.data = uri
                        this.startActivity(intent)
                    } catch (e : Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
        } catch (e : Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Dispatches on the request code it receives. Codes 3000 and 3003 re-prompt with the camera
     * flag set to true, and 3111 re-prompts with it set to false. Codes 3001, 3002 and 3101 send
     * the user to settings. CAMERA_PERMISSION and WRITE_STORAGE continue straight into the camera
     * or the gallery.
     */
    override fun onPermissionsGranted(requestCode: Int) {
        try {
            if (requestCode == 3000) {
                var title = getString(R.string.camera_permission_title)
                val description = getString(R.string.camera_permission_desc)
                promptDialogPermission(title, description,true)
            } else if (requestCode == 3001) {
                var title = getString(R.string.camera_permission_title)
                val description = getString(R.string.camera_permisson_in_app_setting_desc)
                dialogPermissionWithoutProceed(title, description)
            } else if (requestCode == 3002) {
                var title = getString(R.string.read_write_storage_title)
                val description = getString(R.string.read_write_storage_app_setting)
                dialogPermissionWithoutProceed(title, description)
            } else if (requestCode == 3003) {
                var title = getString(R.string.read_write_storage_title)
                val description = getString(R.string.read_write_storage_description)
                // Although the texts here are the storage ones, passing true makes Proceed take
                // the camera branch of promptDialogPermission.
                promptDialogPermission(title,description,true)
            } else if (requestCode == CAMERA_PERMISSION) {
                // This code is only requested on the Android M and above path, so the FileProvider
                // camera flow is used.
                openCameraIntent(PIC_CAMERA_REQUEST_HIGEHER)
            } else if (requestCode == 3111) {
                var title = getString(R.string.read_write_storage_title)
                val description = getString(R.string.read_write_storage_description)
                promptDialogPermission(title, description, false)
            } else if (requestCode == 3101) {
                var title = getString(R.string.read_write_storage_title)
                val description = getString(R.string.read_write_storage_app_setting)
                dialogPermissionWithoutProceed(title, description)
            } else if (requestCode == WRITE_STORAGE) {
                // Storage access is granted, so the gallery picker opens. Its result is handled by
                // the data URI branch of onActivityResult.
                sendFileIntent(PICK_IMAGE_REQUEST_SELF)
            }

        } catch (e : Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Handles each result of the add-employee call. ERROR goes to handleHttpCodes. SUCCESS
     * compares rs, ignoring case, against AOB_S and AOB_SU, which show the success dialog, and
     * against AOB_F and AOB_FL, which go to failureCaseHandler with rc and rd. Any other rs gives
     * a generic alert. SUCCESS with null data and any other status do nothing here.
     */
    private val empAddDetails = Observer<Resource<ModelEmpActivation>> { it ->
        with(binding) {
            fun onEmpAddDetails(it: Resource<ModelEmpActivation>) {
                when (it.status) {
                    Status.ERROR -> handleHttpCodes(this@AddEmployeeDetailAfdScreen, it.message)
                    Status.SUCCESS -> {
                        it.data?.let { data_ ->
                            when {
                                data_.rs.equals(AOB_S, true) || data_.rs.equals(AOB_SU, true) -> {
                                    // A missing payload title or message becomes an empty string,
                                    // so the dialog still opens.
                                    showSuccessDialog(data_.payLoad?.title ?: "", data_.payLoad?.message ?: "")
                                }
                                data_.rs.equals(AOB_F, true) || data_.rs.equals(AOB_FL, true) -> failureCaseHandler(this@AddEmployeeDetailAfdScreen, data_.rc, data_.rd)
                                else -> somethingWrongAlert(this@AddEmployeeDetailAfdScreen)
                            }
                        }
                    }
                    else -> {
                    }
                }

                // Checked after the when block, so a null status always ends in the generic alert.
                if (it.status == null) {
                    somethingWrongAlert(this@AddEmployeeDetailAfdScreen)
                }
                // Copies the status onto the binding's resource property for every emission,
                // including null.
                resource = it.status
            }

            onEmpAddDetails(it)
        }
    }

    /**
     * Validates in a fixed order: name, then email, then profile photo, then proof 1, then proof
     * 2. It stops at the first blank value. Only when all five are present does it call the view
     * model. The response arrives through liveAddEmployee into empAddDetails.
     */
    private fun hitSubmitAPi() {
        name_ = binding.edtEmpName.text.toString().trim()
        emailId_ = binding.edtEmailId.text.toString().trim()

        // The keyboard is hidden before any field error or toast, so the message is not covered.
        CommonUtility.hideKeyboard(this)

        if (name_.isBlank()) {
            binding.edtEmpName.error = getString(R.string.cannot_be_empty)
            binding.edtEmpName.requestFocus()
        } else if (emailId_.isBlank()) {
            binding.edtEmailId.error = getString(R.string.cannot_be_empty)
            binding.edtEmailId.requestFocus()
        } else if (profileImage.isBlank()) {
            showToast(this,getString(R.string.add_image))
        } else if (prof1.isBlank()) {
            showToast(this, getString(R.string.upload_id))
        } else if (prof2.isBlank()) {
            // Both missing proofs show the same toast text.
            showToast(this, getString(R.string.upload_id))
        } else  {
            mViewModel.apiAddEmloyee(mAuthId,name_,emailId_, profileImage,prof1,prof2)
        }
    }

    /**
     * Wires the form. The camera icon, the edit icon and the user image all forward to
     * relImageFrame, so each opens the picker for IMAGEPIC. frontcam and frontcam2 forward to the
     * two proof views. onActivityResult also clicks these views to reopen the picker when an image
     * is not confirmed.
     */
    private fun initViews() {
        with(binding) {
            ivback.setOnClickListener {
                onBackPressed()
            }
            ivCamers.setOnClickListener {
                relImageFrame.performClick()
            }
            ivCamEdit.setOnClickListener {
                relImageFrame.performClick()
            }
            ivUserImage.setOnClickListener {
                relImageFrame.performClick()
            }
            relImageFrame.setOnClickListener {
                selectImage(IMAGEPIC)
            }

            frontcam.setOnClickListener {
                ivProof1.performClick()
            }

            ivProof1.setOnClickListener {
                selectImage(PROOF1)
            }

            frontcam2.setOnClickListener {
                ivProof2.performClick()
            }

            ivProof2.setOnClickListener {
                selectImage(PROOF2)
            }

            btnSubmit.setOnClickListener {
                hitSubmitAPi()
            }
        }
    }


    /**
     * Observes with the activity as lifecycle owner. It must run after mViewModel is created in
     * onCreate.
     */
    private fun observers() {
        try {
            mViewModel.liveAddEmployee.observe(this, empAddDetails)
        } catch (e : Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Shows the permission dialog, and on Proceed checks the permissions again. On Android M and
     * above it continues if they are held, or requests them again with CAMERA_PERMISSION or
     * WRITE_STORAGE so onPermissionsGranted can resume. Below M it goes straight to the camera or
     * the gallery.
     */
    private fun promptDialogPermission(title: String, description: String, isCameraPermission : Boolean) {
        try {
            val cancel = getString(R.string.exit)
            showPermissionDialogWithoutProceed(this, title, description, "Proceed", cancel, R.layout.permission_dialog) { isProceed ->
                if (isProceed) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (isCameraPermission) {
                                if (hasPermissions(this, *CommonUtility.permissionsCamraWriteValues())) {
                                    openCameraIntent(PIC_CAMERA_REQUEST_HIGEHER)
                                } else {
                                    requestAppPermissions(CommonUtility.permissionsCamraWriteValues(), R.string.app_name, CAMERA_PERMISSION)
                                }
                            } else {
                                if (CommonUtility.hasPermissions(this, CommonUtility.permissionsReadWriteValues())) {
                                    sendFileIntent(PICK_IMAGE_REQUEST_SELF)
                                } else {
                                    requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE)
                                }
                            }
                        }
                        else {
                            if (isCameraPermission) {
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
     * The order matters. The binding must exist before initViews sets listeners, and the view
     * model before observers subscribes to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_add_employee_detail_afd_screen)
        // The view model is scoped to this activity, so it survives configuration changes along
        // with its LiveData.
        mViewModel = ViewModelProviders.of(this, AOBEmployeeViewModel.Factory(this))
            .get(AOBEmployeeViewModel::class.java)

        binding.lifecycleOwner = this
        initViews()
        observers()
    }

    /**
     * Builds a non-cancelable dialog showing the profile bitmap, the employee name with the title
     * on the next line, and the message. The only way out is OK, which sets
     * FragmentDashEmployees.needToRefresh and finishes this screen.
     */
    private fun showSuccessDialog(ttle: String, messg: String) {
       try {
           val builder = AlertDialog.Builder(this)
           builder.setCancelable(false)
           val inflater = layoutInflater
           val view = inflater.inflate(R.layout.dialog_afd_employee_added_, null)
           builder.setView(view)
           builder.setCancelable(false)
           val dialog = builder.create()
           // The transparent window background lets the inflated layout's own shape show instead
           // of the default dialog frame.
           dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
           dialog.window?.attributes?.windowAnimations =  R.style.DialogAnimation


           val ic_userImage = view.findViewById(R.id.ic_userImage) as CircleImageView
           val txt_h1 = view.findViewById(R.id.txt_h1) as TextView
           val txt_sh1 = view.findViewById(R.id.txt_sh1) as TextView
           val btn_okay = view.findViewById(R.id.btn_okay) as Button


           ic_userImage.setImageBitmap(profileBitmap)
           txt_h1.text= "$name_\n$ttle"
           txt_sh1.text = messg

           btn_okay.setOnClickListener {
               FragmentDashEmployees.needToRefresh = true
               dialog.dismiss()
               finish()
           }
           try {
               // The dialog is shown only if it is not already showing.
               if (!dialog.isShowing) {
                   dialog.show()
               }
           } catch (e : Exception) {
               Crashlytics.logException(e)
           }
       } catch (e : Exception) {
           Crashlytics.logException(e)
       }
    }

    /**
     * Turns a picked or captured image URI into a local file. It decodes the full bitmap, writes
     * it at JPEG quality 100 to imageName.jpg in the app's external files root, and then
     * compresses that file in ProceesImageAsync. The compression overwrites the same file at
     * quality 80.
     */
    fun ProcessImage(data : Uri?) {
        try {
            var bm= MediaStore.Images.Media.getBitmap(this.contentResolver, data)

            val file = File(getExternalFilesDir(null), "$imageName.jpg")

            try {
                val fos = FileOutputStream(file)
                bm.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                fos.close()
            } catch (e : Exception) {
                Crashlytics.logException(e)
            }
            try {
                // Set before the task starts. compressImage sets it again to the same path, and
                // the confirmation step reads it.
                mCurrentPhotoPath = getExternalFilesDir(null).toString() + "/" + imageName + ".jpg"
                val mprofCompre  = ProceesImageAsync()
                mprofCompre.execute(getExternalFilesDir(null).toString() + "/" + imageName + ".jpg")
            } catch (e : Exception) {
                Crashlytics.logException(e)
            }
        } catch (e : Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Opens the confirmation screen with the slot key and file path, using request code 786. The
     * answer is handled in the 786 branch of onActivityResult.
     */
    fun confirmtheImage(currentImageHeader: String, imageArray: ByteArray, mCurrentPhotoPathVal: String) {
        dummyImageArray = imageArray
        val confiIntent = Intent(this, CommonImageDisplayActivity::class.java)
        confiIntent.putExtra("currentImage", currentImageHeader)
        confiIntent.putExtra("path", mCurrentPhotoPathVal)
        startActivityForResult(confiIntent, 786)
    }

    /**
     * Branch order matters. Any OK result whose intent carries a data URI goes to ProcessImage
     * first, whatever the request code, and gallery picks arrive this way. Then come the camera
     * result below Android M, the FileProvider camera result, and confirmation code 786. A
     * cancelled camera result clears the image folders.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            if (resultCode == Activity.RESULT_OK && data != null && data.data != null) {
                try {
                    ProcessImage(data.data)
                } catch (e : Exception) {
                    Crashlytics.logException(e)
                }
            } else if (resultCode == Activity.RESULT_OK && requestCode == PIC_CAMERA_REQUEST) {
                try {
                    // If the URI is null this throws, and the surrounding catch logs it without
                    // processing anything.
                    imageToUploadUri!!.let {
                        try {
                            // Notifies any content observers of this URI that the camera has
                            // written new content.
                            contentResolver.notifyChange(it, null)
                        } catch (e : Exception) {
                            Crashlytics.logException(e)
                        }

                        try {
                            ProcessImage(imageToUploadUri)
                        } catch (e : Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                } catch (e : Exception) {
                    Crashlytics.logException(e)
                }
            } else if (resultCode == Activity.RESULT_OK && requestCode == PIC_CAMERA_REQUEST_HIGEHER) {
                try {
                    // The camera has already written into the file created by createImageFile,
                    // whose path is mCurrentPhotoPath, so it is compressed in place without
                    // decoding through a URI.
                    val mprofCompre = ProceesImageAsync()
                    mprofCompre.execute(mCurrentPhotoPath)
                } catch (e : Exception) {
                    Crashlytics.logException(e)
                }
            } else if (resultCode == Activity.RESULT_OK && requestCode == 786) {
                try {
                    val currentImage : String? = data?.getStringExtra("currentImage")
                    // The match is case-sensitive. A null intent or missing action makes this
                    // false, which leads to the retake branch.
                    if (data?.getStringExtra("action").equals("confirm", ignoreCase = false)) {
                    if (currentImage != null) {
                        try {
                            // Decodes the compressed file that ProceesImageAsync last wrote to
                            // mCurrentPhotoPath.
                            val bmp = BitmapFactory.decodeFile(File(mCurrentPhotoPath).absolutePath)
                            // The returned slot key decides which field and view receive the path
                            // and bitmap. An unknown key changes nothing.
                            if (currentImage == PROOF1) {
                                prof1 = mCurrentPhotoPath
                                binding.ivProof1.setImageBitmap(bmp)
                            } else if (currentImage == PROOF2) {
                                prof2 = mCurrentPhotoPath
                                binding.ivProof2.setImageBitmap(bmp)
                            }
                            else if (currentImage == IMAGEPIC) {
                                profileImage = mCurrentPhotoPath
                                profileBitmap = bmp
                                with(binding) {
                                    ivUserImage.setImageBitmap(bmp)
                                    ivUserImage.visibility = View.VISIBLE
                                    ivCamEdit.visibility = View.VISIBLE
                                }
                            }
                        } catch (e : Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                } else {
                    // The image was not confirmed, so the slot's view is clicked to reopen the
                    // camera or gallery sheet for the same slot. IMAGEPIC goes through
                    // ivUserImage, which forwards to relImageFrame.
                    when {
                        currentImage == PROOF1 -> {
                            binding.ivProof1.performClick()
                        }
                        currentImage == PROOF2 -> {
                            binding.ivProof2.performClick()
                        }
                        currentImage == IMAGEPIC -> {
                            binding.ivUserImage.performClick()
                        }
                    }
                }
                } catch (e : Exception) {
                    Crashlytics.logException(e)
                }
            } else if (resultCode == Activity.RESULT_CANCELED && (requestCode == PIC_CAMERA_REQUEST_HIGEHER || requestCode == PIC_CAMERA_REQUEST)) {
                try {
                    if (CommonUtility.hasPermissions(this, CommonUtility.permissionsReadWriteValues())) {
                        val camDire = externalCacheDir
                        val imagDire = getExternalFilesDir(Environment.DIRECTORY_PICTURES)

                        if (camDire != null && camDire.isDirectory) {
                            val children = camDire.list()
                            for (i in children.indices) {
                                // File.delete only removes files and empty directories. Non-empty
                                // subdirectories are left in place.
                                File(camDire, children[i]).delete()
                            }
                        }

                        if (imagDire != null && imagDire.isDirectory) {
                            val children = imagDire.list()
                            for (i in children.indices) {
                                File(imagDire, children[i]).delete()
                            }
                        }
                    }
                } catch (e : Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Replaces the default back behaviour with a confirmation. The screen closes only through
     * finish in the dialog callback, because super is not called.
     */
    override fun onBackPressed() {
        try {
            showNeutralAlertDialog(this@AddEmployeeDetailAfdScreen, "", resources.getString(R.string.cancel_process), resources.getString(R.string.cancel)) {
                try {
                    finish()
                } catch (e : Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Records the slot key first, so every file name and confirmation later in this flow uses it.
     * It then shows a bottom sheet with camera, gallery and close options. Each choice dismisses
     * the sheet right after starting the request or the permission prompt.
     */
    fun selectImage(imgName : String) {
        try {
            imageName = imgName
            currentSelection = PICK_IMAGE_REQUEST_SELF
            val inflater1 = this.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val bottomSheetView = inflater1.inflate(R.layout.camera_bottom_sheet, null)
            val mBottomSheetDialog =
                    BottomSheetDialog(this, R.style.BottomSheetDialog)
            val cameraLL = bottomSheetView.findViewById<LinearLayout>(R.id.cameraLL)
            val galleryLL = bottomSheetView.findViewById<LinearLayout>(R.id.galleryLL)
            val cross = bottomSheetView.findViewById<ImageView>(R.id.cross)
            cross.setOnClickListener { view -> mBottomSheetDialog.dismiss() }


            cameraLL.setOnClickListener { view ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On Android M and above the camera needs camera and write permissions.
                    // Without them the request goes out with CAMERA_PERMISSION, and
                    // onPermissionsGranted opens the camera once they are granted.
                    if (hasPermissions(this, *CommonUtility.permissionsCamraWriteValues())) {
                        openCameraIntent(PIC_CAMERA_REQUEST_HIGEHER)
                    } else {
                        requestAppPermissions(CommonUtility.permissionsCamraWriteValues(), R.string.app_name, CAMERA_PERMISSION)
                    }
                } else {
                    // Below Android M there is no runtime check, and the file URI path is used.
                    openCameraIntentLower(PIC_CAMERA_REQUEST)
                }

                mBottomSheetDialog.dismiss()
            }

            galleryLL.setOnClickListener { view ->
                if (CommonUtility.hasPermissions(this, CommonUtility.permissionsReadWriteValues())) {
                    sendFileIntent(PICK_IMAGE_REQUEST_SELF)
                } else {
                    requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE)
                }

                mBottomSheetDialog.dismiss()
            }

            mBottomSheetDialog.setContentView(bottomSheetView)
            mBottomSheetDialog.show()
        } catch (e : Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Starts the camera only if some app can handle ACTION_IMAGE_CAPTURE. It creates the target
     * file, wraps it in a FileProvider URI with authority in.calnoria.fileprovider, and passes
     * that URI as EXTRA_OUTPUT so the full-size photo lands in the file. If any step fails, the
     * failure is only logged and no camera opens.
     */
    fun openCameraIntent(requestCode: Int) {
       try {
           var intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

           // Ensure that there's a camera activity to handle the intent
           if (intent.resolveActivity(packageManager) != null) {
               // Create the File where the photo should go
               var photoFile: File? = null
               try {
                   photoFile = createImageFile()
               } catch (ex: IOException) {
                   Crashlytics.logException(ex)
               } catch (e : Exception) {
                   Crashlytics.logException(e)
               }

               // Continue only if the File was successfully created
               try {
                   if (photoFile != null) {
                       // getUriForFile throws IllegalArgumentException when no provider with this
                       // authority is declared or the file lies outside its configured paths. The
                       // catch below absorbs that.
                       imageToUploadUri = FileProvider.getUriForFile(
                               this,
                               "in.calnoria.fileprovider",
                               photoFile
                       )
                       if (imageToUploadUri != null) {
                           intent.putExtra(MediaStore.EXTRA_OUTPUT, imageToUploadUri)
                           startActivityForResult(intent, requestCode)
                       }
                   }
               } catch (e : Exception) {
                   Crashlytics.logException(e)
               }
           }
       } catch (e : Exception) {
           Crashlytics.logException(e)
       }
    }


    /**
     * Camera launch used below Android M. It targets imageName.jpg in the root of external storage
     * through a plain file URI, and keeps that URI in imageToUploadUri for the PIC_CAMERA_REQUEST
     * result branch. It does not check whether a camera app exists.
     */
    fun openCameraIntentLower(requestCode: Int) {

        try {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            file = File(Environment.getExternalStorageDirectory(), "$imageName.jpg")
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file))
            imageToUploadUri = Uri.fromFile(file)
            startActivityForResult(intent, requestCode)
        } catch (e : Exception) {
            Crashlytics.logException(e)
        }

    }

    // GET CAMERA IMAGE ASYNC
    inner class ProceesImageAsync : AsyncTask<String?, Void?, Void?>() {

        /**
         * Upper bound for each side of the output image in compressImage, in pixels.
         */
        private val maxWidth = 1280.0f
        private val maxHeight = 1280.0f
        /**
         * Bytes produced by doInBackground. onPostExecute opens confirmation only when this is not
         * null.
         */
        var imageArray: ByteArray? = null
        private var context: Context? = null

        /**
         * Picks a decode subsampling factor from the bounds-only decode. For a 4000x3000 source
         * and a 1280x960 target, both ratios round to 3, giving 3. The pixel cap is 1280*960*2 =
         * 2,457,600, and 12,000,000/9 ≈ 1,333,333 is under it, so the loop leaves 3.
         */
        fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
            var inSampleSize = 1
            try {
                // Raw height and width of image
                val height = options.outHeight
                val width = options.outWidth
                // A source already within the target keeps a sample size of 1. Its pixel count is
                // then at most the target's, so the loop below never runs.
                if (height > reqHeight || width > reqWidth) {

                    // Calculate ratios of height and width to requested height and width
                    val heightRatio = Math.round(height.toFloat() / reqHeight.toFloat())
                    val widthRatio = Math.round(width.toFloat() / reqWidth.toFloat())

                    // Choose the smallest ratio as inSampleSize value, this will guarantee
                    // a final image with both dimensions larger than or equal to the
                    // requested height and width.
                    inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
                }
                val totalPixels = width.toFloat() * height.toFloat()

                // Anything more than 2x the requested pixels we'll sample down further
                val totalReqPixelsCap = reqWidth.toFloat() * reqHeight.toFloat() * 2.0f
                // Raises the factor until the sampled pixel count is at most twice the target
                // pixel count.
                while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                    inSampleSize++
                }
            } catch (e : Exception) {
                Crashlytics.logException(e)
            }
            return inSampleSize
        }

        /**
         * Scales the file at imagePath to fit within 1280x1280 while keeping its aspect ratio. It
         * decodes with subsampling, draws onto an RGB_565 canvas of the exact target size, applies
         * the EXIF rotation, writes imageName.jpg at quality 80, and returns the same JPEG as
         * bytes.
         */
        fun compressImage(imagePath: String?): ByteArray? {

            // by setting this field as true, the actual bitmap pixels are not loaded in the memory. Just the bounds are loaded. If
            // you try the use the bitmap here, you will get null.
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            var scaledBitmap = BitmapFactory.decodeFile(imagePath, options)
            var actualHeight = options.outHeight
            var actualWidth = options.outWidth
            // Aspect ratio of the source, width over height. It is compared to the 1:1 bound to
            // decide which side to clamp.
            val imgRatio = actualWidth.toFloat() / actualHeight.toFloat()
            val maxRatio = maxWidth / maxHeight


            //width and height values are set maintaining the aspect ratio of the image
            if (actualHeight > maxHeight || actualWidth > maxWidth) {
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

            //this options allow android to claim the bitmap memory if it runs low on memory
            options.inDither = false
            options.inPurgeable = true
            options.inInputShareable = true
            // A 16 KB scratch buffer that the decoder uses while reading the file.
            options.inTempStorage = ByteArray(16 * 1024)
            try {
                //load the bitmap from its path
                scaledBitmap = BitmapFactory.decodeFile(imagePath, options)
            } catch (exception: OutOfMemoryError) {
                Crashlytics.logException(exception)
            }
            var bitmap: Bitmap? = null
            try {
                // Blank target bitmap of the final size. RGB_565 has no alpha channel and uses two
                // bytes per pixel.
                bitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.RGB_565)
            } catch (exception: OutOfMemoryError) {
                Crashlytics.logException(exception)
            }
            // After the real decode, outWidth and outHeight hold the sampled size. For a 1333x1000
            // decode into 1280x960, both ratios are about 0.96.
            val ratioX = actualWidth / options.outWidth.toFloat()
            val ratioY = actualHeight / options.outHeight.toFloat()
            val middleX = actualWidth / 2.0f
            val middleY = actualHeight / 2.0f
            val scaleMatrix = Matrix()
            // Scales around the centre. The sampled bitmap is drawn centred, so after scaling it
            // fills the target exactly.
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)
            val canvas = Canvas(bitmap!!)
            canvas.setMatrix(scaleMatrix)
            canvas.drawBitmap(scaledBitmap!!, middleX - scaledBitmap.width / 2, middleY - scaledBitmap.height / 2, Paint(Paint.FILTER_BITMAP_FLAG))
            // The sampled bitmap is no longer needed once drawn, so its pixel memory is released.
            scaledBitmap.recycle()

            //check the rotation of the image and display it properly
            val exif: ExifInterface
            try {
                exif = ExifInterface(imagePath!!)
                // EXIF orientation is read from the source file. Values 6, 3 and 8 rotate by 90,
                // 180 and 270 degrees, and any other value leaves an identity matrix.
                val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
                val matrix = Matrix()
                when(orientation) {
                    6 -> matrix.postRotate(90f)
                    3 -> matrix.postRotate(180f)
                    8 -> matrix.postRotate(270f)
                }
                // The rotation is baked into the pixels. The JPEG written below carries no
                // orientation tag.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            } catch (e: IOException) {
                Crashlytics.logException(e)
            }

            //write the compressed bitmap at the destination specified by filename.
            try {
                // Writes to imageName.jpg in the app's external files root. For gallery picks this
                // overwrites the quality-100 file that ProcessImage wrote at the same path.
                val file = File(getExternalFilesDir(null), "$imageName.jpg")
                mCurrentPhotoPath = getExternalFilesDir(null).toString() + "/" + imageName + ".jpg"
                try {
                    val fos = FileOutputStream(file)
                    bitmap?.compress(Bitmap.CompressFormat.JPEG, 80, fos)
                    fos.flush()
                    fos.close()
                } catch (e : Exception) {
                    Crashlytics.logException(e)
                }
            } catch (e : Exception) {
                Crashlytics.logException(e)
            }
            try {
                // The bitmap is encoded a second time into memory, so the caller gets the bytes
                // without reading the file back.
                val bos = ByteArrayOutputStream()
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 80, bos)
                return bos.toByteArray()
            } catch (e : Exception) {
                Crashlytics.logException(e)
            }
            return null
        }


        /**
         * Runs on the main thread before the background work. It clears the previous result and
         * shows the overlay and the progress bar.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            imageArray = null
            try {
                materialDialogAsync = ProgressBarHandler(this@AddEmployeeDetailAfdScreen)
                if (materialDialogAsync != null) materialDialogAsync!!.setMessage(resources.getString(R.string.please_wait))
                mOverlayDialogAsync = android.app.Dialog(this@AddEmployeeDetailAfdScreen, android.R.style.Theme_Panel)
                if (mOverlayDialogAsync != null) {
                    mOverlayDialogAsync!!.setCancelable(false)
                }
                try {
                    if (mOverlayDialogAsync != null) mOverlayDialogAsync!!.show()
                } catch (e : Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    materialDialogAsync?.show()
                } catch (e : Exception) {
                    Crashlytics.logException(e)
                }

            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

        /**
         * Only the first path is used. If compression throws an Exception, imageArray stays null
         * and no confirmation follows.
         */
        override fun doInBackground(vararg params: String?): Void? {
            try {
                if (params.isNotEmpty()) {
                    params[0]?.let { it ->
                        imageArray = compressImage(it)
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            return null
        }

        /**
         * Runs on the main thread after compression. It removes the overlay and progress bar, then
         * opens the confirmation screen only when bytes were produced and a slot was chosen
         * through selectImage.
         */
        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            try {
                try {
                    if (mOverlayDialogAsync != null) mOverlayDialogAsync!!.dismiss()
                } catch (e : Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    materialDialogAsync?.hide()
                } catch (e : Exception) {
                  Crashlytics.logException(e)
                }
                if (imageArray != null) {
                    if (currentSelection == PICK_IMAGE_REQUEST_SELF) {
                        confirmtheImage(imageName, imageArray!!, mCurrentPhotoPath)
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

    }

    /**
     * Opens a chooser for ACTION_GET_CONTENT limited to images. The pick comes back with a data
     * URI, so the first branch of onActivityResult handles it whatever REQUEST is.
     */
    fun sendFileIntent(REQUEST: Int) {
       try {
           val intent = Intent()
           intent.type = "image/*"
           intent.action = Intent.ACTION_GET_CONTENT
           startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST)
       } catch (e : Exception) {
           Crashlytics.logException(e)
       }
    }


}
