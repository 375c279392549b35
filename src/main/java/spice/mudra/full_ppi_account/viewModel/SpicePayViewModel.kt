/*
 * Drives the onboarding screens of a prepaid account flow by turning each request into a
 * repository call and republishing its results through a fixed MediatorLiveData per response. A
 * screen calls a request method with its parameters; that method detaches the LiveData from its
 * own previous call and attaches the new one that PlanListRepository returns. Each emission is
 * copied into the mediator that the matching getter hands out. Some requests share one mediator,
 * so observers of those getters see the latest result of whichever request emitted last. Two
 * lazily built lists, the card PIN steps and the product benefit strings, are parsed instead from
 * static data cached in default shared preferences.
 */
package spice.mudra.full_ppi_account.viewModel

import android.preference.PreferenceManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import `in`.calnoria.R
import spice.mudra.application.MudraApplication
import spice.mudra.full_ppi_account.model.RupayCardSteps
import spice.mudra.full_ppi_account.model.demographicDetails.DemographicDetailsResponse
import spice.mudra.full_ppi_account.model.live_photo.WibmoLivePhotoResponse
import spice.mudra.full_ppi_account.model.otp.WibmoOtpGenerateResponse
import spice.mudra.full_ppi_account.model.otp.recoverableStep.WibmoRecoverableStepsResponse
import spice.mudra.full_ppi_account.model.otp.validate.WibmoOtpValidateResponse
import spice.mudra.full_ppi_account.model.profiling.ProfilingDetailsResponse
import spice.mudra.full_ppi_account.model.staticdata.PayloadDataInternalString
import spice.mudra.full_ppi_account.model.staticdata.PpiStaticDataResponseMain
import spice.mudra.full_ppi_account.model.userStatus.WibmoUserStatusResponse
import spice.mudra.network.Resource
import spice.mudra.prefferedplan.model.PlanDetailsResponse
import spice.mudra.prefferedplan.model.PlanListRepository
import spice.mudra.utils.Constants

class SpicePayViewModel : ViewModel() {

     /**
      * Starts as an empty placeholder that fetchAdvanceRentalPlanDetails replaces with the
      * repository's LiveData, so the next call can detach it. Observers should use
      * getAdvanceRentalPlanDetails, because a reference taken from this field is replaced on every
      * request.
      */
     var createRequestInitiate = MutableLiveData<Resource<PlanDetailsResponse>>()
    private val createRequestInitiateViewModel: MediatorLiveData<Resource<PlanDetailsResponse>> =
        MediatorLiveData()
    /**
     * One repository instance backs every request method in this class.
     */
    private val planListRepository = PlanListRepository()

    var widmoOtpGenerate = MutableLiveData<Resource<WibmoOtpGenerateResponse>>()
    private val widmoOtpGenerateViewModel: MediatorLiveData<Resource<WibmoOtpGenerateResponse>> =
        MediatorLiveData()

    var widmoOtpValidate = MutableLiveData<Resource<WibmoOtpValidateResponse>>()
    private val widmoOtpValidateViewModel: MediatorLiveData<Resource<WibmoOtpValidateResponse>> =
        MediatorLiveData()

    var wibmoRecoverableStep = MutableLiveData<Resource<WibmoRecoverableStepsResponse>>()
    private val wibmoRecoverableStepViewModel: MediatorLiveData<Resource<WibmoRecoverableStepsResponse>> =
        MediatorLiveData()

    var wibmoLivePhoto = MutableLiveData<Resource<WibmoLivePhotoResponse>>()
    private val wibmoLivePhotoViewModel: MediatorLiveData<Resource<WibmoLivePhotoResponse>> =
        MediatorLiveData()

    /**
     * Fed by both hitCreateSession and profileDetailsWibmo, and returned by both
     * getCreateSessionResponse and getPersonalDetailsResponse, so observers of either getter
     * receive results from both requests.
     */
    private val wibmoProfileDetailsViewModel: MediatorLiveData<Resource<ProfilingDetailsResponse>> =
        MediatorLiveData()
    /**
     * Each feeding request keeps its own last source, so it detaches only its own earlier
     * LiveData. A new session call leaves a pending profile-details source attached, and both can
     * forward into the shared mediator at once.
     */
    private var createSessionSource: LiveData<Resource<ProfilingDetailsResponse>>? = null
    private var profileDetailsSource: LiveData<Resource<ProfilingDetailsResponse>>? = null

    var wibmoPanNoDetails = MutableLiveData<Resource<ProfilingDetailsResponse>>()
    private val wibmoPanNoViewModel: MediatorLiveData<Resource<ProfilingDetailsResponse>> =
        MediatorLiveData()

    var wibmoSeesionPanDetails = MutableLiveData<Resource<ProfilingDetailsResponse>>()
    private val wibmoSeesionPanViewModel: MediatorLiveData<Resource<ProfilingDetailsResponse>> =
        MediatorLiveData()

    var demographicDetails = MutableLiveData<Resource<DemographicDetailsResponse>>()
    private val demographicDetailsViewModel: MediatorLiveData<Resource<DemographicDetailsResponse>> =
        MediatorLiveData()

    var checkUserDetails = MutableLiveData<Resource<WibmoUserStatusResponse>>()
    private val checkUserDetailsViewModel: MediatorLiveData<Resource<WibmoUserStatusResponse>> =
        MediatorLiveData()

    /**
     * Fed by hitWibmoCreate, hitConfigPull and hitKycStatus, and returned by three getters. Each
     * value is whatever the most recent of those requests emitted, and the mediator alone does not
     * show which request produced it.
     */
    private val ppiStaticViewModel: MediatorLiveData<Resource<PpiStaticDataResponseMain>> =
        MediatorLiveData()
    /**
     * One source slot per request, null until that request first runs, so the shared mediator
     * detaches only the caller's own previous LiveData.
     */
    private var wibmoCreateSource: LiveData<Resource<PpiStaticDataResponseMain>>? = null
    private var configPullSource: LiveData<Resource<PpiStaticDataResponseMain>>? = null
    private var kycStatusSource: LiveData<Resource<PpiStaticDataResponseMain>>? = null


    /**
     * A placeholder replaced by the onboarding form request's LiveData. Its mediator is kept apart
     * from ppiStaticViewModel, so form results never mix with create, config or KYC results.
     */
    var ppiStaticDetailsForm = MutableLiveData<Resource<PpiStaticDataResponseMain>>()
    private val ppiStaticViewModelForm: MediatorLiveData<Resource<PpiStaticDataResponseMain>> =
        MediatorLiveData()

    var instaCardResponse = MutableLiveData<Resource<WibmoUserStatusResponse>>()
    private val instaCardResponseViewModel: MediatorLiveData<Resource<WibmoUserStatusResponse>> =
        MediatorLiveData()

    /**
     * Null until getRupayCardPinSteps first runs, which creates it and fills it once. Later reads
     * return the same LiveData without rereading preferences.
     */
    private var rupayCardSteps: MutableLiveData<ArrayList<RupayCardSteps>>? = null

    /**
     * Created lazily on first read. The getter assigns the backing field before it calls
     * setSpProductTypes, so that method's write through this property finds a non-null field and
     * does not recurse.
     */
    var spProductTypes: MutableLiveData<ArrayList<String>>? = null
        get() {
            if (null == field) {
                field = MutableLiveData()
                setSpProductTypes()
            }
            return field
        }
        /**
         * Outside code can read and observe this LiveData but cannot replace it.
         */
        private set

    /**
     * Builds the card PIN-setup steps by pairing fixed icons and step titles with text from the
     * cached static data.
     */
    private fun setRupayCardPinSteps() {
        val pref =
            PreferenceManager.getDefaultSharedPreferences(MudraApplication.getAppContext())
        // A missing preference yields an empty string, which skips parsing below.
        val prefString = pref.getString(Constants.RESULT_WIBMO_STATIC_DATA, "") ?: ""

        // Gson throws on malformed JSON and nothing here catches it, so a corrupt cached value
        // surfaces to the caller of getRupayCardPinSteps.
        val wibmoTemp =
            if (prefString != "") Gson().fromJson(
                prefString,
                PayloadDataInternalString::class.java
            ) else null
        val pinSteps = wibmoTemp?.payload?.setPINScreen?.Steps
        val list = ArrayList<RupayCardSteps>()
        // Steps are built only when the cached list has exactly seven entries. With six or eight
        // entries, or with no cached data, observers receive an empty list rather than no value.
        if (null != pinSteps && pinSteps.size > 0 && pinSteps.size == 7) {
            // Entry i becomes "Step i+1". A null entry falls back to an empty string for the first
            // two steps and to built-in text for the rest; for example, a null third entry shows
            // Face Authentication in App.
            list.add(
                RupayCardSteps(
                    R.drawable.ic_link_share,
                    "Step 1",
                    pinSteps[0] ?: ""
                )
            )
            list.add(
                RupayCardSteps(
                    R.drawable.ic_biometric,
                    "Step 2",
                    pinSteps[1] ?: ""
                )
            )
            list.add(
                RupayCardSteps(
                    R.drawable.ic_face_review,
                    "Step 3",
                    pinSteps[2] ?: "Face Authentication in App"
                )
            )
            list.add(
                RupayCardSteps(
                    R.drawable.ic_face_review_next,
                    "Step 4",
                    pinSteps[3] ?: "Reconfirm Profiling Questions"
                )
            )
            list.add(
                RupayCardSteps(
                    R.drawable.ic_secure,
                    "Step 5",
                    pinSteps[4] ?: "Set App Pin"
                )
            )
            list.add(
                RupayCardSteps(
                    R.drawable.ic_credit_card,
                    "Step 6",
                    pinSteps[5] ?: "Set Rupay Card Pin"
                )
            )
            list.add(
                RupayCardSteps(
                    R.drawable.ic_commission_payout,
                    "Step 7",
                    pinSteps[6] ?: "Adhikari Commision Payout"
                )
            )
        }
        // setValue must run on the main thread. getRupayCardPinSteps assigns rupayCardSteps before
        // calling this method, so the ?. call reaches the LiveData.
        rupayCardSteps?.value = list
    }

    /**
     * Copies the onboarding-customer benefit strings from the cached static data into
     * spProductTypes.
     */
    private fun setSpProductTypes() {
        val pref =
            PreferenceManager.getDefaultSharedPreferences(MudraApplication.getAppContext())
        val prefString = pref.getString(Constants.RESULT_WIBMO_STATIC_DATA, "") ?: ""

        // With no cached data nothing is set, so observers get no value at all, unlike the PIN
        // steps, which publish an empty list.
        if (prefString != "") {
            val wibmoTemp =
                Gson().fromJson(
                    prefString,
                    PayloadDataInternalString::class.java
                )
            val list = ArrayList<String>()
            // If the payload, screen, customer block or benefits list is null at any level, the
            // list stays empty, and the empty list is still published.
            wibmoTemp?.payload?.enterMobileNumberScreen?.onBorardCustomer?.benefits?.let {
                list.addAll(it)
            }
            // Reads through the property getter, whose field is already non-null here because the
            // getter set it before calling this method.
            spProductTypes?.value = list
        }
    }


    /**
     * Every request method below follows the same steps. It removes the source its previous call
     * added, asks the repository for a fresh LiveData, keeps it for the next call, and forwards
     * each of that LiveData's emissions into the mediator.
     */
    fun hitWibmoOnBoarding(obj: Map<String, Any>){
        // On the first call this removes the initial placeholder, which was never added as a
        // source, so MediatorLiveData leaves its sources unchanged.
        ppiStaticViewModelForm.removeSource(ppiStaticDetailsForm)
        val wibmo = planListRepository.hitWibmoOnBoarding(obj)
        // Each repository call returns a new LiveData; it is kept in ppiStaticDetailsForm so the
        // next call removes it.
        ppiStaticDetailsForm = wibmo
        ppiStaticViewModelForm.addSource(wibmo) {
            ppiStaticViewModelForm.value = it
        }
    }

    /**
     * Detaches only this method's previous source from the shared profile mediator, so a
     * profile-details request still in flight keeps forwarding.
     */
    fun hitCreateSession(obj: Map<String, Any>){
        createSessionSource?.let { wibmoProfileDetailsViewModel.removeSource(it) }
        val createSession = planListRepository.hitCreateSession(obj)
        createSessionSource = createSession
        wibmoProfileDetailsViewModel.addSource(createSession) {
            wibmoProfileDetailsViewModel.value = it
        }
    }

    /**
     * Results reach observers through getCheckStatusResponse. checkUserDetails is swapped for the
     * new LiveData on each call.
     */
    fun checkUserStatus(obj: Map<String, Any>){
        checkUserDetailsViewModel.removeSource(checkUserDetails)
        val checkUserStatus = planListRepository.checkUserStatus(obj)
        checkUserDetails = checkUserStatus
        checkUserDetailsViewModel.addSource(checkUserStatus) {
            checkUserDetailsViewModel.value = it
        }
    }

    /**
     * agentId goes to the repository alongside the map. The result has its own mediator, separate
     * from checkUserStatus, even though both carry WibmoUserStatusResponse.
     */
    fun hitLinkInstaCard(obj: Map<String, Any>,agentId:String){
        instaCardResponseViewModel.removeSource(instaCardResponse)
        val instaCard = planListRepository.hitLinkInstaCard(obj,agentId)
        instaCardResponse = instaCard
        instaCardResponseViewModel.addSource(instaCard) {
            instaCardResponseViewModel.value = it
        }
    }

    /**
     * Emits into the mediator it shares with config pull and KYC status. Calling it again detaches
     * only the earlier create source.
     */
    fun hitWibmoCreate(obj: Map<String, Any>){
        wibmoCreateSource?.let { ppiStaticViewModel.removeSource(it) }
        val create = planListRepository.hitWibmoCreate(obj)
        wibmoCreateSource = create
        ppiStaticViewModel.addSource(create) {
            ppiStaticViewModel.value = it
        }
    }

    /**
     * Makes the same repository call as hitCreateSession but routes the result into the PAN
     * session mediator, so the two session flows stay apart.
     */
    fun hitCreateSessionPan(obj: Map<String, Any>){
        wibmoSeesionPanViewModel.removeSource(wibmoSeesionPanDetails)
        val createSessionNo = planListRepository.hitCreateSession(obj)
        wibmoSeesionPanDetails = createSessionNo
        wibmoSeesionPanViewModel.addSource(createSessionNo) {
            wibmoSeesionPanViewModel.value = it
        }
    }

    /**
     * Emissions go to ppiStaticViewModel, so observers of getWibmoRegister and
     * getKycStatusResponse also receive config results.
     */
    fun hitConfigPull(obj: Map<String, Any>){
        configPullSource?.let { ppiStaticViewModel.removeSource(it) }
        val config = planListRepository.hitConfigPull(obj)
        configPullSource = config
        ppiStaticViewModel.addSource(config) {
            ppiStaticViewModel.value = it
        }
    }

    /**
     * Follows the same flow as hitConfigPull with its own source slot, so both can be attached at
     * the same time.
     */
    fun hitKycStatus(obj: Map<String, Any>){
        kycStatusSource?.let { ppiStaticViewModel.removeSource(it) }
        val kycStatus = planListRepository.hitKycStatus(obj)
        kycStatusSource = kycStatus
        ppiStaticViewModel.addSource(kycStatus) {
            ppiStaticViewModel.value = it
        }
    }

    /**
     * The result is read through getPanDetailsResponse.
     */
    fun savePanDetailsWibmo(obj: Map<String, Any>) {
        wibmoPanNoViewModel.removeSource(wibmoPanNoDetails)
        val panDetails = planListRepository.savePanDetailsWibmo(obj)
        wibmoPanNoDetails = panDetails
        wibmoPanNoViewModel.addSource(panDetails) {
            wibmoPanNoViewModel.value = it
        }
    }

    fun saveDemographicDetailsWibmo(obj: Map<String, Any>) {
        demographicDetailsViewModel.removeSource(demographicDetails)
        val demographic = planListRepository.saveDemographicDetailsWibmo(obj)
        demographicDetails = demographic
        demographicDetailsViewModel.addSource(demographic) {
            demographicDetailsViewModel.value = it
        }
    }

    fun livePhotoWibmo(obj: Map<String, Any>) {
        wibmoLivePhotoViewModel.removeSource(wibmoLivePhoto)
        val livePhoto = planListRepository.hitLivePhotoWibmo(obj)
        wibmoLivePhoto = livePhoto
        wibmoLivePhotoViewModel.addSource(livePhoto) {
            wibmoLivePhotoViewModel.value = it
        }
    }

    fun recoverableStepWibmo(obj: Map<String, Any>) {
        wibmoRecoverableStepViewModel.removeSource(wibmoRecoverableStep)
        val recoverable = planListRepository.recoverableStepWibmo(obj)
        wibmoRecoverableStep = recoverable
        wibmoRecoverableStepViewModel.addSource(recoverable) {
            wibmoRecoverableStepViewModel.value = it
        }
    }

    /**
     * Validation and generation each have their own mediator, so a new OTP generation request does
     * not stop forwarding from a pending validation.
     */
    fun otpValidateWibmo(obj: Map<String, Any>) {
        widmoOtpValidateViewModel.removeSource(widmoOtpValidate)
        val otpValidate = planListRepository.wibmoOtpValidate(obj)
        widmoOtpValidate = otpValidate
        widmoOtpValidateViewModel.addSource(otpValidate) {
            widmoOtpValidateViewModel.value = it
        }
    }

    fun otpGenerateWibmo(obj: Map<String, Any>) {
        widmoOtpGenerateViewModel.removeSource(widmoOtpGenerate)
        val otpGenerate = planListRepository.wibmoOtpGenerate(obj)
        widmoOtpGenerate = otpGenerate
        widmoOtpGenerateViewModel.addSource(otpGenerate) {
            widmoOtpGenerateViewModel.value = it
        }
    }

    /**
     * Shares wibmoProfileDetailsViewModel with hitCreateSession, so getCreateSessionResponse
     * observers also receive these results.
     */
    fun profileDetailsWibmo(obj: Map<String, Any>) {
        profileDetailsSource?.let { wibmoProfileDetailsViewModel.removeSource(it) }
        val profileDetails = planListRepository.hitProfileDetailsWibmo(obj)
        profileDetailsSource = profileDetails
        wibmoProfileDetailsViewModel.addSource(profileDetails) {
            wibmoProfileDetailsViewModel.value = it
        }
    }

    /**
     * Unlike the other requests, this one sends explicit headers and a JsonObject body instead of
     * a parameter map.
     */
    fun fetchAdvanceRentalPlanDetails(header:HashMap<String, String>,obj: JsonObject) {
        createRequestInitiateViewModel.removeSource(createRequestInitiate)
        val createRequest =
            planListRepository.fetchAdvanceRentalPlanDetails(header,obj)
        createRequestInitiate = createRequest
        createRequestInitiateViewModel.addSource(createRequest) {
            createRequestInitiateViewModel.value = it
        }

    }

    /**
     * Getters return the mediators typed as MutableLiveData, so callers can also set values on
     * them directly. A value set that way is replaced by the next emission from an attached
     * source.
     */
    fun getCreateSessionPanResponse(): MutableLiveData<Resource<ProfilingDetailsResponse>> {
        return wibmoSeesionPanViewModel
    }

    fun getPanDetailsResponse(): MutableLiveData<Resource<ProfilingDetailsResponse>> {
        return wibmoPanNoViewModel
    }

    fun getCheckStatusResponse(): MutableLiveData<Resource<WibmoUserStatusResponse>> {
        return checkUserDetailsViewModel
    }

    /**
     * This getter and getPersonalDetailsResponse return the same object.
     */
    fun getCreateSessionResponse(): MutableLiveData<Resource<ProfilingDetailsResponse>> {
        return wibmoProfileDetailsViewModel
    }

    fun getPersonalDetailsResponse(): MutableLiveData<Resource<ProfilingDetailsResponse>> {
        return wibmoProfileDetailsViewModel
    }

    fun getDemographicDetailsResponse(): MutableLiveData<Resource<DemographicDetailsResponse>> {
        return demographicDetailsViewModel
    }

    fun getWibmoLivePhotoResponse(): MutableLiveData<Resource<WibmoLivePhotoResponse>> {
        return wibmoLivePhotoViewModel
    }

    fun getAdvanceRentalPlanDetails(): MutableLiveData<Resource<PlanDetailsResponse>> {
        return createRequestInitiateViewModel
    }

    fun getWibmoOtpGenerateResponse(): MutableLiveData<Resource<WibmoOtpGenerateResponse>> {
        return widmoOtpGenerateViewModel
    }

    fun getWibmoOtpValidateResponse(): MutableLiveData<Resource<WibmoOtpValidateResponse>> {
        return widmoOtpValidateViewModel
    }

    fun getWibmoRecoverableStepResponse(): MutableLiveData<Resource<WibmoRecoverableStepsResponse>> {
        return wibmoRecoverableStepViewModel
    }

    /**
     * The nullable return type is never null here, because the field is created before it is
     * returned. Steps are computed only on that first call, so later changes to the cached static
     * data are not picked up.
     */
    fun getRupayCardPinSteps(): MutableLiveData<ArrayList<RupayCardSteps>>? {
        if (null == rupayCardSteps) {
            rupayCardSteps = MutableLiveData()
            setRupayCardPinSteps()
        }
        return rupayCardSteps
    }

    /**
     * This getter, getKycStatusResponse and getWibmoRegister return one object, so observing
     * through all three registers three observers on the same stream.
     */
    fun getUserConfigResponse(): MutableLiveData<Resource<PpiStaticDataResponseMain>> {
        return ppiStaticViewModel
    }

    fun getKycStatusResponse(): MutableLiveData<Resource<PpiStaticDataResponseMain>> {
        return ppiStaticViewModel
    }

    fun getWibmoRegister(): MutableLiveData<Resource<PpiStaticDataResponseMain>> {
        return ppiStaticViewModel
    }

    /**
     * Carries only form onboarding results, kept separate from the shared static-data mediator.
     */
    fun getFormOnBoarding(): MutableLiveData<Resource<PpiStaticDataResponseMain>> {
        return ppiStaticViewModelForm
    }

    /**
     * Carries only link-card results, kept separate from the user status check.
     */
    fun getInstaCardResponseMain(): MutableLiveData<Resource<WibmoUserStatusResponse>> {
        return instaCardResponseViewModel
    }

}
