package spice.mudra.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

/**
 * The end of video KYC: shows the server's message for the uploaded video (or documents,
 * "isDocsUploaded") and goes back to the dashboard.
 */
public class SuccessfulVideoKYCActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kyc_success_layout);
        try {
            TextView subTitleTxtView = findViewById(R.id.subTitleTxtView);
            Button submitBtn = findViewById(R.id.submit_btn_otp);
            String message = getIntent().getStringExtra("message");
            subTitleTxtView.setText(Html.fromHtml(message == null ? "" : message));
            submitBtn.setText(getString(R.string.done));
            submitBtn.setOnClickListener(v -> finish());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
