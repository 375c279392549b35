package spice.mudra.nsdlinterestcapture.repository

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject

import java.util.HashMap

import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.Resource
import spice.mudra.network.RetroUtils
import spice.mudra.nsdlinterestcapture.model.NsdlInterestResponse
import spice.mudra.utils.Constants

/**
 * Sends the agent's answer to the NSDL account banner (reports/nsdl-casa/consent, on the same
 * reports base as the notification list).
 */
class NsdlInterestCaptureRepo(var application: Application) {

    fun getServiceFeedback(header: HashMap<String, String>, obj: JsonObject): MutableLiveData<Resource<NsdlInterestResponse>> {
        return object : NetworkBoundResource<NsdlInterestResponse, NsdlInterestResponse>() {
            public override fun processResponse(response: ApiSuccessResponse<NsdlInterestResponse>): NsdlInterestResponse {
                return response.body
            }

            public override fun createCall(): LiveData<ApiResponse<NsdlInterestResponse>> {
                return RetroUtils.getApiManager(Constants.SIP_NOTIFICATION).getServiceFeedback(header, obj)
            }
        }.asLiveData()
    }
}
