/*
 * Shows a dialog that collects a refund OTP and returns it through the RefundOTPInterface callback
 * given to the constructor. onCreateView sets a fixed prompt and starts a two-minute countdown.
 * When the countdown ends, the countdown text is hidden and the resend control is shown. onClick
 * sends the trimmed OTP through refundOTPSend or asks for a new one through refundResendOTP, and
 * the dialog closes in both cases. onStart sizes the window to 95% of the screen width, and
 * onDestroy stops the timer. Failures throughout are logged to Crashlytics instead of being
 * thrown.
 */
package spice.mudra.fragment;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import java.util.HashMap;
import java.util.regex.Pattern;

import spice.mudra.application.MudraApplication;
import spice.mudra.interfaces.RefundOTPInterface;
import spice.mudra.model.TransacConfirmResponse;
import spice.mudra.utils.Constants;
import spice.mudra.utils.CustomTypefaceSpan;
import spice.mudra.utils.NetworkRequestClass;

public class RefundOTPVerify extends DialogFragment implements View.OnClickListener {

    /**
     * Set in onAttach and used for toasts, resources and font assets, so it is null until the
     * fragment is attached.
     */
    private Context mContext;
    private RefundOTPInterface mBeneAdditionInterface;
    TextInputLayout til;
    NetworkRequestClass request;
    String authType = "", showTimer = "";
    TextView panDescText;
    Button nextButton;
    HashMap<String, String> map;
    private TransacConfirmResponse transacConfirmResponse;
    private LinearLayout resendOTP;
    /**
     * Created and started in onCreateView. It is cancelled on submit, when it finishes, and in
     * onDestroy.
     */
    private CountDownTimer mTimer;
    TextView countDownTimer;
    private String reqForModule = "";
    String valueToSend = "";

  /**
   * Only this constructor sets the callback and module; a fragment recreated by the framework uses
   * the no-arg constructor and leaves mBeneAdditionInterface null; its buttons then only close it
   * with an error message, since no host implements RefundOTPInterface (the adapters do).
   */
  @SuppressLint("ValidFragment")
  public RefundOTPVerify(RefundOTPInterface beneAdditionInterface, String reqForModule) {
    mBeneAdditionInterface = beneAdditionInterface;
    this.reqForModule = reqForModule;
  }
  public RefundOTPVerify(){

  }
    EditText panNumberEditText;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The deprecated Activity overload is still called by the framework on attach, so mContext
        // is set before onCreateView reads it.
        mContext = activity;
    }

  Pattern pattern;

  @Override
  public void onClick(View v) {
    // This guard runs before either button is checked, so a missing callback blocks both submit
    // and resend.
    if (mBeneAdditionInterface == null) {
      Toast.makeText(mContext, getResources().getString(R.string.something_wrong), Toast.LENGTH_LONG).show();
      dismiss();
      return;
    }
    if (v == nextButton) {
      try {
        // Trimming first means an OTP of only spaces counts as empty and stops here without
        // dismissing.
        if ("".equalsIgnoreCase(panNumberEditText.getText().toString().trim())) {
          Toast.makeText(mContext, getResources().getString(R.string.please_enter_OTP), Toast.LENGTH_LONG).show();
          return;
        }
        try {
          MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Refund OTP submitted", "Clicked", "Refund OTP submitted");
        }catch (Exception e){
          Crashlytics.logException(e);
        }
        // mTimer is null if onCreateView failed before creating it; the resulting exception is
        // logged and submission continues.
        try {
          mTimer.cancel();
        } catch (Exception e) {
          Crashlytics.logException(e);
        }

        // dismiss runs only if refundOTPSend returns normally; if the callback throws, the dialog
        // stays open.
        try {
          mBeneAdditionInterface.refundOTPSend(panNumberEditText.getText().toString().trim());
          RefundOTPVerify.this.dismiss();
        } catch (Exception e) {
          Crashlytics.logException(e);
        }
      } catch (Exception e) {
        Crashlytics.logException(e);
      }
    }else if(v == resendOTP) {
      // The dialog is dismissed before the callback runs. The separate try blocks let
      // refundResendOTP still run if dismiss throws.
      try {
        RefundOTPVerify.this.dismiss();
      } catch (Exception e) {
        Crashlytics.logException(e);
      }
      try {
        mBeneAdditionInterface.refundResendOTP();
      } catch (Exception e) {
        Crashlytics.logException(e);
      }
    }
  }

    /**
     * Parses the HTML text and spans the robotoLight font over its whole length. If the asset
     * cannot be loaded, the text is set without the custom font.
     */
    private void applyFontToMenuItem(String mi) {
        try {
            Typeface font = Typeface.createFromAsset(mContext.getAssets(), "fonts/robotoLight.ttf");
            SpannableString mNewTitle = new SpannableString(Html.fromHtml(mi));
            mNewTitle.setSpan(new CustomTypefaceSpan("", font), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            panDescText.setText(mNewTitle);
        } catch (Exception e) {
            panDescText.setText(Html.fromHtml(mi));
            Crashlytics.logException(e);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        try {
            // A title feature must be requested before the dialog has content, which is why this
            // happens here and not in onCreateView.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return dialog;
    }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_bene_addition_dialog, container, false);

    try {
      // Clears the window background so the layout draws its own shape, keeps the keyboard hidden
      // at first, and applies the shared dim level.
      getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
      getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
      getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
    } catch (Exception e) {
      Crashlytics.logException(e);
    }

    try {
      // Turns off the default back and outside-touch cancel. Back is still handled explicitly by
      // the key listener set in onResume.
      setCancelable(false);
      nextButton = (Button) v.findViewById(R.id.nextButton);
      resendOTP = (LinearLayout) v.findViewById(R.id.resendOTP);
      countDownTimer = (TextView) v.findViewById(R.id.countDownTimer);
      nextButton.setOnClickListener(this);
      resendOTP.setOnClickListener(this);
      panNumberEditText = (EditText) v.findViewById(R.id.panNumberEditText);
      panDescText = (TextView) v.findViewById(R.id.panDescText);

      panDescText.setText("An OTP has been sent to the sender mobile number. Please enter that OTP below.");
      panNumberEditText.setHint(mContext.getResources().getString(R.string.enter_otp_small));

      // 120000 ms with a 1000 ms interval gives about 120 ticks over two minutes.
      mTimer = new CountDownTimer(Integer.parseInt("120000"), 1000) {
        public void onFinish() {
          try {
            // Swaps the countdown text for the resend control once the wait is over.
            mTimer.cancel();
            countDownTimer.setVisibility(View.GONE);
            resendOTP.setVisibility(View.VISIBLE);
          } catch (Exception e) {
            Crashlytics.logException(e);
          }
        }

        public void onTick(long millisUntilFinished) {
          try {
            // Example: 95400 ms left becomes 95 s, which is shown as 01:35 (95 / 60 = 1, 95 % 60 =
            // 35).
            int seconds = (int) (millisUntilFinished / 1000);
            countDownTimer.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
          } catch (Exception e) {
            Crashlytics.logException(e);
          }
        }
      }.start();
    } catch (Exception e) {
      Crashlytics.logException(e);
    }


    return v;
  }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (mTimer != null)
                mTimer.cancel();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // The action is not checked, so the dialog is dismissed on the first back
                    // event and every back event is consumed.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        RefundOTPVerify.this.dismiss();
                        return true;
                    } else
                        return false;
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            Dialog dialog = getDialog();
            //----- Width is 95% of screen, Height wraps content ----//
            if (dialog != null) {
                int width = mContext.getResources().getDisplayMetrics().widthPixels;
                // Example: a display 1080 px wide gives a dialog 1026 px wide, with height
                // following the content.
                dialog.getWindow().setLayout((int) (width * 0.95F), WindowManager.LayoutParams.WRAP_CONTENT);

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
