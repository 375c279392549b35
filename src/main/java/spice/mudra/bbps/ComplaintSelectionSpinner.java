/*
 * Adapts a list of complaint strings for an Android Spinner, one string per row in the
 * spinneritems layout. The closed field comes from getView and each open row from getDropDownView.
 * Both take the same steps: reuse or inflate the row, fill the text from the list at that
 * position, and hide the divider. getItem and getCount read the same list, which is kept by
 * reference rather than copied, so changes show after notifyDataSetChanged.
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

public class ComplaintSelectionSpinner extends BaseAdapter {
    ArrayList<String> complaintList;
    /**
     * Both view methods cast this to Activity for its layout inflater, so it must be an Activity
     * or a ClassCastException follows.
     */
    Context mContext;

    public ComplaintSelectionSpinner(ArrayList<String> complaintList, Context mContext) {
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
        // A row is inflated only when no recycled view is given, and its child views are cached in
        // a holder set as the tag. This keeps scrolling from repeating findViewById for reused
        // rows.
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
        return complaintList.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Returns 0 for all rows, so rows are told apart only by position.
        return 0;
    }


    public class ViewHolderItem {
        TextView textViewItem;
        View dividerItem;

    }

}
