/*
 * Exposes the DMT requests (all-transacted master data, sender search, IFSC outage check, eKYC OTP
 * init, sender and beneficiary registration init, bank outages and wadh fetch) to views as
 * lifecycle-aware LiveData. Each request method builds headers with getDMtHeaders, asks the
 * repository for a LiveData and wires it into a MediatorLiveData that views observe through the
 * public properties. Every request type pairs a field that remembers the last repository source
 * with the mediator that forwards it. Calling a method again first detaches that remembered
 * source, so only the newest call feeds the mediator. Headers come from an activity held weakly,
 * which attach replaces.
 */
package spice.mudra.dmt2_0.viewmodels

import android.app.Activity
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject
import java.lang.ref.WeakReference
import spice.mudra.dmt2_0.modelclass.ModelAllTransacted
import spice.mudra.dmt2_0.modelclass.ModelBankOutageNotificationsDmt2
import spice.mudra.dmt2_0.modelclass.ModelFetchWadh
import spice.mudra.dmt2_0.modelclass.ModelIfseDownCheck
import spice.mudra.dmt2_0.modelclass.ModelSearchSenderByNumber
import spice.mudra.dmt2_0.modelclass.ModelYBLDMT
import spice.mudra.dmt2_0.modelclass.SenderRegistrationInit
import spice.mudra.dmt2_0.repository.DmtMainRepository
import spice.mudra.network.Resource
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.defaultPrefInstance

/**
 * The DmtBaseViewModel used to interact with the data in the repository and
 * return LiveData objects to the views for a lifecycle aware observation
 * @param ctx the activity whose base context is used to build the request headers
 * @param repo the repository that performs the DMT requests
 */
open class DmtBaseViewModel constructor(ctx: Activity?, repo:DmtMainRepository) :
    BaseObservableViewModel() {


    /**
     * Held weakly so this view model does not keep a destroyed activity alive; once the reference
     * is cleared, getDMtHeaders falls back to an empty map.
     */
    private var context = WeakReference(ctx)

    /** A re-created activity hands itself here, so the headers are read from the live one. */
    fun attach(activity: Activity) {
        context = WeakReference(activity)
    }

    /**
     * get() runs immediately while the constructor parameter still holds repo, so this stores repo
     * itself as a nullable reference rather than a weak one.
     */
    private val repository = WeakReference(repo).get()

    /**
     * The MutableLiveData half of each pair is reassigned on every call to the repository's
     * returned LiveData; the initial empty instance only gives the first removeSource something to
     * remove.
     */
    private var dmFetchWadh = MutableLiveData<Resource<ModelFetchWadh>>()
    private val mdFetchWadh = MediatorLiveData<Resource<ModelFetchWadh>>()

    private var dmEkycOtpInit = MutableLiveData<Resource<ModelFetchWadh>>()
    private val mdEkycOtpInit = MediatorLiveData<Resource<ModelFetchWadh>>()

    private var dmEkycOtpInitYBLDMT = MutableLiveData<Resource<ModelYBLDMT>>()
    private val mdEkycOtpInitYBLDMT = MediatorLiveData<Resource<ModelYBLDMT>>()

    private var dmFetchWadhYBLDMT = MutableLiveData<Resource<ModelYBLDMT>>()
    private val mdFetchWadhYBLDMT = MediatorLiveData<Resource<ModelYBLDMT>>()

    private var dmAllTransacted = MutableLiveData<Resource<ModelAllTransacted>>()
    private val mdAllTransacted = MediatorLiveData<Resource<ModelAllTransacted>>()

    private var dumyySSByNumber = MutableLiveData<Resource<ModelSearchSenderByNumber>>()
    private val mdSSByNumber = MediatorLiveData<Resource<ModelSearchSenderByNumber>>()

    private var dmBankOutage = MutableLiveData<Resource<ModelBankOutageNotificationsDmt2>>()
    private val mdBankOutage = MediatorLiveData<Resource<ModelBankOutageNotificationsDmt2>>()

    private var dmIfseOutage = MutableLiveData<Resource<ModelIfseDownCheck>>()
    private val mdIfseOutage = MediatorLiveData<Resource<ModelIfseDownCheck>>()

    /**
     * Views observe the mediators through these properties, typed as MutableLiveData; each one
     * keeps its value across calls, so a new observer first receives the last forwarded result.
     */
    val liveFetchWadhYBLDMT: MutableLiveData<Resource<ModelYBLDMT>> = mdFetchWadhYBLDMT
    val liveEkycOtpInitYBLDMT: MutableLiveData<Resource<ModelYBLDMT>> = mdEkycOtpInitYBLDMT
    val liveEkycOtpInit: MutableLiveData<Resource<ModelFetchWadh>> = mdEkycOtpInit
    val liveFetchWadh: MutableLiveData<Resource<ModelFetchWadh>> = mdFetchWadh

    val liveAlltTransacted: MutableLiveData<Resource<ModelAllTransacted>> = mdAllTransacted

    val liveSenderSearchByNumber: MutableLiveData<Resource<ModelSearchSenderByNumber>> =
        mdSSByNumber

    val liveBankOutage: MutableLiveData<Resource<ModelBankOutageNotificationsDmt2>> = mdBankOutage

    val liveIfseOutage: MutableLiveData<Resource<ModelIfseDownCheck>> = mdIfseOutage

    /**
     * Public and reassigned by initsenderRegi, so it always refers to the source currently
     * attached to senderinit.
     */
    var dummysendregiInit =  MutableLiveData<Resource<SenderRegistrationInit>>()
    private val senderinit = MediatorLiveData<Resource<SenderRegistrationInit>>()
    /**
     * The getter returns the same mediator on every read, so observers stay attached across
     * repeated initsenderRegi calls.
     */
    val initregis: MutableLiveData<Resource<SenderRegistrationInit>>
        get() = senderinit

    var dummybeneregiInit =  MutableLiveData<Resource<SenderRegistrationInit>>()
    private val beneinit = MediatorLiveData<Resource<SenderRegistrationInit>>()
    /**
     * Returns the beneficiary mediator, which initBeneRegi feeds in the same way.
     */
    fun getbeneInitregis(): MutableLiveData<Resource<SenderRegistrationInit>> = beneinit

    /**
     * The empty default is still sent as the allTransactedVer header. This method and
     * apiSenderSearchByNumber have no try/catch, so exceptions reach the caller.
     */
    fun apiGetMasterDataForAllTransacted(version: String = "") {

        val headers = getDMtHeaders()
        headers["allTransactedVer"] = version

        // Each dm* field holds the source the previous call attached, so removeSource detaches it
        // before the new repository LiveData is added.
        mdAllTransacted.removeSource(dmAllTransacted)
        // If repository is null, nothing is attached and the mediator keeps its previous value.
        repository?.apply {

            mdAllTransacted.addSource(
                hitAllTransactedData(
                    headers
                ).also { dmAllTransacted = it }
            ) { t ->
                mdAllTransacted.value = t
            }
        }
    }

    /**
     * Sends a JSON body of the form {"smno": mobNo}, for example {"smno": "9876543210"}.
     */
    fun apiSenderSearchByNumber(mobNo: String) {
        val json = JsonObject()
        json.addProperty("smno", mobNo)

        mdSSByNumber.removeSource(dumyySSByNumber)
        repository?.apply {

            mdSSByNumber.addSource(
                hitSearchSender(
                    getDMtHeaders(),
                    json
                ).also { dumyySSByNumber = it }
            ) { t ->
                mdSSByNumber.value = t
            }
        }
    }

    fun checkIfseOutageApi(jObj: JsonObject) {
        // Any exception from building headers or calling the repository is logged to Crashlytics
        // and swallowed, so observers receive no new value for this call.
        try {
            mdIfseOutage.removeSource(dmIfseOutage)
            repository?.apply {
                mdIfseOutage.addSource(
                    hitIFSEOutageCheck(getDMtHeaders(), jObj).also { dmIfseOutage = it }
                ) { t ->
                    mdIfseOutage.value = t
                }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Reuses the ModelFetchWadh response type for the OTP-init result.
     */
    fun ekycOtpInit(jObj: JsonObject) {
        try {
            mdEkycOtpInit.removeSource(dmEkycOtpInit)
            repository?.apply {
                mdEkycOtpInit.addSource(
                    hitEkycOtpInit(getDMtHeaders(), jObj).also { dmEkycOtpInit = it }
                ) { t ->
                    mdEkycOtpInit.value = t
                }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Same flow as ekycOtpInit, but calls the YBLDMT repository variant and yields ModelYBLDMT.
     */
    fun ekycOtpInitYBLDMT(jObj: JsonObject) {
        try {
            mdEkycOtpInitYBLDMT.removeSource(dmEkycOtpInitYBLDMT)
            repository?.apply {
                mdEkycOtpInitYBLDMT.addSource(
                    hitEkycOtpInitYBLDMT(getDMtHeaders(), jObj).also { dmEkycOtpInitYBLDMT = it }
                ) { t ->
                    mdEkycOtpInitYBLDMT.value = t
                }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * The caller builds the request body; it is passed through unchanged with the standard
     * headers.
     */
    fun initsenderRegi(obj: JsonObject) {
        try {
            senderinit.removeSource(dummysendregiInit)
            repository?.apply {
                senderinit.addSource(
                    hitsenderInit(getDMtHeaders(), obj).also { dummysendregiInit = it }
                ) { t ->
                    senderinit.value = t
                }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Mirrors initsenderRegi but feeds beneinit through dummybeneregiInit.
     */
    fun initBeneRegi(obj: JsonObject) {
        try {
            beneinit.removeSource(dummybeneregiInit)
            repository?.apply {
                beneinit.addSource(
                    hitBeneInit(getDMtHeaders(), obj).also { dummybeneregiInit = it }
                ) { t ->
                    beneinit.value = t
                }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    fun fetchBankOutagesApi(jObj: JsonObject) {
        try {
            mdBankOutage.removeSource(dmBankOutage)
            repository?.apply {
                mdBankOutage.addSource(
                    hitBankOutageDMT(getDMtHeaders(), jObj).also { dmBankOutage = it }
                ) { t ->
                    mdBankOutage.value = t
                }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * The msid header is added only to this request's header map, on top of the standard headers.
     */
    fun fetchWadhForEkyc(mSid: String, jObj: JsonObject) {
        try {
            val headers = getDMtHeaders()
            headers["msid"] = mSid

            mdFetchWadh.removeSource(dmFetchWadh)
            repository?.apply {
                mdFetchWadh.addSource(
                    hitFetchWadh(headers, jObj).also { dmFetchWadh = it }
                ) { t ->
                    mdFetchWadh.value = t
                }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Unlike fetchWadhForEkyc, no msid header is added here.
     */
    fun fetchWadhForEkycYBLDMT(jObj: JsonObject) {
        try {
            val headers = getDMtHeaders()
            mdFetchWadhYBLDMT.removeSource(dmFetchWadhYBLDMT)
            repository?.apply {
                mdFetchWadhYBLDMT.addSource(
                    hitFetchWadhYBLDMT(headers, jObj).also { dmFetchWadhYBLDMT = it }
                ) { t ->
                    mdFetchWadhYBLDMT.value = t
                }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }


   /**
    * Open so subclasses can change the header set. With a live activity, the map starts from
    * CommonUtility.getCustomHeaderParams(baseContext) and then gets mode, token, clientId and
    * bcAgentId. Without one, an empty map is returned and the request goes out without these
    * headers.
    */
   open fun  getDMtHeaders():HashMap<String,String>{
        var headers = HashMap<String, String>()
       context.get()?.baseContext?.apply {

           headers =
               CommonUtility.getCustomHeaderParams(this)

           // If one of these steps throws, the entries already put remain, and the map is still
           // returned.
           try {
               headers["mode"] = "APP"
               headers["token"] = CommonUtility.getAuth()
               // orEmpty turns a null preferences instance or a missing value into "", so the
               // header is always present once this line runs.
               headers["clientId"] = defaultPrefInstance()?.getString("client_id","").orEmpty()
               headers["bcAgentId"] = defaultPrefInstance()?.getString(Constants.BC_AGENT_ID_KEY,"").orEmpty()
           }catch (exception:Exception){
               Crashlytics.logException(exception)
           }
       }

       return  headers
    }




}
