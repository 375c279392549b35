package spice.mudra.matm.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.tordaza.TordaZa;

import in.calnoria.R;
import spice.mudra.utils.Constants;

/**
 * The micro-ATM introduction, shown the first time the agent opens the micro-ATM service (until
 * "micro_atm_intro@#$" is set). Proceeding marks it seen and opens the micro-ATM screen with the
 * provider already chosen, else the first enabled one (Fino, Mini Magic, Dorvafen, K206), else
 * Fino, as the dashboard picks it.
 */
public class MicroATMIntroduction extends AppCompatActivity {

    private SharedPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pref = PreferenceManager.getDefaultSharedPreferences(this);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        ImageView image = new ImageView(this);
        image.setId(R.id.imgMatmIntro);
        image.setImageResource(R.drawable.withdraw_using_matm);
        root.addView(image);

        TextView title = new TextView(this);
        title.setText(R.string.spice_atm);
        title.setTextSize(20);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        Button proceed = new Button(this);
        proceed.setId(R.id.btnNext);
        proceed.setText(R.string.proceed);
        proceed.setOnClickListener(v -> proceed());
        root.addView(proceed);

        setContentView(root);
        try {
            TordaZa.logEvent("MATM Introduction Landed");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void proceed() {
        try {
            pref.edit().putBoolean("micro_atm_intro@#$", true).apply();
            String service = pref.getString(Constants.MATM_SERVICE_SELECTED, "");
            if (service.isEmpty()) {
                if (pref.getString("matm_fino_service_visibility", "").equalsIgnoreCase("Y")) {
                    service = "FINO";
                } else if (pref.getString("matm_payswiff_service_visibility", "").equalsIgnoreCase("Y")) {
                    service = "MINI MAGIC";
                } else if (pref.getString("MATM_DORVAFEN_SERVICE_VISIBILITY", "").equalsIgnoreCase("Y")) {
                    service = "DORVAFEN";
                } else if (pref.getString("matm_pswif_k206_vis", "").equalsIgnoreCase("Y")) {
                    service = "K206";
                } else {
                    service = "FINO";
                }
                pref.edit().putString(Constants.MATM_SERVICE_SELECTED, service).apply();
            }
            Intent intent = new Intent(this, SpiceATMActivity.class);
            intent.putExtra(Constants.MATM_TYPE, service);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
