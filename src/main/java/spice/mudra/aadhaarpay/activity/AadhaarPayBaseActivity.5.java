package spice.mudra.aadhaarpay.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.crashlytics.android.Crashlytics;
import com.example.hoinprinterlib.module.PrinterCallback;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import in.calnoria.R;
import kotlin.Unit;

import spice.mudra.EKYCModule.BalanceUpdate;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.activity.DigiGoldNewRegistration;
import spice.mudra.application.MudraApplication;
import spice.mudra.fragment.KycBannerDialog;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.PhisingDialog;

public class AadhaarPayBaseActivity extends RuntimePermissionsActivity implements VolleyResponse, BalanceUpdate, KycBannerDialog.KycBannerInterface, View.OnClickListener, PrinterCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private CountDownTimer countDownTimer;
    private AlertDialog alertDialogMatmService;

    ProgressBar progressBar;
    public static Dialog dialog_RdService;
    public static Context serviceContext;
    SharedPreferences pref;
    View view;
    RelativeLayout rlDacsPlan;
    private Handler handler;
    Context mContext;
    private GoogleApiClient googleApiClient;
    private ViewPagerAdapter adapter;
    private TextView ivBannerCross;
    CustomDialogNetworkRequest request;
    public static Button installFirst, installSecond;
    public static ImageView installImageFIrst, installImageSecond;
    public static TextView installstatusFIrst, installstatusSecond;

 /**
  * Pager adapter that keeps fragments and their titles in two lists. Index i in one list always
  * belongs with index i in the other.
  */
 public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            // Both lists are appended together so their indices stay paired. Don't add to one list
            // without the other.
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Throws IndexOutOfBoundsException if position is not below getCount(), like
            // getItem().
            return mFragmentTitleList.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager treat every page as changed, so
            // notifyDataSetChanged() rebuilds all pages instead of keeping the old fragments.
            return POSITION_NONE;
        }
    }

    private boolean hasGPSDevice(Context context) {
        final LocationManager mgr = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Reports no GPS when the location service or its provider list is missing.
        if (mgr == null)
            return false;
        final List<String> providers = mgr.getAllProviders();
        if (providers == null)
            return false;
        return providers.contains(LocationManager.GPS_PROVIDER);
    }


    /**
     * Builds the client and checks location settings only when no client exists yet. Later calls
     * do nothing while googleApiClient is set.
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
                            // On suspension the same client reconnects rather than a new one being
                            // built.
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
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // Asks for updates every 30,000 ms, but accepts them as often as every 5,000 ms if
            // another app already gets them.
            locationRequest.setInterval(30 * 1000);
            locationRequest.setFastestInterval(5 * 1000);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest);

            // setAlwaysShow(true) makes the settings dialog show even if the user turned it down
            // before.
            builder.setAlwaysShow(true); //this is the key ingredient

            Task<LocationSettingsResponse> result =
                    LocationServices.getSettingsClient(AadhaarPayBaseActivity.this)
                            .checkLocationSettings(builder.build());

            result.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                @Override
                public void onComplete(Task<LocationSettingsResponse> task) {
                    try {
                        LocationSettingsResponse response = task.getResult(ApiException.class);
                    } catch (ApiException exception) {
                        switch (exception.getStatusCode()) {
                            // Only RESOLUTION_REQUIRED is handled. Any other status code leaves
                            // location settings as they are and shows nothing.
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


    private void dialogPermissionWithoutProceed(String title, String description) {
        try {
            // The positive button goes to the app settings screen through
            // onPermissionDialogResult. The negative button uses the exit string.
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

        return null;
    }

    private void errorMessageDialog(String desc) {
        try {
            AlertManagerKt.showAlertDialog(mContext, "", desc);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void getBalance() {
        try {
            // The progress bar is optional. Shown here, it is left for the response handler to
            // hide.
            if (progressBar != null)
                progressBar.setVisibility(View.VISIBLE);
            HashMap<String, Object> mParams = CommonUtility.getBasicUrlParamsJson(this);
            mParams.put("token", CommonUtility.getAuth());
            // An agent id that was never stored is sent as an empty string.
            mParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));

            // The same parameter map is logged first and then sent as the balance request.
            KotlinCommonUtilityKt.userExApiRequest(Constants.FETCH_AGENT_BALANCE_URL, "AadhaarPayBaseActivity", "fetch balance", "POST", mParams.toString(), "FETCH_AGENT_BALANCE_CODE");
            new CustomDialogNetworkRequest(this, this)
                    .makePostRequestObjetMap(Constants.FETCH_AGENT_BALANCE_URL, false, mParams, Constants.FETCH_AGENT_BALANCE_CODE, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Static, so serviceContext must be set to a live Context before this is called. The dialog
     * and the install views are kept in static fields.
     */
    public static void checkmantraRDServices(boolean isMantraL0, String appPackage) {
        try {

            // Cancelable is false, so the dialog closes only through the cancel view.
            dialog_RdService = new Dialog(serviceContext, R.style.AppDialogTheme);
            DisplayMetrics displaymetrics = serviceContext.getResources().getDisplayMetrics();
            // The dialog takes 80% of screen height and 95% of width. On a 1080x1920 screen that
            // is 1026x1536 pixels, cast down to int.
            int height = (int) (displaymetrics.heightPixels * 0.8);
            int width = (int) (displaymetrics.widthPixels * 0.95);
            dialog_RdService.setCancelable(false);
            dialog_RdService.getWindow().setLayout(width, height);
            dialog_RdService.getWindow().setGravity(Gravity.CENTER);
            dialog_RdService.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            // requestWindowFeature must run before setContentView, or the window throws.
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
            // The second install row is always hidden, so only the first row is shown.
            relSecond.setVisibility(View.GONE);

            // If the package is installed, its install button is hidden. Otherwise the button
            // stays and opens the store.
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
                        // Points at the same appPackage as the first button.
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
     * Static accessors read private state of the given instance for outside callers.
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
     * Shared by all instances. getBavType compares against it, so it must never be null.
     */
    public static String deviceType = "";

    Intent intent;

    private BroadcastReceiver locationReceiver;

    private static void onSuccessOkayClicked(AlertDialog alertDialog, View view) {
        // The dialog closes before the analytics event, so a failing event still leaves it
        // dismissed.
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
            handler = new Handler();
            // Waits 1000 ms so the target view has been laid out before the intro points at it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The preference defaults to true, so the intro shows until something stores
                    // false under this key.
                    if (pref.getBoolean("dacs_tutorial_key", true)) {
                        showIntro(AadhaarPayBaseActivity.this, rlDacsPlan, "fab");
                    }
                }
            }, 1000);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Calendar months start at 0, hence the +1. The date has no zero padding, so day 5 of March
     * gives "5/3/" followed by the year. The time uses a 12-hour clock with AM/PM in English.
     * Returns null on failure, so callers must check.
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
     * Any device type other than the iris constant or "Face scan" counts as fingerprint ("FPD"),
     * including the empty default.
     */
    private String getBavType() {
        if (deviceType.equalsIgnoreCase(Constants.MANTRA_L1_IRIS))
            return "IRIS";
        else if (deviceType.equalsIgnoreCase("Face scan"))
            return "FAD";
        else
            return "FPD";
    }


    private void hitForGold() {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- DIGI GOLD Service Dashboard", "clicked", "DIGI GOLD Service Dashboard");
            // Only a stored "Y", in any case, opens registration. A missing or empty value shows
            // the not-available message.
            String isServiceActivate = PreferenceManager.getDefaultSharedPreferences(mContext).getString("digi_gold_enabled", "");
            if (isServiceActivate != null && isServiceActivate.equalsIgnoreCase("Y"))
                try {
                    startActivity(new Intent(mContext, DigiGoldNewRegistration.class));
                    // The dashboard finishes only when registration actually starts.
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
            // Unlike enableLoc, this builds a new client on every call, replacing any existing
            // one. Its callbacks go to this activity.
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();

            googleApiClient.connect();
            // The settings check starts right after connect() and does not wait for onConnected.
            mLocationSetting();

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }


    /**
     * Kotlin-facing callback returning Unit. All three variants only finish the activity.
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

    private Unit openMoneyTransferAfterPhishing(PhisingDialog phisingDialog, Boolean checkBoxEn) {
        try {
            // The dialog is dismissed before leaving so it does not stay attached to a finishing
            // window.
            phisingDialog.dismiss();
            startActivity(new Intent(mContext, NewMoneyTransferModule.class)
                    .putExtra("title", "Money_Transfer")
                    .putExtra("selectedItem", 0)
                    .putExtra("FINO", false).putExtra("IBL", false));
            // commit() writes the preference at once, before finish(), so the next screen can read
            // "init".
            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("key_intent", "init").commit();
            finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }
}
