package spice.mudra.paynear;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.crashlytics.android.Crashlytics;
import com.raltevan.sdk.vo.response.ICCTransactionResponse;
import com.tordaza.TordaZa;

import in.calnoria.R;
import spice.mudra.utils.RuntimePermissionsActivity;

/**
 * The receipt of a card sale made on a Payswiff, Mini Magic or K206 reader: the reader SDK's
 * reply ("vo"), the kind of transaction ("transtype") and the merchant ("merchantId"). A response
 * code "00" is an approval. iOption is 1 while this screen asks the Bluetooth printer service
 * for a print.
 */
public class PaynearTransactionActivity extends RuntimePermissionsActivity {

    public static int iOption;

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
            ICCTransactionResponse vo = (ICCTransactionResponse) getIntent().getSerializableExtra("vo");
            String transType = getIntent().getStringExtra("transtype");
            boolean approved = vo != null && "00".equals(vo.getResponseCode());
            ImageView status = root.findViewById(R.id.imv_image);
            if (status != null) {
                status.setImageResource(approved ? R.drawable.successful : R.drawable.fail);
            }
            ((TextView) findViewById(R.id.tv_status)).setText(vo == null ? "" : vo.getResponseMessage());
            ((TextView) findViewById(R.id.tv_transation_type)).setText(transType == null ? "" : transType);
            if (vo != null) {
                ((TextView) findViewById(R.id.txt_total_amount)).setText(" " + vo.getAmount());
                ((TextView) findViewById(R.id.tv_reference_number)).setText(vo.getReferenceNumber());
            }
            findViewById(R.id.rel_home).setOnClickListener(v -> finish());
            TordaZa.logEvent(approved ? "MPOS Reader Transaction Approved" : "MPOS Reader Transaction Declined");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
    }
}
