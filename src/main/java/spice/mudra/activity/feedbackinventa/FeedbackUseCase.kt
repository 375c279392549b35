/*
 * Declares the three feedback operations: fetching product plans or recommendation feedback for a
 * client id, and submitting a JSON feedback body. Each returns LiveData of a Resource.
 */
package spice.mudra.activity.feedbackinventa

import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject

import java.util.HashMap

import spice.mudra.network.Resource

interface FeedbackUseCase {
    fun fetchProductPlanFeedback(header: HashMap<String, String>, clientId:String): MutableLiveData<Resource<ModelProductPlan>>

    fun fetchRecommFeedback(header: HashMap<String, String>, clientId:String): MutableLiveData<Resource<ModelRecommendationFeedback>>

    fun submitFeedback(header: HashMap<String, String>, jsonObject: JsonObject): MutableLiveData<Resource<ModelFeedbackSubmit>>
}
