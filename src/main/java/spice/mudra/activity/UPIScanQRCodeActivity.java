package spice.mudra.activity;

import android.os.Bundle;
import android.widget.TextView;

/**
 * The dashboard's UPI service screen, opened when the agent has UPI ("upi_enabled" is "Y").
 */
public class UPIScanQRCodeActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getTitle());
        setContentView(title);
    }
}
