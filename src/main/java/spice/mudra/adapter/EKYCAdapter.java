/*
 * Lists eKYC transaction records in a BaseAdapter, reusing the generic trans_item row layout with
 * its fields relabelled for this data: Aadhaar number, RRN, bank name, date, amount, transaction
 * type and status. getView fills a row from mDataList by position. It caches view lookups in a
 * ViewHolderItem stored as the row's tag and wires a copy icon that puts the row's RRN on the
 * clipboard. The list passed in is kept as is, so its current size and contents drive getCount,
 * every bind and every copy tap.
 */
package spice.mudra.adapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.List;

import spice.mudra.ekycmodels.EKYCTransDetail;

public class EKYCAdapter extends BaseAdapter {

    Context mContext;
    List<EKYCTransDetail> mDataList;

    public EKYCAdapter(Context globalHomeScreen, List<EKYCTransDetail> transDtl) {
        this.mContext=globalHomeScreen;
        this.mDataList=transDtl;

    }

    @Override
    public int getCount() {
        // The list must be non-null, and its size at call time is the row count.
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    /**
     * Holds the row's looked-up views so a recycled row skips findViewById. Several fields are
     * reused for other meanings, as the labels set in getView show.
     */
    public class ViewHolderItem {
        TextView accntIfsc,mobile,transId,dateTime,amount,remarks,accNo,initiate,terminal,comm_chrg,runingBalance,terminal_id;
        TextView creditDebittext;
        public ImageView ivCopy;
        FrameLayout backCreditDebit,colour_back_comm;
        LinearLayout accntIfscBverlay;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolderItem viewHolder = null;
        try {
            // A new row is inflated and its views found once, and the holder is kept as the tag
            // for later reuse.
            if (convertView == null) {
                // Inflates from the context, so any context type works.
                LayoutInflater mInflater = LayoutInflater.from(mContext);
                convertView = mInflater.inflate(R.layout.trans_item, parent, false);
                viewHolder = new ViewHolderItem();
                viewHolder.mobile = convertView.findViewById(R.id.mobile);
                viewHolder.accntIfsc = convertView.findViewById(R.id.accnt_ifsc);
                viewHolder.transId = convertView.findViewById(R.id.trsns_id);
                viewHolder.dateTime = convertView.findViewById(R.id.date_time);
                viewHolder.comm_chrg = convertView.findViewById(R.id.comm_chrg);
                viewHolder.terminal = convertView.findViewById(R.id.terminal);
                viewHolder.amount = convertView.findViewById(R.id.amount);
                viewHolder.runingBalance = convertView.findViewById(R.id.running_balance);
                viewHolder.remarks = convertView.findViewById(R.id.remarks);
                viewHolder.accNo = convertView.findViewById(R.id.accnt_no);
                viewHolder.initiate = convertView.findViewById(R.id.initiate);
                viewHolder.ivCopy=  convertView.findViewById(R.id.ivCopy);

                viewHolder.accntIfscBverlay = convertView.findViewById(R.id.accnt_ifsc_overlay);

                viewHolder.terminal_id=convertView.findViewById(R.id.terminal_id);

                viewHolder.creditDebittext=convertView.findViewById(R.id.credit_debt_text);
                viewHolder.backCreditDebit = convertView.findViewById(R.id.colour_back_cred_debt);
                viewHolder.colour_back_comm = convertView.findViewById(R.id.colour_back_comm);

                convertView.setTag(viewHolder);
            } else
                viewHolder = (ViewHolderItem) convertView.getTag();
            viewHolder.terminal.setText(mContext.getResources().getString(R.string.aadhaar_no)); //terminal id === Aadhaar No
            viewHolder.accntIfsc.setText(mDataList.get(position).getRrn());// accntIfsc === RRN No
            viewHolder.remarks.setText(mDataList.get(position).getCustBankName());  // remarks === bankname
            // The accNo field shows a fixed label rather than data.
            viewHolder.accNo.setText(mContext.getResources().getString(R.string.transId));
            viewHolder.dateTime.setText(mDataList.get(position).getLogDateTime());
            // The amount is shown after the currency prefix string, e.g. a prefix "Rs" and amount
            // "500" give "Rs500".
            viewHolder.amount.setText(mContext.getResources().getString(R.string.Rs)+mDataList.get(position).getTransAmt());
            viewHolder.terminal_id.setText(mDataList.get(position).getCustAadhaarNo());

            // Unknown types show their own text; a null type clears the field.
            if(mDataList.get(position).getTransType()!=null && mDataList.get(position).getTransType().equalsIgnoreCase("Cash Deposit")){
                viewHolder.comm_chrg.setText("Deposit");
            }
            else if(mDataList.get(position).getTransType()!=null && mDataList.get(position).getTransType().equalsIgnoreCase("Cash Withdrawal")){
                viewHolder.comm_chrg.setText("Withdrawal");
            }
            else if(mDataList.get(position).getTransType()!=null) {
                viewHolder.comm_chrg.setText(mDataList.get(position).getTransType());
            }
            else {
                viewHolder.comm_chrg.setText("");
            }

            // The running-balance field gets a colour but is emptied below, so it shows nothing
            // for eKYC rows.
            viewHolder.runingBalance.setTextColor(mContext.getResources().getColor(R.color.credit_text_background));
            // A null status is treated as not successful.
            if("Success".equalsIgnoreCase(mDataList.get(position).getStatus())) {
                viewHolder.creditDebittext.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            }else{
                viewHolder.creditDebittext.setTextColor(mContext.getResources().getColor(R.color.credit_text_background));
            }

            viewHolder.runingBalance.setText("");

            // The status text is shown as received, coloured by the success check above.
            viewHolder.creditDebittext.setText(mDataList.get(position).getStatus());
            viewHolder.ivCopy.setVisibility(View.VISIBLE);
            try {
                // Set again on every bind, so a recycled row copies the RRN of the position it now
                // shows.
                viewHolder.ivCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the older android.content.ClipboardManager, whose setText puts
                        // plain text on the clipboard.
                        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        // The RRN is read at tap time, so it reflects the list's contents then.
                        String mrrn = mDataList.get(position).getRrn();
                        if (mrrn == null) {
                            return;
                        }
                        // Copies only the part before the first "(", e.g. "1234(ref)" becomes
                        // "1234"; a null RRN copies nothing.
                        if(mrrn.contains("(")) {
                            mrrn = mrrn.split("\\(")[0];
                        }
                        clipboard.setText(mrrn);
                        Toast.makeText(mContext, R.string.trans_copied, Toast.LENGTH_LONG).show();
                    }
                });
            }catch (Exception e){
                Crashlytics.logException(e);
            }


        } catch (Exception e){
            // the row is returned as far as it was filled
            Crashlytics.logException(e);
        }
        return convertView;
    }

}
