package spice.mudra.aeps.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.example.hoinprinterlib.module.PrinterCallback;
import spice.mudra.coachmarks.TapTarget;
import spice.mudra.coachmarks.TapTargetView;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

import dagger.hilt.android.AndroidEntryPoint;
import in.calnoria.R;
import spice.mudra.EKYCModule.BalanceUpdate;
import spice.mudra.EKYCModule.Common;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.aeps.fragments.AEPSSelectionFragment;
import spice.mudra.aeps.models.auth.AEPSAuthResponse;
import spice.mudra.aeps.fragments.BalanceEnquiryFragment;
import spice.mudra.aeps.fragments.CashDepositFragment;
import spice.mudra.aeps.fragments.CashWithdrawFragment;
import spice.mudra.aeps.fragments.MiniStatementFragment;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

/**
 * The AEPS screen the dashboard opens (extras DEVICE_TYPE and selected_item). It hosts the tab
 * fragment AEPSSelectionFragment, whose tabs are cash withdrawal, cash deposit, balance enquiry
 * and mini statement, keeps what the agent typed while tabs change, loads the AEPS settings
 * (initApp) that the tabs read from preferences, and shows the RD-service install dialogs that
 * the tabs ask for through the static check methods.
 */
@AndroidEntryPoint
public class NewAepsActivity extends Hilt_NewAepsActivity implements VolleyResponse, PrinterCallback, BalanceUpdate {

    /**
     * The biometric device chosen on the dashboard. It is static and changes only when a
     * non-empty DEVICE_TYPE extra is given.
     */
    public static String deviceType = "";
    public static boolean selectedDigitalId = false;
    public static int showAppToast = 0;
    public static CountDownTimer timer;
    public static YouTubePlayer youTubePlayer;
    public static boolean isYouTubePlayerFullScreen = false;

    /**
     * The static check methods build their dialogs on this context; onCreate sets it.
     */
    public static Context serviceContext;
    public static Dialog dialog_RdService;
    public static ImageView installImageFIrst;
    public static TextView installstatusFIrst;
    public static Button installFirst;

    /**
     * The tab opened first: 0 withdraw, 1 and 6 deposit, 2 balance, 4 mini statement.
     */
    public int itemSelected = 0;
    public String enteredAdharCard = "", enteredMobileNumber = "", enteredAmount = "";
    public String selectedBankIIN = "", selectedBankName = "";
    public boolean apiStatus;
    public boolean isCWPopUpDisplayed;
    public boolean isBEPopUpDisplayed;

    private Context mContext;
    private SharedPreferences pref;
    private LocationManager locationManager;

    private static final int WRITE_LOACTION = 89;

    /**
     * Server object names of each vendor's capture settings and the preference prefix the AEPS
     * tabs read them under.
     */
    private static final String[][] BIOMETRIC_VENDORS = {
            {"mantra", "mantra"}, {"morpho", "morpho"}, {"secugen", "secugen"},
            {"precision", "precision"}, {"tatvik", "tatvik"}, {"evolute", "evolute"},
            {"startek", "startek"}, {"next", "NEXT"}, {"aratek", "ARATEK"}};

    /**
     * Server suffix of each transaction's settings object and the suffix of its preference keys.
     */
    private static final String[][] BIOMETRIC_TRANSACTIONS = {
            {"Cw", "_CW"}, {"Be", "_BE"}, {"Cd", "_CD"}, {"Ms", "_MS"}};

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.container);
        setContentView(container);
        try {
            mContext = this;
            serviceContext = NewAepsActivity.this;
            pref = PreferenceManager.getDefaultSharedPreferences(this);
            Intent intent = getIntent();
            try {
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
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction().replace(R.id.container, new AEPSSelectionFragment()).commit();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            getAEPSData();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Loads the AEPS settings: limits, outage texts, each vendor's capture options and the key
     * the Aadhaar number and PID are encrypted with. The reply comes back as Common.RESPONSE_AEPS.
     */
    public void getAEPSData() {
        try {
            HashMap params = CommonUtility.getBasicUrlParamsJson(this);
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("transType", AEPSAuthValidation.Companion.getTransType());

            KotlinCommonUtilityKt.userExApiRequest(Constants.CORE_URL_AEPS_INIT + "initApp", "NewAepsActivity",
                    "init", "POST", params.toString(), "RESPONSE_AEPS");

            CustomDialogNetworkRequest networkRequest = new CustomDialogNetworkRequest(this, this);
            networkRequest.makePostRequestObjetMap(Constants.CORE_URL_AEPS_INIT + "initApp", true,
                    params, Common.RESPONSE_AEPS, "");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    @Override
    public void onResult(String result, String responseCode) {
        try {
            if ((result == null) || (result.isEmpty()) || (!KotlinCommonUtilityKt.isJSONValid(result))) {
                KotlinCommonUtilityKt.showToast(NewAepsActivity.this, getString(R.string.something_wrong));
            } else if (responseCode.equalsIgnoreCase(Common.RESPONSE_AEPS)) {
                JSONObject jsonObjectResult = new JSONObject(result);
                if (jsonObjectResult.optString("isLogout").equalsIgnoreCase("1")) {
                    KotlinCommonUtilityKt.logoutWithClearTask(NewAepsActivity.this, "", "", "", false);
                    return;
                }
                String responseStatus = jsonObjectResult.optString("responseStatus");
                JSONObject payload = jsonObjectResult.optJSONObject("payload");
                if (responseStatus.equalsIgnoreCase("S") && payload != null) {
                    apiStatus = true;
                    storeAepsSettings(payload);
                    if (payload.optString("authFlag").equalsIgnoreCase("Y")) {
                        authenticateAeps();
                    }
                    try {
                        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_container);
                        if (fragment instanceof CashWithdrawFragment) {
                            // The identifier options (Aadhaar, VID) come with these settings.
                            ((CashWithdrawFragment) fragment).showAepsDisplayOptions();
                            ((CashWithdrawFragment) fragment).promptCWOutagePopup();
                        } else if (fragment instanceof BalanceEnquiryFragment) {
                            ((BalanceEnquiryFragment) fragment).showAepsDisplayOptions();
                        } else if (fragment instanceof MiniStatementFragment) {
                            ((MiniStatementFragment) fragment).showAepsDisplayOptions();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    AlertManagerKt.showAlertDialog(mContext, "", jsonObjectResult.optString("responseDescription"));
                }
            } else if (responseCode.equalsIgnoreCase("aeps_authentication")) {
                AEPSAuthResponse authResponse = new Gson().fromJson(result, AEPSAuthResponse.class);
                if (authResponse.getResponseStatus() != null && authResponse.getResponseStatus().equalsIgnoreCase("S")) {
                    showAuthDialog(authResponse);
                } else if (Constants.LOGOUT_RESPONSE_CODE.equalsIgnoreCase(authResponse.getResponseCode())) {
                    KotlinCommonUtilityKt.logoutWithClearTask(NewAepsActivity.this, "", "", "", false);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * The agent's daily biometric authentication: asks whether it is due for this transaction type
     * (auth/init/APP); when it is, the reply comes back as "aeps_authentication".
     */
    private void authenticateAeps() {
        try {
            HashMap<String, String> params = CommonUtility.getBasicUrlParamsJson(this);
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("aggregator", pref.getString("aeps_aggri_bank", ""));
            params.put("serviceId", "100");
            params.put("transType", AEPSAuthValidation.Companion.getTransType());
            params.put("bav", deviceType.equalsIgnoreCase(Constants.MANTRA_L1_IRIS) ? "IRIS" : "FPD");
            KotlinCommonUtilityKt.userExApiRequest(Constants.AEPS_CORE_URL + "auth/init/APP",
                    "NewAepsActivity", "auth", "POST", params.toString(), "AEPS_AUTH");
            new CustomDialogNetworkRequest(this, mContext).makePostRequestObjetMap(Constants.AEPS_CORE_URL + "auth/init/APP", true, params, "aeps_authentication", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * The bottom sheet offering the day's authentication; Scan opens AEPSAuthValidation with the
     * server's auth data.
     */
    public void showAuthDialog(AEPSAuthResponse authModel) {
        try {
            final Dialog d = new Dialog(this, R.style.ConfirmDialog);
            d.setCancelable(true);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setContentView(R.layout.aeps_auth_bio_confirmation);
            d.getWindow().setGravity(Gravity.BOTTOM);
            TextView authTitle = d.findViewById(R.id.authTitle);
            TextView authDesc = d.findViewById(R.id.authDesc);
            TextView tvboekyc = d.findViewById(R.id.tvboekyc);
            TextView btnProceed = d.findViewById(R.id.proceed);
            ImageView close = d.findViewById(R.id.close);
            RelativeLayout rlScan = d.findViewById(R.id.rlScan);
            authTitle.setText(Html.fromHtml(authModel.getAuthData().getHeader()));
            authDesc.setText(Html.fromHtml(authModel.getAuthData().getBody()));
            tvboekyc.setText(authModel.getAuthData().getBenefitsTxt());
            btnProceed.setText(authModel.getAuthData().getBtnTxt());
            close.setOnClickListener(v -> d.dismiss());
            rlScan.setOnClickListener(v -> {
                d.dismiss();
                try {
                    Intent intent = new Intent(NewAepsActivity.this, AEPSAuthValidation.class);
                    intent.putExtra("auth_model", authModel);
                    intent.putExtra("aggre", pref.getString("aeps_aggri_bank", ""));
                    intent.putExtra("TYPE", "AEPS");
                    intent.putExtra("service_id", "100");
                    startActivity(intent);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            });
            d.show();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Writes the initApp payload where the AEPS tabs read it. A field the server leaves out is
     * stored as "", and a vendor object it leaves out keeps the earlier values.
     */
    private void storeAepsSettings(JSONObject payload) {
        SharedPreferences.Editor editor = pref.edit();
        try {
            editor.putString(Constants.AEPS_MIN_VAL, payload.optString("aepsMinAmt"));
            editor.putString(Constants.AEPS_MAX_VAL, payload.optString("aepsMaxAmt"));
            editor.putString(Constants.CSR_ID, payload.optString("csrId"));
            editor.putString(Constants.DEVICE_ERR_MSG, payload.optString("deviceErrMsg"));
            editor.putString("aeps_denominations", payload.optString("denominations"));
            editor.putString("aeps_advisory_text", payload.optString("advisoryText"));
            editor.putString("aeps_eng_consent", payload.optString("enConsentMsg"));
            editor.putString("aeps_hindi_consent", payload.optString("hiConsentMsg"));
            editor.putString("aeps_environment", payload.optString("env"));
            editor.putString("aeps_aggri_bank", payload.optString("aggregatorBankName"));
            editor.putString("aeps_location_mandatory", payload.optString("geoLoc"));
            editor.putString("apes_oyateg_flag^$^^&%&%", payload.optString("outageCheck"));
            editor.putString("apes_oyateg_url^$^^&%&%", payload.optString("outageUrl"));
            editor.putString("DIVVANGJAN_DFORM_AEPS", payload.optString("divyangjanDForm"));
            editor.putString("@#pref_aepsDisplayValues", payload.optString("aepsDisplayValues"));
            JSONObject biometricJson = payload.optJSONObject("aepsBiometricDataPayload");
            if (biometricJson != null) {
                for (String[] vendor : BIOMETRIC_VENDORS) {
                    for (String[] transaction : BIOMETRIC_TRANSACTIONS) {
                        JSONObject settings = biometricJson.optJSONObject(vendor[0] + transaction[0] + "Object");
                        if (settings != null) {
                            String prefix = vendor[1];
                            String suffix = "&^%" + transaction[1];
                            editor.putString(prefix + "_finger_count" + suffix, settings.optString("fingerCount"));
                            editor.putString(prefix + "_finger_type" + suffix, settings.optString("fingerType"));
                            editor.putString(prefix + "_i_count" + suffix, settings.optString("iCount"));
                            editor.putString(prefix + "_i_type" + suffix, settings.optString("iType"));
                            editor.putString(prefix + "_p_count" + suffix, settings.optString("pCount"));
                            editor.putString(prefix + "_p_type" + suffix, settings.optString("pType"));
                            editor.putString(prefix + "_opt_ver" + suffix, settings.optString("optVer"));
                            editor.putString(prefix + "_env" + suffix, settings.optString("env"));
                            editor.putString(prefix + "_pid_ver" + suffix, settings.optString("pidVer"));
                            editor.putString(prefix + "_pos" + suffix, settings.optString("pos"));
                            editor.putString(prefix + "_time_out" + suffix, settings.optString("timeOut"));
                            editor.putString(prefix + "_format" + suffix, settings.optString("fingerFormat"));
                        }
                    }
                }
            }
            JSONArray listArray = payload.optJSONArray("deviceList");
            if (listArray != null)
                editor.putString("aeps_device_list", listArray.toString());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        editor.apply();

        try {
            CommonUtility.setEncKey(payload.optString("aviData"));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // consentFlag holds "|"-separated values in the order BE, CW, CD, AP.
            String[] parts = payload.optString("consentFlag").split("\\|");
            pref.edit().putString("@#consent_flag_sms_be", parts[0])
                    .putString("@#consent_flag_sms_cw", parts[1])
                    .putString("@#consent_flag_sms_cd", parts[2]).apply();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Asks the tab on screen to show its digital ID coach mark.
     */
    public void getWhichFragment() {
        try {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_container);
            if (fragment instanceof CashWithdrawFragment) {
                ((CashWithdrawFragment) fragment).buttonScanDigitalId();
            } else if (fragment instanceof BalanceEnquiryFragment) {
                ((BalanceEnquiryFragment) fragment).buttonScanDigitalId();
            } else if (fragment instanceof CashDepositFragment) {
                ((CashDepositFragment) fragment).buttonScanDigitalId();
            } else if (fragment instanceof MiniStatementFragment) {
                ((MiniStatementFragment) fragment).buttonScanDigitalId();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows the digital ID coach mark once; AEPS_COACH_MARKS is written when it is dismissed, and
     * also when showing it fails, so a failing target never blocks the screen.
     */
    public void showDigitalCoachMark(View view) {
        try {
            TapTargetView.showFor(this,
                    TapTarget.forView(view, getString(R.string.introduc_digital), getString(R.string.scan_cust_digital))
                            .outerCircleColor(R.color.white)
                            .drawShadow(true)
                            .outerCircleAlpha(1.0f)
                            .targetCircleColor(R.color.light_blue_col)
                            .titleTextSize(22)
                            .titleTextColor(R.color.color_primary_blue)
                            .descriptionTextSize(16)
                            .descriptionTextColor(R.color.black_opac)
                            .dimColor(R.color.newblack_trans)
                            .textTypeface(Typeface.SANS_SERIF)
                            .cancelable(true)
                            .tintTarget(false)
                            .transparentTarget(false)
                            .targetRadius(50),
                    new TapTargetView.Listener() {
                        @Override
                        public void onTargetDismissed(TapTargetView view, boolean userInitiated) {
                            pref.edit().putString("AEPS_COACH_MARKS", "true").commit();
                        }
                    });
        } catch (Exception e) {
            Crashlytics.logException(e);
            pref.edit().putString("AEPS_COACH_MARKS", "true").commit();
        }
    }

    /**
     * After a receipt closes with RESULT_OK the tabs start again from a clean form.
     */
    public void setRedirect() {
        try {
            enteredAdharCard = "";
            enteredMobileNumber = "";
            enteredAmount = "";
            selectedDigitalId = false;
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new AEPSSelectionFragment()).commit();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * From the balance receipt's mini statement link: opens the mini statement tab with the same
     * bank.
     */
    public void setRedirectfromBal(String selectedBankID, String bankSelected, String bankNickName, String isBankEnabled, String bankImage) {
        try {
            selectedBankIIN = selectedBankID;
            selectedBankName = bankSelected;
            itemSelected = 4;
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new AEPSSelectionFragment()).commit();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void digViganForm(TextView tvDigViganForm) {
        try {
            String strings = pref.getString("DIVVANGJAN_DFORM_AEPS", "");
            if ((strings != null) && (strings.contains("|"))) {
                final String[] split = strings.split("\\|");
                if (split[0].equalsIgnoreCase("Y")) {
                    tvDigViganForm.setVisibility(View.VISIBLE);
                    if (pref.getString(Constants.LANG_PREF, "").equalsIgnoreCase(Constants.HINDI_PREF)) {
                        tvDigViganForm.setText(split[2]);
                    } else {
                        tvDigViganForm.setText(split[1]);
                    }
                    tvDigViganForm.setOnClickListener(view -> {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(split[3])));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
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
     * Either fine or coarse location permission is enough; without either they are asked for
     * under WRITE_LOACTION. With GPS off the agent is sent to the location settings.
     */
    public void fetchLocation() {
        try {
            if (hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION) ||
                    hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
            } else {
                requestAppPermissions(CommonUtility.permissionsLocationValues(), R.string.app_name, WRITE_LOACTION);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        if (serviceContext == this) {
            serviceContext = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        if (requestCode == WRITE_LOACTION) {
            fetchLocation();
        }
    }

    /**
     * The tabs call this after a transaction that moved money. This screen shows no wallet
     * balance, so it only marks the balance to be reloaded where it is shown.
     */
    @Override
    public void updateBalance(Boolean isBalanceUpdate) {
        try {
            if (isBalanceUpdate) {
                pref.edit().putBoolean("refresh_balance", true).commit();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * The forms start the QR scanner on this activity (IntentIntegrator), so its result (an
     * Aadhaar QR or a customer's digital ID) goes on to the form on screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_container);
        if (requestCode == IntentIntegrator.REQUEST_CODE && fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            if (isYouTubePlayerFullScreen && youTubePlayer != null) {
                youTubePlayer.setFullscreen(false);
                return;
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        finish();
    }

    public static void checkmantraRDServices() {
        showRdServiceDialog(R.layout.check_mantra_rd_services, 0, "", "com.mantra.rdservice");
    }

    public static void checkMorphoRDServices() {
        showRdServiceDialog(R.layout.check_morpho_rd_service, 0, "", "com.scl.rdservice");
    }

    public static void checkPrecisionRDServices() {
        showRdServiceDialog(R.layout.check_precision_rd_service, 0, "", "com.precision.pb510.rdservice");
    }

    public static void checkSecugenRDServices() {
        showRdServiceDialog(R.layout.check_secugen_rd_service, 0, "", "com.secugen.rdservice");
    }

    public static void checkTatvikRDServices() {
        showRdServiceDialog(R.layout.check_tatvik_rd_service, 0, "", "com.tatvik.bio.tmf20");
    }

    public static void checkNextRDServices() {
        showRdServiceDialog(R.layout.check_next_rd_service, 0, "", "com.nextbiometrics.onetouchrdservice");
    }

    public static void checkAratekRDServices() {
        showRdServiceDialog(R.layout.check_aratek_rd_service, 0, "", "co.aratek.asix_gms.rdservice");
    }

    /**
     * Evolute and Startek reuse the Secugen layout, relabelled.
     */
    public static void checkEvoluteRDServices() {
        showRdServiceDialog(R.layout.check_secugen_rd_service, R.drawable.evolute_bio, "Evolute RD Service", "com.evolute.rdservice");
    }

    public static void checkStartekRDServices() {
        showRdServiceDialog(R.layout.check_secugen_rd_service, 0, "Startek RD Service", "com.acpl.registersdk");
    }

    /**
     * A non-cancelable dialog telling whether the vendor's RD service app is installed, with a
     * store link while it is not. It is built on serviceContext, so nothing appears before an
     * instance has been created.
     */
    private static void showRdServiceDialog(int layout, int clientImage, String serviceName, final String appPackage) {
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
            dialog_RdService.setContentView(layout);
            RelativeLayout relSecond = dialog_RdService.findViewById(R.id.relSecond);
            if (relSecond != null) {
                relSecond.setVisibility(View.GONE);
            }
            installImageFIrst = dialog_RdService.findViewById(R.id.installImageFIrst);
            installFirst = dialog_RdService.findViewById(R.id.installFirst);
            installstatusFIrst = dialog_RdService.findViewById(R.id.installstatusFIrst);
            TextView cancel = dialog_RdService.findViewById(R.id.cancel);
            ImageView imgClient = dialog_RdService.findViewById(R.id.imgClient);
            TextView txtRdServiceName = dialog_RdService.findViewById(R.id.txtRdServiceName);
            if (clientImage != 0 && imgClient != null) {
                imgClient.setImageResource(clientImage);
            }
            if (!TextUtils.isEmpty(serviceName) && txtRdServiceName != null) {
                txtRdServiceName.setText(serviceName);
            }

            if (CommonUtility.appInstalledOrNot(serviceContext, appPackage)) {
                installImageFIrst.setImageResource(R.drawable.installed);
                installstatusFIrst.setText(serviceContext.getResources().getString(R.string.installed));
                installstatusFIrst.setTextColor(serviceContext.getResources().getColor(R.color.colorPrimary));
                installFirst.setVisibility(View.GONE);
            } else {
                installImageFIrst.setImageResource(R.drawable.not_installed);
                installstatusFIrst.setText(serviceContext.getResources().getString(R.string.not_installed));
            }

            installFirst.setOnClickListener(view -> {
                try {
                    serviceContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage)));
                } catch (ActivityNotFoundException anfe) {
                    serviceContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage)));
                }
            });
            cancel.setOnClickListener(v -> {
                try {
                    dialog_RdService.dismiss();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            });
            dialog_RdService.show();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        } catch (OutOfMemoryError error) {
            Crashlytics.logException(error);
        }
    }
}
