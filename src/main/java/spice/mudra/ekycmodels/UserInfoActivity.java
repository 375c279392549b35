package spice.mudra.ekycmodels;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

import org.json.JSONObject;

import java.util.Iterator;

import in.calnoria.R;

/**
 * The details a successful fingerprint eKYC returned, opened by the device screens (MFS100Test,
 * AadhaarValidateMorpho) with the response under "JSON", the Aadhaar number under "uid" and the
 * device under "DEVICE_USED". Each text field of the response's payload is shown as a line.
 */
public class UserInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        try {
            JSONObject response = new JSONObject(getIntent().getStringExtra("JSON"));
            JSONObject payload = response.optJSONObject("payload");
            JSONObject details = payload != null ? payload : response;
            for (Iterator<String> keys = details.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = details.opt(key);
                if (!(value instanceof JSONObject) && !(value instanceof org.json.JSONArray)) {
                    TextView line = new TextView(this);
                    line.setText(key + ": " + value);
                    layout.addView(line);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        Button done = new Button(this);
        done.setText(R.string.ok);
        done.setOnClickListener(v -> finish());
        layout.addView(done);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(layout);
        setContentView(scrollView);
    }
}
