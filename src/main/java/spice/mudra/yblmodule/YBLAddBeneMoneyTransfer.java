/*
 * Collects a new beneficiary's name, bank, account number, IFSC and optional mobile number,
 * registers the beneficiary with a server, then confirms it with an OTP. When the IFSC field gains
 * focus, a code is derived from the chosen bank and, for some banks, from the account number's
 * leading digits. Every 11-character IFSC, typed or set by code, starts a lookup whose reply fills
 * the branch details. All server replies return through onResult, keyed by result code: the IFSC
 * lookup, the add request that yields beneId and verifyCode, and the OTP check that opens
 * YBLBeneVerifyDialog. The dmt_univ_ifsc preference switches the bank list source, JSON keys and
 * IFSC derivation between two modes.
 */
package spice.mudra.yblmodule;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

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
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.OtpVerifyDialog;
import spice.mudra.yblmodels.YBLBeneDetails;

/**
 * Acts as the click, focus, network-response and verify-dialog listener for its own widgets and
 * requests, so the add, OTP and verify steps are chained through its own callbacks.
 */
public class YBLAddBeneMoneyTransfer extends RuntimePermissionsActivity implements View.OnClickListener, VolleyResponse, View.OnFocusChangeListener,
        YBLBeneVerifyDialog.YBLBeneVerifyInterface {

    private Toolbar mToolbar;
    private View view;
    private TextView toolbarTitleText, sendMoneyButton,
            searchIFSCCodeTextView;
    private LinearLayout walletView, bankNameLayout, name_with_editetext, bene_mobile_layout;
    private LinearLayout bankDetailsTitle;
    private TextView waletBalanceAgent, wallet_balance, viewFullProfile;
    private RelativeLayout sendMoneyLayout;
    private AutoCompleteTextView beneficiaryNameEditText, bankNameAutoComplete, beneMobile;
    private AutoCompleteTextView beneficiaryAccountNumberEditText;
    private AutoCompleteTextView remarksText;
    private LinearLayout acount_layout_with_editetext, ifscedit_text_layout;
    private AutoCompleteTextView ifscEditText;
    private TextView bankNameValueTextView, branchNameValueTextView, cityValueTextView, stateValueTextView, addressValueTextView,
            branchNameTextView, cityTextView, stateTextView, addressTextView;
    private TextView beneficiaryNameText, ifscText;
    private SharedPreferences pref;
    private ImageView backArrowImage, notificationIconToolbar, imgPlane;
    private FrameLayout notificationLayout;
    /**
     * Last IFSC sent for lookup. A new request goes out only when the field's text differs from
     * this value, ignoring case, so retyping or re-setting the same code sends nothing.
     */
    String dataIfsc = "";
    /**
     * Parallel lists filled by loadSpinerData: the name at index i belongs to the code at index i.
     * getIndexBankCode maps a typed name to that index.
     */
    ArrayList<String> bankNameList, bankCodeList;
    private ProgressBar progressBar, ifscBar;
    /**
     * Snapshot of the account and bank fields taken each time the IFSC field gains focus, compared
     * with the Re pair below.
     */
    private String checkAccNo;
    private String checkBankname;
    /**
     * Account and bank pair for which an IFSC was last generated. Both start as "", so the first
     * focus with a non-empty account number counts as a change.
     */
    String checkAccNoRe = "";
    String checkBanknameRe = "";
    ArrayList<HashMap<String, String>> autoIFSClist;
    /**
     * Code of the bank whose IFSC was last generated. onResult reuses it for the universal
     * fallback after a 035 reply.
     */
    String bankCode = "";
    /**
     * Index-aligned with bankCodesJsonObjects, so a match at index i selects the JSON entry at the
     * same index. generateIFSCAPP stops at the first match.
     */
    String[] bankCodesArray = {"ANDB0", "BKID0", "CIUB0", "CNRB0", "CORP0", "FDRL0", "HDFC0", "IBKL0", "IBKL0", "ICIC0", "INDB0", "IOBA0",
            "KARB0", "KVBL0", "ORBC0", "PSIB0", "PUNB0", "SIBL0", "SYNB0", "UCBA0", "VIJB0", "VYSA0", "YESB0"};
    /**
     * Index-aligned with universalValueArray. A bank code found here at index i maps to the fixed
     * 11-character IFSC at the same index.
     */
    String[] universalCodeArray = new String[]{"BARB0", "ANDB0", "BKID0", "CNRB0", "CORP0", "HDFC0", "ICIC0", "IBKL0", "IOBA0", "VYSA0",
            "KARB0", "KVBL0", "ORBC0", "PSIB0", "PUNB0", "SIBL0", "SBIN0", "SYNB0", "FDRL0", "VIJB0", "YESB0"};
    String[] universalValueArray = new String[]{"BARB0000000", "ANDB0000000", "BKID0000000", "CNRB0000000", "CORP0000000", "HDFC0000000", "ICIC0000000", "IBKL0000000",
            "IOBA0000000", "VYSA0000000",
            "KARB0000000", "KVBL0000000", "ORBC0000000", "PSIB0000000", "PUNB0000000", "SIBL0000000", "SBIN0000000", "SYNB0000000", "FDRL0000000", "VIJB0000000", "YESB0000000"};
    /**
     * Each entry gives a bankIFSC prefix and a count. generateIFSCAPP appends the first count
     * digits of the account number to the prefix. In every entry the prefix length plus count
     * equals 11, the length at which the IFSC watcher fires.
     */
    String[] bankCodesJsonObjects = new String[]{"{\"bankCode\":\"ANDB0\",\"bankIFSC\":\"ANDB000\",\"bankName\":\"Andhra Bank\",\"count\":4}",
            "{\"bankCode\":\"BKID0\",\"bankIFSC\":\"BKID000\",\"bankName\":\"Bank Of India\",\"count\":4}",
            "{\"bankCode\":\"CIUB0\",\"bankIFSC\":\"CIUB0000\",\"bankName\":\"City Union Bank\",\"count\":3}",
            "{\"bankCode\":\"CNRB0\",\"bankIFSC\":\"CNRB000\",\"bankName\":\"Canara Bank\",\"count\":4}",
            "{\"bankCode\":\"CORP0\",\"bankIFSC\":\"CORP000\",\"bankName\":\"Corporation Bank\",\"count\":4}",
            "{\"bankCode\":\"FDRL0\",\"bankIFSC\":\"FDRL000\",\"bankName\":\"The fedreal Bank of india\",\"count\":4}",
            "{\"bankCode\":\"HDFC0\",\"bankIFSC\":\"HDFC000\",\"bankName\":\"HDFC Bank\",\"count\":4}",
            "{\"bankCode\":\"IBKL0\",\"bankIFSC\":\"IBKL000\",\"bankName\":\"IDBI\u00a0 Bank\u00a0(16 digits)\",\"count\":4}",
            "{\"bankCode\":\"IBKL0\",\"bankIFSC\":\"IBKL0000\",\"bankName\":\"IDBI\u00a0 Bank\u00a0(15 digits)\",\"count\":3}",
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
     * Set only when generateIFSCAPP built the IFSC from the account number. A 035 lookup reply
     * then gets one retry with the universal code, after which onResult clears the flag.
     */
    boolean flagIFSCUnivCheck = false;
    private ScrollView scrollView;
    /**
     * Captured in onClick from the trimmed fields. beneficiaryName is reused later when building
     * the verify dialog's details.
     */
    private String beneficiaryName = "", beneficiaryAccountNumber = "";
    private String ifsc;
    /**
     * Sender identity from the launching intent, sent with the add and OTP requests and passed on
     * to the verify dialog.
     */
    private String mSenderMobile = "";
    /**
     * Both come from a successful add-beneficiary reply and must be sent back with the OTP, so
     * hitVerifyOTPService only makes sense after that reply.
     */
    private String beneId = "";
    private String verifyCode = "";
    private String mKYCType = "";
    /**
     * OTP text last entered in the input dialog.
     */
    private String QueryInput;

    private TextView tvTitle, tvUnivText;


    /**
     * Request code for the storage permission prompt. onPermissionsGranted matches it to reload
     * the bank list.
     */
    int WRITE_STORAGE = 31;
    /**
     * Raw dmt_univ_ifsc preference. isUniversalDMT holds the part before "|" and decides the mode
     * wherever it equals "Y", ignoring case; universalDMTText holds the part after it, shown as a
     * note.
     */
    private String universalDMT = "";
    private String isUniversalDMT = "";

    private String universalDMTText = "";

    /**
     * Optional pre-fill data from the intent. When present, the name, account and IFSC fields are
     * filled at the end of onCreate.
     */
    private YBLBeneDetails yblBeneDetails;

    /**
     * Reads intent extras, builds the toolbar, decodes the mode preference, binds widgets and
     * listeners, and pre-fills the form. Each stage has its own try, so a failure in one stage is
     * logged and the later stages still run.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ybl_add_bene_activity);
        try {
            pref = PreferenceManager.getDefaultSharedPreferences(this);
            mSenderMobile = getIntent().getStringExtra("senderMobile");
            mKYCType = getIntent().getStringExtra("kyc_type");
            // The extra is a JSON string parsed with Gson. A parse failure is logged, and the form
            // then starts empty.
            if (getIntent().hasExtra("yblDetails"))
                yblBeneDetails = new Gson().fromJson(getIntent().getStringExtra("yblDetails"), YBLBeneDetails.class);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // initToolbar assigns view, which the widget stage uses to find tvUnivText, so it has
            // to run first.
            initToolbar();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // For example, "Y|some note" gives isUniversalDMT "Y" and universalDMTText "some
            // note". A value without "|" becomes the flag as a whole, with no note.
            universalDMT = PreferenceManager.getDefaultSharedPreferences(YBLAddBeneMoneyTransfer.this).getString("dmt_univ_ifsc", "");
            if (universalDMT != null && universalDMT.contains("|")) {
                // split drops trailing empty strings, so "Y|" gives a one-element array. DMT[1]
                // then throws after the flag is already set to "Y", and the note stays "".
                String[] DMT = universalDMT.split("\\|");
                isUniversalDMT = DMT[0];
                universalDMTText = DMT[1];
            } else {
                isUniversalDMT = universalDMT;
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Looked up through the toolbar's root view, so the note appears only in "Y" mode and
            // only if initToolbar succeeded.
            tvUnivText = view.findViewById(R.id.tvUnivText);
            if (isUniversalDMT != null && isUniversalDMT.equalsIgnoreCase("Y")) {
                tvUnivText.setVisibility(View.VISIBLE);
                tvUnivText.setText(universalDMTText);
            }
            autoIFSClist = new ArrayList<>();
            bankDetailsTitle = (LinearLayout) findViewById(R.id.bank_details_title);
            imgPlane = (ImageView) findViewById(R.id.imgPlane);
            bene_mobile_layout = (LinearLayout) findViewById(R.id.bene_mobile_layout);
            beneMobile = (AutoCompleteTextView) findViewById(R.id.bene_mobile);
            bankNameAutoComplete = (AutoCompleteTextView) findViewById(R.id.spineer_bank_name);
            // The list is rebuilt on every focus, so a bank file written or a permission granted
            // after the first focus is picked up next time.
            bankNameAutoComplete.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus){
                        try {
                            loadSpinerData();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            });
            ifscBar = (ProgressBar) findViewById(R.id.ifscprogress);
            remarksText = (AutoCompleteTextView) findViewById(R.id.remarksText);
            bankNameLayout = (LinearLayout) findViewById(R.id.anchor);
            viewFullProfile = (TextView) findViewById(R.id.view_profile);
            viewFullProfile.setOnClickListener(this);
            sendMoneyButton = (TextView) findViewById(R.id.sendMoneyButton);
            sendMoneyLayout = (RelativeLayout) findViewById(R.id.sendMoneyLayout);
            sendMoneyButton.setOnClickListener(this);
            sendMoneyLayout.setOnClickListener(this);
            beneficiaryNameEditText = (AutoCompleteTextView) findViewById(R.id.beneficiaryNameEditText);
            beneficiaryAccountNumberEditText = (AutoCompleteTextView) findViewById(R.id.beneficiaryAccountNumberEditText);
            acount_layout_with_editetext = (LinearLayout) findViewById(R.id.acount_layout_with_editetext);
            name_with_editetext = (LinearLayout) findViewById(R.id.name_with_editetext);
            ifscedit_text_layout = (LinearLayout) findViewById(R.id.ifscedit_text_layout);
            ifscEditText = (AutoCompleteTextView) findViewById(R.id.ifscEditText);
            // The activity's own onFocusChange generates the IFSC when this field gains focus.
            ifscEditText.setOnFocusChangeListener(this);
            bankNameValueTextView = (TextView) findViewById(R.id.bankNameValueTextView);
            branchNameValueTextView = (TextView) findViewById(R.id.branchNameValueTextView);
            cityValueTextView = (TextView) findViewById(R.id.cityValueTextView);
            stateValueTextView = (TextView) findViewById(R.id.stateValueTextView);
            addressValueTextView = (TextView) findViewById(R.id.addressValueTextView);
            scrollView = (ScrollView) findViewById(R.id.scrollView);
            branchNameTextView = (TextView) findViewById(R.id.branchNameTextView);
            cityTextView = (TextView) findViewById(R.id.cityTextView);
            stateTextView = (TextView) findViewById(R.id.stateTextView);
            addressTextView = (TextView) findViewById(R.id.addressTextView);
            searchIFSCCodeTextView = (TextView) findViewById(R.id.searchIFSCCodeTextView);
            searchIFSCCodeTextView.setOnClickListener(this);
            // Sets the add-beneficiary layout: bank name, name, account and IFSC inputs visible;
            // IFSC search link and plane icon hidden; button relabelled.
            bankNameLayout.setVisibility(View.VISIBLE);
            searchIFSCCodeTextView.setVisibility(View.GONE);
            name_with_editetext.setVisibility(View.VISIBLE);
            beneficiaryNameEditText.setVisibility(View.VISIBLE);
            beneficiaryAccountNumberEditText.setVisibility(View.VISIBLE);
            acount_layout_with_editetext.setVisibility(View.VISIBLE);
            ifscEditText.setVisibility(View.VISIBLE);
            ifscedit_text_layout.setVisibility(View.VISIBLE);
            sendMoneyButton.setText(getString(R.string.add_bene));
            imgPlane.setVisibility(View.GONE);
            enableEdittext();
            try {
                // The watcher also fires on setText from code: the pre-fill, onFocusChange and the
                // onResult fallback. Generated IFSCs are therefore looked up like typed ones.
                ifscEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        // A complete IFSC code has 11 characters
                        if (charSequence.length() == 11) {
                            ifsc = ifscEditText.getText().toString().trim();
                            // For example, typing "ABCD0001234" sends a request. Deleting and
                            // retyping the last character sends nothing, because the text equals
                            // dataIfsc again.
                            if (ifsc.length() != 0 && !ifsc.equalsIgnoreCase(dataIfsc)) {
                                dataIfsc = ifsc;
                                ifscBar.setVisibility(View.VISIBLE);
                                NetworkRequestClass nrc = new NetworkRequestClass(YBLAddBeneMoneyTransfer.this, YBLAddBeneMoneyTransfer.this);
                                HashMap<String, String> basicUrlParams = CommonUtility.getBasicUrlParams(YBLAddBeneMoneyTransfer.this);
                                basicUrlParams.put("bankIfsc", ifsc);
                                basicUrlParams.put("senderId", "");
                                basicUrlParams.put("token", CommonUtility.getAuth());
                                basicUrlParams.put("bcAgentId", pref.getString("bcAgentId", ""));
                                // The reply returns to onResult under RESULT_CODE_IFSC_DETAILS,
                                // which hides ifscBar and fills the branch fields.
                                nrc.makePostRequest(Constants.FETCH_IFSC_DETAILS, Boolean.FALSE, basicUrlParams, Constants.RESULT_CODE_IFSC_DETAILS);
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Runs after the watcher is attached, so an 11-character IFSC from the pre-fill starts
            // a lookup at once.
            if (yblBeneDetails != null) {
                beneficiaryNameEditText.setText(yblBeneDetails.getBeneName());
                beneficiaryAccountNumberEditText.setText(yblBeneDetails.getBeneAccNo());
                ifscEditText.setText(yblBeneDetails.getBankIfsc());
                ifscEditText.setFocusable(true);
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Binds the toolbar widgets and stores the root view in view, which onCreate reads right after
     * this returns.
     */
    private void initToolbar() {
        try {
            pref = PreferenceManager.getDefaultSharedPreferences(this);
            mToolbar = findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            view = mToolbar.getRootView();
            waletBalanceAgent = view.findViewById(R.id.walet_balance);
            toolbarTitleText = (TextView) view.findViewById(R.id.title_text);
            try {
                toolbarTitleText.setText(R.string.add_bene);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            walletView = (LinearLayout) view.findViewById(R.id.wallet_click_view);
            walletView.setOnClickListener(this);
            // The clickable wallet view is hidden while the plain balance text is shown. Both
            // still have this activity as their click listener.
            walletView.setVisibility(View.GONE);
            wallet_balance = view.findViewById(R.id.wallet_balance);
            wallet_balance.setVisibility(View.VISIBLE);
            wallet_balance.setOnClickListener(this);
            backArrowImage = view.findViewById(R.id.back_arrow);
            backArrowImage.setOnClickListener(this);
            backArrowImage.setVisibility(View.VISIBLE);
            progressBar = view.findViewById(R.id.progressBar);
            notificationIconToolbar = view.findViewById(R.id.notification);
            notificationLayout = view.findViewById(R.id.notificationLayout);
            notificationIconToolbar.setVisibility(View.GONE);
            // Shows the Rs resource followed by the stored INIT_BALANCE value, or the Rs resource
            // alone when nothing is stored.
            wallet_balance.setText(getResources().getString(R.string.Rs) + pref.getString(Constants.INIT_BALANCE, ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Rebuilds bankNameList and bankCodeList from the downloaded bank file when it has entries,
     * otherwise from a bundled asset, then sets them as the bank field's suggestions.
     */
    private void loadSpinerData() {
        String readDataDMT = "";
        bankNameList = new ArrayList<>();
        bankCodeList = new ArrayList<>();
        // Without permission, the prompt is shown and readDataDMT stays "", so this call falls
        // back to the asset. onPermissionsGranted runs the method again with the file.
        if (hasPermissions(YBLAddBeneMoneyTransfer.this, CommonUtility.permissionsReadWriteValues()))
            readDataDMT = readDataDMT(YBLAddBeneMoneyTransfer.this);
        else
            requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
        JSONObject jsonObject = null;
        try {
            // A file that exists but is empty is treated like a missing one and also falls back to
            // the asset.
            if (readDataDMT != null && !readDataDMT.equalsIgnoreCase("")) {
                String tagObj = "bnkDtls";
                String tagBankName = "bankname";
                String tagBankCode = "bankcode";
                jsonObject = new JSONObject(readDataDMT);
                JSONObject payload = jsonObject.optJSONObject("payload");
                // The two modes use different file layouts. In "Y" mode, the code list holds each
                // bank's bankIfsc value, which onFocusChange writes straight into the IFSC field.
                if (isUniversalDMT != null && isUniversalDMT.equalsIgnoreCase("Y")) {
                    tagObj = "bankDtls";
                    tagBankName = "bankName";
                    tagBankCode = "bankIfsc";
                }
                // getJSONArray throws JSONException when the key is absent. The outer catch then
                // skips the asset fallback and leaves both lists empty.
                JSONArray bankNameArray = payload.getJSONArray(tagObj);
                // An empty array falls back to the bundled asset, the same path as a missing file.
                if (bankNameArray == null || bankNameArray.length() <= 0) {
                    try {
                        // The asset entries use bankName and bankCode in both modes.
                        // loadJSONFromAsset picks which asset file to read.
                        JSONArray jsonArray = new JSONArray(loadJSONFromAsset());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject json_data = jsonArray.getJSONObject(i);
                            
                            bankNameList.add(json_data.getString("bankName"));
                            bankCodeList.add(json_data.getString("bankCode"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    for (int i = 0; i < bankNameArray.length(); i++) {
                        JSONObject json_data = bankNameArray.getJSONObject(i);
                        BankList spinnerModel = new BankList();
                        
                        // getString throws on an entry missing either key, ending the loop. The
                        // lists then keep the names added so far, still aligned because each pair
                        // is added together.
                        bankNameList.add(json_data.getString(tagBankName));
                        bankCodeList.add(json_data.getString(tagBankCode));
                    }
                }
            } else {
                try {
                    JSONArray jsonArray = new JSONArray(loadJSONFromAsset());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject json_data = jsonArray.getJSONObject(i);
                        
                        bankNameList.add(json_data.getString("bankName"));
                        bankCodeList.add(json_data.getString("bankCode"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Suggestions are the names only. The matching code is recovered later through
            // getIndexBankCode.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>
                    (this, android.R.layout.simple_list_item_1, bankNameList);
            bankNameAutoComplete.setAdapter(adapter);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows the OTP dialog with the server's message. Submitting a non-empty OTP sends it for
     * verification, while cancelling ends the activity with result 990.
     */
    private void showInputDialog(String message) {
        try {
            OtpVerifyDialog dialogOTP = new OtpVerifyDialog(this);
            dialogOTP.setMessage(message);
            // dismissed is true when the user submits an entry and false when the dialog is
            // cancelled, as the two branches below show.
            dialogOTP.setCallback((dismissed, inputString) -> {
                try {
                    if (dismissed) {
                        try {
                            QueryInput = inputString;
                            // Returning before dismiss keeps the dialog open, so an empty entry
                            // shows a toast and lets the user try again.
                            if (QueryInput.isEmpty()) {
                                Toast.makeText(this, getString(R.string.please_enter_OTP), Toast.LENGTH_LONG).show();
                                return null;
                            }
                            // Sends the request before closing the dialog. The reply arrives later
                            // in onResult under YBL_RESULT_VERIFY_OTP.
                            hitVerifyOTPService();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                            return null;
                        }
                        try {
                            dialogOTP.dismiss();
                        } catch (Exception e) {
                        }
                    } else {
                        try {
                            // The caller receives result code 990 whether the flow was cancelled
                            // here, failed OTP verification, or completed through the verify
                            // dialog.
                            setResult(990);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            dialogOTP.dismiss();
                            finish();
                        } catch (Exception e) {
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                return null;
            });
            dialogOTP.show();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Sends the entered OTP together with the beneId and verifyCode saved from the add-beneficiary
     * reply, with reqFor "BV". The reply is routed to onResult under YBL_RESULT_VERIFY_OTP.
     */
    private void hitVerifyOTPService() {
        HashMap<String, Object> basicUrlParams = CommonUtility.getBasicUrlParamsJson(this);
        basicUrlParams.put("token", CommonUtility.getAuth());
        basicUrlParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
        basicUrlParams.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString("ybl_agent_id", ""));
        basicUrlParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
        basicUrlParams.put("senderMobile", mSenderMobile);
        basicUrlParams.put("reqFor", "BV");
        basicUrlParams.put("beneId", beneId);
        basicUrlParams.put("otp", QueryInput);
        basicUrlParams.put("verifyCode", verifyCode);
        AEPSNetworkRequestClass aepsNetworkRequestClass = new AEPSNetworkRequestClass(this, this);
        aepsNetworkRequestClass.makePostRequestObjetMap(Constants.YBL_VERIFY_OTP, Boolean.TRUE, basicUrlParams, Constants.YBL_RESULT_VERIFY_OTP, "");
    }

    /**
     * Makes the IFSC, account and name fields editable by touch, so the user can correct a
     * generated IFSC.
     */
    public void enableEdittext() {
        try {
            ifscEditText.setFocusable(true);
            ifscEditText.setClickable(true);
            ifscEditText.setFocusableInTouchMode(true);
            beneficiaryAccountNumberEditText.setFocusable(true);
            beneficiaryAccountNumberEditText.setClickable(true);
            beneficiaryAccountNumberEditText.setFocusableInTouchMode(true);
            beneficiaryNameEditText.setFocusable(true);
            beneficiaryNameEditText.setClickable(true);
            beneficiaryNameEditText.setFocusableInTouchMode(true);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    // Returns "ifsc|alertMessage|showAlert|bankCode"
    public String generateIFSCAPP(String accountNo, String mode, String bank_id) {
        // Tries the bank-specific table first, building the IFSC from the account number.
        // Otherwise it tries the universal table's fixed code. When neither table has the code,
        // the IFSC part is empty.
        String result = "";
        String errorMsg = "", errorMsg2 = "false";
        int ibk = -1;
        try {
            // Case-insensitive linear search. The first match wins, so a code listed twice always
            // resolves to its first entry.
            for (int i = 0; i < bankCodesArray.length; i++) {
                if (bankCodesArray[i].equalsIgnoreCase(bank_id)) {
                    ibk = i;
                    break;
                }
            }
            String IFSC = null;
            String ifscResult;
            String showAlert = "false";
            if (ibk != -1) {
                // For example, an entry with bankIFSC "ABCD000" and count 4, given account
                // "12345678", yields "ABCD000" + "1234" = "ABCD0001234".
                JSONObject jsonObject = new JSONObject(bankCodesJsonObjects[ibk]);
                String accNo = jsonObject.getString("count");
                int count = Integer.parseInt(accNo);
                // Throws when the account number is shorter than count, e.g. 3 digits for a bank
                // that needs 4. The catch then keeps the IFSC already in the field, with no alert.
                String ac_text = accountNo.substring(0, count);
                IFSC = jsonObject.getString("bankIFSC") + ac_text;
                flagIFSCUnivCheck = true;
                System.out.println("IFSC_AUTO:" + IFSC);
                ifscResult = IFSC;
            } else {
                // Reached only for codes missing from the bank-specific table. Such codes get a
                // fixed code with no account digits.
                int uib = -1;
                for (int i = 0; i < universalCodeArray.length; i++) {
                    if (universalCodeArray[i].equalsIgnoreCase(bank_id)) {
                        uib = i;
                        break;
                    }
                }
                // Unknown in both tables. The result starts with an empty IFSC, so the caller
                // writes "" into the field and no lookup fires.
                if (uib == -1) {
                    ifscResult = "";
                } else {
                    // This prefix gets a fixed code plus an alert text. The caller then waits for
                    // the user to acknowledge the alert before filling the field.
                    if (bank_id.startsWith("BARB")) {
                        errorMsg = getString(R.string.bank_baroda_validation);
                        ifscResult = "BARB0000000";
                        showAlert = "true";
                    } else {
                        IFSC = universalValueArray[uib];
                        ifscResult = IFSC;
                    }
                    System.out.println("IFSC_UNI:" + IFSC);
                }
            }
            System.out.println("Account:" + IFSC);
            // Reached only when no exception occurred, so the alert flag reflects the branch
            // taken.
            result = ifscResult;
            errorMsg2 = showAlert;
        } catch (Exception ex) {
            // Keeps whatever IFSC the field already holds. The alert text stays "" and the alert
            // flag "false", so the caller writes the same text back without an alert.
            result = ifscEditText.getText().toString();
        }
        // For example, an unknown code "XXXX0" returns "||false|XXXX0". Splitting on "|" keeps the
        // inner empty strings, so index 1 is the message, index 2 the flag and index 3 the code.
        return String.format(result + "|" + errorMsg + "|" + errorMsg2 + "|" + bank_id);
    }

    // Returns "ifsc|alertMessage|showAlert|bankCode"
    public String generateIFSCAPPUniversal(String mode, String bank_id) {
        // Same lookup as the universal branch of generateIFSCAPP, without the account-based path.
        // onResult uses it as the retry after a 035 reply.
        String result = "";
        String errorMsg = "", errorMsg2 = "true";
        int uib = -1;
        try {
            for (int i = 0; i < universalCodeArray.length; i++) {
                if (universalCodeArray[i].equalsIgnoreCase(bank_id)) {
                    uib = i;
                    break;
                }
            }
            String IFSC = null;
            String ifscResult;
            String showAlert = "false";
            // An unknown code gives an empty IFSC. onResult then clears the field, and
            // updateIFSCservice sends nothing because the text is empty.
            if (uib == -1) {
                ifscResult = "";
            } else {
                if (bank_id.startsWith("BARB")) {
                    errorMsg = getString(R.string.bank_baroda_validation);
                    ifscResult = "BARB0000000";
                    showAlert = "true";
                } else {
                    IFSC = universalValueArray[uib];
                    ifscResult = IFSC;
                }
                System.out.println("IFSC_UNI:" + IFSC);
            }
            System.out.println("Account:" + IFSC);
            result = ifscResult;
            errorMsg2 = showAlert;
        } catch (Exception ex) {
        }
        return String.format(result + "|" + errorMsg + "|" + errorMsg2 + "|" + bank_id);
    }

    @Override
    public void onClick(View view) {
        // Back arrow; the other toolbar views registered with this listener fall through without
        // action.
        if (view == backArrowImage) {
            try {
                onBackPressed();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (view.getId() == R.id.sendMoneyLayout || view.getId() == R.id.sendMoneyButton) {
            // Trimmed values are stored in fields. beneficiaryName is later reused for the verify
            // dialog's details.
            beneficiaryName = beneficiaryNameEditText.getText().toString().trim();
            beneficiaryAccountNumber = beneficiaryAccountNumberEditText.getText().toString().trim();
            ifsc = ifscEditText.getText().toString().trim();

            // Checks run in order and only the first failure shows a toast. Each check applies
            // only while its widget is visible.
            if (beneficiaryNameEditText.getVisibility() == View.VISIBLE && beneficiaryName.length() == 0) {
                Toast.makeText(this, getString(R.string.please_enter_name), Toast.LENGTH_LONG).show();
            } else if (bankNameAutoComplete.getText().toString().trim().length() == 0 && bankNameLayout.getVisibility() == View.VISIBLE) {
                Toast.makeText(this, getString(R.string.please_enter_bank_name), Toast.LENGTH_LONG).show();
            } else if (beneficiaryAccountNumberEditText.getVisibility() == View.VISIBLE && beneficiaryAccountNumber.length() == 0) {
                Toast.makeText(this, getString(R.string.please_enter_beneficiary_account_number), Toast.LENGTH_LONG).show();
            } else if (beneficiaryAccountNumberEditText.getVisibility() == View.VISIBLE && beneficiaryAccountNumber.matches("[0]+")) {
                Toast.makeText(this, R.string.enter_valid_bene_number, Toast.LENGTH_LONG).show();
            } else if (ifscEditText.getVisibility() == View.VISIBLE && ifsc.length() == 0) {
                Toast.makeText(this, getString(R.string.please_enter_ifsc_code), Toast.LENGTH_LONG).show();
            } else if (beneMobile.getText().toString().trim().length() != 0 && beneMobile.getText().toString().trim().length() < 10) {
                Toast.makeText(this, getString(R.string.invalid_mobile_no), Toast.LENGTH_LONG).show();
            } else if (beneMobile.getText().toString().trim().startsWith("0")) {
                Toast.makeText(this, getString(R.string.invalid_mobile_no), Toast.LENGTH_LONG).show();
            } else {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- YBL Add BENE", "clicked", "YBL Add BENE");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    CommonUtility.hideKeyboard(this);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // Branch, city, state and address come from the text views filled by the IFSC
                // lookup. If no lookup has returned, they carry whatever the layout shows.
                HashMap<String, Object> stringHashMap = CommonUtility.getBasicUrlParamsJson(this);
                stringHashMap.put("token", CommonUtility.getAuth());
                stringHashMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
                stringHashMap.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString("ybl_agent_id", ""));
                stringHashMap.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
                stringHashMap.put("senderMobile", mSenderMobile);
                stringHashMap.put("beneName", beneficiaryName);
                stringHashMap.put("beneMobNo", beneMobile.getText().toString().trim());
                stringHashMap.put("beneAccNo", beneficiaryAccountNumberEditText.getText().toString().trim());
                stringHashMap.put("bankIfsc", ifscEditText.getText().toString().trim());
                stringHashMap.put("bankAddr", addressValueTextView.getText().toString());
                stringHashMap.put("bankState", stateValueTextView.getText().toString());
                stringHashMap.put("bankCity", cityValueTextView.getText().toString());
                stringHashMap.put("bankBranch", branchNameValueTextView.getText().toString());
                AEPSNetworkRequestClass aepsNetworkRequestClass = new AEPSNetworkRequestClass(this, this);
                // The reply returns to onResult under YBL_RESULT_ADD_BENE. A success there opens
                // the OTP dialog.
                aepsNetworkRequestClass.makePostRequestObjetMap(Constants.YBL_SENDER_ADD_BENE, Boolean.TRUE, stringHashMap, Constants.YBL_RESULT_ADD_BENE, "");
            }
        }
    }

    /**
     * Reads the downloaded bank file from app-private storage, choosing the file name by mode. Any
     * IOException, including a missing file, yields "".
     */
    public String readDataDMT(Context context) {
        String filename = "DMT_BANK.txt";
        if (isUniversalDMT != null && isUniversalDMT.equalsIgnoreCase("Y"))
            filename = "UNIV_DMT_BANK.txt";
        String fullString = "";
        StringBuffer buffer = new StringBuffer();
        // try-with-resources closes the reader on both the normal and the exception path.
        try (BufferedReader inputReader = new BufferedReader(new InputStreamReader(
                    context.openFileInput(filename)))) {
            String inputString;
            while ((inputString = inputReader.readLine()) != null) {
                // readLine strips line breaks, so each line gets "\n" back before being appended.
                fullString = inputString + "\n";
                buffer.append(fullString);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return buffer.toString();
    }

    /**
     * Same lookup as the IFSC watcher, but for any non-empty length. When the field was just set
     * to an 11-character code, the watcher has already sent it and updated dataIfsc, so this call
     * sends nothing.
     */
    public void updateIFSCservice(){
        try {
            ifsc = ifscEditText.getText().toString().trim();
            if (ifsc.length() != 0 && !ifsc.equalsIgnoreCase(dataIfsc)) {
                dataIfsc = ifsc;
                ifscBar.setVisibility(View.VISIBLE);
                NetworkRequestClass nrc = new NetworkRequestClass(this,this);
                HashMap<String, String> basicUrlParams = CommonUtility.getBasicUrlParams(this);
                basicUrlParams.put("bankIfsc", ifsc);
                basicUrlParams.put("senderId", "");
                basicUrlParams.put("token", CommonUtility.getAuth());
                basicUrlParams.put("bcAgentId", pref.getString("bcAgentId", ""));
                nrc.makePostRequest(Constants.FETCH_IFSC_DETAILS, Boolean.FALSE, basicUrlParams, Constants.RESULT_CODE_IFSC_DETAILS);
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Returns the index of the last name equal to s, ignoring case, or -1 if none matches.
     * bankNameList is filled by loadSpinerData on the bank field's focus; before that it is null
     * and this throws into the caller's catch.
     */
    public int getIndexBankCode(String s) {
        int index = -1;
        for (int i = 0; i < bankNameList.size(); i++) {
            if (bankNameList.get(i).equalsIgnoreCase(s)) {
                index = i;
            }
        }
        return index;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Generation runs only on gaining focus, so moving into the IFSC field after editing the
        // account or bank is what fills it.
        if (view.getId() == R.id.ifscEditText) {
            if (hasFocus) {
                try {
                    checkAccNo = beneficiaryAccountNumberEditText.getText().toString().trim();
                    checkBankname = bankNameAutoComplete.getText().toString().trim();
                    // A typed bank name that is not in the suggestion list gives -1, and the IFSC
                    // field is left as is.
                    int index = getIndexBankCode(bankNameAutoComplete.getText().toString().trim());
                    if (index != -1) {
                        // Regenerates when the account changed, or when the bank changed with both
                        // fields non-empty. For example, keeping "12345678" and switching banks
                        // regenerates, while refocusing with nothing changed keeps the user's
                        // edits.
                        if (!(checkAccNoRe.equals(checkAccNo))
                                || (!checkBanknameRe.equals(checkBankname) && checkAccNo.length() != 0 && checkBankname.length() != 0)) {
                            checkAccNoRe = checkAccNo;
                            checkBanknameRe = checkBankname;
                            // In "Y" mode the stored code is used as the IFSC without account
                            // digits. Its length decides whether the watcher starts a lookup.
                            if (isUniversalDMT != null && isUniversalDMT.equalsIgnoreCase("Y")) {
                                bankCode = bankCodeList.get(index);
                                ifscEditText.setText(bankCode);
                            } else {
                                String Universal = generateIFSCAPP(beneficiaryAccountNumberEditText.getText().toString().trim(), "", bankCodeList.get(index));
                                final String[] UniversalData = Universal.split("\\|");
                                // With an alert, the field and bankCode are updated only in the
                                // dialog's callback, after the user acknowledges the message.
                                if (UniversalData[2].equalsIgnoreCase("true")) {
                                    AlertManagerKt.showAlertDialog(this, "", UniversalData[1], () -> {
                                        ifscEditText.setText(UniversalData[0]);
                                        bankCode = UniversalData[3];
                                        return null;
                                    });
                                } else {
                                    ifscEditText.setText(UniversalData[0]);
                                    bankCode = UniversalData[3];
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

    @Override
    public void onResult(String result, String resultCode) {
        try {
            // Hidden for every result code, not only the IFSC lookup, since it shares this single
            // callback.
            ifscBar.setVisibility(View.GONE);
            if (resultCode.equals(Constants.RESULT_CODE_IFSC_DETAILS)) {
                JSONObject jsonObject = new JSONObject(result);
                // optJSONObject gives null when there is no payload object. The next dereference
                // then throws into this method's catch, so the details stay hidden.
                JSONObject jsonObject2 = jsonObject.optJSONObject("payload");
                bankNameLayout.setVisibility(View.VISIBLE);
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
                // optString yields "" for any missing key, so absent details show as blank fields.
                bankNameValueTextView.setText(jsonObject2.optString("bankName"));
                branchNameValueTextView.setText(jsonObject2.optString("bankBranch"));
                cityValueTextView.setText(jsonObject2.optString("bankCity"));
                stateValueTextView.setText(jsonObject2.optString("bankState"));
                addressValueTextView.setText(jsonObject2.optString("bankAddress"));
                // A 035 reply triggers the universal retry below, once and only in the non-"Y"
                // mode. Any other reply copies the returned bank name into the bank field.
                if (jsonObject.getString("responseCode").equalsIgnoreCase("035")) {
                    if (isUniversalDMT != null && isUniversalDMT.equalsIgnoreCase("Y"))
                        return;
                    // The flag is true only after an account-based IFSC, so a 035 reply for a
                    // universal or typed code is not retried.
                    if (!flagIFSCUnivCheck)
                        return;
                    // For example, a bank code in both tables first yields an account-based IFSC.
                    // A 035 reply then swaps in the bank's fixed universal code and looks that up.
                    String Universal = generateIFSCAPPUniversal("", bankCode);
                    final String[] UniversalData = Universal.split("\\|");
                    if (UniversalData[2].equalsIgnoreCase("true")) {
                        AlertManagerKt.showAlertDialog(this, "", UniversalData[1], () -> {
                            ifscEditText.setText(UniversalData[0]);
                            bankCode = UniversalData[3];
                            // The setText above has usually sent the lookup already through the
                            // watcher. This call covers codes of other lengths.
                            updateIFSCservice();
                            return null;
                        });
                    } else {
                        ifscEditText.setText(UniversalData[0]);
                        bankCode = UniversalData[3];
                        updateIFSCservice();
                    }
                    // Cleared here, before the retry's reply arrives, so a second 035 returns
                    // early instead of retrying again. In the alert case it is cleared before the
                    // user acknowledges.
                    flagIFSCUnivCheck = false;
                } else {
                    // The bank field now holds the lookup's name. If that name is not in the
                    // suggestion list, later IFSC focuses find index -1 and generate nothing.
                    bankNameAutoComplete.setText(jsonObject2.optString("bankName"));
                }
            } else if (resultCode.equalsIgnoreCase(Constants.YBL_RESULT_ADD_BENE)) {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.optString("responseStatus").equalsIgnoreCase("SU")) {
                    // The payload is read as a string and reparsed, which accepts a nested JSON
                    // object as well as a JSON-encoded string.
                    JSONObject payload = new JSONObject(jsonObject.optString("payload"));
                    beneId = payload.optString("beneId");
                    verifyCode = payload.optString("verifyCode");
                    // beneId and verifyCode are stored before the dialog opens, because submitting
                    // the OTP sends them back.
                    showInputDialog(jsonObject.optString("responseDesc"));
                } else {
                    try {
                        // A reply carrying the logout response code ends the session. Any other
                        // failure shows the server's description.
                        if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        } else {
                            AlertManagerKt.showAlertDialog(this, "", jsonObject.optString("responseDesc"));
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } else if (resultCode.equalsIgnoreCase(Constants.YBL_RESULT_VERIFY_OTP)) {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.optString("responseStatus").equalsIgnoreCase("SU")) {
                    // The boolean arguments are passed through to YBLBeneVerifyDialog unchanged.
                    YBLBeneVerifyDialog yblBeneVerifyDialog = new YBLBeneVerifyDialog(this, true, true, false);
                    Bundle args = new Bundle();
                    // A new local object built from the current fields, separate from the field
                    // filled from the intent. The dialog sees any edits made since the pre-fill.
                    YBLBeneDetails yblBeneDetails = new YBLBeneDetails();
                    yblBeneDetails.setBankIfsc(ifscEditText.getText().toString().trim());
                    // The bank name is filled from the bank name field.
                    yblBeneDetails.setBankName(bankNameAutoComplete.getText().toString().trim());
                    yblBeneDetails.setBeneAccNo(beneficiaryAccountNumberEditText.getText().toString().trim());
                    yblBeneDetails.setBeneMobNo(beneMobile.getText().toString().trim());
                    yblBeneDetails.setBeneId(beneId);
                    yblBeneDetails.setBeneName(beneficiaryName);
                    // The dialog reads these three argument keys. Completing it calls
                    // yblBeneVerifyListener.
                    args.putString("beneDetail",new Gson().toJson(yblBeneDetails));
                    args.putString("senderMobile", mSenderMobile);
                    args.putString("kycType", mKYCType);
                    yblBeneVerifyDialog.setArguments(args);
                    yblBeneVerifyDialog.show(getSupportFragmentManager(), "fragmentDialog");
                } else {
                    if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                    } else {
                        // A failed OTP check ends the activity with result 990 once the user
                        // closes the alert.
                        AlertManagerKt.showAlertDialog(this, "", jsonObject.optString("responseDesc"), () -> {
                            try {
                                setResult(990);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                finish();
                            } catch (Exception e) {
                            }
                            return null;
                        });
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Returns the bundled bank list for the current mode as text, or null on an IOException.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is;
            if (isUniversalDMT != null && isUniversalDMT.equalsIgnoreCase("Y"))
                is = getAssets().open("ifsccode.json");
            else
                is = getAssets().open("bankList.json");

            // available() is taken as the full size, and a single read fills the buffer.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            // The bytes are decoded as UTF-8 before JSON parsing.
            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        try {
            if (requestCode == WRITE_STORAGE) {
                try {
                    loadSpinerData();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void yblBeneVerifyListener() {
        setResult(990);
        finish();
    }
}
