/*
 * Shows each string in a month list as the label of a button, one RecyclerView row per entry. The
 * list is kept by reference and read at bind time.
 */
package spice.mudra.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import java.util.ArrayList;

public class MonthRecyclerViewAdapter extends RecyclerView.Adapter<MonthRecyclerViewAdapter
        .MonthViewHolder> {

    private ArrayList<String> monthArrayList;

    public MonthRecyclerViewAdapter(ArrayList<String> monthArrayList) {
        this.monthArrayList = monthArrayList;

    }

    @Override
    public MonthViewHolder onCreateViewHolder(ViewGroup parent,
                                              int viewType) {
        // With a null parent, the root's layout_* attributes are not applied to the row's layout
        // params when it is inflated.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rowitem, null);

        MonthViewHolder mh = new MonthViewHolder(view);

        return mh;
    }

    @Override
    public void onBindViewHolder(MonthViewHolder monthViewHolder, int i) {

        // Only the button text changes per position. Anything else set on the button by earlier
        // binds stays when a holder is recycled.
        monthViewHolder.monthButton.setText(monthArrayList.get(i));

    }

    @Override
    public int getItemCount() {
        return monthArrayList.size();
    }


    public static class MonthViewHolder extends RecyclerView.ViewHolder {

        public Button monthButton;


        public MonthViewHolder(View itemView) {
            super(itemView);

            // The button is looked up once per holder, so binding does no view search.
            this.monthButton = (Button) itemView.findViewById(R.id.monthButton);

        }

    }
}
