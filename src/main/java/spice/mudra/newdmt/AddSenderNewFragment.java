/*
 * Collects a new money-transfer sender's mobile number, name, MPIN, OTP, monthly limit and terms
 * consent, checks them when the pay button is tapped, and posts a registration request. The MPIN
 * is sent as one SHA-256 hex digest, and the OTP is sent as a chained digest built from the seed
 * and hashCount. The OTP countdown reveals a resend link, and a successful resend replaces seed
 * and hashCount and restarts the countdown. Every network reply arrives in onResult, keyed by
 * request code. A registration success leads to SenderActivity, a KYC upgrade screen, an alert, or
 * a sender login request whose reply is routed the same way. Text watchers, setMpinAndConfirm and
 * a keyboard layout listener share four flags that decide whether the pay button is visible.
 */
package spice.mudra.newdmt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import in.calnoria.R;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.activity.SenderActivity;
import spice.mudra.activity.UpgradeKycActivity;
import spice.mudra.activity.WebViewActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.model.SenderLoginResponse;
import spice.mudra.model.SenderRegistration;
import spice.mudra.services.UploadAWSData;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

/**
 * Acts as its own click listener and as the VolleyResponse callback, so each request built here
 * names this fragment and returns through onResult with the request code it was sent with.
 */
public class AddSenderNewFragment extends Fragment implements View.OnClickListener, VolleyResponse {

    public Context mContext;
    ImageView check_box;
    /**
     * Consent state of the terms checkbox: the image listener toggles it, and onClick refuses to
     * submit while it is false if sender_tnc_FLAG is "Y".
     */
    public boolean checkFlag;
    private EditText edSenderName, edSendermpin, edSenderconfirmMpin, edSenderotp, edSenderMobileNumber;
    private EditText edMonthlyLimit;
    private Button pay_btn;
    private LinearLayout mResendLayout, termsLayout, llTimerOTP;
    TextView txtTimerTxt;
    /**
     * Countdown length in milliseconds, taken from the sender_otp_interval preference in
     * startOTPTimer; it keeps its previous value (0 before the first run) if reading the
     * preference fails with something other than a number format error.
     */
    long timeInMilisLong;
    private TextView textHeading;
    /**
     * Seed and round count for getMasterHash. They come from the arguments and are overwritten by
     * a successful resend reply or by promptSenderActivity, so the OTP is always hashed with the
     * values of the latest OTP issue.
     */
    private String seed = "";
    private String hashCount = "";
    private String mobileNumber = "";
    /**
     * Flow selector read from the "flagUrl" argument. Value 1 shows the name field and matches the
     * SENDER_REG mandate target. Value 2 posts to REGISTER_SENDER_021, matches SENDER_LOGIN and
     * makes promotUserToKYC send a sender login request. Any other value skips the mandate target
     * checks.
     */
    private int flagUrlMpinCase = 0;
    private String responseDesc = "";
    /**
     * Four readiness flags ANDed together to decide pay button visibility. Name and OTP follow
     * their fields' text, the MPIN flag changes only in setMpinAndConfirm, and the monthly limit
     * flag starts true.
     */
    private boolean isSenderNameThere = false;
    private boolean isOTPThere = false;
    private boolean isCreateMPINThere = false;
    private boolean isMontlyLimitThere = true;
    /**
     * Filled from the session redirect reply and forwarded in the intent built from the session
     * login reply, so they carry state between those two responses.
     */
    private String accessToken;
    private String merchantId;
    /**
     * Status and message split from the registration payload's udf2 value. They are read by the
     * KYC-expiry routing for both the registration and the later sender login replies, and
     * kycStatusMsg is passed on to UpgradeKycActivity.
     */
    String kycLiveStatus = "", kycStatusMsg = "";

    /**
     * These static accessors read and write the fragment's private state. The anonymous listeners
     * below call them with AddSenderNewFragment.this.
     */
    public static boolean getSenderNameThere(AddSenderNewFragment fragment) {
        return fragment.isSenderNameThere;
    }

    public static void setSenderNameThere(AddSenderNewFragment fragment, boolean senderNameThere) {
        fragment.isSenderNameThere = senderNameThere;
    }

    public static boolean getOTPThere(AddSenderNewFragment fragment) {
        return fragment.isOTPThere;
    }

    public static void setOTPThere(AddSenderNewFragment fragment, boolean OTPThere) {
        fragment.isOTPThere = OTPThere;
    }

    public static LinearLayout getResendLayout(AddSenderNewFragment fragment) {
        return fragment.mResendLayout;
    }

    public static LinearLayout getConfirmMPINLayout(AddSenderNewFragment fragment) {
        return fragment.lvConfirmMpin;
    }

    public static LinearLayout getTimerOTPLayout(AddSenderNewFragment fragment) {
        return fragment.llTimerOTP;
    }

    public static Button getPayButton(AddSenderNewFragment fragment) {
        return fragment.pay_btn;
    }

    public static boolean getCreateMPINThere(AddSenderNewFragment fragment) {
        return fragment.isCreateMPINThere;
    }


    public static boolean getMonthlyLimitThere(AddSenderNewFragment fragment) {
        return fragment.isMontlyLimitThere;
    }

    /**
     * Value of the "mode" argument. "PPI" replaces the allowed_bc preference as ConfiguredBc in
     * the register and login requests, and the value is forwarded to SenderActivity.
     */
    String mode = "";

    private TextInputLayout tilMobile, tilName, tilMPIN, tilOTP, tilMonthlyLimit;
    private SenderLoginResponse senderLogin;
    private SenderRegistration senderRegister;
    private LinearLayout lvConfirmMpin;

    /**
     * Keeps the host context for later casts to NewAddSenderActivity and Activity, and for
     * preference reads in callbacks that may run when getActivity() is no longer usable.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /**
     * The order of steps matters here. The arguments are read first so that initView can place
     * mobileNumber and responseDesc. initView then binds the fields before the flag watchers below
     * attach to them. The host must be a NewAddSenderActivity, because the two uncaught casts
     * would otherwise throw.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_sender_fragment, container, false);

        // If the arguments are missing, the exception is logged and the fields keep their empty
        // defaults; flagUrlMpinCase stays 0.
        try {
            seed = getArguments().getString("seed");
            hashCount = getArguments().getString("hashCount");
            mobileNumber = getArguments().getString("mobileNumber");
            responseDesc = getArguments().getString("responseDesc");
            flagUrlMpinCase = getArguments().getInt("flagUrl");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // Read in a separate try so that a failure in the block above does not stop mode from
        // being set.
        try {
            mode = getArguments().getString("mode");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        initView(view);
        ((NewAddSenderActivity) mContext).animateProgress(1, 0, 100);
        ((NewAddSenderActivity) mContext).skipVisibility(View.GONE);

        // Runs on every layout pass of the scroll view, so pay button visibility is recomputed
        // whenever the soft keyboard opens or closes.
        try {
            View activityRootView = view.findViewById(R.id.scrollView);
            activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {

                    Rect r = new Rect();
                    activityRootView.getWindowVisibleDisplayFrame(r);

                    // The part of the root view below the visible frame is taken as the keyboard
                    // height. For example, a root height of 2000 with a visible bottom of 1200
                    // gives 800, which is above the 300 threshold.
                    int heightDiff = activityRootView.getRootView().getHeight() - r.bottom;
                    if (heightDiff > activityRootView.getRootView().getHeight() * 0.15) { // if more than 15% of the screen, its probably a keyboard...
                        // While the keyboard is up, the button appears only once all four
                        // readiness flags hold, matching the checks in the text watchers and in
                        // setMpinAndConfirm.
                        if (getSenderNameThere(AddSenderNewFragment.this) && getOTPThere(AddSenderNewFragment.this)
                                && getCreateMPINThere(AddSenderNewFragment.this) && getMonthlyLimitThere(AddSenderNewFragment.this)) {
                            getPayButton(AddSenderNewFragment.this).setVisibility(View.VISIBLE);
                        } else {
                            getPayButton(AddSenderNewFragment.this).setVisibility(View.GONE);
                        }
                    } else {
                        // With the keyboard closed the button is shown whatever the flags are, and
                        // the next layout pass overrides any GONE set by a watcher.
                        getPayButton(AddSenderNewFragment.this).setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // This is a second watcher on the name field; the error-clearing one was already added by
        // setTextWatcher during initView, and both run on each edit.
        edSenderName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Any non-empty text counts as present. Clearing the field back to length 0 turns
                // the flag off again, which hides the button at once.
                if (charSequence.length() > 0) {
                    setSenderNameThere(AddSenderNewFragment.this, true);
                } else {
                    setSenderNameThere(AddSenderNewFragment.this, false);
                }


                // This is the same four-flag test used by the keyboard listener and
                // setMpinAndConfirm, so typing can hide the button even while the keyboard is
                // closed, until the next layout pass.
                if (getSenderNameThere(AddSenderNewFragment.this) && getOTPThere(AddSenderNewFragment.this)
                        && getCreateMPINThere(AddSenderNewFragment.this) && getMonthlyLimitThere(AddSenderNewFragment.this)) {
                    getPayButton(AddSenderNewFragment.this).setVisibility(View.VISIBLE);
                } else {
                    getPayButton(AddSenderNewFragment.this).setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // OTP presence is tracked the same way as the name, so deleting the last digit makes the
        // button disappear.
        edSenderotp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (charSequence.length() > 0) {
                    setOTPThere(AddSenderNewFragment.this, true);
                } else {
                    setOTPThere(AddSenderNewFragment.this, false);
                }

                if (getSenderNameThere(AddSenderNewFragment.this) && getOTPThere(AddSenderNewFragment.this)
                        && getCreateMPINThere(AddSenderNewFragment.this) && getMonthlyLimitThere(AddSenderNewFragment.this)) {
                    getPayButton(AddSenderNewFragment.this).setVisibility(View.VISIBLE);
                } else {
                    getPayButton(AddSenderNewFragment.this).setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edMonthlyLimit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        return view;
    }

    /**
     * Binds every view, fills the fields from the arguments and preferences, attaches the
     * error-clearing watchers, and starts the OTP countdown as soon as the form is built.
     */
    private void initView(View view) {
        textHeading = (TextView) view.findViewById(R.id.text_form);
        txtTimerTxt = (TextView) view.findViewById(R.id.txtTimerTxt);
        terms_and_cond = (TextView) view.findViewById(R.id.terms_and_cond);
        check_box = (ImageView) view.findViewById(R.id.check_box);
        edSenderMobileNumber = (EditText) view.findViewById(R.id.edSenderMobileNumber);
        // The mobile number is set before setTextWatcher runs, so this initial text does not
        // trigger the error-clearing watcher.
        edSenderMobileNumber.setText(mobileNumber);
        edSenderName = (EditText) view.findViewById(R.id.edSenderName);
        edSendermpin = (EditText) view.findViewById(R.id.edSendermpin);
        edSendermpin.setOnClickListener(this);
        edSenderconfirmMpin = (EditText) view.findViewById(R.id.edSenderconfirmMpin);
        edSenderotp = (EditText) view.findViewById(R.id.edSenderotp);
        edMonthlyLimit = (EditText) view.findViewById(R.id.edMonthlyLimit);
        tilMobile = (TextInputLayout) view.findViewById(R.id.input_mbl);
        tilName = (TextInputLayout) view.findViewById(R.id.input_senderName);
        tilMPIN = (TextInputLayout) view.findViewById(R.id.input_createpin);
        tilOTP = (TextInputLayout) view.findViewById(R.id.input_senderOtp);
        tilMonthlyLimit = (TextInputLayout) view.findViewById(R.id.input_monthly_limit);
        tilMPIN.setOnClickListener(this);
        lvConfirmMpin = (LinearLayout) view.findViewById(R.id.confirm_mpin);
        mResendLayout = (LinearLayout) view.findViewById(R.id.resendOTP);
        llTimerOTP = (LinearLayout) view.findViewById(R.id.llTimerOTP);
        termsLayout = (LinearLayout) view.findViewById(R.id.termsLayout);
        mResendLayout.setOnClickListener(this);
        // This must come after all the EditText and TextInputLayout lookups above, because the
        // watchers reach those layouts through the static accessors.
        setTextWatcher();

        pay_btn = (Button) view.findViewById(R.id.pay_btn);
        pay_btn.setOnClickListener(this);

        // Swaps the checkbox image and flips checkFlag on each tap; the image is the only visible
        // record of consent.
        check_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkFlag == true) {
                    check_box.setImageResource(R.drawable.checkbox_unchecked);
                    checkFlag = false;
                } else {
                    check_box.setImageResource(R.drawable.checkbox_checked);
                    checkFlag = true;
                }
            }
        });

        // The countdown starts when the view is created, so the resend link stays hidden until the
        // configured interval has elapsed.
        startOTPTimer();


        /// TERMS AND COND:-
        if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("sender_tnc_FLAG", "").equalsIgnoreCase("Y")) {
            // The terms block is shown only when the preference flag is "Y"; otherwise the layout
            // is hidden and onClick skips the consent check.
            termsLayout.setVisibility(View.VISIBLE);
            String termsConditionText = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("sender_tnc_text", "");
            // The stored text has the form label|address. The part before the bar becomes the HTML
            // label, and the part after it is the page that WebViewActivity opens on tap.
            String temp[] = termsConditionText.split("\\|");
            String htmlText = temp[0];
            String termsConditionURL = temp[1];
            terms_and_cond.setText(Html.fromHtml(htmlText));
            terms_and_cond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("url", termsConditionURL);
                        intent.putExtra("title", getString(R.string.terms_conditions));
                        startActivity(intent);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

        } else {
            termsLayout.setVisibility(View.GONE);
        }

        try {
            // Pre-fills the monthly limit with default_threshhold_limit. onClick later checks this
            // value against min_threshhold_limit and max_threshhold_limit.
            edMonthlyLimit.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("default_threshhold_limit", ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Shows the description passed in the arguments as the form heading.
            textHeading.setText(responseDesc);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        // Only the flagUrl value 1 shows the name input. For other flows the field stays hidden,
        // and onClick skips the empty-name check.
        if (flagUrlMpinCase == 1) {
            edSenderName.setVisibility(View.VISIBLE);
            tilName.setVisibility(View.VISIBLE);
        } else {
            edSenderName.setVisibility(View.GONE);
            tilName.setVisibility(View.GONE);
        }


        if (flagUrlMpinCase == 2) {
            isMontlyLimitThere = true;
        } else {
            isMontlyLimitThere = true;
        }
    }


    /**
     * Returns the lowercase hex SHA-256 digest of the UTF-8 bytes, always 64 characters long. If
     * hashing fails it returns an empty string, because strs is assigned only after the loop
     * finishes.
     */
    public String getHashedString(String texttoHash) {
        StringBuffer hexString = new StringBuffer();
        String strs = "";
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(texttoHash.getBytes(Charset.forName("UTF-8")));
            byte[] hash = md.digest();
            for (int i = 0; i < hash.length; i++) {
                // Adding 0x100 forces three hex digits so that dropping the first one keeps a
                // leading zero. Byte 0x0a gives 266, which is "10a" and becomes "0a"; byte -1
                // gives 511, which is "1ff" and becomes "ff".
                hexString.append(Integer.toString((hash[i] & 0xff) + 0x100, 16).substring(1));
            }
            strs = hexString.toString();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return strs;
    }

    /**
     * Chains hashCount extra rounds onto a first SHA-256 of s. Each round inserts seed into the
     * current 64-character hex digest at position i and hashes the result again. For a hashCount
     * of 3 the insert positions are 3, then 2, then 1, and a hashCount of 0 returns the single
     * hash.
     */
    public String getMasterHash(int hashCount, String seed, String s) {
        String hashString = "";
        hashString = getHashedString(s);
        for (int i = hashCount; i > 0; i--) {
            try {
                // If i is larger than the digest length (for example a hashCount above 64 on a
                // 64-character digest), substring throws. The exception is logged and that round
                // leaves hashString unchanged.
                hashString = getHashedString(hashString.substring(0, i) + seed + hashString.substring(i));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        return hashString;
    }

    /**
     * Builds and posts the registration form. The reply always comes back to onResult under
     * RESULT_CODE_REGISTER_SENDER, whichever endpoint flagUrlMpinCase selects.
     */
    private void hitSenderSearchAPI() {
        NetworkRequestClass nrc = new NetworkRequestClass(AddSenderNewFragment.this, getActivity());
        HashMap<String, String> map = CommonUtility.getBasicUrlParams(getActivity());
        map.put("senderMobile", edSenderMobileNumber.getText().toString());
        map.put("senderName", edSenderName.getText().toString());
        // The MPIN is taken from the confirm field and sent as one SHA-256 digest.
        // setMpinAndConfirm fills both MPIN fields with the same value.
        map.put("mpin", getHashedString(edSenderconfirmMpin.getText().toString()));
        // The OTP is never sent as plain text; it is chained with the current seed and hashCount.
        // A non-numeric hashCount makes parseInt throw, which onClick's catch logs, and no request
        // is sent.
        map.put("otp", getMasterHash(Integer.parseInt(hashCount), seed, edSenderotp.getText().toString()));
        map.put("token", CommonUtility.getAuth());
        map.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(Constants.BC_AGENT_ID_KEY, ""));
        map.put("mlimit", edMonthlyLimit.getText().toString());

        // A "PPI" mode takes priority; otherwise the agent's allowed_bc preference is sent.
        if (mode != null && mode.equalsIgnoreCase("PPI")) {
            map.put("ConfiguredBc", mode);
        } else {
            map.put("ConfiguredBc", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("allowed_bc", ""));
        }
        map.put("requestSource", "RegisterSender");
        if (flagUrlMpinCase == 2) {
            nrc.makePostRequest(Constants.REGISTER_SENDER_021, Boolean.TRUE, map, Constants.RESULT_CODE_REGISTER_SENDER);
        } else {
            nrc.makePostRequest(Constants.REGISTER_SENDER, Boolean.TRUE, map, Constants.RESULT_CODE_REGISTER_SENDER);
        }
    }

    /**
     * The pay button runs the validations in a fixed order, and the first failure shows a toast
     * and a field error and then stops. The resend link requests a new OTP. Other views routed
     * here, such as the MPIN field and its layout, fall through with no action.
     */
    @Override
    public void onClick(View view) {
        if (view == pay_btn) {
            try {
                String senderName = edSenderName.getText().toString();
                String mpin = edSendermpin.getText().toString();
                String confimpin = edSenderconfirmMpin.getText().toString();
                String otp = edSenderotp.getText().toString();
                String senderMobil = edSenderMobileNumber.getText().toString();
                String monthlyLimit = edMonthlyLimit.getText().toString();


                Pattern sequence = Pattern.compile("(\\d)(\\1){3,}");
                // The empty checks for name and mobile apply only while those fields are visible.
                // The 10-digit length and leading-zero checks run regardless, so "0123456789"
                // passes the length check and fails on the leading zero.
                if (senderName.length() == 0 && edSenderName.getVisibility() == View.VISIBLE) {
                    Toast.makeText(mContext, mContext.getText(R.string.please_enter_beneficiary_name), Toast.LENGTH_LONG).show();
                    tilName.setErrorEnabled(true);
                    tilName.setError(mContext.getText(R.string.please_enter_beneficiary_name));
                } else if (senderMobil.length() == 0 && edSenderMobileNumber.getVisibility() == View.VISIBLE) {
                    Toast.makeText(mContext, mContext.getText(R.string.please_enter_mobile_number), Toast.LENGTH_LONG).show();
                    tilMobile.setErrorEnabled(true);
                    tilMobile.setError(mContext.getText(R.string.please_enter_mobile_number));
                } else if (senderMobil.length() != 10) {
                    Toast.makeText(mContext, mContext.getText(R.string.invalid_mobile_no), Toast.LENGTH_LONG).show();
                    tilMobile.setErrorEnabled(true);
                    tilMobile.setError(mContext.getText(R.string.invalid_mobile_no));
                } else if (senderMobil.startsWith("0")) {
                    Toast.makeText(mContext, mContext.getText(R.string.invalid_mobile_no), Toast.LENGTH_LONG).show();
                    tilMobile.setErrorEnabled(true);
                    tilMobile.setError(mContext.getText(R.string.invalid_mobile_no));
                } else if (monthlyLimit.equalsIgnoreCase("0")) {
                    Toast.makeText(mContext, getString(R.string.please_enter_monthly_limit), Toast.LENGTH_LONG).show();
                    tilMonthlyLimit.setErrorEnabled(true);
                    tilMonthlyLimit.setError(getString(R.string.please_enter_monthly_limit));
                } else if (Float.parseFloat(monthlyLimit) > Float.parseFloat(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("max_threshhold_limit", "")) ||
                        Float.parseFloat(monthlyLimit) < Float.parseFloat(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("min_threshhold_limit", ""))) {
                    // This branch runs when the limit lies outside the configured range. If the
                    // limit or either bound is empty or not numeric, parseFloat throws before this
                    // point, the outer catch logs the error, and nothing is shown.
                    String minThreshhold = "", maxThreshhold = "";

                    // The English message reads limit, between, min, and, max. The other language
                    // setting (Hindi is the default) places both bounds before the word "between".
                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF)) {
                        minThreshhold = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("min_threshhold_limit", "");
                        maxThreshhold = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("max_threshhold_limit", "");
                        Toast.makeText(mContext, mContext.getString(R.string.upi_amount_limit) + mContext.getString(R.string.between) + minThreshhold + mContext.getString(R.string.and) + maxThreshhold, Toast.LENGTH_SHORT).show();
                    } else {
                        minThreshhold = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("min_threshhold_limit", "");
                        maxThreshhold = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("max_threshhold_limit", "");
                        Toast.makeText(mContext, mContext.getString(R.string.upi_amount_limit) + " " + minThreshhold + " " + mContext.getString(R.string.and) + " " + maxThreshhold + " " + mContext.getString(R.string.between), Toast.LENGTH_SHORT).show();
                    }
                    tilMonthlyLimit.setErrorEnabled(true);
                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF)) {
                        tilMonthlyLimit.setError(mContext.getString(R.string.upi_amount_limit) + mContext.getString(R.string.between) + minThreshhold + mContext.getString(R.string.and) + maxThreshhold);
                    } else {
                        tilMonthlyLimit.setError(mContext.getString(R.string.upi_amount_limit) + " " + minThreshhold + " " + mContext.getString(R.string.and) + " " + maxThreshhold + " " + mContext.getString(R.string.between));
                    }

                } else if (otp.length() == 0 && edSenderotp.getVisibility() == View.VISIBLE) {
                    Toast.makeText(mContext, mContext.getText(R.string.please_enter_OTP), Toast.LENGTH_LONG).show();
                    tilOTP.setErrorEnabled(true);
                    tilOTP.setError(mContext.getText(R.string.please_enter_OTP));
                } else if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("sender_tnc_FLAG", "").equalsIgnoreCase("Y") && !checkFlag) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.accept_terms), Toast.LENGTH_SHORT).show();
                } else {
                    // This is reached only when every check has passed. The analytics event is
                    // sent in its own try so that a failure there cannot block the registration
                    // request.
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Add Sender", "clicked", "Add Sender");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    hitSenderSearchAPI();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (view == mResendLayout) {
            // Asks for a fresh OTP for the same mobile number. A successful reply replaces seed
            // and hashCount, so the OTP the user types next is hashed against the new values.
            HashMap<String, Object> dmtRequest = CommonUtility.getBasicUrlParamsJson(getActivity());
            dmtRequest.put("token", CommonUtility.getAuth());
            dmtRequest.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("bcAgentId", ""));
            dmtRequest.put("senderMobile", edSenderMobileNumber.getText().toString());
            dmtRequest.put("otpSource", "SR");
            dmtRequest.put("requestType", "RESEND");
            new CustomDialogNetworkRequest(AddSenderNewFragment.this, getActivity()).makePostRequestObjetMap(Constants.RESEND_OTP_DMT_REQUEST, Boolean.TRUE, dmtRequest, Constants.RESEND_OTP_DMT_REQUEST_CONSTANT, "");
        }
    }

    TextView terms_and_cond;

    /**
     * Reads the interval, caps it at 120000 ms, and starts a one-second countdown. The result goes
     * into mTimer so that onDestroyView and onDestroy can cancel it.
     */
    private void startOTPTimer() {
        try {
            // The empty default, or any non-numeric text, gives a NumberFormatException, so the
            // 45000 ms fallback applies. A value of "300000" is capped to 120000, which displays
            // as 02:00.
            timeInMilisLong = Long.parseLong(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("sender_otp_interval", ""));
            if (timeInMilisLong > 120000) {
                timeInMilisLong = 120000;
            }
        } catch (NumberFormatException e) {
            timeInMilisLong = 45000;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            mTimer = new CountDownTimer(timeInMilisLong, 1000) { // adjust the milli seconds here

                public void onTick(long millisUntilFinished) {
                    try {
                        // Whole seconds shown as minutes and seconds: 75000 ms left is 75 s, which
                        // shows as "01:15".
                        int seconds = (int) (millisUntilFinished / 1000);
                        txtTimerTxt.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                // At zero the timer text is hidden and the resend link is shown; a successful
                // resend reverses this in onResult.
                public void onFinish() {
                    try {
                        txtTimerTxt.setText("00:00");
                        mResendLayout.setVisibility(View.VISIBLE);
                        llTimerOTP.setVisibility(View.GONE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }.start();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Cancelling here stops ticks from writing to txtTimerTxt and the layouts after the view is
     * gone; onDestroy repeats the cancel for the case where the fragment is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if (mTimer != null)
                mTimer.cancel();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    CountDownTimer mTimer;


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

    /**
     * Each of these watchers clears the error that onClick set on its field as soon as the user
     * edits it, so a stale message never stays next to corrected input.
     */
    private void setTextWatcher() {
        edSenderMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                getMobileLayout(AddSenderNewFragment.this).setError(null);// clears the error
                getMobileLayout(AddSenderNewFragment.this).setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edSenderName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                getNameLayout(AddSenderNewFragment.this).setError(null);// clears the error
                getNameLayout(AddSenderNewFragment.this).setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edSendermpin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                getMPINLayout(AddSenderNewFragment.this).setError(null);// clears the error
                getMPINLayout(AddSenderNewFragment.this).setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edSenderconfirmMpin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // The confirm MPIN field has no TextInputLayout, so editing it resets its container's
            // background to the grey drawable instead.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // clears the error
                getConfirmMPINLayout(AddSenderNewFragment.this).setBackgroundDrawable(getResources().getDrawable(R.drawable.full_grey_new));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edSenderotp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                getOTPLayout(AddSenderNewFragment.this).setError(null);// clears the error
                getOTPLayout(AddSenderNewFragment.this).setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edMonthlyLimit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                getMonthlyLimitLayout(AddSenderNewFragment.this).setError(null);// clears the error
                getMonthlyLimitLayout(AddSenderNewFragment.this).setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Returns true as soon as three characters in a row each have a code one higher than the
     * previous one. For "5123", '5' to '1' resets the count, '1' to '2' makes it 1 and '2' to '3'
     * makes it 2, so the result is true. Text such as "1324" returns false.
     */
    public static boolean validateConsecutiveSeq(String str) {
        char[] toChar = str.toCharArray();
        boolean seqLimitExceeded = false;
        char previousItem = 0;
        int count = 0;
        for (int i = 0; i < toChar.length; i++) {
            if (previousItem + 1 == toChar[i]) {
                count++;
                if (count >= 2) {
                    seqLimitExceeded = true;
                    break;
                }
            } else {
                count = 0;
            }
            previousItem = toChar[i];
        }
        return seqLimitExceeded;
    }


    /**
     * These accessors give the watchers in setTextWatcher access to the private TextInputLayouts.
     */
    public static TextInputLayout getNameLayout(AddSenderNewFragment fragment) {
        return fragment.tilName;
    }

    public static TextInputLayout getMobileLayout(AddSenderNewFragment fragment) {
        return fragment.tilMobile;
    }

    public static TextInputLayout getMPINLayout(AddSenderNewFragment fragment) {
        return fragment.tilMPIN;
    }

    public static TextInputLayout getOTPLayout(AddSenderNewFragment fragment) {
        return fragment.tilOTP;
    }

    public static TextInputLayout getMonthlyLimitLayout(AddSenderNewFragment fragment) {
        return fragment.tilMonthlyLimit;
    }

    /**
     * Single entry point for every reply, dispatched on the request code. The raw JSON is parsed
     * once here for responseStatus, and each branch re-parses or converts it as it needs. Every
     * failure is logged and produces no UI change.
     */
    @Override
    public void onResult(String data, String code) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String responseCode = jsonObject.optString("responseCode");
            String responseStatus = jsonObject.optString("responseStatus");
            if (code.equals(Constants.RESULT_CODE_REGISTER_SENDER)) {
                if (responseStatus.equals("SU")) {
                    // The static flag is set before any navigation, so the screen that reads it
                    // sees the new sender even if the routing below fails.
                    MoneyTransferSenderFragment.isSenderNewAdded = true;
                    Gson gson = new Gson();
                    senderRegister = gson.fromJson(data, SenderRegistration.class);

                    try {
                        // A sender row is inserted only when no sender with that mobile number is
                        // stored yet, so repeating the registration does not create duplicate
                        // rows.
                        if (MudraApplication.getDataBaseInstance().getSenderAddedById(senderRegister.getPayload().getSenderMobile()) == null)
                            MudraApplication.getDataBaseInstance().insertSenderDetails(data, 2, false);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        // udf2 has the form status#message; for example "KYC_EXPIRE#text" sets
                        // kycLiveStatus to KYC_EXPIRE and kycStatusMsg to text. Empty or "NA#NA"
                        // values leave both fields empty, and a value without '#' throws on
                        // temp[1], which is logged.
                        if (senderRegister.getPayload().getUdf2() != null && !senderRegister.getPayload().getUdf2().equalsIgnoreCase("") && !senderRegister.getPayload().getUdf2().equalsIgnoreCase("NA#NA")) {

                            String temp[] = senderRegister.getPayload().getUdf2().split("\\#");
                            if (temp != null) {
                                kycLiveStatus = temp[0];
                                kycStatusMsg = temp[1];
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        String rbiMandatePT = PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_mandate_target", "");
                        String rbiMandateFlag = PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_mandate_flag", "");
                        String ekycMandateFlag = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ekyc_mandate_flag##", "");
                        String ekycMandateTarget = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ekyc_mandate_target##", "");
                        String walletType = senderRegister.getPayload().getWalletType();
                        // Routing order: a "min kyc" wallet with the RBI mandate flag "m" is
                        // checked first, then an expired KYC with the eKYC mandate flag "m", and
                        // anything else goes straight to SenderActivity.
                        if (walletType != null && (walletType.equalsIgnoreCase("min kyc") && rbiMandateFlag.equalsIgnoreCase("m"))) {
                            if (rbiMandatePT != null && rbiMandatePT.length() > 0) {

                                // A bar-separated target list prompts for KYC if any entry names
                                // this flow. For example "SENDER_REG|SENDER_LOGIN" with
                                // flagUrlMpinCase 1 matches on its first entry.
                                if (rbiMandatePT.contains("|")) {
                                    String values[] = rbiMandatePT.split("\\|");
                                    boolean dataRendered = false;
                                    for (String data1 : values) {
                                        // flagUrlMpinCase 2 is matched against SENDER_LOGIN and 1
                                        // against SENDER_REG; any other value never matches, so
                                        // the loop ends with dataRendered false.
                                        if (flagUrlMpinCase == 2) {
                                            if (data1 != null && data1.equalsIgnoreCase("SENDER_LOGIN")) {
                                                dataRendered = true;
                                            }
                                        } else if (flagUrlMpinCase == 1) {
                                            if (data1 != null && data1.equalsIgnoreCase("SENDER_REG")) {
                                                dataRendered = true;
                                            }
                                        }

                                        if (dataRendered) {
                                            promotUserToKYC(senderRegister);
                                            break;
                                        }
                                    }
                                    if (!dataRendered) {
                                        triggerSenderActivity(senderRegister);
                                    }
                                } else {
                                    // A single target without a bar is compared as a whole against
                                    // the entry for this flow.
                                    if (flagUrlMpinCase == 2) {
                                        if (rbiMandatePT.equalsIgnoreCase("SENDER_LOGIN")) {
                                            promotUserToKYC(senderRegister);
                                        } else {
                                            triggerSenderActivity(senderRegister);
                                        }
                                    } else if (flagUrlMpinCase == 1) {
                                        if (rbiMandatePT.equalsIgnoreCase("SENDER_REG")) {
                                            promotUserToKYC(senderRegister);
                                        } else {
                                            triggerSenderActivity(senderRegister);
                                        }
                                    } else {
                                        triggerSenderActivity(senderRegister);
                                    }
                                }
                            } else {
                                triggerSenderActivity(senderRegister);
                            }
                        } else if (kycLiveStatus != null && (kycLiveStatus.equalsIgnoreCase("KYC_EXPIRE") && ekycMandateFlag.equalsIgnoreCase("m"))) {
                            // The expired-KYC branch uses the same target matching as the RBI
                            // branch above, but against the eKYC target preference, and prompts
                            // through promptKYCExpireSender.
                            if (ekycMandateTarget != null && ekycMandateTarget.length() > 0) {
                                if (ekycMandateTarget.contains("|")) {
                                    String values[] = ekycMandateTarget.split("\\|");
                                    boolean dataRendered = false;
                                    for (String data1 : values) {
                                        if (flagUrlMpinCase == 2) {
                                            if (data1 != null && data1.equalsIgnoreCase("SENDER_LOGIN")) {
                                                dataRendered = true;
                                            }
                                        } else if (flagUrlMpinCase == 1) {
                                            if (data1 != null && data1.equalsIgnoreCase("SENDER_REG")) {
                                                dataRendered = true;
                                            }
                                        }

                                        if (dataRendered) {
                                            promptKYCExpireSender(senderRegister);
                                            break;
                                        }
                                    }
                                    if (!dataRendered) {
                                        triggerSenderActivity(senderRegister);
                                    }
                                } else {
                                    if (flagUrlMpinCase == 2) {
                                        if (ekycMandateTarget.equalsIgnoreCase("SENDER_LOGIN")) {
                                            promptKYCExpireSender(senderRegister);
                                        } else {
                                            triggerSenderActivity(senderRegister);
                                        }
                                    } else if (flagUrlMpinCase == 1) {
                                        if (ekycMandateTarget.equalsIgnoreCase("SENDER_REG")) {
                                            promptKYCExpireSender(senderRegister);
                                        } else {
                                            triggerSenderActivity(senderRegister);
                                        }
                                    } else {
                                        triggerSenderActivity(senderRegister);
                                    }
                                }
                            } else {
                                triggerSenderActivity(senderRegister);
                            }
                        } else {
                            triggerSenderActivity(senderRegister);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                } else {
                    // Failed registration: the logout response code signs the agent out; any other
                    // code shows responseDesc. If the code field is missing, getString throws and
                    // only a log entry results.
                    try {
                        if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        } else {
                            AlertManagerKt.showAlertDialog(this, "", jsonObject.optString("responseDesc"));
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } else if (code.equals(Constants.RESEND_OTP_DMT_REQUEST_CONSTANT)) {
                try {
                    if (responseStatus.equals("SU")) {
                        // The payload may be a nested object or a string; optString returns its
                        // JSON text in either case, which is then parsed again.
                        JSONObject json = new JSONObject(data);
                        String payload = json.optString("payload");
                        JSONObject payloadObject = new JSONObject(payload);
                        seed = payloadObject.optString("seed");
                        hashCount = payloadObject.optString("hashCount");
                        // INVISIBLE keeps the resend link's space in the layout while the
                        // countdown is shown again in its place.
                        mResendLayout.setVisibility(View.INVISIBLE);
                        llTimerOTP.setVisibility(View.VISIBLE);
                        startOTPTimer();
                    } else {
                        try {
                            if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            } else {
                                AlertManagerKt.showAlertDialog(this, "", jsonObject.optString("responseDesc"));
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (code.equals(Constants.SESSION_DMT_REDIRECT_CONSTANT)) {

                // Reply to the redirect request that makeWayInService sends. On success the access
                // token and merchant id are kept in fields for the login reply, and a session
                // login request is posted with the returned pwd.
                try {
                    jsonObject = new JSONObject(data);
                    String responseStatus1 = jsonObject.optString("responseStatus");

                    if (responseStatus1.equalsIgnoreCase("SU")) {
                        JSONObject dataJson = jsonObject.optJSONObject("payload");
                        accessToken = dataJson.optString("accessToken");
                        merchantId = dataJson.optString("merchantId");
                        String pwd = dataJson.optString("pwd");
                        HashMap<String, Object> dmtRequest = CommonUtility.getBasicUrlParamsJson(mContext);
                        dmtRequest.put("token", CommonUtility.getAuth());
                        dmtRequest.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("bcAgentId", ""));
                        dmtRequest.put("appId", "YOUR_APP_ID");
                        dmtRequest.put("pwd", pwd);
                        dmtRequest.put("merchantId", merchantId);
                        dmtRequest.put("accessToken", accessToken);
                        dmtRequest.put("reqFor", "SENDER_KYC");
                        dmtRequest.put("ot", "");
                        new CustomDialogNetworkRequest(this, mContext).makePostRequestObjetMap(Constants.SESSION_DMT_LOGIN, Boolean.TRUE, dmtRequest, Constants.SESSION_DMT_LOGIN_CONSTANT, "");
                    } else {
                        optUserLogout(jsonObject);
                    }

                    // The step is reported to the upload service whether the reply succeeded or
                    // failed, using the status and description from the same reply.
                    try {
                        Intent eKycIntent = new Intent(mContext, UploadAWSData.class);
                        eKycIntent.putExtra("STEP", "Agent eKYC - step 1" + "-DMT");
                        eKycIntent.putExtra("STATUS", jsonObject.optString("responseStatus"));
                        eKycIntent.putExtra("DESCRIPTION", jsonObject.optString("responseDesc"));
                        eKycIntent.putExtra("MOBILE_NUMBER", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
                        eKycIntent.putExtra("UPLOAD_TYPE", "REGISTRATION_PROCESS");
                        mContext.startService(eKycIntent);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (code.equals(Constants.SESSION_DMT_LOGIN_CONSTANT)) {
                try {
                    jsonObject = new JSONObject(data);
                    String responseStatus1 = jsonObject.optString("responseStatus");

                    // On success this opens a new NewAddSenderActivity for the sender and closes
                    // the current host. senderRegister must already be set by a successful
                    // registration reply, because its payload supplies the sender id, mobile and
                    // name.
                    if (responseStatus1.equalsIgnoreCase("SU")) {

                        String payloadStr = jsonObject.optString("payload");
                        JSONObject dataJson = new JSONObject(payloadStr);
                        String userId = dataJson.optString("userId");
                        String storeCode = dataJson.optString("storeCode");
                        String consent = dataJson.optString("consent");
                        Intent intent = new Intent(mContext, NewAddSenderActivity.class);
                        intent.putExtra("directSender", true);
                        intent.putExtra("openSender", true);
                        intent.putExtra("senderID", senderRegister.getPayload().getSenderId());
                        intent.putExtra("senderMobile", senderRegister.getPayload().getSenderMobile());

                        intent.putExtra("rbiMandate", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_mandate_flag", ""));
                        intent.putExtra("userId", userId);
                        intent.putExtra("merchantId", merchantId);
                        intent.putExtra("accessToken", accessToken);
                        intent.putExtra("consent", consent);
                        intent.putExtra("storeCode", storeCode);
                        intent.putExtra("senderName", senderRegister.getPayload().getSenderName());
                        startActivity(intent);
                        try {
                            ((Activity) mContext).finish();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        optUserLogout(jsonObject);
                    }

                    try {
                        Intent eKycIntent = new Intent(mContext, UploadAWSData.class);
                        eKycIntent.putExtra("STEP", "Account authentication- step 1" + "-DMT");
                        eKycIntent.putExtra("STATUS", jsonObject.optString("responseStatus"));
                        // getString is used here rather than optString, so a reply without
                        // responseDesc skips the report; the error is logged by the inner catch.
                        eKycIntent.putExtra("DESCRIPTION", jsonObject.getString("responseDesc"));
                        eKycIntent.putExtra("MOBILE_NUMBER", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
                        eKycIntent.putExtra("UPLOAD_TYPE", "REGISTRATION_PROCESS");
                        mContext.startService(eKycIntent);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (code.equals(Constants.RESULT_CODE_SENDER_LOGIN)) {
                // Reply to the login request sent by promotUserToKYC. The responseStatus parsed at
                // the top of onResult decides between the error handling and the routing.
                try {
                    jsonObject = new JSONObject(data);
                    if (!responseStatus.equalsIgnoreCase("SU")) {
                        try {
                            optUserLogout(jsonObject);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {

                        // CALL ACTIVITY WITH SENDER LOGIN CASE:-
                        Gson gson = new Gson();
                        senderLogin = gson.fromJson(data, SenderLoginResponse.class);

                        String rbiMandatePT = PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_mandate_target", "");
                        String rbiMandateFlag = PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_mandate_flag", "");
                        String ekycMandateFlag = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ekyc_mandate_flag##", "");
                        String ekycMandateTarget = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ekyc_mandate_target##", "");
                        String walletType = senderLogin.getPayload().getWalletType();
                        // The routing mirrors the registration branch but matches only
                        // SENDER_LOGIN targets. kycLiveStatus here is still the value split from
                        // the earlier registration reply.
                        if (walletType != null && (walletType.equalsIgnoreCase("min kyc") && rbiMandateFlag.equalsIgnoreCase("m"))) {
                            if (rbiMandatePT != null && rbiMandatePT.length() > 0) {

                                if (rbiMandatePT.contains("|")) {
                                    String values[] = rbiMandatePT.split("\\|");
                                    boolean dataRendered = false;
                                    for (String data1 : values) {
                                        if (data1 != null && data1.equalsIgnoreCase("SENDER_LOGIN")) {
                                            dataRendered = true;
                                        }

                                        if (dataRendered) {
                                            promptKYCUser(senderLogin);
                                            break;
                                        }
                                    }
                                    if (!dataRendered) {
                                        promptSenderActivity(senderLogin);
                                    }
                                } else {
                                    if (rbiMandatePT.equalsIgnoreCase("SENDER_LOGIN")) {
                                        promptKYCUser(senderLogin);
                                    } else {
                                        promptSenderActivity(senderLogin);
                                    }
                                }
                            } else {
                                promptSenderActivity(senderLogin);
                            }
                        } else if (kycLiveStatus != null && (kycLiveStatus.equalsIgnoreCase("KYC_EXPIRE") && ekycMandateFlag.equalsIgnoreCase("m"))) {
                            if (ekycMandateTarget != null && ekycMandateTarget.length() > 0) {
                                if (ekycMandateTarget.contains("|")) {
                                    String values[] = ekycMandateTarget.split("\\|");
                                    boolean dataRendered = false;
                                    for (String data1 : values) {
                                        if (data1 != null && data1.equalsIgnoreCase("SENDER_LOGIN")) {
                                            dataRendered = true;
                                        }

                                        if (dataRendered) {
                                            promptKYCSenderUser(senderLogin);
                                            break;
                                        }
                                    }
                                    if (!dataRendered) {
                                        promptSenderActivity(senderLogin);
                                    }
                                } else {
                                    if (ekycMandateTarget.equalsIgnoreCase("SENDER_LOGIN")) {
                                        promptKYCSenderUser(senderLogin);
                                    } else {
                                        promptSenderActivity(senderLogin);
                                    }
                                }
                            } else {
                                promptSenderActivity(senderLogin);
                            }
                        } else {
                            promptSenderActivity(senderLogin);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    // Starts the sender KYC session redirect for the given sender.
    private void makeWayInService(String senderMobile, String senderId) {
        HashMap<String, Object> dmtRequest = CommonUtility.getBasicUrlParamsJson(mContext);
        dmtRequest.put("token", CommonUtility.getAuth());
        dmtRequest.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("bcAgentId", ""));
        dmtRequest.put("appId", "YOUR_APP_ID");
        dmtRequest.put("reqFor", "SENDER_KYC");
        dmtRequest.put("ot", "");
        dmtRequest.put("userDetails1", senderMobile + "|" + senderId);
        new CustomDialogNetworkRequest(this, mContext).makePostRequestObjetMap(Constants.SESSION_DMT_REDIRECT, Boolean.TRUE, dmtRequest, Constants.SESSION_DMT_REDIRECT_CONSTANT, "");
    }

    /**
     * Used on the login path when KYC has expired. Doc status "nu" opens UpgradeKycActivity with
     * the message from udf2 and closes the host. Any other status shows the ekyc_doc_user_msg##
     * text, and the dialog callback closes the host.
     */
    private void promptKYCSenderUser(SenderLoginResponse senderLogin) {
        if (senderLogin.getPayload().getDocStatus().equalsIgnoreCase("nu")) {

            try {
                Intent intent = new Intent(mContext, UpgradeKycActivity.class);
                intent.putExtra("kycStatusMsg", kycStatusMsg);
                intent.putExtra("senderMobile", senderLogin.getPayload().getSenderMobile());
                intent.putExtra("senderId", senderLogin.getPayload().getSenderId());
                intent.putExtra("senderRbiMandate", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_mandate_flag", ""));
                intent.putExtra("senderName", senderLogin.getPayload().getSenderName());
                startActivity(intent);
                try {
                    ((Activity) mContext).finish();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else {

            try {
                // The lambda returns null to satisfy the Kotlin function type expected by
                // showAlertDialog.
                AlertManagerKt.showAlertDialog(this, "", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ekyc_doc_user_msg##", ""), () -> {
                    try {
                        ((Activity) mContext).finish();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    return null;
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }


    /**
     * Shared failure handling: the logout response code ends the session, and any other code shows
     * responseDesc in an alert. A missing code field throws inside the try and is only logged.
     */
    private void optUserLogout(JSONObject jsonObject) {
        try {
            if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
            } else {
                AlertManagerKt.showAlertDialog(this, "", jsonObject.optString("responseDesc"));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * This is the registration-path counterpart of promptKYCSenderUser. Its non-"nu" alert has no
     * callback, so the host activity stays open after the message is shown.
     */
    private void promptKYCExpireSender(SenderRegistration senderLogin) {
        if (senderLogin.getPayload().getDocStatus().equalsIgnoreCase("nu")) {

            try {
                Intent intent = new Intent(mContext, UpgradeKycActivity.class);
                intent.putExtra("kycStatusMsg", kycStatusMsg);
                intent.putExtra("senderMobile", senderLogin.getPayload().getSenderMobile());
                intent.putExtra("senderId", senderLogin.getPayload().getSenderId());
                intent.putExtra("senderRbiMandate", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_mandate_flag", ""));
                intent.putExtra("senderName", senderLogin.getPayload().getSenderName());
                startActivity(intent);
                try {
                    ((Activity) mContext).finish();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else {

            try {
                AlertManagerKt.showAlertDialog(this, "", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ekyc_doc_user_msg##", ""));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * RBI-mandate prompt for a logged-in sender. Doc status "nu" opens UpgradeKycActivity with the
     * rbi_message text. Any other status shows rbi_doc_user_msg rendered as HTML, and the dialog
     * callback closes the host.
     */
    private void promptKYCUser(SenderLoginResponse senderLogin) {
        if (senderLogin.getPayload().getDocStatus().equalsIgnoreCase("nu")) {
            Intent intent = new Intent(mContext, UpgradeKycActivity.class);
            intent.putExtra("kycStatusMsg", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_message", ""));
            intent.putExtra("senderMobile", senderLogin.getPayload().getSenderMobile());
            intent.putExtra("senderId", senderLogin.getPayload().getSenderId());
            intent.putExtra("senderRbiMandate", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_mandate_flag", ""));
            intent.putExtra("senderName", senderLogin.getPayload().getSenderName());
            startActivity(intent);
            try {
                ((Activity) mContext).finish();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {

            Spanned message = Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_doc_user_msg", ""));
            AlertManagerKt.showSpannedAlertDialog(mContext, "", message, "", () -> {
                try {
                    ((Activity) mContext).finish();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                return null;
            });
        }
    }

    /**
     * Opens SenderActivity for a logged-in sender, passing the whole login response together with
     * its wallet type, doc status, ids and the RBI preferences, and then closes the host.
     */
    private void promptSenderActivity(SenderLoginResponse senderLogin) {
        try {
            String seedLogiN = senderLogin.getPayload().getSeed();
            String seedLogINHash = senderLogin.getPayload().getHashCount();
            // The seed and hashCount from the login payload replace the current values, so any
            // later OTP hashing in this fragment uses them.
            seed = seedLogiN;
            hashCount = seedLogINHash;
            // The static flag is set to 1 here and to 2 in triggerSenderActivity, which keeps the
            // login and registration routes apart for code that reads it.
            AddSenderNewDialog.flagAddBne = 1;
            Intent intent = new Intent(mContext, SenderActivity.class);
            intent.putExtra("data", senderLogin);
            intent.putExtra("wallet_type", senderLogin.getPayload().getWalletType());
            intent.putExtra("docStatus", senderLogin.getPayload().getDocStatus());
            intent.putExtra("senderID", senderLogin.getPayload().getSenderId());
            intent.putExtra("senderMobile", senderLogin.getPayload().getSenderMobile());

            intent.putExtra("rbiMessage", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_message", ""));
            intent.putExtra("rbiMandate", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_mandate_flag", ""));
            intent.putExtra("rbiMandatePt", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_mandate_target", ""));
            intent.putExtra("mode", mode);
            startActivity(intent);
            try {
                ((Activity) mContext).finish();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    /**
     * In flow 2 this posts a sender login for the mobile number from the arguments, not the edited
     * field, and the reply arrives under RESULT_CODE_SENDER_LOGIN. Other flows decide at once from
     * the registration doc status, in the same way as promptKYCUser.
     */
    private void promotUserToKYC(SenderRegistration senderRegister) {
        if (flagUrlMpinCase == 2) {
            NetworkRequestClass nrc = new NetworkRequestClass(AddSenderNewFragment.this, mContext);
            HashMap<String, String> map = CommonUtility.getBasicUrlParams(mContext);
            map.put("senderMobile", mobileNumber);
            map.put("token", CommonUtility.getAuth());
            map.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            if (mode != null && mode.equalsIgnoreCase("PPI")) {
                map.put("ConfiguredBc", mode);
            } else {
                map.put("ConfiguredBc", PreferenceManager.getDefaultSharedPreferences(mContext).getString("allowed_bc", ""));
            }
            map.put("requestSource", "LoginSender");
            nrc.makePostRequest(Constants.SENDER_LOGIN, Boolean.TRUE, map, Constants.RESULT_CODE_SENDER_LOGIN);
        } else {

            if (senderRegister.getPayload().getDocStatus().equalsIgnoreCase("nu")) {
                Intent intent = new Intent(mContext, UpgradeKycActivity.class);
                intent.putExtra("kycStatusMsg", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_message", ""));
                intent.putExtra("senderMobile", senderRegister.getPayload().getSenderMobile());
                intent.putExtra("senderId", senderRegister.getPayload().getSenderId());
                intent.putExtra("senderRbiMandate", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_mandate_flag", ""));
                intent.putExtra("senderName", senderRegister.getPayload().getSenderName());
                startActivity(intent);
                try {
                    ((Activity) mContext).finish();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {

                Spanned message = Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_doc_user_msg", ""));
                AlertManagerKt.showSpannedAlertDialog(mContext, "", message, "", () -> {
                    try {
                        ((Activity) mContext).finish();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    return null;
                });
            }
        }
    }

    /**
     * Default exit after a registration: sets the static flag to 2, opens SenderActivity with the
     * registration payload and RBI preferences, and closes the host.
     */
    private void triggerSenderActivity(SenderRegistration senderRegister) {
        AddSenderNewDialog.flagAddBne = 2;
        Intent intent = new Intent(mContext, SenderActivity.class);
        // SenderRegistration must be Serializable or Parcelable, because putExtra has no overload
        // for a plain Object.
        intent.putExtra("data", senderRegister);
        intent.putExtra("wallet_type", senderRegister.getPayload().getWalletType());
        intent.putExtra("docStatus", senderRegister.getPayload().getDocStatus());
        intent.putExtra("senderID", senderRegister.getPayload().getSenderId());
        intent.putExtra("senderMobile", senderRegister.getPayload().getSenderMobile());

        intent.putExtra("rbiMessage", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_message", ""));
        intent.putExtra("rbiMandate", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_mandate_flag", ""));
        intent.putExtra("rbiMandatePt", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_mandate_target", ""));
        intent.putExtra("mode", mode);
        startActivity(intent);
        try {
            ((Activity) mContext).finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Copies one MPIN into both MPIN fields and sets the MPIN readiness flag. A null or empty
     * value clears the flag but leaves the fields untouched, and the pay button visibility is then
     * recomputed from all four flags.
     */
    public void setMpinAndConfirm(String mPIN) {
        if (mPIN != null && mPIN.length() > 0) {
            edSendermpin.setText(mPIN);
            edSenderconfirmMpin.setText(mPIN);
            isCreateMPINThere = true;
        } else {
            isCreateMPINThere = false;
        }
        if (getSenderNameThere(AddSenderNewFragment.this) && getOTPThere(AddSenderNewFragment.this)
                && getCreateMPINThere(AddSenderNewFragment.this) && getMonthlyLimitThere(AddSenderNewFragment.this)) {
            getPayButton(AddSenderNewFragment.this).setVisibility(View.VISIBLE);
        } else {
            getPayButton(AddSenderNewFragment.this).setVisibility(View.GONE);
        }
    }
}
