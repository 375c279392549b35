package spice.mudra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import org.json.JSONObject;

/**
 * Shown once a loan is created: the applicant's name ("name") and the server's description from
 * the create-loan response ("response"). Proceed moves on to ConfirmationActivity with that
 * description.
 */
public class DetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String description = "";
        try {
            description = new JSONObject(getIntent().getStringExtra("response")).optString("responseDesc");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(this);
        name.setText(getIntent().getStringExtra("name"));
        TextView status = new TextView(this);
        status.setText(description);
        Button proceed = new Button(this);
        proceed.setText(R.string.proceed);
        final String des = description;
        proceed.setOnClickListener(v -> {
            Intent intent = new Intent(DetailActivity.this, ConfirmationActivity.class);
            intent.putExtra("des", des);
            startActivity(intent);
            finish();
        });
        layout.addView(name);
        layout.addView(status);
        layout.addView(proceed);
        setContentView(layout);
    }
}
