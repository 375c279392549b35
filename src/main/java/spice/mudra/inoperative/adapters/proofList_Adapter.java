/*
 * Binds a RecyclerView of document choices from a static model, using the poa mapping list when
 * the type string is "poa" and the poi mapping list otherwise. Each row shows the document name,
 * its description and an icon chosen by keywords in the name. Tapping a row passes that document's
 * upload settings back to the hosting DocListFragment. The row count comes from a separate string
 * list while row contents come from the model. Any failure during binding is logged to Crashlytics
 * instead of being thrown.
 */
package spice.mudra.inoperative.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.List;

import spice.mudra.aob4.AOBStaticAPi.PoaMapping;
import spice.mudra.inoperative.fragments.DocListFragment;
import spice.mudra.inoperative.models.opStaticModel;

public class proofList_Adapter extends RecyclerView.Adapter<proofList_Adapter.MyViewHolder> {

    boolean[] checkedStatus;
    private final Context mContext;
    /**
     * Source of both document lists, read fresh through getPayload on each bind, so model changes
     * show on the next rebind.
     */
    private final opStaticModel model;
    private String whta;
    /**
     * Only its size is used, as the row count, so it must not be longer than the chosen poa or poi
     * list if every row is to get data.
     */
    ArrayList<String> testlist;
    /**
     * Receives the uploadDocs call when a row is tapped.
     */
    DocListFragment frag;
    /**
     * Compared with "poa", ignoring case, to pick the list, and passed unchanged to uploadDocs.
     */
    String mytype;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView poa_name;
        private TextView desc;
        LinearLayout mainLL;
        CheckBox serviceCB;
        ImageView icon;
        LinearLayout iconLL;
        RelativeLayout orRL;

        public MyViewHolder(View view) {
            super(view);
            poa_name = (TextView) view.findViewById(R.id.poa_name);
            desc = (TextView) view.findViewById(R.id.desc);
            mainLL = (LinearLayout) view.findViewById(R.id.mainLL);
            icon = (ImageView) view.findViewById(R.id.icon);
            iconLL = (LinearLayout) view.findViewById(R.id.iconBackGround);
            orRL = (RelativeLayout) view.findViewById(R.id.orRL);
        }
    }


    /**
     * Only keeps references; nothing is read from the model until rows are bound.
     */
    public proofList_Adapter(Context context, ArrayList<PoaMapping> moviesList,
            DocListFragment lead_selectserviceFragment, ArrayList<String> testlist,
            String poa, opStaticModel model) {
        this.mContext = context;
        this.mytype = poa;
        this.model = model;

        this.testlist = testlist;
        frag = lead_selectserviceFragment;
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself, while passing parent
        // still lets the row layout's params apply.
        View itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.poa_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        try {
            // A null payload or mapping-details object throws here, is caught by the outer catch,
            // and leaves the row's views as they were.
            List<opStaticModel.Payload.PoaMappingDetails.PoaMapping> poa = model.getPayload().getPoaMappingDetails().getPoaMapping();
            List<opStaticModel.Payload.PoiMappingDetails.PoiMapping> poi = model.getPayload().getPoiMappingDetails().getPoiMapping();
            // equalsIgnoreCase lets "POA" or "Poa" also pick the poa list; a null mytype throws
            // and is logged by the outer catch.
            if (mytype.equalsIgnoreCase("poa")) {
                try {
                    // Concatenating with "" turns a null name or description into the text "null"
                    // rather than throwing; an index past the list end throws, is logged, and the
                    // row keeps its previous text.
                    holder.poa_name.setText("" + poa.get(position).getDocName());
                    holder.desc.setText("" + poa.get(position).getDocDescription());
                }
                catch (Exception e)
                {
                    Crashlytics.logException(e);
                }

                try {
                    // The first matching keyword wins, checked in the order aadhaar, voter,
                    // driving, nrega, passport against the lowercased name; for example "Driving
                    // Licence" gets the driving icon, and a null name throws, is logged and leaves
                    // the icon unchanged.
                    if (poa.get(position).getDocName().toLowerCase().contains("aadhaar")) {
                        holder.iconLL.setBackgroundResource(R.drawable.adhaar_drawable);
                        holder.icon.setImageResource(R.drawable.gov_id_aadhaar);
                    } else if (poa.get(position).getDocName().toLowerCase().contains("voter")) {
                        holder.iconLL.setBackgroundResource(R.drawable.voter_drawable);
                        holder.icon.setImageResource(R.drawable.gov_id_voterid);
                    } else if (poa.get(position).getDocName().toLowerCase().contains("driving")) {
                        holder.iconLL.setBackgroundResource(R.drawable.driving_drawable);
                        holder.icon.setImageResource(R.drawable.gov_id_dl);
                    } else if (poa.get(position).getDocName().toLowerCase().contains("nrega")) {
                        holder.iconLL.setBackgroundResource(R.drawable.negra_drawabe);
                        holder.icon.setImageResource(R.drawable.gov_id_nrega);
                    } else if (poa.get(position).getDocName().toLowerCase().contains("passport")) {
                        holder.iconLL.setBackgroundResource(R.drawable.passport_drawable);
                        holder.icon.setImageResource(R.drawable.gov_id_passport);
                    } else {
                        holder.iconLL.setBackgroundResource(R.drawable.passport_drawable);
                        holder.icon.setImageResource(R.drawable.gov_id_passport);
                    }
                }
                catch (Exception e)
                {
                    Crashlytics.logException(e);
                }

                // The listener captures this bind's position and the poa list, so a tap reports
                // the document at that index; a failure in the getters or in uploadDocs is logged,
                // not thrown.
                holder.mainLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Sends the name to send, the expiry and both-sides flags, the number
                            // pattern and the type.
                            frag.uploadDocs(poa.get(position).getDocNameToSend(),
                                    poa.get(position).isDocExpiryRequired(),
                                    poa.get(position).isBothSidesRequired(),
                                    poa.get(position).getDocNumberPattern(), mytype);
                        }
                        catch (Exception e)
                        {
                            Crashlytics.logException(e);
                        }
                    }
                });

                // The or-divider is hidden only under the last row, so with three documents rows 0
                // and 1 show it and row 2 does not; both branches set visibility because a
                // recycled row may still hold the other state.
                if (position == poa.size() - 1) {
                    holder.orRL.setVisibility(View.GONE);
                } else {
                    holder.orRL.setVisibility(View.VISIBLE);
                }
            } else {

                // Same binding as the poa branch but reading the poi list, so name text, icon
                // keywords, tap handling and divider rules all match.
                try {
                    holder.poa_name.setText("" + poi.get(position).getDocName());
                    holder.desc.setText("" + poi.get(position).getDocDescription());
                }
                catch (Exception e)
                {
                    Crashlytics.logException(e);
                }

                try {
                    if (poi.get(position).getDocName().toLowerCase().contains("aadhaar")) {
                        holder.iconLL.setBackgroundResource(R.drawable.adhaar_drawable);
                        holder.icon.setImageResource(R.drawable.gov_id_aadhaar);
                    } else if (poi.get(position).getDocName().toLowerCase().contains("voter")) {
                        holder.iconLL.setBackgroundResource(R.drawable.voter_drawable);
                        holder.icon.setImageResource(R.drawable.gov_id_voterid);
                    } else if (poi.get(position).getDocName().toLowerCase().contains("driving")) {
                        holder.iconLL.setBackgroundResource(R.drawable.driving_drawable);
                        holder.icon.setImageResource(R.drawable.gov_id_dl);
                    } else if (poi.get(position).getDocName().toLowerCase().contains("nrega")) {
                        holder.iconLL.setBackgroundResource(R.drawable.negra_drawabe);
                        holder.icon.setImageResource(R.drawable.gov_id_nrega);
                    } else if (poi.get(position).getDocName().toLowerCase().contains("passport")) {
                        holder.iconLL.setBackgroundResource(R.drawable.passport_drawable);
                        holder.icon.setImageResource(R.drawable.gov_id_passport);
                    } else {
                        holder.iconLL.setBackgroundResource(R.drawable.passport_drawable);
                        holder.icon.setImageResource(R.drawable.gov_id_passport);
                    }
                }
                catch (Exception e)
                {
                    Crashlytics.logException(e);
                }
                // A tap forwards this poi entry's settings together with mytype, which here is
                // whatever non-"poa" value was given.
                holder.mainLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            frag.uploadDocs(poi.get(position).getDocNameToSend(),
                                    poi.get(position).isDocExpiryRequired(),
                                    poi.get(position).isBothSidesRequired(),
                                    poi.get(position).getDocNumberPattern(), mytype);
                        }
                        catch (Exception e)
                        {
                            Crashlytics.logException(e);
                        }
                    }
                });

                // The last row is judged against the poi list's own size, not against the row
                // count.
                if (position == poi.size() - 1) {
                    holder.orRL.setVisibility(View.GONE);
                } else {
                    holder.orRL.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    @Override
    public int getItemCount() {
        // The row count follows testlist rather than poa or poi, so positions beyond the chosen
        // list reach the index handling above and show no new data.
        return testlist.size();
    }


}
