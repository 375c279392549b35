package spice.mudra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

/**
 * Filter screen for the gold transaction history, opened with "type" search: the agent enters a
 * customer mobile number, which goes back to the caller (request code 990) as "type" search and
 * "mobile". An empty number clears the search.
 */
public class GoldFilterActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText edCustomerMobile;
    private Button btnApplyFilter;
    private ImageView backArrowImage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ybl_filter_activity);
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            View view = toolbar.getRootView();
            ((TextView) view.findViewById(R.id.title_text)).setText(R.string.filters);
            backArrowImage = view.findViewById(R.id.back_arrow);
            backArrowImage.setVisibility(View.VISIBLE);
            backArrowImage.setOnClickListener(this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Only the customer mobile applies to gold transactions.
            findViewById(R.id.ed_bene_acc).setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        edCustomerMobile = findViewById(R.id.ed_cust_mobile);
        btnApplyFilter = findViewById(R.id.apply_filter);
        btnApplyFilter.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == backArrowImage) {
            onBackPressed();
        } else if (view == btnApplyFilter) {
            String mobile = edCustomerMobile.getText().toString().trim();
            if (!TextUtils.isEmpty(mobile) && mobile.length() < 10) {
                Toast.makeText(this, R.string.ten_digits, Toast.LENGTH_LONG).show();
                return;
            } else if (!TextUtils.isEmpty(mobile) && mobile.startsWith("0")) {
                Toast.makeText(this, R.string.startwith_zero, Toast.LENGTH_LONG).show();
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("type", getIntent().getStringExtra("type") != null ? getIntent().getStringExtra("type") : "search");
            intent.putExtra("mobile", mobile);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
