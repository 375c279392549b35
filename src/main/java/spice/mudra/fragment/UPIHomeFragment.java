/*
 * Collects a UPI payment request. The form takes the payer's VPA, amount, mobile number and
 * remarks, and the button validates them before a collect request is posted. Stored preferences
 * supply the fee text and the minimum and maximum amounts. The reply comes back to onResult under
 * the request code the post used. On success the parsed reply is kept in a field and, a second
 * later, passed to the transaction summary screen while the host activity finishes. Failures,
 * errors and unknown request codes all end in an alert through showDialogError.
 */
package spice.mudra.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import in.calnoria.R;

import java.util.HashMap;

import org.json.JSONObject;

import spice.mudra.EKYCModule.Common;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.activity.TransactionSummaryUPI;
import spice.mudra.application.MudraApplication;
import spice.mudra.model.TrasactionStatusUPIResponse;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

public class UPIHomeFragment extends Fragment implements VolleyResponse, View.OnClickListener {

    /**
     * Host context, set in onAttach(Context). Every toast, preference lookup and intent here uses
     * it, so nothing works before attach.
     */
    Context mContext;
    Button btnStartCapture;
    /**
     * Default shared preferences, assigned in onCreateView before initViews reads the fee and
     * onClick reads the amount limits.
     */
    SharedPreferences pref;
    EditText amount, mobileNo, remarks;
    EditText vpa;
    LinearLayout ll_cardamount;
    TextView process_fee;
    SharedPreferences settings;
    SharedPreferences.Editor edit;
    CustomDialogNetworkRequest request;
    String selectedBankID = "";
    int mfsVer = 41;
    String authImage = "", fingerImage = "";
    int i = 0;
    private static final int ACTIVTY_REQUEST_CODE_1 = 1;
    private Handler handler;
    /**
     * Parsed success reply, kept in a field so the delayed runnable posted in onResult can read it
     * a second later.
     */
    TrasactionStatusUPIResponse response;

    /**
     * Posts the collect request. It adds the agent ID, session token and trimmed form values to
     * the basic URL parameters. It is called only after onClick passes every check. Passing this
     * as the callback and RESPONSE_VPA_TRANSACT as the code routes the reply to the first branch
     * of onResult. The analytics call has its own try, so a failure there does not stop the
     * request.
     */
    public void getParamsforTransaction() {
        try {
            MudraApplication
                    .setGoogleEvent(getClass().getSimpleName() + "- PAYMENT UPI", "Fetched", "PAYMENT UPI Enquiry");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {

            HashMap<String, String> NewParam2 = CommonUtility.getBasicUrlParams(mContext);

            String remarks_str = remarks.getText().toString().trim();

            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(mContext);
            String bcAgentID = settings.getString(Constants.BC_AGENT_ID_KEY, "");

            NewParam2.put("bcAgentId", bcAgentID);
            NewParam2.put("remarks", remarks_str);
            NewParam2.put("token", CommonUtility.getAuth());

            NewParam2.put("requestType", "PAYMENT_UPI");
            NewParam2.put("requestFor", "COLLECT");
            NewParam2.put("requestMedium", "APP");
            NewParam2.put("payerVPA", vpa.getText().toString().trim());
            NewParam2.put("payerMob", mobileNo.getText().toString().trim());
            // The amount is sent as typed after trimming, not in the zero-stripped form onClick
            // checked, so an input of 0050 is posted as 0050.
            NewParam2.put("txnAmount", amount.getText().toString().trim());

            NetworkRequestClass networkRequestClass = new NetworkRequestClass(UPIHomeFragment.this, mContext);
            networkRequestClass.makePostRequest(
                    Constants.CORE_URL_OTP_TEMP
                            + "ppi/pg/upi/collect/v1",
                    true, NewParam2, Common.RESPONSE_VPA_TRANSACT);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Binds the form views and sets the fee line. It needs pref to be assigned already. Any
     * exception here is swallowed, which leaves the later views unbound.
     */
    public void initViews(View view) {
        try {

            ll_cardamount = (LinearLayout) view.findViewById(R.id.ll_cardamount);
            ll_cardamount.setVisibility(View.VISIBLE);
            amount = (EditText) view.findViewById(R.id.transaction_amt);
            mobileNo = (EditText) view.findViewById(R.id.mobileNo);
            vpa = (EditText) view.findViewById(R.id.vpa);
            remarks = (EditText) view.findViewById(R.id.remarks);
            btnStartCapture = (Button) view.findViewById(R.id.btnStartCapture);
            process_fee = (TextView) view.findViewById(R.id.process_fee);

            btnStartCapture.setOnClickListener(this);
            settings = PreferenceManager.getDefaultSharedPreferences(mContext);

            // An empty stored fee falls back to the generic fee text. Otherwise the stored value
            // is appended to the backend label, so a fee of 5 shows that label followed by 5.
            if (pref.getString(Constants.PROCESS_FEE, "").equalsIgnoreCase("")) {
                process_fee.setText(mContext.getString(R.string.upi_fee_desc));
            } else {
                process_fee.setText(mContext.getString(R.string.upi_fee_backend) + pref.getString(Constants.PROCESS_FEE, ""));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onClick(View view) {
        if (view == btnStartCapture) {
            try {
                // Leading zeros are stripped first, so 0050 becomes 50, and 0 or 000 becomes empty
                // and is reported as a missing amount.
                String amountStr = amount.getText().toString().replaceFirst("^0*", "");
                if (vpa.getText().toString().trim().length() == 0) {
                    Toast.makeText(mContext, mContext.getString(R.string.enter_vpa), Toast.LENGTH_SHORT).show();
                } else if (amountStr.length() == 0) {
                    Toast.makeText(mContext, mContext.getString(R.string.please_enter_amount), Toast.LENGTH_SHORT).show();
                } else if (Integer.parseInt(amountStr) < Integer.parseInt(pref.getString(Constants.UPI_MIN_VAL, "")) ||
                        Integer.parseInt(amountStr) > Integer.parseInt(pref.getString(Constants.UPI_MAX_VAL, ""))) {

                    // Reached when the amount lies outside the stored limits; both ends count as
                    // allowed. With limits 10 and 2000, 5 and 2001 land here, while 10 and 2000
                    // pass.
                    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(mContext);
                    String appLanguage = settings.getString(Constants.LANG_PREF, Constants.HINDI_PREF);
                    // English builds the message as label, between-word, min, and-word, max. Other
                    // languages put the between-word last and add spaces around each part.
                    if (appLanguage.equalsIgnoreCase(Constants.ENG_PREF)) {
                        Toast.makeText(mContext, mContext.getString(R.string.upi_amount_limit) + mContext.getString(R.string.between) +
                                pref.getString(Constants.UPI_MIN_VAL, "") + mContext.getString(R.string.and) +
                                pref.getString(Constants.UPI_MAX_VAL, ""), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, mContext.getString(R.string.upi_amount_limit) + " " +
                                pref.getString(Constants.UPI_MIN_VAL, "") + " " + mContext.getString(R.string.and) + " " +
                                pref.getString(Constants.UPI_MAX_VAL, "") + " " + mContext.getString(R.string.between), Toast.LENGTH_SHORT).show();
                    }
                } else if (amountStr.startsWith("0")) {
                    Toast.makeText(mContext, mContext.getString(R.string.invalid_amount), Toast.LENGTH_SHORT).show();
                } else if (mobileNo.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(mContext, mContext.getString(R.string.please_enter_mobile_number), Toast.LENGTH_SHORT).show();
                } else if (mobileNo.getText().toString().trim().length() < 10) {
                    // A field of only spaces passes the untrimmed empty test above and is caught
                    // here, because its trimmed length is under 10.
                    Toast.makeText(mContext, mContext.getString(R.string.invalid_mobile_no), Toast.LENGTH_SHORT).show();
                } else if (remarks.getText().toString().trim().length() == 0) {
                    Toast.makeText(mContext, mContext.getString(R.string.enter_remarks), Toast.LENGTH_SHORT).show();
                } else {
                    getParamsforTransaction();
                }
            } catch (NumberFormatException e) {
                // parseInt throws on a decimal, overlong or non-numeric amount such as 10.5, and
                // also on a missing or non-numeric stored limit. Every one of these is reported as
                // an invalid amount.
                Crashlytics.logException(e);
                Toast.makeText(mContext, mContext.getString(R.string.invalid_amount), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }
    }

    /**
     * Runs before onCreateView, so mContext is already set when pref and the views are built.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        getArguments();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.upi_home_layout, container, false);
        try {
            pref = PreferenceManager.getDefaultSharedPreferences(mContext);
            request = new CustomDialogNetworkRequest(UPIHomeFragment.this, mContext);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Must follow the pref assignment above, since the fee lookup in initViews reads pref.
        initViews(view);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Dispatches on requestCode; an unrecognised code shows the authentication-failure alert. Any
     * exception, including a malformed JSON body, is logged and shown as a generic error.
     */
    @Override
    public void onResult(String jsonObject, String requestCode) {
        try {
            if (requestCode.equalsIgnoreCase(Common.RESPONSE_VPA_TRANSACT)) {
                if (jsonObject == null) {
                    showDialogError(mContext, mContext.getString(R.string.transaction_failed));
                } else {
                    JSONObject json = new JSONObject(jsonObject);

                    String isLogout = json.optString("isLogout");

                    // A logout flag of 1 ends the session and returns, so no success or error
                    // handling follows.
                    if (isLogout.equalsIgnoreCase("1")) {
                        KotlinCommonUtilityKt.logoutWithClearTask(UPIHomeFragment.this, "", "", "", false);
                        return;
                    }

                    // Only a responseStatus of SU counts as success. Any other status shows the
                    // server's responseDesc.
                    if (json.optString("responseStatus").equalsIgnoreCase("SU")) {
                        try {
                            response = new Gson().fromJson(jsonObject, TrasactionStatusUPIResponse.class);
                            // After a one-second delay this opens the summary screen with the
                            // parsed reply, its transaction ID and the amount field's text as read
                            // at that moment. The context must be an AppCompatActivity, which is
                            // then finished with a slide-up transition.
                            handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(mContext, TransactionSummaryUPI.class);
                                    intent.putExtra("data", response);
                                    intent.putExtra("transId", response.getPayload().getTxnId());
                                    intent.putExtra("TRANSTYPE", "UPI_COLLECT");
                                    intent.putExtra("AMOUNT", amount.getText().toString().trim());
                                    intent.putExtra("DESC_TRANS", mContext.getString(R.string.payment_request));
                                    mContext.startActivity(intent);
                                    ((AppCompatActivity) mContext).finish();
                                    ((AppCompatActivity) mContext).overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                                }
                            }, 1000L);

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        try {


                            showDialogError(mContext, json.optString("responseDesc"));
                        } catch (Exception e) {
                            Crashlytics.logException(e);

                        }
                    }
                }
            } else if (requestCode.equalsIgnoreCase(Common.RESPONSE_BAL)) {
                // A null body here would throw and fall to the generic error, unlike the null check in the
                // transaction branch.
                if (!jsonObject.equalsIgnoreCase("")) {
                    JSONObject arrayObjcrt = new JSONObject(jsonObject);
                    // A respCode of 00 needs no alert. Otherwise errorCode BE02 shows the server's
                    // message, and anything else shows the generic balance error.
                    if (arrayObjcrt.optString("respCode").equalsIgnoreCase("00")) {
                        // success: nothing to show
                    } else if (arrayObjcrt.optString("errorCode").equalsIgnoreCase("BE02")) {
                        showDialogError(mContext, arrayObjcrt.optString("message"));
                    } else {
                        showDialogError(mContext, mContext.getString(R.string.unable_fetch_bal_detail));
                    }

                } else {
                    showDialogError(mContext, mContext.getString(R.string.unable_fetch_bal_detail));

                }

            } else if (requestCode.equalsIgnoreCase(Common.RESPONSE_RECEIPT)) {
                if (!jsonObject.equalsIgnoreCase("")) {
                    JSONObject object = new JSONObject(jsonObject);
                    showDialogError(mContext, object.optString("responseDesc"));

                } else {
                    showDialogError(mContext, mContext.getString(R.string.something_wrong));
                }
            } else {
                showDialogError(mContext, mContext.getString(R.string.auth_fail));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            showDialogError(mContext, mContext.getString(R.string.something_wrong));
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Shows an alert with an empty title. Exceptions are only printed, so the catch blocks in
     * onResult can call this without throwing again.
     */
    public void showDialogError(Context c, String message) {
        try {
            AlertManagerKt.showAlertDialog(c, "", message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
