/*
 * Exposes the results of the onboarding network calls to the UI as LiveData, with one stream for
 * each kind of call. Most hit methods build request headers from shared preferences, ask
 * AOBRepository for a fresh LiveData of a Resource, and wire it into a long-lived MediatorLiveData
 * that screens observe. Before wiring the new source, each method detaches the source its previous
 * call added. The mediator then forwards only the newest request's updates, while observers keep a
 * single subscription for the life of the view model. Two header builders feed these calls:
 * getHeader for agent-side requests, and headerForSurvey, which switches between an agent identity
 * and a client or employee identity.
 */
package spice.mudra.aob4

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject

import spice.mudra.aob4.AOBStaticAPi.StaticApiModle
import spice.mudra.aob4.model.AobStatusModel
import spice.mudra.aob4.model.CertificateUploadModel
import spice.mudra.aob4.model.CommonSubmitResponse
import spice.mudra.aob4.model.DistributerModel
import spice.mudra.aob4.model.InitAob
import spice.mudra.aob4.model.LatLongModel
import spice.mudra.aob4.model.LogoutModel
import spice.mudra.aob4.model.NewAOBFetchModel
import spice.mudra.aob4.model.PincodeModel
import spice.mudra.aob4.model.SubmitAob
import spice.mudra.aob4.model.SurveyQuesModel
import spice.mudra.aob4.model.SurveyQuesModelNew
import spice.mudra.aob4.model.UserProfileDetailsRequest
import spice.mudra.aob_for_distributor.common.AOB_CLIENT_TYPE_DISTRIBUTOR
import spice.mudra.aob_for_distributor.common.AOB_CLIENT_TYPE_EMPLOYEE
import spice.mudra.aob_for_distributor.common.aobEmployeeAssociteId
import spice.mudra.aob_for_distributor.common.aobEmployeeToken
import spice.mudra.aob_for_distributor.common.isAOBEmployee
import spice.mudra.application.MudraApplication
import spice.mudra.network.Resource
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.defaultPrefInstance

/**
 * The application context passed in here feeds both the preferences and the repository.
 */
class AOBViewModel(application : Application) : AndroidViewModel(application) {
    /**
     * Headers are rebuilt from these preferences on every call. Values stored after construction,
     * such as a new AGENT_OT, are therefore picked up by the next request.
     */
    var pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)
    val repo = AOBRepository(application!!)

    //static
    var dummy4 : MutableLiveData<Resource<StaticApiModle>> = MutableLiveData()
    /**
     * Observers subscribe here once, and dummy4 is only the current upstream, swapped on each
     * staticHit. dummy4 starts as an empty MutableLiveData that was never added, so the first
     * removeSource has nothing to detach.
     */
    val staticresp : MediatorLiveData<Resource<StaticApiModle>> = MediatorLiveData()
    /**
     * Returns the mediator typed as MutableLiveData, which MediatorLiveData extends. A caller
     * could therefore set a value directly, and it would reach observers as if it came from the
     * repository.
     */
    fun getstaticresp(): MutableLiveData<Resource<StaticApiModle>> = staticresp

    //submit
    var dummst : MutableLiveData<Resource<CommonSubmitResponse>> = MutableLiveData()
    val submitres : MediatorLiveData<Resource<CommonSubmitResponse>> = MediatorLiveData()
    internal fun getsubmitresp(): MutableLiveData<Resource<CommonSubmitResponse>> = submitres

    var dummy : MutableLiveData<Resource<NewAOBFetchModel>> = MutableLiveData()
    /**
     * Follows the same empty-start, swap-on-call pattern: hitfetchApi replaces dummy, and screens
     * read this mediator through fetchAgentResp.
     */
    val fetchAgentresp : MediatorLiveData<Resource<NewAOBFetchModel>> = MediatorLiveData()
    internal val fetchAgentResp: MutableLiveData<Resource<NewAOBFetchModel>> get() = fetchAgentresp

    //submit 2
    val submitaobresp : MediatorLiveData<Resource<SubmitAob>> = MediatorLiveData()
    /**
     * Nullable instead of an empty placeholder, so the safe call skips removal on the first
     * submitMultiPartAob.
     */
    private var submitAobSource: LiveData<Resource<SubmitAob>>? = null

    //basic
    var dumbasic : MutableLiveData<Resource<CommonSubmitResponse>> = MutableLiveData()
    val basicresp : MediatorLiveData<Resource<CommonSubmitResponse>> = MediatorLiveData()
    internal val basicrespMutable: MutableLiveData<Resource<CommonSubmitResponse>> get() = basicresp

    //latlong
    var dummy14 : MutableLiveData<Resource<LatLongModel>> = MutableLiveData()
    val latlongresp : MediatorLiveData<Resource<LatLongModel>> = MediatorLiveData()
    internal val latlongrespMutable: MutableLiveData<Resource<LatLongModel>> get() = latlongresp

    //initapi
    var dummy3 : MutableLiveData<Resource<InitAob>> = MutableLiveData()
    val initresp : MediatorLiveData<Resource<InitAob>> = MediatorLiveData()
    internal val initrespMutable: MutableLiveData<Resource<InitAob>> get() = initresp

    //pincode hit
    var dummy5 : MutableLiveData<Resource<PincodeModel>> = MutableLiveData()
    val pinresp : MediatorLiveData<Resource<PincodeModel>> = MediatorLiveData()
    internal fun getpinres(): MutableLiveData<Resource<PincodeModel>> = pinresp

    //distributer
    var dummy6 : MutableLiveData<Resource<DistributerModel>> = MutableLiveData()
    val distresp : MediatorLiveData<Resource<DistributerModel>> = MediatorLiveData()
    internal val dist: MutableLiveData<Resource<DistributerModel>> get() = distresp

    //pan
    var dum7 : MutableLiveData<Resource<CommonSubmitResponse>> = MutableLiveData()
    val panresp : MediatorLiveData<Resource<CommonSubmitResponse>> = MediatorLiveData()
    internal val pANresp: MutableLiveData<Resource<CommonSubmitResponse>> get() = panresp

    //self declaration
    var dum11 : MutableLiveData<Resource<CommonSubmitResponse>> = MutableLiveData()
    val selfDresp : MediatorLiveData<Resource<CommonSubmitResponse>> = MediatorLiveData()
    internal val selfDec: MutableLiveData<Resource<CommonSubmitResponse>> get() = selfDresp

    //bank
    var dum8 : MutableLiveData<Resource<CommonSubmitResponse>> = MutableLiveData()
    val bankresp : MediatorLiveData<Resource<CommonSubmitResponse>> = MediatorLiveData()
    internal val bankrespMutable: MutableLiveData<Resource<CommonSubmitResponse>> get() = bankresp

    //other
    var dum9 : MutableLiveData<Resource<CommonSubmitResponse>> = MutableLiveData()
    val otherresp : MediatorLiveData<Resource<CommonSubmitResponse>> = MediatorLiveData()
    internal val other: MutableLiveData<Resource<CommonSubmitResponse>> get() = otherresp

    //poa
    var dum10 : MutableLiveData<Resource<CommonSubmitResponse>> = MutableLiveData()
    val poaresp : MediatorLiveData<Resource<CommonSubmitResponse>> = MediatorLiveData()
    internal val poarespMutable: MutableLiveData<Resource<CommonSubmitResponse>> get() = poaresp

    //status
    var dummy11 : MutableLiveData<Resource<AobStatusModel>> = MutableLiveData()
    val statusresp : MediatorLiveData<Resource<AobStatusModel>> = MediatorLiveData()
    /**
     * Tracks only the source added by hitStatus. hitnewStatus feeds the same statusresp through
     * dummy11, so each of the two methods detaches only the source it added itself.
     */
    private var statusSource: LiveData<*>? = null
    internal val aOBstatus: MutableLiveData<Resource<AobStatusModel>> get() = statusresp

    //SUBMIT
    internal val submit: MutableLiveData<Resource<CommonSubmitResponse>> get() = submitres

    //work
    var dum12 : MutableLiveData<Resource<CommonSubmitResponse>> = MutableLiveData()
    val workres : MediatorLiveData<Resource<CommonSubmitResponse>> = MediatorLiveData()
    internal fun getwork(): MutableLiveData<Resource<CommonSubmitResponse>> = workres

    //logout
    var dummy13 : MutableLiveData<Resource<LogoutModel>> = MutableLiveData()
    val logres : MediatorLiveData<Resource<LogoutModel>> = MediatorLiveData()
    internal fun getlogout(): MutableLiveData<Resource<LogoutModel>> = logres

    var dum14 = MutableLiveData<Resource<CommonSubmitResponse>>()
    /**
     * Result of starting the credit OTP flow; hitCreditOtpInit swaps dum14 under this mediator.
     */
    val credOtpInitresp = MediatorLiveData<Resource<CommonSubmitResponse>>()
    val creditOtpInitresp: MutableLiveData<Resource<CommonSubmitResponse>> get() = credOtpInitresp

    var dum15 = MutableLiveData<Resource<CommonSubmitResponse>>()
    /**
     * Result of validating the credit OTP; hitCreditOtpValid swaps dum15 under this mediator.
     */
    val credOtpValidResp = MediatorLiveData<Resource<CommonSubmitResponse>>()
    val crdOtpValidResp: MutableLiveData<Resource<CommonSubmitResponse>> get() = credOtpValidResp

    var survey = MutableLiveData<Resource<SurveyQuesModel>>()
    /**
     * A private mediator whose public view is surveyQuesResp; survey is the current repository
     * source, replaced by hitSurveyQes.
     */
    private val fetchSurvey = MediatorLiveData<Resource<SurveyQuesModel>>()
    internal val surveyQuesResp: MutableLiveData<Resource<SurveyQuesModel>> get() = fetchSurvey

    private var certificate = MutableLiveData<Resource<CertificateUploadModel>>()
    /**
     * Both the source and the mediator are private, so certificateUpload is the only outside
     * access to upload results.
     */
    private val certificateRes = MediatorLiveData<Resource<CertificateUploadModel>>()
    val certificateUpload: MutableLiveData<Resource<CertificateUploadModel>> get() = certificateRes


    var dummy20 : MutableLiveData<Resource<SurveyQuesModelNew>> = MutableLiveData()
    /**
     * Result of submitting the survey; fed by hitSubmitSurvey through dummy20.
     */
    private val submitSurvey : MediatorLiveData<Resource<SurveyQuesModelNew>> = MediatorLiveData()
    internal val submitSurveyResp: MutableLiveData<Resource<SurveyQuesModelNew>> get() = submitSurvey

    var dummy30 : MutableLiveData<Resource<SurveyQuesModelNew>> = MutableLiveData()
    /**
     * Result of updating the survey; fed by hitUpdateServey through dummy30.
     */
    private val updateSurvey : MediatorLiveData<Resource<SurveyQuesModelNew>> = MediatorLiveData()
    internal val updateSurveyResp: MutableLiveData<Resource<SurveyQuesModelNew>> get() = updateSurvey

    /**
     * Builds headers for the survey and certificate calls, starting from the common map returned
     * by CommonUtility.getCustomHeaderParams. If that map is null, the !! throws a
     * NullPointerException. The identity added on top depends on the stored client_id and the
     * employee flag.
     */
    private fun headerForSurvey() : HashMap<String,String>{
        val headers = CommonUtility.getCustomHeaderParams(MudraApplication.getAppContext())!!

        // Takes the agent branch only when no client_id is stored and the user is not an AOB
        // employee. For example, a user with client_id "" who is not an employee gets mbNo,
        // agentFormId and the onboarding token. A stored client_id, or the employee flag, leads to
        // the else branch.
        if ( pref.getString("client_id",
                "").isNullOrEmpty() && !isAOBEmployee()) {
            headers.put("merchant", "AOB")
            headers.put("mbNo", pref.getString("AGENT_MOBILE_NUM","") ?: "")
            headers.put("agentFormId", pref.getString("agentFormId","") ?: "")
            headers.put("ot", pref.getString("AGENT_OT","") ?: "")
            // The same AGENT_OT value is sent under both the ot and token keys.
            headers.put("token", pref.getString("AGENT_OT","") ?: "")
            headers.put("bcagentid", pref.getString("AGENT_MOBILE_NUM","") ?: "")
            // Falls back to the Hindi preference constant when no language is stored, then
            // upper-cases it; a null result becomes an empty string.
            headers.put("lang",
                pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF)?.uppercase() ?: ""
            )
            // A fixed stage value sent with each agent-branch survey request.
            headers.put("stageParam", "8")
        }
        else {
            // Employees send their associate id as both bcAgentId and clientId. Others send the
            // stored BC agent id and client_id, each of which becomes "" when the preference or
            // the preference instance is missing.
            headers.put("bcAgentId", if (isAOBEmployee()) aobEmployeeAssociteId() else defaultPrefInstance()?.getString(Constants.BC_AGENT_ID_KEY, "") ?: "")
            headers.put("clientId", if (isAOBEmployee()) aobEmployeeAssociteId() else defaultPrefInstance()?.getString("client_id", "") ?: "")
            headers.put("clientType", if (isAOBEmployee()) AOB_CLIENT_TYPE_EMPLOYEE else AOB_CLIENT_TYPE_DISTRIBUTOR)
            // Employees send their employee token, everyone else sends CommonUtility.getAuth();
            // the clientType on the line above picks the matching constant.
            headers.put("token", if (isAOBEmployee()) aobEmployeeToken() else CommonUtility.getAuth())
            headers.put("mode", "APP")
            headers.put("merchant", "AOB")
            headers.put("lang", pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF)?.uppercase() ?: "")
            // Unlike the agent branch, this branch reads the mobile number from the mobileNumber
            // preference, not from AGENT_MOBILE_NUM.
            headers.put("mbNo", pref.getString("mobileNumber", "") ?: "")
        }
        return headers
    }

    /**
     * Header map for the agent-side calls. Like headerForSurvey, it throws through !! if the
     * common map is null. Most hit methods use it. The exceptions: hitpincode, hitlogout and
     * submitMultiPartAob pass no headers, hitnewStatus takes the caller's map, and the survey and
     * certificate calls use headerForSurvey.
     */
    fun getHeader() : HashMap<String,String>{
        val headers = CommonUtility.getCustomHeaderParams(MudraApplication.getAppContext())!!

        headers.put("reqMode", "App")
        // The agent mobile number is sent under three keys, mobileNo, mbNo and mobileNumber; each
        // is "" when the preference is unset.
        headers.put("mobileNo", pref.getString("AGENT_MOBILE_NUM","") ?: "")
        headers.put("mbNo", pref.getString("AGENT_MOBILE_NUM","") ?: "")
        headers.put("mobileNumber", pref.getString("AGENT_MOBILE_NUM","") ?: "")
        headers.put("ot", pref.getString("AGENT_OT","") ?: "")
        headers.put("lang",
            pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF)?.uppercase() ?: ""
        )
        return headers
    }

    /**
     * Shows the pattern the hit methods repeat. Detach the old repository LiveData, store the new
     * one in the field so the next call can detach it, then copy each emission into the mediator.
     * The mediator observes its sources only while it has an active observer.
     */
    fun staticHit(obj: JsonObject) {
        // Without this removal, an earlier request that finished late would still overwrite the
        // newer request's result in staticresp.
        staticresp.removeSource(dummy4)
        dummy4 = repo.hitstatic(obj,getHeader())
        staticresp.addSource(dummy4) {
            staticresp.value = it
        }
    }

    /**
     * Uploads the whole document set in one request. The paths go positionally to repo.stageSubmit
     * in the same order, and this call sends no header map.
     */
    fun submitMultiPartAob(
        documents: JsonObject,
        shopfrontpath: String,
        shopbackpath: String,
        cancelcheqpath: String,
        bformpath: String,
        bankpasspath: String,
        selfieshoppath: String,
        signedconsentpath: String,
        pancardpath: String,
        agentpicpath: String,
        entitypath1: String,
        entitypath2: String,
        entitypath3: String,
        entitypath4: String,
        entitypath5: String,
        entitypath6: String,
        addressfrontpath: String,
        addressbackpath: String
    ) {
        // Detaches the previous submission's source, if there was one.
        submitAobSource?.let { submitaobresp.removeSource(it) }
        val source = repo.stageSubmit(
            documents,
            shopfrontpath,
            shopbackpath,
            cancelcheqpath,
            bformpath,
            bankpasspath,
            selfieshoppath,
            signedconsentpath,
            pancardpath,
            agentpicpath,
            entitypath1,
            entitypath2,
            entitypath3,
            entitypath4,
            entitypath5,
            entitypath6,
            addressfrontpath,
            addressbackpath)
        // Stored before addSource, so the next call removes exactly this LiveData.
        submitAobSource = source
        submitaobresp.addSource(source) {
            submitaobresp.value = it
        }
    }

    fun hitfetchApi(obj: JsonObject) {
        fetchAgentresp.removeSource(dummy)
        dummy = repo.fetchLead(obj, getHeader())
        fetchAgentresp.addSource(dummy) {
            fetchAgentresp.value = it
        }
    }

    // The agent picture path is taken from the dashboard, not from the parameter
    fun basicDetail(json: JsonObject
                 , agentpicpath: String,
                 entitypath1: String,
                 entitypath2: String,
                 entitypath3: String,
                 entitypath4: String,
                 entitypath5: String,
                 entitypath6: String
    ) {
        basicresp.removeSource(dumbasic)
        dumbasic = repo.hitbasic(json,
            AOB4Dashboard.agentpicpath,
            entitypath1,
            entitypath2,
            entitypath3,
            entitypath4,
            entitypath5,
            entitypath6,
            getHeader())
        basicresp.addSource(dumbasic) {
            basicresp.value = it
        }
    }

    /**
     * Sends the location request with getHeader(); the result reaches screens through
     * latlongrespMutable.
     */
    fun initLatLongapi(obj: JsonObject) {
        latlongresp.removeSource(dummy14)
        dummy14 = repo.hitLat(obj,getHeader())
        latlongresp.addSource(dummy14) {
            latlongresp.value = it
        }
    }

    /**
     * Starts the onboarding init call; its InitAob result is read through initrespMutable.
     */
    fun initapi(obj: JsonObject) {
        initresp.removeSource(dummy3)
        dummy3 = repo.hitInit(obj,getHeader())
        initresp.addSource(dummy3) {
            initresp.value = it
        }
    }

    fun hitpincode(obj: JsonObject) {
        pinresp.removeSource(dummy5)
        // Only the body is passed here; no header map goes with the pincode lookup.
        dummy5 = repo.hitpin(obj)
        pinresp.addSource(dummy5) {
            pinresp.value = it
        }
    }

    /**
     * The distributor lookup result is exposed through dist.
     */
    fun hitDistributer(obj: JsonObject) {
        distresp.removeSource(dummy6)
        dummy6 = repo.hitDist(obj,getHeader())
        distresp.addSource(dummy6) {
            distresp.value = it
        }
    }

    /**
     * Sends the PAN data together with the PAN card file path.
     */
    fun hitpan(obj: JsonObject,pancardpath :String) {
        panresp.removeSource(dum7)
        dum7 = repo.hitPan(obj,pancardpath,getHeader())
        panresp.addSource(dum7) {
            panresp.value = it
        }
    }

    /**
     * Passes the video path and the two work-place photo paths, in that order, along with the
     * headers.
     */
    fun hitSelfD(obj: JsonObject,selfVideoPath :String,selfWorkInsidePath :String,selfWorkFrontPath :String,) {
        selfDresp.removeSource(dum11)
        dum11 = repo.hitSelfD(obj,selfVideoPath,selfWorkInsidePath,selfWorkFrontPath,getHeader())
        selfDresp.addSource(dum11) {
            selfDresp.value = it
        }
    }

    /**
     * The bank proof path and the gst value go to the repository alongside the body.
     */
    fun hitbank(obj: JsonObject,bankPath : String,gst : String) {
        bankresp.removeSource(dum8)
        dum8 = repo.hitbank(obj,bankPath,gst,getHeader())
        bankresp.addSource(dum8) {
            bankresp.value = it
        }
    }

    fun hitother(obj: JsonObject) {
        otherresp.removeSource(dum9)
        dum9 = repo.hitOther(obj,getHeader())
        otherresp.addSource(dum9) {
            otherresp.value = it
        }
    }

    /**
     * Sends the front and back address-proof paths along with the body.
     */
    fun hitPoa(obj: JsonObject,addressfrontpath :String,addressbackpath :String) {
        poaresp.removeSource(dum10)
        dum10 = repo.hitPoa(obj,addressfrontpath,addressbackpath,getHeader())
        poaresp.addSource(dum10) {
            poaresp.value = it
        }
    }

    /**
     * Creates the repository source and assigns it to statusSource in a single expression, before
     * addSource registers it.
     */
    fun hitStatus(obj: JsonObject) {
        statusSource?.let { statusresp.removeSource(it) }
        statusresp.addSource(repo.fetchStatus(obj,getHeader()).also { statusSource = it }) {
            statusresp.value = it
        }
    }

    /**
     * The caller supplies the header map, so getHeader is not used here. The result lands in the
     * same statusresp that hitStatus feeds.
     */
    fun hitnewStatus(obj: JsonObject,header : HashMap<String,String>) {
        statusresp.removeSource(dummy11)
        dummy11 = repo.fetchStatuslogin(obj,header)
        statusresp.addSource(dummy11) {
            statusresp.value = it
        }
    }

    /**
     * Final submission of the form; observers read the result through submit or getsubmitresp,
     * which both return submitres.
     */
    fun hitsubmit(obj: JsonObject) {
        submitres.removeSource(dummst)
        dummst = repo.submitAob(obj,getHeader())
        submitres.addSource(dummst) {
            submitres.value = it
        }
    }

    /**
     * Sends two address paths and the sign value along with the work details.
     */
    fun hitwork(obj: JsonObject, addressfrontpath :String,addressbackpath :String,sign:String) {
        workres.removeSource(dum12)
        dum12 = repo.hitwork(obj,addressfrontpath,addressbackpath,sign,getHeader())
        workres.addSource(dum12) {
            workres.value = it
        }
    }

    fun hitlogout(obj: JsonObject) {
        logres.removeSource(dummy13)
        // Logout is sent with the body only, without headers.
        dummy13 = repo.hitlog(obj)
        logres.addSource(dummy13) {
            logres.value = it
        }
    }
    fun hitCreditOtpInit(obj: JsonObject) {
        credOtpInitresp.removeSource(dum14)
        dum14 = repo.hitCreditOtpInit(obj,getHeader())
        credOtpInitresp.addSource(dum14) {
            credOtpInitresp.value = it
        }
    }

    fun hitCreditOtpValid(obj: JsonObject) {
        credOtpValidResp.removeSource(dum15)
        dum15 = repo.hitCrdOtpValid(obj,getHeader())
        credOtpValidResp.addSource(dum15) {
            credOtpValidResp.value = it
        }
    }

     /**
      * Takes no body and sends only the survey headers.
      */
     fun hitSurveyQes()  {
         fetchSurvey.removeSource(survey)
        survey = repo.hitSurveyQues(headerForSurvey())
        fetchSurvey.addSource(survey){
            fetchSurvey.value = it
        }
    }
    fun hitCertificateUpload(
        questionId: String?,
        selfieUrl: String
    ) {
        // Any exception from detaching, building headers or the repository call is logged to
        // Crashlytics and swallowed, so the caller sees no emission. If the exception is thrown
        // after removeSource, certificate keeps its old LiveData but is no longer attached.
        // certificateRes then has no source until a later call succeeds.
        try {
            certificateRes.removeSource(certificate)
            certificate = repo.hitCertificate(
                questionId,
                selfieUrl,headerForSurvey())
            certificateRes.addSource(certificate) {certificateRes.value = it}
        }catch(e : Exception){
            Crashlytics.logException(e)
        }
    }
    /**
     * Sends the profile request with survey headers; the SurveyQuesModelNew result is exposed
     * through submitSurveyResp.
     */
    fun hitSubmitSurvey(obj: UserProfileDetailsRequest) {
        submitSurvey.removeSource(dummy20)
        dummy20 = repo.submitSurvey(obj,headerForSurvey())
        submitSurvey.addSource(dummy20) {
            submitSurvey.value = it
        }
    }

    /**
     * Same request type as hitSubmitSurvey, but goes to repo.updateSurvey and reports through
     * updateSurveyResp.
     */
    fun hitUpdateServey(obj: UserProfileDetailsRequest) {
        updateSurvey.removeSource(dummy30)
        dummy30 = repo.updateSurvey(obj,headerForSurvey())
        updateSurvey.addSource(dummy30) {
            updateSurvey.value = it
        }
    }

}
