/*
 * Wraps five Grahak app endpoints, all on the base URL in Constants.GRAHAK_APP_URL. Each is a
 * suspend call returning a Resource of IntroModel or CommissionModel. Every method rebuilds the
 * same five headers from shared preferences and the current auth token, so a changed language or
 * login applies on the next call. Apart from the injected context and preferences, no state is
 * kept between calls. Each raw response goes through ApiResponse.create and then handleResult.
 */
package spice.mudra.data_layer.repository

import android.app.Application
import android.content.SharedPreferences
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import spice.mudra.domain.model.grahakApp.CommissionModel
import spice.mudra.domain.model.grahakApp.IntroModel
import spice.mudra.domain.repository.GrahakAppRepository
import spice.mudra.network.ApiResponse
import spice.mudra.network.Resource
import spice.mudra.network.RetroUtils
import spice.mudra.usecase.handleResult
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

class GrahakRepositoryImpl @Inject constructor(val context: Application,
                                                val pref: SharedPreferences): GrahakAppRepository {
    /**
     * Sends the caller's map as given, with no defaults merged in, alongside the headers.
     */
    override suspend fun addCustomerName(request: Map<String, String>): Resource<IntroModel> {
        val headerMap: MutableMap<String, String> = HashMap()
        headerMap["mode"] = "APP"
        // Language comes from LANG_PREF, falling back to HINDI_PREF when unset, and is uppercased
        // with the device locale, so a stored en is sent as EN. The !! throws if the stored value
        // is null.
        headerMap["lang"] = pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF)!!.uppercase(Locale.getDefault())
        headerMap["token"] = CommonUtility.getAuth()
        // orEmpty sends an empty string rather than failing when client_id or the agent id was
        // never saved.
        headerMap["clientId"] = pref.getString("client_id", "").orEmpty()
        headerMap["bcAgentId"] = pref.getString(Constants.BC_AGENT_ID_KEY, "").orEmpty()

        // The API manager is looked up on every call rather than held in a field.
        val apiManager = RetroUtils.getApiManager(Constants.GRAHAK_APP_URL)
        val response = apiManager.addCustomerName(headerMap, request)
        return handleResult(ApiResponse.create(response))
    }

    /**
     * Only headers are passed to commissionData, and the reply is read as a CommissionModel rather
     * than the IntroModel the other four methods return.
     */
    override suspend fun commission(request: Map<String, Any>): Resource<CommissionModel> {
        val headerMap: MutableMap<String, String> = HashMap()
        headerMap["mode"] = "APP"
        headerMap["lang"] = pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF)!!.uppercase(Locale.getDefault())
        headerMap["token"] = CommonUtility.getAuth()
        headerMap["clientId"] = pref.getString("client_id", "").orEmpty()
        headerMap["bcAgentId"] = pref.getString(Constants.BC_AGENT_ID_KEY, "").orEmpty()

        val apiManager = RetroUtils.getApiManager(Constants.GRAHAK_APP_URL)
        val response = apiManager.commissionData(headerMap)
        return handleResult(ApiResponse.create(response))
    }

    /**
     * Passes the caller's map to checkQRStatus with the shared headers; the reply is read as
     * IntroModel.
     */
    override suspend fun qrStatus(request: Map<String, String>): Resource<IntroModel> {
        val headerMap: MutableMap<String, String> = HashMap()
        headerMap["mode"] = "APP"
        headerMap["lang"] = pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF)!!.uppercase(Locale.getDefault())
        headerMap["token"] = CommonUtility.getAuth()
        headerMap["clientId"] = pref.getString("client_id", "").orEmpty()
        headerMap["bcAgentId"] = pref.getString(Constants.BC_AGENT_ID_KEY, "").orEmpty()

        val apiManager = RetroUtils.getApiManager(Constants.GRAHAK_APP_URL)
        val response = apiManager.checkQRStatus(headerMap, request)
        return handleResult(ApiResponse.create(response))
    }

    /**
     * Although named redirection, this calls grahakIntro with headers only and returns its
     * IntroModel.
     */
    override suspend fun redirection(request: Map<String, Any>): Resource<IntroModel> {
        val headerMap: MutableMap<String, String> = HashMap()
        headerMap["mode"] = "APP"
        headerMap["lang"] = pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF)!!.uppercase(Locale.getDefault())
        headerMap["token"] = CommonUtility.getAuth()
        headerMap["clientId"] = pref.getString("client_id", "").orEmpty()
        headerMap["bcAgentId"] = pref.getString(Constants.BC_AGENT_ID_KEY, "").orEmpty()

        val apiManager = RetroUtils.getApiManager(Constants.GRAHAK_APP_URL)
        val response = apiManager.grahakIntro(headerMap)
        return handleResult(ApiResponse.create(response))
    }

    /**
     * Passes the caller's map to markQRTransStatus; the reply is parsed as IntroModel, the same as
     * the QR status check.
     */
    override suspend fun transStatus(request: Map<String, String>): Resource<IntroModel> {
        val headerMap: MutableMap<String, String> = HashMap()
        headerMap["mode"] = "APP"
        headerMap["lang"] = pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF)!!.uppercase(Locale.getDefault())
        headerMap["token"] = CommonUtility.getAuth()
        headerMap["clientId"] = pref.getString("client_id", "").orEmpty()
        headerMap["bcAgentId"] = pref.getString(Constants.BC_AGENT_ID_KEY, "").orEmpty()

        val apiManager = RetroUtils.getApiManager(Constants.GRAHAK_APP_URL)
        val response = apiManager.markQRTransStatus(headerMap, request)
        return handleResult(ApiResponse.create(response))
    }
}
