package spice.mudra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

/**
 * Shown when a loan web page asks for offline KYC (initiateOKYC): tells the agent to get the
 * customer's Aadhaar offline XML zip and its share code, then "Proceed" opens LoanUploadAadhaarXML,
 * which picks and uploads them.
 */
public class LoanOfflineXML_Tutorial extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_xml__tutorial);
        try {
            // The layout is a bare LinearLayout; the text and the button are added to it here.
            LinearLayout root = (LinearLayout) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            root.setOrientation(LinearLayout.VERTICAL);
            int padding = (int) (16 * getResources().getDisplayMetrics().density);
            root.setPadding(padding, padding, padding, padding);

            TextView steps = new TextView(this);
            steps.setText("1. Download the customer's Aadhaar offline XML (zip file) and note its share code.\n"
                    + "2. Tap Proceed, choose the zip file and enter the share code.\n"
                    + "3. Upload to finish the KYC.");
            root.addView(steps);

            Button proceed = new Button(this);
            proceed.setText("Proceed");
            proceed.setOnClickListener(v -> {
                try {
                    startActivity(new Intent(LoanOfflineXML_Tutorial.this, LoanUploadAadhaarXML.class));
                    finish();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            });
            root.addView(proceed);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
