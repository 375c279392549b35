/*
 * Fetches a training session record from the base URL in Constants.IIBF_CER and returns it as a
 * Resource<IIBFTrainingSession>. The single suspend method builds headers from shared preferences
 * and the auth token. It then passes the raw response through ApiResponse.create and handleResult.
 */
package spice.mudra.data_layer.repository

import android.app.Application
import android.content.SharedPreferences
import javax.inject.Inject
import spice.mudra.domain.model.dashboard.IIBFTrainingSession
import spice.mudra.domain.repository.AcademyRepository
import spice.mudra.network.ApiResponse
import spice.mudra.network.Resource
import spice.mudra.network.RetroUtils
import spice.mudra.usecase.handleResult
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

class AcademyRepositoryImpl @Inject constructor(val context: Application,
                                                val pref: SharedPreferences) : AcademyRepository {
    override suspend fun trainingSession(): Resource<IIBFTrainingSession> {
        // The !! throws if getCustomHeaderParams returns null. The returned map is filled in
        // place, so the keys below overwrite any same-named entries it held.
        val headerMap = CommonUtility.getCustomHeaderParams(context)!!
        headerMap["mode"] = "APP"
        headerMap["token"] = CommonUtility.getAuth()
        // orEmpty keeps the header non-null, so a missing client_id or agent id is sent as an
        // empty string.
        headerMap["clientId"] = pref.getString("client_id", "").orEmpty()
        headerMap["bcAgentId"] = pref.getString(Constants.BC_AGENT_ID_KEY, "").orEmpty()

        val apiManager = RetroUtils.getApiManager(Constants.IIBF_CER)
        val response = apiManager.trainingSession(headerMap)
        return handleResult(ApiResponse.create(response))
    }
}
