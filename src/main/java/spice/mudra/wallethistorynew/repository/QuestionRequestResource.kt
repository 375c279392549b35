/*
 * Fetches profiling questions by calling fetchProfileQuestion with the stored header map and merId
 * string. The call goes through the API manager for the BASE_PROFILING_QUESTIONS base URL, and the
 * ModelSscQuestion body is returned unchanged.
 */
package spice.mudra.wallethistorynew.repository

import androidx.lifecycle.LiveData
import spice.mudra.csp_profilling.model.ModelSscQuestion
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

class QuestionRequestResource(private val headerObj: Map<String, String>, private val merId: String) :
    NetworkBoundResource<ModelSscQuestion, ModelSscQuestion>() {

    override fun createCall(): LiveData<ApiResponse<ModelSscQuestion>> {
        // merId is passed as a plain String rather than a JSON body. It is the second argument,
        // after the headers.
        return  RetroUtils.getApiManager(Constants.BASE_PROFILING_QUESTIONS).fetchProfileQuestion(headerObj, merId)
    }

    override fun processResponse(response: ApiSuccessResponse<ModelSscQuestion>): ModelSscQuestion {
        return response.body
    }
}
