/*
 * Runs the micro-ATM screen: a five-tab pager (withdrawal, balance check, history, move to bank,
 * help videos), an optional promotional banner and a one-time rating prompt. Values in the default
 * SharedPreferences decide what shows and where a banner tap leads, chiefly the pipe-separated
 * matm_splash string and the per-service *_enabled flags. onCreate reads the launch extras into
 * static fields and then calls initViews, which builds the toolbar, pager and banner. Replies to
 * the micro-ATM init call, the agent balance fetch and the AEPS login all come back through
 * onResult, which writes their payloads into preferences.
 */
package spice.mudra.matm.activity;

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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.tabs.TabLayout;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tordaza.TordaZa;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import spice.mudra.EKYCModule.BalanceUpdate;
import spice.mudra.EKYCModule.Common;
import spice.mudra.EKYCModule.CommonUtility;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.activity.AddMoneyActivity;
import spice.mudra.activity.DacsIntroActivity;
import spice.mudra.activity.DigiGoldNewRegistration;
import spice.mudra.activity.DoVideoKycActivity;
import spice.mudra.activity.FeedbackActivity;
import spice.mudra.activity.FlashSaleProductListActivity;
import spice.mudra.activity.NotificationWebView;
import spice.mudra.activity.OfferOfMonth;
import spice.mudra.activity.RechargeActivity;
import spice.mudra.activity.UPIActivity;
import spice.mudra.aeps.activity.AEPSDeviceSelectActivity;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.aeps.fragments.MoveToBankAeps;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.bbpsnew.BbpsCategoryResponse;
import spice.mudra.fragment.HelpVideosFragment;
import spice.mudra.matm.fragment.SpiceATMBalanceEnquiry;
import spice.mudra.matm.fragment.SpiceATMCashWithdrawal;
import spice.mudra.matm.fragment.SpiceATMHistory;
import spice.mudra.model.GetBalance.GetBalance;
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
import spice.mudra.utils.pubsub.model.PubsubReqestModel;
import spice.mudra.wallethistorynew.activity.WalletRevampActivity;

/**
 * Acts as its own network callback through VolleyResponse. Each request it starts names this
 * activity and a response code, and onResult picks its branch by that code. BalanceUpdate lets a
 * caller trigger a balance refresh through updateBalance. The View.OnClickListener method is
 * empty, so clicks are handled by the anonymous listeners set up in initViews and
 * setServiceBanner.
 */
public class SpiceATMActivity extends RuntimePermissionsActivity implements VolleyResponse, BalanceUpdate, View.OnClickListener {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ViewPagerAdapter adapter;
    private Button btnNext;
    private ImageView iv_1;
    private ImageView ivImageView;
    private ImageView logoBranding;
    private TextView ivBannerCross;
    private LinearLayout innerView;
    private LinearLayout outerView;
    private ProgressBar progressBar1;
    private TextView phishingData;
    private LinearLayout wallet_view;
    private final Boolean statusOTPPassword = true;
    private TextView wallet_balance;
    /**
     * Set from the MATM_TYPE launch extra in onCreate. It is passed to displayViews of the
     * withdrawal and balance tabs each time page 0 or 1 is selected. Being static, it is shared
     * across instances and keeps its value after this activity finishes.
     */
    public static String matmType = "";
    /**
     * Both are cleared to empty on every onCreate and refilled from the AMOUNT and MOBILE extras
     * only when the IS_AEPS extra is true.
     */
    public static String mobileAeps = "";
    public static String amountAeps = "";
    public static boolean isAeps = false;
    LinearLayout wallet_click_view;
    /**
     * Request code passed to requestAppPermissions when aepsClicked finds the read/write
     * permissions missing.
     */
    int WRITE_STORAGE = 31;
    TextView walletBalance;
    ImageView walletIcon;
    private CheckBox check_box;
    /**
     * Static, so it outlives this activity instance. onBackPressed reads it together with
     * isYouTubePlayerFullScreen to decide whether Back only leaves full screen.
     */
    public static YouTubePlayer youTubePlayer;
    public boolean isCWPopUpDisplayed = false;
    public boolean isBEPopUpDisplayed = false;
    private RelativeLayout relImageBanner;
    RelativeLayout rlCrossService, rlDacsPlan;
    TextView txtCrossService;
    public static int showAppToast = 0;
    Context mContext;
    private TextView tvToolHeading;
    Intent intent;
    private DisplayImageOptions options;
    /**
     * Holds only the auto-hide timer started when the banner has no skip countdown. The cross
     * button cancels it, so it cannot fire after the banner has been dismissed.
     */
    private CountDownTimer countDownTimer;
    private TextView skipText;
    ProgressBar progressBar;
    /**
     * Default SharedPreferences, assigned first thing in initViews. onResume and every listener
     * read it, and onCreate calls initViews before any resume, so it is set by the time those run.
     */
    SharedPreferences pref;
    Toolbar mToolbar;
    TextView toolbarTitleText;
    ImageView backArrowImage;
    public static boolean isYouTubePlayerFullScreen = false;
    View view;
    /**
     * Created in onCreate and reused by serverCall, which builds its own only if this is still
     * null.
     */
    CustomDialogNetworkRequest request;
    String selectedActionType = "Balance Enquiry";

    /**
     * Shows the rate-us dialog at most once per trigger. It needs SHOULD_SHOW_RATEUS to be true
     * and isRatingDialogShow not yet turned off, and it clears SHOULD_SHOW_RATEUS after wiring the
     * buttons, so the next resume skips it until that flag is set true again. isRatingDialogShow
     * defaults to true, so a user who never answered sees it again on each new trigger.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (pref.getBoolean("SHOULD_SHOW_RATEUS", false)) {
                if (pref.getBoolean("isRatingDialogShow", true)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SpiceATMActivity.this);
                    // Not cancelable, so Back and taps outside cannot close it; only the three
                    // buttons dismiss it.
                    builder.setCancelable(false);
                    LayoutInflater inflater = getLayoutInflater();
                    final View dialogView = inflater.inflate(R.layout.fragment_rate_us_dialog, null);
                    builder.setView(dialogView);
                    RatingBar ratingBar = dialogView.findViewById(R.id.ratingBar);
                    TextView buttonRemindMeLater = dialogView.findViewById(R.id.buttonRemindMeLatter);
                    TextView buttonNoThanks = dialogView.findViewById(R.id.buttonNoThankx);
                    TextView buttonRateNow = dialogView.findViewById(R.id.buttonRateNow);
                    final AlertDialog alertDialogRateUs = builder.create();
                    if (alertDialogRateUs != null) {
                        // The dialog width is 95 percent of the screen width, truncated to whole
                        // pixels; a 1080-pixel-wide display gives 1026.
                        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.95f);
                        alertDialogRateUs.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
                        alertDialogRateUs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    alertDialogRateUs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    alertDialogRateUs.show();

                    try {
                        buttonNoThanks.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // No thanks turns the prompt off for good by writing
                                // isRatingDialogShow false, which the outer check reads on later
                                // resumes.
                                pref.edit().putBoolean("isRatingDialogShow", false).apply();
                                try {
                                    alertDialogRateUs.dismiss();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        });
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        buttonRateNow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A rating of zero means no star was chosen. The toast asks for
                                // one, and the dialog stays open because nothing dismisses it on
                                // this path.
                                if (ratingBar.getRating() == 0) {
                                    try {
                                        Toast.makeText(SpiceATMActivity.this, getString(R.string.rate_validation), Toast.LENGTH_LONG).show();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                } else {
                                    try {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Rating", "Press", "Rate Value");
                                        // Any non-zero rating also turns the prompt off
                                        // permanently, the same way No thanks does.
                                        pref.edit().putBoolean("isRatingDialogShow", false).apply();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    // Ratings of 3 or below go to the in-app feedback screen, and
                                    // anything above 3 opens the store page for this app's own
                                    // package, so a half-star value such as 3.5 goes to the store.
                                    if (ratingBar.getRating() <= 3) {
                                        alertDialogRateUs.dismiss();
                                        try {
                                            Intent intent = new Intent(SpiceATMActivity.this, FeedbackActivity.class);
                                            startActivity(intent);
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    } else {
                                        try {
                                            alertDialogRateUs.dismiss();
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplicationInfo().packageName)));
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        buttonRemindMeLater.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Remind me later only closes the dialog. Because
                                // SHOULD_SHOW_RATEUS is cleared below, the dialog comes back only
                                // when that flag is set true again.
                                try {
                                    alertDialogRateUs.dismiss();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        });
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                            @Override
                            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                                ratingBar.setRating(v);
                            }
                        });
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // Cleared as soon as the dialog is shown rather than on a button tap, so a
                    // resume with no tap still counts as shown.
                    pref.edit().putBoolean("SHOULD_SHOW_RATEUS", false).apply();
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Moves the pager to the first tab and hands the number to the withdrawal fragment there. This
     * reaches the live fragment because the adapter's getItem returns the instance that
     * instantiateItem stored. If page 0 is not a SpiceATMCashWithdrawal, nothing is set.
     */
    public void setMobileNumberToWithdraw(String mobileNumber) {
        try {
            viewPager.setCurrentItem(0);
            int position = viewPager.getCurrentItem();
            Fragment fragment = adapter.getItem(position);
            if (fragment instanceof SpiceATMCashWithdrawal) {
                SpiceATMCashWithdrawal spiceATMCashWithdrawal = (SpiceATMCashWithdrawal) fragment;
                spiceATMCashWithdrawal.setMobileNumber(mobileNumber);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds the toolbar, pager and tabs, then finds the banner views, then runs the banner setup
     * and the plan-intro launch. Each stage has its own try, so a failure in one still lets the
     * next run, but views looked up in a failed stage stay null. It relies on mContext, which
     * onCreate sets before calling it.
     */
    public void initViews() {
        try {
            pref = PreferenceManager.getDefaultSharedPreferences(this);
            // Resets the stored tab position to 0 on each creation, matching the first page shown.
            // onPageSelected updates it for pages 0 and 1.
            pref.edit().putInt(Constants.MATM_SERVICE_POSITION, 0).apply();
            mToolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            // getRootView returns the top of the window's hierarchy, so the lookups below search
            // the whole layout, not only the toolbar.
            view = mToolbar.getRootView();
            toolbarTitleText = (TextView) view.findViewById(R.id.title_text);
            toolbarTitleText.setText(getResources().getString(R.string.spice_atm));
            toolbarTitleText.setAllCaps(false);
            toolbarTitleText.setVisibility(View.GONE);
            tvToolHeading = (TextView) view.findViewById(R.id.tvToolHeading);
            rlDacsPlan = view.findViewById(R.id.rlDacsPlan);
            tvToolHeading.setVisibility(View.GONE);
            wallet_click_view = (LinearLayout) view.findViewById(R.id.wallet_click_view);
            walletIcon = (ImageView) view.findViewById(R.id.wallet_icon);
            iv_1 = (ImageView) view.findViewById(R.id.iv_1);
            logoBranding = (ImageView) view.findViewById(R.id.logoBranding);
            wallet_view = (LinearLayout) view.findViewById(R.id.wallet_view);
            wallet_view.setVisibility(View.GONE);
            iv_1.setVisibility(View.GONE);
            logoBranding.setImageResource(R.drawable.logo_login);
            walletBalance = (TextView) view.findViewById(R.id.walet_balance);
            wallet_balance = (TextView) view.findViewById(R.id.wallet_balance);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            progressBar.setVisibility(View.GONE);
            backArrowImage = view.findViewById(R.id.back_arrow);
            backArrowImage.setVisibility(View.VISIBLE);
            progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.color_primary_dark_blue), android.graphics.PorterDuff.Mode.SRC_IN);
            backArrowImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Each label is the Rs string followed by the INIT_BALANCE preference, which is empty
            // if no balance was ever stored. Both labels are hidden just after, and onResult
            // rewrites wallet_balance when a balance reply succeeds.
            walletBalance.setText(getResources().getString(R.string.Rs) + pref.getString(Constants.INIT_BALANCE, ""));
            wallet_balance.setText(getResources().getString(R.string.Rs) + pref.getString(Constants.INIT_BALANCE, ""));

            walletBalance.setVisibility(View.GONE);
            walletIcon.setVisibility(View.GONE);
            wallet_click_view.setVisibility(View.GONE);
            wallet_balance.setVisibility(View.GONE);
            viewPager = (ViewPager) findViewById(R.id.viewPager);
            setupViewPager(viewPager);
            // With five pages and a limit of 5 on each side, every page stays created, so the
            // adapter's list holds a live fragment for every tab.
            viewPager.setOffscreenPageLimit(5);
            tabLayout = (TabLayout) findViewById(R.id.tabLayout);
            tabLayout.setupWithViewPager(viewPager);
            // Unselected tab text is black, and the selected tab uses the blue_background colour.
            tabLayout.setTabTextColors(Color.parseColor("#000000"), getResources().getColor(R.color.blue_background));
            rlCrossService = findViewById(R.id.rlCrossService);
            txtCrossService = findViewById(R.id.txtCrossService);
            try {
                // The plan badge shows only when the stored value equals Y in any case; a missing
                // key reads as empty and hides it.
                if (pref.getString("matm_dacs_plan_visibility#$", "").equalsIgnoreCase("Y"))
                    rlDacsPlan.setVisibility(View.VISIBLE);
                else
                    rlDacsPlan.setVisibility(View.GONE);
                rlDacsPlan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Commision Plan clicked on MATM", "clicked", "Commision Plan clicked on MATM");
                            MudraApplication.setEventView(new PubsubReqestModel("MATM- Plan Selected", "Clicked", getClass().getSimpleName()));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            TordaZa.logEvent("MATM- Plan Selected");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            // Opens the plan intro with TYPE MATM and an empty planId. The
                            // automatic launch further down passes no planId extra at all.
                            Intent intent = new Intent(mContext, DacsIntroActivity.class);
                            intent.putExtra("TYPE", "MATM");
                            intent.putExtra("planId", "");
                            startActivity(intent);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            ivImageView = (ImageView) findViewById(R.id.ivImageView);
            ivBannerCross = (TextView) findViewById(R.id.ivBannerCross);
            skipText = (TextView) findViewById(R.id.skipText);
            outerView = (LinearLayout) findViewById(R.id.outerView);
            innerView = (LinearLayout) findViewById(R.id.innerView);
            progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
            relImageBanner = (RelativeLayout) findViewById(R.id.relImageBanner);
            btnNext = (Button) findViewById(R.id.btnNext);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Recolours the tab indicator
        try {
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#ed1b24"));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            setServiceBanner();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Launches the plan intro automatically when the plan badge is enabled and
            // DACS_INTRO_MATM is still false. This class never writes that key, so the launch
            // repeats on every creation until something else sets it.
            if (pref.getString("matm_dacs_plan_visibility#$", "").equalsIgnoreCase("Y")) {
                if (!pref.getBoolean(Constants.DACS_INTRO_MATM, false)) {
                    Intent intent = new Intent(mContext, DacsIntroActivity.class);
                    intent.putExtra("TYPE", "MATM");
                    startActivity(intent);
                    // Slides the intro up from the bottom while this screen's animation is set to
                    // nothing.
                    overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Fills and shows the banner image, then starts one of two timers once the image has loaded.
     * With skipStatus Y, the cross stays hidden for skipTimer seconds while skipText counts down,
     * then the cross appears and the banner waits for a tap. Otherwise the banner hides itself
     * after splashDisplayTime seconds. Both values are parsed as whole seconds, so a non-numeric
     * value throws and is logged, leaving the banner up with no timer.
     */
    private void setImageView(String imageUrl, final String skipTimer, final String splashDisplayTime, String bgColor, final String skipStatus,String skipButtonText) {
        try {
            // Color.parseColor accepts forms such as #RRGGBB or a known colour name. Any other
            // value throws here, and only the background step is skipped.
            outerView.setBackgroundColor(Color.parseColor(bgColor));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        ivBannerCross.setText(skipButtonText);
        // The placeholder is shown for an empty URL, while loading and on failure. Memory and disc
        // caching let a repeated banner URL display without a new download.
        options =
                new DisplayImageOptions.Builder()
                        .bitmapConfig(Bitmap.Config.ARGB_8888)
                        .showImageForEmptyUri(R.drawable.placeholder_interstitial_banner).
                        showImageOnLoading(R.drawable.placeholder_interstitial_banner)
                        .showImageOnFail(R.drawable.placeholder_interstitial_banner)
                        .cacheInMemory(true)
                        .cacheOnDisc(true)
                        .build();
        // The listener drives the banner's life cycle: the spinner appears on start, and
        // completion or failure decides whether the banner stays up and which timer runs.
        ImageLoader.getInstance().displayImage(imageUrl, ivImageView, options, new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {
                try {
                    progressBar1.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view,
                                        FailReason failReason) {
                // A failed load hides the whole banner area, so the placeholder image is not left
                // standing on screen.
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
            public void onLoadingComplete(String imageUri, View view,
                                          Bitmap loadedImage) {
                try {
                    progressBar1.setVisibility(View.GONE);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    // The cross is hidden first in both branches; only the skip countdown's
                    // onFinish makes it visible again.
                    ivBannerCross.setVisibility(View.GONE);
                    if (skipStatus.equalsIgnoreCase("Y")) {
                        // Seconds become milliseconds with one tick per second, so a skipTimer of
                        // 5 runs for 5000 ms. This timer is not kept in a field, so the cross
                        // handler has nothing to cancel for it.
                        new CountDownTimer(Integer.parseInt(skipTimer) * 1000L, 1000L) {

                            public void onTick(long millisUntilFinished) {
                                try {
                                    // Integer division truncates, so 4999 ms remaining reads as 4
                                    // seconds.
                                    skipText.setText("You can skip in " + millisUntilFinished / 1000 + " seconds");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }

                            public void onFinish() {
                                try {
                                    skipText.setVisibility(View.GONE);
                                    ivBannerCross.setVisibility(View.VISIBLE);

                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }

                        }.start();
                    } else {
                        try {
                            // Stored in countDownTimer so a tap on the cross can cancel it. When
                            // it finishes, the banner hides even if the user never touched it.
                            countDownTimer = new CountDownTimer(Integer.parseInt(splashDisplayTime) * 1000L, 1000L) {

                                public void onTick(long millisUntilFinished) {
                                }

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

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    /**
     * Parses the matm_splash preference, a pipe-separated string, and decides whether the banner
     * shows this time. The version field and a stored counter limit how often it appears. When the
     * banner is shown, setImageView loads the image. When the cross-service field is Y, the banner
     * becomes a tap target whose action field picks a destination. An empty value, or one without
     * a pipe, hides the banner.
     */
    private void setServiceBanner() {
        try {
            String splash = pref.getString("matm_splash", "");
            if (splash != null && splash.length() > 0) {
                if (splash.contains("|")) {
                    // Fields by index: 0 display flag, 1 show limit, 2 version, 3 skip status, 4
                    // read into btnVisible, 5 skip seconds, 6 image URL, 7 display seconds, 8
                    // background colour, 9 cross-service flag, 11 side text, 13 banner id. These
                    // are read outside the inner try, so a string with fewer than 14 fields, or a
                    // non-numeric field 1, throws and the outer catch logs it before any
                    // preference is written.
                    String[] bannerData = splash.split("\\|");
                    String display = bannerData[0];
                    int counterLimit = Integer.parseInt(bannerData[1]);
                    String versionCode = bannerData[2]; //version code
                    String skipCounter = bannerData[3];
                    String btnVisible = bannerData[4];
                    String btnTimer = bannerData[5];  //in second
                    String sImageUrl = bannerData[6];  //image url want to show
                    String splashDisplayTime = bannerData[7];  //splash display time
                    String bgColor = bannerData[8];  //splash background color
                    String crossServiceStatus = bannerData[9]; //Y SHOW AND PERFORM OPERATION....
                    String crossServiceText = bannerData[11]; //text which is show on right side
                    String crossServiceAction = "";
                    String crossServiceSubAction = "";
                    String skipButtonText = "";
                    String bannerId = bannerData[13];
                    String inAppEnabled = "";
                    String inAppServiceName = "";
                    // Fields 10, 12, 14, 15 and 16 are optional. They are assigned in order, so
                    // the first missing one stops the rest, which stay empty, and the banner logic
                    // still goes on.
                    try {
                        crossServiceAction = bannerData[10];
                        crossServiceSubAction = bannerData[12];
                        skipButtonText = bannerData[14];
                        inAppEnabled = bannerData[15];
                        inAppServiceName = bannerData[16];
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // The banner id is stored on every parse, whether or not the banner ends up
                    // shown.
                    pref.edit().putString("matm_banner_id", bannerId).apply();
                    // Reset to false on each parse. It becomes true only when the show counter
                    // reaches the limit in the same-version path below.
                    pref.edit().putString("matm_splash_refresh_flag", "false").apply();
                    if (display.equalsIgnoreCase("true")) {
                        String version = pref.getString("matm_splash_ver", "");
                        // When no version was stored yet, it is saved here, but the local variable
                        // version stays empty. The comparison below therefore still treats the
                        // banner as new, unless versionCode itself is empty.
                        if (version != null && version.length() == 0) {
                            pref.edit().putString("matm_splash_ver", versionCode).apply();
                        }
                        // A new version restarts the count: the counter is set to 1 and the banner
                        // is shown at once, so this first display counts as one.
                        if (!version.equalsIgnoreCase(versionCode)) {
                            pref.edit().putString("matm_splash_ver", versionCode).apply();
                            pref.edit().putInt("matm_splash_counter", 1).apply();
                            relImageBanner.setVisibility(View.VISIBLE);
                            // The extra button shows only when field 15 is Y, and it is labelled
                            // with field 16. Its click always opens the video KYC screen, whatever
                            // the label says.
                            if (inAppEnabled != null && inAppEnabled.equalsIgnoreCase("Y")) {
                                btnNext.setVisibility(View.VISIBLE);
                                btnNext.setText(inAppServiceName);
                            } else {
                                btnNext.setVisibility(View.GONE);
                            }
                            setImageView(sImageUrl, btnTimer, splashDisplayTime, bgColor, skipCounter,skipButtonText);
                        } else {
                            // Same version: the stored count is compared with the limit. With a
                            // limit of 3, the first showing sets 1, the next two visits raise it
                            // to 2 and 3 and show the banner, and after that 3 >= 3 hides it, so
                            // the banner appears three times per version.
                            int counter = pref.getInt("matm_splash_counter", 1);
                            // The banner hides once the stored counter reaches the limit.
                            if (counter >= counterLimit) {
                                relImageBanner.setVisibility(View.GONE);
                            } else {
                                counter++;
                                pref.edit().putInt("matm_splash_counter", counter).apply();
                                relImageBanner.setVisibility(View.VISIBLE);
                                if (inAppEnabled != null && inAppEnabled.equalsIgnoreCase("Y")) {
                                    btnNext.setVisibility(View.VISIBLE);
                                    btnNext.setText(inAppServiceName);
                                } else {
                                    btnNext.setVisibility(View.GONE);
                                }
                                setImageView(sImageUrl, btnTimer, splashDisplayTime, bgColor, skipCounter,skipButtonText);
                            }
                            // Checked after any increment, so the flag turns true on the visit
                            // that reaches the limit and stays true on every later visit.
                            if (counter >= counterLimit) {
                                pref.edit().putString("matm_splash_refresh_flag", "true").apply();
                            }
                        }
                        try {
                            btnNext.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Banner Video KYC option", "clicked", "Banner Video KYC option");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    try {
                                        TordaZa.logEvent("MATM- Banner Video KYC option");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    try {
                                        Intent intent = new Intent(SpiceATMActivity.this, DoVideoKycActivity.class);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        // The tap target is the whole banner area, and it is wired only when field
                        // 9 is Y. Otherwise the side label is hidden and taps on the banner do
                        // nothing.
                        if (crossServiceStatus.equalsIgnoreCase("Y")) {
                            rlCrossService.setVisibility(View.VISIBLE);
                            txtCrossService.setText(crossServiceText);
                            // Copied into final locals because the anonymous listener below can
                            // capture only effectively final variables, and these two are
                            // reassigned in the try above.
                            final String finalCrossServiceAction = crossServiceAction;
                            final String finalCrossServiceSubAction = crossServiceSubAction;
                            relImageBanner.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Cross service banner clicked", finalCrossServiceAction + "-" + finalCrossServiceSubAction + " clicked", "Fino ATM cross service banner clicked");
                                        try {
                                            TordaZa.logEvent("Fino ATM cross service banner clicked");
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        // The action field is matched case-insensitively along a
                                        // fixed chain; the first match wins, and an unknown action
                                        // only records the click events. Many branches call finish
                                        // after starting the next screen, so Back from there does
                                        // not return here.
                                        if (finalCrossServiceAction.equalsIgnoreCase("FINO")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using Fino Service", "clicked", "Money Transfer");
                                            String fino = pref.getString("fino_enabled", "");
                                            try {
                                                TordaZa.logEvent("Money Transfer using Fino Service");
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            // The FINO branch opens the transfer module with FINO
                                            // true only when fino_enabled is Y; otherwise
                                            // fino_message is shown in an alert.
                                            if (fino != null && fino.equalsIgnoreCase("Y")) {
                                                try {
                                                    // key_intent is set to init only after the launch
                                                    // call returns, and then this screen closes.
                                                    startActivity(new Intent(mContext, NewMoneyTransferModule.class).putExtra("title", "Money_Transfer").putExtra("selectedItem", 0).putExtra("FINO", true).putExtra("IBL", false).putExtra("DMT_SELECTED", 1));
                                                    pref.edit().putString("key_intent", "init").apply();
                                                    finish();
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            } else {
                                                try {
                                                    TordaZa.logEvent("Money Transfer using Fino not available");
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using Fino not available", "clicked", "Money Transfer");
                                                serviceNotAvailable(pref.getString("fino_message", ""));
                                            }

                                        } else if (finalCrossServiceAction.equalsIgnoreCase("WEBBROWSER")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Web Browser clicked", "clicked", "Web Browser clicked");
                                            try {
                                                TordaZa.logEvent("Web Browser clicked");
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            try {
                                                // For WEBBROWSER, the sub-action is used as the URL
                                                // and opened in a new task. If no app can view it,
                                                // the toast reports the browser error instead of the
                                                // app crashing.
                                                startActivity(new Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(Uri.parse(finalCrossServiceSubAction)));
                                            } catch (ActivityNotFoundException e) {
                                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                            }
                                        } else if (finalCrossServiceAction.equalsIgnoreCase("GOOGLEPLAY")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- GOOGLEPLAY clicked", "clicked", "GOOGLEPLAY clicked");
                                            try {
                                                TordaZa.logEvent("GOOGLEPLAY clicked");
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            try {
                                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=example.acmepay"));
                                                startActivity(i);
                                            } catch (ActivityNotFoundException e) {
                                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                            }
                                        } else if (finalCrossServiceAction.equalsIgnoreCase("WEBVIEW")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- WEBVIEW clicked", "clicked", "WEBVIEW clicked");
                                            try {
                                                TordaZa.logEvent("WEBVIEW clicked");
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            try {
                                                // WEBVIEW opens the sub-action URL in the app's own
                                                // web view with a fixed title, and this screen stays
                                                // open.
                                                Intent browser = new Intent(mContext, NotificationWebView.class);
                                                browser.putExtra("url", finalCrossServiceSubAction);
                                                browser.putExtra("title", "Acme Pay");
                                                mContext.startActivity(browser);
                                            } catch (ActivityNotFoundException e) {
                                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                            }
                                        } else if (finalCrossServiceAction.equalsIgnoreCase("POP_UP")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- POP Up clicked", "clicked", "POP Up clicked");
                                            try {
                                                TordaZa.logEvent("POP Up clicked");
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            try {
                                                // POP_UP shows the sub-action text itself as the
                                                // alert message, with an empty title.
                                                AlertManagerKt.showAlertDialog(SpiceATMActivity.this.mContext, "", finalCrossServiceSubAction);
                                            } catch (ActivityNotFoundException e) {
                                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                            }
                                        } else if (finalCrossServiceAction.equalsIgnoreCase("IBL")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using indusind DMT Service", "clicked", "Money Transfer using indusind DMT Service");
                                            try {
                                                TordaZa.logEvent("Money Transfer using indusind DMT Service");
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            String bcibl_flag = pref.getString("bcibl_enabled", "");
                                            if (bcibl_flag != null && bcibl_flag.equalsIgnoreCase("Y")) {
                                                try {
                                                    // IBL mirrors the FINO branch but is gated by
                                                    // bcibl_enabled and sends IBL true and FINO false.
                                                    startActivity(new Intent(mContext, NewMoneyTransferModule.class).putExtra("title", "Money_Transfer").putExtra("selectedItem", 0).putExtra("FINO", false).putExtra("IBL", true).putExtra("DMT_SELECTED", 1));
                                                    pref.edit().putString("key_intent", "init").apply();
                                                    finish();
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            } else {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- BCIBL service not available", "clicked", "BCIBL Service");
                                                serviceNotAvailable(pref.getString("bcibl_message", ""));
                                                try {
                                                    TordaZa.logEvent("BCIBL service not available");
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            }
                                        } else if (finalCrossServiceAction.equalsIgnoreCase("MATM")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- MATM Service", "clicked", "MATM Service");
                                            try {
                                                TordaZa.logEvent("MATM Service clicked");
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            String matmflag = pref.getString("matm_enabled", "");
                                            if (matmflag != null && matmflag.equalsIgnoreCase("Y")) {
                                                try {
                                                    // MATM does not navigate away. It only refreshes the
                                                    // micro-ATM settings through getFinoCredentials, and
                                                    // onResult stores the reply.
                                                    getFinoCredentials();
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            } else {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- MATM service not available", "clicked", "MATM Service");
                                                serviceNotAvailable(pref.getString("matm_message", ""));
                                                try {
                                                    TordaZa.logEvent("MATM Service not available");
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            }
                                        } else if (finalCrossServiceAction.equalsIgnoreCase("ADD_MONEY")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Add Money Service", "clicked", "Add Money Service");
                                            try {
                                                TordaZa.logEvent("Add Money Service clicked");
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            String add_money_flag = pref.getString("add_money_enabled", "");
                                            String wallet_flag = pref.getString("WALLET_RECHARGE_FLAG", "");
                                            // Add money needs add_money_enabled set to Y. Then
                                            // WALLET_RECHARGE_FLAG Y picks the revamped wallet
                                            // screen; otherwise AddMoneyActivity receives the
                                            // stored balance as the BAL extra.
                                            if (add_money_flag != null && add_money_flag.equalsIgnoreCase("Y")) {
                                                try {
                                                    if (wallet_flag != null && wallet_flag.equalsIgnoreCase("Y")) {
                                                        Intent intent = new Intent(mContext, WalletRevampActivity.class);
                                                        startActivity(intent);
                                                        finish();
                                                    } else {
                                                        Intent intent = new Intent(mContext, AddMoneyActivity.class);
                                                        intent.putExtra("BAL", pref.getString(Constants.INIT_BALANCE, ""));
                                                        startActivity(intent);
                                                        finish();
                                                    }
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            } else {
                                                try {
                                                    TordaZa.logEvent("Add Money service not available");
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Add Money service not available", "clicked", "Add Money Service");
                                                serviceNotAvailable(pref.getString("add_money_message", ""));
                                            }
                                        } else if (finalCrossServiceAction.equalsIgnoreCase("PPI")) {
                                            try {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using AcmePay Service", "clicked", "Money Transfer using AcmePay Service");
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            try {
                                                TordaZa.logEvent("Money Transfer using AcmePay Service");
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            spiceDMTSelected();
                                        } else if (finalCrossServiceAction.equalsIgnoreCase("AEPS")) {
                                            // For AEPS, sub-action BE passes 2 and CW passes 0 as
                                            // selected_item; any other sub-action does nothing
                                            // beyond the events already sent.
                                            if (finalCrossServiceSubAction.equalsIgnoreCase("BE")) {
                                                try {
                                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AEPS Balance Enquiry", "clicked", "AEPS Balance Enquiry");
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                try {
                                                    TordaZa.logEvent("AEPS Balance Enquiry");
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                aepsClicked(2);
                                            } else if (finalCrossServiceSubAction.equalsIgnoreCase("CW")) {
                                                try {
                                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AEPS WITHDRAW", "clicked", "AEPS WITHDRAW");
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                try {
                                                    TordaZa.logEvent("AEPS Withdraw");
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                aepsClicked(0);
                                            }
                                        } else if (finalCrossServiceAction.equalsIgnoreCase("FLASH")) {
                                            try {
                                                // FLASH and MONTH_OFFER open their screens with no
                                                // service flag check and then close this one.
                                                Intent intent = new Intent(SpiceATMActivity.this, FlashSaleProductListActivity.class);
                                                startActivity(intent);
                                                finish();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        } else if (finalCrossServiceAction.equalsIgnoreCase("MONTH_OFFER")) {
                                            try {
                                                Intent intent = new Intent(SpiceATMActivity.this, OfferOfMonth.class);
                                                startActivity(intent);
                                                finish();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        } else if (finalCrossServiceAction.equalsIgnoreCase("BBPS")) {
                                            // BBPS hands the sub-action, used as a category name,
                                            // to setCrossBBPSOfferActivity.
                                            setCrossBBPSOfferActivity(finalCrossServiceSubAction);
                                        } else if (finalCrossServiceAction.equalsIgnoreCase("GOLD")) {
                                            try {
                                                // gold_dot is set before checking whether the gold
                                                // service is enabled, so it is set even when the
                                                // not-available alert follows.
                                                pref.edit().putBoolean("gold_dot", true).apply();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            try {
                                                hitForGold();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        } else if (finalCrossServiceAction.equalsIgnoreCase("MPOS")) {
                                            // MPOS passes true, so this screen finishes after the
                                            // next one starts.
                                            triggerMposFlow(true);
                                        } else if (finalCrossServiceAction.equalsIgnoreCase("MOBILE_PREPAID")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Recharge Service", "clicked", "Recharge Service");
                                            try {
                                                TordaZa.logEvent("Recharge service");
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            try {
                                                // Recharge opens with option_selected 0 and no
                                                // enabled-flag check.
                                                Intent intent = new Intent(mContext, RechargeActivity.class);
                                                intent.putExtra("option_selected", 0);
                                                startActivity(intent);
                                                finish();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        } else if (finalCrossServiceAction.equalsIgnoreCase("UPI")) {
                                            try {
                                                // UPI starts the next screen and finishes before its
                                                // analytics calls. Those calls still run, because
                                                // finish does not stop the current method.
                                                startActivity(new Intent(mContext, UPIActivity.class));
                                                finish();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- UPI Service", "clicked", "UPI Service");
                                            try {
                                                TordaZa.logEvent("UPI service");
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        } else if (finalCrossServiceAction.equalsIgnoreCase("YBL")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using YBL Service", "clicked", "Money Transfer using YBL Service");
                                            try {
                                                TordaZa.logEvent("Money Transfer using YBL Service");
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            try {
                                                // YBL uses selectedItem 1 and DMT_SELECTED 2, where
                                                // the FINO and IBL branches use 0 and 1.
                                                String ybl = pref.getString("ybl_dmt_enabled", "");
                                                if (ybl != null && ybl.equalsIgnoreCase("Y")) {
                                                    startActivity(new Intent(mContext, NewMoneyTransferModule.class).putExtra("title", "Money_Transfer").putExtra("selectedItem", 1).putExtra("FINO", false).putExtra("IBL", false).putExtra("DMT_SELECTED", 2));
                                                    pref.edit().putString("key_intent", "init").apply();
                                                    finish();
                                                } else {
                                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- YBL DMT service not available", "clicked", "YBL DMT Service");
                                                    serviceNotAvailable(pref.getString("ybl_dmt_message", ""));
                                                    try {
                                                        TordaZa.logEvent("Money Transfer using YBL Service not available");
                                                    } catch (Exception ee) {
                                                        Crashlytics.logException(ee);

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
            // Set after the branching on every parse that gets this far, even when the banner is
            // hidden. A tap cancels the auto-hide timer if one is running and hides the banner.
            ivBannerCross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Service specific splash FINO ATM", "Skipped", "FINO ATM splash");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        TordaZa.logEvent("FINO ATM splash");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        relImageBanner.setVisibility(View.GONE);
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
     * Routes to the AEPS flow, passing i as the selected_item extra. The checks run in order:
     * aeps_enabled must be Y, a CSR_ID must be stored, and read/write permissions must be granted;
     * then the stored biometric_device picks the screen. A missing permission only triggers a
     * request, and onPermissionsGranted is empty, so nothing resumes the launch after the user
     * grants it.
     */
    private void aepsClicked(int i) {
        String aeps = "";
        try {
            aeps = pref.getString("aeps_enabled", "");
            if (aeps != null && aeps.equalsIgnoreCase("Y")) {
                if (pref.getString(Constants.CSR_ID, "").equalsIgnoreCase("")) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AEPS service not available", "clicked", "AEPS service not available");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    CommonUtility.showDialogError(mContext, getString(R.string.aeps_error));
                } else {
                    boolean hasPermission = hasPermissions(mContext, spice.mudra.utils.CommonUtility.permissionsReadWriteValues());
                    if (hasPermission) {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- ATM clicked", "clicked", "ATM clicked");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        // Device names match case-insensitively and are passed on in upper case,
                        // so a stored value of mantra becomes DEVICE_TYPE MANTRA. An empty or
                        // unrecognised value sends the user to device selection instead.
                        if (pref.getString("biometric_device", "").equalsIgnoreCase("MANTRA")) {
                            Intent intent = new Intent(mContext, NewAepsActivity.class);
                            intent.putExtra("DEVICE_TYPE", "MANTRA");
                            intent.putExtra("selected_item", i);
                            startActivity(intent);
                        } else if (pref.getString("biometric_device", "").equalsIgnoreCase("MORPHO")) {
                            Intent intent = new Intent(mContext, NewAepsActivity.class);
                            intent.putExtra("DEVICE_TYPE", "MORPHO");
                            intent.putExtra("selected_item", i);
                            startActivity(intent);

                        } else if (pref.getString("biometric_device", "").equalsIgnoreCase("PRECISION")) {
                            Intent intent = new Intent(mContext, NewAepsActivity.class);
                            intent.putExtra("DEVICE_TYPE", "PRECISION");
                            intent.putExtra("selected_item", i);
                            startActivity(intent);
                        } else if (pref.getString("biometric_device", "").equalsIgnoreCase("SECUGEN")) {
                            Intent intent = new Intent(mContext, NewAepsActivity.class);
                            intent.putExtra("DEVICE_TYPE", "SECUGEN");
                            intent.putExtra("selected_item", i);
                            startActivity(intent);
                        } else if (pref.getString("biometric_device", "").equalsIgnoreCase("EVOLUTE")) {
                            Intent intent = new Intent(mContext, NewAepsActivity.class);
                            intent.putExtra("DEVICE_TYPE", "EVOLUTE");
                            intent.putExtra("selected_item", i);
                            startActivity(intent);
                        } else if (pref.getString("biometric_device", "").equalsIgnoreCase("STARTEK")) {
                            Intent intent = new Intent(mContext, NewAepsActivity.class);
                            intent.putExtra("DEVICE_TYPE", "STARTEK");
                            intent.putExtra("selected_item", i);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, AEPSDeviceSelectActivity.class);
                            intent.putExtra("selected_item", i);
                            startActivity(intent);
                        }
                        // Finishes after any of the launches above, but not on the
                        // permission-request path, so the user stays here and can tap again.
                        finish();
                    } else {
                        requestAppPermissions(spice.mudra.utils.CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
                    }
                }
            } else {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- ATM not available", "clicked", "ATM");
                serviceNotAvailable(pref.getString("aeps_message", ""));
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Opens gold registration and finishes when digi_gold_enabled is Y; otherwise it shows
     * digi_gold_message.
     */
    private void hitForGold() {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- DIGI GOLD Service Dashboard", "clicked", "DIGI GOLD Service Dashboard");
            String goldFlag = pref.getString("digi_gold_enabled", "");
            if (goldFlag != null && goldFlag.equalsIgnoreCase("Y")) {
                try {
                    Intent intent = new Intent(mContext, DigiGoldNewRegistration.class);
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- DIGI GOLD not available", "clicked", "DIGI GOLD");
                serviceNotAvailable(pref.getString("digi_gold_message", ""));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shared fallback for every disabled service: an alert with an empty title and the message
     * from that service's *_message preference, which is empty when the key is absent.
     */
    private void serviceNotAvailable(String string) {
        try {
            AlertManagerKt.showAlertDialog(mContext, "", string);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * The order of insertion fixes the page indices used elsewhere: 0 withdrawal, 1 balance check,
     * 2 history, 3 move to bank, 4 help videos. onPageSelected and setMobileNumberToWithdraw
     * depend on these positions, so reordering here changes their behaviour.
     */
    private void setupViewPager(ViewPager viewPager) {
        try {
            adapter = new ViewPagerAdapter(getSupportFragmentManager());
            adapter.addFragment(new SpiceATMCashWithdrawal(), getResources().getString(R.string.withdraw_small));
            adapter.addFragment(new SpiceATMBalanceEnquiry(), getResources().getString(R.string.bal_check_small));
            adapter.addFragment(new SpiceATMHistory(), getString(R.string.history));
            adapter.addFragment(new MoveToBankAeps(), getString(R.string.move_to_bank_small));
            adapter.addFragment(new HelpVideosFragment(), getResources().getString(R.string.help_videos_));
            viewPager.setAdapter(adapter);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Opens the money transfer module when dmt_enabled is Y, showing the phishing notice first if
     * phishing_flag#$# is Y. The dialog path passes no DMT_SELECTED extra, while the direct path
     * passes 1. If the service is disabled, dmt_message is shown.
     */
    private void spiceDMTSelected() {
        try {
            String dmt = pref.getString("dmt_enabled", "");
            pref.getString("dmt_enabled", "");
            if (dmt != null && dmt
                    .equalsIgnoreCase("Y")) {
                boolean phishing = pref.getString("phishing_flag#$#", "").equalsIgnoreCase("Y");
                if (phishing) {
                    try {
                        PhisingDialog phishingDialog = new PhisingDialog(mContext);
                        phishingDialog.show();
                        // The callback dismisses the dialog and starts the transfer screen
                        // whatever isConfirmed holds. It returns null to satisfy the callback's
                        // return type.
                        phishingDialog.setCallback(isConfirmed -> {
                            try {
                                phishingDialog.dismiss();
                                Intent intent = new Intent(mContext, NewMoneyTransferModule.class).putExtra("title", "Money_Transfer")
                                        .putExtra("selectedItem", 0).putExtra("FINO", false).putExtra("IBL", false);
                                startActivity(intent);
                                pref.edit().putString("key_intent", "init").apply();
                                finish();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            return null;
                        });
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    startActivity(new Intent(mContext, NewMoneyTransferModule.class).putExtra("title", "Money_Transfer").putExtra("selectedItem", 0).putExtra("FINO", false).putExtra("IBL", false).putExtra("DMT_SELECTED", 1));
                    pref.edit().putString("key_intent", "init").apply();
                    finish();
                }
            } else {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- DMT service not available", "clicked", "DMT Service");
                serviceNotAvailable(pref.getString("dmt_message", ""));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Finds the category whose name equals the sub-action, ignoring case, in the BBPS category
     * JSON cached in the app database, and opens it through goToView. The first matching entry
     * wins. With no match, catId and billerMdmCriteria stay empty and goToView is still called.
     * When the cached data is empty nothing happens, and when bbps_enabled is not Y the
     * bbps_message alert is shown.
     */
    private void setCrossBBPSOfferActivity(String finalCrossServiceSubAction) {
        String bbps = pref.getString("bbps_enabled", "");
        if (bbps != null && bbps.equalsIgnoreCase("Y")) {
            String dataObject = "";
            try {
                dataObject = MudraApplication.getDataBaseInstance().getBBPSCategoryData();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            if (dataObject != null && dataObject.length() > 0) {
                Gson gson = new Gson();
                // A parse failure here is not caught in this method; the banner listener's outer
                // catch logs it.
                BbpsCategoryResponse bbpsCategoryResponse = gson.fromJson(dataObject, BbpsCategoryResponse.class);
                String billerMdmCriteria = "";
                String catId = "";
                if (finalCrossServiceSubAction != null && !finalCrossServiceSubAction.isEmpty()) {
                    for (int i = 0; i < bbpsCategoryResponse.getCategoryMdm().size(); i++) {
                        if (bbpsCategoryResponse.getCategoryMdm().get(i).getCatName().
                                equalsIgnoreCase(finalCrossServiceSubAction)) {
                            catId = bbpsCategoryResponse.getCategoryMdm().get(i).getCatId();
                            billerMdmCriteria = bbpsCategoryResponse.getCategoryMdm().get(i).getBillerMdmCriteria();
                            break;
                        }
                    }
                }
                spice.mudra.utils.CommonUtility.goToView(billerMdmCriteria, catId, finalCrossServiceSubAction, SpiceATMActivity.this, "dashboard");
            }
        } else {
            try {
                TordaZa.logEvent("BBPS Service clicked");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- " + finalCrossServiceSubAction + " Not Available", "clicked", "BBPS Service");
            serviceNotAvailable(pref.getString("bbps_message", ""));
        }
    }

    /**
     * Posts the micro-ATM init request with the auth token, agent id, client id, mode APP and
     * service MATM to the initApp endpoint, and passes the same URL and parameters to
     * userExApiRequest. The reply returns to onResult under FETCH_FINO_DATA, which stores the
     * merchant id, denominations, service visibility and amount limits in preferences.
     */
    public void getFinoCredentials() {
        try {
            HashMap<String, Object> params = spice.mudra.utils.CommonUtility.getBasicUrlParamsJson(mContext);
            params.put("token", spice.mudra.utils.CommonUtility.getAuth());
            params.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("clientId", pref.getString("client_id", ""));
            params.put("mode", "APP");
            params.put("service", "MATM");
            AEPSNetworkRequestClass aepsnetworkRequestClass = new AEPSNetworkRequestClass(SpiceATMActivity.this, mContext);
            aepsnetworkRequestClass.makePostRequestObjetMapFino(Constants.MICRO_ATM_URL + "initApp", true, params, Constants.FETCH_FINO_DATA, "");
            try {
                KotlinCommonUtilityKt.userExApiRequest(Constants.MICRO_ATM_URL + "initApp", SpiceATMActivity.class.getSimpleName(), "FETCH_FINO_DATA", "POST", params.toString(), "INIT_API");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Keeps the fragment instances the pager shows, so getItem returns the same objects the pager
     * shows. That lets the activity call methods on live tabs.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * FragmentStatePagerAdapter may return a fragment restored from saved state instead of
         * calling getItem. Storing it here keeps the list pointing at the fragment actually on
         * screen.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // set needs the slot to exist. That holds because every fragment is added before
            // setAdapter, and a position past the end of the list would throw.
            mFragmentList.set(position, fragment);
            return fragment;
        }


        /**
         * Returns the pre-built instance instead of creating a new one. The parent calls this only
         * when no saved fragment exists, and other code uses it to reach the live tab.
         */
        @Override
        public Fragment getItem(int position) {

            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        /**
         * POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so
         * pages are rebuilt rather than kept.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }


    /**
     * Order matters here. mContext and the launch extras are read first; initViews then builds the
     * UI, which needs mContext; the request object and the page listener come last, once viewPager
     * and adapter exist. Each step has its own try, so a failure is logged and later steps still
     * run.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spice_atm_activity);
        try {
            mContext = SpiceATMActivity.this;
            intent = getIntent();
            // A missing MATM_TYPE extra leaves matmType null, and that null is what displayViews
            // receives on tab selection.
            matmType = intent.getStringExtra(Constants.MATM_TYPE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            amountAeps = "";
            mobileAeps = "";
            // isAeps is assigned only inside this check, so it can become true here but onCreate
            // never clears it back to false.
            if (intent.hasExtra("IS_AEPS")) {
                if (intent.getBooleanExtra("IS_AEPS", false)) {
                    isAeps = intent.getBooleanExtra("IS_AEPS", false);
                    amountAeps = intent.getStringExtra("AMOUNT");
                    mobileAeps = intent.getStringExtra("MOBILE");
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            initViews();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            TordaZa.logEvent("MATM Main Screen Landed");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            request = new CustomDialogNetworkRequest(SpiceATMActivity.this, SpiceATMActivity.this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Counts the visit as landing on the withdrawal tab, since page 0 shows first.
            // service_land_time and isTxnDone are reset the same way whenever page 0, 1 or 3 is
            // selected.
            if (adapter != null && adapter.getCount() > 0) {
                pref.edit().putLong("service_land_time", System.currentTimeMillis()).apply();
                pref.edit().putBoolean("isTxnDone", false).apply();
                MudraApplication.setEventView(new PubsubReqestModel("MATM- CW- Landed", "Clicked", SpiceATMActivity.class.getSimpleName()));
                TordaZa.logEvent("MATM- CW- Landed");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Pages 0 and 1 store their position in MATM_SERVICE_POSITION and ask the live
                    // fragment to lay itself out for matmType. The fragment comes from getItem,
                    // which returns the instance instantiateItem stored.
                    if (position == 0 || position == 1) {
                        pref.edit().putInt(Constants.MATM_SERVICE_POSITION, position).apply();
                        int position1 = viewPager.getCurrentItem();
                        Fragment fragment = adapter.getItem(position1);
                        if (fragment instanceof SpiceATMCashWithdrawal) {
                            SpiceATMCashWithdrawal spiceATMCashWithdrawal = (SpiceATMCashWithdrawal) fragment;
                            spiceATMCashWithdrawal.displayViews(matmType);
                            try {
                                pref.edit().putLong("service_land_time", System.currentTimeMillis()).apply();
                                pref.edit().putBoolean("isTxnDone", false).apply();
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- MATM CW Tab", "Selected", "MATM CW Tab");
                                MudraApplication.setEventView(new PubsubReqestModel("MATM- CW- Landed", "Clicked", SpiceATMActivity.class.getSimpleName(), ""));
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                TordaZa.logEvent("MATM- CW- Landed");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else if (fragment instanceof SpiceATMBalanceEnquiry) {
                            SpiceATMBalanceEnquiry spiceATMCashWithdrawal = (SpiceATMBalanceEnquiry) fragment;
                            spiceATMCashWithdrawal.displayViews(matmType);
                            try {
                                pref.edit().putLong("service_land_time", System.currentTimeMillis()).apply();
                                pref.edit().putBoolean("isTxnDone", false).apply();
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- MATM BE Tab", "Selected", "MATM BE Tab");
                                MudraApplication.setEventView(new PubsubReqestModel("MATM- BE- Landed", "Clicked", SpiceATMActivity.class.getSimpleName(), ""));
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                TordaZa.logEvent("MATM- BE- Landed");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else if (fragment instanceof SpiceATMHistory) {
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- MATM History Tab", "Selected", "MATM History Tab");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                TordaZa.logEvent("MATM- History Tab Clicked");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else if (fragment instanceof MoveToBankAeps) {
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- MATM MoveToBank Tab", "Selected", "MATM MoveToBank Tab");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                TordaZa.logEvent("MATM- MoveToBank Tab Clicked");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else if (fragment instanceof HelpVideosFragment) {
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- MATM HelpVideos Tab", "Selected", "MATM HelpVideos Tab");
                                MudraApplication.setEventView(new PubsubReqestModel("MATM- Help", "Clicked", SpiceATMActivity.class.getSimpleName(), ""));
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                TordaZa.logEvent("MATM- Help Tab clicked");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    } else if (position == 4) {
                        // Page 4 only sends the help analytics events.
                        int position1 = viewPager.getCurrentItem();
                        Fragment fragment = adapter.getItem(position1);
                        if (fragment instanceof HelpVideosFragment) {
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- MATM HelpVideos Tab", "Selected", "MATM HelpVideos Tab");
                                MudraApplication.setEventView(new PubsubReqestModel("MATM- Help", "Clicked", SpiceATMActivity.class.getSimpleName(), ""));
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    } else if (position == 3) {
                        // Page 3 sends its events and also resets the landing time and isTxnDone,
                        // as the transaction tabs do.
                        int position1 = viewPager.getCurrentItem();
                        Fragment fragment = adapter.getItem(position1);
                        if (fragment instanceof MoveToBankAeps) {
                            try {
                                MudraApplication.setEventView(new PubsubReqestModel("MATM Settlement Service", "Clicked", SpiceATMActivity.class.getSimpleName()));
                                pref.edit().putLong("service_land_time", System.currentTimeMillis()).apply();
                                pref.edit().putBoolean("isTxnDone", false).apply();
                                MudraApplication.setEventView(new PubsubReqestModel(SpiceATMActivity.this.getResources().getString(R.string.m2b_tag) + "Landed", "Clicked", SpiceATMActivity.class.getSimpleName()));
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                TordaZa.logEvent("MATM- Settelment Service Clicked");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds the AEPS login request; freshnessFactor is the current time in milliseconds. The
     * reply arrives in onResult as RESPONSE_AEPS_LOGIN.
     */
    public void getParamsforLogin(String csrId, String csrPass) {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Mantra AEPS Login", "Fetched", "AEPS Login");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Starts from the device-info parameters for the stored user mobile, then adds the
            // agent id, the CSR credentials, the auth token as udf1 and requestApp SM.
            HashMap params = CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, pref.getString(Constants.MOBILENUMBER_USER, ""));
            params.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("csrId", csrId);
            params.put("csrPassword", csrPass);
            params.put("freshnessFactor", String.valueOf(System.currentTimeMillis()));
            params.put("udf1", spice.mudra.utils.CommonUtility.getAuth());
            params.put("requestApp", "SM");
            serverCall(params, Constants.AEPS_CORE_URL + "rbl/loginV1", Common.RESPONSE_AEPS_LOGIN);
            try {
                KotlinCommonUtilityKt.userExApiRequest(Constants.AEPS_CORE_URL + "rbl/loginV1", SpiceATMActivity.class.getSimpleName(), "RBL_LOGIN", "POST", params.toString(), "RBL_LOGIN_API");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Reuses the request created in onCreate. If that construction failed, a new one is built here
     * with this activity as both context and callback, and the post is sent either way under
     * responsecode.
     */
    private void serverCall(final HashMap<String, Object> map, final String url, final String responsecode) {
        try {
            if (request == null) {
                request = new CustomDialogNetworkRequest(SpiceATMActivity.this, mContext);
                request.makePostRequestObjetMap(url, true, map, responsecode, "");
            } else {
                request.makePostRequestObjetMap(url, true, map, responsecode, "");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Branches on the response code given when the request was made. The progress bar is hidden
     * first for every reply, which ends the spinner that getBalance shows.
     */
    @Override
    public void onResult(String result, String responsecode) {
        try {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            // The init reply: when rs is S, payload fields are copied into preferences; otherwise
            // rc 1 logs the user out and any other code shows rd in an alert.
            if (responsecode == Constants.FETCH_FINO_DATA) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String rd = jsonObject.optString("rd");
                    String rs = jsonObject.optString("rs");
                    JSONObject payloadObject = jsonObject.optJSONObject("payload");
                    try {
                        KotlinCommonUtilityKt.userExApiResponse(result, jsonObject.optString("rc"), rd, rs, "INIT_API");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // Each group of writes has its own try, so a malformed field only skips its
                    // own keys and the rest of the payload is still stored.
                    if (rs.equalsIgnoreCase("S")) {
                        try {
                            pref.edit().putString("fino_merchant_id", payloadObject.optString("merchantId")).apply();
                            pref.edit().putString("fino_version", payloadObject.optString("version")).apply();
                            pref.edit().putString("fino_error_msg", payloadObject.optString("udf1")).apply();
                            pref.edit().putString("fino_denominations", payloadObject.optString("udf2")).apply();
                            pref.edit().putString("payswiff_error_msg", payloadObject.optString("paySwiffErrorMsg")).apply();
                            pref.edit().putString("payswiff_denominations", payloadObject.optString("paySwiffAmtList")).apply();
                            try {
                                pref.edit().putString("matm_outage_cash_withdrawal", payloadObject.optString("outageSectionCW")).apply();
                                pref.edit().putString("matm_outage_balance_enquiry", payloadObject.optString("outageSectionBE")).apply();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                // udf3 holds two parts split by a pipe, so "Y|100" stores Y and
                                // 100. Without a pipe, the first part is stored and reading
                                // multiple[1] throws, so the value key keeps its old content.
                                String[] multiple = payloadObject.optString("udf3").split("\\|");
                                pref.edit().putString("fino_multiple_check", multiple[0]).apply();
                                pref.edit().putString("fino_multiple_value", multiple[1]).apply();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                String[] multiple = payloadObject.optString("paySwiffMultiple").split("\\|");
                                pref.edit().putString("payswiff_multiple_check", multiple[0]).apply();
                                pref.edit().putString("payswiff_multiple_value", multiple[1]).apply();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                // Entries are separated by pipes and their fields by hashes. With
                                // "156#Y#msg#100#5000|157#N#down", the first entry fills the five
                                // PAYSWIFF_CW keys and the second the three PAYSWIFF_BE keys. One
                                // try wraps the whole loop, so an entry with too few fields stops
                                // at its missing field and skips every later entry. A missing key
                                // yields an empty string that matches neither entry.
                                String[] paySwiffServiceList = payloadObject.optString("paySwiffServiceList").split("\\|");
                                if (paySwiffServiceList != null && paySwiffServiceList.length > 0) {
                                    for (int i = 0; i < paySwiffServiceList.length; i++) {
                                        String[] getVal = paySwiffServiceList[i].split("\\#");
                                        if (getVal != null && getVal.length > 0) {
                                            if (getVal[0].equalsIgnoreCase("156")) {
                                                pref.edit().putString(Constants.PAYSWIFF_CW_SERVICE_ID, getVal[0]).apply();
                                                pref.edit().putString(Constants.PAYSWIFF_CW_VISIBILITY, getVal[1]).apply();
                                                pref.edit().putString(Constants.PAYSWIFF_CW_ERROR_MSG, getVal[2]).apply();
                                                pref.edit().putString(Constants.PAYSWIFF_CW_MINIMUM_AMOUNT, getVal[3]).apply();
                                                pref.edit().putString(Constants.PAYSWIFF_CW_MAXIMUM_AMOUNT, getVal[4]).apply();
                                            }
                                            if (getVal[0].equalsIgnoreCase("157")) {
                                                pref.edit().putString(Constants.PAYSWIFF_BE_SERVICE_ID, getVal[0]).apply();
                                                pref.edit().putString(Constants.PAYSWIFF_BE_VISIBILITY, getVal[1]).apply();
                                                pref.edit().putString(Constants.PAYSWIFF_BE_ERROR_MSG, getVal[2]).apply();
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                // Same layout as the paySwiffServiceList, but written to the
                                // FINO_CW and FINO_BE keys.
                                String fino = payloadObject.optString("serviceList");
                                String[] serviceList = fino.split("\\|");
                                if (serviceList != null && serviceList.length > 0) {
                                    for (int i = 0; i < serviceList.length; i++) {
                                        String[] getVal = serviceList[i].split("\\#");
                                        if (getVal != null && getVal.length > 0) {
                                            if (getVal[0].equalsIgnoreCase("156")) {
                                                pref.edit().putString(Constants.FINO_CW_SERVICE_ID, getVal[0]).apply();
                                                pref.edit().putString(Constants.FINO_CW_VISIBILITY, getVal[1]).apply();
                                                pref.edit().putString(Constants.FINO_CW_ERROR_MSG, getVal[2]).apply();
                                                pref.edit().putString(Constants.FINO_CW_MINIMUM_AMOUNT, getVal[3]).apply();
                                                pref.edit().putString(Constants.FINO_CW_MAXIMUM_AMOUNT, getVal[4]).apply();
                                            }
                                            if (getVal[0].equalsIgnoreCase("157")) {
                                                pref.edit().putString(Constants.FINO_BE_SERVICE_ID, getVal[0]).apply();
                                                pref.edit().putString(Constants.FINO_BE_VISIBILITY, getVal[1]).apply();
                                                pref.edit().putString(Constants.FINO_BE_ERROR_MSG, getVal[2]).apply();
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        try {
                            // getString throws when rc is absent, so such a reply shows nothing
                            // and the error is only logged.
                            String rc = jsonObject.getString("rc");
                            if (rc.equalsIgnoreCase("1")) {
                                KotlinCommonUtilityKt.logoutWithClearTask(SpiceATMActivity.this, "", "", "", false);
                            } else {
                                AlertManagerKt.showAlertDialog(mContext, "", rd);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (responsecode.equalsIgnoreCase(Constants.FETCH_AGENT_BALANCE_CODE)) {
                // A balance reply: rs SU updates the toolbar balance text and stores the agent,
                // total and settlement balances. Any other status logs out only when rc equals
                // LOGOUT_RESPONSE_CODE and otherwise stays silent. An empty reply shows the
                // generic error dialog.
                if (result != null && !TextUtils.isEmpty(result)) {
                    Gson gson = new Gson();
                    GetBalance getBalance = gson.fromJson(result, GetBalance.class);
                    String rs = null;
                    String rc = null;
                    String rd = null;
                    if (getBalance != null) {
                        rs = getBalance.getResponseStatus();
                    }
                    if (getBalance != null) {
                        rc = getBalance.getResponseCode();
                    }
                    if (getBalance != null) {
                        rd = getBalance.getResponseDesc();
                    }
                    try {
                        KotlinCommonUtilityKt.userExApiResponse(result, rc, rd, rs, "FETCH_AGENT_BALANCE_API");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    if (rs != null && rs.equalsIgnoreCase("SU")) {
                        // A missing payload throws here and the outer catch logs it, so the
                        // previously stored balances stay in place.
                        wallet_balance.setText(getResources().getString(R.string.Rs) + getBalance.getPayload().getAgentBal());
                        pref.edit().putString(Constants.INIT_BALANCE, getBalance.getPayload().getAgentBal()).apply();
                        pref.edit().putString("settlementTotalBalSplitWalelt@#$345", getBalance.getPayload().getTotalBalance()).apply();
                        pref.edit().putString("settlemenBalanceSplitWalelt@#$234", getBalance.getPayload().getSettlementBalance()).apply();
                    } else {
                        try {
                            if (rc != null) {
                                if (Constants.LOGOUT_RESPONSE_CODE.equalsIgnoreCase(rc)) {
                                    KotlinCommonUtilityKt.logoutWithClearTask(SpiceATMActivity.this, "", "", "", false);
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } else {
                    spice.mudra.utils.CommonUtility.showDialogError(SpiceATMActivity.this, getString(R.string.something_wrong));
                }
            } else if (responsecode.equalsIgnoreCase(Common.RESPONSE_AEPS_LOGIN)) {
                // The AEPS login reply: its freshness factor is kept, and a failed login shows the
                // server's message.
                JSONObject jsonObject = new JSONObject(result);
                // Written before the outcome checks, so even a failed or logout reply replaces the
                // saved value, storing an empty string when the field is absent.
                pref.edit().putString(Constants.FFactor, jsonObject.optString("freshnessFactor")).apply();
                // isLogout 1 takes precedence over every other field. Success needs both respCode
                // 00 and status success, and a successful login shows nothing.
                if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                    KotlinCommonUtilityKt.logoutWithClearTask(SpiceATMActivity.this, "", "", "", false);
                } else if (!jsonObject.optString("respCode").equalsIgnoreCase("00") || !jsonObject.optString("status").equalsIgnoreCase("success")) {
                    spice.mudra.utils.CommonUtility.showDialogError(mContext, jsonObject.optString("message"));
                }
            } else {
                // Every other response code is reported as an authentication failure.
                spice.mudra.utils.CommonUtility.showDialogError(mContext, getString(R.string.auth_fail));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Opens the mPOS flow when mpos_enabled is Y. A stored cash_device_selected goes straight to
     * MosambiActivity and an empty one to device selection, both with from set to dashboard.
     * isFinish decides whether this screen closes behind the new one. When the service is
     * disabled, mpos_message is shown instead.
     */
    public void triggerMposFlow(boolean isFinish) {
        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Rennetix Service", "clicked", "Rennetix Service");
        try {
            TordaZa.logEvent("Rennetix Service clicked");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            String mpos = pref.getString("mpos_enabled", "");
            if (mpos != null && mpos.equalsIgnoreCase("Y")) {
                String cashDeviceSelected = pref.getString("cash_device_selected", "");
                if (cashDeviceSelected != null && cashDeviceSelected.length() > 0) {
                    Intent intent = new Intent(mContext, MosambiActivity.class);
                    intent.putExtra("from", "dashboard");
                    startActivity(intent);
                    if (isFinish)
                        finish();
                } else {
                    Intent intent = new Intent(mContext, MPOSDeviceSelection.class);
                    intent.putExtra("from", "dashboard");
                    startActivity(intent);
                    if (isFinish)
                        finish();
                }
            } else {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- mPOS not available", "clicked", "mPOS service");
                serviceNotAvailable(pref.getString("mpos_message", ""));
                try {
                    TordaZa.logEvent("Rennetix Service not available");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * BalanceUpdate callback: true marks refresh_balance and starts a balance fetch whose reply
     * lands in onResult; false does nothing. A null argument throws on unboxing, and the empty
     * catch drops it without logging.
     */
    @Override
    public void updateBalance(Boolean isBalUpdate) {
        try {
            if (isBalUpdate) {
                pref.edit().putBoolean("refresh_balance", true).apply();
                getBalance();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows the toolbar spinner and posts the balance request on a new request object rather than
     * the shared one. onResult hides the spinner and handles the reply under
     * FETCH_AGENT_BALANCE_CODE.
     */
    private void getBalance() {
        try {
            progressBar.setVisibility(View.VISIBLE);
            HashMap<String, Object> params = spice.mudra.utils.CommonUtility.getBasicUrlParamsJson(SpiceATMActivity.this);
            params.put("token", spice.mudra.utils.CommonUtility.getAuth());
            params.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            CustomDialogNetworkRequest request = new CustomDialogNetworkRequest(SpiceATMActivity.this, SpiceATMActivity.this);
            request.makePostRequestObjetMap(Constants.FETCH_AGENT_BALANCE_URL, false, params, Constants.FETCH_AGENT_BALANCE_CODE, "");
            try {
                KotlinCommonUtilityKt.userExApiRequest(Constants.FETCH_AGENT_BALANCE_URL, SpiceATMActivity.class.getSimpleName(), "FETCH_AGENT_BALANCE", "POST", params.toString(), "FETCH_AGENT_BALANCE_API");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Request code 333 is forwarded only to the help-videos fragment, and only when it is the
     * current page; other codes stop at the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 333) {
            int position = viewPager.getCurrentItem();
            Fragment fragment = adapter.getItem(position);
            if (fragment != null && fragment instanceof HelpVideosFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * When the YouTube player is in full screen, Back leaves full screen and keeps this screen
     * open; otherwise the normal back handling runs.
     */
    @Override
    public void onBackPressed() {
        try {
            TordaZa.logEvent("MATM onBackPressed Called");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            if (youTubePlayer != null && isYouTubePlayerFullScreen) {
                youTubePlayer.setFullscreen(false);
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
