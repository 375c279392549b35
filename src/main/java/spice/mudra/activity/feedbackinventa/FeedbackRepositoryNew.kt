/*
 * Builds LiveData for three feedback network calls: submitting feedback, fetching product plans
 * for a client, and fetching recommendation feedback for a client. Each method creates a new
 * anonymous NetworkBoundResource. Its createCall sends the request to the QUADALIN_CORE_URL base,
 * and its processResponse returns the success body. The caller observes the Resource wrapper from
 * asLiveData.
 */
package spice.mudra.activity.feedbackinventa

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject

import java.util.HashMap

import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.Resource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

class FeedbackRepositoryNew  {
    fun addFeedback(
        header: HashMap<String, String>,
        jsonObject: JsonObject
    ): MutableLiveData<Resource<ModelFeedbackSubmit>> {
        // Stored type and response type are the same, so nothing is converted between network and
        // result.
        return object : NetworkBoundResource<ModelFeedbackSubmit, ModelFeedbackSubmit>() {
            override fun createCall(): LiveData<ApiResponse<ModelFeedbackSubmit>> {
                // The header map and JSON body go to submitFeedbackNew exactly as the caller
                // passed them.
                return RetroUtils.getApiManager(Constants.QUADALIN_CORE_URL)
                    .submitFeedbackNew(header, jsonObject)
            }

            override fun processResponse(response: ApiSuccessResponse<ModelFeedbackSubmit>): ModelFeedbackSubmit {
                // Returns the parsed body as-is, with no field checks or mapping.
                return response.body
            }
        }.asLiveData()
    }

    /**
     * Same pattern as addFeedback, with a client id in place of a JSON body.
     */
    fun fetchProductPlan(
        header: HashMap<String, String>,
        clientID: String
    ): MutableLiveData<Resource<ModelProductPlan>> {
        return object : NetworkBoundResource<ModelProductPlan, ModelProductPlan>() {
            override fun createCall(): LiveData<ApiResponse<ModelProductPlan>> {
                return RetroUtils.getApiManager(Constants.QUADALIN_CORE_URL)
                    .fetchProductPlans(header, clientID)
            }

            override fun processResponse(response: ApiSuccessResponse<ModelProductPlan>): ModelProductPlan {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * Follows fetchProductPlan's shape and differs only in the endpoint and the model type.
     */
    fun fetchRecommFeedback(
        header: HashMap<String, String>,
        clientID: String
    ): MutableLiveData<Resource<ModelRecommendationFeedback>> {
        return object : NetworkBoundResource<ModelRecommendationFeedback, ModelRecommendationFeedback>() {
            override fun createCall(): LiveData<ApiResponse<ModelRecommendationFeedback>> {
                return RetroUtils.getApiManager(Constants.QUADALIN_CORE_URL)
                    .fetchRecommFeed(header, clientID)
            }

            override fun processResponse(response: ApiSuccessResponse<ModelRecommendationFeedback>): ModelRecommendationFeedback {
                return response.body
            }
        }.asLiveData()
    }
}
