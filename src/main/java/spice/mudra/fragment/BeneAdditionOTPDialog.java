/*
 * Collects an OTP or MPIN in a non-cancelable dialog and hands it to a BeneAdditionInterface
 * listener. onCreateView picks the mode from the "TYPE" argument. ACTIVE_INITIATE and KYC_OTP
 * carry an OTP id and a wait time. Any other value is the transaction-auth mode, which uses
 * authType, an optional timer, a numeric VALUE_SEND and a parcelable TransacConfirmResponse. A
 * CountDownTimer shows mm:ss and, when it finishes, replaces the countdown with the resend row.
 * Submit checks for input, cancels the timer, calls the beneOTPSend overload for the mode and
 * dismisses. Resend dismisses first and then asks the listener to resend in a mode-specific way.
 */
package spice.mudra.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import java.util.HashMap;
import java.util.regex.Pattern;

import spice.mudra.interfaces.BeneAdditionInterface;
import spice.mudra.model.TransacConfirmResponse;
import spice.mudra.utils.Constants;
import spice.mudra.utils.CustomTypefaceSpan;
import spice.mudra.utils.NetworkRequestClass;

public class BeneAdditionOTPDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Set in onAttach; used for fonts, toasts and screen width.
     */
    private Context mContext;
    Button nextButton;
    private LinearLayout resendOTP;
    EditText panNumberEditText;
    TextInputLayout til;
    Pattern pattern;
    TextView countDownTimer;
    /**
     * These three are filled only in the transaction-auth mode; in the two OTP modes they keep
     * their empty defaults.
     */
    String authType = "", showTimer = "", valueToSend = "";
    HashMap<String, String> map;
    NetworkRequestClass request;
    /**
     * waitTime is in milliseconds and defaults to "120000" (two minutes) in onCreateView. A
     * missing waitTime argument in an OTP mode gives null, which makes parseInt throw inside the
     * outer try, so mTimer is never created.
     */
    String waitTime, waitDesc, autoRead;
    /**
     * Read from the "otpId" argument in ACTIVE_INITIATE mode but from "ot" in KYC_OTP mode.
     */
    String otpId;
    String type = "";
    private CountDownTimer mTimer;
    TextView panDescText;
    private TransacConfirmResponse transacConfirmResponse;

    private BeneAdditionInterface mBeneAdditionInterface;

    /**
     * The listener is passed only through this constructor; after the system recreates the
     * fragment through the no-arg constructor, mBeneAdditionInterface is null and submit or resend
     * only close it with an error message.
     */
    @SuppressLint("ValidFragment")
    public BeneAdditionOTPDialog(BeneAdditionInterface beneAdditionInterface) {
        mBeneAdditionInterface = beneAdditionInterface;
    }

    public BeneAdditionOTPDialog() {

    }

    /**
     * Renders the HTML text des into panDescText with the robotoLight font over its whole length;
     * if the font or span fails, the same HTML is shown without the custom font.
     */
    private void applyFontToMenuItem(String des) {
        Typeface font = null;
        try {
            font = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + "robotoLight.ttf");
            SpannableString mNewTitle = new SpannableString(Html.fromHtml(des));
            mNewTitle.setSpan(new CustomTypefaceSpan("", font), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            panDescText.setText(mNewTitle);
        } catch (Exception e) {
            panDescText.setText(Html.fromHtml(des));
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onAttach(Activity acitivity) {
        super.onAttach(acitivity);
        this.mContext = acitivity;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, neither submit nor resend has anywhere to go, so the dialog shows an
        // error and closes.
        if (mBeneAdditionInterface == null) {
            Toast.makeText(mContext, getString(R.string.something_wrong), Toast.LENGTH_LONG).show();
            dismiss();
            return;
        }
        if (v == nextButton) {
            try {
                // Empty or whitespace-only input keeps the dialog open. The OTP modes ask for an
                // OTP; the transaction mode asks for an OTP or MPIN.
                if (panNumberEditText.getText().toString().trim().equalsIgnoreCase("")) {
                    if (type != null && (type.equalsIgnoreCase("ACTIVE_INITIATE") || type.equalsIgnoreCase("KYC_OTP"))) {
                        Toast.makeText(mContext, getString(R.string.please_enter_OTP), Toast.LENGTH_LONG).show();
                    } else
                        Toast.makeText(mContext, getString(R.string.enter_mpin_otp), Toast.LENGTH_LONG).show();
                } else {
                    try {
                        // In its own try because mTimer is null when the wait time could not be
                        // parsed; submit still goes ahead.
                        mTimer.cancel();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    if (type != null && type.equalsIgnoreCase("ACTIVE_INITIATE")) {
                        mBeneAdditionInterface.beneOTPSend(panNumberEditText.getText().toString().trim(), otpId);
                    } else if (type != null && type.equalsIgnoreCase("KYC_OTP")) {
                        mBeneAdditionInterface.beneOTPSend(panNumberEditText.getText().toString().trim(), otpId);
                    } else {
                        // Transaction mode passes VALUE_SEND as an Integer, e.g. "3" becomes 3. A
                        // missing or non-numeric value throws before dismiss, so the dialog stays
                        // open.
                        mBeneAdditionInterface.beneOTPSend(panNumberEditText.getText().toString().trim(), Integer.valueOf(valueToSend), transacConfirmResponse);
                    }
                    dismiss();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v == resendOTP) {
            try {
                dismiss();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            if (type != null && type.equalsIgnoreCase("ACTIVE_INITIATE")) {
                try {
                    mBeneAdditionInterface.beneOTPSend("", otpId);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (type != null && type.equalsIgnoreCase("KYC_OTP")) {
                try {
                    mBeneAdditionInterface.beneOTPSend("RESEND", otpId);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else {
                try {
                    mBeneAdditionInterface.resendOTP();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        try {
            // The title feature has to be requested before the dialog gets content, so it is done
            // while the dialog is being created.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bene_addition_dialog, container, false);
        try {
            getDialog().getWindow().setBackgroundDrawableResource(
                    android.R.color.transparent);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Blocks the default cancel; the back key is still handled by the key listener set in
            // onResume.
            setCancelable(false);
            nextButton = (Button) view.findViewById(R.id.nextButton);
            resendOTP = (LinearLayout) view.findViewById(R.id.resendOTP);
            countDownTimer = view.findViewById(R.id.countDownTimer);
            nextButton.setOnClickListener(this);
            resendOTP.setOnClickListener(this);
            panNumberEditText = (EditText) view.findViewById(R.id.panNumberEditText);
            panDescText = view.findViewById(R.id.panDescText);
            waitTime = "120000";
            // getArguments() is required here; if it is null, everything after this line is
            // skipped by the outer catch, leaving the timer unset.
            type = getArguments().getString("TYPE");
            if (type != null && type.equalsIgnoreCase("ACTIVE_INITIATE")) {
                try {
                    waitTime = getArguments().getString("waitTime");
                    waitDesc = getArguments().getString("waitDesc");
                    otpId = getArguments().getString("otpId");
                    autoRead = getArguments().getString("autoRead");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    applyFontToMenuItem("Activate Sender");
                    panNumberEditText.setHint(R.string.enter_otp_small);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (type != null && type.equalsIgnoreCase("KYC_OTP")) {
                getArguments().getString("authMessage");
                waitTime = getArguments().getString("waitTime");
                waitDesc = getArguments().getString("waitDesc");
                otpId = getArguments().getString("ot");
                try {
                    panNumberEditText.setHint(R.string.enter_otp_small);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
                try {
                    applyFontToMenuItem(waitDesc);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } else {
                // Transaction-auth mode: the message, response data, auth type, timer flag and
                // value all come from the arguments.
                String authMessage = getArguments().getString("authMessage");
                try {
                    transacConfirmResponse = getArguments().getParcelable("data");
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

                try {
                    authType = getArguments().getString("authType");
                    showTimer = getArguments().getString("SHOW_TIMER");
                    valueToSend = getArguments().getString("VALUE_SEND");

                    // The hint follows authType: "B" asks for OTP or MPIN, "M" for MPIN and "O"
                    // for OTP; other values keep the layout hint, and a null authType is caught
                    // after the three values above are already read.
                    if (authType.equalsIgnoreCase("B")) {
                        panNumberEditText.setHint(getResources().getString(R.string.enter_otp_mpin));
                    } else if (authType.equalsIgnoreCase("M")) {
                        panNumberEditText.setHint(getResources().getString(R.string.enter_mpin));
                    } else if (authType.equalsIgnoreCase("O")) {
                        panNumberEditText.setHint(R.string.enter_otp_small);
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
                try {
                    applyFontToMenuItem(authMessage);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

            }

            // Ticks every 1000 ms, and each tick turns the remaining time into mm:ss; e.g. 75400
            // ms becomes 75 s, shown as "01:15".
            mTimer = new CountDownTimer(Integer.parseInt(waitTime), 1000) {

                public void onTick(long millisUntilFinished) {
                    try {
                        int finished = (int) (millisUntilFinished / 1000);
                        countDownTimer.setText(String.format("%02d:%02d", finished / 60, finished % 60));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }

                // When time runs out, the countdown is hidden and the resend row is shown.
                public void onFinish() {
                    try {
                        mTimer.cancel();
                        countDownTimer.setVisibility(View.GONE);
                        resendOTP.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }
            };
            // Both OTP modes always show and start the countdown. Transaction mode starts it only
            // when SHOW_TIMER is "Y" in any case, and otherwise hides the countdown.
            if (type != null && type.equalsIgnoreCase("ACTIVE_INITIATE")) {
                countDownTimer.setVisibility(View.VISIBLE);
                mTimer.start();
            } else if (type != null && type.equalsIgnoreCase("KYC_OTP")) {
                countDownTimer.setVisibility(View.VISIBLE);
                mTimer.start();
            } else {
                if (showTimer.equalsIgnoreCase("Y")) {
                    mTimer.start();

                } else {
                    countDownTimer.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return view;
    }


    /**
     * Cancelling here stops later ticks and the finish callback from touching views after the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (mTimer != null) {
                mTimer.cancel();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Returning true consumes the back key after dismissing, so back closes the dialog
            // even though it is non-cancelable.
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismiss();
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Static accessors expose this instance's resend row and timer.
     */
    public static LinearLayout getResendOTP(BeneAdditionOTPDialog dialogueFragment) {
        return dialogueFragment.resendOTP;
    }

    public static CountDownTimer getTimer(BeneAdditionOTPDialog dialogueFragment) {
        return dialogueFragment.mTimer;
    }

    @Override
    public void onStart() {
        super.onStart();

        try {
            Dialog dialog = getDialog();
            if (dialog != null) {
                int width = mContext.getResources().getDisplayMetrics().widthPixels;
                // Sets the width to 95% of the screen, e.g. 1080 px gives 1026 px, with height
                // fitted to content. ColorDrawable(0) is fully transparent, so only the layout's
                // own background shows.
                dialog.getWindow().setLayout((int) (0.95f * width), ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

}
