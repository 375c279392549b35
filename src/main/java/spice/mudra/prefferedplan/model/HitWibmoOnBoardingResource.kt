/*
 * Wraps the Wibmo onboarding registration request in a NetworkBoundResource. It sends the caller's
 * map and returns the PpiStaticDataResponseMain body unmapped. Unlike the plain registration
 * resource, it appends the context path to the Wibmo URL, and headers are built from the
 * application context per call.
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

class HitWibmoOnBoardingResource(
    private val obj: Map<String, Any>
) : NetworkBoundResource<PpiStaticDataResponseMain, PpiStaticDataResponseMain>() {


    /**
     * Passes the success body through as the result.
     */
    override fun processResponse(response: ApiSuccessResponse<PpiStaticDataResponseMain>): PpiStaticDataResponseMain {
        return response.body
    }

    /**
     * Uses the Wibmo URL with its context path; the headers are rebuilt from the application
     * context each time this runs.
     */
    override fun createCall(): LiveData<ApiResponse<PpiStaticDataResponseMain>> =

        RetroUtils.getApiManager(Constants.QUADALIN_CORE_WIBMO_URL + Constants.QUADALIN_CORE_WIBMO_CONTEXT).wibmoRegisterOnBoarding(obj, CommonUtility.commonParamHeaderWibmo(
            MudraApplication.getAppContext()))
}
