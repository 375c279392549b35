package spice.mudra.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import in.calnoria.R;

import spice.mudra.fragment.FederalLedgerHistory;

/**
 * The sender's ledger of Yes Bank transfers (module YES): the ledger screen of FederalLedgerHistory, asked for this module
 * ("type" extra, YES unless given) and titled for it.
 */
public class YesBankLedgerActivity extends FederalLedgerHistory {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (!getIntent().hasExtra("type")) {
            getIntent().putExtra("type", "YES");
        }
        super.onCreate(savedInstanceState);
        TextView title = findViewById(R.id.title_text);
        if (title != null) {
            title.setText(getString(R.string.yes_bank_dmt));
        }
    }
}
