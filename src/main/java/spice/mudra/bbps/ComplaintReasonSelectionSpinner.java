/*
 * Adapts a list of complaint reason strings for an Android Spinner, showing each string unchanged
 * in a row inflated from the spinneritems layout. getView draws the closed field and
 * getDropDownView draws each open row. Both build the same row, reuse a recycled view through the
 * holder kept in its tag, and hide the divider. The list is held by reference, so edits to it show
 * once notifyDataSetChanged is called.
 */
package spice.mudra.bbps;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.calnoria.R;

import java.util.ArrayList;

public class ComplaintReasonSelectionSpinner extends BaseAdapter {
    ArrayList<String> complaintList;
    /**
     * Must be an Activity, since the view methods cast it to reach its layout inflater; another
     * Context type throws ClassCastException.
     */
    Context mContext;

    public ComplaintReasonSelectionSpinner(ArrayList<String> complaintList, Context mContext) {
        this.complaintList = complaintList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return complaintList.size();
    }

    @Override
    public View getDropDownView(final int position, View convertView, ViewGroup parent) {

        final ViewHolderItem viewHolderItemDrop;
        // With no recycled row, a new one is inflated, and its text and divider views are found
        // once and stored in a holder in the tag. A recycled row reuses that holder and skips the
        // lookups.
        if (convertView == null) {
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            convertView = inflater.inflate(R.layout.spinneritems, parent, false);
            viewHolderItemDrop = new ViewHolderItem();
            viewHolderItemDrop.textViewItem = (TextView) convertView.findViewById(R.id.textItem);
            viewHolderItemDrop.dividerItem = convertView.findViewById(R.id.divider);
            convertView.setTag(viewHolderItemDrop);
        } else {
            viewHolderItemDrop = (ViewHolderItem) convertView.getTag();
        }
        viewHolderItemDrop.textViewItem.setText(complaintList.get(position));
        viewHolderItemDrop.dividerItem.setVisibility(View.GONE);
        return convertView;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolderItem viewHolderItemDrop;
        if (convertView == null) {
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            convertView = inflater.inflate(R.layout.spinneritems, parent, false);
            viewHolderItemDrop = new ViewHolderItem();
            viewHolderItemDrop.textViewItem = (TextView) convertView.findViewById(R.id.textItem);
            viewHolderItemDrop.dividerItem = convertView.findViewById(R.id.divider);
            convertView.setTag(viewHolderItemDrop);
        } else {
            viewHolderItemDrop = (ViewHolderItem) convertView.getTag();
        }
        viewHolderItemDrop.textViewItem.setText(complaintList.get(position));
        viewHolderItemDrop.dividerItem.setVisibility(View.GONE);
        return convertView;
    }

    @Override
    public String getItem(final int position) {
        // Returns the reason text itself, so a selection listener gets the string directly.
        return complaintList.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0; the position, not the id, identifies a row.
        return 0;
    }


    public class ViewHolderItem {
        TextView textViewItem;
        View dividerItem;
    }

}
