/*
 * Turns a list of strings into milestone rows built from milestone_item, but only the list's size
 * and each row's position affect what is shown. Every row gets a disabled seek bar fixed at
 * progress 80, and a start image that appears on the first row only. Every row also gets a label
 * that a delayed task places by the seek bar thumb and fills with fixed text. Exceptions while
 * looking up or binding views are logged to Crashlytics instead of being thrown.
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

public class NewChildAdapter  extends RecyclerView.Adapter<NewChildAdapter.MyViewHolder> implements VolleyResponse {
    Context mcontext;
    List<String> arrayList;

    public NewChildAdapter(Context acontext, List<String> list) {
        mcontext = acontext;
        arrayList = list;
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so two strings give two identical rows apart from the
        // start image.
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int position) {
        try {
            myViewHolder.seekbar_vertical2.setProgress(80);
            // The else branch must reset visibility because recycled holders can keep VISIBLE from
            // an earlier first-row bind.
            if (position == 0) {
                myViewHolder.start.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.start.setVisibility(View.GONE);
            }
            // Wait for layout so the thumb bounds are known before placing the label
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The thumb's left bound, less 20 pixels, becomes the label's Y; a bound of
                    // 140 gives a Y of 120.
                    int ypos = myViewHolder.seekbar_vertical2.getThumb().getBounds().left - 20;
                    myViewHolder.tv.setY(ypos);
                    myViewHolder.tv.setText("Business of 72000");
                }
            }, 100);
            // Disabling after setting progress keeps the value at 80, since the user can't drag
            // the thumb.
            myViewHolder.seekbar_vertical2.setEnabled(false);
        } catch(Exception e) {
            Crashlytics.logException(e);
        }
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.milestone_item, viewGroup, false);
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
                // If a lookup throws, it is logged and the fields after it stay null, so binding
                // then fails inside its own try block.
                seekbar_vertical2 = (SeekBar) itemView.findViewById(R.id.timer1);
                tv =  (TextView)  itemView.findViewById(R.id.tv);
                start =  (ImageView)  itemView.findViewById(R.id.startIV);
            } catch(Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }
}
