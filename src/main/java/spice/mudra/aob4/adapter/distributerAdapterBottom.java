/*
 * Lists contact details with each person's name, mobile number and role, and gives every row a
 * call button. A tap builds a tel: URI from the contact's number and starts an ACTION_DIAL intent,
 * which opens the dialer with the number filled in but does not place the call. The static
 * accessors return the adapter's own list and context.
 */
package spice.mudra.aob4.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.ArrayList;

import spice.mudra.aob4.sucessModel.ContactDetail;

public class distributerAdapterBottom extends RecyclerView.Adapter<distributerAdapterBottom.MyViewHolder> {

    private final Context mContext;
    private final ArrayList<ContactDetail> alist;
    private String whta;

    public distributerAdapterBottom(Context mContext, ArrayList<ContactDetail> alist) {
        this.mContext = mContext;
        this.alist = alist;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView number;
        TextView designation;
        LinearLayout callButton;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            number = (TextView) view.findViewById(R.id.number);
            designation = (TextView) view.findViewById(R.id.designation);
            callButton = (LinearLayout) view.findViewById(R.id.callButton);

        }
    }

    @Override
    public int getItemCount() {
        return alist.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        try {
            holder.name.setText(alist.get(position).getName());
            holder.number.setText(alist.get(position).getMobileNumber());
            holder.designation.setText(alist.get(position).getRole());
            // A new listener is attached on every bind, replacing the one left from the holder's
            // previous row.
            holder.callButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Reads the number of the contact at the captured position through
                        // getContactList. ACTION_DIAL needs no call permission, and a failure such
                        // as no app handling the intent is only logged.
                        mContext.startActivity(new Intent(android.content.Intent.ACTION_DIAL, Uri.parse("tel:" + ((ContactDetail) getContactList(distributerAdapterBottom.this).get(position)).getMobileNumber())));

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Static helper returning the adapter's list itself, which the call listener reads by
     * position.
     */
    public static ArrayList getContactList(distributerAdapterBottom distributerAdapterBottom) {
        return distributerAdapterBottom.alist;
    }

    /**
     * Returns the constructor's context, the same one used to inflate rows and start the dialer.
     */
    public static Context getAppContext(distributerAdapterBottom distributerAdapterBottom) {
        return distributerAdapterBottom.mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates against the parent for layout params without attaching; RecyclerView adds the
        // row itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_distributer_help, viewGroup, false);
        return new MyViewHolder(itemView);
    }


}
