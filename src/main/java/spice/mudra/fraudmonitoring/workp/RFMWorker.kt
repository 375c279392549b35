/*
 * Downloads RFM model data through a chain of three POST calls and stores each response on the
 * device. workerRFMPreHomeInit enqueues a one-time RFMWorker, and doWork starts either the init
 * call or, when the needOdrCallOnly input is true, only the ODR call. Each call passes a tag that
 * comes back as the response code. onResult uses that tag to store the body under "phi", "odr" or
 * "ttData", and one second later it starts the next call: init leads to ODR, and ODR leads to
 * trans/log. A one-time flag in the private prefs guards the ODR call, so once that flag is set
 * the chain stops after init.
 */
package spice.mudra.fraudmonitoring.workp

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.crashlytics.android.Crashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import spice.mudra.fraudmonitoring.storeRFMModels
import spice.mudra.utils.AEPSNetworkRequestClass
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.defPref
import spice.mudra.utils.setValue
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import spice.mudra.application.MudraApplication
import java.util.HashMap

class RFMWorker(
        val context: Context, params: WorkerParameters
) : CoroutineWorker(context, params),
        VolleyResponse {
    private val APP_TAG: String = "RFM"

    /**
     * Set at the start of each doWork run, with this worker as the response listener. hitOdrApi
     * and hitTtDataApi both use it, so they must not run before doWork has set it.
     */
    lateinit var request: AEPSNetworkRequestClass






    override suspend fun doWork(): Result {
        return withContext (Dispatchers.Default) {
            try {
                request = AEPSNetworkRequestClass(this@RFMWorker, context)
                // If the key is absent, this reads false and the full chain starts with init.
                val needOdrCallOnly = inputData.getBoolean("needOdrCallOnly", false)
                if(needOdrCallOnly){
                    hitOdrApi()
                }else {
                    val headers = getHeaders()
                    // The post only queues the request on the main Looper. doWork goes on and
                    // returns before any response arrives, and results come later through
                    // onResult.
                    Handler(Looper.getMainLooper()).post {
                        request.makePostRequestObjetMap(
                            Constants.QUADALIN_CORE_URL + "rfm/home/init",
                            false,
                            headers,
                            Constants.HEART_BEAT,
                            "")
                    }
                }


            }catch (ex:Exception){
                Crashlytics.logException(ex)
            }
            // Success is returned even after a logged exception, so WorkManager does not retry
            // this run.
            Result.success()
        }
    }

    private fun getHeaders(): HashMap<String, Any?> {
        // Builds on the shared basic parameters and adds the token and agent ids. A missing pref
        // value becomes an empty string, or null if defPref returns null. The !! throws when no
        // basic parameters come back, and every caller catches and logs that.
        val headers = CommonUtility.getBasicUrlParamsJson(context)!! as HashMap<String, Any?>
        headers.put("token", CommonUtility.getAuth())
        val preferences1 = defPref()
        headers.put("bcAgentId",
                preferences1?.getString(Constants.BC_AGENT_ID_KEY, ""))
        val preferences2 = defPref()
        headers.put("yblAgentId", preferences2?.getString("ybl_agent_id", ""))
        val preferences = defPref()
        headers.put("clientId", preferences?.getString("client_id", ""))
        return headers

    }

    override fun onResult(result: String?, responseCode: String?) {
        // Tags are matched ignoring case. A null code matches no branch, so the result is ignored.
        if(responseCode.equals(Constants.HEART_BEAT,true)){
            try {

                    val scope = CoroutineScope(Dispatchers.IO)
                    // The two child launches run side by side, so storing the body does not hold
                    // up the follow-up call, which waits one second before it starts.
                    scope.launch {
                        launch {
                            context.storeRFMModels(result?:"","phi")
                        }
                        launch {
                            kotlinx.coroutines.delay(1000)
                            hitOdrApi()
                        }
                    }
            }catch (ex:Exception){
                Crashlytics.logException(ex)
            }

        }else if(responseCode.equals(Constants.QUADALIN_CORE_URL,true)){
            try {
                    val scope = CoroutineScope(Dispatchers.IO)
                    scope.launch {
                        launch {
                            context.storeRFMModels(result?:"","odr")
                        }
                        launch {
                            kotlinx.coroutines.delay(1000)
                            hitTtDataApi()
                        }
                    }



            }catch (ex:Exception){
                Crashlytics.logException(ex)
            }
        }else if(responseCode.equals("RFMSubModel2ttdata",true)){

            try{
                // This is the last step of the chain. The body is stored on the calling thread and
                // no further call follows.
                context.storeRFMModels(result?:"","ttData")
            }catch (ex:Exception){
                Crashlytics.logException(ex)
            }
        }

    }
  // The ODR call is made only once; a flag in the private prefs marks it as done.
  private fun hitOdrApi(){
      try {
          val pref = PrivatePrefInstance.prefs
          // On the first run the stored value is "", so the flag is set to "Y" before the request
          // is posted. Later runs skip the call even if that request failed. If prefs is null, the
          // check passes on every run and no flag is written.
          val preferences = pref?.let { it.getString("odronetimechk","") as String }
          if(preferences.isNullOrEmpty()){
              PrivatePrefInstance.prefs?.let { setValue(it, "odronetimechk", "Y") }
              val headers = getHeaders()
              Handler(Looper.getMainLooper()).post {
                  request.makePostRequestObjetMap(
                      Constants.QUADALIN_CORE_URL + "rfm/odr",
                      false,
                      headers,
                      Constants.QUADALIN_CORE_URL,
                      "")

              }
          }
      }catch (ex:Exception){
          Crashlytics.logException(ex)
      }
  }

    private fun hitTtDataApi() {
        try{
            val headers = getHeaders()
            Handler(Looper.getMainLooper()).post {
                request.makePostRequestObjetMap(
                    Constants.QUADALIN_CORE_URL + "rfm/trans/log",
                    false,
                    headers,
                    "RFMSubModel2ttdata",
                    "")
            }
        }catch (ex:Exception){
            Crashlytics.logException(ex)
        }
    }
}

/**
 * Passing true runs only the ODR step, which does nothing when its one-time flag is already set.
 */
fun workerRFMPreHomeInit(needOdrCallOnly: Boolean = false) {
    val builder = Data.Builder()
    val input: MutableMap<String, Any> = HashMap()
    input["needOdrCallOnly"] = needOdrCallOnly
    builder.putAll(input)
    val inputData = builder.build()
    // The work does not start until a network connection is available.
    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()
    val reqWorker = OneTimeWorkRequest.Builder(RFMWorker::class.java)
        .setConstraints(constraints)
        .setInputData(inputData)
        .build()
    WorkManager.getInstance(MudraApplication.getAppContext()).enqueue(reqWorker)
}
