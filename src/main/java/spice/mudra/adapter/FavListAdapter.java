/*
 * Shows favourite senders (FavDtl) in a list and filters them by sender mobile. orig holds the
 * full list and listBene the list on screen; each filter pass builds a new list from orig and
 * swaps it into listBene. Each row shows the name, the mobile, the wallet type, and the name's
 * first letter over a background image taken from the item.
 */
package spice.mudra.adapter;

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

import spice.mudra.model.FavDtl;

public class FavListAdapter extends BaseAdapter implements Filterable {
    /**
     * The list currently displayed; it starts as the same object as orig and is replaced by each
     * filter result.
     */
    List<FavDtl> listBene;
    Context mContext;
    /**
     * The unfiltered list that each filter pass reads from and that a null constraint restores.
     */
    List<FavDtl> orig;

    public FavListAdapter(Context activity, List<FavDtl> aListBene) {
        listBene = aListBene;
        this.orig = aListBene;
        mContext = activity;
    }


    @Override
    public int getCount() {
        // Counts the filtered list, so the ListView sees only matching rows.
        return listBene.size();
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {

            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                final FilterResults oReturn = new FilterResults();
                final List<FavDtl> results = new ArrayList<>();
                // Falls back to the shown list if no full list was ever set.
                if (orig == null)
                    orig = listBene;
                // A null constraint leaves values null. publishResults then shows the full orig
                // list.
                if (constraint != null) {
                    if (orig != null && orig.size() > 0) {
                        for (final FavDtl g : orig) {
                            // The mobile is lowercased but the constraint is used as given; "987"
                            // matches "919876543210", and an empty constraint matches every item.
                            if (g.getSenderMobile().toLowerCase().contains(constraint.toString()))
                                results.add(g);
                        }
                    }
                    oReturn.values = results;
                }
                return oReturn;
            }

            @SuppressWarnings("unchecked")
            @Override
            public void publishResults(CharSequence constraint,
                                          FilterResults results) {
                // Results from a non-null constraint replace the shown list, even when empty; a
                // null constraint restores orig.
                listBene = results.values != null ? (List<FavDtl>) results.values : orig;
                notifyDataSetChanged();
            }
        };
        return filter;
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
        ViewHolderItem viewHolder;
        try {
            if (convertView == null) {
                // mContext must be an Activity for this cast; otherwise the exception is logged
                // and no view is built.
                LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
                convertView = inflater.inflate(R.layout.sender_listitem, parent, false);
                viewHolder = new ViewHolderItem();
                viewHolder.name = convertView.findViewById(R.id.name);
                viewHolder.number = convertView.findViewById(R.id.phonenum);
                viewHolder.paymentType = convertView.findViewById(R.id.transfertype);
                viewHolder.textFirstLetter = convertView.findViewById(R.id.text_first);
                viewHolder.letterBackImage = convertView.findViewById(R.id.letterBackImage);
                // The holder is stored as the tag so recycled views skip the findViewById lookups.
                convertView.setTag(viewHolder);
            } else
                viewHolder = (ViewHolderItem) convertView.getTag();

            viewHolder.name.setText(listBene.get(position).getSenderName());

            try {
                String sender_Mobile = listBene.get(position).getSenderMobile();
                // A 12-character mobile shows only its last ten, e.g. "919876543210" becomes
                // "9876543210"; other lengths are shown unchanged. A null mobile throws on
                // length() and the outer catch sets the raw value.
                if (sender_Mobile.length() == 12) {
                    try {
                        viewHolder.number.setText(sender_Mobile.substring(2, 12));
                    } catch (Exception e) {
                        viewHolder.number.setText(listBene.get(position).getSenderMobile());
                        Crashlytics.logException(e);
                    }
                } else {
                    try {
                        viewHolder.number.setText(sender_Mobile);
                    } catch (Exception e) {
                        viewHolder.number.setText(listBene.get(position).getSenderMobile());
                        Crashlytics.logException(e);
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
                viewHolder.number.setText(listBene.get(position).getSenderMobile());
            }

            viewHolder.paymentType.setText(listBene.get(position).getWalletType());
            // Uses the first character of the name just set; an empty name throws here and the
            // outer catch logs it, leaving the background image and its tag unset for this row.
            viewHolder.textFirstLetter.setText(viewHolder.name.getText().toString().substring(0, 1));
            viewHolder.textFirstLetter.setAllCaps(true);
            viewHolder.letterBackImage.setImageResource(listBene.get(position).getImageBackground());
            viewHolder.letterBackImage.setTag(listBene.get(position));
        } catch (Exception e) {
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
