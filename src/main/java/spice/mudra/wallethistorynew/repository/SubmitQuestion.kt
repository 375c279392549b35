/*
 * Sends headerObj and a JsonObject to submitProfileQuestion on Constants.BASE_PROFILING_QUESTIONS
 * and returns the ModelSubmitProfileQues body without change.
 */
package spice.mudra.wallethistorynew.repository

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.csp_profilling.model.ModelSubmitProfileQues
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants

class SubmitQuestion(private var headerObj : Map<String,String>,private var obj: JsonObject) :
    NetworkBoundResource<ModelSubmitProfileQues, ModelSubmitProfileQues>() {
    /**
     * Both values are passed on in constructor order, map first. Their types differ, so a call
     * with them swapped would not compile.
     */
    override fun createCall(): LiveData<ApiResponse<ModelSubmitProfileQues>> {
        return RetroUtils.getApiManager(Constants.BASE_PROFILING_QUESTIONS)
            .submitProfileQuestion(headerObj,obj)
    }

    /**
     * The body is returned unmapped, so both type arguments are ModelSubmitProfileQues.
     */
    override fun processResponse(response: ApiSuccessResponse<ModelSubmitProfileQues>): ModelSubmitProfileQues {
        return response.body
    }
}
