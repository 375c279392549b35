/*
 * List adapter that shows complaints one per row, with an icon and heading chosen by complaint
 * type and the remarks text underneath. Rows are recycled through a view holder stored as the
 * view's tag. Tapping the row body or its track-status area calls the supplied listener with the
 * row's complaint and false or true respectively, so one callback serves both actions.
 */
package spice.mudra.bbps;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.ArrayList;

import spice.mudra.bbps.complaintResponse.ComplaintPayload;

public class NewAllComplaintAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Kept by reference; getCount reads its size live, so changes to the list show after
     * notifyDataSetChanged.
     */
    private ArrayList<ComplaintPayload> mComplaintPayloadArrayList;
    private OnComplaintInterface mOnComplaintInterface;

    public NewAllComplaintAdapter(Context context, ArrayList<ComplaintPayload> complaintPayloadArrayList, OnComplaintInterface onComplaintInterface) {
        this.mComplaintPayloadArrayList = complaintPayloadArrayList;
        this.mContext = context;
        this.mOnComplaintInterface = onComplaintInterface;
    }

    /**
     * Static accessor used by the row click handlers; they read the listener at click time, so a
     * null listener makes taps do nothing.
     */
    public static OnComplaintInterface getOnComplaintInterface(NewAllComplaintAdapter newAllComplaintAdapter) {
        return newAllComplaintAdapter.mOnComplaintInterface;
    }

    public int getCount() {
        return mComplaintPayloadArrayList.size();
    }

    public Object getItem(int i) {
        return mComplaintPayloadArrayList.get(i);
    }

    public long getItemId(int i) {
        // Every row reports id 0; rows are identified only by position.
        return 0;
    }

    @Override
   
    public View getView(final int position, View view, ViewGroup parent) {

        try {
            NewAllComplaintAdapter.ViewHolderItem viewHolderItem;

            // A null view means there is no row to recycle, so a new one is inflated; the cast
            // needs the constructor's context to be an Activity, otherwise it throws and the catch
            // logs it.
            if (view == null) {
                // inflate the layout
                view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.all_complaints_item, parent, false);

                // set up the ViewHolder
                viewHolderItem = new NewAllComplaintAdapter.ViewHolderItem();
                viewHolderItem.view_1 = view.findViewById(R.id.view_1);
                viewHolderItem.linearView = (LinearLayout) view.findViewById(R.id.linearView);
                viewHolderItem.recent_heading = (TextView) view.findViewById(R.id.recent_heading);
                viewHolderItem.recent_reason = (TextView) view.findViewById(R.id.recent_reason);
                viewHolderItem.ivType = (ImageView) view.findViewById(R.id.ivType);
                viewHolderItem.relTrackStatus = (RelativeLayout) view.findViewById(R.id.track_status);
                // Storing the holder as the tag lets the else branch skip the findViewById lookups
                // for a recycled row.
                view.setTag(viewHolderItem);
            } else {
                // reuse the holder stored with the view.
                viewHolderItem = (NewAllComplaintAdapter.ViewHolderItem) view.getTag();
            }
            // Holder fields and listeners are rewritten on each call, because a recycled view may
            // still show another position's complaint.
            final ComplaintPayload complaintPayload = mComplaintPayloadArrayList.get(position);
            viewHolderItem.recent_reason.setText(complaintPayload.getRemarks());

            // Transaction complaints show udf2 as the heading; every other type shows the service
            // reason, including complaints whose udf1 is missing.
            if ("TRANSACTION".equalsIgnoreCase(complaintPayload.getUdf1())) {
                viewHolderItem.ivType.setImageResource(R.drawable.transaction_complaint);
                viewHolderItem.recent_heading.setText(complaintPayload.getUdf2());
            } else {
                viewHolderItem.ivType.setImageResource(R.drawable.service_complaint);
                viewHolderItem.recent_heading.setText(complaintPayload.getServiceReason());
            }

            // A new listener is set on each bind and captures this row's payload; false marks a
            // tap on the row itself.
            viewHolderItem.linearView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (getOnComplaintInterface(NewAllComplaintAdapter.this)!= null) {
                        getOnComplaintInterface(NewAllComplaintAdapter.this).onComplaintListener(complaintPayload, false);
                    }
                }
            });
            // True marks a tap on the track-status area, with the same payload.
            viewHolderItem.relTrackStatus.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (getOnComplaintInterface(NewAllComplaintAdapter.this) != null) {
                        getOnComplaintInterface(NewAllComplaintAdapter.this).onComplaintListener(complaintPayload, true);
                    }
                }
            });

        } catch (Exception e) {
            // Any failure while binding is logged, and the view is returned as it stands, possibly
            // only partly bound.
            Crashlytics.logException(e);
        }

        return view;
    }

    public interface OnComplaintInterface {
        /**
         * The flag is true only for taps on the track-status area.
         */
        void onComplaintListener(ComplaintPayload complaintPayload, boolean isitTrackBazaar);
    }

    /**
     * Holds a row's looked-up child views so recycled rows can reuse them.
     */
    public class ViewHolderItem {
        TextView recent_heading, recent_reason;
        View view_1;
        RelativeLayout relTrackStatus;
        LinearLayout linearView;
        ImageView ivType;
    }

}
