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

class WalletHistoryViewModel(application: Application) : AndroidViewModel(application) {
    val dummy: MutableLiveData<Resource<WalletHistoryModel>> = MutableLiveData<Resource<WalletHistoryModel>>()
    val dummyWallet: MutableLiveData<Resource<WalletHistoryModel>> = MutableLiveData<Resource<WalletHistoryModel>>()
    val dummyDetailWallet: MutableLiveData<Resource<WalletHistoryDetailResponse>> = MutableLiveData<Resource<WalletHistoryDetailResponse>>()
    val dummyDownload: MutableLiveData<Resource<WalletDownloadResponse>> = MutableLiveData<Resource<WalletDownloadResponse>>()
    val dummyPrinter: MutableLiveData<Resource<NewPrintData>> = MutableLiveData<Resource<NewPrintData>>()
    val dummyStatus: MutableLiveData<Resource<StatusCheckResponse>> = MutableLiveData<Resource<StatusCheckResponse>>()
    val dummyEarning: MutableLiveData<Resource<EarningDashboardModel>> = MutableLiveData()
    val dummyMilestones: MutableLiveData<Resource<MilestoneofferModel>> = MutableLiveData<Resource<MilestoneofferModel>>()
    val downloadWallet = MutableLiveData<Resource<DownloadResponseModel>>()
    val requestForDownload: MutableLiveData<Resource<String>> = MutableLiveData<Resource<String>>()
    val downloadReceipt: MutableLiveData<Resource<DownloadReceipt>> = MutableLiveData<Resource<DownloadReceipt>>()
    val downloadFilterResponse : MutableLiveData<Resource<DownloadFilerResponse>> = MutableLiveData()

    private val walletHistoryRepository = WalletTranHistoryRepository()
    private val milesRepo: MilestoneRepository = MilestoneRepository(application)

    val walletHistoryServiceViewModel: MediatorLiveData<Resource<WalletHistoryModel>> = MediatorLiveData<Resource<WalletHistoryModel>>()
    val walletsettelServiceViewModel: MediatorLiveData<Resource<WalletHistoryModel>> = MediatorLiveData<Resource<WalletHistoryModel>>()
    private val walletHistoryViewModel: MediatorLiveData<Resource<WalletHistoryModel>> = MediatorLiveData<Resource<WalletHistoryModel>>()


    private val fetchDownloadViewModel: MediatorLiveData<Resource<DownloadResponseModel>> = MediatorLiveData<Resource<DownloadResponseModel>>()
    val walletDetailViewModel: MediatorLiveData<Resource<WalletHistoryDetailResponse>> = MediatorLiveData<Resource<WalletHistoryDetailResponse>>()
    val downloadViewModel: MediatorLiveData<Resource<WalletDownloadResponse>> = MediatorLiveData<Resource<WalletDownloadResponse>>()
    val PrinterViewModle: MediatorLiveData<Resource<NewPrintData>> = MediatorLiveData<Resource<NewPrintData>>()
    private val statusViewModel: MediatorLiveData<Resource<StatusCheckResponse>> = MediatorLiveData<Resource<StatusCheckResponse>>()
    private val earningViewModel: MediatorLiveData<Resource<EarningDashboardModel>> = MediatorLiveData()
    private val milesstoneViewModel: MediatorLiveData<Resource<MilestoneofferModel>> = MediatorLiveData<Resource<MilestoneofferModel>>()
    private val requestForStatementViewModel: MediatorLiveData<Resource<DownloadTriggerResponse>> = MediatorLiveData<Resource<DownloadTriggerResponse>>()
    private val downloadReceiptViewModel: MediatorLiveData<Resource<DownloadReceipt>> = MediatorLiveData<Resource<DownloadReceipt>>()
    private val downloadFilterViewModel: MediatorLiveData<Resource<DownloadFilerResponse>> = MediatorLiveData()

    val staticApi: MutableLiveData<Resource<StaticTicketResponse>> = MutableLiveData()
    private val staticApiViewModel: MediatorLiveData<Resource<StaticTicketResponse>> = MediatorLiveData()
    val checkSerialApi: MutableLiveData<Resource<Any>> = MutableLiveData()
    private val checkSerialApiViewModel: MediatorLiveData<Resource<Any>> = MediatorLiveData()
    private val repairPincodeApiViewModel: MediatorLiveData<Resource<RepairPinCodeResponse>> = MediatorLiveData()
    private var srcRepairPincode: LiveData<*>? = null
    val createTicketApi: MutableLiveData<Resource<CreateTicketResponse>> = MutableLiveData()
    private val createTicketApiViewModel: MediatorLiveData<Resource<CreateTicketResponse>> = MediatorLiveData()


    val replacementDeviceMatmApi: MutableLiveData<Resource<CreateTicketResponse>> = MutableLiveData()
    private val placementDeviceMatmViewModel: MediatorLiveData<Resource<CreateTicketResponse>> = MediatorLiveData()


    val replacementDeviceMatmDiscountApi: MutableLiveData<Resource<MatmReplacementDiscount>> = MutableLiveData()
    private val placementDeviceMatmDiscountViewModel: MediatorLiveData<Resource<MatmReplacementDiscount>> = MediatorLiveData()

    val dummyMantraResend: MutableLiveData<Resource<MatmReplacementDiscount>> = MutableLiveData<Resource<MatmReplacementDiscount>>()
    private val mantraResend: MediatorLiveData<Resource<MatmReplacementDiscount>> = MediatorLiveData()

    val mAgentDetails = MutableLiveData<Resource<ModelAgentDetails>>()
    private val liveAgentDetails = MediatorLiveData<Resource<ModelAgentDetails>>()

    var responseNewHistory = MediatorLiveData<Resource<NewHistoryResponse>>()
    var dummyNewHistory = MutableLiveData<Resource<NewHistoryResponse>>()

    val mProcessRequest = MutableLiveData<Resource<ModelProcessRequest>>()
    private val liveProcessRequest = MediatorLiveData<Resource<ModelProcessRequest>>()
    val walletSharingCanceApi: MutableLiveData<Resource<WalletSharingCancelResponse>> = MutableLiveData()
    private val walletSharingCanceViewModel: MediatorLiveData<Resource<WalletSharingCancelResponse>> = MediatorLiveData()
    val ticketCreateApi: MutableLiveData<Resource<WalletRaiseComplaintResponse>> = MutableLiveData()
    private val ticketCreateViewModel: MediatorLiveData<Resource<WalletRaiseComplaintResponse>> = MediatorLiveData()
    val walletUpdateApi: MutableLiveData<Resource<WalletHistoryUpdateResponse>> = MutableLiveData()
    private val walletUpdateApiViewModel: MediatorLiveData<Resource<WalletHistoryUpdateResponse>> = MediatorLiveData()
    val dummySelfCareSession: MutableLiveData<Resource<SelfcareCreateSessionResponse>> = MutableLiveData()
    val selfCareViewModel: MediatorLiveData<Resource<SelfcareCreateSessionResponse>> = MediatorLiveData()
    var responseA: MutableLiveData<MilestoneofferModel> = MutableLiveData()
    var isLoading: MutableLiveData<Boolean> = MutableLiveData()
    var apiError: MutableLiveData<String> = MutableLiveData()
    var pref: SharedPreferences
    val needToShowRMA = MutableLiveData(false)
    val needToShowServiceCenters = MutableLiveData(false)
    /**
     * The address chooser starts as "Y".
     */
    val radioAddressChooser = MutableLiveData("Y")
    val needToShowServiceCenterForBiometric = MutableLiveData(false)
    private val mldDeviceRepairInit = MutableLiveData<Resource<ModelDeviceRepairInit>>()
    private val mdldDeviceRepairInit = MediatorLiveData<Resource<ModelDeviceRepairInit>>()
    private val mldDeviceSerialLocationCenters =
        MutableLiveData<Resource<ModelDeviceRepairServiceCenters>>()
    private val mdldDeviceSerialLocationCenters =
        MediatorLiveData<Resource<ModelDeviceRepairServiceCenters>>()
    private val mdGenerateRMA = MediatorLiveData<Resource<ModelRMAGeneration>>()
    private var srcGenerateRMA: LiveData<*>? = null
    private val mldIssueListing = MutableLiveData<Resource<NetworkIssueListing>>()
    private val mdldIssueListing = MediatorLiveData<Resource<NetworkIssueListing>>()
    private val mldRaiseQuery = MutableLiveData<Resource<NetworkRaiseQuery>>()
    private val mdldRaiseQuery = MediatorLiveData<Resource<NetworkRaiseQuery>>()
    /**
     * These read-only views are backed by the private mediators. They emit only while they have an
     * active observer, because a MediatorLiveData watches its sources only when it is itself
     * active.
     */
    val liveRaiseQuery: LiveData<Resource<NetworkRaiseQuery>> = mdldRaiseQuery
    val liveIssueListing: LiveData<Resource<NetworkIssueListing>> = mdldIssueListing
    val liveDeviceRepairInit: LiveData<Resource<ModelDeviceRepairInit>> = mdldDeviceRepairInit
    val liveDeviceSerialLocationCenters: LiveData<Resource<ModelDeviceRepairServiceCenters>> =
        mdldDeviceSerialLocationCenters
    val liveGenerateRMA: LiveData<Resource<ModelRMAGeneration>> = mdGenerateRMA
    /**
     * This is exposed as MutableLiveData over mantraResend, so callers can set the value as well
     * as observe it.
     */
    val liveMantraResend: MutableLiveData<Resource<MatmReplacementDiscount>> = mantraResend




    private val dmNotiList by lazy { MutableLiveData<Resource<UpdateNotification>>() }

    private val mdNotiList: MediatorLiveData<Resource<UpdateNotification>> = MediatorLiveData()
    val updateNotiList: LiveData<Resource<UpdateNotification>> = mdNotiList

    private val dmMarkNotiList by lazy { MutableLiveData<Resource<UpdateNotification>>() }

    private val mdMarkNotiList: MediatorLiveData<Resource<UpdateNotification>> = MediatorLiveData()
    val markNotiList: LiveData<Resource<UpdateNotification>> = mdMarkNotiList


    /**
     * Every request builder reads agent, client and language values from the default shared
     * preferences. These are read on each call, so later changes to the preferences show up in the
     * next request.
     */
    init {
        pref = PreferenceManager.getDefaultSharedPreferences(application)
    }

    /**
     * These getters expose the mediators typed as MutableLiveData. Callers could set values
     * directly, which would bypass the repository.
     */
    val fetchWalletViewModel: MutableLiveData<Resource<WalletHistoryModel>>
        get() = walletHistoryServiceViewModel
    val settlementViewModel: MutableLiveData<Resource<WalletHistoryModel>>
        get() = walletsettelServiceViewModel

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
     * This property returns the same mediator as walletTicketCreateRequest. An observer of either
     * property receives results from both walletTicketCreateRequest() and
     * walletUpdateTransRequest().
     */
    val walletUpdateTransRequest: MutableLiveData<Resource<WalletRaiseComplaintResponse>>
        get() = ticketCreateViewModel
    val walletHIstoryUpdateRequest: MutableLiveData<Resource<WalletHistoryUpdateResponse>>
        get() = walletUpdateApiViewModel

    fun agentDetails(mObj: JsonObject) {
        liveAgentDetails.removeSource(mAgentDetails)
        liveAgentDetails.addSource(walletHistoryRepository.agentDetails(mObj)) {
            liveAgentDetails.value = it
        }
    }

    /**
     * The two entries are written into the caller's own map, so the caller's headerMap still holds
     * product-id and serial-no after this returns.
     */
    fun checkSerial(headerMap: HashMap<String, String>, serialNumber: String, prodId: String) {
        headerMap["product-id"] = prodId
        headerMap["serial-no"] = serialNumber
        checkSerialApiViewModel.removeSource(checkSerialApi)
        checkSerialApiViewModel.addSource(
            walletHistoryRepository.checkSerial(
                headerMap
            )
        ) {
            checkSerialApiViewModel.value = it
        }
    }

    /**
     * The action argument is sent as "urlType", and all identifiers may be null, which sends JSON
     * nulls.
     */
    fun createSessionSelfcare(ticketProduct: String?,ticketId: String?, txnId: String?,action : String?,udf3 : String?) {

        selfCareViewModel.removeSource(dummySelfCareSession)
        val commonParam = CommonUtility.commonParam()
        commonParam.addProperty("token", CommonUtility.getAuth())
        // uniqueId is the current time in milliseconds. Two calls made within the same millisecond
        // get the same value.
        commonParam.addProperty("uniqueId", System.currentTimeMillis())
        commonParam.addProperty(
            "bcAgentId",
            pref.getString(Constants.BC_AGENT_ID_KEY, "")
        )
        commonParam.addProperty("clientId", pref.getString("client_id", ""))
        // The !! throws if the stored language is null. The default applies only when the key is
        // absent.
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
        selfCareViewModel.addSource(
            walletHistoryRepository.raiseComplaintTransaction(
                commonParam
            )
        ) { selfCareViewModel.value = it }
    }

    fun createTicketAPI(headerMap: HashMap<String, String>, createTicketRequest: CreateTicketRequest,mobileNumber : String) {
        createTicketApiViewModel.removeSource(createTicketApi)
        createTicketApiViewModel.addSource(
            walletHistoryRepository.getCreateTicketAPI(
                headerMap,
                createTicketRequest,mobileNumber
            )
        ) { createTicketApiViewModel.value = it }
    }

    /**
     * The statement endpoints read their identity from HTTP headers, not from a JSON body. The
     * header key here is "bcagentid" in lower case, while the body calls use "bcAgentId".
     */
    fun downloadStatement(appVer: String, requestId: String) {
        val headerMap = HashMap<String, String>()
        headerMap["mode"] = "APP"
        // The !! throws a NullPointerException if the stored value is null. A missing key never
        // throws, because it falls back to "".
        headerMap["clientId"] = pref.getString("client_id", "")!!
        headerMap["token"] = CommonUtility.getAuth()
        // uppercase uses the default locale. With the default ENG_PREF value, this header carries
        // that value in upper case.
        headerMap["lang"] = pref.getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase(Locale.getDefault())
        headerMap["bcagentid"] =
            pref.getString(Constants.BC_AGENT_ID_KEY, "")!!
        headerMap["appVer"] = appVer
        downloadReceiptViewModel.removeSource(downloadReceipt)
        downloadReceiptViewModel.addSource(
            walletHistoryRepository.downloadStatement(
                headerMap,
                requestId
            )
        ) { downloadReceiptViewModel.value = it }
    }


    /**
     * period is sent under the key "graphType".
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

        earningViewModel.addSource(
            walletHistoryRepository.earningDashboardApi(
                commonParam
            )
        ) { earningViewModel.value = it }
    }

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
        downloadViewModel.addSource(
            walletHistoryRepository.fetchDownloadData(
                commonParam
            )
        ) { downloadViewModel.value = it }
    }

    /**
     * The mode, clientid, token, lang and bcagentid parameters are not read. Every header value is
     * rebuilt from preferences and CommonUtility.getAuth(), and only appver is taken from the
     * arguments.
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
        // All four udf fields are always sent as empty strings.
        commonParam.addProperty("udf1", "" )
        commonParam.addProperty("udf2", "" )
        commonParam.addProperty("udf3", "" )
        commonParam.addProperty("udf4", "" )

        downloadFilterViewModel.removeSource(downloadFilterResponse)
        downloadFilterViewModel.addSource(walletHistoryRepository.fetchDownloadFilterMDM(
            headerMap,
            commonParam
        )) { downloadFilterViewModel.value = it }
    }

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
        fetchDownloadViewModel.addSource(
            walletHistoryRepository.fetchDownloadReports(
                headerMap,
                service,
                recordNo
            )
        ) { fetchDownloadViewModel.value = it }
    }

    /**
     * The EMP variant omits bcAgentId and clientId from the body. It passes aobHeaders through to
     * the repository instead.
     */
    fun fetchEMPServiceWalletHistory(
        serviceName: String,
        fromDate: String,
        toDate: String,
        recordNumber: Int,
        filterArray: JsonArray,
        aobHeaders: HashMap<String, String>
    ) {
        // Only the dummy placeholder is detached here. The LiveData returned by the repository
        // call below is added as a new source each time.
        walletHistoryServiceViewModel.removeSource(dummy)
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
        // This EMP variant sends recordNo as a JSON string, for example "20". The other history
        // calls send it as a JSON number, for example 20. The receiving side must accept whichever
        // form its endpoint gets.
        payloadJSOn.addProperty("recordNo", recordNumber.toString())
        payloadJSOn.addProperty("product", serviceName)
        payloadJSOn.addProperty("mode", "APP")
        commonParam.add("payload", payloadJSOn)
        walletHistoryServiceViewModel.addSource(
            walletHistoryRepository.fetchEMPServiceWalletHistory(
                commonParam,
                aobHeaders
            )
        ) { walletHistoryServiceViewModel.value = it }
    }

    fun fetchEMPTransDetails(productName: String, transId: String,aobHeaders: HashMap<String, String>) {
        walletDetailViewModel.removeSource(dummyDetailWallet)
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
        walletDetailViewModel.addSource(
            walletHistoryRepository.fetchEMPWalletDetail(
                commonParam,
                aobHeaders
            )
        ) { walletDetailViewModel.value = it }
    }

    /**
     * The whole re-subscription sits inside a try block, so any exception thrown while swapping or
     * adding the source is logged to Crashlytics and not rethrown. In that case responseNewHistory
     * keeps whatever value it already held.
     */
    fun fetchHistory(obj: JsonObject) {
        try {
            // dummyNewHistory is declared with a non-null type, so this check is always true and
            // the removeSource call always runs.
            if (dummyNewHistory != null) responseNewHistory.removeSource(dummyNewHistory)
            responseNewHistory.addSource(walletHistoryRepository.fetchHistory(obj)) {
                responseNewHistory.value = it
            }
        }catch (ex:Exception){
            Crashlytics.logException(ex)
        }
    }

    fun fetchIssueListing() {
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
        mdldIssueListing.removeSource(mldIssueListing)
        mdldIssueListing.addSource(walletHistoryRepository.fetchIssueListing(commonParam)) {
            mdldIssueListing.value = it
        }

    }

    fun fetchMilestone(obj: Map<String, String>) {
        milesstoneViewModel.removeSource(dummyMilestones)
        milesstoneViewModel.addSource(walletHistoryRepository.milestoneApi(obj))
        {
            milesstoneViewModel.value = it
        }
    }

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
        PrinterViewModle.addSource(
            walletHistoryRepository.fetchPrinterDetail(
                commonParam
            )
        ) { PrinterViewModle.value = it }
    }

    fun fetchServiceWalletHistory(
        serviceName: String,
        fromDate: String,
        toDate: String,
        recordNumber: Int,
        filterArray: JsonArray
    ) {
        walletHistoryServiceViewModel.removeSource(dummy)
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
        walletHistoryServiceViewModel.addSource(
            walletHistoryRepository.fetchServiceWalletHistory(
                commonParam
            )
        ) { walletHistoryServiceViewModel.value = it }
    }

    fun fetchSettlementHistory(
        serviceName: String,
        fromDate: String,
        toDate: String,
        recordNumber: Int,
        filterArray: JsonArray
    ) {
        walletsettelServiceViewModel.removeSource(dummy)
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
        // Settlement uses the same repository call as fetchServiceWalletHistory, but it posts into
        // walletsettelServiceViewModel. This lets settlement and service history be observed on
        // separate screens without overwriting each other.
        walletsettelServiceViewModel.addSource(
            walletHistoryRepository.fetchServiceWalletHistory(
                commonParam
            )
        ) { walletsettelServiceViewModel.value = it }
    }

    fun fetchTransDetails(productName: String, transId: String) {
        walletDetailViewModel.removeSource(dummyDetailWallet)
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
        walletDetailViewModel.addSource(
            walletHistoryRepository.fetchWalletDetail(
                commonParam
            )
        ) { walletDetailViewModel.value = it }
    }

    /**
     * The request body holds a single property with an empty key and an empty value. Paging is
     * carried only by pageNum.
     */
    fun fetchUpdateNotiList(pageNum: Int) {
        val commonParam = CommonUtility.getCustomHeaderParams(MudraApplication.getMudraContext())
        val obj = JsonObject()
        obj.addProperty("", "")

        mdNotiList.removeSource(dmNotiList)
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
        // The product is always sent as an empty string here, so serviceName is accepted but never
        // sent. Use fetchServiceWalletHistory when the product must be named.
        payloadJSOn.addProperty("product", "")
        payloadJSOn.addProperty("mode", "APP")
        commonParam.add("payload", payloadJSOn)
        walletHistoryViewModel.addSource(
            walletHistoryRepository.fetchWalletHistory(
                commonParam
            )
        ) { walletHistoryViewModel.value = it }
    }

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
     * Only bcAgentId and clientId are added on top of commonParam. The token and language travel
     * in headerMap.
     */
    fun getInitDeviceRepair(headerMap: HashMap<String, String>) {
        val commonParam: JsonObject = CommonUtility.commonParam()
        commonParam.addProperty(
            "bcAgentId",
            pref.getString(Constants.BC_AGENT_ID_KEY, "")
        )
        commonParam.addProperty("clientId", pref.getString("client_id", ""))

        mdldDeviceRepairInit.removeSource(mldDeviceRepairInit)
        mdldDeviceRepairInit.addSource(
            walletHistoryRepository.deviceRepairInit(
                headerMap,
                commonParam
            )
        ) {
            mdldDeviceRepairInit.value = it
        }
    }

    /**
     * The state is sent together with the fixed udf1 value shown. Any exception raised while
     * attaching the source is logged to Crashlytics and swallowed.
     */
    fun getSerialLocationCenters(headerMap: HashMap<String, String>, mState: String) {
        val reqobj: JsonObject = JsonObject()
        reqobj.addProperty("state", mState)
        reqobj.addProperty("udf1", "BLUPRINT")
        try {
            mdldDeviceSerialLocationCenters.removeSource(mldDeviceSerialLocationCenters)
            mdldDeviceSerialLocationCenters
                .addSource(
                    walletHistoryRepository.deviceSerialLocationCenters(
                        headerMap,
                        reqobj
                    )
                ) {
                    mdldDeviceSerialLocationCenters.value = it
                }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Any failure while building the repository request or attaching its LiveData is logged and
     * swallowed. liveMantraResend then keeps its previous value.
     */
    fun mantraRsend(headerMap: HashMap<String, String>, obj: JsonObject) {
        try {
            mantraResend.removeSource(dummyMantraResend)
            val provider = walletHistoryRepository.mantraResend(headerMap, obj)
            mantraResend.addSource(provider) { mantraResend.value = it }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * intrID may be null. In that case "interactionId" is added as a JSON null.
     */
    fun markUpdateNotiList(intrID: String?) {
        val commonParam =
            CommonUtility.getCustomHeaderParams(MudraApplication.getAppContext())
        val obj = JsonObject()
        obj.addProperty("interactionId", intrID)
        mdMarkNotiList.removeSource(dmMarkNotiList)
        mdMarkNotiList.addSource(
            walletHistoryRepository.markUpdateNoti(
                commonParam!!,
                obj
            )
        ) {
            mdMarkNotiList.value = it
        }
    }


    fun pincodeDeviceRepair(headerMap: HashMap<String, String>, pincode: String) {
        srcRepairPincode?.let { repairPincodeApiViewModel.removeSource(it) }
        val data = walletHistoryRepository.pincodeDeviceRepair(
            headerMap,
            pincode
        )
        srcRepairPincode = data
        repairPincodeApiViewModel.addSource(data) { repairPincodeApiViewModel.value = it }
    }

    fun processRequest(mObj: JsonObject) {
        liveProcessRequest.removeSource(mProcessRequest)
        liveProcessRequest.addSource(walletHistoryRepository.processRequest(mObj)) {
            liveProcessRequest.value = it
        }
    }


    /**
     * The request body always sends udf3 as an empty string. The reopen flag, transaction, query
     * text and query id are passed through unchanged.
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
        mdldRaiseQuery.addSource(
            walletHistoryRepository.raiseQuery(
                commonParam
            )
        ) { mdldRaiseQuery.value = it }
    }


    fun repairStaticApi(headerMap: HashMap<String, String>) {
        staticApiViewModel.removeSource(staticApi)
        staticApiViewModel.addSource(walletHistoryRepository.getRepairStaticApi(headerMap)) {
            staticApiViewModel.value = it
        }
    }

    fun replacementDeviceAPILive(): MutableLiveData<Resource<CreateTicketResponse>> {
        return placementDeviceMatmViewModel
    }

    fun replacementDeviceCheckAPIForMatm(
        headerMap: HashMap<String, String>,
        createTicketRequest: CreateTicketRequest,
        mobileNumber: String
    ) {
        placementDeviceMatmViewModel.removeSource(replacementDeviceMatmApi)
        placementDeviceMatmViewModel.addSource(
            walletHistoryRepository.getCreateTicketAPIForMatmReplacement(
                headerMap,
                createTicketRequest, mobileNumber
            )
        ) { placementDeviceMatmViewModel.value = it }
    }

    fun replacementDeviceDiscountAPIForMatm(headerMap: HashMap<String, String>) {
        placementDeviceMatmDiscountViewModel.removeSource(replacementDeviceMatmDiscountApi)
        placementDeviceMatmDiscountViewModel.addSource(walletHistoryRepository.matmDeviceReplacementDiscountApi(headerMap)
        ) { placementDeviceMatmDiscountViewModel.value = it }
    }

    fun replacementDeviceDiscountAPILive(): MutableLiveData<Resource<MatmReplacementDiscount>> {
        return placementDeviceMatmDiscountViewModel
    }


    /**
     * The filter and date range go in a flat body without a "payload" wrapper, and identity goes
     * in the headers.
     */
    fun requestForStatement(
        appVer: String,
        fromDate: String,
        toDate: String,
        product: String,
        fileFormat: String,
        filterArray: JsonArray
    ) {
        requestForStatementViewModel.removeSource(requestForDownload)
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
        requestForStatementViewModel.addSource(
            walletHistoryRepository.requestForStatement(
                headerMap,
                obj
            )
        ) { requestForStatementViewModel.value = it }
    }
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
        statusViewModel.addSource(
            walletHistoryRepository.getComplaintStatus(
                commonParam
            )
        ) { statusViewModel.value = it }
    }
    /**
     * The product is placed at the top level beside mode, not inside the payload. The payload
     * carries only txnId.
     */
    fun walletEMPSharingCancelAPIRequest(ticketProduct: String?, txnId: String?,aobHeaders: HashMap<String, String>) {
        walletSharingCanceViewModel.removeSource(walletSharingCanceApi)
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
        walletSharingCanceViewModel.addSource(
            walletHistoryRepository.walletEMPSharingCancelAPIRequest(
                commonParam,
                aobHeaders
            )
        ) { walletSharingCanceViewModel.value = it }
    }
    fun walletHIstoryUpdateRequest(request: JsonObject) {
        walletUpdateApiViewModel.removeSource(walletUpdateApi)
        walletUpdateApiViewModel.addSource(
            walletHistoryRepository.walletHIstoryUpdateRequest(
                request
            )
        ) { walletUpdateApiViewModel.value = it }
    }



    fun walletSharingCancelAPIRequest(ticketProduct: String?, txnId: String?) {
        walletSharingCanceViewModel.removeSource(walletSharingCanceApi)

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
        walletSharingCanceViewModel.addSource(
            walletHistoryRepository.walletSharingCancelAPIRequest(
                commonParam
            )
        ) {
            walletSharingCanceViewModel.value = it
        }
    }

    fun walletTicketCreateRequest(request: JsonObject) {
        ticketCreateViewModel.removeSource(ticketCreateApi)
        ticketCreateViewModel.addSource(walletHistoryRepository.walletTicketCreateRequest(request)) {
            ticketCreateViewModel.value = it
        }
    }
    /**
     * This sends the request through the same repository method as walletTicketCreateRequest(),
     * and the result lands in ticketCreateViewModel. It does not use walletUpdateApiViewModel.
     */
    fun walletUpdateTransRequest(request: JsonObject) {
        ticketCreateViewModel.removeSource(ticketCreateApi)
        ticketCreateViewModel.addSource(walletHistoryRepository.walletTicketCreateRequest(request)) {
            ticketCreateViewModel.value = it
        }
    }



}
