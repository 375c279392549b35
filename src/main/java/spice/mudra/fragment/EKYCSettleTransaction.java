/*
 * Shows a paged list of AEPS transaction records fetched from the server, filtered by a from/to
 * date range and optionally by a 12-digit Aadhaar number typed or scanned into a field. Every
 * fetch goes through hitAgentLedgerListService, and each answer comes back to onResult. onResult
 * appends rows to transList, advances numToSend as the next record offset and reopens scroll
 * loading only when the server reports more data. Changing a date, entering a valid Aadhaar number
 * or clearing it resets the list and offset and requests the first page again, while scrolling to
 * the bottom requests the next page. The first fetch follows the fragment becoming visible, either
 * directly or from onCreateView when visibility was reported earlier.
 */
package spice.mudra.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;

import in.calnoria.R;

import java.io.IOException;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import spice.mudra.EKYCModule.CheckInternetConnection;
import spice.mudra.EKYCModule.CommonUtility;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.EKYCModule.VerhoeffAlgorithm;
import spice.mudra.adapter.EKYCAdapter;
import spice.mudra.application.MudraApplication;
import spice.mudra.ekycmodels.EKYCModel;
import spice.mudra.ekycmodels.EKYCTransDetail;
import spice.mudra.model.LoginResponseModel;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

/**
 * Receives network answers through the VolleyResponse callback onResult and handles clicks on both
 * date fields and the scan icon itself.
 */
public class EKYCSettleTransaction extends Fragment implements VolleyResponse, View.OnClickListener {

    Context mContext;
    ListView transactionHistoryList;
    /**
     * Rows shown by the adapter, which holds this same list, so it is always cleared or appended
     * in place and followed by notifyDataSetChanged rather than replaced.
     */
    List<EKYCTransDetail> transList;
    /**
     * Blocks scroll-triggered page loads while true. It starts true so nothing is appended before
     * a first page arrives, is set true before each append request, and is cleared only by
     * onResult when a page added rows and the server did not report end of data.
     */
    boolean flagLoading = true;
    /**
     * Set when the fragment becomes visible before any result was received; onCreateView then
     * requests the first page.
     */
    Boolean isLoaded = false;
    TextView emptyView;
    ImageView cancel_button;
    ProgressBar progress;
    /**
     * Becomes true on the first callback of any kind and stops setUserVisibleHint from fetching
     * again each time the fragment becomes visible.
     */
    private boolean isExecutePaid;
    private ImageView ivScanAddhaar;
    /**
     * Offset of the next record to request: reset to 0 whenever the list is reloaded and
     * incremented once per row appended in onResult, so after 20 rows the next page asks for
     * recordNo 20.
     */
    private int numToSend = 0;
    EKYCAdapter adapter;
    /**
     * Which date field the open picker belongs to: 1 for from, 2 for to, and 0 once updatedate has
     * applied the choice.
     */
    private int flagDate = 0;
    EditText fromDateEditText, toDateEditText;
    private String[] month = {"January","Febuary","March","April","May","June","July","August","September","October","Novemeber","December"};

    private ArrayList<String> monthArrayList = new ArrayList<>();
    SharedPreferences pref;
    EditText aid_no;
    /**
     * Dates saved in preferences in a dash-separated form; initViews copies them into the date
     * fields with slashes.
     */
    private String  transFromDate = "", transToDate = "";
    CustomDialogNetworkRequest request;
    LoginResponseModel responseModelLogin;

    /**
     * Posts the filter, with dates and Aadhaar number read from the fields at call time, with
     * recordNo as the offset and tag RESULT_SENDER_LEDGER, so the answer arrives in onResult. A
     * first-page call (isAppend false) and an append call build the same parameters; the append
     * call also shows the footer progress bar and passes false instead of true as the request
     * helper's boolean flag. Any exception while building or sending is swallowed, so the list
     * stays as it was.
     */
    private void hitAgentLedgerListService(int pnumToSend, boolean isAppend) {

        try {
            // A failure while logging the analytics event is recorded and does not stop the
            // request.
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- EKYC settled transactions","Fetched","EKYC settled transactions");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            HashMap<String, String> params = CommonUtility.getBasicUrlParamsAEPS(mContext, "");

            if (!isAppend) {
                params.put("token", spice.mudra.utils.CommonUtility.getAuth());
                params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                params.put("frmDate", fromDateEditText.getText().toString());
                params.put("toDate", toDateEditText.getText().toString());
                params.put("recordNo", "" + pnumToSend);
                params.put("aadhaarNumber", aid_no.getText().toString());
                params.put("requestType", "WPC");
                request.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "aeps/trans/pr/dtls", true, params, Constants.RESULT_SENDER_LEDGER, "");
            } else {
                progress.setVisibility(View.VISIBLE);
                params.put("token", spice.mudra.utils.CommonUtility.getAuth());
                params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                params.put("frmDate", fromDateEditText.getText().toString());
                params.put("toDate", toDateEditText.getText().toString());
                params.put("recordNo", "" + pnumToSend);
                params.put("aadhaarNumber", aid_no.getText().toString());
                params.put("requestType", "WPC");
                request.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "aeps/trans/pr/dtls", false, params, Constants.RESULT_SENDER_LEDGER, "");
            }
        } catch (Exception e) {
        }

    }

    /**
     * Keeps the given login response; a null argument leaves the previous one in place.
     */
    public void getResponse(LoginResponseModel respMod) {
        if (respMod != null) {
            try {
                responseModelLogin = respMod;
            } catch (Exception e) {
            }
        }
    }

    /**
     * Binds the views, attaches the adapter over transList and wires the date, scan, clear and
     * Aadhaar-field listeners. It reads pref, so pref must be set before it runs, as onCreateView
     * does.
     */
    public void initViews(View v) {
        try {
            transList = new ArrayList<>();
            emptyView = v.findViewById(R.id.empty);
            cancel_button = v.findViewById(R.id.cancel_button);
            ivScanAddhaar = v.findViewById(R.id.ivScanAddhaar);
            ivScanAddhaar.setOnClickListener(this);
            transactionHistoryList = v.findViewById(R.id.transaction_list);
            aid_no = v.findViewById(R.id.aid_no);



            LayoutInflater li = LayoutInflater.from(mContext);
            // The progress bar is inflated without a parent and added as the list footer, which
            // lets hitAgentLedgerListService and onResult show or hide it to mark an append load.
            progress = (ProgressBar) li.inflate(R.layout.progress_bar, null);

            adapter = new EKYCAdapter(mContext, transList);

            transactionHistoryList.addFooterView(progress);
            transactionHistoryList.setAdapter(adapter);

            fromDateEditText = (EditText) v.findViewById(R.id.from_date_edit_text);
            fromDateEditText.setOnClickListener(this);

            toDateEditText = (EditText) v.findViewById(R.id.to_date_edit_text);
            toDateEditText.setOnClickListener(this);

            try {
                transFromDate =  pref.getString("trans_from_date","");
                transToDate =  pref.getString("trans_to_date","");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // A stored date is split on dashes and its three parts joined with slashes. A value
            // with fewer than three parts throws an index exception, which is logged, and any
            // field not yet filled stays empty.
            try{
                if (transFromDate != null && transFromDate.length()>0) {
                    String arr[]  = transFromDate.split("-");
                    fromDateEditText.setText(arr[0] + "/" + arr[1] + "/" + arr[2]);
                }
                if (transToDate != null && transToDate.length()>0){
                    String arr[]  = transToDate.split("-");
                    toDateEditText.setText(arr[0] + "/" + arr[1] + "/" + arr[2]);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            transactionHistoryList.setOnScrollListener(new AbsListView.OnScrollListener() {

                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                     int totalItemCount) {

                    // Fires when the last row, counting the progress footer, is on screen.
                    // flagLoading is set before the call so further scroll events do not request
                    // the same page while it is in flight; without network the flag is left as it
                    // was and only a toast is shown.
                    if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
                        if (!flagLoading) {
                            if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                                flagLoading = true;
                                hitAgentLedgerListService(numToSend, true);
                            } else {
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                }
            });



            // Clearing the Aadhaar field reloads unfiltered data from offset 0; transList is
            // cleared first so the reloaded rows replace those already shown.
            cancel_button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    try {
                        cancel_button.setVisibility(View.GONE);
                        aid_no.setText("");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        transList.clear();
                        adapter.notifyDataSetChanged();
                        numToSend = 0;
                        hitAgentLedgerListService(0, false);
                    } catch (Exception e) {
                    }

                }
            });

            aid_no.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        // Acts only when the field holds exactly 12 characters, so shorter input
                        // and intermediate edits do nothing. The clear button is shown first, then
                        // the number must pass the Verhoeff checksum before the keyboard is hidden
                        // and the list is reset to offset 0 and reloaded with this number as the
                        // filter; a failing checksum only shows a toast.
                        if (aid_no.getText().length() == 12) {
                            cancel_button.setVisibility(View.VISIBLE);
                            if (!CheckInternetConnection.haveNetworkConnection(mContext)) {
                                Toast.makeText(mContext, mContext.getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                            } else if (VerhoeffAlgorithm.validateVerhoeff(aid_no.getText().toString())) {
                                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(aid_no.getWindowToken(), 0);
                                if (aid_no.getText().toString().equalsIgnoreCase("")) {
                                    Toast.makeText(mContext,
                                            mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                                } else if (aid_no.getText().length() < 12) {
                                    Toast.makeText(mContext, mContext.getString(R.string.valid_customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                                } else {
                                    transList.clear();
                                    adapter.notifyDataSetChanged();
                                    numToSend = 0;
                                    hitAgentLedgerListService(0, false);

                                }

                            } else {
                                Toast.makeText(mContext, mContext.getString(R.string.valid_customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });

        } catch (Exception e) {
        }
        try {

            int year = Calendar.getInstance().get(Calendar.YEAR);
            int currentYear = Calendar.getInstance().get(Calendar.MONTH);


            //Add this year months upto current month
            if (currentYear >= 5) {
                monthArrayList.add(mContext.getString(R.string.today));
                monthArrayList.add(mContext.getString(R.string.yesterday));

                for (int i = 0; i < 6; i++) {
                    monthArrayList.add(month[currentYear - i] + " " + (year));
                }
            }


            //If current month is less than 5 get the last year months
            if (currentYear < 5) {
                //Add this years all months till current month
                for (int i = 0; i <= currentYear; i++) {
                    monthArrayList.add(month[i] + " " + (year));
                }
                //Reverse and add the current and yesterday date in list
                Collections.reverse(monthArrayList);
                monthArrayList.add(0, mContext.getString(R.string.today));
                monthArrayList.add(1, mContext.getString(R.string.yesterday));

                //Add last year months only upto how many are remaining upto 8 rows
                int remainingMonths = 8 - monthArrayList.size();
                for (int i = 0; i < remainingMonths; i++) {
                    monthArrayList.add(month[11 - i] + " " + (year - 1));
                }
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Dispatches by comparing the clicked view with the stored fields. For either date field
     * flagDate is set before the picker opens, so the shared callback updatedate knows which field
     * the picked date belongs to; the picker starts at today's date.
     */
    @Override
    public void onClick(View view) {


        try {
            if (view == fromDateEditText) {
                flagDate = 1;
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        Calendar myCalendar = Calendar.getInstance();
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        myCalendar.set(Calendar.YEAR, year);
                        updatedate(year, monthOfYear, dayOfMonth);
                    }

                };
                Calendar myCalendar = Calendar.getInstance();

                new DatePickerDialog(mContext, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
            if (view == toDateEditText) {
                flagDate = 2;
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        Calendar myCalendar = Calendar.getInstance();
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        myCalendar.set(Calendar.YEAR, year);
                        updatedate(year, monthOfYear, dayOfMonth);
                    }

                };
                Calendar myCalendar = Calendar.getInstance();
                new DatePickerDialog(mContext, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }

            if (view == ivScanAddhaar) {

                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Scan Adhaar QR AEPS History","Scan QR Clicked","Scan Adhaar QR AEPS History");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try{
                    // Starts a ZXing barcode scan from the host activity, accepting all code
                    // types, with camera id 0 and locked orientation. The cast needs the context
                    // to be an Activity; a failed cast or start is logged. The scan result goes to
                    // the activity's result callback, not back to this method.
                    IntentIntegrator integrator = new IntentIntegrator((Activity) mContext);
                    integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                    integrator.setPrompt(getString(R.string.scan_adhar));
                    integrator.setOrientationLocked(true);
                    integrator.setCameraId(0);
                    integrator.initiateScan();
                }catch (Exception e){Crashlytics.logException(e);}


            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

    }

    /**
     * pref and request are created before initViews because initViews reads pref and every later
     * fetch uses request. If setUserVisibleHint already marked the fragment visible, the first
     * page is requested here, now that the views exist.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.ekyc_history, container, false);

        pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        request = new CustomDialogNetworkRequest(this,mContext);
        initViews(v);
        if (isLoaded) {
            try {
                hitAgentLedgerListService(0, false);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Every callback, whatever its tag, marks a result as received and attaches the empty view,
     * which the list shows while the adapter has no rows.
     */
    @Override
    public void onResult(String result, String apiType) {

        try {
            isExecutePaid = true;
            transactionHistoryList.setEmptyView(emptyView);
            emptyView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }

        try {
            // Only answers tagged RESULT_SENDER_LEDGER with a body are handled. On status SU each
            // row is appended and numToSend grows by one per row; scrolling is reopened only if
            // the page added rows and isEof is "false". Example: 20 rows shown and a page of 10
            // with isEof "false" gives 30 rows, offset 30 and flagLoading false; an empty page or
            // any other isEof leaves flagLoading unchanged.
            if (apiType == Constants.RESULT_SENDER_LEDGER && result != null) {

                progress.setVisibility(View.GONE);
                int count = transList.size();

                Gson gson = new Gson();
                EKYCModel response = gson.fromJson(result, EKYCModel.class);

                if (response.getResponseStatus().equalsIgnoreCase("SU")) {
                    List<EKYCTransDetail> listStatements;

                    listStatements = new ArrayList<>();

                    listStatements = response.getPayload().getTransDetails();

                    for (int a = 0; a < listStatements.size(); a++) {
                        transList.add(listStatements.get(a));
                        numToSend++;
                    }

                    adapter.notifyDataSetChanged();

                    if (transList.size() != count && response.getPayload().getIsEof().equalsIgnoreCase("false")) {
                        flagLoading = false;
                    }
                } else {

                    try {
                        // On a status other than SU, the logout response code ends the session
                        // through logoutWithClearTask; any other code clears the shown rows and
                        // shows the server's description in an alert.
                        if (response.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            try {
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            transList.clear();
                            adapter.notifyDataSetChanged();
                            AlertManagerKt.showAlertDialog(mContext, "", response.getResponseDesc(), () -> null);
                        }
                    } catch (Exception e) {
                    }
                }
            }

        } catch (Exception e) {
            // Any exception while parsing or reading the answer, such as a body that is not the
            // expected JSON or a missing status or payload, hides the list view.
            transactionHistoryList.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the context used for preferences, toasts, the request helper and the adapter; the
     * framework calls this before onCreateView, so initViews finds it set.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Reads an XML payload with a pull parser, namespaces off, walking start tags to the end of
     * the document. Each PrintLetterBarcodeData tag's uid attribute is written into the Aadhaar
     * field with the cursor at its end. That runs the field's text watcher, which reloads the list
     * when the value is 12 characters and passes the checksum. Only parser and I/O exceptions are
     * caught and logged here; others reach the caller.
     */
    public void processScannedData(String scanData) {

        XmlPullParserFactory pullParserFactory;
        try {
            // init the parserfactory
            pullParserFactory = XmlPullParserFactory.newInstance();

            // get the parser
            XmlPullParser parser = pullParserFactory.newPullParser();

            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(new StringReader(scanData));

            // parse the XML
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String eltName = null;

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        eltName = parser.getName();
                        if ("PrintLetterBarcodeData".equals(eltName)) {
                            String uid = parser.getAttributeValue(null, "uid");

                            aid_no.setText(uid);
                            aid_no.setSelection(uid.length());
                        }
                        break;
                }

                eventType = parser.next();
            }

        } catch (XmlPullParserException e) {
            Crashlytics.logException(e);
        } catch (IOException e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Puts raw scanned text into the Aadhaar field with the cursor at the end; the text watcher
     * then decides whether it is a 12-character number to search by.
     */
    public void setAdhaarNo(String scanContent) {
        aid_no.setText(scanContent);
        aid_no.setSelection(scanContent.length());
    }

    /**
     * Requests the first page each time the fragment becomes visible until any result has arrived;
     * isLoaded lets onCreateView issue the request when the view is created after this.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && !isExecutePaid) {
            isLoaded = true;

            try {
                hitAgentLedgerListService(0, false);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Applies a picked date to the field named by flagDate and resets flagDate to 0. month is the
     * picker's zero-based value, so the string is built with month + 1 and then parsed and
     * formatted with yyyy/MM/dd to pad it: year Y, month 2, day 5 gives "Y/3/5" and then
     * "Y/03/05".
     */
    public void updatedate(int year, int month, int dayOfMonth) {

        try {
            if (flagDate == 1) {
                flagDate = 0;

                String fromdateajax = "" + year + "/" + (month + 1) + "/" + dayOfMonth;
                // displaying the date on the yyyy/MM/dd format

                SimpleDateFormat inputFormatter = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);

                Date datetest = null;
                try {
                    datetest = inputFormatter.parse(fromdateajax);
                    fromdateajax = inputFormatter.format(datetest);
                } catch (Exception e) {
                }

                // The from date is checked against the to date only when one is set. A from date
                // after it is rejected with a toast and the field keeps its old value, while an
                // equal or earlier one is stored and the list is reset to offset 0 and reloaded.
                // With no to date the from date is stored without fetching.
                if (toDateEditText.getText().toString().length() != 0) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                    // If the other field's text does not parse as yyyy/MM/dd, the ParseException
                    // lands in the outer catch and the picked date is dropped.
                    Date d1 = simpleDateFormat.parse(toDateEditText.getText().toString());
                    if (datetest.after(d1)) {
                        Toast.makeText(mContext, mContext.getString(R.string.from_to), Toast.LENGTH_LONG).show();
                    } else {
                        fromDateEditText.setText(fromdateajax);
                        if (toDateEditText.getText().toString().length() != 0) {
                            transList.clear();
                            adapter.notifyDataSetChanged();
                            numToSend = 0;
                            if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                                hitAgentLedgerListService(0, false);
                            } else {
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    fromDateEditText.setText(fromdateajax);
                }

            } else if (flagDate == 2) {
                flagDate = 0;
                String todateajax = "" + year + "/" + (month + 1) + "/" + dayOfMonth;

                // displaying the date on the yyyy/MM/dd format
                SimpleDateFormat inputFormatter = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);

                Date datetest = null;
                try {
                    datetest = inputFormatter.parse(todateajax);
                    todateajax = inputFormatter.format(datetest);
                } catch (Exception e) {
                }

                // A to date needs a from date first: without one only a toast is shown and the
                // field is not changed. A to date before the from date is rejected; an equal or
                // later one is stored and triggers a reset to offset 0 and a reload.
                if (fromDateEditText.getText().toString().length() != 0) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                    Date d1 = simpleDateFormat.parse(fromDateEditText.getText().toString());
                    if (datetest.before(d1)) {
                        Toast.makeText(mContext, mContext.getString(R.string.to_from), Toast.LENGTH_LONG).show();
                    } else {
                        toDateEditText.setText(todateajax);
                        transList.clear();
                        adapter.notifyDataSetChanged();
                        numToSend = 0;
                        if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                            hitAgentLedgerListService(0, false);
                        } else {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.select_date), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {

        }
    }





}
