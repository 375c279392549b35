/*
 * Builds and posts the server calls behind moving balance to a distributor. Each public request
 * method first stores the caller's NetworkCallResult and then creates a fresh
 * CustomDialogNetworkRequest with this object as its VolleyResponse. It then fills a parameter map
 * with the auth token and identifiers read from default shared preferences, and posts it to an
 * endpoint under MOVE_TO_DIS_CORE_URL with its own tag string. Replies come back through onResult,
 * which hands them to the stored callback. Any exception while building or posting is sent to
 * Crashlytics and swallowed, so when it happens before the post nothing is sent and the caller
 * gets no reply from this code.
 */
package spice.mudra.movetodistributor.Repository

import android.content.Context
import android.preference.PreferenceManager

import com.crashlytics.android.Crashlytics

import spice.mudra.EKYCModule.CustomDialogNetworkRequest
import spice.mudra.movetodistributor.interfaces.NetworkCallResult
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.userExApiRequest
import spice.mudra.utils.VolleyResponse

/**
 * Each call to getInstance returns a separate instance; within one instance each request replaces
 * networkCallResult and the latest caller receives every later result.
 */
class InitiateOTPRepository : VolleyResponse {
    /**
     * Replaced by every request method, so it only ever refers to the most recent request.
     */
    private var request: CustomDialogNetworkRequest? = null
    /**
     * lateinit is used because onResult reads it, so it must be set before any request exists;
     * each method assigns it before creating the request for that reason.
     */
    lateinit var networkCallResult: NetworkCallResult
    var mResult: String? = null

    /**
     * Posts to fetchDistDetails/app with the token, the agent, client and mobile identifiers, and
     * service AEPS.
     */
    fun makeRequest(context: Context, networkCall: NetworkCallResult) {
        try {
            this.networkCallResult = networkCall
            request = CustomDialogNetworkRequest(this, context)
            // The cast makes the map writable for the extra keys; if the returned map is not a
            // HashMap, the ClassCastException falls to the outer catch and nothing is posted.
            val jsonObject = (CommonUtility.getBasicUrlParamsJson(context) as HashMap<String, Any?>)
            jsonObject.put("token", CommonUtility.getAuth())
            // Missing preference keys are sent as empty strings rather than left out.
            jsonObject.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.BC_AGENT_ID_KEY, ""))
            jsonObject.put("clientId", PreferenceManager.getDefaultSharedPreferences(context).getString("client_id", ""))
            jsonObject.put("mobileNo", PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.MOBILENUMBER_USER, ""))
            jsonObject.put("service", "AEPS")

            request!!.makePostRequestObjetMap(Constants.MOVE_TO_DIS_CORE_URL + "fetchDistDetails/app", true, jsonObject, "fetch_dist_data", "")

            // This nested catch means a failure in userExApiRequest is only printed and never
            // reaches Crashlytics; the request has already been posted by this point.
            try {
                userExApiRequest(Constants.MOVE_TO_DIS_CORE_URL + "fetchDistDetails/app", "TransferBalanceFragment", "fetchDistDetails", "POST", jsonObject.toString(), "fetch_dist_data")
            } catch (r: Exception) {
                r.printStackTrace()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Passes result and responseCode unchanged to the callback set by the latest request method,
     * whichever request the reply belongs to.
     */
    override fun onResult(result: String, responseCode: String) {
        networkCallResult.getResult(result, responseCode)
    }

    /**
     * Posts the amount to reverseWalletTrans/app as given, with no check on it, together with the
     * stored terms id from move_to_dis_tc_id.
     */
    fun otpGeneration(context: Context, networkCall: NetworkCallResult, amount: String) {
        try {
            this.networkCallResult = networkCall
            request = CustomDialogNetworkRequest(this, context)
            val jsonObject = (CommonUtility.getBasicUrlParamsJson(context) as HashMap<String, Any?>)
            jsonObject.put("token", CommonUtility.getAuth())
            jsonObject.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.BC_AGENT_ID_KEY, ""))
            jsonObject.put("clientId", PreferenceManager.getDefaultSharedPreferences(context).getString("client_id", ""))
            jsonObject.put("amount", amount)
            jsonObject.put("tnc", PreferenceManager.getDefaultSharedPreferences(context).getString("move_to_dis_tc_id", ""))
            jsonObject.put("mobileNo", PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.MOBILENUMBER_USER, ""))
            jsonObject.put("service", "AEPS")

            request!!.makePostRequestObjetMap(Constants.MOVE_TO_DIS_CORE_URL + "reverseWalletTrans/app", true, jsonObject, "generate_reverse_otp", "")

            try {
                userExApiRequest(Constants.MOVE_TO_DIS_CORE_URL + "reverseWalletTrans/app", "TransferBalanceFragment", "reverseWalletTrans", "POST", jsonObject.toString(), "generate_reverse_otp")
            } catch (r: Exception) {
                r.printStackTrace()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Sends the user's OTP with the caller-supplied transId to validateOtp/app; unlike the two
     * methods above, it makes no userExApiRequest call.
     */
    fun otpVerification(context: Context, networkCall: NetworkCallResult, otp: String, transId: String) {
        try {
            this.networkCallResult = networkCall
            request = CustomDialogNetworkRequest(this, context)
            val jsonObject = (CommonUtility.getBasicUrlParamsJson(context) as HashMap<String, Any?>)
            jsonObject.put("token", CommonUtility.getAuth())
            jsonObject.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.BC_AGENT_ID_KEY, ""))
            jsonObject.put("clientId", PreferenceManager.getDefaultSharedPreferences(context).getString("client_id", ""))
            jsonObject.put("mobileNo", PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.MOBILENUMBER_USER, ""))
            jsonObject.put("service", "AEPS")
            jsonObject.put("otp", otp)
            jsonObject.put("transId", transId)

            request!!.makePostRequestObjetMap(Constants.MOVE_TO_DIS_CORE_URL + "validateOtp/app", true, jsonObject, "validate_reverse_bal_otp", "")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Asks sendOtp/app to send the OTP again for transId, with otpType fixed to SEND.
     */
    fun resendOTP(context: Context, networkCall: NetworkCallResult, transId: String) {
        try {
            this.networkCallResult = networkCall
            request = CustomDialogNetworkRequest(this, context)
            val jsonObject = (CommonUtility.getBasicUrlParamsJson(context) as HashMap<String, Any?>)
            jsonObject.put("token", CommonUtility.getAuth())
            jsonObject.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.BC_AGENT_ID_KEY, ""))
            jsonObject.put("clientId", PreferenceManager.getDefaultSharedPreferences(context).getString("client_id", ""))
            jsonObject.put("mobileNo", PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.MOBILENUMBER_USER, ""))
            jsonObject.put("transId", transId)
            jsonObject.put("otpType", "SEND")
            jsonObject.put("service", "AEPS")

            request!!.makePostRequestObjetMap(Constants.MOVE_TO_DIS_CORE_URL + "sendOtp/app", true, jsonObject, "re_generate_reverse_otp", "")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Posts to reverseWalletTnc/app with the stored consent id from move_to_dis_consent_id and a
     * client type chosen by isDistributor.
     */
    fun acceptTermsAndConditions(context: Context, networkCall: NetworkCallResult, isDistributor: Boolean) {
        try {
            this.networkCallResult = networkCall
            request = CustomDialogNetworkRequest(this, context)
            val jsonObject = (CommonUtility.getBasicUrlParamsJson(context) as HashMap<String, Any?>)
            jsonObject.put("token", CommonUtility.getAuth())
            jsonObject.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.BC_AGENT_ID_KEY, ""))
            jsonObject.put("clientId", PreferenceManager.getDefaultSharedPreferences(context).getString("client_id", ""))
            // true sends DIST and false sends RETAILER, so only these two client types are ever
            // posted.
            if (isDistributor) {
                jsonObject.put("clientType", "DIST")
            } else {
                jsonObject.put("clientType", "RETAILER")
            }
            jsonObject.put("consentId", PreferenceManager.getDefaultSharedPreferences(context).getString("move_to_dis_consent_id", ""))
            jsonObject.put("mobileNo", PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.MOBILENUMBER_USER, ""))
            jsonObject.put("service", "AEPS")
            request!!.makePostRequestObjetMap(Constants.MOVE_TO_DIS_CORE_URL + "reverseWalletTnc/app", true, jsonObject, "accept_reverse_bal_tc", "")
        } catch (e: Exception) {
            // Exceptions are logged and not rethrown, so a caller learns of a failure here only by
            // never getting a callback.
            Crashlytics.logException(e)
        }

    }

    /**
     * getInstance is the only factory; it holds no shared state, so separate callers never share
     * networkCallResult.
     */
    companion object {
        /**
         * Returns a new instance on every call, so no caller's callback or context is kept in a
         * static field.
         */
        fun getInstance(): InitiateOTPRepository {
            return InitiateOTPRepository()
        }
    }

}
