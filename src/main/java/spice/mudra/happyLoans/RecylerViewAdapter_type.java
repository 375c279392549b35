package spice.mudra.happyLoans;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;

/**
 * Rows of the loan offers in Type_of_loans. A tap marks the row and hands its position to the
 * listener (selected_loan_type_index).
 */
public class RecylerViewAdapter_type extends RecyclerView.Adapter<RecylerViewAdapter_type.MyViewHolder> {

    private final Context mContext;
    private final ArrayList<type_loans_pojo> loanList;
    private final selected_loan_type_interface listener;
    private int selectedPosition = RecyclerView.NO_POSITION;

    public RecylerViewAdapter_type(Context mContext, ArrayList<type_loans_pojo> loanList, selected_loan_type_interface listener) {
        this.mContext = mContext;
        this.loanList = loanList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {
            type_loans_pojo loan = loanList.get(position);
            holder.title.setText(loan.getProductDesc() + "  " + loan.getEligible_loans());
            holder.detail.setText(loan.getAmount() + "  " + loan.getTenure());
            holder.itemView.setActivated(position == selectedPosition);
            holder.itemView.setOnClickListener(v -> {
                int previous = selectedPosition;
                selectedPosition = holder.getBindingAdapterPosition();
                notifyItemChanged(previous);
                notifyItemChanged(selectedPosition);
                listener.selected_loan_type_index(selectedPosition);
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public int getItemCount() {
        return loanList == null ? 0 : loanList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView title, detail;

        public MyViewHolder(@NonNull View view) {
            super(view);
            title = view.findViewById(android.R.id.text1);
            detail = view.findViewById(android.R.id.text2);
        }
    }
}
