package spice.mudra.bbps;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import spice.mudra.LockDown.AddaPollCallBack;
import spice.mudra.addakotlin.SmallStoryBack;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.bbpsnew.BillerMdmItem;
import spice.mudra.bbps.bbpsnew.BillerParamItem;
import spice.mudra.settingtds_more.model.training.AllProductArrayItem;
import spice.mudra.settingtds_more.model.training.TrainingCertificateResponse;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

public class RechargeOperator extends AppCompatActivity implements View.OnClickListener, VolleyResponse, SmallStoryBack, AddaPollCallBack {
    private BillerMdmItem mDTL;
    private LinkedHashMap<Integer, EditTextModel> editViewArrayList;
    private LinkedHashMap<Integer, EditTextModel> editViewArrayListVisibility;
    private TextInputLayout  mCustomerTxt;
    private TextView tvPlus20, tvPlus100;
    private Button payButton;
    private String planID = "";
    private View view;
    private ScrollView scrollView;
    private RadioButton[] rb;
    private ImageView termsCheck;
    private final ArrayList<String> valueThere;
    private String mParamaterName, mParamaterValue, fetchBillRefId;
    private ConstraintLayout bbpsTagConstraint;
    private boolean isGroupBy;

    private void checkCertificateVisibility() {
        try{
            String isAcademyEnabled = PreferenceManager.getDefaultSharedPreferences(this).getString("spice_academy_enabled", "");
            String redirectionToWebView = PreferenceManager.getDefaultSharedPreferences(this).getString("spice_academy_redirection", "");
            String certificateResponse = PreferenceManager.getDefaultSharedPreferences(this).getString("training_certificate_data", "");
            boolean isPassed = true;
            if(certificateResponse!=null&&!certificateResponse.isEmpty()) {
                try {
                    TrainingCertificateResponse trainingCertificateResponse = new Gson().fromJson(certificateResponse, TrainingCertificateResponse.class);
                    if(trainingCertificateResponse.getAllProductArray()!=null)
                    for (int i = 0; i < trainingCertificateResponse.getAllProductArray().size(); i++) {
                        AllProductArrayItem allProductArrayItem = trainingCertificateResponse.getAllProductArray().get(i);
                        if (allProductArrayItem.getProduct().equalsIgnoreCase("bbps")) {
                            if (!allProductArrayItem.isQuestionsStatus() || !allProductArrayItem.isVideoStatus() || !allProductArrayItem.getStatus().equalsIgnoreCase("pass")) {
                                isPassed = false;
                            }
                            break;
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
            if(certificateResponse!=null&&!certificateResponse.isEmpty()
                    && isAcademyEnabled!=null && !isAcademyEnabled.isEmpty() && isAcademyEnabled.equalsIgnoreCase("Y")
                    && !isPassed) {
                bbpsTagConstraint.setVisibility(View.VISIBLE);
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Academy Certificate BBPS Operators", "Initiated", "Academy Certificate BBPS Operators");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                bbpsTagConstraint.setOnClickListener(v -> {
                    openAcademyRedirect(redirectionToWebView, v);
                });
            }else {
                bbpsTagConstraint.setVisibility(View.GONE);
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    private int trueValue;

    private void errorMessageDialog(String message) {
        AlertManagerKt.showAlertDialog(this, "", message);
    }

    private void executeFetchBillApi() {
        HashMap<String, Object> postParamsMap = CommonUtility.getBasicUrlParamsJson(this);
        postParamsMap.put("token", CommonUtility.getAuth());
        postParamsMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
        postParamsMap.put("fetchBillRefId", fetchBillRefId);
        postParamsMap.put("requestType", "FETCH_BILL_REQUEST");
        postParamsMap.put("udf1", "IFB");
        KotlinCommonUtilityKt.userExApiRequest(Constants.FETCH_BILL_REQUEST_API,"RechargeOperator","Fetch Bill Request", "POST", String.valueOf(postParamsMap), "RESULT_FETCH_BILL_REQUEST_API");
        AEPSNetworkRequestClass networkRequestClass = new AEPSNetworkRequestClass(this, this);
        networkRequestClass.makePostRequestObjetMap(Constants.FETCH_BILL_REQUEST_API, false, postParamsMap, Constants.RESULT_FETCH_BILL_REQUEST_API, "");
    }

    private String autofillName, selectedState, selectedDistrict;


    private void getAutoFillDataFromAPI() {
        HashMap<String, Object> postParamsMap = CommonUtility.getBasicUrlParamsJson(this);
        postParamsMap.put("token", CommonUtility.getAuth());
        postParamsMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
        postParamsMap.put("billerId", mDTL.getBillerId());
        postParamsMap.put("stateName", selectedState);
        postParamsMap.put("filterValue", selectedDistrict);

        KotlinCommonUtilityKt.userExApiRequest(Constants.BBPS_AUTOFILL_API + "APP/", "RechargeOperator","Fetch Subdivision", "POST",String.valueOf(postParamsMap),"RESULT_FETCH_SUBDIVISION_API");
        AEPSNetworkRequestClass networkRequestClass = new AEPSNetworkRequestClass(this, this);
        networkRequestClass.makePostRequestObjetMap(Constants.BBPS_AUTOFILL_API + "APP/" + PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""), true, postParamsMap, Constants.RESULT_FETCH_SUBDIVISION_API,"");
    }



    @Nullable
    private JSONArray getValuesFromEditText(int from) {
        JSONArray baseJsonArray = new JSONArray();
        try {
            String paramValue;
            EditTextModel editTextModel;
            int count = 1;
            if (editViewArrayList != null) {

                for (Map.Entry<Integer, EditTextModel> entry : editViewArrayList.entrySet()) {
                    // The map key is also used as the index into mDTL.getBillerParam() and
                    // valueThere. Both lists must hold an entry at every key, or get/set throws
                    // and the partial array is returned instead of null.
                    int key = entry.getKey();
                    editTextModel = entry.getValue();
                    EditText editText = editTextModel.getEditText();
                    AutoCompleteTextView autoCompleteTextView = editTextModel.getAutoCompleteTextView();
                    TextInputLayout textInputLayout = editTextModel.getTextInputLayout();
                    // The hint text is sent as the parameter name, so changing the hint changes
                    // what the server receives.
                    String editTextName = textInputLayout.getHint().toString();



                    //for district state search data in autoCompleteTextView
                    if (editTextName.equalsIgnoreCase(autofillName) && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
                        paramValue = autoCompleteTextView.getText().toString();

                        //checked for mandatory fields
                        if (mDTL.getBillerParam().get(key).getOptional().equalsIgnoreCase("n")||isGroupBy
                                || mDTL.getBillerParam().get(key).getOptional().equalsIgnoreCase("y")&&!autoCompleteTextView.getText().toString().isEmpty()) {
                            if (autoCompleteTextView.getText().toString().isEmpty()) {
                                try {
                                    textInputLayout.setErrorEnabled(true);
                                    textInputLayout.setError("Please enter " + (editTextName));
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                autoCompleteTextView.requestFocus();
                                payButton.setVisibility(View.GONE);
                                valueThere.set(key, "false");
                                return null;
                            }

                            // the value must match one of the suggestions; only the part after the last '-' is sent
                            boolean isAutoDataContain=false;
                            // With no suggestions loaded, isAutoDataContain stays false, so any
                            // typed value is rejected.
                            if(editTextModel.getDataSuggestion()!=null&&editTextModel.getDataSuggestion().size()>0) {
                                for (int i = 0; i < editTextModel.getDataSuggestion().size(); i++) {
                                    if (editTextModel.getDataSuggestion().get(i).equalsIgnoreCase(paramValue))
                                    {
                                        isAutoDataContain = true;
                                        // With a suggestion like "East-Central-104", only "104" is
                                        // kept. A value with no '-' is kept whole.
                                        String[] arr = paramValue.split("-");
                                        paramValue=arr[arr.length-1];
                                        break;
                                    }
                                }
                            }
                            if (!isAutoDataContain) {
                                try {
                                    textInputLayout.setErrorEnabled(true);
                                    textInputLayout.setError("Please enter valid " + editTextName);
                                    if (editText != null) {
                                        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                autoCompleteTextView.requestFocus();
                                payButton.setVisibility(View.GONE);
                                valueThere.set(key, "false");
                                return null;
                            }

                            //minimum length check
                            int minLength,maxLength;

                                minLength = editTextModel.getMinLength();
                                maxLength = editTextModel.getMaxLength();
                                // The length check runs on the full typed text, not on the trimmed
                                // part after the last '-'.
                                if (autoCompleteTextView.getText().toString().length() < minLength) {
                                    autoCompleteTextView.requestFocus();
                                    trueValue = key;
                                    valueThere.set(key, "false");
                                    payButton.setVisibility(View.GONE);

                                    // With min 10 and max 10 this reads "should be of 10
                                    // characters". With min 6 and max 12 it reads "should be in
                                    // between 6 to 12 characters".
                                    String textError = (minLength == maxLength) ? (editTextName + " should be of " + minLength + " characters.") : (editTextName + " should be in between " + minLength + " to " + maxLength + " characters.");
                                    // The error is enabled on mCustomerTxt, while the message is
                                    // set on this field's own layout.
                                    mCustomerTxt.setErrorEnabled(true);
                                    textInputLayout.setError(textError);
                                    return null;
                                }

                        }
                    }else {
                        paramValue = editText.getText().toString();
                        if (mDTL.getBillerParam().get(key).getOptional().equalsIgnoreCase("n")||isGroupBy
                                || mDTL.getBillerParam().get(key).getOptional().equalsIgnoreCase("y")&&!editText.getText().toString().isEmpty()) {
                            if (editText.getText().toString().isEmpty()) {
                                try {
                                    textInputLayout.setErrorEnabled(true);
                                    textInputLayout.setError("Please enter " + (editTextName));
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                editText.requestFocus();
                                payButton.setVisibility(View.GONE);
                                valueThere.set(key, "false");
                                return null;
                            }


                            //minimum length check
                            int minLength,maxLength;
                                minLength = editTextModel.getMinLength();
                                maxLength = editTextModel.getMaxLength();
                                if (editText.getText().toString().length() < minLength) {
                                    editText.requestFocus();
                                    trueValue = key;
                                    valueThere.set(key, "false");
                                    payButton.setVisibility(View.GONE);

                                    String textError = (minLength == maxLength) ? (editTextName + " should be of " + minLength + " characters.") : (editTextName + " should be in between " + minLength + " to " + maxLength + " characters.");
                                    mCustomerTxt.setErrorEnabled(true);
                                    textInputLayout.setError(textError);
                                    return null;
                                }


                        }
                    }


                    //verify with regex
                    String regex = editTextModel.getRegex();

                    // The regex runs against paramValue, which for autofill fields is already cut
                    // down to the part after the last '-'. An optional field left empty skips the
                    // regex.
                    if (mDTL.getBillerParam().get(key).getOptional().equalsIgnoreCase("n")||isGroupBy
                            || mDTL.getBillerParam().get(key).getOptional().equalsIgnoreCase("y")&&!paramValue.isEmpty()) {

                        if (regex != null && regex.length() > 0) {
                            Pattern stateNamePattern = Pattern.compile(regex);
                            if (!stateNamePattern.matcher(paramValue).matches()) {
                                // A regex failure returns null without hiding the pay button or
                                // touching valueThere, unlike the other failures.
                                textInputLayout.setError("Invalid " + editTextName);
                                return null;
                            }
                        }

                    }
                    //adding postfix and prefix
                    if (editTextModel.getMinLength() == paramValue.length()) {
                        String postfix = editTextModel.getPostfix();
                        String prefix = editTextModel.getPrefix();
                        if (postfix != null && postfix.length() > 0) {
                            paramValue += postfix;
                        }
                        if (prefix != null && prefix.length() > 0) {
                            paramValue = prefix + paramValue;
                        }
                    }

                    JSONObject resp;
                    resp = new JSONObject();
                    try {
                        // The first field visited is stored in mParamaterName/mParamaterValue even
                        // if its value is empty. count still advances for skipped empty fields.
                        if (count == 1) {
                            mParamaterName = editTextName;
                            mParamaterValue = paramValue;
                        }
                        if (from == 2) {
                            resp.put("filterTag", editTextName);
                            resp.put("filterValue", paramValue);
                        } else {
                            resp.put("paramName", editTextName);
                            resp.put("paramValue", paramValue);
                        }
                        count = count + 1;
                    } catch (JSONException e) {
                        Crashlytics.logException(e);
                    }
                    // Empty values are left out of the array, so optional fields that were not
                    // filled are not sent.
                    if (paramValue != null && !paramValue.isEmpty())
                        baseJsonArray.put(resp);

                }
            }
            //for multiple input textview for plans purpose
            if (editViewArrayListVisibility != null && from == 1) {
                if (editViewArrayListVisibility.size() > 0) {
                    try {
                        for (Map.Entry<Integer, EditTextModel> entry : editViewArrayListVisibility.entrySet()) {
                            editTextModel = entry.getValue();
                            TextInputLayout textInputLayout = editTextModel.getTextInputLayout();
                            String editTextName = textInputLayout.getHint().toString();
                            JSONObject resp = new JSONObject();
                            resp.put("paramName", editTextName);
                            resp.put("paramValue", planID);
                            baseJsonArray.put(resp);

                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
            // This builder is never read, so it has no effect on the result.
            StringBuilder builder = new StringBuilder();
            builder.append(baseJsonArray).append("data");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return baseJsonArray;
    }

}
