/*
 * Shows the agent's saved money-transfer senders in a searchable list, and runs the login and KYC
 * steps that follow when one is picked. onCreateView merges senders from the local database and
 * the ALL_SENDER_DMT.txt file into favDetails, then builds the adapter and its Filter. It also
 * lays out the offer and MagiCash banners from shared preferences, and onResume rebuilds the list
 * when the static isSenderNewAdded flag is set. senderDetailsListener posts a sender login, and
 * onResult routes each network reply by its apiFlag: a successful login opens SenderActivity or a
 * KYC prompt, whose proceed button chains a redirect request and a session login before
 * DmtNewKycActivity opens. Fields such as senderLogin, mobileNumber, accessToken and merchantId
 * carry values from one reply to the next, so the session-login step depends on an earlier
 * successful login in the same instance.
 */
package spice.mudra.newdmt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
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
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.LockDown.AddaPollCallBack;
import spice.mudra.activity.BaseActivity;
import spice.mudra.activity.SenderActivity;
import spice.mudra.activity.DmtNewKycActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.interfaces.CheckMoneyTransferAdapter;
import spice.mudra.model.FavDtl;
import spice.mudra.model.SenderLoginResponse;
import spice.mudra.services.UploadAWSData;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

/**
 * The fragment is its own handler for search-box clicks, for every Volley reply it requests and
 * for the campaign banner callback, and it is passed twice to NewListRecyclerViewAdapter.
 */
public class MoneyTransferSenderFragment extends Fragment implements CheckMoneyTransferAdapter, View.OnClickListener, SendSenderDetailsInterface, VolleyResponse, AddaPollCallBack {
    private RecyclerView benifioryList;
    /**
     * Created in onCreateView and created again by onResume's rebuild; filter is taken from
     * whichever adapter was made last.
     */
    private NewListRecyclerViewAdapter adapter;
    /**
     * Set in onAttach and used for each preference read, request and host cast below, so nearly
     * every method assumes the fragment is attached.
     */
    public Context mContext;
    private RelativeLayout no_sender_added;
    private TextView text_title, text_title1;
    private ProgressBar progressBar;
    private LinearLayout otp_sender;
    private EditText senderSearch;
    /**
     * Taken from the adapter's getFilter, so a search acts on the list that adapter was built
     * with; both the search box and beginSearch go through it.
     */
    private Filter filter;
    /**
     * The list the adapter is built on: onCreateView appends to it, onResume replaces it with a
     * new list, and setFavDtl and setFavDetails change it from outside.
     */
    private ArrayList<FavDtl> favDetails = new ArrayList<>();
    List<String> getOffers;


    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    LinearLayout offerServices;
    RelativeLayout serviceOfferOne, serviceOfferTwo, serviceOfferThree;
    TextView offerTxtOne, offerTxtTwo, offerTxtThree, offerKnowMore, offerKnowMoreTwo;

    RelativeLayout rlMagiCash;
    ImageView imgMagiCash, imageView_close;
    /**
     * mobileNumber keeps the phone last sent to sender login so a failed login can pass it on to
     * NewAddSenderActivity; seed and hashCount are overwritten both by that failure path and by
     * triggerSenderActivity.
     */
    private String seed = "", hashCount = "", mobileNumber = "";

    /**
     * Parsed from the last successful login reply; the KYC prompts and the session-login handler
     * read the sender id, mobile and name from it.
     */
    private SenderLoginResponse senderLogin;

    /**
     * Static, so one value is shared by every instance of the fragment; onResume acts on it only
     * when true and resets it before rebuilding.
     */
    public static boolean isSenderNewAdded = false;
    private String accessToken, merchantId;
    /**
     * Filled from the login payload's udf2 value split at '#': the first part is compared with
     * KYC_EXPIRE, and the second is the text promptKYCExpireSender shows.
     */
    String kycLiveStatus = "", kycStatusMsg = "";
    /**
     * Copied from the host in onCreateView and replaced by beginSearch; its current value goes to
     * each new adapter and to SenderActivity.
     */
    String mode = "";


    /**
     * Routes clicks on the search box and on otp_sender to this fragment's onClick, and runs the
     * list filter on every text change.
     */
    private void initEditText(View v) {

        senderSearch = v.findViewById(R.id.edSearchSender);
        senderSearch.setOnClickListener(this);

        senderSearch.clearFocus();
        otp_sender = v.findViewById(R.id.otp_sender);
        otp_sender.setOnClickListener(this);
        senderSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The text is read from the box instead of from the callback arguments. toString
                // never yields null, so each change reaches the filter, including the empty string
                // left after the box is cleared.
                String search = senderSearch.getText().toString();
                if (search != null) {
                    try {
                        filter.filter(search);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Tells the service endpoint that MAGICASH is not to be shown for this agent and client. The
     * reply comes back to onResult under MAGICASH_DMT_CONSTANT, where success hides the banner.
     */
    private void magicashRedirectionConsent() {
        HashMap<String, Object> jsonParams =
                CommonUtility.getBasicUrlParamsJson(mContext);
        jsonParams.put("token", CommonUtility.getAuth());
        jsonParams.put("bcAgentId", PreferenceManager
                .getDefaultSharedPreferences(mContext).getString("bcAgentId", ""));
        jsonParams.put("serviceName", "MAGICASH");
        jsonParams.put("visibilty", "N");
        jsonParams.put("clientId", PreferenceManager
                .getDefaultSharedPreferences(mContext).getString("client_id", ""));
        CustomDialogNetworkRequest nRequest = new CustomDialogNetworkRequest(this, mContext);
        // This URL is built on QUADALIN_CORE_URL, while the KYC requests pass their URL constants
        // directly.
        nRequest.makePostRequestObjetMap((Constants.QUADALIN_CORE_URL + "service/visibilty/v1"), true
                , jsonParams, Constants.MAGICASH_DMT_CONSTANT, "");

    }

    /**
     * First step of the sender KYC chain. It asks for a session for the sender, and the reply is
     * handled under SESSION_DMT_REDIRECT_CONSTANT, which then posts the session login.
     */
    private void makeWayInService(String senderMobile, String senderId) {
        HashMap<String, Object> jsonParams =
                CommonUtility.getBasicUrlParamsJson(mContext);
        jsonParams.put("token", CommonUtility.getAuth());
        jsonParams.put("bcAgentId", PreferenceManager
                .getDefaultSharedPreferences(mContext).getString("bcAgentId", ""));
        jsonParams.put("appId", "YOUR_APP_ID");
        jsonParams.put("reqFor", "SENDER_KYC");
        jsonParams.put("ot", "");
        // Mobile and id are joined by a pipe; for example mobile M and id S are sent as "M|S".
        jsonParams.put("userDetails1", senderMobile + "|" + senderId);
        CustomDialogNetworkRequest nRequest = new CustomDialogNetworkRequest(this, mContext);
        nRequest.makePostRequestObjetMap(Constants.SESSION_DMT_REDIRECT, true
                , jsonParams, Constants.SESSION_DMT_REDIRECT_CONSTANT, "");
    }

    /**
     * Used for the two login failure codes. It passes the reply's seed and hashCount, a flag
     * telling the cases apart, the phone from mobileNumber and the reply's message.
     */
    private void navigateToNewSenderActivity(JSONObject resultJson, int flag, String responseDesc) {
        try {
            // When the reply has no payload object, optJSONObject gives null and the next line
            // throws; the catch only logs, so no screen opens.
            JSONObject payload = resultJson.optJSONObject("payload");
            seed = payload.optString("seed");
            hashCount = payload.optString("hashCount");
            Intent intent = new Intent(mContext, NewAddSenderActivity.class);
            intent.putExtra("seed", seed);
            intent.putExtra("hashCount", hashCount);
            intent.putExtra("flag", flag);
            intent.putExtra("mobileNumber", mobileNumber);
            intent.putExtra("responseDesc", responseDesc);
            startActivity(intent);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shared failure handler for both KYC session replies. A logout code in the
     * RESPONSE_CODE_OTP_SERVICE field signs the agent out with a cleared task, and any other code
     * shows the reply's responseDesc.
     */
    private void optUserLogout(JSONObject resultJson) {
        try {
            // getString throws when that field is absent, so such a reply shows no alert and the
            // exception is only logged.
            if (resultJson.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
            } else {
                AlertManagerKt.showAlertDialog(this, "",
                        resultJson.optString("responseDesc"));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Used when the udf2 status is KYC_EXPIRE. A docStatus of "nu", in any case, gets a
     * proceed/cancel dialog with the udf2 message, and any other status gets a plain alert with
     * the stored ekyc_doc_user_msg## text.
     */
    private void promptKYCExpireSender(SenderLoginResponse sender) {
        if (sender.getPayload().getDocStatus().equalsIgnoreCase("nu")) {

            try {

                AlertManagerKt.showAlertDialog(mContext, "", kycStatusMsg,
                        getResources().getString(R.string.pro_ceed),
                        getResources().getString(R.string.cancel), aBoolean -> {
                            // Only the proceed button starts the KYC chain; cancel just closes the
                            // dialog.
                            if (aBoolean) {
                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Manaual upgrade KYC proceed", "Clicked", "Manaual upgrade KYC proceed");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                // The event and the request sit in separate try blocks, so a
                                // failed tracking call still lets the request go out.
                                try {
                                    makeWayInService(sender.getPayload().getSenderMobile(), sender.getPayload().getSenderId());
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                            // The dialog callback needs a return value; nothing is taken from it,
                            // so null is returned.
                            return null;
                        });

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            try {
                AlertManagerKt.showAlertDialog(MoneyTransferSenderFragment.this, "",
                        PreferenceManager.getDefaultSharedPreferences(mContext).getString("ekyc_doc_user_msg##", ""));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Used for min-KYC wallets under the RBI mandate. It has the same shape as
     * promptKYCExpireSender, but the proceed dialog shows the rbi_message preference as HTML.
     */
    private void promptKYCUser(SenderLoginResponse sender) {
        if (sender.getPayload().getDocStatus().equalsIgnoreCase("nu")) {

            AlertManagerKt.showAlertDialog(mContext, "",
                    Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_message", "")),
                    getResources().getString(R.string.pro_ceed),
                    getResources().getString(R.string.cancel), aBoolean -> {
                        if (aBoolean) {
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Manaual upgrade KYC proceed", "Clicked", "Manaual upgrade KYC proceed");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                makeWayInService(sender.getPayload().getSenderMobile(), sender.getPayload().getSenderId());
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                        return null;
                    });

        } else {
            // Any docStatus other than "nu" gets an information-only alert built from
            // rbi_doc_user_msg, with no KYC request.
            AlertManagerKt.showSpannedAlertDialog(mContext, "",
                    Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_doc_user_msg", "")),
                    "", () -> null);
        }
    }

    /**
     * Returns the whole ALL_SENDER_DMT.txt file from the app's private files with "\n" after every
     * line, or "" when the file is missing or unreadable. For example, lines A and B give
     * "A\nB\n", and callers skip parsing on "".
     */
    private String readDataAllSender(Context context) {

        //Read text from file
        String data = "";
        // try-with-resources closes the reader whether the read succeeds or throws.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.openFileInput("ALL_SENDER_DMT.txt")))) {
            String line = reader.readLine();
            StringBuffer buffer = new StringBuffer();
            while (line != null) {
                buffer.append(line + "\n");
                line = reader.readLine();
            }
            data = buffer.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Normal exit after a successful login. It opens SenderActivity with the whole login reply,
     * the sender's wallet, KYC and identity values, the three RBI preference values and the
     * current mode.
     */
    private void triggerSenderActivity(SenderLoginResponse sender) {
        seed = sender.getPayload().getSeed();
        hashCount = sender.getPayload().getHashCount();
        // The static flag on AddSenderNewDialog is set before SenderActivity starts; seed and
        // hashCount stay in fields and are not put in the intent.
        AddSenderNewDialog.flagAddBne = 1;
        Intent senderActivityIntent = new Intent(mContext, SenderActivity.class);
        senderActivityIntent.putExtra("data", sender);
        senderActivityIntent.putExtra("wallet_type", sender.getPayload().getWalletType());
        senderActivityIntent.putExtra("docStatus", sender.getPayload().getDocStatus());
        senderActivityIntent.putExtra("senderID", sender.getPayload().getSenderId());
        senderActivityIntent.putExtra("senderMobile", sender.getPayload().getSenderMobile());
        senderActivityIntent.putExtra("rbiMessage", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_message", ""));
        senderActivityIntent.putExtra("rbiMandate", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_mandate_flag", ""));
        senderActivityIntent.putExtra("rbiMandatePt", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_mandate_target", ""));
        senderActivityIntent.putExtra("mode", mode);
        startActivity(senderActivityIntent);
    }

    @Override
    public void onAdapterData(int count) {

    }

    /**
     * Returns favDetails itself, not a copy, so a caller that changes it changes the fragment's
     * list.
     */
    public ArrayList<FavDtl> getFavDetails() {
        return favDetails;
    }

    /**
     * Filters the list from outside the fragment and then stores mode. The new mode reaches later
     * adapters and SenderActivity, but not the adapter already shown, which was given the old
     * string.
     */
    public void beginSearch(String charSequence, String mode) {
        try {
            filter.filter(charSequence);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            this.mode = mode;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Called back by the campaign banner. It redraws the banner only while campaignFlag is "Y"
     * (default "N"), the same test onCreateView uses to pick preCampaignBanner.
     */
    @Override
    public void onAddaPollItemClickListener(int flag) {
        String eligCampFlag = PreferenceManager.getDefaultSharedPreferences(mContext)
                .getString("campaignFlag", "N");
        if ("Y".equals(eligCampFlag)) {
            try {
                KotlinCommonUtilityKt.preCampaignBanner("dmt_OFFERS", getClass().getSimpleName(), requireActivity(), "DMT",
                        offerServices, serviceOfferOne, offerTxtOne, offerKnowMore, serviceOfferTwo, offerTxtTwo, offerKnowMoreTwo,
                        this);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Static entry that runs the private consent request on the given instance; the banner's close
     * button calls it with this fragment.
     */
    public static void triggerMagicashConsent(MoneyTransferSenderFragment moneyTransferSenderFragment) {
        moneyTransferSenderFragment.magicashRedirectionConsent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept before onCreateView runs, because that method reads preferences and casts the host
        // through this field right away.
        mContext = context;
    }

    /**
     * A click on the search box records an event, hides otp_sender and asks the host to change its
     * toolbar.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.edSearchSender) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Spice DMT Sender Search", "Clicked", "Spice DMT Sender Search");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // showSearchBar makes otp_sender visible again.
            otp_sender.setVisibility(View.GONE);
            ((NewMoneyTransferModule) mContext).selectedVariable = 0;
            ((NewMoneyTransferModule) mContext).showHideToolbar(1);
        }
    }

    /**
     * Builds the view, fills the offer and MagiCash banners, merges senders into favDetails, and
     * creates the adapter and filter. The enable check near the end relies on views found in the
     * first block.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.money_transfer_sender_fragment, container, false);

        try {
            benifioryList = view.findViewById(R.id.benelist);
            text_title = view.findViewById(R.id.text_title);
            text_title1 = view.findViewById(R.id.text_title1);
            // text_title gets the no-sender text here; the disabled branch below hides it and
            // writes the dmt_message text into text_title1 instead.
            text_title.setText(getResources().getString(R.string.no_sender_text));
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

            offerKnowMore = view.findViewById(R.id.offerKnowMore);
            offerKnowMoreTwo = view.findViewById(R.id.offerKnowMoreTwo);
        } catch (Resources.NotFoundException e) {
            Crashlytics.logException(e);
        }

        try {
            // The host's mode is copied once. If the host is not a NewMoneyTransferModule the cast
            // throws, the exception is logged and mode keeps its previous value.
            mode = ((NewMoneyTransferModule) mContext).mode;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            imageLoader = ImageLoader.getInstance();
            // Images are cached in memory and on disk, turned by their EXIF data and decoded as
            // RGB_565, which takes two bytes per pixel instead of four.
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
            String eligCampFlag = PreferenceManager.getDefaultSharedPreferences(mContext)
                    .getString("campaignFlag", "N");
            // Without campaignFlag "Y", three plain offer slots are filled. With it, the campaign
            // banner uses two slots with know-more links and this fragment as its callback.
            if (!"Y".equals(eligCampFlag)) {
                KotlinCommonUtilityKt.serviceOfferDisplay("dmt_OFFERS", getClass().getSimpleName(), requireActivity(), "DMT", offerServices,
                        serviceOfferOne, serviceOfferTwo, serviceOfferThree, offerTxtOne, offerTxtTwo, offerTxtThree);
            } else {
                try {
                    KotlinCommonUtilityKt.preCampaignBanner("dmt_OFFERS", getClass().getSimpleName(), requireActivity(), "DMT",
                            offerServices, serviceOfferOne, offerTxtOne, offerKnowMore, serviceOfferTwo, offerTxtTwo, offerKnowMoreTwo,
                            this);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // An absent or empty magicash_promotion_dmt value leaves the banner as the layout sets
            // it. "Y", in any case, shows it with the stored image, and any other value hides it.
            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#magicash_promotion_dmt", "") != null &&
                    !PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#magicash_promotion_dmt", "").equalsIgnoreCase("")) {
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#magicash_promotion_dmt", "") != null &&
                        PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#magicash_promotion_dmt", "")
                                .equalsIgnoreCase("Y")) {
                    rlMagiCash.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#magicash_promotion_url", ""), imgMagiCash, options);
                    // The close icon shows only when the skip flag is "Y"; otherwise the banner
                    // cannot be dismissed here.
                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#magicash_promotion_skip", "") != null &&
                            PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#magicash_promotion_skip", "")
                                    .equalsIgnoreCase("Y")) {
                        imageView_close.setVisibility(View.VISIBLE);
                    } else
                        imageView_close.setVisibility(View.GONE);
                    imgMagiCash.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                ((BaseActivity) mContext).trackEvent("MagiCash promotion DMT redirect", "clicked", "MagiCash redirect Clicked", 1L);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {

                                // apply() updates the in-memory preferences at once, so the
                                // MAGICASH_REDIRECTION flag is already set when the host activity
                                // finishes.
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean(Constants.MAGICASH_REDIRECTION, true).apply();
                                ((Activity)mContext).finish();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    });
                    imageView_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                ((BaseActivity) mContext).trackEvent("MagiCash promotion DMT cross", "clicked", "MagiCash cross Clicked", 1L);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                // The close click does not hide the banner itself: it sends the
                                // consent request, and onResult hides the banner only when that
                                // reply succeeds.
                                triggerMagicashConsent(MoneyTransferSenderFragment.this);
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
        initEditText(view);
        // Nested scrolling is off so the list scrolls with its parent instead of on its own.
        benifioryList.setNestedScrollingEnabled(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        benifioryList.setLayoutManager(mLayoutManager);

        // The file holds a JSON object whose payload.details array gives senderMobile and
        // senderName for each sender. A parse error is printed, and any entries read before it
        // stay in allSenderList.
        String data = readDataAllSender(mContext);
        List<FavDtl> allSenderList = new ArrayList<>();
        if (data != null && !data.equalsIgnoreCase("")) {
            JSONObject json = null;
            try {
                json = new JSONObject(data);
                JSONObject payload = json.optJSONObject("payload");
                if (payload != null) {
                    JSONArray jsonArray = payload.getJSONArray("details");
                    for ( int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jObj = (JSONObject) jsonArray.get(i);
                        FavDtl favDtl = new FavDtl();
                        favDtl.setSenderMobile(jObj.optString("senderMobile"));
                        favDtl.setSenderName(jObj.optString("senderName"));
                        allSenderList.add(favDtl);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        List<FavDtl> senderAddedList = MudraApplication.getDataBaseInstance().getSenderAddedList();
        try {
            // Stored senders and file senders, de-duplicated by the last 10 digits of the mobile number
            List<FavDtl> addAllSender = new ArrayList<>();
            addAllSender.addAll(senderAddedList);
            addAllSender.addAll(allSenderList);

            Map<String, String> senderFirstIndex = new HashMap<>();

            // getSenderMobile already returns the last 10 digits, or "" for a shorter number.
            for (int i = 0; i < addAllSender.size(); i++) {

                String str = addAllSender.get(i).getSenderMobile();
                // put replaces the name of a mobile seen earlier, and file senders come after
                // database senders, so the file's name wins. For example, database {M1: NameA} and
                // file {M1: NameB, M2: NameC} give M1→NameB and M2→NameC.
                senderFirstIndex.put(str, addAllSender.get(i).getSenderName());
            }

            // Mobiles already in the list, and those added below, are skipped, ignoring case.
            Set<String> listedMobiles = new HashSet<>();
            for (FavDtl model : this.favDetails) {
                listedMobiles.add(model.getSenderMobile().toLowerCase(Locale.ROOT));
            }

            // HashMap iteration has no set order, so new senders are appended in an order
            // unrelated to the database or file order.
            for (Map.Entry<String, String> entry : senderFirstIndex.entrySet()) {
                // For example, with M1 already in favDetails and map keys M1 and M2, only M2 is
                // appended.
                if (!listedMobiles.add(entry.getKey().toLowerCase(Locale.ROOT))) continue;
                FavDtl favDtl = new FavDtl();
                favDtl.setSenderMobile(entry.getKey());
                favDtl.setSenderName(entry.getValue());
                // Each new sender gets a background from the host's randIntArray, indexed by the
                // host's randInt(0, 4).
                favDtl.setImageBackground(((NewMoneyTransferModule) mContext).randIntArray[((NewMoneyTransferModule) mContext).randInt(0, 4)]);
                this.favDetails.add(favDtl);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Every source was read synchronously above, so the progress bar can be hidden before the
        // adapter is even created.
        progressBar.setVisibility(View.GONE);
        adapter = new NewListRecyclerViewAdapter(mContext, favDetails, this,this,mode);

        benifioryList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        try {
            String senderEnabledFlag = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("dmt_enabled", "");
            // With dmt_enabled "Y", either the list or the no-sender panel shows, depending on
            // whether any sender was found. Any other value turns off the search and otp_sender
            // clicks, hides the list and shows the dmt_message text.
            if (senderEnabledFlag != null && senderEnabledFlag.equalsIgnoreCase("Y")) {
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
                text_title1.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("dmt_message", ""));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        // The filter is first set here, so before onCreateView runs, typing text or calling
        // beginSearch throws and the exception is only logged.
        if (adapter != null)
            filter = adapter.getFilter();
        // The host fills the relVbd banner views. The cast here has no try around it, so the host
        // must be a NewMoneyTransferModule for the view to be returned.
        RelativeLayout mosquitoRelativeLayout = view.findViewById(R.id.relVbd);
        ImageView mosquitoImageView = view.findViewById(R.id.ivImageViewVbd);
        ((NewMoneyTransferModule) mContext).setMosquitoBanner(mosquitoRelativeLayout,mosquitoImageView);
        return view;
    }

    /**
     * One callback for every request the fragment makes: apiFlag picks the branch, and
     * responseStatus "SU" marks success while "FL" marks failure. An exception in any branch is
     * logged and that reply is dropped.
     */
    @Override
    public void onResult(String result, String apiFlag) {
        if (result != null)
            try {
                JSONObject resultJson = null;
                JSONObject payload;
                try {
                    resultJson = new JSONObject(result);
                    // These three values come from the first parse and are shared by all branches;
                    // the later branches parse the same text again where they need resultJson.
                    String responseCode = resultJson.optString("responseCode");
                    String responseStatus = resultJson.optString("responseStatus");
                    String responseDesc = resultJson.optString("responseDesc");

                    if (apiFlag.equals(Constants.RESULT_CODE_SENDER_LOGIN)) {
                            if (responseStatus.equals("SU")) {

                                // The whole reply is mapped to SenderLoginResponse, which the KYC
                                // steps and SenderActivity then use.
                                senderLogin = new Gson().fromJson(result, SenderLoginResponse.class);
                                FavDtl favDtl = null;
                                // commit() writes the inactive-sender description synchronously,
                                // unlike the apply() used for the MagiCash flag.
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.SENDER_INACTIVE_DESC,
                                        senderLogin.getPayload().getSenderValidityDesc()).commit();
                                try {
                                    // The sender is looked up by mobile. Only when no row is found
                                    // is the raw reply stored, and the second lookup below then
                                    // hands the host the stored row.
                                    favDtl = MudraApplication.getDataBaseInstance().getSenderAddedById(senderLogin.getPayload().getSenderMobile());
                                    if (favDtl == null) {
                                        MudraApplication.getDataBaseInstance().insertSenderDetails(result, 1, false);
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                                try {
                                    if (favDtl == null) {
                                        favDtl = MudraApplication.getDataBaseInstance().getSenderAddedById(senderLogin.getPayload().getSenderMobile());
                                    }
                                    // The host is told about the sender only when it is a
                                    // NewMoneyTransferModule; favDtl may still be null here if
                                    // both lookups failed.
                                    if (mContext instanceof NewMoneyTransferModule) {
                                        ((NewMoneyTransferModule) mContext).addSenderFragment(favDtl);
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                                try {
                                    // udf2 is read as "STATUS#message". For example,
                                    // "KYC_EXPIRE#Update KYC" gives kycLiveStatus KYC_EXPIRE and
                                    // kycStatusMsg "Update KYC", while null, empty or "NA#NA"
                                    // clears both.
                                    if (senderLogin.getPayload().getUdf2() != null &&
                                            !senderLogin.getPayload().getUdf2().equalsIgnoreCase("") && !senderLogin.getPayload().getUdf2().equalsIgnoreCase("NA#NA")) {
                                        String[] kycStatusDetails = senderLogin.getPayload().getUdf2().split("\\#");
                                        if (kycStatusDetails != null) {
                                            kycLiveStatus = kycStatusDetails[0];
                                            kycStatusMsg = kycStatusDetails[1];
                                        }
                                    } else {
                                        kycLiveStatus = "";
                                        kycStatusMsg = "";
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                                try {
                                    String mandateTarget = PreferenceManager.getDefaultSharedPreferences(mContext)
                                            .getString("rbi_mandate_target", "");
                                    String rbiMandate = PreferenceManager.getDefaultSharedPreferences(mContext)
                                            .getString("rbi_mandate_flag", "");
                                    String ekycMandatePromtSender = PreferenceManager.getDefaultSharedPreferences(mContext)
                                            .getString("ekyc_mandate_flag##", "");
                                    String ekycMandatePt = PreferenceManager.getDefaultSharedPreferences(mContext)
                                            .getString("ekyc_mandate_target##", "");
                                    String walletType = senderLogin.getPayload().getWalletType();
                                    // The min-KYC RBI check is tried first, and the KYC_EXPIRE
                                    // check runs only when it does not apply. Each check prompts
                                    // only if its target list names SENDER_LOGIN; in every other
                                    // case SenderActivity opens.
                                    if (walletType != null && walletType.equalsIgnoreCase("min kyc") && rbiMandate.equalsIgnoreCase("m")) {

                                        if (mandateTarget != null && mandateTarget.length() > 0) {
                                            boolean openDialog = false;
                                            // A list such as "SENDER_LOGIN|OTHER" is split at '|',
                                            // and any part equal to SENDER_LOGIN, ignoring case,
                                            // shows promptKYCUser. "OTHER" alone, or an empty
                                            // target, opens SenderActivity.
                                            if (mandateTarget.contains("|")) {
                                                String[] targets = mandateTarget.split("\\|");
                                                for (String target : targets) {
                                                    if (target != null && target.equalsIgnoreCase("SENDER_LOGIN")) {
                                                        promptKYCUser(senderLogin);
                                                        openDialog = true;
                                                        break;
                                                    }
                                                }
                                                if (!openDialog) {
                                                    triggerSenderActivity(senderLogin);
                                                }
                                            } else {
                                                if (mandateTarget.equalsIgnoreCase("SENDER_LOGIN")) {
                                                    promptKYCUser(senderLogin);
                                                } else {
                                                    triggerSenderActivity(senderLogin);
                                                }
                                            }

                                        } else triggerSenderActivity(senderLogin);
                                    } else if (kycLiveStatus != null && (kycLiveStatus.equalsIgnoreCase("KYC_EXPIRE")) && ekycMandatePromtSender.equalsIgnoreCase("m")) {
                                        // Reached when the wallet is not min KYC or the RBI flag
                                        // is not "m". Here the udf2 status must be KYC_EXPIRE and
                                        // the ekyc_mandate_flag## preference must be "m", ignoring
                                        // case.
                                        if (ekycMandatePt != null && ekycMandatePt.length() > 0) {
                                            boolean openDialog = false;
                                            // Same target test as the RBI branch, but it reads the
                                            // ekyc_mandate_target## preference and shows
                                            // promptKYCExpireSender.
                                            if (ekycMandatePt.contains("|")) {
                                                String[] targets = ekycMandatePt.split("\\|");
                                                for (String target : targets) {
                                                    if (target != null && target.equalsIgnoreCase("SENDER_LOGIN")) {
                                                        promptKYCExpireSender(senderLogin);
                                                        openDialog = true;
                                                        break;
                                                    }
                                                }
                                                if (!openDialog) {
                                                    triggerSenderActivity(senderLogin);
                                                }
                                            } else {
                                                if (ekycMandatePt.equalsIgnoreCase("SENDER_LOGIN")) {
                                                    promptKYCExpireSender(senderLogin);
                                                } else {
                                                    triggerSenderActivity(senderLogin);
                                                }
                                            }

                                        } else triggerSenderActivity(senderLogin);
                                    } else {
                                        // Every other successful login opens SenderActivity
                                        // directly.
                                        triggerSenderActivity(senderLogin);
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                // Code 021 passes flag 2 and code 020 passes flag 1; both open the
                                // add-sender screen with the phone that was just tried.
                                if (responseStatus.equals("FL") && responseCode.equals("021")) {
                                    navigateToNewSenderActivity(resultJson, 2, responseDesc);
                                } else if (responseStatus.equals("FL") && responseCode.equals("020")) {
                                    navigateToNewSenderActivity(resultJson, 1, responseDesc);
                                } else {
                                    // A status other than SU or FL reaches this point and shows
                                    // nothing.
                                    if (responseStatus.equals("FL")) {
                                        try {
                                            if (resultJson.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                                            } else {
                                                AlertManagerKt.showAlertDialog(this, "", resultJson.optString("responseDesc"));
                                            }
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    }
                                }
                            }
                    } else if (apiFlag.equals(Constants.MAGICASH_DMT_CONSTANT)) {
                            // Success hides the MagiCash banner; a failure logs out or shows
                            // responseDesc, as in the other branches.
                            resultJson = new JSONObject(result);
                            if (resultJson.optString("responseStatus").equalsIgnoreCase("SU")) {
                                payload = resultJson.optJSONObject("payload");
                                rlMagiCash.setVisibility(View.GONE);
                            } else {
                                // The failure test reuses responseStatus from the first parse and
                                // compares it exactly with "FL".
                                if (responseStatus.equals("FL")) {
                                    try {
                                        if (resultJson.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                                        } else {
                                            AlertManagerKt.showAlertDialog(this, "", resultJson.optString("responseDesc"));
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            }
                    } else if (apiFlag.equals(Constants.SESSION_DMT_REDIRECT_CONSTANT)) {
                            resultJson = new JSONObject(result);
                            // The redirect reply supplies pwd, merchantId and accessToken, and all
                            // three are sent on at once in the session-login request under
                            // SESSION_DMT_LOGIN_CONSTANT.
                            if (resultJson.optString("responseStatus").equalsIgnoreCase("SU")) {
                                payload = resultJson.optJSONObject("payload");
                                // accessToken and merchantId are kept in fields because the login
                                // response handler passes them on to DmtNewKycActivity.
                                accessToken = payload.optString("accessToken");
                                merchantId = payload.optString("merchantId");
                                String pwd = payload.optString("pwd");

                                HashMap<String, Object> jsonParams =
                                        CommonUtility.getBasicUrlParamsJson(mContext);
                                jsonParams.put("token", CommonUtility.getAuth());
                                jsonParams.put("bcAgentId", PreferenceManager
                                        .getDefaultSharedPreferences(mContext).getString("bcAgentId", ""));
                                jsonParams.put("appId", "YOUR_APP_ID");
                                jsonParams.put("pwd", pwd);
                                jsonParams.put("merchantId", merchantId);
                                jsonParams.put("accessToken", accessToken);
                                jsonParams.put("reqFor", "SENDER_KYC");
                                jsonParams.put("ot", "");
                                CustomDialogNetworkRequest nRequest = new CustomDialogNetworkRequest(this, mContext);
                                nRequest.makePostRequestObjetMap(Constants.SESSION_DMT_LOGIN, true
                                        , jsonParams, Constants.SESSION_DMT_LOGIN_CONSTANT, "");
                            } else {

                                optUserLogout(resultJson);
                            }
                            // A progress record goes to UploadAWSData after every redirect reply,
                            // success or failure, with the reply's status and description.
                            try {
                                Intent serviceIntent = new Intent(mContext, UploadAWSData.class);
                                serviceIntent.putExtra("STEP", "Agent eKYC - step 1-DMT");
                                serviceIntent.putExtra("STATUS", resultJson.optString("responseStatus"));
                                serviceIntent.putExtra("DESCRIPTION", resultJson.optString("responseDesc"));
                                serviceIntent.putExtra("MOBILE_NUMBER", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
                                serviceIntent.putExtra("UPLOAD_TYPE", "REGISTRATION_PROCESS");
                                mContext.startService(serviceIntent);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                    } else if (apiFlag.equals(Constants.SESSION_DMT_LOGIN_CONSTANT)) {
                            resultJson = new JSONObject(result);
                            if (resultJson.optString("responseStatus").equalsIgnoreCase("SU")) {
                                // The payload is read as text and parsed again, replacing result.
                                // An absent payload gives "", the parse throws, and no screen
                                // opens.
                                result = resultJson.optString("payload");
                                payload = new JSONObject(result);
                                String userId = payload.optString("userId");
                                String storeCode = payload.optString("storeCode");
                                String consent = payload.optString("consent");

                                // The KYC screen takes the sender from the saved login reply and
                                // the session values from both KYC replies, so senderLogin must
                                // already be set by a successful login.
                                Intent senderKYCIntent = new Intent(mContext, DmtNewKycActivity.class);
                                senderKYCIntent.putExtra("directSender", true);
                                senderKYCIntent.putExtra("openSender", true);
                                senderKYCIntent.putExtra("senderID", senderLogin.getPayload().getSenderId());
                                senderKYCIntent.putExtra("senderMobile", senderLogin.getPayload().getSenderMobile());
                                senderKYCIntent.putExtra("rbiMandate", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_mandate_flag", ""));
                                senderKYCIntent.putExtra("userId", userId);
                                senderKYCIntent.putExtra("merchantId", merchantId);
                                senderKYCIntent.putExtra("accessToken", accessToken);
                                senderKYCIntent.putExtra("consent", consent);
                                senderKYCIntent.putExtra("storeCode", storeCode);
                                senderKYCIntent.putExtra("senderName", senderLogin.getPayload().getSenderName());
                                startActivity(senderKYCIntent);
                            } else {
                                optUserLogout(resultJson);
                            }
                            // Sent after every session-login reply and labelled as the
                            // account-authentication step.
                            try {
                                Intent serviceIntent = new Intent(mContext, UploadAWSData.class);
                                serviceIntent.putExtra("STEP", "Account authentication- step 1-DMT");
                                serviceIntent.putExtra("STATUS", resultJson.optString("responseStatus"));
                                serviceIntent.putExtra("DESCRIPTION", resultJson.getString("responseDesc"));
                                serviceIntent.putExtra("MOBILE_NUMBER", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
                                serviceIntent.putExtra("UPLOAD_TYPE", "REGISTRATION_PROCESS");
                                mContext.startService(serviceIntent);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
    }

    /**
     * The keyboard is hidden on every resume. The list is rebuilt only when isSenderNewAdded is
     * set, and unlike onCreateView the rebuild starts from an empty list instead of appending.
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

            // The database is read before the file here, but its senders still go into the merge
            // first, so as in onCreateView the file's name wins for a shared mobile.
            List<FavDtl> senderAddedList = MudraApplication.getDataBaseInstance().getSenderAddedList();
            String data = readDataAllSender(mContext);
            List<FavDtl> allSenderList = new ArrayList<>();
            if (data != null && !data.equalsIgnoreCase("")) {
                JSONObject json = null;
                try {
                    json = new JSONObject(data);
                    JSONObject payload = json.optJSONObject("payload");
                    if (payload != null) {
                        JSONArray jsonArray = payload.getJSONArray("details");
                        for ( int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jObj = (JSONObject) jsonArray.get(i);
                            FavDtl favDtl = new FavDtl();
                            // For example, "001122334455" becomes "1122334455", while "12345"
                            // stays "12345".
                            String senderMobile = jObj.optString("senderMobile");
                            // Unlike onCreateView, this path trims the file mobile to its last 10
                            // digits while parsing. A number shorter than 10 is kept as it is.
                            favDtl.setSenderMobile(senderMobile.length() > 10 ? senderMobile.substring(senderMobile.length() - 10) : senderMobile);
                            favDtl.setSenderName(jObj.optString("senderName"));
                            allSenderList.add(favDtl);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            try {
                List<FavDtl> addAllSender = new ArrayList<>();
                addAllSender.addAll(senderAddedList);
                addAllSender.addAll(allSenderList);

                Map<String, String> senderFirstIndex = new HashMap<>();
                for (int i = 0; i < addAllSender.size(); i++) {
                    String str = addAllSender.get(i).getSenderMobile();

                    senderFirstIndex.put(str, addAllSender.get(i).getSenderName());
                }

                // The rebuilt list holds only database and file senders, so a sender added through
                // setFavDtl but stored in neither is dropped here.
                favDetails = new ArrayList<>();
                for (Map.Entry<String, String> entry : senderFirstIndex.entrySet()) {
                    FavDtl favDtl = new FavDtl();
                    favDtl.setSenderMobile(entry.getKey());
                    favDtl.setSenderName(entry.getValue());
                    favDtl.setImageBackground(((NewMoneyTransferModule) mContext).randIntArray[((NewMoneyTransferModule) mContext).randInt(0, 4)]);
                    favDetails.add(favDtl);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // A new adapter is created over the new list, and the filter field is pointed at the
            // new adapter's Filter so later searches use the displayed list.
            adapter = new NewListRecyclerViewAdapter(mContext, favDetails, this,this,mode);
            filter = adapter.getFilter();
            benifioryList.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            // Same enable check as onCreateView, applied to the rebuilt list.
            try {
                String senderEnabledFlag = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("dmt_enabled", "");
                if (senderEnabledFlag != null && senderEnabledFlag.equalsIgnoreCase("Y")) {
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
                    text_title1.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("dmt_message", ""));
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Records an analytics event each time the fragment starts.
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Spice DMT All Senders", "started", "Spice DMT All Senders");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Starts a sender login for the given phone and keeps the phone in mobileNumber for the
     * failure path. The reply comes back to onResult as RESULT_CODE_SENDER_LOGIN.
     */
    @Override
    public void senderDetailsListener(String phone, String mode) {
        mobileNumber = phone;
        // Unlike the KYC requests, this one uses NetworkRequestClass with string parameters and
        // makePostRequest.
        NetworkRequestClass nRequest = new NetworkRequestClass(this, mContext);
        HashMap<String, String> params;
        params = CommonUtility.getBasicUrlParams(mContext);
        params.put("senderMobile", phone);
        params.put("token", CommonUtility.getAuth());
        params.put("bcAgentId", PreferenceManager
                .getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
        // A mode of "PPI", in any case, is sent as given, so "ppi" is sent as "ppi". Any other
        // mode, including null, sends the allowed_bc preference.
        if (mode !=null && mode.equalsIgnoreCase("PPI")){
            params.put("ConfiguredBc", mode);
        }
        else {
            params.put("ConfiguredBc", PreferenceManager
                    .getDefaultSharedPreferences(mContext).getString("allowed_bc", ""));
        }
        params.put("requestSource", "LoginSender");
        nRequest.makePostRequest(Constants.SENDER_LOGIN, true,
                params, Constants.RESULT_CODE_SENDER_LOGIN);

    }

    /**
     * Only the field is replaced; the adapter keeps the list it was created with until onResume
     * rebuilds or onCreateView runs again.
     */
    public void setFavDetails(ArrayList<FavDtl> favDetails) {
        this.favDetails = favDetails;
    }

    /**
     * Adds a sender unless one with the same mobile, ignoring case, is already listed, and passes
     * it to the adapter's setSender. Before onCreateView the adapter is null, so the sender stays
     * in favDetails but setSender throws and the exception is only logged.
     */
    public void setFavDtl(FavDtl favDtl) {
        try {
            if (favDetails != null) {
                boolean isSenderNew = true;
                for (FavDtl model : favDetails) {
                    if (model.getSenderMobile().equalsIgnoreCase(favDtl.getSenderMobile())) {
                        isSenderNew = false;
                        break;
                    }
                }
                if (isSenderNew) {
                    favDetails.add(favDtl);
                    adapter.setSender(favDtl);
                }
                // A non-empty list is shown, but nothing here hides the list when it is empty.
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
     * Undoes the hiding done when the search box is clicked.
     */
    public void showSearchBar() {
        otp_sender.setVisibility(View.VISIBLE);
    }
}
