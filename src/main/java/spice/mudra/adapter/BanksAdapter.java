package spice.mudra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.List;

import spice.mudra.EKYCModule.BankList;
import spice.mudra.activity.BankListActivity;
import spice.mudra.interfaces.OnBankListClick;
import spice.mudra.utils.CommonUtility;

/**
 * Bank list adapter with alphabet header rows and bank rows, filterable by bank name.
 */
public class BanksAdapter  extends RecyclerView.Adapter<BanksAdapter.VHName> implements Filterable {
    Context mContext;
    List<BankList> categoriesBankList;
    String Firstname, Nextname;
    OnBankListClick onbankClick;
    DisplayImageOptions options;

    private final RequestOptions requestOptions;
    List<BankList> orig;
    List<BankList> categoriesBankListOriginal;

    public BanksAdapter(Context context, List<BankList> categoriesBankList, OnBankListClick onbankClick) {
        // Initialize
        this.mContext = context;
        this.categoriesBankList = categoriesBankList;
        // Both fields refer to the same list as orig; filtering replaces only categoriesBankList,
        // so indexOf on the original still yields the unfiltered position.
        this.categoriesBankListOriginal = categoriesBankList;
        this.onbankClick = onbankClick;
        orig = categoriesBankList;

        requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.drawable.bank_default)
                .fallback(R.drawable.bank_default)
                .placeholder(R.drawable.bank_default);


    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            public FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();
                List<BankList> liNew = new ArrayList<>();
                // orig is reset to the current list only when null, so filtering always searches
                // the full list passed in.
                if (orig == null)
                    orig = categoriesBankList;

                // A null constraint leaves results.values null, which publishResults assigns and
                // getItemCount then dereferences.
                if (constraint != null) {
                    if (orig != null && orig.size() > 0) {
                        for (BankList final_categories : orig) {
                            // Only the bank name is lowercased, so the constraint must already be
                            // lowercase to match.
                            if (final_categories.getBankName().toLowerCase().contains(constraint.toString()))
                                liNew.add(final_categories);
                        }
                    }
                    results.values = liNew;
                }

                return results;

            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                try {
                    categoriesBankList = (List<BankList>) results.values;
                    notifyDataSetChanged();
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
            }
        };
    }


    @Override
    public int getItemCount() {
        return categoriesBankList.size();
    }

    /**
     * Since we have to use two different layout, we need to override this method so that we can use it in onBindViewHolder method.
     * Otherwise onBindViewHolder will not have viewType
     */
    @Override
    public int getItemViewType(int position) {
        // Rows whose logo field equals "Alphabate" are header rows (type 0); every other row is a
        // bank row (type 1).
        if ("Alphabate".equalsIgnoreCase(categoriesBankList.get(position).getLogo())) {

            return 0;

        } else {
            return 1;

        }
    }


    @Override
    public void onBindViewHolder(final VHName holder, final int position) {
        try {
            switch (holder.getItemViewType()) {

                case 0:
                    holder.txtAlphabate.setText(categoriesBankList.get(position).getBankName());
                    break;
                case 1:
                    holder.txtBankname.setText(categoriesBankList.get(position).getBankName());
            }
            if (holder.getItemViewType() == 1) {
                if (categoriesBankList.get(position).getLogo() != null) {
                    try {
                        Glide.with(mContext).load(categoriesBankList.get(position).getLogo()).
                                apply(requestOptions).into(holder.imgBank);
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }

                holder.selectedBank.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            CommonUtility.hideKeyboard((BankListActivity)mContext);
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }
                        try {
                            // The filtered row is mapped back to its index in the unfiltered list
                            // before reporting, so the receiver sees the full-list position; -1 if
                            // the item is not in it.
                            int mainPosition = categoriesBankListOriginal.indexOf(categoriesBankList.get(position));
                            onbankClick.onBankSelected(categoriesBankList.get(position).getBankID(),mainPosition);
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }
                    }
                });


                // Banks whose enabled flag is empty or "0" are hidden; all other bank rows stay
                // visible.
                if (categoriesBankList.get(position).getIsEnabled().equalsIgnoreCase("")
                        || categoriesBankList.get(position).getIsEnabled().equalsIgnoreCase("0")) {
                    holder.selectedBank.setVisibility(View.GONE);
                } else {
                    holder.selectedBank.setVisibility(View.VISIBLE);
                }
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }

    }

    /**
     * @param parent
     * @param viewType
     * onCreateViewHolder method which will inflate layout
     */
    @Override
    public VHName onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types are only 0 or 1, as produced by getItemViewType.
        int layout = 0;
        switch (viewType) {

            case 0:
                layout = R.layout.header_recylerview;
                break;
            case 1:
                layout = R.layout.select_bank_item;
                break;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        VHName viewHolder = new VHName(view);
        return viewHolder;
    }

    /**
     *
     * Viewholder class to findViewById
     *
     */
    public class VHName extends RecyclerView.ViewHolder {
        TextView txtBankname;
        ImageView imgBank;
        TextView txtAlphabate;
        LinearLayout selectedBank;

        public VHName(View itemView) {
            super(itemView);
            try {
                txtBankname = itemView.findViewById(R.id.txtBankname);
                imgBank = itemView.findViewById(R.id.imgBank);
                selectedBank = itemView.findViewById(R.id.selectedBank);
                txtAlphabate = itemView.findViewById(R.id.txtAlphabate);
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }
    }


}
