/*
 * Handles Firebase token refreshes by fetching the new token and handing it to the push client. It
 * then stores the token in the default shared preferences and passes it to the push client again.
 */
package spice.mudra.services;

import android.preference.PreferenceManager;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.pritanor.android.smartechpush.SmartPush;

import java.lang.ref.WeakReference;

import spice.mudra.application.MudraApplication;
import spice.mudra.utils.Constants;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";

    /**
     * Stores the token in the shared preferences and hands it to SmartPush.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {

        try {
            // commit writes synchronously; if it fails the error is logged and the push client
            // step below still runs.
            PreferenceManager.getDefaultSharedPreferences(MudraApplication.getAppContext()).edit().putString(Constants.PARSE_INSTALLATION_ID, token).commit();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            SmartPush smartPush = SmartPush.getInstance(new WeakReference<>(this));
            smartPush.setDevicePushToken(token);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }


    @Override
    public void onTokenRefresh() {

        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        try {
            // A failure here is ignored, and sendRegistrationToServer passes the same token to the
            // push client again.
            SmartPush.getInstance(new WeakReference<>(this)).setDevicePushToken(refreshedToken);
        } catch (Exception ignore) {

        }

        try {
            sendRegistrationToServer(refreshedToken);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
