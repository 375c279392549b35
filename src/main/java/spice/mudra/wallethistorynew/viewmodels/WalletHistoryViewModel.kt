/*
 * Holds the LiveData state for wallet and settlement history, transaction details, statement and
 * receipt downloads, complaint tickets, device repair and notifications, and passes every request
 * to WalletTranHistoryRepository. Each request method builds a request in one of two ways: a JSON
 * body from CommonUtility.commonParam() with token, agent, client and language taken from the
 * default SharedPreferences, or a header map for the download endpoints. It then attaches the
 * LiveData the repository returns as a source of a MediatorLiveData, in most methods after
 * detaching the source it attached last time. Screens observe the mediators, mostly through
 * getters typed as MutableLiveData, so one observer stays attached while each new call replaces
 * the stream behind it. Some mediators are fed by two methods that track their sources separately.
 */
package spice.mudra.wallethistorynew.viewmodels

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.crashlytics.android.Crashlytics
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import java.util.Locale

import spice.mudra.activity.fundrequests.model.ModelAgentDetails
import spice.mudra.activity.fundrequests.model.ModelProcessRequest
import spice.mudra.application.MudraApplication
import spice.mudra.devicerepair.model.MatmReplacementDiscount
import spice.mudra.devicerepair.model.ModelDeviceRepairInit
import spice.mudra.devicerepair.model.ModelDeviceRepairServiceCenters
import spice.mudra.devicerepair.model.ModelRMAGeneration
import spice.mudra.devicerepair.request.CreateTicketRequest
import spice.mudra.devicerepair.response.CreateTicketResponse
import spice.mudra.devicerepair.response.RepairPinCodeResponse
import spice.mudra.devicerepair.response.StaticTicketResponse
import spice.mudra.devicerepair.response.WalletRaiseComplaintResponse
import spice.mudra.devicerepair.response.WalletSharingCancelResponse
import spice.mudra.milestones.model.MilestoneofferModel
import spice.mudra.milestones.repository.MilestoneRepository
import spice.mudra.model.EarningDashboardModel
import spice.mudra.network.Resource
import spice.mudra.notifactionrevamp.model.UpdateNotification
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.wallethistorynew.model.NewHistoryResponse
import spice.mudra.wallethistorynew.repository.WalletTranHistoryRepository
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
 * An AndroidViewModel, so it can reach the Application for SharedPreferences and
 * MilestoneRepository; as a ViewModel it outlives configuration changes, so the mediators and
 * their attached sources survive an activity being recreated.
 */
class WalletHistoryViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Holds the LiveData last returned for fetchWalletHistory; keeping the reference is what lets
     * the next call detach it from walletHistoryViewModel before attaching the new one. The other
     * dummy* fields follow the same pattern for their own methods.
     */
    var dummyWallet: MutableLiveData<Resource<WalletHistoryModel>> = MutableLiveData<Resource<WalletHistoryModel>>()
    var dummyDownload: MutableLiveData<Resource<WalletDownloadResponse>> = MutableLiveData<Resource<WalletDownloadResponse>>()
    var dummyPrinter: MutableLiveData<Resource<NewPrintData>> = MutableLiveData<Resource<NewPrintData>>()
    var dummyStatus: MutableLiveData<Resource<StatusCheckResponse>> = MutableLiveData<Resource<StatusCheckResponse>>()
    var dummyEarning: MutableLiveData<Resource<EarningDashboardModel>> = MutableLiveData()
    var dummyMilestones: MutableLiveData<Resource<MilestoneofferModel>> = MutableLiveData<Resource<MilestoneofferModel>>()
    /**
     * Current source for fetchDownloadReports, swapped on each call and forwarded into
     * fetchDownloadViewModel.
     */
    var downloadWallet = MutableLiveData<Resource<DownloadResponseModel>>()
    val downloadReceipt: MutableLiveData<Resource<DownloadReceipt>> = MutableLiveData<Resource<DownloadReceipt>>()
    var downloadFilterResponse : MutableLiveData<Resource<DownloadFilerResponse>> = MutableLiveData()

    /**
     * Every network call in this class goes through this repository instance.
     */
    private val walletHistoryRepository = WalletTranHistoryRepository()
    private val milesRepo: MilestoneRepository = MilestoneRepository(application)

    /**
     * Shared target of fetchEMPServiceWalletHistory and fetchServiceWalletHistory; each keeps its
     * own previous source, so calling one detaches only its own earlier stream and results from
     * the other can still arrive here.
     */
    val walletHistoryServiceViewModel: MediatorLiveData<Resource<WalletHistoryModel>> = MediatorLiveData<Resource<WalletHistoryModel>>()
    /**
     * Fed only by fetchSettlementHistory, which keeps settlement results apart from
     * walletHistoryServiceViewModel even though both use the same repository call.
     */
    val walletsettelServiceViewModel: MediatorLiveData<Resource<WalletHistoryModel>> = MediatorLiveData<Resource<WalletHistoryModel>>()
    /**
     * Typed LiveData<*> because only the reference is needed for removeSource; each src* field
     * stays null until its owning method first runs, which is why every use is guarded with ?.let.
     */
    private var srcEMPServiceWalletHistory: LiveData<*>? = null
    private var srcServiceWalletHistory: LiveData<*>? = null
    private var srcSettlementHistory: LiveData<*>? = null
    /**
     * Target of fetchWalletHistory, exposed as fetchViewModel.
     */
    private val walletHistoryViewModel: MediatorLiveData<Resource<WalletHistoryModel>> = MediatorLiveData<Resource<WalletHistoryModel>>()


    /**
     * Target of fetchDownloadReports, exposed as downloadRecordApi.
     */
    private val fetchDownloadViewModel: MediatorLiveData<Resource<DownloadResponseModel>> = MediatorLiveData<Resource<DownloadResponseModel>>()
    /**
     * Shared by fetchEMPTransDetails and fetchTransDetails, which track their sources in
     * srcEMPTransDetails and srcTransDetails respectively.
     */
    val walletDetailViewModel: MediatorLiveData<Resource<WalletHistoryDetailResponse>> = MediatorLiveData<Resource<WalletHistoryDetailResponse>>()
    private var srcEMPTransDetails: LiveData<*>? = null
    private var srcTransDetails: LiveData<*>? = null
    /**
     * Public mediators for fetchDownloadData and fetchPrinterDeatilsDetails; screens observe these
     * fields directly since no getter wraps them.
     */
    val downloadViewModel: MediatorLiveData<Resource<WalletDownloadResponse>> = MediatorLiveData<Resource<WalletDownloadResponse>>()
    val PrinterViewModle: MediatorLiveData<Resource<NewPrintData>> = MediatorLiveData<Resource<NewPrintData>>()
    private val statusViewModel: MediatorLiveData<Resource<StatusCheckResponse>> = MediatorLiveData<Resource<StatusCheckResponse>>()
    private val earningViewModel: MediatorLiveData<Resource<EarningDashboardModel>> = MediatorLiveData()
    private val milesstoneViewModel: MediatorLiveData<Resource<MilestoneofferModel>> = MediatorLiveData<Resource<MilestoneofferModel>>()
    private val requestForStatementViewModel: MediatorLiveData<Resource<DownloadTriggerResponse>> = MediatorLiveData<Resource<DownloadTriggerResponse>>()
    private var srcRequestForStatement: LiveData<*>? = null
    private val downloadReceiptViewModel: MediatorLiveData<Resource<DownloadReceipt>> = MediatorLiveData<Resource<DownloadReceipt>>()
    private val downloadFilterViewModel: MediatorLiveData<Resource<DownloadFilerResponse>> = MediatorLiveData()

    /**
     * staticApi through createTicketApiViewModel pair a replaceable repository source with the
     * mediator screens observe, driven by repairStaticApi, checkSerial, pincodeDeviceRepair and
     * createTicketAPI.
     */
    var staticApi: MutableLiveData<Resource<StaticTicketResponse>> = MutableLiveData()
    private val staticApiViewModel: MediatorLiveData<Resource<StaticTicketResponse>> = MediatorLiveData()
    var checkSerialApi: MutableLiveData<Resource<Any>> = MutableLiveData()
    private val checkSerialApiViewModel: MediatorLiveData<Resource<Any>> = MediatorLiveData()
    private val repairPincodeApiViewModel: MediatorLiveData<Resource<RepairPinCodeResponse>> = MediatorLiveData()
    private var srcRepairPincode: LiveData<*>? = null
    var createTicketApi: MutableLiveData<Resource<CreateTicketResponse>> = MutableLiveData()
    private val createTicketApiViewModel: MediatorLiveData<Resource<CreateTicketResponse>> = MediatorLiveData()


    var replacementDeviceMatmApi: MutableLiveData<Resource<CreateTicketResponse>> = MutableLiveData()
    private val placementDeviceMatmViewModel: MediatorLiveData<Resource<CreateTicketResponse>> = MediatorLiveData()


    var replacementDeviceMatmDiscountApi: MutableLiveData<Resource<MatmReplacementDiscount>> = MutableLiveData()
    private val placementDeviceMatmDiscountViewModel: MediatorLiveData<Resource<MatmReplacementDiscount>> = MediatorLiveData()

    var dummyMantraResend: MutableLiveData<Resource<MatmReplacementDiscount>> = MutableLiveData<Resource<MatmReplacementDiscount>>()
    private val mantraResend: MediatorLiveData<Resource<MatmReplacementDiscount>> = MediatorLiveData()

    var mAgentDetails = MutableLiveData<Resource<ModelAgentDetails>>()
    private val liveAgentDetails = MediatorLiveData<Resource<ModelAgentDetails>>()

    /**
     * Unlike the other mediators this is a public var; historyResponse returns whatever instance
     * it holds at the moment of reading, so observers attached to an earlier instance would not
     * see values published to a new one.
     */
    var responseNewHistory = MediatorLiveData<Resource<NewHistoryResponse>>()
    var dummyNewHistory = MutableLiveData<Resource<NewHistoryResponse>>()

    var mProcessRequest = MutableLiveData<Resource<ModelProcessRequest>>()
    private val liveProcessRequest = MediatorLiveData<Resource<ModelProcessRequest>>()
    /**
     * Shared by walletEMPSharingCancelAPIRequest and walletSharingCancelAPIRequest, each with its
     * own previous-source field.
     */
    private val walletSharingCanceViewModel: MediatorLiveData<Resource<WalletSharingCancelResponse>> = MediatorLiveData()
    private var srcEMPSharingCancel: LiveData<*>? = null
    private var srcSharingCancel: LiveData<*>? = null
    /**
     * Shared by walletTicketCreateRequest and walletUpdateTransRequest, which both call the
     * repository's walletTicketCreateRequest; exposed under both getter names of the same methods.
     */
    private val ticketCreateViewModel: MediatorLiveData<Resource<WalletRaiseComplaintResponse>> = MediatorLiveData()
    private var srcTicketCreate: LiveData<*>? = null
    private var srcUpdateTrans: LiveData<*>? = null
    var walletUpdateApi: MutableLiveData<Resource<WalletHistoryUpdateResponse>> = MutableLiveData()
    private val walletUpdateApiViewModel: MediatorLiveData<Resource<WalletHistoryUpdateResponse>> = MediatorLiveData()
    var dummySelfCareSession: MutableLiveData<Resource<SelfcareCreateSessionResponse>> = MutableLiveData()
    val selfCareViewModel: MediatorLiveData<Resource<SelfcareCreateSessionResponse>> = MediatorLiveData()
    var responseA: MutableLiveData<MilestoneofferModel> = MutableLiveData()
    var isLoading: MutableLiveData<Boolean> = MutableLiveData()
    var apiError: MutableLiveData<String> = MutableLiveData()
    /**
     * Assigned in init; supplies client id, agent id and language to most request builders below.
     */
    var pref: SharedPreferences
    /**
     * These view-state flags start at fixed values and no method in this class changes them;
     * screens holding this ViewModel read and write them directly.
     */
    val needToShowRMA = MutableLiveData(false)
    val needToShowServiceCenters = MutableLiveData(false)
    val radioAddressChooser = MutableLiveData("Y")
    val needToShowServiceCenterForBiometric = MutableLiveData(false)
    /**
     * In each mld/mdld pair the mld field holds the repository's current LiveData so it can be
     * detached, the mdld field is the mediator, and the live* vals below expose the mediator.
     */
    private var mldDeviceRepairInit = MutableLiveData<Resource<ModelDeviceRepairInit>>()
    private val mdldDeviceRepairInit = MediatorLiveData<Resource<ModelDeviceRepairInit>>()
    private var mldDeviceSerialLocationCenters =
        MutableLiveData<Resource<ModelDeviceRepairServiceCenters>>()
    private val mdldDeviceSerialLocationCenters =
        MediatorLiveData<Resource<ModelDeviceRepairServiceCenters>>()
    private val mdGenerateRMA = MediatorLiveData<Resource<ModelRMAGeneration>>()
    private var srcGenerateRMA: LiveData<*>? = null
    private var mldIssueListing = MutableLiveData<Resource<NetworkIssueListing>>()
    private val mdldIssueListing = MediatorLiveData<Resource<NetworkIssueListing>>()
    private var mldRaiseQuery = MutableLiveData<Resource<NetworkRaiseQuery>>()
    private val mdldRaiseQuery = MediatorLiveData<Resource<NetworkRaiseQuery>>()
    /**
     * Exposed as plain LiveData, so unlike the MutableLiveData getters elsewhere, observers cannot
     * post values into these mediators.
     */
    val liveRaiseQuery: LiveData<Resource<NetworkRaiseQuery>> = mdldRaiseQuery
    val liveIssueListing: LiveData<Resource<NetworkIssueListing>> = mdldIssueListing
    val liveDeviceRepairInit: LiveData<Resource<ModelDeviceRepairInit>> = mdldDeviceRepairInit
    val liveDeviceSerialLocationCenters: LiveData<Resource<ModelDeviceRepairServiceCenters>> =
        mdldDeviceSerialLocationCenters
    val liveGenerateRMA: LiveData<Resource<ModelRMAGeneration>> = mdGenerateRMA
    /**
     * Typed as MutableLiveData, so callers can set values on the mantraResend mediator directly.
     */
    val liveMantraResend: MutableLiveData<Resource<MatmReplacementDiscount>> = mantraResend




    /**
     * Created on first access, which happens in fetchUpdateNotiList's removeSource call.
     */
    private val dmNotiList by lazy { MutableLiveData<Resource<UpdateNotification>>() }

    private val mdNotiList: MediatorLiveData<Resource<UpdateNotification>> = MediatorLiveData()
    /**
     * Page loads and mark-as-read responses use separate mediators although both carry
     * UpdateNotification, so a mark response never replaces a loaded page seen through
     * updateNotiList.
     */
    val updateNotiList: LiveData<Resource<UpdateNotification>> = mdNotiList

    private val mdMarkNotiList: MediatorLiveData<Resource<UpdateNotification>> = MediatorLiveData()
    private var srcMarkNotiList: LiveData<*>? = null
    val markNotiList: LiveData<Resource<UpdateNotification>> = mdMarkNotiList


    /**
     * Runs after the property initializers above and before any method can be called, so pref is
     * ready for every request builder.
     */
    init {
        pref = PreferenceManager.getDefaultSharedPreferences(application)
    }

    /**
     * These return the same objects as the public walletHistoryServiceViewModel and
     * walletsettelServiceViewModel fields; the MutableLiveData type lets callers set values on
     * them as well.
     */
    val fetchWalletViewModel: MutableLiveData<Resource<WalletHistoryModel>>
        get() = walletHistoryServiceViewModel
    val settlementViewModel: MutableLiveData<Resource<WalletHistoryModel>>
        get() = walletsettelServiceViewModel

    /**
     * Each of these getters returns its private mediator typed as MutableLiveData, so reading one
     * twice yields the same object.
     */
    val fetchViewModel: MutableLiveData<Resource<WalletHistoryModel>>
        get() = walletHistoryViewModel


    val downloadRecordApi: MutableLiveData<Resource<DownloadResponseModel>>
        get() = fetchDownloadViewModel


    val ticketStatus: MutableLiveData<Resource<StatusCheckResponse>>
        get() = statusViewModel

    val earningDashboardApi: MutableLiveData<Resource<EarningDashboardModel>>
        get() = earningViewModel

    val milestonesApi: MutableLiveData<Resource<MilestoneofferModel>>
        get() = milesstoneViewModel


    val requestForStatement: MutableLiveData<Resource<DownloadTriggerResponse>>
        get() = requestForStatementViewModel


    val downloadStatement: MutableLiveData<Resource<DownloadReceipt>>
        get() = downloadReceiptViewModel

    /**
     * Function-style getters for the mediators fed by repairStaticApi and fetchDownloadFilterMDM.
     */
    fun getrepairStaticApi(): MutableLiveData<Resource<StaticTicketResponse>> {
        return staticApiViewModel
    }

    fun getdownloadFilterViewModel(): MutableLiveData<Resource<DownloadFilerResponse>> {
        return downloadFilterViewModel
    }

    val checkSerialNumber: MutableLiveData<Resource<Any>>
        get() = checkSerialApiViewModel

    val pincodeDeviceRepair: MutableLiveData<Resource<RepairPinCodeResponse>>
        get() = repairPincodeApiViewModel

    val createTicketAPI: MutableLiveData<Resource<CreateTicketResponse>>
        get() = createTicketApiViewModel

    /**
     * historyResponse reads responseNewHistory on each access; liveAgentDetail and
     * liveProcessRequestResponse return their fixed private mediators.
     */
    val historyResponse: MutableLiveData<Resource<NewHistoryResponse>>
        get() {
            return responseNewHistory
        }
    val liveAgentDetail: MutableLiveData<Resource<ModelAgentDetails>>
        get() {
            return liveAgentDetails
        }
    val liveProcessRequestResponse: MutableLiveData<Resource<ModelProcessRequest>>
        get() {
            return liveProcessRequest
        }

    val walletSharingCancelAPIRequest: MutableLiveData<Resource<WalletSharingCancelResponse>>
        get() = walletSharingCanceViewModel
    val walletTicketCreateRequest: MutableLiveData<Resource<WalletRaiseComplaintResponse>>
        get() = ticketCreateViewModel
    /**
     * Same object as walletTicketCreateRequest, so observers of either getter see results of both
     * walletTicketCreateRequest and walletUpdateTransRequest.
     */
    val walletUpdateTransRequest: MutableLiveData<Resource<WalletRaiseComplaintResponse>>
        get() = ticketCreateViewModel
    val walletHIstoryUpdateRequest: MutableLiveData<Resource<WalletHistoryUpdateResponse>>
        get() = walletUpdateApiViewModel

    /**
     * The caller's JSON is passed unchanged to the repository; the returned LiveData is stored in
     * mAgentDetails and each emission is copied into liveAgentDetails.
     */
    fun agentDetails(mObj: JsonObject) {
        // Detaching first keeps a late reply on the old stream from reaching liveAgentDetails, and
        // avoids MediatorLiveData's IllegalArgumentException when an already attached LiveData is
        // added again with a new observer lambda; most request methods below start the same way.
        liveAgentDetails.removeSource(mAgentDetails)
        mAgentDetails = walletHistoryRepository.agentDetails(mObj)
        liveAgentDetails.addSource(mAgentDetails) {
            liveAgentDetails.value = it
        }
    }

    /**
     * The two values are written into the caller's headerMap itself, so that map still holds
     * product-id and serial-no after the call and sends them again if reused.
     */
    fun checkSerial(headerMap: HashMap<String, String>, serialNumber: String, prodId: String) {
        headerMap["product-id"] = prodId
        headerMap["serial-no"] = serialNumber
        checkSerialApiViewModel.removeSource(checkSerialApi)
        checkSerialApi = walletHistoryRepository.checkSerial(
            headerMap
        )
        checkSerialApiViewModel.addSource(checkSerialApi) {
            checkSerialApiViewModel.value = it
        }
    }

    /**
     * Builds a common-param body with product, ticketId, txnId, urlType and udf3 at the top level,
     * with no payload object, and sends it through the repository's raiseComplaintTransaction;
     * Gson's addProperty writes any null argument as JSON null.
     */
    fun createSessionSelfcare(ticketProduct: String?,ticketId: String?, txnId: String?,action : String?,udf3 : String?) {

        selfCareViewModel.removeSource(dummySelfCareSession)
        val commonParam = CommonUtility.commonParam()
        commonParam.addProperty("token", CommonUtility.getAuth())
        // uniqueId is the millisecond clock reading added as a JSON number, so two calls within
        // the same millisecond carry the same value.
        commonParam.addProperty("uniqueId", System.currentTimeMillis())
        commonParam.addProperty(
            "bcAgentId",
            pref.getString(Constants.BC_AGENT_ID_KEY, "")
        )
        commonParam.addProperty("clientId", pref.getString("client_id", ""))
        // getString with a non-null default returns that default when the key is absent; the
        // result is upper-cased with the device locale before being sent.
        commonParam.addProperty(
            "lang",
            pref.getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase(Locale.getDefault())
        )
        commonParam.addProperty("mode", "APP")
        commonParam.addProperty("product", ticketProduct)
        commonParam.addProperty("ticketId", ticketId)
        commonParam.addProperty("txnId", txnId)
        commonParam.addProperty("urlType", action)
        commonParam.addProperty("udf3", udf3)
        // Stored so the next call can detach this stream from selfCareViewModel in its first step.
        dummySelfCareSession = walletHistoryRepository.raiseComplaintTransaction(
            commonParam
        )
        selfCareViewModel.addSource(dummySelfCareSession) { selfCareViewModel.value = it }
    }

    /**
     * Headers, request object and mobile number go to the repository unchanged; this method only
     * swaps the source behind createTicketApiViewModel.
     */
    fun createTicketAPI(headerMap: HashMap<String, String>, createTicketRequest: CreateTicketRequest,mobileNumber : String) {
        createTicketApiViewModel.removeSource(createTicketApi)
        createTicketApi = walletHistoryRepository.getCreateTicketAPI(
            headerMap,
            createTicketRequest,mobileNumber
        )
        createTicketApiViewModel.addSource(createTicketApi) { createTicketApiViewModel.value = it }
    }

    /**
     * Uses the header map the download endpoints expect instead of a JSON common-param body; the
     * !! calls satisfy the map's non-null String values, and getString returns the given default
     * when a key is missing.
     */
    fun downloadStatement(appVer: String, requestId: String) {
        val headerMap = HashMap<String, String>()
        headerMap["mode"] = "APP"
        headerMap["clientId"] = pref.getString("client_id", "")!!
        headerMap["token"] = CommonUtility.getAuth()
        headerMap["lang"] = pref.getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase(Locale.getDefault())
        headerMap["bcagentid"] =
            pref.getString(Constants.BC_AGENT_ID_KEY, "")!!
        headerMap["appVer"] = appVer
        downloadReceiptViewModel.removeSource(downloadReceipt)
        // The repository's LiveData is attached inline without being stored, and each emission is
        // copied into downloadReceiptViewModel, which screens read as downloadStatement.
        downloadReceiptViewModel.addSource(
            walletHistoryRepository.downloadStatement(
                headerMap,
                requestId
            )
        ) { downloadReceiptViewModel.value = it }
    }


    /**
     * service, subService and graphType sit at the top level of the body next to the common
     * fields, with reqMedium added beside mode; results reach earningDashboardApi.
     */
    fun earningDashboardApi(
        serviceName: String,
        subServiceName: String,
        period: String
    ) {
        earningViewModel.removeSource(dummyEarning)
        val commonParam = CommonUtility.commonParam()
        commonParam.addProperty("token", CommonUtility.getAuth())
        commonParam.addProperty("uniqueId", System.currentTimeMillis())
        commonParam.addProperty(
            "bcAgentId",
            pref.getString(Constants.BC_AGENT_ID_KEY, "")
        )
        commonParam.addProperty("clientId", pref.getString("client_id", ""))
        commonParam.addProperty(
            "lang",
            pref.getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase(Locale.getDefault())
        )
        commonParam.addProperty("mode", "APP")
        commonParam.addProperty("reqMedium", "APP")
        commonParam.addProperty("service", serviceName)
        commonParam.addProperty("subService", subServiceName)
        commonParam.addProperty("graphType", period)

        dummyEarning = walletHistoryRepository.earningDashboardApi(
            commonParam
        )
        earningViewModel.addSource(dummyEarning) { earningViewModel.value = it }
    }

    /**
     * Requests a document for one transaction; product, transId and docType are nested under
     * payload and results arrive in downloadViewModel.
     */
    fun fetchDownloadData(productName: String, transId: String, docType: String) {
        downloadViewModel.removeSource(dummyDownload)
        val commonParam = CommonUtility.commonParam()
        commonParam.addProperty("token", CommonUtility.getAuth())
        commonParam.addProperty("uniqueId", System.currentTimeMillis())
        commonParam.addProperty(
            "bcAgentId",
            pref.getString(Constants.BC_AGENT_ID_KEY, "")
        )
        commonParam.addProperty("clientId", pref.getString("client_id", ""))
        commonParam.addProperty(
            "lang",
            pref.getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase(Locale.getDefault())
        )
        commonParam.addProperty("mode", "APP")
        val payloadJSOn = JsonObject()
        payloadJSOn.addProperty("product", productName)
        payloadJSOn.addProperty("transId", transId)
        payloadJSOn.addProperty("docType", docType)
        commonParam.add("payload", payloadJSOn)
        dummyDownload = walletHistoryRepository.fetchDownloadData(
            commonParam
        )
        downloadViewModel.addSource(dummyDownload) { downloadViewModel.value = it }
    }

    /**
     * Sends the download header map with the given appver and a body whose four udf fields are
     * empty strings; results go to downloadFilterViewModel, returned by
     * getdownloadFilterViewModel.
     */
    fun fetchDownloadFilterMDM(
        mode: String,
        clientid: String,
        token: String,
        lang: String,
        bcagentid: String,
        appver: String
    ) {
        val headerMap = HashMap<String, String>()
        headerMap["mode"] = "APP"
        headerMap["clientId"] = pref.getString("client_id", "")!!
        headerMap["token"] = CommonUtility.getAuth()
        headerMap["lang"] = pref.getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase(Locale.getDefault())
        headerMap["bcagentid"] =
            pref.getString(Constants.BC_AGENT_ID_KEY, "")!!
        headerMap["appVer"] = appver
        val commonParam = JsonObject()
        commonParam.addProperty("udf1", "" )
        commonParam.addProperty("udf2", "" )
        commonParam.addProperty("udf3", "" )
        commonParam.addProperty("udf4", "" )

        downloadFilterViewModel.removeSource(downloadFilterResponse)
        downloadFilterResponse = walletHistoryRepository.fetchDownloadFilterMDM(
            headerMap,
            commonParam
        )
        downloadFilterViewModel.addSource(downloadFilterResponse) { downloadFilterViewModel.value = it }
    }

    /**
     * service and recordNo go to the repository as arguments beside the header map rather than in
     * a JSON body; results arrive in fetchDownloadViewModel, read as downloadRecordApi.
     */
    fun fetchDownloadReports(appVer: String, service: String, recordNo: Int) {
        fetchDownloadViewModel.removeSource(downloadWallet)
        val headerMap = HashMap<String, String>()
        headerMap["mode"] = "APP"
        headerMap["clientId"] = pref.getString("client_id", "")!!
        headerMap["token"] = CommonUtility.getAuth()
        headerMap["lang"] = pref.getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase(Locale.getDefault())
        headerMap["bcagentid"] =
            pref.getString(Constants.BC_AGENT_ID_KEY, "")!!
        headerMap["appVer"] = appVer
        downloadWallet = walletHistoryRepository.fetchDownloadReports(
            headerMap,
            service,
            recordNo
        )
        fetchDownloadViewModel.addSource(downloadWallet) { fetchDownloadViewModel.value = it }
    }

    /**
     * Uses the repository's EMP history call with the caller's aobHeaders; unlike
     * fetchServiceWalletHistory the body carries no bcAgentId or clientId, and results land in the
     * shared walletHistoryServiceViewModel.
     */
    fun fetchEMPServiceWalletHistory(
        serviceName: String,
        fromDate: String,
        toDate: String,
        recordNumber: Int,
        filterArray: JsonArray,
        aobHeaders: HashMap<String, String>
    ) {
        // The source this method added on its previous call is detached here.
        srcEMPServiceWalletHistory?.let { walletHistoryServiceViewModel.removeSource(it) }
        val commonParam = CommonUtility.commonParam()
        commonParam.addProperty("token", CommonUtility.getAuth())
        commonParam.addProperty("uniqueId", System.currentTimeMillis())
        commonParam.addProperty(
            "lang",
            pref.getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase(Locale.getDefault())
        )
        commonParam.addProperty("mode", "APP")
        val payloadJSOn = JsonObject()
        payloadJSOn.addProperty("fromDate", fromDate)
        payloadJSOn.add("filter", filterArray)
        payloadJSOn.addProperty("toDate", toDate)
        // recordNo is added as a string here, so 20 is sent as "20", while
        // fetchServiceWalletHistory and fetchSettlementHistory add it as a JSON number.
        payloadJSOn.addProperty("recordNo", recordNumber.toString())
        payloadJSOn.addProperty("product", serviceName)
        payloadJSOn.addProperty("mode", "APP")
        commonParam.add("payload", payloadJSOn)
        val data = walletHistoryRepository.fetchEMPServiceWalletHistory(
            commonParam,
            aobHeaders
        )
        // Stored so the next call of this method can detach exactly this stream without touching
        // the one fetchServiceWalletHistory attached.
        srcEMPServiceWalletHistory = data
        walletHistoryServiceViewModel.addSource(data) { walletHistoryServiceViewModel.value = it }
    }

    /**
     * Same product and txnId payload as fetchTransDetails, but without bcAgentId or clientId in
     * the body and with aobHeaders passed to the repository; results go to the shared
     * walletDetailViewModel.
     */
    fun fetchEMPTransDetails(productName: String, transId: String,aobHeaders: HashMap<String, String>) {
        srcEMPTransDetails?.let { walletDetailViewModel.removeSource(it) }
        val commonParam = CommonUtility.commonParam()
        commonParam.addProperty("token", CommonUtility.getAuth())
        commonParam.addProperty("uniqueId", System.currentTimeMillis())
        commonParam.addProperty(
            "lang",
            pref.getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase(Locale.getDefault())
        )
        commonParam.addProperty("mode", "APP")
        val payloadJSOn = JsonObject()
        payloadJSOn.addProperty("product", productName)
        payloadJSOn.addProperty("txnId", transId)
        commonParam.add("payload", payloadJSOn)
        val data = walletHistoryRepository.fetchEMPWalletDetail(
            commonParam,
            aobHeaders
        )
        srcEMPTransDetails = data
        walletDetailViewModel.addSource(data) { walletDetailViewModel.value = it }
    }

    /**
     * Any exception during the source swap or the repository call is logged to Crashlytics and
     * swallowed, so the screen gets no Resource for that call and responseNewHistory keeps its
     * previous value.
     */
    fun fetchHistory(obj: JsonObject) {
        try {
            if (dummyNewHistory != null) responseNewHistory.removeSource(dummyNewHistory)
            dummyNewHistory = walletHistoryRepository.fetchHistory(obj)
            responseNewHistory.addSource(dummyNewHistory) {
                responseNewHistory.value = it
            }
        }catch (ex:Exception){
            Crashlytics.logException(ex)
        }
    }

    /**
     * The body holds only the common fields; results are published through liveIssueListing.
     */
    fun fetchIssueListing() {
        val commonParam = CommonUtility.commonParam()
        commonParam.addProperty("token", CommonUtility.getAuth())
        commonParam.addProperty("uniqueId", System.currentTimeMillis())
        commonParam.addProperty(
            "bcAgentId",
            pref.getString(Constants.BC_AGENT_ID_KEY, "")
        )
        commonParam.addProperty("clientId", pref.getString("client_id", ""))
        // uppercase() with no argument uses the invariant locale, while most other builders here
        // upper-case with Locale.getDefault().
        commonParam.addProperty(
            "lang",
            pref.getString(Constants.LANG_PREF, Constants.ENG_PREF)?.uppercase()
        )
        commonParam.addProperty("mode", "APP")
        mdldIssueListing.removeSource(mldIssueListing)
        mldIssueListing = walletHistoryRepository.fetchIssueListing(commonParam)
        mdldIssueListing.addSource(mldIssueListing) {
            mdldIssueListing.value = it
        }

    }

    /**
     * Passes the caller's string map straight to the repository's milestoneApi; results reach
     * milesstoneViewModel, read as milestonesApi.
     */
    fun fetchMilestone(obj: Map<String, String>) {
        milesstoneViewModel.removeSource(dummyMilestones)
        dummyMilestones = walletHistoryRepository.milestoneApi(obj)
        milesstoneViewModel.addSource(dummyMilestones)
        {
            milesstoneViewModel.value = it
        }
    }

    /**
     * Same body shape as fetchDownloadData minus docType; print data arrives in PrinterViewModle.
     */
    fun fetchPrinterDeatilsDetails(productName: String, transId: String) {
        PrinterViewModle.removeSource(dummyPrinter)
        val commonParam = CommonUtility.commonParam()
        commonParam.addProperty("token", CommonUtility.getAuth())
        commonParam.addProperty("uniqueId", System.currentTimeMillis())
        commonParam.addProperty(
            "bcAgentId",
            pref.getString(Constants.BC_AGENT_ID_KEY, "")
        )
        commonParam.addProperty("clientId", pref.getString("client_id", ""))
        commonParam.addProperty(
            "lang",
            pref.getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase(Locale.getDefault())
        )
        commonParam.addProperty("mode", "APP")
        val payloadJSOn = JsonObject()
        payloadJSOn.addProperty("product", productName)
        payloadJSOn.addProperty("transId", transId)
        commonParam.add("payload", payloadJSOn)
        dummyPrinter = walletHistoryRepository.fetchPrinterDetail(
            commonParam
        )
        PrinterViewModle.addSource(dummyPrinter) { PrinterViewModle.value = it }
    }

    /**
     * The body has bcAgentId and clientId from preferences and a payload with the date range,
     * filter array, numeric recordNo, product and mode.
     */
    fun fetchServiceWalletHistory(
        serviceName: String,
        fromDate: String,
        toDate: String,
        recordNumber: Int,
        filterArray: JsonArray
    ) {
        // Only this method's previous source is detached; a stream attached by
        // fetchEMPServiceWalletHistory can still publish into the same mediator.
        srcServiceWalletHistory?.let { walletHistoryServiceViewModel.removeSource(it) }
        val commonParam = CommonUtility.commonParam()
        commonParam.addProperty("token", CommonUtility.getAuth())
        commonParam.addProperty("uniqueId", System.currentTimeMillis())
        commonParam.addProperty(
            "bcAgentId",
            pref.getString(Constants.BC_AGENT_ID_KEY, "")
        )
        commonParam.addProperty("clientId", pref.getString("client_id", ""))
        commonParam.addProperty(
            "lang",
            pref.getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase(Locale.getDefault())
        )
        commonParam.addProperty("mode", "APP")
        val payloadJSOn = JsonObject()
        payloadJSOn.addProperty("fromDate", fromDate)
        payloadJSOn.add("filter", filterArray)
        payloadJSOn.addProperty("toDate", toDate)
        payloadJSOn.addProperty("recordNo", recordNumber)
        payloadJSOn.addProperty("product", serviceName)
        payloadJSOn.addProperty("mode", "APP")
        commonParam.add("payload", payloadJSOn)
        val data = walletHistoryRepository.fetchServiceWalletHistory(
            commonParam
        )
        srcServiceWalletHistory = data
        walletHistoryServiceViewModel.addSource(data) { walletHistoryServiceViewModel.value = it }
    }

    /**
     * Same body and repository call as fetchServiceWalletHistory, but results go to
     * walletsettelServiceViewModel, and srcSettlementHistory is tracked apart so settlement and
     * service history requests do not detach each other.
     */
    fun fetchSettlementHistory(
        serviceName: String,
        fromDate: String,
        toDate: String,
        recordNumber: Int,
        filterArray: JsonArray
    ) {
        srcSettlementHistory?.let { walletsettelServiceViewModel.removeSource(it) }
        val commonParam = CommonUtility.commonParam()
        commonParam.addProperty("token", CommonUtility.getAuth())
        commonParam.addProperty("uniqueId", System.currentTimeMillis())
        commonParam.addProperty(
            "bcAgentId",
            pref.getString(Constants.BC_AGENT_ID_KEY, "")
        )
        commonParam.addProperty("clientId", pref.getString("client_id", ""))
        commonParam.addProperty(
            "lang",
            pref.getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase(Locale.getDefault())
        )
        commonParam.addProperty("mode", "APP")
        val payloadJSOn = JsonObject()
        payloadJSOn.addProperty("fromDate", fromDate)
        payloadJSOn.add("filter", filterArray)
        payloadJSOn.addProperty("toDate", toDate)
        payloadJSOn.addProperty("recordNo", recordNumber)
        payloadJSOn.addProperty("product", serviceName)
        payloadJSOn.addProperty("mode", "APP")
        commonParam.add("payload", payloadJSOn)
        val data = walletHistoryRepository.fetchServiceWalletHistory(
            commonParam
        )
        srcSettlementHistory = data
        walletsettelServiceViewModel.addSource(data) { walletsettelServiceViewModel.value = it }
    }

    /**
     * Results go to walletDetailViewModel, shared with fetchEMPTransDetails; each of the two
     * detaches only the source it attached itself.
     */
    fun fetchTransDetails(productName: String, transId: String) {
        srcTransDetails?.let { walletDetailViewModel.removeSource(it) }
        val commonParam = CommonUtility.commonParam()
        commonParam.addProperty("token", CommonUtility.getAuth())
        commonParam.addProperty("uniqueId", System.currentTimeMillis())
        commonParam.addProperty(
            "bcAgentId",
            pref.getString(Constants.BC_AGENT_ID_KEY, "")
        )
        commonParam.addProperty("clientId", pref.getString("client_id", ""))
        commonParam.addProperty(
            "lang",
            pref.getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase(Locale.getDefault())
        )
        commonParam.addProperty("mode", "APP")
        val payloadJSOn = JsonObject()
        payloadJSOn.addProperty("product", productName)
        payloadJSOn.addProperty("txnId", transId)
        commonParam.add("payload", payloadJSOn)
        val data = walletHistoryRepository.fetchWalletDetail(
            commonParam
        )
        srcTransDetails = data
        walletDetailViewModel.addSource(data) { walletDetailViewModel.value = it }
    }

    /**
     * Header params come from CommonUtility.getCustomHeaderParams, and the !! below throws
     * NullPointerException if that returns null, before any new source is attached.
     */
    fun fetchUpdateNotiList(pageNum: Int) {
        val commonParam = CommonUtility.getCustomHeaderParams(MudraApplication.getMudraContext())
        val obj = JsonObject()
        obj.addProperty("", "")

        mdNotiList.removeSource(dmNotiList)
        // Emissions for the requested pageNum are copied into mdNotiList, which screens read as
        // updateNotiList.
        mdNotiList.addSource(
            walletHistoryRepository.fetchUpdateNoti(
                commonParam!!,
                pageNum,
                obj
            )
        ) {
            mdNotiList.value = it
        }
    }

    /**
     * The payload's product is fixed to an empty string, and results go to walletHistoryViewModel,
     * read as fetchViewModel, separate from the service history mediators.
     */
    fun fetchWalletHistory(
        serviceName: String,
        fromDate: String,
        toDate: String,
        recordNumber: Int,
        filterArray: JsonArray
    ) {
        walletHistoryViewModel.removeSource(dummyWallet)
        val commonParam = CommonUtility.commonParam()
        commonParam.addProperty("token", CommonUtility.getAuth())
        commonParam.addProperty("uniqueId", System.currentTimeMillis())
        commonParam.addProperty(
            "bcAgentId",
            pref.getString(Constants.BC_AGENT_ID_KEY, "")
        )
        commonParam.addProperty("clientId", pref.getString("client_id", ""))
        commonParam.addProperty(
            "lang",
            pref.getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase(Locale.getDefault())
        )
        commonParam.addProperty("mode", "APP")
        val payloadJSOn = JsonObject()
        payloadJSOn.addProperty("fromDate", fromDate)
        payloadJSOn.add("filter", filterArray)
        payloadJSOn.addProperty("toDate", toDate)
        payloadJSOn.addProperty("recordNo", recordNumber)
        payloadJSOn.addProperty("product", "")
        payloadJSOn.addProperty("mode", "APP")
        commonParam.add("payload", payloadJSOn)
        dummyWallet = walletHistoryRepository.fetchWalletHistory(
            commonParam
        )
        walletHistoryViewModel.addSource(dummyWallet) { walletHistoryViewModel.value = it }
    }

    /**
     * Header map and request body come from the caller unchanged; srcGenerateRMA remembers the
     * stream so a repeated request detaches the previous one from mdGenerateRMA, read as
     * liveGenerateRMA.
     */
    fun generateRMADeviceRepair(headerMap: HashMap<String, String>, req: JsonObject) {
        srcGenerateRMA?.let { mdGenerateRMA.removeSource(it) }
        val data = walletHistoryRepository.generateRMA(
            headerMap,
            req
        )
        srcGenerateRMA = data
        mdGenerateRMA.addSource(data) { mdGenerateRMA.value = it }
    }

    /**
     * Adds agent and client id to the common params, sends them with the caller's headers and
     * publishes the result through liveDeviceRepairInit.
     */
    fun getInitDeviceRepair(headerMap: HashMap<String, String>) {
        val commonParam: JsonObject = CommonUtility.commonParam()
        commonParam.addProperty(
            "bcAgentId",
            pref.getString(Constants.BC_AGENT_ID_KEY, "")
        )
        commonParam.addProperty("clientId", pref.getString("client_id", ""))

        mdldDeviceRepairInit.removeSource(mldDeviceRepairInit)
        mldDeviceRepairInit = walletHistoryRepository.deviceRepairInit(
            headerMap,
            commonParam
        )
        mdldDeviceRepairInit.addSource(mldDeviceRepairInit) {
            mdldDeviceRepairInit.value = it
        }
    }

    /**
     * The body holds the state plus a fixed udf1 value; exceptions during the swap or the
     * repository call are logged and swallowed, leaving liveDeviceSerialLocationCenters at its
     * previous value.
     */
    fun getSerialLocationCenters(headerMap: HashMap<String, String>, mState: String) {
        val reqobj: JsonObject = JsonObject()
        reqobj.addProperty("state", mState)
        reqobj.addProperty("udf1", "BLUPRINT")
        try {
            mdldDeviceSerialLocationCenters.removeSource(mldDeviceSerialLocationCenters)
            mldDeviceSerialLocationCenters =
                walletHistoryRepository.deviceSerialLocationCenters(
                    headerMap,
                    reqobj
                )
            mdldDeviceSerialLocationCenters
                .addSource(mldDeviceSerialLocationCenters) {
                    mdldDeviceSerialLocationCenters.value = it
                }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * The previous resend stream is detached before the repository call, so if that call throws,
     * mantraResend has no source until a later call succeeds; the exception is only logged.
     */
    fun mantraRsend(headerMap: HashMap<String, String>, obj: JsonObject) {
        try {
            mantraResend.removeSource(dummyMantraResend)
            val provider = walletHistoryRepository.mantraResend(headerMap, obj)
            dummyMantraResend = provider
            mantraResend.addSource(provider) { mantraResend.value = it }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * A null intrID is stored as JSON null under interactionId; header params come from
     * MudraApplication.getAppContext() here but from getMudraContext() in fetchUpdateNotiList.
     */
    fun markUpdateNotiList(intrID: String?) {
        val commonParam =
            CommonUtility.getCustomHeaderParams(MudraApplication.getAppContext())
        val obj = JsonObject()
        obj.addProperty("interactionId", intrID)
        srcMarkNotiList?.let { mdMarkNotiList.removeSource(it) }
        val data = walletHistoryRepository.markUpdateNoti(
            commonParam!!,
            obj
        )
        srcMarkNotiList = data
        mdMarkNotiList.addSource(data) {
            mdMarkNotiList.value = it
        }
    }


    /**
     * The caller supplies the headers; srcRepairPincode lets a new pincode lookup detach the
     * previous one, and results are read through pincodeDeviceRepair.
     */
    fun pincodeDeviceRepair(headerMap: HashMap<String, String>, pincode: String) {
        srcRepairPincode?.let { repairPincodeApiViewModel.removeSource(it) }
        val data = walletHistoryRepository.pincodeDeviceRepair(
            headerMap,
            pincode
        )
        srcRepairPincode = data
        repairPincodeApiViewModel.addSource(data) { repairPincodeApiViewModel.value = it }
    }

    /**
     * The caller's JSON goes to the repository unchanged; the returned stream replaces the
     * previous one behind liveProcessRequest.
     */
    fun processRequest(mObj: JsonObject) {
        liveProcessRequest.removeSource(mProcessRequest)
        mProcessRequest = walletHistoryRepository.processRequest(mObj)
        liveProcessRequest.addSource(mProcessRequest) {
            liveProcessRequest.value = it
        }
    }


    /**
     * reopenFlag, transId, query, queryId and an empty udf3 are nested under payload; results are
     * published through liveRaiseQuery.
     */
    fun raiseQuery(reOpFlag: String, transId: String, query: String, quId: String) {
        val commonParam = CommonUtility.commonParam()
        commonParam.addProperty("token", CommonUtility.getAuth())
        commonParam.addProperty("uniqueId", System.currentTimeMillis())
        commonParam.addProperty(
            "bcAgentId",
            pref.getString(Constants.BC_AGENT_ID_KEY, "")
        )
        commonParam.addProperty("clientId", pref.getString("client_id", ""))
        commonParam.addProperty(
            "lang",
            pref.getString(Constants.LANG_PREF, Constants.ENG_PREF)?.uppercase()
        )
        commonParam.addProperty("mode", "APP")
        val payloadJSOn = JsonObject()
        payloadJSOn.addProperty("reopenFlag", reOpFlag)
        payloadJSOn.addProperty("transId", transId)
        payloadJSOn.addProperty("query", query)
        payloadJSOn.addProperty("queryId", quId)
        payloadJSOn.addProperty("udf3", "")
        commonParam.add("payload", payloadJSOn)
        mdldRaiseQuery.removeSource(mldRaiseQuery)
        mldRaiseQuery = walletHistoryRepository.raiseQuery(
            commonParam
        )
        mdldRaiseQuery.addSource(mldRaiseQuery) { mdldRaiseQuery.value = it }
    }


    /**
     * Swaps in the static ticket data stream for the given headers; screens read it through
     * getrepairStaticApi.
     */
    fun repairStaticApi(headerMap: HashMap<String, String>) {
        staticApiViewModel.removeSource(staticApi)
        staticApi = walletHistoryRepository.getRepairStaticApi(headerMap)
        staticApiViewModel.addSource(staticApi) {
            staticApiViewModel.value = it
        }
    }

    /**
     * Function getters for the mATM replacement mediators fed by replacementDeviceCheckAPIForMatm
     * and replacementDeviceDiscountAPIForMatm.
     */
    fun replacementDeviceAPILive(): MutableLiveData<Resource<CreateTicketResponse>> {
        return placementDeviceMatmViewModel
    }

    /**
     * Uses the repository's mATM replacement variant of ticket creation and publishes to
     * placementDeviceMatmViewModel, so observers of createTicketAPI do not receive these results.
     */
    fun replacementDeviceCheckAPIForMatm(
        headerMap: HashMap<String, String>,
        createTicketRequest: CreateTicketRequest,
        mobileNumber: String
    ) {
        placementDeviceMatmViewModel.removeSource(replacementDeviceMatmApi)
        replacementDeviceMatmApi = walletHistoryRepository.getCreateTicketAPIForMatmReplacement(
            headerMap,
            createTicketRequest, mobileNumber
        )
        placementDeviceMatmViewModel.addSource(replacementDeviceMatmApi) { placementDeviceMatmViewModel.value = it }
    }

    /**
     * Only headers are sent; the discount result is read through replacementDeviceDiscountAPILive.
     */
    fun replacementDeviceDiscountAPIForMatm(headerMap: HashMap<String, String>) {
        placementDeviceMatmDiscountViewModel.removeSource(replacementDeviceMatmDiscountApi)
        replacementDeviceMatmDiscountApi = walletHistoryRepository.matmDeviceReplacementDiscountApi(headerMap)
        placementDeviceMatmDiscountViewModel.addSource(replacementDeviceMatmDiscountApi
        ) { placementDeviceMatmDiscountViewModel.value = it }
    }

    fun replacementDeviceDiscountAPILive(): MutableLiveData<Resource<MatmReplacementDiscount>> {
        return placementDeviceMatmDiscountViewModel
    }


    /**
     * The body carries only dates, fileFormat, product and filter, while identity and language
     * travel in the download header map; results are read through requestForStatement.
     */
    fun requestForStatement(
        appVer: String,
        fromDate: String,
        toDate: String,
        product: String,
        fileFormat: String,
        filterArray: JsonArray
    ) {
        srcRequestForStatement?.let { requestForStatementViewModel.removeSource(it) }
        val obj = JsonObject()
        obj.addProperty("fromDate", fromDate)
        obj.addProperty("toDate", toDate)
        obj.addProperty("fileFormat", fileFormat)
        obj.addProperty("product", product)
        obj.add("filter", filterArray)

        val headerMap = HashMap<String, String>()
        headerMap["mode"] = "APP"
        headerMap["clientId"] = pref.getString("client_id", "")!!
        headerMap["token"] = CommonUtility.getAuth()
        headerMap["lang"] = pref.getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase(Locale.getDefault())
        headerMap["bcagentid"] =
            pref.getString(Constants.BC_AGENT_ID_KEY, "")!!
        headerMap["appVer"] = appVer
        val data = walletHistoryRepository.requestForStatement(
            headerMap,
            obj
        )
        srcRequestForStatement = data
        requestForStatementViewModel.addSource(data) { requestForStatementViewModel.value = it }
    }
    /**
     * product and transactionId are nested under payload; the complaint status arrives in
     * statusViewModel, read as ticketStatus.
     */
    fun ticketStatus(product: String, transactionId: String) {
        statusViewModel.removeSource(dummyStatus)
        val commonParam = CommonUtility.commonParam()
        commonParam.addProperty("token", CommonUtility.getAuth())
        commonParam.addProperty("uniqueId", System.currentTimeMillis())
        commonParam.addProperty(
            "bcAgentId",
            pref.getString(Constants.BC_AGENT_ID_KEY, "")
        )
        commonParam.addProperty("clientId", pref.getString("client_id", ""))
        commonParam.addProperty(
            "lang",
            pref.getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase(Locale.getDefault())
        )
        commonParam.addProperty("mode", "APP")
        val payloadJSOn = JsonObject()
        payloadJSOn.addProperty("product", product)
        payloadJSOn.addProperty("transactionId", transactionId)
        commonParam.add("payload", payloadJSOn)
        dummyStatus = walletHistoryRepository.getComplaintStatus(
            commonParam
        )
        statusViewModel.addSource(dummyStatus) { statusViewModel.value = it }
    }
    /**
     * product sits at the top level of the body and txnId inside payload, with no bcAgentId or
     * clientId; aobHeaders go to the repository with the body.
     */
    fun walletEMPSharingCancelAPIRequest(ticketProduct: String?, txnId: String?,aobHeaders: HashMap<String, String>) {
        srcEMPSharingCancel?.let { walletSharingCanceViewModel.removeSource(it) }
        val commonParam = CommonUtility.commonParam()
        commonParam.addProperty("token", CommonUtility.getAuth())
        commonParam.addProperty("uniqueId", System.currentTimeMillis())
        commonParam.addProperty(
            "lang",
            pref.getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase(Locale.getDefault())
        )
        commonParam.addProperty("mode", "APP")

        commonParam.addProperty("product", ticketProduct)
        val payloadJSOn = JsonObject()
        payloadJSOn.addProperty("txnId", txnId)
        commonParam.add("payload", payloadJSOn)
        val data = walletHistoryRepository.walletEMPSharingCancelAPIRequest(
            commonParam,
            aobHeaders
        )
        srcEMPSharingCancel = data
        walletSharingCanceViewModel.addSource(data) { walletSharingCanceViewModel.value = it }
    }
    /**
     * The caller's JSON goes to the repository unchanged; results are read as
     * walletHIstoryUpdateRequest.
     */
    fun walletHIstoryUpdateRequest(request: JsonObject) {
        walletUpdateApiViewModel.removeSource(walletUpdateApi)
        walletUpdateApi = walletHistoryRepository.walletHIstoryUpdateRequest(
            request
        )
        walletUpdateApiViewModel.addSource(walletUpdateApi) { walletUpdateApiViewModel.value = it }
    }



    /**
     * Both sharing-cancel variants publish to walletSharingCanceViewModel, and each removes only
     * the source it attached itself.
     */
    fun walletSharingCancelAPIRequest(ticketProduct: String?, txnId: String?) {
        srcSharingCancel?.let { walletSharingCanceViewModel.removeSource(it) }

        val commonParam = CommonUtility.commonParam()
        commonParam.addProperty("token", CommonUtility.getAuth())
        commonParam.addProperty("uniqueId", System.currentTimeMillis())
        commonParam.addProperty(
            "bcAgentId",
            pref.getString(Constants.BC_AGENT_ID_KEY, "")
        )
        commonParam.addProperty("clientId", pref.getString("client_id", ""))
        commonParam.addProperty(
            "lang",
            pref.getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase(Locale.getDefault())
        )
        commonParam.addProperty("mode", "APP")

        commonParam.addProperty("product", ticketProduct)
        val payloadJSOn = JsonObject()
        payloadJSOn.addProperty("txnId", txnId)
        commonParam.add("payload", payloadJSOn)
        val data = walletHistoryRepository.walletSharingCancelAPIRequest(
            commonParam
        )
        srcSharingCancel = data
        walletSharingCanceViewModel.addSource(data) {
            walletSharingCanceViewModel.value = it
        }
    }

    /**
     * Calls the same repository method as walletUpdateTransRequest but tracks its own source in
     * srcTicketCreate, so streams from both methods can be attached at once and both feed
     * ticketCreateViewModel.
     */
    fun walletTicketCreateRequest(request: JsonObject) {
        srcTicketCreate?.let { ticketCreateViewModel.removeSource(it) }
        val data = walletHistoryRepository.walletTicketCreateRequest(request)
        srcTicketCreate = data
        ticketCreateViewModel.addSource(data) {
            ticketCreateViewModel.value = it
        }
    }
    /**
     * Repeating this call detaches only the stream it started last time, never one started by
     * walletTicketCreateRequest.
     */
    fun walletUpdateTransRequest(request: JsonObject) {
        srcUpdateTrans?.let { ticketCreateViewModel.removeSource(it) }
        val data = walletHistoryRepository.walletTicketCreateRequest(request)
        srcUpdateTrans = data
        ticketCreateViewModel.addSource(data) {
            ticketCreateViewModel.value = it
        }
    }



}
