/*
 * A WorkManager coroutine worker that sends a device purchase request to the server. doWork posts
 * a task to the main thread that copies machine type, name, state and city from the input data
 * into fields and then calls hitAPI. hitAPI builds a header map from those values plus the auth
 * token, agent id and mobile number, and POSTs it to the device request endpoint. doWork returns
 * success as soon as the task is posted, before the request runs, and the response arrives in
 * onResult.
 */
package spice.mudra.services

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.crashlytics.android.Crashlytics
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.NetworkRequestClass
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.defPref

class BuyDeviceFromQuadaLin(val context: Context, params: WorkerParameters) :
    CoroutineWorker(
        context,
        params
    ), VolleyResponse {

    private var request: NetworkRequestClass? = null
    var machine_type : String? = ""
    private var name : String? = ""
    private var state  : String? = ""
    private var city : String? = ""
    override suspend fun doWork(): Result {
        try {
            // The posted block runs after doWork has returned, so its exceptions are caught and
            // logged by the inner try rather than the outer one.
            Handler(Looper.getMainLooper()).post {
                try {
                    // inputData.getString returns null for a key that was not supplied, and that
                    // null is what gets sent.
                    machine_type = inputData.getString("MACHINE_TYPE")
                    name = inputData.getString("NAME")
                    state = inputData.getString("STATE")
                    city = inputData.getString("CITY")
                    request = NetworkRequestClass(this, context)
                    hitAPI()
                }catch (e : Exception){
                    Crashlytics.logException(e)
                }

            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return Result.success()
    }

    private fun hitAPI() {
        try {
            val header = CommonUtility.getBasicUrlParams(context)
            // If getBasicUrlParams returns null, `!!` throws, the catch below logs it and no
            // request is sent.
            header!!.apply {
                put("token", CommonUtility.getAuth())
                // A missing preference falls back to an empty string.
                put("bcAgentId", defPref()?.getString(Constants.BC_AGENT_ID_KEY, ""))
                put("mobileNumber", defPref()?.getString(Constants.MOBILENUMBER_USER, ""))
                put("requestFor", "purchase")
                // The machine type is sent under the requestCode key.
                put("requestCode", machine_type)
                put("name", name)
                put("state", state)
                put("city", city)
            }


            val networkRequestClass = NetworkRequestClass(this, context)
            networkRequestClass.makePostRequest(
                Constants.CORE_URL + "product/device/requested",
                true,
                header,
                "DEVICE_STATUS"
            )

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * The server reply is not read, so this worker keeps no record of whether the purchase request
     * succeeded.
     */
    override fun onResult(result: String, responseCode: String) {

    }
}
