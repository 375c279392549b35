package spice.mudra.aeps.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import dagger.hilt.android.AndroidEntryPoint;
import in.calnoria.R;

/**
 * The receipt of an AEPS cash withdrawal (also of the older eKYC withdrawal screens): the
 * transaction's reference numbers, amount, balance and status as the transaction screen passes
 * them. Done closes it with RESULT_OK, which makes the withdrawal tab start a new form.
 */
@AndroidEntryPoint
public class TransactionConfirmationEkyc extends Hilt_TransactionConfirmationEkyc {

    /**
     * Set while this receipt is being printed, so the Bluetooth printer service knows which
     * receipt it serves.
     */
    public static int iOption = 0;

    /**
     * Path of the last picture taken on this receipt (read by the image confirmation screen).
     */
    public static String fileSelected = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type = getIntent().getStringExtra("transactionType");
        LinearLayout rows = AepsReceipt.show(this, type == null || type.isEmpty() ? getString(R.string.app_name) : type);
        AepsReceipt.addRows(this, rows, getIntent(), "Withdrawal Amount");
        AepsReceipt.addDone(this, rows, v -> {
            setResult(Activity.RESULT_OK);
            finish();
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
    }
}
