/*
 * Shows a filter screen with two optional fields, a beneficiary account number and a sender mobile
 * number, checks them, and returns them to the screen that opened it. onCreate inflates the
 * layout, runs initToolbar to set up the shared toolbar, and then wires the Apply button. In the
 * toolbar the wallet and notification views are hidden and the back arrow is shown. onClick
 * handles both the back arrow and Apply. Apply logs an analytics event, runs the length and format
 * checks, and on success returns both values under result code 990 and closes the screen.
 */
package spice.mudra.ybpdmt;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import spice.mudra.application.MudraApplication;
import spice.mudra.utils.Constants;

public class YBLFilterActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Preferences are read only once, in initToolbar, to fill the balance text.
     */
    private SharedPreferences pref;
    private EditText edBeneAccount, edSenderMobile;
    private TextView waletBalanceAgent;
    private LinearLayout walletView;
    private TextView wallet_balance;
    private Button btnApplyFilter;
    private ImageView backArrowImage;
    private Toolbar mToolbar;
    private View view;
    private TextView toolbarTitleText;
    private ProgressBar progressBar;
    private FrameLayout notificationLayout;
    private ImageView notificationIconToolbar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ybl_filter_activity);
        // initToolbar wraps its lookups in a single try. If any lookup fails, the remaining
        // toolbar steps are skipped and logged, but the screen still opens and the filter fields
        // still work.
        initToolbar();

        edBeneAccount = (EditText)findViewById(R.id.ed_bene_acc);
        edSenderMobile = (EditText)findViewById(R.id.ed_cust_mobile);

        btnApplyFilter = (Button)findViewById(R.id.apply_filter);
        btnApplyFilter.setOnClickListener(this);
    }

    private void initToolbar() {
        try {
            pref = PreferenceManager.getDefaultSharedPreferences(YBLFilterActivity.this);
            mToolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            // Lookups go through the toolbar's root view, so these ids are searched across the
            // whole window, not only inside the toolbar.
            view = mToolbar.getRootView();
            waletBalanceAgent = (TextView)view.findViewById(R.id.walet_balance);
            toolbarTitleText = (TextView)view.findViewById(R.id.title_text);
            // This has its own try so that a failure to set the title does not skip the rest of
            // the toolbar setup.
            try {
                toolbarTitleText.setText(R.string.filters);
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            walletView=(LinearLayout)view.findViewById(R.id.wallet_click_view);
            walletView.setOnClickListener(this);
            walletView.setVisibility(View.GONE);
            wallet_balance= (TextView) view.findViewById(R.id.wallet_balance);
            wallet_balance.setVisibility(View.VISIBLE);
            wallet_balance.setOnClickListener(this);
            backArrowImage = (ImageView) view.findViewById(R.id.back_arrow);
            backArrowImage.setOnClickListener(this);
            backArrowImage.setVisibility(View.VISIBLE);
            progressBar = (ProgressBar)view.findViewById(R.id.progressBar);
            notificationIconToolbar = (ImageView)view.findViewById(R.id.notification);
            notificationLayout = (FrameLayout)view.findViewById(R.id.notificationLayout);
            notificationIconToolbar.setVisibility(View.GONE);
            // If INIT_BALANCE is absent, this shows only the currency string. The view is hidden
            // on the next line in either case.
            wallet_balance.setText(getResources().getString(R.string.Rs)+pref.getString(Constants.INIT_BALANCE, ""));
            wallet_balance.setVisibility(View.GONE);

        }catch (Exception e){
            Crashlytics.logException(e);
        }

    }

    @Override
    public void onClick(View view) {
        if (view == backArrowImage) {
            try {
                YBLFilterActivity.this.onBackPressed();

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (view == btnApplyFilter) {

            try {
                String category = getClass().getSimpleName() + "- YBL Filter Transaction clicked";
                String action = "clicked";
                String label = "YBL Filter Transaction clicked";
                MudraApplication.setGoogleEvent(category,action,label);
            }catch (Exception e){
                Crashlytics.logException(e);
            }

            // Each check applies only to a non-empty field, and only the first failing check shows
            // its message before returning. For example, account "1234" is rejected and "12345"
            // passes. Mobile "98765" is rejected for being shorter than ten characters.
            // "0987654321" passes the length check but is rejected for its leading zero. A mobile
            // longer than ten characters is accepted.
            if (!TextUtils.isEmpty(edBeneAccount.getText().toString()) && edBeneAccount.getText().toString().length() < 5) {
                Toast.makeText(this,R.string.beneAcc_no,Toast.LENGTH_LONG).show();
                return;
            }
            else if (!TextUtils.isEmpty(edSenderMobile.getText().toString()) && edSenderMobile.getText().toString().length() < 10) {
                Toast.makeText(this,R.string.ten_digits,Toast.LENGTH_LONG).show();
                return;
            }
            else if (!TextUtils.isEmpty(edSenderMobile.getText().toString()) && edSenderMobile.getText().toString().startsWith("0")) {
                Toast.makeText(this,R.string.startwith_zero,Toast.LENGTH_LONG).show();
                return;
            }

            // Both extras are always set. A field left blank comes back as an empty string, not
            // null.
            Intent intent =  new Intent();
            intent.putExtra("beneAcc",edBeneAccount.getText().toString());
            intent.putExtra("senderMbl",edSenderMobile.getText().toString());

            // The opening screen has to check for this custom result code, 990, because RESULT_OK
            // is not used.
            setResult(990, intent);
            finish();


        }
    }

}
