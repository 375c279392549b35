/*
 * Runs the buy side of a gold purchase screen. The user types a rupee amount or a gram quantity,
 * and each field's watcher fills in the other using the buy price and tax rate that onCreate reads
 * from shared preferences. Submit checks the amount against stored limits and asks the host
 * GoldBuySellActivity for a current price. Lockedprice then sends a verify request, and its reply
 * supplies the transaction and reference ids that a confirm dialog shows and the confirm request
 * sends back. Both requests go through one shared CustomDialogNetworkRequest that calls onResult,
 * which tells them apart by tag and opens InvoiceActivity when the confirm succeeds.
 */
package spice.mudra.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import in.calnoria.R;

import java.util.HashMap;

import org.json.JSONException;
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
 * Implements VolleyResponse so the shared request object can hand each reply to onResult together
 * with the tag it was sent under.
 */
public class BuyGoldFragment extends Fragment implements VolleyResponse{
    private TextView agentName,goldbalance,buypriceB,minvalue,pricePerGram,gst,net_amount,mobile,name_text,sellrateTV;
    private String mParam1;
    private String mParam2;
    Context mcontext;
    EditText amount,goldquantity;
    /**
     * Txnid is taken from the verify reply and sent back in the confirm request, while
     * TxnidConfirm comes from the confirm reply.
     */
    String Txnid,TxnidConfirm;
    /**
     * The rates are loaded in onCreate and stay null when a preference is missing or not numeric;
     * the conversions that unbox them then throw and only log. minValue and maxValue are read
     * again on each submit tap.
     */
    Double buyPrice,sellPrice,Gst,minValue,maxValue;
    LinearLayout layout_100,layout_500,layout_1000,layout_2000;
    private String weight_send;
    /**
     * gst_send comes from the verify reply and net_amount_send is worked out in the confirm
     * dialog; both are passed on to the invoice screen.
     */
    private String gst_send,net_amount_send;
    Boolean TextChangerFlag = true;
    private TextView weight_dialoge;
    RelativeLayout submit;
    /**
     * refyNumber comes from the verify reply and goes out with the confirm request; invoiceID is
     * kept from the confirm reply.
     */
    String refyNumber,invoiceID;
    /**
     * Created on the first request and reused for every later one, with this fragment as the
     * callback.
     */
    CustomDialogNetworkRequest request;
    LinearLayout refreshLL;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public BuyGoldFragment() {
        // Required empty public constructor
    }

    public static BuyGoldFragment newInstance(String param1, String param2) {
        BuyGoldFragment fragment = new BuyGoldFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Removes the tax share, taken as a percentage of the typed amount itself, then divides by the
     * buy price and writes grams to five decimals. With Gst 3, buyPrice 5000 and s1 1000, the tax
     * is 30, the net is 970, and the quantity is 0.194, shown as 0.19400.
     */
    public void AmountToGold(Double s1) {
        try {

            if (s1 != null && s1.toString().length() > 0) {
                double GST_PERC = Gst/100;
                double GST_PER_AMT = GST_PERC * s1;
                double tot_wo_gst = s1-GST_PER_AMT;


                Double quantity =  tot_wo_gst / buyPrice;

                if (quantity != null && quantity.toString().length() > 0) {
                    String format = String.format("%.5f", quantity);
                    goldquantity.setText(format);
                }
            }


        }catch (Exception ex)
        {
            Crashlytics.logException(ex);
        }

    }

    /**
     * Fills the header from preferences. Each read has its own try, so a failure in one still lets
     * the other show. A missing key gives an empty name and a balance that reads only " g".
     */
    public void BalanceShow()
    {
        try {
            String goldbaln = PreferenceManager.getDefaultSharedPreferences(mcontext).getString("cust_gold_balance", "");
            goldbalance.setText(goldbaln+" g");
        }catch (Exception ex)
        {
            Crashlytics.logException(ex);
        }

        try {
            String name = PreferenceManager.getDefaultSharedPreferences(mcontext).getString("gold_cust_name", "");
            agentName.setText(name);
        }catch (Exception ex)
        {
            Crashlytics.logException(ex);
        }

    }

    /**
     * Second step of the purchase. Posts the txnId and referenceNo kept from the verify reply,
     * tagged CONFRIM_GOLD so onResult can route the reply. It has to run after a successful
     * verify; until then both values are null.
     */
    public void CONFIRMBuyGoldApi() {
        try {
            HashMap<String, String> stringStringMap = CommonUtility.getBasicUrlForGold(mcontext,
                    PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.MOBILENUMBER_USER,""));
            // A fresh random id for each request; see generateNumber.
            long unique_id = generateNumber();
            stringStringMap.put("uniqueId", String.valueOf(unique_id));
            stringStringMap.put("clientId", PreferenceManager.getDefaultSharedPreferences(mcontext).getString("client_id", ""));
            stringStringMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.BC_AGENT_ID_KEY, ""));
            stringStringMap.put("merchantId", PreferenceManager.getDefaultSharedPreferences(mcontext).getString("client_id", ""));
            stringStringMap.put("timestamp", String.valueOf(System.currentTimeMillis()));
            stringStringMap.put("custToken", spice.mudra.utils.CommonUtility.getAuthGold());
            stringStringMap.put("txnId", Txnid);
            stringStringMap.put("referenceNo", refyNumber);
            stringStringMap.put("udf1","");
            stringStringMap.put("udf2", "");
            stringStringMap.put("udf3","");
            stringStringMap.put("udf4","");
            stringStringMap.put("udf5","");



            // The two branches differ only in creating the request object the first time it is
            // needed.
            if (request == null) {
                request = new CustomDialogNetworkRequest(this, mcontext);
                request.makePostRequestObjetMap(Constants.DIGI_GOLD_URL + Constants.CONFIRM_GOLD_url, true, stringStringMap, Constants.CONFRIM_GOLD, "");
            } else {
                request.makePostRequestObjetMap(Constants.DIGI_GOLD_URL + Constants.CONFIRM_GOLD_url, true, stringStringMap, Constants.CONFRIM_GOLD, "");
            }

        }catch (Exception ex)
        {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Multiplies grams by the buy price and adds the tax percentage on top, writing the rupee
     * total to five decimals. With buyPrice 5000, Gst 3 and q2 0.194, the base is 970, the tax is
     * 29.1 and the total is 999.1, shown as 999.10000.
     */
    public void GoldToAmount(Double q2) {
        try {

            Double amount_send_nogst=q2 * buyPrice;
            double amount_send=amount_send_nogst;

            double GST_PERC = Gst/100;
            double GST_PER_AMT = amount_send *  GST_PERC;

            double tot_amount = amount_send + GST_PER_AMT;


            String format = String.format("%.5f", tot_amount);
            amount.setText(format);


        }catch (Exception ex)
        {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Sends the verify request and then records an analytics event. The two separate try blocks
     * mean a failure in one does not skip the other.
     */
    public void Lockedprice() {
        try {
            VerifyBuyGoldApi();
        }catch (Exception ex)
        {
            Crashlytics.logException(ex);
        }

        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- BUY GOLD VERIFY", "clicked", "BUY");
        }catch (Exception e){
            Crashlytics.logException(e);
        }

    }


    /**
     * First step of the purchase. Posts the typed amount and the stored buy price, tagged
     * VERIFY_GOLD; onResult keeps the returned ids and opens the confirm dialog. Keys missing from
     * preferences are sent as empty strings.
     */
    public void VerifyBuyGoldApi() {
        try {
            HashMap<String, String> stringStringMap = CommonUtility.getBasicUrlForGold(mcontext,
                    PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.MOBILENUMBER_USER,""));
            long unique_id = generateNumber();
            stringStringMap.put("uniqueId", String.valueOf(unique_id));
            stringStringMap.put("clientId", PreferenceManager.getDefaultSharedPreferences(mcontext).getString("client_id", ""));
            stringStringMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.BC_AGENT_ID_KEY, ""));
            stringStringMap.put("merchantId", PreferenceManager.getDefaultSharedPreferences(mcontext).getString("client_id", ""));
            stringStringMap.put("timestamp", String.valueOf(System.currentTimeMillis()));
            stringStringMap.put("custToken", spice.mudra.utils.CommonUtility.getAuthGold());
            // goldAmount carries the rupee field's text, not the gram quantity.
            stringStringMap.put("goldAmount", amount.getText().toString().trim());
            stringStringMap.put("buyCurrentPrice", PreferenceManager.getDefaultSharedPreferences(mcontext).getString("buy_gold", ""));
            stringStringMap.put("custMobNo", PreferenceManager.getDefaultSharedPreferences(mcontext).getString("mobile_number_gold", ""));
            stringStringMap.put("udf1","");
            stringStringMap.put("udf2", "");
            stringStringMap.put("udf3","");
            stringStringMap.put("udf4","");
            stringStringMap.put("udf5","");

            if (request == null) {
                request = new CustomDialogNetworkRequest(this, mcontext);
                request.makePostRequestObjetMap(Constants.DIGI_GOLD_URL + Constants.Verify_GOLD_url, true, stringStringMap, Constants.VERIFY_GOLD, "");
            } else {
                request.makePostRequestObjetMap(Constants.DIGI_GOLD_URL + Constants.Verify_GOLD_url, true, stringStringMap, Constants.VERIFY_GOLD, "");
            }

        }catch (Exception ex)
        {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Adds a random value below 100,000 to 3,333,300,000, so results lie from 3,333,300,000 to
     * 3,333,399,999. For example, a random draw of 0.5 gives d = 50000 and returns 3,333,350,000.
     */
    public long generateNumber() {
        double d = Math.random() * 100000;
        long num = (long) (3.3333e9 + d);
        return num;
    }
    /**
     * Looks up the form views and wires every listener. The whole body sits inside one try, so an
     * exception partway through leaves the later listeners unset.
     */
    public void initView(View v)
    {
        try {
            refreshLL = v.findViewById(R.id.refreshLL);
            refreshLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- BUY GOLD REFRESH", "clicked", "BUY Refresh");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    // Asks the host activity for a fresh rate with the DASHBOARD flag; see
                    // refreshBuyrate.
                    refreshBuyrate("DASHBOARD");

                }
            });

            amount = (EditText) v.findViewById(R.id.amountET);
            goldquantity = (EditText) v.findViewById(R.id.gramsET);
            agentName = (TextView) v.findViewById(R.id.agentName);
            goldbalance = (TextView) v.findViewById(R.id.goldbalance);
            buypriceB = (TextView) v.findViewById(R.id.buypriceB);
            minvalue = (TextView) v.findViewById(R.id.minvalue);
            String min = PreferenceManager.getDefaultSharedPreferences(mcontext).getString("buy_gold_min", "");
            // Only shows the stored minimum. The actual check against it happens on submit.
            minvalue.setText("Min value ₹ "+min);

            layout_100 = (LinearLayout) v.findViewById(R.id.layout_1);
            layout_100.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Focus moves to the amount field first, because its watcher acts only while
                    // that field is focused; this way the preset gets converted to grams. The
                    // selection index equals the preset's length, which puts the cursor at the
                    // end.
                    amount.requestFocus();
                    amount.setText("100");
                    amount.setSelection(3);
                }
            });

            layout_500 = (LinearLayout) v.findViewById(R.id.layout_2);
            layout_500.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    amount.requestFocus();
                    amount.setText("500");
                    amount.setSelection(3);

                }
            });

            layout_1000 = (LinearLayout) v.findViewById(R.id.layout_3);
            layout_1000.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    amount.requestFocus();
                    amount.setText("1000");
                    amount.setSelection(4);

                }
            });

            layout_2000 = (LinearLayout) v.findViewById(R.id.layout_4);
            layout_2000.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    amount.requestFocus();
                    amount.setText("2000");
                    amount.setSelection(4);
                }
            });

            sellrateTV = (TextView) v.findViewById(R.id.sellrateTV);
            // Shows the buy price loaded in onCreate; setNewRate replaces this text later.
            sellrateTV.setText("₹"+buyPrice);

            try {
                BalanceShow();
            }catch (Exception ex)
            {
                Crashlytics.logException(ex);
            }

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
                        // Only an edit in the focused field converts. GoldToAmount writes into
                        // this field while the gram field has focus, so the two watchers do not
                        // keep feeding each other.
                        if(amount.isFocused())
                        {
                            if (s.length()>0){
                                String s1=amount.getText().toString().trim();
                                // Text that is not a number, such as a lone ".", throws here and
                                // is only logged, and the gram field keeps its old value.
                                Double amount_edit = Double.valueOf(s1);
                                AmountToGold(amount_edit);
                            }else if(s.length()==0){
                                goldquantity.setText("");

                            }


                        }
                    }catch (Exception ex)
                    {
                        Crashlytics.logException(ex);
                    }

                }
            });

            submit = (RelativeLayout) v.findViewById(R.id.sellLL);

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
                        // Uses the same focus guard as the amount watcher, so AmountToGold writing
                        // grams here does not trigger a conversion back.
                        if(goldquantity.isFocused())
                        {
                            if (s.length()>0) {
                                String s1 = goldquantity.getText().toString().trim();
                                Double gram_edit = Double.valueOf(s1);
                                GoldToAmount(gram_edit);
                            }else if(s.length()==0){
                                amount.setText("");
                            }
                        }


                }catch (Exception ex)
                {
                    Crashlytics.logException(ex);
                }

            }
        });

        try {
            final View activityRootView = v.findViewById(R.id.scrollView);

            // Hides the submit bar while the soft keyboard is up. With a root view 2000 px tall
            // and r.bottom at 1200, the difference of 800 exceeds 300 (15% of 2000), so submit is
            // hidden.
            activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {

                            Rect r = new Rect();
                            activityRootView.getWindowVisibleDisplayFrame(r);
                            int heightDiff = activityRootView.getRootView()
                                    .getHeight() - r.bottom;
                            if (heightDiff > activityRootView.getRootView().getHeight()*0.15 ) { // if more than 15% of the screen, its probably a keyboard...
                                submit.setVisibility(View.GONE);
                            } else {
                                submit.setVisibility(View.VISIBLE);

                            }
                        }
                    });
        }catch (Exception ex)
        {
            Crashlytics.logException(ex);
        }

        // Reads the limits on every tap, so updated preferences apply at once. A missing or empty
        // max turns the range check off; otherwise the amount must lie between min and max
        // inclusive. With min 100 and max 50000, an amount of 50 shows the range toast, while 100
        // and 50000 both pass. A passing amount asks the host for the current price with TXN_INIT.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String max = PreferenceManager.getDefaultSharedPreferences(mcontext).getString("buy_gold_max", "");
                    if (max != null && max.length() > 0)
                        maxValue = Double.valueOf(PreferenceManager.getDefaultSharedPreferences(mcontext).getString("buy_gold_max", ""));
                    else
                        maxValue = 0.0;

                    String min = PreferenceManager.getDefaultSharedPreferences(mcontext).getString("buy_gold_min", "");
                    if (min != null && min.length() > 0)
                        minValue = Double.valueOf(PreferenceManager.getDefaultSharedPreferences(mcontext).getString("buy_gold_min", ""));
                    else
                        minValue = 0.0;

                    // An empty field stops here, before Double.valueOf would throw on it.
                    if (amount.getText().toString().equalsIgnoreCase("")) {
                        Toast.makeText(mcontext, R.string.valid_amount, Toast.LENGTH_LONG).show();
                    } else if (maxValue == 0.0) {
                        ((GoldBuySellActivity) getActivity()).GetCurrentprice("TXN_INIT","BUY", 1);
                    } else if (Double.valueOf(amount.getText().toString())<=maxValue && Double.valueOf(amount.getText().toString())>=minValue) {
                        ((GoldBuySellActivity) getActivity()).GetCurrentprice("TXN_INIT","BUY", 1);
                    }
                        else {
                        Toast.makeText(mcontext, getString(R.string.gold)+PreferenceManager.getDefaultSharedPreferences(mcontext).getString("buy_gold_min", "") +" and Rs."+PreferenceManager.getDefaultSharedPreferences(mcontext).getString("buy_gold_max", ""), Toast.LENGTH_LONG).show();

                    }

                }catch (Exception ex)
                {
                    Crashlytics.logException(ex);
                }

            }
        });
        }catch (Exception ex)
        {
            Crashlytics.logException(ex);
        }
    }


    /**
     * Stores the host activity as the context. onCreate reads preferences through it, which works
     * because onAttach runs before onCreate.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            mcontext = getActivity();
        }catch (Exception ex)
        {
            Crashlytics.logException(ex);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Double.valueOf throws on the empty string a missing key yields, so the later
            // assignments in this block are skipped and those fields stay null.
            buyPrice = Double.valueOf(PreferenceManager.getDefaultSharedPreferences(mcontext).getString("buy_gold", ""));
            sellPrice = Double.valueOf(PreferenceManager.getDefaultSharedPreferences(mcontext).getString("sell_gold", ""));
            Gst = Double.valueOf(PreferenceManager.getDefaultSharedPreferences(mcontext).getString("tax_gold", ""));


        }catch (Exception ex)
        {
            Crashlytics.logException(ex);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view;
        view = inflater.inflate(R.layout.fragment_buy_gold, container, false);
        // initView assigns amount again from R.id.amountET, and that is the field the rest of the
        // code uses.
        amount = view.findViewById(R.id.amount);

        initView(view);

        try {
            BalanceShow();}
        catch (Exception ex)
        {
            Crashlytics.logException(ex);
        }
        return view;

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Routes replies by the tag given when the request was sent. Each reply is checked in this
     * order: isLogout of 1 logs out; responseCode ICS shows the description and then opens the
     * dashboard in a fresh task; responseStatus SU goes ahead; anything else shows responseDesc as
     * an error.
     */
    @Override
    public void onResult(String result, String responseCode) {
        if (responseCode.equalsIgnoreCase(Constants.VERIFY_GOLD)) {
            if (result != null) {
                try {
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (obj.optString("isLogout").equalsIgnoreCase("1")) {
                        try {
                            KotlinCommonUtilityKt.logoutWithClearTask(this,"","","",false);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    }else if (obj.optString("responseCode").equalsIgnoreCase("ICS")) {
                        try {
                            AlertManagerKt.showAlertDialog(this, "",obj.optString("responseDesc"), () -> {
                                try {
                                    Intent intent = new Intent(mcontext, DashboardActivity.class);
                                    // Clearing the task before opening the dashboard leaves no
                                    // purchase screens on the back stack behind it.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    getActivity().finish();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                return null;
                            });
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    } else if (obj.optString("responseStatus").equalsIgnoreCase("SU")) {
                        // Keeps the verify ids and amounts in fields, because the confirm request
                        // and the invoice screen need them after the dialog closes.
                        Gson gson = new GsonBuilder().create();
                        VerifyPurchase verifyPurchase = gson.fromJson(result, VerifyPurchase.class);
                        Txnid = verifyPurchase.getPayload().getTxnId();

                        refyNumber = verifyPurchase.getPayload().getReferenceNo();
                        weight_send = verifyPurchase.getPayload().getGoldAmount();
                        gst_send = verifyPurchase.getPayload().getGstAmount();
                        verifyPurchase.getPayload().getBuyPrice();

                        showConfirmDialog();

                    } else {
                        CommonUtility.showDialogError(mcontext, obj.optString("responseDesc"));
                    }
                }catch (Exception ex)
                {
                    Crashlytics.logException(ex);
                }
            }
        }
                else if(responseCode.equalsIgnoreCase(Constants.CONFRIM_GOLD)){
                    try {
                        JSONObject obj1 = new JSONObject(result);
                        if (obj1.optString("isLogout").equalsIgnoreCase("1")) {
                            try {
                                KotlinCommonUtilityKt.logoutWithClearTask(this,"","","",false);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        }else if (obj1.optString("responseCode").equalsIgnoreCase("ICS")) {
                            try {
                                AlertManagerKt.showAlertDialog(this, "",obj1.optString("responseDesc"), () -> {
                                    try {
                                        Intent intent = new Intent(mcontext, DashboardActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                        getActivity().finish();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    return null;
                                });
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        } else if (obj1.optString("responseStatus").equalsIgnoreCase("SU")) {
                            // Opens the invoice with the confirm reply's txnId and invoiceId, plus
                            // the weight and tax kept from the verify step and the net amount
                            // worked out in the dialog.
                            Gson gson = new GsonBuilder().create();
                            GoldConfirmPojo goldConfirmPojo = gson.fromJson(result, GoldConfirmPojo.class);
                                invoiceID = goldConfirmPojo.getPayload().getInvoiceId();
                            TxnidConfirm = goldConfirmPojo.getPayload().getTxnId();
                            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- GOLD Purchase","clicked","GOLD Purchase");
                            Intent intent = new Intent(mcontext, InvoiceActivity.class);
                            intent.putExtra("txnIDconfirm",goldConfirmPojo.getPayload().getTxnId());
                            intent.putExtra("weightSend",weight_send);
                            intent.putExtra("gstSend",gst_send);
                            intent.putExtra("NetAmountSend",net_amount_send);
                            intent.putExtra("invoiceId",goldConfirmPojo.getPayload().getInvoiceId());
                            startActivity(intent);

                        } else {
                            CommonUtility.showDialogError(mcontext, obj1.optString("responseDesc"));
                        }
                    }catch (Exception ex)
                    {
                        Crashlytics.logException(ex);
                    }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Delegates to the host, which must be a GoldBuySellActivity; any other host throws a
     * ClassCastException that is only logged. The flag is passed through unchanged.
     */
    public void refreshBuyrate(String flag)
    {
        try {
            ((GoldBuySellActivity) getActivity()).GetCurrentprice(flag,"BUY", 1);
        }catch (Exception ex)
        {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Lets the host push a new rate into the label; a null or empty rate keeps the old text.
     * buyPrice, which the conversions use, stays as loaded in onCreate.
     */
    public void setNewRate(String BUyrate)
    {
        try {
            if (BUyrate!=null && !BUyrate.isEmpty())
            {
                sellrateTV.setText("₹ "+BUyrate);
            }
        }catch (Exception ex)
        {
            Crashlytics.logException(ex);
        }

    }


    /**
     * Shows the verify result for the user to approve. The weight and tax come from the verify
     * reply and the price per gram from buyPrice. The net amount is the typed amount minus that
     * tax: with amount 1000 and gst_send "30", net_amount_send becomes "970.0", which is also kept
     * for the invoice.
     */
    public void showConfirmDialog() {
        try {
            final Dialog dialog = new Dialog(mcontext, R.style.ConfirmDialog);
            dialog.setCancelable(true);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.confirm_gold_buy_dialoge);
            name_text = dialog.findViewById(R.id.name_text);
            String name = PreferenceManager.getDefaultSharedPreferences(mcontext).getString("gold_cust_name", "");
            name_text.setText(name + " is buying gold worth ₹" + amount.getText().toString().trim());

            LinearLayout btn_cancel = (LinearLayout) dialog.findViewById(R.id.btn_cancel);


            weight_dialoge = (TextView) dialog.findViewById(R.id.weight_dialoge);
            weight_dialoge.setText(weight_send + " g");
            pricePerGram = (TextView) dialog.findViewById(R.id.pricePerGram);
            gst = (TextView) dialog.findViewById(R.id.gst);
            String buyPriceAfter = String.valueOf(buyPrice);
            net_amount = (TextView) dialog.findViewById(R.id.net_amount);

            // A non-numeric amount or tax throws here, and the exception is only logged, so the
            // dialog never shows.
            Double amnt = Double.valueOf(amount.getText().toString());

            net_amount_send = String.valueOf(amnt -Double.valueOf(gst_send));

            Double grossWeight = amnt * (Gst / 100);
            String bi = String.valueOf(grossWeight);


            gst.setText("₹" + gst_send + "/-");
            net_amount.setText("₹" + net_amount_send + "/-");

            mobile = (TextView) dialog.findViewById(R.id.mobile);
            String mobilebefore = PreferenceManager.getDefaultSharedPreferences(mcontext).getString("mobile_number_gold", "");
            mobile.setText(mobilebefore);
            pricePerGram.setText("₹" + buyPriceAfter + "/-");


            TextView btn_confirm = (TextView) dialog.findViewById(R.id.btn_confirm);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // The dialog is dismissed before the confirm request is sent, so another tap cannot send
            // a second confirm.
            btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    CONFIRMBuyGoldApi();
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- BUY GOLD CONFIRMED", "clicked", "BUY CONFIRMED");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }
            });
            dialog.show();

        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }
    /**
     * Older overload kept alongside onAttach(Context); each stores the host activity as mcontext.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mcontext = activity;
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

}
