/*
 * Shows a list of strings as tappable rows in a RecyclerView and reports the tapped string to a
 * CircleSelectedInterface callback. onCreateViewHolder inflates each row, and MyHolder caches its
 * single TextView. onBindViewHolder sets the text, colour and click listener every time a row is
 * bound.
 */
package spice.mudra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.ArrayList;

import spice.mudra.interfaces.CircleSelectedInterface;

public class CircleAdapter extends RecyclerView.Adapter<CircleAdapter.MyHolder>
{
    private ArrayList<String> mCirArrayList;
    private Context mContext;
    private CircleSelectedInterface mCircleSelectedInterface;
    public CircleAdapter(Context context, ArrayList<String> circleList, CircleSelectedInterface circleSelectedInterface) {
        this.mCirArrayList = circleList;
        this.mContext = context;
        this.mCircleSelectedInterface=circleSelectedInterface;
    }

    @Override
    public int getItemCount() {
        return mCirArrayList.size();
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int psosition) {

        // Setting the text has its own try block, so a failure there is logged and does not stop
        // the styling or the listener below.
        try {
            holder.textBBPS.setText(mCirArrayList.get(psosition));
        }catch (Exception e){Crashlytics.logException(e);}
        try
        {
            // Black text at 0.87 alpha (87% opacity) is reapplied on every bind, so recycled rows
            // get the same styling.
            holder.textBBPS.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.textBBPS.setAlpha(0.87f);

        }catch (Exception e){Crashlytics.logException(e);}

        holder.textBBPS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // The listener looks up the string at the position captured when the row was
                    // bound. Any exception from the lookup or the callback is logged rather than
                    // thrown.
                    mCircleSelectedInterface.circleSelectedListener(mCirArrayList.get(psosition));

                }catch (Exception e)
                {
                    Crashlytics.logException(e);
                }

            }
        });
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.select_state_item,parent, false);

        return new MyHolder(itemView);
    }

    public class MyHolder extends RecyclerView.ViewHolder
    {

        TextView textBBPS;

        public MyHolder(View view)
        {
            super(view);


            textBBPS = (TextView) view.findViewById(R.id.text_state);

        }
    }


}
