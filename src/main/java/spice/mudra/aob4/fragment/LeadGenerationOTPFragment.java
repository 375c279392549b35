/*
 * Shows an OTP entry screen for the lead-generation flow, with a countdown before resend is
 * offered. It works with the host activity, which it always casts to AOBLeadGenerationActivity.
 * Arguments supply the wait time, the description text and otpAccType, which decides whether the
 * host's startGoogleAuth runs and whether manual entry is shown. While the timer runs the host's
 * otpflag is 1, and every path that stops the timer sets it back to 0. A typed OTP goes to the
 * host's beneOTPSend and a resend tap goes to its resendOTP. The host can fill the field through
 * setotp.
 */
package spice.mudra.aob4.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import java.util.HashMap;
import java.util.regex.Pattern;

import spice.mudra.aob4.AOBLeadGenerationActivity;
import spice.mudra.interfaces.BeneAdditionInterface;
import spice.mudra.utils.NetworkRequestClass;

public class LeadGenerationOTPFragment extends Fragment implements View.OnClickListener {
    private Context mContext;
    Button nextButton;
    /**
     * Built in onCreateView from waitTime. It is cancelled on submit, on back, when it finishes
     * and in onDestroy, and each of these also clears the host's otpflag.
     */
    private CountDownTimer mTimer;
    NetworkRequestClass request;
    TextView panDescText;
    TextInputLayout til;
    Pattern pattern;
    TextView countDownTimer;
    EditText panNumberEditText;
    String authType = "";
    HashMap<String, String> map;
    private ProgressBar process_dialog;
    private ImageView passwordeye, backIV;
    private RelativeLayout resend_layout, otpLayout;
    private TextView resendOTP, mobileTxt, otpText;

    public LeadGenerationOTPFragment() {}

    /**
     * These static accessors let the anonymous listeners and the timer below reach private state
     * through the outer instance.
     */
    public static Context getFragmentContext(LeadGenerationOTPFragment fragment) {
        return fragment.mContext;
    }

    public static CountDownTimer getTimer(LeadGenerationOTPFragment fragment) {
        return fragment.mTimer;
    }

    public static ImageView getPasswordEye(LeadGenerationOTPFragment fragment) {
        return fragment.passwordeye;
    }

    public static TextView getResendOTP(LeadGenerationOTPFragment fragment) {
        return fragment.resendOTP;
    }

    public static RelativeLayout getResendLayout(LeadGenerationOTPFragment fragment) {
        return fragment.resend_layout;
    }

    public static boolean getStatusPassword(LeadGenerationOTPFragment fragment) {
        return fragment.statusPassword;
    }

    public static void setStatusPassword(LeadGenerationOTPFragment fragment, boolean i) {
        fragment.statusPassword = i;
    }

    /**
     * Starts as "Y". Any other value makes onCreateView hide the countdown instead of starting the
     * timer, which leaves otpflag untouched.
     */
    String showTimer = "Y";
    String valueToSend = "";
    /**
     * otpAccType defaults to "A" but is overwritten from the arguments. Bundle.getString returns
     * null for an absent key, and the equalsIgnoreCase checks below then throw into their catch
     * blocks.
     */
    private String hashCount, waitTime, waitDesc, OT, otpAccType = "A";
    private String seed;
    /**
     * True while the OTP is masked; the eye button flips it.
     */
    private boolean statusPassword = true;
    /**
     * Stays true until setotp fills the field, and is sent with each submit so the host can tell
     * typed OTPs from filled ones.
     */
    private boolean isOtpEnteredManually = true;
    private View lineView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    public void onClick(View view) {
        if (view == nextButton) {
            try {
                // A blank or whitespace-only entry only shows a toast and sends nothing.
                if (!panNumberEditText.getText().toString().trim().equalsIgnoreCase("")) {
                    try {
                        // If mTimer is null, the exception is caught here and the otpflag reset is
                        // skipped, but the send below still runs.
                        mTimer.cancel();
                        ((AOBLeadGenerationActivity) mContext).otpflag = 0;
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    ((AOBLeadGenerationActivity) mContext).beneOTPSend(panNumberEditText.getText().toString().trim(), 1, null, isOtpEnteredManually);
                } else {
                    Toast.makeText(mContext, getString(R.string.enter_mpin_otp), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (view == resendOTP) {
            try {
                // Hides the resend option right after the tap. In this fragment only the timer's
                // onFinish makes it visible again.
                resend_layout.setVisibility(View.GONE);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                ((AOBLeadGenerationActivity) mContext).resendOTP();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.aob_otpfragment, container, false);

        try {
            nextButton = view.findViewById(R.id.nextButton);
            passwordeye = view.findViewById(R.id.passwordeye);
            backIV = view.findViewById(R.id.backIV);
            resend_layout = view.findViewById(R.id.resend_layout);
            otpLayout = view.findViewById(R.id.otpLayout);
            resendOTP = view.findViewById(R.id.resendOTP);
            mobileTxt = view.findViewById(R.id.mobileTxt);
            otpText = view.findViewById(R.id.otpText);
            countDownTimer = view.findViewById(R.id.countDownTimer);
            lineView = view.findViewById(R.id.lineView);

            nextButton.setOnClickListener(this);
            resendOTP.setOnClickListener(this);
            panNumberEditText = view.findViewById(R.id.panNumberEditText);

            // Toggles masking. When statusPassword is true the digits become visible and the flag
            // turns false, and a second tap reverses both. setSelection puts the cursor back at
            // the end after the input type changes.
            passwordeye.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getStatusPassword(LeadGenerationOTPFragment.this)) {
                        getPasswordEye(LeadGenerationOTPFragment.this).setImageResource(R.drawable.eye_active_new);
                        setStatusPassword(LeadGenerationOTPFragment.this, false);
                        panNumberEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        panNumberEditText.setSelection(panNumberEditText.getText().length());
                        Toast.makeText(getFragmentContext(LeadGenerationOTPFragment.this), R.string.otp_visible, Toast.LENGTH_SHORT).show();
                    } else {
                        getPasswordEye(LeadGenerationOTPFragment.this).setImageResource(R.drawable.eye_otp);
                        setStatusPassword(LeadGenerationOTPFragment.this, true);
                        panNumberEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        panNumberEditText.setSelection(panNumberEditText.getText().length());
                        Toast.makeText(getFragmentContext(LeadGenerationOTPFragment.this), R.string.otp_hidden, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            try {
                // If there are no arguments, getArguments returns null and the catch leaves the
                // defaults in place: otpAccType "A" and the other values null.
                seed = getArguments().getString("seed");
                hashCount = getArguments().getString("hashCount");
                OT = getArguments().getString("OT");

                waitTime = getArguments().getString("waitTime");
                waitDesc = getArguments().getString("waitDesc");
                otpAccType = getArguments().getString("otpAccType");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // Types "A" and "B" ask the host to start its Google authentication.
                if (otpAccType.equalsIgnoreCase("A") || otpAccType.equalsIgnoreCase("B")) {
                    ((AOBLeadGenerationActivity) mContext).startGoogleAuth();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // Types "B" and "M" show the entry field, the line and the next button. Any other type
            // hides them, so the OTP cannot be submitted from this screen.
            if (otpAccType.equalsIgnoreCase("B") || otpAccType.equalsIgnoreCase("M")) {
                nextButton.setVisibility(View.VISIBLE);
                otpLayout.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);
            } else {
                nextButton.setVisibility(View.INVISIBLE);
                otpLayout.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
            }

            // waitTime is read as milliseconds, with one tick per second. For 90000 ms left,
            // seconds is 90 and the text reads 01:30. A non-numeric waitTime throws into the outer
            // catch, so the back listener and the timer start below are skipped.
            mTimer = new CountDownTimer(Integer.parseInt(waitTime), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    try {
                        int seconds = (int) (millisUntilFinished / 1000);
                        countDownTimer.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void onFinish() {
                    try {
                        // When time runs out, the countdown is swapped for the resend option. The
                        // host's receiver is unregistered only if the host marks it as registered,
                        // and the mark is then cleared so that back or a later finish does not
                        // unregister it twice. Unregistering twice throws
                        // IllegalArgumentException.
                        getTimer(LeadGenerationOTPFragment.this).cancel();
                        ((AOBLeadGenerationActivity) getFragmentContext(LeadGenerationOTPFragment.this)).otpflag = 0;
                        countDownTimer.setVisibility(View.GONE);
                        getResendOTP(LeadGenerationOTPFragment.this).setVisibility(View.VISIBLE);
                        getResendLayout(LeadGenerationOTPFragment.this).setVisibility(View.VISIBLE);

                        if (((AOBLeadGenerationActivity) getFragmentContext(LeadGenerationOTPFragment.this)).myReceiverIsRegistered) {
                            getFragmentContext(LeadGenerationOTPFragment.this).unregisterReceiver(((AOBLeadGenerationActivity) getFragmentContext(LeadGenerationOTPFragment.this)).myReceiverLead);
                            ((AOBLeadGenerationActivity) getFragmentContext(LeadGenerationOTPFragment.this)).myReceiverIsRegistered = false;
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            };

            backIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The null check covers the case where building the timer failed above.
                        // Back then still clears otpflag, releases the receiver and defers to the
                        // host's onBackPressed.
                        if (getTimer(LeadGenerationOTPFragment.this) != null) {
                            getTimer(LeadGenerationOTPFragment.this).cancel();
                        }
                        ((AOBLeadGenerationActivity) getFragmentContext(LeadGenerationOTPFragment.this)).otpflag = 0;

                        if (((AOBLeadGenerationActivity) getFragmentContext(LeadGenerationOTPFragment.this)).myReceiverIsRegistered) {
                            getFragmentContext(LeadGenerationOTPFragment.this).unregisterReceiver(((AOBLeadGenerationActivity) getFragmentContext(LeadGenerationOTPFragment.this)).myReceiverLead);
                            ((AOBLeadGenerationActivity) getFragmentContext(LeadGenerationOTPFragment.this)).myReceiverIsRegistered = false;
                        }

                        ((AOBLeadGenerationActivity) getFragmentContext(LeadGenerationOTPFragment.this)).onBackPressed();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            try {
                // Shows waitDesc from the arguments; a null value leaves the view empty.
                otpText.setText((waitDesc));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // otpflag is set to 1 just before the timer starts, which marks an OTP wait as running
            // for the host.
            if (showTimer.equalsIgnoreCase("Y")) {
                try {
                    ((AOBLeadGenerationActivity) mContext).otpflag = 1;
                    mTimer.start();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                countDownTimer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Cancelling here stops ticks from writing to views after the fragment is gone.
            // otpflag is reset only when a timer was built.
            if (mTimer != null) {
                mTimer.cancel();
                ((AOBLeadGenerationActivity) mContext).otpflag = 0;
            }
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
    }

    /**
     * Fills the OTP field from outside the fragment; it does nothing before the view is created.
     * isOtpEnteredManually becomes false on this path and is passed along with the next send.
     */
    public void setotp(String otp) {
        if (panNumberEditText != null) {
            panNumberEditText.setText(otp);
            try {
                isOtpEnteredManually = false;
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Fragments are normally rebuilt through the empty constructor, so after system recreation
     * mBeneAdditionInterface stays null. The annotation silences the lint warning about this
     * non-default constructor.
     */
    @SuppressLint("ValidFragment")
    public LeadGenerationOTPFragment(BeneAdditionInterface contextB) {
        this.mBeneAdditionInterface = contextB;
    }

    private BeneAdditionInterface mBeneAdditionInterface;
}
