/*
 * Runs a lead's on-site verification as a chain of locked steps: the questions, a live video, a
 * photo of the workplace front and a photo of its inside, then approve or reject. The lead's
 * identity and coordinates live in companion-object fields. Apart from currentlat and currentlong,
 * this class reads them but never assigns them. Each photo passes from the camera or a picker
 * through ProceesImageAsync for compression, then to CommonImageDisplayActivity for confirmation
 * (request 786), and then to viewModel.hittMedia. newLeadsObserver then uses selectedlabel to
 * unlock the next step. Submit runs a wallet check first. On success, getLocation reads the stored
 * coordinates and uses apihit, checkLoc and rejectflag to choose between a location check API
 * call, the reject-reason sheet and an approve submit.
 */
package spice.mudra.aob_for_distributor

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.media.ExifInterface
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.crashlytics.android.Crashlytics
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.PendingVerificationDetailScreenBinding
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import spice.mudra.activity.BannerAOB
import spice.mudra.activity.fundrequests.callback.OnDialogClickCallback
import spice.mudra.activity.fundrequests.model.ModelAgentDetails
import spice.mudra.aob4.AOBVideoKycActivity
import spice.mudra.aob_for_distributor.bottomsheet.BottomSheetProceed
import spice.mudra.aob_for_distributor.bottomsheet.BottomSheetRejectLeads
import spice.mudra.aob_for_distributor.callbacks.onBottomSheetCallbacks
import spice.mudra.aob_for_distributor.common.AOB_F
import spice.mudra.aob_for_distributor.common.AOB_FL
import spice.mudra.aob_for_distributor.common.AOB_S
import spice.mudra.aob_for_distributor.common.AOB_SU
import spice.mudra.aob_for_distributor.common.NOT_AT_LOC
import spice.mudra.aob_for_distributor.common.NOT_AT_LOC2
import spice.mudra.aob_for_distributor.fragments.FragmentPendingVerifications
import spice.mudra.aob_for_distributor.models.LocationModel
import spice.mudra.aob_for_distributor.models.MediaModel
import spice.mudra.aob_for_distributor.models.PendingSubmissionModel
import spice.mudra.aob_for_distributor.models.ThresholdModel
import spice.mudra.aob_for_distributor.viewmodels.AOBLeadsViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.GPSTracker
import spice.mudra.utils.IntentParams
import spice.mudra.utils.ProgressBarHandler
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.utils.appContext
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showNeutralAlertDialog
import spice.mudra.utils.showPermissionDialogWithoutProceed
import spice.mudra.utils.showToast
import spice.mudra.utils.somethingWrongAlert

/**
 * The activity gets runtime permission handling from RuntimePermissionsActivity. It also serves as
 * the callback target for the proceed and reject bottom sheets and the dialog callback, for the
 * GoogleApiClient used to ask the user to turn on GPS, and as the single click listener for every
 * step view.
 */
class PendingVerificationDetailsScreen : RuntimePermissionsActivity(), OnDialogClickCallback, onBottomSheetCallbacks, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, View.OnClickListener {

    /**
     * Created in onCreate before observers() runs. The four LiveData observers below are the only
     * places where its responses are handled.
     */
    lateinit var viewModel: AOBLeadsViewModel
    /**
     * The progress dialog shown while ProceesImageAsync compresses a photo. It is hidden in
     * onPostExecute.
     */
    private var materialDialogAsync: ProgressBarHandler? = null
    /**
     * Set to true by the reject click and cleared by a successful wallet check. getLocation reads
     * it to choose between showing the reason sheet and submitting an approve.
     */
    private var rejectflag: Boolean = false
    /**
     * Lets showReason open the RejectReason sheet once per reject attempt. The reject click and
     * onDialogClick reset it to false.
     */
    private var reasonshown: Boolean = false
    /**
     * Companion fields are static, so every instance shares these values and they outlive any
     * single instance of the screen.
     */
    companion object {
        /**
         * Sent as leadId in every request this screen builds: the wallet check, the location
         * check, the media upload and the submit.
         */
        var leadId: String = ""
        /**
         * The lead's workspace coordinates. They are sent unchanged in both the location check and
         * the submit payloads.
         */
        var workspaceLat: String = ""
        var workspaceLong: String = ""
        /**
         * Overwritten in getLocation from the default shared preferences under
         * Constants.LATPENDING and LONGPENDING, with "0" when a key is missing.
         */
        var currentlat: String = ""
        var currentlong: String = ""
        var name: String = ""
        var photo: String = ""
        var phone: String = ""
        /**
         * Shown after "be near " in tvAddr and passed to BottomSheetProceed when the server
         * reports the user is not at the location.
         */
        var workspaceLocation: String = ""
        /**
         * Copied into AnswerFewQuestionsScreen before that screen is started, and passed with
         * every media upload and submit.
         */
        var isExistingAdhikari=true
        /**
         * When this equals AOB5 (case ignored), onCreate calls getLocation straight away. With
         * checkLoc still true, that sends the location check before any step is taken.
         */
        var   aobVersionFlag= ""
        @JvmStatic
        var dummyImageArray: ByteArray?= null
        /**
         * These labels are stored in selectedlabel, passed as the media type to hittMedia and
         * returned as currentImage from the confirmation screen. The video upload passes the
         * literal "videoPath", which equals VIDEOPATH.
         */
        const val VIDEOPATH="videoPath"
        const val INSIDEWORK="insideworkPlace"
        const val FRONTWORK="workspacefront"
        /**
         * Gates the Submit click, makes onResume open the video step, and makes onBackPressed ask
         * for confirmation. This class never assigns it.
         */
        var isquesSubmited:Boolean=false
    }

    lateinit var binding: PendingVerificationDetailScreenBinding
    /**
     * Set to true right after a location check or submit is dispatched. While it is true,
     * getLocation sends nothing, which stops duplicate requests. Response handlers clear it.
     */
    private var apihit: Boolean = false
    /**
     * Starts as true, so the first location pass runs checklocationApi instead of a submit. It
     * becomes false after any media response, or one second after a location-check response.
     */
    private var checkLoc = true
    /**
     * Kept so that a NOT_AT_LOC response replaces the sheet shown under the proceedVerification
     * tag instead of stacking a second one.
     */
    private var bsProceed: BottomSheetProceed? = null
    /**
     * A non-cancelable Theme_Panel dialog shown alongside the progress dialog during compression.
     * It is dismissed in onPostExecute.
     */
    private var mOverlayDialogAsync: Dialog? = null
    private var googleApiClient: GoogleApiClient? = null
    private var locationRequest: LocationRequest? = null
    /**
     * The settings check issued in mResult. Its callback either starts location fetching or opens
     * the system resolution dialog.
     */
    private var pendingResult: PendingResult<LocationSettingsResult>? = null
    private var locationSettingsRequest: LocationSettingsRequest.Builder? = null
    /**
     * Created once in initViews. startFetchLocation registers it on every call, and it unregisters
     * itself on the first broadcast it receives.
     */
    private var locationReceiver: BroadcastReceiver? = null
    /**
     * Records which media was uploaded last, so newLeadsObserver knows which step to unlock when
     * the upload succeeds.
     */
    private var selectedlabel: String = ""
    /**
     * Set to PICK_IMAGE_REQUEST_SELF in selectImage. onPostExecute opens the confirmation screen
     * only when it holds that value.
     */
    private var currentSelection = 0
    internal val PICK_IMAGE_REQUEST_SELF = 91
    private val PIC_CAMERA_REQUEST = 95
    /**
     * Used from API 23 on, where the camera writes to a FileProvider URI and the result is
     * compressed from mCurrentPhotoPath.
     */
    internal val PIC_CAMERA_REQUEST_HIGEHER = 96
    /**
     * Holds FRONTWORK or INSIDEWORK during a capture. It is the temp-file prefix, the base name of
     * the final "<imageName>.jpg" and the currentImage sent to the confirmation screen.
     */
    private var imageName = ""
    /**
     * Request code for camera and write permissions. When they are granted, onPermissionsGranted
     * opens the camera.
     */
    var CAMERA_PERMISSION = 30
    /**
     * Request code for storage permissions. When they are granted, onPermissionsGranted opens the
     * image picker.
     */
    var WRITE_STORAGE = 31
    /**
     * Path of the image being worked on. createImageFile sets it to the camera temp file.
     * compressImage and ProcessImage then point it at "<imageName>.jpg" in
     * getExternalFilesDir(null), and the 786 result reads it from there.
     */
    var mCurrentPhotoPath = ""
    var WRITE_LOACTION = 89
    /**
     * This class never sets it to true. getLocation asks for permissions only while it is false.
     */
    private var mNeverAskAgain = false
    /**
     * Assigned only when the user confirms a photo on the confirmation screen. The Submit click
     * and onBackPressed check whether it is empty.
     */
    var frontworkPath=""
    var insideworkPath=""
    /**
     * Set by hitSubmitAPi to APPROVE or REJECT. sucessSubmit reads it to decide which list-refresh
     * flag to raise.
     */
    var currentaction=""
    /**
     * Filled from the video screen's result (request 104). An empty value blocks Submit and keeps
     * onResume reopening the video step.
     */
    var videoPath=""
    /**
     * Assigned inside showInsufficientFund before the dialog is shown. Its button listeners run
     * only after that assignment, so the lateinit is initialised when they use it.
     */
    lateinit var alertDialog: AlertDialog
    private var imageToUploadUri: Uri? = null
    private  var file: File? = null
    /**
     * Request code for the location settings resolution dialog. Its result is handled at the top
     * of onActivityResult.
     */
    private var REQUEST_LOCATION = 1000

    /**
     * Handles media upload responses. On AOB_S or AOB_SU it unlocks the step after the uploaded
     * one: video unlocks the front photo, front unlocks the inside photo, and inside unlocks
     * Submit and Reject. For example, a successful INSIDEWORK upload calls
     * setUIstatus(workPlaceInside) and redraws insideIV from insideworkPath.
     */
    private val newLeadsObserver = Observer<Resource<MediaModel>> { resource ->
        with(binding) {
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.let {
                        // Both flags are cleared on every successful emission that carries data,
                        // whatever its rs value. After any media response, the next getLocation
                        // goes straight to submit or reject without a location check.
                        checkLoc = false
                        apihit = false
                        if (it.rs.equals(AOB_S, true) ||
                                it.rs.equals(AOB_SU, true)) {
                            when(selectedlabel) {
                                VIDEOPATH->{
                                    try {
                                        // Video uploaded: the front-photo tile becomes tappable,
                                        // and the questions and video steps show their ticks.
                                        setUIstatus(Mstatus.workPlaceOnly)
                                    }
                                    catch (e:Exception){
                                        Crashlytics.logException(e)
                                    }
                                }
                                INSIDEWORK->{
                                    try{
                                    setUIstatus(Mstatus.workPlaceInside)
                                    // Redraws the tile from the saved file, so the preview matches
                                    // the uploaded image.
                                    val image = BitmapFactory.decodeFile(File(insideworkPath).absolutePath)
                                    insideIV.setImageBitmap(image)
                                    }
                                    catch (e:Exception){
                                        Crashlytics.logException(e)
                                    }
                                }
                                FRONTWORK->{
                          // Front photo uploaded: the inside-photo tile is unlocked, and the front
                          // tile is marked with a tick and "Re-click".
                          setUIstatus(Mstatus.workPlace)
                                    val image = BitmapFactory.decodeFile(File(frontworkPath).absolutePath)
                                    FrontIV.setImageBitmap(image)
                                }
                            }
                        } else if (it.rs.equals(AOB_F, true) || it.rs.equals(AOB_FL, true)) {
                            // Failure codes go to the shared handler together with the response's
                            // rc and rd values.
                            failureCaseHandler(this@PendingVerificationDetailsScreen, it.rc, it.rd)
                        } else {
                            somethingWrongAlert(this@PendingVerificationDetailsScreen)
                        }
                    }
                }
                Status.ERROR -> {
                    handleHttpCodes(this@PendingVerificationDetailsScreen, resource.message)
                }
                else -> {}
            }
            // Runs for every emission, including LOADING. A null status also raises the generic
            // alert before the status is forwarded to setResource.
            val status = resource.status
            if (status == null) somethingWrongAlert(this@PendingVerificationDetailsScreen)
            setResource(status)
        }
    }
    /**
     * Handles the location check response. Both SUCCESS and ERROR clear the request flags after
     * one second. An AOB_F or AOB_FL reply shows rd in a dialog that closes the screen.
     */
    private val locObserver = Observer<Resource<LocationModel>> { resource ->
        with(binding) {
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.let {
                       // Called before rs is checked, so the flags are cleared one second later
                       // even when the reply closes the screen.
                       resetflag()
                        // An accepted location needs no UI change. The user continues through the
                        // steps.
                        if (it.rs.equals(AOB_S, true) ||
                                it.rs.equals(AOB_SU, true)) {
                        } else if (it.rs.equals(AOB_F, true) || it.rs.equals(AOB_FL, true)) {
                            showDialog(it.rd ?: "")
                        } else {
                            somethingWrongAlert(this@PendingVerificationDetailsScreen)
                        }
                    }
                }
                Status.ERROR -> {
                    resetflag()
                    handleHttpCodes(this@PendingVerificationDetailsScreen, resource.message)
                }
                else -> {}
            }
            val status = resource.status
            if (status == null) somethingWrongAlert(this@PendingVerificationDetailsScreen)
            setResource(status)
        }
    }

    /**
     * Clears checkLoc and apihit one second after it is called. getLocation calls made within that
     * second still see apihit as true and do nothing. The no-argument Handler posts to the looper
     * of the calling thread, which is the main thread when an observer calls it.
     */
    private fun resetflag() {
        Handler().postDelayed({
            checkLoc = false
            apihit = false
        }, 1000)
    }
    /**
     * Shows rDesc with an empty title. Its callback finishes the activity, so a failed location
     * check ends the verification screen.
     */
    private fun showDialog(rDesc: String) {

        try {
            showAlertDialog(this, "",
                    rDesc) { finish() }
        }
        catch (e:Exception){
            Crashlytics.logException(e)
        }


    }
    /**
     * Handles the approve or reject submit response. Every branch that carries data clears apihit,
     * and the ERROR branch clears it after handling the HTTP code. An AOB_F or AOB_FL reply with
     * rc NOT_AT_LOC or NOT_AT_LOC2 shows BottomSheetProceed with the workspace address. Other
     * failure codes go to failureCaseHandler.
     */
    private val submitobserver = Observer<Resource<PendingSubmissionModel>> { resource ->
        with(binding) {
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.let {
                        if (it.rs.equals(AOB_S, true) ||
                            it.rs.equals(AOB_SU, true)
                        ) {
                            apihit = false
                            // Success raises a refresh flag on FragmentPendingVerifications and
                            // closes this screen.
                            sucessSubmit()
                        } else if (it.rs.equals(AOB_F, true) || it.rs.equals(
                                AOB_FL,
                                true
                            )
                        ) {
                            if (it.rc.equals(NOT_AT_LOC, true) || it.rc.equals(
                                    NOT_AT_LOC2,
                                    true
                                )
                            ) {
                                apihit = false
                                // Any earlier proceedVerification sheet is removed first, so only
                                // one sheet is attached under that tag when the new one is shown.
                                try {
                                    val fragment: Fragment? =
                                        supportFragmentManager.findFragmentByTag("proceedVerification")
                                    if (fragment != null) {
                                        supportFragmentManager.beginTransaction().remove(fragment)
                                            .commit()
                                    }
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                                bsProceed =
                                    BottomSheetProceed.newInstance(this@PendingVerificationDetailsScreen,
                                        workspaceLocation)
                                bsProceed?.show(supportFragmentManager, "proceedVerification")
                            } else {
                                apihit = false
                                failureCaseHandler(this@PendingVerificationDetailsScreen, it.rc, it.rd)
                            }
                        } else {
                            apihit = false
                            somethingWrongAlert(this@PendingVerificationDetailsScreen)
                        }
                    }
                }
                Status.ERROR -> {
                    handleHttpCodes(this@PendingVerificationDetailsScreen, resource.message)
                    apihit = false
                }
                else -> {}
            }
            val status = resource.status
            if (status == null) somethingWrongAlert(this@PendingVerificationDetailsScreen)
            setResource(status)
        }
    }

    /**
     * Chooses the flag from currentaction, the value hitSubmitAPi stored for the request that just
     * succeeded. REJECT raises refreshfornewLead; any other action raises isSubmittedForApproval.
     * The screen is then finished.
     */
    private fun sucessSubmit() {
        if(currentaction=="REJECT") {
            FragmentPendingVerifications.refreshfornewLead = true
        }
        else {
            FragmentPendingVerifications.isSubmittedForApproval = true
        }
        finish()
    }

    /**
     * Sends the wallet threshold check with phone and leadId, and with udf1 to udf3 empty.
     * walletObserver receives the reply. It is called from the Submit click once every step is
     * done, and from the Retry button of the insufficient-funds dialog.
     */
    private fun checkWalletBalance() {
try {
    val jsonObject = JsonObject()
    jsonObject.addProperty("mbNo", phone)
    jsonObject.addProperty("leadId", leadId)
    jsonObject.addProperty("udf1", "")
    jsonObject.addProperty("udf2", "")
    jsonObject.addProperty("udf3", "")
    viewModel.apiCheckWalletBal(jsonObject)
}
catch (e:Exception){
    Crashlytics.logException(e)
}
    }

    /**
     * Handles the wallet check reply. On success it forces rejectflag to false before calling
     * getLocation, so this path can only end in an approve submit or a location check. An AOB_F or
     * AOB_FL reply with rc FLINVBAL shows the custom funds dialog. Other failures go to
     * failureCaseHandler.
     */
    private val walletObserver = Observer<Resource<ThresholdModel>> { resource ->
        with(binding) {
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.let {

                        if (it.rs.equals(AOB_S, true) ||
                            it.rs.equals(AOB_SU, true)
                        ) {
                            rejectflag=false
                            getLocation()
                        } else if (it.rs.equals(AOB_F, true) || it.rs.equals(
                                AOB_FL,
                                true
                            )
                        ) {
                            if (it.rc.equals("FLINVBAL", true)) {
                                showInsufficientFund(it.titleText, it.descText)
                            } else {
                                failureCaseHandler(this@PendingVerificationDetailsScreen, it.rc, it.rd)
                            }
                        } else {
                            somethingWrongAlert(this@PendingVerificationDetailsScreen)
                        }
                    }
                }
                Status.ERROR -> {
                    handleHttpCodes(this@PendingVerificationDetailsScreen, resource.message)
                }
                else -> {}
            }
            val status = resource.status
            if (status == null) somethingWrongAlert(this@PendingVerificationDetailsScreen)
            setResource(status)
        }
    }

    /**
     * Builds a non-cancelable dialog from wallet_dialog with the server's title and description.
     * Retry runs the wallet check again before dismissing. The btn_confirm button only dismisses.
     * The window gets a transparent background, so only the layout itself is drawn, and its dim
     * amount comes from Constants.DIALOG_BACK_MORE_RANGE.
     */
    private fun showInsufficientFund(titleText: String?, descText: String?) {
        try {
            val builder = AlertDialog.Builder(this)
            builder.setCancelable(false)
            val inflater: LayoutInflater = this.layoutInflater
            val view = inflater.inflate(R.layout.wallet_dialog, null)
            builder.setView(view)
            val tvTitle = view.findViewById<TextView>(R.id.tvTitle)

            val tvDescription = view.findViewById<TextView>(R.id.tvDescr)
            val btnRetry = view.findViewById<TextView>(R.id.btnRetry)
            val btnCancel = view.findViewById<Button>(R.id.btn_confirm)

            tvTitle.text = titleText
            tvDescription.text = descText

            btnCancel.setOnClickListener {
                alertDialog.dismiss()
            }
            btnRetry.setOnClickListener {
                checkWalletBalance()
                alertDialog.dismiss()
            }
            alertDialog = builder.create()
            alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            alertDialog.window!!.setDimAmount(Constants.DIALOG_BACK_MORE_RANGE)

            try {
                // Guards against calling show on a dialog that is already visible.
                if (!alertDialog.isShowing) {
                    alertDialog.show()

                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Order matters. The binding must exist before the observers use it. initViews creates
     * locationReceiver before any getLocation call reaches startFetchLocation, which registers the
     * receiver only when it is non-null. The UI starts at firstSTep, with every later step and the
     * action row locked.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.pending_verification_detail_screen)
        binding.lifecycleOwner = this
        viewModel =
                ViewModelProviders.of(
                        this,
                        AOBLeadsViewModel.Factory(this)
                ).get(AOBLeadsViewModel::class.java)
        initViews()
        observers()
        // Loads the lead's photo and falls back to the default user icon when loading fails.
        Glide.with(this).load(photo).error(R.drawable.ic_user_icon)
                .into(binding.ivCategoryImage)
        // Tapping the photo opens BannerAOB with the photo URL and isLead set to true.
        binding.ivCategoryImage.setOnClickListener {
            try {
                var bottomSheet = BannerAOB()
                var bundle = Bundle()
                bundle.putString("url", photo)
                bundle.putBoolean("isLead",true)
                bottomSheet.arguments = (bundle)
                bottomSheet.show(supportFragmentManager,"")
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
        }
        binding.tvH1.text = name
        binding.imgHeadphone.setOnClickListener {
            callLead()
        }
        // Tells the user which workspace address they need to be near.
        binding.tvAddr.text = "be near " + workspaceLocation
        binding.tvProceed.setOnClickListener(this)
        binding.ivback.setOnClickListener(this)
        setUIstatus(Mstatus.firstSTep)
        // Only the AOB5 flow checks location on entry. In other flows the first location check
        // waits until a getLocation call made while checkLoc is still true.
        if(aobVersionFlag.equals("AOB5",true)) {
            getLocation()
        }
    }


    /**
     * Each registration has its own try block, so a failure in one still lets the others register.
     * All four are bound to this activity's lifecycle.
     */
    private fun observers() {
        try {
            viewModel.livemedia.observe(this@PendingVerificationDetailsScreen, newLeadsObserver)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            viewModel.locresp.observe(this@PendingVerificationDetailsScreen, locObserver)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            viewModel.livesubmit.observe(this@PendingVerificationDetailsScreen, submitobserver)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            viewModel.thresholdList.observe(this@PendingVerificationDetailsScreen, walletObserver)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Opens the dialer with the lead's number filled in. ACTION_DIAL needs no call permission. An
     * empty phone does nothing.
     */
    private fun callLead() {
        if (!TextUtils.isEmpty(phone)) {
            try {
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    /**
     * Dispatches on view identity. The step views get this listener only when setUIstatus unlocks
     * their step. tvProceed and ivback have it from onCreate.
     */
    override fun onClick(v: View?) {
        if (v == binding.ivback)
            onBackPressed()
        else if(v==binding.tvRecord){
            // Records the live video. The 104 result carries the file path, which is uploaded as
            // videoPath.
            val intent=Intent(this@PendingVerificationDetailsScreen,AOBVideoKycActivity::class.java)
            intent.putExtra("isFrom","CPV")
            startActivityForResult(intent, 104)
        }
        else if(v==binding.tvProceed){
            // The questions screen reads isExistingAdhikari from its own companion field, so it is
            // copied across before the launch. CLEAR_TOP with CLEAR_TASK starts that screen in a
            // cleared task.
            AnswerFewQuestionsScreen.isExistingAdhikari=isExistingAdhikari
            with(Intent(appContext(), AnswerFewQuestionsScreen::class.java)) {

                for (values in emptyList<IntentParams>()) {
                    putExtra(values.key, values.value)
                }
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(this)
            }
        }
        else if(v==binding.poaFront){
            selectImage(FRONTWORK)
        }
        else if(v==binding.insideLL){
            selectImage(INSIDEWORK)
        }
        else if(v==binding.btnSubmit){
            //check ques submitted or not
            if(!isquesSubmited) showToast(this,"Please answer few questions in step 1")
            else if(videoPath.isEmpty()){
                showToast(this,"Please record Live video")
            }
            else if(frontworkPath.isEmpty()){
                showToast(this, "upload photo in front of work place")
            }
            else if(insideworkPath.isEmpty()){
                showToast(this, "upload photo inside work place")
            }
            else {
                // Submitting always goes through the wallet check. Only its success leads on to
                // location and the approve call.
                checkWalletBalance()
            }


        }
        else if(v==binding.llReject){
// Starts a reject. If checkLoc is still true, getLocation sends a location check first; otherwise
// it opens the reason sheet.
reasonshown=false
            rejectflag=true
            getLocation()
        }
    }

    private fun initViews() {
        setLocationListener()
    }

    /**
     * The receiver ignores the broadcast's contents and unregisters itself on the first broadcast.
     * Coordinates are read later from shared preferences in getLocation. Each startFetchLocation
     * call registers it again.
     */
    private fun setLocationListener() {
        try {
            locationReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    try {
                        if (locationReceiver != null) {
                            LocalBroadcastManager.getInstance(this@PendingVerificationDetailsScreen)
                                .unregisterReceiver(
                                    locationReceiver!!
                                )
                        }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Step identifiers. The numbers do not follow screen order (workPlace is 3, workPlaceOnly is
     * 2). They are only compared in setUIstatus. The flow moves firstSTep, stepPhysical (onResume
     * after the questions), workPlaceOnly (video uploaded), workPlace (front uploaded),
     * workPlaceInside (inside uploaded).
     */
    class Mstatus{
        companion object {

            const val firstSTep = 0
            const val workPlace = 3
            const val stepPhysical = 1
            const val workPlaceOnly = 2
            const val workPlaceInside = 4
        }


    }

    /**
     * Every call first locks the Submit and Reject row, then unlocks the frames up to the given
     * step and marks completed steps with a tick and new text. Only workPlaceInside unlocks the
     * row again. A value that matches no branch leaves just the row locked. Steps that are done
     * show the edit_new string, and the photo steps show "Re-click".
     */
    private fun setUIstatus(ms: Int) {
        try{
            hideButton(   binding.frameProceed,binding.btnSubmit,binding.llReject)
        }
        catch (e:Exception){
            Crashlytics.logException(e)
        }
        val Approverejecttext=getResources().getString(R.string.edit_new)
when(ms) {
    Mstatus.firstSTep->{
        try {
            // On the first step, the video and both photo frames are covered by the translucent
            // overlay and made unclickable.
            hideStep2(binding.flStep2, binding.tvRecord)
            hideView(binding.flStep3, binding.poaFront)
            hideView(binding.flStep4, binding.insideLL)
        }
        catch (e:Exception){
            Crashlytics.logException(e)
        }

    }
    Mstatus.stepPhysical->{
        try {
            showStep2(binding.flStep2, binding.tvRecord)
            // The listener is attached when the step opens, so taps before this point reach
            // nothing.
            binding.tvRecord.setOnClickListener(this)
            activateStage(binding.tvProceed,Approverejecttext,binding.qtick)
            hideView(binding.flStep3, binding.poaFront)
            hideView(binding.flStep4, binding.insideLL)
        }
        catch (e:Exception){
            Crashlytics.logException(e)
        }


    }
    Mstatus.workPlaceOnly->{
        try {
            showStep2(binding.flStep2, binding.tvRecord)
            binding.tvRecord.setOnClickListener(this)
            showView(binding.flStep3, binding.poaFront)
            binding.poaFront.setOnClickListener(this)
            activateStage(binding.tvProceed,Approverejecttext,binding.qtick)
            activateStage(binding.tvRecord,Approverejecttext,binding.vidtick)
            hideView(binding.flStep4, binding.insideLL)
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    Mstatus.workPlace->{
        try {
            showStep2(binding.flStep2, binding.tvRecord)
            binding.tvRecord.setOnClickListener(this)
            showView(binding.flStep3, binding.poaFront)
            binding.poaFront.setOnClickListener(this)
            showView(binding.flStep4, binding.insideLL)
            binding.insideLL.setOnClickListener(this)
            activateStage(binding.tvProceed,Approverejecttext,binding.qtick)
            activateStage(binding.tvRecord,Approverejecttext,binding.vidtick)
            activateStage(binding.uploadF,"Re-click",binding.fronttick)
        }catch (e:Exception){
            Crashlytics.logException(e)
        }


    }
    Mstatus.workPlaceInside->{
        try {
            showStep2(binding.flStep2, binding.tvRecord)
            binding.tvRecord.setOnClickListener(this)
            showView(binding.flStep3, binding.poaFront)
            binding.poaFront.setOnClickListener(this)
            showView(binding.flStep4, binding.insideLL)
            binding.insideLL.setOnClickListener(this)
            activateStage(binding.tvProceed,Approverejecttext,binding.qtick)
            activateStage(binding.tvRecord,Approverejecttext,binding.vidtick)
            activateStage(binding.uploadF,"Re-click",binding.fronttick)
            activateStage(binding.uploadB,"Re-click",binding.insidetic)
            // Submit and Reject become usable only when all four steps are done.
            activateButton(   binding.frameProceed,binding.btnSubmit,binding.llReject)
            binding.btnSubmit.setOnClickListener(this)
            binding.llReject.setOnClickListener(this)
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

    }
}

    }

    /**
     * Removes the overlay by giving the frame a transparent foreground, and makes both views
     * clickable again.
     */
    private fun showStep2(ll: FrameLayout, box: TextView) {
        ll.foreground = ColorDrawable(resources.getColor(R.color.transparent))
        ll.isClickable = true
        box.isClickable = true
    }

    /**
     * Covers the frame with the transwhite foreground and makes both views unclickable. This is
     * how a step is shown as locked.
     */
    private fun hideStep2(ll: FrameLayout,tv:TextView) {
        val background = resources.getColor(R.color.transwhite)
        val backgroundColor = ColorDrawable(background)
        ll.isClickable = false
        tv.isClickable = false
        ll.foreground = backgroundColor
    }

    /**
     * Same unlocking as showStep2, for the LinearLayout photo tiles.
     */
    private fun showView(ll: FrameLayout, box: LinearLayout) {
        ll.foreground = ColorDrawable(resources.getColor(R.color.transparent))
        ll.isClickable = true
        box.isClickable = true
    }

    /**
     * Same locking as hideStep2, for the LinearLayout photo tiles.
     */
    private fun hideView(ll: FrameLayout,box:LinearLayout) {
        val background = resources.getColor(R.color.transwhite)
        val backgroundColor = ColorDrawable(background)
        ll.isClickable = false
        box.isClickable = false
        ll.foreground = backgroundColor
    }
    /**
     * Locks the Submit and Reject row. setUIstatus calls it before choosing a step, so the row
     * stays locked unless the final step unlocks it.
     */
    private fun hideButton(ll: FrameLayout,box:LinearLayout, rejectLL:LinearLayout) {
        val background = resources.getColor(R.color.transwhite)
        val backgroundColor = ColorDrawable(background)
        box.isClickable = false
        rejectLL.isClickable=false
        ll.isClickable = false
        ll.foreground = backgroundColor
    }


    /**
     * Unlocks the action row, making the frame, Submit and Reject clickable.
     */
    private fun activateButton(ll: FrameLayout, box: LinearLayout,rejectllButton: LinearLayout) {
        ll.foreground = ColorDrawable(resources.getColor(R.color.transparent))
        ll.isClickable = true
        box.isClickable = true
        rejectllButton.isClickable=true
        ll.foreground = ColorDrawable(resources.getColor(R.color.transparent))
    }

    /**
     * Marks a step as done: shows its tick image, replaces the action text and greys the label
     * with a fixed color.
     */
    private fun activateStage(tv: TextView, actiontext: String, drawi: ImageView) {
        drawi.visibility=View.VISIBLE
        tv.text = actiontext
        tv.setTextColor(Color.parseColor("#757575"))
    }
    /**
     * Opens the reason sheet at most once per reject attempt. When the user picks a reason,
     * onDialogClick sends the submit.
     */
    private fun showReason() {
        if(!reasonshown) {
            BottomSheetRejectLeads.newInstance(this).show(
                supportFragmentManager,
                "RejectReason"
            )
            reasonshown = true;
        }
    }

    /**
     * Called by the reject reason sheet. It dismisses any proceedVerification sheet, hides the
     * keyboard and submits REJECT with the reason, or an empty string when the reason is null.
     * mAction is not used. Clearing reasonshown lets a later reject open the sheet again.
     */
    override fun onDialogClick(mReason: String?, mAction: String) {
        val fragment: Fragment? = supportFragmentManager.findFragmentByTag("proceedVerification")
        if (fragment != null) {
            (fragment as DialogFragment).dismiss()
        }
        CommonUtility.hideKeyboard(this)
        hitSubmitAPi(mReason ?: "", "REJECT")
        reasonshown=false
    }

    /**
     * The GoogleApiClient callbacks are empty. mEnableGps runs the settings check without waiting
     * for them.
     */
    override fun onConnectionSuspended(p0: Int) {
    }

    override fun onConnected(p0: Bundle?) {
    }

    override fun onConnectionFailed(p0: ConnectionResult) {
    }

    /**
     * Requires ACCESS_FINE_LOCATION and READ_PHONE_STATE. If either is missing, it requests them
     * with code 21 on API 23+. The code-21 grant only starts location fetching and does not call
     * getLocation again, so the user has to repeat the action. With GPS on, it reads the stored
     * coordinates and chooses: apihit set sends nothing, checkLoc set sends the location check,
     * rejectflag set shows the reason sheet, and otherwise an approve is submitted.
     */
    fun getLocation() {
        try {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_PHONE_STATE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        if (!mNeverAskAgain) {
                            super.requestAppPermissions(
                                arrayOf(
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.READ_PHONE_STATE
                                ),
                                R.string.app_name, 21
                            )
                        }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            } else {
                try {
                    val manager =
                        getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        // startForegroundService and startService return before the service runs,
                        // so the coordinates read next are the ones already stored in preferences.
                        startFetchLocation()
                        val currentlatS = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.LATPENDING,"0")
                        val currentlongS = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.LONGPENDING,"0")
                        // A null preference value becomes an empty string in the request.
                        currentlat = currentlatS ?: ""
                        currentlong = currentlongS ?: ""
                        if(!apihit) {
                            if (checkLoc) {
                                checklocationApi()
                            }
                            else{
                                if(rejectflag) {
                                    showReason()
                                }
                                else {
                                    // Example: all media uploaded (checkLoc is false), the wallet
                                    // check succeeds (rejectflag is false) and apihit is false, so
                                    // this approve submit is sent.
                                    hitSubmitAPi("", "APPROVE")
                                }
                            }
                        }
                    } else {
                        // With the GPS provider off, the user is asked to turn it on. No request
                        // is sent on this pass.
                        mEnableGps()
                    }
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Sends the lead's workspace coordinates and the stored current coordinates on top of the
     * common parameters. apihit is set right after dispatch, so getLocation sends nothing more
     * until resetflag clears it.
     */
    private fun checklocationApi() {
        val jsonObject = CommonUtility.commonParam()
        jsonObject.addProperty("leadId", leadId)
        jsonObject.addProperty("workspaceLat", workspaceLat)
        jsonObject.addProperty("workspaceLong", workspaceLong)
        jsonObject.addProperty("currentLat", currentlat)
        jsonObject.addProperty("currentLong", currentlong)
        viewModel.hitLoc(jsonObject)
        apihit = true
    }
    /**
     * Registers the one-shot receiver on the "locationReceiver" local action, then starts
     * GPSTracker. On API 26+ it is started as a foreground service, otherwise with startService.
     */
    private fun startFetchLocation() {
        try {
            if (locationReceiver != null) LocalBroadcastManager.getInstance(this)
                .registerReceiver(locationReceiver!!, IntentFilter("locationReceiver"))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val intent = Intent(this, GPSTracker::class.java)
                startForegroundService(intent)
            } else {
                val intent = Intent(this, GPSTracker::class.java)
                startService(intent)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Builds a client for the LocationServices API and starts connecting, then runs the settings
     * check right away.
     */
    private fun mEnableGps() {
        try {
            googleApiClient = GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build()
            googleApiClient?.connect()
            mLocationSetting()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Asks for high accuracy with a 1000 ms interval and fastest interval. The settings check
     * compares these against the device state.
     */
    fun mLocationSetting() {
        try {
            locationRequest = LocationRequest.create()
            locationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            locationRequest?.interval = (1000).toLong()
            locationRequest?.fastestInterval = 1000
            locationRequest?.let {
                locationSettingsRequest = LocationSettingsRequest.Builder().addLocationRequest(it)
                mResult()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * SUCCESS means the settings already allow high accuracy, so fetching starts.
     * RESOLUTION_REQUIRED opens the system dialog with REQUEST_LOCATION and leaves the loading
     * view in LOADING until onActivityResult replies. Any other status code does nothing.
     */
    fun mResult() {
        try {
            pendingResult = LocationServices.SettingsApi.checkLocationSettings(
                    googleApiClient!!, locationSettingsRequest!!.build()
            )
            pendingResult?.setResultCallback { result ->
                val status = result.status
                when (status.statusCode) {
                    LocationSettingsStatusCodes.SUCCESS -> startFetchLocation()
                    // location is off in the device settings, ask the user to turn it on
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->
                        try {
                            status.startResolutionForResult(this, REQUEST_LOCATION)
                            binding.loadingView.setResource(Status.LOADING)
                        } catch (e: IntentSender.SendIntentException) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Sends the approve or reject with the comment, the workspace coordinates and the current
     * coordinates. currentaction is stored first so sucessSubmit can tell which action succeeded.
     * apihit blocks further location-driven submits until the response arrives.
     */
    private fun hitSubmitAPi(comment: String, action: String) {
        currentaction=action
        val jsonObject = CommonUtility.commonParam()
        jsonObject.addProperty("leadId", leadId)
        jsonObject.addProperty("comments", comment)
        jsonObject.addProperty("action", action)
        jsonObject.addProperty("workspaceLat", workspaceLat)
        jsonObject.addProperty("workspaceLong", workspaceLong)
        jsonObject.addProperty("currentLat", currentlat)
        jsonObject.addProperty("currentLong", currentlong)
        viewModel.hitSubmit(jsonObject,isExistingAdhikari)
        apihit = true
        CommonUtility.hideKeyboard(this)
    }

    /**
     * Shows a Proceed/exit dialog. Proceed opens this app's details page in system settings, where
     * the user can grant permissions that can no longer be requested in-app.
     */
    private fun dialogPermissionWithoutProceed(title: String, description: String) {
        try {
            val text = getString(R.string.exit)
            showPermissionDialogWithoutProceed(
                this, title,
                description, "Proceed", text, R.layout.permission_dialog
            ) { response: Boolean ->
                if (response) {
                    try {
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri = Uri.fromParts("package", packageName, null)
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
     * Dispatches grants reported by RuntimePermissionsActivity, by request code. CAMERA_PERMISSION
     * opens the FileProvider camera, WRITE_STORAGE opens the picker, and 21 starts location
     * fetching or asks for GPS. Codes 3000, 3003, 3111 and 99 show an explanation that can request
     * again. Codes 3001, 3002, 3101 and 6712 point to the app settings page.
     */
    override fun onPermissionsGranted(requestCode: Int) {
        try {
            if (requestCode == 3000) {
                val camera_permission_title = getString(R.string.camera_permission_title)
                val camera_permission_description = getString(R.string.camera_permission_desc)
                promptDialogPermission(
                    camera_permission_title, camera_permission_description,
                    true
                )
            } else if (requestCode == 3001) {
                val camera_permission_title = getString(R.string.camera_permission_title)
                val camera_permission_description = getString(R.string.camera_permisson_in_app_setting_desc)
                dialogPermissionWithoutProceed(camera_permission_title, camera_permission_description)
            } else if (requestCode == 3002) {
                val read_write_storage_title = getString(R.string.read_write_storage_title)
                val read_write_storage_description = getString(R.string.read_write_storage_app_setting)
                dialogPermissionWithoutProceed(read_write_storage_title, read_write_storage_description)
            } else if (requestCode == 3003) {
                val read_write_storage_title = getString(R.string.read_write_storage_title)
                val read_write_storage_description = getString(R.string.read_write_storage_description)
                promptDialogPermission(read_write_storage_title, read_write_storage_description, true)
            } else if (requestCode == CAMERA_PERMISSION) {
                openCameraIntent(PIC_CAMERA_REQUEST_HIGEHER)
            } else if (requestCode == 3111) {
                val read_write_storage_title = getString(R.string.read_write_storage_title)
                val read_write_storage_description = getString(R.string.read_write_storage_description)
                promptDialogPermission(read_write_storage_title, read_write_storage_description, false)
            } else if (requestCode == 3101) {
                val read_write_storage_title = getString(R.string.read_write_storage_title)
                val read_write_storage_description = getString(R.string.read_write_storage_app_setting)
                dialogPermissionWithoutProceed(read_write_storage_title, read_write_storage_description)
            } else if (requestCode == 99) {
                val location_permission = getString(R.string.location_permission)
                val location_permission_desc = getString(R.string.location_desc)
                promptDialogPermission(location_permission, location_permission_desc, false)
            } else if (requestCode == WRITE_STORAGE) {
                sendFileIntent(PICK_IMAGE_REQUEST_SELF)
            } else if (requestCode == 21) {
                // Reached after the location permissions from getLocation or
                // promptDialogPermission are granted. It fetches location or asks for GPS, but
                // does not send a request.
                val manager =
                    getSystemService(Context.LOCATION_SERVICE) as LocationManager
                if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    startFetchLocation()
                } else {
                    mEnableGps()
                }
            } else if (requestCode == 6712) {
                val location_permission = getString(R.string.location_permission)
                val location_permission_desc = getString(R.string.location_permissio_setting)
                dialogPermissionWithoutProceed(location_permission, location_permission_desc)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Shows an explanation with Proceed. On Proceed, a location title requests the location set
     * with code 21 whatever cameraOpen is. Otherwise cameraOpen opens the camera when permissions
     * are already granted, or requests them with CAMERA_PERMISSION. Any other case requests
     * storage with WRITE_STORAGE. For example, code 99 passes the location title with cameraOpen
     * false, which leads to the location request.
     */
    private fun promptDialogPermission(title: String, description: String, cameraOpen: Boolean) {
        try {
            val string = getString(R.string.exit)
            val mInfoDialog: (Boolean) -> Unit = { response ->
                if (response) {
                    try {
                        if (title == getString(R.string.location_permission)) {
                            super.requestAppPermissions(
                                arrayOf(
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.READ_PHONE_STATE
                                ),
                                R.string.app_name, 21
                            )
                        } else if (cameraOpen) {
                            if (super.hasPermissions(this, *CommonUtility.permissionsCamraWriteValues())) {
                                openCameraIntent(PIC_CAMERA_REQUEST_HIGEHER)
                            } else {
                                super.requestAppPermissions(CommonUtility.permissionsCamraWriteValues(), R.string.app_name, CAMERA_PERMISSION)
                            }
                        } else {
                            super.requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE)
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
            showPermissionDialogWithoutProceed(this, title,
                    description, "Proceed", string, R.layout.permission_dialog, mInfoDialog)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun selectImage(imgName: String) {
        try {
            this.imageName = imgName
            currentSelection = PICK_IMAGE_REQUEST_SELF
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (super.hasPermissions(this, *CommonUtility.permissionsCamraWriteValues())) {
                    openCameraIntent(PIC_CAMERA_REQUEST_HIGEHER)
                } else {
                    super.requestAppPermissions(CommonUtility.permissionsCamraWriteValues(), R.string.app_name, CAMERA_PERMISSION)
                }
            } else {
                openCameraIntentLower(PIC_CAMERA_REQUEST)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
    /**
     * Does nothing when no app handles ACTION_IMAGE_CAPTURE. Otherwise it creates a temp file,
     * wraps it in a FileProvider URI under the in.calnoria.fileprovider authority and launches the
     * camera to write there. createImageFile has already set mCurrentPhotoPath to that file, which
     * the result handler compresses.
     */
    fun openCameraIntent(requestCode: Int){

        try {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

            if (intent.resolveActivity(packageManager) != null) {
                try {
                    val photoFile : File = createImageFile()!!
                    var photoUri : Uri? = FileProvider.getUriForFile(this, "in.calnoria.fileprovider", photoFile)
                    imageToUploadUri  = photoUri
                    if (photoUri != null) {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                        startActivityForResult(intent, requestCode)
                    }
                } catch (e: IOException) {
                    Crashlytics.logException(e)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun openCameraIntentLower(requestCode: Int){

        try {
            val intent = Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)
            file = File(Environment.getExternalStorageDirectory(),
                    imageName + ".jpg")
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file))
            imageToUploadUri = Uri.fromFile(file)
            startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun sendFileIntent(requestCode: Int) {
        try {
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), requestCode)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * createTempFile needs a prefix of at least three characters, which FRONTWORK and INSIDEWORK
     * satisfy. It adds a unique part to the name, so each capture gets a new file in the app's
     * Pictures directory. The path is stored in mCurrentPhotoPath.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File? {
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
                imageName, /* prefix */
                ".jpg", /* suffix */
                storageDir /* directory */
        )
        mCurrentPhotoPath = image.absolutePath
        return image
    }

    /**
     * The REQUEST_LOCATION block runs on its own. The else-if chain after it then handles media
     * results. Any OK result that carries a data URI takes the first branch, even for camera
     * request codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_LOCATION) {
            when (resultCode) {
                // The user turned location on, so fetching starts. The loading view set in mResult
                // is left unchanged here.
                Activity.RESULT_OK -> startFetchLocation()
                Activity.RESULT_CANCELED -> {
                    binding.loadingView.setResource(Status.SUCCESS)
                    showToast(this, "Location services are necessary in order to proceed further")
                    // Cancelling before the location check has passed (checkLoc still true) closes
                    // the screen. Later cancels only show the toast.
                    if(checkLoc) finish()
                }
            }
        }
        try {
            if (resultCode == Activity.RESULT_OK && null != data && data.data != null) {
                try {
                    // Picker results, and camera apps that return a data URI, are copied to a file
                    // and compressed.
                    ProcessImage(data.data)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            else if (resultCode == RESULT_OK && requestCode == PIC_CAMERA_REQUEST) {
                // Set by openCameraIntentLower before the camera launched. notifyChange lets
                // content observers know the file was written before it is read back.
                val uploadUri = imageToUploadUri!!
                try {
                    contentResolver.notifyChange(uploadUri, null)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    ProcessImage(imageToUploadUri)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            else if (resultCode == RESULT_OK && requestCode == PIC_CAMERA_REQUEST_HIGEHER) {
                try {
                    // The camera wrote to mCurrentPhotoPath. Compression runs off the main thread
                    // and then opens the confirmation screen.
                    ProceesImageAsync().execute(mCurrentPhotoPath)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

            else if(resultCode==RESULT_OK && requestCode== 786){
                try{
                    // The confirmation screen returns the label it was given and an action. Only
                    // "confirm" accepts the photo; any other action starts the capture for that
                    // label again.
                    var currentImage=data?.getStringExtra("currentImage")
                    val confirm= data?.getStringExtra("action")=="confirm"
                    if(confirm){
                        if (currentImage != null) {
                            try {
                                // mCurrentPhotoPath now points at the compressed
                                // "<imageName>.jpg", so the preview and the upload both use the
                                // compressed file.
                                val image =
                                    BitmapFactory.decodeFile(File(mCurrentPhotoPath).absolutePath)
                                selectedlabel = currentImage
                                if (currentImage == FRONTWORK) {
                                    frontworkPath = mCurrentPhotoPath
                                    binding.FrontIV.setImageBitmap(image)
                                    viewModel.hittMedia(
                                        isExistingAdhikari,
                                        leadId,
                                        frontworkPath,
                                        FRONTWORK
                                    )
                                } else if (currentImage == INSIDEWORK) {
                                    insideworkPath = mCurrentPhotoPath
                                    binding.insideIV.setImageBitmap(image)
                                    viewModel.hittMedia(
                                        isExistingAdhikari,
                                        leadId,
                                        insideworkPath,
                                        INSIDEWORK
                                    )
                                }
                            }
                            catch (e:Exception){
                                Crashlytics.logException(e)
                            }
                        }
                    }
                    else {
                        try{
                        if (currentImage == FRONTWORK) {
                            // Replays the tile click, so selectImage runs again for the same
                            // label.
                            binding.poaFront.performClick()
                        } else if (currentImage == INSIDEWORK) {
                            binding.insideLL.performClick()
                        }
                        }
                        catch (e:Exception){
                            Crashlytics.logException(e)
                        }
                    }
                }
                catch (e:Exception){
                    Crashlytics.logException(e)
                }

            }

           else if (resultCode == Activity.RESULT_CANCELED && (requestCode == PIC_CAMERA_REQUEST_HIGEHER || requestCode == PIC_CAMERA_REQUEST)) {
                // On a cancelled capture, when storage permission is held, it empties the external
                // cache and the app's Pictures directory, which is where the camera temp files go.
                // Compressed photos sit directly in getExternalFilesDir(null), so they are not in
                // either directory.
                try {
                    if (CommonUtility.hasPermissions(this, CommonUtility.permissionsReadWriteValues())) {
                        val cache: File? = externalCacheDir
                        val files: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                        if (cache != null && cache.isDirectory) {
                            val children = cache.list()
                            for (i in children.indices) {
                                File(cache, children[i]).delete()
                            }
                        }
                        if (files != null && files.isDirectory) {
                            val children = files.list()
                            for (i in children.indices) {
                                File(files, children[i]).delete()
                            }
                        }
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            else if (requestCode == 104  && resultCode == Activity.RESULT_OK) {
                // The video screen returns its file path in the "path" extra, or an empty string
                // when it is missing. The upload result unlocks the front-photo step.
                videoPath = data?.getExtras()?.getString("path")?:""
                selectedlabel="videoPath"
                viewModel.hittMedia(isExistingAdhikari, leadId, videoPath, "videoPath")
            }
        }
        catch (e:Exception){
            Crashlytics.logException(e)
        }
    }
/**
 * Shows the blocking dialogs, compresses the photo at the given path on a background thread, then
 * hides the dialogs and opens the confirmation screen with the bytes. It is an inner class because
 * it reads and writes the activity's imageName, mCurrentPhotoPath and dialogs.
 */
inner class ProceesImageAsync : AsyncTask<String, Void, Void>() {
    /**
     * Carries the compressed JPEG from doInBackground to onPostExecute. It is reset to null in
     * onPreExecute, so a failed run never shows the previous photo.
     */
    var imageArray: ByteArray? = null
    /**
     * The compressed image is fitted inside 1280 x 1280 with its aspect ratio kept.
     */
    private val maxHeight = 1280.0f
    private val maxWidth = 1280.0f
    private var context: Context? = null
    override fun onPreExecute() {
        super.onPreExecute()
        imageArray = null
        try {
            materialDialogAsync = ProgressBarHandler(this@PendingVerificationDetailsScreen)
            if (materialDialogAsync != null)
                materialDialogAsync!!.setMessage(resources.getString(R.string.please_wait))

            // A second, full-screen non-cancelable dialog shown behind the progress dialog. Both
            // are closed in onPostExecute.
            mOverlayDialogAsync = Dialog(this@PendingVerificationDetailsScreen, android.R.style.Theme_Panel)
            mOverlayDialogAsync!!.setCancelable(false)

            try {
                if (mOverlayDialogAsync != null) {
                    mOverlayDialogAsync!!.show()
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                if (materialDialogAsync != null) {
                    materialDialogAsync!!.show()
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Uses the first argument as the file path. With no argument or a failure, imageArray stays
     * null and onPostExecute opens nothing.
     */
    override fun doInBackground(vararg strings: String): Void? {
        try {
            val filePath = if (strings.isNotEmpty()) {
                strings[0]
            } else null
            if (filePath != null) {
                imageArray = compressImage(filePath)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        return null
    }

    /**
     * A bounds-only decode reads the size, and the target is fitted inside 1280 x 1280. Example:
     * 4000 wide by 3000 high gives a ratio of 1.33, which is above 1, so the height becomes
     * 1280/4000*3000 = 960 and the width 1280. For 3000 x 4000 the target is 960 x 1280. A square
     * becomes 1280 x 1280, and an image within bounds keeps its size. The result is drawn onto an
     * RGB_565 canvas, rotated from EXIF, saved and returned as JPEG at quality 80.
     */
    fun compressImage(imagePath: String?): ByteArray? {
        try {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            var bmp = BitmapFactory.decodeFile(imagePath, options)
            var actualHeight = options.outHeight
            var actualWidth = options.outWidth
            val imgRatio = actualWidth.toFloat() / actualHeight.toFloat()
            val maxRatio = maxWidth / maxHeight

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

            // The sample size lets the decoder skip pixels, so the full-resolution image is never
            // loaded into memory.
            options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight)
            options.inJustDecodeBounds = false
            options.inDither = false
            options.inPurgeable = true
            options.inInputShareable = true
            options.inTempStorage = ByteArray(16 * 1024)

            try {
                // After this decode, options.outWidth and outHeight hold the decoded bitmap's
                // size, not the file's.
                bmp = BitmapFactory.decodeFile(imagePath, options)
            } catch (exception: OutOfMemoryError) {
                Crashlytics.logException(exception)
            }

            var scaledBitmap: Bitmap? = null

            try {
                scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.RGB_565)
            } catch (exception: OutOfMemoryError) {
                Crashlytics.logException(exception)
            }


            // The ratios map the decoded bitmap onto the target. Drawing it centred and scaling
            // around the centre fills the target exactly. Example: a 4000 x 3000 file decoded at
            // 2000 x 1500 with a 1280 x 960 target gives 0.64 on both axes.
            val ratioX = actualWidth / options.outWidth.toFloat()
            val ratioY = actualHeight / options.outHeight.toFloat()
            val middleX = actualWidth / 2.0f
            val middleY = actualHeight / 2.0f

            val scaleMatrix = Matrix()
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)

            val canvas = Canvas(scaledBitmap!!)
            canvas.matrix = scaleMatrix
            canvas.drawBitmap(
                    bmp, middleX - bmp.width / 2,
                    middleY - bmp.height / 2, Paint(Paint.FILTER_BITMAP_FLAG)
            )

            // The decoded bitmap is no longer needed once drawn, so its memory is freed before the
            // rotation makes another copy.
            bmp.recycle()

            try {
                val exif = ExifInterface(imagePath!!)
                val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
                val matrix = Matrix()
                // EXIF orientation 3, 6 and 8 rotate by 180, 90 and 270 degrees. Any other value
                // keeps the identity matrix, so createBitmap only copies.
                when (orientation) {
                    3 -> matrix.postRotate(180f)
                    6 -> matrix.postRotate(90f)
                    8 -> matrix.postRotate(270f)
                }
                scaledBitmap = Bitmap.createBitmap(
                        scaledBitmap!!, 0, 0,
                        scaledBitmap.width, scaledBitmap.height, matrix, true
                )
            } catch (e: IOException) {
                Crashlytics.logException(e)
            }


            try {
                // The file is named after the label, not the temp file. Each new front or inside
                // capture overwrites the previous file for that label, and mCurrentPhotoPath is
                // moved to it.
                val imagefilereplace = File(getExternalFilesDir(null),
                        "$imageName.jpg")
                mCurrentPhotoPath = getExternalFilesDir(null).toString() + "/" + imageName + ".jpg"
                val fOut: FileOutputStream?
                try {
                    fOut = FileOutputStream(imagefilereplace)
                    scaledBitmap!!.compress(Bitmap.CompressFormat.JPEG, 80, fOut)
                    fOut.flush()
                    fOut.close()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            } catch (e: Exception) {
                Crashlytics.logException(e)
            }


            try {
                val baos = ByteArrayOutputStream()
                // The same bitmap is compressed again into memory at quality 80. These bytes are
                // what the confirmation screen receives.
                scaledBitmap!!.compress(Bitmap.CompressFormat.JPEG, 80, baos)
                val imageArray = baos.toByteArray()
                return imageArray
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        return null
    }

    /**
     * Starts from the smaller of the rounded height and width ratios, then raises the size until
     * the sampled pixel count is at most twice the target. Example: 4000 x 3000 against 1280 x 960
     * gives ratios round(3.125) = 3 and 3, so 3. Then 12,000,000 / 9 = 1,333,333, which is under
     * the 2,457,600 cap, so the result stays 3. An image within bounds returns 1. A failure also
     * returns 1.
     */
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // Raw height and width of image
        var satisfactorySampleSize = 1
        try {
            val height = options.outHeight
            val width = options.outWidth
            var inSampleSize = 1

            if (height > reqHeight || width > reqWidth) {

                // Calculate ratios of height and width to requested height and width
                val heightRatio = java.lang.Math.round(height.toFloat() / reqHeight.toFloat())
                val widthRatio = java.lang.Math.round(width.toFloat() / reqWidth.toFloat())

                // Choose the smallest ratio as inSampleSize value
                inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
            }
            val totalPixels = height.toFloat() * width.toFloat()

            // Anything more than 2x the requested pixels we'll sample down further
            val totalReqPixelsCap = reqWidth * reqHeight * 2.0f

            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++
            }

            satisfactorySampleSize = inSampleSize
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        return satisfactorySampleSize
    }

    /**
     * Closes both dialogs first, so a compression failure does not leave the screen blocked. The
     * confirmation screen opens only when bytes exist and the capture came through selectImage.
     */
    override fun onPostExecute(aVoid: Void?) {
        super.onPostExecute(aVoid)

        try {
            if (mOverlayDialogAsync != null) {
                mOverlayDialogAsync!!.dismiss()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            try {
                if (materialDialogAsync != null) {
                    materialDialogAsync!!.hide()
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }


            if (imageArray != null) {
                if (currentSelection == PICK_IMAGE_REQUEST_SELF) {
                    confirmtheImage(imageName, imageArray!!,mCurrentPhotoPath)
                }
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

}
    /**
     * Called from BottomSheetProceed. It dismisses that sheet and replays the Submit click, so
     * validation and the wallet check run again before location is read.
     */
    override fun onDialogTryAgain(vararg data: String) {
        val fragment: Fragment? = supportFragmentManager.findFragmentByTag("proceedVerification")
        if (fragment != null) {
            (fragment as DialogFragment).dismiss()
        }

        binding.btnSubmit.performClick()
    }

    /**
     * Opens the reason sheet directly, without going through showReason, so reasonshown is neither
     * checked nor set.
     */
    override fun onDialogRejectApplication(vararg data: String) {
        BottomSheetRejectLeads.newInstance(this).show(supportFragmentManager, "RejectReason")
    }

    /**
     * Defers to the interface's own handling of this callback.
     */
    override fun onDialogClick(action: String, model: ModelAgentDetails?) {
        super.onDialogClick(action, model)
    }

    /**
     * The bytes are passed through the static dummyImageArray instead of the intent. The label and
     * path go as extras. The 786 result either uploads the photo or starts the capture again.
     */
    fun confirmtheImage(imageNAme:String,imageArray:ByteArray,path:String){
        dummyImageArray=imageArray
        val intent=Intent(this, CommonImageDisplayActivity::class.java)
        intent.putExtra("currentImage",imageNAme)
        intent.putExtra("path",path)
        startActivityForResult(intent,786)

    }
    /**
     * Loads the chosen image through the content resolver and writes it at quality 100 to
     * "<imageName>.jpg" in getExternalFilesDir(null). It then points mCurrentPhotoPath at that
     * file and runs the async compression, which overwrites the same file at quality 80.
     */
    fun ProcessImage(filePath: Uri?) {
        try {
            val bitmap = MediaStore.Images.Media.getBitmap(this.contentResolver, filePath)
            val imagefilereplace = File(this.getExternalFilesDir(null),
                    "$imageName.jpg" )
            try
            {
                val outputStream = FileOutputStream(imagefilereplace)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.flush()
                outputStream.close()
            }
            catch (e:Exception){
                Crashlytics.logException(e)
            }
            try {
                val finalPath = getExternalFilesDir(null).toString() + "/" + imageName + ".jpg"
                mCurrentPhotoPath=finalPath
                val pictureUploadProceesImageAsync = ProceesImageAsync()
                pictureUploadProceesImageAsync.execute(finalPath)
            }
            catch (e:Exception){
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // On each resume after the questions are answered and before a video is recorded,
            // the UI opens the video step; a screen further along keeps its step.
            if (isquesSubmited && videoPath.isBlank()) setUIstatus(Mstatus.stepPhysical)
        }
        catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Before any step is done (questions not submitted, no video, no photos), back closes the
     * screen directly. Otherwise a confirmation dialog appears and its callback finishes the
     * screen. super.onBackPressed is never called.
     */
    override fun onBackPressed() {
        try{
            if (!isquesSubmited && videoPath.isBlank() && frontworkPath.isBlank() && insideworkPath.isBlank())
            {
                finish()
            } else
            {
                try
                {
                    showNeutralAlertDialog(this, "", resources.getString(R.string.str_are_you_sure_want_to_go_back), resources.getString(R.string.cancel)) {

                        try
                        {
                            finish()
                        }
                        catch (e: Exception)
                        {
                            Crashlytics.logException(e)
                        }
                    }
                }
                catch (e: Exception)
                {
                    Crashlytics.logException(e)
                }
            }
        }
        catch (e:Exception){
            Crashlytics.logException(e)
        }
    }


}
