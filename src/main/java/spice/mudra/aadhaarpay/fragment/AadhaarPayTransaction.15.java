package spice.mudra.aadhaarpay.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import java.util.HashMap;
import org.json.JSONObject;

import in.calnoria.R;
import spice.mudra.EKYCModule.BalanceUpdate;
import spice.mudra.EKYCModule.Common;
import spice.mudra.aadhaarpay.activity.AadhaarPayBaseActivity;
import spice.mudra.aadhaarpay.activity.AadhaarPaySummary;
import spice.mudra.aeps.aepsdevicebinding.activity.BindingDeviceListActivity;
import spice.mudra.aeps.aepsdevicebinding.activity.MyDeviceListActivity;
import spice.mudra.aeps.models.DeviceDetailResponse;
import spice.mudra.aeps.models.auth.AEPSAuthResponse;
import spice.mudra.application.MudraApplication;
import spice.mudra.fraudmonitoring.TTDataSubModelsKt;
import spice.mudra.fraudmonitoring.dialog.BlockingCats;
import spice.mudra.mantra_module.model.PidData;
import spice.mudra.mantra_module.model.PidDataAratek;
import spice.mudra.model.AobThresholdResponse;
import spice.mudra.model.ScanQRModel;
import spice.mudra.morphomodule.PidDataMorpho;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.PrivatePrefInstance;
import spice.mudra.utils.VolleyResponse;

public class AadhaarPayTransaction extends Fragment implements VolleyResponse, View.OnClickListener {

    Context mContext;
    EditText aid_no, mobileNo, amount;
    BalanceUpdate updateBal;
    String bankSelected = "";
    String response_code = "", isLogout = "", bankNickName = "";
    ImageView imgBankLogo;
    private DisplayImageOptions options;
    SharedPreferences pref;
    ScanQRModel scanQRModel;
    private String scanFingerbutton, withdrawStatus, withdrawalAmount;
    String freshFactor = "";
    String receiptAggre;
    boolean isLogin;
    PidDataMorpho pidDataMorpho = null;
    String adNumberView = "";
    private PidData pidData;
    private PidDataAratek pidDataAratek;
    String docType, evoluteData;
    int currentbankSelected;


    @Override
    public void onResult(String ref, String type) {
        try {
            // A null or empty body is rejected before dispatching on type, so every branch below
            // can assume ref is non-empty.
            if (ref == null || ref.isEmpty()) {
                if (isAdded() && getActivity() != null)
                    KotlinCommonUtilityKt.showToast(mContext, getString(R.string.something_wrong));
            } else if (type.equalsIgnoreCase("PATCH_RESPONSE")) {
                try {
                    // A parse failure or a null nested service object is caught below, so the
                    // mobile field stays editable and no bank is selected.
                    scanQRModel = new Gson().fromJson(ref, ScanQRModel.class);
                    String mob = scanQRModel.getMobileNo();
                    // The mobile field is filled and locked only when the QR carries a number; an
                    // empty number leaves it editable.
                    if (mob != null && mob.length() > 0) {
                        mobileNo.setText(mob);
                        mobileNo.setClickable(false);
                        mobileNo.setEnabled(false);
                    }
                    // When this flag is "Y", the scanned QR's bank IIN goes through the outage
                    // check first. The RESPONSE_BANK_OUTAGE branch then calls scanQrBankSelected
                    // only if there is no outage. Otherwise the bank is selected right away.
                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                        BankOutageService(scanQRModel.getServices().getAepsService().getBankAepsQr().getBankIin()
                        );
                    } else {
                        scanQrBankSelected();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (type.equalsIgnoreCase("aeps_authentication")) {
                if (!ref.equalsIgnoreCase("")) {
                    AEPSAuthResponse authResponse = new Gson().fromJson(ref, AEPSAuthResponse.class);
                    KotlinCommonUtilityKt.userExApiResponse(ref, authResponse.getResponseCode(), authResponse.getResponseDescription(), authResponse.getResponseStatus(), "AEPS_AUTH");
                    // Only status "S" counts as a successful authentication. Any other status logs
                    // out on the logout code, and a null response code falls into the catch.
                    if (authResponse.getResponseStatus() != null && authResponse.getResponseStatus().equalsIgnoreCase("S")) {
                        showAuthDialog(authResponse);
                    } else {
                        try {
                            if (authResponse.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } else {
                    CommonUtility.showDialogError(mContext, getString(R.string.something_wrong));
                }
            } else if (type.equalsIgnoreCase("FETCH_AGG")) {
                try {
                    if (TextUtils.isEmpty(ref)) return;
                    DeviceDetailResponse response = new Gson().fromJson(ref, DeviceDetailResponse.class);

                    // The server reports success as either "S" or "SU", so both are accepted.
                    if (response.getResponseStatus().equalsIgnoreCase("S") ||
                            response.getResponseStatus().equalsIgnoreCase("SU")) {
                        try {
                            if (!TextUtils.isEmpty(response.getAadhaarPayAggr())) {
                                // The pipe is escaped because split takes a regex. The value must
                                // have at least three fields, e.g. "AGG|Y|logoUrl" gives
                                // aggregator "AGG", logo flag "Y" and logo "logoUrl". With fewer
                                // fields, indexing throws and the outer catch logs it before apply
                                // runs, so nothing is saved.
                                String[] agg = response.getAadhaarPayAggr().split("\\|");
                                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putString("apAggregator", agg[0]);
                                editor.putString("ap_bank_logo_flag", agg[1]);
                                editor.putString("ap_bank_logo", agg[2]);
                                editor.apply();

                                try {
                                    // These are read back right after apply(), which updates the
                                    // in-memory preferences at once, so the values just written
                                    // are seen.
                                    if (prefs.getString("ap_bank_logo_flag", "").equalsIgnoreCase("Y")) {
                                        ImageLoader.getInstance().displayImage(prefs.getString("ap_bank_logo", ""), imgBankLogo, options);
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        // A non-success response with the logout code ends the session, and no
                        // error dialog is shown for it.
                        if (response.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            return;
                        }
                        errorMessageDialog(response.getResponseMessage());
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (type.equalsIgnoreCase(Common.RESPONSE_BANK_OUTAGE)) {
                if (!ref.equalsIgnoreCase("")) {
                    JSONObject jsonObject = new JSONObject(ref);
                    try {
                        // Logout takes priority over the outage result.
                        if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            return;
                        }
                        // During an outage only the message is shown and no bank selection runs,
                        // so the user cannot continue with that bank.
                        if (jsonObject.optBoolean("outage")) {
                            try {
                                AlertManagerKt.showSpannedAlertDialog(mContext, "", Html.fromHtml(jsonObject.optString("message")), "", () -> {
                                    return null;
                                });
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            // The digital-ID (QR) flow and the manual bank-list flow resume
                            // differently once there is no outage. currentbankSelected holds the
                            // bank index from the manual flow.
                            if (AadhaarPayBaseActivity.selectedDigitalId) {
                                scanQrBankSelected();
                            } else {
                                BankSelectionForService(currentbankSelected);
                            }
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    // An empty outage response is treated as no outage, so the flow continues
                    // rather than blocking.
                    if (AadhaarPayBaseActivity.selectedDigitalId) {
                        scanQrBankSelected();
                    } else {
                        BankSelectionForService(currentbankSelected);
                    }
                }

            } else if (type.equalsIgnoreCase(Common.RESPONSE_AEPS_LOGIN)) {
                if (!ref.equalsIgnoreCase("")) {
                    JSONObject jsonObject = new JSONObject(ref);
                    String status = jsonObject.optString("status");
                    response_code = jsonObject.optString("respCode");
                    freshFactor = jsonObject.optString("freshnessFactor");
                    KotlinCommonUtilityKt.userExApiResponse(ref, response_code, "", status, "RESPONSE_AEPS_LOGIN");
                    // commit() writes synchronously, so the freshness factor is stored before the
                    // follow-up transaction request reads it.
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FFactor, freshFactor).commit();
                    Toast.makeText(mContext, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    isLogout = jsonObject.optString("isLogout");
                    // A logout returns before the transaction is started, even when respCode is
                    // "00".
                    if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        return;
                    }
                    // Both respCode "00" and status "success" are required to go on to the
                    // transaction.
                    if (jsonObject.optString("respCode").equalsIgnoreCase("00") && status.equalsIgnoreCase("success")) {
                        try {
                            // When isLogin is true the login was made on its own account, so no
                            // transaction follows. Otherwise the captured biometric data is sent
                            // according to the device type.
                            if (!isLogin) {
                                if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("MANTRA")) {
                                    getParamsforAmount(pidData, "MANTRA");
                                } else if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("STARTEK")) {
                                    getParamsforAmount(pidData, "STARTEK");
                                } else if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("TATVIK")) {
                                    getParamsforAmount(pidData, "TATVIK");
                                } else if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("MORPHO")) {
                                    // Morpho, Aratek and Evolute each carry their own capture
                                    // format, so they use separate builders. A device type that
                                    // matches none of these does nothing.
                                    getParamsforAmountMorpho(pidDataMorpho);
                                } else if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("SECUGEN")) {
                                    getParamsforAmount(pidData, "SECUGEN");
                                } else if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("PRECISION")) {
                                    // The tag "PRECESION" is passed exactly as written; the
                                    // receiving side matches on this spelling.
                                    getParamsforAmount(pidData, "PRECESION");
                                } else if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("EVOLUTE")) {
                                    createAuthXMLRegistered(evoluteData);
                                } else if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")) {
                                    try {
                                        MudraApplication.setGoogleEvent("CW using next", "processed", "CW using next processed");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    getParamsforAmount(pidData, "NEXTBIOMETRICS");
                                } else if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("ARATEK")) {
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
                        AlertManagerKt.showAlertDialog(mContext, "", jsonObject.optString("message"));
                    }

                } else {
                    AlertManagerKt.showAlertDialog(mContext, "", getString(R.string.something_wrong));
                }

            } else if (type.equalsIgnoreCase(Common.RESPONSE_PAY)) {
                // The entered Aadhaar number is kept in adNumberView before the field is cleared,
                // so the summary screen can still show it. The field is cleared for every pay
                // response, whether it succeeds or fails.
                try {
                    adNumberView = aid_no.getText().toString();
                    aid_no.setText("");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                if (!ref.equalsIgnoreCase("")) {
                    JSONObject jsonObject = new JSONObject(ref);
                    response_code = jsonObject.optString("respCode");
                    isLogout = jsonObject.optString("isLogout");
                    freshFactor = jsonObject.optString("freshnessFactor");
                    // The freshness factor from every pay response replaces the stored one, even
                    // when it is empty.
                    pref.edit().putString(Constants.FFactor, freshFactor).apply();
                    String responseCode = jsonObject.optString("errorCode");
                    String fmCategoryId = jsonObject.optString("fmCategoryId");
                    String transAmount = jsonObject.optString("transAmt");
                    // When the server omits the amount, the summary falls back to the amount the
                    // user entered, e.g. blank transAmt with withdrawalAmount "500" shows "500".
                    if (transAmount.isBlank()) transAmount = withdrawalAmount;

                    // Success and failure counts are updated only when the server asks for
                    // logging. Here success means loggedRc "00", not the transaction result.
                    if (jsonObject.optString("transLogFlag").equalsIgnoreCase("Y")) {
                        if (jsonObject.optString("loggedRc").equalsIgnoreCase("00")) {
                            TTDataSubModelsKt.saveLSuccessCount("");
                        } else
                            TTDataSubModelsKt.saveLFailCount("");
                    }

                    PrivatePrefInstance.INSTANCE.getPrefs().edit().putString("RFMMASTERFLAG", jsonObject.optString("rfmApplyFlag")).apply();

                    // Fraud-monitoring categories THREE and FOUR close the activity at once. This
                    // happens before the response is recorded or any dialog is shown.
                    if (fmCategoryId.equalsIgnoreCase(String.valueOf(BlockingCats.THREE.cat())) ||
                            fmCategoryId.equalsIgnoreCase(String.valueOf(BlockingCats.FOUR.cat()))) {
                        requireActivity().finish();
                        return;
                    }
                    KotlinCommonUtilityKt.userExApiResponse(ref, response_code, "", "", "RESPONSE_PAY");
                    // Logout is checked before any respCode branch, so a logout response never
                    // opens the summary.
                    if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                        setTxnEvent(0.0f, getResources().getString(R.string.fail_tag), jsonObject.optString("message"));

                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                    } else if (jsonObject.optString("respCode").equalsIgnoreCase("AGRE")) {
                        try {
                            ((AadhaarPayBaseActivity) getActivity()).getAEPSData();
                            setTxnEvent(0.0f, getResources().getString(R.string.fail_tag), jsonObject.optString("message"));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            AlertManagerKt.showAlertDialog(mContext, "", jsonObject.optString("message"));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else if (jsonObject.optString("respCode").equalsIgnoreCase("2fa")) {
                        try {
                            receiptAggre = jsonObject.optString("receiptAggregator");
                            authenticateAeps(jsonObject.optString("receiptAggregator"));
                            setTxnEvent(0.0f, getResources().getString(R.string.fail_tag), jsonObject.optString("message"));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else if (jsonObject.optString("respCode").equalsIgnoreCase("00") && responseCode.equalsIgnoreCase("00")) {
                        try {
                            // The receipt aggregator is stored synchronously so that the summary
                            // screen can read it.
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aadhaar_pay_aggre_$&^%", jsonObject.optString("receiptAggregator")).commit();
                            // With no nickname, the summary shows the selected bank name instead.
                            if (bankNickName.equalsIgnoreCase("")) bankNickName = bankSelected;
                            try {
                                // The voice confirmation plays only when all four voice flags are
                                // "Y". Failures here are caught apart from the rest, so the
                                // summary still opens.
                                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.VOICE_FLAG, "") != null)
                                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.VOICE_FLAG, "").equalsIgnoreCase("Y")) {
                                        if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.VOICE_AADHARPAY_FLAG, "") != null) {
                                            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.VOICE_AADHARPAY_FLAG, "").equalsIgnoreCase("Y")) {
                                                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.VOICE_ACTIVATION_FLAG, "") != null) {
                                                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.VOICE_ACTIVATION_FLAG, "").equalsIgnoreCase("Y")) {
                                                        if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.AADHARPAY_VOICE_FLAG, "").equalsIgnoreCase("Y")) {
                                                            // The spoken amount comes from the amount field, not
                                                            // from transAmount.
                                                            getVoiceConfirmationData(String.valueOf(amount.getText().toString().trim()), "SUCCESS");
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            Intent intent = new Intent(mContext, AadhaarPaySummary.class);
                            intent.putExtra("RRN", jsonObject.optString("rrn"));
                            intent.putExtra("requestId", jsonObject.optString("requestId"));
                            intent.putExtra("AADHAAR_NO", adNumberView.trim());
                            intent.putExtra("AMOUNT_PAID", transAmount);
                            intent.putExtra("MOBILE_NO", mobileNo.getText().toString().trim());
                            intent.putExtra("BALANCE", jsonObject.optString("balance"));
                            intent.putExtra("bankName", bankNickName);
                            intent.putExtra("transactionType", "Aadhaar pay");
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
                            intent.putExtra("charges", jsonObject.optString("txnCharges"));
                            intent.putExtra("docType", docType);
                            try {
                                // This extra is read with optString, so a missing key gives an
                                // empty string, not an exception.
                                intent.putExtra("divyangjanUForm", jsonObject.optString("divyangjanUForm"));
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            intent.putExtra("fromCW", "false");
                            // The refresh flag is committed before the balance update and the
                            // summary start, so the next screen sees that a refresh is due.
                            pref.edit().putBoolean("refresh_balance", true).commit();
                            updateBal.updateBalance(true);
                            // Request code 777 identifies the summary's result in
                            // onActivityResult.
                            startActivityForResult(intent, 777);
                            ((AadhaarPayBaseActivity) mContext).overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            setTxnEvent(0.0f, getResources().getString(R.string.success_tag), "");

                            // The success event records the RRN as the transaction ID. The failure
                            // event below records an empty one.
                            HashMap<String, Object> eventMap = new HashMap<>();
                            eventMap.put("Login Date", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LOGIN_DATE, ""));
                            eventMap.put("Tile Cick Status", "Y");
                            eventMap.put("Tile Name", "Aadhaar Pay");
                            eventMap.put("Mode", "App");
                            eventMap.put("Scan Finger button", scanFingerbutton);
                            eventMap.put("Withdraw Status", withdrawStatus);
                            eventMap.put("Txn Status", "S");
                            eventMap.put("Transaction ID", jsonObject.optString("rrn"));
                            KotlinCommonUtilityKt.trackEvents(Constants.AADHAARPAY_NETCORE, eventMap);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else if (jsonObject.optString("respCode").equalsIgnoreCase("ALE")) {
                        // Device limit is full
                        try {
                            setTxnEvent(0.0f, getResources().getString(R.string.fail_tag), jsonObject.optString("message"));
                            MudraApplication.setGoogleEvent("Binding Device transacting limit is full in CW", "Device limit is full", "Device limit is full");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            try {
                                // IN_DEVICES_FROM tells the device list which flow it came from.
                                // Here it is "CashWithdrawal", while the "DNF" branch uses
                                // "AADHAAR".
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.IN_DEVICES_FROM, "CashWithdrawal").commit();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                Intent intent = new Intent(mContext, MyDeviceListActivity.class);
                                intent.putExtra("TYPE", "AADHAAR");
                                mContext.startActivity(intent);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                // hit_api is set after the device list is opened. Each of these
                                // steps is caught on its own, so one failure does not skip the
                                // others.
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("hit_api", true).commit();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    } else if (jsonObject.optString("respCode").equalsIgnoreCase("DNF")) {
                        // Device is not bound
                        try {
                            MudraApplication.setGoogleEvent("Binding Device transacting is not bind in CW", "Device Not bind", "Device Not bind");

                            setTxnEvent(0.0f, getResources().getString(R.string.fail_tag), jsonObject.optString("message"));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.IN_DEVICES_FROM, "AADHAAR").commit();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            Intent intent = new Intent(mContext, BindingDeviceListActivity.class);
                            intent.putExtra("fromTransaction", "true");
                            intent.putExtra("TYPE", "AADHAAR");
                            mContext.startActivity(intent);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        // For any other failure, the balance is refreshed only when the server
                        // sets balU to "Y".
                        if (jsonObject.optString("balU").equalsIgnoreCase("Y"))
                            updateBal.updateBalance(true);
                        setTxnEvent(0.0f, getResources().getString(R.string.fail_tag), jsonObject.optString("message"));
                        String verMessage = jsonObject.optString("vernMessage");
                        // The vernacular message is preferred, and the plain message is used when
                        // it is blank.
                        if (verMessage.isBlank()) verMessage = jsonObject.optString("message");
                        CommonUtility.showDialogError(mContext, verMessage);
                    }

                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(ref);
                        CommonUtility.showDialogError(mContext, getString(R.string.transaction_failed));
                        setTxnEvent(0.0f, getResources().getString(R.string.fail_tag), jsonObject.optString("message"));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // A failure event with status "F" is always tracked for an empty pay response.
                    try {
                        HashMap<String, Object> eventMap = new HashMap<>();
                        eventMap.put("Login Date", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LOGIN_DATE, ""));
                        eventMap.put("Tile Cick Status", "Y");
                        eventMap.put("Tile Name", "Aadhaar Pay");
                        eventMap.put("Mode", "App");
                        eventMap.put("Scan Finger button", scanFingerbutton);
                        eventMap.put("Withdraw Status", withdrawStatus);
                        eventMap.put("Txn Status", "F");
                        eventMap.put("Transaction ID", "");
                        KotlinCommonUtilityKt.trackEvents(Constants.AADHAARPAY_NETCORE, eventMap);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } else if (type.equalsIgnoreCase(Common.RESPONSE_PAY_BAL_ENQUIRY)) {
                // A balance enquiry response only shows the message or logs out; no other data is
                // read from it.
                if (!ref.equalsIgnoreCase("")) {
                    JSONObject jsonObject = new JSONObject(ref);
                    if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                        setTxnEvent(0.0f, getResources().getString(R.string.fail_tag), jsonObject.optString("message"));
                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                    } else {
                        try {
                            AlertManagerKt.showAlertDialog(this, "", jsonObject.optString("message"));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } else {
                    CommonUtility.showDialogError(mContext, getString(R.string.something_wrong));
                }
            } else if (type.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                try {
                    // Here ref carries the message text itself, not JSON. Dismissing the alert
                    // runs onLogoutAlertDismissed.
                    AlertManagerKt.showAlertDialog(mContext, "", ref, () -> onLogoutAlertDismissed());
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (type.equalsIgnoreCase("aobservicethresholdresult^&^%#&%*@&")) {
                try {
                    AobThresholdResponse aobThresholdResponse = new Gson().fromJson(ref, AobThresholdResponse.class);
                    // The threshold dialog is shown only on success with a non-null payload. A
                    // success with no payload shows nothing.
                    if (aobThresholdResponse.getRespStatus().equalsIgnoreCase("S") ||
                            aobThresholdResponse.getRespStatus().equalsIgnoreCase("SU")) {
                        if (aobThresholdResponse.getPayload() != null) {
                            showThresholdDialog(aobThresholdResponse.getPayload());
                        }
                    } else {
                        // A null respCode throws here and is only logged.
                        if (aobThresholdResponse.getRespCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            return;
                        }
                        errorMessageDialog(aobThresholdResponse.getRespDesc());
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (type.equalsIgnoreCase("API_ERROR")) {
                // For API_ERROR, ref is the error text and is shown as it is.
                CommonUtility.showDialogError(mContext, ref);
            } else {
                // Any unknown type falls back to the generic authentication-failure message.
                CommonUtility.showDialogError(mContext, getString(R.string.auth_fail));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

}
