/*
 * Shows a searchable list of money-transfer senders and drives the sender login flow behind each
 * one. onCreateView and onResume build the list by merging senders from the app database with
 * senders parsed from the private file ALL_SENDER_DMT.txt, keyed by the last ten characters of the
 * mobile number. That list goes to YBLNewListRecyclerViewAdapter, whose filter the search field
 * feeds. When the adapter reports a chosen sender through senderDetailsListener, the number is
 * kept in mobileNumber and a login request is posted; onResult then routes each server reply by
 * service name, chaining login, OTP generation, the OTP dialog, OTP verification and a repeat
 * login. The fragment also shows offer banners and a promotion banner whose close button posts a
 * visibility request, and several steps cast mContext to NewMoneyTransferModule, so the host
 * activity is expected to be one.
 */
package spice.mudra.ybpdmt;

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
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.OtpVerifyDialog;
import spice.mudra.yblmodels.YBLSenderSearchModel;
import spice.mudra.yblmodule.YBLSenderActivity;

/**
 * Acts as its own callback target: the adapter reports through CheckMoneyTransferAdapter and
 * SendSenderDetailsInterface, network replies arrive through VolleyResponse.onResult, and campaign
 * banner clicks arrive through AddaPollCallBack.
 */
public class YBLMoneyTransferSenderFragment extends Fragment implements CheckMoneyTransferAdapter, View.OnClickListener,
        SendSenderDetailsInterface, VolleyResponse, AddaPollCallBack {

    /**
     * Filter of the current adapter; it is replaced whenever a new adapter is built, and the
     * search field's watcher reads it at each keystroke, so typing always filters the latest list.
     */
    private Filter filter;
    private EditText senderSearch;
    private YBLNewListRecyclerViewAdapter adapter;
    /**
     * Static, so one value is shared by every instance in the process; when true, the next
     * onResume rebuilds the list and clears the flag.
     */
    public static boolean isSenderNewAdded;
    /**
     * Merged sender list backing the adapter; after a merge each entry's mobile is at most ten
     * characters, and setFavDtl appends to it.
     */
    private ArrayList<FavDtl> favDetails = new ArrayList<>();
    private ProgressBar progressBar;
    private String seed = "";
    private String hashCount = "";
    /**
     * Number of the sender being logged in, set by senderDetailsListener and reused by the OTP
     * generation, OTP verification, repeat login and database steps that follow, so a second
     * selection mid-flow moves those steps to the new number.
     */
    private String mobileNumber = "";
    /**
     * Code taken from the OTP generation reply's payload and sent back with the entered OTP in
     * hitVerifyOTPService.
     */
    private String verifyCode = "";

    private RecyclerView benifioryList;
    /**
     * Set in onAttach, which runs before onCreateView, so the view setup can rely on it.
     */
    public Context mContext;
    private RelativeLayout no_sender_added;

    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    private TextView text_title1;
    private TextView text_title;

    RelativeLayout rlMagiCash;
    ImageView imgMagiCash, imageView_close;
    /**
     * Container of the search bar; onClick hides it and showSearchBar shows it again.
     */
    private LinearLayout otp_sender;


    List<String> getOffers;
    LinearLayout offerServices;
    RelativeLayout serviceOfferOne, serviceOfferTwo, serviceOfferThree;
    TextView offerTxtOne, offerKnowMore, offerTxtTwo, offerKnowMoreTwo, offerTxtThree, tvTitle;

    /**
     * Last OTP typed in the dialog, read by hitVerifyOTPService when building the verification
     * request.
     */
    private String QueryInput;


    /**
     * Ignores the size the adapter reports; list and empty-view visibility are set in
     * onCreateView, onResume and setFavDtl instead.
     */
    @Override
    public void onAdapterData(int dataSize) {

    }


    /**
     * Binds the views, sets up the banners, builds the merged sender list and its adapter, then
     * shows the list, the empty view or the disabled-service message.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.money_transfer_sender_fragment, container, false);
        benifioryList = v.findViewById(R.id.benelist);
        text_title = v.findViewById(R.id.text_title);
        text_title1 = v.findViewById(R.id.text_title1);
        text_title.setText(getResources().getString(R.string.no_sender_text));
        progressBar = v.findViewById(R.id.progress_bar);
        no_sender_added = v.findViewById(R.id.no_sender_added);

        offerServices = v.findViewById(R.id.offerServices);
        serviceOfferOne = v.findViewById(R.id.serviceOfferOne);
        serviceOfferTwo = v.findViewById(R.id.serviceOfferTwo);
        serviceOfferThree = v.findViewById(R.id.serviceOfferThree);
        offerTxtOne = v.findViewById(R.id.offerTxtOne);
        offerTxtTwo = v.findViewById(R.id.offerTxtTwo);
        offerTxtThree = v.findViewById(R.id.offerTxtThree);
        rlMagiCash = v.findViewById(R.id.rlMagiCash);
        imgMagiCash = v.findViewById(R.id.imgMagiCash);
        imageView_close = v.findViewById(R.id.imageView_close);
        offerKnowMore = v.findViewById(R.id.offerKnowMore);
        offerKnowMoreTwo = v.findViewById(R.id.offerKnowMoreTwo);
        // Options for the promotion image: cached in memory and on disk, scaled exactly, decoded
        // as RGB_565. A failure here is logged and leaves the loader or options unset.
        try {
            imageLoader = ImageLoader.getInstance();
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
            // When campaignFlag is "Y" (default "N"), the campaign banner is drawn with this
            // fragment as its click callback, which lands in onAddaPollItemClickListener;
            // otherwise the plain offer display fills up to three offer slots.
            if ("Y".equals(PreferenceManager.getDefaultSharedPreferences(mContext).getString("campaignFlag", "N"))) {
                KotlinCommonUtilityKt.preCampaignBanner("ybl_OFFERS", getClass().getSimpleName(), requireActivity(), "YBL", offerServices, serviceOfferOne, offerTxtOne, offerKnowMore, serviceOfferTwo, offerTxtTwo, offerKnowMoreTwo, YBLMoneyTransferSenderFragment.this);

            } else {
                KotlinCommonUtilityKt.serviceOfferDisplay("ybl_OFFERS", getClass().getSimpleName(),
                        requireActivity(),"YBL",
                        offerServices, serviceOfferOne,
                        serviceOfferTwo, serviceOfferThree,
                        offerTxtOne, offerTxtTwo, offerTxtThree);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // An empty or absent @#magicash_promotion_dmt leaves the banner as the layout declares
            // it; "Y" in any case shows it with the image from @#magicash_promotion_url; any other
            // value hides it.
            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#magicash_promotion_dmt", "") != null && !PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#magicash_promotion_dmt", "").equalsIgnoreCase("")) {
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#magicash_promotion_dmt", "") != null && PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#magicash_promotion_dmt", "").equalsIgnoreCase("Y")) {
                    rlMagiCash.setVisibility(View.VISIBLE);


                    imageLoader.displayImage(PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#magicash_promotion_url", ""), imgMagiCash, options);


                    // Tapping the image logs an event, stores MAGICASH_REDIRECTION as true and
                    // finishes the host activity; tracking and redirect sit in separate try blocks
                    // so a failed tracking call cannot stop the redirect.
                    imgMagiCash.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                ((BaseActivity)mContext).trackEvent("MagiCash promotion YBL redirect", "clicked", "MagiCash redirect Clicked", 1L);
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

                    // The close button posts the request in magicashRedirectionConsent; the banner
                    // is hidden only when that reply comes back with status SU in onResult.
                    imageView_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                ((BaseActivity)mContext).trackEvent("MagiCash promotion YBL cross", "clicked", "MagiCash cross Clicked", 1L);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                magicashRedirectionConsent();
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
        // Must run before the dmt-disabled branch below, because it assigns otp_sender and
        // senderSearch, which that branch clears.
        initEditText(v);

        benifioryList.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        benifioryList.setLayoutManager(mLayoutManager);

        // Returns "" when the file cannot be read, in which case only the database senders are
        // shown.
        String response = readDataAllSender(mContext);
        List<FavDtl> allSender = new ArrayList<>();
        // Text that is not valid JSON throws JSONException, which is printed and leaves allSender
        // empty.
        if (response != null && !response.equalsIgnoreCase("")) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONObject PAYLOAD = jsonObject.optJSONObject("payload");
                if (PAYLOAD != null) {
                    // getJSONArray throws when "details" is missing, so allSender stays empty; a
                    // reply with no "payload" object is simply skipped.
                    JSONArray jsonArray = PAYLOAD.getJSONArray("details");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jo_inside = (JSONObject) jsonArray.get(i);
                        FavDtl fdt = new FavDtl();
                        fdt.setSenderMobile(jo_inside.optString("senderMobile"));
                        fdt.setSenderName(jo_inside.optString("senderName"));
                        allSender.add(fdt);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Database senders are added first and file senders second, so in the map below a file
        // entry overwrites a database entry with the same ten-character key: database "9876543210"
        // with name A and file "9876543210" with name B yield one row named B.
        List<FavDtl> sender_added = MudraApplication.getDataBaseInstance().getSenderAddedList();
        try {
            favDetails = new ArrayList<>();
            List<FavDtl> favDtlList = new ArrayList<>();
            favDtlList.addAll(sender_added);
            favDtlList.addAll(allSender);

            // Merge both lists, keyed by the last 10 digits of the mobile number
            Map<String, String> hm = new HashMap<>();
            for (int i = 0; i < favDtlList.size(); i++) {
                String mobile = favDtlList.get(i).getSenderMobile();
                // Only the last ten characters are kept, so "+919876543210" and "9876543210" both
                // become "9876543210" and count as one sender. A number shorter than ten
                // characters is kept as it is.
                mobile = mobile.length() > 10 ? mobile.substring(mobile.length() - 10) : mobile;
                hm.put(mobile, favDtlList.get(i).getSenderName());
            }
            // HashMap iteration order is unspecified, so rows follow neither database nor file
            // order. Each row gets a background from the host's randIntArray; if the host is not a
            // NewMoneyTransferModule the cast throws on the first row and favDetails stays empty.
            for (Map.Entry<String, String> entry : hm.entrySet()) {
                FavDtl fdt = new FavDtl();
                fdt.setSenderMobile(entry.getKey());
                fdt.setSenderName(entry.getValue());
                fdt.setImageBackground(((NewMoneyTransferModule) mContext).randIntArray[NewMoneyTransferModule.randInt(0, 4)]);
                favDetails.add(fdt);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        progressBar.setVisibility(View.GONE);
        // The fragment is passed both as CheckMoneyTransferAdapter and as
        // SendSenderDetailsInterface, so a sender selected in the list comes back to
        // senderDetailsListener.
        adapter = new YBLNewListRecyclerViewAdapter(mContext, favDetails, this, this);
        benifioryList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        try {
            String dmtEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("ybl_dmt_enabled", "");
            // Only "Y" in any case enables the service, and then the empty view shows when the
            // merged list has no entries. Any other value, including an absent one, hides the OTP
            // search bar, removes the click handlers and shows ybl_dmt_message in place of the
            // list; the text watcher stays attached.
            if (dmtEnabled != null && dmtEnabled.equalsIgnoreCase("Y")) {
                if (favDetails != null && favDetails.size() > 0) {
                    no_sender_added.setVisibility(View.GONE);
                    benifioryList.setVisibility(View.VISIBLE);
                } else {
                    no_sender_added.setVisibility(View.VISIBLE);
                    benifioryList.setVisibility(View.GONE);
                }
            } else {
                otp_sender.setOnClickListener(null); /* Disable YBL OTP search */
                otp_sender.setVisibility(View.GONE);
                senderSearch.setOnClickListener(null);
                no_sender_added.setVisibility(View.VISIBLE);
                benifioryList.setVisibility(View.GONE);
                text_title.setVisibility(View.GONE);
                text_title1.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_dmt_message", ""));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Keystrokes reach a filter only from here on; the watcher catches and logs a call made
        // while the field is still null.
        if (adapter != null)
            filter = adapter.getFilter();

        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host as mContext; later steps cast it to BaseActivity, Activity or
        // NewMoneyTransferModule.
        mContext = context;
    }


    /**
     * Dispatches each server reply by serviceName; a null output does nothing. Parse failures and
     * other exceptions in any branch fall to the outer catch, which logs them and drops the reply.
     */
    @Override
    public void onResult(String output, String serviceName) {

        JSONObject jsonObject = null;
        try {
            if (output != null) {
                jsonObject = new JSONObject(output);
                String responseCode = jsonObject.optString("responseCode");
                String responseStatus = jsonObject.optString("responseStatus");
                String responseDesc = jsonObject.optString("responseDesc");
                // Login reply. Status FL ends in logout when the OTP-service code field equals
                // LOGOUT_RESPONSE_CODE, otherwise in an alert with responseDesc. A status other
                // than FL or SU is ignored.
                if (serviceName.equals(Constants.YBL_RESULT_SENDER_LOGIN)) {
                    if (responseStatus.equals("FL")) {
                        try {
                            if (jsonObject.optString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)){
                                KotlinCommonUtilityKt.logoutWithClearTask(this,"","","",false);
                                return;
                            }
                            AlertManagerKt.showAlertDialog(mContext, "", jsonObject.optString("responseDesc"));
                            return;
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                        return;
                    } else if (responseStatus.equals("SU")) {
                        Gson gson = new Gson();
                        // Response code "SNE" opens the add-sender screen, "SNV" starts OTP
                        // verification, and any other code is treated as a ready sender.
                        YBLSenderSearchModel yblSenderSearchModel = gson.fromJson(output, YBLSenderSearchModel.class);
                        if (yblSenderSearchModel.getResponseCode().equalsIgnoreCase("SNE")) {
                            navigateToYBLSenderActivity(output);
                        } else if (yblSenderSearchModel.getResponseCode().equalsIgnoreCase("SNV")) {
                            // Requests an OTP for the current mobileNumber with reqFor "SV"; the
                            // reply comes back here under YBL_RESULT_GENERATE_OTP.
                            HashMap<String, Object> reqMap = CommonUtility.getBasicUrlParamsJson(getActivity());
                            reqMap.put("token", CommonUtility.getAuth());
                            reqMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(Constants.BC_AGENT_ID_KEY, ""));
                            reqMap.put("clientId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("client_id", ""));
                            reqMap.put("senderMobile", mobileNumber);
                            reqMap.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("ybl_agent_id", ""));
                            reqMap.put("reqFor", "SV");
                            new AEPSNetworkRequestClass(this, getActivity()).makePostRequestObjetMap(Constants.YBL_GENERATE_OTP, true, reqMap, Constants.YBL_RESULT_GENERATE_OTP, "");

                        } else {
                            // The sender is inserted into the database only when no record exists
                            // for mobileNumber, so repeat logins do not add it twice; it is then
                            // read back so the host receives the stored record.
                            FavDtl favDtlData = null;

                            try {
                                favDtlData = MudraApplication.getDataBaseInstance().getSenderAddedById(mobileNumber);

                                if (favDtlData == null) {
                                    MudraApplication.getDataBaseInstance().insertSenderDetails(output, 1, true);
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                if (favDtlData == null) {
                                    favDtlData = MudraApplication.getDataBaseInstance().getSenderAddedById(mobileNumber);
                                }
                                // The host is told of the sender only when it is a
                                // NewMoneyTransferModule. The database, host and navigation steps
                                // use separate try blocks, so the sender screen still opens if the
                                // database work fails.
                                if (mContext instanceof NewMoneyTransferModule) {
                                    ((NewMoneyTransferModule) mContext).addSenderFragment(favDtlData);
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            // YBLSenderActivity receives the raw login reply under the extra
                            // "data".
                            Intent i = new Intent(mContext, YBLSenderActivity.class);
                            i.putExtra("data", output);
                            startActivity(i);
                        }
                    }
                } else if (serviceName.equals(Constants.MAGICASH_DMT_CONSTANT)) {
                    // Reply to the promotion visibility request: SU hides the banner, so the close
                    // action takes effect only after the server accepts it.
                    JSONObject response_json = new JSONObject(output);
                    String response_status = response_json.optString("responseStatus");
                    if (response_status.equalsIgnoreCase("SU")) {
                        JSONObject payload_obj = response_json.optJSONObject("payload");
                        rlMagiCash.setVisibility(View.GONE);
                    } else if (responseStatus.equals("FL")) {
                        try {
                            if (jsonObject.optString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)){
                                KotlinCommonUtilityKt.logoutWithClearTask(this,"","","",false);
                                return;
                            }
                            AlertManagerKt.showAlertDialog(mContext, "", jsonObject.optString("responseDesc"));
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                        return;
                    }
                } else if (serviceName.equalsIgnoreCase(Constants.YBL_RESULT_GENERATE_OTP)) {
                    // payload is read as a string, since optString gives an object's text, and
                    // parsed again. A missing payload makes that parse throw; the outer catch logs
                    // it and no dialog is shown.
                    if (responseStatus.equalsIgnoreCase("SU")) {
                        String payload = jsonObject.optString("payload");
                        JSONObject payloadJson = new JSONObject(payload);
                        verifyCode = payloadJson.optString("verifyCode");
                        try {
                            showInputDialog(responseDesc);
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    } else {
                        // Any non-SU status takes this path, ending in logout or an alert as in
                        // the login branch.
                        try {
                            if (jsonObject.optString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)){
                                KotlinCommonUtilityKt.logoutWithClearTask(this,"","","",false);
                                return;
                            }
                            AlertManagerKt.showAlertDialog(mContext, "",  jsonObject.optString("responseDesc"));
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }
                }else if (serviceName.equalsIgnoreCase(Constants.YBL_RESULT_VERIFY_OTP)) {
                    // After a successful verification the same login request is posted again for
                    // mobileNumber. The flow then returns to the login branch, where the server's
                    // new response code decides the next step.
                    try {
                        if (responseStatus.equalsIgnoreCase("SU")) {
                            HashMap<String, Object> reqMap = CommonUtility.getBasicUrlParamsJson(mContext);
                            reqMap.put("token", CommonUtility.getAuth());
                            reqMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                            reqMap.put("senderMobile", mobileNumber);
                            reqMap.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_agent_id", ""));
                            reqMap.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
                            new AEPSNetworkRequestClass(this, mContext).makePostRequestObjetMap(Constants.YBL_SENDER_LOGIN, true, reqMap, Constants.YBL_RESULT_SENDER_LOGIN, "");
                        } else {
                            try {
                                if (jsonObject.optString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)){
                                    KotlinCommonUtilityKt.logoutWithClearTask(this,"","","",false);
                                    return;
                                }
                                AlertManagerKt.showAlertDialog(mContext, "", jsonObject.optString("responseDesc"));
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Posts a visibility change of "N" for service MAGICASH, with bcAgentId read from the literal
     * key "bcAgentId"; the reply reaches onResult as MAGICASH_DMT_CONSTANT.
     */
    private void magicashRedirectionConsent() {
        HashMap<String, Object> reqMap = CommonUtility.getBasicUrlParamsJson(mContext);
        reqMap.put("token", CommonUtility.getAuth());
        reqMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("bcAgentId", ""));
        reqMap.put("serviceName", "MAGICASH");
        reqMap.put("visibilty", "N");
        reqMap.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
        new CustomDialogNetworkRequest(this, mContext).makePostRequestObjetMap(Constants.QUADALIN_CORE_URL + "service/visibilty/v1", true, reqMap, Constants.MAGICASH_DMT_CONSTANT, "");
    }


    /**
     * Only the search field's id is handled; otp_sender also uses this listener, but its clicks
     * fall through. A tap on the search field hides the search bar, sets the host's
     * selectedVariable to 0 and calls showHideToolbar(1).
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.edSearchSender) {
            otp_sender.setVisibility(View.GONE);
            ((NewMoneyTransferModule) mContext).selectedVariable = 0;
            ((NewMoneyTransferModule) mContext).showHideToolbar(1);
        }

    }

    /**
     * Entry point from the adapter: it stores the number for the rest of the flow and posts the
     * sender login, leaving mode unused. The reply arrives in onResult as YBL_RESULT_SENDER_LOGIN.
     */
    @Override
    public void senderDetailsListener(String mobileNumber, String mode) {
        this.mobileNumber = mobileNumber;
        HashMap<String, Object> reqMap = CommonUtility.getBasicUrlParamsJson(mContext);
        reqMap.put("token", CommonUtility.getAuth());
        reqMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
        reqMap.put("senderMobile", mobileNumber);
        reqMap.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_agent_id", ""));
        reqMap.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
        new AEPSNetworkRequestClass(this, mContext).makePostRequestObjetMap(Constants.YBL_SENDER_LOGIN, true, reqMap, Constants.YBL_RESULT_SENDER_LOGIN, "");
    }


    /**
     * The list is rebuilt only when isSenderNewAdded is set, and the flag is cleared first so one
     * setting triggers one rebuild.
     */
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
            List<FavDtl> sender_added = MudraApplication.getDataBaseInstance().getSenderAddedList();
            String response = readDataAllSender(mContext);
            List<FavDtl> allSender = new ArrayList<>();
            if (response != null && !response.equalsIgnoreCase("")) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject PAYLOAD = jsonObject.optJSONObject("payload");
                    if (PAYLOAD != null) {
                        JSONArray jsonArray = PAYLOAD.getJSONArray("details");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jo_inside = (JSONObject) jsonArray.get(i);
                            FavDtl fdt = new FavDtl();
                            String mobile = jo_inside.optString("senderMobile");
                            // Here the file entries are cut to ten characters when they are read,
                            // and the merge loop below cuts them again. A number shorter than ten
                            // characters is kept as it is here.
                            mobile = mobile.length() > 10 ? mobile.substring(mobile.length() - 10) : mobile;
                            fdt.setSenderMobile(mobile);
                            fdt.setSenderName(jo_inside.optString("senderName"));
                            allSender.add(fdt);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            try {
                // Same merge as in onCreateView: database entries first, file entries override on
                // equal keys, and map order decides row order.
                List<FavDtl> favDtlList = new ArrayList<>();
                favDtlList.addAll(sender_added);
                favDtlList.addAll(allSender);

                Map<String, String> hm = new HashMap<>();
                for (int i = 0; i < favDtlList.size(); i++) {
                    String mobile = favDtlList.get(i).getSenderMobile();
                    mobile = mobile.length() > 10 ? mobile.substring(mobile.length() - 10) : mobile;
                    hm.put(mobile, favDtlList.get(i).getSenderName());
                }
                favDetails = new ArrayList<>();
                for (Map.Entry<String, String> entry : hm.entrySet()) {
                    FavDtl fdt = new FavDtl();
                    fdt.setSenderMobile(entry.getKey());
                    fdt.setSenderName(entry.getValue());
                    fdt.setImageBackground(((NewMoneyTransferModule) mContext).randIntArray[NewMoneyTransferModule.randInt(0, 4)]);
                    favDetails.add(fdt);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // A new adapter brings a new filter, so the field is refreshed here for the text
            // watcher.
            adapter = new YBLNewListRecyclerViewAdapter(mContext, favDetails, this, this);
            filter = adapter.getFilter();
            benifioryList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            try {
                // Same visibility rules as onCreateView; with the service off, the rebuilt list is
                // hidden again.
                String dmtEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("ybl_dmt_enabled", "");
                if (dmtEnabled != null && dmtEnabled.equalsIgnoreCase("Y")) {
                    if (favDetails != null && favDetails.size() > 0) {
                        no_sender_added.setVisibility(View.GONE);
                        benifioryList.setVisibility(View.VISIBLE);
                    } else {
                        no_sender_added.setVisibility(View.VISIBLE);
                        benifioryList.setVisibility(View.GONE);
                    }
                } else {
                    otp_sender.setOnClickListener(null); /* Disable YBL OTP search */
                    otp_sender.setVisibility(View.GONE);
                    senderSearch.setOnClickListener(null);
                    no_sender_added.setVisibility(View.VISIBLE);
                    benifioryList.setVisibility(View.GONE);
                    text_title.setVisibility(View.GONE);
                    text_title1.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_dmt_message", ""));
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }


    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<FavDtl> getFavDetails() {
        return favDetails;
    }

    /**
     * Replaces the reference only; the adapter and the list's visibility are left as they are.
     */
    public void setFavDetails(ArrayList<FavDtl> favDetails) {
        this.favDetails = favDetails;
    }

    /**
     * Binds the search field and the search-bar container; both send clicks to onClick, and each
     * keystroke goes to the current filter.
     */
    private void initEditText(View inflate) {
        senderSearch = inflate.findViewById(R.id.edSearchSender);
        senderSearch.setOnClickListener(this);
        senderSearch.clearFocus();

        otp_sender = inflate.findViewById(R.id.otp_sender);
        otp_sender.setOnClickListener(this);

        senderSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than the changed range, so the filter always
                // receives the full query.
                String query = senderSearch.getText().toString();
                if (query != null) {
                    try {
                        filter.filter(query);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Appends a sender unless one with the same mobile is already listed, comparing whole strings
     * ignoring case with no ten-character trimming, and pushes a new one to the adapter. The empty
     * view is hidden once the list has any entry. A call before onCreateView meets a null adapter,
     * and the exception is logged.
     */
    public void setFavDtl(FavDtl favDtl) {
        try {
            if (favDetails != null) {
                boolean exists = false;
                for (FavDtl favDtl1 : favDetails) {
                    if (favDtl1.getSenderMobile().equalsIgnoreCase(favDtl.getSenderMobile())) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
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

    /**
     * Runs the adapter filter on a query supplied from outside the search field; failures are
     * logged.
     */
    public void beginSearch(String constraint) {
        try {
            filter.filter(constraint);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Opens YBLAddSenderActivity with the current mobileNumber and the raw login reply; the login
     * branch uses it for response code "SNE".
     */
    private void navigateToYBLSenderActivity(String response) {
        try {
            Intent intent = new Intent(mContext, YBLAddSenderActivity.class);
            intent.putExtra("mobileNumber", mobileNumber);
            intent.putExtra("response", response);
            startActivity(intent);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    private void navigateToNewSenderActivity(JSONObject response, int flag, String message) {
        try {
            JSONObject jsonObject = response.optJSONObject("payload");
            seed = jsonObject.optString("seed");
            hashCount = jsonObject.optString("hashCount");
            Intent intent = new Intent(mContext, NewAddSenderActivity.class);
            intent.putExtra("seed", seed);
            intent.putExtra("hashCount", hashCount);
            intent.putExtra("flag", flag);
            intent.putExtra("mobileNumber", mobileNumber);
            intent.putExtra("responseDesc", message);
            startActivity(intent);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }


    /**
     * Shows again the search bar hidden by onClick.
     */
    public void showSearchBar() {
        otp_sender.setVisibility(View.VISIBLE);
    }

    /**
     * Redraws the campaign banner while campaignFlag is "Y"; position is not used, and with any
     * other flag the click does nothing.
     */
    @Override
    public void onAddaPollItemClickListener(int position) {
        if ("Y".equals(PreferenceManager.getDefaultSharedPreferences(mContext).getString("campaignFlag", "N"))) {
            try {
                KotlinCommonUtilityKt.preCampaignBanner("ybl_OFFERS",
                        this.getClass().getSimpleName(), requireActivity(),"YBL", offerServices,
                        serviceOfferOne, offerTxtOne, offerKnowMore, serviceOfferTwo,
                        offerTxtTwo, offerKnowMoreTwo, YBLMoneyTransferSenderFragment.this);

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

    }

    /**
     * Shows the OTP dialog with the server's message. With check true and empty input, a toast
     * asks for the OTP and the dialog stays open; with input, QueryInput is stored, the
     * verification is posted and the dialog dismissed. check false only dismisses. Each path
     * returns null as the callback's result.
     */
    private void showInputDialog(String responseDesc) {
        try {
            final OtpVerifyDialog dialog = new OtpVerifyDialog(mContext);
            dialog.setMessage(responseDesc);
            dialog.setCallback((check,queryInput) -> {
                if (check){
                    try {
                        QueryInput = queryInput;
                        if (QueryInput.isEmpty()){
                            Toast.makeText(mContext,getString(R.string.please_enter_OTP),Toast.LENGTH_LONG).show();
                            return null;
                        } else {
                            hitVerifyOTPService();
                        }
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
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Sends the OTP from QueryInput with the verifyCode from the generation reply, the same reqFor
     * "SV" and an empty beneId; the reply returns under YBL_RESULT_VERIFY_OTP.
     */
    private void hitVerifyOTPService() {
        HashMap<String, Object> reqMap = CommonUtility.getBasicUrlParamsJson(getActivity());
        reqMap.put("token", CommonUtility.getAuth());
        reqMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(Constants.BC_AGENT_ID_KEY, ""));
        reqMap.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("ybl_agent_id", ""));
        reqMap.put("clientId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("client_id", ""));
        reqMap.put("senderMobile", mobileNumber);
        reqMap.put("reqFor", "SV");
        reqMap.put("beneId", "");
        reqMap.put("otp", QueryInput);
        reqMap.put("verifyCode", verifyCode);
        new AEPSNetworkRequestClass(this, getActivity()).makePostRequestObjetMap(Constants.YBL_VERIFY_OTP, true, reqMap, Constants.YBL_RESULT_VERIFY_OTP, "");
    }

    /**
     * Reads the app-private file ALL_SENDER_DMT.txt whole, appending "\n" after each line, and
     * try-with-resources closes the reader. A missing or unreadable file gives "", which callers
     * treat as no file senders.
     */
    private String readDataAllSender(Context context) {
        String ret = "";
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.openFileInput("ALL_SENDER_DMT.txt")))) {
            String line;
            StringBuffer stringBuffer = new StringBuffer();
            while ((line = reader.readLine()) != null) {
                stringBuffer.append(line + "\n");
            }
            ret = stringBuffer.toString();
        } catch (IOException e) {
            e.printStackTrace();
            ret = "";
        }
        return ret;
    }
}
