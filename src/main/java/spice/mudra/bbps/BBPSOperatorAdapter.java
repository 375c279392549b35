/*
 * Shows a searchable list of biller items in a RecyclerView. Each row has the display name, an
 * icon loaded through Universal Image Loader and a "new" badge when the item's active date is at
 * most ten days old. Searching always runs over the list given to the constructor and swaps the
 * shown list for the matches. After each search the listener is told whether the result is empty,
 * with code 1 or 2 chosen by typeMain, and the rows are redrawn. A tap passes the item, its
 * position and the row's image and title views to the listener.
 */
package spice.mudra.bbps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.calnoria.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import spice.mudra.bbps.bbpsnew.BillerMdmItem;
import spice.mudra.utils.RobotoMediumTextView;

public class BBPSOperatorAdapter extends RecyclerView.Adapter<BBPSOperatorAdapter.MyHolder> implements Filterable {

    private Context mContext;
    /**
     * The list currently shown; every position used by binding and counting indexes into this
     * list, not the full one.
     */
    private List<BillerMdmItem> mDtls;
    /**
     * Starts as the same list reference as mDtls; filtering reads only this one, so a later search
     * can bring back rows an earlier search hid.
     */
    private List<BillerMdmItem> origMDtls;
    private OperatorSelectedItemListener mOperatorSelectedItemListener;
    private ImageLoader imageLoader = null;
    public int selectedPosition = -1;

    /**
     * Picks the empty-view code sent after filtering: 1 when this is 1, and 2 for any other value.
     */
    public int typeMain = 0;
    /**
     * Parses active dates in year-month-day form, such as "2-digit month and day" strings like
     * 2020-01-05; a parsed date is midnight local time on that day.
     */
    private final SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd");

    public BBPSOperatorAdapter(Context context, List<BillerMdmItem> dtls, OperatorSelectedItemListener operatorSelectedItemListener, int type) {
        this.mContext = context;
        this.mDtls = dtls;
        this.origMDtls = dtls;
        this.typeMain = type;
        this.mOperatorSelectedItemListener = operatorSelectedItemListener;
        imageLoader = ImageLoader.getInstance();
        // A missing or failed icon URL shows no_operator_bg, and loaded icons are cached in memory
        // and on disk.
        this.options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.no_operator_bg)
                .showImageOnFail(R.drawable.no_operator_bg)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
        // A failure here is only logged, so construction still finishes.
        try {
            boldTypeface = Typeface.defaultFromStyle(Typeface.BOLD);
            regularTypeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bbps_adapter, parent, false);
        return new MyHolder(view);
    }


    public void selected(int position) {
        this.selectedPosition = position;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {

        // Position indexes the filtered list, so after a search it points at the matching item and
        // not at the original index.
        final BillerMdmItem mdmDatum = mDtls.get(position);

        try {
            // If the date check throws, the exception is logged and the badge keeps whatever
            // visibility the recycled holder had from an earlier row.
            if(getCountDates(mdmDatum.getActiveDate())){
                holder.newBillerTv.setVisibility(View.VISIBLE);
            }else {
                holder.newBillerTv.setVisibility(View.GONE);
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        holder.textBBPS.setText(mdmDatum.getBillerDisplayName());
        imageLoader.displayImage(mdmDatum.getBillerIcon(), holder.imageView, options);

        // The item and position are captured at bind time, and nothing is sent when no listener
        // was given.
        holder.layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOperatorSelectedItemListener != null) {
                    mOperatorSelectedItemListener.operatorSelectedItem(mdmDatum, position, holder.imageView, holder.textBBPS);
                }
            }
        });

    }

    private DisplayImageOptions options;

    private Typeface boldTypeface, regularTypeface;

    /**
     * Returns true when the whole days from the active date to now are 10 or fewer. Days come from
     * integer division of the millisecond gap by 86,400,000, which truncates: 10.9 days gives 10
     * and shows the badge, 11.2 days gives 11 and hides it. A date in the future gives a negative
     * count and also returns true. A null date throws from parse. An unparseable date leaves date1
     * null, so getTime throws. Both cases reach the outer catch and return false.
     */
    private boolean getCountDates(String countdate) {
        try {
            Date date1 = null;
            try {
                date1 = dt.parse(countdate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Date date2 = new Date();

            long diff = date2.getTime() - date1.getTime();
            long daysBetween = diff / (86400000); // getting days in long value
            if(daysBetween <=10){
               return true;
            }
        }
        catch (Exception e){
            Crashlytics.logException(e);

        }
        return false;
    }


    @Override
    public int getItemCount() {
        return mDtls.size();
    }


    /**
     * Android runs performFiltering on a worker thread and publishResults on the UI thread, so
     * mDtls is only replaced on the UI thread.
     */
    private Filter operatorFilter = new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            List<BillerMdmItem> filteredList = new ArrayList<>();
            // A null or empty query yields a fresh copy of the full list rather than the list
            // itself.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(origMDtls);
            } else {
                // Matching is a case-insensitive substring test on the trimmed query. For example,
                // "  Gas " becomes "gas" and matches "Indane Gas". A query of only spaces trims to
                // "" and so matches every item that has a non-null name.
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (BillerMdmItem item : origMDtls) {
                    // A null display name or biller name simply does not match; the other name
                    // is still checked.
                    if ((item.getBillerDisplayName() != null && item.getBillerDisplayName().toLowerCase().contains(filterPattern)) || (item.getBillerName() != null && item.getBillerName().toLowerCase().contains(filterPattern))) {
                        filteredList.add(item);
                    }
                }

            }
            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {

            try {
                // A failed cast is swallowed and the shown list stays as it was.
                mDtls = (List<BillerMdmItem>) results.values;
            } catch (Exception e) {

            }

            try {
                // The second argument is true only when the search found nothing.
                if (typeMain == 1) {
                    if (mDtls.size() == 0) {
                        mOperatorSelectedItemListener.showEmptyView(1, true);
                    } else {
                        mOperatorSelectedItemListener.showEmptyView(1, false);
                    }
                } else {
                    if (mDtls.size() == 0) {
                        mOperatorSelectedItemListener.showEmptyView(2, true);
                    } else {
                        mOperatorSelectedItemListener.showEmptyView(2, false);
                    }
                }
            } catch (Exception e) {

            }
            // A full refresh is used because the new list can differ from the old one anywhere.
            notifyDataSetChanged();
        }
    };

    @Override
    public Filter getFilter() {
        return operatorFilter;
    }

    /**
     * Looks up the row's views once per holder; a lookup failure is swallowed and leaves the
     * remaining fields null.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textBBPS;
        RobotoMediumTextView newBillerTv;
        ConstraintLayout layoutMain;


        public MyHolder(View itemView) {
            super(itemView);

            try {
                imageView = (ImageView) itemView.findViewById(R.id.operator_item);
                textBBPS = (TextView) itemView.findViewById(R.id.titleBiller);
                layoutMain = (ConstraintLayout) itemView.findViewById(R.id.constraintMain);
                newBillerTv = (RobotoMediumTextView) itemView.findViewById(R.id.new_biller);

            } catch (Exception e) {

            }

        }
    }
}
