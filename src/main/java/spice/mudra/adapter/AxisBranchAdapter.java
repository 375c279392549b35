/*
 * Lists nearby Axis branches as single-choice rows, each with a fixed bank title, an address built
 * from the branch item's fields, and a radio button. Selection state is stored on the
 * NearestBranchItem objects themselves. A tap clears every item's flag, sets the tapped one,
 * reports its position to the AddaPollCallBack and redraws the whole list. Because the list is the
 * caller's own object, the caller sees the flags change.
 */
package spice.mudra.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.List;

import spice.mudra.LockDown.AddaPollCallBack;
import spice.mudra.axis.model.nearestBranch.NearestBranchItem;

public class AxisBranchAdapter extends RecyclerView.Adapter<AxisBranchAdapter.BranchViewHolder> {

    /**
     * The empty starting list is replaced in the constructor by the caller's list, which is kept
     * as is and not copied.
     */
    private List<NearestBranchItem> list = new ArrayList<>();
    private Activity activity;
    /**
     * May be null; a tap then still updates the selection and only the report is skipped.
     */
    private AddaPollCallBack callback;

    public AxisBranchAdapter(List<NearestBranchItem> model, Activity activity, AddaPollCallBack callback) {
        list = model;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public BranchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_axis_branch, parent, false);
        return new BranchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BranchViewHolder holder, final int position) {
        try {
            NearestBranchItem data = list.get(position);
            holder.branchNameTextView.setText("Axis Bank");
            // Each non-null, non-empty field is appended with a trailing comma and space, in this
            // order: name, IFSC, three address lines, city, state, pincode. The pincode gets no
            // separator. For example, name Main, IFSC ABCD0001, city Pune and pincode 411001 give
            // "Main, ABCD0001, Pune, 411001". Without a pincode, the text ends in a comma and
            // space.
            StringBuffer address = new StringBuffer();
            try {
                if (data.getBranchName() != null && !data.getBranchName().isEmpty()) {
                    address.append(data.getBranchName());
                    address.append(", ");
                }
                if (data.getIfscCode() != null && !data.getIfscCode().isEmpty()) {
                    address.append(data.getIfscCode());
                    address.append(", ");
                }
                if (data.getAddressLine1() != null && !data.getAddressLine1().isEmpty()) {
                    address.append(data.getAddressLine1());
                    address.append(", ");
                }
                if (data.getAddressLine2() != null && !data.getAddressLine2().isEmpty()) {
                    address.append(data.getAddressLine2());
                    address.append(", ");
                }
                if (data.getAddressLine3() != null && !data.getAddressLine3().isEmpty()) {
                    address.append(data.getAddressLine3());
                    address.append(", ");
                }
                if (data.getCityTown() != null && !data.getCityTown().isEmpty()) {
                    address.append(data.getCityTown());
                    address.append(", ");
                }
                if (data.getState() != null && !data.getState().isEmpty()) {
                    address.append(data.getState());
                    address.append(", ");
                }
                if (data.getPincode() != null && !data.getPincode().isEmpty()) {
                    address.append(data.getPincode());
                }

                holder.addressTextView.setText(address.toString());

            } catch (Exception e) {
                // a failed address still lets the selection state be bound
            }
            // The radio follows the item's flag, so a recycled holder shows the state of the item
            // it now binds, not the one it showed before.
            holder.radioButton.setChecked(data.isSelected());
            // The lambda captures the bound position; every tap ends in notifyDataSetChanged, so
            // all rows rebind and their captured positions are refreshed.
            holder.linearLayout.setOnClickListener(view -> {
                // Clearing all flags first means exactly one item is selected after a tap.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelected(false);
                }
                list.get(position).setSelected(true);
                if (callback != null) {
                    callback.onAddaPollItemClickListener(position);
                }
                // A full refresh, rather than updating two items, redraws the previously checked
                // radio as unchecked wherever it sits.
                notifyDataSetChanged();
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Caches the views of item_axis_branch; linearMain is the tap target and rbPanYes is the radio
     * that shows selection.
     */
    public static class BranchViewHolder extends RecyclerView.ViewHolder {
        private TextView branchNameTextView;
        private RadioButton radioButton;
        private LinearLayout linearLayout;
        private TextView addressTextView;

        public BranchViewHolder(View itemView) {
            super(itemView);
            branchNameTextView = itemView.findViewById(R.id.branchNameTextView);
            addressTextView = itemView.findViewById(R.id.addressTextView);
            linearLayout = itemView.findViewById(R.id.linearMain);
            radioButton = itemView.findViewById(R.id.rbPanYes);
        }
    }
}
