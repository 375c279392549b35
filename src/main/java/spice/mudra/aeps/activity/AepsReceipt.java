package spice.mudra.aeps.activity;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import in.calnoria.R;
import spice.mudra.utils.Constants;

/**
 * Builds the plain receipt view of the AEPS withdrawal, deposit and Aadhaar Pay receipts (no layout of their
 * own is in the tree): a title, the status line, one label/value row per field the transaction
 * screen passed, and a Done button.
 */
public final class AepsReceipt {

    static final int ID_TITLE = R.id.tvTitle;
    static final int ID_STATUS = R.id.tvStatus;
    static final int ID_DONE = R.id.btnDone;

    private AepsReceipt() {
    }

    public static LinearLayout show(Activity activity, String title) {
        ScrollView scroll = new ScrollView(activity);
        LinearLayout rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(scroll);
        return header(activity, rows, title);
    }

    /**
     * Puts the title and status line at the top of rows (a vertical LinearLayout).
     */
    public static LinearLayout header(Activity activity, LinearLayout rows, String title) {
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        rows.setPadding(pad, pad, pad, pad);
        TextView tvTitle = new TextView(activity);
        tvTitle.setId(ID_TITLE);
        tvTitle.setTextSize(20);
        tvTitle.setText(title);
        rows.addView(tvTitle);
        TextView tvStatus = new TextView(activity);
        tvStatus.setId(ID_STATUS);
        tvStatus.setTextSize(16);
        tvStatus.setText(activity.getIntent().getStringExtra("message"));
        rows.addView(tvStatus);
        return rows;
    }

    /**
     * The rows of the fields present in the intent; the Aadhaar number is shown masked to its
     * last four digits, as on the other AEPS receipts.
     */
    public static void addRows(Activity activity, LinearLayout rows, Intent intent, String amountLabel) {
        addRow(activity, rows, "Agent ID", PreferenceManager.getDefaultSharedPreferences(activity).getString(Constants.BC_AGENT_ID_KEY, ""));
        addRow(activity, rows, "BC Name", intent.getStringExtra("bcName"));
        addRow(activity, rows, "BC Location", intent.getStringExtra("bcLocation"));
        addRow(activity, rows, "Date", join(intent.getStringExtra("date"), intent.getStringExtra("time")));
        addRow(activity, rows, "Bank", intent.getStringExtra("bankName"));
        addRow(activity, rows, "Aadhaar Number", mask(intent.getStringExtra("AADHAAR_NO")));
        addRow(activity, rows, "Mobile Number", intent.getStringExtra("MOBILE_NO"));
        addRow(activity, rows, amountLabel, rupees(activity, intent.getStringExtra("AMOUNT_PAID")));
        addRow(activity, rows, "Account Balance", rupees(activity, intent.getStringExtra("BALANCE")));
        addRow(activity, rows, "Charges", rupees(activity, intent.getStringExtra("charges")));
        addRow(activity, rows, "RRN", intent.getStringExtra("RRN"));
        addRow(activity, rows, "STAN", intent.getStringExtra("stanNumber"));
        addRow(activity, rows, "UIDAI Auth Code", intent.getStringExtra("uidaiNumber"));
        addRow(activity, rows, "Terminal ID", intent.getStringExtra("terminalId"));
        addRow(activity, rows, "Request ID", intent.getStringExtra("requestId"));
    }

    public static void addDone(Activity activity, LinearLayout rows, View.OnClickListener onDone) {
        Button done = new Button(activity);
        done.setId(ID_DONE);
        done.setText(activity.getString(R.string.done));
        done.setOnClickListener(onDone);
        rows.addView(done);
    }

    private static void addRow(Activity activity, LinearLayout rows, String label, String value) {
        if (value == null || value.trim().isEmpty()) {
            return;
        }
        TextView row = new TextView(activity);
        row.setTag(label);
        row.setText(label + ": " + value);
        rows.addView(row);
    }

    private static String join(String date, String time) {
        return ((date == null ? "" : date) + " " + (time == null ? "" : time)).trim();
    }

    private static String rupees(Activity activity, String amount) {
        return amount == null || amount.trim().isEmpty() ? "" : activity.getString(R.string.rupee_symbol) + amount;
    }

    static String mask(String aadhaar) {
        if (aadhaar == null || aadhaar.length() <= 4) {
            return aadhaar;
        }
        return "XXXXXXXX" + aadhaar.substring(aadhaar.length() - 4);
    }
}
