package spice.mudra.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import in.calnoria.R;

import spice.mudra.fragment.FederalLedgerHistory;

/**
 * The wallet sender's ledger (module PPI): the ledger screen of FederalLedgerHistory, asked for this module
 * ("type" extra, PPI unless given) and titled for it.
 */
public class SenderLedgerActivity extends FederalLedgerHistory {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (!getIntent().hasExtra("type")) {
            getIntent().putExtra("type", "PPI");
        }
        super.onCreate(savedInstanceState);
        TextView title = findViewById(R.id.title_text);
        if (title != null) {
            title.setText(getString(R.string.sender_led));
        }
    }
}
