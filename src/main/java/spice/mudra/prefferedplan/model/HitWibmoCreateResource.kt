/*
 * Wraps the Wibmo registration request in a NetworkBoundResource, sending the caller's map and
 * returning the PpiStaticDataResponseMain body unchanged. Unlike the other Wibmo resources here,
 * its base URL leaves out the context path. Headers still come from the application context at
 * call time.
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

class HitWibmoCreateResource(
    private val obj: Map<String, Any>
) : NetworkBoundResource<PpiStaticDataResponseMain, PpiStaticDataResponseMain>() {


    /**
     * The success body is returned without conversion.
     */
    override fun processResponse(response: ApiSuccessResponse<PpiStaticDataResponseMain>): PpiStaticDataResponseMain {
        return response.body
    }

    /**
     * Only QUADALIN_CORE_WIBMO_URL is used as the base, with no QUADALIN_CORE_WIBMO_CONTEXT
     * appended; adding it would change the request path.
     */
    override fun createCall(): LiveData<ApiResponse<PpiStaticDataResponseMain>> =

        RetroUtils.getApiManager(Constants.QUADALIN_CORE_WIBMO_URL).wibmoRegister(obj, CommonUtility.commonParamHeaderWibmo(
            MudraApplication.getAppContext()))
}
