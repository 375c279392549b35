/*
 * A coroutine worker that fetches the agent's full sender list and caches the raw JSON response in
 * private app storage. doWork posts the request to the main thread with the basic params, auth
 * token and agent id, and returns success without waiting for it. The reply arrives in onResult,
 * which writes it to ALL_SENDER_DMT.txt only when responseStatus is "SU". After the file is
 * written, writeDataToFile sets the all_sender_dmt preference to true.
 */
package spice.mudra.services

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.crashlytics.android.Crashlytics
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import org.json.JSONObject
import spice.mudra.EKYCModule.CustomDialogNetworkRequest
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.defPref

class GetAllSendersService(
    val context: Context,
    params: WorkerParameters
) :
    CoroutineWorker(
        context,
        params
    ), VolleyResponse {


    override fun onResult(result: String, responseCode: String) {
        try {
            // Only a non-empty response tagged with the sender-list request constant is handled.
            if(responseCode === Constants.GETALL_SENDER_REQUEST_CONSTANT && result.isNotEmpty()){
                val jsonObject =JSONObject(result)
                jsonObject.optString("responseCode")
                val responseStatus = jsonObject.optString("responseStatus")

                // Any other status, including a missing one (optString gives ""), leaves the
                // existing file and flag untouched.
                if(responseStatus == "SU"){
                    writeDataToFile(result)
                }
            }

        }catch (e : Exception){
            Crashlytics.logException(e)
        }
    }

    override suspend fun doWork(): Result {
        try {
            Handler(Looper.getMainLooper()).post {
                // The basic params map is reused as the request body and extended with the token
                // and bcAgentId.
                val params = CommonUtility.getBasicUrlParamsJson(context)!! as HashMap<String, Any?>
                params.apply {
                    put("token", CommonUtility.getAuth())
                    put("bcAgentId", defPref()?.getString("bcAgentId", ""))
                }
                val networkRequestClass = CustomDialogNetworkRequest(this, context)
                networkRequestClass.makePostRequestObjetMap(
                    Constants.GETALL_SENDER_DMT_REQUEST,
                    false,
                    params,
                    Constants.GETALL_SENDER_REQUEST_CONSTANT,
                    ""
                )
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return Result.success()
    }
    private fun writeDataToFile(data : String){
        try{
            // MODE_PRIVATE replaces any earlier content, so the file always holds only the latest
            // successful response.
            val fileOutputStream: FileOutputStream = context.openFileOutput(
                "ALL_SENDER_DMT.txt",
                Context.MODE_PRIVATE
            )
            // `use` closes the stream even if the write throws.
            fileOutputStream.use { it.write(data.toByteArray(Charsets.UTF_8)) }
            // The flag is set only after the write completes, so a failed write leaves it
            // unchanged.
            defPref()?.edit()?.putBoolean("all_sender_dmt", true)?.apply()

        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }  catch (e: Exception) {

        }
    }
}
