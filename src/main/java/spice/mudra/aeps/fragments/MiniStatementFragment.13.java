package spice.mudra.aeps.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import in.calnoria.R;
import org.json.JSONObject;
import spice.mudra.EKYCModule.Common;
import spice.mudra.activity.MiniStamentActivity;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.aeps.aepsdevicebinding.activity.BindingDeviceListActivity;
import spice.mudra.aeps.aepsdevicebinding.activity.MyDeviceListActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.mantra_module.model.PidData;
import spice.mudra.mantra_module.model.PidDataAratek;
import spice.mudra.model.ScanQRModel;
import spice.mudra.morphomodule.PidDataMorpho;
import spice.mudra.services.UploadAWSData;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

/**
 * Handles every network callback for the mini statement screen and routes it by responseCode. All
 * failures are caught and sent to Crashlytics, so a bad response never reaches the caller.
 */
public class MiniStatementFragment extends Fragment implements VolleyResponse, View.OnClickListener{

    Context mContext;
    Dialog mOverlayDialog;
    String selectedActionType = "Mini Statement";
    EditText aid_no;
    EditText mobileNo;
    String bankSelected = "";
    String response_code = "";
    EditText amount;
    String isLogout = "";
    String freshFactor = "";
    boolean isLogin;
    String adNumberView = "";
    ScanQRModel scanQRModel;
    PidDataMorpho pidDataMorpho = null;
    private PidData pidData = null;
    private PidDataAratek pidDataAratek = null;
    String evoluteData = "";
    String aadhaarSelectedValue= "";
    /**
     * Bank index that is replayed through BankSelectionForService once the outage check reports no
     * outage.
     */
    int currentbankSelected = 0;

    @Override
    public void onResult(String response, String responseCode) {

        try {

            // A scanned QR response fills in the mobile number and locks the field so the scanned
            // value cannot be edited.
            if (responseCode.equalsIgnoreCase("PATCH_RESPONSE")) {
                try {
                    scanQRModel = new Gson().fromJson(response,
                            ScanQRModel.class);
                    String mobileNumber = scanQRModel.getMobileNo() ;
                    if (mobileNumber!= null && mobileNumber.length()>0) {
                        mobileNo.setText(mobileNumber);
                        mobileNo.setClickable(false);
                        mobileNo.setEnabled(false);
                    }

                    // With the stored flag set to "Y", the QR bank IIN goes through the outage
                    // check first, and scanQrBankSelected runs only from the RESPONSE_BANK_OUTAGE
                    // branch. Otherwise the bank is applied straight away.
                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%","").equalsIgnoreCase("Y")) {
                        BankOutageService(scanQRModel.getServices().getAepsService().getBankAepsQr().getBankIin());
                    } else {
                        scanQrBankSelected();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }  else if (responseCode.equalsIgnoreCase(Common.RESPONSE_MINI)) {
                try {
                    // The entered number is copied before the field is cleared. Masking and the
                    // upload service below read adNumberView, not the field.
                    adNumberView = aid_no.getText().toString();
                    aid_no.setText("");
                    ((NewAepsActivity) mContext).enteredAdharCard = "";
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    if (!response.equalsIgnoreCase("")) {

                        JSONObject jsonObject = new JSONObject(response);
                        response_code = jsonObject.optString("respCode");
                        String errorCode = jsonObject.optString("errorCode");
                        isLogout = jsonObject.optString("isLogout");
                        freshFactor = jsonObject.optString("freshnessFactor");

                        // The freshness factor is stored on every parsed response, even when the
                        // key is absent and optString yields "".
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FFactor,freshFactor).commit();

                        // Logout takes priority over every respCode and errorCode branch below.
                        if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        } else if (errorCode.equalsIgnoreCase("L123")) {
                            try {
                                isLogin = false;
                                rblLoginPopup();
                                Toast.makeText(mContext, getString(R.string.default_password), Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else if (jsonObject.optString("respCode").equalsIgnoreCase("AGRE")) {
                            try {
                                ((NewAepsActivity) getActivity()).getAEPSData();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                AlertManagerKt.showAlertDialog(mContext, "", jsonObject.optString("message"));
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        } else if (jsonObject.optString("respCode").equalsIgnoreCase("00")) {
                            String maskedAdharNumber = "XXXX-XXXX-XXXX";
                            String docType = "";
                            // The document type comes from the selection label. Any label without
                            // "aadhaar" is treated as a VID.
                            if (aadhaarSelectedValue.toLowerCase().contains("aadhaar")) {
                                docType = "Aadhaar Number";
                                try {
                                    // This keeps only the characters after the first 8. For
                                    // example, "123456789012" becomes "XXXX-XXXX-9012". An input
                                    // shorter than 8 throws here and leaves the default
                                    // "XXXX-XXXX-XXXX".
                                    maskedAdharNumber = adNumberView.replace(
                                            adNumberView.substring(0, 8), "XXXX-XXXX-");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                docType = "VID";
                                try {
                                    // A VID keeps only what follows its first 12 characters. For
                                    // example, a 16 digit VID ending in 3456 becomes
                                    // "XXXX-XXXX-XXXX-3456".
                                    maskedAdharNumber = adNumberView.replace(
                                            adNumberView.substring(0, 12), "XXXX-XXXX-XXXX-");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }

                            try {
                                Intent intent = new Intent(mContext, MiniStamentActivity.class);
                                // The raw response is handed on whole, so MiniStamentActivity
                                // parses the statement itself.
                                intent.putExtra("response", response);
                                intent.putExtra("maskedadhaar", maskedAdharNumber);
                                intent.putExtra("docType", docType);
                                intent.putExtra("mobNo", mobileNo.getText().toString().trim());
                                startActivity(intent);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        } else if (jsonObject.optString("respCode").equalsIgnoreCase("ALE")) {
                            try {
                                MudraApplication.setGoogleEvent("Binding Device transacting limit is full in MS","Device limit is full","Device limit is full");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                try {
                                    // This records where the device screen was opened from before
                                    // it starts. The screen it opens reads IN_DEVICES_FROM.
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.IN_DEVICES_FROM,"Ministatment").commit();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    Intent intent = new Intent(mContext, MyDeviceListActivity.class);
                                    mContext.startActivity(intent);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    // The hit_api flag is set after the device list screen is
                                    // launched.
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("hit_api", true).commit();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else if (jsonObject.optString("respCode").equalsIgnoreCase("DNF")) {
                            try {
                                MudraApplication.setGoogleEvent("Binding Device transacting is not bind in MS","Device Not bind","Device Not bind");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                try {
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.IN_DEVICES_FROM,"Ministatment").commit();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                Intent intent = new Intent(mContext, BindingDeviceListActivity.class);
                                // Marks the binding screen as entered from a transaction, not from
                                // settings.
                                intent.putExtra("fromTransaction","true");
                                mContext.startActivity(intent);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            try {
                                // Any other respCode, including an empty one, shows the server
                                // message as an error.
                                CommonUtility.showDialogError(mContext,jsonObject.optString("message"));
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }

                    } else {
                        // An empty body ends here and never reaches the upload service below.
                        CommonUtility.showDialogError(mContext,getString(R.string.unable_fetch_bal_detail));
                        return;
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    // A parse failure also returns early, so no upload record is sent for an
                    // unreadable response.
                    return;
                }

                // Runs after every parsed, non-empty mini statement response, whatever its
                // respCode, including logout and error outcomes. RESPONSE_CODE carries the
                // respCode stored above.
                try {
                    Intent intent = new Intent(mContext,
                            UploadAWSData.class);
                    intent.putExtra("MOBILE_NUMBER", mobileNo.getText().toString().trim());
                    intent.putExtra("BANK_TYPE", bankSelected);
                    // Uses the value captured before the field was cleared. Reading aid_no here
                    // would give "".
                    intent.putExtra("AADHAAR_NUMBER", adNumberView.toString().trim());
                    intent.putExtra("TRANSACTION_TYPE", selectedActionType);
                    intent.putExtra("AMOUNT", amount.getText().toString());
                    intent.putExtra("RESPONSE_CODE", response_code);
                    intent.putExtra("ISLOGOUT", isLogout);
                    intent.putExtra("DEVICE_TYPE", NewAepsActivity.deviceType);
                    intent.putExtra("UPLOAD_TYPE", "AEPS");
                    ((NewAepsActivity)mContext).startService(intent);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else if (responseCode.equalsIgnoreCase(Common.RESPONSE_AEPS_LOGIN)) {
                // An empty login response shows a generic error, and onLoginErrorAcknowledged runs
                // only after the user dismisses it.
                if (response.equalsIgnoreCase("")) {
                    MiniStatementFragment dialogFragment = this;
                    AlertManagerKt.showAlertDialog(mContext, "",
                            getString(R.string.something_wrong),
                            () -> dialogFragment.onLoginErrorAcknowledged());

                } else {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.optString("status");
                    response_code = jsonObject.optString("respCode");
                    freshFactor = jsonObject.optString("freshnessFactor");

                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FFactor,freshFactor).commit();

                    // The server message is shown for every non-empty login response, before the
                    // logout and success checks.
                    Toast.makeText(mContext, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();

                    isLogout = jsonObject.optString("isLogout");

                    if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                    } else if (jsonObject.optString("respCode").equalsIgnoreCase("00") && status.equalsIgnoreCase("success")) {
                        try {
                            // The pending biometric data is submitted only when isLogin is false,
                            // which means the login was triggered from inside a transaction.
                            if (!isLogin) {
                                try {
                                    // Each device type is sent with its own PID object and
                                    // builder. Morpho, Evolute and Aratek use separate capture
                                    // formats. A deviceType that is not listed sends nothing.
                                    if (NewAepsActivity.deviceType.equalsIgnoreCase("MANTRA")) {
                                        getParamsforBalance(pidData, "MANTRA");
                                    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("STARTEK")) {
                                        getParamsforBalance(pidData, "STARTEK");
                                    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("TATVIK")) {
                                        getParamsforBalance(pidData, "TATVIK");
                                    }  else if (NewAepsActivity.deviceType.equalsIgnoreCase("MORPHO")) {
                                        getParamsforBalanceMorpho(pidDataMorpho);
                                    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("SECUGEN")) {
                                        getParamsforBalance(pidData, "SECUGEN");
                                    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("PRECISION")) {
                                        getParamsforBalance(pidData, "PRECESION");
                                    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("EVOLUTE")) {
                                        // Evolute sends its captured string data, not a PidData
                                        // object.
                                        createAuthXMLRegistered(evoluteData);
                                    }else if (NewAepsActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")) {
                                        try {
                                            MudraApplication.setGoogleEvent("MS using next","processed","MS using next processed");
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        getParamsforBalance(pidData, "NEXTBIOMETRICS");
                                    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("ARATEK")) {
                                        try {
                                            MudraApplication.setGoogleEvent("MS using ARATEK","processed","MS using ARATEK processed");
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        getParamsforBalanceAratek(pidDataAratek, "ARATEK");
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }


                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        // Any non-success login shows the message, and onLoginFailureAcknowledged
                        // runs only after the user dismisses it.
                        MiniStatementFragment dialogFragment = this;
                        AlertManagerKt.showAlertDialog(mContext, "",
                                jsonObject.optString("message"),
                                () -> dialogFragment.onLoginFailureAcknowledged());
                    }

                }
            }else if (responseCode.equalsIgnoreCase(Common.RESPONSE_BANK_OUTAGE)) {
                try {
                    if (response!= null && !response.equalsIgnoreCase("")) {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        } else {
                            // optBoolean returns false when "outage" is missing, so a body without
                            // that key continues with bank selection.
                            boolean isOutage =  jsonObject.optBoolean("outage");
                            if (isOutage) {
                                try {
                                    // The outage message can contain HTML, so it is converted to
                                    // plain text before it is shown.
                                    AlertManagerKt.showAlertDialog(mContext,"",String.valueOf(Html.fromHtml(jsonObject.optString("message"))));
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                // Continues with the path that started the check: QR bank
                                // selection when a digital id was scanned, otherwise the
                                // remembered bank index.
                                if (NewAepsActivity.selectedDigitalId) {
                                    scanQrBankSelected();
                                } else {
                                    BankSelectionForService(currentbankSelected);
                                }
                            }
                        }
                    } else {
                        // A null or empty outage response counts as no outage, so the bank
                        // selection still goes ahead.
                        if (NewAepsActivity.selectedDigitalId) {
                            scanQrBankSelected();
                        } else {
                            BankSelectionForService(currentbankSelected);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else if (responseCode.equalsIgnoreCase(Common.RESPONSE_PAY_BAL_ENQUIRY)) {
                // A balance enquiry response only shows its message, or logs out. It never changes
                // fragment state.
                if (!response.equalsIgnoreCase("")) {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                    } else {
                        try {
                            AlertManagerKt.showAlertDialog(mContext,"",jsonObject.optString("message"));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } else {
                    CommonUtility.showDialogError(mContext,getString(R.string.something_wrong));
                }
            } else if (responseCode.equalsIgnoreCase(Common.RESPONSE_RECEIPT)) {
                if (!response.equalsIgnoreCase("")) {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only "SU" counts as a successful receipt. The overlay dialog is dismissed
                    // before the confirmation is shown, and a failure leaves it open.
                    if (jsonObject.optString("responseStatus").equalsIgnoreCase("SU")) {
                        try {
                            if (mOverlayDialog!=null) {
                                mOverlayDialog.dismiss();
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        AlertManagerKt.showAlertDialog(mContext,"",jsonObject.optString("responseDesc"));
                    } else {
                        CommonUtility.showDialogError(mContext,jsonObject.optString("responseDesc"));
                    }
                } else {
                    CommonUtility.showDialogError(mContext,getString(R.string.something_wrong));
                }
            } else {
                // A logout response code passes the raw response on to the logout helper and stops
                // there.
                if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                    try {
                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", response, "", false);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    return;
                } else if (responseCode.equalsIgnoreCase("API_ERROR")) {
                    // API_ERROR passes the response text itself as the message to show.
                    CommonUtility.showDialogError(mContext,response);
                } else {
                    // Any response code not matched above is reported as an authentication
                    // failure.
                    CommonUtility.showDialogError(mContext,getString(R.string.auth_fail));
                }
            }

        } catch (Exception e) {
            // This catches anything thrown by the branches above, including JSON parse errors in
            // the login, balance enquiry and receipt branches, which have no inner handler.
            Crashlytics.logException(e);
        }
    }

}
