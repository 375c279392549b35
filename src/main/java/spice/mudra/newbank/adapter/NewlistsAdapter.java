/*
 * Backs a list-style AdapterView with plain strings, using each string both as the row's displayed
 * name and as the image source handed to Glide. Rows reuse convertView through a ViewHolder kept
 * in the row's tag. A tap logs an analytics event through MudraApplication and passes that row's
 * string to the hosting NewbankActivity's sendData, so the context is expected to be that
 * activity.
 */
package spice.mudra.newbank.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import in.calnoria.R;

import java.util.List;

import spice.mudra.application.MudraApplication;
import spice.mudra.newbank.Activities.NewbankActivity;

public class NewlistsAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference. Null is allowed and reads as an empty list.
     */
    private List<String> bnkList;
    private final DisplayImageOptions options;

    public NewlistsAdapter(Context c, List<String> resultSet) {
        mContext = c;
        this.bnkList = resultSet;
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.bank_default) // resource or drawable
                .showImageForEmptyUri(R.drawable.bank_default) // resource or drawable
                .showImageOnFail(R.drawable.bank_default) // resource or drawable
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .build();


    }

    /**
     * A null list gives zero rows, so the view shows nothing instead of failing on size().
     */
    public int getCount() {
        if (bnkList == null) {
            return 0;
        } else {
            return bnkList.size();
        }
    }

    public Object getItem(int position) {
        return bnkList.get(position);
    }

    /**
     * Every row reports id 0. This works with BaseAdapter's default hasStableIds of false.
     */
    public long getItemId(int position) {
        return 0;
    }


    /**
     * Child views cached in the row's tag, so recycled rows skip findViewById.
     */
    public static class ViewHolder {
        TextView txtBankname;
        ImageView imgBank;
        LinearLayout selectedBank;
        TextView btnCoupon;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        try {
            ViewHolder vHolder;
            if (convertView == null) {
                vHolder = new ViewHolder();
                LayoutInflater inflater = LayoutInflater.from(mContext);
                convertView = inflater.inflate(R.layout.new_bnk_item, parent, false);
                vHolder.txtBankname = (TextView) convertView.findViewById(R.id.txtBankname);
                vHolder.imgBank = (ImageView) convertView.findViewById(R.id.imgBank);
                vHolder.selectedBank = (LinearLayout) convertView.findViewById(R.id.selectedBank);
                convertView.setTag(vHolder);
            } else {
                vHolder = (ViewHolder) convertView.getTag();
            }

            // If the name cannot be set, the row is returned at once, without an image load or a
            // click listener.
            try {
                vHolder.txtBankname.setText(bnkList.get(position));
            } catch (Exception e) {
                Crashlytics.logException(e);
                return convertView;
            }

            try {
                // Loads the same string that was shown as the name; bank_default appears while
                // loading and on error.
                Glide.with(mContext)
                        .load(bnkList.get(position))
                        .placeholder(R.drawable.bank_default)
                        .error(R.drawable.bank_default)
                        .into(vHolder.imgBank);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // Set on every call so that a recycled row sends the string for its current
                // position.
                vHolder.selectedBank.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The analytics call has its own try, so a failure there still lets
                        // sendData run.
                        try {
                            MudraApplication.setGoogleEvent("Select Bank To Add-MOVE TO BANK", "Clicked", "Select Bank To Add");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        ((NewbankActivity) mContext).sendData(bnkList.get(position));
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return convertView;
    }

}
