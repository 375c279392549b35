/*
 * Shows the details of one BBPS complaint passed in as JSON and, when asked, tracks its status
 * through two chained network calls. Tapping the track button opens a blocking progress overlay
 * and posts a status request. A successful reply supplies a complaintRefId, after which a one-shot
 * Timer posts the fetch request on the UI thread after a configurable delay. A failed fetch is
 * retried on a fresh timer, up to three attempts in all, with numberOfTimes indexing the delay
 * array, before the error is shown. Both replies arrive in onResult, told apart by the result code
 * passed with each request.
 */
package spice.mudra.bbps;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import in.calnoria.R;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import spice.mudra.bbps.complaintResponse.ComplaintPayload;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.VolleyResponse;

public class TrackComplaintStatus extends AppCompatActivity implements VolleyResponse, View.OnClickListener {

    private Toolbar mToolbar;
    private View view;
    private LinearLayout wallet_click_view;
    private ImageView walletIcon;
    private TextView wallet_balance;
    private TextView walletBalance;
    private ProgressBar progressBar;
    private ImageView backArrowImage;
    private TextView toolbarTitleText;
    private SharedPreferences pref;

    private TextView txtHeading;
    private TextView txtLogTime;
    private TextView txtIssue;
    private TextView txtDescription;
    private TextView agentBiller;
    private TextView txtAgentBiller;
    private TextView related;
    private TextView txtRelated;

    private ImageView ivStatus;

    private Button btnTrackStatus;

    /**
     * Raw JSON from the "complaint" intent extra; if parsing fails, complaintPayload stays null
     * and the binding block at the end of onCreate catches the resulting exception, leaving the
     * views at their layout defaults.
     */
    private String complaint = "";
    private ComplaintPayload complaintPayload;

    private Dialog mOverlayDialog;
    private ProgressBarHandler materialDialog;

    private TimerTask timerTask;
    private Timer timer;
    /**
     * Delays in seconds for the fetch attempts, read by startTimer at index numberOfTimes, which
     * runs from 0 to 2.
     */
    private String[] splittBBPS;
    /**
     * Count of failed fetch attempts since the last successful status reply; retries stop once it
     * reaches 2.
     */
    private int numberOfTimes;
    private String scheduleApi;

    private String selectedType = "";
    private String complaintID = "";
    /**
     * Set from the status reply and sent by executeComplaintApi, so it must be filled before the
     * first fetch runs.
     */
    private String complaintRefId = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.track_complaint_layout);
        pref = PreferenceManager.getDefaultSharedPreferences(this);

        try {
            complaint = getIntent().getStringExtra("complaint");
            complaintPayload = new Gson().fromJson(complaint, ComplaintPayload.class);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        initToolbar();

        // Delays in seconds between status polls, "|" separated; defaults to 20 seconds each
        try {
            scheduleApi = pref.getString("bbps_ack_attempt", "");
            if (scheduleApi != null && scheduleApi.length() > 0) {
                // A non-empty value without "|" is not used, so "15" still gives 20, 20, 20;
                // "10|30|60" gives delays of 10, 30 and 60 seconds.
                if (scheduleApi.contains("|")) {
                    splittBBPS = scheduleApi.split("\\|");
                } else {
                    splittBBPS = new String[3];
                    splittBBPS[0] = "20";
                    splittBBPS[1] = "20";
                    splittBBPS[2] = "20";
                }
            } else {
                splittBBPS = new String[3];
                splittBBPS[0] = "20";
                splittBBPS[1] = "20";
                splittBBPS[2] = "20";
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        ivStatus = findViewById(R.id.operator_item);
        txtHeading = findViewById(R.id.txt_bbps);
        txtLogTime = findViewById(R.id.log_time_txt);
        txtIssue = findViewById(R.id.txt_issue);
        txtDescription = findViewById(R.id.txt_description);
        agentBiller = findViewById(R.id.agent_biller);
        txtAgentBiller = findViewById(R.id.txt_agent_biller);
        related = findViewById(R.id.related);
        txtRelated = findViewById(R.id.txt_related);

        btnTrackStatus = findViewById(R.id.track_status_btn);
        btnTrackStatus.setOnClickListener(this);

        try {
            txtLogTime.setText("Logged at: " + complaintPayload.getLogDateTime());

            // udf1 picks the layout: "TRANSACTION", in any case, shows udf2 as the issue and hides
            // the related rows; any other value is treated as a service complaint, and the
            // participation type chooses agent or biller labels.
            if (complaintPayload.getUdf1().equalsIgnoreCase("TRANSACTION")) {
                ivStatus.setImageResource(R.drawable.transaction_complaint);
                txtHeading.setText("Transaction based complaint");
                txtIssue.setText(complaintPayload.getUdf2());
                txtRelated.setVisibility(View.GONE);
                related.setVisibility(View.GONE);
            } else {
                ivStatus.setImageResource(R.drawable.service_complaint);
                txtHeading.setText("Service based complaint");
                txtIssue.setText(complaintPayload.getServiceReason());
                if (complaintPayload.getParticipationType().equalsIgnoreCase("agent")) {
                    txtRelated.setText("Agent Related");
                    agentBiller.setText("Agent's BBPS ID");
                    txtAgentBiller.setText(complaintPayload.getComplaintData());
                } else {
                    txtRelated.setText("Biller Related");
                    agentBiller.setText("Biller Name");
                    txtAgentBiller.setText(complaintPayload.getUdf3());
                }
            }

            txtDescription.setText(complaintPayload.getRemarks());

            // Keeps the first character and lowercases the rest, so "TRANSACTION" becomes
            // "Transaction"; trackStatusApi sends this as complaintType. An empty udf1 throws here
            // and complaintID keeps its empty default.
            selectedType = complaintPayload.getUdf1().substring(0, 1) + complaintPayload.getUdf1().substring(1, complaintPayload.getUdf1().length()).toLowerCase();
            complaintID = complaintPayload.getReqComplaintId();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    private void initToolbar() {
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // The wallet and title views are looked up from the toolbar's root view.
        view = mToolbar.getRootView();
        toolbarTitleText = view.findViewById(R.id.title_text);
        toolbarTitleText.setText("Complaint Details");
        wallet_click_view = view.findViewById(R.id.wallet_click_view);
        walletIcon = view.findViewById(R.id.wallet_icon);
        walletBalance = view.findViewById(R.id.walet_balance);
        wallet_balance = view.findViewById(R.id.wallet_balance);
        progressBar = view.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
        backArrowImage = view.findViewById(R.id.back_arrow);
        backArrowImage.setVisibility(View.VISIBLE);
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.color_primary_dark_blue), PorterDuff.Mode.SRC_IN);

        backArrowImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        walletBalance.setText(getResources().getString(R.string.Rs) + pref.getString(Constants.INIT_BALANCE, ""));
        wallet_balance.setText(getResources().getString(R.string.Rs) + pref.getString(Constants.INIT_BALANCE, ""));

        // The balance text is set but all wallet views are hidden on this screen.
        walletBalance.setVisibility(View.GONE);
        walletIcon.setVisibility(View.GONE);
        wallet_click_view.setVisibility(View.GONE);
        wallet_balance.setVisibility(View.GONE);
    }

    /**
     * Second step of tracking: sends the complaintRefId from the status reply, and the reply is
     * tagged RESULT_FETCH_COMPLAINT_REQUEST_API so onResult routes it to the retry logic.
     */
    private void executeComplaintApi() {
        HashMap<String, Object> map = CommonUtility.getBasicUrlParamsJson(this);
        map.put("token", CommonUtility.getAuth());
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        map.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
        map.put("complaintRefId", complaintRefId);
        map.put("requestType", "TRACK COMPLAINT");

        new AEPSNetworkRequestClass(this, this).makePostRequestObjetMapNSDL(Constants.FETCH_COMPLAINT_REQUEST_API, false, map, Constants.RESULT_FETCH_COMPLAINT_REQUEST_API, "");
    }

    /**
     * Called from the timer task's Runnable to start one fetch.
     */
    public static void runComplaintApi(TrackComplaintStatus complaintStatus) {
        complaintStatus.executeComplaintApi();
    }

    /**
     * A cancelled Timer cannot be scheduled again and a TimerTask runs only once, so each attempt
     * gets a new pair; cancelling the old timer keeps at most one fetch pending.
     */
    private void initializeTimerTask() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Timer tasks run on a background thread, so the request and the dialogs it leads
                // to are posted to the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        runComplaintApi(TrackComplaintStatus.this);
                    }
                });
            }
        };
    }

    private void startTimer() {
        initializeTimerTask();
        // Delay in milliseconds is the entry times 1000, so "20" gives 20000 ms.
        timer.schedule(timerTask, Integer.parseInt(splittBBPS[numberOfTimes]) * 1000);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending fetch from firing after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onResult(String result, String responseCode) {
        // Reply to the status request sent by trackStatusApi.
        if (responseCode == Constants.RESULT_STATUS_COMPLAINT_REQUEST_API) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String responseStatus = jsonObject.optString("responseStatus");
                String responseDesc = jsonObject.optString("responseDesc");
                String responseCode1 = jsonObject.optString("responseCode");
                if (responseStatus.equalsIgnoreCase("SU")) {
                    complaintRefId = jsonObject.optString("complaintRefId");
                    // Restarts the attempt count so the first fetch waits splittBBPS[0] seconds.
                    numberOfTimes = 0;
                    startTimer();
                } else {
                    // The logout response code ends the session; any other failure closes the
                    // overlay and shows responseDesc.
                    if (responseCode1.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                        logoutUser();
                    } else {
                        errorMessageDialog(responseDesc);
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
                JSONObject jsonObject = new JSONObject(result);
                String responseStatus = jsonObject.optString("responseStatus");
                String responseDesc = jsonObject.optString("responseDesc");
                String responseCode1 = jsonObject.optString("responseCode");
                if (responseStatus.equalsIgnoreCase("SU")) {
                    try {
                        materialDialog.hide();
                        mOverlayDialog.dismiss();
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    // The success alert shows the reply's "message" field rather than
                    // responseDesc.
                    AlertManagerKt.showAlertDialog(this, "", jsonObject.optString("message"));
                } else {
                    if (responseCode1.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                        logoutUser();
                    } else {
                        // Attempts use indexes 0, 1 and 2; after the third failure the error is
                        // shown. With the default schedule, fetches go out about 20, 40 and 60
                        // seconds after the status reply, plus network time.
                        if (numberOfTimes == 2) {
                            try {
                                materialDialog.hide();
                                mOverlayDialog.dismiss();
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                            errorMessageDialog(responseDesc);
                        } else {
                            numberOfTimes++;
                            startTimer();
                        }
                    }
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
                try {
                    materialDialog.hide();
                    mOverlayDialog.dismiss();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

        }
    }

    /**
     * Closes the overlay before logging out with a cleared task stack.
     */
    private void logoutUser() {
        try {
            materialDialog.hide();
            mOverlayDialog.dismiss();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Closes the overlay first so the alert is not hidden behind it.
     */
    private void errorMessageDialog(String responseDesc) {
        try {
            materialDialog.hide();
            mOverlayDialog.dismiss();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        AlertManagerKt.showAlertDialog(this, "", responseDesc);
    }

    /**
     * First step of tracking: billerId and bbpsAgentId are sent empty, and the reply is tagged
     * RESULT_STATUS_COMPLAINT_REQUEST_API.
     */
    private void trackStatusApi() {
        HashMap<String, Object> map = CommonUtility.getBasicUrlParamsJson(this);
        map.put("token", CommonUtility.getAuth());
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        map.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
        map.put("complaintType", selectedType);
        map.put("complaintId", complaintID);
        map.put("billerId", "");
        map.put("bbpsAgentId", "");
        map.put("requestType", "TRACK COMPLAINT");

        new AEPSNetworkRequestClass(this, this).makePostRequestObjetMapNSDL(Constants.STATUS_COMPLAINT_REQUEST_API, false, map, Constants.RESULT_STATUS_COMPLAINT_REQUEST_API, "");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.track_status_btn:
                // The overlay is shown before the request so the screen stays blocked while it is
                // in flight.
                displayDialog();
                trackStatusApi();
                break;

        }
    }

    /**
     * Builds a non-cancellable Theme_Panel dialog as a full-screen blocker plus a progress dialog;
     * each call creates new instances, and failures to show either are ignored.
     */
    public void displayDialog() {
        materialDialog = new ProgressBarHandler(TrackComplaintStatus.this);
        materialDialog.setMessage(getResources().getString(R.string.fetching_complaint));

        mOverlayDialog = new Dialog(this, android.R.style.Theme_Panel);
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
}
