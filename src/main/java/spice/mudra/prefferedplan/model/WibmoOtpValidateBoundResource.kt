/*
 * Does the same for OTP validation: createCall sends the caller's parameter map with common
 * headers built from the application context to the validate call, and processResponse returns the
 * success body unchanged.
 */
package spice.mudra.prefferedplan.model

import androidx.lifecycle.LiveData
import spice.mudra.application.MudraApplication
import spice.mudra.full_ppi_account.model.otp.validate.WibmoOtpValidateResponse
import spice.mudra.network.ApiInterface
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

class WibmoOtpValidateBoundResource(private val obj: Map<String, Any>) : NetworkBoundResource<WibmoOtpValidateResponse, WibmoOtpValidateResponse>() {

    override fun createCall(): LiveData<ApiResponse<WibmoOtpValidateResponse>> {

        val apiInterface: ApiInterface = RetroUtils.getApiManager(Constants.QUADALIN_CORE_WIBMO_URL + Constants.QUADALIN_CORE_WIBMO_CONTEXT)
        // The map goes out as given; this class adds nothing to it beyond the headers.
        return apiInterface.hitOtpValidateWibmo(obj, CommonUtility.commonParamHeaderWibmo(MudraApplication.getAppContext()))
    }

    override fun processResponse(response: ApiSuccessResponse<WibmoOtpValidateResponse>): WibmoOtpValidateResponse {
        // Result and response types are the same, so the body needs no mapping.
        return response.body
    }

}
