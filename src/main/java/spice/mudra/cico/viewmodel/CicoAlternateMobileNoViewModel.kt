/*
 * Sends a request asking the backend to register an alternate customer mobile number, and exposes
 * the reply as LiveData. cicoRegisterNumber builds a JSON body from handset details, the auth
 * token and stored preference values. It passes that body to CicoCustomerRepository and attaches
 * the returned LiveData to a MediatorLiveData that forwards each Resource it emits. currentSource
 * remembers the attached source, so each new call detaches the previous one first. The UI observes
 * the mediator through getResponse.
 */
package spice.mudra.cico.viewmodel

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject
import spice.mudra.cico.model.CicoAlternateMobileNoModel
import spice.mudra.cico.repository.CicoCustomerRepository
import spice.mudra.network.Resource
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

class CicoAlternateMobileNoViewModel(application: Application) : AndroidViewModel(application) {

    var repository = CicoCustomerRepository(application)
    var dataAlternateMobileModel: MediatorLiveData<Resource<CicoAlternateMobileNoModel>> = MediatorLiveData()
    var pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)
    /**
     * Source currently attached to dataAlternateMobileModel; it is null until the first call, so
     * the first detach step is skipped.
     */
    private var currentSource: LiveData<*>? = null

    /**
     * Each call replaces the previous repository source of dataAlternateMobileModel. Any exception while
     * building the request is logged to Crashlytics and not rethrown, so observers get no update
     * for that call.
     */
    fun cicoRegisterNumber(mobileNumber: String) {
        try {
            currentSource?.let { dataAlternateMobileModel.removeSource(it) }
            val jsonObject = JsonObject()
            val handSetDtls = CommonUtility.commonParam()
            handSetDtls.addProperty("token", CommonUtility.getAuth())
            jsonObject.add("handSetDtls", handSetDtls)
            // The request id is the current time in milliseconds, so two calls within the same
            // millisecond send the same value.
            jsonObject.addProperty("uniqueId", System.currentTimeMillis())
            jsonObject.addProperty("merchantId", pref.getString("cico_merchant_id", ""))
            // The language falls back to Constants.ENG_PREF when unset and is sent upper-cased.
            jsonObject.addProperty("lang", pref.getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase())
            jsonObject.addProperty("clientId", pref.getString("client_id", ""))
            jsonObject.addProperty("clientMobNo", mobileNumber)
            jsonObject.addProperty("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""))
            jsonObject.addProperty("requestType", "SEND")
            jsonObject.addProperty("udf1", "")
            jsonObject.addProperty("udf2", "")
            val addSource = repository.registerMobileNumber(jsonObject)
            currentSource = addSource
            dataAlternateMobileModel.addSource(addSource) {
                dataAlternateMobileModel.value = it
                it.status.toString()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Returns the mediator itself, so observers keep receiving replies across repeated calls
     * without subscribing again.
     */
    fun getResponse(): MutableLiveData<Resource<CicoAlternateMobileNoModel>> {
        return dataAlternateMobileModel
    }
}
