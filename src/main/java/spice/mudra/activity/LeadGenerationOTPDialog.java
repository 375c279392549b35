/*
 * Shows a countdown dialog in which the user types an OTP, then hands the value, or a resend
 * request, to a BeneAdditionInterface. The caller passes waitTime and waitDesc in the fragment
 * arguments. onCreateView shows waitDesc as the message and counts down waitTime milliseconds,
 * revealing the resend control when the timer ends. The submit button cancels the timer, calls
 * beneOTPSend and dismisses, while the resend control dismisses and calls resendOTP. onAttach must
 * run before the view is built, because toasts, font loading and window sizing all use the context
 * it stores.
 */
package spice.mudra.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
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
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import java.util.HashMap;
import java.util.regex.Pattern;

import spice.mudra.interfaces.BeneAdditionInterface;
import spice.mudra.utils.Constants;
import spice.mudra.utils.CustomTypefaceSpan;
import spice.mudra.utils.NetworkRequestClass;

/**
 * OTP entry dialog that sends the typed value to the BeneAdditionInterface, or asks it to resend.
 * It takes the interface given to the second constructor, or, re-created with the no-arg
 * constructor, its host activity.
 */
public class LeadGenerationOTPDialog extends DialogFragment implements View.OnClickListener {

    TextView countDownTimer, panDescText;

    Button nextButton;
    EditText panNumberEditText;
    TextInputLayout til;
    Pattern pattern;
    HashMap<String, String> map;
    /**
     * showTimer is never assigned in this class, so it stays "Y" and the countdown starts.
     */
    String authType = "", showTimer = "Y";
    NetworkRequestClass request;
    String valueToSend = "";
    private LinearLayout resendOTP;
    private String hashCount;
    private String otpAccType;
    /**
     * Created in onCreateView; the submit click, onFinish and onDestroy each cancel it.
     */
    private CountDownTimer mTimer;
    private BeneAdditionInterface mBeneAdditionInterface;
    private String seed, OT;
    private String waitTime;
    private String waitDesc;
    /**
     * Set in onAttach; used for toasts, the font asset and the screen width.
     */
    private Context mContext;
    private ProgressBar process_dialog;

    /**
     * No-arg constructor used when the system re-creates the fragment; the callback is then filled
     * in by onAttach.
     */
    public LeadGenerationOTPDialog(){

    }

    /**
     * Takes the callback directly; the ValidFragment suppression covers this non-default
     * constructor, which the system does not call on re-creation.
     */
    @SuppressLint("ValidFragment")
    public LeadGenerationOTPDialog(BeneAdditionInterface mBeneAdditionInterface) {
        this.mBeneAdditionInterface=mBeneAdditionInterface;

    }


    /**
     * Parses waitDesc as HTML and spans the whole text with the Roboto Light font from assets; if
     * loading or styling fails, the catch sets the unstyled HTML text instead.
     */
    private void applyFontToMenuItem(String waitDesc) {
        try {
            Typeface font = Typeface.createFromAsset(mContext.getAssets(), "fonts/robotoLight.ttf");
            SpannableString mNewTitle = new SpannableString(Html.fromHtml(waitDesc));
            mNewTitle.setSpan(new CustomTypefaceSpan("", font), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            panDescText.setText(mNewTitle);
        } catch (Exception e) {
            panDescText.setText(Html.fromHtml(waitDesc));
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        // A dialog that the system re-created with the no-arg constructor reports to its host.
        if (mBeneAdditionInterface == null && activity instanceof BeneAdditionInterface)
            mBeneAdditionInterface = (BeneAdditionInterface) activity;
    }

    @Override
    public void onClick(View v) {
       // Views are compared by identity, because this one listener serves both the submit button
       // and the resend layout.
       if(v==nextButton){
           try {
               // Blank or whitespace-only input only shows a toast and keeps the dialog open.
               if (panNumberEditText.getText().toString().trim().equalsIgnoreCase("")) {
                   Toast.makeText(mContext, getString(R.string.enter_mpin_otp), Toast.LENGTH_LONG).show();
               } else {
                   try {
                       // Stopping the timer first keeps onFinish from touching the views after
                       // dismissal; a failure here is logged and the send still goes ahead.
                       mTimer.cancel();
                   } catch (Exception e) {
                       Crashlytics.logException(e);
                   }

                   try {
                   // Sends the trimmed OTP with 1 and null as the other arguments; the dialog is
                   // dismissed only if this call returns without throwing.
                   mBeneAdditionInterface.beneOTPSend(panNumberEditText.getText().toString().trim(), 1,null);
                   this.dismiss();
                   } catch (Exception e) {
                       Crashlytics.logException(e);
                   }
               }
           } catch (Exception e) {
               Crashlytics.logException(e);
           }
       }else if (v==resendOTP){
           try {
               // Dismissal and the callback sit in separate try blocks, so resendOTP is still
               // called if dismissing fails.
               this.dismiss();
           }
           catch (Exception e){
               Crashlytics.logException(e);
           }
           try{
               mBeneAdditionInterface.resendOTP();
           }catch (Exception e){
               Crashlytics.logException(e);
           }
       }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        try {
            // The no-title feature has to be requested before any content is added, which is why
            // it is set here and not in onCreateView.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View allView = inflater.inflate(R.layout.fragment_bene_addition_dialog, container,
                false);

        try {
            getDialog().getWindow().setBackgroundDrawableResource(
                    android.R.color.transparent);
            getDialog().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // With cancelable off, outside touches and the default back handling do not close the
            // dialog; the back key is handled in onResume instead.
            this.setCancelable(false);

            nextButton = (Button) allView.findViewById(R.id.nextButton);
            resendOTP = (LinearLayout) allView.findViewById(R.id.resendOTP);
            countDownTimer = (TextView) allView.findViewById(R.id.countDownTimer);
            nextButton.setOnClickListener(this);


            resendOTP.setOnClickListener(this);

            panNumberEditText = (EditText) allView.findViewById(R.id.panNumberEditText);
            process_dialog = (ProgressBar) allView.findViewById(R.id.process_dialog);
            // The progress bar shows during the countdown and is hidden by onFinish.
            process_dialog.setVisibility(View.VISIBLE);
            panDescText = (TextView) allView.findViewById(R.id.panDescText);
            try {
                // Null arguments make this throw; the catch logs it, and waitTime and waitDesc
                // stay null.
                seed = getArguments().getString("seed");
                hashCount = getArguments().getString("hashCount");
                OT = getArguments().getString("OT");
                waitTime = getArguments().getString("waitTime");
                waitDesc = getArguments().getString("waitDesc");
                otpAccType = getArguments().getString("otpAccType");
                panNumberEditText.setHint(getResources().getString(R.string.enter_otp_small));

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                applyFontToMenuItem(waitDesc);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // waitTime is read as milliseconds. A null or non-numeric value makes parseInt throw;
            // the outer catch logs it and the dialog shows with no timer, while the views above
            // are already bound.
            mTimer = new CountDownTimer(Integer.parseInt(waitTime), 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    try {
                        // Converts to mm:ss: 125000 ms gives 125 seconds, that is 2 minutes and 5
                        // seconds, shown as "02:05".
                        int seconds = (int) (millisUntilFinished / 1000);
                        int minutes = seconds / 60;
                        seconds = seconds % 60;
                        countDownTimer.setText(String.format("%02d:%02d", minutes, seconds));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void onFinish() {
                    try {
                        // When time runs out, the progress bar and countdown are hidden and the
                        // resend control is shown.
                        mTimer.cancel();
                        process_dialog.setVisibility(View.GONE);
                        countDownTimer.setVisibility(View.GONE);

                        resendOTP.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

            };
            if (showTimer.equalsIgnoreCase("Y")) {
                mTimer.start();
            } else {
                countDownTimer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        return allView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Cancels the timer so no tick reaches the views after the fragment is gone; mTimer is
            // null if onCreateView failed before creating it.
            if (mTimer != null)
                mTimer.cancel();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The back key dismisses the dialog even though cancelable was turned off, and
            // returning true consumes the key.
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {

                    if (keyCode == KeyEvent.KEYCODE_BACK) {

                        LeadGenerationOTPDialog.this.dismiss();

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

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        try {
            Dialog dialog = getDialog();
            if (dialog != null) {
                // Sizes the window to 95 percent of the screen width, with the height wrapping the
                // content: a 1080-pixel-wide screen gives 1026 pixels.
                int width = mContext.getResources().getDisplayMetrics().widthPixels;
                dialog.getWindow().setLayout((int) (width * 0.95f), ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

}
