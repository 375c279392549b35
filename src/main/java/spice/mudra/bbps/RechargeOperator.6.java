package spice.mudra.bbps;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import spice.mudra.LockDown.AddaPollCallBack;
import spice.mudra.activity.HelpVideoActivity;
import spice.mudra.addakotlin.SmallStoryBack;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.bbpsnew.BillerMdmItem;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

/*Common recharge and bill payment screen for the billers. It fetches the bill, validates the customer
details and fetches plans through the BBPS APIs.*/

public class RechargeOperator extends AppCompatActivity implements View.OnClickListener, VolleyResponse, SmallStoryBack, AddaPollCallBack {

    /**
     * mCustomerEd holds the customer mobile number and mAmontED the amount. Both are read by every
     * request built below, so the fields must be set up before any click handler runs.
     */
    private EditText mCustomerEd, mAmontED;
    private BillerMdmItem mDTL;
    private Button payButton;
    private JSONObject paymentData;
    private TextView tvPlus20, tvPlus50, tvPlus100;
    private String jioPlanID = "", planID = "";
    private boolean isFetchBill = false;
    private TextInputLayout mCustomerTxt;
    private String mPaymentMode = "";
    private LinearLayout layout1;
    private LinearLayout layout2;
    private LinearLayout layout3;
    private TextView tvHowToUse,tvSeeMorePlan;
    private RelativeLayout relLayout;
    private ImageView backArrowImage;
    /**
     * One "true"/"false" flag per input field. The last entry belongs to the customer mobile
     * field, so validation failures in fetchBill overwrite index size() - 1. The list must never
     * be empty when fetchBill runs, or set() throws and the outer catch swallows it.
     */
    private final ArrayList<String> valueThere = new ArrayList<>();
    /**
     * Records the index of the field that failed last. fetchBill always sets it to the last slot
     * of valueThere.
     */
    private int trueValue;
    private SharedPreferences pref;
    private RelativeLayout mainView;
    /**
     * The _text fields are the preset amounts pasted into mAmontED when layout1, layout2 or
     * layout3 is tapped. A null preset leaves the amount box empty.
     */
    private String categoryName, _text20, _text50, _text100, bbpsType;
    private boolean isSubcription;
    LinearLayout offerServices;
    RelativeLayout serviceOfferOne, serviceOfferTwo;
    TextView offerTxtOne, offerTxtTwo, offerKnowMore, offerKnowMoreTwo;
    /**
     * Only read when isSubcription is true. A value of 1 makes a tap on the amount box fetch
     * plans, and any other value runs the validation API instead.
     */
    private int isSubcriptionType;



    /**
     * Validates the customer number, then sends the Fetch Bill request. Checks run in order:
     * empty, then shorter than 10 digits, then leading "0". The first failure hides the pay
     * button, marks the mobile slot in valueThere false and returns without a request. A longer
     * number passes the length check unchanged.
     */
    public void fetchBill() {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Fetch Bill Option selected", "clicked", "Fetch Bill Option selected");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // A null filter means a biller parameter failed its own check, so nothing is sent.
            JSONArray getFilter = getValuesFromEditText(1);
            if (getFilter == null)
                return;
            if (mCustomerEd.getText().toString().isEmpty()) {
                mCustomerEd.requestFocus();
                payButton.setVisibility(View.GONE);
                trueValue = valueThere.size() - 1;
                valueThere.set(valueThere.size() - 1, "false");
                try {
                    mCustomerTxt.setErrorEnabled(true);
                    mCustomerTxt.setError(getString(R.string.customer_mobile_num));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                return;
            } else if (mCustomerEd.getText().toString() != null && mCustomerEd.getText().toString().length() < 10) {
                Snackbar.make(mainView, getString(R.string.digits_mbl), Snackbar.LENGTH_LONG).show();
                mCustomerEd.requestFocus();
                payButton.setVisibility(View.GONE);
                trueValue = valueThere.size() - 1;
                valueThere.set(valueThere.size() - 1, "false");
                try {
                    mCustomerTxt.setErrorEnabled(true);
                    mCustomerTxt.setError(getString(R.string.customer_mobile_num));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                return;
            } else if (mCustomerEd.getText().toString() != null && mCustomerEd.getText().toString().startsWith( "0")) {
                Snackbar.make(mainView, getString(R.string.invalid_customer_num), Snackbar.LENGTH_LONG).show();
                mCustomerEd.requestFocus();
                payButton.setVisibility(View.GONE);
                trueValue = valueThere.size() - 1;
                valueThere.set(valueThere.size() - 1, "false");
                try {
                    mCustomerTxt.setErrorEnabled(true);
                    mCustomerTxt.setError(getString(R.string.invalid_customer_num));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                return;
            }
            try {
                // For subscription billers the amount must already be chosen, because a fetch
                // without it is refused here before the request is built.
                if(isSubcription)
                {
                    String amount = mAmontED.getText().toString();
                    if(amount == null || amount.length() == 0)
                    {
                        Snackbar.make(mainView, "Please select amount", Snackbar.LENGTH_LONG).show();
                        return;
                    }
                }
                // commit() writes synchronously on the UI thread, so the number is already stored
                // when the request goes out.
                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("bbps_mobile", mCustomerEd.getText().toString()).commit();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                setEvent("Bill Fetch", "Processed", "");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            HashMap<String, Object> mapParams = CommonUtility.getBasicUrlParamsJson(this);
            mapParams.put("token", CommonUtility.getAuth());
            mapParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            // paymentChannel is sent empty for Fetch Bill, and responseType is fixed to SYNC.
            mapParams.put("paymentChannel", "");
            mapParams.put("customerMobileNo", mCustomerEd.getText().toString());
            mapParams.put("billCategory", mDTL.getBillCategory());
            mapParams.put("billerName", mDTL.getBillerName());
            mapParams.put("billerId", mDTL.getBillerId());
            mapParams.put("paymentMode", mPaymentMode);
            mapParams.put("billerParam", getFilter);
            mapParams.put("responseType", "SYNC");
            mapParams.put("requestType", "Fetch Bill");
            // The udf1 flag is added only when the incentive preference is set. Otherwise the key
            // is left out of the request entirely.
            if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("is_incentive", false)) {
                mapParams.put("udf1", "IFB");
            }
            // Logs the request body before the network call, so the logged map matches exactly
            // what is posted.
            KotlinCommonUtilityKt.userExApiRequest(Constants.FETCH_MDM_REQUEST_API,
                    "RechargeOperator",
                    "Fetch MDM DATA",
                    "POST",String.valueOf(mapParams),"RESULT_FETCH_MDM_REQUEST_API");
            AEPSNetworkRequestClass clsLoginRequest = new AEPSNetworkRequestClass(this, this);
            clsLoginRequest.makePostRequestObjetMap(Constants.FETCH_MDM_REQUEST_API, true, mapParams, spice.mudra.utils.Constants.RESULT_FETCH_MDM_REQUEST_API, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Plan lookup uses filter mode 2. The URL is FETCH_PLAN_BBPS + "APP/" + client_id, so an
     * absent client_id yields a URL ending in "APP/", which is also the string that gets logged.
     */
    public void fetchPlanNew() {
        JSONArray getFilter = getValuesFromEditText(2);
        if (getFilter == null)
            return;

        HashMap<String, Object> mapParams = CommonUtility.getBasicUrlParamsJson(this);
        mapParams.put("token", CommonUtility.getAuth());
        mapParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
        mapParams.put("billerId", mDTL.getBillerId());
        mapParams.put("catId", mDTL.getCatId());
        mapParams.put("filters", getFilter);

        KotlinCommonUtilityKt.userExApiRequest(Constants.FETCH_PLAN_BBPS + "APP/",
                "RechargeOperator",
                "Fetch Plan BBPS Request",
                "POST",String.valueOf(mapParams),"RESULT_FETCH_PLAN_BBPS_API");
        AEPSNetworkRequestClass clsLoginRequest = new AEPSNetworkRequestClass(this, this);
        clsLoginRequest.makePostRequestObjetMap(Constants.FETCH_PLAN_BBPS + "APP/" + PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""), true, mapParams, spice.mudra.utils.Constants.RESULT_FETCH_PLAN_BBPS_API, "");
    }

    public int getDimensions(int value) {

        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    //For Pay Bill API Call//
    public void hitPayBillApi(String confFee, String couponCode) {
        payBill(confFee, couponCode);
    }

    //For Recharge API Call
    public void hitRechargeApi(String couponCode) {
        rechargeApi(couponCode);
    }

    /**
     * Validation uses filter mode 3 and a request without the header variant. Note that
     * billCategory carries the category id here, not the category name sent by fetchBill.
     */
    public void hitValidationApi() {
        JSONArray getFilter = getValuesFromEditText(3);
        if (getFilter == null)
            return;

        HashMap<String, Object> mapParams = CommonUtility.getBasicUrlParamsJson(this);
        mapParams.put("token", CommonUtility.getAuth());
        mapParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
        mapParams.put("billerId", mDTL.getBillerId());
        mapParams.put("billerName", mDTL.getBillerName());
        mapParams.put("responseType", mDTL.getBillerResponseType());
        mapParams.put("customerMobileNo", mCustomerEd.getText().toString());
        mapParams.put("billCategory", mDTL.getCatId());
        mapParams.put("billValidationSupported", mDTL.getBillValidationSupported());
        mapParams.put("billerParam", getFilter);
        KotlinCommonUtilityKt.userExApiRequest(Constants.FETCH_PLAN_BBPS_VALIDATION,
                "RechargeOperator",
                "Fetch Plan Validation Data",
                "POST",String.valueOf(mapParams),"RESULT_FETCH_PLAN_VALIDATION_BBPS_API");
        AEPSNetworkRequestClass clsLoginRequest = new AEPSNetworkRequestClass(this, this);
        clsLoginRequest.makePostRequestObjetMapWithoutHeader(Constants.FETCH_PLAN_BBPS_VALIDATION, true, mapParams, spice.mudra.utils.Constants.RESULT_FETCH_PLAN_VALIDATION_BBPS_API, "");
    }

    /**
     * resultCode 200 is checked before requestCode, so any activity returning 200 triggers a quick
     * payment. paymentData must be set before the quick-pay call reads it, and a missing
     * productData makes the JSONObject constructor throw and skip the payment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (resultCode == 200) {
                //Direct Payment for quickpay//
                if (mDTL.isBBPS() != null && mDTL.isBBPS().equalsIgnoreCase("Y")) {
                    try {
                        String productData = data.getStringExtra("productData");
                        paymentData = new JSONObject(productData);
                        quickPayBBPSPidData();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    try {
                        String productData = data.getStringExtra("productData");
                        paymentData = new JSONObject(productData);
                        quickPayNonBBPSBill();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

            } else if (requestCode == 105) {
                checkCertificateVisibility();

            } else if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
                try {
                    //Set Preview Amount from PickPlan Screen//
                    mAmontED.setText(data.getExtras().getString("selectedAmount"));
                    //Extra data for JIO Prepaid Flow*
                    jioPlanID = data.getExtras().getString("selectedPlan");
                    planID = data.getExtras().getString("planId");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    return;
                }
                try {
                    // Puts the cursor after the pasted amount. For "199", length 3 puts the cursor
                    // at index 3.
                    mAmontED.setSelection(mAmontED.getText().toString().length());
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Pick Plan Result", "Clicked", "Pick Plan Result");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    @Override
    public void onAddaPollItemClickListener(int action) {
        // The campaign banner is only loaded when campaignFlag is "Y", and it defaults to "N" when
        // the key is absent.
        if ("Y".equals(pref.getString("campaignFlag", "N"))) {
            try {
                KotlinCommonUtilityKt.preCampaignBanner(bbpsType, getClass().getSimpleName(),
                        this, categoryName,offerServices,serviceOfferOne,offerTxtOne,offerKnowMore,serviceOfferTwo,offerTxtTwo,offerKnowMoreTwo,this);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (v == backArrowImage) {
            try {
                onBackPressed();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (v == relLayout) {
            try {
                onBackPressed();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (v == mAmontED) {
            try {
                // For subscription billers the amount box acts as a button. Otherwise a tap does
                // nothing here.
                if(isSubcription)
                { if(isSubcriptionType ==1) {  fetchPlanNew(); }
                    else
                { hitValidationApi();}
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            //For Pick Plan//
        } else if(v == tvSeeMorePlan){
            try {
                fetchPlanNew();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v == payButton) {
            // The pay button has two roles: when a bill must be fetched first it triggers
            // fetchBill, otherwise field validation runs.
            if (isFetchBill) {
                fetchBill();
            } else {
                checkValidationForFields();
            }

        } else if (v == layout1) {
            try {
                mAmontED.setText(_text20);
                mAmontED.setSelection(mAmontED.getText().length());
                // inputAmount receives the tapped layout and label first, then the other two in
                // rotation. Each branch must keep this order so the right tile is treated as
                // selected.
                inputAmount(layout1, layout2, layout3, tvPlus20, tvPlus50, tvPlus100);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (v == layout2) {
            try {
                mAmontED.setText(_text50);
                mAmontED.setSelection(mAmontED.getText().length());
                inputAmount(layout2, layout3, layout1, tvPlus50, tvPlus100, tvPlus20);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (v == layout3) {
            try {
                mAmontED.setText(_text100);
                mAmontED.setSelection(mAmontED.getText().length());
                inputAmount(layout3, layout1, layout2, tvPlus100, tvPlus20, tvPlus50);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (v == tvHowToUse) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- BBPS Video", "clicked", "BBPS Video");
                setEvent("Help", "Clicked", "");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                Intent in = new Intent(this, HelpVideoActivity.class);
                in.putExtra("service", "BBPS");
                startActivity(in);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }
}
