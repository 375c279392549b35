/*
 * Completes a wallet recharge after the payment gateway returns. The activity receives the
 * gateway's response as a JSON string in the "payment_id" intent extra and parses it into instance
 * fields. It hands the raw string and the payment id to the SDK's PaymentRequest singleton, then
 * posts the fields to the backend through NetworkRequestClass. The backend reply comes back
 * through onResult, tagged with the caller code used in the post. An SU or FL status opens the
 * RechargeTransactionSummary screen; any other status shows an alert that closes the activity.
 */
package spice.mudra.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;

import com.crashlytics.android.Crashlytics;
import com.ebs.android.sdk.PaymentRequest;

import in.calnoria.R;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CheckInternetConnection;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

public class PGPaymentSuccess extends Activity implements VolleyResponse {
    NetworkRequestClass request;
    SharedPreferences pref;
    /**
     * Despite its name, this holds the whole gateway response as a JSON string, not just an id.
     */
    String payment_id;
    /**
     * Filled by getJsonReport from the gateway JSON keys of the same names. onResult later reads
     * Amount and MerchantRefNo from here, so the summary screen gets the gateway's values rather
     * than the backend's.
     */
    String PaymentId, ResponseMessage, TransactionId, AccountId, MerchantRefNo, Amount, DateCreated, Description, Mode,
            IsFlagged, BillingName, BillingEmail, PaymentStatus, PaymentMode, SecureHash, ResponseCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.activity_payment_success);
            pref = PreferenceManager.getDefaultSharedPreferences(this);
            // Passes this activity as the VolleyResponse listener, which is how replies reach
            // onResult.
            request = new NetworkRequestClass(this, this);
            payment_id = getIntent().getStringExtra("payment_id");
            // Parses and posts right away. An exception not caught inside, such as a
            // NullPointerException when the extra is absent, ends up in the handler below and is
            // only logged.
            getJsonReport();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResult(String results, String caller) {
        try {
            // Connectivity is checked only when no result arrived; a received result is always
            // handled below.
            if (results == null && !CheckInternetConnection.haveNetworkConnection(this)) {
                AlertManagerKt.showAlertDialog(PGPaymentSuccess.this, "", getString(R.string.no_internet_message), () -> {
                    try {
                        finish();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    return null; // Kotlin requires a return value for Unit
                });
                return;
            }
            // With a network but no result, nothing is shown and the activity stays open.
            if (results == null) {
                return;
            }
            // Only replies to the wallet-recharge post carry a status. A logout reply triggers
            // logoutWithClearTask, and any other caller code is ignored.
            if (caller.equalsIgnoreCase(Constants.RESULT_CODE_PG_WALLET_RECHARGE_FINAL)) {
                try {

                    JSONObject jsonObject = new JSONObject(results);
                    // optString yields an empty string for a missing key, so a reply without
                    // responseStatus falls through to the alert branch below.
                    String status = jsonObject.optString("responseStatus");
                    String responseDesc = jsonObject.optString("responseDesc");
                    JSONObject payload = jsonObject.optJSONObject("payload");

                    // SU and FL build the same summary intent; the status itself goes into the
                    // "result" extra, which is the only thing that differs between the two.
                    if (status.equalsIgnoreCase("SU")) {
                        try {
                            Intent intent = new Intent(PGPaymentSuccess.this, RechargeTransactionSummary.class);

                            intent.putExtra("responseDesc", responseDesc);
                            intent.putExtra("operator", "Wallet Recharge");
                            intent.putExtra("amount", Amount);
                            intent.putExtra("result", status);
                            intent.putExtra("productType", "wallet");
                            intent.putExtra("customerId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
                            intent.putExtra("transId", MerchantRefNo);
                            startActivity(intent);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    } else {

                        if (status.equalsIgnoreCase("FL")) {

                            try {
                                Intent intent = new Intent(PGPaymentSuccess.this, RechargeTransactionSummary.class);

                                intent.putExtra("responseDesc", responseDesc);
                                intent.putExtra("operator", "Wallet Recharge");
                                intent.putExtra("amount", Amount);
                                intent.putExtra("result", status);
                                intent.putExtra("productType", "wallet");
                                intent.putExtra("customerId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
                                intent.putExtra("transId", MerchantRefNo);
                                startActivity(intent);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            // Any other status, including an empty one, shows the backend's
                            // description and closes this activity once the dialog's callback
                            // runs.
                            AlertManagerKt.showAlertDialog(PGPaymentSuccess.this, "", responseDesc, () -> {
                                finish();
                                return null;
                            });
                        }
                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                if (caller.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                    KotlinCommonUtilityKt.logoutWithClearTask(this, "","","",false);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void getJsonReport() {
        JSONObject jsonObj = null;
        String reportObj = payment_id;
        try {
            // When the extra is absent, toString throws a NullPointerException, not a
            // JSONException, so that case bypasses the alert below.
            jsonObj = new JSONObject(reportObj.toString());
            String str_result = jsonObj.toString();
            // The SDK singleton gets the raw response string before any field is read, and the
            // payment id only after all of them are read.
            PaymentRequest.getInstance().setPaymentResponse(payment_id);

            // getString throws on a missing key, so every field listed here must be present; one
            // absent key skips the backend call entirely and shows the failure alert.
            PaymentId = jsonObj.getString("PaymentId");
            ResponseMessage = jsonObj.getString("ResponseMessage");
            TransactionId = jsonObj.getString("TransactionId");
            AccountId = jsonObj.getString("AccountId");
            MerchantRefNo = jsonObj.getString("MerchantRefNo");
            Amount = jsonObj.getString("Amount");
            DateCreated = jsonObj.getString("DateCreated");
            Description = jsonObj.getString("Description");
            Mode = jsonObj.getString("Mode");
            IsFlagged = jsonObj.getString("IsFlagged");
            BillingName = jsonObj.getString("BillingName");
            BillingEmail = jsonObj.getString("BillingEmail");
            PaymentStatus = jsonObj.getString("PaymentStatus");
            PaymentMode = jsonObj.getString("PaymentMode");
            SecureHash = jsonObj.getString("SecureHash");
            ResponseCode = jsonObj.getString("ResponseCode");
            PaymentRequest.getInstance().setPaymentId(PaymentId);

            // Posting only after every getString succeeds means the request never carries a partly
            // filled set of values.
            sendTransactionStatusToOurServer();

        } catch (JSONException e) {
            Crashlytics.logException(e);
            // A malformed string or a missing key ends here, and the alert's callback closes the
            // activity.
            AlertManagerKt.showAlertDialog(PGPaymentSuccess.this, "", getString(R.string.something_wrong), () -> {
                finish();
                return null;
            });
        }
    }

    // Reports the payment gateway response to the backend
    private void sendTransactionStatusToOurServer() {

        try {
            // Both branches send identical parameters; the else branch only creates the request
            // client first when it is null.
            if (request != null) {
                HashMap<String, String> params = CommonUtility.getBasicUrlParams(this);
                params.put("token", CommonUtility.getAuth());
                // The agent id falls back to an empty string when none is stored.
                params.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
                params.put("pgRespCode", ResponseCode);
                params.put("pgRespMessg", ResponseMessage);
                params.put("pgDateCreated", DateCreated);
                params.put("pgPaymentId", PaymentId);
                params.put("pgTransId", TransactionId);
                params.put("pgMerchantRefNo", MerchantRefNo);
                params.put("pgAmount", Amount);
                params.put("pgMode", Mode);
                params.put("isFlagged", IsFlagged);
                params.put("pgSecureHash", SecureHash);
                params.put("pgPaymentStatus", PaymentStatus);
                params.put("pgPaymentMode", PaymentMode);
                params.put("pgBillingEmail", BillingEmail);
                // paymentMethod repeats PaymentMode, so the backend receives the same value under
                // two keys.
                params.put("paymentMethod", PaymentMode);

                // The caller code passed here is what onResult matches to route the reply into the
                // recharge branch.
                request.makePostRequest(Constants.PG_WALLET_RECHARGE_FINAL_URL, Boolean.TRUE, params, Constants.RESULT_CODE_PG_WALLET_RECHARGE_FINAL);
            } else {
                request = new NetworkRequestClass(this, this);
                HashMap<String, String> params = CommonUtility.getBasicUrlParams(this);
                params.put("token", CommonUtility.getAuth());
                params.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
                params.put("pgRespCode", ResponseCode);
                params.put("pgRespMessg", ResponseMessage);
                params.put("pgDateCreated", DateCreated);
                params.put("pgPaymentId", PaymentId);
                params.put("pgTransId", TransactionId);
                params.put("pgMerchantRefNo", MerchantRefNo);
                params.put("pgAmount", Amount);
                params.put("pgMode", Mode);
                params.put("isFlagged", IsFlagged);
                params.put("pgSecureHash", SecureHash);
                params.put("pgPaymentStatus", PaymentStatus);
                params.put("pgPaymentMode", PaymentMode);
                params.put("pgBillingEmail", BillingEmail);
                params.put("paymentMethod", PaymentMode);

                request.makePostRequest(Constants.PG_WALLET_RECHARGE_FINAL_URL, Boolean.TRUE, params, Constants.RESULT_CODE_PG_WALLET_RECHARGE_FINAL);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

}
