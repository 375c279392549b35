/*
 * Collects a payer's UPI address, mobile number and remarks for a top-up amount handed in by the
 * starting intent, checks them, and posts a UPI collect request to the server. onCreate reads the
 * AMOUNT and UPICHARGES extras and the preferences, then initViews binds the form, prefills the
 * last accepted VPA and the stored mobile number, and asks the server for the agent's frequent
 * VPAs. Both network replies return through onResult and are told apart by their result code. The
 * VPA list fills the autocomplete adapter. A successful collect saves the VPA and then either
 * returns the response to the caller with result code 88 or opens the transaction summary screen.
 */
package spice.mudra.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import spice.mudra.EKYCModule.Common;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.application.MudraApplication;
import spice.mudra.model.TrasactionStatusUPIResponse;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

public class UPIBanking extends AppCompatActivity implements VolleyResponse, View.OnClickListener,
        View.OnFocusChangeListener {

    private static final int ACTIVTY_REQUEST_CODE_1 = 1;
    Toolbar mToolbar;
    TextView toolbarTitleText;
    View view;
    Context mContext;
    EditText mobileNo, remarks, transaction_amt;
    ImageView backArrowImage, walletIcon;
    Button btnStartCapture;
    TextView walletBalance, process_fee;
    LinearLayout wallet_click_view,ll_cardamount;
    TrasactionStatusUPIResponse response;
    Intent intent;
    Set<String> upiNames;
    private String upiCharges;
    SharedPreferences.Editor edit;
    AutoCompleteTextView vpa;
    ScrollView scrollView;
    ProgressBar progressBar;
    SharedPreferences pref, settings;
    String selectedBankID = "";
    int mfsVer = 41;
    String authImage = "";
    String fingerImage = "";
    int counter = 0;

    CustomDialogNetworkRequest request;
    private Handler handler;
    /**
     * Suggestion list behind the VPA autocomplete; it is created in initViews before the fetch is
     * sent, so onResult can append each payerVpa from the reply to it.
     */
    ArrayList<String> upiGetSug;
    /**
     * Holds the current one-second scroll timer; each call to setTimerScrollViewScrolling replaces
     * it with a new one.
     */
    private CountDownTimer mTimer;

    /**
     * Starts as the AMOUNT extra and is shown in the amount field. onClick overwrites it with that
     * field's text stripped of leading zeros, and this stripped value is what the collect request
     * and both success intents carry.
     */
    String amountValue = "";
    /**
     * Chooses where a successful collect goes: true returns the response to the calling activity,
     * and false opens TransactionSummaryUPI.
     */
    private boolean isFromFlashSale = false;


    /**
     * Reads the extras, the default preferences and the dialog request helper before initViews,
     * because initViews reads pref, amountValue and upiCharges. Each block logs its own exception,
     * so a failure in one block does not stop the screen from being built.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upi_banking_layout);
        try {
            mContext = this;
            intent = getIntent();
            amountValue = intent.getStringExtra("AMOUNT");
            upiCharges = intent.getStringExtra("UPICHARGES");
            pref = PreferenceManager.getDefaultSharedPreferences(mContext);
            request = new CustomDialogNetworkRequest(this, mContext);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // When the isFromFlash extra is absent, the flag keeps its false default and the
            // summary-screen path is used.
            if (getIntent().hasExtra("isFromFlash")) {
                isFromFlashSale = getIntent().getBooleanExtra("isFromFlash", false);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        initViews();
    }

    /**
     * Scrolls the form toward its bottom for about one second. The timer calls smoothScrollTo(0,
     * 1000) every 100 ms, which is roughly ten times, so the scroll keeps up while the keyboard
     * opens and the layout shrinks. It runs when the amount field is clicked or gains focus.
     */
    private void setTimerScrollViewScrolling(){
        try {
                mTimer = new CountDownTimer(1000, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        try {
                            scrollView.smoothScrollTo(0, 1000);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }

                    @Override
                    public void onFinish() {
                        try {
                            mTimer.cancel();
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
     * Builds the collect request from the basic URL parameters plus the agent id, the auth token,
     * the trimmed form fields and amountValue. It posts the request with the RESPONSE_VPA_TRANSACT
     * code, so the first branch of onResult handles the reply. It is called only from onClick,
     * after every field check has passed.
     */
    public void getParamsforTransaction() {

        try {
            MudraApplication.setGoogleEvent( this.getClass().getSimpleName() + "- PAYMENT UPI", "Fetched", "PAYMENT UPI Enquiry");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {

            HashMap<String, String> params = CommonUtility.getBasicUrlParams(this);

            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("remarks", remarks.getText().toString().trim());
            params.put("token", CommonUtility.getAuth());
            params.put("requestType", "PG_UPI");
            params.put("requestFor", "COLLECT");
            params.put("requestMedium", "APP");
            params.put("payerVPA", vpa.getText().toString().trim());
            params.put("payerMob", mobileNo.getText().toString().trim());
            // amountValue here is the stripped text set by onClick, so a field showing "0500" is
            // sent as "500".
            params.put("txnAmount", amountValue);

            NetworkRequestClass obj = new NetworkRequestClass(this, this);
            obj.makePostRequest(Constants.CORE_URL_OTP_TEMP + "ppi/pg/upi/collect/v1", true, params, Common.RESPONSE_VPA_TRANSACT);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Asks the server for VPAs that the agent has used before, adding the client id to the
     * JSON-style basic parameters. The reply arrives in onResult under FETCH_VPA_NAMES, where it
     * fills the autocomplete suggestions.
     */
    public void getPreFilledCredentials() {

        try {
            MudraApplication.setGoogleEvent( this.getClass().getSimpleName() + "- Fetch VPA names UPI", "Fetch", "Fetch VPA names UPI");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            HashMap<String, String> data = CommonUtility.getBasicUrlParamsJson(this);
            data.put("token", CommonUtility.getAuth());
            data.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            data.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
            CustomDialogNetworkRequest obj = new CustomDialogNetworkRequest(this, mContext);
            obj.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "ppi/pg/upi/freq/vpa/v1", false, data, Constants.FETCH_VPA_NAMES, "");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Binds the toolbar and form views, hides the wallet widgets and the progress bar, and fills
     * in the fee text, the amount, the VPA and the mobile number. It then registers the click,
     * focus and layout listeners. It must run after onCreate has set pref, amountValue and
     * upiCharges, because it reads all three.
     */
    public void initViews() {

        try {
            mToolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            view = mToolbar.getRootView();

            toolbarTitleText = findViewById(R.id.title_text);
            toolbarTitleText.setText(getString(R.string.topup_via_upi));

            wallet_click_view = findViewById(R.id.wallet_click_view);
            walletIcon = findViewById(R.id.wallet_icon);
            walletBalance = findViewById(R.id.walet_balance);
            progressBar = findViewById(R.id.progressBar);
            progressBar.setVisibility(View.GONE);
            wallet_click_view.setVisibility(View.GONE);
            walletIcon.setVisibility(View.GONE);
            walletBalance.setVisibility(View.GONE);

            backArrowImage = findViewById(R.id.back_arrow);
            backArrowImage.setVisibility(View.VISIBLE);
            backArrowImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            vpa = (AutoCompleteTextView) findViewById(R.id.vpa);
            remarks = (EditText) findViewById(R.id.remarks);
            mobileNo = (EditText) findViewById(R.id.mobileNo);
            transaction_amt = findViewById(R.id.transaction_amt);
            scrollView = view.findViewById(R.id.scrollView);

            transaction_amt.setOnFocusChangeListener(this);

            btnStartCapture = (Button) findViewById(R.id.btnStartCapture);
            process_fee = (TextView) findViewById(R.id.process_fee);
            btnStartCapture.setOnClickListener(this);

            try {
                upiGetSug = new ArrayList<>();
                // The last accepted VPA is shown at once, before the suggestion list arrives.
                // onResult sets it again after it attaches the adapter.
                vpa.setText(pref.getString(Constants.VPA_LAST_SUG, ""));
                getPreFilledCredentials();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            settings = PreferenceManager.getDefaultSharedPreferences(mContext);
            process_fee.setText(getString(R.string.upi_fee_backend) + " " + upiCharges);

            transaction_amt.setText(amountValue);
            // Removing the key listener makes the amount field read-only, so the amount that gets
            // checked and sent is the one the caller passed in. setSelection then places the
            // cursor after that text.
            transaction_amt.setKeyListener(null);
            try {
                transaction_amt.setSelection(transaction_amt.getText().length());
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // keep only the last 10 digits of the stored number
            String mobileNumber = pref.getString(Constants.MOBILENUMBER_USER, "");
            if (mobileNumber != null) {
                try {
                    // For example, a stored "911234567890" has 12 characters, so substring(2)
                    // leaves "1234567890". A number of 10 characters or fewer is used as it is.
                    if (mobileNumber.length() > 10) {
                        mobileNumber = mobileNumber.substring(mobileNumber.length() - 10);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            mobileNo.setText(mobileNumber);


            transaction_amt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        setTimerScrollViewScrolling();
                    } catch (Exception e) {
                        try {
                            Crashlytics.logException(e);
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }
                }
            });

            try {
                // Treats the keyboard as open when more than 15% of the root view's height lies
                // below the visible window frame, and hides the submit button while it is open.
                // For example, with a 2000 px screen and a visible bottom of 1200, the keypad
                // height is 800, which is more than 300, so the button is hidden. With a visible
                // bottom of 1900 the height is 100, so the button is shown.
                final View activityRootView = findViewById(R.id.scrollView);
                activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                Rect r = new Rect();
                                activityRootView.getWindowVisibleDisplayFrame(r);

                                int screenHeight = activityRootView.getRootView().getHeight();
                                int keypadHeight = screenHeight - r.bottom;

                                if (keypadHeight > screenHeight * 0.15) {
                                    // keyboard is opened
                                    btnStartCapture.setVisibility(View.GONE);

                                } else {
                                    // keyboard is closed
                                    btnStartCapture.setVisibility(View.VISIBLE);
                                }
                            }
                        });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } catch (Exception e) {

        }
    }

    /**
     * Checks the form in this order: the VPA is present and valid, the amount is not empty, the
     * amount is within the UPI_MIN_VAL and UPI_MAX_VAL preferences, the mobile number is present
     * and at least 10 characters, and the remarks are not empty. The first failed check shows a
     * toast and ends the method. Only when every check passes is getParamsforTransaction called.
     */
    @Override
    public void onClick(View view) {
        if (view == btnStartCapture) {
            try {
                // The regex removes every leading zero, so "00250" becomes "250" and "000" becomes
                // an empty string, which then gets the please-enter-amount toast.
                amountValue = transaction_amt.getText().toString().replaceFirst("^0*", "");
                if (vpa.getText().toString().trim().length() == 0) {
                    Toast.makeText(mContext, R.string.enter_vpa, Toast.LENGTH_SHORT).show();
                } else if (!CommonUtility.isValidVPA(vpa.getText().toString().trim())) {
                    Toast.makeText(mContext, R.string.enter_vpa, Toast.LENGTH_SHORT).show();
                } else if (amountValue.length() == 0) {
                    Toast.makeText(mContext, getString(R.string.please_enter_amount), Toast.LENGTH_SHORT).show();
                } else if (amountValue.startsWith("0")) {
                    Toast.makeText(mContext, getString(R.string.invalid_amount), Toast.LENGTH_SHORT).show();
                } else if (Integer.parseInt(amountValue) >= Integer.parseInt(pref.getString(Constants.UPI_MIN_VAL, "")) &&
                        Integer.parseInt(amountValue) <= Integer.parseInt(pref.getString(Constants.UPI_MAX_VAL, ""))) {
                    // This branch is reached only when the amount lies inside both limits, which
                    // are inclusive. With a minimum of 10 and a maximum of 2000, both 10 and 2000
                    // pass, while 2001 falls through to the limit toast below.
                    if (mobileNo.getText().toString().equalsIgnoreCase("")) {
                        Toast.makeText(mContext, getString(R.string.enter_mobile_number), Toast.LENGTH_SHORT).show();
                    } else if (mobileNo.getText().toString().trim().length() < 10) {
                        Toast.makeText(mContext, getString(R.string.invalid_mobile_no), Toast.LENGTH_SHORT).show();
                    } else if (remarks.getText().toString().trim().length() == 0) {
                        Toast.makeText(mContext, R.string.enter_remarks, Toast.LENGTH_SHORT).show();
                    } else {
                        getParamsforTransaction();
                    }
                } else {
                    // The limit message is assembled differently by language, and the preference
                    // defaults to Hindi. For English, the "between" text comes before the two
                    // limits; otherwise it comes after them, with spaces added between the parts.
                    if ((PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF)).equalsIgnoreCase(Constants.ENG_PREF)) {
                        Toast.makeText(mContext, mContext.getString(R.string.upi_amount_limit) + mContext.getString(R.string.between) +
                                pref.getString(Constants.UPI_MIN_VAL, "") + mContext.getString(R.string.and) + pref.getString(Constants.UPI_MAX_VAL, "") , Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, mContext.getString(R.string.upi_amount_limit) +
                                " " + pref.getString(Constants.UPI_MIN_VAL, "") + " " + mContext.getString(R.string.and) + " " +
                                pref.getString(Constants.UPI_MAX_VAL, "") + " " + mContext.getString(R.string.between), Toast.LENGTH_SHORT).show();
                    }

                }
            } catch (NumberFormatException e) {
                // Integer.parseInt throws this exception for an amount such as "10.50" and for a
                // limit preference that is missing, since its default is an empty string. Either
                // case shows the invalid-amount toast.
                Crashlytics.logException(e);
                Toast.makeText(mContext, getString(R.string.invalid_amount), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }
    }

    /**
     * Starts the scroll timer only when the amount field gains focus; losing focus does nothing.
     */
    @Override
    public void onFocusChange(View view, boolean b) {
        if (view.getId() == R.id.transaction_amt) {
            if (b) {
                try {
                    setTimerScrollViewScrolling();
                } catch (Exception e) {
                    try {
                        Crashlytics.logException(e);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }
            }
        }
    }

    /**
     * Shared callback for both requests, chosen by result code. In either branch, an isLogout
     * value of "1" logs the user out before anything else is checked, and only a responseStatus of
     * "SU" counts as success.
     */
    @Override
    public void onResult(String result, String resulCode) {
        try {
            if (resulCode.equalsIgnoreCase(Common.RESPONSE_VPA_TRANSACT)) {

                if (result != null) {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                        KotlinCommonUtilityKt.logoutWithClearTask(this,"","","",false);
                    } else if (jsonObject.optString("responseStatus").equalsIgnoreCase("SU")) {
                        try {
                            SharedPreferences.Editor edit = pref.edit();
                            // The VPA is saved only after a successful collect, so the prefill
                            // always shows the last VPA the server accepted. commit writes it
                            // synchronously.
                            edit.putString(Constants.VPA_LAST_SUG, vpa.getText().toString());
                            edit.commit();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {
                            Gson gson = new Gson();
                            // The parsed response is stored in the field so that the posted
                            // runnable can read it after onResult has returned.
                            response = gson.fromJson(result, TrasactionStatusUPIResponse.class);
                            handler = new Handler();
                            // With a zero delay, the runnable runs on a later pass of the main
                            // looper after onResult returns. Both paths put the same extras on the
                            // intent; the flash-sale path hands them back to the caller with
                            // result code 88, and the other path starts the summary screen. Both
                            // paths then close this activity.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (isFromFlashSale) {
                                        Intent intent = new Intent();
                                        intent.putExtra("data", response);
                                        intent.putExtra("transId", response.getPayload().getTxnId());
                                        intent.putExtra("AMOUNT",amountValue);
                                        intent.putExtra("DESC_TRANS", getString(R.string.wallet_recharge));
                                        intent.putExtra("TRANSTYPE", "UPI_COLLECT");
                                        setResult(88, intent);
                                        finish();
                                    } else {
                                        Intent intent = new Intent(UPIBanking.this, TransactionSummaryUPI.class);
                                        intent.putExtra("data", response);
                                        intent.putExtra("transId", response.getPayload().getTxnId());
                                        intent.putExtra("AMOUNT",amountValue);
                                        intent.putExtra("DESC_TRANS", getString(R.string.wallet_recharge));
                                        intent.putExtra("TRANSTYPE", "UPI_COLLECT");
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            }, 0L);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        // Any status other than "SU" shows the server's responseDesc in an alert,
                        // and the form stays open so the user can retry.
                        showDialogError(mContext, jsonObject.optString("responseDesc"));
                    }
                } else {
                    showDialogError(mContext, getString(R.string.transaction_failed));
                }
            } else if (resulCode.equalsIgnoreCase(Constants.FETCH_VPA_NAMES)) {
                if (result != null) {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                        KotlinCommonUtilityKt.logoutWithClearTask(this,"","","",false);
                    } else if (jsonObject.optString("responseStatus").equalsIgnoreCase("SU")) {
                        try {
                            // Expects payload.data to be an array of objects, each holding a
                            // payerVpa. When the array is empty or missing, no adapter is attached
                            // and the VPA field keeps the prefill set by initViews.
                            JSONObject payloadJSON = jsonObject.optJSONObject("payload");
                            JSONArray dataJSON = payloadJSON.optJSONArray("data");
                            if (dataJSON != null && dataJSON.length() > 0) {
                                for (int i=0;i<dataJSON.length();i++) {
                                    JSONObject data = dataJSON.getJSONObject(i);
                                    upiGetSug.add(data.optString("payerVpa"));
                                }
                                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.upi_suggestions, upiGetSug);
                                // A threshold of 1 makes suggestions appear after the first typed
                                // character. The VPA is then set again, after the adapter is
                                // attached.
                                vpa.setThreshold(1);
                                vpa.setAdapter(adapter);
                                vpa.setText(pref.getString(Constants.VPA_LAST_SUG, ""));
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Errors such as malformed JSON are logged here. Only the collect request shows the
            // transaction-failed dialog; a failed VPA fetch just leaves the suggestions empty.
            Crashlytics.logException(e);
            if (Common.RESPONSE_VPA_TRANSACT.equalsIgnoreCase(resulCode)) {
                showDialogError(mContext, getString(R.string.transaction_failed));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Shows the message in an alert dialog with an empty title, using this activity as the host.
     * An exception from the dialog is printed and does not leave the method.
     */
    public void showDialogError(Context context, String message) {
        try {
            AlertManagerKt.showAlertDialog(this, "", message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
