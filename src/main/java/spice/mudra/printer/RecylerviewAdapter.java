/*
 * Shows a list of strings in a RecyclerView as a sectioned device list. Entries equal to "end" or
 * "Paired Devices" (any case) become heading rows, and every other entry becomes a device row with
 * a name, an icon and a divider. The list handed to the constructor is the adapter's only data,
 * and addPairedDevice appends to it and redraws. A tap on a device name sends that entry's string
 * to the oClickBLUETOOTH callback. Most methods catch every exception and log it to Crashlytics
 * instead of throwing.
 */
package spice.mudra.printer;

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

public class RecylerviewAdapter extends RecyclerView.Adapter<RecylerviewAdapter.ViewHolder> {

    ArrayList<String> paireddevices;
    Context mcontext;
    oClickBLUETOOTH onClickBluetooth;

    public RecylerviewAdapter(Context mcontext, ArrayList paired, oClickBLUETOOTH itemClick) {

        // Stores a reference to the caller's list, not a copy, so additions made here and by the
        // caller both reach the same list.
        paireddevices = paired;
        this.mcontext = mcontext;
        onClickBluetooth = itemClick;
    }

    /**
     * Appends the name at the end only if an equal string is not already present, then redraws the
     * whole list even when nothing was added; adding "HC-05" twice leaves one entry.
     */
    public void addPairedDevice(String pairedList) {
        try {

            // String equality is case-sensitive, so "Printer A" and "printer a" are kept as two
            // entries.
            if (!paireddevices.contains(pairedList)) {
                paireddevices.add(pairedList);
            }

            notifyDataSetChanged();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public int getItemCount() {
        try {
            // A null list throws here, and the catch below turns that into an item count of 0.
            return paireddevices.size();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        try {
            // Headings ("end" marker and "Paired Devices") use type 0, devices type 1
            String devices = paireddevices.get(position);
            // The comparison ignores case, so "END" is also treated as a heading.
            if (devices.equalsIgnoreCase("end")) {
                return 0;
            } else if (devices.equalsIgnoreCase("Paired Devices")) {
                return 0;
            }
            else {
                return 1;
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Reached when the lookup throws, for example on a null entry, so such rows fall back to
        // the heading type.
        return 0;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            // The type decides which holder fields were found at creation, so every branch below
            // is keyed on it.
            int viewType = getItemViewType(position);
            if (paireddevices.get(position) != null) {
                // The first row shows its own text, such as "Paired Devices". Any later heading
                // row shows the "other available devices" string instead, so the "end" marker is
                // never shown as literal text.
                if (position == 0) {
                    holder.title.setText(paireddevices.get(position));
                } else if (viewType == 0) {
                    holder.title.setText(R.string.other_available_devices);
                } else if (viewType == 1) {
                    if (paireddevices.get(position).length() > 0) {
                        holder.bluetoothName.setText(paireddevices.get(position));
                    } else {
                        holder.bluetoothName.setText("");
                    }
                    // The match ignores case, so "POS Printer" gets the printer icon. Both
                    // branches set an icon because a recycled holder still carries the icon from
                    // its last row.
                    if(paireddevices.get(position).toLowerCase().contains("printer"))
                    {
                        holder.imagelogoprin.setImageResource((R.drawable.printer ));
                    } else {
                        holder.imagelogoprin.setImageResource(R.drawable.bluetooth);
                    }
                }


                //----------------------------------- onclick -----------------------
                if (viewType == 1) {
                    // Only the name text view is clickable, not the whole row. The click reads the
                    // list at the captured position when the tap happens, so if the list changed
                    // after binding, the string now at that index is sent.
                    holder.bluetoothName.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            String item = paireddevices.get(position);
                            onClickBluetooth.BluetoothItemClick(item);
                        }
                    });
                }

                if (paireddevices.get(position).toString().contains("printer")) {
                    holder.imagelogoprin.setImageResource((R.drawable.printer));
                }
                // Device rows show a divider unless the next entry is the "end" marker. For
                // ["Paired Devices", "A", "B", "end", "C"], A keeps its line, B hides it, and C,
                // the last entry, keeps it because no next entry exists.
                if (viewType == 1) {
                    holder.line.setVisibility(View.VISIBLE);
                    if (paireddevices.size() > position + 1) {
                        if (paireddevices.get(position + 1) != null) {
                            if (paireddevices.get(position + 1).toString().equalsIgnoreCase("end") || position == paireddevices.size() - 1) {
                                holder.line.setVisibility(View.GONE);
                            }
                        }
                    }
                }

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        try {
            // Create a new View
            int id = 0;
            // Only types 0 and 1 come from getItemViewType. Any other type leaves id at 0,
            // inflation then throws, and the method logs it and returns null.
            switch (viewType) {
                case 0:
                    id = R.layout.heading;
                    break;
                case 1:
                    id = R.layout.device_name;
                    break;
            }

            View v =
                    LayoutInflater.from(parent.getContext())
                            .inflate(id, parent, false);

            ViewHolder vh = new ViewHolder(v);

            return vh;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;

    }

    /**
     * One holder class serves both layouts. findViewById returns null for ids that the inflated
     * layout lacks, so each field can be used only for rows whose layout contains that view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView title,bluetoothName;

        ImageView arrow,imagelogoprin;
        View line;

        public ViewHolder(View itemView) {
            super(itemView);
            try {
                title = (TextView) itemView.findViewById(R.id.title_paired_devices);
                bluetoothName = (TextView) itemView.findViewById(R.id.bluetoothName);
                imagelogoprin = (ImageView) itemView.findViewById(R.id.imagelogoprin);
                arrow = (ImageView) itemView.findViewById(R.id.arrow);
                line = itemView.findViewById(R.id.line);

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

}
