package spice.mudra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;
import spice.mudra.happyLoans.Type_of_loans;

/**
 * Shown the first time the agent opens Happy Loans (the dashboard checks "happy_loan_intro",
 * default true). Proceeding stores the flag as false and opens the loan types with the loan
 * answer ("responce") the dashboard passed, as the dashboard does itself once the intro was seen.
 */
public class HappyLoanIntroActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_happy_loan_intro);
        LinearLayout root = (LinearLayout) ((android.view.ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        Button proceed = new Button(this);
        proceed.setText(R.string.proceed);
        root.addView(proceed);
        proceed.setOnClickListener(v -> {
            try {
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("happy_loan_intro", false).apply();
                Intent intent = new Intent(this, Type_of_loans.class);
                intent.putExtra("responce", getIntent().getStringExtra("responce"));
                startActivity(intent);
                finish();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        });
    }
}
