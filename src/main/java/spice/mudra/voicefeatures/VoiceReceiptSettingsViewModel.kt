/*
 * Backs the voice receipt settings screen: it sends a voice on/off change, a voice plan
 * deactivation and a fetch of deactivation reasons, and exposes each result as LiveData. Every
 * request follows one pattern: detach the mediator's previous source, take the new LiveData the
 * repository returns, keep it in a public var and forward each of its values into a private
 * MediatorLiveData. Observers watch the mediators through voiceStatus, getDeactivateMiniPlanStatus
 * and voiceDeactivateReasonsStatus, so they stay attached across repeated calls and receive values
 * only from the latest request. The on/off and deactivate calls log exceptions to Crashlytics
 * instead of throwing them.
 */
package spice.mudra.voicefeatures

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject

import java.util.Locale

import spice.mudra.miniplans.model.VoiceActivateResponse
import spice.mudra.miniplans.model.VoiceDeactivateReasons
import spice.mudra.network.Resource
import spice.mudra.prefferedplan.model.PlanListRepository
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref

class VoiceReceiptSettingsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Serves both the deactivation call and the reasons list; the voice repository serves only the
     * on/off change.
     */
    private val planListRepository = PlanListRepository()
    /**
     * Reassigned on each voiceControlChange call; it is the handle used to detach that request's
     * source on the next call.
     */
    var voiceOnOff = MutableLiveData<Resource<ModuleVoiceOnOffData>>()
    private val voiceOnOffModel = MediatorLiveData<Resource<ModuleVoiceOnOffData>>()
    var purchasePlanResponse = MutableLiveData<Resource<VoiceActivateResponse>>()
    private val purchasePlanResponseViewModel = MediatorLiveData<Resource<VoiceActivateResponse>>()
    var pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)
    private val voiceRepositorty : VoiceConfirmationRepository
    /**
     * The getter reads the mediator on each access, so declaring it above the field it returns
     * does not see an uninitialised value.
     */
    val voiceDeactivateReasonsStatus : MutableLiveData<Resource<VoiceDeactivateReasons>>
        get() = voiceDeactivateReasonsViewModel
    private val voiceDeactivateReasonsViewModel = MediatorLiveData<Resource<VoiceDeactivateReasons>>()
    var voiceDeactivateReasons = MutableLiveData<Resource<VoiceDeactivateReasons>>()

    init {
        voiceRepositorty = VoiceConfirmationRepository(application)
    }

    private fun deactivateMiniPlan(header: HashMap<String, String>, obj: JsonObject) {
        // purchasePlanResponse holds the source the previous call added, so it is removed here.
        purchasePlanResponseViewModel.removeSource(purchasePlanResponse)
        // Deactivation goes through purchaseMiniPlan; only the body built by voiceDeactivate marks
        // it as a deactivation.
        val data = planListRepository.purchaseMiniPlan(header, obj)
        // Storing the new LiveData before attaching it lets the next call remove exactly this
        // source.
        purchasePlanResponse = data
        purchasePlanResponseViewModel.addSource(data) { resource: Resource<VoiceActivateResponse> ->
            purchasePlanResponseViewModel.value = resource
        }
    }

    /**
     * Exposes the private mediator, so observers see the result of the latest deactivate call made
     * on this instance.
     */
    fun getDeactivateMiniPlanStatus(): MutableLiveData<Resource<VoiceActivateResponse>> {
        return purchasePlanResponseViewModel
    }

    val voiceStatus: MutableLiveData<Resource<ModuleVoiceOnOffData>>
        get() = voiceOnOffModel

    /**
     * flag and type are sent as "flag" and "serviceName"; the result arrives on voiceStatus, since
     * the method returns nothing.
     */
    fun voiceControlChange(mContext: Context,flag:String,type : String) {
        try {
            voiceOnOff.let {
                // Same pattern: voiceOnOff holds the source the previous call added.
                voiceOnOffModel.removeSource(
                    voiceOnOff
                )
            }
            val header: HashMap<String, String> = CommonUtility.getCustomHeaderParams(mContext)
            // Here the token and ids travel as headers, whereas voiceDeactivate puts them in the
            // JSON body.
            header["token"] = CommonUtility.getAuth()
            header["bcAgentId"] =
                PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, "")!!
            header["clientId"] =
                PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", "")!!

            var lang = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF,Constants.HINDI_PREF)!!
            // The stored language falls back to Constants.HINDI_PREF and is upper-cased with the
            // device locale, e.g. a stored "en" is sent as "EN".
            lang = lang.uppercase(Locale.getDefault())
            header["lang"] = lang

            val obj = JsonObject()
            obj.addProperty("serviceName", type)
            obj.addProperty("flag", flag)

            val data = voiceRepositorty.hitVoiceReceiptChangeApi(header, obj)
            voiceOnOff = data
            voiceOnOffModel.addSource(data) { resource: Resource<ModuleVoiceOnOffData> ->
                voiceOnOffModel.setValue(resource)
            }

        } catch (e: java.lang.Exception) {
            // If the failure comes after the old source was removed, voiceStatus keeps its last
            // value and receives nothing new, with no error resource.
            Crashlytics.logException(e)
        }
    }

    fun voiceDeactivate(mContext: Context, reason: String,reasonCode:String) {
        try {
            // Only the custom header params go in the headers; the auth and ids are added to the
            // body from commonParam.
            val header: HashMap<String, String> = CommonUtility.getCustomHeaderParams(mContext)

            val obj = CommonUtility.commonParam()
            obj.addProperty("token", CommonUtility.getAuth())
            // If defPref() returns null, a null value is added, which Gson stores as JSON null.
            obj.addProperty("bcAgentId", defPref()?.getString(Constants.BC_AGENT_ID_KEY, ""))
            obj.addProperty("clientId", defPref()?.getString("client_id", ""))
            obj.addProperty("clientType", "APP")
            // The plan fields are sent empty for a deactivation.
            obj.addProperty("startDate", "")
            obj.addProperty("endDate", "")
            obj.addProperty("planId", "")
            obj.addProperty("price", "")
            obj.addProperty("validity", "")
            // udf1 is fixed to "D", while udf2 and udf3 carry the chosen reason code and reason
            // text.
            obj.addProperty("udf1", "D")
            obj.addProperty("udf2", reasonCode)
            obj.addProperty("udf3", reason)
            obj.addProperty("udf4", "")
            obj.addProperty("udf5", "")

            deactivateMiniPlan(header, obj)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Unlike the other two requests, the caller builds the header and body, and there is no
     * try/catch, so exceptions reach the caller.
     */
    fun getVoiceDeactivateReasons(header: HashMap<String, String>, obj: JsonObject) {
        // voiceDeactivateReasons likewise holds the source the previous call added.
        voiceDeactivateReasons.let { voiceDeactivateReasonsViewModel.removeSource(it) }
        val data = planListRepository.getVoiceDeactivateReasons(header, obj)
        voiceDeactivateReasons = data
        voiceDeactivateReasonsViewModel.addSource(data) { listResource: Resource<VoiceDeactivateReasons> ->
            voiceDeactivateReasonsViewModel.setValue(
                listResource
            )
        }
    }
}
