/*
 * A RecyclerView adapter for past prepaid recharges, all shown for one mobile number. Each row
 * shows the amount, the date in parentheses, the plan text and an operator icon. The icon is
 * loaded through Universal Image Loader with memory and disk caching. Tapping a row passes that
 * row's payload to an optional click callback.
 */
package spice.mudra.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.calnoria.R;

import java.util.ArrayList;

import spice.mudra.model.LastPrepaidPayload;

public class LastPrepaidAdapter extends RecyclerView.Adapter<LastPrepaidAdapter.MyHolder> {
    private final ImageLoader imageLoader;
    private final DisplayImageOptions options;
    private Context mContext;
    private ArrayList<LastPrepaidPayload> lastPrepaidPayloadsList;
    private String mMobileNumber;

    public LastPrepaidAdapter(Context context, ArrayList<LastPrepaidPayload> lastPrepaidPayloadArrayList,
                              String mMobileNumber, OnLastRechargeClickInterface mOnLastRechargeClickInterface) {
        this.mContext = context;
        this.lastPrepaidPayloadsList = lastPrepaidPayloadArrayList;
        this.mMobileNumber = mMobileNumber;

        // The loader is a shared singleton, and it must be initialised before displayImage is
        // called.
        imageLoader = ImageLoader.getInstance();

        // ARGB_8888 keeps both colour and transparency, so the icons show as they are.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();

        this.mOnLastRechargeClickInterface = mOnLastRechargeClickInterface;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are shown.
        if (lastPrepaidPayloadsList != null) {
            return lastPrepaidPayloadsList.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // The base implementation returns RecyclerView.NO_ID, because stable ids are not turned
        // on.
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, int position) {
        try {
            final LastPrepaidPayload lastPrepaidPayload = lastPrepaidPayloadsList.get(position);
            // The rupee string, a space, then the amount: an amount of 199 shows as the symbol, a
            // space and 199.
            holder.tvAmount.setText(mContext.getResources().getString(R.string.rupee_symbol) + " " + lastPrepaidPayload.getAmount());
            // The same number passed to the constructor is shown on every row.
            holder.tvMobileNumber.setText(mMobileNumber);
            holder.tvDate.setText("(" + lastPrepaidPayload.getRechargeDate() + ")");
            holder.tvPlanDesc.setText(lastPrepaidPayload.getPlanDesc());
            // The icon URL is loaded into this row's ImageView; the options make repeat loads come
            // from the memory or disk cache.
            imageLoader.displayImage(lastPrepaidPayload.getOperatorIcon(), holder.imageView, options);
            holder.llView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback may be null, in which case taps do nothing.
                    if (mOnLastRechargeClickInterface != null) {
                        mOnLastRechargeClickInterface.onLastRechargeClick(lastPrepaidPayload);
                    }
                }
            });
        } catch (Exception e) {
            // An exception is logged to Crashlytics, and any fields not yet set keep what the
            // reused holder already showed.
            Crashlytics.logException(e);
        }
    }

    @Override
    @NonNull
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false keeps the layout params from the item XML
        // without adding the view twice.
        View view = LayoutInflater.from(mContext).inflate(R.layout.last_prepaid_item, parent, false);
        return new MyHolder(view);
    }

    /**
     * A public field set by the constructor; it can be replaced later, and each tap reads its
     * current value.
     */
    public OnLastRechargeClickInterface mOnLastRechargeClickInterface;

    public interface OnLastRechargeClickInterface {
        void onLastRechargeClick(LastPrepaidPayload lastPrepaidPayload);
    }

    /**
     * Holds the views of one row, looked up once when the holder is built.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        private TextView tvMobileNumber;
        private TextView tvDate;
        private TextView tvPlanDesc;
        private TextView tvAmount;
        private ImageView imageView;
        private LinearLayout llView;

        public MyHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.biller_icon);
            tvMobileNumber = (TextView) itemView.findViewById(R.id.tvMobileNumber);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            tvPlanDesc = (TextView) itemView.findViewById(R.id.tvPlanDesc);
            tvAmount = (TextView) itemView.findViewById(R.id.tvAmount);
            llView = (LinearLayout) itemView.findViewById(R.id.llView);
        }
    }
}
