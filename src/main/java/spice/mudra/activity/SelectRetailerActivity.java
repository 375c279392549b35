package spice.mudra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import spice.mudra.utils.Constants;

/**
 * Opened by UserVerificationfragment after an added agent's number is verified (add-agent flag
 * "Y"). Lists the registration modes the verification stored under Constants.REQ_MODE_SHOW; the
 * mode picked is returned as "regMode".
 */
public class SelectRetailerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("Select registration mode");
        root.addView(title);
        String modes = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.REQ_MODE_SHOW, "");
        for (final String mode : modes.split(",")) {
            if (mode.trim().length() == 0) {
                continue;
            }
            Button button = new Button(this);
            button.setText(mode.trim());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setResult(RESULT_OK, new Intent().putExtra("regMode", mode.trim()));
                    finish();
                }
            });
            root.addView(button);
        }
        setContentView(root);
    }
}
