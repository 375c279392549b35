/*
 * Exposes one entry point per backend call for wallet history, downloads, complaints,
 * notifications, profiling questions, milestones, device repair and ticket creation, each
 * returning a MutableLiveData of Resource for the caller to observe. Every method has the same
 * shape: it wraps its arguments in an anonymous RepoTask subclass whose getTaskInstance builds the
 * matching task object, then returns that RepoTask's asLiveData result. The class keeps no fields,
 * so its calls share no state and need no particular order. The two ticket-creation methods first
 * turn a CreateTicketRequest into text/plain multipart bodies and optional image parts, then hand
 * them to their task.
 */
package spice.mudra.wallethistorynew.repository

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import spice.mudra.activity.fundrequests.model.ModelAgentDetails
import spice.mudra.activity.fundrequests.model.ModelProcessRequest
import spice.mudra.csp_profilling.model.ModelSscQuestion
import spice.mudra.csp_profilling.model.ModelSubmitProfileQues
import spice.mudra.devicerepair.model.MatmReplacementDiscount
import spice.mudra.devicerepair.model.ModelComponentWiseCharges
import spice.mudra.devicerepair.model.ModelDeviceRepairInit
import spice.mudra.devicerepair.model.ModelDeviceRepairServiceCenters
import spice.mudra.devicerepair.model.ModelPendingRequests
import spice.mudra.devicerepair.model.ModelRMAGeneration
import spice.mudra.devicerepair.model.ModelSubmitPendingRequest
import spice.mudra.devicerepair.model.ModelViewPendingRequest
import spice.mudra.devicerepair.request.CreateTicketRequest
import spice.mudra.devicerepair.response.CreateTicketResponse
import spice.mudra.devicerepair.response.RepairPinCodeResponse
import spice.mudra.devicerepair.response.StaticTicketResponse
import spice.mudra.devicerepair.response.WalletRaiseComplaintResponse
import spice.mudra.devicerepair.response.WalletSharingCancelResponse
import spice.mudra.milestones.model.MilestoneofferModel
import spice.mudra.model.EarningDashboardModel
import spice.mudra.network.Resource
import spice.mudra.notifactionrevamp.model.UpdateNotification
import spice.mudra.wallethistorynew.model.NewHistoryResponse
import spice.mudra.wallethistorynew.responses.DownloadFilerResponse
import spice.mudra.wallethistorynew.responses.DownloadReceipt
import spice.mudra.wallethistorynew.responses.DownloadResponseModel
import spice.mudra.wallethistorynew.responses.DownloadTriggerResponse
import spice.mudra.wallethistorynew.responses.NetworkIssueListing
import spice.mudra.wallethistorynew.responses.NetworkRaiseQuery
import spice.mudra.wallethistorynew.responses.NewPrintData
import spice.mudra.wallethistorynew.responses.SelfcareCreateSessionResponse
import spice.mudra.wallethistorynew.responses.StatusCheckResponse
import spice.mudra.wallethistorynew.responses.WalletDownloadResponse
import spice.mudra.wallethistorynew.responses.WalletHistoryDetailResponse
import spice.mudra.wallethistorynew.responses.WalletHistoryModel
import spice.mudra.wallethistorynew.responses.WalletHistoryUpdateResponse

/**
 * No method reads or writes instance state, so any instance behaves like any other and a caller
 * may create one per screen or share one.
 */
class WalletTranHistoryRepository {

    /**
     * Each call builds a fresh anonymous RepoTask. The JsonObject is captured by reference, not
     * copied, so changing obj after this call may still change what WalletHistoryResource is built
     * from.
     */
    fun fetchWalletHistory(obj: JsonObject): MutableLiveData<Resource<WalletHistoryModel>> {
        return object : RepoTask<WalletHistoryModel>() {
            /**
             * getTaskInstance is the one override each wrapper supplies, and the RepoTask type
             * argument fixes the Resource type the caller observes.
             */
            override fun getTaskInstance() = WalletHistoryResource(obj)
        }.asLiveData()
    }

    /**
     * Same wrapper shape as fetchWalletHistory, but it delegates to WalletDetailResource and
     * yields WalletHistoryDetailResponse.
     */
    fun fetchWalletDetail(obj: JsonObject): MutableLiveData<Resource<WalletHistoryDetailResponse>> {
        return object : RepoTask<WalletHistoryDetailResponse>() {
            override fun getTaskInstance() = WalletDetailResource(obj)
        }.asLiveData()
    }

    /**
     * Shares the WalletHistoryModel result type with fetchWalletHistory, so one observer model can
     * handle both, but the work goes to ServiceWalletHistoryResource instead.
     */
    fun fetchServiceWalletHistory(obj: JsonObject): MutableLiveData<Resource<WalletHistoryModel>> {
        return object : RepoTask<WalletHistoryModel>() {
            override fun getTaskInstance() = ServiceWalletHistoryResource(obj)
        }.asLiveData()
    }

    /**
     * Wraps DownloadDataResource, and the result arrives as WalletDownloadResponse through the
     * returned LiveData.
     */
    fun fetchDownloadData(obj: JsonObject): MutableLiveData<Resource<WalletDownloadResponse>> {
        return object : RepoTask<WalletDownloadResponse>() {
            override fun getTaskInstance() = DownloadDataResource(obj)
        }.asLiveData()
    }

    /**
     * The task built here is RaiseComplaintTransaction, but the result type is
     * SelfcareCreateSessionResponse, so observers must parse a session-creation model.
     */
    fun raiseComplaintTransaction(obj: JsonObject): MutableLiveData<Resource<SelfcareCreateSessionResponse>> {
        return object : RepoTask<SelfcareCreateSessionResponse>() {
            override fun getTaskInstance() = RaiseComplaintTransaction(obj)
        }.asLiveData()
    }

    /**
     * Forwards the caller's JsonObject unchanged to RaiseQuery, and the result is a
     * NetworkRaiseQuery.
     */
    fun raiseQuery(obj: JsonObject): MutableLiveData<Resource<NetworkRaiseQuery>> {
        return object : RepoTask<NetworkRaiseQuery>() {
            override fun getTaskInstance() = RaiseQuery(obj)
        }.asLiveData()
    }

    /**
     * One of the variants that pass an explicit header map beside the body. aobHeaders goes to the
     * task untouched, so the task receives exactly the keys the caller puts in.
     */
    fun walletEMPSharingCancelAPIRequest(
        obj: JsonObject,
        aobHeaders: HashMap<String, String>
    ): MutableLiveData<Resource<WalletSharingCancelResponse>> {
        return object : RepoTask<WalletSharingCancelResponse>() {
            override fun getTaskInstance() = WalletEMPSharingCancelAPIRequest(obj, aobHeaders)
        }.asLiveData()
    }

    /**
     * Header-less counterpart of walletEMPSharingCancelAPIRequest with the same
     * WalletSharingCancelResponse result, delegating to WalletSharingCancelAPIRequest with the
     * body alone.
     */
    fun walletSharingCancelAPIRequest(obj: JsonObject): MutableLiveData<Resource<WalletSharingCancelResponse>> {
        return object : RepoTask<WalletSharingCancelResponse>() {
            override fun getTaskInstance() = WalletSharingCancelAPIRequest(obj)
        }.asLiveData()
    }

    /**
     * This JSON-bodied ticket path is separate from the multipart getCreateTicketAPI methods
     * further down, and its result is WalletRaiseComplaintResponse.
     */
    fun walletTicketCreateRequest(obj: JsonObject): MutableLiveData<Resource<WalletRaiseComplaintResponse>> {
        return object : RepoTask<WalletRaiseComplaintResponse>() {
            override fun getTaskInstance() = WalletTicketCreateRequest(obj)
        }.asLiveData()
    }

    /**
     * Header-carrying twin of fetchWalletDetail. Both resolve to WalletHistoryDetailResponse and
     * differ only in task class and the extra aobHeaders map.
     */
    fun fetchEMPWalletDetail(
        obj: JsonObject,
        aobHeaders: HashMap<String, String>
    ): MutableLiveData<Resource<WalletHistoryDetailResponse>> {
        return object : RepoTask<WalletHistoryDetailResponse>() {
            override fun getTaskInstance() = EmpWalletDetailResource(obj, aobHeaders)
        }.asLiveData()
    }

    /**
     * Declares java.util.HashMap explicitly. On the JVM that is the same type as the Kotlin
     * HashMap used by the sibling methods, so one map object can be passed to either.
     */
    fun fetchEMPServiceWalletHistory(
        obj: JsonObject,
        aobHeaders: java.util.HashMap<String, String>
    ): MutableLiveData<Resource<WalletHistoryModel>> {
        return object : RepoTask<WalletHistoryModel>() {
            override fun getTaskInstance() = EmpServiceWalletHistoryResource(obj, aobHeaders)
        }.asLiveData()
    }

    /**
     * Uses HistoryResource and yields NewHistoryResponse, which is a different model from the
     * WalletHistoryModel returned by the wallet history methods above.
     */
    fun fetchHistory(obj: JsonObject): MutableLiveData<Resource<NewHistoryResponse>> {
        return object : RepoTask<NewHistoryResponse>() {
            override fun getTaskInstance() = HistoryResource(obj)
        }.asLiveData()
    }

    /**
     * Wraps IssueListingResource, with NetworkIssueListing as the result.
     */
    fun fetchIssueListing(obj: JsonObject): MutableLiveData<Resource<NetworkIssueListing>> {
        return object : RepoTask<NetworkIssueListing>() {
            override fun getTaskInstance() = IssueListingResource(obj)
        }.asLiveData()
    }

    /**
     * Instead of a JsonObject, this takes a string map, a service string and an integer recordNo,
     * handed to DownloadReportsResource in that order. recordNo is not range-checked here.
     */
    fun fetchDownloadReports(
        map: java.util.HashMap<String, String>,
        service: String,
        recordNo: Int
    ): MutableLiveData<Resource<DownloadResponseModel>> {
        return object : RepoTask<DownloadResponseModel>() {
            override fun getTaskInstance() = DownloadReportsResource(map, service, recordNo)
        }.asLiveData()
    }

    /**
     * Hands the string map to DownloadFilterMdmResource and delivers a DownloadFilerResponse.
     */
    fun fetchDownloadFilterMDM(
        map: java.util.HashMap<String, String>,
        obj: JsonObject
    ): MutableLiveData<Resource<DownloadFilerResponse>> {
        return object : RepoTask<DownloadFilerResponse>() {
            override fun getTaskInstance() = DownloadFilterMdmResource(map)
        }.asLiveData()
    }

    /**
     * Passes the map and the requestId string, in that order, to DownloadStatementResource, and
     * the result is a DownloadReceipt.
     */
    fun downloadStatement(
        map: java.util.HashMap<String, String>,
        requestId: String
    ): MutableLiveData<Resource<DownloadReceipt>> {
        return object : RepoTask<DownloadReceipt>() {
            override fun getTaskInstance() = DownloadStatementResource(map, requestId)
        }.asLiveData()
    }

    /**
     * Wraps ComplaintStatusResource, with StatusCheckResponse as the result.
     */
    fun getComplaintStatus(obj: JsonObject): MutableLiveData<Resource<StatusCheckResponse>> {
        return object : RepoTask<StatusCheckResponse>() {
            override fun getTaskInstance() = ComplaintStatusResource(obj)
        }.asLiveData()
    }

    /**
     * Takes both a string map and a JsonObject body and passes them positionally to
     * RequestForStatement, yielding a DownloadTriggerResponse.
     */
    fun requestForStatement(map: java.util.HashMap<String, String>,obj: JsonObject): MutableLiveData<Resource<DownloadTriggerResponse>> {
        return object : RepoTask<DownloadTriggerResponse>() {
            override fun getTaskInstance() = RequestForStatement(map,obj)
        }.asLiveData()
    }

    /**
     * Wraps PrinterDetailResource, and the printer data arrives as NewPrintData.
     */
    fun fetchPrinterDetail(obj: JsonObject): MutableLiveData<Resource<NewPrintData>> {
        return object: RepoTask<NewPrintData>() {
            override fun getTaskInstance() = PrinterDetailResource(obj)
        }.asLiveData()
    }


    /**
     * Passes headerObj, pageNumber and obj to UpdateNotiResource in that order. pageNumber is
     * forwarded as given, with no lower bound enforced at this layer.
     */
    fun fetchUpdateNoti(headerObj: Map<String,String>, pageNumber: Int, obj: JsonObject): MutableLiveData<Resource<UpdateNotification>>{
        return object: RepoTask<UpdateNotification>(){
            override fun getTaskInstance() = UpdateNotiResource(headerObj, pageNumber, obj)

        }.asLiveData()
    }

    /**
     * Builds a WalletHIstoryUpdateRequest task. The method and the task class both use this exact
     * capitalisation, so search for that spelling when tracing it.
     */
    fun walletHIstoryUpdateRequest(obj: JsonObject): MutableLiveData<Resource<WalletHistoryUpdateResponse>> {
        return object : RepoTask<WalletHistoryUpdateResponse>() {
            override fun getTaskInstance() = WalletHIstoryUpdateRequest(obj)
        }.asLiveData()
    }

    /**
     * Shares the UpdateNotification result type with fetchUpdateNoti, so one observer model parses
     * both. It goes through MarkUpdateNotiResource and takes no page number.
     */
    fun markUpdateNoti(headerObj: Map<String, String>, obj: JsonObject): MutableLiveData<Resource<UpdateNotification>> {
        return object : RepoTask<UpdateNotification>() {
            override fun getTaskInstance() = MarkUpdateNotiResource(headerObj, obj)
        }.asLiveData()
    }

    /**
     * merId travels as a plain string next to the headers rather than inside a JsonObject, and it
     * is passed to QuestionRequestResource as is.
     */
    fun fetchQuestionRequest(headerObj: Map<String, String>, merId: String): MutableLiveData<Resource<ModelSscQuestion>> {
        return object : RepoTask<ModelSscQuestion>() {
            override fun getTaskInstance() = QuestionRequestResource(headerObj, merId)
        }.asLiveData()
    }

    /**
     * Sends headers plus a JSON body through SubmitQuestion, and the result is
     * ModelSubmitProfileQues.
     */
    fun submitQuestion(headerObj: Map<String, String>, obj: JsonObject): MutableLiveData<Resource<ModelSubmitProfileQues>> {
        return object : RepoTask<ModelSubmitProfileQues>() {
            override fun getTaskInstance() = SubmitQuestion(headerObj, obj)
        }.asLiveData()
    }

    /**
     * Map-only call with no JSON body. The map goes straight to MilestoneApi, and the result is
     * MilestoneofferModel.
     */
    fun milestoneApi(
        obj: Map<String, String>
    ): MutableLiveData<Resource<MilestoneofferModel>> {
        return object : RepoTask<MilestoneofferModel>() {
            override fun getTaskInstance() = MilestoneApi(obj)
        }.asLiveData()
    }
    /**
     * Same map-only shape, with MatmReplacementDiscount as the result type. mantraResend below
     * reuses that result type.
     */
    fun matmDeviceReplacementDiscountApi(
        obj: Map<String, String>
    ): MutableLiveData<Resource<MatmReplacementDiscount>> {
        return object : RepoTask<MatmReplacementDiscount>() {
            override fun getTaskInstance() = MatmDeviceReplacementDiscountApi(obj)
        }.asLiveData()
    }

    /**
     * Wraps ProcessRequest, with ModelProcessRequest as the result.
     */
    fun processRequest(obj: JsonObject): MutableLiveData<Resource<ModelProcessRequest>> {
        return object : RepoTask<ModelProcessRequest>() {
            override fun getTaskInstance() = ProcessRequest(obj)
        }.asLiveData()
    }

    /**
     * Takes headers only and no body, and delegates to ComponentWiseChargesResource.
     */
    fun fetchComponentWiseCharges(headerObj: Map<String, String>): MutableLiveData<Resource<ModelComponentWiseCharges>> {
        return object : RepoTask<ModelComponentWiseCharges>() {
            override fun getTaskInstance() = ComponentWiseChargesResource(headerObj)
        }.asLiveData()
    }

    /**
     * Headers plus a JSON body, delegated to PendingDeviceRepairRequestsResource.
     */
    fun fetchPendingDeviceRepairRequests(headerObj: Map<String, String>, obj: JsonObject): MutableLiveData<Resource<ModelPendingRequests>> {
        return object : RepoTask<ModelPendingRequests>() {
            override fun getTaskInstance() = PendingDeviceRepairRequestsResource(headerObj, obj)
        }.asLiveData()
    }

    /**
     * The task is PincodeDeviceRepair built from the map obj, and the result is
     * RepairPinCodeResponse.
     */
    fun pincodeDeviceRepair(obj: Map<String, String>, pincode: String): MutableLiveData<Resource<RepairPinCodeResponse>> {
        return object : RepoTask<RepairPinCodeResponse>() {
            override fun getTaskInstance() = PincodeDeviceRepair(obj)
        }.asLiveData()
    }

    /**
     * Wraps RepairStaticResource built from the map, with StaticTicketResponse as the result.
     */
    fun getRepairStaticApi(obj: Map<String, String>): MutableLiveData<Resource<StaticTicketResponse>> {
        return object : RepoTask<StaticTicketResponse>() {
            override fun getTaskInstance() = RepairStaticResource(obj)
        }.asLiveData()
    }

    /**
     * Wraps EarningDashboardResource, with EarningDashboardModel as the result.
     */
    fun earningDashboardApi(obj: JsonObject): MutableLiveData<Resource<EarningDashboardModel>> {
        return object : RepoTask<EarningDashboardModel>() {
            override fun getTaskInstance() = EarningDashboardResource(obj)
        }.asLiveData()
    }

    /**
     * MantraResendResource is typed to MatmReplacementDiscount, so observers parse the same model
     * as matmDeviceReplacementDiscountApi.
     */
    fun mantraResend(header: Map<String, String>, obj: JsonObject): MutableLiveData<Resource<MatmReplacementDiscount>> {
        return object : RepoTask<MatmReplacementDiscount>() {
            override fun getTaskInstance() = MantraResendResource(header, obj)
        }.asLiveData()
    }

    /**
     * Wraps AgentDetailsResource, with ModelAgentDetails as the result.
     */
    fun agentDetails(obj: JsonObject): MutableLiveData<Resource<ModelAgentDetails>> {
        return object : RepoTask<ModelAgentDetails>() {
            override fun getTaskInstance() = AgentDetailsResource(obj)
        }.asLiveData()
    }

    /**
     * Headers plus a JSON body go to DeviceRepairInitResource in that order.
     */
    fun deviceRepairInit(headerObj: Map<String, String>, obj: JsonObject): MutableLiveData<Resource<ModelDeviceRepairInit>> {
        return object : RepoTask<ModelDeviceRepairInit>() {
            override fun getTaskInstance() = DeviceRepairInitResource(headerObj, obj)
        }.asLiveData()
    }

    /**
     * Headers plus a JSON body go to DeviceSerialLocationCentersResource, yielding
     * ModelDeviceRepairServiceCenters.
     */
    fun deviceSerialLocationCenters(headerObj: Map<String, String>, obj: JsonObject): MutableLiveData<Resource<ModelDeviceRepairServiceCenters>> {
        return object : RepoTask<ModelDeviceRepairServiceCenters>() {
            override fun getTaskInstance() = DeviceSerialLocationCentersResource(headerObj, obj)
        }.asLiveData()
    }

    /**
     * Typed as Resource<Any>, so observers get no compile-time model and must cast or inspect the
     * payload themselves.
     */
    fun checkSerial(obj: Map<String, String>): MutableLiveData<Resource<Any>> {
            return object: RepoTask<Any>() {
                override fun getTaskInstance() = CheckSerialResource(obj)
            }.asLiveData()
    }

    /**
     * viewDownloadRMA below shares the ModelRMAGeneration result type, so one observer model
     * covers generating and viewing.
     */
    fun generateRMA(headerObj: Map<String, String>, obj: JsonObject): MutableLiveData<Resource<ModelRMAGeneration>> {
        return object : RepoTask<ModelRMAGeneration>() {
            override fun getTaskInstance() = GenerateRmaResource(headerObj, obj)
        }.asLiveData()
    }
    
    /**
     * rmaNumber is nullable and is forwarded to ViewDownloadRMA without a null check at this
     * layer.
     */
    fun viewDownloadRMA(headerObj: Map<String, String>, rmaNumber: String?): MutableLiveData<Resource<ModelRMAGeneration>> {
        return object : RepoTask<ModelRMAGeneration>() {
            override fun getTaskInstance() = ViewDownloadRMA(headerObj, rmaNumber)
        }.asLiveData()
    }

    /**
     * Wraps ViewPendingRequest, with ModelViewPendingRequest as the result.
     */
    fun viewPendingRequest(headerObj: Map<String, String>, obj: JsonObject): MutableLiveData<Resource<ModelViewPendingRequest>> {
        return object : RepoTask<ModelViewPendingRequest>() {
            override fun getTaskInstance() = ViewPendingRequest(headerObj, obj)
        }.asLiveData()
    }

    /**
     * consentRMA and submitPendingRequest take the same arguments and share the
     * ModelSubmitPendingRequest result; they differ only in the task class they build.
     */
    fun consentRMA(headerObj: Map<String, String>, obj: JsonObject): MutableLiveData<Resource<ModelSubmitPendingRequest>> {
        return object : RepoTask<ModelSubmitPendingRequest>() {

            override fun getTaskInstance() = ConsentRmaResource(headerObj, obj)
        }.asLiveData()
    }

    fun submitPendingRequest(headerObj: Map<String, String>, obj: JsonObject): MutableLiveData<Resource<ModelSubmitPendingRequest>> {
        return object : RepoTask<ModelSubmitPendingRequest>() {

            override fun getTaskInstance() = SubmitPendingRequest(headerObj, obj)
        }.asLiveData()
    }

    /**
     * Converts a CreateTicketRequest into multipart pieces for CreateTicketResource. It builds one
     * text/plain RequestBody per scalar field, one for the caller's mobileNumber, and up to two
     * image parts. All text bodies are created eagerly on the calling thread before the RepoTask
     * exists, so changing createTicketRequest afterwards does not alter them.
     */
    fun getCreateTicketAPI(obj: Map<String, String>, createTicketRequest: CreateTicketRequest, mobileNumber: String): MutableLiveData<Resource<CreateTicketResponse>> {
        // Fields passed without ?: go straight into RequestBody.create, which takes a non-null
        // String. These are productId, hasDeviceSerialNo, deviceSerialNo, invoiceNo, reasonId,
        // remarks, locationId and registeredAddressFlag, and they must be set before this method
        // is called.
        val productId: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), createTicketRequest.productId)
        val hasDeviceSerialNo: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), createTicketRequest.hasDeviceSerialNo)
        val deviceNo: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), createTicketRequest.deviceSerialNo)
        // Nullable fields fall back to "", giving a zero-length text/plain body. For example, an
        // invoiceDate of null is sent as an empty part rather than left out.
        val invoiceDate: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), createTicketRequest.invoiceDate ?: "")
        val invoiceNo: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), createTicketRequest.invoiceNo)
        val reasonId: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), createTicketRequest.reasonId)
        val remarks: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), createTicketRequest.remarks)
        val sMobileNumber: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), mobileNumber)
        // Address values are read from the nested ticketAddress, which is dereferenced without a
        // null check. ticketAddress must therefore be present even when every field inside it is
        // null.
        val pinCode: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), createTicketRequest.ticketAddress.pinCode ?: "")
        val state: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), createTicketRequest.ticketAddress.state ?: "")
        val city: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), createTicketRequest.ticketAddress.city ?: "")
        val address: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), createTicketRequest.ticketAddress.address ?: "")
        val dispatchDate: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), createTicketRequest.ticketAddress.dispatchDate ?: "")
        val dispatchPartner: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), createTicketRequest.ticketAddress.dispatchPartner ?: "")
        val dispatchPod: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), createTicketRequest.ticketAddress.dispatchPod ?: "")
        val locationId: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), createTicketRequest.locationId)
        val registeredAddressFlag: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), createTicketRequest.registeredAddressFlag)
        val rmaNumber: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), createTicketRequest.rmaNumber ?: "")
        val uniqueCode: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), createTicketRequest.uniqueCode ?: "")

        // An image part stays null when its path is null, and that null is still passed
        // positionally to the task.
        var frontImageFile: MultipartBody.Part? = null
        if (createTicketRequest.frontImage != null) {
            // frontImage is treated as a filesystem path and only null is checked. A path to a
            // missing file still yields a part here, and the read error surfaces later when OkHttp
            // writes the file body.
            val file = File(createTicketRequest.frontImage)
            val fileRQ: RequestBody = RequestBody.create("image/*".toMediaTypeOrNull(), file)
            // The form-data name is fixed to "frontImage", and the filename is the path's last
            // segment. For example, "/storage/pics/front.jpg" gives "front.jpg".
            frontImageFile = MultipartBody.Part.createFormData("frontImage", file.name, fileRQ)
        }
        var backImageFile: MultipartBody.Part? = null
        if (createTicketRequest.backImage != null) {
            val file = File(createTicketRequest.backImage)
            val fileRQ: RequestBody = RequestBody.create("image/*".toMediaTypeOrNull(), file)
            backImageFile = MultipartBody.Part.createFormData("backImage", file.name, fileRQ)
        }

        // The long argument list is positional and must match CreateTicketResource's constructor
        // order. Most arguments share the RequestBody type, so a swapped pair would still compile
        // and silently exchange the two values.
        return object : RepoTask<CreateTicketResponse>() {
            override fun getTaskInstance() = CreateTicketResource(obj, productId, hasDeviceSerialNo, deviceNo,invoiceDate ,invoiceNo ,reasonId ,remarks ,sMobileNumber,pinCode,state,city,address,dispatchDate,dispatchPartner,dispatchPod,locationId,registeredAddressFlag,rmaNumber,uniqueCode,frontImageFile,backImageFile)
        }.asLiveData()
    }

    /**
     * Performs the same conversion as getCreateTicketAPI, with the same null handling and image
     * parts, but drops uniqueCode and adds matmOtp, matmRefId and matmFinalAmount. The result
     * comes from CreateTicketMatmReplacementResource.
     */
    fun getCreateTicketAPIForMatmReplacement(obj: Map<String, String>, createTicketRequest: CreateTicketRequest, mobileNumber: String): MutableLiveData<Resource<CreateTicketResponse>> {
        val productId: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), createTicketRequest.productId)
        val hasDeviceSerialNo: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), createTicketRequest.hasDeviceSerialNo)
        val deviceNo: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), createTicketRequest.deviceSerialNo)
        val invoiceDate: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), createTicketRequest.invoiceDate ?: "")
        val invoiceNo: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), createTicketRequest.invoiceNo)
        val reasonId: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), createTicketRequest.reasonId)
        val remarks: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), createTicketRequest.remarks)
        val sMobileNumber: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), mobileNumber)
        val pinCode: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), createTicketRequest.ticketAddress.pinCode ?: "")
        val state: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), createTicketRequest.ticketAddress.state ?: "")
        val city: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), createTicketRequest.ticketAddress.city ?: "")
        val address: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), createTicketRequest.ticketAddress.address ?: "")
        val dispatchDate: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), createTicketRequest.ticketAddress.dispatchDate ?: "")
        val dispatchPartner: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), createTicketRequest.ticketAddress.dispatchPartner ?: "")
        val dispatchPod: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), createTicketRequest.ticketAddress.dispatchPod ?: "")
        val locationId: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), createTicketRequest.locationId)
        val registeredAddressFlag: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), createTicketRequest.registeredAddressFlag)
        val rmaNumber: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), createTicketRequest.rmaNumber ?: "")
        // The three matm fields follow the same ?: "" rule, so a null OTP, reference or amount
        // becomes an empty part instead of failing here.
        val matmOtp: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), createTicketRequest.matmOtp ?: "")
        val matmRefId: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), createTicketRequest.matmRefId ?: "")
        val matmFinalAmount: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), createTicketRequest.matmFinalAmount ?: "")

        // This image handling duplicates getCreateTicketAPI's, so any change to part names, media
        // type or path checks there has to be mirrored here.
        var frontImageFile: MultipartBody.Part? = null
        if (createTicketRequest.frontImage != null) {
            val file = File(createTicketRequest.frontImage)
            val fileRQ: RequestBody = RequestBody.create("image/*".toMediaTypeOrNull(), file)
            frontImageFile = MultipartBody.Part.createFormData("frontImage", file.name, fileRQ)
        }
        var backImageFile: MultipartBody.Part? = null
        if (createTicketRequest.backImage != null) {
            val file = File(createTicketRequest.backImage)
            val fileRQ: RequestBody = RequestBody.create("image/*".toMediaTypeOrNull(), file)
            backImageFile = MultipartBody.Part.createFormData("backImage", file.name, fileRQ)
        }

        return object : RepoTask<CreateTicketResponse>() {
            /**
             * The matm bodies sit after rmaNumber and before the two image parts. This order has
             * to stay in step with CreateTicketMatmReplacementResource's parameters.
             */
            override fun getTaskInstance() = CreateTicketMatmReplacementResource(obj, productId, hasDeviceSerialNo, deviceNo,invoiceDate ,invoiceNo ,reasonId ,remarks ,sMobileNumber,pinCode,state,city,address,dispatchDate,dispatchPartner,dispatchPod,locationId,registeredAddressFlag,rmaNumber,matmOtp,matmRefId,matmFinalAmount,frontImageFile,backImageFile)
        }.asLiveData()
    }

}
