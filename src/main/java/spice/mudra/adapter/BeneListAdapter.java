/*
 * Backs a filterable list of BeneDetail rows, each showing a name, account number, IFSC code and a
 * letter badge over a background image. Two references are kept: orig holds the full set, and
 * listBene holds what is on screen. getCount, getItem and getView all read listBene. The Filter
 * from getFilter builds a new list from orig on a worker thread, and publishResults swaps that
 * list into listBene before the view is redrawn.
 */
package spice.mudra.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.List;

import spice.mudra.model.BeneDetail;

public class BeneListAdapter extends BaseAdapter implements Filterable {
    /**
     * Rows currently displayed. This starts as the same list object as orig, and each filter pass
     * replaces it rather than editing it.
     */
    List<BeneDetail> listBene;
    List<BeneDetail> orig;
    Context mContext;

    public BeneListAdapter(Context activity, List<BeneDetail> listBene) {
        this.listBene = listBene;
        orig = listBene;
        this.mContext= activity;

    }
    @Override
    public int getCount() {
        return listBene.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @SuppressWarnings("unchecked")
            @Override
            public void publishResults(CharSequence constraint,FilterResults results) {
                // Only listBene is replaced, so orig keeps every entry and the next query is
                // matched against the full set again.
                listBene = (List<BeneDetail>) results.values;
                notifyDataSetChanged();
            }

            @SuppressLint("DefaultLocale")
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<BeneDetail> filteredArrayNames = new ArrayList<BeneDetail>();

                if(orig == null) {
                    orig = listBene;
                }
                if (constraint != null)
                { if (orig!=null && orig.size() > 0) {
                    for (final BeneDetail g : orig) {
                        // The name is lowercased and then tested for containing the constraint
                        // text as passed. For example, "Ravi" becomes "ravi", so the constraint
                        // "av" keeps it.
                        if (g.getBeneName().toLowerCase()
                                .contains(constraint.toString()))
                            filteredArrayNames.add(g);
                    }
                }
                    results.values = filteredArrayNames;
                }
                return results;
            }
        };
    }

    @Override
    public Object getItem(int position) {
        return listBene.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            ViewHolderItem viewHolder;
            if (convertView == null) {
                // The cast requires the constructor's context to be an Activity. Any exception
                // while inflating or binding is caught below and logged to Crashlytics.
                LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
                convertView = inflater.inflate(R.layout.bene_list_item, parent, false);

                // configure view holder
                viewHolder = new ViewHolderItem();

                viewHolder.name = (TextView) convertView.findViewById(R.id.name);
                viewHolder.number = (TextView) convertView.findViewById(R.id.phonenum);
                viewHolder.paymentType = (TextView) convertView.findViewById(R.id.transfertype);
                viewHolder.textFirstLetter = (TextView) convertView.findViewById(R.id.text_first);
                viewHolder.letterBackImage = (ImageView) convertView.findViewById(R.id.letterBackImage);

                // The holder is stored on the recycled view so later calls skip the findViewById
                // lookups.
                convertView.setTag(viewHolder);
            } else {
                // fill data

                viewHolder = (ViewHolderItem) convertView.getTag();
            }

            viewHolder.name.setText(listBene.get(position).getBeneName());
            viewHolder.number.setText(listBene.get(position).getBeneAccNo());
            viewHolder.paymentType.setText(listBene.get(position).getBankIfsc());
            // The badge is the first character of the name just set: "ravi" gives "r", which
            // setAllCaps shows as "R". An empty name makes substring throw, and the catch logs it.
            viewHolder.textFirstLetter.setText(viewHolder.name.getText().toString().substring(0, 1));
            viewHolder.textFirstLetter.setAllCaps(true);


            viewHolder.letterBackImage.setImageResource(listBene.get(position).getImageBackground());
            // Tagging the image with its BeneDetail lets code that receives this view read back
            // the row's data.
            viewHolder.letterBackImage.setTag(listBene.get(position));
         }
        catch (Exception e){
            Crashlytics.logException(e);
        }

        return convertView;
    }
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
    public static class ViewHolderItem {
        TextView name;
        TextView number;
        TextView paymentType;
        TextView textFirstLetter;
        ImageView letterBackImage;
    }
}
