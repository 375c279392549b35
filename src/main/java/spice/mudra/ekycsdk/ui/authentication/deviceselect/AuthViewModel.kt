/*
 * Builds the list of selectable devices from server-supplied names and relays eKYC requests
 * (consent, product, OTP initiate and validate, demographic OTP) from the Repository to the UI.
 * Each request method starts a coroutine in viewModelScope that collects what the repository
 * returns and writes every emitted NetworkResult into a private MutableLiveData, which the screen
 * observes through its read-only LiveData twin. These coroutines are cancelled when the ViewModel
 * is cleared. The auth and demographic OTP-initiate calls publish to the same stream, so its
 * observer receives results from either call.
 */
package spice.mudra.ekycsdk.ui.authentication.deviceselect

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
import spice.mudra.ekycsdk.model.Devices
import spice.mudra.ekycsdk.model.KYCCompleteResponse
import spice.mudra.ekycsdk.model.ProductResponse
import spice.mudra.ekycsdk.utils.NetworkResult
import spice.mudra.utils.Constants

/**
 * The repository is passed in by the caller. Each private MutableLiveData is exposed only as a
 * LiveData, so only this class can publish values.
 */
class AuthViewModel(private val repository: Repository) : ViewModel() {

    private val _deviceList = MutableLiveData<ArrayList<Devices>>()
    val deviceList: LiveData<ArrayList<Devices>> = _deviceList

    private val _productResponse =
        MutableLiveData<NetworkResult<ProductResponse>>()
    val productResponse: LiveData<NetworkResult<ProductResponse>> = _productResponse

    private val _consentResponse =
        MutableLiveData<NetworkResult<ConsentResponse>>()
    val consentResponse: LiveData<NetworkResult<ConsentResponse>> = _consentResponse

    private val _otpInitiateResponse =
        MutableLiveData<NetworkResult<CommonResponse>>()
    val otpInitiateResponse: LiveData<NetworkResult<CommonResponse>> = _otpInitiateResponse

    private val _otpValidateResponse =
        MutableLiveData<NetworkResult<CommonResponse>>()
    val otpValidateResponse: LiveData<NetworkResult<CommonResponse>> = _otpValidateResponse

    private val _otpDemoValidateResponse =
        MutableLiveData<NetworkResult<KYCCompleteResponse>>()
    val otpDemoValidateResponse: LiveData<NetworkResult<KYCCompleteResponse>> = _otpDemoValidateResponse

    /**
     * Maps each name to a Devices entry with an icon and label by matching the trimmed, lowercased
     * name, so " Mantra " becomes "mantra" and yields the mantra drawable with label "Mantra".
     * Unrecognised names are skipped without error. Repeated names give repeated entries. An empty
     * input publishes an empty list.
     */
    fun createDevice(deviceList: ArrayList<String>, authenticationType : String?) {
        val list = ArrayList<Devices>()

        for (deviceName in deviceList) {
            // Lowercasing uses the device's default locale, so matching relies on that locale's
            // case rules for these ASCII names.
            when (deviceName.trim().lowercase(Locale.getDefault())) {
                "startek" -> list.add(
                    Devices(
                        R.drawable.startek_round,
                        "Startek"
                    )
                )
                "startek_l1" -> if (Constants.IS_STARTEK_L1_ENABLE)
                    // The L1 variant is added only while its Constants flag is true; otherwise the
                    // name contributes nothing. Its label comes from Constants rather than a
                    // literal.
                    list.add(
                        Devices(
                            R.drawable.startek_round,
                            Constants.STARTEK_L1
                        )
                    )

                "aratek" -> list.add(
                    Devices(
                        R.drawable.aratek_dropdown,
                        "Aratek"
                    )
                )

                "precision" -> list.add(
                    Devices(
                        R.drawable.precision_dropdown,
                        "Precision"
                    )
                )
                "evolute" -> list.add(
                    Devices(
                        R.drawable.evolute,
                        "Evolute"
                    )
                )
                "mantra" -> list.add(
                    Devices(
                        R.drawable.mantra,
                        "Mantra"
                    )
                )
                "morpho" -> list.add(
                    Devices(
                        R.drawable.morpho,
                        "Morpho"
                        )
                )
                "tatvik" -> list.add(
                    Devices(
                            R.drawable.tatvik_dropdown,
                        "Tatvik"
                    )
                )
                "next" -> list.add(
                    Devices(
                            R.drawable.next_dropdown,
                        "Next"
                    )
                )
                "mantra_l1" -> if (Constants.IS_MANTRA_L1_ENABLE)
                                    // Same rule as the Startek L1 case: listed only when
                                    // IS_MANTRA_L1_ENABLE is set.
                                    list.add(
                        Devices(
                                            R.drawable.mantra_select_m1,
                                            Constants.MANTRA_L1
                    )
                )

                "secugen" -> list.add(
                    Devices(
                            R.drawable.secugen_dropdown,
                        "Secugen"
                    )
                )
                "morpho_l1" -> if (Constants.IS_MORPHO_L1_ENABLE)
                    // Listed only when IS_MORPHO_L1_ENABLE is set.
                    list.add(
                        Devices(
                            R.drawable.morpho,
                            Constants.MORPHO_L1
                        )
                    )

            }
        }

        // The whole list is replaced in one assignment. setValue must run on the main thread, so
        // callers invoke this from the UI thread.
        _deviceList.value = list
    }

    /**
     * Returns the launched Job. Each emission overwrites the previous value, so observers see
     * every state in order. Calling again while a collection is still running leaves two
     * collectors writing to the same LiveData.
     */
    fun getConsent(headers: HashMap<String, Any>, consentVer: String) = viewModelScope.launch {
        repository.getConsent(headers, consentVer).collect {
            // Assigning value directly works here because viewModelScope runs on the main
            // dispatcher.
            _consentResponse.value = it
        }
    }

    fun getProduct(headers: HashMap<String, Any>) = viewModelScope.launch {
        repository.getProduct(headers).collect {
            _productResponse.value = it
        }
    }

    fun otpAuthInitiate(headers: HashMap<String, Any>, payload: JsonObject) = viewModelScope.launch {
        repository.otpAuthInitiate(headers, payload).collect {
            _otpInitiateResponse.value = it
        }
    }

    fun otpAuthValidate(headers: HashMap<String, Any>, payload: JsonObject) = viewModelScope.launch {
        repository.otpAuthValidate(headers, payload).collect {
            _otpValidateResponse.value = it
        }
    }

    /**
     * Publishes into the shared OTP-initiate stream, the same one otpAuthInitiate uses.
     */
    fun otpDemoInitiate(headers: HashMap<String, Any>, payload: JsonObject) = viewModelScope.launch {
        repository.otpDemoInitiate(headers, payload).collect {
            _otpInitiateResponse.value = it
        }
    }

    /**
     * Unlike otpAuthValidate, this result carries a KYCCompleteResponse and has a stream of its
     * own.
     */
    fun otpDemoValidate(headers: HashMap<String, Any>, payload: JsonObject) = viewModelScope.launch {
        repository.otpDemoValidate(headers, payload).collect {
            _otpDemoValidateResponse.value = it
        }
    }
}
