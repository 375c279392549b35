/*
 * Sends two alternate-mobile requests for a CICO client, an OTP resend and an OTP verification,
 * and exposes their results to the UI as LiveData. Each request method builds a JSON body from
 * handset details, an auth token and values read from default shared preferences. It then asks the
 * repository for a LiveData and forwards that LiveData's emissions into a MediatorLiveData, which
 * the getters return. The source last attached for each request kind is kept in a private field so
 * that the next call can detach it first. Observers subscribe through the getters, and the request
 * methods may be called repeatedly.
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
import spice.mudra.cico.model.CicoVerifyAlternateMobileModel
import spice.mudra.cico.repository.CicoCustomerRepository
import spice.mudra.network.Resource
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

class CicoVerifyAlternateMobileViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Supplies the LiveData for both requests: registerMobileNumber for the resend and
     * verifyrMobileNumber for the verification.
     */
    var repository: CicoCustomerRepository =
        CicoCustomerRepository(application)
    /**
     * Source of merchant id, client id, language and BC agent id; a missing id key is sent as an
     * empty string, and a missing language falls back to Constants.ENG_PREF.
     */
    var pref: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(application)
    var mobileNumber: MutableLiveData<String> = MutableLiveData()

    var dataVerifyAlternateMobileModel: MediatorLiveData<Resource<CicoVerifyAlternateMobileModel>> =
        MediatorLiveData()

    var dataAlternateMobileModel: MediatorLiveData<Resource<CicoAlternateMobileNoModel>> =
        MediatorLiveData()

    /**
     * Source last attached to dataAlternateMobileModel, null until the first resend.
     */
    private var resendSource: LiveData<*>? = null
    /**
     * Source last attached to dataVerifyAlternateMobileModel, null until the first verification.
     */
    private var verifySource: LiveData<*>? = null

    /**
     * Re-sending attaches one more repository source to dataAlternateMobileModel on each call. The
     * source from the previous request is removed first, so only the latest one stays attached.
     */
    fun cicoResendOTP(type : String, mobileNumber : String) {
        try {
            resendSource?.let { dataAlternateMobileModel.removeSource(it) }

            val params = JsonObject()
            val handsetDetails = CommonUtility.commonParam()
            handsetDetails.addProperty("token", CommonUtility.getAuth())
            params.add("handSetDtls", handsetDetails)
            // Epoch milliseconds at the time the request is built.
            params.addProperty("uniqueId", System.currentTimeMillis())
            params.addProperty("merchantId", pref.getString("cico_merchant_id", ""))
            // The stored language code is sent uppercased, so a stored "en" goes out as "EN".
            params.addProperty("lang",
                pref.getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase())
            params.addProperty("clientId",pref.getString("client_id", ""))
            params.addProperty("clientMobNo",mobileNumber)
            params.addProperty("requestType", type)
            params.addProperty("bcAgentId",pref.getString(Constants.BC_AGENT_ID_KEY,""))
            params.addProperty("udf1", "")
            params.addProperty("udf2", "")

            val resendRequest = repository.registerMobileNumber(
                    params
                )
            resendSource = resendRequest
            dataAlternateMobileModel.addSource(resendRequest)
            { t ->
                dataAlternateMobileModel.value = (t) as Resource<CicoAlternateMobileNoModel>
                val state: String = t.status.toString()
            }

        }catch (ex: Exception) {
            // An exception while building or attaching the request is only logged; nothing is
            // posted, so observers keep whatever value they last saw.
            Crashlytics.logException(ex)
        }
    }

    /**
     * This mirrors cicoResendOTP, with otp in place of requestType. Each call likewise adds
     * another source after removing the previous one.
     */
    fun cicoVerifyNumber(otp : String, mobileNumber: String) {
        try {
            verifySource?.let { dataVerifyAlternateMobileModel.removeSource(it) }

            val params = JsonObject()
            val handsetDetails = CommonUtility.commonParam()
            handsetDetails.addProperty("token", CommonUtility.getAuth())
            params.add("handSetDtls", handsetDetails)
            params.addProperty("uniqueId", System.currentTimeMillis())
            params.addProperty("merchantId", pref.getString("cico_merchant_id", ""))
            params.addProperty("lang",
                pref.getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase())
            params.addProperty("clientId",pref.getString("client_id", ""))
            params.addProperty("bcAgentId",pref.getString(Constants.BC_AGENT_ID_KEY,""))
            params.addProperty("clientMobNo",mobileNumber)
            params.addProperty("otp",otp)
            params.addProperty("udf1", "")
            params.addProperty("udf2", "")

            val verifyRequest = repository.verifyrMobileNumber(
                    params
                )
            verifySource = verifyRequest
            dataVerifyAlternateMobileModel.addSource(verifyRequest)
            { t ->
                dataVerifyAlternateMobileModel.value = (t) as Resource<CicoVerifyAlternateMobileModel>
                val state: String = t.status.toString()
            }

        }catch (ex: Exception) {
            // As in the resend path, a failure here is logged and no value reaches observers.
            Crashlytics.logException(ex)
        }
    }

    /**
     * Returns the mediator itself, typed as MutableLiveData, so callers observe the same instance
     * that cicoResendOTP updates.
     */
    fun getResendOTPResponse() : MutableLiveData<Resource<CicoAlternateMobileNoModel>>{
        return dataAlternateMobileModel
    }

    /**
     * Returns the verification mediator, the instance that cicoVerifyNumber updates.
     */
    fun getResponse(): MutableLiveData<Resource<CicoVerifyAlternateMobileModel>> {
        return dataVerifyAlternateMobileModel
    }
}
