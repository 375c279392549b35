/*
 * Binds a list of recharge transaction records to list-view rows, one row per record, showing
 * device number, labelled transaction id, date-time, labelled amount, remarks and an operator
 * logo. getView inflates the row layout only when no recycled view is passed in, and caches the
 * row's child views in a ViewHolderItem stored as the view tag, so recycled rows skip the lookups.
 * Each row's copy icon puts that record's transaction id on the clipboard and shows a toast. Any
 * exception during binding is logged to Crashlytics, and the view is returned in whatever state it
 * reached.
 */
package spice.mudra.adapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.List;

import spice.mudra.model.RechgTransDtl;

public class RechargeHistoryAdapter  extends BaseAdapter  {

    Context mContext;
    /**
     * Kept as the caller's list reference, so count and rows follow that list's current contents.
     */
    List<RechgTransDtl> mDataList;

    public RechargeHistoryAdapter(Context context, List<RechgTransDtl> list) {
        mContext = context;
        mDataList = list;
    }


    @Override
    public int getCount() {
        // Throws if the adapter was built with a null list.
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Any failure, such as an out-of-range position, is caught, so callers get null instead of
        // an exception.
        try {
            return (Object) mDataList.get(position);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public long getItemId(int arg0) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }


    /**
     * Matches the operator name ignoring case against fixed names; any other name gets the
     * placeholder banner. A null name also gets the placeholder banner.
     */
    public int getVendorIcon(String selectedOperator) {
        if (selectedOperator == null) {
            return R.drawable.placeholder_bannner;
        }
        // Each test is a whole-string, case-insensitive match, tried in order until one matches,
        // so a name with extra spaces or an added suffix falls through to the placeholder. Three
        // spellings map to the same MTNL drawable.
        return selectedOperator.equalsIgnoreCase("AIRCEL") ? R.drawable.aircel
                : selectedOperator.equalsIgnoreCase("AIRTEL") ? R.drawable.airtel
                : selectedOperator.equalsIgnoreCase("BSNL") ? R.drawable.bsnl
                : selectedOperator.equalsIgnoreCase("TATA DOCOMO") ? R.drawable.docomo
                : selectedOperator.equalsIgnoreCase("IDEA") ? R.drawable.idea
                : (selectedOperator.equalsIgnoreCase("MTNL") || selectedOperator.equalsIgnoreCase("MTNL MUMBAI") || selectedOperator.equalsIgnoreCase("MTNL DELHI")) ? R.drawable.mtnl
                : selectedOperator.equalsIgnoreCase("MTS") ? R.drawable.mts
                : selectedOperator.equalsIgnoreCase("RELIANCE CDMA") ? R.drawable.reliance_cdma
                : selectedOperator.equalsIgnoreCase("TELENOR") ? R.drawable.telenor
                : selectedOperator.equalsIgnoreCase("VODAFONE") ? R.drawable.vodafone
                : selectedOperator.equalsIgnoreCase("VIDEOCON OPERATOR") ? R.drawable.videocon
                : selectedOperator.equalsIgnoreCase("TATA CDMA") ? R.drawable.tata_cdma
                : selectedOperator.equalsIgnoreCase("RELIANCE GSM") ? R.drawable.reliance
                : selectedOperator.equalsIgnoreCase("RELIANCE JIO") ? R.drawable.jio
                : selectedOperator.equalsIgnoreCase("DISH TV") ? R.drawable.dishtv
                : selectedOperator.equalsIgnoreCase("SUN TV") ? R.drawable.sun_direct
                : selectedOperator.equalsIgnoreCase("TATASKY D2H") ? R.drawable.tata_sky
                : selectedOperator.equalsIgnoreCase("AIRTEL TV") ? R.drawable.airtel_tv
                : selectedOperator.equalsIgnoreCase("RELIANCE BIGTV") ? R.drawable.reliance_bigtv
                : selectedOperator.equalsIgnoreCase("VIDEOCON D2H") ? R.drawable.videocon_d2h
                : R.drawable.placeholder_bannner;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        try {
            ViewHolderItem viewHolder = null;

            // A null convertView means the list has no recycled row to reuse, so a new one is
            // built and its holder created once.
            if (convertView == null) {
                // The inflater is taken from the context, so any context can be used.
                LayoutInflater inflater = LayoutInflater.from(mContext);
                // attachToRoot is false because the list view adds the returned row to the parent
                // itself.
                convertView = inflater.inflate(R.layout.recharge_list, parent, false);

                viewHolder = new ViewHolderItem();
                viewHolder.mobile = convertView.findViewById(R.id.mobile_num);
                viewHolder.transId = convertView.findViewById(R.id.order_no);
                viewHolder.ivCopy = convertView.findViewById(R.id.ivCopy);
                viewHolder.dateTime = convertView.findViewById(R.id.date_time);
                viewHolder.amount = convertView.findViewById(R.id.recharge_amount);
                viewHolder.remarks = convertView.findViewById(R.id.remarks);
                viewHolder.vendor = convertView.findViewById(R.id.vendor);

                // The holder rides on the view's tag; the else branch casts that tag back, so any
                // recycled view passed in must have been built here.
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolderItem) convertView.getTag();
            }

            final ViewHolderItem finalViewHolder = viewHolder;

            finalViewHolder.mobile.setText(mDataList.get(position).getDeviceNo());
            // The resource label and the id are joined directly, with no separator added.
            finalViewHolder.transId.setText(mContext.getResources().getString(R.string.trans_id) + mDataList.get(position).getTransId());
            finalViewHolder.dateTime.setText(mDataList.get(position).getDateTime());
            finalViewHolder.amount.setText(mContext.getResources().getString(R.string.Rs) + mDataList.get(position).getRechgAmount());
            finalViewHolder.remarks.setText(mDataList.get(position).getRemarks());
            finalViewHolder.vendor.setImageResource(getVendorIcon(mDataList.get(position).getOperatorName()));
            // Visibility is set again on each bind, because a recycled row carries the state of
            // whichever record it last showed.
            finalViewHolder.ivCopy.setVisibility(View.VISIBLE);

            try {
                // A new listener replaces the old one on every bind; it captures this call's
                // position, so a recycled row copies the id of the record it now shows.
                finalViewHolder.ivCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        // The id is read from the list at click time, so it reflects whatever
                        // record sits at that index when tapped.
                        cmb.setText(mDataList.get(position).getTransId());
                        Toast.makeText(mContext, R.string.trans_copied, Toast.LENGTH_LONG).show();
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }
        catch (Exception e)
        {
            // Failures are only logged; a row whose binding stopped partway is still returned.
            Crashlytics.logException(e);
        }
        return convertView;
    }

    /**
     * Caches one row's child views so getView does not repeat findViewById for recycled rows.
     */
    public static class ViewHolderItem {
        TextView mobile;
        TextView transId;
        public ImageView ivCopy;
        TextView dateTime;
        TextView amount;
        TextView remarks;
        ImageView vendor;

    }
}
