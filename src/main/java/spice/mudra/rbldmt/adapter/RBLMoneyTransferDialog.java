/*
 * Runs a dialog in which an agent sends money from a known sender to an existing beneficiary, with
 * both parties' details taken from the fragment arguments. The user picks IMPS or NEFT and enters
 * an amount, remarks and an optional beneficiary mobile. onClick checks these inputs, records the
 * amount in the local database and posts a transfer-init JSON request; onResult then opens
 * RBLDoTransaction on an "SU" reply, or shows, logs out or prompts on other replies. Helper
 * methods load a bank list from a stored file or an asset, derive an IFSC from a bank code,
 * request IFSC details and hash an OTP with a seed. mContext is set in onAttach and pref in
 * onCreateView, and nearly every other method depends on both.
 */
package spice.mudra.rbldmt.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import spice.mudra.EKYCModule.BankList;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.activity.SearchIFSCActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.fragment.DoTransacDialog;
import spice.mudra.fragment.NomineeDetailsDialog;
import spice.mudra.interfaces.BeneAdditionInterface;
import spice.mudra.model.TransacConfirmResponse;
import spice.mudra.rbldmt.activity.RBLSenderActivity;
import spice.mudra.rbldmt.dailog.RBLDoTransaction;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

/**
 * Implements VolleyResponse so the network helper classes it creates report back through onResult.
 * It is also the click listener for the IMPS, NEFT, send and IFSC-search controls, the focus
 * listener for the amount and IFSC fields, and the target of the beneficiary OTP callbacks.
 */
public class RBLMoneyTransferDialog extends DialogFragment implements VolleyResponse, View.OnClickListener, View.OnFocusChangeListener, BeneAdditionInterface {

    /**
     * Set in onAttach; views, preferences, toasts and every request use it, so it stays null until
     * the fragment is attached.
     */
    private Context mContext;
    RelativeLayout impsBackground;
    RelativeLayout neftBackground;
    private TextView neftButton;
    TextView sendMoneyButton;
    private TextView impsButton;
    private TextView viewFullProfile;
    private TextView tvUnivText, tvViewCharges;
    LinearLayout neftLayout;
    LinearLayout impsLayout;
    RelativeLayout bottomLayout;
    RelativeLayout top_layout, sendMoneyLayout;
    ImageView selectImps;
    ImageView selectNeft;
    ImageView imgPlane;
    View amountView;
    LinearLayout ll_cardamount;
    private TextView senderNameText;
    private TextView senderBalanceText;
    private TextView mpinText;
    private TextView senderMobileText;
    private TextView beneficiaryNameText;
    private TextView beneficiaryAccountNumberText;
    AutoCompleteTextView ifscEditText;
    private TextView heading;
    AutoCompleteTextView mpinEditText;
    EditText amountEditText;
    AutoCompleteTextView beneMobile;
    private TextView bankNameText;
    AutoCompleteTextView bankNameAutoComplete;
    AutoCompleteTextView remarksText;
    private TextView searchIFSCCodeTextView;
    AutoCompleteTextView beneficiaryNameEditText;
    ProgressBar ifscBar;

    /**
     * These five hold the field values that onClick captures on each click; later requests such as
     * beneficiary addition send whatever the last click read, or null if no click has happened
     * yet.
     */
    private String beneficiaryName;
    AutoCompleteTextView beneficiaryAccountNumberEditText;
    private String beneficiaryAccountNumber;
    private String ifsc;
    private String amount;
    private String mpin;
    ArrayList<HashMap<String, String>> autoIFSClist;

    /**
     * Sender mobile from the "mobile" argument; sent as remitterMobileNo and passed on to the next
     * dialog as "id".
     */
    private String mobile = "";

    /**
     * Sender id from the "senderId" argument, defaulting to ""; it keys the local amount record
     * and goes into IFSC and beneficiary requests.
     */
    private String senderId = "";

    private String senderMobile = "";
    /**
     * Starts as "IMPS", matching the IMPS highlight that onCreateView applies at start; onClick
     * switches it and sends it as remitteMode.
     */
    private String remittType = "IMPS";
    /**
     * Beneficiary id from the "beneid" argument; together with senderId it keys the locally stored
     * last amount.
     */
    private String beneId;
    SharedPreferences pref;
    private LinearLayout bankNameLayout;
    private LinearLayout mpinLayout;
    private TextView branchNameTextView;
    private TextView cityTextView;
    private TextView stateTextView;
    private TextView addressTextView;

    private TextView bankNameValueTextView;
    private TextView branchNameValueTextView;
    private TextView cityValueTextView;
    private TextView stateValueTextView;
    private TextView addressValueTextView;

    private TextView ifscText;

    private LinearLayout bankDetailsTitle;

    /**
     * bankNameList and bankCodeList are parallel lists filled together by loadSpinerData, so index
     * i of one belongs to index i of the other; both stay null until the first load.
     */
    ArrayList<String> bankNameList;
    ArrayList<String> bankCodeList;
    private String action = "";
    private String merchantId = "";
    private String accessToken = "";
    private String uniqueId = "";
    /**
     * These static fields are shared by every instance of the dialog; seed and hashCount feed
     * getMasterHash when a beneficiary is added, and refreshBeneListFlag decides whether the back
     * key sets the refresh preference.
     */
    public static String seed;
    public static String verifyMsg1, verifyMsg2;
    public static int hashCount;
    public static int refreshBeneListFlag;
    private String rbiMandate = "";
    String verifyMessageOne;
    String verifyMessageTwo;
    /**
     * Request code passed to requestAppPermissions; with it, a grant that is already in place
     * reloads the bank list at once.
     */
    int WRITE_STORAGE = 31;
    private String viewChargesLink = "";
    /**
     * Raw preference value of the form flag|text. isUniversalDMT takes the flag and
     * universalDMTText takes the text; a flag of "Y" switches the bank file, the asset and the
     * JSON keys to their universal variants.
     */
    private String universalDMT = "";
    private String isUniversalDMT = "";
    private String universalDMTText = "";

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; all
     * inputs arrive through setArguments instead.
     */
    public RBLMoneyTransferDialog() {
    }


    /**
     * Asks for a title-less window while the dialog is still being built; a window feature can
     * only be requested before any content is added.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Inflates the layout, reads preferences and arguments, and fixes the dialog in its
     * existing-beneficiary form with only amount, remarks and beneficiary mobile editable. The
     * whole body sits in one try, so a failure part way through is logged and the partly wired
     * view is still returned.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.send_money_dialog, container, false);

        // These window calls are wrapped on their own so that a missing dialog window does not
        // stop the rest of the setup.
        try {
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Depends on mContext, which means onAttach must already have run.
            pref = PreferenceManager.getDefaultSharedPreferences(mContext);

        try {
            rbiMandate = pref.getString("ybl_rbi_mandate_flag", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

            autoIFSClist = new ArrayList<>();

        try {

            // Example: "Y|Some text" splits into flag "Y" and text "Some text". "N" has no pipe,
            // so the whole value becomes the flag. "Y|" splits into a single element, so reading
            // array[1] throws after the flag has been set; the catch logs it, the flag stays "Y"
            // and the text stays "".
            universalDMT = pref.getString("dmt_univ_ifsc", "");
            if (universalDMT != null && universalDMT.contains("|")) {
                String array[] = universalDMT.split("\\|");
                isUniversalDMT = array[0];
                universalDMTText = array[1];
            } else {
                isUniversalDMT = universalDMT;
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

            tvUnivText = (TextView) v.findViewById(R.id.tvUnivText);
            // The universal-IFSC notice is shown only when the flag equals "Y", ignoring case;
            // otherwise the view keeps its layout visibility.
            if (this.isUniversalDMT != null && this.isUniversalDMT.equalsIgnoreCase("Y")) {
                tvUnivText.setVisibility(View.VISIBLE);
                tvUnivText.setText(universalDMTText);
            }


       tvViewCharges = (TextView) v.findViewById(R.id.tvViewCharges);

        bankDetailsTitle = (LinearLayout) v.findViewById(R.id.bank_details_title);

        neftLayout = (LinearLayout) v.findViewById(R.id.neftLayout);
        impsLayout = (LinearLayout) v.findViewById(R.id.impsLayout);

        neftBackground = (RelativeLayout) v.findViewById(R.id.neftBackground);
        impsBackground = (RelativeLayout) v.findViewById(R.id.impsBackground);
        bottomLayout = (RelativeLayout) v.findViewById(R.id.bottomLayout);
        top_layout = (RelativeLayout) v.findViewById(R.id.top_layout);

        selectImps = (ImageView) v.findViewById(R.id.selectImps);
        selectNeft = (ImageView) v.findViewById(R.id.selectNeft);
        imgPlane = (ImageView) v.findViewById(R.id.imgPlane);
        amountView = v.findViewById(R.id.amountView);
        ll_cardamount = (LinearLayout) v.findViewById(R.id.ll_cardamount);

        bene_mobile_layout = (LinearLayout) v.findViewById(R.id.bene_mobile_layout);
        beneMobile = (AutoCompleteTextView) v.findViewById(R.id.bene_mobile);

        bankNameAutoComplete = (AutoCompleteTextView) v.findViewById(R.id.spineer_bank_name);
        // Each time the bank name field gains focus, the bank list is rebuilt from file or asset
        // and the field is scrolled into view. Each step has its own try, so a failed load still
        // scrolls.
        bankNameAutoComplete.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                if (hasfocus) {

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

        // Clicking the beneficiary mobile field starts the one-second scroll timer, so the field
        // stays visible while the keyboard opens.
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


        ifscBar = (ProgressBar) v.findViewById(R.id.ifscprogress);
        remarksText = (AutoCompleteTextView) v.findViewById(R.id.remarksText);

        mpinLayout = (LinearLayout) v.findViewById(R.id.mpinLayout);

        bankNameLayout = (LinearLayout) v.findViewById(R.id.anchor);

        impsButton = (TextView) v.findViewById(R.id.impsButton);

        // IMPS is drawn as selected at start, in step with the default remittType; onClick redraws
        // the two buttons whenever either one is tapped.
        impsBackground.setOnClickListener(this);

        neftButton = (TextView) v.findViewById(R.id.neftButton);
        neftBackground.setOnClickListener(this);

        impsBackground.setBackgroundResource(R.drawable.full_white);
        impsButton.setTextColor(getResources().getColor(R.color.blue_background));
        impsLayout.setBackgroundResource(R.drawable.full_white);
        selectImps.setVisibility(View.VISIBLE);

        viewFullProfile = (TextView) v.findViewById(R.id.view_profile);
        viewFullProfile.setOnClickListener(this);

        // Both the button and its surrounding layout are wired to onClick, so a tap on either runs
        // the same validation and send path.
        sendMoneyButton = (TextView) v.findViewById(R.id.sendMoneyButton);
        sendMoneyLayout = (RelativeLayout) v.findViewById(R.id.sendMoneyLayout);

        sendMoneyButton.setOnClickListener(this);
        sendMoneyLayout.setOnClickListener(this);
        searchIFSCCodeTextView = (TextView) v.findViewById(R.id.searchIFSCCodeTextView);

        searchIFSCCodeTextView.setOnClickListener(this);

        beneficiaryNameEditText = (AutoCompleteTextView) v.findViewById(R.id.beneficiaryNameEditText);
        beneficiaryAccountNumberEditText = (AutoCompleteTextView) v.findViewById(R.id.beneficiaryAccountNumberEditText);
        acount_layout_with_editetext = (LinearLayout) v.findViewById(R.id.acount_layout_with_editetext);
        name_with_editetext = (LinearLayout) v.findViewById(R.id.name_with_editetext);
        ifscedit_text_layout = (LinearLayout) v.findViewById(R.id.ifscedit_text_layout);
        ifscEditText = (AutoCompleteTextView) v.findViewById(R.id.ifscEditText);
        ifscEditText.setOnFocusChangeListener(this);
        amountEditText = (EditText) v.findViewById(R.id.amountEditText);
        amountEditText.setOnFocusChangeListener(this);
        senderNameText = (TextView) v.findViewById(R.id.senderNameText);
        senderBalanceText = (TextView) v.findViewById(R.id.senderBalanceText);
        senderMobileText = (TextView) v.findViewById(R.id.senderMobileNumberText);

            // Only the first word of a multi-word name is shown; for example "First Middle Last"
            // is shown as "First". A null name reaches setText unchanged.
            try {
                String senderName = getArguments().getString("senderName");
                if (senderName != null && senderName.contains(" ")) {
                    String[] senderNameStr = senderName.split("\\s");
                    senderNameText.setText(senderNameStr[0]);
                } else {
                    senderNameText.setText(senderName);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        senderBalanceText.setVisibility(View.GONE);

        // The leading space separates the number from its label text in the layout.
        senderMobileText.setText(" " + getArguments().getString("mobile"));

        heading = (TextView) v.findViewById(R.id.heading);

        mpinEditText = (AutoCompleteTextView) v.findViewById(R.id.mpinEditText);
        bankNameValueTextView = (TextView) v.findViewById(R.id.bankNameValueTextView);
        branchNameValueTextView = (TextView) v.findViewById(R.id.branchNameValueTextView);
        cityValueTextView = (TextView) v.findViewById(R.id.cityValueTextView);
        stateValueTextView = (TextView) v.findViewById(R.id.stateValueTextView);
        addressValueTextView = (TextView) v.findViewById(R.id.addressValueTextView);
        scrollView = (ScrollView) v.findViewById(R.id.scrollView);

        cityTextView = (TextView) v.findViewById(R.id.cityTextView);
        stateTextView = (TextView) v.findViewById(R.id.stateTextView);
        addressTextView = (TextView) v.findViewById(R.id.addressTextView);

        beneficiaryNameText = (TextView) v.findViewById(R.id.beneficiaryNameText);
        beneficiaryAccountNumberText = (TextView) v.findViewById(R.id.beneficiaryAccountNumberText);
        ifscText = (TextView) v.findViewById(R.id.ifscText);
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

        // The listener runs on every layout pass of the scroll view and hides the send button
        // whenever the soft keyboard is judged to be open.
        try {
            final View activityRootView = v.findViewById(R.id.scrollView);
            activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {
                            Rect r = new Rect();
                            // r will be populated with the coordinates of your view that area still visible.
                            activityRootView.getWindowVisibleDisplayFrame(r);

                            // Example: with a root height of 2000 px and a visible frame bottom of
                            // 1200 px, heightDiff is 800, which exceeds 15% of 2000 (300), so the
                            // button is hidden; once the keyboard closes and the bottom returns
                            // near 2000 it is shown again.
                            int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom);
                            // Hide the send button while the soft keyboard takes up the screen
                            if (heightDiff > (activityRootView.getRootView().getHeight() * 0.15)) {
                                sendMoneyButton.setVisibility(View.GONE);
                            } else {
                                sendMoneyButton.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


            // Fixed form for an existing beneficiary: bank name, IFSC search, MPIN and the
            // editable name, account and IFSC inputs are hidden, and read-only texts show the
            // beneficiary taken from the arguments.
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

            // These argument values are display-only here; onClick reads the same keys again when
            // it builds the request, so the editable fields are not what gets sent.
            beneId = getArguments().getString("beneid");
            ifscText.setText(getArguments().getString("beneifsc"));
            beneficiaryAccountNumberText.setText(getArguments().getString("beneacc"));
        try {
            String beneName = getArguments().getString("benename");
            if (beneName != null && beneName.contains(" ")) {
                String[] senderNameStr = beneName.split("\\s");
                beneficiaryNameText.setText(senderNameStr[0]);
            } else {
                beneficiaryNameText.setText(beneName);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

          // Read after the views are set up; the text watcher and onClick read these fields later,
          // at event time.
          mobile = getArguments().getString("mobile");
          senderId = getArguments().getString("senderId", "");

            // Stops the hidden IFSC, account and name inputs from taking focus, so their focus
            // listeners and the IFSC derivation cannot fire in this mode.
            disableEdittext();


        // Sends an IFSC details lookup as soon as the field reaches eleven characters.
        ifscEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The length check uses the raw text, but the comparison uses the trimmed text
                // against dataIfsc, so an IFSC that matches the last one looked up, ignoring case,
                // is not requested again.
                if (charSequence.length() == 11) {
                    ifsc = ifscEditText.getText().toString().trim();
                    if (ifsc.length() == 0 || ifsc.equalsIgnoreCase(dataIfsc)) {
                    } else {
                        dataIfsc = ifsc;
                        ifscBar.setVisibility(View.VISIBLE);
                        NetworkRequestClass networkRequestClass = new NetworkRequestClass(RBLMoneyTransferDialog.this, mContext);
                        HashMap<String, String> params = CommonUtility.getBasicUrlParams(mContext);
                        params.put("bankIfsc", ifsc);
                        params.put("senderId", senderId);
                        params.put("token", CommonUtility.getAuth());
                        // The IFSC progress bar shown here is hidden in onResult by any response.
                        params.put("bcAgentId", pref.getString("bcAgentId", ""));
                        networkRequestClass.makePostRequest(Constants.FETCH_IFSC_DETAILS, false, params, Constants.RESULT_CODE_IFSC_DETAILS);
                    }

                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

            // Wires the remaining focus listeners; its failure is logged without affecting the
            // rest of the setup.
            try {
                setTouchClickListener();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return v;
    }

    /**
     * Declared after onCreateView but used throughout; scrollView is the container that every
     * scroll helper moves.
     */
    LinearLayout bene_mobile_layout;
    ScrollView scrollView;
LinearLayout acount_layout_with_editetext, ifscedit_text_layout;
    private LinearLayout name_with_editetext;


    /**
     * checkAccNoRe and checkBanknameRe remember the account and bank pair that last produced an
     * IFSC, so focusing the IFSC field again with the same pair does not overwrite it.
     */
    private String checkAccNo, checkBankname;
    String checkAccNoRe = "", checkBanknameRe = "";
    String veryStatus = "";
    boolean flagIFSCUnivCheck = false;
    /**
     * Holds the bank code or IFSC chosen by the latest derivation in onFocusChange.
     */
    String bankCode = "";
    /**
     * Parallel arrays: the code at index i in universalCodeArray maps to the eleven-character
     * value at index i in universalValueArray, so the two must stay the same length and order.
     */
    String [] universalCodeArray = {"BARB0", "ANDB0", "BKID0", "CNRB0", "CORP0", "HDFC0", "ICIC0", "IBKL0", "IOBA0", "VYSA0", "KARB0", "KVBL0", "ORBC0", "PSIB0", "PUNB0", "SIBL0", "SBIN0", "SYNB0", "FDRL0", "VIJB0", "YESB0"};
    String [] universalValueArray = {"BARB0000000", "ANDB0000000", "BKID0000000","CNRB0000000","CORP0000000","HDFC0000000", "ICIC0000000","IBKL0000000","IOBA0000000","VYSA0000000","KARB0000000","KVBL0000000","ORBC0000000","PSIB0000000","PUNB0000000","SIBL0000000","SBIN0000000","SYNB0000000","FDRL0000000","VIJB0000000","YESB0000000"};
    /**
     * bankCodesArray lists the bankCode of each JSON entry in bankCodesJsonObjects, in the same
     * order, including the one code that appears twice with different counts.
     */
    String [] bankCodesJsonObjects = {"{\"bankCode\":\"ANDB0\",\"bankIFSC\":\"ANDB000\",\"bankName\":\"Andhra Bank\",\"count\":4}","{\"bankCode\":\"BKID0\",\"bankIFSC\":\"BKID000\",\"bankName\":\"Bank Of India\",\"count\":4}","{\"bankCode\":\"CIUB0\",\"bankIFSC\":\"CIUB0000\",\"bankName\":\"City Union Bank\",\"count\":4}","{\"bankCode\":\"CNRB0\",\"bankIFSC\":\"CNRB000\",\"bankName\":\"Canara Bank\",\"count\":4}","{\"bankCode\":\"CORP0\",\"bankIFSC\":\"CORP000\",\"bankName\":\"Corporation Bank\",\"count\":4}","{\"bankCode\":\"FDRL0\",\"bankIFSC\":\"FDRL000\",\"bankName\":\"The fedreal Bank of india\",\"count\":4}","{\"bankCode\":\"HDFC0\",\"bankIFSC\":\"HDFC000\",\"bankName\":\"HDFC Bank\",\"count\":4}","{\"bankCode\":\"IBKL0\",\"bankIFSC\":\"IBKL000\",\"bankName\":\"IDBI\u00a0 Bank\u00a0(16 digits)\",\"count\":4}","{\"bankCode\":\"IBKL0\",\"bankIFSC\":\"IBKL0000\",\"bankName\":\"IDBI\u00a0 Bank\u00a0(15 digits)\",\"count\":3}","{\"bankCode\":\"ICIC0\",\"bankIFSC\":\"ICIC000\",\"bankName\":\"ICICI bank\",\"count\":4}","{\"bankCode\":\"INDB0\",\"bankIFSC\":\"INDB000\",\"bankName\":\"Indusind Bank Limited\",\"count\":4}","{\"bankCode\":\"IOBA0\",\"bankIFSC\":\"IOBA000\",\"bankName\":\"Indian Overseas Bank\",\"count\":4}","{\"bankCode\":\"KARB0\",\"bankIFSC\":\"KARB0000\",\"bankName\":\"Karnataka Bank\",\"count\":3}","{\"bankCode\":\"KVBL0\",\"bankIFSC\":\"KVBL000\",\"bankName\":\"Karur Vysya Bank\",\"count\":4}","{\"bankCode\":\"ORBC0\",\"bankIFSC\":\"ORBC010\",\"bankName\":\"Oriental Bank of Commerce\",\"count\":4}","{\"bankCode\":\"PSIB0\",\"bankIFSC\":\"PSIB000\",\"bankName\":\"Punjab and sind Bank\",\"count\":4}","{\"bankCode\":\"PUNB0\",\"bankIFSC\":\"PUNB0\",\"bankName\":\"Punjab National Bank\",\"count\":6}","{\"bankCode\":\"SIBL0\",\"bankIFSC\":\"SIBL000\",\"bankName\":\"South Indian Bank\",\"count\":4}","{\"bankCode\":\"SYNB0\",\"bankIFSC\":\"SYNB000\",\"bankName\":\"Syndicate Bank\",\"count\":4}","{\"bankCode\":\"UCBA0\",\"bankIFSC\":\"UCBA000\",\"bankName\":\"UCO Bank\",\"count\":4}","{\"bankCode\":\"VIJB0\",\"bankIFSC\":\"VIJB000\",\"bankName\":\"Vijaya Bank\",\"count\":4}","{\"bankCode\":\"VYSA0\",\"bankIFSC\":\"VYSA000\",\"bankName\":\"ING VYSya Bank\",\"count\":4}","{\"bankCode\":\"YESB0\",\"bankIFSC\":\"YESB000\",\"bankName\":\"Yes Bank Of india\",\"count\":4}"};
    String [] bankCodesArray = {"ANDB0","BKID0","CIUB0","CNRB0","CORP0","FDRL0","HDFC0","IBKL0","IBKL0","ICIC0","INDB0","IOBA0","KARB0","KVBL0","ORBC0","PSIB0","PUNB0","SIBL0","SYNB0","UCBA0","VIJB0","VYSA0","YESB0"};

    /**
     * Returns four pipe-joined fields: ifsc|message|confirmFlag|bankCode. A value is produced only
     * when bankCode matches an entry of universalCodeArray, ignoring case, and the type is IMPS. A
     * code starting with "BARB" gets a fixed IFSC, a validation message and flag "true"; any other
     * match gets its universalValueArray entry and flag "false". No match, or NEFT, gives an empty
     * IFSC and "false".
     */
    public String generateIFSCAPP(String bankAccount, String transactionType, String bankCode) {
        String ifsc_uni = "";
        String validationMessage = "";
        String universalConfirmFlag = "true";
        int uniCode = -1;
        try {
            // A linear search that stops at the first match; for example, a code equal to the
            // sixth entry sets uniCode to 5 and, under IMPS, selects universalValueArray[5].
            for (int i = 0; i < universalCodeArray.length; i++) {
                if (universalCodeArray[i].equalsIgnoreCase(bankCode)) {
                    uniCode = i;
                    break;
                }
            }
            String confirmFlag = "false";
            String universalValue = null;
            String resolvedIfsc = "";
            // The "BARB" prefix test is case-sensitive even though the lookup is not, so a
            // lower-case code that matches the first entry takes the else branch and uses
            // universalValueArray[0] with flag "false".
            if (uniCode != -1 && "IMPS".equalsIgnoreCase(transactionType)) {
                if (bankCode.startsWith("BARB")) {
                    validationMessage = mContext.getString(R.string.bank_baroda_validation);
                    resolvedIfsc = "BARB0000000";
                    confirmFlag = "true";
                } else {
                    universalValue = universalValueArray[uniCode];
                    resolvedIfsc = universalValue;
                }
                System.out.println("IFSC_UNI:" + universalValue);
            }

            System.out.println("Account:" + universalValue);
            // The locals are copied out only at the end, so if an exception happens before this
            // point the defaults remain: an empty IFSC, an empty message and a flag of "true".
            ifsc_uni = resolvedIfsc;
            universalConfirmFlag = confirmFlag;

        } catch (Exception Ex) {
            // fall back to the values resolved so far
        }
        // Callers split the result on "\\|"; empty inner fields are kept, so "X||false|C" still
        // splits into four elements.
        String ret = String.format(ifsc_uni + "|" + validationMessage + "|" + universalConfirmFlag + "|" + bankCode);
        return ret;
    }

    /**
     * Same lookup and four-field result as generateIFSCAPP, without an account number parameter.
     */
    public String generateIFSCAPPUniversal(String transactionType, String bankCode) {
        String ifsc_uni = "";
        String validationMessage = "";
        String universalConfirmFlag = "true";
        int uniCode = -1;
        try {
            for (int i = 0; i < universalCodeArray.length; i++) {
                if (universalCodeArray[i].equalsIgnoreCase(bankCode)) {
                    uniCode = i;
                    break;
                }
            }
            String confirmFlag = "false";
            String universalValue = null;
            String resolvedIfsc = "";
            if (uniCode != -1 && "IMPS".equalsIgnoreCase(transactionType)) {
                if (bankCode.startsWith("BARB")) {
                    validationMessage = mContext.getString(R.string.bank_baroda_validation);
                    resolvedIfsc = "BARB0000000";
                    confirmFlag = "true";
                } else {
                    universalValue = universalValueArray[uniCode];
                    resolvedIfsc = universalValue;
                }
                System.out.println("IFSC_UNI:" + universalValue);
            }

            System.out.println("Account:" + universalValue);
            ifsc_uni = resolvedIfsc;
            universalConfirmFlag = confirmFlag;

        } catch (Exception Ex) {
            // fall back to the values resolved so far
        }
        String ret = String.format(ifsc_uni + "|" + validationMessage + "|" + universalConfirmFlag + "|" + bankCode);
        return ret;
    }

    /**
     * Holds the most recent scroll timer; each call to setTimerScrollViewScrolling replaces it
     * with a new one.
     */
    private CountDownTimer mTimer;
    /**
     * Last IFSC sent for lookup; the text watcher and updateIFSCservice compare against it to skip
     * repeat requests.
     */
    String dataIfsc = "";


    /**
     * Scrolls the scroll view so that the top edge of the given view, however deeply nested, sits
     * at the top of the viewport.
     */
    private void scrollToView(final ScrollView scrollViewParent, final View view) {
        try {
            // Get deepChild Offset
            Point childOffset = new Point();
            getDeepChildOffset(scrollViewParent, view.getParent(), view, childOffset);
            // Scroll to child.
            scrollViewParent.smoothScrollTo(0, childOffset.y);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Walks up from the child, adding each view's left and top offset until the parent is the
     * scroll view. Example: a field at top 40 inside a layout at top 300 that sits directly in the
     * scroll view gives y = 40 + 300 = 340. If the chain never reaches mainParent, the cast of a
     * non-ViewGroup parent throws, and the catch logs it while keeping the partial sum.
     */
    private void getDeepChildOffset(final ViewGroup mainParent, final ViewParent parent, final View child, final Point accumulatedOffset) {
        try {
            ViewGroup parentGroup = (ViewGroup) parent;
            accumulatedOffset.x += child.getLeft();
            accumulatedOffset.y += child.getTop();
            if (parentGroup.equals(mainParent)) {
                return;
            }
            getDeepChildOffset(mainParent, parentGroup.getParent(), parentGroup, accumulatedOffset);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Returns the index of the last name equal to bankName, ignoring case, because the loop does
     * not break; it returns -1 when nothing matches. bankNameList must already be loaded.
     */
    public int getIndexBankCode(String bankName) {
        int flag = -1;
        for (int i = 0; i < bankNameList.size(); i++) {
            if (bankNameList.get(i).equalsIgnoreCase(bankName)) {
                flag = i;
            }
        }
        return flag;
    }

    /**
     * No-op in this dialog; the interface requires it.
     */
    @Override
    public void beneOTPSend(String amount, int callFor, TransacConfirmResponse transacConfirmResponse, boolean isRiskMessage) {

    }

    /**
     * No-op in this dialog; the interface requires it.
     */
    @Override
    public void beneOTPSend(String json, String uid) {

    }

    /**
     * Rebuilds both lists on every call. Stored JSON is read only when storage permission is
     * granted; otherwise a permission request is started and jsonStr stays "", so this call falls
     * back to the bundled asset.
     */
    private void loadSpinerData() {

        bankNameList = new ArrayList<>();
        bankCodeList = new ArrayList<>();
        String jsonStr = "";
        if (hasPermissions(getActivity(), CommonUtility.permissionsReadWriteValues())) {
            jsonStr = readDataDMT(mContext);
        } else {
            requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
        }


        try {
            // Three sources in priority order: the stored file's payload array, then the asset
            // when that array is empty, then the asset when no stored text exists.
            if (jsonStr != null && !jsonStr.equalsIgnoreCase("")) {
                JSONObject mainObject = new JSONObject(jsonStr);
                JSONObject payloadObject = mainObject.optJSONObject("payload");

                String arrayKey ="";
                String nameKey = "";
                String codeKey = "";

                // The universal flag selects both the array key and the field names, so the stored
                // file must use the matching schema; in universal mode the code list holds IFSC
                // values rather than bank codes.
                if (this.isUniversalDMT != null && this.isUniversalDMT.equalsIgnoreCase("Y")) {
                    arrayKey = "bankDtls";
                    nameKey = "bankName";
                    codeKey ="bankIfsc";
                }else {
                    arrayKey = "bnkDtls";
                    nameKey = "bankname";
                    codeKey ="bankcode";
                }


                // getJSONArray throws JSONException when the key is absent, which skips the asset
                // fallback and leaves the lists empty.
                JSONArray bankNameAndCodeArray = payloadObject.getJSONArray(arrayKey);


                if (bankNameAndCodeArray != null && bankNameAndCodeArray.length() > 0) {
                    for (int i = 0; i < bankNameAndCodeArray.length(); i++) {
                        JSONObject bankListObject = bankNameAndCodeArray.getJSONObject(i);

                        BankList bankDetail = new BankList();

                        bankNameList.add(bankListObject.getString(nameKey));
                        bankCodeList.add(bankListObject.getString(codeKey));
                    }
                } else {
                    try {
                        JSONArray jsonArray = new JSONArray(loadJSONFromAsset());

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonBankObject = jsonArray.getJSONObject(i);
                            bankNameList.add(jsonBankObject.getString("bankName"));
                            bankCodeList.add(jsonBankObject.getString("bankCode"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            } else {
                try {
                    JSONArray jsonArray = new JSONArray(loadJSONFromAsset());

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonBankObject = jsonArray.getJSONObject(i);
                        bankNameList.add(jsonBankObject.getString("bankName"));
                        bankCodeList.add(jsonBankObject.getString("bankCode"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        try {
            // The adapter wraps the freshly built name list; callers wrap this method in try/catch
            // because other parsing failures propagate out of it.
            ArrayAdapter bankadapter = new ArrayAdapter(mContext, android.R.layout.simple_list_item_1, bankNameList);
            bankNameAutoComplete.setAdapter(bankadapter);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Returns the SHA-256 digest of the UTF-8 bytes as 64 lower-case hex characters. Each byte is
     * masked to 0 to 255, then 0x100 is added, forcing three hex digits, and the first is dropped;
     * for example 0x0A becomes 266, then "10a", then "0a". Any exception, such as a null value, is
     * logged and "" is returned.
     */
    public String getHashedString(String value) {
        StringBuffer hexString = new StringBuffer();
        MessageDigest digest;
        try {
            byte[] valueByte = value.getBytes(Charset.forName("UTF-8"));
            digest = MessageDigest.getInstance("SHA-256");
            digest.update(valueByte);
            byte messageDigest[] = digest.digest();
            for (int i = 0; i < messageDigest.length; i++) {
                String hex = Integer.toString((messageDigest[i] & 0xFF) + 0x100, 16).substring(1);
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (Exception e) {
            Crashlytics.logException(e);
            return "";
        }
    }

    // Rehashes the value hashCount times, inserting the seed at a shrinking offset each round
    public String getMasterHash(int hashCount, String seed, String otp) {
        // Starts from a single hash of the OTP; with hashCount 0 or less the loop is skipped and
        // this is the result.
        String hashFinal = getHashedString(otp);

        // Example with hashCount 2: the first round inserts the seed after the first two hex
        // characters and rehashes, and the second round inserts it after the first character. A
        // count above 64 makes substring throw; that round is logged and skipped but the counter
        // still decreases. The parameter shadows the static field of the same name.
        while (hashCount > 0) {
            try {
                hashFinal = getHashedString(hashFinal.substring(0, hashCount) + seed + hashFinal.substring(hashCount));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            hashCount--;
        }
        return hashFinal;

    }


    /**
     * Widens the dialog window to the full screen width, keeping its height as wrap-content; it
     * returns early when the fragment has no dialog.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null)
            return;

        int dialogWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        getDialog().getWindow().setLayout((int) (dialogWidth * 1.0f), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Takes focus on the root view so it receives key events, and handles the back key itself.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                    // Reacts only on key release, so one back press dismisses once. When
                    // refreshBeneListFlag is 1, "refreshBene" is written with commit, which is
                    // synchronous, before the event is consumed.
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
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
                    return false;
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Reads every input first, then dispatches on the view id. The IMPS and NEFT branches redraw
     * both buttons and set remittType; the send branch validates and posts the init request; the
     * search branch opens IFSC search.
     */
    @Override
    public void onClick(View view) {

        try {

        beneficiaryName = beneficiaryNameEditText.getText().toString().trim();
        beneficiaryAccountNumber = beneficiaryAccountNumberEditText.getText().toString().trim();
        ifsc = ifscEditText.getText().toString().trim();
        amount = amountEditText.getText().toString().trim();
        mpin = mpinEditText.getText().toString().trim();
        if (view.getId() == R.id.impsBackground) {

                impsBackground.setBackgroundResource(R.drawable.full_white);
                impsButton.setTextColor(getResources().getColor(R.color.blue_background));
                impsLayout.setBackgroundResource(R.drawable.full_white);
                selectImps.setVisibility(View.VISIBLE);
                neftLayout.setBackgroundResource(R.drawable.full_white);

                neftBackground.setBackgroundResource(R.drawable.blue_new_round_drawable);
                neftButton.setTextColor(this.mContext.getResources().getColor(R.color.white));
                selectNeft.setVisibility(View.GONE);
                remittType = "IMPS";


        } else if (view.getId() == R.id.neftBackground) {

                impsBackground.setBackgroundResource(R.drawable.blue_new_round_drawable);
                impsButton.setTextColor(getResources().getColor(R.color.white));
                impsLayout.setBackgroundResource(R.drawable.full_white);
                selectImps.setVisibility(View.GONE);
                neftLayout.setBackgroundResource(R.drawable.full_white);
                neftBackground.setBackgroundResource(R.drawable.full_white);
                neftButton.setTextColor(this.mContext.getResources().getColor(R.color.blue_background));
                selectNeft.setVisibility(View.VISIBLE);
                remittType = "NEFT";
                // The NEFT notice appears only when account and IFSC are filled and the bank name
                // section is visible, which never happens in the fixed form set up in
                // onCreateView.
                if (beneficiaryAccountNumberEditText.getText().toString().trim().length() != 0 && ifscEditText.getText().toString().trim().length() != 0 && bankNameLayout.getVisibility() == View.VISIBLE) {
                    AlertManagerKt.showAlertDialog(this, "", getResources().getString(R.string.neft_transaction));
                }


        } else if (view.getId() == R.id.sendMoneyLayout || view.getId() == R.id.sendMoneyButton) {

            // Checks run in order and only the first failure shows a toast. Hidden inputs are
            // skipped through their visibility tests.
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
            } else if(Integer.parseInt(amount.trim())<Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbl_min_limit","0"))){
                Toast.makeText(mContext, getString(R.string.minimum_amount_ybl)+PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbl_min_limit","0"), Toast.LENGTH_LONG).show();
            } else if (mpinLayout.getVisibility() == View.VISIBLE && mpin.length() == 0) {
                Toast.makeText(mContext, getString(R.string.please_enter_mpin), Toast.LENGTH_LONG).show();
            } else if (sendMoneyButton.getText().toString().equalsIgnoreCase("Send Money") && amount.equals("0")) {
                Toast.makeText(mContext, getString(R.string.invalid_amount), Toast.LENGTH_LONG).show();
            } else if (sendMoneyButton.getText().toString().equalsIgnoreCase("Send Money") && amount.startsWith("0") == true) {
                Toast.makeText(mContext, getString(R.string.invalid_amount), Toast.LENGTH_LONG).show();
            } else if (beneMobile.getText().toString().trim().length() != 0 && beneMobile.getText().toString().trim().length() < 10) {
                Toast.makeText(mContext, mContext.getString(R.string.invalid_mobile_no), Toast.LENGTH_LONG).show();
            } else if (beneMobile.getText().toString().trim().startsWith("0")) {
                Toast.makeText(mContext, mContext.getString(R.string.invalid_mobile_no), Toast.LENGTH_LONG).show();
            } else {

                try {
                    MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- RBL Money Transfer", "clicked", "RBL Money Transfer");
                } catch (Exception ax) {
                    Crashlytics.logException(ax);
                }
                try {
                    CommonUtility.hideKeyboard(getActivity());
                } catch (Exception ax) {
                    Crashlytics.logException(ax);
                }
                try {
                    // The local database returns "-1" when no amount is stored for this sender and
                    // beneficiary pair; that decides between adding a new record and updating the
                    // existing one.
                    String amount_str = MudraApplication.getDataBaseInstance().getAmount(senderId, beneId);
                    if (!amount_str.equals("-1")) {
                        MudraApplication.getDataBaseInstance().updateAmount(beneId, senderId, amount);
                    } else {
                        MudraApplication.getDataBaseInstance().addAmount(beneId, senderId, amount);
                    }


                    // Most fields come straight from the fragment arguments; only amount, remarks,
                    // remittance mode, sender mobile and beneficiary mobile reflect the dialog's
                    // own state.
                    JSONObject mParam = CommonUtility.commonParamJSON();
                    JSONObject mReq = new JSONObject();
                    mReq.put("deviceDtlsReqDto", mParam);
                    mReq.put("token", CommonUtility.getAuth());
                    mReq.put("agentMobileNo", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
                    mReq.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                    mReq.put("rblBcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbl_bc_agent_id", ""));
                    mReq.put("reqMedium", "RBLAPP");
                    mReq.put("requestFor", "RBL_AMOUNT_TRANSFER_INIT");

                    mReq.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));

                    mReq.put("amount", amount);
                    mReq.put("bankName", getArguments().getString("bankName"));
                    mReq.put("beneAccountNo", getArguments().getString("beneacc"));
                    mReq.put("beneId", getArguments().getString("beneid"));
                    mReq.put("beneImpsStatus", getArguments().getString("beneImpsStatus"));
                    mReq.put("beneName", getArguments().getString("benename"));
                    mReq.put("beneficiaryStatus", getArguments().getString("beneStatus"));
                    mReq.put("consumedLimit", getArguments().getString("TransactionDone"));
                    mReq.put("ifsc", getArguments().getString("beneifsc"));
                    mReq.put("kycstatus", getArguments().getString("kycStatus"));
                    mReq.put("paymentRemarks", remarksText.getText().toString().trim());
                    mReq.put("remaininglimit", getArguments().getString("monthLimitLeft"));
                    mReq.put("remitteMode", remittType);
                    mReq.put("remitterId", getArguments().getString("senderId"));
                    mReq.put("remitterMobileNo", mobile);
                    mReq.put("remittername", getArguments().getString("senderName"));
                    mReq.put("remitterstatus", getArguments().getString("senderStatus"));
                    mReq.put("beneEmailId", "");
                    mReq.put("beneMobNo", beneMobile.getText().toString().trim());

                    AEPSNetworkRequestClass aepsNetworkRequestClass = new AEPSNetworkRequestClass(this, mContext);
                    // The reply arrives in onResult under RBL_DMT_RESULT_TRANS_INIT; the boolean
                    // argument is passed through as given.
                    aepsNetworkRequestClass.makePostRequestJsonRBL(Constants.RBL_DMT_TRANS_INIT, true, mReq, Constants.RBL_DMT_RESULT_TRANS_INIT, "");
                } catch (Exception ax) {
                    Crashlytics.logException(ax);
                }

            }
        } else if (view.getId() == R.id.searchIFSCCodeTextView) {
            // Request code 199 is matched in onActivityResult, which also requires result code
            // 100.
            Intent intent = new Intent(mContext, SearchIFSCActivity.class);
            startActivityForResult(intent, 199);
        }

        } catch (Exception ax){
            Crashlytics.logException(ax);
        }

    }


    /**
     * Shows msg in the shared alert helper with an empty title.
     */
    private void errorMessageDialog(String msg) {

        AlertManagerKt.showAlertDialog(this, "", msg);

    }

    /**
     * Logs the user out and clears the task through the shared helper; any failure is logged.
     */
    private void logoutUser() {

        try {
            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Keeps the attaching activity as the context for the whole dialog; this must happen before
     * onCreateView reads preferences.
     */
    @Override
    public void onAttach(Activity mContext) {
        super.onAttach(mContext);
        this.mContext = mContext;
    }


    /**
     * PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when every
     * permission was granted. For example [0, 0] reloads the bank list and [0, -1] does not. An
     * empty result, as when the request is cancelled, is skipped by the length check.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int totalGrantedPermission = 0;
        for (int i : grantResults) {
            totalGrantedPermission += i;
        }
        if (grantResults.length > 0 && totalGrantedPermission == 0) {
            try {
                loadSpinerData();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }


    /**
     * Hides the IFSC progress bar on every response. Only the transfer-init result code is
     * processed further; other codes, including the IFSC lookup, stop after hiding the bar.
     */
    @Override
    public void onResult(final String resultdata, String result_code) {


        try {
            ifscBar.setVisibility(View.GONE);

            if (resultdata != null && result_code.equalsIgnoreCase(Constants.RBL_DMT_RESULT_TRANS_INIT)) {
                try {
                    JSONObject mainObject = new JSONObject(resultdata);
                    if (mainObject.optString("responseStatus").equalsIgnoreCase("SU")) {

                        try {
                            String paylaod = mainObject.optString("payload");
                            JSONObject paylaodObject = new JSONObject(paylaod);

                            // The next dialog receives the raw response, identity fields from the
                            // arguments, and the payload's transId, cb, vflag and amount. It is
                            // shown through the activity's support fragment manager, so mContext
                            // must be an AppCompatActivity, and this dialog is dismissed only
                            // after the show call.
                            RBLDoTransaction doTransacDialog = new RBLDoTransaction();

                            Bundle bundle = new Bundle();
                            bundle.putString("data", resultdata);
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

                            bundle.putString("tranId", paylaodObject.optString("transId"));
                            bundle.putString("seqId", "");
                            bundle.putString("cb", paylaodObject.optString("cb"));
                            bundle.putString("vFlag", paylaodObject.optString("vflag"));
                            bundle.putString("senderId", getArguments().getString("senderId"));
                            bundle.putString("amount", paylaodObject.optString("amount"));


                            doTransacDialog.setArguments(bundle);
                            doTransacDialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");

                            dismiss();


                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {

                        try {
                            // Failure handling: the logout code ends the session, "040" asks for
                            // confirmation and on OK hands the sender mobile to the hosting
                            // RBLSenderActivity, and any other code shows responseDesc.
                            if (mainObject.optString("responseCode").equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);

                            } else if (mainObject.optString("responseCode").equalsIgnoreCase("040")) {
                                AlertManagerKt.showAlertDialog(mContext, "",
                                        mainObject.optString("responseDesc"), getResources().getString(R.string.ok), getResources().getString(R.string.cancel), (Function1<Boolean, Unit>) isOk -> {
                                            if (isOk) {
                                                try {
                                                    ((RBLSenderActivity) mContext).promptToYesBankTransaction(mobile,"040");
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            }
                                            return null;
                                        });
                            } else {
                                AlertManagerKt.showAlertDialog(this, "",
                                        mainObject.optString("responseDesc"));

                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }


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
     * Reads the app-private bank file chosen by the universal flag, appending "\n" after each
     * line. A missing file raises an IOException that is printed, and "" is returned, which makes
     * loadSpinerData fall back to the asset.
     */
    public String readDataDMT(Context context) {
        String ret = "";

        String filename  = "";
        if (this.isUniversalDMT != null && this.isUniversalDMT.equalsIgnoreCase("Y")) {
            filename = "UNIV_DMT_BANK.txt";
        }else {
            filename = "DMT_BANK.txt";
        }



        StringBuffer stringBuffer = new StringBuffer();
        try (BufferedReader inputReader = new BufferedReader(new InputStreamReader(context.openFileInput(filename)))) {
            String inputString;

            while ((inputString = inputReader.readLine()) != null) {
                stringBuffer.append(inputString + "\n");
            }
            ret = stringBuffer.toString();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Adds the checkSelfPermission results; any denied permission contributes -1, making the total
     * nonzero. Both rationale branches then request the same permissions. When everything is
     * already granted and the code is WRITE_STORAGE, the bank list is reloaded immediately.
     */
    public void requestAppPermissions(final String[] requestedPermissions, final int stringId, final int requestCode) {
        int permissionCheck = 0;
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
     * Opens the asset that matches the universal flag and reads it whole into a buffer sized by
     * available(); on IOException it returns null.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is;

            if (this.isUniversalDMT != null
                    && this.isUniversalDMT.equalsIgnoreCase("Y")) {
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
     * Runtime permissions exist only from API 23, so older devices return true; a null context or
     * permission array also returns true. Otherwise it returns false at the first permission that
     * is not granted.
     */
    public boolean hasPermissions(Context mContext, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mContext != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Same lookup as the text watcher: it is skipped when the IFSC is empty or equals dataIfsc,
     * ignoring case; otherwise dataIfsc is updated before the request so repeat calls are
     * suppressed.
     */
    public void updateIFSCservice() {
        try {
            ifsc = ifscEditText.getText().toString().trim();
            if (ifsc.length() == 0 || ifsc.equalsIgnoreCase(dataIfsc)) {
            } else {
                dataIfsc = ifsc;
                ifscBar.setVisibility(View.VISIBLE);
                NetworkRequestClass networkRequestClass = new NetworkRequestClass(this, mContext);
                HashMap<String, String> params = CommonUtility.getBasicUrlParams(mContext);
                params.put("bankIfsc", ifsc);
                params.put("senderId", senderId);
                params.put("token", CommonUtility.getAuth());
                params.put("bcAgentId", pref.getString("bcAgentId", ""));
                networkRequestClass.makePostRequest(Constants.FETCH_IFSC_DETAILS, false, params, Constants.RESULT_CODE_IFSC_DETAILS);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Amount focus scrolls and clears the field, so the user types a fresh amount. IFSC focus
     * derives an IFSC from the chosen bank, but only when the bank name section is visible.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
            if (v.getId() == R.id.amountEditText && hasFocus) {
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
            } else if (v.getId() == R.id.ifscEditText && hasFocus) {

                if (bankNameLayout.getVisibility() == View.VISIBLE) {
                    try {
                        scrollToView(scrollView, ifscedit_text_layout);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        checkAccNo = beneficiaryAccountNumberEditText.getText().toString().trim();
                        checkBankname = bankNameAutoComplete.getText().toString().trim();
                        int bankListAccess = getIndexBankCode(bankNameAutoComplete.getText().toString().trim());

                        // Because && binds tighter than ||, this reads: a bank is found AND (the
                        // account changed OR (the bank changed AND both are non-empty)). For
                        // example, a changed account number alone triggers derivation even when it
                        // is empty.
                        if (bankListAccess != -1 && (!checkAccNoRe.equals(checkAccNo)
                                || !checkBanknameRe.equals(checkBankname) && checkAccNo.length() != 0 && checkBankname.length() != 0)) {
                                checkAccNoRe = checkAccNo;
                                checkBanknameRe = checkBankname;


                                // In universal mode the code list already holds IFSC values, so
                                // the selected entry is used directly.
                                if (this.isUniversalDMT != null
                                        && this.isUniversalDMT.equalsIgnoreCase("Y")) {

                                    String ifscCode = bankCodeList.get(bankListAccess);
                                    ifscEditText.setText(ifscCode);
                                    bankCode = ifscCode;

                                } else {
                                    // Otherwise generateIFSCAPP is split into its four fields. A
                                    // "true" flag shows the message and applies the IFSC only when
                                    // the dialog is confirmed; "false" applies it at once, which
                                    // can be an empty string that clears the field.
                                    String[] validateIfscCodeArray = generateIFSCAPP(beneficiaryAccountNumberEditText.getText().toString().trim(), remittType, bankCodeList.get(bankListAccess)).split("\\|");

                                    if (validateIfscCodeArray[2].equalsIgnoreCase("true")) {
                                        AlertManagerKt.showAlertDialog(mContext, "", validateIfscCodeArray[1],
                                                (Function0<Unit>) () -> {
                                                    try {
                                                        ifscEditText.setText(validateIfscCodeArray[0]);
                                                        bankCode = validateIfscCodeArray[3];
                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                    return null;
                                                });
                                    } else {
                                        ifscEditText.setText(validateIfscCodeArray[0]);
                                        bankCode = validateIfscCodeArray[3];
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
     * Smooth-scrolls toward y 1000 every 100 ms for one second, so the scroll view keeps following
     * the focused field while the keyboard finishes opening.
     */
    private void setTimerScrollViewScrolling() {
        try {
            mTimer = new CountDownTimer(1000, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    try {
                        scrollView.smoothScrollTo(0, 1000);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void onFinish() {
                    try {
                        // Runs after the final tick; it cancels the timer that has just finished.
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
     * These listeners ignore the focus flag, so the account and MPIN fields scroll into view both
     * when they gain focus and when they lose it, and the beneficiary mobile starts the scroll
     * timer on either change.
     */
    private void setTouchClickListener() {
        try {
            beneficiaryAccountNumberEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasfocus) {
                    scrollToView(scrollView, acount_layout_with_editetext);
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            mpinEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasfocus) {
                    scrollToView(scrollView, mpinEditText);
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            beneMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasfocus) {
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


    /**
     * Removes focus and click handling from the IFSC, account and name inputs so they cannot be
     * edited or trigger their focus listeners.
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
     * A resend asks the server again through the beneficiary-addition initiate request, with
     * requestType "RESEND".
     */
    @Override
    public void resendOTP() {
        sendBeneAdditionInitiate("RESEND");
    }

    /**
     * Builds the beneficiary-addition initiate request from the field values captured at the last
     * click, tagged with requestFor "BA".
     */
    private void sendBeneAdditionInitiate(String requestType) {

        CustomDialogNetworkRequest networkRequestClass = new CustomDialogNetworkRequest(this, mContext);
        HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(mContext);

        params.put("beneName", beneficiaryName);
        params.put("beneAccNo", beneficiaryAccountNumber);
        params.put("bankIfsc", ifsc);
        params.put("senderId", senderId);
        params.put("beneEmailId", "");
        params.put("beneMobileNo", beneMobile.getText().toString().trim());
        params.put("beneMMId", "");
        params.put("requestType", requestType);
        params.put("requestFor", "BA");
        params.put("senderMobile", mobile);
        params.put("token", CommonUtility.getAuth());
        params.put("bcAgentId", pref.getString("bcAgentId", ""));

        networkRequestClass.makePostRequestObjetMap(Constants.URL_INITIATE, true, params, Constants.RESULT_CODE_URL_INITIATE, "");
    }


    /**
     * With from == 1 the OTP becomes the mpin for a beneficiary-addition request, hashed with the
     * static seed and hashCount. Otherwise the payload picks the next dialog: response code "030"
     * opens DoTransacDialog, insFlag "Y" opens NomineeDetailsDialog with the transId, and anything
     * else opens DoTransacDialog. Each of these hashes the OTP with the payload's own seed and
     * hash count.
     */
    @Override
    public void beneOTPSend(String data, int from, TransacConfirmResponse payload) {
        try {
            CommonUtility.hideKeyboard((AppCompatActivity) mContext);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        if (from == 1) {
            NetworkRequestClass networkRequestClass = new NetworkRequestClass(this, mContext);
            HashMap<String, String> params = CommonUtility.getBasicUrlParams(mContext);
            params.put("beneName", beneficiaryName);
            params.put("beneAccNo", beneficiaryAccountNumber);
            params.put("bankIfsc", ifsc);
            params.put("mpin", getMasterHash(hashCount, seed, data));
            params.put("senderId", senderId);
            params.put("beneEmailId", "");
            params.put("beneMobileNo", beneMobile.getText().toString().trim());
            params.put("beneMMId", "");
            params.put("remittRemarks", remarksText.getText().toString().trim());
            params.put("remittMode", remittType);
            params.put("senderMobile", mobile);
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", pref.getString("bcAgentId", ""));
            networkRequestClass.makePostRequest(Constants.BENEFICIARY_ADDITION, false, params, Constants.RESULT_CODE_BENE_NEW_ADD);
        } else {

            if (payload.getResponseCode().equalsIgnoreCase("030")) {
                try {
                    DoTransacDialog doTransacDialog = new DoTransacDialog();
                    Bundle b = new Bundle();
                    b.putParcelable("data", payload);
                    b.putString("id", senderId);
                    // The payload's hash count is a string; a non-numeric value throws, and the
                    // catch logs it without showing the next dialog.
                    b.putString("otp", getMasterHash(Integer.parseInt(payload.getPayload().getHashCount()), payload.getPayload().getSeed(), data));
                    b.putString("senderMobile", getArguments().getString("senderMobile"));
                    b.putString("senderBalance", senderBalanceText.getText().toString());
                    doTransacDialog.setArguments(b);
                    doTransacDialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");
                    dismiss();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                if (payload.getPayload().getInsFlag().equalsIgnoreCase("Y")) {
                    try {
                        NomineeDetailsDialog doTransacDialog = new NomineeDetailsDialog();
                        Bundle b = new Bundle();
                        b.putParcelable("data", payload);
                        b.putString("id", senderId);
                        b.putString("otp", getMasterHash(Integer.parseInt(payload.getPayload().getHashCount()), payload.getPayload().getSeed(), data));
                        b.putString("transId", payload.getPayload().getTransId());
                        b.putString("senderMobile", getArguments().getString("senderMobile"));
                        b.putString("senderBalance", senderBalanceText.getText().toString());
                        doTransacDialog.setArguments(b);
                        doTransacDialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");
                        dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    try {
                        DoTransacDialog doTransacDialog = new DoTransacDialog();
                        Bundle b = new Bundle();
                        b.putParcelable("data", payload);
                        b.putString("id", senderId);
                        b.putString("otp", getMasterHash(Integer.parseInt(payload.getPayload().getHashCount()), payload.getPayload().getSeed(), data));
                        b.putString("senderMobile", getArguments().getString("senderMobile"));
                        b.putString("senderBalance", senderBalanceText.getText().toString());
                        doTransacDialog.setArguments(b);
                        // This branch shows the dialog through getFragmentManager, while the other
                        // two branches use the activity's support fragment manager.
                        doTransacDialog.show(getFragmentManager(), "fragmentDialog");
                        dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Accepts only the IFSC search started with code 199 and a result code of 100. A null ifsc
        // extra throws at the length check, and the catch logs it.
        if (requestCode == 199 && resultCode == 100 && data != null) {

            try {
                String ifsc = data.getExtras().getString("ifsc");
                String bankname = data.getExtras().getString("bank");
                ifscEditText.setText(ifsc);
                bankNameAutoComplete.setText(bankname);
                // This lookup does not check or update dataIfsc. Setting the text above can also
                // start the watcher's own lookup when the value has eleven characters and is new.
                if (ifsc.length() == 0) {
                } else {
                    ifscBar.setVisibility(View.VISIBLE);
                    NetworkRequestClass networkRequestClass = new NetworkRequestClass(this, mContext);
                    HashMap<String, String> params = CommonUtility.getBasicUrlParams(mContext);
                    params.put("bankIfsc", ifsc);
                    params.put("senderId", senderId);
                    params.put("token", CommonUtility.getAuth());
                    params.put("bcAgentId", pref.getString("bcAgentId", ""));
                    networkRequestClass.makePostRequest(Constants.FETCH_IFSC_DETAILS, false, params, Constants.RESULT_CODE_IFSC_DETAILS);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Shows the given message in the shared alert helper; any failure is logged.
     */
    private  void serviceNotAvailable(String message) {
        try {
            AlertManagerKt.showAlertDialog(this, "", message);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Sends a session request with the transaction details nested as a JSON string under
     * "txnDetails". Amount and mode are the values captured at the last click, and the reply is
     * tagged FETCH_IBL_DATA.
     */
    public void getIBLCredentials() {

        try {
            HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(getActivity());
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("requestType", "TXN");
            JSONObject object = new JSONObject();
            object.put("beneAccNo", getArguments().getString("beneacc"));
            object.put("bankIfsc", getArguments().getString("beneifsc"));
            object.put("senderMobile", mobile);
            object.put("remittAmount", amount);
            object.put("remittMode", remittType);
            object.put("remittRemarks", remarksText.getText().toString().trim());
            object.put("udf1", "");
            object.put("udf2", "");
            object.put("udf3", "");
            object.put("udf4", "");
            object.put("udf5", "");
            params.put("txnDetails", object.toString());


            CustomDialogNetworkRequest cdn = new CustomDialogNetworkRequest(this, mContext);

            cdn.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "ppi/ibl/session/v1", true, params, Constants.FETCH_IBL_DATA, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Posts a redirect-session request tagged SESSION_DMT_REDIRECT_CONSTANT. userDetails1 joins
     * the sender mobile and the "senderID" argument with a pipe.
     */
    public void makeWayInRequest() {
        CustomDialogNetworkRequest networkRequestClass = new CustomDialogNetworkRequest(this, mContext);
        HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(mContext);
        params.put("token", CommonUtility.getAuth());
        params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("bcAgentId", ""));
        params.put("appId","YOUR_APP_ID");
        params.put("reqFor","SENDER_KYC");
        params.put("ot","");
        params.put("userDetails1",mobile+"|"+getArguments().getString("senderID"));
        networkRequestClass.makePostRequestObjetMap(Constants.SESSION_DMT_REDIRECT, true, params, Constants.SESSION_DMT_REDIRECT_CONSTANT,"");
    }



}
