/*
 * Builds authenticated requests for an eKYC flow and publishes each endpoint's results through its
 * own MediatorLiveData. Every request method follows the same path. It detaches the LiveData left
 * by its previous call and builds a header map from the auth helper and default SharedPreferences.
 * It then assembles a JSON body, usually device details plus stored values, and attaches the
 * repository's new LiveData so results are relayed unchanged. The getters hand out the same
 * mediator instances, so observers can subscribe once and see every later call. Preference keys
 * that a request reads must be written before it is made, or an empty string is sent.
 */
package spice.mudra.rblekyc

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import spice.mudra.network.Resource
import spice.mudra.rblekyc.response.RBLBiometricDetailsResponse
import spice.mudra.rblekyc.response.RBLBiometricModel
import spice.mudra.rblekyc.response.RBLGenericResponse
import spice.mudra.rblekyc.response.RBLRedirectionModel
import spice.mudra.rblekyc.response.RblEkycHomeInitModel
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

class RBLekycViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Each public mediator is paired with a private field holding the last LiveData attached to
     * it; that field is what lets the next call detach the old source.
     */
    val dummyViewModel = MediatorLiveData<Resource<RblEkycHomeInitModel?>?>()
    private var homeInitSource: LiveData<Resource<RblEkycHomeInitModel>>? = null

    val dummyRedirectionViewModel = MediatorLiveData<Resource<RBLRedirectionModel?>?>()
    private var redirectionSource: LiveData<Resource<RBLRedirectionModel>>? = null

    val dummyBiometricViewModel = MediatorLiveData<Resource<RBLBiometricModel?>?>()
    private var biometricSource: LiveData<Resource<RBLBiometricModel>>? = null

    /**
     * Carries the same model type as dummyBiometricViewModel but is fed only by
     * fetcheKYCBioDetailsApi, so observers of one never see the other's results.
     */
    val dummyBiometricDetailsViewModel = MediatorLiveData<Resource<RBLBiometricModel?>?>()
    private var biometricDetailsSource: LiveData<Resource<RBLBiometricModel>>? = null

    val statusCheckApiViewModel = MediatorLiveData<Resource<RBLGenericResponse?>?>()
    private var statusCheckSource: LiveData<Resource<RBLGenericResponse>>? = null

    /**
     * Fed only by verifyBoiDetailsApi, whose body matches fetcheKYCBioDetailsApi's but whose
     * response type differs.
     */
    val dummyBiometricDetailsAgentViewModel = MediatorLiveData<Resource<RBLBiometricDetailsResponse?>?>()
    private var verifyBoiDetailsSource: LiveData<Resource<RBLBiometricDetailsResponse>>? = null

    /**
     * One repository instance serves all six request methods.
     */
    private val rblekycRepository: RblekycRepository = RblekycRepository(application)

    /**
     * Every request reads its header and body values here at call time, so a value saved after a
     * call only affects the next call.
     */
    var pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)


    /**
     * Posts device details, the "APP" origin and the stored mobile number. Each call attaches the
     * newly returned repository LiveData to dummyViewModel in place of the previous call's, and its
     * results are relayed unchanged.
     */
    fun ekycHomeInitApi() {
        // Without this removal the old and new sources would both feed the mediator, and a slower
        // earlier response could overwrite the result of a newer call.
        homeInitSource?.let { dummyViewModel.removeSource(it) }

        // All six request methods send this same four-entry header set: mode, shieldkey,
        // Authorization and agentid.
        val headerMap = HashMap<String, String>()
        headerMap["mode"] = "RBLAPP"
        val auth = CommonUtility.getAuth()
        // If getAuth returns null, the "!!" throws NullPointerException here, before any request
        // is made or any source is detached.
        headerMap["shieldkey"] = auth!!
        // The empty default means a missing client_id key sends an empty Authorization value
        // rather than throwing.
        val clientID = pref.getString("client_id", "")
        headerMap["Authorization"] = clientID!!

        val agentID = pref.getString(Constants.BC_AGENT_ID_KEY, "")
        headerMap["agentid"] = agentID!!
        // Placed under deviceDtlsReqDto in every body this class builds; ekycBiometricApi builds
        // no body and adds no device details.
        val deviceObj = CommonUtility.commonParam()

        val jsonObject = JsonObject()
        jsonObject.add("deviceDtlsReqDto", deviceObj)
        jsonObject.addProperty("requestFor", "APP")
        jsonObject.addProperty("mobileNo", pref.getString(Constants.MOBILENUMBER_USER ,""))


        // The also block records the new LiveData before addSource receives it, so the next call
        // can remove exactly this source.
        dummyViewModel.addSource(rblekycRepository!!.ekycHomeInitApi(headerMap ,jsonObject).also { homeInitSource = it }) { loginModelResource ->
            dummyViewModel.setValue(          // dummyViewModel forwards this result directly to its observers
                    loginModelResource
            )
        }
    }

    /**
     * Always returns the same mediator, typed as MutableLiveData, so callers could also set values
     * on it directly.
     */
    fun getekycHomeInitApi(): MutableLiveData<Resource<RblEkycHomeInitModel?>?> {
        return dummyViewModel
    }

    /**
     * The body adds the stored BC agent id and agent name to the home-init fields.
     */
    fun rblRedirectionAPI(date : String) {
        redirectionSource?.let { dummyRedirectionViewModel.removeSource(it) }

        val headerMap = HashMap<String, String>()
        headerMap["mode"] = "RBLAPP"

        val auth = CommonUtility.getAuth()
        headerMap["shieldkey"] = auth!!
        val clientID = pref.getString("client_id", "")
        headerMap["Authorization"] = clientID!!

        val agentID = pref.getString(Constants.BC_AGENT_ID_KEY, "")
        headerMap["agentid"] = agentID!!
        val deviceObj = CommonUtility.commonParam()

        val jsonObject = JsonObject()
        jsonObject.add("deviceDtlsReqDto", deviceObj)
        jsonObject.addProperty("requestFor", "APP")
        // The literal "RBL_EKYC_BC_AGENT_ID" key is read as a plain string. If nothing stored it,
        // rblBcAgentId goes out as "".
        jsonObject.addProperty("rblBcAgentId", pref.getString("RBL_EKYC_BC_AGENT_ID" ,""))
        jsonObject.addProperty("mobileNo", pref.getString(Constants.MOBILENUMBER_USER ,""))
        jsonObject.addProperty("name", pref.getString(Constants.AGENT_NAME ,""))


        dummyRedirectionViewModel.addSource(
            rblekycRepository!!.ekycRedirectionApi(
                headerMap,
                jsonObject
            ).also { redirectionSource = it }
        ) { loginModelResource ->
            dummyRedirectionViewModel.value =
                // dummyRedirectionViewModel forwards this result directly to its observers
                loginModelResource
        }
    }

    fun getRblRedirectionApi(): MutableLiveData<Resource<RBLRedirectionModel?>?> {
        return dummyRedirectionViewModel
    }

    /**
     * The caller supplies the whole body and it is forwarded as is. Only the standard headers are
     * added; no device details or preference fields are merged in.
     */
    fun ekycBiometricApi(jsonObject: JsonObject ) {
        biometricSource?.let { dummyBiometricViewModel.removeSource(it) }

        val headerMap = HashMap<String, String>()
        headerMap["mode"] = "RBLAPP"

        val auth = CommonUtility.getAuth()
        headerMap["shieldkey"] = auth!!
        val clientID = pref.getString("client_id", "")
        headerMap["Authorization"] = clientID!!

        val agentID = pref.getString(Constants.BC_AGENT_ID_KEY, "")
        headerMap["agentid"] = agentID!!

        dummyBiometricViewModel.addSource(
            rblekycRepository!!.ekycBiometricApi(
                headerMap ,jsonObject
            ).also { biometricSource = it }
        ) { loginModelResource ->
            dummyBiometricViewModel.setValue(          // dummyBiometricViewModel forwards this result directly to its observers
                loginModelResource
            )
        }
    }

    fun getekycBiometricApi(): MutableLiveData<Resource<RBLBiometricModel?>?> {
        return dummyBiometricViewModel
    }

    /**
     * Identifies the case by the stored BC agent id and UNIQUE_REF_NO. Both must have been saved
     * earlier in the flow, or they are sent as empty strings.
     */
    fun fetcheKYCBioDetailsApi() {
        biometricDetailsSource?.let { dummyBiometricDetailsViewModel.removeSource(it) }

        val headerMap = HashMap<String, String>()
        headerMap["mode"] = "RBLAPP"

        val auth = CommonUtility.getAuth()
        headerMap["shieldkey"] = auth!!
        val clientID = pref.getString("client_id", "")
        headerMap["Authorization"] = clientID!!

        val agentID = pref.getString(Constants.BC_AGENT_ID_KEY, "")
        headerMap["agentid"] = agentID!!
        val deviceObj = CommonUtility.commonParam()

        val jsonObject = JsonObject()
        jsonObject.add("deviceDtlsReqDto", deviceObj)
        jsonObject.addProperty("requestFor", "APP")
        jsonObject.addProperty("rblBcAgentId", pref.getString("RBL_EKYC_BC_AGENT_ID" ,""))
        // UNIQUE_REF_NO is also read by verifyBoiDetailsApi and fetchStatusCheckAPI, so all three
        // refer to whatever reference number is stored when each is called.
        jsonObject.addProperty("uniqueRefNo", pref.getString("UNIQUE_REF_NO" ,""))

        dummyBiometricDetailsViewModel.addSource(
            rblekycRepository!!.ekycBiometricDetailsApi(
                headerMap,
                jsonObject
            ).also { biometricDetailsSource = it }
        ) { loginModelResource ->
            dummyBiometricDetailsViewModel.setValue(          // dummyBiometricDetailsViewModel forwards this result directly to its observers
                loginModelResource
            )
        }
    }

    fun getfetcheKYCBioDetailsApi(): MutableLiveData<Resource<RBLBiometricModel?>?> {
        return dummyBiometricDetailsViewModel
    }

    /**
     * Sends the same body as fetcheKYCBioDetailsApi through a different repository method, and
     * publishes to dummyBiometricDetailsAgentViewModel.
     */
    fun verifyBoiDetailsApi() {
        verifyBoiDetailsSource?.let { dummyBiometricDetailsAgentViewModel.removeSource(it) }

        val headerMap = HashMap<String, String>()
        headerMap["mode"] = "RBLAPP"

        val auth = CommonUtility.getAuth()
        headerMap["shieldkey"] = auth!!
        val clientID = pref.getString("client_id", "")
        headerMap["Authorization"] = clientID!!

        val agentID = pref.getString(Constants.BC_AGENT_ID_KEY, "")
        headerMap["agentid"] = agentID!!
        val deviceObj = CommonUtility.commonParam()

        val jsonObject = JsonObject()
        jsonObject.add("deviceDtlsReqDto", deviceObj)
        jsonObject.addProperty("requestFor", "APP")
        jsonObject.addProperty("rblBcAgentId", pref.getString("RBL_EKYC_BC_AGENT_ID" ,""))
        jsonObject.addProperty("uniqueRefNo", pref.getString("UNIQUE_REF_NO" ,""))

        // Detaching and replacing happen on the same mediator, so two quick calls leave only the
        // second call's LiveData attached.
        dummyBiometricDetailsAgentViewModel.addSource(
                rblekycRepository!!.verifyBoiDetailsApi(
                        headerMap,
                        jsonObject
                ).also { verifyBoiDetailsSource = it }
        ) { loginModelResource ->
            dummyBiometricDetailsAgentViewModel.setValue(          // dummyBiometricDetailsAgentViewModel forwards this result directly to its observers
                    loginModelResource
            )
        }
    }

    fun getverifyBoiDetailsApi(): MutableLiveData<Resource<RBLBiometricDetailsResponse?>?> {
        return dummyBiometricDetailsAgentViewModel
    }


    /**
     * Suited to repeated polling. Each call replaces the previous source, so observers only
     * receive results from the most recent check.
     */
    fun fetchStatusCheckAPI() {
        statusCheckSource?.let { statusCheckApiViewModel.removeSource(it) }

        val headerMap = HashMap<String, String>()
        headerMap["mode"] = "RBLAPP"

        val auth = CommonUtility.getAuth()
        headerMap["shieldkey"] = auth!!
        val clientID = pref.getString("client_id", "")
        headerMap["Authorization"] = clientID!!

        val agentID = pref.getString(Constants.BC_AGENT_ID_KEY, "")
        headerMap["agentid"] = agentID!!
        val deviceObj = CommonUtility.commonParam()

        val jsonObject = JsonObject()
        jsonObject.add("deviceDtlsReqDto", deviceObj)
        jsonObject.addProperty("requestFor", "APP")
        jsonObject.addProperty("rblBcAgentId", pref.getString("RBL_EKYC_BC_AGENT_ID" ,""))
        jsonObject.addProperty("uniqueRefNo", pref.getString("UNIQUE_REF_NO" ,""))

        // Assigning value is the property form of setValue, so the main-thread rule for setValue
        // applies; MediatorLiveData invokes source callbacks on the main thread.
        statusCheckApiViewModel.addSource(rblekycRepository!!.fetchStatusCheckAPI(headerMap ,jsonObject).also { statusCheckSource = it }) { loginModelResource ->
            statusCheckApiViewModel.value = loginModelResource
        }
    }

    /**
     * Returns the same statusCheckApiViewModel on every call, so one observer covers all status
     * checks.
     */
    fun getFetchStatusCheckAPI(): MutableLiveData<Resource<RBLGenericResponse?>?> {
        return statusCheckApiViewModel
    }
}
