package spice.mudra.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.crashlytics.android.Crashlytics;
import java.util.HashMap;
import java.util.Random;

import kotlin.Unit;
import org.json.JSONObject;

import in.calnoria.R;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.application.MudraApplication;
import spice.mudra.interfaces.ActivateSenderInterface;
import spice.mudra.interfaces.BeneAdditionInterface;
import spice.mudra.interfaces.CheckSenderAdapter;
import spice.mudra.model.BeneficiaryListResponse;
import spice.mudra.model.SenderLoginResponse;
import spice.mudra.model.SenderRegistration;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.DmtMonthlyLimitDialog;

public class SenderActivity extends AppCompatActivity implements View.OnClickListener
        , VolleyResponse, CheckSenderAdapter, BeneAdditionInterface, ActivateSenderInterface {

    public static String senderName = "";
    public static String mSenderMobile = "";
    public static String mWalletType = "";
    public static String mSenderID = "";
    public static String docStatus = "";
    public static String mrbiMandate;
    SharedPreferences pref;

    SenderLoginResponse senderDetailDataList;
    private String senderStatus = "";
    SenderRegistration senderRegDetailDataList;
    View view;
    private boolean hitBeneList = false;
    private String mLimit = "";
    public static String senderId;
    private String queryInput;
    private boolean isBC = false;
    private DmtMonthlyLimitDialog dialog;

    String kycStatusMsg = "";

    /**
     * Callback from the monthly limit dialog: status false means the user cancelled and only the
     * dialog is closed; the return value is always null, as Unit callers expect.
     */
    private Unit onLimitEntered(Boolean status, String limit) {

        if (status) {
            try {
                queryInput = limit;
                // An empty entry shows a toast and returns before dismissing, so the user can
                // correct the amount in the same dialog.
                if (queryInput.isEmpty()) {
                    Toast.makeText(SenderActivity.this, getString(R.string.please_enter_amount), Toast.LENGTH_LONG).show();
                    return null;
                }
                mLimit = queryInput;

                // Both thresholds are read as decimal strings; a missing preference yields "" and
                // parseInt throws, which the catch below logs and returns without dismissing the
                // dialog.
                int upiMaxAmount = Integer.parseInt(pref.getString("max_threshhold_limit", ""));
                int upiMinAmount = Integer.parseInt(pref.getString("min_threshhold_limit", ""));

                // The entered limit must lie within [min, max] inclusive; for min 100 and max
                // 5000, 100 and 5000 pass while 99 and 5001 are rejected and the dialog stays
                // open.
                if (Integer.parseInt(mLimit) > upiMaxAmount || Integer.parseInt(mLimit) < upiMinAmount) {

                    // The language preference defaults to Hindi here, so the English word order is
                    // used only when English is stored explicitly.
                    if ((PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString(Constants.LANG_PREF, Constants.HINDI_PREF)
                            .equalsIgnoreCase(Constants.ENG_PREF))) {
                        Toast.makeText(SenderActivity.this, getString(R.string.upi_amount_limit)
                                + getString(R.string.between)
                                + upiMinAmount
                                + getString(R.string.and) + upiMaxAmount, Toast.LENGTH_SHORT).show();
                    } else {
                        // In the non-English branch "between" is appended last, for example "limit
                        // 100 and 5000 between", to follow that language's word order.
                        Toast.makeText(SenderActivity.this, getString(R.string.upi_amount_limit)
                                + " "
                                + upiMinAmount
                                + " "+ getString(R.string.and) +" "+ upiMaxAmount + " "
                                + getString(R.string.between), Toast.LENGTH_SHORT).show();
                    }
                    return null;
                }
                // The monthly limit request is sent only after the range check passes; the dialog
                // is dismissed after it and never when any step above throws.
                triggerMonthlyApi(mLimit,"","SEND");
            } catch (Exception e) {
                Crashlytics.logException(e);
                return null;
            }
            // Dismissal is guarded because the dialog may be null or already detached from its
            // window.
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

    private void retryMakeWayRequest() {
        makeWayInRequest();
    }

    private Unit validateBeneficiaryResponse(BeneficiaryListResponse beneficiaryListResponse) {
        try {
            // Response code "021" marks the bene list for a refresh and starts the MPIN reset
            // flow; every other code is ignored here.
            if (beneficiaryListResponse.getResponseCode().equalsIgnoreCase("021")) {
                hitBeneList = true;
                forgotMPIN();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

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
        HashMap<String, String> params = CommonUtility.getBasicUrlParamsJson(SenderActivity.this);
        params.put("token", CommonUtility.getAuth());
        // The agent ID falls back to an empty string when it has never been stored.
        params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString("bcAgentId", ""));
        params.put("appId", "YOUR_APP_ID");
        params.put("reqFor", "SENDER_KYC");
        params.put("ot", "");
        // The sender is identified by mobile and ID joined with "|", for example
        // "9876543210|S123"; an empty ID still leaves the separator in place.
        params.put("userDetails1", mSenderMobile + "|" + mSenderID);


        new CustomDialogNetworkRequest(SenderActivity.this, this).
                makePostRequestObjetMap(Constants.SESSION_DMT_REDIRECT, true, params, Constants.SESSION_DMT_REDIRECT_CONSTANT, "");
    }

    private void optUserLogout(JSONObject responseObject) {
        try {
            // Only the logout response code ends the session with a cleared task stack; any other
            // code shows the server's responseDesc to the user.
            if (responseObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                KotlinCommonUtilityKt.logoutWithClearTask(SenderActivity.this, "", "", "", false);
            } else {
                AlertManagerKt.showAlertDialog(SenderActivity.this, "", responseObject.optString("responseDesc"));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void pancardStatus(String pancard, boolean enabled) {
        upload_pan_view_text.setText(pancard);
        upload_pan_view.setEnabled(enabled);
    }

    private TextView upgrage_kyc;
    private RelativeLayout upgrade_kyc_rel;
    private void promptKYCExpireSender() {
        // Status "nu" opens the upgrade screen with the sender's details; any other status only
        // shows the stored document message.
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
                        (PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString("rbi_doc_user_msg", "")), "", () -> onKycSenderAlertAction());
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }
    private void promptKYCStatus(String docStatus) {

        // The KYC banner is shown only for a non-PPI, non-BC flow; in every other case it is
        // hidden.
        if (!NewMoneyTransferModule.isPPISelected && !isBC) {
            // A null document status is treated like "nu": the banner offers the upgrade and stays
            // clickable.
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

    private void setNewRegisterKycStatus() {
        if (!NewMoneyTransferModule.isPPISelected && !isBC) {
            try {
                // A "min kyc" wallet goes through the KYC status banner; a null payload or wallet
                // type throws and is only logged, leaving the views unchanged.
                if (senderRegDetailDataList.getPayload().getWalletType().equalsIgnoreCase("min kyc")) {
                    promptKYCStatus(docStatus);
                } else {
                    // An INACTIVE sender on a full KYC wallet gets an activate prompt; otherwise
                    // the banner is hidden and the favourites list is shown.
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

    private void senderKycStatus() {
        if (!NewMoneyTransferModule.isPPISelected && !isBC) {
            try {
                // Unlike the registration path, a null login payload is checked first and falls
                // through to the activation and favourites branch.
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
     * Returns a value in [min, max] inclusive, for example min 1 and max 6 gives 1 to 6; max below
     * min makes nextInt throw, and 0 is then returned.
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
    private void rateUsDialog() {
        try {
            // The dialog appears only when a rating check is pending and the user has not opted
            // out; the pending flag is cleared at once, so it shows at most once per trigger.
            if (pref.getBoolean(Constants.CHECK_RATING, false)) {
                if (pref.getBoolean("isRatingDialogShow", true)) {
                    // commit writes synchronously, so the cleared flag is stored before the dialog
                    // appears.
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
                                // Choosing "no thanks" stops the dialog for good; "remind me
                                // later" only closes it, so the dialog can appear on the next
                                // trigger.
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

                                // A zero rating is rejected with a toast and leaves the dialog
                                // open.
                                if (ratingBar.getRating() == 0) {
                                    try {
                                        Toast.makeText(SenderActivity.this, getString(R.string.rate_validation), Toast.LENGTH_LONG).show();
                                    } catch (Exception ex) {
                                        Crashlytics.logException(ex);
                                    }
                                } else {
                                    try {
                                        // this refers to the anonymous listener here, so the event
                                        // name uses the listener's class name and not the
                                        // activity's.
                                        MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Rating", "Press", "Rate Value");
                                        pref.edit().putBoolean("isRatingDialogShow", false).commit();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    // A rating of 3 or below leads to in-app feedback; ratings
                                    // above 3 open the store listing for this package.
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
     * Starts an OTP request to activate the sender; reqt and otpId are passed through unchanged,
     * and the result comes back under ACTIVATE_SENDER_INITIATE.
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
            // This uses the static senderId, which is separate from mSenderID used by the KYC
            // requests.
            params.put("senderId", senderId);
            params.put("otpId",otpId);
            params.put("lang", PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).getString(Constants.LANG_PREF, Constants.ENG_PREF));

            new CustomDialogNetworkRequest(SenderActivity.this, this).
                    makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "otp/req", true, params, Constants.ACTIVATE_SENDER_INITIATE, "");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Only the hashed OTP is sent, together with the otpId returned by the initiate step.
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

    private void setBankOptionPPI(String PPIBank) {
        try {
            String bankList =
                    PreferenceManager.getDefaultSharedPreferences(SenderActivity.this).
                            getString("sender_title", "");
            // The stored title is read as heading|remarks|status, for example "A|B|C"; a value
            // with only one "|" makes index 2 throw, and the catch logs it.
            if (bankList.contains("|")) {
                String[] bankItems = bankList.split("\\|");
                tvHeading.setText(bankItems[0]);
                tvStatus.setText(bankItems[2]);
                tvRemarks.setText(bankItems[1]);
            }

            // A missing or "NA" bank state offers "add"; "ACTIVE" shows the verified view, and any
            // other value shows it as not verified.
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

    private LinearLayout favLinear;
    private TextView tvHeading, tvRemarks, tvStatus, tvAdd, tvView;
    private LinearLayout llViewOrUpdate;
    private LinearLayout linearView;
    private RelativeLayout upload_pan_view;
    private TextView upload_pan_view_text;

}
