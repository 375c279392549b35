package spice.mudra.aadhaarpay.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import spice.mudra.aeps.activity.AepsReceipt;
import spice.mudra.utils.RuntimePermissionsActivity;

/**
 * The receipt of an Aadhaar Pay payment, from what the payment screen passes: reference numbers,
 * amount, charges and status. Done returns to the payment screen.
 */
public class AadhaarPaySummary extends RuntimePermissionsActivity {

    /**
     * Path of the last picture taken on this receipt (read by the image confirmation screen).
     */
    public static String fileSelected = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type = getIntent().getStringExtra("transactionType");
        LinearLayout rows = AepsReceipt.show(this, type == null ? "Aadhaar pay" : type);
        AepsReceipt.addRows(this, rows, getIntent(), "Amount Paid");
        AepsReceipt.addDone(this, rows, v -> finish());
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
    }
}
