/*
 * Fetches a bank list in the background and saves the server's reply on the device. doWork reads
 * the TYPE input and, from the main thread, sends one of three POST requests: AEPS, DMT, or, for
 * DMT_UNI_PPI, the universal IFSC list. The reply arrives later through onResult, which picks a
 * branch by request tag and checks the response status. On success it writes the raw reply to a
 * private file and sets a preference flag, and the AEPS branch also stores each bank in the
 * database. The worker reports success once the request is queued, without waiting for the reply.
 */
package spice.mudra.services

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.crashlytics.android.Crashlytics
import java.io.IOException
import org.json.JSONObject
import spice.mudra.EKYCModule.CustomDialogNetworkRequest
import spice.mudra.application.MudraApplication
import spice.mudra.utils.AEPSNetworkRequestClass
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.defPref

class GetBankList(val context: Context, params:
WorkerParameters
) : CoroutineWorker(context, params), VolleyResponse {

    /**
     * Built in doWork's main-thread runnable just before hitAPI is called; until then it is null,
     * and the safe calls in hitAPI send nothing.
     */
    private var request: CustomDialogNetworkRequest? = null

    /**
     * Request kind taken from the TYPE input. "AEPS" and "DMT_UNI_PPI", in any case, pick their
     * own requests, and any other value, null included, takes the DMT request because
     * String?.equals treats null as unequal.
     */
    var `type`: String? = ""

    /**
     * Sends the AEPS or DMT bank-list request through request and leaves the reply to onResult,
     * which tells the two apart by the tag passed as the fourth argument.
     */
    private fun hitAPI() {

        try {
            // If the base parameters come back null, the !! throws and the catch below only logs
            // it, so no request goes out.
            val basicUrlParamsJson = CommonUtility.getBasicUrlParamsJson(context)!! as HashMap<String, Any?>
            basicUrlParamsJson.put("token", CommonUtility.getAuth())
            basicUrlParamsJson.put(
                "bcAgentId",
                defPref()?.getString(Constants.BC_AGENT_ID_KEY, "")
            )
            basicUrlParamsJson.put(
                "mobileNo",
                defPref()?.getString(Constants.MOBILENUMBER_USER, "")
            )
            basicUrlParamsJson.put("requestType", `type`)
            if (`type`.equals("AEPS", ignoreCase = true))
             {
                request?.makePostRequestObjetMap(
                    Constants.AEPS_CORE_URL + "bank/iin/list/app",
                    false,
                    basicUrlParamsJson,
                    "BANK_LIST_AEPS",
                    ""
                )
            }
             else {
                request?.makePostRequestObjetMap(
                    Constants.CORE_URL_OTP_TEMP + "mer/fetch/banklist/dmt",
                    false,
                    basicUrlParamsJson,
                    "BANK_LIST_DMT",
                    ""
                )
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Sends the universal IFSC request through its own handler, which calls back into this worker.
     * Unlike hitAPI, it carries the agent and client ids from preferences and no mobile number or
     * requestType.
     */
    private fun hitUniversalApi() {
        try {
            val basicUrlParamsJson = CommonUtility.getBasicUrlParamsJson(context)!! as HashMap<String, Any?>
            basicUrlParamsJson.put("token", CommonUtility.getAuth())
            basicUrlParamsJson.put(
                "bcAgentId",
                defPref()?.getString(Constants.BC_AGENT_ID_KEY, "")
            )
            basicUrlParamsJson.put(
                "yblAgentId",
                defPref()?.getString("ybl_agent_id", "")
            )
            basicUrlParamsJson.put(
                "clientId",
                defPref()?.getString("client_id", "")
            )
            val networkHandler = AEPSNetworkRequestClass(this, context)
            // onResult compares against this tag to choose the universal branch.
            networkHandler.makePostRequestObjetMap(
                Constants.CORE_URL_OFFLINE_KYC + "app/nu/universal/ifsc/v1",
                false,
                basicUrlParamsJson,
                "HJDGSDJSGDJSGJ",
                ""
            )

        } catch (e: Exception) {
            try {
                Crashlytics.logException(e)
            } catch (e1: Exception) {
                Crashlytics.logException(e1)
            }

        }

    }


    /**
     * Writes the raw reply to the file first and throws if that fails; the database rows are added only when
     * responseStatus is "SU" and payload holds a non-empty bnkDtls array.
     */
    private fun writeToFileAEPS(data: String) {
        try {
            // MODE_PRIVATE replaces any earlier file, so it holds only the latest reply.
            val outputStreamWriter = context.openFileOutput("AEPS_BANK.txt", Context.MODE_PRIVATE)
            val str = data.toByteArray()
            outputStreamWriter.use { it.write(str) }
        } catch (e: IOException) {
            e.printStackTrace()
            // Rethrown so that onResult's catch skips the preference flags when the file cannot be
            // written.
            throw e
        }

        try {
            val db = MudraApplication.getDataBaseInstance()
            try {
                val parentObj = JSONObject(data)
                val checkStatus: String = parentObj.optString("responseStatus")
                if (checkStatus.equals("SU", ignoreCase = true))
                 {
                    // optString returns a nested object as its JSON text, so payload parses
                    // whether it was sent as an object or as a JSON string. A missing payload
                    // gives an empty string that fails to parse and is only logged.
                    val dataString = parentObj.optString("payload")
                    val dataObj = JSONObject(dataString)

                    val bnkDtls = dataObj.optJSONArray("bnkDtls")

                    if (null != bnkDtls && bnkDtls.length() > 0)
                     {
                        var iCount = 0
                        while (iCount < bnkDtls.length()) {
                            // Each entry becomes one database row, so three entries add three
                            // rows. A non-object entry throws here, ends the loop and is logged by
                            // the inner catch.
                            val json = bnkDtls.get(iCount) as JSONObject
                            db.addAepsBankData(
                                json.optString("srno"),
                                json.optString("bankname"),
                                json.optString("iin"),
                                json.optString("acquirerid"),
                                json.optString("bankcode"),
                                json.optString("logo"),
                                json.optString("isEnabled"),
                                json.optString("bankNickName")
                            )
                            iCount++
                        }
                    }
                }
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

    }

    /**
     * Uses the same overwrite-and-rethrow pattern as the AEPS write, with no database step.
     */
    private fun writeToFileDMT(data: String) {
        try {
            val outputStreamWriter = context.openFileOutput("DMT_BANK.txt", Context.MODE_PRIVATE)
            val str = data.toByteArray()
            outputStreamWriter.use { it.write(str) }
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        }

    }

    private fun writeToUnivFileDMT(data: String) {
        try {
            val outputStreamWriter =
                context.openFileOutput("UNIV_DMT_BANK.txt", Context.MODE_PRIVATE)
            val str = data.toByteArray()
            outputStreamWriter.use { it.write(str) }
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        }

    }

    override suspend fun doWork(): Result {
        try {
                // Stored in the field because the posted runnable and hitAPI read it later rather
                // than receiving it as an argument.
                `type` = inputData.getString("TYPE")

            // The requests are started from the main thread
            Handler(Looper.getMainLooper()).post( Runnable {
                if (`type`.equals("DMT_UNI_PPI", ignoreCase = true))
                {
                    hitUniversalApi()
                }
                 else {
                    request = CustomDialogNetworkRequest(this, context)
                    hitAPI()
                }
            })


        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // Returned as soon as the runnable is posted and before any reply, so the work counts as
        // successful even when the request later fails.
        return Result.success()
    }

    /**
     * Callback for both network handlers: result is the response body, and responseCode is the tag
     * given with the request.
     */
    override fun onResult(result: String?, responseCode: String) {
        try {
            // Null or empty replies are dropped without logging.
            if (result.isNullOrEmpty())
             {
                return
            }
            if (responseCode.equals("BANK_LIST_AEPS", ignoreCase = true))
             {
                try {
                    val jsonObject = JSONObject(result ?: "")
                    // AEPS accepts status SU or S, while the DMT and universal branches accept
                    // only SU. getString throws when the key is missing, and the catch below logs
                    // it.
                    if (jsonObject.getString(Constants.RESPONSE_STATUS_OTP_SERVICE)
                            .equals("SU", ignoreCase = true)
                        || jsonObject.getString(Constants.RESPONSE_STATUS_OTP_SERVICE)
                            .equals("S", ignoreCase = true)
                    ) {
                        try {
                            // A failure to clear the Glide cache is logged and does not stop the
                            // save.
                            CommonUtility.cleartheGlide(context)
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                        writeToFileAEPS(result ?: "")

                        // These flags are set only after writeToFileAEPS returns without throwing.
                        val editor = defPref()?.edit()
                        if (null != editor)
                         {
                            editor.putBoolean(Constants.AEPS_BANK_UPDATE, true).apply()
                            editor.putBoolean(Constants.AEPS_BANK_NEW_FLOW, true).apply()
                        }

                    }
                } catch (ex: Exception) {
                    try {
                        Crashlytics.logException(ex)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                }

            }


            else if (responseCode.equals("BANK_LIST_DMT", ignoreCase = true))
             {
                try {
                    val jsonObject = JSONObject(result ?: "")
                    if (jsonObject.getString(Constants.RESPONSE_STATUS_OTP_SERVICE).equals("SU", ignoreCase = true))
                     {

                        writeToFileDMT(result ?: "")

                        // If no preferences are available, the method returns after the file is
                        // written, so the flag stays unset.
                        val editor = defPref()?.edit() ?: return
                        editor.putBoolean(Constants.DMT_BANK_UPDATE, true)?.apply()
                    }
                } catch (ex: Exception) {
                    Crashlytics.logException(ex)
                }

            }

            else if (responseCode.equals("HJDGSDJSGDJSGJ", ignoreCase = true)) {
                // This branch has no inner try, so a parse or write error falls to the outer catch
                // and is logged there.
                val jsonObject = JSONObject(result ?: "")
                if (jsonObject.getString(Constants.RESPONSE_STATUS_OTP_SERVICE).equals("SU", ignoreCase = true))
                 {

                    writeToUnivFileDMT(result ?: "")

                    val editor = defPref()?.edit() ?: return
                    editor.putBoolean("universal_update_bank", true)?.apply()
                }
            }


        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

    }


}
