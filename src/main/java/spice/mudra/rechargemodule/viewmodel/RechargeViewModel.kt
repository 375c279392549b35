/*
 * Sends recharge-related requests through RechargeRepository and exposes each result stream
 * through its own MediatorLiveData. Every fetch method first detaches the LiveData from its
 * previous call, then builds a JSON body. The body is CommonUtility.commonParam() plus the auth
 * token and the agent and client ids read from default SharedPreferences, then call-specific
 * fields. The method passes the body to the repository, keeps the returned LiveData in a matching
 * dummy field and attaches it to the mediator. Observers subscribe once to the mediator through
 * the getters and keep receiving results from later calls.
 */
package spice.mudra.rechargemodule.viewmodel

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject
import spice.mudra.network.Resource
import spice.mudra.rechargemodule.repository.RechargeRepository
import spice.mudra.rechargemodule.response.FinoDetailsModel
import spice.mudra.rechargemodule.response.PrepaidModel
import spice.mudra.rechargemodule.response.RecentPrepaidRequestModel
import spice.mudra.rechargemodule.response.RechargeSucessModel
import spice.mudra.rechargemodule.response.ViewPlans
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

class RechargeViewModel(application: Application) : AndroidViewModel(application) {
    val repo: RechargeRepository
    /**
     * Holds the LiveData returned by the latest fetchViewPlans call, so the next call can detach
     * it from viewPlansModel. dummy2 to dummy5 play the same role for the other four mediators.
     */
    var dummy = MutableLiveData<Resource<ViewPlans>>()
    val viewPlansModel = MediatorLiveData<Resource<ViewPlans>>()

    var dummy2 = MutableLiveData<Resource<PrepaidModel>>()
    val prepaidModel = MediatorLiveData<Resource<PrepaidModel>>()

    var dummy3 = MutableLiveData<Resource<RecentPrepaidRequestModel>>()
    val recentModel = MediatorLiveData<Resource<RecentPrepaidRequestModel>>()

    var dummy4 = MutableLiveData<Resource<FinoDetailsModel>>()
    val finoModel = MediatorLiveData<Resource<FinoDetailsModel>>()

    var dummy5 = MutableLiveData<Resource<RechargeSucessModel>>()
    val confirmRechargeModel = MediatorLiveData<Resource<RechargeSucessModel>>()
    /**
     * Read on every request for the agent and client ids; a missing key is sent as an empty
     * string.
     */
    var pref: SharedPreferences
    /**
     * Each getter returns the mediator object itself rather than a copy. Typed as MutableLiveData,
     * so callers can also set values on it directly.
     */
    val viewPlans: MutableLiveData<Resource<ViewPlans>>
        get() {
            return viewPlansModel
        }

    val recentPlans: MutableLiveData<Resource<PrepaidModel>>
        get() {
            return prepaidModel
        }

    val recentPrepaid: MutableLiveData<Resource<RecentPrepaidRequestModel>>
        get() {
            return recentModel
        }

    val fino: MutableLiveData<Resource<FinoDetailsModel>>
        get() {
            return finoModel
        }

    val recharge: MutableLiveData<Resource<RechargeSucessModel>>
        get() {
            return confirmRechargeModel
        }

    /**
     * repo and pref are set here before any fetch method can run, since every fetch reads both.
     */
    init {
        repo = RechargeRepository(application)
        pref = PreferenceManager.getDefaultSharedPreferences(application)
    }
    fun fetchViewPlans(operatorID : String, circleID : String, mobileno: String) {
        var requestObject = JsonObject()
        if (dummy != null) {
            // Detaching the previous source means a response still pending from an earlier request
            // no longer reaches viewPlansModel. Only the most recent request feeds it.
            viewPlansModel.removeSource(dummy)
        }

        // Replaces the empty object created above, so only the common parameters plus the
        // properties added below are sent. Gson's addProperty overwrites a key that commonParam
        // already set.
        requestObject = CommonUtility.commonParam()
        requestObject.addProperty("token", CommonUtility.getAuth())
        // Epoch milliseconds at the moment the request is built, sent as a number.
        requestObject.addProperty("uniqueId", System.currentTimeMillis())
        requestObject.addProperty("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY,""))
        requestObject.addProperty("clientId", pref.getString("client_id",""))
        requestObject!!.addProperty("operatorId", operatorID)
        requestObject!!.addProperty("circleId", circleID)
        requestObject!!.addProperty("mobileNo", mobileno)

        // The only header set here; any auth travels in the body as the token property.
        val headerMap: HashMap<String, String> = HashMap<String, String> ()
        headerMap.put("Content-Type","application/json; charset=UTF-8")

        val data = repo.fetchViewPlans(headerMap,requestObject!!)

        // Each call attaches the new LiveData from the repository in place of the previous call's,
        // and the mediator passes on every value it emits, including loading and error states.
        dummy = data
        viewPlansModel.addSource(data) { viewPlansModel.value = it }
    }

    fun onPasswordTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        try {
             var count: Int = s.length
        }catch (e :Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Sends srs as custMobileNo. The result is published on prepaidModel, which callers read
     * through recentPlans.
     */
    fun fetchRecentPlansDetail(srs : String) {
        var requestObject = JsonObject()
        if (dummy2 != null) {
            prepaidModel.removeSource(dummy2)
        }

        requestObject = CommonUtility.commonParam()
        requestObject.addProperty("token", CommonUtility.getAuth())
        requestObject.addProperty("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY,""))
        requestObject.addProperty("clientId", pref.getString("client_id",""))
        // The common fields above are identical across the fetch methods; only this customer
        // number is specific to the call.
        requestObject!!.addProperty("custMobileNo",srs)


        val headerMap: HashMap<String, String> = HashMap<String, String> ()
        headerMap.put("Content-Type","application/json; charset=UTF-8")

        val data = repo.fetchRecentTransPlans(headerMap,requestObject!!)
        dummy2 = data
        prepaidModel.addSource(data) { prepaidModel.value = it }


    }

    /**
     * All four arguments go into the body as JSON strings, including isBBPS, so the caller must
     * pass it already formatted as text.
     */
    fun fetchRecentPrepaid(billerId : String, isBBPS : String,circleId: String, mobileNumber : String) {
        var requestObject = JsonObject()
        if (dummy3 != null) {
            recentModel.removeSource(dummy3)
        }

        requestObject = CommonUtility.commonParam()
        requestObject.addProperty("token", CommonUtility.getAuth())
        requestObject.addProperty("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY,""))
        requestObject.addProperty("clientId", pref.getString("client_id",""))

        requestObject!!.addProperty("billerId", billerId)
        requestObject!!.addProperty("isBBPS", isBBPS)
        requestObject!!.addProperty("circleId", circleId)
        requestObject!!.addProperty("mobileNumber", mobileNumber)


        val headerMap: HashMap<String, String> = HashMap<String, String> ()
        headerMap.put("Content-Type","application/json; charset=UTF-8")

        // Reuses the same detach, store and attach order as fetchViewPlans so recentModel follows
        // only this latest request.
        val data = repo.fetchRecentPrepaidPlans(headerMap,requestObject!!)

        dummy3 = data
        recentModel.addSource(data) { recentModel.value = it }
    }

    /**
     * Takes no arguments; the body carries fixed mode and service values. Unlike the other calls,
     * no header map is passed to the repository.
     */
    fun fetchFino() {
        var requestObject = JsonObject()
        if (dummy4 != null) {
            finoModel.removeSource(dummy4)
        }

        requestObject = CommonUtility.commonParam()
        requestObject.addProperty("token", CommonUtility.getAuth())
        requestObject.addProperty("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY,""))
        requestObject.addProperty("clientId", pref.getString("client_id",""))

        requestObject!!.addProperty("mode", "APP")
        requestObject!!.addProperty("service", "MATM")

        val data = repo.fetchFino(requestObject!!)

        // Stored before addSource so the next fetchFino call can remove exactly this LiveData from
        // finoModel.
        dummy4 = data
        finoModel.addSource(data) { finoModel.value = it }


    }

    /**
     * Forwards the caller's JsonObject unchanged. Common parameters, token and ids are not added
     * here, so they reach the server only if the caller already put them in request.
     */
    fun confirmRecharge(request : JsonObject) {
        if (dummy5 != null) {
            confirmRechargeModel.removeSource(dummy5)
        }

        val headerMap: HashMap<String, String> = HashMap<String, String> ()
        headerMap.put("Content-Type","application/json; charset=UTF-8")

        val data = repo.confirmRecharge(headerMap,request!!)

        // The result is published through recharge; observers of that getter see each state the
        // repository emits for this latest confirmation.
        dummy5 = data
        confirmRechargeModel.addSource(data) { confirmRechargeModel.value = it }


    }
}
