package spice.mudra.rennetix;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import in.calnoria.R;
import spice.mudra.model.RennetixTransDetails;
import spice.mudra.utils.RuntimePermissionsActivity;

/**
 * One card sale of the mPOS history, opened from its row: the row's data as JSON ("value"). A
 * status "authorized" is a success, as in the list.
 */
public class RennetixTransactionSummary extends RuntimePermissionsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mosambi_transation_status);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        try {
            View root = toolbar.getRootView();
            TextView title = root.findViewById(R.id.title_text);
            if (title != null) {
                title.setText(R.string.transaction_status);
            }
            View back = root.findViewById(R.id.back_arrow);
            if (back != null) {
                back.setOnClickListener(v -> finish());
            }
            RennetixTransDetails details = new Gson().fromJson(getIntent().getStringExtra("value"), RennetixTransDetails.class);
            boolean success = details.getStatus() != null && details.getStatus().equalsIgnoreCase("authorized");
            ImageView status = root.findViewById(R.id.imv_image);
            if (status != null) {
                status.setImageResource(success ? R.drawable.successful : R.drawable.fail);
            }
            ((TextView) findViewById(R.id.tv_status)).setText(success ? R.string.success : R.string.failed);
            ((TextView) findViewById(R.id.tv_transation_type)).setText(details.getDesc());
            ((TextView) findViewById(R.id.txt_total_amount)).setText(" " + details.getAmount());
            ((TextView) findViewById(R.id.tv_reference_number)).setText(details.getExternalRefNo());
            ((TextView) findViewById(R.id.txt_date)).setText(details.getSpiceLogDate());
            findViewById(R.id.rel_home).setOnClickListener(v -> finish());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
    }
}
