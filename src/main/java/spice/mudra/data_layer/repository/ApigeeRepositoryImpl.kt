/*
 * Posts a redirection request to the base URL in Constants.QUADALIN_CORE_URL and returns a
 * Resource<RedirectionModel>. The token and stored ids travel in the body map rather than in the
 * headers. That map is built from the basic URL params and then merged with the caller's map.
 */
package spice.mudra.data_layer.repository

import android.app.Application
import android.content.SharedPreferences
import java.util.HashMap
import javax.inject.Inject
import spice.mudra.domain.model.redirection.RedirectionModel
import spice.mudra.domain.repository.ApigeeRepository
import spice.mudra.network.ApiResponse
import spice.mudra.network.Resource
import spice.mudra.network.RetroUtils
import spice.mudra.usecase.handleResult
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

class ApigeeRepositoryImpl @Inject constructor(
    val context: Application,
    val pref: SharedPreferences,
) : ApigeeRepository {
    override suspend fun redirection(request: Map<String, Any>): Resource<RedirectionModel> {
        val params: HashMap<String, Any> = HashMap()
        // The cast throws if getBasicUrlParamsJson returns something other than a Map.
        params.putAll(CommonUtility.getBasicUrlParamsJson(context) as Map<String, Any>)
        params["mode"] = "APP"
        params["token"] = CommonUtility.getAuth()
        params["clientId"] = pref.getString("client_id", "").orEmpty()
        params["bcAgentId"] = pref.getString(Constants.BC_AGENT_ID_KEY, "").orEmpty()
        // Merged last, so caller entries win: a request holding mode set to WEB replaces the APP
        // value set above.
        params.putAll(request)

        // Only mode is sent as a header; auth and ids go in the params body.
        val headerMap = HashMap<String, String>()
        headerMap["mode"] = "APP"

        val apiManager = RetroUtils.getApiManager(Constants.QUADALIN_CORE_URL)
        val response = apiManager.redirection(headerMap, params)
        return handleResult(ApiResponse.create(response))
    }
}
