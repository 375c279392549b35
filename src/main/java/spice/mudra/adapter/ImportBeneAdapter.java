package spice.mudra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.ArrayList;

import spice.mudra.model.ImportBeneDetail;

/**
 * The beneficiaries a sender can import from another channel: each row shows the name and account
 * and a tap selects or clears it (ImportBeneDetail.isSelected), which the import button reads.
 */
public class ImportBeneAdapter extends BaseAdapter {

    private final Context mContext;
    private final ArrayList<ImportBeneDetail> beneList;

    public ImportBeneAdapter(Context mContext, ArrayList<ImportBeneDetail> beneList) {
        this.mContext = mContext;
        this.beneList = beneList;
    }

    @Override
    public int getCount() {
        return beneList == null ? 0 : beneList.size();
    }

    @Override
    public Object getItem(int position) {
        return beneList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.bene_list_item, parent, false);
            holder = new MyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        try {
            final ImportBeneDetail bene = beneList.get(position);
            holder.activate_deactivate.setVisibility(View.GONE);
            holder.text_first.setText(bene.getBeneName() == null || bene.getBeneName().isEmpty() ? "" : bene.getBeneName().substring(0, 1));
            if (bene.getImageBackground() != 0) {
                holder.text_first.setBackgroundResource(bene.getImageBackground());
            }
            holder.name.setText(bene.getBeneName());
            holder.phonenum.setText(bene.getBeneAccNo());
            holder.beneStatus.setVisibility(View.VISIBLE);
            holder.beneStatus.setImageResource(bene.isSelected() ? R.drawable.progress : R.drawable.no_progress);
            holder.item_layout.setOnClickListener(v -> {
                bene.setSelected(!bene.isSelected());
                notifyDataSetChanged();
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return convertView;
    }

    public static class MyViewHolder {

        public TextView name, phonenum, text_first;
        public ImageView beneStatus;
        public FrameLayout activate_deactivate;
        public RelativeLayout item_layout;

        public MyViewHolder(View view) {
            text_first = view.findViewById(R.id.text_first);
            phonenum = view.findViewById(R.id.phonenum);
            name = view.findViewById(R.id.name);
            beneStatus = view.findViewById(R.id.beneStatus);
            activate_deactivate = view.findViewById(R.id.activate_deactivate);
            item_layout = view.findViewById(R.id.item_layout);
        }
    }
}
