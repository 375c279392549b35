/*
 * Shows the confirmation screen after a loan application, with the text from the "des" extra, and
 * logs an analytics event on opening. Back leads to DashboardActivity and the proceed button to
 * existingCompletedLoanActivity, each started as a new task that clears the current one, so this
 * screen cannot be returned to. The help area opens ContactUsActivity above it.
 */
package spice.mudra.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import spice.mudra.application.MudraApplication;
import spice.mudra.happyLoans.existingCompletedLoanActivity;

public class ConfirmationActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView iv_back;
    private TextView tv_status, title_text;
    private RelativeLayout relay_help;
    private LinearLayout btnProceed;
    /**
     * Null when the "des" extra is absent; then tv_status keeps its layout text.
     */
    String description;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation);
        try
        {
            description=getIntent().getStringExtra("des");
        }catch (Exception e)
        {
            Crashlytics.logException(e);
        }
        // initView runs after description is read, because it writes description into tv_status.
        initView();
    }
    private void initView() {
        try {
            tv_status = findViewById(R.id.tv_status);
            title_text = findViewById(R.id.title_text);
            relay_help = findViewById(R.id.relay_help);
            iv_back = findViewById(R.id.back_arrow);
            btnProceed=findViewById(R.id.btnProceed);
            title_text.setText(getResources().getString(R.string.loan_confirmation));
            relay_help.setOnClickListener(this);
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            btnProceed.setOnClickListener(this);
        } catch (Resources.NotFoundException e) {
            Crashlytics.logException(e);
        }
        try
        {
            // Concatenating with an empty string turns the value into text before setting it.
            if(description!=null)
                tv_status.setText(""+description);
        }catch (Exception e)
        {
            Crashlytics.logException(e);
        }
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"Loan applied confirmation", "Loan applied confirmation",
                    "Loan applied confirmation");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }
    @Override
    public void onBackPressed() {
        try {
            Intent intent=new Intent(ConfirmationActivity.this,DashboardActivity.class);
            // NEW_TASK with CLEAR_TASK removes every activity in the current task, so back from
            // the dashboard cannot reach this screen or the loan flow.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    @Override
    public void onClick(View v) {
        // The back arrow has its own listener, so only help and proceed reach this switch.
        switch (v.getId())
        {
            case R.id.relay_help:
                try {
                    startActivity(new Intent(ConfirmationActivity.this, ContactUsActivity.class));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
            case R.id.btnProceed:
                try {
                    Intent intent=new Intent(ConfirmationActivity.this,existingCompletedLoanActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }catch (Exception e)
                {
                    Crashlytics.logException(e);
                }
                break;
        }
    }

}
