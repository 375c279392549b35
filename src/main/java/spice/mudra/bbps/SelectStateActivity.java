/*
 * Lets the user pick a state for a bill-payment category and then opens the next selection screen
 * or hands the state back to the caller. The state can come from a filterable list parsed out of
 * the cached category JSON, or from the device location turned into an admin area by the Geocoder.
 * Both routes end in stateClick, which the navigateDone flag lets through only once until the
 * location text is tapped again. When opened from the dashboard, a full-screen banner read from a
 * pipe-separated preference string may appear. Tapping that banner can open many other services,
 * and one of them sends a network request whose reply is handled in onResult.
 */
package spice.mudra.bbps;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tordaza.TordaZa;

import in.calnoria.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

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
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.bbpsnew.BbpsCategoryResponse;
import spice.mudra.bbps.bbpsnew.BillCategory;
import spice.mudra.bbps.bbpsnew.MappingDataItem;
import spice.mudra.bbps.fetchbillResponse.SelectCityActivity;
import spice.mudra.database.DBStateCity;
import spice.mudra.matm.activity.MicroATMIntroduction;
import spice.mudra.matm.activity.SpiceATMActivity;
import spice.mudra.rennetix.MPOSDeviceSelection;
import spice.mudra.rennetix.MosambiActivity;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.GPSTracker;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.PhisingDialog;

/**
 * The unchecked warning being suppressed comes from the raw cast of the serializable district list
 * read from the intent bundle in navigateActivity.
 */
@SuppressWarnings("unchecked")
public class SelectStateActivity extends RuntimePermissionsActivity implements View.OnClickListener, SelectStateAdapter.OnStateClickListener, VolleyResponse {

    /**
     * Set to this activity in onCreate; the MATM dialog and preference calls in onResult and
     * fetchingLocation use it, so those paths need onCreate to have run first.
     */
    Context mContext;
    private Toolbar mToolbar;
    private TextView waletBalanceAgent, wallet_balance,toolbarTitleText;
    private ImageView backArrowImage, notificationIconToolbar;
    private LinearLayout walletView;
    private View view;
    private RecyclerView recyclerView;
    private SelectStateAdapter stateAdapter;
    private EditText ed_state;
    /**
     * The same list instance is cleared and refilled by getDetailsFromDatabase and then handed to
     * the adapter, so the adapter and this field refer to one object.
     */
    private ArrayList<String> stateList = new ArrayList<>();
    private TextView txtLocation;
    private SharedPreferences pref;
    private LocationManager locationManager;
    /**
     * Both flags are recomputed from LocationManager in checkForGPSNetworkOn and again in
     * onActivityResult after the location settings screen returns.
     */
    private boolean isGPSEnabled, isNWEnabled;
    /**
     * Created in fetchingLocation together with mOverlayDialog; hideFetchingLocation checks only
     * this one before dismissing both, so the two must always be created as a pair.
     */
    private ProgressBarHandler materialDialog;
    private Dialog mOverlayDialog;
    private FrameLayout notificationLayout;
    private ProgressBar progressBar;
    private DBStateCity db;
    /**
     * Replaced in onCreate by the "selectedItem" extra, which yields null when the extra is
     * absent; it drives the category lookup in onCreate, the analytics label in stateClick and the
     * LPG branch in navigateActivity.
     */
    private String categoryName = "";
    /**
     * Becomes true on the first stateClick so later clicks and late location results do not
     * navigate twice; only the location text click sets it back to false, so list taps alone
     * cannot navigate a second time.
     */
    public boolean navigateDone = false;
    private String mobileNo = "";
    /**
     * Only assigned when the "from" extra is non-null; the value "dashboard" turns on the banner,
     * and the value is forwarded unchanged to every next screen.
     */
    private String from;
    /**
     * Request code passed to requestAppPermissions in aepsClicked; onPermissionsGranted does
     * nothing with it, so the AEPS flow has to be started again after permission is granted.
     */
    int WRITE_STORAGE = 31;
    /**
     * quick_pay is forwarded only on the quick-pay route to the district screen; billerId,
     * billerType and uiStateFilter come from extras or from the cached category lookup in
     * onCreate.
     */
    private String quick_pay = "", billerType = "", billerId = "", uiStateFilter = "";
    private TextView ivBannerCross;
    private RelativeLayout relImageBanner;
    private ImageView ivImageView;
    private DisplayImageOptions options;
    private LinearLayout outerView;
    private LinearLayout innerView;
    private ProgressBar progressBar1;
    /**
     * Decides which extras go to the district screen: the quick-pay pair when true, otherwise
     * "direct" and the mobile number.
     */
    private boolean fromQuickPay;
    /**
     * Holds only the auto-close timer from setImageView so the banner's cross button can cancel
     * it; the anytime-skip timer is never stored here.
     */
    private CountDownTimer countDownTimer;

    //cross relation
    private TextView txtCrossService,skipText;
    RelativeLayout rlCrossService;
    /**
     * Set in onCreate only when "from" equals "dashboard" ignoring case; setServiceBanner runs
     * only when it is true.
     */
    private boolean displayBanner;
    private Button btnNext;
    private AlertDialog alertDialogMatmService;
    /**
     * Registered with LocalBroadcastManager for the "locationReceiver" action while waiting for a
     * fresh fix; it is unregistered when replaced, after a state is chosen and in onDestroy.
     */
    private BroadcastReceiver locationReceiver;
    /**
     * Set just before the location settings screen is opened, so onActivityResult reacts only to a
     * return from that screen and ignores any other result.
     */
    private boolean triggeredLocationSettings;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout has to be inflated before setUpToolbar and the findViewById calls below run.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_state_activity);
        try {
            // Each extra read below sits in its own try so that one failing read is logged without
            // skipping the ones after it.
            MudraApplication.setScreenName(this, "BBPS State Screen", "BBPS State Screen");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            mContext = this;
            // pref must exist before setUpToolbar, which reads the stored balance from it.
            pref = PreferenceManager.getDefaultSharedPreferences(this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            categoryName = getIntent().getStringExtra("selectedItem");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // When this extra is missing or empty, the block further down looks the id up by
            // category name in the cached category list.
            billerId = getIntent().getStringExtra("selectedId");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            billerType = getIntent().getStringExtra("selectedCriteria");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Checked with hasExtra so that the default "" stays when the caller sends nothing,
            // instead of being replaced by null.
            if(getIntent().hasExtra("uiStateFilter"))
            {
                uiStateFilter = getIntent().getStringExtra("uiStateFilter");
            }
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }

        try {
            if (getIntent().hasExtra("mobileNo")) {
                mobileNo = getIntent().getStringExtra("mobileNo");
            }

            if (getIntent().getStringExtra("from") != null) {
                from = getIntent().getStringExtra("from");
            }

            // The comparison ignores case, so "Dashboard" and "DASHBOARD" also turn the banner on.
            if (from != null && from.equalsIgnoreCase("dashboard")) {
                displayBanner = true;
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Fallback lookup: the first cached category whose name equals categoryName ignoring
            // case supplies the id, the criteria and the state-filter flag. For example a
            // categoryName of "water" matches a catName of "Water". With no match, or with an
            // empty cache, the intent values stay as they were.
            if (billerId == null || billerId.isEmpty()) {
                String stateData = "";
                try {
                    stateData = MudraApplication.getDataBaseInstance().getBBPSCategoryData();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


                if (stateData != null && !stateData.isEmpty() && stateData.length() > 0) {
                    BbpsCategoryResponse regionData = new Gson().fromJson(stateData, BbpsCategoryResponse.class);

                    if (categoryName != null && !categoryName.isEmpty()) {
                        // The loop stops at the first match, so duplicate category names later in
                        // the list never override it.
                        for (int i = 0; i < regionData.getCategoryMdm().size(); i++) {
                            if (regionData.getCategoryMdm().get(i).getCatName().equalsIgnoreCase(categoryName)) {
                                billerId = regionData.getCategoryMdm().get(i).getCatId();
                                billerType = regionData.getCategoryMdm().get(i).getBillerMdmCriteria();
                                uiStateFilter = regionData.getCategoryMdm().get(i).getUiStateFilter();
                                break;
                            }
                        }

                    }
                }
            }
        }
        catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Both quick-pay extras are optional; when they are absent, quick_pay stays "" and
            // fromQuickPay stays false.
            if (getIntent().hasExtra("quick_pay")) {
                quick_pay = getIntent().getStringExtra("quick_pay");
            }

            if (getIntent().hasExtra("fromQuickPay")) {
                fromQuickPay = getIntent().getBooleanExtra("fromQuickPay", false);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // Must run after pref is set, and before the list is built so the toolbar is in place when
        // the screen draws.
        setUpToolbar();
        // Returns the stateList field itself, already sorted, so the assignment changes nothing
        // but keeps the field explicit.
        stateList = getDetailsFromDatabase();
        recyclerView = findViewById(R.id.recycler_view);
        txtLocation = findViewById(R.id.txtLocation);
        ed_state = findViewById(R.id.ed_state);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        relImageBanner = findViewById(R.id.relImageBanner);
        ivImageView = findViewById(R.id.ivImageView);
        ivBannerCross = findViewById(R.id.ivBannerCross);
        skipText = findViewById(R.id.skipText);
        outerView = findViewById(R.id.outerView);
        innerView = findViewById(R.id.innerView);
        progressBar1 = findViewById(R.id.progressBar1);
        txtLocation.setOnClickListener(this);
        rlCrossService = findViewById(R.id.rlCrossService);
        txtCrossService = findViewById(R.id.txtCrossService);
        btnNext = findViewById(R.id.btnNext);

        // This activity is passed in as the adapter's state-click listener, so a tapped row calls
        // stateClick with the state name.
        stateAdapter = new SelectStateAdapter(this, this, stateList, this);
        recyclerView.setAdapter(stateAdapter);
        ed_state.addTextChangedListener(new TextWatcher() {
            // Every change in the search box refilters the adapter with the full current text; the
            // before and after callbacks are left empty because only the final text matters.
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                try {
                    if (stateAdapter != null) {
                        stateAdapter.getFilter().filter(cs);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {
            }
        });

        // Runs last because setServiceBanner uses the banner views and btnNext, which are looked
        // up above.
        if (displayBanner) {
            setServiceBanner();
        }
    }

    /**
     * Binds the toolbar's views from its root view and sets the title. It hides the wallet area
     * and the notification icon, and attaches this activity as the click handler for back, the
     * wallet view and the balance text. Only the back arrow is handled in onClick.
     */
    private void setUpToolbar() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        view = mToolbar.getRootView();
        waletBalanceAgent = (TextView) view.findViewById(R.id.walet_balance);
        toolbarTitleText = view.findViewById(R.id.title_text);
        try {
            toolbarTitleText.setText(R.string.select_state);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        walletView = (LinearLayout) view.findViewById(R.id.wallet_click_view);
        walletView.setOnClickListener(this);
        // The wallet views get a listener but stay hidden on this screen.
        walletView.setVisibility(View.GONE);
        wallet_balance = (TextView) view.findViewById(R.id.wallet_balance);
        wallet_balance.setVisibility(View.VISIBLE);
        wallet_balance.setOnClickListener(this);
        backArrowImage = (ImageView) view.findViewById(R.id.back_arrow);
        backArrowImage.setOnClickListener(this);
        backArrowImage.setVisibility(View.VISIBLE);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        notificationIconToolbar = (ImageView) view.findViewById(R.id.notification);
        notificationLayout = (FrameLayout) view.findViewById(R.id.notificationLayout);
        notificationIconToolbar.setVisibility(View.GONE);
        // The balance text is the rupee string followed by the stored INIT_BALANCE value, or an
        // empty string if none is stored; it is filled in although the view is then hidden.
        wallet_balance.setText(getResources().getString(R.string.Rs) + "" + pref.getString(Constants.INIT_BALANCE, ""));
        wallet_balance.setVisibility(View.GONE);
    }

    /**
     * Clears the shared stateList and refills it from the "states" array of the cached category
     * JSON. It then sorts the list ignoring case and returns the same instance. For example
     * ["kerala","Assam","Bihar"] becomes ["Assam","Bihar","kerala"]. A null or empty cache returns
     * an empty list, and a failure while adding states is logged and leaves whatever was added.
     */
    private ArrayList<String> getDetailsFromDatabase() {
        stateList.clear();
        String stateData = MudraApplication.getDataBaseInstance().getBBPSCategoryData();
        if(stateData!=null && !stateData.isEmpty() && stateData.length()>0){
            BbpsCategoryResponse commonAdapterArraylistStates = new Gson().fromJson(stateData, BbpsCategoryResponse.class);

            try {
                stateList.addAll(commonAdapterArraylistStates.getStates());
            } catch (Exception e){
                Crashlytics.logException(e);
            }

            try {
                // The comparator uses compareToIgnoreCase so that names with different capitals
                // sort next to each other instead of all upper-case names coming first.
                Collections.sort(stateList, new Comparator<String>() {
                    @Override
                    public int compare(String lhs, String rhs) {
                        return lhs.compareToIgnoreCase(rhs);
                    }
                });
            } catch (Exception e){
                Crashlytics.logException(e);
            }
        }



        return stateList;
    }

    /**
     * Tries to obtain a location and, from it, a state. A last known fix, if any, is saved to
     * preferences and geocoded at once. Otherwise, if some provider is enabled, a receiver is
     * registered and the GPSTracker service is started to deliver a new fix. With both providers
     * off, the user is asked to open the location settings.
     */
    private void checkForGPSNetworkOn(){
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        if (locationManager != null) {

            Location location = null;
            String locationProvider = LocationManager.GPS_PROVIDER;
            android.location.Criteria criteria = new android.location.Criteria();
            criteria.setPowerRequirement(Criteria.POWER_LOW);
            // Passing false for enabledOnly lets a disabled provider be returned, so this only
            // picks where the first last-known fix is read from.
            String provider = locationManager.getBestProvider(criteria, false);

            if (provider != null) {
                // True only when both fine and coarse location are denied; with either one granted
                // the method goes on.
                boolean permission = (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) &&
                        (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED);
                // Returning here skips the provider checks, the dialog and the geocoding entirely,
                // so a tap on the location text does nothing visible without a location
                // permission.
                if (permission)
                    return;
                location = locationManager.getLastKnownLocation(provider);
            }
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            isNWEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // Network is read before GPS, so when both have a last known fix the GPS fix
            // overwrites the network one and wins.
            if (isNWEnabled) {
                if (locationManager != null) {
                    locationProvider = LocationManager.NETWORK_PROVIDER;
                    if (locationManager.getLastKnownLocation(locationProvider) != null)
                        location = locationManager.getLastKnownLocation(locationProvider);
                }
            }
            if (isGPSEnabled) {
                if (locationManager != null) {
                    locationProvider = LocationManager.GPS_PROVIDER;
                    if (locationManager.getLastKnownLocation(locationProvider) != null)
                        location = locationManager.getLastKnownLocation(locationProvider);
                }
            }

            // With no cached fix at all, the method waits for a broadcast rather than failing, but
            // only if at least one provider is switched on.
            if (location == null) {
                if (isNWEnabled || isGPSEnabled) {

                    try {
                        // Any earlier receiver is removed first, so repeated taps on the location
                        // text leave only one receiver registered.
                        if (locationReceiver != null) {
                            LocalBroadcastManager.getInstance(this).unregisterReceiver(locationReceiver);
                        }
                        locationReceiver = new BroadcastReceiver() {
                            @Override
                            public void onReceive(Context context, Intent intent) {
                                // The intent's contents are ignored; getAddressFromLatLng reads
                                // the coordinates from preferences and, on success, passes the
                                // admin area to stateClick.
                                String area = getAddressFromLatLng();

                            }
                        };

                        LocalBroadcastManager.getInstance(this).registerReceiver(locationReceiver, new IntentFilter("locationReceiver"));

                        // From Android 8.0, services started while the app may be in the
                        // background go through startForegroundService, which obliges the service
                        // to call startForeground soon after starting.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            startForegroundService(new Intent(this, GPSTracker.class));
                        } else {
                            startService(new Intent(this, GPSTracker.class));
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    // The callback opens the location settings only when it is passed true; it
                    // returns null because the Kotlin lambda expects Unit.
                    AlertManagerKt.showAlertDialog(this, "", getString(R.string.location_off), getString(R.string.ok), getString(R.string.pl_cancel), aBoolean -> {
                        if (aBoolean) {
                            try {
                                triggeredLocationSettings = true;
                                // The request code is not checked in onActivityResult; the
                                // triggeredLocationSettings flag set just before is what marks
                                // this return.
                                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1);
                            } catch (Exception ignored) {}
                        }
                        return null;
                    });
                }
            } else {
                // Coordinates are stored as strings by concatenation, for example a latitude of
                // 28.5 becomes "28.5", and getAddressFromLatLng parses them back with
                // Double.parseDouble. commit writes them before the geocoding call below reads
                // them.
                SharedPreferences.Editor editor = pref.edit();
                editor.putString(Constants.LATITUDE_LOCATION, location.getLatitude() + "");
                editor.putString(Constants.LONGITUDE_LOCATION, location.getLongitude() + "");
                editor.putString("accuracy_location", location.getAccuracy() + "");
                editor.commit();
                String area = getAddressFromLatLng();
            }
        }
    }

    /**
     * Reads the saved coordinates, with "0" when none are stored, and asks the Geocoder for at
     * most one address. On a hit it passes the address's admin area to stateClick with index -1
     * and returns the locality. With no address, or an IOException, it closes the progress overlay
     * and returns an empty string.
     */
    private String getAddressFromLatLng() {
        String lat = pref.getString(Constants.LATITUDE_LOCATION, "0");
        String lng = pref.getString(Constants.LONGITUDE_LOCATION, "0");

        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(Double.parseDouble(lat), Double.parseDouble(lng), 1);

            if (addresses.size() > 0) {
                // Index -1 marks a state that did not come from a list row; stateClick does not
                // use the index.
                stateClick(addresses.get(0).getAdminArea(), -1);
                return addresses.get(0).getLocality();
            } else {
                hideFetchingLocation();
                return "";
            }
        } catch (IOException e) {
            Crashlytics.logException(e);
            hideFetchingLocation();
            return "";
        }
    }

    /**
     * Closes the progress handler and the overlay dialog only when the progress handler exists and
     * is showing. It is safe to call when fetchingLocation never ran, because then materialDialog
     * is null.
     */
    private void hideFetchingLocation() {
        try {
            if (materialDialog != null && materialDialog.isShowing()) {
                materialDialog.hide();
                mOverlayDialog.dismiss();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity, so only the back arrow and the location text react here;
        // other views that use this listener do nothing.
        if (v == backArrowImage) {
            try {
                onBackPressed();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v == txtLocation) {
            // Resetting the flag lets the coming location result navigate even if a state was
            // chosen earlier on this screen.
            navigateDone = false;
            // A stored latitude other than "0" means coordinates were saved earlier, so they are
            // geocoded at once without asking for a new fix; for example a stored "28.5" skips the
            // provider checks.
            if (!pref.getString(Constants.LATITUDE_LOCATION, "0").equalsIgnoreCase("0")) {
                String area = getAddressFromLatLng();
            } else {
                checkForGPSNetworkOn();
            }
        }
    }

    /**
     * Shows a "fetching location" progress message over a non-cancelable panel-style dialog. Both
     * stay up until hideFetchingLocation dismisses them. Failures to show either one are ignored
     * so the location lookup still goes on.
     */
    public void fetchingLocation(){
        materialDialog = new ProgressBarHandler(mContext);
        materialDialog.setMessage(getResources().getString(R.string.fetching_location));
        mOverlayDialog=new Dialog(this,android.R.style.Theme_Panel);
        mOverlayDialog.setCancelable(false);
        try {
            mOverlayDialog.show();
        } catch (Exception ignored) {}
        try {
            materialDialog.show();
        } catch (Exception ignored) {}
    }

    /**
     * Shared end point for list taps and geocoded locations; the parameter named position holds
     * the state name. The overlay is closed first even on repeat calls. Only the first call after
     * a reset saves the state, writes it into the cached category record for billerId and logs
     * analytics. That call then either returns the state to the caller or moves on to the next
     * screen.
     */
    @Override
    public void stateClick(String position, int index) {

        hideFetchingLocation();

        if (!navigateDone) {
            navigateDone = true;

            try {
                // The chosen name is kept under "bbps_state_selected" with commit, so it is on
                // disk before the next screen starts.
                pref.edit().putString("bbps_state_selected", position).commit();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {

                // The cached category JSON for this billerId is read, given the new state and
                // written back; with no cached record nothing is written.
                String categoryDataNew = MudraApplication.getDataBaseInstance().getCategoryDataByCityState(billerId);
                if (categoryDataNew != null && !categoryDataNew.isEmpty()) {
                    BillCategory billCategory = new Gson().fromJson(categoryDataNew, BillCategory.class);
                    billCategory.setState(position);

                    MudraApplication.getDataBaseInstance().updateCategoryState(billerId, new Gson().toJson(billCategory));

                }
            }
            catch (Exception e) {
                try {
                    Crashlytics.logException(e);
                }
                catch (Exception d) {
                    Crashlytics.logException(d);
                }
            }


            try {
                MudraApplication.setGoogleEvent(categoryName + " BBPS " + position + " selected", "Selected", position + "State Selected");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // If "isCategoryActivity" is true, the state goes back to the caller with result code
            // 101 under "selectedState" and this screen finishes. If the extra is false or absent,
            // the next screen opens instead.
            if (getIntent().hasExtra("isCategoryActivity")) {
                if (getIntent().getBooleanExtra("isCategoryActivity", false)) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("selectedState", position);
                    setResult(101, returnIntent);
                    finish();
                } else {
                    navigateActivity(position);
                }
            } else {
                navigateActivity(position);
            }

            try {
                // Runs on both paths, including when no receiver was ever registered; any
                // exception from it is only logged.
                LocalBroadcastManager.getInstance(this).unregisterReceiver(locationReceiver);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Picks the next screen. Categories named "LPG GAS" or "Book a cylinder" go to the district
     * screen with the districts for the chosen state. Criteria "COND2" goes to the city screen.
     * Everything else goes to the operator screen. This activity stays on the back stack in all
     * three cases.
     */
    private void navigateActivity(String position) {
        if (categoryName.equalsIgnoreCase("LPG GAS") || categoryName.equalsIgnoreCase("Book a cylinder")) {
            ArrayList<String> filterValue = new ArrayList<>();

            String passed_dtl = "";
            String billerIdMain = "";

            // Without a "bundle" extra, the district screen gets an empty district list and empty
            // billerIdMain and passed_dtl strings.
            if (getIntent().hasExtra("bundle")) {
                Bundle args = getIntent().getBundleExtra("bundle");

                try {
                    billerIdMain = getIntent().getStringExtra("billerIdMain");
                    passed_dtl = getIntent().getStringExtra("passed_dtl");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                ArrayList<MappingDataItem> districtList = (ArrayList<MappingDataItem>) args.getSerializable("district_list");

                // The first entry whose state name equals the chosen state ignoring case supplies
                // the districts. For example a chosen "Bihar" matches an entry with state "BIHAR",
                // its filter values are copied, and the loop stops.
                if (districtList != null) {
                    for (int i = 0; i < districtList.size(); i++) {

                        String stateName = districtList.get(i).getStateName();

                        if (stateName != null && position != null && position.equalsIgnoreCase(stateName)) {

                            try {
                                // The break comes after addAll inside the try, so if that entry's
                                // filter values cannot be added the loop goes on to look for a
                                // later matching entry.
                                filterValue.addAll(districtList.get(i).getFilterValue());
                                break;
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }

                    }
                }
            }

            Intent i = new Intent(SelectStateActivity.this, SelectDistrictActivity.class);
            i.putExtra("selectedItem", categoryName);
            i.putStringArrayListExtra("district", filterValue);
            i.putExtra("selectedState", position);
            i.putExtra("selectedCriteria", billerType);
            i.putExtra("selectedId", billerId);
            i.putExtra("billerIdMain", billerIdMain);
            i.putExtra("passed_dtl", passed_dtl);
            i.putExtra("from", from);

            // A quick-pay launch forwards its quick-pay values; any other launch is marked direct
            // and forwards the mobile number instead.
            if (fromQuickPay) {
                i.putExtra("fromQuickPay", fromQuickPay);
                i.putExtra("quick_pay", quick_pay);
            } else {
                i.putExtra("direct", "true");
                i.putExtra("mobileNo", mobileNo);
            }

            startActivity(i);
        } else {

            // A null billerType, or any value other than "COND2", falls through to the operator
            // screen.
            if(billerType!=null && billerType.equalsIgnoreCase("COND2"))
            {
                Intent i = new Intent(SelectStateActivity.this, SelectCityActivity.class);
                i.putExtra("selectedItem", categoryName);
                i.putExtra("selectedState", position);
                i.putExtra("selectedId", billerId);
                i.putExtra("selectedCriteria", billerType);
                i.putExtra("direct", "true");
                i.putExtra("mobileNo", mobileNo);
                i.putExtra("from", from);
                i.putExtra("uiStateFilter", uiStateFilter);
                startActivity(i);
            }
            else {

                Intent i = new Intent(SelectStateActivity.this, SelectOperatorActivity.class);
                i.putExtra("selectedItem", categoryName);
                i.putExtra("selectedState", position);
                i.putExtra("selectedId", billerId);
                i.putExtra("selectedCriteria", billerType);
                i.putExtra("direct", "true");
                i.putExtra("mobileNo", mobileNo);
                i.putExtra("from", from);
                i.putExtra("uiStateFilter", uiStateFilter);
                startActivity(i);
            }
        }
    }

    /**
     * finish is called after the default back handling so this screen closes even if the default
     * handling does not finish it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Builds the request map from the common base parameters plus the auth token, agent id, client
     * id, mode "APP" and service "MATM". It records the request with userExApiRequest and posts
     * the map to the initApp endpoint. This activity is passed as the VolleyResponse, so the reply
     * arrives in onResult tagged with Constants.FETCH_FINO_DATA. Any exception is logged and no
     * request is sent.
     */
    public void getFinoCredentials() {
        try {
            HashMap<String, String> hashmap = spice.mudra.utils.CommonUtility.getBasicUrlParamsJson(this);


            hashmap.put("token", spice.mudra.utils.CommonUtility.getAuth());
            hashmap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            hashmap.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
            hashmap.put("mode", "APP");
            hashmap.put("service", "MATM");

            // The request is recorded with the map's toString form before being sent, so the log
            // shows the map as it was when posted.
            KotlinCommonUtilityKt.userExApiRequest(Constants.MICRO_ATM_URL + "initApp", "SelectStateActivity",
                    "FINO DATA", "POST", hashmap.toString(), "FETCH_FINO_DATA");

            AEPSNetworkRequestClass fetchAepsLoginDetailModel = new AEPSNetworkRequestClass(this, this);
            fetchAepsLoginDetailModel.makePostRequestObjetMapFino(Constants.MICRO_ATM_URL + "initApp",
                    true, hashmap, Constants.FETCH_FINO_DATA, "");

        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    @Override
    public void onResult(String result, String communicationCode) {

        // Only replies carrying the FETCH_FINO_DATA code are handled; any other code is ignored.
        if (communicationCode == Constants.FETCH_FINO_DATA) {

            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(result);

                // "rd" holds the message shown on failure, "rs" the status, where "S" means
                // success, and "payload" the data to store. A missing "respCode" makes getString
                // throw, which is logged and stores nothing.
                String message = jsonObject.optString("rd");
                String urlResult = jsonObject.optString("rs");
                JSONObject payload = jsonObject.optJSONObject("payload");

                KotlinCommonUtilityKt.userExApiResponse(String.valueOf(payload), jsonObject.getString("respCode"),
                        message, urlResult, "FETCH_FINO_DATA");

                if (urlResult.equalsIgnoreCase("S")) {

                    // Each preference is committed separately, so every value is on disk before
                    // the next line runs; a later failure does not undo the earlier writes.
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_merchant_id", payload.optString("merchantId")).commit();
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_version", payload.optString("version")).commit();
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_error_msg", payload.optString("udf1")).commit();
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_denominations", payload.optString("udf2")).commit();

                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("payswiff_error_msg", payload.optString("paySwiffErrorMsg")).commit();
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("payswiff_denominations", payload.optString("paySwiffAmtList")).commit();

                    try {
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("matm_outage_cash_withdrawal", payload.optString("outageSectionCW")).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("matm_outage_balance_enquiry", payload.optString("outageSectionBE")).commit();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        String multiple_flag = payload.optString("udf3");
                        // "udf3" is expected as two pipe-separated parts, the check flag and its
                        // value. For example "Y|100" stores "Y" and "100". A value without a pipe
                        // stores the first part and then throws on the second index, which is
                        // caught and logged.
                        String[] multiple = multiple_flag.split("\\|");
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_multiple_check", multiple[0]).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_multiple_value", multiple[1]).commit();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {

                        // Same two-part pipe format as udf3, stored under the payswiff multiple
                        // keys; a missing second part leaves only the check key updated.
                        String payswiff_multiple_flag = payload.optString("paySwiffMultiple");
                        String[] pySwiffMultiple = payswiff_multiple_flag.split("\\|");
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("payswiff_multiple_check", pySwiffMultiple[0]).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("payswiff_multiple_value", pySwiffMultiple[1]).commit();

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {

                        // Entries are separated by "|" and fields inside an entry by "#". Id "156"
                        // fills five keys: id, visibility, error message, minimum and maximum
                        // amount. Id "157" fills three keys: id, visibility and error message. For
                        // example "156#Y#Not allowed#100#10000" stores Y, "Not allowed", 100 and
                        // 10000. A short entry throws partway, and that stops all entries after
                        // it.
                        String payswiffServiceListFlag = payload.optString("paySwiffServiceList");
                        String[] payswiffServiceList = payswiffServiceListFlag.split("\\|");
                        if (payswiffServiceList != null && payswiffServiceList.length > 0) {

                            for (int i = 0; i < payswiffServiceList.length; i++) {

                                String[] payswiffServiceListArrayData = payswiffServiceList[i]
                                        .split("\\#");
                                if (payswiffServiceListArrayData != null
                                        && payswiffServiceListArrayData.length > 0) {

                                    if (payswiffServiceListArrayData[0].equalsIgnoreCase("156")) {

                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_CW_SERVICE_ID, payswiffServiceListArrayData[0]).commit();
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_CW_VISIBILITY, payswiffServiceListArrayData[1]).commit();
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_CW_ERROR_MSG, payswiffServiceListArrayData[2]).commit();
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_CW_MINIMUM_AMOUNT, payswiffServiceListArrayData[3]).commit();
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_CW_MAXIMUM_AMOUNT, payswiffServiceListArrayData[4]).commit();

                                    }
                                    if (payswiffServiceListArrayData[0].equalsIgnoreCase("157")) {

                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_BE_SERVICE_ID, payswiffServiceListArrayData[0]).commit();
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_BE_VISIBILITY, payswiffServiceListArrayData[1]).commit();
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_BE_ERROR_MSG, payswiffServiceListArrayData[2]).commit();

                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }


                    try {

                        // Same "|" and "#" format and the same ids as the list above, stored under
                        // the FINO-named constants; an unknown id is skipped.
                        String serviceListFino = payload.optString("serviceList");
                        String[] services = serviceListFino.split("\\|");
                        if (services != null && services.length > 0) {

                            for (int i = 0; i < services.length; i++) {

                                String[] serviceArrayData = services[i]
                                        .split("\\#");
                                if (serviceArrayData != null
                                        && serviceArrayData.length > 0) {

                                    if (serviceArrayData[0].equalsIgnoreCase("156")) {

                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_CW_SERVICE_ID, serviceArrayData[0]).commit();
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_CW_VISIBILITY, serviceArrayData[1]).commit();
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_CW_ERROR_MSG, serviceArrayData[2]).commit();
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_CW_MINIMUM_AMOUNT, serviceArrayData[3]).commit();
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_CW_MAXIMUM_AMOUNT, serviceArrayData[4]).commit();

                                    }
                                    if (serviceArrayData[0].equalsIgnoreCase("157")) {

                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_BE_SERVICE_ID, serviceArrayData[0]).commit();
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_BE_VISIBILITY, serviceArrayData[1]).commit();
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_BE_ERROR_MSG, serviceArrayData[2]).commit();

                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    // Three cases. If the intro has been seen and no MATM service is stored, the
                    // user picks from the visible options. If the intro has not been seen, the
                    // intro screen opens. If the intro has been seen and a service is already
                    // stored, the MATM screen opens with it.
                    try {
                        //check to display intro screen or not
                        if (PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("micro_atm_intro@#$", false)
                                && PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, "").equalsIgnoreCase("")) {

                            try {
                                // With both options visible, a chooser dialog lets the user pick.
                                // With only one visible, that one is stored and opened straight
                                // away. With neither visible, the default "FINO" value is stored
                                // and opened.
                                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_fino_service_visibility", "").equalsIgnoreCase("Y")
                                        && PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_payswiff_service_visibility", "").equalsIgnoreCase("Y")) {

                                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(mContext);
                                    alertBuilder.setCancelable(false);
                                    LayoutInflater inflater = getLayoutInflater();
                                    View view = inflater.inflate(R.layout.matm_services_dialog, null);
                                    alertBuilder.setView(view);
                                    TextView txtFino = (TextView) view.findViewById(R.id.txtFino);
                                    TextView txtPayswiff = (TextView) view.findViewById(R.id.txtPayswiff);
                                    ImageView imgCrose = (ImageView) view.findViewById(R.id.imgCrose);


                                    txtFino.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_fino_service_text", ""));
                                    txtPayswiff.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_payswiff_service_text", ""));
                                    RelativeLayout relFino = (RelativeLayout) view.findViewById(R.id.relFino);
                                    RelativeLayout relPayswiff = (RelativeLayout) view.findViewById(R.id.relPayswiff);

                                    try {
                                        // The dialog field is read only when the user clicks, and
                                        // by then the create call below has assigned it.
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
                                        relFino.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                try {
                                                    ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- FINO MATM Service",
                                                            "clicked", "FINO MATM Service", 1L);
                                                } catch (Exception ex) {
                                                    Crashlytics.logException(ex);
                                                }

                                                // The choice is committed first and then read back
                                                // from preferences into the MATM_TYPE extra, so the
                                                // extra always matches the stored choice.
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
                                            public void onClick(View v) {

                                                try {
                                                    ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- MINI MAGIC MATM Service",
                                                            "clicked", "MINI MAGIC MATM Service", 1L);
                                                } catch (Exception ex) {
                                                    Crashlytics.logException(ex);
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

                                    // The dialog is created only after all listeners are attached,
                                    // and is assigned to the field before show, so every click
                                    // handler finds it set.
                                    alertDialogMatmService = alertBuilder.create();
                                    // A transparent window background lets the inflated layout
                                    // supply its own background; the dim amount comes from
                                    // Constants.DIALOG_BACK_RANGE.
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
                            Intent i = new Intent(mContext, MicroATMIntroduction.class);
                            startActivity(i);
                        } else {
                            // With both options visible, the earlier stored choice is reused as
                            // is. Otherwise the stored choice is overwritten with the one visible
                            // option, or with "FINO" when neither is visible.
                            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_fino_service_visibility", "").equalsIgnoreCase("Y")
                                    && PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_payswiff_service_visibility", "").equalsIgnoreCase("Y")) {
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
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                } else {
                    // On failure an "rc" of "1" logs the user out and clears the task; any other
                    // value shows the "rd" message. A missing "rc" throws and is only logged.
                    if (jsonObject.getString("rc").equalsIgnoreCase("1")) {
                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                    } else {
                        AlertManagerKt.showAlertDialog(this, "", message);
                    }
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }
    
    /**
     * Reacts only when coming back from the location settings opened by checkForGPSNetworkOn,
     * which also set locationManager. Both providers must now be on for anything to happen; with
     * only one on, the user has to tap the location text again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (triggeredLocationSettings) {
            triggeredLocationSettings = false;
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            isNWEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (isGPSEnabled && isNWEnabled) {
                // The progress overlay is shown first, then the click follows the txtLocation path
                // into onClick, and the overlay stays until stateClick closes it.
                fetchingLocation();
                txtLocation.performClick();
            }

        }
    }

    /**
     * Left empty, so granting the storage permission asked for in aepsClicked does not resume that
     * flow.
     */
    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Any exception from unregistering, for example when no receiver was set, is only
            // logged.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(locationReceiver);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Opens an AEPS flow when "aeps_enabled" is "Y", a CSR id is stored and the storage
     * permissions are granted. The stored biometric device name, matched ignoring case among six
     * known names, is sent as DEVICE_TYPE. An unknown or empty name opens the device selection
     * screen instead, and position is forwarded as "selected_item". The screen finishes only on
     * that launch path.
     */
    private void aepsClicked(int position) {
        try {
            String aeps_enabled = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("aeps_enabled", "");
            String csr_id = PreferenceManager.getDefaultSharedPreferences(this).
                    getString(Constants.CSR_ID, "");
            if (aeps_enabled!=null &&  aeps_enabled.equalsIgnoreCase("Y")) {
                // An empty CSR id shows the AEPS error dialog, and no screen opens.
                if (csr_id.equalsIgnoreCase("")) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AEPS service not available", "clicked", "AEPS service not available");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    CommonUtility.showDialogError(this, getString(R.string.aeps_error));
                } else {

                    if (spice.mudra.utils.CommonUtility.hasPermissions(this, spice.mudra.utils.CommonUtility.permissionsReadWriteValues())) {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- ATM clicked", "clicked", "ATM clicked");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        if (PreferenceManager.getDefaultSharedPreferences(this).getString("biometric_device", "").equalsIgnoreCase("MANTRA")) {
                            Intent i = new Intent(this, NewAepsActivity.class);
                            i.putExtra("DEVICE_TYPE", "MANTRA");
                            i.putExtra("selected_item", position);
                            startActivity(i);
                        } else if (PreferenceManager.getDefaultSharedPreferences(this).getString("biometric_device", "").equalsIgnoreCase("MORPHO")) {
                            Intent i = new Intent(this, NewAepsActivity.class);
                            i.putExtra("DEVICE_TYPE", "MORPHO");
                            i.putExtra("selected_item", position);
                            startActivity(i);
                        } else if (PreferenceManager.getDefaultSharedPreferences(this).getString("biometric_device", "").equalsIgnoreCase("PRECISION")) {
                            Intent i = new Intent(this, NewAepsActivity.class);
                            i.putExtra("DEVICE_TYPE", "PRECISION");
                            i.putExtra("selected_item", position);
                            startActivity(i);
                        } else if (PreferenceManager.getDefaultSharedPreferences(this).getString("biometric_device", "").equalsIgnoreCase("SECUGEN")) {
                            Intent i = new Intent(this, NewAepsActivity.class);
                            i.putExtra("DEVICE_TYPE", "SECUGEN");
                            i.putExtra("selected_item", position);
                            startActivity(i);
                        } else if (PreferenceManager.getDefaultSharedPreferences(this).getString("biometric_device", "").equalsIgnoreCase("EVOLUTE")) {
                            Intent i = new Intent(this, NewAepsActivity.class);
                            i.putExtra("DEVICE_TYPE", "EVOLUTE");
                            i.putExtra("selected_item", position);
                            startActivity(i);
                        } else if (PreferenceManager.getDefaultSharedPreferences(this).getString("biometric_device", "").equalsIgnoreCase("STARTEK")) {
                            Intent i = new Intent(this, NewAepsActivity.class);
                            i.putExtra("DEVICE_TYPE", "STARTEK");
                            i.putExtra("selected_item", position);
                            startActivity(i);
                        } else {
                            Intent i = new Intent(this, AEPSDeviceSelectActivity.class);
                            i.putExtra("selected_item", position);
                            startActivity(i);
                        }
                        finish();
                    } else {
                        // Missing permissions start a runtime request with code WRITE_STORAGE;
                        // because the grant callback is empty, the user must tap again afterwards.
                        requestAppPermissions(spice.mudra.utils.CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
                    }
                }
            } else {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- ATM not available", "clicked", "ATM");
                String aeps_msg = PreferenceManager.getDefaultSharedPreferences(this).getString("aeps_message", "");
                serviceNotAvailable(aeps_msg);
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

    }

    /**
     * Opens the money transfer module when "dmt_enabled" is "Y". If the phishing flag is "Y", the
     * warning dialog is shown first and the module opens only from its callback, whatever boolean
     * that callback gets. The callback launch sends no DMT_SELECTED extra, and the direct launch
     * sends DMT_SELECTED 1. Both launches set "key_intent" to "init" and finish this screen.
     */
    private void spiceDMTSelected() {
        try {
            try {
                // Event logging failures only print a stack trace and do not stop the transfer
                // flow.
                TordaZa.logEvent("spiceDMTSelected clicked");
            } catch (Exception e) {
                e.printStackTrace();
            }
            String dmt_enabled = PreferenceManager.getDefaultSharedPreferences(this).
                    getString("dmt_enabled", "");

            dmt_enabled = PreferenceManager.getDefaultSharedPreferences(this).
                    getString("dmt_enabled", "");

            if (dmt_enabled!=null && dmt_enabled.equalsIgnoreCase("Y")) {
                if (PreferenceManager.getDefaultSharedPreferences(this).getString("phishing_flag#$#", "").equalsIgnoreCase("Y")) {

                    try {
                        PhisingDialog phisingDialog = new PhisingDialog(mContext);
                        phisingDialog.show();
                        phisingDialog.setCallback(aBoolean -> {

                            try{
                                phisingDialog.dismiss();
                                mContext.startActivity(new Intent(mContext, NewMoneyTransferModule.class).putExtra("title", "Money_Transfer").putExtra("selectedItem", 0).putExtra("FINO", false).putExtra("IBL", false));
                                //key_intent
                                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("key_intent", "init").commit();
                                finish();
                            }
                            catch(Exception e) {
                                Crashlytics.logException(e);
                            }

                            return null;
                        });

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    mContext.startActivity(new Intent(mContext, NewMoneyTransferModule.class).putExtra("title", "Money_Transfer").putExtra("selectedItem", 0).putExtra("FINO", false).putExtra("IBL", false).putExtra("DMT_SELECTED",1));
                    //key_intent
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("key_intent", "init").commit();
                    finish();
                }
            } else {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- DMT service not available", "clicked", "DMT Service");
                String dmt_msg = PreferenceManager.getDefaultSharedPreferences(this).getString("dmt_message", "");
                serviceNotAvailable(dmt_msg);
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Looks up the id and criteria of the cached category whose name equals subAction ignoring
     * case, then hands them to CommonUtility.goToView with the "dashboard" source. An empty
     * subAction, or no match, passes empty id and criteria. An empty cache does nothing.
     */
    private void setCrossBBPSOfferActivity(String subAction) {
        try {
            try {
                TordaZa.logEvent("setCrossBBPSOfferActivity clicked");
            } catch (Exception e) {
                e.printStackTrace();
            }
            String bbps_enabled = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("bbps_enabled", "");
            if (bbps_enabled!=null && bbps_enabled.equalsIgnoreCase("Y")) {
                String getBBPSServiceDataString = "";
                try {
                    getBBPSServiceDataString = MudraApplication.getDataBaseInstance().getBBPSCategoryData();
                } catch (Exception exception) {
                    Crashlytics.logException(exception);
                }

                // These locals shadow the fields of the same name, so this lookup never changes
                // the activity's own billerId.
                String billerId = "";
                String billCriteria = "";
                if (getBBPSServiceDataString != null && getBBPSServiceDataString.length() > 0) {
                    BbpsCategoryResponse commonAdapterArraylist = new Gson().fromJson(getBBPSServiceDataString, BbpsCategoryResponse.class);
                    if (!TextUtils.isEmpty(subAction)){
                        for (int i = 0; i < commonAdapterArraylist.getCategoryMdm().size(); i++) {
                            if (!commonAdapterArraylist.getCategoryMdm().get(i).getCatName().equalsIgnoreCase(subAction)) {
                            } else {
                                billerId = commonAdapterArraylist.getCategoryMdm().get(i).getCatId();
                                billCriteria = commonAdapterArraylist.getCategoryMdm().get(i).getBillerMdmCriteria();
                                break;
                            }
                        }
                    }
                    spice.mudra.utils.CommonUtility.goToView(billCriteria, billerId, subAction, this,"dashboard");
                }
            } else {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- " + subAction + " Not Available", "clicked",
                        "BBPS Service");
                String bbps_msg = PreferenceManager.getDefaultSharedPreferences(this).getString("bbps_message", "");
                serviceNotAvailable(bbps_msg);
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

    }


    /**
     * Shows the given message with an empty title and a callback that returns null; an empty
     * message still opens the dialog.
     */
    private void serviceNotAvailable(String message) {
        try {
            AlertManagerKt.showAlertDialog(this, "", message, () ->null);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Logs the click and then opens the registration screen and finishes when "digi_gold_enabled"
     * is "Y"; otherwise it shows "digi_gold_message".
     */
    private void hitForGold() {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- " + "DIGI GOLD Service Dashboard", "clicked",
                    "DIGI GOLD Service Dashboard");

            String digi_gold_enabled = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("digi_gold_enabled", "");
            if (digi_gold_enabled!=null && digi_gold_enabled.equalsIgnoreCase("Y")) {
                try {
                    startActivity(new Intent(this, DigiGoldNewRegistration.class));
                    finish();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- DIGI GOLD not available", "clicked", "DIGI GOLD");
                String gold_msg = PreferenceManager.getDefaultSharedPreferences(this).getString("digi_gold_message", "");
                serviceNotAvailable(gold_msg);
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Reads the "bbps_splash" preference, splits it on "|" and decides from the enabled status,
     * the version and a view counter whether the banner shows. It then sets up the banner's click
     * routing for the cross service, and the cross button that closes the banner.
     */
    private void setServiceBanner() {
        try {
            String scroll_down = PreferenceManager.getDefaultSharedPreferences(this).getString("bbps_splash", "");
            if (scroll_down!=null && scroll_down.length() > 0) {
                // A value without any pipe hides the banner, and so does a missing or empty value
                // further down.
                if (scroll_down.contains("|")) {
                    String[] serviceIFSC = scroll_down.split("\\|");
                    //enabled_status|max_counter|version_number|anytime_skip|no_image_display|anytime_skip_time|image_url|duration|background_color|cross_enabled|cross_service_code|cross_service_text|cross_sub_service_code|banner_id|skip_text|button_flag|button_text
                    String enabled_status = serviceIFSC[0];
                    // Indexes 0 to 13 are required; fewer fields, or a non-numeric max_counter,
                    // throw and are caught by the outer try. That also skips the rest of the
                    // method, including the cross-button listener.
                    int max_counter = Integer.parseInt(serviceIFSC[1]);
                    String version_number = serviceIFSC[2];
                    String anytime_skip = serviceIFSC[3];
                    String no_image_display = serviceIFSC[4];
                    String anytime_skip_time = serviceIFSC[5];
                    String image_url = serviceIFSC[6];
                    String duration = serviceIFSC[7];
                    String background_color = serviceIFSC[8];
                    String cross_enabled = serviceIFSC[9];
                    String cross_service_code = serviceIFSC[10];
                    String cross_service_text = serviceIFSC[11];
                    String cross_sub_service_code = serviceIFSC[12];
                    String banner_id = serviceIFSC[13];

                    String btnFlag ="";
                    String btnText ="";
                    String crossSkipText ="";
                    // The last three fields are optional; if they are missing, the skip text,
                    // button flag and button text keep the values assigned so far.
                    try {
                        crossSkipText = serviceIFSC[14];
                        btnFlag = serviceIFSC[15];
                        btnText = serviceIFSC[16];
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    // The banner id is saved and the refresh flag is reset to "false" on every
                    // call, before the enabled check.
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("bbps_banner_id", banner_id).commit();
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("bbps_splash_refresh_flag", "false").commit();

                    if (enabled_status.equalsIgnoreCase("true")) {
                        String prevVersion = PreferenceManager.getDefaultSharedPreferences(this).getString("bbps_splash_ver", "");
                        // On the very first run the incoming version is saved; prevVersion still
                        // holds "", so the check below also treats the banner as new.
                        if (prevVersion!=null && prevVersion.length() == 0) {
                            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("bbps_splash_ver", version_number).commit();
                        }
                        // A new version restarts the counter at 1 and shows the banner. For
                        // example stored "3" and incoming "4" save "4", set the counter to 1 and
                        // show the banner.
                        if (!prevVersion.equalsIgnoreCase(version_number)) {
                            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("bbps_splash_ver", version_number).commit();
                            PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("bbps_splash_counter", 1).commit();
                            relImageBanner.setVisibility(View.VISIBLE);
                            if(btnFlag!=null && btnFlag.equalsIgnoreCase("Y")){
                                btnNext.setVisibility(View.VISIBLE);
                                btnNext.setText(btnText);
                            } else {
                                btnNext.setVisibility(View.GONE);
                            }
                            setImageView(image_url, anytime_skip_time, duration, background_color, anytime_skip, crossSkipText);
                        } else {
                            // Example with max_counter 3 and the same version: counter 1 becomes 2
                            // and the banner shows, then 2 becomes 3, it shows and the refresh
                            // flag turns "true". From then on 3 is not below 3, so the banner
                            // stays hidden and the flag stays "true".
                            int banner_counter = PreferenceManager.getDefaultSharedPreferences(this).getInt("bbps_splash_counter", 1);
                            // A counter at or past max_counter hides the banner, so a max_counter
                            // of 1 or less hides it on every repeat visit.
                            if (banner_counter >= max_counter) {
                                relImageBanner.setVisibility(View.GONE);
                            } else {
                                banner_counter++;
                                PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("bbps_splash_counter", banner_counter).commit();
                                relImageBanner.setVisibility(View.VISIBLE);
                                if(btnFlag!=null && btnFlag.equalsIgnoreCase("Y")){
                                    btnNext.setVisibility(View.VISIBLE);
                                    btnNext.setText(btnText);
                                } else {
                                    btnNext.setVisibility(View.GONE);
                                }
                                setImageView(image_url, anytime_skip_time, duration, background_color, anytime_skip, crossSkipText);
                            }
                            // Checked again after the increment so that the visit that reaches the
                            // maximum already sets the refresh flag.
                            if (banner_counter >= max_counter) {
                                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("bbps_splash_refresh_flag", "true").commit();
                            }
                        }
                        
                        try {
                            // The button always opens the video KYC screen, whatever its text is;
                            // it is shown only when the button flag is "Y".
                            btnNext.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- " + ("Banner Video KYC option"), "clicked", ("Banner Video KYC option"));
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    try {
                                        Intent videoKycIntent = new Intent(SelectStateActivity.this, DoVideoKycActivity.class);
                                        startActivity(videoKycIntent);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            });
                        }
                        catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        // When the cross service is on, its label is shown and the whole banner
                        // becomes clickable. The tap is routed by cross_service_code, ignoring
                        // case. An unrecognised code only logs the generic banner-click event.
                        if (cross_enabled.equalsIgnoreCase("Y")) {

                            rlCrossService.setVisibility(View.VISIBLE);
                            txtCrossService.setText(cross_service_text);
                            relImageBanner.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {


                                    try {

                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Cross service banner clicked", cross_service_code + "-" + cross_sub_service_code + " clicked", "Prefetch BBPS cross service banner clicked");

                                        // Opens the transfer module with the FINO extra true and
                                        // finishes, but only when "fino_enabled" is "Y"; otherwise
                                        // its stored message is shown.
                                        if (cross_service_code.equalsIgnoreCase("FINO")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using Fino Service", "clicked",
                                                    "Money Transfer");

                                            String fino_enabled = PreferenceManager.getDefaultSharedPreferences(SelectStateActivity.this).getString("fino_enabled", "");
                                            if (fino_enabled!=null && fino_enabled.equalsIgnoreCase("Y")) {
                                                try {
                                                    startActivity(new Intent(SelectStateActivity.this, NewMoneyTransferModule.class).putExtra("title", "Money_Transfer").putExtra("selectedItem", 0).putExtra("FINO", true).putExtra("IBL", false).putExtra("DMT_SELECTED",1));
                                                    //key_intent
                                                    PreferenceManager.getDefaultSharedPreferences(SelectStateActivity.this).edit().putString("key_intent", "init").commit();
                                                    finish();
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            } else {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using Fino not available", "clicked", "Money Transfer");
                                                String fino_msg = PreferenceManager.getDefaultSharedPreferences(SelectStateActivity.this).getString("fino_message", "");
                                                serviceNotAvailable(fino_msg);
                                            }
                                        } else if (cross_service_code.equalsIgnoreCase("WEBBROWSER")) {

                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Web Browser clicked", "clicked", "Web Browser clicked");

                                            try {
                                                // The sub-code is used as the URI to open outside
                                                // the app; with no app able to handle it, a toast
                                                // shows the browser error.
                                                startActivity(new Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(Uri.parse(cross_sub_service_code)));
                                            } catch (ActivityNotFoundException e) {
                                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                            }

                                        } else if (cross_service_code.equalsIgnoreCase("GOOGLEPLAY")) {

                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- GOOGLEPLAY clicked", "clicked", "GOOGLEPLAY clicked");

                                            try {
                                                final String appPackageName = "in.calnoria";
                                                // Opens the store page for this app's package
                                                // through the market scheme; with no store app
                                                // installed, the browser-error toast is shown.
                                                Intent googleIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                                                startActivity(googleIntent);
                                            } catch (ActivityNotFoundException e) {
                                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                            }

                                        } else if (cross_service_code.equalsIgnoreCase("WEBVIEW")) {

                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- WEBVIEW clicked", "clicked", "WEBVIEW clicked");

                                            try {
                                                // Opens the sub-code as a URL in the in-app web view
                                                // screen with a fixed title.
                                                Intent intent = new Intent(SelectStateActivity.this, NotificationWebView.class);
                                                intent.putExtra("url", cross_sub_service_code);
                                                intent.putExtra("title", "Spice Money");
                                                startActivity(intent);
                                            } catch (ActivityNotFoundException e) {
                                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                            }

                                        } else if (cross_service_code.equalsIgnoreCase("POP_UP")) {

                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- POP Up clicked", "clicked", "POP Up clicked");

                                            try {
                                                // For this code the sub-code is the text shown in
                                                // the dialog, not a link.
                                                AlertManagerKt.showAlertDialog(SelectStateActivity.this,
                                                        "", cross_sub_service_code, () ->null);
                                            } catch (ActivityNotFoundException e) {
                                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                            }

                                        } else if (cross_service_code.equalsIgnoreCase("IBL")) {

                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using indusind DMT Service", "clicked", "Money Transfer using indusind DMT Service");

                                            // Opens the transfer module with the IBL extra true
                                            // when "bcibl_enabled" is "Y"; otherwise shows
                                            // "bcibl_message".
                                            String bcibl_enabled = PreferenceManager.getDefaultSharedPreferences(SelectStateActivity.this).getString("bcibl_enabled", "");
                                            if(bcibl_enabled!=null && bcibl_enabled.equalsIgnoreCase("Y")) {
                                                try {
                                                    startActivity(new Intent(SelectStateActivity.this, NewMoneyTransferModule.class).putExtra("title", "Money_Transfer").putExtra("selectedItem", 0).putExtra("FINO", false).putExtra("IBL", true).putExtra("DMT_SELECTED",1));
                                                    //key_intent
                                                    PreferenceManager.getDefaultSharedPreferences(SelectStateActivity.this).edit().putString("key_intent", "init").commit();
                                                    finish();
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            } else {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- BCIBL service not available", "clicked", "BCIBL Service");
                                                String bc_msg = PreferenceManager.getDefaultSharedPreferences(SelectStateActivity.this).getString("bcibl_message", "");
                                                serviceNotAvailable(bc_msg);
                                            }
                                        } else if (cross_service_code.equalsIgnoreCase("MATM")) {

                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- MATM Service", "clicked", "MATM Service");

                                            String matm_enabled = PreferenceManager.getDefaultSharedPreferences(SelectStateActivity.this)
                                                    .getString("matm_enabled", "");
                                            // When MATM is enabled, only the credential request is
                                            // sent here; which screen opens is decided later in
                                            // onResult from the reply.
                                            if (matm_enabled!=null && matm_enabled.equalsIgnoreCase("Y")) {
                                                try {
                                                    getFinoCredentials();
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            } else {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- MATM service not available", "clicked", "MATM Service");
                                                String matm_msg = PreferenceManager.getDefaultSharedPreferences(SelectStateActivity.this).getString("matm_message", "");
                                                serviceNotAvailable(matm_msg);
                                            }
                                        } else if (cross_service_code.equalsIgnoreCase("ADD_MONEY")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Add Money Service", "clicked", "Add Money Service");

                                            String add_money_enabled = PreferenceManager.getDefaultSharedPreferences(SelectStateActivity.this).getString("add_money_enabled", "");
                                            if (add_money_enabled!=null && add_money_enabled.equalsIgnoreCase("Y")) {
                                                try {
                                                    // The stored starting balance is passed as the "BAL"
                                                    // extra, and the screen finishes after the add-money
                                                    // screen opens.
                                                    Intent intent = new Intent(SelectStateActivity.this, AddMoneyActivity.class);
                                                    intent.putExtra("BAL", PreferenceManager.getDefaultSharedPreferences(SelectStateActivity.this).getString(Constants.INIT_BALANCE, ""));
                                                    startActivity(intent);
                                                    finish();
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            } else {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Add Money service not available", "clicked", "Add Money Service");
                                                String add_money_msg = PreferenceManager.getDefaultSharedPreferences(SelectStateActivity.this).getString("add_money_message", "");
                                                serviceNotAvailable(add_money_msg);
                                            }
                                        } else if (cross_service_code.equalsIgnoreCase("PPI")) {

                                            try {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using QuadaLin Service", "clicked",
                                                        "Money Transfer using QuadaLin Service");
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            // This code reuses the same money transfer entry as
                                            // the dashboard, including the phishing-warning check.
                                            spiceDMTSelected();

                                        } else if (cross_service_code.equalsIgnoreCase("AEPS")) {

                                            // Sub-code "BE" opens AEPS with selected item 2 and
                                            // "CW" with selected item 0; any other sub-code does
                                            // nothing.
                                            if (cross_sub_service_code.equalsIgnoreCase("BE")) {

                                                try {
                                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AEPS Balance Enquiry", "clicked",
                                                            "AEPS Balance Enquiry");
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }

                                                aepsClicked(2);

                                            } else if (cross_sub_service_code.equalsIgnoreCase("CW")) {

                                                try {
                                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AEPS WITHDRAW", "clicked",
                                                            "AEPS WITHDRAW");
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }

                                                aepsClicked(0);

                                            }
                                        } else if (cross_service_code.equalsIgnoreCase("FLASH")) {

                                            try {
                                                Intent intent = new Intent(SelectStateActivity.this, FlashSaleProductListActivity.class);
                                                startActivity(intent);
                                                finish();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }

                                        } else if (cross_service_code.equalsIgnoreCase("MONTH_OFFER")) {

                                            try {
                                                Intent intent = new Intent(SelectStateActivity.this, OfferOfMonth.class);
                                                startActivity(intent);
                                                finish();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }

                                        } else if (cross_service_code.equalsIgnoreCase("BBPS")) {
                                            // The sub-code is the category name looked up in the
                                            // cached category list.
                                            setCrossBBPSOfferActivity(cross_sub_service_code);
                                        } else if (cross_service_code.equalsIgnoreCase("GOLD")) {

                                            try {
                                                // The "gold_dot" flag is set before the enabled
                                                // check inside hitForGold, so it is set even when
                                                // the service then turns out to be unavailable.
                                                pref.edit().putBoolean("gold_dot", true).commit();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            try {
                                                hitForGold();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        } else if (cross_service_code.equalsIgnoreCase("MPOS")){
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Rennetix Service", "clicked", "Rennetix Service");
                                            try {
                                                String mpos_enabled = PreferenceManager.getDefaultSharedPreferences(SelectStateActivity.this)
                                                        .getString("mpos_enabled", "");
                                                if (mpos_enabled!=null && mpos_enabled.equalsIgnoreCase("Y")) {
                                                    // A device already chosen, meaning any non-empty
                                                    // stored value, skips device selection; both routes
                                                    // pass "dashboard" as the source and finish this
                                                    // screen.
                                                    String DeviceCheck = PreferenceManager.getDefaultSharedPreferences(SelectStateActivity.this).getString("cash_device_selected","");
                                                    if (DeviceCheck!=null && DeviceCheck.length()>0) {
                                                        Intent selectAmountIntent = new Intent(SelectStateActivity.this, MosambiActivity.class);
                                                        selectAmountIntent.putExtra("from", "dashboard");
                                                        startActivity(selectAmountIntent);
                                                        finish();
                                                    } else {
                                                        Intent selectAmountIntent = new Intent(SelectStateActivity.this, MPOSDeviceSelection.class);
                                                        selectAmountIntent.putExtra("from", "dashboard");
                                                        startActivity(selectAmountIntent);
                                                        finish();
                                                    }
                                                } else {
                                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- mPOS not available", "clicked", "mPOS service");
                                                    String mPOS_msg = PreferenceManager.getDefaultSharedPreferences(SelectStateActivity.this).getString("mpos_message", "");
                                                    serviceNotAvailable(mPOS_msg);
                                                }

                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        } else if(cross_service_code.equalsIgnoreCase("MOBILE_PREPAID")) {

                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Recharge Service", "clicked", "Recharge Service");

                                            try {
                                                Intent intent = new Intent(SelectStateActivity.this, RechargeActivity.class);
                                                // Option 0 is sent as "option_selected" and the
                                                // screen finishes after launch.
                                                intent.putExtra("option_selected", 0);
                                                startActivity(intent);
                                                finish();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        } else if (cross_service_code.equalsIgnoreCase("UPI")) {

                                            try {
                                                Intent intent = new Intent(SelectStateActivity.this, UPIActivity.class);
                                                startActivity(intent);
                                                finish();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }

                                            // The UPI event is logged after the screen has started
                                            // and finish has been called.
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- UPI Service", "clicked", "UPI Service");
                                        } else if (cross_service_code.equalsIgnoreCase("YBL")) {

                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using YBL Service", "clicked",
                                                    "Money Transfer using YBL Service");

                                            try {
                                                String ybl_dmt_enabled = PreferenceManager.getDefaultSharedPreferences(SelectStateActivity.this).getString("ybl_dmt_enabled", "");
                                                if (ybl_dmt_enabled!=null && ybl_dmt_enabled.equalsIgnoreCase("Y")) {
                                                    // Unlike the other transfer routes, this one sends
                                                    // selectedItem 1 and DMT_SELECTED 2.
                                                    startActivity(new Intent(SelectStateActivity.this, NewMoneyTransferModule.class).putExtra("title", "Money_Transfer").putExtra("selectedItem", 1).putExtra("FINO", false).putExtra("IBL", false).putExtra("DMT_SELECTED",2));
                                                    //key_intent
                                                    PreferenceManager.getDefaultSharedPreferences(SelectStateActivity.this).edit().putString("key_intent", "init").commit();
                                                    finish();
                                                } else {
                                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- YBL DMT service not available", "clicked", "YBL DMT Service");
                                                    String ybl_dmt_msg = PreferenceManager.getDefaultSharedPreferences(SelectStateActivity.this).
                                                            getString("ybl_dmt_message", "");
                                                    serviceNotAvailable(ybl_dmt_msg);
                                                }
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        }
                                    } catch (Exception ex) {
                                        Crashlytics.logException(ex);
                                    }
                                }
                            });
                        } else {
                            // With the cross service off, the label is hidden and the banner gets
                            // no click listener.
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

            // Attached whenever the method gets this far, even if the banner is hidden. It cancels
            // only the stored auto-close timer, because the anytime-skip timer is never stored.
            ivBannerCross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- BBPS Service Skipped", "SKIPPED",
                                "BBPS Service Skipped");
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

        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Colours the banner background, sets the skip text on the cross button and loads the image
     * with a placeholder for loading, empty and failed cases. Once the image loads, a timer either
     * reveals the cross button after the skip delay or closes the banner after the given duration.
     * A failed load hides the whole banner.
     */
    private void setImageView(String image_url, final String anytime_skip_time, final String duration, String background_color, final String anytime_skip, String skipButtonText) {
        try {
            // A value Color.parseColor cannot read is only logged, so the layout's own background
            // stays.
            outerView.setBackgroundColor(Color.parseColor(background_color));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        ivBannerCross.setText(skipButtonText);

        // ARGB_8888 keeps the full-screen banner's colours.
        options = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .showImageForEmptyUri(R.drawable.placeholder_interstitial_banner)
                .showImageOnLoading(R.drawable.placeholder_interstitial_banner)
                .showImageOnFail(R.drawable.placeholder_interstitial_banner)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .build();

        // The spinner shows while the image loads; the load is handled by the shared ImageLoader
        // instance, which must already be set up elsewhere in the app.
        ImageLoader.getInstance().displayImage(image_url, ivImageView, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

                try {
                    progressBar1.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

                try {
                    // On a failed load the whole banner is hidden, not just the image.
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
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {

                try {
                    progressBar1.setVisibility(View.GONE);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    // The cross stays hidden until a timer says otherwise. In the auto-close case
                    // it never reappears, so the banner closes only when the duration runs out.
                    ivBannerCross.setVisibility(View.GONE);
                    if (anytime_skip.equalsIgnoreCase("Y")) {
                        // Skip delay in seconds times 1000; for example "5" gives a 5,000 ms
                        // countdown with a tick every second. A non-numeric value throws and is
                        // caught by the outer try, so the cross stays hidden.
                        new CountDownTimer(Integer.parseInt(anytime_skip_time) * 1000, 1000) {

                            public void onTick(long millisUntilFinished) {

                                try {
                                    // Integer division drops the fraction; for example 4,700 ms
                                    // left shows "4 seconds".
                                    skipText.setText("You can skip in " + millisUntilFinished / 1000 + " seconds");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }

                            public void onFinish() {
                                try {
                                    // When the countdown ends, the countdown text is removed and
                                    // the cross appears, so the user can close the banner from
                                    // then on.
                                    skipText.setVisibility(View.GONE);
                                    ivBannerCross.setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        }.start();
                    } else {
                        try {
                            // The duration is also in seconds; this timer is kept in
                            // countDownTimer so the cross button can cancel it. A non-numeric
                            // duration is logged, and the banner then stays up with no way to
                            // close it.
                            countDownTimer = new CountDownTimer(Integer.parseInt(duration) * 1000, 1000) {

                                public void onTick(long millisUntilFinished) {
                                }

                                public void onFinish() {

                                    // At the end of the duration the banner hides itself.
                                    relImageBanner.setVisibility(View.GONE);

                                }
                            };

                            countDownTimer.start();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
    }
}
