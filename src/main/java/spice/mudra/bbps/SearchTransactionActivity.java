package spice.mudra.bbps;

import android.content.Intent;

import com.google.gson.Gson;

/**
 * Lets the agent find the payment to complain about when its transaction id is not at hand:
 * the passbook list, narrowed by the customer's mobile number. The payment tapped goes back to
 * the caller as "transactionID" and "billHistory" (the payment as JSON).
 */
public class SearchTransactionActivity extends NewBBPSPassbookActivity {

    @Override
    protected boolean canPayAgain() {
        return false;
    }

    @Override
    public void onTransactionListener(BillHistoryList listValues) {
        Intent data = new Intent();
        data.putExtra("transactionID", listValues.getTxnRefId());
        data.putExtra("billHistory", new Gson().toJson(listValues));
        setResult(RESULT_OK, data);
        finish();
    }
}
