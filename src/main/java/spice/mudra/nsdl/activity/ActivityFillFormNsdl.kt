/*
 * Shows the account-opening checklist as a RecyclerView of eight DataViewFormDetails rows, and the
 * adapter draws each row from its type, value, status and subState fields. onCreate reads tuning
 * values from shared preferences, builds the rows, attaches the view-model observers, and restores
 * progress when the launching intent carries a "Stage" extra. A row tap either opens a step
 * screen, calls the form 60 fetch API, or starts the Forus face capture, whose image is
 * base64-encoded and posted through NsdlMainViewModel. Each observer hides the loading overlay and
 * branches on respCode "00". Finished step screens report back through onNewIntent with a "step"
 * extra, and the handlers address rows by fixed index, so the order built in setData must not
 * change.
 */
package spice.mudra.nsdl.activity

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Base64
import android.view.View
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.crashlytics.android.Crashlytics
import com.zennetia.android.sdk.forus.ext.response.ForusResult
import com.zennetia.android.sdk.forus.ext.response.ForusResultCallback
import com.zennetia.android.sdk.forus.ext.settings.Forus
import com.zennetia.android.sdk.forus.ext.settings.ForusConfig
import com.zennetia.android.sdk.forus.ext.settings.camera.ForusCameraConfig
import com.zennetia.android.sdk.forus.ext.settings.face.ForusFaceConfig
import com.zennetia.android.sdk.forus.ext.settings.face.ForusFaceEngine
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tordaza.TordaZa

import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityViewformAxisBinding

import java.io.ByteArrayOutputStream

import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.adapter.AxisFillFormAdapter
import spice.mudra.application.MudraApplication
import spice.mudra.axis.dialog.AccountNotOpenedDialog
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.nsdl.model.fetchOtp.form60.FetchFormDetailsNsdl
import spice.mudra.nsdl.model.fetchOtp.livephoto.LivePicRequest
import spice.mudra.nsdl.model.fetchOtp.livephoto.LivePicResponse
import spice.mudra.nsdl.model.fetchOtp.namematch.NameMatchResponse
import spice.mudra.nsdl.model.fetchOtp.userstatus.CheckUserStatusRequest
import spice.mudra.nsdl.model.fetchOtp.userstatus.CheckUserStatusResponse
import spice.mudra.nsdl.model.fetchOtp.userstatus.FetchFormDetailsRequest
import spice.mudra.nsdl.viewmodel.NsdlMainViewModel
import spice.mudra.settingtds_more.model.DataViewFormDetails
import spice.mudra.settingtds_more.model.UserDataAxis
import spice.mudra.story.CallbackNew
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.GPSTracker
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.setEvent
import spice.mudra.utils.setEventWithReason
import spice.mudra.utils.showNeutralAlertDialog
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.utils.userExApiRequest
import spice.mudra.utils.userExApiResponse

/**
 * This activity is to show the fill forms lists
 */
class ActivityFillFormNsdl : AppCompatActivity(), AddaPollCallBack, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener{
    /**
     * Request code passed to startResolutionForResult in mResult and matched in onActivityResult,
     * so the two must stay equal.
     */
    private val REQUEST_LOCATION = 1000
    /**
     * Becomes true when a location permission is denied and shouldShowRequestPermissionRationale
     * returns false. From then on fetchLocation shows a toast instead of asking again. Nothing in
     * this class sets it back to false.
     */
    private var mNeverAskAgain: Boolean = false
    /**
     * mEnableGps and mLocationSetting fill these GPS-settings objects, and mResult uses them.
     * mResult dereferences googleApiClient and locationSettingsRequest with !!, so both must be
     * set before it runs.
     */
    private var locationSettingsRequest: LocationSettingsRequest.Builder? = null
    private var googleApiClient: GoogleApiClient? = null
    private var locationRequest: LocationRequest? = null
    /**
     * Built in setLocationReceiver during onCreate, but it receives broadcasts only after
     * startFetchLocation registers it.
     */
    private var locationReceiver: BroadcastReceiver? = null
    private var pendingResult: PendingResult<LocationSettingsResult>? = null
    /**
     * Obtained in onCreate. attachObserver subscribes to its four LiveData results, and the hit*
     * methods call into it.
     */
    private var mModelPersonal: NsdlMainViewModel? = null
    var mobile: String? = null
    var mBinding: ActivityViewformAxisBinding?=null
    var mAdapter: AxisFillFormAdapter? = null
    /**
     * Row order is fixed: 0 PAN, 1 Aadhaar, 2 form 60, 3 live photo, 4 personal, 5 nominee, 6
     * sweep, 7 account funding. dynamicView, onAddaPollItemClickListener, onNewIntent and
     * showLivePhotoError all use these positions directly.
     */
    private var mList: ArrayList<DataViewFormDetails>? = null
    /**
     * Starts as an all-blank placeholder in onCreate and is replaced by the serializable
     * "dataUser" extra when the "adhar" step comes back.
     */
    var userTypeData: UserDataAxis? = null
    /**
     * Set to true only when the returning stage is "CHECK_PAN_STAGE".
     */
    var isPanValidate: Boolean = false
    /**
     * Set to "1" just before the live photo capture starts and back to "0" in goToSuccessScreen.
     * The location receiver compares against it.
     */
    private var mType : String ="0"
    /**
     * "1" while the form 60 row is active. After the Aadhaar step, "1" unlocks row 2 (form 60);
     * any other value unlocks row 3 (live photo) and skips form 60.
     */
    private var mSaveForm : String ="0"
    var type = "NEW"
    var count = 0
    /**
     * Face capture time limit passed to setFaceCaptureTimeLimit. onCreate may replace it from the
     * FRS_TIME preference, and setUpForus raises any value below 5 back to 50.
     */
    var frsTime = 50
    /**
     * Read from the "nsdl_account_type" preference before setData runs, because it decides the
     * sweep row's type, and read again in onNewIntent.
     */
    var accountType = ""
    /**
     * Set together with row 5's type in the "personal" step of onNewIntent.
     */
    private var mNomineeAdded = false//This is to track the flow if nominee is added or not
    /**
     * Starts from the intent's "form60" extra and is changed by the "income" step. It is the value
     * handed to the personal and nominee screens.
     */
    var form60Enabled = "N"
    /**
     * Copied once from the intent's "form60Enabled" extra and never changed afterwards. It is the
     * value handed to the income detail screen, both from the row tap and from checkUserStatus.
     */
    var form60EnabledMain = "N"
    /**
     * Licence value handed to ForusConfig.setLicenceKey in setUpForus. onCreate replaces it with
     * the "axiscasafrskey" preference when that preference is not blank.
     */
    var frkKey = "T3JKYUdXL0Q2Wm9tQlhqUzVuZWlJeTJ3U3JrM2M4NmttdkIxS3lSVGRXVUhtS3hQMFJWTzdYQjEzQVViVXhlaGNKK08yMnVXYnA0b1pmZm53L2YxdjUvN2tyR25lM2o5bG56Z040cGs1d3QzNVZyZVB1Q0twQkdqc3pTZ2EyaTU2RVIyQ1MvTW02SzZhNmd5em5MeXMrbEZjY2tyTnRmVGV3V1FMVG1kQkM1M3BISVAydmJaMnlXMEQ0OE5icjdCQmNXbGpQTkpBcFQ0L2pzd2V2d3h0Wlo3V1JFY21zMFlNRG1PSFpaUjRzM0tKQnBxc3pTVzdpV20zT2I5cDNJQUhGeENYeGIvRXZNSVRKUU51YWxjaU5ySHZKRkM1aW1GbWlEdDJCbE9seVNrWG9BY1lickFoYzdiUkZTWW5hajV0aVFVejVSbHNSa0lqUEhDMVhlRnY4MjI2NnF6ZkpiSWJ4M0FEcmZUYmc9PXxCemc0TmxBTG55QnltckFkcmZBQnV0RFBKWS8wZXNTa0ZLUklVNUVXSmtPR0lLZ3BrSUhtQUVaeFF1S2JJRUEvNEJWRzFjclNJam16Z3RHZlZyNXM2QT09fEE5cTJZTlZJK1RsdWxoTnFiTnlyMmx6QmRzTURxQmdZaWVtZmN1U2dFTVE2bStkTXdzRDI2UDhpaVd5L0RtNTE0RTNmNWR0M3I2LzZkN2JlVDJ6YXFRPT0="
        /**
         * Shown as a toast when the capture's liveness confidence is below 0.85. A non-blank
         * FRS_MSG preference replaces it.
         */
        var frsMsg = "Dummy Image detected. Please capture Live photo of Customer"//Default message
    /**
     * Each setup step has its own try block, so one failure is logged and the rest still run. The
     * order matters: accountType must be read before setData, setData must fill mList before
     * setAdapter wraps it, and dynamicView, reached through getDataForReturnUser, indexes the
     * filled list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            mBinding =
                DataBindingUtil.setContentView(this, R.layout.activity_viewform_axis)
            mModelPersonal =
                ViewModelProviders.of(this).get(NsdlMainViewModel::class.java)
            try {
                // The "SA" fallback applies only when prefs itself is null. A missing key gives
                // "", and setData then treats the account as non-"SA", so the sweep row gets type
                // 3.
                accountType = PrivatePrefInstance.prefs?.getString("nsdl_account_type","")?:"SA"
                mBinding?.toolbar?.imgLogo?.setImageResource(R.drawable.spice_nsdl_logo)
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
            try {
                TordaZa.logEvent("Nsdl Fill Form OnCreate")
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
            try {
                MudraApplication.setGoogleEvent(javaClass.simpleName+"Nsdl Fill Form OnCreate","Clicked","Nsdl Fill Form OnCreate")
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
            try {
                // An empty result leaves the built-in licence value in frkKey unchanged.
                val frskey = PreferenceManager.getDefaultSharedPreferences(this).getString("axiscasafrskey","")//Setting
                "$frskey"
                if (frskey?.isNotBlank() == true && frskey.isNotEmpty()) {
                    frkKey = frskey
                }
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
            try {
                val frstime = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.FRS_TIME,"")//Setting
                if (frstime?.isNotBlank() == true && frstime.isNotEmpty()) {
                    // toInt throws on text such as "fifty", and the catch below then restores 50.
                    frsTime = frstime.toInt()
                }
            }catch (e:Exception){
                frsTime = 50
                Crashlytics.logException(e)
            }
            try {
                val frsMsgpref = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.FRS_MSG,"")//Setting
                if (frsMsgpref?.isNotBlank() == true && frsMsgpref.isNotEmpty()) {
                    frsMsg = frsMsgpref
                }
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
            // setData must run before setAdapter so the adapter receives a built list rather than
            // a null one.
            setData()
            attachObserver()
            setAdapter()
            // Placeholder with eleven blank fields, so userTypeData is never null before the
            // Aadhaar step returns.
            userTypeData = UserDataAxis("", "", "", "", "", "", "", "", "", "", "")
            backPress()
            try {
                // Only a returning user's intent carries "Stage". A fresh launch keeps the rows
                // exactly as setData built them. Missing form 60 extras default to "N".
                if (intent.hasExtra("Stage")){
                    val step =intent.getStringExtra("Stage")?:""
                    val form60Value =intent.getStringExtra("form60")?:"N"
                    val form60Value1 =intent.getStringExtra("form60Enabled")?:"N"
                    form60EnabledMain =form60Value1
                    form60Enabled = form60Value
                    getDataForReturnUser(step,form60Value,form60Value1)
                }
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
            // Creates the location receiver here; it is registered later, in startFetchLocation.
            setLocationReceiver()
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Builds the eight rows in the order the rest of the activity indexes them. Only the first row
     * is built with its third argument true, and later code changes the value, status and type
     * fields of rows as steps complete.
     */
    private fun setData() {
        try {
            val data = DataViewFormDetails(
                "PAN details"
                , getString(R.string.financial_details_of_applicant)
                , true
                , "0"
                , getString(R.string.fill)
                , 1,true,0
            )
            val data2 = DataViewFormDetails(
                getString(R.string.adhar_details_option)
                , getString(R.string.link_adhar_with_bank)
                , false
                , "0"
                , getString(R.string.fill)
                , 1,true,0
            )
            val data3 = DataViewFormDetails(
                getString(R.string.form_60_option)
                , getString(R.string.declaration_by_non_pan)
                , false
                , "0"
                , getString(R.string.fill)
                , 3,true,0
            )
            val data4 = DataViewFormDetails(
                getString(R.string.live_photo_option)
                , getString(R.string.click_a_live_photo)
                , false
                , "0"
                , getString(R.string.click_axis)
                , 2,true,0
            )
            val data5 = DataViewFormDetails(
                getString(R.string.personal_details_option)
                , getString(R.string.about_applicant)
                , false
                , "0"
                , getString(R.string.fill)
                , 1,true,0
            )
            val data6 = DataViewFormDetails(
                getString(R.string.nominee_details_option)
                , getString(R.string.add_account_holder_nominee)
                , false
                , "0"
                , getString(R.string.fill)
                , 1,true,0
            )
            val data8 = DataViewFormDetails(
                "Activate Sweep"
                , getString(R.string.add_account_holder_nominee)
                , false
                , "0"
                , getString(R.string.fill)
                , 1,true,0
            )
            val data7x = DataViewFormDetails(
                getString(R.string.account_funding_option)
                , getString(R.string.initial_funding_open_account)
                , false
                , "0"
                , getString(R.string.pay_axis)
                , 1,true,0
            )
            mList = ArrayList()
            mList?.add(data)
            mList?.add(data2)
            mList?.add(data3)
            mList?.add(data4)
            mList?.add(data5)
            mList?.add(data6)
            // The sweep row starts as type 1 for "SA" accounts and type 3 otherwise. dynamicView
            // and onNewIntent may overwrite this later.
            if (accountType.equals("SA")){
                data8.type = 1
            }else{
                data8.type = 3
            }
            // Sweep is added before funding, so sweep sits at index 6 and funding at index 7.
            mList?.add(data8)
            mList?.add(data7x)
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }
    //Sets the list state from the returning user's stage and form 60 values
    private fun dynamicView(step: String,form60:String,form60Enabled:String) {
        try {
            // Row 2 takes type 1 and mSaveForm becomes "1" only when form60 is exactly "Y" and
            // form60Enabled is "Y" in any case. For example, form60 "Y" with form60Enabled "N"
            // gives row 2 type 3.
            if (form60 == "Y" && form60Enabled.equals("Y",true)){
                mList?.let {
                    it[2].type = 1
                    mSaveForm = "1"
                }
            }else{
                mList?.let {
                    it[2].type = 3
                    mSaveForm = "0"
                }
            }
            // The sweep row's type follows form60 alone and overrides the value setData chose from
            // the account type. For example, a current account with form60 "N" ends with sweep
            // type 1.
            if (form60.equals("Y",true)){
                mList?.get(6)?.type = 3
            }else{
                mList?.get(6)?.type = 1
            }
            // Each stage sets value "1" on the rows already passed and status true on the rows up
            // to and including the stage's own row. For example, "FORM_60_STAGE" marks rows 0 and
            // 1 with "1" and sets status on rows 0 to 2. "FRESH_USER" and any unknown stage leave
            // the rows unchanged.
            when (step) {
                "PERSONAL_DETAILS_STAGE"->{
                    mList?.get(0)?.value = "1"
                    mList?.get(1)?.value = "1"
                    mList?.get(2)?.value = "1"
                    mList?.get(3)?.value = "1"
                    mList?.get(0)?.status = true
                    mList?.get(1)?.status = true
                    mList?.get(2)?.status = true
                    mList?.get(3)?.status = true
                    mList?.get(4)?.status = true
                }
                "FRESH_USER"->{

                }
                "CHECK_PAN_STAGE"->{
                    isPanValidate = true
                }
                "EKYC_SATGE"->{
                    mList?.get(0)?.value = "1"
                    mList?.get(1)?.status = true
                }
                "FORM_60_STAGE"->{
                    mList?.get(0)?.value = "1"
                    mList?.get(1)?.value = "1"
                    mList?.get(0)?.status = true
                    mList?.get(1)?.status = true
                    mList?.get(2)?.status = true
                }
                "FACE_MATCH_STAGE"->{
                    mList?.get(0)?.value = "1"
                    mList?.get(1)?.value = "1"
                    mList?.get(2)?.value = "1"
                    mList?.get(0)?.status = true
                    mList?.get(1)?.status = true
                    mList?.get(2)?.status = true
                    mList?.get(3)?.status = true
                }
            }
            // The changes above only edit row objects, so the adapter must be told to redraw them.
            mAdapter?.notifyDataSetChanged()
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }
    /**
     * The toolbar arrow finishes the activity straight away, without the confirmation dialog that
     * onBackPressed shows.
     */
    fun backPress(){
        try {
            mBinding?.toolbar?.imgBack?.setOnClickListener {
                try {
                    TordaZa.logEvent("Nsdl ActivityFillForm Back Clicked")
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
                try {
                    MudraApplication.setGoogleEvent(javaClass.simpleName+"Nsdl Fill Form Back","Clicked","Nsdl Fill Form Back")
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
                finish()
            }
        }catch (e:Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * The position matches the mList index. Row 2 calls the form 60 API instead of opening a
     * screen, and row 3 starts the face capture. For a position outside 0 to 7, event stays "" and
     * the empty event is still logged.
     */
    override fun onAddaPollItemClickListener(position: Int) {
        try {
            var event = ""
            when (position) {
                0 -> {
                    event ="Nsdl Pan Details"
                    val intent = Intent(this@ActivityFillFormNsdl, ActivityIncomeDetailNsdl::class.java)
                    intent.putExtra("form60Enabled", form60EnabledMain)
                    startActivity(intent)
                }
                1 -> {
                    event ="Nsdl Aadhar Details"
                    startActivity(Intent(this@ActivityFillFormNsdl, ActivityNewAdharDetailsNsdl::class.java))
                }
                2 -> {
                    event ="Nsdl Form60 Details"
                    hitFormDetails()
                }
                3 -> {
                    event ="Nsdl Live Photo"
                    // Set before the capture so mType reads "1" while the live photo step is in
                    // progress.
                    mType  ="1"
                    setUpForus()
                }
                4 -> {
                    event ="Nsdl Personal Details"
                    val intent = Intent(this@ActivityFillFormNsdl, ActivityNewPersonalDetailsNsdl::class.java)
                    // Passes the working copy, form60Enabled, which the "income" step may have
                    // changed, rather than form60EnabledMain.
                    intent.putExtra("form60Enabled", form60Enabled)
                    startActivity(intent)
                }
                5 -> {
                    event ="Nsdl Nominee Details"
                    val intent = Intent(this@ActivityFillFormNsdl, ActivityNewNomineeDetailsNsdl::class.java)
                    intent.putExtra("form60Enabled", form60Enabled)
                    startActivity(intent)
                }
                6 -> {
                    event ="Nsdl Sweep Details"
                    startActivity(Intent(this@ActivityFillFormNsdl, ActivitySweapNsdl::class.java))
                }
                7 -> {
                    event ="Nsdl Initial Account Funding"
                    startActivity(Intent(this@ActivityFillFormNsdl, ActivityConfirmDetailsNsdl::class.java))
                }
            }
            try {
                TordaZa.logEvent("Nsdl ActivityFillForm $event Clicked")
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
            try {
                MudraApplication.setGoogleEvent(ActivityFillFormNsdl::class.java.simpleName+event,"Clicked",event)
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    //Restores the form state for a returning user
    fun getDataForReturnUser(data:String,form60:String,form60Enabled: String){
        // Wraps dynamicView so any failure is recorded to FirebaseCrashlytics and does not
        // interrupt onCreate.
        try {
            dynamicView(
                data,form60,form60Enabled)
        }catch (e:Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
    //region init all the observer here
    private fun attachObserver() {
        // Each wrapper forwards only non-null emissions to the matching observer field. Using the
        // activity as lifecycle owner stops delivery once it is destroyed.
        mModelPersonal?.getLivePhotoResponse()?.observe(this, androidx.lifecycle.Observer { r -> r?.let { livePicUpload.onChanged(it) } })
        mModelPersonal?.getCheckUserStatusResponse()?.observe(this, androidx.lifecycle.Observer { r -> r?.let { checkUserStatus.onChanged(it) } })
        mModelPersonal?.getNameStatusDataResponse()?.observe(this, androidx.lifecycle.Observer { r -> r?.let { checkNameStatus.onChanged(it) } })
        mModelPersonal?.getFormDetails()?.observe(this, androidx.lifecycle.Observer { r -> r?.let { checkFormDetails.onChanged(it) } })
    }
    //endregion
    //region BLINKEYE Setup
    private fun setUpForus() {
        // Reached from a tap on row 3 and from checkNameStatus after a name validation returns
        // "00".
        try {
            TordaZa.logEvent("Nsdl ActivityFillForm SetUpForus Clicked")
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        try {
            // To configure blink camera.
            if (frsTime < 5){
                frsTime = 50
            }
            // Anti-spoofing is enabled, and the capture is limited to frsTime.
            val forusFaceConfig = ForusFaceConfig.Builder()
                .enableFaceEngine(ForusFaceEngine.createDefaultEngine(true, 1, false))
                .enableAntiSpoofEngine()
                .setFaceCaptureTimeLimit(frsTime)
                .build()
            val forusCameraConfig = ForusCameraConfig.Builder()
                .setCamera(1)
                .setAutoAdjustExposure(true)
                .setImageQuality(1)
                .build()
            //To launch the camera on button click
            val forusConfig = ForusConfig.Builder()
                .setLicenceKey(frkKey)
                .setShowInstructions(false)
                .setForusCameraConfig(forusCameraConfig)
                .setForusFaceConfig(forusFaceConfig)
                .build()
            val forus = Forus(forusConfig)
            // start returns at once, and the result arrives later through this callback. On
            // failure, only the SDK's own message is shown and logged; nothing is uploaded.
            forus.start(this , object : ForusResultCallback{
                override fun onFailure(errorCode: Int, errorMessage: String) {
                    Toast.makeText(this@ActivityFillFormNsdl,errorMessage, Toast.LENGTH_SHORT).show()
                    try {
                        TordaZa.logEvent("Nsdl ActivityFillForm SetUpForus Image Failure$errorMessage")
                    }catch (e:Exception){
                        Crashlytics.logException(e)
                    }
                }

                override fun onSuccess(result: ForusResult) {
                // A blink is required before any upload. The liveness check applies only when the
                // SDK supports it. For example, a confidence of 0.80 shows frsMsg and logs the
                // client id without uploading, while 0.90 goes on to sendPic.
                if (result.isEyeBlinkDetected) {
                    try {
                        TordaZa.logEvent("Nsdl ActivityFillForm SetUpForus Image Success")
                    }catch (e:Exception){
                        Crashlytics.logException(e)
                    }
                    if (result.isLivelinessConfidenceSupported && result.livelinessConfidence < 0.85){
                        try {
                            MudraApplication.setGoogleEvent("NSDL_SPOOF","LivenessFailure","CLIENTID "+PreferenceManager.getDefaultSharedPreferences(this@ActivityFillFormNsdl).getString("client_id", ""))
                        }catch (e:Exception){
                            Crashlytics.logException(e)
                        }
                        Toast.makeText(this@ActivityFillFormNsdl,frsMsg,Toast.LENGTH_SHORT).show()
                        return
                    }
                    // A null image path becomes "". decodeFile then returns null, the non-null
                    // Bitmap assignment in sendPic throws, and the catch there logs the path.
                    sendPic(result.faceImagePath?:"")
                } else {
                    try {
                        TordaZa.logEvent("Nsdl ActivityFillForm SetUpForus Image Blink Eye Error")
                    }catch (e:Exception){
                        Crashlytics.logException(e)
                    }
                    Toast.makeText(this@ActivityFillFormNsdl, getString(R.string.blink_eys_on_photo),Toast.LENGTH_SHORT).show()
                }

                }

            })
        } catch (e:Exception){
            Crashlytics.logException(e)
        }
    }
    //endregion
    //region Convert Image to base64
    fun sendPic(path: String) {
        // Sending the image to the server as base64.
        try {
            // Re-encodes the captured file as JPEG at quality 100. Base64.DEFAULT adds line breaks
            // to the encoded text.
            val thumb: Bitmap = BitmapFactory.decodeFile(path)
            val byteArrayOutputStream = ByteArrayOutputStream()
            thumb.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
            val byteArray: ByteArray = byteArrayOutputStream.toByteArray()
            val encoded = Base64.encodeToString(byteArray, Base64.DEFAULT)
            // hitLivePic shows the loading overlay, so the overlay appears only when the encoding
            // succeeds.
            hitLivePic(encoded)
        }catch (e:Exception){
            // On a decode or encode failure, only an analytics event with the path is logged, and
            // the user sees no message.
            try {
                TordaZa.logEvent("Nsdl ActivityFillForm SetUpForus ImageCompress Path Error$path")
            }catch (e:Exception){
                Crashlytics.logException(e)
            }

        }

    }
    //endregion
    //region Adapter init
    fun setAdapter(){
        try {
            // If mList is null the adapter stays null and the list shows nothing. Later row
            // changes reach the screen through mAdapter.notifyDataSetChanged.
            val mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            mBinding?.recyclerTds?.layoutManager = mLayoutManager
            mAdapter = mList?.let { AxisFillFormAdapter(this, it, this) }
            mBinding?.recyclerTds?.adapter = mAdapter
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

    }
    //endregion

    //region Hit Api For
    private fun hitLivePic(image:String){
        try{
            // Shows the overlay before the call. livePicUpload hides it on both ERROR and SUCCESS.
            mBinding?.loadingView?.framelayout?.visibility = View.VISIBLE
            // The request carries the stored APP_REF_NSDL reference, or "" if prefs is missing,
            // together with the base64 image.
            val mLoginRequest = LivePicRequest(PrivatePrefInstance.prefs?.getString(
               Constants.APP_REF_NSDL, "")?:""
                , image)
            try {
                setEvent("NSDL- LivePhoto initiated",ActivityFillFormNsdl::class.java.simpleName)
                // The "FACE_MATCH_API" tag given here is the same tag livePicUpload passes to
                // userExApiResponse and handleNsdlError.
                userExApiRequest(
                    Constants.CORE_URL_NSDL_CASA+"account/faceMatch",
                    "ActivityFillFormNsdl", "Face Match Api",
                    "POST", mLoginRequest.toString() ,"FACE_MATCH_API")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The result arrives asynchronously in livePicUpload through the observer attached in
            // attachObserver.
            mModelPersonal?.hitLivePhoto(mLoginRequest)
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

    }
    //API TO check the user status
    private fun hitCheckStatus(){
        // Posts the stored reference to the customerCreation endpoint. When checkUserStatus
        // receives "00", it opens the income detail screen.
        try{
            mBinding?.loadingView?.framelayout?.visibility = View.VISIBLE
            val mLoginRequest = CheckUserStatusRequest(PrivatePrefInstance.prefs?.getString(Constants.APP_REF_NSDL, "")?:"")
            try {
                userExApiRequest(
                    Constants.CORE_URL_NSDL_CASA+"account/customerCreation",
                    "ActivityFillFormNsdl", "Customer Status Api",
                    "POST", mLoginRequest.toString() ,"CUSTOMER_STATUS_API")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mModelPersonal?.hitCheckStatus(mLoginRequest)
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

    }
    //API to validate the user's name
    private fun hitNameStatus(){
        try{
            // Reuses CheckUserStatusRequest to send the same reference to validateName. When
            // checkNameStatus receives "00", it starts the face capture.
            mBinding?.loadingView?.framelayout?.visibility = View.VISIBLE
            val mLoginRequest = CheckUserStatusRequest(PrivatePrefInstance.prefs?.getString(Constants.APP_REF_NSDL, "")?:"")
            try {
                userExApiRequest(
                    Constants.CORE_URL_NSDL_CASA+"account/validateName",
                    "ActivityFillFormNsdl", "Name Status Api",
                    "POST", mLoginRequest.toString() ,"NAME_STATUS_API")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mModelPersonal?.hitNameStatus(mLoginRequest)
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }
    //API to fetch the form 60 details of the user
    private fun hitFormDetails(){
        try{
            // Triggered by a tap on row 2. checkFormDetails opens the non-applicant screen when
            // the reply is "00".
            mBinding?.loadingView?.framelayout?.visibility = View.VISIBLE
            val mLoginRequest = FetchFormDetailsRequest(PrivatePrefInstance.prefs?.getString(Constants.APP_REF_NSDL, "")?:"")
            try {
                userExApiRequest(
                    Constants.CORE_URL_NSDL_CASA+"account/fetchForm60Details",
                    "ActivityFillFormNsdl", "Form Details Api",
                    "POST", mLoginRequest.toString() ,"FORM_DETAILS_API")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mModelPersonal?.hitFormDetails(mLoginRequest)
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }
    //endregion
    private val checkFormDetails = Observer<Resource<FetchFormDetailsNsdl>> { mNewAccount ->
        try {
            mNewAccount?.let {
                mBinding?.let { mBinding ->
                    when (it.status) {
                        Status.ERROR -> {
                            mBinding.loadingView.framelayout.visibility = View.GONE
                            CommonUtility.handleNsdlError(this,it.message,"FORM_DETAILS_API")
                        }
                        Status.SUCCESS -> {
                            mBinding.loadingView.framelayout.visibility = View.GONE
                            (it.data as? FetchFormDetailsNsdl)?.let { response ->
                                try {
                                    userExApiResponse(response.toString(),"S", "Form Details Success","Success","FORM_DETAILS_API")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                if (response.respCode == "00"){
                                    val intent = Intent(this, ActivityNonApplicantNsdl::class.java)
                                    intent.putExtra("income", response.annualIncome)
                                    intent.putExtra("userName", response.name)
                                    intent.putExtra("dob", response.dob)
                                    startActivity(intent)
                                }else{
                                    CommonUtility.showToast(this,response.responseMessage)
                                }
                            }
                        }
                        else -> {
                        }
                    }
                    // The binding's mStatus takes the resource status. The run block executes only
                    // when that status is null: it hides the loading root and shows the generic
                    // error alert.
                    mBinding.mStatus = it.status ?: run {
                        this.mBinding?.loadingView?.root?.visibility = View.GONE
                        somethingWrongAlert(this)
                        null
                    }
                }
            }
        }catch (e:Exception){
            // Any exception inside the handler still hides the overlay, so the screen is not left
            // blocked.
            mBinding?.loadingView?.framelayout?.visibility = View.GONE
            Crashlytics.logException(e)
        }
    }
    //region Observer Response Get
    //To check the user status whether it is fresh/old user
    private val checkUserStatus = Observer<Resource<CheckUserStatusResponse>> { mNewAccount ->
        try {
            mNewAccount?.let {
                mBinding?.let { mBinding ->
                    when (it.status) {
                        Status.ERROR -> {
                            mBinding.loadingView.framelayout.visibility = View.GONE
                            CommonUtility.handleNsdlError(this,it.message,"CUSTOMER_STATUS_API")
                        }
                        Status.SUCCESS -> {
                            mBinding.loadingView.framelayout.visibility = View.GONE
                            (it.data as? CheckUserStatusResponse)?.let { response ->
                                try {
                                    userExApiResponse(response.toString(),"S", "Customer Status Success","Success","CUSTOMER_STATUS_API")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                if (response.respCode == "00"){
                                    val intent = Intent(this, ActivityIncomeDetailNsdl::class.java)
                                    intent.putExtra("form60Enabled",form60EnabledMain)
                                    startActivity(intent)
                                }else{
                                    CommonUtility.showToast(this,response.responseMessage)
                                }
                            }
                        }
                        else -> {
                        }
                    }
                    mBinding.mStatus = it.status ?: run {
                        this.mBinding?.loadingView?.root?.visibility = View.GONE
                        somethingWrongAlert(this)
                        null
                    }
                }
            }
        }catch (e:Exception){
            mBinding?.loadingView?.framelayout?.visibility = View.GONE
            Crashlytics.logException(e)
        }
    }
    //To check the name status validation with documents
    private val checkNameStatus = Observer<Resource<NameMatchResponse>> { mNewAccount ->
        try {
            mNewAccount?.let {
                mBinding?.let { mBinding ->
                    when (it.status) {
                        Status.ERROR -> {
                            mBinding.loadingView.framelayout.visibility = View.GONE
                            CommonUtility.handleNsdlError(this,it.message,"NAME_STATUS_API")
                        }
                        Status.SUCCESS -> {
                            mBinding.loadingView.framelayout.visibility = View.GONE
                            (it.data as? NameMatchResponse)?.let { response ->
                                try {
                                    userExApiResponse(response.toString(),"S", "Name Status Success","Success","NAME_STATUS_API")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                if (response.respCode == "00"){
                                    setUpForus()
                                }else{
                                    CommonUtility.showToast(this,response.responseMessage)
                                }

                            }
                        }
                        else -> {
                        }
                    }
                    mBinding.mStatus = it.status ?: run {
                        this.mBinding?.loadingView?.root?.visibility = View.GONE
                        somethingWrongAlert(this)
                        null
                    }
                }
            }
        }catch (e:Exception){
            mBinding?.loadingView?.framelayout?.visibility = View.GONE
            Crashlytics.logException(e)
        }
    }
    //To check the live photo details
    private val livePicUpload = Observer<Resource<LivePicResponse>> { mNewAccount ->
        try {
            mNewAccount?.let {
                mBinding?.let { mBinding ->
                    when (it.status) {
                        Status.ERROR -> {
                            setEventWithReason("NSDL- LivePhoto initiated Fail",it.message?:"",ActivityFillFormNsdl::class.java.simpleName)
                            mBinding.loadingView.framelayout.visibility = View.GONE
                            CommonUtility.handleNsdlError(this,it.message,"FACE_MATCH_API")

                        }
                        Status.SUCCESS -> {
                            mBinding.loadingView.framelayout.visibility = View.GONE
                            (it.data as? LivePicResponse)?.let { response ->
                                try {
                                    userExApiResponse(response.toString(),"S", "Face Match Success","Success","FACE_MATCH_API")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                if (response.respCode == "00"){
                                    setEvent("NSDL- LivePhoto initiated Success",response.javaClass.simpleName)
                                    goToSuccessScreen()
                                }else{
                                    setEventWithReason("NSDL- LivePhoto initiated Fail",response.responseMessage,response.javaClass.simpleName)
                                    CommonUtility.showToast(this,response.responseMessage)
                                }
                            }
                        }
                        else -> {
                        }
                    }
                    mBinding.mStatus = it.status ?: run {
                        this.mBinding?.loadingView?.root?.visibility = View.GONE
                        somethingWrongAlert(this)
                        null
                    }
                }
            }
        }catch (e:Exception){
            mBinding?.loadingView?.framelayout?.visibility = View.GONE
            Crashlytics.logException(e)
        }
    }

    //To redirect the user to success screen
    fun goToSuccessScreen(){
        // Resets mType before leaving for the success screen, since the live photo step is over.
        mType  ="0"
        startActivity(Intent(this, ActivitySuccessScreenNsdl::class.java))
    }
    //region onActivityResults
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // Only the location-settings request is handled, and only RESULT_OK starts location
            // fetching. If the user declines the GPS dialog, nothing happens.
            if (requestCode == REQUEST_LOCATION) {
                if (requestCode == REQUEST_LOCATION) {
                    if (resultCode == Activity.RESULT_OK) {
                        startFetchLocation()
                    }
                }
            }
        }catch (e:Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
    //endregion
    //region request permission
    @RequiresApi(23)
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 100) {
            try{
                var sdata = false
                try{
                    for (i in permissions.indices) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            sdata = true
                        } else {
                            // If the system will no longer show a rationale, the user chose never
                            // to be asked, and fetchLocation switches to the toast.
                            if (!shouldShowRequestPermissionRationale(permissions[i])) {
                                mNeverAskAgain = true
                            }
                            // Stop at the first denied permission
                            sdata = false
                            break
                        }
                    }
                }catch (e:Exception){
                    FirebaseCrashlytics.getInstance().recordException(e)
                }

                if (sdata) {
                    try{
                        // With the permission granted, GPS turned off goes through the settings
                        // dialog flow; otherwise fetching starts directly.
                        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
                        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            mEnableGps()
                        } else {
                            startFetchLocation()
                        }
                    }catch (e:Exception){FirebaseCrashlytics.getInstance().recordException(e)}
                }
            }catch (e:Exception){FirebaseCrashlytics.getInstance().recordException(e)}
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
    //endregion

    fun fetchLocation(){
        // Only fine location is checked. Below API 23 without the permission, nothing happens
        // because runtime requests do not exist there.
        if (ContextCompat.checkSelfPermission(this@ActivityFillFormNsdl, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
        {
            try {
                val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
                if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    mEnableGps()
                } else {
                    startFetchLocation()
                }
            }catch (e:Exception){
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }else{
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (mNeverAskAgain) {
                        CommonUtility.showToast(this@ActivityFillFormNsdl,
                            getString(R.string.enable_location_permission_proceed))
                    } else {
                        requestPermissions(arrayOf(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION),
                            100)
                    }
                }
            }catch (e:Exception)    {FirebaseCrashlytics.getInstance().recordException(e)}        }
    }
    private fun mEnableGps() {
        try {
            // connect() is asynchronous, and onConnected is empty, so the settings check in
            // mLocationSetting begins without waiting for the connection callback.
            googleApiClient = GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build()
            googleApiClient?.connect()
            mLocationSetting()
        }catch (e:Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
    fun mLocationSetting() {
        try {
            // High-accuracy updates with a 1000 ms interval and fastest interval. The builder is
            // kept in a field for mResult.
            locationRequest = LocationRequest.create()
            locationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            locationRequest?.interval = 1000
            locationRequest?.fastestInterval =1000
            locationRequest?.let {
                locationSettingsRequest =
                    LocationSettingsRequest.Builder().addLocationRequest(it)
                mResult()
            }
        }catch (e:Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
    fun mResult() {
        try {
            // Both !! operands are set just before this call by mEnableGps and mLocationSetting.
            // SUCCESS starts fetching; RESOLUTION_REQUIRED opens the system dialog, whose answer
            // returns to onActivityResult under REQUEST_LOCATION. Other status codes are ignored.
            pendingResult = LocationServices.SettingsApi.checkLocationSettings(googleApiClient!!, locationSettingsRequest!!.build())
            pendingResult?.setResultCallback { locationSettingsResult: LocationSettingsResult ->
                val status = locationSettingsResult.status
                when (status.statusCode) {
                    LocationSettingsStatusCodes.SUCCESS -> {
                        startFetchLocation()
                    }
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        try {
                            status.startResolutionForResult(this@ActivityFillFormNsdl, REQUEST_LOCATION)
                        } catch (e: IntentSender.SendIntentException) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                }
            }
        }catch (e:Exception){FirebaseCrashlytics.getInstance().recordException(e)}
    }
    //region fetch locations
    fun startFetchLocation() {
        try {
            try {
                TordaZa.logEvent("Nsdl ActivityFill Start Fetch Location")
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
            // The receiver is registered for the "locationReceiver" action before GPSTracker
            // starts, so the tracker's first broadcast is not missed.
            if (locationReceiver != null) {
                LocalBroadcastManager.getInstance(this)
                    .registerReceiver(locationReceiver!!, IntentFilter("locationReceiver"))
            }
            startService(Intent(this, GPSTracker::class.java))
        }catch (e:Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
    //endregion
    fun setLocationReceiver(){
        try {
            // The heading uses a case-insensitive match on "SA", and falls back to "SA" when prefs
            // is null, to choose between the saving and current account labels.
            mBinding?.textSaving?.setText(if ((PrivatePrefInstance.prefs?.getString(
                    "nsdl_account_type"
                    , "") ?: "SA").equals("SA", true)
            ) getString(R.string.saving_account_form)
            else getString(R.string.current_account_form))
            // The receiver ignores the intent's contents and unregisters itself on the first
            // broadcast, so each startFetchLocation call yields at most one delivery.
            locationReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    try {
                        // Updated LatLng From Location Manager
                        if (locationReceiver!= null) {
                            if (mType.equals("1")) {
                            }else if (mType.equals("2")){
                            }
                            LocalBroadcastManager.getInstance(this@ActivityFillFormNsdl).unregisterReceiver(locationReceiver!!)
                        }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
        }catch (e:Exception){FirebaseCrashlytics.getInstance().recordException(e)}
    }

    /**
     * The default back behaviour is replaced: super is not called, and the screen closes only from
     * the confirmation dialog's button.
     */
    override fun onBackPressed() {
        try {
            TordaZa.logEvent("Nsdl ActivityFillForm onBackPressed Called")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try{
            showNeutralAlertDialog(this,
                "",
                resources.getString(R.string.cancel_process),
                resources.getString(R.string.cancel)) {
                //actions on ok button
                try {
                    TordaZa.logEvent("Nsdl ActivityFillFormNsdl onBackPressed Ok Called")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                finish()
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }
    /**
     * These callbacks are required by the GoogleApiClient interfaces and do nothing. The settings
     * check in mResult does not depend on them.
     */
    override fun onConnected(p0: Bundle?) {

    }

    override fun onConnectionSuspended(p0: Int) {

    }

    override fun onConnectionFailed(p0: ConnectionResult) {

    }
    /**
     * Step screens return here with a "step" extra naming the completed step. The matching rows
     * get value "1", the next row is unlocked through status, and the adapter is refreshed once at
     * the end.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.hasExtra("step")){
            val step = intent.getStringExtra("step")
            try {
                var event = ""
                when(step){
                    "sweap"->{
                        // The sweep step also marks the personal and nominee rows done, unless the
                        // account is "SA" with form60Enabled not "Y". It then marks sweep done and
                        // unlocks the funding row.
                        event = "STEP_SWEEP_COMPLETED"
                        if (accountType.equals("SA",true) && !form60Enabled.equals("Y",true)){

                        }else{
                            mList?.get(4)?.value = "1"
                            mList?.get(5)?.value = "1"
                        }
                        mList?.get(6)?.value = "1"
                        mList?.get(7)?.status = true
                    }
                    "account"->{
                    }
                    "nominee"->{
                        // Marks the nominee row done and unlocks the sweep row.
                        event = "STEP_NOMINEE_DETAILS_COMPLETED"
                        mList?.get(5)?.value = "1"
                        mList?.get(6)?.status = true
                    }
                    "income"->{
                        // A missing "saveform" extra defaults to "3", which counts as "not 1". For
                        // example, "1" turns on row 2 with type 1 and gives sweep type 3; "3" does
                        // the reverse and sets form60Enabled to "N".
                        event = "STEP_INCOME_DETAILS_COMPLETED"
                        if (mList != null) {
                            mList?.get(0)?.value = "1"
                            mList?.get(1)?.status = true
                            mSaveForm = intent.getStringExtra("saveform")?:"3"
                            if (mSaveForm == "1"){
                                form60Enabled = "Y"
                                mList?.get(2)?.type = 1
                                mList?.get(6)?.type = 3
                            }else{
                                form60Enabled = "N"
                                mList?.get(2)?.type = 3
                                mList?.get(6)?.type = 1
                            }
                        }
                    }
                    "form60"->{
                        // Marks the form 60 row done and unlocks the live photo row.
                        event = "STEP_FORM60_COMPLETED"
                        mList?.get(2)?.value = "1"
                        mList?.get(3)?.status = true
                    }
                    "livephoto"->{
                        // Setting subState to 0 clears the marker that showLivePhotoError puts on
                        // row 3.
                        event = "STEP_LIVEPHOTO_COMPLETED"
                        mList?.get(3)?.value = "1"
                        mList?.get(3)?.subState = 0
                        mList?.get(4)?.status = true
                    }
                    "adhar"->{
                        if (mList != null) {
                            try {
                                // A missing or wrong-typed "dataUser" extra throws inside this
                                // inner try, and the row updates below still run.
                                event = "STEP_EKYC_COMPLETED"
                                userTypeData = intent.getSerializableExtra("dataUser") as UserDataAxis
                            }catch (e:Exception){
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                            mList?.get(1)?.value = "1"
                            // Uses mSaveForm as last set by dynamicView or the "income" step to
                            // choose the next row: form 60 when it is "1", otherwise live photo.
                            if (mSaveForm == "1") {
                                mList?.get(2)?.status = true
                            } else {
                                mList?.get(3)?.status = true
                            }
                        }
                    }
                    "personal"->{
                        event = "STEP_PERSONAL_DETAILS_COMPLETED"
                        // A null "nominee" extra makes the case-insensitive equals below return
                        // false, so it takes the no-nominee branch.
                        var nominee = intent.getStringExtra("nominee")
                        if (mList != null) {
                            // Row 5 is first set to type 1 and mNomineeAdded to true, then the
                            // branch below confirms or reverses both. Without a nominee, row 5
                            // gets type 3 and the sweep row is unlocked directly.
                            mList?.get(4)?.value = "1"
                            mList?.get(5)?.status = true
                            mList?.get(5)?.type = 1
                            mNomineeAdded = true
                            if (nominee.equals("true",true)) {
                                mList?.get(5)?.type = 1
                                mNomineeAdded = true
                            } else {
                                mList?.get(5)?.type = 3
                                mList?.get(6)?.status = true
                                mNomineeAdded = false
                            }
                        }
                    }

                }
                // For "account" or an unknown step, event stays "" and a bare "Nsdl " event is
                // still logged.
                try {
                    TordaZa.logEvent("Nsdl $event")
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
                try {
                    MudraApplication.setGoogleEvent(ActivityFillFormNsdl::class.java.simpleName+event,"Clicked",event)
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
                // One refresh covers every change made by the case above.
                mAdapter?.notifyDataSetChanged()
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
        }
    }
    /**
     * Shows a dialog for a live photo mismatch. Its callback sets row 3's subState to 1 and
     * redraws the list. Any exception while building or showing the dialog is caught and dropped
     * without logging.
     */
    fun showLivePhotoError(){
        try {
            val title: String = getString(R.string.live_photo_not_match_title)
            val desc: String = getString(R.string.live_photo_desc)
            val btnTxt: String = getString(R.string.okay_button)
            val dialog = AccountNotOpenedDialog.newInstance(title,desc,btnTxt,1)
            dialog.bindListener(object : CallbackNew {
                override fun onStoryIdListener(callback: Boolean) {
                    mList?.let {
                        it[3].subState = 1
                        mAdapter?.notifyDataSetChanged()
                    }
                }
            })
            dialog.show(this.supportFragmentManager, "fragmentDialog")
        }catch (e:Exception){

        }
    }
}
