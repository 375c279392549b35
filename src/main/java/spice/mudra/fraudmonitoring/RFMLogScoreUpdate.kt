/*
 * Sends a score-logging POST as soon as it is constructed and reports the outcome through the
 * optional callback. The constructor builds the request map from the shared URL parameters, the
 * auth token, the stored agent and client IDs, the Triple's three values, the bio string and the
 * service name. It then registers itself as the response listener. onResult handles only replies
 * whose responseCode matches the base URL. On success it stores the returned apply flag in private
 * preferences. Every outcome of a matching reply calls onLogScoreSuccess, passing the request ID
 * or an empty string and echoing hitNo.
 */
package spice.mudra.fraudmonitoring

import androidx.fragment.app.FragmentActivity
import com.crashlytics.android.Crashlytics
import java.lang.ref.WeakReference
import org.json.JSONObject
import spice.mudra.fraudmonitoring.dialog.OnRFMCallback
import spice.mudra.utils.AEPSNetworkRequestClass
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.defPref

class RFMLogScoreUpdate(
    val mContext: WeakReference<FragmentActivity>,
    rfmResult: Triple<Int, String, String>,
    val serviceName: String,
    val hitNo: Int,
    bioDC: String,
    val rfmCallback: OnRFMCallback?
) : VolleyResponse {

    init {
        try {
            // The cast assumes the helper returns a HashMap. A null result makes the !! below
            // throw, and the catch only logs it, so no request is sent and the callback is never
            // invoked.
            val requestObj = CommonUtility.getBasicUrlParamsJson(mContext.get()) as HashMap<String, Any?>?
            requestObj!!.put("token", CommonUtility.getAuth())
            requestObj.put("bcAgentId", defPref()?.getString(Constants.BC_AGENT_ID_KEY, ""))
            requestObj.put("yblAgentId", defPref()?.getString("ybl_agent_id", ""))
            requestObj.put("clientId", defPref()?.getString("client_id", ""))
            requestObj.put("catType", rfmResult.first)
            requestObj.put("submodel1", rfmResult.second)
            requestObj.put("submodel2", rfmResult.third)
            requestObj.put("bioId", bioDC)
            requestObj.put("service", serviceName)

            AEPSNetworkRequestClass(
                this,
                mContext.get()
            ).makePostRequestObjetMap(
                Constants.QUADALIN_CORE_URL + "rfm/rk/score",
                true,
                requestObj,
                Constants.QUADALIN_CORE_URL,
                ""
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onResult(resultCame: String?, responseCode: String?) {
        // Replies with any other responseCode are dropped without calling the callback. The
        // comparison ignores case.
        if (responseCode.equals(Constants.QUADALIN_CORE_URL, true)) {
            try {
                if (!resultCame.isNullOrEmpty()) {
                    val jsonObject = JSONObject(resultCame)
                    val respStatus = jsonObject.optString("responseStatus")
                    val respCode = jsonObject.optString("responseCode")
                    val respDesc = jsonObject.optString("responseDesc")

                    // Both "SU" and "S" count as success, in any case. Any other status, including
                    // the empty string that optString returns for a missing key, goes to the
                    // empty-ID branch.
                    if (respStatus.equals("SU", true) || respStatus.equals("S", true)) {
                        val payloadObj = jsonObject.optJSONObject("payload")
                        // A missing payload or key yields "" rather than null, so neither the
                        // stored flag nor the ID passed on is ever null.
                        val requestId = payloadObj?.optString("requestId") ?: ""
                        val rfmApplyFlag = payloadObj?.optString("rfmApplyFlag") ?: ""
                        // apply() writes asynchronously. If prefs is null, nothing is stored, but
                        // the callback below still runs.
                        PrivatePrefInstance.prefs?.edit()
                            ?.putString("RFMMASTERFLAG", rfmApplyFlag)
                            ?.apply()
                        rfmCallback?.onLogScoreSuccess(requestId, hitNo)
                    } else {
                        rfmCallback?.onLogScoreSuccess("", hitNo)
                    }
                } else {
                    rfmCallback?.onLogScoreSuccess("", hitNo)
                }
            } catch (e: Exception) {
                // Parse failures also report an empty request ID, and only then is the exception
                // logged.
                rfmCallback?.onLogScoreSuccess("", hitNo)
                Crashlytics.logException(e)
            }
        }
    }

}
