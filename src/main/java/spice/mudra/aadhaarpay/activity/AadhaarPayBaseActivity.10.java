package spice.mudra.aadhaarpay.activity;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.crashlytics.android.Crashlytics;
import com.example.hoinprinterlib.module.PrinterCallback;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import java.util.Objects;
import org.json.JSONArray;
import org.json.JSONObject;

import in.calnoria.R;
import spice.mudra.EKYCModule.BalanceUpdate;
import spice.mudra.EKYCModule.Common;
import spice.mudra.aadhaarpay.fragment.AadhaarPayTransaction;
import spice.mudra.activity.BaseActivity;
import spice.mudra.aeps.models.auth.AEPSAuthResponse;
import spice.mudra.application.MudraApplication;
import spice.mudra.bottomsheets.SettlementBottomSheet;
import spice.mudra.dynamicDash.SpiceAllServices;
import spice.mudra.fragment.KycBannerDialog;
import spice.mudra.matm.activity.MicroATMIntroduction;
import spice.mudra.matm.activity.SpiceATMActivity;
import spice.mudra.model.GetBalance.GetBalance;
import spice.mudra.rennetix.callbacks.UpdateFragments;
import spice.mudra.services.UploadAWSData;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.workmanager.ServiceWorkManagerKt;

/**
 * This activity handles every network result for Aadhaar Pay and the related AEPS and MicroATM
 * flows. Server settings are saved to the default SharedPreferences under fixed keys.
 */
public class AadhaarPayBaseActivity extends RuntimePermissionsActivity implements VolleyResponse, BalanceUpdate,
        KycBannerDialog.KycBannerInterface, View.OnClickListener, PrinterCallback, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    Context mContext;
    EditText aid_no, amount, mobileNo;
    Intent intent;
    SharedPreferences pref;
    /**
     * These are static and shared across instances. Each response overwrites them, and later
     * uploads and fragments read the latest values.
     */
    public static String response_code = "", isLogout = "", bankSelected = "", deviceType = "";
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ViewPagerAdapter adapter;
    /**
     * This is sent as TRANSACTION_TYPE with every upload until it is changed.
     */
    String selectedActionType = "Balance Enquiry";
    String freshFactor = "";
    boolean isLogin;
    private TextView wallet_balance;
    ProgressBar progressBar;
    View view;
    private AlertDialog alertDialogMatmService;
    private UpdateFragments mUpdateFragCallback;

    int WRITE_LOACTION;
    public boolean apiStatus;
    private String mMCCCOde;
    /**
     * This guards fragment calls made from network callbacks while the activity is not in the
     * foreground.
     */
    private boolean isInResumeStateActivity;

    /**
     * The result is dispatched by responseCode. Each branch parses result itself, and failures are
     * logged rather than rethrown.
     */
    @Override
    public void onResult(String result, String responseCode) {
        try {
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
            // Null, empty or non-JSON results stop here with a toast. Every branch below relies on
            // this check to parse the result without a further guard.
            if ((result == null) || (result.isEmpty()) || (!KotlinCommonUtilityKt.isJSONValid(result))) {
                try {
                    KotlinCommonUtilityKt.showToast(AadhaarPayBaseActivity.this, getString(R.string.something_wrong));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                // responseCode selects the branch and is compared case-insensitively. An unmatched
                // code falls through to the auth_fail dialog at the end.
                if (responseCode.equalsIgnoreCase(Common.RESPONSE_AEPS)) {

                    if (pref == null)
                        pref = PreferenceManager.getDefaultSharedPreferences(AadhaarPayBaseActivity.this);

                    try {

                        // The pager and tabs are rebuilt on every AEPS response before the logout
                        // check. This happens even when the response goes on to log the user out.
                        setupViewPager(viewPager);
                        viewPager.setOffscreenPageLimit(3);
                        tabLayout = findViewById(R.id.tabLayout);
                        tabLayout.setupWithViewPager(viewPager);
                        tabLayout.setTabTextColors(Color.parseColor("#000000"), getResources().getColor(R.color.blue_background));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    if (!TextUtils.isEmpty(result)) {
                        // A logout flag of "1" ends handling before any preference is written or
                        // the status is read.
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
                    // payload may be null when absent. Every payload.optString below then throws.
                    // The catch at the end of the success block absorbs it and skips the remaining
                    // stores, while the authFlag check afterwards reaches the outer catch.
                    JSONObject payload = jsonObjectResult.optJSONObject("payload");

                    if (responseStatus.equalsIgnoreCase("S")) {

                        // This is set before any values are stored, so it stays true even when
                        // storing them fails part way.
                        apiStatus = true;

                        try {
                            // optString returns "" for a missing key. A field the server omits
                            // therefore overwrites the stored value with an empty string rather
                            // than keeping it.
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

                                    // split() takes a regex, so the pipe must be escaped. For
                                    // "3|5" the version is "3" and the count is "5". An empty or
                                    // missing field yields [""], so an empty version is stored and
                                    // compared.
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

                                        // The redirect count is reset to "1" only when the version
                                        // changes. A repeated version leaves the stored count
                                        // untouched.
                                        if (!redirectSharedPrefs[0].equalsIgnoreCase(oldVersion)) {
                                            pref.edit().putString("be_redirect_version_old", redirectSharedPrefs[0]).apply();
                                            pref.edit().putString("be_redirect_count_old", "1").apply();
                                            // The promo count is written only when a second part
                                            // is present. A bare version such as "4" keeps the
                                            // earlier count.
                                            if (redirectSharedPrefs.length > 1)
                                                pref.edit().putString("BE_PROMO_COUNT_", redirectSharedPrefs[1]).apply();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }


                            try {
                                // The fragment callback runs after the outage and promotion keys
                                // are stored.
                                int startFragPosition = viewPager.getCurrentItem();
                                Fragment currentFrag = adapter.getItem(startFragPosition);
                                if (currentFrag != null && currentFrag instanceof AadhaarPayTransaction) {
                                    AadhaarPayTransaction fragment = (AadhaarPayTransaction) currentFrag;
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

                                        // When apNote is absent, the marker "show_static" is
                                        // stored in place of a note.
                                        if (strPayload.has("apNote"))
                                            pref.edit().putString("@#pref_note", strPayload.optString("apNote")).apply();
                                        else
                                            pref.edit().putString("@#pref_note", "show_static").apply();

                                        try {
                                            int startFragPosition = viewPager.getCurrentItem();
                                            Fragment currentFrag = adapter.getItem(startFragPosition);
                                            if (currentFrag != null && currentFrag instanceof AadhaarPayTransaction) {
                                                AadhaarPayTransaction fragment = (AadhaarPayTransaction) currentFrag;
                                                // showNote runs after the note key is written.
                                                // Failures here are swallowed without logging.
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
                                        // Two "|"-separated parts are expected. With only one
                                        // part, the first key is already written when index 1
                                        // throws, and deviceNotFoundMsg below is then not stored.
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
                                        // Same two-part rule. A one-part value stores only the
                                        // visibility key and skips both title and description.
                                        String[] deviceList = strPayload.optString("deviceTitle").split("\\|");
                                        pref.edit().putString("visiblity_device_tittle", deviceList[0]).apply();
                                        pref.edit().putString("device_tittle", deviceList[1]).apply();
                                        pref.edit().putString("device_tittle_desc", strPayload.optString("deviceDesc")).apply();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    try {
                                        // Same two-part rule. A one-part value updates visibility
                                        // but keeps the previous message.
                                        String[] deviceList = strPayload.optString("selectDeviceTitle").split("\\|");
                                        pref.edit().putString("visiblity_device_list_message", deviceList[0]).apply();
                                        pref.edit().putString("device_list_message", deviceList[1]).apply();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    try {
                                        // Same two-part rule for the transaction-screen message.
                                        String[] deviceList = strPayload.optString("selectDeviceFlag").split("\\|");
                                        pref.edit().putString("visiblity_device_list_message_transaction", deviceList[0]).apply();
                                        pref.edit().putString("device_list_message_transacation", deviceList[1]).apply();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    try {
                                        JSONObject stmPopUp = strPayload.optJSONObject("stmPopUp");
                                        if (stmPopUp != null) {
                                            // optString never returns null, so the null test
                                            // cannot fail. The popup needs flag "Y" in any case.
                                            if (stmPopUp.optString("flag") != null && stmPopUp.optString("flag").equalsIgnoreCase("Y")) {
                                                // The settlement sheet opens only while
                                                // SETTLEMENT_WALLET_AADHAAR is false. It can open on
                                                // every AEPS response until that flag is set.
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
                                // Each vendor block is stored under its own key prefix and is
                                // caught separately. A vendor missing from the payload keeps its
                                // earlier values, and one bad block does not stop the others.
                                JSONObject biometricJson = payload.optJSONObject("aPayBiometricDataPayload");
                                if (biometricJson != null) {
                                    try {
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

                                    // The iris keys follow a different pattern from the other
                                    // vendors, with a "_CW" suffix, and the first one omits
                                    // "iris". Readers must use these exact names.
                                    try {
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
                                // The device list is stored as JSON text. An absent array leaves
                                // the previous list in place.
                                JSONArray listArray = payload.optJSONArray("deviceList");
                                if (listArray != null)
                                    pref.edit().putString("aeps_device_list", listArray.toString()).apply();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                // Location is pursued only when the server asks for it and the
                                // stored latitude is still the default "0".
                                if (payload.optString("checkLocation").equalsIgnoreCase("true") && pref.getString(Constants.LATITUDE_LOCATION, "0").equalsIgnoreCase("0")) {

                                    // Either fine or coarse permission is enough to check location
                                    // status directly.
                                    if (hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION) || hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                        checkLocationStatus();
                                    } else {
                                        if (hasPermissions(this, CommonUtility.permissionsLocationValues())) {
                                            checkLocationStatus();
                                        } else {
                                            // A permission request is made only when neither
                                            // permission is held. The result arrives with the
                                            // WRITE_LOACTION request code.
                                            requestAppPermissions(CommonUtility.permissionsLocationValues(),
                                                    R.string.app_name, WRITE_LOACTION);
                                        }
                                    }

                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {

                                // Fragments are touched only while the activity is resumed and not
                                // finishing, to avoid calls on a detached screen.
                                if (isInResumeStateActivity && !isFinishing()) {
                                    int startFragPosition = viewPager.getCurrentItem();
                                    Fragment currentFrag = adapter.getItem(startFragPosition);
                                    if (currentFrag instanceof AadhaarPayTransaction) {
                                        AadhaarPayTransaction fragment = (AadhaarPayTransaction) currentFrag;
                                        // deviceType is the static value shared by all instances
                                        // of this activity.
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
                                String flag = payload.optString("consentFlag");
                                // consentFlag holds four "|"-separated values in the order BE, CW,
                                // CD, AP, as in "Y|N|Y|Y". With fewer than four parts the indexing
                                // throws before apply(), so none of the four keys is updated.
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
                                // aadhaarPayAggr holds three "|"-separated values: aggregator,
                                // logo flag and logo. Fewer parts throw before apply(), so all
                                // three keep their previous values.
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
                                // Two cases trigger a refresh. One is a stored version of "1"
                                // while AEPS_UPDATE is false. The other is any mismatch with the
                                // server's aepsInfoVer. For example, stored "2" and server "3"
                                // refresh; stored "3" and server "3" do not, unless AEPS_UPDATE is
                                // false and the stored value is "1".
                                if ((!pref.getBoolean(Constants.AEPS_UPDATE, false) && pref.getString("aeps_info_ver", "0").equalsIgnoreCase("1"))
                                        || !pref.getString("aeps_info_ver", "0").equalsIgnoreCase(payload.optString("aepsInfoVer"))) {
                                    try {
                                        // The new version is saved before the work is scheduled.
                                        // If scheduling then fails, the same version will not
                                        // trigger a refresh again on the next response.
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
                                String bioDevice = payload.optString("aepsBioDevice");
                                // "ALL" never sets a device. Any other value is saved only when no
                                // device is stored yet, so an existing choice is kept.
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

                            // This runs even if storing the payload failed, and exceptions are
                            // dropped without logging.
                            if (isInResumeStateActivity && !isFinishing()) {
                                int startFragPosition = viewPager.getCurrentItem();
                                Fragment currentFrag = adapter.getItem(startFragPosition);
                                if (currentFrag != null && currentFrag instanceof AadhaarPayTransaction) {
                                    AadhaarPayTransaction fragment = (AadhaarPayTransaction) currentFrag;
                                    fragment.showAepsDisplayOptions();
                                }
                            }
                        } catch (Exception e) {
                        }

                        // Authentication starts only after all payload values are stored, and only
                        // for authFlag "Y".
                        if (payload.optString("authFlag") != null && payload.optString("authFlag").equalsIgnoreCase("Y")) {
                            try {
                                authenticateAeps();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    }else{
                        try{
                            // A non-"S" status shows the server description, and onResultAction1
                            // runs when the dialog is acted on.
                            AlertManagerKt.showAlertDialog(mContext, "", responseDescription, () -> onResultAction1());
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }

                } else if (responseCode.equalsIgnoreCase("aeps_authentication")) {
                    // AEPS authentication
                    if (!result.equalsIgnoreCase("")) {
                        // Gson maps the raw result directly. Fields absent from the JSON stay null
                        // in the object.
                        AEPSAuthResponse authResponse = new Gson().fromJson(result, AEPSAuthResponse.class);

                        // Missing code, description or status throws here before the status check.
                        // Nothing is shown and the error is only logged by the outer catch.
                        KotlinCommonUtilityKt.userExApiResponse(result, Objects.requireNonNull(authResponse.getResponseCode()),
                                Objects.requireNonNull(authResponse.getResponseDescription()),
                                Objects.requireNonNull(authResponse.getResponseStatus()),
                                "AEPS_AUTH");

                        // Only "S" opens the auth dialog. Any other status logs the user out only
                        // when the code equals LOGOUT_RESPONSE_CODE, and otherwise does nothing
                        // visible.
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
                        JSONObject jsonObjectResult = new JSONObject(result);
                        String rd = jsonObjectResult.optString("rd");
                        String rs = jsonObjectResult.optString("rs");
                        // The MCC services use the short keys rd, rs and rc. getString("rc")
                        // throws if rc is missing, which skips the rest of this branch.
                        KotlinCommonUtilityKt.userExApiResponse(String.valueOf(jsonObjectResult.optJSONObject("payload")), jsonObjectResult.getString("rc"), rd, rs, "FETCH_MCC_DATA");

                        if (rs.equalsIgnoreCase("S")) {
                            pref.edit().putString("MCC_CODE_DATA_LISTING_", result).apply();
                            // The current version is copied to the old-version key when a listing
                            // is saved, before the sheet is shown.
                            pref.edit().putString("MCC_CODE_OLD_VERSION_", pref.getString("MCC_CODE_VERSION_", "")).apply();
                            showMCCCodeBottomSheet();

                            if (mUpdateFragCallback != null) {
                                // The fragment is told only when MCTF_ is already "Y". The flag is
                                // not changed here.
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
                        // The logged code comes from respCode, but the logout decision below reads
                        // rc. The two keys are distinct in the response.
                        String rc = jsonObjectResult.optString("respCode");

                        KotlinCommonUtilityKt.userExApiResponse(String.valueOf(jsonObjectResult.optJSONObject("payload")), rc, rd, rs, "UPDATE_MCC_DATA");

                        if (rs.equalsIgnoreCase("S")) {

                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "mccShop type selected value updated sucess", "clicked", "mccShop type selected value updated sucess");
                            }catch (Exception e){
                                Crashlytics.logException(e);
                            }

                            // The flags are written before the callback check, so MCTF_ is always
                            // "Y" at that check in this branch.
                            pref.edit().putString("MCIF_", "N").apply();
                            pref.edit().putString("MCTF_", "Y").apply();
                            // This stores whatever mMCCCOde holds when the response arrives.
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
                                // commit() writes synchronously. If any of these writes fails, the
                                // handler returns and no MicroATM navigation happens.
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
                                // Entries are separated by "|" and fields inside an entry by "#",
                                // as in "156#Y#msg#100#10000|157#Y#msg". Entries with an id of 156
                                // need five fields and entries with 157 need three. A shorter
                                // matching entry throws and stops the loop, so later entries are
                                // not stored.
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
                                // A failure while reading serviceList ends the whole handler here,
                                // so no MicroATM screen opens. A failure in the paySwiff list
                                // above is only logged and the flow goes on.
                                return;
                            }

                            try {
                                // Until the intro flag is true, the intro screen opens instead of
                                // any service.
                                if (PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("micro_atm_intro@#$", false)) {
                                    // No service chosen yet. If both services are visible the user
                                    // picks one in the dialog; otherwise one is chosen
                                    // automatically, with FINO as the fallback when neither is
                                    // visible.
                                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, "").equalsIgnoreCase("")) {
                                        try {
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
                                                            // getAlertDialogMatmService is used to dismiss the
                                                            // dialog built below, from this click handler.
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

                                                            // The choice is committed before the intent reads it
                                                            // back, so MATM_TYPE always carries "FINO" here.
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

                                                            // The choice is committed before the intent reads it
                                                            // back, so MATM_TYPE always carries "MINI MAGIC"
                                                            // here.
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

                                                // ColorDrawable(0) is fully transparent, so only the
                                                // inflated layout is drawn over the dimmed
                                                // background.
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
                                            if (PreferenceManager.getDefaultSharedPreferences(mContext).
                                                    getString("matm_fino_service_visibility", "").equalsIgnoreCase("Y")
                                                    &&
                                                    PreferenceManager.getDefaultSharedPreferences(mContext).
                                                            getString("matm_payswiff_service_visibility", "").equalsIgnoreCase("Y")) {
                                                // A service was chosen earlier and both are visible,
                                                // so the stored choice is passed on unchanged and no
                                                // dialog is shown.
                                                Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                                intent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                                startActivity(intent);
                                            } else if (PreferenceManager.getDefaultSharedPreferences(mContext).
                                                    getString("matm_fino_service_visibility", "").equalsIgnoreCase("Y")) {
                                                // With only one service visible, the stored choice
                                                // is overwritten to match it.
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
                                                // With neither service visible, FINO is forced, as
                                                // in the first-time path.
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

                                // rc "1" means logout for these MCC and FINO responses. Other
                                // codes show rd.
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
                    // requireNonNull throws when any of the three fields is missing from the
                    // parsed object. The outer catch then drops the response without updating the
                    // balance.
                    KotlinCommonUtilityKt.userExApiResponse(result, Objects.requireNonNull(getBalance.getResponseCode()),
                            Objects.requireNonNull(getBalance.getResponseDesc()),
                            Objects.requireNonNull(getBalance.getResponseStatus()),
                            "FETCH_AGENT_BALANCE_CODE");
                    // The agent balance service signals success with "SU", not the "S" used by the
                    // other services.
                    if (getBalance.getResponseStatus().equalsIgnoreCase("SU")) {
                        if (wallet_balance != null)
                            wallet_balance.setText(getResources().getString(R.string.Rs) + getBalance.getPayload().getAgentBal());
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
                    // These static fields are read again by the upload intent below, so they must
                    // be assigned before it is built.
                    response_code = jsonObjectResult.optString("respCode");
                    isLogout = jsonObjectResult.optString("isLogout");
                    freshFactor = jsonObjectResult.optString("freshnessFactor");
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FFactor, freshFactor).apply();
                    String errorCode = jsonObjectResult.optString("errorCode");
                    KotlinCommonUtilityKt.userExApiResponse(result, response_code, "", "", "RESPONSE_PAY");

                    // L123 is checked before the logout flag, so a response carrying both only
                    // clears isLogin and shows the toast.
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
                            // The refresh flag is committed synchronously before the summary
                            // opens, so the new screen sees it.
                            pref.edit().putBoolean("refresh_balance", true).commit();
                            updateBalance(true);
                            startActivity(i);
                            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        // A failed payment still refreshes the balance when the server sets balU
                        // to "Y".
                        if (jsonObjectResult.optString("balU").equalsIgnoreCase("Y"))
                            updateBalance(true);
                        CommonUtility.showDialogError(mContext, jsonObjectResult.optString("message"));
                    }

                    // The upload starts for every pay response whatever its outcome, including
                    // logout and L123.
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
                        // The freshness factor is committed before the logout check, so it is
                        // stored even on logout.
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FFactor, freshFactor).commit();

                        if (jsonObjectResult.optString("isLogout").equalsIgnoreCase("1")) {
                            KotlinCommonUtilityKt.logoutWithClearTask(AadhaarPayBaseActivity.this, "", "", "", false);
                        } else {

                            // L123 is handled only after logout has been ruled out. This is the
                            // reverse of the order used in the pay branch.
                            if (errorCode.equalsIgnoreCase("L123")) {

                                try {
                                    isLogin = false;
                                    Toast.makeText(mContext, getString(R.string.default_password), Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                // Only failures show a dialog. A "00" balance response shows
                                // nothing here.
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

                        // As with payments, this upload runs for every non-empty balance response,
                        // including logout.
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
                        // This branch never reads respCode, so the logged code is whatever the
                        // previous response left in the static response_code.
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
                        // The message toast appears on every login response, before the logout
                        // check.
                        Toast.makeText(mContext, jsonObjectResult.optString("message"), Toast.LENGTH_SHORT).show();
                        isLogout = jsonObjectResult.optString("isLogout");
                        if (jsonObjectResult.optString("isLogout").equalsIgnoreCase("1")) {
                            KotlinCommonUtilityKt.logoutWithClearTask(AadhaarPayBaseActivity.this, "", "", "", false);
                        } else {
                            // Success needs respCode "00" and status "success". Anything else
                            // shows the message and runs onResultAction2.
                            if (!jsonObjectResult.optString("respCode").equalsIgnoreCase("00") || !status.equalsIgnoreCase("success"))
                                AlertManagerKt.showAlertDialog(mContext, "", jsonObjectResult.optString("message"), () -> onResultAction2());

                        }
                    } else {
                        // An empty login result shows the generic error and runs onResultAction3.
                        AlertManagerKt.showAlertDialog(mContext, "", getString(R.string.something_wrong), () -> onResultAction3());
                    }
                } else {
                    // A response code matching no branch is reported as an authentication failure.
                    CommonUtility.showDialogError(mContext, getString(R.string.auth_fail));
                }
            }
        } catch (Exception e) {
            // Any uncaught exception in a branch ends handling silently after logging. Values
            // already written by that branch stay written.
            Crashlytics.logException(e);
        }
    }

}
