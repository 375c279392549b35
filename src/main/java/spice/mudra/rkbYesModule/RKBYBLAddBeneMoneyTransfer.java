/*
 * Collects a new beneficiary's name, account number, IFSC and optional mobile and email, then
 * registers the beneficiary and confirms it with an OTP. Typing an 11-character IFSC starts a
 * branch lookup whose reply fills the branch labels. Choosing a bank name and then focusing the
 * IFSC field fills the IFSC, either from the bank list or from the account digits and built-in
 * tables. The add request's reply opens the OTP dialog, and a verified OTP opens
 * RKBYBLBeneVerifyDialog. Every network reply comes back through onResult, told apart by its tag,
 * and the isUniversalDMT flag read in onCreate picks the file, asset, JSON keys and IFSC path used
 * throughout.
 */
package spice.mudra.rkbYesModule;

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
import spice.mudra.newdmt.RKBYBLBeneDetails;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.OtpVerifyDialog;

/**
 * Every request made here passes this activity as the response listener, so each reply lands in
 * onResult. The OTP-cancel, verify-failure and verify-dialog exits all set result code 990 before
 * finishing.
 */
public class RKBYBLAddBeneMoneyTransfer extends RuntimePermissionsActivity implements View.OnClickListener, VolleyResponse, View.OnFocusChangeListener, RKBYBLBeneVerifyDialog.YBLBeneVerifyInterface {

    private ImageView backArrowImage;
    private Toolbar mToolbar;
    private TextView wallet_balance;
    private LinearLayout walletView;
    private TextView waletBalanceAgent;
    private TextView toolbarTitleText;
    private FrameLayout notificationLayout;
    private ImageView notificationIconToolbar;
    private ProgressBar progressBar;
    private View view;

    private LinearLayout bankDetailsTitle;
    private TextView viewFullProfile;
    private AutoCompleteTextView bankNameAutoComplete, remarksText;
    private AutoCompleteTextView beneficiaryNameEditText, beneficiaryAccountNumberEditText;
    private AutoCompleteTextView ifscEditText;

    private AutoCompleteTextView bene_email, beneMobile;
    private LinearLayout bene_mobile_layout, acount_layout_with_editetext, name_with_editetext, ifscedit_text_layout;
    private RelativeLayout sendMoneyLayout;
    private LinearLayout bankNameLayout;

    private TextView sendMoneyButton;

    private TextView bankNameValueTextView, branchNameValueTextView, cityValueTextView, stateValueTextView, addressValueTextView;
    private TextView branchNameTextView, cityTextView, stateTextView, addressTextView;
    private TextView searchIFSCCodeTextView;
    private TextView beneficiaryNameText, ifscText;
    private ScrollView scrollView;

    private SharedPreferences pref;
    /**
     * dataIfsc is the last IFSC sent for lookup and stops repeat requests for the same code.
     * checkAccNoRe and checkBanknameRe hold the account and bank name last used to fill the IFSC.
     * bankCode holds the bank code from that fill and is reused when a lookup reply asks for the
     * universal fallback.
     */
    String dataIfsc = "", checkAccNoRe = "", checkBanknameRe = "", bankCode = "";
    ArrayList<HashMap<String, String>> autoIFSClist;
    private ProgressBar ifscBar;

    /**
     * Parallel lists: the name at index i belongs to the code at index i. getIndexBankCode
     * searches the names and the matching index is read from the codes. Both stay null until
     * loadSpinerData first runs.
     */
    ArrayList<String> bankNameList;
    ArrayList<String> bankCodeList;
    /**
     * generateIFSCAPP reads the index found here straight into bankCodesJsonObjects, so both
     * arrays must keep the same order and length (23 entries each). The search stops at the first
     * match.
     */
    String bankCodesArray[] = {"ANDB0","BKID0","CIUB0","CNRB0","CORP0","FDRL0",
            "HDFC0","IBKL0","IBKL0","ICIC0","INDB0","IOBA0",
            "KARB0","KVBL0","ORBC0","PSIB0","PUNB0","SIBL0",
            "SYNB0","UCBA0","VIJB0","VYSA0","YESB0"};

    /**
     * Parallel with universalValueArray: the code at index i maps to the fixed IFSC at index i (21
     * entries each), as used by both generate methods.
     */
    String universalCodeArray[] = {"BARB0","ANDB0","BKID0","CNRB0","CORP0","HDFC0","ICIC0","IBKL0","IOBA0","VYSA0",
            "KARB0","KVBL0","ORBC0","PSIB0","PUNB0","SIBL0","SBIN0","SYNB0","FDRL0","VIJB0","YESB0"};

    /**
     * Each value is its code followed by six zeros, 11 characters in all, which is the length the
     * IFSC text watcher waits for before it starts a lookup.
     */
    String universalValueArray[] = {"BARB0000000","ANDB0000000","BKID0000000","CNRB0000000","CORP0000000","HDFC0000000","ICIC0000000","IBKL0000000","IOBA0000000","VYSA0000000",
            "KARB0000000","KVBL0000000","ORBC0000000","PSIB0000000","PUNB0000000","SIBL0000000","SBIN0000000","SYNB0000000","FDRL0000000","VIJB0000000","YESB0000000"};

    /**
     * Each entry gives an IFSC prefix and a digit count whose lengths add up to 11. For example, a
     * 7-character prefix with count 4 and the account 98765432 yields the prefix followed by 9876.
     * An 8-character prefix with count 3 takes 987.
     */
    String bankCodesJsonObjects[] = {
            "{\"bankCode\":\"ANDB0\",\"bankIFSC\":\"ANDB000\",\"bankName\":\"Andhra Bank\",\"count\":4}",
            "{\"bankCode\":\"BKID0\",\"bankIFSC\":\"BKID000\",\"bankName\":\"Bank\u0020Of\u0020India\",\"count\":4}",
            "{\"bankCode\":\"CIUB0\",\"bankIFSC\":\"CIUB0000\",\"bankName\":\"City\u0020Union\u0020Bank\",\"count\":3}",
            "{\"bankCode\":\"CNRB0\",\"bankIFSC\":\"CNRB000\",\"bankName\":\"Canara\u0020Bank\",\"count\":4}",
            "{\"bankCode\":\"CORP0\",\"bankIFSC\":\"CORP000\",\"bankName\":\"Corporation\u0020Bank\",\"count\":4}",
            "{\"bankCode\":\"FDRL0\",\"bankIFSC\":\"FDRL000\",\"bankName\":\"The\u0020fedreal\u0020Bank\u0020of\u0020india\",\"count\":4}",
            "{\"bankCode\":\"HDFC0\",\"bankIFSC\":\"HDFC000\",\"bankName\":\"HDFC\u0020Bank\",\"count\":4}",
            "{\"bankCode\":\"IBKL0\",\"bankIFSC\":\"IBKL000\",\"bankName\":\"IDBI\u00a0\u0020Bank\u00a0(16\u0020digits)\",\"count\":4}",
            "{\"bankCode\":\"IBKL0\",\"bankIFSC\":\"IBKL0000\",\"bankName\":\"IDBI\u00a0\u0020Bank\u00a0(15\u0020digits)\",\"count\":3}",
            "{\"bankCode\":\"ICIC0\",\"bankIFSC\":\"ICIC000\",\"bankName\":\"ICICI\u0020bank\",\"count\":4}",
            "{\"bankCode\":\"INDB0\",\"bankIFSC\":\"INDB000\",\"bankName\":\"Indusind\u0020Bank\u0020Limited\",\"count\":4}",
            "{\"bankCode\":\"IOBA0\",\"bankIFSC\":\"IOBA000\",\"bankName\":\"Indian\u0020Overseas\u0020Bank\",\"count\":4}",
            "{\"bankCode\":\"KARB0\",\"bankIFSC\":\"KARB0000\",\"bankName\":\"Karnataka\u0020Bank\",\"count\":3}",
            "{\"bankCode\":\"KVBL0\",\"bankIFSC\":\"KVBL000\",\"bankName\":\"Karur\u0020Vysya\u0020Bank\",\"count\":4}",
            "{\"bankCode\":\"ORBC0\",\"bankIFSC\":\"ORBC010\",\"bankName\":\"Oriental\u0020Bank\u0020of\u0020Commerce\",\"count\":4}",
            "{\"bankCode\":\"PSIB0\",\"bankIFSC\":\"PSIB000\",\"bankName\":\"Punjab\u0020and\u0020sind\u0020Bank\",\"count\":4}",
            "{\"bankCode\":\"PUNB0\",\"bankIFSC\":\"PUNB0\",\"bankName\":\"Punjab\u0020National\u0020Bank\",\"count\":6}",
            "{\"bankCode\":\"SIBL0\",\"bankIFSC\":\"SIBL000\",\"bankName\":\"South\u0020Indian\u0020Bank\",\"count\":4}",
            "{\"bankCode\":\"SYNB0\",\"bankIFSC\":\"SYNB000\",\"bankName\":\"Syndicate\u0020Bank\",\"count\":4}",
            "{\"bankCode\":\"UCBA0\",\"bankIFSC\":\"UCBA000\",\"bankName\":\"UCO\u0020Bank\",\"count\":4}",
            "{\"bankCode\":\"VIJB0\",\"bankIFSC\":\"VIJB000\",\"bankName\":\"Vijaya\u0020Bank\",\"count\":4}",
            "{\"bankCode\":\"VYSA0\",\"bankIFSC\":\"VYSA000\",\"bankName\":\"ING\u0020VYSya\u0020Bank\",\"count\":4}",
            "{\"bankCode\":\"YESB0\",\"bankIFSC\":\"YESB000\",\"bankName\":\"Yes\u0020Bank\u0020Of\u0020india\",\"count\":4}"
    };

    /**
     * Account and bank name read when the IFSC field gains focus, compared with the *Re copies to
     * decide whether to fill the IFSC again.
     */
    private String checkAccNo;
    private String checkBankname;
    /**
     * Set true only when the IFSC was built from account digits. onResult checks it on a "035"
     * lookup reply to swap in the universal IFSC, then clears it.
     */
    boolean flagIFSCUnivCheck = false;

    private TextView tvTitle;
    private ImageView imgPlane;

    private String beneficiaryName = "";
    private String beneficiaryAccountNumber = "";
    private String ifsc;
    private String mSenderMobile = "", mSenderId = "", mSenderName = "";
    /**
     * Filled from the add-beneficiary reply's "beneid" and sent with the OTP verification and in
     * the details passed to the verify dialog.
     */
    private String beneId = ""; //Api
    private String verifyCode = "";
    /**
     * Taken from the starting intent and forwarded unchanged to the verify dialog as "kycType".
     */
    private String mKYCType = "";

    private TextView tvUnivText;   /*universal DMT*/
    /**
     * Request code handed to requestAppPermissions; onPermissionsGranted only reloads the bank
     * list when this code comes back.
     */
    int WRITE_STORAGE = 31; //permission request code
    /**
     * universalDMT is the raw preference. isUniversalDMT is its part before '|', and "Y" switches
     * every mode check in this class. universalDMTText is the part after '|', shown in tvUnivText.
     */
    private String universalDMT = "";    /*universal DMT*/
    private String isUniversalDMT="";       /*universal DMT*/
    private String universalDMTText="";       /*universal DMT*/
    /**
     * Set only when the intent carries "yblDetails". Its name, account and IFSC prefill the form
     * at the end of onCreate.
     */
    private RKBYBLBeneDetails yblBeneDetails;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every block below sits in its own try, so a failure in one step is logged and onCreate
        // carries on with the next.
        setContentView(R.layout.rkb_ybl_add_bene_activity);

        try {
            pref = PreferenceManager.getDefaultSharedPreferences(RKBYBLAddBeneMoneyTransfer.this);
            // Sender extras may be null if absent. They are sent as is with the add and verify
            // requests.
            mSenderMobile = getIntent().getStringExtra("senderMobile");
            mSenderId = getIntent().getStringExtra("senderId");

            mSenderName = getIntent().getStringExtra("sn");
            mKYCType = getIntent().getStringExtra("kyc_type");

            if (getIntent().hasExtra("yblDetails")){
                // The extra is JSON text decoded with Gson into the details object used for
                // prefilling.
                yblBeneDetails = new Gson().fromJson(getIntent().getStringExtra("yblDetails"), RKBYBLBeneDetails.class);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Must run before the view lookups below: it sets the field view (the toolbar's root)
            // that tvUnivText is found through.
            initToolbar();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // The preference has the form flag|text, so "Y|some text" gives the flag "Y" and the
            // text "some text". Without '|' the whole value is the flag. With "Y|" split drops the
            // trailing empty piece and reading index 1 throws into the catch after the flag is
            // already set, so the text stays empty.
            universalDMT = PreferenceManager.getDefaultSharedPreferences(this).getString("dmt_univ_ifsc","");

            if (universalDMT != null && universalDMT.contains("|")){
                String[] universalData = universalDMT.split("\\|");
                isUniversalDMT = universalData[0];
                universalDMTText = universalData[1];
            } else isUniversalDMT = universalDMT;

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {

            tvUnivText = view.findViewById(R.id.tvUnivText);
            // The banner text shows only in universal mode. Otherwise its visibility is left as
            // the layout sets it.
            if (isUniversalDMT != null && isUniversalDMT.equalsIgnoreCase("Y")){
                tvUnivText.setVisibility(View.VISIBLE);
                tvUnivText.setText(universalDMTText);
            }
            autoIFSClist = new ArrayList<>();
            bankDetailsTitle = findViewById(R.id.bank_details_title);
            imgPlane = findViewById(R.id.imgPlane);
            bene_mobile_layout = findViewById(R.id.bene_mobile_layout);
            beneMobile = findViewById(R.id.bene_mobile);
            bene_email = findViewById(R.id.bene_email);

            bankNameAutoComplete = findViewById(R.id.spineer_bank_name);
            // The bank list is rebuilt each time the bank name field gains focus, so it picks up a
            // file saved since the last load or a newly granted permission.
            bankNameAutoComplete.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(hasFocus){
                            try {
                                loadSpinerData();
                            }catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                }
            });

            ifscBar = findViewById(R.id.ifscprogress);
            remarksText = findViewById(R.id.remarksText);
            bankNameLayout = findViewById(R.id.anchor);
            viewFullProfile = findViewById(R.id.view_profile);
            viewFullProfile.setOnClickListener(this);
            sendMoneyButton = findViewById(R.id.sendMoneyButton);
            sendMoneyLayout = findViewById(R.id.sendMoneyLayout);
            sendMoneyButton.setOnClickListener(this);
            sendMoneyLayout.setOnClickListener(this);
            beneficiaryNameEditText = findViewById(R.id.beneficiaryNameEditText);
            beneficiaryAccountNumberEditText = findViewById(R.id.beneficiaryAccountNumberEditText);

            acount_layout_with_editetext = findViewById(R.id.acount_layout_with_editetext);

            name_with_editetext = findViewById(R.id.name_with_editetext);
            ifscedit_text_layout = findViewById(R.id.ifscedit_text_layout);
            ifscEditText = findViewById(R.id.ifscEditText);

            // Focus on the IFSC field goes to this activity's onFocusChange, which fills the IFSC
            // from the chosen bank and account.
            ifscEditText.setOnFocusChangeListener(this);
            bankNameValueTextView = findViewById(R.id.bankNameValueTextView);
            branchNameValueTextView = findViewById(R.id.branchNameValueTextView);
            cityValueTextView = findViewById(R.id.cityValueTextView);
            stateValueTextView = findViewById(R.id.stateValueTextView);
            addressValueTextView = findViewById(R.id.addressValueTextView);


            scrollView = findViewById(R.id.scrollView);
            branchNameTextView = findViewById(R.id.branchNameTextView);
            cityTextView = findViewById(R.id.cityTextView);
            stateTextView = findViewById(R.id.stateTextView);
            addressTextView = findViewById(R.id.addressTextView);
            searchIFSCCodeTextView = findViewById(R.id.searchIFSCCodeTextView);
            searchIFSCCodeTextView.setOnClickListener(this);
            // These fields are made visible on purpose: each check in onClick applies only while
            // its field is visible, so this makes name, bank, account and IFSC required.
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
            ifscEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // A lookup fires only when the text reaches exactly 11 characters. Comparing
                    // with dataIfsc (ignoring case) skips a second request when the same code is
                    // typed again, for example after deleting and retyping the last character.
                    if (charSequence.length() == 11) {
                        ifsc = ifscEditText.getText().toString().trim();
                        if (ifsc.length() != 0 && !ifsc.equalsIgnoreCase(dataIfsc)) {
                            dataIfsc = ifsc;
                            ifscBar.setVisibility(View.VISIBLE);
                            NetworkRequestClass nrc = new NetworkRequestClass(RKBYBLAddBeneMoneyTransfer.this, RKBYBLAddBeneMoneyTransfer.this);
                            HashMap<String, String> basicUrlParams = CommonUtility.getBasicUrlParams(RKBYBLAddBeneMoneyTransfer.this);
                            basicUrlParams.put("bankIfsc", ifsc);
                            // This lookup is sent with an empty senderId, the same as in
                            // updateIFSCservice.
                            basicUrlParams.put("senderId", "");
                            basicUrlParams.put("token", CommonUtility.getAuth());
                            basicUrlParams.put("bcAgentId", pref.getString("bcAgentId", ""));

                            // The reply comes back to onResult with the RESULT_CODE_IFSC_DETAILS
                            // tag, which fills the branch labels.
                            nrc.makePostRequest(Constants.FETCH_IFSC_DETAILS, false, basicUrlParams, Constants.RESULT_CODE_IFSC_DETAILS);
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

        try {
            // Setting an 11-character IFSC here fires the text watcher, so a prefilled beneficiary
            // also gets its branch lookup without any typing.
            if (yblBeneDetails!=null){
                beneficiaryNameEditText.setText(yblBeneDetails.getBeneName());
                beneficiaryAccountNumberEditText.setText(yblBeneDetails.getBeneAccNo());
                ifscEditText.setText(yblBeneDetails.getBankIfsc());
                ifscEditText.setFocusable(true);
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onClick(View view) {
        // The back arrow is compared by reference because it is found in the toolbar, not through
        // an id check like the send controls.
        if (view == backArrowImage) {
            try {
                this.onBackPressed();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (view.getId() == (R.id.sendMoneyLayout) || view.getId() == (R.id.sendMoneyButton)) {

            // The trimmed values are kept in fields: beneficiaryName is read again in onResult to
            // build the details for the verify dialog.
            beneficiaryName = beneficiaryNameEditText.getText().toString().trim();
            beneficiaryAccountNumber = beneficiaryAccountNumberEditText.getText().toString().trim();
            ifsc = ifscEditText.getText().toString().trim();

            // Checks run in order and only the first failure shows a toast. The request is sent
            // only when every check passes.
            if (beneficiaryNameEditText.getVisibility() == View.VISIBLE &&
                    beneficiaryName.length() == 0) {
                Toast.makeText(this, getString(R.string.please_enter_name), Toast.LENGTH_LONG).show();
            }

            else if ((bankNameAutoComplete.getText().toString().trim().length() == 0) && (bankNameLayout.getVisibility() == View.VISIBLE)) {
                Toast.makeText(this, getString(R.string.please_enter_bank_name), Toast.LENGTH_LONG).show();

            } else if (beneficiaryAccountNumberEditText.getVisibility() == View.VISIBLE &&
                    beneficiaryAccountNumber.length() == 0) {
                Toast.makeText(this, getString(R.string.please_enter_beneficiary_account_number), Toast.LENGTH_LONG).show();
            }
            else if (beneficiaryAccountNumberEditText.getVisibility() == View.VISIBLE && beneficiaryAccountNumber.matches("[0]+")){
                Toast.makeText(this,R.string.enter_valid_bene_number, Toast.LENGTH_LONG).show();
            }

            else if (ifscEditText.getVisibility() == View.VISIBLE &&
                    ifsc.length() == 0) {
                Toast.makeText(this, getString(R.string.please_enter_ifsc_code), Toast.LENGTH_LONG).show();
            } else if ((beneMobile.getText().toString().trim().length() != 0) && (beneMobile.getText().toString().trim().length() < 10)) {
                Toast.makeText(RKBYBLAddBeneMoneyTransfer.this, getString(R.string.invalid_mobile_no), Toast.LENGTH_LONG).show();
            } else if ((beneMobile.getText().toString().trim().startsWith("0"))) {
                Toast.makeText(RKBYBLAddBeneMoneyTransfer.this, getString(R.string.invalid_mobile_no), Toast.LENGTH_LONG).show();
            }
            else if( (bene_email.getText().toString().trim().length() != 0) && (CommonUtility.emailValidator(bene_email.getText().toString())) ){
                Toast.makeText(this,getString(R.string.enter_email_validation),Toast.LENGTH_LONG).show();
            }
            else {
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

                // The body mixes agent ids from preferences, sender data from the intent, the
                // typed fields, and the branch labels filled by the IFSC lookup. If no lookup
                // reply has arrived, those labels send whatever text they hold.
                HashMap<String, Object> postRequest = CommonUtility.getBasicUrlParamsJson(this);
                postRequest.put("token",  CommonUtility.getAuth());
                postRequest.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
                postRequest.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString("ybl_agent_id", ""));
                postRequest.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
                postRequest.put("senderMobile", mSenderMobile);
                postRequest.put("senderId", mSenderId);
                postRequest.put("beneName", beneficiaryName);
                postRequest.put("beneMobNo", beneMobile.getText().toString().trim());
                postRequest.put("beneEmailId", bene_email.getText().toString().trim());
                postRequest.put("beneAccNo", beneficiaryAccountNumberEditText.getText().toString().trim());
                postRequest.put("bankIfsc",ifscEditText.getText().toString().trim());
                postRequest.put("bankAddr",addressValueTextView.getText().toString());
                postRequest.put("bankState",stateValueTextView.getText().toString());
                postRequest.put("bankCity",cityValueTextView.getText().toString());
                postRequest.put("bankBranch",branchNameValueTextView.getText().toString());

                // The reply is tagged YBL_RKB_RESULT_ADD_BENE, and on success onResult opens the
                // OTP dialog.
                new AEPSNetworkRequestClass(RKBYBLAddBeneMoneyTransfer.this, RKBYBLAddBeneMoneyTransfer.this).makePostRequestObjetMap(Constants.YBL_RKB_SENDER_ADD_BENE, true, postRequest, Constants.YBL_RKB_RESULT_ADD_BENE, "");            }

        }


    }
    private void initToolbar() {
        try {
            // Sets pref again, so the toolbar balance below can read it even if the preference
            // read in onCreate failed.
            pref = PreferenceManager.getDefaultSharedPreferences(RKBYBLAddBeneMoneyTransfer.this);
            mToolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            // The root view found here is kept in the field view and reused by onCreate to find
            // tvUnivText.
            view = mToolbar.getRootView();
            waletBalanceAgent = view.findViewById(R.id.walet_balance);
            toolbarTitleText = view.findViewById(R.id.title_text);
            try {
                toolbarTitleText.setText(R.string.add_bene);

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            walletView = view.findViewById(R.id.wallet_click_view);
            walletView.setOnClickListener(this);
            // The wallet view is hidden but still gets this activity as click listener. onClick
            // ignores it, since it matches neither branch.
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

            // Shows the currency string followed by the stored INIT_BALANCE text, or the currency
            // string alone when none is stored.
            wallet_balance.setText(getResources().getString(R.string.Rs) + pref.getString(Constants.INIT_BALANCE, ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    //Bank Access
    private void loadSpinerData() {

        // New lists on each call, so repeated focus on the bank field never duplicates entries.
        bankNameList = new ArrayList<>();
        bankCodeList = new ArrayList<>();

        String loadcontent;

        // Without storage permission the permission is requested and the content is left empty, so
        // the bundled asset fills the list now. onPermissionsGranted calls this method again once
        // access is given.
        if (hasPermissions(this, CommonUtility.permissionsReadWriteValues())) {
            loadcontent = readDataDMT(RKBYBLAddBeneMoneyTransfer.this);
        } else {
            requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name,
                    WRITE_STORAGE);
            loadcontent = "";
        }


        try {
            // Source order: the saved file's payload array first, then the bundled asset when the
            // file is empty or missing or its array is empty.
            if (loadcontent != null && (!loadcontent.equalsIgnoreCase(""))) {
                JSONObject responseJson = new JSONObject(loadcontent);
                JSONObject payload = responseJson.optJSONObject("payload");

                /*universal DMT uses different keys*/
                String key1="",key2="",key3="";

                // The JSON keys differ by mode. In universal mode the code list is filled from
                // "bankIfsc", so onFocusChange can write a list entry straight into the IFSC
                // field.
                if (isUniversalDMT != null && isUniversalDMT.equalsIgnoreCase("Y")){
                    key1="bankDtls";key2="bankIfsc";key3="bankName";
                } else {
                    key1="bnkDtls";key2="bankcode";key3="bankname";
                }

                JSONArray bnkDtls = null;
                // getJSONArray throws when the key is absent. The outer catch then leaves the
                // lists as filled so far, and the adapter below is still set.
                bnkDtls = payload.getJSONArray(key1);
                if (bnkDtls != null && bnkDtls.length() > 0) {
                    for (int i = 0; i < bnkDtls.length(); i++) {
                        JSONObject jsonObject = bnkDtls.getJSONObject(i);
                        BankList bankList = new BankList();
                        bankNameList.add(jsonObject.getString(key3));
                        bankCodeList.add(jsonObject.getString(key2));
                    }

                } else {
                    try {
                        // Asset entries use "bankName" and "bankCode" in both modes. Only the
                        // asset file chosen in loadJSONFromAsset differs.
                        JSONArray jsonArray = new JSONArray(loadJSONFromAsset());

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            bankNameList.add(object.getString("bankName"));
                            bankCodeList.add(object.getString("bankCode"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    JSONArray jsonArray = new JSONArray(loadJSONFromAsset());

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        bankNameList.add(jsonObject.getString("bankName"));
                        bankCodeList.add(jsonObject.getString("bankCode"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Suggestions come from bankNameList. A picked suggestion becomes the field text that
            // getIndexBankCode later matches to find the code.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, bankNameList);
            bankNameAutoComplete.setAdapter(adapter);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }
    private void showInputDialog(String msg) {
        try {
            // The callback gets (b, inputText): b true means submit, false means cancel. It
            // returns null because the callback must return a value.
            final OtpVerifyDialog otpVerifyDialog = new OtpVerifyDialog(this);
            otpVerifyDialog.setMessage(msg);
            otpVerifyDialog.setCallback((b, inputText) -> {
                if (b) {
                    try {
                        // The OTP is stored in QueryInput before hitVerifyOTPService runs, because
                        // that method reads it from the field.
                        QueryInput = inputText;
                        // An empty OTP shows a toast and returns before dismiss, so the dialog
                        // stays open for another try.
                        if (QueryInput.isEmpty()) {
                            Toast.makeText(this, getString(R.string.please_enter_OTP), Toast.LENGTH_LONG).show();
                            return null;
                        }
                        hitVerifyOTPService();
                    }
                    catch (Exception e) {
                        Crashlytics.logException(e);
                        return null;
                    }
                    try {
                        otpVerifyDialog.dismiss();
                    } catch (Exception ignored) {
                    }


                } else {
                    try {
                        // Cancelling the OTP ends the screen with result code 990, the same code
                        // used when the verify dialog finishes.
                        this.setResult(990);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        otpVerifyDialog.dismiss();
                        RKBYBLAddBeneMoneyTransfer.this.finish();
                    } catch (Exception ignored) {
                    }

                }
                return null;
            });
            otpVerifyDialog.show();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    /**
     * Holds the last OTP typed in the dialog. It is written only by showInputDialog and read by
     * hitVerifyOTPService.
     */
    private String QueryInput;

    private void hitVerifyOTPService() {
        // Sends reqFor "BV" with the beneId from the add reply and the typed OTP. The reply is
        // tagged YBL_RKB_RESULT_VERIFY_OTP in onResult.
        HashMap<String, Object> postRequest = CommonUtility.getBasicUrlParamsJson(this);
        postRequest.put("token",  CommonUtility.getAuth());
        postRequest.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
        postRequest.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString("ybl_agent_id", ""));
        postRequest.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
        postRequest.put("senderMobile", mSenderMobile);
        postRequest.put("reqFor", "BV");
        postRequest.put("beneId", beneId);
        postRequest.put("verificationCode", QueryInput);

        new AEPSNetworkRequestClass(RKBYBLAddBeneMoneyTransfer.this, RKBYBLAddBeneMoneyTransfer.this).makePostRequestObjetMap(Constants.YBL_RKB_VERIFY_OTP, true, postRequest, Constants.YBL_RKB_RESULT_VERIFY_OTP, "");
    }
    public void enableEdittext(){
        // Makes the IFSC, account and name fields focusable, clickable and focusable by touch, so
        // they accept typing.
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
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    //Returns "ifsc|message|showMessage|bankCode"; showMessage == "true" if the message must be shown
    public String generateIFSCAPP(String account,String trasactionData,String bankCodeData) {
        // Order of lookup: bankCodesArray builds the IFSC from account digits. Otherwise
        // universalCodeArray gives a fixed IFSC, or for a BARB code an alert message. An unknown
        // code gives an empty IFSC. For example, "SBIN0" is missing from the first array and found
        // in the universal one, so the result is "SBIN0000000||false|SBIN0". The transaction
        // argument is not read.
        String Account = "";
        String mmpMsg = "";
        String statusCodeMMP = "false";

        try {
            int i = -1;
            // Matching ignores case and stops at the first hit.
            for (int index = 0; index < bankCodesArray.length; index++) {
                if (bankCodesArray[index].equalsIgnoreCase(bankCodeData)){
                    i = index;
                    break;
                }
            }

            String tempUniversalValue;
            if (i != -1){

                //Builds the IFSC from the bank prefix and the leading account digits
                JSONObject jsonObjectIDO = new JSONObject(bankCodesJsonObjects[i]);
                // Takes the first "count" digits of the account number, so an account shorter than
                // count throws here. The catch below then returns the IFSC already in the field with
                // showMessage "false".
                String account_parse = account.substring(0, Integer.parseInt(jsonObjectIDO.getString("count")));
                String IFSC_AUTO = jsonObjectIDO.getString("bankIFSC") + account_parse;
                // Marks the IFSC as built from account digits, so a later "035" lookup reply can
                // replace it with the universal value.
                flagIFSCUnivCheck = true;
                System.out.println("IFSC_AUTO:" + IFSC_AUTO);
                tempUniversalValue = IFSC_AUTO;
                statusCodeMMP = "false";
                Account = IFSC_AUTO;

            }else{
                int universalIndex = -1;

                for (int index = 0; index < universalCodeArray.length; index++) {
                    if (universalCodeArray[index].equalsIgnoreCase(bankCodeData)){
                        universalIndex = index;
                        break;
                    }
                }

                // When the code is in neither array, Account stays "" and the caller writes an
                // empty IFSC, clearing the field.
                if (universalIndex == -1){
                    tempUniversalValue = null;
                    statusCodeMMP = "false";
                } else {

                    // For a BARB code the IFSC is fixed and showMessage is "true", so
                    // onFocusChange shows the message first and writes the IFSC only when the
                    // alert is closed.
                    if (bankCodeData.startsWith("BARB")){
                        mmpMsg = getString(R.string.bank_baroda_validation);
                        Account = "BARB0000000";
                        tempUniversalValue = null;
                        statusCodeMMP = "true";
                    }else{
                        tempUniversalValue = universalValueArray[universalIndex];
                        statusCodeMMP = "false";
                        Account = tempUniversalValue;
                    }

                    System.out.println("IFSC_UNI:" + tempUniversalValue);
                }
            }

            System.out.println("Account:" + tempUniversalValue);
        }catch (Exception e){
            // On any exception the IFSC field's current text is returned, so writing it back
            // leaves the field unchanged.
            Account = ifscEditText.getText().toString();
            mmpMsg = "";
            statusCodeMMP = "false";
        }
        // Callers split on "\\|" and read indexes 0 to 3. An empty message in the middle is kept
        // by split, so index 3 is still the bank code.
        return String.format(Account+"|"+mmpMsg+"|"+statusCodeMMP+"|"+bankCodeData);
    }

    public String generateIFSCAPPUniversal(String trasactionData,String bankCodeData) {
        // Used only from onResult after a "035" lookup reply. It searches just the universal
        // arrays, for example "ANDB0" gives "ANDB0000000||false|ANDB0". An unknown code gives an
        // empty IFSC with "false".
        String Account = "";
        String mmpMsg = "";
        String statusCodeMMP = "true";

        try {
            int i = -1;

            for (int index = 0; index < universalCodeArray.length; index++) {
                if (universalCodeArray[index].equalsIgnoreCase(bankCodeData)){
                    i = index;
                    break;
                }
            }

            // Stays null for an unknown or BARB code and is only printed. Account alone carries
            // the result.
            String tempUniversalValue = null;
            if (i == -1){
                statusCodeMMP = "false";
            } else {

                // As in generateIFSCAPP, a BARB code gets the fixed IFSC plus a message with
                // "true", so onResult shows an alert before applying it.
                if (bankCodeData.startsWith("BARB")){
                    mmpMsg = getString(R.string.bank_baroda_validation);
                    Account = "BARB0000000";
                    tempUniversalValue = null;
                    statusCodeMMP = "true";
                }else{
                    tempUniversalValue = universalValueArray[i];
                    statusCodeMMP = "false";
                    Account = tempUniversalValue;
                }

                System.out.println("IFSC_UNI:" + tempUniversalValue);
            }

            System.out.println("Account:" + tempUniversalValue);

        }catch (Exception e){
            // On an exception the result is an empty IFSC with showMessage "true" and an empty
            // message, so the caller shows an empty alert and then clears the field.
            Account = "";
            mmpMsg = "";
            statusCodeMMP = "true";
        }
        return String.format(Account+"|"+mmpMsg+"|"+statusCodeMMP+"|"+bankCodeData);
    }

    public int getIndexBankCode(String key){
        // A linear scan that ignores case and has no break, so the last matching name wins. For a
        // name listed at indexes 2 and 7 it returns 7. It returns -1 when nothing matches.
        int position = -1;
        for (int i = 0;i<bankNameList.size();i++){
            if (bankNameList.get(i).equalsIgnoreCase(key)){
                position = i;
            }
        }
        return position;
    }

    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = null;

            // The asset file follows the same universal flag as the saved file and the JSON keys
            // in loadSpinerData.
            if (isUniversalDMT != null && isUniversalDMT.equalsIgnoreCase("Y")){
                is = getAssets().open("ifsccode.json");
            } else {
                is = getAssets().open("bankList.json");
            }

            // The whole asset is read in one read call sized by available(), then decoded as
            // UTF-8.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            // Returns null when the asset cannot be opened or read.
            return null;
        }
        return json;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // Works only when the IFSC field gains focus. Losing focus or focus on other fields does
        // nothing.
        if (view.getId() == R.id.ifscEditText) {
            if (b) {
                try {
                    checkAccNo = beneficiaryAccountNumberEditText.getText().toString().trim();
                    checkBankname = bankNameAutoComplete.getText().toString().trim();
                    // The bank name must match a list entry exactly, ignoring case. Text typed
                    // without picking a suggestion may give -1, and then the IFSC is left alone.
                    int positionIndex = getIndexBankCode(bankNameAutoComplete.getText().toString().trim());
                    if (positionIndex != -1) {
                        // Read as: the account changed, or (the bank name changed and both values
                        // are non-empty). For example, the first focus with account "123" differs
                        // from the empty saved copy and fills the IFSC. Focusing again with
                        // nothing changed skips the fill, so a hand-edited IFSC is not
                        // overwritten.
                        if (!(checkAccNoRe.equals(checkAccNo)) || (!(checkBanknameRe.equals(checkBankname)) && checkAccNo.length() != 0 && checkBankname.length() != 0)) {
                            checkAccNoRe = checkAccNo;
                            checkBanknameRe = checkBankname;

                            // In universal mode the list entry already is an IFSC (filled from
                            // "bankIfsc"), so it is written straight in and no account digits are
                            // used.
                            if (isUniversalDMT != null && isUniversalDMT.equalsIgnoreCase("Y")) {

                                String bankCodeData = bankCodeList.get(positionIndex);

                                ifscEditText.setText(bankCodeData);
                                bankCode = bankCodeData;


                            } else {

                                // Outside universal mode the IFSC is built by generateIFSCAPP from
                                // the account and the chosen bank's code, then split into its four
                                // parts.
                                String data = generateIFSCAPP(beneficiaryAccountNumberEditText.getText().toString().trim(), "", bankCodeList.get(positionIndex));
                                final String[] dataList = data.split("\\|");

                                // When showMessage is "true", the IFSC and bankCode are set only
                                // inside the alert's callback, after the user closes it.
                                if (dataList[2].equalsIgnoreCase("true")) {
                                    AlertManagerKt.showAlertDialog(this, "", dataList[1], () -> {
                                        ifscEditText.setText(dataList[0]);
                                        bankCode = dataList[3];
                                        return null;
                                    });
                                } else {
                                    ifscEditText.setText(dataList[0]);
                                    bankCode = dataList[3];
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
    public void onPermissionsGranted(int requestCode) {

        try {
            // Only the storage request from loadSpinerData leads to a reload here. Other request
            // codes are ignored.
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
    public void onResult(String resultData, String tag_json_obj) {
        try {
            // The lookup spinner is hidden on every reply, whatever its tag, since only the IFSC
            // lookup shows it.
            ifscBar.setVisibility(View.GONE);
            // An IFSC reply reveals all the branch labels and fills them with optString, so
            // missing fields show as empty text.
            if (tag_json_obj.equals(Constants.RESULT_CODE_IFSC_DETAILS)) {
                JSONObject jsonObject = new JSONObject(resultData);
                JSONObject payload = jsonObject.optJSONObject("payload");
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
                bankNameValueTextView.setText(payload.optString("bankName"));
                branchNameValueTextView.setText(payload.optString("bankBranch"));
                cityValueTextView.setText(payload.optString("bankCity"));
                stateValueTextView.setText(payload.optString("bankState"));
                addressValueTextView.setText(payload.optString("bankAddress"));
                // Response code "035" means the lookup rejected the code. Any other code copies
                // the returned bank name into the bank field instead.
                if (jsonObject.getString("responseCode").equalsIgnoreCase("035")) {
                    if (flagIFSCUnivCheck){

                        if (isUniversalDMT != null && isUniversalDMT.equalsIgnoreCase("Y")) {
                            // In universal mode the method returns here with flagIFSCUnivCheck
                            // still set, and no fallback IFSC is built.
                            return;
                        }

                        // Swaps the digit-built IFSC for the fixed universal one of the same bank
                        // code saved in bankCode.
                        String data =  generateIFSCAPPUniversal("", bankCode);//generate the UNIV value Here
                        final String[] dataList = data.split("\\|");

                        if (dataList[2].equalsIgnoreCase("true")){
                            AlertManagerKt.showAlertDialog(this,"",dataList[1],()->{
                                ifscEditText.setText(dataList[0]);
                                bankCode = dataList[3];
                                updateIFSCservice();
                                return null;
                            });
                        }else {
                            ifscEditText.setText(dataList[0]);
                            bankCode = dataList[3];
                            // Setting an 11-character IFSC already fires the text watcher, which
                            // sends the lookup and updates dataIfsc. This call then sees the same
                            // code and sends nothing more.
                            updateIFSCservice();
                        }
                        // Cleared right away, so a "035" reply for the universal code does not
                        // start another swap. In the alert path it is cleared before the alert is
                        // closed.
                        flagIFSCUnivCheck = false;
                    }
                } else {
                    bankNameAutoComplete.setText(payload.optString("bankName"));
                }
            } else if (tag_json_obj.equalsIgnoreCase(Constants.YBL_RKB_RESULT_ADD_BENE)){

                try {
                    JSONObject jsonObject = new JSONObject(resultData);

                    // "SU" or "S" means the beneficiary was created. Its id is kept for the OTP
                    // request, and the reply's text becomes the OTP dialog message.
                    if (jsonObject.optString("responseStatus").equalsIgnoreCase("SU") || jsonObject.optString("responseStatus").equalsIgnoreCase("S")){
                        beneId = jsonObject.optString("beneid");
                        showInputDialog(jsonObject.optString("responseDesc"));
                    }else {
                        try {
                            // A logout response code ends the session and clears the task instead
                            // of showing the error.
                            if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)){
                                KotlinCommonUtilityKt.logoutWithClearTask(this,"","","",false);
                                return;
                            }
                            AlertManagerKt.showAlertDialog(this,"",jsonObject.optString("responseDesc"));
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }
                    }

                }catch (Exception e){
                    Crashlytics.logException(e);
                }

            }else if (tag_json_obj.equalsIgnoreCase(Constants.YBL_RKB_RESULT_VERIFY_OTP)){

                try {
                    JSONObject jsonObject = new JSONObject(resultData);

                    if (jsonObject.optString("responseStatus").equalsIgnoreCase("SU") || jsonObject.optString("responseStatus").equalsIgnoreCase("S")){

                        // On a verified OTP the details are bundled for the verify dialog. Here
                        // setBank gets the branch label text, and sender and limit extras are
                        // forwarded from this activity's intent.
                        RKBYBLBeneVerifyDialog dialog = new RKBYBLBeneVerifyDialog(this,true,true);
                        Bundle bundle = new Bundle();
                        RKBYBLBeneDetails yblBeneDetails = new RKBYBLBeneDetails();
                        yblBeneDetails.setBankIfsc(ifscEditText.getText().toString().trim());
                        yblBeneDetails.setBank(branchNameValueTextView.getText().toString());
                        yblBeneDetails.setBeneAccNo(beneficiaryAccountNumberEditText.getText().toString().trim());
                        yblBeneDetails.setBeneMobNo(beneMobile.getText().toString().trim());
                        yblBeneDetails.setBeneId(beneId);
                        yblBeneDetails.setBeneName(beneficiaryName);

                        bundle.putString("beneDetail",new Gson().toJson(yblBeneDetails));
                        bundle.putString("senderMobile",mSenderMobile);
                        bundle.putString("senderName",mSenderName);
                        bundle.putString("senderId",mSenderId);
                        bundle.putString("monTfLimitLeft",getIntent().getStringExtra("monTfLimitLeft"));
                        bundle.putString("TransactionDone",getIntent().getStringExtra("TransactionDone"));
                        bundle.putString("kycStatus",getIntent().getStringExtra("kycStatus"));
                        // The beneficiary status is always sent as "0" from this screen.
                        bundle.putString("beneStatus","0");
                        bundle.putString("kycType",mKYCType);


                        dialog.setArguments(bundle);
                        // The dialog reports back through yblBeneVerifyListener, which closes this
                        // screen.
                        dialog.show(getSupportFragmentManager(), "fragmentDialog");

                    }else {

                        try {

                            if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)){
                                KotlinCommonUtilityKt.logoutWithClearTask(this,"","","",false);
                                return;
                            }

                            // A failed verification shows the message, and only when the alert is
                            // closed sets result 990 and finishes.
                            AlertManagerKt.showAlertDialog(this,"",jsonObject.optString("responseDesc"),()->{

                                try {
                                    this.setResult(990);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    RKBYBLAddBeneMoneyTransfer.this.finish();
                                } catch (Exception ignored) {
                                }

                                return null;
                            });

                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }
                    }

                }catch (Exception e){
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void updateIFSCservice() {
        try {
            // Sends the same lookup as the text watcher, but only when the field holds a code
            // different from dataIfsc. Otherwise it does nothing.
            ifsc = ifscEditText.getText().toString().trim();
            if (ifsc.length() != 0 && !ifsc.equalsIgnoreCase(dataIfsc)) {
                dataIfsc = ifsc;
                ifscBar.setVisibility(View.VISIBLE);
                NetworkRequestClass nrc = new NetworkRequestClass(RKBYBLAddBeneMoneyTransfer.this, RKBYBLAddBeneMoneyTransfer.this);
                HashMap<String, String> basicUrlParams = CommonUtility.getBasicUrlParams(RKBYBLAddBeneMoneyTransfer.this);
                basicUrlParams.put("bankIfsc", ifsc);
                basicUrlParams.put("senderId", "");
                basicUrlParams.put("token", CommonUtility.getAuth());
                basicUrlParams.put("bcAgentId", pref.getString("bcAgentId", ""));

                nrc.makePostRequest(Constants.FETCH_IFSC_DETAILS, false, basicUrlParams, Constants.RESULT_CODE_IFSC_DETAILS);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public String readDataDMT(Context context) {
        String fileName ="";

        // The saved file name follows the universal flag, so each mode reads its own bank list.
        if (isUniversalDMT != null && isUniversalDMT.equalsIgnoreCase("Y")){
            fileName = "UNIV_DMT_BANK.txt";
        } else {
            fileName = "DMT_BANK.txt";
        }

        StringBuffer fileContent = new StringBuffer("");
        // Reads the app's private file line by line and joins the lines with newline characters.
        // The try-with-resources closes the reader.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.openFileInput(fileName)))) {
            String line = "";
            while ((line = reader.readLine()) != null) {
                fileContent.append(line + "\n");
            }
            return fileContent.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A missing or unreadable file returns "", which sends loadSpinerData to the bundled
        // asset.
        return "";
    }

    @Override
    public void yblBeneVerifyListener() {
        // Finishes with result code 990, the same code the cancel paths use, so the caller gets
        // 990 whether the flow finished or was cancelled.
        setResult(990);
        finish();
    }

}
