/*
 * Shows each beneficiary to import as a bene_list_item row and passes a tapped row, with its
 * position, to the activity through YBLImportBeneInterface. The constructor keeps the caller's
 * list reference instead of a copy. Entries the caller removes therefore disappear once it calls
 * notifyDataSetChanged.
 */
package spice.mudra.yblmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.ArrayList;

import spice.mudra.yblmodels.YBLOtherBeneDetails;

public class YBLImportBeneAdapter extends RecyclerView.Adapter<YBLImportBeneAdapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<YBLOtherBeneDetails> yblOtherBeneDetailsList;
    private YBLImportBeneInterface mYBeneInterface;

    public YBLImportBeneAdapter(Context mContext, ArrayList<YBLOtherBeneDetails> yblOtherBeneDetailsArrayList, YBLImportBeneInterface yblBeneInterface) {
        this.mContext = mContext;
        this.yblOtherBeneDetailsList = yblOtherBeneDetailsArrayList;
        this.mYBeneInterface = yblBeneInterface;
    }

    @androidx.annotation.NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        //Inflating the layout
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bene_list_item, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull YBLImportBeneAdapter.MyViewHolder holder, int position) {
        try {
            final YBLOtherBeneDetails yblOtherBeneDetails = yblOtherBeneDetailsList.get(position);
            // On every row the status icon and the activate/deactivate control are hidden, so only
            // the initial, name and account number are visible.
            holder.beneStatus.setVisibility(View.GONE);
            holder.activate_deactivate.setVisibility(View.GONE);
            // The first letter of the name serves as the avatar text. An empty or null name leaves
            // the avatar text blank.
            String beneName = yblOtherBeneDetails.getBeneName() == null ? "" : yblOtherBeneDetails.getBeneName().toString();
            holder.text_first.setText(beneName.isEmpty() ? "" : beneName.substring(0, 1));
            holder.name.setText(yblOtherBeneDetails.getBeneName());
            // The account number is shown in the view named phonenum.
            holder.phonenum.setText(yblOtherBeneDetails.getBeneAccNo());
            holder.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mYBeneInterface!=null){
                        // The position is captured when the row is bound; notifyDataSetChanged
                        // rebinds rows, so after a removal the listener receives the current
                        // index.
                        mYBeneInterface.yblImportListener(yblOtherBeneDetails,position);
                    }
                }
            });
        } catch (Exception e) {
            // If binding a row fails, the exception is logged and the recycled views keep whatever
            // they last showed.
            Crashlytics.logException(e);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the shared list, so it reflects removals made by the caller.
        return yblOtherBeneDetailsList.size();
    }

    /**
     * Looks up each row's views once when the row layout is inflated, so binding only sets values.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView name, phonenum, text_first;
        public ImageView beneStatus;
        public FrameLayout activate_deactivate;
        public RelativeLayout item_layout;


        public MyViewHolder(@androidx.annotation.NonNull View view) {
            super(view);
            text_first = view.findViewById(R.id.text_first);
            phonenum = view.findViewById(R.id.phonenum);
            name = view.findViewById(R.id.name);
            beneStatus = view.findViewById(R.id.beneStatus);
            activate_deactivate = view.findViewById(R.id.activate_deactivate);
            item_layout = view.findViewById(R.id.item_layout);
        }
    }

    /**
     * Implemented by the activity, which starts the import of the tapped row.
     */
    public interface YBLImportBeneInterface {
        void yblImportListener(YBLOtherBeneDetails yblOtherBeneDetails, int position);
    }
}
