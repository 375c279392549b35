/*
 * Shows a searchable bank list in a RecyclerView, where rows whose logo field is "Alphabate"
 * render as letter headers and all other rows render as bank entries with a logo image. The
 * constructor points the displayed list, the original list and the filter source at the same list
 * object. Filtering replaces only the displayed list, so a tapped row is mapped back to the full
 * list through indexOf before the click callback receives the bank's IIN. Logos load through the
 * shared ImageLoader, with a default bank drawable for the loading, empty and failed states.
 */
package spice.mudra.aob4.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.List;

import spice.mudra.aob4.AOBStaticAPi.BankList;
import spice.mudra.interfaces.OnBankListClick;

public class AOB_BanksAdapter extends RecyclerView.Adapter<AOB_BanksAdapter.VHName> implements Filterable {

    /**
     * categoriesBankList is what the adapter currently shows and is reassigned on each filter
     * pass; orig is the unfiltered source that the filter searches.
     */
    List<BankList> categoriesBankList,orig;
    /**
     * Stays pointed at the full list, so a tapped row's index in it can be reported even while a
     * filtered subset is shown.
     */
    List<BankList> categoriesBankListOriginal;
    OnBankListClick onbankClick;
    String Firstname,Nextname;
    DisplayImageOptions options;
    Context mContext;

    public AOB_BanksAdapter(Context mContext, List<BankList> categoriesBankList, OnBankListClick onbankClick) {
        this.mContext = mContext;
        this.categoriesBankList = categoriesBankList;
        this.categoriesBankListOriginal = categoriesBankList;
        this.onbankClick = onbankClick;
        this.orig = categoriesBankList;
        try {
            // Options are built once and reused for every row bind; if building fails, the
            // exception is only logged and options stays null.
            this.options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.bank_default)
                    .showImageForEmptyUri(R.drawable.bank_default)
                    .showImageOnFail(R.drawable.bank_default)
                    .bitmapConfig(Bitmap.Config.ARGB_8888).cacheInMemory(true).cacheOnDisc(true)
                    .build();

        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }


    /**
     * One holder type serves both the header and the bank layouts; binding touches only the views
     * that match the row's view type.
     */
    public class VHName extends RecyclerView.ViewHolder {

        TextView txtBankname, txtAlphabate;
        LinearLayout selectedBank;
        ImageView imgBank;

        public VHName(View itemView) {
            super(itemView);
            try {
                txtBankname = (TextView) itemView.findViewById(R.id.txtBankname);
                imgBank = (ImageView) itemView.findViewById(R.id.imgBank);
                selectedBank = (LinearLayout) itemView.findViewById(R.id.selectedBank);
                txtAlphabate = (TextView) itemView.findViewById(R.id.txtAlphabate);
            }catch (Exception e){
                Crashlytics.logException(e);
            }

        }
    }



    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Scans orig rather than the previous result, so each query searches the full
                // list; a row is kept when its lowercased name contains the query text. Header
                // rows sit in the same list and match on their letter text too, so with orig
                // holding "A" and "Axis Bank", the query "a" keeps both.
                Filter.FilterResults results = new Filter.FilterResults();
                final List<BankList> list = new ArrayList<>();
                // If orig was never set, the currently shown list becomes the search source.
                if (orig == null) {
                    orig = categoriesBankList;
                }

                if (constraint != null) {
                    if (orig != null && orig.size() > 0) {
                        for (final BankList value : orig) {
                            if (value.getBankname().toLowerCase().contains(constraint.toString()))
                                list.add(value);
                        }
                    }
                    results.values = list;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                try {
                    // Swaps in the matched list and redraws; item count, view types and binding
                    // all read this field afterwards.
                    categoriesBankList = (List<BankList>) results.values;
                    notifyDataSetChanged();
                }
                catch (Exception e){
                    Crashlytics.logException(e);

                }

            }
        };
    }


    @Override
    public int getItemViewType(int position) {

        // The literal "Alphabate" in the logo field, in any case, marks a letter header (type 0);
        // any other value marks a bank row (type 1).
        if (categoriesBankList.get(position).getLogo().equalsIgnoreCase("Alphabate")) {
            return 0;
        } else {
            return 1;
        }

    }

    @Override
    public int getItemCount() {
        return categoriesBankList.size();
    }

    @Override
    public void onBindViewHolder(VHName holder, final int position) {
        try {

            // Both branches read getBankname: headers show it as the section letter and bank rows
            // show it as the bank name.
            int viewtype = holder.getItemViewType();
            switch (viewtype) {
                case 0:
                    holder.txtAlphabate.setText(categoriesBankList.get(position).getBankname());
                    break;
                case 1:
                    holder.txtBankname.setText(categoriesBankList.get(position).getBankname());
                    break;

            }


            // Logo loading, click handling and visibility apply only to bank rows; header rows
            // keep just their text.
            if (holder.getItemViewType() == 1) {
                if (categoriesBankList.get(position).getLogo() != null) {
                    try {
                        ImageLoader.getInstance().displayImage(categoriesBankList.get(position).getLogo(),holder.imgBank, options);

                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }

                }

                // The listener captures the bind position, reads the bank at that position in the
                // shown list and looks up its index in the full list. indexOf gives -1 if the
                // object is absent, and that value is passed on unchanged.
                holder.selectedBank.setOnClickListener(view -> {
                    try {
                        int indx = categoriesBankListOriginal.indexOf(categoriesBankList.get(position));

                        onbankClick.onBankSelected(categoriesBankList.get(position).getIin(), indx);
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }

                });

                // Banks whose enabled flag is empty or "0" are hidden; all other bank rows stay
                // visible.
                if (categoriesBankList.get(position).getIsEnabled().equalsIgnoreCase("")
                        || categoriesBankList.get(position).getIsEnabled().equalsIgnoreCase("0")) {
                    holder.selectedBank.setVisibility(View.GONE);
                } else {
                    // Visibility is set in both branches because a recycled holder may still carry
                    // GONE from a hidden bank it showed earlier.
                    holder.selectedBank.setVisibility(View.VISIBLE);
                }
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }






    @Override
    public VHName onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =null;
        // Type 0 inflates the header layout and type 1 the bank item layout, matching the values
        // from getItemViewType.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.aob_header_recylerview, parent, false);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.aob_select_bank_item, parent, false);
                break;
        }
        return new VHName(view);
    }
}
