/*
 * Builds a bank-selection request and exposes its result as LiveData. Each dmtSelectBankAPI call
 * first detaches the previous repository LiveData from the mediator. It then fills a JsonObject
 * with session values from default SharedPreferences and the caller's arguments. Finally it
 * attaches the new repository LiveData, so every update is forwarded to dmtSelectBankViewModel,
 * which observers get through getDmtBankViewModel.
 */
package spice.mudra.newdmt

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import spice.mudra.network.Resource
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

class DMTSelectBankViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds the repository LiveData currently wired into the mediator; it is reassigned on each
     * call.
     */
    var dummy = MutableLiveData<Resource<DMTSelectBankResponse>>()
    val dmtSelectBankViewModel = MediatorLiveData<Resource<DMTSelectBankResponse>>()
    private val dmtSelectBAnkRepository: DMTSelectBankRepository = DMTSelectBankRepository(application)

    var pref:SharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)

    fun dmtSelectBankAPI(action:String,ifsc:String,accountNo:String,bankName:String,senderId:String,senderName:String){
        // Dropping the old source stops a late reply from an earlier request from overwriting the
        // newest result.
        dummy?.let {
            dmtSelectBankViewModel.removeSource(it)
        }

        val dmtSelectBankReqData: JsonObject = CommonUtility.commonParam()
        dmtSelectBankReqData.addProperty("token", CommonUtility.getAuth())
        // Milliseconds since the epoch, so requests made in different milliseconds get distinct
        // ids.
        dmtSelectBankReqData.addProperty("uniqueId", System.currentTimeMillis())
        dmtSelectBankReqData.addProperty("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""))
        dmtSelectBankReqData.addProperty("clientId", pref.getString("client_id", ""))
        // Sent upper-cased whatever case is stored.
        dmtSelectBankReqData.addProperty("lang", pref.getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase())
        dmtSelectBankReqData.addProperty("mode", "APP")
        dmtSelectBankReqData.addProperty("action", action)
        dmtSelectBankReqData.addProperty("ifsc", ifsc)
        dmtSelectBankReqData.addProperty("accountNo", accountNo)
        dmtSelectBankReqData.addProperty("bankName", bankName)
        dmtSelectBankReqData.addProperty("senderId", senderId)
        dmtSelectBankReqData.addProperty("sn", senderName)
        dmtSelectBankReqData.addProperty("tncFlag", "Y")


        dummy = dmtSelectBAnkRepository.fetchDmtBankSelect(dmtSelectBankReqData)
        dmtSelectBankViewModel.addSource(dummy){
            dmtSelectBankViewModel.value = it
        }
    }

    fun getDmtBankViewModel():MutableLiveData<Resource<DMTSelectBankResponse>>{
        return dmtSelectBankViewModel
    }
}
