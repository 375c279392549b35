package spice.mudra.aadhaarpay.activity;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.crashlytics.android.Crashlytics;
import com.example.hoinprinterlib.module.PrinterCallback;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.material.tabs.TabLayout;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import in.calnoria.R;
import spice.mudra.EKYCModule.BalanceUpdate;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.aadhaarpay.fragment.AadhaarPayTransaction;
import spice.mudra.activity.BankListActivity;
import spice.mudra.aeps.fragments.AEPSNewHistoryFragment;
import spice.mudra.aeps.fragments.MoveToBankAeps;
import spice.mudra.application.MudraApplication;
import spice.mudra.fragment.HelpVideosFragment;
import spice.mudra.fragment.KycBannerDialog;
import spice.mudra.movetodistributor.fragments.MoveToFundsTransfer;
import spice.mudra.utils.Constants;
import spice.mudra.utils.GPSTracker;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

/**
 * Hosts the Aadhaar Pay screens in a ViewPager and handles results from bank selection, location
 * settings, help videos and barcode scanning for whichever fragment is showing.
 */
public class AadhaarPayBaseActivity extends RuntimePermissionsActivity implements VolleyResponse, BalanceUpdate, KycBannerDialog.KycBannerInterface, View.OnClickListener, PrinterCallback,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    public boolean isAPPopUpDisplayed;
    public static boolean isYouTubePlayerFullScreen;
    public static String deviceType = "";
    public static YouTubePlayer youTubePlayer;
    public static String bankImage = "";
    public static Context serviceContext;
    Context mContext;
    SharedPreferences pref;
    View view;
    TextView txtCrossService;
    private ViewPagerAdapter adapter;
    RelativeLayout rlCrossService;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private LinearLayout outerView, innerView;
    private TextView skipText;
    private LocationRequest locationRequest;
    private LocationSettingsRequest.Builder locationSettingsRequest;
    private GoogleApiClient googleApiClient;
    private LocationManager locationManager;
    private PendingResult<LocationSettingsResult> pendingResult;
    int WRITE_LOACTION;
    BroadcastReceiver receiveMorphoServiceAEPS, receivePrecisionServiceAEPS, receiveSecuganServiceAEPS, receiveMantraServiceAEPS, receiveEvoluteServiceAEPS, receiveStartekServiceAEPS,
            receiveTatvikServiceAEPS, receiveNextServiceAEPS, receiveAratekServiceAEPS;
    public int itemSelected;
    private BroadcastReceiver locationReceiver;
    private boolean isInResumeStateActivity;

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs before the full-screen check, so the activity is already
        // closing even when back is meant only to leave full-screen video; the else branch then
        // calls it a second time.
        super.onBackPressed();
        try {
            if (youTubePlayer != null && isYouTubePlayerFullScreen) {
                youTubePlayer.setFullscreen(false);
            } else {
                super.onBackPressed();
                try {
                    // commit writes synchronously, so "key_intent" is saved before finish.
                    pref.edit().putString("key_intent", "init").commit();
                    finish();
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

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

        // Tint the tab indicator through the tab strip's internal setter
        try {
            // Reads the tab strip through reflection, so a TabLayout without a field of this exact
            // name throws NoSuchFieldException, which is only printed and leaves the default
            // indicator colour.
            Field field = TabLayout.class.getDeclaredField("mTabStrip");
            field.setAccessible(true);
            // tabLayout is never assigned in initViews, so this read is done with whatever value
            // the field holds when the method runs.
            Object mTabStrip = field.get(tabLayout);

            // The strip class is looked up by its full name, so the colour is set only when that
            // class is present at runtime; otherwise ClassNotFoundException is printed and the
            // tabs keep their default look.
            Method method = Class.forName("android.support.design.widget.TabLayout$SlidingTabStrip")
                    .getDeclaredMethod("setSelectedIndicatorColor", int.class);
            method.setAccessible(true);
            method.invoke(mTabStrip, Color.parseColor("#ed1b24"));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        try {
            setServiceBanner();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }


    String selectedBankID = "";
    LinearLayout selectedLayout, popularBankLayout;
    Intent intent;
    private ImageView ivImageView;
    private Button btnNext;
    private TextView ivBannerCross;
    private RelativeLayout relImageBanner;
    private ProgressBar progressBar1;
    CustomDialogNetworkRequest request;
    int bankPosition;

    // Pads the gap between the two texts so the line is 31 characters wide
    public String leftRightAlignbill(String str1, String str2) {
        try {
            String concat = str1 + str2;
            if (concat.length() < 31) {
                int i = 31 - (str1.length() + str2.length());
                // The array starts as NUL characters, which the replace below turns into spaces.
                char[] charArray = new char[i];
                String str = new String(charArray);
                str = str.replace("\0", " ");
                concat = str1 + str + str2;
            }
            return concat + "\n";
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Returned only when the padding throws, for example on a null argument, so callers can
        // get null instead of a line.
        return null;
    }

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
            // Asks for high-accuracy updates every second; the settings check below uses this
            // request to decide whether the device's location settings are good enough.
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

    public void mResult() {
        try {
            // Needs googleApiClient to be set; when it is not, the call fails and the exception is
            // only logged, so no settings result ever comes back.
            pendingResult = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, locationSettingsRequest.build());
            pendingResult.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
                    final Status status = locationSettingsResult.getStatus();
                    switch (status.getStatusCode()) {
                        // Settings already allow the request, so the location broadcast starts
                        // straight away without showing a dialog.
                        case LocationSettingsStatusCodes.SUCCESS:
                            triggerLocationBroadcast(AadhaarPayBaseActivity.this);
                            break;
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                // Shows the system dialog for turning on location; its answer
                                // returns to onActivityResult with request code 1000. Any other
                                // status code is ignored.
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
        switch (requestCode) {
            // Result from BankListActivity. The GPS service starts only while this screen is
            // resumed and not finishing; on Android O and later it must start as a foreground
            // service.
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
                // The requestCode test repeats the case label, so only the RESULT_OK check decides
                // here.
                if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
                    startLocationBroadcast();
                }
                break;
            case 333:
                // Code 333 is passed on only when the current page is HelpVideosFragment; on any
                // other page the result is dropped.
                int currentItem = viewPager.getCurrentItem();
                Fragment fragment = adapter.getItem(currentItem);
                if (fragment != null) {
                    if (fragment instanceof HelpVideosFragment) {
                        fragment.onActivityResult(requestCode, resultCode, data);
                    }
                }
                break;
            case IntentIntegrator.REQUEST_CODE:
                IntentResult res = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                if (res != null) {
                    String content = res.getContents();
                    String format = res.getFormatName();
                    // Empty or null contents are treated as a cancelled scan.
                    if (content == null || content.isEmpty()) {
                        Toast.makeText(((AadhaarPayBaseActivity) mContext).getApplicationContext(), "Scan Cancelled", Toast.LENGTH_SHORT).show();
                    } else {
                        if (format != null) {
                            // A CODE_128 barcode fills the text field and a QR code is parsed as
                            // scanned data; any other format is reported as cancelled, and a null
                            // format is silently ignored.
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


        // Checked after the request-code switch, so any result with result code 100 is also sent
        // to the history fragment when that page is showing, whatever the request code.
        if (resultCode == 100) {
            try {
                // Throws when data is null; the catch below logs it and nothing is forwarded.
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
        switch (view.getId()) {


            case R.id.txtSelectBank:
                try {
                    // The bank choice is cleared before the list opens, so cancelling the list
                    // leaves no bank selected.
                    bankPosition = -1;
                    selectedBankID = "";
                    startActivityForResult(new Intent(this, BankListActivity.class), 101);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;

            case R.id.change_rel:
                try {

                    // Clears the chosen bank and swaps the selected-bank panel for the
                    // popular-bank list with slide animations. selectedLayout and
                    // popularBankLayout must already be set, or the exception is only logged.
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
                    IntentIntegrator integrator = new IntentIntegrator(this);
                    // Any barcode type can be scanned here; the result handling later accepts only
                    // CODE_128 and QR_CODE.
                    integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                    integrator.setPrompt(getString(R.string.scan_adhar));
                    integrator.setOrientationLocked(true);
                    // Camera 0 is requested, and the orientation is locked while scanning.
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
        setContentView(R.layout.aadhaar_pay_activity);
        try {
            mContext = this;
            // Kept in a static field, so this activity stays referenced after it is destroyed
            // until another instance replaces it.
            serviceContext = AadhaarPayBaseActivity.this;
            intent = getIntent();
            try {
                // deviceType is static and changes only when a non-empty extra is given, so a
                // launch without the extra keeps the value from the previous launch.
                if (intent.getStringExtra("DEVICE_TYPE") != null && intent.getStringExtra("DEVICE_TYPE").length() > 0)
                    deviceType = intent.getStringExtra("DEVICE_TYPE");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            itemSelected = intent.getIntExtra("selected_item", 0);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Must run before the page listener and the MCC check below, because those use
            // viewPager and pref, which initViews assigns.
            initViews();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try {
            request = new CustomDialogNetworkRequest(this, this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            getAEPSData();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            locationReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        // The receiver removes itself after its first broadcast, closes the
                        // location dialogs and then checks for devices, so this runs once for each
                        // registration.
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
                    // Runs on every scroll frame of the first page, so the outage popup is kept
                    // from repeating only by isAPPopUpDisplayed.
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
                    // Only the first three pages send landing events. Which event is sent depends
                    // on the fragment type, not the page index.
                    if (position == 0 || position == 1 || position == 2) {
                        int currentItem = getViewPager(AadhaarPayBaseActivity.this).getCurrentItem();
                        Fragment fragment = getAdapter(AadhaarPayBaseActivity.this).getItem(currentItem);
                        if (fragment instanceof AadhaarPayTransaction) {
                            setLandEvent(getResources().getString(R.string.aadhaar_pay_tag) + " Landed");
                        } else if (fragment instanceof MoveToBankAeps) {
                            // this here is the anonymous listener, so the class name logged is the
                            // listener's and not the activity's.
                            MudraApplication.setEventView(new PubsubReqestModel("Aadhaar Pay Settlement Service", "Clicked", this.getClass().getSimpleName()));
                            setLandEvent(getResources().getString(R.string.m2b_tag) + "Landed");
                        } else if (fragment instanceof MoveToFundsTransfer) {
                            MudraApplication.setEventView(new PubsubReqestModel("Aadhaar Pay Settlement Service", "Clicked", this.getClass().getSimpleName()));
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
            // When the stored MCC version differs from the current one, the list is fetched again;
            // otherwise the saved list is shown. Missing keys both read as empty, so they count as
            // equal.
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
        super.onDestroy();
        // Each device receiver is removed in its own try, so one that was never registered or is
        // null does not stop the rest from being removed.
        try {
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
            // The location receiver is removed on every pause, so it has to be registered again on
            // resume to get later broadcasts.
            if (null != locationReceiver)
                LocalBroadcastManager.getInstance(this).unregisterReceiver(locationReceiver);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        if (requestCode == WRITE_LOACTION) {
            // The location status is checked only once a latitude other than the default "0" has
            // been saved.
            if (!pref.getString(Constants.LATITUDE_LOCATION, "0").equalsIgnoreCase("0"))
                checkLocationStatus();
        } else if (requestCode == 21) {
            // When GPS is already on, broadcasting starts at once; otherwise the user is asked to
            // turn it on.
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                startLocationBroadcast();
            else
                mEnableGps();
        } else if (requestCode == 6712) {
            dialogPermissionWithoutProceed(getString(R.string.location_permission), getString(R.string.location_permissio_setting));
        }
    }

}
