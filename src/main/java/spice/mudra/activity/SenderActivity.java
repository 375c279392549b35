/*
 * Shows one money-transfer sender: it loads the sender record handed over in the intent, fills the
 * header, limits, KYC and PAN banners, requests the sender's beneficiary list, and lets the user
 * add, import, search and manage beneficiaries or change the monthly limit. Which record is read
 * depends on the "key_intent" preference together with AddSenderNewDialog.flagAddBne, which
 * onDestroy resets to 0. Each request object is built with this activity, and replies come back
 * through onResult, which branches on the response-code string. Public static fields carry sender
 * values to other screens and dialogs, and several preference keys act as flags, read mainly in
 * onResume.
 */
package spice.mudra.activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.gson.Gson;
import java.util.HashMap;
import java.util.List;
import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.adapter.NewBeneListAdapter;
import spice.mudra.application.MudraApplication;
import spice.mudra.fragment.AddBeneMoneyTransferDialog;
import spice.mudra.fragment.ImportBeneDialog;
import spice.mudra.interfaces.ActivateSenderInterface;
import spice.mudra.interfaces.BeneAdditionInterface;
import spice.mudra.interfaces.CheckSenderAdapter;
import spice.mudra.interfaces.CheckSenderStatus;
import spice.mudra.model.BeneDetail;
import spice.mudra.model.FavDtl;
import spice.mudra.model.GetBalance.GetBalance;
import spice.mudra.model.PayLoadInit;
import spice.mudra.model.PayloadLogin;
import spice.mudra.model.SenderLoginResponse;
import spice.mudra.model.SenderRegistration;
import spice.mudra.newdmt.AddSenderNewDialog;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.DmtMonthlyLimitDialog;
import spice.mudra.utils.dialogs.OtpTimerDialog;
import spice.mudra.vbd.model.VBDStaticResponse;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewTreeObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import in.calnoria.R;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Html;
import android.view.WindowManager;
import android.widget.RatingBar;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import java.util.Random;
import kotlin.Unit;
import spice.mudra.model.BeneficiaryListResponse;
import spice.mudra.utils.AlertManagerKt;
import android.graphics.Color;
import android.hardware.Camera;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import spice.mudra.fragment.PANCardDialog;
import spice.mudra.model.TransacConfirmResponse;
import spice.mudra.utils.spotlight.SpotlightView;
import spice.mudra.utils.spotlight.utils.SpotlightListener;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import androidx.appcompat.widget.PopupMenu;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import org.json.JSONArray;
import spice.mudra.fragment.BeneAdditionOTPDialog;
import spice.mudra.services.UploadAWSData;

/**
 * Implements the click listener for the screen's views and the callback interfaces whose
 * overridden methods appear below: onResult for network replies, onSenderData, which toggles the
 * list and search controls, and the beneOTPSend, activateSender, withoutActivateSender and
 * resendOTP hooks. Fields fall into three loose groups: static sender values shared outside this
 * instance, view references bound in initViews, and per-screen status strings copied from the
 * loaded sender payload.
 */
public class SenderActivity extends AppCompatActivity implements View.OnClickListener, VolleyResponse,
        CheckSenderAdapter, BeneAdditionInterface, ActivateSenderInterface {

    /**
     * Static, so these values belong to the class rather than to one screen: they keep whatever
     * the last SenderActivity wrote and can be read by dialogs and other screens without a
     * reference to this instance. initViews and updateSenderView overwrite mobile and senderId
     * from the loaded payload, while mWalletType is also replaced by each successful
     * beneficiary-list reply.
     */
    public static String mobile = "";
    /**
     * Set to 2 just before an AddBeneMoneyTransferDialog is shown, both on the add-button path and
     * from the account-search reply.
     */
    public static int flagSender = 0;
    public static String senderId;
    /**
     * Intent extra "docStatus", read once in initViews. promptKYCExpireSender and promptKYCSender
     * compare it with "nu": on a match the upgrade screen opens, otherwise a stored message is
     * shown.
     */
    public static String docStatus = "";
    /**
     * Copy of the record's PAN status, written next to panCardStatus in the initViews branches so
     * it can be read without this instance.
     */
    public static String getPanStatus = "";
    /**
     * mSenderID and mSenderMobile come from the "senderID" and "senderMobile" extras and feed the
     * requests and the upgrade screen, while senderId and mobile come from the loaded record, so
     * the two pairs can differ when the extras are missing or stale.
     */
    public static String mSenderID = "";
    public static String senderName = "";
    public static String senderBalance = "";
    public static String mWalletType = "";
    /**
     * The RBI message and mandate values are read from preferences in initViews, not from the
     * intent; mrbiMandate travels as "senderRbiMandate" to UpgradeKycActivity and as "rbiMandate"
     * to DmtNewKycActivity.
     */
    public static String mRbiMessage;
    public static String mSenderMobile = "";
    public static String flagPending = "";
    public static String mrbiMandate;
    public static String mrbiMandatePt;
    /**
     * Filled from each successful beneficiary-list reply, so they hold the messages of the latest
     * list load.
     */
    public static String verifyMessageOne;
    public static String verifyMessageTwo;
    /**
     * Sender bank details from the login payload; the Update link hands them to
     * DMTSelectBankActivity. Only the login-payload paths assign them, so they stay empty for a
     * registration or favourite record.
     */
    public String senderIfsc = "";
    public String senderAccountNo = "";
    public String senderBank = "";
    /**
     * Monthly limit last accepted by onLimitEntered; the OTP dialog's resend action reads it back
     * through getMLimit to repeat the request as "RESEND".
     */
    private String mLimit = "";
    String panDesc;
    String ifscCode;
    /**
     * Pair of flags for the scroll listener in initViews: showflag true means the FAB menu is in
     * place, hideFlag true means it has been pushed down. Each direction change flips both, so a
     * run of scroll events in one direction starts one animation.
     */
    boolean showflag = true;
    boolean hideFlag = false;
    RelativeLayout emptyView;
    TextView walletBalance, walletType, agentBalance;
    RelativeLayout senderLedgerTextView;
    private TextView limtText;
    private Toolbar mToolbar;
    private FloatingActionButton importBeneFabButton, addBeneFabButton;
    private FloatingActionMenu fabMenu;
    private boolean isFabExpanded;
    private LinearLayout linearView;
    private TextView sview;
    TextView toolbarTitleText;
    private TextView tvSearchBene, tvAdd, tvUpdate, tvStatus, tvRemarks, tvHeading, bcSenderLimit;
    private TextView upload_pan_view_text, upgrage_kyc, no_result, senderLimit, kyc_type, addToFavoriteTextView;
    private RelativeLayout forgot_mpin_view, add_fav, changeLimitLayout;
    private LinearLayout mobile_no, pansubview, refundview, relBankDetails, llViewOrUpdate;
    private RelativeLayout upload_pan_view, upgrade_kyc_rel, rel_card;
    private TextView forgotMPINTextView, uploadPanCardTextView;
    NestedScrollView nestedScroll;
    private TextView tvView;
    private ImageView fabView, dmtSettings, favStarImage;
    private LinearLayout favLinear;
    private boolean isAddToFavorite;
    /**
     * Decided in onCreate before initViews runs, from four of the NewMoneyTransferModule flags.
     * Together with isPPISelected it switches the screen to the wallet-cap view: transfer limit
     * "0.0", the monthly text shows the balance, KYC banners are hidden and the PAN banner becomes
     * a refund action.
     */
    private boolean isBC;
    private TextView mSenderBalance, transferLimit, toolbaragentBalance;
    /**
     * Current monthly-limit dialog; null until the change-limit row is first tapped, and a new one
     * replaces it on each tap.
     */
    private DmtMonthlyLimitDialog dialog;
    NewBeneListAdapter adapter;
    RecyclerView benifioryList;
    /**
     * Replaced by the raw list of each successful reply; the adapter receives a separate list with
     * two leading null placeholders.
     */
    List<BeneDetail> mListBeneDetails;
    /**
     * Filter of the current adapter, taken after each successful list reply. It is null until the
     * first list arrives, and the search text watcher skips filtering while it is null.
     */
    Filter filter;
    EditText senderSearch;
    /**
     * Set by onSenderData; the search button calls the account-search API only while this is true.
     */
    private boolean hitSearchApi;
    TextView txtmonthlyLimit;
    TextView change_limit;
    /**
     * Glide options built in onCreate for the VBD banner image: cached resources and one
     * placeholder drawable for loading, error and fallback.
     */
    private RequestOptions options;
    /**
     * Five avatar backgrounds; randInt(0, 4) returns 0 to 4 inclusive, so each index is reachable
     * and none is out of range.
     */
    private int[] randIntArray = {in.calnoria.R.drawable.circle_image_view_blue,
            in.calnoria.R.drawable.circle_image_view_red,
            in.calnoria.R.drawable.circle_image_view_brown,
            in.calnoria.R.drawable.circle_image_view_orange,
            in.calnoria.R.drawable.circle_image_view_purple};
    String beneName, beneAcountNum;
    TextView agentNumber;
    TextView agentName;
    ImageView backArrowImage;
    ImageView walletIcon;
    LinearLayout root_layout;
    View whiteView;
    View view;
    /**
     * Default shared preferences, bound in initViews. onResume, onResult and hitSendlistService
     * use it directly, so they rely on initViews having reached that assignment.
     */
    SharedPreferences pref;
    /**
     * Request object for beneficiary-list calls. hitSendlistService replaces it on each reload;
     * callBeneActivationDeactivation reuses it and creates one only while it is still null.
     */
    NetworkRequestClass request;
    FavDtl favDetailList;
    private String accessToken;
    private String merchantId;
    CheckSenderStatus checkStatus;
    /**
     * PAN, form 60 and visibility strings copied from the loaded record. uploadPanCardStatus and
     * the settings popup read them, and the beneficiary adapter receives panCardStatus and
     * form60Status.
     */
    private String panCardStatus = "";
    private String form60Status = "";
    private String pancardForm60Visibility = "";
    String panUploadDesc = "";
    String form60UploadDesc = "";
    /**
     * Sender validity from the record; "INACTIVE" together with a "KYC" wallet turns the upgrade
     * banner into an activate-sender action.
     */
    private String senderStatus = "";
    /**
     * Sender verify status from a login record, forwarded to DMTSelectBankActivity by the Add,
     * Update and View links.
     */
    private String verificationStatus = "";

    /**
     * OTP dialog of the monthly-limit change and the otpId from the limit reply; the dialog's
     * resend action sends mOTPID back together with mLimit.
     */
    private OtpTimerDialog otpDialog;
    private String mOTPID = "";


    /**
     * Posts a form request that adds the sender to the agent's favourites, with reqType "add" and
     * the static senderId. The reply is handled in onResult under RESULT_CODE_ADD_TO_FAVORITE,
     * which on success sets the refresh_balance and refresh_list flags; an exception while
     * building the request is logged and nothing is sent.
     */
    private void addSenderToFavoriteList() {

        try {
            NetworkRequestClass nrc = new NetworkRequestClass(this, this);
            HashMap<String, String> basicUrlParams = CommonUtility.getBasicUrlParams(this);
            basicUrlParams.put("senderId", senderId);
            basicUrlParams.put("token", CommonUtility.getAuth());
            basicUrlParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString(Constants.BC_AGENT_ID_KEY, ""));
            basicUrlParams.put("reqType", "add");
            nrc.makePostRequest(Constants.ADD_TO_FAVORITE, true, basicUrlParams, Constants.RESULT_CODE_ADD_TO_FAVORITE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Requests the agent balance with a JSON body. The reply goes through onResult to
     * handleBalanceFetchResponse, which updates the toolbar balance and stores it. onResume calls
     * this when the refresh_balance flag is set.
     */
    private void getBalance() {
        try {
            HashMap<String, Object> basicUrlParamsJson = CommonUtility.getBasicUrlParamsJson(this);
            basicUrlParamsJson.put("token", CommonUtility.getAuth());
            basicUrlParamsJson.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString(Constants.BC_AGENT_ID_KEY, ""));
            CustomDialogNetworkRequest request = new CustomDialogNetworkRequest(this, this);
            request.makePostRequestObjetMap(Constants.FETCH_AGENT_BALANCE_URL, false, basicUrlParamsJson,
                    Constants.FETCH_AGENT_BALANCE_CODE, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Searches for an existing beneficiary by account number, taking the number straight from the
     * search field. onClick calls it after checking that the field is non-empty and has no
     * letters. The BENE_SEARCH_API_CONSTANT reply opens the add-beneficiary dialog prefilled with
     * the first match.
     */
    private void addBeneViaAPI() {
        HashMap<String, Object> basicUrlParamsJson = CommonUtility.getBasicUrlParamsJson(this);
        basicUrlParamsJson.put("token", CommonUtility.getAuth());
        basicUrlParamsJson.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString("bcAgentId", ""));
        basicUrlParamsJson.put("beneAccountNo", senderSearch.getText().toString());
        basicUrlParamsJson.put("senderMobile", mSenderMobile);
        CustomDialogNetworkRequest request = new CustomDialogNetworkRequest(this, this);
        request.makePostRequestObjetMap(Constants.BENE_SEARCH_API,
                true, basicUrlParamsJson,
                Constants.BENE_SEARCH_API_CONSTANT, "");

    }

    /**
     * Starts the reset of the sender's MPIN with reqType "forgot". A successful
     * RESET_MPIN_DMT_REQUEST_CONSTANT reply opens ForgotMpinDialog with the returned seed and
     * hashCount plus the current hitBeneList; validateBeneficiaryResponse sets that flag to true
     * before calling here, and a successful list reply sets it back to false.
     */
    private void forgotMPIN() {

        try {
            HashMap<String, Object> basicUrlParamsJson = CommonUtility.getBasicUrlParamsJson(this);

            basicUrlParamsJson.put("senderMobile", mSenderMobile);
            basicUrlParamsJson.put("token", CommonUtility.getAuth());
            basicUrlParamsJson.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString(Constants.BC_AGENT_ID_KEY, ""));
            basicUrlParamsJson.put("reqType", "forgot");

            CustomDialogNetworkRequest request = new CustomDialogNetworkRequest(this, this);
            request.makePostRequestObjetMap(Constants.RESET_MPIN_DMT_REQUEST, true, basicUrlParamsJson,
                    Constants.RESET_MPIN_DMT_REQUEST_CONSTANT, "");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Opens one of two dialogs: isAddFlag true shows AddBeneMoneyTransferDialog with the sender's
     * details, false shows ImportBeneDialog. upgradeKYC calls it after its KYC checks, passing
     * true for the add button and false for the import button. Each branch first logs an analytics
     * event and closes the FAB menu so it is not left expanded under the dialog.
     */
    private void addNewBeneDialog(boolean isAddFlag) {
        if (isAddFlag) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Add Beneficiary FAB", "clicked", "Add Beneficiary FAB");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                this.fabMenu.close(true);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            flagSender = 2;
            AddBeneMoneyTransferDialog newFragment2 = new AddBeneMoneyTransferDialog();
            Bundle bundle2 = new Bundle();
            bundle2.putString("senderid", senderId);
            bundle2.putString("mobile", mobile);

            // IBL_FLAG is udf6 of whichever record initViews loaded; with flag 0 (favourite
            // record) the key is left out of the bundle.
            if (AddSenderNewDialog.flagAddBne == 1) {
                bundle2.putString("IBL_FLAG", senderDetailDataList.getPayload().getUdf6());
            } else if (AddSenderNewDialog.flagAddBne == 2) {
                bundle2.putString("IBL_FLAG", senderRegDetailDataList.getPayload().getUdf6());
            }
            bundle2.putString("senderName", toolbarTitleText.getText().toString());
            // The balance is taken from the on-screen text, not a field. A rupee sign in it is
            // removed, so "₹1500.00" is passed as "1500.00"; any other prefix stays in the value.
            String balence1 = agentBalance.getText().toString();


            try {
                if (balence1.contains("₹")) {
                    balence1 = balence1.replace("₹", "");
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            bundle2.putString("senderBalance", balence1);
            bundle2.putString("wallet_type", SenderActivity.mWalletType);
            bundle2.putString("senderID", SenderActivity.mSenderID);
            bundle2.putString("senderMobile", SenderActivity.mSenderMobile);
            bundle2.putString("rbiMessage", PreferenceManager.getDefaultSharedPreferences(this).getString("rbi_message", ""));
            bundle2.putString("rbiMandate", PreferenceManager.getDefaultSharedPreferences(this).getString("rbi_mandate_flag", ""));
            bundle2.putString("rbiMandatePt", PreferenceManager.getDefaultSharedPreferences(this).getString("rbi_mandate_target", ""));

            newFragment2.setArguments(bundle2);
            newFragment2.show(this.getSupportFragmentManager(), Constants.ADD_BENE_FRAGMENT_TAG);
        } else {
            try {
                MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Import Beneficiary FAB", "clicked", "Import Beneficiary FAB");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                this.fabMenu.close(true);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                ImportBeneDialog newFragment3 = new ImportBeneDialog();
                Bundle bundle4 = new Bundle();
                bundle4.putString("senderid", SenderActivity.senderId);
                bundle4.putString("mobile", mobile);
                bundle4.putBoolean("isFromYBLImport", false);
                newFragment3.setArguments(bundle4);
                newFragment3.show(this.getSupportFragmentManager(), "fragmentDialog");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }
    }

    /**
     * Used in PPI or BC mode: a balance other than the exact strings "0" and "0.0" shows the
     * refund view in place of the PAN sub-view, while a zero balance hides upload_pan_view. The
     * test is textual, so "0.00" counts as non-zero. A null login payload or balance throws and is
     * only logged.
     */
    private void checkandsetRefundorpan() {
        try {

            if (!senderDetailDataList.getPayload().getSenderBalance().equalsIgnoreCase("0.0") &&
                    !senderDetailDataList.getPayload().getSenderBalance().equalsIgnoreCase("0")) {
                refundview.setVisibility(View.VISIBLE);
                pansubview.setVisibility(View.GONE);
            } else {
                upload_pan_view.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Same decision as checkandsetRefundorpan, read from the registration payload; onCreate
     * chooses between the two by which payload is non-null.
     */
    private void checkandsetRefundorpanReg() {
        try {

            if (!senderRegDetailDataList.getPayload().getSenderBalance().equalsIgnoreCase("0.0") &&
                    !senderRegDetailDataList.getPayload().getSenderBalance().equalsIgnoreCase("0")) {
                refundview.setVisibility(View.VISIBLE);
                pansubview.setVisibility(View.GONE);
            } else {
                upload_pan_view.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    boolean pancardShowStatus;
    boolean form60ShowStatus;
    /**
     * Title for the PAN dialog, set by uploadPanCardStatus to the same string shown on the upload
     * button.
     */
    String headerDesc = "";
    /**
     * True between validateBeneficiaryResponse seeing response code "021" and the next successful
     * list reply; its value is passed on to ForgotMpinDialog.
     */
    private boolean hitBeneList = false;
    /**
     * initViews fills one of these, chosen by key_intent and AddSenderNewDialog.flagAddBne: flag 1
     * reads a SenderLoginResponse, flag 2 a SenderRegistration, and any other flag a PayloadLogin
     * (key_intent "log") or a PayLoadInit (key_intent "init"). senderDetailDataList is also
     * replaced by the sender-login reply after a transaction.
     */
    PayloadLogin loginDetailDataList;
    SenderLoginResponse senderDetailDataList;
    SenderRegistration senderRegDetailDataList;


    PayLoadInit initDetailDataList;

    /**
     * Uses of VBD
     **/
    RelativeLayout relVbd;
    ImageView ivImageView;
    /**
     * Parsed from the "vbdStaticResponse" preference by hitVbdEligibilityApi; the GET_VBD_RESPONSE
     * reply later scans it for the banner image key.
     */
    VBDStaticResponse vbdStaticResponse;

    /**
     * Declaration status from the record, saved to preferences by uploadPanCardStatus.
     */
    private String declarationValue = "";

    /**
     * Sends the monthly-limit OTP for validation in hashed form: getMasterHash hashes it once and
     * then once more per round, so hashCount "2" means three SHA-256 passes. A hashCount that is
     * not a number throws NumberFormatException before the request is built; the catch only logs
     * it. The reply arrives as DMT_RESULT_VALIDATE_MONTHLY_LIMIT.
     */
    private void checkForOTPvalidation(String otpValue, String otpId, String hashCount, String randomSeed) {
        try {
            CustomDialogNetworkRequest request = new CustomDialogNetworkRequest(this, this);
            HashMap<String, Object> basicUrlParamsJson = CommonUtility.getBasicUrlParamsJson(this);
            basicUrlParamsJson.put("token", CommonUtility.getAuth());
            basicUrlParamsJson.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString(Constants.BC_AGENT_ID_KEY, ""));
            basicUrlParamsJson.put("hashOtp", getMasterHash(Integer.parseInt(hashCount), "", otpValue));

            basicUrlParamsJson.put("otpId", otpId);
            request.makePostRequestObjetMap(Constants.DMT_VALIDATE_MONTHLY_LIMIT, true, basicUrlParamsJson,
                    Constants.DMT_RESULT_VALIDATE_MONTHLY_LIMIT, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Handles the FETCH_AGENT_BALANCE_CODE reply. On "SU" it shows the agent balance in the
     * toolbar and saves it under Constants.INIT_BALANCE with commit, the value initViews reads for
     * the first toolbar text; two more balance values are saved with apply. Any other status only
     * checks for the logout response code, and a malformed body is logged.
     */
    private void handleBalanceFetchResponse(String result) {
        try {
            GetBalance successObject = new Gson().fromJson(result, GetBalance.class);
            if (successObject.getResponseStatus().equalsIgnoreCase("SU")) {
                toolbaragentBalance.setText(getResources().getString(in.calnoria.R.string.Rs) + successObject.getPayload().getAgentBal());
                pref.edit().putString(Constants.INIT_BALANCE, successObject.getPayload().getAgentBal()).commit();
                pref.edit().putString("settlementTotalBalSplitWalelt@#$345", successObject.getPayload().getTotalBalance()).apply();
                pref.edit().putString("settlemenBalanceSplitWalelt@#$234", successObject.getPayload().getSettlementBalance()).apply();
            } else {
                try {
                    if (successObject.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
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
     * Decides whether the VBD banner shows and, if so, asks the server about the sender's
     * eligibility. The two VBD preferences are blanked first so values from an earlier sender do
     * not linger when this run stores nothing new. VBD_MODULE_FLAG must be "Y"; then each key of
     * the cached static response is examined: senderScreenVisibility "Y" shows the banner and
     * sends the GET request, another value hides it, and knowMoreLink supplies the banner's click
     * URL. Parse failures hide the banner.
     */
    private void hitVbdEligibilityApi() {
        try {
            String isEligible = PreferenceManager.getDefaultSharedPreferences(this).getString("VBD_MODULE_FLAG", "");
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("VBD_RESULT_PREF", "").commit();
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("VBD_KYC_STATUS", "").commit();
            if (isEligible != null && isEligible.equalsIgnoreCase("Y")) {
                String json = PreferenceManager.getDefaultSharedPreferences(this).getString("vbdStaticResponse", "");
                vbdStaticResponse = new Gson().fromJson(json, VBDStaticResponse.class);
                for (int i = 0; i < vbdStaticResponse.getKeyValues().size(); i++) {
                    String key = vbdStaticResponse.getKeyValues().get(i).getName();
                    if (key != null && key.equalsIgnoreCase("senderScreenVisibility")) {
                        String value = vbdStaticResponse.getKeyValues().get(i).getValue();
                        if (value.equalsIgnoreCase("Y")) {
                            relVbd.setVisibility(View.VISIBLE);
                            String mobileNumber = SenderActivity.mSenderMobile;
                            if (mobileNumber != null) {
                                try {
                                    // A 12-digit number has its two-digit country prefix removed,
                                    // and the remaining digits go into the sMob header and the
                                    // query string. Numbers of any other length are sent whole.
                                    if (mobileNumber.length() == 12) {
                                        mobileNumber = mobileNumber.substring(2);
                                    }
                                } catch (Exception e) {
                                    mobileNumber = SenderActivity.mSenderMobile;
                                    Crashlytics.logException(e);
                                }
                            }
                            // Headers carry the trimmed mobile and one reqModule value taken from
                            // the first NewMoneyTransferModule flag that is true, tested in the
                            // order written; with none set, reqModule is left out.
                            HashMap<String, String> headers = CommonUtility.getCustomHeaderParams(this);
                            headers.put("sMob", mobileNumber);
                            if (NewMoneyTransferModule.isFino) {
                                headers.put("reqModule", "DMT_FINO");
                            } else if (NewMoneyTransferModule.isIBL) {
                                headers.put("reqModule", "DMT_IBL");
                            } else if (NewMoneyTransferModule.isPPISelected) {
                                headers.put("reqModule", "DMT_PPI");
                            } else if (NewMoneyTransferModule.isRblSelected) {
                                headers.put("reqModule", "DMT_RBL");
                            } else if (NewMoneyTransferModule.isNSDL) {
                                headers.put("reqModule", "DMT_NSDL");

                            }
                            // The same mobile also goes into the query string. The reply reaches
                            // onResult with code "GET_VBD_RESPONSE", which shows or hides the
                            // banner from its eFlag.
                            String url = Constants.TDS_CERTFICATE + "vbd/eligibilty/senderApp?sMob=" + mobileNumber;

                            JSONObject dataObject = new JSONObject();
                            AEPSNetworkRequestClass requestClass = new AEPSNetworkRequestClass(this, this);
                            requestClass.makeGetRequestJsonHeader(headers, url, true, dataObject, "GET_VBD_RESPONSE", "");
                        } else {
                            relVbd.setVisibility(View.GONE);
                        }
                    } else if (key.equalsIgnoreCase("knowMoreLink")) {
                        knowMoreUrl = vbdStaticResponse.getKeyValues().get(i).getValue();
                    }
                }
            } else {
                relVbd.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            relVbd.setVisibility(View.GONE);
            Crashlytics.logException(e);
        }
    }


    /**
     * Both come from splitting a record's udf2 on '#': "KYC_PENDING#text" gives kycLiveStatus
     * "KYC_PENDING" and kycStatusMsg "text". The upgrade click, upgradeKYC and the sender-login
     * reply branch on the values "KYC_EXPIRE" and "KYC_PENDING".
     */
    String kycLiveStatus = "";
    String kycStatusMsg = "";
    public int CAMERA_PERMISSION = 30;

    /**
     * Raw limit text from the monthly-limit dialog, kept after onLimitEntered returns.
     */
    private String queryInput;


    /**
     * Intent extra "mode"; it is passed to the PAN dialog, and updateSenderAfterTransaction sends
     * it as ConfiguredBc when it equals "PPI".
     */
    String mode = "";
    /**
     * Filled from the knowMoreLink key; if that key is absent it stays empty and the banner click
     * opens the web view with an empty URL.
     */
    String knowMoreUrl = "";

    /**
     * Static accessors and forwarders that take the activity as a parameter. Anonymous listeners
     * and lambdas in this class call them with SenderActivity.this: the OTP callback uses
     * runOtpValidation, getMLimit, getMOTPID and runMonthlyApi, and the popup menu uses
     * runUploadPan and triggerForgotMPIN.
     */
    public static String getMLimit(SenderActivity senderActivity) {
        return senderActivity.mLimit;
    }

    public static String getMOTPID(SenderActivity senderActivity) {
        return senderActivity.mOTPID;
    }

    public static OtpTimerDialog getOtpDialog(SenderActivity senderActivity) {
        return senderActivity.otpDialog;
    }

    public static String getQueryInput(SenderActivity senderActivity) {
        return senderActivity.queryInput;
    }

    public static RelativeLayout getRelCard(SenderActivity senderActivity) {
        return senderActivity.rel_card;
    }

    public static String getVerificationStatus(SenderActivity senderActivity) {
        return senderActivity.verificationStatus;
    }

    public static void runOtpValidation(SenderActivity senderActivity, String otpValue, String otpId, String hashCount, String randomSeed) {
        senderActivity.checkForOTPvalidation(otpValue, otpId, hashCount, randomSeed);
    }

    public static void triggerForgotMPIN(SenderActivity senderActivity) {
        senderActivity.forgotMPIN();
    }

    public static void runMonthlyApi(SenderActivity senderActivity, String limit, String otpId, String reqType) {
        senderActivity.triggerMonthlyApi(limit, otpId, reqType);
    }

    public static void runUploadPan(SenderActivity senderActivity) {
        senderActivity.uploadPan();
    }

    /**
     * Builds the screen in three guarded stages. The first binds views and sets bank-detail
     * visibility; if it throws, the method returns, because the later stages dereference these
     * views. The second reads intent extras and the parcelable sender record. The third sets up
     * the toolbar, list, listeners and watchers, copies the chosen record into views and fields,
     * requests the beneficiary list and marks the favourite star.
     */
    private void initViews() {

        try {
            add_fav = findViewById(R.id.add_fav);
            changeLimitLayout = findViewById(R.id.changeLimitLayout);
            changeLimitLayout.setOnClickListener(this);
            mobile_no = findViewById(R.id.mobile_no);
            linearView = findViewById(R.id.linearView);
            favLinear = findViewById(R.id.favLinear);
            upload_pan_view = findViewById(R.id.upload_pan_view);
            forgot_mpin_view = findViewById(R.id.forgot_mpin_view);
            kyc_type = findViewById(R.id.kyc_type);
            sview = findViewById(R.id.sview);
            upload_pan_view_text = findViewById(R.id.upload_pan_view_text);
            no_result = findViewById(R.id.no_result);
            change_limit = findViewById(R.id.change_limit);
            txtmonthlyLimit = findViewById(R.id.monthlyLimit);
            mSenderBalance = findViewById(R.id.mSenderBalance);
            tvSearchBene = findViewById(R.id.tvSearchBene);
            dmtSettings = findViewById(R.id.dmt_settings);
            limtText = findViewById(R.id.limtText);
            dmtSettings.setOnClickListener(this);

            emptyView = findViewById(R.id.empty);
            fabView = findViewById(R.id.fabView);
            whiteView = findViewById(R.id.whiteView);
            bcSenderLimit = findViewById(R.id.bcSenderLimit);

            pref = PreferenceManager.getDefaultSharedPreferences(this);
            favStarImage = findViewById(R.id.favStarImage);
            relVbd = findViewById(R.id.relVbd);
            ivImageView = findViewById(R.id.ivImageViewVbd);


            relVbd.setOnClickListener(this);
            favStarImage.setOnClickListener(this);
            favLinear.setOnClickListener(this);

            upload_pan_view.setOnClickListener(this);
            forgot_mpin_view.setOnClickListener(this);
            tvSearchBene.setOnClickListener(this);

            forgot_mpin_view.setVisibility(View.GONE);
            relBankDetails = findViewById(R.id.relBankDetails);
            tvAdd = findViewById(R.id.tvAdd);
            tvView = findViewById(R.id.tvView);
            tvRemarks = findViewById(R.id.tvRemarks);
            tvStatus = findViewById(R.id.tvStatus);
            tvHeading = findViewById(R.id.tvHeading);
            tvUpdate = findViewById(R.id.tvUpdate);
            llViewOrUpdate = findViewById(R.id.llViewOrUpdate);
            refundview = (LinearLayout) findViewById(R.id.refundview);
            pansubview = findViewById(R.id.pansubview);

            try {

                // Bank details are hidden for three of the module flags regardless of preferences;
                // for the rest they show only when "sender_visibility" is "Y", case ignored.
                if (NewMoneyTransferModule.isFino || NewMoneyTransferModule.isIBL || NewMoneyTransferModule.isNSDL) {
                    relBankDetails.setVisibility(View.GONE);
                } else {
                    SharedPreferences mPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                    String isSenderDetailsVisible = mPreferences.getString("sender_visibility", "");

                    if(isSenderDetailsVisible != null && isSenderDetailsVisible.equalsIgnoreCase("Y")) {
                        relBankDetails.setVisibility(View.VISIBLE);
                    } else {
                        relBankDetails.setVisibility(View.GONE);
                    }
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            return;
        }

        try {
            try {
                // A missing extras bundle throws here and is only logged, so mWalletType,
                // mSenderID and mSenderMobile keep the values a previous SenderActivity left in
                // these static fields.
                Bundle bundle = getIntent().getExtras();
                mWalletType = bundle.getString("wallet_type", "");
                mSenderID = bundle.getString("senderID", "");
                mSenderMobile = bundle.getString("senderMobile", "");
                mRbiMessage = PreferenceManager.getDefaultSharedPreferences(this).getString("rbi_message","");
                mrbiMandate = PreferenceManager.getDefaultSharedPreferences(this).getString("rbi_mandate_flag","");
                mrbiMandatePt = PreferenceManager.getDefaultSharedPreferences(this).getString("rbi_mandate_target","");

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            Intent intent = getIntent();

            try {
                mode = intent.getExtras().getString("mode", "");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                docStatus = intent.getExtras().getString("docStatus", "");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // a failure while reading the passed sender data still lets the screen set up
            try {
                // key_intent chooses the source: "init" and "log" each read "data" for flag 1 or
                // 2, and otherwise "data_list" plus "fav_detail_list", typed as PayLoadInit for
                // "init" and PayloadLogin for "log". Any other key_intent reads no record, and the
                // display branches below are skipped as well.
                if (pref.getString("key_intent", "").equalsIgnoreCase("init")) {
                    if (AddSenderNewDialog.flagAddBne == 1) {
                        senderDetailDataList = intent.getParcelableExtra("data");
                    } else if (AddSenderNewDialog.flagAddBne == 2) {
                        senderRegDetailDataList = intent.getParcelableExtra("data");
                    } else {
                        initDetailDataList = intent.getParcelableExtra("data_list");
                        favDetailList = intent.getParcelableExtra("fav_detail_list");
                    }
                } else if (pref.getString("key_intent", "").equalsIgnoreCase("log")) {
                    if (AddSenderNewDialog.flagAddBne == 1) {
                        senderDetailDataList = intent.getParcelableExtra("data");
                    } else if (AddSenderNewDialog.flagAddBne == 2) {
                        senderRegDetailDataList = intent.getParcelableExtra("data");
                    } else {
                        loginDetailDataList = intent.getParcelableExtra("data_list");
                        favDetailList = intent.getParcelableExtra("fav_detail_list");
                    }
                }

                // udf6 of the loaded record is stored under "ibl_flag##" for flags 1 and 2; with
                // flag 0 the stored value is left as it was.
                if (AddSenderNewDialog.flagAddBne == 1) {
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("ibl_flag##", senderDetailDataList.getPayload().getUdf6()).commit();
                } else if (AddSenderNewDialog.flagAddBne == 2) {
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("ibl_flag##", senderRegDetailDataList.getPayload().getUdf6()).commit();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            mToolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            //root view, used to find the children of the toolbar
            view = mToolbar.getRootView();
            toolbarTitleText = findViewById(R.id.senderName);

            walletType = view.findViewById(R.id.wallet_type_toolbar);
            upgrage_kyc = findViewById(R.id.upgrage_kyc);
            upgrade_kyc_rel = findViewById(R.id.upgrade_kyc_rel);
            backArrowImage = (ImageView) view.findViewById(R.id.back_arrow);
            backArrowImage.setOnClickListener(this);
            upgrade_kyc_rel.setOnClickListener(this);
            benifioryList = findViewById(R.id.benelist);
            nestedScroll = findViewById(R.id.nestedScroll);

            benifioryList.setVisibility(View.VISIBLE);
            LinearLayoutManager myLayoutManager = new LinearLayoutManager(this);
            benifioryList.setLayoutManager(myLayoutManager);
            benifioryList.setNestedScrollingEnabled(false);


            // Scrolling down pushes the FAB menu 250 pixels down and scrolling up brings it back.
            // Because the flags flip at each change, ten downward events in a row trigger one
            // animation, not ten.
            nestedScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (scrollY > oldScrollY) {
                        if (showflag) {
                            showflag = false;
                            hideFlag = true;
                            getFabMenu(SenderActivity.this).animate().translationY(250);
                        }

                    } else if (scrollY < oldScrollY) {
                        if (hideFlag) {
                            hideFlag = false;
                            showflag = true;
                            getFabMenu(SenderActivity.this).animate().translationY(0);
                        }

                    }
                }
            });

            addToFavoriteTextView = findViewById(R.id.addToFavoriteTextView);
            addToFavoriteTextView.setOnClickListener(this);
            senderLimit = findViewById(R.id.sender_limit);
            agentBalance = findViewById(R.id.agent_balance);
            toolbaragentBalance = (TextView) view.findViewById(R.id.tool_baragent_balance);
            try {
                toolbaragentBalance.setText(getResources().getString(R.string.Rs) + pref.getString(Constants.INIT_BALANCE, ""));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            forgotMPINTextView = findViewById(R.id.forgotMPINTextView);
            forgotMPINTextView.setOnClickListener(this);
            senderLedgerTextView = findViewById(R.id.senderLedgerTextView);
            senderLedgerTextView.setOnClickListener(this);
            uploadPanCardTextView = findViewById(R.id.upload_pan);
            uploadPanCardTextView.setOnClickListener(this);

            senderSearch = (EditText) findViewById(R.id.search_fav);

            rel_card = findViewById(R.id.rel_card);

            // The Add, Update and View links each open DMTSelectBankActivity with the sender's id,
            // name, mobile and verification status; the "action" extra differs, and Update also
            // passes the current bank, IFSC and account number.
            try {
                tvAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- ADD Bank Change sender", "Clicked", "Bank Change sender");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            Intent intent = new Intent(SenderActivity.this, DMTSelectBankActivity.class);
                            intent.putExtra("senderId", senderId);
                            intent.putExtra("senderName", senderName);
                            intent.putExtra("senderMobile", mSenderMobile);
                            intent.putExtra("senderVerificationStatus", getVerificationStatus(SenderActivity.this));
                            intent.putExtra("action", "ADD");
                            startActivity(intent);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                tvUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "-Update Bank Change sender", "Clicked", "Bank Change sender Clicked");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            Intent intent = new Intent(SenderActivity.this, DMTSelectBankActivity.class);
                            intent.putExtra("senderId", senderId);
                            intent.putExtra("senderName", senderName);
                            intent.putExtra("senderMobile", mSenderMobile);
                            intent.putExtra("senderVerificationStatus", getVerificationStatus(SenderActivity.this));
                            intent.putExtra("action", "UPDATE");
                            intent.putExtra("senderBank", senderBank);
                            intent.putExtra("senderIfsc", senderIfsc);
                            intent.putExtra("senderAccount", senderAccountNo);
                            startActivity(intent);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                tvView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- VIEW Bank Change sender", "Clicked", "Bank Change sender Clicked");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            Intent intent = new Intent(SenderActivity.this, DMTSelectBankActivity.class);
                            intent.putExtra("senderId", senderId);
                            intent.putExtra("senderName", senderName);
                            intent.putExtra("senderMobile", mSenderMobile);
                            intent.putExtra("senderVerificationStatus", getVerificationStatus(SenderActivity.this));
                            intent.putExtra("action", "VIEW");
                            startActivity(intent);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                final View activityRootView = findViewById(R.id.nestedScroll);
                // Runs on every layout pass. Example: a 2000-pixel root whose visible frame ends
                // at 1300 gives heightDiff 700, above the 300 threshold, so the scroll view moves
                // to the bottom of the empty view when it is shown, otherwise of the card, and the
                // FAB menu is hidden; a difference of 300 or less shows the menu again.
                activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        activityRootView.getWindowVisibleDisplayFrame(r);
                        int height = activityRootView.getRootView().getHeight();
                        int heightDiff = height - r.bottom;
                        if (heightDiff > height * 0.15) { // more than 15% of the screen hidden, probably the soft keyboard
                            try {
                                if (emptyView.getVisibility() == View.VISIBLE) {
                                    nestedScroll.smoothScrollTo(0, emptyView.getBottom());
                                } else {
                                    nestedScroll.smoothScrollTo(0, getRelCard(SenderActivity.this).getBottom());
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                getFabMenu(SenderActivity.this).setVisibility(View.GONE);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            try {
                                getFabMenu(SenderActivity.this).setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // Each change filters the beneficiary list by the lowercased text. Until a successful
            // list reply has set filter, typing leaves the list as it is.
            senderSearch.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String text = senderSearch.getText().toString().toLowerCase();
                    if (filter!=null)
                    filter.filter(text);
                }

                public void afterTextChanged(Editable s) {
                }
            });


            // Touching outside the open FAB menu closes it; onBackPressed also closes it before
            // leaving the screen.
            fabMenu = findViewById(R.id.fab_menu);
            fabMenu.setClosedOnTouchOutside(true);
            addBeneFabButton = findViewById(R.id.add_bene_fab);
            addBeneFabButton.setOnClickListener(this);
            importBeneFabButton = findViewById(R.id.import_bene_fab);
            importBeneFabButton.setOnClickListener(this);

            agentNumber = (TextView) findViewById(R.id.agent_mobile_num);
            // Copies the loaded record into the views. The six branches (key_intent "init" or
            // "log", each with flag 1, flag 2 or a favourite record) set the same things:
            // balances, capitalised name, mobile, limits, ids, wallet and KYC type, the KYC banner
            // and the PAN state. The favourite branches read favDetailList and decide the KYC
            // banner inline.
            if (pref.getString("key_intent", "").equalsIgnoreCase("init")) {
                if (AddSenderNewDialog.flagAddBne == 1) {
                    try {
                        setBankOptionPPI(senderDetailDataList.getPayload().getSenderVerifyStatus());
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    agentBalance.setText(getResources().getString(R.string.Rs) + senderDetailDataList.getPayload().getSenderBalance());
                    mSenderBalance.setText(getResources().getString(R.string.Rs) + senderDetailDataList.getPayload().getSenderBalance());
                    String sendernameWithCaps = senderDetailDataList.getPayload().getSenderName();
                    try {
                        // Capitalises the first letter, so "abc" becomes "Abc". An empty name
                        // throws StringIndexOutOfBoundsException, which is swallowed, and the name
                        // is shown unchanged.
                        sendernameWithCaps = sendernameWithCaps.substring(0, 1).toString().toUpperCase() + sendernameWithCaps.substring(1, sendernameWithCaps.length());
                    } catch (Exception e) {

                    }

                    toolbarTitleText.setText(sendernameWithCaps);
                    agentNumber.setText(senderDetailDataList.getPayload().getSenderMobile());
                    senderName = senderDetailDataList.getPayload().getSenderName();
                    senderBalance = senderDetailDataList.getPayload().getSenderBalance();
                    // In PPI or BC mode the transfer limit reads "0.0" and the monthly text shows
                    // the sender balance instead of the record's mLimit.
                    if (NewMoneyTransferModule.isPPISelected || isBC)
                        senderLimit.setText(getResources().getString(R.string.Rs) + "0.0");
                    else
                        senderLimit.setText(getResources().getString(R.string.Rs) + senderDetailDataList.getPayload().getTransferLimit());
                    bcSenderLimit.setText(getResources().getString(R.string.Rs) + senderDetailDataList.getPayload().getBcLimit());

                    if (NewMoneyTransferModule.isPPISelected || isBC)
                        txtmonthlyLimit.setText(getResources().getString(R.string.Rs) + senderDetailDataList.getPayload().getSenderBalance());
                    else
                        txtmonthlyLimit.setText(getResources().getString(R.string.Rs) + senderDetailDataList.getPayload().getmLimit());


                    senderId = senderDetailDataList.getPayload().getSenderId();
                    mobile = senderDetailDataList.getPayload().getSenderMobile();
                    try {
                        verificationStatus = senderDetailDataList.getPayload().getSenderVerifyStatus();
                        senderBank = senderDetailDataList.getPayload().getSenderBank();
                        senderAccountNo = senderDetailDataList.getPayload().getSenderAccountNo();
                        senderIfsc = senderDetailDataList.getPayload().getSenderIfsc();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    walletType.setText(senderDetailDataList.getPayload().getWalletType() + " ");
                    // udf3 is shown as the KYC type unless it is null, empty or "NA", in which
                    // case the wallet type is shown.
                    if (senderDetailDataList.getPayload().getUdf3() != null && !senderDetailDataList.getPayload().getUdf3().equalsIgnoreCase("") && !senderDetailDataList.getPayload().getUdf3().equalsIgnoreCase("NA")) {
                        kyc_type.setText(senderDetailDataList.getPayload().getUdf3() + " ");
                    } else {
                        kyc_type.setText(senderDetailDataList.getPayload().getWalletType() + " ");
                    }
                    mWalletType = senderDetailDataList.getPayload().getWalletType();
                    senderStatus = senderDetailDataList.getPayload().getSenderValidity();

                    try {
                        // udf2 holds status and message joined by '#'. An absent, empty or "NA#NA"
                        // value falls back to senderKycStatus. A value with no '#' splits into one
                        // element, so array[1] throws and the catch falls back to senderKycStatus
                        // as well.
                        if (senderDetailDataList.getPayload().getUdf2() != null && !senderDetailDataList.getPayload().getUdf2().equalsIgnoreCase("") && !senderDetailDataList.getPayload().getUdf2().equalsIgnoreCase("NA#NA")) {

                            String[] array = senderDetailDataList.getPayload().getUdf2().split("\\#");

                            kycLiveStatus = array[0];
                            kycStatusMsg = array[1];
                            if (kycLiveStatus != null)
                                promptKYCStatus(docStatus);
                        } else {
                            senderKycStatus();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                        senderKycStatus();
                    }
                    panDesc = senderDetailDataList.getPayload().getPanDesc();
                    panCardStatus = senderDetailDataList.getPayload().getPanStatus();
                    getPanStatus = senderDetailDataList.getPayload().getPanStatus();
                    form60Status = senderDetailDataList.getPayload().getForm60Status();
                    declarationValue = senderDetailDataList.getPayload().getDeclarationStatus();

                    String pancardForm60VisibilityWithDeclaarion = senderDetailDataList.getPayload().getPancardForm60Visibility();

                    // The visibility value has the form "first|second": the first part becomes
                    // pancardForm60Visibility and the second is saved as declaration_visibility,
                    // so "a|b" gives "a" and "b". Without a '|' both keep their previous values.
                    if (pancardForm60VisibilityWithDeclaarion != null) {
                        if (pancardForm60VisibilityWithDeclaarion.length() > 0) {
                            if (pancardForm60VisibilityWithDeclaarion.contains("|")) {
                                String[] values = pancardForm60VisibilityWithDeclaarion.split("\\|");

                                pancardForm60Visibility = values[0];
                                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("declaration_visibility", values[1]).commit();

                            }
                        }
                    }
                    uploadPanCardStatus(panCardStatus, form60Status, declarationValue, pancardForm60Visibility);
                } else if (AddSenderNewDialog.flagAddBne == 2) {
                    try {
                        setBankOptionPPI(senderRegDetailDataList.getPayload().getSenderVerifyStatus());
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    agentBalance.setText(getResources().getString(R.string.Rs) + senderRegDetailDataList.getPayload().getSenderBalance());
                    mSenderBalance.setText(getResources().getString(R.string.Rs) + senderRegDetailDataList.getPayload().getSenderBalance());
                    String sendernameWithCaps = senderRegDetailDataList.getPayload().getSenderName();

                    try {
                        sendernameWithCaps = sendernameWithCaps.substring(0, 1).toString().toUpperCase() + sendernameWithCaps.substring(1, sendernameWithCaps.length());
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    toolbarTitleText.setText(sendernameWithCaps);
                    agentNumber.setText(senderRegDetailDataList.getPayload().getSenderMobile());
                    if (NewMoneyTransferModule.isPPISelected || isBC)
                        senderLimit.setText(getResources().getString(R.string.Rs) + "0.0");
                    else
                        senderLimit.setText(getResources().getString(R.string.Rs) + senderRegDetailDataList.getPayload().getTransferLimit());
                    bcSenderLimit.setText(getResources().getString(R.string.Rs) + senderRegDetailDataList.getPayload().getBcLimit());
                    if (NewMoneyTransferModule.isPPISelected || isBC) {
                        txtmonthlyLimit.setText(getResources().getString(R.string.Rs) + senderRegDetailDataList.getPayload().getSenderBalance());
                    } else {
                        txtmonthlyLimit.setText(getResources().getString(R.string.Rs) + senderRegDetailDataList.getPayload().getmLimit());
                    }

                    senderName = senderRegDetailDataList.getPayload().getSenderName();
                    senderBalance = senderRegDetailDataList.getPayload().getSenderBalance();
                    if (senderRegDetailDataList.getPayload().getUdf3() != null && !senderRegDetailDataList.getPayload().getUdf3().equalsIgnoreCase("") && !senderRegDetailDataList.getPayload().getUdf3().equalsIgnoreCase("NA")) {
                        kyc_type.setText(senderRegDetailDataList.getPayload().getUdf3() + " ");
                    } else {
                        kyc_type.setText(senderRegDetailDataList.getPayload().getWalletType() + " ");
                    }
                    senderId = senderRegDetailDataList.getPayload().getSenderId();
                    mobile = senderRegDetailDataList.getPayload().getSenderMobile();
                    walletType.setText(senderRegDetailDataList.getPayload().getWalletType() + " ");
                    if (senderRegDetailDataList.getPayload().getUdf3() != null && !senderRegDetailDataList.getPayload().getUdf3().equalsIgnoreCase("") && !senderRegDetailDataList.getPayload().getUdf3().equalsIgnoreCase("NA")) {
                        kyc_type.setText(senderRegDetailDataList.getPayload().getUdf3() + " ");
                    } else {
                        kyc_type.setText(senderRegDetailDataList.getPayload().getWalletType() + " ");
                    }
                    mWalletType = senderRegDetailDataList.getPayload().getWalletType();
                    senderStatus = senderRegDetailDataList.getPayload().getSenderValidity();
                    try {
                        if (senderRegDetailDataList.getPayload().getUdf2() != null && !senderRegDetailDataList.getPayload().getUdf2().equalsIgnoreCase("") && !senderRegDetailDataList.getPayload().getUdf2().equalsIgnoreCase("NA#NA")) {

                            String[] array = senderRegDetailDataList.getPayload().getUdf2().split("\\#");

                            kycLiveStatus = array[0];
                            kycStatusMsg = array[1];
                            if (kycLiveStatus != null)
                                promptKYCStatus(docStatus);
                        } else {
                            setNewRegisterKycStatus();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                        setNewRegisterKycStatus();
                    }
                    panDesc = senderRegDetailDataList.getPayload().getPanDesc();
                    panCardStatus = senderRegDetailDataList.getPayload().getPanStatus();
                    getPanStatus = senderRegDetailDataList.getPayload().getPanStatus();
                    form60Status = senderRegDetailDataList.getPayload().getForm60Status();
                    declarationValue = senderRegDetailDataList.getPayload().getDeclarationStatus();

                    String pancardForm60VisibilityWithDeclaarion = senderRegDetailDataList.getPayload().getPancardForm60Visibility();

                    if (pancardForm60VisibilityWithDeclaarion != null) {
                        if (pancardForm60VisibilityWithDeclaarion.length() > 0) {
                            if (pancardForm60VisibilityWithDeclaarion.contains("|")) {
                                String[] values = pancardForm60VisibilityWithDeclaarion.split("\\|");

                                pancardForm60Visibility = values[0];
                                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("declaration_visibility", values[1]).commit();

                            }
                        }
                    }
                    uploadPanCardStatus(panCardStatus, form60Status, declarationValue, pancardForm60Visibility);
                } else {
                    // Favourite path, taken when a PayLoadInit arrived; every value is read from
                    // favDetailList. A "min kyc" wallet drives the banner from the record's own
                    // doc status. Otherwise, outside PPI or BC mode, an INACTIVE sender with a
                    // "KYC" wallet gets the activate-sender banner, and other cases hide the
                    // banner and show the favourite row.
                    if (initDetailDataList != null) {
                        mobile = favDetailList.getSenderMobile();
                        agentBalance.setText(getResources().getString(R.string.Rs) + favDetailList.getSenderBalance());
                        mSenderBalance.setText(getResources().getString(R.string.Rs) + favDetailList.getSenderBalance());
                        String sendernameWithCaps = favDetailList.getSenderName();

                        try {
                            sendernameWithCaps = sendernameWithCaps.substring(0, 1).toString().toUpperCase() + sendernameWithCaps.substring(1, sendernameWithCaps.length());
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        toolbarTitleText.setText(sendernameWithCaps);
                        agentNumber.setText(favDetailList.getSenderMobile());
                        if (NewMoneyTransferModule.isPPISelected || isBC)
                            senderLimit.setText(getResources().getString(R.string.Rs) + "0.0");
                        else
                            senderLimit.setText(getResources().getString(R.string.Rs) + favDetailList.getTransferLimit());
                        bcSenderLimit.setText(getResources().getString(R.string.Rs) + favDetailList.getBcLimit());
                        if (NewMoneyTransferModule.isPPISelected || isBC) {
                            txtmonthlyLimit.setText(getResources().getString(R.string.Rs) + favDetailList.getSenderBalance());
                        } else {
                            txtmonthlyLimit.setText(getResources().getString(R.string.Rs) + favDetailList.getmLimit());
                        }


                        senderName = favDetailList.getSenderName();
                        senderBalance = favDetailList.getSenderBalance();
                        senderId = favDetailList.getSenderId();
                        walletType.setText(favDetailList.getWalletType() + " ");
                        kyc_type.setText(favDetailList.getWalletType() + " ");
                        mWalletType = favDetailList.getWalletType();
                        senderStatus = favDetailList.getSenderValidity();
                        if (favDetailList.getWalletType().equalsIgnoreCase("min kyc")) {
                            promptKYCStatus(favDetailList.getDocStatus());
                        } else {
                            if (NewMoneyTransferModule.isPPISelected || isBC) {
                                upgrade_kyc_rel.setVisibility(View.GONE);
                            } else {
                                if (senderStatus != null) {
                                    if (senderStatus.equalsIgnoreCase("INACTIVE") && mWalletType.equalsIgnoreCase("KYC")) {
                                        upgrade_kyc_rel.setVisibility(View.VISIBLE);
                                        upgrage_kyc.setText(getString(R.string.activate_sender));
                                        upgrade_kyc_rel.setOnClickListener(this);
                                    } else {
                                        upgrade_kyc_rel.setVisibility(View.GONE);
                                        linearView.setVisibility(View.GONE);
                                        favLinear.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    upgrade_kyc_rel.setVisibility(View.GONE);
                                    linearView.setVisibility(View.GONE);
                                    favLinear.setVisibility(View.VISIBLE);
                                }

                            }
                        }
                        panDesc = favDetailList.getPanDesc();
                        panCardStatus = favDetailList.getPanStatus();
                        getPanStatus = favDetailList.getPanStatus();
                        form60Status = favDetailList.getForm60Status();
                        declarationValue = favDetailList.getDeclarationStatus();

                        String pancardForm60VisibilityWithDeclaarion = favDetailList.getPancardForm60Visibility();

                        if (pancardForm60VisibilityWithDeclaarion != null) {
                            if (pancardForm60VisibilityWithDeclaarion.length() > 0) {
                                if (pancardForm60VisibilityWithDeclaarion.contains("|")) {
                                    String[] values = pancardForm60VisibilityWithDeclaarion.split("\\|");

                                    pancardForm60Visibility = values[0];
                                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("declaration_visibility", values[1]).commit();

                                }
                            }
                        }
                        uploadPanCardStatus(panCardStatus, form60Status, declarationValue, pancardForm60Visibility);
                    }
                }
            } else if (pref.getString("key_intent", "").equalsIgnoreCase("log")) {
                if (AddSenderNewDialog.flagAddBne == 1) {
                    agentBalance.setText(getResources().getString(R.string.Rs) + senderDetailDataList.getPayload().getSenderBalance());
                    mSenderBalance.setText(getResources().getString(R.string.Rs) + senderDetailDataList.getPayload().getSenderBalance());
                    String sendernameWithCaps = senderDetailDataList.getPayload().getSenderName();
                    try {
                        sendernameWithCaps = sendernameWithCaps.substring(0, 1).toString().toUpperCase() + sendernameWithCaps.substring(1, sendernameWithCaps.length());
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    toolbarTitleText.setText(sendernameWithCaps);
                    agentNumber.setText(senderDetailDataList.getPayload().getSenderMobile());
                    senderId = senderDetailDataList.getPayload().getSenderId();

                    try {
                        verificationStatus = senderDetailDataList.getPayload().getSenderVerifyStatus();
                        senderBank = senderDetailDataList.getPayload().getSenderBank();
                        senderAccountNo = senderDetailDataList.getPayload().getSenderAccountNo();
                        senderIfsc = senderDetailDataList.getPayload().getSenderIfsc();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    walletType.setText(senderDetailDataList.getPayload().getWalletType() + " ");
                    if (senderDetailDataList.getPayload().getUdf3() != null && !senderDetailDataList.getPayload().getUdf3().equalsIgnoreCase("") && !senderDetailDataList.getPayload().getUdf3().equalsIgnoreCase("NA")) {
                        kyc_type.setText(senderDetailDataList.getPayload().getUdf3() + " ");
                    } else {
                        kyc_type.setText(senderDetailDataList.getPayload().getWalletType() + " ");
                    }
                    mWalletType = senderDetailDataList.getPayload().getWalletType();

                    try {
                        if (senderDetailDataList.getPayload().getUdf2() != null && !senderDetailDataList.getPayload().getUdf2().equalsIgnoreCase("") && !senderDetailDataList.getPayload().getUdf2().equalsIgnoreCase("NA#NA")) {

                            String[] array = senderDetailDataList.getPayload().getUdf2().split("\\#");

                            kycLiveStatus = array[0];
                            kycStatusMsg = array[1];
                            if (kycLiveStatus != null)
                                promptKYCStatus(docStatus);
                        } else {
                            senderKycStatus();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                        senderKycStatus();
                    }
                    try {
                        setBankOptionPPI(senderDetailDataList.getPayload().getSenderVerifyStatus());
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    if (NewMoneyTransferModule.isPPISelected || isBC)
                        senderLimit.setText(getResources().getString(R.string.Rs) + "0.0");
                    else
                        senderLimit.setText(getResources().getString(R.string.Rs) + senderDetailDataList.getPayload().getTransferLimit());
                    bcSenderLimit.setText(getResources().getString(R.string.Rs) + senderDetailDataList.getPayload().getBcLimit());

                    if (NewMoneyTransferModule.isPPISelected || isBC)
                        txtmonthlyLimit.setText(getResources().getString(R.string.Rs) + senderDetailDataList.getPayload().getSenderBalance());
                    else
                        txtmonthlyLimit.setText(getResources().getString(R.string.Rs) + senderDetailDataList.getPayload().getmLimit());


                    senderName = senderDetailDataList.getPayload().getSenderName();
                    senderBalance = senderDetailDataList.getPayload().getSenderBalance();
                    mobile = senderDetailDataList.getPayload().getSenderMobile();
                    panDesc = senderDetailDataList.getPayload().getPanDesc();
                    panCardStatus = senderDetailDataList.getPayload().getPanStatus();
                    getPanStatus = senderDetailDataList.getPayload().getPanStatus();
                    form60Status = senderDetailDataList.getPayload().getForm60Status();
                    senderStatus = senderDetailDataList.getPayload().getSenderValidity();

                    declarationValue = senderDetailDataList.getPayload().getDeclarationStatus();

                    String pancardForm60VisibilityWithDeclaarion = senderDetailDataList.getPayload().getPancardForm60Visibility();

                    if (pancardForm60VisibilityWithDeclaarion != null) {
                        if (pancardForm60VisibilityWithDeclaarion.length() > 0) {
                            if (pancardForm60VisibilityWithDeclaarion.contains("|")) {
                                String[] values = pancardForm60VisibilityWithDeclaarion.split("\\|");

                                pancardForm60Visibility = values[0];
                                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("declaration_visibility", values[1]).commit();

                            }
                        }
                    }

                    uploadPanCardStatus(panCardStatus, form60Status, declarationValue, pancardForm60Visibility);
                } else if (AddSenderNewDialog.flagAddBne == 2) {
                    agentBalance.setText(getResources().getString(R.string.Rs) + senderRegDetailDataList.getPayload().getSenderBalance());
                    mSenderBalance.setText(getResources().getString(R.string.Rs) + senderRegDetailDataList.getPayload().getSenderBalance());
                    String sendernameWithCaps = senderRegDetailDataList.getPayload().getSenderName();
                    try {
                        sendernameWithCaps = sendernameWithCaps.substring(0, 1).toString().toUpperCase() + sendernameWithCaps.substring(1, sendernameWithCaps.length());
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    toolbarTitleText.setText(sendernameWithCaps);
                    try {
                        setBankOptionPPI(senderRegDetailDataList.getPayload().getSenderVerifyStatus());
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    if (NewMoneyTransferModule.isPPISelected || isBC)
                        senderLimit.setText(getResources().getString(R.string.Rs) + "0.0");
                    else
                        senderLimit.setText(getResources().getString(R.string.Rs) + senderRegDetailDataList.getPayload().getTransferLimit());
                    bcSenderLimit.setText(getResources().getString(R.string.Rs) + senderRegDetailDataList.getPayload().getBcLimit());
                    if (NewMoneyTransferModule.isPPISelected || isBC) {
                        txtmonthlyLimit.setText(getResources().getString(R.string.Rs) + senderRegDetailDataList.getPayload().getSenderBalance());
                    } else {
                        txtmonthlyLimit.setText(getResources().getString(R.string.Rs) + senderRegDetailDataList.getPayload().getmLimit());
                    }
                    senderName = senderRegDetailDataList.getPayload().getSenderName();
                    senderBalance = senderRegDetailDataList.getPayload().getSenderBalance();
                    agentNumber.setText(senderRegDetailDataList.getPayload().getSenderMobile());
                    senderId = senderRegDetailDataList.getPayload().getSenderId();
                    walletType.setText(senderRegDetailDataList.getPayload().getWalletType() + " ");
                    if (senderRegDetailDataList.getPayload().getUdf3() != null && !senderRegDetailDataList.getPayload().getUdf3().equalsIgnoreCase("") && !senderRegDetailDataList.getPayload().getUdf3().equalsIgnoreCase("NA")) {
                        kyc_type.setText(senderRegDetailDataList.getPayload().getUdf3() + " ");
                    } else {
                        kyc_type.setText(senderRegDetailDataList.getPayload().getWalletType() + " ");
                    }
                    mWalletType = senderRegDetailDataList.getPayload().getWalletType();
                    senderStatus = senderRegDetailDataList.getPayload().getSenderValidity();
                    try {
                        if (senderRegDetailDataList.getPayload().getUdf2() != null && !senderRegDetailDataList.getPayload().getUdf2().equalsIgnoreCase("") && !senderRegDetailDataList.getPayload().getUdf2().equalsIgnoreCase("NA#NA")) {

                            String[] array = senderRegDetailDataList.getPayload().getUdf2().split("\\#");

                            kycLiveStatus = array[0];
                            kycStatusMsg = array[1];
                            promptKYCStatus(docStatus);
                        } else {
                            setNewRegisterKycStatus();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                        setNewRegisterKycStatus();
                    }
                    mobile = senderRegDetailDataList.getPayload().getSenderMobile();
                    panDesc = senderRegDetailDataList.getPayload().getPanDesc();
                    panCardStatus = senderRegDetailDataList.getPayload().getPanStatus();
                    getPanStatus = senderRegDetailDataList.getPayload().getPanStatus();
                    form60Status = senderRegDetailDataList.getPayload().getForm60Status();
                    declarationValue = senderRegDetailDataList.getPayload().getDeclarationStatus();

                    String pancardForm60VisibilityWithDeclaarion = senderRegDetailDataList.getPayload().getPancardForm60Visibility();

                    if (pancardForm60VisibilityWithDeclaarion != null) {
                        if (pancardForm60VisibilityWithDeclaarion.length() > 0) {
                            if (pancardForm60VisibilityWithDeclaarion.contains("|")) {
                                String[] values = pancardForm60VisibilityWithDeclaarion.split("\\|");

                                pancardForm60Visibility = values[0];
                                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("declaration_visibility", values[1]).commit();

                            }
                        }
                    }
                    uploadPanCardStatus(panCardStatus, form60Status, declarationValue, pancardForm60Visibility);
                } else if (loginDetailDataList != null) {
                    mobile = favDetailList.getSenderMobile();
                    agentBalance.setText(getResources().getString(R.string.Rs) + favDetailList.getSenderBalance());
                    mSenderBalance.setText(getResources().getString(R.string.Rs) + favDetailList.getSenderBalance());
                    String sendernameWithCaps = favDetailList.getSenderName();
                    try {
                        sendernameWithCaps = sendernameWithCaps.substring(0, 1).toString().toUpperCase() + sendernameWithCaps.substring(1, sendernameWithCaps.length());
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    toolbarTitleText.setText(sendernameWithCaps);
                    agentNumber.setText(favDetailList.getSenderMobile());
                    if (NewMoneyTransferModule.isPPISelected || isBC)
                        senderLimit.setText(getResources().getString(R.string.Rs) + "0.0");
                    else
                        senderLimit.setText(getResources().getString(R.string.Rs) + favDetailList.getTransferLimit());
                    bcSenderLimit.setText(getResources().getString(R.string.Rs) + favDetailList.getBcLimit());
                    if (NewMoneyTransferModule.isPPISelected || isBC) {
                        txtmonthlyLimit.setText(getResources().getString(R.string.Rs) + favDetailList.getSenderBalance());
                    } else {
                        txtmonthlyLimit.setText(getResources().getString(R.string.Rs) + favDetailList.getmLimit());
                    }
                    senderName = favDetailList.getSenderName();
                    senderBalance = favDetailList.getSenderBalance();
                    senderId = favDetailList.getSenderId();
                    walletType.setText(favDetailList.getWalletType() + " ");
                    senderStatus = favDetailList.getSenderValidity();
                    kyc_type.setText(favDetailList.getWalletType() + " ");
                    try {
                        mWalletType = favDetailList.getWalletType();
                        if (favDetailList.getWalletType().equalsIgnoreCase("min kyc")) {
                            promptKYCStatus(favDetailList.getDocStatus());
                        } else {
                            if (NewMoneyTransferModule.isPPISelected || isBC) {
                                upgrade_kyc_rel.setVisibility(View.GONE);
                            } else {
                                if (senderStatus != null) {
                                    if (senderStatus.equalsIgnoreCase("INACTIVE") && mWalletType.equalsIgnoreCase("KYC")) {
                                        upgrade_kyc_rel.setVisibility(View.VISIBLE);
                                        upgrage_kyc.setText(getString(R.string.activate_sender));
                                        upgrade_kyc_rel.setOnClickListener(this);
                                    } else {
                                        upgrade_kyc_rel.setVisibility(View.GONE);
                                        linearView.setVisibility(View.GONE);
                                        favLinear.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    upgrade_kyc_rel.setVisibility(View.GONE);
                                    linearView.setVisibility(View.GONE);
                                    favLinear.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    panDesc = favDetailList.getPanDesc();
                    panCardStatus = favDetailList.getPanStatus();
                    getPanStatus = favDetailList.getPanStatus();
                    form60Status = favDetailList.getForm60Status();
                    declarationValue = favDetailList.getDeclarationStatus();

                    String pancardForm60VisibilityWithDeclaarion = favDetailList.getPancardForm60Visibility();

                    if (pancardForm60VisibilityWithDeclaarion != null) {
                        if (pancardForm60VisibilityWithDeclaarion.length() > 0) {
                            if (pancardForm60VisibilityWithDeclaarion.contains("|")) {
                                String[] values = pancardForm60VisibilityWithDeclaarion.split("\\|");

                                pancardForm60Visibility = values[0];
                                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("declaration_visibility", values[1]).commit();

                            }
                        }
                    }

                    uploadPanCardStatus(panCardStatus, form60Status, declarationValue, pancardForm60Visibility);
                }
            }
            // The list request comes after the record is copied because hitSendlistService reads
            // the sender id from the same record.
            hitSendlistService();


            try {
                // Favourites are also kept locally in the "fav" preferences file as one string;
                // finding senderId inside it, as a substring, turns the star on. A null senderId
                // throws inside contains and is only logged.
                SharedPreferences sharedPref = getSharedPreferences("fav", MODE_PRIVATE);
                String favSenders = sharedPref.getString("favSenders", "");
                if (favSenders != null) {
                    if (favSenders.contains(senderId)) {
                        favStarImage.setImageResource(R.drawable.fav_active);
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Validates the limit typed in DmtMonthlyLimitDialog and starts the change. Empty text gets a
     * toast; otherwise the value must lie between min_threshhold_limit and max_threshhold_limit,
     * both ends allowed. With bounds 1000 and 50000, 60000 shows the range toast and keeps the
     * dialog open, while 20000 sends a "SEND" request and dismisses it. Non-numeric input or a
     * missing bound throws NumberFormatException, which is logged and leaves the dialog open.
     * Returns null for the Kotlin callback.
     */
    private Unit onLimitEntered(Boolean status, String limit) {

        if (status) {
            try {
                queryInput = limit;
                if (queryInput.isEmpty()) {
                    Toast.makeText(SenderActivity.this, getString(R.string.please_enter_amount), Toast.LENGTH_LONG).show();
                    return null;
                }
                mLimit = queryInput;

                int upiMaxAmount = Integer.parseInt(pref.getString("max_threshhold_limit", ""));
                int upiMinAmount = Integer.parseInt(pref.getString("min_threshhold_limit", ""));

                if (Integer.parseInt(mLimit) > upiMaxAmount || Integer.parseInt(mLimit) < upiMinAmount) {

                    // The word order of the range message follows the language preference: the
                    // English order puts "between" before the numbers, the other order after them;
                    // with no stored language the non-English order is used.
                    if ((PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString(Constants.LANG_PREF, Constants.HINDI_PREF)
                            .equalsIgnoreCase(Constants.ENG_PREF))) {
                        Toast.makeText(SenderActivity.this, getString(R.string.upi_amount_limit)
                                + getString(R.string.between)
                                + upiMinAmount
                                + getString(R.string.and) + upiMaxAmount, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(SenderActivity.this, getString(R.string.upi_amount_limit)
                                + " "
                                + upiMinAmount
                                + " "+ getString(R.string.and) +" "+ upiMaxAmount + " "
                                + getString(R.string.between), Toast.LENGTH_SHORT).show();
                    }
                    return null;
                }
                triggerMonthlyApi(mLimit,"","SEND");
            } catch (Exception e) {
                Crashlytics.logException(e);
                return null;
            }
            try {
                dialog.dismiss();
            } catch (Exception e) {
                // a failed dismiss is ignored
            }
        } else {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                // a failed dismiss is ignored
            }
        }
        return null;
    }

    /**
     * Passed to the beneficiary adapter as a callback; it restarts the KYC session request.
     */
    private void retryMakeWayRequest() {
        makeWayInRequest();
    }

    /**
     * Callback of the alert shown on a failed list reply. Response code "021" flags the next MPIN
     * reset as coming from the list and starts forgotMPIN; other codes do nothing. Returns null
     * for the Kotlin lambda.
     */
    private Unit validateBeneficiaryResponse(BeneficiaryListResponse beneficiaryListResponse) {
        try {
            if (beneficiaryListResponse.getResponseCode().equalsIgnoreCase("021")) {
                hitBeneList = true;
                forgotMPIN();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    /**
     * Closes the screen once the monthly-limit success alert is dismissed; returns null for the
     * Kotlin lambda.
     */
    private Unit finishSafely() {
        try {
            finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    /**
     * Requests the DMT session redirect for the sender's KYC.
     */
    private void makeWayInRequest() {
        // Redirect request for the sender-KYC session. userDetails1 joins the sender mobile and
        // sender id with '|', such as "m|id". A successful SESSION_DMT_REDIRECT_CONSTANT reply
        // sends a follow-up login whose own reply opens DmtNewKycActivity.
        HashMap<String, String> params = CommonUtility.getBasicUrlParamsJson(SenderActivity.this);
        params.put("token", CommonUtility.getAuth());
        params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString("bcAgentId", ""));
        params.put("appId", "YOUR_APP_ID");
        params.put("reqFor", "SENDER_KYC");
        params.put("ot", "");
        params.put("userDetails1", mSenderMobile + "|" + mSenderID);


        new CustomDialogNetworkRequest(SenderActivity.this, this).
                makePostRequestObjetMap(Constants.SESSION_DMT_REDIRECT, true, params, Constants.SESSION_DMT_REDIRECT_CONSTANT, "");
    }

    /**
     * Shared failure handler for JSON replies: the logout code in the OTP-service code field ends
     * the session, anything else shows responseDesc in an alert. If that field is missing,
     * getString throws and only the log records it.
     */
    private void optUserLogout(JSONObject responseObject) {
        try {
            if (responseObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                KotlinCommonUtilityKt.logoutWithClearTask(SenderActivity.this, "", "", "", false);
            } else {
                AlertManagerKt.showAlertDialog(SenderActivity.this, "", responseObject.optString("responseDesc"));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Keeps the PAN banner text and its clickability in step with the upload button.
     */
    private void pancardStatus(String pancard, boolean enabled) {
        upload_pan_view_text.setText(pancard);
        upload_pan_view.setEnabled(enabled);
    }
    /**
     * Used when expired KYC blocks an action. With the static docStatus "nu" it opens
     * UpgradeKycActivity carrying kycStatusMsg from udf2; any other docStatus shows the stored
     * "ekyc_doc_user_msg##" text instead.
     */
    private void promptKYCExpireSender() {
        if (docStatus.equalsIgnoreCase("nu")) {
            Intent intent = new Intent(SenderActivity.this, UpgradeKycActivity.class);
            intent.putExtra("kycStatusMsg", kycStatusMsg);
            intent.putExtra("senderMobile", mSenderMobile);
            intent.putExtra("senderId", mSenderID);
            intent.putExtra("senderRbiMandate", mrbiMandate);
            intent.putExtra("senderName", senderName);
            startActivity(intent);
        } else {
            try {
                AlertManagerKt.showAlertDialog(SenderActivity.this, "",
                        PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString("ekyc_doc_user_msg##", ""));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }


    /**
     * Min-KYC counterpart of promptKYCExpireSender: "nu" opens UpgradeKycActivity with the stored
     * RBI message, other values show the stored "rbi_doc_user_msg" HTML in an alert.
     */
    private void promptKYCSender() {
        try {
            if (docStatus.equalsIgnoreCase("nu")) {
                Intent intent = new Intent(SenderActivity.this, UpgradeKycActivity.class);
                intent.putExtra("kycStatusMsg", PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString("rbi_message", ""));
                intent.putExtra("senderMobile", mSenderMobile);
                intent.putExtra("senderId", mSenderID);
                intent.putExtra("senderRbiMandate", mrbiMandate);
                intent.putExtra("senderName", senderName);
                startActivity(intent);
            } else {
                AlertManagerKt.showSpannedAlertDialog(SenderActivity.this, "", Html.fromHtml
                        (PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString("rbi_doc_user_msg", "")), "", () -> Unit.INSTANCE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }
    /**
     * Sets the KYC banner from a document status; the parameter hides the static field of the same
     * name. In PPI or BC mode the banner is hidden. A null or "nu" status offers the upgrade and
     * keeps the banner clickable; any other status shows the in-progress text and removes the
     * click listener, so tapping does nothing.
     */
    private void promptKYCStatus(String docStatus) {

        if (!NewMoneyTransferModule.isPPISelected && !isBC) {
            if (docStatus != null) {
                if (docStatus.equalsIgnoreCase("nu")) {
                    upgrade_kyc_rel.setVisibility(View.VISIBLE);
                    upgrage_kyc.setText(getString(R.string.upgrade_kyc));
                    upgrade_kyc_rel.setOnClickListener(SenderActivity.this);
                } else {
                    upgrade_kyc_rel.setVisibility(View.VISIBLE);
                    upgrage_kyc.setText(getString(R.string.upgrade_in_process));
                    upgrade_kyc_rel.setOnClickListener(null);
                }
            } else {
                upgrade_kyc_rel.setVisibility(View.VISIBLE);
                upgrage_kyc.setText(getString(R.string.upgrade_kyc));
                upgrade_kyc_rel.setOnClickListener(SenderActivity.this);
            }
        } else {
            upgrade_kyc_rel.setVisibility(View.GONE);
        }
    }

    /**
     * KYC banner for a registration record: a "min kyc" wallet goes through promptKYCStatus with
     * the static docStatus, an INACTIVE sender with a "KYC" wallet gets the activate text, and
     * otherwise the banner is hidden and the favourite row shown. senderStatus and mWalletType are
     * read as they stand when it is called.
     */
    private void setNewRegisterKycStatus() {
        if (!NewMoneyTransferModule.isPPISelected && !isBC) {
            try {
                if (senderRegDetailDataList.getPayload().getWalletType().equalsIgnoreCase("min kyc")) {
                    promptKYCStatus(docStatus);
                } else {
                    if (senderStatus != null && senderStatus.equalsIgnoreCase("INACTIVE") && mWalletType.equalsIgnoreCase("KYC")) {
                        upgrade_kyc_rel.setVisibility(View.VISIBLE);
                        upgrage_kyc.setText(getString(R.string.activate_sender));
                        upgrade_kyc_rel.setOnClickListener(SenderActivity.this);
                    } else {
                        upgrade_kyc_rel.setVisibility(View.GONE);
                        linearView.setVisibility(View.GONE);
                        favLinear.setVisibility(View.VISIBLE);

                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            upgrade_kyc_rel.setVisibility(View.GONE);
        }
    }

    /**
     * Same decision as setNewRegisterKycStatus, read from the login record.
     */
    private void senderKycStatus() {
        if (!NewMoneyTransferModule.isPPISelected && !isBC) {
            try {
                if (senderDetailDataList.getPayload() != null &&  senderDetailDataList.getPayload().getWalletType().equalsIgnoreCase("min kyc")) {
                    promptKYCStatus(docStatus);
                } else {
                    if (senderStatus != null && senderStatus.equalsIgnoreCase("INACTIVE") && mWalletType.equalsIgnoreCase("KYC")) {
                        upgrade_kyc_rel.setVisibility(View.VISIBLE);
                        upgrage_kyc.setText(getString(R.string.activate_sender));
                        upgrade_kyc_rel.setOnClickListener(SenderActivity.this);
                    } else {
                        upgrade_kyc_rel.setVisibility(View.GONE);
                        linearView.setVisibility(View.GONE);
                        favLinear.setVisibility(View.VISIBLE);

                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            upgrade_kyc_rel.setVisibility(View.GONE);
        }
    }
    /**
     * Returns a pseudo-random int from min to max inclusive. For (0, 4) the bound given to nextInt
     * is 5, which yields 0 to 4. When min exceeds max the bound is zero or negative, nextInt
     * throws, and 0 is returned after logging.
     */
    public static int randInt(int min, int max) {
        int generateRandom = 0;
        try {
            // NOTE: Usually this should be a field rather than a method
            // variable so that it is not re-seeded every call.
            Random rand = new Random();
            // nextInt is normally exclusive of the top value, so add 1 to make it
            // inclusive
            generateRandom = rand.nextInt((max - min) + 1) + min;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return generateRandom;
    }
    /**
     * Shows the rating prompt when Constants.CHECK_RATING is set and the user has not opted out.
     * CHECK_RATING is cleared before the dialog appears, so one setting produces one prompt. "No
     * thanks" and a non-zero rating both set isRatingDialogShow to false, ending later prompts;
     * "remind me later" only dismisses, so a later CHECK_RATING shows it again.
     */
    private void rateUsDialog() {
        try {
            if (pref.getBoolean(Constants.CHECK_RATING, false)) {
                if (pref.getBoolean("isRatingDialogShow", true)) {
                    PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).edit().putBoolean(Constants.CHECK_RATING, false).commit();

                    AlertDialog.Builder builder = new AlertDialog.Builder(SenderActivity.this);
                    builder.setCancelable(false);
                    View view = getLayoutInflater().inflate(R.layout.fragment_rate_us_dialog, null);
                    builder.setView(view);
                    RatingBar ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);

                    final TextView remindMeLaterView = (TextView) view.findViewById(R.id.buttonRemindMeLatter);
                    final TextView noThanksView = (TextView) view.findViewById(R.id.buttonNoThankx);
                    final TextView rateNowView = (TextView) view.findViewById(R.id.buttonRateNow);

                    final AlertDialog alertDialogRateUs = builder.create();
                    if (alertDialogRateUs != null) {
                        // Set width equal to 95% of the screen's width
                        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.95f);
                        alertDialogRateUs.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
                        alertDialogRateUs.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    }
                    alertDialogRateUs.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    alertDialogRateUs.show();
                    try {
                        noThanksView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pref.edit().putBoolean("isRatingDialogShow", false).commit();

                                try {
                                    alertDialogRateUs.dismiss();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        });
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        rateNowView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // A zero rating keeps the dialog open with a toast. Three stars or
                                // fewer open FeedbackActivity; above three, the app's store
                                // listing opens through an ACTION_VIEW intent.
                                if (ratingBar.getRating() == 0) {
                                    try {
                                        Toast.makeText(SenderActivity.this, getString(R.string.rate_validation), Toast.LENGTH_LONG).show();
                                    } catch (Exception ex) {
                                        Crashlytics.logException(ex);
                                    }
                                } else {
                                    try {
                                        MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Rating", "Press", "Rate Value");
                                        pref.edit().putBoolean("isRatingDialogShow", false).commit();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    if (ratingBar.getRating() <= 3.0) {
                                        alertDialogRateUs.dismiss();
                                        try {
                                            startActivity(new Intent(SenderActivity.this, FeedbackActivity.class));
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    } else {
                                        try {
                                            alertDialogRateUs.dismiss();
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + SenderActivity.this.getApplicationInfo().packageName)));
                                        } catch (Exception ex) {
                                            Crashlytics.logException(ex);
                                        }
                                    }
                                }//end else
                            }//end onclick
                        });
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        remindMeLaterView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    alertDialogRateUs.dismiss();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        });
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }


                    try {

                        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

                            @Override
                            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                                ratingBar.setRating(rating);

                            }
                        });
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }
    /**
     * Asks the OTP service to start sender activation; reqt is "SEND" with an empty otpId for the
     * first request and "RESEND" with the earlier otpId for a retry. The ACTIVATE_SENDER_INITIATE
     * reply opens BeneAdditionOTPDialog with the new otpId and wait details.
     */
    private void senderActivateRequest(String reqt,String otpId) {
        try {
            MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Sender activation initiated", "Initiated", "Initiating sender activation process");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            HashMap<String, String> params = CommonUtility.getBasicUrlParamsJson(SenderActivity.this);
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString("bcAgentId", ""));
            params.put("reqt", reqt);
            params.put("senderMobile", mSenderMobile);
            params.put("senderId", senderId);
            params.put("otpId",otpId);
            // lang falls back to Constants.ENG_PREF here, while onLimitEntered falls back to
            // Constants.HINDI_PREF.
            params.put("lang", PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString(Constants.LANG_PREF, Constants.ENG_PREF));

            new CustomDialogNetworkRequest(SenderActivity.this, this).
                    makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "otp/req", true, params, Constants.ACTIVATE_SENDER_INITIATE, "");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Validates the activation OTP with one SHA-256 hex hash of the typed value, unlike the
     * monthly-limit flow, which uses getMasterHash. A reply of "SU" or "S" under
     * ACTIVATE_SENDER_VALIDATE closes this screen.
     */
    private void senderActivationValidate(String otp,String otpId) {
        try {
            MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Sender activation validation", "Validation", "Validating sender activation process");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            HashMap<String, String> params = CommonUtility.getBasicUrlParamsJson(SenderActivity.this);
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString("bcAgentId", ""));
            params.put("otpId", otpId);
            params.put("hashOtp", getHashedString(otp));
            params.put("senderId", senderId);
            params.put("senderMobile", mSenderMobile);
            new CustomDialogNetworkRequest(SenderActivity.this, this).
                    makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP+"otp/validate", true, params, Constants.ACTIVATE_SENDER_VALIDATE, "");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Fills the bank-verification card. The "sender_title" preference is split on '|': part 0 is
     * the heading, part 1 the remarks, part 2 the status; a value with two parts throws at part 2
     * after the heading is set, and the catch skips everything below. "ACTIVE" shows Verified with
     * the View link, another non-"NA" value shows Not Verified without it, and null or "NA" shows
     * the Add link only.
     */
    private void setBankOptionPPI(String PPIBank) {
        try {
            String bankList =
                    PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).
                            getString("sender_title", "");
            if (bankList.contains("|")) {
                String[] bankItems = bankList.split("\\|");
                tvHeading.setText(bankItems[0]);
                tvStatus.setText(bankItems[2]);
                tvRemarks.setText(bankItems[1]);
            }

            if (PPIBank != null && !PPIBank.equalsIgnoreCase("NA")) {
                if (PPIBank.equalsIgnoreCase("ACTIVE")) {
                    llViewOrUpdate.setVisibility(View.VISIBLE);
                    tvAdd.setVisibility(View.GONE);
                    tvView.setVisibility(View.VISIBLE);
                    tvStatus.setText("Verified");
                    tvStatus.setTextColor(getResources().getColor(R.color.new_green));
                    tvStatus.setAlpha(1f);
                    tvRemarks.setVisibility(View.GONE);
                } else {
                    llViewOrUpdate.setVisibility(View.VISIBLE);
                    tvAdd.setVisibility(View.GONE);
                    tvStatus.setText("Not Verified");
                    tvView.setVisibility(View.GONE);
                    tvStatus.setTextColor(getResources().getColor(R.color.new_green));
                    tvStatus.setAlpha(1f);
                    tvRemarks.setVisibility(View.GONE);
                }
            } else {
                llViewOrUpdate.setVisibility(View.GONE);
                tvAdd.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

            Crashlytics.logException(e);
        }
    }

    /**
     * Spotlight tutorial over the FAB view. A tap hides fabView and sets sender_tutorial_key to
     * false; onResult checks that key on each reply, so the tutorial keeps appearing on replies
     * until it is tapped.
     */
    private void showIntro(View view, String usageId) {
        new SpotlightView.Builder(this)
                .introAnimationDuration(400)
                .enableRevalAnimation(false)
                .performClick(true)
                .setListener(new SpotlightListener() {
                    @Override
                    public void onUserClicked(String spotlightViewId) {
                        fabView.setVisibility(View.GONE);
                        pref.edit().putBoolean("sender_tutorial_key", false).commit();
                    }
                })
                .fadeinTextDuration(400)
                .headingTvColor(Color.parseColor("#3f8edd"))
                .headingTvSize(32)
                .headingTvText(getString(R.string.add_bene))
                .subHeadingTvColor(Color.parseColor("#ffffff"))
                .subHeadingTvSize(16)
                .subHeadingTvText(getString(R.string.new_bene))
                .maskColor(Color.parseColor("#dc000000"))
                .target(view)
                .lineAnimDuration(400)
                .lineAndArcColor(getResources().getColor(R.color.white))
                .dismissOnTouch(true)
                .enableDismissAfterShown(true)
                .usageId(usageId) //UNIQUE ID
                .show();
    }

    /**
     * Opens TakeRefundActivity with the login record's balance and the sender mobile. For a
     * registration or favourite record senderDetailDataList is null unless a sender-login reply
     * has filled it; then the exception is logged and nothing opens. An empty balance also opens
     * nothing.
     */
    private void takeRefund() {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + " Take Refund bt Clicked ", "Clicked", " Take Refund Clicked Take Refund bt Clicked");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            if (senderDetailDataList.getPayload().getSenderBalance() != null && !senderDetailDataList.getPayload().getSenderBalance().isEmpty()) {
                Intent takeRefundScreen = new Intent(SenderActivity.this, TakeRefundActivity.class);
                takeRefundScreen.putExtra("amount", senderDetailDataList.getPayload().getSenderBalance());
                takeRefundScreen.putExtra("smno", mSenderMobile);
                startActivity(takeRefundScreen);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Posts a monthly-limit change: reqType "SEND" starts it with an empty otpId, "RESEND" repeats
     * it with the stored otpId. The DMT_RESULT_MONTHLY_LIMIT reply opens the OTP dialog.
     */
    private void triggerMonthlyApi(String data, String otpId, String reqType) {
        try {
            CustomDialogNetworkRequest request = new CustomDialogNetworkRequest(SenderActivity.this, this);
            HashMap<String, Object> headers = CommonUtility.getBasicUrlParamsJson(SenderActivity.this);
            headers.put("token", CommonUtility.getAuth());
            headers.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString(Constants.BC_AGENT_ID_KEY, ""));
            headers.put("senderMobile", mSenderMobile);
            headers.put("newLimit", data);
            headers.put("otpId", otpId);
            headers.put("requestType", reqType);
            request.makePostRequestObjetMap(Constants.DMT_MONTHLY_LIMIT, true, headers, Constants.DMT_RESULT_MONTHLY_LIMIT, "");
        } catch (Exception ignored) {
            Crashlytics.logException(ignored);
        }

    }


    /**
     * Changes one beneficiary's status, sending url as requestAction. The reply carries the
     * beneficiary-list result code, so onResult parses it as a beneficiary list and rebuilds the
     * adapter from it. senderMobile is read from the on-screen mobile text.
     */
    public void callBeneActivationDeactivation(String url, String benId) {

        HashMap<String, String> headers = CommonUtility.getBasicUrlParams(this);
        headers.put("token", CommonUtility.getAuth());
        headers.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
        headers.put("beneId", benId);
        headers.put("senderMobile", agentNumber.getText().toString());
        headers.put("senderId", senderId);
        headers.put("requestAction", url);
        if (request != null) {
            request.makePostRequest(Constants.BENE_STATUS_CHANGE, true, headers, Constants.RESULT_CODE_BENEFICIARY_LIST_SERVICE);
        } else {
            request = new NetworkRequestClass(this, this);
            request.makePostRequest(Constants.BENE_STATUS_CHANGE, true, headers, Constants.RESULT_CODE_BENEFICIARY_LIST_SERVICE);
        }
    }


    /**
     * Gate in front of the add and import buttons. A "min kyc" wallet with rbi_mandate_flag "m"
     * goes to promptKYCSender when the mandate target lists BENE_ADD; a KYC_EXPIRE sender with the
     * eKYC flag "m" goes to promptKYCExpireSender by the same rule; every other case opens the
     * dialog. Targets are '|' lists, so "SENDER_LOGIN|BENE_ADD" blocks, "SENDER_LOGIN" does not,
     * and an empty target never blocks.
     */
    private void upgradeKYC(boolean isLongClicked) {
        try {
            String cartUrl = PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString("rbi_mandate_target", "");
            String flag = PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString("rbi_mandate_flag", "");
            String ekyc_flag = PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString("ekyc_mandate_flag##", "");
            String ekyc_cartUrl = PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString("ekyc_mandate_target##", "");


            if (mWalletType != null && mWalletType.equalsIgnoreCase("min kyc") && flag.equalsIgnoreCase("m")) {
                if (cartUrl != null && cartUrl.length() > 0) {
                    if (cartUrl.contains("|")) {
                        String[] args = cartUrl.split("\\|");
                        boolean isAvl = false;
                        for (int i = 0; i < args.length; i++) {
                            if (args[i] != null && args[i].equalsIgnoreCase("BENE_ADD")) {
                                isAvl = true;
                                break;
                            }
                        }
                        if (isAvl) {
                            promptKYCSender();
                        } else {
                            addNewBeneDialog(isLongClicked);
                        }
                    } else {
                        if (cartUrl.equalsIgnoreCase("BENE_ADD")) {
                            promptKYCSender();
                        } else {
                            addNewBeneDialog(isLongClicked);
                        }
                    }
                } else {
                    addNewBeneDialog(isLongClicked);
                }
            } else if (kycLiveStatus != null && kycLiveStatus.equalsIgnoreCase("KYC_EXPIRE") && ekyc_flag.equalsIgnoreCase("m")) {
                if (ekyc_cartUrl != null && ekyc_cartUrl.length() > 0) {
                    if (ekyc_cartUrl.contains("|")) {
                        String[] args = ekyc_cartUrl.split("\\|");
                        boolean isAvl = false;
                        for (int i = 0; i < args.length; i++) {
                            if (args[i] != null && args[i].equalsIgnoreCase("BENE_ADD")) {
                                isAvl = true;
                                break;
                            }
                        }
                        if (isAvl) {
                            promptKYCExpireSender();
                        } else {
                            addNewBeneDialog(isLongClicked);
                        }
                    } else {
                        if (ekyc_cartUrl.equalsIgnoreCase("BENE_ADD")) {
                            promptKYCExpireSender();
                        } else {
                            addNewBeneDialog(isLongClicked);
                        }
                    }
                } else {
                    addNewBeneDialog(isLongClicked);
                }
            } else {
                addNewBeneDialog(isLongClicked);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Opens the PAN upload dialog from the settings menu or the banner. Devices with no camera get
     * an alert instead. The arguments match the upload-button path in onClick: the texts chosen by
     * uploadPanCardStatus, FORM_STATUS from form60ShowStatus, the dialog title and mode.
     */
    private void uploadPan() {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Sender Activity Option", "Clicked", "Upload PAN Card Click");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            if (Camera.getNumberOfCameras() == 0) {
                AlertManagerKt.showAlertDialog(SenderActivity.this, "", getString(R.string.camera_does_not_support));
                return;
            }

            PANCardDialog panCardDialog = new PANCardDialog();
            Bundle args = new Bundle();
            args.putString("sender_mobile", mobile);
            args.putString("idProofReqSrc", "LOGIN");
            args.putString("panDesc", PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString("pan_desc_upload", ""));
            args.putString("sender_id", senderId);
            args.putString("TYPE", "");
            args.putString("panDescText", panUploadDesc);
            args.putString("form60DescText", form60UploadDesc);
            args.putString("TRANSFER", "true");
            args.putBoolean("FORM_STATUS", form60ShowStatus);
            args.putString("mode", mode);
            args.putString("TITLE", headerDesc);
            panCardDialog.setArguments(args);
            panCardDialog.show(getSupportFragmentManager(), "fragmentDialog");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Maps the PAN and form 60 statuses to the upload button, banner and dialog texts. PPI and BC
     * modes only run the refund-or-PAN check. Otherwise the three statuses are saved, then "P"
     * shows pending and disables upload; "NU" with form 60 "NU" or "E" offers PAN or form 60 and
     * sets form60ShowStatus; "NU" alone offers PAN only; "A" shows approved and disables upload.
     * Any other status leaves the views as they were.
     */
    private void uploadPanCardStatus(String pancardStatus, String form60Status, String declarationStatus, String reqPanFormCard) {
        if (NewMoneyTransferModule.isPPISelected || isBC) {
            checkandsetRefundorpan();
        } else {

            try {
                PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).edit().putString("pancardStatus", pancardStatus).commit();

                PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).edit().putString("form60Status", form60Status).commit();


                PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).edit().putString("declarationStatus", declarationStatus).commit();


            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            // The PAN text is the expiry description; the form 60 text depends on its status, "NU"
            // or "E", and keeps its previous value for any other status.
            panUploadDesc = PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString("pan_expire_desc_upload", "");

            if (form60Status != null && form60Status.equalsIgnoreCase("NU")) {
                form60UploadDesc = PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString("form60_desc_upload", "");
            }
            if (form60Status != null && form60Status.equalsIgnoreCase("E")) {
                form60UploadDesc = PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString("form60_expire_desc_upload", "");
            }

            if (pancardStatus.equalsIgnoreCase("P")) {
                uploadPanCardTextView.setText(getString(R.string.pending_pan_in_progress));
                uploadPanCardTextView.setVisibility(View.VISIBLE);
                uploadPanCardTextView.setEnabled(false);
                pancardStatus(getResources().getString(R.string.pending_pan_in_progress), false);
            } else {
                if (pancardStatus.equalsIgnoreCase("NU") && ((form60Status != null && form60Status.equalsIgnoreCase("NU"))||(form60Status != null && form60Status.equalsIgnoreCase("E")))) {
                    uploadPanCardTextView.setEnabled(true);
                    uploadPanCardTextView.setText(getResources().getString(R.string.upload_pan_form));
                    uploadPanCardTextView.setVisibility(View.VISIBLE);
                    form60ShowStatus = true;
                    pancardStatus(getResources().getString(R.string.upload_pan_form), true);
                    headerDesc = getResources().getString(R.string.upload_pan_form);
                } else if (pancardStatus.equalsIgnoreCase("NU")) {
                    uploadPanCardTextView.setEnabled(true);
                    uploadPanCardTextView.setText(getString(R.string.upload_pan_card));
                    uploadPanCardTextView.setVisibility(View.VISIBLE);
                    form60ShowStatus = false;
                    pancardStatus(getResources().getString(R.string.upload_pan_card), true);
                    headerDesc = getResources().getString(R.string.upload_pan_card);
                } else if (pancardStatus.equalsIgnoreCase("A")) {
                    uploadPanCardTextView.setText(R.string.pan_approved);
                    uploadPanCardTextView.setVisibility(View.VISIBLE);
                    uploadPanCardTextView.setEnabled(false);

                    pancardStatus(getResources().getString(R.string.pan_approved), false);
                    pancardStatus(getResources().getString(R.string.pan_approved), false);
                }
            }
        }

    }

    /**
     * SHA-256 of the UTF-8 bytes as 64 lowercase hex characters. Adding 0x100 before converting
     * forces three digits, so substring(1) keeps a leading zero: byte 0x0a gives 266, "10a", then
     * "0a". On failure, such as a null input, it returns whatever was appended before the
     * exception.
     */
    public String getHashedString(String secret) {
        StringBuffer hashed = new StringBuffer();
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(secret.getBytes(Charset.forName("UTF-8")));

            for (int i = 0; i < hash.length; i++) {
                int hex = 0xff & hash[i];
                String s = Integer.toHexString(hex + 0x100).substring(1);
                hashed.append(s);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return hashed.toString();
    }

    // Re-hashes once per round, inserting the seed at an offset that shrinks each round
    public String getMasterHash(int length, String secret, String buildPlainText) {
        // The first hash is of the plain text. Each later round inserts secret at index nLength of
        // the current hex hash and hashes again, with nLength running from length down to 1:
        // length 3 gives offsets 3, 2 and 1 and four hashes in all, while length 0 or less gives
        // one. An offset above 64 throws inside the try, so that round keeps the previous text and
        // only the counter moves on.
        buildPlainText = getHashedString(buildPlainText);
        System.out.println(buildPlainText);
        int nLength = length;
        while (nLength > 0) {
            try {
                buildPlainText = buildPlainText.substring(0, nLength) + secret + buildPlainText.substring(nLength);
                buildPlainText = getHashedString(buildPlainText);
                System.out.println(buildPlainText);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            nLength--;
        }
        return buildPlainText;
    }


    @Override
    public void beneOTPSend(final String fname, int pos, final TransacConfirmResponse transacConfirmResponse) {
    }



    /**
     * Interface hook that starts sender activation with a fresh "SEND" request.
     */
    @Override
    public void activateSender() {
        try {
            senderActivateRequest("SEND", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Reloads the beneficiary list. The search text and no-result view are reset first, so the
     * filter does not carry an old query onto the new list. The sender id comes from the record
     * initViews used; in the "log" path with no favourite record the key is left out. The reply
     * goes to onResult under RESULT_CODE_BENEFICIARY_LIST_SERVICE.
     */
    public void hitSendlistService() {
        try {
            senderSearch.setText("");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            no_result.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            final HashMap<String, String> headers = CommonUtility.getBasicUrlParams(SenderActivity.this);
            headers.put("token", CommonUtility.getAuth());
            headers.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            headers.put("senderMobile", mSenderMobile);
            if (pref.getString("key_intent", "").equalsIgnoreCase("init")) {

                if (AddSenderNewDialog.flagAddBne == 1) {
                    headers.put("senderId", senderDetailDataList.getPayload().getSenderId());
                } else if (AddSenderNewDialog.flagAddBne == 2) {
                    headers.put("senderId", senderRegDetailDataList.getPayload().getSenderId());
                } else {
                    headers.put("senderId", favDetailList.getSenderId());
                }
            } else if (pref.getString("key_intent", "").equalsIgnoreCase("log")) {
                if (AddSenderNewDialog.flagAddBne == 1) {
                    headers.put("senderId", senderDetailDataList.getPayload().getSenderId());
                } else if (AddSenderNewDialog.flagAddBne == 2) {
                    headers.put("senderId", senderRegDetailDataList.getPayload().getSenderId());
                } else {
                    if (favDetailList != null)
                        headers.put("senderId", favDetailList.getSenderId());
                }
            }

            request = new NetworkRequestClass(this, this);
            request.makePostRequest(Constants.BENEFICIARY_LIST_URL, true, headers, Constants.RESULT_CODE_BENEFICIARY_LIST_SERVICE);
        } catch (Exception ignored) {
            Crashlytics.logException(ignored);
        }

    }



    @Override
    public void onBackPressed() {
        // An open menu is only closed; otherwise the default back handling closes the screen.
        try {
            if (fabMenu != null && fabMenu.isOpened()) {
                fabMenu.close(true);
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * getFabMenu serves the scroll and layout listeners in initViews, and getDialog serves the OTP
     * callback in onResult.
     */
    public static FloatingActionMenu getFabMenu(SenderActivity senderActivity) {
        return senderActivity.fabMenu;
    }

    public static ImageView getFabView(SenderActivity senderActivity) {
        return senderActivity.fabView;

    }

    public static DmtMonthlyLimitDialog getDialog(SenderActivity senderActivity) {
        return senderActivity.dialog;
    }

    /**
     * Sets up the screen in a fixed order. Glide options are built first for the VBD banner.
     * Result code 22 with an empty intent is set up front, so the caller receives it when this
     * screen closes unless something replaces it. isBC is decided before initViews, which reads it
     * in its display branches. The VBD check follows initViews because it needs relVbd, and the
     * wallet-cap changes come last, after the views they change are bound.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sender_activity_new_layout);
        try {
            options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(R.drawable.placeholder_bannner)
                    .fallback(R.drawable.placeholder_bannner)
                    .placeholder(R.drawable.placeholder_bannner);
        } catch (Exception e){
            com.crashlytics.android.Crashlytics.logException(e);
        }
        try{
            setResult(22, new Intent());
        } catch (Exception e){
            com.crashlytics.android.Crashlytics.logException(e);
        }

        if (NewMoneyTransferModule.isFino || NewMoneyTransferModule.isNSDL || NewMoneyTransferModule.isIBL || NewMoneyTransferModule.isRblSelected)
            isBC = true;
        else
            isBC = false;

        try {
            initViews();
        } catch (Exception e) {
            com.crashlytics.android.Crashlytics.logException(e);
        }
        hitVbdEligibilityApi();
        try {
            // In PPI or BC mode the change-limit row, the KYC type and sview are hidden, and the
            // limit caption becomes the wallet-cap text.
            if (NewMoneyTransferModule.isPPISelected || isBC) {
                changeLimitLayout.setVisibility(View.GONE);
                limtText.setText(getResources().getString(R.string.wallet_amount_cap));
                kyc_type.setVisibility(View.GONE);
                sview.setVisibility(View.GONE);

                // Only the record that was actually loaded gets the refund-or-PAN check; both are
                // null on the favourite path.
                if (senderDetailDataList != null)
                    checkandsetRefundorpan();
                if (senderRegDetailDataList != null)
                    checkandsetRefundorpanReg();
            }
        } catch (Exception e) {
            com.crashlytics.android.Crashlytics.logException(e);
        }

    }

    /**
     * Single dispatcher that compares the clicked view by identity. Branches log their own
     * analytics events where they have one, and the outer try logs anything a branch does not
     * catch itself.
     */
    @Override
    public void onClick(View v) {
        try{
            // Add and import both pass through upgradeKYC, which may show a KYC prompt instead of
            // the dialog.
            if (v == addBeneFabButton) {
                upgradeKYC(true);

            } else if (v == importBeneFabButton) {
                upgradeKYC(false);

            } else if (v == relVbd) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- VBD know more", "Clicked", "VBD know more");
                } catch (Exception e) {
                    com.crashlytics.android.Crashlytics.logException(e);
                }
                // The web view opens knowMoreUrl from the static response; the title extra is a
                // fixed string.
                Intent i = new Intent(SenderActivity.this, WebViewActivity.class);
                i.putExtra("url", knowMoreUrl);
                i.putExtra("title", "dwdFileName");
                i.putExtra("hideWebToolbar", true);
                i.putExtra("isIffcoSelected", false);
                i.putExtra("serviceSelected", "");
                startActivity(i);
            } else if (v == addToFavoriteTextView || v == favStarImage || v == favLinear) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Sender Activity Option", "Clicked", "add to favourite click");
                } catch (Exception e) {
                    com.crashlytics.android.Crashlytics.logException(e);
                }
                // The star turns active before the server replies; a failed reply only shows its
                // message and leaves the star as set.
                favStarImage.setImageResource(R.drawable.fav_active);
                addSenderToFavoriteList();

            } else if (v == forgotMPINTextView) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Sender Activity Option", "Clicked", "forgot MPIN click");
                } catch (Exception e) {
                    com.crashlytics.android.Crashlytics.logException(e);
                }
                forgotMPIN();

            } else if (v == senderLedgerTextView) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Sender Activity Option", "Clicked", "Sender Ledger");
                } catch (Exception e) {
                    com.crashlytics.android.Crashlytics.logException(e);
                }
                Intent i = new Intent(SenderActivity.this, SenderSelectLedger.class);
                i.putExtra("senderMobile", mobile);
                i.putExtra("fromSenderLedger", true);
                startActivity(i);

            } else if (v == uploadPanCardTextView) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Sender Activity Option", "Clicked", "Upload PAN Card Click");
                } catch (Exception e) {
                    com.crashlytics.android.Crashlytics.logException(e);
                }
                try {
                    // Same PAN dialog as uploadPan, built inline; devices without a camera get an
                    // alert instead.
                    if (Camera.getNumberOfCameras() != 0) {
                        PANCardDialog dailog = new PANCardDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("sender_mobile", mobile);
                        bundle.putString("sender_id", senderId);
                        bundle.putString("idProofReqSrc", "LOGIN");
                        bundle.putString("panDesc", PreferenceManager.getDefaultSharedPreferences(this).getString("pan_desc_upload", ""));
                        bundle.putString("TYPE", "");
                        bundle.putString("panDescText", panUploadDesc);
                        bundle.putString("form60DescText", form60UploadDesc);
                        bundle.putString("TRANSFER", "true");
                        bundle.putBoolean("FORM_STATUS", form60ShowStatus);
                        bundle.putString("mode", mode);
                        bundle.putString("TITLE", headerDesc);
                        dailog.setArguments(bundle);
                        dailog.show(getSupportFragmentManager(), "fragmentDialog");
                    } else {
                        AlertManagerKt.showAlertDialog(SenderActivity.this, "", getString(R.string.camera_does_not_support));
                    }

                } catch (Exception e) {
                    com.crashlytics.android.Crashlytics.logException(e);
                }
            } else if (v == forgot_mpin_view) {
                forgotMPIN();
            } else if (v == dmtSettings) {
                PopupMenu popupMenu = null;
                try {

                    // The popup offers PAN upload and forgot MPIN. The PAN item mirrors
                    // panCardStatus: "P" and "A" disable it with their own titles, "NU" enables
                    // it, and other values keep the menu's defaults.
                    popupMenu = new PopupMenu(view.getContext(), dmtSettings);

                    Menu menu = popupMenu.getMenu();
                    MenuInflater inflater = getMenuInflater();
                    inflater.inflate(R.menu.menu_settings, menu);
                    try {
                        MenuItem panItem = menu.findItem(R.id.upload_pan);
                        if (panCardStatus.equalsIgnoreCase("P")) {
                            panItem.setTitle(R.string.pan_in_progress);
                            panItem.setEnabled(false);
                        } else if (panCardStatus.equalsIgnoreCase("NU")) {
                            panItem.setEnabled(true);
                            panItem.setTitle(getResources().getString(R.string.upload_pan_form));
                        } else if (panCardStatus.equalsIgnoreCase("A")) {
                            panItem.setTitle(R.string.pan_approved);
                            panItem.setEnabled(false);
                        }
                    } catch (Exception e) {
                        com.crashlytics.android.Crashlytics.logException(e);
                    }

                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            int i = item.getItemId();
                            if (i == R.id.upload_pan) {
                                runUploadPan(SenderActivity.this);
                            } else if (i == R.id.forgot_mpin) {
                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Sender Activity Option", "Clicked", "forgot MPIN click");
                                } catch (Exception e) {
                                    com.crashlytics.android.Crashlytics.logException(e);

                                }
                                triggerForgotMPIN(SenderActivity.this);
                            }
                            return true;
                        }
                    });

                    // Show the popup shifted horizontally through its internal helper
                    try {
                        // This reads the private "mPopup" field of PopupMenu. If it is renamed or
                        // missing, the popup is shown without the offset in the catch.
                        Field field = PopupMenu.class.getDeclaredField("mPopup");
                        field.setAccessible(true);
                        // The field is read from the PopupMenu and its value is used as the
                        // helper.
                        Object menuPopupHelper = field.get(popupMenu);
                        // The helper's show(x, y) shows the popup 30 pixels to the left of the
                        // anchor; a later show() on a showing popup would not move it.
                        Method show = menuPopupHelper.getClass().getMethod("show", int.class, int.class);
                        show.invoke(menuPopupHelper, -30, 0);
                    } catch (Exception e) {
                        popupMenu.show();
                    }
                } catch (Exception e) {
                    com.crashlytics.android.Crashlytics.logException(e);
                }

            } else if (v == upload_pan_view) {
                // This banner doubles as the refund action in PPI or BC mode and as PAN upload
                // otherwise.
                if (NewMoneyTransferModule.isPPISelected || isBC)
                    takeRefund();
                else {
                    uploadPan();
                }
            } else if (v == tvSearchBene) {
                // Account-number search runs only after onSenderData has enabled it. Empty input
                // and input with letters get toasts; "123-45" has no letters, passes, and is sent
                // as typed.
                if (hitSearchApi) {
                    String searchBenNo = senderSearch.getText().toString();
                    if (TextUtils.isEmpty(searchBenNo))
                        Toast.makeText(SenderActivity.this, getString(R.string.please_enter_beneficiary_account_number), Toast.LENGTH_LONG).show();
                    else if (searchBenNo.toLowerCase().matches(".*[a-z].*")) {
                        // at least one character is an lower case letter
                        Toast.makeText(SenderActivity.this, "Beneficiary account number should contains only numbers", Toast.LENGTH_LONG).show();
                    } else addBeneViaAPI();
                }
            } else if (v == upgrade_kyc_rel) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Manaual upgrade KYC", "Clicked", "Sender home Manaual upgrade KYC");
                } catch (Exception e) {
                    com.crashlytics.android.Crashlytics.logException(e);
                }
                try {
                    // Stores the current sender in preferences under fixed keys before any
                    // navigation; senderBal is the displayed balance text, rupee sign included.
                    try {
                        pref.edit()
                                .putString("transactionAction", "RESULT_CODE_MANUAL")
                                .putString("transactionData", "")
                                .putString("sendrID", mSenderID)
                                .putString("senderBal", agentBalance.getText().toString())
                                .putString("senderName", senderName).commit();
                    } catch (Exception exception) {
                        Crashlytics.logException(exception);
                    }

                    // Order of checks: an expired or pending live KYC status comes first, then a
                    // "min kyc" wallet opens the upgrade screen with the RBI message, then an
                    // INACTIVE "KYC" sender starts activation. A null mWalletType throws in the
                    // second check and is only logged.
                    if (kycLiveStatus != null && (kycLiveStatus.equalsIgnoreCase("KYC_EXPIRE") || kycLiveStatus.equalsIgnoreCase("KYC_PENDING"))) {
                        try {
                            Intent i = new Intent(SenderActivity.this, UpgradeKycActivity.class);
                            i.putExtra("kycStatusMsg", kycStatusMsg);
                            i.putExtra("senderMobile", mSenderMobile);
                            i.putExtra("senderId", mSenderID);
                            i.putExtra("senderRbiMandate", mrbiMandate);
                            i.putExtra("senderName", senderName);
                            startActivity(i);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else if (mWalletType.equalsIgnoreCase("min kyc")) {
                        if (mrbiMandate != null && mrbiMandate.equalsIgnoreCase("m")) {
                            try {
                                Intent i = new Intent(SenderActivity.this, UpgradeKycActivity.class);
                                i.putExtra("kycStatusMsg", mRbiMessage);
                                i.putExtra("senderMobile", mSenderMobile);
                                i.putExtra("senderId", mSenderID);
                                i.putExtra("senderRbiMandate", mrbiMandate);
                                i.putExtra("senderName", senderName);
                                startActivity(i);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            try {
                                Intent i = new Intent(SenderActivity.this, UpgradeKycActivity.class);
                                i.putExtra("kycStatusMsg", mRbiMessage);
                                i.putExtra("senderMobile", mSenderMobile);
                                i.putExtra("senderId", mSenderID);
                                i.putExtra("senderRbiMandate", mrbiMandate);
                                i.putExtra("senderName", senderName);
                                startActivity(i);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }

                    } else if (senderStatus != null && senderStatus.equalsIgnoreCase("INACTIVE") && mWalletType.equalsIgnoreCase("KYC")) {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Sender not activated", "Not activated", "Clicked from sender screen");
                        } catch (Exception e) {
                            com.crashlytics.android.Crashlytics.logException(e);
                        }
                        try {
                            senderActivateRequest("SEND", "");
                        } catch (Exception e) {
                            com.crashlytics.android.Crashlytics.logException(e);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (v == backArrowImage) {
                try {
                    onBackPressed();
                } catch (Exception e) {
                    com.crashlytics.android.Crashlytics.logException(e);
                }
            } else if (v == changeLimitLayout) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Monthly change limit clicked", "clicked", "Monthly change limit clicked");
                } catch (Exception e) {
                    com.crashlytics.android.Crashlytics.logException(e);
                }
                try {
                    // A new limit dialog is created on each tap, replacing the field read by
                    // onLimitEntered and by the limit reply.
                    dialog = new DmtMonthlyLimitDialog(this);
                    // The lambda has to return a value, so it returns null. The limit
                    // entered is handled only when the dialog reports success.
                    dialog.setCallback((isSuccess, succesRespoonse) -> {
                        if (isSuccess) {
                            onLimitEntered(true, succesRespoonse);
                        }
                        return null;
                    });
                    dialog.show();
                } catch (Exception e) {
                    com.crashlytics.android.Crashlytics.logException(e);
                }
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Resetting flagAddBne to 0 makes the next SenderActivity read the favourite record unless
     * whoever opens it sets the flag again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AddSenderNewDialog.flagAddBne = 0;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The toolbar home item goes through onBackPressed, so an open FAB menu is closed first.
        if (id == android.R.id.home) {
            try {
                onBackPressed();
            } catch (Exception e) {
                com.crashlytics.android.Crashlytics.logException(e);
            }
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Receives the replies of the requests built in this class and matches them on responseCode.
     * Before any branch, the tutorial spotlight is shown while sender_tutorial_key is still true.
     * List replies rebuild the adapter and KYC banner; the OTP, limit, search, session and login
     * branches each parse their own JSON. An exception in a branch falls to the outer catch, which
     * logs it and ends that branch.
     */
    @Override
    public void onResult(String result, String responseCode) {
        try {
            if (pref.getBoolean("sender_tutorial_key", true)) {
                showIntro(fabView, "senderFab");
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        try {
            if (responseCode.equalsIgnoreCase(Constants.RESULT_CODE_BENEFICIARY_LIST_SERVICE)) {

                BeneficiaryListResponse beneficiaryListResponse = new Gson().fromJson(result, BeneficiaryListResponse.class);
                // On "SU" the empty view follows the list size, the adapter and filter are
                // rebuilt, and the KYC banner is recomputed from the list payload.
                if (beneficiaryListResponse.getResponseStatus().equalsIgnoreCase("SU")) {

                    hitBeneList = false;
                    try {
                        if (beneficiaryListResponse.getPayload().getBeneDetails().size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            benifioryList.setVisibility(View.GONE);
                            whiteView.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            benifioryList.setVisibility(View.VISIBLE);
                            whiteView.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        // the first two entries are placeholders without a beneficiary
                        List<BeneDetail> listBeneDetails = new ArrayList<>();
                        listBeneDetails.add(null);
                        listBeneDetails.add(null);
                        for (int i = 0; i < beneficiaryListResponse.getPayload().getBeneDetails().size(); i++) {
                            listBeneDetails.add(beneficiaryListResponse.getPayload().getBeneDetails().get(i));
                        }

                        // Indices 0 and 1 are the placeholders, so the real entries get the random
                        // avatar colours: three beneficiaries give a list of five with colours at
                        // indices 2, 3 and 4.
                        for (int m = 0; m < listBeneDetails.size(); m++) {
                            if (m == 0 || m == 1) {

                            } else {
                                listBeneDetails.get(m).setImageBackground(randIntArray[randInt(0, 4)]);
                            }
                        }
                        String senderMobile = agentNumber.getText().toString();

                        // The adapter receives the KYC, PAN and sender status values current at
                        // this moment; the kycLiveStatus update further down reaches the adapter
                        // at the next list load.
                        adapter = new NewBeneListAdapter(this, listBeneDetails, senderMobile, this, beneficiaryListResponse, () -> retryMakeWayRequest(), kycLiveStatus, kycStatusMsg, docStatus, panCardStatus, form60Status, senderStatus, mWalletType);
                        benifioryList.setAdapter(adapter);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    filter = adapter.getFilter();

                    mListBeneDetails = new ArrayList<BeneDetail>();
                    verifyMessageOne = beneficiaryListResponse.getPayload().getVeriMsg1();
                    verifyMessageTwo = beneficiaryListResponse.getPayload().getVeriMsg2();
                    mListBeneDetails = beneficiaryListResponse.getPayload().getBeneDetails();
                    mWalletType = beneficiaryListResponse.getPayload().getWalletType();
                    if (beneficiaryListResponse.getPayload().getUdf3() != null && !beneficiaryListResponse.getPayload().getUdf3().equalsIgnoreCase("") && !beneficiaryListResponse.getPayload().getUdf3().equalsIgnoreCase("NA")) {
                        kyc_type.setText(beneficiaryListResponse.getPayload().getUdf3() + " ");
                    } else {
                        kyc_type.setText(beneficiaryListResponse.getPayload().getWalletType() + " ");
                    }
                    try {
                        // With a usable udf2 outside PPI or BC mode, status and message are stored
                        // and the banner offers an upgrade whatever the status is. Without it the
                        // banner follows the wallet type: "min kyc" uses the list's doc status, an
                        // INACTIVE "KYC" sender gets the activate text, and otherwise the banner
                        // is hidden. A udf2 without '#' throws at index 1 and the catch applies
                        // the same fallback.
                        if (beneficiaryListResponse.getPayload().getUdf2() != null && !beneficiaryListResponse.getPayload().getUdf2().equalsIgnoreCase("") && !beneficiaryListResponse.getPayload().getUdf2().equalsIgnoreCase("NA#NA")) {

                            String kycStatus[] = beneficiaryListResponse.getPayload().getUdf2().split("\\#");
                            if (kycStatus != null) {
                                if (NewMoneyTransferModule.isPPISelected == false && !isBC) {
                                    kycLiveStatus = kycStatus[0];
                                    kycStatusMsg = kycStatus[1];
                                    upgrade_kyc_rel.setVisibility(View.VISIBLE);
                                    upgrage_kyc.setText(getString(R.string.upgrade_kyc));
                                    upgrade_kyc_rel.setOnClickListener(this);

                                } else {
                                    upgrade_kyc_rel.setVisibility(View.GONE);
                                }
                            } else {
                                try {
                                    if (SenderActivity.mWalletType.equalsIgnoreCase("min kyc")) {
                                        promptKYCStatus(beneficiaryListResponse.getPayload().getDocStatus());
                                    } else {

                                        if (NewMoneyTransferModule.isPPISelected == false && !isBC) {
                                            if (senderStatus != null) {
                                                if (senderStatus.equalsIgnoreCase("INACTIVE") && SenderActivity.mWalletType.equalsIgnoreCase("KYC")) {
                                                    upgrade_kyc_rel.setVisibility(View.VISIBLE);
                                                    upgrage_kyc.setText(getString(R.string.activate_sender));
                                                    upgrade_kyc_rel.setOnClickListener(this);
                                                } else {
                                                    upgrade_kyc_rel.setVisibility(View.GONE);
                                                    linearView.setVisibility(View.GONE);
                                                    favLinear.setVisibility(View.VISIBLE);
                                                }
                                            } else {
                                                upgrade_kyc_rel.setVisibility(View.GONE);
                                                linearView.setVisibility(View.GONE);
                                                favLinear.setVisibility(View.VISIBLE);
                                            }

                                        } else {
                                            upgrade_kyc_rel.setVisibility(View.GONE);
                                        }

                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }

                        } else {
                            try {
                                if (SenderActivity.mWalletType.equalsIgnoreCase("min kyc")) {
                                    promptKYCStatus(beneficiaryListResponse.getPayload().getDocStatus());
                                } else {

                                    if (NewMoneyTransferModule.isPPISelected == false && !isBC) {
                                        if (senderStatus != null) {
                                            if (senderStatus.equalsIgnoreCase("INACTIVE") && SenderActivity.mWalletType.equalsIgnoreCase("KYC")) {
                                                upgrade_kyc_rel.setVisibility(View.VISIBLE);
                                                upgrage_kyc.setText(getString(R.string.activate_sender));
                                                upgrade_kyc_rel.setOnClickListener(this);
                                            } else {
                                                upgrade_kyc_rel.setVisibility(View.GONE);
                                                linearView.setVisibility(View.GONE);
                                                favLinear.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            upgrade_kyc_rel.setVisibility(View.GONE);
                                            linearView.setVisibility(View.GONE);
                                            favLinear.setVisibility(View.VISIBLE);
                                        }

                                    } else {
                                        upgrade_kyc_rel.setVisibility(View.GONE);
                                    }

                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                        if (SenderActivity.mWalletType.equalsIgnoreCase("min kyc")) {
                            promptKYCStatus(beneficiaryListResponse.getPayload().getDocStatus());
                        } else {


                            if (NewMoneyTransferModule.isPPISelected == false && !isBC) {
                                if (senderStatus != null) {
                                    if (senderStatus.equalsIgnoreCase("INACTIVE") && SenderActivity.mWalletType.equalsIgnoreCase("KYC")) {
                                        upgrade_kyc_rel.setVisibility(View.VISIBLE);
                                        upgrage_kyc.setText(getString(R.string.activate_sender));
                                        upgrade_kyc_rel.setOnClickListener(this);
                                    } else {
                                        upgrade_kyc_rel.setVisibility(View.GONE);
                                        linearView.setVisibility(View.GONE);
                                        favLinear.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    upgrade_kyc_rel.setVisibility(View.GONE);
                                    linearView.setVisibility(View.GONE);
                                    favLinear.setVisibility(View.VISIBLE);
                                }
                            } else {
                                upgrade_kyc_rel.setVisibility(View.GONE);
                            }

                        }
                    }
                } else if (beneficiaryListResponse.getResponseStatus().equalsIgnoreCase("FL")) {
                    // On "FL" the empty view follows the list size, then the logout code ends the
                    // session or the description is shown; closing that alert runs
                    // validateBeneficiaryResponse.
                    try {
                        if (beneficiaryListResponse.getPayload().getBeneDetails().size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        if (beneficiaryListResponse.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        } else {
                            String title = "";

                            AlertManagerKt.showAlertDialog(SenderActivity.this, title, beneficiaryListResponse.getResponseDesc(), () -> validateBeneficiaryResponse(beneficiaryListResponse));
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                } else {

                    // Other statuses only update the empty view and check for the logout code.
                    try {
                        if (beneficiaryListResponse.getPayload().getBeneDetails().size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        if (beneficiaryListResponse.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }


                }
            } else if (responseCode.equalsIgnoreCase("GET_VBD_RESPONSE")) {
                try {
                    // The raw reply is saved as VBD_RESULT_PREF. eFlag "Y" shows the banner, loads
                    // the knowMoreBannerApp image with the options from onCreate, and saves the
                    // displayed KYC type text as VBD_KYC_STATUS; any other eFlag hides the banner.
                    JSONObject jsonObject = new JSONObject(result);
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(SenderActivity.this);
                    preferences.edit().putString("VBD_RESULT_PREF", result).commit();
                    String eFlag = jsonObject.optString("eFlag");
                    if (eFlag != null && eFlag.equalsIgnoreCase("Y")) {
                        relVbd.setVisibility(View.VISIBLE);

                        for (int i = 0; i < vbdStaticResponse.getKeyValues().size(); i++) {
                            if (vbdStaticResponse.getKeyValues().get(i).getName().equalsIgnoreCase("knowMoreBannerApp")) {
                                CommonUtility.setGlideImage(SenderActivity.this, vbdStaticResponse.getKeyValues().get(i).getValue(), ivImageView, options);
                                break;
                            }
                        }
                        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(SenderActivity.this);
                        pref.edit().putString("VBD_KYC_STATUS", kyc_type.getText().toString()).commit();
                    } else {
                        relVbd.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else if (responseCode.equalsIgnoreCase(Constants.ACTIVATE_SENDER_INITIATE)) {
                // responseDesc is toasted after each outcome that gets this far. On "SU" the
                // payload's otpId, autoRead and wait fields go to the OTP dialog with TYPE
                // "ACTIVE_INITIATE"; on failure only the logout code is acted on. The two-argument
                // beneOTPSend below continues this flow with a resend or a validation.
                JSONObject jsonObject = new JSONObject(result);
                String responseDesc = jsonObject.optString("responseDesc");
                if (jsonObject.getString("responseStatus").equalsIgnoreCase("SU")) {
                    JSONObject jsonObj = new JSONObject(result);
                    String responseCode1 = jsonObj.optString("responseCode");
                    String responseStatus = jsonObj.optString("responseStatus");
                    if (responseStatus.equalsIgnoreCase("SU")) {
                        String payload = jsonObject.optString("payload");
                        JSONObject jsonObject1 = new JSONObject(payload);
                        String otpId = jsonObject1.optString("otpId");
                        String autoRead = jsonObject1.optString("autoRead");
                        String waitTime = jsonObject1.optString("waitTime");
                        String waitDescription = jsonObject1.optString("waitDescription");

                        BeneAdditionOTPDialog dialog = new BeneAdditionOTPDialog(this);

                        Bundle bundle = new Bundle();
                        bundle.putString("otpId", otpId);
                        bundle.putString("autoRead", autoRead);
                        bundle.putString("waitTime", waitTime);
                        bundle.putString("waitDesc", waitDescription);
                        bundle.putString("TYPE", "ACTIVE_INITIATE");
                        dialog.setArguments(bundle);
                        dialog.show(getSupportFragmentManager(), "fragmentDialog");
                    } else {
                        optUserLogout(jsonObject);
                    }
                } else {
                    try {
                        if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                Toast.makeText(this, responseDesc, Toast.LENGTH_LONG).show();
            } else if (responseCode.equalsIgnoreCase(Constants.ACTIVATE_SENDER_VALIDATE)) {

                JSONObject jsonObject = new JSONObject(result);
                String responseDesc = jsonObject.optString("responseDesc");
                // Success is "SU" or "S"; it is logged and the screen finishes, otherwise the
                // logout code is checked. The description is toasted in both cases.
                if (jsonObject.getString("responseStatus").equalsIgnoreCase("SU") || (jsonObject.getString("responseStatus").equalsIgnoreCase("S"))) {
                    JSONObject jsonObj = new JSONObject(result);
                    String responseCode1 = jsonObj.optString("responseCode");
                    String responseStatus = jsonObj.optString("responseStatus");
                    if ((responseStatus.equalsIgnoreCase("SU") || (jsonObject.getString("responseStatus").equalsIgnoreCase("S")))) {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Sender activated", "Activated Successfully", "Sender activated successfully");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            finish();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        optUserLogout(jsonObject);
                    }
                } else {
                    try {
                        if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                Toast.makeText(this, responseDesc, Toast.LENGTH_LONG).show();

            } else if (responseCode.equalsIgnoreCase(Constants.RESULT_CODE_ADD_TO_FAVORITE)) {

                // Success sets refresh_balance and refresh_list; onResume acts on refresh_balance
                // by fetching the balance.
                JSONObject jsonObject = new JSONObject(result);
                String responseDesc = jsonObject.optString("responseDesc");
                if (jsonObject.getString("responseStatus").equalsIgnoreCase("SU")) {
                    pref.edit().putBoolean("refresh_balance", true).commit();
                    pref.edit().putBoolean("refresh_list", true).commit();
                } else {

                    try {
                        if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }
                Toast.makeText(this, responseDesc, Toast.LENGTH_LONG).show();

            } else if (responseCode.equalsIgnoreCase(Constants.RESET_MPIN_DMT_REQUEST_CONSTANT)) {

                // A successful reset start opens ForgotMpinDialog with the seed, hashCount and
                // wait details for the sender mobile; failures go to optUserLogout.
                JSONObject jsonObject = new JSONObject(result);
                String respCode = jsonObject.optString("responseCode");
                String responseStatus = jsonObject.optString("responseStatus");

                if (responseStatus.equalsIgnoreCase("SU")) {
                    String payload = jsonObject.optString("payload");
                    JSONObject jsonObject1 = new JSONObject(payload);
                    String seed = jsonObject1.optString("seed");
                    String hashCount = jsonObject1.optString("hashCount");
                    String waitTime = jsonObject1.optString("waitTime");
                    String waitDesc = jsonObject1.optString("waitDesc");


                    ForgotMpinDialog dialog = new ForgotMpinDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("seed", seed);
                    bundle.putString("hashCount", hashCount);
                    bundle.putString("waitTime", waitTime);
                    bundle.putString("waitDesc", waitDesc);
                    bundle.putString("mobileNumber", mSenderMobile);
                    bundle.putBoolean("hitBeneList", hitBeneList);
                    dialog.setArguments(bundle);
                    dialog.show(getSupportFragmentManager(), "fragmentDialog");
                } else {
                    optUserLogout(jsonObject);
                }
            } else if (responseCode.equals(Constants.SESSION_DMT_REDIRECT_CONSTANT)) {
                JSONObject jsonObject = new JSONObject(result);
                // First step of the KYC session: on success the returned accessToken, merchantId
                // and pwd are posted to SESSION_DMT_LOGIN. Whatever the outcome, UploadAWSData is
                // started with the step name, status and description.
                if (jsonObject.optString("responseStatus").equalsIgnoreCase("SU")) {
                    JSONObject jsonObject1 = jsonObject.optJSONObject("payload");
                    // accessToken and merchantId are kept in fields because the SESSION_DMT_LOGIN
                    // reply forwards them to DmtNewKycActivity.
                    accessToken = jsonObject1.optString("accessToken");
                    merchantId = jsonObject1.optString("merchantId");
                    String pwd = jsonObject1.optString("pwd");

                    HashMap<String, Object> parms = CommonUtility.getBasicUrlParamsJson(this);
                    parms.put("token", CommonUtility.getAuth());
                    parms.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString("bcAgentId", ""));
                    parms.put("appId", "YOUR_APP_ID");
                    parms.put("pwd", pwd);
                    parms.put("merchantId", merchantId);
                    parms.put("accessToken", accessToken);
                    parms.put("reqFor", "SENDER_KYC");
                    parms.put("ot", "");


                    CustomDialogNetworkRequest request = new CustomDialogNetworkRequest(this, this);
                    request.makePostRequestObjetMap(Constants.SESSION_DMT_LOGIN, true, parms, Constants.SESSION_DMT_LOGIN_CONSTANT, "");

                } else {
                    optUserLogout(jsonObject);
                }

                try {
                    Intent intent = new Intent(this, UploadAWSData.class);
                    intent.putExtra("STEP", "Agent eKYC - step 1-DMT");
                    intent.putExtra("STATUS", jsonObject.optString("responseStatus"));
                    intent.putExtra("DESCRIPTION", jsonObject.optString("responseDesc"));
                    intent.putExtra("MOBILE_NUMBER", PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString(Constants.MOBILENUMBER_USER, ""));
                    intent.putExtra("UPLOAD_TYPE", "REGISTRATION_PROCESS");
                    startService(intent);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


            } else if (responseCode.equals(Constants.SESSION_DMT_LOGIN_CONSTANT)) {
                JSONObject jsonObject = new JSONObject(result);
                // Second step: on success DmtNewKycActivity opens with the sender and session
                // values, including the accessToken and merchantId kept from the first step.
                // UploadAWSData is then started for this step; a missing responseDesc makes
                // getString throw, so that upload is skipped and logged.
                if (jsonObject.optString("responseStatus").equalsIgnoreCase("SU")) {
                    String payload = jsonObject.optString("payload");
                    JSONObject jsonObject1 = new JSONObject(payload);
                    String userId = jsonObject1.optString("userId");
                    String storeCode = jsonObject1.optString("storeCode");
                    String consent = jsonObject1.optString("consent");


                    Intent intent = new Intent(this, DmtNewKycActivity.class);
                    intent.putExtra("directSender", true);
                    intent.putExtra("openSender", true);
                    intent.putExtra("senderID", senderId);
                    intent.putExtra("senderMobile", mSenderMobile);
                    intent.putExtra("rbiMandate", mrbiMandate);
                    intent.putExtra("userId", userId);
                    intent.putExtra("merchantId", merchantId);
                    intent.putExtra("accessToken", accessToken);
                    intent.putExtra("consent", consent);
                    intent.putExtra("storeCode", storeCode);
                    intent.putExtra("senderName", senderName);
                    startActivity(intent);


                } else {
                    optUserLogout(jsonObject);
                }
                try {
                    Intent intent = new Intent(this, UploadAWSData.class);
                    intent.putExtra("STEP", "Account authentication- step 1-DMT");
                    intent.putExtra("STATUS", jsonObject.optString("responseStatus"));
                    intent.putExtra("DESCRIPTION", jsonObject.getString("responseDesc"));
                    intent.putExtra("MOBILE_NUMBER", PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString(Constants.MOBILENUMBER_USER, ""));
                    intent.putExtra("UPLOAD_TYPE", "REGISTRATION_PROCESS");
                    startService(intent);

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else if (responseCode.equalsIgnoreCase(Constants.DMT_RESULT_MONTHLY_LIMIT)) {
                try {
                    // The limit dialog is dismissed first, whatever the status.
                    if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                JSONObject jsonObject = new JSONObject(result);
                String responseStatus = jsonObject.optString("responseStatus");
                String responseCode1 = jsonObject.optString("responseCode");
                if (responseStatus.equalsIgnoreCase("SU")) {
                    String payload;
                    JSONObject jsonObject1;
                    try {
                        payload = jsonObject.optString("payload");
                        jsonObject1 = new JSONObject(payload);
                        // otpId is kept in mOTPID for resend. When the OTP callback reports
                        // success with a non-empty OTP, it is validated with the reply's otpId and
                        // hashCount and the limit dialog is dismissed; an empty OTP gets a toast.
                        // When it reports click, the OTP dialog closes and the limit request is
                        // repeated as "RESEND" with mLimit and mOTPID.
                        mOTPID = jsonObject1.optString("otpId");
                        String waitTime = jsonObject1.optString("waitTime");
                        otpDialog = new OtpTimerDialog(this, waitTime);
                        otpDialog.setTitle(getString(R.string.enter_otp_));
                        otpDialog.setMessage(getString(R.string.limit_monthly));
                        otpDialog.setCallback((success, click) -> {
                            if (success) {
                                try {
                                    if (otpDialog.getOtp().isEmpty()) {
                                        Toast.makeText(this, getString(R.string.please_enter_OTP), Toast.LENGTH_LONG).show();
                                    } else {
                                        try {
                                            runOtpValidation(SenderActivity.this, otpDialog.getOtp(), jsonObject1.optString("otpId"), jsonObject1.optString("hashCount"), jsonObject1.optString("randomSeed"));
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        try {
                                            getDialog(SenderActivity.this).dismiss();
                                        } catch (Exception e) {
                                        }
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                if (!success) {
                                    try {
                                        getOtpDialog(SenderActivity.this).dismiss();
                                    } catch (Exception e) {
                                    }
                                }
                            }
                            if (click) {
                                try {
                                    getOtpDialog(SenderActivity.this).dismiss();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                runMonthlyApi(SenderActivity.this, getMLimit(SenderActivity.this), getMOTPID(SenderActivity.this), "RESEND");
                            }
                            return null;
                        });
                        otpDialog.show();
                    } catch (Exception e) {
                    }
                } else {
                    optUserLogout(jsonObject);
                }

            } else if (responseCode.equalsIgnoreCase(Constants.DMT_RESULT_VALIDATE_MONTHLY_LIMIT)) {
                JSONObject jsonObject = new JSONObject(result);
                // A validated OTP shows the description, and the screen closes when that alert is
                // dismissed.
                String responseStatus = jsonObject.optString("responseStatus");
                String responseCode1 = jsonObject.optString("responseCode");
                if (responseStatus.equalsIgnoreCase("SU")) {
                    AlertManagerKt.showAlertDialog(SenderActivity.this, "", jsonObject.optString("responseDesc"), () -> finishSafely());
                    return;
                } else {
                    optUserLogout(jsonObject);
                }

            } else if (responseCode == Constants.FETCH_AGENT_BALANCE_CODE) {
                // Delegates to handleBalanceFetchResponse, which catches its own parse errors.
                try {
                    handleBalanceFetchResponse(result);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else if (responseCode.equalsIgnoreCase(Constants.BENE_SEARCH_API_CONSTANT)) {
                JSONObject jsonObject = new JSONObject(result);

                String responseStatus = jsonObject.optString("responseStatus");
                String responseCode1 = jsonObject.optString("responseCode");

                // Only the first entry of alBeneListDetails is used: its account, IFSC, name and
                // bank name prefill AddBeneMoneyTransferDialog together with the sender values
                // addNewBeneDialog also passes. An empty array gets a toast instead.
                if (responseStatus.equalsIgnoreCase("SU")) {

                    String payload = jsonObject.optString("payload");
                    JSONObject object = new JSONObject(payload);
                    String alBeneListDetails = object.optString("alBeneListDetails");
                    JSONArray jsonArray = new JSONArray(alBeneListDetails);
                    if (jsonArray.length() > 0) {
                        JSONObject jsonJsonObjectabfv = (JSONObject) jsonArray.get(0);
                        String benificiaryAccount = jsonJsonObjectabfv.optString("beneAccountNo");
                        String ifscCode = jsonJsonObjectabfv.optString("beneIfscCode");
                        String beneName = jsonJsonObjectabfv.optString("beneName");
                        String bankName = jsonJsonObjectabfv.optString("bankBeneName");
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Add Beneficiary FAB", "clicked", "Add Beneficiary FAB");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        SenderActivity.flagSender = 2;
                        AddBeneMoneyTransferDialog dialog = new AddBeneMoneyTransferDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("senderid", senderId);
                        bundle.putString("beneAcc", benificiaryAccount);
                        bundle.putString("ifscCode", ifscCode);
                        bundle.putString("beneName", beneName);
                        bundle.putString("bankBeneName", bankName);
                        bundle.putString("mobile", mobile);
                        if (AddSenderNewDialog.flagAddBne == 1) {
                            bundle.putString("IBL_FLAG", senderDetailDataList.getPayload().getUdf6());
                        } else if (AddSenderNewDialog.flagAddBne == 2) {
                            bundle.putString("IBL_FLAG", senderRegDetailDataList.getPayload().getUdf6());

                        }
                        bundle.putString("senderName", toolbarTitleText.getText().toString());
                        String agentBalaceText = agentBalance.getText().toString();
                        try {
                            if (agentBalaceText.contains("₹"))
                                agentBalaceText = agentBalaceText.replace("₹", "");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        bundle.putString("senderBalance", agentBalaceText);
                        bundle.putString("wallet_type", mWalletType);
                        bundle.putString("senderID", mSenderID);
                        bundle.putString("senderMobile", mSenderMobile);
                        bundle.putString("rbiMessage", PreferenceManager.getDefaultSharedPreferences(this).getString("rbi_message", ""));
                        bundle.putString("rbiMandate", PreferenceManager.getDefaultSharedPreferences(this).getString("rbi_mandate_flag", ""));
                        bundle.putString("rbiMandatePt", PreferenceManager.getDefaultSharedPreferences(this).getString("rbi_mandate_target", ""));
                        dialog.setArguments(bundle);
                        dialog.show(getSupportFragmentManager(), Constants.ADD_BENE_FRAGMENT_TAG);
                    } else {
                        Toast.makeText(this, "No beneficiary found", Toast.LENGTH_LONG).show();
                    }
                } else {
                    optUserLogout(jsonObject);
                }
            } else if (responseCode.equals(Constants.RESULT_CODE_SENDER_LOGIN)) {
                // Reply to the sender re-login sent by updateSenderAfterTransaction. "FL" ends the
                // session or shows an alert, a status other than "SU" is ignored, and "SU"
                // replaces senderDetailDataList and redraws the view. Then, when the mandate
                // settings list SENDER_LOGIN, a "min kyc" sender gets the KYC prompt and the
                // screen is left through onBackPressed, while a KYC_EXPIRE sender gets the expiry
                // prompt and stays.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String responseCode1 = jsonObject.optString("responseCode");
                    String responseStatus = jsonObject.optString("responseStatus");
                    String responseDesc = jsonObject.optString("responseDesc");

                    if (responseStatus.equals("FL")) {
                        try {
                            if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);

                            } else {
                                AlertManagerKt.showAlertDialog(SenderActivity.this, "", jsonObject.optString("responseDesc"));

                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        return;
                    } else {
                        if (responseStatus.equals("SU")) {
                            senderDetailDataList = new Gson().fromJson(result, SenderLoginResponse.class);
                            updateSenderView();
                        } else {
                            return;
                        }
                    }

                    try {
                        // udf2 is parsed again here so the KYC_EXPIRE check below sees the status
                        // from the new reply.
                        if ((senderDetailDataList.getPayload().getUdf2() != null && !senderDetailDataList.getPayload().getUdf2().equalsIgnoreCase("")) && !senderDetailDataList.getPayload().getUdf2().equalsIgnoreCase("NA#NA")) {
                            String kycStatus[] = senderDetailDataList.getPayload().getUdf2().split("\\#");
                            if (kycStatus != null) {
                                kycLiveStatus = kycStatus[0];
                                kycStatusMsg = kycStatus[1];
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(SenderActivity.this);
                        String mandatePoint = pref.getString("rbi_mandate_target", "");
                        String mandate = pref.getString("rbi_mandate_flag", "");
                        String mandateEkyc = pref.getString("ekyc_mandate_flag##", "");
                        String ekyPoint = pref.getString("ekyc_mandate_target##", "");
                        String walletType = senderDetailDataList.getPayload().getWalletType();
                        if (walletType != null && walletType.equalsIgnoreCase("min kyc") && mandate.equalsIgnoreCase("m")) {
                            if (mandatePoint != null && mandatePoint.length() > 0) {
                                if (mandatePoint.contains("|")) {
                                    String strArray[] = mandatePoint.split("\\|");
                                    for (int i = 0; i < strArray.length; i++) {
                                        String str = strArray[i];
                                        if (str != null && str.equalsIgnoreCase("SENDER_LOGIN")) {
                                            promptKYCSender();
                                            onBackPressed();
                                            break;
                                        }
                                    }
                                } else {
                                    if (mandatePoint.equalsIgnoreCase("SENDER_LOGIN")) {
                                        promptKYCSender();
                                        onBackPressed();
                                    }
                                }
                            }

                        } else if (kycLiveStatus != null && kycLiveStatus.equalsIgnoreCase("KYC_EXPIRE") && mandateEkyc.equalsIgnoreCase("m")) {
                            if (ekyPoint != null && ekyPoint.length() > 0) {
                                if (ekyPoint.contains("|")) {
                                    String strArray[] = ekyPoint.split("\\|");
                                    for (int i = 0; i < strArray.length; i++) {
                                        String str = strArray[i];
                                        if (str != null && str.equalsIgnoreCase("SENDER_LOGIN")) {
                                            promptKYCExpireSender();
                                            break;
                                        }
                                    }
                                } else {
                                    if (ekyPoint.equalsIgnoreCase("SENDER_LOGIN")) {
                                        promptKYCExpireSender();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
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
     * Runs pending work signalled through preferences, in this order: a re-login after a
     * transaction, a balance refresh that clears its own flag, a list reload when
     * AddBeneMoneyTransferDialog.refreshBeneListFlag is 1 (reset to 0 before reloading), clearing
     * kycrefresh, the rating prompt, and a VBD re-check after a VBD transaction.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (pref.getBoolean("redirect_dmt_transaction", false)) {
                updateSenderAfterTransaction();
            }

        } catch (Exception ignored) {
            Crashlytics.logException(ignored);
        }

        try {
            try {
                if (pref.getBoolean("refresh_balance", false)) {
                    getBalance();
                    pref.edit().putBoolean("refresh_balance", false).commit();
                }
            } catch (Exception ignored) {
                Crashlytics.logException(ignored);
            }

            // refresh_balance was cleared just above, so once that block has run this check passes
            // and the reload depends on refreshBeneListFlag alone.
            if (!pref.getBoolean("refresh_balance", false)) {
                if (AddBeneMoneyTransferDialog.refreshBeneListFlag == 1) {
                    AddBeneMoneyTransferDialog.refreshBeneListFlag = 0;
                    hitSendlistService();
                }
            }

            if (pref.getBoolean("kycrefresh", false))
                pref.edit().putBoolean("kycrefresh", false).commit();

            try {
                rateUsDialog();
            } catch (Exception ignored) {
                Crashlytics.logException(ignored);
            }
            try {
                if (pref.getBoolean("isVbdTransaction", false)) {
                    pref.edit().putBoolean("isVbdTransaction", false).apply();
                    hitVbdEligibilityApi();
                }
            } catch (Exception ignored) {
                Crashlytics.logException(ignored);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * count is applied as a View visibility on the list, so 0 is View.VISIBLE: the list shows,
     * no_result hides and the search button is disabled. Any other value, such as View.GONE (8),
     * hides the list, shows no_result and lets the search button query the server by account
     * number.
     */
    @Override
    public void onSenderData(int count) {


        try {
            benifioryList.setVisibility(count);
            if(count == 0) {
                hitSearchApi = false;
                no_result.setVisibility(View.GONE);
            } else {
                hitSearchApi = true;
                no_result.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }




    @Override
    public void onStart() {
        super.onStart();
    }





    /**
     * Switches to NewMoneyTransferModule with selectedItem 0 and DMT_SELECTED 1 for the given
     * mobile, clearing activities above it, sets key_intent to "init" for the next sender screen
     * and finishes this one.
     */
    public void promptToRblDmtTransaction(String mobileNumber) {

        try {
            Intent intent = new Intent(SenderActivity.this, NewMoneyTransferModule.class).putExtra("title", "Money_Transfer").putExtra("selectedItem", 0)
                    .putExtra("FINO", false).putExtra("IBL", false).putExtra("RBL", true).putExtra("DMT_SELECTED", 1).putExtra("ppiMobileNumber", mobileNumber);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("key_intent", "init").commit();
            finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Same switch with selectedItem 1, DMT_SELECTED 2 and bcTnxCode passed through.
     */
    public void promptToYesBankTransaction(String mobileNumber, String bcTnxCode) {

        try {
            Intent intent = new Intent(SenderActivity.this, NewMoneyTransferModule.class).putExtra("title", "Money_Transfer").putExtra("selectedItem", 1)
                    .putExtra("FINO", false).putExtra("IBL", false).putExtra("RBL", false).putExtra("DMT_SELECTED", 2).putExtra("bcTnxCode", bcTnxCode).putExtra("ppiMobileNumber", mobileNumber);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("key_intent", "init").commit();
            finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Public entry point for reloading the beneficiary list.
     */
    public void refreshBene() {
        try {
            hitSendlistService();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Re-logs the sender after a money transfer so balance and status are current. The flag is
     * checked again here and cleared once the request is queued, so a second onResume before the
     * reply sends nothing more. ConfiguredBc is mode when it is "PPI", otherwise the allowed_bc
     * preference. The reply arrives as RESULT_CODE_SENDER_LOGIN.
     */
    public void updateSenderAfterTransaction() {
        try {
            if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("redirect_dmt_transaction", false)) {
                NetworkRequestClass nrc = new NetworkRequestClass(this, this);
                HashMap<String, String> params = CommonUtility.getBasicUrlParams(this);
                params.put("senderMobile", PreferenceManager.getDefaultSharedPreferences(this).getString("redirect_dmt_sender", ""));
                String tok = CommonUtility.getAuth();
                params.put("token", tok);
                params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
                if (mode != null && mode.equalsIgnoreCase("PPI")) {
                    params.put("ConfiguredBc", mode);
                } else {
                    params.put("ConfiguredBc", PreferenceManager.getDefaultSharedPreferences(this).getString("allowed_bc", ""));
                }
                params.put("requestSource", "LoginSender");
                nrc.makePostRequest(Constants.SENDER_LOGIN, Boolean.TRUE, params, Constants.RESULT_CODE_SENDER_LOGIN);
                pref.edit().putBoolean("redirect_dmt_transaction", false).commit();

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void beneOTPSend(String otp, int tnxCode, TransacConfirmResponse transacConfirmResponse, boolean isOtpEnteredManually) {

    }

    /**
     * Redraws header, limits, bank card, KYC banner and PAN state from senderDetailDataList after
     * a fresh login reply, following the rules initViews applies to a login record.
     */
    public void updateSenderView() {
        try {
            agentBalance.setText(getResources().getString(in.calnoria.R.string.Rs) + senderDetailDataList.getPayload().getSenderBalance());
            mSenderBalance.setText(getResources().getString(in.calnoria.R.string.Rs) + senderDetailDataList.getPayload().getSenderBalance());
            String senderName1 = senderDetailDataList.getPayload().getSenderName();
            try {
                senderName1 = senderName1.substring(0, 1).toUpperCase() + senderName1.substring(1, senderName1.length());
            } catch (Exception e) {
            }
            toolbarTitleText.setText(senderName1);

            try {
                setBankOptionPPI(senderDetailDataList.getPayload().getSenderVerifyStatus());
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            agentNumber.setText(senderDetailDataList.getPayload().getSenderMobile());
            senderName = senderDetailDataList.getPayload().getSenderName();

            senderBalance = senderDetailDataList.getPayload().getSenderBalance();

            if (NewMoneyTransferModule.isPPISelected || isBC) {
                senderLimit.setText(getResources().getString(in.calnoria.R.string.Rs) + "0.0");
            } else {
                senderLimit.setText(getResources().getString(in.calnoria.R.string.Rs) + senderDetailDataList.getPayload().getTransferLimit());
            }
            bcSenderLimit.setText(getResources().getString(in.calnoria.R.string.Rs) + senderDetailDataList.getPayload().getBcLimit());

            if (NewMoneyTransferModule.isPPISelected || isBC) {
                txtmonthlyLimit.setText(getResources().getString(in.calnoria.R.string.Rs) + senderDetailDataList.getPayload().getSenderBalance());
            } else {
                txtmonthlyLimit.setText(getResources().getString(in.calnoria.R.string.Rs) + senderDetailDataList.getPayload().getmLimit());
            }

            senderId = senderDetailDataList.getPayload().getSenderId();
            try {
                verificationStatus = senderDetailDataList.getPayload().getSenderVerifyStatus();
                senderBank = senderDetailDataList.getPayload().getSenderBank();
                senderAccountNo = senderDetailDataList.getPayload().getSenderAccountNo();
                senderIfsc = senderDetailDataList.getPayload().getSenderIfsc();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            mobile = senderDetailDataList.getPayload().getSenderMobile();
            walletType.setText(senderDetailDataList.getPayload().getWalletType() + " ");
            if (senderDetailDataList.getPayload().getUdf3() != null && !senderDetailDataList.getPayload().getUdf3().equalsIgnoreCase("") && !senderDetailDataList.getPayload().getUdf3().equalsIgnoreCase("NA"))
                kyc_type.setText(senderDetailDataList.getPayload().getUdf3() + " ");
            else
                kyc_type.setText(senderDetailDataList.getPayload().getWalletType() + " ");

            mWalletType = senderDetailDataList.getPayload().getWalletType();
            senderStatus = senderDetailDataList.getPayload().getSenderValidity();


            try {
                if (senderDetailDataList.getPayload().getUdf2() != null && !senderDetailDataList.getPayload().getUdf2().equalsIgnoreCase("") && !senderDetailDataList.getPayload().getUdf2().equalsIgnoreCase("NA#NA")) {

                    String[] arrKycStatus = senderDetailDataList.getPayload().getUdf2().split("\\#");
                    kycLiveStatus = arrKycStatus[0];
                    kycStatusMsg = arrKycStatus[1];

                    if (kycLiveStatus != null) {
                        promptKYCStatus(docStatus);
                    }
                } else {
                    senderKycStatus();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
                senderKycStatus();
            }


            panDesc = senderDetailDataList.getPayload().getPanDesc();
            panCardStatus = senderDetailDataList.getPayload().getPanStatus();
            form60Status = senderDetailDataList.getPayload().getForm60Status();
            declarationValue = senderDetailDataList.getPayload().getDeclarationStatus();
            String panCardForm60Visi = senderDetailDataList.getPayload().getPancardForm60Visibility();
            if (panCardForm60Visi != null && panCardForm60Visi.length() > 0 && panCardForm60Visi.contains("|")) {
                String[] arrStatus = panCardForm60Visi.split("\\|");
                pancardForm60Visibility = arrStatus[0];
                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("declaration_visibility", arrStatus[1]).commit();
            }

            uploadPanCardStatus(panCardStatus, form60Status, declarationValue, pancardForm60Visibility);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    private void getIBLCredentials() {
    }

    private void serviceNotAvailable(String message) {
    }

    @Override
    public void resendOTP() {

    }

    @Override
    public void withoutActivateSender(boolean isActiveSender) {
        // Forwarded to the adapter for a true value once a list reply has built the adapter.
        if (isActiveSender && adapter != null)
            adapter.withoutActivateSender(isActiveSender);
    }

    /**
     * Activation OTP handler: an empty otp is a resend request for the same otpID, any other value
     * is validated; a null otp throws and is only logged.
     */
    @Override
    public void beneOTPSend(String otp, String otpID) {
        try {
            if (otp.equalsIgnoreCase("")) {
                senderActivateRequest("RESEND", otpID);
            } else {
                senderActivationValidate(otp, otpID);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


}
