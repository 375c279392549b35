package spice.mudra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.ArrayList;

import spice.mudra.model.ImportBeneDetail;

/**
 * The beneficiaries a sender can import from another channel: each row shows the name and account
 * and a tap selects or clears it (ImportBeneDetail.isSelected), which the import button reads.
 */
public class ImportBeneAdapter extends RecyclerView.Adapter<ImportBeneAdapter.MyViewHolder> {

    private final Context mContext;
    private final ArrayList<ImportBeneDetail> beneList;

    public ImportBeneAdapter(Context mContext, ArrayList<ImportBeneDetail> beneList) {
        this.mContext = mContext;
        this.beneList = beneList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bene_list_item, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {
            final ImportBeneDetail bene = beneList.get(position);
            holder.activate_deactivate.setVisibility(View.GONE);
            holder.text_first.setText(bene.getBeneName().substring(0, 1));
            if (bene.getImageBackground() != 0) {
                holder.text_first.setBackgroundResource(bene.getImageBackground());
            }
            holder.name.setText(bene.getBeneName());
            holder.phonenum.setText(bene.getBeneAccNo());
            holder.beneStatus.setVisibility(View.VISIBLE);
            holder.beneStatus.setImageResource(bene.isSelected() ? R.drawable.progress : R.drawable.no_progress);
            holder.item_layout.setOnClickListener(v -> {
                bene.setSelected(!bene.isSelected());
                notifyItemChanged(holder.getBindingAdapterPosition());
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public int getItemCount() {
        return beneList == null ? 0 : beneList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView name, phonenum, text_first;
        public ImageView beneStatus;
        public FrameLayout activate_deactivate;
        public RelativeLayout item_layout;

        public MyViewHolder(@NonNull View view) {
            super(view);
            text_first = view.findViewById(R.id.text_first);
            phonenum = view.findViewById(R.id.phonenum);
            name = view.findViewById(R.id.name);
            beneStatus = view.findViewById(R.id.beneStatus);
            activate_deactivate = view.findViewById(R.id.activate_deactivate);
            item_layout = view.findViewById(R.id.item_layout);
        }
    }
}
