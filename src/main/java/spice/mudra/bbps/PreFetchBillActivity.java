/*
 * Runs a bill-payment entry screen: the agent enters a customer's 10-digit mobile number, it is
 * posted to the pending-bill endpoint, and the reply either opens PrefetchPendingDialog or moves
 * on to operator or state selection for the category in the selectedItem extra. onCreate sets
 * mContext and runs initToolbar first, because initToolbar sets pref, which getOffersForBBPS, the
 * banner code and the poll callback read later. setServiceBanner turns the pipe-delimited
 * "bbps_splash" preference into an interstitial banner whose version and display count live in
 * shared preferences, and setImageView loads its image and runs its skip or auto-dismiss timers.
 * Tapping the banner dispatches on a configured action string to other services; the MATM action
 * posts to an initApp endpoint. Both network replies come back through the single onResult
 * callback, told apart by the url tag.
 */
package spice.mudra.bbps;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import spice.mudra.EKYCModule.CommonUtility;
import spice.mudra.LockDown.AddaPollCallBack;
import spice.mudra.activity.AddMoneyActivity;
import spice.mudra.activity.BaseActivity;
import spice.mudra.activity.DigiGoldNewRegistration;
import spice.mudra.activity.DoVideoKycActivity;
import spice.mudra.activity.FlashSaleProductListActivity;
import spice.mudra.activity.HelpVideoActivity;
import spice.mudra.activity.NotificationWebView;
import spice.mudra.activity.OfferOfMonth;
import spice.mudra.activity.RechargeActivity;
import spice.mudra.activity.UPIActivity;
import spice.mudra.aeps.activity.AEPSDeviceSelectActivity;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.fetchbillResponse.FetchBillPayload;
import spice.mudra.bbps.fetchbillResponse.PrefetchBillResponse;
import spice.mudra.matm.activity.MicroATMIntroduction;
import spice.mudra.matm.activity.SpiceATMActivity;
import spice.mudra.rennetix.MPOSDeviceSelection;
import spice.mudra.rennetix.MosambiActivity;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.PhisingDialog;
import spice.mudra.wallethistorynew.activity.WalletRevampActivity;
import spice.mudra.bbps.SelectOperatorActivity;
import spice.mudra.bbps.SelectStateActivity;

/**
 * Implements VolleyResponse so that AEPSNetworkRequestClass can deliver replies to onResult, and
 * AddaPollCallBack so that the offer helpers can call back into onAddaPollItemClickListener.
 */
public class PreFetchBillActivity extends RuntimePermissionsActivity implements View.OnClickListener, VolleyResponse, AddaPollCallBack {
    Context mContext;
    /**
     * Set in onResult to the raw body of every reply except the FINO-data one, before that body is
     * parsed.
     */
    public String mResult;
    /**
     * Category read from the launching intent. The offer lookup, the prefetch request and the
     * routing of the reply all compare it case-insensitively, so a null extra makes those steps
     * throw into their catch blocks.
     */
    private String selectedItem;
    private EditText ed_cust_mobile;
    private CheckBox check_box;
    private TextView btnFetch;
    private Toolbar mToolbar;
    private ImageView backArrowImage;
    private View view;
    private TextView toolbarTitleText;
    private LinearLayout walletView;
    private TextView wallet_balance;
    private DisplayImageOptions options;
    private ScrollView scrollView;
    /**
     * Holds only the auto-dismiss timer started in setImageView, so that the skip handler can
     * cancel it once the banner has been closed by hand. The skip-countdown timer is never stored
     * here.
     */
    private CountDownTimer countDownTimer;
    private ImageView ivImageView;
    private TextView ivBannerCross;
    private ProgressBar progressBar, progressBar1;
    private TextView waletBalanceAgent;
    /**
     * Default shared preferences, assigned in initToolbar. Any code that reads it must run after
     * initToolbar has succeeded.
     */
    private SharedPreferences pref;
    private String selectedState;
    private String direct;
    private FrameLayout notificationLayout;
    private ImageView notificationIconToolbar;
    private LinearLayout outerView;
    private LinearLayout innerView;
    private TextView phishingData;
    private RelativeLayout relImageBanner;
    private TextView tvHowToUse;
    RelativeLayout serviceOfferOne,serviceOfferTwo,serviceOfferThree;
    TextView offerTxtOne,offerTxtTwo,offerTxtThree,offerKnowMore,offerKnowMoreTwo;
    RelativeLayout rlCrossService;
    TextView txtCrossService;
    private Button btnNext;
    private TextView skipText;
    private RelativeLayout llview;
    LinearLayout offerServices;
    /**
     * Filled in getOffersForBBPS from the string set stored under the category's offer key.
     */
    List<String> getOffers;
    Set<String> set;
    /**
     * Assigned only after the dialog's click listeners are attached. The listeners read this field
     * when clicked, by which time the dialog has been created and shown.
     */
    private AlertDialog alertDialogMatmService;
    /**
     * Request code passed to requestAppPermissions when aepsClicked lacks storage permission.
     */
    int WRITE_STORAGE = 31;

    /**
     * Preference key of the offer set for the current category, or "" when the category matches
     * none of the known names. It is passed to both offer-display helpers.
     */
    String bbpsType="";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // finish() follows the inherited back handling so the screen closes even if that handling
        // does not finish the activity itself.
        if (view == backArrowImage) {
            try {
                onBackPressed();
                finish();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (view == tvHowToUse) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- BBPS Video","clicked","BBPS Video");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                Intent in = new Intent(PreFetchBillActivity.this, HelpVideoActivity.class);
                in.putExtra("service","bbps");
                startActivity(in);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or every lookup would return
        // null.
        setContentView(R.layout.pre_fetch_bill_activity);

        // mContext is assigned before initToolbar because the toolbar and banner code use it for
        // preference lookups and dialogs.
        try {
            mContext = PreFetchBillActivity.this;
            initToolbar();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // setImportantForAutofill and its constant exist only from API 26, so the version
            // guard keeps older devices from failing. Excluding descendants stops the system
            // autofill popup from covering the number field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // May be null if the caller omitted the extra; later equalsIgnoreCase calls on it would
        // then throw and be logged.
        selectedItem = getIntent().getStringExtra("selectedItem");

        ed_cust_mobile = findViewById(R.id.ed_cust_mobile);
        btnFetch = findViewById(R.id.btnFetch);
        scrollView = findViewById(R.id.scrollView);
        ivImageView = findViewById(R.id.ivImageView);
        ivBannerCross = findViewById(R.id.ivBannerCross);
        skipText = findViewById(R.id.skipText);
        outerView = findViewById(R.id.outerView);
        innerView = findViewById(R.id.innerView);
        progressBar1 = findViewById(R.id.progressBar1);
        relImageBanner = findViewById(R.id.relImageBanner);
        tvHowToUse = findViewById(R.id.tvHowToUse);
        tvHowToUse.setOnClickListener(this);
        rlCrossService = findViewById(R.id.rlCrossService);
        txtCrossService = findViewById(R.id.txtCrossService);
        btnNext = findViewById(R.id.btnNext);
        llview = findViewById(R.id.llview);

        // The watcher starts the prefetch request as soon as the field holds exactly 10
        // characters, with no button press needed.
        ed_cust_mobile.addTextChangedListener(new TextWatcher() {


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check runs on every change, so deleting a digit from a full number (9) and
                // typing it again (10) sends a second request.
                if (ed_cust_mobile.getText().length() == 10){
                    hitPrefetchAPI();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        try {
            // The manual button uses the same 10-character rule as the watcher, but it shows a
            // toast when the rule fails instead of doing nothing.
            btnFetch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ed_cust_mobile.getText().length() == 10){
                        hitPrefetchAPI();
                    }else {
                        Toast.makeText(PreFetchBillActivity.this, getString(R.string.enter_mobile_number_new), Toast.LENGTH_LONG).show();
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // Offers are loaded before the banner is set up, and each call has its own try block so a
        // failure in one does not stop the other.
        try {
            getOffersForBBPS();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            setServiceBanner();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        }

    /**
     * Grants are not handled here, so a permission request made from aepsClicked does not resume
     * the launch on its own; the banner action has to be triggered again.
     */
    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    /**
     * Opens an AEPS screen for the given selected_item index: the BE banner action passes 2 and CW
     * passes 0. It checks three things in order: the service flag, a non-empty CSR id, and
     * read/write permissions.
     */
    private void aepsClicked(int i){
        try {
            String aepsFlag = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_enabled", "");
            if (aepsFlag != null && aepsFlag.equalsIgnoreCase("Y")) {
                // An empty CSR id blocks the service even when the feature flag is on, and the
                // user sees the aeps_error string instead.
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, "").equalsIgnoreCase("")) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- AEPS service not available","clicked","AEPS service not available");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    CommonUtility.showDialogError(mContext, getString(R.string.aeps_error));
                } else {
                    if (spice.mudra.utils.CommonUtility.hasPermissions(mContext, spice.mudra.utils.CommonUtility.permissionsReadWriteValues())) {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- ATM clicked","clicked","ATM clicked");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        // A stored biometric_device of MANTRA, MORPHO, PRECISION, SECUGEN, EVOLUTE
                        // or STARTEK goes straight to NewAepsActivity with that device type. Any
                        // other value, including an empty one, opens AEPSDeviceSelectActivity
                        // instead.
                        if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("biometric_device", "").equalsIgnoreCase("MANTRA")) {
                            Intent intent = new Intent(mContext, NewAepsActivity.class);
                            intent.putExtra("DEVICE_TYPE", "MANTRA");
                            intent.putExtra("selected_item", i);
                            startActivity(intent);
                        } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("biometric_device", "").equalsIgnoreCase("MORPHO")) {
                            Intent intent = new Intent(mContext, NewAepsActivity.class);
                            intent.putExtra("DEVICE_TYPE", "MORPHO");
                            intent.putExtra("selected_item", i);
                            startActivity(intent);
                        } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("biometric_device", "").equalsIgnoreCase("PRECISION")) {
                            Intent intent = new Intent(mContext, NewAepsActivity.class);
                            intent.putExtra("DEVICE_TYPE", "PRECISION");
                            intent.putExtra("selected_item", i);
                            startActivity(intent);
                        } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("biometric_device", "").equalsIgnoreCase("SECUGEN")) {
                            Intent intent = new Intent(mContext, NewAepsActivity.class);
                            intent.putExtra("DEVICE_TYPE", "SECUGEN");
                            intent.putExtra("selected_item", i);
                            startActivity(intent);
                        } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("biometric_device", "").equalsIgnoreCase("EVOLUTE")) {
                            Intent intent = new Intent(mContext, NewAepsActivity.class);
                            intent.putExtra("DEVICE_TYPE", "EVOLUTE");
                            intent.putExtra("selected_item", i);
                            startActivity(intent);
                        } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("biometric_device", "").equalsIgnoreCase("STARTEK")) {
                            Intent intent = new Intent(mContext, NewAepsActivity.class);
                            intent.putExtra("DEVICE_TYPE", "STARTEK");
                            intent.putExtra("selected_item", i);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, AEPSDeviceSelectActivity.class);
                            intent.putExtra("selected_item", i);
                            startActivity(intent);
                        }
                        // This screen is finished only on the launch path; the permission request
                        // and the error branches leave it open.
                        finish();

                    } else {
                        // Without storage permissions nothing is launched; the request carries
                        // WRITE_STORAGE as its code.
                        requestAppPermissions(spice.mudra.utils.CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
                    }

                }
            } else {
                // A disabled flag shows the server-provided aeps_message, which is empty when that
                // preference is absent.
                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- ATM not available","clicked","ATM");
                serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_message", ""));
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Finds the offer views, picks the offer preference key for the current category, and passes
     * the views to one of two display helpers. A campaign flag of "Y" selects the helper that
     * takes two slots and this activity as callback; otherwise the helper that fills three slots
     * runs.
     */
    private void getOffersForBBPS(){
        offerServices = findViewById(R.id.offerServices);
        serviceOfferOne = findViewById(R.id.serviceOfferOne);
        serviceOfferTwo = findViewById(R.id.serviceOfferTwo);
        serviceOfferThree = findViewById(R.id.serviceOfferThree);
        offerTxtOne = findViewById(R.id.offerTxtOne);
        offerTxtTwo = findViewById(R.id.offerTxtTwo);
        offerTxtThree = findViewById(R.id.offerTxtThree);
        offerKnowMore = findViewById(R.id.offerKnowMore);
        offerKnowMoreTwo = findViewById(R.id.offerKnowMoreTwo);

        try{
            getOffers = new ArrayList<String>();
            // Category names are matched case-insensitively, for example "electricity" selects
            // bbps_electricity_offer. Each branch reads a string set stored under that key, which
            // is null when the key was never written.
            if (selectedItem.equalsIgnoreCase("Electricity")) {
                bbpsType = "bbps_electricity_offer";
                set = PreferenceManager.getDefaultSharedPreferences(this).getStringSet("bbps_electricity_offer", null);
            } else if (selectedItem.equalsIgnoreCase("Mobile Postpaid")) {
                bbpsType = "bbps_postpaid_offer";
                set = PreferenceManager.getDefaultSharedPreferences(this).getStringSet("bbps_postpaid_offer", null);
            } else if (selectedItem.equalsIgnoreCase("DTH")) {
                bbpsType = "bbps_dth_offer";
                set = PreferenceManager.getDefaultSharedPreferences(this).getStringSet("bbps_dth_offer", null);
            } else if (selectedItem.equalsIgnoreCase("GAS")) {
                bbpsType = "bbps_gas_offer";
                set = PreferenceManager.getDefaultSharedPreferences(this).getStringSet("bbps_gas_offer", null);
            } else if (selectedItem.equalsIgnoreCase("Water")) {
                bbpsType = "bbps_water_offer";
                set = PreferenceManager.getDefaultSharedPreferences(this).getStringSet("bbps_water_offer", null);
            } else if (selectedItem.equalsIgnoreCase("Landline Postpaid")) {
                bbpsType = "bbps_landline_offer";
                set = PreferenceManager.getDefaultSharedPreferences(this).getStringSet("bbps_landline_offer", null);
            } else if (selectedItem.equalsIgnoreCase("Broadband Postpaid")) {
                bbpsType = "bbps_broadband_offer";
                set = PreferenceManager.getDefaultSharedPreferences(this).getStringSet("bbps_broadband_offer", null);
            } else {
                // For an unknown category, set keeps whatever it already held. On the first call
                // that is null.
                bbpsType = "";
            }

            // When no set was stored, addAll receives null and throws. The outer catch logs it,
            // and neither offer helper runs.
            getOffers.addAll(set);

            // Reads pref, so initToolbar must already have run. "N" is the default, so a missing
            // flag leads to the three-slot display.
            if ("Y".equals(pref.getString("campaignFlag", "N"))) {
                try {
                    KotlinCommonUtilityKt.preCampaignBanner(bbpsType,getClass().getSimpleName(),mContext,selectedItem,offerServices,serviceOfferOne,offerTxtOne,offerKnowMore,serviceOfferTwo,offerTxtTwo,offerKnowMoreTwo,PreFetchBillActivity.this);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }else {
                KotlinCommonUtilityKt.serviceOfferDisplay(bbpsType, getClass().getSimpleName(), mContext, selectedItem, offerServices, serviceOfferOne, serviceOfferTwo, serviceOfferThree, offerTxtOne, offerTxtTwo, offerTxtThree);
            }

        }catch(Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows a server error text in an untitled alert.
     */
    private void errorMessageDialog(String response) {
        AlertManagerKt.showAlertDialog(PreFetchBillActivity.this, "", response);
    }

    /**
     * Logs the tap, then opens DigiGoldNewRegistration and closes this screen when
     * digi_gold_enabled is "Y". Otherwise it shows digi_gold_message.
     */
    private void hitForGold() {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- DIGI GOLD Service Dashboard","clicked","DIGI GOLD Service Dashboard");
            String digiGoldFlag = PreferenceManager.getDefaultSharedPreferences(mContext).getString("digi_gold_enabled", "");
            if (digiGoldFlag != null && digiGoldFlag.equalsIgnoreCase("Y")) {
                try {
                    Intent ii = new Intent(mContext, DigiGoldNewRegistration.class);
                    startActivity(ii);
                    finish();
                }catch (Exception ec){
                    Crashlytics.logException(ec);
                }
            }else {
                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- DIGI GOLD not available","clicked","DIGI GOLD");
                serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("digi_gold_message",""));
            }

        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Posts the pending-bill lookup for the typed number. The reply arrives asynchronously in
     * onResult under the RESULT_FETCH_PENDING_BILL_API tag.
     */
    private void hitPrefetchAPI() {

        try {
            // The keyboard is hidden first so it does not cover the dialog or screen that the
            // reply opens.
            spice.mudra.utils.CommonUtility.hideKeyboard(PreFetchBillActivity.this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

            try {
                // Starts from the common request parameters, then adds auth token, agent id, the
                // typed number, the category and a fixed request type. recordNo is always sent as
                // "1".
                HashMap<String, Object> urlString = spice.mudra.utils.CommonUtility.getBasicUrlParamsJson(this);
                urlString.put("token",spice.mudra.utils.CommonUtility.getAuth());
                urlString.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
                urlString.put("mobileNumber", ed_cust_mobile.getText().toString());
                urlString.put("recordNo", "1");
                urlString.put("categoryName", selectedItem);
                urlString.put("requestType", "PreFetchBILL");

                // The same object serves as both activity and callback, so the reply is delivered
                // to this activity's onResult.
                AEPSNetworkRequestClass networkRequestClass = new AEPSNetworkRequestClass(PreFetchBillActivity.this, PreFetchBillActivity.this);
                networkRequestClass.makePostRequestObjetMap(Constants.FETCH_PENDING_BILL_API, true, urlString, Constants.RESULT_FETCH_PENDING_BILL_API, "");

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

    }

    /**
     * Binds the shared toolbar views and sets pref, which later code depends on. The wallet view
     * is hidden, the notification icon is hidden, and the plain balance text is shown with the
     * stored balance.
     */
    private void initToolbar() {

        pref = PreferenceManager.getDefaultSharedPreferences(this);

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // Toolbar children are looked up from the root view because the title, wallet and back
        // views belong to the included toolbar layout.
        view = mToolbar.getRootView();
        waletBalanceAgent = view.findViewById(R.id.walet_balance);
        toolbarTitleText = view.findViewById(R.id.title_text);
        try{
            toolbarTitleText.setText(getString(R.string.bill_payment));
        }catch(Exception e){
            Crashlytics.logException(e);
        }
        walletView = view.findViewById(R.id.wallet_click_view);
        // The wallet view and the balance text register this activity as their listener, but
        // onClick only handles the back arrow and the help link.
        walletView.setOnClickListener(this);
        walletView.setVisibility(View.GONE);
        wallet_balance = view.findViewById(R.id.wallet_balance);
        wallet_balance.setVisibility(View.VISIBLE);
        wallet_balance.setOnClickListener(this);
        backArrowImage = view.findViewById(R.id.back_arrow);
        backArrowImage.setOnClickListener(this);
        backArrowImage.setVisibility(View.VISIBLE);
        progressBar = view.findViewById(R.id.progressBar);
        notificationIconToolbar = view.findViewById(R.id.notification);
        notificationLayout = view.findViewById(R.id.notificationLayout);
        notificationIconToolbar.setVisibility(View.GONE);
        // The currency symbol is joined to INIT_BALANCE. With no stored balance this shows the
        // symbol alone.
        wallet_balance.setText(getResources().getString(R.string.Rs)+pref.getString(Constants.INIT_BALANCE,""));
    }

    /**
     * Logs out through the shared helper with empty arguments. The LOGOUT_RESPONSE_CODE branch of
     * onResult calls it.
     */
    private void logoutUser(){
        try{
            KotlinCommonUtilityKt.logoutWithClearTask(PreFetchBillActivity.this,"","","",false);
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Single callback for both network requests. The FETCH_FINO_DATA tag carries the MATM initApp
     * reply; everything else is parsed as a pending-bill reply, and only the
     * RESULT_FETCH_PENDING_BILL_API tag is acted on.
     */
    @Override
    public void onResult(String resultData, String url) {

        try{

            // The tag is compared by reference here, not with equals, unlike the prefetch branch
            // below.
            if (url == Constants.FETCH_FINO_DATA){
                try {
                    JSONObject jsonObject1 = new JSONObject(resultData);
                    String rd = jsonObject1.optString("rd");
                    String rs = jsonObject1.optString("rs");
                    JSONObject json_object = jsonObject1.optJSONObject("payload");
                    // An "rs" of "S" means success. Each setting below is committed on its own, so
                    // the values written before a parsing failure stay saved.
                    if (rs.equalsIgnoreCase("S")) {
                        // optString returns "" for missing keys, so absent fields overwrite stored
                        // values with empty strings rather than keeping old ones.
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_merchant_id", json_object.optString("merchantId")).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_version", json_object.optString("version")).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_error_msg", json_object.optString("udf1")).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_denominations", json_object.optString("udf2")).commit();

                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("payswiff_error_msg", json_object.optString("paySwiffErrorMsg")).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("payswiff_denominations", json_object.optString("paySwiffAmtList")).commit();

                        try {
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("matm_outage_cash_withdrawal", json_object.optString("outageSectionCW")).commit();
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("matm_outage_balance_enquiry", json_object.optString("outageSectionBE")).commit();
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }

                        // udf3 is split on "|" into a check value and a numeric value; for "A|B"
                        // the check is A and the value is B. A string without "|" throws on index
                        // 1 after the check has already been written, and the catch logs it.
                        try {
                            String udf3 = json_object.optString("udf3");
                            String []splitUDF3 = udf3.split("\\|");
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_multiple_check", splitUDF3[0]).commit();
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_multiple_value", splitUDF3[1]).commit();
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }

                        // Same two-part "|" format as udf3, stored under the payswiff keys.
                        try {
                            String paySwiffMultiple = json_object.optString("paySwiffMultiple");
                            String []splitPaySwiffMultiple = paySwiffMultiple.split("\\|");
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("payswiff_multiple_check", splitPaySwiffMultiple[0]).commit();
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("payswiff_multiple_value", splitPaySwiffMultiple[1]).commit();
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }

                        // The service list holds entries separated by "|", each with "#"-separated
                        // fields. An entry such as "156#v#e#min#max" fills the five CW keys, and
                        // "157#v#e" fills the three BE keys. Other ids are ignored.
                        try {
                            String paySwiffServiceList = json_object.optString("paySwiffServiceList");
                            String []splitPaySwiffServiceList = paySwiffServiceList.split("\\|");
                            if (splitPaySwiffServiceList != null && splitPaySwiffServiceList.length > 0) {
                                for (int i = 0; i < splitPaySwiffServiceList.length; i++) {
                                        // A "156" entry with fewer than five fields, or a "157"
                                        // entry with fewer than three, throws. The catch then ends
                                        // the loop, so later entries are not read.
                                        String []splitPaySwiffServiceListValue = splitPaySwiffServiceList[i].split("\\#");

                                    if (splitPaySwiffServiceListValue!= null && splitPaySwiffServiceListValue.length > 0) {
                                        if (splitPaySwiffServiceListValue[0].equalsIgnoreCase("156")) {
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_CW_SERVICE_ID, splitPaySwiffServiceListValue[0]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_CW_VISIBILITY, splitPaySwiffServiceListValue[1]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_CW_ERROR_MSG, splitPaySwiffServiceListValue[2]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_CW_MINIMUM_AMOUNT, splitPaySwiffServiceListValue[3]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_CW_MAXIMUM_AMOUNT, splitPaySwiffServiceListValue[4]).commit();
                                        }
                                        if (splitPaySwiffServiceListValue[0].equalsIgnoreCase("157")) {
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_BE_SERVICE_ID, splitPaySwiffServiceListValue[0]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_BE_VISIBILITY, splitPaySwiffServiceListValue[1]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_BE_ERROR_MSG, splitPaySwiffServiceListValue[2]).commit();
                                        }
                                    }
                                }
                            }
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }
                        // Same entry format as the payswiff list, but stored under the FINO keys.
                        try {
                            String serviceList = json_object.optString("serviceList");
                            String []splitServiceList = serviceList.split("\\|");
                            if (splitServiceList != null && splitServiceList.length > 0) {
                                for (int i = 0; i < splitServiceList.length; i++) {
                                    String []splitServiceListValue = splitServiceList[i].split("\\#");
                                    if (splitServiceListValue != null && splitServiceListValue.length > 0) {
                                        if (splitServiceListValue[0].equalsIgnoreCase("156")) {
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_CW_SERVICE_ID, splitServiceListValue[0]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_CW_VISIBILITY, splitServiceListValue[1]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_CW_ERROR_MSG, splitServiceListValue[2]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_CW_MINIMUM_AMOUNT, splitServiceListValue[3]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_CW_MAXIMUM_AMOUNT, splitServiceListValue[4]).commit();
                                        }
                                        if (splitServiceListValue[0].equalsIgnoreCase("157")) {
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_BE_SERVICE_ID, splitServiceListValue[0]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_BE_VISIBILITY, splitServiceListValue[1]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_BE_ERROR_MSG, splitServiceListValue[2]).commit();
                                        }
                                    }
                                }
                            }
                        }catch (Exception e){
                            // Unlike the blocks above, a failure here returns from onResult, so
                            // the MATM routing below is skipped for this reply.
                            Crashlytics.logException(e);
                            return;
                        }
                        try{
                        // Routing depends on two stored values: whether the intro has been seen
                        // and whether a MATM service was already chosen. If the intro was seen and
                        // nothing is chosen, the user picks a service now. If the intro was not
                        // seen, the intro screen opens. Otherwise the stored choice is reused.
                        if (PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("micro_atm_intro@#$", false) && PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, "").equalsIgnoreCase("")) {
                            try {
                                // When both services are visible the user chooses in a
                                // non-cancelable dialog. When one is visible it is chosen
                                // silently. When neither is visible, "FINO" is chosen by default.
                                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_fino_service_visibility", "").equalsIgnoreCase("Y") && PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_payswiff_service_visibility", "").equalsIgnoreCase("Y")) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                    builder.setCancelable(false);
                                    LayoutInflater inflater = getLayoutInflater();
                                    View dialogView = inflater.inflate(R.layout.matm_services_dialog, null);
                                    builder.setView(dialogView);
                                    TextView txtFino = dialogView.findViewById(R.id.txtFino);
                                    TextView txtPayswiff = dialogView.findViewById(R.id.txtPayswiff);
                                    ImageView imgCrose = dialogView.findViewById(R.id.imgCrose);
                                    txtFino.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_fino_service_text", ""));
                                    txtPayswiff.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_payswiff_service_text", ""));
                                    RelativeLayout rlFino = dialogView.findViewById(R.id.relFino);
                                    RelativeLayout rlPayswiff = dialogView.findViewById(R.id.relPayswiff);
                                    try {
                                        // The close icon is the only way out of the dialog besides
                                        // the two choices, because setCancelable(false) ignores
                                        // back presses and outside taps.
                                        imgCrose.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                alertDialogMatmService.dismiss();
                                            }
                                        });
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    try {
                                        rlFino.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                try {
                                                    ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- FINO MATM Service", "clicked", "FINO MATM Service", (long) 1);
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                // The choice is committed before the intent is
                                                // built, because MATM_TYPE is read back from
                                                // preferences on the next line.
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.MATM_SERVICE_SELECTED, "FINO").commit();
                                                Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                                intent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                                startActivity(intent);
                                                try {
                                                    alertDialogMatmService.dismiss();
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }

                                            }
                                        });
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    try {
                                        rlPayswiff.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                try {
                                                    ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- MINI MAGIC MATM Service", "clicked", "MINI MAGIC MATM Service", (long) 1);
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.MATM_SERVICE_SELECTED, "MINI MAGIC").commit();
                                                Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                                intent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                                startActivity(intent);
                                                try {
                                                    alertDialogMatmService.dismiss();
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    // The transparent window background lets the inflated layout
                                    // draw its own shape, and the dim amount comes from a shared
                                    // constant.
                                    alertDialogMatmService = builder.create();
                                    alertDialogMatmService.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    alertDialogMatmService.getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
                                    alertDialogMatmService.show();
                                } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_fino_service_visibility", "").equalsIgnoreCase("Y")) {
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.MATM_SERVICE_SELECTED, "FINO").commit();
                                    Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                    intent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                    startActivity(intent);
                                } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_payswiff_service_visibility", "").equalsIgnoreCase("Y")) {
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.MATM_SERVICE_SELECTED, "MINI MAGIC").commit();
                                    Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                    intent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                    startActivity(intent);

                                } else {
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.MATM_SERVICE_SELECTED, "FINO").commit();
                                    Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                    intent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                    startActivity(intent);

                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else if (!PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("micro_atm_intro@#$", false)) {
                            Intent intent = new Intent(mContext, MicroATMIntroduction.class);
                            startActivity(intent);

                        } else {
                            // With both services visible, the earlier stored choice is passed on
                            // unchanged. In every other case the stored choice is overwritten by
                            // the single visible service, or by "FINO" when neither is visible.
                            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_fino_service_visibility", "").equalsIgnoreCase("Y") && PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_payswiff_service_visibility", "").equalsIgnoreCase("Y")) {
                                Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                intent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                startActivity(intent);
                            } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_fino_service_visibility", "").equalsIgnoreCase("Y")) {
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.MATM_SERVICE_SELECTED, "FINO").commit();
                                Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                intent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                startActivity(intent);

                            } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_payswiff_service_visibility", "").equalsIgnoreCase("Y")) {
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.MATM_SERVICE_SELECTED, "MINI MAGIC").commit();
                                Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                intent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                startActivity(intent);

                            } else {
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.MATM_SERVICE_SELECTED, "FINO").commit();
                                Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                intent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                startActivity(intent);

                            }
                        }
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }
                    } else {
                        // getString throws if "rc" is missing. The catch logs it and no message is
                        // shown. An rc of "1" logs the user out; any other value shows rd.
                        if (jsonObject1.getString("rc").equalsIgnoreCase("1")) {
                            KotlinCommonUtilityKt.logoutWithClearTask(PreFetchBillActivity.this, "", "", "", false);
                        } else {
                            AlertManagerKt.showAlertDialog(mContext, "", rd);
                        }
                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }else {

                // The pending-bill branch expects responseCode, responseStatus and responseDesc at
                // the top level; missing fields read as "".
                mResult = resultData;

                JSONObject mainObj = new JSONObject(resultData);

                String responseCode = mainObj.optString("responseCode");
                String responseStatus = mainObj.optString("responseStatus");
                String responseDesc = mainObj.optString("responseDesc");

                // Only the prefetch tag is handled. Replies under any other tag are parsed and
                // then ignored.
                if (url.equalsIgnoreCase(Constants.RESULT_FETCH_PENDING_BILL_API)) {
                    // "SU" and "S" both count as overall success. Whether any bill is pending is
                    // decided per payload entry below.
                    if (responseStatus.equalsIgnoreCase("SU") || responseStatus.equalsIgnoreCase("S")) {

                        // Stays false unless some payload entry reports "SU". Any parsing failure,
                        // including a missing payload list, also leaves it false, so the flow
                        // continues to operator or state selection.
                        boolean prefetchFlag = false;
                        try {
                            Gson gson = new Gson();
                            PrefetchBillResponse prefetchBillResponse = gson.fromJson(resultData, PrefetchBillResponse.class);
                            if (prefetchBillResponse != null) {
                                ArrayList<FetchBillPayload> fetchBillPayloadArrayList = prefetchBillResponse.getPayload();
                                // The scan stops at the first "SU" entry; one pending bill is
                                // enough to open the pending-bill dialog.
                                for (int i = 0; i < fetchBillPayloadArrayList.size(); i++) {
                                    if (fetchBillPayloadArrayList.get(i).getResponseStatus().equalsIgnoreCase("SU")) {
                                        prefetchFlag = true;
                                        break;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }


                        try {
                            if (prefetchFlag) {
                                // The dialog receives the category, the typed number and this
                                // activity's own direct extra. It is shown under the fragment tag
                                // "QuickPayScreen".
                                PrefetchPendingDialog prefetchPendingDialog = new PrefetchPendingDialog();
                                Bundle args = new Bundle();
                                args.putString("selectedItem", selectedItem);
                                args.putString("mobileNo", ed_cust_mobile.getText().toString());
                                args.putString("direct", getIntent().getStringExtra("direct"));
                                prefetchPendingDialog.setArguments(args);
                                prefetchPendingDialog.show(getSupportFragmentManager(), "QuickPayScreen");
                            } else {
                                // Mobile Postpaid and DTH skip state selection:
                                // SelectOperatorActivity opens with state "all" and direct
                                // "false". Every other category goes through SelectStateActivity
                                // first.
                                if (selectedItem.equalsIgnoreCase("Mobile Postpaid") || selectedItem.equalsIgnoreCase("DTH")) {
                                    Intent intent = new Intent(PreFetchBillActivity.this, SelectOperatorActivity.class);
                                    intent.putExtra("selectedItem", selectedItem);
                                    intent.putExtra("selectedState", "all");
                                    intent.putExtra("direct", "false");
                                    intent.putExtra("mobileNo", ed_cust_mobile.getText().toString());
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(PreFetchBillActivity.this, SelectStateActivity.class);
                                    intent.putExtra("selectedItem", selectedItem);
                                    intent.putExtra("mobileNo", ed_cust_mobile.getText().toString());
                                    startActivity(intent);
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        // A failed reply carrying LOGOUT_RESPONSE_CODE ends the session. Any other
                        // failure shows responseDesc, which may be empty.
                        if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            logoutUser();
                        } else {
                            errorMessageDialog(responseDesc);
                        }
                    }
                }
            }

        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows a feature-disabled message in an untitled alert. Callers pass the server message from
     * preferences, which defaults to "".
     */
    private void serviceNotAvailable(String message){
        try{
            AlertManagerKt.showAlertDialog(mContext,"",message);
        }catch (Exception e){
            Crashlytics.logException(e);
        }

    }

    /**
     * Loads the banner image and sets up timers. When skipStatus is "Y", the cross appears after
     * timer seconds; otherwise the banner hides itself after timerCount seconds. bgColor must be a
     * color string accepted by Color.parseColor.
     */
    private void setImageView(String imagePath, String timer,String timerCount,String bgColor,String skipStatus,String skipButtonText) {
        try{
            // An invalid or null color string throws; the catch logs it and keeps the layout's
            // background.
            outerView.setBackgroundColor(Color.parseColor(bgColor));
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        // The cross control shows the configured skip text. It stays hidden until the image
        // finishes loading.
        ivBannerCross.setText(skipButtonText);

        // The same placeholder covers an empty URL, loading and failure. RGB_565 keeps decoded
        // bitmaps small. Results are cached in memory and on disk.
        options = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageForEmptyUri(R.drawable.placeholder_interstitial_banner) //empty URL
                .showImageOnLoading(R.drawable.placeholder_interstitial_banner) //loading image
                .showImageOnFail(R.drawable.placeholder_interstitial_banner) //failed to load
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .build();

        // Callbacks arrive once the loader has a result. Loading start shows the spinner, failure
        // hides the banner and reveals the form, and success starts the timers.
        ImageLoader.getInstance().displayImage(imagePath, ivImageView, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
                try{
                    progressBar1.setVisibility(View.VISIBLE);
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

                try{
                    // On failure the banner gives way to the form at once, with no timers, so a
                    // broken image never blocks input.
                    relImageBanner.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                }catch (Exception e){
                    Crashlytics.logException(e);
                }

                try{
                    progressBar1.setVisibility(View.GONE);
                }catch (Exception e){
                    Crashlytics.logException(e);
                }

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                try{
                    progressBar1.setVisibility(View.GONE);
                }catch (Exception e){
                    Crashlytics.logException(e);
                }

                try {
                    // The cross is hidden again on success. In the skip branch it reappears only
                    // when the countdown ends; in the other branch it stays hidden.
                    ivBannerCross.setVisibility(View.GONE);
                    if(skipStatus.equalsIgnoreCase("Y")){
                        // Seconds are turned into milliseconds with one tick per second, so "5"
                        // runs for 5000 ms. A non-numeric value throws, the outer catch logs it,
                        // and the cross never appears. This timer is not kept in countDownTimer.
                        new CountDownTimer(Integer.parseInt(timer) * 1000, 1000) {
                            public void onTick(long millisUntilFinished) {
                                try{
                                    // The remaining time is shown in whole seconds by integer
                                    // division, so 4999 ms is shown as 4.
                                    skipText.setText("You can skip in " + millisUntilFinished / 1000 + " seconds");
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }
                            }

                            public void onFinish() {
                                try{
                                    skipText.setVisibility(View.GONE);
                                    ivBannerCross.setVisibility(View.VISIBLE);
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }
                            }
                        }.start();
                    }else {

                        try {
                            // With skip off, only this timer hides the banner, after timerCount
                            // seconds; for example "3" runs for 3000 ms. A parse failure is logged
                            // and the banner stays up.
                            countDownTimer = new CountDownTimer(Integer.parseInt(timerCount) * 1000, 1000) {
                                public void onTick(long millisUntilFinished) {

                                }

                                public void onFinish() {
                                    relImageBanner.setVisibility(View.GONE);
                                    scrollView.setVisibility(View.VISIBLE);
                                }
                            }.start();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    }


                }catch (Exception e){
                    Crashlytics.logException(e);
                }

            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });

    }

    /**
     * Parses the "bbps_splash" preference into banner settings and decides whether to show the
     * banner, based on version and display count. It then wires the Next button, the banner tap
     * actions and the skip control. On every path where the banner is not shown, the form is made
     * visible and the number field gets focus and the keyboard.
     */
    private void setServiceBanner() {
        try {
            // A missing or empty preference skips the banner entirely, and so does a value without
            // "|".
            String bbpsPreference = PreferenceManager.getDefaultSharedPreferences(this).getString("bbps_splash", "");
            if (bbpsPreference != null && bbpsPreference.length() > 0) {
                if (bbpsPreference.contains("|")) {
                    // Fields 0 to 13 are required: flag, count limit, version, skip flag, skip
                    // timer (5), image, hide timer (7), color, cross flag, action, text,
                    // sub-action and banner id. Field 4 is not read. A shorter value throws here;
                    // the outer catch logs it, and the skip listener at the end is never set.
                    String[] aepsArray = bbpsPreference.split("\\|");
                    String serviceFlag = aepsArray[0];
                    // The count limit must be an integer, or parseInt throws into the outer catch.
                    int counterNo = Integer.parseInt(aepsArray[1]);
                    String version = aepsArray[2];
                    String skipFlag = aepsArray[3];
                    String scrollTimer = aepsArray[5];
                    String imagePath = aepsArray[6];
                    String timer = aepsArray[7];
                    String bgColor = aepsArray[8];
                    String crossFlag = aepsArray[9];
                    String crossAction = aepsArray[10];
                    String crossText = aepsArray[11];
                    String crossSubAction = aepsArray[12];
                    String bannerId = aepsArray[13];
                    String skipText = "";
                    String skipTextVisibility = "";
                    String nextButtonText = "";

                    // Fields 14 to 16 are optional. If they are missing the defaults stay "", and
                    // the Next button is hidden because its visibility flag is not "Y".
                    try {
                        skipText = aepsArray[14];
                        skipTextVisibility = aepsArray[15];
                        nextButtonText = aepsArray[16];
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    // The banner id is saved and the refresh flag is reset to "false" every time
                    // the string parses, even when the banner flag is off.
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("bbps_banner_id", bannerId).commit();
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("bbps_splash_refresh_flag", "false").commit();


                    // Only the exact word "true" (in any case) turns the banner on; any other
                    // value hides it and focuses the form.
                    if (serviceFlag.equalsIgnoreCase("true")) {
                        String screenVersion = PreferenceManager.getDefaultSharedPreferences(this).getString("bbps_splash_ver", "");
                        // On first use the config version is stored, but the local screenVersion
                        // stays "". So the comparison below still sees a new version, unless the
                        // config version is also empty.
                        if (screenVersion != null && screenVersion.length() == 0) {
                            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("bbps_splash_ver", version).commit();
                        }
                        // A version change restarts the count at 1 and shows the banner. For
                        // example, stored "2" and config "3" stores "3", sets the counter to 1 and
                        // displays.
                        if (!screenVersion.equalsIgnoreCase(version)) {
                            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("bbps_splash_ver", version).commit();
                            PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("bbps_splash_counter", 1).commit();
                            relImageBanner.setVisibility(View.VISIBLE);
                            scrollView.setVisibility(View.GONE);
                            if(skipTextVisibility!=null && skipTextVisibility.equalsIgnoreCase("Y")) {
                                btnNext.setVisibility(View.VISIBLE);
                                btnNext.setText(nextButtonText);
                            }else {
                                btnNext.setVisibility(View.GONE);
                            }
                            // Field 5 becomes the skip countdown and field 7 becomes the auto-hide
                            // countdown; field 3 decides which one setImageView uses.
                            setImageView(imagePath, scrollTimer, timer,bgColor,skipFlag,skipText);
                        } else {

                            // The counter defaults to 1 to match the value written when a new
                            // version is first seen. If counterNo is below the stored counter,
                            // the banner stays hidden.
                            int counter = PreferenceManager.getDefaultSharedPreferences(this).getInt("bbps_splash_counter", 1);
                            if (counter >= counterNo) {
                                relImageBanner.setVisibility(View.GONE);
                                scrollView.setVisibility(View.VISIBLE);

                                try {
                                    ed_cust_mobile.requestFocus();
                                    spice.mudra.utils.CommonUtility.showKeyboard(PreFetchBillActivity.this, ed_cust_mobile);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                            } else {
                                // Each display raises the stored counter by one. With a limit of
                                // 3: the version change shows the banner at 1, the next two runs
                                // show it at 2 and 3, and from then on 3 >= 3 keeps it hidden
                                // until the version changes.
                                counter = counter + 1;
                                PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("bbps_splash_counter", counter).commit();
                                relImageBanner.setVisibility(View.VISIBLE);
                                scrollView.setVisibility(View.GONE);
                                if(skipTextVisibility!=null && skipTextVisibility.equalsIgnoreCase("Y")) {
                                    btnNext.setVisibility(View.VISIBLE);
                                    btnNext.setText(nextButtonText);
                                }else {
                                    btnNext.setVisibility(View.GONE);
                                }
                                setImageView(imagePath, scrollTimer, timer,bgColor,skipFlag,skipText);
                            }
                            // Sets the refresh flag once the limit is reached, including on the
                            // run whose increment reaches it. With a limit of 3 that is the run
                            // that moves the counter from 2 to 3.
                            if (counter >= counterNo) {
                                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("bbps_splash_refresh_flag", "true").commit();
                            }
                        }

                        try {

                            // Whenever the banner flag is on, the Next button opens
                            // DoVideoKycActivity without closing this screen, whatever version or
                            // count path was taken.
                            btnNext.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Banner Video KYC option","clicked","Banner Video KYC option");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    try {
                                        Intent ii = new Intent(PreFetchBillActivity.this, DoVideoKycActivity.class);
                                        startActivity(ii);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            });

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        // Only a cross flag of "Y" shows the cross-service strip and makes the
                        // banner tappable. Otherwise the strip is hidden and this method gives the
                        // banner no click action.
                        if (crossFlag.equalsIgnoreCase("Y")) {
                            rlCrossService.setVisibility(View.VISIBLE);
                            txtCrossService.setText(crossText);

                            // The listener reads these copies each time the banner is tapped, so
                            // every tap uses the action and sub-action parsed in this call.
                            final String finalCrossAction = crossAction;
                            final String finalCrossSubAction = crossSubAction;
                            relImageBanner.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        // Every tap is logged with "action-sub-action clicked" as
                                        // its label, even for actions that match no branch below;
                                        // those do nothing else.
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Cross service banner clicked",finalCrossAction+"-"+finalCrossSubAction+" clicked","Prefetch BBPS cross service banner clicked");

                                        // The FINO, IBL and YBL actions open the same transfer
                                        // module, each gated by its own enabled flag. The extras
                                        // differ: FINO sends FINO true and DMT_SELECTED 1, IBL
                                        // sends IBL true and DMT_SELECTED 1, and YBL sends
                                        // selectedItem 1 and DMT_SELECTED 2.
                                        if (finalCrossAction.equalsIgnoreCase("FINO")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Money Transfer using Fino Service","clicked","Money Transfer");
                                            String finoDMTFlag = PreferenceManager.getDefaultSharedPreferences(mContext).getString("fino_enabled", "");
                                            if (finoDMTFlag != null && finoDMTFlag.equalsIgnoreCase("Y")){
                                                try {
                                                    startActivity(new Intent(mContext, NewMoneyTransferModule.class).putExtra("title", "Money_Transfer")
                                                            .putExtra("selectedItem", 0)
                                                            .putExtra("FINO", true)
                                                            .putExtra("IBL", false)
                                                            .putExtra("DMT_SELECTED", 1));
                                                    // key_intent is set to "init" after the transfer
                                                    // module is started, and the PPI and YBL paths do
                                                    // the same.
                                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("key_intent", "init").commit();
                                                    finish();
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            }else {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Money Transfer using Fino not available","clicked","Money Transfer");
                                                serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("fino_message",""));
                                            }
                                        } else if (finalCrossAction.equalsIgnoreCase("WEBBROWSER")) {
                                            // The sub-action is used as the URL. The new-task flag
                                            // is set, and a missing handler app shows the
                                            // browser_error toast.
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Web Browser clicked","clicked","Web Browser clicked");
                                            try {
                                                startActivity(new Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(Uri.parse(finalCrossSubAction)));
                                            } catch (ActivityNotFoundException e) {
                                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                            }
                                        } else if (finalCrossAction.equalsIgnoreCase("GOOGLEPLAY")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- GOOGLEPLAY clicked","clicked","GOOGLEPLAY clicked");
                                            try {
                                                // Opens a market: URI; a missing store app is caught
                                                // and reported with the same browser_error toast.
                                                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=YOUR_APP_ID"));
                                                startActivity(in);
                                            } catch (ActivityNotFoundException e) {
                                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                            }
                                        } else if (finalCrossAction.equalsIgnoreCase("WEBVIEW")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- WEBVIEW clicked","clicked","WEBVIEW clicked");
                                            try {
                                                // The in-app web view receives the sub-action as its
                                                // URL and a fixed title.
                                                Intent intent = new Intent(mContext, NotificationWebView.class);
                                                intent.putExtra("url", finalCrossSubAction);
                                                intent.putExtra("title", "Brightpay");
                                                mContext.startActivity(intent);
                                            } catch (ActivityNotFoundException e) {
                                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                            }

                                        } else if (finalCrossAction.equalsIgnoreCase("POP_UP")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- POP Up clicked","clicked","POP Up clicked");
                                            try {
                                                // The sub-action text itself is the alert message.
                                                // Only ActivityNotFoundException is caught here; any
                                                // other failure reaches the listener's outer catch.
                                                AlertManagerKt.showAlertDialog(mContext, "", finalCrossSubAction);
                                            } catch (ActivityNotFoundException e) {
                                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                            }

                                        } else if (finalCrossAction.equalsIgnoreCase("IBL")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Money Transfer using indusind DMT Service","clicked","Money Transfer using indusind DMT Service");
                                            String finoDMTFlag = PreferenceManager.getDefaultSharedPreferences(mContext).getString("bcibl_enabled", "");
                                            if (finoDMTFlag != null && finoDMTFlag.equalsIgnoreCase("Y")){
                                                try {
                                                    startActivity(new Intent(mContext, NewMoneyTransferModule.class).putExtra("title", "Money_Transfer")
                                                            .putExtra("selectedItem", 0)
                                                            .putExtra("FINO", false)
                                                            .putExtra("IBL", true)
                                                            .putExtra("DMT_SELECTED", 1));
                                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("key_intent", "init").commit();
                                                    finish();
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            }else {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- BCIBL service not available","clicked","BCIBL Service");
                                                serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("bcibl_message",""));
                                            }
                                        } else if (finalCrossAction.equalsIgnoreCase("MATM")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- MATM Service","clicked","MATM Service");
                                            // When MATM is enabled, only getFinoCredentials runs
                                            // here. Navigation happens later, in onResult, once
                                            // the initApp reply arrives.
                                            String matmFlag = PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_enabled", "");
                                            if(matmFlag != null && matmFlag.equalsIgnoreCase("Y")){
                                                try {
                                                    getFinoCredentials();
                                                }catch (Exception ex){
                                                    Crashlytics.logException(ex);
                                                }
                                            }else {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- MATM service not available","clicked","MATM Service");
                                                serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_message",""));
                                            }
                                        } else if (finalCrossAction.equalsIgnoreCase("ADD_MONEY")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Add Money Service","clicked","Add Money Service");
                                            // With add money enabled, the wallet recharge flag
                                            // picks the screen: "Y" opens WalletRevampActivity,
                                            // anything else opens AddMoneyActivity with the stored
                                            // balance. Both close this screen.
                                            String addMoneyFlag = PreferenceManager.getDefaultSharedPreferences(mContext).getString("add_money_enabled", "");
                                            String walletRecharge = PreferenceManager.getDefaultSharedPreferences(mContext).getString("WALLET_RECHARGE_FLAG", "");
                                            if (addMoneyFlag != null && addMoneyFlag.equalsIgnoreCase("Y")) {
                                                try {
                                                    if (walletRecharge != null && walletRecharge.equalsIgnoreCase("Y")) {
                                                        Intent ii = new Intent(mContext, WalletRevampActivity.class);
                                                        startActivity(ii);
                                                        finish();
                                                    } else {
                                                        Intent intent = new Intent(mContext, AddMoneyActivity.class);
                                                        intent.putExtra("BAL", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.INIT_BALANCE, ""));
                                                        startActivity(intent);
                                                        finish();
                                                    }
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            } else {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Add Money service not available","clicked","Add Money Service");
                                                serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("add_money_message", ""));
                                            }
                                        } else if (finalCrossAction.equalsIgnoreCase("PPI")) {
                                            try {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Money Transfer using Brightpay Service","clicked","Money Transfer using Brightpay Service");
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            // The enabled check and the optional phishing dialog
                                            // happen inside spiceDMTSelected.
                                            spiceDMTSelected();

                                        } else if (finalCrossAction.equalsIgnoreCase("AEPS")) {
                                            // Only the sub-actions "BE" and "CW" are handled; any
                                            // other sub-action does nothing beyond the logged
                                            // event.
                                            if (finalCrossSubAction.equalsIgnoreCase("BE")) {
                                                try {
                                                    MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- AEPS Balance Enquiry","clicked","AEPS Balance Enquiry");
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                aepsClicked(2);
                                            } else if (finalCrossSubAction.equalsIgnoreCase("CW")) {
                                                try {
                                                    MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- AEPS WITHDRAW","clicked","AEPS WITHDRAW");
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }

                                                aepsClicked(0);
                                            }

                                        } else if (finalCrossAction.equalsIgnoreCase("FLASH")) {
                                            try {
                                                Intent ii = new Intent(PreFetchBillActivity.this, FlashSaleProductListActivity.class);
                                                startActivity(ii);
                                                finish();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        } else if (finalCrossAction.equalsIgnoreCase("MONTH_OFFER")) {
                                            try {
                                                Intent ii = new Intent(PreFetchBillActivity.this, OfferOfMonth.class);
                                                startActivity(ii);
                                                finish();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        } else if (finalCrossAction.equalsIgnoreCase("BBPS")) {
                                            // Mobile postpaid, DTH and landline sub-actions go
                                            // straight to operator selection with direct "true"
                                            // and from "dashboard". Any other category restarts
                                            // this screen with the new category and finishes the
                                            // current one.
                                            if(finalCrossSubAction.equalsIgnoreCase("Mobile postpaid") || finalCrossSubAction.equalsIgnoreCase("DTH") || finalCrossSubAction.equalsIgnoreCase("landline")){
                                                Intent intent = new Intent(mContext, SelectOperatorActivity.class);
                                                intent.putExtra("selectedItem", finalCrossSubAction);
                                                intent.putExtra("selectedState", "");
                                                intent.putExtra("direct", "true");
                                                intent.putExtra("from", "dashboard");
                                                startActivity(intent);
                                                finish();
                                            }else {
                                                try {
                                                    Intent intent = new Intent(mContext, PreFetchBillActivity.class);
                                                    intent.putExtra("selectedItem", finalCrossSubAction);
                                                    intent.putExtra("selectedState", "all");
                                                    intent.putExtra("direct", "false");
                                                    startActivity(intent);
                                                    finish();
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            }
                                        } else if (finalCrossAction.equalsIgnoreCase("GOLD")) {
                                            try {
                                                // Sets the gold_dot preference before hitForGold
                                                // checks whether the service is enabled.
                                                pref.edit().putBoolean("gold_dot", true).commit();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            try {
                                                hitForGold();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        } else if (finalCrossAction.equalsIgnoreCase("MPOS")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Rennetix Service","clicked","Rennetix Service");
                                            try {
                                                String finoDMTFlag = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mpos_enabled", "");
                                                if (finoDMTFlag != null && finoDMTFlag.equalsIgnoreCase("Y")){
                                                    // A stored cash device skips device selection and
                                                    // opens MosambiActivity directly. Both paths pass
                                                    // from "dashboard" and finish this screen.
                                                    String device_selected = PreferenceManager.getDefaultSharedPreferences(mContext).getString("cash_device_selected", "");
                                                    if (device_selected != null && device_selected.length() > 0) {
                                                        Intent intent = new Intent(mContext, MosambiActivity.class);
                                                        intent.putExtra("from", "dashboard");
                                                        startActivity(intent);
                                                        finish();
                                                    } else {
                                                        Intent intent = new Intent(mContext, MPOSDeviceSelection.class);
                                                        intent.putExtra("from", "dashboard");
                                                        startActivity(intent);
                                                        finish();
                                                    }
                                                }else {
                                                    MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- mPOS not available","clicked","mPOS service");
                                                    serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("mpos_message",""));
                                                }
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }

                                        } else if (finalCrossAction.equalsIgnoreCase("MOBILE_PREPAID")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Recharge Service","clicked","Recharge Service");
                                            try {
                                                // Opens recharge with option_selected 0 and closes
                                                // this screen.
                                                Intent intent  = new Intent(mContext, RechargeActivity.class);
                                                intent.putExtra("option_selected",0);
                                                startActivity(intent);
                                                finish();
                                            }catch (Exception e){
                                                Crashlytics.logException(e);
                                            }
                                        } else if (finalCrossAction.equalsIgnoreCase("UPI")) {
                                            try {
                                                // Unlike the other branches, the UPI event is logged
                                                // after the screen starts, so it is still recorded
                                                // when startActivity throws.
                                                startActivity(new Intent(mContext, UPIActivity.class));
                                                finish();
                                            }catch (Exception e){
                                                Crashlytics.logException(e);
                                            }
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- UPI Service","clicked","UPI Service");

                                        } else if (finalCrossAction.equalsIgnoreCase("YBL")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Money Transfer using YBL Service","clicked","Money Transfer using YBL Service");
                                            try {
                                                // Gated by ybl_dmt_enabled. When it is off,
                                                // ybl_dmt_message is shown.
                                                String finoDMTFlag = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_dmt_enabled", "");
                                                if (finoDMTFlag != null && finoDMTFlag.equalsIgnoreCase("Y")){
                                                    startActivity(new Intent(mContext, NewMoneyTransferModule.class).putExtra("title", "Money_Transfer")
                                                            .putExtra("selectedItem", 1)
                                                            .putExtra("FINO", false)
                                                            .putExtra("IBL", false)
                                                            .putExtra("DMT_SELECTED", 2));
                                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("key_intent", "init").commit();
                                                    finish();
                                                }else {
                                                    MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- YBL DMT service not available","clicked","YBL DMT Service");
                                                    serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_dmt_message",""));
                                                }
                                            }catch (Exception e){
                                                Crashlytics.logException(e);
                                            }
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            });

                        } else {
                            rlCrossService.setVisibility(View.GONE);
                        }

                    } else {
                        // The banner flag is not "true": hide the banner and focus the number
                        // field.
                        relImageBanner.setVisibility(View.GONE);
                        scrollView.setVisibility(View.VISIBLE);
                        try {
                            ed_cust_mobile.requestFocus();
                            spice.mudra.utils.CommonUtility.showKeyboard(PreFetchBillActivity.this, ed_cust_mobile);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }


                    }
                } else {
                    // The preference has no "|": treated like a disabled banner.
                    relImageBanner.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                    try {
                        ed_cust_mobile.requestFocus();
                        spice.mudra.utils.CommonUtility.showKeyboard(PreFetchBillActivity.this, ed_cust_mobile);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }


                }

            } else {
                // No banner config stored: the form is shown straight away.
                relImageBanner.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                try {
                    ed_cust_mobile.requestFocus();
                    spice.mudra.utils.CommonUtility.showKeyboard(PreFetchBillActivity.this, ed_cust_mobile);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


            }
            // Set after all branches, so it is attached unless an exception occurred earlier in
            // this method. Skipping hides the banner and focuses the form.
            ivBannerCross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- BBPS Service Skipped","SKIPPED","BBPS Service Skipped");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        // Only the auto-hide timer can be cancelled here; the skip countdown has
                        // already finished by the time the cross is visible.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        relImageBanner.setVisibility(View.GONE);
                        scrollView.setVisibility(View.VISIBLE);

                        try {
                            ed_cust_mobile.requestFocus();
                            spice.mudra.utils.CommonUtility.showKeyboard(PreFetchBillActivity.this, ed_cust_mobile);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Opens the PPI transfer module when dmt_enabled is "Y", otherwise shows dmt_message. If the
     * phishing flag is "Y", the module opens only after the dialog callback fires.
     */
    private void spiceDMTSelected() {
        try {
            String dmt_flag = PreferenceManager.getDefaultSharedPreferences(mContext).getString("dmt_enabled", "");
            String message = PreferenceManager.getDefaultSharedPreferences(mContext).getString("dmt_enabled", "");

            if (dmt_flag != null && dmt_flag.equalsIgnoreCase("Y")) {

               // The phishing flag key includes the "#$#" characters as written; a different key
               // would read "" and skip the dialog.
               if(PreferenceManager.getDefaultSharedPreferences(mContext).getString("phishing_flag#$#", "").equalsIgnoreCase("Y")) {
                   try {
                       PhisingDialog phisingDialog = new PhisingDialog(mContext);
                       phisingDialog.show();
                       // The callback dismisses the dialog, opens the module without a
                       // DMT_SELECTED extra, sets key_intent and finishes. It returns null because
                       // the callback type expects a value.
                       phisingDialog.setCallback(agreed -> {
                           try {
                               phisingDialog.dismiss();
                               startActivity(new Intent(mContext, NewMoneyTransferModule.class).putExtra("title", "Money_Transfer")
                                       .putExtra("selectedItem", 0)
                                       .putExtra("FINO", false)
                                       .putExtra("IBL", false));
                               PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("key_intent", "init").commit();
                               finish();
                           } catch (Exception e) {
                               Crashlytics.logException(e);
                           }
                           return null;
                       });

                       phisingDialog.show();
                   } catch (Exception e) {
                       Crashlytics.logException(e);
                   }
               }
                else{
                   // Without the phishing flag the module opens at once, with DMT_SELECTED 1.
                   startActivity(new Intent(mContext, NewMoneyTransferModule.class).putExtra("title", "Money_Transfer")
                           .putExtra("selectedItem", 0)
                           .putExtra("FINO", false)
                           .putExtra("IBL", false)
                           .putExtra("DMT_SELECTED", 1));
                   PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("key_intent", "init").commit();
                   finish();
               }
            } else {
                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- DMT service not available","clicked","DMT Service");
                serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("dmt_message", ""));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Posts the MATM initApp request with the agent and client ids. The reply comes back to
     * onResult under the FETCH_FINO_DATA tag, which stores the settings and then routes to the
     * MATM screens.
     */
    public void getFinoCredentials() {
        try {
            HashMap<String, Object> urlString = spice.mudra.utils.CommonUtility.getBasicUrlParamsJson(mContext);
            urlString.put("token",spice.mudra.utils.CommonUtility.getAuth());
            urlString.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            urlString.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            urlString.put("mode", "APP");
            urlString.put("service", "MATM");
            AEPSNetworkRequestClass networkRequestClass = new AEPSNetworkRequestClass(PreFetchBillActivity.this, mContext);
            String url = Constants.MICRO_ATM_URL + "initApp";
            // The endpoint is built by appending "initApp" to MICRO_ATM_URL, and the Fino-specific
            // request method sends it.
            networkRequestClass.makePostRequestObjetMapFino(url, true, urlString, Constants.FETCH_FINO_DATA, "");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * The offer helper calls this when a poll item is clicked. With the campaign flag "Y", the
     * two-slot campaign display is rebuilt with the current category; otherwise nothing happens.
     * It reads pref, so initToolbar must have run.
     */
    @Override
    public void onAddaPollItemClickListener(int position) {
        if ("Y".equals(pref.getString("campaignFlag", "N"))) {
            try {
                KotlinCommonUtilityKt.preCampaignBanner(bbpsType,getClass().getSimpleName(),mContext,selectedItem,offerServices,serviceOfferOne,offerTxtOne,offerKnowMore,serviceOfferTwo,offerTxtTwo,offerKnowMoreTwo,PreFetchBillActivity.this);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }
}
