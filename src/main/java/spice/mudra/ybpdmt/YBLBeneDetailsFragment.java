/*
 * Collects a beneficiary's name, account number, IFSC and optional mobile for a new sender, then
 * runs registration, OTP verification and sender login, whose replies all return to onResult keyed
 * by result code. Bank suggestions come from a saved file or a bundled asset; focusing the IFSC
 * field fills it from the chosen bank, either copied from the list or built from account digits.
 * Any 11-character IFSC starts a branch-details lookup whose reply fills the detail views and may
 * swap in a fallback code once. isUniversalDMT, set in initUI from preferences, selects file
 * names, JSON keys and the fill method.
 */
package spice.mudra.ybpdmt;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import in.calnoria.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import spice.mudra.EKYCModule.BankList;
import spice.mudra.activity.WebViewActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.interfaces.BeneAdditionInterface;
import spice.mudra.model.FavDtl;
import spice.mudra.model.TransacConfirmResponse;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.OtpVerifyDialog;
import spice.mudra.yblmodels.YBLBeneDetails;
import spice.mudra.yblmodels.YBLSenderSearchModel;
import spice.mudra.yblmodule.YBLSenderActivity;

public class YBLBeneDetailsFragment extends Fragment implements VolleyResponse, View.OnClickListener, BeneAdditionInterface, View.OnFocusChangeListener {

    private EditText edBeneficiaryName;
    private EditText edbeneMobile;
    private EditText edAccountNumber;
    private EditText edIFSCCode;
    private String beneId = "";
    private String verifyCode = "";
    private String ifsc;
    String bankCode = "";
    String dataIfsc = "";
    private AutoCompleteTextView auto_bankName;
    ArrayList<String> bankNameList;
    private String checkAccNo = "";
    String checkAccNoRe = "";
    private String checkBankname = "";
    String checkBanknameRe = "";
    ArrayList<String> bankCodeList;
    private String QueryInput;
    private OtpVerifyDialog dialog;
    private CheckBox checkBox;
    private Context mContext;
    private TextView tvAccept_conditions;
    private Button mSubmitButton;
    private TextView addressTextView, cityTextView, stateTextView, bankNameTextView, branchNameTextView, tvTitle;
    private TextView addressValueTextView, cityValueTextView, stateValueTextView, bankNameValueTextView, branchNameValueTextView, tvUnivText;
    private LinearLayout bankDetailsTitle;
    private LinearLayout llBottom;
    private View activityRootView;
    private NestedScrollView scrollView;
    /**
     * Bank codes whose IFSC is built from the account number; entry j pairs with
     * bankCodesJsonObjects[j], found by the index search in generateIFSCAPP.
     */
    String bankCodesArray[] = new String[]{"ANDB0", "BKID0", "CIUB0", "CNRB0", "CORP0", "FDRL0", "HDFC0", "IBKL0", "IBKL0", "ICIC0", "INDB0", "IOBA0", "KARB0", "KVBL0", "ORBC0", "PSIB0", "PUNB0", "SIBL0", "SYNB0", "UCBA0", "VIJB0", "VYSA0", "YESB0"};
    /**
     * Per-code IFSC prefix and digit count. In every entry the prefix length plus count is 11, for
     * example a 7-character prefix with count 4 or the 5-character prefix with count 6, so the
     * built code always has the 11 characters the IFSC watcher waits for.
     */
    String bankCodesJsonObjects[] = new String[]{"{\"bankCode\":\"ANDB0\",\"bankIFSC\":\"ANDB000\",\"bankName\":\"Andhra Bank\",\"count\":4}", "{\"bankCode\":\"BKID0\",\"bankIFSC\":\"BKID000\",\"bankName\":\"Bank Of India\",\"count\":4}", "{\"bankCode\":\"CIUB0\",\"bankIFSC\":\"CIUB0000\",\"bankName\":\"City Union Bank\",\"count\":3}",
            "{\"bankCode\":\"CNRB0\",\"bankIFSC\":\"CNRB000\",\"bankName\":\"Canara Bank\",\"count\":4}", "{\"bankCode\":\"CORP0\",\"bankIFSC\":\"CORP000\",\"bankName\":\"Corporation Bank\",\"count\":4}", "{\"bankCode\":\"FDRL0\",\"bankIFSC\":\"FDRL000\",\"bankName\":\"The fedreal Bank of india\",\"count\":4}",
            "{\"bankCode\":\"HDFC0\",\"bankIFSC\":\"HDFC000\",\"bankName\":\"HDFC Bank\",\"count\":4}", "{\"bankCode\":\"IBKL0\",\"bankIFSC\":\"IBKL000\",\"bankName\":\"IDBI\u00a0 Bank\u00a0(16 digits)\",\"count\":4}", "{\"bankCode\":\"IBKL0\",\"bankIFSC\":\"IBKL0000\",\"bankName\":\"IDBI\u00a0 Bank\u00a0(15 digits)\",\"count\":3}",
            "{\"bankCode\":\"ICIC0\",\"bankIFSC\":\"ICIC000\",\"bankName\":\"ICICI bank\",\"count\":4}", "{\"bankCode\":\"INDB0\",\"bankIFSC\":\"INDB000\",\"bankName\":\"Indusind Bank Limited\",\"count\":4}", "{\"bankCode\":\"IOBA0\",\"bankIFSC\":\"IOBA000\",\"bankName\":\"Indian Overseas Bank\",\"count\":4}",
            "{\"bankCode\":\"KARB0\",\"bankIFSC\":\"KARB0000\",\"bankName\":\"Karnataka Bank\",\"count\":3}", "{\"bankCode\":\"KVBL0\",\"bankIFSC\":\"KVBL000\",\"bankName\":\"Karur Vysya Bank\",\"count\":4}", "{\"bankCode\":\"ORBC0\",\"bankIFSC\":\"ORBC010\",\"bankName\":\"Oriental Bank of Commerce\",\"count\":4}",
            "{\"bankCode\":\"PSIB0\",\"bankIFSC\":\"PSIB000\",\"bankName\":\"Punjab and sind Bank\",\"count\":4}", "{\"bankCode\":\"PUNB0\",\"bankIFSC\":\"PUNB0\",\"bankName\":\"Punjab National Bank\",\"count\":6}", "{\"bankCode\":\"SIBL0\",\"bankIFSC\":\"SIBL000\",\"bankName\":\"South Indian Bank\",\"count\":4}",
            "{\"bankCode\":\"SYNB0\",\"bankIFSC\":\"SYNB000\",\"bankName\":\"Syndicate Bank\",\"count\":4}", "{\"bankCode\":\"UCBA0\",\"bankIFSC\":\"UCBA000\",\"bankName\":\"UCO Bank\",\"count\":4}", "{\"bankCode\":\"VIJB0\",\"bankIFSC\":\"VIJB000\",\"bankName\":\"Vijaya Bank\",\"count\":4}",
            "{\"bankCode\":\"VYSA0\",\"bankIFSC\":\"VYSA000\",\"bankName\":\"ING VYSya Bank\",\"count\":4}", "{\"bankCode\":\"YESB0\",\"bankIFSC\":\"YESB000\",\"bankName\":\"Yes Bank Of india\",\"count\":4}"};

    /**
     * Codes with a fixed fallback IFSC; index m pairs with universalValueArray[m], and both
     * generate methods search this array.
     */
    String universalCodeArray[] = new String[]{"BARB0", "ANDB0", "BKID0", "CNRB0", "CORP0", "HDFC0", "ICIC0", "IBKL0", "IOBA0", "VYSA0", "KARB0", "KVBL0", "ORBC0", "PSIB0", "PUNB0", "SIBL0", "SBIN0", "SYNB0", "FDRL0", "VIJB0", "YESB0"};
    /**
     * Every value is its code padded with zeros to 11 characters, for example "KARB0" maps to
     * "KARB0000000", so setting one also triggers the IFSC watcher's lookup.
     */
    String universalValueArray[] = new String[]{"BARB0000000", "ANDB0000000", "BKID0000000", "CNRB0000000", "CORP0000000", "HDFC0000000", "ICIC0000000", "IBKL0000000", "IOBA0000000", "VYSA0000000", "KARB0000000", "KVBL0000000", "ORBC0000000", "PSIB0000000", "PUNB0000000", "SIBL0000000", "SBIN0000000", "SYNB0000000",
            "FDRL0000000", "VIJB0000000", "YESB0000000"};

    /**
     * Set when generateIFSCAPP builds an IFSC from account digits; while set, a lookup reply with
     * responseCode "035" makes onResult switch to the fallback IFSC, which then clears it.
     */
    boolean flagIFSCUnivCheck = false;

    /**
     * Non-empty state of the name, account, bank and IFSC fields, kept by their TextWatchers;
     * llBottom is shown only when all four are true, except when the layout listener sees no
     * keyboard.
     */
    private boolean isBeneName = false;
    private boolean isBeneAccount = false;
    private boolean isBankName = false;
    private boolean isIfscCode = false;

    /**
     * Request code passed to requestAppPermissions from loadSpinerData; only this code makes an
     * already-granted check reload the bank list at once.
     */
    int WRITE_STORAGE = 31;
    /**
     * Raw "dmt_univ_ifsc" preference, then its flag part and display text as split in initUI;
     * isUniversalDMT equal to "Y" in any case selects universal file names, JSON keys and IFSC
     * filling.
     */
    private String universalDMT = "";
    private String isUniversalDMT = "";
    private String universalDMTText = "";
    /**
     * JSON text from the "response" argument, parsed in onCreateView into YBLBeneDetails to
     * prefill the form.
     */
    private String response;

    /**
     * Sends the OTP typed in the dialog with beneId and verifyCode saved from the registration
     * reply, so it must follow a successful registration or both values are still empty. The reply
     * returns to onResult as YBL_RESULT_VERIFY_OTP.
     */
    private void hitVerifyOTPService() {
        HashMap<String, Object> hashMap = CommonUtility.getBasicUrlParamsJson(getActivity());
        hashMap.put("token", CommonUtility.getAuth());
        hashMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(Constants.BC_AGENT_ID_KEY, ""));
        hashMap.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("ybl_agent_id", ""));
        hashMap.put("clientId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("client_id", ""));
        // The same "mobileNumber" argument is sent in the registration, verification and login
        // requests; getArguments() must not be null here.
        hashMap.put("senderMobile", getArguments().getString("mobileNumber"));
        hashMap.put("reqFor", "SV");
        hashMap.put("beneId", beneId);
        hashMap.put("otp", QueryInput);
        hashMap.put("verifyCode", verifyCode);
        AEPSNetworkRequestClass aepsNetworkRequestClass = new AEPSNetworkRequestClass(YBLBeneDetailsFragment.this, getActivity());
        aepsNetworkRequestClass.makePostRequestObjetMap(Constants.YBL_VERIFY_OTP, true, hashMap, Constants.YBL_RESULT_VERIFY_OTP, "");
    }


    /**
     * Empty public constructor; all input arrives through the arguments bundle read in
     * onCreateView, onClick and onResult.
     */
    public YBLBeneDetailsFragment() {
    }

    /**
     * Reads the universal-mode preference, binds the views and installs listeners; the four
     * TextWatchers keep the field flags and llBottom in step, and the IFSC watcher also starts the
     * branch lookup.
     */
    private void initUI(View view) {
        try {
            universalDMT = PreferenceManager.getDefaultSharedPreferences(mContext).getString("dmt_univ_ifsc", "");
            // For "Y|text" the flag is "Y" and text is shown in tvUnivText; a value without "|" is
            // all flag. For "Y|" split drops the trailing empty part, splits[1] throws, and the
            // catch leaves the flag "Y" with empty text.
            if (universalDMT != null && universalDMT.contains("|")) {
                String[] splits = universalDMT.split("\\|");
                isUniversalDMT = splits[0];
                universalDMTText = splits[1];
            } else {
                isUniversalDMT = universalDMT;
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            tvUnivText = view.findViewById(R.id.tvUnivText);
            if (isUniversalDMT != null && isUniversalDMT.equalsIgnoreCase("Y")) {
                tvUnivText.setVisibility(View.VISIBLE);
                tvUnivText.setText(universalDMTText);

            }
            edBeneficiaryName = view.findViewById(R.id.edBeneficiaryName);
            edbeneMobile = view.findViewById(R.id.edbeneMobile);
            edAccountNumber = view.findViewById(R.id.edAccountNumber);
            edIFSCCode = view.findViewById(R.id.edIFSCCode);
            // The fragment itself handles IFSC focus; onFocusChange fills the code each time this
            // field gains focus.
            edIFSCCode.setOnFocusChangeListener(this);
            scrollView = view.findViewById(R.id.scrollView);
            bankDetailsTitle = view.findViewById(R.id.bank_details_title);
            branchNameTextView = view.findViewById(R.id.branchNameTextView);
            auto_bankName = view.findViewById(R.id.spineer_bank_name);
            cityTextView = view.findViewById(R.id.cityTextView);
            stateTextView = view.findViewById(R.id.stateTextView);
            addressTextView = view.findViewById(R.id.addressTextView);
            bankNameValueTextView = view.findViewById(R.id.bankNameValueTextView);
            tvAccept_conditions = view.findViewById(R.id.tvAccept_conditions);
            branchNameValueTextView = view.findViewById(R.id.branchNameValueTextView);
            cityValueTextView = view.findViewById(R.id.cityValueTextView);
            stateValueTextView = view.findViewById(R.id.stateValueTextView);
            addressValueTextView = view.findViewById(R.id.addressValueTextView);
            bankNameTextView = view.findViewById(R.id.addressValueTextView);
            checkBox = view.findViewById(R.id.cb_aggree);
            llBottom = view.findViewById(R.id.llBottom);
            // Same view as scrollView; the global layout listener in onCreateView measures the
            // keyboard through it.
            activityRootView = view.findViewById(R.id.scrollView);


            checkBox.setOnCheckedChangeListener((compoundButton, b) -> {


            });

            mSubmitButton = view.findViewById(R.id.submit);


            mSubmitButton.setOnClickListener(this);
            // The bank list is built each time the bank field gains focus, which also rebuilds
            // bankNameList and bankCodeList that getIndexBankCode and onFocusChange read.
            auto_bankName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        try {
                            loadSpinerData();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            });

            tvAccept_conditions.setOnClickListener(this);

            edBeneficiaryName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    // Each watcher updates only its own flag and then applies the same four-flag
                    // rule, so typing in any field can show or hide llBottom.
                    if (charSequence.length() > 0) {
                        isBeneName = true;
                    } else {
                        isBeneName = false;
                    }
                    if (isBankName && isBeneAccount && isIfscCode && isBeneName) {
                        llBottom.setVisibility(View.VISIBLE);
                    } else {
                        llBottom.setVisibility(View.GONE);
                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            edAccountNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    // A value of only spaces still counts as filled here; trimming happens only in
                    // onFocusChange.
                    if (charSequence.length() > 0) {
                        isBeneAccount = true;
                    } else {
                        isBeneAccount = false;
                    }
                    if (isBankName && isBeneAccount && isIfscCode && isBeneName) {
                        llBottom.setVisibility(View.VISIBLE);
                    } else {
                        llBottom.setVisibility(View.GONE);
                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            auto_bankName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    // Text set by code, such as the bank name written in onResult, also runs this
                    // watcher and can mark the bank as filled.
                    if (charSequence.length() > 0) {
                        isBankName = true;
                    } else {
                        isBankName = false;
                    }
                    if (isBankName && isBeneAccount && isIfscCode && isBeneName) {
                        llBottom.setVisibility(View.VISIBLE);
                    } else {
                        llBottom.setVisibility(View.GONE);
                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            try {

                edIFSCCode.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (s.length() > 0) {
                            isIfscCode = true;
                        } else {
                            isIfscCode = false;
                        }
                        if (isBankName && isBeneAccount && isIfscCode && isBeneName) {
                            llBottom.setVisibility(View.VISIBLE);
                        } else {
                            llBottom.setVisibility(View.GONE);
                        }
                        // The lookup fires only at exactly 11 characters, the length every table
                        // value and built code has; a 10- or 12-character entry never queries the
                        // server.
                        if (s.length() == 11) {
                            ifsc = edIFSCCode.getText().toString().trim();
                            // dataIfsc holds the last code queried, so re-entering or setting the
                            // same code (case ignored) sends no second request; updateIFSCservice
                            // follows the same rule.
                            if (ifsc.length() != 0 && !ifsc.equalsIgnoreCase(dataIfsc)) {
                                dataIfsc = ifsc;
                                NetworkRequestClass networkRequestClass;
                                networkRequestClass = new NetworkRequestClass(YBLBeneDetailsFragment.this, mContext);
                                HashMap<String, String> hashMap = CommonUtility.getBasicUrlParams(mContext);
                                hashMap.put("bankIfsc", ifsc);
                                hashMap.put("senderId", "");
                                hashMap.put("token", CommonUtility.getAuth());
                                hashMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("bcAgentId", ""));
                                // The reply returns to onResult with RESULT_CODE_IFSC_DETAILS.
                                networkRequestClass.makePostRequest(Constants.FETCH_IFSC_DETAILS, false, hashMap, Constants.RESULT_CODE_IFSC_DETAILS);
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }


    /**
     * Rebuilds the parallel lists bankNameList and bankCodeList, where index i of one matches
     * index i of the other, then attaches the names to the bank field as suggestions.
     */
    private void loadSpinerData() {
        bankNameList = new ArrayList<String>();
        bankCodeList = new ArrayList<String>();
        String bankList_data = "";
        // Without storage permissions the saved file is not read: a permission request goes out
        // and bankList_data stays empty, so this call falls back to the bundled asset, and a later
        // grant reloads through onRequestPermissionsResult.
        if (hasPermissions(getActivity(), CommonUtility.permissionsReadWriteValues())) {
            bankList_data = readDataDMT(mContext);
        } else {
            requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
        }

        JSONObject object = null;
        try {
            if (bankList_data != null && !bankList_data.equalsIgnoreCase("")) {
                 object = new JSONObject(bankList_data);
                 JSONObject payload=object.optJSONObject("payload");
                 String bank_detail;
                 String bank_name;
                 String bank_code;
                 // Universal mode reads the "bankDtls" array with each entry's IFSC as its code;
                 // the other mode reads "bnkDtls" with a bank code that generateIFSCAPP later
                 // turns into an IFSC.
                 if(isUniversalDMT!=null && isUniversalDMT.equalsIgnoreCase("Y")){
                     bank_detail="bankDtls";
                     bank_name="bankName";
                     bank_code="bankIfsc";
                 }else {
                     bank_detail="bnkDtls";
                     bank_name="bankname";
                     bank_code="bankcode";

                 }
                // A missing array key throws JSONException, caught at the end of this block,
                // leaving both lists and the suggestions empty.
                JSONArray jsonArray=payload.getJSONArray(bank_detail);
                // An empty array in the saved file falls back to the asset just like a missing
                // file.
                if (jsonArray != null&&jsonArray.length()>0) {
                    //Iterating JSON array

                    for (int i=0;i<jsonArray.length();i++) {
                        JSONObject object1=jsonArray.getJSONObject(i);
                        BankList b=new BankList();
                        bankNameList.add(object1.getString(bank_name));
                        bankCodeList.add(object1.getString(bank_code));

                    }

                } else {

                    try {
                        JSONArray data = new JSONArray(loadJSONFromAsset());
                        //Iterating JSON array

                        for (int i = 0; i < data.length(); i++) {
                            //Adding each element of JSON array into ArrayList
                            JSONObject obj = data.getJSONObject(i);
                            // Asset entries use the "bankName" and "bankCode" keys whichever mode
                            // chose the asset file.
                            bankNameList.add(obj.getString("bankName"));
                            bankCodeList.add(obj.getString("bankCode"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            } else {
                try {
                    JSONArray data = new JSONArray(loadJSONFromAsset());
                    //Iterating JSON array

                    for (int i = 0; i < data.length(); i++) {
                        //Adding each element of JSON array into ArrayList
                        JSONObject obj = data.getJSONObject(i);
                        bankNameList.add(obj.getString("bankName"));
                        bankCodeList.add(obj.getString("bankCode"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {

            // Built on every focus, so suggestions follow the latest file contents.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, bankNameList);
            auto_bankName.setAdapter(adapter);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Prefills name, account and IFSC from a saved beneficiary and asks the server for branch
     * details of any non-empty IFSC, whatever its length.
     */
    private void populateViews(YBLBeneDetails yblSenderSearchModel) {
        try {
            edBeneficiaryName.setText(yblSenderSearchModel.getBeneName());
            edAccountNumber.setText(yblSenderSearchModel.getBeneAccNo());
            final String ifscCode = yblSenderSearchModel.getBankIfsc();
            // setText also runs the IFSC watcher from initUI, which queries by itself when the
            // code has 11 characters and differs from dataIfsc.
            edIFSCCode.setText(ifscCode);
            if (ifscCode != null && ifscCode.length() > 0) {
                NetworkRequestClass networkRequestClass;
                networkRequestClass = new NetworkRequestClass(this, mContext);
                HashMap<String, String> hashMap = CommonUtility.getBasicUrlParams(mContext);
                hashMap.put("bankIfsc", ifscCode);
                hashMap.put("senderId", "");
                hashMap.put("token", CommonUtility.getAuth());
                hashMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("bcAgentId", ""));
                networkRequestClass.makePostRequest(Constants.FETCH_IFSC_DETAILS, false, hashMap, Constants.RESULT_CODE_IFSC_DETAILS);
            }

        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Shows the OTP dialog with the server's message; the callback's boolean tells whether the
     * user confirmed or cancelled.
     */
    private void showInputDialog(String msg) {
        try {

            dialog = new OtpVerifyDialog(mContext);
            dialog.setMessage(msg);

            dialog.setCallback((value, commentString) -> {
                if (value) {
                    try {
                        QueryInput = commentString;
                        // An empty OTP only shows a toast and returns early, so the dialog stays
                        // open for another try.
                        if (commentString.isEmpty()) {
                            Toast.makeText(mContext, getString(R.string.please_enter_OTP), Toast.LENGTH_LONG).show();
                            return null;
                        } else {
                            // QueryInput is assigned first because hitVerifyOTPService sends it as
                            // the "otp" field.
                            hitVerifyOTPService();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                        return null;
                    }
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                    }
                } else {
                    // Cancelling closes the dialog and finishes the host activity; the cast
                    // expects a YBLAddSenderActivity host, and a failure is only logged.
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        ((YBLAddSenderActivity) mContext).finish();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                return null;
            });
            dialog.show();
        } catch (Exception e) {
        }
    }


    @Override
    public void beneOTPSend(String otp, int position, TransacConfirmResponse transacConfirmResponse) {
    }

    @Override
    public void beneOTPSend(String otp, int position, TransacConfirmResponse transacConfirmResponse, boolean isOtpEnteredManually) {

    }

    /**
     * Makes the three text fields focusable and clickable by touch and by key; onCreateView calls
     * it after the form is prefilled.
     */
    public void enableEdittext() {
        try {
            edIFSCCode.setFocusable(true);
            edIFSCCode.setClickable(true);
            edIFSCCode.setFocusableInTouchMode(true);
            edAccountNumber.setFocusable(true);
            edAccountNumber.setClickable(true);
            edAccountNumber.setFocusableInTouchMode(true);
            edBeneficiaryName.setFocusable(true);
            edBeneficiaryName.setClickable(true);
            edBeneficiaryName.setFocusableInTouchMode(true);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void beneOTPSend(String otp, String otpId) {
    }

    @Override
    public void resendOTP() {
    }

    /**
     * Returns "ifsc|message|flag|bankcode", split by onFocusChange. A code in bankCodesArray
     * yields an IFSC built from account digits; otherwise a code in universalCodeArray yields its
     * fixed value; otherwise the IFSC part is empty. The flag is "true" only for codes starting
     * with "BARB", which also carry a message from resources.
     */
    public String generateIFSCAPP(String accountNo, String beneChannel, String bankcode2) {
        String ifsc = "";
        String ifscuniversal = "";
        String ifscAuto = "";
        String valid_message = "";
        String nbp_is_valid_message = "false";

        try {
            String isValidMessage = "false";
            String loggedIfsc = null;

            // Linear, case-insensitive search; index2 stays -1 when bankcode2 is absent or null.
            int index2 = -1;
            for (int j = 0; j < bankCodesArray.length; j++) {
                if (bankCodesArray[j].equalsIgnoreCase(bankcode2)) {
                    index2 = j;
                    break;
                }
            }

            if (index2 != -1) {
                JSONObject objBankIFSC = new JSONObject(bankCodesJsonObjects[index2]);
                // Takes the first "count" digits of the account number and appends them to the
                // bank's IFSC prefix. For example, "HDFC000" with count 4 and account "123456789"
                // gives "HDFC0001234". If the account is shorter than count, substring throws; the
                // catch then returns the IFSC already in the field with "false" in the third field.
                String digitsAccount = accountNo.substring(0, Integer.parseInt(objBankIFSC.getString("count")));
                ifscAuto = objBankIFSC.getString("bankIFSC") + digitsAccount;
                // Records that this IFSC came from account digits, so a "035" lookup reply can
                // retry with the universalCodeArray value for the same code.
                flagIFSCUnivCheck = true;
                System.out.println("IFSC_AUTO:" + ifscAuto);
                loggedIfsc = ifscAuto;

            } else {
                // Reached only for codes without a digit rule, such as "BARB0" or "SBIN0".
                int index3 = -1;
                for (int m = 0; m < universalCodeArray.length; m++) {
                    if (universalCodeArray[m].equalsIgnoreCase(bankcode2)) {
                        index3 = m;
                        break;
                    }
                }
                if (index3 != -1) {
                    // "BARB" codes get a fixed IFSC plus a message; the "true" flag makes the
                    // caller show the message in an alert and write the field from its callback.
                    if (bankcode2.startsWith("BARB")) {
                        valid_message = getString(R.string.bank_baroda_validation);
                        ifscuniversal = "BARB0000000";
                        isValidMessage = "true";
                    } else {
                        ifscuniversal = universalValueArray[index3];
                        loggedIfsc = ifscuniversal;
                    }

                    System.out.println("IFSC_UNI:" + loggedIfsc);
                }
            }

            System.out.println("Account:" + loggedIfsc);

            // Only one of ifscAuto and ifscuniversal is ever filled, since the second search runs
            // only when the first fails; for example "KARB0" with account "1234567" takes count 3
            // and gives "KARB0000123".
            if (!ifscAuto.equalsIgnoreCase("")) {
                ifsc = ifscAuto;
            } else {
                ifsc = ifscuniversal;
            }
            nbp_is_valid_message = isValidMessage;
        } catch (Exception e) {
            // Any exception returns the IFSC already in the field with an empty message, and the
            // flag keeps its starting "false", so the caller writes the field without an alert.
            valid_message = "";
            ifsc = edIFSCCode.getText().toString();
        }
        // An empty message still keeps its slot, for example "KARB0000123||false|KARB0", so split
        // yields four parts and values[3] is the code.
        return String.format(ifsc + "|" + valid_message + "|" + nbp_is_valid_message + "|" + bankcode2);
    }

    /**
     * Maps a bank code straight to its fixed fallback IFSC, ignoring the account number; onResult
     * calls it after a "035" reply. The result has the same four parts as generateIFSCAPP, and a
     * code missing from universalCodeArray gives an empty IFSC with flag "false".
     */
    public String generateIFSCAPPUniversal( String beneChannel, String bankcode2) {
        String ifsc = "";
        String ifscuniversal = "";
        String valid_message = "";
        // stays "true" when the lookup below fails
        String nbp_is_valid_message = "true";

        try {
            String isValidMessage = "false";
            String loggedIfsc = null;

            int index2 = -1;
            for (int m = 0; m < universalCodeArray.length; m++) {
                if (universalCodeArray[m].equalsIgnoreCase(bankcode2)) {
                    index2 = m;
                    break;
                }
            }

            if (index2 != -1) {
                // As in generateIFSCAPP, "BARB" codes return a message and flag "true", so
                // onResult writes the field from the alert's callback.
                if (bankcode2.startsWith("BARB")) {
                    valid_message = getString(R.string.bank_baroda_validation);
                    ifscuniversal = "BARB0000000";
                    isValidMessage = "true";
                } else {
                    ifscuniversal = universalValueArray[index2];
                    loggedIfsc = ifscuniversal;
                }

                System.out.println("IFSC_UNI:" + loggedIfsc);
            }

            System.out.println("Account:" + loggedIfsc);

            ifsc = ifscuniversal;
            nbp_is_valid_message = isValidMessage;
        } catch (Exception e) {
            valid_message = "";
        }
        return String.format(ifsc + "|" + valid_message + "|" + nbp_is_valid_message + "|" + bankcode2);
    }


    /**
     * Case-insensitive search of bankNameList; with repeated names the last match wins because the
     * loop never stops early, and -1 means no match. bankNameList must already be built by
     * loadSpinerData.
     */
    public int getIndexBankCode(String bankName) {
        int result = -1;

        for (int i = 0; i < bankNameList.size(); i++) {
            if (bankNameList.get(i).equalsIgnoreCase(bankName)) {
                result = i;
            }

        }
        return result;
    }

    /**
     * Below API 23, or with a null context or permission list, reports true without checking;
     * otherwise any permission not granted gives false.
     */
    public boolean hasPermissions(Context context, String... permissions) {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Reads the bundled bank list, "ifsccode.json" in universal mode or "bankList.json" otherwise,
     * as UTF-8 text; returns null on an I/O failure.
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
     * mContext is kept for every helper and callback; several places cast it to
     * YBLAddSenderActivity, so the fragment expects that host.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Submit runs its checks in a fixed order and toasts only the first failure; the registration
     * request goes out only when all pass. The terms link opens a page in WebViewActivity.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.submit) {
            if (edBeneficiaryName.getText().toString().length() == 0) {
                Toast.makeText(mContext, getString(R.string.please_enter_name), Toast.LENGTH_LONG).show();
            } else if (edAccountNumber.getText().toString().length() == 0) {
                Toast.makeText(mContext, getString(R.string.please_enter_beneficiary_account_number), Toast.LENGTH_LONG).show();
            } else if (edAccountNumber.getText().toString().matches("[0]+")) {
                // Rejects numbers made only of zeros: "0000" fails, "0001" passes.
                Toast.makeText(mContext, R.string.enter_valid_bene_number, Toast.LENGTH_LONG).show();
            } else if (edIFSCCode.getText().toString().length() == 0) {
                Toast.makeText(mContext, getString(R.string.please_enter_ifsc_code), Toast.LENGTH_LONG).show();
            } else if (!TextUtils.isEmpty(edbeneMobile.getText()) && edbeneMobile.getText().toString().length() < 10) {
                // The beneficiary mobile is optional: empty passes, but a filled value under 10
                // characters, such as "12345", fails.
                Toast.makeText(mContext, getString(R.string.enter_mobile_number_new), Toast.LENGTH_LONG).show();
            } else if (!checkBox.isChecked()) {
                Toast.makeText(mContext, getString(R.string.accept_terms), Toast.LENGTH_LONG).show();
            } else {

                // Registration sends sender details from the arguments with the beneficiary fields
                // as typed, not trimmed; the reply returns to onResult as
                // YBL_RESULT_SENDER_REGISTRATION.
                HashMap<String, Object> hashMap = CommonUtility.getBasicUrlParamsJson(getActivity());
                hashMap.put("token", CommonUtility.getAuth());
                hashMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(Constants.BC_AGENT_ID_KEY, ""));
                hashMap.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("ybl_agent_id", ""));
                hashMap.put("clientId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("client_id", ""));
                hashMap.put("senderMobile", getArguments().getString("mobileNumber"));
                hashMap.put("title", getArguments().getString("title"));
                hashMap.put("senderFName", getArguments().getString("edFirstName"));
                hashMap.put("senderLName", getArguments().getString("edLastName"));
                hashMap.put("state", getArguments().getString("edstate"));
                hashMap.put("city", getArguments().getString("edcity"));
                hashMap.put("address", getArguments().getString("edaddress"));
                hashMap.put("pinCode", getArguments().getString("edpincode"));
                hashMap.put("email", "");
                hashMap.put("dob", getArguments().getString("edDOB"));
                hashMap.put("beneName", edBeneficiaryName.getText().toString());
                hashMap.put("beneAccNo", edAccountNumber.getText().toString());
                hashMap.put("bankIfsc", edIFSCCode.getText().toString());
                hashMap.put("beneMobNo", edbeneMobile.getText().toString());
                hashMap.put("tnc", "yes");
                AEPSNetworkRequestClass aepsNetworkRequestClass = new AEPSNetworkRequestClass(YBLBeneDetailsFragment.this, getActivity());
                aepsNetworkRequestClass.makePostRequestObjetMap(Constants.YBL_SENDER_REGISTRATION, true, hashMap, Constants.YBL_RESULT_SENDER_REGISTRATION, "");

            }
        } else if (view.getId() == R.id.tvAccept_conditions) {
            // Opens the terms page in WebViewActivity with a translated title.
            Intent in = new Intent(mContext, WebViewActivity.class);
            in.putExtra("url", "https://www.payments-portal.example/ybl_tnc_sr.html");
            in.putExtra("title", getString(R.string.ybl_t_c));
            startActivity(in);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The "response" argument is read before initUI so populateViews can prefill once the
        // views are bound; a missing bundle is only logged.
        View view = inflater.inflate(R.layout.ybl_bene_details_fragment, container, false);
         try {
             response = getArguments().getString("response");
         }catch (Exception e){
             Crashlytics.logException(e);
         }
        // initUI must run first: it binds the views, installs the watchers and sets
        // isUniversalDMT, which populateViews and the layout listener rely on.
        initUI(view);
        ((YBLAddSenderActivity)mContext).animateProgress(1,0,100);
        ((YBLAddSenderActivity)mContext).skipVisibility(View.GONE);
        try {
            if(response!=null && response.length()>0) {
                // Only a non-empty response is parsed; a parse error is logged and the form stays
                // blank.
                YBLBeneDetails yblSenderSearchModel = new Gson().fromJson(response, YBLBeneDetails.class);
                populateViews(yblSenderSearchModel);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        enableEdittext();

        try {

            // Estimates the keyboard height on each layout pass and applies the four-field rule to
            // llBottom only while the keyboard is open.
            activityRootView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {

                            final Rect rect = new Rect();
                            activityRootView.getWindowVisibleDisplayFrame(rect);
                            final int screenHeight = activityRootView.getRootView().getHeight();
                            // For example a 2000 px root with a visible frame ending at 1200 px
                            // gives 800 px, above the 300 px that 15% allows, so the keyboard
                            // counts as open.
                            final int keypadHeight = screenHeight - rect.bottom;
                            if (keypadHeight > screenHeight * 0.15) {
                                if (isBankName && isBeneAccount && isIfscCode && isBeneName) {
                                    llBottom.setVisibility(View.VISIBLE);
                                } else {
                                    llBottom.setVisibility(View.GONE);
                                }
                            } else {
                                // With the keyboard closed llBottom is always shown, even with
                                // empty fields; onClick still validates them.
                                llBottom.setVisibility(View.VISIBLE);
                            }


                        }
                    });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return view;
    }

    /**
     * When the IFSC field gains focus, fills it from the chosen bank: universal mode copies the
     * listed IFSC, the other mode builds one with generateIFSCAPP. checkAccNoRe and
     * checkBanknameRe keep the last inputs used, so focusing again with no change leaves the field
     * alone.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (view.getId() == R.id.edIFSCCode) {
            if (hasFocus) {
                try {
                    checkAccNo = edAccountNumber.getText().toString().trim();
                    checkBankname = auto_bankName.getText().toString().trim();
                    // The bank text must equal a suggestion name, case ignored; free text matching
                    // none gives -1 and nothing is filled.
                    int indexCode = getIndexBankCode(auto_bankName.getText().toString().trim());
                    if (indexCode != -1 && (!checkAccNoRe.equals(checkAccNo) || !checkBanknameRe.equals(checkBankname) && checkAccNo.length() != 0 && checkBankname.length() != 0)) {
                        checkAccNoRe = checkAccNo;
                        checkBanknameRe = checkBankname;
                        if (isUniversalDMT != null && isUniversalDMT.equalsIgnoreCase("Y")) {
                            // In universal mode each bankCodeList entry is used as the IFSC
                            // itself.
                            String ifscAutoPopulated = bankCodeList.get(indexCode);
                            edIFSCCode.setText(ifscAutoPopulated);
                            bankCode = ifscAutoPopulated;
                        } else {


                            // Parts: [0] IFSC, [1] message, [2] alert flag, [3] bank code, which
                            // is kept in bankCode for a later "035" fallback.
                            String values[] = generateIFSCAPP(edAccountNumber.getText().toString().trim(), "", bankCodeList.get(indexCode)).split("\\|");

                            // With flag "true" the field and bankCode are written inside the
                            // alert's callback rather than at once.
                            if (values[2].equalsIgnoreCase("true")) {
                                AlertManagerKt.showAlertDialog(mContext, "", values[1], () -> {
                                    edIFSCCode.setText(values[0]);
                                    bankCode = values[3];
                                    return null;
                                });

                            } else {
                                edIFSCCode.setText(values[0]);
                                // setText runs the IFSC watcher, which queries branch details when
                                // the 11-character code differs from dataIfsc.
                                bankCode = values[3];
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
     * Each grant result is 0 for granted or -1 for denied, so the sum is 0 only when every
     * permission was granted; then the bank list reloads from the saved file.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int sum1 = 0;
        //Sum all the accepted and granted permission
        for (final int grantResult : grantResults) {
            sum1 += grantResult;
        }
        if (grantResults.length > 0 && (sum1 == PackageManager.PERMISSION_GRANTED)) {
            try {
                loadSpinerData();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * One callback for every request sent here, chosen by responseCode: IFSC details,
     * registration, OTP verification and sender login, which is also the order a successful
     * registration follows.
     */
    @Override
    public void onResult(String result, String responseCode) {
        if (responseCode.equalsIgnoreCase(Constants.RESULT_CODE_IFSC_DETAILS)) {
            try {
                JSONObject object = new JSONObject(result);
                JSONObject payload = object.optJSONObject("payload");
                // The detail views are shown and filled before the reply code is checked, so a
                // "035" reply updates them too, with blanks for missing keys since optString
                // defaults to empty.
                bankNameTextView.setVisibility(View.VISIBLE);
                branchNameTextView.setVisibility(View.VISIBLE);
                cityTextView.setVisibility(View.VISIBLE);
                stateTextView.setVisibility(View.VISIBLE);
                addressTextView.setVisibility(View.VISIBLE);
                bankNameValueTextView.setVisibility(View.VISIBLE);
                branchNameValueTextView.setVisibility(View.VISIBLE);
                cityValueTextView.setVisibility(View.VISIBLE);
                stateValueTextView.setVisibility(View.VISIBLE);
                addressValueTextView.setVisibility(View.VISIBLE);
                bankDetailsTitle.setVisibility(View.VISIBLE);

                bankNameValueTextView.setText(payload.optString("bankName"));
                branchNameValueTextView.setText(payload.optString("bankBranch"));
                cityValueTextView.setText(payload.optString("bankCity"));
                stateValueTextView.setText(payload.optString("bankState"));
                addressValueTextView.setText(payload.optString("bankAddress"));

                // A "035" reply matters only in non-universal mode for an account-built IFSC: the
                // fallback code replaces it, and clearing flagIFSCUnivCheck means this happens
                // once per generated code.
                if (object.getString("responseCode").equalsIgnoreCase("035")) {

                    if (!(isUniversalDMT != null && isUniversalDMT.equalsIgnoreCase("Y")) && flagIFSCUnivCheck) {

                        // bankCode is the code saved in onFocusChange from values[3].
                        String values[] = generateIFSCAPPUniversal( "", bankCode).split("\\|");

                        if (values[2].equalsIgnoreCase("true")) {
                            AlertManagerKt.showAlertDialog(mContext, "", values[1], () -> {
                                edIFSCCode.setText(values[0]);
                                bankCode = values[3];
                                // setText already ran the IFSC watcher, which queries and records
                                // dataIfsc for an 11-character code, so updateIFSCservice sends
                                // only when the watcher did not.
                                updateIFSCservice();
                                return null;
                            });

                        } else {
                            edIFSCCode.setText(values[0]);
                            bankCode = values[3];
                            updateIFSCservice();
                        }
                        flagIFSCUnivCheck = false;
                    }
                } else

                {
                    // Any other reply code writes the returned bank name into the bank field,
                    // which also sets isBankName through its watcher.
                    auto_bankName.setText(payload.optString("bankName"));
                }

            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }else if(responseCode.equalsIgnoreCase(Constants.YBL_RESULT_SENDER_REGISTRATION)){
            // On "SU" the payload string is parsed for beneId and verifyCode, kept for
            // hitVerifyOTPService; the sender is saved locally if absent, a NewMoneyTransferModule
            // host is told, and the OTP dialog opens with the server message.
            try {
                JSONObject jsonObject = new JSONObject(result);
                String responseStatus = jsonObject.optString("responseStatus");
                String errorAfterLoginCode = jsonObject.optString("responseCode");
                if (responseStatus.equalsIgnoreCase("SU")) {
                    String jsonObjecString = jsonObject.optString("payload");
                    JSONObject data = new JSONObject(jsonObjecString);
                    beneId = data.optString("beneId");
                    verifyCode = data.optString("verifyCode");
                    FavDtl senderData = null;
                    try {
                        senderData = MudraApplication.getDataBaseInstance().getSenderAddedById(getArguments().getString("mobileNumber"));
                        StringBuilder builder = new StringBuilder();
                        builder.append(getArguments().getString("mobileNumber"));
                        builder.append("|");
                        // The stored text is "mobile|first last", for example mobile "9000000000"
                        // with names "A" and "B" gives "9000000000|A B".
                        builder.append(getArguments().getString("edFirstName")).append(" ").append(getArguments().getString("edLastName"));

                        if (senderData == null) {
                            // Saved with type 2 only when no record exists for this mobile, so a
                            // repeat registration adds no second record.
                            MudraApplication.getDataBaseInstance().insertSenderDetails(builder.toString(), 2,true);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    //addSenderFragment
                    try {
                        // Re-reads after the insert so the host receives the stored record instead
                        // of null.
                        if (senderData == null) {
                            senderData = MudraApplication.getDataBaseInstance().getSenderAddedById(getArguments().getString("mobileNumber"));
                        }
                        if (mContext instanceof NewMoneyTransferModule) {
                            ((NewMoneyTransferModule) mContext).addSenderFragment(senderData);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    showInputDialog(jsonObject.optString("responseDesc"));
                    } else if (errorAfterLoginCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                    // The logout code ends the session through logoutWithClearTask; any other
                    // failure shows the server's description.
                    try {
                        KotlinCommonUtilityKt.logoutWithClearTask(YBLBeneDetailsFragment.this,"","","",false);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    AlertManagerKt.showAlertDialog(mContext, "",
                            jsonObject.optString("responseDesc"));
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (responseCode.equalsIgnoreCase(Constants.YBL_RESULT_VERIFY_OTP)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String responseStatus = jsonObject.optString("responseStatus");
                String responseCode1 = jsonObject.optString("responseCode");
                // A verified OTP closes the dialog and logs the sender in at once; the next step
                // is decided by the YBL_RESULT_SENDER_LOGIN reply.
                if (responseStatus.equalsIgnoreCase("SU")) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    HashMap<String, Object> hashMap = CommonUtility.getBasicUrlParamsJson(mContext);
                    hashMap.put("token", CommonUtility.getAuth());
                    hashMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                    hashMap.put("senderMobile", getArguments().getString("mobileNumber"));
                    hashMap.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_agent_id", ""));
                    hashMap.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));

                    AEPSNetworkRequestClass aepsNetworkRequestClass = new AEPSNetworkRequestClass(YBLBeneDetailsFragment.this,mContext);
                    aepsNetworkRequestClass.makePostRequestObjetMap(Constants.YBL_SENDER_LOGIN, true, hashMap, Constants.YBL_RESULT_SENDER_LOGIN,"");

                } else {
                    try {
                        // The logout check reads the key named by
                        // Constants.RESPONSE_CODE_OTP_SERVICE, not "responseCode".
                        String responseCodeLogout = jsonObject.optString(Constants.RESPONSE_CODE_OTP_SERVICE);
                        if (responseCodeLogout.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(YBLBeneDetailsFragment.this,"","","",false);
                        } else {
                            // Any other verification failure shows the description and finishes
                            // the host activity from the alert's callback.
                            AlertManagerKt.showAlertDialog(mContext, "",
                                    jsonObject.optString("responseDesc"), () -> {
                                        try {
                                            ((YBLAddSenderActivity) mContext).finish();
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        return null;
                                    });
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }
        else if(responseCode.equals(Constants.YBL_RESULT_SENDER_LOGIN)){
            // Login reply: "FL" shows the failure or logs out, "SU" branches on the model's
            // response code; both status checks here are case-sensitive, unlike the other
            // branches.
            try {
                JSONObject jsonObject = new JSONObject(result);
                String responseStatus = jsonObject.optString("responseStatus");
                String responseCode1 = jsonObject.optString("responseCode");

                if (responseStatus.equals("FL")) {
                    try {
                        String responseCodeLogout = jsonObject.optString(Constants.RESPONSE_CODE_OTP_SERVICE);
                        if (responseCodeLogout.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(YBLBeneDetailsFragment.this, "","","",false);
                        } else {
                            AlertManagerKt.showAlertDialog(mContext, "",
                                    jsonObject.optString("responseDesc"));
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else if (responseStatus.equals("SU")) {
                    YBLSenderSearchModel yblSenderSearchModel = new Gson().fromJson(result, YBLSenderSearchModel.class);
                    // For "SNE" nothing happens; "SNV" asks the server to send a new OTP with
                    // reqFor "SV"; any other code treats the sender as ready.
                    if(yblSenderSearchModel.getResponseCode().equalsIgnoreCase("SNE")){
                    }else if(yblSenderSearchModel.getResponseCode().equalsIgnoreCase("SNV")){
                        HashMap<String, Object> hashMap = CommonUtility.getBasicUrlParamsJson(getActivity());
                        hashMap.put("token", CommonUtility.getAuth());
                        hashMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(Constants.BC_AGENT_ID_KEY, ""));
                        hashMap.put("clientId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("client_id", ""));
                        hashMap.put("senderMobile", getArguments().getString("mobileNumber"));
                        hashMap.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("ybl_agent_id", ""));
                        hashMap.put("reqFor", "SV");
                        AEPSNetworkRequestClass aepsNetworkRequestClass = new AEPSNetworkRequestClass(this, getActivity());
                        aepsNetworkRequestClass.makePostRequestObjetMap(Constants.YBL_GENERATE_OTP, true, hashMap, Constants.YBL_RESULT_GENERATE_OTP, "");
                    }else {
                        // Ready sender: the whole login reply is stored with type 1 if the mobile
                        // is not saved yet, the host is updated, and YBLSenderActivity opens with
                        // the reply as "data" before the host activity finishes.
                        FavDtl senderData = null;
                        try {
                            senderData = MudraApplication.getDataBaseInstance().getSenderAddedById(getArguments().getString("mobileNumber"));
                            if (senderData == null) {
                                MudraApplication.getDataBaseInstance().insertSenderDetails(result, 1,true);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        //addSenderFragment
                        try {
                            if (senderData == null) {
                                senderData = MudraApplication.getDataBaseInstance().getSenderAddedById(getArguments().getString("mobileNumber"));
                            }
                            if (mContext instanceof NewMoneyTransferModule) {
                                ((NewMoneyTransferModule) mContext).addSenderFragment(senderData);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        Intent intent = new Intent(mContext, YBLSenderActivity.class);
                        intent.putExtra("data", result);
                        startActivity(intent);
                        ((YBLAddSenderActivity) mContext).finish();
                    }

                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }


    /**
     * Reads the app-private bank file, "UNIV_DMT_BANK.txt" in universal mode or "DMT_BANK.txt"
     * otherwise, adding "\n" after each line; a missing or unreadable file returns "", which sends
     * loadSpinerData to the asset.
     */
    public String readDataDMT(Context context) {
        String bankDmtFile = "";

        if (isUniversalDMT != null && isUniversalDMT.equalsIgnoreCase("Y")) {
            bankDmtFile = "UNIV_DMT_BANK.txt";
        } else {
            bankDmtFile = "DMT_BANK.txt";
        }

        final StringBuffer finalResult = new StringBuffer("");
        try (BufferedReader br = new BufferedReader(new InputStreamReader(context.openFileInput(bankDmtFile)))) {

            //Read text from file
            String receiveString = "";

            while ((receiveString = br.readLine()) != null) {
                finalResult.append(receiveString + "\n");

            }


        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }

        return finalResult.toString();
    }

    /**
     * Adds up checkSelfPermission results starting from 0; since a denied permission is -1, any
     * non-zero total means one or more are missing and the system request is made, answered in
     * onRequestPermissionsResult. If all are granted and the code is WRITE_STORAGE, the bank list
     * loads at once.
     */
    public void requestAppPermissions(final String[] requestedPermissions,
                                      final int stringId, final int requestCode) {
        int permissionCheck = PackageManager.PERMISSION_GRANTED;
        boolean shouldShowRequestPermissionRationale = false;
        for (String permission : requestedPermissions) {
            permissionCheck = permissionCheck + ContextCompat.checkSelfPermission(getActivity(), permission);
            shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale || ActivityCompat.shouldShowRequestPermissionRationale((AppCompatActivity) getActivity(), permission);
        }

        if ((permissionCheck != PackageManager.PERMISSION_GRANTED)) {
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
     * Re-queries branch details for the IFSC now in the field, with the watcher's dataIfsc rule,
     * so after the watcher has queried "KARB0000000" a call with that same text sends nothing.
     */
    public void updateIFSCservice() {
        try {
            ifsc = edIFSCCode.getText().toString().trim();
            if (ifsc.length() != 0 && !ifsc.equalsIgnoreCase(dataIfsc)) {
                dataIfsc = ifsc;
                NetworkRequestClass networkRequestClass;
                networkRequestClass = new NetworkRequestClass(this, mContext);
                HashMap<String, String> hashMap = CommonUtility.getBasicUrlParams(mContext);
                hashMap.put("bankIfsc", ifsc);
                hashMap.put("senderId", "");
                hashMap.put("token", CommonUtility.getAuth());
                hashMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("bcAgentId", ""));
                networkRequestClass.makePostRequest(Constants.FETCH_IFSC_DETAILS, false, hashMap, Constants.RESULT_CODE_IFSC_DETAILS);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }
}
