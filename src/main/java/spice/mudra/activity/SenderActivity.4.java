package spice.mudra.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.crashlytics.android.Crashlytics;
import com.github.clans.fab.FloatingActionMenu;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.HashMap;

import in.calnoria.R;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.application.MudraApplication;
import spice.mudra.fragment.PANCardDialog;
import spice.mudra.interfaces.ActivateSenderInterface;
import spice.mudra.interfaces.BeneAdditionInterface;
import spice.mudra.interfaces.CheckSenderAdapter;
import spice.mudra.model.FavDtl;
import spice.mudra.model.SenderLoginResponse;
import spice.mudra.model.SenderRegistration;
import spice.mudra.model.TransacConfirmResponse;
import spice.mudra.newdmt.AddSenderNewDialog;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.DmtMonthlyLimitDialog;
import spice.mudra.utils.spotlight.SpotlightView;
import spice.mudra.utils.spotlight.utils.SpotlightListener;

public class SenderActivity extends AppCompatActivity implements View.OnClickListener, VolleyResponse, CheckSenderAdapter, BeneAdditionInterface, ActivateSenderInterface
{
    TextView agentNumber;
    SenderRegistration senderRegDetailDataList;
    SenderLoginResponse senderDetailDataList;
    FavDtl favDetailList;
    SharedPreferences pref;
    EditText senderSearch;
    public static String senderId;
    private TextView no_result;
    private FloatingActionMenu fabMenu;
    private ImageView fabView;
    NetworkRequestClass request;
    private boolean isBC = false;

    public static String mobile = "";
    public static String mSenderMobile = "";

    private TextView uploadPanCardTextView;
    private DmtMonthlyLimitDialog dialog;
    public static String mWalletType = "";

    String panUploadDesc = "";
    String form60UploadDesc = "";
    boolean form60ShowStatus;
    String headerDesc = "";
    String kycLiveStatus = "";
    String mode = "";

    private void showIntro(View view, String usageId) {
        new SpotlightView.Builder(this)
                .introAnimationDuration(400)
                .enableRevalAnimation(false)
                .performClick(true)
                .setListener(new SpotlightListener() {
                    @Override
                    public void onUserClicked(String spotlightViewId) {
                        fabView.setVisibility(View.GONE);
                        // Once the spotlight is tapped, the flag is stored so the tutorial does
                        // not reappear, and the FAB overlay is hidden.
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

    private void takeRefund() {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + " Take Refund bt Clicked ", "Clicked", " Take Refund Clicked Take Refund bt Clicked");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // The refund screen opens only when a non-empty balance exists. A null payload throws
            // here, is caught and logged, and no screen opens.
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
     * Sends a monthly-limit change for the current sender mobile. The same endpoint is used for
     * each step, with reqType and otpId telling the steps apart. The result arrives under
     * DMT_RESULT_MONTHLY_LIMIT.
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
     * url is sent as the requestAction value, not used as an address. The sender mobile is read
     * from the agentNumber view, not from mSenderMobile.
     */
    public void callBeneActivationDeactivation(String url, String benId) {

        HashMap<String, String> headers = CommonUtility.getBasicUrlParams(this);
        headers.put("token", CommonUtility.getAuth());
        headers.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
        headers.put("beneId", benId);
        headers.put("senderMobile", agentNumber.getText().toString());
        headers.put("senderId", senderId);
        headers.put("requestAction", url);
        // The existing request object is reused when present and created lazily otherwise. The
        // response uses the beneficiary-list result code.
        if (request != null) {
            request.makePostRequest(Constants.BENE_STATUS_CHANGE, true, headers, Constants.RESULT_CODE_BENEFICIARY_LIST_SERVICE);
        } else {
            request = new NetworkRequestClass(this, this);
            request.makePostRequest(Constants.BENE_STATUS_CHANGE, true, headers, Constants.RESULT_CODE_BENEFICIARY_LIST_SERVICE);
        }
    }


    private void upgradeKYC(boolean isLongClicked) {
        try {
            String cartUrl = PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString("rbi_mandate_target", "");
            String flag = PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString("rbi_mandate_flag", "");
            String ekyc_flag = PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString("ekyc_mandate_flag##", "");
            String ekyc_cartUrl = PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString("ekyc_mandate_target##", "");


            // The min-KYC gate applies only when the wallet type is "min kyc" and the mandate flag
            // is "m". Otherwise control falls to the expired-KYC check and then to the plain
            // beneficiary dialog.
            if (mWalletType != null && mWalletType.equalsIgnoreCase("min kyc") && flag.equalsIgnoreCase("m")) {
                if (cartUrl != null && cartUrl.length() > 0) {
                    // The target is either one token or a "|"-separated list. A single token is
                    // compared whole instead of being split.
                    if (cartUrl.contains("|")) {
                        // The pipe is escaped because split takes a regular expression.
                        String[] args = cartUrl.split("\\|");
                        boolean isAvl = false;
                        for (int i = 0; i < args.length; i++) {
                            // The comparison ignores case, so "bene_add" also blocks adding a
                            // beneficiary and prompts for KYC instead.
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


    private void uploadPan() {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Sender Activity Option", "Clicked", "Upload PAN Card Click");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Without any camera the PAN dialog is never shown and an alert is displayed instead.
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

    private void uploadPanCardStatus(String pancardStatus, String form60Status, String declarationStatus, String reqPanFormCard) {
        // For PPI-selected or BC senders the PAN status is never stored or shown, and only the
        // refund/PAN check runs.
        if (NewMoneyTransferModule.isPPISelected || isBC) {
            checkandsetRefundorpan();
        } else {

            try {
                // The three statuses are committed synchronously so they can be read from the
                // default preferences later. A failure here is logged and does not stop the
                // display update below.
                PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).edit().putString("pancardStatus", pancardStatus).commit();

                PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).edit().putString("form60Status", form60Status).commit();


                PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).edit().putString("declarationStatus", declarationStatus).commit();


            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            panUploadDesc = PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString("pan_expire_desc_upload", "");

            // The two checks are independent: "NU" selects the upload text and "E" the expiry
            // text. Any other value leaves form60UploadDesc unchanged from before.
            if (form60Status != null && form60Status.equalsIgnoreCase("NU")) {
                form60UploadDesc = PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString("form60_desc_upload", "");
            }
            if (form60Status != null && form60Status.equalsIgnoreCase("E")) {
                form60UploadDesc = PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString("form60_expire_desc_upload", "");
            }

            // pancardStatus is dereferenced without a null check, so a null status throws here. No
            // catch covers this point.
            if (pancardStatus.equalsIgnoreCase("P")) {
                uploadPanCardTextView.setText(getString(R.string.pending_pan_in_progress));
                uploadPanCardTextView.setVisibility(View.VISIBLE);
                uploadPanCardTextView.setEnabled(false);
                pancardStatus(getResources().getString(R.string.pending_pan_in_progress), false);
            } else {
                // PAN not uploaded together with Form 60 not uploaded or expired turns on the Form
                // 60 option and the combined title. This must be tested before the plain "NU"
                // branch, which would otherwise catch it.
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
     * Returns the SHA-256 digest of the UTF-8 bytes as 64 lowercase hex characters, two per byte.
     * If hashing throws, the exception is logged and whatever was appended so far is returned,
     * which may be the empty string.
     */
    public String getHashedString(String secret) {
        StringBuffer hashed = new StringBuffer();
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(secret.getBytes(Charset.forName("UTF-8")));

            for (int i = 0; i < hash.length; i++) {
                // Masking with 0xff turns the signed byte into 0..255, so a byte of -1 becomes 255
                // rather than a negative int.
                int hex = 0xff & hash[i];
                // Adding 0x100 forces three hex digits and substring(1) drops the leading one,
                // keeping a leading zero: 0x0a becomes "10a" and then "0a".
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
        // The plain text is hashed once before the loop, so each round works on a 64-character hex
        // string.
        buildPlainText = getHashedString(buildPlainText);
        // Each intermediate hash is printed to standard output.
        System.out.println(buildPlainText);
        int nLength = length;
        // With length 3 there are three rounds, inserting the secret after 3, then 2, then 1
        // characters, and hashing after each insertion. Any length of zero or less skips the loop
        // and returns the single initial hash.
        while (nLength > 0) {
            try {
                // If nLength exceeds the current string length, substring throws. The error is
                // logged and that round is skipped, but nLength still counts down, so later rounds
                // with smaller offsets still run.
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



    @Override
    public void activateSender() {
        try {
            senderActivateRequest("SEND", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void hitSendlistService() {
        try {
            // Clearing the search and hiding the empty-result view are wrapped separately, so a
            // failure in one still lets the request go out.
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
            // The sender id comes from whichever object filled the sender: 1 means the login
            // response, 2 means the registration response, and anything else means the favourite
            // entry.
            if (pref.getString("key_intent", "").equalsIgnoreCase("init")) {

                if (AddSenderNewDialog.flagAddBne == 1) {
                    headers.put("senderId", senderDetailDataList.getPayload().getSenderId());
                } else if (AddSenderNewDialog.flagAddBne == 2) {
                    headers.put("senderId", senderRegDetailDataList.getPayload().getSenderId());
                } else {
                    // Unlike the "log" branch, this does not check favDetailList for null. A null
                    // throws and the list request is skipped after logging.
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

            // A fresh request object replaces any earlier one on every refresh.
            request = new NetworkRequestClass(this, this);
            request.makePostRequest(Constants.BENEFICIARY_LIST_URL, true, headers, Constants.RESULT_CODE_BENEFICIARY_LIST_SERVICE);
        } catch (Exception ignored) {
            Crashlytics.logException(ignored);
        }

    }



    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first and may already finish the activity, so the menu check
        // below runs afterwards.
        super.onBackPressed();
        try {
            if (fabMenu.isOpened()) {
                fabMenu.close(true);
            } else {
                finish();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * These static accessors expose the given instance's private fields to code outside the
     * activity.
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
}
