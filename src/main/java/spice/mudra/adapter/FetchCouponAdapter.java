/*
 * Shows coupon offers in a ListView, one row per FetchCoupon with its title, description and a
 * button. getView inflates and caches the three views in a ViewHolder tag only for new rows, then
 * rebinds the text and the click listener on every call. A button press hands that row's coupon to
 * the FetchCouponInterface given to the constructor.
 */
package spice.mudra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.List;

import spice.mudra.model.FetchCoupon;

public class FetchCouponAdapter extends BaseAdapter {

    private Context mContext;
    private List<FetchCoupon> mFetchCouponList;
    private FetchCouponInterface mFetchCouponInterface;

    public FetchCouponAdapter(Context mContext, List<FetchCoupon> mFetchCouponList, FetchCouponInterface mFetchCouponInterface) {
        this.mContext = mContext;
        this.mFetchCouponList = mFetchCouponList;
        this.mFetchCouponInterface = mFetchCouponInterface;
    }

    @Override
    public int getCount() {
        return mFetchCouponList.size();
    }

    @Override
    public Object getItem(int position) {
        return mFetchCouponList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // LayoutInflater.from accepts any Context, so this adapter does not need an Activity.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fetch_coupon_item, parent, false);

            holder.tvCouponTitle = convertView.findViewById(R.id.tvCouponTitle);
            holder.tvCouponDesc = convertView.findViewById(R.id.tvCouponDesc);
            holder.btnCoupon = convertView.findViewById(R.id.btnCoupon);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            holder.tvCouponTitle.setText(mFetchCouponList.get(position).getCouponTitle());
            holder.tvCouponDesc.setText(mFetchCouponList.get(position).getCoupondesc());
            // The listener captures this call's position and is replaced on each bind, so a
            // recycled row reports the coupon it currently shows; with a null callback a press
            // does nothing. Binding errors, such as a position past the list end, are logged and
            // the row is returned unfilled.
            holder.btnCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mFetchCouponInterface != null)
                        mFetchCouponInterface.fetchCouponListener(mFetchCouponList.get(position));
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return convertView;
    }

    public static class ViewHolder {
        TextView tvCouponTitle, tvCouponDesc, btnCoupon;
    }

    /**
     * Receives the coupon whose button was pressed.
     */
    public interface FetchCouponInterface {
        void fetchCouponListener(FetchCoupon aFetchFlashDealsDtlDt);
    }
}
