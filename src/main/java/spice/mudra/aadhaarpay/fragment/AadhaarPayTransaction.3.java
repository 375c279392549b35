package spice.mudra.aadhaarpay.fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.google.zxing.integration.android.IntentIntegrator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.tordaza.TordaZa;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import kotlin.Triple;
import kotlin.Unit;
import org.json.JSONException;
import org.json.JSONObject;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.aadhaarpay.activity.AadhaarPayBaseActivity;
import spice.mudra.activity.LoginActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.dynamicDash.SpiceAllServices;
import spice.mudra.fraudmonitoring.RFMLogScoreUpdate;
import spice.mudra.fraudmonitoring.TTDataSubModelsKt;
import spice.mudra.fraudmonitoring.dialog.BlockingCats;
import spice.mudra.fraudmonitoring.dialog.OnRFMCallback;
import spice.mudra.mantra_module.model.Opts;
import spice.mudra.model.AobThresholdResponse;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.PrivatePrefInstance;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.voicefeatures.UtilService;

/**
 * Fragment for the Aadhaar Pay transaction screen; it receives network results through
 * VolleyResponse and click events through View.OnClickListener.
 */
public class AadhaarPayTransaction extends Fragment implements VolleyResponse, View.OnClickListener {

    AlertDialog alertDialogRdService;
    EditText amount;
    SharedPreferences pref;
    Context mContext;
    private Serializer serializer;
    int WRITE_STORAGE;
    int CAMERA_PERMISSION;
    private DisplayImageOptions options;
    private final OnRFMCallback mCallbackRfm;

    /**
     * Builds the PID options XML for this device family from the "NEXT_" preference keys. A key
     * that was never saved becomes an empty attribute, not an omitted one. Returns null if
     * serialization throws, so callers must handle null.
     */
    private String getPIDOptionsNext() {
        String pidOptions = null;
        try {
            String ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_pid_ver&^%_AP", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_time_out&^%_AP", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_pos&^%_AP", "");
            Opts opts = new Opts();
            opts.fCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_finger_count&^%_AP", "");
            opts.fType = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_finger_type&^%_AP", "");
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_i_count&^%_AP", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_p_count&^%_AP", "");
            opts.format = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_format&^%_AP", "");
            // pidVer, timeout and posh were read into locals above and are assigned here. The opts
            // "pidVer" and the outer obj.ver come from two different keys ("pid_ver" and
            // "opt_ver").
            opts.pidVer = ver;
            opts.timeout = timeout;
            opts.posh = pos;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_env&^%_AP", "");

            spice.mudra.mantra_module.model.PidOptions obj = new spice.mudra.mantra_module.model.PidOptions();
            obj.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_opt_ver&^%_AP", "");
            obj.Opts = opts;
            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(obj, writer);
            pidOptions = writer.toString();
        } catch (Exception e) {
            e.toString();
        }

        return pidOptions;
    }

    /**
     * Same layout as getPIDOptionsNext but reads the "precision_" keys; it also returns null on
     * failure.
     */
    private String getPIDOptionsPrecision() {
        String pidOptions = null;
        try {
            String ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_pid_ver&^%_AP", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_time_out&^%_AP", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_pos&^%_AP", "");
            Opts opts = new Opts();
            opts.fCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_finger_count&^%_AP", "");
            opts.fType = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_finger_type&^%_AP", "");
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_i_count&^%_AP", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_p_count&^%_AP", "");
            opts.format = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_format&^%_AP", "");
            opts.pidVer = ver;
            opts.timeout = timeout;
            opts.posh = pos;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_env&^%_AP", "");

            spice.mudra.mantra_module.model.PidOptions obj = new spice.mudra.mantra_module.model.PidOptions();
            obj.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_opt_ver&^%_AP", "");
            obj.Opts = opts;
            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(obj, writer);
            pidOptions = writer.toString();
        } catch (Exception e) {
            e.toString();
        }

        return pidOptions;
    }

    /**
     * Same layout as getPIDOptionsNext but reads the "secugen_" keys; it also returns null on
     * failure.
     */
    private String getPIDOptionsSecugen() {
        String pidOptions = null;
        try {
            String ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_pid_ver&^%_AP", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_time_out&^%_AP", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_pos&^%_AP", "");
            Opts opts = new Opts();
            opts.fCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_finger_count&^%_AP", "");
            opts.fType = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_finger_type&^%_AP", "");
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_i_count&^%_AP", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_p_count&^%_AP", "");
            opts.format = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_format&^%_AP", "");
            opts.pidVer = ver;
            opts.timeout = timeout;
            opts.posh = pos;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_env&^%_AP", "");

            spice.mudra.mantra_module.model.PidOptions obj = new spice.mudra.mantra_module.model.PidOptions();
            obj.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_opt_ver&^%_AP", "");
            obj.Opts = opts;
            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(obj, writer);
            pidOptions = writer.toString();
        } catch (Exception e) {
            e.toString();
        }

        return pidOptions;
    }

    /**
     * Same layout as getPIDOptionsNext but reads the "tatvik_" keys; it also returns null on
     * failure.
     */
    private String getPIDOptionsTatvik() {
        String pidOptions = null;
        try {
            String ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_pid_ver&^%_AP", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_time_out&^%_AP", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_pos&^%_AP", "");
            Opts opts = new Opts();
            opts.fCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_finger_count&^%_AP", "");
            opts.fType = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_finger_type&^%_AP", "");
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_i_count&^%_AP", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_p_count&^%_AP", "");
            opts.format = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_format&^%_AP", "");
            opts.pidVer = ver;
            opts.timeout = timeout;
            opts.posh = pos;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_env&^%_AP", "");

            spice.mudra.mantra_module.model.PidOptions obj = new spice.mudra.mantra_module.model.PidOptions();
            obj.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_opt_ver&^%_AP", "");
            obj.Opts = opts;
            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(obj, writer);
            pidOptions = writer.toString();
        } catch (Exception e) {
            e.toString();
        }

        return pidOptions;
    }

    /**
     * The analytics event and the voice playback are in separate try blocks, so a failure in
     * logging never stops the spoken confirmation.
     */
    private void getVoiceConfirmationData(String amountForVoice, String transType) {
        try {
            String voice_language = pref.getString(Constants.VOICE_LANG_CODE, "");
            MudraApplication.setGoogleEvent("AadhaarPay Voice Confirmation Done " + transType + " Lang " + voice_language, "Played", "AadhaarPay Voice Confirmation");
            TordaZa.logEvent("AadhaarPay Voice Confirmation Done");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            Intent txtService = new Intent(mContext, UtilService.class);
            txtService.putExtra("AMOUNT", amountForVoice);
            txtService.putExtra("PRODUCT", "AADHARPAY");
            txtService.putExtra("LANG_TYPE",pref.getString(Constants.VOICE_LANG_CODE,""));
            txtService.putExtra("TRANS_STATUS", transType);
            mContext.startService(txtService);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Sends the typed amount as udf2 without validation. The result is routed back by the tag
     * "aobservicethresholdresult^&^%#&%*@&", so that tag must match the one the response handler
     * checks for.
     */
    private void hitThresholdApi(String service_type) {
        try {
            HashMap hmap = CommonUtility.getBasicUrlParamsJson(getActivity());
            hmap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(Constants.BC_AGENT_ID_KEY, ""));
            hmap.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            hmap.put("requestType", "APP");
            hmap.put("udf1", service_type);
            hmap.put("udf2", amount.getText().toString());

            CustomDialogNetworkRequest networkRequest = new CustomDialogNetworkRequest(AadhaarPayTransaction.this, mContext);
            networkRequest.makePostHeaderRequestObjetMap(
                    Constants.AOB_SERVICE_THRESHOLD + "block/service/v1", Boolean.FALSE, hmap, "aobservicethresholdresult^&^%#&%*@&","");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Returns true only when the risk check puts this transaction in a blocking category and a
     * score update has been started with mCallbackRfm, so the caller must stop the normal flow and
     * let that callback drive what comes next. Any exception, a disabled feature or a disallowed
     * amount returns false, so a failure in the check never blocks a transaction.
     */
    private boolean isSMAFraud(String pidData, int hit_number) {
        try {
            if (TTDataSubModelsKt.isRfmFeatureEnabled() && TTDataSubModelsKt.isAmountAllowedForRFM(amount.getText().toString())) {
                // The amount falls back to 0 when the field is not a plain integer, for example
                // "100.50" or an empty field, and the risk category is still computed with 0.
                int amount = 0;
                try {
                    amount = Integer.parseInt(this.amount.getText().toString());
                } catch (NumberFormatException ignored) {
                }

                try {
                    // Latitude and longitude default to the string "0" when no location has been
                    // stored, so the category is computed even without a saved position.
                    Triple<Integer, String, String> resultTriple = TTDataSubModelsKt.rfmCategory(requireActivity(), pidData, pref.getString(Constants.LATITUDE_LOCATION, "0"), pref.getString(Constants.LONGITUDE_LOCATION, "0"), "", amount);
                    if (resultTriple.getFirst() == BlockingCats.ONE.cat()) {
                        // "N#" plus the Aadhaar Pay service marks that no init call is needed for
                        // this service, while category TWO below stores "Y#" for the same service.
                        // Whatever reads "rfminitapirequired" depends on this "flag#scope" format.
                        PrivatePrefInstance.INSTANCE.getPrefs().edit().putString("rfminitapirequired", "N#" + SpiceAllServices.getAADHAARPAY()).apply();

                        new RFMLogScoreUpdate(new WeakReference<>(requireActivity()), resultTriple, "AADHARPAY", hit_number, pidData, mCallbackRfm);
                        return true;
                    } else if (resultTriple.getFirst() == BlockingCats.TWO.cat()) {
                        PrivatePrefInstance.INSTANCE.getPrefs().edit().putString("rfminitapirequired", "Y#" + SpiceAllServices.getAADHAARPAY()).apply();

                        new RFMLogScoreUpdate(new WeakReference<>(requireActivity()), resultTriple, "AADHARPAY", hit_number, pidData, mCallbackRfm);
                        return true;
                    } else if (resultTriple.getFirst() == BlockingCats.THREE.cat() || resultTriple.getFirst() == BlockingCats.FOUR.cat()) {
                        // Init API required for all services
                        PrivatePrefInstance.INSTANCE.getPrefs().edit().putString("rfminitapirequired", "Y#ALL").apply();
                        new RFMLogScoreUpdate(new WeakReference<>(requireActivity()), resultTriple, "AADHARPAY", hit_number, pidData, mCallbackRfm);
                        return true;
                    } else {
                        return false;
                    }
                } catch (Exception e) {
                    // This inner catch only logs, so an exception thrown while computing the
                    // category continues to the final return false.
                    MudraApplication.setGoogleEvent("RFM AAdhaarPay Exception ADPV", "Calculation", "RFM AAdhaarPay Exception " + e.getMessage());
                }
            }
        } catch (Exception e) {
            MudraApplication.setGoogleEvent("RFM AAdhaarPay Exception ADPE", "Calculation", "RFM AAdhaarPay Exception " + e.getMessage());
        }
        return false;
    }

    private void enablePasswordFieldOnClick(View view) {
        enablePassWordField();
    }

    /**
     * Returns null, which this code hands back wherever a Kotlin Unit is expected. Settings is
     * opened only after a permanent denial; an ordinary denial does nothing.
     */
    private Unit openAppSettingsOnDenied(Boolean neverAskAgain) {
        if (neverAskAgain) {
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

    /**
     * Every installed launcher app whose package matches either RD service is started, so if both
     * are installed both launches run one after the other.
     */
    private Unit launchRdServiceApps() {
        try {
            Intent rdAppIntent = new Intent(Intent.ACTION_MAIN, null);
            rdAppIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            // Casts mContext to AadhaarPayBaseActivity, so this fragment must be hosted by that
            // activity or the cast throws. The exception is caught and logged, and nothing is
            // launched.
            PackageManager packageManager = ((AadhaarPayBaseActivity) mContext).getPackageManager();

            List<ResolveInfo> rdApps = packageManager.queryIntentActivities(rdAppIntent, 0);

            for (ResolveInfo ri : rdApps) {
                String appPackageName = ri.activityInfo.packageName;

                if (appPackageName.equalsIgnoreCase("com.scl.rdservice")) {
                    Intent intent = packageManager.getLaunchIntentForPackage(ri.activityInfo.packageName);
                    startActivity(intent);
                } else if (appPackageName.equalsIgnoreCase(Constants.MORPHO_L1_APP_PACKAGAE)) {
                    Intent intent = packageManager.getLaunchIntentForPackage(ri.activityInfo.packageName);
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    private Unit selectDeviceCallback(String name) {
        updateSelectedDevice(name);
        return null;
    }

    private void refreshMccSubCategory() {
        updateMccSubCategory();
    }

    private Unit logoutAndOpenLogin() {
        try {
            // Both values are cleared with commit() and not apply(), so they are written before
            // the login screen starts. CLEAR_TASK then removes this task's existing activities
            // from the back stack.
            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("test_test", "").commit();
            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.CSR_ID, "").commit();
            final Intent intent3 = new Intent(mContext, LoginActivity.class);
            intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent3);
            ((AadhaarPayBaseActivity) mContext).finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return null;
    }

    /**
     * From Android N onward, camera and storage permission is checked again before scanning, and
     * requested with CAMERA_PERMISSION if missing. Below N the scan starts right away once the
     * permission callback reports it was granted.
     */
    private Unit scanAadhaarQrOnGranted(Boolean isGranted) {
        if (isGranted) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (hasPermissions(mContext, CommonUtility.permissionsCamraWriteValues())) {
                    try {
                        MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Scan Adhaar QR Aadhaar Pay", "Scan QR Clicked", "Scan Adhaar QR Aadhaar Pay");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        IntentIntegrator integrator = new IntentIntegrator((AadhaarPayBaseActivity) mContext);
                        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                        integrator.setPrompt(getString(in.calnoria.R.string.scan_adhar));
                        integrator.setOrientationLocked(true);
                        // Camera 0 is used, which is normally the rear camera.
                        integrator.setCameraId(0);
                        integrator.initiateScan();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                } else {
                    requestAppPermissions(CommonUtility.permissionsCamraWriteValues(),
                            in.calnoria.R.string.app_name, CAMERA_PERMISSION);
                }

            } else {
                try {
                    MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Scan Adhaar QR Aadhaar Pay", "Scan QR Clicked", "Scan Adhaar QR Aadhaar Pay");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    IntentIntegrator integrator = new IntentIntegrator((AadhaarPayBaseActivity) mContext);
                    integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                    integrator.setPrompt(getString(in.calnoria.R.string.scan_adhar));
                    integrator.setOrientationLocked(true);
                    integrator.setCameraId(0);
                    integrator.initiateScan();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

        }
        return null;
    }

    /**
     * Continues to the confirm dialog only for an "AADHARPAY" payload when both the amount and the
     * monthly count are below their limits. For example, 4000 of 5000 and 9 of 10 continue, but
     * 5000 of 5000 stops. Any other udf1 value leaves the dialog open.
     */
    private void onThresholdDialogConfirm(AobThresholdResponse.Payload payload, View view) {
        try {
            // Limits arrive as strings. Failure of the conversion helper is not visible here; any
            // exception is caught below and just closes the dialog.
            int currAmt = KotlinCommonUtilityKt.convertStringToInt(payload.getCurrAmt());
            int maxAmt = KotlinCommonUtilityKt.convertStringToInt(payload.getMaxAmt());
            int currMonth = KotlinCommonUtilityKt.convertStringToInt(payload.getCurrMonth());
            int maxMonth = KotlinCommonUtilityKt.convertStringToInt(payload.getMaxMonth());

            if (payload.getUdf1() != null && payload.getUdf1().equalsIgnoreCase("AADHARPAY")) {
                if (currAmt < maxAmt && currMonth < maxMonth) {
                    callConfirmDialog();
                    alertDialogRdService.dismiss();
                } else {
                    alertDialogRdService.dismiss();
                }
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
            alertDialogRdService.dismiss();
        }

    }

    /**
     * Without storage permission, the permission request is only started here and this call falls
     * back to the local database list. The stored file is not re-read in this method after
     * permission is granted.
     */
    private void localBankList() {
        String allDataAEPS = "";

        if (hasPermissions(getActivity(), CommonUtility.permissionsReadWriteValues())) {
            allDataAEPS = readDataAEPS(mContext);
        } else {
            requestAppPermissions(CommonUtility.permissionsReadWriteValues(),
                    in.calnoria.R.string.app_name, WRITE_STORAGE);
        }
        try {
            if (allDataAEPS != null && !allDataAEPS.equalsIgnoreCase("")) {
                JSONObject jsonObject1 = new JSONObject(allDataAEPS);
                JSONObject payloadObject = jsonObject1.optJSONObject("payload");

                // A file that parses but has no "payload" object also falls back to the local
                // list. Malformed JSON is only printed, so no list is loaded at all in that case.
                if (payloadObject != null){
                    parseJson(payloadObject);
                }
                else
                    getLocalDBBankList();
            } else {
                getLocalDBBankList();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
