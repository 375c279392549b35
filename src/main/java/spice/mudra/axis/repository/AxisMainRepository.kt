/*
 * Wraps each remote endpoint used by the Axis screens in a NetworkBoundResource, so callers get a
 * MutableLiveData of Resource instead of a raw call. Each public method builds a throwaway
 * anonymous subclass. Its createCall picks an API manager by a base-URL constant, attaches a
 * header map and passes the request through, and its processResponse hands the success body on
 * unchanged. Five base and header pairings appear: AXIS_MASTER_DATA_API and
 * AXIS_MASTER_DATA_API_FD with getAxisHeaders, AXIS_DEPOSIT with getAxisDepositHeaders,
 * CORE_URL_NSDL_CASA with getNsdlHeaders, and CASA_URL with headers supplied by the caller. The
 * only state held is the Application, which is read each time headers are built.
 */
package spice.mudra.axis.repository

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject

import java.util.HashMap

import spice.mudra.axis.model.cashdeposit.CDHistoryResponse
import spice.mudra.axis.model.cashdeposit.CDReceiptResponse
import spice.mudra.axis.model.cashdeposit.CDStaticDataResponse
import spice.mudra.axis.model.cashdeposit.CheckWalletResponse
import spice.mudra.axis.model.cashdeposit.InitiateDepositResponse
import spice.mudra.axis.model.cashdeposit.OTPValidateResponse
import spice.mudra.axis.model.cashdeposit.TransferFundResponse
import spice.mudra.axis.model.check_status.UserFeedBackResponse
import spice.mudra.axis.model.fd_calculater.FDCalculaterRequest
import spice.mudra.axis.model.fd_calculater.FDCalculaterResponse
import spice.mudra.axis.model.fd_calculater.FdProductEligibilityRequest
import spice.mudra.axis.model.fd_calculater.FdProductEligibilityResponse
import spice.mudra.axis.model.fd_calculater.FdSaveNomineeTempDataRequest
import spice.mudra.axis.model.fd_calculater.FdSaveNomineeTempDataResponse
import spice.mudra.axis.model.fd_calculater.InitiateKycFdResponse
import spice.mudra.axis.model.fd_calculater.otp.FdOtpGenerateApi
import spice.mudra.axis.model.fd_calculater.otp.FdOtpGenerateResponse
import spice.mudra.axis.model.fd_calculater.otp.FdOtpPrintGenerateApiResponse
import spice.mudra.axis.model.fd_calculater.otp.FdOtpValidateRequest
import spice.mudra.axis.model.fd_calculater.otp.FdOtpValidateResponse
import spice.mudra.axis.model.fd_calculater.otp.PrintFdOtpGenerateApi
import spice.mudra.axis.model.fd_calculater.otp.PrintOtpValidateRequest
import spice.mudra.axis.model.fd_calculater.otp.PrintOtpValidateResponse
import spice.mudra.axis.model.fetchstatus.FetchStatusRequest
import spice.mudra.axis.model.fetchstatus.FetchStatusResponse
import spice.mudra.axis.model.form60.PincodeRequest
import spice.mudra.axis.model.form60.PincodeResponse
import spice.mudra.axis.model.initiatekyc.BiometricResponse
import spice.mudra.axis.model.initiatekyc.InitiateKycResponse
import spice.mudra.axis.model.response.AllCityList
import spice.mudra.axis.model.response.AllMasterDataResponse
import spice.mudra.axis.model.response.AllStateList
import spice.mudra.axis.model.saveBranch.SaveBranchRequest
import spice.mudra.axis.model.saveBranch.SaveBranchResponse
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.Resource
import spice.mudra.network.RetroUtils
import spice.mudra.nsdl.model.fetchOtp.adharresponse.NewKycNsdlAdharResponse
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

/**
 * The repository keeps no cache or in-flight tracking of its own, so calling a method twice builds
 * two independent resources, each with its own LiveData. A screen that should show one result must
 * keep and observe the instance it received. The application reference is declared var, so
 * reassigning it changes the context that every later createCall passes to CommonUtility.
 */
class AxisMainRepository(var application: Application) {

    /**
     * Loads the master data used by the non-Fd flows. Both type parameters are the same, so there
     * is no local persistence or mapping step. The Resource states the observer sees come only
     * from NetworkBoundResource handling this one remote call.
     */
    fun fetchAllData(): MutableLiveData<Resource<AllMasterDataResponse>> {
        // The anonymous object captures application from the enclosing repository. asLiveData is
        // called on it at once and only that LiveData is returned, so callers never hold the
        // object itself.
        return object : NetworkBoundResource<AllMasterDataResponse, AllMasterDataResponse>() {
            /**
             * Returns the parsed body as it is; any check of status fields inside the response is
             * left to whoever observes the Resource.
             */
            public override fun processResponse(response: ApiSuccessResponse<AllMasterDataResponse>): AllMasterDataResponse {
                return response.body
            }

            /**
             * Headers are built inside createCall, not when fetchAllData is called. They therefore
             * reflect what CommonUtility.getAxisHeaders returns for the application at the moment
             * NetworkBoundResource calls this method.
             */
            public override fun createCall(): LiveData<ApiResponse<AllMasterDataResponse>> {
                // A manager is requested from RetroUtils every time createCall runs; this class
                // keeps no manager between calls.
                val apiInterface = RetroUtils.getApiManager(Constants.AXIS_MASTER_DATA_API)
                return apiInterface.getAxisMasterDataApi(CommonUtility.getAxisHeaders(application))
            }
        }.asLiveData()
    }

    /**
     * Same shape as fetchAllData, but both the base-URL constant and the endpoint method switch to
     * their Fd variants while the header builder stays getAxisHeaders. Changing only one of the
     * two Fd references would send an endpoint to the other base URL.
     */
    fun fetchAllDataFd(): MutableLiveData<Resource<AllMasterDataResponse>> {
        return object : NetworkBoundResource<AllMasterDataResponse, AllMasterDataResponse>() {
            public override fun processResponse(response: ApiSuccessResponse<AllMasterDataResponse>): AllMasterDataResponse {
                return response.body
            }

            public override fun createCall(): LiveData<ApiResponse<AllMasterDataResponse>> {
                val apiInterface = RetroUtils.getApiManager(Constants.AXIS_MASTER_DATA_API_FD)
                return apiInterface.getAxisMasterDataApiFd(CommonUtility.getAxisHeaders(application))
            }
        }.asLiveData()
    }

    /**
     * stateCode is passed straight into the endpoint call with no checks here, so an empty or
     * unknown code reaches the server as it is and any error arrives as a Resource state. It uses
     * the same base URL and header builder as fetchStateListData.
     */
    fun fetchCityListData(stateCode: String): MutableLiveData<Resource<AllCityList>> {
        return object : NetworkBoundResource<AllCityList, AllCityList>() {
            public override fun processResponse(response: ApiSuccessResponse<AllCityList>): AllCityList {
                return response.body
            }

            public override fun createCall(): LiveData<ApiResponse<AllCityList>> {
                val apiInterface = RetroUtils.getApiManager(Constants.AXIS_MASTER_DATA_API)
                return apiInterface.getAxisCityListApi(CommonUtility.getAxisHeaders(application), stateCode)
            }
        }.asLiveData()
    }

    /**
     * Posts the pincode request on the non-Fd master-data base. The anonymous class keeps a
     * reference to the request, not a copy made by this code, and reads it only inside createCall.
     */
    fun fetchDataFromPincode(request: PincodeRequest): MutableLiveData<Resource<PincodeResponse>> {
        return object : NetworkBoundResource<PincodeResponse, PincodeResponse>() {
            public override fun processResponse(response: ApiSuccessResponse<PincodeResponse>): PincodeResponse {
                return response.body
            }

            public override fun createCall(): LiveData<ApiResponse<PincodeResponse>> {
                val apiInterface = RetroUtils.getApiManager(Constants.AXIS_MASTER_DATA_API)
                return apiInterface.getPincodeData(CommonUtility.getAxisHeaders(application), request)
            }
        }.asLiveData()
    }

    /**
     * Fd twin of fetchDataFromPincode: it has the same PincodeRequest and PincodeResponse types
     * but calls getPincodeDataFd on AXIS_MASTER_DATA_API_FD. Calling the wrong one of the two
     * still compiles but sends the request to the other base URL.
     */
    fun fetchDataFromPincodeFd(request: PincodeRequest): MutableLiveData<Resource<PincodeResponse>> {
        return object : NetworkBoundResource<PincodeResponse, PincodeResponse>() {
            public override fun processResponse(response: ApiSuccessResponse<PincodeResponse>): PincodeResponse {
                return response.body
            }

            public override fun createCall(): LiveData<ApiResponse<PincodeResponse>> {
                val apiInterface = RetroUtils.getApiManager(Constants.AXIS_MASTER_DATA_API_FD)
                return apiInterface.getPincodeDataFd(CommonUtility.getAxisHeaders(application), request)
            }
        }.asLiveData()
    }

    /**
     * Takes no arguments; the state list comes from the non-Fd master-data base with the standard
     * Axis headers.
     */
    fun fetchStateListData(): MutableLiveData<Resource<AllStateList>> {
        return object : NetworkBoundResource<AllStateList, AllStateList>() {
            public override fun processResponse(response: ApiSuccessResponse<AllStateList>): AllStateList {
                return response.body
            }

            public override fun createCall(): LiveData<ApiResponse<AllStateList>> {
                val apiInterface = RetroUtils.getApiManager(Constants.AXIS_MASTER_DATA_API)
                return apiInterface.getAxisStateListApi(CommonUtility.getAxisHeaders(application))
            }
        }.asLiveData()
    }

    /**
     * Sends a FetchStatusRequest to the non-Fd base and returns the response body unchanged, so
     * the observer decides how a status value is read.
     */
    fun fetchStatus(request: FetchStatusRequest): MutableLiveData<Resource<FetchStatusResponse>> {
        return object : NetworkBoundResource<FetchStatusResponse, FetchStatusResponse>() {
            public override fun processResponse(response: ApiSuccessResponse<FetchStatusResponse>): FetchStatusResponse {
                return response.body
            }

            public override fun createCall(): LiveData<ApiResponse<FetchStatusResponse>> {
                val apiInterface = RetroUtils.getApiManager(Constants.AXIS_MASTER_DATA_API)
                return apiInterface.fetchStatus(CommonUtility.getAxisHeaders(application), request)
            }
        }.asLiveData()
    }

    /**
     * The body is a loose JsonObject, so nothing here checks its fields; whatever keys the caller
     * set are posted as they stand to initiateKyc on the non-Fd base.
     */
    fun hitAxisEkyc(jObj: JsonObject): MutableLiveData<Resource<InitiateKycResponse>> {
        return object : NetworkBoundResource<InitiateKycResponse, InitiateKycResponse>() {
            public override fun processResponse(response: ApiSuccessResponse<InitiateKycResponse>): InitiateKycResponse {
                return response.body
            }

            public override fun createCall(): LiveData<ApiResponse<InitiateKycResponse>> {
                val apiInterface = RetroUtils.getApiManager(Constants.AXIS_MASTER_DATA_API)
                return apiInterface.initiateKyc(CommonUtility.getAxisHeaders(application), jObj)
            }
        }.asLiveData()
    }

    /**
     * Fd twin of hitAxisEkyc. It also takes a free-form JsonObject, but it targets the Fd base and
     * parses into InitiateKycFdResponse instead of InitiateKycResponse, so the two results are not
     * interchangeable.
     */
    fun hitAxisEkycFd(jObj: JsonObject): MutableLiveData<Resource<InitiateKycFdResponse>> {
        return object : NetworkBoundResource<InitiateKycFdResponse, InitiateKycFdResponse>() {
            public override fun processResponse(response: ApiSuccessResponse<InitiateKycFdResponse>): InitiateKycFdResponse {
                return response.body
            }

            public override fun createCall(): LiveData<ApiResponse<InitiateKycFdResponse>> {
                val apiInterface = RetroUtils.getApiManager(Constants.AXIS_MASTER_DATA_API_FD)
                return apiInterface.initiateKycFd(CommonUtility.getAxisHeaders(application), jObj)
            }
        }.asLiveData()
    }

    /**
     * First of the AXIS_DEPOSIT calls, all of which switch the header builder to
     * getAxisDepositHeaders. Its result type, InitiateDepositResponse, is shared with
     * generateCashDenominationOtp, initiateDeposit and resendOtp, so observers can reuse parsing
     * code across those four.
     */
    fun resendCashDenominationOtp(request: JsonObject): MutableLiveData<Resource<InitiateDepositResponse>> {
        return object : NetworkBoundResource<InitiateDepositResponse, InitiateDepositResponse>() {
            public override fun processResponse(response: ApiSuccessResponse<InitiateDepositResponse>): InitiateDepositResponse {
                return response.body
            }

            public override fun createCall(): LiveData<ApiResponse<InitiateDepositResponse>> {
                val apiInterface = RetroUtils.getApiManager(Constants.AXIS_DEPOSIT)
                return apiInterface.resendCashDenominationOtp(CommonUtility.getAxisDepositHeaders(application), request)
            }
        }.asLiveData()
    }

    /**
     * The only method that uses CORE_URL_NSDL_CASA. It pairs that base with getNsdlHeaders, calls
     * verifyAdharNsdl and parses into a model from the nsdl package rather than an axis one.
     */
    fun hitEkycNsdl(jObj: JsonObject): MutableLiveData<Resource<NewKycNsdlAdharResponse>> {
        return object : NetworkBoundResource<NewKycNsdlAdharResponse, NewKycNsdlAdharResponse>() {
            public override fun processResponse(response: ApiSuccessResponse<NewKycNsdlAdharResponse>): NewKycNsdlAdharResponse {
                return response.body
            }

            public override fun createCall(): LiveData<ApiResponse<NewKycNsdlAdharResponse>> {
                val apiInterface = RetroUtils.getApiManager(Constants.CORE_URL_NSDL_CASA)
                return apiInterface.verifyAdharNsdl(CommonUtility.getNsdlHeaders(application), jObj)
            }
        }.asLiveData()
    }

    /**
     * History lookup on the deposit base. Any filters or paging must travel inside the caller's
     * JsonObject, because this method adds nothing to it.
     */
    fun fetchApplicationHistory(request: JsonObject): MutableLiveData<Resource<CDHistoryResponse>> {
        return object : NetworkBoundResource<CDHistoryResponse, CDHistoryResponse>() {
            public override fun processResponse(response: ApiSuccessResponse<CDHistoryResponse>): CDHistoryResponse {
                return response.body
            }

            public override fun createCall(): LiveData<ApiResponse<CDHistoryResponse>> {
                val apiInterface = RetroUtils.getApiManager(Constants.AXIS_DEPOSIT)
                return apiInterface.fetchApplicationHistory(CommonUtility.getAxisDepositHeaders(application), request)
            }
        }.asLiveData()
    }

    /**
     * Parameterless deposit call that returns CDStaticDataResponse; like the other deposit calls,
     * it builds its headers with getAxisDepositHeaders.
     */
    fun fetchStaticData(): MutableLiveData<Resource<CDStaticDataResponse>> {
        return object : NetworkBoundResource<CDStaticDataResponse, CDStaticDataResponse>() {
            public override fun processResponse(response: ApiSuccessResponse<CDStaticDataResponse>): CDStaticDataResponse {
                return response.body
            }

            public override fun createCall(): LiveData<ApiResponse<CDStaticDataResponse>> {
                val apiInterface = RetroUtils.getApiManager(Constants.AXIS_DEPOSIT)
                return apiInterface.fetchStaticData(CommonUtility.getAxisDepositHeaders(application))
            }
        }.asLiveData()
    }

    /**
     * Shares CDReceiptResponse with generateCashDepositReceipt. The two differ only in the
     * endpoint method called, so the observer parses the same receipt shape for a history entry
     * and for a new deposit.
     */
    fun generateCDHistoryReceipt(request: JsonObject): MutableLiveData<Resource<CDReceiptResponse>> {
        return object : NetworkBoundResource<CDReceiptResponse, CDReceiptResponse>() {
            public override fun processResponse(response: ApiSuccessResponse<CDReceiptResponse>): CDReceiptResponse {
                return response.body
            }

            public override fun createCall(): LiveData<ApiResponse<CDReceiptResponse>> {
                val apiInterface = RetroUtils.getApiManager(Constants.AXIS_DEPOSIT)
                return apiInterface.generateCDHistoryReceipt(CommonUtility.getAxisDepositHeaders(application), request)
            }
        }.asLiveData()
    }

    /**
     * The cash-denomination OTP is handled by three separate methods. Generate and resend both
     * yield InitiateDepositResponse, while validateCashDenominationOtp yields OTPValidateResponse.
     */
    fun generateCashDenominationOtp(request: JsonObject): MutableLiveData<Resource<InitiateDepositResponse>> {
        return object : NetworkBoundResource<InitiateDepositResponse, InitiateDepositResponse>() {
            public override fun processResponse(response: ApiSuccessResponse<InitiateDepositResponse>): InitiateDepositResponse {
                return response.body
            }

            public override fun createCall(): LiveData<ApiResponse<InitiateDepositResponse>> {
                val apiInterface = RetroUtils.getApiManager(Constants.AXIS_DEPOSIT)
                return apiInterface.generateCashDenominationOtp(CommonUtility.getAxisDepositHeaders(application), request)
            }
        }.asLiveData()
    }

    /**
     * Receipt call on the deposit base. The JsonObject is passed through untouched, so whatever
     * identifies the deposit must already be in it.
     */
    fun generateCashDepositReceipt(request: JsonObject): MutableLiveData<Resource<CDReceiptResponse>> {
        return object : NetworkBoundResource<CDReceiptResponse, CDReceiptResponse>() {
            public override fun processResponse(response: ApiSuccessResponse<CDReceiptResponse>): CDReceiptResponse {
                return response.body
            }

            public override fun createCall(): LiveData<ApiResponse<CDReceiptResponse>> {
                val apiInterface = RetroUtils.getApiManager(Constants.AXIS_DEPOSIT)
                return apiInterface.generateCashDepositReceipt(CommonUtility.getAxisDepositHeaders(application), request)
            }
        }.asLiveData()
    }

    /**
     * Wallet balance check on the deposit base. The body is the caller's JsonObject, and the
     * result is CheckWalletResponse, returned as parsed.
     */
    fun checkWalletBalance(request: JsonObject): MutableLiveData<Resource<CheckWalletResponse>> {
        return object : NetworkBoundResource<CheckWalletResponse, CheckWalletResponse>() {
            public override fun processResponse(response: ApiSuccessResponse<CheckWalletResponse>): CheckWalletResponse {
                return response.body
            }

            public override fun createCall(): LiveData<ApiResponse<CheckWalletResponse>> {
                val apiInterface = RetroUtils.getApiManager(Constants.AXIS_DEPOSIT)
                return apiInterface.checkWalletBalance(CommonUtility.getAxisDepositHeaders(application), request)
            }
        }.asLiveData()
    }

    /**
     * Sends FDCalculaterRequest to the Fd base and returns the server's result. No figures are
     * computed locally; any values shown come from FDCalculaterResponse.
     */
    fun hitFdCalculator(request: FDCalculaterRequest): MutableLiveData<Resource<FDCalculaterResponse>> {
        return object : NetworkBoundResource<FDCalculaterResponse, FDCalculaterResponse>() {
            public override fun processResponse(response: ApiSuccessResponse<FDCalculaterResponse>): FDCalculaterResponse {
                return response.body
            }

            public override fun createCall(): LiveData<ApiResponse<FDCalculaterResponse>> {
                val apiInterface = RetroUtils.getApiManager(Constants.AXIS_MASTER_DATA_API_FD)
                return apiInterface.hitFdCalculator(CommonUtility.getAxisHeaders(application), request)
            }
        }.asLiveData()
    }

    /**
     * From here through hitFdSaveTempData, each call uses AXIS_MASTER_DATA_API_FD with
     * getAxisHeaders and a typed request class instead of JsonObject, so the model classes fix the
     * field names. The Fd OTP steps are split into generate (this method) and validate
     * (hitFdOtpValidateapi), with a separate generate and validate pair for print.
     */
    fun hitFdOtpGenerateapi(request: FdOtpGenerateApi): MutableLiveData<Resource<FdOtpGenerateResponse>> {
        return object : NetworkBoundResource<FdOtpGenerateResponse, FdOtpGenerateResponse>() {
            public override fun processResponse(response: ApiSuccessResponse<FdOtpGenerateResponse>): FdOtpGenerateResponse {
                return response.body
            }

            public override fun createCall(): LiveData<ApiResponse<FdOtpGenerateResponse>> {
                val apiInterface = RetroUtils.getApiManager(Constants.AXIS_MASTER_DATA_API_FD)
                return apiInterface.hitFdOtpGenerateApi(CommonUtility.getAxisHeaders(application), request)
            }
        }.asLiveData()
    }

    /**
     * Validation counterpart to hitFdOtpGenerateapi. The repository carries no state between the
     * two calls, so the request sent is only what the caller put in FdOtpValidateRequest.
     */
    fun hitFdOtpValidateapi(request: FdOtpValidateRequest): MutableLiveData<Resource<FdOtpValidateResponse>> {
        return object : NetworkBoundResource<FdOtpValidateResponse, FdOtpValidateResponse>() {
            public override fun processResponse(response: ApiSuccessResponse<FdOtpValidateResponse>): FdOtpValidateResponse {
                return response.body
            }

            public override fun createCall(): LiveData<ApiResponse<FdOtpValidateResponse>> {
                val apiInterface = RetroUtils.getApiManager(Constants.AXIS_MASTER_DATA_API_FD)
                return apiInterface.hitFdOtpValidateApi(CommonUtility.getAxisHeaders(application), request)
            }
        }.asLiveData()
    }

    /**
     * Print OTP generation uses its own request and response classes, PrintFdOtpGenerateApi and
     * FdOtpPrintGenerateApiResponse, separate from the plain Fd OTP ones, although the base URL
     * and headers are the same.
     */
    fun hitFdPrintGenerateApi(request: PrintFdOtpGenerateApi): MutableLiveData<Resource<FdOtpPrintGenerateApiResponse>> {
        return object : NetworkBoundResource<FdOtpPrintGenerateApiResponse, FdOtpPrintGenerateApiResponse>() {
            public override fun processResponse(response: ApiSuccessResponse<FdOtpPrintGenerateApiResponse>): FdOtpPrintGenerateApiResponse {
                return response.body
            }

            public override fun createCall(): LiveData<ApiResponse<FdOtpPrintGenerateApiResponse>> {
                val apiInterface = RetroUtils.getApiManager(Constants.AXIS_MASTER_DATA_API_FD)
                return apiInterface.hitFdPrintGenerateApi(CommonUtility.getAxisHeaders(application), request)
            }
        }.asLiveData()
    }

    /**
     * Validation step of the print OTP pair. Like hitFdOtpValidateapi, it keeps nothing from the
     * generate call.
     */
    fun hitFdPrintValidateApi(request: PrintOtpValidateRequest): MutableLiveData<Resource<PrintOtpValidateResponse>> {
        return object : NetworkBoundResource<PrintOtpValidateResponse, PrintOtpValidateResponse>() {
            public override fun processResponse(response: ApiSuccessResponse<PrintOtpValidateResponse>): PrintOtpValidateResponse {
                return response.body
            }

            public override fun createCall(): LiveData<ApiResponse<PrintOtpValidateResponse>> {
                val apiInterface = RetroUtils.getApiManager(Constants.AXIS_MASTER_DATA_API_FD)
                return apiInterface.hitFdPrintValidateApi(CommonUtility.getAxisHeaders(application), request)
            }
        }.asLiveData()
    }

    /**
     * Posts FdProductEligibilityRequest and returns the eligibility result unchanged; whether to
     * proceed is decided by the observer, not here.
     */
    fun hitFdProductEligibility(request: FdProductEligibilityRequest): MutableLiveData<Resource<FdProductEligibilityResponse>> {
        return object : NetworkBoundResource<FdProductEligibilityResponse, FdProductEligibilityResponse>() {
            public override fun processResponse(response: ApiSuccessResponse<FdProductEligibilityResponse>): FdProductEligibilityResponse {
                return response.body
            }

            public override fun createCall(): LiveData<ApiResponse<FdProductEligibilityResponse>> {
                val apiInterface = RetroUtils.getApiManager(Constants.AXIS_MASTER_DATA_API_FD)
                return apiInterface.hitFdProductEligibility(CommonUtility.getAxisHeaders(application), request)
            }
        }.asLiveData()
    }

    /**
     * Sends the nominee data held in FdSaveNomineeTempDataRequest through the Fd base and returns
     * FdSaveNomineeTempDataResponse without inspecting it.
     */
    fun hitFdSaveTempData(request: FdSaveNomineeTempDataRequest): MutableLiveData<Resource<FdSaveNomineeTempDataResponse>> {
        return object : NetworkBoundResource<FdSaveNomineeTempDataResponse, FdSaveNomineeTempDataResponse>() {
            public override fun processResponse(response: ApiSuccessResponse<FdSaveNomineeTempDataResponse>): FdSaveNomineeTempDataResponse {
                return response.body
            }

            public override fun createCall(): LiveData<ApiResponse<FdSaveNomineeTempDataResponse>> {
                val apiInterface = RetroUtils.getApiManager(Constants.AXIS_MASTER_DATA_API_FD)
                return apiInterface.hitFdSaveTempData(CommonUtility.getAxisHeaders(application), request)
            }
        }.asLiveData()
    }

    /**
     * Back on the non-Fd master-data base with getAxisHeaders; the caller builds the biometric
     * payload as a JsonObject, and it is passed on without changes.
     */
    fun initiateBiometricKyc(request: JsonObject): MutableLiveData<Resource<BiometricResponse>> {
        return object : NetworkBoundResource<BiometricResponse, BiometricResponse>() {
            public override fun processResponse(response: ApiSuccessResponse<BiometricResponse>): BiometricResponse {
                return response.body
            }

            public override fun createCall(): LiveData<ApiResponse<BiometricResponse>> {
                val apiInterface = RetroUtils.getApiManager(Constants.AXIS_MASTER_DATA_API)
                return apiInterface.initiateBiometricKyc(CommonUtility.getAxisHeaders(application), request)
            }
        }.asLiveData()
    }

    /**
     * Deposit-base call returning InitiateDepositResponse. resendOtp returns the same type, so an
     * observer cannot tell the two apart by type alone and must track which call it made.
     */
    fun initiateDeposit(request: JsonObject): MutableLiveData<Resource<InitiateDepositResponse>> {
        return object : NetworkBoundResource<InitiateDepositResponse, InitiateDepositResponse>() {
            public override fun processResponse(response: ApiSuccessResponse<InitiateDepositResponse>): InitiateDepositResponse {
                return response.body
            }

            public override fun createCall(): LiveData<ApiResponse<InitiateDepositResponse>> {
                val apiInterface = RetroUtils.getApiManager(Constants.AXIS_DEPOSIT)
                return apiInterface.initiateDeposit(CommonUtility.getAxisDepositHeaders(application), request)
            }
        }.asLiveData()
    }

    /**
     * A separate method from resendCashDenominationOtp that calls a different endpoint, even
     * though both take a JsonObject and return InitiateDepositResponse.
     */
    fun resendOtp(request: JsonObject): MutableLiveData<Resource<InitiateDepositResponse>> {
        return object : NetworkBoundResource<InitiateDepositResponse, InitiateDepositResponse>() {
            public override fun processResponse(response: ApiSuccessResponse<InitiateDepositResponse>): InitiateDepositResponse {
                return response.body
            }

            public override fun createCall(): LiveData<ApiResponse<InitiateDepositResponse>> {
                val apiInterface = RetroUtils.getApiManager(Constants.AXIS_DEPOSIT)
                return apiInterface.resendOtp(CommonUtility.getAxisDepositHeaders(application), request)
            }
        }.asLiveData()
    }

    /**
     * Sends a typed SaveBranchRequest on the non-Fd master-data base, with the body passed as
     * given.
     */
    fun saveBranch(request: SaveBranchRequest): MutableLiveData<Resource<SaveBranchResponse>> {
        return object : NetworkBoundResource<SaveBranchResponse, SaveBranchResponse>() {
            public override fun processResponse(response: ApiSuccessResponse<SaveBranchResponse>): SaveBranchResponse {
                return response.body
            }

            public override fun createCall(): LiveData<ApiResponse<SaveBranchResponse>> {
                val apiInterface = RetroUtils.getApiManager(Constants.AXIS_MASTER_DATA_API)
                return apiInterface.saveBranch(CommonUtility.getAxisHeaders(application), request)
            }
        }.asLiveData()
    }

    /**
     * Unlike every other method, this one takes its headers from the caller instead of
     * CommonUtility and never uses application. The caller decides which header set the CASA_URL
     * endpoint receives, and an empty map means this code adds none.
     */
    fun saveUserFeedback(header: HashMap<String, String>, obj: JsonObject): MutableLiveData<Resource<UserFeedBackResponse>> {
        return object : NetworkBoundResource<UserFeedBackResponse, UserFeedBackResponse>() {
            public override fun processResponse(response: ApiSuccessResponse<UserFeedBackResponse>): UserFeedBackResponse {
                return response.body
            }

            public override fun createCall(): LiveData<ApiResponse<UserFeedBackResponse>> {
                val apiInterface = RetroUtils.getApiManager(Constants.CASA_URL)
                // The argument order is body first, then headers, the reverse of every other
                // endpoint call in this class.
                return apiInterface.saveUserFeedback(obj, header)
            }
        }.asLiveData()
    }

    /**
     * Fund transfer on the deposit base. The JsonObject carries every detail and this method adds
     * none; TransferFundResponse is returned as parsed.
     */
    fun transferFunds(request: JsonObject): MutableLiveData<Resource<TransferFundResponse>> {
        return object : NetworkBoundResource<TransferFundResponse, TransferFundResponse>() {
            public override fun processResponse(response: ApiSuccessResponse<TransferFundResponse>): TransferFundResponse {
                return response.body
            }

            public override fun createCall(): LiveData<ApiResponse<TransferFundResponse>> {
                val apiInterface = RetroUtils.getApiManager(Constants.AXIS_DEPOSIT)
                return apiInterface.transferFunds(CommonUtility.getAxisDepositHeaders(application), request)
            }
        }.asLiveData()
    }

    /**
     * Validation step for the cash-denomination OTP. It parses into OTPValidateResponse, the same
     * type as validateOtp.
     */
    fun validateCashDenominationOtp(request: JsonObject): MutableLiveData<Resource<OTPValidateResponse>> {
        return object : NetworkBoundResource<OTPValidateResponse, OTPValidateResponse>() {
            public override fun processResponse(response: ApiSuccessResponse<OTPValidateResponse>): OTPValidateResponse {
                return response.body
            }

            public override fun createCall(): LiveData<ApiResponse<OTPValidateResponse>> {
                val apiInterface = RetroUtils.getApiManager(Constants.AXIS_DEPOSIT)
                return apiInterface.validateCashDenominationOtp(CommonUtility.getAxisDepositHeaders(application), request)
            }
        }.asLiveData()
    }

    /**
     * Deposit-base OTP validation that calls validateOtp rather than validateCashDenominationOtp.
     * Both share OTPValidateResponse, so picking the wrong method still compiles but reaches the
     * other endpoint.
     */
    fun validateOtp(request: JsonObject): MutableLiveData<Resource<OTPValidateResponse>> {
        return object : NetworkBoundResource<OTPValidateResponse, OTPValidateResponse>() {
            public override fun processResponse(response: ApiSuccessResponse<OTPValidateResponse>): OTPValidateResponse {
                return response.body
            }

            public override fun createCall(): LiveData<ApiResponse<OTPValidateResponse>> {
                val apiInterface = RetroUtils.getApiManager(Constants.AXIS_DEPOSIT)
                return apiInterface.validateOtp(CommonUtility.getAxisDepositHeaders(application), request)
            }
        }.asLiveData()
    }
}
