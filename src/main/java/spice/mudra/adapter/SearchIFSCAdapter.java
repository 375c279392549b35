/*
 * Lists bank branches from an IFSC search in a RecyclerView and returns the chosen branch to the
 * hosting activity. Each row shows the branch name and address. Tapping a row sets result code 100
 * with the branch's IFSC code under "ifsc" and the static SearchIFSCActivity.bankNameStat under
 * "bank", then finishes the activity.
 */
package spice.mudra.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.List;

import spice.mudra.activity.SearchIFSCActivity;
import spice.mudra.model.SearchIFSC;

public class SearchIFSCAdapter extends RecyclerView.Adapter<SearchIFSCAdapter.IFSCViewHolder> {
    /**
     * The empty initial list is always replaced by the constructor argument; a null argument gives
     * an empty view through getItemCount.
     */
    private List<SearchIFSC.BankDetail> bankDetailList = new ArrayList<>();
    private Activity activity;

    /**
     * The Activity is kept so a tap can set its result and close it.
     */
    public SearchIFSCAdapter(List<SearchIFSC.BankDetail> bankDetailList, Activity activity) {
        this.bankDetailList = bankDetailList;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        if(bankDetailList != null) {
            return bankDetailList.size();
        } else {
            return 0;
        }
    }

    @Override
    public IFSCViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_ifsc_codes, viewGroup, false);
        IFSCViewHolder ifscViewHolder = new IFSCViewHolder(view);
        return ifscViewHolder;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(IFSCViewHolder ifscViewHolder, int i) {
        try {
            SearchIFSC.BankDetail bankDetail = bankDetailList.get(i);
            ifscViewHolder.branchNameTextView.setText(bankDetail.getBankBranch());
            ifscViewHolder.addressTextView.setText(bankDetail.getBankAddress());
            ifscViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Looked up from the list at click time by the bound position, so the code
                    // reflects the list contents when the row is tapped.
                    String ifscCode = bankDetailList.get(i).getBankIfsc();
                    Intent result = new Intent();
                    result.putExtra("ifsc", ifscCode);
                    // The bank name comes from a static field on SearchIFSCActivity, not from the
                    // row, so every row returns the same bank.
                    result.putExtra("bank", SearchIFSCActivity.bankNameStat);
                    // The activity that started this one must check for result code 100 to read
                    // these extras.
                    activity.setResult(100, result);
                    activity.finish();
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return;
    }



    public static class  IFSCViewHolder extends  RecyclerView.ViewHolder {
        private TextView branchNameTextView;
        private TextView addressTextView;
        private CardView cardView;

        public IFSCViewHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.ifscCardView);
            branchNameTextView = (TextView) itemView.findViewById(R.id.branchNameTextView);
            addressTextView = (TextView) itemView.findViewById(R.id.addressTextView);
        }
    }
}
