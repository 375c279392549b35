/*
 * Adapts a list of biller entries for an Android Spinner, showing each one by its biller name in a
 * row inflated from the spinneritems layout. The spinner calls getView for the closed field and
 * getDropDownView for each open row. Both build the same row, reuse a recycled view through the
 * holder stored in its tag, and hide the divider. getItem returns the whole entry, so a selection
 * handler can read more than the name.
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

import spice.mudra.bbps.bbpsnew.BillerMdmItem;

/**
 * Spinner adapter that shows each biller entry by its biller name. The list is held by reference, so
 * changes to it show after notifyDataSetChanged.
 */
public class ComplaintBillerSelectionSpinner extends BaseAdapter {
    ArrayList<BillerMdmItem> complaintList;
    /**
     * Must be an Activity, because both view methods cast it to get a layout inflater; any other
     * Context throws ClassCastException there.
     */
    Context mContext;

    public ComplaintBillerSelectionSpinner(ArrayList<BillerMdmItem> complaintList, Context mContext) {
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
        // A null convertView means no recycled row is available. A new row is then inflated, its
        // child views are looked up once and kept in a holder in the tag. A reused row reads that
        // holder back instead.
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
        viewHolderItemDrop.textViewItem.setText(complaintList.get(position).getBillerName());
        // The divider is hidden on every row, whether the spinner is open or closed.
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
        viewHolderItemDrop.textViewItem.setText(complaintList.get(position).getBillerName());
        viewHolderItemDrop.dividerItem.setVisibility(View.GONE);
        return convertView;
    }

    @Override
    public BillerMdmItem getItem(final int position) {
        return complaintList.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so the id does not tell rows apart; the position does.
        return 0;
    }


    /**
     * Caches a row's text and divider views so that recycled rows skip findViewById.
     */
    public class ViewHolderItem {
        TextView textViewItem;
        View dividerItem;
    }

}
