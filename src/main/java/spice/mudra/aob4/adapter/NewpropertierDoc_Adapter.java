/*
 * Shows entity proof documents as rows with a name, a front-image slot and an upload/edit marker.
 * Each bind first resets the row to defaults captured when its holder was built, then shows either
 * bytes already stored on the document or, when the changed flag is "false", an image URL from the
 * agent's earlier submission whose proof name matches the document. Tapping the image passes the
 * document's name to NewPropertier_docs_frag.getImageFromActivity. getDocumentList and
 * getModifiedList both return the adapter's own list.
 */
package spice.mudra.aob4.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.HashMap;

import spice.mudra.aob4.AOBStaticAPi.Document;
import spice.mudra.aob4.fragment.NewPropertier_docs_frag;
import spice.mudra.aob4.model.NewAOBFetchModel;

public class NewpropertierDoc_Adapter extends RecyclerView.Adapter<NewpropertierDoc_Adapter.MyViewHolder> {

    private final Context mContext;
    private final ArrayList<Document> alist;
    private String whta;
    NewPropertier_docs_frag frag;
    private ImageLoader imageLoader;
    private com.nostra13.universalimageloader.core.DisplayImageOptions options;
    HashMap<String, byte[]> map;
    boolean checkedStatus[];
    NewAOBFetchModel.Payload.AgentDtls agentmodel;
    /**
     * Holds the ischanged argument; only the text "false", in any case, enables showing previously
     * submitted images.
     */
    String chnaged;

    public NewpropertierDoc_Adapter(Context mContext, ArrayList<Document> alist, NewPropertier_docs_frag fragment, NewAOBFetchModel.Payload.AgentDtls oldagentmodel, HashMap<String, byte[]> mymap,String ischanged) {
        this.mContext = mContext;
        agentmodel = oldagentmodel;
        this.alist = alist;

        this.frag = fragment;
        this.options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.aob_upload_back_side)
                .showImageOnLoading(R.drawable.aob_upload_back_side)
                .showImageOnFail(R.drawable.aob_upload_back_side)
                .bitmapConfig(Bitmap.Config.ARGB_8888).cacheInMemory(true).cacheOnDisc(true)
                .build();
        chnaged=ischanged;
        this.imageLoader = ImageLoader.getInstance();
        map = mymap;

    }

    /**
     * Static accessor returning the adapter's list itself; the click listener uses it to read the
     * document at the bound position.
     */
    public static ArrayList getDocumentList(NewpropertierDoc_Adapter adapter) {
        return adapter.alist;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        CheckBox serviceCB;
        private TextView docName;
        private TextView upload_f;


        ImageView frontcam,frontIV;
        LinearLayout frontbg;
        Drawable defaultFrontIV, defaultCam, defaultBg;
        CharSequence defaultLabel;

        public MyViewHolder(View view) {
            super(view);
            docName = (TextView) view.findViewById(R.id.docName);
            upload_f = (TextView) view.findViewById(R.id.upload_f);
            frontIV = (ImageView) view.findViewById(R.id.frontIV);
            frontcam = (ImageView) view.findViewById(R.id.frontcam);
            frontbg = (LinearLayout) view.findViewById(R.id.frontbg);
            // The layout's initial image drawables, background and label are saved so that each
            // bind can restore them before applying this row's state.
            defaultFrontIV = frontIV.getDrawable();
            defaultCam = frontcam.getDrawable();
            defaultBg = frontbg.getBackground();
            defaultLabel = upload_f.getText();

        }
    }

    @Override
    public int getItemCount() {
        return alist.size();
    }


    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // A mandatory flag of "Y", in any case, adds an asterisk after the document name.
        if (alist.get(position).getIsMandatory().equalsIgnoreCase("Y")) {
            holder.docName.setText(alist.get(position).getDocumentName() + "*");
        }else {
            holder.docName.setText(alist.get(position).getDocumentName());
        }

        // Cancelling any pending load on this ImageView stops a URL load started for the holder's
        // previous document from finishing into this row. The next four lines restore the captured
        // defaults, so a row without an image shows the upload state.
        imageLoader.cancelDisplayTask(holder.frontIV);
        holder.frontIV.setImageDrawable(holder.defaultFrontIV);
        holder.frontcam.setImageDrawable(holder.defaultCam);
        holder.frontbg.setBackgroundDrawable(holder.defaultBg);
        holder.upload_f.setText(holder.defaultLabel);

        // Bytes stored on the document take priority over any earlier upload URL. They are decoded
        // synchronously during the bind, and decodeByteArray returns null for data it cannot
        // decode, which leaves the image empty.
        if (alist.get(position).getEmptyByte() != null) {
            byte[] imageAsBytes = alist.get(position).getEmptyByte();
            Bitmap bmp = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
            holder.frontIV.setImageBitmap(bmp);
            activateFrontImage(holder.frontcam,holder.frontbg,holder.upload_f);
        }

        else {
            // The document's send name is compared, ignoring case, against the agent's six proof
            // names in order, and the first match supplies the URL. For example, a send name equal
            // to proof name 3 but not to names 1 or 2 loads path 3. If nothing matches, the row
            // stays in the default upload state.
            if (chnaged.equalsIgnoreCase("false")){
                if(alist.get(position).getDocumentNameToSend().equalsIgnoreCase(agentmodel.getEntityProofName1())){
                    imageLoader.displayImage(agentmodel.getEntityProofPath1(),holder.frontIV, options);
                    activateFrontImage(holder.frontcam,holder.frontbg,holder.upload_f);

                }else if(alist.get(position).getDocumentNameToSend().equalsIgnoreCase(agentmodel.getEntityProofName2())){
                    imageLoader.displayImage(agentmodel.getEntityProofPath2(),holder.frontIV, options);
                    activateFrontImage(holder.frontcam,holder.frontbg,holder.upload_f);
                }else if(alist.get(position).getDocumentNameToSend().equalsIgnoreCase(agentmodel.getEntityProofName3())){
                    imageLoader.displayImage(agentmodel.getEntityProofPath3(),holder.frontIV, options);
                    activateFrontImage(holder.frontcam,holder.frontbg,holder.upload_f);
                }else if(alist.get(position).getDocumentNameToSend().equalsIgnoreCase(agentmodel.getEntityProofName4())){
                    imageLoader.displayImage(agentmodel.getEntityProofPath4(),holder.frontIV, options);
                    activateFrontImage(holder.frontcam,holder.frontbg,holder.upload_f);
                }else if(alist.get(position).getDocumentNameToSend().equalsIgnoreCase(agentmodel.getEntityProofName5())){
                    imageLoader.displayImage(agentmodel.getEntityProofPath5(),holder.frontIV, options);
                    activateFrontImage(holder.frontcam,holder.frontbg,holder.upload_f);
                }else if(alist.get(position).getDocumentNameToSend().equalsIgnoreCase(agentmodel.getEntityProofName6())){
                    imageLoader.displayImage(agentmodel.getEntityProofPath6(),holder.frontIV, options);
                    activateFrontImage(holder.frontcam,holder.frontbg,holder.upload_f);

                }
            }

   }


        // The listener captures the bind position and passes that document's display name, not its
        // send name, to the fragment.
        holder.frontIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                frag.getImageFromActivity(((Document) getDocumentList(NewpropertierDoc_Adapter.this).get(position)).getDocumentName());

            }
        });


    }


        /**
         * Switches the row from the upload state to the edit state with the edit icon, a grey
         * background and the edit label; the reset at the top of onBindViewHolder undoes this on
         * the next bind.
         */
        private void activateFrontImage (ImageView frontcam, LinearLayout frontbg,TextView upload_f){

            frontcam.setImageResource(R.drawable.doc_edit);
            frontbg.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.aob_imagebg_grey));
            upload_f.setText(mContext.getResources().getString(R.string.edit_new));

        }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.propertier_doc_item, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Returns the same list instance the adapter displays, so changes made to its documents are
     * visible to the caller.
     */
    public ArrayList<Document> getModifiedList() {
        return alist;
    }

}
