/*
 * Lets an agent import beneficiaries from a sender-search result into the sender given by the
 * "mobile" extra, one row at a time, with OTP verification. onCreate parses the "result" extra
 * into a list and hands that same list to YBLImportBeneAdapter. A tap reaches yblImportListener,
 * which saves the row and its position and posts an IFSC lookup. onResult then chains the steps by
 * result code: the lookup response sends the add-beneficiary request, its response opens the OTP
 * dialog, and the entered OTP drives the verify request, whose success removes the saved row; a
 * non-SU response at any step goes to errorUserAPI.
 */
package spice.mudra.yblmodule;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.OtpVerifyDialog;
import spice.mudra.yblmodels.YBLOtherBeneDetails;
import spice.mudra.yblmodels.YBLSenderSearchModel;

/**
 * Acts as both the row click listener and the network callback for all three requests, so every
 * response arrives in onResult and is told apart only by the result code passed with its request.
 */
public class YBLImportActivity extends AppCompatActivity implements YBLImportBeneAdapter.YBLImportBeneInterface, VolleyResponse, View.OnClickListener {

    private Toolbar mToolbar;
    private TextView tvTitle;

    private View view;

    private TextView waletBalanceAgent;

    private TextView wallet_balance;
    private TextView toolbarTitleText;


    private SharedPreferences pref;
    private LinearLayout walletView;
    private ImageView backArrowImage;

    private ProgressBar progressBar;
    private RecyclerView mRecyclerView;



    private ImageView notificationIconToolbar;
    private FrameLayout notificationLayout;

    private YBLImportBeneAdapter mAdapter;
    /**
     * Same instance the adapter holds, so removing an entry here changes what the adapter shows.
     * It stays null if the intent extra cannot be parsed.
     */
    private ArrayList<YBLOtherBeneDetails> yblOtherBeneDetailsArrayList;

    /**
     * beneId and verifyCode are filled from the add-beneficiary response and sent back unchanged
     * in the verify request.
     */
    private String beneId = "";
    private String verifyCode = "";
    /**
     * Last text entered in the OTP dialog, sent as the otp field.
     */
    private String QueryInput;

    /**
     * Row and adapter position saved on tap: the add request reads the row's fields, and a
     * verified OTP removes the list entry at this position.
     */
    private YBLOtherBeneDetails mYBLOtherBeneDetails;
    private int mPosition;
    /**
     * Set just before an IFSC lookup is sent and cleared by the next response of any kind; while
     * it is set, row taps are ignored.
     */
    private boolean ifscLookupPending;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ybl_import_activity);
        initToolbar();
        try {
            // If the extra is missing, malformed or has no payload, the exception is logged and
            // the list stays null.
            String getIntentResult = getIntent().getStringExtra("result");
            Gson gson = new Gson();
            YBLSenderSearchModel mYBLSenderSearchModel = gson.fromJson(getIntentResult,YBLSenderSearchModel.class);
            yblOtherBeneDetailsArrayList = mYBLSenderSearchModel.getPayload().getOtherBeneDetails();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        mRecyclerView = findViewById(R.id.listView);
        try {
            mAdapter = new YBLImportBeneAdapter(this, yblOtherBeneDetailsArrayList,this);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.setAdapter(mAdapter);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    private void initToolbar() {
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        view = mToolbar.getRootView();
        // Toolbar views are looked up through the root view rather than directly on the activity.
        waletBalanceAgent =  view.findViewById(R.id.walet_balance);
        toolbarTitleText = view.findViewById(R.id.title_text);
        try {
            toolbarTitleText.setText(getResources().getText(R.string.import_beneficiary));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        walletView = view.findViewById(R.id.wallet_click_view);
        walletView.setOnClickListener(this);
        // The clickable wallet view is hidden and the plain balance text is shown in its place.
        walletView.setVisibility(View.GONE);
        wallet_balance = view.findViewById(R.id.wallet_balance);
        wallet_balance.setVisibility(View.VISIBLE);
        wallet_balance.setOnClickListener(this);


        backArrowImage = view.findViewById(R.id.back_arrow);
        backArrowImage.setOnClickListener(this);
        backArrowImage.setVisibility(View.VISIBLE);
        progressBar = view.findViewById(R.id.progressBar);
        notificationIconToolbar = view.findViewById(R.id.notification);
        notificationLayout = view.findViewById(R.id.notificationLayout);
        notificationIconToolbar.setVisibility(View.GONE);
        // Shows the Rs string followed by the stored initial balance, or the Rs string alone when
        // no balance is saved.
        wallet_balance.setText(getResources().getString(R.string.Rs) + pref.getString(Constants.INIT_BALANCE, ""));

    }

    private void showInputDialog(String msgStatus) {
        try {
            OtpVerifyDialog otpVerifyDialog = new OtpVerifyDialog(this);
            otpVerifyDialog.setMessage(msgStatus);
            // The callback type needs a return value, so the lambda ends by returning null.
            otpVerifyDialog.setCallback((confirmation, input) -> {
                try {
                    if (confirmation) {
                        QueryInput = input;
                        // An empty entry shows a toast and leaves the dialog open for another try.
                        if (QueryInput.isEmpty()) {
                            Toast.makeText(this, getString(R.string.please_enter_OTP), Toast.LENGTH_LONG).show();
                        } else {
                            // The verify request is sent before the dialog closes; its response
                            // comes back to onResult under YBL_RESULT_VERIFY_OTP.
                            hitVerifyOTPService();
                            otpVerifyDialog.dismiss();
                        }
                    } else {
                        // Cancelling closes the whole screen, even though the beneficiary has
                        // already been added and refreshBene set.
                        otpVerifyDialog.dismiss();
                        finish();
                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                return null;
            });
            otpVerifyDialog.show();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    @Override
    public void onResult(String result, String resultcode) {
        // A failed lookup comes back as "-111", so any result ends the pending lookup.
        ifscLookupPending = false;
        // Result codes are matched case-insensitively.
        if (resultcode.equalsIgnoreCase(Constants.RESULT_CODE_IFSC_DETAILS)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String responseCode = jsonObject.optString("responseCode");
                String responseStatus = jsonObject.optString("responseStatus");
                // Only SU counts as success; any other status is handed to errorUserAPI.
                if (responseStatus.equalsIgnoreCase("SU")) {
                    JSONObject mOBJDetails = jsonObject.optJSONObject("payload");
                    String bankName = mOBJDetails.optString("bankName");
                    String bankBranch = mOBJDetails.optString("bankBranch");
                    String bankCity = mOBJDetails.optString("bankCity");
                    String bankState = mOBJDetails.optString("bankState");
                    String bankAddress = mOBJDetails.optString("bankAddress");
                    // Bank details from the lookup are combined with the saved row's name, account
                    // number and IFSC to build the add-beneficiary request, using the same agent
                    // and sender fields as the verify request.
                    AEPSNetworkRequestClass webRequestClass = new AEPSNetworkRequestClass(this, this);
                    HashMap<String, Object> map = CommonUtility.getBasicUrlParamsJson(this);
                    map.put("token", CommonUtility.getAuth());
                    map.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
                    map.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString("ybl_agent_id", ""));
                    map.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
                    map.put("senderMobile", getIntent().getStringExtra("mobile"));
                    // mYBLOtherBeneDetails is the row stored by yblImportListener. Taps on other
                    // rows are ignored until this bank lookup response arrives.
                    map.put("beneName",mYBLOtherBeneDetails.getBeneName());
                    // No mobile number is sent for an imported beneficiary.
                    map.put("beneMobNo", "");
                    map.put("beneAccNo",mYBLOtherBeneDetails.getBeneAccNo());
                    map.put("bankIfsc", mYBLOtherBeneDetails.getBankIfsc());
                    map.put("bankAddr",bankAddress);
                    map.put("bankState",bankState);
                    map.put("bankCity",bankCity);
                    map.put("bankBranch", bankBranch);

                    // The response comes back to onResult under YBL_RESULT_ADD_BENE.
                    webRequestClass.makePostRequestObjetMap(Constants.YBL_SENDER_ADD_BENE, true, map, Constants.YBL_RESULT_ADD_BENE, "");

                } else {
                    errorUserAPI(jsonObject);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (resultcode.equalsIgnoreCase(Constants.YBL_RESULT_ADD_BENE)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String responseStatus = jsonObject.optString("responseStatus");
                if (responseStatus.equalsIgnoreCase("SU")) {
                    // commit writes synchronously, so the flag is stored before the OTP dialog
                    // appears.
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("refreshBene", true).commit();
                    // Reading payload with optString and reparsing it works whether the server
                    // sends a nested object or a JSON string, because optString returns an
                    // object's JSON text.
                    JSONObject mOBJPayload = new JSONObject(jsonObject.optString("payload"));
                    beneId = mOBJPayload.optString("beneId");
                    verifyCode = mOBJPayload.optString("verifyCode");
                    String msgStatus = jsonObject.optString("responseDesc");
                    // The server's response description becomes the dialog message.
                    showInputDialog(msgStatus);

                } else {
                    errorUserAPI(jsonObject);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (resultcode.equalsIgnoreCase(Constants.YBL_RESULT_VERIFY_OTP)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String responseStatus = jsonObject.optString("responseStatus");
                if (responseStatus.equalsIgnoreCase("SU")) {
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("refreshBene", true).commit();
                    // Removes by index. For example, if row 1 of 3 was verified, two rows remain
                    // and the list is redrawn; if it was the only row, the list becomes empty and
                    // the screen closes.
                    yblOtherBeneDetailsArrayList.remove(mPosition);
                    if(yblOtherBeneDetailsArrayList.size()>0){
                        mAdapter.notifyDataSetChanged();
                    }else
                        finish();
                } else {
                    errorUserAPI(jsonObject);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Must run only after an add-beneficiary response has filled beneId and verifyCode; it sends
     * them with the entered OTP.
     */
    private void hitVerifyOTPService() {
        AEPSNetworkRequestClass webRequestClass = new AEPSNetworkRequestClass(this, this);
        HashMap<String, Object> map = CommonUtility.getBasicUrlParamsJson(this);
        map.put("token", CommonUtility.getAuth());
        map.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
        map.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString("ybl_agent_id", ""));
        map.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
        map.put("senderMobile", getIntent().getStringExtra("mobile"));
        map.put("reqFor", "BV");
        map.put("beneId", beneId);
        map.put("otp", QueryInput);
        map.put("verifyCode", verifyCode);
        webRequestClass.makePostRequestObjetMap(Constants.YBL_VERIFY_OTP, true, map, Constants.YBL_RESULT_VERIFY_OTP, "");
    }

    /**
     * Handles every non-SU response: the logout response code goes to logoutWithClearTask, and any
     * other code shows responseDesc in an alert with an empty title.
     */
    private void errorUserAPI(JSONObject jsonObject) {
        try {
            String messageToShow = "";
            String operationStatus = "";
            // getString throws if the key is absent; the exception is logged below and no alert is
            // shown.
            String responseCode = jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE);

            if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                KotlinCommonUtilityKt.logoutWithClearTask(this, messageToShow, operationStatus, "", false);
            } else {
                messageToShow = jsonObject.optString("responseDesc");
                AlertManagerKt.showAlertDialog(this, operationStatus, messageToShow);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is acted on; clicks on the wallet views registered in initToolbar
        // have no effect.
        if (view == backArrowImage) {
            try {
                onBackPressed();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public void yblImportListener(YBLOtherBeneDetails yblOtherBeneDetails, int position) {
        // A tap during a pending lookup is dropped, so the saved row and position cannot change
        // before the lookup response reads them.
        if (ifscLookupPending) {
            return;
        }
        mPosition = position;
        mYBLOtherBeneDetails = yblOtherBeneDetails;
        NetworkRequestClass webRequestClass = new NetworkRequestClass(this,this);
        HashMap<String, String> params = CommonUtility.getBasicUrlParams(this);
        params.put("bankIfsc",yblOtherBeneDetails.getBankIfsc());
        params.put("senderId","");
        params.put("token", CommonUtility.getAuth());
        params.put("bcAgentId", pref.getString("bcAgentId", ""));
        ifscLookupPending = true;
        // The response comes back to onResult under RESULT_CODE_IFSC_DETAILS, which clears the
        // pending flag.
        webRequestClass.makePostRequest(Constants.FETCH_IFSC_DETAILS,false, params,Constants.RESULT_CODE_IFSC_DETAILS);
    }

}
