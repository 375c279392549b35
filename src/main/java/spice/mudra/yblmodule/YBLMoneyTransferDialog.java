/*
 * A dialog that collects the amount, transfer mode, optional beneficiary mobile and remarks for a
 * transfer to a beneficiary already described in the fragment arguments, validates them, records
 * the amount in the local database and posts a transaction-initiate request. Replies arrive in
 * onResult, keyed by a result tag. A successful initiate either opens a YBLDoTransaction dialog
 * or, when a stored mandate flag is "m" and the wallet type is NON-KYC, saves the transaction in
 * shared preferences and opens YBLEkycActivity. Supporting methods build a bank name and code list
 * from a cached file or a bundled asset, derive an IFSC from a bank code and account number, fetch
 * IFSC details, and hash an OTP with a seed before beneficiary addition or the follow-on dialogs.
 * A preference that marks universal mode decides which file, asset and JSON keys are used.
 * onAttach must set mContext and onCreateView must bind the views before any handler runs, because
 * every handler reads both.
 */
package spice.mudra.yblmodule;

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
import android.text.Html;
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
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

/**
 * Acts as its own network callback, click and focus listener and OTP callback target, so each
 * request made here reports back into onResult or one of the beneOTPSend overloads. The host
 * activity must be an AppCompatActivity, since mContext is cast to it to reach the support
 * fragment manager and to hide the keyboard. The arguments read include senderName, mobile,
 * senderMobile, senderLimit, beneid, benename, beneacc, beneifsc, bankName, wallet_type,
 * monthLimitLeft, pancardstatus and senderID.
 */
public class YBLMoneyTransferDialog extends DialogFragment implements VolleyResponse, View.OnClickListener, View.OnFocusChangeListener, BeneAdditionInterface {
    /**
     * Request code handed to requestAppPermissions for the read and write permissions. When
     * permissions are already granted and this code is passed, the bank list is loaded at once
     * rather than after a permission reply.
     */
    int WRITE_STORAGE = 31;

    AutoCompleteTextView ifscEditText;
    EditText amountEditText;

    AutoCompleteTextView remarksText;
    ArrayList<HashMap<String, String>> autoIFSClist;
    /**
     * Bank names shown by the bank name autocomplete, kept parallel to bankCodeList so that index
     * i of one matches index i of the other. Both lists are null until loadSpinerData first runs,
     * and getIndexBankCode iterates over this one.
     */
    ArrayList<String> bankNameList;
    SharedPreferences pref;

    //Variable for packing the json request parameters
    private String senderId = "";
    private String senderMobile = "";
    /**
     * Sender mobile taken from the "mobile" argument in onCreateView. It is sent as senderMobile
     * in the initiate, beneficiary and IBL requests.
     */
    private String mobile = "";
    private String beneficiaryName;
    private String beneficiaryAccountNumber;
    /**
     * Trimmed IFSC text as last read by onClick, the IFSC text watcher or updateIFSCservice, and
     * sent as bankIfsc when a beneficiary is added.
     */
    private String ifsc ;
    /**
     * Last IFSC for which a details request was sent. A new request is skipped when the current
     * code equals it ignoring case, so the same code typed twice in a row is fetched only once.
     */
    String dataIfsc = "";
    private String checkAccNo;
    private String checkBankname;
    /**
     * Account number and bank name for which an IFSC was last derived in onFocusChange. With the
     * account unchanged and the bank name unchanged or either value empty, derivation is skipped,
     * so refocusing the IFSC field does not overwrite a code already placed there.
     */
    String checkAccNoRe = "";
    String checkBanknameRe = "";
    /**
     * Trimmed amount text, refreshed on every click handled by onClick. It stays null until the
     * first click, and onResult and getIBLCredentials read whatever value it holds then.
     */
    private String amount;
    private String mpin;
    /**
     * Transfer mode, "IMPS" by default and switched by the two mode buttons. It is sent as
     * remittMode, and when universal codes are used for derivation only IMPS yields an IFSC.
     */
    private String remittType = "IMPS";
    /**
     * Beneficiary id from the "beneid" argument; with senderId it keys the amount stored in the
     * local database.
     */
    private String beneId;
    private String action = "";
    private String merchantId = "";
    private String accessToken = "";
    private String uniqueId = "";
    /**
     * Mandate flag read from preferences when the view is created; onResult reads the preference
     * again rather than this copy.
     */
    private String rbiMandate = "";
    private String universalDMT = "";
    /**
     * "Y" turns on universal mode, which switches the cached file name, the asset name, the JSON
     * keys used by loadSpinerData and the way an IFSC is filled in onFocusChange.
     */
    private String isUniversalDMT = "";
    /**
     * Text after the pipe in the universal preference, shown in tvUnivText when universal mode is
     * on.
     */
    private String universalDMTText = "";
    /**
     * Codes parallel to bankNameList. In universal mode they come from each entry's bankIfsc
     * field, and otherwise from bankcode in the cached file or bankCode in the asset.
     */
    ArrayList<String> bankCodeList;
    RelativeLayout sendMoneyLayout;
    TextView sendMoneyButton;
    LinearLayout acount_layout_with_editetext, ifscedit_text_layout;
    private LinearLayout name_with_editetext;
    RelativeLayout bottomLayout, top_layout;
    /**
     * Made visible when an IFSC details request starts. onResult hides it for every reply whatever
     * the tag, so a reply to any request clears it.
     */
    ProgressBar ifscBar;

    //View Initialization

    private Context mContext;
    private TextView heading;
    LinearLayout impsLayout, neftLayout;
    private LinearLayout mpinLayout, bankNameLayout, bankDetailsTitle;
    RelativeLayout impsBackground, neftBackground;
    ImageView selectImps, selectNeft, imgPlane;
    AutoCompleteTextView mpinEditText;
    ScrollView scrollView;
    private TextView senderBalanceText;
    private TextView senderNameText;
    private TextView senderMobileText;
    private TextView tvUnivText;
    private TextView impsButton;
    private TextView neftButton;
    private TextView bankNameValueTextView;
    private TextView branchNameValueTextView;
    private TextView cityValueTextView;
    private TextView stateValueTextView;
    private TextView addressValueTextView;
    private TextView cityTextView;
    private TextView stateTextView;
    private TextView addressTextView;
    private TextView viewFullProfile;
    private TextView beneficiaryNameText;
    private TextView beneficiaryAccountNumberText;
    private TextView ifscText;
    private TextView searchIFSCCodeTextView;
    private TextView branchNameTextView;
    View amountView;

    private TextView mpinText;
    private TextView bankNameText;

    /**
     * Most recent scroll timer. Each call to setTimerScrollViewScrolling replaces this reference
     * with a new timer.
     */
    private CountDownTimer mTimer;
    String verifyMessageOne;
    String verifyMessageTwo;
    public static String verifyMsg1;
    public static String verifyMsg2;
    /**
     * seed and hashCount are public static, so every instance shares them. They feed getMasterHash
     * when an OTP is hashed for beneficiary addition.
     */
    public static String seed;
    public static int hashCount;
    /**
     * When it equals 1, a back press stores refreshBene as true in the default preferences before
     * the dialog closes.
     */
    public static int refreshBeneListFlag;
    /**
     * Bank code that went with the last derived IFSC, taken from the fourth part of
     * generateIFSCAPP's reply or straight from bankCodeList in universal mode.
     */
    String bankCode = "";
    String veryStatus = "";
    /**
     * Set to true by generateIFSCAPP once table-based derivation gets past the account substring;
     * nothing in this class sets it back to false.
     */
    boolean flagIFSCUnivCheck = false;

    AutoCompleteTextView bankNameAutoComplete;
    AutoCompleteTextView beneficiaryNameEditText;
    AutoCompleteTextView beneficiaryAccountNumberEditText;
    LinearLayout ll_cardamount, bene_mobile_layout;
    AutoCompleteTextView beneMobile;

    /**
     * Parallel to universalValueArray by index. Each value is its code followed by six zeros,
     * which gives a fixed 11-character IFSC used when no entry in bankCodesArray matches.
     */
    String[] universalCodeArray = {"BARB0", "ANDB0", "BKID0", "CNRB0", "CORP0", "HDFC0", "ICIC0", "IBKL0", "IOBA0", "VYSA0", "KARB0", "KVBL0", "ORBC0", "PSIB0", "PUNB0", "SIBL0", "SBIN0", "SYNB0", "FDRL0", "VIJB0", "YESB0"};
    String[] universalValueArray = {"BARB0000000", "ANDB0000000", "BKID0000000", "CNRB0000000", "CORP0000000", "HDFC0000000", "ICIC0000000", "IBKL0000000", "IOBA0000000", "VYSA0000000", "KARB0000000", "KVBL0000000", "ORBC0000000", "PSIB0000000", "PUNB0000000", "SIBL0000000", "SBIN0000000", "SYNB0000000", "FDRL0000000", "VIJB0000000", "YESB0000000"};

    /**
     * Parallel to bankCodesArray: entry i holds the bankCode found at bankCodesArray[i]. In every
     * entry, the length of bankIFSC plus count is 11. For example, a seven-character prefix takes
     * four account digits, and the five-character prefix with count 6 takes six, so each derived
     * code has the 11 characters that the IFSC text watcher waits for. A new entry must be added
     * to both arrays at the same index.
     */
    String[] bankCodesJsonObjects = {"{\"bankCode\":\"ANDB0\",\"bankIFSC\":\"ANDB000\",\"bankName\":\"Andhra Bank\",\"count\":4}",
            "{\"bankCode\":\"BKID0\",\"bankIFSC\":\"BKID000\",\"bankName\":\"Bank Of India\",\"count\":4}",
            "{\"bankCode\":\"CIUB0\",\"bankIFSC\":\"CIUB0000\",\"bankName\":\"City Union Bank\",\"count\":3}",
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
     * Lookup keys for bankCodesJsonObjects. IBKL0 appears twice, and generateIFSCAPP stops at the
     * first match, so the entry at index 7 (count 4) is the one used for that code.
     */
    String[] bankCodesArray = {"ANDB0",
            "BKID0",
            "CIUB0",
            "CNRB0",
            "CORP0",
            "FDRL0",
            "HDFC0",
            "IBKL0",
            "IBKL0",
            "ICIC0",
            "INDB0",
            "IOBA0",
            "KARB0",
            "KVBL0",
            "ORBC0",
            "PSIB0",
            "PUNB0",
            "SIBL0",
            "SYNB0",
            "UCBA0",
            "VIJB0",
            "VYSA0",
            "YESB0"};

    /**
     * Keeps the attaching activity as mContext. Nearly every other method reads it, so nothing
     * here can run before attachment.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mContext = activity;
    }

    /**
     * The no-title feature has to be requested before the dialog's content is set, and
     * DialogFragment sets the content only after this method returns, so it is requested on the
     * freshly created dialog.
     */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        //Request No title
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Async task listener for the failure or response from the HTTP network
     *
     * @param result         Response from the network for POST CALL
     * @param RESULT_TAG_TAG Tag of the request to identify which POST call was made to the network.
     */
    @Override
    public void onResult(String result, final String RESULT_TAG_TAG) {
        // The progress bar is hidden first, for every tag and even for a null result. Only a
        // non-null reply tagged RESULT_CODE_TRANSC_CONF is parsed further; replies to IFSC
        // details, beneficiary addition, initiate, session redirect or IBL data requests stop
        // here.
        try {
            ifscBar.setVisibility(View.GONE);
            if (result != null && RESULT_TAG_TAG.equalsIgnoreCase(Constants.RESULT_CODE_TRANSC_CONF)) {
                try {
                    // responseStatus decides the branch: "SU" moves on to the next step, "FL"
                    // shows the description or logs out, and any other value may log out and
                    // always shows the description. If payload is missing, jsonObject is null, and
                    // the first optString on it throws inside a try that only logs.
                    JSONObject mainObject = new JSONObject(result);
                    final JSONObject jsonObject = mainObject.optJSONObject("payload");
                    String responseStatus = mainObject.optString("responseStatus");
                    String responseCode = mainObject.optString("responseCode");
                    String responseDescription = mainObject.optString("responseDesc");
                    if (responseStatus.equalsIgnoreCase("SU")) {
                        try {
                            // Takes the mandate path only when the stored flag equals "m" ignoring
                            // case and wallet_type is "NON-KYC". A missing wallet_type argument
                            // throws here and is logged by the catch below, so neither the alert
                            // nor the transaction dialog appears.
                            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_rbi_mandate_flag", "") != null &&
                                    PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_rbi_mandate_flag", "").equalsIgnoreCase("m") &&
                                    getArguments().getString("wallet_type").equalsIgnoreCase("NON-KYC")) {
                                try {
                                    Context context = mContext;
                                    // The message is the stored mandate text parsed as HTML. The
                                    // callback receives true for the positive button, and it
                                    // returns null to meet the function type of the Kotlin helper.
                                    AlertManagerKt.showAlertDialog(context, "",
                                            Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(context).getString("ybl_rbi_message", "")),
                                            getResources().getString(R.string.ok),
                                            getResources().getString(R.string.cancel),
                                            (positive) -> {
                                                        if (positive) {

                                                            try {
                                                                // Stores everything needed to resume the transfer
                                                                // after eKYC under fixed keys, with YBL_TRANSFER
                                                                // marking that a transfer is pending. commit writes
                                                                // synchronously, so the values are saved before the
                                                                // activity is finished below.
                                                                pref.edit().putString("transactionActionYBL", "RESULT_CODE_TRANSC_CONF_YBL")
                                                                        .putString("transactionDataYBL", result)
                                                                        .putString("senderMobile", getArguments().getString("senderMobile"))
                                                                        .putString("id", mobile)
                                                                        .putString("beneId", getArguments().getString("beneid"))
                                                                        .putString("senderName", getArguments().getString("senderName"))
                                                                        .putString("senderBalance", senderBalanceText.getText().toString())
                                                                        .putString("beneName", getArguments().getString("benename"))
                                                                        .putString("beneAccountNo", getArguments().getString("beneacc"))
                                                                        .putString("beneIfsc", getArguments().getString("beneifsc"))
                                                                        .putString("remitType", remittType)
                                                                        .putString("remitAmount", amount)
                                                                        .putString("tranId", jsonObject.optString("transId"))
                                                                        .putString("seqId", jsonObject.optString("seqId"))
                                                                        .putBoolean("YBL_TRANSFER", true)
                                                                        .commit();

                                                                try {
                                                                    // The eKYC screen gets the sender mobile; the host
                                                                    // activity is then finished, which also removes this
                                                                    // dialog.
                                                                    Intent i = new Intent(getActivity(), YBLEkycActivity.class);
                                                                    i.putExtra("mobileNumber", getArguments().getString("senderMobile"));
                                                                    startActivity(i);
                                                                    Activity a = (Activity) mContext;
                                                                    a.finish();
                                                                } catch (Exception e) {
                                                                    Crashlytics.logException(e);
                                                                }

                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                        return null;
                                            });

                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                try {
                                    // Hands the raw reply and the transfer details to the next
                                    // dialog. Unlike the mandate path, senderMobile here comes
                                    // from the "mobile" argument, and cb and vFlag from the
                                    // payload are passed only on this path.
                                    YBLDoTransaction doTransacDialog = new YBLDoTransaction();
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
                                    bundle.putString("seqId", jsonObject.optString("seqId"));
                                    bundle.putString("cb", jsonObject.optString("cb"));
                                    bundle.putString("vFlag", jsonObject.optString("vFlag"));
                                    doTransacDialog.setArguments(bundle);
                                    // The next dialog is shown on the activity's fragment manager
                                    // before this one is dismissed, so the user moves straight
                                    // from one dialog to the other.
                                    doTransacDialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");
                                    this.dismiss();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else if (responseStatus.equalsIgnoreCase("FL")) {
                        try {
                            // On failure, the session-expiry code logs the user out and clears the
                            // task; any other failure code shows the server description under the
                            // transaction-confirm title.
                            if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            } else {
                                AlertManagerKt.showAlertDialog(mContext, getString(R.string.trans_confirm), responseDescription);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        try {
                            // For an unknown status, a logout is started when the code matches,
                            // and the description is still shown afterwards in every case.
                            if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        AlertManagerKt.showAlertDialog(this, "", responseDescription);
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
     * On Click Listener for the response from the views
     *
     * @param view View clicked in the app
     */
    public void onClick(View view) {
        // All inputs are re-read on every click, before the id is checked, so the fields that
        // later callbacks use (amount, ifsc, beneficiary details) hold the values from the most
        // recent click.
        try {
            beneficiaryName = beneficiaryNameEditText.getText().toString().trim();
            beneficiaryAccountNumber = beneficiaryAccountNumberEditText.getText().toString().trim();
            ifsc = ifscEditText.getText().toString().trim();
            amount = amountEditText.getText().toString().trim();
            mpin = mpinEditText.getText().toString().trim();
            // Selects IMPS: the IMPS tile turns white with blue text and a check mark, and the
            // NEFT tile goes back to the blue drawable.
            if (view.getId() == R.id.impsBackground) {
                impsBackground.setBackgroundResource(R.drawable.full_white);
                impsButton.setTextColor(getResources().getColor(R.color.blue_background));
                impsLayout.setBackgroundResource(R.drawable.full_white);
                selectImps.setVisibility(View.VISIBLE);
                neftLayout.setBackgroundResource(R.drawable.full_white);
                neftBackground.setBackgroundResource(R.drawable.blue_new_round_drawable);
                neftButton.setTextColor(mContext.getResources().getColor(R.color.white));
                selectNeft.setVisibility(View.GONE);
                remittType = "IMPS";
            } else if (view.getId() == R.id.neftBackground) {
                impsBackground.setBackgroundResource(R.drawable.blue_new_round_drawable);
                impsButton.setTextColor(getResources().getColor(R.color.white));
                impsLayout.setBackgroundResource(R.drawable.full_white);
                selectImps.setVisibility(View.GONE);
                neftLayout.setBackgroundResource(R.drawable.full_white);
                neftBackground.setBackgroundResource(R.drawable.full_white);
                neftButton.setTextColor(mContext.getResources().getColor(R.color.blue_background));
                selectNeft.setVisibility(View.VISIBLE);
                remittType = "NEFT";
                // The NEFT notice appears only when an account and IFSC are filled in and the bank
                // name row is visible. onCreateView hides that row, so the notice stays off in the
                // layout built there.
                if (beneficiaryAccountNumberEditText.getText().toString().trim().length() != 0 && ifscEditText.getText().toString().trim().length() != 0 && bankNameLayout.getVisibility() == View.VISIBLE)
                    AlertManagerKt.showAlertDialog(mContext, "", getResources().getString(R.string.neft_transaction));

            } else if (view.getId() == R.id.sendMoneyLayout || view.getId() == R.id.sendMoneyButton) {
                // Checks run in this order, and the first one that fails shows a toast and stops.
                // Checks on fields that are hidden are skipped through their visibility tests.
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
                } else if (sendMoneyButton.getText().toString().equalsIgnoreCase("Send Money") && amount.equals("0")) {
                    Toast.makeText(mContext, getString(R.string.invalid_amount), Toast.LENGTH_LONG).show();
                } else if (sendMoneyButton.getText().toString().equalsIgnoreCase("Send Money") && amount.startsWith("0")) {
                    Toast.makeText(mContext, getString(R.string.invalid_amount), Toast.LENGTH_LONG).show();
                } else if (beneMobile.getText().toString().trim().length() != 0 && beneMobile.getText().toString().trim().length() < 10) {
                    Toast.makeText(mContext, mContext.getString(R.string.invalid_mobile_no), Toast.LENGTH_LONG).show();
                } else if (beneMobile.getText().toString().trim().startsWith("0")) {
                    Toast.makeText(mContext, mContext.getString(R.string.invalid_mobile_no), Toast.LENGTH_LONG).show();
                } else {
                    try {
                        // Analytics, keyboard hiding and the request each sit in their own try
                        // block, so a failure in one does not stop the others.
                        MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- YBL Money Transfer", "clicked", "YBL Money Transfer");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        CommonUtility.hideKeyboard(getActivity());
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        // getAmount returns "-1" when no amount is stored for this sender and
                        // beneficiary, so the first transfer inserts a row and later ones update
                        // it.
                        if (!MudraApplication.getDataBaseInstance().getAmount(senderId, beneId).equals("-1")) {
                            MudraApplication.getDataBaseInstance().updateAmount(beneId, senderId, amount);
                        } else {
                            MudraApplication.getDataBaseInstance().addAmount(beneId, senderId, amount);
                        }
                        CustomDialogNetworkRequest networkRequest = new CustomDialogNetworkRequest(this, mContext);
                        HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(mContext);
                        params.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("ybl_agent_id", ""));
                        params.put("clientId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("client_id", ""));
                        // Beneficiary details come from the arguments rather than the hidden edit
                        // fields, while mobile, remarks and mode come from the live views.
                        params.put("beneName", getArguments().getString("benename"));
                        params.put("beneAccNo", getArguments().getString("beneacc"));
                        params.put("bankIfsc", getArguments().getString("beneifsc"));
                        params.put("bankName", getArguments().getString("bankName"));
                        params.put("amount", amount);
                        // remittType is always "M", and the chosen IMPS or NEFT value travels
                        // separately as remittMode.
                        params.put("remittType", "M");
                        params.put("beneId", getArguments().getString("beneid"));
                        params.put("beneEmailId", "");
                        params.put("beneMobNo", beneMobile.getText().toString().trim());
                        params.put("beneMMId", "");
                        params.put("paymntRemrks", remarksText.getText().toString().trim());
                        params.put("remittMode", remittType);
                        params.put("kycType", getArguments().getString("wallet_type"));
                        params.put("senderName", getArguments().getString("senderName"));
                        params.put("monTfLimitLeft", getArguments().getString("monthLimitLeft"));
                        params.put("panCardStatus", getArguments().getString("pancardstatus"));
                        params.put("senderMobile", mobile);
                        params.put("reqDMTName", "BCYBL");
                        params.put("token", CommonUtility.getAuth());
                        params.put("bcAgentId", pref.getString("bcAgentId",""));
                        // The reply carries RESULT_CODE_TRANSC_CONF, which is the only tag that
                        // onResult processes beyond hiding the progress bar.
                        networkRequest.makePostRequestObjetMap(Constants.YBL_CORE_URL + "trans/initiateReq/v1", Boolean.TRUE, params, Constants.RESULT_CODE_TRANSC_CONF, "");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } else if (view.getId() == R.id.searchIFSCCodeTextView) {
                // Request code 199 is what onActivityResult matches before reading the chosen IFSC
                // and bank.
                Intent ifscActivity = new Intent(mContext, SearchIFSCActivity.class);
                startActivityForResult(ifscActivity, 199);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    /**
     * Returns true below Android M and when the context or the permission array is null. Otherwise
     * it returns false at the first permission that is not granted.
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
     * In both branches the fragment's requestPermissions is called, and the answer arrives in
     * onRequestPermissionsResult. stringId is not read.
     */
    public void requestAppPermissions(final String[] requestedPermissions, final int stringId, final int requestCode) {
        int permissionCheck = PackageManager.PERMISSION_GRANTED;
        boolean shouldShowRequestPermissionRationale = false;
        for (String permission : requestedPermissions) {
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum stays 0 only when
            // every permission is granted. For two permissions with one denied, the sum is 0 + 0 -
            // 1 = -1, and permissions are requested.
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
            // With everything already granted, only the WRITE_STORAGE code loads the bank list
            // straight away.
            if (requestCode == WRITE_STORAGE) {
                try {
                    loadSpinerData();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission must be granted (sum of results is 0) before the bank list is loaded
        int grantSum = 0;
        for (int grantResult : grantResults) {
            grantSum += grantResult;
        }
        // The length check matters because an interrupted request delivers empty arrays, whose sum
        // is also 0. The list is reloaded for any request code.
        if (grantResults.length > 0 && grantSum == 0) {
            try {
                loadSpinerData();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }


    /**
     * oFocus change listener for the views and edit text fields on focus for validation
     *
     * @param view     View clicked in the app
     * @param hasFocus boolean for focus status
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // When the amount field gains focus, the scroll view starts moving toward the bottom and
        // the field is cleared, so any amount typed earlier has to be entered again.
        if (view.getId() == R.id.amountEditText && hasFocus) {
            try {
                setTimerScrollViewScrolling();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                amountEditText.setText("");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (view.getId() == R.id.ifscEditText && hasFocus) {
            // IFSC derivation runs only while the bank name row is visible, and only for a bank
            // name that exactly matches, ignoring case, an entry in bankNameList.
            if (bankNameLayout.getVisibility() == View.VISIBLE) {
                try {
                    scrollToView(scrollView, ifscedit_text_layout);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    checkAccNo = beneficiaryAccountNumberEditText.getText().toString().trim();
                    checkBankname = bankNameAutoComplete.getText().toString().trim();
                    int index = getIndexBankCode(bankNameAutoComplete.getText().toString().trim());
                    if (index != -1) {
                        // No work is done when the account is unchanged and the bank name is
                        // unchanged or either value is empty; otherwise the new pair is remembered
                        // and a code is derived.
                        if (checkAccNoRe.equals(checkAccNo) && (checkBanknameRe.equals(checkBankname) || checkAccNo.length() == 0 || checkBankname.length() == 0)) {

                        } else {
                            checkAccNoRe = checkAccNo;
                            checkBanknameRe = checkBankname;
                            // In universal mode the code list already holds full IFSC values, so
                            // the matched entry goes straight into the field. An 11-character
                            // value there also fires the text watcher's details request.
                            if (isUniversalDMT != null && isUniversalDMT.equalsIgnoreCase("Y")) {
                                String code = bankCodeList.get(index);
                                ifscEditText.setText(code);
                                bankCode = code;
                            } else {
                                String acc = "";
                                acc = beneficiaryAccountNumberEditText.getText().toString().trim();
                                // The reply splits into IFSC, message, flag and bank code. Java's
                                // split drops only trailing empty parts, so an empty message in
                                // the middle still leaves four parts.
                                String[] ifscPlusCount = generateIFSCAPP(acc, remittType, bankCodeList.get(index)).split("\\|");
                                // Flag "true" comes only from the BARB branch for IMPS: the
                                // message is shown first, and the fixed code is filled in after
                                // the user acknowledges it.
                                if (ifscPlusCount[2].equalsIgnoreCase("true")) {
                                    AlertManagerKt.showAlertDialog(mContext, "", ifscPlusCount[1], () -> {
                                        ifscEditText.setText(ifscPlusCount[0]);
                                        bankCode = ifscPlusCount[3];
                                        return null;
                                    });
                                } else {
                                    ifscEditText.setText(ifscPlusCount[0]);
                                    bankCode = ifscPlusCount[3];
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
     * When view is visible after the pause or navigation from other views
     */

    @Override
    public void onResume() {
        // The root view is made focusable and given focus so that it receives key events, and the
        // back key is then handled here instead of by the default dialog handling.
        super.onResume();
        try {
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {

                    // Acts on ACTION_UP only, so a single press dismisses once. Returning true
                    // consumes the event.
                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        try {
                            dismiss();
                            // The refresh preference is written only when the shared static flag
                            // equals 1; commit saves it synchronously.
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
     * When view is visible
     */
    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, and the window cannot be
        // sized then.
        if (getDialog() == null) {
            return;
        }
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        // Makes the dialog as wide as the screen, with its height following the content.
        getDialog().getWindow().setLayout((int) (1f * width), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * onCreateView when the view is being laid onto the screen and instantiation of objects is done here
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.send_money_dialog, container, false);
        try {
            try {
                // Transparent window, hidden soft keyboard at open and a dim level from Constants.
                // A failure here is logged and the rest of setup continues.
                getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // pref is kept for later reads of bcAgentId in requests and for the mandate save
                // in onResult.
                pref = PreferenceManager.getDefaultSharedPreferences(mContext);
                try {
                    rbiMandate = pref.getString("ybl_rbi_mandate_flag", "");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                autoIFSClist = new ArrayList<>();

                try {
                    // The preference is a flag, optionally followed by a pipe and display text.
                    // "Y|some text" gives the flag "Y" and the text "some text", while a value
                    // with no pipe is used whole as the flag. With "Y|" the split leaves one part,
                    // so reading the text throws after the flag is already set to "Y", and the
                    // text stays empty.
                    universalDMT = pref.getString("dmt_univ_ifsc", "");
                    if (universalDMT != null && universalDMT.contains("|")) {
                        String[] universalDMTArray = universalDMT.split("\\|");
                        isUniversalDMT = universalDMTArray[0];
                        universalDMTText = universalDMTArray[1];
                    } else {
                        isUniversalDMT = universalDMT;
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                tvUnivText = view.findViewById(R.id.tvUnivText);

                if (isUniversalDMT != null && isUniversalDMT.equalsIgnoreCase("Y")) {
                    tvUnivText.setVisibility(View.VISIBLE);
                    tvUnivText.setText(universalDMTText);
                }

                bankDetailsTitle = view.findViewById(R.id.bank_details_title);
                neftLayout = view.findViewById(R.id.neftLayout);
                impsLayout = view.findViewById(R.id.impsLayout);
                neftBackground = view.findViewById(R.id.neftBackground);
                impsBackground = view.findViewById(R.id.impsBackground);
                bottomLayout = view.findViewById(R.id.bottomLayout);
                top_layout = view.findViewById(R.id.top_layout);
                selectImps = view.findViewById(R.id.selectImps);
                selectNeft = view.findViewById(R.id.selectNeft);

                imgPlane = view.findViewById(R.id.imgPlane);
                amountView = view.findViewById(R.id.amountView);
                ll_cardamount = view.findViewById(R.id.ll_cardamount);

                bene_mobile_layout = view.findViewById(R.id.bene_mobile_layout);
                beneMobile = view.findViewById(R.id.bene_mobile);


                // Each time the bank name field gains focus, the lists are rebuilt from file or
                // asset, the adapter is replaced and the field is scrolled into view.
                bankNameAutoComplete = view.findViewById(R.id.spineer_bank_name);
                bankNameAutoComplete.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        try {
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
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                });
                // A tap on the beneficiary mobile starts the bottom-scroll timer so the field
                // stays above the keyboard.
                beneMobile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                remarksText = view.findViewById(R.id.remarksText);

                mpinLayout = (LinearLayout) view.findViewById(R.id.mpinLayout);
                bankNameLayout = view.findViewById(R.id.anchor);
                impsButton = view.findViewById(R.id.impsButton);
                // Both mode tiles route to onClick, which switches remittType and the styling.
                impsBackground.setOnClickListener(this);
                neftButton = view.findViewById(R.id.neftButton);
                neftBackground.setOnClickListener(this);

                // Starts with the IMPS styling to match the default remittType of "IMPS".
                impsBackground.setBackgroundResource(R.drawable.full_white);
                impsButton.setTextColor(getResources().getColor(R.color.blue_background));
                impsLayout.setBackgroundResource(R.drawable.full_white);
                selectImps.setVisibility(View.VISIBLE);

                viewFullProfile = (TextView) view.findViewById(R.id.view_profile);
                viewFullProfile.setOnClickListener(this);

                sendMoneyButton = view.findViewById(R.id.sendMoneyButton);
                sendMoneyLayout = view.findViewById(R.id.sendMoneyLayout);
                // The button and its surrounding layout both trigger the same validation and send
                // path in onClick.
                sendMoneyButton.setOnClickListener(this);
                sendMoneyLayout.setOnClickListener(this);

                searchIFSCCodeTextView = (TextView) view.findViewById(R.id.searchIFSCCodeTextView);
                searchIFSCCodeTextView.setOnClickListener(this);

                beneficiaryNameEditText = view.findViewById(R.id.beneficiaryNameEditText);
                beneficiaryAccountNumberEditText = view.findViewById(R.id.beneficiaryAccountNumberEditText);
                acount_layout_with_editetext = view.findViewById(R.id.acount_layout_with_editetext);
                name_with_editetext = view.findViewById(R.id.name_with_editetext);
                ifscEditText = view.findViewById(R.id.ifscEditText);
                // IFSC focus goes to onFocusChange, which derives a code when the bank name row is
                // visible.
                ifscEditText.setOnFocusChangeListener(this);
                ifscedit_text_layout = view.findViewById(R.id.ifscedit_text_layout);

                amountEditText = view.findViewById(R.id.amountEditText);
                amountEditText.setOnFocusChangeListener(this);

                senderNameText = view.findViewById(R.id.senderNameText);
                senderBalanceText = view.findViewById(R.id.senderBalanceText);
                senderMobileText = view.findViewById(R.id.senderMobileNumberText);

                try {
                    // Only the first word of the sender name is shown, split on a single
                    // whitespace character, so "alpha beta" displays as "alpha".
                    String senderName = getArguments().getString("senderName");
                    if (senderName != null && senderName.contains(" ")) {
                        String[] senderName1 = senderName.split("\\s");
                        senderNameText.setText(senderName1[0]);
                    } else {
                        senderNameText.setText(senderName);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // The balance view is hidden, but its text is still copied as senderBalance into
                // the arguments of the next dialog.
                senderBalanceText.setVisibility(View.GONE);
                senderMobileText.setText(" " + getArguments().getString("mobile"));
                heading = (TextView) view.findViewById(R.id.heading);

                mpinEditText = view.findViewById(R.id.mpinEditText);

                bankNameValueTextView = view.findViewById(R.id.bankNameValueTextView);
                branchNameValueTextView = view.findViewById(R.id.branchNameValueTextView);
                cityValueTextView = view.findViewById(R.id.cityValueTextView);
                stateValueTextView = view.findViewById(R.id.stateValueTextView);
                addressValueTextView = view.findViewById(R.id.addressValueTextView);
                scrollView = view.findViewById(R.id.scrollView);

                cityTextView = view.findViewById(R.id.cityTextView);
                stateTextView = view.findViewById(R.id.stateTextView);
                addressTextView = view.findViewById(R.id.addressTextView);

                beneficiaryNameText = view.findViewById(R.id.beneficiaryNameText);
                beneficiaryAccountNumberText = view.findViewById(R.id.beneficiaryAccountNumberText);
                ifscText = view.findViewById(R.id.ifscText);

                // A tap on the amount field, which may already have focus and so gets no focus
                // event, also starts the bottom-scroll timer.
                amountEditText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                    final View activityRootView = view.findViewById(R.id.scrollView);
                    activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            Rect r = new Rect();
                            activityRootView.getWindowVisibleDisplayFrame(r);
                            int screenHeight = activityRootView.getRootView().getHeight();
                            // The keyboard height is the part of the root view below the visible
                            // frame. For example, a screen height of 2000 with the visible bottom
                            // at 1400 gives 600, which is above 300 (0.15 of 2000), so the send
                            // button is hidden.
                            int keypadHeight = screenHeight - r.bottom;
                            if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                                sendMoneyButton.setVisibility(View.GONE);
                            } else {
                              sendMoneyButton.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                // The layout is set for an existing beneficiary: the name, account and IFSC edit
                // fields and the bank name, IFSC search and MPIN rows are hidden, and read-only
                // texts show the values from the arguments.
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

                beneId = getArguments().getString("beneid");

                ifscText.setText(getArguments().getString("beneifsc"));
                beneficiaryAccountNumberText.setText(getArguments().getString("beneacc"));

                try {
                    // As with the sender, only the first word of the beneficiary name is
                    // displayed.
                    String beneficiaryName = getArguments().getString("benename");
                    if (beneficiaryName != null && beneficiaryName.contains(" ")) {
                        String[] beneName = beneficiaryName.split("\\s");
                        beneficiaryNameText.setText(beneName[0]);
                    } else {
                        beneficiaryNameText.setText(beneficiaryName);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                mobile = getArguments().getString("mobile");

                // The hidden edit fields are also made unable to take focus, so their focus
                // listeners do not run while this holds.
                disableEdittext();


                ifscEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Runs only when the text is exactly 11 characters long, the length of a
                        // full code, and skips a code already requested (tracked in dataIfsc). The
                        // reply is tagged RESULT_CODE_IFSC_DETAILS.
                        if (s.length() == 11) {
                            ifsc = ifscEditText.getText().toString().trim();
                            if (ifsc.length() != 0 && !ifsc.equalsIgnoreCase(dataIfsc)) {
                                dataIfsc = ifsc;
                                ifscBar.setVisibility(View.VISIBLE);
                                NetworkRequestClass networkRequest = new NetworkRequestClass(YBLMoneyTransferDialog.this, mContext);
                                HashMap<String, String> params = CommonUtility.getBasicUrlParams(mContext);
                                params.put("bankIfsc", ifsc);
                                params.put("senderId", senderId);
                                params.put("token", CommonUtility.getAuth());
                                params.put("bcAgentId", pref.getString("bcAgentId",""));
                                networkRequest.makePostRequest(Constants.FETCH_IFSC_DETAILS, Boolean.FALSE, params, Constants.RESULT_CODE_IFSC_DETAILS);
                            }
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });


                try {
                    // Registered last, after every view it touches has been bound above.
                    setTouchClickListener();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return view;
    }

    /**
     * Clears focusable, clickable and focusable-in-touch-mode on the IFSC, account and beneficiary
     * name fields. They therefore keep the values set in code and cannot be edited from the
     * screen.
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
     * These focus listeners run on both gaining and losing focus, because hasFocus is not checked.
     * Each block has its own try, so one failure does not keep the others from being registered.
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
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }

                }
            }
        });
        } catch (Exception e) {
            try {
                Crashlytics.logException(e);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }


    /**
     * Logs out through the shared helper and clears the task, logging any failure.
     */
    private void logoutUser() {
        try {
            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds a session redirect request for sender KYC, with userDetails1 formed as mobile, a pipe
     * and the senderID argument. Its reply tag is not one that onResult parses.
     */
    public void makeWayInRequest() {
        HashMap<String, Object> requestParamsMap = CommonUtility.getBasicUrlParamsJson(mContext);
        requestParamsMap.put("token", CommonUtility.getAuth());
        requestParamsMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("bcAgentId",""));
        requestParamsMap.put("appId", "YOUR_APP_ID");
        requestParamsMap.put("reqFor", "SENDER_KYC");
        requestParamsMap.put("ot", "");
        requestParamsMap.put("userDetails1", mobile + "|" + getArguments().getString("senderID"));
        CustomDialogNetworkRequest networkRequest = new CustomDialogNetworkRequest(YBLMoneyTransferDialog.this, mContext);
        networkRequest.makePostRequestObjetMap(Constants.SESSION_DMT_REDIRECT, Boolean.TRUE, requestParamsMap, Constants.SESSION_DMT_REDIRECT_CONSTANT, "");
    }

    /**
     * Returns the SHA-256 of the UTF-8 bytes as 64 lowercase hex characters, or an empty string if
     * hashing fails.
     */
    public String getHashedString(final String str) {
        String generatedPassword = "";
        final StringBuffer sb = new StringBuffer();
        try {
            // Create MessageDigest instance for SHA-256
            MessageDigest md = MessageDigest.getInstance("SHA-256");

            //Add input bytes to digest
            md.update(str.getBytes(Charset.forName("UTF-8")));
            //Get the hash's bytes
            byte[] bytes = md.digest();
            //Convert the bytes to hexadecimal format
            for (int i = 0; i < bytes.length; i++) {
                // Adding 0x100 always gives three hex digits, and dropping the first leaves a
                // zero-padded pair. For example, byte 0x0a becomes 10 + 256 = 266, which is "10a",
                // which becomes "0a".
                int val = (bytes[i] & 0xff) + 0x100;
                sb.append(Integer.toString(val, 16).substring(1));
            }
            //Get complete hash in hex format
            generatedPassword = sb.toString();
        } catch (final Exception e) {
            Crashlytics.logException(e);
        }
        //Return the generated hash
        return generatedPassword;
    }

    /**
     * Returns "ifsc|message|flag|bankCode". A code found in bankCodesArray takes precedence over
     * the universal tables, and a code found in neither, or a universal code with NEFT, gives an
     * empty IFSC with flag "false".
     */
    public String generateIFSCAPP(String account, String transactionType, String bankCode) {
        int position = -1;
        String ifsc = "";
        String errorMsg = "";
        String flag = "false";

        try {
            // Matching ignores case and stops at the first hit, so for a repeated code only its
            // first entry is used.
            for (int i = 0; i < bankCodesArray.length; i++) {
                if (bankCodesArray[i].equalsIgnoreCase(bankCode)) {
                    position = i;
                    break;
                }
            }

            String generatedIfsc = null;
            String resultIfsc = "";
            String resultFlag = "false";
            if (position != -1) {
                JSONObject obj = new JSONObject(bankCodesJsonObjects[position]);
                // This throws if the account has fewer digits than "count". The catch then returns
                // the IFSC already in the field with the flag "false", so no message is shown.
                String sub = account.substring(0, Integer.parseInt(obj.getString("count")));
                // The prefix is followed by the first count digits of the account. For example, an
                // entry with a seven-character prefix and count 4, with account "98765432", yields
                // that prefix plus "9876", 11 characters in all.
                generatedIfsc = obj.getString("bankIFSC") + sub;
                flagIFSCUnivCheck = true;
                System.out.println("IFSC_AUTO:" + generatedIfsc);
                resultIfsc = generatedIfsc;
            } else {
                // Of the universal codes, only BARB0 and SBIN0 are absent from bankCodesArray, so
                // they are the only ones that reach this lookup.
                for (int i = 0; i < universalCodeArray.length; i++) {
                    if (universalCodeArray[i].equalsIgnoreCase(bankCode)) {
                        position = i;
                        break;
                    }
                }

                // NEFT skips the universal tables, which leaves resultIfsc empty.
                if (position != -1 && "IMPS".equalsIgnoreCase(transactionType)) {
                    if (bankCode.startsWith("BARB")) {
                        errorMsg = mContext.getString(R.string.bank_baroda_validation);
                        resultFlag = "true";
                        resultIfsc = "BARB0000000";
                    } else {
                        generatedIfsc = universalValueArray[position];
                        resultIfsc = generatedIfsc;
                    }
                    System.out.println("IFSC_UNI:" + generatedIfsc);
                }
            }
            System.out.println("Account:" + generatedIfsc);
            ifsc = resultIfsc;
            flag = resultFlag;
        } catch (Exception e) {
            ifsc = ifscEditText.getText().toString();
        }

        // The parts are joined with pipes and passed through String.format before being returned.
        return String.format(ifsc + "|" + errorMsg + "|" + flag + "|" + bankCode);
    }

    /**
     * Uses only the universal tables, with the same reply layout as generateIFSCAPP. A code
     * outside those tables, or NEFT, gives an empty IFSC with flag "false".
     */
    public String generateIFSCAPPUniversal(String transactionType, String bankCode) {
        int position = -1;
        String ifsc = "";
        String errorMsg = "";
        String flag = "true";

        try {

            for (int i = 0; i < universalCodeArray.length; i++) {
                if (universalCodeArray[i].equalsIgnoreCase(bankCode)) {
                    position = i;
                    break;
                }
            }

            String generatedIfsc = null;
            String resultIfsc = "";
            String resultFlag = "false";
            if (position != -1 && "IMPS".equalsIgnoreCase(transactionType)) {
                if (bankCode.startsWith("BARB")) {
                    errorMsg = mContext.getString(R.string.bank_baroda_validation);
                    resultIfsc = "BARB0000000";
                    resultFlag = "true";
                } else {
                    generatedIfsc = universalValueArray[position];
                    resultIfsc = generatedIfsc;
                }
                System.out.println("IFSC_UNI:" + generatedIfsc);
            }
            System.out.println("Account:" + generatedIfsc);
            ifsc = resultIfsc;
            flag = resultFlag;
        } catch (Exception e) {
            // On failure an empty IFSC is returned with the flag left as "true"
        }

        return String.format(ifsc + "|" + errorMsg + "|" + flag + "|" + bankCode);
    }

    /**
     * Returns the index of the last name equal to check ignoring case, or -1 when none matches.
     * bankNameList must already be filled by loadSpinerData.
     */
    public int getIndexBankCode(String check) {
        int index = -1;

        for (int i = 0; i < bankNameList.size(); i++) {
            if (bankNameList.get(i).equalsIgnoreCase(check))
                index = i;

        }
        return index;

    }


    /**
     * Hashes the OTP once, then for each count from hashCount down to 1 inserts the seed at that
     * character position of the current hex digest and hashes again. With hashCount 2, seed "s"
     * and OTP "123": h0 = SHA-256("123"), h1 = SHA-256(h0[0..2] + "s" + h0[2..]), and the result
     * is SHA-256(h1[0..1] + "s" + h1[1..]). A hashCount of 0 or less returns the single hash of
     * the OTP.
     */
    public String getMasterHash(int hashCount, String seedValue, String otp) {
        String magicChar = seedValue;
        int hashlimit = hashCount;
        String s = otp;
        String hashedPass = getHashedString(s);
        while (hashlimit > 0) {
            try {
                // A position beyond the 64-character digest throws here. The round is logged and
                // skipped, keeping the previous hash, and counting continues downward.
                s = hashedPass.substring(0, (hashlimit)) + magicChar + hashedPass.substring(hashlimit);
                hashedPass = getHashedString(s);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            hashlimit--;
        }
        return hashedPass;
    }

    /**
     * This overload has no body, so such callbacks have no effect here; the next overload is empty
     * as well.
     */
    @Override
    public void beneOTPSend(String otp1, int TRANSC_CONF, TransacConfirmResponse transacConf, boolean otpEnteredManually) {

    }

    @Override
    public void beneOTPSend(String otp, String otpId) {

    }

    /**
     * transacConf is not read when TRANSC_CONF is 1, but any other value reads its response code
     * outside a try, so it must be non-null then.
     */
    @Override
    public void beneOTPSend(final String otp, final int TRANSC_CONF, TransacConfirmResponse transacConf) {
        try {
            CommonUtility.hideKeyboard((AppCompatActivity) mContext);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Code 1 adds a beneficiary, with the OTP hashed using the static hashCount and seed and
        // sent as mpin. The reply is tagged RESULT_CODE_BENE_NEW_ADD.
        if (TRANSC_CONF == 1) {

            NetworkRequestClass networkRequest = new NetworkRequestClass(YBLMoneyTransferDialog.this, mContext);
            HashMap<String, String> params = CommonUtility.getBasicUrlParams(mContext);
            params.put("beneName", beneficiaryName);
            params.put("beneAccNo", beneficiaryAccountNumber);
            params.put("bankIfsc", ifsc);
            params.put("mpin", getMasterHash(hashCount, seed, otp));
            params.put("senderId", senderId);
            params.put("beneEmailId", "");
            params.put("beneMobileNo", beneMobile.getText().toString().trim());
            params.put("beneMMId", "");
            params.put("remittRemarks", remarksText.getText().toString().trim());
            params.put("remittMode", remittType);
            params.put("senderMobile", mobile);
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", pref.getString("bcAgentId",""));

            networkRequest.makePostRequest(Constants.BENEFICIARY_ADDITION, Boolean.FALSE, params, Constants.RESULT_CODE_BENE_NEW_ADD);

        } else if (transacConf.getResponseCode().equalsIgnoreCase("030")) {
            try {
                DoTransacDialog doTransacDialog = new DoTransacDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", transacConf);
                bundle.putString("id", senderId);
                // hashCount comes as text in the payload and is parsed here; a non-numeric value
                // throws and the catch below logs it, so no dialog opens.
                bundle.putString("otp", getMasterHash(Integer.parseInt(transacConf.getPayload().getHashCount()), transacConf.getPayload().getSeed(), otp));
                bundle.putString("senderMobile", getArguments().getString("senderMobile"));
                bundle.putString("senderBalance", senderBalanceText.getText().toString());
                doTransacDialog.setArguments(bundle);
                doTransacDialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");
                this.dismiss();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            if (transacConf.getPayload().getInsFlag().equalsIgnoreCase("Y")) {
                try {
                    NomineeDetailsDialog doTransacDialog = new NomineeDetailsDialog();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", transacConf);
                    bundle.putString("id", senderId);
                    bundle.putString("otp", getMasterHash(Integer.parseInt(transacConf.getPayload().getHashCount()), transacConf.getPayload().getSeed(), otp));
                    bundle.putString("transId", transacConf.getPayload().getTransId());
                    bundle.putString("senderMobile", getArguments().getString("senderMobile"));
                    bundle.putString("senderBalance", senderBalanceText.getText().toString());
                    doTransacDialog.setArguments(bundle);
                    doTransacDialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");
                    YBLMoneyTransferDialog.this.dismiss();

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                try {
                    DoTransacDialog doTransacDialog = new DoTransacDialog();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", transacConf);
                    bundle.putString("id", senderId);
                    bundle.putString("otp", getMasterHash(Integer.parseInt(transacConf.getPayload().getHashCount()), transacConf.getPayload().getSeed(), otp));
                    bundle.putString("senderMobile", getArguments().getString("senderMobile"));
                    bundle.putString("senderBalance", senderBalanceText.getText().toString());
                    doTransacDialog.setArguments(bundle);
                    // This branch shows the dialog through getFragmentManager, while the two
                    // before it use the activity's support fragment manager.
                    doTransacDialog.show(getFragmentManager(), "fragmentDialog");
                    this.dismiss();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
    }

    /**
     * A resend reuses the beneficiary initiate request with requestType RESEND.
     */
    @Override
    public void resendOTP() {
        sendBeneAdditionInitiate("RESEND");
    }


    /**
     * Sends the beneficiary details read at the last click with requestFor "BA". The reply is
     * tagged RESULT_CODE_URL_INITIATE.
     */
    private void sendBeneAdditionInitiate(String type) {
        HashMap<String, Object> requestParamsMap = CommonUtility.getBasicUrlParamsJson(mContext);
        requestParamsMap.put("beneName", beneficiaryName);
        requestParamsMap.put("beneAccNo", beneficiaryAccountNumber);
        requestParamsMap.put("bankIfsc", ifsc);
        requestParamsMap.put("senderId", senderId);
        requestParamsMap.put("beneEmailId", "");
        requestParamsMap.put("beneMobileNo", beneMobile.getText().toString().trim());
        requestParamsMap.put("beneMMId", "");
        requestParamsMap.put("requestType", type);
        requestParamsMap.put("requestFor", "BA");
        requestParamsMap.put("senderMobile", mobile);
        requestParamsMap.put("token", CommonUtility.getAuth());
        requestParamsMap.put("bcAgentId", pref.getString("bcAgentId",""));
        CustomDialogNetworkRequest networkRequest = new CustomDialogNetworkRequest(YBLMoneyTransferDialog.this, mContext);
        networkRequest.makePostRequestObjetMap(Constants.URL_INITIATE, Boolean.TRUE, requestParamsMap, Constants.RESULT_CODE_URL_INITIATE, "");
    }

    /**
     * Shows the message in an alert with an empty title, using this fragment as the alert's
     * context.
     */
    private void errorMessageDialog(String mess) {
        AlertManagerKt.showAlertDialog(this, "", mess);
    }

    /**
     * Rebuilds both lists on every call, so earlier entries never pile up. The cached file is read
     * only when permissions are held; otherwise permissions are requested and this call goes on
     * with an empty string, which falls through to the asset. Only JSONException is caught here,
     * and any other exception reaches the caller's catch.
     */
    private void loadSpinerData() {

        bankNameList = new ArrayList<>();
        bankCodeList = new ArrayList<>();


        String jsonDMT = "";

        if (hasPermissions(getActivity(), CommonUtility.permissionsReadWriteValues())) {
            jsonDMT = readDataDMT(mContext);
        } else {
            requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
        }

        try {
            if (((jsonDMT != null) && !(jsonDMT.equalsIgnoreCase("")))) {
                JSONObject jsonObjectDMT = new JSONObject(jsonDMT);

                JSONObject jsonObject = jsonObjectDMT.optJSONObject("payload");
                String keyJsonArray = "", keyBankName = "", keyBankCodeId = "";
                // The cached file uses different keys in universal mode: bankDtls with bankName
                // and bankIfsc, instead of bnkDtls with bankname and bankcode.
                if (isUniversalDMT != null && isUniversalDMT.equalsIgnoreCase("Y")) {
                    keyJsonArray = "bankDtls";
                    keyBankName = "bankName";
                    keyBankCodeId = "bankIfsc";
                } else {
                    keyJsonArray = "bnkDtls";
                    keyBankName = "bankname";
                    keyBankCodeId = "bankcode";
                }

                // getJSONArray throws when the key is absent; the outer catch then leaves the
                // lists empty or partly filled, and the adapter is still set below.
                JSONArray jsonArray = jsonObject.getJSONArray(keyJsonArray);

                // An empty array in the cached file falls back to the asset, which in both modes
                // uses bankName and bankCode.
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        new BankList();
                        bankNameList.add(jsonObject1.getString(keyBankName));
                        bankCodeList.add(jsonObject1.getString(keyBankCodeId));
                    }
                } else {

                    try {
                        JSONArray jsonArray2 = new JSONArray(loadJSONFromAsset());
                        for (int i = 0; i < jsonArray2.length(); i++) {
                            JSONObject jsonObject2 = jsonArray2.getJSONObject(i);
                            bankNameList.add(jsonObject2.getString("bankName"));
                            bankCodeList.add(jsonObject2.getString("bankCode"));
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
            // The adapter wraps the current bankNameList, so suggestions show whatever the steps
            // above managed to load, possibly nothing.
            ArrayAdapter autoCompleteArrayAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, bankNameList);
            bankNameAutoComplete.setAdapter(autoCompleteArrayAdapter);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    /**
     * Scrolls vertically so the view's top, measured from the scroll view's content, lines up with
     * the top edge; the horizontal offset is computed but not used.
     */
    private void scrollToView(final ScrollView scrollViewParent, final View view) {
        // Get deepChild Offset
        try {
            Point childOffset = new Point();
            getDeepChildOffset(scrollViewParent, view.getParent(), view, childOffset);
            // Scroll to child.
            scrollViewParent.smoothScrollTo(0, childOffset.y);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Adds each view's left and top on the way up the parent chain until the scroll view is
     * reached. For example, a view at top 40 inside a layout at top 300 gives y = 340. If the
     * chain never reaches mainParent, the cast eventually fails, the error is logged and the
     * partial offset is used.
     */
    private void getDeepChildOffset(final ViewGroup mainParent, final ViewParent parent, final View child, final Point accumulatedOffset) {
        // Accumulate offset
        try {
            ViewGroup parentGroup = (ViewGroup) parent;
            accumulatedOffset.x += child.getLeft();
            accumulatedOffset.y += child.getTop();
            // Return if mainParent
            if (parentGroup.equals(mainParent)) {
                return;
            }
            // Recurse
            getDeepChildOffset(mainParent, parentGroup.getParent(), parentGroup, accumulatedOffset);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Reads the cached bank list from app-private storage: UNIV_DMT_BANK.txt in universal mode,
     * DMT_BANK.txt otherwise. An absent file throws FileNotFoundException, an IOException, so it
     * returns an empty string, which sends loadSpinerData to the asset.
     */
    public String readDataDMT(Context context) {
        String fileName = "";
        if (isUniversalDMT != null && isUniversalDMT.equalsIgnoreCase("Y")) {
            fileName = "UNIV_DMT_BANK.txt";
        } else {
            fileName = "DMT_BANK.txt";
        }


        StringBuffer stringBuilder = new StringBuffer();
        String data = "";
        // try-with-resources closes the reader whether reading ends normally or with an exception.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.openFileInput(fileName)))) {
            data = reader.readLine();
            while (data != null) {
                // Each line gets a newline added back, which JSON parsing ignores as whitespace.
                stringBuilder.append(data + "\n");
                data = reader.readLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return stringBuilder.toString();
    }

    /**
     * Reads ifsccode.json in universal mode, bankList.json otherwise, whole into memory as UTF-8.
     * Returns null on an IOException.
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


            // available gives the full size for the bundled asset stream here, and a single read
            // fills the buffer.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only for request code 199 with result code 100 and non-null data carrying the ifsc
        // and bank extras.
        if (requestCode == 199) {
            if (resultCode == 100) {
                if (data != null) {
                    try {
                        String ifsc = data.getExtras().getString("ifsc");
                        String bankName = data.getExtras().getString("bank");
                        // Setting an 11-character code also fires the text watcher, which sends a
                        // details request when the code differs from dataIfsc. The request below
                        // is sent whenever the code is non-empty, without checking dataIfsc.
                        ifscEditText.setText(ifsc);
                        bankNameAutoComplete.setText(bankName);
                        if (ifsc.length() != 0) {
                            ifscBar.setVisibility(View.VISIBLE);
                            NetworkRequestClass networkRequest = new NetworkRequestClass(YBLMoneyTransferDialog.this, mContext);
                            HashMap<String, String> params = CommonUtility.getBasicUrlParams(mContext);
                            params.put("bankIfsc", ifsc);
                            params.put("senderId", senderId);
                            params.put("token", CommonUtility.getAuth());
                            params.put("bcAgentId", pref.getString("bcAgentId",""));
                            networkRequest.makePostRequest(Constants.FETCH_IFSC_DETAILS, Boolean.FALSE, params, Constants.RESULT_CODE_IFSC_DETAILS);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
        }
    }

    /**
     * For one second, at 100 ms intervals, the scroll view is pushed toward y 1000. ScrollView
     * limits the target to its scroll range, and repeating the call keeps pushing while the
     * keyboard resizes the layout.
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
                        // Cancels whatever timer mTimer points to when this one finishes.
                        mTimer.cancel();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }.start();

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows the service message in an alert with no title, logging any failure.
     */
    private void serviceNotAvailable(String responseDescription) {
        try {
            AlertManagerKt.showAlertDialog(mContext, "", responseDescription);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * The same request as the IFSC text watcher, without the 11-character length check; an empty
     * code or the last requested one is skipped.
     */
    public void updateIFSCservice() {
        try {
            ifsc = ifscEditText.getText().toString().trim();
            if (ifsc.length() != 0 && !ifsc.equalsIgnoreCase(dataIfsc)) {
                dataIfsc = ifsc;
                ifscBar.setVisibility(View.VISIBLE);
                NetworkRequestClass networkRequest = new NetworkRequestClass(this, mContext);
                HashMap<String, String> params = CommonUtility.getBasicUrlParams(mContext);
                params.put("bankIfsc", ifsc);
                params.put("senderId", senderId);
                params.put("token", CommonUtility.getAuth());
                params.put("bcAgentId", pref.getString("bcAgentId",""));
                networkRequest.makePostRequest(Constants.FETCH_IFSC_DETAILS, Boolean.FALSE, params, Constants.RESULT_CODE_IFSC_DETAILS);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Sends the transfer details as a JSON string in txnDetails with requestType TXN, with five
     * empty user-defined fields. amount and remittType hold the values from the last click and the
     * mode buttons, and the reply is tagged FETCH_IBL_DATA.
     */
    public void getIBLCredentials(){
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
            CustomDialogNetworkRequest networkRequest = new CustomDialogNetworkRequest(this, mContext);
            networkRequest.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "ppi/ibl/session/v1", Boolean.TRUE, params, Constants.FETCH_IBL_DATA, "");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
