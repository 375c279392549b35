/*
 * Shows the agent's list of remittance senders and starts a sender lookup, either when a row is
 * chosen or straight away when a PPI number is passed in. onCreateView merges senders from the
 * local database and from a cached JSON file, removes duplicates by the last ten digits of the
 * mobile number, and gives the result to a filterable adapter that the search box drives. It also
 * shows offer or campaign cards, a MagiCash promotion and outage banners. The outage banners are
 * fetched only when the stored outage version changes; otherwise a cached copy is used. Network
 * replies come back through onResult, which routes on the request tag. The fragment expects to be
 * attached to a NewMoneyTransferModule, which it casts its context to throughout.
 */
package spice.mudra.rkbYesModule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import in.calnoria.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.LockDown.AddaPollCallBack;
import spice.mudra.OutAgeList;
import spice.mudra.activity.BaseActivity;
import spice.mudra.aeps.ViewModle.FetchDeviceListViewModle;
import spice.mudra.application.MudraApplication;
import spice.mudra.interfaces.CheckMoneyTransferAdapter;
import spice.mudra.model.FavDtl;
import spice.mudra.network.Resource;
import spice.mudra.network.Status;
import spice.mudra.newdmt.NewAddSenderActivity;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.newdmt.RBKYBLSenderSearchModel;
import spice.mudra.newdmt.SendSenderDetailsInterface;
import spice.mudra.outage.DemoInfiniteAdapter;
import spice.mudra.outage.LoopingViewPager;
import spice.mudra.outage.OutageNoti;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.ybpdmt.YBLNewListRecyclerViewAdapter;

/**
 * The fragment is its own callback in several roles. onResult receives every Volley reply started
 * here, onClick handles the search box, onAddaPollItemClickListener re-renders campaign cards, and
 * the adapter built in onCreateView and onResume gets this instance for its adapter and
 * sender-details callbacks.
 */
public class RKBYBLMoneyTransferSenderFragment extends Fragment implements CheckMoneyTransferAdapter, View.OnClickListener, SendSenderDetailsInterface, VolleyResponse, AddaPollCallBack {

    View view2;
    View view1;
    ImageView imageView_close;
    private RecyclerView benifioryList;
    private LinearLayout otp_sender;
    private YBLNewListRecyclerViewAdapter adapter;
    /**
     * Merged, de-duplicated sender list that backs the adapter. onResume replaces it with a new
     * list when isSenderNewAdded is set, setFavDetails swaps the reference, and setFavDtl appends
     * to it.
     */
    private ArrayList<FavDtl> favDetails = new ArrayList<>();
    List<String> getOffers;
    private EditText senderSearch;
    private RelativeLayout no_sender_added;
    private ProgressBar progressBar;
    private TextView tvTitle;
    /**
     * seed and hashCount are filled from a lookup payload by navigateToNewSenderActivity and
     * passed on as extras.
     */
    private String seed = "";
    private String hashCount = "";
    /**
     * Number of the most recent lookup. onResult reads it after the reply arrives to find or
     * insert the sender in the database and to pass it to the next screen, so a second lookup
     * before the first reply changes what the first reply uses.
     */
    private String mobileNumber = "";
    private String verifyCode = "";
    /**
     * ouatgenew is the latest outage version from preferences and outageold is the version whose
     * banners were last cached. A mismatch between them triggers a fresh fetch.
     */
    private String ouatgenew = "";
    private String outageold = "";
    private ImageLoader imageLoader;
    private LoopingViewPager mypager;
    /**
     * Comes from the fragment arguments. A non-empty value makes onCreateView start a lookup for
     * this number at once.
     */
    private String ppiMobileNumber = "";

    LinearLayout pageLL;

    FrameLayout framelayout;

    /**
     * Read from the arguments and sent as bcTnxCode with every sender lookup.
     */
    private String bcTnxCode = "";

    private DisplayImageOptions options;
    RelativeLayout rlMagiCash;
    ImageView imgMagiCash;

    /**
     * Static, so the flag is shared by every instance. onResume reads it, resets it to false and
     * rebuilds the list from the database and the file, so each time it is set it causes exactly
     * one rebuild.
     */
    public static boolean isSenderNewAdded;

    RelativeLayout serviceOfferOne, serviceOfferTwo, serviceOfferThree;
    TextView offerTxtOne, offerTxtTwo, offerTxtThree;
    LinearLayout offerServices;
    /**
     * Taken from the current adapter, both at the end of onCreateView and after each rebuild in
     * onResume. The TextWatcher and beginSearch both filter through it, so it must follow the
     * adapter that is on screen.
     */
    private Filter filter;
    /**
     * Set in onAttach before onCreateView runs. It is used for preferences and for network
     * classes, and it is cast to NewMoneyTransferModule, BaseActivity or Activity, so a different
     * host makes those casts throw; the surrounding try blocks catch most of these.
     */
    public Context mContext;
    private TextView text_title;
    private TextView text_title1;
    private FetchDeviceListViewModle fetchDeviceListViewModle;
    TextView offerKnowMore;
    TextView offerKnowMoreTwo;
    private EditText QueryInput;


    /**
     * Static accessors such as this one let the anonymous listeners below reach private state
     * through an explicit instance rather than the enclosing this.
     */
    public static Filter getFilter(RKBYBLMoneyTransferSenderFragment rkbyblMoneyTransferSenderFragment) {
        return rkbyblMoneyTransferSenderFragment.filter;
    }


    public static EditText getSenderSearch(RKBYBLMoneyTransferSenderFragment rkbyBLMoneyTransferSenderFragment) {
        return rkbyBLMoneyTransferSenderFragment.senderSearch;
    }





    /**
     * The observer in hitOutageNotification uses this to store the version that was just fetched
     * as the old version.
     */
    public static String getOutageVersion(RKBYBLMoneyTransferSenderFragment rkbyblMoneyTransferSenderFragment) {
        return rkbyblMoneyTransferSenderFragment.ouatgenew;
    }

    /**
     * Used by the close icon of the MagiCash promotion.
     */
    public static void requestMagicashRedirectionConsent(RKBYBLMoneyTransferSenderFragment rkbyblMoneyTransferSenderFragment) {
        rkbyblMoneyTransferSenderFragment.magicashRedirectionConsent();
    }
    /**
     * Posts a visibility change of "N" for the MAGICASH service, tagged with
     * MAGICASH_DMT_CONSTANT. onResult hides the promotion only when that reply's status is "SU";
     * on "FL" it either logs out or shows the reply's description.
     */
    private void magicashRedirectionConsent() {
        HashMap<String, Object> mParam = CommonUtility.getBasicUrlParamsJson(mContext);
        mParam.put("token", CommonUtility.getAuth());
        mParam.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("bcAgentId", ""));
        mParam.put("serviceName", "MAGICASH");
        mParam.put("visibilty", "N");
        mParam.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
        CustomDialogNetworkRequest customDialogNetworkRequest = new CustomDialogNetworkRequest((VolleyResponse) this, mContext);
        customDialogNetworkRequest.makePostRequestObjetMap(Constants.QUADALIN_CORE_URL + "service/visibilty/v1", Boolean.TRUE, mParam, Constants.MAGICASH_DMT_CONSTANT,"");
    }

    /**
     * Forwards a parsed outage response to setBannerData for the given fragment.
     */
    public static void applyBannerData(RKBYBLMoneyTransferSenderFragment rkbyblMoneyTransferSenderFragment, OutageNoti result) {
        rkbyblMoneyTransferSenderFragment.setBannerData(result);
    }

    /**
     * The arguments carry the PPI number and the transaction code, which onCreateView reads back
     * and looks the sender up with.
     */
    public static Fragment getInstance(String mobileNumber, String bcTnxCode) {
        Fragment fragment = new RKBYBLMoneyTransferSenderFragment();
        Bundle args = new Bundle();
        args.putString("ppiMobileNumber", mobileNumber);
        args.putString("bcTnxCode", bcTnxCode);
        fragment.setArguments(args);
        return fragment;
    }

    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The steps run in a fixed order: read the arguments, bind the views, render the offers,
        // outage and promotion banners, then build the sender list, set the visibility of the list
        // or the empty state, take the filter, and finally start a lookup when a PPI number was
        // passed in. The list is built synchronously from local storage, so the progress bar is
        // hidden as soon as the adapter is set.
        View view = inflater.inflate(R.layout.money_transfer_sender_fragment, container, false);
        this.benifioryList = (RecyclerView) view.findViewById(R.id.benelist);
        text_title = view.findViewById(R.id.text_title);
        text_title1 = view.findViewById(R.id.text_title1);
        text_title.setText(getResources().getString(R.string.no_sender_text));
        try {
            // With no arguments, getArguments() returns null and the call throws. The exception is
            // logged and the field keeps its initial empty string, which skips the automatic
            // lookup at the end.
            this.ppiMobileNumber = getArguments().getString("ppiMobileNumber");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            this.bcTnxCode = getArguments().getString("bcTnxCode");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        this.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        this.no_sender_added = (RelativeLayout) view.findViewById(R.id.no_sender_added);
        this.mypager = (LoopingViewPager) view.findViewById(R.id.mypager);
        this.view2 = view.findViewById(R.id.view2);
        this.view1 = view.findViewById(R.id.view1);
        this.pageLL = (LinearLayout) view.findViewById(R.id.pageLL);
        this.framelayout = (FrameLayout) view.findViewById(R.id.framelayout);
        //service Offers
        offerServices = view.findViewById(R.id.offerServices);
        serviceOfferOne = view.findViewById(R.id.serviceOfferOne);
        serviceOfferTwo = view.findViewById(R.id.serviceOfferTwo);
        serviceOfferThree = view.findViewById(R.id.serviceOfferThree);
        offerTxtOne = view.findViewById(R.id.offerTxtOne);
        offerTxtTwo = view.findViewById(R.id.offerTxtTwo);
        offerTxtThree = view.findViewById(R.id.offerTxtThree);

        rlMagiCash = view.findViewById(R.id.rlMagiCash);
        imgMagiCash = view.findViewById(R.id.imgMagiCash);
        imageView_close = view.findViewById(R.id.imageView_close);

        offerKnowMore = view.findViewById(R.id.offerKnowMore);
        offerKnowMoreTwo = view.findViewById(R.id.offerKnowMoreTwo);

        try {
            imageLoader = ImageLoader.getInstance();
            // Universal Image Loader options for the MagiCash image: cached in memory and on disk,
            // EXIF orientation respected, scaled exactly to the view, and decoded as RGB_565.
            options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {

            // A campaignFlag other than "Y" (the default is "N") shows the service offers; "Y"
            // shows campaign banners and registers this fragment as their click callback.
            if (!"Y".equals(PreferenceManager.getDefaultSharedPreferences(mContext).getString("campaignFlag", "N"))) { //displaying services

                KotlinCommonUtilityKt.serviceOfferDisplay("ybl_OFFERS", getClass().getSimpleName(), requireActivity(), "YBL", offerServices, serviceOfferOne,
                        serviceOfferTwo, serviceOfferThree, offerTxtOne, offerTxtTwo, offerTxtThree);
            } else { //displaying campaigns

                KotlinCommonUtilityKt.preCampaignBanner("ybl_OFFERS", getClass().getSimpleName(), requireActivity(),
                        "YBL", offerServices, serviceOfferOne,
                        offerTxtOne, offerKnowMore, serviceOfferTwo, offerTxtTwo, offerKnowMoreTwo, this);

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Outage banners load separately from the sender list. Any failure is logged and the
            // rest of the screen still renders.
            checkifOutageUpdated();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // The promotion is considered only when "@#magicash_promotion_dmt" is non-empty. It is
            // shown only when that value is "Y", ignoring case. Any other non-empty value hides
            // it, and an empty value leaves the layout's own visibility unchanged.
            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#magicash_promotion_dmt", "") != null && !PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#magicash_promotion_dmt", "").equalsIgnoreCase("")) {
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#magicash_promotion_dmt", "") != null && PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#magicash_promotion_dmt", "").equalsIgnoreCase("Y")) {
                    rlMagiCash.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#magicash_promotion_url", ""), imgMagiCash, options);
                    // The close icon appears only when "@#magicash_promotion_skip" is "Y",
                    // ignoring case, so the promotion can be dismissed only in that case.
                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#magicash_promotion_skip", "") != null && PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#magicash_promotion_skip", "").equalsIgnoreCase("Y")) {
                        imageView_close.setVisibility(View.VISIBLE);
                    } else {
                        imageView_close.setVisibility(View.GONE);
                    }
                    imgMagiCash.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                ((BaseActivity) mContext).trackEvent("MagiCash promotion YBL redirect", "clicked", "MagiCash redirect Clicked", 1L);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                // Tapping the image stores MAGICASH_REDIRECTION as true and
                                // finishes the host activity. Any redirect then depends on
                                // whatever reads that preference.
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean(Constants.MAGICASH_REDIRECTION, true).apply();
                                ((Activity) mContext).finish();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    });
                    imageView_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                ((BaseActivity) mContext).trackEvent("MagiCash promotion YBL cross", "clicked", "MagiCash cross Clicked", 1L);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                // Closing sends the visibility request. The banner stays on screen
                                // until onResult sees a success reply.
                                requestMagicashRedirectionConsent(RKBYBLMoneyTransferSenderFragment.this);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        }
                    });
                } else {
                    rlMagiCash.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        this.progressBar.setProgress(0);
        // Must run before the DMT access check below, which uses otp_sender and senderSearch. It
        // also binds the search box whose watcher needs the filter assigned further down.
        initEditText(view);
        this.benifioryList.setNestedScrollingEnabled(false);
        this.benifioryList.setLayoutManager(new LinearLayoutManager(this.mContext));
        // Senders cached in ALL_SENDER_DMT.txt are read under payload.details. If parsing fails
        // partway, the entries already added are kept and the rest are dropped.
        String senderAll = readDataAllSender(this.mContext);
        List<FavDtl> oldSenderList = new ArrayList<>();
        if (senderAll != null && !senderAll.equalsIgnoreCase("")) {
            try {
                JSONObject jsonObject = new JSONObject(senderAll).optJSONObject("payload");
                if (!(jsonObject == null)) {
                    JSONArray arr_details = jsonObject.getJSONArray("details");
                    for (int i = 0; i < arr_details.length(); i++) {
                        JSONObject tempObject = (JSONObject) arr_details.get(i);
                        FavDtl favDtl = new FavDtl();
                        favDtl.setSenderMobile(tempObject.optString("senderMobile"));
                        favDtl.setSenderName(tempObject.optString("senderName"));
                        oldSenderList.add(favDtl);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // If the database returns null, addAll throws inside the try below and favDetails stays
        // empty, so the empty-state view is shown.
        List<FavDtl> favDtlList = MudraApplication.getDataBaseInstance().getSenderAddedList();
        try {
            /* remove duplicate sender entries */
            List<FavDtl> newFavlist = new ArrayList<>();
            // Database entries go in first and file entries after them. When both hold the same
            // key, the name from the file is the one that stays in the map.
            newFavlist.addAll(favDtlList);
            newFavlist.addAll(oldSenderList);
            Map<String, String> dupmap = new HashMap<>();
            for (int i = 0; i < newFavlist.size(); i++) {
                String mobile = newFavlist.get(i).getSenderMobile();
                // Keying on the last 10 characters merges the same sender stored with and without
                // a country prefix, e.g. "919876543210" and "9876543210" both key "9876543210". A
                // number shorter than 10 characters is kept as it is.
                dupmap.put(mobile.length() > 10 ? mobile.substring(mobile.length() - 10) : mobile, newFavlist.get(i).getSenderName());
            }
            // HashMap iteration order is unspecified, so the list is not in database or file order
            // and can differ from one build to the next.
            for (Map.Entry<String, String> entry : dupmap.entrySet()) {
                FavDtl favDtl = new FavDtl();
                favDtl.setSenderMobile(entry.getKey());
                favDtl.setSenderName(entry.getValue());
                Context context = this.mContext;
                // Each row gets a background taken from the host's randIntArray at an index chosen
                // by NewMoneyTransferModule.randInt.
                favDtl.setImageBackground(((NewMoneyTransferModule) context).randIntArray[NewMoneyTransferModule.randInt(0, 4)]);
                this.favDetails.add(favDtl);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        this.progressBar.setVisibility(View.GONE);
        // The same list object is passed to the adapter and kept in favDetails. The fragment is
        // passed twice, once for each adapter callback interface it implements.
        YBLNewListRecyclerViewAdapter yBLNewListRecyclerViewAdapter = new YBLNewListRecyclerViewAdapter(this.mContext, this.favDetails, this, this);
        this.adapter = yBLNewListRecyclerViewAdapter;
        this.benifioryList.setAdapter(yBLNewListRecyclerViewAdapter);
        this.adapter.notifyDataSetChanged();

        // with a PPI mobile number the sender list is shown without checking the YBL DMT flag
        try {
            if (((NewMoneyTransferModule) mContext).ppiMobileNumber != null && ((NewMoneyTransferModule) mContext).ppiMobileNumber.length() > 0) {
                if (this.favDetails != null && this.favDetails.size() > 0) {
                    no_sender_added.setVisibility(View.GONE);
                    benifioryList.setVisibility(View.VISIBLE);
                } else {
                    no_sender_added.setVisibility(View.VISIBLE);
                    benifioryList.setVisibility(View.GONE);
                }
            } else {
                // When no PPI number is present and ybl_dmt_enabled is not "Y", ignoring case, the
                // service counts as disabled for this agent. With an empty or missing value, the
                // search and OTP actions are detached and hidden, the list is hidden, and the
                // empty-state text shows ybl_dmt_message instead of the usual title.
                String isDMTAccess = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("ybl_dmt_enabled", "");
                if (isDMTAccess == null || !isDMTAccess.equalsIgnoreCase("Y")) {
                    otp_sender.setOnClickListener(null);
                    otp_sender.setVisibility(View.GONE);
                    senderSearch.setOnClickListener(null);
                    no_sender_added.setVisibility(View.VISIBLE);
                    benifioryList.setVisibility(View.GONE);
                    text_title.setVisibility(View.GONE);
                    text_title1.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_dmt_message", ""));

                } else {
                    if (this.favDetails != null && this.favDetails.size() > 0) {
                        no_sender_added.setVisibility(View.GONE);
                        benifioryList.setVisibility(View.VISIBLE);
                    } else {
                        no_sender_added.setVisibility(View.VISIBLE);
                        benifioryList.setVisibility(View.GONE);
                    }
                }
            }

        }catch (Exception e){
            Crashlytics.logException(e);
        }


        // The filter has to come from the adapter set above, because the TextWatcher and
        // beginSearch both use this field. onResume takes the filter again from the new adapter it
        // builds.
        YBLNewListRecyclerViewAdapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            this.filter = currentAdapter.getFilter();
        }

        // A PPI number in this fragment's arguments (the list built once the init answered) starts
        // the sender lookup straight away, without the user searching.
        if (this.ppiMobileNumber != null && this.ppiMobileNumber.length() > 0) {
            senderDetailsListener(this.ppiMobileNumber, "");
        }
        RelativeLayout relVbd = view.findViewById(R.id.relVbd);
        ImageView ivImageViewVbd = view.findViewById(R.id.ivImageViewVbd);
        ((NewMoneyTransferModule) this.mContext).setMosquitoBanner(relVbd, ivImageViewVbd);
        return view;
    }

    /**
     * Posts the sender lookup with the agent, YBL agent and client ids from preferences and the
     * fragment's bcTnxCode. The mode argument is not read here. The number is stored first because
     * onResult needs it when the reply tagged YBL_RKB_RESULT_SENDER_LOGIN arrives.
     */
    public void senderDetailsListener(String mobileNumber, String mode) {
        this.mobileNumber = mobileNumber;
        HashMap<String, Object> mParam = CommonUtility.getBasicUrlParamsJson(mContext);
        mParam.put("token", CommonUtility.getAuth());
        mParam.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
        mParam.put("senderMobile", mobileNumber);
        mParam.put("bcTnxCode", this.bcTnxCode);
        mParam.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_agent_id", ""));
        mParam.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
        AEPSNetworkRequestClass aePSNetworkRequestClass = new AEPSNetworkRequestClass((VolleyResponse) this, mContext);
        aePSNetworkRequestClass.makePostRequestObjetMap(Constants.YBL_RKB_SENDER_LOGIN, Boolean.TRUE, mParam, Constants.YBL_RKB_RESULT_SENDER_LOGIN,"");
    }

    /**
     * Compares the new and the old outage version strings. If they differ, it fetches fresh
     * banners through the view model. If they match, it renders the cached JSON response, and
     * nothing is shown when no cache exists. When both versions are missing, each defaults to an
     * empty string, so they compare equal and only the cache is used.
     */
    public void checkifOutageUpdated() {
        try {
            this.ouatgenew = PreferenceManager.getDefaultSharedPreferences(this.mContext).getString(Constants.DMTOUTAGE_VERSION_NEW, "").toString();
            this.outageold = PreferenceManager.getDefaultSharedPreferences(this.mContext).getString(Constants.DMTOUTAGE_VERSION_OLD, "").toString();
            if (!this.outageold.equals(this.ouatgenew)) {
                try {
                    // The provider is scoped to this fragment, so the view model is kept across
                    // configuration changes of this fragment.
                    this.fetchDeviceListViewModle = new ViewModelProvider(this).get(FetchDeviceListViewModle.class);
                    hitOutageNotification();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                // version unchanged: show the cached outage response
                String outageDMT = PreferenceManager.getDefaultSharedPreferences(this.mContext).getString("DMT_outage_resp03248", "").toString();
                if (!outageDMT.isEmpty()) {
                    OutageNoti outageresult = new Gson().fromJson(outageDMT, OutageNoti.class);
                    try {
                        setBannerData(outageresult);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

    }

    private void hitOutageNotification() {
        // The observer is registered before fetchOutage is called so that the loading, success and
        // error states of this request all reach it. It is tied to the view lifecycle, so it stops
        // receiving when the view is destroyed.
        this.fetchDeviceListViewModle.getOutageresp().observe(getViewLifecycleOwner(), new Observer<Resource<OutageNoti>>() {
            @Override
            public void onChanged(Resource<OutageNoti> resource) {

                if (resource != null) {
                    // framelayout is visible only while the status is LOADING and is hidden on any
                    // other status.
                    if (resource.getStatus() == Status.LOADING) {
                        framelayout.setVisibility(View.VISIBLE);
                    } else {
                        framelayout.setVisibility(View.GONE);
                    }
                }
                // A null resource is treated as a timeout and shows an alert. An ERROR status, or
                // success without data, shows nothing further.
                if (resource == null) {
                    AlertManagerKt.showAlertDialog(mContext, getResources().getString(R.string.timeout_error_title), getResources().getString(R.string.timeout_error_string));
                } else if (resource.getStatus() != Status.ERROR && resource.getData() != null) {
                    try {
                        OutageNoti outageNoti = resource.getData();
                        if (outageNoti != null) {
                            String outage = new Gson().toJson(outageNoti);
                            if (outage != null && outage.length() > 0) {
                                // The response is cached with commit(), which writes before
                                // returning, so the next checkifOutageUpdated finds it. It is then
                                // rendered, and only after that is the old version set to the new
                                // one, which sends later loads to the cache path.
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("DMT_outage_resp03248", outage).commit();
                            }
                            try {
                                setBannerData(outageNoti);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.DMTOUTAGE_VERSION_OLD, getOutageVersion(RKBYBLMoneyTransferSenderFragment.this)).commit();
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }

                }
            }
        });
        try {
            HashMap<String, String> mParams = CommonUtility.getCustomHeaderParams(mContext);
            // The current version goes out as header "v", next to the service name "DMT" and the
            // channel "BCYBL".
            mParams.put("v", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.DMTOUTAGE_VERSION_NEW,"").toString());
            fetchDeviceListViewModle.fetchOutage(mParams,"DMT","BCYBL");
        }catch (Exception e){
            Crashlytics.logException(e);
        }

    }


    private void setBannerData(OutageNoti outageresult) {
        // "HH" is the 24-hour field, so "12:00" means noon and "01:00" means 1 AM.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
        // A null or empty message list leaves the banner views exactly as they were. Only a
        // non-empty list can show or hide the pager.
        final List<OutageNoti.Msg> res = outageresult.getMsg();
        ArrayList<OutAgeList> bannerList = new ArrayList<>();
        bannerList.clear();
        if (res != null && !res.isEmpty()) {
            for (int i = 0; i < res.size(); i++) {
                // Disabled messages are skipped. An enabled message is shown only when
                // CommonUtility.between accepts the current time against its start and expiry
                // dates. A date that fails to parse drops only that message, because each message
                // has its own try block.
                if (res.get(i).getEna()) {
                    try {

                        Date sdate = sdf.parse(res.get(i).getSdate());
                        Date exdate = sdf.parse(res.get(i).getExp());
                        Date currentTime = new Date();
                        if (CommonUtility.between(currentTime, sdate, exdate)) {
                            bannerList.add(new OutAgeList(res.get(i).getIcon(), res.get(i).getT(), res.get(i).getSt()));
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
            // The pager gets an 8dp page margin and 130 raw pixels of right padding with clipping
            // off, so part of the next banner shows. For example, at a density of 2.0 the margin
            // is 16px. The separators view1 and view2 are shown together with the pager and hidden
            // with it.
            if (!bannerList.isEmpty()) {
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .error(R.drawable.bank_default)
                        .fallback(R.drawable.bank_default)
                        .placeholder(R.drawable.bank_default);
                DemoInfiniteAdapter adapter = new DemoInfiniteAdapter(bannerList, true, options, mContext);
                // applyDimension converts 8dp to pixels using the screen density and truncates the
                // result to an int.
                final int dptAmount = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
                mypager.setInterval(5000);
                mypager.setClipToPadding(false);
                mypager.setPageMargin(dptAmount);
                mypager.setPadding(0, 0, 130, 0);
                pageLL.setVisibility(View.VISIBLE);
                mypager.setAdapter(adapter);
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.VISIBLE);
            } else {
                pageLL.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Reads seed and hashCount from the payload and opens NewAddSenderActivity with them, the
     * numeric flag, the looked-up number and the server's description. A missing payload makes
     * optJSONObject return null, which throws; the exception is logged and nothing opens.
     */
    private void navigateToNewSenderActivity(JSONObject userInfoResponse, int typeNumber,String responseDesc) {
        try {
            JSONObject jsonObject = userInfoResponse.optJSONObject("payload");
            this.seed = jsonObject.optString("seed");
            this.hashCount = jsonObject.optString("hashCount");
            Intent his = new Intent(this.mContext, NewAddSenderActivity.class);
            his.putExtra("seed", seed);
            his.putExtra("hashCount", hashCount);
            his.putExtra("flag",typeNumber);
            his.putExtra("mobileNumber",this.mobileNumber);
            his.putExtra("responseDesc",responseDesc);
            startActivity(his);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Passes the raw reply through unchanged, so RKBYBLAddSenderActivity parses it again itself.
     */
    private void navigateToYBLSenderActivity(String result) {
        try {
            Intent his = new Intent(this.mContext, RKBYBLAddSenderActivity.class);
            his.putExtra("mobileNumber",this.mobileNumber);
            his.putExtra("response",result);
            startActivity(his);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * The search box's click listener hides the OTP row in onClick. The watcher reads the field's
     * text on every change rather than the CharSequence it is given, and sends that text to the
     * current filter.
     */
    private void initEditText(View view) {
        this.senderSearch = (EditText) view.findViewById(R.id.edSearchSender);
        this.senderSearch.setOnClickListener(this);
        this.senderSearch.clearFocus();
        this.otp_sender = (LinearLayout) view.findViewById(R.id.otp_sender);
        this.otp_sender.setOnClickListener(this);
        this.senderSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String stringValue = RKBYBLMoneyTransferSenderFragment.getSenderSearch(RKBYBLMoneyTransferSenderFragment.this).getText().toString();
                if (stringValue != null) {
                    try {
                        // Before the filter is assigned at the end of onCreateView it is null. A
                        // change at that point throws, which is logged, and the text is not
                        // filtered.
                        RKBYBLMoneyTransferSenderFragment.getFilter(RKBYBLMoneyTransferSenderFragment.this).filter(stringValue);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
        });

    }

    /**
     * Applies the same filter as typing does, for callers that supply the query themselves.
     */
    public void beginSearch(String charSequence) {
        try {
            this.filter.filter(charSequence);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Returns the file's lines, each followed by a newline, or an empty string when the file is
     * missing or cannot be read. A missing file throws FileNotFoundException, which is an
     * IOException, so that case also returns an empty string.
     */
    private String readDataAllSender(Context mContext) {
        String ret = "";
        try {
            InputStream inputStream = mContext.openFileInput("ALL_SENDER_DMT.txt");
            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                StringBuffer stringBuffer = new StringBuffer();
                while (true) {
                    String receiveString = bufferedReader.readLine();
                    if (receiveString == null) {
                        break;
                    }
                    stringBuffer.append(receiveString + "\n");
                }
                inputStream.close();
                ret = stringBuffer.toString();
            }
        } catch (IOException e) {
            ret = "";
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Only the field is replaced here. The adapter and the visibility of the list are not updated.
     */
    public void setFavDetails(ArrayList<FavDtl> favDtlList) {
        this.favDetails = favDtlList;
    }

    /**
     * Adds a sender only if no existing entry has the same mobile string, compared in full and
     * ignoring case; there is no trimming to ten characters here. When a sender is added, the
     * adapter is told through setSender. A non-empty list then makes the list visible and hides
     * the empty state.
     */
    public void setFavDtl(FavDtl favDtl) {
        try {
            if (this.favDetails != null) {
                boolean isThere = false;
                Iterator<FavDtl> iterator = this.favDetails.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    // A null mobile on either side throws. The exception is logged and the sender
                    // is not added.
                    if (iterator.next().getSenderMobile().equalsIgnoreCase(favDtl.getSenderMobile())) {
                        isThere = true;
                        break;
                    }
                }
                if (!isThere) {
                    this.favDetails.add(favDtl);
                    this.adapter.setSender(favDtl);
                }
                if (this.favDetails.size() > 0) {
                    this.benifioryList.setVisibility(View.VISIBLE);
                    this.no_sender_added.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows the OTP row again, reversing the hide done in onClick.
     */
    public void showSearchBar() {
        this.otp_sender.setVisibility(View.VISIBLE);
    }

    /**
     * Required by the adapter callback interface and left empty.
     */
    public void onAdapterData(int noOfDataAddedOnAdapter) {
    }

    /**
     * Only the search box is handled. The OTP row also registers this listener, but its id matches
     * nothing here, so its clicks do nothing in this method. Tapping the search box hides the OTP
     * row, resets the host's selectedVariable to 0 and calls showHideToolbar(1) on the host.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.edSearchSender) {
            this.otp_sender.setVisibility(View.GONE);
            Context context = this.mContext;
            ((NewMoneyTransferModule) context).selectedVariable = 0;
            ((NewMoneyTransferModule) context).showHideToolbar(1);
        }
    }

    /**
     * The context must be stored here because onCreateView and every helper after it read mContext
     * instead of calling getContext().
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    public ArrayList<FavDtl> getFavDetails() {
        return this.favDetails;
    }



    /**
     * The banner pager stops auto-scrolling while the fragment is paused. onResume restarts it.
     */
    public void onPause() {
        super.onPause();
        try {
            this.mypager.pauseAutoScroll();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * The responseCode argument is the request tag passed when the call was made, not the server's
     * responseCode field. Routing uses only the tag, and within each tag the responseStatus field
     * separates "SU" from "FL". Any parse or cast failure is logged and the reply is ignored.
     */
    public void onResult(String result, String responseCode) {
        if (result != null) {
            try {
                JSONObject obj = new JSONObject(result);
                String responseCode1 = obj.optString("responseCode");
                String responseStatus = obj.optString("responseStatus");
                String responseDesc = obj.optString("responseDesc");
                if (responseCode.equals(Constants.YBL_RKB_RESULT_SENDER_LOGIN)) {

                    if (responseStatus.equals("FL")) {
                        try {
                            JSONObject responseObject = new JSONObject(result);
                            // A server code equal to LOGOUT_RESPONSE_CODE clears the task and logs
                            // the agent out. Any other failure shows responseDesc in an alert.
                            if (responseObject.getString("responseCode").equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                try {
                                    KotlinCommonUtilityKt.logoutWithClearTask(RKBYBLMoneyTransferSenderFragment.this, "", "", "", false);
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                            } else {
                                AlertManagerKt.showAlertDialog(RKBYBLMoneyTransferSenderFragment.this, "", responseDesc);
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    } else if (responseStatus.equals("SU")) {
                        // Gson leaves fields absent from the reply as null. A reply without a
                        // responseCode therefore throws at the next line, is logged by the outer
                        // catch, and opens no screen.
                        RBKYBLSenderSearchModel model = new Gson().fromJson(result,RBKYBLSenderSearchModel.class);
                        if(model.getResponseCode().equalsIgnoreCase("SNE")){ /*if this response code is SNE then sender not exist navigate to add sender screen*/
                            navigateToYBLSenderActivity(result);
                        }else {
                            FavDtl dtl = null;
                            try {
                                // A sender that is not yet in the database is inserted from this
                                // reply and then read back, so the host's addSenderFragment
                                // receives the stored row. The host is called only when it is a
                                // NewMoneyTransferModule. The sender screen opens even when these
                                // database steps fail.
                                dtl = MudraApplication.getDataBaseInstance().getSenderAddedById(this.mobileNumber);
                                if (dtl == null) {
                                    MudraApplication.getDataBaseInstance().insertSenderDetails(result, 1, true);
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                if(dtl == null)
                                    dtl = MudraApplication.getDataBaseInstance().getSenderAddedById(this.mobileNumber);
                                if (mContext instanceof NewMoneyTransferModule)
                                    ((NewMoneyTransferModule) mContext).addSenderFragment(dtl);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            // RKBYBLSenderActivity receives the raw reply under "data" and parses
                            // it itself.
                            Intent his = new Intent(this.mContext, RKBYBLSenderActivity.class);
                            his.putExtra("data", result);
                            startActivity(his);
                        }

                    }
                } else if (responseCode.equals(Constants.MAGICASH_DMT_CONSTANT)) {
                    // obj2 is parsed from the same result string as obj, so responseStatus2 and
                    // responseStatus hold the same value.
                    JSONObject obj2 = new JSONObject(result);
                    String responseStatus2 = obj2.optString("responseStatus");
                    if (responseStatus2.equalsIgnoreCase("SU")) {
                        JSONObject jsonObject = obj2.optJSONObject("payload");
                        rlMagiCash.setVisibility(View.GONE);
                    } else if (responseStatus.equals("FL")) {
                        try {
                            // For this tag the logout check reads the field named by
                            // RESPONSE_CODE_OTP_SERVICE instead of "responseCode". If that field
                            // is absent, getString throws and the inner catch logs it.
                            if (obj.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                try {
                                    KotlinCommonUtilityKt.logoutWithClearTask(RKBYBLMoneyTransferSenderFragment.this, "", "", "", false);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                AlertManagerKt.showAlertDialog(RKBYBLMoneyTransferSenderFragment.this, "", responseDesc);
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }
                } else if (responseCode.equals("outageDmtrespnoti")) {
                    JSONObject obj2 = new JSONObject(result);
                    String responseStatus2 = obj2.optString("responseStatus");
                    // For outage replies, nothing happens on success. Only an "FL" status leads to
                    // a logout or an alert.
                    if (!responseStatus2.equalsIgnoreCase("SU") && responseStatus.equals("FL")) {
                        try {
                            if (obj.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                try {
                                    KotlinCommonUtilityKt.logoutWithClearTask(RKBYBLMoneyTransferSenderFragment.this, "", "", "", false);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                AlertManagerKt.showAlertDialog(RKBYBLMoneyTransferSenderFragment.this, "", responseDesc);
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }

                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Restarts the banner scroll and hides the keyboard. After that, the list is rebuilt only when
     * isSenderNewAdded is set, and the flag is cleared first so the rebuild happens once.
     */
    public void onResume() {
        super.onResume();
        try {
            this.mypager.resumeAutoScroll();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            CommonUtility.hideKeyboard(getActivity());
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        if (isSenderNewAdded) {
            isSenderNewAdded = false;
            // The rebuild repeats the merge from onCreateView with the database entries first and
            // the file entries second, so on a duplicate key the name from the file again wins.
            List<FavDtl> favDtlList = MudraApplication.getDataBaseInstance().getSenderAddedList();
            String senderAll = readDataAllSender(this.mContext);
            List<FavDtl> oldSenderList = new ArrayList<>();
            if (senderAll != null && !senderAll.equalsIgnoreCase("")) {
                try {
                    JSONObject jsonObject = new JSONObject(senderAll).optJSONObject("payload");
                    if (!(jsonObject == null)) {
                        JSONArray arr_details = jsonObject.getJSONArray("details");
                        for (int i = 0; i < arr_details.length(); i++) {
                            JSONObject tempObject = (JSONObject) arr_details.get(i);
                            FavDtl favDtl = new FavDtl();
                            String mobile = tempObject.optString("senderMobile");
                            // Here the file entries are trimmed to 10 characters while being read,
                            // unlike the first load; a shorter number is kept as it is.
                            favDtl.setSenderMobile(mobile.length() > 10 ? mobile.substring(mobile.length() - 10) : mobile);
                            favDtl.setSenderName(tempObject.optString("senderName"));
                            oldSenderList.add(favDtl);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            try {
                /* remove duplicate sender entries */
                List<FavDtl> newFavlist = new ArrayList<>();
                newFavlist.addAll(favDtlList);
                newFavlist.addAll(oldSenderList);
                Map<String, String> dupmap = new HashMap<>();
                for (int i = 0; i < newFavlist.size(); i++) {
                    String mobile = newFavlist.get(i).getSenderMobile();
                    dupmap.put(mobile.length() > 10 ? mobile.substring(mobile.length() - 10) : mobile, newFavlist.get(i).getSenderName());
                }
                // A new list object is created rather than the old one being cleared, so the old
                // adapter keeps its own list. A new adapter and a new filter are then installed to
                // match.
                this.favDetails = new ArrayList<>();
                for (Map.Entry<String, String> entry : dupmap.entrySet()) {
                    FavDtl favDtl = new FavDtl();
                    favDtl.setSenderMobile(entry.getKey());
                    favDtl.setSenderName(entry.getValue());
                    Context context = this.mContext;
                    favDtl.setImageBackground(((NewMoneyTransferModule) context).randIntArray[NewMoneyTransferModule.randInt(0, 4)]);
                    this.favDetails.add(favDtl);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            YBLNewListRecyclerViewAdapter yBLNewListRecyclerViewAdapter = new YBLNewListRecyclerViewAdapter(this.mContext, this.favDetails, this, this);
            this.adapter = yBLNewListRecyclerViewAdapter;
            this.benifioryList.setAdapter(yBLNewListRecyclerViewAdapter);
            this.adapter.notifyDataSetChanged();
            // Without this, typing would keep filtering through the previous adapter's filter.
            this.filter = this.adapter.getFilter();

            try {
                String isDMTAccess = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("ybl_dmt_enabled", "");
                // This combines the two branches from onCreateView into one test. The service
                // counts as disabled only when there is no PPI number on the host and
                // ybl_dmt_enabled is not "Y".
                boolean hasPpi = ((NewMoneyTransferModule) mContext).ppiMobileNumber != null && ((NewMoneyTransferModule) mContext).ppiMobileNumber.length() > 0;
                if (!hasPpi && (isDMTAccess == null || !isDMTAccess.equalsIgnoreCase("Y"))) {
                    otp_sender.setOnClickListener(null);
                    otp_sender.setVisibility(View.GONE);
                    senderSearch.setOnClickListener(null);
                    no_sender_added.setVisibility(View.VISIBLE);
                    benifioryList.setVisibility(View.GONE);
                    text_title.setVisibility(View.GONE);
                    text_title1.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_dmt_message", ""));

                } else {
                    if (this.favDetails != null && this.favDetails.size() > 0) {
                        no_sender_added.setVisibility(View.GONE);
                        benifioryList.setVisibility(View.VISIBLE);
                    } else {
                        no_sender_added.setVisibility(View.VISIBLE);
                        benifioryList.setVisibility(View.GONE);
                    }
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }

    }

    @Override
    public void onAddaPollItemClickListener(int position) {
        // Campaign cards are re-rendered only when campaignFlag is "Y", and this fragment is
        // passed again as their click callback. The clicked position is not used.
        if ("Y".equals((PreferenceManager.getDefaultSharedPreferences(mContext).getString("campaignFlag", "N")))) {  //campaign
            try {
                KotlinCommonUtilityKt.preCampaignBanner("ybl_OFFERS", getClass().getSimpleName(), requireActivity(), "YBL",
                        offerServices, serviceOfferOne,
                        offerTxtOne, offerKnowMore, serviceOfferTwo, offerTxtTwo, offerKnowMoreTwo, this);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }

        }

    }

}
