/*
 * Shows the saved senders for a money-transfer screen, looks a sender up over the network, and
 * routes the reply to the next step. The list is built by merging senders from the local database
 * with those parsed from the cached file ALL_SENDER_DMT.txt, keyed by mobile number. The same
 * merge runs again in onResume when isSenderNewAdded is set. Typing in the search field filters
 * the list through the adapter's Filter. senderDetailsListener starts a SENDER_SEARCH request.
 * onResult then opens an add-sender screen, starts an OTP resend and dialog, or stores the sender
 * and opens its detail screen. mobileNumber and remitterId carry across these calls, so the search
 * must come before the resend and validate requests.
 */
package spice.mudra.rbldmt.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import in.calnoria.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.LockDown.AddaPollCallBack;
import spice.mudra.activity.BaseActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.interfaces.CheckMoneyTransferAdapter;
import spice.mudra.model.FavDtl;
import spice.mudra.newdmt.NewAddSenderActivity;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.newdmt.SendSenderDetailsInterface;
import spice.mudra.rbldmt.activity.RBLSenderActivity;
import spice.mudra.rbldmt.responses.RBLLoginResponse;
import spice.mudra.rkbYesModule.RKBYBLAddSenderActivity;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.OtpVerifyDialog;
import spice.mudra.ybpdmt.YBLNewListRecyclerViewAdapter;

/**
 * Fragment whose host is cast to NewMoneyTransferModule, BaseActivity and Activity, so it must run
 * inside a NewMoneyTransferModule. It receives network replies through VolleyResponse.onResult and
 * offer-banner clicks through AddaPollCallBack.
 */
public class RBLMoneyTransferSenderFragment extends Fragment implements CheckMoneyTransferAdapter, View.OnClickListener, SendSenderDetailsInterface, VolleyResponse, AddaPollCallBack {
    private RecyclerView benifioryList;
    private RelativeLayout no_sender_added;
    private TextView text_title, text_title1;
    private ProgressBar progressBar;
    private EditText senderSearch;
    private LinearLayout otp_sender;
    /**
     * Taken from the adapter in onCreateView and again in onResume. It stays null until then, and
     * the text watcher and beginSearch catch the resulting exception.
     */
    private Filter filter;
    private YBLNewListRecyclerViewAdapter adapter;
    /**
     * Backing list for the adapter. onResume replaces it with a new list rather than clearing it,
     * so a list obtained earlier from getFavDetails keeps its old contents.
     */
    private ArrayList<FavDtl> favDetails = new ArrayList<>();
    /**
     * mobileNumber is set by senderDetailsListener and read by every later request and by the
     * database write in onResult. remitterId is set by initiateToResendOTP and sent by
     * remitterOTPRegister. ppiMobileNumber comes from the fragment arguments, while the visibility
     * and auto-search checks read the host activity's own ppiMobileNumber field.
     */
    private String seed = "", hashCount = "", mobileNumber = "", verifyCode = "", remitterId = "", ppiMobileNumber = "";
    /**
     * Static flag read by onResume. When true, the next resume clears it and rebuilds the sender
     * list from the database and the cached file.
     */
    public static boolean isSenderNewAdded = false;
    /**
     * Set in onAttach before onCreateView runs, so every view-setup step can read preferences and
     * cast the host through it.
     */
    public Context mContext;
    List<String> getOffers;

    RelativeLayout rlMagiCash;
    private ImageLoader imageLoader;
    ImageView imgMagiCash, imageView_close;
    private DisplayImageOptions options;
    TextView offerKnowMore,offerKnowMoreTwo;
    TextView offerTxtOne, offerTxtTwo, offerTxtThree;
    LinearLayout offerServices;
    RelativeLayout serviceOfferOne, serviceOfferTwo, serviceOfferThree;

    public RBLMoneyTransferSenderFragment() {
    }

    /**
     * Stores the number under "ppiMobileNumber", the same key onCreateView reads back from the
     * arguments.
     */
    public static Fragment getInstance(String ppiMobileNumber) {
        Fragment f = new RBLMoneyTransferSenderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ppiMobileNumber", ppiMobileNumber);
        f.setArguments(bundle);
        return f;
    }

    /**
     * Reads the code under RESPONSE_CODE_OTP_SERVICE and compares it with LOGOUT_RESPONSE_CODE. A
     * match logs the agent out with a cleared task; any other code shows responseDesc in an alert.
     * If the key is absent, getString throws, the exception is logged, and no alert appears.
     */
    private void errorResponse(JSONObject resultSet) {
        try {
            if (resultSet.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
            } else {
                AlertManagerKt.showAlertDialog(RBLMoneyTransferSenderFragment.this, "", resultSet.optString("responseDesc"));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so later callbacks can reach preferences, the database wrapper and host-activity
        // methods without calling getActivity.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.money_transfer_sender_fragment, container, false);

        benifioryList = view.findViewById(R.id.benelist);
        text_title = view.findViewById(R.id.text_title);
        text_title1 = view.findViewById(R.id.text_title1);
        text_title.setText(getResources().getString(R.string.no_sender_text));
        // getArguments returns null when the fragment was created without getInstance. The
        // exception is caught, and ppiMobileNumber keeps its "" default.
        try {
            ppiMobileNumber = getArguments().getString("ppiMobileNumber");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        progressBar = view.findViewById(R.id.progress_bar);
        no_sender_added = view.findViewById(R.id.no_sender_added);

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
        offerKnowMore=view.findViewById(R.id.offerKnowMore);
        offerKnowMoreTwo=view.findViewById(R.id.offerKnowMoreTwo);
        try {
            imageLoader = ImageLoader.getInstance();
            // Images are cached in memory and on disk and decoded as RGB_565, which uses 2 bytes
            // per pixel instead of the 4 of ARGB_8888.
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
            // campaignFlag defaults to "N". Only "Y" selects the two-slot campaign banner, which
            // is given this fragment as its click callback. Any other value fills the three plain
            // offer slots.
            if ("Y".equals(PreferenceManager.getDefaultSharedPreferences(mContext).getString("campaignFlag", "N"))) {
                KotlinCommonUtilityKt.preCampaignBanner("rbl_dmt_offers", this.getClass().getSimpleName(), requireActivity(), "RBL", offerServices, serviceOfferOne, offerTxtOne, offerKnowMore, serviceOfferTwo, offerTxtTwo,offerKnowMoreTwo, this);
            } else {
                KotlinCommonUtilityKt.serviceOfferDisplay("rbl_dmt_offers",this.getClass().getSimpleName(), requireActivity(), "RBL",offerServices,serviceOfferOne,serviceOfferTwo,serviceOfferThree,offerTxtOne,offerTxtTwo,offerTxtThree);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // The outer test skips the block when the preference is empty, which leaves rlMagiCash
            // at its layout visibility. Inside, "Y" shows the banner and any other non-empty value
            // hides it.
            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#magicash_promotion_dmt", "") != null && !PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#magicash_promotion_dmt", "").equalsIgnoreCase("")) {
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#magicash_promotion_dmt", "") != null && PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#magicash_promotion_dmt", "").equalsIgnoreCase("Y")) {
                    rlMagiCash.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#magicash_promotion_url", ""), imgMagiCash, options);
                    // The close icon appears only when the skip preference is "Y"; otherwise the
                    // banner cannot be dismissed from here.
                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#magicash_promotion_skip", "") != null && PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#magicash_promotion_skip", "").equalsIgnoreCase("Y")) {
                        imageView_close.setVisibility(View.VISIBLE);
                    } else {
                        imageView_close.setVisibility(View.GONE);
                    }
                    // Sets MAGICASH_REDIRECTION in preferences and finishes the host activity.
                    // Event tracking sits in its own try block, so a failed cast to BaseActivity
                    // still lets the redirect happen.
                    imgMagiCash.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                ((BaseActivity) mContext).trackEvent("MagiCash promotion RBL redirect", "clicked", "MagiCash redirect Clicked", 1L);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean(Constants.MAGICASH_REDIRECTION, true).apply();
                                ((Activity) mContext).finish();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    });
                    // The close tap only sends the visibility request. The banner is hidden later,
                    // in onResult, and only when that reply's status is "SU".
                    imageView_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                ((BaseActivity) mContext).trackEvent("MagiCash promotion RBL cross", "clicked", "MagiCash cross Clicked", 1L);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                showMagicashConsent(RBLMoneyTransferSenderFragment.this);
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
        progressBar.setProgress(0);
        // Must run before the visibility block below, which uses otp_sender and senderSearch and
        // would otherwise hit null views.
        initEditText(view);


        benifioryList.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        benifioryList.setLayoutManager(layoutManager);
        // The cached file is expected to hold
        // {"payload":{"details":[{"senderMobile","senderName"}]}}. A missing file gives "" and
        // skips parsing. A JSONException partway through keeps the senders already parsed.
        String response = readDataAllSender(mContext);
        List<FavDtl> favNDtl = new ArrayList<>();
        if (response != null && !response.equalsIgnoreCase("")) {
            try {
                JSONObject jsonObject1 = new JSONObject(response);
                JSONObject jsonObject = jsonObject1.optJSONObject("payload");
                if (jsonObject != null) {
                    JSONArray details = jsonObject.getJSONArray("details");
                    for (int i = 0; i < details.length(); i++) {
                        JSONObject inner = (JSONObject) details.get(i);
                        FavDtl favDtl = new FavDtl();
                        favDtl.setSenderMobile(inner.optString("senderMobile"));
                        favDtl.setSenderName(inner.optString("senderName"));
                        favNDtl.add(favDtl);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        List<FavDtl> senderAddedList = MudraApplication.getDataBaseInstance().getSenderAddedList();

        // Database entries are added first and file entries second, so the map write order decides
        // which name survives for a repeated number.
        try {
            List<FavDtl> favList = new ArrayList<>();
            favList.addAll(senderAddedList);
            favList.addAll(favNDtl);
            Map<String, String> favDtlMap = new HashMap<String, String>();
            for (int i = 0; i < favList.size(); i++) {
                String senderNumber = favList.get(i).getSenderMobile();
                // Same merge rule as in onResume: keyed by the last 10 characters, later entries
                // overwrite earlier ones, and the file list is added after the database list.
                // Unlike onResume, the parsed file numbers are not trimmed before this point;
                // getSenderMobile returns the last 10 characters, or "" for a shorter number.
                favDtlMap.put(senderNumber, favList.get(i).getSenderName());
            }
            // HashMap iteration order is unspecified, so the displayed order follows neither the
            // database nor the file.
            for (Map.Entry<String, String> entry : favDtlMap.entrySet()) {
                FavDtl favDtl = new FavDtl();
                favDtl.setSenderMobile(entry.getKey());
                favDtl.setSenderName(entry.getValue());
                // Background is an element of the host's randIntArray, picked by an index from
                // randInt(0, 4). A host that is not a NewMoneyTransferModule throws here, and
                // favDetails keeps only the entries added before the exception.
                favDtl.setImageBackground(((NewMoneyTransferModule) mContext).randIntArray[((NewMoneyTransferModule) mContext).randInt(0, 4)]);
                favDetails.add(favDtl);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        progressBar.setVisibility(View.GONE);
        adapter = new YBLNewListRecyclerViewAdapter(mContext, favDetails, this, this);

        benifioryList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        try {
            // The list shows when it has entries, and the empty view when it has none. That holds
            // when the host carries a ppiMobileNumber, or when rbl_dmt_enabled is "Y". Otherwise
            // the service is treated as off: clicks on search and otp_sender are removed, the
            // title is hidden and the stored rbl_dmt_message text is shown instead.
            if (((NewMoneyTransferModule) mContext).ppiMobileNumber != null && ((NewMoneyTransferModule) mContext).ppiMobileNumber.length() > 0) {
                if (favDetails != null && favDetails.size() > 0) {
                    no_sender_added.setVisibility(View.GONE);
                    benifioryList.setVisibility(View.VISIBLE);
                } else {
                    no_sender_added.setVisibility(View.VISIBLE);
                    benifioryList.setVisibility(View.GONE);
                }
            } else {
                String status = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("rbl_dmt_enabled", "");
                if (status != null && status.equalsIgnoreCase("Y")) {
                    if (favDetails != null && favDetails.size() > 0) {
                        no_sender_added.setVisibility(View.GONE);
                        benifioryList.setVisibility(View.VISIBLE);
                    } else {
                        no_sender_added.setVisibility(View.VISIBLE);
                        benifioryList.setVisibility(View.GONE);
                    }
                } else {
                    otp_sender.setOnClickListener(null);
                    otp_sender.setVisibility(View.GONE);
                    senderSearch.setOnClickListener(null);
                    no_sender_added.setVisibility(View.VISIBLE);
                    benifioryList.setVisibility(View.GONE);
                    text_title.setVisibility(View.GONE);
                    text_title1.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbl_dmt_message", ""));
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // The adapter was just created above, so the filter is taken from it here for the text
        // watcher to use.
        if (adapter != null)
            filter = adapter.getFilter();

        // Looks the sender up immediately when the host was opened with a number, passing "" for
        // IFSC. The reply arrives in onResult under RBL_DMT_RESULT_SENDER_LOGIN.
        if (((NewMoneyTransferModule) mContext).ppiMobileNumber != null && ((NewMoneyTransferModule) mContext).ppiMobileNumber.length() > 0) {
            senderDetailsListener(((NewMoneyTransferModule) mContext).ppiMobileNumber, "");
        }


        RelativeLayout relVbd = view.findViewById(R.id.relVbd);
        ImageView ivImageViewVbd = view.findViewById(R.id.ivImageViewVbd);
        ((NewMoneyTransferModule) mContext).setMosquitoBanner(relVbd, ivImageViewVbd);
        return view;
    }

    /**
     * Stores the remitter id for the later OTP validation. It then requests SENDER_REGISTER_RESEND
     * for the number from the earlier search, and the reply comes back to onResult as
     * RBL_DMT_RESULT_REMITTER_RESEND_OTP.
     */
    private void initiateToResendOTP(String remittter) {
        remitterId = remittter;
        try {
            JSONObject jsonObject = CommonUtility.commonParamJSON();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("deviceDtlsReqDto", jsonObject);
            jsonObject1.put("token", CommonUtility.getAuth());
            jsonObject1.put("agentMobileNo", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
            jsonObject1.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            jsonObject1.put("rblBcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbl_bc_agent_id", ""));
            jsonObject1.put("remitterMobileNo", mobileNumber);

            jsonObject1.put("reqMedium", "RBLAPP");
            jsonObject1.put("requestFor", "SENDER_REGISTER_RESEND");
            jsonObject1.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            jsonObject1.put("remitterId", remitterId);
            new AEPSNetworkRequestClass(RBLMoneyTransferSenderFragment.this, mContext).makePostRequestJsonRBL(Constants.RBL_DMT_REMITTER_RESEND_OTP, Boolean.TRUE, jsonObject1, Constants.RBL_DMT_RESULT_REMITTER_RESEND_OTP, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Wires the search field and otp_sender to onClick and filters the adapter on each text
     * change. filter is assigned only later in onCreateView, so a change before then throws inside
     * the try and is logged.
     */
    private void initEditText(View view) {
        senderSearch = view.findViewById(R.id.edSearchSender);
        senderSearch.setOnClickListener(this);
        senderSearch.clearFocus();
        otp_sender = view.findViewById(R.id.otp_sender);
        otp_sender.setOnClickListener(this);
        senderSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = senderSearch.getText().toString();
                if (text != null) {
                    try {
                        filter.filter(text);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
    }


    /**
     * Lets the host filter the list with text from outside the fragment's own field, with the same
     * handling of a null filter as the watcher.
     */
    public void beginSearch(String text) {
        try {
            filter.filter(text);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public ArrayList<FavDtl> getFavDetails() {
        return favDetails;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.edSearchSender) {
            otp_sender.setVisibility(View.GONE);
            NewMoneyTransferModule module = (NewMoneyTransferModule) mContext;
            NewMoneyTransferModule.selectedVariable = 0;
            module.showHideToolbar(1);
        }
    }

    @Override
    public void onResult(String mResultSet, String mAEPS_TXN_EXECUTE_TYPE) {
        if (mResultSet != null) {
            try {
                JSONObject jsonObject = new JSONObject(mResultSet);
                String responseCode = jsonObject.optString("responseCode");
                String responseStatus = jsonObject.optString("responseStatus");
                String responseDesc = jsonObject.optString("responseDesc");
                // For a sender-login reply, "FL" means logout or an alert. "SU" is split by
                // responseCode: "SNE" opens the add-sender screen with the raw reply, and "SNV"
                // starts an OTP resend with the returned remitterId. Any other code stores and
                // opens the sender. A status other than "FL" or "SU" does nothing.
                if (mAEPS_TXN_EXECUTE_TYPE.equals(Constants.RBL_DMT_RESULT_SENDER_LOGIN)) {
                    if (responseStatus.equals("FL")) {
                        try {
                            if (jsonObject.getString("responseCode").equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            } else {
                                AlertManagerKt.showAlertDialog(RBLMoneyTransferSenderFragment.this, "", jsonObject.optString("responseDesc"));
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else if (responseStatus.equals("SU")) {
                        RBLLoginResponse rblLoginResponse = new Gson().fromJson(mResultSet, RBLLoginResponse.class);
                        if (rblLoginResponse.getResponseCode().equalsIgnoreCase("SNE")) {
                           navigateToRBLSenderActivity(mResultSet);
                        } else if (rblLoginResponse.getResponseCode().equalsIgnoreCase("SNV")) {
                            initiateToResendOTP(rblLoginResponse.getPayload().getRemitterDetails().getRemitterId());
                        } else {
                            // The sender is inserted only when no row exists for mobileNumber, so
                            // a repeated lookup does not duplicate it. It is then re-read so the
                            // host gets the stored record.
                            FavDtl favDtl = null;
                            try {
                                favDtl = MudraApplication.getDataBaseInstance().getSenderAddedById(mobileNumber);
                                if (favDtl == null)
                                    MudraApplication.getDataBaseInstance().insertRblSenderDetails(mobileNumber, rblLoginResponse.getPayload().getRemitterDetails().getRemittername());
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                if (favDtl == null) {
                                    favDtl = MudraApplication.getDataBaseInstance().getSenderAddedById(mobileNumber);
                                }
                                if (mContext instanceof NewMoneyTransferModule)
                                    ((NewMoneyTransferModule) mContext).addSenderFragment(favDtl);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            // Runs outside the two try blocks above, so the sender screen opens
                            // with the full reply even if the database write or the host update
                            // failed.
                            Intent i = new Intent(mContext, RBLSenderActivity.class);
                            i.putExtra("data", mResultSet);
                            startActivity(i);
                        }
                    }
                } else if (mAEPS_TXN_EXECUTE_TYPE.equals(Constants.MAGICASH_DMT_CONSTANT)) {
                    JSONObject response = new JSONObject(mResultSet);
                    if (response.optString("responseStatus").equalsIgnoreCase("SU")) {
                        JSONObject response1 = response.optJSONObject("payload");
                        rlMagiCash.setVisibility(View.GONE);
                    } else {
                        if (responseStatus.equals("FL")) {
                            try {
                                if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                    KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                                } else {
                                    AlertManagerKt.showAlertDialog(RBLMoneyTransferSenderFragment.this, "", jsonObject.optString("responseDesc"));
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    }
                } else if (mAEPS_TXN_EXECUTE_TYPE.equals(Constants.RBL_DMT_RESULT_REMITTER_RESEND_OTP)) {
                    // A successful resend opens the OTP dialog with the server's responseDesc as
                    // its message. Any other status logs out on the logout code, or shows
                    // responseDesc.
                    try {
                        if (responseStatus.equalsIgnoreCase("SU")) {
                            showInputDialog(jsonObject.optString("responseDesc"));
                        } else {
                            if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            } else {
                                AlertManagerKt.showAlertDialog(RBLMoneyTransferSenderFragment.this, "", jsonObject.optString("responseDesc"));
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else if (mAEPS_TXN_EXECUTE_TYPE.equalsIgnoreCase(Constants.RBL_DMT_RESULT_REGISTER_VALIDATE_OTP)) {
                    try {
                        // Both "SU" and "S" count as success. The dialog is dismissed first; if it
                        // was never created, the exception is caught and the follow-up request
                        // still runs.
                        if (responseStatus.equalsIgnoreCase("SU") || responseStatus.equalsIgnoreCase("S")) {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                // Repeats the SENDER_SEARCH request for the same mobileNumber, so
                                // its reply re-enters the sender-login branch above.
                                JSONObject jsonObject1 = CommonUtility.commonParamJSON();
                                JSONObject jsonObject12 = new JSONObject();
                                jsonObject12.put("deviceDtlsReqDto", jsonObject1);
                                jsonObject12.put("token", CommonUtility.getAuth());
                                jsonObject12.put("agentMobileNo", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
                                jsonObject12.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                                jsonObject12.put("rblBcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbl_bc_agent_id", ""));
                                jsonObject12.put("remitterMobileNo", mobileNumber);

                                jsonObject12.put("reqMedium", "RBLAPP");
                                jsonObject12.put("requestFor", "SENDER_SEARCH");
                                jsonObject12.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
                                new AEPSNetworkRequestClass(RBLMoneyTransferSenderFragment.this, mContext).makePostRequestJsonRBL(Constants.RBL_DMT_SENDER_LOGIN, Boolean.TRUE, jsonObject12, Constants.RBL_DMT_RESULT_SENDER_LOGIN, "");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            // A failed validation goes through the shared error path, which checks
                            // the logout code under RESPONSE_CODE_OTP_SERVICE.
                            errorResponse(jsonObject);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }


    @Override
    public void senderDetailsListener(String mobileNumber, String IFSC) {
        this.mobileNumber = mobileNumber;
        try {
            JSONObject jsonObject = CommonUtility.commonParamJSON();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("deviceDtlsReqDto", jsonObject);
            jsonObject1.put("token", CommonUtility.getAuth());
            jsonObject1.put("agentMobileNo", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
            jsonObject1.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            jsonObject1.put("rblBcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbl_bc_agent_id", ""));
            jsonObject1.put("remitterMobileNo", mobileNumber);

            jsonObject1.put("reqMedium", "RBLAPP");
            jsonObject1.put("requestFor", "SENDER_SEARCH");
            jsonObject1.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            new AEPSNetworkRequestClass(RBLMoneyTransferSenderFragment.this, mContext).makePostRequestJsonRBL(Constants.RBL_DMT_SENDER_LOGIN, Boolean.TRUE, jsonObject1, Constants.RBL_DMT_RESULT_SENDER_LOGIN, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Held as a field so the validation reply in onResult can dismiss the same dialog instance.
     */
    private OtpVerifyDialog dialog;
    private String QueryInput;

    /**
     * Creates a new dialog on each call and shows the given message. OK with an empty OTP shows a
     * toast and leaves the dialog open. OK with an OTP sends the validation request and then
     * dismisses. Cancel only dismisses. If sending throws, the callback returns early and the
     * dialog stays open.
     */
    private void showInputDialog(String message) {
        try {
            dialog = new OtpVerifyDialog(mContext);

            dialog.setMessage(message);
            dialog.setCallback((ok, input) -> {
                if (ok) {
                    try {
                        QueryInput = input;
                        if (QueryInput.isEmpty()) {
                            Toast.makeText(mContext,
                                    getString(R.string.please_enter_OTP), Toast.LENGTH_LONG)
                                    .show();
                            return null;
                        }

                        // The code is sent with the remitterId stored by initiateToResendOTP, so
                        // this dialog is only meaningful after a resend.
                        remitterOTPRegister("SEND", QueryInput);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                        return null;
                    }
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                    }
                } else {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                return null;
            });


            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Reads the whole cached sender file line by line, adding a newline after each line. A missing
     * or unreadable file gives "", and callers treat that as no cached senders. The reader is
     * closed once reading ends.
     */
    private String readDataAllSender(Context context) {
        StringBuffer datax = new StringBuffer("");
        try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(context
                            .openFileInput("ALL_SENDER_DMT.txt")))) {
            String readString = reader.readLine();
            while (readString != null) {
                datax.append(readString + "\n");
                readString = reader.readLine();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            return "";
        }
        return datax.toString();
    }

    @Override
    public void onAdapterData(int list) {
    }

    /**
     * Replaces only the field. The adapter and filter are not rebuilt here, so the list on screen
     * updates only if the adapter reads from this same list.
     */
    public void setFavDetails(ArrayList<FavDtl> favDetails) {
        this.favDetails = favDetails;
    }

    /**
     * Sends SENDER_OTP_VALIDATE with the typed code, the remitterId from the resend step and the
     * searched mobileNumber. The reply returns to onResult as
     * RBL_DMT_RESULT_REGISTER_VALIDATE_OTP; the first parameter is not placed in the request.
     */
    private void remitterOTPRegister(String benId, String verficationcode) {
        try {
            JSONObject jsonObject = CommonUtility.commonParamJSON();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("deviceDtlsReqDto", jsonObject);
            jsonObject1.put("token", CommonUtility.getAuth());
            jsonObject1.put("agentMobileNo", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
            jsonObject1.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            jsonObject1.put("rblBcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbl_bc_agent_id", ""));
            jsonObject1.put("remitterMobileNo", mobileNumber);

            jsonObject1.put("reqMedium", "RBLAPP");
            jsonObject1.put("requestFor", "SENDER_OTP_VALIDATE");
            jsonObject1.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            jsonObject1.put("verficationcode", verficationcode);
            jsonObject1.put("remitterId", remitterId);
            new AEPSNetworkRequestClass(RBLMoneyTransferSenderFragment.this, mContext).makePostRequestJsonRBL(Constants.RBL_DMT_REGISTER_VALIDATE_OTP, Boolean.TRUE, jsonObject1, Constants.RBL_DMT_RESULT_REGISTER_VALIDATE_OTP, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Adds the sender only when no entry has the same number, compared ignoring case, so a
     * repeated call leaves one entry. The new sender is also passed to the adapter. Any non-empty
     * list then makes the list visible. If the adapter is still null, the sender is added to
     * favDetails before the exception is logged.
     */
    public void setFavDtl(FavDtl favDtl) {
        try {
            if (favDetails != null) {
                boolean flag = false;
                for (FavDtl fav : favDetails) {
                    if (fav.getSenderMobile().equalsIgnoreCase(favDtl.getSenderMobile())) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    favDetails.add(favDtl);
                    adapter.setSender(favDtl);
                }
                if (favDetails.size() > 0) {
                    benifioryList.setVisibility(View.VISIBLE);
                    no_sender_added.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            CommonUtility.hideKeyboard(getActivity());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        if (isSenderNewAdded) {
            isSenderNewAdded = false;
            List<FavDtl> senderAddedList = MudraApplication.getDataBaseInstance().getSenderAddedList();
            String response = readDataAllSender(mContext);
            List<FavDtl> favNDtl = new ArrayList<>();
            if (response != null && !response.equalsIgnoreCase("")) {
                try {
                    JSONObject jsonObject1 = new JSONObject(response);
                    JSONObject jsonObject = jsonObject1.optJSONObject("payload");
                    if (jsonObject != null) {
                        JSONArray details = jsonObject.getJSONArray("details");

                        for (int i = 0; i < details.length(); i++) {
                            JSONObject inner = (JSONObject) details.get(i);
                            FavDtl favDtl = new FavDtl();
                            // keep only the last 10 digits of the sender number
                            String senderMobile = inner.optString("senderMobile");
                            // Keeps the last 10 characters of the number, so "919876543210"
                            // becomes "9876543210". A value shorter than 10 characters is kept
                            // as it is.
                            favDtl.setSenderMobile(senderMobile.length() > 10 ? senderMobile.substring(senderMobile.length() - 10) : senderMobile);
                            favDtl.setSenderName(inner.optString("senderName"));
                            favNDtl.add(favDtl);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            try {
                List<FavDtl> favList = new ArrayList<>();
                favList.addAll(senderAddedList);
                favList.addAll(favNDtl);
                Map<String, String> favDtlMap = new HashMap<String, String>();
                for (int i = 0; i < favList.size(); i++) {
                    String senderNumber = favList.get(i).getSenderMobile();
                    // The last-10-character key merges the same sender saved with and without a
                    // prefix into one entry. When two entries share a key, the later one wins, so
                    // a name from the file list overrides the name from the database list.
                    // getSenderMobile already returns the last 10 characters, or "" for a shorter
                    // number.
                    favDtlMap.put(senderNumber, favList.get(i).getSenderName());
                }
                // A fresh list is built instead of clearing the old one, so the adapter created in
                // onCreateView is replaced below rather than updated in place.
                favDetails = new ArrayList<>();
                FavDtl favDtl;
                for (Map.Entry<String, String> entry : favDtlMap.entrySet()) {
                    favDtl = new FavDtl();
                    favDtl.setSenderMobile(entry.getKey());
                    favDtl.setSenderName(entry.getValue());
                    favDtl.setImageBackground(((NewMoneyTransferModule) mContext).randIntArray[((NewMoneyTransferModule) mContext).randInt(0, 4)]);
                    favDetails.add(favDtl);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            // A new adapter is attached on refresh, and the filter field is taken from it so
            // typed searches filter the list on screen.
            adapter = new YBLNewListRecyclerViewAdapter(mContext, favDetails, this, this);
            filter = adapter.getFilter();
            benifioryList.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            try {
                // Same visibility rules as in onCreateView, applied to the rebuilt list so a newly
                // added sender replaces the empty view.
                if (((NewMoneyTransferModule) mContext).ppiMobileNumber != null && ((NewMoneyTransferModule) mContext).ppiMobileNumber.length() > 0) {
                    if (favDetails != null && favDetails.size() > 0) {
                        no_sender_added.setVisibility(View.GONE);
                        benifioryList.setVisibility(View.VISIBLE);
                    } else {
                        no_sender_added.setVisibility(View.VISIBLE);
                        benifioryList.setVisibility(View.GONE);
                    }
                } else {
                    String status = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("rbl_dmt_enabled", "");
                    if (status != null && status.equalsIgnoreCase("Y")) {
                        if (favDetails != null && favDetails.size() > 0) {
                            no_sender_added.setVisibility(View.GONE);
                            benifioryList.setVisibility(View.VISIBLE);
                        } else {
                            no_sender_added.setVisibility(View.VISIBLE);
                            benifioryList.setVisibility(View.GONE);
                        }
                    } else {
                        otp_sender.setOnClickListener(null);
                        otp_sender.setVisibility(View.GONE);
                        senderSearch.setOnClickListener(null);
                        no_sender_added.setVisibility(View.VISIBLE);
                        benifioryList.setVisibility(View.GONE);
                        text_title.setVisibility(View.GONE);
                        text_title1.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbl_dmt_message", ""));

                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Posts visibility "N" for the service "MAGICASH" as form parameters. The reply comes back to
     * onResult as MAGICASH_DMT_CONSTANT, where an "SU" status hides the banner.
     */
    private void magicashRedirectionConsent() {
        HashMap<String, String> params = CommonUtility.getBasicUrlParamsJson(mContext);
        params.put("token", CommonUtility.getAuth());
        params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("bcAgentId", ""));
        params.put("serviceName", "MAGICASH");
        params.put("visibilty", "N");
        params.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
        new CustomDialogNetworkRequest(this, mContext).makePostRequestObjetMap(Constants.QUADALIN_CORE_URL + "service/visibilty/v1", Boolean.TRUE, params, Constants.MAGICASH_DMT_CONSTANT, "");
    }

    /**
     * Static entry point that the close-icon listener uses to reach the private request method on
     * the given fragment instance.
     */
    public static void showMagicashConsent(RBLMoneyTransferSenderFragment rblMoneyTransferSenderFragment) {
        rblMoneyTransferSenderFragment.magicashRedirectionConsent();
    }

    /**
     * Returns the fragment's current filter, which is null before onCreateView has run.
     */
    public static Filter getFilter(RBLMoneyTransferSenderFragment rblMoneyTransferSenderFragment) {
        return rblMoneyTransferSenderFragment.filter;
    }

    /**
     * Returns the search field, which is null before onCreateView has run.
     */
    public static EditText getSenderSearch(RBLMoneyTransferSenderFragment rblMoneyTransferSenderFragment) {
        return rblMoneyTransferSenderFragment.senderSearch;
    }

    /**
     * Shows otp_sender again after a tap on the search field hid it in onClick.
     */
    public void showSearchBar() {
        otp_sender.setVisibility(View.VISIBLE);
    }

    /**
     * Reads seed and hashCount from the payload into fields, then opens NewAddSenderActivity with
     * them, the searched number, the flag and the message. A reply without a payload throws, which
     * is logged, and nothing opens.
     */
    private void navigateToNewSenderActivity(JSONObject response, int success, String s) {
        try {
            JSONObject payload = response.optJSONObject("payload");
            seed = payload.optString("seed");
            hashCount = payload.optString("hashCount");
            Intent i = new Intent(mContext, NewAddSenderActivity.class);
            i.putExtra("seed", seed);
            i.putExtra("hashCount", hashCount);
            i.putExtra("flag", success);
            i.putExtra("mobileNumber", mobileNumber);
            i.putExtra("responseDesc", s);
            startActivity(i);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Opens RKBYBLAddSenderActivity with isRBLModule set and the raw login reply. onResult calls
     * it when the lookup returns "SNE".
     */
    private void navigateToRBLSenderActivity(String data) {
        try {
            Intent i = new Intent(mContext, RKBYBLAddSenderActivity.class);
            i.putExtra("mobileNumber", mobileNumber);
            i.putExtra("isRBLModule", true);
            i.putExtra("response", data);
            startActivity(i);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onAddaPollItemClickListener(int type) {
        if ("Y".equals(PreferenceManager.getDefaultSharedPreferences(mContext).getString("campaignFlag", "N"))) {
            try {
                KotlinCommonUtilityKt.preCampaignBanner("rbl_dmt_offers", this.getClass().getSimpleName(), requireActivity(), "RBL", offerServices, serviceOfferOne, offerTxtOne, offerKnowMore, serviceOfferTwo, offerTxtTwo,offerKnowMoreTwo, RBLMoneyTransferSenderFragment.this);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }
}
