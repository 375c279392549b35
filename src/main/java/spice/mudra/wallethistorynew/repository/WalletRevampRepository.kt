/*
 * Sends the app's wallet, super-wallet, bank-deposit, UPI, MCC, PayU and video-upload requests and
 * returns each reply as a LiveData of Resource. Every public method builds an anonymous
 * NetworkBoundResource. Its createCall picks a base URL constant, gets an API interface from
 * RetroUtils.getApiManager and forwards the caller's headers and body. Its processResponse returns
 * the parsed body as is, and asLiveData gives the caller the stream to observe. The multipart
 * methods build their RequestBody and MultipartBody.Part values first, so createCall only passes
 * ready parts. No method reads state left by another, so they can be called in any order, and each
 * call gets its own resource.
 */
package spice.mudra.wallethistorynew.repository

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import spice.mudra.AddMoneyNew.BankMasterResponse
import spice.mudra.AddMoneyNew.MultipartModel
import spice.mudra.aob4.CLIENT_VIDEO
import spice.mudra.aob4.model.CommonSubmitResponse
import spice.mudra.model.DepositBankModel
import spice.mudra.model.superwallet.SuperValidateModel
import spice.mudra.model.superwallet.SuperWalletInitModel
import spice.mudra.model.superwallet.SuperotpInit
import spice.mudra.rennetix.model.ModelMCC
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.network.Resource
import spice.mudra.upipos.responses.FetchCommission
import spice.mudra.upipos.responses.LimitUpdateResponse
import spice.mudra.upipos.responses.ScanQrResponseUpi
import spice.mudra.upipos.responses.UPIFetchConfigurations
import spice.mudra.upipos.responses.UPIOtpInitiate
import spice.mudra.upipos.responses.UPITransactionFetch
import spice.mudra.upipos.responses.UPITransactionInitiate
import spice.mudra.utils.Constants
import spice.mudra.wallethistorynew.model.ModelPayULiveBanks
import spice.mudra.wallethistorynew.models.ModelCalculateCharges
import spice.mudra.wallethistorynew.models.ModelRedirectBankPage
import spice.mudra.wallethistorynew.models.ModelRegBankListing
import spice.mudra.wallethistorynew.responses.DownloadWalletReceipt
import spice.mudra.wallethistorynew.responses.NetworkModelBankOutage
import spice.mudra.wallethistorynew.responses.WalletRevampHomeResponse
import spice.mudra.wallethistorynew.responses.WalletRevampNetbankingResponse
import spice.mudra.wallethistorynew.responses.WalletRevampStaticResponse

/**
 * Built with an Application, but each request method takes all its inputs as arguments, so one
 * instance can serve many independent requests.
 */
class WalletRevampRepository(var application: Application) {

    /**
     * Wraps a local file as a single multipart part, or returns null when there is nothing to
     * attach; uploadVideo is its only caller here.
     */
    private fun partImage(backPath: String?, backFileName: String?): MultipartBody.Part? {
        var image: MultipartBody.Part? = null
        // A null or empty path skips the part and returns null, so callers must accept a null
        // part. A non-empty path is not checked for existence here.
        if (backPath != null && backPath.isNotEmpty()) {
            val file_back_side = File(backPath)
            val req_file_back_side = RequestBody.create("video/*".toMediaTypeOrNull(), file_back_side)
            // The part's form field name is backFileName, and the upload file name is the last
            // path segment: "/sdcard/x/clip.mp4" gives "clip.mp4". backFileName must be non-null
            // whenever the path is non-empty, or the !! throws NullPointerException.
            image = MultipartBody.Part.createFormData(
                backFileName!!,
                file_back_side.name,
                req_file_back_side
            )
        }
        return image
    }

    /**
     * Fetches the dynamic home payload with a HashMap of headers. The headers are used as given
     * and not copied or checked here.
     */
    fun getHomeDynamicRevampApi(headers:HashMap<String,String>): MutableLiveData<Resource<WalletRevampHomeResponse>> {
        return object : NetworkBoundResource<WalletRevampHomeResponse, WalletRevampHomeResponse>() {
            override fun processResponse(response: ApiSuccessResponse<WalletRevampHomeResponse>): WalletRevampHomeResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<WalletRevampHomeResponse>> {
                // The API manager is fetched inside createCall, so the base URL is resolved each
                // time the resource asks for a call, not when the method is invoked.
                val apiInterface = RetroUtils.getApiManager(Constants.WALLET_REVAMP_URL)
                return apiInterface.getHomeDynamicRevampApi(headers)
            }
        }.asLiveData()
    }

    /**
     * Same shape as the dynamic call, on the same base URL, but it calls the static endpoint and
     * takes a MutableMap of headers.
     */
    fun getHomeStaticRevampApi(headers:MutableMap<String,String>): MutableLiveData<Resource<WalletRevampStaticResponse>> {
        return object : NetworkBoundResource<WalletRevampStaticResponse, WalletRevampStaticResponse>() {
            override fun processResponse(response: ApiSuccessResponse<WalletRevampStaticResponse>): WalletRevampStaticResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<WalletRevampStaticResponse>> {
                val apiInterface = RetroUtils.getApiManager(Constants.WALLET_REVAMP_URL)
                return apiInterface.getHomeStaticRevampApi(headers)
            }
        }.asLiveData()
    }

    /**
     * Starts the super-wallet flow; its reply model is SuperWalletInitModel rather than the revamp
     * home types.
     */
    fun getHomeSuperWalletApi(headers:MutableMap<String,String>): MutableLiveData<Resource<SuperWalletInitModel>> {
        return object : NetworkBoundResource<SuperWalletInitModel, SuperWalletInitModel>() {
            override fun processResponse(response: ApiSuccessResponse<SuperWalletInitModel>): SuperWalletInitModel {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<SuperWalletInitModel>> {
                // Constants.WALLET_REWAMP is a separate constant from WALLET_REVAMP_URL used
                // above. The super-wallet, receipt and super-OTP calls all go through it, so
                // swapping the two would send these requests to a different base URL.
                val apiInterface = RetroUtils.getApiManager(Constants.WALLET_REWAMP)
                return apiInterface.getsuperWalletinitApi(headers)
            }
        }.asLiveData()
    }

    /**
     * Sends the JSON request body with the headers to the receipt endpoint and returns a
     * DownloadWalletReceipt model, not raw file bytes.
     */
    fun walletDownloadReceiptAPI(headers: MutableMap<String,String>,obj: JsonObject): MutableLiveData<Resource<DownloadWalletReceipt>> {
        return object : NetworkBoundResource<DownloadWalletReceipt, DownloadWalletReceipt>() {
            override fun processResponse(response: ApiSuccessResponse<DownloadWalletReceipt>): DownloadWalletReceipt {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<DownloadWalletReceipt>> {
                val apiInterface = RetroUtils.getApiManager(Constants.WALLET_REWAMP)
                return apiInterface.walletDownloadReceiptAPI(headers,obj)
            }
        }.asLiveData()
    }

    /**
     * Unlike most methods here, the first argument is a plain String, not a JsonObject. It goes to
     * the interface before the header map, on CORE_URL.
     */
    fun getFetchWalletNetbanking(obj: String,map: MutableMap<String,String>): MutableLiveData<Resource<WalletRevampNetbankingResponse>> {
        return object : NetworkBoundResource<WalletRevampNetbankingResponse, WalletRevampNetbankingResponse>() {
            override fun processResponse(response: ApiSuccessResponse<WalletRevampNetbankingResponse>): WalletRevampNetbankingResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<WalletRevampNetbankingResponse>> {
                val apiInterface = RetroUtils.getApiManager(Constants.CORE_URL)
                return apiInterface.getFetchWalletNetbanking(obj,map)
            }
        }.asLiveData()
    }

    /**
     * Submits a deposit ticket as a multipart form: thirteen text parts plus one scanned-receipt
     * image. Every text value is sent as given, so empty strings become empty parts rather than
     * being left out.
     */
    fun getCreateTicketAPI(map: HashMap<String,String>,path: String,documentType: String,docNo: String,bankName: String,bankBranch: String,amount: String,
                           walletMode: String,bankId: String,modeId: String,remarks: String,date: String,remarkOptional: String,twoKNotes: String): MutableLiveData<Resource<MultipartModel>> {

        // Each field becomes its own "text/plain" RequestBody, so the server receives separate
        // form parts rather than one JSON object.
        val documentTypereq = RequestBody.create("text/plain".toMediaTypeOrNull(), documentType)
        val docNoreq = RequestBody.create("text/plain".toMediaTypeOrNull(), docNo)
        val bankNamereq = RequestBody.create("text/plain".toMediaTypeOrNull(), bankName)
        // bankBranch is sent through the variable named bankFromAddreq. Its place in the getAPI
        // call, not its name, decides which form field it fills.
        val bankFromAddreq = RequestBody.create("text/plain".toMediaTypeOrNull(), bankBranch)
        val amountreq = RequestBody.create("text/plain".toMediaTypeOrNull(), amount)
        val walletModereq = RequestBody.create("text/plain".toMediaTypeOrNull(), walletMode)
        val bankIdreq = RequestBody.create("text/plain".toMediaTypeOrNull(), bankId)
        val modeIdreq = RequestBody.create("text/plain".toMediaTypeOrNull(), modeId)
        // The reason part is always an empty string, whatever the caller passes; no argument feeds
        // it.
        val reasonreq = RequestBody.create("text/plain".toMediaTypeOrNull(), "")
        val remarkreq = RequestBody.create("text/plain".toMediaTypeOrNull(), remarks)
        val remarkOptionalreq = RequestBody.create("text/plain".toMediaTypeOrNull(), remarkOptional)
        val datereq = RequestBody.create("text/plain".toMediaTypeOrNull(), date)
        val twoKNotesreq = RequestBody.create("text/plain".toMediaTypeOrNull(), twoKNotes)


        var req_file: RequestBody? = null
        // The image part is built eagerly from path with no empty or existence check. A bad path
        // fails only when the body is written.
        req_file = RequestBody.create("image/*".toMediaTypeOrNull(), File(path))
        // The field name "scannedReciept" is spelled exactly as the server form expects it here;
        // changing the spelling changes the field that is sent.
        val file =
            MultipartBody.Part.createFormData("scannedReciept", File(path).name, req_file)



        return object : NetworkBoundResource<MultipartModel, MultipartModel>() {
            override fun processResponse(response: ApiSuccessResponse<MultipartModel>): MultipartModel {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<MultipartModel>> {
                val apiInterface = RetroUtils.getApiManager(Constants.WALLET_REVAMP_URL)
                // Kotlin passes these arguments by position, so their order must match getAPI's
                // parameters. It is not the declaration order: reasonreq sits between
                // walletModereq and bankIdreq, the file part comes before remarkreq, and datereq
                // comes before remarkOptionalreq.
                return apiInterface.getAPI(map,documentTypereq,docNoreq,bankNamereq,bankFromAddreq,amountreq,walletModereq,reasonreq,bankIdreq,modeIdreq,
                    file,remarkreq,datereq,remarkOptionalreq,twoKNotesreq)
            }
        }.asLiveData()
    }

    /**
     * Submits finalObj, already serialised as a String, together with one photo, and expects the
     * same WalletRevampHomeResponse model as the home call.
     */
    fun getSubmitFtrRevampApi(finalObj: String,mCurrentPhotoPath:String): MutableLiveData<Resource<WalletRevampHomeResponse>> {
        // The String is wrapped as a "text/plain" part, not as JSON, so it reaches the server as a
        // form field value.
        val reasone = RequestBody.create("text/plain".toMediaTypeOrNull(), finalObj)


        val file= File(mCurrentPhotoPath)
        val fileReqBody =
            RequestBody.create("image/*".toMediaTypeOrNull(), file)
        // The photo is sent under the form field "imagefile", using the file's own name. For a
        // path ending in "IMG_1.jpg", the upload name is "IMG_1.jpg".
        val part =
            MultipartBody.Part.createFormData("imagefile", file.getName(), fileReqBody)

        return object : NetworkBoundResource<WalletRevampHomeResponse, WalletRevampHomeResponse>() {
            override fun processResponse(response: ApiSuccessResponse<WalletRevampHomeResponse>): WalletRevampHomeResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<WalletRevampHomeResponse>> {
                // This submission goes to CORE_URL_OTP_TEMP, not to the wallet revamp host used
                // for the ticket upload above.
                val apiInterface = RetroUtils.getApiManager(Constants.CORE_URL_OTP_TEMP)
                return apiInterface.getSubmitFtrRevampApi(reasone,part)
            }
        }.asLiveData()
    }

    /**
     * Loads the bank master list with headers only; no request body is sent.
     */
    fun getBankMasterApi(headers: HashMap<String, String>): MutableLiveData<Resource<BankMasterResponse>>{
        return object : NetworkBoundResource<BankMasterResponse, BankMasterResponse>() {
            override fun processResponse(response: ApiSuccessResponse<BankMasterResponse>): BankMasterResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<BankMasterResponse>> {
                val apiInterface = RetroUtils.getApiManager(Constants.WALLET_REVAMP_URL)
                return apiInterface.getBankMasterApi(headers)
            }
        }.asLiveData()
    }

    /**
     * Posts a deposit JsonObject with no header map, on CORE_URL_OTP_TEMP. Any headers must come
     * from the API manager rather than the caller.
     */
    fun getBankDepositApi(obj: JsonObject): MutableLiveData<Resource<DepositBankModel>>{
        return object : NetworkBoundResource<DepositBankModel, DepositBankModel>() {
            override fun processResponse(response: ApiSuccessResponse<DepositBankModel>): DepositBankModel {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<DepositBankModel>> {
                val apiInterface = RetroUtils.getApiManager(Constants.CORE_URL_OTP_TEMP)
                return apiInterface.getBankDepositApi(obj)
            }
        }.asLiveData()
    }

    /**
     * Both outage methods share a base URL and a reply type, NetworkModelBankOutage. They differ
     * only in the interface method called.
     */
    fun getBankOutageApi(map: Map<String, String>,obj:JsonObject): MutableLiveData<Resource<NetworkModelBankOutage>>{
        return object : NetworkBoundResource<NetworkModelBankOutage, NetworkModelBankOutage>() {
            override fun processResponse(response: ApiSuccessResponse<NetworkModelBankOutage>): NetworkModelBankOutage {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<NetworkModelBankOutage>> {
                val apiInterface = RetroUtils.getApiManager(Constants.WALLET_REVAMP_URL)
                return apiInterface.getBankOutage(map,obj)
            }
        }.asLiveData()
    }

    /**
     * The validate variant calls getBankOutageValidate with the same header map and JSON shape as
     * getBankOutageApi.
     */
    fun getBankOutageValidateApi(map: Map<String, String>,obj:JsonObject): MutableLiveData<Resource<NetworkModelBankOutage>>{
        return object : NetworkBoundResource<NetworkModelBankOutage, NetworkModelBankOutage>() {
            override fun processResponse(response: ApiSuccessResponse<NetworkModelBankOutage>): NetworkModelBankOutage {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<NetworkModelBankOutage>> {
                val apiInterface = RetroUtils.getApiManager(Constants.WALLET_REVAMP_URL)
                return apiInterface.getBankOutageValidate(map,obj)
            }
        }.asLiveData()
    }

    /**
     * First step of the super-wallet OTP pair. superOtpVal below checks the code, and both go to
     * WALLET_REWAMP.
     */
    fun superOtpInit(headers: MutableMap<String, String>, obj:JsonObject): MutableLiveData<Resource<SuperotpInit>>{
        return object : NetworkBoundResource<SuperotpInit, SuperotpInit>() {
            override fun processResponse(response: ApiSuccessResponse<SuperotpInit>): SuperotpInit {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<SuperotpInit>> {
                val apiInterface = RetroUtils.getApiManager(Constants.WALLET_REWAMP)
                return apiInterface.superInitotp(headers,obj)
            }
        }.asLiveData()
    }

    /**
     * Sends the OTP validation body and returns a SuperValidateModel rather than the SuperotpInit
     * reply of the first step.
     */
    fun superOtpVal(headers: MutableMap<String, String>, obj:JsonObject): MutableLiveData<Resource<SuperValidateModel>>{
        return object : NetworkBoundResource<SuperValidateModel, SuperValidateModel>() {
            override fun processResponse(response: ApiSuccessResponse<SuperValidateModel>): SuperValidateModel {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<SuperValidateModel>> {
                val apiInterface = RetroUtils.getApiManager(Constants.WALLET_REWAMP)
                return apiInterface.superValotp(headers,obj)
            }
        }.asLiveData()
    }

    /**
     * Argument order is body first, then headers, and it is kept in the interface call. The
     * request goes to the UPI POS host.
     */
    fun getIncreaseLimitAPI(finalObj: JsonObject, headers: MutableMap<String, String>): MutableLiveData<Resource<LimitUpdateResponse>> {
        return object : NetworkBoundResource<LimitUpdateResponse, LimitUpdateResponse>() {
            override fun processResponse(response: ApiSuccessResponse<LimitUpdateResponse>): LimitUpdateResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<LimitUpdateResponse>> {
                val apiInterface = RetroUtils.getApiManager(Constants.UPI_POS_URL)
                return apiInterface.limitUpdatePayment(finalObj, headers)
            }
        }.asLiveData()
    }

    /**
     * Starts a UPI OTP. isFromUpiCW picks the host, so one method serves both UPI flows.
     */
    fun hitUpiOtpInit(obj: JsonObject,header:Map<String,String>,isFromUpiCW:Boolean): MutableLiveData<Resource<UPIOtpInitiate>> {
        return object : NetworkBoundResource<UPIOtpInitiate, UPIOtpInitiate>() {
            override fun processResponse(response: ApiSuccessResponse<UPIOtpInitiate>): UPIOtpInitiate {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<UPIOtpInitiate>> {
                // true selects Constants.UPI_CW_URL and false selects Constants.UPI_POS_URL. A
                // cash-withdrawal caller passing false would hit the POS host with the same body.
                val apiInterface = RetroUtils.getApiManager(if (isFromUpiCW) Constants.UPI_CW_URL else Constants.UPI_POS_URL)
                return apiInterface.upiOtpInit(obj,header)
            }
        }.asLiveData()
    }

    /**
     * Validates the OTP with the same host rule as hitUpiOtpInit. Callers should pass the same
     * isFromUpiCW value to both calls, so initiation and validation reach the same host.
     */
    fun hitUpiOtpValidate(obj: JsonObject,header:Map<String,String>,isFromUpiCW:Boolean): MutableLiveData<Resource<UPIOtpInitiate>> {
        return object : NetworkBoundResource<UPIOtpInitiate, UPIOtpInitiate>() {
            override fun processResponse(response: ApiSuccessResponse<UPIOtpInitiate>): UPIOtpInitiate {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<UPIOtpInitiate>> {
                val apiInterface = RetroUtils.getApiManager(if (isFromUpiCW) Constants.UPI_CW_URL else Constants.UPI_POS_URL)
                return apiInterface.upiOtpValidate(obj,header)
            }
        }.asLiveData()
    }

    /**
     * Sends scanned QR data as JSON without any headers to the UPI POS host.
     */
    fun hitQrScanAPI(finalObj: JsonObject): MutableLiveData<Resource<ScanQrResponseUpi>> {
        return object : NetworkBoundResource<ScanQrResponseUpi, ScanQrResponseUpi>() {
            override fun processResponse(response: ApiSuccessResponse<ScanQrResponseUpi>): ScanQrResponseUpi {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<ScanQrResponseUpi>> {
                val apiInterface = RetroUtils.getApiManager(Constants.UPI_POS_URL)
                return apiInterface.hitQrUpi(finalObj)
            }
        }.asLiveData()
    }

    /**
     * Fetches the MCC list from MICRO_ATM_URL, the only method here on that host.
     */
    fun hitMccListAPI(finalObj: JsonObject): MutableLiveData<Resource<ModelMCC>> {
        return object : NetworkBoundResource<ModelMCC, ModelMCC>() {
            override fun processResponse(response: ApiSuccessResponse<ModelMCC>): ModelMCC {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<ModelMCC>> {
                val apiInterface = RetroUtils.getApiManager(Constants.MICRO_ATM_URL)
                return apiInterface.fetchMCCList(finalObj)
            }
        }.asLiveData()
    }

    /**
     * Starts a UPI POS transaction. getCWTransactionInitAPI calls the same interface method and
     * differs only in base URL.
     */
    fun getTransactionInitAPI(finalObj: JsonObject, headers: MutableMap<String, String>): MutableLiveData<Resource<UPITransactionInitiate>> {
        return object : NetworkBoundResource<UPITransactionInitiate, UPITransactionInitiate>() {
            override fun processResponse(response: ApiSuccessResponse<UPITransactionInitiate>): UPITransactionInitiate {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<UPITransactionInitiate>> {
                val apiInterface = RetroUtils.getApiManager(Constants.UPI_POS_URL)
                return apiInterface.getTransactionInitAPI(finalObj, headers)
            }
        }.asLiveData()
    }

    /**
     * Polls UPI POS transaction status. getCWFetchStatusAPI is the same request sent to
     * UPI_CW_URL.
     */
    fun getUpiFetchStatusAPI(finalObj: JsonObject, headers: MutableMap<String, String>): MutableLiveData<Resource<UPITransactionFetch>> {
        return object : NetworkBoundResource<UPITransactionFetch, UPITransactionFetch>() {
            override fun processResponse(response: ApiSuccessResponse<UPITransactionFetch>): UPITransactionFetch {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<UPITransactionFetch>> {
                val apiInterface = RetroUtils.getApiManager(Constants.UPI_POS_URL)
                return apiInterface.getUpiFetchStatusAPI(finalObj, headers)
            }
        }.asLiveData()
    }

    /**
     * Cash-withdrawal twin of getTransactionInitAPI: same interface method, body and reply type,
     * but routed to UPI_CW_URL.
     */
    fun getCWTransactionInitAPI(finalObj: JsonObject, headers: MutableMap<String, String>): MutableLiveData<Resource<UPITransactionInitiate>> {
        return object : NetworkBoundResource<UPITransactionInitiate, UPITransactionInitiate>() {
            override fun processResponse(response: ApiSuccessResponse<UPITransactionInitiate>): UPITransactionInitiate {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<UPITransactionInitiate>> {
                val apiInterface = RetroUtils.getApiManager(Constants.UPI_CW_URL)
                return apiInterface.getTransactionInitAPI(finalObj, headers)
            }
        }.asLiveData()
    }

    /**
     * Cash-withdrawal twin of getUpiFetchStatusAPI, using the same interface method on the
     * UPI_CW_URL host.
     */
    fun getCWFetchStatusAPI(finalObj: JsonObject, headers: MutableMap<String, String>): MutableLiveData<Resource<UPITransactionFetch>> {
        return object : NetworkBoundResource<UPITransactionFetch, UPITransactionFetch>() {
            override fun processResponse(response: ApiSuccessResponse<UPITransactionFetch>): UPITransactionFetch {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<UPITransactionFetch>> {
                val apiInterface = RetroUtils.getApiManager(Constants.UPI_CW_URL)
                return apiInterface.getUpiFetchStatusAPI(finalObj, headers)
            }
        }.asLiveData()
    }

    /**
     * Loads UPI configuration from the POS host. getUpiCWFetchConfigurationAPI is its UPI_CW_URL
     * counterpart.
     */
    fun getUpiFetchConfigurationAPI(finalObj: JsonObject, headers: MutableMap<String, String>): MutableLiveData<Resource<UPIFetchConfigurations>> {
        return object : NetworkBoundResource<UPIFetchConfigurations, UPIFetchConfigurations>() {
            override fun processResponse(response: ApiSuccessResponse<UPIFetchConfigurations>): UPIFetchConfigurations {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<UPIFetchConfigurations>> {
                val apiInterface = RetroUtils.getApiManager(Constants.UPI_POS_URL)
                return apiInterface.getUpiFetchConfigurationAPI(finalObj, headers)
            }
        }.asLiveData()
    }

    /**
     * Same request and reply model as getUpiFetchConfigurationAPI, sent to UPI_CW_URL instead.
     */
    fun getUpiCWFetchConfigurationAPI(finalObj: JsonObject, headers: MutableMap<String, String>): MutableLiveData<Resource<UPIFetchConfigurations>> {
        return object : NetworkBoundResource<UPIFetchConfigurations, UPIFetchConfigurations>() {
            override fun processResponse(response: ApiSuccessResponse<UPIFetchConfigurations>): UPIFetchConfigurations {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<UPIFetchConfigurations>> {
                val apiInterface = RetroUtils.getApiManager(Constants.UPI_CW_URL)
                return apiInterface.getUpiFetchConfigurationAPI(finalObj, headers)
            }
        }.asLiveData()
    }

    /**
     * Sub-account onboarding update for the POS flow, routed to UPI_POS_URL.
     * onBoardSubAccUpdateAPI below sends the same call to UPI_CW_URL.
     */
    fun onBoardSubAccUpdateAPIUpip2m(finalObj: JsonObject, headers: MutableMap<String, String>): MutableLiveData<Resource<UPITransactionInitiate>> {
        return object : NetworkBoundResource<UPITransactionInitiate, UPITransactionInitiate>() {
            override fun processResponse(response: ApiSuccessResponse<UPITransactionInitiate>): UPITransactionInitiate {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<UPITransactionInitiate>> {
                val apiInterface = RetroUtils.getApiManager(Constants.UPI_POS_URL)
                return apiInterface.onBoardSubAccUpdateAPI(finalObj, headers)
            }
        }.asLiveData()
    }

    /**
     * Despite the plain name, this variant goes to UPI_CW_URL. The Upip2m variant above is the one
     * that uses the POS host.
     */
    fun onBoardSubAccUpdateAPI(finalObj: JsonObject, headers: MutableMap<String,String>): MutableLiveData<Resource<UPITransactionInitiate>> {
        return object : NetworkBoundResource<UPITransactionInitiate, UPITransactionInitiate>() {
            override fun processResponse(response: ApiSuccessResponse<UPITransactionInitiate>): UPITransactionInitiate {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<UPITransactionInitiate>> {
                val apiInterface = RetroUtils.getApiManager(Constants.UPI_CW_URL)
                return apiInterface.onBoardSubAccUpdateAPI(finalObj, headers)
            }
        }.asLiveData()
    }

    /**
     * Fetches commission details and accepts a read-only Map of headers. It is sent only to
     * UPI_CW_URL; there is no POS counterpart here.
     */
    fun fetchCommissionApi(finalObj: JsonObject, headers: Map<String, String>): MutableLiveData<Resource<FetchCommission>> {
        return object : NetworkBoundResource<FetchCommission, FetchCommission>() {
            override fun processResponse(response: ApiSuccessResponse<FetchCommission>): FetchCommission {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<FetchCommission>> {
                val apiInterface = RetroUtils.getApiManager(Constants.UPI_CW_URL)
                return apiInterface.fetchCommissionAPI(finalObj, headers)
            }
        }.asLiveData()
    }

    /**
     * Uploads a client video with JSON metadata to QUADALIN_CORE_URL. The video part is built by
     * partImage under the field name AOBConst.CLIENT_VIDEO.
     */
    fun uploadVideo(headers: Map<String, String>,obj:JsonObject,videoUrl: String): MutableLiveData<Resource<CommonSubmitResponse>> {
        // The video part is null when videoUrl is empty. That null is then passed to the interface
        // together with the JSON part.
        val frontImageVideo = partImage(
            videoUrl,
            CLIENT_VIDEO
        )

        // The JSON metadata is serialised with toString and sent as a "text/plain" part, not as an
        // application/json body.
        val requestBody = obj.toString()
        val jsonBody =
            RequestBody.create("text/plain".toMediaTypeOrNull(), requestBody)


        return object : NetworkBoundResource<CommonSubmitResponse, CommonSubmitResponse>() {
            override fun processResponse(response: ApiSuccessResponse<CommonSubmitResponse>): CommonSubmitResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<CommonSubmitResponse>> {
                // Uploads go to QUADALIN_CORE_URL with the headers, the metadata part and the
                // possibly null video part, in that order.
                val apiInterface = RetroUtils.getApiManager(Constants.QUADALIN_CORE_URL)
                return apiInterface.uploadVideo(headers,jsonBody,frontImageVideo)
            }
        }.asLiveData()
    }

    /**
     * First of four calls on WALLET_PAYU_URL. Each takes headers plus a JsonObject and differs
     * only in the endpoint and reply model.
     */
    fun apiPayuLiveBanks(headers: MutableMap<String,String>,obj:JsonObject): MutableLiveData<Resource<ModelPayULiveBanks>>{
        return object : NetworkBoundResource<ModelPayULiveBanks, ModelPayULiveBanks>() {
            override fun processResponse(response: ApiSuccessResponse<ModelPayULiveBanks>): ModelPayULiveBanks {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<ModelPayULiveBanks>> {
                val apiInterface = RetroUtils.getApiManager(Constants.WALLET_PAYU_URL)
                return apiInterface.apiLiveBanksOnPayU(headers,obj)
            }
        }.asLiveData()
    }

    /**
     * Asks the PayU host to work out charges for an amount; the amount travels inside obj and is
     * not checked here.
     */
    fun apiCalculateTransAmount(headers: MutableMap<String,String>,obj:JsonObject): MutableLiveData<Resource<ModelCalculateCharges>>{
        return object : NetworkBoundResource<ModelCalculateCharges, ModelCalculateCharges>() {
            override fun processResponse(response: ApiSuccessResponse<ModelCalculateCharges>): ModelCalculateCharges {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<ModelCalculateCharges>> {
                val apiInterface = RetroUtils.getApiManager(Constants.WALLET_PAYU_URL)
                return apiInterface.apiCalculateTransAmount(headers,obj)
            }
        }.asLiveData()
    }

    /**
     * Fetches the registered netbanking bank list from the PayU host through
     * apiFetchNbREgbanksList.
     */
    fun apiGetRegBanksList(headers: MutableMap<String,String>,obj:JsonObject): MutableLiveData<Resource<ModelRegBankListing>>{
        return object : NetworkBoundResource<ModelRegBankListing, ModelRegBankListing>() {
            override fun processResponse(response: ApiSuccessResponse<ModelRegBankListing>): ModelRegBankListing {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<ModelRegBankListing>> {
                val apiInterface = RetroUtils.getApiManager(Constants.WALLET_PAYU_URL)
                return apiInterface.apiFetchNbREgbanksList(headers,obj)
            }
        }.asLiveData()
    }

    /**
     * Requests the bank redirect page data, returned as ModelRedirectBankPage, from the PayU host.
     */
    fun apiRedirectToBankPage(headers: MutableMap<String,String>,obj:JsonObject): MutableLiveData<Resource<ModelRedirectBankPage>>{
        return object : NetworkBoundResource<ModelRedirectBankPage, ModelRedirectBankPage>() {
            override fun processResponse(response: ApiSuccessResponse<ModelRedirectBankPage>): ModelRedirectBankPage {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<ModelRedirectBankPage>> {
                val apiInterface = RetroUtils.getApiManager(Constants.WALLET_PAYU_URL)
                return apiInterface.apiRedirectBankPage(headers,obj)
            }
        }.asLiveData()
    }

}
