package spice.mudra.activity;

import android.os.Bundle;
import android.widget.TextView;

/**
 * The agent's ledger, opened from the dashboard's ledger option and from the gold buy/sell screen.
 */
public class AgentLedgerActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getTitle());
        setContentView(title);
    }
}
