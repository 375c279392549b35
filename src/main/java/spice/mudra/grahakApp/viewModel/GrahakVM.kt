/*
 * Sends string parameter maps to six injected use cases and publishes their results as LiveData
 * for the screens to observe. Each public method builds a HashMap of request fields and launches a
 * coroutine in viewModelScope. That coroutine collects the use case's flow and hands every
 * emission to handleStatus, together with the shared loading holder, a result holder and an error
 * holder. All six requests write to the same loading holder. Add-customer and transaction-status
 * errors go to their own holders, while the other four share errorLiveData.
 */
package spice.mudra.grahakApp.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import spice.mudra.domain.model.grahakApp.CommissionModel
import spice.mudra.domain.model.grahakApp.IntroModel
import spice.mudra.domain.model.redirection.RedirectionModel
import spice.mudra.domain.usecase.AddCustomerUseCase
import spice.mudra.domain.usecase.CommissionUseCase
import spice.mudra.domain.usecase.IntroUseCase
import spice.mudra.domain.usecase.QrStatusUseCase
import spice.mudra.domain.usecase.RedirectionUseCase
import spice.mudra.domain.usecase.TransStatusUseCase
import spice.mudra.usecase.ErrorModel
import spice.mudra.usecase.handleStatus

@HiltViewModel
class GrahakVM @Inject constructor(
    context: Application,
    private val introUseCase: IntroUseCase,
    private val commissionUseCase: CommissionUseCase,
    private val redirectionUseCase: RedirectionUseCase,
    private val transStatusUseCase: TransStatusUseCase,
    private val qrStatusUseCase: QrStatusUseCase,
    private val addCustomerUseCase: AddCustomerUseCase
) : AndroidViewModel(context) {

    /**
     * Shared by every request, so overlapping calls all write to this one flag. Each public
     * property below is assigned the matching private instance during construction, so observers
     * read the same object that handleStatus writes.
     */
    private val _loadingLiveData by lazy { MutableLiveData<Boolean>() }
    val loadingLiveData: LiveData<Boolean> = _loadingLiveData

    /**
     * Error target for the QR status, commission, intro and redirection requests.
     */
    private val _errorLiveData by lazy { MutableLiveData<ErrorModel>() }
    val errorLiveData: LiveData<ErrorModel> = _errorLiveData

    private val _introLiveData by lazy { MutableLiveData<IntroModel>() }
    val introLiveData: LiveData<IntroModel> = _introLiveData

    private val _commissionLiveDate by lazy { MutableLiveData<CommissionModel>() }
    val commissionLiveDate: LiveData<CommissionModel> = _commissionLiveDate

    private val _redirectionLiveDate by lazy { MutableLiveData<RedirectionModel>() }
    val redirectionLiveDate: LiveData<RedirectionModel> = _redirectionLiveDate

    /**
     * markTransLiveData, qrStatusLiveData and addCustomerLiveData all carry IntroModel, even
     * though they belong to different requests.
     */
    private val _markTransLiveData by lazy { MutableLiveData<IntroModel>() }
    val markTransLiveData: LiveData<IntroModel> = _markTransLiveData

    private val _qrStatusLiveData by lazy { MutableLiveData<IntroModel>() }
    val qrStatusLiveData: LiveData<IntroModel> = _qrStatusLiveData

    /**
     * Receives errors from markTransactionStatus only.
     */
    private val _errorLiveTransData by lazy { MutableLiveData<ErrorModel>() }
    val errorLiveTransData: LiveData<ErrorModel> = _errorLiveTransData

    private val _addCustomerLiveData by lazy { MutableLiveData<IntroModel>() }
    val addCustomerLiveData: LiveData<IntroModel> = _addCustomerLiveData

    /**
     * Receives errors from addCustomerName only.
     */
    private val _errorACLiveTransData by lazy { MutableLiveData<ErrorModel>() }
    val errorACLiveTransData: LiveData<ErrorModel> = _errorACLiveTransData

    fun addCustomerName(customerId: String, customerName : String){
        viewModelScope.launch {
            val table = HashMap<String,String>()
            // The request sends the customer id and the name under the keys customer_id and name.
            table["customer_id"]= customerId
            table["name"]=customerName
            // collect stays active for each value the flow emits, so every status update reaches
            // handleStatus. The coroutine is cancelled when the view model is cleared.
            addCustomerUseCase.fire(table).collect{
                it.handleStatus(_loadingLiveData,_addCustomerLiveData,_errorACLiveTransData)
            }
        }
    }

    fun checkQRStatus(qrToken : String){
        viewModelScope.launch {
            val table = HashMap<String,String>()
            // The token is the only parameter of the status check.
            table["qr_token"]=qrToken

            qrStatusUseCase.fire(table).collect{
                it.handleStatus(_loadingLiveData,_qrStatusLiveData,_errorLiveData)
            }
        }
    }

    fun commissionData() {
        viewModelScope.launch {
            val table = HashMap<String,String>()
            // Commission and intro requests send an empty parameter map.
            commissionUseCase.fire(table).collect{
                it.handleStatus(_loadingLiveData,_commissionLiveDate,_errorLiveData)
            }
        }
    }

    fun introData() {
        viewModelScope.launch {
            val table = HashMap<String,String>()
            introUseCase.fire(table).collect{
                it.handleStatus(_loadingLiveData,_introLiveData,_errorLiveData)
            }
        }
    }

    fun markTransactionStatus(service: String, amount: String, requestId: String, mobileNumber: String, selectedBankIIN: String,transStatus : String, amountStatus : String){
        viewModelScope.launch {
            val table = HashMap<String,String>()
            // The country code is prepended unconditionally, so "9876543210" is sent as
            // "919876543210".
            table["mobile_number"] = "91"+mobileNumber
            table["amount"] = amount
            table["transaction_id"] = requestId
            table["bank_iin"] = selectedBankIIN
            table["transaction_type"] = service
            // The caller's transStatus and amountStatus strings are passed through unchanged under
            // transaction_status and amount_enter.
            table["transaction_status"] = transStatus
            table["amount_enter"] = amountStatus

            transStatusUseCase.fire(table).collect{
                it.handleStatus(_loadingLiveData,_markTransLiveData,_errorLiveTransData)
            }
        }
    }

    // service is expected as "service|subService|serviceAction"
    fun trainingRedirection(service : String) {
        viewModelScope.launch {
            val table = HashMap<String,String>()
            // For "a|b|c", list is [a, b, c], and parts after the third are ignored. A string with
            // fewer than three parts makes list[1] or list[2] throw IndexOutOfBoundsException
            // inside the coroutine, before any request is fired.
            val list: List<String> = service.split("|")
            table["service"] = list[0]
            //subService
            table["subService"] = list[1]
            table["serviceAction"] = list[2]
            // requestType is fixed to "APP" for every redirection request.
            table["requestType"] = "APP"
            redirectionUseCase.fire(table).collect {
                it.handleStatus(
                    _loadingLiveData, _redirectionLiveDate, _errorLiveData
                )
            }
        }
    }

}
