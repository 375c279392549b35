package spice.mudra.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.snackbar.Snackbar;

/**
 * Base of the screens that need runtime permissions. A screen calls requestAppPermissions with the
 * permissions, the text to show if they are refused and a request code; once every permission is
 * granted (at once, or when the user allows them) onPermissionsGranted is called with that code.
 * A refusal shows the text with a button that opens the app's settings.
 */
public abstract class RuntimePermissionsActivity extends AppCompatActivity {

    /**
     * Preference flag per permission, set once the app has asked for it. hasPermissionsWithRational
     * uses it to tell a permission never asked for from one refused for good.
     */
    public static final String PERMISSION_ASKED_PREFIX = "permission_asked_";

    private SparseIntArray mErrorString;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mErrorString = new SparseIntArray();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (allGranted(grantResults)) {
            onPermissionsGranted(requestCode);
        } else {
            showSettingsMessage(requestCode);
        }
    }

    /**
     * True when the request had permissions and every one of them was granted.
     */
    protected static boolean allGranted(int[] grantResults) {
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        return allGranted;
    }

    /**
     * Asks for the permissions that are not granted yet; when all are already granted
     * onPermissionsGranted runs at once. stringId is the text shown if the user refuses.
     */
    public void requestAppPermissions(final String[] requestedPermissions, final int stringId, final int requestCode) {
        if (mErrorString == null) {
            mErrorString = new SparseIntArray();
        }
        mErrorString.put(requestCode, stringId);
        int permissionCheck = PackageManager.PERMISSION_GRANTED;
        boolean shouldShowRequestPermissionRationale = false;
        for (String permission : requestedPermissions) {
            permissionCheck = permissionCheck + ContextCompat.checkSelfPermission(this, permission);
            shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        }
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            markAsked(requestedPermissions);
            if (shouldShowRequestPermissionRationale) {
                try {
                    Snackbar.make(findViewById(android.R.id.content), stringId, Snackbar.LENGTH_INDEFINITE)
                            .setAction("GRANT", v -> ActivityCompat.requestPermissions(RuntimePermissionsActivity.this, requestedPermissions, requestCode))
                            .show();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    ActivityCompat.requestPermissions(this, requestedPermissions, requestCode);
                }
            } else {
                ActivityCompat.requestPermissions(this, requestedPermissions, requestCode);
            }
        } else {
            onPermissionsGranted(requestCode);
        }
    }

    /**
     * True when every permission is granted (also for none).
     */
    public boolean hasPermissions(Context context, String... permissions) {
        return CommonUtility.hasPermissions(context, permissions == null ? new String[0] : permissions);
    }

    private void markAsked(String[] permissions) {
        try {
            android.content.SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            for (String permission : permissions) {
                editor.putBoolean(PERMISSION_ASKED_PREFIX + permission, true);
            }
            editor.apply();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void showSettingsMessage(int requestCode) {
        try {
            int stringId = mErrorString == null ? 0 : mErrorString.get(requestCode);
            View root = findViewById(android.R.id.content);
            if (stringId == 0 || root == null) {
                return;
            }
            Snackbar.make(root, stringId, Snackbar.LENGTH_INDEFINITE)
                    .setAction("ENABLE", v -> {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        startActivity(intent);
                    }).show();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Called with the request code once all permissions of that request are granted.
     */
    public abstract void onPermissionsGranted(int requestCode);
}
