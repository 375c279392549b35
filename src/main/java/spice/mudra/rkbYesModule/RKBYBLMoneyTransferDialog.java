/*
 * Presents a full-width dialog that sends money from a known sender to a beneficiary whose name,
 * account and IFSC arrive in the fragment arguments, so the editable beneficiary inputs are hidden
 * and locked and only amount, mode, mobile and remarks are entered. onCreateView binds the views,
 * reads the universal-IFSC preference, registers an observer on the view model's outage data and
 * fetches outage status for the current IMPS or NEFT mode; a blocking outage sets a flag that
 * onClick checks before submitting. onClick validates the input, stores the amount locally and
 * posts a transfer-init request whose reply comes back through onResult, which on success opens
 * RKBYBLDoTransaction and dismisses this dialog. Helpers cover bank-list loading, universal IFSC
 * lookup, iterated SHA-256 hashing of an OTP and the OTP callbacks that open the follow-up
 * dialogs.
 */
package spice.mudra.rkbYesModule;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.crashlytics.android.Crashlytics;
import com.google.gson.JsonObject;

import in.calnoria.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import spice.mudra.EKYCModule.BankList;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.activity.SearchIFSCActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.dmtmodelrepo.OutageBank;
import spice.mudra.dmtmodelrepo.SenderViewModel;
import spice.mudra.fragment.DoTransacDialog;
import spice.mudra.fragment.NomineeDetailsDialog;
import spice.mudra.interfaces.BeneAdditionInterface;
import spice.mudra.model.TransacConfirmResponse;
import spice.mudra.network.Resource;
import spice.mudra.network.Status;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

/**
 * Acts as its own network callback, click listener, focus listener and beneficiary-OTP callback;
 * the direct network requests built here pass this as their callback, so their replies all arrive
 * in onResult and are told apart by result code.
 */
public class RKBYBLMoneyTransferDialog extends DialogFragment implements VolleyResponse, View.OnClickListener, View.OnFocusChangeListener, BeneAdditionInterface {

    LinearLayout acount_layout_with_editetext;
    private String beneficiaryAccountNumber;
    private TextView beneficiaryAccountNumberText;
    AutoCompleteTextView beneficiaryAccountNumberEditText;
    private String beneficiaryName;
    private TextView beneficiaryNameText;
    AutoCompleteTextView beneficiaryNameEditText;
    private String beneId;
    private CountDownTimer mTimer;
    AutoCompleteTextView beneMobile;
    LinearLayout bene_mobile_layout;
    private LinearLayout bankDetailsTitle;
    /**
     * remittType starts as IMPS, matching the IMPS tile that onCreateView styles as selected;
     * onClick switches it between IMPS and NEFT, and the value goes both to the outage check and
     * to the transfer-init request.
     */
    private String mobile = "", ifsc, amount, remittType = "IMPS", mpin;
    LinearLayout neftLayout, impsLayout, ll_cardamount, ifscedit_text_layout;
    private LinearLayout name_with_editetext;
    private TextView neftButton, impsButton, outageText;
    TextView sendMoneyButton;
    private TextView senderNameText, senderBalanceText, senderMobileText, tvUnivText;
    private TextView heading;
    RelativeLayout sendMoneyLayout, neftBackground, impsBackground, bottomLayout, top_layout;
    EditText amountEditText;
    private Context mContext;
    /**
     * Empty-string defaults let string comparisons run before onCreateView fills these;
     * isUniversalDMT holds the flag part and universalDMTText the display part of the
     * dmt_univ_ifsc preference.
     */
    private String senderId = "", senderMobile = "", rbiMandate = "", universalDMT = "", isUniversalDMT = "", universalDMTText = "";
    private String action = "",
            merchantId = "",
            accessToken = "", uniqueId = "";
    private TextView tvViewCharges;
    private String viewChargesLink = "";
    private String checkBankname;
    private String checkAccNo;
    AutoCompleteTextView mpinEditText;
    ImageView selectImps, selectNeft, imgPlane;
    private LinearLayout mpinLayout, bankNameLayout;
    private TextView mpinText;
    View amountView;
    AutoCompleteTextView bankNameAutoComplete, remarksText;
    SharedPreferences pref;
    /**
     * Static, so the values are shared by every instance of this dialog; seed and hashCount feed
     * getMasterHash in beneOTPSend when hashCount1 is 1, and refreshBeneListFlag decides on back
     * press whether the refreshBene preference is written.
     */
    public static String seed, verifyMsg1, verifyMsg2;
    public static int hashCount, refreshBeneListFlag;
    ScrollView scrollView;
    private TextView bankNameText;
    private TextView bankNameValueTextView, branchNameTextView, addressValueTextView, cityValueTextView,
            stateValueTextView, addressTextView, cityTextView, stateTextView;
    private TextView branchNameValueTextView;
    String verifyMessageOne, verifyMessageTwo;
    private TextView searchIFSCCodeTextView, viewFullProfile, ifscText;
    AutoCompleteTextView ifscEditText;
    ProgressBar ifscBar;
    /**
     * dataIfsc remembers the last IFSC sent for a branch lookup so the same code is not fetched
     * twice in a row; checkAccNoRe and checkBanknameRe remember the account number and bank name
     * last used to derive an IFSC in onFocusChange.
     */
    String dataIfsc = "", checkAccNoRe = "", checkBanknameRe = "", veryStatus = "";
    /**
     * Parallel lists filled together by loadSpinerData: index i of bankNameList and index i of
     * bankCodeList describe the same bank, which getIndexBankCode and onFocusChange rely on.
     */
    ArrayList<String> bankNameList, bankCodeList;
    ArrayList<HashMap<String, String>> autoIFSClist;
    boolean flagIFSCUnivCheck = false;
    String bankCode = "";
    /**
     * Parallel to universalValueArray: both hold 21 entries and index i here maps to index i
     * there, so generateIFSCAPP finds a code's position in this array and reads the full IFSC from
     * the other. Each value is its five-character code followed by six zeros, giving the 11
     * characters the IFSC text watcher waits for.
     */
    String[] universalCodeArray = {"BARB0", "ANDB0", "BKID0", "CNRB0", "CORP0", "HDFC0", "ICIC0", "IBKL0",
            "IOBA0", "VYSA0", "KARB0", "KVBL0", "ORBC0", "PSIB0", "PUNB0", "SIBL0", "SBIN0", "SYNB0",
            "FDRL0", "VIJB0", "YESB0"};
    String[] universalValueArray = {"BARB0000000", "ANDB0000000", "BKID0000000", "CNRB0000000", "CORP0000000",
            "HDFC0000000", "ICIC0000000", "IBKL0000000", "IOBA0000000", "VYSA0000000", "KARB0000000",
            "KVBL0000000", "ORBC0000000", "PSIB0000000", "PUNB0000000", "SIBL0000000", "SBIN0000000",
            "SYNB0000000", "FDRL0000000", "VIJB0000000", "YESB0000000"};

    /**
     * Each entry is a JSON string with bankCode, bankIFSC, bankName and count; the 23 entries
     * follow the same order as bankCodesArray, so one index names the same entry in both, and one
     * code appears in two entries that differ in bankIFSC and count.
     */
    String bankCodesJsonObjects[] = {"{\"bankCode\":\"ANDB0\",\"bankIFSC\":\"ANDB000\",\"bankName\":\"Andhra Bank\",\"count\":4}",
            "{\"bankCode\":\"BKID0\",\"bankIFSC\":\"BKID000\",\"bankName\":\"Bank Of India\",\"count\":4}",
            "{\"bankCode\":\"CIUB0\",\"bankIFSC\":\"CIUB0000\",\"bankName\":\"City Union Bank\",\"count\":4}",
            "{\"bankCode\":\"CNRB0\",\"bankIFSC\":\"CNRB000\",\"bankName\":\"Canara Bank\",\"count\":4}",
            "{\"bankCode\":\"CORP0\",\"bankIFSC\":\"CORP000\",\"bankName\":\"Corporation Bank\",\"count\":4}",
            "{\"bankCode\":\"FDRL0\",\"bankIFSC\":\"FDRL000\",\"bankName\":\"The fedreal Bank of india\",\"count\":4}",
            "{\"bankCode\":\"HDFC0\",\"bankIFSC\":\"HDFC000\",\"bankName\":\"HDFC Bank\",\"count\":4}",
            "{\"bankCode\":\"IBKL0\",\"bankIFSC\":\"IBKL000\",\"bankName\":\"IDBI\u00A0 Bank\u00A0(16 digits)\",\"count\":4}",
            "{\"bankCode\":\"IBKL0\",\"bankIFSC\":\"IBKL0000\",\"bankName\":\"IDBI\u00A0 Bank\u00A0(15 digits)\",\"count\":3}",
            "{\"bankCode\":\"ICIC0\",\"bankIFSC\":\"ICIC000\",\"bankName\":\"ICICI bank\",\"count\":4}",
            "{\"bankCode\":\"INDB0\",\"bankIFSC\":\"INDB000\",\"bankName\":\"Indusind Bank Limited\",\"count\":4}",
            "{\"bankCode\":\"IOBA0\",\"bankIFSC\":\"IOBA000\",\"bankName\":\"Indian Overseas Bank\",\"count\":4}",
            "{\"bankCode\":\"KARB0\",\"bankIFSC\":\"KARB0000\",\"bankName\":\"Karnataka Bank\",\"count\":3}",
            "{\"bankCode\":\"KVBL0\",\"bankIFSC\":\"KVBL000\",\"bankName\":\"Karur Vysya Bank\",\"count\":4}",
            "{\"bankCode\":\"ORBC0\",\"bankIFSC\":\"ORBC010\",\"bankName\":\"Oriental Bank of Commerce\",\"count\":4}",
            "{\"bankCode\":\"PSIB0\",\"bankIFSC\":\"PSIB000\",\"bankName\":\"Punjab and sind Bank\",\"count\":4}",
            "{\"bankCode\":\"PUNB0\",\"bankIFSC\":\"PUNB0\",\"bankName\":\"Punjab National Bank\",\"count\":6}",
            "{\"bankCode\":\"SIBL0\",\"bankIFSC\":\"SIBL000\",\"bankName\":\"South Indian Bank\",\"count\":4}",
            "{\"bankCode\":\"SYNB0\",\"bankIFSC\":\"SYNB000\",\"bankName\":\"Syndicate Bank\",\"count\":4}",
            "{\"bankCode\":\"UCBA0\",\"bankIFSC\":\"UCBA000\",\"bankName\":\"UCO Bank\",\"count\":4}",
            "{\"bankCode\":\"VIJB0\",\"bankIFSC\":\"VIJB000\",\"bankName\":\"Vijaya Bank\",\"count\":4}",
            "{\"bankCode\":\"VYSA0\",\"bankIFSC\":\"VYSA000\",\"bankName\":\"ING VYSya Bank\",\"count\":4}",
            "{\"bankCode\":\"YESB0\",\"bankIFSC\":\"YESB000\",\"bankName\":\"Yes Bank Of india\",\"count\":4}"};

    /**
     * Same 23 codes in the same order as bankCodesJsonObjects, so a code repeats here wherever it
     * has two JSON entries.
     */
    String[] bankCodesArray = {"ANDB0", "BKID0", "CIUB0", "CNRB0", "CORP0", "FDRL0", "HDFC0", "IBKL0", "IBKL0", "ICIC0",
            "INDB0", "IOBA0", "KARB0", "KVBL0", "ORBC0", "PSIB0", "PUNB0", "SIBL0", "SYNB0", "UCBA0", "VIJB0", "VYSA0", "YESB0"};

    FrameLayout framelayout;
    /**
     * Set by the outage observer when both s and fs of the reply are "0"; onClick then shows
     * outagemessage instead of submitting. Every outage reply resets it to false first, so
     * switching to a mode without a blocking outage unblocks the form.
     */
    private boolean blockuser = false;
    private String outagemessage = "";

    /**
     * Shows desc in an alert with an empty title, anchored on this fragment rather than on the
     * context.
     */
    private void errorMessageDialog(String desc) {
        AlertManagerKt.showAlertDialog(this, "", desc);
    }


    /**
     * Walks up from child towards mainParent, adding each view's left and top to
     * accumulatedOffset, so the result is child's position inside mainParent's content. Example: a
     * field at top 40 inside a layout at top 300 inside the scroll view gives y 340. If mainParent
     * is never reached, the cast or the equals call eventually throws, which is logged, and the
     * offset keeps what was summed so far.
     */
    private void getDeepChildOffset(final ViewGroup mainParent, final ViewParent parent, final View child, final Point accumulatedOffset) {
        try {
            ViewGroup parentGroup = (ViewGroup) parent;
            accumulatedOffset.x += child.getLeft();
            accumulatedOffset.y += child.getTop();
            // Stop once the parent is the target container; the container's own position must not
            // be added, because scrolling works in its content coordinates.
            if (parentGroup.equals(mainParent)) {
                return;
            }
            getDeepChildOffset(mainParent, parentGroup.getParent(), parentGroup, accumulatedOffset);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Asks the view model for the bank outage status of the beneficiary's IFSC under the currently
     * selected mode; the reply arrives through the outage LiveData observed in onCreateView, not
     * through onResult. token, mode, clientId and bcAgentId are sent both as header params and in
     * the JSON body. viewModel must already exist: a call before onCreateView assigns it throws a
     * NullPointerException that is only logged.
     */
    private void hitBankoutageAPi() {
        try {
            HashMap<String, String> params = CommonUtility.getCustomHeaderParams(mContext);
            params.put("mode", "APP");
            params.put("token", CommonUtility.getAuth());
            JsonObject jsObj = CommonUtility.commonParam();
            params.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).
                    getString(Constants.BC_AGENT_ID_KEY, ""));
            jsObj.addProperty("token", CommonUtility.getAuth());
            jsObj.addProperty("mode", "APP");
            jsObj.addProperty("rType", remittType);
            jsObj.addProperty("moduleType", "BCYBL");
            // The IFSC comes from the arguments, that is the beneficiary's stored IFSC, not from
            // the hidden IFSC input.
            jsObj.addProperty("ifsc", getArguments().getString("beneifsc"));
            jsObj.addProperty("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).
                    getString(Constants.BC_AGENT_ID_KEY, ""));
            jsObj.addProperty("yblAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).
                    getString("ybl_agent_id", ""));
            jsObj.addProperty("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).
                    getString("client_id", ""));
            viewModel.fetchOutage(params, jsObj, "DMT");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Rebuilds bankNameList and bankCodeList from a locally saved bank file when storage
     * permission is held, else from a bundled asset, and binds the names to the bank autocomplete.
     * Without permission it asks for it and still fills the lists from the asset; once granted,
     * onRequestPermissionsResult calls this again and the saved file is used. Names and codes are
     * added pairwise, so both lists stay the same length.
     */
    private void loadSpinerData() {
        bankNameList = new ArrayList<>();
        bankCodeList = new ArrayList<>();

        String loadJSONFromAsset = "";
        if (hasPermissions(getActivity(), CommonUtility.permissionsReadWriteValues())) {
            loadJSONFromAsset = readDataDMT(mContext);
        } else {
            requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
        }

        try {
            JSONObject banks = null;
            // An empty string, from a missing file (readDataDMT returns "") or from skipping the
            // read, sends control to the asset fallback below.
            if (loadJSONFromAsset != null && !loadJSONFromAsset.equalsIgnoreCase("")) {
                banks = new JSONObject(loadJSONFromAsset).optJSONObject("payload");
                String nameKey, codeKey, arrayKey;

                // The saved file's key names depend on the universal flag: universal files use
                // bankName, bankIfsc and bankDtls, others bankname, bankcode and bnkDtls; the
                // bundled asset below always uses bankName and bankCode.
                if (isUniversalDMT != null && isUniversalDMT.equalsIgnoreCase("Y")) {
                    nameKey = "bankName";
                    codeKey = "bankIfsc";
                    arrayKey = "bankDtls";
                } else {
                    nameKey = "bankname";
                    codeKey = "bankcode";
                    arrayKey = "bnkDtls";
                }

                // A missing array key throws a JSONException, caught at the end, which leaves the
                // lists empty and still binds the adapter. A reply with no payload object leaves
                // banks null; that NullPointerException is not a JSONException, so it propagates
                // to the caller's catch.
                JSONArray bankList = banks.getJSONArray(arrayKey);
                if (bankList != null && bankList.length() > 0) {
                    for (int i = 0; i < bankList.length(); i++) {
                        JSONObject row = bankList.getJSONObject(i);
                        BankList bankObj = new BankList();
                        bankNameList.add(row.getString(nameKey));
                        bankCodeList.add(row.getString(codeKey));
                    }
                } else {
                    try {
                        JSONArray bankLists = new JSONArray(loadJSONFromAsset());
                        for (int i = 0; i < bankLists.length(); i++) {
                            JSONObject row = bankLists.getJSONObject(i);
                            bankNameList.add(row.getString("bankName"));
                            bankCodeList.add(row.getString("bankCode"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    JSONArray bankLists = new JSONArray(loadJSONFromAsset());
                    for (int i = 0; i < bankLists.length(); i++) {
                        JSONObject row = bankLists.getJSONObject(i);
                        bankNameList.add(row.getString("bankName"));
                        bankCodeList.add(row.getString("bankCode"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // The adapter is built over bankNameList itself, so it offers exactly the names whose
            // codes sit at the same index in bankCodeList.
            ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, bankNameList);
            bankNameAutoComplete.setAdapter(cityAdapter);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Reads the whole bundled bank asset into one UTF-8 string, choosing the universal file when
     * isUniversalDMT is Y; returns null when the asset cannot be opened or read.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is;
            if (isUniversalDMT != null && isUniversalDMT.equalsIgnoreCase("Y")) {
                is = mContext.getAssets().open("ifsccode.json");
            } else {
                is = mContext.getAssets().open("bankList.json");
            }
            // The buffer is sized from available() and filled by a single read call, so the method
            // depends on the stream reporting its full length and delivering it in one read.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }

        return json;
    }

    /**
     * Logs out and clears the task stack through the shared Kotlin helper; a failure is only
     * logged.
     */
    private void logoutUser() {
        try {
            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Scrolls so the top of view sits at the top of the visible area, using the offset summed by
     * getDeepChildOffset; the x offset is ignored because the scroll is vertical only.
     */
    private void scrollToView(final ScrollView scrollViewParent, final View view) {
        try {
            // Get child offset to scrollview
            final Point childOffset = new Point();
            // Passing view's parent together with view makes the walk add view's own left and top
            // first, then climb one level at a time.
            getDeepChildOffset(scrollViewParent, view.getParent(), view, childOffset);
            scrollViewParent.smoothScrollTo(0, childOffset.y);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Posts a beneficiary-addition initiate request with the beneficiary values captured at the
     * last click, the sender id and mobile; resendType is RESEND when called from resendOTP. The
     * reply reaches onResult under RESULT_CODE_URL_INITIATE, where only the IFSC progress bar is
     * hidden.
     */
    private void sendBeneAdditionInitiate(String resendType) {
        HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(mContext);
        params.put("beneName", beneficiaryName);
        params.put("beneAccNo", beneficiaryAccountNumber);
        params.put("bankIfsc", ifsc);
        params.put("senderId", senderId);
        params.put("beneEmailId", "");
        // The beneficiary mobile is read from the field at call time, while name, account and IFSC
        // are the values onClick captured last.
        params.put("beneMobileNo", beneMobile.getText().toString().trim());
        params.put("beneMMId", "");
        params.put("requestType", resendType);
        params.put("requestFor", "BA");
        params.put("senderMobile", mobile);
        params.put("token", CommonUtility.getAuth());
        params.put("bcAgentId", pref.getString("bcAgentId", ""));
        new CustomDialogNetworkRequest(this, mContext).makePostRequestObjetMap(Constants.URL_INITIATE, Boolean.TRUE, params, Constants.RESULT_CODE_URL_INITIATE, "");
    }

    /**
     * Shows message in an alert anchored on the context; a failure is only logged.
     */
    private void serviceNotAvailable(String message) {
        try {
            AlertManagerKt.showAlertDialog(mContext, "", message);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Runs a one-second timer ticking every 100 ms that keeps asking the scroll view to scroll to
     * y 1000, about ten calls, so the lower fields stay in view after a field gains focus or is
     * tapped. Each call assigns a new timer to mTimer.
     */
    private void setTimerScrollViewScrolling() {
        try {
            mTimer = new CountDownTimer(1 * 1000, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    try {
                        // 1000 is a fixed target, not measured from any view; ScrollView limits it
                        // to its largest valid scroll, so on short content it simply reaches the
                        // bottom.
                        scrollView.smoothScrollTo(0, 1000);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void onFinish() {
                    try {
                        mTimer.cancel();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            };
            mTimer.start();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Attaches focus listeners that keep the focused field visible: the account and MPIN fields
     * scroll to themselves, the beneficiary mobile field starts the bottom-scroll timer. They
     * react to both gaining and losing focus because hasFocus is not checked. Called from
     * onCreateView after the views are bound; before that the fields are null and each try block
     * only logs.
     */
    private void setTouchClickListener() {
        try {
            beneficiaryAccountNumberEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    scrollToView(scrollView, acount_layout_with_editetext);
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            mpinEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    scrollToView(scrollView, mpinEditText);
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            beneMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    try {
                        setTimerScrollViewScrolling();
                    } catch (Exception e) {
                        try {
                            Crashlytics.logException(e);
                        } catch (Exception e1) {
                            Crashlytics.logException(e1);

                        }
                    }
                }
            });
        } catch (Exception e) {
            try {
                Crashlytics.logException(e);
            } catch (Exception e1) {
                Crashlytics.logException(e1);

            }
        }
    }

    @Override
    public void beneOTPSend(String otp, int value, TransacConfirmResponse transacConfirmResponse, boolean isOtpEnteredManually) {

    }

    /**
     * Makes the IFSC, account and beneficiary name inputs unfocusable and unclickable, since this
     * dialog sends to a beneficiary whose details come from the arguments; onCreateView hides
     * these views and then calls this.
     */
    public void disableEdittext() {
        try {
            ifscEditText.setFocusable(false);
            ifscEditText.setClickable(false);
            ifscEditText.setFocusableInTouchMode(false);

            beneficiaryAccountNumberEditText.setFocusable(false);
            beneficiaryAccountNumberEditText.setClickable(false);
            beneficiaryAccountNumberEditText.setFocusableInTouchMode(false);

            beneficiaryNameEditText.setFocusable(false);
            beneficiaryNameEditText.setClickable(false);
            beneficiaryNameEditText.setFocusableInTouchMode(false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Returns a pipe-joined string ifsc|message|isError|bankCode for a bank code and mode. Only
     * IMPS with a code found in universalCodeArray yields an IFSC; one prefix, checked below,
     * yields a fixed IFSC with a validation message and isError true. Anything else gives an empty
     * IFSC without error. Example: NEFT with code X returns "||false|X", which onFocusChange
     * splits into "", "", "false", "X" because split keeps leading empty strings.
     */
    public String generateIFSCAPP(String accNo, String transType, String bankCode__) {
        String ifscCodeReturn = "";
        String errorMsg = "";
        String isError = "true";
        int indexOfOrderId = -1;

        try {

            // Linear, case-insensitive search that stops at the first match; indexOfOrderId stays
            // -1 when the code is absent.
            for (int i = 0; i < universalCodeArray.length; i++) {

                if (universalCodeArray[i].equalsIgnoreCase(bankCode__)) {
                    indexOfOrderId = i;
                    break;
                }

            }

            String universalIfsc = null;
            if (indexOfOrderId != -1 && "IMPS".equalsIgnoreCase(transType)) {
                // This prefix is in universalCodeArray but handled apart: the caller gets an IFSC
                // together with a message and isError true, so onFocusChange shows the message
                // first and fills the IFSC from the alert's callback.
                if (bankCode__.startsWith("BARB")) {
                    errorMsg = mContext.getString(R.string.bank_baroda_validation);
                    ifscCodeReturn = "BARB0000000";
                    isError = "true";
                } else {
                    // Example: a code at index 5 of universalCodeArray returns
                    // universalValueArray[5] with an empty message and isError false, giving
                    // "<ifsc>||false|<code>".
                    universalIfsc = universalValueArray[indexOfOrderId];
                    ifscCodeReturn = universalIfsc;
                    errorMsg = "";
                    isError = "false";
                }
                System.out.println("IFSC_UNI:" + universalIfsc);
            } else {
                // no universal IFSC for this bank or mode: empty IFSC without error
                isError = "false";
            }
            System.out.println("Account:" + universalIfsc);
        } catch (Exception e) {
        }

        // The fourth part echoes the input code so the caller can store the bank code that
        // produced this IFSC.
        return String.format(ifscCodeReturn + "|" + errorMsg + "|" + isError + "|" + bankCode__);
    }

    /**
     * Same lookup and the same ifsc|message|isError|bankCode format as generateIFSCAPP, without
     * the account number argument; for the same mode and code both return the same string.
     */
    public String generateIFSCAPPUniversal(String transType, String bankCode__) {
        String ifscCodeReturn = "";
        String errorMsg = "";
        String isError = "true";
        int indexOfOrderId = -1;

        try {

            for (int i = 0; i < universalCodeArray.length; i++) {

                if (universalCodeArray[i].equalsIgnoreCase(bankCode__)) {
                    indexOfOrderId = i;
                    break;
                }

            }

            String universalIfsc = null;
            if (indexOfOrderId != -1 && "IMPS".equalsIgnoreCase(transType)) {
                if (bankCode__.startsWith("BARB")) {
                    errorMsg = mContext.getString(R.string.bank_baroda_validation);
                    ifscCodeReturn = "BARB0000000";
                    isError = "true";
                } else {
                    universalIfsc = universalValueArray[indexOfOrderId];
                    ifscCodeReturn = universalIfsc;
                    errorMsg = "";
                    isError = "false";
                }
                System.out.println("IFSC_UNI:" + universalIfsc);
            } else {
                // no universal IFSC for this bank or mode: empty IFSC without error
                isError = "false";
            }
            System.out.println("Account:" + universalIfsc);
        } catch (Exception e) {
        }

        return String.format(ifscCodeReturn + "|" + errorMsg + "|" + isError + "|" + bankCode__);
    }

    /**
     * Returns the lowercase hex SHA-256 of message's UTF-8 bytes, so 32 bytes become 64
     * characters. On failure it logs and returns an empty string.
     */
    public String getHashedString(String message) {
        String newString = "";
        StringBuffer hexString = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(message.getBytes(Charset.forName("UTF-8")));
            hexString = new StringBuffer();

            for (int i = 0; i < hash.length; i++) {
                // Adding 0x100 forces a three-digit hex string so substring(1) keeps exactly two
                // digits with any leading zero. Example: byte 0x0A becomes 0x10A, "10a", then
                // "0a"; byte 0xF3, negative in Java, masks to 0xF3, becomes 0x1F3, then "f3".
                String hex = Integer.toHexString((0xFF & hash[i]) + 0x100);
                hexString.append(hex.substring(1));
            }
            newString = hexString.toString();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return newString;
    }

    /**
     * Posts a TXN session request whose transaction details travel as one JSON string in
     * txnDetails: beneficiary account and IFSC from the arguments, sender mobile, the amount and
     * mode last captured, remarks and five empty udf fields. amount is set only by onClick, and
     * JSONObject.put with a null value removes the key, so before any send attempt remittAmount is
     * left out.
     */
    public void getIBLCredentials() {
        try {
            String result_code = Constants.FETCH_IBL_DATA;
            HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(getActivity());
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("requestType", "TXN");
            JSONObject json = new JSONObject();
            json.put("beneAccNo", getArguments().getString("beneacc"));
            json.put("bankIfsc", getArguments().getString("beneifsc"));
            json.put("senderMobile", mobile);
            json.put("remittAmount", amount);
            json.put("remittMode", remittType);
            json.put("remittRemarks", remarksText.getText().toString().trim());
            json.put("udf1", "");
            json.put("udf2", "");
            json.put("udf3", "");
            json.put("udf4", "");
            json.put("udf5", "");
            params.put("txnDetails", json.toString());
            new CustomDialogNetworkRequest(this, mContext).makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "ppi/ibl/session/v1", Boolean.TRUE, params, result_code, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Returns the index of the last name in bankNameList equal to bankName ignoring case, or -1 if
     * none matches; the loop does not stop at the first hit. bankNameList is null until
     * loadSpinerData has run, so an earlier call throws.
     */
    public int getIndexBankCode(String bankName) {
        int position = -1;
        for (int d = 0; d < bankNameList.size(); d++) {
            if (bankNameList.get(d).equalsIgnoreCase(bankName)) {
                position = d;
            }
        }
        return position;
    }

    /**
     * Hashes otp_ once, then for each round from hashCount__ down to 1 inserts seed into the
     * current 64-character hex hash at that position and hashes again. Example with hashCount__ 2:
     * h0 = SHA(otp), h1 = SHA(h0[0..2] + seed + h0[2..]), h2 = SHA(h1[0..1] + seed + h1[1..]), and
     * h2 is returned. A count of zero or below returns the single hash; a count above the hash
     * length makes substring throw, and that round is logged and skipped.
     */
    public String getMasterHash(int hashCount__, String seed, String otp_) {
        String hashedMpin = getHashedString(otp_);
        while (hashCount__ > 0) {
            try {
                hashedMpin = getHashedString(hashedMpin.substring(0, hashCount__) + seed + hashedMpin.substring(hashCount__));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            hashCount__--;
        }
        return hashedMpin;
    }

    /**
     * Opens RKBYBLDoTransaction as a dialog with the raw reply in data plus sender, beneficiary
     * and transfer fields, then dismisses this dialog. Most fields come from this dialog's
     * arguments, while transId, cb, vFlag and amount come from the reply, so the next screen gets
     * the server's amount in amount and the typed one in remitAmount. The cast requires
     * RKBYBLDoTransaction to be a DialogFragment and mContext an AppCompatActivity; otherwise the
     * exception is logged and this dialog stays open.
     */
    public void gotToTransaction(JSONObject jsonObject, String result) {
        try {
            Fragment fragment = new RKBYBLDoTransaction();
            Bundle bundle = new Bundle();
            bundle.putString("data", result);
            bundle.putString("id", mobile);
            bundle.putString("beneId", getArguments().getString("beneid"));
            bundle.putString("senderMobile", getArguments().getString("mobile"));
            bundle.putString("senderName", getArguments().getString("senderName"));
            bundle.putString("senderBalance", senderBalanceText.getText().toString());
            bundle.putString("beneName", getArguments().getString("benename"));
            bundle.putString("beneAccountNo", getArguments().getString("beneacc"));
            bundle.putString("beneIfsc", getArguments().getString("beneifsc"));
            bundle.putString("remitType", remittType);
            bundle.putString("remitAmount", amount);
            bundle.putString("tranId", jsonObject.optString("transId"));
            bundle.putString("seqId", "");
            bundle.putString("cb", jsonObject.optString("cb"));
            bundle.putString("vFlag", jsonObject.optString("vFlag"));
            bundle.putString("senderId", getArguments().getString("senderId"));
            bundle.putString("amount", jsonObject.optString("amount"));
            fragment.setArguments(bundle);
            DialogFragment dialogFragment = (DialogFragment) fragment;
            dialogFragment.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");
            // dismiss runs only after show, so this dialog closes once the next one has been
            // handed to the fragment manager.
            dismiss();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Request code for the storage permission prompt; requestAppPermissions compares against it to
     * reload the bank list when permission is already held.
     */
    int WRITE_STORAGE = 31;

    /**
     * True when every listed permission is granted; before Android M, or with a null context or
     * array, it returns true without checking, since runtime permissions start at M.
     */
    public boolean hasPermissions(Context context, String... permissions) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Posts a session redirect request for sender KYC, with the sender mobile and the senderID
     * argument joined by a pipe in userDetails1; the reply reaches onResult under
     * SESSION_DMT_REDIRECT_CONSTANT.
     */
    public void makeWayInRequest() {

        HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(mContext);
        params.put("token", CommonUtility.getAuth());
        params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("bcAgentId", ""));
        params.put("appId", "APP_ID_PLACEHOLDER");
        params.put("reqFor", "SENDER_KYC");
        params.put("ot", "");
        params.put("userDetails1", mobile + "|" + getArguments().getString("senderID"));
        new CustomDialogNetworkRequest(this, mContext).makePostRequestObjetMap(Constants.SESSION_DMT_REDIRECT, Boolean.TRUE, params, Constants.SESSION_DMT_REDIRECT_CONSTANT, "");

    }


    /**
     * Handles the IFSC search screen that onClick starts with request code 199; only result code
     * 100 with data is used. The chosen IFSC and bank name fill the fields and, for a non-empty
     * IFSC, its branch details are requested under RESULT_CODE_IFSC_DETAILS. A result without
     * extras or without an ifsc value throws inside the inner try and is logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 199 && resultCode == 100 && data != null) {

                String ifscString = null;
                String nameString = null;

                try {
                    ifscString = data.getExtras().getString("ifsc");
                    nameString = data.getExtras().getString("bank");

                    ifscEditText.setText(ifscString);
                    bankNameAutoComplete.setText(nameString);

                    try {
                        MudraApplication.setGoogleEvent("YBL bank name filled", "Clicked", "YBL bank name filled");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    if (ifscString.length() != 0) {
                        // The progress bar shown here is hidden again at the start of onResult
                        // whatever the reply is.
                        ifscBar.setVisibility(View.VISIBLE);
                        NetworkRequestClass networkRequestClass = new NetworkRequestClass(this, mContext);
                        HashMap<String, String> param = CommonUtility.getBasicUrlParams(mContext);
                        param.put("bankIfsc", ifscString);
                        param.put("senderId", senderId);
                        param.put("token", CommonUtility.getAuth());
                        param.put("bcAgentId", pref.getString("bcAgentId", ""));
                        networkRequestClass.makePostRequest(Constants.FETCH_IFSC_DETAILS, Boolean.FALSE, param, Constants.RESULT_CODE_IFSC_DETAILS);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * mContext is the host activity and is used throughout; gotToTransaction and beneOTPSend cast
     * it to AppCompatActivity.
     */
    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);
        mContext = activity;

    }

    /**
     * Every click first copies the text of the name, account, IFSC, amount and MPIN fields into
     * fields, so later steps and the OTP callbacks see the values of the latest click. The send
     * branch validates in a fixed order and shows only the first failing message; the mode tiles
     * restyle, switch remittType and re-run the outage check; the search text opens the IFSC
     * search screen.
     */
    @Override
    public void onClick(View view) {

        try {
            beneficiaryName = beneficiaryNameEditText.getText().toString().trim();
            beneficiaryAccountNumber = beneficiaryAccountNumberEditText.getText().toString().trim();
            ifsc = ifscEditText.getText().toString().trim();
            amount = amountEditText.getText().toString().trim();
            mpin = mpinEditText.getText().toString().trim();
            switch (view.getId()) {
                case R.id.sendMoneyButton:
                case R.id.sendMoneyLayout:
                    // Each input check also tests the input's visibility; onCreateView hides the
                    // name, bank, account, IFSC and MPIN inputs, so the checks tied to those
                    // inputs pass through in this flow.
                    if (beneficiaryNameEditText.getVisibility() == View.VISIBLE && beneficiaryName.length() == 0) {
                        Toast.makeText(mContext, getString(R.string.please_enter_name), Toast.LENGTH_LONG).show();
                    } else if (bankNameAutoComplete.getText().toString().trim().length() == 0 && bankNameLayout.getVisibility() == View.VISIBLE) {
                        Toast.makeText(mContext, getString(R.string.please_enter_bank_name), Toast.LENGTH_LONG).show();
                    } else if (beneficiaryAccountNumberEditText.getVisibility() == View.VISIBLE && beneficiaryAccountNumber.length() == 0) {
                        Toast.makeText(mContext, getString(R.string.please_enter_beneficiary_account_number), Toast.LENGTH_LONG).show();
                    } else if (beneficiaryAccountNumberEditText.getVisibility() == View.VISIBLE && beneficiaryAccountNumber.matches("[0]+")) {
                        Toast.makeText(mContext, R.string.enter_valid_bene_number, Toast.LENGTH_LONG).show();
                    } else if (ifscEditText.getVisibility() == View.VISIBLE && ifsc.length() == 0) {
                        Toast.makeText(mContext, getString(R.string.please_enter_ifsc_code), Toast.LENGTH_LONG).show();
                    } else if (ll_cardamount.getVisibility() == View.VISIBLE && amount.length() == 0) {
                        Toast.makeText(mContext, getString(R.string.please_enter_amount), Toast.LENGTH_LONG).show();
                    } else if (Float.parseFloat(amount.trim()) > Float.parseFloat(getArguments().getString("senderLimit"))) {
                        Toast.makeText(mContext, getString(R.string.limit_exceed), Toast.LENGTH_LONG).show();
                    } else if (Integer.parseInt(amount.trim()) < Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_min_limit", "0"))) {
                        Toast.makeText(mContext, getString(R.string.minimum_amount_ybl) + PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_min_limit", "0"), Toast.LENGTH_LONG).show();
                    } else if (mpinLayout.getVisibility() == View.VISIBLE && mpin.length() == 0) {
                        Toast.makeText(mContext, getString(R.string.please_enter_mpin), Toast.LENGTH_LONG).show();
                    } else if ((sendMoneyButton.getText().toString().equalsIgnoreCase("Send Money")) && amount.equals("0")) {
                        Toast.makeText(mContext, getString(R.string.invalid_amount), Toast.LENGTH_LONG).show();
                    } else if ((sendMoneyButton.getText().toString().equalsIgnoreCase("Send Money")) && amount.startsWith("0")) {
                        Toast.makeText(mContext, getString(R.string.invalid_amount), Toast.LENGTH_LONG).show();
                    } else if (beneMobile.getText().toString().trim().length() != 0 && beneMobile.getText().toString().trim().length() < 10) {
                        Toast.makeText(mContext, mContext.getString(R.string.invalid_mobile_no), Toast.LENGTH_LONG).show();
                    } else if (beneMobile.getText().toString().trim().startsWith("0")) {
                        Toast.makeText(mContext, mContext.getString(R.string.invalid_mobile_no), Toast.LENGTH_LONG).show();
                    } else {

                        // A blocking outage set by the outage observer stops the submit after
                        // validation and shows the outage message instead.
                        if (blockuser) {
                            AlertManagerKt.showAlertDialog(mContext, getString(R.string.note_new), outagemessage);
                            return;
                        }
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- YBL Money Transfer", "clicked", "YBL Money Transfer");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {
                            CommonUtility.hideKeyboard(getActivity());
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            // A stored amount of "-1" means no entry exists for this sender and
                            // beneficiary pair, so a new one is added; otherwise it is updated.
                            // This happens before the request, so the amount is saved even when
                            // the request later fails.
                            if (!MudraApplication.getDataBaseInstance().getAmount(senderId, beneId).equals("-1")) {
                                MudraApplication.getDataBaseInstance().updateAmount(beneId, senderId, amount);
                            } else {
                                MudraApplication.getDataBaseInstance().addAmount(beneId, senderId, amount);
                            }

                            // Beneficiary details come from the arguments rather than the hidden
                            // inputs; remittType is sent as the constant M, while the chosen IMPS
                            // or NEFT mode goes in remittMode. The reply arrives in onResult under
                            // RESULT_CODE_TRANSC_CONF.
                            HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(mContext);
                            params.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("ybl_agent_id", ""));
                            params.put("clientId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("client_id", ""));

                            params.put("beneName", getArguments().getString("benename"));
                            params.put("beneAccNo", getArguments().getString("beneacc"));
                            params.put("bankIfsc", getArguments().getString("beneifsc"));
                            params.put("bankName", getArguments().getString("bankName"));
                            params.put("amount", amount);
                            params.put("remittType", "M");
                            params.put("beneId", getArguments().getString("beneid"));

                            params.put("beneEmailId", "");

                            params.put("beneMobNo", beneMobile.getText().toString().trim());
                            params.put("beneMMId", "");
                            params.put("paymntRemrks", remarksText.getText().toString().trim());
                            params.put("remittMode", remittType);
                            params.put("kycType", getArguments().getString("wallet_type"));
                            params.put("sn", getArguments().getString("senderName"));
                            params.put("monTfLimitLeft", getArguments().getString("monthLimitLeft"));
                            params.put("panCardStatus", getArguments().getString("pancardstatus"));
                            params.put("kycStatus", getArguments().getString("kycStatus"));
                            params.put("beneImpsStatus", getArguments().getString("beneImpsStatus"));
                            params.put("beneStatus", getArguments().getString("beneStatus"));
                            params.put("senderId", getArguments().getString("senderId"));
                            params.put("senderStatus", getArguments().getString("senderStatus"));
                            params.put("TransactionDone", getArguments().getString("TransactionDone"));
                            params.put("beneBankName", getArguments().getString("beneBankName"));
                            params.put("senderMobile", mobile);
                            params.put("reqDMTName", "BCYBL");
                            params.put("token", CommonUtility.getAuth());
                            params.put("bcAgentId", pref.getString("bcAgentId", ""));

                            new AEPSNetworkRequestClass(this, mContext).makePostRequestObjetMap(Constants.YBL_RKB_CORE_URL + "transInit/v1", Boolean.TRUE, params, Constants.RESULT_CODE_TRANSC_CONF, "");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                    break;
                // Selecting NEFT swaps the tile styles, sets remittType and re-runs the outage
                // check, so blockuser and the outage note then reflect NEFT status.
                case R.id.neftBackground:
                    try {
                        MudraApplication.setGoogleEvent("YBL NEFT clicked", "Clicked", "YBL NEFT clicked");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    impsBackground.setBackgroundResource(R.drawable.blue_new_round_drawable);
                    impsButton.setTextColor(getResources().getColor(R.color.white));
                    impsLayout.setBackgroundResource(R.drawable.full_white);
                    selectImps.setVisibility(View.GONE);
                    neftLayout.setBackgroundResource(R.drawable.full_white);
                    neftBackground.setBackgroundResource(R.drawable.full_white);
                    neftButton.setTextColor(mContext.getResources().getColor(R.color.blue_background));
                    selectNeft.setVisibility(View.VISIBLE);
                    remittType = "NEFT";
                    try {
                        hitBankoutageAPi();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (beneficiaryAccountNumberEditText.getText().toString().trim().length() != 0 && ifscEditText.getText().toString().trim().length() != 0) {
                        if (bankNameLayout.getVisibility() == View.VISIBLE) {
                            AlertManagerKt.showAlertDialog(mContext, "", getString(R.string.neft_transaction), () -> null);
                        }
                    }
                    break;
                // Mirror of the NEFT case: restores the IMPS styling and mode and refreshes the
                // outage status for IMPS.
                case R.id.impsBackground:
                    try {
                        MudraApplication.setGoogleEvent("YBL IMPS clicked", "Clicked", "YBL IMPS clicked");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    impsBackground.setBackgroundResource(R.drawable.full_white);
                    impsButton.setTextColor(getResources().getColor(R.color.blue_background));
                    impsLayout.setBackgroundResource(R.drawable.full_white);
                    selectImps.setVisibility(View.VISIBLE);
                    neftLayout.setBackgroundResource(R.drawable.full_white);
                    neftBackground.setBackgroundResource(R.drawable.blue_new_round_drawable);
                    neftButton.setTextColor(mContext.getResources().getColor(R.color.white));
                    selectNeft.setVisibility(View.GONE);
                    remittType = "IMPS";
                    try {
                        hitBankoutageAPi();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.searchIFSCCodeTextView:
                    // Request code 199 is the one onActivityResult matches.
                    startActivityForResult(new Intent(mContext, SearchIFSCActivity.class), 199);
                    break;
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Removes the title bar; requestFeature has to run before the dialog's content is set, which
     * is why it happens here rather than in onCreateView.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Binds views, applies the universal IFSC note, shows the beneficiary from the arguments as
     * fixed text, hides and locks the editable beneficiary inputs, then wires listeners and the
     * outage observer before the first outage request. Several steps have their own try so their
     * failure is logged without stopping later steps; a failure outside them jumps to the outer
     * catch, skipping the rest, and the view is still returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.send_money_dialog, container, false);


        try {
            // The transparent background lets the layout's own shape show; the keyboard starts
            // hidden and the dim level comes from a shared constant.
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
        } catch (Exception e) {
            Crashlytics.logException(e);

        }

        try {
            pref = PreferenceManager.getDefaultSharedPreferences(mContext);

            try {
                rbiMandate = pref.getString("ybl_rbi_mandate_flag", "");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            autoIFSClist = new ArrayList<>();

            try {
                universalDMT = pref.getString("dmt_univ_ifsc", "");
                // The preference holds a flag and display text separated by a pipe. Example:
                // "Y|text" sets isUniversalDMT to Y and shows text; "Y" alone sets only the flag;
                // "Y|" splits into one element, so reading index 1 throws, which leaves the flag Y
                // and the text empty.
                if (universalDMT != null && universalDMT.contains("|")) {
                    String[] universalArray = universalDMT.split("\\|");
                    isUniversalDMT = universalArray[0];
                    universalDMTText = universalArray[1];
                } else {
                    isUniversalDMT = universalDMT;
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            tvUnivText = (TextView) view.findViewById(R.id.tvUnivText);

            if (isUniversalDMT != null && isUniversalDMT.equalsIgnoreCase("Y")) {
                tvUnivText.setVisibility(View.VISIBLE);
                tvUnivText.setText(universalDMTText);
            }

            tvViewCharges = (TextView) view.findViewById(R.id.tvViewCharges);
            bankDetailsTitle = (LinearLayout) view.findViewById(R.id.bank_details_title);
            framelayout = (FrameLayout) view.findViewById(R.id.framelayout);
            neftLayout = (LinearLayout) view.findViewById(R.id.neftLayout);
            impsLayout = (LinearLayout) view.findViewById(R.id.impsLayout);
            neftBackground = (RelativeLayout) view.findViewById(R.id.neftBackground);
            impsBackground = (RelativeLayout) view.findViewById(R.id.impsBackground);
            bottomLayout = (RelativeLayout) view.findViewById(R.id.bottomLayout);
            top_layout = (RelativeLayout) view.findViewById(R.id.top_layout);
            selectImps = (ImageView) view.findViewById(R.id.selectImps);
            selectNeft = (ImageView) view.findViewById(R.id.selectNeft);
            imgPlane = (ImageView) view.findViewById(R.id.imgPlane);
            amountView = view.findViewById(R.id.amountView);

            ll_cardamount = (LinearLayout) view.findViewById(R.id.ll_cardamount);
            bene_mobile_layout = (LinearLayout) view.findViewById(R.id.bene_mobile_layout);
            beneMobile = (AutoCompleteTextView) view.findViewById(R.id.bene_mobile);
            bankNameAutoComplete = view.findViewById(R.id.spineer_bank_name);
            // The bank list is loaded on every focus of the bank field, rebuilding both lists each
            // time, and the field is then scrolled into view.
            bankNameAutoComplete.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        try {
                            loadSpinerData();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            scrollToView(scrollView, bankNameAutoComplete);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    }
                }
            });

            try {
                tvViewCharges.setVisibility(View.GONE);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            beneMobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        setTimerScrollViewScrolling();
                    } catch (Exception e) {
                        try {
                            Crashlytics.logException(e);
                        } catch (Exception e1) {
                            Crashlytics.logException(e1);

                        }
                    }
                }
            });

            ifscBar = (ProgressBar) view.findViewById(R.id.ifscprogress);
            remarksText = (AutoCompleteTextView) view.findViewById(R.id.remarksText);
            mpinLayout = (LinearLayout) view.findViewById(R.id.mpinLayout);
            bankNameLayout = (LinearLayout) view.findViewById(R.id.anchor);

            impsButton = (TextView) view.findViewById(R.id.impsButton);
            outageText = (TextView) view.findViewById(R.id.outageText);
            // This dialog is the click listener for the mode tiles, the send button and layout,
            // the profile link and the IFSC search text, all dispatched by view id in onClick.
            impsBackground.setOnClickListener(this);
            neftButton = (TextView) view.findViewById(R.id.neftButton);
            neftBackground.setOnClickListener(this);

            // IMPS is styled as selected at start to match the default remittType.
            impsBackground.setBackgroundResource(R.drawable.full_white);
            impsButton.setTextColor(getResources().getColor(R.color.blue_background));
            impsLayout.setBackgroundResource(R.drawable.full_white);
            selectImps.setVisibility(View.VISIBLE);


            viewFullProfile = (TextView) view.findViewById(R.id.view_profile);
            viewFullProfile.setOnClickListener(this);
            sendMoneyButton = (TextView) view.findViewById(R.id.sendMoneyButton);
            sendMoneyLayout = (RelativeLayout) view.findViewById(R.id.sendMoneyLayout);
            sendMoneyButton.setOnClickListener(this);
            sendMoneyLayout.setOnClickListener(this);
            searchIFSCCodeTextView = (TextView) view.findViewById(R.id.searchIFSCCodeTextView);
            searchIFSCCodeTextView.setOnClickListener(this);


            beneficiaryNameEditText = (AutoCompleteTextView) view.findViewById(R.id.beneficiaryNameEditText);
            beneficiaryAccountNumberEditText = (AutoCompleteTextView) view.findViewById(R.id.beneficiaryAccountNumberEditText);

            acount_layout_with_editetext = (LinearLayout) view.findViewById(R.id.acount_layout_with_editetext);

            name_with_editetext = (LinearLayout) view.findViewById(R.id.name_with_editetext);

            ifscedit_text_layout = (LinearLayout) view.findViewById(R.id.ifscedit_text_layout);
            ifscEditText = (AutoCompleteTextView) view.findViewById(R.id.ifscEditText);
            // The IFSC and amount fields use this class's onFocusChange, which clears the amount
            // on focus and derives an IFSC from the bank name.
            ifscEditText.setOnFocusChangeListener(this);
            amountEditText = (EditText) view.findViewById(R.id.amountEditText);
            amountEditText.setOnFocusChangeListener(this);
            senderNameText = (TextView) view.findViewById(R.id.senderNameText);
            senderBalanceText = (TextView) view.findViewById(R.id.senderBalanceText);
            senderMobileText = (TextView) view.findViewById(R.id.senderMobileNumberText);

            // Only the first word of the sender name is shown: for "ab cd" the text is "ab"; a
            // name without a space is shown whole.
            try {
                String fullName = getArguments().getString("senderName");
                if (fullName != null && fullName.contains(" ")) {
                    String firstName = fullName.split("\\s")[0];
                    senderNameText.setText(firstName);
                } else {
                    senderNameText.setText(fullName);
                }
            } catch (Exception exception) {
                Crashlytics.logException(exception);
            }
            // The balance view is hidden, but its text is still read and passed on as
            // senderBalance by gotToTransaction and beneOTPSend.
            senderBalanceText.setVisibility(View.GONE);
            senderMobileText.setText(" " + getArguments().getString("mobile"));
            heading = (TextView) view.findViewById(R.id.heading);
            mpinEditText = (AutoCompleteTextView) view.findViewById(R.id.mpinEditText);
            bankNameValueTextView = (TextView) view.findViewById(R.id.bankNameValueTextView);
            branchNameValueTextView = (TextView) view.findViewById(R.id.branchNameValueTextView);
            cityValueTextView = (TextView) view.findViewById(R.id.cityValueTextView);
            stateValueTextView = (TextView) view.findViewById(R.id.stateValueTextView);
            addressValueTextView = (TextView) view.findViewById(R.id.addressValueTextView);
            scrollView = (ScrollView) view.findViewById(R.id.scrollView);
            cityTextView = (TextView) view.findViewById(R.id.cityTextView);
            stateTextView = (TextView) view.findViewById(R.id.stateTextView);
            addressTextView = (TextView) view.findViewById(R.id.addressTextView);
            beneficiaryNameText = (TextView) view.findViewById(R.id.beneficiaryNameText);
            beneficiaryAccountNumberText = (TextView) view.findViewById(R.id.beneficiaryAccountNumberText);
            ifscText = (TextView) view.findViewById(R.id.ifscText);
            // Tapping the amount field while it already has focus also starts the bottom scroll,
            // since the focus listener reacts only to focus changes.
            amountEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        setTimerScrollViewScrolling();
                    } catch (Exception e) {
                        try {
                            Crashlytics.logException(e);
                        } catch (Exception e1) {
                            Crashlytics.logException(e1);

                        }
                    }
                }
            });

            try {
                // Treats a visible window frame more than 15% shorter than the root view as an
                // open keyboard and hides the send button meanwhile. Example: root 2000 px with
                // visible bottom 1200 gives keypadHeight 800, above 300, so the button is hidden;
                // bottom 1950 gives 50 and shows it.
                final View activityRootView = view.findViewById(R.id.scrollView);
                activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        activityRootView.getWindowVisibleDisplayFrame(r);

                        int screenHeight = activityRootView.getRootView().getHeight();

                        // r.bottom is the position above soft keypad or device button.
                        // if keypad is shown, the r.bottom is smaller than that before.
                        int keypadHeight = screenHeight - r.bottom;

                        if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                            // keyboard is opened
                            sendMoneyButton.setVisibility(View.GONE);
                        } else {
                            // keyboard is closed
                            sendMoneyButton.setVisibility(View.VISIBLE);
                        }
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // The dialog opens in send mode for an existing beneficiary: the input versions of
            // name, account, IFSC, bank and MPIN are hidden and their read-only text views shown
            // instead.
            heading.setText(R.string.sendMoney);
            sendMoneyButton.setText(R.string.sendMoney);
            imgPlane.setVisibility(View.VISIBLE);
            bankNameLayout.setVisibility(View.GONE);
            searchIFSCCodeTextView.setVisibility(View.GONE);
            mpinLayout.setVisibility(View.GONE);
            name_with_editetext.setVisibility(View.GONE);
            beneficiaryNameEditText.setVisibility(View.GONE);
            beneficiaryAccountNumberEditText.setVisibility(View.GONE);
            acount_layout_with_editetext.setVisibility(View.GONE);
            ifscEditText.setVisibility(View.GONE);
            ifscedit_text_layout.setVisibility(View.GONE);
            beneficiaryAccountNumberText.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            top_layout.setVisibility(View.VISIBLE);
            beneficiaryNameText.setVisibility(View.VISIBLE);
            ifscText.setVisibility(View.VISIBLE);
            // beneId and senderId key the locally stored amount in onClick; senderId falls back to
            // empty when the argument is missing.
            beneId = getArguments().getString("beneid");
            senderId = getArguments().getString("senderId", "");
            ifscText.setText(getArguments().getString("beneifsc"));

            beneficiaryAccountNumberText.setText(getArguments().getString("beneacc"));
            try {
                String fullName = getArguments().getString("benename");
                if (fullName != null && fullName.contains(" ")) {
                    String firstName = fullName.split("\\s")[0];
                    beneficiaryNameText.setText(firstName);
                } else {
                    beneficiaryNameText.setText(fullName);
                }
            } catch (Exception exception) {
                Crashlytics.logException(exception);
            }


            // mobile is the sender's mobile and is sent as senderMobile in the requests built
            // here.
            mobile = getArguments().getString("mobile");

            disableEdittext();

            // Requests branch details as soon as the IFSC reaches 11 characters, and only when it
            // differs from dataIfsc, so re-entering the same code or typing past 11 characters
            // does not trigger another call.
            ifscEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {


                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                    if (charSequence.length() == 11) {
                        ifsc = ifscEditText.getText().toString().trim();
                        if (ifsc.length() != 0) {
                            if (!ifsc.equalsIgnoreCase(dataIfsc)) {
                                try {
                                    MudraApplication.setGoogleEvent("YBL beni IFSC filled", "Clicked", "YBL beni IFSC filled");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                // dataIfsc is updated before the request, so a failed lookup is
                                // not retried for the same code until a different one has been
                                // entered.
                                dataIfsc = ifsc;
                                ifscBar.setVisibility(View.VISIBLE);
                                NetworkRequestClass networkRequestClass = new NetworkRequestClass(RKBYBLMoneyTransferDialog.this, mContext);
                                HashMap<String, String> param = CommonUtility.getBasicUrlParams(mContext);
                                param.put("bankIfsc", ifsc);
                                param.put("senderId", senderId);
                                param.put("token", CommonUtility.getAuth());
                                param.put("bcAgentId", pref.getString("bcAgentId", ""));
                                networkRequestClass.makePostRequest(Constants.FETCH_IFSC_DETAILS, Boolean.FALSE, param, Constants.RESULT_CODE_IFSC_DETAILS);
                            }
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            try {
                setTouchClickListener();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // The view model is scoped to this fragment and observed with the view lifecycle
                // owner, so updates stop when the view is destroyed. It must exist before
                // hitBankoutageAPi runs at the end of this method.
                viewModel = new ViewModelProvider(this).get(SenderViewModel.class);
                try {
                    viewModel.getOutageresp().observe(getViewLifecycleOwner(), new Observer<Resource<OutageBank>>() {
                        @Override
                        public void onChanged(Resource<OutageBank> it) {
                            // LOADING shows the framelayout overlay; any other status hides it.
                            if (it != null) {
                                if (it.getStatus() == Status.LOADING) {
                                    framelayout.setVisibility(View.VISIBLE);
                                } else {
                                    framelayout.setVisibility(View.GONE);
                                }
                            }

                            // A null resource is treated as a timeout, ERROR goes to the shared
                            // error handler, and anything else with data is read as an OutageBank.
                            if (it == null) {
                                AlertManagerKt.showAlertDialog(mContext, getResources().getString(R.string.timeout_error_title),
                                        getResources().getString(R.string.timeout_error_string)
                                );

                            } else if (it.getStatus() == Status.ERROR) {
                                CommonUtility.handleError(mContext, it.getMessage());
                            } else {
                                if (it.getData() != null) {
                                    try {
                                        Object data = it.getData();
                                        if (data != null) {
                                            OutageBank obj = (OutageBank) data;
                                            try {
                                                // Each reply first clears the block and the note, so
                                                // state from the other mode does not linger. s equal
                                                // to "0" shows the note; s and fs both "0" also
                                                // block sending. Example: s "0" with fs "1" only
                                                // warns; s "0" with fs "0" warns and blocks.
                                                blockuser = false;
                                                outageText.setVisibility(View.GONE);
                                                outagemessage = getResources().getString(R.string.note) + " " + obj.getMesssage();

                                                if (obj.getS().equalsIgnoreCase("0")) {
                                                    outageText.setText(outagemessage);
                                                    outageText.setVisibility(View.VISIBLE);
                                                }
                                                if (obj.getFs().equalsIgnoreCase("0")
                                                        && obj.getS().equalsIgnoreCase("0")) {
                                                    blockuser = true;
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

                        }
                    });

                } catch (Exception e) {
                    try {
                        Crashlytics.logException(e);
                    } catch (Exception e1) {
                        Crashlytics.logException(e1);
                    }
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // The first outage check runs with the default IMPS mode once the observer is
            // attached.
            hitBankoutageAPi();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return view;
    }

    /**
     * Assigned in onCreateView; hitBankoutageAPi calls it, so outage requests need onCreateView to
     * have run.
     */
    private SenderViewModel viewModel;

    /**
     * Shared focus handler for the amount and IFSC fields. Focusing the amount field clears it, so
     * an earlier amount must be retyped, and starts the bottom scroll. Focusing the IFSC field
     * fills it from the bank name, but only while the bank name layout is visible.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (v.getId() == R.id.amountEditText) {
            if (hasFocus) {
                try {
                    setTimerScrollViewScrolling();
                } catch (Exception e) {
                    try {
                        Crashlytics.logException(e);
                    } catch (Exception e1) {
                        Crashlytics.logException(e1);

                    }

                }
                try {
                    amountEditText.setText("");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } else if (v.getId() == R.id.ifscEditText) {
            if (hasFocus && bankNameLayout.getVisibility() == View.VISIBLE) {
                try {
                    scrollToView(scrollView, ifscedit_text_layout);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    checkAccNo = beneficiaryAccountNumberEditText.getText().toString().trim();
                    checkBankname = bankNameAutoComplete.getText().toString().trim();

                    // Looks the typed bank name up in bankNameList to find its code at the same
                    // index in bankCodeList; an unknown name gives -1 and leaves the IFSC as it
                    // is.
                    int indexxx = getIndexBankCode(bankNameAutoComplete.getText().toString().trim());
                    if (indexxx != -1) {
                        // Because && binds tighter than ||, this runs when the account number
                        // changed, or when the bank name changed with both fields non-empty; the
                        // Re fields then remember the pair just used.
                        if (!checkAccNoRe.equals(checkAccNo) || !checkBanknameRe.equals(checkBankname) && checkAccNo.length() != 0 && checkBankname.length() != 0) {
                            checkAccNoRe = checkAccNo;
                            checkBanknameRe = checkBankname;
                            // For universal banks the value read from the bankIfsc key is set into
                            // the IFSC field as it is; otherwise generateIFSCAPP maps the code for
                            // the current mode, and its isError part decides whether a message is
                            // shown before the IFSC is filled.
                            if (isUniversalDMT != null && isUniversalDMT.equalsIgnoreCase("Y")) {
                                bankCode = bankCodeList.get(getIndexBankCode(bankNameAutoComplete.getText().toString().trim()));
                                ifscEditText.setText(bankCode);
                            } else {
                                // split keeps leading empty parts, so for a non-empty code the
                                // array has four entries: IFSC, message, isError and code.
                                String[] ararya = generateIFSCAPP(beneficiaryAccountNumberEditText.getText().toString().trim(), remittType, bankCodeList.get(getIndexBankCode(bankNameAutoComplete.getText().toString().trim()))).split("\\|");
                                if (ararya[2].equalsIgnoreCase("true")) {
                                    AlertManagerKt.showAlertDialog(mContext, "", ararya[1], () -> {
                                        ifscEditText.setText(ararya[0]);
                                        this.bankCode = ararya[3];
                                        return null;
                                    });
                                } else {
                                    ifscEditText.setText(ararya[0]);
                                    this.bankCode = ararya[3];
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            }
        }
    }


    /**
     * PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so a zero sum over a non-empty result
     * means every permission was granted. Example: 0 and 0 sum to 0 and reload the bank list; 0
     * and -1 sum to -1 and nothing happens. The request code is not checked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int count = 0;
        for (int grant : grantResults) {
            count = count + grant;
        }
        if (grantResults.length > 0 && count == 0) {
            try {
                loadSpinerData();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }
    }

    /**
     * Every direct network reply lands here; the IFSC progress bar is hidden first for all of
     * them, and only the transfer-init result code is handled further. A null result stops right
     * after hiding the bar.
     */
    @Override
    public void onResult(final String result, String result_code) {
        try {
            ifscBar.setVisibility(View.GONE);
            if (null == result) return;

            if (result_code.equalsIgnoreCase(Constants.RESULT_CODE_TRANSC_CONF)) {
                JSONObject jsonObject = new JSONObject(result);
                // SU proceeds to the transaction screen; FL with code 040 also proceeds, the
                // logout code ends the session, and other FL codes are shown in an alert titled
                // with the confirmation string.
                if (jsonObject.optString("responseStatus").equalsIgnoreCase("SU")) {

                    try {
                        gotToTransaction(jsonObject, result);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                } else if (jsonObject.optString("responseStatus").equalsIgnoreCase("FL")) {
                    try {
                        if (jsonObject.optString("responseCode").equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        } else if (jsonObject.optString("responseCode").equalsIgnoreCase("040")) {

                            // Code 040 goes to the transaction screen even though the status is
                            // FL.
                            gotToTransaction(jsonObject, result);
                        } else {
                            AlertManagerKt.showAlertDialog(mContext, getString(R.string.trans_confirm), jsonObject.optString("responseDesc"));
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    // Any other status logs out on the logout code and then still shows
                    // responseDesc in an alert.
                    try {
                        if (jsonObject.optString("responseCode").equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);

                    }
                    AlertManagerKt.showAlertDialog(this, "", jsonObject.optString("responseDesc"));
                }
            }

        } catch (Exception e) {
            try {
                Crashlytics.logException(e);
            } catch (Exception e1) {
                Crashlytics.logException(e1);
            }

        }
    }

    /**
     * Takes focus on the root view so its key listener receives the back key. On key up it
     * dismisses the dialog and, when the static refreshBeneListFlag is 1, writes refreshBene true
     * with commit, which stores it synchronously. Only ACTION_UP of the back key is consumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            try {
                                dismiss();
                                if (refreshBeneListFlag == 1) {
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("refreshBene", true).commit();
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            return true;
                        }
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Sizes the window to the full screen width and the content height; with percentage 1.0 a 1080
     * px wide screen gives a 1080 px wide dialog. Returns early when the fragment has no dialog.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }

        Window window = getDialog().getWindow();
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        float percentage = 1.0f;
        int dialogWidth = (int) (width * percentage);

        window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    /**
     * Reads the app-private bank file whose name depends on the universal flag, line by line,
     * appending a newline after each line. A missing or unreadable file gives an empty string,
     * which loadSpinerData replaces with the bundled asset; try-with-resources closes the reader.
     */
    public String readDataDMT(Context context) {
        try {
            String fileNameDMT__LOCAL_TEMP = "DMT_BANK.txt";
            if (isUniversalDMT != null && isUniversalDMT.equalsIgnoreCase("Y")) {
                fileNameDMT__LOCAL_TEMP = "UNIV_DMT_BANK.txt";
            }
            StringBuffer datax = new StringBuffer();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.openFileInput(fileNameDMT__LOCAL_TEMP)))) {
                String data_ = "";
                while ((data_ = reader.readLine()) != null) {
                    datax = datax.append(data_ + "\n");
                }
                return datax.toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Sums checkSelfPermission results, each 0 when granted and -1 when not, so any denial makes
     * the sum non-zero and triggers the request; both rationale branches request the same way.
     * When all are already granted and the code is WRITE_STORAGE, the bank list is reloaded
     * directly.
     */
    public void requestAppPermissions(final String[] requestedPermissions,
                                      final int stringId, final int requestCode) {

        int permissionCheck = 0;
        boolean shouldShowRequestPermissionRationale = false;
        for (String permission : requestedPermissions) {
            permissionCheck = permissionCheck + ContextCompat.checkSelfPermission(getActivity(), permission);
            shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale || ActivityCompat.shouldShowRequestPermissionRationale((AppCompatActivity) getActivity(), permission);
        }
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale) {
                requestPermissions(requestedPermissions, requestCode);
            } else {
                requestPermissions(requestedPermissions, requestCode);
            }
        } else {
            if (requestCode == WRITE_STORAGE) {
                try {
                    loadSpinerData();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            }
        }
    }

    /**
     * Re-sends the beneficiary-addition initiate with request type RESEND.
     */
    @Override
    public void resendOTP() {
        sendBeneAdditionInitiate("RESEND");
    }

    /**
     * Same lookup as the IFSC text watcher without the 11-character check: any non-empty IFSC that
     * differs from dataIfsc is sent for branch details, and the reply is handled in onResult.
     */
    public void updateIFSCservice() {
        try {
            ifsc = ifscEditText.getText().toString().trim();
            if (ifsc.length() != 0) {
                if (!ifsc.equalsIgnoreCase(dataIfsc)) {
                    dataIfsc = ifsc;
                    ifscBar.setVisibility(View.VISIBLE);
                    NetworkRequestClass networkRequestClass = new NetworkRequestClass(this, mContext);
                    HashMap<String, String> param = CommonUtility.getBasicUrlParams(mContext);
                    param.put("bankIfsc", ifsc);
                    param.put("senderId", senderId);
                    param.put("token", CommonUtility.getAuth());
                    param.put("bcAgentId", pref.getString("bcAgentId", ""));
                    networkRequestClass.makePostRequest(Constants.FETCH_IFSC_DETAILS, Boolean.FALSE, param, Constants.RESULT_CODE_IFSC_DETAILS);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    @Override
    public void beneOTPSend(String otp, String otpId) {

    }

    /**
     * Receives an entered OTP. hashCount1 of 1 posts a beneficiary-addition request whose mpin is
     * the OTP hashed with the static seed and hashCount. Otherwise the response decides the next
     * dialog: code 030, or insFlag other than Y, opens DoTransacDialog, and insFlag Y opens
     * NomineeDetailsDialog, each with the OTP hashed using the payload's own hashCount and seed.
     * This dialog is dismissed after the next one is shown.
     */
    @Override
    public void beneOTPSend(String otp, int hashCount1, TransacConfirmResponse transacConfirmResponse) {

        try {
            // The cast needs mContext to be an AppCompatActivity; otherwise the failure is logged
            // and the flow continues.
            CommonUtility.hideKeyboard((AppCompatActivity) mContext);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        if (hashCount1 == 1) {
            NetworkRequestClass networkRequestClass = new NetworkRequestClass(this, mContext);
            HashMap<String, String> param = CommonUtility.getBasicUrlParams(mContext);
            param.put("beneName", beneficiaryName);
            param.put("beneAccNo", beneficiaryAccountNumber);
            param.put("bankIfsc", ifsc);

            // Uses the static seed and hashCount rather than values from any response.
            param.put("mpin", getMasterHash(hashCount, seed, otp));
            param.put("senderId", senderId);
            param.put("beneEmailId", "");

            param.put("beneMobileNo", beneMobile.getText().toString().trim());
            param.put("beneMMId", "");
            param.put("remittRemarks", remarksText.getText().toString().trim());
            param.put("remittMode", remittType);
            param.put("senderMobile", mobile);
            param.put("token", CommonUtility.getAuth());
            param.put("bcAgentId", pref.getString("bcAgentId", ""));

            networkRequestClass.makePostRequest(Constants.BENEFICIARY_ADDITION, Boolean.FALSE, param, Constants.RESULT_CODE_BENE_NEW_ADD);
        } else {
            if (transacConfirmResponse.getResponseCode().equalsIgnoreCase("030")) {
                try {
                    DialogFragment dialogFragment = new DoTransacDialog();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", transacConfirmResponse);
                    bundle.putString("id", senderId);
                    // The hash count arrives as a string in the payload; a non-numeric value
                    // throws here, which is logged and keeps this dialog open.
                    bundle.putString("otp", getMasterHash(Integer.parseInt(transacConfirmResponse.getPayload().getHashCount()), transacConfirmResponse.getPayload().getSeed(), otp));
                    bundle.putString("senderMobile", getArguments().getString("senderMobile"));
                    bundle.putString("senderBalance", senderBalanceText.getText().toString());
                    dialogFragment.setArguments(bundle);
                    dialogFragment.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");
                    dismiss();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                if (transacConfirmResponse.getPayload().getInsFlag().equalsIgnoreCase("Y")) {

                    try {
                        DialogFragment dialogFragment = new NomineeDetailsDialog();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("data", transacConfirmResponse);
                        bundle.putString("id", senderId);
                        bundle.putString("otp", getMasterHash(Integer.parseInt(transacConfirmResponse.getPayload().getHashCount()), transacConfirmResponse.getPayload().getSeed(), otp));
                        bundle.putString("transId", transacConfirmResponse.getPayload().getTransId());
                        bundle.putString("senderMobile", getArguments().getString("senderMobile"));
                        bundle.putString("senderBalance", senderBalanceText.getText().toString());
                        dialogFragment.setArguments(bundle);
                        dialogFragment.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");
                        dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {

                    try {
                        DialogFragment dialogFragment = new DoTransacDialog();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("data", transacConfirmResponse);
                        bundle.putString("id", senderId);
                        bundle.putString("otp", getMasterHash(Integer.parseInt(transacConfirmResponse.getPayload().getHashCount()), transacConfirmResponse.getPayload().getSeed(), otp));
                        bundle.putString("senderMobile", getArguments().getString("senderMobile"));
                        bundle.putString("senderBalance", senderBalanceText.getText().toString());
                        dialogFragment.setArguments(bundle);
                        // Shown through getFragmentManager here, while the other two branches use
                        // the activity's support fragment manager.
                        dialogFragment.show(getFragmentManager(), "fragmentDialog");
                        dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
        }
    }
}
