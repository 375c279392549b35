package spice.mudra.bbps;

import android.app.Dialog;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.tordaza.TordaZa;

import in.calnoria.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.LockDown.AddaPollCallBack;
import spice.mudra.addakotlin.SmallStoryBack;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.bbpsnew.BillerMdmItem;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

public class RechargeOperator extends AppCompatActivity implements View.OnClickListener, VolleyResponse, SmallStoryBack,AddaPollCallBack {
    private Button payButton;

    private TextInputLayout mCustomerTxt;

    private EditText mCustomerEd,mAmontED;
    private String mPaymentMode="";
    private final ArrayList<String> valueThere = new ArrayList<>();
    private int trueValue,numberOfTimes;
    private ProgressBarHandler materialDialog;
    private Dialog mOverlayDialog;
    private Timer timer;
    private TimerTask timerTask;
    private String[] splittBBPS;
    private String categoryName;
    private BillerMdmItem mDTL;
    private RelativeLayout mainView;
    private String mParamaterName;
    private String mParamaterValue;
    private boolean isSubcription=false;

    private void setTxnEvent(String status,String txnstutus,Float serviceTimeSpent){
        try {
            // The biller display name is used when present and is an empty string otherwise. The
            // event title is the bbps tag, then the category, then " Txn".
            PubsubReqestModel model = new PubsubReqestModel(getResources().getString(R.string.bbps_tag) + categoryName +" Txn","Processed",this.getClass().getSimpleName(), status,"", serviceTimeSpent, txnstutus, mDTL != null && mDTL.getBillerDisplayName() != null?mDTL.getBillerDisplayName():"");
            MudraApplication.setEventView(model);
            TordaZa.logEvent(getResources().getString(R.string.bbps_tag) + categoryName +" Txn " + txnstutus);
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * The dialogs are hidden in their own try block, so an error there (for example, if
     * displayDialog never ran) still lets the logout and clear-task call go ahead.
     */
    private void setUserLogout(){
        try {
            materialDialog.hide();
            mOverlayDialog.dismiss();
        } catch (Exception e1) {
            Crashlytics.logException(e1);
        }
        try {
            KotlinCommonUtilityKt.logoutWithClearTask(RechargeOperator.this, "", "", "",false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    /**
     * Schedules one run of the task, delayed by the seconds held in the splittBBPS entry at
     * position numberOfTimes, so "5" waits 5000 ms. An index past the array end or a non-numeric
     * entry throws here, and nothing in this method catches it.
     */
    private void startTimer() {
            initializeTimerTask();
            timer.schedule(timerTask, Integer.parseInt(splittBBPS[numberOfTimes]) * 1000L);
    }

    public static void showServiceNotAvailable(RechargeOperator operator, String message) {
        operator.serviceNotAvailable(message);
    }

    private void triggerBannerRedirectionApi(String service, String subService, String action,String serviceName) {
        HashMap<String, Object> jsonParams;
        try {
            MudraApplication.setGoogleEvent(service + " redirected webview", "Clicked", service + " redirected webview");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            jsonParams = CommonUtility.getBasicUrlParamsJson(this);
            jsonParams.put("token", CommonUtility.getAuth());
            jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            jsonParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));

            jsonParams.put("requestType", "APP");
            jsonParams.put("service", service);
            jsonParams.put("subService", subService);
            jsonParams.put("serviceAction", action);
            // The request is logged before it is sent, with the same params map that is posted on
            // the next lines.
            KotlinCommonUtilityKt.userExApiRequest(Constants.QUADALIN_CORE_URL+"utilredirect/v1","RechargeOperator","Redirect v1 Request","POST",String.valueOf(jsonParams),"SPICE_JOB_RESULT");
            CustomDialogNetworkRequest networkRequestClass = new CustomDialogNetworkRequest(this, this);
            networkRequestClass.makePostRequestObjetMap(Constants.QUADALIN_CORE_URL+"utilredirect/v1", true, jsonParams, "spicejobresult^&^%#&%*@&", "");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    public static SpannableStringBuilder buildClickableViewMoreText(Spanned strSpanned, TextView tv, final int maxLine, final String spanableText, final boolean viewMore) {
        return addClickablePartTextViewResizable(strSpanned, tv, maxLine, spanableText, viewMore);

    }
    /**
     * Validates the mobile number, then the amount, in this order, and stops at the first failure.
     * Any exception thrown inside is only logged to Crashlytics, so a failure can end validation
     * silently.
     */
    public void checkValidationForFields() {
        try {

            // A null from getValuesFromEditText(1) ends validation without any message being shown
            // here.
            if (getValuesFromEditText(1) == null)
                return;

            if (mCustomerEd.getText().toString().isEmpty()) {
                try {
                    mCustomerTxt.setErrorEnabled(true);
                    mCustomerTxt.setError(getString(R.string.customer_mobile_num));

                }catch (Exception e){
                    Crashlytics.logException(e);
                }
                mobileError();
                return;
            }
            // Below 10 digits counts as too short. Longer input is not rejected at this point.
            if ((mCustomerEd.getText().toString() != null && mCustomerEd.getText().toString().length() < 10)) {
                try {
                    mCustomerTxt.setErrorEnabled(true);
                    mCustomerTxt.setError(getString(R.string.digits_mbl));
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
                mobileError();

                return;


            }


            if (mAmontED.getText().toString().isEmpty()) {
                Snackbar snackbar = Snackbar.make(mainView, getString(R.string.please_enter_amount), Snackbar.LENGTH_LONG);
                snackbar.show();
                mAmontED.requestFocus();
                payButton.setVisibility(View.GONE);
                // Every failed amount check marks the last entry of valueThere as "false", keeps
                // its index in trueValue, and hides the pay button. This expects valueThere to be
                // non-empty. If it is empty, index -1 throws and the outer catch swallows it.
                trueValue = valueThere.size() - 1;
                valueThere.set(valueThere.size() - 1, "false");
                return;
            }

            // Only the exact text "0" is caught. Inputs like "00" or "0.0" pass this check and
            // reach the min/max check.
            if (mAmontED.getText().toString().equalsIgnoreCase("0")) {
                Snackbar snackbar = Snackbar.make(mainView, getString(R.string.amount_0), Snackbar.LENGTH_LONG);
                snackbar.show();
                mAmontED.requestFocus();
                payButton.setVisibility(View.GONE);
                trueValue = valueThere.size() - 1;
                valueThere.set(valueThere.size() - 1, "false");
                return;
            }
                try {
                    // The mobile number is saved before the amount-range and AEPS checks. It is
                    // kept even if a later check rejects the payment.
                    PreferenceManager.getDefaultSharedPreferences(RechargeOperator.this).edit().putString("bbps_mobile", mCustomerEd.getText().toString()).commit();
                }catch (Exception e){
                    Crashlytics.logException(e);
                }


            // The AEPS limit pref is stored as "amount|message". With "5000|Limit exceeded", an
            // entered 6000 shows "Limit exceeded" and stops. An empty or pipe-less pref fails when
            // reading index 1, the catch logs it, and validation goes on without a limit check.
            if(mPaymentMode.equalsIgnoreCase("AEPS")) {
                try {
                    String aepsLimit = PreferenceManager.getDefaultSharedPreferences(RechargeOperator.this).getString("aepsPayLimit", "");
                    String responseValue[] = aepsLimit.split("\\|");
                    String amount = responseValue[0];
                    String message = responseValue[1];

                    // An empty amount part means no AEPS cap is applied. An amount field that
                    // isn't a number throws into the catch below, and the payment still goes
                    // ahead.
                    if (amount != null && amount.length() > 0) {
                        double aepsPayLimit = Double.parseDouble(amount);
                        if (Double.parseDouble(mAmontED.getText().toString()) > aepsPayLimit) {
                            Snackbar snackbar = Snackbar.make(mainView, message, Snackbar.LENGTH_LONG);
                            snackbar.show();
                            mAmontED.requestFocus();
                            payButton.setVisibility(View.GONE);
                            trueValue = valueThere.size() - 1;
                            valueThere.set(valueThere.size() - 1, "false");

                            return;
                        }
                    }
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
            }
            String maxAmount=mDTL.getMaxAmount();
            String minAmount=mDTL.getMinAmount();
            String amountValue=mAmontED.getText().toString();
            try {
                // Min and max are parsed as ints, so a decimal amount such as "10.5" throws here.
                // The catch only logs it, and the range check is skipped. Each bound is checked
                // only when it is non-empty.
                if(minAmount!=null && minAmount.length()>0 && Integer.parseInt(amountValue)<Integer.parseInt(minAmount)){
                    Snackbar snackbar = Snackbar.make(mainView, "Amount should be in between "+mDTL.getMinAmount()+" and "+maxAmount, Snackbar.LENGTH_LONG);
                    snackbar.show();
                    mAmontED.requestFocus();
                    payButton.setVisibility(View.GONE);
                    trueValue = valueThere.size() - 1;
                    valueThere.set(valueThere.size() - 1, "false");

                    return;
                }
            }catch (Exception ex){
                Crashlytics.logException(ex);
            }
            try {
                if(maxAmount!=null && maxAmount.length()>0 && Integer.parseInt(amountValue)>Integer.parseInt(maxAmount)){
                    Snackbar snackbar = Snackbar.make(mainView, "Amount should be in between "+mDTL.getMinAmount()+" and "+maxAmount, Snackbar.LENGTH_LONG);
                    snackbar.show();
                    mAmontED.requestFocus();
                    payButton.setVisibility(View.GONE);
                    trueValue = valueThere.size() - 1;
                    valueThere.set(valueThere.size() - 1, "false");

                    return;
                }
            }catch (Exception ex){
                Crashlytics.logException(ex);
            }
            // BBPS billers first ask the server for the convenience fee, and the reply arrives
            // through the VolleyResponse callback. Other billers go straight to a confirmation
            // dialog built from the biller fields and the entered values.
            if(mDTL.isBBPS()!=null && mDTL.isBBPS().equalsIgnoreCase("Y")) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Proceed to Pay for recharge - ISBBPS", "clicked", "Proceed to Pay for recharge - ISBBPS");
                }catch ( Exception ew){
                    Crashlytics.logException(ew);
                }
                HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(this);
                jsonParams.put("token", CommonUtility.getAuth());
                jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
                jsonParams.put("billerId", mDTL.getBillerId());
                jsonParams.put("amount", mAmontED.getText().toString());
                // If ccf_flag was never stored, it is sent as "N".
                jsonParams.put("ccfFlag", PreferenceManager.getDefaultSharedPreferences(RechargeOperator.this).getString("ccf_flag", "N"));
                jsonParams.put("requestType", "PayBillResponse");
                KotlinCommonUtilityKt.userExApiRequest(Constants.FETCH_CONVIENCE_FEE_REQUEST_API_V2,"RechargeOperator","Result Fetch convience Fee Request","POST",String.valueOf(jsonParams),"RESULT_FETCH_CONVIENCE_FEE_REQUEST_API");
                AEPSNetworkRequestClass networkRequest = new AEPSNetworkRequestClass(this, this);
                networkRequest.makePostRequestObjetMap(Constants.FETCH_CONVIENCE_FEE_REQUEST_API_V2, true, jsonParams, Constants.RESULT_FETCH_CONVIENCE_FEE_REQUEST_API, "");
            }else{

                try {
                    CommonUtility.hideKeyboard(RechargeOperator.this);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Proceed to Pay for recharge - NONBBPS", "clicked", "Proceed to Pay for recharge - NONBBPS");
                }catch ( Exception ew){
                    Crashlytics.logException(ew);
                }
                try {
                    NonBBPSConfirmationDialog nbfragment = new NonBBPSConfirmationDialog();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("billerName", mDTL.getBillerName());
                    bundle1.putString("billerImage", mDTL.getBillerIcon());
                    bundle1.putString("amountRecharge", amountValue);
                    bundle1.putString("billerCategory", mDTL.getBillCategory());
                    bundle1.putString("customermobile", mCustomerEd.getText().toString());
                    bundle1.putString("mParamaterName", mParamaterName);
                    bundle1.putString("mParamaterValue", mParamaterValue);
                    nbfragment.setArguments(bundle1);
                    nbfragment.show(getSupportFragmentManager(), "Recharge Operator");
                } catch (Exception r) {
                    Crashlytics.logException(r);

                }
            }
        } catch (Exception e) {

            Crashlytics.logException(e);
        }

    }


        /**
         * A non-cancelable, full-panel overlay dialog sits under the progress dialog so the screen
         * can't be touched while the bill is fetched. Show failures are ignored.
         */
        public void displayDialog() {
            materialDialog = new ProgressBarHandler(this);
            materialDialog.setMessage(getResources().getString(R.string.fetching_bill));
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

    /**
     * The amount field stays clickable but cannot take focus or show a cursor, so it can't be
     * typed into. isSubcription records that this mode is on.
     */
    public void enableClickAmount(){
        try {

            mAmontED.setVisibility(View.VISIBLE);
            mAmontED.setClickable(true);
            mAmontED.setFocusable(false);
            mAmontED.setCursorVisible(false);
            mAmontED.setFocusableInTouchMode(false);
            isSubcription=true;
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }


    }
