/*
 * Runs a bill-fetch form. The user enters a customer mobile number, picks a state and a biller
 * through two child screens, and then fills input rows built at run time from that biller's
 * parameter list. Submitting checks every row and posts a fetch request. When the is_incentive
 * preference is set, the returned fetchBillRefId is then polled on a Timer up to three times,
 * until a success or a final failure sends the user to the dashboard. Every network reply arrives
 * in onResult, which branches on the request's result code. A list of bill categories read from
 * preferences is also shown, and picking one hands off to CommonUtility.goToView.
 */
package spice.mudra.bbps;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import spice.mudra.activity.BannerDialog;
import spice.mudra.activity.BaseActivity;
import spice.mudra.activity.DashboardActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.bbpsnew.BbpsCategoryResponse;
import spice.mudra.bbps.bbpsnew.BillerMdmItem;
import spice.mudra.bbps.bbpsnew.BillerParamItem;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.VolleyResponse;

/**
 * The class is its own click listener, network callback and category-selection callback, so all
 * three kinds of event are dispatched here by comparing the source view or the result code.
 */
public class SelectCategoryActivity extends BaseActivity implements OnBBPSOptionSelectedInterface, View.OnClickListener, VolleyResponse {
    private SharedPreferences pref;
    /**
     * State name returned by the state picker; it is sent as stateName when autofill data is
     * requested.
     */
    private String state;
    /**
     * Biller chosen in the operator picker and rebuilt from JSON in onActivityResult. Its
     * parameter list drives the input rows, and its category, name and id go into the fetch
     * request. fetchBillForIncentive reads it only after the category field is non-empty, and that
     * field is filled only from this object.
     */
    private BillerMdmItem mDTL;
    private Toolbar mToolbar;
    private ImageView notificationIconToolbar;
    private FrameLayout notificationLayout;
    private RelativeLayout mainView;
    private View view;
    private ProgressBarHandler materialDialog;
    private EditText ed_cust_mobile;
    private TextView toolbarTitleText, wallet_balance, waletBalanceAgent;
    private LinearLayout walletView;
    private ImageView backArrowImage;
    private EditText edState, edCategory;
    private Button pay_btn;
    private RecyclerView recyclerView;
    private ImageLoader imageLoader;
    private String scheduleApi;
    private ImageView ivBannerImage;
    /**
     * Banner image URL displayed in ivBannerImage at start-up.
     */
    private String link1;
    private DisplayImageOptions options;
    /**
     * Category rows for the list, filled once in onCreate by getCategoriesValues before the
     * adapter is created.
     */
    private ArrayList<BillCategory> bbpsArrayList = new ArrayList<BillCategory>();
    private SelectCategoryAdapter selectCategoryAdapter;
    /**
     * Non-cancelable overlay shown together with materialDialog while polling; onResult closes
     * both together when polling ends.
     */
    private Dialog mOverlayDialog;
    private LinearLayout mainLinearView;
    /**
     * URL handed to BannerDialog when the banner is tapped; it is separate from the image URL in
     * link1.
     */
    private String link2;
    /**
     * Delay in seconds for each poll attempt, indexed by numberOfTimes from 0 to 2. It is filled
     * from the pipe-separated bbps_ack_attempt preference, or with three values of 20 when that
     * preference is empty or has no pipe.
     */
    private String[] splittBBPS;
    /**
     * Only one Timer is live at a time. initializeTimerTask cancels the old one before making a
     * new one, and onDestroy cancels the last.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Input rows keyed by biller parameter index. Insertion order follows the parameter list, so
     * getValuesFromEditText emits parameters in screen order, and the key lets it look up the
     * matching parameter's optional flag.
     */
    private LinkedHashMap<Integer, EditTextModel> editViewArrayList;
    /**
     * Reference returned by the first fetch request and sent again on each poll; it stays empty
     * until a successful reply.
     */
    private String fetchBillRefId = "";
    /**
     * Count of failed polls so far, and also the index into splittBBPS for the next delay. It only
     * ever grows, so after the third failed poll reply no further poll is scheduled.
     */
    private int numberOfTimes = 0;
    /**
     * Shared layout for every input row: full width, wrapped height and a 5 dp bottom margin. It
     * is built at the end of onCreate, before any biller can be chosen.
     */
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Parameter name of the row that gets an autocomplete box. It is taken from the first
     * subdivision entry of the autofill reply and stays empty until that reply arrives.
     */
    private String autofillName = "";
    /**
     * Autofill entries from the subdivision reply; each one gives a display text and a value.
     */
    private List<SubDivisionDatum> subDivisionDatumList;
    /**
     * Suggestion strings for the autocomplete box, each built as display + "-" + value.
     * getValuesFromEditText checks the typed text against this list and keeps only the part after
     * the last dash.
     */
    private ArrayList<String> bbpsSubDivisionModels;
    private ProgressBar progressBar;

    private void errorMessageDialog(String desc) {
        AlertManagerKt.showAlertDialog(this, "", desc);
    }

    /**
     * Sends one poll for the result of the earlier fetch, identified by fetchBillRefId. It is
     * reached only from the timer task on the UI thread, and its reply comes back to onResult
     * under RESULT_FETCH_BILL_REQUEST_API.
     */
    private void executeFetchBillApi() {
        HashMap<String, Object> urlParams = CommonUtility.getBasicUrlParamsJson(this);
        urlParams.put("token", CommonUtility.getAuth());
        urlParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
        urlParams.put("fetchBillRefId", fetchBillRefId);
        urlParams.put("requestType", "FETCH_BILL_REQUEST");
        // Unlike the first request, every poll sends udf1 as IFB whatever the is_incentive
        // preference says.
        urlParams.put("udf1", "IFB");

        AEPSNetworkRequestClass mAEPSNetworkRequestClass =
                new AEPSNetworkRequestClass(SelectCategoryActivity.this,
                        SelectCategoryActivity.this);

        mAEPSNetworkRequestClass.makePostRequestObjetMap(Constants.FETCH_BILL_REQUEST_API,
                false, urlParams, Constants.RESULT_FETCH_BILL_REQUEST_API, "");

    }

    /**
     * Checks the form and sends the first fetch request. Each failed check shows a snackbar and
     * returns without sending anything. The parameter rows are checked last through
     * getValuesFromEditText, whose null result means a row already shows its own error. The reply
     * is handled in onResult under RESULT_FETCH_MDM_REQUEST_API.
     */
    private void fetchBillForIncentive() {
        try {
            // A failure to log the analytics event is recorded and does not stop the fetch.
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Fetch Bill Incentive Option selected", "clicked",
                    "Fetch Bill Incentive Option selected");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // The mobile checks run in order: empty, fewer than 10 characters, then a leading 0.
            // For example, "98765" fails the length check, while "0987654321" passes it but fails
            // the leading-zero check.
            if (ed_cust_mobile.getText().toString().isEmpty()) {
                Snackbar snackbar = Snackbar.make(mainView, getString(R.string.customer_mobile_num), Snackbar.LENGTH_LONG);
                snackbar.show();
                ed_cust_mobile.requestFocus();
                return;
            }

            if (ed_cust_mobile.getText().toString() != null && ed_cust_mobile.getText().toString().length() < 10) {
                Snackbar snackbar = Snackbar.make(mainView, getString(R.string.digits_mbl), Snackbar.LENGTH_LONG);
                snackbar.show();
                ed_cust_mobile.requestFocus();
                return;
            }

            if (ed_cust_mobile.getText().toString() != null && ed_cust_mobile.getText().toString().startsWith("0")) {
                Snackbar snackbar = Snackbar.make(mainView, getString(R.string.invalid_customer_num), Snackbar.LENGTH_LONG);
                snackbar.show();
                ed_cust_mobile.requestFocus();
                return;
            }

            if (ed_cust_mobile.getText().toString()!=null && ed_cust_mobile.getText().toString().startsWith("0")) {
                Snackbar snackbar = Snackbar.make(mainView, getString(R.string.invalid_customer_num), Snackbar.LENGTH_LONG);
                snackbar.show();
                ed_cust_mobile.requestFocus();
                return;
            }

            // State and category must both be chosen. The category text is set only from mDTL, so
            // passing this check means a biller has been loaded.
            if (edState.getText().toString().isEmpty()) {
                Snackbar snackbar = Snackbar.make(mainView, "Please select state", Snackbar.LENGTH_LONG);
                snackbar.show();
                return;
            }
            if (edCategory.getText().toString().isEmpty()) {
                Snackbar snackbar = Snackbar.make(mainView, "Please select category", Snackbar.LENGTH_LONG);
                snackbar.show();
                return;
            }
            // Null means a row failed its checks and already shows an error, so nothing is sent.
            JSONArray arr = getValuesFromEditText();
            if (arr == null) {
                return;
            }


            // Base parameters come from CommonUtility, with the auth token and the BC agent id
            // preference added on top.
            HashMap<String, Object> urlParams = CommonUtility.getBasicUrlParamsJson(this);
            urlParams.put("token", CommonUtility.getAuth());
            urlParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            urlParams.put("paymentChannel", "");
            urlParams.put("customerMobileNo", ed_cust_mobile.getText().toString());
            urlParams.put("billCategory", mDTL.getBillCategory());
            urlParams.put("billerName", mDTL.getBillerName());
            urlParams.put("billerId", mDTL.getBillerId());
            urlParams.put("paymentMode", "Cash");
            // billerParam is the JSON array of paramName/paramValue objects, in the same order as
            // the rows on screen.
            urlParams.put("billerParam", arr);
            urlParams.put("responseType", "SYNC");
            urlParams.put("requestType", "Fetch Bill");

            // With is_incentive set, udf1=IFB is added here, and onResult starts polling after a
            // successful reply. Without it, the reply only records fetchBillRefId.
            boolean isIncentive = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("is_incentive", false);

            if (isIncentive) {
                urlParams.put("udf1", "IFB");
            }

            AEPSNetworkRequestClass mAEPSNetworkRequestClass =
                    new AEPSNetworkRequestClass(SelectCategoryActivity.this,
                            SelectCategoryActivity.this);
            mAEPSNetworkRequestClass.makePostRequestObjetMap(Constants.FETCH_MDM_REQUEST_API,
                    true, urlParams, Constants.RESULT_FETCH_MDM_REQUEST_API, "");

        } catch (Exception e) {
            // Any exception during the checks or while building the request is logged, and no
            // request is sent.
            Crashlytics.logException(e);
        }

    }


    /**
     * Requests the autofill subdivision list for the chosen biller and state. The client_id
     * preference is appended to the URL path after APP/. The reply goes to onResult under
     * RESULT_FETCH_SUBDIVISION_API, which builds the input rows, so a biller with autofill enabled
     * has no rows until it arrives.
     */
    private void getAutoFillDataFromAPI() {
        HashMap urlParams = CommonUtility.getBasicUrlParamsJson(this);
        urlParams.put("token", CommonUtility.getAuth());
        urlParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
        urlParams.put("billerId", mDTL.getBillerId());
        urlParams.put("stateName", state);
        urlParams.put("filterValue", "");

        AEPSNetworkRequestClass mAEPSNetworkRequestClass =
                new AEPSNetworkRequestClass(SelectCategoryActivity.this,
                        SelectCategoryActivity.this);

        mAEPSNetworkRequestClass.makePostRequestObjetMap(Constants.BBPS_AUTOFILL_API + "APP/" +
                PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""), true, urlParams, Constants.RESULT_FETCH_SUBDIVISION_API, "");
    }


    /**
     * Fills bbpsArrayList from the JSON array stored in the bill_categories preference, with each
     * item giving categoryName and iconURL. Known category names, matched ignoring case, also get
     * Hindi and Marathi display names; any other name keeps only its English text. An empty
     * preference leaves the list empty, and a parse error is logged while the items read so far
     * are kept.
     */
    private void getCategoriesValues() {

        try {
            String category = PreferenceManager.getDefaultSharedPreferences(this).getString("bill_categories", "");

            if (category != null && category.length() > 0) {
                JSONArray mArray = new JSONArray(category);
                for (int i = 0; i < mArray.length(); i++) {
                    // An element that is not a JSON object makes this cast throw, which ends the
                    // loop through the outer catch.
                    JSONObject obj = (JSONObject) mArray.get(i);
                    BillCategory mBillCategory = new BillCategory();
                    String categoryName = obj.optString("categoryName");
                    mBillCategory.setCategoryName(categoryName);
                    mBillCategory.setIconURL(obj.optString("iconURL"));

                    if (categoryName.equalsIgnoreCase("mobile prepaid")) {
                        mBillCategory.setHindiName("मोबाइल प्रीपेड");
                        mBillCategory.setMarathiName("मोबाईल प्रीपेड");
                    } else if (categoryName.equalsIgnoreCase("mobile postpaid")) {
                        mBillCategory.setHindiName("मोबाइल पोस्टपेड");
                        mBillCategory.setMarathiName("\u092e\u094b\u092c\u093e\u0907\u0932 \u092a\u094b\u0938\u094d\u091f\u092a\u0947\u0921");
                    } else if (categoryName.equalsIgnoreCase("DTH")) {
                        mBillCategory.setHindiName("डीटीएच");
                        mBillCategory.setMarathiName("डीटीएच");
                    } else if (categoryName.equalsIgnoreCase("Electricity")) {
                        mBillCategory.setHindiName("बिजली");
                        mBillCategory.setMarathiName("वीज");
                    } else if (categoryName.equalsIgnoreCase("Gas")) {
                        mBillCategory.setHindiName("गैस");
                        mBillCategory.setMarathiName("गॅस");
                    } else if (categoryName.equalsIgnoreCase("water")) {
                        mBillCategory.setHindiName("पानी");
                        mBillCategory.setMarathiName("पाणी");
                    } else if (categoryName.equalsIgnoreCase("Landline")) {
                        mBillCategory.setHindiName("लैंडलाइन");
                        mBillCategory.setMarathiName("लँडलाइन");
                    } else if (categoryName.equalsIgnoreCase("broadband")) {
                        mBillCategory.setHindiName("ब्रॉडबैंड");
                        mBillCategory.setMarathiName("ब्रॉडबँड");
                    } else if (categoryName.equalsIgnoreCase("Book a cylinder")) {
                        mBillCategory.setHindiName("सिलेंडर बुक");
                        mBillCategory.setMarathiName("सिलेंडर बुक");
                    } else if (categoryName.equalsIgnoreCase("Fastag")) {
                        mBillCategory.setHindiName("फास्टैग");
                        mBillCategory.setMarathiName("फास्टैग");
                    } else if (categoryName.equalsIgnoreCase("Loan repayment")) {
                        mBillCategory.setHindiName("लोन रीपेमेंट");
                        mBillCategory.setMarathiName("लोन रीपेमेंट");
                    } else if (categoryName.equalsIgnoreCase("Life insurance")) {
                        mBillCategory.setHindiName("जीवन बीमा");
                        mBillCategory.setMarathiName("जीवन बीमा");
                    }

                    // Mobile prepaid is left out of the list, even though its localized names are
                    // set above.
                    if (!categoryName.equalsIgnoreCase("mobile prepaid"))
                        bbpsArrayList.add(mBillCategory);
                }
            }
        } catch (Exception e1) {
            Crashlytics.logException(e1);
        }
    }



    /**
     * Ends the session through the shared logout helper; it is called when a reply carries the
     * logout response code.
     */
    private void logoutUser() {
        try {
            KotlinCommonUtilityKt.logoutWithClearTask(SelectCategoryActivity.this, "", "", "", false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds a new Timer and TimerTask for one scheduled poll. Timer runs its tasks on its own
     * background thread, so the task hops to the UI thread with runOnUiThread, because the request
     * and its reply touch views and activity state.
     */
    private void initializeTimerTask() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        runFetchBill(SelectCategoryActivity.this);
                    }
                });

            }
        };
    }

    /**
     * Forwards to executeFetchBillApi on the given activity; the timer task calls it.
     */
    public static void runFetchBill(SelectCategoryActivity mCurrentActivity) {
        mCurrentActivity.executeFetchBillApi();
    }

    /**
     * Rebuilds the input rows for the biller's parameters. Old rows are removed and
     * editViewArrayList is replaced, so choosing another biller leaves no stale fields. A
     * parameter whose name equals autofillName, ignoring case, gets an AutoCompleteTextView when
     * the biller's autofill flag is Y; every other parameter gets a plain EditText. Each row's
     * widget, length limits, prefix, postfix and regex are kept in an EditTextModel keyed by
     * index, and getValuesFromEditText reads them back on submit.
     */
    private void setUserToInflate(BillerMdmItem mDTL) {
        mainLinearView.removeAllViews();

        try {
            editViewArrayList = new LinkedHashMap<>();
            for (int i = 0; i < mDTL.getBillerParam().size(); i++) {

                LayoutInflater inflator = LayoutInflater.from(this);
                View row = null;

                String key_name = mDTL.getBillerParam().get(i).getParamName();
                // The same autofill test is repeated through the loop; each time it chooses
                // between the autocomplete widget and the plain one in the inflated row.
                if (key_name.equalsIgnoreCase(autofillName) && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
                    row = inflator.inflate(R.layout.autocomplete_ui, null, false);
                } else {
                    row = inflator.inflate(R.layout.edit_text_ui, null, false);
                }

                // Widgets are found by tag rather than by id, because the id is reassigned below
                // to the parameter index.
                EditText eachBoxValue1 = (EditText) row.findViewWithTag("edittext_ui");
                TextView tvSampleBill = (TextView) row.findViewWithTag("tvSampleBill");
                AutoCompleteTextView eachBoxValue2 = (AutoCompleteTextView) row.findViewWithTag("autocomplete_ui");
                if (key_name.equalsIgnoreCase(autofillName) && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
                    eachBoxValue2.setVisibility(View.VISIBLE);
                    if (i == 0) {
                        eachBoxValue2.setFocusable(true);
                    }
                } else {
                    eachBoxValue1.setVisibility(View.VISIBLE);
                    if (i == 0) {
                        eachBoxValue1.setFocusable(true);
                    }
                }

                if (key_name.equalsIgnoreCase(autofillName)
                        && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
                    // The suggestion list is rebuilt from subDivisionDatumList. For example, an
                    // entry with display "Zone A" and value "A7" becomes "Zone A-A7".
                    bbpsSubDivisionModels = new ArrayList<>();
                    for (int j = 0; j < subDivisionDatumList.size(); j++) {
                        bbpsSubDivisionModels.add(subDivisionDatumList.get(j).getAutofillDisplay()
                                + "-" + subDivisionDatumList.get(j).getAutofillValue());
                    }
                    CustomListAdapter adapter = new CustomListAdapter(
                            SelectCategoryActivity.this,
                            R.layout.upi_suggestions, bbpsSubDivisionModels);
                    // A threshold of 1 shows suggestions after one typed character.
                    eachBoxValue2.setThreshold(1);
                    eachBoxValue2.setAdapter(adapter);
                }

                TextInputLayout text_input = (TextInputLayout) row.findViewWithTag("txt_input");
                LinearLayout linearView = (LinearLayout) row.findViewWithTag("linearView");
                linearView.setLayoutParams(layoutParams);

                if (key_name.equalsIgnoreCase(autofillName) && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
                    // The view id is set to the parameter index, so a watcher can move focus to
                    // the next row with findViewById(index + 1).
                    eachBoxValue2.setId(i);
                } else {
                    eachBoxValue1.setId(i);
                }

                // The hint also serves as the parameter name: getValuesFromEditText reads it back
                // as paramName and uses it in error messages.
                text_input.setHint(key_name);

                // Data types other than ALPHANUMERIC and NUMERIC keep the input type set in the
                // layout.
                if (mDTL.getBillerParam().get(i).getDataType().equalsIgnoreCase("ALPHANUMERIC")) {
                    if (key_name.equalsIgnoreCase(autofillName) && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
                        eachBoxValue2.setInputType(InputType.TYPE_CLASS_TEXT);
                    } else {
                        eachBoxValue1.setInputType(InputType.TYPE_CLASS_TEXT);
                    }
                } else if (mDTL.getBillerParam().get(i).getDataType().equalsIgnoreCase("NUMERIC")) {
                    if (key_name.equalsIgnoreCase(autofillName) && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
                        eachBoxValue2.setInputType(InputType.TYPE_CLASS_TEXT);
                    } else {
                        eachBoxValue1.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }
                }

                InputFilter[] FilterArray = new InputFilter[1];
                int max = 0;
                int min = 0;
                // max stays 0 when the parameter gives no maximum, and then no length filter is
                // added. The autocomplete box gets a fixed limit of 36 in place of the parameter's
                // maximum; its text is the combined display-value suggestion, which
                // getValuesFromEditText later cuts down.
                if (mDTL.getBillerParam().get(i).getMaxLength() != null) {
                    if (key_name.equalsIgnoreCase(autofillName) && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
                        max = 36;
                    } else {
                        // Integer.valueOf throws on a non-numeric length. The outer catch then
                        // logs it and the loop stops, leaving only the rows added before this one.
                        max = Integer.valueOf(mDTL.getBillerParam().get(i).getMaxLength());
                    }
                }


                if (mDTL.getBillerParam().get(i).getMinLength() != null) {
                    min = Integer.valueOf(mDTL.getBillerParam().get(i).getMinLength());
                }

                // A LengthFilter stops typing at max characters; for example, max 10 blocks an
                // 11th digit.
                if (max > 0) {
                    FilterArray[0] = new InputFilter.LengthFilter(max);

                    if (key_name.equalsIgnoreCase(autofillName) && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
                        eachBoxValue2.setFilters(FilterArray);
                    } else {
                        eachBoxValue1.setFilters(FilterArray);
                    }

                }

                if (key_name.equalsIgnoreCase(autofillName) && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
                    eachBoxValue2.setSingleLine(true);
                    eachBoxValue2.setHintTextColor(getResources().getColor(R.color.grey_text));
                } else {
                    eachBoxValue1.setSingleLine(true);
                    eachBoxValue1.setHintTextColor(getResources().getColor(R.color.grey_text));
                }

                EditTextModel mEditTextModel = new EditTextModel();
                if (key_name.equalsIgnoreCase(autofillName) && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
                    mEditTextModel.setAutoCompleteTextView(eachBoxValue2);
                } else {
                    mEditTextModel.setEditText(eachBoxValue1);
                }
                mEditTextModel.setMaxLength(max);
                mEditTextModel.setMinLength(min);
                mEditTextModel.setPostfix(mDTL.getBillerParam().get(i).getPostfix());
                mEditTextModel.setPrefix(mDTL.getBillerParam().get(i).getPrefix());
                mEditTextModel.setTextInputLayout(text_input);
                mEditTextModel.setRegex(mDTL.getBillerParam().get(i).getRegex());
                // These values are copied into effectively final locals so the watchers below can
                // capture them.
                String finalRegex = mDTL.getBillerParam().get(i).getRegex();
                int finalI = i;
                int finalMin = min;
                int finalMax = max;

                if (key_name.equalsIgnoreCase(autofillName) && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
                    // Live feedback for the autocomplete box, for parameters not marked optional
                    // y. Typing clears the error, a tick appears once the length reaches min, and
                    // reaching max moves focus to the next row unless this is the last one. No
                    // regex check is done here; it runs at submit.
                    eachBoxValue2.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                            if (!"y".equalsIgnoreCase(mDTL.getBillerParam().get(finalI).getOptional())) {
                                if (s.length() > 0) {
                                    try {
                                        text_input.setError(null);
                                        text_input.setErrorEnabled(false);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    try {
                                        if (s.length() < finalMin) {
                                            eachBoxValue2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                        } else {
                                            try {
                                                eachBoxValue2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bbps_tick, 0);
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }

                                            try {
                                                // Focus moves only when the length equals max
                                                // exactly, for example on the 36th character of the
                                                // autocomplete box.
                                                if (s.length() == finalMax) {
                                                    if (finalI != mDTL.getBillerParam().size() - 1) {
                                                        EditText nextEdittext = findViewById(finalI + 1);
                                                        nextEdittext.requestFocus();
                                                    }
                                                }
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                } else {
                                    // Clearing the box removes the tick.
                                    eachBoxValue2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                }
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                } else {
                    // Live feedback for a plain field of a non-optional parameter. Below min
                    // length no icon is shown. At or above it, the parameter's regex, when
                    // present, chooses between a tick and a cross, and with no regex a tick is
                    // shown. For example, with min 4 and regex \d+, "12" shows nothing, "1234"
                    // shows a tick and "12a4" shows a cross.
                    eachBoxValue1.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            if (!"y".equalsIgnoreCase(mDTL.getBillerParam().get(finalI).getOptional())) {
                                if (s.length() > 0) {
                                    try {
                                        text_input.setError(null);
                                        text_input.setErrorEnabled(false);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    try {
                                        if (s.length() < finalMin) {
                                            eachBoxValue1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                        } else {
                                            try {
                                                // matches() needs the whole text to fit the pattern,
                                                // so a regex without anchors still has to cover the
                                                // full value.
                                                if (finalRegex != null && finalRegex.length() > 0) {
                                                    String regrex = eachBoxValue1.getText().toString();
                                                    Pattern mPattern = Pattern.compile((finalRegex));
                                                    boolean matched1 = mPattern.matcher(regrex).matches();
                                                    if (!matched1) {
                                                        try {
                                                            eachBoxValue1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bbps_cross, 0);
                                                        } catch (Exception e) {
                                                            Crashlytics.logException(e);
                                                        }
                                                    } else {
                                                        try {
                                                            eachBoxValue1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bbps_tick, 0);
                                                        } catch (Exception e) {
                                                            Crashlytics.logException(e);
                                                        }
                                                    }
                                                } else {
                                                    try {
                                                        eachBoxValue1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bbps_tick, 0);
                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                }
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            try {
                                                if (s.length() == finalMax) {
                                                    if (finalI != mDTL.getBillerParam().size() - 1) {
                                                        EditText nextEdittext = findViewById(finalI + 1);
                                                        nextEdittext.requestFocus();
                                                    }
                                                }
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                }
                // Rows are added in parameter order, so the LinkedHashMap keeps the same order as
                // the screen.
                editViewArrayList.put(i, mEditTextModel);
                mainLinearView.addView(linearView);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Checks every row and builds the billerParam array. On the first failing row it puts an error
     * on that row, focuses it and returns null. Otherwise it returns one {paramName, paramValue}
     * object per row, in row order. With no rows it returns an empty array, which
     * fetchBillForIncentive sends as it is.
     */
    @Nullable
    private JSONArray getValuesFromEditText() {
        JSONArray arr = new JSONArray();
        try {
            if (editViewArrayList != null) {
                for (Map.Entry<Integer, EditTextModel> pair : editViewArrayList.entrySet()) {
                    // The map key is the index into the biller's parameter list and is used to
                    // read that parameter's optional flag.
                    int viewIndex = (int) pair.getKey();
                    EditTextModel mEditTextModel1 = pair.getValue();
                    EditText eachBoxValue = mEditTextModel1.getEditText();
                    AutoCompleteTextView mAutoCompleteTextView = mEditTextModel1.getAutoCompleteTextView();
                    TextInputLayout mTextInputLayout = mEditTextModel1.getTextInputLayout();
                    // The label is the hint set from the parameter name in setUserToInflate.
                    String label = mTextInputLayout.getHint().toString();
                    String textedValue = "";

                    if (label.equalsIgnoreCase(autofillName) && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
                        textedValue = mAutoCompleteTextView.getText().toString();
                        // The empty, suggestion and length checks apply only when optional is n.
                        // Any other value skips them, though the regex check below still runs.
                        if ("n".equalsIgnoreCase(mDTL.getBillerParam().get(viewIndex).getOptional())) {
                            if (mAutoCompleteTextView.getText().toString().isEmpty()) {
                                try {
                                    mTextInputLayout.setErrorEnabled(true);
                                    mTextInputLayout.setError("Please enter " + label);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                mAutoCompleteTextView.requestFocus();
                                return null;
                            }

                            boolean isInBbpsSubDivision = false;

                            // The typed text must equal one of the suggestions, ignoring case, so
                            // free text is rejected. On a match only the part after the last dash
                            // is kept; for example, "Zone A-A7" becomes "A7".
                            for (int i = 0; i < bbpsSubDivisionModels.size(); i++) {
                                if (bbpsSubDivisionModels.get(i).equalsIgnoreCase(mAutoCompleteTextView.getText().toString())) {
                                    // found match now get value to textEntered
                                    String[] splitted = textedValue.split("-");
                                    textedValue = splitted[splitted.length - 1];
                                    isInBbpsSubDivision = true;
                                    break;
                                }
                            }

                            if (!isInBbpsSubDivision) {
                                try {
                                    mTextInputLayout.setErrorEnabled(true);
                                    mTextInputLayout.setError("Please enter valid " + label);
                                    mAutoCompleteTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                mAutoCompleteTextView.requestFocus();
                                return null;
                            }

                            // The length check here uses the full typed text, not the value cut
                            // from it.
                            int minLength = mEditTextModel1.getMinLength();
                            int maxLength = mEditTextModel1.getMaxLength();
                            if (mAutoCompleteTextView.getText().toString().length() < minLength) {
                                String message;
                                mAutoCompleteTextView.requestFocus();
                                // The message wording depends on whether min equals max. Min and
                                // max of 10 give "should be of 10 characters", and 6 and 12 give
                                // "should be in between 6 to 12 characters".
                                if (minLength == maxLength) {
                                    message = label + " should be of " + minLength + " characters.";
                                } else {
                                    message = label + " should be in between " + minLength + " to " + maxLength + " characters.";
                                }
                                mTextInputLayout.setError(message);
                                return null;
                            }
                        }
                    } else {
                        textedValue = eachBoxValue.getText().toString();
                        // Same optional rule as the autocomplete branch: only n triggers the empty
                        // and length checks.
                        if ("n".equalsIgnoreCase(mDTL.getBillerParam().get(viewIndex).getOptional())) {
                            if (eachBoxValue.getText().toString().isEmpty()) {
                                try {
                                    mTextInputLayout.setErrorEnabled(true);
                                    mTextInputLayout.setError("Please enter " + label);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                eachBoxValue.requestFocus();
                                return null;
                            }
                            int minLength = mEditTextModel1.getMinLength();
                            int maxLength = mEditTextModel1.getMaxLength();
                            if (eachBoxValue.getText().toString().length() < minLength) {
                                String message;
                                eachBoxValue.requestFocus();
                                if (minLength == maxLength) {
                                    message = label + " should be of " + minLength + " characters.";
                                } else {
                                    message = label + " should be in between " + minLength + " to " + maxLength + " characters.";
                                }
                                mTextInputLayout.setError(message);
                                return null;
                            }
                        }
                    }


                    // The regex is tested against the value that will be sent. For an autofill row
                    // that is the part after the dash, not the displayed text.
                    String finalRegex = mEditTextModel1.getRegex();
                    if (finalRegex != null && finalRegex.length() > 0) {
                        Pattern mPattern = Pattern.compile((finalRegex));
                        boolean matched1 = mPattern.matcher(textedValue).matches();
                        if (!matched1) {
                            String message;
                            message = "Invalid " + label;
                            mTextInputLayout.setError(message);
                            return null;
                        }
                    }

                    // Prefix and postfix are added only when the value length equals the minimum
                    // length exactly. For example, min 6, prefix AB and value 123456 give
                    // AB123456, while a 7-character value is sent unchanged.
                    if (mEditTextModel1.getMinLength() == textedValue.length()) {
                        String postfix = mEditTextModel1.getPostfix();
                        String prefix = mEditTextModel1.getPrefix();
                        if (postfix != null && postfix.length() > 0) {
                            textedValue += postfix;
                        }

                        if (prefix != null && prefix.length() > 0) {
                            textedValue = prefix + textedValue;
                        }
                    }

                    JSONObject mJSONObject = new JSONObject();
                    try {
                        mJSONObject.put("paramName", label);
                        mJSONObject.put("paramValue", textedValue);
                    } catch (JSONException e) {
                        Crashlytics.logException(e);
                    }
                    arr.put(mJSONObject);

                }
            }
        } catch (Exception e1) {
            Crashlytics.logException(e1);
        }

        return arr;
    }

    /**
     * Shows a non-cancelable Dialog in the Theme_Panel style together with the progress handler
     * while polling runs; onResult closes both when a final outcome arrives. Errors from either
     * show() are ignored, so polling goes on either way.
     */
    public void displayDialog() {
        materialDialog = new ProgressBarHandler(SelectCategoryActivity.this);
        materialDialog
                .setMessage(getResources().getString(R.string.fetching_bill));
        mOverlayDialog = new Dialog(this, android.R.style.Theme_Panel);
        mOverlayDialog.setCancelable(false);
        try {
            mOverlayDialog.show();
        } catch (Exception ignored) {

        }
        try {
            materialDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Converts dp to whole pixels for the current screen density. For example, 5 dp at density 2.0
     * gives 10 px; the cast drops any fraction.
     */
    public int getDimensions(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches on result code 101 for a state choice and 102 for a biller choice, the same
        // numbers onClick uses as request codes. A null Intent ends either branch at once.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 101) {
            try {
                if (data == null) return;
                // A new state clears the chosen biller text and hides the input rows until a
                // biller is picked again for that state.
                state = data.getStringExtra("selectedState");
                edState.setText(state);
                edCategory.setText("");
                edCategory.setVisibility(View.VISIBLE);
                mainLinearView.setVisibility(View.GONE);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (resultCode == 102) {
            try {
                if (data == null) return;
                // The biller arrives as JSON under passed_dtl and is rebuilt with Gson.
                String passedDTL = data.getStringExtra("passed_dtl");
                Gson mGson = new Gson();
                mDTL = mGson.fromJson(passedDTL, BillerMdmItem.class);
                edCategory.setText(mDTL.getBillerName());
                mainLinearView.setVisibility(View.VISIBLE);

                // With autofill Y, the rows are built only after the subdivision reply, because
                // setUserToInflate needs autofillName and the suggestion list. Otherwise they are
                // built at once.
                if (mDTL.getAutofillFlag() != null && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
                    getAutoFillDataFromAPI();
                } else {
                    setUserToInflate(mDTL);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Called when a category in the list is chosen. It looks in the cached category JSON from the
     * database for the entry whose catName matches spiceSubAction, ignoring case, and passes that
     * entry's criteria and id to goToView. With no match both are passed as empty strings, and
     * with no cached data nothing happens.
     */
    @Override
    public void onBBPSOptionSelectedListener(int flag, String spiceSubAction) {
        String categoryData = "";
        try {
            categoryData = MudraApplication.getDataBaseInstance().getBBPSCategoryData();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        if (categoryData != null && categoryData.length() > 0) {

            BbpsCategoryResponse mResponse = new Gson().fromJson(categoryData, BbpsCategoryResponse.class);
            String bbpsFetchCriteria = "", catID = "";
            if (spiceSubAction != null && !spiceSubAction.isEmpty()) {
                for (int i = 0; i < mResponse.getCategoryMdm().size(); i++) {
                    if (mResponse.getCategoryMdm().get(i).getCatName().equalsIgnoreCase(spiceSubAction)) {
                        catID = mResponse.getCategoryMdm().get(i).getCatId();
                        bbpsFetchCriteria = mResponse.getCategoryMdm().get(i).getBillerMdmCriteria();
                        break;
                    }
                }
            }
            CommonUtility.goToView(bbpsFetchCriteria, catID, spiceSubAction, this, "dashboard");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending poll so that no request fires after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The back arrow runs normal back handling and then calls finish().
        if (v == backArrowImage) {
            try {
                onBackPressed();
                finish();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v == edState) {
            Intent intent = new Intent(SelectCategoryActivity.this, SelectStateActivity.class);
            intent.putExtra("isCategoryActivity", true);
            // Both pickers are started for a result, and their replies land in onActivityResult.
            startActivityForResult(intent, 101);
        } else if (v == edCategory) {
            Intent intent = new Intent(SelectCategoryActivity.this, SelectOperatorActivity.class);
            // The operator picker always gets Electricity as the selected item, together with the
            // state shown in edState.
            intent.putExtra("selectedItem", "Electricity");
            intent.putExtra("selectedState", edState.getText().toString());
            intent.putExtra("isCategoryActivity", true);
            intent.putExtra("isDirect", "true");
            intent.putExtra("from", "");
            startActivityForResult(intent, 102);
        } else if (v == pay_btn) {
            // The pay button starts the check-and-fetch flow.
            fetchBillForIncentive();
        } else if (v == ivBannerImage) {
            // The banner shows the image from link1 but opens link2 in a BannerDialog.
            try {
                BannerDialog newFragment = new BannerDialog();
                Bundle bundle = new Bundle();
                bundle.putString("url", link2);
                newFragment.setArguments(bundle);
                newFragment.show(getSupportFragmentManager(), "");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Each setup block below has its own try, so a failing step, such as a missing view, is
        // logged without skipping the later blocks.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_category_activity);

        try {
            imageLoader = ImageLoader.getInstance();
            options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            pref = PreferenceManager.getDefaultSharedPreferences(this);
            mToolbar = findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            view = mToolbar.getRootView();
            waletBalanceAgent = view.findViewById(R.id.walet_balance);
            toolbarTitleText = view.findViewById(R.id.title_text);

            try {
                toolbarTitleText.setText(R.string.share_earn);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            walletView = view.findViewById(R.id.wallet_click_view);
            walletView.setOnClickListener(SelectCategoryActivity.this);
            walletView.setVisibility(View.GONE);

            wallet_balance = view.findViewById(R.id.wallet_balance);
            wallet_balance.setVisibility(View.VISIBLE);
            wallet_balance.setOnClickListener(this);

            backArrowImage = view.findViewById(R.id.back_arrow);
            backArrowImage.setOnClickListener(this);
            backArrowImage.setVisibility(View.VISIBLE);

            progressBar = view.findViewById(R.id.progressBar);

            notificationIconToolbar = view.findViewById(R.id.notification);
            notificationLayout = view.findViewById(R.id.notificationLayout);
            notificationIconToolbar.setVisibility(View.GONE);
            // The balance text is the currency string followed by the INIT_BALANCE preference.
            wallet_balance.setText(getResources().getString(R.string.Rs) + pref.getString(Constants.INIT_BALANCE, ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            ed_cust_mobile = findViewById(R.id.ed_cust_mobile);
            mainView = findViewById(R.id.mainView);
            edState = findViewById(R.id.edState);
            edCategory = findViewById(R.id.edCategory);
            mainLinearView = findViewById(R.id.main_recharge_operator);
            ivBannerImage = findViewById(R.id.ivBannerImage);
            pay_btn = findViewById(R.id.pay_btn);

            edState.setOnClickListener(SelectCategoryActivity.this);
            edCategory.setOnClickListener(SelectCategoryActivity.this);
            pay_btn.setOnClickListener(SelectCategoryActivity.this);
            ivBannerImage.setOnClickListener(SelectCategoryActivity.this);


        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Prefills the mobile number from the mobileNo extra and puts the cursor after it.
            ed_cust_mobile.setText(getIntent().getStringExtra("mobileNo"));
            ed_cust_mobile.setSelection(ed_cust_mobile.getText().length());
            CommonUtility.hideKeyboard(SelectCategoryActivity.this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            link1 = getIntent().getStringExtra("link1");
            link2 = getIntent().getStringExtra("link2");
            imageLoader.displayImage(link1, ivBannerImage, options);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // bbps_ack_attempt is split on the pipe into per-attempt delays in seconds. For
            // example, "10|15|30" waits 10, then 15, then 30 seconds; an empty value or one with
            // no pipe falls back to 20 for each attempt.
            scheduleApi = pref.getString("bbps_ack_attempt", "");
            if (scheduleApi != null && scheduleApi.length() > 0) {
                if (scheduleApi.contains("|")) splittBBPS = scheduleApi.split("\\|");
                else splittBBPS = new String[]{"20", "20", "20"};
            } else {
                splittBBPS = new String[]{"20", "20", "20"};
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(mLayoutManager);
            // The categories are read into bbpsArrayList before the adapter receives that list.
            getCategoriesValues();
            selectCategoryAdapter = new SelectCategoryAdapter(SelectCategoryActivity.this, bbpsArrayList, SelectCategoryActivity.this);
            recyclerView.setAdapter(selectCategoryAdapter);

        } catch (Exception e1) {
            Crashlytics.logException(e1);
        }


        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 5 dp bottom margin is converted to pixels once and reused for every input row.
        layoutParams.setMargins(0, 0, 0, getDimensions(5));
    }


    /**
     * Single callback for every request this activity makes, told apart by responseCode. Each
     * reply is JSON with responseStatus, responseDesc and responseCode. SU means success, and the
     * logout response code ends the session.
     */
    @Override
    public void onResult(String result, String responseCode) {
        if (responseCode == Constants.RESULT_FETCH_MDM_REQUEST_API) {
            try {
                JSONObject mobjJsonObject = new JSONObject(result);
                String responseStatusNo = mobjJsonObject.optString("responseStatus");
                String responseMessage = mobjJsonObject.optString("responseDesc");
                String responseStatusCode = mobjJsonObject.optString("responseCode");
                // On success only the reference id is kept. Polling starts only when is_incentive
                // is set, first waiting splittBBPS[0] seconds.
                if (responseStatusNo.equalsIgnoreCase("SU")) {
                    String payLoad = mobjJsonObject.optString("payload");
                    JSONObject payLoadObj = new JSONObject(payLoad);
                    fetchBillRefId = payLoadObj.optString("fetchBillRefId");
                    boolean isIncentive = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("is_incentive", false);

                    if (isIncentive) {
                        startTimer();
                        displayDialog();
                    }

                } else {
                    if (responseStatusCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                        logoutUser();
                    } else {
                        errorMessageDialog(responseMessage);
                    }
                }
            } catch (JSONException e) {
                Crashlytics.logException(e);
            }
        } else if (responseCode.equalsIgnoreCase(Constants.RESULT_FETCH_SUBDIVISION_API)) {
            try {
                JSONObject obj = new JSONObject(result);
                String responseStatus = obj.optString("responseStatus");
                String responseDesc = obj.optString("responseDesc");
                String responseCodeMessage = obj.optString("responseCode");
                if (responseStatus.equalsIgnoreCase("SU")) {
                    Gson mGson = new Gson();
                    AutoFillDataModel mAutoFillDataModel = mGson.fromJson(result, AutoFillDataModel.class);
                    // The first subdivision entry names the autofill parameter, and
                    // setUserToInflate then uses both the list and that name.
                    subDivisionDatumList = mAutoFillDataModel.getPayload().getSubDivisionData();
                    autofillName = mAutoFillDataModel.getPayload().getSubDivisionData().get(0).getParamName();
                    setUserToInflate(mDTL);
                } else if (responseCodeMessage.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                    try {
                        KotlinCommonUtilityKt.logoutWithClearTask(SelectCategoryActivity.this, "", "", "", false);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    // Any other failure shows the message and closes this screen from the alert's
                    // callback.
                    AlertManagerKt.showAlertDialog(this, "", responseDesc,
                            () -> {
                                finish();
                                return null;
                            });
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (responseCode.equalsIgnoreCase(Constants.RESULT_FETCH_BILL_REQUEST_API)) {

            try {
                JSONObject mobjJsonObject = new JSONObject(result);
                String responseStatusNo = mobjJsonObject.optString("responseStatus");
                String responseMessage = mobjJsonObject.optString("responseDesc");
                String responseStatusCode = mobjJsonObject.optString("responseCode");
                // Three outcomes close the progress and overlay dialogs and, after the alert, send
                // the user to a fresh DashboardActivity task: success, response code 301, and a
                // failure once numberOfTimes has reached 2. Any other failure schedules another
                // poll.
                if (responseStatusNo.equalsIgnoreCase("SU")) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- bbps share incentive", "bbps incentive",
                                "bbps share incentive");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        // Errors while closing the dialogs, for example when they were never
                        // shown, are logged, and the alert still appears.
                        materialDialog.hide();
                        mOverlayDialog.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    AlertManagerKt.showAlertDialog(this, "", responseMessage,
                            () -> {
                                Intent i = new Intent(this, DashboardActivity.class);
                                // NEW_TASK with CLEAR_TASK removes this activity and everything
                                // below it, so back does not return to the form.
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                finish();
                                return null;
                            });
                } else {
                    if (responseStatusCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                        logoutUser();
                    } else if (responseStatusCode.equalsIgnoreCase("301")) {
                        try {
                            materialDialog.hide();
                            mOverlayDialog.dismiss();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        AlertManagerKt.showAlertDialog(this, "", responseMessage,
                                () -> {
                                    Intent i = new Intent(this, DashboardActivity.class);
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(i);
                                    finish();
                                    return null;
                                });
                    } else {
                        // Trace with the default delays: the first poll runs after 20 s. A failure
                        // with count 0 sets it to 1 and waits splittBBPS[1], a failure with 1 sets
                        // it to 2 and waits splittBBPS[2], and a failure with 2 gives up. That
                        // makes at most three polls.
                        if (numberOfTimes == 2) {
                            try {
                                materialDialog.hide();
                                mOverlayDialog.dismiss();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            AlertManagerKt.showAlertDialog(this, "", responseMessage,
                                    () -> {
                                        Intent i = new Intent(this, DashboardActivity.class);
                                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(i);
                                        finish();
                                        return null;
                                    });
                        } else {
                            numberOfTimes += 1;
                            startTimer();
                        }
                    }


                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    private void startTimer() {
        // A fresh Timer and TimerTask are made on every call because a TimerTask cannot be
        // scheduled twice. The previous Timer is cancelled and replaced.
        initializeTimerTask();
        // The delay is splittBBPS[numberOfTimes] seconds in milliseconds; for example, "20" gives
        // 20000 ms. numberOfTimes is 0 to 2 here, so the array needs three entries.
        timer.schedule(timerTask, Integer.parseInt(splittBBPS[numberOfTimes]) * 1000);
    }

    @Override
    public void onViewSetRelative(LinearLayout relBBPS) {

    }


    /**
     * Suggestion adapter for the autocomplete box with its own Filter, which matches any substring
     * ignoring case rather than only a prefix. dataList holds what is currently shown and is
     * replaced by each filter result, while dataListAllItems keeps the full list.
     */
    public class CustomListAdapter extends ArrayAdapter {

        private List<String> dataList;
        private List<String> dataListAllItems;
        private int itemLayout;
        private Context mContext;
        private ListFilter listFilter = new ListFilter();

        public CustomListAdapter(Context context, int resource, List<String> storeDataLst) {
            super(context, resource, storeDataLst);
            dataList = storeDataLst;
            mContext = context;
            itemLayout = resource;
        }

        @Override
        public int getCount() {
            // Counts the current filtered list, not the list given to the superclass.
            return dataList.size();
        }

        @NonNull
        @Override
        public Filter getFilter() {
            return listFilter;
        }

        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
            }
            String offerPojo = getItem(position);
            TextView name = (TextView) view.findViewById(android.R.id.text1);
            name.setText(offerPojo);
            return view;
        }

        @Override
        public String getItem(int position) {
            String item = dataList.get(position);
            return dataList.get(position);
        }

        public class ListFilter extends Filter {
            private Object lock = new Object();

            @Override
            public FilterResults performFiltering(CharSequence prefix) {
                FilterResults results = new FilterResults();

                // The full list is copied once, on the first filter pass, before publishResults
                // starts replacing dataList, and later passes always search this copy. The lock
                // guards the copy because Filter runs performFiltering on a worker thread.
                if (dataListAllItems == null) {
                    synchronized (lock) {
                        dataListAllItems = new ArrayList<String>(dataList);
                    }
                }

                // An empty constraint restores the full list.
                if (prefix == null || prefix.length() == 0) {
                    synchronized (lock) {
                        results.values = dataListAllItems;
                        results.count = dataListAllItems.size();
                    }
                } else {
                    // The match is a lower-case contains test, so typing "a7" finds "Zone A-A7".
                    String searchStrLowerCase = prefix.toString().toLowerCase();
                    ArrayList<String> matchValues = new ArrayList<String>();
                    for (String dataItem : dataListAllItems) {
                        if (dataItem.toLowerCase().contains(searchStrLowerCase)) {
                            matchValues.add(dataItem);
                        }
                    }
                    results.values = matchValues;
                    results.count = matchValues.size();
                }
                return results;
            }


            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // publishResults runs on the UI thread and swaps dataList. An empty result calls
                // notifyDataSetInvalidated instead of notifyDataSetChanged.
                if (results.values != null) {
                    dataList = (ArrayList<String>) results.values;
                } else {
                    dataList = null;
                }
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        }
    }

}
