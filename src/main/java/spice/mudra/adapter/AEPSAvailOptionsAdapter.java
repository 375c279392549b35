/*
 * Feeds a fixed array of strings to a spinner-style list and draws both the closed item and each
 * drop-down row from the aeps_options_item layout. getView and getDropDownView take the same path.
 * When no recycled view is passed, they inflate the layout and cache its text and divider views in
 * a ViewHolderItem tag; otherwise they reuse the tag. They then write the string at that position
 * and hide the divider.
 */
package spice.mudra.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.calnoria.R;

public class AEPSAvailOptionsAdapter extends BaseAdapter {
    /**
     * The array is kept by reference and its length is the row count, so a null array fails in
     * getCount.
     */
    String[] complaintList;
    Context mContext;

    public AEPSAvailOptionsAdapter(String[] complaintList, Context mContext) {
        this.complaintList = complaintList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return complaintList.length;
    }

    @Override
    public String getItem(final int position) {
        return complaintList[position];
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart; callers must go by position.
        return 0;
    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {

        ViewHolderItem mViewHolder;
        if (cnvtView == null) {
            // Inflation uses the Activity's inflater, so the context passed in must be an Activity
            // or this cast throws.
            LayoutInflater inflater = ((Activity) mContext)
                    .getLayoutInflater();
            cnvtView = inflater.inflate(R.layout.aeps_options_item, prnt, false);
            mViewHolder = new ViewHolderItem();
            mViewHolder.textViewItem = cnvtView.findViewById(R.id.textItem);
            mViewHolder.dividerItem = cnvtView.findViewById(R.id.divider);
            cnvtView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolderItem) cnvtView.getTag();
        }

        mViewHolder.textViewItem.setText(complaintList[position]);
        // The divider is hidden on every row, new or recycled, so no separator lines appear
        // between options.
        mViewHolder.dividerItem.setVisibility(View.GONE);
        return cnvtView;
    }

    @Override
    public View getView(int position, View cnvtView, ViewGroup prnt) {

        ViewHolderItem mViewHolder;
        if (cnvtView == null) {
            LayoutInflater inflater = ((Activity) mContext)
                    .getLayoutInflater();
            cnvtView = inflater.inflate(R.layout.aeps_options_item, prnt, false);
            mViewHolder = new ViewHolderItem();
            mViewHolder.textViewItem = cnvtView.findViewById(R.id.textItem);
            mViewHolder.dividerItem = cnvtView.findViewById(R.id.divider);

            cnvtView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolderItem) cnvtView.getTag();
        }

        mViewHolder.textViewItem.setText(complaintList[position]);
        mViewHolder.dividerItem.setVisibility(View.GONE);
        return cnvtView;
    }

    /**
     * Caches the child views on the row's tag so that recycled rows skip findViewById.
     */
    public class ViewHolderItem {
        TextView textViewItem;
        View dividerItem;
    }
}
