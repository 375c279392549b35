/*
 * RecyclerView adapter that lists RKBWalletDtl entries as a vertical timeline, one wallet_item_row
 * per entry showing its comment and amount. The connector image is shown on every row except the
 * last, so the line ends at the final entry.
 */
package spice.mudra.rkbYesModule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import java.util.ArrayList;

class RKBYBLViewMoreAdapter extends RecyclerView.Adapter<RKBYBLViewMoreAdapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<RKBWalletDtl> walletDtlsList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvComment, tvAmount;
        public ImageView ivTimeline;

        public MyViewHolder(View view) {
            super(view);
            tvComment = (TextView) view.findViewById(R.id.tvComment);
            tvAmount = (TextView) view.findViewById(R.id.tvAmount);
            ivTimeline = (ImageView) view.findViewById(R.id.ivTimeLine);
        }
    }

    public RKBYBLViewMoreAdapter(Context mContext, ArrayList<RKBWalletDtl> mWalletDtlArrayList) {
        this.mContext = mContext;
        this.walletDtlsList = mWalletDtlArrayList;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        RKBWalletDtl walletDtl = walletDtlsList.get(position);
        holder.tvComment.setText(walletDtl.getComments());
        // Amount text is the R.string.rupayy prefix, a space, then the raw getTransAmt value.
        holder.tvAmount.setText(mContext.getResources().getString(R.string.rupayy) + " " + walletDtl.getTransAmt());

        if (position == walletDtlsList.size() - 1) {
            holder.ivTimeline.setVisibility(View.GONE);
        } else {
            holder.ivTimeline.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's layout params but without attaching, because RecyclerView
        // adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.wallet_item_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return walletDtlsList.size();
    }
}
