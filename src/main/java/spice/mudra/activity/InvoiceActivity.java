/*
 * Shows the receipt of a finished gold buy or sell and lets the user share the invoice link that a
 * server call returns. onCreate binds the views, reads the trade values from the launching intent,
 * fills the labels, then calls GetInvoiceApi. The network helper answers through onResult, which
 * stores the link in url only on a success status. The share button reads url, so sharing works
 * only once that answer has arrived. A gstSend value of "N" marks a sale and any other value a
 * purchase; that choice sets the GST row, the summary sentence, the price label and the share
 * subject.
 */
package spice.mudra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import in.calnoria.R;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

import spice.mudra.EKYCModule.CommonUtility;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.GoldInvoicePojo.GoldInvoicePojo;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

public class InvoiceActivity extends AppCompatActivity implements VolleyResponse {

    /**
     * Labels filled once in onCreate from intent extras and stored preferences.
     */
    TextView amountSend, weight, price, gst, netamount, mobilenumber, transId, invoiceID;
    LinearLayout gstlayout;
    /**
     * Raw intent values; gstS is read again in share, so it must stay set after onCreate.
     */
    String amountSendS, weightS, priceS, gstS, netamountS, mobilenumberS, transIdS, invoiceIDS, txnIdConfirm;
    RelativeLayout shareinvoiceBT;
    /**
     * Created on the first GetInvoiceApi call and reused on later calls, with this activity as the
     * VolleyResponse receiver.
     */
    CustomDialogNetworkRequest request;
    /**
     * Holds the link only after onResult parses a success payload; share sends it as the message
     * text.
     */
    String url;
    private LinearLayout wallet_click_view;
    private TextView title_text;
    private ImageView back_arrow;


    public void GetInvoiceApi() {
        try {

            // Starts from the common gold request map for the stored user mobile number and adds
            // the invoice lookup fields. txnId comes from the launching intent, so this must run
            // after onCreate reads the extras.
            HashMap<String, String> uploadDocMap = CommonUtility.getBasicUrlForGold(this, PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.MOBILENUMBER_USER,""));
            uploadDocMap.put("uniqueId", String.valueOf(generateNumber()));  //generate Random number
            uploadDocMap.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
            uploadDocMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            uploadDocMap.put("merchantId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
            // Request time in milliseconds since the epoch.
            uploadDocMap.put("timestamp", String.valueOf(System.currentTimeMillis()));
            uploadDocMap.put("custToken", spice.mudra.utils.CommonUtility.getAuthGold());
            uploadDocMap.put("txnId", txnIdConfirm);
            // The five udf fields are always sent as empty strings.
            uploadDocMap.put("udf1", "");
            uploadDocMap.put("udf2", "");
            uploadDocMap.put("udf3", "");
            uploadDocMap.put("udf4", "");
            uploadDocMap.put("udf5", "");

            // One request object is kept and reused, so later calls do not build a new one.
            if (request == null) {
                request = new CustomDialogNetworkRequest(InvoiceActivity.this, this);
                // The GOLD_INVOICE tag passed here comes back as the second argument of onResult,
                // which uses it to pick out this answer.
                request.makePostRequestObjetMap(Constants.DIGI_GOLD_URL + Constants.GOLD_INVOICE_url, true, uploadDocMap, Constants.GOLD_INVOICE, "");

            } else
                request.makePostRequestObjetMap(Constants.DIGI_GOLD_URL + Constants.GOLD_INVOICE_url, true, uploadDocMap, Constants.GOLD_INVOICE, "");

        } catch (Exception e) {
            // Any failure while building the map is logged and no request is sent, so url stays
            // null and the share button shows its message.
            Crashlytics.logException(e);
        }
    }

    /**
     * Math.random() lies in [0,1), so the result runs from 3333300000 up to 3333399999; for
     * example 0.5 gives 50000 + 3333300000 = 3333350000 after the cast.
     */
    public long generateNumber() {
        return (long) (Math.random() * 100000 + 3333300000L);
    }

    /**
     * Binds the views and click handlers; onCreate calls it before filling any text, so every
     * field it sets must exist by then.
     */
    public void initview() {
        try {

            amountSend = findViewById(R.id.amountSend);
            weight = findViewById(R.id.weight);
            price = findViewById(R.id.price);
            gst = findViewById(R.id.gst);
            netamount = findViewById(R.id.netamount);
            mobilenumber = findViewById(R.id.mobilenumber);
            transId = findViewById(R.id.transId);
            invoiceID = findViewById(R.id.invoiceID);

            gstlayout = findViewById(R.id.gstlayout);

            shareinvoiceBT = findViewById(R.id.shareinvoiceBT);
            shareinvoiceBT.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // url stays null until onResult gets a success answer, so an early tap only
                    // shows a message.
                    if (url == null || url.trim().isEmpty()) {
                        Toast.makeText(InvoiceActivity.this, "Invoice link is not available yet", Toast.LENGTH_LONG).show();
                        return;
                    }
                    share(url);
                }
            });

        } catch (Exception e) {
            // A missing view ends the binding above early, but the header setup below still runs
            // because it sits outside this try.
            Crashlytics.logException(e);
        }

        wallet_click_view = findViewById(R.id.wallet_click_view);
        // The header's wallet view is hidden and the title is set to the success string.
        wallet_click_view.setVisibility(View.GONE);

        title_text = findViewById(R.id.title_text);
        title_text.setText(R.string.trans_succesful);

        back_arrow = findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the arrow through onBackPressed so it gets the same dashboard reset as the
                // system back key.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity; the dashboard launch below then replaces the
        // whole task.
        super.onBackPressed();
        try {
            // Clears the stored splashInitRes string before leaving.
            MudraApplication.splashInitRes = "";
        } catch (Exception e) {
            //Note: Add nothing here
        }
        try {
            Intent pinIntent = new Intent(InvoiceActivity.this, DashboardActivity.class);
            // NEW_TASK together with CLEAR_TASK removes every activity in the task, so back from
            // the dashboard does not return here.
            pinIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(pinIntent);
            finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initview, or its findViewById calls find nothing.
        setContentView(R.layout.activity_invoice);
        initview();
        Intent intent = getIntent();
        try {

            // Any of these extras may be absent and come back null; each later step relies on its
            // own try block to log the resulting exception.
            txnIdConfirm = intent.getStringExtra("txnIDconfirm");
            amountSendS = intent.getStringExtra("");
            weightS = intent.getStringExtra("weightSend");
            gstS = intent.getStringExtra("gstSend");
            netamountS = intent.getStringExtra("NetAmountSend");
            invoiceIDS = intent.getStringExtra("invoiceId");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // A missing gstSend extra makes this comparison throw; the exception is logged and the
            // GST row keeps the visibility from the layout.
            if (gstS.equalsIgnoreCase("N")) {
                gstlayout.setVisibility(View.GONE);
            } else {
                gstlayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {

            weight.setText(weightS + "g");
            gst.setText("₹" + gstS);
            netamount.setText("₹" + netamountS+"/-");
            mobilenumber.setText(PreferenceManager.getDefaultSharedPreferences(this).getString("mobile_number_gold",""));
            transId.setText(txnIdConfirm);
            invoiceID.setText(invoiceIDS);
            if (gstS.equalsIgnoreCase("N")) {
                // Sale text uses the net amount alone and the stored sell_gold rate.
                amountSend.setText(PreferenceManager.getDefaultSharedPreferences(this).getString("gold_cust_name","")+" sold " + weightS + "g gold for ₹"+netamountS);
                price.setText("₹"+PreferenceManager.getDefaultSharedPreferences(this).getString("sell_gold","") +"/-");
            } else {
                // Purchase total adds GST to the net amount: net "1000" and GST "30" give 1030.0,
                // shown as "1030.0" because String.valueOf of a double keeps the decimal part. A
                // non-numeric value throws here, and the two labels below stay unset.
                String sum = String.valueOf(Double.valueOf(netamountS) + Double.valueOf(gstS));
                amountSend.setText(PreferenceManager.getDefaultSharedPreferences(this).getString("gold_cust_name","")+" bought " + weightS + "g gold for ₹"+sum);
                price.setText("₹"+PreferenceManager.getDefaultSharedPreferences(this).getString("buy_gold","")+"/-");
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // The invoice request is sent only after the labels are filled; its answer arrives in
        // onResult.
        GetInvoiceApi();
    }


    @Override
    public void onResult(String result, String response) {

        // Only answers tagged GOLD_INVOICE are handled; any other tag is ignored.
        if (response.equalsIgnoreCase(Constants.GOLD_INVOICE)) {

            JSONObject jsonObject = null;
            try {
                // If the body is not valid JSON, jsonObject stays null and the first optString
                // below throws; the outer catch logs it and nothing is shown.
                jsonObject = new JSONObject(result);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // Checks run in this order: logout flag, then the ICS code, then the SU status,
                // otherwise the server's description is shown as an error.
                if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                    try {


                        AlertManagerKt.showAlertDialog(this, "", getString(R.string.logout_message),
                                (Function0<Unit>) () -> {
                                    // Clears test_gold with a synchronous commit before the task
                                    // is replaced by the login screen.
                                    PreferenceManager.getDefaultSharedPreferences(this).edit().
                                            putString("test_gold", "").commit();
                                    Intent i = new Intent(this, LoginActivity.class);
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(i);
                                    finish();
                                    return null;
                                });
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else if (jsonObject.optString("responseCode").equalsIgnoreCase("ICS")) {
                    try {
                        // ICS answers show the server description, and the dialog callback returns
                        // to the dashboard as a new task.
                        AlertManagerKt.showAlertDialog(this, "", jsonObject.optString("responseDesc"), (Function0<Unit>) () -> {
                            Intent pinIntent = new Intent(this, DashboardActivity.class);
                            pinIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(pinIntent);
                            finish();
                            return null;
                        });

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else if (jsonObject.optString("responseStatus").equalsIgnoreCase("SU")) {
                    try {
                        Gson gson = new GsonBuilder().create();
                        // Parses the whole body again into GoldInvoicePojo; a null payload throws
                        // here and leaves url unset.
                        GoldInvoicePojo goldInvoicePojo = gson.fromJson(result, GoldInvoicePojo.class);
                        url = goldInvoicePojo.getPayload().getInvoiceLink();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    CommonUtility.showDialogError(InvoiceActivity.this, jsonObject.optString("responseDesc"));
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


        }


    }

    /**
     * Logs an analytics event, builds a plain-text ACTION_SEND intent that carries the link, and
     * opens a chooser.
     */
    public void share(String outsideLink) {

        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Share Invoice Gold", "clicked", "Share Invoice");
        } catch (Exception e) {
            try {
                Crashlytics.logException(e);
            } catch (Exception e1) {
                Crashlytics.logException(e1);
            }
        }

        Intent sharingIntent;
        try {
            sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
        } catch (Exception e) {
            Toast.makeText(InvoiceActivity.this, "No application found to perform this action", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            String shareBody = outsideLink;
            sharingIntent.setType("text/plain");
            // Subject follows the same sale test as onCreate, where "N" means a sell.
            if (gstS.equalsIgnoreCase("N")){
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Gold Sell Invoice ");

            }else {
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Gold Purchase Invoice ");

            }
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        } catch (Exception e) {
            try {
                Crashlytics.logException(e);
            } catch (Exception e1) {
                Toast.makeText(InvoiceActivity.this, "No application found to perform this action", Toast.LENGTH_LONG).show();
                return;
            }
        }
        try {
            // The chooser is started with request code 1; if starting it throws, the catch shows a
            // toast instead.
            startActivityForResult(Intent.createChooser(sharingIntent, "Share via"), 1);
        } catch (Exception e) {
            Toast.makeText(InvoiceActivity.this, "No application found to perform this action", Toast.LENGTH_LONG).show();
        }
    }


}
