/*
 * Runs the OTP-generate request inside the NetworkBoundResource flow: createCall sends the
 * caller's parameter map with common headers built from the application context, and
 * processResponse returns the success body unchanged.
 */
package spice.mudra.prefferedplan.model

import androidx.lifecycle.LiveData
import spice.mudra.application.MudraApplication
import spice.mudra.full_ppi_account.model.otp.WibmoOtpGenerateResponse
import spice.mudra.network.ApiInterface
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

class WibmoOtpGenerateBoundResource(private val obj: Map<String, Any>) : NetworkBoundResource<WibmoOtpGenerateResponse, WibmoOtpGenerateResponse>() {

    override fun createCall(): LiveData<ApiResponse<WibmoOtpGenerateResponse>> {

        // A new API client is built for the base URL plus context path each time createCall runs.
        val apiInterface: ApiInterface = RetroUtils.getApiManager(Constants.QUADALIN_CORE_WIBMO_URL + Constants.QUADALIN_CORE_WIBMO_CONTEXT)
        return apiInterface.hitOtpGenerateWibmo(obj, CommonUtility.commonParamHeaderWibmo(MudraApplication.getAppContext()))
    }

    override fun processResponse(response: ApiSuccessResponse<WibmoOtpGenerateResponse>): WibmoOtpGenerateResponse {
        // No mapping is needed because the result and response types are the same.
        return response.body
    }

}
