/*
 * Shows a paged list of transaction records fetched from a server, filtered by a from/to date
 * range and an optional 12-digit number that is typed or scanned from a QR code. Each fetch goes
 * through hitAgentLedgerListServiceInitiate to CustomDialogNetworkRequest, which calls back
 * onResult; onResult appends rows to transList, advances numToSend as the next record offset and
 * reopens scroll paging through flagLoading while the server reports more rows. The number field,
 * the cancel button, the date pickers and the fragment becoming visible each restart the list from
 * offset 0. Order matters: onAttach(Context) stores mContext, and onCreateView builds pref and
 * request before initViews and before any fetch.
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
import spice.mudra.adapter.InitiateAEPSAdapter;
import spice.mudra.application.MudraApplication;
import spice.mudra.ekycmodels.EKYCModel;
import spice.mudra.ekycmodels.EKYCTransDetail;
import spice.mudra.model.LoginResponseModel;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

public class EKYCInitiateTransaction extends Fragment implements VolleyResponse, View.OnClickListener {

    /**
     * Rows shown by the list; the adapter holds this same list, so changes here appear only after
     * notifyDataSetChanged.
     */
    List<EKYCTransDetail> transList;
    InitiateAEPSAdapter adapter;
    boolean isUserVisible;
    TextView emptyView;
    /**
     * Set on the first onResult; after that, setUserVisibleHint no longer starts a fetch.
     */
    private boolean isExecutePaid;
    ImageView cancel_button;
    EditText aid_no, fromDateEditText, toDateEditText;
    /**
     * True blocks scroll-triggered paging. It starts true so nothing pages before the first
     * response, and onResult sets it false only when a page added rows and the server's isEof is
     * "false".
     */
    boolean flagLoading = true;
    ImageView  ivScanAddhaar;
    /**
     * Offset of the next record, sent as recordNo; onResult adds one per row received and every
     * restart resets it to 0.
     */
    private int numToSend = 0;
    /**
     * Which field the open date picker fills: 1 for from, 2 for to, 0 for none; updatedate reads
     * it and sets it back to 0.
     */
    private int flagDate = 0;
    /**
     * Indexed 0 to 11 like Calendar.MONTH, so a Calendar month value picks its label directly.
     */
    private String[] month = {
            "January", "Febuary", "March", "April", "May",
            "June", "July", "August", "September", "October",
            "Novemeber", "December"};
    private ArrayList<String> monthArrayList = new ArrayList<>();
    ProgressBar progress;

    SharedPreferences pref;
    Context mContext;
    ListView transactionHistoryList;
    LoginResponseModel responseModelLogin;

    private boolean isViewShown = false;
    CustomDialogNetworkRequest request;
    /**
     * When true, the next onResult clears transList before appending, so a restarted query
     * replaces the old rows instead of adding to them.
     */
    boolean hitInitiate = false;
    /**
     * Set when the fragment becomes visible; onCreateView then fetches once its views exist.
     */
    Boolean isLoaded = false;
    /**
     * Saved range read from preferences in dash-separated form; initViews turns it into
     * slash-separated field text.
     */
    private String transFromDate = "";
    private String transToDate = "";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Keeps the given login model; a null argument leaves the previous value in place.
     */
    public void getResponse(LoginResponseModel response) {
        try {
            if (response != null) {
                responseModelLogin = response;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Posts one page request built from the current field texts, with startRecord as the offset.
     * With flag true (scroll paging) the footer progress bar is shown and the request call gets
     * false as its second argument; with flag false it gets true. dateChanged only sets
     * hitInitiate so that the response replaces the list.
     */
    public void hitAgentLedgerListServiceInitiate(int startRecord, boolean flag, boolean dateChanged) {
        try {
            if (dateChanged)
                hitInitiate = true;

            if (!flag) {
                HashMap<String, Object> param = CommonUtility.getBasicUrlParamsAEPS(mContext, "");
                param.put("token", spice.mudra.utils.CommonUtility.getAuth());
                param.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                // Dates go out exactly as the fields show them, which is yyyy/MM/dd when set
                // through the picker, or empty if never set.
                param.put("frmDate", (fromDateEditText.getText().toString()));
                param.put("toDate", (toDateEditText.getText().toString()));
                param.put("recordNo", "" + startRecord);
                param.put("aadhaarNumber", aid_no.getText().toString());
                param.put("requestType", "ALW");
                request.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "aeps/trans/pr/dtls", true, param, Constants.RESULT_SENDER_LEDGER, "");
            } else {
                HashMap<String, Object> param = CommonUtility.getBasicUrlParamsAEPS(mContext, "");
                progress.setVisibility(View.VISIBLE);
                param.put("token", spice.mudra.utils.CommonUtility.getAuth());
                param.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                param.put("frmDate", (fromDateEditText.getText().toString()));
                param.put("toDate", (toDateEditText.getText().toString()));
                param.put("recordNo", "" + startRecord);
                param.put("aadhaarNumber", aid_no.getText().toString());
                param.put("requestType", "ALW");
                request.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "aeps/trans/pr/dtls", false, param, Constants.RESULT_SENDER_LEDGER, "");
            }
        } catch (Exception e) {

        }
    }

    /**
     * Binds the views, restores the saved date range, wires the scroll, cancel and text listeners,
     * then builds the month labels. It needs mContext and pref, which onCreateView sets before
     * calling it.
     */
    public void initViews(final View view) {
        try {
            transList = new ArrayList<>();
            emptyView = view.findViewById(R.id.empty);
            cancel_button = view.findViewById(R.id.cancel_button);
            ivScanAddhaar = view.findViewById(R.id.ivScanAddhaar);
            ivScanAddhaar.setOnClickListener(this);

            transactionHistoryList = view.findViewById(R.id.transaction_list);
            aid_no = view.findViewById(R.id.aid_no);

            // Inflated without a parent and added as the list footer; it is visible only while a
            // scroll-triggered page loads, and onResult hides it.
            progress = (ProgressBar) (LayoutInflater.from(mContext).inflate(R.layout.progress_bar, null));

            adapter = new InitiateAEPSAdapter(mContext, transList, this);
            transactionHistoryList.addFooterView(progress);
            transactionHistoryList.setAdapter(adapter);
            fromDateEditText = view.findViewById(R.id.from_date_edit_text);
            fromDateEditText.setOnClickListener(this);
            toDateEditText = view.findViewById(R.id.to_date_edit_text);
            toDateEditText.setOnClickListener(this);

            // Read failures are logged and leave both saved dates empty, so the fields start
            // blank.
            try {
                transFromDate = pref.getString("trans_from_date", "");
                transToDate = pref.getString("trans_to_date", "");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                if (transFromDate != null && transFromDate.length() > 0) {
                    // A stored value with three dash-separated parts a-b-c is shown as a/b/c;
                    // fewer parts throw, and the catch logs it, leaving the fields as they were.
                    String[] arrstr = transFromDate.split("-");
                    fromDateEditText.setText(arrstr[0] + "/" + arrstr[1] + "/" + arrstr[2]);
                }
                if (transToDate != null && transToDate.length() > 0) {
                    String[] arrstr = transToDate.split("-");
                    toDateEditText.setText(arrstr[0] + "/" + arrstr[1] + "/" + arrstr[2]);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // Requests the next page when the user scrolls to the bottom of the list.
            transactionHistoryList.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // For example, first visible 10 plus 5 visible equals a total of 15, so the
                    // end is on screen; the total includes the footer.
                    int lastInScreen = firstVisibleItem + visibleItemCount;
                    if (lastInScreen == totalItemCount && totalItemCount != 0) {
                        if (!flagLoading) {
                            // Set before the request so repeated onScroll calls during the wait
                            // don't send duplicate pages.
                            flagLoading = true;
                            if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                                hitAgentLedgerListServiceInitiate(numToSend, true, false);
                            } else {
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            });

            // Clears the number and restarts from offset 0 with dateChanged true, so the response
            // replaces the current rows with results for the date range alone.
            cancel_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        cancel_button.setVisibility(View.GONE);
                        // This fires afterTextChanged, but at length 0 the watcher does nothing,
                        // so only the request below runs.
                        aid_no.setText("");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        numToSend = 0;
                        hitAgentLedgerListServiceInitiate(numToSend, false, true);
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
                public void afterTextChanged(Editable s) {
                    try {
                        // Acts only when exactly 12 characters are present, so typing, deleting
                        // and pasting all trigger a search once the field reaches 12. The number
                        // must pass the Verhoeff check digit test before any request.
                        if (aid_no.getText().length() == 12) {
                            cancel_button.setVisibility(View.VISIBLE);
                            if (!CheckInternetConnection.haveNetworkConnection(mContext)) {
                                Toast.makeText(mContext, mContext.getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                            } else {
                                boolean isVerhoeif = VerhoeffAlgorithm.validateVerhoeff(aid_no.getText().toString());
                                if (isVerhoeif) {
                                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(aid_no.getWindowToken(), 0);
                                    if (aid_no.getText().toString().equalsIgnoreCase("")) {
                                        Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                                    } else if (aid_no.getText().length() < 12) {
                                        Toast.makeText(mContext, mContext.getString(R.string.valid_customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                                    } else {
                                        // Clears rows and offset here, before the request, so the
                                        // response fills a fresh list without needing hitInitiate.
                                        transList.clear();
                                        adapter.notifyDataSetChanged();
                                        numToSend = 0;
                                        hitAgentLedgerListServiceInitiate(numToSend, false, false);
                                    }
                                } else {
                                    Toast.makeText(mContext, mContext.getString(R.string.valid_customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            });

        } catch (Exception e) {

        }


        //********************Date Filter*********************
        int year = 0;
        // This local shadows the month name array, which is reached below as this.month.
        int month = 0;
        try {
            year = Calendar.getInstance().get(Calendar.YEAR);
            month = Calendar.getInstance().get(Calendar.MONTH);
        } catch (Exception e) {
            // If the calendar can't be read, no labels are built.
            return;
        }

        try {
            // Builds eight labels: today, yesterday, then six months counting back from the
            // current one. For example, with month index 7 the months run from index 7 down to
            // index 2, all in the current year.
            if (month >= 5) {
                monthArrayList.add(mContext.getString(R.string.today));
                monthArrayList.add(mContext.getString(R.string.yesterday));
                for (int i = 0; i < 6; i++) {
                    try {
                        monthArrayList.add(this.month[month - i] + " " + year);
                    } catch (Exception e) {

                    }
                }
            }
        } catch (Exception e) {

        }
        try {
            if (month < 5) {
                // Early in the year the current year has too few months, so it lists January up to
                // now and reverses them to put the newest first. For example, with month index 2
                // this gives indexes 2, 1, 0, and then today and yesterday are added in front.
                for (int i = 0; i <= month; i++) {
                    try {
                        monthArrayList.add(this.month[i] + " " + year);
                    } catch (Exception e) {

                    }
                }
                Collections.reverse(monthArrayList);

                monthArrayList.add(0, mContext.getString(R.string.today));
                monthArrayList.add(1, mContext.getString(R.string.yesterday));
                // Fill up to eight entries with months of the previous year
                int remaining = 8 - monthArrayList.size();
                for (int i = 0; i < remaining; i++) {
                    try {
                        // Continuing that example, 8 minus 5 leaves 3, so indexes 11, 10 and 9 of
                        // the previous year are added.
                        monthArrayList.add(this.month[11 - i] + " " + (year - 1));
                    } catch (Exception e) {

                    }
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Handles the two date fields and the scan icon; other views fall through with no effect.
     */
    @Override
    public void onClick(View view) {
        try {
            if (view == fromDateEditText) {
                // Marks the from field as the target before the picker opens, because updatedate
                // decides by flagDate and not by the view.
                flagDate = 1;
                Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                // Opens on today's date; the chosen date goes to updatedate.
                DatePickerDialog mDatePicker = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                        Calendar myCalendar = Calendar.getInstance();

                        myCalendar.set(Calendar.MONTH, selectedmonth);
                        myCalendar.set(Calendar.DAY_OF_MONTH, selectedday);
                        myCalendar.set(Calendar.YEAR, selectedyear);
                        updatedate(selectedyear, selectedmonth, selectedday);
                    }
                }, mYear, mMonth, mDay);
                mDatePicker.show();
            }
            if (view == toDateEditText) {
                // Same as the from picker, but flagDate 2 makes updatedate fill the to field.
                flagDate = 2;
                Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog mDatePicker = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                        Calendar myCalendar = Calendar.getInstance();

                        myCalendar.set(Calendar.MONTH, selectedmonth);
                        myCalendar.set(Calendar.DAY_OF_MONTH, selectedday);
                        myCalendar.set(Calendar.YEAR, selectedyear);
                        updatedate(selectedyear, selectedmonth, selectedday);
                    }
                }, mYear, mMonth, mDay);
                mDatePicker.show();
            }
            if (view == ivScanAddhaar) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Scan Adhaar QR AEPS History", "Scan QR Clicked", "Scan Adhaar QR AEPS History");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    //Scan QR
                    IntentIntegrator intentIntegrator = new IntentIntegrator((Activity) mContext);
                    intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                    intentIntegrator.setPrompt(getString(R.string.scan_adhar));
                    intentIntegrator.setOrientationLocked(true);
                    intentIntegrator.setCameraId(0); // Use a specific camera of the device
                    intentIntegrator.initiateScan();

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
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
     * pref and request must exist before initViews, since the restored dates and the listeners it
     * wires use them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ekyc_history, container,
                false);
        pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        request = new CustomDialogNetworkRequest(this, mContext);
        initViews(view);
        // Covers the case where the fragment was marked visible before its views existed, so the
        // first page loads once the list is built.
        if (isLoaded) {
            try {
                numToSend = 0;
                hitAgentLedgerListServiceInitiate(0, false, false);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Callback for each finished request. It may first wipe old rows, then turns on the empty
     * view, then parses the JSON and either appends a page or reports the failure.
     */
    @Override
    public void onResult(String result, String flag) {
        // Clears only once per restart; later pages of the same query append normally.
        if (hitInitiate) {
            hitInitiate = false;
            transList.clear();
        }
        try {
            isExecutePaid = true;
            // After setEmptyView the ListView shows emptyView by itself whenever the adapter has
            // no rows.
            transactionHistoryList.setEmptyView(emptyView);
            emptyView.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }
        try {
            int previousLast = 0, currentLast = 0;
            // Only responses tagged with the ledger result constant are handled; others change
            // only the empty view.
            if (flag == Constants.RESULT_SENDER_LEDGER) {
                if (result != null) {
                    progress.setVisibility(View.GONE);
                    // Row count before appending, used below to check whether this page added
                    // anything.
                    previousLast = transList.size();
                    EKYCModel obj = null;
                    try {
                        Gson gson = new Gson();
                        obj = gson.fromJson(result, EKYCModel.class);
                    } catch (Exception e) {

                    }
                    // "SU" marks success. Any exception in this block, including a parse failure,
                    // lands in the outer catch, which hides the list.
                    if (obj.getResponseStatus().equalsIgnoreCase("SU")) {

                        List<EKYCTransDetail> ekycTransList = new ArrayList<>();
                        ekycTransList = (obj.getPayload().getTransDetails());
                        for (int i = 0; i < ekycTransList.size(); i++) {
                            transList.add(ekycTransList.get(i));
                            // Advances the offset by one per row, so after a first page of 20 rows
                            // the next recordNo is 20.
                            numToSend++;
                        }

                        adapter.notifyDataSetChanged();
                        currentLast = transList.size();
                        // Paging reopens only when rows were added and isEof is "false"; otherwise
                        // flagLoading stays true and scrolling no longer fetches.
                        if (currentLast != previousLast && obj.getPayload().getIsEof().equalsIgnoreCase("false")) {
                            flagLoading = false;
                        }
                    } else {
                        try {
                            // The logout response code signs the user out; any other failure
                            // empties the list and shows the server's description.
                            if (obj.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                try {
                                    KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                transList.clear();
                                adapter.notifyDataSetChanged();
                                AlertManagerKt.showAlertDialog(mContext, "", obj.getResponseDesc());
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            }
        } catch (Exception e) {
            transactionHistoryList.setVisibility(View.GONE);
        }
    }

    /**
     * Reads QR text as XML and, on a PrintLetterBarcodeData start tag, copies its uid attribute
     * into the number field. That setText fires the text watcher, so a 12-character uid that
     * passes the check digit test starts a search. Parse and read errors are logged and stop the
     * loop.
     */
    public void processScannedData(String xmlData) {
        try {
            XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = parserFactory.newPullParser();
            // With namespaces off, tag names are matched exactly as written, including any prefix.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(new StringReader(xmlData));
            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName = null;
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        tagName = parser.getName();
                        if ("PrintLetterBarcodeData".equals(tagName)) {
                            String uid = parser.getAttributeValue(null, "uid");
                            aid_no.setText(uid);
                        }
                        break;
                    case XmlPullParser.END_TAG:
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
     * Setting the text fires the same watcher as typing, so a valid 12-digit value starts a
     * search.
     */
    public void setAdhaarNo(String adhaarString){
        aid_no.setText(adhaarString);
    }

    /**
     * Fetches the first page each time the fragment becomes visible until a response has arrived,
     * and sets isLoaded so onCreateView also fetches.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !isExecutePaid) {
            isLoaded = true;
            try {
                hitAgentLedgerListServiceInitiate(0, false, false);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Formats the picked date as yyyy/MM/dd and stores it in the field chosen by flagDate.
     * selectedmonth is 0-based, so month index 2 and day 7 give ".../3/7", which the parse and
     * format turn into the zero-padded ".../03/07".
     */
    public void updatedate(final int selectedyear, final int selectedmonth, final int selectedday) {
        try {
            Date date = null;
            if (flagDate == 1) {
                flagDate = 0;
                String str = selectedyear + "/" + (selectedmonth + 1) + "/" + selectedday;
                SimpleDateFormat spf = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                try {
                    date = spf.parse(str);
                    str = spf.format(date);
                } catch (Exception e) {

                }
                // A from date is checked against the to date only when a to date exists, and it is
                // rejected if it falls after it. With no to date the text is just stored and
                // nothing is fetched.
                if (toDateEditText.getText().toString().length() != 0) {
                    if (date.after(new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH).parse(toDateEditText.getText().toString()))) {
                        Toast.makeText(mContext, mContext.getString(R.string.from_to), Toast.LENGTH_LONG).show();
                    } else {
                        fromDateEditText.setText(str);
                        if (toDateEditText.getText().toString().length() != 0) {
                            // Restarts from offset 0 for the new range.
                            transList.clear();
                            numToSend = 0;
                            if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                                hitAgentLedgerListServiceInitiate(0, false, false);
                            } else {
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    fromDateEditText.setText(str);
                }
            } else if (flagDate == 2) {
                flagDate = 0;
                String str = selectedyear + "/" + (selectedmonth + 1) + "/" + selectedday;
                SimpleDateFormat spf = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                try {
                    date = spf.parse(str);
                    str = spf.format(date);
                } catch (Exception e) {

                }
                // A to date needs a from date first and is rejected if it falls before it.
                // Otherwise it is stored and the list restarts from offset 0.
                if (fromDateEditText.getText().toString().length() != 0) {
                    if (date.before(new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH).parse(fromDateEditText.getText().toString()))) {
                        Toast.makeText(mContext, mContext.getString(R.string.to_from), Toast.LENGTH_LONG).show();
                    } else {
                        toDateEditText.setText(str);
                        transList.clear();
                        adapter.notifyDataSetChanged();
                        numToSend = 0;
                        if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                            hitAgentLedgerListServiceInitiate(0, false, false);
                        } else {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Picking a to date before any from date only shows this message and leaves
                    // the to field unchanged.
                    Toast.makeText(mContext, mContext.getString(R.string.select_date), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }


}
