/*
 * Works the same way as the milestone row adapter but inflates the smallmilestone_item layout, so
 * the same logic drives a compact row. Each bind sets a disabled seek bar to 80 and shows the
 * start image only at position 0. After a short delay it moves a text label beside the thumb and
 * fills it with fixed text. The strings in the list are not read, and the list size alone sets the
 * number of rows. Failures are caught and sent to Crashlytics.
 */
package spice.mudra.milestones.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.List;

import spice.mudra.utils.VolleyResponse;

public class SmallViewChildAdapter  extends RecyclerView.Adapter<SmallViewChildAdapter.MyViewHolder> implements VolleyResponse {
    Context mcontext;
    List<String> arrayList;

    public SmallViewChildAdapter(Context acontext, List<String> list) {
        mcontext = acontext;
        arrayList = list;
    }

    @Override
    public int getItemCount() {
        // The list is stored by reference, so later changes to it show up here once the adapter is
        // notified.
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int position) {
        try {
            myViewHolder.seekbar_vertical2.setProgress(80);
            // Position 0 alone gets the start marker. Hiding it explicitly on other rows stops a
            // reused holder from showing a stale marker.
            if (position == 0) {
                myViewHolder.start.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.start.setVisibility(View.GONE);
            }
            // Wait for layout so the thumb bounds are known before placing the label
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The label goes 20 pixels before the thumb's left edge. A left bound of 60
                    // puts the label at Y 40.
                    int ypos = myViewHolder.seekbar_vertical2.getThumb().getBounds().left - 20;
                    myViewHolder.tv.setY(ypos);
                    myViewHolder.tv.setText("Business of 72000");
                }
            }, 100);
            myViewHolder.seekbar_vertical2.setEnabled(false);
        } catch(Exception e) {
            Crashlytics.logException(e);
        }
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.smallmilestone_item, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onResult(String result, String responseCode) {

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView date, time, phone_number,amount,status,StatusDesc,tv;
        SeekBar seekbar_vertical2;
        ImageView start;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            try {
                // These are the only views that binding uses, and they are found by the ids
                // timer1, tv and startIV in the compact layout.
                seekbar_vertical2 = (SeekBar) itemView.findViewById(R.id.timer1);
                tv =  (TextView)  itemView.findViewById(R.id.tv);
                start =  (ImageView)  itemView.findViewById(R.id.startIV);
            } catch(Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }
}
