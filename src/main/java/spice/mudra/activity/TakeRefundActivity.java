package spice.mudra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;
import in.calnoria.databinding.ActivityTakeRefundBinding;

import spice.mudra.application.MudraApplication;
import spice.mudra.utils.CommonUtility;

/**
 * Takes money back out of a sender's wallet: shows the wallet balance ("amount" extra), asks for
 * the amount to take, checks it against the refund limits the server set ("ppirefundlimit",
 * "min|max") and goes on to the OTP sent to the sender ("smno").
 */
public class TakeRefundActivity extends AppCompatActivity {

    private ActivityTakeRefundBinding binding;
    private int minAmount = 0;
    private int maxAmount = 0;
    private String balance = "0";
    private String smno = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_take_refund);
        if (getIntent().hasExtra("amount")) {
            balance = getIntent().getStringExtra("amount");
        }
        if (getIntent().hasExtra("smno")) {
            smno = getIntent().getStringExtra("smno");
        }
        binding.txtDWalletBalance.setText(getResources().getString(R.string.Rs) + " " + balance);
        binding.ivCloseB.setOnClickListener(v -> onBackPressed());
        binding.tvNoteDesc.setText(Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(this).getString("ppirefundnote", "")));
        try {
            String minMax = PreferenceManager.getDefaultSharedPreferences(this).getString("ppirefundlimit", "");
            String[] limits = minMax == null ? new String[0] : minMax.split("\\|");
            if (limits.length >= 2) {
                minAmount = Integer.parseInt(limits[0]);
                maxAmount = Integer.parseInt(limits[1]);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        binding.btnNext.setOnClickListener(v -> {
            String amount = binding.edamt.getText() == null ? "" : binding.edamt.getText().toString();
            if (TextUtils.isEmpty(amount) || amount.equals("0")) {
                Toast.makeText(this, getResources().getString(R.string.valid_amount), Toast.LENGTH_LONG).show();
                return;
            }
            int value;
            try {
                value = Integer.parseInt(amount);
            } catch (NumberFormatException e) {
                Toast.makeText(this, getResources().getString(R.string.valid_amount), Toast.LENGTH_LONG).show();
                return;
            }
            if (value < minAmount || value > maxAmount) {
                Toast.makeText(this, CommonUtility.getMinandMax(this, String.valueOf(minAmount), String.valueOf(maxAmount)), Toast.LENGTH_LONG).show();
            } else {
                gotoRefund(amount);
            }
        });
    }

    private void gotoRefund(String amount) {
        try {
            MudraApplication.setGoogleEvent(TakeRefundActivity.class.getSimpleName() + "Take refund Amount entered and submit", "Clicked",
                    "Take refund Amount entered and submit");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            Intent intent = new Intent(this, TakeRefundOtpActivity.class);
            intent.putExtra("amount", amount);
            intent.putExtra("smno", smno);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
