package spice.mudra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.qualcomm.snapdragon.sdk.face.FacialProcessing;

import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;

/**
 * The face lock step that the splash, login and pattern screens open when the device offers face
 * recognition (Constants.KEY_FEATURE_FACE is "T"). Recognition needs the device's face SDK
 * (FacialProcessing, set up by SplashActivity); where that SDK reports the feature as not
 * supported, or was not set up, the face lock is switched off (KEY_FEATURE_FACE "F", face_set
 * "F"). The agent then goes on as without face lock: to the dashboard with a session (the login
 * reply "data_list" passed on), to login without one.
 */
public class FaceRecognitionAddPhotoActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            boolean supported = SplashActivity.faceObj != null
                    && FacialProcessing.isFeatureSupported(FacialProcessing.FEATURE_LIST.FEATURE_FACIAL_RECOGNITION);
            if (!supported) {
                PreferenceManager.getDefaultSharedPreferences(this).edit()
                        .putString(Constants.KEY_FEATURE_FACE, "F")
                        .putString("face_set", "F")
                        .apply();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        goOn();
    }

    private void goOn() {
        Intent next;
        if (CommonUtility.getAuth().equals("")) {
            next = new Intent(this, LoginActivity.class);
        } else {
            next = new Intent(this, DashboardActivity.class);
            next.putExtra("DashBoard", true);
            next.putExtra("NAVIGATE", "LOGIN");
            if (getIntent().getExtras() != null && getIntent().getExtras().get("data_list") != null) {
                next.putExtras(getIntent().getExtras());
            }
        }
        startActivity(next);
        finish();
    }
}
