/*
 * Shows a list of DeviceData entries in a RecyclerView and reports which row was tapped. Each row
 * is inflated from the device item layout, filled with the entry's name and make, and given an
 * image loaded through Glide. The holder forwards clicks to the RDClickListener handed to the
 * adapter, passing the row's adapter position.
 */
package com.normevik.umangwebview.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.normevik.umangwebview.R;
import com.normevik.umangwebview.data.model.biomodel.DeviceData;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.RecyclerViewHolder> {
    public List<DeviceData> devices;
    public RDClickListener listener;
    public Context context;

    /**
     * Keeps the caller's list reference rather than a copy, so the row count and contents follow
     * that list; a null list makes getItemCount throw.
     */
    public RecyclerViewAdapter(Context context,List<DeviceData> devices, RDClickListener itemListener) {
        this.devices = devices;
        this.listener = itemListener;
        this.context = context;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Passing false leaves the row unattached, since RecyclerView adds it to the parent
        // itself.
        View listItem = layoutInflater.inflate(R.layout.jp_device_item_view, parent, false);
        RecyclerViewHolder viewHolder = new RecyclerViewHolder(listItem, listener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        holder.nameTxt.setText(devices.get(position).getName());
        holder.makeTxt.setText(devices.get(position).getMake());

            // The Glide request is tied to the adapter's context; centerCrop fills the image view
            // and crops whatever overflows it.
            Glide.with(context).load(devices.get(position).getImg()).centerCrop().into(holder.deviceImg);

    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public interface RDClickListener {
        void getItem(int position);
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView nameTxt;
        public TextView makeTxt;
        public ImageView deviceImg;
        public RDClickListener itemListener;

        public RecyclerViewHolder(View itemView, RDClickListener listener) {
            super(itemView);
            nameTxt = itemView.findViewById(R.id.bioDeviceTxt);
            makeTxt = itemView.findViewById(R.id.bioDeviceMakeTxt);
            deviceImg = itemView.findViewById(R.id.bioDeviceImg);
            this.itemListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row's item is gone
            // or a data change is not yet laid out, and that value reaches the listener unchecked.
            itemListener.getItem(getAdapterPosition());
        }
    }
}
