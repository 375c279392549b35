/*
 * Displays a paged list of SelfC2BList transfer records in a RecyclerView. Each row shows the
 * account number, IFSC, request ID, time, amount, transfer type and status, plus a button that
 * copies the request ID. Callers append pages with add or addAll. addLoadingFooter appends a blank
 * record and sets isLoadingAdded, so getItemViewType marks the last position as a progress row
 * until removeLoadingFooter or clear runs. mDataList is the one backing list used by binding, the
 * mutators and the click listeners, and each mutating method here except setmDataList tells the
 * RecyclerView what changed.
 */
package spice.mudra.aeps.adapters;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.List;

import spice.mudra.ekycmodels.SelfC2BList;

public class AEPSMoveToBankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for a data row; getItemViewType returns it for every position except a flagged
     * last one.
     */
    private static final int ITEM = 0;
    /**
     * View type for the progress footer, returned only for the last position while isLoadingAdded
     * is true.
     */
    private static final int LOADING = 1;
    /**
     * Package-private and also handed out by getmDataList, so edits made to it from outside reach
     * the RecyclerView only if the caller notifies.
     */
    List<SelfC2BList> mDataList;
    private Context mContext;
    /**
     * True from addLoadingFooter until removeLoadingFooter or clear; while true the last list
     * entry is a blank placeholder, not a real record.
     */
    private boolean isLoadingAdded = false;

    /**
     * Starts with an empty list, so getItemCount is 0 until add or addAll is called.
     */
    public AEPSMoveToBankAdapter(Context context) {
        this.mContext = context;
        mDataList = new ArrayList<>();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // getItemViewType only produces ITEM or LOADING, so these two cases cover every row it
        // describes.
        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, inflater);
                break;
            case LOADING:
                // The progress layout has nothing to bind; onBindViewHolder leaves LOADING rows
                // untouched.
                View v2 = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(v2);
                break;
        }
        return viewHolder;
    }

    /**
     * Inflates trans_item_new without attaching it and wraps it in AEPSViewHolderVH, whose fields
     * onBindViewHolder fills.
     */
    @NonNull
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        View v1 = inflater.inflate(R.layout.trans_item_new, parent, false);
        viewHolder = new AEPSViewHolderVH(v1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Read before the type check, so the footer's blank record is fetched as well; position
        // must lie inside the list.
        SelfC2BList stats = mDataList.get(position);
        // Only ITEM rows are filled; a LOADING row keeps the static progress layout.
        switch (getItemViewType(position)) {
            case ITEM:
                // An exception anywhere in this block is logged and ends binding at that call, so
                // the views after it keep what the recycled holder showed before. The type match
                // ignores case, so "cash withdrawal" shows "Withdrawal", and any other non-null
                // type such as "IMPS" is shown as it is.
                try {
                    ((AEPSViewHolderVH) holder).ivRemarks.setVisibility(View.VISIBLE);
                    ((AEPSViewHolderVH) holder).ivRemarks.setText(mContext.getResources().getString(R.string.remarks_edit_hint) + ": " + mDataList.get(position).getRemarks());
                    ((AEPSViewHolderVH) holder).mobileNumber.setText(mContext.getResources().getString(R.string.account_number) + ": " + mDataList.get(position).getBankAccountNo());
                    ((AEPSViewHolderVH) holder).remarks.setText("IFSC Code: " + mDataList.get(position).getIfsc());
                    ((AEPSViewHolderVH) holder).accntIfsc.setText(mDataList.get(position).getRequestId());
                    ((AEPSViewHolderVH) holder).accNo.setText("Request ID");
                    ((AEPSViewHolderVH) holder).dateTime.setText(mDataList.get(position).getTime());
                    ((AEPSViewHolderVH) holder).amount.setText(mContext.getResources().getString(R.string.Rs) + mDataList.get(position).getAmount());
                    ((AEPSViewHolderVH) holder).terminal_id.setText(mDataList.get(position).getBankAccountNo());
                    // A null transfer type clears comm_chrg.
                    if (mDataList.get(position).getTransferType() != null && mDataList.get(position).getTransferType().equalsIgnoreCase("Cash Deposit"))
                        ((AEPSViewHolderVH) holder).comm_chrg.setText("Deposit");
                    else if (mDataList.get(position).getTransferType() != null && mDataList.get(position).getTransferType().equalsIgnoreCase("Cash Withdrawal"))
                        ((AEPSViewHolderVH) holder).comm_chrg.setText("Withdrawal");
                    else if (mDataList.get(position).getTransferType() != null)
                        ((AEPSViewHolderVH) holder).comm_chrg.setText(mDataList.get(position).getTransferType());
                    else
                        ((AEPSViewHolderVH) holder).comm_chrg.setText("");
                    ((AEPSViewHolderVH) holder).runingBalance.setTextColor(mContext.getResources().getColor(R.color.credit_text_background));

                    // Status is compared null-safely; a null status is drawn as not successful.
                    if ("S".equalsIgnoreCase(mDataList.get(position).getStatus()) || "success".equalsIgnoreCase(mDataList.get(position).getStatus())) {
                        ((AEPSViewHolderVH) holder).creditDebittext.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    } else {
                        ((AEPSViewHolderVH) holder).creditDebittext.setTextColor(mContext.getResources().getColor(R.color.credit_text_background));
                    }
                    ((AEPSViewHolderVH) holder).runingBalance.setText("");
                    ((AEPSViewHolderVH) holder).creditDebittext.setText(mDataList.get(position).getStatus());

                    ((AEPSViewHolderVH) holder).ivCopy.setVisibility(View.VISIBLE);

                    // The listener reads the holder's current adapter position when tapped.
                    final RecyclerView.ViewHolder copyHolder = holder;
                    // The listener is set again on every bind, replacing the one left from the
                    // holder's previous row.
                    try {
                        ((AEPSViewHolderVH) holder).ivCopy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Read at tap time rather than taken from the bound position,
                                // because rows may have moved since this holder was bound.
                                int pos = copyHolder.getAdapterPosition();
                                // A detached holder (NO_POSITION, -1) or a position past the
                                // list's end after removals ends the tap with nothing copied.
                                if (pos == RecyclerView.NO_POSITION || pos >= mDataList.size()) {
                                    return;
                                }
                                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                // Looked up at tap time, so the copied ID belongs to the row now
                                // on screen.
                                String req_id = mDataList.get(pos).getRequestId();
                                // Copy only the part before any parenthesised suffix
                                if (req_id.contains("(")) {
                                    // The escape is needed because split takes a regex. For
                                    // example, "12345(R)" splits into ["12345", "R)"], while "(R)"
                                    // gives a first element of "".
                                    String[] arr = req_id.split("\\(");
                                    // Keeps only the text before the first "("; everything after
                                    // it is dropped.
                                    req_id = arr[0];
                                }
                                // Replaces whatever the clipboard held before.
                                clipboard.setText(req_id);
                                // A long toast with the trans_copied string confirms the copy.
                                Toast.makeText(mContext, R.string.trans_copied, Toast.LENGTH_LONG).show();
                            }
                        });
                    } catch (Exception e) {
                        // A failure while attaching the listener is logged; the text already set
                        // on the row stays.
                        Crashlytics.logException(e);
                    }
                } catch (Exception e) {
                    // Logs failures from the outer block so one bad record does not crash the
                    // list.
                    Crashlytics.logException(e);
                }
                break;
        }
    }

    /**
     * Appends and notifies just that index; with 3 rows, the new one is inserted at position 3.
     */
    public void add(SelfC2BList mc) {
        mDataList.add(mc);
        notifyItemInserted(mDataList.size() - 1);
    }

    /**
     * Each record goes through add, so the RecyclerView gets one insert notification per record,
     * and an empty list changes nothing. When a footer is showing, call removeLoadingFooter first,
     * because records are appended after the current last entry.
     */
    public void addAll(List<SelfC2BList> mcList) {
        for (SelfC2BList mc : mcList) {
            add(mc);
        }
    }

    /**
     * indexOf matches by equals and removes only the first match; a record not in the list leaves
     * the list unchanged.
     */
    public void remove(SelfC2BList city) {
        int position = mDataList.indexOf(city);
        if (position > -1) {
            mDataList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Clears the footer flag first, then removes index 0 repeatedly, with one removal notification
     * per row until the list is empty.
     */
    public void clear() {
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * The blank SelfC2BList is the placeholder; because it is last and the flag is set,
     * getItemViewType gives it the LOADING type.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new SelfC2BList());
    }

    /**
     * Clears the flag, then drops whatever is now the last entry; the list must hold at least one
     * entry, since getItem(-1) throws.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;

        int position = mDataList.size() - 1;
        SelfC2BList result = getItem(position);

        // The placeholder is a real non-null object, so it passes this check and is removed.
        if (result != null) {
            mDataList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Indexes straight into the list; a position out of range throws IndexOutOfBoundsException.
     */
    public SelfC2BList getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list, which setmDataList(null) can leave behind, counts as zero rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 6 entries and a footer added, position 5 is LOADING and 0 to 4 are ITEM; without
        // the flag, all six are ITEM.
        return (position == mDataList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    /**
     * Empties the current list, swaps in a new one and redraws everything with a single
     * notifyDataSetChanged; an exception, such as clear on a null list, is logged.
     */
    public void removeAll() {
        try {
            mDataList.clear();
            mDataList = new ArrayList<>();
            notifyDataSetChanged();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<SelfC2BList> getmDataList() {
        return mDataList;
    }

    /**
     * Swaps the backing list without notifying; the caller must call a notify method before the
     * RecyclerView redraws.
     */
    public void setmDataList(List<SelfC2BList> mDataList) {
        this.mDataList = mDataList;
    }

    /**
     * Holder for the progress footer; it keeps no view references.
     */
    public class LoadingVH extends RecyclerView.ViewHolder {
        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up every row view once in its constructor, so onBindViewHolder can set text without
     * repeated findViewById calls.
     */
    public class AEPSViewHolderVH extends RecyclerView.ViewHolder {
        TextView mobile, terminal, accntIfsc, amount, accNo, dateTime, remarks, initiate, mobileNumber,
                runingBalance, creditDebittext, terminal_id, comm_chrg, transId, ivRemarks;
        public ImageView ivCopy;
        LinearLayout accntIfscBverlay;
        FrameLayout backCreditDebit, colour_back_comm;

        public AEPSViewHolderVH(View itemView) {
            super(itemView);
            mobile = itemView.findViewById(R.id.mobile);
            mobileNumber = itemView.findViewById(R.id.mobileNumber);
            ivRemarks = itemView.findViewById(R.id.ivRemarks);
            accntIfsc = itemView.findViewById(R.id.accnt_ifsc);
            transId = itemView.findViewById(R.id.trsns_id);
            dateTime = itemView.findViewById(R.id.date_time);
            comm_chrg = itemView.findViewById(R.id.comm_chrg);
            terminal = itemView.findViewById(R.id.terminal);
            amount = itemView.findViewById(R.id.amount);
            runingBalance = itemView.findViewById(R.id.running_balance);
            remarks = itemView.findViewById(R.id.remarks);
            accNo = itemView.findViewById(R.id.accnt_no);
            initiate = itemView.findViewById(R.id.initiate);
            ivCopy = itemView.findViewById(R.id.ivCopy);
            accntIfscBverlay = itemView.findViewById(R.id.accnt_ifsc_overlay);
            terminal_id = itemView.findViewById(R.id.terminal_id);
            creditDebittext = itemView.findViewById(R.id.credit_debt_text);
            backCreditDebit = itemView.findViewById(R.id.colour_back_cred_debt);
            colour_back_comm = itemView.findViewById(R.id.colour_back_comm);
        }
    }
}
