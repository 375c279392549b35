package spice.mudra.activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.crashlytics.android.Crashlytics;
import java.util.HashMap;

import spice.mudra.adapter.NewBeneListAdapter;
import spice.mudra.fragment.AddBeneMoneyTransferDialog;
import spice.mudra.interfaces.ActivateSenderInterface;
import spice.mudra.interfaces.BeneAdditionInterface;
import spice.mudra.interfaces.CheckSenderAdapter;
import spice.mudra.model.SenderLoginResponse;
import spice.mudra.model.TransacConfirmResponse;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

/**
 * Shows a logged-in sender's details and beneficiaries, and routes OTP, activation and bank-switch
 * callbacks. Sender fields are static so other screens read the current sender.
 */
public class SenderActivity extends AppCompatActivity implements View.OnClickListener, VolleyResponse, CheckSenderAdapter, BeneAdditionInterface, ActivateSenderInterface {

    public static String senderName = "";
    public static String senderId;
    public static String mobile = "";
    public static String getPanStatus = "";
    public static String senderBalance = "";
    public static String docStatus = "";
    public static String mWalletType = "";
    public String senderBank = "";
    public String senderIfsc = "";
    public String senderAccountNo = "";
    TextView agentNumber, toolbarTitleText, txtmonthlyLimit, walletType;
    RecyclerView benifioryList;
    SharedPreferences pref;

    SenderLoginResponse senderDetailDataList;
    String panDesc;
    private TextView no_result;
    private boolean hitSearchApi, isBC;
    private TextView senderLimit;
    private TextView bcSenderLimit;
    private String panCardStatus = "";
    private String form60Status = "";
    private String senderStatus = "";
    private String pancardForm60Visibility = "";
    String kycLiveStatus = "";
    String kycStatusMsg = "";
    private String declarationValue = "";
    private String verificationStatus = "";
    String mode = "";
    private TextView kyc_type, mSenderBalance;
    TextView agentBalance;
    NewBeneListAdapter adapter;

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Set by a finished transaction; updateSenderAfterTransaction clears it after posting
            // the login request, so the reload happens once per transaction.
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
                    // commit is synchronous so the cleared flag is stored before the check below.
                    pref.edit().putBoolean("refresh_balance", false).commit();
                }
            } catch (Exception ignored) {
                Crashlytics.logException(ignored);
            }

            // Runs only when refresh_balance is false, which is the case after a successful
            // refresh above, or if it was never set; it stays true only when the refresh block
            // threw before clearing it.
            if (!pref.getBoolean("refresh_balance", false)) {
                // The dialog flag is a static shared across screens, so it is reset to 0 before
                // reloading to avoid a second reload on the next resume.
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
                // The flag is cleared before the API call so a failing call is not retried on
                // every resume.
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

    @Override
    public void onSenderData(int count) {


        try {
            // The count is passed straight to setVisibility, so 0 makes the list VISIBLE and any
            // other value is read as a visibility constant.
            benifioryList.setVisibility(count);
            // A zero count hides the no-result text and disables the search API; any other count
            // shows the text and enables the search API.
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
     * Opens the money transfer module with the RBL flow selected (selectedItem 0, DMT_SELECTED 1),
     * clears activities above it, and closes this screen.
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
     * Same as the RBL prompt but selects the Yes Bank flow (selectedItem 1, DMT_SELECTED 2) and
     * passes the BC transaction code.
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

    public void refreshBene() {
        try {
            hitSendlistService();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Re-runs sender login for the sender stored at redirect so balance and limits reflect the
     * finished transaction.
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
                // PPI mode sends its own mode as the configured BC; every other mode uses the
                // stored allowed_bc value.
                if (mode != null && mode.equalsIgnoreCase("PPI")) {
                    params.put("ConfiguredBc", mode);
                } else {
                    params.put("ConfiguredBc", PreferenceManager.getDefaultSharedPreferences(this).getString("allowed_bc", ""));
                }
                params.put("requestSource", "LoginSender");
                nrc.makePostRequest(Constants.SENDER_LOGIN, Boolean.TRUE, params, Constants.RESULT_CODE_SENDER_LOGIN);
                // Cleared only after the request is queued; if building the request throws, the
                // flag stays set and the next resume retries.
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
     * Copies the login payload into views and the static sender fields; any failure is logged and
     * the remaining fields keep their old values.
     */
    public void updateSenderView() {
        try {
            agentBalance.setText(getResources().getString(in.calnoria.R.string.Rs) + senderDetailDataList.getPayload().getSenderBalance());
            mSenderBalance.setText(getResources().getString(in.calnoria.R.string.Rs) + senderDetailDataList.getPayload().getSenderBalance());
            String senderName1 = senderDetailDataList.getPayload().getSenderName();
            // Capitalises only the first letter; an empty or null name throws here and the raw
            // name is shown.
            try {
                // For "ravi" this gives "Ravi".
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

            // PPI or BC senders show a zero transfer limit and their balance as the monthly limit,
            // in place of the transfer and monthly limits from the payload.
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
            // udf3 is used as the KYC type unless it is null, empty or "NA"; the wallet type is
            // the fallback.
            if (senderDetailDataList.getPayload().getUdf3() != null && !senderDetailDataList.getPayload().getUdf3().equalsIgnoreCase("") && !senderDetailDataList.getPayload().getUdf3().equalsIgnoreCase("NA"))
                kyc_type.setText(senderDetailDataList.getPayload().getUdf3() + " ");
            else
                kyc_type.setText(senderDetailDataList.getPayload().getWalletType() + " ");

            mWalletType = senderDetailDataList.getPayload().getWalletType();
            senderStatus = senderDetailDataList.getPayload().getSenderValidity();


            try {
                // "NA#NA" means no live KYC status, so the separate KYC status check runs.
                if (senderDetailDataList.getPayload().getUdf2() != null && !senderDetailDataList.getPayload().getUdf2().equalsIgnoreCase("") && !senderDetailDataList.getPayload().getUdf2().equalsIgnoreCase("NA#NA")) {

                    // udf2 is expected as "live#message"; without a '#' the [1] index throws and
                    // the catch falls back to senderKycStatus().
                    String[] arrKycStatus = senderDetailDataList.getPayload().getUdf2().split("\\#");
                    kycLiveStatus = arrKycStatus[0];
                    kycStatusMsg = arrKycStatus[1];

                    if (kycLiveStatus != null) {
                        // The document status is passed, not the parsed kycLiveStatus, which only
                        // gates the call.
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
            // Visibility is expected as "panForm60|declaration"; without a '|' both values keep
            // their earlier state.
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

    /**
     * Forwarded to the adapter only when the sender is active.
     */
    @Override
    public void withoutActivateSender(boolean isActiveSender) {
        if (isActiveSender && adapter != null)
            adapter.withoutActivateSender(isActiveSender);
    }

    /**
     * An empty OTP means resend, which requests a new activation OTP; otherwise the entered OTP is
     * validated.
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
