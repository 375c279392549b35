/*
 * Connects the wallet, bank-deposit, netbanking, UPI and super-wallet screens to
 * WalletRevampRepository, with one pair of LiveData fields per request type. Each request method
 * builds its header map or JSON body, usually adding the auth token and the agent and client ids
 * read from default SharedPreferences. It then calls the repository, which returns a LiveData of
 * Resource. That LiveData becomes the only source of a MediatorLiveData that lives as long as the
 * ViewModel and copies every emission into itself, so a screen keeps one subscription across
 * repeated calls. Two mediators are each fed by two methods, so their observers receive results
 * from either request.
 */
package spice.mudra.wallethistorynew.viewmodels

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject
import java.util.HashMap
import kotlinx.coroutines.launch
import spice.mudra.AddMoneyNew.BankMasterResponse
import spice.mudra.AddMoneyNew.MultipartModel
import spice.mudra.aob4.model.CommonSubmitResponse
import spice.mudra.application.MudraApplication
import spice.mudra.model.DepositBankModel
import spice.mudra.model.superwallet.SuperValidateModel
import spice.mudra.model.superwallet.SuperWalletInitModel
import spice.mudra.model.superwallet.SuperotpInit
import spice.mudra.rennetix.model.ModelMCC
import spice.mudra.network.Resource
import spice.mudra.upipos.responses.FetchCommission
import spice.mudra.upipos.responses.LimitUpdateResponse
import spice.mudra.upipos.responses.ScanQrResponseUpi
import spice.mudra.upipos.responses.UPIFetchConfigurations
import spice.mudra.upipos.responses.UPIOtpInitiate
import spice.mudra.upipos.responses.UPITransactionFetch
import spice.mudra.upipos.responses.UPITransactionInitiate
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.wallethistorynew.model.ModelPayULiveBanks
import spice.mudra.wallethistorynew.models.ModelCalculateCharges
import spice.mudra.wallethistorynew.models.ModelRedirectBankPage
import spice.mudra.wallethistorynew.models.ModelRegBankListing
import spice.mudra.wallethistorynew.repository.WalletRevampRepository
import spice.mudra.wallethistorynew.responses.DownloadWalletReceipt
import spice.mudra.wallethistorynew.responses.NetworkModelBankOutage
import spice.mudra.wallethistorynew.responses.WalletRevampHomeResponse
import spice.mudra.wallethistorynew.responses.WalletRevampNetbankingResponse
import spice.mudra.wallethistorynew.responses.WalletRevampStaticResponse

/**
 * Extends AndroidViewModel so the Application it receives can build the repository and the
 * preference store at construction. The request-side LiveData fields are replaced on every call,
 * while the mediators stay the same object for the whole life of the ViewModel.
 */
class WalletRevampViewModel(application: Application): AndroidViewModel(application) {

    /**
     * One repository instance per ViewModel, created from the same Application that is passed to
     * the superclass.
     */
    private val walletRevampRepository: WalletRevampRepository = WalletRevampRepository(application)
    /**
     * Source of the bcAgentId, client_id and language values. Almost every request method reads it
     * again at call time, so changes saved between calls are picked up.
     */
    var pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)
    /**
     * Pattern used below: the private mediator is the stable stream that screens observe through a
     * getter, and the MutableLiveData next to it holds whatever the repository returned for the
     * latest request. The empty initial MutableLiveData gives the first removeSource call
     * something to pass; removing a source that was never added does nothing.
     */
    private val walletNetbankingViewModel = MediatorLiveData<Resource<WalletRevampNetbankingResponse>>()
    var walletNetbanking = MutableLiveData<Resource<WalletRevampNetbankingResponse>> ()
    private val depositBankModelViewModel = MediatorLiveData<Resource<DepositBankModel>>()
    var depositBankModel = MutableLiveData<Resource<DepositBankModel>> ()
    private val homeRevampStaticViewModel = MediatorLiveData<Resource<WalletRevampStaticResponse>>()
    var homeRevampStaticModel = MutableLiveData<Resource<WalletRevampStaticResponse>> ()
    private val supWalletInitViewModel = MediatorLiveData<Resource<SuperWalletInitModel>>()
    var supWalletInitModel = MutableLiveData<Resource<SuperWalletInitModel>>()
    /**
     * Shared by homeDynamicRevampAPI and submitFtrRevampAPI, so observers of either getter see
     * results from both requests.
     */
    private val dynamicRevampStaticViewModel = MediatorLiveData<Resource<WalletRevampHomeResponse>>()
    /**
     * Nullable handles, because these sources are tracked only after the first call. Each method
     * removes only its own handle, so a pending response from the other method can still reach the
     * shared mediator.
     */
    private var homeDynamicRevampSource: LiveData<Resource<WalletRevampHomeResponse>>? = null
    private var submitFtrRevampSource: LiveData<Resource<WalletRevampHomeResponse>>? = null
    private val upiFetchConfigViewModel = MediatorLiveData<Resource<UPIFetchConfigurations>>()
    var upiFetchConfigModel = MutableLiveData<Resource<UPIFetchConfigurations>> ()
    private val upiLimitUpdateModel = MediatorLiveData<Resource<LimitUpdateResponse>>()
    var upiFetchLimitUpdateModel = MutableLiveData<Resource<LimitUpdateResponse>> ()
    private val upiTransactionInitViewModel = MediatorLiveData<Resource<UPITransactionInitiate>>()
    var upiTransactionInitModel = MutableLiveData<Resource<UPITransactionInitiate>> ()
    private val upiScanQrResponseView = MediatorLiveData<Resource<ScanQrResponseUpi>>()
    var upiScanQrResponse = MutableLiveData<Resource<ScanQrResponseUpi>> ()
    private val upiTransactionStatusViewModel = MediatorLiveData<Resource<UPITransactionFetch>>()
    var upiTransactionStatusModel = MutableLiveData<Resource<UPITransactionFetch>> ()
    /**
     * The roles are reversed from the fields above: here the private field is the repository
     * source and the public val is the mediator that screens observe.
     */
    private var walletDownloadAPI = MutableLiveData<Resource<DownloadWalletReceipt>>()
    val walletDownloadAPIViewModel= MediatorLiveData<Resource<DownloadWalletReceipt>> ()
    private var superotpinitAPI = MutableLiveData<Resource<SuperotpInit>>()
    val superotpinitViewModel= MediatorLiveData<Resource<SuperotpInit>> ()

    private var superotpValAPI = MutableLiveData<Resource<SuperValidateModel>>()
    val superotpValViewModel= MediatorLiveData<Resource<SuperValidateModel>> ()


    /**
     * In the dm/md pairs, dm is the repository result for the latest request and md is the
     * mediator. The live* getters below return the md object itself, typed as MutableLiveData.
     */
    private var dmRegBanksList = MutableLiveData<Resource<ModelRegBankListing>>()

    internal val mdRegBanksList = MediatorLiveData<Resource<ModelRegBankListing>>()

    private var dmCalculateAmount = MutableLiveData<Resource<ModelCalculateCharges>>()

    internal val mdCalculateAmount = MediatorLiveData<Resource<ModelCalculateCharges>>()

    private var dmRedirect = MutableLiveData<Resource<ModelRedirectBankPage>>()

    internal val mdRedirect = MediatorLiveData<Resource<ModelRedirectBankPage>>()


    private var dmLivePayuBanksList = MutableLiveData<Resource<ModelPayULiveBanks>>()

    internal val mdLivePayuBanksList = MediatorLiveData<Resource<ModelPayULiveBanks>>()

    val liveRegBankLists: MutableLiveData<Resource<ModelRegBankListing>>
        get() = mdRegBanksList
    val liveCalculateResponse: MutableLiveData<Resource<ModelCalculateCharges>>
        get() = mdCalculateAmount
    val liveRedirectBankPageResponse: MutableLiveData<Resource<ModelRedirectBankPage>>
        get() = mdRedirect

    val liveLivePayuBanksList: MutableLiveData<Resource<ModelPayULiveBanks>>
        get() = mdLivePayuBanksList



    private val upiCWTransactionInitViewModel = MediatorLiveData<Resource<UPITransactionInitiate>>()
    var upiCWTransactionInitModel = MutableLiveData<Resource<UPITransactionInitiate>> ()
    private val upiCWTransactionStatusViewModel = MediatorLiveData<Resource<UPITransactionFetch>>()
    var upiCWTransactionStatusModel = MutableLiveData<Resource<UPITransactionFetch>> ()
    private val upiCWFetchConfigViewModel = MediatorLiveData<Resource<UPIFetchConfigurations>>()
    var upiCWFetchConfigModel = MutableLiveData<Resource<UPIFetchConfigurations>> ()

    /**
     * Two separate source handles feed one mediator, so each onboarding method replaces only the
     * source it added.
     */
    private val onBoardSubAccUpdateViewModel = MediatorLiveData<Resource<UPITransactionInitiate>>()
    private var onBoardSubAccUpdateSource: LiveData<Resource<UPITransactionInitiate>>? = null
    private var onBoardSubAccUpdateUpip2mSource: LiveData<Resource<UPITransactionInitiate>>? = null

    private val onCommissionViewModel = MediatorLiveData<Resource<FetchCommission>>()
    var onCommissionModel = MutableLiveData<Resource<FetchCommission>> ()

    /**
     * Holds the repository result of the latest uploadVideo call. liveVideo relays it and is
     * exposed through media.
     */
    private var dum = MutableLiveData<Resource<CommonSubmitResponse>>()
    private val liveVideo: MediatorLiveData<Resource<CommonSubmitResponse>>
            = MediatorLiveData()

    /**
     * getOtpInit returns this raw repository source, not the mediator. Because hitOtpInit replaces
     * the field, a reference fetched earlier stops receiving results from later calls.
     */
    private var otpInit = MutableLiveData<Resource<UPIOtpInitiate>>()
    fun getOtpInit() = otpInit

    /**
     * The stable stream for OTP-initiate results, used by both the UPI and the UPI CW flows.
     * getotpInitresp returns the same object.
     */
    val otpInitresp: MediatorLiveData<Resource<UPIOtpInitiate>>
            = MediatorLiveData()

    fun getotpInitresp(): MutableLiveData<Resource<UPIOtpInitiate>> = otpInitresp

    /**
     * Same arrangement as otpInit: a raw source that hitOtpValidate replaces, relayed by
     * otpValidResp.
     */
    private var otpValid = MutableLiveData<Resource<UPIOtpInitiate>>()
    fun getOtpValid() = otpValid

    val otpValidResp: MediatorLiveData<Resource<UPIOtpInitiate>>
            = MediatorLiveData()
    fun getotpValidResp(): MutableLiveData<Resource<UPIOtpInitiate>> = otpValidResp


    /**
     * Replaced by fetchMCCList on each call. mccListResponse and mccListResponse_2 are the same
     * mediator.
     */
    private var mccListReq = MutableLiveData<Resource<ModelMCC>>()
    val mccListResponse: MediatorLiveData<Resource<ModelMCC>>
        = MediatorLiveData()


    /**
     * Outage list results and outage validation results use separate mediators, so an observer of
     * one never receives the other.
     */
    private val mdBankOutage = MediatorLiveData<Resource<NetworkModelBankOutage>>()
    var dmBankOutage = MutableLiveData<Resource<NetworkModelBankOutage>>()

    private val mdBankOutageValidate = MediatorLiveData<Resource<NetworkModelBankOutage>>()
    var dmBankOutageValidate = MutableLiveData<Resource<NetworkModelBankOutage>>()

    private val bankMasterViewModel = MediatorLiveData<Resource<BankMasterResponse>>()
    var bankMasterModel = MutableLiveData<Resource<BankMasterResponse>>()



    /**
     * A public source field with a private mediator. Screens read results through multipart, which
     * returns the mediator.
     */
    var createTicketApi = MutableLiveData<Resource<MultipartModel>>()
    private val createTicketApiViewModel = MediatorLiveData<Resource<MultipartModel>>()

    /**
     * Sends only headers: the custom header map plus the token, agent id and client id. The result
     * arrives on banMasterApi.
     */
    fun BankMasterAPI(){
        if(bankMasterModel!=null){
            bankMasterViewModel.removeSource(bankMasterModel)
        }
        val headerParams = CommonUtility.getCustomHeaderParams(MudraApplication.getMudraContext())
        headerParams["token"] = CommonUtility.getAuth()
        headerParams["bcAgentId"] = pref.getString(Constants.BC_AGENT_ID_KEY, "")
        headerParams["clientId"] = pref.getString("client_id", "")

        bankMasterModel = walletRevampRepository.getBankMasterApi(headerParams)
        bankMasterViewModel.addSource(bankMasterModel) {
            bankMasterViewModel.value = it
        }

    }

    /**
     * Has the same name as the bankDepositApi property further down; Kotlin tells them apart by
     * the call parentheses. The credentials go into the JSON body built from commonParam, not into
     * headers.
     */
    fun bankDepositApi(){
        if(depositBankModel!=null){
            depositBankModelViewModel.removeSource(depositBankModel)
        }
        val params = CommonUtility.commonParam()
        params.addProperty("token", CommonUtility.getAuth())
        params.addProperty("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""))
        params.addProperty("clientId", pref.getString("client_id", ""))

        depositBankModel = walletRevampRepository.getBankDepositApi(params)
        depositBankModelViewModel.addSource(depositBankModel) {
            depositBankModelViewModel.value = it
        }

    }

    /**
     * The token is sent twice, once in the JSON body and once as a header. The stored language is
     * upper-cased, so a saved "en" is sent as "EN". The !! is reached with a non-null default,
     * because getString falls back to ENG_PREF when the key is absent.
     */
    fun bankOutageApi(){

        val params = JsonObject()

        params.addProperty("token", CommonUtility.getAuth())
        val headerParams= CommonUtility.getCustomHeaderParams(MudraApplication.getMudraContext())

        headerParams["bcAgentId"]  = pref.getString(Constants.BC_AGENT_ID_KEY, "")
        headerParams["clientId"]  = pref.getString("client_id", "")
        headerParams["lang"]  = pref.getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase()
        headerParams["mode"]  = "APP"
        headerParams["token"]  = CommonUtility.getAuth()

        // Called without a null check. This is fine because removing a source that is not
        // registered has no effect, so the first call works too.
        mdBankOutage.removeSource(dmBankOutage)

        dmBankOutage = walletRevampRepository.getBankOutageApi(headerParams,params)
        mdBankOutage.addSource(dmBankOutage,{
            mdBankOutage.value = (it)
        })

    }

    /**
     * The body carries the chosen bankId and modeId plus empty udf1 and udf2. The headers match
     * bankOutageApi except that no token goes in the body. The result is published on
     * bankOutageValidateLive.
     */
    fun bankOutageValidateApi(bankId:String,modeId:String){

        var params = JsonObject()
        params.addProperty("bankId",bankId)
        params.addProperty("modeId",modeId)
        params.addProperty("udf1","")
        params.addProperty("udf2","")
        val headerParams= CommonUtility.getCustomHeaderParams(MudraApplication.getMudraContext())

        headerParams["bcAgentId"]  = pref.getString(Constants.BC_AGENT_ID_KEY, "")
        headerParams["clientId"]  = pref.getString("client_id", "")
        headerParams["lang"]  = pref.getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase()
        headerParams["mode"]  = "APP"
        headerParams["token"]  = CommonUtility.getAuth()


        mdBankOutageValidate.removeSource(dmBankOutageValidate)

        dmBankOutageValidate = walletRevampRepository.getBankOutageValidateApi(headerParams,params)
        mdBankOutageValidate.addSource(dmBankOutageValidate,{
            mdBankOutageValidate.value = (it)
        })

    }

    /**
     * Sends the amount and bank name as given strings; no parsing or range check happens here.
     * Credentials go in the headers.
     */
    fun calculateAmountForTransaction(amount: String, bankName: String) {
        val headerParams = CommonUtility.getCustomHeaderParams(MudraApplication.getMudraContext())
        headerParams["token"] = CommonUtility.getAuth()
        headerParams["bcAgentId"] = pref.getString(Constants.BC_AGENT_ID_KEY, "")
        headerParams["clientId"] = pref.getString("client_id", "")

        val params = JsonObject().apply {
            addProperty("amount", amount)
            addProperty("bank", bankName)
        }
        // The source swap runs in viewModelScope, which dispatches to the main thread, where
        // LiveData source changes belong. The coroutine is cancelled if the ViewModel is cleared
        // first.
        viewModelScope.launch {
            mdCalculateAmount.removeSource(dmCalculateAmount)
            dmCalculateAmount = walletRevampRepository.apiCalculateTransAmount(headerParams, params)
            mdCalculateAmount.addSource(dmCalculateAmount) {
                mdCalculateAmount.value = it
            }
        }
    }





      /**
       * Forwards every argument to getCreateTicketAPI by position, so any change to the
       * repository's parameter order must be mirrored here. No credential headers are added; they
       * must already be in map if the request needs them.
       */
      fun createTicketAPI(
        map: HashMap<String, String>,
        path: String,
        documentType: String,
        docNo: String,
        bankName: String,
        bankBranch: String,
        amount: String,
        walletMode: String,
        bankId: String,
        modeId: String,
        remarks: String,
        date: String,
        remarkOptional: String,
        twoKNotes: String
    ) {
        // The earlier ticket source is detached first, so a late response from an older submission
        // cannot overwrite the newer result on multipart.
        createTicketApiViewModel.removeSource(createTicketApi)
        createTicketApi = walletRevampRepository.getCreateTicketAPI(map,path,documentType,docNo,bankName,bankBranch,amount,walletMode,bankId,modeId,remarks,date,remarkOptional,twoKNotes)
        createTicketApiViewModel.addSource(createTicketApi) {
            createTicketApiViewModel.value = it
        }

    }




    /**
     * The header map is the bare custom set. Token, agent id and client id travel in the
     * commonParam body instead.
     */
    fun fetchCommissionApi(){
        if(onCommissionModel!=null){
            onCommissionViewModel.removeSource(onCommissionModel)
        }

        val headerParams = CommonUtility.getCustomHeaderParams(MudraApplication.getMudraContext())

        val params = CommonUtility.commonParam()
        params.addProperty("token", CommonUtility.getAuth())
        params.addProperty("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""))
        params.addProperty("clientId", pref.getString("client_id", ""))

        onCommissionModel = walletRevampRepository.fetchCommissionApi(params,headerParams)
        onCommissionViewModel.addSource(onCommissionModel) {
            onCommissionViewModel.value = it
        }

    }

    /**
     * The client id is sent both as a header and in the body, together with empty udf1 and udf2
     * fields.
     */
    fun fetchLivePayuBankListing(){
        val headerParams = CommonUtility.getCustomHeaderParams(MudraApplication.getMudraContext())
        headerParams["token"] = CommonUtility.getAuth()
        headerParams["bcAgentId"] = pref.getString(Constants.BC_AGENT_ID_KEY, "")
        headerParams["clientId"] = pref.getString("client_id", "")
        val params = JsonObject().apply {
            addProperty("clientId", pref.getString("client_id", ""))
            addProperty("udf1", "")
            addProperty("udf2", "")
        }
        viewModelScope.launch {
            mdLivePayuBanksList.removeSource(dmLivePayuBanksList)
            dmLivePayuBanksList = walletRevampRepository.apiPayuLiveBanks(headerParams, params)
            mdLivePayuBanksList.addSource(dmLivePayuBanksList) {
                mdLivePayuBanksList.value = it
            }
        }
    }

    /**
     * The caller supplies the complete body. This method adds no headers or credentials, and
     * relays the result on mccListResponse.
     */
    fun fetchMCCList(finalObj: JsonObject) {
        mccListResponse.removeSource(mccListReq)
        mccListReq = walletRevampRepository.hitMccListAPI(finalObj)
        mccListResponse.addSource(mccListReq) {
            mccListResponse.value = it
        }
    }
    /**
     * Delivers a ModelRegBankListing, the same type redirectForBankPage later reads agent details
     * and return URLs from.
     */
    fun fetchRegBankListing() {
        val headerParams = CommonUtility.getCustomHeaderParams(MudraApplication.getMudraContext())
        headerParams["token"] = CommonUtility.getAuth()
        headerParams["bcAgentId"] = pref.getString(Constants.BC_AGENT_ID_KEY, "")
        headerParams["clientId"] = pref.getString("client_id", "")

        val params = JsonObject().apply {
            addProperty("clientId", pref.getString("client_id", ""))
        }

        viewModelScope.launch {
            mdRegBanksList.removeSource(dmRegBanksList)
            dmRegBanksList = walletRevampRepository.apiGetRegBanksList(headerParams, params)
            mdRegBanksList.addSource(dmRegBanksList) {
                mdRegBanksList.value = it
            }
        }
    }


    /**
     * Every field, credentials included, is placed in one map and then flattened into a plain-text
     * body rather than sent as headers. pgType is fixed to "EBS", and paymentMode and bankCode are
     * sent empty.
     */
    fun fetchWalletNetbanking(amount: String) {

        if(walletNetbanking!=null){
            walletNetbankingViewModel.removeSource(walletNetbanking)
        }

        val headerParams = CommonUtility.getCustomHeaderParams(MudraApplication.getMudraContext())
        headerParams["bcAgentId"] = pref.getString(Constants.BC_AGENT_ID_KEY, "")
        headerParams["clientId"] = pref.getString("client_id", "")
        headerParams["lang"] = pref.getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase()
        headerParams["mode"] = "APP"
        headerParams["token"] = CommonUtility.getAuth()
        headerParams["amount"] = amount
        headerParams["pgType"] = "EBS"
        headerParams["paymentMode"] = ""
        headerParams["bankCode"] = ""

        // Join the params into a key=value&key=value body
        var keyValues = ""
        // The counter marks the first pair so that only later pairs get an "&" prefix. For
        // example, entries mode=APP then amount=100 give "mode=APP&amount=100". The pairs follow
        // the map's iteration order.
        var i = 0

        for ((key, value) in headerParams) {
            if (i == 0) keyValues += "$key=$value"
            else keyValues += "&$key=$value"
            i++
        }

        // The actual HTTP headers hold only the content type, because all the data is in the
        // keyValues string.
        val headers = HashMap<String, String>()
        headers["content-type"] = "text/plain; charset=UTF-8"

        walletNetbanking = walletRevampRepository.getFetchWalletNetbanking(keyValues,headers)
        walletNetbankingViewModel.addSource(walletNetbanking) {
            walletNetbankingViewModel.value = it
        }


    }

    /**
     * Builds the bank-redirect request from a registered-bank listing node. The selected account
     * number is nested under beneficiarydetail.
     */
    fun redirectForBankPage(
        amount: String?,
        transId: String?,
        node: ModelRegBankListing,
        selectedAcoountNo: String,
        selectedBankCode: String
    ) {
        val headerParams = CommonUtility.getCustomHeaderParams(MudraApplication.getAppContext())
        headerParams["token"] = CommonUtility.getAuth()
        headerParams["bcAgentId"] = pref.getString(Constants.BC_AGENT_ID_KEY, "")
        headerParams["clientId"] = pref.getString("client_id", "")

        val beneDetail =  JsonObject().apply {
            addProperty("beneficiaryAccountNumber", selectedAcoountNo)
        }
        // When agentDtlList is non-null it must hold at least one entry, or get(0) throws. If the
        // list is null, each agent field is sent as null.
        val params = JsonObject().apply {
            //token already in header
            addProperty("lastname", node.agentDtlList?.get(0)?.lastName)
            addProperty("bankcode", selectedBankCode)
            add("beneficiarydetail", beneDetail)
            addProperty("txnid", transId)
            addProperty("amount", amount)
            addProperty("firstname", node.agentDtlList?.get(0)?.firstName)
            addProperty("email", node.agentDtlList?.get(0)?.email)
            addProperty("phone", node.agentDtlList?.get(0)?.phoneNumber)
            addProperty("productinfo", "android")
            // urls is indexed directly, so an empty urls list throws here before any request is
            // made.
            addProperty("surl", node.urls[0]?.surl)
            addProperty("furl", node.urls[0]?.furl)
            addProperty("udf1", node.agentDtlList?.get(0)?.udf1)
            addProperty("udf2", node.agentDtlList?.get(0)?.firstName)
            addProperty("udf3", "")
            addProperty("udf4", "")
            addProperty("udf5", "")
            addProperty("city", node.agentDtlList?.get(0)?.city)
            addProperty("state", node.agentDtlList?.get(0)?.state)
            addProperty("zipcode", node.agentDtlList?.get(0)?.zip)
        }

        viewModelScope.launch {
            mdRedirect.removeSource(dmRedirect)
            dmRedirect = walletRevampRepository.apiRedirectToBankPage(headerParams, params)
            mdRedirect.addSource(dmRedirect) {
                mdRedirect.value = it
            }
        }
    }

    /**
     * Each getter returns the mediator typed as MutableLiveData. Callers therefore observe the
     * object the requests write into and can also set a value on it themselves.
     */
    val banMasterApi: MutableLiveData<Resource<BankMasterResponse>>
        get() = bankMasterViewModel

    val bankDepositApi: MutableLiveData<Resource<DepositBankModel>>
        get() = depositBankModelViewModel

    val bankOutageLive: MutableLiveData<Resource<NetworkModelBankOutage>>
        get() = mdBankOutage

    val bankOutageValidateLive: MutableLiveData<Resource<NetworkModelBankOutage>>
        get() = mdBankOutageValidate


    val commissionAPI: MutableLiveData<Resource<FetchCommission>>
        get() = onCommissionViewModel


    /**
     * Returns the same mediator as submitFtrRevampApi.
     */
    val homeDynamicRevampApi: MutableLiveData<Resource<WalletRevampHomeResponse>>
        get() = dynamicRevampStaticViewModel

    val fetchWalletNetbanking: MutableLiveData<Resource<WalletRevampNetbankingResponse>>
        get() = walletNetbankingViewModel

    val homeStaticRevampApi: MutableLiveData<Resource<WalletRevampStaticResponse>>
        get() = homeRevampStaticViewModel

    /**
     * The caller supplies both body and headers, and nothing is added here. The result arrives on
     * increaseLimitResponse.
     */
    fun getIncreaseLimitAPI(finalObj: JsonObject, map: MutableMap<String, String>) {
        if(upiFetchLimitUpdateModel!=null){
            upiLimitUpdateModel.removeSource(upiFetchLimitUpdateModel)
        }
        upiFetchLimitUpdateModel = walletRevampRepository.getIncreaseLimitAPI(finalObj,map)
        upiLimitUpdateModel.addSource(upiFetchLimitUpdateModel) {
            upiLimitUpdateModel.value = it
        }
    }

    val increaseLimitResponse: MutableLiveData<Resource<LimitUpdateResponse>>
        get() = upiLimitUpdateModel

    val initApi: MutableLiveData<Resource<SuperWalletInitModel>>
        get() = supWalletInitViewModel

    /**
     * Exposes the upload mediator that uploadVideo feeds.
     */
    val media: MutableLiveData<Resource<CommonSubmitResponse>>
        get() = liveVideo

    val multipart: MutableLiveData<Resource<MultipartModel>>
        get() = createTicketApiViewModel

    val onBoardSubAccUpdateAPI: MutableLiveData<Resource<UPITransactionInitiate>>
        get() = onBoardSubAccUpdateViewModel


    val upiQrResponse: MutableLiveData<Resource<ScanQrResponseUpi>>
        get() = upiScanQrResponseView

    /**
     * The same object as homeDynamicRevampApi, so an observer here also receives home-dynamic
     * responses.
     */
    val submitFtrRevampApi: MutableLiveData<Resource<WalletRevampHomeResponse>>
        get() = dynamicRevampStaticViewModel

    val upiCWFetchConfigurationAPI: MutableLiveData<Resource<UPIFetchConfigurations>>
        get() = upiCWFetchConfigViewModel

    val upiCWFetchStatusAPI: MutableLiveData<Resource<UPITransactionFetch>>
        get() = upiCWTransactionStatusViewModel

    val upiCWTransactionInitAPI: MutableLiveData<Resource<UPITransactionInitiate>>
        get() = upiCWTransactionInitViewModel

    val upiFetchConfigurationAPI: MutableLiveData<Resource<UPIFetchConfigurations>>
        get() = upiFetchConfigViewModel

    val upiFetchStatusAPI: MutableLiveData<Resource<UPITransactionFetch>>
        get() = upiTransactionStatusViewModel

    val upiTransactionInitAPI: MutableLiveData<Resource<UPITransactionInitiate>>
        get() = upiTransactionInitViewModel

    /**
     * These three getters return mediators declared as public vals above, so the fields and the
     * functions give the same object.
     */
    fun getwalletDownloadReceiptApi(): MutableLiveData<Resource<DownloadWalletReceipt>> = walletDownloadAPIViewModel

    fun getsuperInitotp(): MutableLiveData<Resource<SuperotpInit>> = superotpinitViewModel

    fun getsuperVal(): MutableLiveData<Resource<SuperValidateModel>> = superotpValViewModel

    val mccListResponse_2: MutableLiveData<Resource<ModelMCC>>
        get() = mccListResponse


    /**
     * The isFromUpiCW flag is passed straight to the repository. Both flows share otpInitresp, so
     * a screen should start only one OTP initiation at a time if it must know which flow a result
     * belongs to.
     */
    fun hitOtpInit(
        obj: JsonObject,
        map: Map<String, String>,
        isFromUpiCW: Boolean
    ) {
        otpInitresp.removeSource(otpInit)
        otpInit = walletRevampRepository.hitUpiOtpInit(obj,map,isFromUpiCW)
        otpInitresp.addSource(otpInit) {
            otpInitresp.value = it
        }

    }

    /**
     * Same swap as hitOtpInit, publishing validation results on otpValidResp.
     */
    fun hitOtpValidate(
        obj: JsonObject,
        map: Map<String, String>,
        isFromUpiCW: Boolean
    ) {
        otpValidResp.removeSource(otpValid)
        otpValid = walletRevampRepository.hitUpiOtpValidate(obj,map,isFromUpiCW)
        otpValidResp.addSource(otpValid) {
            otpValidResp.value = it
        }

    }


    /**
     * The new repository source is stored through also before addSource, so the next call can find
     * and remove it. Only this method's previous source is removed; a pending submitFtrRevampAPI
     * source stays attached.
     */
    fun homeDynamicRevampAPI() {

        homeDynamicRevampSource?.let { dynamicRevampStaticViewModel.removeSource(it) }

        val headerParams = CommonUtility.getCustomHeaderParams(MudraApplication.getMudraContext())
        headerParams["token"] = CommonUtility.getAuth()
        headerParams["bcAgentId"] = pref.getString(Constants.BC_AGENT_ID_KEY, "")
        headerParams["clientId"] = pref.getString("client_id", "")

        dynamicRevampStaticViewModel.addSource(walletRevampRepository.getHomeDynamicRevampApi(headerParams).also { homeDynamicRevampSource = it }) {
            dynamicRevampStaticViewModel.value = it
        }

    }

    /**
     * Same header set as homeDynamicRevampAPI, but with its own mediator, read through
     * homeStaticRevampApi.
     */
    fun homeStaticRevampAPI() {

        if(homeRevampStaticModel!=null){
            homeRevampStaticViewModel.removeSource(homeRevampStaticModel)
        }

        val headerParams = CommonUtility.getCustomHeaderParams(MudraApplication.getMudraContext())
        headerParams["token"] = CommonUtility.getAuth()
        headerParams["bcAgentId"] = pref.getString(Constants.BC_AGENT_ID_KEY, "")
        headerParams["clientId"] = pref.getString("client_id", "")

        homeRevampStaticModel = walletRevampRepository.getHomeStaticRevampApi(headerParams)
        homeRevampStaticViewModel.addSource(homeRevampStaticModel) {
            homeRevampStaticViewModel.value = it
        }

    }







    /**
     * Replaces only onBoardSubAccUpdateSource. Results go to the mediator it shares with
     * onBoardSubAccUpdateAPIUpip2m.
     */
    fun onBoardSubAccUpdateAPI(
        finalObj: JsonObject,
        map: MutableMap<String, String>
    ) {
        onBoardSubAccUpdateSource?.let { onBoardSubAccUpdateViewModel.removeSource(it) }
        onBoardSubAccUpdateViewModel.addSource(walletRevampRepository.onBoardSubAccUpdateAPI(finalObj, map).also { onBoardSubAccUpdateSource = it }) {
            onBoardSubAccUpdateViewModel.value = it
        }
    }

    /**
     * The same pattern for the UPI P2M variant, tracking its own source handle so that the two
     * onboarding calls never remove each other's source.
     */
    fun onBoardSubAccUpdateAPIUpip2m(
        finalObj: JsonObject,
        map: MutableMap<String, String>
    ) {
        onBoardSubAccUpdateUpip2mSource?.let { onBoardSubAccUpdateViewModel.removeSource(it) }
        onBoardSubAccUpdateViewModel.addSource(walletRevampRepository.onBoardSubAccUpdateAPIUpip2m(finalObj, map).also { onBoardSubAccUpdateUpip2mSource = it }) {
            onBoardSubAccUpdateViewModel.value = it
        }
    }

    /**
     * Takes the body as a ready-made String along with a photo path. Unlike homeDynamicRevampAPI,
     * it adds no credential headers here.
     */
    fun submitFtrRevampAPI(finalObj: String, mCurrentPhotoPath: String) {
        submitFtrRevampSource?.let { dynamicRevampStaticViewModel.removeSource(it) }

        dynamicRevampStaticViewModel.addSource(walletRevampRepository.getSubmitFtrRevampApi(finalObj, mCurrentPhotoPath).also { submitFtrRevampSource = it }) {
            dynamicRevampStaticViewModel.value = it
        }

    }

    /**
     * Headers only; the result is exposed through initApi.
     */
    fun superWalletInit() {

        if(supWalletInitModel!=null){
            supWalletInitViewModel.removeSource(supWalletInitModel)
        }

        val headerParams = CommonUtility.getCustomHeaderParams(MudraApplication.getMudraContext())
        headerParams["token"] = CommonUtility.getAuth()
        headerParams["bcAgentId"] = pref.getString(Constants.BC_AGENT_ID_KEY, "")
        headerParams["clientId"] = pref.getString("client_id", "")

        supWalletInitModel = walletRevampRepository.getHomeSuperWalletApi(headerParams)
        supWalletInitViewModel.addSource(supWalletInitModel) {
            supWalletInitViewModel.value = it
        }

    }

    /**
     * The caller's JSON body is sent with the standard credential headers. The result arrives
     * through getsuperInitotp.
     */
    fun superwalletOtpInit(obj:JsonObject) {

        if(superotpinitAPI!=null){
            superotpinitViewModel.removeSource(superotpinitAPI)
        }

        val headerParams = CommonUtility.getCustomHeaderParams(MudraApplication.getMudraContext())
        headerParams["token"] = CommonUtility.getAuth()
        headerParams["bcAgentId"] = pref.getString(Constants.BC_AGENT_ID_KEY, "")
        headerParams["clientId"] = pref.getString("client_id", "")

        superotpinitAPI = walletRevampRepository.superOtpInit(headerParams,obj)
        superotpinitViewModel.addSource(superotpinitAPI) {
            superotpinitViewModel.value = it
        }

    }


    /**
     * The validation step paired with superwalletOtpInit, using the same header set. Results
     * arrive through getsuperVal.
     */
    fun superwalletValidate(obj:JsonObject) {

        if(superotpValAPI!=null){
            superotpValViewModel.removeSource(superotpValAPI)
        }

        val headerParams = CommonUtility.getCustomHeaderParams(MudraApplication.getMudraContext())
        headerParams["token"] = CommonUtility.getAuth()
        headerParams["bcAgentId"] = pref.getString(Constants.BC_AGENT_ID_KEY, "")
        headerParams["clientId"] = pref.getString("client_id", "")

        superotpValAPI = walletRevampRepository.superOtpVal(headerParams,obj)
        superotpValViewModel.addSource(superotpValAPI) {
            superotpValViewModel.value = it
        }

    }

    /**
     * The CW configuration, status and transaction methods use mediators separate from the non-CW
     * ones, so the two flows never mix results.
     */
    fun upiCWFetchConfigurationAPI(
        finalObj: JsonObject,
        map: MutableMap<String, String>
    ) {
        if(upiCWFetchConfigModel!=null){
            upiCWFetchConfigViewModel.removeSource(upiCWFetchConfigModel)
        }

        upiCWFetchConfigModel = walletRevampRepository.getUpiCWFetchConfigurationAPI(finalObj, map)
        upiCWFetchConfigViewModel.addSource(upiCWFetchConfigModel) {
            upiCWFetchConfigViewModel.value = it
        }

    }

    /**
     * The caller supplies the body and headers. The result is read through upiCWFetchStatusAPI.
     */
    fun upiCWFetchStatusAPI(
        finalObj: JsonObject,
        map: MutableMap<String, String>
    ) {
        if(upiCWTransactionStatusModel!=null){
            upiCWTransactionStatusViewModel.removeSource(upiCWTransactionStatusModel)
        }

        upiCWTransactionStatusModel = walletRevampRepository.getCWFetchStatusAPI(finalObj, map)
        upiCWTransactionStatusViewModel.addSource(upiCWTransactionStatusModel) {
            upiCWTransactionStatusViewModel.value = it
        }

    }

    /**
     * Relays the CW transaction-initiate response on upiCWTransactionInitAPI.
     */
    fun upiCWTransactionInitAPI(
        finalObj: JsonObject,
        map: MutableMap<String, String>
    ) {
        if(upiCWTransactionInitModel!=null){
            upiCWTransactionInitViewModel.removeSource(upiCWTransactionInitModel)
        }

        upiCWTransactionInitModel = walletRevampRepository.getCWTransactionInitAPI(finalObj, map)
        upiCWTransactionInitViewModel.addSource(upiCWTransactionInitModel) {
            upiCWTransactionInitViewModel.value = it
        }

    }

    /**
     * The non-CW counterpart of upiCWFetchConfigurationAPI, read through upiFetchConfigurationAPI.
     */
    fun upiFetchConfigurationAPI(
        finalObj: JsonObject,
        map: MutableMap<String, String>
    ) {
        if(upiFetchConfigModel!=null){
            upiFetchConfigViewModel.removeSource(upiFetchConfigModel)
        }

        upiFetchConfigModel = walletRevampRepository.getUpiFetchConfigurationAPI(finalObj, map)
        upiFetchConfigViewModel.addSource(upiFetchConfigModel) {
            upiFetchConfigViewModel.value = it
        }

    }

    /**
     * Status results for the non-CW flow, read through upiFetchStatusAPI.
     */
    fun upiFetchStatusAPI(
        finalObj: JsonObject,
        map: MutableMap<String, String>
    ) {
        if(upiTransactionStatusModel!=null){
            upiTransactionStatusViewModel.removeSource(upiTransactionStatusModel)
        }

        upiTransactionStatusModel = walletRevampRepository.getUpiFetchStatusAPI(finalObj, map)
        upiTransactionStatusViewModel.addSource(upiTransactionStatusModel) {
            upiTransactionStatusViewModel.value = it
        }

    }

    /**
     * Takes only a body; no header map is built or passed for the QR scan request.
     */
    fun upiScanQrAPI(
        finalObj: JsonObject
    ) {
        if(upiScanQrResponse!=null){
            upiScanQrResponseView.removeSource(upiScanQrResponse)
        }

        upiScanQrResponse = walletRevampRepository.hitQrScanAPI(finalObj)
        upiScanQrResponseView.addSource(upiScanQrResponse) {
            upiScanQrResponseView.value = it
        }

    }

    /**
     * The non-CW transaction initiate, published on upiTransactionInitAPI.
     */
    fun upiTransactionInitAPI(
        finalObj: JsonObject,
        map: MutableMap<String, String>
    ) {
        if(upiTransactionInitModel!=null){
            upiTransactionInitViewModel.removeSource(upiTransactionInitModel)
        }

        upiTransactionInitModel = walletRevampRepository.getTransactionInitAPI(finalObj, map)
        upiTransactionInitViewModel.addSource(upiTransactionInitModel) {
            upiTransactionInitViewModel.value = it
        }

    }

    /**
     * Any exception from the swap or the repository call is logged to Crashlytics and swallowed.
     * If the repository throws, the old source is already removed, so liveVideo has no source
     * until the next successful call.
     */
    fun uploadVideo(
        map: Map<String, String>,
        json: JsonObject,
        mediaUrl: String
    ) {
        try {
            liveVideo.removeSource(dum)

            dum = walletRevampRepository.uploadVideo(map, json,mediaUrl)
            liveVideo.addSource(dum) {
                liveVideo.value = it
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Adds the standard credential headers to the caller's body. The receipt result is read
     * through getwalletDownloadReceiptApi.
     */
    fun walletDownloadReceiptAPI(obj:JsonObject) {

        if(walletDownloadAPI!=null){
            walletDownloadAPIViewModel.removeSource(walletDownloadAPI)
        }

        val headerParams = CommonUtility.getCustomHeaderParams(MudraApplication.getMudraContext())
        headerParams["token"] = CommonUtility.getAuth()
        headerParams["bcAgentId"] = pref.getString(Constants.BC_AGENT_ID_KEY, "")
        headerParams["clientId"] = pref.getString("client_id", "")


        walletDownloadAPI = walletRevampRepository.walletDownloadReceiptAPI(headerParams,obj)
        walletDownloadAPIViewModel.addSource(walletDownloadAPI) {
            walletDownloadAPIViewModel.value = it
        }
    }

}
