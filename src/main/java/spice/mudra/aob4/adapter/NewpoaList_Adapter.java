/*
 * Lists POA document choices as tappable cards. Each row's title and description come from its
 * PoaMapping, and a keyword match on the lowercased document name then overrides the description,
 * the icon and a recommended label. A tap logs an analytics event, stores the both-sides flag and
 * the chosen proof name in default preferences, and passes the document's send name, expiry flag,
 * both-sides flag and number pattern to PoalistFragment.uploadDocs.
 */
package spice.mudra.aob4.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.ArrayList;

import spice.mudra.aob4.AOBStaticAPi.PoaMapping;
import spice.mudra.aob4.fragment.PoalistFragment;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.KotlinCommonUtilityKt;

public class NewpoaList_Adapter extends RecyclerView.Adapter<NewpoaList_Adapter.MyViewHolder> {

    private final Context mContext;
    private final ArrayList<PoaMapping> alist;
    PoalistFragment frag;

    public NewpoaList_Adapter(Context mContext, ArrayList<PoaMapping> alist, PoalistFragment fragment) {
        this.mContext = mContext;
        this.alist = alist;
        this.frag = fragment;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView poa_name;
        private final TextView desc;
        private final TextView recomendedTV;
        ImageView icon;
        LinearLayout mainLL;

        public MyViewHolder(View view) {
            super(view);
            poa_name = (TextView)view.findViewById(R.id.poa_name);
            desc = (TextView)view.findViewById(R.id.desc);
            recomendedTV = (TextView)view.findViewById(R.id.recomendedTV);
            mainLL = (LinearLayout)view.findViewById(R.id.mainLL);
            icon = (ImageView)view.findViewById(R.id.icon);
        }
    }

    @Override
    public int getItemCount() {
        return alist.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        try {

            // Concatenating with "" turns a null name or description into the text "null" instead
            // of throwing.
            holder.poa_name.setText("" + alist.get(position).getDocName());
            holder.desc.setText(""+alist.get(position).getDocDescription());
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        try {

            // Checks run in order and the first keyword found wins. "aadhaar" shows the
            // recommended label and its own description, while "voter", "driving", "nrega" and
            // "passport" get the manual-upload description and a matching icon. Any other name
            // keeps the server description with the Aadhaar icon. For example, "Voter ID Card"
            // lowercases to "voter id card" and takes the voter branch.
            if(alist.get(position).getDocName().toLowerCase().contains("aadhaar")){
                holder.desc.setText(mContext.getResources().getString(R.string.fast_and_no_manual_entry));
                holder.icon.setImageResource(R.drawable.aadhaar_aob);
                holder.recomendedTV.setVisibility(View.VISIBLE);
            }else if(alist.get(position).getDocName().toLowerCase().contains("voter")){
                holder.desc.setText(mContext.getResources().getString(R.string.manually_fill_details_upload_document));
                holder.icon.setImageResource(R.drawable.voter_id);
                // Each non-Aadhaar branch hides the label explicitly, because a recycled holder
                // may still show it from an Aadhaar row.
                holder.recomendedTV.setVisibility(View.GONE);

            }else if(alist.get(position).getDocName().toLowerCase().contains("driving")){
                holder.desc.setText(mContext.getResources().getString(R.string.manually_fill_details_upload_document));
                holder.recomendedTV.setVisibility(View.GONE);
                holder.icon.setImageResource(R.drawable.dl);

            }else if(alist.get(position).getDocName().toLowerCase().contains("nrega")){
                holder.desc.setText(mContext.getResources().getString(R.string.manually_fill_details_upload_document));
                holder.recomendedTV.setVisibility(View.GONE);
                holder.icon.setImageResource(R.drawable.nrega);

            }else if(alist.get(position).getDocName().toLowerCase().contains("passport")){
                holder.desc.setText(mContext.getResources().getString(R.string.manually_fill_details_upload_document));
                holder.recomendedTV.setVisibility(View.GONE);
                holder.icon.setImageResource(R.drawable.passport);

            }else{
                // Unmatched names keep the server-provided description set above; only the label
                // and icon change here.
                holder.recomendedTV.setVisibility(View.GONE);
                holder.icon.setImageResource(R.drawable.aadhaar_aob);
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }



        // The listener captures the bind position and reads every value it sends from the document
        // at that position.
        holder.mainLL.setOnClickListener(view -> {

            try {
                // The event name and label both embed the document's send name, so each document
                // type is logged separately.
                MudraApplication.setGoogleEvent("AOB " + alist.get(position).getDocNameToSend() + " Choosen as POA", "clicked", "AOB " + alist.get(position).getDocNameToSend() + " Choosen as POA");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // The both-sides flag is stored before uploadDocs is called and the proof name is
                // stored after it, so an exception from uploadDocs skips the proof-name write.
                KotlinCommonUtilityKt.defPref().edit().putString("IsBothSidesRequired", alist.get(position).getIsBothSidesRequired()).apply();
                frag.uploadDocs(alist.get(position).getDocNameToSend(), alist.get(position).getIsDocExpiryRequired(), alist.get(position).getIsBothSidesRequired(), alist.get(position).getDocNumberPattern());

                KotlinCommonUtilityKt.defPref().edit().putString("proof_name", alist.get(position).getDocNameToSend()).apply();
            }catch (Exception e){
                Crashlytics.logException(e);
            }

        });

    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates against the parent for layout params without attaching; RecyclerView attaches
        // the row itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.newpoalist, viewGroup, false);

        return new MyViewHolder(itemView);
    }

}
