package spice.mudra.happyLoans;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;

/**
 * Rows of the existing and completed loan tabs. A tap opens ExistingLoans with the loan's ids and
 * the values the row holds.
 */
public class RecylerViewAdapter extends RecyclerView.Adapter<RecylerViewAdapter.MyViewHolder> {

    private final Context mContext;
    private final ArrayList<ExistingLoanPojo> loanList;
    private final String type;

    public RecylerViewAdapter(Context mContext, ArrayList<ExistingLoanPojo> loanList, String type) {
        this.mContext = mContext;
        this.loanList = loanList;
        this.type = type;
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
            final ExistingLoanPojo loan = loanList.get(position);
            holder.title.setText(loan.getAmount() + "  " + loan.getStatusDec());
            holder.detail.setText(loan.getDate() + " " + loan.getTime() + "  " + loan.getUniqLoanId());
            holder.itemView.setOnClickListener(v -> {
                try {
                    Intent intent = new Intent(mContext, ExistingLoans.class);
                    intent.putExtra("u_Id", loan.getRespLoanUid());
                    intent.putExtra("u_LoanId", loan.getUniqLoanId());
                    intent.putExtra("amount", loan.getAmount());
                    intent.putExtra("date", loan.getDate());
                    intent.putExtra("time", loan.getTime());
                    intent.putExtra("status", loan.getStatus());
                    intent.putExtra("statusDesc", loan.getStatusDec());
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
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
