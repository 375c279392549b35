package spice.mudra.rkbYesModule;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

/**
 * Opened from a ledger row to show that transaction at length. It shows what the row hands over
 * in its extras: the transaction id ("transID"), the sender's mobile ("senderMobile") and, when
 * given, the beneficiary account ("beneAccount").
 */
public class RKBYBLViewMoreTransaction extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
        try {
            addRow(layout, "Txn ID", getIntent().getStringExtra("transID"));
            addRow(layout, "Sender Mobile", getIntent().getStringExtra("senderMobile"));
            addRow(layout, "Beneficiary Account", getIntent().getStringExtra("beneAccount"));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void addRow(LinearLayout layout, String label, String value) {
        if (value == null || value.isEmpty()) {
            return;
        }
        TextView textView = new TextView(this);
        textView.setText(label + ": " + value);
        layout.addView(textView);
    }
}
