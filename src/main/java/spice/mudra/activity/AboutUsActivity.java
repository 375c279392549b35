package spice.mudra.activity;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

/**
 * "About us" of the settings and more screens: the app's name and the version installed, on the
 * plain about__us layout.
 */
public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = (LinearLayout) getLayoutInflater().inflate(R.layout.about__us, null);
        setContentView(root);
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            TextView text = new TextView(this);
            text.setGravity(Gravity.CENTER);
            text.setText(getString(R.string.app_name) + "\n" + info.versionName);
            root.addView(text);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
