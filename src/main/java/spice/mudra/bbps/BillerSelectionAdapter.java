/*
 * Lists biller items by name in a RecyclerView and reports a tapped row's item to the interface
 * given at construction. Rows are bound from the list passed in, and that list must not be null
 * because the item count reads its size.
 */
package spice.mudra.bbps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.ArrayList;

import spice.mudra.bbps.bbpsnew.BillerMdmItem;

public class BillerSelectionAdapter extends RecyclerView.Adapter<BillerSelectionAdapter.MyHolder> {

    private Context mContext;
    private ArrayList<BillerMdmItem> billerList;
    /**
     * Public field, so the receiver of taps can be replaced after construction.
     */
    public OnBillerItemSelectedInterface onBBPSOptionSelectedInterface;

    public BillerSelectionAdapter(Context mContext, ArrayList<BillerMdmItem> billerIdList,OnBillerItemSelectedInterface onBBPSOptionSelectedInterface) {
        this.mContext = mContext;
        this.billerList = billerIdList;
        this.onBBPSOptionSelectedInterface = onBBPSOptionSelectedInterface;
    }
    /**
     * Callback that receives the biller item of the tapped row.
     */
    public interface OnBillerItemSelectedInterface{
        void onBillerSelectedListener(BillerMdmItem billerData);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.biller_selection_item, parent, false);
        return new MyHolder(view);

    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        try {
            // Binding errors are logged and leave the row showing whatever it held before.
            final BillerMdmItem mdmDatum = billerList.get(position);

            holder.txtBillerName.setText(mdmDatum.getBillerName());
            // The click handler captures this row's item, so each tap reports the item bound at
            // that moment.
            holder.billerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBBPSOptionSelectedInterface.onBillerSelectedListener(mdmDatum);
                }
            });

        }catch (Exception e){
          Crashlytics.logException(e);
        }

    }

    @Override
    public int getItemCount() {
        return billerList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        public TextView txtBillerName;
        public RelativeLayout billerLayout;

        public MyHolder(View itemView) {
            super(itemView);


                txtBillerName = (TextView) itemView.findViewById(R.id.txt_billername);
                billerLayout = (RelativeLayout) itemView.findViewById(R.id.rel_agent);


        }
    }
}
