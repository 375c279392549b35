/*
 * Binds a list of TransLedger records to ListView rows, one row per ledger entry. Each row shows
 * the sender mobile, IFSC with remit mode, beneficiary account, transaction id, a formatted date,
 * amount, running balance, remarks and a credit or debit label. getView inflates a row only when
 * no view is passed in and keeps its child views in a holder set as the view's tag, then rebinds
 * every field on each call. A newly inflated row gets one of five circular backgrounds picked by
 * randInt. Failures during binding are logged to Crashlytics rather than thrown.
 */
package spice.mudra.adapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import in.calnoria.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import spice.mudra.model.TransLedger;

public class MoneyTransferSenderAdapter extends BaseAdapter {
    /**
     * Holds five drawables, indexed 0 to 4, which matches the bounds passed to randInt when a row
     * is inflated.
     */
    public int[] randIntArray = {R.drawable.circle_image_view_red, R.drawable.circle_image_view_blue, R.drawable.circle_image_view_brown, R.drawable
            .circle_image_view_orange, R.drawable.circle_image_view_purple};
    Random rand;
    SimpleDateFormat format;
    List<TransLedger> mDataList;
    Context mContext;
    /**
     * The list is stored by reference, so the adapter reads whatever the caller's list holds at
     * the moment of each call.
     */
    public MoneyTransferSenderAdapter(Context context, List<TransLedger> transLedgerList) {
        mContext = context;
        mDataList = transLedgerList;
        format= new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        rand =  new Random();

    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * The context must be an Activity, because rows are inflated through its layout inflater.
     */
    @Override
    public View getView(final int position,  View vi, ViewGroup parent) {
        try {
            AgentLedgerCustomAdapter.ViewHolderItem item;
            // A passed-in view already carries its holder as a tag, so lookups and the background
            // pick happen only on first inflation.
            if (vi == null) {
                vi = ((Activity) (mContext)).getLayoutInflater().
                        inflate(R.layout.money_transfer_item_new, parent, false);

                item = new AgentLedgerCustomAdapter.ViewHolderItem();

                item.mobile = (TextView) vi.findViewById(R.id.mobile);
                item.accntIfsc = (TextView) vi.findViewById(R.id.accnt_ifsc);
                item.transId = (TextView) vi.findViewById(R.id.trsns_id);
                item.dateTime = (TextView) vi.findViewById(R.id.date_time);

                item.imvBank= (RelativeLayout) vi.findViewById(R.id.imv_bank);
                try {
                    // The colour is chosen only here, so a recycled row keeps the colour it got
                    // when first inflated, whatever entry it now shows. For example, randInt(0, 4)
                    // calls nextInt(5) and gets 0 to 4.
                    item.imvBank.setBackgroundResource(randIntArray[randInt(0, 4)]);
                }catch (Exception ex){
                    com.crashlytics.android.Crashlytics.logException(ex);
                }
                item.amount= (TextView) vi.findViewById(R.id.amount);
                item.runingBalance = (TextView) vi.findViewById(R.id.running_balance);
                item.remarks= (TextView) vi.findViewById(R.id.remarks);
                item.accNo= (TextView) vi.findViewById(R.id.accnt_no);
                item.creditDebittext = (TextView) vi.findViewById(R.id.credit_debt_text);
                item.ivCopy = (ImageView) vi.findViewById(R.id.ivCopy);
                vi.setTag(item);

            } else
                item = (AgentLedgerCustomAdapter.ViewHolderItem) vi.getTag();

            item.mobile.setText(mDataList.get(position).getSenderMobile());
            item.accntIfsc.setText(mDataList.get(position).getBankIfsc() + " (" + mDataList.get(position).getRemittMode() + ")");
            item.accNo.setText(mDataList.get(position).getBeneAccNo());
            // The transaction id is appended straight after the trans_id string resource, with no
            // separator added here.
            item.transId.setText(mContext.getString(R.string.trans_id) + mDataList.get(position).getTransId());

            // A date not in dd/MM/yyyy makes parse throw; it is caught here so the fields bound
            // after this point are still set, and the stored date is shown as it is.
            try {
                // The stored date is parsed with the dd/MM/yyyy pattern and shown again in the
                // device locale's long date style, followed by the "at" string and the stored
                // time.
                Date date = format.parse(mDataList.get(position).getDate());
                item.dateTime.setText(DateFormat.getDateInstance(DateFormat.LONG).format(date) + mContext.getString(R.string.at) + " " + mDataList.get(position).getTime());
            } catch (Exception ex) {
                com.crashlytics.android.Crashlytics.logException(ex);
                item.dateTime.setText(mDataList.get(position).getDate());
            }

            item.amount.setText(mContext.getResources().getString(R.string.Rs) + mDataList.get(position).getTransAmount());
            item.remarks.setText(mDataList.get(position).getRemarks());
            item.runingBalance.setText(" "+mContext.getResources().getString(R.string.Rs) + mDataList.get(position).getRunningBal());

            // Any type other than "DEBIT", in any case, is shown as credit, a null type included.
            if ("DEBIT".equalsIgnoreCase(mDataList.get(position).getTransType())) {
                item.creditDebittext.setText(R.string.debit);
                item.creditDebittext.setTextColor(mContext.getResources().getColor(R.color.credit_text_background));

            } else {
                item.creditDebittext.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                item.creditDebittext.setText(R.string.credit);
            }
            // The listener is replaced on every bind and captures this call's position, so a
            // recycled row copies the id of the entry it currently shows.
            item.ivCopy.setVisibility(View.VISIBLE);
            try {
                item.ivCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        // The transaction id is put on the system clipboard as plain text, and a
                        // long toast confirms the copy.
                        clipboard.setText(mDataList.get(position).getTransId());
                        Toast.makeText(mContext, R.string.trans_copied, Toast.LENGTH_LONG).show();
                    }
                });
            }catch (Exception ex){
                com.crashlytics.android.Crashlytics.logException(ex);
            }
        } catch (Exception e) {

            // Any failure in the steps above is logged, and the row is returned with whatever
            // fields were set before it.
            com.crashlytics.android.Crashlytics.logException(e);
        }

        return vi;
    }

    public static class ViewHolderItem {
        TextView mobile;
        TextView accntIfsc;
        TextView dateTime;
        TextView transId;
        TextView amount;
        TextView runingBalance;
        TextView remarks;
        TextView accNo;
        TextView creditDebittext;
        ImageView ivCopy;
    }
    /**
     * Returns a value from min to max inclusive. The bound passed to nextInt is max - min + 1, so
     * (0, 4) gives a bound of 5 and results 0 to 4. If nextInt throws, for example when max is
     * less than min, the error is logged and 0 is returned.
     */
    public int randInt(int min, int max) {
        int rand = 0;
        try {
            rand = this.rand.nextInt((max - min) + 1) + min;
        }catch (Exception ex){
            com.crashlytics.android.Crashlytics.logException(ex);
        }

        return rand;
    }

}
