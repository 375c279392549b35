/*
 * On any broadcast it receives, without checking the action, this receiver schedules four
 * repeating alarms through AlarmManager and resets one SharedPreferences flag per alarm to false.
 * HeartBeatService runs daily and the AWSBroadcast receiver every twelve hours; both start now and
 * wake the device. DailyGCMservice runs daily from now without waking the device, and
 * NotificationAWSUpload runs daily from 10:00 today. Each alarm has its own try block, so a
 * failure in one is logged to Crashlytics and the others are still scheduled.
 */
package spice.mudra.broadcastreciever;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.crashlytics.android.Crashlytics;

import java.util.Calendar;

import spice.mudra.application.MudraApplication;
import spice.mudra.services.DailyGCMservice;
import spice.mudra.services.HeartBeatService;
import spice.mudra.services.NotificationAWSUpload;
import spice.mudra.utils.Constants;

public class ServiceStarter extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(context);

        try {
            AlarmManager manager;

            // Running this receiver again replaces the existing alarm instead of adding a second
            // one, because AlarmManager cancels any alarm with an equal PendingIntent.
            Intent in = new Intent(context, HeartBeatService.class);
            in.putExtra("TRACK_ACTION", "heartbeat");
            PendingIntent pIntent;
            // Android 12 (S) and later require an explicit mutability flag when a PendingIntent is
            // created; older versions accept 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pIntent = PendingIntent.getService(context, 0, in, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pIntent = PendingIntent.getService(context, 0, in, 0);
            }
            manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // The interval 24*60*60*1000 = 86,400,000 ms is one day, and the first trigger is now.
            // On KitKat and later setRepeating is inexact, so firings can drift.
            manager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 24 * 60 * 60 * 1000, pIntent);
            SharedPreferences.Editor spe = preferences.edit();
            // The flag is written only after setRepeating returns; if scheduling throws, the
            // preference keeps its old value.
            spe.putBoolean("HEART_BEAT_ACTIVATE", false);
            spe.apply();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            AlarmManager manager = null;
            PendingIntent pIntent;
            // This alarm targets a BroadcastReceiver through getBroadcast, while the other three
            // start services through getService.
            Intent in = new Intent(MudraApplication.getAppContext(), AWSBroadcast.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pIntent = PendingIntent.getBroadcast(MudraApplication.getAppContext(), 0, in, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pIntent = PendingIntent.getBroadcast(MudraApplication.getAppContext(), 0, in, 0);
            }
            manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // The interval 12*60*60*1000 = 43,200,000 ms, so this alarm fires twice a day.
            manager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 12 * 60 * 60 * 1000, pIntent);

            SharedPreferences.Editor spe = preferences.edit();
            spe.putBoolean("daily_aws_flag", false);
            spe.apply();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            AlarmManager manager;
            PendingIntent pIntent;
            Intent in = new Intent(MudraApplication.getAppContext(), DailyGCMservice.class);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pIntent = PendingIntent.getService(MudraApplication.getAppContext(), 0, in, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pIntent = PendingIntent.getService(MudraApplication.getAppContext(), 0, in, 0);
            }
            manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // Plain RTC does not wake the device, so a firing that falls due during sleep is
            // delivered at the next wake.
            manager.setRepeating(AlarmManager.RTC, System.currentTimeMillis(), 24 * 60 * 60 * 1000, pIntent);

            SharedPreferences.Editor spe = preferences.edit();
            spe.putBoolean("daily_gcm_flag_new", false);
            spe.apply();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            AlarmManager manager;
            PendingIntent pIntent;
            Intent in = new Intent(MudraApplication.getAppContext(), NotificationAWSUpload.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pIntent = PendingIntent.getService(MudraApplication.getAppContext(), 0, in, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pIntent = PendingIntent.getService(MudraApplication.getAppContext(), 0, in, 0);
            }
            // Set the alarm to start at 10:00 AM
            Calendar calendar = Calendar.getInstance();
            // Only the hour and minute are set, so seconds and milliseconds keep their current
            // values. If 10:00 has already passed today, the trigger lies in the past: the alarm
            // fires at once and then every day.
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.set(Calendar.HOUR_OF_DAY, 10);
            calendar.set(Calendar.MINUTE, 00);

            manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            manager.setRepeating(AlarmManager.RTC, calendar.getTimeInMillis(), 24 * 60 * 60 * 1000, pIntent);

            SharedPreferences.Editor spe = preferences.edit();
            spe.putBoolean(Constants.UPLOAD_NOTI_AWS, false);
            spe.apply();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }
}
