/*
 * Implements FeedbackUseCase by forwarding each call to FeedbackRepositoryNew with unchanged
 * arguments. The Resource LiveData the caller observes is therefore the repository's own object.
 */
package spice.mudra.activity.feedbackinventa

import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject

import java.util.HashMap

import spice.mudra.network.Resource

class FeedbackUseCaseImpl(private val repo: FeedbackRepositoryNew) : FeedbackUseCase {
    override fun fetchProductPlanFeedback(
        header: HashMap<String, String>,clientId:String
    ): MutableLiveData<Resource<ModelProductPlan>> {
        return repo.fetchProductPlan(header,clientId)
    }

    override fun fetchRecommFeedback(
        header: HashMap<String, String>,
        clientId: String
    ): MutableLiveData<Resource<ModelRecommendationFeedback>> {
        return repo.fetchRecommFeedback(header,clientId)
    }

    /**
     * Maps to the repository's addFeedback; the names differ, but the arguments pass through
     * unchanged.
     */
    override fun submitFeedback(header: HashMap<String, String>,
                                jsonObject: JsonObject): MutableLiveData<Resource<ModelFeedbackSubmit>> {
        return repo.addFeedback(header, jsonObject)
    }
}
