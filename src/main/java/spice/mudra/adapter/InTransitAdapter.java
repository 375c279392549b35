package spice.mudra.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.List;

import spice.mudra.ekycmodels.MPOSTransDtl;

/**
 * Read-only list of the mPOS transactions already initiated (in transit or paid), in the shared
 * row layout; the initiate action is hidden since these rows were initiated already.
 */
public class InTransitAdapter extends BaseAdapter {

    Context mContext;
    List<MPOSTransDtl> mDataList;

    public InTransitAdapter(Context context, List<MPOSTransDtl> transDtl) {

        this.mContext = context;
        this.mDataList = transDtl;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int pos) {
        return mDataList.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // Every row reports id 0, so rows cannot be told apart by id.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        try {
            ViewHolderItem holder;

            // Recycled rows reuse their holder from the tag, so each field below is set again on
            // each bind.
            if (view == null) {

                view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.mpos_transaction_item, parent, false);

                //To minimize the display of previous result, because of its recycling property
                holder = new ViewHolderItem();

                holder.mobile = (TextView) view.findViewById(R.id.mobile);
                holder.accntIfsc = (TextView) view.findViewById(R.id.accnt_ifsc);
                holder.transId = (TextView) view.findViewById(R.id.trsns_id);
                holder.dateTime = (TextView) view.findViewById(R.id.date_time);
                holder.comm_chrg = (TextView) view.findViewById(R.id.comm_chrg);
                holder.amount = (TextView) view.findViewById(R.id.amount);
                holder.runingBalance = (TextView) view.findViewById(R.id.running_balance);
                holder.remarks = (TextView) view.findViewById(R.id.remarks);
                holder.accNo = (TextView) view.findViewById(R.id.accnt_no);
                holder.accntIfscBverlay = (LinearLayout) view.findViewById(R.id.accnt_ifsc_overlay);
                holder.terminal_id = (TextView) view.findViewById(R.id.terminal_id);
                holder.creditDebittext = (TextView) view.findViewById(R.id.credit_debt_text);
                holder.backCreditDebit = (FrameLayout) view.findViewById(R.id.colour_back_cred_debt);
                holder.colour_back_comm = (FrameLayout) view.findViewById(R.id.colour_back_comm);
                holder.initiate = (TextView) view.findViewById(R.id.initiate);
                holder.initiate.setVisibility(View.GONE);
                view.setTag(holder);

            } else {
                holder = (ViewHolderItem) view.getTag();
            }

            holder.accntIfsc.setText(mDataList.get(position).getStId());
            holder.terminal_id.setText(mDataList.get(position).getTid());
            holder.accNo.setText(mContext.getResources().getString(R.string.trans_id));
            // Date and time are joined by a localised separator, for example "12/03" + " at " +
            // "10:15".
            holder.dateTime.setText(mDataList.get(position).getDate() + mContext.getResources().getString(R.string.at) + mDataList.get(position).getTime());
            holder.amount.setText(mContext.getResources().getString(R.string.Rs) + mDataList.get(position).getAmount());
            holder.remarks.setText(mDataList.get(position).getTxnStatus());
            // A null comm/charge type is shown as commission.
            if ("CHRG".equalsIgnoreCase(mDataList.get(position).getCommChgType())) {
                holder.comm_chrg.setText(mContext.getResources().getString(R.string.charge));
                // The running balance colour follows the type, charge or commission, and is set on
                // both branches so a recycled row never keeps the other colour.
                holder.runingBalance.setTextColor(mContext.getResources().getColor(R.color.credit_text_background));
            } else {
                holder.comm_chrg.setText(mContext.getResources().getString(R.string.commision));
                holder.runingBalance.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            }

            holder.runingBalance.setText(mContext.getResources().getString(R.string.Rs) + mDataList.get(position).getCommChgAmt());
            holder.creditDebittext.setText(mDataList.get(position).getCardType() + mContext.getResources().getString(R.string.card));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        return view;
    }

    public static class ViewHolderItem {

        TextView mobile, accntIfsc, transId, dateTime, comm_chrg, amount, runingBalance, remarks, accNo, terminal_id, initiate;
        TextView creditDebittext;
        FrameLayout backCreditDebit, colour_back_comm;
        LinearLayout accntIfscBverlay;
    }
}
