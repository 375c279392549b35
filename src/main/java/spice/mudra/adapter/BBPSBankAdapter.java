/*
 * Shows a bank list grouped under letter headers, lets the user filter it by name, and lets them
 * pick one bank. Rows whose logo field equals Alphabate, in any case, are headers drawn with
 * header_recylerview; every other row is a bank drawn with select_bank_item and gets its logo
 * loaded. The filter rebuilds categoriesBankList from the full list kept in orig. Tapping a bank
 * hides the keyboard, returns the bank's name, id, logo, nickname and enabled flag as the host
 * activity's OK result, and finishes the activity.
 */
package spice.mudra.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.List;

import spice.mudra.EKYCModule.BankList;
import spice.mudra.interfaces.OnBankListClick;
import spice.mudra.utils.CommonUtility;

public class BBPSBankAdapter extends RecyclerView.Adapter<BBPSBankAdapter.VHName> implements Filterable {

    Context mContext;
    List<BankList> categoriesBankList;
    /**
     * Unfiltered source for searches. It starts as the same list object as categoriesBankList and
     * filtering never replaces it, so every search scans the full list.
     */
    List<BankList> orig;

    /**
     * Shared image options: bank_default is shown while loading, on failure and for an empty
     * address, and images are cached in memory and on disk.
     */
    DisplayImageOptions options;
    String Nextname, Firstname;

    OnBankListClick onbankClick;

    public BBPSBankAdapter(Context context, List<BankList> categoriesBankList) {
        this.mContext = context;
        this.categoriesBankList = categoriesBankList;
        this.onbankClick = onbankClick;
        this.orig = categoriesBankList;

        try {
            options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.bank_default)
                    .showImageOnFail(R.drawable.bank_default)
                    .showImageOnLoading(R.drawable.bank_default).cacheInMemory(true)
                    .cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }


    @Override
    public Filter getFilter() {
        // android.widget.Filter runs performFiltering on a worker thread and publishResults on the
        // UI thread, so only publishResults touches the displayed list.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults oReturn = new FilterResults();
                final List<BankList> results = new ArrayList<>();
                if (orig == null)
                    orig = categoriesBankList;
                // A null query leaves values unset, so publishResults receives null.
                if (constraint != null) {
                    if (orig != null && orig.size() > 0) {
                        for (final BankList g : orig) {


                            // Both the bank name and the query are lowered, so matching ignores
                            // case; header rows are filtered like banks. A null name throws.
                            if (g.getBankName().toLowerCase().contains(constraint.toString().toLowerCase()))
                                results.add(g);

                        }
                    }
                    // The results go into a new list, so orig keeps the full set for the next
                    // search.
                    oReturn.values = results;
                }
                return oReturn;
            }

            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                try {
                    // Swaps in the result list as the displayed one; orig is left alone, so a
                    // later, broader query can bring rows back.
                    categoriesBankList = (List<BankList>) results.values;
                    notifyDataSetChanged();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return categoriesBankList.size();
    }


    @Override
    public int getItemViewType(int position) {


        // The logo field doubles as the row-type marker: Alphabate in any case marks a header
        // (type 0), and any other value marks a bank (type 1).
        if (categoriesBankList.get(position).getLogo().equalsIgnoreCase("Alphabate")) {

            return 0;
        } else {

            return 1;
        }
    }

    @Override
    public void onBindViewHolder(VHName holder, final int position) {


        try {

            // Header rows only get their letter text here; bank rows get their name here and their
            // logo, click handling and visibility below.
            switch (holder.getItemViewType()) {


                case 0:

                    holder.txtAlphabate.setText(categoriesBankList.get(position).getBankName());

                    break;

                case 1:

                    holder.txtBankname.setText(categoriesBankList.get(position).getBankName());
                    break;


            }


            if (holder.getItemViewType() == 1) {
                if (categoriesBankList.get(position).getLogo() != null) {
                    try {
                        // The logo value is passed to ImageLoader as the image address; the
                        // options above cover empty and failed loads.
                        ImageLoader.getInstance().displayImage(categoriesBankList.get(position).getLogo(), holder.imgBank, options);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                // The listener captures this bind's position and reads the list at tap time, so it
                // returns whichever bank sits at that position then.
                holder.selectedBank.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {
                            //hiding keyboard
                            CommonUtility.hideKeyboard((AppCompatActivity) mContext);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {
                            // The context must be an AppCompatActivity; the bank id travels under
                            // BANK_IIN, and the result is set before finish so it reaches the
                            // caller.
                            Intent in = new Intent();
                            in.putExtra("BANK_NAME", categoriesBankList.get(position).getBankName());
                            in.putExtra("BANK_IIN", categoriesBankList.get(position).getBankID());
                            in.putExtra("BANK_LOGO", categoriesBankList.get(position).getLogo());
                            in.putExtra("BANK_NICKNAME", categoriesBankList.get(position).getNickName());
                            in.putExtra("BANK_ISENABLED", categoriesBankList.get(position).getIsEnabled());
                            ((AppCompatActivity) mContext).setResult(AppCompatActivity.RESULT_OK, in);
                            ((AppCompatActivity) mContext).finish();
                        } catch (Exception e) {
                            Crashlytics.logException(e);

                        }

                    }
                });


                // An empty or zero enabled flag hides the bank row; any other value keeps it
                // visible.
                if (categoriesBankList.get(position).getIsEnabled().equalsIgnoreCase("") ||
                        categoriesBankList.get(position).getIsEnabled().equalsIgnoreCase("0")) {

                    holder.selectedBank.setVisibility(View.GONE);

                } else {

                    holder.selectedBank.setVisibility(View.VISIBLE);

                }

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    @Override
    public VHName onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = null;

        // getItemViewType returns only 0 or 1, so one of the two cases runs for every row.
        switch (viewType) {
            case 0:
                itemLayoutView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.header_recylerview, parent, false);

                break;
            case 1:
                itemLayoutView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.select_bank_item, parent, false);
                break;
        }
        // create ViewHolder
        return new VHName(itemLayoutView);
    }

    /**
     * Both layouts share this holder. Each lookup finds a view only if that layout has the id, so
     * which fields are usable depends on the row type, as the switch in onBindViewHolder shows.
     */
    public class VHName extends RecyclerView.ViewHolder {

        TextView txtAlphabate, txtBankname;
        LinearLayout selectedBank;

        ImageView imgBank;

        public VHName(View itemLayoutView) {
            super(itemLayoutView);

            try {

                //Defining views
                txtBankname = itemLayoutView.findViewById(R.id.txtBankname);
                imgBank = itemLayoutView.findViewById(R.id.imgBank);

                selectedBank = itemLayoutView.findViewById(R.id.selectedBank);
                txtAlphabate = itemLayoutView.findViewById(R.id.txtAlphabate);

            } catch (Exception e) {
                Crashlytics.logException(e);

            }

        }

    }


}
