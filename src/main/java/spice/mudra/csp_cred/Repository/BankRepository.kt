/*
 * Sends bank-update POST requests and relays each reply to a caller-supplied NetworkCallResult.
 * Every request method first stores its listener in the shared networkCallResult field. It then
 * builds a parameter map from the common base params, the caller's values and fixed identity
 * fields, and posts that map through a new CustomDialogNetworkRequest with this object as the
 * VolleyResponse. onResult forwards non-null replies to whichever listener was stored last. With
 * the single instance from getInstance, overlapping requests from different screens therefore all
 * report to the latest caller.
 */
package spice.mudra.csp_cred.Repository

import android.content.Context
import android.preference.PreferenceManager
import com.google.gson.Gson
import spice.mudra.EKYCModule.CustomDialogNetworkRequest
import spice.mudra.csp_cred.Interfaces.NetworkCallResult
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.VolleyResponse

class BankRepository : VolleyResponse {
    private var request: CustomDialogNetworkRequest? = null
    /**
     * Each request method sets this before sending, and onResult reads it. If onResult ran before
     * any assignment, reading the lateinit field would throw.
     */
    lateinit var networkCallResult: NetworkCallResult
    var mResult: String? = null


    companion object {
        private var mInstance: BankRepository? = null

        /**
         * Creates the instance on the first call and returns that same object afterwards. Nothing
         * resets it, so the stored listener persists between callers.
         */
        fun getInstance(): BankRepository {
            if (mInstance == null) {
                mInstance = BankRepository()
            }
            return mInstance!!
        }
    }



    /**
     * Posts to bankUpdate/fetchBank on MOVE_TO_DIS_CORE_URL with tag fetchBank. Unlike the other
     * request methods, it also sends the auth value a second time under authToken.
     */
    fun getBankDetalis(
        context: Context,
        networkCall: NetworkCallResult,
        param: HashMap<String, String>
    ) {

        // Assigned before the request is created, so the callback target is already in place when
        // a reply arrives.
        networkCallResult = networkCall
        val params: HashMap<String, String> = HashMap<String, String>()
        val request = CustomDialogNetworkRequest(this, context)
        // The cast assumes the base params come back as a HashMap; any other map type throws
        // ClassCastException here.
        val parameters: HashMap<String, String?> = CommonUtility.getBasicUrlParamsJson(context) as HashMap<String, String?>
        // Caller values are added after the base params and before the fixed keys, so the fixed
        // keys win on a clash. For example, a caller-supplied service of X is overwritten with
        // AEPS.
        parameters.putAll(param)
        // If the client_id or BC agent id preference is missing, an empty string is sent instead
        // of null.
        parameters["clientId"] =
            PreferenceManager.getDefaultSharedPreferences(context).getString("client_id", "")
        parameters["service"] = "AEPS"
        parameters["bcAgentId"] = PreferenceManager.getDefaultSharedPreferences(context)
            .getString(Constants.BC_AGENT_ID_KEY, "")
        parameters["token"] = CommonUtility.getAuth()
        parameters["authToken"] = CommonUtility.getAuth()
        var gson = Gson()
        var jsonTut = gson.toJson(parameters)
        "Bank load: $jsonTut"
        request.makePostRequestObjetMap(
            Constants.MOVE_TO_DIS_CORE_URL + "bankUpdate/fetchBank/APP",
            true,
            parameters,
            "fetchBank",
            ""
        )

    }

    /**
     * Posts to bankUpdate/fetchBankConfDtls on AEPS_CORE_URL with tag eligibility. It uses the
     * same parameter merge as getBankDetalis but sends no authToken.
     */
    fun getEligibility(
        context: Context,
        networkCall: NetworkCallResult,
        param: HashMap<String, String>
    ) {

        networkCallResult = networkCall
        val params: HashMap<String, String> = HashMap<String, String>()
        val request = CustomDialogNetworkRequest(this, context)
        val parameters: HashMap<String, String?> = CommonUtility.getBasicUrlParamsJson(context) as HashMap<String, String?>
        parameters.putAll(param)
        parameters["clientId"] =
            PreferenceManager.getDefaultSharedPreferences(context).getString("client_id", "")
        parameters["service"] = "AEPS"
        parameters["bcAgentId"] = PreferenceManager.getDefaultSharedPreferences(context)
            .getString(Constants.BC_AGENT_ID_KEY, "")
        parameters["token"] = CommonUtility.getAuth()
        request.makePostRequestObjetMap(
            Constants.AEPS_CORE_URL + "bankUpdate/fetchBankConfDtls/APP",
            true,
            parameters,
            "eligibility",
            ""
        )
    }

    /**
     * Posts to bankUpdate/initUpdate on AEPS_CORE_URL with tag initUpdate. Caller keys named
     * clientId, service, bcAgentId or token are replaced by the fixed values.
     */
    fun hitApiinitUpdate(
        context: Context,
        networkCall: NetworkCallResult,
        param: HashMap<String, String>
    ) {

        networkCallResult = networkCall
        val params: HashMap<String, String> = HashMap<String, String>()
        val request = CustomDialogNetworkRequest(this, context)
        val parameters: HashMap<String, String?> = CommonUtility.getBasicUrlParamsJson(context) as HashMap<String, String?>
        parameters.putAll(param)
        parameters["clientId"] =
            PreferenceManager.getDefaultSharedPreferences(context).getString("client_id", "")
        parameters["service"] = "AEPS"
        parameters["bcAgentId"] = PreferenceManager.getDefaultSharedPreferences(context)
            .getString(Constants.BC_AGENT_ID_KEY, "")
        parameters["token"] = CommonUtility.getAuth()
        var gson = Gson()
        var jsonTut = gson.toJson(parameters)
        "Bank Init: $jsonTut"
        request.makePostRequestObjetMap(
            Constants.AEPS_CORE_URL + "bankUpdate/initUpdate/APP",
            true,
            parameters,
            "initUpdate",
            ""
        )
    }

    /**
     * Drops the reply when either the body or the code is null, so the listener only ever receives
     * non-null values. The reply goes to the listener stored by the most recent request method.
     */
    override fun onResult(result: String?, responseCode: String?) {
        if (result != null && responseCode != null) {
            networkCallResult.getResult(result, responseCode)
        }
    }

    /**
     * Posts to bankUpdate/sendOtp on MOVE_TO_DIS_CORE_URL, the same host as getBankDetalis, with
     * tag resendOtp.
     */
    fun resendOtp(
        context: Context,
        networkCall: NetworkCallResult,
        param: HashMap<String, String>
    ) {

        networkCallResult = networkCall
        val params: HashMap<String, String> = HashMap<String, String>()
        val request = CustomDialogNetworkRequest(this, context)
        val parameters: HashMap<String, String?> = CommonUtility.getBasicUrlParamsJson(context) as HashMap<String, String?>
        parameters.putAll(param)
        parameters["clientId"] =
            PreferenceManager.getDefaultSharedPreferences(context).getString("client_id", "")
        parameters["service"] = "AEPS"
        parameters["bcAgentId"] = PreferenceManager.getDefaultSharedPreferences(context)
            .getString(Constants.BC_AGENT_ID_KEY, "")
        parameters["token"] = CommonUtility.getAuth()
        var gson = Gson()
        var jsonTut = gson.toJson(parameters)
        "resendOtp: $jsonTut"
        request.makePostRequestObjetMap(
            Constants.MOVE_TO_DIS_CORE_URL + "bankUpdate/sendOtp/APP",
            true,
            parameters,
            "resendOtp",
            ""
        )
    }


    /**
     * Posts to bankUpdate/logBank on AEPS_CORE_URL. The tag is spelled verifyotp, all in
     * lowercase.
     */
    fun verifyOtp(
        context: Context,
        networkCall: NetworkCallResult,
        param: HashMap<String, String>
    ) {

        networkCallResult = networkCall
        val params: HashMap<String, String> = HashMap<String, String>()
        val request = CustomDialogNetworkRequest(this, context)
        val parameters: HashMap<String, String?> = CommonUtility.getBasicUrlParamsJson(context) as HashMap<String, String?>
        parameters.putAll(param)
        parameters["clientId"] =
            PreferenceManager.getDefaultSharedPreferences(context).getString("client_id", "")
        parameters["service"] = "AEPS"
        parameters["bcAgentId"] = PreferenceManager.getDefaultSharedPreferences(context)
            .getString(Constants.BC_AGENT_ID_KEY, "")
        parameters["token"] = CommonUtility.getAuth()
        var gson = Gson()
        var jsonTut = gson.toJson(parameters)
        "verifyOtp: $jsonTut"
        request.makePostRequestObjetMap(
            Constants.AEPS_CORE_URL + "bankUpdate/logBank/APP",
            true,
            parameters,
            "verifyotp",
            ""
        )
    }

}
