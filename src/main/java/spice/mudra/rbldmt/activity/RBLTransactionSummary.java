package spice.mudra.rbldmt.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;
import spice.mudra.rbldmt.adapter.RBLTransactionAdapter;
import spice.mudra.rbldmt.responses.RBLTransactionPayload;
import spice.mudra.rbldmt.responses.RBLTransactionResponse;
import spice.mudra.utils.Constants;

/**
 * The RBL transfer receipt, opened by RBLBottomTransactionSummary with the final transaction
 * response as the "data" Parcelable. Laid out on trasnfer_status_layout like the Yes Bank receipt
 * (RKBYBLTransactionSummary): a stamp for success ("SU"/"S" with "S00"), failure or pending, the
 * beneficiary, amount, charges and total, and the list of bank legs (RBLTransactionAdapter).
 */
public class RBLTransactionSummary extends AppCompatActivity implements View.OnClickListener {

    private ImageView backArrow;
    RBLTransactionResponse response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trasnfer_status_layout);
        try {
            ((TextView) findViewById(R.id.title_text)).setText(R.string.transaction_summary);
            ((TextView) findViewById(R.id.walet_balance)).setText(getString(R.string.Rs)
                    + PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.INIT_BALANCE, ""));
            backArrow = findViewById(R.id.back_arrow);
            backArrow.setOnClickListener(this);
            findViewById(R.id.uknview).setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        response = getIntent().getParcelableExtra("data");
        bind(response);
    }

    private void bind(RBLTransactionResponse response) {
        ImageView stamp = findViewById(R.id.status_stamp);
        TextView transStatus = findViewById(R.id.trans_status);
        View printInvoice = findViewById(R.id.printInvoice);
        View redBox = findViewById(R.id.redBox);
        if (response == null) {
            stamp.setImageResource(R.drawable.pending_new);
            transStatus.setText(R.string.trans_in_process);
            printInvoice.setVisibility(View.GONE);
            return;
        }
        String status = response.getResponseStatus() == null ? "" : response.getResponseStatus();
        RBLTransactionPayload p = response.getPayload();
        if (status.equalsIgnoreCase("SU") || status.equalsIgnoreCase("S")) {
            redBox.setVisibility(View.GONE);
            if ("S00".equals(response.getResponseCode())) {
                stamp.setImageResource(R.drawable.motion_tick);
                printInvoice.setVisibility(View.VISIBLE);
                String who = p == null ? "" : p.getRemitterName() + " (" + p.getRemitterMobileNo() + ") ";
                transStatus.setText(who + getString(R.string.transferred_success));
            } else {
                stamp.setImageResource(R.drawable.pending_new);
                printInvoice.setVisibility(View.GONE);
                transStatus.setText(R.string.trans_in_process);
            }
        } else if (status.equalsIgnoreCase("FL") || status.equalsIgnoreCase("F")) {
            stamp.setImageResource(R.drawable.failed_new);
            printInvoice.setVisibility(View.GONE);
            transStatus.setText(R.string.unable_to_transfer);
            ((TextView) findViewById(R.id.reson)).setText(response.getResponseDesc());
        } else {
            stamp.setImageResource(R.drawable.pending_new);
            printInvoice.setVisibility(View.GONE);
            transStatus.setText(R.string.trans_in_process);
        }
        if (p == null) return;
        try {
            String name = p.getBeneName() == null ? "" : p.getBeneName();
            if (!name.isEmpty()) name = name.substring(0, 1).toUpperCase() + name.substring(1);
            ((TextView) findViewById(R.id.bene_name)).setText(name);
            ((TextView) findViewById(R.id.bene_ifsc)).setText(p.getIfsc());
            ((TextView) findViewById(R.id.trans_mode)).setText(p.getRemitteMode());
            ((TextView) findViewById(R.id.bene_acc_no)).setText(p.getBeneAccountNo());
            String rs = getString(R.string.Rs);
            ((TextView) findViewById(R.id.amount)).setText(rs + p.getAmount());
            ((TextView) findViewById(R.id.amountSend)).setText(rs + p.getAmount() + "/-");
            ((TextView) findViewById(R.id.charges)).setText(rs + p.getCharges());
            ((TextView) findViewById(R.id.amount_total)).setText(rs + p.getTotalAmount() + "/-");
            ((TextView) findViewById(R.id.transdateTime)).setText(p.getDateTime());
            ((TextView) findViewById(R.id.transGSTNNumber)).setText(p.getGstNumber());
            ((TextView) findViewById(R.id.transId)).setText(p.getTransId());
            if (p.getLineData() != null) {
                ((TextView) findViewById(R.id.txtChargesComment)).setText(Html.fromHtml(p.getLineData()));
            }
            ListView list = findViewById(R.id.trans_list);
            if (p.getTransDtls() == null || p.getTransDtls().isEmpty()) {
                list.setVisibility(View.GONE);
            } else {
                list.setAdapter(new RBLTransactionAdapter(this, p.getTransDtls()));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backArrow) {
            onBackPressed();
        }
    }
}
