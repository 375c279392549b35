/*
 * Lets a screen fire five eKYC requests and observe their results through one stable LiveData per
 * request. Each request method detaches the repository LiveData from the previous call and runs
 * CommonUtility.commonParam(). It then attaches the new repository LiveData to a MediatorLiveData
 * that copies every Resource it emits. The mediator-backed accessors (ybleKycOtpRequest,
 * fetchWadhRequest, getekycHomeInitRequest, getekycAPIResponse, createRequest) stay the same
 * object across repeated calls. The plain-named get...() methods return separate MutableLiveData
 * holders instead.
 */
package spice.mudra.yblekyc

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import java.util.HashMap
import spice.mudra.network.Resource
import spice.mudra.utils.CommonUtility
import spice.mudra.yblekyc.models.EkycHomeInitResponse
import spice.mudra.yblekyc.models.EkycSuccessResponse
import spice.mudra.yblekyc.models.YBLeKYCCreateResponse
import spice.mudra.yblekyc.models.YBLeKYCOTPResponse
import spice.mudra.yblekyc.models.YBLeKYCWadhResponse

class YBLeKYCViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The repository is built once per ViewModel, and the same instance serves every request
     * method.
     */
    private val yblekYCRepository: YBLeKYCRepository = YBLeKYCRepository(application)
    private val createRequestInitiate: MutableLiveData<Resource<YBLeKYCCreateResponse>> = MutableLiveData()
    private val createRequestInitiateViewModel: MediatorLiveData<Resource<YBLeKYCCreateResponse>> = MediatorLiveData()
    /**
     * Remembers the repository LiveData attached by the latest createRequest() so the next call
     * can remove it. It stays null until the first call.
     */
    private var createRequestSource: LiveData<Resource<YBLeKYCCreateResponse>>? = null
    private val ybLeKYCOTPResponse: MutableLiveData<Resource<YBLeKYCOTPResponse>> = MutableLiveData()
    private val ybLeKYCOTPResponseViewModel: MediatorLiveData<Resource<YBLeKYCOTPResponse>> = MediatorLiveData()
    /**
     * Plays the same role as createRequestSource, for OTP requests. The other three nullable
     * source fields below do the same for their own request.
     */
    private var otpRequestSource: LiveData<Resource<YBLeKYCOTPResponse>>? = null
    private val wadhResponse: MutableLiveData<Resource<YBLeKYCWadhResponse>> = MutableLiveData()
    private val wadhResponseViewModel: MediatorLiveData<Resource<YBLeKYCWadhResponse>> = MediatorLiveData()
    private var wadhRequestSource: LiveData<Resource<YBLeKYCWadhResponse>>? = null
    private val ekycHomeInitResp: MutableLiveData<Resource<EkycHomeInitResponse>> = MutableLiveData()
    private val ekycHomeInitRespViewModel: MediatorLiveData<Resource<EkycHomeInitResponse>> = MediatorLiveData()
    private var homeInitRequestSource: LiveData<Resource<EkycHomeInitResponse>>? = null
    private val ekycKycResp: MutableLiveData<Resource<EkycSuccessResponse>> = MutableLiveData()
    private val ekycKycRespViewModel: MediatorLiveData<Resource<EkycSuccessResponse>> = MediatorLiveData()
    private var ekycRequestSource: LiveData<Resource<EkycSuccessResponse>>? = null

    /**
     * Repeat-call example: the first call attaches source A, and a second call removes A and
     * attaches B. A late emission from A then no longer reaches the mediator and cannot overwrite
     * B's state. Without the removal, both sources would keep feeding the same mediator.
     */
    fun ybleKycOtpRequest(header: HashMap<String, String>, obj: JsonObject) {
        otpRequestSource?.let { ybLeKYCOTPResponseViewModel.removeSource(it) }
        // This runs on every request, before the repository builds the call.
        CommonUtility.commonParam()
        // also{} stores the source before addSource registers it, so the field always names the
        // currently attached LiveData. A MediatorLiveData only listens to its sources while it has
        // an active observer, so results arrive once a screen observes ybleKycOtpRequest.
        ybLeKYCOTPResponseViewModel.addSource(yblekYCRepository.ybleKycOtpRequest(header, obj).also { otpRequestSource = it }) { resource ->
            ybLeKYCOTPResponseViewModel.value = resource
        }
    }

    /**
     * Uses the same replace-then-attach sequence as ybleKycOtpRequest(), feeding
     * wadhResponseViewModel.
     */
    fun fetchWadhRequest(header: HashMap<String, String>, obj: JsonObject) {
        wadhRequestSource?.let { wadhResponseViewModel.removeSource(it) }
        CommonUtility.commonParam()
        wadhResponseViewModel.addSource(yblekYCRepository.fetchWadhRequest(header, obj).also { wadhRequestSource = it }) { resource ->
            wadhResponseViewModel.value = resource
        }
    }

    /**
     * Uses the same sequence, feeding ekycHomeInitRespViewModel, which is read through
     * getekycHomeInitRequest().
     */
    fun ekycHomeInitRequest(header: HashMap<String, String>, obj: JsonObject) {
        homeInitRequestSource?.let { ekycHomeInitRespViewModel.removeSource(it) }
        CommonUtility.commonParam()
        ekycHomeInitRespViewModel.addSource(yblekYCRepository.ekycHomeInitRequest(header, obj).also { homeInitRequestSource = it }) { resource ->
            ekycHomeInitRespViewModel.value = resource
        }
    }

    /**
     * Uses the same sequence, feeding ekycKycRespViewModel, which is read through
     * getekycAPIResponse().
     */
    fun ekycAPIResponse(header: HashMap<String, String>, obj: JsonObject) {
        ekycRequestSource?.let { ekycKycRespViewModel.removeSource(it) }
        CommonUtility.commonParam()
        ekycKycRespViewModel.addSource(yblekYCRepository.ekycAPIResponse(header, obj).also { ekycRequestSource = it }) { resource ->
            ekycKycRespViewModel.value = resource
        }
    }

    /**
     * Uses the same sequence, feeding createRequestInitiateViewModel, which is exposed by the
     * createRequest property.
     */
    fun createRequest(header: HashMap<String, String>, obj: JsonObject) {
        createRequestSource?.let { createRequestInitiateViewModel.removeSource(it) }
        CommonUtility.commonParam()
        createRequestInitiateViewModel.addSource(yblekYCRepository.createRequest(header,obj).also { createRequestSource = it }) { resource->
            createRequestInitiateViewModel.value = resource
        }
    }

    fun getYbLeKYCOTPResponse(): MutableLiveData<Resource<YBLeKYCOTPResponse>> {
        return ybLeKYCOTPResponse
    }

    fun getWadhResponse(): MutableLiveData<Resource<YBLeKYCWadhResponse>> {
        return wadhResponse
    }

    fun getEkycHomeInitResp(): MutableLiveData<Resource<EkycHomeInitResponse>> {
        return ekycHomeInitResp
    }

    fun getEkycKycResp(): MutableLiveData<Resource<EkycSuccessResponse>> {
        return ekycKycResp
    }

    fun getCreateRequestInitiate(): MutableLiveData<Resource<YBLeKYCCreateResponse>> {
        return createRequestInitiate
    }

    /**
     * Exposes the mediator typed as MutableLiveData. This is the object that receives every
     * Resource from ybleKycOtpRequest(), and it stays the same across repeated calls, so one
     * observer registration covers every retry.
     */
    val ybleKycOtpRequest: MutableLiveData<Resource<YBLeKYCOTPResponse>>
        get() = ybLeKYCOTPResponseViewModel

    val fetchWadhRequest: MutableLiveData<Resource<YBLeKYCWadhResponse>>
        get() = wadhResponseViewModel

    /**
     * Returns the mediator fed by ekycHomeInitRequest(), not the separate ekycHomeInitResp holder
     * returned by getEkycHomeInitResp().
     */
    fun getekycHomeInitRequest(): MutableLiveData<Resource<EkycHomeInitResponse>> {
        return ekycHomeInitRespViewModel
    }

    fun getekycAPIResponse(): MutableLiveData<Resource<EkycSuccessResponse>> {
        return ekycKycRespViewModel
    }

    /**
     * Exposes the mediator fed by createRequest(). A Kotlin property and a function may share this
     * name, so both coexist.
     */
    val createRequest: MutableLiveData<Resource<YBLeKYCCreateResponse>>
        get() = createRequestInitiateViewModel
}
