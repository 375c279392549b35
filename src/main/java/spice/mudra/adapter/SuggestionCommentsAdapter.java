/*
 * Shows suggestion strings in a RecyclerView and reports the tapped one through
 * SuggestionInterface. addSuggestions appends to the same list the constructor received and
 * redraws every row.
 */
package spice.mudra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import java.util.ArrayList;

public class SuggestionCommentsAdapter extends RecyclerView.Adapter<SuggestionCommentsAdapter.SuggestionViewHolder> {

    public SuggestionInterface mSuggestionInterface;
    public ArrayList<String> mSuggestionList;
    public Context mContext;

    public SuggestionCommentsAdapter(Context context, ArrayList<String> suggestionList,SuggestionInterface suggestionInterface){
        this.mContext = context;
        this.mSuggestionList = suggestionList;
        this.mSuggestionInterface = suggestionInterface;
    }

    public interface SuggestionInterface{
        public void suggestionListerner(String suggestion);
    }

    /**
     * Appends rather than replaces, so adding the same list twice shows each entry twice. The
     * constructor's list must be non-null.
     */
    public void addSuggestions(ArrayList<String> suggestionList)
    {
        mSuggestionList.addAll(suggestionList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
       if (mSuggestionList == null)
       {
           return 0;
       }else
       {
           return mSuggestionList.size();
       }
    }

    public class SuggestionViewHolder extends RecyclerView.ViewHolder {

        TextView tvSuggestions;
        public SuggestionViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSuggestions=(TextView) itemView.findViewById(R.id.tvSuggestions);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SuggestionViewHolder holder, int position) {
        holder.tvSuggestions.setText(mSuggestionList.get(position));
        // The callback given to the constructor must be non-null, since it is called without a
        // check.
        holder.tvSuggestions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSuggestionInterface.suggestionListerner(mSuggestionList.get(position));
            }
        });
    }

    @NonNull
    @Override
    public SuggestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the adapter's context rather than the parent's, with attachToRoot false so
        // RecyclerView adds the row itself.
        View view= LayoutInflater.from(mContext).inflate(R.layout.suggestion_item,parent,false);
        return new SuggestionViewHolder(view);
    }
}
