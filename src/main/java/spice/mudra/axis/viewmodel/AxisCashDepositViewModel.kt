/*
 * Connects a set of cash-deposit requests to screens through LiveData. Each operation pairs a
 * trigger method with a status method. The trigger takes a JsonObject request, passes it to
 * AxisMainRepository, and attaches the returned LiveData to a MediatorLiveData. The status method
 * returns that same mediator, so a screen observes it once and can call the trigger any number of
 * times. Before attaching a new source, each trigger detaches the one added by its own previous
 * call, and it copies every emitted Resource into the mediator unchanged. This class never
 * reassigns the mediator objects themselves, so an observer stays valid across repeated requests.
 */
package spice.mudra.axis.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import spice.mudra.axis.model.cashdeposit.CDHistoryResponse
import spice.mudra.axis.model.cashdeposit.CDReceiptResponse
import spice.mudra.axis.model.cashdeposit.CDStaticDataResponse
import spice.mudra.axis.model.cashdeposit.CheckWalletResponse
import spice.mudra.axis.model.cashdeposit.InitiateDepositResponse
import spice.mudra.axis.model.cashdeposit.OTPValidateResponse
import spice.mudra.axis.model.cashdeposit.TransferFundResponse
import spice.mudra.axis.repository.AxisMainRepository
import spice.mudra.network.Resource

/**
 * As an AndroidViewModel it receives the Application used to build the repository, and it outlives
 * configuration changes of its owning screen, so attached sources and the last delivered values
 * survive a rotation.
 */
class AxisCashDepositViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Built once in init and shared by every trigger method; each repository call yields the
     * LiveData for one request.
     */
    var repository: AxisMainRepository

    init {
        repository = AxisMainRepository(application)
    }

    //**********************************************************************************************************************************************//
    //                                                              AXIS_DEPOSIT_FETCH_STATIC_DATA
    //**********************************************************************************************************************************************//
    var fetchStaticDataResponse = MutableLiveData<Resource<CDStaticDataResponse>>()
    var fetchStaticDataViewModel = MediatorLiveData<Resource<CDStaticDataResponse>>()

    //**********************************************************************************************************************************************//
    //                                                              AXIS_DEPOSIT_CHECK_WALLET_BALANCE
    //**********************************************************************************************************************************************//
    var checkWalletViewModel = MediatorLiveData<Resource<CheckWalletResponse>>()
    /**
     * Holds the LiveData attached by the last checkWalletBalance call. It is null before the first
     * call, so the ?.let skips removal that first time.
     */
    private var checkWalletSource: LiveData<Resource<CheckWalletResponse>>? = null


    //**********************************************************************************************************************************************//
    //                                                              AXIS_DEPOSIT_INITIATE_DEPOSIT
    //**********************************************************************************************************************************************//
    var initiateResponseViewModel = MediatorLiveData<Resource<InitiateDepositResponse>>()
    /**
     * Previous initiateDeposit source, handled the same way as checkWalletSource.
     */
    private var initiateSource: LiveData<Resource<InitiateDepositResponse>>? = null

    //**********************************************************************************************************************************************//
    //                                                              AXIS_DEPOSIT_RESEND_OTP
    //**********************************************************************************************************************************************//
    var resendOTPResponseViewModel = MediatorLiveData<Resource<InitiateDepositResponse>>()
    /**
     * The two handles in this section feed the same mediator, resendOTPResponseViewModel, with one
     * handle per resend method so each method can detach its own earlier source.
     */
    private var resendCDOtpSource: LiveData<Resource<InitiateDepositResponse>>? = null
    private var resendOtpSource: LiveData<Resource<InitiateDepositResponse>>? = null

    //**********************************************************************************************************************************************//
    //                                                              AXIS_DEPOSIT_CASH_DENOMINATION_OTP
    //**********************************************************************************************************************************************//
    var sendCDOTPResponse = MutableLiveData<Resource<InitiateDepositResponse>>()
    /**
     * sendCDOTPResponse is not attached at construction; it is an empty MutableLiveData, so the
     * first removeSource in generateCDOtp does nothing. After each call it points at the
     * repository LiveData that the mediator is currently following.
     */
    var sendCDOTPResponseViewModel = MediatorLiveData<Resource<InitiateDepositResponse>>()

    //**********************************************************************************************************************************************//
    //                                                              AXIS_DEPOSIT_RESEND_CASH_DENOMINATION_OTP
    //**********************************************************************************************************************************************//

    var resendCDOTPResponse = MutableLiveData<Resource<InitiateDepositResponse>>()
    var resendCDOTPResponseViewModel = MediatorLiveData<Resource<InitiateDepositResponse>>()

    //**********************************************************************************************************************************************//
    //                                                              AXIS_DEPOSIT_VALIDATE_OTP
    //**********************************************************************************************************************************************//
    var validateOTPResponseViewModel = MediatorLiveData<Resource<OTPValidateResponse>>()
    /**
     * Previous validateOtp source; null until the first call.
     */
    private var validateOTPSource: LiveData<Resource<OTPValidateResponse>>? = null

    //**********************************************************************************************************************************************//
    //                                                              AXIS_DEPOSIT_VALIDATE_CASH_DENOMINATION_OTP
    //**********************************************************************************************************************************************//
    var validateCDOTPResponse = MutableLiveData<Resource<OTPValidateResponse>>()
    /**
     * validateCDOTPResponse serves as the previous-source handle for validateCashDenominationOtp.
     * It starts unattached and then tracks the last request.
     */
    var validateCDOTPResponseViewModel = MediatorLiveData<Resource<OTPValidateResponse>>()

    //**********************************************************************************************************************************************//
    //                                                              AXIS_FETCH_APPLICATION_HISTORY_DATA
    //**********************************************************************************************************************************************//
    var fetchHistoryResponse = MutableLiveData<Resource<CDHistoryResponse>>()
    /**
     * fetchHistoryResponse is the previous-source handle for fetchApplicationHistory. It starts
     * unattached and is replaced on every call.
     */
    var fetchHistoryResponseViewModel = MediatorLiveData<Resource<CDHistoryResponse>>()

    //**********************************************************************************************************************************************//
    //                                                              AXIS_FUND_TRANSFER_CASH_DENOMINATION
    //**********************************************************************************************************************************************//
    var fundTransferResponseViewModel = MediatorLiveData<Resource<TransferFundResponse>>()
    /**
     * Previous transferFunds source; null until the first call.
     */
    private var fundTransferSource: LiveData<Resource<TransferFundResponse>>? = null


    //**********************************************************************************************************************************************//
    //                                                              AXIS_CASH_DEPOSIT_RECEIPT
    //**********************************************************************************************************************************************//
    var generateCDReceiptResponse = MutableLiveData<Resource<CDReceiptResponse>>()
    /**
     * generateCDReceiptResponse is the previous-source handle for generateCDReceipt, using the
     * same swap as the history mediators.
     */
    var generateCDReceiptResponseViewModel = MediatorLiveData<Resource<CDReceiptResponse>>()

    //**********************************************************************************************************************************************//
    //                                                              AXIS_CASH_DEPOSIT_HISTORY_RECEIPT
    //**********************************************************************************************************************************************//
    var generateCDHistoryReceiptResponse = MutableLiveData<Resource<CDReceiptResponse>>()
    /**
     * generateCDHistoryReceiptResponse is the previous-source handle for generateCDHistoryReceipt.
     * Until the first call it is an empty LiveData that was never attached.
     */
    var generateCDHistoryReceiptResponseViewModel = MediatorLiveData<Resource<CDReceiptResponse>>()


    /**
     * Must be called on the main thread, because MediatorLiveData.addSource and the value setter
     * both require it. The same holds for every trigger method below.
     */
    fun checkWalletBalance(obj: JsonObject) {
        // Only a source added earlier with addSource can be detached. The LiveData returned by
        // each repository call is a new object, so the previous one is kept and detached here.
        checkWalletSource?.let { checkWalletViewModel.removeSource(it) }
        val source = repository.checkWalletBalance(obj)
        checkWalletSource = source
        // The mediator subscribes to its source only while the mediator itself has an active
        // observer. A result that arrives while the screen is stopped stays in the source and is
        // forwarded as its latest value once the screen observes again.
        checkWalletViewModel.addSource(source) {
            // Each emitted Resource is passed through as is, whatever state it carries, with no
            // filtering or mapping.
            checkWalletViewModel.value = it
        }
    }

    /**
     * The mediator is returned typed as MutableLiveData, which MediatorLiveData extends, so a
     * caller can also set or post a value on it directly.
     */
    fun checkWalletBalanceStatus(): MutableLiveData<Resource<CheckWalletResponse>> {
        return checkWalletViewModel
    }

    /**
     * This handle is a public MutableLiveData field rather than a nullable private one. No null
     * check is needed, because removing a LiveData that was never added leaves the mediator
     * unchanged.
     */
    fun fetchApplicationHistory(obj: JsonObject) {
        // Detaching before attaching also means that if the repository returned the very LiveData
        // already attached, it would be removed first, so addSource would not meet it under a
        // different observer and throw.
        fetchHistoryResponseViewModel.removeSource(fetchHistoryResponse)
        val source = repository.fetchApplicationHistory(obj)
        // Because the result is stored in a MutableLiveData-typed field, this repository call must
        // return a MutableLiveData. The field then exposes the raw source of the latest request.
        fetchHistoryResponse = source
        fetchHistoryResponseViewModel.addSource(source) {
            fetchHistoryResponseViewModel.value = it
        }
    }

    fun fetchApplicationHistoryStatus(): MutableLiveData<Resource<CDHistoryResponse>> {
        return fetchHistoryResponseViewModel
    }

    fun generateCDHistoryReceipt(
        obj: JsonObject
    ) {
        // Same swap as fetchApplicationHistory, with generateCDHistoryReceiptResponse as the
        // handle.
        generateCDHistoryReceiptResponseViewModel.removeSource(generateCDHistoryReceiptResponse)
        val source = repository.generateCDHistoryReceipt(obj)
        generateCDHistoryReceiptResponse = source
        generateCDHistoryReceiptResponseViewModel.addSource(source) {
            generateCDHistoryReceiptResponseViewModel.value = it
        }

    }

    fun generateCDHistoryReceiptStatus(): MutableLiveData<Resource<CDReceiptResponse>> {
        return generateCDHistoryReceiptResponseViewModel
    }

    /**
     * Sends the cash-denomination OTP request. The previous source is detached first, so only the
     * newest request reaches sendCDOTPResponseViewModel.
     */
    fun generateCDOtp(obj: JsonObject) {
        sendCDOTPResponseViewModel.removeSource(sendCDOTPResponse)
        val source = repository.generateCashDenominationOtp(obj)
        sendCDOTPResponse = source
        sendCDOTPResponseViewModel.addSource(source) {
            sendCDOTPResponseViewModel.value = it
        }
    }

    fun generateCDOtpStatus(): MutableLiveData<Resource<InitiateDepositResponse>> {
        return sendCDOTPResponseViewModel
    }

    fun generateCDReceipt(
        obj: JsonObject
    ) {
        // Same swap, using generateCDReceiptResponse as the handle.
        generateCDReceiptResponseViewModel.removeSource(generateCDReceiptResponse)
        val source = repository.generateCashDepositReceipt(obj)
        generateCDReceiptResponse = source
        generateCDReceiptResponseViewModel.addSource(source) {
            generateCDReceiptResponseViewModel.value = it
        }
    }

    fun generateCashDepositReceiptStatus(): MutableLiveData<Resource<CDReceiptResponse>> {
        return generateCDReceiptResponseViewModel
    }

    fun initiateDeposit(obj: JsonObject) {
        // Worked case: on the first call initiateSource is null and source A is attached. On the
        // second call A is removed and B is attached, so a late emission from A no longer changes
        // what observers see.
        initiateSource?.let { initiateResponseViewModel.removeSource(it) }
        val source = repository.initiateDeposit(obj)
        initiateSource = source
        initiateResponseViewModel.addSource(source) {
            initiateResponseViewModel.value = it
        }
    }

    fun initiateDepositStatus(): MutableLiveData<Resource<InitiateDepositResponse>> {
        return initiateResponseViewModel
    }

    /**
     * Returns the same mediator as resendOtpStatus, so an observer of either one receives results
     * from both resend methods.
     */
    fun resendCDOtpStatus(): MutableLiveData<Resource<InitiateDepositResponse>> {
        return resendOTPResponseViewModel
    }

    fun resendCashDenominationOtp(obj: JsonObject) {
        // Detaches only what resendCashDenominationOtp attached before; a source added by
        // resendOtp stays in place.
        resendCDOtpSource?.let { resendOTPResponseViewModel.removeSource(it) }
        val source = repository.resendCashDenominationOtp(obj)
        resendCDOtpSource = source
        resendOTPResponseViewModel.addSource(source) {
            resendOTPResponseViewModel.value = it
        }
    }
    /**
     * Shares its mediator with resendCashDenominationOtp; each removes only the source it added
     * last. The two resends are told apart only by which call the screen made last.
     */
    fun resendOtp(obj: JsonObject) {
        // Trace: resendCashDenominationOtp attaches A and resendOtp then attaches B. Both stay
        // attached, so whichever answers later sets the mediator's value.
        resendOtpSource?.let { resendOTPResponseViewModel.removeSource(it) }
        val source = repository.resendOtp(obj)
        resendOtpSource = source
        resendOTPResponseViewModel.addSource(source) {
            resendOTPResponseViewModel.value = it
        }
    }

    /**
     * Same object as resendCDOtpStatus.
     */
    fun resendOtpStatus(): MutableLiveData<Resource<InitiateDepositResponse>> {
        return resendOTPResponseViewModel
    }

    /**
     * Each call replaces the previous repository source on the mediator. Observers of
     * transferFundsStatus get every emission of the latest request.
     */
    fun transferFunds(obj: JsonObject) {
        fundTransferSource?.let { fundTransferResponseViewModel.removeSource(it) }
        val source = repository.transferFunds(obj)
        fundTransferSource = source
        fundTransferResponseViewModel.addSource(source) {
            fundTransferResponseViewModel.value = it
        }
    }

    fun transferFundsStatus(): MutableLiveData<Resource<TransferFundResponse>> {
        return fundTransferResponseViewModel
    }

    fun validateCashDenominationOtp(obj: JsonObject) {
        // Detaches the LiveData from the previous validateCashDenominationOtp call, or the
        // unattached initial one on the first call.
        validateCDOTPResponseViewModel.removeSource(validateCDOTPResponse)
        val source = repository.validateCashDenominationOtp(obj)
        validateCDOTPResponse = source
        validateCDOTPResponseViewModel.addSource(source) {
            validateCDOTPResponseViewModel.value = it
        }
    }

    fun validateCashDenominationOtpStatus(): MutableLiveData<Resource<OTPValidateResponse>> {
        return validateCDOTPResponseViewModel
    }

    fun validateOtp(obj: JsonObject) {
        // Same nullable-handle swap as checkWalletBalance, applied to
        // validateOTPResponseViewModel.
        validateOTPSource?.let { validateOTPResponseViewModel.removeSource(it) }
        val source = repository.validateOtp(obj)
        validateOTPSource = source
        validateOTPResponseViewModel.addSource(source) {
            validateOTPResponseViewModel.value = it
        }
    }

     /**
      * Returns the mediator fed only by validateOtp; cash-denomination OTP validation reports
      * through validateCashDenominationOtpStatus instead.
      */
     fun validateOtpStatus(): MutableLiveData<Resource<OTPValidateResponse>> {
        return validateOTPResponseViewModel
    }

}
