package spice.mudra.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import spice.mudra.aob_for_distributor.AobDistributorDashboard;
import spice.mudra.aob_for_distributor.common.AOBCommonFileKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.RuntimePermissionsActivity;

/**
 * Asks for the permissions the app needs before it goes on (location and phone state, or only
 * the ones still missing once location is granted). The splash and the welcome screen send the
 * agent here and say where to continue with a boolean extra: "MoveLogin" for the login screen,
 * "DashBoard" for the dashboard (with "NAVIGATE" passed on), "FaceLock" for the face check. Once
 * everything is granted the check is marked done (Constants.PERMISSON_CHECK) and the agent moves
 * on; a refusal leaves the agent here with the settings hint of RuntimePermissionsActivity.
 */
public class RequiredPermissionActivity extends RuntimePermissionsActivity {

    private static final int PERMISSION_REQUEST = 31;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText(R.string.permission_required);
        title.setTextSize(20);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        TextView message = new TextView(this);
        message.setText(R.string.permission_model);
        message.setGravity(Gravity.CENTER);
        message.setPadding(0, padding / 2, 0, padding);
        root.addView(message);

        Button allow = new Button(this);
        allow.setText(R.string.allow);
        allow.setOnClickListener(v -> askPermissions());
        root.addView(allow);
        setContentView(root);

        askPermissions();
    }

    private String[] neededPermissions() {
        if (hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION) || hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return CommonUtility.otherPermissions();
        }
        return CommonUtility.permissionsValues();
    }

    private void askPermissions() {
        try {
            requestAppPermissions(neededPermissions(), R.string.permission_model, PERMISSION_REQUEST);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        try {
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(Constants.PERMISSON_CHECK, true).apply();
            Bundle extras = getIntent().getExtras();
            Intent next;
            if (extras != null && extras.getBoolean("DashBoard", false)) {
                next = new Intent(this, DashboardActivity.class);
                next.putExtra("DashBoard", true);
                next.putExtra("NAVIGATE", extras.getString("NAVIGATE", "SPLASH"));
            } else if (extras != null && extras.getBoolean("FaceLock", false)) {
                next = new Intent(this, FaceRecognitionAddPhotoActivity.class);
            } else {
                next = AOBCommonFileKt.isAOBEmployee() ? new Intent(this, AobDistributorDashboard.class) : new Intent(this, LoginActivity.class);
            }
            startActivity(next);
            finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
