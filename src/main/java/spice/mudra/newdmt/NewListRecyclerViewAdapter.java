/*
 * Shows FavDtl senders in a RecyclerView and lets a text filter narrow the shown list (listBene)
 * by mobile or, when a preference allows, also by name, searching a second reference (orig) that
 * holds the full set. Each published filter result is also reported to the hosting screen. A row
 * shows a title-cased name, a mobile cut to its last ten digits when it has twelve, an optional
 * KYC upgrade label and a first-letter badge. A row tap takes one of three paths, checked in
 * order: the SendSenderDetailsInterface callback, the host's senderByMobile during a sender
 * search, or a SenderActivity launch carrying the sender and payload extras. Until the first
 * filter result is published, listBene and orig are the same list object.
 */
package spice.mudra.newdmt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import java.util.List;

import spice.mudra.activity.SenderActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.interfaces.CheckMoneyTransferAdapter;
import spice.mudra.model.FavDtl;

/**
 * Each getFilter call returns a new Filter. Android runs its performFiltering off the main thread
 * and its publishResults on the main thread, so listBene is reassigned only on the main thread.
 */
public class NewListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * The rows shown right now. A filter result or setBene/setSearchSender replaces this list, and
     * setSender appends to it.
     */
    private List<FavDtl> listBene;
    private Context activity;
    private CheckMoneyTransferAdapter mCheckAdapter;
    /**
     * True only after setSearchSender(list, true), and setBene resets it. While it is true and no
     * callback is set, a tap calls senderByMobile instead of opening SenderActivity.
     */
    private boolean senderSearch;
    /**
     * The full set that filtering searches. Only addBeneList refills it in place; the other
     * setters leave it alone.
     */
    private List<FavDtl> orig;
    /**
     * Passed on unchanged to favListSender, senderByMobile, the callback and the "mode" intent
     * extra.
     */
    String modeShow;
    /**
     * When this is non-null, a row tap only hands it the sender mobile and the mode, then returns.
     */
    private SendSenderDetailsInterface mSendSenderDetailsInterface;


    public NewListRecyclerViewAdapter(Context context, List<FavDtl> listBene, CheckMoneyTransferAdapter mCheckAdapter, SendSenderDetailsInterface sendSenderDetailsInterface, String mode) {
        activity = context;
        this.listBene = listBene;
        this.mCheckAdapter = mCheckAdapter;
        mSendSenderDetailsInterface = sendSenderDetailsInterface;
        // Because of this aliasing, addBeneList has to avoid filling the same list twice.
        orig = listBene;
        modeShow = mode;
    }

    /**
     * Refills the lists in place instead of swapping references, so listBene and orig both end up
     * with listAgentDtls' items. For example, after a filter listBene is the filtered list and
     * orig the full one; both are cleared and both get the new items. The argument must not be the
     * adapter's own listBene, because clearing it first would also empty the source.
     */
    public void addBeneList(List<FavDtl> listAgentDtls) {
        try {
            // When listBene and orig are still the same list, the first clear empties both. The
            // new data is then added only once to that one list, so no entry shows up twice.
            listBene.clear();
            orig.clear();

            listBene.addAll(listAgentDtls);
            if (orig != listBene) {
                orig.addAll(listAgentDtls);
            }
            notifyDataSetChanged();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                // values stays null unless a non-null constraint gets through without an
                // exception.
                final FilterResults results = new FilterResults();
                final List<FavDtl> filteredArr = new ArrayList<FavDtl>();
                try {


                    // We implement here the filter logic
                    if (orig == null) {
                        // save the original data somewhere so we can reuse
                        // the adapter's data when the filter text changes
                        orig = listBene;
                    }


                    if (constraint != null) {

                        // An empty orig gives an empty, non-null result, which shows zero rows.
                        if (orig != null && orig.size() > 0) {

                            // We perform filtering operation

                            final String query = constraint.toString().toLowerCase();
                            for (final FavDtl g : orig) {
                                // Null entries in orig are skipped and never shown.
                                if (g != null) {
                                    // The preference is read for every item. Unless it is "Y",
                                    // only the mobile is matched.
                                    if (PreferenceManager.getDefaultSharedPreferences(activity).getString("search_via_name_avail", "").equalsIgnoreCase("Y")) {
                                        // Both the stored values and the constraint are
                                        // lowercased, so a name matches regardless of case.
                                        // A null mobile or name throws here, and
                                        // the catch below drops the whole result.
                                        if (g.getSenderMobile().toLowerCase()
                                                .startsWith(query) || g.getSenderName().toLowerCase()
                                                .startsWith(query)) {
                                            filteredArr.add(g);
                                        }
                                    } else if (g.getSenderMobile().toLowerCase()
                                            .startsWith(query)) {

                                        filteredArr.add(g);
                                    }
                                }
                            }
                        }


                        // Finally set the filtered values
                        results.values = filteredArr;

                    }
                } catch (Exception ex) {

                }
                // When the constraint is null, or an exception was caught, values is null.
                // publishResults then sets listBene to null, getItemCount reports 0, and a
                // SearchSenderActivity host is told a size of 0.
                return results;
            }

            // Replaces listBene with the filtered list, while orig keeps the full set for the next
            // query. The host screen, when it is a NewMoneyTransferModule, is told the new list as
            // well; the sender search looks the typed number up.
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                try {
                    // Now we have to inform the adapter about the new list
                    // filtered
                    listBene = (List<FavDtl>) results.values;
                } catch (Exception e) {

                }
                try {
                    notifyDataSetChanged();
                } catch (Exception ec) {

                }
                try {
                    // Only these two host types are notified. Any other Context only sees the
                    // adapter refresh.
                    if (activity instanceof NewMoneyTransferModule) {
                        ((NewMoneyTransferModule) activity).favListSender(listBene, modeShow);
                    } else if (activity instanceof SearchSenderActivity) {
                        ((SearchSenderActivity) activity).hideShowView(listBene == null ? 0 : listBene.size(), 0);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

        };
    }

    /**
     * Holds the views of one sender_listitem_new row. The lookups run once per holder, not on
     * every bind.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        // Your holder should contain and initialize a member variable
        // for any view that will be set as you render a row
        TextView name, number, paymentType, upgrade, textFirstLetter;
        RelativeLayout item_layout;

        ImageView letterBackImage;

        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        public CategoryViewHolder(View itemView) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(itemView);

            name = (TextView) itemView.findViewById(R.id.name);
            number = (TextView) itemView.findViewById(R.id.phonenum);
            paymentType = (TextView) itemView.findViewById(R.id.transfertype);
            upgrade = (TextView) itemView.findViewById(R.id.upgrade);
            textFirstLetter = (TextView) itemView.findViewById(R.id.text_first);
            letterBackImage = (ImageView) itemView.findViewById(R.id.letterBackImage);
            item_layout = (RelativeLayout) itemView.findViewById(R.id.item_layout);

        }

    }

    @Override
    public int getItemCount() {
        // A null listBene, as left by a filter with no result, counts as zero rows.
        try {
            if (listBene != null) {
                return listBene.size();
            }
        } catch (Exception ex) {

        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //get the data according to position
        final CategoryViewHolder holder1 = (CategoryViewHolder) holder;
        // Shown in title case, so "rAHUL" becomes "Rahul". An empty or null name is shown as
        // empty text.
        String senderName = listBene.get(position).getSenderName();
        holder1.name.setText((senderName == null || senderName.isEmpty()) ? "" : senderName.substring(0, 1).toUpperCase() + senderName.substring(1).toLowerCase());
        try {
            String string = listBene.get(position).getSenderMobile();
            // A 12-character mobile drops its first two characters, so 911234567890 shows as
            // 1234567890. Any other length is shown as it is.
            if (string.length() == 12) {
                try {
                    holder1.number.setText(string.substring(2, 12));
                } catch (Exception exception) {
                    // If the cut fails, the full stored mobile is shown instead.
                    holder1.number.setText(listBene.get(position).getSenderMobile());
                    Crashlytics.logException(exception);
                }
            } else {
                try {
                    holder1.number.setText(string);
                } catch (Exception e) {
                    holder1.number.setText(listBene.get(position).getSenderMobile());
                    Crashlytics.logException(e);
                }

            }

        } catch (Exception e) {
            Crashlytics.logException(e);
            holder1.number.setText(listBene.get(position).getSenderMobile());
        }
        try {
            // Cleared first so that a reused holder does not keep an earlier label. Only a "min
            // kyc" wallet whose doc status is "nu" sets the label again.
            holder1.upgrade.setText("");
            if (listBene.get(position).getWalletType() != null) {
                if (listBene.get(position).getWalletType().equalsIgnoreCase("min kyc")) {
                    try {
                        // The wallet type text is filled in, but the view stays hidden.
                        holder1.paymentType.setVisibility(View.GONE);
                        holder1.paymentType.setText(" | " + listBene.get(position).getWalletType());
                    } catch (Exception e) {
                    }

                    if (listBene.get(position).getDocStatus() != null) {
                        if (listBene.get(position).getDocStatus().equalsIgnoreCase("nu"))
                            holder1.upgrade.setText("Upgrade KYC");
                    }
                }
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        try {
            holder1.textFirstLetter.setText("");
            // Uses the name already shown above. An empty name makes substring throw, so the badge
            // stays empty and the background image below is not set for this bind.
            holder1.textFirstLetter.setText(holder1.name.getText().toString().substring(0, 1));
            holder1.textFirstLetter.setAllCaps(true);
            holder1.letterBackImage.setImageResource(listBene.get(position).getImageBackground());
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        // Attaches this row's FavDtl to the badge image view.
        holder1.letterBackImage.setTag(listBene.get(position));
        // The listener captures the position it was bound with and reads listBene at tap time. A
        // filter's notifyDataSetChanged rebinds rows, so after a filter the position indexes the
        // new list.
        holder1.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {

                    try {
                        MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Spice DMT Sender", "Clicked", "Spice DMT Sender");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
                    // Resets the static AddSenderNewDialog.flagAddBne to 0 on every tap, whichever
                    // path follows.
                    AddSenderNewDialog.flagAddBne = 0;
                    FavDtl favDtl = listBene.get(position);

                    if (mSendSenderDetailsInterface != null) {
                        mSendSenderDetailsInterface.senderDetailsListener(favDtl.getSenderMobile(), modeShow);
                        return;
                    }

                    // During a sender search the tap always returns here. If the host is not a
                    // NewMoneyTransferModule, nothing else happens.
                    if (senderSearch) {
                        try {
                            if (activity instanceof NewMoneyTransferModule) {
                                ((NewMoneyTransferModule) activity).senderByMobile(favDtl.getSenderMobile(), modeShow);
                            }
                            return;
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                            return;
                        }
                    }
                    Intent intent = new Intent(activity, SenderActivity.class);
                    try {
                        intent.putExtra("wallet_type", favDtl.getWalletType());
                        intent.putExtra("senderID", favDtl.getSenderId());
                        intent.putExtra("senderMobile", favDtl.getSenderMobile());
                        intent.putExtra("docStatus", favDtl.getDocStatus());
                        // These three values are read from NewMoneyTransferModule's static fields
                        // at the moment of the tap.
                        intent.putExtra("rbiMessage", NewMoneyTransferModule.rbiMessage);
                        intent.putExtra("rbiMandate", NewMoneyTransferModule.rbiMandateFlag);
                        intent.putExtra("rbiMandatePt", NewMoneyTransferModule.rbiMandateTarget);
                        intent.putExtra("mode", modeShow);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // A key_intent of "init" attaches initobj's payload, and "log" attaches
                    // loginObj's payload. Any other value, including a missing key, sends neither
                    // data_list nor fav_detail_list.
                    if (!sharedPreferences.getString("key_intent", "").equalsIgnoreCase("init")) {
                        if (sharedPreferences.getString("key_intent", "").equalsIgnoreCase("log")) {
                            try {
                                intent.putExtra("data_list", NewMoneyTransferModule.loginObj.getPayloadLogin());
                                intent.putExtra("fav_detail_list", favDtl);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    } else {
                        try {
                            intent.putExtra("data_list", NewMoneyTransferModule.initobj.getPayload());
                            intent.putExtra("fav_detail_list", favDtl);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                    // With the search view hidden, the launch uses request code 22 so the host
                    // gets a result back; while the search view shows, a plain start is used. The
                    // condition casts the Context to NewMoneyTransferModule first, so on any other
                    // host neither launch runs and the exception is logged.
                    try {
                        if (!((NewMoneyTransferModule) activity).isSearchViewVisible()) {
                            ((NewMoneyTransferModule) activity).startActivityForResult(intent, 22);
                        } else {
                            activity.startActivity(intent);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            }
        });

    }

    /**
     * attachToRoot is false because RecyclerView adds the row view to the parent itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sender_listitem_new, parent, false);
        // Return a new holder instance
        CategoryViewHolder viewHolder = new CategoryViewHolder(contactView);
        return viewHolder;
    }

    /**
     * Swaps in the given list without copying it and ends sender-search mode. orig is not changed
     * here, so a later filter still searches the previous full set.
     */
    public void setBene(List<FavDtl> listBene) {
        try {
            this.listBene = listBene;
            senderSearch = false;
            notifyDataSetChanged();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Does the same swap as setBene but sets senderSearch to the given value. With true, taps go
     * to senderByMobile.
     */
    public void setSearchSender(List<FavDtl> listBene, boolean senderSearch) {
        try {
            this.listBene = listBene;
            this.senderSearch = senderSearch;
            notifyDataSetChanged();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Adds the sender only if no row has the same mobile, compared case-insensitively; a match
     * such as an existing 9812345678 leaves the list as it is. A row with a null mobile throws,
     * and then nothing is added and no refresh happens.
     */
    public void setSender(FavDtl senderDetails) {
        try {
            boolean flag = false;
            for (FavDtl favDtl : listBene) {
                if (favDtl.getSenderMobile().equalsIgnoreCase(senderDetails.getSenderMobile())) {
                    flag = true;
                    break;
                }
            }

            if (!flag) {
                // This appends to listBene, which is also orig until a filter result is published.
                // In that case the new sender becomes searchable as well.
                this.listBene.add(senderDetails);
            }

            notifyDataSetChanged();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
