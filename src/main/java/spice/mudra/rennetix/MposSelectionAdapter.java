/*
 * Binds each BiometricDeviceSelectionModel in the list to a RecyclerView row that shows the device
 * image, title and subtitle, with the new-device badge hidden on every row. A listener registered
 * through OnBiometricSectionListener gets the tapped row's model. If no listener is set, a tap
 * throws inside the click handler and is only logged to Crashlytics. Errors while binding or
 * building holders are also logged instead of being thrown.
 */
package spice.mudra.rennetix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.ArrayList;

import spice.mudra.aeps.models.BiometricDeviceSelectionModel;
import spice.mudra.interfaces.OnBiometricSelectionListener;

public class MposSelectionAdapter extends RecyclerView.Adapter<MposSelectionAdapter.ViewHolder> {


    /**
     * Holds the caller's list by reference, so the caller's later changes show up once the adapter
     * is notified.
     */
    private ArrayList<BiometricDeviceSelectionModel> arrayList;
    Context mcontext ;
    private OnBiometricSelectionListener listener ;

    public MposSelectionAdapter(Context context, ArrayList<BiometricDeviceSelectionModel> arrayList) {
        this.mcontext = context;
        this.arrayList = arrayList ;

    }


    /**
     * Stores the click target used by every row's click handler; register it before rows can be
     * tapped.
     */
    public void OnBiometricSectionListener(OnBiometricSelectionListener listener){
        this.listener = listener;

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(MposSelectionAdapter.ViewHolder holder, int position) {
        try {
            // getDeviceImage is used as a drawable resource id and set as the view background, not
            // as the image source.
            holder.img_view_device.setBackgroundResource(arrayList.get(position).getDeviceImage());
            holder.title.setText(arrayList.get(position).getTitile());
            holder.sub_title.setText(arrayList.get(position).getSubTitle());
            // Hidden for every row whatever the model holds, so the badge never shows in this
            // adapter.
            holder.newDeviceCapsule.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }



    @Override
    public MposSelectionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_biometric_selection_layout, parent, false);
        return new ViewHolder(v);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView title ;
        private TextView sub_title ;
        private ImageView img_view_device;
        private TextView newDeviceCapsule;
        public ViewHolder(final View itemView) {
            super(itemView);
            try {
                img_view_device = itemView.findViewById(R.id.img_view_device);
                title = itemView.findViewById(R.id.title);
                // The subtitle view is looked up by the layout's desc id.
                sub_title = itemView.findViewById(R.id.desc);
                newDeviceCapsule = itemView.findViewById(R.id.newDeviceCapsule);
                itemView.setOnClickListener(view -> {
                    try {
                        // getAdapterPosition can return NO_POSITION (-1) while the list is
                        // changing; get(-1) then throws, and the catch logs it, so that tap does
                        // nothing.
                        listener.onItemClick(arrayList.get(getAdapterPosition()));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);

            }

        }





    }


}
