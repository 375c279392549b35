package spice.mudra.aeps.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import spice.mudra.utils.RuntimePermissionsActivity;

/**
 * The receipt of an AEPS cash deposit, from what the deposit tab passes. Done closes it with
 * RESULT_OK, which makes the deposit tab start a new form.
 */
public class TransactionSummaryCD extends RuntimePermissionsActivity {

    /**
     * Path of the last picture taken on this receipt (read by the image confirmation screen).
     */
    public static String fileSelected = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type = getIntent().getStringExtra("transactionType");
        LinearLayout rows = AepsReceipt.show(this, type == null ? "Cash Deposit" : type);
        AepsReceipt.addRows(this, rows, getIntent(), "Deposit Amount");
        AepsReceipt.addDone(this, rows, v -> {
            setResult(Activity.RESULT_OK);
            finish();
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
    }
}
