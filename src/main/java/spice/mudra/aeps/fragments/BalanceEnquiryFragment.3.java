package spice.mudra.aeps.fragments;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import com.example.hoinprinterlib.HoinPrinter;
import com.google.zxing.integration.android.IntentIntegrator;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.List;

import in.calnoria.R;
import kotlin.Unit;
import org.json.JSONException;
import org.json.JSONObject;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.activity.BaseActivity;
import spice.mudra.activity.DoVideoKycActivity;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.mantra_module.model.Opts;
import spice.mudra.printer.BluetoothChatService;
import spice.mudra.printer.BluetoothService;
import spice.mudra.printer.DeviceListActivity;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

public class BalanceEnquiryFragment extends Fragment implements VolleyResponse, View.OnClickListener {

    private Dialog d;
    private MaterialDialog builder, builder2;
    private boolean isExecuted = false;
    private TextView btnDigitalId;
    private RelativeLayout constraintToolTip;
    Context mContext;
    BluetoothDevice mdevicenew;
    public ProgressDialog progress;
    public MaterialDialog dialogprinter;
    BluetoothService mService = null;
    private Serializer serializer = null;
    private BluetoothChatService mChatService = null;
    public static int iOption;
    int WRITE_STORAGE = 31;
    int CAMERA_PERMISSION = 30;
    public HoinPrinter mHoinPrinter = null;
    private RequestOptions options;
    private String isWebViewOrBrowser = "";
    private String formUrl = "";

    private boolean isScanCameraPermission = false;


    /**
     * Builds the PID options XML for the Tatvik capture from values stored in default
     * SharedPreferences. Every missing key becomes an empty string, not null. The method returns
     * null if serialization fails, so callers must handle a null result.
     */
    private String getPIDOptionsTatvik() {
        try {
            String ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_pid_ver&^%_BE", "");
            String timeOut = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_time_out&^%_BE", "");
            String posh = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_pos&^%_BE", "");
            Opts opts = new Opts();
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_finger_count&^%_BE", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_finger_type&^%_BE", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_i_count&^%_BE", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_p_count&^%_BE", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_format&^%_BE", ""));
            opts.pidVer = ver;
            opts.timeout = timeOut;
            opts.posh = posh;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_env&^%_BE", "");


            spice.mudra.mantra_module.model.PidOptions gfgPo = new spice.mudra.mantra_module.model.PidOptions();
            gfgPo.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_opt_ver&^%_BE", "");
            gfgPo.Opts = opts;
            // This local Persister shadows the serializer field, which is left untouched.
            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(gfgPo, writer);
            return writer.toString();
        } catch (Exception e) {
            e.toString();
        }
        return null;
    }

    /**
     * Posts the LIC redirection request together with the agent and client identifiers. The
     * response is delivered to this fragment as the VolleyResponse under LIC_REDIRECTION_CONSTANT.
     * Missing prefs are sent as empty strings.
     */
    private void licRedirection(){
        try {
            HashMap<String,Object> hashMap = CommonUtility.getBasicUrlParamsJson(mContext);
            hashMap.put("token_id",CommonUtility.getAuth());
            hashMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).
                    getString(Constants.BC_AGENT_ID_KEY, ""));
            hashMap.put("clientId",PreferenceManager.getDefaultSharedPreferences(mContext).
                    getString("client_id", ""));
            hashMap.put("requestType","APP");

            CustomDialogNetworkRequest customDialogNetworkRequest = new CustomDialogNetworkRequest(this, mContext);
            customDialogNetworkRequest.makePostRequestObjetMap(Constants.LIC_REDIRECTION,
                    true, hashMap,
                    Constants.LIC_REDIRECTION_CONSTANT, "");
        }catch (Exception ignored){
            Crashlytics.logException(ignored);
        }
    }

    /**
     * Handles the camera permission callback. When isScanCameraPermission is set, it starts the
     * zxing Aadhaar QR scan. Otherwise it opens the camera with request 96 on API N and above, or
     * 95 below N. On API N and above, the combined camera and write permissions are checked again,
     * and if they are missing they are requested again with CAMERA_PERMISSION. The method always
     * returns null, which stands in for Kotlin Unit.
     */
    private Unit onCameraPermissionResult(Boolean granted) {
        if (granted) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    if (CommonUtility.hasPermissions(mContext, CommonUtility.permissionsCamraWriteValues())) {
                        if(isScanCameraPermission){
                            try {
                                MudraApplication.setGoogleEvent(BalanceEnquiryFragment.this.getClass().getSimpleName() + "- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                // IntentIntegrator is bound to the activity, so the scan result
                                // comes back to NewAepsActivity and not to this fragment.
                                IntentIntegrator integrator = new IntentIntegrator((NewAepsActivity) mContext);
                                integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                                integrator.setPrompt(getString(R.string.scan_adhar));
                                integrator.setOrientationLocked(true);
                                // Camera 0 is used, which is normally the back camera.
                                integrator.setCameraId(0);
                                integrator.initiateScan();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }else {
                            // This check is always true here, because the outer branch already
                            // requires API N. The lower-API path below it is never reached from
                            // this branch.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                try {
                                    if (CommonUtility.hasPermissions(mContext, CommonUtility.permissionsCamraWriteValues())) {
                                        openCameraIntent(96);
                                    } else {
                                        requestAppPermissions(CommonUtility.permissionsCamraWriteValues(), R.string.app_name, CAMERA_PERMISSION);
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                try {
                                    openCameraIntentLower(95);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        }
                    } else {
                        requestAppPermissions(CommonUtility.permissionsCamraWriteValues(), R.string.app_name, CAMERA_PERMISSION);
                    }
                } else {
                    if(isScanCameraPermission){
                        try {
                            MudraApplication.setGoogleEvent(BalanceEnquiryFragment.this.getClass().getSimpleName() + "- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            IntentIntegrator integrator = new IntentIntegrator((NewAepsActivity) mContext);
                            integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                            integrator.setPrompt(getString(R.string.scan_adhar));
                            integrator.setOrientationLocked(true);
                            integrator.setCameraId(0);
                            integrator.initiateScan();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }else {
                        try {
                            openCameraIntentLower(95);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        return null;
    }

    /**
     * Static accessors expose private state to callers outside the class, such as Kotlin lambdas.
     * They read the live fields, so they may return null before the views or dialogs are created.
     */
    public static TextView getBtnDigitalId(BalanceEnquiryFragment balanceEnquiryFragment) {
        return balanceEnquiryFragment.btnDigitalId;
    }

    public static Dialog getDialog(BalanceEnquiryFragment balanceEnquiryFragment) {
        return balanceEnquiryFragment.d;
    }

    public static MaterialDialog getBuilder2(BalanceEnquiryFragment balanceEnquiryFragment) {
        return balanceEnquiryFragment.builder2;
    }

    public static String getFormUrl(BalanceEnquiryFragment balanceEnquiryFragment) {
        return balanceEnquiryFragment.formUrl;
    }

    private Unit finishAepsActivity() {
        ((NewAepsActivity)mContext).finish();
        return null;
    }

    public static RelativeLayout getConstraintToolTip(BalanceEnquiryFragment balanceEnquiryFragment) {
        return balanceEnquiryFragment.constraintToolTip;
    }

    /**
     * Pays only after the user confirms, using the rrn from the response. If rrn is absent,
     * optString passes an empty string.
     */
    private Unit payIfConfirmed(JSONObject jsonObject, Boolean confirmed) {
        if (confirmed) {
            try {
                payForBalanceEnquiry(jsonObject.optString("rrn"));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        return null;
    }

    /**
     * Routes a tap on the LIC tile using flags stored in SharedPreferences. lic_enabled must be
     * "Y" for LIC to be offered. If lic_video_flag is "Y", the magicash_video_flag decides the
     * step: "Y" redirects, "I" shows the in-progress message, and anything else, including an
     * empty value, starts video KYC. If lic_video_flag is not "Y", the user is redirected
     * directly.
     */
    private void licTileClicked(){
        try {
            String licPresentInBankList = PreferenceManager.getDefaultSharedPreferences(mContext).getString("lic_enabled", "");
            String licVideoKYC = PreferenceManager.getDefaultSharedPreferences(mContext).getString("magicash_video_flag", "");
            String description = PreferenceManager.getDefaultSharedPreferences(mContext).getString("magicash_video_desc", "");
            // The null checks cannot trigger, because getString is given "" as its default. A
            // missing key therefore takes the else paths.
            if(licPresentInBankList != null && licPresentInBankList.equalsIgnoreCase("Y")){
                String licAddOn = PreferenceManager.getDefaultSharedPreferences(mContext).getString("lic_video_flag", "");
                if(licAddOn != null && licAddOn.equalsIgnoreCase("Y")){
                    if(licVideoKYC != null && licVideoKYC.equalsIgnoreCase("Y")){
                        licRedirection();
                    }else if(licVideoKYC != null && licVideoKYC.equalsIgnoreCase("I")){
                        // "I": video KYC is still in progress
                        try {
                            ((BaseActivity)(mContext)).trackEvent("AEPS LIC video kyc in progress", "clicked", "LIC video kyc in progress", 1);
                            serviceNotAvailable(
                                    description,
                                    false,
                                    getString(R.string.ok)
                                    ,
                                    "LIC"
                            );
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }else {
                        try {
                            ((BaseActivity)(mContext)).trackEvent("AEPS LIC non video kyc", "clicked", "LIC non video kyc", 1);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        Intent intent = new Intent(mContext, DoVideoKycActivity.class);
                        intent.putExtra("for","lic");
                        startActivity(intent);
                    }
                }else {
                    licRedirection();
                }

            }else {
                try {
                    ((BaseActivity)(mContext)).trackEvent("AEPS LIC not available", "clicked", "LIC", 1);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                String leadLic = PreferenceManager.getDefaultSharedPreferences(mContext).getString("lic_lead", "");
                String licLeadButtonText = PreferenceManager.getDefaultSharedPreferences(mContext).getString("lic_button_lead", "");
                // This is stored in a field so that the dialog button handler can read it later.
                isWebViewOrBrowser = PreferenceManager.getDefaultSharedPreferences(mContext).getString("lic_browser_web", "");    //  Flag will tell us either open a web view or a browser
                // Only lead mode "Y" shows the custom lead button text with the action flag true.
                // Otherwise a plain OK dismiss button is shown.
                if(leadLic != null && leadLic.equalsIgnoreCase("Y")){
                    serviceNotAvailable(
                            PreferenceManager.getDefaultSharedPreferences(mContext).getString("lic_message", ""),
                            true,
                            licLeadButtonText,
                            "LIC"
                    );
                }else {
                    serviceNotAvailable(
                            PreferenceManager.getDefaultSharedPreferences(mContext).getString("lic_message", ""),
                            false,
                            getString(R.string.ok),
                            "LIC"
                    );
                }
            }
        }catch (Exception ignored){
            Crashlytics.logException(ignored);
        }
    }

    private Unit onPrinterConnectionPermission(Boolean granted) {
        if (granted) {
            try {
                try {
                    if (progress != null) {
                        progress.show();
                    }

                    try {
                        if (dialogprinter != null && dialogprinter.isShowing()) {
                            dialogprinter.dismiss();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    Runnable progressRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // progress is dereferenced before the null check below, so this
                            // runnable assumes progress was non-null when it was posted.
                            if (progress.isShowing()) {
                                if (progress != null) {
                                    progress.cancel();
                                    try {
                                        BalanceEnquiryFragment.invokePrinterConnectionError(BalanceEnquiryFragment.this);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            }
                        }
                    };

                    Handler pdCanceller = new Handler();
                    // If the printer has not connected after 50 seconds (50000 ms), the progress
                    // dialog is cancelled and the connection error is reported. A successful
                    // connection has to dismiss progress before then, or the error still fires.
                    pdCanceller.postDelayed(progressRunnable, 50000);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                String address = PreferenceManager.getDefaultSharedPreferences(mContext).getString("Last connected printer1", "");
                try {
                    // If no address was saved, the lookup runs with an empty string. A null device
                    // throws on getBluetoothClass and the exception is only logged.
                    BluetoothDevice device = mService.getDevByMac(address);
                    android.bluetooth.BluetoothClass btClass = device.getBluetoothClass();
                    try {
                        // Only the first nine characters, the first three octets of the MAC with
                        // their colons, are compared, so the printer brand is chosen by address
                        // prefix. An empty or shorter stored address makes substring throw, and
                        // the inner catch only logs it, so the progress dialog stays up until the
                        // 50 second canceller fires.
                        String result = address.substring(0, 9);
                        // Addresses with this prefix go through BluetoothChatService and set the
                        // static iOption to 1. Because iOption is static, the choice is shared by
                        // every instance of this fragment.
                        if (result.equalsIgnoreCase("00:04:3E:")) {
                            iOption = 1;
                            BluetoothChatService mChatService2 = mChatService;
                            mChatService2.connect(device);
                        } else if (result.equals("66:22:05:") || result.equalsIgnoreCase("DC:0D:30:") ||
                                result.equalsIgnoreCase("00:1B:10:") ||
                                btClass.toString().equalsIgnoreCase("4d5e1a") || mService.getDevByMac(address).
                                toString().contains("BTprinter") || mService.getDevByMac(address).
                                getName().toString().contains("MT580P") || mService.getDevByMac(address).
                                getName().toString().contains("MT580P-LE") || mService.getDevByMac(address).
                                getName().toString().contains("MT58OP-LE") || mService.getDevByMac(address).
                                getName().toString().contains("MT58OP")) {

                            // Every other accepted device is driven through HoinPrinter. Both the
                            // fragment and the listener argument must be a NewAepsActivity, so the
                            // casts throw if the fragment is hosted elsewhere.
                            try {
                                mHoinPrinter = HoinPrinter.getInstance((NewAepsActivity) mContext, 1, (NewAepsActivity) mContext);
                                mHoinPrinter.switchType(false);

                                try {
                                    if (mService != null) {
                                        mdevicenew = mService.getDevByMac(address);
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                mHoinPrinter.connect(address);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        } else {
                            // An unrecognised printer has its stored address cleared, so the next
                            // attempt finds no saved printer instead of retrying the same device.
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("Last connected printer1", "").apply();
                            Toast.makeText(mContext, "Please select a valid printer", Toast.LENGTH_LONG).show();
                            try {
                                if (progress != null) {
                                    if (progress.isShowing()) {
                                        progress.dismiss();
                                    }

                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            try {
                // Dropping the reference means the next connection attempt builds a fresh printer
                // dialog.
                dialogprinter = null;
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // When permission is not granted, the user is sent either to turn Bluetooth on
            // (request 22222) or to pick a device (request 11111). The results of those requests
            // are handled in onActivityResult.
            if (!mService.isBTopen()) {
                Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableIntent, 22222);
                try {
                    if (builder != null) {
                        builder.dismiss();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                try {
                    if (builder != null) {
                        builder.cancel();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                startActivityForResult(new Intent(mContext, DeviceListActivity.class), 11111);

                try {
                    if (progress != null) {
                        if (progress.isShowing()) {
                            progress.dismiss();
                        }

                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
        return null;
    }

    /**
     * Loads the AEPS bank list from the stored file. If that file is unreadable, empty, or has no
     * "payload", it falls back to the local database. When storage permission is missing, json
     * stays "", so the database list is used while the permission request is pending.
     */
    private void localBankList() {
        String json = "";
        if (CommonUtility.hasPermissions(getActivity(), CommonUtility.permissionsReadWriteValues())) {
            json = readDataAEPS(mContext);
        } else {
            requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name,
                    WRITE_STORAGE);
        }
        try {
            if (json != null && !json.equalsIgnoreCase("")) {
                JSONObject jsonObj = new JSONObject(json);
                JSONObject obj = jsonObj.optJSONObject("payload");

                if (obj != null) {
                    parseJson(obj);
                } else {
                    getLocalDBBankList();
                }
            } else {
                getLocalDBBankList();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Launches the launcher activity of the com.scl.rdservice package if it is installed. If it is
     * not installed, nothing happens and no message is shown.
     */
    private Unit launchRdServiceApp() {
        try {
            Intent apkIntent = new Intent(Intent.ACTION_MAIN, null);
            apkIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            PackageManager packManager = ((NewAepsActivity)mContext).getPackageManager();
            List<ResolveInfo> resolveInfos = packManager.queryIntentActivities(apkIntent, 0);
            // If the package exposes more than one launcher activity, startActivity is called once
            // for each match.
            for (ResolveInfo resolveInfo : resolveInfos) {
                String packageName = resolveInfo.activityInfo.packageName;
                if (packageName.equalsIgnoreCase("com.scl.rdservice")) {
                    Intent intent = packManager.getLaunchIntentForPackage(resolveInfo.activityInfo.packageName);
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    /**
     * Opens this app's system settings page so the user can grant permissions that were denied.
     */
    private Unit openAppSettingsIfGranted(Boolean granted) {
        if (granted) {
            try {
                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        return null;
    }

    public static boolean isExecuted(BalanceEnquiryFragment balanceEnquiryFragment) {
        return balanceEnquiryFragment.isExecuted;
    }
}
