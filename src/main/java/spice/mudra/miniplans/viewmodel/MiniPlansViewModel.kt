/*
 * Runs four network requests for the mini plans screens (mini plans, voice review, plan purchase
 * and language change) and republishes their results. Each request method asks PlanListRepository
 * for a LiveData of Resource, attaches it to that request's MediatorLiveData and copies every
 * emitted value into it. The matching status getter hands out that mediator. A MediatorLiveData
 * only listens to its source while it has an active observer itself, so a screen must observe the
 * status getter for results to flow. The four requests are independent, each with its own mediator
 * and remembered source.
 */
package spice.mudra.miniplans.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import java.util.HashMap
import spice.mudra.miniplans.model.MiniPlanSuccessResponse
import spice.mudra.miniplans.model.VoiceActivateResponse
import spice.mudra.miniplans.model.VoiceReviewResponse
import spice.mudra.network.Resource
import spice.mudra.prefferedplan.model.PlanListRepository

class MiniPlansViewModel :ViewModel() {
    /**
     * Created with the ViewModel, so it lives across configuration changes along with it.
     */
    private val planListRepository = PlanListRepository()
    private val voiceReviewReasons = MutableLiveData<Resource<VoiceReviewResponse>>()
    private val voiceReviewViewModel = MediatorLiveData<Resource<VoiceReviewResponse>>()
    private val miniPlanSuccessResponse = MutableLiveData<Resource<MiniPlanSuccessResponse>>()
    private val miniPlanSuccessResponseViewModel = MediatorLiveData<Resource<MiniPlanSuccessResponse>>()
    private val purchasePlanResponse = MutableLiveData<Resource<VoiceActivateResponse>>()
    private val purchasePlanResponseViewModel = MediatorLiveData<Resource<VoiceActivateResponse>>()
    private val setLanguageResponse = MutableLiveData<Resource<VoiceReviewResponse>>()
    private val setLanguageViewModel = MediatorLiveData<Resource<VoiceReviewResponse>>()
    /**
     * Each of these four fields remembers the LiveData last attached to its mediator, so the next
     * request of that kind can detach it. All four are null before the first request.
     */
    private var miniPlansSource: LiveData<Resource<MiniPlanSuccessResponse>>? = null
    private var voiceReviewSource: LiveData<Resource<VoiceReviewResponse>>? = null
    private var purchasePlanSource: LiveData<Resource<VoiceActivateResponse>>? = null
    private var setLanguageSource: LiveData<Resource<VoiceReviewResponse>>? = null

    /**
     * Returns the mediator fed by setLanguage, not setLanguageResponse.
     */
    fun getLanguageStatus(): MutableLiveData<Resource<VoiceReviewResponse>> {
        return setLanguageViewModel
    }

    fun getMiniPlanSuccessResponse(): MutableLiveData<Resource<MiniPlanSuccessResponse>> {
        return miniPlanSuccessResponse
    }

    fun getMiniPlans(header: HashMap<String, String>, obj: JsonObject) {
        // Every call adds a fresh repository LiveData; the previous call's source is removed first.
        miniPlansSource?.let { miniPlanSuccessResponseViewModel.removeSource(it) }
        // If the repository returned the same LiveData again, addSource with a new observer would
        // throw IllegalArgumentException. The removal above also stops a slower earlier response
        // from overwriting a newer one.
        miniPlanSuccessResponseViewModel.addSource(planListRepository.getMiniPlans(header, obj).also { miniPlansSource = it }) {
            // Setting value directly is allowed here because source callbacks run on the main
            // thread.
            miniPlanSuccessResponseViewModel.value = it
        }
    }

    fun getMiniPlansStatus(): MutableLiveData<Resource<MiniPlanSuccessResponse>> {
        return miniPlanSuccessResponseViewModel
    }

    fun getMiniVoiceReview(header: HashMap<String, String>, obj: JsonObject) {
        // Uses the same detach-then-attach sequence as getMiniPlans, for the voice review request.
        voiceReviewSource?.let { voiceReviewViewModel.removeSource(it) }
        voiceReviewViewModel.addSource(planListRepository.getMiniVoiceReview(header, obj).also { voiceReviewSource = it }) {
            voiceReviewViewModel.value = it
        }
    }

    fun getMiniVoiceReviewStatus(): MutableLiveData<Resource<VoiceReviewResponse>> {
        return voiceReviewViewModel
    }

    fun getPurchaseMiniPlanStatus(): MutableLiveData<Resource<VoiceActivateResponse>> {
        return purchasePlanResponseViewModel
    }

    fun getPurchasePlanResponse(): MutableLiveData<Resource<VoiceActivateResponse>> {
        return purchasePlanResponse
    }

    fun getSetLanguageResponse(): MutableLiveData<Resource<VoiceReviewResponse>> {
        return setLanguageResponse
    }

    fun getVoiceReviewReasons(): MutableLiveData<Resource<VoiceReviewResponse>> {
        return voiceReviewReasons
    }

    fun purchaseMiniPlan(header: HashMap<String, String>, obj: JsonObject) {
        // Requests made with the same header map and body each start a new repository call.
        // The previous call's source is removed first.
        purchasePlanSource?.let { purchasePlanResponseViewModel.removeSource(it) }
        purchasePlanResponseViewModel.addSource(planListRepository.purchaseMiniPlan(header,obj).also { purchasePlanSource = it }) {
            purchasePlanResponseViewModel.value = it
        }
    }

    fun setLanguage(header: HashMap<String, String>,obj: JsonObject) {
        setLanguageSource?.let { setLanguageViewModel.removeSource(it) }
        setLanguageViewModel.addSource(planListRepository.setLanguage(header,obj).also { setLanguageSource = it }) {
            setLanguageViewModel.value = it
        }
    }
}
