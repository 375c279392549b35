/*
 * Bottom sheet that lists seven identity-document sides and reports the tapped one to its host.
 * The host context must implement OnIdSelectedListener or attach fails, and that reference is
 * dropped on detach. The inner adapter holds the fixed codes 1 to 7 and turns each into a label
 * when a row is bound. Each row's click handler looks up the code at the row's position, passes it
 * to the sheet's listener and then dismisses the sheet.
 */
package com.zennetia.android.sdk.vidus.nodeui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetia.android.sdk.vidus.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class IdSelectBottomSheet extends BottomSheetDialogFragment {

    /**
     * Set in onAttach and cleared in onDetach, so it can be used only while the sheet is attached.
     */
    public OnIdSelectedListener listener;
    public RecyclerView recyclerView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof OnIdSelectedListener){
            listener = (OnIdSelectedListener) context;
        }
        else{
            throw new RuntimeException(context.toString() + " must implement OnIdSelected");
        }
    }

    public IdSelectBottomSheet() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vidus_fragment_bottom_sheet_id_select, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.fragment_id_select_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new IdAdapter());
        // The list content never changes, so the RecyclerView's own size is declared independent
        // of what the adapter holds.
        recyclerView.setHasFixedSize(true);
    }

    public interface OnIdSelectedListener{
        /**
         * Receives the code of the chosen row, one of the adapter's ids from 1 to 7.
         */
        void onIdSelected(int type);
    }

    public final class IdAdapter extends RecyclerView.Adapter{

        public List<Integer> ids = new ArrayList<>();

        public IdAdapter() {
            super();
            // Arrays.asList gives a fixed-size list, so codes can't be added or removed later; the
            // order here is the row order.
            ids = Arrays.asList(1, 2, 3, 4, 5, 6, 7);
        }

        @Override
        public int getItemCount() {
            return ids.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView nameText = ((IdViewHolder) holder).nameText;

            String name;
            // Each code must have a case here; a code without one falls to default and shows a
            // blank row.
            switch (ids.get(position)){
                case 1:
                    name = "PAN Card";
                    break;
                case 2:
                    name = "Passport Front";
                    break;
                case 3:
                    name = "Passport Back";
                    break;
                case 4:
                    name = "Driver Licence Front";
                    break;
                case 5:
                    name = "Driver Licence Back";
                    break;
                case 6:
                    name = "Voter ID Front";
                    break;
                case 7:
                    name = "Voter ID Back";
                    break;
                default:
                    name = "";
            }
            nameText.setText(name);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // getLayoutInflater resolves to the enclosing sheet's inflater, since IdAdapter is an
            // inner class of the fragment.
            return new IdViewHolder(getLayoutInflater().inflate(R.layout.rv_bottom_sheet_row, parent, false));
        }

        public final class IdViewHolder extends RecyclerView.ViewHolder{
            public TextView nameText;
            public IdViewHolder(@NonNull View itemView) {
                super(itemView);
                nameText = itemView.findViewById(R.id.id_select_row_name);
                // The listener is attached once per holder, but the position is read at click
                // time, so a recycled holder reports the row it currently shows.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IdAdapter adapter = getOuterAdapter();
                        IdSelectBottomSheet bottomSheet = adapter.getOuterSheet();
                        int ofType = adapter.ids.get(getAdapterPosition());
                        // The listener is read at click time, so the sheet must still be attached,
                        // because onDetach clears it; the sheet is dismissed right after the call.
                        bottomSheet.listener.onIdSelected(ofType);

                        //dismiss bottomsheet
                        bottomSheet.dismiss();
                    }
                });
            }

            /**
             * These accessors let the nested holder reach its enclosing adapter and sheet
             * instances.
             */
            private IdAdapter getOuterAdapter(){
                return IdAdapter.this;
            }
        }

        private IdSelectBottomSheet getOuterSheet(){
            return IdSelectBottomSheet.this;
        }
    }
}
