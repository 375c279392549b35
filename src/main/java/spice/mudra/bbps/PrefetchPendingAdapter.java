/*
 * Lists fetched bills in a RecyclerView, one row per FetchBillPayload, each showing the biller
 * logo and name. A row with status PAID shows that status in green and, in place of a date, the
 * first payee parameter; any other row shows the amount in black and its due date. Tapping a row
 * passes that row's payload to the PrefetchPendingInterface given to the constructor. The list is
 * held by reference, so the caller's later changes appear once it notifies the adapter.
 */
package spice.mudra.bbps;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.calnoria.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import spice.mudra.bbps.fetchbillResponse.FetchBillPayload;

public class PrefetchPendingAdapter extends RecyclerView.Adapter<PrefetchPendingAdapter.MyHolder> {

    private Context mContext;
    private ArrayList<FetchBillPayload> fetchBillModelArrayList;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    /**
     * Called on each row tap; any exception it throws is caught and logged inside the click
     * handler.
     */
    public PrefetchPendingInterface prefetchPendingInterface;

    public PrefetchPendingAdapter(Context context, ArrayList<FetchBillPayload> fetchBillModels, PrefetchPendingInterface mPrefetchPendingInterface) {

        mContext = context;
        // Stored as given, not copied, so binding and getItemCount read the caller's current list.
        fetchBillModelArrayList = fetchBillModels;
        prefetchPendingInterface = mPrefetchPendingInterface;

        // Logos fall back to no_operator_bg for an empty URL or a failed load, and are cached both
        // in memory and on disk.
        try {
            imageLoader = ImageLoader.getInstance();
            options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.no_operator_bg)
                    .showImageOnFail(R.drawable.no_operator_bg)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)  .bitmapConfig(Bitmap.Config.ARGB_8888)
                    .build();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.prefetch_item, parent, false);
        return new MyHolder(view);
    }

    /**
     * Implemented by the hosting screen to act on the bill chosen in a row.
     */
    public interface PrefetchPendingInterface {
        void onPrefetchPendingListener(FetchBillPayload fetchBillModel);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private ImageView operator_item;
        private TextView txt_bbps,tvAmount,txt_date;
        private LinearLayout mainView;


        /**
         * Looks up the row views once per inflated view, so binding does not repeat findViewById.
         */
        public MyHolder(View itemView) {
            super(itemView);

            operator_item = itemView.findViewById(R.id.operator_item);
            txt_bbps = itemView.findViewById(R.id.txt_bbps);
            txt_date = itemView.findViewById(R.id.txt_date);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            mainView = itemView.findViewById(R.id.mainView);
        }

        /**
         * These accessors reach the private view fields of the holder passed in; onBindViewHolder
         * goes through them for every view it sets.
         */
        public static LinearLayout getMainView(MyHolder holder) {
            return holder.mainView;
        }

        public static ImageView getOperatorItem(MyHolder holder) {
            return holder.operator_item;
        }

        public static TextView getAmountView(MyHolder holder) {
            return holder.tvAmount;
        }

        public static TextView getBillerNameView(MyHolder holder) {
            return holder.txt_bbps;
        }

        public static TextView getDateView(MyHolder holder) {
            return holder.txt_date;
        }
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {

        try {
            // The outer try keeps a bad position or a failed lookup from crashing the bind; such
            // errors are only logged.
            final FetchBillPayload fetchBillModel = fetchBillModelArrayList.get(position);
            try{

                imageLoader.displayImage(fetchBillModel.getBillerUrl(), MyHolder.getOperatorItem(holder), options);
                MyHolder.getBillerNameView(holder).setText(fetchBillModel.getBillerName());

                // Both branches set the text colour and the date text because rows are recycled;
                // otherwise a row could keep another bill's green PAID styling or old date. A null
                // status throws here and skips the rest of this block, while the click listener
                // below is still attached because it has its own try.
                if(fetchBillModel.getBillStatus().equalsIgnoreCase("PAID")) {

                    MyHolder.getAmountView(holder).setText(fetchBillModel.getBillStatus());
                    MyHolder.getAmountView(holder).setTextColor(mContext.getResources().getColor(R.color.new_green));
                    // Cleared first so that the line stays blank rather than stale when the payee
                    // JSON is missing or cannot be parsed.
                    MyHolder.getDateView(holder).setText("");
                    try {

                        // payeeDataJson is expected to be a JSON array of objects; only the first
                        // entry's paramName and paramValue are shown, for example "Consumer No -
                        // 1234". An empty array leaves the date line blank.
                        String jsonData = fetchBillModel.getPayeeDataJson();

                        JSONArray jsonArray = new JSONArray(jsonData);

                        if (jsonArray.length() > 0) {

                            JSONObject jsonObjectData = (JSONObject) jsonArray.get(0);

                            MyHolder.getDateView(holder).setText(jsonObjectData.optString("paramName") + " - " + jsonObjectData.optString("paramValue"));

                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }


                } else {

                    MyHolder.getAmountView(holder).setTextColor(mContext.getResources().getColor(R.color.black));
                    // The due_on text and the date are joined with a space, while the rupayy text
                    // is placed directly before the amount with no space.
                    MyHolder.getDateView(holder).setText(mContext.getResources().getString(R.string.due_on) + " " + fetchBillModel.getDueDate());
                    MyHolder.getAmountView(holder).setText(mContext.getResources().getString(R.string.rupayy)+fetchBillModel.getAmount());
                }
                }catch (Exception e) {
                Crashlytics.logException(e);
            }


            try{
                // Each bind replaces the listener, and fetchBillModel is captured as final, so a
                // recycled row reports the bill it currently shows.
                MyHolder.getMainView(holder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {

                            prefetchPendingInterface.onPrefetchPendingListener(fetchBillModel);
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }


                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list's size directly.
        return fetchBillModelArrayList.size();
    }
}
