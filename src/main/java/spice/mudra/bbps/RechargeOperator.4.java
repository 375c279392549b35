package spice.mudra.bbps;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.crashlytics.android.Crashlytics;
import com.tordaza.TordaZa;

import in.calnoria.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;
import org.json.JSONException;
import org.json.JSONObject;
import spice.mudra.LockDown.AddaPollCallBack;
import spice.mudra.activity.DashboardActivity;
import spice.mudra.addakotlin.SmallStoryBack;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.bbpsnew.BillerMdmItem;
import spice.mudra.bbps.bbpsnew.BillerParamItem;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

/**
 * Recharge and bill payment screen. Payments go either through BBPS quick pay or through the
 * non-BBPS recharge request. An optional AEPS cash-withdrawal step runs first.
 */
public class RechargeOperator extends AppCompatActivity implements View.OnClickListener,
        VolleyResponse, SmallStoryBack, AddaPollCallBack {

    private View view;
    private boolean isExecuted = false;
    private int mLastRadioButton;
    private String categoryName;
    private BillerMdmItem mDTL;
    private Button payButton;
    private EditText mCustomerEd;
    private EditText mAmontED;
    private JSONObject paymentData;
    private final ArrayList<String> valueThere;
    private int trueValue;
    private boolean displayButton;
    private boolean checkFlag;
    private SharedPreferences pref;
    private String consentFlag;
    private String mPaymentMode = "";
    private TextView tvPlus50, tvTips;
    private TextView tvDisclamir;

    private String jioPlanID = "", planID = "";
    private String valRefId;

    // Static accessors used by listeners and callbacks defined elsewhere in this class
    public static TextView getTvPlus50(RechargeOperator operator) {
        return operator.tvPlus50;
    }

    public static TextView getTvTips(RechargeOperator operator) {
        return operator.tvTips;
    }

    public static ArrayList getValueThere(RechargeOperator operator) {
        return operator.valueThere;
    }

    public static void setCheckFlag(RechargeOperator operator, boolean checkFlag) {
        operator.checkFlag = checkFlag;
    }

    public static void setConsentFlag(RechargeOperator operator, String consentFlag) {
        operator.consentFlag = consentFlag;
    }

    public static void setDisplayButton(RechargeOperator operator, boolean displayButton) {
        operator.displayButton = displayButton;
    }

    public static void setExecuted(RechargeOperator operator, boolean isExecuted) {
        operator.isExecuted = isExecuted;
    }

    public static void setLastRadioButton(RechargeOperator operator, int mLastRadioButton) {
        operator.mLastRadioButton = mLastRadioButton;
    }

    public static void setPaymentMode(RechargeOperator operator, String mPaymentMode) {
        operator.mPaymentMode = mPaymentMode;
    }

    public static void setTrueValue(RechargeOperator operator, int trueValue) {
        operator.trueValue = trueValue;
    }

    public static void runFetchBillApi(RechargeOperator operator) {
        operator.executeFetchBillApi();
    }

    public static void applyInputAmountNotMatch(RechargeOperator operator, LinearLayout layout1, LinearLayout layout2,
                                                LinearLayout layout3, TextView view, TextView view1, TextView view2) {
        operator.inputAmountNotMatch(layout1, layout2, layout3, view, view1, view2);
    }

    /**
     * Highlights the first amount option and resets the other two to the unselected colours.
     */
    private void inputAmount(LinearLayout data, LinearLayout data2, LinearLayout data3, TextView amount, TextView amount1, TextView amount2) {
        data.setBackgroundColor(getResources().getColor(R.color.blue_background));
        data2.setBackgroundColor(getResources().getColor(R.color.white));
        data3.setBackgroundColor(getResources().getColor(R.color.white));
        amount.setTextColor(getResources().getColor(R.color.white));
        amount1.setTextColor(getResources().getColor(R.color.black));
        amount2.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Resets all three amount options to the unselected colours.
     */
    private void inputAmountNotMatch(LinearLayout data, LinearLayout data2, LinearLayout data3, TextView amount, TextView amount1, TextView amount2) {
        data.setBackgroundColor(getResources().getColor(R.color.white));
        data2.setBackgroundColor(getResources().getColor(R.color.white));
        data3.setBackgroundColor(getResources().getColor(R.color.white));
        amount.setTextColor(getResources().getColor(R.color.black));
        amount1.setTextColor(getResources().getColor(R.color.black));
        amount2.setTextColor(getResources().getColor(R.color.black));
    }

    private static void showTooltipOnFocus(String message, BillerParamItem filteredList, RelativeLayout relativeLayout, View view, boolean hasFocus) {
        try {
            // Shows the tooltip only when the message is non-empty, the field has gained focus,
            // and the tooltip has not already been shown for this parameter. A null filteredList
            // throws, and the exception is logged.
            if (message != null && !message.isEmpty() && hasFocus && !filteredList.getShowTootip()) {
                relativeLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private static void showParamTooltipOnFocus(String message, BillerParamItem filteredList, RelativeLayout relativeLayout, View view, boolean hasFocus) {
        try {
            // Uses the same visibility rule as showTooltipOnFocus, for biller parameter fields.
            if (message != null && !message.isEmpty() && hasFocus && !filteredList.getShowTootip()) {
                relativeLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void onCertificateClick(String message, View view) {
        // Expects at least three pipe-separated parts, which are passed in order as the first
        // three redirection arguments. The pipe is escaped because split takes a regex.
        if (message != null && message.contains("|")) {
            triggerBannerRedirectionApi(message.split("\\|")[0], message.split("\\|")[1],
                    message.split("\\|")[2], "");
        } else {
            // A message without a pipe falls back to the stored "aeps_message" text, or an empty
            // message if none is saved.
            serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(this).getString("aeps_message", ""));
        }
    }

    private Timer timer;
    private TimerTask timerTask;

    private void initializeTimerTask() {
        timer = new Timer();
        // TimerTask runs on a background thread, so the fetch is posted to the UI thread. That
        // fetch reads views. Creating the timer here does not schedule it.
        timerTask = new TimerTask() {
            public void run() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        runFetchBillApi(RechargeOperator.this);
                    }
                });
            }
        };
    }

    public static void makeTextViewResizable(final TextView tv, final int maxLine, final String expandText,
                                             final boolean isViewMore) {

        try {
            // Stores the untruncated text in the tag only on the first call, so later calls still
            // have the full text after truncation has replaced it.
            if (tv.getTag() == null) {
                tv.setTag(tv.getText());
            }
            // Line counts and line ends are only known after layout, so the work is deferred to
            // the next global layout pass.
            ViewTreeObserver vto = tv.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @SuppressWarnings("deprecation")
                @SuppressLint({"NewApi", "ObsoleteSdkInt"})
                @Override
                public void onGlobalLayout() {
                    String text;
                    // Removes the listener before calling setText. Each setText triggers a new
                    // layout pass, so keeping the listener would run this truncation again on the
                    // already shortened text.
                    tv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int lineEndIndex;
                    if (maxLine == 0) {
                        lineEndIndex = tv.getLayout().getLineEnd(0);
                        // Cuts the first line short enough to fit the expand label. For example,
                        // if line 0 ends at index 40 and expandText is "..View More" (11 chars),
                        // it keeps chars 0..29 and appends " ..View More". If the line is shorter
                        // than the label, the end index goes negative and subSequence throws.
                        text = tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1) + " " + expandText;
                        tv.setText(text);
                        tv.setMovementMethod(LinkMovementMethod.getInstance());
                        tv.setText(
                                addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString()), tv, maxLine,
                                        expandText, isViewMore), TextView.BufferType.SPANNABLE);
                    } else if (maxLine > 0 && tv.getLineCount() >= maxLine) {
                        // Same cut as the single-line case, applied at the end of line maxLine,
                        // counted from 1.
                        lineEndIndex = tv.getLayout().getLineEnd(maxLine - 1);
                        text = tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1) + " " + expandText;
                        tv.setText(text);
                        tv.setMovementMethod(LinkMovementMethod.getInstance());
                        tv.setText(addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString()), tv, maxLine,
                                expandText, isViewMore), TextView.BufferType.SPANNABLE);
                    } else {
                        lineEndIndex = tv.getLayout().getLineEnd(tv.getLayout().getLineCount() - 1);
                        text = tv.getText().subSequence(0, lineEndIndex) + " " + expandText;
                        tv.setText(text);
                        tv.setMovementMethod(LinkMovementMethod.getInstance());
                        tv.setText(
                                addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString()), tv, lineEndIndex,
                                        expandText, isViewMore), TextView.BufferType.SPANNABLE);
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private boolean isSubcription;
    private String mCouponCode;
    private String mConfFee;

    private void rechargeApi(String couponCode) {
        this.mCouponCode = couponCode;

        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Recharge selected", "clicked", "Recharge selected");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Here the AEPS path also defers payment until BBPSAepsActivity returns. Other modes go
        // straight to the non-BBPS recharge request.
        if (mPaymentMode.equalsIgnoreCase("AEPS")) {
            Intent in = new Intent(RechargeOperator.this, BBPSAepsActivity.class);
            in.putExtra("TYPE", "CASH_WITHDRAWAL");
            // This path always sends "MANTRA" as the device type and ignores the saved
            // biometric_device preference.
            in.putExtra("DEVICE_TYPE", "MANTRA");
            in.putExtra("AMOUNT", mAmontED.getText().toString());
            startActivityForResult(in, 200);

        } else {
            quickPayNonBBPSBill();
        }

    }

    private void payBill(String confFee, String couponCode) {
        this.mConfFee = confFee;
        this.mCouponCode = couponCode;
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Quick Pay Option selected", "clicked", "Quick Pay Option selected");
            // Reports the seconds elapsed since "service_land_time". A missing value defaults to
            // 0.
            setTxnEvent("", getResources().getString(R.string.initiate_tag), CommonUtility.timeDiffInSecond(pref.getLong("service_land_time", 0)));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // AEPS payments first open BBPSAepsActivity for a cash withdrawal of the entered amount
        // under request code 200. Other modes send the quick-pay request right away.
        if (mPaymentMode.equalsIgnoreCase("AEPS")) {
            String type = PreferenceManager.getDefaultSharedPreferences(this).getString("biometric_device", "");
            // Falls back to "MANTRA" when no biometric device type has been saved.
            if (type == null || type.length() <= 0) {
                type = "MANTRA";
            }
            Intent in = new Intent(RechargeOperator.this, BBPSAepsActivity.class);
            in.putExtra("TYPE", "CASH_WITHDRAWAL");
            in.putExtra("DEVICE_TYPE", type);
            in.putExtra("AMOUNT", mAmontED.getText().toString());
            startActivityForResult(in, 200);

        } else {
            quickPayBBPSPidData();
        }
    }

    private void quickPayBBPSPidData() {
        try {

            HashMap<String, Object> jsonObject = CommonUtility.getBasicUrlParamsJson(this);
            jsonObject.put("token", CommonUtility.getAuth());
            jsonObject.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            jsonObject.put("billerId", mDTL.getBillerId());
            jsonObject.put("billerName", mDTL.getBillerName());
            jsonObject.put("billCategory", mDTL.getBillCategory());
            jsonObject.put("billAmount", mAmontED.getText().toString());
            jsonObject.put("billValidationSupported", mDTL.getBillValidationSupported());
            jsonObject.put("billResponseTagFlag", "false");
            jsonObject.put("tagSelected", "");
            jsonObject.put("tagSelectedValue", "");
            jsonObject.put("custConvFee", mConfFee);
            jsonObject.put("paymentChannel", "");
            jsonObject.put("paymentMode", mPaymentMode);
            jsonObject.put("responseType", "SYNC");
            jsonObject.put("customerMobileNo", mCustomerEd.getText().toString());
            // Biller parameters are collected from the input fields with mode 1, the same as in
            // the non-BBPS request.
            jsonObject.put("billerParam", getValuesFromEditText(1));

            // paymentData is sent as-is and may be null when the AEPS step has not run.
            jsonObject.put("aepsParams", paymentData);

            jsonObject.put("couponCode", mCouponCode);
            // valRefId and plan details are sent only for subscription recharges. A JSONException
            // while building the plan skips only planDtls, and the rest of the request still goes
            // out.
            if (isSubcription) {
                jsonObject.put("valRefId", valRefId);
                JSONObject planObject = new JSONObject();
                try {
                    planObject.put("type", jioPlanID);
                    planObject.put("Id", planID);

                    jsonObject.put("planDtls", planObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            // Defaults to "N" when no convenience-fee flag is stored.
            jsonObject.put("ccfTransFlag", PreferenceManager.getDefaultSharedPreferences(this).getString("ccf_flag", "N"));

            jsonObject.put("requestType", "Quick Pay");
            // Logs the request body under the same endpoint and result tag that the network call
            // below uses.
            KotlinCommonUtilityKt.userExApiRequest(Constants.QUICK_PAY_BILL_REQUEST_API,"RechargeOperator","Result Quick Pay Bill Request","POST",String.valueOf(jsonObject),"RESULT_QUICK_PAY_BILL_REQUEST_API");
            AEPSNetworkRequestClass cashWithdrawalRequest = new AEPSNetworkRequestClass(this, this);
            cashWithdrawalRequest.makePostRequestObjetMap(Constants.QUICK_PAY_BILL_REQUEST_API, true, jsonObject, Constants.RESULT_QUICK_PAY_BILL_REQUEST_API, "");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }



    private void quickPayNonBBPSBill() {
        try {

            HashMap<String, Object> jsonObject = CommonUtility.getBasicUrlParamsJson(this);
            // Request fields follow the non-BBPS recharge format, which differs from the BBPS
            // quick-pay keys, for example custMobileNo instead of customerMobileNo.
            jsonObject.put("token", CommonUtility.getAuth());
            jsonObject.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            jsonObject.put("custMobileNo", mCustomerEd.getText().toString());
            jsonObject.put("senderNo", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.MOBILENUMBER_USER, ""));
            jsonObject.put("paymentMode", mPaymentMode);
            jsonObject.put("amount", mAmontED.getText().toString());
            jsonObject.put("operator", mDTL.getBillerName());
            jsonObject.put("operatorPlan", "");
            jsonObject.put("serviceCode", mDTL.getServiceCode());
            jsonObject.put("category", mDTL.getBillCategory());
            jsonObject.put("aepsParams", paymentData);
            jsonObject.put("billerParam", getValuesFromEditText(1));
            jsonObject.put("couponCode", mCouponCode);
            jsonObject.put("requestType", "Quick Pay");
            KotlinCommonUtilityKt.userExApiRequest(Constants.NON_BBPS_RECHARGE_REQUEST_API,"RechargeOperator","Non BBPS Recharge Request","POST",String.valueOf(jsonObject),"RESULT_NON_BBPS_RECHARGE_REQUEST_API");
            AEPSNetworkRequestClass cashWithdrawalRequest = new AEPSNetworkRequestClass(this, this);
            cashWithdrawalRequest.makePostRequestObjetMap(Constants.NON_BBPS_RECHARGE_REQUEST_API, true, jsonObject, Constants.RESULT_NON_BBPS_RECHARGE_REQUEST_API, "");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }


    private void mobileError() {
        try {
            mCustomerEd.requestFocus();
            payButton.setVisibility(View.GONE);
            // Points trueValue at the second-to-last slot of valueThere and marks that slot
            // "false". This needs at least two entries. With fewer, set() throws, and the
            // exception is only logged.
            trueValue = valueThere.size() - 2;
            valueThere.set(valueThere.size() - 2, "false");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void logoutUser() {
        try {
            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void serviceNotAvailable(String message) {
        try {
            // Runs serviceUnavailableAction when the alert is acknowledged.
            AlertManagerKt.showAlertDialog(this, "", message, () -> serviceUnavailableAction());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    private void setEvent(String eventValue, String method, String screenFlow) {
        try {
            // The biller display name falls back to an empty string when no biller or name is set,
            // so the event can still be built.
            PubsubReqestModel model = new PubsubReqestModel(getResources().getString(R.string.bbps_tag) + categoryName + " " + eventValue, method, getClass().getSimpleName(), screenFlow, "", 0.0f, "", mDTL != null && mDTL.getBillerDisplayName() != null ? mDTL.getBillerDisplayName() : "");
            MudraApplication.setEventView(model);
            TordaZa.logEvent(getResources().getString(R.string.bbps_tag) + categoryName + " " + eventValue);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void resizeDisclaimerText() {
        // Truncates only a visible disclaimer that runs past four lines, and adds a "..View More"
        // link.
        if (tvDisclamir.getVisibility() == View.VISIBLE) {
            if (tvDisclamir.getLineCount() > 4) {
                makeTextViewResizable(tvDisclamir, 4, "..View More", true);
            }
        }
    }

    /**
     * Returns null typed as Unit so the method can serve as a Kotlin callback body.
     */
    private Unit openDashboardAndFinish() {
        try {
            Intent intent = new Intent(RechargeOperator.this, DashboardActivity.class);
            // Clearing the task makes the dashboard the only screen left, so back does not return
            // to this flow.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    private Unit finishLogged() {
        try {
            finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    private Unit finishLoggedSecond() {
        try {
            finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    private Unit finishLoggedThird() {
        try {
            finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    private Unit finishPlain() {
        finish();
        return null;
    }

    private Unit finishPlainAlt() {
        finish();
        return null;
    }

    private Unit finishLoggedAlt() {
        try {
            finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }
}
