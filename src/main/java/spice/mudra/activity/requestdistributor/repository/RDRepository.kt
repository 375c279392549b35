/*
 * Wraps each distributor and settlement endpoint in an anonymous NetworkBoundResource and returns
 * the LiveData that its asLiveData exposes, so callers observe Resource-wrapped results instead of
 * handling Retrofit calls directly. Every method follows one pattern: createCall asks RetroUtils
 * for an API manager bound to either BASE_DISTRIBUTOR_URL or BASE_FR_SETTLEMENT and forwards the
 * caller's header map, plus a JSON body or multipart parts where the method takes them.
 * processResponse returns the success body unchanged. Methods whose names end in D target
 * BASE_FR_SETTLEMENT, and the rest target BASE_DISTRIBUTOR_URL. The class holds no fields, so
 * calls share no state and may be made in any order.
 */
package spice.mudra.activity.requestdistributor.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import java.io.File
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import spice.mudra.activity.fundrequests.model.ModelDistSettlementHistory
import spice.mudra.activity.fundrequests.model.ModelProcessRequest
import spice.mudra.activity.requestdistributor.model.ModelDistributorDetails
import spice.mudra.activity.requestdistributor.model.ModelRequstDistributor
import spice.mudra.activity.requestdistributor.model.SettlementDetailsModel
import spice.mudra.activity.requestdistributor.model.SettlementHistoryResponse
import spice.mudra.activity.requestdistributor.model.WalletSettlementDistDetails
import spice.mudra.activity.requestdistributor.model.WalletSettlementResponse
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.Resource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants.BASE_DISTRIBUTOR_URL
import spice.mudra.utils.Constants.BASE_FR_SETTLEMENT
import spice.mudra.wallethistorynew.responses.DownloadPdfResponse
import spice.mudra.wallethistorynew.responses.DownloadResponse

/**
 * Has no constructor arguments or fields, so any instance can serve any caller, and each method
 * call builds a fresh resource with its own LiveData.
 */
class RDRepository {

    /**
     * Sends only headers with no request body, so the server must identify the distributor from
     * the header map alone.
     */
    fun fetchDistributorDetails(header:  HashMap<String, String>
    ): MutableLiveData<Resource<ModelDistributorDetails>> {
        return object : NetworkBoundResource<ModelDistributorDetails, ModelDistributorDetails>() {
            /**
             * Request and result types are the same, so no mapping happens here and the body
             * reaches observers exactly as Gson parsed it.
             */
            override fun processResponse(response: ApiSuccessResponse<ModelDistributorDetails>): ModelDistributorDetails {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<ModelDistributorDetails>> {

                // The base URL passed to getApiManager chooses which backend the endpoint is
                // resolved against.
                return RetroUtils.getApiManager(BASE_DISTRIBUTOR_URL).fetchDistributorDetail(header)
            }
        }.asLiveData()
    }

    /**
     * Yields the same SettlementDetailsModel type as fetchSettlementDetailsApiD, but this method
     * resolves against the distributor base URL and calls fetchSettlementRequestDetails.
     */
    fun fetchSettlementRequestedDetails(header:  HashMap<String, String>
    ): MutableLiveData<Resource<SettlementDetailsModel>> {
        return object : NetworkBoundResource<SettlementDetailsModel, SettlementDetailsModel>() {
            override fun processResponse(response: ApiSuccessResponse<SettlementDetailsModel>): SettlementDetailsModel {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<SettlementDetailsModel>> {

                return RetroUtils.getApiManager(BASE_DISTRIBUTOR_URL).fetchSettlementRequestDetails(header)
            }
        }.asLiveData()
    }

    /**
     * Differs from fetchSettlementDetailsApiD in both base URL and result type: this method parses
     * into WalletSettlementDistDetails.
     */
    fun fetchSettlementDetailsApi(header:  HashMap<String, String>
    ): MutableLiveData<Resource<WalletSettlementDistDetails>> {
        return object : NetworkBoundResource<WalletSettlementDistDetails, WalletSettlementDistDetails>() {
            override fun processResponse(response: ApiSuccessResponse<WalletSettlementDistDetails>): WalletSettlementDistDetails {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<WalletSettlementDistDetails>> {

                return RetroUtils.getApiManager(BASE_DISTRIBUTOR_URL).fetchSettlementDetailsApi(header)
            }
        }.asLiveData()
    }
    /**
     * Uses the settlement base URL and parses into SettlementDetailsModel, unlike
     * fetchSettlementDetailsApi.
     */
    fun fetchSettlementDetailsApiD(header:  HashMap<String, String>
    ): MutableLiveData<Resource<SettlementDetailsModel>> {
        return object : NetworkBoundResource<SettlementDetailsModel, SettlementDetailsModel>() {
            override fun processResponse(response: ApiSuccessResponse<SettlementDetailsModel>): SettlementDetailsModel {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<SettlementDetailsModel>> {

                return RetroUtils.getApiManager(BASE_FR_SETTLEMENT).fetchSettlementDetailsApiD(header)
            }
        }.asLiveData()
    }

    /**
     * Sends a multipart settlement request in which every text field goes as a text/plain part.
     * fileImage is a local file path, and a null or blank path sends the request without an image.
     */
    fun settlementCreateApi(header:  HashMap<String, String>,amount:String,remarks:String,selectedMode:String,distId:String,fileImage:String?
    ): MutableLiveData<Resource<WalletSettlementResponse>> {
        // These parts are built once, before the resource exists, and createCall's closure
        // captures them. Each branch below sends the same four text parts.
        val amountBody = amount.toRequestBody("text/plain".toMediaTypeOrNull())
        val remarksBody = remarks.toRequestBody("text/plain".toMediaTypeOrNull())
        val methodBody = selectedMode.toRequestBody("text/plain".toMediaTypeOrNull())
        val distSelectIdBody = distId.toRequestBody("text/plain".toMediaTypeOrNull())

        // Stays null unless a usable path is given. Its value decides which endpoint createCall
        // uses.
        var document: MultipartBody.Part?=null
        // isNullOrBlank also rejects whitespace-only paths. For example, "  " is treated like
        // null, and no File is created for it.
        if(fileImage!=null && !fileImage.isNullOrBlank()) {
            // OkHttp reads the file's bytes when it writes the request, not here, so the path must
            // still point at a readable file when the call is sent.
            val file = File(fileImage)
            val requestFile =
                file.asRequestBody("image/*".toMediaTypeOrNull())
            // The part goes under the form field "bill", and its filename is the path's last
            // segment. For example, "/storage/pics/receipt.jpg" is sent as "receipt.jpg".
            document = MultipartBody.Part.createFormData("bill", file.name, requestFile)
        }
        return object : NetworkBoundResource<WalletSettlementResponse, WalletSettlementResponse>() {
            override fun processResponse(response: ApiSuccessResponse<WalletSettlementResponse>): WalletSettlementResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<WalletSettlementResponse>> {

                // A document part routes to settlementCreateApi, and its absence routes to
                // settlementCreateWithoutImageApi. Both endpoints receive the same header and text
                // parts.
                if(document!=null){
                    return RetroUtils.getApiManager(BASE_DISTRIBUTOR_URL).settlementCreateApi(header,amountBody,remarksBody,methodBody,distSelectIdBody, document)
                }else{
                    // the endpoint without an image still expects an (empty) image part
                    val imageBody = "".toRequestBody("text/plain".toMediaTypeOrNull())
                    // The empty body stands in the image slot, so this call keeps the same
                    // argument count as the image variant.
                    return RetroUtils.getApiManager(BASE_DISTRIBUTOR_URL).settlementCreateWithoutImageApi(header,amountBody,remarksBody,methodBody,distSelectIdBody, imageBody)
                }

            }
        }.asLiveData()
    }

    /**
     * Forwards the caller's JsonObject unchanged as the request body, so any filtering or paging
     * lives entirely in what the caller puts there.
     */
    fun requestedHistoryApi(header:  HashMap<String, String>,jsonObject: JsonObject
    ): MutableLiveData<Resource<SettlementHistoryResponse>> {
        return object : NetworkBoundResource<SettlementHistoryResponse, SettlementHistoryResponse>() {
            override fun processResponse(response: ApiSuccessResponse<SettlementHistoryResponse>): SettlementHistoryResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<SettlementHistoryResponse>> {

                return RetroUtils.getApiManager(BASE_DISTRIBUTOR_URL).requestedHistoryApi(header,jsonObject)
            }
        }.asLiveData()
    }

    /**
     * Mirrors requestedHistoryApi against the settlement base URL and calls requestedHistoryApiD,
     * parsing into the same SettlementHistoryResponse type.
     */
    fun requestedHistoryApiD(header:  HashMap<String, String>,jsonObject: JsonObject
    ): MutableLiveData<Resource<SettlementHistoryResponse>> {
        return object : NetworkBoundResource<SettlementHistoryResponse, SettlementHistoryResponse>() {
            override fun processResponse(response: ApiSuccessResponse<SettlementHistoryResponse>): SettlementHistoryResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<SettlementHistoryResponse>> {

                return RetroUtils.getApiManager(BASE_FR_SETTLEMENT).requestedHistoryApiD(header,jsonObject)
            }
        }.asLiveData()
    }

    /**
     * Shares its result type with both requested-history methods, but it calls the
     * settlementHistoryApi endpoint.
     */
    fun settlementHistoryApi(header:  HashMap<String, String>,jsonObject: JsonObject
    ): MutableLiveData<Resource<SettlementHistoryResponse>> {
        return object : NetworkBoundResource<SettlementHistoryResponse, SettlementHistoryResponse>() {
            override fun processResponse(response: ApiSuccessResponse<SettlementHistoryResponse>): SettlementHistoryResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<SettlementHistoryResponse>> {

                return RetroUtils.getApiManager(BASE_DISTRIBUTOR_URL).settlementHistoryApi(header,jsonObject)
            }
        }.asLiveData()
    }
    /**
     * Unlike the other D methods, this one calls the same manager method as settlementHistoryApi.
     * Only the base URL differs, so both requests resolve the same endpoint path against different
     * hosts.
     */
    fun settlementHistoryApiD(header:  HashMap<String, String>,jsonObject: JsonObject
    ): MutableLiveData<Resource<SettlementHistoryResponse>> {
        return object : NetworkBoundResource<SettlementHistoryResponse, SettlementHistoryResponse>() {
            override fun processResponse(response: ApiSuccessResponse<SettlementHistoryResponse>): SettlementHistoryResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<SettlementHistoryResponse>> {

                return RetroUtils.getApiManager(BASE_FR_SETTLEMENT).settlementHistoryApi(header,jsonObject)
            }
        }.asLiveData()
    }

    /**
     * Posts the caller-built JsonObject to the distributor base URL and parses the reply into
     * ModelRequstDistributor.
     */
    fun requestAmountToDistributor(header:  HashMap<String, String>,obj: JsonObject
    ): MutableLiveData<Resource<ModelRequstDistributor>> {
        return object : NetworkBoundResource<ModelRequstDistributor, ModelRequstDistributor>() {
            override fun processResponse(response: ApiSuccessResponse<ModelRequstDistributor>): ModelRequstDistributor {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<ModelRequstDistributor>> {

                return RetroUtils.getApiManager(BASE_DISTRIBUTOR_URL).requestAmountToDistributor(header,obj)
            }
        }.asLiveData()
    }

    /**
     * Parses into DownloadResponse, while downloadHistoryApiD parses into DownloadPdfResponse, so
     * observers of the two methods receive different types.
     */
    fun downloadHistoryApi(header:  HashMap<String, String>,jsonObject: JsonObject
    ): MutableLiveData<Resource<DownloadResponse>> {
        return object : NetworkBoundResource<DownloadResponse, DownloadResponse>() {
            override fun processResponse(response: ApiSuccessResponse<DownloadResponse>): DownloadResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<DownloadResponse>> {

                return RetroUtils.getApiManager(BASE_DISTRIBUTOR_URL).downloadHistoryApi(header,jsonObject)
            }
        }.asLiveData()
    }

    /**
     * Uses the settlement base URL and the same JsonObject pass-through as downloadHistoryApi.
     */
    fun downloadHistoryApiD(header:  HashMap<String, String>,jsonObject: JsonObject
    ): MutableLiveData<Resource<DownloadPdfResponse>> {
        return object : NetworkBoundResource<DownloadPdfResponse, DownloadPdfResponse>() {
            override fun processResponse(response: ApiSuccessResponse<DownloadPdfResponse>): DownloadPdfResponse {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<DownloadPdfResponse>> {

                return RetroUtils.getApiManager(BASE_FR_SETTLEMENT).downloadHistoryApiD(header,jsonObject)
            }
        }.asLiveData()
    }


    /**
     * Calls settlementListingApi on the settlement base URL and returns ModelDistSettlementHistory
     * rather than SettlementHistoryResponse.
     */
    fun fetchSettlementListingApiD(header:  HashMap<String, String>,jsonObject: JsonObject
    ): MutableLiveData<Resource<ModelDistSettlementHistory>> {
        return object : NetworkBoundResource<ModelDistSettlementHistory, ModelDistSettlementHistory>() {
            override fun processResponse(response: ApiSuccessResponse<ModelDistSettlementHistory>): ModelDistSettlementHistory {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<ModelDistSettlementHistory>> {

                return RetroUtils.getApiManager(BASE_FR_SETTLEMENT).settlementListingApi(header,jsonObject)
            }
        }.asLiveData()
    }

    /**
     * Posts the given JsonObject to appRejD on the settlement base URL and parses the reply into
     * ModelProcessRequest.
     */
    fun appRejD(header:  HashMap<String, String>,jsonObject: JsonObject
    ): MutableLiveData<Resource<ModelProcessRequest>> {
        return object : NetworkBoundResource<ModelProcessRequest, ModelProcessRequest>() {
            override fun processResponse(response: ApiSuccessResponse<ModelProcessRequest>): ModelProcessRequest {
                return response.body
            }

            override fun createCall(): LiveData<ApiResponse<ModelProcessRequest>> {

                return RetroUtils.getApiManager(BASE_FR_SETTLEMENT).appRejD(header,jsonObject)
            }
        }.asLiveData()
    }
}
