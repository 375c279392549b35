/*
 * A ViewModel for device repair screens that sends each request through one repository and
 * republishes the results for the UI to observe. Each request method removes the repository
 * LiveData left by its previous call, gets a new source using headers built from the held
 * activity, and forwards every emitted Resource into its own MediatorLiveData. The screen reads
 * that mediator through a public alias. viewDetailData holds the selected request's details, and
 * the two visibility setters read it, so it must be filled before they run.
 */
package spice.mudra.devicerepair.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject
import java.lang.ref.WeakReference
import spice.mudra.devicerepair.commondevicerepair.BIOMETRIC_IDENTIFIER
import spice.mudra.devicerepair.commondevicerepair.THERMAL_PRINTER_IDENTIFIER
import spice.mudra.devicerepair.model.ModelComponentWiseCharges
import spice.mudra.devicerepair.model.ModelPendingRequests
import spice.mudra.devicerepair.model.ModelRMAGeneration
import spice.mudra.devicerepair.model.ModelSubmitPendingRequest
import spice.mudra.devicerepair.model.ModelViewPendingRequest
import spice.mudra.network.Resource
import spice.mudra.utils.CommonUtility
import spice.mudra.wallethistorynew.repository.WalletTranHistoryRepository

class DeviceRepairViewModel(ctx:Activity?):ViewModel() {

    /**
     * A weak reference keeps this ViewModel, which can outlive its activity, from holding the
     * activity alive; once it is cleared, getDMtHeaders returns no headers.
     */
    private val context = WeakReference(ctx)
    private val repo by lazy { WalletTranHistoryRepository() }

    /**
     * Takes the common header map for the activity's base context and adds mode=APP. If the
     * activity or its base context is gone, an empty map is returned and the request still goes
     * out.
     */
    private fun getDMtHeaders(): HashMap<String, String> =
        context.get()?.baseContext?.let {
            var request = HashMap<String, String>()
            request = CommonUtility.getCustomHeaderParams(it)
            try{
                request["mode"] = "APP"
            }catch (e:java.lang.Exception){
                Crashlytics.logException(e)
            }
            request
        }?: kotlin.run {
            HashMap()
        }

    /**
     * Details of the request currently shown; setRMAModuleVisibility and
     * setServiceCenterModuleVisibility derive their flags only from this value.
     */
    val viewDetailData: MutableLiveData<ModelViewPendingRequest.HistoryDetails> by lazy { MutableLiveData<ModelViewPendingRequest.HistoryDetails>() }

    /**
     * Both flags start false, so observers see the modules hidden until a setter runs.
     */
    val needToShowServiceCentersModule by lazy { MutableLiveData<Boolean>(false) }
    val needToShowRMA = MutableLiveData<Boolean>(false)

    /*PendingRequest*/
    private val mdPendingRequests: MediatorLiveData<Resource<ModelPendingRequests>> = MediatorLiveData()
    /**
     * Holds the source attached by the last fetchPendingRequests call so the next call can detach
     * it; only removeSource uses it, so the element type does not matter.
     */
    private var srcPendingRequests: LiveData<*>? = null

    /*ViewPendingRequest*/
    private val mdViewPendingRequest: MediatorLiveData<Resource<ModelViewPendingRequest>> = MediatorLiveData()
    private var srcViewPendingRequest: LiveData<*>? = null

    /*SubmitPendingRequest*/
    private val mdSubmitPendingRequest: MediatorLiveData<Resource<ModelSubmitPendingRequest>> = MediatorLiveData()
    private var srcSubmitPendingRequest: LiveData<*>? = null

    /* Submit Request User Consent*/

    private val mdSubmitRmaConsent = MediatorLiveData<Resource<ModelSubmitPendingRequest>>()
    private var srcSubmitRmaConsent: LiveData<*>? = null

     /* GenerateRMA*/
    private val mdGenerateRMA = MediatorLiveData<Resource<ModelRMAGeneration>>()
    private var srcGenerateRMA: LiveData<*>? = null

    /*Component W chages*/
    private val mdComponentWCharges: MediatorLiveData<Resource<ModelComponentWiseCharges>> = MediatorLiveData()
    private var srcComponentWCharges: LiveData<*>? = null

    /*Exposed results*/
    val livePendingRequests: MutableLiveData<Resource<ModelPendingRequests>> = mdPendingRequests
    val liveViewPendingRequest: MutableLiveData<Resource<ModelViewPendingRequest>> = mdViewPendingRequest
    val liveSubmitPendingRequest: MutableLiveData<Resource<ModelSubmitPendingRequest>> = mdSubmitPendingRequest
    val liveSubmitRmaConsent: MutableLiveData<Resource<ModelSubmitPendingRequest>> = mdSubmitRmaConsent
    val liveViewRMAForm: LiveData<Resource<ModelRMAGeneration>> = mdGenerateRMA
    val liveComponentWCharges: LiveData<Resource<ModelComponentWiseCharges>> = mdComponentWCharges


    fun fetchComponentWise(){
        try {
            // The repository source from the previous call is detached before a new one is added,
            // so only the latest request's responses reach the mediator.
            srcComponentWCharges?.let { mdComponentWCharges.removeSource(it) }
            val data = repo.fetchComponentWiseCharges(getDMtHeaders())
            srcComponentWCharges = data
            mdComponentWCharges.addSource(data){
                mdComponentWCharges.value = it
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Follows the same detach-then-attach pattern as fetchComponentWise; the JSON body is passed
     * to the repository unchanged.
     */
    fun fetchPendingRequests(map: JsonObject) {
        try {
            srcPendingRequests?.let { mdPendingRequests.removeSource(it) }
            val data = repo.fetchPendingDeviceRepairRequests(getDMtHeaders(),map)
            srcPendingRequests = data
            mdPendingRequests.addSource(data) {
                mdPendingRequests.value = it
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    fun setRMAModuleVisibility() {
        // Shown only for a biometric product, matched ignoring case, that already has an RMA
        // number. For example, rmaNo "R1" gives true, while null, "" or "  " gives false.
        needToShowRMA.value = viewDetailData.value?.productId.equals(BIOMETRIC_IDENTIFIER,true) && !viewDetailData.value?.rmaNo.isNullOrBlank()
    }

     fun setServiceCenterModuleVisibility() {
        // Shown only when productId equals the thermal printer identifier, ignoring case.
        needToShowServiceCentersModule.value = viewDetailData.value?.productId.equals(THERMAL_PRINTER_IDENTIFIER,true)
    }

    fun submitPendingRequest(map:JsonObject) {
        try {
            srcSubmitPendingRequest?.let { mdSubmitPendingRequest.removeSource(it) }
            val data = repo.submitPendingRequest(getDMtHeaders(), map)
            srcSubmitPendingRequest = data
            mdSubmitPendingRequest.addSource(data) {
                mdSubmitPendingRequest.value = it
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Consent responses use the same model type as submitPendingRequest, but this separate
     * mediator keeps the two results from overwriting each other.
     */
    fun submitRmaConsent(map: JsonObject) {
        try {
            srcSubmitRmaConsent?.let { mdSubmitRmaConsent.removeSource(it) }
            val data = repo.consentRMA(getDMtHeaders(), map)
            srcSubmitRmaConsent = data
            mdSubmitRmaConsent.addSource(data) {
                mdSubmitRmaConsent.value = it
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Unlike the other request methods, this one has no try/catch, so a repository exception
     * reaches the caller. A null RMA number is passed through as is.
     */
    fun viewDownloadRMA(reqRMANumber: String?) {
        srcGenerateRMA?.let { mdGenerateRMA.removeSource(it) }
        val data = repo.viewDownloadRMA(getDMtHeaders(), reqRMANumber)
        srcGenerateRMA = data
        mdGenerateRMA.addSource(data) {
            mdGenerateRMA.value = it
        }
    }

    fun viewPendingRequest(map: JsonObject) {
        try {
            srcViewPendingRequest?.let { mdViewPendingRequest.removeSource(it) }
            val data = repo.viewPendingRequest(getDMtHeaders(), map)
            srcViewPendingRequest = data
            mdViewPendingRequest.addSource(data) {
                mdViewPendingRequest.value = it
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Ignores modelClass and always builds a DeviceRepairViewModel with the given activity, so it
     * should only be used to obtain this class.
     */
    class Factory(private val mCtx: Activity) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DeviceRepairViewModel(mCtx) as T
        }
    }
}
