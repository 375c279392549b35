/*
 * Shows biometric device choices, each with an image resource, a title and a subtitle, from a list
 * given by the caller, and marks only the row at index 9 with a badge. A click listener set once
 * per holder sends the tapped BiometricDeviceSelectionModel to the OnBiometricSelectionListener
 * registered through OnBiometricSectionListener, so registration has to happen before the first
 * tap.
 */
package spice.mudra.aeps.adapters;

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

public class BiometricSelectionAdapter extends RecyclerView.Adapter<BiometricSelectionAdapter.ViewHolder> {

    Context mcontext;
    /**
     * Holds the caller's list by reference; changes made to it elsewhere show only after the
     * caller notifies, and it must not be null, since getItemCount reads its size.
     */
    private ArrayList<BiometricDeviceSelectionModel> arrayList;
    /**
     * Null until OnBiometricSectionListener is called; a tap before then throws inside onClick and
     * is only logged.
     */
    private OnBiometricSelectionListener listener;

    public BiometricSelectionAdapter(Context context, ArrayList<BiometricDeviceSelectionModel> arrayList) {
        mcontext = context;
        this.arrayList = arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_biometric_selection_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        try {
            // getDeviceImage is used as a drawable resource id and set as the background, not the
            // image source.
            viewHolder.img_view_device.setBackgroundResource(arrayList.get(i).getDeviceImage());
            viewHolder.title.setText(arrayList.get(i).getTitile());
            viewHolder.sub_title.setText(arrayList.get(i).getSubTitle());

            // Only the tenth device shows the "new" badge
            if (i==9){
                viewHolder.newDeviceCapsule.setVisibility(View.VISIBLE);
            } else {
                // The badge is hidden explicitly because holders are recycled; a holder that was
                // bound at index 9 would otherwise keep the badge on other rows.
                viewHolder.newDeviceCapsule.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // A binding failure is logged, and the row keeps whatever the recycled holder showed
            // before.
            Crashlytics.logException(e);

        }
    }

    @Override
    public int getItemCount() {
        // One row per list entry.
        return arrayList.size();
    }

    /**
     * Stores the single listener; a second call replaces the first.
     */
    public void OnBiometricSectionListener(OnBiometricSelectionListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView img_view_device;
        private TextView title,sub_title,newDeviceCapsule;

        public ViewHolder(View itemView) {
            super(itemView);
            try {
                img_view_device = itemView.findViewById(R.id.img_view_device);
                title = itemView.findViewById(R.id.title);
                sub_title = itemView.findViewById(R.id.desc);
                newDeviceCapsule = itemView.findViewById(R.id.newDeviceCapsule);

                // Set once per holder; it reads the position at tap time, so it follows the holder
                // as it is recycled.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A detached holder reports -1, so get throws; the exception is caught
                            // and logged and no callback runs.
                            listener.onItemClick(arrayList.get(getAdapterPosition()));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                });

            } catch (Exception e) {
                // View lookups or listener setup that throw are logged, and the holder is still
                // returned.
                Crashlytics.logException(e);
            }
        }
    }
}
