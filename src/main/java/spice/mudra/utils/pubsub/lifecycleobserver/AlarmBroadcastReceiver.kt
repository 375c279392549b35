/*
 * Schedules a one-shot wake-up broadcast back to this receiver and, when it arrives, asks the
 * worker handler to publish queued pub/sub events. setAlarm reads the delay in minutes from
 * default preferences, using the pre-login interval when there is no client id and pre-login
 * pub/sub is "Y", and the post-login interval otherwise. onReceive reads the "events" list through
 * getList and starts the worker only when that list is non-empty. Failures on either path are
 * logged to Crashlytics instead of being thrown.
 */
package spice.mudra.utils.pubsub.lifecycleobserver

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.crashlytics.android.Crashlytics
import java.util.Calendar
import spice.mudra.utils.defPref
import spice.mudra.utils.pubsub.work.MyWorkerHandler

class AlarmBroadcastReceiver : BroadcastReceiver() {

    /**
     * Action string set on the scheduling intent so the broadcast can be told apart from others.
     */
    val ACTION_ALARM = "spice.mudra.utils.pubsub.ACTION_ALARM"
    override fun onReceive(context: Context?, intent: Intent?) {
        // Triggers every interval code here
        try {

            if (getList("events").isNotEmpty()) {
                MyWorkerHandler.workerUpdatePubSub()
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    fun setAlarm(context: Context) {
        try {

            val intent = Intent(context, AlarmBroadcastReceiver::class.java).apply {
                action = ACTION_ALARM
            }
            // From Android 12 (API 31), a PendingIntent must declare its mutability, so
            // FLAG_IMMUTABLE is passed there and no flags are passed on older versions.
            val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Request code 101 with the same intent yields a matching PendingIntent, so each
                // new call to setAlarm replaces any earlier alarm instead of adding another.
                PendingIntent.getBroadcast(context, 101, intent, PendingIntent.FLAG_IMMUTABLE)
            } else {
                PendingIntent.getBroadcast(
                    context,
                    101,
                    intent,
                    0
                )
            }
            val alarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            val calendar: Calendar = Calendar.getInstance()
            val clientID = defPref()?.getString("client_id", "")
            // Pre-login case: no client id is stored and pre-login pub/sub is enabled.
            if (clientID.isNullOrEmpty() && (defPref()?.getString("pubsubPrelogin", "")).equals("Y", ignoreCase = true)) {
                defPref()?.getString("preloginPSInterval", "0")?.let {
                    // A stored value of "15" makes the alarm fire 15 minutes from now, and a
                    // missing value ("0") makes it fire right away. A non-numeric value throws, so
                    // no alarm is set and the error is logged.
                    calendar.add(Calendar.MINUTE, it.toInt())
                }
            } else {
                defPref()?.getString("pubsubInterval", "0")?.let {
                    calendar.add(Calendar.MINUTE, it.toInt())
                }
            }

            // RTC_WAKEUP uses wall-clock time and wakes the device when the alarm fires.
            alarmManager[AlarmManager.RTC_WAKEUP, calendar.timeInMillis] = pendingIntent
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
