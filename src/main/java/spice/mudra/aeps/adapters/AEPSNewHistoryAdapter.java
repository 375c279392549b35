/*
 * Displays a paged list of EKYCTransDetail records in a RecyclerView. Each row shows the Aadhaar
 * number, RRN, customer bank name and its logo, time, amount, transaction type and status, plus a
 * button that copies the RRN. Pages arrive through add or addAll. addLoadingFooter appends a blank
 * record and sets isLoadingAdded, so getItemViewType treats the last position as a progress row
 * until removeLoadingFooter or clear runs. Bank logos are found by looking up the bank name in the
 * shared DatabaseHelper and are loaded by the ImageLoader singleton, using options built once in
 * the constructor.
 */
package spice.mudra.aeps.adapters;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.List;

import spice.mudra.application.MudraApplication;
import spice.mudra.database.DatabaseHelper;
import spice.mudra.ekycmodels.EKYCTransDetail;

public class AEPSNewHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for a data row, used for every position except a flagged last one.
     */
    private static final int ITEM = 0;
    /**
     * View type for the progress footer, used only for the last position while isLoadingAdded is
     * true.
     */
    private static final int LOADING = 1;
    /**
     * Built once and shared by every row: the default bank drawable shows while loading, for an
     * empty URI and on failure, and loaded logos are cached in memory and on disk.
     */
    private final DisplayImageOptions options;
    /**
     * Private, but getmDataList hands out the live list, so edits made through it must be followed
     * by a notify call.
     */
    private List<EKYCTransDetail> mDataList;
    private Context mContext;
    /**
     * Application-wide database instance taken once in the constructor; here it only maps a bank
     * name to a logo URI.
     */
    private DatabaseHelper mDatabaseHelper;
    /**
     * True from addLoadingFooter until removeLoadingFooter or clear; while true the last entry is
     * a blank placeholder.
     */
    private boolean isLoadingAdded = false;

    /**
     * Starts with an empty list and fetches the database instance and builds the image options
     * once, before any row is bound.
     */
    public AEPSNewHistoryAdapter(Context context) {
        this.mContext = context;
        mDataList = new ArrayList<>();
        mDatabaseHelper = MudraApplication.getDataBaseInstance();
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.bank_default)
                .showImageOnFail(R.drawable.bank_default)
                .showImageOnLoading(R.drawable.bank_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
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
                viewHolder = new AEPSNewHistoryAdapter.LoadingVH(v2);
                break;
        }
        return viewHolder;
    }

    @NonNull
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        View v1 = inflater.inflate(R.layout.trans_item_new, parent, false);
        // The row holder also carries imageView, which receives the bank logo during binding.
        viewHolder = new AEPSNewHistoryAdapter.AEPSViewHolderVH(v1);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Read before the type check, so the footer's blank record is fetched as well; position
        // must lie inside the list.
        EKYCTransDetail stats = mDataList.get(position);
        // Only ITEM rows are filled; a LOADING row keeps the static progress layout.
        switch (getItemViewType(position)) {
            case ITEM:
                // An exception in this block is logged and ends binding at that call, leaving
                // later views as the recycled holder had them. The type match ignores case, so
                // "CASH DEPOSIT" shows "Deposit", and any other non-null type is shown as it is.
                try {
                    ((AEPSViewHolderVH) holder).terminal.setText(mContext.getResources().getString(R.string.aadhaar_no));
                    ((AEPSViewHolderVH) holder).accntIfsc.setText("Trans ID: " + mDataList.get(position).getRrn());
                    ((AEPSViewHolderVH) holder).remarks.setText(mDataList.get(position).getCustBankName());
                    ((AEPSViewHolderVH) holder).mobileNumber.setText(mDataList.get(position).getUdf2());

                    ((AEPSViewHolderVH) holder).accNo.setText(mContext.getResources().getString(R.string.transId));
                    ((AEPSViewHolderVH) holder).dateTime.setText(mDataList.get(position).getLogDateTime());
                    ((AEPSViewHolderVH) holder).amount.setText(mContext.getResources().getString(R.string.Rs) + mDataList.get(position).getTransAmt());
                    ((AEPSViewHolderVH) holder).terminal_id.setText(mDataList.get(position).getCustAadhaarNo());
                    // A null trans type clears comm_chrg.
                    if (mDataList.get(position).getTransType() != null && mDataList.get(position).getTransType().equalsIgnoreCase("Cash Deposit"))
                        ((AEPSViewHolderVH) holder).comm_chrg.setText("Deposit");
                    else  if (mDataList.get(position).getTransType() != null && mDataList.get(position).getTransType().equalsIgnoreCase("Cash Withdrawal"))
                        ((AEPSViewHolderVH) holder).comm_chrg.setText("Withdrawal");
                    else  if (mDataList.get(position).getTransType() != null )
                        ((AEPSViewHolderVH) holder).comm_chrg.setText(mDataList.get(position).getTransType());
                    else
                        ((AEPSViewHolderVH) holder).comm_chrg.setText("");
                    ((AEPSViewHolderVH) holder).runingBalance.setTextColor(mContext.getResources().getColor(R.color.credit_text_background));

                   // Only "Success" in any letter case gets the primary colour; a null status
                   // is treated as not successful.
                   if ("Success".equalsIgnoreCase(mDataList.get(position).getStatus())) {
                        ((AEPSViewHolderVH) holder).creditDebittext.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    } else {
                        ((AEPSViewHolderVH) holder).creditDebittext.setTextColor(mContext.getResources().getColor(R.color.credit_text_background));
                    }
                    ((AEPSViewHolderVH) holder).runingBalance.setText("");
                    ((AEPSViewHolderVH) holder).creditDebittext.setText(mDataList.get(position).getStatus());

                    ((AEPSViewHolderVH) holder).ivCopy.setVisibility(View.VISIBLE);

                    // Logo failures are caught here on their own, so the copy button below is
                    // still wired when the logo lookup or load throws.
                    try {
                        // The URI comes from getAEPSBankLogo with the customer bank name; when it
                        // is null or empty, the default drawable from options is shown instead.
                        ImageLoader.getInstance().displayImage(mDatabaseHelper.getAEPSBankLogo(mDataList.get(position).getCustBankName()), ((AEPSViewHolderVH) holder).imageView,options);

                    } catch (Exception ignored) {
                        // Logged only; the row keeps the text already set.
                        Crashlytics.logException(ignored);
                    }

                    // Uses the holder's current adapter position at tap time, so the tapped
                    // row's RRN is copied.
                    try {
                        ((AEPSViewHolderVH) holder).ivCopy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Fetched on each tap rather than stored in the adapter.
                                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                // Read at tap time, because the row may have moved since this
                                // holder was bound; a detached holder reports NO_POSITION (-1).
                                int pos = holder.getAdapterPosition();
                                if (pos == RecyclerView.NO_POSITION) return;
                                // Looked up at tap time, so the copied RRN belongs to the row now
                                // on screen.
                                String req_id=mDataList.get(pos).getRrn();
                                // A null RRN copies nothing and shows no toast.
                                if (req_id == null) {
                                    return;
                                }
                                // Copy only the part before any parenthesised suffix
                                if(req_id.contains("(")) {
                                    // The escape is needed because split takes a regex. For
                                    // example, "9876(A)" splits into ["9876", "A)"], while "(A)"
                                    // gives a first element of "".
                                    String[] arr = req_id.split("\\(");
                                    // Keeps only the text before the first "(".
                                    req_id = arr[0];
                                }
                                // Replaces whatever the clipboard held before.
                                clipboard.setText(req_id);
                                // A long toast with the trans_copied string confirms the copy.
                                Toast.makeText(mContext, R.string.trans_copied, Toast.LENGTH_LONG).show();
                            }
                        });
                    } catch (Exception e) {
                        // A failure while attaching the listener is logged; the row's text and
                        // logo stay as set.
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
     * Appends and notifies just that index; with 4 rows, the new one is inserted at position 4.
     */
    public void add(EKYCTransDetail mc) {
        mDataList.add(mc);
        notifyItemInserted(mDataList.size() - 1);
    }

    /**
     * Each record goes through add, giving one insert notification per record, and an empty list
     * changes nothing. When a footer is showing, remove it first, because records are appended
     * after the current last entry.
     */
    public void addAll(List<EKYCTransDetail> mcList) {
        for (EKYCTransDetail mc : mcList) {
            add(mc);
        }
    }

    /**
     * indexOf matches by equals and removes only the first match; a record not in the list leaves
     * the list unchanged.
     */
    public void remove(EKYCTransDetail city) {
        int position = mDataList.indexOf(city);
        if (position > -1) {
            mDataList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Clears the footer flag, then removes index 0 until the list is empty, with one removal
     * notification per row.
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
     * The blank EKYCTransDetail is the placeholder; because it is last and the flag is set, it
     * gets the LOADING type.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new EKYCTransDetail());
    }

    /**
     * Clears the flag, then drops whatever is now the last entry; the list must be non-empty,
     * since getItem(-1) throws.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;

        int position = mDataList.size() - 1;
        EKYCTransDetail result = getItem(position);

        // The placeholder is a non-null object, so it passes this check and is removed.
        if (result != null) {
            mDataList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Indexes straight into the list; a position out of range throws IndexOutOfBoundsException.
     */
    public EKYCTransDetail getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list, which setmDataList(null) can leave behind, counts as zero rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 entries and a footer added, position 2 is LOADING; without the flag, all three
        // are ITEM.
        return (position == mDataList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    /**
     * Empties the list, swaps in a new one and redraws everything with a single
     * notifyDataSetChanged; an exception is logged.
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
    public List<EKYCTransDetail> getmDataList() {
        return mDataList;
    }

    /**
     * Swaps the backing list without notifying; the caller must call a notify method before the
     * RecyclerView redraws.
     */
    public void setmDataList(List<EKYCTransDetail> mDataList) {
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
     * Looks up the row views, including the logo ImageView, once in its constructor, so binding
     * avoids repeated findViewById calls.
     */
    public class AEPSViewHolderVH extends RecyclerView.ViewHolder {
        TextView mobile, terminal, accntIfsc, amount, accNo, dateTime, remarks, initiate, mobileNumber,
                runingBalance, creditDebittext, terminal_id, comm_chrg, transId;
        public ImageView ivCopy,imageView;
        LinearLayout accntIfscBverlay;
        FrameLayout backCreditDebit, colour_back_comm;

        public AEPSViewHolderVH(View itemView) {
            super(itemView);
            mobile = itemView.findViewById(R.id.mobile);
            accntIfsc = itemView.findViewById(R.id.accnt_ifsc);
            mobileNumber = itemView.findViewById(R.id.mobileNumber);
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
            imageView = itemView.findViewById(R.id.imageView);
            accntIfscBverlay = itemView.findViewById(R.id.accnt_ifsc_overlay);
            terminal_id = itemView.findViewById(R.id.terminal_id);
            creditDebittext = itemView.findViewById(R.id.credit_debt_text);
            backCreditDebit = itemView.findViewById(R.id.colour_back_cred_debt);
            colour_back_comm = itemView.findViewById(R.id.colour_back_comm);
        }
    }
}
