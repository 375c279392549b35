/*
 * Fills a ListView with TransLedger entries using the transaction_list_item layout. Each row shows
 * sender mobile, beneficiary account and IFSC, transaction id with remittance mode, date and time,
 * amount, remarks, running balance and a credit or debit badge. Rows are inflated once with their
 * child views cached in a ViewHolderItem tag, and every field is rewritten on each getView call. A
 * copy icon puts the full transaction id on the clipboard.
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

import spice.mudra.model.TransLedger;

public class SenderLedgerCustomAdapter extends BaseAdapter {
	/**
	 * Static, so the holder keeps no reference to the adapter; the view reuses it through its tag.
	 */
	public static class ViewHolderItem {
		TextView mobile, accntIfsc, transId, dateTime, amount,
				runingBalance, remarks, accNo, creditDebittext;
		FrameLayout backCreditDebit;
		ImageView ivCopy;
		TextView txtClaimRefund;
		LinearLayout accntIfscBverlay;
	}

	List<TransLedger> mDataList;
	Context mContext;

	public SenderLedgerCustomAdapter(Context Context, List<TransLedger> transLedger) {
		super();
		this.mContext = Context;
		this.mDataList = transLedger;
	}

	/**
	 * The list must be non-null, since it is read without a check.
	 */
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

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		try {
			ViewHolderItem viewHolderItem;
			if(convertView == null){
				// The Context given to the constructor must be an Activity for this cast,
				// otherwise the catch logs the error and a null view is returned.
				LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
				convertView =inflater.inflate(R.layout.transaction_list_item, parent, false);
				viewHolderItem = new ViewHolderItem();

				viewHolderItem.mobile = convertView.findViewById(R.id.mobile);
				viewHolderItem.accntIfsc = convertView.findViewById(R.id.accnt_ifsc);
				viewHolderItem.transId = convertView.findViewById(R.id.trsns_id);
				viewHolderItem.dateTime = convertView.findViewById(R.id.date_time);
				viewHolderItem.amount = convertView.findViewById(R.id.amount);
				viewHolderItem.runingBalance = convertView.findViewById(R.id.running_balance);
				viewHolderItem.remarks = convertView.findViewById(R.id.remarks);
				viewHolderItem.accNo = convertView.findViewById(R.id.accnt_no);
				viewHolderItem.ivCopy = convertView.findViewById(R.id.ivCopy);
				viewHolderItem.accntIfscBverlay = convertView.findViewById(R.id.accnt_ifsc_overlay);
				viewHolderItem.creditDebittext = convertView.findViewById(R.id.credit_debt_text);
				viewHolderItem.backCreditDebit = convertView.findViewById(R.id.colour_back_cred_debt);

				convertView.setTag(viewHolderItem);

			}else{
				viewHolderItem = (ViewHolderItem) convertView.getTag();

			}
			viewHolderItem.mobile.setText(mDataList.get(position).getSenderMobile());
			viewHolderItem.accntIfsc.setText(mDataList.get(position).getBankIfsc());
			// The trailing comma separates the account number from the IFSC shown beside it.
			viewHolderItem.accNo.setText(mDataList.get(position).getBeneAccNo()+",");
			// With transaction id T1 and mode IMPS, the text is the trans_id string followed by
			// "T1 (IMPS)".
			viewHolderItem.transId.setText(mContext.getResources().getString(R.string.trans_id)+mDataList.get(position).getTransId()+
					" ("+mDataList.get(position).getRemittMode()+")");
			// Date and time are joined only by the at string resource, with no spaces added here.
			viewHolderItem.dateTime.setText(mDataList.get(position).getDate()+mContext.getResources().getString(R.string.at)+mDataList.get(position).getTime());

			viewHolderItem.amount.setText(mContext.getResources().getString(R.string.Rs) +mDataList.get(position).getTransAmount());

			viewHolderItem.remarks.setText(mDataList.get(position).getRemarks());
			try{
				// Remarks equal to "WALLET LOADING" in any case hide the account and IFSC overlay.
				// A null remark throws, the inner catch logs it, and the overlay keeps whatever
				// visibility the recycled view had.
				if(mDataList.get(position).getRemarks().
						equalsIgnoreCase("WALLET LOADING")){
					viewHolderItem.accntIfscBverlay.setVisibility(View.GONE);
				}else {
					viewHolderItem.accntIfscBverlay.setVisibility(View.VISIBLE);
				}
			}catch (Exception e){
				Crashlytics.logException(e);
			}
			viewHolderItem.runingBalance.setText(mContext.getResources().getString(R.string.Rs) +mDataList.get(position).getRunningBal());

			// Only "DEBIT" (any case) gets the debit style; every other value, null included, is
			// shown as credit.
			if("DEBIT".equalsIgnoreCase(mDataList.get(position).getTransType())){
				viewHolderItem.backCreditDebit.setBackgroundResource(R.drawable.debit_backgroun);
				viewHolderItem.creditDebittext.setText(mContext.getResources().getString(R.string.debit));
			}else {
				viewHolderItem.backCreditDebit.setBackgroundResource(R.drawable.credit_background);
				viewHolderItem.creditDebittext.setText(mContext.getResources().getString(R.string.credit));
			}

			viewHolderItem.ivCopy.setVisibility(View.VISIBLE);
			// The whole transaction id is copied as stored, with no trimming.
			viewHolderItem.ivCopy.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ClipboardManager clipboard = (ClipboardManager)
							mContext.getSystemService(Context.CLIPBOARD_SERVICE);
					clipboard.setText(mDataList.get(position).getTransId());

					Toast.makeText(mContext, R.string.trans_copied, Toast.LENGTH_LONG).show();
				}
			});
		}catch (Exception e){
			Crashlytics.logException(e);
		}

		return convertView;
	}

}
