/*
 * Holds the state of a feedback form as LiveData: five star ratings, a comment, two Y/N choices,
 * and heading texts read from default preferences when the object is built. callingInitialApis
 * starts two fetches, recommendation feedback and product plans, and submitFeedback posts the
 * form. Each request gets a LiveData from FeedbackUseCaseImpl and attaches it to a private
 * MediatorLiveData, which copies every emission to the public live* fields. The previous source is
 * detached first, so only the latest request feeds a mediator. Request headers come from the
 * weakly held Activity.
 */
package spice.mudra.activity.viewmodel

import android.app.Activity
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import spice.mudra.activity.feedbackinventa.FeedbackRepositoryNew
import spice.mudra.activity.feedbackinventa.FeedbackUseCaseImpl
import spice.mudra.activity.feedbackinventa.ModelFeedbackSubmit
import spice.mudra.activity.feedbackinventa.ModelProductPlan
import spice.mudra.activity.feedbackinventa.ModelRecommendationFeedback
import spice.mudra.network.Resource
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.defaultPrefInstance
import java.lang.ref.WeakReference

/**
 * Built through Factory, which passes in the Activity whose base context supplies the request
 * headers.
 */
class FeedbackViewModel(ctx: Activity?) : ViewModel() {

    /**
     * Held weakly so this ViewModel does not keep the Activity alive; once it is collected,
     * getDMtHeaders returns an empty map.
     */
    private val context: WeakReference<Activity?> = WeakReference(ctx)

    /**
     * Created on the first fetch or submit, and then shared by all three requests.
     */
    private val feedbackImpl: FeedbackUseCaseImpl by lazy {
        FeedbackUseCaseImpl(
            FeedbackRepositoryNew()
        )
    }

    val varComments: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    /**
     * Every rating starts at 0f, and submitFeedback truncates it with toInt, so 3.5 is sent as
     * "3".
     */
    val ratingFeedback: MutableLiveData<Float> by lazy {
        MutableLiveData<Float>(0.0f)
    }

    val ratingSalesRepresentative: MutableLiveData<Float> by lazy {
        MutableLiveData<Float>(0.0f)
    }

    val ratingDistributor: MutableLiveData<Float> by lazy {
        MutableLiveData<Float>(0.0f)
    }

    val ratingCallCenter: MutableLiveData<Float> by lazy {
        MutableLiveData<Float>(0.0f)
    }

    val ratingSMProduct: MutableLiveData<Float> by lazy {
        MutableLiveData<Float>(0.0f)
    }

    /**
     * Both choices default to "Y" and are sent unchanged as isRelevent and isAccepted.
     */
    val rbRcommentaionFeed: MutableLiveData<String> by lazy {
        MutableLiveData<String>("Y")
    }

    val rbProductPlan: MutableLiveData<String> by lazy {
        MutableLiveData<String>("Y")
    }

    val headTitle: MutableLiveData<String> by lazy {
        MutableLiveData<String>("")
    }

    val subTitles: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    val updatedProductPlans: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    val recommendationFeed: MutableLiveData<List<ModelRecommendationFeedback.RecomFeedData>> by lazy {
        MutableLiveData<List<ModelRecommendationFeedback.RecomFeedData>>()
    }

    val productPlanFeed: MutableLiveData<List<ModelProductPlan.ProductPlans>> by lazy {
        MutableLiveData<List<ModelProductPlan.ProductPlans>>()
    }

    private val dmFetchRecommFeed: MutableLiveData<Resource<ModelRecommendationFeedback>> by lazy {
        MutableLiveData<Resource<ModelRecommendationFeedback>>()
    }

    /**
     * Observers attach to liveFetchRecommFeed. The mediator only forwards from its sources while
     * it has an active observer.
     */
    private val mdFetchRecommFeed = MediatorLiveData<Resource<ModelRecommendationFeedback>>()
    /**
     * Holds the detach action for the source added by the last fetch, and is null before the first
     * fetch.
     */
    private var removeRecommFeedSource: (() -> Unit)? = null
    val liveFetchRecommFeed: MutableLiveData<Resource<ModelRecommendationFeedback>> = mdFetchRecommFeed

    private val dmFetchPPlans: MutableLiveData<Resource<ModelProductPlan>> by lazy {
        MutableLiveData<Resource<ModelProductPlan>>()
    }

    private val mdFetchPPlans = MediatorLiveData<Resource<ModelProductPlan>>()
    private var removePPlansSource: (() -> Unit)? = null
    val liveFetchPPlans: MutableLiveData<Resource<ModelProductPlan>> = mdFetchPPlans

    private val dmSubmitFeedback: MutableLiveData<Resource<ModelFeedbackSubmit>> by lazy {
        MutableLiveData<Resource<ModelFeedbackSubmit>>()
    }

    private val mdSubmitFeedback = MediatorLiveData<Resource<ModelFeedbackSubmit>>()
    private var removeSubmitSource: (() -> Unit)? = null
    val liveSubmitFeedback: MutableLiveData<Resource<ModelFeedbackSubmit>> = mdSubmitFeedback

    /**
     * A missing key or a null preferences instance gives "" in each case. getSubTexts and
     * getProductTitleTexts split these values later.
     */
    init {
        headTitle.value = defaultPrefInstance()?.getString(Constants.INV_HEADING_TXT, "") ?: ""
        subTitles.value = defaultPrefInstance()?.getString(Constants.INV_SUB_HEADING_TXT, "") ?: ""
        updatedProductPlans.value =
            defaultPrefInstance()?.getString(Constants.INV_UPDATED_PP, "") ?: ""
    }

    /**
     * Both fetch functions are non-suspending and only register sources, so the two child launches
     * finish at once. The order in which the results arrive is not fixed.
     */
    fun callingInitialApis() {
        viewModelScope.launch {
            launch { fetchRecommFeedback() }
            launch { fetchProductPlan() }
        }
    }

    /**
     * This follows the same detach-then-attach pattern as fetchRecommFeedback. If building headers
     * or the use-case call throws, the error goes to Crashlytics and the mediator is left with no
     * source.
     */
    private fun fetchProductPlan() {
        try {
            mdFetchPPlans.removeSource(dmFetchPPlans)
            removePPlansSource?.invoke()
            removePPlansSource = null
            val source = feedbackImpl.fetchProductPlanFeedback(
                getDMtHeaders(),
                defaultPrefInstance()?.getString("client_id", "") ?: ""
            )
            mdFetchPPlans.addSource(source) {
                mdFetchPPlans.value = it
            }
            // The closure captures this call's source, so the next fetch removes exactly this
            // source and no other.
            removePPlansSource = { mdFetchPPlans.removeSource(source) }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    private fun fetchRecommFeedback() {
        try {
            // Drops any earlier source so that repeated calls don't leave old fetches still
            // forwarding into the mediator. Both the private placeholder and the source returned
            // by a previous call are removed.
            mdFetchRecommFeed.removeSource(dmFetchRecommFeed)
            removeRecommFeedSource?.invoke()
            removeRecommFeedSource = null
            val source = feedbackImpl.fetchRecommFeedback(
                getDMtHeaders(),
                defaultPrefInstance()?.getString("client_id", "") ?: ""
            )
            mdFetchRecommFeed.addSource(source) {
                mdFetchRecommFeed.value = it
            }
            removeRecommFeedSource = { mdFetchRecommFeed.removeSource(source) }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * The request body is built from the LiveData values at the time of the call. A null rating is
     * sent as "0" and a null comment as "".
     */
    fun submitFeedback() {
        val reqObj = JsonObject()
        reqObj.addProperty(
            "agentId",
            defaultPrefInstance()?.getString("client_id", "") ?: ""
        )
        reqObj.addProperty(
            "feedbackRating",
            "${ratingFeedback.value?.toInt() ?: 0}"
        )
        reqObj.addProperty(
            "salesRepresentative",
            "${ratingSalesRepresentative.value?.toInt() ?: 0}"
        )
        reqObj.addProperty(
            "distributor",
            "${ratingDistributor.value?.toInt() ?: 0}"
        )
        reqObj.addProperty(
            "callCenter",
            "${ratingCallCenter.value?.toInt() ?: 0}"
        )
        reqObj.addProperty(
            "smProducts",
            "${ratingSMProduct.value?.toInt() ?: 0}"
        )
        reqObj.addProperty("comments", varComments.value ?: "")
        reqObj.addProperty("isRelevent", rbRcommentaionFeed.value)
        reqObj.addProperty("isAccepted", rbProductPlan.value)
        java.lang.StringBuilder("submitFeedback: ").append(reqObj).toString()

        try {
            mdSubmitFeedback.removeSource(dmSubmitFeedback)
            removeSubmitSource?.invoke()
            removeSubmitSource = null
            // The request uses the same header map as the fetches, and reqObj is the body.
            val source = feedbackImpl.submitFeedback(getDMtHeaders(), reqObj)
            mdSubmitFeedback.addSource(source) {
                mdSubmitFeedback.value = it
            }
            // A later submit detaches this source before adding its own, so an older reply stops
            // reaching liveSubmitFeedback.
            removeSubmitSource = { mdSubmitFeedback.removeSource(source) }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * A null rating, or any value below 1, yields "". For example, 4.7 becomes "4 Ratings" and 0.5
     * becomes "".
     */
    fun getRating(ratingNum: Float?): String {
        if (ratingNum != null) {
            return if (ratingNum.toInt() > 0) "${ratingNum.toInt()} Ratings"
            else ""
        }
        return ""
    }

    /**
     * The factory returns a FeedbackViewModel whatever modelClass is requested, so it fits only
     * this ViewModel.
     */
    class Factory(private val mCtx: Activity) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FeedbackViewModel(mCtx) as T
        }
    }

    /**
     * Headers are taken from CommonUtility using the Activity's base context, with "mode" set to
     * "APP". If the Activity or its base context is gone, the map is empty and has no mode entry.
     */
    private fun getDMtHeaders(): HashMap<String, String> {
        var map = HashMap<String, String>()
        context.get()?.baseContext?.let {
            map = CommonUtility.getCustomHeaderParams(it)
            try {
                map["mode"] = "APP"
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        }
        return map
    }

    // Titles are stored as a single '#'-separated string
    fun getSubTexts(index: Int): String = subTitles.value?.split("#")?.getOrNull(index) ?: ""

    /**
     * Both getters index the split the same way. For "A#B", index 1 gives "B", and index 2 or a
     * null value gives "".
     */
    fun getProductTitleTexts(index: Int): String =
        updatedProductPlans.value?.split("#")?.getOrNull(index) ?: ""

}
