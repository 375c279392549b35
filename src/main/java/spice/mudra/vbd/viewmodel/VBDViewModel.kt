/*
 * Runs the VBD booking and OTP network calls for the screen and publishes each result through
 * LiveData that survives configuration changes. Each of the five request methods calls
 * CommonUtility.commonParam(), asks VBDRepository for a LiveData of Resource, and attaches it to a
 * MediatorLiveData that copies every emitted Resource into its own value. Every flow keeps three
 * fields: a plain MutableLiveData, the mediator and the currently attached repository source.
 * Screens call a request method and observe the matching mediator getter, which then carries the
 * newest result.
 */
package spice.mudra.vbd.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject

import java.util.HashMap

import spice.mudra.network.Resource
import spice.mudra.utils.CommonUtility
import spice.mudra.vbd.model.VBDInitiateOtp
import spice.mudra.vbd.model.VBDInitiateResponse
import spice.mudra.vbd.model.VBDSMSResponse
import spice.mudra.vbd.model.VBDStaticResponse
import spice.mudra.vbd.model.VBDValidateOtp
import spice.mudra.vbd.repository.VBDRepository

class VBDViewModel(application: Application) : AndroidViewModel(application) {

    private val vbdInitiateLive = MutableLiveData<Resource<VBDInitiateResponse>>()
    private val vbdInitiateViewModel = MediatorLiveData<Resource<VBDInitiateResponse>>()
    /**
     * Null until the first initiateVbdBooking call; after that it holds the repository LiveData
     * now attached, so the next call can detach it. The other four source fields work the same way
     * for their flows.
     */
    private var vbdInitiateSource: LiveData<Resource<VBDInitiateResponse>>? = null
    private val vbdInitiateOtpLive = MutableLiveData<Resource<VBDInitiateOtp>>()
    private val vbdInitiateOtpViewModel = MediatorLiveData<Resource<VBDInitiateOtp>>()
    private var vbdInitiateOtpSource: LiveData<Resource<VBDInitiateOtp>>? = null
    private val vbdValidateOtpLive = MutableLiveData<Resource<VBDValidateOtp>>()
    private val vbdValidateOtpViewModel = MediatorLiveData<Resource<VBDValidateOtp>>()
    private var vbdValidateOtpSource: LiveData<Resource<VBDValidateOtp>>? = null
    private val vbdSMSResponseLive = MutableLiveData<Resource<VBDSMSResponse>>()
    private val vbdSMSResponseViewModel = MediatorLiveData<Resource<VBDSMSResponse>>()
    private var vbdSMSResponseSource: LiveData<Resource<VBDSMSResponse>>? = null
    private val vbdStaticResponseLive = MutableLiveData<Resource<VBDStaticResponse>>()
    private val vbdStaticResponseViewModel = MediatorLiveData<Resource<VBDStaticResponse>>()
    private var vbdStaticResponseSource: LiveData<Resource<VBDStaticResponse>>? = null
    private val vbdRepository: VBDRepository = VBDRepository(application)

    /**
     * Returns the plain holder, not the mediator that initiateVbdBooking writes to; request
     * results arrive through getInitiateVbdBooking. The other getVbd getters match their flows in
     * the same way.
     */
    fun getVbdInitiate(): MutableLiveData<Resource<VBDInitiateResponse>> {
        return vbdInitiateLive
    }

    fun getVbdInitiateOtp(): MutableLiveData<Resource<VBDInitiateOtp>> {
        return vbdInitiateOtpLive
    }

    fun getVbdValidateOtp(): MutableLiveData<Resource<VBDValidateOtp>> {
        return vbdValidateOtpLive
    }

    fun getVbdSMSResponse(): MutableLiveData<Resource<VBDSMSResponse>> {
        return vbdSMSResponseLive
    }

    fun getVbdStaticResponse(): MutableLiveData<Resource<VBDStaticResponse>> {
        return vbdStaticResponseLive
    }

    /**
     * The mediator is returned as MutableLiveData, so a caller could also set its value directly.
     * It keeps the last Resource after its source is swapped, so an observer that attaches later
     * still receives that result.
     */
    fun getInitiateVbdBooking() : MutableLiveData<Resource<VBDInitiateResponse>> {
        return vbdInitiateViewModel
    }

    fun getInitiateVbdOtp() : MutableLiveData<Resource<VBDInitiateOtp>> {
        return vbdInitiateOtpViewModel
    }

    fun getStaticVbdResponse() : MutableLiveData<Resource<VBDStaticResponse>> {
        return vbdStaticResponseViewModel
    }

    fun getValidateVbdOtp() : MutableLiveData<Resource<VBDValidateOtp>> {
        return vbdValidateOtpViewModel
    }

    fun getVbdSMS() : MutableLiveData<Resource<VBDSMSResponse>> {
        return vbdSMSResponseViewModel
    }

    fun initiateVbdBooking(header: HashMap<String, String>, obj: JsonObject) {
        // Each call detaches the repository LiveData that the previous call attached, so only the
        // latest request reaches this mediator.
        vbdInitiateSource?.let { vbdInitiateViewModel.removeSource(it) }
        CommonUtility.commonParam()
        // The mediator only observes its sources while it has active observers, so a result
        // emitted before the screen observes is delivered once it does. For example, if A is
        // attached and a second call attaches B, a late emission from A no longer reaches the
        // mediator because A was removed.
        vbdInitiateViewModel.addSource(vbdRepository.getInitiateVbdBooking(header, obj).also { vbdInitiateSource = it }) { resource ->
            run {
                vbdInitiateViewModel.value = resource
            }
        }
    }

    fun initiateVbdOtp(header: HashMap<String, String>, obj: JsonObject) {
        // Same pattern as initiateVbdBooking: the previous OTP request's source is detached first.
        vbdInitiateOtpSource?.let { vbdInitiateOtpViewModel.removeSource(it) }
        CommonUtility.commonParam()
        vbdInitiateOtpViewModel.addSource(vbdRepository.getInitiateVbdOtpInitiate(header, obj).also { vbdInitiateOtpSource = it }) { resource ->
            run {
                vbdInitiateOtpViewModel.value = resource
            }
        }
    }

    /**
     * Sends only headers and no JSON body, but follows the same detach, then attach order as the
     * other requests.
     */
    fun staticVbdResponse(header: HashMap<String, String>) {
        vbdStaticResponseSource?.let { vbdStaticResponseViewModel.removeSource(it) }
        CommonUtility.commonParam()
        vbdStaticResponseViewModel.addSource(vbdRepository.getStaticVbdResponse(header).also { vbdStaticResponseSource = it }) { resource ->
            run {
                vbdStaticResponseViewModel.value = resource
            }
        }
    }

    /**
     * Detaching before attaching keeps a slow response from an earlier validation from overwriting
     * the result of the newest one.
     */
    fun validateVbdOtp(header: HashMap<String, String>, obj: JsonObject) {
        vbdValidateOtpSource?.let { vbdValidateOtpViewModel.removeSource(it) }
        CommonUtility.commonParam()
        vbdValidateOtpViewModel.addSource(vbdRepository.getValidateVbdOtp(header, obj).also { vbdValidateOtpSource = it }) { resource ->
            run {
                vbdValidateOtpViewModel.value = resource
            }
        }
    }

    fun vbdSMS(header: HashMap<String, String>) {
        vbdSMSResponseSource?.let { vbdSMSResponseViewModel.removeSource(it) }
        CommonUtility.commonParam()
        // Every call attaches the LiveData returned for that call in place of the previous one, so
        // only the latest SMS request delivers to the observers.
        vbdSMSResponseViewModel.addSource(vbdRepository.getVdbSMS(header).also { vbdSMSResponseSource = it }) { resource ->
            run {
                // MediatorLiveData calls this callback on the main thread, so setting value
                // directly is valid here.
                vbdSMSResponseViewModel.value = resource
            }
        }
    }


}
