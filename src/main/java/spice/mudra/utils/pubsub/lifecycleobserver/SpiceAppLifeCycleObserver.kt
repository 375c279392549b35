/*
 * Follows app lifecycle events to drive pub/sub event uploads. Going to the background stamps a
 * start time the first time queued events exist, saves when the background period began and starts
 * an optional session countdown. Starting again schedules the alarm once a start time is stored.
 * Resuming starts an upload after at least 60 seconds in the background. State is shared through
 * default-preference keys (startTime, preLoginStartTime, checkAlarm, oneMinTimer, isBackground).
 * Top-level helpers read the "events" JSON list, and saveArrayList appends to it under a mutex on
 * an IO coroutine.
 */
package spice.mudra.utils.pubsub.lifecycleobserver

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.CountDownTimer
import android.view.Display
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.crashlytics.android.Crashlytics
import java.text.SimpleDateFormat
import java.util.Locale
import spice.mudra.application.MudraApplication
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref
import spice.mudra.utils.pubsub.work.MyWorkerHandler
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import spice.mudra.utils.pubsub.model.PubsubReqestModel

class SpiceAppLifeCycleObserver(val ctx: Context) : LifecycleObserver {
    /**
     * Counts down sessionTimeOut milliseconds while in the background; cancelled on resume.
     */
    private var timer: CountDownTimer? = null
    /**
     * Set true when the countdown finishes and reset on resume.
     */
    private var isTimeDone: Boolean = false
    var isFirstTime: Boolean = false

    companion object {
        private val TAG = javaClass.simpleName
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun appInBackgroundState() {
        try {
            Constants.setAppInForeground(false)

            // A non-numeric value throws here, which skips the rest of this method, including the
            // pub/sub work; the outer catch logs it.
            val sessionTimeOut: Long? = defPref()?.getString("sessionTimeOut", "0")?.toLong()

            if ("Y".equals(defPref()?.getString("pubsub", ""), ignoreCase = true)) {
                //Post login

                if (defPref()?.getString("startTime", "").isNullOrEmpty()) {
                    // startTime is stamped only once, while it is empty and events are queued. A
                    // non-empty startTime is what lets appInStartState schedule the alarm.
                    if (getList("events").isNotEmpty()) {
                        defPref()?.edit()?.putString("startTime", getFormatedDate(System.currentTimeMillis()))?.apply()
                        // The worker is started directly only while checkAlarm is false.
                        // startAlarm sets it to true, so after that the alarm path handles
                        // uploads.
                        if (defPref()?.getBoolean("checkAlarm", false) != null && !defPref()?.getBoolean("checkAlarm", false)!!) {
                            MyWorkerHandler.workerUpdatePubSub()
                        }
                    }
                }

                // Records when the app went to the background. appInResumeState measures the
                // 60-second rule from this value.
                defPref()?.edit()?.putLong("oneMinTimer", System.currentTimeMillis())?.apply()
                defPref()?.edit()?.putBoolean("isBackground",true)?.apply()
            } else {
                try {
                    // Pre-login counterpart of the branch above, using preLoginStartTime instead
                    // of startTime.
                    if (defPref()?.getString("client_id", "").isNullOrEmpty() &&
                        (defPref()?.getString("pubsubPrelogin", "")).equals("Y", true)
                    ) {
                        //Pre login
                        if (defPref()?.getString("preLoginStartTime", "").isNullOrEmpty()) {
                            if (getList("events").isNotEmpty()) {
                                defPref()?.edit()?.putString("preLoginStartTime", getFormatedDate(System.currentTimeMillis()))?.apply()
                                if (defPref()?.getBoolean("checkAlarm", false) != null && !defPref()?.getBoolean("checkAlarm", false)!!) {

                                    MyWorkerHandler.workerUpdatePubSub()
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

            // If defPref() returns null, sessionTimeOut is null and !! throws; the outer catch
            // logs it.
            if (sessionTimeOut!! > 0) {
                // With sessionTimeOut 300000, isTimeDone becomes true after five minutes in the
                // background, unless a resume cancels the countdown first.
                timer = object : CountDownTimer(sessionTimeOut, 1000) {
                    override fun onTick(millisUntilFinished: Long) { }

                    override fun onFinish() {
                        isTimeDone = true
                    }
                }.start()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun appInStartState() {

        try {
            Constants.setAppInForeground(true)
            if ("Y".equals(defPref()?.getString("pubsub", ""), ignoreCase = true)) {

                // The alarm is scheduled only after a background transition has stamped startTime.
                if (!defPref()?.getString("startTime", "").isNullOrEmpty()) {
                    startAlarm()
                }
            } else if (defPref()?.getString("client_id", "").isNullOrEmpty() &&
                "Y".equals(defPref()?.getString("pubsubPrelogin", ""), ignoreCase = true)
            ) {

                // Pre-login counterpart, gated on preLoginStartTime.
                if (!defPref()?.getString("preLoginStartTime", "").isNullOrEmpty()) {
                    startAlarm()
                }
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun appInPauseState() {

    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun appInResumeState() {

        try {
            // Cancelling here stops onFinish from setting isTimeDone for this background period.
            timer?.cancel()
            if (isTimeDone) {
                isTimeDone = false
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try{
            if(defPref()?.getBoolean("isBackground",false) == true){

                // If oneMinTimer was saved when the app went to the background and 90 seconds have
                // passed, the difference is at least 60 and an upload starts. At 30 seconds,
                // nothing happens.
                if (CommonUtility.timeDiffInSecond(defPref()!!.getLong("oneMinTimer",0)) >= 60){

                    MyWorkerHandler.workerUpdatePubSub()
                }
            }

        }catch (e:Exception){
            Crashlytics.logException(e)
        }


        val displayManager =
            ctx.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        // Presentation-category displays are secondary screens such as mirrored or cast outputs.
        // If any exist and the auth string is non-empty, an analytics event is sent.
        val displays: Array<Display> =
            displayManager.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION)
        if (displays.size > 0) {
            var simAuth= CommonUtility.getAuth() as String
            if (simAuth.length > 0) {
                MudraApplication.setGoogleEvent("Screen Sharing Detection", "view", "Screen Sharing Detection");
            }
        }
    }

    /**
     * Uses the application context so the alarm does not depend on this observer's context.
     * Setting checkAlarm stops later background transitions from starting the worker directly.
     */
    private fun startAlarm() {
        try {
            val alarm = AlarmBroadcastReceiver()
            alarm.setAlarm(MudraApplication.getAppContext())
            defPref()?.edit()?.putBoolean("checkAlarm", true)?.apply()

        } catch (e: Exception) {
            Crashlytics.logException(e)

        }
    }


    private fun getFormatedDate(milliSeconds: Long?): String? {
        try {
            // 24-hour time with milliseconds followed by an AM/PM marker, in English. Any
            // formatting error returns an empty string.
            var date = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss.SSS a",
                Locale.ENGLISH
            ).format(milliSeconds)
            return String.format(
                "%s",
                date
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
            return ""
        }
    }

}

/**
 * Gson returns null for a missing key (null JSON), so an empty list is returned instead.
 */
fun getList(key: String?): ArrayList<PubsubReqestModel> {
    val gson = Gson()
    val preferences = defPref()
    val json = preferences?.getString(key, null)
    val type = object : TypeToken<ArrayList<PubsubReqestModel?>?>() {}.type
    val yourList = gson.fromJson<ArrayList<PubsubReqestModel>>(json, type)
    return yourList ?: ArrayList<PubsubReqestModel>()
}

/**
 * Same read as getList, run on the IO dispatcher for callers inside coroutines.
 */
suspend fun getPubSubList(key: String?) =
    withContext(Dispatchers.IO) {
        val gson = Gson()
        val preferences = defPref()
        val json = preferences?.getString(key, null)
        val type = object : TypeToken<ArrayList<PubsubReqestModel?>?>() {}.type
        val yourList = gson.fromJson<ArrayList<PubsubReqestModel>>(json, type)
        return@withContext yourList ?: ArrayList<PubsubReqestModel>()
    }

/**
 * Makes each read-append-write run one at a time, so two concurrent saves cannot overwrite each
 * other's additions.
 */
private val saveListMutex = Mutex()

/**
 * Returns as soon as the coroutine is launched. The try/catch surrounds only the launch call, not
 * the body that later runs on an IO thread.
 */
fun saveArrayList(list: ArrayList<PubsubReqestModel>, key: String?) {
    try {
        GlobalScope.launch(Dispatchers.IO) {
            saveListMutex.withLock {
            // Appends the given items to the list stored under "events"
            val innerlist = async {
                // The current list is always read from "events", whatever key is passed, and the
                // result is written under key.
                val yourList = getPubSubList("events")
                yourList.addAll(list)
                yourList
            }
            val finalList = innerlist.await()
            MudraApplication.listMatrix.clear()
            val gson = Gson()
            val preferences = defPref()
            val json = gson.toJson(finalList)
            // apply() commits the preference write asynchronously.
            preferences?.edit()?.putString(key, json)?.apply()
            }
        }
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}
