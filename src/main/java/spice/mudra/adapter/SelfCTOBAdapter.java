/*
 * Fills a ListView with SelfC2BList transactions using the trans_item layout, showing request ID,
 * time, amount, bank account number, transfer type and status per row. getView inflates a row once
 * and caches its child views in a ViewHolderItem stored as the view's tag. On every call it
 * refills those views from mDataList at the given position. Several layout fields carry data other
 * than their ids suggest, such as the request ID in accntIfsc. A copy icon puts the request ID,
 * cut at the first "(", on the clipboard.
 */
package spice.mudra.adapter;

import android.annotation.SuppressLint;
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

import spice.mudra.ekycmodels.SelfC2BList;

public class SelfCTOBAdapter extends BaseAdapter {

	/**
	 * Holds the row's child views so a recycled row skips findViewById. Some fields, such as
	 * mobile and transId, are looked up but not filled by getView.
	 */
	public class ViewHolderItem {
		TextView mobile, accntIfsc, transId, dateTime, amount, comm_chrg,terminal,
				runingBalance, remarks, accNo, initiate,terminal_id,creditDebittext,ivRemarks;
		public ImageView ivCopy;
		FrameLayout colour_back_comm,backCreditDebit;
		LinearLayout accntIfscBverlay;
	}

	List<SelfC2BList> mDataList;
	Context mContext;

	public SelfCTOBAdapter(Context Context, List<SelfC2BList> transDtl) {
		super();
		this.mContext = Context;
		this.mDataList = transDtl;

	}

	/**
	 * The list passed to the constructor must be non-null, since its size is read without a check.
	 */
	@Override
	public int getCount() {
		return mDataList.size();
	}

	@Override
	public Object getItem(int position) {
		return mDataList.get(position);
	}

	/**
	 * Every row reports id 0, so row ids can't be used to tell rows apart.
	 */
	@Override
	public long getItemId(int id) {

		return 0;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		try {

			ViewHolderItem viewHolderItem = null;
			if(convertView == null){
				// The constructor's Context must be an Activity for this cast. Otherwise the
				// exception is logged and a null view is returned.
				LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
				convertView =inflater.inflate(R.layout.trans_item, parent, false);
				viewHolderItem = new ViewHolderItem();

				viewHolderItem.mobile = (TextView) convertView
						.findViewById(R.id.mobile);
				viewHolderItem.accntIfsc = (TextView) convertView
						.findViewById(R.id.accnt_ifsc);
				viewHolderItem.transId = (TextView) convertView
						.findViewById(R.id.trsns_id);
				viewHolderItem.dateTime = (TextView) convertView
						.findViewById(R.id.date_time);
				viewHolderItem.comm_chrg = (TextView) convertView
						.findViewById(R.id.comm_chrg);
				viewHolderItem.terminal = (TextView) convertView
						.findViewById(R.id.terminal);
				viewHolderItem.amount = (TextView) convertView
						.findViewById(R.id.amount);
				viewHolderItem.runingBalance = (TextView) convertView
						.findViewById(R.id.running_balance);
				viewHolderItem.remarks = (TextView) convertView
						.findViewById(R.id.remarks);
				viewHolderItem.accNo = (TextView) convertView
						.findViewById(R.id.accnt_no);
				viewHolderItem.initiate = (TextView) convertView
						.findViewById(R.id.initiate);
				viewHolderItem.ivCopy = (ImageView) convertView.findViewById(R.id.ivCopy);

				viewHolderItem.accntIfscBverlay = (LinearLayout) convertView.findViewById(R.id.accnt_ifsc_overlay);
				viewHolderItem.terminal_id = (TextView) convertView.findViewById(R.id.terminal_id);
				viewHolderItem.creditDebittext = (TextView) convertView.findViewById(R.id.credit_debt_text);
				viewHolderItem.ivRemarks = (TextView) convertView.findViewById(R.id.ivRemarks);

				viewHolderItem.backCreditDebit = (FrameLayout) convertView.findViewById(R.id.colour_back_cred_debt);

				viewHolderItem.colour_back_comm = (FrameLayout) convertView.findViewById(R.id.colour_back_comm);

				// The tag keeps the holder with the view so the else branch can reuse it.
				convertView.setTag(viewHolderItem);

			}else{
				viewHolderItem = (ViewHolderItem) convertView.getTag();

			}
			// Visibility is reset on each call because a recycled row may come from any position.
			viewHolderItem.ivRemarks.setVisibility(View.VISIBLE);
			viewHolderItem.ivRemarks.setText(mContext.getResources().getString(R.string.remarks_edit_hint)+": "+mDataList.get(position).getRemarks());

			// The label ends with ": ", and terminal_id beside it receives the account number.
			viewHolderItem.terminal.setText(mContext.getResources().getString(R.string.account_number)+": ");
			viewHolderItem.accntIfsc.setText(mDataList.get(position).getRequestId());
			// Here accNo holds the label and accntIfsc holds the request ID value.
			viewHolderItem.accNo.setText("Request ID");
			viewHolderItem.dateTime.setText(mDataList.get(position).getTime());
			viewHolderItem.amount.setText(mContext.getResources().getString(R.string.Rs) +mDataList.get(position).getAmount() );
			viewHolderItem.terminal_id.setText(mDataList.get(position).getBankAccountNo());
			// "Cash Deposit" and "Cash Withdrawal" are shortened; other types show as-is. A null
			// type shows an empty label.
			if(mDataList.get(position).getTransferType()!=null && mDataList.get(position).getTransferType().equalsIgnoreCase("Cash Deposit")){
				viewHolderItem.comm_chrg.setText("Deposit");
			}else if(mDataList.get(position).getTransferType()!=null && mDataList.get(position).getTransferType().equalsIgnoreCase("Cash Withdrawal")){
				viewHolderItem.comm_chrg.setText("Withdrawal");
			}else if(mDataList.get(position).getTransferType()!=null){
				viewHolderItem.comm_chrg.setText(mDataList.get(position).getTransferType());
			}else {
				viewHolderItem.comm_chrg.setText("");
			}

			// The running balance text is always cleared below, so only its colour matters here.
			viewHolderItem.runingBalance.setTextColor(mContext.getResources().getColor(R.color.credit_text_background));

			// A null status is treated as not successful.
			if("S".equalsIgnoreCase(mDataList.get(position).getStatus()) ||
					"success".equalsIgnoreCase(mDataList.get(position).getStatus())){
				viewHolderItem.creditDebittext.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
			}else {
				viewHolderItem.creditDebittext.setTextColor(mContext.getResources().getColor(R.color.credit_text_background));
			}

			viewHolderItem.runingBalance.setText("");
			viewHolderItem.creditDebittext.setText(mDataList.get(position).getStatus());
			viewHolderItem.ivCopy.setVisibility(View.VISIBLE);
			// This try covers only setting the listener; an exception raised later inside onClick
			// is not caught by it.
			try {
				viewHolderItem.ivCopy.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ClipboardManager clipboard = (ClipboardManager)
								mContext.getSystemService(Context.CLIPBOARD_SERVICE);
						String transNo = mDataList.get(position).getRequestId();
						// Only the part before the first "(" is copied, so "R123(IMPS)" becomes
						// "R123".
						if (transNo.contains("(")) {
							// The parenthesis is escaped because split takes a regular expression.
							transNo = transNo.split("\\(")[0];
						}
						clipboard.setText(transNo);

						Toast.makeText(mContext, R.string.trans_copied, Toast.LENGTH_LONG).show();
					}
				});
			}
			catch (Exception e) {
				Crashlytics.logException(e);
			}
		}catch (Exception e){
			Crashlytics.logException(e);
		}

		return convertView;
	}


}
