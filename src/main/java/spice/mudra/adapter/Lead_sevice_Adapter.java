/*
 * A RecyclerView adapter for choosing services. Each row shows a service name, a "what is this"
 * link that opens an alert with the service description, and a checkbox. Tick state is held per
 * position in a boolean array and copied into the fragment's ticklists as service ids, added on
 * tick and removed on untick. The array is created or resized in onCreateViewHolder, which
 * RecyclerView always calls before the first bind.
 */
package spice.mudra.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.Arrays;
import java.util.List;

import spice.mudra.fragment.Lead_SelectserviceFragment;
import spice.mudra.model.Service;
import spice.mudra.utils.AlertManagerKt;

public class Lead_sevice_Adapter extends RecyclerView.Adapter<Lead_sevice_Adapter.MyViewHolder> {

    /**
     * One flag per list position, false by default; it stays null until the first holder is
     * created.
     */
    boolean[] checkedStatus;
    private final List<Service> alist;
    /**
     * Filled on each bind and read later when a description link is tapped.
     */
    private String whta;
    private final Context mContext;
    Lead_SelectserviceFragment frag;

    public Lead_sevice_Adapter(Context context, List<Service> alist, Lead_SelectserviceFragment lead_selectserviceFragment) {
        this.mContext = context;
        this.alist = alist;
        this.frag = lead_selectserviceFragment;
    }


    /**
     * Shows the description in an alert; a failure to show it is only logged.
     */
    private void setdata(String description, String title_name) {
        try {
            AlertManagerKt.showAlertDialog(mContext, title_name, description);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public int getItemCount() {
        return alist.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // The empty-string prefix turns a null name into the text "null" instead of passing null.
        holder.servicename.setText("" + alist.get(position).getServiceName());
        // Html.fromHtml renders any markup contained in the string resource.
        holder.servicedesc.setText(Html.fromHtml(mContext.getString(R.string.wht_is_this)));

        whta = mContext.getString(R.string.what_is);


        try {
            holder.servicedesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The title is the "what is" string, a space, the name and a question mark; a
                    // null description shows as "null".
                    setdata(alist.get(position).getServiceDesc() + "", whta + " " + alist.get(position).getServiceName() + "?");
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // The listener is removed before the box is set, so restoring a reused holder's state does
        // not run the old listener and change the ticks for another position.
        holder.serviceCB.setOnCheckedChangeListener(null);

        // This index needs the array to be at least as long as the list; onCreateViewHolder makes
        // it so.
        boolean status = checkedStatus[position];
        try {
            if (!status) {
                holder.serviceCB.setChecked(false);
            } else {
                holder.serviceCB.setChecked(true);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            holder.serviceCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        checkedStatus[holder.getAdapterPosition()] = true;
                        // Ticking records the service id in the fragment's shared list; unticking
                        // removes it again.
                        frag.ticklists.add(alist.get(position).getServiceId());
                    } else {
                        checkedStatus[holder.getAdapterPosition()] = false;
                        frag.ticklists.remove(alist.get(position).getServiceId());
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(mContext).inflate(R.layout.lead_service_adapter, null, false);

        try {
            // The array is created with the first holder and resized, keeping recorded ticks, when
            // the list size has changed by the time another holder is created.
            if (checkedStatus == null) {
                // Example: a first list of 5 gives five false flags. If the list later holds 7,
                // copyOf keeps the first 5 and adds two false ones. A shorter list cuts the array
                // down to the new size.
                checkedStatus = new boolean[alist.size()];
            } else if (checkedStatus.length != alist.size()) {
                checkedStatus = Arrays.copyOf(checkedStatus, alist.size());
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return new MyViewHolder(itemview);
    }


    /**
     * Holds the name, description link and checkbox of one row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView servicename;
        private TextView servicedesc;
        CheckBox serviceCB;


        public MyViewHolder(View itemView) {
            super(itemView);


            servicename = (TextView) itemView.findViewById(R.id.servicename);
            servicedesc = (TextView) itemView.findViewById(R.id.servicedesc);
            serviceCB = (CheckBox) itemView.findViewById(R.id.serviceCB);


        }
    }
}
