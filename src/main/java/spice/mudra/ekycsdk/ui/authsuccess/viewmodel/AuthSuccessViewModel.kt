package spice.mudra.ekycsdk.ui.authsuccess.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import spice.mudra.ekycsdk.data.Repository
import spice.mudra.ekycsdk.model.KYCCompleteResponse
import spice.mudra.ekycsdk.utils.NetworkResult

/**
 * Fetches the customer's details once the capture has been authenticated (the KYC complete
 * screen); the result comes through kycCompleteResponse.
 */
class AuthSuccessViewModel(private val repository: Repository) : ViewModel() {

    private val _kycCompleteResponse = MutableLiveData<NetworkResult<KYCCompleteResponse>>()
    val kycCompleteResponse: LiveData<NetworkResult<KYCCompleteResponse>>
        get() = _kycCompleteResponse

    fun getAuthStatus(headers: HashMap<String, Any>, obj: JsonObject) = viewModelScope.launch {
        _kycCompleteResponse.value = NetworkResult.Loading()
        repository.getAuthStatus(headers, obj).collect {
            _kycCompleteResponse.value = it
        }
    }
}
