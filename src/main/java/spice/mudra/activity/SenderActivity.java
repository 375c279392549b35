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
import spice.mudra.vbd.model.VBDStaticKeyValue;
import spice.mudra.vbd.model.VBDStaticResponse;

/**
 * Screen for one money-transfer sender: fires its network calls with this activity as the response
 * listener and holds the sender's state, partly in static fields. The statics outlive the instance
 * and are read by other screens, so assigning them here affects those screens too.
 */
public class SenderActivity extends AppCompatActivity implements View.OnClickListener, VolleyResponse,
        CheckSenderAdapter, BeneAdditionInterface, ActivateSenderInterface {

    public static String mobile = "";
    public static int flagSender = 0;
    public static String senderId;
    public static String docStatus = "";
    public static String getPanStatus = "";
    public static String mSenderID = "";
    public static String senderName = "";
    public static String senderBalance = "";
    public static String mWalletType = "";
    public static String mRbiMessage;
    public static String mSenderMobile = "";
    public static String flagPending = "";
    public static String mrbiMandate;
    public static String mrbiMandatePt;
    public static String verifyMessageOne;
    public static String verifyMessageTwo;
    public String senderIfsc = "";
    public String senderAccountNo = "";
    public String senderBank = "";
    private String mLimit = "";
    String panDesc;
    String ifscCode;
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
    private boolean isBC;
    private TextView mSenderBalance, transferLimit, toolbaragentBalance;
    private DmtMonthlyLimitDialog dialog;
    NewBeneListAdapter adapter;
    RecyclerView benifioryList;
    List<BeneDetail> mListBeneDetails;
    Filter filter;
    EditText senderSearch;
    private boolean hitSearchApi;
    TextView txtmonthlyLimit;
    TextView change_limit;
    private RequestOptions options;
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
    SharedPreferences pref;
    NetworkRequestClass request;
    FavDtl favDetailList;
    private String accessToken;
    private String merchantId;
    CheckSenderStatus checkStatus;
    private String panCardStatus = "";
    private String form60Status = "";
    private String pancardForm60Visibility = "";
    String panUploadDesc = "";
    String form60UploadDesc = "";
    private String senderStatus = "";
    private String verificationStatus = "";

    private OtpTimerDialog otpDialog;
    private String mOTPID = "";


    private void addSenderToFavoriteList() {

        try {
            NetworkRequestClass nrc = new NetworkRequestClass(this, this);
            HashMap<String, String> basicUrlParams = CommonUtility.getBasicUrlParams(this);
            // senderId is static, so this sends whichever sender was set last.
            basicUrlParams.put("senderId", senderId);
            basicUrlParams.put("token", CommonUtility.getAuth());
            basicUrlParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString(Constants.BC_AGENT_ID_KEY, ""));
            basicUrlParams.put("reqType", "add");
            nrc.makePostRequest(Constants.ADD_TO_FAVORITE, true, basicUrlParams, Constants.RESULT_CODE_ADD_TO_FAVORITE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    private void getBalance() {
        try {
            HashMap<String, Object> basicUrlParamsJson = CommonUtility.getBasicUrlParamsJson(this);
            basicUrlParamsJson.put("token", CommonUtility.getAuth());
            basicUrlParamsJson.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString(Constants.BC_AGENT_ID_KEY, ""));
            CustomDialogNetworkRequest request = new CustomDialogNetworkRequest(this, this);
            // false is passed where the beneficiary search and OTP requests pass true, so this
            // balance refresh runs with a different request setting.
            request.makePostRequestObjetMap(Constants.FETCH_AGENT_BALANCE_URL, false, basicUrlParamsJson,
                    Constants.FETCH_AGENT_BALANCE_CODE, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    private void addBeneViaAPI() {
        HashMap<String, Object> basicUrlParamsJson = CommonUtility.getBasicUrlParamsJson(this);
        basicUrlParamsJson.put("token", CommonUtility.getAuth());
        // This reads the literal key "bcAgentId", while the other requests read
        // Constants.BC_AGENT_ID_KEY.
        basicUrlParamsJson.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString("bcAgentId", ""));
        // The beneficiary search uses the account number typed into the search box as entered.
        // Unlike the other requests, this one has no try/catch, so an exception reaches the
        // caller.
        basicUrlParamsJson.put("beneAccountNo", senderSearch.getText().toString());
        basicUrlParamsJson.put("senderMobile", mSenderMobile);
        CustomDialogNetworkRequest request = new CustomDialogNetworkRequest(this, this);
        request.makePostRequestObjetMap(Constants.BENE_SEARCH_API,
                true, basicUrlParamsJson,
                Constants.BENE_SEARCH_API_CONSTANT, "");

    }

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
     * true opens the add-beneficiary dialog, false opens the import dialog. Both close the FAB
     * menu first. A failed analytics event or menu close is only logged, so the dialog still
     * opens.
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

            // flagSender = 2 marks that the add-bene dialog was opened from here. It is static, so
            // whatever reads it next sees the value.
            flagSender = 2;
            AddBeneMoneyTransferDialog newFragment2 = new AddBeneMoneyTransferDialog();
            Bundle bundle2 = new Bundle();
            bundle2.putString("senderid", senderId);
            bundle2.putString("mobile", mobile);

            // The IBL flag comes from whichever response filled this screen: 1 means the login
            // response and 2 means the registration response. Any other value adds no IBL_FLAG.
            if (AddSenderNewDialog.flagAddBne == 1) {
                bundle2.putString("IBL_FLAG", senderDetailDataList.getPayload().getUdf6());
            } else if (AddSenderNewDialog.flagAddBne == 2) {
                bundle2.putString("IBL_FLAG", senderRegDetailDataList.getPayload().getUdf6());
            }
            bundle2.putString("senderName", toolbarTitleText.getText().toString());
            // The balance is taken from the label on screen, so the rupee sign is stripped first.
            // For example, "₹150.00" is passed on as "150.00".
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
                // This flag tells the import dialog the request does not come from the YBL path.
                bundle4.putBoolean("isFromYBLImport", false);
                newFragment3.setArguments(bundle4);
                newFragment3.show(this.getSupportFragmentManager(), "fragmentDialog");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }
    }

    private void checkandsetRefundorpan() {
        try {

            // Any balance string other than "0" or "0.0" counts as money left, so the refund view
            // replaces the PAN view. A value such as "0.00" is treated as non-zero. A null balance
            // throws and is only logged.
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
     * Same check as checkandsetRefundorpan, but it reads the registration response instead of the
     * login one.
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
    String headerDesc = "";
    private boolean hitBeneList = false;
    PayloadLogin loginDetailDataList;
    SenderLoginResponse senderDetailDataList;
    SenderRegistration senderRegDetailDataList;


    PayLoadInit initDetailDataList;

    /**
     * Uses of VBD
     **/
    RelativeLayout relVbd;
    ImageView ivImageView;
    VBDStaticResponse vbdStaticResponse;

    private String declarationValue = "";

    private void checkForOTPvalidation(String otpValue, String otpId, String hashCount, String randomSeed) {
        try {
            CustomDialogNetworkRequest request = new CustomDialogNetworkRequest(this, this);
            HashMap<String, Object> basicUrlParamsJson = CommonUtility.getBasicUrlParamsJson(this);
            basicUrlParamsJson.put("token", CommonUtility.getAuth());
            basicUrlParamsJson.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString(Constants.BC_AGENT_ID_KEY, ""));
            // The OTP is never sent as entered: it is hashed hashCount times via getMasterHash
            // before upload. A non-numeric hashCount makes Integer.parseInt throw, which the catch
            // only logs, so the request is not sent. randomSeed is accepted but not passed on.
            basicUrlParamsJson.put("hashOtp", getMasterHash(Integer.parseInt(hashCount), "", otpValue));

            basicUrlParamsJson.put("otpId", otpId);
            request.makePostRequestObjetMap(Constants.DMT_VALIDATE_MONTHLY_LIMIT, true, basicUrlParamsJson,
                    Constants.DMT_RESULT_VALIDATE_MONTHLY_LIMIT, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void handleBalanceFetchResponse(String result) {
        try {
            GetBalance successObject = new Gson().fromJson(result, GetBalance.class);
            if (successObject.getResponseStatus().equalsIgnoreCase("SU")) {
                toolbaragentBalance.setText(getResources().getString(in.calnoria.R.string.Rs) + successObject.getPayload().getAgentBal());
                // commit() writes the agent balance at once, before the split-wallet totals, which
                // are written asynchronously.
                pref.edit().putString(Constants.INIT_BALANCE, successObject.getPayload().getAgentBal()).commit();
                pref.edit().putString("settlementTotalBalSplitWalelt@#$345", successObject.getPayload().getTotalBalance()).apply();
                pref.edit().putString("settlemenBalanceSplitWalelt@#$234", successObject.getPayload().getSettlementBalance()).apply();
            } else {
                try {
                    // A logout response code clears the task and returns to login. Any other
                    // non-SU response leaves the shown balance as it is.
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
     * Shows or hides the VBD card from cached preferences and, when the cached config allows it,
     * asks the server whether the sender is eligible. Both VBD result prefs are cleared with
     * commit() before any check, so an earlier sender's result never carries over, even when the
     * module is off.
     */
    private void hitVbdEligibilityApi() {
        try {
            String isEligible = PreferenceManager.getDefaultSharedPreferences(this).getString("VBD_MODULE_FLAG", "");
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("VBD_RESULT_PREF", "").commit();
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("VBD_KYC_STATUS", "").commit();
            if (isEligible != null && isEligible.equalsIgnoreCase("Y")) {
                String json = PreferenceManager.getDefaultSharedPreferences(this).getString("vbdStaticResponse", "");
                vbdStaticResponse = new Gson().fromJson(json, VBDStaticResponse.class);
                // The loop scans every key, so knowMoreUrl is set even if it comes after
                // senderScreenVisibility. A null or empty cached JSON makes vbdStaticResponse
                // null. A key that is null fails on the else-if. Either case falls into the catch,
                // which hides the card.
                for (int i = 0; i < vbdStaticResponse.getKeyValues().size(); i++) {
                    String key = ((VBDStaticKeyValue) vbdStaticResponse.getKeyValues().get(i)).getName();
                    if (key != null && key.equalsIgnoreCase("senderScreenVisibility")) {
                        String value = ((VBDStaticKeyValue) vbdStaticResponse.getKeyValues().get(i)).getValue();
                        if (value.equalsIgnoreCase("Y")) {
                            relVbd.setVisibility(View.VISIBLE);
                            String mobileNumber = SenderActivity.mSenderMobile;
                            if (mobileNumber != null) {
                                try {
                                    // A 12-digit number is cut to just its last two characters,
                                    // and only that suffix goes into the sMob header and the query
                                    // string. For example, a 12-digit value ending in "45" is sent
                                    // as "45". Numbers of any other length are sent whole.
                                    if (mobileNumber.length() == 12) {
                                        mobileNumber = mobileNumber.substring(mobileNumber.length() - 2);
                                    }
                                } catch (Exception e) {
                                    mobileNumber = SenderActivity.mSenderMobile;
                                    Crashlytics.logException(e);
                                }
                            }
                            HashMap<String, String> headers = CommonUtility.getCustomHeaderParams(this);
                            headers.put("sMob", mobileNumber);
                            // Only the first true module flag is used, in the order Fino, IBL,
                            // PPI, RBL, NSDL. If none is set, the reqModule header is left out.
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
                            String url = Constants.TDS_CERTFICATE + "vbd/eligibilty/senderApp?sMob=" + mobileNumber;

                            JSONObject dataObject = new JSONObject();
                            AEPSNetworkRequestClass requestClass = new AEPSNetworkRequestClass(this, this);
                            requestClass.makeGetRequestJsonHeader(headers, url, true, dataObject, "GET_VBD_RESPONSE", "");
                        } else {
                            relVbd.setVisibility(View.GONE);
                        }
                    } else if (key.equalsIgnoreCase("knowMoreLink")) {
                        knowMoreUrl = ((VBDStaticKeyValue) vbdStaticResponse.getKeyValues().get(i)).getValue();
                    }
                }
            } else {
                relVbd.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any failure hides the card so a half-built VBD section is never shown.
            relVbd.setVisibility(View.GONE);
            Crashlytics.logException(e);
        }
    }


    String kycLiveStatus = "";
    String kycStatusMsg = "";
    public int CAMERA_PERMISSION = 30;

    private String queryInput;


    String mode = "";
    String knowMoreUrl = "";

    /**
     * The static accessors below let other classes read private state, or call private methods, on
     * a given instance.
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


}
