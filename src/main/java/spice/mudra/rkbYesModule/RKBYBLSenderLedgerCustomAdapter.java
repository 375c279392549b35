/*
 * Fills a ListView of ledger rows from a list of RKBYBLTxnDetail records, one inflated row per
 * entry, reusing recycled row views through a ViewHolderItem stored as the view's tag. Each bind
 * writes every visible field again, so values from an earlier row do not survive recycling.
 * Tapping the transaction id copies it to the clipboard, and tapping the card opens
 * RKBYBLViewMoreTransaction with that row's ids. Failures while binding are reported to
 * Crashlytics instead of being thrown, so a bad record leaves a partly filled row rather than
 * stopping the list.
 */
package spice.mudra.rkbYesModule;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.List;

public class RKBYBLSenderLedgerCustomAdapter extends BaseAdapter {

    Context mContext;
    List<RKBYBLTxnDetail> mDataList;
    String senderMobile;
    private EditText QueryInput;
    private TextView tvTitle;
    /**
     * Callback supplied by the caller through the constructor and kept public so it can be read
     * from outside the adapter.
     */
    public RefundInterface refundInterface;
    private String verifyCode = "";
    private String seqID = "";
    private String remittanceId = "";
    private String amount = "";
    private int refundPosition = -1;
    private String transId = "";

    /**
     * Single-method callback the hosting screen implements; this adapter only stores it.
     */
    public interface RefundInterface {
        void refundListener();
    }

    /**
     * The list is kept by reference, so the caller can change it and then call
     * notifyDataSetChanged to refresh the rows.
     */
    public RKBYBLSenderLedgerCustomAdapter(Context context, List<RKBYBLTxnDetail> listData, String senderMobile, RefundInterface refundInterface) {
        this.mContext = context;
        this.mDataList = listData;
        this.senderMobile = senderMobile;
        this.refundInterface = refundInterface;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart; callers should rely on the position
     * instead.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        try {
            ViewHolderItem viewHolderItem;
            // Inflate and look up child views only when no recycled view is offered; the holder
            // saved with setTag spares those lookups on later binds.
            if (view == null) {

                viewHolderItem = new ViewHolderItem();
                // Needs mContext to be an Activity; any other Context throws ClassCastException,
                // which the outer catch logs, and with no recycled view the method then returns
                // null.
                LayoutInflater layoutInflater = ((Activity) mContext).getLayoutInflater();
                view = layoutInflater.inflate(R.layout.rkb_ybl_money_transfer_item, parent, false);
                viewHolderItem.mobile = (TextView) view.findViewById(R.id.mobile);
                viewHolderItem.bene_name = (TextView) view.findViewById(R.id.bene_name);
                viewHolderItem.transId = (TextView) view.findViewById(R.id.trsns_id);
                viewHolderItem.dateTime = (TextView) view.findViewById(R.id.date_time);
                viewHolderItem.tvRemittMode = (TextView) view.findViewById(R.id.tvRemittMode);
                viewHolderItem.imgViewStatus = (ImageView) view.findViewById(R.id.imvStatus);
                viewHolderItem.ivCopy = (ImageView) view.findViewById(R.id.ivCopy);
                viewHolderItem.amount = (TextView) view.findViewById(R.id.amount);
                viewHolderItem.trans_mode = (TextView) view.findViewById(R.id.trans_mode);
                viewHolderItem.tranStatus = (TextView) view.findViewById(R.id.txt_trans_status);
                viewHolderItem.llMainView = view.findViewById(R.id.cv);
                viewHolderItem.creditDebittext = (TextView) view.findViewById(R.id.credit_debt_text);
                viewHolderItem.btn_refund = (TextView) view.findViewById(R.id.btn_refund);
                viewHolderItem.activate_deactivate = (FrameLayout) view.findViewById(R.id.activate_deactivate);
                view.setTag(viewHolderItem);

            } else {
                viewHolderItem = (ViewHolderItem) view.getTag();
            }
            // Set on every bind because a recycled view keeps whatever visibility it was last
            // given.
            viewHolderItem.activate_deactivate.setVisibility(View.VISIBLE);
            viewHolderItem.mobile.setText(mDataList.get(position).getSn());
            String beneName = mDataList.get(position).getBeneName();
            try {

                // Capitalises the first letter, lower-cases the rest and keeps only the first
                // word: "rAJ KUMAR" becomes "Raj kumar" and then "Raj". An empty name throws at
                // charAt(0) and a null name throws on the first call; the catch below then shows
                // the raw value.
                beneName = String.valueOf(beneName.charAt(0)).toUpperCase() + beneName.substring(1, beneName.length()).toLowerCase();
                if (beneName.contains(" ")) {
                    beneName = beneName.split("\\s+")[0];
                }
                viewHolderItem.bene_name.setText(beneName);
            } catch (Exception e) {
                viewHolderItem.bene_name.setText(beneName);
                Crashlytics.logException(e);
            }

            viewHolderItem.tvRemittMode.setText(mDataList.get(position).getRemitteMode());

            viewHolderItem.transId.setText(mContext.getString(R.string.trans_id) + mDataList.get(position).getTransId());
            viewHolderItem.trans_mode.setVisibility(View.GONE);
            viewHolderItem.dateTime.setText(mDataList.get(position).getTransDate());
            viewHolderItem.amount.setText(mContext.getResources().getString(R.string.Rs) + mDataList.get(position).getAmount());

            // A null status is treated as not successful, so the whole row is still bound.
            if ("SUCCESS".equalsIgnoreCase(mDataList.get(position).getRemittanceStatus())) {
                viewHolderItem.creditDebittext.setText(mDataList.get(position).getRemittanceStatus());
                viewHolderItem.creditDebittext.setTextColor(mContext.getResources().getColor(R.color.new_green));
                viewHolderItem.imgViewStatus.setImageResource(R.drawable.bbps_tick);
                viewHolderItem.tranStatus.setVisibility(View.GONE);
                viewHolderItem.btn_refund.setVisibility(View.GONE);
            } else {
                viewHolderItem.creditDebittext.setText(mDataList.get(position).getRemittanceStatus());
                viewHolderItem.imgViewStatus.setImageResource(R.drawable.bbps_cross);
                viewHolderItem.tranStatus.setVisibility(View.GONE);
                if ("REFUNDED".equalsIgnoreCase(mDataList.get(position).getRemittanceStatus())) {
                    viewHolderItem.creditDebittext.setTextColor(mContext.getResources().getColor(R.color.new_green));
                    viewHolderItem.btn_refund.setVisibility(View.GONE);
                } else {
                    viewHolderItem.creditDebittext.setTextColor(mContext.getResources().getColor(R.color.red));
                    viewHolderItem.btn_refund.setVisibility(View.GONE);
                }
            }
            // The separate copy icon is hidden; the copy drawable is drawn at the right end of the
            // transaction-id text instead, and that text carries the click below.
            viewHolderItem.ivCopy.setVisibility(View.GONE);
            try {
                viewHolderItem.transId.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.copy, 0);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // A new listener is set on each bind so the captured position always matches the
                // record the view now shows.
                viewHolderItem.transId.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            // Copies only the raw id, without the label prefix added to the
                            // displayed text.
                            clipboard.setText(mDataList.get(position).getTransId());
                            Toast.makeText(mContext, R.string.trans_copied, Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            viewHolderItem.llMainView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The opened screen can only read these values under these exact key
                        // strings, so the keys must stay in step with that screen.
                        Intent i = new Intent(mContext, RKBYBLViewMoreTransaction.class);
                        i.putExtra("transID", mDataList.get(position).getTransId());
                        i.putExtra("senderMobile", mDataList.get(position).getSenderMobile());
                        i.putExtra("beneAccount", mDataList.get(position).getBeneAccont());
                        mContext.startActivity(i);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return view;
    }

    /**
     * Holds the row's child views, found once at inflation and reused for every later bind of the
     * same view.
     */
    public static class ViewHolderItem {
        TextView mobile;
        TextView amount;
        public TextView tvRemittMode;
        TextView trans_mode;
        TextView dateTime;
        TextView transId;
        TextView bene_name;
        ImageView imgViewStatus;
        ImageView ivCopy;
        TextView tranStatus;
        FrameLayout backCreditDebit;
        TextView creditDebittext;
        LinearLayout llMainView;
        TextView btn_refund;
        FrameLayout activate_deactivate;
    }
}
