/*
 * Runs a multi-step account-opening form as a list of eight rows built in setData and shown by
 * AxisFillFormAdapter. A tap on a row either opens the screen for that step or, for the live-photo
 * and address rows, starts a location flow first. Row state is set in two places: at creation,
 * getDataForReturnUser replays the stage from the "fetchStatus" extra through dynamicView, and
 * onNewIntent moves rows forward when a later screen comes back with a "step" extra. The location
 * flow runs fetchLocation, then the permission and GPS checks, then startFetchLocation, whose
 * one-shot broadcast receiver starts either the live-photo capture or the nearest-branch request,
 * as chosen by mType. Replies arrive through ViewModel LiveData, and the observers chain the
 * due-diligence reply into a status enquiry that opens the success screen, the status screen or an
 * error dialog.
 */
package spice.mudra.axis.activity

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
import com.google.android.gms.common.api.ResultCallback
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
import spice.mudra.axis.activity.newactivity.ActivityNewAdharDetails
import spice.mudra.axis.activity.newactivity.ActivityNewNomineeDetails
import spice.mudra.axis.activity.newactivity.ActivityNewPersonalDetails
import spice.mudra.axis.activity.newactivity.ActivityNonApplicant
import spice.mudra.axis.activity.newactivity.ActivityOtpValidate
import spice.mudra.axis.activity.newactivity.ActivityStatus
import spice.mudra.axis.activity.newactivity.ActivitySuccessScreen
import spice.mudra.axis.dialog.AccountNotOpenedDialog
import spice.mudra.axis.model.app_status.AppAxisEnquiryResponse
import spice.mudra.axis.model.cdd.CustomerDeligenceRequest
import spice.mudra.axis.model.cdd.CustomerDeligenceResponse
import spice.mudra.axis.model.check_status.AppStatusRequest
import spice.mudra.axis.model.fetchstatus.FetchStatusResponse
import spice.mudra.axis.model.nearestBranch.NearestBranchRequest
import spice.mudra.axis.model.nearestBranch.NearestBranchResponse
import spice.mudra.axis.viewmodel.IncomeDetailsViewModel
import spice.mudra.axis.viewmodel.PersonalDetailsViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.settingtds_more.model.DataViewFormDetails
import spice.mudra.settingtds_more.model.UserDataAxis
import spice.mudra.story.CallbackNew
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.GPSTracker
import spice.mudra.utils.secureScreenFromScreenshot
import spice.mudra.utils.showNeutralAlertDialog
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.utils.userExApiRequest
import spice.mudra.utils.userExApiResponse

/**
 * Serves as the click callback for its own adapter (AddaPollCallBack) and as the connection
 * listener for the GoogleApiClient built in mEnableGps. The three connection callbacks are empty,
 * so the settings check in mResult never waits on connection events.
 */
class ActivityFillForm : AppCompatActivity(), AddaPollCallBack, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {


    /**
     * Null until onCreate inflates the layout; each observer does nothing while it is null, and
     * every view access goes through ?. calls.
     */
    var mBinding: ActivityViewformAxisBinding? = null
    /**
     * Wraps the same mList object, so row edits made here only show after notifyDataSetChanged is
     * called.
     */
    var mAdapter: AxisFillFormAdapter? = null
    /**
     * Eight rows in a fixed order, always read by index: 0 income, 1 Aadhaar, 2 form 60, 3 live
     * photo, 4 personal, 5 nominee, 6 address, 7 funding. Each get(i) assumes all eight exist, and
     * setData is the only place that fills the list.
     */
    private var mList: ArrayList<DataViewFormDetails>? = null
    /**
     * Serves the due-diligence and nearest-branch calls; mModel below serves the detailed status
     * enquiry.
     */
    private var mModelPersonal: PersonalDetailsViewModel? = null
    private var mModel: IncomeDetailsViewModel? = null
    private var mNomineeAdded: Boolean = false
    /**
     * Request code passed to startResolutionForResult in mResult and matched in onActivityResult;
     * permission requests use 100 instead.
     */
    private var REQUEST_LOCATION: Int = 1000
    private var locationRequest: LocationRequest? = null
    /**
     * The builder is kept rather than a built request, and mResult calls build() on it each time
     * it runs.
     */
    private var locationSettingsRequest: LocationSettingsRequest.Builder? = null
    private var pendingResult: PendingResult<LocationSettingsResult>? = null
    private var googleApiClient: GoogleApiClient? = null
    /**
     * Created in setLocationReceiver, registered in startFetchLocation, and unregistered either by
     * itself after one broadcast or in onDestroy.
     */
    private var locationReceiver: BroadcastReceiver? = null
    /**
     * Set in onRequestPermissionsResult when a denial comes with no rationale to show; from then
     * on fetchLocation only shows a toast and stops requesting.
     */
    private var mNeverAskAgain: Boolean = false
    /**
     * Records which step is waiting for the location broadcast: "1" is the live photo
     * (setUpForus), "2" is the address (hitNearestBranch) and "0" is none. A row tap sets it; the
     * nearest-branch success and both screen launchers reset it to "0".
     */
    private var mType = "0"
    /**
     * Tracks whether the form 60 row is in play. dynamicView writes "1" when form 60 is enabled
     * and "0" otherwise; the income step in onNewIntent copies the returned "saveform" extra, or
     * "3" when it is absent. The Aadhaar step turns on row 2 only for "1" and otherwise goes
     * straight to row 3.
     */
    private var mSaveForm = "0"
    var isFormCompleted :Boolean =true
    /**
     * Picks the screen for row 1: false opens ActivityAadharDetailsAxis with userTypeData, true
     * opens ActivityNewAdharDetails. It starts true, is set from the fetched stage for CDD, and
     * goes back to true when the income step returns.
     */
    var isAdharLinking :Boolean = true
    /**
     * Written by livePicUpload from isCDDInitiated just before hitProductEnquiry, and read by
     * productEnquiry when that reply arrives. It decides between screen routing and the
     * failure-reason dialogs.
     */
    var isCddSccess :Boolean = true
    var count = 0
    /**
     * Set only by dynamicView for an INIT stage whose sub stage is OTP_GENERATION_SUCCESS or
     * OTP_VALIDATION_FAILURE; when true, row 0 opens ActivityOtpValidate instead of
     * ActivityIncomeDetail.
     */
    var isOtpValidate = false
    var isReturnUser = false
    var mobile: String? = null
    var type = "NEW"
    /**
     * Applicant data handed to later screens through extras. onCreate replaces it with an
     * UserDataAxis of empty strings, which is then filled from KYC data in getDataForReturnUser or
     * from the "adhar" step extras in onNewIntent.
     */
    var userTypeData: UserDataAxis? = null
    // Default Forus licence key, replaced by the "axiscasafrskey" preference when present
    var frkKey ="YOUR_FORUS_LICENCE_KEY"

    /**
     * Handles the due-diligence reply. ERROR hides the loader and hands the message to
     * CommonUtility.handleAxisError. SUCCESS with data logs the reply, stores whether
     * isCDDInitiated equals "true" (any case) in isCddSccess, and then calls hitProductEnquiry in
     * both cases. LOADING does nothing, so the loader shown by hitLivePic stays up until a final
     * status arrives.
     */
    private val livePicUpload = Observer<Resource<CustomerDeligenceResponse>> {
        try {
            if (mBinding != null) {
                when (it.status) {
                    Status.LOADING -> {
                    }
                    Status.ERROR -> {
                        mBinding?.loadingView?.root?.visibility = View.GONE
                        CommonUtility.handleAxisError(this, it.message, "ACTIVITYFILL_CDD_API")
                    }
                    Status.SUCCESS -> {
                        mBinding?.loadingView?.root?.visibility = View.GONE
                        // A SUCCESS without data only hides the loader, and no enquiry follows.
                        if ((it.data as CustomerDeligenceResponse?) != null) {
                            val response = (it.data as CustomerDeligenceResponse)
                            try {
                                // Logging has its own try, so a failure there cannot stop the
                                // enquiry below.
                                userExApiResponse(
                                    response.toString(),
                                    "S",
                                    "CustomerDeligenceResponse Success",
                                    "Success",
                                    "ACTIVITYFILL_CDD_API"
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // The flag has to be set before hitProductEnquiry because
                            // productEnquiry reads it only when the enquiry reply comes back.
                            if(response!!.isCDDInitiated.equals("true",ignoreCase = true)){
                                isCddSccess = true
                                hitProductEnquiry()
                            }
                            else {
                                isCddSccess = false
                                hitProductEnquiry()

                            }

                        }
                    }
                }
                // Publishes the status to the layout; a null status instead hides the loader,
                // shows the generic alert and binds null.
                mBinding?.mStatus = it?.status ?: run {
                    mBinding?.loadingView?.root?.visibility = View.GONE
                    somethingWrongAlert(this)
                    null
                }
            }
        } catch (e: Exception) {
            // Any exception inside the observer, including a failed cast of it.data, ends here
            // with the loader hidden and the exception logged.
            mBinding?.loadingView?.root?.visibility = View.GONE
            Crashlytics.logException(e)
        }
    }
    /**
     * Handles the detailed status enquiry that follows each due-diligence reply. With isCddSccess
     * true, only a cddStageData whose isCDDCompleted and isCDDSuccessful both equal "true" opens
     * ActivitySuccessScreen; every other reply opens ActivityStatus. With isCddSccess false,
     * cddFailureReason picks which error dialog to show.
     */
    private val productEnquiry = Observer<Resource<AppAxisEnquiryResponse>> {
        try {
            if (mBinding != null) {
                when (it.status) {
                    Status.LOADING -> {
                    }
                    Status.ERROR -> {
                        mBinding?.loadingView?.root?.visibility = View.GONE
                        CommonUtility.handleAxisError(this, it.message, "ACTIVITYFILL_PRODUCTENQ_API")
                    }
                    Status.SUCCESS -> {
                        mBinding?.loadingView?.root?.visibility = View.GONE
                        if ((it.data as AppAxisEnquiryResponse?) != null) {
                            val response = (it.data as AppAxisEnquiryResponse)
                            try {
                                userExApiResponse(response.toString(), "S", "AppAxisEnquiryResponse Success", "Success","ACTIVITYFILL_PRODUCTENQ_API")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            if(isCddSccess) {
                                // Absent detailedStageData or cddStageData is treated like an
                                // unfinished check, so the status screen opens.
                                if(response!!.detailedStageData!=null && response.detailedStageData!!.cddStageData!=null){
                                    if(response.detailedStageData?.cddStageData?.isCDDCompleted.equals("true",ignoreCase = true)
                                        && response.detailedStageData?.cddStageData?.isCDDSuccessful.equals("true",ignoreCase = true)){
                                        goToSuccessScreen()
                                    }
                                    else{
                                        goToStatusScreen()
                                    }
                                }
                                else{
                                    goToStatusScreen()
                                }
                            }
                            else{
                                // When initiation failed and the reply has no stage data, the same
                                // live-photo dialog used for a photo mismatch is shown.
                                if(response!!.detailedStageData!=null && response.detailedStageData!!.cddStageData!=null) {
                                    if (response.detailedStageData?.cddStageData?.isCDDCompleted
                                            .equals("true", ignoreCase = true) &&
                                        response.detailedStageData?.cddStageData?.isCDDSuccessful
                                            .equals("true", ignoreCase = true)
                                    ) {
                                    }
                                    else{
                                        // A null reason becomes empty, which matches no case and
                                        // falls through to the generic alert. Example:
                                        // "photo_match_failed" still takes the first branch
                                        // because every comparison ignores case.
                                        var failureReason =  response.detailedStageData?.cddStageData?.cddFailureReason ?:""
                                        if(failureReason.equals(
                                                "PHOTO_MATCH_FAILED",
                                                ignoreCase = true
                                            ) ||
                                            failureReason.equals(
                                                "TECH_FAILURE",
                                                ignoreCase = true
                                            )
                                        ){
                                            // Photo mismatch and technical failure share the
                                            // live-photo dialog, whose callback sets row 3's
                                            // subState to 1.
                                            showLivePhotoError()
                                        }
                                        else if(failureReason.equals(
                                                "NEGATIVE_CHECKS_FAILED",
                                                ignoreCase = true
                                            )
                                        ){
                                            // Each remaining known reason gets a fixed title and
                                            // message; only an unrecognised reason gets the
                                            // generic alert.
                                            somethingWrongAlert(this,
                                                "Error: NEGATIVE_CHECKS_FAILED",
                                                "We Can't Proceed due to some negative checks on your details, Please try again later.")
                                        }
                                        else if(failureReason.equals(
                                                "NAME_MATCH_FAILED",
                                                ignoreCase = true
                                            )
                                        ){
                                            somethingWrongAlert(this,
                                                "Error: NAME_MATCH_FAILED",
                                                "Your name does not match with Aadhaar, Please try again later.")
                                        }
                                        else if(failureReason.equals(
                                                "GEO_LOCATION_CHECK_FAILED",
                                                ignoreCase = true
                                            )
                                        ){
                                            somethingWrongAlert(this,
                                                "Error: GEO_LOCATION_CHECK_FAILED",
                                                "We can't get your location please check your location permission or enable gps for proceed")
                                        }
                                        else if(failureReason.equals(
                                                "ETB_CUSTOMER_NOT_ELIGIBLE",
                                                ignoreCase = true
                                            )
                                        ){
                                            somethingWrongAlert(this,
                                                "Error: ETB_CUSTOMER_NOT_ELIGIBLE",
                                                "Sorry about that.\nThere was an error in processing your application from our end. Please reach out to your nearest branch for opening the account with us.")
                                        }
                                        else if(failureReason.equals(
                                                "AGE_CHECKS_FAILED",
                                                ignoreCase = true
                                            )
                                        ){
                                            somethingWrongAlert(this,
                                                "Error: AGE_CHECKS_FAILED",
                                                "Sorry!\nYou need to be atleast 18 years old to apply for a Savings Account with us.")
                                        }
                                        else{
                                            somethingWrongAlert(this)
                                        }
                                    }
                                }
                                else{
                                    showLivePhotoError()
                                }

                            }
                        }
                    }
                }
                mBinding?.mStatus = it?.status ?: run {
                    mBinding?.loadingView?.root?.visibility = View.GONE
                    somethingWrongAlert(this)
                    null
                }
            }
        } catch (e: Exception) {
            mBinding?.loadingView?.root?.visibility = View.GONE
            Crashlytics.logException(e)
        }
    }
    /**
     * Handles the nearest-branch reply started from row 6. When data is present it clears mType
     * and opens ActivityAddressDetails, passing the assembled address and the whole response as
     * extras.
     */
    private val nearestBrnach = Observer<Resource<NearestBranchResponse>> {
        try {
            if (mBinding != null) {
                when (it.status) {
                    Status.LOADING -> {
                    }
                    Status.ERROR -> {
                        mBinding?.loadingView?.root?.visibility = View.GONE
                        CommonUtility.handleAxisError(this, it.message, "ACTIVITYFILL_NEARESTBRANCH_API")
                    }
                    Status.SUCCESS -> {
                        mBinding?.loadingView?.root?.visibility = View.GONE
                        if ((it.data as NearestBranchResponse?) != null) {
                            val response = (it.data as NearestBranchResponse)
                            mType = "0"
                            try {
                                userExApiResponse(
                                    response.toString(),
                                    "S",
                                    "NearestBranchResponse Success",
                                    "Success",
                                    "ACTIVITYFILL_NEARESTBRANCH_API"
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // The launch has its own catch, so the status below is still bound if
                            // starting the screen fails.
                            try {
                                val mIntent = Intent(this, ActivityAddressDetails::class.java)
                                mIntent.putExtra("address", userTypeData?.address ?: "")
                                mIntent.putExtra("data", response)
                                startActivity(mIntent)
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        }
                    }
                }
                mBinding?.mStatus = it?.status ?: run {
                    mBinding?.loadingView?.root?.visibility = View.GONE
                    somethingWrongAlert(this)
                    null
                }
            }
        } catch (e: Exception) {
            mBinding?.loadingView?.root?.visibility = View.GONE
            Crashlytics.logException(e)
        }
    }

    /**
     * Binds the three observers to this activity's lifecycle, so LiveData only delivers replies
     * while the activity is at least started. It must run after onCreate has created both
     * ViewModels; otherwise the ?. calls attach nothing.
     */
    private fun attachObserver() {
        mModelPersonal?.getDeligenceResponse()?.observe(this, livePicUpload)
        mModelPersonal?.getNearestBranches()?.observe(this, nearestBrnach)
        // appEnquiry is observed through a lambda that casts each value to
        // Resource<AppAxisEnquiryResponse>. The cast checks only Resource itself, and the cast of
        // the data inside productEnquiry is covered by that observer's catch.
        mModel?.appEnquiry?.observe(this, androidx.lifecycle.Observer { r -> @Suppress("UNCHECKED_CAST") productEnquiry.onChanged(r as Resource<AppAxisEnquiryResponse>) })
    }

    /**
     * Replays a saved server stage onto the rows. It first sets row 2's type from formEnable (1
     * when enabled, 3 otherwise) together with mSaveForm. Then it applies the step: CDD derives
     * rows 0 to 3 from the Aadhaar and form 60 flags, INIT only records the OTP state, KYC sets
     * row 0's value to "1" and row 1's status, and the three allocation stages set rows 0 to 3 to
     * value "1" and rows 0 to 4 to status true. An unknown step changes only row 2's type.
     */
    private fun dynamicView(
        step: String,
        subStage: String,
        formEnable: Boolean,
        formCompleted: Boolean,
        adharLinking: Boolean
    ) {
        try {
            try {
                TordaZa.logEvent("Axis Initial Step ${"Next Stage $step, Sub Stage $subStage, Form 60 Enable $formEnable, From 60 Completed $formCompleted, Adhar Linking Completed $adharLinking"}")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            if (!formEnable) {
                mList?.apply {
                    get(2).type = 3
                    mSaveForm = "0"
                }
            } else {
                mList?.apply {
                    get(2).type = 1
                    mSaveForm = "1"
                }
            }

            when (step) {
                "CDD" -> {
                    isAdharLinking = adharLinking
                    isFormCompleted = formCompleted
                    // Example: adharLinking true, formEnable true and formCompleted false give
                    // rows 0 and 1 value "1", row 2 status true with value "0", and row 3 status
                    // false. With formEnable false instead, row 2 gets value "1" and row 3 status
                    // true, so form 60 is passed over.
                    mList?.apply {
                        get(0).value = "1"
                        get(0).status = true
                        get(1).status = true
                        when (adharLinking) {
                            false -> {
                                get(1).value = "0"
                            }
                            else -> {
                                get(1).value = "1"
                                when (formEnable) {
                                    true -> {
                                        get(2).status = true
                                        when (formCompleted) {
                                            true -> {
                                                get(2).value = "1"
                                                get(3).status = true
                                            }
                                            else -> {
                                                get(2).value = "0"
                                                get(3).status = false
                                            }
                                        }
                                    }
                                    else -> {
                                        get(2).status = true
                                        get(2).value = "1"
                                        get(3).status = true
                                    }
                                }
                            }
                        }
                    }
                }
                "INIT" -> {
                    // No row changes here; only the flag does, so row 0 later routes to OTP
                    // validation. Both sub-stage comparisons ignore case.
                    if (subStage.equals("OTP_GENERATION_SUCCESS", ignoreCase = true) ||
                        subStage.equals("OTP_VALIDATION_FAILURE", true)
                    ) {
                        isOtpValidate = true
                    }
                }
                "KYC" -> {
                    mList?.apply {
                        get(0).value = "1"
                        get(1).status = true
                    }
                }
                "PRODUCT_ALLOCATION" -> {
                    // All three allocation-stage names store the raw step string under
                    // PRODUCT_ALLOCATION_API_STATUS, the same key that the live-photo step in
                    // onNewIntent sets to "CONSENT".
                    PreferenceManager.getDefaultSharedPreferences(this)
                        .edit()
                        .putString(Constants.PRODUCT_ALLOCATION_API_STATUS, step)
                        .apply()

                    mList?.apply {
                        get(0).value = "1"
                        get(1).value = "1"
                        get(2).value = "1"
                        get(3).value = "1"
                        get(0).status = true
                        get(1).status = true
                        get(2).status = true
                        get(3).status = true
                        get(4).status = true
                    }
                }
                "PROD_ALLOC" -> {
                    PreferenceManager.getDefaultSharedPreferences(this)
                        .edit()
                        .putString(Constants.PRODUCT_ALLOCATION_API_STATUS, step)
                        .apply()
                    mList?.apply {
                        get(0).value = "1"
                        get(1).value = "1"
                        get(2).value = "1"
                        get(3).value = "1"
                        get(0).status = true
                        get(1).status = true
                        get(2).status = true
                        get(3).status = true
                        get(4).status = true
                    }
                }
                "CONSENT" -> {
                    PreferenceManager.getDefaultSharedPreferences(this)
                        .edit()
                        .putString(Constants.PRODUCT_ALLOCATION_API_STATUS, step)
                        .apply()
                    mList?.apply {
                        get(0).value = "1"
                        get(1).value = "1"
                        get(2).value = "1"
                        get(3).value = "1"
                        get(0).status = true
                        get(1).status = true
                        get(2).status = true
                        get(3).status = true
                        get(4).status = true
                    }
                }
            }
            // One refresh after all edits. The adapter must already exist, which onCreate ensures
            // by calling setAdapter before getDataForReturnUser.
            mAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }




    /**
     * Starts the due-diligence call with the Base64 photo from sendPic. It shows the loader, reads
     * the application reference and coordinates from default preferences (empty strings when
     * unset), logs the request through userExApiRequest, and hands it to the ViewModel, whose
     * reply reaches livePicUpload.
     */
    private fun hitLivePic(img: String) {
        try{
            TordaZa.logEvent("Axis ActivityFillForm HitLivePhotoApi")
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        try {
            mBinding?.loadingView?.root?.visibility = View.VISIBLE
            var appRefId = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(Constants.AXIS_APP_REF_ID, "")
            var lat = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(Constants.LATITUDE_LOCATION, "")
            var long = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(Constants.LONGITUDE_LOCATION, "")
            // The coordinates are whatever strings preferences hold at this moment; nothing here
            // waits for them or checks them.
            var req = CustomerDeligenceRequest(lat, appRefId, img, long)
            try {
                userExApiRequest(
                    Constants.AXIS_MASTER_DATA_API + "axisbank/customerDueDiligence",
                    "ActivityFillForm",
                    "CDD Initiate",
                    "POST",
                    req.toString(),
                    "ACTIVITYFILL_CDD_API"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mModelPersonal?.customerDeligence(req)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Follows the same pattern as hitLivePic for the branch lookup. The request combines the
     * stored reference and coordinates with address fields from userTypeData, so it depends on
     * getDataForReturnUser or the "adhar" step having filled them; otherwise the empty strings set
     * in onCreate are sent.
     */
    private fun hitNearestBranch() {
        try{
            TordaZa.logEvent("Axis ActivityFillForm HitNearestBranchApi")
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        try {
            mBinding?.loadingView?.root?.visibility = View.VISIBLE
            var appRefId = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(Constants.AXIS_APP_REF_ID, "")
            var lat = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(Constants.LATITUDE_LOCATION, "")
            var long = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(Constants.LONGITUDE_LOCATION, "")
            // userTypeData?.address is passed for two consecutive parameters.
            var req = NearestBranchRequest(userTypeData?.pincode,lat,long,appRefId,userTypeData?.address, userTypeData?.address, userTypeData?.city
                    , userTypeData?.state, userTypeData?.cityCode,userTypeData?.stateCode)
            try {
                userExApiRequest(
                    Constants.AXIS_MASTER_DATA_API + "axisbank/nearestBranch",
                    "ActivityFillForm",
                    "Nearest Branch",
                    "POST",
                    req.toString(),
                    "ACTIVITYFILL_NEARESTBRANCH_API"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mModelPersonal?.nearestBranch(req)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Requests the detailed application status for the stored reference. It is called only from
     * livePicUpload, and unlike the other request helpers it has no outer try, so an exception
     * here propagates into that observer's catch, which hides the loader.
     */
    private fun hitProductEnquiry() {
        mBinding?.loadingView?.root?.visibility = View.VISIBLE
        var appRefId = PreferenceManager.getDefaultSharedPreferences(this)
            .getString(Constants.AXIS_APP_REF_ID, "")
        var req = AppStatusRequest(appRefId)
        try {
            userExApiRequest(
                Constants.AXIS_MASTER_DATA_API + "axisbank/appStatusDetailedEnquiry",
                "ActivityFillForm",
                "ProductEnquiry",
                "POST",
                req.toString(),
                "ACTIVITYFILL_PRODUCTENQ_API"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mModel?.appEnquiryStatus(req)
    }

    /**
     * Replaces any earlier GoogleApiClient with a new one and starts connecting. connect() returns
     * at once, and mLocationSetting runs straight after without waiting for onConnected, which is
     * empty.
     */
    private fun mEnableGps() {
        try {
            googleApiClient?.disconnect()
            googleApiClient = GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build()
            googleApiClient?.connect()
            mLocationSetting()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }


    /**
     * Builds the eight rows in the index order the rest of the class relies on. Only row 0 starts
     * with the third argument true, and every row starts with value "0"; row 2 starts with type 3,
     * row 3 with type 2 and the rest with 1. Rebuilding would discard all row progress, so
     * onCreate calls it once.
     */
    private fun setData() {
        try {

            val details = DataViewFormDetails(getString(R.string.income_details_option),
                getString(R.string.financial_details_of_applicant),
                true,
                "0",
                getString(R.string.fill),
                1, true,0
            )

            val details1 =
                DataViewFormDetails(
                    getString(R.string.adhar_details_option),
                    getString(R.string.link_adhar_with_bank),
                    false, "0", getString(R.string.fill),1, true,0
                )

            val details2 =
                DataViewFormDetails(
                    getString(R.string.form_60_option),
                    getString(R.string.declaration_by_non_pan),
                    false, "0", getString(R.string.fill),3,true,0
                )

            val details3 =
                DataViewFormDetails(
                    getString(R.string.live_photo_option),
                    getString(R.string.click_a_live_photo),
                    false, "0", getString(R.string.click_axis),2,true,0
                )

            val details4 =
                DataViewFormDetails(
                    getString(R.string.personal_details_option),
                    getString(R.string.about_applicant),
                    false, "0", getString(R.string.fill),1, true,0
                )

            val details5 =
                DataViewFormDetails(
                    getString(R.string.nominee_details_option),
                    getString(R.string.add_account_holder_nominee),
                    false, "0", getString(R.string.fill),1, true,0
                )


            val details6 =
                DataViewFormDetails(
                    getString(R.string.address_details_option),
                    getString(R.string.applicant_residence_details),
                    false, "0", getString(R.string.fill),1,true,0
                )

            val details7 =
                DataViewFormDetails(
                    getString(R.string.account_funding_option),
                    getString(R.string.initial_funding_open_account),
                    false, "0", getString(R.string.pay_axis),1,true,0
                )
            // The list is assigned only after every getString above succeeds, so mList stays null
            // if one of them throws, and setAdapter then builds no adapter.
            mList = ArrayList()
            mList?.add(details)
            mList?.add(details1)
            mList?.add(details2)
            mList?.add(details3)
            mList?.add(details4)
            mList?.add(details5)
            mList?.add(details6)
            mList?.add(details7)

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Launches the Forus face capture once location is in, using the licence key from frkKey with
     * the instruction screen turned off. A result is accepted only when an eye blink was detected;
     * its image path goes to sendPic, or an empty string when the path is null. A result without a
     * blink, or a failure, only shows a toast and logs an event, and row 3 stays as it was.
     */
    private fun setUpForus() {
        try{
            TordaZa.logEvent("Axis ActivityFillForm SetUpForus Clicked")
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        try {
            val faceConfig = ForusFaceConfig.Builder()
                .enableFaceEngine(ForusFaceEngine.createDefaultEngine(true, 1, false))
                .setFaceCaptureTimeLimit(60)
                .build()

            val cameraConfig = ForusCameraConfig.Builder()
                .setCamera(1)
                .setAutoAdjustExposure(true)
                .setImageQuality(1)
                .build()

            val forusConfig = ForusConfig.Builder()
                .setLicenceKey(frkKey)
                .setShowInstructions(false)
                .setForusCameraConfig(cameraConfig)
                .setForusFaceConfig(faceConfig)
                .build()

            Forus(forusConfig).start(this, object : ForusResultCallback {
                override fun onSuccess(forusResult: ForusResult) {
                     forusResult?.let {
                         if (forusResult.isEyeBlinkDetected) {
                             try {
                                 TordaZa.logEvent("Axis ActivityFillForm SetUpForus Image Success")
                             }catch (e:Exception){
                                 Crashlytics.logException(e)
                             }
                             var path = forusResult.faceImagePath
                             sendPic(path ?: "")
                         } else {
                             try {
                                 TordaZa.logEvent("Axis ActivityFillForm SetUpForus Image Blink Eye Error")
                             }catch (e:Exception){
                                 Crashlytics.logException(e)
                             }
                             Toast.makeText(
                                 this@ActivityFillForm,
                                 this@ActivityFillForm.getString(R.string.blink_eys_on_photo),
                                 Toast.LENGTH_SHORT
                             ).show()
                         }
                     }
                }
                override fun onFailure(
                    errorCode: Int,
                    errorMessage: String
                ) {
                    Toast.makeText(this@ActivityFillForm, errorMessage, Toast.LENGTH_SHORT).show()
                    try {
                        TordaZa.logEvent("Axis ActivityFillForm SetUpForus Image Failure" + errorMessage)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            })
        }
        catch (e:Exception){
            Crashlytics.logException(e)
        }

    }

    /**
     * Makes the toolbar back arrow log and finish at once, unlike onBackPressed, which asks for
     * confirmation first. onCreate calls it once, after the binding exists.
     */
    fun backPress() {
        try {
            mBinding?.toolbar?.imgBack?.setOnClickListener {
                try{
                    TordaZa.logEvent("Axis ActivityFillForm Back Clicked")
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
                try{
                    MudraApplication.setGoogleEvent(
                        javaClass.simpleName+ "Axis Fill Form Back",
                        "Clicked", "Axis Fill Form Back")
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
                finish()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Entry point of the location flow for rows 3 and 6, and runs after mType is set. With fine
     * location granted it checks the GPS provider: if on, startFetchLocation runs; if off,
     * mEnableGps asks to turn it on. Without the permission on API 23 and later, it requests
     * coarse and fine location with code 100, or only shows a toast once mNeverAskAgain is set.
     * Below API 23 a failed check does nothing.
     */
    fun fetchLocation() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            try {
                val manager = getSystemService(LOCATION_SERVICE) as LocationManager
                if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    startFetchLocation()
                } else {
                    mEnableGps()
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                if (mNeverAskAgain) {
                    CommonUtility.showToast(this, getString(R.string.enable_location_permission_proceed))
                } else {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ), 100
                    )
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Restores state for a returning applicant from the "fetchStatus" extra. Any stage other than
     * null or "NEW" (case-sensitive) is replayed through dynamicView, with false for absent flags.
     * A non-empty annual income is saved to preferences. When KYC data is present, it rebuilds the
     * name, father or spouse name, birth date, address and photo in userTypeData. If the extra is
     * absent, the cast throws and the catch leaves every row at its setData default.
     */
    fun getDataForReturnUser() {
        try {
            val response = intent.getSerializableExtra("fetchStatus") as FetchStatusResponse
            if (response.nextStage != null && !response.nextStage.equals("NEW")) {
                dynamicView(
                    response.nextStage ?: "",
                    response.subStage ?: "",
                    response.form60Available ?: false,
                    response.form60Completed ?: false,
                    response.aadhaarLinkCompleted ?: false
                )
            } else {
                try {
                    TordaZa.logEvent("Axis Initial Step NEW")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            if (response.annualIncome != null && !response.annualIncome.equals("")) {
                PreferenceManager.getDefaultSharedPreferences(this)
                    .edit()
                    .putString(Constants.AXIS_INCOME_AMOUNT, response.annualIncome)
                    .apply()
            }
            if(response.detailedStageData!=null) {
                if (response.detailedStageData?.kycStageData != null) {
                    // Each non-empty name part is appended with a trailing space, so first name
                    // "A" and last name "B" with no middle name give "A B ", and the stored value
                    // keeps that trailing space.
                    val buffer = StringBuffer()
                    val buffer1 = StringBuffer()
                    val buffer2 = StringBuffer()
                    userTypeData?.userAdhar = response.aadhaarNo ?: ""
                    val name =
                        response.detailedStageData?.kycStageData?.customerKYCDataMain?.customerKYCData?.name
                    if (name != null) {
                        if (name.firstName != null && name.firstName!!.isNotEmpty()) {
                            buffer.append(name.firstName).append(" ")
                        }
                        if (name.middleName != null && name.middleName!!.isNotEmpty()) {
                            buffer.append(name.middleName).append(" ")
                        }
                        if (name.lastName != null && name.lastName!!.isNotEmpty()) {
                            buffer.append(name.lastName).append(" ")
                        }
                    }
                    userTypeData?.userName = buffer.toString()
                    val nameAdhar =
                        response.detailedStageData?.kycStageData?.customerKYCDataMain?.customerKYCData?.fatherOrSpouseName
                    if (nameAdhar != null) {
                        if (nameAdhar.firstName != null && nameAdhar.firstName!!.isNotEmpty()) {
                            buffer1.append(nameAdhar.firstName).append(" ")
                        }
                        if (nameAdhar.middleName != null && nameAdhar.middleName!!.isNotEmpty()) {
                            buffer1.append(nameAdhar.middleName).append(" ")
                        }
                        if (nameAdhar.lastName != null && nameAdhar.lastName!!.isNotEmpty()) {
                            buffer1.append(nameAdhar.lastName).append(" ")
                        }
                    }
                    val dobConfirm =
                        response.detailedStageData?.kycStageData?.customerKYCDataMain?.customerKYCData?.dateOfBirth
                            ?: ""
                    // Only the first address entry is read. With no entries, the city and state
                    // fields keep their values, while the address is still overwritten below with
                    // an empty string.
                    if (response.detailedStageData?.kycStageData?.customerKYCDataMain?.customerKYCData?.customerAddress != null
                        && response.detailedStageData?.kycStageData?.customerKYCDataMain?.customerKYCData?.customerAddress!!.size > 0
                    ) {
                        val item =
                            response.detailedStageData?.kycStageData?.customerKYCDataMain?.customerKYCData?.customerAddress!![0]
                        userTypeData?.city = item?.city ?: ""
                        userTypeData?.state = item?.state ?: ""
                        userTypeData?.stateCode = item?.stateCode ?: ""
                        userTypeData?.cityCode = item?.cityCode ?: ""
                        // Example: lines "L1" and "L2", an empty third line, pincode "123456" and
                        // any country code give "L1, L2, 123456, India". The country text is
                        // fixed; the code only tests whether countryCode is present.
                        if (item?.addressLine1 != null && item.addressLine1?.equals("") != true) {
                            buffer2.append(item.addressLine1).append(", ")
                        }
                        if (item?.addressLine2 != null && item.addressLine2?.equals("") != true) {
                            buffer2.append(item.addressLine2).append(", ")
                        }
                        if (item?.addressLine3 != null && item.addressLine3?.equals("") != true) {
                            buffer2.append(item.addressLine3).append(", ")
                        }
                        if (item?.pinCode != null && item.pinCode?.equals("") != true) {
                            // A pincode that is not a whole number makes toInt() throw, which ends
                            // the method in its catch before the father name, birth date, address
                            // and photo are stored.
                            userTypeData?.pincode = item.pinCode?.toString()
                            buffer2.append(item.pinCode?.toInt()).append(", ")
                        }
                        if (item?.countryCode != null && item?.countryCode!!.equals("") != true) {
                            buffer2.append("India")
                        }
                    }

                    userTypeData?.userFatherName = buffer1.toString()
                    userTypeData?.dob = dobConfirm
                    userTypeData?.address = buffer2.toString()
                    userTypeData?.userImage =
                        response.detailedStageData?.kycStageData?.customerKYCDataMain?.customerKYCData?.photoImage
                            ?: ""

                }
            }



        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Opens ActivityStatus with type "1" and clears mType; this activity stays on the back stack
     * underneath.
     */
    fun goToStatusScreen() {
        mType = "0"
        val mIntent = Intent(this, ActivityStatus::class.java)
        mIntent.putExtra("type", "1")
        startActivity(mIntent)
    }

    /**
     * Opens ActivitySuccessScreen the same way, without extras, and also clears mType.
     */
    fun goToSuccessScreen() {
        mType = "0"
        val mIntent = Intent(this, ActivitySuccessScreen::class.java)
        startActivity(mIntent)
    }

    /**
     * Describes a high-accuracy request at 1000 ms intervals and wraps it in a settings request
     * for mResult. Here it is only used for the settings check; no location updates are requested
     * from it.
     */
    fun mLocationSetting() {
        try {
            locationRequest = LocationRequest.create()
            locationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            locationRequest?.interval = 1000L
            locationRequest?.fastestInterval = 1000L
            locationRequest?.let {
                locationSettingsRequest = LocationSettingsRequest.Builder()
                    .addLocationRequest(it)
                mResult()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Asks Play services whether the current settings satisfy the request. SUCCESS goes straight
     * to startFetchLocation. RESOLUTION_REQUIRED shows the system dialog with REQUEST_LOCATION,
     * whose answer returns in onActivityResult. Any other status code ends the flow without a
     * message. The !! on the client and builder throws into the catch if mEnableGps did not run
     * first.
     */
    fun mResult() {
        try {
            pendingResult =
                LocationServices.SettingsApi.checkLocationSettings(googleApiClient!!, locationSettingsRequest!!.build())
            pendingResult?.setResultCallback(
                object :
                    ResultCallback<LocationSettingsResult> {
                    override fun onResult(result: LocationSettingsResult) {
                        val status = result.status
                        when (status.statusCode) {
                            LocationSettingsStatusCodes.SUCCESS -> startFetchLocation()
                            LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->
                                try {
                                    status.startResolutionForResult(this@ActivityFillForm, REQUEST_LOCATION)
                                } catch (e: IntentSender.SendIntentException) {
                                    FirebaseCrashlytics.getInstance().recordException(e)
                                }
                        }
                    }
                })
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Completes the GPS prompt from mResult: only RESULT_OK for REQUEST_LOCATION continues. A
     * refusal leaves mType set with nothing waiting on it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            if (requestCode == REQUEST_LOCATION) {
                if (resultCode == Activity.RESULT_OK) {
                    startFetchLocation()
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Routes a row tap by its index, which must match the order in setData. Rows 3 and 6 do not
     * open a screen; they record the pending step in mType and start fetchLocation. The other rows
     * launch their screens and pass userTypeData fields where needed, sending absent values as
     * empty strings. Both analytics calls run after routing, each in its own try, so a logging
     * error cannot block navigation.
     */
    override fun onAddaPollItemClickListener(position: Int) {
        try {
            var eventName = ""
            when (position) {
                0 -> {
                    eventName = "Axis Income Details"
                    if (isOtpValidate) {
                        val mIntentOtpValidation = Intent(this,ActivityOtpValidate::class.java)
                        mIntentOtpValidation.putExtra("isOtpValidate", isOtpValidate)
                        mIntentOtpValidation.putExtra("saveform",mSaveForm)
                        startActivity(mIntentOtpValidation)
                    } else {
                        startActivity(Intent(this, ActivityIncomeDetail::class.java))
                    }
                }
                1 -> {
                    eventName = "Axis Aadhar Details"
                    if(!isAdharLinking) {
                        val mIntentAdharLink = Intent(this,ActivityAadharDetailsAxis::class.java)
                        mIntentAdharLink.putExtra("data",userTypeData)
                        mIntentAdharLink.putExtra("type","1")
                        startActivity(mIntentAdharLink)
                    }else {
                        startActivity(Intent(this, ActivityNewAdharDetails::class.java))
                    }
                }
                2 -> {
                    eventName = "Axis Form 60"
                    val intent = Intent(
                        this,
                        ActivityNonApplicant::class.java
                    )
                    intent.putExtra("fatherName", userTypeData?.userFatherName?:"")
                    intent.putExtra("userName", userTypeData?.userName?:"")
                    intent.putExtra("dob", userTypeData?.dob?:"")
                    startActivity(intent)
                }
                3 -> {
                    eventName = "Axis Live Photo"
                    // mType must be set before fetchLocation because the receiver reads it only
                    // when the location broadcast arrives.
                    mType = "1"
                    fetchLocation()
                }
                4 -> {
                    eventName = "Axis Personal Details"
                    startActivity(Intent(this, ActivityNewPersonalDetails::class.java))
                }
                5 -> {
                    eventName = "Axis Nominee Details"
                    startActivity(Intent(this, ActivityNewNomineeDetails::class.java))
                }
                6 -> {
                    eventName = "Axis Address Details"
                    mType = "2"
                    fetchLocation()
                }
                7 -> {
                    eventName = "Axis Initial Account Funding"
                    // The funding screen receives the applicant name and the KYC photo string as
                    // they stand in userTypeData.
                    val mIntent = Intent(this,ActivityInitialAccountFunding::class.java)
                    mIntent.putExtra("userName",userTypeData?.userName?:"")
                    mIntent.putExtra("photo",userTypeData?.userImage?:"")
                    startActivity(mIntent)
                }
            }
            try{
                TordaZa.logEvent("Axis ActivityFillForm $eventName Clicked")
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
            try{
                MudraApplication.setGoogleEvent(
                    ActivityFillForm::class.java.simpleName+  eventName,
                    "Clicked", eventName)
            }catch (e:Exception){
                Crashlytics.logException(e)
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Replaces the default back behaviour with a confirmation dialog and does not call super;
     * finish runs only from the dialog's action lambda.
     */
    override fun onBackPressed() {
        try{
            TordaZa.logEvent("Axis ActivityFillForm onBackPressed Called")
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        try {
            showNeutralAlertDialog(
                this, "",
                resources.getString(R.string.cancel_process),
                resources.getString(R.string.cancel)
            ) {
                try{
                    TordaZa.logEvent("Axis ActivityFillForm onBackPressed Ok Called")
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
                try {
                    finish()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * The set-up order matters: the rows must exist before setAdapter wraps them, and the
     * ViewModels before attachObserver. The adapter and the fresh userTypeData must exist before
     * getDataForReturnUser, which refreshes the adapter and writes into userTypeData.
     * setLocationReceiver comes last and only prepares the receiver. One outer catch covers the
     * whole chain, so a failure part-way leaves the later steps unrun.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try{
            secureScreenFromScreenshot(this)
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        try {
            mBinding = DataBindingUtil.setContentView(this, R.layout.activity_viewform_axis)
            mModelPersonal = ViewModelProviders.of(this).get(PersonalDetailsViewModel::class.java)
            mModel = ViewModelProviders.of(this).get(IncomeDetailsViewModel::class.java)
            try{
                TordaZa.logEvent("Axis ActivityFillForm OnCreate")
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
            try {
                // Read here, before any row can be tapped, so setUpForus always sees the final
                // key.
                var frsKeyFromPref = PreferenceManager.getDefaultSharedPreferences(this).getString("axiscasafrskey","")
                if (frsKeyFromPref != null && !frsKeyFromPref.isBlank() && frsKeyFromPref.length>0) {
                    frkKey = frsKeyFromPref
                }
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
            setData()
            attachObserver()
            setAdapter()
            userTypeData= UserDataAxis("","","","","","","",
                "","","","")
            backPress()
            getDataForReturnUser()
            setLocationReceiver()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }


    /**
     * Receives progress when a step's screen starts this activity again and the existing instance
     * is reused. The "step" extra names the finished step: its row gets value "1" and the next
     * row's status turns on. The Aadhaar step also copies the applicant fields from the extras
     * into userTypeData. Without the extra, nothing changes.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if(intent.hasExtra("step")){
            var calledFrom = intent.getStringExtra("step")
            try {
                var eventName = ""
                when(calledFrom){
                    "income"->{
                        eventName = "STEP_INCOME_DETAILS_COMPLETED"
                        // Returning from the income step also resets isAdharLinking to true, so
                        // row 1 then opens ActivityNewAdharDetails.
                        isAdharLinking = true
                        mList?.apply {
                            get(0).value = "1"
                            get(1).status = true
                            // The returned "saveform" sets row 2's type: 1 for "1" and 3
                            // otherwise. An absent extra gives "3", which also makes the Aadhaar
                            // step later skip to row 3.
                            mSaveForm = intent.getStringExtra("saveform")?:"3"
                            if (mSaveForm == "1") {
                                get(2).type = 1
                            }
                            else{
                                get(2).type = 3
                            }
                        }
                    }

                    "adhar"->{
                        mList?.apply {
                            eventName = "STEP_EKYC_COMPLETED"
                            // Each extra defaults to an empty string, so a result that lacks some
                            // fields overwrites earlier values with blanks.
                            try {
                                val image = intent.getStringExtra("image") ?: ""
                                val adharNumber = intent.getStringExtra("adharNo") ?: ""
                                val userName = intent.getStringExtra("userName") ?: ""
                                val userFatherName = intent.getStringExtra("userFatherName") ?: ""
                                val address = intent.getStringExtra("address") ?: ""
                                val dob = intent.getStringExtra("dob") ?: ""
                                val pincode = intent.getStringExtra("pincode") ?: ""
                                val state = intent.getStringExtra("state") ?: ""
                                val stateCode = intent.getStringExtra("stateCode") ?: ""
                                val city = intent.getStringExtra("city") ?: ""
                                val cityCode = intent.getStringExtra("cityCode") ?: ""
                                userTypeData?.userName = userName
                                userTypeData?.userFatherName = userFatherName
                                userTypeData?.userAdhar = adharNumber
                                userTypeData?.userImage = image
                                userTypeData?.address = address
                                userTypeData?.dob = dob
                                userTypeData?.pincode = pincode
                                userTypeData?.state = state
                                userTypeData?.stateCode = stateCode
                                userTypeData?.city = city
                                userTypeData?.cityCode = cityCode
                            }
                            catch (e:Exception){
                                FirebaseCrashlytics.getInstance().recordException(e)

                            }
                            get(1).value = "1"
                            // Form 60 comes next only when mSaveForm is "1"; otherwise row 3, the
                            // live photo, is turned on directly.
                            if (mSaveForm.equals("1")) {
                                get(2).status = true
                            }
                            else{
                                get(3).status = true
                            }
                        }
                    }
                    "livephoto" ->{
                        eventName = "STEP_LIVEPHOTO_COMPLETED"
                        // Resetting subState to 0 undoes the value 1 that showLivePhotoError sets
                        // after a rejected photo.
                        mList?.apply {
                            get(3).value = "1"
                            get(3).subState = 0
                            get(4).status = true
                        }
                        // Stores "CONSENT" under the same key that dynamicView writes for the
                        // allocation stages.
                        PreferenceManager.getDefaultSharedPreferences(this)
                            .edit()
                            .putString(Constants.PRODUCT_ALLOCATION_API_STATUS, "CONSENT")
                            .apply()
                    }
                    "personal" ->{
                        eventName = "STEP_PERSONAL_DETAILS_COMPLETED"
                        mList?.apply {
                            get(4).value = "1"
                            get(5).status = true
                            mNomineeAdded = true
                        }
                    }

                    "nominee" ->{
                        eventName = "STEP_NOMINEE_DETAILS_COMPLETED"
                        mList?.apply {
                            get(5).value = "1"
                            get(6).status = true
                        }

                    }

                    "address" ->{
                        eventName = "STEP_ADDRESS_DETAILS_COMPLETED"
                        mList?.apply {
                            get(6).value = "1"
                            get(7).status = true
                        }
                    }

                    "form60" ->{
                        eventName = "STEP_FORM60_COMPLETED"
                        mList?.apply {
                            get(2).value = "1"
                            get(3).status = true
                        }
                    }

                    "account" ->{
                    }
                }

                // For "account" or an unrecognised step, eventName stays empty and only the prefix
                // is logged; the refresh below still runs.
                try{
                    TordaZa.logEvent("Axis $eventName")
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }

                mAdapter?.notifyDataSetChanged()
            }
            catch (e:Exception){
                Crashlytics.logException(e)

            }
        }

    }

    /**
     * The connection callbacks are empty; mEnableGps and mResult do not depend on them.
     */
    override fun onConnected(bundle: Bundle?) {
    }

    override fun onConnectionSuspended(i: Int) {
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
    }

    /**
     * Disconnects the Play services client and unregisters the receiver before super.onDestroy;
     * the receiver may already have unregistered itself after its one broadcast.
     */
    override fun onDestroy() {
        try {
            googleApiClient?.disconnect()
            locationReceiver?.let { LocalBroadcastManager.getInstance(this).unregisterReceiver(it) }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        super.onDestroy()
    }

    /**
     * Handles only request code 100 from fetchLocation. The loop keeps granted true only while
     * each permission is granted; the first denial clears it, sets mNeverAskAgain when no
     * rationale would be shown, and stops. Example: coarse granted and fine denied gives false,
     * and an empty result array also leaves false. When everything is granted, it repeats
     * fetchLocation's GPS check.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        if (requestCode == 100) {
            var granted = false
            try {
                for (i in permissions.indices) {
                    try {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            granted = true
                        } else {
                            if (!shouldShowRequestPermissionRationale(permissions[i])) {
                                mNeverAskAgain = true
                            }
                            // Any denied permission stops the location flow
                            granted = false
                            break
                        }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        break
                    }
                }
                if (granted) {
                    try {
                        val manager = getSystemService(LOCATION_SERVICE) as LocationManager
                        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            startFetchLocation()
                        } else {
                            mEnableGps()
                        }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Turns the capture file into the string that hitLivePic sends: decode it to a Bitmap,
     * compress it as JPEG at quality 100, then encode it with Base64.DEFAULT, which breaks lines
     * every 76 characters. An unreadable path makes decodeFile return null and compress throw. The
     * catch then only logs an event with the path, so no request is made and the loader is never
     * shown.
     */
    fun sendPic(path : String){
        try {
            val bitmapOrg = BitmapFactory.decodeFile(path)

            val bos = ByteArrayOutputStream()

            bitmapOrg.compress(Bitmap.CompressFormat.JPEG, 100, bos)
            val bb = bos.toByteArray()
            val ans = Base64.encodeToString(bb, Base64.DEFAULT)
            hitLivePic(ans)
        } catch (ex: Exception) {
            try {
                TordaZa.logEvent("Axis ActivityFillForm SetUpForus ImageCompress Path Error"+path)
            }
            catch (e:Exception){
                Crashlytics.logException(e)
            }
        }
    }

    /**
     * Creates the vertical list and its adapter over mList, passing this activity as the click
     * callback. If mList is null, no adapter is set and every later notifyDataSetChanged is
     * skipped by its ?. call.
     */
    fun setAdapter() {
        try {
            var mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            mBinding?.recyclerTds?.layoutManager = mLayoutManager
            mAdapter = mList?.let { AxisFillFormAdapter(this, it, this) }
            mBinding?.recyclerTds?.adapter = mAdapter
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
    /**
     * First sets the header text from "axis_account_type": the savings text for "SA" or when
     * unset, the current-account text otherwise. Then it builds the receiver, which runs the step
     * chosen by mType at the moment the broadcast arrives and then unregisters itself, so each row
     * tap registers it and uses it once.
     */
    fun setLocationReceiver() {
        try {
            if ((PreferenceManager.getDefaultSharedPreferences(this).getString("axis_account_type", "SA") ?: "SA").equals("SA", ignoreCase = true)) {
                mBinding?.textSaving?.text = getString(R.string.saving_account_form)
            } else {
                mBinding?.textSaving?.text = getString(R.string.current_account_form)
            }
            // Continues the pending step once a location update has been broadcast
            locationReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    try {
                        if (locationReceiver != null) {
                            if (mType.equals("1")) {
                               setUpForus()
                            } else if (mType.equals("2")) {
                                hitNearestBranch()
                            }
                            LocalBroadcastManager.getInstance(this@ActivityFillForm)
                                .unregisterReceiver(locationReceiver!!)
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
     * Shows the photo-mismatch dialog. Whatever boolean its callback carries, it sets row 3's
     * subState to 1 and refreshes the list; the "livephoto" step in onNewIntent puts it back to 0.
     */
    fun showLivePhotoError(){
        try {
            val title = getString(R.string.live_photo_not_match_title)
            val desc = getString(R.string.live_photo_desc)
            val button = getString(R.string.okay_button)
            val dialog = AccountNotOpenedDialog.newInstance(title, desc, button, 1)
            dialog.bindListener(object : CallbackNew {
                override fun onStoryIdListener(callback: Boolean) {
                    mList?.apply {
                        val adapter = mAdapter
                        get(3).subState = 1
                        adapter?.notifyDataSetChanged()
                    }
                }
            })
            dialog.show(supportFragmentManager,"fragmentDialog")
        }
        catch (e:Exception){
            Crashlytics.logException(e)
            // The dialog could not be shown, so its message is toasted and row 3 is marked as
            // its dismiss would have done.
            Toast.makeText(this, getString(R.string.live_photo_desc), Toast.LENGTH_LONG).show()
            mList?.getOrNull(3)?.subState = 1
            mAdapter?.notifyDataSetChanged()
        }

    }

    /**
     * Reached from fetchLocation, onRequestPermissionsResult, mResult and onActivityResult once
     * location is usable. It registers the receiver for the "locationReceiver" action before
     * starting GPSTracker, so a broadcast sent soon after the service starts still finds a
     * listener. From API 26 the service is started as a foreground service.
     */
    fun startFetchLocation(){
        try {
            try{
                TordaZa.logEvent("Axis ActivityFill Start Fetch Location")
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
            // Skipped when setLocationReceiver failed; in that case the service still starts, but
            // no step follows the broadcast.
            if (locationReceiver != null) {
                LocalBroadcastManager.getInstance(this)
                    .registerReceiver(
                        locationReceiver!!,
                        IntentFilter("locationReceiver")
                    )
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(Intent(this, GPSTracker::class.java))
            } else {
                startService(Intent(this, GPSTracker::class.java))
            }
        }
        catch (e:Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }
}
