/*
 * RecyclerView adapter for BBPS bill payment history rows. Each row shows a heading built from the
 * first dynamic parameter and the biller name, plus amount, reference ID, date and status, with
 * the status green on success and red otherwise. The operator image is loaded from udf2 through
 * Universal Image Loader, with a placeholder for a missing or failed image. Tapping a row passes
 * its item to the listener, and the repay button, shown only when the display flag is true, opens
 * QuickPayScreen with the item as the JSON extra "quick_pay".
 */
package spice.mudra.bbps;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.List;

public class TransactionBBPSAdapter extends RecyclerView.Adapter<TransactionBBPSAdapter.MyHolder> {
    private Context mContext;
    /**
     * The constructor stores the caller's list itself, and addBillList and emptyList clear and
     * refill that same list, so the caller sees the changes.
     */
    private ArrayList<BillHistoryList> mBillHistoryLists;
    public OnTransactionBBPSInterface mOnTransactionBBPSInterface;
    /**
     * Controls only the visibility of each row's repay button.
     */
    private boolean mDisplay;


    public interface OnTransactionBBPSInterface {
        void onTransactionListener(BillHistoryList billHistoryList);
    }

    public TransactionBBPSAdapter(Context context, ArrayList<BillHistoryList> recentlyHistoryList, OnTransactionBBPSInterface onTransactionBBPSInterface, boolean display) {
        this.mContext = context;
        this.mBillHistoryLists = recentlyHistoryList;
        this.mOnTransactionBBPSInterface = onTransactionBBPSInterface;
        this.mDisplay = display;

        // Empty or failed image URIs show no_operator_bg. Images are cached in memory and on disk,
        // and RGB_565 uses 2 bytes per pixel instead of 4.
        imageLoader = ImageLoader.getInstance();
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.no_operator_bg)
                .showImageOnFail(R.drawable.no_operator_bg)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    private ImageLoader imageLoader;
    private DisplayImageOptions options;


    /**
     * Replaces all rows and redraws the whole list.
     */
    public void addBillList(List<BillHistoryList> billHistoryLists) {
        mBillHistoryLists.clear();
        mBillHistoryLists.addAll(billHistoryLists);
        notifyDataSetChanged();
    }

    public void emptyList() {
        mBillHistoryLists.clear();
        notifyDataSetChanged();
    }

    @Override
    public TransactionBBPSAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bbps_transaction_history, parent, false);
        return new MyHolder(v);
    }

    @Override
    public int getItemCount() {
        return mBillHistoryLists.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView ivOperatorView;
        TextView txtHeading, txtTransID, txtAmount, txtPaymentStatus, txtTime;
        Button repayBtn;
        LinearLayout bbpsLayout;
        View view_0;


        public MyHolder(View view) {
            super(view);

            ivOperatorView = view.findViewById(R.id.operator_item);
            txtHeading = view.findViewById(R.id.txt_heading);
            txtTime = view.findViewById(R.id.txt_time);
            txtTransID = view.findViewById(R.id.tranx_id);
            txtAmount = view.findViewById(R.id.txt_amount);
            txtPaymentStatus = view.findViewById(R.id.payment_status);
            repayBtn = view.findViewById(R.id.pay_btn);
            bbpsLayout = view.findViewById(R.id.bbps_layout);
            view_0 = view.findViewById(R.id.view_0);
        }
    }

    @Override
    public void onBindViewHolder(final TransactionBBPSAdapter.MyHolder holder, final int position) {
        final BillHistoryList billHistoryList = mBillHistoryLists.get(position);

        try {
            // The divider is hidden on the first row, so only the rows below it get a separator.
            if (position == 0) {
                holder.view_0.setVisibility(View.GONE);
            } else {
                holder.view_0.setVisibility(View.VISIBLE);
            }
            try {
                // Uses the first dynamic parameter as the account number. If dynamic data is
                // missing or empty, only the heading is left blank and the rest of the row still
                // binds.
                holder.txtHeading.setText("");
                String number = billHistoryList.getDynamicData().get(0).getParamValue();
                holder.txtHeading.setText("Recharge of " + number + " of " + billHistoryList.getBillerName());
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            holder.txtAmount.setText(mContext.getString(R.string.rupayy) + " " + billHistoryList.getAmount());
            holder.txtTransID.setText("Trans ID: " + billHistoryList.getTxnRefId());
            holder.txtTime.setText("On " + billHistoryList.getPaymentDate());

            String paymentStatus = billHistoryList.getTxnStatus();
            // Normalises the status to sentence case, for example "SUCCESS" becomes "Success". An
            // empty or null status is shown as it is, and the rest of the row still binds.
            try {
                holder.txtPaymentStatus.setText(paymentStatus.substring(0, 1).toUpperCase() + paymentStatus.substring(1, paymentStatus.length()).toLowerCase());
            } catch (Exception ex) {
                holder.txtPaymentStatus.setText(paymentStatus);
            }

            // Colour is chosen from the raw status, ignoring case; a null status gives red.
            if ("success".equalsIgnoreCase(paymentStatus)) {
                holder.txtPaymentStatus.setTextColor(mContext.getResources().getColor(R.color.new_green));
            } else {
                holder.txtPaymentStatus.setTextColor(mContext.getResources().getColor(R.color.new_red));
            }

            imageLoader.displayImage(billHistoryList.getUdf2(), holder.ivOperatorView, options);

            if (!mDisplay) {
                holder.repayBtn.setVisibility(View.GONE);
            } else {
                holder.repayBtn.setVisibility(View.VISIBLE);
            }

            // Listeners are set again on every bind so that a recycled holder acts on its current
            // item.
            holder.repayBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(getAdapterContext(TransactionBBPSAdapter.this), QuickPayScreen.class);
                        intent.putExtra("quick_pay", new Gson().toJson(billHistoryList));
                        getAdapterContext(TransactionBBPSAdapter.this).startActivity(intent);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }
            });

            holder.bbpsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null check lets the adapter run without a row listener.
                    if (mOnTransactionBBPSInterface != null) {
                        mOnTransactionBBPSInterface.onTransactionListener(billHistoryList);
                    }
                }
            });

        } catch (Exception ex) {
            // A failure partway through binding is logged, and the row keeps whatever was bound
            // before it.
            Crashlytics.logException(ex);
        }
    }

    public static Context getAdapterContext(TransactionBBPSAdapter adapter) {
        return adapter.mContext;
    }

}
