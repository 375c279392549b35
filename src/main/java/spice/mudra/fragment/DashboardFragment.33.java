package spice.mudra.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.crashlytics.android.Crashlytics;

import dagger.hilt.android.AndroidEntryPoint;
import spice.mudra.activity.BaseActivity;
import spice.mudra.aeps.activity.AEPSDeviceSelectActivity;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.OnBBPSOptionSelectedInterface;
import spice.mudra.dynamicDash.SpiceAllServices;
import spice.mudra.interfaces.OnItemClickPager;
import spice.mudra.services.GetBankListKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

@AndroidEntryPoint
public class DashboardFragment extends Hilt_DashboardFragment implements View.OnClickListener, VolleyResponse, OnItemClickPager, OnBBPSOptionSelectedInterface {

    public boolean isIffcoSelected = false;
    /**
     * Request codes tell the permission results apart in onRequestPermissionsResult. They must
     * stay distinct from each other.
     */
    int WRITE_STORAGE = 0x1f;
    int WRITE_LOACTION = 89;
    Context mContext;
    private BroadcastReceiver locationReceiver;
    private SharedPreferences pref;


    public boolean hideWebToolbar = false;


    public void onMSLCreditserviceClick()
    {

        // Tracking failures are logged and do not stop the service handling below. The inner
        // return is reached only if logging the first exception also throws.
        try {
            ((BaseActivity)mContext).trackEvent("Dashboard MSL Credit Line Service", "clicked","Dashboard Axis Gold Loan Service",1);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- MSL Credit Line Service", "clicked", getClass().getSimpleName(),""));
        } catch (Exception e) {
            try {
                Crashlytics.logException(e);
            } catch (Exception e1) {
                Crashlytics.logException(e1);
                return;
            }
        }

        try {
            KotlinCommonUtilityKt.addNetcoreForSpice("Credit Line");

            String msl_enabled = pref.getString(SpiceAllServices.getMSL_CREDIT_ENABLED(), "");
            // A missing key defaults to "", which is not "N". So only an explicit "N" or null
            // marks the service as unavailable; an unset flag counts as enabled.
            if(msl_enabled == null || msl_enabled.equalsIgnoreCase("N"))
            {
                try {
                    ((BaseActivity)mContext).trackEvent("MSL Credit Line not available", "clicked","MSL Credit Line Dashboard",1);
                    serviceNotAvailable(pref.getString(SpiceAllServices.getMSL_CREDIT_MESSAGE(), ""),false,getString(in.calnoria.R.string.ok),"MSL Credit Line");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
            else {
                try {
                    // Both flags are set before the redirect call, so they are already in place
                    // when it runs.
                    hideWebToolbar = true;
                    isIffcoSelected = false;
                    String redirection = pref.getString(SpiceAllServices.getMSL_CREDIT_REDIRECTION(), "");
                    // The stored redirection is a "|" separated value. Its first three parts go to
                    // the redirect call. A value without "|" is treated as unavailable and shows
                    // the stored message.
                    if(redirection != null && redirection.contains("|"))
                    {
                        String urlSplit[] = redirection.split("\\|");

                        triggerChromTabRedirectionApi(urlSplit[0],urlSplit[1],urlSplit[2],"");
                        // The flag is written only after the redirect call returns without
                        // throwing. If that call throws, the catch below skips this line.
                        pref.edit().putBoolean(SpiceAllServices.getMSL_CREDIT_NEW(), true).apply();
                    }
                    else {
                        serviceNotAvailable(pref.getString(SpiceAllServices.getMSL_CREDIT_MESSAGE(), ""),false,getString(in.calnoria.R.string.ok),"Udyam");
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    @Override
    public void onPause() {
        super.onPause();


        try {
            // The receiver may never have been created, so it is unregistered only when set. This
            // pairs with a registration that is expected each time the fragment resumes.
            if (locationReceiver != null)
                LocalBroadcastManager.getInstance(mContext).unregisterReceiver(locationReceiver);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        try {
            int totalgranted = 0;

            for (int grantResult : grantResults) {
                totalgranted += grantResult;
            }


            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum stays 0 only when
            // every result is granted. For example, [0, 0] sums to 0, but [0, -1] sums to -1. The
            // length check stops an empty array, as from a cancelled request, from counting as
            // granted. Such an empty result falls through to the denial branches below.
            if (grantResults.length > 0 && totalgranted == PackageManager.PERMISSION_GRANTED) {


                // This runs only for the storage request code. Granting location does nothing here
                // beyond this check.
                if (requestCode == WRITE_STORAGE) {

                    try {
                        // Each bank list fetch has its own try, so one failing type does not skip
                        // the others or the device routing.
                        GetBankListKt.startGetBankListService("AEPS");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        GetBankListKt.startGetBankListService("DMT_PPI");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        GetBankListKt.startGetBankListService("DMT_UNI_PPI");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        ((BaseActivity)mContext).trackEvent("Dashboard ATM clicked", "clicked", "ATM clicked",1);
                        MudraApplication.setEventView(new PubsubReqestModel("Dashboard- ATM Service", "clicked", getClass().getSimpleName(),""));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    // The stored name is matched case-insensitively, but the extra passed on is
                    // always the fixed constant, never the stored casing. An empty or unknown name
                    // opens device selection instead.
                    String biometricDeviceName = pref.getString("biometric_device", "");
                    if (biometricDeviceName.equalsIgnoreCase("MANTRA")) {
                        Intent callauth = new Intent(mContext, NewAepsActivity.class);
                        callauth.putExtra("DEVICE_TYPE", "MANTRA");
                        startActivity(callauth);
                    } else if (biometricDeviceName.equalsIgnoreCase("MORPHO")) {
                        Intent callauth = new Intent(mContext, NewAepsActivity.class);
                        callauth.putExtra("DEVICE_TYPE", "MORPHO");
                        startActivity(callauth);
                    } else if (biometricDeviceName.equalsIgnoreCase("PRECISION")) {
                        Intent callauth = new Intent(mContext, NewAepsActivity.class);
                        callauth.putExtra("DEVICE_TYPE", "PRECISION");
                        startActivity(callauth);
                    } else if (biometricDeviceName.equalsIgnoreCase("SECUGEN")) {
                        Intent callauth = new Intent(mContext, NewAepsActivity.class);
                        callauth.putExtra("DEVICE_TYPE", "SECUGEN");
                        startActivity(callauth);
                    } else if (biometricDeviceName.equalsIgnoreCase("EVOLUTE")) {
                        Intent callauth = new Intent(mContext, NewAepsActivity.class);
                        callauth.putExtra("DEVICE_TYPE", "EVOLUTE");
                        startActivity(callauth);
                    } else if (biometricDeviceName.equalsIgnoreCase("STARTEK")) {
                        Intent callauth = new Intent(mContext, NewAepsActivity.class);
                        callauth.putExtra("DEVICE_TYPE", "STARTEK");
                        startActivity(callauth);
                    } else if (biometricDeviceName.equalsIgnoreCase("TATVIK")) {
                        Intent callauth = new Intent(mContext, NewAepsActivity.class);
                        callauth.putExtra("DEVICE_TYPE", "TATVIK");
                        startActivity(callauth);
                    } else if (biometricDeviceName.equalsIgnoreCase(Constants.MANTRA_L1)) {
                        Intent callauth = new Intent(mContext, NewAepsActivity.class);
                        callauth.putExtra("DEVICE_TYPE", Constants.MANTRA_L1);
                        startActivity(callauth);
                    } else if (biometricDeviceName.equalsIgnoreCase(Constants.STARTEK_L1)) {
                        Intent callauth = new Intent(mContext, NewAepsActivity.class);
                        callauth.putExtra("DEVICE_TYPE", Constants.STARTEK_L1);
                        startActivity(callauth);
                    } else if (biometricDeviceName.equalsIgnoreCase(Constants.MANTRA_L1_IRIS)) {
                        Intent callauth = new Intent(mContext, NewAepsActivity.class);
                        callauth.putExtra("DEVICE_TYPE", Constants.MANTRA_L1_IRIS);
                        startActivity(callauth);
                    } else if (biometricDeviceName.equalsIgnoreCase(Constants.MORPHO_L1)) {
                        Intent callauth = new Intent(mContext, NewAepsActivity.class);
                        callauth.putExtra("DEVICE_TYPE", Constants.MORPHO_L1);
                        startActivity(callauth);
                    } else {
                        Intent intent = new Intent(mContext, AEPSDeviceSelectActivity.class);
                        startActivity(intent);
                    }


                }

            } else if (requestCode == WRITE_STORAGE) {
                try {
                    // The storage result is handled this way when it is denied or the result array
                    // is empty. Without rationale the user is sent to app settings; otherwise the
                    // description prompt is shown, with false passed as its last argument.
                    if (!CommonUtility.hasPermissionsWithRational((Activity) mContext, CommonUtility.permissionsReadWriteValues())) {
                        dialogPermissionWithoutProceed(getString(in.calnoria.R.string.read_write_storage_title), getString(in.calnoria.R.string.read_write_storage_app_setting));
                    } else {
                        promptDialogPermission(getString(in.calnoria.R.string.read_write_storage_title), getString(in.calnoria.R.string.read_write_storage_description), false);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (requestCode == WRITE_LOACTION) {
                try {
                    // && binds tighter than ||. So this is true when either location permission is
                    // missing and no rationale may be shown, which means the user blocked the
                    // prompt. Only the settings dialog can help then; otherwise the explanatory
                    // prompt is shown again.
                    if (!hasPermissions(mContext, Manifest.permission.ACCESS_FINE_LOCATION) && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) ||
                            ((!hasPermissions(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)) && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION))) {
                        dialogPermissionWithoutProceed(getString(in.calnoria.R.string.location_permission), getString(in.calnoria.R.string.location_permissio_setting));
                    } else {
                        promptDialogPermissionLocation(getString(in.calnoria.R.string.location_permission), getString(in.calnoria.R.string.location_essential));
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
