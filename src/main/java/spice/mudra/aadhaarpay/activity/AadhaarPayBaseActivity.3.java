package spice.mudra.aadhaarpay.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.example.hoinprinterlib.module.PrinterCallback;
import com.google.android.gms.common.api.GoogleApiClient;
import java.util.HashMap;

import in.calnoria.R;
import spice.mudra.EKYCModule.BalanceUpdate;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.aadhaarpay.fragment.AadhaarPayTransaction;
import spice.mudra.aeps.activity.AEPSAuthValidation;
import spice.mudra.application.MudraApplication;
import spice.mudra.fragment.KycBannerDialog;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;

/**
 * Screen that routes an Aadhaar Pay request to the flow for the configured biometric device, and
 * hosts the static dialogs that check whether an RD service app is installed.
 */
public class AadhaarPayBaseActivity extends RuntimePermissionsActivity implements VolleyResponse, BalanceUpdate, 
        KycBannerDialog.KycBannerInterface, View.OnClickListener, PrinterCallback,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    View view;
    Context mContext;
    Intent intent;
    int WRITE_STORAGE;
    private String mMCCCOde;
    /**
     * These dialogs and views are static so the static check methods can reach them. Each check
     * call overwrites the shared install views, so only the most recently built dialog's views are
     * current.
     */
    public static Dialog dialog_rd, dialog_evolute, dialog_aratek;
    /**
     * Must be set to a live Context before any static check method runs, since every dialog,
     * resource lookup and Play Store launch goes through it.
     */
    public static Context serviceContext;
    public static ImageView installImageFIrst, installImageSecond;
    public static TextView installstatusFIrst, installstatusSecond;
    public static Button installFirst, installSecond;
    private Boolean statusOTPPassword = Boolean.TRUE;

    /**
     * The two gates run in order: the "aeps_enabled" flag must be "Y", then a CSR id must be
     * stored. Only then does the storage permission check run. Any exception is logged and the
     * click does nothing.
     */
    private void aepsClicked(int selectedItem) {
        try {
            String aepsEnabled = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_enabled", "");
            if (aepsEnabled != null && aepsEnabled.equalsIgnoreCase("Y")) {

                // An empty CSR id means the agent cannot use the service, so an error dialog is
                // shown and no screen is opened.
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, "").equalsIgnoreCase("")) {
                    try {
                        MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Aadhaar Pay service not available", "clicked", "Aadhaar Pay service not available");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    spice.mudra.EKYCModule.CommonUtility.showDialogError(mContext, getString(R.string.aeps_error));
                } else {
                    // If the read/write permissions are missing, they are requested instead, and
                    // this screen stays open. The user has to tap again once they are granted.
                    if (hasPermissions(mContext, CommonUtility.permissionsReadWriteValues())) {
                        try {
                            MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- ATM clicked", "clicked", "ATM clicked");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        // Device names are compared ignoring case. A known device relaunches this
                        // same activity with DEVICE_TYPE set to the stored name, so the new
                        // instance handles that device. The L1 variants are matched through
                        // Constants values, after the plain names.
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
                            Intent intent = new Intent(mContext, AadhaarPayTransaction.class);
                            intent.putExtra("selected_item", selectedItem);
                            startActivity(intent);
                        }
                        // This screen closes after any successful launch, so back navigation skips
                        // it.
                        finish();
                    } else {
                        requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
                    }
                }
            } else {
                // When the service is disabled, the server-supplied "aeps_message" is shown, and
                // it may be empty.
                MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- ATM not available", "clicked", "ATM");
                serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_message", ""));
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Starts AEPS authentication with serviceId fixed to "200". The same params are first logged
     * through userExApiRequest and then posted. The reply comes back through VolleyResponse under
     * the tag "aeps_authentication".
     */
    private void authenticateAeps() {
        try {
            HashMap<String, String> params = spice.mudra.utils.CommonUtility.getBasicUrlParamsJson(AadhaarPayBaseActivity.this);
            params.put("token", CommonUtility.getAuth());
            // A missing agent id or aggregator is sent as an empty string, not left out.
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(AadhaarPayBaseActivity.this).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("aggregator", PreferenceManager.getDefaultSharedPreferences(AadhaarPayBaseActivity.this).getString("apAggregator", ""));
            params.put("serviceId", "200");
            params.put("transType", AEPSAuthValidation.Companion.getTransType());
            params.put("bav", getBavType());

            // This records the request using the params' toString form. It is a log and not the
            // actual call.
            KotlinCommonUtilityKt.userExApiRequest(Constants.AEPS_CORE_URL + "auth/init/APP",
                    "AadhaarPayBaseActivity", "auth", "POST", params.toString(), "AEPS_AUTH");

            CustomDialogNetworkRequest networkCall = new CustomDialogNetworkRequest(AadhaarPayBaseActivity.this, mContext);
            networkCall.makePostRequestObjetMap(Constants.AEPS_CORE_URL + "auth/init/APP", true, params, "aeps_authentication", "");
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
    }

    /**
     * Builds a non-cancelable dialog that shows whether the Evolute RD service app is installed
     * and offers a Play Store link. It reuses the Secugen layout and relabels it. All failures,
     * including OutOfMemoryError, are swallowed, so nothing appears if serviceContext is null.
     */
    public static void checkEvoluteRDServices() {
        try {
            dialog_evolute = new Dialog(serviceContext, R.style.AppDialogTheme);
            DisplayMetrics displaymetrics = serviceContext.getResources().getDisplayMetrics();
            // Dialog size is 80% of the screen height and 95% of the width. For example, 1920x1080
            // gives 1536 by 1026 pixels.
            int height = (int) (displaymetrics.heightPixels * .8);
            int width = (int) (displaymetrics.widthPixels * .95);
            dialog_evolute.setCancelable(false);
            dialog_evolute.getWindow().setLayout(width, height);
            dialog_evolute.getWindow().setGravity(Gravity.CENTER);
            dialog_evolute.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // requestWindowFeature must come before setContentView, or the framework throws.
            dialog_evolute.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog_evolute.setContentView(R.layout.check_secugen_rd_service);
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

            // When the app is installed, the install button is hidden, so the listener below can
            // fire only while it is missing.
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
                        // The market: scheme opens the Play Store app. When no activity can handle
                        // it, the https store page is opened instead.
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
                        dialog_evolute.dismiss();
                    } catch (Exception e) {
                    }
                }
            });
            // The dialog can only be closed through the cancel text, because back and outside taps
            // are disabled.
            dialog_evolute.show();
        } catch (Exception | OutOfMemoryError e) {
        }
    }

    /**
     * Same as the Evolute check, but for the Aratek RD service using its own layout. Only the
     * first install row is bound here, so the second-row statics keep whatever values they had
     * before.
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
     * Generic install check for whichever RD service package is passed in. The same packageName is
     * used both for the installed test and for the store links. A null or empty name shows it as
     * not installed.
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


            // The installed/not-installed state is read once, when the dialog is built. It does
            // not refresh if the user installs the app while the dialog is open.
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
     * Prompts the user to turn on GPS only when the device has GPS hardware and the provider is
     * off. If it is already on, a toast is shown instead.
     */
    private void checkLocationStatus() {
        try {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && hasGPSDevice(AadhaarPayBaseActivity.this)) {
                Toast.makeText(AadhaarPayBaseActivity.this, "Gps already enabled", Toast.LENGTH_SHORT).show();
            }

            // The result of this call is discarded, so it has no effect on the flow.
            hasGPSDevice(AadhaarPayBaseActivity.this);

            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && hasGPSDevice(AadhaarPayBaseActivity.this))
                enableLoc();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }
}
