package spice.mudra.activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.tordaza.TordaZa;

import in.calnoria.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import spice.mudra.EKYCModule.CommonUtility;
import spice.mudra.LockDown.AddaPollCallBack;
import spice.mudra.adapter.LastPrepaidAdapter;
import spice.mudra.aeps.activity.AEPSDeviceSelectActivity;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.CircleData;
import spice.mudra.bbps.SubDivisionDatum;
import spice.mudra.bbps.bbpsnew.BillerMdmItem;
import spice.mudra.fragment.ScanQrCodeDialog;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;

public class RechargeActivity extends RuntimePermissionsActivity implements View.OnClickListener ,
        VolleyResponse,LastPrepaidAdapter.OnLastRechargeClickInterface, ScanQrCodeDialog.ScanDigitalIdInterface, AddaPollCallBack {

    private ProgressBarHandler materialDialog;
    private Context mContext;
    SharedPreferences pref;
    String autofillName;
    private BillerMdmItem selectedDTL,mDTL;
    private List<SubDivisionDatum> subDivisionDatumList;
    /**
     * Bill Pay API variables start
     */
    private String rudf1;
    private int numberOfTimes;
    private String[] splittBBPS;
    private Timer billPayTimer;
    private TimerTask billPayTimerTask;
    private String mPaymentMode;
    private Dialog mOverlayDialog;
    private AutoCompleteTextView mobileNumberInstantAutoCompleteView;


    /**
     * selected_item is passed unchanged to whichever AEPS screen is opened.
     */
    private void aepsClicked(int selected_item) {
        try {
            String mAepsEnabled=PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_enabled","");
            // AEPS opens only when aeps_enabled is "Y" in any letter case; otherwise the stored
            // aeps_message is shown as the not-available reason.
            if(mAepsEnabled!=null && mAepsEnabled.equalsIgnoreCase("Y")) {
                // An empty CSR_ID blocks AEPS even when it is enabled, and an error dialog is
                // shown instead.
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, "").equalsIgnoreCase("")) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AEPS service not available", "clicked", "AEPS service not available");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    CommonUtility.showDialogError(mContext, getString(R.string.aeps_error));
                } else {

                    if (hasPermissions(mContext, spice.mudra.utils.CommonUtility.permissionsReadWriteValues())) {

                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- ATM clicked", "clicked", "ATM clicked");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        // Each known biometric_device value opens NewAepsActivity with that value
                        // as DEVICE_TYPE; any other value, including the empty default, sends the
                        // user to AEPSDeviceSelectActivity to pick a device first.
                        if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("biometric_device", "").equalsIgnoreCase("MANTRA")) {
                            Intent _InstantPayIntent = new Intent(mContext, NewAepsActivity.class);
                            _InstantPayIntent.putExtra("DEVICE_TYPE", "MANTRA");
                            _InstantPayIntent.putExtra("selected_item", selected_item);

                            startActivity(_InstantPayIntent);
                        } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("biometric_device", "").equalsIgnoreCase("MORPHO")) {
                            Intent _InstantPayIntent = new Intent(mContext, NewAepsActivity.class);
                            _InstantPayIntent.putExtra("DEVICE_TYPE", "MORPHO");
                            _InstantPayIntent.putExtra("selected_item", selected_item);

                            startActivity(_InstantPayIntent);
                        } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("biometric_device", "").equalsIgnoreCase("PRECISION")) {
                            Intent _InstantPayIntent = new Intent(mContext, NewAepsActivity.class);
                            _InstantPayIntent.putExtra("DEVICE_TYPE", "PRECISION");
                            _InstantPayIntent.putExtra("selected_item", selected_item);

                            startActivity(_InstantPayIntent);
                        } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("biometric_device", "").equalsIgnoreCase("SECUGEN")) {
                            Intent _InstantPayIntent = new Intent(mContext, NewAepsActivity.class);
                            _InstantPayIntent.putExtra("DEVICE_TYPE", "SECUGEN");
                            _InstantPayIntent.putExtra("selected_item", selected_item);

                            startActivity(_InstantPayIntent);
                        } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("biometric_device", "").equalsIgnoreCase("EVOLUTE")) {
                            Intent _InstantPayIntent = new Intent(mContext, NewAepsActivity.class);
                            _InstantPayIntent.putExtra("DEVICE_TYPE", "EVOLUTE");
                            _InstantPayIntent.putExtra("selected_item", selected_item);

                            startActivity(_InstantPayIntent);
                        } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("biometric_device", "").equalsIgnoreCase("STARTEK")) {
                            Intent _InstantPayIntent = new Intent(mContext, NewAepsActivity.class);
                            _InstantPayIntent.putExtra("DEVICE_TYPE", "STARTEK");
                            _InstantPayIntent.putExtra("selected_item", selected_item);

                            startActivity(_InstantPayIntent);
                        } else {
                            Intent _InstantPayIntent = new Intent(mContext, AEPSDeviceSelectActivity.class);
                            _InstantPayIntent.putExtra("selected_item", selected_item);
                            startActivity(_InstantPayIntent);
                        }
                        // This activity closes only after one of the AEPS screens has been
                        // started; the permission branch below keeps it open.
                        finish();
                    } else {
                        // Without the read/write permissions nothing is launched, so the user must
                        // tap again once the permission result comes back.
                        requestAppPermissions(spice.mudra.utils.CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
                    }
                }
            }
            else{
                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- ATM not available","clicked","ATM");
                serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_message",""));
            }
        }
        catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    int WRITE_STORAGE;


    private void billPayTimer() {
        try {
            // Polling is capped at three scheduled attempts; once numberOfTimes reaches 3 the
            // timers are cancelled and the user sees a timeout instead of another retry.
            if (numberOfTimes < 3) {
                // A fresh Timer is created on every attempt and only the latest one is kept in the
                // field, so the cancel calls below reach only the most recent timer and task.
                billPayTimer = new Timer();
                billPayTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                // TimerTask runs on the Timer's background thread, so the API call
                                // is posted back to the UI thread before it touches views or
                                // dialogs.
                                invokeExecuteBillPayApi(RechargeActivity.this);
                            }
                        });
                    }
                };
                // Delay for this attempt is splittBBPS[numberOfTimes] seconds, so "5" waits 5000
                // ms; the array needs at least three numeric entries because indexes 0 to 2 are
                // read while numberOfTimes < 3. A missing or non-numeric entry lands in the catch
                // below and ends polling with the timeout error.
                billPayTimer.schedule(billPayTimerTask, Integer.parseInt(splittBBPS[numberOfTimes]) * 1000L);
            } else {
                // Cancelling here assumes an earlier attempt already assigned billPayTimerTask and
                // billPayTimer; if they are still null the exception falls through to the catch
                // block, which cancels them again.
                billPayTimerTask.cancel();
                billPayTimer.cancel();
                materialDialog.hide();
                mOverlayDialog.dismiss();
                errorMessageDialog("Timeout Error.Please try again later.");
                try {
                    TordaZa.logEvent("Timeout Error.Please try again later.");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            // Same cleanup and message as the timeout branch, so a parse or scheduling failure
            // looks to the user like a timeout.
            billPayTimerTask.cancel();
            billPayTimer.cancel();
            materialDialog.hide();
            mOverlayDialog.dismiss();
            errorMessageDialog("Timeout Error.Please try again later.");
            try {
                TordaZa.logEvent("Timeout Error.Please try again later.");
            } catch (Exception e2) {
                Crashlytics.logException(e2);
            }
        }
    }

    private void errorMessageDialog(String message) {
        try {
            // The failure is recorded as a transaction event before the alert is shown, and each
            // step is guarded on its own so a logging failure still lets the alert appear.
            setTxnEvent(message,getResources().getString(R.string.fail_tag));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Dismissing the alert calls onErrorDialogOk.
            AlertManagerKt.showAlertDialog(mContext,"",message,this::onErrorDialogOk);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /* bill pay api */
    private void executeBillPayApi() {
        try {
            TordaZa.logEvent("RechargeActivity executeBillPayApi Called");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try{
            HashMap<String, Object> mUserDetailsMap = spice.mudra.utils.CommonUtility.getBasicUrlParamsJson(this);
            mUserDetailsMap.put("token", spice.mudra.utils.CommonUtility.getAuth());
            mUserDetailsMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            // rudf1 must already hold the fetch-bill reference, since the pay request names the
            // bill only by this id.
            mUserDetailsMap.put("fetchBillRefId", rudf1);
            mUserDetailsMap.put("paymentMode", mPaymentMode);
            // ccf_flag falls back to "N" when it has never been stored.
            mUserDetailsMap.put("ccfTransFlag", PreferenceManager.getDefaultSharedPreferences(this).getString("ccf_flag", "N"));
            mUserDetailsMap.put("requestType", "BILL_PAY_REQUEST");
            try {
                KotlinCommonUtilityKt.userExApiRequest(Constants.QUICKI_PAY_NEW_URL_RESPONSE,"RechargeActivity", "BILL_PAY_REQUEST","POST",mUserDetailsMap.toString(),"EXECUTE_BILL_PAY_API");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // The response is delivered through the VolleyResponse callback tagged
            // RESULT_PAY_BILL_REQUEST_API; false is passed here, whereas the autofill call passes
            // true.
            new AEPSNetworkRequestClass(this,this).makePostRequestObjetMap(Constants.QUICKI_PAY_NEW_URL_RESPONSE, false, mUserDetailsMap, Constants.RESULT_PAY_BILL_REQUEST_API, "");
        }
        catch (Exception e){
            Crashlytics.logException(e);
        }
    }



    private void getAutoFillDataFromAPI() {
        try {
            TordaZa.logEvent("getAutoFillDataFromAPI Called");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // The list and name are reset before the request goes out, so old autofill results are not
        // mixed with the new response.
        subDivisionDatumList = new ArrayList<>();
        autofillName = "";
        HashMap<String, Object> mUserDetailsMap = spice.mudra.utils.CommonUtility.getBasicUrlParamsJson(this);
        mUserDetailsMap.put("token", spice.mudra.utils.CommonUtility.getAuth());
        mUserDetailsMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
        // mDTL must be set before this runs; no catch wraps this part, so a null mDTL throws to
        // the caller.
        mUserDetailsMap.put("billerId", mDTL.getBillerId());
        mUserDetailsMap.put("catId", mDTL.getCatId());
        mUserDetailsMap.put("stateName", "");
        mUserDetailsMap.put("filterValue", "");
        try {
            KotlinCommonUtilityKt.userExApiRequest(Constants.BBPS_AUTOFILL_API + "APP/" + PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""),"RechargeActivity", "BBPS_AUTOFIL","POST",mUserDetailsMap.toString(),"BBPS_AUTOFILL_API");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // The URL ends with "APP/" followed by client_id, which is the same URL logged above; with
        // no stored client_id it ends in "APP/".
        new AEPSNetworkRequestClass(this,this).makePostRequestObjetMap(Constants.BBPS_AUTOFILL_API + "APP/" + PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""), true, mUserDetailsMap, Constants.RESULT_FETCH_SUBDIVISION_API, "");
    }

    /**
     * Returns the name of the first stored circle whose id matches circle_id in any letter case,
     * or "" when the list is missing, unparsable or has no match.
     */
    private String getCircleName(String circle_id) {
        String circle_name = "";
        String json_response = "";
        try {
            json_response = pref.getString("bbps_circle_list", "");
            try {
                JSONArray jArray = new JSONArray(json_response);
                for (int i = 0; i < jArray.length(); i++) {
                    String temp = jArray.getString(i);
                    CircleData data = new Gson().fromJson(temp, CircleData.class);
                    // A circle entry with a null id throws here, and the remaining entries are
                    // skipped.
                    if (data.getCircleId().equalsIgnoreCase(circle_id)) {
                        circle_name = data.getCircleName();
                        break;
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return circle_name;
    }

    private void getOperatorAndDenominations() {
        try {
            String mobileNumber = mobileNumberInstantAutoCompleteView.getText().toString().trim();

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds a one-element array holding the mobile number as paramValue, named after the first
     * biller parameter of selectedDTL.
     */
    private JSONArray getValuesFromEditText() {
        JSONArray mJsonArray = new JSONArray();
        try {
            JSONObject mJsonObject1 = new JSONObject();
            try {
                // When the biller has no parameters, the object is sent with paramValue only and
                // no paramName.
                if (selectedDTL.getBillerParam() != null && selectedDTL.getBillerParam().size() > 0) {
                    mJsonObject1.put("paramName", selectedDTL.getBillerParam().get(0).getParamName());
                }
                mJsonObject1.put("paramValue", mobileNumberInstantAutoCompleteView.getText().toString());
            } catch (JSONException e) {
                Crashlytics.logException(e);
            }
            mJsonArray.put(mJsonObject1);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return mJsonArray;
    }

}
