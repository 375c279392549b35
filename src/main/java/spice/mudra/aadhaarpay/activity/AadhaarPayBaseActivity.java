/*
 * Runs the Aadhaar Pay screen. onCreate reads the device type and the selected item from the
 * launch intent, sets up the views and the service banner, and posts an init request. Its reply
 * builds a three-page ViewPager and saves the server's limits, consent texts, outage flags and
 * per-device capture settings in the default shared preferences, where other screens can read
 * them. Each network request is sent with a response-code string, and onResult branches on that
 * string; a new request needs its own code and its own branch there. The static check...RDServices
 * methods build install-status dialogs on the static serviceContext, and the receivers registered
 * in onResume update those same static views when an "AppInstall" local broadcast arrives.
 * Location is found through fetchLocation or the permission callbacks: they either ask Google Play
 * services to turn location on, or start GPSTracker and wait for a "locationReceiver" broadcast.
 */
package spice.mudra.aadhaarpay.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.example.hoinprinterlib.module.PrinterCallback;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.material.tabs.TabLayout;
import com.google.android.youtube.player.YouTubePlayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import java.util.ArrayList;
import java.util.List;

import spice.mudra.EKYCModule.BalanceUpdate;
import spice.mudra.EKYCModule.BankList;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.EKYCModule.DBClass;
import spice.mudra.activity.fundrequests.callback.OnDialogClickCallback;
import spice.mudra.fragment.KycBannerDialog;
import spice.mudra.morphomodule.PidDataMorpho;
import spice.mudra.rennetix.callbacks.UpdateFragments;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;
import android.widget.Toast;
import com.crashlytics.android.Crashlytics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import in.calnoria.R;
import spice.mudra.activity.fundrequests.model.ModelAgentDetails;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.CommonUtility;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import java.util.HashMap;
import spice.mudra.aadhaarpay.fragment.AadhaarPayTransaction;
import spice.mudra.aeps.activity.AEPSAuthValidation;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import android.content.ActivityNotFoundException;
import android.content.IntentSender;
import android.os.Bundle;
import android.provider.Settings;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import kotlin.Unit;
import spice.mudra.activity.DigiGoldNewRegistration;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.dialogs.PhisingDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.KeyEvent;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import spice.mudra.bbps.bbpsnew.BbpsCategoryResponse;
import spice.mudra.utils.CheckInternetConnection;
import spice.mudra.activity.AddMoneyActivity;
import spice.mudra.activity.DoVideoKycActivity;
import spice.mudra.activity.FlashSaleProductListActivity;
import spice.mudra.activity.NotificationWebView;
import spice.mudra.activity.OfferOfMonth;
import spice.mudra.activity.RechargeActivity;
import spice.mudra.activity.UPIActivity;
import spice.mudra.rennetix.MPOSDeviceSelection;
import spice.mudra.rennetix.MosambiActivity;
import android.Manifest;
import android.app.DownloadManager;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;
import android.view.animation.AnimationUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import spice.mudra.EKYCModule.Common;
import spice.mudra.GuideView;
import spice.mudra.aeps.fragments.MoveToBankAeps;
import spice.mudra.fragment.HelpVideosFragment;
import spice.mudra.movetodistributor.fragments.MoveToFundsTransfer;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.GPSTracker;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;
import android.app.Activity;
import androidx.annotation.NonNull;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import spice.mudra.activity.BankListActivity;
import spice.mudra.aeps.fragments.AEPSNewHistoryFragment;
import android.text.TextUtils;
import java.util.Objects;
import org.json.JSONArray;
import org.json.JSONObject;
import spice.mudra.activity.BaseActivity;
import spice.mudra.aeps.models.auth.AEPSAuthResponse;
import spice.mudra.bottomsheets.SettlementBottomSheet;
import spice.mudra.dynamicDash.SpiceAllServices;
import spice.mudra.matm.activity.MicroATMIntroduction;
import spice.mudra.matm.activity.SpiceATMActivity;
import spice.mudra.model.GetBalance.GetBalance;
import spice.mudra.services.UploadAWSData;
import spice.mudra.workmanager.ServiceWorkManagerKt;
import android.text.Html;
import android.widget.RatingBar;
import com.example.hoinprinterlib.module.PrinterEvent;
import com.tordaza.TordaZa;
import java.io.IOException;
import java.io.StringReader;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import spice.mudra.activity.FeedbackActivity;
import spice.mudra.aeps.fragments.BalanceEnquiryFragment;
import spice.mudra.rennetix.fragments.BottomSheetShopType;
import spice.mudra.rennetix.model.ModelMCC;

/**
 * Implements several callbacks. VolleyResponse delivers network replies to onResult. BalanceUpdate
 * is served by updateBalance. KycBannerDialog.KycBannerInterface is served by mKycBannerListener.
 * The GoogleApiClient callbacks are the ones mEnableGps registers; their bodies are empty, so that
 * client is used only by the settings check in mResult. The PrinterCallback methods are also
 * empty.
 */
public class AadhaarPayBaseActivity extends RuntimePermissionsActivity implements VolleyResponse, BalanceUpdate, KycBannerDialog.KycBannerInterface, View.OnClickListener, PrinterCallback,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Show an ViewPager Adapter with a list of fragments
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Holds the page instances that getItem returns. instantiateItem overwrites an entry when
         * the FragmentManager hands back a restored instance.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        /**
         * Uses the single-argument FragmentStatePagerAdapter constructor. Pages are kept as saved
         * state when they are off screen and rebuilt later.
         */
        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a configuration change the FragmentManager may restore a different fragment
            // object than the one added through addFragment. The super call returns whichever
            // instance is actually shown.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Stores the instance that is actually shown. getItem then returns the live fragment,
            // so the activity's instanceof checks and its calls such as setAdharNumber or
            // promptCWOutagePopup reach the page on screen rather than a detached copy. The
            // position is always below the list size because the adapter only builds pages that
            // were added.
            mFragmentList.set(position, fragment);
            return fragment;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance and never creates a new one. getItem is therefore safe
            // to call from the activity at any time, but an index outside the added pages throws
            // IndexOutOfBoundsException.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Appends to both lists at the same index. The order of calls decides the page order:
         * setupViewPager adds the transaction page first, so it is position 0.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged treat all pages as removed, so the
            // pager rebuilds them instead of keeping the cached views.
            return POSITION_NONE;
        }
    }
    /**
     * Holds 21. fetchLocation passes the same request code as a literal, and onPermissionsGranted
     * matches 21 to start location once the permission is granted.
     */
    private static final int ACCOUNT_PERMISSION = 21;
    Animation animBlink;
    ImageView imgContactUs,imgPlanText,backArrowImage;
    EditText aid_no, mobileNo, amount;
    /**
     * One static dialog per check...RDServices method. Static methods and the install receivers
     * can reach them without an instance. A receiver dismisses and usually nulls its dialog once
     * the matching package is installed. onDestroy nulls all of them when this instance still owns
     * serviceContext.
     */
    public static Dialog dialog_next, dialog_RdService, dialog_aratek, dialog_secugen, dialog_precision, dialog_tatvik, dialog_details, dialog_evolute, dialog_startek;
    /**
     * Sent as TRANSACTION_TYPE to UploadAWSData after pay and balance replies. Nothing in this
     * class changes it from its initial value.
     */
    String selectedActionType = "Balance Enquiry";
    ProgressDialog progress;
    Intent intent;
    protected static final String TAG = "LocationOnOff";
    /**
     * Holds 1000, the same value mResult uses when it starts the settings resolution;
     * onActivityResult handles it in case 1000.
     */
    private final static int REQUEST_LOCATION = 1000;
    Button btnStartCapture;
    ProgressBar progressBar;
    /**
     * onBackPressed reads this together with youTubePlayer. While both are set, Back leaves
     * full-screen video instead of closing the screen.
     */
    public static boolean isYouTubePlayerFullScreen = false;
    /**
     * Static counter that lets receiveMorphoServiceAEPS show its reconnect toast only while the
     * counter is 0. Nothing here resets it, so the toast appears at most once while the class
     * stays loaded.
     */
    public static int showAppToast = 0;
    /**
     * enableLoc creates this only when it is null. mEnableGps disconnects and replaces it.
     * onDestroy disconnects it. onConnectionSuspended in enableLoc reconnects it through
     * getGoogleApiClient.
     */
    private GoogleApiClient googleApiClient;
    private LocationManager locationManager;
    private LocationRequest locationRequest;
    /**
     * mLocationSetting fills this builder and mResult builds it. mResult therefore needs
     * mLocationSetting to have run first, otherwise build() throws a NullPointerException, which
     * is logged.
     */
    private LocationSettingsRequest.Builder locationSettingsRequest;

    private com.google.android.gms.common.api.PendingResult<LocationSettingsResult> pendingResult;
    RelativeLayout change_rel, rlDacsPlan, rlCrossService;
    /**
     * Created lazily by startLocationBroadcast and hidden by locationReceiver once a location
     * broadcast arrives.
     */
    private ProgressBarHandler materialDialogLocation;
    private TextView ivBannerCross;
    private ImageView ivImageView;
    private RelativeLayout relImageBanner;

    /**
     * Static. The pay, balance and login replies set it from "respCode". The
     * RESPONSE_PAY_BAL_ENQUIRY branch logs whatever value an earlier reply left here.
     */
    public static String response_code = "";
    /**
     * Taken from each reply's "freshnessFactor" and saved under Constants.FFactor, so the next
     * request can read it from preferences.
     */
    String freshFactor = "";
    /**
     * Built in onCreate and registered by startLocationBroadcast for the "locationReceiver"
     * action. It unregisters itself on receipt, and onPause unregisters it as well, so each
     * registration handles at most one broadcast.
     */
    private BroadcastReceiver locationReceiver;
    /**
     * A full-window panel dialog that cannot be cancelled. startLocationBroadcast shows it while
     * the location is being fetched, and locationReceiver dismisses it.
     */
    private Dialog mOverlayDialogLocation;
    PidDataMorpho pidDataMorpho = null;
    /**
     * Static views that every check...RDServices method re-points at its own dialog. Every install
     * receiver writes into them, so a broadcast updates whichever dialog was built most recently.
     */
    public static ImageView installImageFIrst, installImageSecond;
    public static TextView installstatusFIrst, installstatusSecond;
    public static Button installFirst, installSecond;
    DBClass db_operator;
    /**
     * Posts the delayed tutorial check in handleForShowIntro. It is created on the calling thread,
     * which is the UI thread in this activity.
     */
    private Handler handler;
    private TextView phishingData;
    private ProgressBar progressBar1;
    private Handler handlerPlans;
    private LinearLayout innerView, outerView;
    /**
     * The shared request helper. onCreate creates it, and serverCall reuses it (or creates it if
     * still null) for the login request.
     */
    CustomDialogNetworkRequest request;


    // MATM
    private AlertDialog alertDialogMatmService;
    TextView walletBalance,txtCrossService;
    ImageView walletIcon;
    private final String bank = "";
    TextView toolbarTitleText;
    boolean isLogin;
    /**
     * Static context used by the static dialog builders. onCreate sets it to the newest instance.
     * onDestroy clears it only when it still points at the instance being destroyed, so an older
     * instance's destroy doesn't wipe a newer one's.
     */
    public static Context serviceContext;

    /**
     * Set from "isLogout" in the pay, balance and login replies, and passed to UploadAWSData as
     * ISLOGOUT.
     */
    public static String isLogout = "";
    String selectedBankID = "";

    /**
     * True means the login password is hidden. The eye button in rblLoginPopup flips it together
     * with the field's input type.
     */
    private Boolean statusOTPPassword = true;
    /**
     * Request code 31, used when aepsClicked asks for read/write permissions.
     */
    int WRITE_STORAGE = 31;
    /**
     * Request code 89, used when the init reply requires location. onPermissionsGranted maps it
     * back to checkLocationStatus.
     */
    int WRITE_LOACTION = 89;

    /**
     * Static values. deviceType is overwritten in onCreate only when the launch intent carries a
     * non-empty DEVICE_TYPE, so a launch without that extra keeps the type of the previous
     * instance. getBavType, setLandEvent and the upload intents all read it.
     */
    public static String bankSelected = "", bankImage = "", deviceType = "";


    /**
     * Becomes true once an init reply arrives with responseStatus "S".
     */
    public boolean apiStatus;
    public boolean isCWPopUpDisplayed;
    public boolean isBEPopUpDisplayed;
    /**
     * onPageScrolled calls promptCWOutagePopup on the transaction page only while this is false.
     */
    public boolean isAPPopUpDisplayed;
    /**
     * The dialog built by checkMorphoRDServices. receiveMorphoServiceAEPS dismisses it and sets it
     * to null.
     */
    public static Dialog dialog_rd;
    private TextView wallet_balance,skipText;

    /**
     * Tells other fragments to refresh Layout/Data
     */
    private UpdateFragments mUpdateFragCallback;
    /**
     * Image options built in setImageView and reused by showAuthDialog for the benefit icons. They
     * are null until setImageView has run.
     */
    private DisplayImageOptions options;

    /**
     * Listens for the "AppInstall" local broadcast (registered in onResume) and reads the
     * "packageName" and "action" extras. For an "INSTALL" or "UNINSTALL" of its own package it
     * flips the shared static status views. A missing action extra throws a NullPointerException,
     * which is only logged.
     */
    BroadcastReceiver receiveMantraServiceAEPS = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String packageName = intent.getStringExtra("packageName");
                String action = intent.getStringExtra("action");
                if (action.equalsIgnoreCase("INSTALL")) {
                    if (packageName.equalsIgnoreCase("com.mantra.rdservice")) {
                        installImageFIrst.setImageResource(R.drawable.installed);
                        installstatusFIrst.setText(getResources().getString(R.string.installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.colorPrimary));
                        installFirst.setVisibility(View.GONE);
                    }
                } else if (action.equalsIgnoreCase("UNINSTALL")) {
                    if (packageName.equalsIgnoreCase("com.mantra.rdservice")) {
                        installImageFIrst.setImageResource(R.drawable.not_installed);
                        installstatusFIrst.setText(getResources().getString(R.string.not_installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.grey));
                        installFirst.setVisibility(View.VISIBLE);
                    }
                }

                // Runs for every "AppInstall" broadcast, whatever package it names. Once this
                // package is present on the device the dialog is dismissed, but dialog_RdService
                // keeps its reference.
                boolean mantra = CommonUtility.appInstalledOrNot(context, "com.mantra.rdservice");
                if (mantra) {
                    if (dialog_RdService != null) {
                        dialog_RdService.dismiss();
                    }
                }
            }catch (Exception e){
               Crashlytics.logException(e);
            }
        }
    };

    /**
     * Handles the same broadcast as receiveMantraServiceAEPS for its own hard-coded package. It
     * updates the shared static views, then checks whether that package is installed through
     * mContext.
     */
    BroadcastReceiver receiveMorphoServiceAEPS = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String packageName = intent.getStringExtra("packageName");
                String action = intent.getStringExtra("action");
                if (action.equalsIgnoreCase("INSTALL")) {
                    if (packageName.equalsIgnoreCase("com.scl.rdservice")) {
                        installImageFIrst.setImageResource(R.drawable.installed);
                        installstatusFIrst.setText(getResources().getString(R.string.installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.colorPrimary));
                        installFirst.setVisibility(View.GONE);
                    }
                } else if (action.equalsIgnoreCase("UNINSTALL")) {
                    if (packageName.equalsIgnoreCase("com.scl.rdservice")) {
                        installImageFIrst.setImageResource(R.drawable.not_installed);
                        installstatusFIrst.setText(getResources().getString(R.string.not_installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.grey));
                        installFirst.setVisibility(View.VISIBLE);
                    }
                }

                // Checks only the fixed package, so a dialog that checkMorphoRDServices opened for
                // another package name isn't dismissed here.
                boolean mantra = CommonUtility.appInstalledOrNot(mContext, "com.scl.rdservice");
                if (mantra) {
                    if (dialog_rd != null) {
                        dialog_rd.dismiss();
                        // The toast asks the user to reconnect the device. It shows only while
                        // showAppToast is 0, and the increment keeps it from repeating on later
                        // installs.
                        if (showAppToast == 0) {
                            showAppToast++;
                            Toast.makeText(context, context.getResources().getString(R.string.morpho_reconnect_device), Toast.LENGTH_LONG).show();
                        }
                        try {
                            // Nulling the field makes later broadcasts skip the dismiss block.
                            dialog_rd = null;
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }
    };

    /**
     * Handles the install broadcast for one fixed package. Once that package is installed it
     * dismisses and nulls dialog_precision. checkPrecisionRDServices may have opened that dialog
     * for a different package passed in, and this check doesn't follow that argument.
     */
    BroadcastReceiver receivePrecisionServiceAEPS = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String packageName = intent.getStringExtra("packageName");
                String action = intent.getStringExtra("action");
                if (action.equalsIgnoreCase("INSTALL")) {
                    if (packageName.equalsIgnoreCase("com.precision.pb510.rdservice")) {
                        installImageFIrst.setImageResource(R.drawable.installed);
                        installstatusFIrst.setText(getResources().getString(R.string.installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.colorPrimary));
                        installFirst.setVisibility(View.GONE);
                    }
                } else if (action.equalsIgnoreCase("UNINSTALL")) {
                    if (packageName.equalsIgnoreCase("com.precision.pb510.rdservice")) {
                        installImageFIrst.setImageResource(R.drawable.not_installed);
                        installstatusFIrst.setText(getResources().getString(R.string.not_installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.grey));
                        installFirst.setVisibility(View.VISIBLE);
                    }
                }

                boolean mantra = CommonUtility.appInstalledOrNot(mContext, "com.precision.pb510.rdservice");
                if (mantra) {
                    if (dialog_precision != null) {
                        dialog_precision.dismiss();
                        try {
                            dialog_precision = null;
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }
    };

    /**
     * Same install/uninstall view update as the other receivers for its package. It then closes
     * and clears dialog_secugen once the package is installed.
     */
    BroadcastReceiver receiveSecuganServiceAEPS = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String packageName = intent.getStringExtra("packageName");
                String action = intent.getStringExtra("action");
                if (action.equalsIgnoreCase("INSTALL")) {
                    if (packageName.equalsIgnoreCase("com.secugen.rdservice")) {
                        installImageFIrst.setImageResource(R.drawable.installed);
                        installstatusFIrst.setText(getResources().getString(R.string.installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.colorPrimary));
                        installFirst.setVisibility(View.GONE);
                    }
                } else if (action.equalsIgnoreCase("UNINSTALL")) {
                    if (packageName.equalsIgnoreCase("com.secugen.rdservice")) {
                        installImageFIrst.setImageResource(R.drawable.not_installed);
                        installstatusFIrst.setText(getResources().getString(R.string.not_installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.grey));
                        installFirst.setVisibility(View.VISIBLE);
                    }
                }

                boolean mantra = CommonUtility.appInstalledOrNot(mContext, "com.secugen.rdservice");
                if (mantra) {
                    if (dialog_secugen != null) {
                        dialog_secugen.dismiss();
                        try {
                            dialog_secugen = null;
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }
    };

    /**
     * Updates the shared status views for its package. It closes and nulls dialog_evolute once
     * that package is installed, so the next broadcast finds the field null and does nothing more.
     */
    BroadcastReceiver receiveEvoluteServiceAEPS = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String packageName = intent.getStringExtra("packageName");
                String action = intent.getStringExtra("action");
                if (action.equalsIgnoreCase("INSTALL")) {
                    if (packageName.equalsIgnoreCase("com.evolute.rdservice")) {
                        installImageFIrst.setImageResource(R.drawable.installed);
                        installstatusFIrst.setText(getResources().getString(R.string.installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.colorPrimary));
                        installFirst.setVisibility(View.GONE);
                    }
                } else if (action.equalsIgnoreCase("UNINSTALL")) {
                    if (packageName.equalsIgnoreCase("com.evolute.rdservice")) {
                        installImageFIrst.setImageResource(R.drawable.not_installed);
                        installstatusFIrst.setText(getResources().getString(R.string.not_installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.grey));
                        installFirst.setVisibility(View.VISIBLE);
                    }
                }

                boolean mantra = CommonUtility.appInstalledOrNot(mContext, "com.evolute.rdservice");
                if (mantra) {
                    if (dialog_evolute != null) {
                        dialog_evolute.dismiss();
                        try {
                            dialog_evolute = null;
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }
    };

    /**
     * Same pattern for the package behind dialog_startek. checkStartekRDServices takes its package
     * as an argument, while this receiver compares against one fixed name.
     */
    BroadcastReceiver receiveStartekServiceAEPS = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String packageName = intent.getStringExtra("packageName");
                String action = intent.getStringExtra("action");
                if (action.equalsIgnoreCase("INSTALL")) {
                    if (packageName.equalsIgnoreCase("com.acpl.registersdk")) {
                        installImageFIrst.setImageResource(R.drawable.installed);
                        installstatusFIrst.setText(getResources().getString(R.string.installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.colorPrimary));
                        installFirst.setVisibility(View.GONE);
                    }
                } else if (action.equalsIgnoreCase("UNINSTALL")) {
                    if (packageName.equalsIgnoreCase("com.acpl.registersdk")) {
                        installImageFIrst.setImageResource(R.drawable.not_installed);
                        installstatusFIrst.setText(getResources().getString(R.string.not_installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.grey));
                        installFirst.setVisibility(View.VISIBLE);
                    }
                }

                boolean mantra = CommonUtility.appInstalledOrNot(mContext, "com.acpl.registersdk");
                if (mantra) {
                    if (dialog_startek != null) {
                        dialog_startek.dismiss();
                        try {
                            dialog_startek = null;
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }
    };

    //----Tatvik devices
    BroadcastReceiver receiveTatvikServiceAEPS = new BroadcastReceiver() {
        // Flips the shared static views when its package is installed or removed. Once the package
        // is present it dismisses dialog_tatvik and clears it.
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String packageName = intent.getStringExtra("packageName");
                String action = intent.getStringExtra("action");
                if (action.equalsIgnoreCase("INSTALL")) {
                    if (packageName.equalsIgnoreCase("com.tatvik.bio.tmf20")) {
                        installImageFIrst.setImageResource(R.drawable.installed);
                        installstatusFIrst.setText(getResources().getString(R.string.installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.colorPrimary));
                        installFirst.setVisibility(View.GONE);
                    }
                } else if (action.equalsIgnoreCase("UNINSTALL")) {
                    if (packageName.equalsIgnoreCase("com.tatvik.bio.tmf20")) {
                        installImageFIrst.setImageResource(R.drawable.not_installed);
                        installstatusFIrst.setText(getResources().getString(R.string.not_installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.grey));
                        installFirst.setVisibility(View.VISIBLE);
                    }
                }

                boolean mantra = CommonUtility.appInstalledOrNot(mContext, "com.tatvik.bio.tmf20");
                if (mantra) {
                    if (dialog_tatvik != null) {
                        dialog_tatvik.dismiss();
                        try {
                            dialog_tatvik = null;
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    };


    /**
     * Same install handling for the package behind dialog_next. The dialog is dismissed and nulled
     * only after CommonUtility confirms the package is installed.
     */
    BroadcastReceiver receiveNextServiceAEPS = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String packageName = intent.getStringExtra("packageName");
                String action = intent.getStringExtra("action");
                if (action.equalsIgnoreCase("INSTALL")) {
                    if (packageName.equalsIgnoreCase("com.nextbiometrics.onetouchrdservice")) {
                        installImageFIrst.setImageResource(R.drawable.installed);
                        installstatusFIrst.setText(getResources().getString(R.string.installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.colorPrimary));
                        installFirst.setVisibility(View.GONE);
                    }
                } else if (action.equalsIgnoreCase("UNINSTALL")) {
                    if (packageName.equalsIgnoreCase("com.nextbiometrics.onetouchrdservice")) {
                        installImageFIrst.setImageResource(R.drawable.not_installed);
                        installstatusFIrst.setText(getResources().getString(R.string.not_installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.grey));
                        installFirst.setVisibility(View.VISIBLE);
                    }
                }

                boolean mantra = CommonUtility.appInstalledOrNot(mContext, "com.nextbiometrics.onetouchrdservice");
                if (mantra) {
                    if (dialog_next != null) {
                        dialog_next.dismiss();
                        try {
                            dialog_next = null;
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    };

    /**
     * Last of the nine "AppInstall" receivers. It updates the shared views for its package and
     * closes and clears dialog_aratek once that package is installed.
     */
    BroadcastReceiver receiveAratekServiceAEPS = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String packageName = intent.getStringExtra("packageName");
                String action = intent.getStringExtra("action");
                if (action.equalsIgnoreCase("INSTALL")) {
                    if (packageName.equalsIgnoreCase("co.aratek.asix_gms.rdservice")) {
                        installImageFIrst.setImageResource(R.drawable.installed);
                        installstatusFIrst.setText(getResources().getString(R.string.installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.colorPrimary));
                        installFirst.setVisibility(View.GONE);
                    }
                } else if (action.equalsIgnoreCase("UNINSTALL")) {
                    if (packageName.equalsIgnoreCase("co.aratek.asix_gms.rdservice")) {
                        installImageFIrst.setImageResource(R.drawable.not_installed);
                        installstatusFIrst.setText(getResources().getString(R.string.not_installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.grey));
                        installFirst.setVisibility(View.VISIBLE);
                    }
                }

                boolean mantra = CommonUtility.appInstalledOrNot(mContext, "co.aratek.asix_gms.rdservice");
                if (mantra) {
                    if (dialog_aratek != null) {
                        dialog_aratek.dismiss();
                        try {
                            dialog_aratek = null;
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    };


    Toolbar mToolbar;
    /**
     * Static flag passed to setAdharNumber. processScannedData also checks it to choose between
     * decrypting the QR text and parsing it as XML.
     */
    public static boolean selectedDigitalId = false;

    /**
     * Holds the category picked in the shop-type sheet. The UPDATE_MCC_DATA success branch saves
     * it under "MCC_CODE_", so it must be set before updateMCCCode sends the request.
     */
    private String mMCCCOde = "";

    RelativeLayout txtSelectBank;
    public int itemSelected;
    String address;

    public static YouTubePlayer youTubePlayer;
    private ViewPagerAdapter adapter;
    int bankPosition;
    private Button btnNext;
    List<BankList> categoriesBankListPopular;
    private CheckBox check_box;
    private CountDownTimer countDownTimer;
    ImageView imgBank;
    ImageView imgDacsCommisionPlans;
    LinearLayout ll_cardamount;
    Context mContext;
    LinearLayout popularBankLayout;
    SharedPreferences pref;
    LinearLayout selectedLayout;
    private TabLayout tabLayout;
    TextView txtSelectedBank;
    View view;
    private ViewPager viewPager;
    LinearLayout wallet_click_view;
    /**
     * True from onResume until onStop. It gates starting GPSTracker and the calls into the current
     * fragment from onResult. Because it is cleared in onStop, not onPause, it stays true while
     * the activity is paused but still visible.
     */
    private boolean isInResumeStateActivity = true;

    /**
     * Callback given to BottomSheetShopType by showBSSheet. The first overload stores catId before
     * calling updateMCCCode, which is the order the update reply relies on. The second overload is
     * left empty.
     */
    private final OnDialogClickCallback mCallbackShopSelection = new OnDialogClickCallback() {
        @Override
        public void onDialogClick(@Nullable String catId, @NotNull String selectedSubCat) {
            AadhaarPayBaseActivity.this.mMCCCOde = catId;
            AadhaarPayBaseActivity.this.updateMCCCode(catId);
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "mccShop type selected  " + selectedSubCat, "clicked", "mccShop type selected  " + selectedSubCat);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }

        @Override
        public void onDialogClick(@NotNull String mAction, @Nullable ModelAgentDetails mModelData) {

        }
    };

    /**
     * Opens a service from an item index, passed on as "selected_item". Three checks come first,
     * in order: "aeps_enabled" must be "Y", a CSR id must be stored, and the read/write
     * permissions must be granted. Example: the banner's BE action calls this with 2, and the CW
     * action calls it with 0.
     */
    private void aepsClicked(int selectedItem) {
        try {
            String aepsEnabled = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_enabled", "");
            if (aepsEnabled != null && aepsEnabled.equalsIgnoreCase("Y")) {

                // CSR_ID is filled from the init reply's "csrId". An empty value means that reply
                // hasn't stored one, and only an error dialog is shown.
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, "").equalsIgnoreCase("")) {
                    try {
                        MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Aadhaar Pay service not available", "clicked", "Aadhaar Pay service not available");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    spice.mudra.EKYCModule.CommonUtility.showDialogError(mContext, getString(R.string.aeps_error));
                } else {
                    // Without the permissions the method only asks for them with WRITE_STORAGE.
                    // The click is not replayed after the grant.
                    if (hasPermissions(mContext, CommonUtility.permissionsReadWriteValues())) {
                        try {
                            MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- ATM clicked", "clicked", "ATM clicked");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        // Relaunches this activity with DEVICE_TYPE set when the stored biometric
                        // device matches one of the known names, compared ignoring case. The extra
                        // carries the literal from the branch, not the stored spelling, so a
                        // stored "mantra" arrives as "MANTRA".
                        if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("aadhaar_biometric_device", "").equalsIgnoreCase("MANTRA")) {
                            Intent intent = new Intent(mContext, AadhaarPayBaseActivity.class);
                            intent.putExtra("DEVICE_TYPE", "MANTRA");
                            intent.putExtra("selected_item", selectedItem);
                            startActivity(intent);
                        } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("aadhaar_biometric_device", "").equalsIgnoreCase("MORPHO")) {
                            Intent intent = new Intent(mContext, AadhaarPayBaseActivity.class);
                            intent.putExtra("DEVICE_TYPE", "MORPHO");
                            intent.putExtra("selected_item", selectedItem);
                            startActivity(intent);
                        } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("aadhaar_biometric_device", "").equalsIgnoreCase("PRECISION")) {
                            Intent intent = new Intent(mContext, AadhaarPayBaseActivity.class);
                            intent.putExtra("DEVICE_TYPE", "PRECISION");
                            intent.putExtra("selected_item", selectedItem);
                            startActivity(intent);
                        } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("aadhaar_biometric_device", "").equalsIgnoreCase("SECUGEN")) {
                            Intent intent = new Intent(mContext, AadhaarPayBaseActivity.class);
                            intent.putExtra("DEVICE_TYPE", "SECUGEN");
                            intent.putExtra("selected_item", selectedItem);
                            startActivity(intent);
                        } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("aadhaar_biometric_device", "").equalsIgnoreCase("EVOLUTE")) {
                            Intent intent = new Intent(mContext, AadhaarPayBaseActivity.class);
                            intent.putExtra("DEVICE_TYPE", "EVOLUTE");
                            intent.putExtra("selected_item", selectedItem);
                            startActivity(intent);
                        } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("aadhaar_biometric_device", "").equalsIgnoreCase("STARTEK")) {
                            Intent intent = new Intent(mContext, AadhaarPayBaseActivity.class);
                            intent.putExtra("DEVICE_TYPE", "STARTEK");
                            intent.putExtra("selected_item", selectedItem);
                            startActivity(intent);
                        } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("aadhaar_biometric_device", "").equalsIgnoreCase("TATVIK")) {
                            Intent intent = new Intent(mContext, AadhaarPayBaseActivity.class);
                            intent.putExtra("DEVICE_TYPE", "TATVIK");
                            intent.putExtra("selected_item", selectedItem);
                            startActivity(intent);
                        } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("aadhaar_biometric_device", "").equalsIgnoreCase(Constants.MANTRA_L1)) {
                            Intent intent = new Intent(mContext, AadhaarPayBaseActivity.class);
                            intent.putExtra("DEVICE_TYPE", Constants.MANTRA_L1);
                            intent.putExtra("selected_item", selectedItem);
                            startActivity(intent);
                        } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("aadhaar_biometric_device", "").equalsIgnoreCase(Constants.STARTEK_L1)) {
                            Intent intent = new Intent(mContext, AadhaarPayBaseActivity.class);
                            intent.putExtra("DEVICE_TYPE", Constants.STARTEK_L1);
                            intent.putExtra("selected_item", selectedItem);
                            startActivity(intent);
                        } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("aadhaar_biometric_device", "").equalsIgnoreCase(Constants.MANTRA_L1_IRIS)) {
                            Intent intent = new Intent(mContext, AadhaarPayBaseActivity.class);
                            intent.putExtra("DEVICE_TYPE", Constants.MANTRA_L1_IRIS);
                            intent.putExtra("selected_item", selectedItem);
                            startActivity(intent);
                        } else if(PreferenceManager.getDefaultSharedPreferences(mContext).getString("aadhaar_biometric_device", "").equalsIgnoreCase(Constants.MORPHO_L1)) {
                            Intent intent = new Intent(mContext, AadhaarPayBaseActivity.class);
                            intent.putExtra("DEVICE_TYPE", Constants.MORPHO_L1);
                            intent.putExtra("selected_item", selectedItem);
                            startActivity(intent);
                        } else {
                            // When no stored device name matches, the intent targets
                            // AadhaarPayTransaction instead of this activity and carries only the
                            // item index.
                            Intent intent = new Intent(mContext, AadhaarPayTransaction.class);
                            intent.putExtra("selected_item", selectedItem);
                            startActivity(intent);
                        }
                        // Finishes the current instance after the new screen starts. The
                        // relaunched copy reads DEVICE_TYPE and the selected item in its own
                        // onCreate.
                        finish();
                    } else {
                        requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
                    }
                }
            } else {
                MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- ATM not available", "clicked", "ATM");
                // When the service is disabled, the server-provided "aeps_message" is shown
                // instead.
                serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_message", ""));
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Sends the authentication request. It is triggered only when the init reply's payload has
     * authFlag "Y". The reply comes back under "aeps_authentication" and opens showAuthDialog on
     * status "S".
     */
    private void authenticateAeps() {
        try {
            HashMap<String, String> params = spice.mudra.utils.CommonUtility.getBasicUrlParamsJson(AadhaarPayBaseActivity.this);
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(AadhaarPayBaseActivity.this).getString(Constants.BC_AGENT_ID_KEY, ""));
            // "apAggregator" is written from the init reply's "aadhaarPayAggr" before onResult
            // calls this method, so the current value is sent.
            params.put("aggregator", PreferenceManager.getDefaultSharedPreferences(AadhaarPayBaseActivity.this).getString("apAggregator", ""));
            params.put("serviceId", "200");
            params.put("transType", AEPSAuthValidation.Companion.getTransType());
            // getBavType maps deviceType to the biometric type sent to the server.
            params.put("bav", getBavType());

            // Logs the outgoing request before it is sent. The helper's second argument true
            // appears to request a progress dialog; getBalance and fetchMCCList pass false.
            KotlinCommonUtilityKt.userExApiRequest(Constants.AEPS_CORE_URL + "auth/init/APP",
                    "AadhaarPayBaseActivity", "auth", "POST", params.toString(), "AEPS_AUTH");

            CustomDialogNetworkRequest networkCall = new CustomDialogNetworkRequest(AadhaarPayBaseActivity.this, mContext);
            networkCall.makePostRequestObjetMap(Constants.AEPS_CORE_URL + "auth/init/APP", true, params, "aeps_authentication", "");
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
    }

    /**
     * Static; it needs serviceContext, which onCreate sets. It opens a dialog that cannot be
     * cancelled and is sized to 95% of the screen width and 80% of its height; a 1080x2400 screen
     * gives 1026x1920. It reuses the generic RD service layout with a different image and title.
     * Any Exception or OutOfMemoryError is swallowed without logging.
     */
    public static void checkEvoluteRDServices() {
        try {
            dialog_evolute = new Dialog(serviceContext, R.style.AppDialogTheme);
            DisplayMetrics displaymetrics = serviceContext.getResources().getDisplayMetrics();
            int height = (int) (displaymetrics.heightPixels * .8);
            int width = (int) (displaymetrics.widthPixels * .95);
            dialog_evolute.setCancelable(false);
            dialog_evolute.getWindow().setLayout(width, height);
            dialog_evolute.getWindow().setGravity(Gravity.CENTER);
            dialog_evolute.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Android requires requestWindowFeature before content is added. Calling it after
            // setContentView throws, which this method would swallow silently.
            dialog_evolute.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog_evolute.setContentView(R.layout.check_secugen_rd_service);
            // Re-points the shared static views at this dialog. From now on the install receivers
            // write into this dialog.
            installImageFIrst = dialog_evolute.findViewById(R.id.installImageFIrst);
            installImageSecond = dialog_evolute.findViewById(R.id.installImageSecond);
            installFirst = dialog_evolute.findViewById(R.id.installFirst);
            installSecond = dialog_evolute.findViewById(R.id.installSecond);
            installstatusFIrst = dialog_evolute.findViewById(R.id.installstatusFIrst);
            installstatusSecond = dialog_evolute.findViewById(R.id.installstatusSecond);
            ImageView imgClient = dialog_evolute.findViewById(R.id.imgClient);
            TextView cancel = dialog_evolute.findViewById(R.id.cancel);
            TextView txtRdServiceName = dialog_evolute.findViewById(R.id.txtRdServiceName);

            imgClient.setImageResource(R.drawable.evolute_bio);
            txtRdServiceName.setText("Evolute RD Service");

            // Sets the starting status. When the package is already present, the install button is
            // hidden and the status is drawn in the primary colour.
            if (!CommonUtility.appInstalledOrNot(serviceContext, "com.evolute.rdservice")) {
                installImageFIrst.setImageResource(R.drawable.not_installed);
                installstatusFIrst.setText(serviceContext.getResources().getString(R.string.not_installed));
            } else {
                installImageFIrst.setImageResource(R.drawable.installed);
                installstatusFIrst.setText(serviceContext.getResources().getString(R.string.installed));
                installstatusFIrst.setTextColor(serviceContext.getResources().getColor(R.color.colorPrimary));
                installFirst.setVisibility(View.GONE);
            }

            installFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        serviceContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.evolute.rdservice")));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        serviceContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.evolute.rdservice")));
                    }
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Cancel is the only way to close this dialog because setCancelable(false)
                        // blocks Back and outside touches.
                        dialog_evolute.dismiss();
                    } catch (Exception e) {
                    }
                }
            });
            dialog_evolute.show();
        } catch (Exception | OutOfMemoryError e) {
        }
    }

    /**
     * Same dialog pattern as checkEvoluteRDServices, with a layout that has only the first status
     * row.
     */
    public static void checkAratekRDServices() {
        try {
            dialog_aratek = new Dialog(serviceContext, R.style.AppDialogTheme);
            DisplayMetrics displaymetrics = serviceContext.getResources().getDisplayMetrics();
            int height = (int) (displaymetrics.heightPixels * .8);
            int width = (int) (displaymetrics.widthPixels * .95);
            dialog_aratek.setCancelable(false);
            dialog_aratek.getWindow().setLayout(width, height);
            dialog_aratek.getWindow().setGravity(Gravity.CENTER);
            dialog_aratek.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog_aratek.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog_aratek.setContentView(R.layout.check_aratek_rd_service);
            installImageFIrst = dialog_aratek.findViewById(R.id.installImageFIrst);
            installFirst = dialog_aratek.findViewById(R.id.installFirst);
            installstatusFIrst = dialog_aratek.findViewById(R.id.installstatusFIrst);
            TextView cancel = dialog_aratek.findViewById(R.id.cancel);

            // The initial install state comes from the package manager check. Later changes arrive
            // through receiveAratekServiceAEPS.
            if (!CommonUtility.appInstalledOrNot(serviceContext, "co.aratek.asix_gms.rdservice")) {
                installImageFIrst.setImageResource(R.drawable.not_installed);
                installstatusFIrst.setText(serviceContext.getResources().getString(R.string.not_installed));
            } else {
                installImageFIrst.setImageResource(R.drawable.installed);
                installstatusFIrst.setText(serviceContext.getResources().getString(R.string.installed));
                installstatusFIrst.setTextColor(serviceContext.getResources().getColor(R.color.colorPrimary));
                installFirst.setVisibility(View.GONE);
            }

            installFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        serviceContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=co.aratek.asix_gms.rdservice")));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        serviceContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=co.aratek.asix_gms.rdservice")));
                    }
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        dialog_aratek.dismiss();
                    } catch (Exception e) {
                    }
                }
            });
            dialog_aratek.show();
        } catch (Exception | OutOfMemoryError e) {
        }
    }
    /**
     * Builds the install dialog for whichever package name the caller passes. The store links and
     * the install check both use that argument.
     */
    public static void checkMorphoRDServices(final String packageName) {
        try {
            dialog_rd = new Dialog(serviceContext, R.style.AppDialogTheme);
            DisplayMetrics displaymetrics = serviceContext.getResources().getDisplayMetrics();
            int height = (int) (displaymetrics.heightPixels * .8);
            int width = (int) (displaymetrics.widthPixels * .95);
            dialog_rd.setCancelable(false);
            dialog_rd.getWindow().setLayout(width, height);
            dialog_rd.getWindow().setGravity(Gravity.CENTER);
            dialog_rd.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog_rd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_rd.setContentView(R.layout.check_morpho_rd_service);

            installImageFIrst = dialog_rd.findViewById(R.id.installImageFIrst);
            installFirst = dialog_rd.findViewById(R.id.installFirst);
            installstatusFIrst = dialog_rd.findViewById(R.id.installstatusFIrst);
            TextView cancel = dialog_rd.findViewById(R.id.cancel);


            if (!CommonUtility.appInstalledOrNot(serviceContext, packageName)) {
                installImageFIrst.setImageResource(R.drawable.not_installed);
                installstatusFIrst.setText(serviceContext.getResources().getString(R.string.not_installed));
            } else {
                installImageFIrst.setImageResource(R.drawable.installed);
                installstatusFIrst.setText(serviceContext.getResources().getString(R.string.installed));
                installstatusFIrst.setTextColor(serviceContext.getResources().getColor(R.color.colorPrimary));
                installFirst.setVisibility(View.GONE);
            }

            installFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        serviceContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        serviceContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    }
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        dialog_rd.dismiss();
                    } catch (Exception e) {
                    }
                }
            });
            dialog_rd.show();
        } catch (Exception | OutOfMemoryError e) {
        }
    }

    /**
     * Shows a toast when GPS is already on. When the device has a GPS provider that is switched
     * off, it asks enableLoc to turn location on. Without a GPS provider nothing is prompted.
     */
    private void checkLocationStatus() {
        try {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && hasGPSDevice(AadhaarPayBaseActivity.this)) {
                Toast.makeText(AadhaarPayBaseActivity.this, "Gps already enabled", Toast.LENGTH_SHORT).show();
            }

            // The result of this call is discarded; the checks on either side call hasGPSDevice
            // again.
            hasGPSDevice(AadhaarPayBaseActivity.this);

            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && hasGPSDevice(AadhaarPayBaseActivity.this))
                enableLoc();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Sizes the dialog as 95% of the width by 80% of the height, like the other check dialogs. The
     * title depends on whether the passed package equals Constants.PRECISION_L1_APP_PACKAGAE.
     */
    public static void checkPrecisionRDServices(final String precisionAppPackagae) {
        try {
            dialog_precision = new Dialog(serviceContext, R.style.AppDialogTheme);
            DisplayMetrics metrics = serviceContext.getResources().getDisplayMetrics();
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            int screenWidth = (int) (width * 0.95);
            int screenHeight = (int) (height * 0.80);

            dialog_precision.setCancelable(false);
            dialog_precision.getWindow().setLayout(screenWidth, screenHeight);
            dialog_precision.getWindow().setGravity(Gravity.CENTER);
            dialog_precision.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog_precision.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_precision.setContentView(R.layout.check_precision_rd_service);

            installImageFIrst = (ImageView) dialog_precision.findViewById(R.id.installImageFIrst);
            installImageSecond = (ImageView) dialog_precision.findViewById(R.id.installImageSecond);

            installFirst = (Button) dialog_precision.findViewById(R.id.installFirst);
            installSecond = (Button) dialog_precision.findViewById(R.id.installSecond);

            installstatusFIrst = (TextView) dialog_precision.findViewById(R.id.installstatusFIrst);
            installstatusSecond = (TextView) dialog_precision.findViewById(R.id.installstatusSecond);

            TextView cancel = (TextView) dialog_precision.findViewById(R.id.cancel);
            TextView txtAppName = (TextView) dialog_precision.findViewById(R.id.txtAppName);

            // The package comparison ignores case. Any other package shows the second label.
            if(precisionAppPackagae.equalsIgnoreCase(Constants.PRECISION_L1_APP_PACKAGAE)){
                txtAppName.setText("PB1000 L1 RDService");
            }else {
                txtAppName.setText("PB510 RDService");
            }

            if (!CommonUtility.appInstalledOrNot(serviceContext, precisionAppPackagae)) {
                installImageFIrst.setImageResource(R.drawable.not_installed);
                installstatusFIrst.setText(serviceContext.getResources().getString(R.string.not_installed));
            } else {
                installImageFIrst.setImageResource(R.drawable.installed);
                installstatusFIrst.setText(serviceContext.getResources().getString(R.string.installed));
                installstatusFIrst.setTextColor(serviceContext.getResources().getColor(R.color.colorPrimary));
                installFirst.setVisibility(View.GONE);
            }

            installFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        serviceContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + precisionAppPackagae)));
                    } catch (ActivityNotFoundException anfe) {
                        serviceContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + precisionAppPackagae)));
                    }
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog_precision.dismiss();
                    } catch (Exception e) {
                    }
                }
            });

            dialog_precision.show();

        }catch (Exception e){

        }catch (OutOfMemoryError e){

        }
    }

    /**
     * Checks one fixed package and points the store links at it. Errors and out-of-memory failures
     * are swallowed.
     */
    public static void checkTatvikRDServices() {
        try {
            dialog_tatvik = new Dialog(serviceContext, R.style.AppDialogTheme);
            DisplayMetrics metrics = serviceContext.getResources().getDisplayMetrics();
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            int screenWidth = (int) (width * 0.95);
            int screenHeight = (int) (height * 0.80);

            dialog_tatvik.setCancelable(false);
            dialog_tatvik.getWindow().setLayout(screenWidth, screenHeight);
            dialog_tatvik.getWindow().setGravity(Gravity.CENTER);
            dialog_tatvik.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog_tatvik.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_tatvik.setContentView(R.layout.check_tatvik_rd_service);

            installImageFIrst = (ImageView) dialog_tatvik.findViewById(R.id.installImageFIrst);

            installFirst = (Button) dialog_tatvik.findViewById(R.id.installFirst);

            installstatusFIrst = (TextView) dialog_tatvik.findViewById(R.id.installstatusFIrst);

            TextView cancel = (TextView) dialog_tatvik.findViewById(R.id.cancel);

            if (!CommonUtility.appInstalledOrNot(serviceContext, "com.tatvik.bio.tmf20")) {
                installImageFIrst.setImageResource(R.drawable.not_installed);
                installstatusFIrst.setText(serviceContext.getResources().getString(R.string.not_installed));
            } else {
                installImageFIrst.setImageResource(R.drawable.installed);
                installstatusFIrst.setText(serviceContext.getResources().getString(R.string.installed));
                installstatusFIrst.setTextColor(serviceContext.getResources().getColor(R.color.colorPrimary));
                installFirst.setVisibility(View.GONE);
            }


            installFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        serviceContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.tatvik.bio.tmf20")));
                    } catch (ActivityNotFoundException anfe) {
                        serviceContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.tatvik.bio.tmf20")));
                    }
                }
            });


            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog_tatvik.dismiss();
                    } catch (Exception e) {
                    }
                }
            });

            dialog_tatvik.show();

        }catch (Exception e){

        }catch (OutOfMemoryError e){

        }
    }

    /**
     * Builds the dialog whose layout the evolute and startek checks reuse with their own image and
     * title.
     */
    public static void checkSecugenRDServices() {
        try {
            dialog_secugen = new Dialog(serviceContext, R.style.AppDialogTheme);
            DisplayMetrics metrics = serviceContext.getResources().getDisplayMetrics();
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            int screenWidth = (int) (width * 0.95);
            int screenHeight = (int) (height * 0.80);

            dialog_secugen.setCancelable(false);
            dialog_secugen.getWindow().setLayout(screenWidth, screenHeight);
            dialog_secugen.getWindow().setGravity(Gravity.CENTER);
            dialog_secugen.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog_secugen.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_secugen.setContentView(R.layout.check_secugen_rd_service);

            installImageFIrst = (ImageView) dialog_secugen.findViewById(R.id.installImageFIrst);
            installImageSecond = (ImageView) dialog_secugen.findViewById(R.id.installImageSecond);

            installFirst = (Button) dialog_secugen.findViewById(R.id.installFirst);
            installSecond = (Button) dialog_secugen.findViewById(R.id.installSecond);

            installstatusFIrst = (TextView) dialog_secugen.findViewById(R.id.installstatusFIrst);
            installstatusSecond = (TextView) dialog_secugen.findViewById(R.id.installstatusSecond);

            TextView cancel = (TextView) dialog_secugen.findViewById(R.id.cancel);

            if (!CommonUtility.appInstalledOrNot(serviceContext, "com.secugen.rdservice")) {
                installImageFIrst.setImageResource(R.drawable.not_installed);
                installstatusFIrst.setText(serviceContext.getResources().getString(R.string.not_installed));
            } else {
                installImageFIrst.setImageResource(R.drawable.installed);
                installstatusFIrst.setText(serviceContext.getResources().getString(R.string.installed));
                installstatusFIrst.setTextColor(serviceContext.getResources().getColor(R.color.colorPrimary));
                installFirst.setVisibility(View.GONE);
            }

            installFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        serviceContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.secugen.rdservice")));
                    } catch (ActivityNotFoundException anfe) {
                        serviceContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.secugen.rdservice")));
                    }
                }
            });


            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog_secugen.dismiss();
                    } catch (Exception e) {
                    }
                }
            });

            dialog_secugen.show();

        }catch (Exception e){

        }catch (OutOfMemoryError e){

        }
    }

    /**
     * Same install dialog built for the package behind dialog_next.
     */
    public static void checkNextRDServices() {
        try {
            dialog_next = new Dialog(serviceContext, R.style.AppDialogTheme);
            DisplayMetrics metrics = serviceContext.getResources().getDisplayMetrics();
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            int screenWidth = (int) (width * 0.95);
            int screenHeight = (int) (height * 0.80);


            dialog_next.setCancelable(false);
            dialog_next.getWindow().setLayout(screenWidth, screenHeight);
            dialog_next.getWindow().setGravity(Gravity.CENTER);
            dialog_next.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog_next.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_next.setContentView(R.layout.check_next_rd_service);

            installImageFIrst = (ImageView) dialog_next.findViewById(R.id.installImageFIrst);

            installFirst = (Button) dialog_next.findViewById(R.id.installFirst);

            installstatusFIrst = (TextView) dialog_next.findViewById(R.id.installstatusFIrst);

            TextView cancel = (TextView) dialog_next.findViewById(R.id.cancel);

            if (!CommonUtility.appInstalledOrNot(serviceContext, "com.nextbiometrics.onetouchrdservice")) {
                installImageFIrst.setImageResource(R.drawable.not_installed);
                installstatusFIrst.setText(serviceContext.getResources().getString(R.string.not_installed));
            } else {
                installImageFIrst.setImageResource(R.drawable.installed);
                installstatusFIrst.setText(serviceContext.getResources().getString(R.string.installed));
                installstatusFIrst.setTextColor(serviceContext.getResources().getColor(R.color.colorPrimary));
                installFirst.setVisibility(View.GONE);
            }

            installFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        serviceContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.nextbiometrics.onetouchrdservice")));
                    } catch (ActivityNotFoundException anfe) {
                        serviceContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.nextbiometrics.onetouchrdservice")));
                    }
                }
            });


            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog_next.dismiss();
                    } catch (Exception e) {
                    }
                }
            });

            dialog_next.show();

        }catch (Exception e){

        }catch (OutOfMemoryError e){

        }
    }

    /**
     * Reuses the two-row layout but hides the second row. The second install button still gets a
     * listener for the same package.
     */
    public static void checkmantraIrisRDServices(final String symbol_appPackagae) {
        try {
            dialog_RdService = new Dialog(serviceContext, R.style.AppDialogTheme);
            DisplayMetrics metrics = serviceContext.getResources().getDisplayMetrics();
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            int screenWidth = (int) (width * 0.95);
            int screenHeight = (int) (height * 0.80);

            dialog_RdService.setCancelable(false);
            dialog_RdService.getWindow().setLayout(screenWidth, screenHeight);
            dialog_RdService.getWindow().setGravity(Gravity.CENTER);
            dialog_RdService.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog_RdService.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_RdService.setContentView(R.layout.check_mantra_rd_services);

            RelativeLayout relSecond = (RelativeLayout)dialog_RdService.findViewById(R.id.relSecond);

            installImageFIrst = (ImageView) dialog_RdService.findViewById(R.id.installImageFIrst);
            installImageSecond = (ImageView) dialog_RdService.findViewById(R.id.installImageSecond);

            installFirst = (Button) dialog_RdService.findViewById(R.id.installFirst);
            installSecond = (Button) dialog_RdService.findViewById(R.id.installSecond);

            installstatusFIrst = (TextView) dialog_RdService.findViewById(R.id.installstatusFIrst);
            installstatusSecond = (TextView) dialog_RdService.findViewById(R.id.installstatusSecond);

            TextView cancel = (TextView) dialog_RdService.findViewById(R.id.cancel);

            relSecond.setVisibility(View.GONE);

            if (!CommonUtility.appInstalledOrNot(serviceContext, symbol_appPackagae)) {
                installImageFIrst.setImageResource(R.drawable.not_installed);
                installstatusFIrst.setText(serviceContext.getResources().getString(R.string.not_installed));
            } else {
                installImageFIrst.setImageResource(R.drawable.installed);
                installstatusFIrst.setText(serviceContext.getResources().getString(R.string.installed));
                installstatusFIrst.setTextColor(serviceContext.getResources().getColor(R.color.colorPrimary));
                installFirst.setVisibility(View.GONE);
            }

            installFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        serviceContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + symbol_appPackagae)));
                    } catch (ActivityNotFoundException anfe) {
                        serviceContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + symbol_appPackagae)));
                    }
                }
            });

            installSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        serviceContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + symbol_appPackagae)));
                    } catch (ActivityNotFoundException anfe) {
                        serviceContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + symbol_appPackagae)));
                    }
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog_RdService.dismiss();
                    } catch (Exception e) {
                    }
                }
            });

            dialog_RdService.show();

        }catch (Exception e){

            Crashlytics.logException(e);
        }catch (OutOfMemoryError e){

            Crashlytics.logException(e);
        }
    }

    /**
     * Package-parameterised dialog on the shared layout, with its own image and title text.
     */
    public static void checkStartekRDServices(final String appPackagae) {
        try {
            dialog_startek = new Dialog(serviceContext, R.style.AppDialogTheme);
            DisplayMetrics metrics = serviceContext.getResources().getDisplayMetrics();
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            int screenWidth = (int) (width * 0.95);
            int screenHeight = (int) (height * 0.80);

            dialog_startek.setCancelable(false);
            dialog_startek.getWindow().setLayout(screenWidth, screenHeight);
            dialog_startek.getWindow().setGravity(Gravity.CENTER);
            dialog_startek.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog_startek.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_startek.setContentView(R.layout.check_secugen_rd_service);

            installImageFIrst = (ImageView) dialog_startek.findViewById(R.id.installImageFIrst);
            installImageSecond = (ImageView) dialog_startek.findViewById(R.id.installImageSecond);

            ImageView imgClient = (ImageView)dialog_startek.findViewById(R.id.imgClient);

            installFirst = (Button) dialog_startek.findViewById(R.id.installFirst);
            installSecond = (Button) dialog_startek.findViewById(R.id.installSecond);

            installstatusFIrst = (TextView) dialog_startek.findViewById(R.id.installstatusFIrst);
            installstatusSecond = (TextView) dialog_startek.findViewById(R.id.installstatusSecond);

            TextView txtRdServiceName = (TextView) dialog_startek.findViewById(R.id.txtRdServiceName);

            TextView cancel = (TextView) dialog_startek.findViewById(R.id.cancel);

            imgClient.setImageResource(R.drawable.startek);
            txtRdServiceName.setText("Startek RD Service");

            if (!CommonUtility.appInstalledOrNot(serviceContext, appPackagae)) {
                installImageFIrst.setImageResource(R.drawable.not_installed);
                installstatusFIrst.setText(serviceContext.getResources().getString(R.string.not_installed));
            } else {
                installImageFIrst.setImageResource(R.drawable.installed);
                installstatusFIrst.setText(serviceContext.getResources().getString(R.string.installed));
                installstatusFIrst.setTextColor(serviceContext.getResources().getColor(R.color.colorPrimary));
                installFirst.setVisibility(View.GONE);
            }

            installFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        serviceContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackagae)));
                    } catch (ActivityNotFoundException anfe) {
                        serviceContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackagae)));
                    }
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog_startek.dismiss();
                    } catch (Exception e) {
                    }
                }
            });

            dialog_startek.show();

        }catch (Exception e){

        }catch (OutOfMemoryError e){

        }
    }

    /**
     * Reports whether the location service lists a GPS provider at all, whether or not it is
     * switched on. A missing service or a null provider list counts as no GPS.
     */
    private boolean hasGPSDevice(Context context) {
        final LocationManager mgr = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (mgr == null)
            return false;
        final List<String> providers = mgr.getAllProviders();
        if (providers == null)
            return false;
        return providers.contains(LocationManager.GPS_PROVIDER);
    }


    /**
     * Acts only on the first call, while googleApiClient is null. Later calls return at once, even
     * if the user declined the earlier prompt.
     */
    private void enableLoc() {

        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                        @Override
                        public void onConnected(Bundle bundle) {
                        }

                        @Override
                        public void onConnectionSuspended(int i) {
                            // Reconnects the same client when Play services suspends the
                            // connection.
                            getGoogleApiClient(AadhaarPayBaseActivity.this).connect();
                        }
                    })
                    .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                        @Override
                        public void onConnectionFailed(ConnectionResult result) {

                            String log = "Location error " + result.getErrorCode();
                        }
                    }).build();
            googleApiClient.connect();
            // A high-accuracy request with a 30-second interval and a 5-second fastest interval,
            // used only to ask whether settings satisfy it.
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(30 * 1000);
            locationRequest.setFastestInterval(5 * 1000);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest);

            // setAlwaysShow asks Play services to show the enable dialog without a "never" option.
            builder.setAlwaysShow(true); //this is the key ingredient

            Task<LocationSettingsResponse> result =
                    LocationServices.getSettingsClient(AadhaarPayBaseActivity.this)
                            .checkLocationSettings(builder.build());

            result.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                @Override
                public void onComplete(Task<LocationSettingsResponse> task) {
                    try {
                        // getResult returns normally when settings already satisfy the request, so
                        // nothing more is done in that case.
                        LocationSettingsResponse response = task.getResult(ApiException.class);
                    } catch (ApiException exception) {
                        // Only RESOLUTION_REQUIRED is handled. The dialog result returns with
                        // request code 101, and onActivityResult then starts GPSTracker on
                        // RESULT_OK. Other status codes are ignored.
                        switch (exception.getStatusCode()) {
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                // Location settings are not satisfied. But could be fixed by showing the user a dialog.
                                try {
                                    // Cast to a resolvable exception.
                                    ResolvableApiException resolvable = (ResolvableApiException) exception;
                                    // Show the dialog by calling startResolutionForResult(),
                                    // and check the result in onActivityResult().
                                    resolvable.startResolutionForResult(AadhaarPayBaseActivity.this, 101);
                                } catch (IntentSender.SendIntentException e) {
                                    // Ignore the error.
                                } catch (ClassCastException e) {
                                    // Ignore, should be an impossible error.
                                }
                                break;
                        }
                    }
                }
            });
        }
    }


    /**
     * Used for request code 6712. "Proceed" sends the user to this app's system settings page
     * through onPermissionDialogResult.
     */
    private void dialogPermissionWithoutProceed(String title, String description) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(this, title, description, "Proceed", getString(R.string.exit), R.layout.permission_dialog, proceed -> onPermissionDialogResult(proceed));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    // Opens the app's system settings page when the user chooses to proceed
    private Unit onPermissionDialogResult(Boolean proceed) {
        if (proceed)
            try {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        // Returning null satisfies the Unit return type the Kotlin callback declares.
        return null;
    }

    /**
     * Shows a plain alert with no title. processScannedData uses it for an unreadable digital-id
     * QR.
     */
    private void errorMessageDialog(String desc) {
        try {
            AlertManagerKt.showAlertDialog(mContext, "", desc);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Posts the balance request without a progress dialog. The reply, under
     * FETCH_AGENT_BALANCE_CODE, updates INIT_BALANCE and the split-wallet preferences. Only
     * updateBalance(true) calls this.
     */
    private void getBalance() {
        try {
            if (progressBar != null)
                progressBar.setVisibility(View.VISIBLE);
            HashMap<String, Object> mParams = CommonUtility.getBasicUrlParamsJson(this);
            mParams.put("token", CommonUtility.getAuth());
            mParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));

            KotlinCommonUtilityKt.userExApiRequest(Constants.FETCH_AGENT_BALANCE_URL, "AadhaarPayBaseActivity", "fetch balance", "POST", mParams.toString(), "FETCH_AGENT_BALANCE_CODE");
            new CustomDialogNetworkRequest(this, this)
                    .makePostRequestObjetMap(Constants.FETCH_AGENT_BALANCE_URL, false, mParams, Constants.FETCH_AGENT_BALANCE_CODE, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds the single-row install dialog for appPackage. The hidden second row's button still
     * opens the same store page.
     */
    public static void checkmantraRDServices(boolean isMantraL0, String appPackage) {
        try {

            dialog_RdService = new Dialog(serviceContext, R.style.AppDialogTheme);
            DisplayMetrics displaymetrics = serviceContext.getResources().getDisplayMetrics();
            int height = (int) (displaymetrics.heightPixels * 0.8);
            int width = (int) (displaymetrics.widthPixels * 0.95);
            dialog_RdService.setCancelable(false);
            dialog_RdService.getWindow().setLayout(width, height);
            dialog_RdService.getWindow().setGravity(Gravity.CENTER);
            dialog_RdService.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            dialog_RdService.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_RdService.setContentView(R.layout.check_mantra_rd_services);
            RelativeLayout relSecond = dialog_RdService.findViewById(R.id.relSecond);
            installImageFIrst = dialog_RdService.findViewById(R.id.installImageFIrst);
            installImageSecond = dialog_RdService.findViewById(R.id.installImageSecond);
            installFirst = dialog_RdService.findViewById(R.id.installFirst);
            installSecond = dialog_RdService.findViewById(R.id.installSecond);
            installstatusFIrst = dialog_RdService.findViewById(R.id.installstatusFIrst);
            installstatusSecond = dialog_RdService.findViewById(R.id.installstatusSecond);
            TextView cancel = dialog_RdService.findViewById(R.id.cancel);
            relSecond.setVisibility(View.GONE);

            if (CommonUtility.appInstalledOrNot(serviceContext, appPackage)) {
                installImageFIrst.setImageResource(R.drawable.installed);
                installstatusFIrst.setText(serviceContext.getResources().getString(R.string.installed));
                installstatusFIrst.setTextColor(serviceContext.getResources().getColor(R.color.colorPrimary));
                installFirst.setVisibility(View.GONE);
            } else {
                installImageFIrst.setImageResource(R.drawable.not_installed);
                installstatusFIrst.setText(serviceContext.getResources().getString(R.string.not_installed));
            }


            installFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        serviceContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + appPackage)));
                    } catch (ActivityNotFoundException anfe) {
                        serviceContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage)));
                    }
                }
            });

            installSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        serviceContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + appPackage)));
                    } catch (ActivityNotFoundException anfe) {
                        serviceContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage)));
                    }
                }
            });


            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog_RdService.dismiss();
                    } catch (Exception e) {

                    }
                }
            });
            dialog_RdService.show();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        } catch (OutOfMemoryError error) {
            Crashlytics.logException(error);
        }

    }

    /**
     * Static accessors for private fields, used by the anonymous listeners and timers through
     * AadhaarPayBaseActivity.this.
     */
    public static CountDownTimer getCountDownTimer(AadhaarPayBaseActivity aadhaarPayBaseActivity) {
        return aadhaarPayBaseActivity.countDownTimer;
    }

    public static AlertDialog getAlertDialogMatmService(AadhaarPayBaseActivity aadhaarPayBaseActivity) {
        return aadhaarPayBaseActivity.alertDialogMatmService;
    }

    public static GoogleApiClient getGoogleApiClient(AadhaarPayBaseActivity aadhaarPayBaseActivity) {
        return aadhaarPayBaseActivity.googleApiClient;
    }

    public static BroadcastReceiver getLocationReceiver(AadhaarPayBaseActivity aadhaarPayBaseActivity) {
        return aadhaarPayBaseActivity.locationReceiver;
    }

    public static TextView getIvBannerCross(AadhaarPayBaseActivity aadhaarPayBaseActivity) {
        return aadhaarPayBaseActivity.ivBannerCross;
    }

    public static ViewPagerAdapter getAdapter(AadhaarPayBaseActivity aadhaarPayBaseActivity) {
        return aadhaarPayBaseActivity.adapter;
    }

    /**
     * Dismisses the MCC success dialog, then records the click event. A failure is logged, with a
     * second guard around the logging itself.
     */
    private static void onSuccessOkayClicked(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
        try {
            MudraApplication.setGoogleEvent("After update mcc code", "clicked", "Okay button clicked After update mcc code");
        } catch (Exception e) {
            try {
                Crashlytics.logException(e);
            } catch (Exception e1) {
                Crashlytics.logException(e1);
            }
        }
    }

    // Shows the intro tutorial once the screen has settled, unless it was already seen
    private void handleForShowIntro() {
        try {
            // Posts the check one second later. This gives the layout time to place rlDacsPlan
            // before GuideView anchors to it.
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The flag defaults to true and showIntro's dismiss listener sets it to false,
                    // so the tutorial is shown until the user dismisses it once.
                    if (pref.getBoolean("dacs_tutorial_key", true)) {
                        showIntro(rlDacsPlan, "fab");
                    }
                }
            }, 1000);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Returns the current date and time as two strings. Calendar.MONTH counts from 0, hence the
     * +1. Day and month aren't zero-padded, so day 5 of the third month gives "5/3/" followed by
     * the year. The time uses "hh:mm a" in English, for example "02:07 PM". It returns null only
     * if building either string fails.
     */
    private String[] getDateTime() {
        try {
            Calendar c = Calendar.getInstance();
            int CurrentMonth = c.get(Calendar.MONTH) + 1;

            String dateTime = c.get(Calendar.DAY_OF_MONTH) + "/" + CurrentMonth + "/" + c.get(Calendar.YEAR);
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            String mTime = sdf.format(new Date());

            return new String[]{dateTime, mTime};
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    /**
     * Maps the device type to the biometric type sent as "bav": the iris device constant gives
     * "IRIS", "Face scan" gives "FAD", and everything else, including an empty type, gives "FPD".
     */
    private String getBavType() {
        if (deviceType.equalsIgnoreCase(Constants.MANTRA_L1_IRIS))
            return "IRIS";
        else if (deviceType.equalsIgnoreCase("Face scan"))
            return "FAD";
        else
            return "FPD";
    }


    /**
     * Opens the gold registration screen and closes this one when "digi_gold_enabled" is "Y".
     * Otherwise it shows "digi_gold_message".
     */
    private void hitForGold() {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- DIGI GOLD Service Dashboard", "clicked", "DIGI GOLD Service Dashboard");
            String isServiceActivate = PreferenceManager.getDefaultSharedPreferences(mContext).getString("digi_gold_enabled", "");
            if (isServiceActivate != null && isServiceActivate.equalsIgnoreCase("Y"))
                try {
                    startActivity(new Intent(mContext, DigiGoldNewRegistration.class));
                    finish();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            else {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- DIGI GOLD not available", "clicked", "DIGI GOLD");
                String description = PreferenceManager.getDefaultSharedPreferences(mContext).getString("digi_gold_message", "");
                serviceNotAvailable(description);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void mEnableGps() {
        try {
            // Unlike enableLoc, this builds a new client on every call, disconnecting and
            // replacing any existing one. Its callbacks go to this activity.
            if (googleApiClient != null)
                googleApiClient.disconnect();
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();

            // Starts connecting, then mLocationSetting builds the settings request and mResult
            // checks it against this client.
            googleApiClient.connect();
            mLocationSetting();

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }


    /**
     * Three identical finishers. Each one is the callback of a different alert in onResult: init
     * failure, login failure and an empty login reply.
     */
    private Unit finishAfterResult1() {
        finish();
        return null;
    }

    private Unit finishAfterResult2() {
        finish();
        return null;
    }

    private Unit finishAfterResult3() {
        finish();
        return null;
    }

    /**
     * Runs when the phishing dialog reports back. It closes the dialog, opens the transfer module
     * without a DMT_SELECTED extra, commits "key_intent" as "init" and finishes this screen.
     */
    private Unit openMoneyTransferAfterPhishing(PhisingDialog phisingDialog, Boolean checkBoxEn) {
        try {
            phisingDialog.dismiss();
            startActivity(new Intent(mContext, NewMoneyTransferModule.class)
                    .putExtra("title", "Money_Transfer")
                    .putExtra("selectedItem", 0)
                    .putExtra("FINO", false).putExtra("IBL", false));
            // commit writes synchronously, so the value is on disk before finish.
            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("key_intent", "init").commit();
            finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }


    /**
     * Gives locationReceiver access to the private overlay dialog so it can dismiss it.
     */
    public static Dialog getOverlayDialogLocation(AadhaarPayBaseActivity activity) {
        return activity.mOverlayDialogLocation;
    }


    /**
     * Sends through the shared request helper, which onCreate normally creates. Unlike the other
     * requests, this one logs after the send. Only the login call from getParamsforLogin uses it.
     */
    private void serverCall(HashMap<String, Object> mMap, String url, String ResponseCode) {

        try {
            if (request == null) {
                request = new CustomDialogNetworkRequest(AadhaarPayBaseActivity.this, mContext);
                request.makePostRequestObjetMap(url, true, mMap, ResponseCode, "");
            } else {
                request.makePostRequestObjetMap(url, true, mMap, ResponseCode, "");
            }
            KotlinCommonUtilityKt.userExApiRequest(url, "AadhaarPayBaseActivity", "servercall", "POST", mMap.toString(), ResponseCode);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows the server's not-available text in a plain alert with no title.
     */
    private void serviceNotAvailable(String message) {
        try {
            AlertManagerKt.showAlertDialog(mContext, "", message);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Shows the interstitial banner image. An invalid colour string makes parseColor throw, and
     * the background is left unchanged. Loading shows the small progress bar, a failure hides the
     * whole banner, and success starts the skip or auto-hide timer.
     */
    private void setImageView(String UrlString, final String skipTime, final String splashTime, String BackgroundColor, final String skipBtnStatus, String skipButtonText) {
        try {
            outerView.setBackgroundColor(Color.parseColor(BackgroundColor));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        ivBannerCross.setText(skipButtonText);
        // Memory and disc caching keeps a large interstitial cheap to redisplay, in full colour. The
        // placeholder covers the empty-URL, loading and failed cases.
        options = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .showImageForEmptyUri(R.drawable.placeholder_interstitial_banner)
                .showImageOnLoading(R.drawable.placeholder_interstitial_banner)
                .showImageOnFail(R.drawable.placeholder_interstitial_banner)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .build();

        ImageLoader.getInstance().displayImage(UrlString, ivImageView, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
                try {
                    getProgressBar1(AadhaarPayBaseActivity.this).setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                try {
                    getRelImageBanner(AadhaarPayBaseActivity.this).setVisibility(View.GONE);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    getProgressBar1(AadhaarPayBaseActivity.this).setVisibility(View.GONE);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {

                try {
                    getProgressBar1(AadhaarPayBaseActivity.this).setVisibility(View.GONE);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    getIvBannerCross(AadhaarPayBaseActivity.this).setVisibility(View.GONE);
                    // Skippable banner: show a countdown, then reveal the skip button.
                    // Otherwise hide the banner once the display time has elapsed.
                    if (skipBtnStatus.equalsIgnoreCase("Y")) {
                        // With "Y", a countdown runs for skipTime seconds, then the skip button
                        // appears. A non-numeric skipTime throws, so the skip button stays hidden
                        // and the banner stays up.
                        new CountDownTimer(Integer.parseInt(skipTime) * 1000L, 1000L) {

                            @Override
                            public void onFinish() {
                                try {
                                    getSkipText(AadhaarPayBaseActivity.this).setVisibility(View.GONE);
                                    getIvBannerCross(AadhaarPayBaseActivity.this).setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }

                            @Override
                            public void onTick(long millisUntilFinished) {

                                try {
                                    // Shows whole seconds rounded down. A 5-second timer counts
                                    // roughly 4, 3, 2, 1 before onFinish shows the button.
                                    getSkipText(AadhaarPayBaseActivity.this).setText("You can skip in " + millisUntilFinished / 1000L + " seconds");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        }.start();
                    } else {

                        try {
                            // Hides the banner after splashTime seconds. The timer is stored so
                            // that the skip button's listener can cancel it. The skippable
                            // countdown above isn't stored.
                            setCountDownTimer(AadhaarPayBaseActivity.this, new CountDownTimer(Integer.parseInt(splashTime) * 1000L, 1000L) {

                                @Override
                                public void onFinish() {
                                    getRelImageBanner(AadhaarPayBaseActivity.this).setVisibility(View.GONE);
                                }

                                @Override
                                public void onTick(long millisUntilFinished) {

                                }
                            }.start());
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            }

            @Override
            public void onLoadingCancelled(String s, View view) {
            }
        });

    }

    /**
     * Builds the login dialog. The CSR id is pre-filled and locked by removing its key listener.
     * Login is sent only when both fields are non-empty and a network connection exists.
     */
    private void rblLoginPopup() {
        try {
            dialog_details = new Dialog(mContext, R.style.AppDialogTheme);
            DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
            int height = (int) (displaymetrics.heightPixels * 0.80);
            int width = (int) (displaymetrics.widthPixels * 0.95);
            dialog_details.getWindow().setLayout(width, height);
            dialog_details.getWindow().setGravity(Gravity.CENTER);
            dialog_details.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog_details.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog_details.setCancelable(false);
            dialog_details.setCanceledOnTouchOutside(false);
            dialog_details.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_details.setContentView(R.layout.aeps_login_detail);

            final EditText edtCsrId = (EditText) dialog_details.findViewById(R.id.edtCsrId);
            final EditText edtPassword = (EditText) dialog_details.findViewById(R.id.edtPassword);
            TextView tvContactUs = (TextView) dialog_details.findViewById(R.id.txtContactUs);
            final ImageView passwordEye = (ImageView) dialog_details.findViewById(R.id.passwordEye);

            edtCsrId.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, ""));
            edtCsrId.setKeyListener(null);
            Button btnLogin = (Button) dialog_details.findViewById(R.id.btnLogin);

            try {
                edtPassword.setText("");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            passwordEye.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // True means hidden: the first tap shows the password, the next tap hides
                        // it again.
                        if (getStatusOTPPassword(AadhaarPayBaseActivity.this)) {
                            passwordEye.setImageResource(R.drawable.eye_active_new);
                            AadhaarPayBaseActivity.this.statusOTPPassword = Boolean.FALSE;
                            // The typeface is set after each input-type change so both states use
                            // the same font. setSelection keeps the cursor at the end of the text.
                            edtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            edtPassword.setTypeface(Typeface.SANS_SERIF);
                            edtPassword.setSelection(edtPassword.getText().length());
                            Toast.makeText(mContext, R.string.pwd_visible, Toast.LENGTH_SHORT).show();
                        } else {
                            passwordEye.setImageResource(R.drawable.eye_otp);
                            AadhaarPayBaseActivity.this.statusOTPPassword = Boolean.TRUE;
                            edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            edtPassword.setTypeface(Typeface.SANS_SERIF);
                            edtPassword.setSelection(edtPassword.getText().length());
                            Toast.makeText(mContext, R.string.pwd_hidden, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            tvContactUs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent in = new Intent(Intent.ACTION_DIAL);
                        in.setData(Uri.parse("tel:" + PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CUSTOM_SMNO, "")));
                        mContext.startActivity(in);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            btnLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (edtCsrId.getText().length() == 0) {
                            Toast.makeText(mContext, getResources().getString(R.string.enter_csr_id), Toast.LENGTH_SHORT).show();
                        } else if (edtPassword.getText().length() == 0) {
                            Toast.makeText(mContext, getResources().getString(R.string.enter_password), Toast.LENGTH_SHORT).show();
                        } else if (!CheckInternetConnection.haveNetworkConnection(mContext)) {
                            Toast.makeText(mContext, getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                        } else {
                            // The values are trimmed before sending, and the dialog closes
                            // straight away. The reply arrives under RESPONSE_AEPS_LOGIN.
                            getParamsforLogin(edtCsrId.getText().toString().trim(), edtPassword.getText().toString().trim());
                            dialog_details.dismiss();
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            dialog_details.setOnKeyListener(new Dialog.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface arg0, int keyCode,
                                     KeyEvent event) {
                    // Back finishes the whole activity, not just the dialog. Returning false
                    // leaves the key event unconsumed.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        try {
                            ((AadhaarPayBaseActivity) mContext).finish();
                            dialog_details.dismiss();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                            dialog_details.dismiss();
                        }
                    }
                    return false;
                }
            });
            dialog_details.show();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Opens a bill-payment category when "bbps_enabled" is "Y". Nothing happens when the cached
     * category JSON is empty. A name with no match, compared ignoring case, still reaches
     * goToView, with empty biller id and criteria.
     */
    private void setCrossBBPSOfferActivity(String crossUrl) {
        String mMdmCriteria = "";
        String mBillerId = "";
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(AadhaarPayBaseActivity.this);

        String Bbps_Available_flag = pref.getString("bbps_enabled", "");

        if (Bbps_Available_flag != null && Bbps_Available_flag.equalsIgnoreCase("Y")) {

            String bbpsCategoryString = "";
            try {
                bbpsCategoryString = MudraApplication.getDataBaseInstance().getBBPSCategoryData();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            if (bbpsCategoryString != null && bbpsCategoryString.length() > 0) {
                BbpsCategoryResponse bbpsCategoryResponse = new Gson().fromJson(bbpsCategoryString, BbpsCategoryResponse.class);

                if (crossUrl != null && !crossUrl.isEmpty()) {
                    // Stops at the first matching category, so with duplicate names the earliest
                    // entry wins.
                    for (int i = 0; i < bbpsCategoryResponse.getCategoryMdm().size(); i++) {
                        if (bbpsCategoryResponse.getCategoryMdm().get(i).getCatName().equalsIgnoreCase(crossUrl)) {
                            mBillerId = bbpsCategoryResponse.getCategoryMdm().get(i).getCatId();
                            mMdmCriteria = bbpsCategoryResponse.getCategoryMdm().get(i).getBillerMdmCriteria();
                            break;
                        }
                    }
                }
                CommonUtility.goToView(mMdmCriteria, mBillerId, crossUrl, this, "dashboard");
            }
        } else {
            MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- " + crossUrl + " Not Available", "clicked",
                    "BBPS Service");
            String message = PreferenceManager
                    .getDefaultSharedPreferences(AadhaarPayBaseActivity.this).getString("bbps_message", "");
            serviceNotAvailable(message);
        }
    }

    private void setServiceBanner() {
        try {

            // "aeps_splash" is a "|"-separated record that needs at least 14 fields, indexes 0 to
            // 13. With fewer, the exception jumps to the outer catch, skipping the banner logic
            // and the skip-button listener.
            String splash = PreferenceManager.getDefaultSharedPreferences(this).getString("aeps_splash", "");


            if(splash != null && splash.length()>0){
                if(splash.contains("|")){
                    String[] val = splash.split("\\|");
                    String showSplash = val[0];//0
                    int splashLimit = Integer.parseInt(val[1]);//1
                    String splashVersion = val[2];//2
                    String skipStatus = val[3];//3
                    String skipType = val[4];//4
                    String skipTimer = val[5];//5
                    String imageUrl = val[6];//6
                    String splashDisplayTime = val[7];//7
                    String splashBackColor = val[8];//8
                    String crossChkService = val[9];//9
                    String servCrossAction = val[10];//10
                    String servCrossText = val[11];//11
                    String servCrossSubAction = val[12];//12
                    String bannerId = val[13];//13

                    String skipButtonText = "";
                    String kycFlag = "";
                    String kycButtonText = "";

                    // Trailing fields are optional
                    try {
                        skipButtonText = val[14];//14
                        kycFlag = val[15];//15
                        kycButtonText = val[16];//16
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }


                    // Saves the banner id, and resets the refresh flag to "false" on every call.
                    // It is set back to "true" once the counter reaches splashLimit.
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("aeps_banner_id", bannerId).commit();

                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("aeps_splash_refresh_flag", "false").commit();

                    if(showSplash.equalsIgnoreCase("true")){

                        // Skip type "T" shows the KYC banner dialog instead of the inline banner.
                        // This activity serves as its KycBannerInterface, and its
                        // mKycBannerListener finishes the activity.
                        if(skipType!= null && skipType.equalsIgnoreCase("T")){

                            KycBannerDialog kycBannerDialog = new KycBannerDialog(this);
                            Bundle bundle = new Bundle();
                            bundle.putString("whichSelection", "aeps");
                            bundle.putString("skipStatus", skipStatus);
                            bundle.putString("kycFlag", kycFlag);
                            kycBannerDialog.setArguments(bundle);
                            kycBannerDialog.show(((AadhaarPayBaseActivity) mContext).getSupportFragmentManager(), "");

                        }else {


                            String splashVer = PreferenceManager.getDefaultSharedPreferences(this).getString("aeps_splash_ver","");

                            // On the first run the stored version is empty, so the new version is
                            // saved. The local splashVer is still "", so the next check treats it
                            // as a new version: the counter is set to 1 and the banner is shown.
                            if(splashVer!=null && splashVer.length()==0){
                                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("aeps_splash_ver", splashVersion).commit();
                            }

                            if(!splashVer.equalsIgnoreCase(splashVersion)){
                                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("aeps_splash_ver", splashVersion).commit();
                                PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("aeps_splash_counter", 1).commit();
                                //Set Banner Image with Cancel button enabled after skip timer
                                relImageBanner.setVisibility(View.VISIBLE);
                                if(kycFlag!=null && kycFlag.equalsIgnoreCase("Y")){
                                    btnNext.setVisibility(View.VISIBLE);
                                    btnNext.setText(kycButtonText);
                                }else {
                                    btnNext.setVisibility(View.GONE);
                                }
                                setImageView(imageUrl, skipTimer, splashDisplayTime, splashBackColor, skipStatus, skipButtonText);
                            }else {
                                // The counter counts how many times the current version has been
                                // shown, and splashLimit caps it. Example: with a limit of 3, the
                                // first show stores 1, the next two calls raise it to 2 and 3, and
                                // every later call hides the banner. A counter past a lowered
                                // limit keeps the banner hidden.
                                int counter = PreferenceManager.getDefaultSharedPreferences(this).getInt("aeps_splash_counter",1);
                                if(counter >= splashLimit){
                                    //Hide banner
                                    relImageBanner.setVisibility(View.GONE);
                                }else {
                                    counter++;
                                    //Set Banner Image with Cancel button enabled after skip timer
                                    PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("aeps_splash_counter",counter).commit();
                                    relImageBanner.setVisibility(View.VISIBLE);
                                    if(kycFlag!=null && kycFlag.equalsIgnoreCase("Y")){
                                        btnNext.setVisibility(View.VISIBLE);
                                        btnNext.setText(kycButtonText);
                                    }else {
                                        btnNext.setVisibility(View.GONE);
                                    }
                                    setImageView(imageUrl,skipTimer,splashDisplayTime,splashBackColor,skipStatus,skipButtonText);
                                }
                                // Checked after the increment, so the call that raises the counter
                                // to the limit sets the refresh flag while still showing the
                                // banner. With limit 3, the third showing does both.
                                if(counter>=splashLimit){
                                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("aeps_splash_refresh_flag", "true").commit();
                                }
                            }

                            try{
                                // The KYC button is wired whenever this branch is reached, even
                                // when the banner stays hidden. It is visible only when kycFlag is
                                // "Y".
                                btnNext.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Banner Video KYC option","clicked","Banner Video KYC option");
                                        }catch (Exception e){
                                            Crashlytics.logException(e);
                                        }
                                        Intent intent = null;
                                        try {
                                            intent = new Intent(AadhaarPayBaseActivity.this, DoVideoKycActivity.class);
                                            startActivity(intent);
                                        }catch (Exception e){
                                            Crashlytics.logException(e);
                                        }




                                    }
                                });
                            }catch (Exception e){
                                Crashlytics.logException(e);
                            }



                            // With "Y", the cross-service strip is shown and the whole banner
                            // becomes clickable. servCrossAction picks the branch, compared
                            // ignoring case. servCrossSubAction carries a URL, a message or a
                            // sub-choice, depending on the action. An unknown action only records
                            // the click event.
                            if(crossChkService.equalsIgnoreCase("Y")){
                                rlCrossService.setVisibility(View.VISIBLE);
                                txtCrossService.setText(servCrossText);

                                relImageBanner.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Cross service banner clicked", servCrossAction+"-"+servCrossSubAction + " clicked", "Aadhaar Pay cross service banner clicked");
                                            // The money-transfer actions each check their own
                                            // "_enabled" preference for "Y" and otherwise show the
                                            // matching "_message". This branch opens the transfer
                                            // module with the first provider flag and DMT_SELECTED
                                            // 1.
                                            if (servCrossAction.equalsIgnoreCase("FINO")) {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using Fino Service", "clicked", "Money Transfer");
                                                String FINO_ENABLED = PreferenceManager.getDefaultSharedPreferences(mContext).getString("fino_enabled", "");
                                                if (FINO_ENABLED != null && FINO_ENABLED.equalsIgnoreCase("Y")) {
                                                    try {
                                                        startActivity(new Intent(mContext, NewMoneyTransferModule.class).putExtra("title", "Money_Transfer").putExtra("selectedItem", 0).putExtra("FINO", true).putExtra("IBL", false).putExtra("DMT_SELECTED", 1));
                                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("key_intent", "init").commit();
                                                        finish();
                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                } else {
                                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using Fino not available", "clicked", "Money Transfer");
                                                    AadhaarPayBaseActivity.this.serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("fino_message", ""));
                                                }
                                            } else if (servCrossAction.equalsIgnoreCase("WEBBROWSER")) {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Web Browser clicked", "clicked", "Web Browser clicked");
                                                try {
                                                    // The sub-action is used as the URL. A device
                                                    // without a browser gets the browser_error toast.
                                                    startActivity(new Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(Uri.parse(servCrossSubAction)));
                                                } catch (ActivityNotFoundException e) {
                                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                                }
                                            } else if (servCrossAction.equalsIgnoreCase("GOOGLEPLAY")) {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- GOOGLEPLAY clicked", "clicked", "GOOGLEPLAY clicked");
                                                try {
                                                    // Opens the store page for the fixed application id,
                                                    // not the sub-action.
                                                    Intent intentAttachment = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=in.calnoria"));
                                                    startActivity(intentAttachment);
                                                } catch (ActivityNotFoundException e) {
                                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                                }
                                            } else if (servCrossAction.equalsIgnoreCase("WEBVIEW")) {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- WEBVIEW clicked", "clicked", "WEBVIEW clicked");
                                                try {
                                                    // Opens the in-app web view on the sub-action URL
                                                    // with a fixed title.
                                                    Intent webViewIntent = new Intent(mContext, NotificationWebView.class);
                                                    webViewIntent.putExtra("url", servCrossSubAction);
                                                    webViewIntent.putExtra("title", "Orbit Cash");
                                                    mContext.startActivity(webViewIntent);
                                                } catch (ActivityNotFoundException e) {
                                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                                }
                                            } else if (servCrossAction.equalsIgnoreCase("POP_UP")) {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- POP Up clicked", "clicked", "POP Up clicked");
                                                try {
                                                    // The sub-action text itself is the alert message.
                                                    AlertManagerKt.showAlertDialog(mContext, "", servCrossSubAction);
                                                } catch (ActivityNotFoundException e) {
                                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                                }
                                            } else if (servCrossAction.equalsIgnoreCase("IBL")) {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using indusind DMT Service", "clicked", "Money Transfer using indusind DMT Service");
                                                String BCIBL_ENABLED = PreferenceManager.getDefaultSharedPreferences(mContext).getString("bcibl_enabled", "");
                                                if (BCIBL_ENABLED != null && BCIBL_ENABLED.equalsIgnoreCase("Y")) {
                                                    try {
                                                        startActivity(new Intent(mContext, NewMoneyTransferModule.class).putExtra("title", "Money_Transfer").putExtra("selectedItem", 0).putExtra("FINO", false).putExtra("IBL", true).putExtra("DMT_SELECTED", 1));
                                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("key_intent", "init").commit();
                                                        finish();
                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                } else {
                                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- BCIBL service not available", "clicked", "BCIBL Service");
                                                    AadhaarPayBaseActivity.this.serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("bcibl_message", ""));
                                                }
                                            } else if (servCrossAction.equalsIgnoreCase("MATM")) {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- MATM Service", "clicked", "MATM Service");
                                                String MATM_ENABLED = PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_enabled", "");
                                                if (MATM_ENABLED != null && MATM_ENABLED.equalsIgnoreCase("Y")) {
                                                    try {
                                                        // Requests the micro-ATM credentials. Which screen
                                                        // opens is decided later, in the FETCH_FINO_DATA
                                                        // branch of onResult.
                                                        getFinoCredentials();
                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                } else {
                                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- MATM service not available", "clicked", "MATM Service");
                                                    AadhaarPayBaseActivity.this.serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_message", ""));
                                                }
                                            } else if (servCrossAction.equalsIgnoreCase("ADD_MONEY")) {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Add Money Service", "clicked", "Add Money Service");
                                                String ADD_MONEY_ENABLED = PreferenceManager.getDefaultSharedPreferences(mContext).getString("add_money_enabled", "");
                                                if (ADD_MONEY_ENABLED != null && ADD_MONEY_ENABLED.equalsIgnoreCase("Y")) {
                                                    try {
                                                        Intent addMoneyIntent = new Intent(mContext, AddMoneyActivity.class);
                                                        addMoneyIntent.putExtra("BAL", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.INIT_BALANCE, ""));
                                                        startActivity(addMoneyIntent);
                                                        finish();
                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                } else {
                                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Add Money service not available", "clicked", "Add Money Service");
                                                    AadhaarPayBaseActivity.this.serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("add_money_message", ""));
                                                }
                                            } else if (servCrossAction.equalsIgnoreCase("PPI")) {
                                                try {
                                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using OrbitCash Service", "clicked", "Money Transfer using OrbitCash Service");
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                // Goes through spiceDMTSelected, which applies the
                                                // transfer gate and the phishing check.
                                                AadhaarPayBaseActivity.this.spiceDMTSelected();
                                            } else if (servCrossAction.equalsIgnoreCase("AEPS")) {
                                                // "BE" opens item 2 and "CW" opens item 0 through
                                                // aepsClicked. Any other sub-action does nothing.
                                                if (servCrossSubAction.equalsIgnoreCase("BE")) {
                                                    try {
                                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AEPS Balance Enquiry", "clicked", "AEPS Balance Enquiry");
                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                    AadhaarPayBaseActivity.this.aepsClicked(2);
                                                } else if (servCrossSubAction.equalsIgnoreCase("CW")) {
                                                    try {
                                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AEPS WITHDRAW", "clicked", "AEPS WITHDRAW");
                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                    AadhaarPayBaseActivity.this.aepsClicked(0);
                                                }
                                            } else if (servCrossAction.equalsIgnoreCase("FLASH")) {
                                                try {
                                                    Intent flashIntent = new Intent(AadhaarPayBaseActivity.this, FlashSaleProductListActivity.class);
                                                    startActivity(flashIntent);
                                                    finish();
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            } else if (servCrossAction.equalsIgnoreCase("MONTH_OFFER")) {
                                                try {
                                                    Intent offerIntent = new Intent(AadhaarPayBaseActivity.this, OfferOfMonth.class);
                                                    startActivity(offerIntent);
                                                    finish();
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            } else if (servCrossAction.equalsIgnoreCase("BBPS")) {
                                                // The sub-action is the category name looked up in
                                                // the cached bill-payment categories.
                                                AadhaarPayBaseActivity.this.setCrossBBPSOfferActivity(servCrossSubAction);
                                            } else if (servCrossAction.equalsIgnoreCase("GOLD")) {

                                                try {
                                                    // Sets "gold_dot" before hitForGold runs its own
                                                    // enabled check.
                                                    pref.edit().putBoolean("gold_dot", true).commit();
                                                }catch (Exception e){
                                                    Crashlytics.logException(e);
                                                }

                                                try {
                                                    AadhaarPayBaseActivity.this.hitForGold();
                                                }catch (Exception e){
                                                    Crashlytics.logException(e);
                                                }

                                            } else if (servCrossAction.equalsIgnoreCase("MPOS")) {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Rennetix Service", "clicked", "Rennetix Service");
                                                try {
                                                    String MPOS_ENABLED = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mpos_enabled", "");
                                                    if (MPOS_ENABLED != null && MPOS_ENABLED.equalsIgnoreCase("Y")) {
                                                        // A stored cash device goes straight to the
                                                        // transaction screen; otherwise the device-selection
                                                        // screen opens. Both get "from" set to "dashboard".
                                                        String cash_device_selected = PreferenceManager.getDefaultSharedPreferences(mContext).getString("cash_device_selected", "");
                                                        if (cash_device_selected != null && cash_device_selected.length() > 0) {
                                                            Intent mosambiIntent = new Intent(mContext, MosambiActivity.class);
                                                            mosambiIntent.putExtra("from", "dashboard");
                                                            startActivity(mosambiIntent);
                                                            finish();
                                                        } else {
                                                            Intent selectMPOS = new Intent(mContext, MPOSDeviceSelection.class);
                                                            selectMPOS.putExtra("from", "dashboard");
                                                            startActivity(selectMPOS);
                                                            finish();
                                                        }
                                                    } else {
                                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- mPOS not available", "clicked", "mPOS service");
                                                        AadhaarPayBaseActivity.this.serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("mpos_message", ""));
                                                    }
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            } else if (servCrossAction.equalsIgnoreCase("MOBILE_PREPAID")) {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Recharge Service", "clicked", "Recharge Service");
                                                try {
                                                    Intent rechargeIntent = new Intent(mContext, RechargeActivity.class);
                                                    // Opens recharge on option 0 and closes this screen.
                                                    rechargeIntent.putExtra("option_selected", 0);
                                                    startActivity(rechargeIntent);
                                                    finish();
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            } else if (servCrossAction.equalsIgnoreCase("UPI")) {
                                                try {
                                                    startActivity(new Intent(mContext, UPIActivity.class));
                                                    finish();
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- UPI Service", "clicked", "UPI Service");

                                            } else if (servCrossAction.equalsIgnoreCase("YBL")) {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using YBL Service", "clicked", "Money Transfer using YBL Service");
                                                try {
                                                    String YBL_DMT_ENABLED = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_dmt_enabled", "");
                                                    if (YBL_DMT_ENABLED != null && YBL_DMT_ENABLED.equalsIgnoreCase("Y")) {
                                                        // This provider opens the module on item 1 with
                                                        // DMT_SELECTED 2, unlike the other transfer
                                                        // branches, which use item 0 and 1.
                                                        startActivity(new Intent(mContext, NewMoneyTransferModule.class).putExtra("title", "Money_Transfer").putExtra("selectedItem", 1).putExtra("FINO", false).putExtra("IBL", false).putExtra("DMT_SELECTED", 2));
                                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("key_intent", "init").commit();
                                                        finish();
                                                    } else {
                                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- YBL DMT service not available", "clicked", "YBL DMT Service");
                                                        AadhaarPayBaseActivity.this.serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_dmt_message", ""));
                                                    }

                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            }
                                        }catch (Exception e){
                                            Crashlytics.logException(e);
                                        }
                                    }
                                });
                            }else {
                                rlCrossService.setVisibility(View.GONE);
                            }
                        }

                    }else {
                        //Hide banner
                        relImageBanner.setVisibility(View.GONE);
                    }
                }else {
                    //Hide banner
                    relImageBanner.setVisibility(View.GONE);
                }

            }else {
                //Hide banner
                relImageBanner.setVisibility(View.GONE);
            }

            // The skip button cancels only the stored auto-hide timer, then hides the banner.
            ivBannerCross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Service specific splash Aadhaar Pay", "Skipped", "Aadhaar Pay splash");
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                    try{
                        if(getCountDownTimer(AadhaarPayBaseActivity.this)!=null){
                            getCountDownTimer(AadhaarPayBaseActivity.this).cancel();
                        }
                        getRelImageBanner(AadhaarPayBaseActivity.this).setVisibility(View.GONE);
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }
            });
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Puts a scanned or decoded Aadhaar number on the current page when that page is
     * AadhaarPayTransaction, passing selectedDigitalId with it. Other pages ignore it.
     */
    private void setTextForED(String s) {
        try {
            int pos = (viewPager.getCurrentItem());
            Fragment fragment = adapter.getItem(pos);
            if (fragment instanceof AadhaarPayTransaction) {
                (((AadhaarPayTransaction) fragment)).setAdharNumber(s,selectedDigitalId);
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds a new adapter with three pages: the transaction page, a funds page chosen by
     * "retailer_tile_visibility", and help videos. It then records a landing event for the page
     * shown first. Each successful init reply calls this again.
     */
    private void setupViewPager(ViewPager viewPager) {
        try {
            adapter = new ViewPagerAdapter(getSupportFragmentManager());
            adapter.addFragment(new AadhaarPayTransaction(), getString(R.string.aadhaar_pay));
            // pref must be set here. onResult sets it before calling if it is still null.
            if (pref.getString("retailer_tile_visibility", "").equalsIgnoreCase("Y")) {
                adapter.addFragment(new MoveToFundsTransfer(), mContext.getResources().getString(R.string.move_funds));
            } else {
                adapter.addFragment(new MoveToBankAeps(), mContext.getResources().getString(R.string.move_to_bank_small));
            }
            adapter.addFragment(new HelpVideosFragment(), getString(R.string.help_videos_));

            viewPager.setAdapter(adapter);

            try {
                int pos = (viewPager.getCurrentItem());
                Fragment fragment = adapter.getItem(pos);
                if (fragment instanceof AadhaarPayTransaction ) {
                    setLandEvent(getResources().getString(R.string.aadhaar_pay_tag) + " Landed");
                } else if (fragment instanceof MoveToBankAeps) {
                    MudraApplication.setEventView(new PubsubReqestModel("Aadhaar Pay Settlement Service", "Clicked", getClass().getSimpleName()));
                    setLandEvent(getResources().getString(R.string.m2b_tag) + "Landed");
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Plays the blink animation on the plan button after the tutorial closes.
     */
    public void blinkFlash() {
        try {
            animBlink = AnimationUtils.loadAnimation(this, R.anim.blink_inside);
            rlDacsPlan.startAnimation(animBlink);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows a one-time tutorial pointing at targetview. A tap anywhere closes it.
     */
    private void showIntro(View targetview, String content) {
        try {
            GuideView guideView = new GuideView.Builder(mContext)
                    .setTitle(getResources().getString(R.string.comm_plan_settings))
                    .setTitleTypeFace(Typeface.DEFAULT_BOLD)
                    .setContentText(getResources().getString(R.string.change_plan_here))
                    .setGravity(GuideView.Gravity.center)
                    .setTargetView(targetview)
                    .setDismissType(GuideView.DismissType.anywhere)
                    .setGuideListener(new GuideView.GuideListener() {
                        @Override
                        public void onDismiss(View view) {
                            // Clears the flag read by handleForShowIntro, so the tutorial isn't
                            // offered again.
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("dacs_tutorial_key", false).commit();

                            try {
                                blinkFlash();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    })
                    .build();
            guideView.show();


        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Replaces each Devanagari digit with its ASCII digit and leaves every other character alone:
     * "१२३" becomes "123", and "ab७" becomes "ab7". A null input throws a NullPointerException.
     */
    public String convertToEnglishDigits(String strNum) {
        strNum = strNum.replace("१", "1");
        strNum = strNum.replace("२", "2");
        strNum = strNum.replace("३", "3");
        strNum = strNum.replace("४", "4");
        strNum = strNum.replace("५", "5");
        strNum = strNum.replace("६", "6");
        strNum = strNum.replace("७", "7");
        strNum = strNum.replace("८", "8");
        strNum = strNum.replace("९", "9");
        strNum = strNum.replace("०", "0");
        return strNum;
    }

    /**
     * Reads "flag|english text|hindi text|url". With "Y" first, the view is shown with the text
     * for the app language, and a tap downloads the PDF at the URL. Without a "|", or with any
     * other flag, the view is hidden. If the chosen text field is missing, the view stays visible
     * with no text and no click listener.
     */
    public void digViganForm(TextView tvDigViganForm) {
        try {
            String strings = PreferenceManager.getDefaultSharedPreferences(mContext).getString("DIVVANGJAN_DFORM_ADHARPAY", "");
            if ((strings != null) && (strings.contains("|"))) {
                final String[] split = strings.split("\\|");

                if (split[0].equalsIgnoreCase("Y")) {
                    tvDigViganForm.setVisibility(View.VISIBLE);

                    String hindi = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, "");
                    if ((hindi != null) && (hindi.equalsIgnoreCase(Constants.HINDI_PREF))) {
                        tvDigViganForm.setText(split[2]);
                    } else {
                        tvDigViganForm.setText(split[1]);
                    }

                    tvDigViganForm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Download Divyangjan form", "clicked", "Divyangjan form");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                Uri webpage = Uri.parse(split[3]);
                                DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                                DownloadManager.Request request = new DownloadManager.Request(webpage);
                                // Allows both Wi-Fi and mobile data. The file goes to
                                // Downloads/RedirectFile under a fixed name, with a notification
                                // when it finishes.
                                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                                request.setTitle("Divyangjan Form");
                                request.setDescription("");
                                request.allowScanningByMediaScanner();
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "RedirectFile/" + "Divyangjan_Form.pdf");
                                request.setMimeType("application/pdf");
                                downloadManager.enqueue(request);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    });
                } else {
                    tvDigViganForm.setVisibility(View.GONE);
                }
            } else {
                tvDigViganForm.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows the shop-type sheet only while "MCIF_" is "Y". A successful MCC update sets it to "N",
     * which stops the sheet.
     */
    private void showMCCCodeBottomSheet() {
        try {
            String mcif_ = pref.getString("MCIF_", "");
            if (mcif_.equalsIgnoreCase("Y")) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "show Shop type Bottomsheet", "clicked", "show shop type Bottomsheet");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                showBSSheet();

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * The success dialog cannot be cancelled; only its Okay button, through onSuccessOkayClicked,
     * closes it.
     */
    private void showSuccessDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(AadhaarPayBaseActivity.this);
            builder.setCancelable(false);
            View layout = getLayoutInflater().inflate(R.layout.dialog_request_approval_success, null);
            builder.setView(layout);
            AlertDialog alertDialog = builder.create();
            Window window = alertDialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.windowAnimations = R.style.DialogAnimation;
            TextView app_msg = (TextView) layout.findViewById(R.id.txt_approvalMsg);
            TextView tv_ref = (TextView) layout.findViewById(R.id.txt_req_id);
            Button btn_okay = (Button) layout.findViewById(R.id.btn_okay);
            TextView tv_bot_info = (TextView) layout.findViewById(R.id.txt_botom_info_note);
            app_msg.setText("Thanks for confirmation,\nPlease proceed with\nAadhaar Pay Transaction.");
            btn_okay.setOnClickListener(v -> onSuccessOkayClicked(alertDialog, v));


            try {
                alertDialog.show();
            } catch (Exception exception) {
                Crashlytics.logException(exception);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Opens the money transfer module only when "dmt_enabled" is "Y". When the phishing flag is
     * "Y", the phishing dialog is shown first and openMoneyTransferAfterPhishing handles the result.
     */
    private void spiceDMTSelected() {
        try {
            // Both reads use the same key; the decision below uses only dmt.
            String dmt = PreferenceManager.getDefaultSharedPreferences(mContext).getString("dmt_enabled", "");
            String ibl_ = PreferenceManager.getDefaultSharedPreferences(mContext).getString("dmt_enabled", "");
            if (dmt != null && (dmt.equalsIgnoreCase("Y"))) {
                // When the flag is "Y", the module opens only from the dialog's callback, which
                // goes to openMoneyTransferAfterPhishing.
                if ((PreferenceManager.getDefaultSharedPreferences(mContext).getString("phishing_flag#$#", "").equalsIgnoreCase("Y"))) {
                    try {
                        PhisingDialog phisingDialog = new PhisingDialog(mContext);
                        phisingDialog.show();
                        phisingDialog.setCallback(cancelcallback -> openMoneyTransferAfterPhishing(phisingDialog, cancelcallback));
                        phisingDialog.show();
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                } else {
                    // The direct path passes DMT_SELECTED 1, and it commits "key_intent" before
                    // finishing.
                    startActivity(new Intent(mContext, NewMoneyTransferModule.class)
                            .putExtra("title", "Money_Transfer").putExtra("selectedItem", 0).putExtra("FINO", false).putExtra("IBL", false).putExtra("DMT_SELECTED", 1));
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("key_intent", "init").commit();
                    finish();
                }

            } else {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- DMT service not available", "clicked", "DMT Service");
                String recordfound = PreferenceManager.getDefaultSharedPreferences(mContext).getString("dmt_message" , "");
                serviceNotAvailable(recordfound);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows the wait dialogs, registers locationReceiver, and then starts GPSTracker. Registering
     * first means a fast broadcast isn't missed. When the activity is finishing or stopped, the
     * dialogs still show and the receiver is registered, but no service is started.
     */
    private void startLocationBroadcast() {
        try {
            // Both dialogs are created once and reused on later calls.
            if (materialDialogLocation == null) {
                materialDialogLocation = new ProgressBarHandler(this);
                materialDialogLocation.setMessage(getResources().getString(R.string.please_wait));
            }
            if (mOverlayDialogLocation == null) {
                mOverlayDialogLocation = new Dialog(this,
                        android.R.style.Theme_Panel);
            }
            mOverlayDialogLocation.setCancelable(false);
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        try {
            mOverlayDialogLocation.show();
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        try {
            materialDialogLocation.show();
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        try {
            LocalBroadcastManager.getInstance(this).registerReceiver(locationReceiver, new IntentFilter("locationReceiver"));
            if (!isFinishing() && isInResumeStateActivity) {

                // Android 8.0 and later require startForegroundService for this start, and the
                // service must then go to the foreground promptly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(new Intent(mContext, GPSTracker.class));

                } else {
                    startService(new Intent(mContext, GPSTracker.class));
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public static ProgressBarHandler getMaterialDialogLocation(AadhaarPayBaseActivity AadhaarPayBaseActivity){
        return AadhaarPayBaseActivity.materialDialogLocation;
    }

    public static ProgressBar getProgressBar1(AadhaarPayBaseActivity AadhaarPayBaseActivity){
        return AadhaarPayBaseActivity.progressBar1;
    }

    public static RelativeLayout getRelImageBanner(AadhaarPayBaseActivity AadhaarPayBaseActivity){
        return AadhaarPayBaseActivity.relImageBanner;
    }

    public static TextView getSkipText(AadhaarPayBaseActivity AadhaarPayBaseActivity){
        return AadhaarPayBaseActivity.skipText;
    }

    public static Boolean getStatusOTPPassword(AadhaarPayBaseActivity AadhaarPayBaseActivity){
        return AadhaarPayBaseActivity.statusOTPPassword;
    }

    public static ViewPager getViewPager(AadhaarPayBaseActivity AadhaarPayBaseActivity){
        return AadhaarPayBaseActivity.viewPager;
    }

    public static void setCountDownTimer(AadhaarPayBaseActivity AadhaarPayBaseActivity, CountDownTimer countDownTimer){
        AadhaarPayBaseActivity.countDownTimer = countDownTimer;
    }

    /**
     * Starts location when fine or coarse location is already granted: with GPS on it waits for a
     * broadcast, otherwise it asks to turn GPS on. Without either permission it checks the full
     * location set, then requests it with code 21.
     */
    public void fetchLocation() {
        try {
            if (hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION) ||
                    hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    mEnableGps();
                } else {
                    startLocationBroadcast();
                }
            } else {
                if (super.hasPermissions(this, CommonUtility.permissionsLocationValues())) {
                    locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        mEnableGps();
                    } else {
                        startLocationBroadcast();
                    }
                } else {
                    super.requestAppPermissions(CommonUtility.permissionsLocationValues(), R.string.app_name, 21);
                }
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Sends the login request. It contains the device-info basics for the stored mobile number,
     * the CSR id and password, the current time in milliseconds as the freshness factor, the auth
     * token, and fixed app and service values. The reply arrives under RESPONSE_AEPS_LOGIN.
     */
    public void getParamsforLogin(String userID, String password) {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Mantra Aadhaar Pay Login", "Fetched", "Aadhaar Pay Login");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        try {
            HashMap map = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext,
                    PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
            map.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            map.put("csrId", userID);
            map.put("csrPassword", password);
            map.put("freshnessFactor", String.valueOf(System.currentTimeMillis()));
            map.put("udf1", CommonUtility.getAuth());
            map.put("requestApp", "SM");
            map.put("serviceType", "200");
            serverCall(map, Constants.AEPS_CORE_URL + "rbl/loginV1", Common.RESPONSE_AEPS_LOGIN);

        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

    }

    /**
     * Posts the micro-ATM init request with a progress dialog. The FETCH_FINO_DATA branch saves
     * the reply and opens the right screen.
     */
    public void getFinoCredentials() {
        try {
            HashMap params = new HashMap();
            params = CommonUtility.getBasicUrlParamsJson(mContext);
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            params.put("mode", "APP");
            params.put("service", "MATM");
            KotlinCommonUtilityKt.userExApiRequest(Constants.MICRO_ATM_URL + "initApp", "AadhaarPayBaseActivity", "init",
                    "POST", params.toString(), "FETCH_FINO_DATA");

            AEPSNetworkRequestClass networkRequestClass = new AEPSNetworkRequestClass(this, mContext);
            networkRequestClass.makePostRequestObjetMapFino(Constants.MICRO_ATM_URL + "initApp", true,
                    params, Constants.FETCH_FINO_DATA, "");

        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Fetches the shop-category list without a progress dialog. onCreate calls it when the stored
     * MCC versions differ; the reply saves the list and makes the versions match.
     */
    public void fetchMCCList() {
        try {
            HashMap params = new HashMap();
            params = CommonUtility.getBasicUrlParamsJson(mContext);
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            params.put("mode", "APP");
            params.put("service", "MATM");
            KotlinCommonUtilityKt.userExApiRequest(Constants.MICRO_ATM_URL + "fetchMcc", "AadhaarPayBaseActivity", "fetch mcc",
                    "POST", params.toString(), "FETCH_MCC_DATA");

            AEPSNetworkRequestClass networkRequestClass = new AEPSNetworkRequestClass(this, mContext);
            networkRequestClass.makePostRequestObjetMapFino(Constants.MICRO_ATM_URL + "fetchMcc", false,
                    params, Constants.FETCH_MCC_DATA, "");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * The init request sent from onCreate. Its RESPONSE_AEPS reply builds the pager and fills most
     * of the preferences the pages read.
     */
    public void getAEPSData() {
        try {
            HashMap params = CommonUtility.getBasicUrlParamsJson(this);
            params.put("token", CommonUtility.getAuth());
            params.put("serviceType", "200");
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("transType", AEPSAuthValidation.Companion.getTransType());

            KotlinCommonUtilityKt.userExApiRequest(Constants.CORE_URL_AEPS_INIT + "initApp", "AadhaarPayBaseActivity",
                    "init", "POST", params.toString(), "RESPONSE_AEPS");

            CustomDialogNetworkRequest networkRequest = new CustomDialogNetworkRequest(this, this);
            networkRequest.makePostRequestObjetMap(Constants.CORE_URL_AEPS_INIT + "initApp", true,
                    params, Common.RESPONSE_AEPS, "");

        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves full-screen video first; otherwise the else branch closes the activity.
        try {
            if (youTubePlayer != null && isYouTubePlayerFullScreen) {
                youTubePlayer.setFullscreen(false);
            } else {
                super.onBackPressed();
                try {
                    // Commits "key_intent" as "init" before finishing. The toolbar back arrow
                    // finishes without doing this.
                    pref.edit().putString("key_intent", "init").commit();
                    finish();
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * pref is set first because setServiceBanner and later steps read it. The banner views are
     * looked up in their own try, so a missing view doesn't stop viewPager from being found.
     */
    public void initViews() {
        try {
            pref = PreferenceManager.getDefaultSharedPreferences(this);
            Toolbar toolbar = findViewById(R.id.toolbarTop);
            setSupportActionBar(toolbar);
            View view = toolbar.getRootView();
            TextView title = view.findViewById(R.id.title_text);
            title.setText(R.string.bhim_aadhaar_pay);
            LinearLayout wallet = view.findViewById(R.id.wallet_view);
            wallet.setVisibility(View.GONE);
            ImageView back_arrow = view.findViewById(R.id.back_arrow);
            back_arrow.setVisibility(View.VISIBLE);
            back_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            rlCrossService = findViewById(R.id.rlCrossService);
            txtCrossService = findViewById(R.id.txtCrossService);

            try {
                ivImageView = findViewById(R.id.ivImageView);
                ivBannerCross = findViewById(R.id.ivBannerCross);
                skipText = findViewById(R.id.skipText);
                outerView = findViewById(R.id.outerView);
                innerView = findViewById(R.id.innerView);
                progressBar1 = findViewById(R.id.progressBar1);
                relImageBanner = findViewById(R.id.relImageBanner);
                btnNext = findViewById(R.id.btnNext);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            viewPager = findViewById(R.id.viewPager);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Runs last because it needs the banner views found above.
            setServiceBanner();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    // Pads the gap between the two texts so the line is 31 characters wide
    public String leftRightAlignbill(String str1, String str2) {
        try {
            String concat = str1 + str2;
            if (concat.length() < 31) {
                // Example: "Total" (5 characters) and "100.00" (6 characters) get 31 - 11 = 20
                // spaces between them, giving a 31-character line plus "\n". A pair already 31
                // characters or longer is joined with no gap.
                int i = 31 - (str1.length() + str2.length());
                char[] charArray = new char[i];
                String str = new String(charArray);
                // A new char array holds '\0' in every slot, and each one is replaced with a
                // space.
                str = str.replace("\0", " ");
                concat = str1 + str + str2;
            }
            return concat + "\n";
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    /**
     * KycBannerDialog's listener. It closes this activity.
     */
    @Override
    public void mKycBannerListener() {
        try {
            finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    public void mLocationSetting() {
        try {
            // The check asks for high accuracy with 1-second intervals. This request is only
            // tested against settings; it is never used to get updates.
            locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(1000);
            locationRequest.setFastestInterval(1000);
            locationSettingsRequest = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
            mResult();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Uses the legacy SettingsApi on googleApiClient, so mEnableGps must have built the client and
     * mLocationSetting must have filled the builder. SUCCESS starts the broadcast wait.
     * RESOLUTION_REQUIRED shows the system dialog with code 1000. Other codes do nothing.
     */
    public void mResult() {
        try {
            pendingResult = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, locationSettingsRequest.build());
            pendingResult.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
                    final Status status = locationSettingsResult.getStatus();
                    switch (status.getStatusCode()) {
                        case LocationSettingsStatusCodes.SUCCESS:
                            AadhaarPayBaseActivity.this.startLocationBroadcast();
                            break;
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                status.startResolutionForResult(AadhaarPayBaseActivity.this, 1000);
                            } catch (IntentSender.SendIntentException e) {
                                Crashlytics.logException(e);
                            }
                            break;
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 is used both by enableLoc's resolution and by the bank list started
        // from onClick. Either one returning RESULT_OK starts GPSTracker here.
        switch (requestCode) {
            case 101:
                if (resultCode == Activity.RESULT_OK && !isFinishing() && isInResumeStateActivity) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(new Intent(mContext, GPSTracker.class));
                    } else {
                        startService(new Intent(mContext, GPSTracker.class));
                    }
                }
                break;
            case 1000:
                if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
                    startLocationBroadcast();
                }
                break;
            case 333:
                // Passes the result on only when the page on screen is HelpVideosFragment.
                int currentItem = viewPager.getCurrentItem();
                Fragment fragment = adapter.getItem(currentItem);
                if (fragment != null) {
                    if (fragment instanceof HelpVideosFragment) {
                        fragment.onActivityResult(requestCode, resultCode, data);
                    }
                }
                break;
            case IntentIntegrator.REQUEST_CODE:
                // A CODE_128 barcode goes straight into the number field. A QR code goes to
                // processScannedData. Other formats show "Scan Cancelled", and a null format does
                // nothing.
                IntentResult res = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                if (res != null) {
                    String content = res.getContents();
                    String format = res.getFormatName();
                    if (content == null || content.isEmpty()) {
                        Toast.makeText(((AadhaarPayBaseActivity) mContext).getApplicationContext(), "Scan Cancelled", Toast.LENGTH_SHORT).show();
                    } else {
                        if (format != null) {
                            if (format.equalsIgnoreCase("CODE_128")) {
                                setTextForED(content);
                            } else if (format.equalsIgnoreCase("QR_CODE")) {
                                processScannedData(content);
                            } else {
                                Toast.makeText(((AadhaarPayBaseActivity) mContext).getApplicationContext(), "Scan Cancelled", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
                break;
        }


        // Checked for every request, after the switch. A resultCode of 100 passes the "data" extra
        // to the current page when it is an AEPSNewHistoryFragment. A null data intent throws a
        // NullPointerException, which is logged.
        if (resultCode == 100) {
            try {
                String result = data.getStringExtra("data");
                int currentItem = viewPager.getCurrentItem();
                Fragment fragment = adapter.getItem(currentItem);
                if (fragment != null) {
                    if (fragment instanceof AEPSNewHistoryFragment) {
                        ((AEPSNewHistoryFragment) fragment).setTextForED(result);
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }


    }


    @Override
    public void onClick(View view) {
        // Handles three views by id. Ids not listed are ignored.
        switch (view.getId()) {


            case R.id.txtSelectBank:
                try {
                    // Clears the chosen bank before opening the list. The result comes back with
                    // code 101.
                    bankPosition = -1;
                    selectedBankID = "";
                    startActivityForResult(new Intent(this, BankListActivity.class), 101);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;

            case R.id.change_rel:
                try {

                    // Clears the selection, slides the selected-bank layout out, and slides the
                    // popular-bank list in.
                    bankImage = "";
                    bankPosition = -1;
                    selectedBankID = "";

                    Animation aniSlide = AnimationUtils.loadAnimation(this, R.anim.aeps_slide_left);
                    selectedLayout.startAnimation(aniSlide);
                    selectedLayout.setVisibility(View.GONE);
                    popularBankLayout.setVisibility(View.VISIBLE);
                    Animation animSlideRight = AnimationUtils.loadAnimation(this, R.anim.aeps_slide_right);
                    popularBankLayout.startAnimation(animSlideRight);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
            case R.id.ivScanAddhaar:
                try {
                    MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Scan Adhaar QR Aadhaar Pay", "Scan QR Clicked", "Scan Adhaar QR Aadhaar Pay");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    // Scans any barcode type with the first camera and a fixed orientation. The
                    // result comes back under IntentIntegrator.REQUEST_CODE.
                    IntentIntegrator integrator = new IntentIntegrator(this);
                    integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                    integrator.setPrompt(getString(R.string.scan_adhar));
                    integrator.setOrientationLocked(true);
                    integrator.setCameraId(0);
                    integrator.initiateScan();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up its views.
        setContentView(R.layout.aadhaar_pay_activity);
        try {
            mContext = this;
            // Kept in a static field; onDestroy clears it unless another instance has replaced
            // it.
            serviceContext = AadhaarPayBaseActivity.this;
            intent = getIntent();
            try {
                if (intent.getStringExtra("DEVICE_TYPE") != null && intent.getStringExtra("DEVICE_TYPE").length() > 0)
                    deviceType = intent.getStringExtra("DEVICE_TYPE");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // Stores the index passed by aepsClicked; 0 when absent.
            itemSelected = intent.getIntExtra("selected_item", 0);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            initViews();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try {
            // Created early so serverCall can reuse it for login.
            request = new CustomDialogNetworkRequest(this, this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // The init reply builds the pager. Until it arrives, the pager has no adapter.
            getAEPSData();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Handles one location broadcast: it unregisters itself, closes the overlay and the
            // progress dialog, and asks the current page to check devices.
            locationReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        if (getLocationReceiver(AadhaarPayBaseActivity.this) != null)
                            LocalBroadcastManager.getInstance(AadhaarPayBaseActivity.this).unregisterReceiver(getLocationReceiver(AadhaarPayBaseActivity.this));
                        try {
                            getOverlayDialogLocation(AadhaarPayBaseActivity.this).dismiss();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            getMaterialDialogLocation(AadhaarPayBaseActivity.this).hide();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        promptUserToCheckForDevices();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }
            };
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // onPageScrolled fires on every scroll frame while page 0 is the leftmost
                    // visible page. promptCWOutagePopup can therefore run many times unless
                    // isAPPopUpDisplayed is set.
                    if (position == 0) {
                        int currentItem = getViewPager(AadhaarPayBaseActivity.this).getCurrentItem();
                        Fragment fragment = getAdapter(AadhaarPayBaseActivity.this).getItem(currentItem);
                        if (fragment != null) {
                            if (fragment instanceof AadhaarPayTransaction) {
                                if (!isAPPopUpDisplayed) {
                                    ((AadhaarPayTransaction) fragment).promptCWOutagePopup();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    // These positions cover all three pages. The landing event depends on the type
                    // of the page now showing.
                    if (position == 0 || position == 1 || position == 2) {
                        int currentItem = getViewPager(AadhaarPayBaseActivity.this).getCurrentItem();
                        Fragment fragment = getAdapter(AadhaarPayBaseActivity.this).getItem(currentItem);
                        if (fragment instanceof AadhaarPayTransaction) {
                            setLandEvent(getResources().getString(R.string.aadhaar_pay_tag) + " Landed");
                        } else if (fragment instanceof MoveToBankAeps) {
                            try {
                                MudraApplication.setEventView(new PubsubReqestModel("Aadhaar Pay Settlement Service", "Clicked", this.getClass().getSimpleName()));
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            setLandEvent(getResources().getString(R.string.m2b_tag) + "Landed");
                        } else if (fragment instanceof MoveToFundsTransfer) {
                            try {
                                MudraApplication.setEventView(new PubsubReqestModel("Aadhaar Pay Settlement Service", "Clicked", this.getClass().getSimpleName()));
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            setLandEvent(getResources().getString(R.string.m2b_tag) + "Landed");
                        } else if (fragment instanceof HelpVideosFragment) {
                            setLandEvent(getResources().getString(R.string.aadhaar_pay_tag) + " Help");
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

        try {
            // Different stored versions trigger a fetch, and the fetch reply shows the sheet
            // itself. Matching versions show the sheet from the cached list. Example: old "" and
            // current "3" fetch once; a successful reply stores old as "3", so later launches skip
            // the fetch.
            if (!pref.getString("MCC_CODE_OLD_VERSION_","").equalsIgnoreCase(pref.getString("MCC_CODE_VERSION_",""))) {
                try {
                    MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "Fetch MCC code", "clicked", "Fetch MCC code");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                fetchMCCList();
            } else {
                showMCCCodeBottomSheet();
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }


    @Override
    public void onDestroy() {
        // Disconnects whichever location client is still held.
        super.onDestroy();
        try {
            if (googleApiClient != null)
                googleApiClient.disconnect();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Only the instance that owns serviceContext clears the statics, so a newer instance's
        // dialogs survive an older instance's destroy.
        if (serviceContext == AadhaarPayBaseActivity.this) {
            serviceContext = null;
            dialog_next = dialog_RdService = dialog_aratek = dialog_secugen = dialog_precision = dialog_tatvik = dialog_details = dialog_evolute = dialog_startek = dialog_rd = null;
        }
        try {
            // LocalBroadcastManager removes every registration of a receiver in one call,
            // including repeats from several onResume calls.
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiveMantraServiceAEPS);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiveMorphoServiceAEPS);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receivePrecisionServiceAEPS);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiveSecuganServiceAEPS);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiveEvoluteServiceAEPS);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiveStartekServiceAEPS);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiveTatvikServiceAEPS);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiveNextServiceAEPS);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiveAratekServiceAEPS);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // A location broadcast sent while the activity is paused isn't delivered to this
            // receiver.
            if (null != locationReceiver)
                LocalBroadcastManager.getInstance(this).unregisterReceiver(locationReceiver);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        // 89 checks location only while the saved latitude is still the default "0". 21 starts the
        // broadcast wait or the GPS prompt. 6712 offers the settings page. Other codes, such as
        // 31, do nothing here.
        if (requestCode == WRITE_LOACTION) {
            // The location status is checked while the saved latitude is still the default "0".
            if (pref.getString(Constants.LATITUDE_LOCATION, "0").equalsIgnoreCase("0"))
                checkLocationStatus();
        } else if (requestCode == 21) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                startLocationBroadcast();
            else
                mEnableGps();
        } else if (requestCode == 6712) {
            dialogPermissionWithoutProceed(getString(R.string.location_permission), getString(R.string.location_permissio_setting));
        }
    }

    @Override
    public void onResult(String result, String responseCode) {
        try {
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
            // A null, empty or non-JSON reply shows a generic toast, whichever request it answers.
            if ((result == null) || (result.isEmpty()) || (!KotlinCommonUtilityKt.isJSONValid(result))) {
                try {
                    KotlinCommonUtilityKt.showToast(AadhaarPayBaseActivity.this, getString(R.string.something_wrong));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                if (responseCode.equalsIgnoreCase(Common.RESPONSE_AEPS)) {

                    if (pref == null)
                        pref = PreferenceManager.getDefaultSharedPreferences(AadhaarPayBaseActivity.this);

                    try {

                        // Builds the pages, keeps all three alive off screen, and links the tabs.
                        // Every later current-page lookup in this branch needs the new adapter.
                        setupViewPager(viewPager);
                        viewPager.setOffscreenPageLimit(3);
                        tabLayout = findViewById(R.id.tabLayout);
                        tabLayout.setupWithViewPager(viewPager);
                        tabLayout.setTabTextColors(Color.parseColor("#000000"), getResources().getColor(R.color.blue_background));
                        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#ed1b24"));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    if (!TextUtils.isEmpty(result)) {
                        // A logout flag returns before anything is stored.
                        if (new JSONObject(result).optString("isLogout").equalsIgnoreCase("1")) {
                            KotlinCommonUtilityKt.logoutWithClearTask(AadhaarPayBaseActivity.this, "", "", "", false);
                            return;
                        }
                    } else {
                        CommonUtility.showDialogError(mContext, getString(R.string.something_wrong));
                        return;
                    }

                    JSONObject jsonObjectResult = new JSONObject(result);
                    String responseDescription = jsonObjectResult.optString("responseDescription");
                    String responseStatus = jsonObjectResult.optString("responseStatus");
                    JSONObject payload = jsonObjectResult.optJSONObject("payload");

                    // Any status other than "S" goes to the alert in the else branch.
                    if (responseStatus.equalsIgnoreCase("S")) {

                        apiStatus = true;

                        try {
                            // apply updates the in-memory preferences at once and writes to disk
                            // later. Later reads in this method, and authenticateAeps, see these
                            // values straight away. A missing payload throws at the first write,
                            // which skips this whole block.
                            pref.edit().putString(Constants.AEPS_MIN_VAL, payload.optString("aepsMinAmt")).apply();
                            pref.edit().putString(Constants.CSR_ID, payload.optString("csrId")).apply();
                            pref.edit().putString(Constants.AEPS_MAX_VAL, payload.optString("aepsMaxAmt")).apply();
                            pref.edit().putString(Constants.DEVICE_ERR_MSG, payload.optString("deviceErrMsg")).apply();
                            pref.edit().putString("@#pref_consent_ap", payload.optString("consentMsgAP")).apply();
                            pref.edit().putString("@#ap_bank_name", payload.optString("aggregatorBankName")).apply();
                            pref.edit().putString("@#pref_aepsDisplayValues", payload.optString("aepsDisplayValues")).apply();
                            pref.edit().putString("aeps_denominations", payload.optString("denominations")).apply();
                            pref.edit().putString("ap_advisory_text", payload.optString("advisoryText")).apply();
                            pref.edit().putString("aeps_environment", payload.optString("env")).apply();
                            pref.edit().putString("aeps_aggri_bank", payload.optString("aggregatorBankName")).apply();
                            pref.edit().putString("aeps_location_mandatory", payload.optString("geoLoc")).apply();

                            try {

                                // Outage section and flags, stored under their keys for the
                                // transaction page to read.
                                pref.edit().putString("ap_outage", payload.optString("outageSectionAP")).apply();
                                pref.edit().putString("apes_oyateg_flag^$^^&%&%", payload.optString("outageCheck")).apply();
                                pref.edit().putString("apes_oyateg_url^$^^&%&%", payload.optString("outageUrl")).apply();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            // Divyangjan form
                            try {
                                pref.edit().putString("DIVVANGJAN_DFORM_ADHARPAY", payload.optString("divyangjanDForm")).apply();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            // Service promotions
                            try {
                                JSONObject promotionalProperties = payload.optJSONObject("aepsPromotionalProperties");
                                if (promotionalProperties != null) {

                                    // Reads "version|count". Example: "7|3" stores version 7. If 7
                                    // differs from the saved version (default "-1"), the method
                                    // saves 7, resets the redirect count to "1" and stores count
                                    // 3. The same version leaves the count alone.
                                    String[] redirectSharedPrefs = promotionalProperties.optString("bePromotionalCount").split("\\|");
                                    if (redirectSharedPrefs.length > 0) {
                                        pref.edit().putString("BE_PROMO_VERSION_", redirectSharedPrefs[0]).apply();

                                        try {
                                            pref.edit().putString("MSPROMOTEXT_", promotionalProperties.optString("msPromotionalText")).apply();
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }

                                        pref.getString("be_redirect_count_old", "1");
                                        String oldVersion = pref.getString("be_redirect_version_old", "-1");

                                        if (!redirectSharedPrefs[0].equalsIgnoreCase(oldVersion)) {
                                            pref.edit().putString("be_redirect_version_old", redirectSharedPrefs[0]).apply();
                                            pref.edit().putString("be_redirect_count_old", "1").apply();
                                            if (redirectSharedPrefs.length > 1)
                                                pref.edit().putString("BE_PROMO_COUNT_", redirectSharedPrefs[1]).apply();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }


                            try {
                                int startFragPosition = viewPager.getCurrentItem();
                                Fragment currentFrag = adapter.getItem(startFragPosition);
                                if (currentFrag != null && currentFrag instanceof AadhaarPayTransaction) {
                                    AadhaarPayTransaction fragment = (AadhaarPayTransaction) currentFrag;
                                    // Runs after the outage values above are stored.
                                    fragment.promptCWOutagePopup();
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                JSONObject strPayload = payload.optJSONObject("staticPayload");
                                if (strPayload != null) {
                                    try {
                                        pref.edit().putString("@#pref_consent_ms", strPayload.optString("consentMsgMS")).apply();

                                        // An absent "apNote" stores the placeholder "show_static".
                                        // showNote then runs on the current page.
                                        if (strPayload.has("apNote"))
                                            pref.edit().putString("@#pref_note", strPayload.optString("apNote")).apply();
                                        else
                                            pref.edit().putString("@#pref_note", "show_static").apply();

                                        try {
                                            int startFragPosition = viewPager.getCurrentItem();
                                            Fragment currentFrag = adapter.getItem(startFragPosition);
                                            if (currentFrag != null && currentFrag instanceof AadhaarPayTransaction) {
                                                AadhaarPayTransaction fragment = (AadhaarPayTransaction) currentFrag;
                                                fragment.showNote();
                                            }
                                        } catch (Exception e) {
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    try {
                                        pref.edit().putString("@#cms_promotion_aeps", strPayload.optString("moduleRedirection")).apply();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    try{
                                        // Reads "flag|path". Split always gives at least one
                                        // element, so the flag is saved. If the path is missing,
                                        // index 1 throws, and the path and message keep their old
                                        // values.
                                        String[] mappingSharedPrefs = strPayload.optString("deviceMappingFlag").split("\\|");
                                        pref.edit().putString("visiblity_device_maping", mappingSharedPrefs[0]).apply();
                                        pref.edit().putString("ap_device_maping_path", mappingSharedPrefs[1]).apply();
                                        pref.edit().putString("device_maping_message", strPayload.optString("deviceNotFoundMsg")).apply();
                                    }catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    try{
                                        pref.edit().putString("whatsapp_aeps_visibility", strPayload.optString("whatsappShareFlag")).apply();
                                    }catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    try {
                                        // Same "flag|text" pattern: a missing second part keeps
                                        // the earlier title and description.
                                        String[] deviceList = strPayload.optString("deviceTitle").split("\\|");
                                        pref.edit().putString("visiblity_device_tittle", deviceList[0]).apply();
                                        pref.edit().putString("device_tittle", deviceList[1]).apply();
                                        pref.edit().putString("device_tittle_desc", strPayload.optString("deviceDesc")).apply();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    try {
                                        String[] deviceList = strPayload.optString("selectDeviceTitle").split("\\|");
                                        pref.edit().putString("visiblity_device_list_message", deviceList[0]).apply();
                                        pref.edit().putString("device_list_message", deviceList[1]).apply();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    try {
                                        String[] deviceList = strPayload.optString("selectDeviceFlag").split("\\|");
                                        pref.edit().putString("visiblity_device_list_message_transaction", deviceList[0]).apply();
                                        pref.edit().putString("device_list_message_transacation", deviceList[1]).apply();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    try {
                                        // Opens the settlement sheet when the popup flag is "Y"
                                        // and SETTLEMENT_WALLET_AADHAAR isn't set, passing the
                                        // title and body with type "AADHAAR".
                                        JSONObject stmPopUp = strPayload.optJSONObject("stmPopUp");
                                        if (stmPopUp != null) {
                                            if (stmPopUp.optString("flag") != null && stmPopUp.optString("flag").equalsIgnoreCase("Y")) {
                                                if (!pref.getBoolean(Constants.SETTLEMENT_WALLET_AADHAAR, false)) {
                                                    Intent intentSTM = new Intent(mContext, SettlementBottomSheet.class);
                                                    intentSTM.putExtra("title", stmPopUp.optString("title"));
                                                    intentSTM.putExtra("desc", stmPopUp.optString("body"));
                                                    intentSTM.putExtra("type", "AADHAAR");
                                                    startActivity(intentSTM);
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    try {
                                        String tag = strPayload.optString("checkAggr");
                                        pref.edit().putString(Constants.IS_CHECK_AGGR, tag).apply();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            //Biometric payload
                            try {
                                // For each device object present, twelve capture settings are
                                // saved under that device's key prefix. A missing object keeps the
                                // values saved earlier for that device. Each device has its own
                                // try, so one bad object doesn't stop the rest.
                                JSONObject biometricJson = payload.optJSONObject("aPayBiometricDataPayload");
                                if (biometricJson != null) {
                                    try {
                                        // Field order for every device block: finger count and
                                        // type, i count and type, p count and type, option
                                        // version, environment, PID version, position, timeout,
                                        // and format (read from "fingerFormat").
                                        JSONObject mantraSettingobj = biometricJson.optJSONObject("mantraApayObject");
                                        if (mantraSettingobj != null) {
                                            pref.edit().putString("mantra_finger_count&^%_AP", mantraSettingobj.optString("fingerCount")).apply();
                                            pref.edit().putString("mantra_finger_type&^%_AP", mantraSettingobj.optString("fingerType")).apply();
                                            pref.edit().putString("mantra_i_count&^%_AP", mantraSettingobj.optString("iCount")).apply();
                                            pref.edit().putString("mantra_i_type&^%_AP", mantraSettingobj.optString("iType")).apply();
                                            pref.edit().putString("mantra_p_count&^%_AP", mantraSettingobj.optString("pCount")).apply();
                                            pref.edit().putString("mantra_p_type&^%_AP", mantraSettingobj.optString("pType")).apply();
                                            pref.edit().putString("mantra_opt_ver&^%_AP", mantraSettingobj.optString("optVer")).apply();
                                            pref.edit().putString("mantra_env&^%_AP", mantraSettingobj.optString("env")).apply();
                                            pref.edit().putString("mantra_pid_ver&^%_AP", mantraSettingobj.optString("pidVer")).apply();
                                            pref.edit().putString("mantra_pos&^%_AP", mantraSettingobj.optString("pos")).apply();
                                            pref.edit().putString("mantra_time_out&^%_AP", mantraSettingobj.optString("timeOut")).apply();
                                            pref.edit().putString("mantra_format&^%_AP", mantraSettingobj.optString("fingerFormat")).apply();
                                        }


                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    try {
                                        // The same twelve fields under the morpho prefix.
                                        JSONObject morphoSettingobj = biometricJson.optJSONObject("morphoApayObject");
                                        if (morphoSettingobj != null) {
                                            pref.edit().putString("morpho_finger_count&^%_AP", morphoSettingobj.optString("fingerCount")).apply();
                                            pref.edit().putString("morpho_finger_type&^%_AP", morphoSettingobj.optString("fingerType")).apply();
                                            pref.edit().putString("morpho_i_count&^%_AP", morphoSettingobj.optString("iCount")).apply();
                                            pref.edit().putString("morpho_i_type&^%_AP", morphoSettingobj.optString("iType")).apply();
                                            pref.edit().putString("morpho_p_count&^%_AP", morphoSettingobj.optString("pCount")).apply();
                                            pref.edit().putString("morpho_p_type&^%_AP", morphoSettingobj.optString("pType")).apply();
                                            pref.edit().putString("morpho_opt_ver&^%_AP", morphoSettingobj.optString("optVer")).apply();
                                            pref.edit().putString("morpho_env&^%_AP", morphoSettingobj.optString("env")).apply();
                                            pref.edit().putString("morpho_pid_ver&^%_AP", morphoSettingobj.optString("pidVer")).apply();
                                            pref.edit().putString("morpho_pos&^%_AP", morphoSettingobj.optString("pos")).apply();
                                            pref.edit().putString("morpho_time_out&^%_AP", morphoSettingobj.optString("timeOut")).apply();
                                            pref.edit().putString("morpho_format&^%_AP", morphoSettingobj.optString("fingerFormat")).apply();
                                        }


                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    try {
                                        // The same twelve fields under the secugen prefix.
                                        JSONObject secugenSettingobj = biometricJson.optJSONObject("secugenApayObject");
                                        if (secugenSettingobj != null) {
                                            pref.edit().putString("secugen_finger_count&^%_AP", secugenSettingobj.optString("fingerCount")).apply();
                                            pref.edit().putString("secugen_finger_type&^%_AP", secugenSettingobj.optString("fingerType")).apply();
                                            pref.edit().putString("secugen_i_count&^%_AP", secugenSettingobj.optString("iCount")).apply();
                                            pref.edit().putString("secugen_i_type&^%_AP", secugenSettingobj.optString("iType")).apply();
                                            pref.edit().putString("secugen_p_count&^%_AP", secugenSettingobj.optString("pCount")).apply();
                                            pref.edit().putString("secugen_p_type&^%_AP", secugenSettingobj.optString("pType")).apply();
                                            pref.edit().putString("secugen_opt_ver&^%_AP", secugenSettingobj.optString("optVer")).apply();
                                            pref.edit().putString("secugen_env&^%_AP", secugenSettingobj.optString("env")).apply();
                                            pref.edit().putString("secugen_pid_ver&^%_AP", secugenSettingobj.optString("pidVer")).apply();
                                            pref.edit().putString("secugen_pos&^%_AP", secugenSettingobj.optString("pos")).apply();
                                            pref.edit().putString("secugen_time_out&^%_AP", secugenSettingobj.optString("timeOut")).apply();
                                            pref.edit().putString("secugen_format&^%_AP", secugenSettingobj.optString("fingerFormat")).apply();
                                        }

                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    try {
                                        // The same twelve fields under the precision prefix.
                                        JSONObject precisionSettingobj = biometricJson.optJSONObject("precisionApayObject");
                                        if (precisionSettingobj != null) {
                                            pref.edit().putString("precision_finger_count&^%_AP", precisionSettingobj.optString("fingerCount")).apply();
                                            pref.edit().putString("precision_finger_type&^%_AP", precisionSettingobj.optString("fingerType")).apply();
                                            pref.edit().putString("precision_i_count&^%_AP", precisionSettingobj.optString("iCount")).apply();
                                            pref.edit().putString("precision_i_type&^%_AP", precisionSettingobj.optString("iType")).apply();
                                            pref.edit().putString("precision_p_count&^%_AP", precisionSettingobj.optString("pCount")).apply();
                                            pref.edit().putString("precision_p_type&^%_AP", precisionSettingobj.optString("pType")).apply();
                                            pref.edit().putString("precision_opt_ver&^%_AP", precisionSettingobj.optString("optVer")).apply();
                                            pref.edit().putString("precision_env&^%_AP", precisionSettingobj.optString("env")).apply();
                                            pref.edit().putString("precision_pid_ver&^%_AP", precisionSettingobj.optString("pidVer")).apply();
                                            pref.edit().putString("precision_pos&^%_AP", precisionSettingobj.optString("pos")).apply();
                                            pref.edit().putString("precision_time_out&^%_AP", precisionSettingobj.optString("timeOut")).apply();
                                            pref.edit().putString("precision_format&^%_AP", precisionSettingobj.optString("fingerFormat")).apply();
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    try {
                                        // The same twelve fields under the tatvik prefix.
                                        JSONObject tatvikSettingObj = biometricJson.optJSONObject("tatvikApayObject");
                                        if (tatvikSettingObj != null) {
                                            pref.edit().putString("tatvik_finger_count&^%_AP", tatvikSettingObj.optString("fingerCount")).apply();
                                            pref.edit().putString("tatvik_finger_type&^%_AP", tatvikSettingObj.optString("fingerType")).apply();
                                            pref.edit().putString("tatvik_i_count&^%_AP", tatvikSettingObj.optString("iCount")).apply();
                                            pref.edit().putString("tatvik_i_type&^%_AP", tatvikSettingObj.optString("iType")).apply();
                                            pref.edit().putString("tatvik_p_count&^%_AP", tatvikSettingObj.optString("pCount")).apply();
                                            pref.edit().putString("tatvik_p_type&^%_AP", tatvikSettingObj.optString("pType")).apply();
                                            pref.edit().putString("tatvik_opt_ver&^%_AP", tatvikSettingObj.optString("optVer")).apply();
                                            pref.edit().putString("tatvik_env&^%_AP", tatvikSettingObj.optString("env")).apply();
                                            pref.edit().putString("tatvik_pid_ver&^%_AP", tatvikSettingObj.optString("pidVer")).apply();
                                            pref.edit().putString("tatvik_pos&^%_AP", tatvikSettingObj.optString("pos")).apply();
                                            pref.edit().putString("tatvik_time_out&^%_AP", tatvikSettingObj.optString("timeOut")).apply();
                                            pref.edit().putString("tatvik_format&^%_AP", tatvikSettingObj.optString("fingerFormat")).apply();
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    try {
                                        // The same twelve fields under the evolute prefix.
                                        JSONObject evoluteSettingObj = biometricJson.optJSONObject("evoluteApayObject");
                                        if (evoluteSettingObj != null) {
                                            pref.edit().putString("evolute_finger_count&^%_AP", evoluteSettingObj.optString("fingerCount")).apply();
                                            pref.edit().putString("evolute_finger_type&^%_AP", evoluteSettingObj.optString("fingerType")).apply();
                                            pref.edit().putString("evolute_i_count&^%_AP", evoluteSettingObj.optString("iCount")).apply();
                                            pref.edit().putString("evolute_i_type&^%_AP", evoluteSettingObj.optString("iType")).apply();
                                            pref.edit().putString("evolute_p_count&^%_AP", evoluteSettingObj.optString("pCount")).apply();
                                            pref.edit().putString("evolute_p_type&^%_AP", evoluteSettingObj.optString("pType")).apply();
                                            pref.edit().putString("evolute_opt_ver&^%_AP", evoluteSettingObj.optString("optVer")).apply();
                                            pref.edit().putString("evolute_env&^%_AP", evoluteSettingObj.optString("env")).apply();
                                            pref.edit().putString("evolute_pid_ver&^%_AP", evoluteSettingObj.optString("pidVer")).apply();
                                            pref.edit().putString("evolute_pos&^%_AP", evoluteSettingObj.optString("pos")).apply();
                                            pref.edit().putString("evolute_time_out&^%_AP", evoluteSettingObj.optString("timeOut")).apply();
                                            pref.edit().putString("evolute_format&^%_AP", evoluteSettingObj.optString("fingerFormat")).apply();
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    try {
                                        // The same twelve fields under the startek prefix.
                                        JSONObject startekSettingObj = biometricJson.optJSONObject("startekApayObject");
                                        if (startekSettingObj != null) {
                                            pref.edit().putString("startek_finger_count&^%_AP", startekSettingObj.optString("fingerCount")).apply();
                                            pref.edit().putString("startek_finger_type&^%_AP", startekSettingObj.optString("fingerType")).apply();
                                            pref.edit().putString("startek_i_count&^%_AP", startekSettingObj.optString("iCount")).apply();
                                            pref.edit().putString("startek_i_type&^%_AP", startekSettingObj.optString("iType")).apply();
                                            pref.edit().putString("startek_p_count&^%_AP", startekSettingObj.optString("pCount")).apply();
                                            pref.edit().putString("startek_p_type&^%_AP", startekSettingObj.optString("pType")).apply();
                                            pref.edit().putString("startek_opt_ver&^%_AP", startekSettingObj.optString("optVer")).apply();
                                            pref.edit().putString("startek_env&^%_AP", startekSettingObj.optString("env")).apply();
                                            pref.edit().putString("startek_pid_ver&^%_AP", startekSettingObj.optString("pidVer")).apply();
                                            pref.edit().putString("startek_pos&^%_AP", startekSettingObj.optString("pos")).apply();
                                            pref.edit().putString("startek_time_out&^%_AP", startekSettingObj.optString("timeOut")).apply();
                                            pref.edit().putString("startek_format&^%_AP", startekSettingObj.optString("fingerFormat")).apply();
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    try {
                                        // The same twelve fields under the upper-case "NEXT_"
                                        // prefix.
                                        JSONObject nextSettingObj = biometricJson.optJSONObject("nextApayObject");
                                        if (nextSettingObj != null) {
                                            pref.edit().putString("NEXT_finger_count&^%_AP", nextSettingObj.optString("fingerCount")).apply();
                                            pref.edit().putString("NEXT_finger_type&^%_AP", nextSettingObj.optString("fingerType")).apply();
                                            pref.edit().putString("NEXT_i_count&^%_AP", nextSettingObj.optString("iCount")).apply();
                                            pref.edit().putString("NEXT_i_type&^%_AP", nextSettingObj.optString("iType")).apply();
                                            pref.edit().putString("NEXT_p_count&^%_AP", nextSettingObj.optString("pCount")).apply();
                                            pref.edit().putString("NEXT_p_type&^%_AP", nextSettingObj.optString("pType")).apply();
                                            pref.edit().putString("NEXT_opt_ver&^%_AP", nextSettingObj.optString("optVer")).apply();
                                            pref.edit().putString("NEXT_env&^%_AP", nextSettingObj.optString("env")).apply();
                                            pref.edit().putString("NEXT_pid_ver&^%_AP", nextSettingObj.optString("pidVer")).apply();
                                            pref.edit().putString("NEXT_pos&^%_AP", nextSettingObj.optString("pos")).apply();
                                            pref.edit().putString("NEXT_time_out&^%_AP", nextSettingObj.optString("timeOut")).apply();
                                            pref.edit().putString("NEXT_format&^%_AP", nextSettingObj.optString("fingerFormat")).apply();
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    try {
                                        // The same twelve fields under the upper-case "ARATEK_"
                                        // prefix.
                                        JSONObject aratekSettingObj = biometricJson.optJSONObject("aratekApayObject");
                                        if (aratekSettingObj != null) {
                                            pref.edit().putString("ARATEK_finger_count&^%_AP", aratekSettingObj.optString("fingerCount")).apply();
                                            pref.edit().putString("ARATEK_finger_type&^%_AP", aratekSettingObj.optString("fingerType")).apply();
                                            pref.edit().putString("ARATEK_i_count&^%_AP", aratekSettingObj.optString("iCount")).apply();
                                            pref.edit().putString("ARATEK_i_type&^%_AP", aratekSettingObj.optString("iType")).apply();
                                            pref.edit().putString("ARATEK_p_count&^%_AP", aratekSettingObj.optString("pCount")).apply();
                                            pref.edit().putString("ARATEK_p_type&^%_AP", aratekSettingObj.optString("pType")).apply();
                                            pref.edit().putString("ARATEK_opt_ver&^%_AP", aratekSettingObj.optString("optVer")).apply();
                                            pref.edit().putString("ARATEK_env&^%_AP", aratekSettingObj.optString("env")).apply();
                                            pref.edit().putString("ARATEK_pid_ver&^%_AP", aratekSettingObj.optString("pidVer")).apply();
                                            pref.edit().putString("ARATEK_pos&^%_AP", aratekSettingObj.optString("pos")).apply();
                                            pref.edit().putString("ARATEK_time_out&^%_AP", aratekSettingObj.optString("timeOut")).apply();
                                            pref.edit().putString("ARATEK_format&^%_AP", aratekSettingObj.optString("fingerFormat")).apply();
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    try {
                                        // The iris keys follow a different pattern from the other
                                        // devices: they end in "_CW", and the finger count goes to
                                        // "mantra_finger_count_CW", without "iris".
                                        JSONObject mantraIrisObj = biometricJson.optJSONObject("mantraIrisApayObject");
                                        if (mantraIrisObj != null) {
                                            pref.edit().putString("mantra_finger_count_CW", mantraIrisObj.optString("fingerCount")).apply();
                                            pref.edit().putString("mantra_iris_finger_type_CW", mantraIrisObj.optString("fingerType")).apply();
                                            pref.edit().putString("mantra_iris_i_count_CW", mantraIrisObj.optString("iCount")).apply();
                                            pref.edit().putString("mantra_iris_i_type_CW", mantraIrisObj.optString("iType")).apply();
                                            pref.edit().putString("mantra_iris_p_count_CW", mantraIrisObj.optString("pCount")).apply();
                                            pref.edit().putString("mantra_iris_p_type_CW", mantraIrisObj.optString("pType")).apply();
                                            pref.edit().putString("mantra_iris_opt_ver_CW", mantraIrisObj.optString("optVer")).apply();
                                            pref.edit().putString("mantra_iris_env_CW", mantraIrisObj.optString("env")).apply();
                                            pref.edit().putString("mantra_iris_pid_ver_CW", mantraIrisObj.optString("pidVer")).apply();
                                            pref.edit().putString("mantra_iris_pos_CW", mantraIrisObj.optString("pos")).apply();
                                            pref.edit().putString("mantra_iris_time_out_CW", mantraIrisObj.optString("timeOut")).apply();
                                            pref.edit().putString("mantra_iris_format_CW", mantraIrisObj.optString("fingerFormat")).apply();
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                // Keeps the device list as raw JSON text. A missing array leaves
                                // the old list.
                                JSONArray listArray = payload.optJSONArray("deviceList");
                                if (listArray != null)
                                    pref.edit().putString("aeps_device_list", listArray.toString()).apply();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                // Asks for location only when the server sets "checkLocation" to
                                // "true" and no latitude has been saved yet. A missing permission
                                // is requested with WRITE_LOACTION, which comes back to
                                // onPermissionsGranted.
                                if (payload.optString("checkLocation").equalsIgnoreCase("true") && pref.getString(Constants.LATITUDE_LOCATION, "0").equalsIgnoreCase("0")) {

                                    if (hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION) || hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                        checkLocationStatus();
                                    } else {
                                        if (hasPermissions(this, CommonUtility.permissionsLocationValues())) {
                                            checkLocationStatus();
                                        } else {
                                            requestAppPermissions(CommonUtility.permissionsLocationValues(),
                                                    R.string.app_name, WRITE_LOACTION);
                                        }
                                    }

                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {

                                // Passes the launch device type to the transaction page only while
                                // the activity is resumed.
                                if (isInResumeStateActivity && !isFinishing()) {
                                    int startFragPosition = viewPager.getCurrentItem();
                                    Fragment currentFrag = adapter.getItem(startFragPosition);
                                    if (currentFrag instanceof AadhaarPayTransaction) {
                                        AadhaarPayTransaction fragment = (AadhaarPayTransaction) currentFrag;
                                        fragment.addDefaultDevice(deviceType);
                                    }
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }


                            try {
                                CommonUtility.setEncKey(payload.optString("aviData"));
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            // SMS consent flags
                            try {
                                // Reads four "|"-separated flags. Example: "Y|N|Y|Y" stores Y, N,
                                // Y and Y for the four SMS consent keys. All four are put before
                                // apply, so a shorter string throws first and none are saved.
                                String flag = payload.optString("consentFlag");
                                String[] parts = flag.split("\\|");

                                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(AadhaarPayBaseActivity.this);
                                SharedPreferences.Editor editor = sharedPref.edit();
                                editor.putString("@#consent_flag_sms_be", parts[0]);
                                editor.putString("@#consent_flag_sms_cw", parts[1]);
                                editor.putString("@#consent_flag_sms_cd", parts[2]);
                                editor.putString("@#consent_flag_sms_ap", parts[3]);
                                editor.apply();

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                // Reads "aggregator|logo flag|logo"; all three must be present
                                // before apply runs. authenticateAeps and showAuthDialog read the
                                // aggregator and logo stored here.
                                String[] strings = payload.optString("aadhaarPayAggr").split("\\|");
                                SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(AadhaarPayBaseActivity.this);
                                SharedPreferences.Editor editors = sharedPrefs.edit();
                                editors.putString("apAggregator", strings[0]);
                                editors.putString("ap_bank_logo_flag", strings[1]);
                                editors.putString("ap_bank_logo", strings[2]);
                                editors.apply();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(AadhaarPayBaseActivity.this);
                                SharedPreferences.Editor editors = sharedPrefs.edit();
                                String hiCon = payload.optString("hiConsentMsg");
                                String enCon = payload.optString("enConsentMsg");
                                editors.putString("ap_hindi_consent", hiCon);
                                editors.putString("ap_eng_consent", enCon);
                                editors.apply();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            // Refresh AEPS info when the stored version is "1" without a pending update, or differs from the server's
                            try {
                                // Example: stored "2" and server "2" skip the refresh. Stored "2"
                                // and server "3" store "3" and start the worker. Stored "1" with
                                // no pending update refreshes even when the server also says "1".
                                if ((!pref.getBoolean(Constants.AEPS_UPDATE, false) && pref.getString("aeps_info_ver", "0").equalsIgnoreCase("1"))
                                        || !pref.getString("aeps_info_ver", "0").equalsIgnoreCase(payload.optString("aepsInfoVer"))) {
                                    try {
                                        pref.edit().putString("aeps_info_ver", payload.optString("aepsInfoVer")).apply();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    try {
                                        ServiceWorkManagerKt.startServiceWorkManager("", SpiceAllServices.getGET_AEPS_INFO_SERVICE());
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                // "ALL" stores nothing. Any other value is saved only when no
                                // device is stored yet, so an existing choice is kept. aepsClicked
                                // reads this preference.
                                String bioDevice = payload.optString("aepsBioDevice");
                                if (!bioDevice.equalsIgnoreCase("ALL")) {
                                    if (pref.getString("aadhaar_biometric_device", "").isEmpty())
                                        pref.edit().putString("aadhaar_biometric_device", bioDevice).apply();
                                }

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {

                            if (isInResumeStateActivity && !isFinishing()) {
                                int startFragPosition = viewPager.getCurrentItem();
                                Fragment currentFrag = adapter.getItem(startFragPosition);
                                if (currentFrag != null && currentFrag instanceof AadhaarPayTransaction) {
                                    AadhaarPayTransaction fragment = (AadhaarPayTransaction) currentFrag;
                                    // Runs after the display values have been stored. Failures
                                    // here are swallowed without logging.
                                    fragment.showAepsDisplayOptions();
                                }
                            }
                        } catch (Exception e) {
                        }

                        // Runs only after the aggregator preference above is written, which
                        // authenticateAeps sends.
                        if (payload.optString("authFlag") != null && payload.optString("authFlag").equalsIgnoreCase("Y")) {
                            try {
                                authenticateAeps();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    }else{
                        try{
                            // A non-"S" status shows the server description, and finishAfterResult1
                            // runs when the dialog is acted on.
                            AlertManagerKt.showAlertDialog(mContext, "", responseDescription, () -> finishAfterResult1());
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }

                } else if (responseCode.equalsIgnoreCase("aeps_authentication")) {
                    // AEPS authentication
                    if (!result.equalsIgnoreCase("")) {
                        // requireNonNull throws when the code, description or status is missing.
                        // The outer catch then logs it, and no dialog appears.
                        AEPSAuthResponse authResponse = new Gson().fromJson(result, AEPSAuthResponse.class);

                        KotlinCommonUtilityKt.userExApiResponse(result, Objects.requireNonNull(authResponse.getResponseCode()),
                                Objects.requireNonNull(authResponse.getResponseDescription()),
                                Objects.requireNonNull(authResponse.getResponseStatus()),
                                "AEPS_AUTH");

                        // Status "S" opens the benefit dialog. Otherwise only the logout code
                        // acts, and any other failure shows nothing.
                        if (authResponse.getResponseStatus() != null && authResponse.getResponseStatus().equalsIgnoreCase("S")) {
                            showAuthDialog(authResponse);
                        } else {
                            try {
                                if (authResponse.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                    KotlinCommonUtilityKt.logoutWithClearTask(AadhaarPayBaseActivity.this, "", "", "", false);
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }

                    } else {
                        CommonUtility.showDialogError(mContext, getString(R.string.something_wrong));
                    }

                } else if (responseCode.equalsIgnoreCase(Constants.FETCH_MCC_DATA)) {
                    // Fetch MCC data
                    try {
                        // getString("rc") throws when "rc" is absent, and the whole branch is
                        // logged and skipped.
                        JSONObject jsonObjectResult = new JSONObject(result);
                        String rd = jsonObjectResult.optString("rd");
                        String rs = jsonObjectResult.optString("rs");
                        KotlinCommonUtilityKt.userExApiResponse(String.valueOf(jsonObjectResult.optJSONObject("payload")), jsonObjectResult.getString("rc"), rd, rs, "FETCH_MCC_DATA");

                        if (rs.equalsIgnoreCase("S")) {
                            // Saves the list and makes the old version match the current one, so
                            // onCreate skips the fetch next time.
                            pref.edit().putString("MCC_CODE_DATA_LISTING_", result).apply();
                            pref.edit().putString("MCC_CODE_OLD_VERSION_", pref.getString("MCC_CODE_VERSION_", "")).apply();
                            showMCCCodeBottomSheet();

                            if (mUpdateFragCallback != null) {
                                // Tells the registered page to refresh only when "MCTF_" is "Y".
                                if (pref.getString("MCTF_", "").equalsIgnoreCase("Y")) {
                                    mUpdateFragCallback.onUpdateMCC();
                                }
                            }

                        } else {
                            try {
                                String respCode = jsonObjectResult.getString("rc");
                                if (respCode.equalsIgnoreCase("1")) {
                                    KotlinCommonUtilityKt.logoutWithClearTask(AadhaarPayBaseActivity.this, "", "", "", false);
                                } else {
                                    AlertManagerKt.showAlertDialog(AadhaarPayBaseActivity.this, "", rd);
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                } else if (responseCode.equalsIgnoreCase(Constants.UPDATE_MCC_DATA)) {
                    // Update MCC code
                    try {
                        JSONObject jsonObjectResult = new JSONObject(result);
                        String rd = jsonObjectResult.optString("rd");
                        String rs = jsonObjectResult.optString("rs");
                        // The logged code comes from "respCode", while the failure path below
                        // reads "rc" to decide on logout.
                        String rc = jsonObjectResult.optString("respCode");

                        KotlinCommonUtilityKt.userExApiResponse(String.valueOf(jsonObjectResult.optJSONObject("payload")), rc, rd, rs, "UPDATE_MCC_DATA");

                        if (rs.equalsIgnoreCase("S")) {

                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "mccShop type selected value updated sucess", "clicked", "mccShop type selected value updated sucess");
                            }catch (Exception e){
                                Crashlytics.logException(e);
                            }

                            // "MCIF_" becomes "N", so showMCCCodeBottomSheet stops showing the
                            // sheet. "MCC_CODE_" takes the category stored by the selection
                            // callback.
                            pref.edit().putString("MCIF_", "N").apply();
                            pref.edit().putString("MCTF_", "Y").apply();
                            pref.edit().putString("MCC_CODE_", mMCCCOde).apply();

                            if (mUpdateFragCallback != null) {
                                if (pref.getString("MCTF_", "").equalsIgnoreCase("Y")) {
                                    mUpdateFragCallback.onUpdateMCC();
                                }
                            }

                            showSuccessDialog();
                        } else {
                            try {
                                String respCode = jsonObjectResult.getString("rc");
                                if (respCode.equalsIgnoreCase("1")) {
                                    KotlinCommonUtilityKt.logoutWithClearTask(AadhaarPayBaseActivity.this, "", "", "", false);
                                } else {
                                    AlertManagerKt.showAlertDialog(AadhaarPayBaseActivity.this, "", rd);
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                } else if (responseCode.equalsIgnoreCase(Constants.FETCH_FINO_DATA)) {
                    // Fetch FINO data
                    try {
                        JSONObject jsonObjectResult = new JSONObject(result);
                        String rd = jsonObjectResult.optString("rd");
                        String rs = jsonObjectResult.optString("rs");
                        String rc = jsonObjectResult.optString("respCode");

                        JSONObject payload = jsonObjectResult.optJSONObject("payload");

                        KotlinCommonUtilityKt.userExApiResponse(String.valueOf(payload), rc, rd, rs, "FETCH_FINO_DATA");

                        if (rs.equalsIgnoreCase("S")) {

                            try {
                                // A failure in these writes returns before any screen is opened.
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_merchant_id", payload.optString("merchantId")).commit();
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_version", payload.optString("version")).commit();
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_error_msg", payload.optString("udf1")).commit();
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_denominations", payload.optString("udf2")).commit();
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("payswiff_error_msg", payload.optString("paySwiffErrorMsg")).commit();
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("payswiff_denominations", payload.optString("paySwiffAmtList")).commit();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                                return;
                            }

                            // MicroATM outage
                            try {
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("matm_outage_cash_withdrawal", payload.optString("outageSectionCW")).commit();
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("matm_outage_balance_enquiry", payload.optString("outageSectionBE")).commit();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                //Multiple Enable flag pref
                                String[] strings = payload.optString("udf3").split("\\|");
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_multiple_check", strings[0]).commit();
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_multiple_value", strings[1]).commit();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                //Multiple Enable flag pref
                                String[] strings = payload.optString("paySwiffMultiple").split("\\|");
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("payswiff_multiple_check", strings[0]).commit();
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("payswiff_multiple_value", strings[1]).commit();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }


                            try {
                                // Each "|" entry is "id#visibility#error#min#max". Example:
                                // "156#Y#Down#100#10000" saves the five CW values, and an entry
                                // starting "157" saves only the first three, for BE. Other ids are
                                // skipped. An entry with too few parts throws, and the rest of the
                                // list is skipped.
                                String[] personArray = payload.optString("paySwiffServiceList").split("\\|");
                                if (personArray != null) {
                                    if (personArray.length > 0) {
                                        for (int i = 0; i < personArray.length; i++) {

                                            String[] str = personArray[i].split("\\#");

                                            if (str != null && str.length > 0) {

                                                if (str[0].equalsIgnoreCase("156")) {
                                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_CW_SERVICE_ID, str[0]).commit();
                                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_CW_VISIBILITY, str[1]).commit();
                                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_CW_ERROR_MSG, str[2]).commit();
                                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_CW_MINIMUM_AMOUNT, str[3]).commit();
                                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_CW_MAXIMUM_AMOUNT, str[4]).commit();
                                                }

                                                if (str[0].equalsIgnoreCase("157")) {
                                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_BE_SERVICE_ID, str[0]).commit();
                                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_BE_VISIBILITY, str[1]).commit();
                                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_BE_ERROR_MSG, str[2]).commit();
                                                }

                                            }
                                        }
                                    }
                                }

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                // Same entry format for the second set of constants. Here a
                                // malformed entry returns before any screen opens.
                                String[] personArray = payload.optString("serviceList").split("\\|");
                                if (personArray != null) {
                                    if (personArray.length > 0) {
                                        for (int i = 0; i < personArray.length; i++) {

                                            String[] str = personArray[i].split("\\#");

                                            if (str != null && str.length > 0) {

                                                if (str[0].equalsIgnoreCase("156")) {
                                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_CW_SERVICE_ID, str[0]).commit();
                                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_CW_VISIBILITY, str[1]).commit();
                                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_CW_ERROR_MSG, str[2]).commit();
                                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_CW_MINIMUM_AMOUNT, str[3]).commit();
                                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_CW_MAXIMUM_AMOUNT, str[4]).commit();
                                                }

                                                if (str[0].equalsIgnoreCase("157")) {
                                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_BE_SERVICE_ID, str[0]).commit();
                                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_BE_VISIBILITY, str[1]).commit();
                                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_BE_ERROR_MSG, str[2]).commit();
                                                }

                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                                return;
                            }

                            try {
                                // Until the intro flag is set, only the introduction screen opens.
                                if (PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("micro_atm_intro@#$", false)) {
                                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, "").equalsIgnoreCase("")) {
                                        try {
                                            // With no service chosen yet and both services
                                            // visible, the user picks from a dialog. With one
                                            // visible, that service is chosen. With neither
                                            // visible, the first service is the default.
                                            if (PreferenceManager.getDefaultSharedPreferences(mContext).
                                                    getString("matm_fino_service_visibility", "").equalsIgnoreCase("Y")
                                                    &&
                                                    PreferenceManager.getDefaultSharedPreferences(mContext).
                                                            getString("matm_payswiff_service_visibility", "").equalsIgnoreCase("Y")
                                            ) {
                                                AlertDialog.Builder alertdialogBuilder = new AlertDialog.Builder(mContext);
                                                alertdialogBuilder.setCancelable(false);
                                                View view = getLayoutInflater().inflate(R.layout.matm_services_dialog, null);
                                                alertdialogBuilder.setView(view);
                                                TextView txtFino = view.findViewById(R.id.txtFino);
                                                TextView txtPayswiff = view.findViewById(R.id.txtPayswiff);
                                                ImageView imgCrose = view.findViewById(R.id.imgCrose);

                                                txtFino.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_fino_service_text", ""));
                                                txtPayswiff.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_payswiff_service_text", ""));

                                                RelativeLayout mRelFino = view.findViewById(R.id.relFino);
                                                RelativeLayout mRelPayswiff = view.findViewById(R.id.relPayswiff);

                                                try {
                                                    imgCrose.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            getAlertDialogMatmService(AadhaarPayBaseActivity.this).dismiss();
                                                        }
                                                    });
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }

                                                try {
                                                    mRelFino.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {

                                                            try {
                                                                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- FINO MATM Service", "clicked", "FINO MATM Service", 1L);
                                                            } catch (Exception e) {
                                                                Crashlytics.logException(e);
                                                            }

                                                            // Commits the choice, then reads it back into
                                                            // MATM_TYPE so the screen and the preference agree.
                                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.MATM_SERVICE_SELECTED, "FINO").commit();
                                                            Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                                            intent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                                            startActivity(intent);

                                                            try {
                                                                getAlertDialogMatmService(AadhaarPayBaseActivity.this).dismiss();
                                                            } catch (Exception e) {
                                                                Crashlytics.logException(e);
                                                            }
                                                        }
                                                    });
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }

                                                try {
                                                    mRelPayswiff.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {

                                                            try {
                                                                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- MINI MAGIC MATM Service", "clicked", "MINI MAGIC MATM Service", 1L);
                                                            } catch (Exception e) {
                                                                Crashlytics.logException(e);
                                                            }

                                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.MATM_SERVICE_SELECTED, "MINI MAGIC").commit();
                                                            Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                                            intent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                                            startActivity(intent);

                                                            try {
                                                                getAlertDialogMatmService(AadhaarPayBaseActivity.this).dismiss();
                                                            } catch (Exception e) {
                                                                Crashlytics.logException(e);
                                                            }
                                                        }
                                                    });
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }

                                                // The dialog is created after its listeners are set.
                                                // They run only after show, by which time this field
                                                // holds it.
                                                alertDialogMatmService = alertdialogBuilder.create();
                                                alertDialogMatmService.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                                alertDialogMatmService.getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
                                                alertDialogMatmService.show();

                                            } else {
                                                //Only Single Service Open
                                                if (PreferenceManager.getDefaultSharedPreferences(mContext).
                                                        getString("matm_fino_service_visibility", "").equalsIgnoreCase("Y")) {
                                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.MATM_SERVICE_SELECTED, "FINO").commit();
                                                    Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                                    intent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                                    startActivity(intent);
                                                } else if (PreferenceManager.getDefaultSharedPreferences(mContext).
                                                        getString("matm_payswiff_service_visibility", "").equalsIgnoreCase("Y")) {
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

                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    } else {
                                        try {
                                            // A service was already chosen. If both are visible,
                                            // the stored choice is used. Otherwise the choice is
                                            // rewritten to the visible service, or to the first
                                            // one when neither is visible.
                                            if (PreferenceManager.getDefaultSharedPreferences(mContext).
                                                    getString("matm_fino_service_visibility", "").equalsIgnoreCase("Y")
                                                    &&
                                                    PreferenceManager.getDefaultSharedPreferences(mContext).
                                                            getString("matm_payswiff_service_visibility", "").equalsIgnoreCase("Y")) {
                                                Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                                intent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                                startActivity(intent);
                                            } else if (PreferenceManager.getDefaultSharedPreferences(mContext).
                                                    getString("matm_fino_service_visibility", "").equalsIgnoreCase("Y")) {
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.MATM_SERVICE_SELECTED, "FINO").commit();
                                                Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                                intent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                                startActivity(intent);
                                            } else if (PreferenceManager.getDefaultSharedPreferences(mContext).
                                                    getString("matm_payswiff_service_visibility", "").equalsIgnoreCase("Y")) {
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
                                    }
                                } else {
                                    // MicroATM introduction not yet shown
                                    startActivity(new Intent(mContext, MicroATMIntroduction.class));
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            try {

                                String respCode = jsonObjectResult.getString("rc");
                                if (respCode.equalsIgnoreCase("1")) {
                                    KotlinCommonUtilityKt.logoutWithClearTask(AadhaarPayBaseActivity.this, "", "", "", false);
                                } else {
                                    AlertManagerKt.showAlertDialog(AadhaarPayBaseActivity.this, "", rd);
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else if (responseCode.equalsIgnoreCase(Constants.FETCH_AGENT_BALANCE_CODE)) {
                    // Agent balance
                    GetBalance getBalance = new Gson().fromJson(result, GetBalance.class);
                    KotlinCommonUtilityKt.userExApiResponse(result, Objects.requireNonNull(getBalance.getResponseCode()),
                            Objects.requireNonNull(getBalance.getResponseDesc()),
                            Objects.requireNonNull(getBalance.getResponseStatus()),
                            "FETCH_AGENT_BALANCE_CODE");
                    if (getBalance.getResponseStatus().equalsIgnoreCase("SU")) {
                        if (wallet_balance != null)
                            wallet_balance.setText(getResources().getString(R.string.Rs) + getBalance.getPayload().getAgentBal());
                        // INIT_BALANCE is committed synchronously. The add-money branch reads it
                        // as the "BAL" extra.
                        pref.edit().putString(Constants.INIT_BALANCE, getBalance.getPayload().getAgentBal()).commit();
                        pref.edit().putString("settlementTotalBalSplitWalelt@#$345", getBalance.getPayload().getTotalBalance()).apply();
                        pref.edit().putString("settlemenBalanceSplitWalelt@#$234", getBalance.getPayload().getSettlementBalance()).apply();
                    } else {
                        try {
                            if (getBalance.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                KotlinCommonUtilityKt.logoutWithClearTask(AadhaarPayBaseActivity.this, "", "", "", false);
                            }
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }
                    }
                } else if (responseCode.equalsIgnoreCase(Common.RESPONSE_PAY)) {
                    // Aadhaar Pay transaction
                    JSONObject jsonObjectResult = new JSONObject(result);
                    // Saves the code, the logout flag and the freshness factor before any outcome
                    // check, so the next request has the new factor.
                    response_code = jsonObjectResult.optString("respCode");
                    isLogout = jsonObjectResult.optString("isLogout");
                    freshFactor = jsonObjectResult.optString("freshnessFactor");
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FFactor, freshFactor).apply();
                    String errorCode = jsonObjectResult.optString("errorCode");
                    KotlinCommonUtilityKt.userExApiResponse(result, response_code, "", "", "RESPONSE_PAY");

                    // "L123" is checked before the logout flag and only shows the default-password
                    // toast.
                    if (errorCode.equalsIgnoreCase("L123")) {
                        try {
                            isLogin = false;
                            Toast.makeText(mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else if (jsonObjectResult.optString("isLogout").equalsIgnoreCase("1")) {
                        KotlinCommonUtilityKt.logoutWithClearTask(AadhaarPayBaseActivity.this, "", "", "", false);
                    } else if (jsonObjectResult.optString("respCode").equalsIgnoreCase("00")
                            && errorCode.equalsIgnoreCase("00")) {
                        try {
                            Intent i = new Intent(mContext, AadhaarPaySummary.class);
                            i.putExtra("RRN", jsonObjectResult.optString("rrn"));
                            i.putExtra("requestId", jsonObjectResult.optString("requestId"));
                            i.putExtra("AADHAAR_NO", aid_no.getText().toString().trim());
                            i.putExtra("AMOUNT_PAID", amount.getText().toString().trim());
                            i.putExtra("MOBILE_NO", mobileNo.getText().toString().trim());
                            i.putExtra("BALANCE", jsonObjectResult.optString("balance"));
                            i.putExtra("bankName", bankSelected);
                            i.putExtra("terminalId", jsonObjectResult.optString("terminalId"));
                            i.putExtra("stanNumber", jsonObjectResult.optString("stan"));
                            i.putExtra("uidaiNumber", jsonObjectResult.optString("uidai"));
                            pref.edit().putBoolean("refresh_balance", true).commit();
                            updateBalance(true);
                            startActivity(i);
                            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        // On failure, "balU" "Y" still refreshes the balance before the message is
                        // shown.
                        if (jsonObjectResult.optString("balU").equalsIgnoreCase("Y"))
                            updateBalance(true);
                        CommonUtility.showDialogError(mContext, jsonObjectResult.optString("message"));
                    }

                    try {
                        // The upload runs after every outcome of this branch, logout included.
                        Intent uploadIntent = new Intent(mContext, UploadAWSData.class);
                        uploadIntent.putExtra("MOBILE_NUMBER", mobileNo.getText().toString().trim());
                        uploadIntent.putExtra("BANK_TYPE", bankSelected);
                        uploadIntent.putExtra("AADHAAR_NUMBER", aid_no.getText().toString().trim());
                        uploadIntent.putExtra("TRANSACTION_TYPE", selectedActionType);
                        uploadIntent.putExtra("AMOUNT", amount.getText().toString());
                        uploadIntent.putExtra("RESPONSE_CODE", response_code);
                        uploadIntent.putExtra("ISLOGOUT", isLogout);
                        uploadIntent.putExtra("DEVICE_TYPE", deviceType);
                        uploadIntent.putExtra("UPLOAD_TYPE", "AEPS");
                        startService(uploadIntent);
                    } catch (Exception ignored) {
                        Crashlytics.logException(ignored);
                    }


                } else if (responseCode.equalsIgnoreCase(Common.RESPONSE_BAL)) {
                    // Balance enquiry

                    if (!result.equalsIgnoreCase("")) {
                        JSONObject jsonObjectResult = new JSONObject(result);
                        response_code = jsonObjectResult.optString("respCode");
                        String errorCode = jsonObjectResult.optString("errorCode");
                        isLogout = jsonObjectResult.optString("isLogout");
                        freshFactor = jsonObjectResult.optString("freshnessFactor");
                        KotlinCommonUtilityKt.userExApiResponse(result, response_code, "", "", "RESPONSE_BAL");
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FFactor, freshFactor).commit();

                        // The balance branch checks logout before "L123", the opposite order from
                        // the pay branch.
                        if (jsonObjectResult.optString("isLogout").equalsIgnoreCase("1")) {
                            KotlinCommonUtilityKt.logoutWithClearTask(AadhaarPayBaseActivity.this, "", "", "", false);
                        } else {

                            if (errorCode.equalsIgnoreCase("L123")) {

                                try {
                                    isLogin = false;
                                    Toast.makeText(mContext, getString(R.string.default_password), Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                // Any code other than "00" shows the server message; the "BE02"
                                // branch shows the same message.
                                if (!jsonObjectResult.optString("respCode").equalsIgnoreCase("00")) {
                                    if (jsonObjectResult.optString("errorCode").equalsIgnoreCase("BE02")) {
                                        CommonUtility.showDialogError(mContext, jsonObjectResult.optString("message"));
                                    } else {

                                        try {
                                            CommonUtility.showDialogError(mContext, jsonObjectResult.optString("message"));
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }

                                    }
                                }
                            }
                        }

                        try {
                            Intent uploadIntent = new Intent(mContext, UploadAWSData.class);
                            uploadIntent.putExtra("MOBILE_NUMBER", mobileNo.getText().toString().trim());
                            uploadIntent.putExtra("BANK_TYPE", bankSelected);
                            uploadIntent.putExtra("AADHAAR_NUMBER", aid_no.getText().toString().trim());
                            uploadIntent.putExtra("TRANSACTION_TYPE", selectedActionType);
                            uploadIntent.putExtra("AMOUNT", amount.getText().toString());
                            uploadIntent.putExtra("RESPONSE_CODE", response_code);
                            uploadIntent.putExtra("ISLOGOUT", isLogout);
                            uploadIntent.putExtra("DEVICE_TYPE", deviceType);
                            uploadIntent.putExtra("UPLOAD_TYPE", "AEPS");
                            startService(uploadIntent);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    } else {
                        CommonUtility.showDialogError(mContext, getString(R.string.unable_fetch_bal_detail));
                    }

                } else if (responseCode.equalsIgnoreCase(Common.RESPONSE_PAY_BAL_ENQUIRY)) {

                    if (!result.equalsIgnoreCase("")) {
                        JSONObject jsonObjectResult = new JSONObject(result);
                        // This reply doesn't set response_code, so the log carries the value from
                        // an earlier reply.
                        KotlinCommonUtilityKt.userExApiResponse(result, response_code, "", "", "RESPONSE_PAY_BAL_ENQUIRY");

                        if (jsonObjectResult.optString("isLogout").equalsIgnoreCase("1")) {
                            KotlinCommonUtilityKt.logoutWithClearTask(AadhaarPayBaseActivity.this, "", "", "", false);
                        } else {
                            try {
                                AlertManagerKt.showAlertDialog(AadhaarPayBaseActivity.this, "", jsonObjectResult.optString("message"));
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }

                    } else {
                        CommonUtility.showDialogError(mContext, getString(R.string.something_wrong));
                    }

                } else if (responseCode.equalsIgnoreCase(Common.RESPONSE_AEPS_LOGIN)) {
                    // AEPS login
                    if (!result.equalsIgnoreCase("")) {
                        JSONObject jsonObjectResult = new JSONObject(result);
                        String status = jsonObjectResult.optString("status");
                        response_code = jsonObjectResult.optString("respCode");
                        freshFactor = jsonObjectResult.optString("freshnessFactor");
                        KotlinCommonUtilityKt.userExApiResponse(result, response_code, "", status, "RESPONSE_AEPS_LOGIN");
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FFactor, freshFactor).commit();
                        // The server message is always shown as a toast, before the logout check.
                        Toast.makeText(mContext, jsonObjectResult.optString("message"), Toast.LENGTH_SHORT).show();
                        isLogout = jsonObjectResult.optString("isLogout");
                        if (jsonObjectResult.optString("isLogout").equalsIgnoreCase("1")) {
                            KotlinCommonUtilityKt.logoutWithClearTask(AadhaarPayBaseActivity.this, "", "", "", false);
                        } else {
                            // Success needs respCode "00" and status "success". Anything else
                            // shows the message and runs finishAfterResult2.
                            if (!jsonObjectResult.optString("respCode").equalsIgnoreCase("00") || !status.equalsIgnoreCase("success"))
                                AlertManagerKt.showAlertDialog(mContext, "", jsonObjectResult.optString("message"), () -> finishAfterResult2());

                        }
                    } else {
                        // An empty login result shows the generic error and runs finishAfterResult3.
                        AlertManagerKt.showAlertDialog(mContext, "", getString(R.string.something_wrong), () -> finishAfterResult3());
                    }
                } else {
                    // A response code with no branch here shows the auth_fail dialog.
                    CommonUtility.showDialogError(mContext, getString(R.string.auth_fail));
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the flag that gates GPSTracker starts and fragment calls.
        isInResumeStateActivity = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            isInResumeStateActivity = true;
            // Shows once per "SHOULD_SHOW_RATEUS" trigger, which is reset to false below.
            // "isRatingDialogShow" becomes false for good after "no thanks" or any rating.
            if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("SHOULD_SHOW_RATEUS", false) && pref.getBoolean("isRatingDialogShow", true)) {
                AlertDialog.Builder alertDialogBuilderPayment = new AlertDialog.Builder(this);
                alertDialogBuilderPayment.setCancelable(false);
                View promptsView = getLayoutInflater().inflate(R.layout.fragment_rate_us_dialog, null);
                alertDialogBuilderPayment.setView(promptsView);
                final RatingBar ratingBar = promptsView.findViewById(R.id.ratingBar);
                TextView remindMeLater = promptsView.findViewById(R.id.buttonRemindMeLatter);
                TextView dontTellMe = promptsView.findViewById(R.id.buttonNoThankx);
                TextView haveNow = promptsView.findViewById(R.id.buttonRateNow);
                final AlertDialog alertDialogRateUs = alertDialogBuilderPayment.create();

                if (alertDialogRateUs != null) {
                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                    int displayWidth = displayMetrics.widthPixels;
                    // Makes the rating dialog 95% of the screen width with wrapped height.
                    int newWidth = (int) (displayWidth * 0.95f);
                    alertDialogRateUs.getWindow().setLayout(newWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                    alertDialogRateUs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                alertDialogRateUs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialogRateUs.show();

                try {
                    dontTellMe.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pref.edit().putBoolean("isRatingDialogShow", false).commit();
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
                    haveNow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A rating of 0 keeps the dialog open with a toast.
                            if (ratingBar.getRating() == 0.0f) {
                                try {
                                    Toast.makeText(AadhaarPayBaseActivity.this, getString(R.string.rate_validation), Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Rating", "Press", "Rate Value");
                                    pref.edit().putBoolean("isRatingDialogShow", false).commit();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                // A rating of 3.0 or less opens feedback; 3.5 and above opens this
                                // app's store page.
                                if (ratingBar.getRating() <= 3.0f) {
                                    alertDialogRateUs.dismiss();
                                    try {
                                        startActivity(new Intent(AadhaarPayBaseActivity.this, FeedbackActivity.class));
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
                    remindMeLater.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                // "Remind me later" only closes the dialog, so a later trigger
                                // shows it again.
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
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("SHOULD_SHOW_RATEUS", false).commit();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // All nine receivers listen for the same "AppInstall" action and filter by package
            // inside onReceive.
            LocalBroadcastManager.getInstance(mContext).registerReceiver(receiveMantraServiceAEPS, new IntentFilter("AppInstall"));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            LocalBroadcastManager.getInstance(mContext).registerReceiver(receiveMorphoServiceAEPS, new IntentFilter("AppInstall"));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            LocalBroadcastManager.getInstance(mContext).registerReceiver(receivePrecisionServiceAEPS, new IntentFilter("AppInstall"));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            LocalBroadcastManager.getInstance(mContext).registerReceiver(receiveSecuganServiceAEPS, new IntentFilter("AppInstall"));
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
        try {
            LocalBroadcastManager.getInstance(mContext).registerReceiver(receiveEvoluteServiceAEPS, new IntentFilter("AppInstall"));
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
        try {
            LocalBroadcastManager.getInstance(mContext).registerReceiver(receiveStartekServiceAEPS, new IntentFilter("AppInstall"));
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
        try {
            LocalBroadcastManager.getInstance(mContext).registerReceiver(receiveTatvikServiceAEPS, new IntentFilter("AppInstall"));
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
        try {
            LocalBroadcastManager.getInstance(mContext).registerReceiver(receiveNextServiceAEPS, new IntentFilter("AppInstall"));
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
        try {
            LocalBroadcastManager.getInstance(mContext).registerReceiver(receiveAratekServiceAEPS, new IntentFilter("AppInstall"));
        } catch (Exception e) {
            Crashlytics.logException(e);

        }

    }




    /**
     * Acts only when the current pager page is an AadhaarPayTransaction. Any exception here is
     * swallowed without being logged.
     */
    public void promptUserToCheckForDevices() {
        try {
            // Called after a location broadcast. It asks the transaction page to check devices.
            Fragment currentFragment = adapter.getItem(viewPager.getCurrentItem());
            if (currentFragment != null && currentFragment instanceof AadhaarPayTransaction) {
                ((AadhaarPayTransaction) currentFragment).confirmCashWid(true);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Records the landing time, clears "isTxnDone", and logs the title with deviceType to both
     * event loggers.
     */
    public void setLandEvent(String title) {
        try {
            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putLong("service_land_time", System.currentTimeMillis()).apply();
            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("isTxnDone", false).apply();
            MudraApplication.setEventView(new PubsubReqestModel(title, "Clicked", getClass().getSimpleName(), "", deviceType));
            TordaZa.logEvent(title);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    public void setPrinterReset(BalanceEnquiryFragment balanceEnquiryFragment) {
        try {
            // Passes this activity as the PrinterCallback, whose handlers are empty.
            balanceEnquiryFragment.mHoinPrinter.swichMode(mContext, -1, this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onEvent(PrinterEvent printerEvent) {

    }

    @Override
    public void onState(int i) {

    }

    @Override
    public void onError(int i) {

    }

    /**
     * Sends the chosen category with a progress dialog. The reply, under UPDATE_MCC_DATA, saves
     * mMCCCOde, so that field must already hold the same id.
     */
    public void updateMCCCode(String mCatId) {

        try {
            HashMap		basicUrlParamsJson	= CommonUtility.getBasicUrlParamsJson(mContext);
            basicUrlParamsJson.put("token", CommonUtility.getAuth());
            basicUrlParamsJson.put("catId", mCatId);
            basicUrlParamsJson.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            basicUrlParamsJson.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            basicUrlParamsJson.put("mode", "APP");
            basicUrlParamsJson.put("service", "MATM");
            KotlinCommonUtilityKt.userExApiRequest(Constants.MICRO_ATM_URL + "updateMcc", "AadhaarPayBaseActivity", "update mcc", "POST", basicUrlParamsJson.toString(), "UPDATE_MCC_DATA");

            AEPSNetworkRequestClass aepsNetworkRequestClass = new AEPSNetworkRequestClass(this, mContext);
            aepsNetworkRequestClass.makePostRequestObjetMapFino(Constants.MICRO_ATM_URL + "updateMcc", true, basicUrlParamsJson, Constants.UPDATE_MCC_DATA, "");
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
    }

    public void processScannedData(String scanData) {

        // The digital-id path decrypts the whole QR text. A failure shows the invalid-QR dialog.
        if (selectedDigitalId) {

            try {
                int pageNumber = viewPager.getCurrentItem();
                Fragment fragment = adapter.getItem(pageNumber);
                if (fragment instanceof AadhaarPayTransaction) {
                    String data = CommonUtility.decryptString(scanData);
                    ((AadhaarPayTransaction) fragment).setAdharNumber(data, selectedDigitalId);
                } else {
                    Toast.makeText(this, "Context Aadhaar Pay Not current Fragment", Toast.LENGTH_LONG).show();
                }

            } catch (Exception e) {
                errorMessageDialog(getString(R.string.invalid_qr_code));
                Crashlytics.logException(e);
            }
        } else {
            try {
                XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
                XmlPullParser parser = xmlPullParserFactory.newPullParser();
                // Otherwise the QR text is parsed as XML without namespaces. Each
                // PrintLetterBarcodeData start tag sends its "uid" attribute to the current page.
                // Text that isn't XML throws XmlPullParserException, which is only logged.
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                parser.setInput(new StringReader(scanData));
                int eventType = parser.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    switch (eventType) {
                        case XmlPullParser.START_DOCUMENT:
                            break;
                        case XmlPullParser.START_TAG:
                            String name = parser.getName();
                            if ("PrintLetterBarcodeData".equals(name)) {

                                String uid = parser.getAttributeValue(null, "uid");
                                setTextForED(uid);

                            }
                            break;
                    }

                    eventType = parser.next();
                }
            } catch (XmlPullParserException e) {
                Crashlytics.logException(e);
            } catch (IOException e) {
                Crashlytics.logException(e);
            }
        }
    }



    @Override
    public void updateBalance(Boolean b){
        try{
            // false does nothing. true sets the refresh flag and requests the balance. Errors are
            // swallowed.
            if(b){
                pref.edit().putBoolean("refresh_balance",true).commit();
                getBalance();
            }
        }catch (Exception e){

        }
    }


    public void setUpdateCallback(UpdateFragments upFrag) {
        // A page registers here to hear about MCC changes. The fetch and update replies call it
        // when "MCTF_" is "Y".
        mUpdateFragCallback = upFrag;
    }

    public void showAuthDialog(AEPSAuthResponse authModel) {

        try {
            // A cancelable bottom dialog whose header and body are HTML from the server.
            final Dialog d = new Dialog(this, R.style.ConfirmDialog);
            d.setCancelable(true);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setContentView(R.layout.aeps_auth_bio_confirmation);
            try {
                d.getWindow().setGravity(Gravity.BOTTOM);
                d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                d.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                d.getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            TextView authTitle = (TextView) d.findViewById(R.id.authTitle);
            TextView authDesc = (TextView) d.findViewById(R.id.authDesc);
            TextView tvtranslimit = (TextView) d.findViewById(R.id.translimit);
            TextView tvincentivekyc = d.findViewById(R.id.incentivekyc);
            TextView tvreducedtransferrate = d.findViewById(R.id.reducedtransferrate);
            TextView tvboekyc = d.findViewById(R.id.tvboekyc);
            TextView btnProceed = d.findViewById(R.id.proceed);
            ImageView close = (ImageView) d.findViewById(R.id.close);
            ImageView imgFirst = d.findViewById(R.id.imgFirst);
            ImageView imgSecond = d.findViewById(R.id.imgSecond);
            ImageView imgThird = d.findViewById(R.id.imgThird);
            RelativeLayout rlScan = d.findViewById(R.id.rlScan);
            authTitle.setText(Html.fromHtml(authModel.getAuthData().getHeader()));
            authDesc.setText(Html.fromHtml(authModel.getAuthData().getBody()));
            // A non-empty icon list must hold at least three entries. With one or two, get(1)
            // throws, the outer catch logs it, and the dialog is never shown.
            if (authModel.getBeneIconList() != null && authModel.getBeneIconList().size() > 0) {
                tvtranslimit.setText(authModel.getBeneIconList().get(0).getName());
                ImageLoader.getInstance().displayImage(authModel.getBeneIconList().get(0).getUrl(), imgFirst, options);
                ImageLoader.getInstance().displayImage(authModel.getBeneIconList().get(1).getUrl(), imgSecond, options);
                ImageLoader.getInstance().displayImage(authModel.getBeneIconList().get(2).getUrl(), imgThird, options);
                tvincentivekyc.setText(authModel.getBeneIconList().get(1).getName());
                tvreducedtransferrate.setText(authModel.getBeneIconList().get(2).getName());
            }
            tvboekyc.setText(authModel.getAuthData().getBenefitsTxt());
            btnProceed.setText(authModel.getAuthData().getBtnTxt());
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    d.dismiss();
                }
            });
            rlScan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the validation screen with the auth model, the stored aggregator, the
                    // type, service id 200 and the bank logo.
                    d.dismiss();
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Aadhaar Pay Login Authentication", "clicked", "Aadhaar Pay Login Authentication");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        Intent intent = new Intent(AadhaarPayBaseActivity.this, AEPSAuthValidation.class);
                        intent.putExtra("auth_model", authModel);
                        intent.putExtra("aggre", PreferenceManager.getDefaultSharedPreferences(mContext).getString("apAggregator", ""));
                        intent.putExtra("TYPE", "AADHAAR_PAY");
                        intent.putExtra("service_id", "200");
                        intent.putExtra("powerBy", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ap_bank_logo", ""));

                        startActivity(intent);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
            d.show();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void showBSSheet() {

        try {
            // Gson returns null for the empty default, so the sheet appears only after a list has
            // been cached.
            String mccSheetJsonResponse = pref.getString("MCC_CODE_DATA_LISTING_", "");
            ModelMCC model = new Gson().fromJson(mccSheetJsonResponse, ModelMCC.class);
            if (model != null && model.getPayload() != null) {
                try {
                    BottomSheetShopType bottomSheetFragment = BottomSheetShopType.newInstance(model.getPayload().getList(), AadhaarPayBaseActivity.this.mCallbackShopSelection, false);
                    bottomSheetFragment.show(getSupportFragmentManager(), "ShopTypeSelection");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


}
