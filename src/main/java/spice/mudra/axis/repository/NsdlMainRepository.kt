/*
 * Builds one observable network call per server operation. Each public method creates a fresh
 * anonymous NetworkBoundResource whose createCall asks RetroUtils for an API interface bound to a
 * base URL, then calls one endpoint with a header map built from the Application and the caller's
 * request. Its processResponse hands the success body back unchanged. The method returns the
 * resource's asLiveData() result for the caller to observe. The only shared state is the
 * application field, read each time headers are built; no call result is stored here, so the order
 * of steps across methods is left to whoever calls them.
 */
package spice.mudra.axis.repository

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import spice.mudra.activity.accessdmtonweb.GenerateCodeRequest
import spice.mudra.activity.accessdmtonweb.GenerateCodeResponse
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.Resource
import spice.mudra.network.RetroUtils
import spice.mudra.nsdl.model.fetchOtp.FetchOtpNsdlRequest
import spice.mudra.nsdl.model.fetchOtp.FetchOtpNsdlRequestMain
import spice.mudra.nsdl.model.fetchOtp.FetchOtpNsdlResponse
import spice.mudra.nsdl.model.fetchOtp.accountallocation.AccountAllocationNsdlResponse
import spice.mudra.nsdl.model.fetchOtp.adharseeding.AdharSeedGenOtpRespon
import spice.mudra.nsdl.model.fetchOtp.adharseeding.AdharSeedSignOnDocRes
import spice.mudra.nsdl.model.fetchOtp.adharseeding.AdharSeedValidateOtpReq
import spice.mudra.nsdl.model.fetchOtp.adharseeding.AdharSeedValidateOtpRes
import spice.mudra.nsdl.model.fetchOtp.adharseeding.AdharSeedingGenerateOtpReq
import spice.mudra.nsdl.model.fetchOtp.adharseeding.AdharSeedingNsdlRequest
import spice.mudra.nsdl.model.fetchOtp.adharseeding.AdharSeedingSignOnDocReq
import spice.mudra.nsdl.model.fetchOtp.adharseeding.AdharSeedingStatusResponse
import spice.mudra.nsdl.model.fetchOtp.aobcreation.AobCreationResponse
import spice.mudra.nsdl.model.fetchOtp.aobcreation.AofCreationRequest
import spice.mudra.nsdl.model.fetchOtp.babnk.NsdlBankResponse
import spice.mudra.nsdl.model.fetchOtp.customer_email.AdharSeedingResponse
import spice.mudra.nsdl.model.fetchOtp.customer_email.CustomerEmailUpdateRequest
import spice.mudra.nsdl.model.fetchOtp.customer_email.CustomerEmailUpdateResponse
import spice.mudra.nsdl.model.fetchOtp.customer_email.InstaKitMainResponse
import spice.mudra.nsdl.model.fetchOtp.dropdown.MasterDataNsdlResponse
import spice.mudra.nsdl.model.fetchOtp.esign.EsignDocInitiateRequest
import spice.mudra.nsdl.model.fetchOtp.esign.EsignDocIntiateResponse
import spice.mudra.nsdl.model.fetchOtp.esign.EsignDocValidateRequest
import spice.mudra.nsdl.model.fetchOtp.esign.EsignDocValidateResponse
import spice.mudra.nsdl.model.fetchOtp.form60.FetchFormDetailsNsdl
import spice.mudra.nsdl.model.fetchOtp.form60.UpdateFormDetailsRequest
import spice.mudra.nsdl.model.fetchOtp.getCustData.GetCustDataRequest
import spice.mudra.nsdl.model.fetchOtp.history.NsdlHistoryRequest
import spice.mudra.nsdl.model.fetchOtp.history.NsdlHistoryResponse
import spice.mudra.nsdl.model.fetchOtp.incomedetails.IncomeDetailsRequest
import spice.mudra.nsdl.model.fetchOtp.incomedetails.IncomeDetailsResponse
import spice.mudra.nsdl.model.fetchOtp.instakit.InstaKitNoRequest
import spice.mudra.nsdl.model.fetchOtp.instakit.InstaKitPdfRequest
import spice.mudra.nsdl.model.fetchOtp.instakit.InstaKitPdfResponse
import spice.mudra.nsdl.model.fetchOtp.instakit.InstaKitRequest
import spice.mudra.nsdl.model.fetchOtp.livephoto.LivePicRequest
import spice.mudra.nsdl.model.fetchOtp.livephoto.LivePicResponse
import spice.mudra.nsdl.model.fetchOtp.namematch.NameMatchResponse
import spice.mudra.nsdl.model.fetchOtp.pincode.PinCodeRequest
import spice.mudra.nsdl.model.fetchOtp.printReceipt.NsdlPrintReceiptRequest
import spice.mudra.nsdl.model.fetchOtp.printReceipt.NsdlPrintReceiptResponse
import spice.mudra.nsdl.model.fetchOtp.userstatus.CheckSeedingStatusRequest
import spice.mudra.nsdl.model.fetchOtp.userstatus.CheckUserStatusRequest
import spice.mudra.nsdl.model.fetchOtp.userstatus.CheckUserStatusResponse
import spice.mudra.nsdl.model.fetchOtp.userstatus.FetchFormDetailsRequest
import spice.mudra.nsdl.model.fetchOtp.validateOtp.ValidateNsdlOtpRequest
import spice.mudra.nsdl.model.fetchOtp.validateOtp.ValidateNsdlOtpResponse
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

/**
 * Holds no cache and no per-call state: application is its only field, and methods read it solely
 * to build request headers. The methods never call one another, so any one can be called on its
 * own. Because the field is a var, replacing it changes the headers of every later createCall,
 * including those of resources already created but not yet run.
 */
class NsdlMainRepository (var application: Application) {

    /**
     * Returns the status of the user described by the request. The same CheckUserStatusRequest
     * type also feeds hitCheckNameStatus, hitAccountAllocation and bankDataNsdl, so one request
     * object built by a caller can be passed to all four endpoints.
     */
    fun hitCheckUserStatus(request: CheckUserStatusRequest):
            MutableLiveData<Resource<CheckUserStatusResponse>> {
        // The anonymous object captures request and application from the enclosing call, so the
        // values used are the ones held when createCall actually runs. A new resource object is
        // built on every call to this method, so two calls yield two independent LiveData
        // instances.
        return object : NetworkBoundResource<CheckUserStatusResponse, CheckUserStatusResponse>() {

            /**
             * Passes the body through untouched, which is why both type arguments of
             * NetworkBoundResource are the same class. No status or error field inside the body is
             * examined here, so a body that reports a business failure still arrives at the
             * observer as successful data, and the observer has to check it.
             */
            override fun processResponse(response: ApiSuccessResponse<CheckUserStatusResponse>): CheckUserStatusResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<CheckUserStatusResponse>> {


                // The API interface and the headers are fetched inside createCall rather than once
                // for the class. As a result, each request picks up the current header values from
                // application at the moment the call is made.
                val apiInterface = RetroUtils.getApiManager(Constants.CORE_URL_NSDL_CASA)
                return apiInterface.hitCheckUserStatus(
                    CommonUtility.getNsdlHeaders(application),
                    request)

            }
        }.asLiveData()
    }


    /**
     * Uses the same request type as hitCheckUserStatus but a different endpoint. The response is
     * decoded as NameMatchResponse, the same class updateFormDetails returns, so a change to that
     * model affects both callers.
     */
    fun hitCheckNameStatus(request: CheckUserStatusRequest):
            MutableLiveData<Resource<NameMatchResponse>> {
        return object : NetworkBoundResource<NameMatchResponse, NameMatchResponse>() {

            override fun processResponse(response: ApiSuccessResponse<NameMatchResponse>): NameMatchResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<NameMatchResponse>> {


                val apiInterface = RetroUtils.getApiManager(Constants.CORE_URL_NSDL_CASA)
                return apiInterface.hitCheckNameStatus(
                    CommonUtility.getNsdlHeaders(application),
                    request)

            }
        }.asLiveData()
    }

    /**
     * Sends the income details through the interface method submitIncomeData. The repository
     * method name and the endpoint method name differ here, which matters when searching for the
     * API declaration.
     */
    fun submitIncomeDetails(request: IncomeDetailsRequest)
    : MutableLiveData<Resource<IncomeDetailsResponse>> {
        return object : NetworkBoundResource<IncomeDetailsResponse, IncomeDetailsResponse>() {

            override fun processResponse(response: ApiSuccessResponse<IncomeDetailsResponse>): IncomeDetailsResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<IncomeDetailsResponse>> {
                val apiInterface = RetroUtils.getApiManager(Constants.CORE_URL_NSDL_CASA)
                return apiInterface. submitIncomeData(CommonUtility.getNsdlHeaders(application), request);

            }
        }.asLiveData()
    }


    /**
     * This is the only method in the class that targets Constants.CORE_URL_GENCODE and builds its
     * headers with getCustomHeaderParams instead of getNsdlHeaders. Every other method uses the
     * CORE_URL_NSDL_CASA base and NSDL headers.
     */
    fun hitGenerateCode(request: GenerateCodeRequest):
            MutableLiveData<Resource<GenerateCodeResponse>> {
        return object : NetworkBoundResource<GenerateCodeResponse, GenerateCodeResponse>() {

            override fun processResponse(response: ApiSuccessResponse<GenerateCodeResponse>): GenerateCodeResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<GenerateCodeResponse>> {


                // Swapping in the NSDL base URL or the NSDL header builder here would send the
                // request to a different server with a different header set. Keep this pair
                // together when editing.
                val apiInterface = RetroUtils.getApiManager(Constants.CORE_URL_GENCODE)
                return apiInterface.hitGenerateCode(
                    CommonUtility.getCustomHeaderParams(application),request)

            }
        }.asLiveData()
    }


    /**
     * The names cross over: this method calls the interface method hitAdharSeedingStatus, while
     * this class's own hitAdharSeedingStatus calls hitAdharSeedingCheckStatus. Match on the
     * interface call, not the method name, when tracing a request.
     */
    fun hitAdharSeeding(request: AdharSeedingNsdlRequest):
            MutableLiveData<Resource<AdharSeedingResponse>> {
        return object : NetworkBoundResource<AdharSeedingResponse, AdharSeedingResponse>() {

            override fun processResponse(response: ApiSuccessResponse<AdharSeedingResponse>): AdharSeedingResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<AdharSeedingResponse>> {


                val apiInterface = RetroUtils.getApiManager(Constants.CORE_URL_NSDL_CASA)
                return apiInterface.hitAdharSeedingStatus(
                    CommonUtility.getNsdlHeaders(application),request)

            }
        }.asLiveData()
    }

    /**
     * Takes a CheckSeedingStatusRequest and returns AdharSeedingStatusResponse. This differs from
     * hitAdharSeeding, whose request is AdharSeedingNsdlRequest and whose response is
     * AdharSeedingResponse.
     */
    fun hitAdharSeedingStatus(request: CheckSeedingStatusRequest):
            MutableLiveData<Resource<AdharSeedingStatusResponse>> {
        return object : NetworkBoundResource<AdharSeedingStatusResponse, AdharSeedingStatusResponse>() {

            override fun processResponse(response: ApiSuccessResponse<AdharSeedingStatusResponse>): AdharSeedingStatusResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<AdharSeedingStatusResponse>> {


                val apiInterface = RetroUtils.getApiManager(Constants.CORE_URL_NSDL_CASA)
                return apiInterface.hitAdharSeedingCheckStatus(
                    CommonUtility.getNsdlHeaders(application),request)

            }
        }.asLiveData()
    }


    /**
     * Calls the interface method hitEmailStatus. CustomerEmailUpdateResponse is also the decoded
     * type for hitPincodeUpdate and hitInstaKitNoApi, so one response model serves three
     * endpoints.
     */
    fun hitEmailUpdateStatus(request: CustomerEmailUpdateRequest):
            MutableLiveData<Resource<CustomerEmailUpdateResponse>> {
        return object : NetworkBoundResource<CustomerEmailUpdateResponse, CustomerEmailUpdateResponse>() {

            override fun processResponse(response: ApiSuccessResponse<CustomerEmailUpdateResponse>): CustomerEmailUpdateResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<CustomerEmailUpdateResponse>> {


                val apiInterface = RetroUtils.getApiManager(Constants.CORE_URL_NSDL_CASA)
                return apiInterface.hitEmailStatus(
                    CommonUtility.getNsdlHeaders(application),request)

            }
        }.asLiveData()
    }

    /**
     * The request is a PinCodeRequest, yet the body is decoded as CustomerEmailUpdateResponse. Any
     * field a pincode reply carries that this class lacks is not available to the observer.
     */
    fun hitPincodeUpdate(request: PinCodeRequest):
            MutableLiveData<Resource<CustomerEmailUpdateResponse>> {
        return object : NetworkBoundResource<CustomerEmailUpdateResponse, CustomerEmailUpdateResponse>() {

            override fun processResponse(response: ApiSuccessResponse<CustomerEmailUpdateResponse>): CustomerEmailUpdateResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<CustomerEmailUpdateResponse>> {


                val apiInterface = RetroUtils.getApiManager(Constants.CORE_URL_NSDL_CASA)
                return apiInterface.hitPincodeUpdate(
                    CommonUtility.getNsdlHeaders(application),request)

            }
        }.asLiveData()
    }

    /**
     * Sends an InstaKitRequest and decodes the result as InstaKitMainResponse, which is imported
     * from the customer_email model package rather than the instakit one.
     */
    fun hitInstaKit(request: InstaKitRequest):
            MutableLiveData<Resource<InstaKitMainResponse>> {
        return object : NetworkBoundResource<InstaKitMainResponse, InstaKitMainResponse>() {

            override fun processResponse(response: ApiSuccessResponse<InstaKitMainResponse>): InstaKitMainResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<InstaKitMainResponse>> {

                val apiInterface = RetroUtils.getApiManager(Constants.CORE_URL_NSDL_CASA)
                return apiInterface.hitInstaKit(
                        CommonUtility.getNsdlHeaders(application),request)

            }
        }.asLiveData()
    }

    /**
     * Posts an InstaKitPdfRequest to hitInstaKitPdf. The returned InstaKitPdfResponse is passed
     * through as is, so any document content it holds is handled entirely by the observer.
     */
    fun hitInstaKitPdf(request: InstaKitPdfRequest):
            MutableLiveData<Resource<InstaKitPdfResponse>> {
        return object : NetworkBoundResource<InstaKitPdfResponse, InstaKitPdfResponse>() {

            override fun processResponse(response: ApiSuccessResponse<InstaKitPdfResponse>): InstaKitPdfResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<InstaKitPdfResponse>> {
                val apiInterface = RetroUtils.getApiManager(Constants.CORE_URL_NSDL_CASA)
                return apiInterface.hitInstaKitPdf(
                        CommonUtility.getNsdlHeaders(application),request)

            }
        }.asLiveData()
    }

    /**
     * Sends the LivePicRequest to hitLivePhoto with NSDL headers. Whatever image data the request
     * carries is serialized by the API layer, not by this class.
     */
    fun hitLivePhoto(request: LivePicRequest):
            MutableLiveData<Resource<LivePicResponse>> {
        return object : NetworkBoundResource<LivePicResponse, LivePicResponse>() {

            override fun processResponse(response: ApiSuccessResponse<LivePicResponse>): LivePicResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<LivePicResponse>> {
                val apiInterface = RetroUtils.getApiManager(Constants.CORE_URL_NSDL_CASA)
                return apiInterface.hitLivePhoto(
                        CommonUtility.getNsdlHeaders(application),request)

            }
        }.asLiveData()
    }

    /**
     * Reads form details with a FetchFormDetailsRequest and gets back FetchFormDetailsNsdl.
     * Writing them back goes through updateFormDetails, which takes a separate
     * UpdateFormDetailsRequest type.
     */
    fun hitFormDetails(request: FetchFormDetailsRequest):
            MutableLiveData<Resource<FetchFormDetailsNsdl>> {
        return object : NetworkBoundResource<FetchFormDetailsNsdl, FetchFormDetailsNsdl>() {

            override fun processResponse(response: ApiSuccessResponse<FetchFormDetailsNsdl>): FetchFormDetailsNsdl {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<FetchFormDetailsNsdl>> {

                val apiInterface = RetroUtils.getApiManager(Constants.CORE_URL_NSDL_CASA)
                return apiInterface.hitFormDetails(
                        CommonUtility.getNsdlHeaders(application), request)

            }
        }.asLiveData()
    }

    /**
     * Validates an OTP for the seeding flow through adharSeedValidateOtp. The matching generate
     * call is fetchOtpDataSeed. The class keeps nothing linking the two, so any reference value
     * returned by generation must be copied into this request by the caller.
     */
    fun adharOtpSeedValidate(request: AdharSeedValidateOtpReq):
            MutableLiveData<Resource<AdharSeedValidateOtpRes>> {
        return object : NetworkBoundResource<AdharSeedValidateOtpRes, AdharSeedValidateOtpRes>() {

            override fun processResponse(response: ApiSuccessResponse<AdharSeedValidateOtpRes>): AdharSeedValidateOtpRes {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<AdharSeedValidateOtpRes>> {

                val apiInterface = RetroUtils.getApiManager(Constants.CORE_URL_NSDL_CASA)
                return apiInterface.adharSeedValidateOtp(
                        CommonUtility.getNsdlHeaders(application), request)

            }
        }.asLiveData()
    }


    /**
     * Sends the AdharSeedingSignOnDocReq to adharSeedSignOnDoc. The response is passed through as
     * AdharSeedSignOnDocRes with no checks.
     */
    fun adharSeedSignOnDoc(request: AdharSeedingSignOnDocReq):
            MutableLiveData<Resource<AdharSeedSignOnDocRes>> {
        return object : NetworkBoundResource<AdharSeedSignOnDocRes, AdharSeedSignOnDocRes>() {

            override fun processResponse(response: ApiSuccessResponse<AdharSeedSignOnDocRes>): AdharSeedSignOnDocRes {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<AdharSeedSignOnDocRes>> {

                val apiInterface = RetroUtils.getApiManager(Constants.CORE_URL_NSDL_CASA)
                return apiInterface.adharSeedSignOnDoc(
                        CommonUtility.getNsdlHeaders(application), request)

            }
        }.asLiveData()
    }

    /**
     * Requests an OTP with the FetchOtpNsdlRequestMain wrapper type. fetchOtpDataInstaKit returns
     * the same FetchOtpNsdlResponse but takes the plain FetchOtpNsdlRequest and calls
     * fetchOtpDataInsta, so the two are not interchangeable.
     */
    fun fetchOtpData(request: FetchOtpNsdlRequestMain):
            MutableLiveData<Resource<FetchOtpNsdlResponse>> {
        return object : NetworkBoundResource<FetchOtpNsdlResponse, FetchOtpNsdlResponse>() {

            override fun processResponse(response: ApiSuccessResponse<FetchOtpNsdlResponse>): FetchOtpNsdlResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<FetchOtpNsdlResponse>> {


                val apiInterface = RetroUtils.getApiManager(Constants.CORE_URL_NSDL_CASA)
                return apiInterface.fetchOtpData(
                        CommonUtility.getNsdlHeaders(application),request)

            }
        }.asLiveData()
    }


    /**
     * Takes no argument and is the only method that sends no request body. getMasterData receives
     * the NSDL headers alone, so the server reply can vary only with header content.
     */
    fun masterDataNsdl():
            MutableLiveData<Resource<MasterDataNsdlResponse>> {
        return object : NetworkBoundResource<MasterDataNsdlResponse, MasterDataNsdlResponse>() {

            override fun processResponse(response: ApiSuccessResponse<MasterDataNsdlResponse>): MasterDataNsdlResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<MasterDataNsdlResponse>> {


                val apiInterface = RetroUtils.getApiManager(Constants.CORE_URL_NSDL_CASA)
                return apiInterface.getMasterData(
                        CommonUtility.getNsdlHeaders(application))

            }
        }.asLiveData()
    }

    /**
     * validateOtpData and validateOtpDataInsta share request and response types and differ only in
     * the interface method called. The compiler cannot catch a caller picking the wrong one.
     */
    fun validateOtpData(request: ValidateNsdlOtpRequest):
            MutableLiveData<Resource<ValidateNsdlOtpResponse>> {
        return object : NetworkBoundResource<ValidateNsdlOtpResponse, ValidateNsdlOtpResponse>() {

            override fun processResponse(response: ApiSuccessResponse<ValidateNsdlOtpResponse>): ValidateNsdlOtpResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<ValidateNsdlOtpResponse>> {
                val apiInterface = RetroUtils.getApiManager(Constants.CORE_URL_NSDL_CASA)
                return apiInterface.validateOtpData(
                        CommonUtility.getNsdlHeaders(application), request)

            }
        }.asLiveData()
    }

    /**
     * Calls validateOtpDataInsta. This is the validate counterpart for OTPs requested through
     * fetchOtpDataInstaKit; the pairing follows the interface method names.
     */
    fun validateOtpDataInsta(request: ValidateNsdlOtpRequest):
            MutableLiveData<Resource<ValidateNsdlOtpResponse>> {
        return object : NetworkBoundResource<ValidateNsdlOtpResponse, ValidateNsdlOtpResponse>() {

            override fun processResponse(response: ApiSuccessResponse<ValidateNsdlOtpResponse>): ValidateNsdlOtpResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<ValidateNsdlOtpResponse>> {
                val apiInterface = RetroUtils.getApiManager(Constants.CORE_URL_NSDL_CASA)
                return apiInterface.validateOtpDataInsta(
                        CommonUtility.getNsdlHeaders(application), request)

            }
        }.asLiveData()
    }

    /**
     * Sends an InstaKitNoRequest to hitInstaKitNoApi and decodes the reply as
     * CustomerEmailUpdateResponse, the same class the email and pincode updates use.
     */
    fun hitInstaKitNoApi(request: InstaKitNoRequest):
            MutableLiveData<Resource<CustomerEmailUpdateResponse>> {
        return object : NetworkBoundResource<CustomerEmailUpdateResponse, CustomerEmailUpdateResponse>() {

            override fun processResponse(response: ApiSuccessResponse<CustomerEmailUpdateResponse>): CustomerEmailUpdateResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<CustomerEmailUpdateResponse>> {


                val apiInterface = RetroUtils.getApiManager(Constants.CORE_URL_NSDL_CASA)
                return apiInterface.hitInstaKitNoApi(
                        CommonUtility.getNsdlHeaders(application),request)

            }
        }.asLiveData()
    }

    /**
     * Calls the interface method hitEsignDocInitate with an EsignDocInitiateRequest. The response
     * class is spelled EsignDocIntiateResponse, and it must be referenced with that spelling.
     */
    fun hitEsignInitateStatus(request: EsignDocInitiateRequest):
            MutableLiveData<Resource<EsignDocIntiateResponse>> {
        return object : NetworkBoundResource<EsignDocIntiateResponse, EsignDocIntiateResponse>() {

            override fun processResponse(response: ApiSuccessResponse<EsignDocIntiateResponse>): EsignDocIntiateResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<EsignDocIntiateResponse>> {


                val apiInterface = RetroUtils.getApiManager(Constants.CORE_URL_NSDL_CASA)
                return apiInterface.hitEsignDocInitate(
                        CommonUtility.getNsdlHeaders(application),request)

            }
        }.asLiveData()
    }

    /**
     * Validation step of the e-sign pair, calling hitEsignDocValidate. As with the other pairs,
     * nothing is carried over from hitEsignInitateStatus, so the caller builds
     * EsignDocValidateRequest from the initiate response.
     */
    fun hitEsignValidateStatus(request: EsignDocValidateRequest):
            MutableLiveData<Resource<EsignDocValidateResponse>> {
        return object : NetworkBoundResource<EsignDocValidateResponse, EsignDocValidateResponse>() {

            override fun processResponse(response: ApiSuccessResponse<EsignDocValidateResponse>): EsignDocValidateResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<EsignDocValidateResponse>> {


                val apiInterface = RetroUtils.getApiManager(Constants.CORE_URL_NSDL_CASA)
                return apiInterface.hitEsignDocValidate(
                        CommonUtility.getNsdlHeaders(application),request)

            }
        }.asLiveData()
    }

    /**
     * Submits UpdateFormDetailsRequest through updateFormDetails and decodes the reply as
     * NameMatchResponse, reusing the model of hitCheckNameStatus rather than a form-specific
     * class.
     */
    fun updateFormDetails(request: UpdateFormDetailsRequest):
            MutableLiveData<Resource<NameMatchResponse>> {
        return object : NetworkBoundResource<NameMatchResponse, NameMatchResponse>() {

            override fun processResponse(response: ApiSuccessResponse<NameMatchResponse>): NameMatchResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<NameMatchResponse>> {


                val apiInterface = RetroUtils.getApiManager(Constants.CORE_URL_NSDL_CASA)
                return apiInterface.updateFormDetails(
                        CommonUtility.getNsdlHeaders(application),request)

            }
        }.asLiveData()
    }

    /**
     * Calls getCustDataRequest with a GetCustDataRequest. The reply is
     * AccountAllocationNsdlResponse, the same class hitAccountAllocation yields, so both observers
     * read the same fields.
     */
    fun hitGetCustData(request: GetCustDataRequest):
            MutableLiveData<Resource<AccountAllocationNsdlResponse>> {
        return object : NetworkBoundResource<AccountAllocationNsdlResponse, AccountAllocationNsdlResponse>() {

            override fun processResponse(response: ApiSuccessResponse<AccountAllocationNsdlResponse>): AccountAllocationNsdlResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<AccountAllocationNsdlResponse>> {
                val apiInterface = RetroUtils.getApiManager(Constants.CORE_URL_NSDL_CASA)
                return apiInterface.getCustDataRequest(
                        CommonUtility.getNsdlHeaders(application),request)

            }
        }.asLiveData()
    }

    /**
     * Posts NsdlPrintReceiptRequest to printReceipt. This class does no formatting or printing;
     * the NsdlPrintReceiptResponse body is handed over untouched.
     */
    fun printReceipt(request: NsdlPrintReceiptRequest):
            MutableLiveData<Resource<NsdlPrintReceiptResponse>> {
        return object : NetworkBoundResource<NsdlPrintReceiptResponse, NsdlPrintReceiptResponse>() {

            override fun processResponse(response: ApiSuccessResponse<NsdlPrintReceiptResponse>): NsdlPrintReceiptResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<NsdlPrintReceiptResponse>> {


                val apiInterface = RetroUtils.getApiManager(Constants.CORE_URL_NSDL_CASA)
                return apiInterface.printReceipt(
                        CommonUtility.getNsdlHeaders(application),request)

            }
        }.asLiveData()
    }

    /**
     * Generates an OTP for the seeding flow with an AdharSeedingGenerateOtpReq and returns
     * AdharSeedGenOtpRespon. It is distinct from fetchOtpData and fetchOtpDataInstaKit, which use
     * other request and response types.
     */
    fun fetchOtpDataSeed(request: AdharSeedingGenerateOtpReq):
            MutableLiveData<Resource<AdharSeedGenOtpRespon>> {
        return object : NetworkBoundResource<AdharSeedGenOtpRespon, AdharSeedGenOtpRespon>() {

            override fun processResponse(response: ApiSuccessResponse<AdharSeedGenOtpRespon>): AdharSeedGenOtpRespon {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<AdharSeedGenOtpRespon>> {


                val apiInterface = RetroUtils.getApiManager(Constants.CORE_URL_NSDL_CASA)
                return apiInterface.fetchOtpDataSeed(
                        CommonUtility.getNsdlHeaders(application),request)

            }
        }.asLiveData()
    }

    /**
     * Calls getAofCreation with an AofCreationRequest and decodes the reply as
     * AobCreationResponse. The request and response prefixes differ and must be used as they
     * stand.
     */
    fun getAofData(request: AofCreationRequest):
            MutableLiveData<Resource<AobCreationResponse>> {
        return object : NetworkBoundResource<AobCreationResponse, AobCreationResponse>() {

            override fun processResponse(response: ApiSuccessResponse<AobCreationResponse>): AobCreationResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<AobCreationResponse>> {


                val apiInterface = RetroUtils.getApiManager(Constants.CORE_URL_NSDL_CASA)
                return apiInterface.getAofCreation(
                        CommonUtility.getNsdlHeaders(application),request)

            }
        }.asLiveData()
    }

    /**
     * Sends the plain FetchOtpNsdlRequest to fetchOtpDataInsta. The repository name ends in
     * InstaKit while the interface method ends in Insta.
     */
    fun fetchOtpDataInstaKit(request: FetchOtpNsdlRequest):
            MutableLiveData<Resource<FetchOtpNsdlResponse>> {
        return object : NetworkBoundResource<FetchOtpNsdlResponse, FetchOtpNsdlResponse>() {

            override fun processResponse(response: ApiSuccessResponse<FetchOtpNsdlResponse>): FetchOtpNsdlResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<FetchOtpNsdlResponse>> {
                val apiInterface = RetroUtils.getApiManager(Constants.CORE_URL_NSDL_CASA)
                return apiInterface.fetchOtpDataInsta(
                        CommonUtility.getNsdlHeaders(application), request)

            }
        }.asLiveData()
    }

    /**
     * Reuses CheckUserStatusRequest to call accountAllocation. Its result type matches
     * hitGetCustData, which takes a different request.
     */
    fun hitAccountAllocation(request: CheckUserStatusRequest):
            MutableLiveData<Resource<AccountAllocationNsdlResponse>> {
        return object : NetworkBoundResource<AccountAllocationNsdlResponse, AccountAllocationNsdlResponse>() {

            override fun processResponse(response: ApiSuccessResponse<AccountAllocationNsdlResponse>): AccountAllocationNsdlResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<AccountAllocationNsdlResponse>> {
                val apiInterface = RetroUtils.getApiManager(Constants.CORE_URL_NSDL_CASA)
                return apiInterface.accountAllocation(
                        CommonUtility.getNsdlHeaders(application),request)

            }
        }.asLiveData()
    }

    /**
     * Fetches bank data with the same CheckUserStatusRequest used by three other methods, calling
     * the interface method getBankData and returning NsdlBankResponse unchanged.
     */
    fun bankDataNsdl(request: CheckUserStatusRequest):
            MutableLiveData<Resource<NsdlBankResponse>> {
        return object : NetworkBoundResource<NsdlBankResponse, NsdlBankResponse>() {

            override fun processResponse(response: ApiSuccessResponse<NsdlBankResponse>): NsdlBankResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<NsdlBankResponse>> {


                val apiInterface = RetroUtils.getApiManager(Constants.CORE_URL_NSDL_CASA)
                return apiInterface.getBankData(
                        CommonUtility.getNsdlHeaders(application),request)

            }
        }.asLiveData()
    }



    /**
     * Calls hitNsdlHistoryApi with an NsdlHistoryRequest. Any paging or filtering lives in that
     * request and the NsdlHistoryResponse; this method adds only the NSDL headers.
     */
    fun hitNsdlHistory(request: NsdlHistoryRequest):
            MutableLiveData<Resource<NsdlHistoryResponse>> {
        return object : NetworkBoundResource<NsdlHistoryResponse, NsdlHistoryResponse>() {

            override fun processResponse(response: ApiSuccessResponse<NsdlHistoryResponse>): NsdlHistoryResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<NsdlHistoryResponse>> {


                val apiInterface = RetroUtils.getApiManager(Constants.CORE_URL_NSDL_CASA)
                return apiInterface.hitNsdlHistoryApi(
                        CommonUtility.getNsdlHeaders(application),request)

            }
        }.asLiveData()
    }
}
