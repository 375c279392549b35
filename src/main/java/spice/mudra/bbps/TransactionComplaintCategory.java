/*
 * Runs a two-step flow for raising a complaint against one transaction. Step one takes a
 * transaction ID, checks it against an optional pattern from preferences and looks it up through
 * the history API, or takes a record picked in SearchTransactionActivity; either path fills the
 * transaction card and moves to step two. Step two collects a spinner reason, a description and a
 * mobile number, then raises the complaint. A successful raise starts one-shot timers that poll
 * the fetch-complaint API up to three times. isFirstScreenThere and the four filled flags decide
 * which step shows and when the proceed button appears.
 */
package spice.mudra.bbps;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.snackbar.Snackbar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import spice.mudra.activity.DashboardActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CheckInternetConnection;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.VolleyResponse;

/**
 * Serves as its own click listener for the search links and the proceed button, and as the
 * VolleyResponse that receives every network reply through onResult, keyed by the result tag each
 * request passes.
 */
public class TransactionComplaintCategory extends AppCompatActivity implements View.OnClickListener, VolleyResponse {
    /**
     * Transaction reference the complaint is about. It is set from the typed ID on step-one submit
     * or from txnRefId of a searched record, and both requests send it upper-cased.
     */
    private String transactionNumber = "";
    /**
     * True while step one (transaction entry) shows. It becomes false once a transaction is loaded
     * and true again in onBackPressed, and it decides what the proceed button and the back key do.
     */
    private boolean isFirstScreenThere = true;
    /**
     * Reference returned by a successful raise, sent with each poll of the fetch-complaint API.
     */
    private String complaintRefId = "";
    /**
     * Reason text picked in the spinner. It stays empty while the placeholder at index 0 is
     * selected, which blocks the step-two submit.
     */
    private String dispositionType = "";
    private String description;
    private String mobileNimber;
    private DisplayImageOptions options;
    private ImageLoader imageLoader;

    private EditText edMobileNumber, edTransaction, eddescrption;
    private TextView search, text, txtHeading, txtTransID, txtAmount, txtTime, txtPaymentStatus, dntText;
    private TextView toolbarTitleText, walletBalance, wallet_balance;
    private Button proceedBtn;
    private LinearLayout nextView, transactionLayout, wallet_click_view;
    private Dialog mOverlayDialog;
    private ProgressBarHandler materialDialog;
    private ImageView ivOperatorView, backArrowImage, walletIcon;
    private Spinner spinner;
    private DispositionSelectionSpinner dispositionSelectionSpinner;
    /**
     * Spinner rows: a select-reason placeholder at index 0 followed by six reasons, rebuilt by
     * transactionBasedList.
     */
    ArrayList<String> transactionBasedSpinnerList = new ArrayList<>();
    private RelativeLayout transaction, rel_service, searchTransaction;
    private ProgressBar progressBar, percentageProgress;
    /**
     * Completion flags kept by the text watchers and the spinner listener. The mobile flag needs
     * exactly ten characters, and the keyboard-aware layout listener reads all four to show or
     * hide the proceed button.
     */
    private boolean isTransactionFilled, isMobileNumberFilled, isDespositionFilled, isDescriptionFilled;
    private RelativeLayout linearView;
    // The message shown last: the snackbar manager holds a snackbar that waits for the one
    // showing only weakly, so it could be collected before its turn and never show.
    private Snackbar message;
    private NestedScrollView scrollView;
    private SharedPreferences pref;
    private Toolbar mToolbar;
    private View view;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Poll delays in seconds, one per attempt, taken from the bbps_ack_attempt preference split on
     * '|', or three 20s by default. Index numberOfTimes selects the delay for the current poll.
     */
    private String[] splittBBPS;
    /**
     * Index of the current poll, 0 for the first. A non-final reply arriving at 2 ends the chain,
     * so at most three polls run per raise.
     */
    private int numberOfTimes;
    private String scheduleApi;
    /**
     * Optional pattern from the bbps_trans_regex preference; when it is empty, any non-empty
     * transaction ID is accepted.
     */
    private String transRegix = "";

    /**
     * Reads the preferences, binds the views and listeners, and prepares step one. The layout
     * listener added last keeps the proceed button in step with the keyboard.
     */
    @Override
    public void onCreate(@Nullable android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transaction_based_complaint);
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        initToolbar();
        // A value stored under these keys with another type makes getString throw; the catch logs
        // it and the screen still opens.
        try {
            transRegix = pref.getString("bbps_trans_regex", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            scheduleApi = pref.getString("bbps_ack_attempt", "");
            // A value containing '|' is split into per-attempt delays, e.g. "10|20|30" gives 10,
            // 20 and 30 seconds. A value without '|', or an empty one, falls back to 20 seconds
            // for each attempt.
            if (scheduleApi != null && scheduleApi.length() > 0) {
                if (scheduleApi.contains("|")) {
                    splittBBPS = scheduleApi.split("\\|");
                } else {
                    splittBBPS = new String[]{"20", "20", "20"};
                }
            } else {
                splittBBPS = new String[]{"20", "20", "20"};
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        transactionLayout = findViewById(R.id.transaction_layout);
        linearView = findViewById(R.id.linearview);
        nextView = findViewById(R.id.next_view);
        edTransaction = findViewById(R.id.edTransactionID);
        eddescrption = findViewById(R.id.descrption);
        edMobileNumber = findViewById(R.id.edMobileNumber);
        searchTransaction = findViewById(R.id.searchTransaction);
        proceedBtn = findViewById(R.id.submit_contac);
        spinner = findViewById(R.id.spinner);
        transaction = findViewById(R.id.transaction);
        rel_service = findViewById(R.id.rel_service);
        ivOperatorView = findViewById(R.id.operator_image);
        txtHeading = findViewById(R.id.txt_heading);
        text = findViewById(R.id.text);
        search = findViewById(R.id.search);
        dntText = findViewById(R.id.dont_remember);
        txtTime = findViewById(R.id.txt_time);
        txtTransID = findViewById(R.id.tranx_id);
        txtAmount = findViewById(R.id.txt_amount_);
        txtPaymentStatus = findViewById(R.id.payment_status);
        percentageProgress = findViewById(R.id.percentage_progress);
        search.setOnClickListener(this);
        dntText.setOnClickListener(this);
        proceedBtn.setOnClickListener(this);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Index 0 is the select-reason placeholder, so choosing it clears the reason and
                // hides the button. Any other row stores its text and shows the button only when
                // the description and mobile number are also filled.
                if (position != 0) {
                    dispositionType = parent.getItemAtPosition(position).toString();
                    isDespositionFilled = true;
                    if (isDescriptionFilled && isMobileNumberFilled) {
                        proceedBtn.setVisibility(View.VISIBLE);
                    }
                } else {
                    dispositionType = "";
                    isDespositionFilled = false;
                    proceedBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The list must be filled before the adapter is built from it, and the progress bar starts
        // at half to mark step one of two.
        transactionBasedList();
        setDispostionAdapter();
        animateProgressBar(percentageProgress, 0, 50);


        setUpListeners();

        try {
            final View activityRootView = findViewById(R.id.scrollview);
            // Watches layout changes to tell whether the soft keyboard is up, and sets the proceed
            // button's visibility after each change, overriding what the text watchers set.
            activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    activityRootView.getWindowVisibleDisplayFrame(r);
                    // Height of the screen hidden below the visible frame. More than 15% of the
                    // root height counts as an open keyboard, e.g. root 2000 px with visible
                    // bottom 1200 gives 800 > 300.
                    int heightDiff = activityRootView.getRootView().getHeight() - r.bottom;
                    if (heightDiff > activityRootView.getRootView().getHeight() * 0.15) { // soft keyboard is open
                        // With the keyboard up, step one shows the button only when a transaction
                        // ID is typed, and step two only when reason, description and mobile
                        // number are all filled.
                        if (isFirstScreenThere) {
                            if (isTransactionFilled) {
                                proceedBtn.setVisibility(View.VISIBLE);
                            } else {
                                proceedBtn.setVisibility(View.GONE);
                            }
                        } else {
                            if (isDescriptionFilled && isMobileNumberFilled && isDespositionFilled) {
                                proceedBtn.setVisibility(View.VISIBLE);
                            } else {
                                proceedBtn.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // With the keyboard closed the button always shows, and onClick's checks
                        // then report any missing field.
                        proceedBtn.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Binds the reason list to the spinner and hides the keyboard when the spinner is touched. If
     * the adapter cannot be built, it returns before adding the touch listener.
     */
    private void setDispostionAdapter() {

        try {
            dispositionSelectionSpinner = new DispositionSelectionSpinner(transactionBasedSpinnerList, TransactionComplaintCategory.this);
            spinner.setAdapter(dispositionSelectionSpinner);
        } catch (Exception e) {
            Crashlytics.logException(e);
            return;
        }
        try {
            spinner.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // onTouch returns false, so the spinner still gets the touch and opens its
                    // dropdown after the keyboard is hidden.
                    InputMethodManager inputManager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);

                    inputManager.hideSoftInputFromWindow(spinner.getWindowToken(), 0);
                    return false;
                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * Clearing first keeps repeated calls from duplicating rows. The placeholder must stay at
     * index 0 because the spinner listener treats position 0 as no selection.
     */
    private void transactionBasedList() {
        transactionBasedSpinnerList.clear();
        transactionBasedSpinnerList.add(getString(R.string.select_reason));
        transactionBasedSpinnerList.add(getString(R.string.disposition_1));
        transactionBasedSpinnerList.add(getString(R.string.disposition_2));
        transactionBasedSpinnerList.add(getString(R.string.disposition_3));
        transactionBasedSpinnerList.add(getString(R.string.disposition_4));
        transactionBasedSpinnerList.add(getString(R.string.disposition_5));
        transactionBasedSpinnerList.add(getString(R.string.disposition_6));
    }

    /**
     * Animates the bar's progress property from startPosition to percentage over 500 ms. The
     * screen uses 0 to 50 on open, 50 to 100 when entering step two, and 100 to 50 when going
     * back.
     */
    private void animateProgressBar(ProgressBar progressBar, int startPosition, int percentage) {
        try {
            ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", startPosition, percentage);
            animation.setDuration(500);
            animation.start();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Sets the toolbar title and back arrow. The balance text is filled from INIT_BALANCE, but
     * every wallet view and the toolbar progress bar end up hidden.
     */
    private void initToolbar() {
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        view = mToolbar.getRootView();
        toolbarTitleText = view.findViewById(R.id.title_text);
        toolbarTitleText.setText(getString(R.string.new_complaint_tool));
        wallet_click_view = view.findViewById(R.id.wallet_click_view);
        walletIcon = view.findViewById(R.id.wallet_icon);
        walletBalance = view.findViewById(R.id.walet_balance);
        wallet_balance = view.findViewById(R.id.wallet_balance);
        progressBar = view.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
        backArrowImage = view.findViewById(R.id.back_arrow);
        backArrowImage.setVisibility(View.VISIBLE);
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.color_primary_dark_blue), PorterDuff.Mode.SRC_IN);
        // The arrow goes through onBackPressed, so on step two it returns to step one instead of
        // closing the screen.
        backArrowImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TransactionComplaintCategory.this.onBackPressed();
            }
        });
        walletBalance.setText(getResources().getString(R.string.Rs) + pref.getString(Constants.INIT_BALANCE, ""));
        wallet_balance.setText(getResources().getString(R.string.Rs) + pref.getString(Constants.INIT_BALANCE, ""));
        walletBalance.setVisibility(View.GONE);
        walletIcon.setVisibility(View.GONE);
        wallet_click_view.setVisibility(View.GONE);
        wallet_balance.setVisibility(View.GONE);

    }

    /**
     * Attaches watchers to the three text fields; they keep the filled flags current and show or
     * hide the proceed button as the user types.
     */
    private void setUpListeners() {
        edTransaction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String transaction = edTransaction.getText().toString();

                // Any non-empty ID shows the button; the pattern is checked only on submit.
                if (transaction != null && transaction.length() > 0) {
                    isTransactionFilled = true;
                    proceedBtn.setVisibility(View.VISIBLE);
                } else {
                    isTransactionFilled = false;
                    proceedBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        eddescrption.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String description = eddescrption.getText().toString();

                // This only ever shows the button. An emptied description clears the flag but
                // leaves visibility to the other listeners.
                if (description != null && description.length() > 0) {
                    isDescriptionFilled = true;
                    if (isMobileNumberFilled && isDespositionFilled) {
                        proceedBtn.setVisibility(View.VISIBLE);
                    }
                } else {
                    isDescriptionFilled = false;
                }
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String mobileNumber = edMobileNumber.getText().toString();

                // Exactly ten characters count as filled, e.g. nine or eleven characters hide the
                // button. The characters themselves are not checked here.
                if (mobileNumber != null && mobileNumber.length() == 10) {
                    isMobileNumberFilled = true;
                    if (isDescriptionFilled && isDespositionFilled) {
                        proceedBtn.setVisibility(View.VISIBLE);
                    }
                } else {
                    isMobileNumberFilled = false;
                    proceedBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * On step two this restores the step-one views and progress instead of leaving. The typed
     * fields and the chosen reason are kept, so a new step-one submit looks the transaction up
     * again.
     */
    @Override
    public void onBackPressed() {
        if (isFirstScreenThere) {
            super.onBackPressed();
        } else {
            isFirstScreenThere = true;
            text.setText(getString(R.string.share_transaction_details));
            animateProgressBar(percentageProgress, 100, 50);
            proceedBtn.setText(getString(R.string.proceed));
            nextView.setVisibility(View.GONE);
            transactionLayout.setVisibility(View.VISIBLE);
            transaction.setVisibility(View.GONE);
            rel_service.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dispatches the three clickable views. The submit button does the step-one lookup or the
     * step-two raise depending on isFirstScreenThere.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both search entry points log the same analytics event and open the same search screen
        // with request code 99, which onActivityResult checks.
        if (id == R.id.search) {
            try {
                MudraApplication.setGoogleEvent("Search transaction complaint", "Clicked", "BBPS Complaint");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            Intent searchTransaction = new Intent(TransactionComplaintCategory.this, SearchTransactionActivity.class);
            startActivityForResult(searchTransaction, 99);
        } else if (id == R.id.dont_remember) {
            try {
                MudraApplication.setGoogleEvent("Search transaction complaint", "Clicked", "BBPS Complaint");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            Intent searchTransaction = new Intent(TransactionComplaintCategory.this, SearchTransactionActivity.class);
            startActivityForResult(searchTransaction, 99);
        } else if (view.getId() == R.id.submit_contac) {
            try {
                MudraApplication.setGoogleEvent("Transaction complaint search entered", "Clicked", "Transaction BBPS Complaint");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {

                if (isFirstScreenThere) {
                    // Step one refuses an empty ID with a toast. Otherwise, when a pattern is set,
                    // the typed text (not upper-cased) must match it in full.
                    if (edTransaction.getText().toString().isEmpty()) {
                        Toast.makeText(TransactionComplaintCategory.this, R.string.enter_trans_id, Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Saved before the pattern check, so the later step-two raise sends this same
                    // reference.
                    transactionNumber = edTransaction.getText().toString();
                    if (!(transRegix != null && transRegix.length() > 0)) {
                        // nothing to do
                    } else if (!Pattern.compile(transRegix).matcher(transactionNumber).matches()) {
                        Toast.makeText(TransactionComplaintCategory.this, R.string.valid_trans_id, Toast.LENGTH_LONG).show();
                        return;
                    }

                    if (CheckInternetConnection.haveNetworkConnection(TransactionComplaintCategory.this)) {
                        // Looks the transaction up by reference only: the dates and mobile number
                        // are blank, the reference is upper-cased and recordNo is 0. The reply
                        // comes to onResult under RESULT_TRANSACTION_HISTORY_REQUEST_API.
                        HashMap<String, Object> mPostParams = CommonUtility.getBasicUrlParamsJson(TransactionComplaintCategory.this);
                        mPostParams.put("token", CommonUtility.getAuth());
                        mPostParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(TransactionComplaintCategory.this).getString(Constants.BC_AGENT_ID_KEY, ""));
                        mPostParams.put("fromDate", "");
                        mPostParams.put("toDate", "");
                        mPostParams.put("customerMobileNo", "");
                        mPostParams.put("transRefid", transactionNumber.toUpperCase());
                        mPostParams.put("recordNo", "0");
                        mPostParams.put("requestType", "TRANSACTION_HISTORY");
                        AEPSNetworkRequestClass networkRequestCall = new AEPSNetworkRequestClass(TransactionComplaintCategory.this, this);
                        networkRequestCall.makePostRequestObjetMap(Constants.TRANSACTION_HISTORY_REQUEST_API, Boolean.TRUE, mPostParams, Constants.RESULT_TRANSACTION_HISTORY_REQUEST_API, "");
                    } else {
                        AlertManagerKt.showAlertDialog(this, getResources().getString(R.string.no_internet_title), getResources().getString(R.string.no_internet_message));
                    }
                } else {

                    // Step two checks reason, description and mobile number in that order and
                    // reports only the first missing one. This mobile check is for emptiness only;
                    // the ten-character rule governs just the button.
                    if (dispositionType.isEmpty()) {
                        message = Snackbar.make(linearView, "Please select complaint issue", Snackbar.LENGTH_LONG);
                        message.show();
                        return;
                    }

                    if (eddescrption.getText().toString().isEmpty()) {
                        message = Snackbar.make(linearView, getString(R.string.enter_description), Snackbar.LENGTH_LONG);
                        message.show();
                        return;
                    }
                    if (edMobileNumber.getText().toString().isEmpty()) {
                        message = Snackbar.make(linearView, R.string.customer_mbl_no, Snackbar.LENGTH_LONG);
                        message.show();
                        return;
                    }

                    // Stored fields hold the submitted values. The overlay and progress dialog
                    // shown next are dismissed when the raise fails, polling ends or the user is
                    // logged out.
                    description = eddescrption.getText().toString();
                    mobileNimber = edMobileNumber.getText().toString();

                    if (CheckInternetConnection.haveNetworkConnection(TransactionComplaintCategory.this)) {
                        displayDialog();
                        // Raises a TRANSACTION complaint with the chosen reason, description,
                        // mobile number and upper-cased reference. The other identifiers go as
                        // empty strings, and the reply arrives under
                        // RESULT_RAISE_COMPLAINT_REQUEST_API.
                        HashMap<String, Object> mPostParams = CommonUtility.getBasicUrlParamsJson(TransactionComplaintCategory.this);
                        mPostParams.put("token", CommonUtility.getAuth());
                        mPostParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(TransactionComplaintCategory.this).getString(Constants.BC_AGENT_ID_KEY, ""));
                        mPostParams.put("customerMobileNo", edMobileNumber.getText().toString());
                        mPostParams.put("refId", "");
                        mPostParams.put("complaintId", "");
                        mPostParams.put("bbpsAgentId", "");
                        mPostParams.put("description", description);
                        mPostParams.put("disposition", dispositionType);
                        mPostParams.put("transRefId", transactionNumber.toUpperCase());
                        mPostParams.put("participationType", "");
                        mPostParams.put("serviceReason", "");
                        mPostParams.put("complaintType", "TRANSACTION");
                        mPostParams.put("billerId", "");
                        mPostParams.put("requestType", "RAISE_COMPLAINT_HISTORY");
                        AEPSNetworkRequestClass networkRequestCall = new AEPSNetworkRequestClass(TransactionComplaintCategory.this, this);
                        networkRequestCall.makePostRequestObjetMapNSDL(Constants.RAISE_COMPLAINT_REQUEST_API, Boolean.FALSE, mPostParams, Constants.RESULT_RAISE_COMPLAINT_REQUEST_API, "");
                    } else {
                        AlertManagerKt.showAlertDialog(this, getResources().getString(R.string.no_internet_title), getResources().getString(R.string.no_internet_message));
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Routes each reply by the result tag given to its request: raise, fetch (poll) or transaction
     * history. In every branch a responseStatus of SU means success and LOGOUT_RESPONSE_CODE logs
     * the user out. Other replies show responseDesc, except that non-final fetch replies trigger
     * another poll.
     */
    @Override
    public void onResult(String mResult, String responseCode) {
        JSONObject response_object;
        if (responseCode == Constants.RESULT_RAISE_COMPLAINT_REQUEST_API) {
            try {
                response_object = new JSONObject(mResult);
                String RESPONSE_STATUS = "";
                RESPONSE_STATUS = response_object.optString("responseStatus");
                String RESPONSE_DESC = response_object.optString("responseDesc");
                String RESPONSE_CODE = response_object.optString("responseCode");
                // A successful raise keeps the progress dialogs up, saves complaintRefId and
                // starts polling from attempt 0, so the first poll waits splittBBPS[0] seconds.
                if (RESPONSE_STATUS.equalsIgnoreCase("SU")) {
                    complaintRefId = response_object.optString("complaintRefId");
                    numberOfTimes = 0;
                    startTimer();
                } else if (RESPONSE_CODE.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                    try {
                        logoutUser();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    try {
                        errorMessageDialog(RESPONSE_DESC);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } catch (JSONException e) {
                Crashlytics.logException(e);
                try {
                    materialDialog.hide();
                    mOverlayDialog.dismiss();
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            }
        } else if (responseCode == Constants.RESULT_FETCH_COMPLAINT_REQUEST_API) {
            try {
                response_object = new JSONObject(mResult);
                String RESPONSE_STATUS = "";
                RESPONSE_STATUS = response_object.optString("responseStatus");
                String RESPONSE_DESC = response_object.optString("responseDesc");
                String RESPONSE_CODE = response_object.optString("responseCode");
                // Final success closes the dialogs and shows the server message. Confirming it
                // opens DashboardActivity in a cleared task and finishes this screen.
                if (RESPONSE_STATUS.equalsIgnoreCase("SU")) {
                    try {
                        materialDialog.hide();
                        mOverlayDialog.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    // The lambda runs when the alert is confirmed; it returns null as the value
                    // the Kotlin callback type requires.
                    AlertManagerKt.showAlertDialog(this, "", response_object.optString("message"), () -> {

                        Intent mainIntent = new Intent(TransactionComplaintCategory.this, DashboardActivity.class);
                        // NEW_TASK together with CLEAR_TASK drops every activity in the task, so
                        // pressing back on the dashboard does not return to this complaint.
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(mainIntent);
                        finish();
                        return null;
                    });
                } else if (RESPONSE_CODE.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                    try {
                        logoutUser();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else if (RESPONSE_CODE.equalsIgnoreCase("301")) {
                    try {
                        materialDialog.hide();
                        mOverlayDialog.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        errorMessageDialog(RESPONSE_DESC);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    // Any other reply is non-final. At numberOfTimes 2 (the third poll) polling
                    // stops with responseDesc; before that the count rises and the next delay is
                    // scheduled. With the defaults, each poll goes out 20 seconds after the
                    // previous reply.
                    if (numberOfTimes == 2) {
                        try {
                            materialDialog.hide();
                            mOverlayDialog.dismiss();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            errorMessageDialog(RESPONSE_DESC);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        numberOfTimes = numberOfTimes + 1;
                        startTimer();
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
                try {
                    materialDialog.hide();
                    mOverlayDialog.dismiss();
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            }
        } else if (responseCode == Constants.RESULT_TRANSACTION_HISTORY_REQUEST_API) {
            try {
                response_object = new JSONObject(mResult);
                String RESPONSE_STATUS = "";
                RESPONSE_STATUS = response_object.optString("responseStatus");
                String RESPONSE_DESC = response_object.optString("responseDesc");
                String RESPONSE_CODE = response_object.optString("responseCode");
                // When the transaction is found, the screen moves to step two before the record is
                // parsed. A parse failure below therefore leaves step two showing with the card
                // unfilled.
                if (RESPONSE_STATUS.equalsIgnoreCase("SU")) {
                    isFirstScreenThere = false;
                    proceedBtn.setText(getString(R.string.upi_submit));
                    nextView.setVisibility(View.VISIBLE);
                    transactionLayout.setVisibility(View.GONE);
                    transaction.setVisibility(View.VISIBLE);
                    rel_service.setVisibility(View.GONE);
                    animateProgressBar(percentageProgress, 50, 100);
                    // billHistoryList arrives as a string holding a JSON array. Only its first
                    // record is shown, and an empty array throws into the outer catch.
                    String array = response_object.optString("billHistoryList");
                    JSONArray jsonArray = null;
                    jsonArray = new JSONArray(array);
                    JSONObject jsonObject = (JSONObject) jsonArray.get(0);

                    // Fills the card with the amount and currency prefix, the log time, a heading
                    // by transaction kind, the reference and a coloured status.
                    txtAmount.setText(getString(R.string.rupayy) + " " + jsonObject.optString("amount"));
                    txtTime.setText(jsonObject.optString("logTime"));
                    String udf4 = jsonObject.optString("udf4");
                    // udf4 equal to "0" marks a bill payment, whose heading comes from the first
                    // dynamicData entry. A missing dynamicData gives a NullPointerException that
                    // the outer catch logs. Any other value is shown as a
                    // recharge.
                    if (udf4 != null && udf4.equalsIgnoreCase("0")) {
                        JSONArray dynamicData = jsonObject.optJSONArray("dynamicData");
                        JSONObject jsonObject1 = (JSONObject) dynamicData.get(0);
                        txtHeading.setText("Bill Pay of " + jsonObject1.optString("paramName") + " - " + jsonObject1.optString("paramValue"));
                    } else {
                        txtHeading.setText("Recharge of " + jsonObject.optString("customerMobile"));
                    }
                    txtTransID.setText("Trans ID: " + jsonObject.optString("txnRefId"));
                    // Capitalises the status, e.g. "SUCCESS" shows as "Success". An empty status
                    // makes substring throw, which the outer catch logs.
                    String status = jsonObject.optString("txnStatus");
                    txtPaymentStatus.setText(status.substring(0, 1).toUpperCase() + status.substring(1, status.length()).toLowerCase());
                    text.setText(getString(R.string.details_share));
                    // The operator logo loads from the udf2 URL through the shared ImageLoader. It
                    // is cached in memory and on disk, and falls back to the no-operator drawable
                    // when the URL is empty or loading fails.
                    imageLoader = ImageLoader.getInstance();
                    options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.no_operator_bg).showImageOnFail(R.drawable.no_operator_bg).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();

                    // Only a status of success, in any case, shows green; every other status shows
                    // red.
                    if (status != null && status.equalsIgnoreCase("success")) {
                        txtPaymentStatus.setTextColor(getResources().getColor(R.color.new_green));
                    } else {
                        txtPaymentStatus.setTextColor(getResources().getColor(R.color.new_red));
                    }
                    imageLoader.displayImage(jsonObject.optString("udf2"), ivOperatorView, options);

                } else if (RESPONSE_CODE.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                    try {
                        logoutUser();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    try {
                        errorMessageDialog(RESPONSE_DESC);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Handles the record picked in SearchTransactionActivity (request 99). It fills the card from
     * the billHistory JSON extra the same way as the history reply and switches to step two
     * without another lookup.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that carries no data leaves step one as it is.
        if (requestCode == 99) {
            if (data != null) {
                JSONObject jsonObject;
                try {

                    String bbpsBillHistoryId = data.getStringExtra("transactionID");
                    String billHistory = data.getStringExtra("billHistory");

                    isFirstScreenThere = false;
                    proceedBtn.setText(getString(R.string.upi_submit));
                    nextView.setVisibility(View.VISIBLE);
                    transactionLayout.setVisibility(View.GONE);
                    transaction.setVisibility(View.VISIBLE);
                    rel_service.setVisibility(View.GONE);
                    animateProgressBar(percentageProgress, 50, 100);
                    jsonObject = new JSONObject(billHistory);
                    txtAmount.setText(getString(R.string.rupayy) + " " + jsonObject.optString("amount"));
                    txtTime.setText(jsonObject.optString("logTime"));
                    String udf4 = jsonObject.optString("udf4");
                    // Same udf4 rule as in the history reply: 0 means a bill payment headed by the
                    // first dynamicData entry.
                    if (udf4 != null && udf4.equalsIgnoreCase("0")) {
                        JSONArray dynamicData = jsonObject.optJSONArray("dynamicData");
                        JSONObject jsonObject1 = (JSONObject) dynamicData.get(0);
                        txtHeading.setText("Bill Pay of " + jsonObject1.optString("paramName") + " - " + jsonObject1.optString("paramValue"));
                    } else {
                        txtHeading.setText("Recharge of " + jsonObject.optString("customerMobile"));
                    }
                    txtTransID.setText("Trans ID: " + jsonObject.optString("txnRefId"));
                    String status = jsonObject.optString("txnStatus");
                    txtPaymentStatus.setText(status.substring(0, 1).toUpperCase() + status.substring(1, status.length()).toLowerCase());
                    text.setText(getString(R.string.details_share));
                    imageLoader = ImageLoader.getInstance();
                    options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.no_operator_bg).showImageOnFail(R.drawable.no_operator_bg).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();

                    if (status != null && status.equalsIgnoreCase("success")) {
                        txtPaymentStatus.setTextColor(getResources().getColor(R.color.new_green));
                    } else {
                        txtPaymentStatus.setTextColor(getResources().getColor(R.color.new_red));
                    }
                    imageLoader.displayImage(jsonObject.optString("udf2"), ivOperatorView, options);
                    // Set last, so a parse failure above keeps the earlier transaction number
                    // while the screen already shows step two.
                    transactionNumber = jsonObject.optString("txnRefId");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
    }


    /**
     * Replaces any previous Timer, and cancelling it drops its pending task, so only one poll can
     * be waiting. The TimerTask runs on the Timer's background thread and posts
     * executeComplaintApi to the UI thread.
     */
    private void initializeTimerTask() {


        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timerTask = new TimerTask() {
            public void run() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        executeComplaintApi();
                    }
                });
            }
        };


    }

    /**
     * Schedules the next poll from splittBBPS[numberOfTimes], e.g. the preference "10|15|30" with
     * numberOfTimes 1 waits 15000 ms.
     */
    private void startTimer() {
        initializeTimerTask();
        // one-shot delay in seconds for the current attempt
        int time = Integer.parseInt(splittBBPS[numberOfTimes]) * 1000;
        // Each call builds a new Timer and cancels the previous one. The task fires once, and the
        // next attempt runs only when onResult schedules it again.
        timer.schedule(timerTask, time);
    }


    /**
     * Asks for the complaint's status by complaintRefId. The answer returns to onResult under
     * RESULT_FETCH_COMPLAINT_REQUEST_API, which decides whether to poll again.
     */
    private void executeComplaintApi() {

        HashMap<String, Object> mPostParams = CommonUtility.getBasicUrlParamsJson(TransactionComplaintCategory.this);
        mPostParams.put("token", CommonUtility.getAuth());
        mPostParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(TransactionComplaintCategory.this).getString(Constants.BC_AGENT_ID_KEY, ""));
        mPostParams.put("complaintRefId", complaintRefId);
        mPostParams.put("requestType", "RAISE_COMPLAINT_REQUEST");
        AEPSNetworkRequestClass networkRequestCall = new AEPSNetworkRequestClass(TransactionComplaintCategory.this, this);
        networkRequestCall.makePostRequestObjetMapNSDL(
                Constants.FETCH_COMPLAINT_REQUEST_API,
                Boolean.FALSE,
                mPostParams,
                Constants.RESULT_FETCH_COMPLAINT_REQUEST_API,
                "");
    }

    /**
     * Closes the progress dialogs before showing the server text so the alert is not covered. The
     * catch also covers step-one errors, where the dialogs were never created.
     */
    private void errorMessageDialog(String description) {
        try {
            materialDialog.hide();
            mOverlayDialog.dismiss();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        AlertManagerKt.showAlertDialog(this, "", description);
    }

    /**
     * Shows a full-window panel dialog behind the progress message, so the screen takes no input
     * while the complaint is raised and polled. Each call builds new dialog objects.
     */
    public void displayDialog() {

        materialDialog = new ProgressBarHandler(this);
        materialDialog.setMessage(getResources().getString(R.string.logging_complaint));
        mOverlayDialog = new Dialog(this, android.R.style.Theme_Panel);
        // Not cancelable, so the back key cannot remove the overlay; errorMessageDialog,
        // logoutUser and the onResult branches dismiss it.
        mOverlayDialog.setCancelable(false);

        try {
            mOverlayDialog.show();
        } catch (Exception e) {

        }
        try {
            materialDialog.show();
        } catch (Exception e) {

        }
    }


    /**
     * Dismisses the dialogs first, then hands off to the shared logout routine, which clears the
     * task.
     */
    private void logoutUser() {

        try {
            materialDialog.hide();
            mOverlayDialog.dismiss();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    /**
     * Cancels any pending poll so no request fires after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
