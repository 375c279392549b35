/*
 * Shows a row of titled icon tabs and highlights the selected one. The selection state lives in
 * the SelectTitleModel objects of the list passed in, so the caller's list sees every change.
 * Tapping a tab marks only that item as clicked and gives it the active icon. Every other item
 * gets its inactive icon and is unmarked. The adapter then redraws all rows and reports the tapped
 * position to the CheckMoneyTransferAdapter callback.
 */
package spice.mudra.newdmt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.ArrayList;

import spice.mudra.interfaces.CheckMoneyTransferAdapter;

public class SelectTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<SelectTitleModel> mTitleList;
    /**
     * May be null; the click handler checks it before reporting a position.
     */
    private CheckMoneyTransferAdapter mCheckMoneyTransferAdapter;

    public SelectTitleAdapter(Context context, ArrayList<SelectTitleModel> list, CheckMoneyTransferAdapter checkMoneyTransferAdapter) {
        mContext = context;
        mTitleList = list;
        mCheckMoneyTransferAdapter = checkMoneyTransferAdapter;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is read directly.
        return mTitleList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast always succeeds, since onCreateViewHolder creates only CategoryViewHolder.
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        categoryViewHolder.name.setText(mTitleList.get(position).getTitle());
        categoryViewHolder.image.setImageResource(mTitleList.get(position).getResource());
        // A clicked item shows its text in the blue colour and all others in the plain colour. The
        // icon comes from the resource stored on the model.
        if(mTitleList.get(position).isClicked()){
            categoryViewHolder.name.setTextColor(mContext.getResources().getColor(R.color.blue_background));
        }else{
            categoryViewHolder.name.setTextColor(mContext.getResources().getColor(R.color.more_text));
        }

        try {
            // A new listener is set on every bind. It captures the position that applied at bind
            // time.
            categoryViewHolder.linearView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Walks the whole list so that exactly one item ends up clicked. For
                        // example, tapping index 2 titled "Ledger" gives it ledger_active_new, and
                        // the "All Sender" and "Favourites" items switch to their inactive icons.
                        for (int i = 0; i < mTitleList.size(); i++) {
                            if (i == position) {
                                // Titles are matched ignoring case. An item whose title is none of
                                // the three keeps its current icon, and only its clicked flag
                                // changes.
                                if (mTitleList.get(i).getTitle().equalsIgnoreCase("all sender"))
                                    mTitleList.get(i).setResource(R.drawable.all_senders_active_new);
                                else if (mTitleList.get(i).getTitle().equalsIgnoreCase("favourites"))
                                    mTitleList.get(i).setResource(R.drawable.fav_senders_active_new);
                                else if (mTitleList.get(i).getTitle().equalsIgnoreCase("ledger"))
                                    mTitleList.get(i).setResource(R.drawable.ledger_active_new);
                                mTitleList.get(i).setClicked(true);
                            } else {
                                if (mTitleList.get(i).getTitle().equalsIgnoreCase("all sender"))
                                    mTitleList.get(i).setResource(R.drawable.all_senders_inactive_new);
                                else if (mTitleList.get(i).getTitle().equalsIgnoreCase("favourites"))
                                    mTitleList.get(i).setResource(R.drawable.fav_senders_inactive_new);
                                else if (mTitleList.get(i).getTitle().equalsIgnoreCase("ledger"))
                                    mTitleList.get(i).setResource(R.drawable.ledger_inactive_new);
                                mTitleList.get(i).setClicked(false);
                            }
                        }
                        // Rebinds every row so that each one picks up its new icon and text
                        // colour. Rebinding also sets fresh click listeners.
                        notifyDataSetChanged();

                        // The callback runs after the list has been updated, so the receiver
                        // already sees the new selection.
                        if(mCheckMoneyTransferAdapter!=null)
                            mCheckMoneyTransferAdapter.onAdapterData(position);
                    }catch (Exception e)
                    {
                        Crashlytics.logException(e);
                    }
                }
            });
        }catch (Exception e)
        {
            Crashlytics.logException(e);
        }



    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot set to false, because RecyclerView attaches item views
        // itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_title_item, parent, false);
        return new CategoryViewHolder(itemView);
    }
    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        LinearLayout linearView;
        ImageView image;


        /**
         * Looks up the three views once per holder so that onBindViewHolder can reuse them.
         */
        public CategoryViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.idProductName);
            linearView = v.findViewById(R.id.linearView);
            image = v.findViewById(R.id.idProductImage);


        }
    }
}
