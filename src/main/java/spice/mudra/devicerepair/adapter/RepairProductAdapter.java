/*
 * Spinner adapter that shows a list of strings, one per row, using the spin_item_repair layout for
 * both the closed spinner and its dropdown. Both view methods inflate a row only when no recycled
 * view is offered, and keep its text and image views in a ViewHolderItem stored as the view's tag.
 * They then set the text for the position and hide the image. updatedAdapter can swap the list
 * later.
 */
package spice.mudra.devicerepair.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import in.calnoria.R;

import java.util.ArrayList;

public class RepairProductAdapter extends BaseAdapter {

    ArrayList<String> complaintList;
    Context mContext;


    /**
     * The context must be an Activity, because both view methods cast it to get a LayoutInflater.
     * The list reference is stored as given.
     */
    public RepairProductAdapter(ArrayList<String> modelList, Context context) {

        this.complaintList = modelList;

        this.mContext = context;
    }

    @Override
    public int getCount() {
        return complaintList.size();
    }

    @Override
    public String getItem(final int position) {
        return complaintList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so items are told apart only by position.
        return 0;
    }

    @Override
    public View getDropDownView(int position, View v, ViewGroup parent) {
        ViewHolderItem viewHolderItem;

        if (v == null) {

            LayoutInflater mInflater = ((Activity) mContext).getLayoutInflater();
            v = mInflater.inflate(R.layout.spin_item_repair, parent, false);

            viewHolderItem = new ViewHolderItem();
            viewHolderItem.textViewItem =  v.findViewById(R.id.spinnerTextView);
            viewHolderItem.dividerItem  = v.findViewById(R.id.spinnerImages);
            // The image is hidden at inflation and again on every bind below, so a recycled row
            // never shows it.
            viewHolderItem.dividerItem.setVisibility(View.GONE);

            v.setTag(viewHolderItem);
        } else {
            // Recycled views reuse the holder kept in their tag, which avoids repeated
            // findViewById lookups.
            viewHolderItem = (ViewHolderItem) v.getTag();
        }

        viewHolderItem.textViewItem.setText(complaintList.get(position));
        viewHolderItem.dividerItem.setVisibility(View.GONE);
        return v;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolderItem viewHolderItem;

        if (v == null) {

            LayoutInflater mInflater = ((Activity) mContext).getLayoutInflater();
            v = mInflater.inflate(R.layout.spin_item_repair, parent, false);

            viewHolderItem = new ViewHolderItem();
            viewHolderItem.textViewItem =  v.findViewById(R.id.spinnerTextView);
            viewHolderItem.dividerItem  = v.findViewById(R.id.spinnerImages);

            v.setTag(viewHolderItem);
        } else {
            viewHolderItem = (ViewHolderItem) v.getTag();
        }

        viewHolderItem.textViewItem.setText(complaintList.get(position));
        viewHolderItem.dividerItem.setVisibility(View.GONE);
        return v;
    }
    /**
     * Replaces the backing list reference and redraws. The caller's list is used directly, so
     * later changes to it appear after the next notify.
     */
    public void updatedAdapter(ArrayList<String> complList) {
        this.complaintList = complList;
        notifyDataSetChanged();
    }
    public class ViewHolderItem {
        TextView textViewItem;
        ImageView dividerItem;
    }
}
