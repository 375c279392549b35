/*
 * Runs as a background worker that prefetches the dashboard survey questions and caches them in
 * preferences. doWork posts the GET request to the main thread and returns at once. The response
 * then lands in onResult, which stores it under PROFILING_DATA and clears
 * NEED_TO_CALL_PROFILING_SURVEY. If storing throws, the flag is set back to true and the exception
 * is logged.
 */
package spice.mudra.csp_profilling.work

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.crashlytics.android.Crashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import spice.mudra.csp_profilling.newspicesurvey.SurveyTouchPoints
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.NetworkRequestClass
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.setValue

class CoroutineProfilingWM(val context: Context, params: WorkerParameters) : CoroutineWorker(context, params),
    VolleyResponse {

    private val APP_TAG = "SMA-SURVEY"
    /**
     * A getter, so the headers are rebuilt on every read rather than captured once when the worker
     * is built.
     */
    private val headers: HashMap<String, String>
        get() = CommonUtility.getCustomHeaderParams(context)
    override suspend fun doWork(): Result {
        return withContext(Dispatchers.Default) {
            try {
                // The network request is started from the main thread
                Handler(Looper.getMainLooper()).post {
                    NetworkRequestClass(this@CoroutineProfilingWM, context)
                        .makeGetRequestObject(
                            headers,
                            Constants.BASE_PROFILING_QUESTIONS + "question?touchPoint=${SurveyTouchPoints.DASHBOARD.id}",
                            false,
                            Constants.HEART_BEAT
                        )
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            // Success is reported before the request finishes, so a failed request never makes
            // WorkManager retry this work.
            Result.success()
        }
    }

    override fun onResult(result: String?, responseCode: String?) {
        if (responseCode.equals(Constants.HEART_BEAT, true)) {
            try {
                // SMASurveyFeatureClassRevamped reads this same key when it is not fetching from
                // the API.
                PrivatePrefInstance.prefsNotNull?.setValue(PROFILING_DATA, result)
                PrivatePrefInstance.prefsNotNull?.setValue(
                    Constants.NEED_TO_CALL_PROFILING_SURVEY,
                    false
                )
            } catch (e: Exception) {
                // Records that the cached questions were not refreshed by this run.
                PrivatePrefInstance.prefsNotNull?.setValue(
                    Constants.NEED_TO_CALL_PROFILING_SURVEY,
                    true
                )
                Crashlytics.logException(e)
            }
        }
    }
}
