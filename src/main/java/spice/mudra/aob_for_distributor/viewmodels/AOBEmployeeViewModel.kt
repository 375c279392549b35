/*
 * Turns employee and adhikari API calls into LiveData that the UI observes. Each api method, and
 * getStaticData, starts from the base class's getAOBHeaders map. The adhikari and FSE calls add an
 * asscId header and drop the bcAgentId and clientId headers. Some methods also build a JsonObject
 * body before asking AOBRepository for a LiveData. The method then detaches the LiveData it
 * attached last time from the matching MediatorLiveData and attaches the new one, which forwards
 * every emitted Resource into the mediator. The public live fields expose these mediators, and
 * Factory builds the ViewModel with a fresh repository.
 */
package spice.mudra.aob_for_distributor.viewmodels

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import java.lang.ref.WeakReference
import spice.mudra.aob_for_distributor.common.aobEmployeeAssociteId
import spice.mudra.aob_for_distributor.common.isAOBEmployee
import spice.mudra.aob_for_distributor.models.ModelAOBEmployeeList
import spice.mudra.aob_for_distributor.models.ModelAOBMobileVerification
import spice.mudra.aob_for_distributor.models.ModelAOBMyAdhikariDetails
import spice.mudra.aob_for_distributor.models.ModelAOBMyAdhikaris
import spice.mudra.aob_for_distributor.models.ModelAobEmployeeDetails
import spice.mudra.aob_for_distributor.models.ModelEmpActivation
import spice.mudra.aob_for_distributor.models.ModelFSEInit
import spice.mudra.aob_for_distributor.models.ModelOtpInitCC
import spice.mudra.aob_for_distributor.models.ModelValidateOtpCC
import spice.mudra.aob_for_distributor.models.ModelVerifyUserInFSE
import spice.mudra.aob_for_distributor.models.StaticModel
import spice.mudra.aob_for_distributor.repository.AOBRepository
import spice.mudra.network.Resource

/**
 * ctx and repo go to AOBBaseViewModel, which supplies getAOBHeaders, and are also kept here.
 */
class AOBEmployeeViewModel(ctx: Activity?, repo: AOBRepository) : AOBBaseViewModel(ctx, repo) {

    private val context: WeakReference<Activity?> = WeakReference(ctx)
    /**
     * get() runs while repo is still a live parameter, so the field ends up holding repo itself;
     * when it is null by type, every ?. call below skips the request.
     */
    private val repository: AOBRepository? = WeakReference(repo).get()

    /**
     * Pairs with empListSource, which starts as null, so the first listing call has nothing to
     * detach.
     */
    private val mdEmpList: MediatorLiveData<Resource<ModelAOBEmployeeList>> = MediatorLiveData()
    private var empListSource: LiveData<*>? = null

    /**
     * The dm fields start as empty MutableLiveData that were never attached, so the first
     * removeSource on them does nothing; after a successful call each holds the repository
     * LiveData so that the next call can detach it.
     */
    private var dmEmpDetails: MutableLiveData<Resource<ModelAobEmployeeDetails>> = MutableLiveData()
    private val mdEmpDetails: MediatorLiveData<Resource<ModelAobEmployeeDetails>> = MediatorLiveData()

    private var dmEmpActivation: MutableLiveData<Resource<ModelEmpActivation>> = MutableLiveData()
    private val mdEmpActivation: MediatorLiveData<Resource<ModelEmpActivation>> = MediatorLiveData()

    private var dmAddEmployee: MutableLiveData<Resource<ModelEmpActivation>> = MutableLiveData()
    private val mdAddEmployee: MediatorLiveData<Resource<ModelEmpActivation>> = MediatorLiveData()

    /**
     * Two methods feed this one mediator, and each of them detaches only its own previous source;
     * after both have been called, both sources stay attached and either one can push a value.
     */
    private val mdEmpOtpValidation: MediatorLiveData<Resource<ModelEmpActivation>> = MediatorLiveData()
    private var empOtpValidationSource: LiveData<*>? = null
    private var empOtpValidationWLSource: LiveData<*>? = null

    private var dmEmpMobVerification: MutableLiveData<Resource<ModelAOBMobileVerification>> = MutableLiveData()
    private val mdEmpMobVerification: MediatorLiveData<Resource<ModelAOBMobileVerification>> = MediatorLiveData()

    private var dmEmpOtpResend: MutableLiveData<Resource<ModelAOBMobileVerification>> = MutableLiveData()
    private val mdEmpOtpResend: MediatorLiveData<Resource<ModelAOBMobileVerification>> = MediatorLiveData()

    private val mdAdhikariList: MediatorLiveData<Resource<ModelAOBMyAdhikaris>> = MediatorLiveData()
    private var adhikariListSource: LiveData<*>? = null

    private var dmAdhikariDetails: MutableLiveData<Resource<ModelAOBMyAdhikariDetails>> = MutableLiveData()
    private val mdAdhikariDetails: MediatorLiveData<Resource<ModelAOBMyAdhikariDetails>> = MediatorLiveData()

    private var dumStatic: MutableLiveData<Resource<StaticModel>> = MutableLiveData()
    private val staticresp: MediatorLiveData<Resource<StaticModel>> = MediatorLiveData()


    private var dumVerifyUser: MutableLiveData<Resource<ModelVerifyUserInFSE>> = MutableLiveData()
    private val mdVerifyUser: MediatorLiveData<Resource<ModelVerifyUserInFSE>> = MediatorLiveData()

    /**
     * Both the OTP init and the OTP resend results arrive here, each tracked by its own source
     * field below, the same way as mdEmpOtpValidation.
     */
    private val mdAdhiOtpInit: MediatorLiveData<Resource<ModelOtpInitCC>> = MediatorLiveData()
    private var adhiOtpInitSource: LiveData<*>? = null
    private var adhiOtpResendSource: LiveData<*>? = null

    private var dumAdhiOtpValidate: MutableLiveData<Resource<ModelValidateOtpCC>> = MutableLiveData()
    private val mdAdhiOtpValidate: MediatorLiveData<Resource<ModelValidateOtpCC>> = MediatorLiveData()

    private var dumFseInit: MutableLiveData<Resource<ModelFSEInit>> = MutableLiveData()
    private val mdFseInit: MediatorLiveData<Resource<ModelFSEInit>> = MediatorLiveData()


    /**
     * The mediators are typed as MutableLiveData, so holders of these fields can also set values
     * directly, not only observe them.
     */
    val liveEmpList: MutableLiveData<Resource<ModelAOBEmployeeList>> = mdEmpList
    val liveEmpDetails: MutableLiveData<Resource<ModelAobEmployeeDetails>> = mdEmpDetails
    val liveEmpActivationDeactivation: MutableLiveData<Resource<ModelEmpActivation>> = mdEmpActivation
    val liveEmpOtpValidation: MutableLiveData<Resource<ModelEmpActivation>> = mdEmpOtpValidation
    val liveAddEmployee: MutableLiveData<Resource<ModelEmpActivation>> = mdAddEmployee
    val liveEmpMobVerification: MutableLiveData<Resource<ModelAOBMobileVerification>> = mdEmpMobVerification
    val liveEmpOtpResend: MutableLiveData<Resource<ModelAOBMobileVerification>> = mdEmpOtpResend
    val liveAdhikariList: MutableLiveData<Resource<ModelAOBMyAdhikaris>> = mdAdhikariList
    val liveAdhikariDetails: MutableLiveData<Resource<ModelAOBMyAdhikariDetails>> = mdAdhikariDetails
    val livestatic: MutableLiveData<Resource<StaticModel>> = staticresp
    val liveVerifyUser: MutableLiveData<Resource<ModelVerifyUserInFSE>> = mdVerifyUser
    val liveAdhiOtpInit: MutableLiveData<Resource<ModelOtpInitCC>> = mdAdhiOtpInit
    val liveAdhiOtpValidate: MutableLiveData<Resource<ModelValidateOtpCC>> = mdAdhiOtpValidate
    val liveFseInit: MutableLiveData<Resource<ModelFSEInit>> = mdFseInit


    /**
     * recNum goes in the recordNo header as text, so 20 becomes "20".
     */
    fun apiEmployeeListing(recNum: Int) {
        val headerMap = getAOBHeaders()
        headerMap["recordNo"] = recNum.toString()

        // The previously attached source is passed to removeSource; each call then attaches the
        // newly returned repository LiveData.
        empListSource?.let { mdEmpList.removeSource(it) }
        // If repository is null, the old source has already been detached, so the mediator keeps
        // its last value but receives nothing new.
        val response = repository?.hitEmployeeList(headerMap)
        response?.let { mdEmpList.addSource(response) { mdEmpList.value = it }; empListSource = response }
    }

    /**
     * The associate id travels in the body as asscId, not as a header.
     */
    fun apiEmployeeDetails(associateId: String) {

        val detailsObj = JsonObject()
        detailsObj.addProperty("asscId", associateId)

        mdEmpDetails.removeSource(dmEmpDetails)
        val response = repository?.hitEmployeeDetials(getAOBHeaders(), detailsObj)
        // Storing response in dmEmpDetails is what lets the next call detach it before attaching a
        // newer request.
        response?.let { mdEmpDetails.addSource(response) { mdEmpDetails.value = it }; dmEmpDetails = response }
    }

    /**
     * action is sent as given in the body next to asscId; nothing here checks its value.
     */
    fun apiEmployeeActivationDeactivation(associateId: String, action: String) {

        val detailsObj = JsonObject()
        detailsObj.addProperty("asscId", associateId)
        detailsObj.addProperty("action", action)

        mdEmpActivation.removeSource(dmEmpActivation)
        val response = repository?.hitEmployeeActivationDeactivation(getAOBHeaders(), detailsObj)
        response?.let { mdEmpActivation.addSource(response) { mdEmpActivation.value = it }; dmEmpActivation = response }
    }

    /**
     * Uses authId with the OTP; the WL variant below sends the same repository call with otpid and
     * mobileno instead.
     */
    fun apiEmployeeMobValidation(authId: String, otp: String) {

        val detailsObj = JsonObject()
        detailsObj.addProperty("authId", authId)
        detailsObj.addProperty("otp", otp)

        empOtpValidationSource?.let { mdEmpOtpValidation.removeSource(it) }
        val response = repository?.hitMobileValidation(getAOBHeaders(), detailsObj)
        response?.let { mdEmpOtpValidation.addSource(response) { mdEmpOtpValidation.value = it }; empOtpValidationSource = response }
    }

    /**
     * Shares mdEmpOtpValidation with apiEmployeeMobValidation but tracks its source separately in
     * empOtpValidationWLSource.
     */
    fun apiEmployeeMobValidationWL(otpId: String, otp: String, mobileNo: String) {

        val detailsObj = JsonObject()
        detailsObj.addProperty("otpid", otpId)
        detailsObj.addProperty("otp", otp)
        detailsObj.addProperty("mobileno", mobileNo)

        empOtpValidationWLSource?.let { mdEmpOtpValidation.removeSource(it) }
        val response = repository?.hitMobileValidation(getAOBHeaders(), detailsObj)
        response?.let { mdEmpOtpValidation.addSource(response) { mdEmpOtpValidation.value = it }; empOtpValidationWLSource = response }
    }

    fun apiEmployeeMobVerification(mobileno: String) {

        val detailsObj = JsonObject()
        detailsObj.addProperty("mobileno", mobileno)

        mdEmpMobVerification.removeSource(dmEmpMobVerification)
        val response = repository?.hitMobileVerification(getAOBHeaders(), detailsObj)
        response?.let { mdEmpMobVerification.addSource(response) { mdEmpMobVerification.value = it }; dmEmpMobVerification = response }
    }

    /**
     * isAOBEmployee() picks the body key: true sends only otpid, empty unless given, and false
     * sends only authId; for example, a non-AOB caller passing ("A1") sends {"authId":"A1"}.
     */
    fun apiEmployeeResendOtp(authId: String, otpId: String = "") {

        val detailsObj = JsonObject()
        if (isAOBEmployee()) {
            detailsObj.addProperty("otpid", otpId)
        } else {
            detailsObj.addProperty("authId", authId)
        }

        mdEmpOtpResend.removeSource(dmEmpOtpResend)
        val response = repository?.hitResendOtp(getAOBHeaders(), detailsObj)
        response?.let { mdEmpOtpResend.addSource(response) { mdEmpOtpResend.value = it }; dmEmpOtpResend = response }
    }



    /**
     * Unlike the other calls, no JsonObject is built here; every field goes to hitAddEmployee as a
     * separate argument along with the headers.
     */
    fun apiAddEmloyee(authID: String, name_: String, emailId: String, profilePic: String, prf1: String , prf2: String) {

        mdAddEmployee.removeSource(dmAddEmployee)
        val response = repository?.hitAddEmployee(getAOBHeaders(), authID, name_, emailId, profilePic, prf1, prf2)
        response?.let { mdAddEmployee.addSource(response) { mdAddEmployee.value = it }; dmAddEmployee = response }
    }

    /**
     * mobNum and cid default to empty strings and are passed to getMyAdhikaris unchanged.
     */
    fun apiAdhikariList(recordNum: Int, mobNum: String = "", cid:String= "") {
        val headerMap = getAOBHeaders()
        headerMap["recordNo"] = recordNum.toString()
        // The asscId header comes from aobEmployeeAssociteId(); removing bcAgentId and clientId
        // when they are absent leaves the map unchanged.
        headerMap["asscId"] = aobEmployeeAssociteId()
        headerMap.remove("bcAgentId")
        headerMap.remove("clientId")

        adhikariListSource?.let { mdAdhikariList.removeSource(it) }
        val response = repository?.getMyAdhikaris(headerMap, mobNum, cid)
        response?.let { mdAdhikariList.addSource(response) { mdAdhikariList.value = it }; adhikariListSource = response }
    }

    /**
     * Header handling matches apiAdhikariList but without a recordNo; cid selects the adhikari.
     */
    fun apiAdhikariDetails(cid: String) {
        val headerMap = getAOBHeaders()
        headerMap["asscId"] = aobEmployeeAssociteId()
        headerMap.remove("bcAgentId")
        headerMap.remove("clientId")

        mdAdhikariDetails.removeSource(dmAdhikariDetails)
        val response = repository?.getMyAdhikariDetails(headerMap, cid)
        response?.let { mdAdhikariDetails.addSource(response) { mdAdhikariDetails.value = it }; dmAdhikariDetails = response }
    }

    override fun getAOBHeaders(): HashMap<String, String> {
        return super.getAOBHeaders()
    }

    /**
     * Uses the unmodified base headers with no body and publishes the result through livestatic.
     */
    fun getStaticData(){

        val headerMap = getAOBHeaders()

        staticresp?.removeSource(dumStatic)
        val response = repository?.hitStaticData(headerMap)
        response?.let {
            staticresp!!.addSource(response) {

                staticresp!!.value = it
            }
            dumStatic = response
        }
    }

    /**
     * Sends cid, empty by default, with the asscId-based headers; the result reaches
     * liveVerifyUser.
     */
    fun apiVerifyAdhikari(cid : String = "") {
        val headerMap = getAOBHeaders()
        headerMap["asscId"] = aobEmployeeAssociteId()
        headerMap.remove("bcAgentId")
        headerMap.remove("clientId")

        mdVerifyUser.removeSource(dumVerifyUser)
        val response = repository?.verifyAdhikari(headerMap, cid)
        response?.let { mdVerifyUser.addSource(response) { mdVerifyUser.value = it }; dumVerifyUser = response }
    }

    /**
     * The caller builds the whole body in jObj; only the headers are adjusted here.
     */
    fun apiOtpInitCC(jObj: JsonObject) {
        val headerMap = getAOBHeaders()
        headerMap["asscId"] = aobEmployeeAssociteId()
        headerMap.remove("bcAgentId")
        headerMap.remove("clientId")

        adhiOtpInitSource?.let { mdAdhiOtpInit.removeSource(it) }
        val response = repository?.otpInitAdhikariCC(headerMap, jObj)
        response?.let { mdAdhiOtpInit.addSource(response) { mdAdhiOtpInit.value = it }; adhiOtpInitSource = response }
    }

    fun apiOtpResendCC(jObj: JsonObject) {
        val headerMap = getAOBHeaders()
        headerMap["asscId"] = aobEmployeeAssociteId()
        headerMap.remove("bcAgentId")
        headerMap.remove("clientId")

        // Detaches only the previous resend source, so an earlier init source stays attached to
        // mdAdhiOtpInit.
        adhiOtpResendSource?.let { mdAdhiOtpInit.removeSource(it) }
        val response = repository?.otpResendAdhikariCC(headerMap, jObj)
        response?.let { mdAdhiOtpInit.addSource(response) { mdAdhiOtpInit.value = it }; adhiOtpResendSource = response }
    }

    /**
     * The body is passed through as given; the result is published on liveAdhiOtpValidate.
     */
    fun apiOtpValidateCC(jObj: JsonObject) {
        val headerMap = getAOBHeaders()
        headerMap["asscId"] = aobEmployeeAssociteId()
        headerMap.remove("bcAgentId")
        headerMap.remove("clientId")

        mdAdhiOtpValidate.removeSource(dumAdhiOtpValidate)
        val response = repository?.otpValidateAdhikariCC(headerMap, jObj)
        response?.let { mdAdhiOtpValidate.addSource(response) { mdAdhiOtpValidate.value = it }; dumAdhiOtpValidate = response }
    }

    /**
     * Sends headers only, with no body.
     */
    fun apiFseInit() {
        val headerMap = getAOBHeaders()
        headerMap["asscId"] = aobEmployeeAssociteId()
        headerMap.remove("bcAgentId")
        headerMap.remove("clientId")

        mdFseInit.removeSource(dumFseInit)
        val response = repository?.apiFseInit(headerMap)
        response?.let { mdFseInit.addSource(response) { mdFseInit.value = it }; dumFseInit = response }
    }

    /**
     * A new AOBRepository is created on every create call, and mCtx becomes the ViewModel's
     * activity.
     */
    class Factory(private val mCtx: Activity) : ViewModelProvider.NewInstanceFactory() {

        /**
         * modelClass is never checked; the result is always an AOBEmployeeViewModel cast to T, so
         * this factory only suits requests for that class.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val repository = AOBRepository()
            return AOBEmployeeViewModel(mCtx, repository) as T
        }
    }


}
