/*
 * Records where an install came from by reading the "referrer" extra of an intent delivered
 * through a WakefulBroadcastReceiver and keeping only the value of its first key/value pair. The
 * referrer may be URL-encoded ("%26" between pairs, "%3D" inside them) or plain ("&" and "="), and
 * the branch is chosen by looking for "%26". The value is saved as the UTM source in the default
 * shared preferences and then reported through trackEvent. Failures are logged to Crashlytics and
 * not rethrown, and the wake lock is released in every case.
 */
package spice.mudra.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.crashlytics.android.Crashlytics;

import spice.mudra.application.MudraApplication;
import spice.mudra.utils.Constants;

public class ReferralIntentService extends IntentService {
    private String referrer;
    private Context context;

    public ReferralIntentService() {
        super("ReferralIntentService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        try {
            //from broadcast receivers
            Bundle extras = intent.getExtras();
            // The service itself is the context for the preference lookups below.
            context = this;
            if (extras != null) {
                // A missing "referrer" extra leaves this null, so the contains call below throws;
                // the outer catch logs it.
                referrer = extras.getString("referrer");

                // URL-encoded referrer: pairs separated by "%26", key and value by "%3D"
                if (referrer.contains("%26")) {
                    String[] attr = referrer.split("%26");
                    SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
                    // Encoded example: "utm_source%3Dabc%26utm_medium%3Dx" splits to attr[0] =
                    // "utm_source%3Dabc", and its [1] is "abc". A first pair with no "%3D" makes
                    // [1] throw, which the outer catch logs, so nothing is stored.
                    edit.putString(Constants.UTM_SOURCE, attr[0].split("%3D")[1]);
                    // commit writes synchronously, so the value is on disk before the tracking
                    // call below.
                    edit.commit();
                    try {
                        trackEvent(getClass().getSimpleName() + "- UTM_SOURCE_EVENT", "" + attr[0].split("%3D")[1],
                                "UTM_SOURCE_EVENT", 1);

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                } else {
                    // A referrer with neither "%26" nor "&", such as "utm_source=abc", splits to
                    // one element, so only that pair is parsed, giving "abc".
                    String[] attr = referrer.split("&");
                    SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
                    edit.putString(Constants.UTM_SOURCE, attr[0].split("=")[1]);
                    edit.commit();

                    try {
                        trackEvent(getClass().getSimpleName() + "- UTM_SOURCE_EVENT", "" + attr[0].split("=")[1],
                                "UTM_SOURCE_EVENT", 1);

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }


                }

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        } finally {
            // Runs after every path, including exceptions, to release the wake lock the starting
            // receiver acquired for this intent.
            WakefulBroadcastReceiver.completeWakefulIntent(intent);
        }
    }

    /**
     * value is accepted but not forwarded; only category, action and label reach
     * MudraApplication.setGoogleEvent, and its failures are logged.
     */
    public void trackEvent(String category, String action, String label, long value) {
        try {
            MudraApplication.setGoogleEvent(category, action, label);
        }
        catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
