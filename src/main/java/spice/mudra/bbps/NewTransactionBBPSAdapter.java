/*
 * Shows bill payment history as rows in a RecyclerView, drawing each null entry as a spinner row.
 * The constructor sets up image options and adds a scroll listener. That listener asks the
 * OnLoadMoreListener for more rows when the last visible row comes near the end of the list. The
 * caller appends the new page with addBillList, then calls setLoaded(false) to allow the next
 * request. Each row shows a heading, amount, transaction id, date, coloured status and operator
 * image. Tapping a row passes its bill to OnTransactionBBPSInterface, and its repay button opens
 * QuickPayScreen.
 */
package spice.mudra.bbps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.List;

public class NewTransactionBBPSAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private Context mContext;
    public OnTransactionBBPSInterface mOnTransactionBBPSInterface;
    private DisplayImageOptions options;
    private ImageLoader imageLoader;
    /**
     * This is the caller's own list object, so addBillList and emptyList change it in place; a
     * null element stands for a loading row.
     */
    private ArrayList<BillHistoryList> mBillHistoryLists;
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Starts true, so no load-more request fires until setLoaded(false) is called.
     */
    private boolean isLoading = true;
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;

    private boolean mDisplay;

    public NewTransactionBBPSAdapter(Context context, Activity mActivity, RecyclerView recyclerView, ArrayList<BillHistoryList> billHistoryLists, OnTransactionBBPSInterface onTransactionBBPSInterface, boolean display) {
        this.mContext = context;
        this.activity = mActivity;
        this.mBillHistoryLists = billHistoryLists;
        this.mOnTransactionBBPSInterface = onTransactionBBPSInterface;
        this.mDisplay = display;

        imageLoader = ImageLoader.getInstance();
        // Rows whose image URL is empty or fails to load show no_operator_bg; images are cached in
        // memory and on disk and decoded as RGB_565.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.no_operator_bg)
                .showImageOnFail(R.drawable.no_operator_bg)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        // Read once here, so the listener keeps the layout manager the RecyclerView had at
        // construction; if it is null, scrolling never requests more rows.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    if (linearLayoutManager!=null) {
                        totalItemCount = linearLayoutManager.getItemCount();
                        lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                        // Fires when the last visible position is within visibleThreshold of the
                        // end: with 20 items, position 15 gives 20 <= 15 + 5 and fires, while
                        // position 14 gives 20 <= 19 and does not.
                        if (!isLoading && totalItemCount <= ((lastVisibleItem) + visibleThreshold)) {
                            if (onLoadMoreListener != null) {
                                onLoadMoreListener.onLoadMore();
                            }
                            // Set after the callback so that later scroll events do not request
                            // the same page again; the loader must call setLoaded(false) once its
                            // rows are added.
                            isLoading = true;
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    public interface OnTransactionBBPSInterface {
        void onTransactionListener(BillHistoryList listValues);
    }

    /**
     * Appends at the end and then redraws every row; an empty argument only causes the redraw.
     */
    public void addBillList(List<BillHistoryList> billHistoryLists) {
        mBillHistoryLists.addAll(billHistoryLists);
        notifyDataSetChanged();
    }

    public void emptyList() {
        mBillHistoryLists.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mBillHistoryLists == null ? 0 : mBillHistoryLists.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null element is drawn with the loading layout instead of as a bill row.
        return mBillHistoryLists.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyHolder) {
            final BillHistoryList billHistoryList = mBillHistoryLists.get(position);
            MyHolder odHolder = (MyHolder) holder;
            try {

                // The view_0 view is hidden only on the first row and shown on all later ones.
                if (position == 0)
                    odHolder.view_0.setVisibility(View.GONE);
                else odHolder.view_0.setVisibility(View.VISIBLE);

                // Kept in its own try so that missing dynamic data only leaves the heading blank
                // and the rest of the row still binds.
                try {
                    // Cleared first so that a recycled row does not keep the previous bill's
                    // heading when the lookup below throws.
                    odHolder.txtHeading.setText("");
                    // The value of the first dynamic-data entry is used as the amount, giving for
                    // example "Recharge of 199 of " followed by the biller name.
                    String amount = billHistoryList.getDynamicData().get(0).getParamValue();
                    odHolder.txtHeading.setText("Recharge of " + amount + " of " + billHistoryList.getBillerName());
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }


                // The amount is prefixed with the rupayy string resource and a space.
                odHolder.txtAmount.setText(mContext.getString(R.string.rupayy) + " " + billHistoryList.getAmount());
                odHolder.txtTransID.setText("Trans ID: " + billHistoryList.getTxnRefId());
                odHolder.txtTime.setText("On " + billHistoryList.getPaymentDate());
                String status = billHistoryList.getTxnStatus();
                // Capitalises the first letter and lowercases the rest, e.g. "SUCCESS" becomes
                // "Success". An empty or null status is shown as it is, and the rest of the row
                // still binds.
                try {
                    odHolder.txtPaymentStatus.setText(status.substring(0, 1).toUpperCase() + status.substring(1, status.length()).toLowerCase());
                } catch (Exception ex) {
                    odHolder.txtPaymentStatus.setText(status);
                }
                // Only a status equal to "success", in any letter case, is coloured green; every
                // other value, null included, is red.
                if ("success".equalsIgnoreCase(status)) {
                    odHolder.txtPaymentStatus.setTextColor(mContext.getResources().getColor(R.color.new_green));
                } else {
                    odHolder.txtPaymentStatus.setTextColor(mContext.getResources().getColor(R.color.new_red));
                }

                // udf2 is used as the operator image URL.
                imageLoader.displayImage(billHistoryList.getUdf2(), odHolder.ivOperatorView, options);

                // mDisplay is fixed in the constructor, so the button is either shown on every row
                // or hidden on every row.
                if (!mDisplay) {
                    odHolder.repayBtn.setVisibility(View.GONE);
                } else odHolder.repayBtn.setVisibility(View.VISIBLE);

                // The listener is attached even when the button is hidden; it sends the whole bill
                // as Gson JSON under the "quick_pay" extra.
                odHolder.repayBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, QuickPayScreen.class);
                        intent.putExtra("quick_pay", new Gson().toJson(billHistoryList));
                        mContext.startActivity(intent);
                    }
                });

                odHolder.bbpsLayout.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // With no interface supplied, tapping a row does nothing.
                                if (mOnTransactionBBPSInterface != null) {
                                    mOnTransactionBBPSInterface.onTransactionListener(billHistoryList);
                                }
                            }
                        }
                );
            } catch (Exception e) {
                // Any other failure is logged, and the row stays with whatever was bound before
                // it.
                Crashlytics.logException(e);
            }
        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the activity; any view type other than the two that getItemViewType
        // returns gives null.
        if (viewType == VIEW_TYPE_ITEM) {
            View v = LayoutInflater.from(activity).inflate(R.layout.bbps_transaction_history, parent, false);
            return new MyHolder(v);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View v = LayoutInflater.from(activity).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(v);
        }
        return null;
    }

    /**
     * Looks up the views of bbps_transaction_history once, so that each bind can reuse them
     * without searching again.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView ivOperatorView;
        TextView txtTime;
        TextView txtHeading;
        TextView txtTransID;
        TextView txtAmount;
        TextView txtPaymentStatus;
        LinearLayout bbpsLayout;
        Button repayBtn;
        View view_0;

        public MyHolder(View view) {

            super(view);

            this.ivOperatorView = (ImageView) view.findViewById(R.id.operator_item);
            this.txtHeading = (TextView)view.findViewById(R.id.txt_heading);
            this.txtTime = (TextView) view.findViewById(R.id.txt_time);
            this.txtTransID = (TextView) view.findViewById(R.id.tranx_id);
            this.txtAmount = (TextView) view.findViewById(R.id.txt_amount);
            this.txtPaymentStatus = (TextView) view.findViewById(R.id.payment_status);
            this.repayBtn = (Button) view.findViewById(R.id.pay_btn);
            this.bbpsLayout = (LinearLayout) view.findViewById(R.id.bbps_layout);
            this.view_0 = view.findViewById(R.id.view_0);
        }

    }

    /**
     * Passing false allows the next load-more request and passing true blocks it, so the argument
     * means "still loading", not "loaded".
     */
    public void setLoaded(boolean isLoading) {
        this.isLoading = isLoading;
    }

    /**
     * A null listener is allowed; the threshold check then only sets isLoading back to true.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Holds the progress bar of item_loading, which is made indeterminate when the row is bound.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        }
    }
}
