package spice.mudra.aeps.fragments;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import org.json.JSONObject;

import in.calnoria.R;
import spice.mudra.EKYCModule.BalanceUpdate;
import spice.mudra.EKYCModule.Common;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.aeps.activity.TransactionSummaryCD;
import spice.mudra.aeps.aepsdevicebinding.activity.BindingDeviceListActivity;
import spice.mudra.aeps.aepsdevicebinding.activity.MyDeviceListActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.mantra_module.model.PidData;
import spice.mudra.mantra_module.model.PidDataAratek;
import spice.mudra.model.ScanQRModel;
import spice.mudra.morphomodule.PidDataMorpho;
import spice.mudra.services.UploadAWSData;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

import static spice.mudra.utils.AlertManagerKt.showAlertDialog;
import static spice.mudra.utils.KotlinCommonUtilityKt.logoutWithClearTask;

@SuppressWarnings("All")
public class CashDepositFragment extends Fragment implements VolleyResponse, View.OnClickListener {

    EditText aid_no;
    EditText amount;
    boolean isLogin;
    Context mContext;
    EditText mobileNo;
    SharedPreferences pref;
    ScanQRModel scanQRModel;
    BalanceUpdate updateBal;
    /**
     * Sent as TRANSACTION_TYPE to the upload service after every RESPONSE_PAY reply. Nothing in
     * onResult changes it from this initial value.
     */
    String selectedActionType = "Balance Enquiry";
    String bankSelected = "";
    String response_code = "";
    String isLogout = "";
    String bankNickName = "";
    String freshFactor = "";
    PidDataMorpho pidDataMorpho = null;
    String adNumberView = "";
    private PidData pidData = null;
    private PidDataAratek pidDataAratek = null;
    String docType = "";
    String evoluteData = "";
    /**
     * Bank index passed to BankSelectionForService once the outage check reports no outage, or
     * returns an empty body.
     */
    int currentbankSelected = 0;

    @Override
    public void onResult(String result, String responseCode) {
        try {
            if (responseCode.equalsIgnoreCase("PATCH_RESPONSE")) {
                try {
                    // PATCH_RESPONSE carries a scanned QR payload. A scanned mobile number locks
                    // the mobile field so it cannot be edited before the deposit is sent.
                    scanQRModel = new Gson().fromJson(result, ScanQRModel.class);
                    String scannedMobileNo = scanQRModel.getMobileNo();
                    if (scannedMobileNo != null && scannedMobileNo.length() > 0) {
                        mobileNo.setText(scannedMobileNo);
                        mobileNo.setClickable(false);
                        mobileNo.setEnabled(false);
                    }
                    // When the stored flag is "Y", the bank taken from the QR is checked for
                    // outage first. scanQrBankSelected then runs only after the
                    // RESPONSE_BANK_OUTAGE reply reports no outage.
                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "")
                            .equalsIgnoreCase("Y")) {
                        BankOutageService(scanQRModel.getServices().getAepsService().getBankAepsQr().getBankIin());
                    } else {
                        scanQrBankSelected();
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } else if (responseCode.equalsIgnoreCase(Common.RESPONSE_PAY)) {
                try {
                    // The Aadhaar input is saved in adNumberView before the field is cleared. The
                    // receipt and the upload intent later read the saved copy, not the emptied
                    // field.
                    adNumberView = aid_no.getText().toString();
                    aid_no.setText("");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // On an empty reply the method returns here, so the upload service below is not
                // started for that transaction.
                if (result == null || result.equalsIgnoreCase("")) {
                    CommonUtility.showDialogError(mContext, getString(R.string.transaction_failed));
                    return;
                }
                JSONObject jsonObject = new JSONObject(result);
                response_code = jsonObject.optString("respCode");
                isLogout = jsonObject.optString("isLogout");
                freshFactor = jsonObject.optString("freshnessFactor");
                // The freshness factor is stored even when the transaction fails, so the next
                // request picks up the latest server value.
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FFactor, freshFactor).commit();
                String errorCode = jsonObject.optString("errorCode");
                // This check comes before isLogout and respCode, so an L123 error code always
                // reopens the login popup, whatever the other fields say. isLogin is reset so that
                // a later successful login reply goes on to re-run the capture-params step.
                if (errorCode.equalsIgnoreCase("L123")) {
                    try {
                        isLogin = false;
                        rblLoginPopup();
                        Toast.makeText(mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
                    } catch (Exception exception) {
                        Crashlytics.logException(exception);
                    }
                } else if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                    logoutWithClearTask(CashDepositFragment.this, "", "", "", false);
                } else if (jsonObject.optString("respCode").equalsIgnoreCase("AGRE")) {
                    try {
                        ((NewAepsActivity) getActivity()).getAEPSData();
                    } catch (Exception exception) {
                        Crashlytics.logException(exception);
                    }
                    try {
                        showAlertDialog(mContext, "", jsonObject.optString("message"));
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);

                    }
                } else if (jsonObject.optString("respCode").equalsIgnoreCase("00") &&
                        errorCode.equalsIgnoreCase("00")) {
                    try {
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().
                                putString("cash_deposit_aggre_$&^%", jsonObject.optString("receiptAggregator"))
                                .commit();
                        // Falls back to the selected bank name when no nickname is set, so the
                        // receipt always shows a bank label.
                        if (bankNickName.equalsIgnoreCase("")) {
                            bankNickName = bankSelected;
                        }
                        Intent intent = new Intent(mContext, TransactionSummaryCD.class);
                        intent.putExtra("RRN", jsonObject.optString("rrn"));
                        try {
                            intent.putExtra("requestId", jsonObject.optString("requestId"));
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                        try {
                            intent.putExtra("AADHAAR_NO", adNumberView.trim());
                            intent.putExtra("AMOUNT_PAID", amount.getText().toString().trim());
                            intent.putExtra("MOBILE_NO", mobileNo.getText().toString().trim());
                            intent.putExtra("BALANCE", jsonObject.optString("balance"));
                            intent.putExtra("bankName", bankNickName);
                            intent.putExtra("transactionType", "Cash Deposit");
                            intent.putExtra("terminalId", jsonObject.optString("terminalId"));
                            intent.putExtra("stanNumber", jsonObject.optString("stan"));
                            intent.putExtra("uidaiNumber", jsonObject.optString("uidai"));
                            intent.putExtra("message", jsonObject.optString("status"));
                            intent.putExtra("respCode", jsonObject.optString("respCode"));
                            intent.putExtra("matmReqId", jsonObject.optString("matmReqId"));
                            intent.putExtra("bcName", jsonObject.optString("bcName"));
                            intent.putExtra("bcLocation", jsonObject.optString("bcLocation"));
                            intent.putExtra("date", jsonObject.optString("date"));
                            intent.putExtra("time", jsonObject.optString("time"));
                            intent.putExtra("docType", docType);
                            // Passed as "true" even though this screen is cash deposit. The
                            // receipt screen reads this flag.
                            intent.putExtra("fromCW", "true");
                            pref.edit().putBoolean("refresh_balance", true).commit();
                            try {
                                intent.putExtra("divyangjanUForm", jsonObject.optString("divyangjanUForm"));
                            } catch (Exception e) {
                            }
                            // The balance refresh is marked in preferences and requested right
                            // away, before the receipt opens. Request code 777 is what the result
                            // handler will see.
                            updateBal.updateBalance(true);
                            startActivityForResult(intent, 777);
                            ((NewAepsActivity) mContext).overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                } else {
                    // ALE means the bound device's transaction limit is full: the user is sent to
                    // the device list. DNF means the device is not bound: the user is sent to the
                    // binding list. Both record "CashDeposit" as the origin so the device screens
                    // know where they were opened from.
                    if (jsonObject.optString("respCode").equalsIgnoreCase("ALE")) {
                        try {
                            MudraApplication.setGoogleEvent("Binding Device transacting limit is full in CD", "Device limit is full", "Device limit is full");
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                        try {
                            try {
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.IN_DEVICES_FROM, "CashDeposit").commit();
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                            try {
                                Intent intent = new Intent(mContext, MyDeviceListActivity.class);
                                mContext.startActivity(intent);
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                            try {
                                // Set only on the ALE path, after the device list has been
                                // started.
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("hit_api", true).commit();
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    } else if (jsonObject.optString("respCode").equalsIgnoreCase("DNF")) {
                        try {
                            MudraApplication.setGoogleEvent("Binding Device transacting is not bind in CD", "Device Not bind", "Device Not bind");
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                        try {
                            try {
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.IN_DEVICES_FROM, "CashDeposit").commit();
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                            Intent intent = new Intent(mContext, BindingDeviceListActivity.class);
                            intent.putExtra("fromTransaction", "true");
                            mContext.startActivity(intent);
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    } else {
                        // A generic failure refreshes the balance only when the server sets balU
                        // to "Y".
                        if (jsonObject.optString("balU").equalsIgnoreCase("Y"))
                            updateBal.updateBalance(true);
                        CommonUtility.showDialogError(mContext, jsonObject.optString("message"));
                    }
                }
                // Hand the transaction outcome to the upload service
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
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } else if (responseCode.equalsIgnoreCase(Common.RESPONSE_PAY_BAL_ENQUIRY)) {
                // Unlike the other branches, result is not null-checked here. A null body throws
                // and lands in the outer catch.
                if (!result.equalsIgnoreCase("")) {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                        logoutWithClearTask(CashDepositFragment.this, "", "", "", false);
                        return;
                    }
                    try {
                        showAlertDialog(mContext, "", jsonObject.optString("message"));
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                } else {
                    CommonUtility.showDialogError(mContext, getString(R.string.something_wrong));
                }
            } else if (responseCode.equalsIgnoreCase(Common.RESPONSE_BANK_OUTAGE)) {
                // An empty or null outage reply is treated as "no outage", and the flow carries on
                // with bank selection. Only an explicit true value for "outage" blocks it.
                if (result != null && !result.equalsIgnoreCase("")) {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                        logoutWithClearTask(CashDepositFragment.this, "", "", "", false);
                        return;
                    }

                    if (jsonObject.optBoolean("outage")) {
                        try {
                            // The outage message may contain HTML, so it is rendered to plain text
                            // before being shown.
                            showAlertDialog(mContext, "", String.valueOf(Html.fromHtml(jsonObject.optString("message"))));
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    } else {
                        // A static flag on the activity picks which path continues. The
                        // QR-selected bank is used when a digital ID was chosen; otherwise the
                        // bank index stored in currentbankSelected is used.
                        if (NewAepsActivity.selectedDigitalId) {
                            scanQrBankSelected();
                        } else {
                            BankSelectionForService(currentbankSelected);
                        }
                    }
                } else {
                    if (NewAepsActivity.selectedDigitalId) {
                        scanQrBankSelected();
                    } else {
                        BankSelectionForService(currentbankSelected);
                    }
                }
            } else if (responseCode.equalsIgnoreCase(Common.RESPONSE_AEPS_LOGIN)) {
                if (result.equalsIgnoreCase("")) {
                    showAlertDialog(mContext, "", getString(R.string.something_wrong),
                            () -> onEmptyLoginResponseAlertClosed());
                } else {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.optString("status");
                    response_code = jsonObject.optString("respCode");
                    freshFactor = jsonObject.optString("freshnessFactor");
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FFactor, freshFactor).commit();
                    Toast.makeText(mContext, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    isLogout = jsonObject.optString("isLogout");
                    if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                        logoutWithClearTask(CashDepositFragment.this, "", "", "", false);
                        return;
                    }
                    // Login counts as successful only when respCode is "00" and status is
                    // "success". Any other pairing shows the message and fires the failure
                    // callback.
                    if (!jsonObject.optString("respCode").equalsIgnoreCase("00") || !status.equalsIgnoreCase("success")) {
                        showAlertDialog(mContext, "", jsonObject.optString("message"),
                                () -> onLoginFailedAlertClosed());
                    } else {
                        try {
                            // While isLogin is true, a successful login reply does not resend the
                            // transaction. The resend only happens after an L123 reset has set
                            // isLogin to false.
                            if (isLogin) return;
                            // Sends the biometric data captured earlier for the active device.
                            // MORPHO, ARATEK and EVOLUTE each use their own data holder. The
                            // "PRECESION" spelling is passed through exactly as written.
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
                                getParamsforAmount(pidData, "PRECESION");
                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("EVOLUTE")) {
                                createAuthXMLRegistered(evoluteData);
                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")) {
                                try {
                                    MudraApplication.setGoogleEvent("CD using next", "processed", "CD using next processed");
                                } catch (Exception exception) {
                                    Crashlytics.logException(exception);
                                }
                                getParamsforAmount(pidData, "NEXTBIOMETRICS");
                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("ARATEK")) {
                                try {
                                    MudraApplication.setGoogleEvent("CD using ARATEK", "processed", "CD using ARATEK processed");
                                } catch (Exception exception) {
                                    Crashlytics.logException(exception);
                                }
                                getParamsforAmountAratek(pidDataAratek, "ARATEK");
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }
                }
            } else if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                try {
                    // The raw result is passed to the logout helper. The return stops any further
                    // handling of this reply.
                    logoutWithClearTask(CashDepositFragment.this, "", result, "", false);
                    return;
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } else if (responseCode.equalsIgnoreCase("API_ERROR")) {
                CommonUtility.showDialogError(mContext, result);
            } else {
                // An unrecognised response tag is shown as an authentication failure.
                CommonUtility.showDialogError(mContext, getString(R.string.auth_fail));
            }

        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }
}
