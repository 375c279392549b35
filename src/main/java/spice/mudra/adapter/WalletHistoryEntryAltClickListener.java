/*
 * On each click, passes the wallet history entry, position, type and view holder captured at
 * construction, together with the clicked view, to NewTransactionHistoryAdapter.onRefundClick. All
 * fields are final, so a listener always reports the values it was created with.
 */
package spice.mudra.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import spice.mudra.wallethistorynew.responses.WalletHistoryList;

public final class WalletHistoryEntryAltClickListener implements android.view.View.OnClickListener {

	public WalletHistoryEntryAltClickListener(NewTransactionHistoryAdapter newTransactionHistoryAdapter,
										 final WalletHistoryList walletHistoryList, int position,
										 String type, RecyclerView.ViewHolder viewHolder) {
		adapter = newTransactionHistoryAdapter;
		this.walletHistoryList = walletHistoryList;
		this.position = position;
		this.type = type;
		this.viewHolder = viewHolder;
	}

	@Override
	public final void onClick(View view) {
		// A static call, so the adapter instance is passed explicitly as its first argument.
		NewTransactionHistoryAdapter.onRefundClick(adapter, walletHistoryList,
				position, type, viewHolder, view);
	}

	public final NewTransactionHistoryAdapter adapter;
	public final WalletHistoryList walletHistoryList;
	public final int position;
	public final String type;
	public final RecyclerView.ViewHolder viewHolder;
}
