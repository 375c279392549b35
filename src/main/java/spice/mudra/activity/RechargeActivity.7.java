package spice.mudra.activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.tordaza.TordaZa;

import in.calnoria.R;
import java.util.ArrayList;
import java.util.List;

import spice.mudra.LockDown.AddaPollCallBack;
import spice.mudra.adapter.LastPrepaidAdapter;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.bbpsnew.BillerMdmItem;
import spice.mudra.bbps.bbpsnew.CategoryBillerDetailsResponse;
import spice.mudra.fragment.ScanQrCodeDialog;
import spice.mudra.rennetix.MPOSDeviceSelection;
import spice.mudra.rennetix.MosambiActivity;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.InstantAutoComplete;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.NewDotProgressBar;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;
import spice.mudra.wallethistorynew.activity.WalletRevampActivity;

public class RechargeActivity extends RuntimePermissionsActivity
        implements View.OnClickListener, VolleyResponse, LastPrepaidAdapter.OnLastRechargeClickInterface, ScanQrCodeDialog.ScanDigitalIdInterface, AddaPollCallBack {
    private String[] splittBBPS;
    SharedPreferences pref;
    NetworkRequestClass request;
    View view;
    private CategoryBillerDetailsResponse mdmDatum;
    private ImageView bbps_lo;
    private EditText edt_operator;
    private AutoCompleteTextView amount_edit, customerId;
    private ArrayList<String> operator_alist, operator_image, topup_alist, dth_operator_alist;
    private Button rechargeButton;
    private AutoCompleteTextView mobileNumberInstantAutoCompleteView;
    private Button btnNext;
    private Toolbar mToolbar;
    private TextView toolbarTitleText;
    private ImageView walletIcon;
    private TextView walletBalance;
    private Context mContext;
    private NewDotProgressBar dotProgressbar;
    private ImageView backArrowImage;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private RelativeLayout relImageBanner;
    private ImageView ivImageView;
    private TextView ivBannerCross;
    private TextView skipText;
    private TextView offerKnowMore;
    private TextView offerKnowMoreTwo;
    private LinearLayout innerView, amount_text;
    private LinearLayout.LayoutParams layoutParams;
    private LinearLayout outerView;
    private List<BillerMdmItem> dtls;
    private LinearLayout linearMobile, dot_bar, payment_layout, mainLinearView;
    private LinearLayout layout1, layout2, layout3;
    private TextView tvPlus20, tvPlus50, tvPlus100, tvplus500Full, tvplus1000Full, tvplus2000Full, tvplus500data, tvplus1000data, tvplus2000data, tvplus500Validity, tvplus1000Validity, tvplus2000Validity, tvRecent, terrifPlan, tvCust;
    private RadioGroup radioGroup;
    private RadioButton topFlexiRadioButton, specialRechargeRadioButton;
    private NestedScrollView scrollview;
    private CoordinatorLayout coordinatorLayout;
    RelativeLayout rlCrossService;

    TextView txtCrossService;
    private TextView btnDigitalId;
    private String scheduleApi;
    private TextView tvHowToUse;
    TextView tvPopularPlans;
    TextView tvPaymentMode;
    private TextView editText1;
    RelativeLayout serviceOfferOne, serviceOfferTwo, serviceOfferThree;
    TextView offerTxtOne, offerTxtTwo, offerTxtThree;
    LinearLayout offerServices;
    private TextView tvClearDigitalId;
    private TextView textViewPlans;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        mContext = this;
        try {
            // Analytics setup runs in its own try block, so a failure there never stops the screen
            // from building its views.
            MudraApplication.setScreenName(RechargeActivity.this, RechargeActivity.class.getSimpleName(), RechargeActivity.class.getSimpleName());

            // The landing time is stored so later code can measure time spent on this service.
            PreferenceManager.getDefaultSharedPreferences(RechargeActivity.this).edit().putLong("service_land_time", System.currentTimeMillis()).apply();

            MudraApplication.setEventView(new PubsubReqestModel("Recharge- Landed","Clicked",getClass().getSimpleName()));

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            TordaZa.logEvent("Recharge Activity Landed");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        dotProgressbar = findViewById(R.id.dotProgressbar);
        ivImageView = findViewById(R.id.ivImageView);
        ivBannerCross = findViewById(R.id.ivBannerCross);
        skipText = findViewById(R.id.skipText);
        offerKnowMore = findViewById(R.id.offerKnowMore);
        offerKnowMoreTwo = findViewById(R.id.offerKnowMoreTwo);
        tvHowToUse = findViewById(R.id.tvHowToUse);
        tvPopularPlans = findViewById(R.id.tvPopularPlans);
        tvPaymentMode = findViewById(R.id.tvPaymentMode);
        editText1 = findViewById(R.id.editText1);
        relImageBanner = findViewById(R.id.relImageBanner);
        scrollview = findViewById(R.id.scrollview);
        progressBar = findViewById(R.id.progressBar1);
        recyclerView = findViewById(R.id.recyclerView);
        outerView = findViewById(R.id.outerView);
        innerView = findViewById(R.id.innerView);
        amount_text = findViewById(R.id.amount_text);
        rlCrossService = findViewById(R.id.rlCrossService);
        txtCrossService = findViewById(R.id.txtCrossService);
        btnNext = findViewById(R.id.btnNext);
        btnDigitalId = findViewById(R.id.tvDigitalTd);
        textViewPlans = findViewById(R.id.textViewPlans);

        mainLinearView = findViewById(R.id.main_recharge_operator);
        bbps_lo = findViewById(R.id.bbps_lo);
        payment_layout = findViewById(R.id.payment_layout);
        tvCust = findViewById(R.id.tvCust);

        // Digital-ID mode is on only when this preference is "Y" (case-insensitive). When it is
        // unset, the button and label are hidden.
        String digital_id = PreferenceManager.getDefaultSharedPreferences(this).getString("DIGI_ID_RCH_FLAG", "");
        if (digital_id != null && digital_id.equalsIgnoreCase("Y")) {
            btnDigitalId.setVisibility(View.VISIBLE);
            tvCust.setVisibility(View.VISIBLE);
            try {
                final Handler handler = new Handler();
                // The coach mark is posted 500 ms later, so the button has been laid out when it
                // is measured. It shows until the "RECHARGE_DIGITAL_COACH_MARKS" preference stops
                // being "false".
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (PreferenceManager.getDefaultSharedPreferences(RechargeActivity.this).getString("RECHARGE_DIGITAL_COACH_MARKS", "false").equalsIgnoreCase("false")) {
                            showDigitalCoachMark(RechargeActivity.getBtnDigitalId(RechargeActivity.this));
                        }
                    }
                }, 500);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else {
            btnDigitalId.setVisibility(View.GONE);
            tvCust.setVisibility(View.GONE);
        }
        tvClearDigitalId = findViewById(R.id.tvClearDigitalId);

        btnDigitalId.setOnClickListener(this);
        tvClearDigitalId.setOnClickListener(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        tvHowToUse.setOnClickListener(this);
        textViewPlans.setOnClickListener(this);

        try {
            // The category id is stored on every launch so that later steps of the recharge flow
            // read "13" from preferences.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("rechareg_cat_id", "13").apply();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26 and above, the whole view tree is excluded from autofill, so system
                // autofill never offers saved values for the number or amount fields.
                getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            pref = PreferenceManager.getDefaultSharedPreferences(this);
            request = new NetworkRequestClass(this, this);
            mToolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            view = mToolbar.getRootView();
            toolbarTitleText = view.findViewById(R.id.title_text);
            toolbarTitleText.setText(getString(R.string.transfer_recharge));
            walletIcon = view.findViewById(R.id.wallet_icon);
            walletBalance = view.findViewById(R.id.wallet_balance);
            walletBalance.setVisibility(View.VISIBLE);
            // The balance shown is the stored initial balance. If it was never saved, the text is
            // just the currency symbol.
            walletBalance.setText(getResources().getString(R.string.Rs) + pref.getString(Constants.INIT_BALANCE, ""));
            walletIcon.setVisibility(View.GONE);
            backArrowImage = view.findViewById(R.id.back_arrow);
            backArrowImage.setOnClickListener(this);


            radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
            topFlexiRadioButton = (RadioButton) findViewById(R.id.radio_top_flexi);

            specialRechargeRadioButton = (RadioButton) findViewById(R.id.radio_special_recharge);

            coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.coordinateLayoutAdd);

            rechargeButton = (Button) findViewById(R.id.rechargeButton);
            rechargeButton.setOnClickListener(this);
            tvRecent = (TextView) findViewById(R.id.tvRecent);
            customerId = (InstantAutoComplete) findViewById(R.id.customerId);
            // A threshold of 1 shows suggestions after the first typed character.
            customerId.setThreshold(1);


            terrifPlan = (TextView) findViewById(R.id.terrifPlan);
            terrifPlan.setOnClickListener(this);
            operator_alist = new ArrayList<String>();
            operator_image = new ArrayList<String>();
            amount_edit = (AutoCompleteTextView) findViewById(R.id.amount_edit);
            amount_edit.setOnClickListener(this);
            dot_bar = (LinearLayout) findViewById(R.id.dot_bar);
            layout1 = (LinearLayout) findViewById(R.id.layout_1);
            layout2 = (LinearLayout) findViewById(R.id.layout_2);
            layout3 = (LinearLayout) findViewById(R.id.layout_3);
            linearMobile = (LinearLayout) findViewById(R.id.linearMobile);
            tvPlus20 = (TextView) findViewById(R.id.plus_500);
            tvPlus50 = (TextView) findViewById(R.id.plus_1000);
            tvPlus100 = (TextView) findViewById(R.id.plus_2000);
            tvplus500Full = (TextView) findViewById(R.id.tvplus500Full);
            tvplus1000Full = (TextView) findViewById(R.id.tvplus1000Full);
            tvplus2000Full = (TextView) findViewById(R.id.tvplus2000Full);
            tvplus500data = (TextView) findViewById(R.id.tvplus500data);
            tvplus1000data = (TextView) findViewById(R.id.tvplus1000data);
            tvplus2000data = (TextView) findViewById(R.id.tvplus2000data);
            tvplus500Validity = (TextView) findViewById(R.id.tvplus500Validity);
            tvplus1000Validity = (TextView) findViewById(R.id.tvplus1000Validity);
            tvplus2000Validity = (TextView) findViewById(R.id.tvplus2000Validity);
            layout1.setOnClickListener(this);
            layout2.setOnClickListener(this);
            layout3.setOnClickListener(this);

            edt_operator = (EditText) findViewById(R.id.operator);
            amount_edit.setOnClickListener(this);
            edt_operator.setOnClickListener(this);
            // Not focusable, so taps open the operator picker through the click listener instead
            // of the keyboard.
            edt_operator.setFocusable(false);
            offerServices = findViewById(R.id.offerServices);
            serviceOfferOne = findViewById(R.id.serviceOfferOne);
            serviceOfferTwo = findViewById(R.id.serviceOfferTwo);
            serviceOfferThree = findViewById(R.id.serviceOfferThree);
            offerTxtOne = findViewById(R.id.offerTxtOne);
            offerTxtTwo = findViewById(R.id.offerTxtTwo);
            offerTxtThree = findViewById(R.id.offerTxtThree);
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // A 5-unit bottom margin, converted by getDimensions, is shared by every view that
            // later uses these params.
            layoutParams.setMargins(0, 0, 0, getDimensions(5));

            try {
                // "campaignFlag" picks the banner style. If it is unset, it defaults to "N" and
                // uses the standard offer display.
                if("Y".equals(pref.getString("campaignFlag","N"))){
                    try {
                        KotlinCommonUtilityKt.preCampaignBanner("bbps_prepaid_offer",getClass().getSimpleName(),mContext,"Recharge prepaid",offerServices,serviceOfferOne,offerTxtOne,offerKnowMore,serviceOfferTwo,offerTxtTwo,offerKnowMoreTwo, this);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                else {
                    KotlinCommonUtilityKt.serviceOfferDisplay("bbps_prepaid_offer", getClass().getSimpleName(), mContext, "Recharge prepaid", offerServices, serviceOfferOne, serviceOfferTwo, serviceOfferThree, offerTxtOne, offerTxtTwo, offerTxtThree);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // The operator list comes from category data cached as JSON in preferences. If it
                // is missing or empty, dtls stays null.
                String dataobject = PreferenceManager.getDefaultSharedPreferences(mContext).getString("rechareg_category_data", "");
                if (dataobject != null && !dataobject.isEmpty()) {
                    mdmDatum = new Gson().fromJson(dataobject, CategoryBillerDetailsResponse.class);
                    dtls = mdmDatum.getPayload().getBillerMdm();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // When dtls is null, size() throws and is caught here, leaving both operator lists
                // empty without stopping the rest of setup.
                for (int i = 0; i < dtls.size(); i++) {
                    operator_alist.add(dtls.get(i).getBillerName());
                    operator_image.add(dtls.get(i).getBillerIcon());
                }
            } catch (Exception exp) {
                Crashlytics.logException(exp);
            }
            mobileNumberInstantAutoCompleteView = (AutoCompleteTextView) findViewById(R.id.mobile_number_edit);
            try {
                // "bbps_ack_attempt" is pipe-separated. Without a pipe, or when unset, it falls
                // back to three "20" entries. A string with a pipe keeps however many parts it
                // splits into, which may be fewer than three.
                scheduleApi = pref.getString("bbps_ack_attempt", "");
                if (scheduleApi != null && scheduleApi.length() > 0) {
                    if (scheduleApi.contains("|")) {
                        splittBBPS = scheduleApi.split("\\|");

                    } else {
                        splittBBPS = new String[3];
                        splittBBPS[0] = "20";
                        splittBBPS[1] = "20";
                        splittBBPS[2] = "20";
                    }
                } else {
                    splittBBPS = new String[3];
                    splittBBPS[0] = "20";
                    splittBBPS[1] = "20";
                    splittBBPS[2] = "20";
                }
            } catch (Exception exp) {
                Crashlytics.logException(exp);

            }


            // The keyboard is hidden during setup so it does not cover the form when the screen
            // opens.
            spice.mudra.utils.CommonUtility.hideKeyboard(RechargeActivity.this);
            topup_alist = new ArrayList<String>();
            // These fixed lists hold the top-up types and the DTH operator names. They are rebuilt
            // on every onCreate.
            topup_alist.add("TOP UP");
            topup_alist.add("RECHARGE");

            dth_operator_alist = new ArrayList<String>();
            dth_operator_alist.add("AIRTEL TV");
            dth_operator_alist.add("DISH TV");
            dth_operator_alist.add("RELIANCE BIGTV");
            dth_operator_alist.add("SUN TV");
            dth_operator_alist.add("TATASKY D2H");
            dth_operator_alist.add("VIDEOCON D2H");


        } catch (Exception e1) {
            Crashlytics.logException(e1);
        }

        try {
            String splashImage = PreferenceManager.getDefaultSharedPreferences(RechargeActivity.this).getString("recharge_splash", "");
            // An empty or missing splash setting, or one without a pipe, shows the recharge form
            // directly with no banner.
            if (splashImage != null && splashImage.length() > 0) {
                if (splashImage.contains("|")) {
                    // Pipe-separated splash banner configuration
                    String[] split = splashImage.split("\\|");
                    // The splash setting is one pipe-separated string read by position: field 0 is
                    // the on/off flag, 1 the number of views allowed, 2 the version, 3 the skip
                    // status, 5 the skip timer, 6 the image URL, 7 the display time, 8 the colour,
                    // 9 to 12 the cross-service flag, action, text and sub-action, and 13 the
                    // banner id. A value with fewer than 14 fields makes one of these reads throw.
                    // The outer catch then logs it, so the views keep their layout defaults and
                    // the click listeners below are never attached.
                    String splashId = split[0];
                    // A non-numeric count throws NumberFormatException here, with the same outcome
                    // as a short string: nothing below runs.
                    int splashCount = Integer.parseInt(split[1]);
                    String splashVersion = split[2];
                    String skipStatus = split[3];
                    // Field 4 is read only to keep the positions in line. Its value is never used.
                    String unusedSplashValue = split[4];
                    String skipTimer = split[5];
                    String imageUrl = split[6];
                    String splashDisplayTime = split[7];
                    String color = split[8];
                    String crossServiceFlag = split[9];
                    String crossServiceAction = split[10];
                    String crossServiceText = split[11];
                    String crossServiceSubAction = split[12];
                    String bannerId = split[13];
                    String skipButtonText = "";
                    String bannerDispalyFlag = "";
                    String bannerButtonText;
                    // Fields 14 to 16 are optional. If the string ends early, the fields already
                    // read keep their values, the button text becomes empty, and the error is
                    // logged instead of ending the splash setup.
                    try {
                        skipButtonText = split[14];
                        bannerDispalyFlag = split[15];
                        bannerButtonText = split[16];
                    } catch (Exception e) {
                        bannerButtonText = "";
                        Crashlytics.logException(e);
                    }
                    // Both keys are written before the flag check, so the banner id is stored and
                    // the refresh flag is reset to "false" even when the splash is turned off.
                    // commit() writes synchronously, so the values are on disk before the code
                    // below reads preferences.
                    PreferenceManager.getDefaultSharedPreferences(RechargeActivity.this).edit().putString("recharge_banner_id", bannerId).commit();
                    PreferenceManager.getDefaultSharedPreferences(RechargeActivity.this).edit().putString("recharge_splash_refresh_flag", "false").commit();

                    // A flag other than "true" (case-insensitive) skips the banner and shows the
                    // recharge form.
                    if (splashId.equalsIgnoreCase("true")) {
                        // This value is read before the first-run write below, so on a first run
                        // it is still "". It then differs from any non-empty version, and the
                        // first view goes through the new-version branch.
                        String storedSplashVersion = PreferenceManager.getDefaultSharedPreferences(RechargeActivity.this).getString("recharge_splash_ver", "");

                        if (storedSplashVersion != null && storedSplashVersion.length() == 0) {
                            PreferenceManager.getDefaultSharedPreferences(RechargeActivity.this).edit().putString("recharge_splash_ver", splashVersion).commit();
                        }

                        // A new version restarts the per-version view count at 1, so the banner
                        // shows again however often an earlier version was seen.
                        if (!storedSplashVersion.equalsIgnoreCase(splashVersion)) {
                            PreferenceManager.getDefaultSharedPreferences(RechargeActivity.this).edit().putString("recharge_splash_ver", splashVersion).commit();
                            PreferenceManager.getDefaultSharedPreferences(RechargeActivity.this).edit().putInt("recharge_splash_counter", 1).commit();
                            // While the banner shows, the recharge button and form are hidden.
                            // Closing or skipping the banner brings them back.
                            relImageBanner.setVisibility(View.VISIBLE);
                            rechargeButton.setVisibility(View.GONE);
                            scrollview.setVisibility(View.GONE);

                            // The action button is shown only when field 15 is "Y". Its text comes
                            // from field 16, which may be empty.
                            if (bannerDispalyFlag != null && bannerDispalyFlag.equalsIgnoreCase("Y")) {
                                btnNext.setVisibility(View.VISIBLE);
                                btnNext.setText(bannerButtonText);
                            } else {
                                btnNext.setVisibility(View.GONE);
                            }
                            // setImageView gets the timer, display time, colour, skip status and
                            // skip text, so it controls when the banner closes itself.
                            setImageView(imageUrl, skipTimer, splashDisplayTime, color, skipStatus, skipButtonText);
                        } else {
                            // The default of 1 matches the value written when a version first
                            // appears. Each later launch adds one until the counter equals the
                            // allowed count. For example, with a count of 3, the banner shows on
                            // launches 1, 2 and 3 and is hidden from launch 4 onward.
                            int splashCounter = PreferenceManager.getDefaultSharedPreferences(RechargeActivity.this).getInt("recharge_splash_counter", 1);
                            // Equality alone stops the banner. A count of 0 or less never equals
                            // the counter, which starts at 1 and only grows, so the banner then
                            // shows on every launch.
                            if (splashCounter == splashCount) {
                                relImageBanner.setVisibility(View.GONE);
                                rechargeButton.setVisibility(View.VISIBLE);
                                scrollview.setVisibility(View.VISIBLE);
                            } else {
                                // The counter is incremented and stored before the banner is
                                // shown, so the stored value is the number of views so far for
                                // this version.
                                splashCounter = splashCounter + 1;
                                PreferenceManager.getDefaultSharedPreferences(RechargeActivity.this).edit().putInt("recharge_splash_counter", splashCounter).commit();
                                relImageBanner.setVisibility(View.VISIBLE);
                                rechargeButton.setVisibility(View.GONE);
                                scrollview.setVisibility(View.GONE);
                                if (bannerDispalyFlag != null && bannerDispalyFlag.equalsIgnoreCase("Y")) {
                                    btnNext.setVisibility(View.VISIBLE);
                                    btnNext.setText(bannerButtonText);
                                } else {
                                    btnNext.setVisibility(View.GONE);
                                }
                                setImageView(imageUrl, skipTimer, splashDisplayTime, color, skipStatus, skipButtonText);
                            }

                            // This check reads the counter after any increment, so the refresh
                            // flag is set on the launch that reaches the limit and stays set on
                            // the hidden launches after it.
                            if (splashCounter == splashCount) {
                                PreferenceManager.getDefaultSharedPreferences(RechargeActivity.this).edit().putString("recharge_splash_refresh_flag", "true").commit();
                            }
                        }

                        try {
                            // The listener is attached whenever the splash flag is on, even when
                            // the button is hidden. It only fires while the button is visible.
                            btnNext.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        TordaZa.logEvent("RechargeActivity Banner Video KYC OPTION Clicked");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    try {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Banner Video KYC option", "clicked", "Banner Video KYC option");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    try {
                                        Intent i = new Intent(RechargeActivity.this, DoVideoKycActivity.class);
                                        startActivity(i);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        // The cross-service click handler goes on the whole banner area, not on a
                        // separate button. Tapping anywhere on the banner runs the action chosen
                        // by field 10.
                        if (crossServiceFlag.equalsIgnoreCase("Y")) {
                            rlCrossService.setVisibility(View.VISIBLE);
                            txtCrossService.setText(crossServiceText);
                            relImageBanner.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    try {
                                        TordaZa.logEvent("RechargeActivity Banner Image Clicked " + crossServiceAction);
                                    } catch (Exception ex) {
                                        // The nested catch exists so that a failure while logging
                                        // stops this handler. The click action itself still runs
                                        // after an ordinary logging failure.
                                        try {
                                            Crashlytics.logException(ex);
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                            return;
                                        }
                                    }
                                    try {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Cross service banner clicked", crossServiceAction + "-" + crossServiceSubAction + " clicked","Mobile prepaid cross service banner clicked");

                                        // Actions are compared case-insensitively. An action that
                                        // matches none of the branches only records the analytics
                                        // event above and does nothing else.
                                        if (crossServiceAction.equalsIgnoreCase("FINO")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using Fino Service", "clicked", "Money Transfer");
                                            String fino_dmt_flag = PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).getString("fino_enabled", "");
                                            // Each service branch below first checks its own
                                            // "_enabled" preference for "Y". If the service is
                                            // off, it shows the matching "_message" text instead,
                                            // which is empty when that key is unset.
                                            if (fino_dmt_flag != null && fino_dmt_flag.equalsIgnoreCase("Y")) {
                                                try {
                                                    // The FINO and IBL branches start the same screen
                                                    // with opposite FINO/IBL booleans and DMT_SELECTED
                                                    // 1. The YBL branch further down uses selectedItem 1
                                                    // and DMT_SELECTED 2. The target screen tells the
                                                    // providers apart by these extras.
                                                    startActivity(new Intent(RechargeActivity.getContext(RechargeActivity.this), NewMoneyTransferModule.class).putExtra("title", "Money_Transfer").putExtra("selectedItem", 0).putExtra("FINO", true).putExtra("IBL", false).putExtra("DMT_SELECTED", 1));
                                                    // The "key_intent" value is written after the new
                                                    // screen is started and before this one finishes.
                                                    PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).edit().putString("key_intent", "init").commit();
                                                    finish();
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            } else {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using Fino not available", "clicked", "Money Transfer");
                                                RechargeActivity.invokeServiceNotAvailable(RechargeActivity.this, PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).getString("fino_message", ""));
                                            }
                                        } else if (crossServiceAction.equalsIgnoreCase("WEBBROWSER")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Web Browser clicked", "clicked", "Web Browser clicked");
                                            try {
                                                (RechargeActivity.this).startActivity(new Intent("android.intent.action.VIEW").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(Uri.parse(crossServiceSubAction)));
                                            } catch (android.content.ActivityNotFoundException anfe) {
                                                Toast.makeText(RechargeActivity.this.getApplicationContext(), (RechargeActivity.this).getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                            }
                                        } else if (crossServiceAction.equalsIgnoreCase("GOOGLEPLAY")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- GOOGLEPLAY clicked", "clicked", "GOOGLEPLAY clicked");
                                            try {
                                                // This opens the app's own store page. Devices
                                                // without a store app throw
                                                // ActivityNotFoundException, which shows the browser
                                                // error toast.
                                                Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=in.calnoria"));
                                                RechargeActivity.this.startActivity(goToMarket);
                                            } catch (android.content.ActivityNotFoundException anfe) {
                                                Toast.makeText(RechargeActivity.this.getApplicationContext(), (RechargeActivity.this).getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                            }
                                        } else if (crossServiceAction.equalsIgnoreCase("WEBVIEW")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- WEBVIEW clicked", "clicked", "WEBVIEW clicked");
                                            try {
                                                Intent intent = new Intent(RechargeActivity.getContext(RechargeActivity.this), NotificationWebView.class);
                                                intent.putExtra("url", crossServiceSubAction);
                                                intent.putExtra("title", "Acme Pay");
                                                RechargeActivity.getContext(RechargeActivity.this).startActivity(intent);
                                            } catch (android.content.ActivityNotFoundException anfe) {
                                                Toast.makeText(RechargeActivity.this.getApplicationContext(), (RechargeActivity.this).getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                            }
                                        } else if (crossServiceAction.equalsIgnoreCase("POP_UP")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- POP Up clicked", "clicked", "POP Up clicked");
                                            try {
                                                // For POP_UP, the sub-action is the dialog message,
                                                // and the title is empty.
                                                AlertManagerKt.showAlertDialog(RechargeActivity.getContext(RechargeActivity.this), "", crossServiceSubAction);
                                            } catch (android.content.ActivityNotFoundException anfe) {
                                                Toast.makeText(RechargeActivity.this.getApplicationContext(), (RechargeActivity.this).getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                            }
                                        } else if (crossServiceAction.equalsIgnoreCase("IBL")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using indusind DMT Service", "clicked", "Money Transfer using indusind DMT Service");
                                            String ibl_dmt_flag = PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).getString("bcibl_enabled", "");
                                            if (ibl_dmt_flag != null && ibl_dmt_flag.equalsIgnoreCase("Y")) {
                                                try {
                                                    startActivity(new Intent(RechargeActivity.getContext(RechargeActivity.this), NewMoneyTransferModule.class).putExtra("title", "Money_Transfer").putExtra("selectedItem", 0).putExtra("FINO", false).putExtra("IBL", true).putExtra("DMT_SELECTED", 1));
                                                    PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).edit().putString("key_intent", "init").commit();
                                                    finish();
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            } else {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- BCIBL service not available", "clicked", "BCIBL Service");
                                                RechargeActivity.invokeServiceNotAvailable(RechargeActivity.this, PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).getString("bcibl_message", ""));
                                            }
                                        } else if (crossServiceAction.equalsIgnoreCase("MATM")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- MATM Service", "clicked", "MATM Service");
                                            String matm_flag = PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).getString("matm_enabled", "");
                                            if (matm_flag != null && matm_flag.equalsIgnoreCase("Y")) {
                                                try {
                                                    getFinoCredentials();
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            } else {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- MATM service not available", "clicked", "MATM Service");
                                                RechargeActivity.invokeServiceNotAvailable(RechargeActivity.this, PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).getString("matm_message", ""));
                                            }
                                        } else if (crossServiceAction.equalsIgnoreCase("ADD_MONEY")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Add Money Service", "clicked", "Add Money Service");
                                            String add_money_flag = PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).getString("add_money_enabled", "");
                                            String wallet_revamp_flag = PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).getString("WALLET_RECHARGE_FLAG", "");
                                            if (add_money_flag != null && add_money_flag.equalsIgnoreCase("Y")) {
                                                try {
                                                    // The wallet redesign flag picks which add-money
                                                    // screen opens. Only the older screen receives the
                                                    // stored balance as an extra.
                                                    if (wallet_revamp_flag != null && wallet_revamp_flag.equalsIgnoreCase("Y")) {
                                                        Intent intent = new Intent(RechargeActivity.getContext(RechargeActivity.this), WalletRevampActivity.class);
                                                        startActivity(intent);
                                                        finish();
                                                    } else {

                                                        Intent intent = new Intent(RechargeActivity.getContext(RechargeActivity.this), AddMoneyActivity.class);
                                                        intent.putExtra("BAL", PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).getString(Constants.INIT_BALANCE, ""));
                                                        startActivity(intent);
                                                        finish();
                                                    }
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            } else {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Add Money service not available", "clicked", "Add Money Service");
                                                RechargeActivity.invokeServiceNotAvailable(RechargeActivity.this, PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).getString("add_money_message", ""));
                                            }
                                        } else if (crossServiceAction.equalsIgnoreCase("PPI")) {
                                            try {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using AcmePay Service", "clicked", "Money Transfer using AcmePay Service");
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            RechargeActivity.invokeSpiceDMTSelected(RechargeActivity.this);
                                        } else if (crossServiceAction.equalsIgnoreCase("AEPS")) {
                                            // For AEPS, the sub-action picks the mode: "BE" passes
                                            // 2 and "CW" passes 0. Any other sub-action does
                                            // nothing.
                                            if (crossServiceSubAction.equalsIgnoreCase("BE")) {
                                                try {
                                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AEPS Balance Enquiry", "clicked", "AEPS Balance Enquiry");
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                RechargeActivity.invokeAepsClicked(RechargeActivity.this, 2);
                                            } else if (crossServiceSubAction.equalsIgnoreCase("CW")) {
                                                try {
                                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AEPS WITHDRAW", "clicked", "AEPS WITHDRAW");
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                RechargeActivity.invokeAepsClicked(RechargeActivity.this, 0);
                                            }
                                        } else if (crossServiceAction.equalsIgnoreCase("FLASH")) {
                                            try {
                                                Intent intent = new Intent(RechargeActivity.this, FlashSaleProductListActivity.class);
                                                startActivity(intent);
                                                finish();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        } else if (crossServiceAction.equalsIgnoreCase("MONTH_OFFER")) {
                                            try {
                                                Intent intent = new Intent(RechargeActivity.this, OfferOfMonth.class);
                                                startActivity(intent);
                                                finish();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        } else if (crossServiceAction.equalsIgnoreCase("BBPS")) {
                                            RechargeActivity.invokeSetCrossBBPSOfferActivity(RechargeActivity.this, crossServiceSubAction);
                                        } else if(crossServiceAction.equalsIgnoreCase("GOLD")){
                                            try {
                                                // The gold marker preference is set before the gold
                                                // request is made, so it is stored even if that call
                                                // fails.
                                                pref.edit().putBoolean("gold_dot", true).commit();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            try {
                                                RechargeActivity.invokeHitForGold(RechargeActivity.this);
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        }else if (crossServiceAction.equalsIgnoreCase("MPOS")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Rennetix Service", "clicked", "Rennetix Service");
                                            try {
                                                String mposFlag = PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).getString("mpos_enabled", "");
                                                if (mposFlag != null && mposFlag.equalsIgnoreCase("Y")) {
                                                    // A stored device means one was chosen before, so
                                                    // the flow goes straight to the payment screen.
                                                    // Otherwise it opens device selection first.
                                                    String deviceSelected = PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).getString("cash_device_selected", "");
                                                    if (deviceSelected != null && deviceSelected.length() > 0) {
                                                        Intent i = new Intent(RechargeActivity.getContext(RechargeActivity.this), MosambiActivity.class);
                                                        i.putExtra("from", "dashboard");
                                                        startActivity(i);
                                                        finish();
                                                    } else {
                                                        Intent i = new Intent(RechargeActivity.getContext(RechargeActivity.this), MPOSDeviceSelection.class);
                                                        i.putExtra("from", "dashboard");
                                                        startActivity(i);
                                                        finish();
                                                    }
                                                } else {
                                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- mPOS not available", "clicked", "mPOS service");
                                                    RechargeActivity.invokeServiceNotAvailable(RechargeActivity.this, PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).getString("mpos_message", ""));
                                                }
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        } else if (crossServiceAction.equalsIgnoreCase("MOBILE_PREPAID")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Recharge Service", "clicked", "Recharge Service");
                                            try {
                                                // This restarts this same screen with
                                                // option_selected 0 and finishes the current one, so
                                                // onCreate runs again and the splash counter
                                                // advances again.
                                                Intent intent = new Intent(RechargeActivity.getContext(RechargeActivity.this), RechargeActivity.class);
                                                intent.putExtra("option_selected", 0);
                                                startActivity(intent);
                                                finish();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        } else if (crossServiceAction.equalsIgnoreCase("UPI")) {
                                            try {
                                                startActivity(new Intent(RechargeActivity.getContext(RechargeActivity.this), UPIActivity.class));
                                                finish();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- UPI Service", "clicked", "UPI Service");
                                        } else if (crossServiceAction.equalsIgnoreCase("YBL")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using YBL Service", "clicked", "Money Transfer using YBL Service");
                                            try {
                                                String ybl_dmt_flag = PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).getString("ybl_dmt_enabled", "");
                                                if (ybl_dmt_flag != null && ybl_dmt_flag.equalsIgnoreCase("Y")) {
                                                    startActivity(new Intent(RechargeActivity.getContext(RechargeActivity.this), NewMoneyTransferModule.class).putExtra("title", "Money_Transfer").putExtra("selectedItem", 1).putExtra("FINO", false).putExtra("IBL", false).putExtra("DMT_SELECTED", 2));
                                                    PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).edit().putString("key_intent", "init").commit();
                                                    finish();
                                                } else {
                                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- YBL DMT service not available", "clicked", "YBL DMT Service");
                                                    RechargeActivity.invokeServiceNotAvailable(RechargeActivity.this, PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).getString("ybl_dmt_message", ""));
                                                }
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        }
                                    } catch (Exception exp) {
                                        Crashlytics.logException(exp);
                                    }

                                }
                            });
                        } else {
                            rlCrossService.setVisibility(View.GONE);
                        }

                    } else {
                        relImageBanner.setVisibility(View.GONE);
                        rechargeButton.setVisibility(View.VISIBLE);
                        scrollview.setVisibility(View.VISIBLE);
                    }
                } else {
                    relImageBanner.setVisibility(View.GONE);
                    rechargeButton.setVisibility(View.VISIBLE);
                    scrollview.setVisibility(View.VISIBLE);
                }
            } else {
                relImageBanner.setVisibility(View.GONE);
                rechargeButton.setVisibility(View.VISIBLE);
                scrollview.setVisibility(View.VISIBLE);
            }
            // The close listener is attached even when no banner is shown, so tapping close is
            // harmless when the banner is already gone.
            ivBannerCross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        TordaZa.logEvent("RechargeActivity Banner Image Cross Clicked ");
                    } catch (Exception ex) {
                        try {
                            Crashlytics.logException(ex);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                            return;
                        }
                    }
                    try {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Prepaid Recharge Service Skipped", "SKIPPED", "Prepaid Recharge Service Skipped");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        // The skip countdown may not have started, so it is cancelled only if it
                        // exists. Otherwise it could still fire after the user has closed the
                        // banner.
                        if (RechargeActivity.getCountDownTimer(RechargeActivity.this) != null) {
                            RechargeActivity.getCountDownTimer(RechargeActivity.this).cancel();
                        }
                        RechargeActivity.getRelImageBanner(RechargeActivity.this).setVisibility(View.GONE);
                        RechargeActivity.getRechargeButton(RechargeActivity.this).setVisibility(View.VISIBLE);
                        RechargeActivity.getScrollview(RechargeActivity.this).setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });


        } catch (Exception e) {
            // The outer catch wraps the whole splash setup. Any exception there leaves the banner,
            // button and form in their layout-defined visibility.
            try {
                Crashlytics.logException(e);
            } catch (Exception e1) {
                Crashlytics.logException(e1);
            }
        }


    }

}
