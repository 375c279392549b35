/*
 * Drives a two-step customer OTP flow against CicoMainRepository: one request asks the backend to
 * send an OTP, and a second submits the entered OTP for verification. Both private builders
 * assemble a JSON body from handset details, the auth token and preference values. They then route
 * the repository's LiveData into a long-lived MediatorLiveData, otpInitRes or otpVerifyRes. Each
 * mediator remembers its attached source in dummy5 or dummy6 and detaches it before attaching a
 * new one, so an earlier reply cannot overwrite a newer one. Callers start the flow through the
 * public hit methods.
 */
package spice.mudra.cico.viewmodel

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject
import spice.mudra.cico.CicoMainRepository
import spice.mudra.cico.model.CicoOtpInitModel
import spice.mudra.cico.model.CicoOtpVerify
import spice.mudra.cico.model.QuadaLinAgentsDetailsModel
import spice.mudra.network.Resource
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

class CicoIntroViewModel(application: Application) : AndroidViewModel(application) {

    var repository: CicoMainRepository
    var otpInitRes: MediatorLiveData<Resource<CicoOtpInitModel>>
    /**
     * Holds the source currently feeding otpInitRes; it starts as an empty LiveData that was never
     * attached, so the first removeSource call has no effect.
     */
    var dummy5: MutableLiveData<Resource<CicoOtpInitModel>>
    var otpVerifyRes: MediatorLiveData<Resource<CicoOtpVerify>>
    /**
     * Plays the same role as dummy5, but for otpVerifyRes.
     */
    var dummy6: MutableLiveData<Resource<CicoOtpVerify>>
    var dummy10: MutableLiveData<Resource<QuadaLinAgentsDetailsModel>>
    val pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)

    init {
        repository = CicoMainRepository(application)
        otpInitRes = MediatorLiveData<Resource<CicoOtpInitModel>>()
        dummy5 = MutableLiveData<Resource<CicoOtpInitModel>>()
        otpVerifyRes = MediatorLiveData<Resource<CicoOtpVerify>>()
        dummy6 = MutableLiveData<Resource<CicoOtpVerify>>()
        dummy10 = MutableLiveData<Resource<QuadaLinAgentsDetailsModel>>()
    }

    private fun OtpInitApi(mobileNo: String, requestType: String) {
        try {
            val jsonObject = JsonObject()
            val handSetDtls = CommonUtility.commonParam()
            handSetDtls.addProperty("token", CommonUtility.getAuth())
            jsonObject.add("handSetDtls", handSetDtls)
            // A millisecond timestamp serves as the request id, so calls made in the same
            // millisecond share it.
            jsonObject.addProperty("uniqueId", System.currentTimeMillis())
            jsonObject.addProperty("merchantId", pref.getString("cico_merchant_id", ""))
            jsonObject.addProperty("lang", pref.getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase())
            jsonObject.addProperty("clientId", pref.getString("client_id", ""))
            jsonObject.addProperty("custMob", mobileNo)
            jsonObject.addProperty("requestType", requestType)
            // Customer consent is always sent as Y, while requestType is whatever the caller
            // passes.
            jsonObject.addProperty("custConsent", "Y")
            jsonObject.addProperty("udf1", "")
            jsonObject.addProperty("udf2", "")
            // Detaching happens before the repository call. If building the new source throws, the
            // mediator is left with no source and dummy5 still names the old one, which is
            // harmless to remove again.
            otpInitRes.removeSource(dummy5)
            val addSource = repository.otpInit(jsonObject)
            dummy5 = addSource
            // Each Resource the repository emits for this request is copied into otpInitRes.
            otpInitRes.addSource(addSource) {
                otpInitRes.value = it
                it.status.toString()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun otpVerifyApi(otpRefNo: String, mapId: String, mobileNo: String, otp: String) {
        try {
            val jsonObject = JsonObject()
            val handSetDtls = CommonUtility.commonParam()
            handSetDtls.addProperty("token", CommonUtility.getAuth())
            jsonObject.add("handSetDtls", handSetDtls)
            jsonObject.addProperty("uniqueId", System.currentTimeMillis())
            jsonObject.addProperty("merchantId", pref.getString("cico_merchant_id", ""))
            jsonObject.addProperty("lang", pref.getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase())
            jsonObject.addProperty("clientId", pref.getString("client_id", ""))
            jsonObject.addProperty("custMob", mobileNo)
            jsonObject.addProperty("otpRefNo", otpRefNo)
            jsonObject.addProperty("mapId", mapId)
            jsonObject.addProperty("otp", otp)
            jsonObject.addProperty("udf1", "")
            jsonObject.addProperty("udf2", "")
            // Follows the same detach-then-attach order as the OTP request, using dummy6.
            otpVerifyRes.removeSource(dummy6)
            val addSource = repository.otpVerify(jsonObject)
            dummy6 = addSource
            otpVerifyRes.addSource(addSource) {
                otpVerifyRes.value = it
                it.status.toString()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Exposes the verify mediator for observation; otpInitRes is read directly as a public
     * property.
     */
    fun getOtpVerifyData(): MutableLiveData<Resource<CicoOtpVerify>> {
        return otpVerifyRes
    }
    fun hitOtpInitApi(mobileNo:String,requestType:String){
        OtpInitApi(mobileNo, requestType)
    }
    fun hitOtpVerifyApi(otpRefNo: String, mapId: String, mobileNo: String, otp: String){
        otpVerifyApi(otpRefNo, mapId, mobileNo, otp)
    }

}
