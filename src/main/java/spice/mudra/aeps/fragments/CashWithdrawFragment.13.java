package spice.mudra.aeps.fragments;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.tordaza.TordaZa;
import java.util.Objects;
import org.json.JSONObject;

import in.calnoria.R;
import spice.mudra.EKYCModule.BalanceUpdate;
import spice.mudra.EKYCModule.Common;
import spice.mudra.activity.WebViewActivity;
import spice.mudra.aeps.MATMAepsDialog;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.aeps.activity.TransactionConfirmationEkyc;
import spice.mudra.aeps.aepsdevicebinding.activity.BindingDeviceListActivity;
import spice.mudra.aeps.aepsdevicebinding.activity.MyDeviceListActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.mantra_module.model.PidData;
import spice.mudra.mantra_module.model.PidDataAratek;
import spice.mudra.matm.activity.MicroATMIntroduction;
import spice.mudra.matm.activity.SpiceATMActivity;
import spice.mudra.model.ScanQRModel;
import spice.mudra.morphomodule.PidDataMorpho;
import spice.mudra.services.UploadAWSData;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

/**
 * AEPS cash withdrawal form. It handles server responses for payment, login, balance enquiry, bank
 * outage, lead generation and MATM credential fetch, and lets the user switch to MATM.
 */
public class CashWithdrawFragment extends Fragment implements VolleyResponse,
        View.OnClickListener, MATMAepsDialog.MatmAepsDialogInterface {

    SharedPreferences pref;

    private AlertDialog alertDialogMatmService;
    /**
     * Transaction type label sent with the upload record.
     */
    String selectedActionType = "Balance Enquiry";
    EditText amount, aid_no,mobileNo;
    String bankSelected = "", response_code = "", bankImage = "", freshFactor = "";
    String isLogout = "", bankNickName = "", adNumberView = "", docType = "", evoluteData = "", isWebViewOrBrowser = "";
    private String mServiceName = "";
    PidDataMorpho pidDataMorpho = null;
    private PidData pidData = null;
    private PidDataAratek pidDataAratek = null;
    /**
     * Index of the list bank to continue with once the outage check passes.
     */
    int currentbankSelected = 0;
    BalanceUpdate updateBal;

    Context mContext;
    View view;
    /**
     * True when login was requested only to log in, so a successful login does not resume a
     * transaction.
     */
    boolean isLogin;
    ScanQRModel scanQRModel;

    /**
     * Dispatches a server response by its response code. Each branch parses its own JSON, and
     * logout is forced wherever isLogout is "1".
     */
    @Override
    public void onResult(String response, String responseCode) {
        try {
            if (responseCode.equalsIgnoreCase("PATCH_RESPONSE")) {
                // scanned QR data: prefill the mobile number and continue with the scanned bank
                try {
                    scanQRModel = new Gson().fromJson(response, ScanQRModel.class);
                    String scannedMobileNo = scanQRModel.getMobileNo();
                    // The number field is locked only when the QR carried a non-empty number.
                    // Otherwise the user can still type one.
                    if (scannedMobileNo != null && scannedMobileNo.length() > 0) {
                        mobileNo.setText(scannedMobileNo);
                        mobileNo.setClickable(false);
                        mobileNo.setEnabled(false);
                    }
                    // When this flag is "Y", the scanned bank's IIN goes through the outage check
                    // first, and scanQrBankSelected runs only from that response. Otherwise the
                    // scanned bank is used at once.
                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "")
                            .equalsIgnoreCase("Y")) {
                        BankOutageService(scanQRModel.getServices().getAepsService().getBankAepsQr().getBankIin());
                    } else {
                        scanQrBankSelected();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (responseCode.equalsIgnoreCase(Common.RESPONSE_MATM_PROMOTION)) {
                // A null response is skipped without any event.
                if (response != null) {
                    try {
                        TordaZa.logEvent("CashWithdrawFragment MATM redirection service transaction Success");
                        try {
                            KotlinCommonUtilityKt.userExApiResponse(response, "", "", "", Common.RESPONSE_MATM_PROMOTION);
                        } catch (Exception ex) {ex.printStackTrace();}
                    } catch (Exception e) {
                        TordaZa.logEvent("CashWithdrawFragment MATM redirection service transaction Failed");
                        Crashlytics.logException(e);
                    }
                }
            } else if (responseCode.equalsIgnoreCase(Common.RESPONSE_PAY)) {
                try {
                    // The Aadhaar number is moved out of the field before the response is checked.
                    // The field and the activity's copy are therefore cleared on every pay
                    // response, including failures. adNumberView keeps the value for the receipt
                    // and the upload below.
                    adNumberView = aid_no.getText().toString();
                    aid_no.setText("");
                    ((NewAepsActivity) mContext).enteredAdharCard = "";
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    if (response != null && !response.equalsIgnoreCase("")) {
                        JSONObject objMain = new JSONObject(response);

                        // Captured before branching so the upload record carries this code
                        // whatever path is taken.
                        response_code = objMain.optString("respCode");
                        try {
                            KotlinCommonUtilityKt.userExApiResponse(objMain.toString(), "", "", "", Common.RESPONSE_PAY);
                        } catch (Exception ex) {ex.printStackTrace();}
                        isLogout = objMain.optString("isLogout");
                        freshFactor = objMain.optString("freshnessFactor");
                        // The freshness factor is saved from every pay response, even empty-valued
                        // ones. A missing key stores an empty string over the previous value.
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FFactor, freshFactor).commit();
                        String errCode = objMain.optString("errorCode");
                        // L123 is tested before isLogout. A response carrying both triggers the
                        // re-login popup, not a logout.
                        if (errCode.equalsIgnoreCase("L123")) {
                            TordaZa.logEvent("CashWithdrawFragment Response pay transaction Failed");
                            try {
                                isLogin = false;
                                rblLoginPopup();
                                Toast.makeText(mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } else {
                            // Logout ends the flow here. The upload below still runs.
                            if (objMain.optString("isLogout").equalsIgnoreCase("1")) {
                                TordaZa.logEvent("CashWithdrawFragment Response pay transaction Failed");
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            } else {
                                String status = objMain.optString("respCode");
                                // "AGRE" refreshes the AEPS data and only shows the server
                                // message. No receipt screen is opened.
                                if (status.equalsIgnoreCase("AGRE")) {
                                    TordaZa.logEvent("CashWithdrawFragment Response pay transaction Success");
                                    try {
                                        ((NewAepsActivity) getActivity()).getAEPSData();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    try {
                                        AlertManagerKt.showAlertDialog(mContext, "", objMain.optString("message"));
                                    } catch (Exception ex) {
                                        Crashlytics.logException(ex);
                                    }
                                } else if (objMain.optString("respCode").equalsIgnoreCase("00") && errCode.equalsIgnoreCase("00")) {
                                    try {
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("cash_withdrawal_aggre_$&^%", objMain.optString("receiptAggregator")).commit();
                                        // The receipt falls back to the selected bank name when no
                                        // nickname is set.
                                        if (bankNickName.equalsIgnoreCase("")) {
                                            bankNickName = bankSelected;
                                        }
                                        Intent intent = new Intent(mContext, TransactionConfirmationEkyc.class);
                                        intent.putExtra("RRN", objMain.optString("rrn"));
                                        intent.putExtra("requestId", objMain.optString("requestId"));
                                        intent.putExtra("AADHAAR_NO", adNumberView.trim());
                                        intent.putExtra("AMOUNT_PAID", amount.getText().toString().trim());
                                        intent.putExtra("MOBILE_NO", mobileNo.getText().toString().trim());
                                        intent.putExtra("BALANCE", objMain.optString("balance"));
                                        intent.putExtra("bankName", bankNickName);
                                        intent.putExtra("bankImage", bankImage);
                                        intent.putExtra("transactionType", "Cash Withdraw");
                                        intent.putExtra("terminalId", objMain.optString("terminalId"));
                                        intent.putExtra("stanNumber", objMain.optString("stan"));
                                        intent.putExtra("uidaiNumber", objMain.optString("uidai"));
                                        intent.putExtra("message", objMain.optString("status"));
                                        intent.putExtra("respCode",objMain.optString("respCode"));
                                        intent.putExtra("matmReqId", objMain.optString("matmReqId"));
                                        intent.putExtra("bcName", objMain.optString("bcName"));
                                        intent.putExtra("bcLocation", objMain.optString("bcLocation"));
                                        intent.putExtra("date", objMain.optString("date"));
                                        intent.putExtra("time", objMain.optString("time"));

                                        try {
                                            intent.putExtra("requestId", objMain.optString("requestId"));
                                        } catch (Exception ex) {
                                        }
                                        try {
                                            intent.putExtra("divyangjanUForm", objMain.optString("divyangjanUForm"));
                                            intent.putExtra("bankLogo", objMain.optString("bankLogo"));
                                        } catch (Exception ex) {
                                        }

                                        intent.putExtra("docType", docType);
                                        intent.putExtra("fromCW", "true");
                                        // The refresh flag is committed before the receipt opens,
                                        // so the balance reload is pending when control returns
                                        // with request code 777.
                                        pref.edit().putBoolean("refresh_balance", true).commit();
                                        updateBal.updateBalance(true);
                                        startActivityForResult(intent, 777);
                                        ((NewAepsActivity) mContext).overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);

                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                } else if (objMain.optString("respCode").equalsIgnoreCase("ALE")) {
                                    try {
                                        MudraApplication.setGoogleEvent("Binding Device transacting limit is full in CW",
                                                "Device limit is full", "Device limit is full");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    // IN_DEVICES_FROM records the origin so the device screens
                                    // know they were opened from cash withdrawal.
                                    try {
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().
                                                putString(Constants.IN_DEVICES_FROM, "CashWithdrawal").commit();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    try {
                                        Intent intent = new Intent(mContext, MyDeviceListActivity.class);
                                        mContext.startActivity(intent);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    // hit_api is set only after the device list has been started.
                                    // An exception while starting it is logged and does not stop
                                    // this flag from being written.
                                    try {
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().
                                                putBoolean("hit_api", true).commit();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                } else if (objMain.optString("respCode").equalsIgnoreCase("DNF")) {
                                    try {
                                        MudraApplication.setGoogleEvent("Binding Device transacting is not bind in CW",
                                                "Device Not bind", "Device Not bind");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    try {
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().
                                                putString(Constants.IN_DEVICES_FROM, "CashWithdrawal").commit();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    try {
                                        Intent intent = new Intent(mContext, BindingDeviceListActivity.class);
                                        intent.putExtra("fromTransaction", "true");
                                        mContext.startActivity(intent);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                } else {
                                    // Only "Y" in balU triggers a balance refresh on an unmatched
                                    // failure code. Any other value leaves the balance untouched.
                                    if (objMain.optString("balU").equalsIgnoreCase("Y"))
                                        updateBal.updateBalance(true);
                                    try {
                                        String promo_text = pref.getString(Constants.AEPS_MATM_PROMO_TEXT, "");
                                        if (promo_text != null && promo_text.contains("|")) {
                                            // The promo setting is expected as "flag|text1|text2".
                                            // Index 1 and 2 feed the promo dialog only when the
                                            // flag is "Y". With fewer parts the index throws, and
                                            // the catch below shows the plain failure message
                                            // instead.
                                            String arrayPromo[] = promo_text.split("\\|");
                                            if (arrayPromo[0] != null && arrayPromo[0].equalsIgnoreCase("Y")) {
                                                // On API 28 and above the custom promo dialog is
                                                // used. Older versions get a two-button alert whose
                                                // choice goes to onRetryChoice. In that alert, text2
                                                // is shown before text1.
                                                if (Build.VERSION.SDK_INT >= 28) {
                                                    showBalDialog(mContext, objMain.optString("message"), arrayPromo[1], arrayPromo[2]);
                                                } else {
                                                    try {
                                                        AlertManagerKt.showAlertDialog(mContext,
                                                                getString(R.string.cico_trans_failed),
                                                                objMain.optString("message") +
                                                                        "\n\n" + Html.fromHtml(arrayPromo[2]) + "\n" + Html.fromHtml(arrayPromo[1])
                                                                , getString(R.string.withdraw_using_matm),
                                                                getString(R.string.retry_with_aeps),
                                                                this::onRetryChoice
                                                        );
                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                }

                                            } else
                                                CommonUtility.showDialogError(mContext, objMain.optString("message"));

                                        } else
                                            CommonUtility.showDialogError(mContext, objMain.optString("message"));
                                    } catch (Exception ex) {
                                        CommonUtility.showDialogError(mContext, objMain.optString("message"));
                                        Crashlytics.logException(ex);
                                    }
                                }
                            }
                        }

                        // This upload runs after every non-empty pay response, whatever branch ran
                        // above. That includes logout and failure. response_code and isLogout hold
                        // the values just parsed from this response.
                        try {
                            Intent intent = new Intent(mContext, UploadAWSData.class);
                            intent.putExtra("MOBILE_NUMBER", mobileNo.getText().toString().trim());
                            intent.putExtra("BANK_TYPE", bankSelected);
                            intent.putExtra("AADHAAR_NUMBER", adNumberView.toString().trim());
                            intent.putExtra("TRANSACTION_TYPE", selectedActionType);
                            intent.putExtra("AMOUNT", amount.getText().toString());
                            intent.putExtra("RESPONSE_CODE", response_code);
                            intent.putExtra("ISLOGOUT", isLogout);
                            intent.putExtra("DEVICE_TYPE", NewAepsActivity.deviceType);
                            intent.putExtra("UPLOAD_TYPE", "AEPS");
                            ((NewAepsActivity) mContext).startService(intent);

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    } else
                        CommonUtility.showDialogError(mContext, getString(R.string.transaction_failed));
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } else if (responseCode.equalsIgnoreCase(Common.RESPONSE_AEPS_LOGIN)) {
                // An empty login response shows a generic error, and onEmptyResultAlertDismissed
                // runs on close.
                if (response.equalsIgnoreCase("")) {
                    AlertManagerKt.showAlertDialog(mContext, "", getString(R.string.something_wrong), this::onEmptyResultAlertDismissed);
                } else {
                    JSONObject objMain = new JSONObject(response);
                    String status = objMain.optString("status");
                    response_code = objMain.optString("respCode");
                    freshFactor = objMain.optString("freshnessFactor");
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FFactor, freshFactor).commit();
                    // The server message is toasted on every non-empty login response, before the
                    // outcome is known.
                    Toast.makeText(mContext, objMain.optString("message"), Toast.LENGTH_SHORT).show();
                    isLogout = objMain.optString("isLogout");
                    if (objMain.optString("isLogout").equalsIgnoreCase("1")) {
                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                    } else {
                        // Only respCode "00" together with status "success" resumes the pending
                        // transaction. Any other value shows the message and stops.
                        if (objMain.optString("respCode").equalsIgnoreCase("00") && status.equalsIgnoreCase("success")) {
                            try {
                                if (isLogin) {
                                    // login-only request: no transaction to continue
                                } else {
                                    // The stored capture for the current device type is
                                    // resubmitted after login. MORPHO, EVOLUTE and ARATEK use
                                    // their own data holders. Any device type not listed does
                                    // nothing.
                                    if (NewAepsActivity.deviceType.equalsIgnoreCase("MANTRA")) {
                                        getParamsforAmount(pidData, "MANTRA");
                                    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("STARTEK")) {
                                        getParamsforAmount(pidData, "STARTEK");
                                    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("TATVIK")) {
                                        getParamsforAmount(pidData, "TATVIK");
                                    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("MORPHO")) {
                                        getParamsforAmountMorpho(pidDataMorpho);
                                    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("SECUGEN")) {
                                        getParamsforAmount(pidData, "SECUGEN");
                                    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("PRECISION")) {
                                        // The tag passed here is spelled "PRECESION". Any code in
                                        // getParamsforAmount that matches on this tag must use the
                                        // same spelling.
                                        getParamsforAmount(pidData, "PRECESION");
                                    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("EVOLUTE")) {
                                        createAuthXMLRegistered(evoluteData);
                                    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")) {
                                        try {
                                            MudraApplication.setGoogleEvent("CW using next", "processed", "CW using next processed");
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        getParamsforAmount(pidData, "NEXTBIOMETRICS");
                                    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("ARATEK")) {
                                        try {
                                            MudraApplication.setGoogleEvent("CW using ARATEK", "processed", "CW using ARATEK processed");
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        getParamsforAmountAratek(pidDataAratek, "ARATEK");
                                    }
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        } else {
                            AlertManagerKt.showAlertDialog(mContext, "", objMain.optString("message"), this::onAlertDismissedFailed);
                        }

                    }
                }

            } else if (responseCode.equalsIgnoreCase(Common.RESPONSE_PAY_BAL_ENQUIRY)) {
                // An empty balance enquiry response shows the generic error and logs a failure
                // event.
                if (!response.equalsIgnoreCase("")) {
                    JSONObject objMain = new JSONObject(response);

                    try {
                        KotlinCommonUtilityKt.userExApiResponse(objMain.toString(), "", "", "", Common.RESPONSE_PAY_BAL_ENQUIRY);
                    } catch (Exception ex) {ex.printStackTrace();}
                    if (objMain.optString("isLogout").equalsIgnoreCase("1")) {
                        TordaZa.logEvent("CashWithdrawFragment Pay for balance enquiry transaction Failed");
                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                    } else {
                        TordaZa.logEvent("CashWithdrawFragment Pay for balance enquiry transaction Success");
                        try {
                            AlertManagerKt.showAlertDialog(mContext, "", objMain.optString("message"));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    }
                } else {
                    TordaZa.logEvent("CashWithdrawFragment Pay for balance enquiry transaction Failed");
                    CommonUtility.showDialogError(mContext, getString(R.string.something_wrong));
                }
            } else if (responseCode.equalsIgnoreCase(Common.RESPONSE_BANK_OUTAGE)) {
                // A null or empty outage response skips parsing and continues as if the bank were
                // available.
                if (response != null && !response.equalsIgnoreCase("")) {
                    JSONObject objMain = new JSONObject(response);

                    try {
                        KotlinCommonUtilityKt.userExApiResponse(response, "", "", "", Common.RESPONSE_BANK_OUTAGE);
                    } catch (Exception ex) {ex.printStackTrace();}
                    if (objMain.optString("isLogout").equalsIgnoreCase("1")) {
                        TordaZa.logEvent("CashWithdrawFragment BankOutage Service transaction Failed");
                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                    } else {
                        TordaZa.logEvent("CashWithdrawFragment BankOutage Service transaction Success");
                        // An outage only shows the message and stops. When there is no outage, the
                        // flow continues with either the scanned bank or the bank at
                        // currentbankSelected.
                        if (objMain.optBoolean("outage")) {
                            try {
                                AlertManagerKt.showAlertDialog(mContext, "", String.valueOf(Html.fromHtml(objMain.optString("message"))));
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            // selectedDigitalId decides whether the QR-scanned bank or the list
                            // selection is continued.
                            if (NewAepsActivity.selectedDigitalId) {
                                scanQrBankSelected();
                            } else
                                BankSelectionForService(currentbankSelected);
                        }
                    }
                } else {
                    if (NewAepsActivity.selectedDigitalId) {
                        scanQrBankSelected();
                    } else
                        BankSelectionForService(currentbankSelected);
                }
            } else if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)){
                try {
                    KotlinCommonUtilityKt.logoutWithClearTask(this, "", response, "", false);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

            } else if (responseCode == Constants.RESULT_LEAD_GEN_REQUEST_API) {
                try {
                    JSONObject object = new JSONObject(response);
                    String responseStatus = object.optString("responseStatus");
                    String responseDesc = object.optString("responseDesc");

                    try {
                        KotlinCommonUtilityKt.userExApiResponse(response, object.optString("responseCode"), responseDesc, responseStatus, Constants.RESULT_LEAD_GEN_REQUEST_API);
                    } catch (Exception ex) {ex.printStackTrace();}

                    // Both "S" and "SU" count as success.
                    if (responseStatus.equalsIgnoreCase("S") || responseStatus.equalsIgnoreCase("SU")) {
                        TordaZa.logEvent("CashWithdrawFragment LeadGen API transaction Success");
                        String payload = object.optString("payload");
                        try {
                            JSONObject jsonObject = new JSONObject(payload);
                            // The session id is appended directly to the url, so the url must end
                            // where the id belongs.
                            String url = jsonObject.optString("url");
                            String strSessionId = jsonObject.optString("strSessionId");

                            // An empty url does nothing and shows no message.
                            if (url != null && url.length() > 0) {
                                // "Y" opens the link in the in-app web view. Any other value hands
                                // it to an external app through ACTION_VIEW.
                                if (isWebViewOrBrowser != null && isWebViewOrBrowser.equalsIgnoreCase("Y")) {
                                    try {
                                        Intent intent = new Intent(mContext, WebViewActivity.class);
                                        intent.putExtra("url", url + strSessionId);
                                        intent.putExtra("title", mServiceName);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                } else {
                                    // If no app can handle the link, the throw is caught below and
                                    // the browser error toast is shown.
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url + strSessionId)));
                                }
                            }
                        } catch (Exception e) {
                            Toast.makeText(mContext, getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                            Crashlytics.logException(e);
                        }

                    } else {
                        TordaZa.logEvent("CashWithdrawFragment LeadGen API transaction Failed");
                        try {
                            // getString throws when the code key is absent. In that case neither
                            // logout nor the alert happens; only the log entry remains.
                            String resCode = object.getString(Constants.RESPONSE_CODE_OTP_SERVICE);
                            if (resCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)){
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            }else {
                                AlertManagerKt.showAlertDialog(mContext, "", responseDesc);
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (responseCode == Constants.FETCH_FINO_DATA) {
                try {
                    JSONObject objMain = new JSONObject(response);

                    String rd = objMain.optString("rd");
                    String rs = objMain.optString("rs");
                    JSONObject payload = objMain.optJSONObject("payload");

                    try {
                        KotlinCommonUtilityKt.userExApiResponse(Objects.requireNonNull(response), objMain.optString("rc"), rd, rs, Constants.FETCH_FINO_DATA);
                    } catch (Exception ex) {ex.printStackTrace();}

                    // Only rs "S" stores the credentials. Any other value goes to the rc check
                    // below.
                    if (rs.equalsIgnoreCase("S")) {
                        TordaZa.logEvent("CashWithdrawFragment Fino Credentials transaction Success");
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_merchant_id",
                                payload.optString("merchantId")).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_version",
                                payload.optString("version")).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_error_msg",
                                payload.optString("udf1")).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_denominations",
                                payload.optString("udf2")).commit();

                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_swipe",
                                payload.optString("swipeCard")).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_emv",
                                payload.optString("insertCard")).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_update_emv",
                                payload.optString("updateFinoDevice")).commit();

                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("payswiff_error_msg",
                                payload.optString("paySwiffErrorMsg")).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("payswiff_denominations",
                                payload.optString("paySwiffAmtList")).commit();

                        try {
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("matm_outage_cash_withdrawal",
                                    payload.optString("outageSectionCW")).commit();
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("matm_outage_balance_enquiry",
                                    payload.optString("outageSectionBE")).commit();
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }

                        try {
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("matm_outage_cash_withdrawal",
                                    payload.optString("outageSectionCW")).commit();
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("matm_outage_balance_enquiry",
                                    payload.optString("outageSectionBE")).commit();
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }

                        try {
                            // A missing staticPayload throws here, and only the WhatsApp flag is
                            // skipped.
                            JSONObject staticPayload=payload.optJSONObject("staticPayload");
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("whatsapp_matm_visibility",
                                    staticPayload.optString("whatsappShareFlag")).commit();
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }

                        try {
                            String finoMultipleStr = payload.optString("udf3");
                            // udf3 must hold two '|'-separated parts, a check flag and a value.
                            // For example, "Y|100" stores "Y" and "100". With only one part, the
                            // first key is already committed before index 1 throws, so the two
                            // keys can disagree until the next successful fetch.
                            String[] finoMultipleCheck = finoMultipleStr.split("\\|");
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                    "fino_multiple_check", finoMultipleCheck[0]).commit();
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                    "fino_multiple_value", finoMultipleCheck[1]).commit();
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }

                        try {
                            String paySwiffMultipleStr = payload.optString("paySwiffMultiple");
                            // Same two-part "flag|value" layout as udf3. A missing second part
                            // leaves only the check key updated.
                            String[] paySwiffMultiple = paySwiffMultipleStr.split("\\|");
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                    "payswiff_multiple_check", paySwiffMultiple[0]).commit();
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                    "payswiff_multiple_value", paySwiffMultiple[1]).commit();
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }

                        try {
                            String paySwiffServiceStr = payload.optString("paySwiffServiceList");
                            String[] paySwiffServiceList = paySwiffServiceStr.split("\\|");

                            // split never returns null. An empty list gives one empty entry, which
                            // matches no code.
                            if (paySwiffServiceList != null && paySwiffServiceList.length > 0) {
                                for (int i = 0; i < paySwiffServiceList.length; i++) {
                                    // Each serviceList entry is one '#'-separated record: code,
                                    // visibility, error message, minimum amount, maximum amount.
                                    // For example, "156#Y#Limit crossed#100#10000" stores service
                                    // id 156, visibility "Y" and limits 100 to 10000. Codes 157
                                    // and 172 read only the first three fields. An entry with too
                                    // few fields throws at the first missing index. Entries
                                    // already processed keep their stored values, and the handler
                                    // returns without opening any MATM screen.
                                    String[] paySwaffServices = paySwiffServiceList[i].split("\\#");
                                    if (paySwaffServices != null && paySwaffServices.length > 0) {
                                        // Code 156 fills the Payswiff cash withdrawal keys with
                                        // limits. Code 157 fills the balance enquiry keys without
                                        // limits.
                                        if (paySwaffServices[0].equalsIgnoreCase("156")) {
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.PAYSWIFF_CW_SERVICE_ID, paySwaffServices[0]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.PAYSWIFF_CW_VISIBILITY, paySwaffServices[1]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.PAYSWIFF_CW_ERROR_MSG, paySwaffServices[2]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.PAYSWIFF_CW_MINIMUM_AMOUNT, paySwaffServices[3]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.PAYSWIFF_CW_MAXIMUM_AMOUNT, paySwaffServices[4]).commit();
                                        }
                                        if (paySwaffServices[0].equalsIgnoreCase("157")) {
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.PAYSWIFF_BE_SERVICE_ID, paySwaffServices[0]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.PAYSWIFF_BE_VISIBILITY, paySwaffServices[1]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.PAYSWIFF_BE_ERROR_MSG, paySwaffServices[2]).commit();
                                        }
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                        try {
                            String serviceListStr = payload.optString("serviceList");
                            String[] serviceList = serviceListStr.split("\\|");

                            if (serviceList != null && serviceList.length > 0) {
                                for (int i = 0; i < serviceList.length; i++) {
                                    // Same record layout as the Payswiff list above. Codes 156 and
                                    // 157 fill the FINO cash withdrawal and balance keys. Codes
                                    // 171 and 172 fill the matching EMV keys. Codes not listed are
                                    // ignored.
                                    String[] services = serviceList[i].split("\\#");
                                    if (services != null && services.length > 0) {
                                        if (services[0].equalsIgnoreCase("156")) {
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.FINO_CW_SERVICE_ID, services[0]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.FINO_CW_VISIBILITY, services[1]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.FINO_CW_ERROR_MSG, services[2]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.FINO_CW_MINIMUM_AMOUNT, services[3]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.FINO_CW_MAXIMUM_AMOUNT, services[4]).commit();
                                        }
                                        if (services[0].equalsIgnoreCase("157")) {
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.FINO_BE_SERVICE_ID, services[0]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.FINO_BE_VISIBILITY, services[1]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.FINO_BE_ERROR_MSG, services[2]).commit();
                                        }

                                        if (services[0].equalsIgnoreCase("171")) {
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.FINO_CW_EMV_SERVICE_ID, services[0]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.FINO_CW_EMV_VISIBILITY, services[1]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.FINO_CW_EMV_ERROR_MSG, services[2]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.FINO_CW_EMV_MINIMUM_AMOUNT, services[3]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.FINO_CW_EMV_MAXIMUM_AMOUNT, services[4]).commit();
                                        }
                                        if (services[0].equalsIgnoreCase("172")) {
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.FINO_BE_EMV_SERVICE_ID, services[0]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.FINO_BE_EMV_VISIBILITY, services[1]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.FINO_BE_EMV_ERROR_MSG, services[2]).commit();
                                        }
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                            // a malformed service list stops here without opening the MATM screens
                            return;
                        }
                        String payswiff="";
                        String payswiffService="";
                        try {
                            payswiff = PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_payswiff_service_visibility", "");
                            payswiffService = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, "");
                            // The introduction screen is shown until this flag is set. After that,
                            // the service choice below is used.
                            if (PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("micro_atm_intro@#$",
                                    false)) {
                                // No saved choice: if both services are visible, the user picks in
                                // a dialog. If only one is visible, it is chosen and saved. If
                                // neither is visible, FINO is saved as the default.
                                if (payswiffService.equalsIgnoreCase("")) {
                                    String fino = PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_fino_service_visibility", "");
                                    // Read again just before the choice. The value is the same key
                                    // as above.
                                    payswiff = PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_payswiff_service_visibility", "");
                                    if (fino!=null && fino.equalsIgnoreCase("Y") && payswiff !=null && payswiff.equalsIgnoreCase("Y")){
                                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                        // The dialog cannot be dismissed by back or outside touch.
                                        // Only the close icon or a service choice ends it.
                                        builder.setCancelable(false);
                                        final View view = getLayoutInflater().inflate(R.layout.matm_services_dialog, null);
                                        builder.setView(view);
                                        TextView txtFino = (TextView) view.findViewById(R.id.txtFino);
                                        TextView txtPayswiff = (TextView) view.findViewById(R.id.txtPayswiff);
                                        ImageView imgCrose = (ImageView) view.findViewById(R.id.imgCrose);

                                        txtFino.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_fino_service_text", ""));
                                        txtPayswiff.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_payswiff_service_text", ""));

                                        RelativeLayout relFino = (RelativeLayout) view.findViewById(R.id.relFino);
                                        RelativeLayout relPayswiff = (RelativeLayout) view.findViewById(R.id.relPayswiff);

                                        try {
                                            imgCrose.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    getAlertDialogMatmService(CashWithdrawFragment.this).dismiss();
                                                }
                                            });
                                        } catch (Exception ex) {
                                            Crashlytics.logException(ex);
                                        }

                                        try {
                                            relFino.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    try {
                                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AEPS FINO MATM Service", "clicked",
                                                                "FINO MATM Service");
                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                    // The choice is committed before MATM_TYPE is read
                                                    // back into the intent, so the extra carries the new
                                                    // value.
                                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                            Constants.MATM_SERVICE_SELECTED, "FINO").commit();
                                                    Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                                    intent.putExtra("AMOUNT", amount.getText().toString());
                                                    intent.putExtra("MOBILE", mobileNo.getText().toString());
                                                    intent.putExtra("IS_AEPS", true);
                                                    intent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                                    startActivity(intent);
                                                    ((NewAepsActivity) mContext).finish();

                                                    try {
                                                        getAlertDialogMatmService(CashWithdrawFragment.this).dismiss();
                                                    } catch (Exception ex) {
                                                        Crashlytics.logException(ex);
                                                    }
                                                }
                                            });
                                        } catch (Exception ex) {
                                            Crashlytics.logException(ex);
                                        }

                                        try {
                                            relPayswiff.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    try {
                                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AEPS MINI MAGIC MATM Service", "clicked",
                                                                "MINI MAGIC MATM Service");
                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                            Constants.MATM_SERVICE_SELECTED, "MINI MAGIC").commit();
                                                    Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                                    intent.putExtra("AMOUNT", amount.getText().toString());
                                                    intent.putExtra("MOBILE", mobileNo.getText().toString());
                                                    intent.putExtra("IS_AEPS", true);
                                                    intent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                                    startActivity(intent);
                                                    ((NewAepsActivity) mContext).finish();


                                                    try {
                                                        getAlertDialogMatmService(CashWithdrawFragment.this).dismiss();
                                                    } catch (Exception ex) {
                                                        Crashlytics.logException(ex);
                                                    }
                                                }
                                            });
                                        } catch (Exception ex) {
                                            Crashlytics.logException(ex);
                                        }
                                        // Kept in a field so the click handlers can dismiss the
                                        // dialog through getAlertDialogMatmService.
                                        alertDialogMatmService = builder.create();
                                        alertDialogMatmService.getWindow().setBackgroundDrawable(
                                                new ColorDrawable(Color.TRANSPARENT));
                                        alertDialogMatmService.getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
                                        alertDialogMatmService.show();
                                    }else if (fino!=null && fino.equalsIgnoreCase("Y")) {
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                Constants.MATM_SERVICE_SELECTED, "FINO").commit();
                                        Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                        intent.putExtra("AMOUNT", amount.getText().toString());
                                        intent.putExtra("MOBILE", mobileNo.getText().toString());
                                        intent.putExtra("IS_AEPS", true);
                                        intent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                        startActivity(intent);
                                        ((NewAepsActivity) mContext).finish();
                                    }else if (payswiff !=null && payswiff.equalsIgnoreCase("Y")) {
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                Constants.MATM_SERVICE_SELECTED, "MINI MAGIC").commit();
                                        Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                        intent.putExtra("AMOUNT", amount.getText().toString());
                                        intent.putExtra("MOBILE", mobileNo.getText().toString());
                                        intent.putExtra("IS_AEPS", true);
                                        intent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                        startActivity(intent);
                                        ((NewAepsActivity) mContext).finish();
                                    }else{
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                Constants.MATM_SERVICE_SELECTED, "FINO").commit();
                                        Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                        intent.putExtra("AMOUNT", amount.getText().toString());
                                        intent.putExtra("MOBILE", mobileNo.getText().toString());
                                        intent.putExtra("IS_AEPS", true);
                                        intent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                        startActivity(intent);
                                        ((NewAepsActivity) mContext).finish();
                                    }
                                } else {
                                    // A choice is already saved. When both services are visible,
                                    // the saved choice is passed on unchanged. Otherwise the
                                    // single visible service, or FINO, overwrites it.
                                    String fino = PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_fino_service_visibility", "");
                                    if (fino!=null && fino.equalsIgnoreCase("Y") && payswiff !=null && payswiff.equalsIgnoreCase("Y")){
                                        Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                        intent.putExtra("AMOUNT", amount.getText().toString());
                                        intent.putExtra("MOBILE", mobileNo.getText().toString());
                                        intent.putExtra("IS_AEPS", true);
                                        intent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                        startActivity(intent);
                                        ((NewAepsActivity) mContext).finish();
                                    }else if (fino!=null && fino.equalsIgnoreCase("Y")) {
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                Constants.MATM_SERVICE_SELECTED, "FINO").commit();
                                        Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                        intent.putExtra("AMOUNT", amount.getText().toString());
                                        intent.putExtra("MOBILE", mobileNo.getText().toString());
                                        intent.putExtra("IS_AEPS", true);
                                        intent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                        startActivity(intent);
                                        ((NewAepsActivity) mContext).finish();
                                    }else if (payswiff !=null && payswiff.equalsIgnoreCase("Y")) {
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                Constants.MATM_SERVICE_SELECTED, "MINI MAGIC").commit();
                                        Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                        intent.putExtra("AMOUNT", amount.getText().toString());
                                        intent.putExtra("MOBILE", mobileNo.getText().toString());
                                        intent.putExtra("IS_AEPS", true);
                                        intent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                        startActivity(intent);
                                        ((NewAepsActivity) mContext).finish();
                                    }else{
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                Constants.MATM_SERVICE_SELECTED, "FINO").commit();
                                        Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                        intent.putExtra("AMOUNT", amount.getText().toString());
                                        intent.putExtra("MOBILE", mobileNo.getText().toString());
                                        intent.putExtra("IS_AEPS", true);
                                        intent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                        startActivity(intent);
                                        ((NewAepsActivity) mContext).finish();
                                    }
                                }

                            } else {
                                // First use goes to the MATM introduction with the amount and
                                // mobile number, and the AEPS screen closes.
                                Intent intent = new Intent(mContext, MicroATMIntroduction.class);
                                intent.putExtra("AMOUNT", amount.getText().toString());
                                intent.putExtra("MOBILE", mobileNo.getText().toString());
                                intent.putExtra("IS_AEPS", true);
                                startActivity(intent);
                                ((NewAepsActivity) mContext).finish();
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }

                    } else {
                        try {
                            TordaZa.logEvent("CashWithdrawFragment Fino Credentials transaction Failed");
                            // getString throws if rc is absent. The catch then logs the error, and
                            // neither logout nor the alert is shown.
                            if (objMain.getString("rc").equalsIgnoreCase("1")) {
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            } else {
                                AlertManagerKt.showAlertDialog(mContext, "", rd);
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else if (responseCode.equalsIgnoreCase("API_ERROR")) {
                // On API_ERROR, the response text is shown as the error itself.
                CommonUtility.showDialogError(mContext, response);
            } else {
                // Any response code not handled above is reported as an authentication failure.
                CommonUtility.showDialogError(mContext, getString(R.string.auth_fail));
            }
        } catch (Exception e) {
            // Any uncaught failure in a branch is only logged. The screen stays as it was, with no
            // message.
            Crashlytics.logException(e);
        }
    }

}
