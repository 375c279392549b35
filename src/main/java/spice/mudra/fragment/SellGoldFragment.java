package spice.mudra.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import in.calnoria.R;

import java.util.HashMap;

import org.json.JSONObject;

import spice.mudra.EKYCModule.CommonUtility;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.GoldConfirmPojo.GoldConfirmPojo;
import spice.mudra.VerifyPojo.VerifyPurchase;
import spice.mudra.activity.DashboardActivity;
import spice.mudra.activity.GoldBuySellActivity;
import spice.mudra.activity.InvoiceActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

/**
 * The SELL tab of GoldBuySellActivity. The customer's gold is sold by weight at the stored sell
 * rate ("sell_gold"); sales carry no GST. Sell asks the activity for the current rate
 * (TXN_INIT, SELL), which then calls VerifySellprice; the verify reply gives the txnId and
 * referenceNo that the confirm call sends, and a confirmed sale opens InvoiceActivity with
 * gstSend "N".
 */
public class SellGoldFragment extends Fragment implements VolleyResponse {

    private static final String VERIFY_SELL_GOLD = "VERIFY_SELL_GOLD";
    private static final String CONFIRM_SELL_GOLD = "CONFIRM_SELL_GOLD";

    Context mcontext;
    private TextView agentName, goldbalance, sellrateTV;
    EditText amount, goldquantity;
    String Txnid, refyNumber, weight_send, net_amount_send;
    CustomDialogNetworkRequest request;

    public SellGoldFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mcontext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy_gold, container, false);
        agentName = view.findViewById(R.id.agentName);
        goldbalance = view.findViewById(R.id.goldbalance);
        sellrateTV = view.findViewById(R.id.sellrateTV);
        amount = view.findViewById(R.id.amountET);
        goldquantity = view.findViewById(R.id.gramsET);
        setNewRate(PreferenceManager.getDefaultSharedPreferences(mcontext).getString("sell_gold", ""));
        BalanceShow();

        view.findViewById(R.id.refreshLL).setOnClickListener(v -> {
            try {
                ((GoldBuySellActivity) getActivity()).GetCurrentprice("DASHBOARD", "SELL", 1);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        });

        // Only the field being typed in drives the other, so the two don't update each other.
        goldquantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (goldquantity.isFocused()) {
                        amount.setText(s.length() > 0 ? String.format("%.2f", Double.valueOf(s.toString().trim()) * sellPrice()) : "");
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        });
        amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (amount.isFocused()) {
                        goldquantity.setText(s.length() > 0 ? String.format("%.5f", Double.valueOf(s.toString().trim()) / sellPrice()) : "");
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        });

        view.findViewById(R.id.sellLL).setOnClickListener(v -> {
            if (goldquantity.getText().toString().trim().isEmpty()) {
                Toast.makeText(mcontext, R.string.valid_amount, Toast.LENGTH_LONG).show();
            } else {
                ((GoldBuySellActivity) getActivity()).GetCurrentprice("TXN_INIT", "SELL", 1);
            }
        });
        return view;
    }

    private double sellPrice() {
        return Double.valueOf(PreferenceManager.getDefaultSharedPreferences(mcontext).getString("sell_gold", ""));
    }

    public void BalanceShow() {
        try {
            goldbalance.setText(PreferenceManager.getDefaultSharedPreferences(mcontext).getString("cust_gold_balance", "") + " g");
            agentName.setText(PreferenceManager.getDefaultSharedPreferences(mcontext).getString("gold_cust_name", ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * A null or empty rate leaves the label unchanged.
     */
    public void setNewRate(String sellrate) {
        try {
            if (sellrate != null && !sellrate.isEmpty()) {
                sellrateTV.setText("₹ " + sellrate);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private HashMap<String, String> goldParams() {
        HashMap<String, String> params = CommonUtility.getBasicUrlForGold(mcontext,
                PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.MOBILENUMBER_USER, ""));
        params.put("uniqueId", String.valueOf(((GoldBuySellActivity) getActivity()).generateNumber()));
        params.put("clientId", PreferenceManager.getDefaultSharedPreferences(mcontext).getString("client_id", ""));
        params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.BC_AGENT_ID_KEY, ""));
        params.put("merchantId", PreferenceManager.getDefaultSharedPreferences(mcontext).getString("client_id", ""));
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        params.put("custToken", spice.mudra.utils.CommonUtility.getAuthGold());
        params.put("custMobNo", PreferenceManager.getDefaultSharedPreferences(mcontext).getString("mobile_number_gold", ""));
        return params;
    }

    private void post(String path, HashMap<String, String> params, String code) {
        if (request == null) {
            request = new CustomDialogNetworkRequest(this, mcontext);
        }
        request.makePostRequestObjetMap(Constants.DIGI_GOLD_URL + path, true, params, code, "");
    }

    /**
     * First step of a sale, called by the activity once the current rate is stored: sends the
     * typed weight and the sell rate. The reply comes back under VERIFY_SELL_GOLD.
     */
    public void VerifySellprice() {
        try {
            HashMap<String, String> params = goldParams();
            params.put("goldQuantity", goldquantity.getText().toString().trim());
            params.put("sellCurrentPrice", PreferenceManager.getDefaultSharedPreferences(mcontext).getString("sell_gold", ""));
            post("gold/sell/verify/v1", params, VERIFY_SELL_GOLD);
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- SELL GOLD VERIFY", "clicked", "SELL");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void CONFIRMSellGoldApi() {
        try {
            HashMap<String, String> params = goldParams();
            params.put("txnId", Txnid);
            params.put("referenceNo", refyNumber);
            post("gold/sell/confirm/v1", params, CONFIRM_SELL_GOLD);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResult(String result, String responseCode) {
        try {
            JSONObject obj = new JSONObject(result);
            if (obj.optString("isLogout").equalsIgnoreCase("1")) {
                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
            } else if (obj.optString("responseCode").equalsIgnoreCase("ICS")) {
                AlertManagerKt.showAlertDialog(this, "", obj.optString("responseDesc"), () -> {
                    Intent intent = new Intent(mcontext, DashboardActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    getActivity().finish();
                    return null;
                });
            } else if (!obj.optString("responseStatus").equalsIgnoreCase("SU")) {
                CommonUtility.showDialogError(mcontext, obj.optString("responseDesc"));
            } else if (responseCode.equalsIgnoreCase(VERIFY_SELL_GOLD)) {
                Gson gson = new GsonBuilder().create();
                VerifyPurchase verify = gson.fromJson(result, VerifyPurchase.class);
                Txnid = verify.getPayload().getTxnId();
                refyNumber = verify.getPayload().getReferenceNo();
                weight_send = verify.getPayload().getGoldAmount();
                showConfirmDialog();
            } else if (responseCode.equalsIgnoreCase(CONFIRM_SELL_GOLD)) {
                GoldConfirmPojo confirm = new GsonBuilder().create().fromJson(result, GoldConfirmPojo.class);
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- GOLD Sale", "clicked", "GOLD Sale");
                Intent intent = new Intent(mcontext, InvoiceActivity.class);
                intent.putExtra("txnIDconfirm", confirm.getPayload().getTxnId());
                intent.putExtra("weightSend", weight_send);
                intent.putExtra("gstSend", "N");
                intent.putExtra("NetAmountSend", net_amount_send);
                intent.putExtra("invoiceId", confirm.getPayload().getInvoiceId());
                startActivity(intent);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows the sale from the verify reply: weight, rate and the amount the customer gets
     * (weight times the sell rate).
     */
    public void showConfirmDialog() {
        try {
            final Dialog dialog = new Dialog(mcontext, R.style.ConfirmDialog);
            dialog.setCancelable(true);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.setContentView(R.layout.confirm_gold_buy_dialoge);
            String rate = PreferenceManager.getDefaultSharedPreferences(mcontext).getString("sell_gold", "");
            net_amount_send = String.format("%.2f", Double.valueOf(weight_send) * Double.valueOf(rate));
            ((TextView) dialog.findViewById(R.id.name_text)).setText(PreferenceManager.getDefaultSharedPreferences(mcontext).getString("gold_cust_name", "") + " is selling " + weight_send + " g gold");
            ((TextView) dialog.findViewById(R.id.weight_dialoge)).setText(weight_send + " g");
            ((TextView) dialog.findViewById(R.id.pricePerGram)).setText("₹" + rate + "/-");
            ((TextView) dialog.findViewById(R.id.gst)).setText("₹0/-");
            ((TextView) dialog.findViewById(R.id.net_amount)).setText("₹" + net_amount_send + "/-");
            ((TextView) dialog.findViewById(R.id.mobile)).setText(PreferenceManager.getDefaultSharedPreferences(mcontext).getString("mobile_number_gold", ""));
            ((LinearLayout) dialog.findViewById(R.id.btn_cancel)).setOnClickListener(v -> dialog.dismiss());
            dialog.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
                dialog.dismiss();
                CONFIRMSellGoldApi();
            });
            dialog.show();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
