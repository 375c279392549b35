/*
 * When a network is available, clears the notification-upload flag, schedules the next upload time
 * one day ahead, and empties the local notification table; without a network nothing changes.
 */
package spice.mudra.services;

import android.app.IntentService;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.crashlytics.android.Crashlytics;

import spice.mudra.application.MudraApplication;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;

public class NotificationAWSUpload extends IntentService {

    public NotificationAWSUpload() {
        super("NotificationService");

    }

    @Override
    public void onHandleIntent(Intent intent) {

        try {
            if (CommonUtility.isNetworkAvailable(NotificationAWSUpload.this)) {
                try {
                    // 1000 * 60 * 60 * 24 is 86,400,000 ms, one day, which fits in an int before
                    // being added to the long time.
                    PreferenceManager.getDefaultSharedPreferences(NotificationAWSUpload.this).edit().putBoolean(Constants.UPLOAD_NOTI_AWS, false).putLong(Constants.AWS_NOTI_TIME, System.currentTimeMillis() + (1000 * 60 * 60 * 24)).commit();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // A separate try lets the table clear run even if the preference write failed.
                try {
                    MudraApplication.getDataBaseInstance().clearNotificationTable();

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }
}
