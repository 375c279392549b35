/*
 * Validates a VIP OTP by posting the caller's JSON body and headers to the service-pack
 * validateVIPOtp endpoint, and returns the ValidateDMOtpResponse body unchanged.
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

class ValidateVipOtpResource(private val obj: JsonObject, private val header: HashMap<String, String>) :
    NetworkBoundResource<ValidateDMOtpResponse, ValidateDMOtpResponse>() {
    override fun createCall(): LiveData<ApiResponse<ValidateDMOtpResponse>> {
        // This differs from ValidateOtpResource only in calling validateVIPOtp instead of
        // validateOtp. The body, headers and response type are handled the same way.
        return RetroUtils.getApiManager(Constants.SERVICE_PACK_URL).validateVIPOtp(obj, header)
    }

    override fun processResponse(response: ApiSuccessResponse<ValidateDMOtpResponse>): ValidateDMOtpResponse {
        return response.body
    }
}
