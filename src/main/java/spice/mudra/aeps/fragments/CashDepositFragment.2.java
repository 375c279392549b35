package spice.mudra.aeps.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import com.google.zxing.integration.android.IntentIntegrator;
import java.io.StringWriter;
import java.util.List;

import kotlin.Unit;
import org.json.JSONException;
import org.json.JSONObject;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.mantra_module.model.Opts;
import spice.mudra.morphomodule.PidOptions;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.VolleyResponse;

public class CashDepositFragment extends Fragment implements VolleyResponse, View.OnClickListener {

    private RequestOptions options;
    Context mContext;


    private RelativeLayout constraintToolTip;
    private TextView tvTips, tvDigViganForm;
    /**
     * Request codes passed to requestAppPermissions. They must stay distinct so a permission
     * result can be matched to the storage request or the camera request.
     */
    int WRITE_STORAGE = 31;
    int CAMERA_PERMISSION = 30;

    /**
     * Builds the capture options XML for the Tatvik device from its own preference keys. A key
     * that was never stored comes out as an empty string, so the XML is still written with empty
     * attributes. Returns null if building or serializing throws.
     */
    private String getPIDOptionsTatvik() {
        String opt = null;
        try {
            Serializer serializer;
            String pidVer = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_pid_ver&^%_CD", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_time_out&^%_CD", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_pos&^%_CD", "");
            Opts opts = new Opts();
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_finger_count&^%_CD", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_finger_type&^%_CD", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_i_count&^%_CD", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_p_count&^%_CD", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_format&^%_CD", ""));
            opts.pidVer = pidVer;
            opts.timeout = timeout;
            opts.posh = pos;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_env&^%_CD", "");


            // The fully qualified name is required because the imported PidOptions belongs to a
            // different package.
            spice.mudra.mantra_module.model.PidOptions options = new spice.mudra.mantra_module.model.PidOptions();
            options.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_opt_ver&^%_CD", "");
            options.Opts = opts;
            serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(options, writer);
            opt = writer.toString();
        } catch (Exception e) {
            e.toString();
        }
        return opt;
    }


    /**
     * Mirrors getPIDOptionsTatvik but reads the precision-prefixed keys. A rename of any key here
     * must match the code that stores these preferences, or that field is sent empty.
     */
    private String getPIDOptionsPrecision() {
        String opt = null;
        try {
            Serializer serializer;
            String pidVer = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_pid_ver&^%_CD", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_time_out&^%_CD", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_pos&^%_CD", "");
            Opts opts = new Opts();
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_finger_count&^%_CD", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_finger_type&^%_CD", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_i_count&^%_CD", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_p_count&^%_CD", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_format&^%_CD", ""));
            opts.pidVer = pidVer;
            opts.timeout = timeout;
            opts.posh = pos;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_env&^%_CD", "");
            spice.mudra.mantra_module.model.PidOptions options = new spice.mudra.mantra_module.model.PidOptions();
            options.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_opt_ver&^%_CD", "");
            options.Opts = opts;
            serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(options, writer);
            opt = writer.toString();
        } catch (Exception e) {
            e.toString();
        }
        return opt;
    }

    /**
     * Mirrors the other vendor builders with NEXT-prefixed keys. The upper-case prefix is part of
     * the stored key and must match exactly.
     */
    private String getPIDOptionsNext() {
        String opt = null;
        try {
            Serializer serializer;
            String pidVer = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_pid_ver&^%_CD", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_time_out&^%_CD", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_pos&^%_CD", "");
            Opts opts = new Opts();
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_finger_count&^%_CD", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_finger_type&^%_CD", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_i_count&^%_CD", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_p_count&^%_CD", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_format&^%_CD", ""));
            opts.pidVer = pidVer;
            opts.timeout = timeout;
            opts.posh = pos;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_env&^%_CD", "");
            spice.mudra.mantra_module.model.PidOptions options = new spice.mudra.mantra_module.model.PidOptions();
            options.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_opt_ver&^%_CD", "");
            options.Opts = opts;
            serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(options, writer);
            opt = writer.toString();
        } catch (Exception e) {
            e.toString();
        }
        return opt;
    }

    /**
     * Mirrors the other vendor builders with mantra-prefixed keys. The XML model classes come from
     * the mantra_module package, and every vendor builder uses them.
     */
    private String getPIDOptionsMantra() {
        String opt = null;
        try {
            Serializer serializer;
            String pidVer = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_pid_ver&^%_CD", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_time_out&^%_CD", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_pos&^%_CD", "");
            Opts opts = new Opts();
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_finger_count&^%_CD", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_finger_type&^%_CD", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_i_count&^%_CD", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_p_count&^%_CD", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_format&^%_CD", ""));
            opts.pidVer = pidVer;
            opts.timeout = timeout;
            opts.posh = pos;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_env&^%_CD", "");
            spice.mudra.mantra_module.model.PidOptions options = new spice.mudra.mantra_module.model.PidOptions();
            options.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_opt_ver&^%_CD", "");
            options.Opts = opts;
            serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(options, writer);
            opt = writer.toString();
        } catch (Exception e) {
            e.toString();
        }
        return opt;
    }

    /**
     * Same layout as the other vendor builders, but reads the ARATEK-prefixed keys. Returns null
     * when serialization fails, so callers must handle a null options string.
     */
    private String getPIDOptionsAratek() {
        String opt = null;
        try {
            Serializer serializer;
            String pidVer = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_pid_ver&^%_CD", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_time_out&^%_CD", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_pos&^%_CD", "");
            Opts opts = new Opts();
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_finger_count&^%_CD", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_finger_type&^%_CD", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_i_count&^%_CD", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_p_count&^%_CD", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_format&^%_CD", ""));
            opts.pidVer = pidVer;
            // Only the Aratek options set the otp field, and always to the fixed text "otp". The
            // other vendor builders leave it unset.
            opts.timeout = timeout;
            opts.otp = "otp";
            opts.posh = pos;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_env&^%_CD", "");
            spice.mudra.mantra_module.model.PidOptions options = new spice.mudra.mantra_module.model.PidOptions();
            options.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_opt_ver&^%_CD", "");
            options.Opts = opts;
            serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(options, writer);
            opt = writer.toString();
        } catch (Exception e) {
            e.toString();
        }
        return opt;
    }

    /**
     * Mirrors the other vendor builders with secugen-prefixed keys. On any exception the error is
     * swallowed and null is returned.
     */
    private String getPIDOptionsSecugen() {
        String opt = null;
        try {
            Serializer serializer;
            String pidVer = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_pid_ver&^%_CD", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_time_out&^%_CD", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_pos&^%_CD", "");
            Opts opts = new Opts();
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_finger_count&^%_CD", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_finger_type&^%_CD", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_i_count&^%_CD", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_p_count&^%_CD", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_format&^%_CD", ""));
            opts.pidVer = pidVer;
            opts.timeout = timeout;
            opts.posh = pos;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_env&^%_CD", "");
            spice.mudra.mantra_module.model.PidOptions options = new spice.mudra.mantra_module.model.PidOptions();
            options.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_opt_ver&^%_CD", "");
            options.Opts = opts;
            serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(options, writer);
            opt = writer.toString();
        } catch (Exception e) {
            e.toString();
        }
        return opt;
    }

    /**
     * Static accessors let code outside this class read and write its private view and state
     * fields.
     */
    public static RelativeLayout getConstraintToolTip(CashDepositFragment cashDepositFragment) {
return cashDepositFragment.constraintToolTip;
    }
    public static TextView getTvTips(CashDepositFragment cashDepositFragment) {
        return  cashDepositFragment.tvTips;
    }
    public static TextView getTvDigViganForm(CashDepositFragment cashDepositFragment) {

        return  cashDepositFragment.tvDigViganForm;
    }


    /**
     * Starts as true, because the field initialiser sets it before anything else can change it.
     */
    public static Boolean getStatusOTPPassword(CashDepositFragment cashDepositFragment) {
        return cashDepositFragment.statusOTPPassword;
    }

    private Serializer serializer = null;
    private Boolean statusOTPPassword = true;
    /**
     * Set only through setIsExecuted. Nothing in this class reads it except the static getter.
     */
    private boolean isExecuted = false;

    public static boolean getIsExecuted(CashDepositFragment cashDepositFragment) {
        return cashDepositFragment.isExecuted;
    }

    public static void setIsExecuted(CashDepositFragment cashDepositFragment, boolean b) {
        cashDepositFragment.isExecuted = b;
    }

    public static void setStatusOTPPassword(CashDepositFragment cashDepositFragment, Boolean value) {
        cashDepositFragment.statusOTPPassword = value;
    }

    public static void notifyServiceNotAvailable(CashDepositFragment cashDepositFragment, String message) {
        cashDepositFragment.serviceNotAvailable(message);
    }

    /**
     * Opens this app's system details screen only when the caller passes true. A failure to start
     * the screen is logged and not rethrown.
     */
    private Unit openAppSettingsIfGranted(Boolean isGranted) {
        if (isGranted) {
            try {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                startActivity(intent);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        return null; // meaning void...
    }

    /**
     * Scans launcher activities for the package com.scl.rdservice, compared without regard to
     * case, and starts it. If that package is not installed, nothing happens. The host must be a
     * NewAepsActivity; otherwise the cast throws, and the catch only logs the error.
     */
    private Unit launchRdService() {
        try {
            Intent pkgIntent = new Intent(Intent.ACTION_MAIN, null);
            pkgIntent.addCategory(Intent.CATEGORY_LAUNCHER);

            PackageManager mPackageManager = ((NewAepsActivity) mContext).getPackageManager();
            List<ResolveInfo> mAppList = mPackageManager.queryIntentActivities(pkgIntent, 0);

            for (ResolveInfo app : mAppList) {
                // If the package exposes several launcher activities, the same launch intent is
                // started once for each of them.
                if (app.activityInfo.packageName.equalsIgnoreCase("com.scl.rdservice")) {
                    Intent launchIntent = mPackageManager.getLaunchIntentForPackage(app.activityInfo.packageName);
                    startActivity(launchIntent);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null; // meaning void...
    }

    /**
     * Unlike launchRdService, this cast is not inside a try block. A host that is not a
     * NewAepsActivity throws to the caller.
     */
    private Unit finishActivity(){
        ((NewAepsActivity) mContext).finish();
        return null;
    }

    private Unit finishActivityAfterDialog(){
        ((NewAepsActivity) mContext).finish();
        return null;
    }

    /**
     * On Android N and later, the scan starts only if the camera and write permissions are already
     * held; otherwise they are requested with CAMERA_PERMISSION and no scan starts now. Below N,
     * the scan starts with no permission check.
     */
    private Unit startQrScanIfPermitted(Boolean isPermitted) {
        if (isPermitted) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (CommonUtility.hasPermissions(mContext, CommonUtility.permissionsCamraWriteValues())) {
                        // The analytics event has its own try block, so a failure to log it never
                        // stops the scan from starting.
                        try {
                            MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            // The integrator is built on the host activity, so the scan result
                            // comes back to that activity and not to this fragment.
                            IntentIntegrator integrator = new IntentIntegrator((NewAepsActivity) mContext);
                            integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                            integrator.setPrompt(getString(in.calnoria.R.string.scan_adhar));
                            integrator.setOrientationLocked(true);
                            integrator.setCameraId(0);  // Use a specific camera of the device
                            integrator.initiateScan();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        requestAppPermissions(CommonUtility.permissionsCamraWriteValues(), in.calnoria.R.string.app_name, CAMERA_PERMISSION);
                    }
                } else {
                    try {
                        MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        IntentIntegrator integrator = new IntentIntegrator((NewAepsActivity) mContext);
                        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                        integrator.setPrompt(getString(in.calnoria.R.string.scan_adhar));
                        integrator.setOrientationLocked(true);
                        integrator.setCameraId(0);  // Use a specific camera of the device
                        integrator.initiateScan();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        return null; // meaning void...
    }

    /**
     * Loads the bank list from stored AEPS data when storage permission is held. Otherwise it
     * falls back to the local database list.
     */
    private void localBankList() {
        String dataBankList = "";
        if (CommonUtility.hasPermissions(getActivity(), CommonUtility.permissionsReadWriteValues())) {
            dataBankList = readDataAEPS(mContext);
        } else {
            requestAppPermissions(CommonUtility.permissionsReadWriteValues(), in.calnoria.R.string.app_name, WRITE_STORAGE);
        }
        try {
            // A null or empty read and a JSON object with no "payload" both lead to the local
            // database list.
            if (dataBankList == null || dataBankList.equalsIgnoreCase("")) {
                getLocalDBBankList();
            } else {
                JSONObject jsonObject = new JSONObject(dataBankList);
                JSONObject responseObject = jsonObject.optJSONObject("payload");
                if (responseObject != null) {
                    parseJson(responseObject);
                } else {
                    getLocalDBBankList();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
