package spice.mudra.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.snackbar.Snackbar;
import com.tordaza.TordaZa;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import spice.mudra.LockDown.AddaPollCallBack;
import spice.mudra.adapter.LastPrepaidAdapter;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.EditTextModel;
import spice.mudra.bbps.bbpsnew.BillerMdmItem;
import spice.mudra.fragment.ScanQrCodeDialog;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.PhisingDialog;
import spice.mudra.voicefeatures.UtilService;

public class RechargeActivity extends RuntimePermissionsActivity implements View.OnClickListener, VolleyResponse, LastPrepaidAdapter.OnLastRechargeClickInterface, ScanQrCodeDialog.ScanDigitalIdInterface, AddaPollCallBack {
    private com.google.android.material.snackbar.Snackbar snackbar;
    private Context mContext;
    private CoordinatorLayout coordinatorLayout;
    private CountDownTimer countDownTimer;
    private LinkedHashMap<Integer, EditTextModel> editViewArrayList;
    private LinkedHashMap<Integer, EditTextModel> editViewArrayListVisibility;
    private AlertDialog alertDialogMatmService;
    private ArrayList<String> bbpsSubDivisionModels;
    private BillerMdmItem mDTL;
    private LinearLayout dot_bar;
    private RecyclerView recyclerView;
    private TextView ivBannerCross;
    private TextView btnDigitalId;
    private String mParamaterName;
    private String mParamaterValue;
    private String mobileNumber;
    private String circleID;
    private String planID;

    SharedPreferences pref;

    String autofillName;

    private List<BillerMdmItem> dtls;

    /**
     * Validates the dynamic biller fields and collects them as a JSON array.
     *
     * @return the collected fields, or null when a field is invalid
     */
    @Nullable
    private JSONArray getValuesFromEditTextDynamic(int type) {
        String data = "";
        JSONArray jsonArray = new JSONArray();
        try {
            int k = 1;
            if (editViewArrayList != null) {
                for (Map.Entry<Integer, EditTextModel> entry : editViewArrayList.entrySet()) {
                    JSONObject jsonObject = new JSONObject();
                    EditTextModel editText_type = entry.getValue();
                    EditText editView = editText_type.getEditText();
                    EditText autoCompleteTextView = editText_type.getAutoCompleteTextView();
                    com.google.android.material.textfield.TextInputLayout textInputLayout = editText_type.getTextInputLayout();

                    String editViewValueTag = "";

                    if (textInputLayout.getHint() != null) {
                        editViewValueTag = textInputLayout.getHint().toString();
                    }

                    data = "";
                    // Autofill fields are read from the suggestion box, not the plain edit text,
                    // and only when the biller's autofill flag is "Y". A hint that merely equals
                    // autofillName with the flag off falls through to the plain-field branch
                    // below.
                    if (editViewValueTag.equalsIgnoreCase(autofillName) && mDTL.getAutofillFlag()!=null && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
                        data = autoCompleteTextView.getText().toString();
                        // A field is enforced when it is mandatory ("n"), or when it is optional
                        // ("y") but the user typed something. An empty optional autofill field
                        // skips validation and keeps its empty data.
                        if (mDTL.getBillerParam().get(entry.getKey()).getOptional().equalsIgnoreCase("n") ||
                                (mDTL.getBillerParam().get(entry.getKey()).getOptional().equalsIgnoreCase("y") && !autoCompleteTextView.getText().toString().isEmpty())) {
                            if (!autoCompleteTextView.getText().toString().isEmpty()) {
                                boolean suggestionTrue = false;
                                if (editText_type.getDataSuggestion() != null && editText_type.getDataSuggestion().size() > 0) {
                                    for (int l = 0; l < editText_type.getDataSuggestion().size(); l++) {
                                        if (editText_type.getDataSuggestion().get(l).equalsIgnoreCase(data)) {
                                            suggestionTrue = true;
                                            // Only a value that matches one of the offered
                                            // suggestions is accepted; the code sent is the text
                                            // after the last '-'. For example "Delhi-DL" becomes
                                            // "DL", and a suggestion with no '-' is sent whole.
                                            String[] splitData = data.split("-");
                                            data = splitData[splitData.length - 1];
                                            break;
                                        }
                                    }
                                }
                                if (suggestionTrue) {
                                    int minLength = editText_type.getMinLength();
                                    int maxLength = editText_type.getMaxLength();
                                    // The minimum length is checked against the full suggestion
                                    // text typed in the box, not the shortened code held in data,
                                    // so a short code still passes when its display text is long
                                    // enough.
                                    if (autoCompleteTextView.getText().toString().length() < minLength) {
                                        // The message names a single length when min equals max,
                                        // otherwise a range.
                                        String toast = minLength == maxLength ? editViewValueTag + " should be of " + minLength + " characters." : editViewValueTag + " should be in between " + minLength + " to " + maxLength + " characters.";
                                        snackbar = Snackbar.make(coordinatorLayout, toast, Snackbar.LENGTH_SHORT);
                                        snackbar.show();
                                        return null;
                                    }
                                } else {
                                    try {
                                        snackbar = Snackbar.make(coordinatorLayout, "Please enter valid " + editViewValueTag, Snackbar.LENGTH_SHORT);
                                        snackbar.show();
                                        // Clears any drawable icon on the plain edit text after a
                                        // rejected autofill value.
                                        if (editView != null) {
                                            editView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    return null;
                                }
                            } else {
                                try {
                                    snackbar = Snackbar.make(coordinatorLayout, "Please enter " + editViewValueTag, Snackbar.LENGTH_SHORT);
                                    snackbar.show();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                return null;
                            }

                        }

                    } else {
                        if (editView != null) {
                            data = editView.getText().toString();
                        }

                        // The null checks here guard only the getOptional lookup in this branch.
                        // The regex check further down calls getOptional again without them, and
                        // the whole method's catch turns any such failure into a logged exception.
                        if (mDTL.getBillerParam() != null && mDTL.getBillerParam().get(entry.getKey()).getOptional() != null &&
                                (mDTL.getBillerParam().get(entry.getKey()).getOptional().equalsIgnoreCase("n") ||
                                        (mDTL.getBillerParam().get(entry.getKey()).getOptional().equalsIgnoreCase("y") && !data.isEmpty()))) {
                            // When editView is null, data stays empty and the length check below
                            // compares 0 against minLength, so a mandatory field with minLength 0
                            // and no view still passes this step.
                            if (editView != null && editView.getText().toString().isEmpty()) {
                                try {
                                    snackbar = Snackbar.make(coordinatorLayout, "Please enter " + editViewValueTag, Snackbar.LENGTH_SHORT);
                                    snackbar.show();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                return null;
                            } else {
                                int minLength = editText_type.getMinLength();
                                int maxLength = editText_type.getMaxLength();
                                if ((editView != null ? editView.getText().toString().length() : 0) < minLength) {
                                    String toast = minLength == maxLength ? editViewValueTag + " should be of " + minLength + " characters." : editViewValueTag + " should be in between " + minLength + " to " + maxLength + " characters.";
                                    snackbar = Snackbar.make(coordinatorLayout, toast, Snackbar.LENGTH_SHORT);
                                    snackbar.show();
                                    return null;
                                }
                            }
                        }

                    }

                    String regex1 = editText_type.getRegex();
                    // The regex is applied to data after suggestion trimming, so for autofill
                    // fields it must match the code after the last '-', not the displayed
                    // suggestion.
                    if (mDTL.getBillerParam().get(entry.getKey()).getOptional().equalsIgnoreCase("n") ||
                            (mDTL.getBillerParam().get(entry.getKey()).getOptional().equalsIgnoreCase("y") && !data.isEmpty())) {
                        if (regex1 != null && regex1.length() > 0) {
                            Pattern pattern = Pattern.compile(regex1);
                            java.util.regex.Matcher matcher = pattern.matcher(data);
                            if (!matcher.matches()) {
                                snackbar = Snackbar.make(coordinatorLayout, "Invalid " + editViewValueTag, Snackbar.LENGTH_SHORT);
                                snackbar.show();
                                return null;
                            }
                        }
                    }

                    // The hint text decides which field feeds mobileNumber and circleID. Any field
                    // whose label contains "mobile" or "circle", in any case, overwrites them, and
                    // the last such field in map order wins.
                    if (editViewValueTag.toLowerCase().contains("mobile")) {
                        mobileNumber = data;
                    }
                    try {
                        if (editViewValueTag.toLowerCase().contains("circle")) {
                            circleID = data;
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    // The prefix and suffix are added only when the value length equals the
                    // minimum length exactly. For example, with min 10, max 12, prefix "91", a
                    // 10-character number gets "91" and a 12-character one is sent unchanged.
                    if (editText_type.getMinLength() == data.length()) {
                        String postFix = editText_type.getPostfix();
                        String preFix = editText_type.getPrefix();

                        if (postFix != null && postFix.length() > 0) {
                            data = data + postFix;
                        }
                        // The suffix is appended before the prefix is prepended. The result is
                        // prefix + value + suffix either way.
                        if (preFix != null && preFix.length() > 0) {
                            data = preFix + data;
                        }
                    }
                    try {

                        jsonObject = new JSONObject();
                        // k counts every processed field, including those with empty data that are
                        // not added to the array. So mParamaterName and mParamaterValue always
                        // come from the first field in map order, even if its value is empty.
                        if (k == 1) {
                            mParamaterName = editViewValueTag;
                            mParamaterValue = data;

                        }
                        // Types 1 and 3 build request parameters as paramName/paramValue; every
                        // other type builds filter entries as filterTag/filterValue.
                        if (type == 1 || type == 3) {
                            jsonObject.put("paramName", editViewValueTag);
                            jsonObject.put("paramValue", data);
                        } else {

                            jsonObject.put("filterTag", editViewValueTag);
                            jsonObject.put("filterValue", data);
                        }

                        k++;
                    } catch (JSONException ex) {
                        Crashlytics.logException(ex);
                    }
                    // Empty values are left out of the array, so an optional field left blank is
                    // not sent at all.
                    if (data != null && !data.isEmpty()) {
                        jsonArray.put(jsonObject);
                    }

                }
            }
            // Only for type 1, each visibility-controlled field is sent with planID as its value,
            // whatever was typed in it. These entries skip the empty check, so a null planID is
            // still added.
            if (editViewArrayListVisibility != null && type == 1 && editViewArrayListVisibility.size() > 0) {
                for (Map.Entry<Integer, EditTextModel> entry : editViewArrayListVisibility.entrySet()) {
                    EditTextModel editTextModel = entry.getValue();
                    com.google.android.material.textfield.TextInputLayout textInputLayout = editTextModel.getTextInputLayout();
                    // Unlike the loop above, this hint is read without a null check; a missing
                    // hint ends up in the outer catch.
                    String editViewValueTag = textInputLayout.getHint().toString();

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("paramName", editViewValueTag);
                    jsonObject.put("paramValue", planID);
                    jsonArray.put(jsonObject);
                }
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        // Returns an empty array when editViewArrayList is null, or when every field is blank and
        // optional.
        return jsonArray;
    }

    /**
     * Analytics logging and starting the voice service are wrapped separately, so a failed event
     * log never stops the spoken confirmation.
     */
    private void getVoiceConfirmationData(String totalAmount, String status) {
        try {
            MudraApplication.setGoogleEvent("Recharge Voice Confirmation Done " + status + " Lang " + pref.getString(Constants.VOICE_LANG_CODE, ""), "Played", "Recharge Voice Confirmation");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        try {
            Intent intent = new Intent(this, UtilService.class);
            intent.putExtra("AMOUNT", totalAmount);
            intent.putExtra("PRODUCT", "RECHARGE");
            intent.putExtra("LANG_TYPE", pref.getString(Constants.VOICE_LANG_CODE, ""));
            intent.putExtra("TRANS_STATUS", status);
            startService(intent);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Digi Gold opens only when the stored flag is "Y"; any other or missing value shows the
     * stored unavailable message instead. On success this screen is closed.
     */
    private void hitForGold() {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- DIGI GOLD Service Dashboard", "clicked", "DIGI GOLD Service Dashboard");
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
            String isGoldAvailable = prefs.getString("digi_gold_enabled", "");
            if (isGoldAvailable != null && isGoldAvailable.equalsIgnoreCase("Y")) {
                try {
                    Intent intent = new Intent(mContext, DigiGoldNewRegistration.class);
                    startActivity(intent);
                    finish();
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } else {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- DIGI GOLD not available", "clicked", "DIGI GOLD");
                serviceNotAvailable(prefs.getString("digi_gold_message", ""));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Resets all three amount options to the unselected look: white backgrounds and black text.
     */
    private void inputAmountNotMatch(LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView1, TextView textView2, TextView textView3) {
        linearLayout1.setBackgroundColor(getResources().getColor(R.color.white));
        linearLayout2.setBackgroundColor(getResources().getColor(R.color.white));
        linearLayout3.setBackgroundColor(getResources().getColor(R.color.white));
        textView1.setTextColor(getResources().getColor(R.color.black));
        textView2.setTextColor(getResources().getColor(R.color.black));
        textView3.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * These callbacks close the screen after an alert and return null as the Unit result their
     * caller expects.
     */
    private Unit _lambda$errorMessageDialog$6() {
        finish();
        return null;
    }

    private Unit _lambda$onResult$0() {

        finish();
        return null;
    }

    private Unit _lambda$onResult$1() {
        finish();
        return null;
    }

    private Unit _lambda$onResult$2() {
        try {
            finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    private Unit _lambda$onResult$3() {
        try {
            finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    private Unit _lambda$onResult$4() {
        try {
            finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    private Unit _lambda$onResult$5() {
        try {
            finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    /**
     * The loader is shown and the list hidden before the request starts; the response handler is
     * expected to reverse this.
     */
    private void quickRechargeApi(String mobileNumber) {
        try {
            TordaZa.logEvent("RechargeActivity quickRechargeApi called ");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            dot_bar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        HashMap<String, Object> params = spice.mudra.utils.CommonUtility.getBasicUrlParamsJson(this);
        params.put("token", spice.mudra.utils.CommonUtility.getAuth());
        params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
        params.put("custMobileNo", mobileNumber);
        try {
            // The event-logging call is wrapped on its own so a failure there does not stop the
            // network request below.
            KotlinCommonUtilityKt.userExApiRequest(
                    Constants.LAST_PREPAID_REQUEST_API,
                    "RechargeActivity",
                    "LAST_PREPAID",
                    "POST",
                    params.toString(),
                    "LAST_PREPAID_API"
            );
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        AEPSNetworkRequestClass networkRequestClass = new AEPSNetworkRequestClass(this, this);
        // This call passes true where recentRechargeApi passes false; the two requests are told
        // apart in the callback by their result codes.
        networkRequestClass.makePostRequestObjetMap(Constants.LAST_PREPAID_REQUEST_API, true, params, Constants.RESULT_LAST_PREPAID_REQUEST_API, "");
    }

    private void recentRechargeApi(int i, String mobileNumber) {
        try {
            TordaZa.logEvent("RechargeActivity recent Recharge called ");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        HashMap<String, Object> params = spice.mudra.utils.CommonUtility.getBasicUrlParamsJson(this);
        params.put("token", spice.mudra.utils.CommonUtility.getAuth());
        params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
        // i must be a valid index into dtls, which must be loaded first. circleID is whatever the
        // last field validation stored, and may be null.
        params.put("billerId", dtls.get(i).getBillerId());
        params.put("isBBPS", dtls.get(i).isBBPS());
        params.put("mobileNumber", mobileNumber);
        params.put("circleId", circleID);

        try {
            KotlinCommonUtilityKt.userExApiRequest(
                    Constants.RECENT_PREPAID_REQUEST_API,
                    "RechargeActivity",
                    "RECENT_RECHARGE_API",
                    "POST",
                    params.toString(),
                    "RECENT_RECHARGE_API"
            );
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        AEPSNetworkRequestClass networkRequestClass = new AEPSNetworkRequestClass(this, this);
        networkRequestClass.makePostRequestObjetMap(Constants.RECENT_PREPAID_REQUEST_API, false, params, Constants.RESULT_RECENT_PREPAID_REQUEST_API, "");
    }

    private void logoutUser() {
        try {
            setTxnEvent(getResources().getString(R.string.logout_message), getResources().getString(R.string.fail_tag));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            // The transaction-event step is isolated so that logout still runs if it fails.
            KotlinCommonUtilityKt.logoutWithClearTask(this,"","","",false);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    private void serviceNotAvailable(String message) {
        try {
            AlertManagerKt.showAlertDialog(
                    this,
                    "",
                    message
            );
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * The selected index and the FINO and IBL flags are sent as fixed values. "key_intent" is
     * written with commit, synchronously, before this screen is finished.
     */
    private Unit _lambda$spiceDMTSelected$7(PhisingDialog phisingDialog, Boolean yes) {
        try {
            phisingDialog.dismiss();
            startActivity(new Intent(mContext, NewMoneyTransferModule.class).putExtra("title", "Money_Transfer").putExtra("selectedItem", 0).putExtra("FINO", false).putExtra("IBL", false));
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
            editor.putString("key_intent", "init");
            editor.commit();
            finish();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        return null;
    }

    /**
     * These static accessors expose private fields of the given instance to outside code and
     * return the live objects.
     */
    public static TextView getIvBannerCross(RechargeActivity rechargeActivity) {
        return rechargeActivity.ivBannerCross;
    }

    public static TextView getBtnDigitalId(RechargeActivity rechargeActivity) {
        return rechargeActivity.btnDigitalId;
    }


    public static ArrayList getBbpsSubDivisionModels(RechargeActivity rechargeActivity) {
        return rechargeActivity.bbpsSubDivisionModels;
    }


    public static AlertDialog getAlertDialogMatmService(RechargeActivity rechargeActivity) {
        return rechargeActivity.alertDialogMatmService;
    }

    public static CountDownTimer getCountDownTimer(RechargeActivity rechargeActivity) {
        return rechargeActivity.countDownTimer;
    }
}
