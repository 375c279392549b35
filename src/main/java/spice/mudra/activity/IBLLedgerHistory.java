package spice.mudra.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import in.calnoria.R;

import spice.mudra.fragment.FederalLedgerHistory;

/**
 * The sender's ledger of IndusInd Bank transfers (module IBL): the ledger screen of FederalLedgerHistory, asked for this module
 * ("type" extra, IBL unless given) and titled for it.
 */
public class IBLLedgerHistory extends FederalLedgerHistory {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (!getIntent().hasExtra("type")) {
            getIntent().putExtra("type", "IBL");
        }
        super.onCreate(savedInstanceState);
        TextView title = findViewById(R.id.title_text);
        if (title != null) {
            title.setText(getString(R.string.indusind_dmt));
        }
    }
}
