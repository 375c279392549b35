/*
 * Shows a grid of date strings in which the one equal to the selected date, ignoring case, is
 * drawn white on a maroon round background and the rest black on a grey stroke. The selected date
 * is fixed at construction and has no setter, so changing it means creating a new adapter.
 */
package spice.mudra.bbps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import java.util.ArrayList;

public class CalenderGridAdapter extends RecyclerView.Adapter<CalenderGridAdapter.MyHolder> {

    private Context mContext;
    private ArrayList<String> datesArrayList;
    private String selectedDate;

    public CalenderGridAdapter(Context mContext,ArrayList<String> datesArrayList, String selectedDate) {
        this.selectedDate = selectedDate;
        this.datesArrayList = datesArrayList;
        this.mContext = mContext;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.calender_ui, parent, false);
        return new MyHolder(view);

    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
       try {
           holder.txtDate.setText(datesArrayList.get(position));
           //select logic
           if (!selectedDate.equalsIgnoreCase(datesArrayList.get(position))) {
               holder.txtDate.setTextColor(mContext.getResources().getColor(R.color.black));
               holder.txtDate.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.stroke_grey));

           } else {
               holder.txtDate.setTextColor(mContext.getResources().getColor(R.color.white));
               holder.txtDate.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.maroon_round));

           }

       }catch (Exception e){
        e.printStackTrace();
       }

    }

    @Override
    public int getItemCount() {
        // The list passed in must not be null.
        return datesArrayList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        public TextView txtDate;

        public MyHolder(View itemView) {
            super(itemView);


                txtDate = (TextView) itemView.findViewById(R.id.txtDate);



        }
    }
}
