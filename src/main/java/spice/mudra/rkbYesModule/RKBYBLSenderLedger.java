package spice.mudra.rkbYesModule;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.HashMap;

import in.calnoria.R;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.dmt2_0.adapters.DMTViewPagerAdapter;
import spice.mudra.model.GetBalance.GetBalance;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

/**
 * The Yes Bank (RKB) sender ledger: the sender's transactions (RKBYBLSenderLedgerActivity, a
 * fragment) and those eligible for refund (RKBYBLRefundLedgerFragment), in two tabs. Both read
 * the sender from the statics below, set from the "senderMobile"/"senderId" extras; a refund
 * calls updateBalance to refresh the agent's balance.
 */
public class RKBYBLSenderLedger extends AppCompatActivity implements View.OnClickListener, VolleyResponse {

    public static String senderMobile = "";
    public static String senderId = "";
    private TextView walletBalance;
    private ImageView backArrow;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ybl_sender_ledger);
        senderMobile = valueOr(getIntent().getStringExtra("senderMobile"));
        senderId = valueOr(getIntent().getStringExtra("senderId"));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.title_text)).setText(R.string.sender_led);
        backArrow = findViewById(R.id.back_arrow);
        backArrow.setVisibility(View.VISIBLE);
        backArrow.setOnClickListener(this);
        walletBalance = findViewById(R.id.wallet_balance);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        walletBalance.setText(getString(R.string.Rs) + pref.getString(Constants.INIT_BALANCE, ""));
        findViewById(R.id.tool_search).setVisibility(View.GONE);
        findViewById(R.id.notification).setVisibility(View.GONE);

        ViewPager viewPager = findViewById(R.id.viewPager);
        DMTViewPagerAdapter adapter = new DMTViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new RKBYBLSenderLedgerActivity(), getString(R.string.all_trans));
        adapter.addFragment(new RKBYBLRefundLedgerFragment(), getString(R.string.eligible_refund));
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabTextColors(Color.parseColor("#99ffffff"), Color.WHITE);
    }

    static String valueOr(String s) {
        return s == null ? "" : s;
    }

    /** Asks for the agent's balance again after a refund. */
    public void updateBalance() {
        try {
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("ybl_refresh_balance", true).apply();
            HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(this);
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            new CustomDialogNetworkRequest(this, this).makePostRequestObjetMap(Constants.FETCH_AGENT_BALANCE_URL, true, params, Constants.FETCH_AGENT_BALANCE_CODE, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResult(String response, String code) {
        if (Constants.FETCH_AGENT_BALANCE_CODE.equals(code)) {
            try {
                GetBalance balance = new Gson().fromJson(response, GetBalance.class);
                if ("SU".equalsIgnoreCase(balance.getResponseStatus())) {
                    walletBalance.setText(getString(R.string.Rs) + balance.getPayload().getAgentBal());
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.INIT_BALANCE, balance.getPayload().getAgentBal()).apply();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backArrow) {
            onBackPressed();
        }
    }
}
