/*
 * Keeps the network results behind the distributor onboarding screens: leads, pending
 * verifications, submissions, question answers, media, photos, location, approvals, wallet balance
 * and threshold. Each request method builds the shared headers, asks the repository for a LiveData
 * response, and relays that response's emissions into a long-lived MediatorLiveData. The UI
 * observes that mediator through a public property. Before it attaches a new response, each method
 * detaches the one from its previous call, so a mediator follows only the latest request of its
 * kind. The wallet-balance and threshold requests both feed the one mediator thSL.
 */
package spice.mudra.aob_for_distributor.viewmodels

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject
import java.lang.ref.WeakReference
import java.util.Locale
import spice.mudra.aob4.model.NewAOBFetchModel
import spice.mudra.aob_for_distributor.models.DistPhotoModel
import spice.mudra.aob_for_distributor.models.LeadApprvModel
import spice.mudra.aob_for_distributor.models.LocationModel
import spice.mudra.aob_for_distributor.models.MediaModel
import spice.mudra.aob_for_distributor.models.ModelAobQuesAns
import spice.mudra.aob_for_distributor.models.ModelEmpActivation
import spice.mudra.aob_for_distributor.models.ModelNewLeadsRequestList
import spice.mudra.aob_for_distributor.models.ModelPendingVerificationsList
import spice.mudra.aob_for_distributor.models.ModelSubmittedRequestList
import spice.mudra.aob_for_distributor.models.PendingSubmissionModel
import spice.mudra.aob_for_distributor.models.ThresholdModel
import spice.mudra.aob_for_distributor.repository.AOBRepository
import spice.mudra.network.Resource

class AOBLeadsViewModel(ctx: Activity?, repo: AOBRepository) : AOBBaseViewModel(ctx, repo) {

    private val context: WeakReference<Activity?> = WeakReference(ctx)
    /**
     * The WeakReference is read right after it is built, while repo is still held by the
     * parameter, so this field holds the same instance that was passed in. When it is null, every
     * request method below does nothing except detach the old source.
     */
    private val repository: AOBRepository? = WeakReference(repo).get()
    private var dmQuesAns: MutableLiveData<Resource<ModelAobQuesAns>> = MutableLiveData()
    private val mdQuesAns = MediatorLiveData<Resource<ModelAobQuesAns>>()
    private var dmQuesAnsSubmit: MutableLiveData<Resource<ModelEmpActivation>> = MutableLiveData()
    private val mdQuesAnsSubmit = MediatorLiveData<Resource<ModelEmpActivation>>()
    private val mdNewLeads = MediatorLiveData<Resource<ModelNewLeadsRequestList>>()
    private var newLeadsSource: LiveData<*>? = null
    private var dmPVL: MutableLiveData<Resource<ModelPendingVerificationsList>> = MutableLiveData()
    private val mdPVL = MediatorLiveData<Resource<ModelPendingVerificationsList>>()
    private val mdSFA = MediatorLiveData<Resource<ModelSubmittedRequestList>>()
    private var sfaSource: LiveData<*>? = null
    private val mdSL = MediatorLiveData<Resource<ModelPendingVerificationsList>>()
    private var slSource: LiveData<*>? = null
    /**
     * Shared by apiCheckWalletBal and apiFetchThreshold. Each of them removes only its own earlier
     * source, so one response of each kind can be attached at once, and thresholdList emits
     * whichever arrives last.
     */
    private val thSL = MediatorLiveData<Resource<ThresholdModel>>()
    private var walletSource: LiveData<*>? = null
    private var thresholdSource: LiveData<*>? = null
    /**
     * Starts as an empty string. Nothing in this class reads or writes it after that.
     */
    var edtSearch: MutableLiveData<String> = MutableLiveData("")

    fun apiCheckWalletBal(obj: JsonObject) {

        var aobHeaders = getAOBHeaders()
        // The old response is detached before the new one is attached. Otherwise repeated calls
        // would stack sources, and late emissions from an old request would overwrite the newest
        // result.
        walletSource?.let { thSL.removeSource(it) }
        repository?.let { r ->
            val response = r.hitWalletBlnReq(aobHeaders, obj)
            walletSource = response
            thSL.addSource(
                response
            )
            {
                thSL.value = it
            }
        }

    }

    fun apiFetchFilterList(
        exisingAdhikari: Boolean,
        obj: JsonObject,
        recordNumber: Int
    ) {

        var aobHeaders = getAOBHeaders()
        // The record number is sent as a string header for paging; recordNumber 20 becomes "20".
        aobHeaders["recordNo"] = recordNumber.toString()
        slSource?.let { mdSL.removeSource(it) }
        repository?.let { r ->
            val response = r.hitSearchReqList(aobHeaders, exisingAdhikari, obj)
            mdSL.addSource(
                response
            )
            {
                mdSL.value = it
            }
            // This reference is saved so that the next call can detach this response. If the
            // repository is null it is never replaced, and the old source stays detached.
            slSource = response
        }

    }

    fun apiFetchNewLeadListing(recNum: Int, filterVal: String) {

        var aobHeaders = getAOBHeaders()
        aobHeaders["recordNo"] = recNum.toString()
        // Paging through new leads calls this again with a larger recNum. Only the newest page's
        // response keeps writing to liveNewLeadsList.
        newLeadsSource?.let { mdNewLeads.removeSource(it) }
        repository?.let { r ->
            val response = r.hitNewLeadsList(aobHeaders, filterVal)
            mdNewLeads.addSource(
                response
            )
            {
                mdNewLeads.value = it
            }
            newLeadsSource = response
        }

    }

    fun apiFetchPVLReqList(exisingAdhikari: Boolean, recNum: Int) {

        var aobHeaders = getAOBHeaders()
        aobHeaders["recordNo"] = recNum.toString()
        // dmPVL must be removed before it is reassigned below. Removing it afterwards would target
        // the new object and leave the old response attached. Removing first also stops addSource
        // from rejecting a LiveData that was already added with a different observer.
        mdPVL.removeSource(dmPVL)
        repository?.let { r ->
            dmPVL = r.hitPVLReqList(
                aobHeaders, exisingAdhikari
            )
            mdPVL.addSource(
                dmPVL
            )
            {
                mdPVL.value = it
            }
        }

    }

    fun apiFetchQuesAnswer() {
        // The same remove-then-reassign order as apiFetchPVLReqList is needed here. This request
        // adds no recordNo header, because it isn't paged.
        mdQuesAns.removeSource(dmQuesAns)
        repository?.let { r ->
            dmQuesAns = r.hitQuesAnsList(getAOBHeaders())
            mdQuesAns.addSource(
                dmQuesAns
            )
            { mdQuesAns.value = it }
        }

    }

    fun apiFetchSubmittedReqList(status: String, recNum: Int) {

        var aobHeaders = getAOBHeaders()
        aobHeaders["recordNo"] = recNum.toString()

        sfaSource?.let { mdSFA.removeSource(it) }
        repository?.let { r ->
            val response = r.hitSFAReqList(aobHeaders, status.uppercase(Locale.ROOT))
            mdSFA.addSource(
                response
            )
            {
                mdSFA.value = it
            }
            sfaSource = response
        }

    }

    fun apiFetchThreshold(obj: JsonObject) {
        var aobHeaders = getAOBHeaders()
        thresholdSource?.let { thSL.removeSource(it) }
        repository?.let { r ->
            val response = r.hitThresholdReqList(
                aobHeaders, obj
            )
            thresholdSource = response
            thSL.addSource(
                response
            )
            {
                thSL.value = it
            }
        }

    }


    /**
     * Overrides the base method only to make it public, so code outside this class can build the
     * same headers. The request methods here add recordNo to the map that this returns.
     */
    public override fun getAOBHeaders(): HashMap<String, String> {
        return super.getAOBHeaders()
    }


    class Factory(
        private val mCtx: Activity
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * Each ViewModel that this factory creates gets its own new AOBRepository. The result is
         * cast to T without checking modelClass.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val repository = AOBRepository()
            return AOBLeadsViewModel(
                mCtx, repository
            ) as T
        }
    }

    /**
     * Variables for the new AOB flow
     */
    var dummy: MutableLiveData<Resource<NewAOBFetchModel>> = MutableLiveData()
    /**
     * The mediators from here on are public val properties, while their dummy sources are public
     * var properties. Each hit method swaps a dummy source in and relays it.
     */
    val fetchAgentresp: MediatorLiveData<Resource<NewAOBFetchModel>> = MediatorLiveData()
    var dummymedia: MutableLiveData<Resource<MediaModel>> = MutableLiveData()
    val mediaresp: MediatorLiveData<Resource<MediaModel>> = MediatorLiveData()
    var dummyloc: MutableLiveData<Resource<LocationModel>> = MutableLiveData()
    val locresp: MediatorLiveData<Resource<LocationModel>> = MediatorLiveData()
    var dummyphoto: MutableLiveData<Resource<DistPhotoModel>> = MutableLiveData()
    val photoresp: MediatorLiveData<Resource<DistPhotoModel>> = MediatorLiveData()

    fun hitfetchApi(obj: JsonObject) {
        var aobHeaders = getAOBHeaders()
        // The current dummy source is removed before the field is reassigned, for the same reason
        // as in apiFetchPVLReqList.
        fetchAgentresp.removeSource(dummy)
        repository?.let { r ->
            dummy = r.fetchLead(aobHeaders, obj)
            fetchAgentresp.addSource(
                dummy
            )
            {
                fetchAgentresp.value = it
            }
        }
    }

    fun hittMedia(
        existingAdhikari: Boolean,
        leadID: String,
        media: String,
        label: String
    ) {
        // Any exception from building headers or from the repository call is logged to Crashlytics
        // rather than rethrown. If it is thrown, mediaresp keeps its earlier value and may be left
        // with no source.
        try {

            var aobHeaders = getAOBHeaders()
            mediaresp.removeSource(dummymedia)
            repository?.let { r ->
                dummymedia = r.hitnewmedia(
                    aobHeaders, existingAdhikari, leadID, media, label
                )
                mediaresp.addSource(
                    dummymedia
                )
                {
                    mediaresp.value = it
                }
            }

        } catch (exception: Exception) {
            Crashlytics.logException(exception)
        }
    }

    fun hitDistPhoto(obj: JsonObject, path: String) {
        var aobHeaders = getAOBHeaders()
        photoresp.removeSource(dummyphoto)
        repository?.let { r ->
            dummyphoto = r.hitDistPhoto(obj, path, aobHeaders)
            photoresp.addSource(
                dummyphoto
            )
            {
                photoresp.value = it
            }
        }
    }

    fun hitLoc(obj: JsonObject) {
        var aobHeaders = getAOBHeaders()
        // The previous location check is detached, so a stale result can't arrive after a newer
        // request has been made.
        locresp.removeSource(dummyloc)
        repository?.let { r ->
            dummyloc = r.checkLoc(aobHeaders, obj)
            locresp.addSource(
                dummyloc
            )
            {
                locresp.value = it
            }
        }
    }

    // Approval submission
    val submitresp: MediatorLiveData<Resource<PendingSubmissionModel>> = MediatorLiveData()
    private var submitSource: LiveData<*>? = null

    /**
     * This is the same object as submitresp, typed as MutableLiveData for observers.
     */
    val livesubmit: MutableLiveData<Resource<PendingSubmissionModel>> = submitresp

    fun hitSubmit(obj: JsonObject, existingAdhikari: Boolean) {
        var aobHeaders = getAOBHeaders()
        // The tracked submitSource is detached rather than a reassigned field, so the removal
        // always targets the previous call's response.
        submitSource?.let { submitresp.removeSource(it) }
        repository?.let { r ->
            val response = r.submitapproval(aobHeaders, obj, existingAdhikari)
            submitSource = response
            submitresp.addSource(
                response
            )
            {
                submitresp.value = it
            }
        }
    }

    // Lead approval
    val leadsubmit: MediatorLiveData<Resource<LeadApprvModel>> = MediatorLiveData()
    private var leadSubmitSource: LiveData<*>? = null
    /**
     * This is the same object as leadsubmit. Observers of either one see every relayed emission.
     */
    val liveleadsubmit: MutableLiveData<Resource<LeadApprvModel>> = leadsubmit

    fun hitLeadSubmit(obj: JsonObject) {
        var aobHeaders = getAOBHeaders()
        leadSubmitSource?.let { leadsubmit.removeSource(it) }
        repository?.let { r ->
            val response = r.leadapproval(aobHeaders, obj)
            leadSubmitSource = response
            leadsubmit.addSource(
                response
            )
            {
                leadsubmit.value = it
            }
        }
    }

    /*
       Submits the question answers
    */
    fun hitSumitQuesAnswer(
        exisingAdhikari: Boolean,
        obj: JsonObject
    ) {

        // The old response is removed before dmQuesAnsSubmit is replaced, so only the latest
        // submission's result reaches liveQuesAnswerSubmit.
        mdQuesAnsSubmit.removeSource(dmQuesAnsSubmit)
        repository?.let { r ->
            dmQuesAnsSubmit = r.hitSubmitQuesAnswer(getAOBHeaders(), exisingAdhikari, obj)
            mdQuesAnsSubmit.addSource(
                dmQuesAnsSubmit
            )
            { mdQuesAnsSubmit.value = it }
        }
    }

    /**
     * Each of these properties is the same object as its private mediator. A value set on one of
     * them reaches observers directly, until the next emission from the attached source replaces
     * it.
     */
    val liveQuesAnswerSubmit: MutableLiveData<Resource<ModelEmpActivation>> = mdQuesAnsSubmit
    val liveQuesAnswer: MutableLiveData<Resource<ModelAobQuesAns>> = mdQuesAns
    val liveNewLeadsList: MutableLiveData<Resource<ModelNewLeadsRequestList>> = mdNewLeads
    val liveFetchleadlist: MutableLiveData<Resource<NewAOBFetchModel>> = fetchAgentresp
    val livemedia: MutableLiveData<Resource<MediaModel>> = mediaresp
    val livedistphoto: MutableLiveData<Resource<DistPhotoModel>> = photoresp
    val liveloc: MutableLiveData<Resource<LocationModel>> = locresp
    val livePendingVerificationList: MutableLiveData<Resource<ModelPendingVerificationsList>> = mdPVL
    val liveSubmittedForApproval: MutableLiveData<Resource<ModelSubmittedRequestList>> = mdSFA
    val liveFilterList: MutableLiveData<Resource<ModelPendingVerificationsList>> = mdSL
    /**
     * Carries both wallet-balance and threshold results, so observers can't tell from this
     * property alone which request produced a value.
     */
    val thresholdList: MutableLiveData<Resource<ThresholdModel>> = thSL


}
