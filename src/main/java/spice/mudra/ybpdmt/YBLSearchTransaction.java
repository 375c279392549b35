package spice.mudra.ybpdmt;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

/**
 * Search of a sender's transactions, opened from the ledger's search icon: it hosts the ledger
 * screen with its date-range, beneficiary-account and sender-mobile filters.
 */
public class YBLSearchTransaction extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setId(R.id.frame_container);
        setContentView(frameLayout);
        try {
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frame_container, new YBLMoneyTransferSenderHistory()).commit();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
