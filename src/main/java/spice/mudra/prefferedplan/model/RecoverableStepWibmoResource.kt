/*
 * Sends the caller's parameter map to the Wibmo recoverable-step endpoint through
 * NetworkBoundResource and yields the parsed response body without changes.
 */
package spice.mudra.prefferedplan.model

import androidx.lifecycle.LiveData
import spice.mudra.application.MudraApplication
import spice.mudra.full_ppi_account.model.otp.recoverableStep.WibmoRecoverableStepsResponse
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

class RecoverableStepWibmoResource(private val obj: Map<String, Any>) :
    NetworkBoundResource<WibmoRecoverableStepsResponse, WibmoRecoverableStepsResponse>() {
    /**
     * Headers come from commonParamHeaderWibmo on the application context and are computed when
     * the call is built. The base address is the Wibmo URL constant followed by its context
     * constant.
     */
    override fun createCall(): LiveData<ApiResponse<WibmoRecoverableStepsResponse>> {
        return RetroUtils.getApiManager(Constants.QUADALIN_CORE_WIBMO_URL + Constants.QUADALIN_CORE_WIBMO_CONTEXT).hitRecoverableStepWibmo(obj,
            CommonUtility.commonParamHeaderWibmo(MudraApplication.getAppContext()))
    }
    override fun processResponse(response: ApiSuccessResponse<WibmoRecoverableStepsResponse>): WibmoRecoverableStepsResponse {
        return response.body
    }
}
