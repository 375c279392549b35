/*
 * Lists the mPOS device models for the user to pick, saves the pick and opens MosambiActivity.
 * When opened from the dashboard it can also show a promo banner whose tap leads to other
 * services. onCreate sets up the toolbar and views, then fills modelArrayList, which
 * MposSelectionAdapter was given in initViews, before attaching the adapter. A title-to-key
 * mapping in the click listener writes the chosen key under cash_device_selected. The banner is
 * driven by a '|'-separated preference string plus a stored version and display counter, all in
 * the default SharedPreferences. One banner action posts a network request, and onResult turns the
 * reply into stored settings and a further screen choice.
 */
package spice.mudra.rennetix;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import spice.mudra.EKYCModule.CommonUtility;
import spice.mudra.activity.AddMoneyActivity;
import spice.mudra.activity.BaseActivity;
import spice.mudra.activity.DigiGoldNewRegistration;
import spice.mudra.activity.DoVideoKycActivity;
import spice.mudra.activity.FlashSaleProductListActivity;
import spice.mudra.activity.NotificationWebView;
import spice.mudra.activity.OfferOfMonth;
import spice.mudra.activity.RechargeActivity;
import spice.mudra.activity.UPIActivity;
import spice.mudra.aeps.activity.AEPSDeviceSelectActivity;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.aeps.models.BiometricDeviceSelectionModel;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.bbpsnew.BbpsCategoryResponse;
import spice.mudra.interfaces.OnBiometricSelectionListener;
import spice.mudra.matm.activity.MicroATMIntroduction;
import spice.mudra.matm.activity.SpiceATMActivity;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.PhisingDialog;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;
import spice.mudra.wallethistorynew.activity.WalletRevampActivity;

/**
 * Activity screen. Implements View.OnClickListener for the toolbar back arrow and VolleyResponse,
 * whose onResult handles the reply tagged Constants.FETCH_FINO_DATA. Almost every step sits in its
 * own try/catch that only logs to Crashlytics, so a failing step is skipped silently and the
 * screen keeps running with whatever state the earlier steps left behind.
 */
public class MPOSDeviceSelection extends RuntimePermissionsActivity implements View.OnClickListener, VolleyResponse {
    /**
     * Backing list for mAdapter. initViews passes this list to the adapter before
     * prepareLanguageModel fills it, and onCreate attaches the adapter to the RecyclerView only
     * after the fill.
     */
    ArrayList<BiometricDeviceSelectionModel> modelArrayList = new ArrayList<>();
    Context mContext;
    private Toolbar mToolbar;
    private View view;
    private TextView toolbarTitleText;
    private ImageView backArrowImage;
    private MposSelectionAdapter mAdapter;
    private ImageView walletIcon;
    private ImageView ivImageView;
    private RecyclerView recyclerView;
    private TextView walletBalance;
    private RelativeLayout relImageBanner;
    private ProgressBar progressBar1;
    /**
     * Holds only the auto-hide timer from setImageView's non-skip mode; the countdown used in skip
     * mode is never stored here. The banner's skip button can therefore cancel only this timer. It
     * stays null until that mode starts, which the skip handler checks before cancelling.
     */
    private CountDownTimer countDownTimer;
    private TextView ivBannerCross;
    private TextView txtExit;
    private ImageView ivLogoSpice;
    private ImageView iv_1;
    /**
     * Value of the "from" intent extra. setServiceBanner runs only when it equals "dashboard",
     * ignoring case. getStringExtra replaces the "" default with null when the extra is absent, so
     * readers must allow for null.
     */
    private String from = "";
    /**
     * Image options for the banner load, rebuilt on each setImageView call.
     */
    private DisplayImageOptions options;
    private TextView skipText;
    private LinearLayout outerView;
    private LinearLayout innerView;
    RelativeLayout rlCrossService;
    private Button btnNext;
    TextView txtCrossService;
    /**
     * Dialog offering the two micro-ATM options, created and shown in onResult. The dialog's own
     * click listeners read this field when clicked in order to dismiss it, so it must be assigned
     * before the dialog can receive any click.
     */
    private AlertDialog alertDialogMatmService;
    /**
     * Default SharedPreferences. It is set in onCreate before prepareLanguageModel, which reads
     * the sixth entry's visibility flag from it. Most other methods fetch the same store again
     * through PreferenceManager.
     */
    SharedPreferences pref;
    /**
     * Request code passed to requestAppPermissions in aepsClicked. onPermissionsGranted would
     * receive it back but has no body.
     */
    int WRITE_STORAGE = 31;
    private TextView phishingData;
    private CheckBox check_box;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mpos_device_select);
        // Screen-name reporting is wrapped on its own so that a failure there cannot stop the
        // context, preference and view setup that follows.
        try {
            MudraApplication.setScreenName(MPOSDeviceSelection.this,MPOSDeviceSelection.class.getSimpleName(), MPOSDeviceSelection.class.getSimpleName());
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        // mContext and pref must be set before the views are built and before
        // prepareLanguageModel, which reads pref to decide on the optional sixth entry.
        mContext = MPOSDeviceSelection.this;
        pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        initializeToolbar();
        initViews();
        // With no "from" extra this yields null, replacing the "" default. The banner check
        // further down tests for null before comparing.
        try {
            Intent intent = getIntent();
            from = intent.getStringExtra("from");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // The list is filled after initViews created the adapter over it, and the adapter is
        // attached only afterwards, so the first layout pass already has every entry. If initViews
        // failed, recyclerView is null and setAdapter throws into this catch, leaving the list
        // filled but not shown.
        try {
            prepareLanguageModel(modelArrayList);
            recyclerView.setAdapter(mAdapter);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // Selection handler. Each click first logs an event carrying the item's title. The title
        // is then matched, ignoring case, against the known names, and the matching branch logs a
        // second event and calls deviceSelected with a fixed key. A title that matches no branch
        // produces only the first event and stays on this screen.
        mAdapter.OnBiometricSectionListener(new OnBiometricSelectionListener() {
            @Override
            public void onItemClick(BiometricDeviceSelectionModel biommodel_device) {
                try {
                    MudraApplication.setEventView(new PubsubReqestModel("MPOS- Device selected", "Clicked", MPOSDeviceSelection.class.getSimpleName(), "", biommodel_device.getTitile()));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // The first two titles are compared with the same string resources
                // prepareLanguageModel used for them, so those entries match their own branches.
                // The key passed on is not the title: the first device stores "mpos", and the
                // second stores a separate fixed string.
                if (biommodel_device.getTitile().equalsIgnoreCase(getResources().getString(R.string.rennetix))) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Device selected-RENNETIX", "Selected", "Rennetix device selected");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    deviceSelected("mpos");
                } else if (biommodel_device.getTitile().equalsIgnoreCase(getResources().getString(R.string.paynear))) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Device selected-AcmePay POS", "Selected", "AcmePay POS device selected");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    deviceSelected("QuadaLin POS");
                } else if (biommodel_device.getTitile().equalsIgnoreCase("Payswiff ME30S")) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Device selected-Payswiff ME30S", "Selected", "Payswiff ME30S device selected");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    deviceSelected("Payswiff ME30S");
                } else if (biommodel_device.getTitile().equalsIgnoreCase("Mini Magic")) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Device selected-Mini Magic", "Selected", "Mini Magic device selected");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    deviceSelected("Mini Magic");
                }else if (biommodel_device.getTitile().equalsIgnoreCase("Dorvafen")) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Device selected-Dorvafen", "Selected", "Dorvafen device selected");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    deviceSelected("Dorvafen");
                }else if (biommodel_device.getTitile().equalsIgnoreCase("K206")) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Device selected-K206", "Selected", "K206 device selected");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    deviceSelected("K206");
                }
            }
        });
        // The promo banner is set up only for launches marked "dashboard". For any other or
        // missing origin, relImageBanner keeps the visibility the layout gives it, and no banner
        // listeners are set.
        try {
            if (from != null && from.equalsIgnoreCase("dashboard")) {
                setServiceBanner();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds the fixed device list in display order. The K206 entry is added only when the
     * "matm_pswif_k206_vis" preference is "Y". It reuses the Dorvafen image.
     */
    private void prepareLanguageModel(ArrayList<BiometricDeviceSelectionModel> modelArrayList) {
        // Appends to the list it is given without clearing it first, so calling it again would add
        // a second copy of each entry. onCreate calls it once. Entries appear in the order they
        // are added: five fixed entries, then the optional sixth.
        try {
            BiometricDeviceSelectionModel model = new BiometricDeviceSelectionModel();
            model.setDeviceImage(R.drawable.rennetix_new);
            model.setTitile(getResources().getString(R.string.rennetix));
            model.setSubTitle(getResources().getString(R.string.rennetix));
            modelArrayList.add(model);
            model = new BiometricDeviceSelectionModel();
            model.setDeviceImage(R.drawable.paynear_new);
            model.setTitile(getResources().getString(R.string.paynear));
            model.setSubTitle(getResources().getString(R.string.paynear_sol));
            modelArrayList.add(model);

            model = new BiometricDeviceSelectionModel();
            model.setDeviceImage(R.drawable.payswiff);
            model.setTitile(getString(R.string.payswiff_mes));
            model.setSubTitle(getString(R.string.payswiff_mes));
            modelArrayList.add(model);

            model = new BiometricDeviceSelectionModel();
            model.setDeviceImage(R.drawable.mini_magic);
            model.setTitile(getString(R.string.mini_magic));
            model.setSubTitle(getString(R.string.mini_magic));
            modelArrayList.add(model);

            model = new BiometricDeviceSelectionModel();
            // The fifth entry uses literal text for both title and subtitle rather than a string
            // resource, so it is not translated with the other entries.
            model.setDeviceImage(R.drawable.dorvafen_device);
            model.setTitile("Dorvafen");
            model.setSubTitle("Dorvafen");
            modelArrayList.add(model);
            // An absent flag reads as "" and fails the check. "y" in any case passes, since the
            // comparison ignores case.
            if (pref.getString("matm_pswif_k206_vis","").equalsIgnoreCase("Y")){
                model = new BiometricDeviceSelectionModel();
                model.setDeviceImage(R.drawable.dorvafen_device);
                model.setTitile("K206");
                model.setSubTitle("K206");
                modelArrayList.add(model);
            }

        } catch (Exception e) {
            // Entries added before a failure stay in the list; the ones after it are not added.
            Crashlytics.logException(e);
        }
    }

    /**
     * Finds the toolbar views through the toolbar's root view and sets the title text and its
     * size. It hides the logo, the extra icon and the wallet widgets, and routes back-arrow taps
     * to onClick. One outer try covers everything, so a single missing view stops the rest of this
     * setup, including the back-arrow listener.
     */
    private void initializeToolbar() {
        try {
            mToolbar = findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            view = mToolbar.getRootView();
            toolbarTitleText = view.findViewById(R.id.title_text);
            txtExit = view.findViewById(R.id.txtExit);
            toolbarTitleText.setText(R.string.select_device_);
            // The text size has its own try, so a failure there does not skip hiding the remaining
            // toolbar widgets.
            try {
                toolbarTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            iv_1 = view.findViewById(R.id.iv_1);
            iv_1.setVisibility(View.GONE);
            ivLogoSpice = view.findViewById(R.id.ivLogoSpice);
            ivLogoSpice.setVisibility(View.GONE);
            walletIcon = view.findViewById(R.id.wallet_icon);
            walletBalance = view.findViewById(R.id.walet_balance);
            walletBalance.setVisibility(View.GONE);
            walletIcon.setVisibility(View.GONE);
            backArrowImage = view.findViewById(R.id.back_arrow);
            // onClick compares the tapped view with this exact field, so the listener must be
            // registered on the same instance stored here.
            backArrowImage.setOnClickListener(this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Creates the adapter over modelArrayList, gives the RecyclerView a vertical
     * LinearLayoutManager, and looks up the banner views that setServiceBanner and setImageView
     * use. One try covers it all, so a failure leaves the fields after it null.
     */
    private void initViews() {
        try {
            // The adapter is created while the list is still empty; prepareLanguageModel fills it
            // later in onCreate.
            mAdapter = new MposSelectionAdapter(MPOSDeviceSelection.this, modelArrayList);
            recyclerView = findViewById(R.id.recyclerView);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(MPOSDeviceSelection.this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            relImageBanner = findViewById(R.id.relImageBanner);
            ivImageView = findViewById(R.id.ivImageView);
            ivBannerCross = findViewById(R.id.ivBannerCross);
            skipText = findViewById(R.id.skipText);
            outerView = findViewById(R.id.outerView);
            innerView = findViewById(R.id.innerView);
            progressBar1 = findViewById(R.id.progressBar1);
            rlCrossService = findViewById(R.id.rlCrossService);
            txtCrossService = findViewById(R.id.txtCrossService);
            btnNext = findViewById(R.id.btnNext);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Fills the banner. It sets the outer background colour and the skip-button text, then loads
     * imageUrl into ivImageView. The same placeholder is used while loading, for an empty address
     * and on failure, with memory and disc caching on. When the image arrives, skipStatus "Y"
     * starts a countdown that later reveals the skip button; any other value starts a silent timer
     * that hides the banner by itself. skipTimer and splashDisplayTime are parsed as whole
     * seconds.
     */
    private void setImageView(final String imageUrl, final String skipTimer, final String splashDisplayTime, final String color, final String skipStatus, final String skipButtonText) {
        try {
            // Color.parseColor throws IllegalArgumentException for text it cannot read, such as an
            // empty field. The catch keeps the previous background and goes on to load the image.
            outerView.setBackgroundColor(Color.parseColor(color));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // The text is set now but stays hidden; the load-complete callback hides the button, and
        // only the skip countdown shows it again.
        ivBannerCross.setText(skipButtonText);
        options = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .showImageForEmptyUri(R.drawable.placeholder_interstitial_banner)
                .showImageOnLoading(R.drawable.placeholder_interstitial_banner)
                .showImageOnFail(R.drawable.placeholder_interstitial_banner)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .build();

        // The listener callbacks below may run after this method has returned, so the progress bar
        // and visibility changes happen whenever the loader reports back.
        ImageLoader.getInstance().displayImage(imageUrl, ivImageView, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String urlImage, View view) {
                try {
                    // The spinner shows while the image loads and is hidden again on both success
                    // and failure.
                    progressBar1.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            // A failed load hides the whole banner rather than leaving the placeholder on screen,
            // and it also stops the spinner. No timer is started in this case.
            @Override
            public void onLoadingFailed(String urlImage, View view, FailReason reason) {
                try {
                    relImageBanner.setVisibility(View.GONE);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    progressBar1.setVisibility(View.GONE);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            @Override
            public void onLoadingComplete(String urlImage, View view, Bitmap loadedImage) {
                try {
                    progressBar1.setVisibility(View.GONE);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    // The skip button is hidden in both modes, and only the skip countdown's
                    // onFinish shows it again. In the other mode, the banner cannot be closed with
                    // the button and leaves only when its timer ends.
                    ivBannerCross.setVisibility(View.GONE);
                    if (skipStatus.equalsIgnoreCase("Y")) {
                        // Example: skipTimer "5" gives a 5000 ms countdown that ticks every 1000
                        // ms. skipText shows the remaining whole seconds, using integer division
                        // of the remaining milliseconds. After about five seconds the text hides
                        // and the button appears. A non-numeric skipTimer throws
                        // NumberFormatException into the outer catch, and then neither happens.
                        // Because this timer is not stored in a field, nothing can cancel it.
                        new CountDownTimer(Integer.parseInt(skipTimer) * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                try {
                                    skipText.setText("You can skip" + " " + "in" + " " + millisUntilFinished / 1000 + " " + "seconds");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }

                            @Override
                            public void onFinish() {
                                try {
                                    // After the countdown, the text is removed and the button
                                    // shown; the banner itself stays until the button is tapped.
                                    skipText.setVisibility(View.GONE);
                                    ivBannerCross.setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        }.start();
                    } else {
                        try {
                            // Example: splashDisplayTime "4" hides relImageBanner after 4000 ms.
                            // The timer is kept in countDownTimer so the skip-button handler can
                            // cancel it. A non-numeric value throws before any timer starts, and
                            // the banner then stays up.
                            countDownTimer = new CountDownTimer(Integer.parseInt(splashDisplayTime) * 1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                }

                                @Override
                                public void onFinish() {
                                    relImageBanner.setVisibility(View.GONE);
                                }
                            }.start();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            // Cancellation leaves the spinner and the banner as they are.
            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });


    }

    /**
     * Reads the banner configuration and decides, from a stored version and a display counter,
     * whether to show the banner on this visit. It then wires the banner's buttons. A new version
     * resets the counter to 1 and shows the banner. The same version shows it again only while the
     * counter is below the maximum, adding one per showing. A tap on the banner dispatches on the
     * cross-service action field. The skip-button listener is set last, after all branches, unless
     * an exception ends the method first.
     */
    private void setServiceBanner() {
        try {
            // Banner configuration is stored as a '|'-separated list of fields
            String mposBbps = PreferenceManager.getDefaultSharedPreferences(MPOSDeviceSelection.this).getString("mpos_bbps", "");
            // An empty value, or one containing no '|', hides the banner; the skip-button listener
            // is still set below.
            if (mposBbps != null && mposBbps.length() > 0) {
                if (mposBbps.contains("|")) {
                    // The -1 limit keeps trailing empty fields, so "a|b|" splits into three fields
                    // with the last one "", not two. Fields 0 to 13 must all exist: with fewer,
                    // ArrayIndexOutOfBoundsException drops into the outer catch, which also skips
                    // the skip-button listener at the end.
                    final String[] splits = mposBbps.split("\\|", -1);
                    final String splashEnable = splits[0];
                    // A non-numeric maximum throws NumberFormatException, with the same outcome as
                    // having too few fields.
                    final int splashMaxCounter = Integer.parseInt(splits[1]);
                    final String splashRefreshVersion = splits[2];
                    String skipEnable = splits[3];
                    final String userWisePercentage = splits[4];
                    final String skipTimer = splits[5];
                    final String splashImageUrl = splits[6];
                    final String splashDisplayTime = splits[7];
                    final String splashLayoutBGColor = splits[8];
                    final String crossServiceSplash = splits[9];
                    final String crossServiceAction = splits[10];
                    final String crossServiceText = splits[11];
                    final String crossServiceSubAction = splits[12];
                    final String bannerId = splits[13];
                    String skipButtonText = "";
                    String showBtnNext = "";
                    String btnNextText = "";
                    // Fields 14 to 16 are optional and are read in order. With exactly 15 fields,
                    // the skip text is set, the next read throws, and showBtnNext and btnNextText
                    // stay "", which hides btnNext.
                    try {
                        skipButtonText = splits[14];
                        showBtnNext = splits[15];
                        btnNextText = splits[16];
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // The banner id is saved and the refresh flag reset to "false" on every
                    // dashboard visit with a well-formed config. This happens before the enable
                    // check, so both are written even when the banner stays hidden. commit()
                    // writes synchronously.
                    PreferenceManager.getDefaultSharedPreferences(MPOSDeviceSelection.this).edit().putString("mpos_banner_id", bannerId).commit();
                    PreferenceManager.getDefaultSharedPreferences(MPOSDeviceSelection.this).edit().putString("mpos_splash_refresh_flag", "false").commit();
                    // Field 0 must be "true", ignoring case; any other value hides the banner.
                    if (splashEnable.equalsIgnoreCase("true")) {
                        // On the very first visit no version is stored yet. The version is
                        // written, but the local copy still holds "", so the comparison below sees
                        // a change. The new-version branch then runs, resetting the counter to 1
                        // and showing the banner.
                        String splashCurrentRefreshVersion = PreferenceManager.getDefaultSharedPreferences(MPOSDeviceSelection.this).getString("mpos_splash_ver", "");
                        if (splashCurrentRefreshVersion != null && splashCurrentRefreshVersion.length() == 0) {
                            PreferenceManager.getDefaultSharedPreferences(MPOSDeviceSelection.this).edit().putString("mpos_splash_ver", splashRefreshVersion).commit();
                        }
                        // A version that differs from the stored one, ignoring case, starts a new
                        // run: the counter restarts at 1, and this visit counts as the first
                        // showing.
                        if (!splashCurrentRefreshVersion.equalsIgnoreCase(splashRefreshVersion)) {
                            PreferenceManager.getDefaultSharedPreferences(MPOSDeviceSelection.this).edit().putString("mpos_splash_ver", splashRefreshVersion).commit();
                            PreferenceManager.getDefaultSharedPreferences(MPOSDeviceSelection.this).edit().putInt("mpos_splash_counter", 1).commit();
                            relImageBanner.setVisibility(View.VISIBLE);
                            // btnNext is shown with its label only when field 15 is "Y", ignoring
                            // case; otherwise it is hidden.
                            if (showBtnNext != null && showBtnNext.equalsIgnoreCase("Y")) {
                                btnNext.setVisibility(View.VISIBLE);
                                btnNext.setText(btnNextText);
                            } else {
                                btnNext.setVisibility(View.GONE);
                            }
                            setImageView(splashImageUrl, skipTimer, splashDisplayTime, splashLayoutBGColor, skipEnable, skipButtonText);
                        } else {
                            // Worked example with maximum 3. The new-version visit sets the
                            // counter to 1 and shows the banner. The next visit raises it to 2 and
                            // shows it. The one after raises it to 3, shows it, and sets the
                            // refresh flag. From then on 3 >= 3 hides it. The banner therefore
                            // appears three times per version. With a maximum of 1 or less, it
                            // shows only on the new-version visit. A missing counter reads as 1.
                            int currentCounter = PreferenceManager.getDefaultSharedPreferences(MPOSDeviceSelection.this).getInt("mpos_splash_counter", 1);
                            if (currentCounter >= splashMaxCounter) {
                                relImageBanner.setVisibility(View.GONE);
                            } else {
                                currentCounter++;
                                PreferenceManager.getDefaultSharedPreferences(MPOSDeviceSelection.this).edit().putInt("mpos_splash_counter", currentCounter).commit();
                                relImageBanner.setVisibility(View.VISIBLE);
                                if (showBtnNext != null && showBtnNext.equalsIgnoreCase("Y")) {
                                    btnNext.setVisibility(View.VISIBLE);
                                    btnNext.setText(btnNextText);
                                } else {
                                    btnNext.setVisibility(View.GONE);
                                }
                                setImageView(splashImageUrl, skipTimer, splashDisplayTime, splashLayoutBGColor, skipEnable, skipButtonText);
                            }
                            // This check runs after either branch, so the flag becomes "true" both
                            // on the visit that reaches the maximum and on every hidden visit
                            // after it.
                            if (currentCounter >= splashMaxCounter) {
                                PreferenceManager.getDefaultSharedPreferences(MPOSDeviceSelection.this).edit().putString("mpos_splash_refresh_flag", "true").commit();
                            }
                        }

                        try {
                            // btnNext opens the video KYC screen and leaves this screen open. The
                            // listener is attached whenever field 0 is "true", whether or not the
                            // button is visible.
                            btnNext.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Banner Video KYC option", "clicked", "Banner Video KYC option");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    try {
                                        Intent intent = new Intent(MPOSDeviceSelection.this, DoVideoKycActivity.class);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        // The banner becomes tappable and shows the cross-service label only when
                        // field 9 is "Y". Otherwise the label is hidden and no banner click
                        // listener is set here.
                        if (crossServiceSplash.equalsIgnoreCase("Y")) {
                            rlCrossService.setVisibility(View.VISIBLE);
                            txtCrossService.setText(crossServiceText);
                            // The click handler uses the action (field 10) and sub-action (field
                            // 12) captured from this visit's config. Actions are compared ignoring
                            // case. An unknown action only logs the generic banner event. One
                            // outer catch protects every branch, including calls such as
                            // setCrossBBPSOfferActivity that have no catch of their own.
                            relImageBanner.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Cross service banner clicked", crossServiceAction + "-" + crossServiceSubAction + " clicked", "MPOS device selection cross service banner clicked");
                                        // The money-transfer actions check an enable flag in
                                        // preferences. When it is "Y", they open
                                        // NewMoneyTransferModule with the bank flags and
                                        // DMT_SELECTED as extras, set key_intent to "init" and
                                        // close this screen. Otherwise they show the matching
                                        // stored message. A null stored value fails the null check
                                        // and takes the message path.
                                        if (crossServiceAction.equalsIgnoreCase("FINO")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using Fino Service", "clicked", "Money Transfer");
                                            String finoStatus = PreferenceManager.getDefaultSharedPreferences(mContext).getString("fino_enabled", "");
                                            if (finoStatus != null && finoStatus.equalsIgnoreCase("Y")) {
                                                try {
                                                    startActivity(new Intent(mContext, NewMoneyTransferModule.class)
                                                            .putExtra("title", "Money_Transfer")
                                                            .putExtra("selectedItem", 0)
                                                            .putExtra("FINO", true)
                                                            .putExtra("IBL", false)
                                                            .putExtra("DMT_SELECTED", 1));
                                                    // key_intent is written only after startActivity
                                                    // returns without throwing; if the start fails, both
                                                    // this write and finish are skipped.
                                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("key_intent", "init").commit();
                                                    finish();
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            } else {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using Fino not available", "clicked", "Money Transfer");
                                                serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("fino_message", ""));
                                            }

                                        } else if (crossServiceAction.equalsIgnoreCase("WEBBROWSER")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Web Browser clicked", "clicked", "Web Browser clicked");
                                            try {
                                                // The sub-action is used as the URI, and
                                                // FLAG_ACTIVITY_NEW_TASK starts the target in its
                                                // own task. When no app can handle it,
                                                // ActivityNotFoundException shows a toast and this
                                                // screen stays.
                                                Intent intent = new Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(Uri.parse(crossServiceSubAction));
                                                startActivity(intent);
                                            } catch (ActivityNotFoundException e) {
                                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                            }
                                        } else if (crossServiceAction.equalsIgnoreCase("GOOGLEPLAY")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- GOOGLEPLAY clicked", "clicked", "GOOGLEPLAY clicked");
                                            try {
                                                // Opens a fixed store link rather than the
                                                // sub-action; the toast covers devices with no app
                                                // that handles the market scheme.
                                                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app"));
                                                startActivity(in);
                                            } catch (ActivityNotFoundException e) {
                                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                            }
                                        } else if (crossServiceAction.equalsIgnoreCase("WEBVIEW")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- WEBVIEW clicked", "clicked", "WEBVIEW clicked");
                                            try {
                                                // The sub-action is passed as the page address,
                                                // together with a fixed title, to the in-app web
                                                // screen. This screen is not finished.
                                                Intent intent = new Intent(mContext, NotificationWebView.class);
                                                intent.putExtra("url", crossServiceSubAction);
                                                intent.putExtra("title", "AcmePay");
                                                mContext.startActivity(intent);
                                            } catch (ActivityNotFoundException e) {
                                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                            }
                                        } else if (crossServiceAction.equalsIgnoreCase("POP_UP")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- POP Up clicked", "clicked", "POP Up clicked");
                                            try {
                                                // Shows the sub-action text as a dialog message with
                                                // an empty title. The catch handles only
                                                // ActivityNotFoundException, so any other error
                                                // falls to the outer catch.
                                                AlertManagerKt.showAlertDialog(mContext, "", crossServiceSubAction);
                                            } catch (ActivityNotFoundException e) {
                                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                            }
                                        } else if (crossServiceAction.equalsIgnoreCase("IBL")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using indusind DMT Service", "clicked", "Money Transfer using indusind DMT Service");
                                            String iblStatus = PreferenceManager.getDefaultSharedPreferences(mContext).getString("bcibl_enabled", "");
                                            if (iblStatus != null && iblStatus.equalsIgnoreCase("Y")) {
                                                try {

                                                    startActivity(new Intent(mContext, NewMoneyTransferModule.class)
                                                            .putExtra("title", "Money_Transfer")
                                                            .putExtra("selectedItem", 0).putExtra("FINO", false)
                                                            .putExtra("IBL", true)
                                                            .putExtra("DMT_SELECTED", 1));
                                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("key_intent", "init").commit();
                                                    finish();
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            } else {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- BCIBL service not available", "clicked", "BCIBL Service");
                                                serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("bcibl_message", ""));
                                            }
                                        } else if (crossServiceAction.equalsIgnoreCase("MATM")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- MATM Service", "clicked", "MATM Service");
                                            String matmStatus = PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_enabled", "");
                                            // This action does not navigate directly:
                                            // getFinoCredentials posts a request, and onResult
                                            // picks the next screen once the reply arrives.
                                            if (matmStatus != null && matmStatus.equalsIgnoreCase("Y")) {
                                                try {
                                                    getFinoCredentials();
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            } else {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- MATM service not available", "clicked", "MATM Service");
                                                serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_message", ""));
                                            }
                                        } else if (crossServiceAction.equalsIgnoreCase("ADD_MONEY")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Add Money Service", "clicked", "Add Money Service");
                                            String addMoneyStatus = PreferenceManager.getDefaultSharedPreferences(mContext).getString("add_money_enabled", "");
                                            // Two flags are read. The first gates the service, and
                                            // the second picks which wallet screen opens. The
                                            // older screen also receives the stored initial
                                            // balance as "BAL", which is "" when nothing is
                                            // stored.
                                            String walletRevampStatus = PreferenceManager.getDefaultSharedPreferences(mContext).getString("WALLET_RECHARGE_FLAG", "");
                                            if (addMoneyStatus != null && addMoneyStatus.equalsIgnoreCase("Y")) {
                                                try {
                                                    if (walletRevampStatus != null && walletRevampStatus.equalsIgnoreCase("Y")) {
                                                        Intent intent = new Intent(mContext, WalletRevampActivity.class);
                                                        startActivity(intent);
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
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Add Money service not available", "clicked", "Add Money Service");
                                                serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("add_money_message", ""));
                                            }
                                        } else if (crossServiceAction.equalsIgnoreCase("PPI")) {
                                            try {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using AcmePay Service", "clicked", "Money Transfer using AcmePay Service");
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            // spiceDMTSelected does its own availability check and
                                            // may show a warning dialog before navigating.
                                            spiceDMTSelected();
                                        } else if (crossServiceAction.equalsIgnoreCase("AEPS")) {
                                            // Sub-action "BE" opens the flow with selected item 2
                                            // and "CW" with 0, both ignoring case. Any other
                                            // sub-action does nothing, and not even an event is
                                            // logged.
                                            if (crossServiceSubAction.equalsIgnoreCase("BE")) {
                                                try {
                                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AEPS Balance Enquiry", "clicked", "AEPS Balance Enquiry");
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                aepsClicked(2);
                                            } else if (crossServiceSubAction.equalsIgnoreCase("CW")) {
                                                try {
                                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AEPS WITHDRAW", "clicked", "AEPS WITHDRAW");
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                aepsClicked(0);
                                            }
                                        } else if (crossServiceAction.equalsIgnoreCase("FLASH")) {
                                            try {
                                                // FLASH and MONTH_OFFER open their screens without
                                                // any availability check and close this one.
                                                Intent intent = new Intent(MPOSDeviceSelection.this, FlashSaleProductListActivity.class);
                                                startActivity(intent);
                                                finish();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        } else if (crossServiceAction.equalsIgnoreCase("MONTH_OFFER")) {
                                            try {
                                                Intent intent = new Intent(MPOSDeviceSelection.this, OfferOfMonth.class);
                                                startActivity(intent);
                                                finish();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        } else if (crossServiceAction.equalsIgnoreCase("BBPS")) {
                                            // The sub-action names the bill category to open.
                                            setCrossBBPSOfferActivity(crossServiceSubAction);
                                        } else if (crossServiceAction.equalsIgnoreCase("GOLD")) {
                                            try {
                                                // The dot flag is stored before the availability
                                                // check in hitForGold, so it is set even when the
                                                // gold screen turns out to be unavailable.
                                                pref.edit().putBoolean("gold_dot", true).commit();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            try {
                                                hitForGold();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        } else if (crossServiceAction.equalsIgnoreCase("MPOS")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Rennetix Service", "clicked", "Rennetix Service");
                                            try {
                                                // Reuses a saved device choice. If
                                                // cash_device_selected is non-empty, as
                                                // deviceSelected writes it, the flow goes straight
                                                // to MosambiActivity. Otherwise it opens a fresh
                                                // copy of this screen with from "dashboard", which
                                                // runs the banner logic again, and finishes this
                                                // one.
                                                String mposStatus = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mpos_enabled", "");
                                                if (mposStatus != null && mposStatus.equalsIgnoreCase("Y")) {
                                                    String deviceSelected = PreferenceManager.getDefaultSharedPreferences(mContext).getString("cash_device_selected", "");
                                                    if (deviceSelected != null && deviceSelected.length() > 0) {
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
                                                } else {
                                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- mPOS not available", "clicked", "mPOS service");
                                                    serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("mpos_message", ""));
                                                }
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        } else if (crossServiceAction.equalsIgnoreCase("MOBILE_PREPAID")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Recharge Service", "clicked", "Recharge Service");
                                            try {
                                                Intent intent = new Intent(mContext, RechargeActivity.class);
                                                // The recharge screen is opened with option_selected
                                                // 0 and no availability check.
                                                intent.putExtra("option_selected", 0);
                                                startActivity(intent);
                                                finish();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        } else if (crossServiceAction.equalsIgnoreCase("UPI")) {
                                            try {
                                                // Unlike most actions here, there is no availability
                                                // check, and the event is logged after the screen is
                                                // started.
                                                startActivity(new Intent(mContext, UPIActivity.class));
                                                finish();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- UPI Service", "clicked", "UPI Service");
                                        }else if (crossServiceAction.equalsIgnoreCase("YBL")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using YBL Service", "clicked", "Money Transfer using YBL Service");
                                            try {
                                                String yblStatus = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_dmt_enabled", "");
                                                if (yblStatus != null && yblStatus.equalsIgnoreCase("Y")) {
                                                    // This branch passes selectedItem 1 and DMT_SELECTED
                                                    // 2, where the other transfer actions pass 0 and 1.
                                                    startActivity(new Intent(mContext,NewMoneyTransferModule.class)
                                                            .putExtra("title", "Money_Transfer")
                                                            .putExtra("selectedItem",1).putExtra("FINO",false)
                                                            .putExtra("IBL",false)
                                                            .putExtra("DMT_SELECTED",2));
                                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("key_intent","init").commit();
                                                    finish();
                                                }else {
                                                    MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- YBL DMT service not available","clicked","YBL DMT Service");
                                                    serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_dmt_message",""));
                                                }
                                            } catch (Exception e) {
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
                        relImageBanner.setVisibility(View.GONE);
                    }
                } else {
                    relImageBanner.setVisibility(View.GONE);
                }
            } else {
                relImageBanner.setVisibility(View.GONE);
            }
            // This listener is attached on every path that gets here, including an empty config.
            // The stored auto-hide timer is cancelled first so it cannot fire later, and then the
            // banner is hidden. The skip-mode countdown is not stored and keeps running.
            ivBannerCross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- MPOS Service Skipped", "SKIPPED", "MPOS Service Skipped");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            if (countDownTimer != null) countDownTimer.cancel();
                            relImageBanner.setVisibility(View.GONE);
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
     * Opens the bill-payment flow for the category named by the sub-action when bbps_enabled is
     * "Y"; otherwise it shows bbps_message. Categories come from a JSON string kept in the app
     * database, parsed with Gson into BbpsCategoryResponse. Malformed JSON throws out of this
     * method into the banner click handler's catch.
     */
    private void setCrossBBPSOfferActivity(String crossServiceSubAction) {
        SharedPreferences bbpresponse = PreferenceManager.getDefaultSharedPreferences(MPOSDeviceSelection.this);
        String bbpsStatus = bbpresponse.getString("bbps_enabled", "");
        if (bbpsStatus != null && bbpsStatus.equalsIgnoreCase("Y")) {
            String stringCatData = "";
            try {
                // A database failure is logged and leaves stringCatData as "", which takes the
                // silent path below.
                stringCatData = MudraApplication.getDataBaseInstance().getBBPSCategoryData();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // With no stored category data, nothing happens and no message is shown.
            if (stringCatData != null && stringCatData.length() > 0) {
                BbpsCategoryResponse bbpsCategoryModel = new Gson().fromJson(stringCatData, BbpsCategoryResponse.class);
                String catId = "";
                String billerMdmCriteria = "";
                // Categories are matched by name, ignoring case, and the first match wins. With no
                // match, or an empty sub-action, catId and billerMdmCriteria stay "" and goToView
                // is still called with them.
                if (crossServiceSubAction != null && !crossServiceSubAction.isEmpty()) {
                    for (int i = 0; i < bbpsCategoryModel.getCategoryMdm().size(); i++) {
                        if (bbpsCategoryModel.getCategoryMdm().get(i).getCatName().equalsIgnoreCase(crossServiceSubAction)) {
                            catId = bbpsCategoryModel.getCategoryMdm().get(i).getCatId();
                            billerMdmCriteria = bbpsCategoryModel.getCategoryMdm().get(i).getBillerMdmCriteria();
                            break;
                        }
                    }
                }
                spice.mudra.utils.CommonUtility.goToView(billerMdmCriteria, catId, crossServiceSubAction, MPOSDeviceSelection.this, "dashboard");
            }
        } else {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- " + crossServiceSubAction + " Not Available", "clicked", "BBPS Service");
            serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(MPOSDeviceSelection.this).getString("bbps_message", ""));
        }
    }

    /**
     * Opens the money-transfer screen with both bank flags false when dmt_enabled is "Y";
     * otherwise it logs an event and shows dmt_message.
     */
    private void spiceDMTSelected() {
        try {
            String dmtStatus = PreferenceManager.getDefaultSharedPreferences(mContext).getString("dmt_enabled", "");
            String status = PreferenceManager.getDefaultSharedPreferences(mContext).getString("dmt_enabled", "");
            if (dmtStatus != null && dmtStatus.equalsIgnoreCase("Y")) {
                // When this flag is "Y", a warning dialog comes first and navigation waits for its
                // callback. The callback ignores the acceptClicked value, so any call to it goes
                // ahead.
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("phishing_flag#$#", "").equalsIgnoreCase("Y")) {
                    try {
                        PhisingDialog dialog = new PhisingDialog(mContext);
                        dialog.show();
                        dialog.setCallback(acceptClicked -> {
                            try {
                                dialog.dismiss();
                                startActivity(new Intent(mContext, NewMoneyTransferModule.class)
                                        .putExtra("title", "Money_Transfer")
                                        .putExtra("selectedItem", 0).putExtra("FINO", false)
                                        .putExtra("IBL", false));
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("key_intent", "init").commit();
                                finish();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            // The callback type expects a return value, so the lambda returns
                            // null.
                            return null;
                        });
                    } catch (Exception e) {
                        Crashlytics.logException(e);

                    }
                } else {

                    // Without the warning, the screen opens right away with DMT_SELECTED 1, and
                    // this screen closes once key_intent is set.
                    startActivity(new Intent(mContext, NewMoneyTransferModule.class)
                            .putExtra("title", "Money_Transfer")
                            .putExtra("selectedItem", 0).putExtra("FINO", false)
                            .putExtra("IBL", false)
                            .putExtra("DMT_SELECTED", 1));
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("key_intent", "init").commit();
                    finish();
                }
            } else {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- DMT service not available", "clicked", "DMT Service");
                serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("dmt_message", ""));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Saves the chosen key under cash_device_selected with apply(), which queues the disk write,
     * then opens MosambiActivity and closes this screen. The banner's MPOS action reads the same
     * key to skip this screen on later visits.
     */
    private void deviceSelected(String selectedDevice) {
        try {
            PreferenceManager.getDefaultSharedPreferences(MPOSDeviceSelection.this).edit().putString("cash_device_selected", selectedDevice).apply();
            startActivity(new Intent(MPOSDeviceSelection.this, MosambiActivity.class));
            finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Routes to the biometric transaction flow, passing position as selected_item. The checks run
     * in order: the service flag, a non-empty CSR id, then storage permissions. The saved
     * biometric_device name then decides which screen opens.
     */
    private void aepsClicked(int position) {
        try {
            String status = PreferenceManager.getDefaultSharedPreferences(this).getString("aeps_enabled", "");
            if (status != null && status.equalsIgnoreCase("Y")) {
                String id = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.CSR_ID, "");
                // An empty CSR id shows the shared error dialog, and nothing opens.
                if (id.equalsIgnoreCase("")) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AEPS service not available", "clicked", "AEPS service not available");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    CommonUtility.showDialogError(mContext, getString(R.string.aeps_error));
                } else {
                    if (hasPermissions(mContext, spice.mudra.utils.CommonUtility.permissionsReadWriteValues())) {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- ATM clicked", "clicked", "ATM clicked");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        // Six known device names, ignoring case, go to NewAepsActivity with that
                        // name as DEVICE_TYPE. Any other value, including none saved, opens
                        // AEPSDeviceSelectActivity so one can be chosen.
                        if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("biometric_device", "").equalsIgnoreCase("MANTRA")) {
                            Intent intent = new Intent(mContext, NewAepsActivity.class);
                            intent.putExtra("DEVICE_TYPE", "MANTRA");
                            intent.putExtra("selected_item", position);
                            startActivity(intent);
                        } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("biometric_device", "").equalsIgnoreCase("MORPHO")) {
                            Intent intent = new Intent(mContext, NewAepsActivity.class);
                            intent.putExtra("DEVICE_TYPE", "MORPHO");
                            intent.putExtra("selected_item", position);
                            startActivity(intent);
                        } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("biometric_device", "").equalsIgnoreCase("PRECISION")) {
                            Intent intent = new Intent(mContext, NewAepsActivity.class);
                            intent.putExtra("DEVICE_TYPE", "PRECISION");
                            intent.putExtra("selected_item", position);
                            startActivity(intent);
                        } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("biometric_device", "").equalsIgnoreCase("SECUGEN")) {
                            Intent intent = new Intent(mContext, NewAepsActivity.class);
                            intent.putExtra("DEVICE_TYPE", "SECUGEN");
                            intent.putExtra("selected_item", position);
                            startActivity(intent);
                        } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("biometric_device", "").equalsIgnoreCase("EVOLUTE")) {
                            Intent intent = new Intent(mContext, NewAepsActivity.class);
                            intent.putExtra("DEVICE_TYPE", "EVOLUTE");
                            intent.putExtra("selected_item", position);
                            startActivity(intent);
                        } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("biometric_device", "").equalsIgnoreCase("STARTEK")) {
                            Intent intent = new Intent(mContext, NewAepsActivity.class);
                            intent.putExtra("DEVICE_TYPE", "STARTEK");
                            intent.putExtra("selected_item", position);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, AEPSDeviceSelectActivity.class);
                            intent.putExtra("selected_item", position);
                            startActivity(intent);
                        }

                        // This screen closes after any of the launches above.
                        finish();
                    } else {
                        // Without permissions nothing opens, and because onPermissionsGranted is
                        // empty, the user has to tap the banner again after granting.
                        requestAppPermissions(spice.mudra.utils.CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
                    }
                }
            } else {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- ATM not available", "clicked", "ATM");
                serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_message", ""));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows the given text in an alert with an empty title. Callers pass the stored per-service
     * message, which is "" when the key is absent.
     */
    private void serviceNotAvailable(String message) {
        try {
            AlertManagerKt.showAlertDialog(mContext, "", message);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Only the toolbar back arrow is handled; taps from any other view using this listener are
     * ignored.
     */
    @Override
    public void onClick(View view) {
        if (view == backArrowImage) {
            try {
                onBackPressed();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Empty body, so a grant from the request in aepsClicked does not resume the flow.
     */
    @Override
    public void onPermissionsGranted(int requestCode) {
    }

    /**
     * Opens the gold registration screen and closes this one when digi_gold_enabled is "Y";
     * otherwise it shows digi_gold_message.
     */
    private void hitForGold() {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- DIGI GOLD Service Dashboard", "clicked", "DIGI GOLD Service Dashboard");
            String digiGoldStatus = PreferenceManager.getDefaultSharedPreferences(mContext).getString("digi_gold_enabled", "");
            if (digiGoldStatus != null && digiGoldStatus.equalsIgnoreCase("Y")) {
                try {
                    Intent intent = new Intent(mContext, DigiGoldNewRegistration.class);
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- DIGI GOLD not available", "clicked", "DIGI GOLD");
                serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("digi_gold_message", ""));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Adds the auth token, agent id, client id, mode "APP" and service "MATM" to the common
     * request parameters. It then posts them to the initApp path under Constants.MICRO_ATM_URL,
     * tagged Constants.FETCH_FINO_DATA, and onResult handles the reply under that tag. Missing
     * preference values are sent as "". Public, but inside this file it is called only from the
     * banner's MATM action.
     */
    public void getFinoCredentials() {
        try {
            HashMap<String, String> map = spice.mudra.utils.CommonUtility.getBasicUrlParamsJson(mContext);
            String token = spice.mudra.utils.CommonUtility.getAuth();
            map.put("token", token);
            map.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            map.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            map.put("mode", "APP");
            map.put("service", "MATM");
            AEPSNetworkRequestClass networkRequestClass = new AEPSNetworkRequestClass(MPOSDeviceSelection.this, mContext);
            networkRequestClass.makePostRequestObjetMapFino(Constants.MICRO_ATM_URL + "initApp", true, map, Constants.FETCH_FINO_DATA, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Handles the initApp reply. A status field rs of "S", ignoring case, means success: payload
     * values are stored in preferences, and then the next micro-ATM screen is chosen. Otherwise rc
     * "1" logs the user out, and any other code shows the rd text as an alert. Only the
     * FETCH_FINO_DATA tag is handled.
     */
    @Override
    public void onResult(String result, String service) {
        try {
            if (service == Constants.FETCH_FINO_DATA) {
                try {
                    // Invalid JSON throws here; the catch logs it, and nothing is shown or opened.
                    JSONObject object = new JSONObject(result);
                    String response = object.optString("rd");
                    String status = object.optString("rs");
                    JSONObject payLoad = object.optJSONObject("payload");
                    // A missing payload leaves payLoad null. The first put then throws, the catch
                    // below returns, and no screen opens.
                    if (status.equalsIgnoreCase("S")) {
                        try {
                            // Each value is written with its own commit(). optString stores "" for
                            // a missing payload key, so absent fields clear earlier values rather
                            // than keeping them.
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_merchant_id", payLoad.optString("merchantId")).commit();
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_version", payLoad.optString("version")).commit();
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_error_msg", payLoad.optString("udf1")).commit();
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_denominations", payLoad.optString("udf2")).commit();
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("payswiff_error_msg", payLoad.optString("paySwiffErrorMsg")).commit();
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("payswiff_denominations", payLoad.optString("paySwiffAmtList")).commit();
                            try {
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("matm_outage_cash_withdrawal", payLoad.optString("outageSectionCW")).commit();
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("matm_outage_balance_enquiry", payLoad.optString("outageSectionBE")).commit();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                // Example: udf3 "Y|500" stores "Y" as the check and "500" as the
                                // value. Without a '|', index 1 throws after the first value is
                                // saved, and the catch lets processing continue.
                                String splitFino = payLoad.optString("udf3");
                                String[] spiiltString = splitFino.split("\\|");
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_multiple_check", spiiltString[0]).commit();
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_multiple_value", spiiltString[1]).commit();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                // Same two-part format, stored under the second set of multiple
                                // keys.
                                String splitPayswiff = payLoad.optString("paySwiffMultiple");
                                String[] spiitPayswiff = splitPayswiff.split("\\|");
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("payswiff_multiple_check", spiitPayswiff[0]).commit();
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("payswiff_multiple_value", spiitPayswiff[1]).commit();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                // Each '|' item is split on '#'. Example: "156#Y#text#100#10000"
                                // fills the five keys under the CW constants in order: id,
                                // visibility, error text, minimum and maximum. An item starting
                                // "157" fills the three keys under the BE constants. Other ids are
                                // skipped. An item with too few fields throws, ends the loop and
                                // keeps the keys already written, and processing continues.
                                String splitPayswiffServices = payLoad.optString("paySwiffServiceList");
                                String[] spiitPayswiffServices = splitPayswiffServices.split("\\|");
                                if (spiitPayswiffServices != null && spiitPayswiffServices.length > 0) {
                                    for (int i = 0; i < spiitPayswiffServices.length; i++) {
                                        String splitItemsList = spiitPayswiffServices[i];
                                        String[] spiitPayswiffServicesItems = splitItemsList.split("\\#");
                                        if (spiitPayswiffServicesItems != null && spiitPayswiffServicesItems.length > 0) {
                                            if (spiitPayswiffServicesItems[0].equalsIgnoreCase("156")) {
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_CW_SERVICE_ID, spiitPayswiffServicesItems[0]).commit();
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_CW_VISIBILITY, spiitPayswiffServicesItems[1]).commit();
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_CW_ERROR_MSG, spiitPayswiffServicesItems[2]).commit();
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_CW_MINIMUM_AMOUNT, spiitPayswiffServicesItems[3]).commit();
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_CW_MAXIMUM_AMOUNT, spiitPayswiffServicesItems[4]).commit();
                                            }
                                            if (spiitPayswiffServicesItems[0].equalsIgnoreCase("157")) {
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_BE_SERVICE_ID, spiitPayswiffServicesItems[0]).commit();
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_BE_VISIBILITY, spiitPayswiffServicesItems[1]).commit();
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_BE_ERROR_MSG, spiitPayswiffServicesItems[2]).commit();
                                            }

                                        }
                                    }
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                // Same format as the list above, stored under the other set of
                                // constants. Unlike the loop above, a failure here returns from
                                // onResult, so no screen opens.
                                String splitFinoServices = payLoad.optString("serviceList");
                                String[] spiitFinoServices = splitFinoServices.split("\\|");
                                if (spiitFinoServices != null && spiitFinoServices.length > 0) {
                                    for (int i = 0; i < spiitFinoServices.length; i++) {
                                        String splitItemsList = spiitFinoServices[i];
                                        String[] spiitFinoServicesItems = splitItemsList.split("\\#");
                                        if (spiitFinoServicesItems != null && spiitFinoServicesItems.length > 0) {
                                            if (spiitFinoServicesItems[0].equalsIgnoreCase("156")) {
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_CW_SERVICE_ID, spiitFinoServicesItems[0]).commit();
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_CW_VISIBILITY, spiitFinoServicesItems[1]).commit();
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_CW_ERROR_MSG, spiitFinoServicesItems[2]).commit();
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_CW_MINIMUM_AMOUNT, spiitFinoServicesItems[3]).commit();
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_CW_MAXIMUM_AMOUNT, spiitFinoServicesItems[4]).commit();
                                            }
                                            if (spiitFinoServicesItems[0].equalsIgnoreCase("157")) {
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_BE_SERVICE_ID, spiitFinoServicesItems[0]).commit();
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_BE_VISIBILITY, spiitFinoServicesItems[1]).commit();
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_BE_ERROR_MSG, spiitFinoServicesItems[2]).commit();
                                            }

                                        }
                                    }
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                                return;
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                            return;
                        }
                        try {
                            // First case: the intro flag is true and no service is saved yet. If
                            // both options are visible, a dialog lets the user choose and saves
                            // the pick. If only one is visible, it is saved and opened directly.
                            // If neither is visible, the first option is saved as the default and
                            // opened.
                            if (PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("micro_atm_intro@#$", false) && PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, "").equalsIgnoreCase("")) {
                                try {
                                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_fino_service_visibility", "").equalsIgnoreCase("Y") && PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_payswiff_service_visibility", "").equalsIgnoreCase("Y")) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                        // Not cancellable, so it closes only through the cross
                                        // icon or a choice.
                                        builder.setCancelable(false);
                                        LayoutInflater inflater = getLayoutInflater();
                                        View dialoglayout = inflater.inflate(R.layout.matm_services_dialog, null);
                                        builder.setView(dialoglayout);
                                        TextView txtFino = dialoglayout.findViewById(R.id.txtFino);
                                        TextView txtPayswiff = dialoglayout.findViewById(R.id.txtPayswiff);
                                        ImageView ivCrose = dialoglayout.findViewById(R.id.imgCrose);
                                        txtFino.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_fino_service_text", ""));
                                        txtPayswiff.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_payswiff_service_text", ""));
                                        RelativeLayout relFino = dialoglayout.findViewById(R.id.relFino);
                                        RelativeLayout relPayswiff = dialoglayout.findViewById(R.id.relPayswiff);
                                        try {
                                            ivCrose.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // The field is read when the icon is tapped; by then
                                                    // builder.create() has assigned it below.
                                                    alertDialogMatmService.dismiss();
                                                }
                                            });
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        try {
                                            relFino.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    try {
                                                        ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- FINO MATM Service", "clicked", "FINO MATM Service", 1);
                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                    // The choice is saved before the intent is built,
                                                    // and the intent reads it back from preferences, so
                                                    // the extra carries the value just committed.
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
                                            relPayswiff.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    try {
                                                        ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- MINI MAGIC MATM Service", "clicked", "MINI MAGIC MATM Service", 1);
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
                                        // Assigned after the listeners are attached. They read the
                                        // field only when clicked, which can happen only after
                                        // show().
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

                            } else {
                                // Intro not seen yet: the intro screen opens and no service is
                                // saved.
                                if (!PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("micro_atm_intro@#$", false)) {
                                    Intent intent = new Intent(mContext, MicroATMIntroduction.class);
                                    startActivity(intent);
                                } else {
                                    // Intro seen and a service already saved. With both options
                                    // visible, the saved choice is reused without asking. With
                                    // only one visible, the saved value is overwritten by that
                                    // one. With neither, it is reset to the first option.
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
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        // getString throws when rc is missing; the outer catch logs it, and
                        // nothing is shown.
                        if (object.getString("rc").equalsIgnoreCase("1")) {
                            // rc "1" clears the task and logs the user out instead of showing the
                            // message.
                            KotlinCommonUtilityKt.logoutWithClearTask(mContext, "", "", "", false);
                        } else {
                            AlertManagerKt.showAlertDialog(mContext, "", response);
                        }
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
