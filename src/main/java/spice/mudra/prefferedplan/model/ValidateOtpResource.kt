/*
 * Validates an OTP by posting the caller's JSON body and headers to the service-pack validateOtp
 * endpoint, and returns the ValidateDMOtpResponse body unchanged.
 */
package spice.mudra.prefferedplan.model

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.Constants
import java.util.HashMap

class ValidateOtpResource(private val obj: JsonObject, private val header: HashMap<String, String>): NetworkBoundResource<ValidateDMOtpResponse, ValidateDMOtpResponse>() {
    override fun createCall(): LiveData<ApiResponse<ValidateDMOtpResponse>> {
        // ValidateVipOtpResource uses the same response type; only the endpoint method differs.
        return RetroUtils.getApiManager(Constants.SERVICE_PACK_URL).validateOtp(obj, header)
    }

    override fun processResponse(response: ApiSuccessResponse<ValidateDMOtpResponse>): ValidateDMOtpResponse {
        return response.body
    }
}
