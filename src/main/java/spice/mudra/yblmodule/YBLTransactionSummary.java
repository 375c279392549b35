package spice.mudra.yblmodule;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.List;

import in.calnoria.R;
import spice.mudra.utils.Constants;

/**
 * The Yes Bank transfer receipt, opened by YBLBottomTransactionSummary with the final transaction
 * (YBLTransactionModel) as "data": the stamp for success ("SU"/"S" with "S00"), failure or
 * pending, the beneficiary, amount, charges and total, and one line per bank leg. iOption is the
 * receipt print option the Bluetooth printer service reads (1 while this receipt prints).
 */
public class YBLTransactionSummary extends AppCompatActivity implements View.OnClickListener {

    public static int iOption = 0;
    private ImageView backArrow;
    YBLTransactionModel response;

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

    private void bind(YBLTransactionModel response) {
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
        PayloadTransaction p = response.getPayload();
        if (status.equalsIgnoreCase("SU") || status.equalsIgnoreCase("S")) {
            redBox.setVisibility(View.GONE);
            if ("S00".equals(response.getResponseCode())) {
                stamp.setImageResource(R.drawable.motion_tick);
                printInvoice.setVisibility(View.VISIBLE);
            } else {
                stamp.setImageResource(R.drawable.pending_new);
                printInvoice.setVisibility(View.GONE);
            }
            String who = p == null ? "" : p.getSenderName() + " (" + p.getSenderMobile() + ") ";
            transStatus.setText(who + getString(R.string.transferred_success));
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
            ((TextView) findViewById(R.id.bene_ifsc)).setText(p.getBankIfsc());
            ((TextView) findViewById(R.id.trans_mode)).setText(p.getTransMode());
            ((TextView) findViewById(R.id.bene_acc_no)).setText(p.getBeneAccNo());
            String rs = getString(R.string.Rs);
            ((TextView) findViewById(R.id.amount)).setText(rs + p.getAmount());
            ((TextView) findViewById(R.id.amountSend)).setText(rs + p.getAmount() + "/-");
            ((TextView) findViewById(R.id.charges)).setText(rs + p.getCharges());
            ((TextView) findViewById(R.id.amount_total)).setText(rs + p.getTotAmount() + "/-");
            ((TextView) findViewById(R.id.transdateTime)).setText(p.getTransDate());
            ((TextView) findViewById(R.id.transGSTNNumber)).setText(p.getGstNumber());
            ((TextView) findViewById(R.id.transId)).setText(p.getTransId());
            if (p.getLineData() != null) {
                ((TextView) findViewById(R.id.txtChargesComment)).setText(Html.fromHtml(p.getLineData()));
            }
            ((TextView) findViewById(R.id.bankrrn)).setText(p.getBankRrn());
            ListView list = findViewById(R.id.trans_list);
            if (p.getTxnDetails() == null || p.getTxnDetails().isEmpty()) {
                list.setVisibility(View.GONE);
            } else {
                List<String> legs = new ArrayList<>();
                for (TxnDetailTrans leg : p.getTxnDetails()) {
                    legs.add(leg.getRemittanceId() + "  " + rs + leg.getSlotAmount() + "  " + leg.getTransStatus());
                }
                list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, legs));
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
