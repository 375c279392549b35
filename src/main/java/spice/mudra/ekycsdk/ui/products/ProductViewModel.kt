/*
 * Runs the eKYC product screen's network calls through the repository and hands their results to
 * the UI as LiveData. Each fetch method launches a coroutine in viewModelScope, collects the
 * repository flow and writes every emitted NetworkResult into its own private MutableLiveData. The
 * UI observes only the read-only LiveData getters. Calling one fetch twice starts two collectors
 * that both write to the same LiveData. The class also maps reported biometric device names to an
 * icon and label.
 */
package spice.mudra.ekycsdk.ui.products

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import `in`.calnoria.R
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import spice.mudra.ekycsdk.data.Repository
import spice.mudra.ekycsdk.model.CommonResponse
import spice.mudra.ekycsdk.model.ConsentResponse
import spice.mudra.ekycsdk.model.DeviceDataResponse
import spice.mudra.ekycsdk.model.Devices
import spice.mudra.ekycsdk.model.InstallAppData
import spice.mudra.ekycsdk.model.KYCCompleteResponse
import spice.mudra.ekycsdk.model.ModelBFDTransaction
import spice.mudra.ekycsdk.model.ProductResponse
import spice.mudra.ekycsdk.model.SessionProductResponse
import spice.mudra.ekycsdk.utils.NetworkResult
import spice.mudra.utils.Constants

class ProductViewModel(
    private val repository: Repository
): ViewModel() {

    /**
     * Each result has a private mutable holder and a public LiveData getter, so only this
     * ViewModel can post values and observers only read them.
     */
    private val _sessionResponse = MutableLiveData<NetworkResult<SessionProductResponse>>()
    val sessionResponse: LiveData<NetworkResult<SessionProductResponse>>
        get() = _sessionResponse

    private val _productResponse = MutableLiveData<NetworkResult<ProductResponse>>()
    val productResponse: LiveData<NetworkResult<ProductResponse>>
        get() = _productResponse

    private val _consentResponse = MutableLiveData<NetworkResult<ConsentResponse>>()
    val consentResponse: LiveData<NetworkResult<ConsentResponse>>
        get() = _consentResponse

    private val _deviceDataResponse = MutableLiveData<NetworkResult<DeviceDataResponse>>()
    val deviceDataResponse: LiveData<NetworkResult<DeviceDataResponse>>
        get() = _deviceDataResponse


    private val _kycStatusResponse = MutableLiveData<NetworkResult<CommonResponse>>()
    val kycStatusResponse: LiveData<NetworkResult<CommonResponse>>
        get() = _kycStatusResponse

    private val _kYCCompleteResponse = MutableLiveData<NetworkResult<KYCCompleteResponse>>()
    val kYCCompleteResponse: LiveData<NetworkResult<KYCCompleteResponse>>
        get() = _kYCCompleteResponse

    /**
     * This holder is not wrapped in NetworkResult and is filled only by setAppNotInstall, which
     * assigns value directly, so the caller must be on the main thread.
     */
    private val _appNotInstallResponse = MutableLiveData<InstallAppData>()
    val appNotInstallResponse: LiveData<InstallAppData>
        get() = _appNotInstallResponse

    fun setAppNotInstall(installAppData: InstallAppData) {
        _appNotInstallResponse.value = installAppData
    }

    private val _appBfdTransResponse = MutableLiveData<NetworkResult<ModelBFDTransaction>>()
    val appBfdTransResponse: LiveData<NetworkResult<ModelBFDTransaction>>
        get() = _appBfdTransResponse


    /**
     * The coroutine runs on viewModelScope's main dispatcher, which makes the direct value
     * assignment legal, and collection is cancelled when the ViewModel is cleared; the returned
     * Job lets a caller cancel it sooner.
     */
    fun getAppSession(headers: HashMap<String, Any>) = viewModelScope.launch {
        repository.getSession(headers).collect {
            _sessionResponse.value = it
        }

    }


    /**
     * API call to get product list from network
     * @param headers - API call header
     */
    fun  getProduct(headers: HashMap<String, Any>) = viewModelScope.launch {
        repository.getProduct(headers).collect {
            _productResponse.value = it
        }

    }
    /**
     * Consent results are tied to the consentVer passed through to the repository; observers get
     * them on consentResponse.
     */
    fun  getConsent(headers: HashMap<String, Any>, consentVer: String) = viewModelScope.launch {
        repository.getConsent(headers,consentVer).collect {
            _consentResponse.value = it
        }

    }

    /**
     * Demo status results go into the KYC-complete holder, not a separate one, so observers of
     * kYCCompleteResponse receive them.
     */
    fun  getDemoStatus(headers: HashMap<String, Any>, obj:JsonObject) = viewModelScope.launch {
        repository.getDemoStatus(headers,obj).collect {
            _kYCCompleteResponse.value = it
        }

    }

    /**
     * Scans the list in order and returns for the first recognised name, ignoring case. For
     * ["Unknown", "MANTRA_L1", "startek"], "unknown" is skipped, "mantra_l1" matches and the
     * Mantra L1 icon and label come back, so "startek" is never checked.
     */
    fun getDeviceByName(deviceList: ArrayList<String>): Devices {

        for (item in deviceList){

            when(item.lowercase(Locale.getDefault())){
                "startek" -> {
                    return Devices(R.drawable.startek_round,"Startek")
                }
                "startek_l1" -> {
                    return Devices(R.drawable.startek_round, Constants.STARTEK_L1)
                }
                "aratek" -> {
                    return Devices(R.drawable.aratek_dropdown,"Aratek")
                }
                "precision" -> {
                    return Devices(R.drawable.precision_dropdown,"Precision")
                }
                "evolute" -> {
                    return Devices(R.drawable.evolute,"Evolute")
                }
                "mantra" -> {
                    return Devices(R.drawable.mantra,"Mantra")
                }
                "morpho" -> {
                    return Devices(R.drawable.morpho,"Morpho")
                }
                "tatvik" -> {
                    return Devices(R.drawable.tatvik_dropdown,"Tatvik")
                }
                "next" -> {
                    return Devices(R.drawable.next_dropdown,"Next")
                }
                "mantra_l1" -> {
                    return Devices(R.drawable.mantra_select_m1,Constants.MANTRA_L1)
                }
                "secugen" -> {
                    return Devices(R.drawable.secugen_dropdown,"Secugen")
                }
                "morpho_l1" -> {
                    return Devices(R.drawable.morpho,Constants.MORPHO_L1)
                }
                else -> {
                    // unknown device name: check the next entry
                }
            }
        }

        // Reached when the list is empty or no entry matches; the result is Mantra.
        return Devices(R.drawable.mantra,"Mantra")
    }

    /**
     * API call to get device data
     * @param headers - API call header
     */
    fun getDeviceData(headers: HashMap<String, Any>, rdDevVer: String) = viewModelScope.launch {
        // The device version string is passed straight to the repository with the headers.
        repository.getDeviceData(headers, rdDevVer).collect {
            _deviceDataResponse.value = it
        }

    }

    /**
     * Auth status results land in kycStatusResponse as the generic CommonResponse type.
     */
    fun  getKycAuthStatus(headers: HashMap<String, Any>, obj: JsonObject) = viewModelScope.launch {
        repository.getKycAuthStatus(headers,obj).collect {
            _kycStatusResponse.value = it
        }

    }
    /**
     * Works like the other fetches but declares its Job return type explicitly. Each emission of
     * the BFD status flow replaces appBfdTransResponse's value.
     */
    fun  hitBfdApi(headers: HashMap<String, Any>, obj: JsonObject) : Job {
        return viewModelScope.launch {
            repository.getBFDStatus(headers,obj).collect {
                _appBfdTransResponse.value = it
            }
        }
    }

}
