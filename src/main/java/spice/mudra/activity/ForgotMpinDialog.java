/*
 * A dialog fragment for resetting a sender's MPIN. It collects a mobile number, a name, a new MPIN
 * typed twice and an OTP, and checks them in a fixed order. It then posts the request with the
 * MPIN sent as a SHA-256 hex digest and the OTP folded with a seed over hashCount rounds. The seed
 * and hashCount start from the fragment arguments and are replaced by each successful resend-OTP
 * response, so the OTP is always hashed with the latest pair. Both network replies come back
 * through onResult, which branches on the result code; failures go to handleFaliour, which either
 * logs out or shows the server's message.
 */
package spice.mudra.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

public class ForgotMpinDialog extends DialogFragment implements View.OnClickListener, VolleyResponse {

    /**
     * Set from the attaching activity in onAttach. Used for toasts, string resources, screen
     * metrics and the cast to SenderActivity, so it is only valid after attachment.
     */
    private Context mContext;
    private EditText edSenderMobile, edSenderName, edSenderMpin, edSenderConfirmMpin, edOTP;
    private Button btnPayBtn;
    /**
     * seed and hashCount feed getMasterHash when the form is submitted. They start empty, are
     * filled from the arguments and are overwritten by a successful resend. mobileNumber only
     * pre-fills the mobile field.
     */
    private String seed = "", hashCount = "", waitTime = "", waitDesc = "", mobileNumber = "";
    /**
     * When true, a successful reset also asks the hosting SenderActivity to reload its sender list
     * before the dialog closes.
     */
    private boolean hitBeneList = false;
    private TextInputLayout tilMobile, tilName, tilMPIN, tilOTP;
    private LinearLayout llResendOTP;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requestFeature must be called before the dialog's window gets content. The dialog
        // returned by super has no view set yet at this point, so the call is valid here.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        try {
            dialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.forgot_mpin_dialog, container, false);
        try {
            // The background is made transparent so the inflated layout's own shape shows. The dim
            // amount comes from a shared constant.
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // If getArguments() returns null, the first call throws and is logged, so every field
            // keeps its empty default. If a key is absent, getString returns null rather than "",
            // which later makes Integer.parseInt(hashCount) throw inside onClick.
            seed = getArguments().getString("seed");
            hashCount = getArguments().getString("hashCount");
            waitTime = getArguments().getString("waitTime");
            waitDesc = getArguments().getString("waitDesc");
            mobileNumber = getArguments().getString("mobileNumber");
            hitBeneList = getArguments().getBoolean("hitBeneList");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        edSenderMobile = (EditText) view.findViewById(R.id.edSenderMobileNumber);
        edSenderName = (EditText) view.findViewById(R.id.edSenderName);
        edSenderMpin = (EditText) view.findViewById(R.id.edSendermpin);
        edSenderConfirmMpin = (EditText) view.findViewById(R.id.edSenderconfirmMpin);
        edOTP = (EditText) view.findViewById(R.id.edSenderotp);
        llResendOTP = (LinearLayout) view.findViewById(R.id.resendOTP);
        btnPayBtn = (Button) view.findViewById(R.id.pay_btn);
        tilMobile = (TextInputLayout) view.findViewById(R.id.input_mbl);
        tilName = (TextInputLayout) view.findViewById(R.id.input_senderName);
        tilMPIN = (TextInputLayout) view.findViewById(R.id.input_createpin);
        tilOTP = (TextInputLayout) view.findViewById(R.id.input_senderOtp);
        // The MPIN field and its layout are registered for clicks, but onClick only acts on the
        // submit button and the resend row; clicks on the other views fall through with no action.
        tilMPIN.setOnClickListener(this);
        llResendOTP.setOnClickListener(this);
        btnPayBtn.setOnClickListener(this);
        edSenderMpin.setOnClickListener(this);
        edSenderMobile.setText(mobileNumber);
        setTextWatcher();
        return view;
    }

    /**
     * Each watcher clears the matching TextInputLayout error as soon as the user types, so a
     * validation message stays up only until the field is edited. The confirm-MPIN watcher is
     * empty because that field has no layout of its own to clear.
     */
    private void setTextWatcher() {
        edSenderMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tilMobile.setError(null);
                tilMobile.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edSenderMpin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tilMPIN.setError(null);
                tilMPIN.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edSenderConfirmMpin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edOTP.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tilOTP.setError(null);
                tilOTP.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            if (getDialog() == null) {
                return;
            }
            // Sizes the dialog to 95% of the screen width, for example 1080 px becomes 1026 px.
            // The height wraps its content. The size is set in onStart because the window gets its
            // layout only after the dialog is shown.
            int dialogWidth = mContext.getResources().getDisplayMetrics().widthPixels;
            getDialog().getWindow().setLayout((int) (dialogWidth * 0.95f), ViewGroup.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onClick(View view) {
        // Checks run top to bottom and stop at the first failure, which shows a toast and, for
        // most fields, an inline error. Only when every check passes is the request sent.
        if (view == btnPayBtn) {
            try {
                String mpin = edSenderMpin.getText().toString();
                String confirmMpin = edSenderConfirmMpin.getText().toString();
                String otp = edOTP.getText().toString();
                String mobile = edSenderMobile.getText().toString();
                // Used with matches(), so the whole MPIN must be one digit repeated at least four
                // times: "1111" and "77777" are rejected, while "111" and "11112" pass.
                Pattern SAMESEQ = Pattern.compile("(\\d)(\\1){3,}"); // Check that they don't contain same value numbers like 1111 etc
                if (mobile.length() == 0 && edSenderMobile.getVisibility() == View.VISIBLE) {
                    Toast.makeText(mContext, mContext.getText(R.string.please_enter_mobile_number), Toast.LENGTH_LONG).show();
                    tilMobile.setErrorEnabled(true);
                    tilMobile.setError(mContext.getText(R.string.please_enter_mobile_number));
                } else if (mobile.length() != 10) {
                    Toast.makeText(mContext, mContext.getText(R.string.invalid_mobile_no), Toast.LENGTH_LONG).show();
                    tilMobile.setErrorEnabled(true);
                    tilMobile.setError(mContext.getText(R.string.invalid_mobile_no));
                } else if (mobile.startsWith("0")) {
                    Toast.makeText(mContext, mContext.getText(R.string.invalid_mobile_no), Toast.LENGTH_LONG).show();
                    tilMobile.setErrorEnabled(true);
                    tilMobile.setError(mContext.getText(R.string.invalid_mobile_no));
                } else if (mpin.length() == 0 && edSenderMpin.getVisibility() == View.VISIBLE) {
                    Toast.makeText(mContext, mContext.getText(R.string.please_enter_mpin), Toast.LENGTH_LONG).show();
                    tilMPIN.setErrorEnabled(true);
                    tilMPIN.setError(mContext.getText(R.string.please_enter_mpin));
                } else if (mpin.length() < 4 && edSenderMpin.getVisibility() == View.VISIBLE) {
                    Toast.makeText(mContext, R.string.mpin_validation, Toast.LENGTH_LONG).show();
                    tilMPIN.setErrorEnabled(true);
                    tilMPIN.setError(mContext.getText(R.string.mpin_validation));
                } else if (confirmMpin.length() == 0) {
                    Toast.makeText(mContext, mContext.getText(R.string.please_enter_confirm_mpin), Toast.LENGTH_LONG).show();
                } else if (!mpin.equals(confirmMpin) && edSenderMpin.getVisibility() == View.VISIBLE) {
                    Toast.makeText(mContext, mContext.getText(R.string.please_enter_mpin_confirm_mpin_same), Toast.LENGTH_LONG).show();
                } else if (SAMESEQ.matcher(mpin).matches()) {
                    Toast.makeText(mContext, mContext.getText(R.string.same_number_validate), Toast.LENGTH_LONG).show();
                    tilMPIN.setErrorEnabled(true);
                    tilMPIN.setError(mContext.getText(R.string.same_number_validate));
                } else if (validateConsecutiveSeq(mpin)) {
                    Toast.makeText(mContext, mContext.getText(R.string.consecutive_validate), Toast.LENGTH_LONG).show();
                    tilMPIN.setErrorEnabled(true);
                    tilMPIN.setError(mContext.getText(R.string.consecutive_validate));
                } else if (otp.length() == 0) {
                    Toast.makeText(mContext, mContext.getText(R.string.please_enter_OTP), Toast.LENGTH_LONG).show();
                    tilOTP.setErrorEnabled(true);
                    tilOTP.setError(mContext.getText(R.string.please_enter_OTP));
                } else {
                    try {
                        MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Forgot MPIN", "clicked", "Forgot Min");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // If hashCount is not a number, parseInt inside this call throws. The outer
                    // catch logs it and no request is sent.
                    hitForgotMpin();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (view == llResendOTP) {
            // Asks the server to resend the OTP to the number currently typed in the mobile field.
            // The reply comes back in onResult under RESEND_OTP_DMT_REQUEST_CONSTANT and carries a
            // new seed and hashCount.
            HashMap<String, Object> map = CommonUtility.getBasicUrlParamsJson(getActivity());
            map.put("token", CommonUtility.getAuth());
            map.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("bcAgentId", ""));
            map.put("senderMobile", edSenderMobile.getText().toString());
            map.put("otpSource", "SR");
            map.put("requestType", "RESEND");
            CustomDialogNetworkRequest customDialogNetworkRequest = new CustomDialogNetworkRequest(this, getActivity());
            customDialogNetworkRequest.makePostRequestObjetMap(Constants.RESEND_OTP_DMT_REQUEST, true, map, Constants.RESEND_OTP_DMT_REQUEST_CONSTANT, "");
        }
    }

    /**
     * Sends the reset request. The MPIN is taken from the confirm field, which validation has
     * already matched to the MPIN field, and is sent only as its SHA-256 hex. The plain OTP is
     * never sent, only its master hash built from the current seed and hashCount. The reply
     * arrives in onResult under RESULT_CODE_REGISTER_SENDER.
     */
    private void hitForgotMpin() {
        NetworkRequestClass requestClass = new NetworkRequestClass(this, getActivity());
        HashMap<String, String> map = CommonUtility.getBasicUrlParams(getActivity());
        map.put("senderMobile", edSenderMobile.getText().toString());
        map.put("senderName", edSenderName.getText().toString());
        map.put("mpin", getHashedString(edSenderConfirmMpin.getText().toString()));
        map.put("otp", getMasterHash(Integer.parseInt(hashCount), seed, edOTP.getText().toString()));
        map.put("token", CommonUtility.getAuth());
        map.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(Constants.BC_AGENT_ID_KEY, ""));
        map.put("ConfiguredBc", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("allowed_bc", ""));
        map.put("requestSource", "RegisterSender");

        requestClass.makePostRequest(Constants.REGISTER_SENDER_021, true, map, Constants.RESULT_CODE_REGISTER_SENDER);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The root view must be focusable and focused to receive key events. The back key is
            // handled on ACTION_UP, so one press dismisses the dialog once and returning true
            // stops it going further.
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        try {
                            dismiss();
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

    @Override
    public void onResult(String resultArray, String resultCode) {
        try {
            // The reply must be a JSON object. Any parse error is logged and nothing else happens,
            // so the dialog stays open.
            JSONObject json = new JSONObject(resultArray);
            json.optString("responseCode");
            String responseStatus = json.optString("responseStatus");
            if (resultCode.equalsIgnoreCase(Constants.RESULT_CODE_REGISTER_SENDER)) {
                // When responseStatus equals "SU", the server's description is shown. After the
                // user acknowledges the alert, the sender list is refreshed if hitBeneList is set,
                // and then the dialog is dismissed; each step is guarded separately so a failed
                // refresh still closes the dialog.
                if (responseStatus.equals("SU")) {
                    AlertManagerKt.showAlertDialog(mContext, "", json.optString("responseDesc"), () -> {
                        try {
                            if (hitBeneList) {
                                ((SenderActivity) mContext).hitSendlistService();
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            dismiss();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        return null;
                    });
                } else {
                    handleFaliour(json);
                }
            } else if (resultCode.equals(Constants.RESEND_OTP_DMT_REQUEST_CONSTANT)) {
                try {
                    if (responseStatus.equals("SU")) {
                        // On a successful resend, the seed and hashCount are read from the nested
                        // "payload" JSON string. The next submit will hash the OTP with these new
                        // values.
                        String payload = json.optString("payload");
                        JSONObject jsonObject = new JSONObject(payload);
                        seed = jsonObject.optString("seed");
                        hashCount = jsonObject.optString("hashCount");
                    } else {
                        handleFaliour(json);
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
     * prevChar + 1 == currentChar compares character codes, so a counter records successive +1
     * steps and resets otherwise. Two steps means three ascending characters. For "1235", '1'
     * follows code 0 (counter 0), '2' follows '1' (counter 1), and '3' follows '2' (counter 2), so
     * the method returns true. "1357", descending "321" and the empty string all return false.
     */
    public static boolean validateConsecutiveSeq(String epin) {
        char[] charArray = epin.toCharArray();
        int counter = 0;
        char prevChar = 0;
        boolean hasConsecutiveChars = false;
        for (char currentChar : charArray) {
            if (prevChar + 1 == currentChar) {
                counter = counter + 1;
            } else {
                counter = 0;
            }
            if (counter >= 2) {
                hasConsecutiveChars = true;
                break;
            }
            prevChar = currentChar;
        }
        return hasConsecutiveChars;
    }

    /**
     * getString is used for the response code, so a reply without that key throws. The exception
     * is logged and no alert is shown. A code equal to LOGOUT_RESPONSE_CODE logs the user out and
     * clears the task; any other code shows responseDesc.
     */
    private void handleFaliour(JSONObject json) {
        try {
            String responseCode = json.getString(Constants.RESPONSE_CODE_OTP_SERVICE);
            if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
            } else {
                AlertManagerKt.showAlertDialog(this, "", json.optString("responseDesc"));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 25 delivers a "pin" extra that fills both MPIN fields, so the match check
        // passes. A null intent throws, and the exception is caught and logged.
        if (resultCode == 25) {
            try {
                String pin = data.getStringExtra("pin");
                edSenderMpin.setText(pin);
                edSenderConfirmMpin.setText(pin);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Returns the lowercase hex SHA-256 of the UTF-8 bytes, always 64 characters. Adding 0x100
     * before formatting forces three hex digits, and substring(1) keeps the last two, so byte 0x0a
     * gives "10a" and then "0a", keeping the leading zero. Any exception returns "".
     */
    public String getHashedString(String messageToHash) {
        MessageDigest md = null;
        String hashCode = "";
        try {
            md = MessageDigest.getInstance("SHA-256");
            StringBuffer hexString = new StringBuffer();
            md.update(messageToHash.getBytes(Charset.forName("UTF-8")));
            byte byteData[] = md.digest();
            for (int i = 0; i < byteData.length; i++) {
                hexString.append(Integer.toString((byteData[i] & 0xff) + 0x100, 16).substring(1));
            }
            hashCode = hexString.toString();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return hashCode;
    }

    /**
     * Starts from the SHA-256 hex of the OTP. Each round inserts the seed into the current hex at
     * index hashCount and rehashes, counting down to 1. For hashCount 2, the first round inserts
     * at index 2 and the second at index 1. If hashCount exceeds the hex length of 64, substring
     * throws in that round, the exception is logged and the hash is left unchanged for it. A
     * hashCount of 0 or less returns the plain OTP hash.
     */
    public String getMasterHash(int hashCount, String seed, String userAuth) {
        String hashedUserAuth = "";
        hashedUserAuth = getHashedString(userAuth);
        for (; hashCount > 0; hashCount--) {
            try {
                String temp = hashedUserAuth.substring(0, hashCount) + seed + hashedUserAuth.substring(hashCount);
                hashedUserAuth = getHashedString(temp);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        return hashedUserAuth;
    }

}
