/*
 * Launch screen that decides which activity the app opens next. onCreate either hands a
 * notification-payload intent to DeeplinkReceiver or runs initSplash, then records a service key
 * taken from the launch URI. initSplash sends onboarding agents straight to their screens.
 * Otherwise it prepares the splash view, shows an optional campaign or scheduled image, fires the
 * home init request when a login token exists, and posts myRunnable through scheduleTimer after
 * timerDelay. myRunnable checks for root and emulators and routes on stored flags and permissions,
 * while onResult writes the init and MDM responses into shared preferences that later screens
 * read.
 */
package spice.mudra.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.ParseException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.qualcomm.snapdragon.sdk.face.FacialProcessing;

import in.calnoria.R;

import io.evdezo.hanselsdk.Evdezo;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.aob4.AOB4Dashboard;
import spice.mudra.aob4.AOBStatusActivity;
import spice.mudra.aob_for_distributor.AobDistributorDashboard;
import spice.mudra.aob_for_distributor.common.AOBCommonFileKt;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.BBPSModel;
import spice.mudra.bbps.MdmDatum;
import spice.mudra.bbps.Payload;
import spice.mudra.broadcastreciever.DeeplinkReceiver;
import spice.mudra.campaign.Splash;
import spice.mudra.database.DBStateCity;
import spice.mudra.dynamicDash.SpiceAllServices;
import spice.mudra.firstLoginAob.AOBCurrentstatusActivity;
import spice.mudra.intro.WelcomeActivity;
import spice.mudra.model.HomeINITmodels.GeneralDetails;
import spice.mudra.model.HomeINITmodels.HomeINIT;
import spice.mudra.model.HomeINITmodels.HomeInitDetails;
import spice.mudra.services.GetAllSendersServiceKt;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CheckInternetConnection;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.SVG.AnimatedSvgView;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.workmanager.ServiceWorkManagerKt;

/**
 * Implements VolleyResponse so that CustomDialogNetworkRequest can hand responses back to
 * onResult, tagged with the result code given when the request was made
 * (Constants.RESULT_CODE_HOME_INIT for the init call sent from hitInitService).
 */
public class SplashActivity extends RuntimePermissionsActivity implements VolleyResponse {


    public final String TAG = "FacialRecognitionActivity";
    /**
     * Name of the private preference file where saveAlbum writes the serialized recognition album
     * under "albumArray" and from which loadAlbum reads it back.
     */
    public static final String ALBUM_NAME = "serialize_deserialize";
    /**
     * Name of the private preference file that saveHash overwrites and retrieveHash reads in full.
     */
    public static final String HASH_NAME = "HashMap";
    /**
     * Static, so it outlives this activity. It is assigned only on the first initSplash run in a
     * process that passes the camera and feature checks, and loadAlbum and saveAlbum read it.
     */
    public static FacialProcessing faceObj;
    /**
     * Passed to setRecognitionConfidence when the face engine is set up in initSplash.
     */
    public final int confidence_value = 58;

    SharedPreferences sharedPreferences;
    /**
     * Set by myRunnable before routing. Either one being true ends the flow in a finishing dialog
     * instead of starting a screen.
     */
    boolean isRooted = false, isEmulator = false;
    RelativeLayout loginUserlayout;
    TextView loginUser;
    LinearLayout frameBack;
    FrameLayout frame_bottom;
    /**
     * Scheduled-splash settings read from preferences in initSplash. timerCount is a count of
     * seconds as text, imagePath is an image URL, the two date strings use the ddMMyyyy#HHmm
     * pattern, and isShowSplash gates the whole feature.
     */
    private String timerCount, imagePath, startDateTime, endDateTime, isShowSplash;
    /**
     * Epoch milliseconds parsed from startDateTime and endDateTime. If parsing fails they keep 0,
     * so the current time is later than to and the scheduled image branch is skipped.
     */
    private long from = 0, to = 0;
    /**
     * Delay in milliseconds before myRunnable runs. It starts at one second and is replaced by the
     * scheduled-splash or campaign timer before scheduleTimer posts the runnable.
     */
    private int timerDelay = 1000;
    ImageView textLogo;
    /**
     * Created anew in each scheduleTimer call. The no-network path, the logout response and
     * onBackPressed use it to cancel the pending myRunnable.
     */
    Handler handler;
    AnimatedSvgView svgView;
    /**
     * Holds 1000, the number of milliseconds in a second. Second counts from preferences and
     * campaigns are multiplied by it to get timerDelay.
     */
    private final int ONE_MILISECOND = 1000;
    ArrayList<String> keys = new ArrayList<>();

    /**
     * Static flag, so the face recognition setup in initSplash runs once per process even if the
     * splash is shown again.
     */
    public static boolean activityStartedOnce = false;
    private Button txtNameHeader;
    /**
     * Trace name and counter name used by addPerformance when recording the startup trace.
     */
    private final String STARTUP_TRACE_NAME = "startup_trace";
    private final String REQUESTS_COUNTER_NAME = "requests sent";
    DBStateCity db;

    /**
     * True from onResume until onStop. onResult checks it before logging out, so the logout flow
     * does not start while the screen is in the background.
     */
    private boolean isInResumeStateActivity = true;
    /**
     * Language code of the system locale, filled in by myRunnable on the first-run language check.
     */
    String phonesDefaultlang;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_view);
        try {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            // Set on every launch, before either the notification path or initSplash runs.
            Constants.CAMPAIGN_NEED_TO_REFRESH = true;
            Evdezo.pairTestDevice(getIntent().getDataString());
            Intent intent = getIntent();
            // When the extras carry a notification payload, the intent goes to DeeplinkReceiver
            // instead of initSplash. In that case this class schedules no timer and starts no
            // activity itself.
            if (null != intent.getExtras() && intent.getExtras().containsKey("smtNotificationPayload")) {
                DeeplinkReceiver deeplinkReceiver = new DeeplinkReceiver();
                deeplinkReceiver.onReceive(SplashActivity.this, intent);
            } else {
                initSplash();
            }
        } catch (Exception err) {
            // A failure anywhere in set-up or initSplash is only logged. Control still reaches
            // getDeeplinkData below.
            Crashlytics.logException(err);
        }

        // Runs after the try block on every path, including the notification path and after
        // initSplash may already have called finish, so the deeplink key is still stored for the
        // next screen.
        getDeeplinkData();
    }

    /**
     * Maps the launch URI path to one of six service keys and stores it under
     * Constants.DEEPLINK_SERVICE for later screens. The groups are tested in order and the first
     * group whose fragment appears anywhere in the path wins. For example, a path of
     * "/x/grahakloan/y" contains "/grahakloan" and stores "grahakloan". A path that matches no
     * group stores an empty key, which overwrites any earlier value. A launch without URI data
     * leaves the stored value untouched.
     */
    private void getDeeplinkData() {
        try {

            Intent intent = getIntent();
            Uri data = intent.getData();
            if (data != null) {

                String deeplinkData = "";

                // The matching uses contains rather than equals, so each fragment can sit anywhere
                // in the path. Each group lists four alternatives, one of which is the readable
                // key itself.
                if (data.getPath().contains("/44LbM61") ||
                        data.getPath().contains("/44P58vC") ||
                        data.getPath().contains("/adhikariloan") ||
                        data.getPath().contains("/3Y280mL")) {
                    deeplinkData = "adhikariloan";
                } else if (data.getPath().contains("/44vR7Dq") ||
                        data.getPath().contains("/3Q7DQwi") ||
                        data.getPath().contains("/dailyemiloan") ||
                        data.getPath().contains("/3Q7Ec66")) {
                    deeplinkData = "dailyemiloan";
                } else if (data.getPath().contains("/3NYpqw3") ||
                        data.getPath().contains("/46Po2o5") ||
                        data.getPath().contains("/checkcreditscore") ||
                        data.getPath().contains("/3XSeqVy")) {
                    deeplinkData = "checkcreditscore";
                } else if (data.getPath().contains("/3rxUnzH") ||
                        data.getPath().contains("/3ru0xRo") ||
                        data.getPath().contains("/grahakloan") ||
                        data.getPath().contains("/3DeBGU6")) {
                    deeplinkData = "grahakloan";
                } else if (data.getPath().contains("/44rciGQ") ||
                        data.getPath().contains("/43sz3c2") ||
                        data.getPath().contains("/creditline") ||
                        data.getPath().contains("/3pKzJMf")) {
                    deeplinkData = "creditline";
                } else if (data.getPath().contains("/3pKA2GT") ||
                        data.getPath().contains("/3PTyDZ8") ||
                        data.getPath().contains("/axisgoldloan") ||
                        data.getPath().contains("/3OijWO8")) {
                    deeplinkData = "axisgoldloan";

                } else {
                    deeplinkData = "";
                }

                // Written only when the intent carries URI data. apply stores it asynchronously,
                // which is enough because the readers are later screens.
                sharedPreferences.edit().putString(Constants.DEEPLINK_SERVICE, deeplinkData).apply();

            }
        } catch (Exception e) {
            String waitingmsg = "Exception" + e.getMessage();
            // Any exception while reading the path stores an empty key, so a stale value from an
            // earlier launch is not reused.
            sharedPreferences.edit().putString(Constants.DEEPLINK_SERVICE, "").apply();
            Crashlytics.logException(e);

        }
    }

    /**
     * Reached from myRunnable through startPerformanceTrace. It turns Firebase Performance
     * collection on, starts the startup_trace trace and adds 1 to its "requests sent" counter. A
     * new thread then stops the trace, so the trace covers only the moment between start and that
     * thread running.
     */
    private void addPerformance() {
        try {
            FirebasePerformance.getInstance().setPerformanceCollectionEnabled(true);
            final Trace mTrace = FirebasePerformance.getInstance().newTrace(STARTUP_TRACE_NAME);
            mTrace.start();
            mTrace.incrementMetric(REQUESTS_COUNTER_NAME, 1);

            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    mTrace.stop();
                }
            });
            thread.start();
        } catch (Exception err) {
            Crashlytics.logException(err);
        }
    }


    /**
     * The launch routing runs in a fixed order. A nonempty AGENT_OT value sends the user to the
     * onboarding screens. Otherwise FRESHLOGIN3 set to "true" opens AOBCurrentstatusActivity. Only
     * when neither applies does the full splash run: view set-up, the optional image, the init
     * call, the state and city database, face setup and the delayed myRunnable. incrMTCounter runs
     * at the end on every path.
     */
    private void initSplash() {

        String hasAOBcompleted = sharedPreferences.getString("AGENT_OT", "");
        String splashStage = sharedPreferences.getString("AGENT_MAINSTAGE", "");
        String isNeedToShowCurrentstatus = sharedPreferences.getString("FRESHLOGIN3", "false");

        // Any nonempty AGENT_OT value counts as an onboarding agent. AGENT_MAINSTAGE equal to
        // FULL_ONBOARDING_COMPLETE (any case) opens AOBStatusActivity, and every other stage opens
        // AOB4Dashboard. No timer is scheduled on this path.
        if (!hasAOBcompleted.isEmpty()) {

            if (splashStage != null && splashStage.equalsIgnoreCase("FULL_ONBOARDING_COMPLETE")){
                try {
                    // The stored language, English by default, is applied before the next activity
                    // starts. changeLanguage also sets the default Locale for the process.
                    changeLanguage(sharedPreferences.getString(Constants.LANG_PREF, Constants.ENG_PREF));
                } catch (Exception err) {
                    Crashlytics.logException(err);
                }

                startActivity(new Intent(this, AOBStatusActivity.class));
                finish();
            }
            else {
                try {
                    changeLanguage(sharedPreferences.getString(Constants.LANG_PREF, Constants.ENG_PREF));
                } catch (Exception err) {
                    Crashlytics.logException(err);
                }

                startActivity(new Intent(this, AOB4Dashboard.class));
                finish();
            }
        } else {


            // Compared without regard to case, so "TRUE" also matches. This path changes no
            // language and finishes right away.
            if (isNeedToShowCurrentstatus.equalsIgnoreCase("true")) {
                startActivity(new Intent(this, AOBCurrentstatusActivity.class));
                finish();

            } else {


                try {
                    String previousVersion = sharedPreferences.getString("app_version", "");
                    String latestVersion = CommonUtility.getVersionCode(this);

                    // When the stored app_version differs from the running version code, three
                    // cached version values are cleared. The first launch after an update
                    // therefore starts with VOICE_DATA, super_init_version and
                    // ADDA_DB_INIT_VERSION empty.
                    if (!previousVersion.equalsIgnoreCase(latestVersion)) {
                        sharedPreferences.edit().putString(Constants.VOICE_DATA, "").apply();
                        sharedPreferences.edit().putString("super_init_version", "").apply();
                        sharedPreferences.edit().putString("ADDA_DB_INIT_VERSION", "").apply();
                    }

                } catch (Exception err) {
                    Crashlytics.logException(err);
                }

                try {
                    changeLanguage(sharedPreferences.getString(Constants.LANG_PREF, Constants.ENG_PREF));
                } catch (Exception err) {
                    Crashlytics.logException(err);
                }


                try {
                    try {
                        // Per-launch state is reset: IN_DEVICES_FROM becomes empty, and
                        // history_clicked and earnings_selected become false, on every run of the
                        // full splash.
                        sharedPreferences.edit().putString(Constants.IN_DEVICES_FROM, "").apply();
                    } catch (Exception err) {
                        Crashlytics.logException(err);
                    }

                    try {
                        sharedPreferences.edit().putBoolean("history_clicked", false).apply();
                        sharedPreferences.edit().putBoolean("earnings_selected", false).apply();
                    } catch (Exception err) {
                        Crashlytics.logException(err);
                    }


                    svgView = (AnimatedSvgView) findViewById(R.id.animated_svg_view);
                    textLogo = (ImageView) findViewById(R.id.image_logo_text);
                    txtNameHeader = findViewById(R.id.txtNameHeader);

                    textLogo.setVisibility(View.VISIBLE);


                } catch (Exception e) {
                    // Fallback when the view lookup fails: the animated view is hidden and the
                    // plain logo drawable is shown instead.
                    svgView.setVisibility(View.GONE);
                    textLogo.setVisibility(View.VISIBLE);
                    textLogo.setImageResource(R.drawable.logo);
                    Crashlytics.logException(e);
                }



                frame_bottom = (FrameLayout) findViewById(R.id.frame_bottom);
                loginUserlayout = (RelativeLayout) findViewById(R.id.loginUserlayout);
                loginUser = (TextView) findViewById(R.id.loginUser);

                try {
                    // The shared player held by MudraApplication is paused, stopped and released
                    // if one exists, so no audio from a previous session keeps playing behind the
                    // splash.
                    if (MudraApplication.player != null) {
                        MudraApplication.player.setPlayWhenReady(false);
                        MudraApplication.player.stop();
                        MudraApplication.player.release();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);

                }


                try {
                    frameBack = (LinearLayout) findViewById(R.id.frame_back);

                    try {
                        // The welcome header is set up only when "test_test" is nonempty. It is
                        // shown only when both AGENT_NAME and SUPERINIT_LOGINID are also nonempty.
                        // For a name "First Last" and login id "L1", the header reads the welcome
                        // string followed by a bold "First (L1)".
                        if (!sharedPreferences.getString("test_test", "").equalsIgnoreCase("")) {
                            if (!sharedPreferences.getString(Constants.AGENT_NAME, "").equalsIgnoreCase("")
                                    && !sharedPreferences.getString("SUPERINIT_LOGINID", "").equalsIgnoreCase("")) {
                                txtNameHeader.setVisibility(View.VISIBLE);
                                String agentName = sharedPreferences.getString(Constants.AGENT_NAME, "");
                                // The limit of 2 splits at the first space only. values[0] is the
                                // first word, or the whole name if it has no space.
                                String[] values = agentName.split(" ", 2);
                                if (values[0] != null) {
                                    String sfirst = "<b>" + values[0] + " (" + sharedPreferences.getString("SUPERINIT_LOGINID", "") + ")</b>";
                                    String finalstring = getString(R.string.welcome) + " " + sfirst;
                                    txtNameHeader.setText(Html.fromHtml(finalstring));
                                }
                            } else {
                                txtNameHeader.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception err) {
                        Crashlytics.logException(err);
                    }

                    // The dynamic dashboard data is cleared on every full-splash launch, so
                    // whatever reads it next starts from an empty value.
                    sharedPreferences.edit().putString(Constants.PREF_DYNAMIC_DASHBOARD_NEW_API_DATA, "").apply();


                    timerCount = sharedPreferences.getString("count", "");
                    imagePath = sharedPreferences.getString("imageLink", "");
                    startDateTime = sharedPreferences.getString("startdate", "");
                    endDateTime = sharedPreferences.getString("enddate", "");
                    isShowSplash = sharedPreferences.getString("falgShowSplash", "");
                    String bcAgentId = sharedPreferences.getString(Constants.BC_AGENT_ID_KEY, "");
                    // Only agents with a stored BC agent id get the sender background service. It
                    // starts unless "all_sender_dmt" is already true.
                    if (bcAgentId != null && bcAgentId.length() > 0) {
                        try {
                            if(!sharedPreferences.getBoolean("all_sender_dmt",false)){
                                GetAllSendersServiceKt.startAllSendersService();
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);

                        }

                        if (!sharedPreferences.getBoolean("mdm_added", false)) {
                            CheckInternetConnection.haveNetworkConnection(SplashActivity.this);
                        }
                    }

                    // The pattern is two digits each for day and month, four for the year, a
                    // literal '#', then hour and minute in 24-hour time.
                    DateFormat df = new SimpleDateFormat("ddMMyyyy#HHmm", Locale.ENGLISH);

                    try {
                        // Empty or malformed strings throw a parse exception that is ignored. from
                        // and to keep whatever was assigned before the failure, which is 0 when
                        // both fail.
                        from = df.parse(startDateTime).getTime();
                        to = df.parse(endDateTime).getTime();

                    } catch (ParseException e) {

                    } catch (java.text.ParseException e) {

                    }

                    long now = System.currentTimeMillis();

                    // An active campaign (campaignFlag "Y") takes priority over the scheduled
                    // splash. spiceCampaign schedules the timer itself on every path it takes.
                    if ("Y".equals(sharedPreferences.getString("campaignFlag", "N"))) {
                        spiceCampaign();
                    } else if (isShowSplash.equals("true") || isShowSplash.equals("")) {
                        // The image is shown only while the current time lies within from..to,
                        // both ends included. Outside that window the default delay is used.
                        if (now < from || now > to) {
                            scheduleTimer();
                        } else {
                            // The stored seconds are clamped into a delay. For example, "15" gives
                            // 10000 ms, "0" gives 3000 ms and "4" gives 4000 ms. An empty count
                            // gives 1000 ms. A non-numeric count throws, and the outer catch logs
                            // it and schedules with the current delay.
                            if (!this.timerCount.isEmpty() && timerCount != null) {
                                if (Integer.parseInt(timerCount) > 10) {
                                    timerDelay = 10 * ONE_MILISECOND;
                                } else if (Integer.parseInt(timerCount) == 0) {
                                    timerDelay = 3 * ONE_MILISECOND;
                                } else {
                                    timerDelay = Integer.parseInt(timerCount) * ONE_MILISECOND;
                                }
                            } else {
                                timerDelay = ONE_MILISECOND;
                            }

                            // A nonempty image path hides the header. The welcome text may move
                            // onto the coloured border bar instead, when splash_border is "T".
                            if (imagePath.length() > 0) {
                                txtNameHeader.setVisibility(View.GONE);

                                if (sharedPreferences.getString("splash_border", "").equalsIgnoreCase("T")) {
                                    try {
                                        if (!sharedPreferences.getString("test_test", "").equalsIgnoreCase("")) {
                                            if (!sharedPreferences.getString(Constants.AGENT_NAME, "").equalsIgnoreCase("")
                                                    && !sharedPreferences.getString("SUPERINIT_LOGINID", "").equalsIgnoreCase("")) {
                                                loginUser.setVisibility(View.VISIBLE);
                                                String agentName = sharedPreferences.getString(Constants.AGENT_NAME, "");
                                                String[] values = agentName.split(" ", 2);
                                                if (values[0] != null) {
                                                    loginUserlayout.setVisibility(View.VISIBLE);
                                                    // Color.parseColor throws on an empty or malformed
                                                    // string. The catch below logs it, and the remaining
                                                    // bar set-up, including the welcome text, is
                                                    // skipped.
                                                    loginUserlayout.setBackgroundColor(Color.parseColor(sharedPreferences.getString("border_color", "")));
                                                    loginUser.setTextColor(Color.parseColor(sharedPreferences.getString("border_text_color", "")));
                                                    String sfirst = "<b>" + values[0] + " (" + sharedPreferences.getString("SUPERINIT_LOGINID", "") + ")</b>";
                                                    String finalstring = getString(R.string.welcome) + " " + sfirst;
                                                    loginUser.setText(Html.fromHtml(finalstring));
                                                }
                                            } else {
                                                loginUser.setVisibility(View.GONE);
                                            }
                                        }
                                    } catch (Exception err) {
                                        Crashlytics.logException(err);
                                    }
                                }

                                try {
                                    DisplayImageOptions options = new DisplayImageOptions.Builder()
                                            .cacheOnDisk(true)
                                            .build();

                                    // The image loads asynchronously and scheduleTimer runs
                                    // straight after the request. The delay therefore counts from
                                    // the request, not from the image's arrival.
                                    ImageLoader.getInstance().loadImage(imagePath, options, new SimpleImageLoadingListener() {
                                        @Override
                                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                            // Only a delivered bitmap replaces the logo views with
                                            // the full-screen background. If loading fails, this
                                            // listener changes nothing and the default splash
                                            // stays.
                                            if (loadedImage != null) {

                                                frame_bottom.setVisibility(View.GONE);
                                                svgView.setVisibility(View.GONE);
                                                textLogo.setVisibility(View.GONE);

                                                Drawable d = new BitmapDrawable(loadedImage);
                                                frameBack.setBackgroundDrawable(d);

                                            }
                                        }
                                    });
                                    scheduleTimer();
                                } catch (Exception e) {
                                    // If setting up the load throws, the logo views are still
                                    // hidden and the timer is still scheduled, so routing goes
                                    // ahead.
                                    frame_bottom.setVisibility(View.GONE);
                                    svgView.setVisibility(View.GONE);
                                    textLogo.setVisibility(View.GONE);
                                    scheduleTimer();
                                }


                            } else {
                                scheduleTimer();
                            }
                        }
                    } else {
                        scheduleTimer();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    scheduleTimer();
                }

                /*Call home init only when a login token exists*/

                try {
                    if (CommonUtility.getAuth() != null && !CommonUtility.getAuth().equalsIgnoreCase("")) {
                        // Without a connection a dialog is shown that finishes the activity, and
                        // the pending myRunnable is cancelled so no screen opens behind the
                        // dialog.
                        if (CheckInternetConnection.haveNetworkConnection(this)) {
                            hitInitService();
                        } else {
                            AlertManagerKt.showAlertDialogFinish(SplashActivity.this, getResources().getString(R.string.no_internet_title), getResources().getString(R.string.no_internet_message));
                            try {
                                if (handler != null) {
                                    handler.removeCallbacks(myRunnable);
                                }
                            } catch (Exception err) {
                            }
                        }
                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    // Starts the state and city database set-up on a background thread without
                    // waiting for it.
                    createDBStateCity();
                } catch (Exception err) {
                }
                /*Face Recognition SetUp*/
                try {
                    // Face setup requires a front-camera feature, at least one camera and SDK
                    // support for recognition. The outcome is stored as KEY_FEATURE_FACE "T" or
                    // "F", and myRunnable reads it when choosing the face enrolment route.
                    if (!activityStartedOnce) {
                        activityStartedOnce = true;
                        boolean isFeatureSupported;

                        isFeatureSupported = FacialProcessing.isFeatureSupported(FacialProcessing.FEATURE_LIST.FEATURE_FACIAL_RECOGNITION);

                        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT) && Camera.getNumberOfCameras() != 0) {
                            if (isFeatureSupported) {
                                faceObj = FacialProcessing.getInstance();
                                // The saved album is loaded into the freshly obtained engine
                                // before its confidence and still-image mode are configured.
                                loadAlbum();
                                if (faceObj != null) {
                                    faceObj.setRecognitionConfidence(confidence_value);
                                    faceObj.setProcessingMode(FacialProcessing.FP_MODES.FP_MODE_STILL);
                                    sharedPreferences.edit().putString(Constants.KEY_FEATURE_FACE, "T").apply();
                                }
                            } else {
                                sharedPreferences.edit().putString(Constants.KEY_FEATURE_FACE, "F").apply();
                            }
                        } else {
                            sharedPreferences.edit().putString(Constants.KEY_FEATURE_FACE, "F").apply();
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    // Obtains the application database instance on a background thread, so its
                    // creation cost is not paid on the main thread.
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        public Void doInBackground(Void... params) {
                            try {
                                MudraApplication.getDataBaseInstance();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            return null;
                        }

                    }.execute();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
        try {
            // Runs on every path through initSplash, including the onboarding redirects that
            // finish early.
            incrMTCounter();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void hitMdmRequest() {
    }

    /**
     * Counts splash launches while the marketing toolkit promo is active. With
     * MARKETING_TOOLKIT_PROMO set to "Y", the stored count goes up by one, for example "4" becomes
     * "5". Any other value resets it to "0". A non-numeric stored count throws, which is only
     * printed, and the count stays unchanged.
     */
    private void incrMTCounter() {

        try {
            String mtcounterval = "";
            mtcounterval = sharedPreferences.getString(Constants.MARKETING_TOOLKIT_PROMO, "");

            if (mtcounterval != null && mtcounterval.equalsIgnoreCase("Y")) {

                int counter = Integer.parseInt(sharedPreferences.getString(Constants.MTP_COUNT_LOCAL, "0"));
                counter += 1;
                sharedPreferences.edit().putString(Constants.MTP_COUNT_LOCAL, counter + "").apply();
            } else {
                sharedPreferences.edit().putString(Constants.MTP_COUNT_LOCAL, "0").apply();
            }

        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * Sends the home init request. The response arrives at onResult tagged with
     * RESULT_CODE_HOME_INIT. key_intent is set to "init" before sending, and dynamicdashboardflag
     * is set to "Y" just before the request goes out. Any exception while building the parameters
     * is logged and no request is sent.
     */
    private void hitInitService() {
        try {

            sharedPreferences.edit().putString("key_intent", "init").apply();

            String serviceURL = Constants.BASE_DYNAMIC_DASHBOARD_STATIC_CONTENT + "agent/postgres/init/v1";
            HashMap<String, String> params = CommonUtility.getBasicUrlParamsJson(this);

            params.put("token", CommonUtility.getAuth());
            params.put("requestModule", "ALL");
            params.put("bcAgentId", sharedPreferences.getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("gcmId", sharedPreferences.getString(Constants.PARSE_INSTALLATION_ID, ""));
            params.put("utmSource", sharedPreferences.getString(Constants.UTM_SOURCE, ""));
            params.put("utmMedium", sharedPreferences.getString(Constants.UTM_MEDIUM, ""));

            // The language preference defaults to Hindi. The English code is sent as "EN" and the
            // Hindi code as "HI". Any other stored code is sent unchanged.
            if (sharedPreferences.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF)) {
                params.put("lang", "EN");
            } else if (sharedPreferences.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                params.put("lang", "HI");
            } else {
                params.put("lang", sharedPreferences.getString(Constants.LANG_PREF, Constants.HINDI_PREF));
            }


            // Each splash parameter has the form "bannerId|version|refreshFlag". When nothing is
            // stored, it is sent as "||". The FED and ADDM entries are always sent empty in that
            // form.
            params.put("splashMPOS", sharedPreferences.getString("mpos_banner_id", "") + "|" + sharedPreferences.getString("mpos_splash_ver", "") + "|" + sharedPreferences.getString("mpos_splash_refresh_flag", ""));
            params.put("splashAEPS", sharedPreferences.getString("aeps_banner_id", "") + "|" + sharedPreferences.getString("aeps_splash_ver", "") + "|" + sharedPreferences.getString("aeps_splash_refresh_flag", ""));
            params.put("splashBBPS", sharedPreferences.getString("bbps_banner_id", "") + "|" + sharedPreferences.getString("bbps_splash_ver", "") + "|" + sharedPreferences.getString("bbps_splash_refresh_flag", ""));
            params.put("splashRCHG", sharedPreferences.getString("recharge_banner_id", "") + "|" + sharedPreferences.getString("recharge_splash_ver", "") + "|" + sharedPreferences.getString("recharge_splash_refresh_flag", ""));
            params.put("splashPPI", sharedPreferences.getString("ppi_banner_id", "") + "|" + sharedPreferences.getString("ppi_splash_ver", "") + "|" + sharedPreferences.getString("ppi_splash_refresh_flag", ""));
            params.put("splashFINO", sharedPreferences.getString("fino_banner_id", "") + "|" + sharedPreferences.getString("fino_splash_ver", "") + "|" + sharedPreferences.getString("fino_splash_refresh_flag", ""));
            params.put("splashFED", "||");
            params.put("splashADDM", "||");
            params.put("splashYBL", sharedPreferences.getString("ybl_banner_id", "") + "|" + sharedPreferences.getString("ybl_splash_ver", "") + "|" + sharedPreferences.getString("ybl_splash_refresh_flag", ""));
            params.put("splashIBL", sharedPreferences.getString("ibl_banner_id", "") + "|" + sharedPreferences.getString("ibl_splash_ver", "") + "|" + sharedPreferences.getString("ibl_splash_refresh_flag", ""));
            params.put("splashMATM", sharedPreferences.getString("matm_banner_id", "") + "|" + sharedPreferences.getString("matm_splash_ver", "") + "|" + sharedPreferences.getString("matm_splash_refresh_flag", ""));
            params.put("splashDASH", sharedPreferences.getString("dash_banner_id", "") + "|" + sharedPreferences.getString("dash_splash_ver", "") + "|" + sharedPreferences.getString("dash_splash_refresh_flag", ""));

            sharedPreferences.edit().putString("dynamicdashboardflag", "Y").apply();

            // This activity is passed as both the context and the VolleyResponse listener, so the
            // result comes back to onResult.
            CustomDialogNetworkRequest dialogNetworkRequest = new CustomDialogNetworkRequest(this, this);
            dialogNetworkRequest.makePostRequestObjetMap(serviceURL, false, params, Constants.RESULT_CODE_HOME_INIT, "");

        } catch (Exception err) {
            Crashlytics.logException(err);
        }

    }

    /**
     * Posted by scheduleTimer and run on the main thread after timerDelay. It clears the last
     * printer entry, checks for root and emulators, starts the startup trace, resets key_intent
     * and applies the stored language. It then routes in a fixed order: rooted device, emulator,
     * first-run language step, intro, logged-in routes, and finally login. Each route sets
     * key_intent before starting its activity.
     */
    private final Runnable myRunnable = new Runnable() {
        @Override
        public void run() {


            try {
                sharedPreferences.edit().putString("Last connected printer1", "").apply();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                try {
                    // A rooted device is also reported as an analytics event. If the check itself
                    // throws, the device is treated as not rooted.
                    if (com.google.firebase.crashlytics.internal.common.CommonUtils.isRooted()) {
                        isRooted = true;
                        try {
                            trackEvent("Device rooted", "Device rooted", "Device rooted", 1);
                        } catch (Exception err) {
                            Crashlytics.logException(err);
                        }

                    } else {
                        isRooted = false;
                    }
                } catch (Exception err) {
                    isRooted = false;
                    Crashlytics.logException(err);
                }

                try {
                    // If the emulator check throws, the device is treated as not an emulator.
                    isEmulator = CommonUtility.isEmulator();
                } catch (Exception err) {
                    isEmulator = false;
                    Crashlytics.logException(err);
                }


                /*Firebase performance trace*/

                try {
                    SplashActivity.startPerformanceTrace(SplashActivity.this);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // commit writes synchronously, so the empty key_intent is on disk before any
                // branch below sets it to "log" or "init".
                sharedPreferences.edit().putString("key_intent", "").commit();

                try {
                    changeLanguage(sharedPreferences.getString(Constants.LANG_PREF, Constants.ENG_PREF));
                } catch (Exception err) {
                    Crashlytics.logException(err);
                }

                if (isRooted) {
                    // A rooted device gets a finishing dialog and no further routing. The emulator
                    // check that follows is reached only for unrooted devices.
                    AlertManagerKt.showAlertDialogFinish(SplashActivity.this, "Device Rooted", "We are sorry, the app is not supported on this device. Please contact customer support at customercare@support.example");

                } else if (isEmulator) {
                    AlertManagerKt.showAlertDialogFinish(SplashActivity.this, "Device not supported", "We are sorry, the app is not supported on this device. Please contact customer support at customercare@support.example");
                } else if (sharedPreferences.getString("lan_flag_spice_check", "N").equalsIgnoreCase("N")) {

                    try {
                        ServiceWorkManagerKt.startServiceWorkManager("install", SpiceAllServices.getHEARTBEAT_SERVICE());
                    } catch (Exception err) {
                        Crashlytics.logException(err);
                    }

                    try {
                        Locale cl;

                        try {

                            // API 24 and above reads the first entry of the locale list. Older
                            // versions read the single locale field.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                cl = Resources.getSystem().getConfiguration().getLocales().get(0);
                            } else {
                                cl = Resources.getSystem().getConfiguration().locale;
                            }
                            phonesDefaultlang = cl.getLanguage();
                        } catch (Exception e) {

                            try {
                                Crashlytics.logException(e);
                            } catch (Exception err) {
                                Crashlytics.logException(err);
                            }
                        }

                        // Any system language other than Hindi opens LanguageSelectionActivity. A
                        // Hindi system skips that screen: it stores and applies Hindi, marks both
                        // the language flags as done and opens WelcomeActivity, using commit so
                        // the flags are written before the next screen starts.
                        if (!phonesDefaultlang.equalsIgnoreCase(Constants.HINDI_PREF)) {
                            try {
                                Intent mainIntent = new Intent(SplashActivity.this, LanguageSelectionActivity.class);
                                SplashActivity.this.startActivity(mainIntent);
                                SplashActivity.this.finish();
                            } catch (Exception err) {
                                Crashlytics.logException(err);
                            }
                        } else {
                            try {
                                try {
                                    trackEvent("Default Phone Language", "Hindi", "Default phone language is hindi", 1);
                                } catch (Exception err) {
                                    Crashlytics.logException(err);
                                }
                                try {
                                    sharedPreferences.edit().putString(Constants.LANG_PREF, Constants.HINDI_PREF).commit();
                                } catch (Exception err) {
                                    Crashlytics.logException(err);
                                }
                                try {
                                    changeLanguage(sharedPreferences.getString(Constants.LANG_PREF, Constants.HINDI_PREF));
                                } catch (Exception err) {
                                    Crashlytics.logException(err);
                                }
                                try {
                                    sharedPreferences.edit().putString("key_intent", "log").commit();
                                    sharedPreferences.edit().putString("lan_flag_spice_check", "Y").commit();
                                } catch (Exception err) {
                                    Crashlytics.logException(err);
                                }
                            } catch (Exception err) {
                                Crashlytics.logException(err);
                            }

                            try {
                                sharedPreferences.edit().putString("lang_selected", "Y").commit();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                Intent mainIntent = new Intent(SplashActivity.this, WelcomeActivity.class);
                                SplashActivity.this.startActivity(mainIntent);
                                SplashActivity.this.finish();
                            } catch (Exception err) {
                                Crashlytics.logException(err);
                            }
                        }
                    } catch (Exception err) {
                        Crashlytics.logException(err);
                    }
                } else {

                    // intro_flag_s defaults to true, so a device that never cleared it sees
                    // WelcomeActivity first, with key_intent "log".
                    if (sharedPreferences.getBoolean("intro_flag_s", true)) {
                        sharedPreferences.edit().putString("key_intent", "log").commit();
                        Intent myIntent = new Intent(SplashActivity.this, WelcomeActivity.class);
                        startActivity(myIntent);
                        finish();
                    } else if (!CommonUtility.getAuth().equals("")) {

                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        if (prefs.getBoolean("shouldAskPattern", false)) {
                            Intent myIntent = new Intent(SplashActivity.this, SetPattern.class);
                            startActivity(myIntent);
                            finish();

                        } else {
                            // face_set "T" sends the user to the dashboard with key_intent "init".
                            // The permission screen is inserted when needed.
                            if (PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("face_set", "F").equalsIgnoreCase("T")) {
                                sharedPreferences.edit().putString("key_intent", "init").commit();

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                                    // All three logged-in routes check permissions the same way on
                                    // API 23 and above. PERMISSON_CHECK true skips the check.
                                    // Otherwise, when neither fine nor coarse location is granted,
                                    // permissionsValues() is checked, and if either is granted,
                                    // otherPermissions() is checked. Anything missing opens
                                    // RequiredPermissionActivity with an extra naming the
                                    // destination.
                                    if (PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean(Constants.PERMISSON_CHECK, false)) {
                                        Intent myIntent = new Intent(SplashActivity.this, DashboardActivity.class);
                                        myIntent.putExtra("DashBoard", true);
                                        myIntent.putExtra("NAVIGATE", "SPLASH");
                                        startActivity(myIntent);
                                        finish();
                                    } else {
                                        if (!hasPermissions(SplashActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) && !hasPermissions(SplashActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {

                                            // Checked through the base class so the set of
                                            // permissions comes from
                                            // CommonUtility.permissionsValues().
                                            if (!(SplashActivity.super.hasPermissions(SplashActivity.this, CommonUtility.permissionsValues()))) {
                                                Intent myIntent = new Intent(SplashActivity.this, RequiredPermissionActivity.class);
                                                myIntent.putExtra("DashBoard", true);
                                                startActivity(myIntent);
                                                finish();
                                            } else {
                                                Intent myIntent = new Intent(SplashActivity.this, DashboardActivity.class);
                                                myIntent.putExtra("DashBoard", true);
                                                myIntent.putExtra("NAVIGATE", "SPLASH");
                                                startActivity(myIntent);
                                                finish();
                                            }
                                        } else {
                                            if (!(SplashActivity.super.hasPermissions(SplashActivity.this, CommonUtility.otherPermissions()))) {
                                                Intent myIntent = new Intent(SplashActivity.this, RequiredPermissionActivity.class);
                                                myIntent.putExtra("DashBoard", true);
                                                startActivity(myIntent);
                                                finish();
                                            } else {
                                                Intent myIntent = new Intent(SplashActivity.this, DashboardActivity.class);
                                                myIntent.putExtra("DashBoard", true);
                                                myIntent.putExtra("NAVIGATE", "SPLASH");
                                                startActivity(myIntent);
                                                finish();
                                            }
                                        }
                                    }
                                } else {
                                    // Below API 23 permissions are granted at install time, so the
                                    // dashboard opens directly.
                                    Intent myIntent = new Intent(SplashActivity.this, DashboardActivity.class);
                                    myIntent.putExtra("DashBoard", true);
                                    myIntent.putExtra("NAVIGATE", "SPLASH");
                                    startActivity(myIntent);
                                    finish();
                                }
                            } else if (PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(Constants.KEY_FEATURE_FACE, "F").equalsIgnoreCase("T") && PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt(Constants.KEY_ATTEMPT_FACE_COUNT, 0) <= 3) {
                                sharedPreferences.edit().putString("key_intent", "init").commit();

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                                    if (PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean(Constants.PERMISSON_CHECK, false)) {
                                        Intent myIntent = new Intent(SplashActivity.this, FaceRecognitionAddPhotoActivity.class);
                                        startActivity(myIntent);
                                        finish();

                                    } else {

                                        if (!hasPermissions(SplashActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) && !hasPermissions(SplashActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {

                                            if (!(SplashActivity.super.hasPermissions(SplashActivity.this, CommonUtility.permissionsValues()))) {
                                                Intent myIntent = new Intent(SplashActivity.this, RequiredPermissionActivity.class);
                                                // The "FaceLock" extra marks this permission screen
                                                // as coming from the face enrolment route.
                                                myIntent.putExtra("FaceLock", true);
                                                startActivity(myIntent);
                                                finish();
                                            } else {
                                                Intent myIntent = new Intent(SplashActivity.this, FaceRecognitionAddPhotoActivity.class);
                                                startActivity(myIntent);
                                                finish();
                                            }
                                        } else {
                                            if (!(SplashActivity.super.hasPermissions(SplashActivity.this, CommonUtility.otherPermissions()))) {
                                                Intent myIntent = new Intent(SplashActivity.this, RequiredPermissionActivity.class);
                                                myIntent.putExtra("FaceLock", true);
                                                startActivity(myIntent);
                                                finish();
                                            } else {
                                                Intent myIntent = new Intent(SplashActivity.this, FaceRecognitionAddPhotoActivity.class);
                                                startActivity(myIntent);
                                                finish();
                                            }
                                        }
                                    }
                                } else {
                                    Intent myIntent = new Intent(SplashActivity.this, FaceRecognitionAddPhotoActivity.class);
                                    startActivity(myIntent);
                                    finish();
                                }
                            } else {
                                // Default logged-in route. Unlike the face_set branch, its
                                // permission screen intents also carry NAVIGATE "SPLASH".
                                sharedPreferences.edit().putString("key_intent", "init").commit();

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                                    if (PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean(Constants.PERMISSON_CHECK, false)) {
                                        Intent myIntent = new Intent(SplashActivity.this, DashboardActivity.class);
                                        myIntent.putExtra("DashBoard", true);
                                        myIntent.putExtra("NAVIGATE", "SPLASH");
                                        startActivity(myIntent);
                                        finish();
                                    } else {
                                        if (!hasPermissions(SplashActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) && !hasPermissions(SplashActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {

                                            if (!(SplashActivity.super.hasPermissions(SplashActivity.this, CommonUtility.permissionsValues()))) {
                                                Intent myIntent = new Intent(SplashActivity.this, RequiredPermissionActivity.class);
                                                myIntent.putExtra("DashBoard", true);
                                                myIntent.putExtra("NAVIGATE", "SPLASH");
                                                startActivity(myIntent);
                                                finish();
                                            } else {
                                                Intent myIntent = new Intent(SplashActivity.this, DashboardActivity.class);
                                                myIntent.putExtra("DashBoard", true);
                                                myIntent.putExtra("NAVIGATE", "SPLASH");
                                                startActivity(myIntent);
                                                finish();
                                            }
                                        } else {
                                            if (!(SplashActivity.super.hasPermissions(SplashActivity.this, CommonUtility.otherPermissions()))) {
                                                Intent myIntent = new Intent(SplashActivity.this, RequiredPermissionActivity.class);
                                                myIntent.putExtra("DashBoard", true);
                                                myIntent.putExtra("NAVIGATE", "SPLASH");
                                                startActivity(myIntent);
                                                finish();
                                            } else {
                                                Intent myIntent = new Intent(SplashActivity.this, DashboardActivity.class);
                                                myIntent.putExtra("DashBoard", true);
                                                myIntent.putExtra("NAVIGATE", "SPLASH");
                                                startActivity(myIntent);
                                                finish();
                                            }
                                        }
                                    }
                                } else {
                                    Intent myIntent = new Intent(SplashActivity.this, DashboardActivity.class);
                                    myIntent.putExtra("DashBoard", true);
                                    myIntent.putExtra("NAVIGATE", "SPLASH");
                                    startActivity(myIntent);
                                    finish();
                                }
                            }
                        }


                        try {
                            // Sent after the next activity has been started. It records the
                            // connection type reported by CommonUtility.isConected.
                            MudraApplication.setGoogleEvent("Adhikari internet type", "Connection Type", "Adhikari internet type " + CommonUtility.isConected(SplashActivity.this));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    } else {

                        // No token means login. The same permission check runs, and the
                        // "MoveLogin" extra is put on the permission screen intent.
                        sharedPreferences.edit().putString("key_intent", "log").apply();

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                            if (PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean(Constants.PERMISSON_CHECK, false)) {

                                moveToLoginScreen();

                            } else {

                                if (!hasPermissions(SplashActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) && !hasPermissions(SplashActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {

                                    if (!(SplashActivity.super.hasPermissions(SplashActivity.this, CommonUtility.permissionsValues()))) {
                                        Intent myIntent = new Intent(SplashActivity.this, RequiredPermissionActivity.class);
                                        myIntent.putExtra("MoveLogin", true);
                                        startActivity(myIntent);
                                        finish();
                                    } else {
                                        moveToLoginScreen();
                                    }
                                } else {
                                    if (!(SplashActivity.super.hasPermissions(SplashActivity.this, CommonUtility.otherPermissions()))) {
                                        Intent myIntent = new Intent(SplashActivity.this, RequiredPermissionActivity.class);
                                        myIntent.putExtra("MoveLogin", true);
                                        startActivity(myIntent);
                                        finish();
                                    } else {
                                        moveToLoginScreen();
                                    }
                                }
                            }
                        } else {
                            // Below API 23 the login screen opens without a permission check.
                            moveToLoginScreen();
                        }
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    };

    /**
     * Opens AobDistributorDashboard when AOBCommonFileKt.isAOBEmployee() is true and LoginActivity
     * otherwise, then finishes the splash.
     */
    private void moveToLoginScreen() {

        Intent myIntent = AOBCommonFileKt.isAOBEmployee()?new Intent(SplashActivity.this, AobDistributorDashboard.class):new Intent(SplashActivity.this, LoginActivity.class);
        startActivity(myIntent);
        finish();
    }

    /**
     * Scans the init payload's second details list for the key newInitFlag (any case). The first
     * match's value is stored as dynamicdashboardflag, and the method returns true only if that
     * value is "Y". With no match it returns false and leaves the preference alone. A missing
     * payload or list throws, which is logged, and the method returns false.
     */
    private Boolean needToContinueNewFlow(HomeINIT resHome) {

        try {

            List<HomeInitDetails> detailsFlags = resHome.getPayload().getDetails2();
            for (int i = 0; i < detailsFlags.size(); i++) {
                if (detailsFlags.get(i).getKey().equalsIgnoreCase("newInitFlag")) {
                    Log.wtf("OkHttp", "flagNew_ " + detailsFlags.get(i).getValue());
                    sharedPreferences.edit().putString("dynamicdashboardflag", detailsFlags.get(i).getValue()).apply();
                    return detailsFlags.get(i).getValue().equalsIgnoreCase("Y");

                }
            }
        } catch (Exception err) {
            Crashlytics.logException(err);
            return false;
        }
        return false;
    }

    /**
     * Runs addPerformance on the given activity. myRunnable calls it with this activity.
     */
    public static void startPerformanceTrace(SplashActivity activity) {
        activity.addPerformance();
    }


    /**
     * Rotates through the stored splash campaigns of type "1". The first campaign whose local view
     * count is below its allowed count is chosen, its count in the database goes up by one, and
     * its image is shown for its timer. For example, with A at 2 of 2 and B at 0 of 3, A is
     * skipped, B is shown and stored as 1 of 3. With no campaigns stored, or after any exception,
     * only the default timer is scheduled.
     */
    private void spiceCampaign() {

        try {

            Splash campaignData = null;

            boolean isCompare = false;

            ArrayList<Object> campaignDataMain = MudraApplication.getDataBaseInstance().getCampaignDataMain("1");
            if (campaignDataMain != null && campaignDataMain.size() > 0) {


                for (int i = 0; i < campaignDataMain.size(); i++) {
                    campaignData = (Splash) campaignDataMain.get(i);

                    if (campaignData != null) {

                        // Strict less-than, so a campaign with an allowed count of 0 is never
                        // chosen.
                        if (campaignData.getVisibilityNoLocal() < campaignData.getVisibility_no()) {
                            isCompare = true;
                            MudraApplication.getDataBaseInstance().updateCampaignVisibility(campaignData.getCampaignId(), campaignData.getVisibilityNoLocal() + 1, "1");
                            break;
                        }

                    }

                }

                if (isCompare) {
                    imagePath = campaignData.getImageUrl();
                    // The campaign's timer is used in seconds without clamping. A timer of 5 gives
                    // 5000 ms.
                    timerDelay = campaignData.getTimer() * ONE_MILISECOND;
                    if (imagePath.length() > 0) {
                        txtNameHeader.setVisibility(View.GONE);
                        try {
                            if (!sharedPreferences.getString("test_test", "").equalsIgnoreCase("")) {
                                if (!sharedPreferences.getString(Constants.AGENT_NAME, "").equalsIgnoreCase("")
                                        && !sharedPreferences.getString("SUPERINIT_LOGINID", "").equalsIgnoreCase("")) {
                                    loginUser.setVisibility(View.VISIBLE);
                                    String agentName = sharedPreferences.getString(Constants.AGENT_NAME, "");

                                    if (!TextUtils.isEmpty(agentName)) {
                                        String[] values = agentName.split(" ", 2);
                                        if (values[0] != null) {
                                            loginUserlayout.setVisibility(View.VISIBLE);

                                            // Missing or empty border colours fall back to black
                                            // for the bar and white for the text. parseColor
                                            // therefore gets a value even when nothing was stored.
                                            String color = sharedPreferences.getString("border_color", "#000000");
                                            String textColor = sharedPreferences.getString("border_text_color", "#ffffff");

                                            if (TextUtils.isEmpty(color))
                                                loginUserlayout.setBackgroundColor(Color.parseColor("#000000"));
                                            else loginUserlayout.setBackgroundColor(Color.parseColor(color));

                                            if (TextUtils.isEmpty(textColor)) loginUser.setTextColor(Color.parseColor("#ffffff"));
                                            else loginUser.setTextColor(Color.parseColor(textColor));

                                            String sfirst = "<b>" + values[0] + " (" + sharedPreferences.getString("SUPERINIT_LOGINID", "") + ")</b>";
                                            String finalstring = getString(R.string.welcome) + " " + sfirst;
                                            loginUser.setText(Html.fromHtml(finalstring));
                                        }
                                    }
                                } else {
                                    loginUser.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception err) {
                            Crashlytics.logException(err);
                        }

                        try {
                            // The campaign-shown event, with the campaign name, is logged before
                            // the image request is made, whether or not the image later loads.
                            KotlinCommonUtilityKt.setCampaignEvent(getResources ().getString ( R.string.splash_campaign ),
                                    getResources ().getString ( R.string.campaign_show ),
                                    this.getClass ().getSimpleName (),campaignData.getCampaignName());
                            DisplayImageOptions options = new DisplayImageOptions.Builder()
                                    .cacheOnDisk(true)
                                    .build();

                            ImageLoader.getInstance().loadImage(imagePath, options, new SimpleImageLoadingListener() {
                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                    if (loadedImage != null) {

                                        frame_bottom.setVisibility(View.GONE);
                                        svgView.setVisibility(View.GONE);
                                        textLogo.setVisibility(View.GONE);

                                        Drawable d = new BitmapDrawable(loadedImage);
                                        frameBack.setBackgroundDrawable(d);

                                    }
                                }
                            });
                            scheduleTimer();
                        } catch (Exception e) {
                            frame_bottom.setVisibility(View.GONE);
                            svgView.setVisibility(View.GONE);
                            textLogo.setVisibility(View.GONE);
                            scheduleTimer();
                        }
                    } else {
                        scheduleTimer();
                    }
                } else {
                    // No campaign has views left. Every local count is reset to 0 and, if any
                    // campaign allows views, the selection runs again, so the rotation starts over
                    // from the first campaign.
                    sharedPreferences.edit().putBoolean("campaign_splash_threashold_completed", true).apply();

                    // The recursive call always finds a candidate, because every count was just
                    // reset to 0 and at least one campaign allows views. The first campaign with a
                    // nonzero allowance is picked. If none allows views, the timer runs with the
                    // current delay.
                    boolean anyAllowed = false;
                    for (int i = 0; i < campaignDataMain.size(); i++) {
                        campaignData = (Splash) campaignDataMain.get(i);
                        MudraApplication.getDataBaseInstance().updateCampaignVisibility(campaignData.getCampaignId(), 0, "1");
                        if (campaignData.getVisibility_no() > 0) anyAllowed = true;
                    }
                    if (anyAllowed) spiceCampaign();
                    else scheduleTimer();
                }
            } else {
                scheduleTimer();
            }
        } catch (Exception e) {
            // Any failure in the campaign path still schedules myRunnable, so routing is not lost.
            Crashlytics.logException(e);
            scheduleTimer();
        }


    }

    /**
     * Runs the fadeout_splash animation on the logo and sets the logo VISIBLE when the animation
     * ends.
     */
    public void animateViewVisibility(final int visibility) {

        try {
            Animation animFadeOut = AnimationUtils.loadAnimation(this, R.anim.fadeout_splash);

            // Set animation listener
            animFadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // show the logo when the fade ends

                    textLogo.setVisibility(View.VISIBLE);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            // Set the animation on the logo
            textLogo.startAnimation(animFadeOut);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    /**
     * Builds a Locale from the stored code, makes it the process default and updates this
     * activity's resources, so strings loaded afterwards use that language. It is called before
     * each route and again inside myRunnable. Errors are only logged.
     */
    public void changeLanguage(String languageCode) {
        try {
            Locale locale = new Locale(languageCode);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Gets the DBStateCity adapter and creates its database on a background thread, keeping the
     * adapter in db. Failures inside the task are logged.
     */
    public void createDBStateCity() {
        try {
            new AsyncTask<Void, Void, Void>() {

                @Override
                public Void doInBackground(Void... params) {

                    try {
                        db = DBStateCity.getDBAdapterInstance(SplashActivity.this);
                        db.createDataBase();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    return null;
                }
            }.execute();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }


    /**
     * Reverses the format written by saveAlbum. Arrays.toString gives text such as "[1, -2, 3]".
     * The brackets are stripped, the rest is split on ", " and each part is parsed as a byte,
     * giving {1, -2, 3}, which is passed to faceObj. An empty album "[]" leaves a single empty
     * part, which fails to parse and is logged. With nothing stored, nothing happens.
     */
    public void loadAlbum() {
        try {
            SharedPreferences sharedPreferences = getSharedPreferences(ALBUM_NAME, Context.MODE_PRIVATE);
            String loadArray = sharedPreferences.getString("albumArray", null);
            if (loadArray != null) {
                loadArray = loadArray.substring(1, loadArray.length() - 1);
                String[] byteValues = loadArray.split(", ");
                byte[] bytes = new byte[byteValues.length];
                for (int j = 0, len = bytes.length; j < len; j++) {
                    bytes[j] = Byte.parseByte(byteValues[j]);
                }
                faceObj.deserializeRecognitionAlbum(bytes);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Removes the pending myRunnable after the default back handling, so leaving the splash does
     * not open a screen later.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
        try {
            if (handler != null) {
                handler.removeCallbacks(myRunnable);
            }
        } catch (Exception err) {
            Crashlytics.logException(err);
        }
    }


    /**
     * Handles the responses from the two request codes. For home init, a failed status either logs
     * out (the logout code) or just clears the cached response (code "089"). Success caches the
     * raw JSON in MudraApplication.splashInitRes and copies selected fields into preferences, each
     * in its own try so that one missing field does not stop the others. For the MDM code, biller
     * data is stored.
     */
    @Override
    public void onResult(String result, String fromWhichApi) {
        if (fromWhichApi.equals(Constants.RESULT_CODE_HOME_INIT)) {
            try {

                Gson gson = new Gson();
                HomeINIT resHome = gson.fromJson(result, HomeINIT.class);
                // Failure covers an unparsable or empty body, a missing status and any status
                // other than "SU" in any case.
                if (resHome == null || resHome.getResponseStatus() == null || !resHome.getResponseStatus().equalsIgnoreCase("SU")) {
                    try {

                        if (resHome != null) {
                            if (resHome.getResponseCode() != null && resHome.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                MudraApplication.splashInitRes = "";
                                try {
                                    if (handler != null) {
                                        handler.removeCallbacks(myRunnable);
                                    }
                                } catch (Exception err) {
                                }

                                // Logs out only while the screen is between onResume and onStop
                                // and is not finishing, so the logout flow does not start from a
                                // background or closing splash.
                                if (isInResumeStateActivity && !(SplashActivity.this.isFinishing())) {
                                    KotlinCommonUtilityKt.logoutWithClearTask(this,"",resHome.getResponseDesc(),"",false);
                                }

                            } else if (resHome.getResponseCode() != null && resHome.getResponseCode().equalsIgnoreCase("089")) {
                                MudraApplication.splashInitRes = "";
                            }
                        }

                    } catch (Exception err) {
                        Crashlytics.logException(err);
                    }
                    return;
                } else {
                    MudraApplication.splashInitRes = result;

                    GeneralDetails generalDetails =null;
                    if(resHome.getPayload()!=null)
                        generalDetails = resHome.getPayload().getDetails();

                    /*BBPS Update With Version*/

                    try {
                        // When a version is already stored and the response carries a different
                        // one, the new version is saved and mdm_added is set to false. For
                        // example, stored "7" and received "8" saves "8" and marks the biller data
                        // stale. When no version is stored, it is saved and mdm_added is left
                        // unchanged.
                        String mdmVersionResponse = resHome.getPayload().getBbps().getMdmVersion();
                        String mdmVersionPref = sharedPreferences.getString("bbps_mdm_version", "");

                        if (mdmVersionPref != null && mdmVersionPref.length() > 0) {
                            if (!mdmVersionPref.equalsIgnoreCase(mdmVersionResponse)) {
                                sharedPreferences.edit().putString("bbps_mdm_version", mdmVersionResponse).apply();
                                sharedPreferences.edit().putBoolean("mdm_added", false).apply();
                            }
                        } else {
                            sharedPreferences.edit().putString("bbps_mdm_version", mdmVersionResponse).apply();
                        }

                    } catch (Exception err) {
                        Crashlytics.logException(err);
                    }

                    /*Store the encryption key from the init response*/

                    try {
                        // Hands the payload's aviData value to CommonUtility.setEncKey as the
                        // encryption key.
                        CommonUtility.setEncKey(resHome.getPayload().getDetails().getAviData());
                    } catch (Exception err) {
                        Crashlytics.logException(err);
                    }

                    try {
                        // The eKYC input has the form "otp|biometric". "A|B" stores A as
                        // pref_ekyc_otp and B as pref_ekyc_biometric. With fewer than two parts
                        // the index throws before apply, so neither value is written.
                        String[] arrayString = resHome.getPayload().getDetails().getEkycInput().split("\\|");

                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("pref_ekyc_otp", arrayString[0]);
                        editor.putString("pref_ekyc_biometric", arrayString[1]);
                        editor.apply();
                    } catch (Exception err) {
                        Crashlytics.logException(err);
                    }

                    try {
                        sharedPreferences.edit().putString("chat_flag", resHome.getPayload().getDetails().getChatFlag()).apply();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }


                    try {
                        // Written with two separate apply calls, so client_id is kept even if
                        // reading the YBL agent id throws.
                        sharedPreferences.edit().putString("client_id", resHome.getPayload().getAgentDetails().getClientId()).apply();
                        sharedPreferences.edit().putString("ybl_agent_id", resHome.getPayload().getAgentDetails().getYblAgentId()).apply();
                    } catch (Exception err) {
                        Crashlytics.logException(err);
                    }

                    try {

                        String referData = generalDetails != null ? generalDetails.getReferalData() : null;
                        // Empty referral data returns from onResult here. The optional_tabs value
                        // and the share image below are then not stored for this response.
                        if (TextUtils.isEmpty(referData))
                            return;

                        // The referral data has the form "title|description|url|imageUrl", and the
                        // image part is optional. "T|D|U" stores an empty share image URL and
                        // downloads nothing.
                        String[] referDatas = referData.split("\\|");

                        String inviteTitle = referDatas[0];
                        String invitedDescription = referDatas[1];
                        String refferUrl = referDatas[2];
                        String shareImageUrl="";
                        try
                        {
                             shareImageUrl = referDatas[3];
                        }catch (Exception err) {}
                        try {
                            sharedPreferences.edit().putString("inviteTitle", inviteTitle).putString("invitedDescription", invitedDescription)
                                    .putString("refferUrl", refferUrl).putString("shareImageUrl", shareImageUrl.trim()).apply();
                        } catch (Exception err) {
                            Crashlytics.logException(err);
                        }

                        try{
                            String optional_tabs = resHome.getPayload().getAgentDetails().getOptionalTabs();
                            sharedPreferences.edit().putString("optional_tabs",optional_tabs).apply();
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }

                        if (shareImageUrl != null && !shareImageUrl.trim().equalsIgnoreCase(""))
                            try {

                                DisplayImageOptions options = new DisplayImageOptions.Builder()
                                        .cacheOnDisk(true)
                                        .build();
                                // The share image is downloaded and written by saveImageToCache as
                                // ShareImage.png in the cache directory, replacing any earlier
                                // copy.
                                ImageLoader.getInstance().loadImage(shareImageUrl.trim(), options, new SimpleImageLoadingListener() {
                                    @Override
                                    public void onLoadingComplete(String imageUri, View view, final Bitmap loadedImage) {
                                        if (loadedImage != null) {

                                            try {
                                                saveImageToCache(SplashActivity.this, loadedImage);

                                            } catch (Exception err) {
                                                Crashlytics.logException(err);
                                            }

                                        }
                                    }
                                });

                            } catch (Exception err) {
                                Crashlytics.logException(err);
                            }
                    } catch (Exception err) {
                        Crashlytics.logException(err);
                    }


                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }else if(fromWhichApi.equals(Constants.RESULT_MDM_REQUEST_API)){

            try{
                Gson gson1 = new Gson();
                BBPSModel bbpsModel = gson1.fromJson(result, BBPSModel.class);
                // On "SU" mdm_added becomes true, which keeps initSplash from repeating its MDM
                // network step until a later init reports a new version.
                if(bbpsModel.getResponseStatus().equalsIgnoreCase("SU")){
                    sharedPreferences.edit().putBoolean("mdm_added",true).apply();

                    Payload payload = bbpsModel.getPayload();

                    sharedPreferences.edit().putString("aepsPayLimit",payload.getAepsPayLimit()).apply();

                    List<MdmDatum> mdmData = payload.getMdmData();

                    payload.getBillCategory();

                    try{
                        Gson gson = new Gson();
                        // The payload is serialized back to JSON so that the bill category, state
                        // and circle fields can be stored as raw JSON strings. optString stores an
                        // empty string for a missing field.
                        String response = gson.toJson(payload);
                        JSONObject jsonRootObject = new JSONObject(response);
                        String billCategories = jsonRootObject.optString("billCategory");
                        String states = jsonRootObject.optString("stateList");
                        String circles = jsonRootObject.optString("circleData");
                        sharedPreferences.edit().putString("bill_categories",billCategories ).apply();
                        sharedPreferences.edit().putString("bbps_state_list",states ).apply();
                        sharedPreferences.edit().putString("bbps_circle_list",circles ).apply();

                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }

                        // Each biller is stored in the application database under its biller name,
                        // with its full JSON as the value.
                        for(int i=0;i<mdmData.size();i++){
                            String billerName = mdmData.get(i).getBillerName();
                            MdmDatum billers = mdmData.get(i);
                            Gson gson = new Gson();
                            String billers_status = gson.toJson(billers);
                            MudraApplication.getDataBaseInstance().addBBPSData(billerName,billers_status);
                        }

                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }


        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the screen as resumed. onResult reads this before logging out.
        isInResumeStateActivity = true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared when the screen stops, so an init logout arriving while in the background is not
        // acted on.
        isInResumeStateActivity = false;
    }

    /**
     * Creates a Handler on the calling thread, here the main thread, and posts myRunnable after
     * timerDelay milliseconds. The handler field is replaced on each call.
     */
    public void scheduleTimer() {

        try {
            handler = new Handler();
            handler.postDelayed(myRunnable, timerDelay);
        } catch (Exception err) {
            Crashlytics.logException(err);
        }

    }

    /**
     * Sends category, action and label as an analytics event through
     * MudraApplication.setGoogleEvent. Failures are logged.
     */
    public void trackEvent(String category, String action, String label, long value) {

        try {
            MudraApplication.setGoogleEvent(category, action, label);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Clears the HASH_NAME preference file and writes every map entry in one apply, so the file
     * ends up holding exactly the given map.
     */
    public void saveHash(HashMap<String, String> map, Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(HASH_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.clear();
            for (String key : map.keySet()) {
                String value = map.get(key);
                editor.putString(key, value);
            }
            editor.apply();
        } catch (Exception err) {
            Crashlytics.logException(err);
        }
    }


    /**
     * Copies every entry of the HASH_NAME preference file into a new map. The cast assumes all
     * values are strings, as saveHash writes them. Any exception returns an empty map.
     */
    public HashMap<String, String> retrieveHash(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(HASH_NAME, Context.MODE_PRIVATE);
            HashMap<String, String> map = new HashMap<String, String>();
            map.putAll((Map<? extends String, ? extends String>) sharedPreferences.getAll());
            return map;
        } catch (Exception err) {
            Crashlytics.logException(err);
            return new HashMap<String, String>();
        }
    }

    /**
     * Serializes faceObj's recognition album and stores it as Arrays.toString text, for example
     * "[5, -1]", which loadAlbum parses back. If faceObj is null the call throws, which is logged,
     * and nothing is stored.
     */
    public void saveAlbum() {
        try {
            byte[] array = faceObj.serializeRecogntionAlbum();
            SharedPreferences sharedPreferences = getSharedPreferences(ALBUM_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("albumArray", Arrays.toString(array));
            editor.apply();
        } catch (Exception err) {
            Crashlytics.logException(err);
        }
    }

    /**
     * Writes the bitmap as PNG to a fixed cache file name, overwriting any earlier copy. PNG is
     * lossless, so the quality value of 100 has no effect. Errors are only printed.
     */
    public void saveImageToCache(Context context, Bitmap bitmap) {
        File cacheDir = getCacheDir();
        File file = new File(cacheDir, "ShareImage" + ".png");
        try {
            FileOutputStream fOut = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing here. Missing permissions are handled by routing to RequiredPermissionActivity
     * from myRunnable.
     */
    @Override
    public void onPermissionsGranted(int requestCode) {

    }


}
