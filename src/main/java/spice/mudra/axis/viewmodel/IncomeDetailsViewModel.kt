/*
 * Wraps repository requests in LiveData that screens can observe, covering product eligibility,
 * OTP generation, resend and validation, customer and account details, an enquiry status call and
 * receipt printing. Each request method asks IncomeDetailsRepository for a new source, detaches
 * the source that the same method attached last time, and attaches the new one to a long-lived
 * MediatorLiveData that forwards every emitted Resource unchanged. Screens observe the mediators
 * through the properties and getters, so their observers stay attached while requests are
 * repeated. Several methods share one mediator, and setup exceptions are logged to Crashlytics
 * rather than thrown.
 */
package spice.mudra.axis.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.crashlytics.android.Crashlytics

import spice.mudra.axis.model.account_details.AccountDetailsResponse
import spice.mudra.axis.model.app_status.AppAxisEnquiryResponse
import spice.mudra.axis.model.check_status.AppStatusRequest
import spice.mudra.axis.model.customer_details.CustomerDetailsRequest
import spice.mudra.axis.model.customer_details.CustomerDetailsResponse
import spice.mudra.axis.model.initiate_print.PrintInitiateRequest
import spice.mudra.axis.model.initiate_print.PrintInitiateResponse
import spice.mudra.axis.model.initiatekyc.InitiateKycRequest
import spice.mudra.axis.model.otpgenerate.OtpGenerateRequest
import spice.mudra.axis.model.otpgenerate.OtpGenerateResponse
import spice.mudra.axis.model.productelegibility.ProductEligibiityResponse
import spice.mudra.axis.model.productelegibility.ProductEligibilityRequest
import spice.mudra.axis.model.resendotp.ResendOtpRequest
import spice.mudra.axis.model.resendotp.ResendOtpResponse
import spice.mudra.axis.model.validatePrint.ValidatePrintRequest
import spice.mudra.axis.model.validatePrint.ValidatePrintResponse
import spice.mudra.axis.model.validateotp.ValidateOtpRequest
import spice.mudra.axis.model.validateotp.ValidateOtpResponse
import spice.mudra.axis.repository.IncomeDetailsRepository
import spice.mudra.network.Resource

/**
 * Lives as long as its AndroidViewModel scope, so the mediators and their attached sources survive
 * screen recreation until the ViewModel is cleared.
 */
class IncomeDetailsViewModel (application: Application) : AndroidViewModel(application) {
    /**
     * Outward stream for eligibility results. Each call to productEligibility re-points it at a
     * new repository source.
     */
    var responseProductEligibiityResponse: MediatorLiveData<Resource<ProductEligibiityResponse?>>
    /**
     * Starts as an empty placeholder that is never attached. After the first productEligibility
     * call it holds the source attached last time, so that source can be detached. The other dummy
     * fields work the same way.
     */
    var dummyProductEligibiityResponse: MutableLiveData<Resource<ProductEligibiityResponse>>

    /**
     * Shared by resendOtp, resendOtpCheckStatus and resendOtpReturnUser. Whichever attached source
     * emits last sets the current value.
     */
    var responseResendOtp: MediatorLiveData<Resource<ResendOtpResponse?>>
    /**
     * Each resend variant keeps its own slot. A call detaches only its own previous source, so up
     * to three resend sources can be attached at once.
     */
    private var resendOtpSource: LiveData<Resource<ResendOtpResponse>>? = null
    private var resendOtpCheckStatusSource: LiveData<Resource<ResendOtpResponse>>? = null
    private var resendOtpReturnUserSource: LiveData<Resource<ResendOtpResponse>>? = null

    /**
     * Shared by validateOtp, validateOtpCheckStatus and validateOtpReturnUser. Each keeps its own
     * source slot, as with the resend fields.
     */
    var responseValidateOtp: MediatorLiveData<Resource<ValidateOtpResponse?>>
    private var validateOtpSource: LiveData<Resource<ValidateOtpResponse>>? = null
    private var validateOtpCheckStatusSource: LiveData<Resource<ValidateOtpResponse>>? = null
    private var validateOtpReturnUserSource: LiveData<Resource<ValidateOtpResponse>>? = null


    var responseCustomerDetails: MediatorLiveData<Resource<CustomerDetailsResponse?>>
    var dummyCustomerDetails: MutableLiveData<Resource<CustomerDetailsResponse>>

    var responseAccountDetails: MediatorLiveData<Resource<AccountDetailsResponse?>>
    var dummyAccountDetails: MutableLiveData<Resource<AccountDetailsResponse>>

    /**
     * Shared by generateOtpRefund and generateOtpReturnUser, with one source slot for each.
     */
    var responseGenerateOtp: MediatorLiveData<Resource<OtpGenerateResponse?>>
    private var generateOtpRefundSource: LiveData<Resource<OtpGenerateResponse>>? = null
    private var generateOtpReturnUserSource: LiveData<Resource<OtpGenerateResponse>>? = null

    var responseAxisEnquiry: MediatorLiveData<Resource<AppAxisEnquiryResponse?>>
    var dummyAxisEnquiry: MutableLiveData<Resource<AppAxisEnquiryResponse>>

    var responseValidateOtpPrintReceipt: MediatorLiveData<Resource<ValidatePrintResponse?>>
    var dummyValidateOtpPrintReceipt: MutableLiveData<Resource<ValidatePrintResponse>>

    var responseInitiateOtpPrintReceipt: MediatorLiveData<Resource<PrintInitiateResponse?>>
    var dummyInitateOtpPrintReceipt: MutableLiveData<Resource<PrintInitiateResponse>>


    /**
     * Built with the Application rather than an Activity, so it does not hold a screen context for
     * the ViewModel's lifetime.
     */
    var repository: IncomeDetailsRepository =  IncomeDetailsRepository(application)

    /**
     * Every mediator and placeholder exists before any request method or getter runs, so observers
     * can attach right after construction.
     */
    init {
        responseProductEligibiityResponse = MediatorLiveData()
        dummyProductEligibiityResponse = MutableLiveData()

        responseResendOtp = MediatorLiveData()

        responseValidateOtp = MediatorLiveData()

        responseCustomerDetails = MediatorLiveData()
        dummyCustomerDetails = MutableLiveData()

        responseAccountDetails = MediatorLiveData()
        dummyAccountDetails = MutableLiveData()

        responseGenerateOtp = MediatorLiveData()

        responseAxisEnquiry = MediatorLiveData()
        dummyAxisEnquiry = MutableLiveData()

        dummyValidateOtpPrintReceipt = MutableLiveData()
        responseValidateOtpPrintReceipt = MediatorLiveData()

        dummyInitateOtpPrintReceipt = MutableLiveData()
        responseInitiateOtpPrintReceipt = MediatorLiveData()

    }

    fun productEligibility(request: ProductEligibilityRequest) {
        try {
            // On the first call the placeholder was never added, and MediatorLiveData.removeSource
            // ignores sources it does not hold. Later calls detach the previous request, so its
            // late emissions cannot overwrite newer results.
            dummyProductEligibiityResponse?.let { responseProductEligibiityResponse.removeSource(it) };
            val source = repository.productEligibility(request)
            // The observer copies each Resource straight into the mediator, which passes loading,
            // success and error states through in order.
            responseProductEligibiityResponse.addSource(source){ value -> responseProductEligibiityResponse.value = value}
            // Assigning the new source here means it is the one removed on the next call. This
            // compiles only because the repository returns a MutableLiveData here.
            dummyProductEligibiityResponse = source
        } catch (error: Exception){
            Crashlytics.logException(error)
        }
    }

    //get resend otp

    fun resendOtp(request: ResendOtpRequest) {
        try {
            // Example: the first call finds the slot null and attaches source A. A second call
            // removes A and attaches B, so anything A emits afterwards is ignored.
            resendOtpSource?.let { responseResendOtp.removeSource(it) }
            val source = repository.resendOtp(request)
            resendOtpSource = source
            // The slot is assigned before addSource. If addSource throws, the next call still
            // tries to remove this source, which is harmless when it was never added.
            responseResendOtp.addSource(source){ value -> responseResendOtp.value = value}
        } catch (error: Exception){
            Crashlytics.logException(error)
        }
    }

    //get validateOtp

    fun validateOtp(request: ValidateOtpRequest) {
        // Detaches only this method's last source. Sources from the check-status and return-user
        // variants stay attached to responseValidateOtp.
        try {
            validateOtpSource?.let { responseValidateOtp.removeSource(it) }
            val source = repository.otpValidate(request)
            validateOtpSource = source
            responseValidateOtp.addSource(source){ value -> responseValidateOtp.value = value}
        } catch (error: Exception){
            Crashlytics.logException(error)
        }
    }

    //get customer details

    fun customerDetails(request: CustomerDetailsRequest) {
        try {
            // If the repository call on the next line throws, the old source is already detached
            // but the field still holds it. The mediator then keeps its last value until a later
            // call succeeds.
            dummyCustomerDetails?.let { responseCustomerDetails.removeSource(it) };
            val source = repository.customerDetails(request)
            dummyCustomerDetails = source
            responseCustomerDetails.addSource(source){ value -> responseCustomerDetails.value = value}
        } catch (error: Exception){
            Crashlytics.logException(error)
        }
    }

    //get account details

    fun accountDetails(request: CustomerDetailsRequest) {
        try {
            // Same detach-then-attach order as customerDetails, but it is fed by a separate
            // repository call and mediator while taking the same request type.
            dummyAccountDetails?.let { responseAccountDetails.removeSource(it) };
            val source = repository.accountDetails(request)
            dummyAccountDetails = source
            responseAccountDetails.addSource(source){ value -> responseAccountDetails.value = value}
        } catch (error: Exception){
            Crashlytics.logException(error)
        }
    }

    //generate otp refund
    fun generateOtpRefund (request: OtpGenerateRequest) {
        // The refund and return-user variants remove only their own previous source, so both can
        // feed responseGenerateOtp at the same time.
        try {
            generateOtpRefundSource?.let { responseGenerateOtp.removeSource(it) }
            val source = repository.generateOtpRefund(request)
            generateOtpRefundSource = source
            responseGenerateOtp.addSource(source){ value -> responseGenerateOtp.value = value}
        } catch (error: Exception){
            Crashlytics.logException(error)
        }
    }

    //generate otp Return User
    fun generateOtpReturnUser (request: OtpGenerateRequest) {
        try {
            // Independent of generateOtpRefundSource. An earlier refund request can still emit
            // into the shared mediator after this call.
            generateOtpReturnUserSource?.let { responseGenerateOtp.removeSource(it) }
            val source = repository.generateOtpReturnUser(request)
            generateOtpReturnUserSource = source
            responseGenerateOtp.addSource(source){ value -> responseGenerateOtp.value = value}
        } catch (error: Exception){
            Crashlytics.logException(error)
        }
    }


    /**
     * Exposes the mediator typed as MutableLiveData, because MediatorLiveData extends it. Callers
     * can therefore also set values on it directly.
     */
    val productEligibility: MutableLiveData<Resource<ProductEligibiityResponse?>>
        get() = responseProductEligibiityResponse

    fun initiateKyc(request: InitiateKycRequest) {

    }

    /**
     * Returns the one mediator fed by all three resend variants, so an observer cannot tell which
     * variant produced a value.
     */
    val resendOtp: MutableLiveData<Resource<ResendOtpResponse?>>
        get() = responseResendOtp

    /**
     * Uses its own source slot, so repeated check-status calls replace each other but never detach
     * resendOtp or resendOtpReturnUser sources.
     */
    fun resendOtpCheckStatus(request: ResendOtpRequest) {
        try {
            resendOtpCheckStatusSource?.let { responseResendOtp.removeSource(it) }
            val source = repository.resendOtpCheckStatus(request)
            resendOtpCheckStatusSource = source
            responseResendOtp.addSource(source){ value -> responseResendOtp.value = value}
        } catch (error: Exception){
            Crashlytics.logException(error)
        }
    }

    /**
     * Same shared mediator as the three validate-OTP request methods.
     */
    val otpValidateResponse: MutableLiveData<Resource<ValidateOtpResponse?>>
        get() = responseValidateOtp

    /**
     * Uses its own slot, following the same detach-then-attach pattern as validateOtp.
     */
    fun validateOtpCheckStatus(request: ValidateOtpRequest) {
        try {
            validateOtpCheckStatusSource?.let { responseValidateOtp.removeSource(it) }
            val source = repository.otpValidateCheckStatus(request)
            validateOtpCheckStatusSource = source
            responseValidateOtp.addSource(source){ value -> responseValidateOtp.value = value}
        } catch (error: Exception){
            Crashlytics.logException(error)
        }
    }

    /**
     * Both getters return the mediators directly, so the observed instance stays the same across
     * repeated requests.
     */
    val customerDetails: MutableLiveData<Resource<CustomerDetailsResponse?>>
        get() = responseCustomerDetails

    val accountDetails: MutableLiveData<Resource<AccountDetailsResponse?>>
        get() = responseAccountDetails

    val generateOtpResponse: MutableLiveData<Resource<OtpGenerateResponse?>>
        get() = responseGenerateOtp

    val appEnquiry: MutableLiveData<Resource<AppAxisEnquiryResponse?>>
        get() = responseAxisEnquiry

    /**
     * Stores the new source in dummyAxisEnquiry after fetching it, so the next call can detach it
     * from responseAxisEnquiry.
     */
    fun appEnquiryStatus(request: AppStatusRequest) {
        try {
            dummyAxisEnquiry?.let { responseAxisEnquiry.removeSource(it) };
            val source = repository.getAppEnquiryStatus(request)
            dummyAxisEnquiry = source
            responseAxisEnquiry.addSource(source){ value -> responseAxisEnquiry.value = value}
        } catch (error: Exception){
            Crashlytics.logException(error)
        }
    }


   /**
    * The third feeder of responseResendOtp, with the same detach-then-attach steps on its own
    * slot.
    */
   fun resendOtpReturnUser(request: ResendOtpRequest) {
        try {
            resendOtpReturnUserSource?.let { responseResendOtp.removeSource(it) }
            val source = repository.resendOtpReturnUser(request)
            resendOtpReturnUserSource = source
            responseResendOtp.addSource(source){ value -> responseResendOtp.value = value}
        } catch (error: Exception){
            Crashlytics.logException(error)
        }
    }

    /**
     * The third feeder of responseValidateOtp. Its slot is independent of the other two validate
     * variants.
     */
    fun validateOtpReturnUser(request: ValidateOtpRequest) {
        try {
            validateOtpReturnUserSource?.let { responseValidateOtp.removeSource(it) }
            val source = repository.otpValidateReturnUser(request)
            validateOtpReturnUserSource = source
            responseValidateOtp.addSource(source){ value -> responseValidateOtp.value = value}
        } catch (error: Exception){
            Crashlytics.logException(error)
        }
    }


    /**
     * The receipt-validation mediator has a single feeder, so each call fully replaces the
     * previous source.
     */
    fun validateOtpReceiptPrint(request: ValidatePrintRequest) {
        try {
            dummyValidateOtpPrintReceipt?.let { responseValidateOtpPrintReceipt.removeSource(it) };
            val source = repository.otpValidatePrintReceipt(request)
            dummyValidateOtpPrintReceipt = source
            responseValidateOtpPrintReceipt.addSource(source){ value -> responseValidateOtpPrintReceipt.value = value}
        } catch (error: Exception){
            Crashlytics.logException(error)
        }
    }

    /**
     * The mirror of validateOtpReceiptPrint for the initiate step, with its own placeholder and
     * mediator.
     */
    fun initiateOtpReceiptPrint(request: PrintInitiateRequest) {
        try {
            dummyInitateOtpPrintReceipt?.let { responseInitiateOtpPrintReceipt.removeSource(it) };
            val source = repository.otpInitatePrintReceipt(request)
            dummyInitateOtpPrintReceipt = source
            responseInitiateOtpPrintReceipt.addSource(source){ value -> responseInitiateOtpPrintReceipt.value = value}
        } catch (error: Exception){
            Crashlytics.logException(error)
        }
    }

    /**
     * Function-style accessor that returns the same mediator instance on every call.
     */
    fun getOtpValidateResponseReceipt(): MutableLiveData<Resource<ValidatePrintResponse?>> {
        return responseValidateOtpPrintReceipt
    }
    /**
     * Returns the initiate-print mediator, the one fed by initiateOtpReceiptPrint.
     */
    fun getOtpInitatePrintReceipt(): MutableLiveData<Resource<PrintInitiateResponse?>> {
        return responseInitiateOtpPrintReceipt
    }
}
