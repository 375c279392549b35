/*
 * Shows saved senders (FavDtl) in a RecyclerView and filters them by the start of their mobile
 * number. Two list references are kept: listBene is what is displayed, and orig is what filtering
 * searches. They start as the same object, and a filter run replaces listBene with a new list of
 * matches. After filtering, the adapter redraws and, when the context is NewMoneyTransferModule,
 * passes the filtered list to favListSender. Tapping a row logs an analytics event, resets
 * AddSenderNewDialog.flagAddBne to 0 and hands the sender's mobile to SendSenderDetailsInterface.
 * Static getters and setters give outside code direct access to the context, both lists and the
 * callback.
 */
package spice.mudra.ybpdmt;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import spice.mudra.application.MudraApplication;
import spice.mudra.interfaces.CheckMoneyTransferAdapter;
import spice.mudra.model.FavDtl;
import spice.mudra.newdmt.AddSenderNewDialog;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.newdmt.SendSenderDetailsInterface;

public class YBLNewListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private Context activity;
    private List<FavDtl> listBene;
    private CheckMoneyTransferAdapter mCheckAdapter;
    private SendSenderDetailsInterface mSendSenderDetailsInterface;
    /**
     * Until a filter runs, orig and listBene are the same object, so an add or clear through
     * either one shows up in both.
     */
    private List<FavDtl> orig;

    public YBLNewListRecyclerViewAdapter(Context activity, List<FavDtl> listBene, CheckMoneyTransferAdapter checkAdapter,
                                      SendSenderDetailsInterface mSendSenderDetailsInterface) {

        this.activity = activity;
        this.listBene = listBene;
        this.mCheckAdapter = checkAdapter;
        this.mSendSenderDetailsInterface = mSendSenderDetailsInterface;
        orig = listBene;
    }


    /**
     * Changes the list object currently held in listBene in place. At first this is the caller's
     * own list from the constructor, and after a filter it is the filtered list. orig is then
     * pointed at that same refilled object, so later filtering searches the new contents.
     */
    public void addBeneList(List<FavDtl> newFavDtl) {
        try {
            this.listBene.clear();
            this.listBene.addAll(newFavDtl);
            this.orig = this.listBene;
            notifyDataSetChanged();
        }catch (Exception e){
            Crashlytics.logException(e);
        }

    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView name,number,paymentType,upgrade,textFirstLetter;
        ImageView letterBackImage;
        RelativeLayout item_layout;

        public CategoryViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.name);
            number = itemView.findViewById(R.id.phonenum);
            paymentType = itemView.findViewById(R.id.transfertype);
            upgrade = itemView.findViewById(R.id.upgrade);
            textFirstLetter = itemView.findViewById(R.id.text_first);
            letterBackImage = itemView.findViewById(R.id.letterBackImage);
            item_layout=itemView.findViewById(R.id.item_layout);
        }

    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                final FilterResults results = new FilterResults();
                final List<FavDtl> list = new ArrayList<FavDtl>();
                try {
                    // If orig has been set to null, for example through setOrig, filtering falls
                    // back to the displayed list.
                    if(orig == null)
                        orig = listBene;

                    if (constraint != null) {
                        if (orig != null && orig.size()>0) {
                            for (final FavDtl g : orig) {
                                if (g != null)
                                if (g.getSenderMobile().toLowerCase().startsWith(constraint.toString()))
                                    list.add(g);
                            }

                        }
                        // An empty or null orig still produces an empty list here, not a null one.
                        results.values = list;
                    }
                }catch (Exception e){
                }
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                try {
                    // After filtering, listBene is a new list, separate from orig; addBeneList
                    // points orig at the refilled list, and setSender's callers add to orig first.
                    listBene = (List<FavDtl>) results.values;
                }catch (Exception e){

                }
                try {
                    // If values was null, listBene is now null, and getItemCount reports 0 rows
                    // until a list is set again.
                    notifyDataSetChanged();
                }catch (Exception e){

                }

                try {
                    // The filtered list goes back to the screen only when the adapter's context is
                    // that module; any other context skips this step.
                    if(activity instanceof NewMoneyTransferModule){
                        ((NewMoneyTransferModule)activity).favListSender(listBene, "");
                    }
                }catch (Exception e){
                    Crashlytics.logException(e);
                }


            }
        };
    }

    @Override
    public int getItemCount() {
        // A null displayed list counts as zero rows rather than failing.
        try {
            if (listBene != null)
                return listBene.size();
        }catch (Exception e){
            return 0;
        }

        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;

            try {
                // The name is cleared first so that a failure below leaves it blank instead of
                // showing a recycled row's name. The name is trimmed and given a capital first
                // letter, so " aMIT kumar " becomes "Amit kumar". A null or empty name throws on
                // substring, and the outer catch then shows only the raw mobile.
                categoryViewHolder.name.setText("");
                String firstName = listBene.get(position).getSenderName();
                if(firstName!=null && firstName.length()>0){
                    firstName = firstName.trim();
                }

                String second = firstName.substring(0, 1).toUpperCase();
                String third = firstName.substring(1).toLowerCase();
                categoryViewHolder.name.setText(second + third);

                String number = listBene.get(position).getSenderMobile();
                // A 12-character mobile loses its first two characters, so "919876543210" is shown
                // as "9876543210". Any other length is shown as stored.
                if(number.length() ==12){
                    try{
                        number = number.substring(2, 12);
                        categoryViewHolder.number.setText(number);
                    }catch (Exception e){
                        categoryViewHolder.number.setText(listBene.get(position).getSenderMobile());
                        Crashlytics.logException(e);
                    }
                }else {
                    try{
                        categoryViewHolder.number.setText(number);
                    }catch (Exception e){
                        categoryViewHolder.number.setText(listBene.get(position).getSenderMobile());
                        Crashlytics.logException(e);
                    }

                }
            }catch (Exception e){
                Crashlytics.logException(e);
                categoryViewHolder.number.setText(listBene.get(position).getSenderMobile());
            }

        try {
            categoryViewHolder.upgrade.setText("");
            // This applies only when the wallet type equals "min kyc", ignoring case. The type
            // text is filled but its view stays hidden. "Upgrade KYC" appears only when the
            // document status equals "nu", ignoring case.
            if(listBene.get(position).getWalletType() != null && listBene.get(position).getWalletType().equalsIgnoreCase("min kyc")) {
                try {
                    categoryViewHolder.paymentType.setVisibility(View.GONE);
                    String walletType = listBene.get(position).getWalletType();
                    categoryViewHolder.paymentType.setText(" | "+walletType);
                }catch (Exception e){

                }
                if(listBene.get(position).getDocStatus()!=null && listBene.get(position).getDocStatus().equalsIgnoreCase("nu")){
                    // The upgrade text is cleared above for every bind before being set here.
                    categoryViewHolder.upgrade.setText("Upgrade KYC");
                }
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        try {
            categoryViewHolder.textFirstLetter.setText("");
            // The letter is taken from the name already shown. If that name is empty, substring
            // throws, the letter stays blank, and the background image keeps whatever the recycled
            // holder last had.
            categoryViewHolder.textFirstLetter.setText(categoryViewHolder.name.getText().toString().substring(0, 1));
            categoryViewHolder.textFirstLetter.setAllCaps(true);
            categoryViewHolder.letterBackImage.setImageResource(listBene.get(position).getImageBackground());
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        categoryViewHolder.letterBackImage.setTag(listBene.get(position));


        // At click time the row is read from whatever listBene holds, using the position from bind
        // time. If the list changes without a redraw, this can pick a different sender or throw,
        // and a throw is only logged.
        categoryViewHolder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    String category = "YBL  Sender Clicked";
                    String action = "clicked";
                    String label = "YBL  Sender Clicked";
                    MudraApplication.setGoogleEvent(category,action,label);
                }catch (Exception e){
                    Crashlytics.logException(e);
                }

                try {
                    PreferenceManager.getDefaultSharedPreferences(getActivity(YBLNewListRecyclerViewAdapter.this));
                    // The flag is reset before the callback runs, so the callback always sees 0.
                    AddSenderNewDialog.flagAddBne = 0;
                    FavDtl dtl = (FavDtl) getListBene(YBLNewListRecyclerViewAdapter.this).get(position);
                    getSendSenderDetailsInterface(YBLNewListRecyclerViewAdapter.this).senderDetailsListener(dtl.getSenderMobile(), "");
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
            }
        });





        }

    /**
     * These accessors hand out and replace the private fields directly, without copying.
     * setListBene and setOrig do not redraw, so the caller must notify the adapter afterwards.
     */
    public static Context getActivity(YBLNewListRecyclerViewAdapter filterDmtAdapter) {
        return filterDmtAdapter.activity;
    }

    public static List getListBene(YBLNewListRecyclerViewAdapter filterDmtAdapter) {
        return filterDmtAdapter.listBene;
    }

    public static SendSenderDetailsInterface getSendSenderDetailsInterface(YBLNewListRecyclerViewAdapter filterDmtAdapter) {
        return filterDmtAdapter.mSendSenderDetailsInterface;
    }

    public static void setListBene(YBLNewListRecyclerViewAdapter filterDmtAdapter, List listBene) {
        filterDmtAdapter.listBene = listBene;
    }

    public static void setOrig(YBLNewListRecyclerViewAdapter filterDmtAdapter, List orig) {
        filterDmtAdapter.orig = orig;
    }

    public static List getOrig(YBLNewListRecyclerViewAdapter filterDmtAdapter) {
        return filterDmtAdapter.orig;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sender_listitem_new, parent, false);
        return new CategoryViewHolder(itemLayoutView);
    }


    /**
     * Replaces only the displayed list and leaves orig alone, so the next filter run still
     * searches the old orig.
     */
    public void setBene(List<FavDtl> listBene) {
        try {
            this.listBene = listBene;
            this.notifyDataSetChanged();
        }catch (Exception e){
            Crashlytics.logException(e);
        }

    }

    /**
     * Adds the sender to the displayed list only if no entry there has the same mobile, ignoring
     * case. Adding "9876543210" a second time only redraws. A null mobile on either side throws,
     * is logged, and nothing is added. orig gets the new sender only while it is the same object
     * as listBene.
     */
    public void setSender(FavDtl dtl) {
        try {
            boolean flagNotify = false;
            Iterator<FavDtl> itr = listBene.iterator();
            while (itr.hasNext()) {
                FavDtl node = itr.next();
                if (node.getSenderMobile().equalsIgnoreCase(dtl.getSenderMobile())) {
                    flagNotify = true;
                    break;
                }
            }

            if (!flagNotify)
                this.listBene.add(dtl);

            notifyDataSetChanged();
        }catch (Exception e){
            Crashlytics.logException(e);
        }


    }

    @Override
    public int getItemViewType(int position) {

        // Each position becomes its own view type, so RecyclerView never reuses a holder across
        // positions. onCreateViewHolder ignores the type and inflates the same layout every time.
        return position;
    }
}
