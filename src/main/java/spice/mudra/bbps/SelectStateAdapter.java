package spice.mudra.bbps;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;

import in.calnoria.R;

/**
 * Lists region names (states, cities or districts) as text rows and reports the tapped name with
 * its position in the list being shown. Filtering keeps the names that contain the typed text,
 * ignoring case, and always reads the full list, so every search starts from all names.
 */
public class SelectStateAdapter extends RecyclerView.Adapter<SelectStateAdapter.MyHolder> implements Filterable {

    private Context mContext;
    private Activity mActivity;
    private ArrayList<String> mStateList;
    private final ArrayList<String> mOrigStateList;
    private OnStateClickListener mOnStateClickListener;

    public SelectStateAdapter(Context context, Activity activity, ArrayList<String> stateList, OnStateClickListener onStateClickListener) {
        this.mContext = context;
        this.mActivity = activity;
        this.mStateList = stateList;
        this.mOrigStateList = stateList;
        this.mOnStateClickListener = onStateClickListener;
    }

    public interface OnStateClickListener {
        void stateClick(String position, int index);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.select_state_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        try {
            final String name = mStateList.get(position);
            holder.textState.setText(name);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnStateClickListener != null) {
                        mOnStateClickListener.stateClick(name, holder.getAdapterPosition());
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public int getItemCount() {
        return mStateList == null ? 0 : mStateList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                ArrayList<String> filtered = new ArrayList<>();
                String query = constraint == null ? "" : constraint.toString().toLowerCase();
                for (String name : mOrigStateList) {
                    if (name != null && name.toLowerCase().contains(query)) {
                        filtered.add(name);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = filtered;
                results.count = filtered.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                mStateList = (ArrayList<String>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView textState;

        public MyHolder(View view) {
            super(view);
            textState = view.findViewById(R.id.text_state);
        }
    }
}
