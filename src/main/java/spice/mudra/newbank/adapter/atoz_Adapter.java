/*
 * Shows one row per char in the given array, each row displaying that single letter. The
 * constructor freezes the RecyclerView it is given, which postpones layout requests and drops
 * scroll calls until the RecyclerView is unfrozen.
 */
package spice.mudra.newbank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

public class atoz_Adapter extends RecyclerView.Adapter<atoz_Adapter.MyViewHolder> {
    private final Context mContext;
    private final char[] alist;

    RecyclerView recyclerView;
    boolean[] checkedStatus;
    private String whta;

    public atoz_Adapter(Context context, char[] alist, RecyclerView whta) {
        mContext = context;
        this.alist = alist;
        this.recyclerView = whta;
        recyclerView.setLayoutFrozen(true);

    }


    @Override
    public int getItemCount() {
        return alist.length;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // Without the + "" the char would widen to int and select setText(int), which treats the
        // value as a string resource id.
        holder.text.setText(alist[position] + "");

        // Returning false leaves the touch unconsumed, so it still reaches the row's other
        // handlers.
        holder.parent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                String selectedAlpha = holder.text.getText().toString();

                return false;
            }
        });
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the root's XML layout params are not applied, and RecyclerView fills
        // in its layout manager's defaults.
        final View itemView = LayoutInflater.from(mContext).inflate(R.layout.alphabet_adap, null, false);

        return new MyViewHolder(itemView);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView text;
        private LinearLayout parent;

        public MyViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text);
            parent = (LinearLayout) itemView.findViewById(R.id.parent);

        }

    }
}
