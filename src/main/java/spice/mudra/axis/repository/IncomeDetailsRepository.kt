/*
 * Wraps fourteen network calls so that each one becomes a LiveData stream of Resource values,
 * built from an anonymous NetworkBoundResource subclass. Every method follows one path: createCall
 * gets the API manager for AXIS_MASTER_DATA_API, builds headers from the stored Application and
 * invokes one endpoint with the caller's request, and processResponse then hands back the success
 * body unchanged. The application field is the only state the methods share. No method relies on
 * another having run first, so callers must order OTP generation, resend and validation
 * themselves.
 */
package spice.mudra.axis.repository

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import spice.mudra.axis.model.account_details.AccountDetailsResponse
import spice.mudra.axis.model.app_status.AppAxisEnquiryResponse
import spice.mudra.axis.model.check_status.AppStatusRequest
import spice.mudra.axis.model.customer_details.CustomerDetailsRequest
import spice.mudra.axis.model.customer_details.CustomerDetailsResponse
import spice.mudra.axis.model.initiate_print.PrintInitiateRequest
import spice.mudra.axis.model.initiate_print.PrintInitiateResponse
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
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.Resource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants.AXIS_MASTER_DATA_API

/**
 * Holds the Application only so createCall can pass it to CommonUtility.getAxisHeaders. Because
 * createCall reads the field when it runs, reassigning this var affects any request whose
 * createCall has not yet run.
 */
class IncomeDetailsRepository(var application: Application) {

    /**
     * Returns whatever asLiveData produces. This code emits no Resource states itself, so
     * NetworkBoundResource decides when loading, success or error values reach observers. Each
     * call builds a fresh anonymous object, so two calls give two independent streams.
     */
    fun generateOtpRefund(request: OtpGenerateRequest): MutableLiveData<Resource<OtpGenerateResponse>> {
        return object :
            NetworkBoundResource<OtpGenerateResponse, OtpGenerateResponse>() {
            /**
             * Both NetworkBoundResource type arguments are the same response type, so no mapping
             * happens here. Adding a transformation would mean changing the second type argument
             * and this return type together.
             */
            override fun processResponse(response: ApiSuccessResponse<OtpGenerateResponse>): OtpGenerateResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<OtpGenerateResponse>> {
                // The API manager and headers are fetched inside createCall rather than once for
                // the whole repository. Each request therefore carries the headers exactly as
                // CommonUtility builds them at the moment the call is created.
                val apiInterface = RetroUtils.getApiManager(AXIS_MASTER_DATA_API)
                val headers = CommonUtility.getAxisHeaders(application)
                return apiInterface.generateOtpRefund(headers, request)
            }

        }.asLiveData()
    }

    /**
     * Uses the same pattern as generateOtpRefund and passes the caller's CustomerDetailsRequest to
     * the customerDetails endpoint untouched.
     */
    fun customerDetails(request: CustomerDetailsRequest): MutableLiveData<Resource<CustomerDetailsResponse>> {
        return object :
            NetworkBoundResource<CustomerDetailsResponse, CustomerDetailsResponse>() {
            override fun processResponse(response: ApiSuccessResponse<CustomerDetailsResponse>): CustomerDetailsResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<CustomerDetailsResponse>> {
                val apiInterface = RetroUtils.getApiManager(AXIS_MASTER_DATA_API)
                val headers = CommonUtility.getAxisHeaders(application)
                return apiInterface.customerDetails(headers, request)
            }

        }.asLiveData()
    }

    /**
     * Takes the same CustomerDetailsRequest type as customerDetails but calls the accountDetails
     * endpoint and yields an AccountDetailsResponse. One request object can therefore feed both
     * lookups, and swapping the two methods would not be caught by the compiler.
     */
    fun accountDetails(request: CustomerDetailsRequest): MutableLiveData<Resource<AccountDetailsResponse>> {
        return object :
            NetworkBoundResource<AccountDetailsResponse, AccountDetailsResponse>() {
            override fun processResponse(response: ApiSuccessResponse<AccountDetailsResponse>): AccountDetailsResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<AccountDetailsResponse>> {
                val apiInterface = RetroUtils.getApiManager(AXIS_MASTER_DATA_API)
                val headers = CommonUtility.getAxisHeaders(application)
                return apiInterface.accountDetails(headers, request)
            }

        }.asLiveData()
    }

    /**
     * Sends an AppStatusRequest to the API interface's appStatusDetailedEnguiry method, used
     * exactly as it is spelled there. Renaming either side without the other breaks compilation.
     */
    fun getAppEnquiryStatus(request: AppStatusRequest): MutableLiveData<Resource<AppAxisEnquiryResponse>> {
        return object :
            NetworkBoundResource<AppAxisEnquiryResponse, AppAxisEnquiryResponse>() {
            override fun processResponse(response: ApiSuccessResponse<AppAxisEnquiryResponse>): AppAxisEnquiryResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<AppAxisEnquiryResponse>> {
                val apiInterface = RetroUtils.getApiManager(AXIS_MASTER_DATA_API)
                val headers = CommonUtility.getAxisHeaders(application)
                return apiInterface.appStatusDetailedEnguiry(headers, request)
            }

        }.asLiveData()
    }

    /**
     * Check-status OTP validation is routed to validateOtpRefund, not validateOtp, so it belongs
     * to the same endpoint family as generateOtpRefund.
     */
    fun otpValidateCheckStatus(request: ValidateOtpRequest): MutableLiveData<Resource<ValidateOtpResponse>> {
        return object :
            NetworkBoundResource<ValidateOtpResponse, ValidateOtpResponse>() {
            override fun processResponse(response: ApiSuccessResponse<ValidateOtpResponse>): ValidateOtpResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<ValidateOtpResponse>> {
                val apiInterface = RetroUtils.getApiManager(AXIS_MASTER_DATA_API)
                val headers = CommonUtility.getAxisHeaders(application)
                return apiInterface.validateOtpRefund(headers, request)
            }

        }.asLiveData()
    }

    /**
     * Check-status resend likewise goes to resendOtpRefund. These refund endpoints share no state
     * in this class, so a resend does not depend on a prior generateOtpRefund call here.
     */
    fun resendOtpCheckStatus(request: ResendOtpRequest): MutableLiveData<Resource<ResendOtpResponse>> {
        return object :
            NetworkBoundResource<ResendOtpResponse, ResendOtpResponse>() {
            override fun processResponse(response: ApiSuccessResponse<ResendOtpResponse>): ResendOtpResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<ResendOtpResponse>> {
                val apiInterface = RetroUtils.getApiManager(AXIS_MASTER_DATA_API)
                val headers = CommonUtility.getAxisHeaders(application)
                return apiInterface.resendOtpRefund(headers, request)
            }

        }.asLiveData()
    }

    /**
     * Takes the same OtpGenerateRequest type as generateOtpRefund but calls
     * generateOtpForReturnUser. Passing a request to the wrong one of the two methods reaches the
     * other flow with no type error.
     */
    fun generateOtpReturnUser(request: OtpGenerateRequest): MutableLiveData<Resource<OtpGenerateResponse>> {
        return object :
            NetworkBoundResource<OtpGenerateResponse, OtpGenerateResponse>() {
            override fun processResponse(response: ApiSuccessResponse<OtpGenerateResponse>): OtpGenerateResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<OtpGenerateResponse>> {
                val apiInterface = RetroUtils.getApiManager(AXIS_MASTER_DATA_API)
                val headers = CommonUtility.getAxisHeaders(application)
                return apiInterface.generateOtpForReturnUser(headers, request)
            }

        }.asLiveData()
    }

    /**
     * Return-user resend goes to resendOtpReturnUser and uses the same ResendOtpRequest type as
     * the check-status and plain resend methods. The only thing that tells the three apart is
     * which repository method the caller picks.
     */
    fun resendOtpReturnUser(request: ResendOtpRequest): MutableLiveData<Resource<ResendOtpResponse>> {
        return object :
            NetworkBoundResource<ResendOtpResponse, ResendOtpResponse>() {
            override fun processResponse(response: ApiSuccessResponse<ResendOtpResponse>): ResendOtpResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<ResendOtpResponse>> {
                val apiInterface = RetroUtils.getApiManager(AXIS_MASTER_DATA_API)
                val headers = CommonUtility.getAxisHeaders(application)
                return apiInterface.resendOtpReturnUser(headers, request)
            }

        }.asLiveData()
    }

    /**
     * Return-user validation goes to validateOtpReturnUser. Its request and response types are
     * shared with otpValidateCheckStatus and otpValidate, so a ValidateOtpResponse does not record
     * which flow produced it.
     */
    fun otpValidateReturnUser(request: ValidateOtpRequest): MutableLiveData<Resource<ValidateOtpResponse>> {
        return object :
            NetworkBoundResource<ValidateOtpResponse, ValidateOtpResponse>() {
            override fun processResponse(response: ApiSuccessResponse<ValidateOtpResponse>): ValidateOtpResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<ValidateOtpResponse>> {
                val apiInterface = RetroUtils.getApiManager(AXIS_MASTER_DATA_API)
                val headers = CommonUtility.getAxisHeaders(application)
                return apiInterface.validateOtpReturnUser(headers, request)
            }

        }.asLiveData()
    }

    /**
     * resendOtp and otpValidate call the unprefixed resendOtp and validateOtp endpoints. They form
     * a third OTP family, separate from the refund and return-user ones.
     */
    fun resendOtp(request: ResendOtpRequest): MutableLiveData<Resource<ResendOtpResponse>> {
        return object :
            NetworkBoundResource<ResendOtpResponse, ResendOtpResponse>() {
            override fun processResponse(response: ApiSuccessResponse<ResendOtpResponse>): ResendOtpResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<ResendOtpResponse>> {
                val apiInterface = RetroUtils.getApiManager(AXIS_MASTER_DATA_API)
                val headers = CommonUtility.getAxisHeaders(application)
                return apiInterface.resendOtp(headers, request)
            }

        }.asLiveData()
    }

    /**
     * Sends the ValidateOtpRequest to validateOtp with the same headers as every other call. Any
     * difference from the check-status or return-user validation lies only in the endpoint
     * reached.
     */
    fun otpValidate(request: ValidateOtpRequest): MutableLiveData<Resource<ValidateOtpResponse>> {
        return object :
            NetworkBoundResource<ValidateOtpResponse, ValidateOtpResponse>() {
            override fun processResponse(response: ApiSuccessResponse<ValidateOtpResponse>): ValidateOtpResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<ValidateOtpResponse>> {
                val apiInterface = RetroUtils.getApiManager(AXIS_MASTER_DATA_API)
                val headers = CommonUtility.getAxisHeaders(application)
                return apiInterface.validateOtp(headers, request)
            }

        }.asLiveData()
    }

    /**
     * Receipt OTP validation uses its own ValidatePrintRequest and ValidatePrintResponse types and
     * calls validateOtpPrintReceipt.
     */
    fun otpValidatePrintReceipt(request: ValidatePrintRequest): MutableLiveData<Resource<ValidatePrintResponse>> {
        return object :
            NetworkBoundResource<ValidatePrintResponse, ValidatePrintResponse>() {
            override fun processResponse(response: ApiSuccessResponse<ValidatePrintResponse>): ValidatePrintResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<ValidatePrintResponse>> {
                val apiInterface = RetroUtils.getApiManager(AXIS_MASTER_DATA_API)
                val headers = CommonUtility.getAxisHeaders(application)
                return apiInterface.validateOtpPrintReceipt(headers, request)
            }

        }.asLiveData()
    }

    /**
     * Receipt OTP initiation calls initiateOtpPrintReceipt with a PrintInitiateRequest. This class
     * does not tie it to otpValidatePrintReceipt, so the caller links the two steps.
     */
    fun otpInitatePrintReceipt(request: PrintInitiateRequest): MutableLiveData<Resource<PrintInitiateResponse>> {
        return object :
            NetworkBoundResource<PrintInitiateResponse, PrintInitiateResponse>() {
            override fun processResponse(response: ApiSuccessResponse<PrintInitiateResponse>): PrintInitiateResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<PrintInitiateResponse>> {
                val apiInterface = RetroUtils.getApiManager(AXIS_MASTER_DATA_API)
                val headers = CommonUtility.getAxisHeaders(application)
                return apiInterface.initiateOtpPrintReceipt(headers, request)
            }

        }.asLiveData()
    }
    /**
     * Checks product eligibility through the productEligibility endpoint. The response type is
     * used as it is spelled, ProductEligibiityResponse, and that spelling must match the model
     * class for this to compile.
     */
    fun productEligibility(request: ProductEligibilityRequest): MutableLiveData<Resource<ProductEligibiityResponse>> {
        return object :
            NetworkBoundResource<ProductEligibiityResponse, ProductEligibiityResponse>() {
            override fun processResponse(response: ApiSuccessResponse<ProductEligibiityResponse>): ProductEligibiityResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<ProductEligibiityResponse>> {
                val apiInterface = RetroUtils.getApiManager(AXIS_MASTER_DATA_API)
                val headers = CommonUtility.getAxisHeaders(application)
                return apiInterface.productEligibility(headers, request)
            }

        }.asLiveData()
    }
}
