/*
 * Wraps the KYC status check request in a NetworkBoundResource. It sends the caller's map
 * unchanged and returns the PpiStaticDataResponseMain body without mapping. Wibmo headers come
 * from the application context when the call is built, so the instance holds only the map.
 */
package spice.mudra.prefferedplan.model

import androidx.lifecycle.LiveData
import spice.mudra.application.MudraApplication
import spice.mudra.full_ppi_account.model.staticdata.PpiStaticDataResponseMain
import spice.mudra.network.ApiResponse
import spice.mudra.network.ApiSuccessResponse
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.RetroUtils
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

class HitKycStatusResource(
    private val obj: Map<String, Any>
) : NetworkBoundResource<PpiStaticDataResponseMain, PpiStaticDataResponseMain>() {


    /**
     * Passes the success body straight through, with no fields checked or changed.
     */
    override fun processResponse(response: ApiSuccessResponse<PpiStaticDataResponseMain>): PpiStaticDataResponseMain {
        return response.body
    }

    /**
     * Uses the Wibmo URL plus its context path, the same base that the session and onboarding
     * resources use.
     */
    override fun createCall(): LiveData<ApiResponse<PpiStaticDataResponseMain>> =

        RetroUtils.getApiManager(Constants.QUADALIN_CORE_WIBMO_URL + Constants.QUADALIN_CORE_WIBMO_CONTEXT).kycStatusCheck(obj, CommonUtility.commonParamHeaderWibmo(MudraApplication.getAppContext()))
}
