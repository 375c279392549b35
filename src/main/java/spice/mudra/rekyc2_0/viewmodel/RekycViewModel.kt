/*
 * Runs the re-KYC network requests through RekycRepository and hands each result to the screen as
 * LiveData. Each request type has two fields: a private MutableLiveData holding the LiveData the
 * repository last returned, and a MediatorLiveData the UI reads through a getter. A hit method
 * detaches the old repository LiveData, asks the repository for a new one with headers from
 * getHeader, and attaches it so its values flow into the mediator. The mediator instance never
 * changes, so an observer registered once receives the results of every later call.
 */
package spice.mudra.rekyc2_0.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject
import spice.mudra.aob4.AOBStaticAPi.StaticApiModle
import spice.mudra.aob4.model.CommonSubmitResponse
import spice.mudra.aob4.model.InitAob
import spice.mudra.network.Resource
import spice.mudra.rekyc2_0.model.ReKYCFetchModel
import spice.mudra.rekyc2_0.model.StatusModel
import spice.mudra.rekyc2_0.repository.RekycRepository
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref
import java.util.Locale

class RekycViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Built from the Application passed to the ViewModel, so it lives as long as the ViewModel
     * does rather than any single screen.
     */
    val repo = RekycRepository(application)

    /**
     * Starts as an empty LiveData so the first removeSource call has a non-null argument.
     * MediatorLiveData.removeSource does nothing for a source it never added, so the first call is
     * harmless.
     */
    private var dummy3 = MutableLiveData<Resource<InitAob>>()
    private val initResp = MediatorLiveData<Resource<InitAob>>()

    private var dummy = MutableLiveData<Resource<ReKYCFetchModel>>()
    private val fetchResp = MediatorLiveData<Resource<ReKYCFetchModel>>()

    private var dummy4 = MutableLiveData<Resource<StaticApiModle>>()
    private val staticResp = MediatorLiveData<Resource<StaticApiModle>>()

    private var dum7 = MutableLiveData<Resource<CommonSubmitResponse>>()
    private val panResp = MediatorLiveData<Resource<CommonSubmitResponse>>()

    private var dum10 = MutableLiveData<Resource<CommonSubmitResponse>>()
    private val poaResp = MediatorLiveData<Resource<CommonSubmitResponse>>()

    private var dummst = MutableLiveData<Resource<CommonSubmitResponse>>()
    private val submitRes = MediatorLiveData<Resource<CommonSubmitResponse>>()

    private var dummstatus = MutableLiveData<Resource<StatusModel>>()
    private val statusDtlsRes = MediatorLiveData<Resource<StatusModel>>()

    private var dum12 = MutableLiveData<Resource<CommonSubmitResponse>>()
    private val workRes = MediatorLiveData<Resource<CommonSubmitResponse>>()

    private var dum3 = MutableLiveData<Resource<CommonSubmitResponse>>()
    private val selfieRes = MediatorLiveData<Resource<CommonSubmitResponse>>()

    private val dum11 = MutableLiveData<Resource<CommonSubmitResponse>>()
    private val ekycRes = MediatorLiveData<Resource<CommonSubmitResponse>>()

    private var dum5 = MutableLiveData<Resource<CommonSubmitResponse>>()
    private val workMediaRes = MediatorLiveData<Resource<CommonSubmitResponse>>()

    private var dummy12 = MutableLiveData<Resource<CommonSubmitResponse>>()
    private val panValidResp = MediatorLiveData<Resource<CommonSubmitResponse>>()


    private var dummy13 = MutableLiveData<Resource<CommonSubmitResponse>>()
    private val uidTokenResp = MediatorLiveData<Resource<CommonSubmitResponse>>()

    /**
     * Builds a new map on each call and reads the preferences at that moment, so a changed token,
     * agent id or language is used by the next request. A missing preference, or a null defPref(),
     * gives an empty string for that header.
     */
    private fun getHeader(): HashMap<String, String> {
        val headerMap = HashMap<String, String>()
        headerMap["reqMedium"] = "App"

        val auth = CommonUtility.getAuth()
        headerMap["token"] = auth
        val clientId = defPref()?.getString("client_id", "") ?: ""
        headerMap["clientId"] = clientId
        val bcAgentId =
            defPref()?.getString(Constants.BC_AGENT_ID_KEY, "") ?: ""
        headerMap["bcAgentId"] = bcAgentId

        val agentId =
            defPref()?.getString("AGENT_MOBILE_NUM", "") ?: ""
        headerMap["mbNo"] = agentId

        // When no language is stored, Constants.HINDI_PREF is used and upper-cased with the
        // default locale. The header is empty only when defPref() itself returns null.
        headerMap["lang"] =
            defPref()?.getString(Constants.LANG_PREF, Constants.HINDI_PREF)?.uppercase(Locale.getDefault()) ?: ""


        return headerMap
    }

    /**
     * Returns the mediator typed as MutableLiveData, which MediatorLiveData extends. A caller can
     * therefore also set a value on it directly, alongside the repository's emissions.
     */
    fun getFetchResp(): MutableLiveData<Resource<ReKYCFetchModel>> {
        return fetchResp
    }

    fun getInitResp(): MutableLiveData<Resource<InitAob>> {
        return initResp
    }

    fun getPOAResp(): MutableLiveData<Resource<CommonSubmitResponse>> {
        return poaResp
    }

    fun getPanResp(): MutableLiveData<Resource<CommonSubmitResponse>> {
        return panResp
    }

    fun getSelfie(): MutableLiveData<Resource<CommonSubmitResponse>> {
        return selfieRes
    }

    fun getStaticResp(): MutableLiveData<Resource<StaticApiModle>> {
        return staticResp
    }

    fun getStatusResp(): MutableLiveData<Resource<StatusModel>> {
        return statusDtlsRes
    }

    fun getSubmitResp(): MutableLiveData<Resource<CommonSubmitResponse>> {
        return submitRes
    }

    fun getUidToken(): MutableLiveData<Resource<CommonSubmitResponse>> {
        return uidTokenResp
    }

    fun getValidPan(): MutableLiveData<Resource<CommonSubmitResponse>> {
        return panValidResp
    }

    fun getWork(): MutableLiveData<Resource<CommonSubmitResponse>> {
        return workRes
    }

    fun getWorkMedia(): MutableLiveData<Resource<CommonSubmitResponse>> {
        return workMediaRes
    }

    /**
     * Each call keeps the new repository LiveData in the placeholder, after removing the one the
     * previous call added, so only the latest request publishes. Every hit method below does this.
     */
    fun hitFetchApi(obj: JsonObject) {
        fetchResp.removeSource(dummy)
        dummy = repo.fetchDetails(obj, getHeader())
        // The mediator copies each repository emission as is, so observers see every loading,
        // success or error Resource state. Sources are only observed while the mediator has an
        // active observer.
        fetchResp.addSource(dummy) {
            fetchResp.value = it
        }
    }

    fun hitPan(obj: JsonObject, pancardpath: String) {
        dum7?.let { panResp.removeSource(it) }
        // The PAN image path is passed straight to the repository next to the JSON body and
        // headers.
        dum7 = repo.hitPan(obj, pancardpath, getHeader())
        panResp.addSource(dum7) {
            panResp.value = it
        }
    }
    fun hitPanValid(obj: JsonObject) {
        panValidResp.removeSource(dummy12)
        dummy12 = repo.panValidate(obj, getHeader())
        panValidResp.addSource(dummy12) {
            panValidResp.value = it
        }
    }

    fun hitPoa(obj: JsonObject) {
        dum10?.let { poaResp.removeSource(it) }
        dum10 = repo.hitRekycPOA(obj, getHeader())
        poaResp.addSource(dum10) {
            poaResp.value = it
        }
    }

    fun hitSelfie(json: JsonObject, selfieUrl: String) {
        // If getHeader or the repository call throws, the exception is logged and the method
        // returns. At that point the previous source has already been removed and no new one
        // added, so selfieRes stays at its last value until the next successful call.
        try {
            selfieRes.removeSource(dum3)
            dum3 = repo.hitSelfie(json, selfieUrl, getHeader())
            selfieRes.addSource(dum3) {
                selfieRes.value = it
            }
        }catch (e: java.lang.Exception){
            Crashlytics.logException(e)
        }
    }

    fun hitStatusDtls(obj: JsonObject) {
        statusDtlsRes.removeSource(dummstatus)
        dummstatus = repo.statusDtls(obj, getHeader())
        statusDtlsRes.addSource(dummstatus) {
            statusDtlsRes.value = it
        }
    }

    fun hitSubmit(obj: JsonObject) {
        submitRes.removeSource(dummst)
        dummst = repo.finalSubmit(obj, getHeader())
        submitRes.addSource(dummst) {
            submitRes.value = it
        }
    }

    /**
     * The two work-place images and the signature go to the repository as separate string
     * arguments. The source is swapped in the same remove-then-add order as the other calls.
     */
    fun hitWork(obj: JsonObject, workFrontImage: String, workInsideImage: String, sign: String) {
        workRes.removeSource(dum12)
        dum12 = repo.hitReKycWork(obj, workFrontImage, workInsideImage, sign, getHeader())
        workRes.addSource(dum12) {
            workRes.value = it
        }
    }

    fun hitWorkMedia(json: JsonObject, mediaUrl: String) {
        // Guarded like hitSelfie. A failure after removeSource leaves workMediaRes with no source
        // until the method is called again.
        try {
            workMediaRes.removeSource(dum5)
            dum5 = repo.hitWorkMedia(json, mediaUrl, getHeader())
            workMediaRes.addSource(dum5) {
                workMediaRes.value = it
            }
        }catch (e: java.lang.Exception){
            Crashlytics.logException(e)
        }
    }

    fun initApi(obj: JsonObject) {
        initResp.removeSource(dummy3)
        dummy3 = repo.hitInit(obj, getHeader())
        initResp.addSource(dummy3){
            initResp.value = it
        }
    }

    fun staticHit(obj: JsonObject){
       staticResp.removeSource(dummy4)
        dummy4 = repo.hitStatic(obj, getHeader())
        staticResp.addSource(dummy4){
            staticResp.value = it
        }
    }

    /**
     * Unlike every other request, this one takes its headers from the caller instead of getHeader.
     * Whatever map is passed is sent unchanged, with none of the stored token, agent or language
     * values added.
     */
    fun uidTokenApi(header: HashMap<String, String>, obj: JsonObject) {
        uidTokenResp.removeSource(dummy13)
        dummy13 = repo.rekycUidToken(obj, header)
        uidTokenResp.addSource(dummy13){
            uidTokenResp.value = it
        }
    }
}
