/*
 * Shows a paged list of transaction-history records fetched from the "rbl/selfC2BHistoryApp"
 * endpoint for a from/to date range, adding more rows as the user scrolls to the bottom of the
 * ListView. The first fetch starts from setUserVisibleHint or onCreateView. Picking dates,
 * entering a 12-character number and the cancel button each reset the offset numToSend to 0 and
 * fetch again. Responses return through onResult, which appends to transList (the list the adapter
 * shows), advances numToSend and sets flagLoading to gate the scroll listener. onAttach(Context)
 * must run before onCreateView, since every step reads mContext.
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
import android.widget.LinearLayout;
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
import java.text.DateFormat;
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
import spice.mudra.adapter.SelfCTOBAdapter;
import spice.mudra.application.MudraApplication;
import spice.mudra.model.LoginResponseModel;
import spice.mudra.ekycmodels.SelfC2BList;
import spice.mudra.ekycmodels.SelfCTOBModel;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

/**
 * Acts as its own VolleyResponse, so the request object created in onCreateView sends server
 * results back to onResult, and as the click listener for both date fields and the scan icon.
 */
public class SelfCTOBTransaction extends Fragment implements VolleyResponse, View.OnClickListener {
    Context mContext;
    ListView transactionHistoryList;
    SelfCTOBAdapter adapter;
    /**
     * The list that the adapter displays. It is cleared and refilled in place, so the adapter must
     * be told of every change.
     */
    List<SelfC2BList> transList;
    /**
     * Footer row of the ListView. It is shown only for scroll-triggered page loads and hidden
     * again when a ledger response arrives.
     */
    ProgressBar progress;
    /**
     * Paging gate for the scroll listener. Scrolling fetches only while this is false. It is set
     * true before each scroll fetch, and onResult sets it to whether the page just received was
     * empty, so an empty page stops further paging.
     */
    boolean flagLoading = true;
    /**
     * Set when the fragment became visible before its view existed. It makes onCreateView issue
     * the first fetch.
     */
    Boolean isLoaded = false;
    CustomDialogNetworkRequest request;
    SharedPreferences pref;
    TextView emptyView;
    EditText fromDateEditText;
    EditText toDateEditText;
    EditText aid_no;
    ImageView cancel_button;
    private LinearLayout aadhaar_lay;
    private ImageView ivScanAddhaar;
    /**
     * Becomes true on the first server response of any kind, so later visibility changes do not
     * fetch again.
     */
    private boolean isExecutePaid;
    LoginResponseModel responseModelLogin;

    /**
     * Offset sent as recordNo. It counts the rows received since the last reset. For example,
     * after a first page of 20 rows the next scroll fetch asks for recordNo 20.
     */
    private int numToSend = 0;
    /**
     * Tells updatedate which field a picked date belongs to: 1 for the from date, 2 for the to
     * date, 0 when none is pending.
     */
    private int flagDate = 0;
    private String[] month = {"January", "Febuary", "March", "April", "May", "June", "July", "August", "September", "October", "Novemeber", "December"};
    private ArrayList<String> monthArrayList = new ArrayList<>();
    /**
     * Filled from the stored "trans_from_date" and "trans_to_date" preferences when the views are
     * set up.
     */
    private String transFromDate = "", transToDate = "";


    /**
     * Builds the request map and posts it with the ledger result tag. Both branches send the same
     * fields: auth token, agent id (also repeated as udf5), client id, the two date texts as shown
     * in the fields, and num as recordNo. The falg=true branch, used only by scroll paging, also
     * shows the footer progress bar. Any failure, such as views that are not set up yet, is
     * swallowed here, so no request is made.
     */
    private void hitAgentLedgerListService(int num, boolean falg) {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Self C2B transactions", "Fetched", "Self C2B transactions");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // The basic map comes from the AEPS helper, and the fields below are added to it.
            HashMap nameValuePairs = CommonUtility.getBasicUrlParamsAEPS(mContext, "");
            if (!falg) {
                nameValuePairs.put("token", spice.mudra.utils.CommonUtility.getAuth());
                nameValuePairs.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                nameValuePairs.put("udf5", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                nameValuePairs.put("fromDate", fromDateEditText.getText().toString());
                nameValuePairs.put("toDate", toDateEditText.getText().toString());
                nameValuePairs.put("recordNo", num + "");
                nameValuePairs.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
                request.makePostRequestObjetMap(Constants.AEPS_CORE_URL + "rbl/selfC2BHistoryApp", true, nameValuePairs, Constants.RESULT_SENDER_LEDGER, "");

            } else {
                progress.setVisibility(View.VISIBLE);
                nameValuePairs.put("token", spice.mudra.utils.CommonUtility.getAuth());
                nameValuePairs.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                nameValuePairs.put("udf5", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                nameValuePairs.put("fromDate", fromDateEditText.getText().toString());
                nameValuePairs.put("toDate", toDateEditText.getText().toString());
                nameValuePairs.put("recordNo", num + "");
                nameValuePairs.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
                request.makePostRequestObjetMap(Constants.AEPS_CORE_URL + "rbl/selfC2BHistoryApp", true, nameValuePairs, Constants.RESULT_SENDER_LEDGER, "");
            }
        } catch (Exception e) {

        }
    }

    /**
     * Keeps the given login model and ignores null, so an earlier model is not replaced by null.
     */
    public void getResponse(LoginResponseModel model) {
        try {
            if (model != null)
                this.responseModelLogin = model;
        } catch (Exception e) {

        }
    }

    /**
     * Binds the views and wires every listener that starts a fetch. It restores the saved date
     * range and then builds the month-label list. Each call appends labels to monthArrayList
     * again.
     */
    public void initViews(View view) {
        try {

            transList = new ArrayList<SelfC2BList>();
            emptyView = (TextView) view.findViewById(R.id.empty);
            cancel_button = (ImageView) view.findViewById(R.id.cancel_button);
            ivScanAddhaar = view.findViewById(R.id.ivScanAddhaar);
            ivScanAddhaar.setOnClickListener(this);
            transactionHistoryList = (ListView) view.findViewById(R.id.transaction_list);
            aid_no = (EditText) view.findViewById(R.id.aid_no);
            // The footer is inflated separately and added before setAdapter, so that the ListView
            // accepts it as a footer.
            progress = (ProgressBar) LayoutInflater.from(mContext).inflate(R.layout.progress_bar, null);

            adapter = new SelfCTOBAdapter(mContext, transList);

            transactionHistoryList.addFooterView(progress);
            transactionHistoryList.setAdapter(adapter);

            fromDateEditText = (EditText) view.findViewById(R.id.from_date_edit_text);
            fromDateEditText.setOnClickListener(this);
            toDateEditText = (EditText) view.findViewById(R.id.to_date_edit_text);
            toDateEditText.setOnClickListener(this);

            try {
                transFromDate = pref.getString("trans_from_date", "");
                transToDate = pref.getString("trans_to_date", "");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // A stored value of the form a-b-c is shown as a/b/c. A value with fewer than
                // three parts throws and is only logged, and any parts after the third are
                // dropped.
                if (transFromDate != null && transFromDate.length() > 0) {
                    String[] separated = transFromDate.split("-");
                    fromDateEditText.setText(separated[0] + "/" + separated[1] + "/" + separated[2]);
                }
                if (transToDate != null && transToDate.length() > 0) {
                    String[] separated = transToDate.split("-");
                    toDateEditText.setText(separated[0] + "/" + separated[1] + "/" + separated[2]);
                }
            } catch (Exception ee) {
                Crashlytics.logException(ee);
            }

            aadhaar_lay = view.findViewById(R.id.aadhaar_lay);
            // The number-entry row and the scan icon start hidden. Nothing else shown here makes
            // them visible.
            aadhaar_lay.setVisibility(View.GONE);
            ivScanAddhaar.setVisibility(View.GONE);

            transactionHistoryList.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Fires when the last row, counting the footer, is on screen. The
                    // totalItemCount check skips the call made while the list is still empty.
                    if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
                        if (flagLoading == false) {
                            // The gate is closed before the request, so repeated scroll callbacks
                            // for the same position do not send duplicate page requests.
                            flagLoading = true;
                            if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                                hitAgentLedgerListService(numToSend, true);

                            } else {
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            });

            // Clearing the number hides the button, empties the list and refetches from record 0.
            // The adapter is notified before the fetch, so the old rows disappear at once.
            cancel_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                        hitAgentLedgerListService(numToSend, false);
                    } catch (Exception ex) {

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
                        if (aid_no.getText().length() == 12) {
                            cancel_button.setVisibility(View.VISIBLE);
                            if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                                if (VerhoeffAlgorithm
                                        .validateVerhoeff(aid_no.getText()
                                                .toString())) {
                                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(aid_no
                                            .getWindowToken(), 0);
                                    // Inside a length of exactly 12 these two checks cannot be
                                    // true, so the else branch is the one that runs.
                                    if (aid_no.getText().toString()
                                            .equalsIgnoreCase("")) {
                                        Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                                    } else if (aid_no.getText().length() < 12) {
                                        Toast.makeText(mContext, mContext.getString(R.string.valid_customer_aadhaar_num), Toast.LENGTH_SHORT).show();

                                    } else {
                                        transList.clear();
                                        numToSend = 0;
                                        hitAgentLedgerListService(numToSend, false);
                                    }
                                } else {
                                    Toast.makeText(mContext, mContext.getString(R.string.valid_customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Toast.makeText(mContext, mContext.getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {

        }

        // Month labels: today, yesterday, then the most recent months
        int year;
        int month1;
        try {
            year = Calendar.getInstance().get(Calendar.YEAR);
            month1 = Calendar.getInstance().get(Calendar.MONTH);
        } catch (Exception e) {
            return;
        }
        // From June onward (month1 >= 5), the current month and the five before it all fall in
        // this year. For example, month1 = 7 gives Today, Yesterday, then August down to March,
        // which is 8 entries.
        if (month1 >= 5) {
            try {
                monthArrayList.add(mContext.getString(R.string.today));
                monthArrayList.add(mContext.getString(R.string.yesterday));
            } catch (Exception e) {
                return;
            }

            for (int i = 0; i < 6; i++) {
                try {
                    monthArrayList.add(month[month1 - i] + " " + year);
                } catch (Exception ev) {

                }
            }
        }

        // Before June, this year's months from January to now are added, reversed so the newest is
        // first, and Today and Yesterday are put in front. The list is then padded to 8 with last
        // year's months counting back from December. For example, month1 = 1 gives Today,
        // Yesterday, February, January, then December down to September of year - 1.
        if (month1 < 5) {
            for (int i = 0; i <= month1; i++) {
                try {
                    monthArrayList.add(month[i] + " " + year);
                } catch (Exception ev) {

                }
            }
            try {
                Collections.reverse(monthArrayList);
                monthArrayList.add(0, mContext.getString(R.string.today));
                monthArrayList.add(1, mContext.getString(R.string.yesterday));
            } catch (Exception e) {
                return;
            }

            int rem = 8 - monthArrayList.size();
            for (int i = 0; i < rem; i++) {
                try {
                    monthArrayList.add(month[11 - i] + " " + (year - 1));
                } catch (Exception ev) {

                }

            }

        }

    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onClick(View v) {
        try {
            if (v == fromDateEditText) {
                flagDate = 1;
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        final Calendar myCalendar = Calendar.getInstance();

                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        myCalendar.set(Calendar.YEAR, year);
                        updatedate(year, monthOfYear, dayOfMonth);
                    }

                };

                Calendar cal = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, date, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
            if (v == toDateEditText) {
                flagDate = 2;
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        final Calendar myCalendar = Calendar.getInstance();

                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        myCalendar.set(Calendar.YEAR, year);
                        updatedate(year, monthOfYear, dayOfMonth);
                    }

                };

                Calendar cal = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, date, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }

            if (v == ivScanAddhaar) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Scan Adhaar QR AEPS History", "Scan QR Clicked", "Scan Adhaar QR AEPS History");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    // The cast requires the fragment to be attached to an Activity.
                    // IntentIntegrator returns the scan result to that Activity, not to this
                    // fragment.
                    IntentIntegrator integrator = new IntentIntegrator((Activity) mContext);
                    integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                    integrator.setPrompt(getString(R.string.scan_adhar));
                    integrator.setOrientationLocked(true);
                    integrator.setCameraId(0);
                    integrator.initiateScan();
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
        // The arguments are fetched but not kept, so the fragment takes no input from them.
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.self_c_to_b_trans, container, false);
        pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        request = new CustomDialogNetworkRequest(this, mContext);
        initViews(view);
        if (isLoaded) {
            try {
                hitAgentLedgerListService(0, false);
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

    @Override
    public void onResult(String result, String tag) {
        try {
            isExecutePaid = true;
            transactionHistoryList.setEmptyView(emptyView);
            emptyView.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }
        try {
            if (tag == Constants.RESULT_SENDER_LEDGER && result != null) {
                progress.setVisibility(View.GONE);
                // A successful page is appended after the rows already held. numToSend grows by
                // exactly the number of rows received, so the next page starts after them.
                int cur = transList.size();

                Gson gson = new Gson();
                SelfCTOBModel  senderLedger = gson
                        .fromJson(result, SelfCTOBModel.class);

                if (senderLedger.getResponseStatus().equalsIgnoreCase("SU") || senderLedger.getResponseStatus().equalsIgnoreCase("S")) {
                    List<SelfC2BList> tempList = new ArrayList<SelfC2BList>();

                    tempList = senderLedger.getSelfC2Blist();
                    for (int i = 0; i < tempList.size(); i++) {

                        transList.add(tempList.get(i));
                        numToSend++;

                    }
                    adapter.notifyDataSetChanged();
                    // An empty page closes the paging gate. A non-empty page reopens it for the
                    // next scroll.
                    flagLoading = tempList.isEmpty();

                } else {

                    try {
                        // A failure status whose response code matches the logout code ends the
                        // session. Any other failure empties the list and shows the server's
                        // description in an alert. The paging gate is left unchanged on both
                        // failure paths.
                        if (senderLedger.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            try {
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            } catch (Exception ee) {
                                Crashlytics.logException(ee);
                            }
                        } else {
                            transList.clear();
                            adapter.notifyDataSetChanged();
                            AlertManagerKt.showAlertDialog(mContext, "", senderLedger.getResponseDescription());
                        }
                    } catch (Exception e) {

                    }
                }
            }
        } catch (Exception e) {
            transactionHistoryList.setVisibility(View.GONE);
        }
    }

    /**
     * Pull-parses scanned XML. On each start tag named PrintLetterBarcodeData it copies the "uid"
     * attribute into the number field and puts the cursor at the end. Setting the text runs the
     * TextWatcher, so a 12-character uid goes through validation and fetching at once. Parser and
     * IO errors are logged, and the rest of the document is skipped.
     */
    public void processScannedData(String scanData) {
        XmlPullParserFactory parserFactory;
        try {
            parserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = parserFactory.newPullParser();
            StringReader isr = new StringReader(scanData);
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(isr);
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        String tableName = parser.getName();
                        if ("PrintLetterBarcodeData".equals(tableName)) {
                            String uId = parser.getAttributeValue(null, "uid");
                            aid_no.setText(uId);
                            aid_no.setSelection(uId.length());
                            break;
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
     * Fills the number field directly. Like a scan, this triggers the TextWatcher's length check
     * and any fetch that follows.
     */
    public void setAdhaarNo(String uidNum) {

        aid_no.setText(uidNum);
        aid_no.setSelection(uidNum.length());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!isExecutePaid) {
                isLoaded = true;
                try {
                    hitAgentLedgerListService(0, false);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
    }

    /**
     * Applies a picked date to the field named by flagDate. flagDate is reset to 0 first, so a
     * second callback changes nothing. The chosen field is updated only if the range stays
     * ordered, and then the list restarts from record 0.
     */
    public void updatedate(int year, int monthOfYear, int dayOfMonth)

    {
        try {

            if (flagDate == 1) {
                flagDate = 0;
                // monthOfYear is zero-based, hence the +1. Parsing and reformatting with
                // yyyy/MM/dd pads the parts. For example, year Y, monthOfYear 0 and day 5 give
                // "Y/1/5", which becomes "Y/01/05", the same form the stored dates are shown in.
                String dos = year + "/" + (monthOfYear + 1) + "/" + dayOfMonth;
                DateFormat inputFormat = new SimpleDateFormat("yyyy/MM/dd",
                        Locale.ENGLISH);
                try {
                    java.util.Date startDate = inputFormat.parse(dos);
                    DateFormat outputFormat = new SimpleDateFormat(
                            "yyyy/MM/dd", Locale.ENGLISH);
                    dos = outputFormat.format(startDate);
                    // With no to date yet, the from date is only stored and no fetch happens. When
                    // a to date exists, the picked date must not be after it. Equal dates are
                    // accepted because after() is strict. A rejected date leaves the field
                    // unchanged and shows a toast.
                    if (toDateEditText.getText().toString().length() != 0) {
                        Date To = null;
                        Date From = null;
                        From = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH).parse(dos);
                        To = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH).parse(toDateEditText.getText().toString());
                        if (From.after(To)) {
                            Toast.makeText(mContext, mContext.getString(R.string.from_to), Toast.LENGTH_LONG).show();
                        } else {
                            fromDateEditText.setText(dos);
                            if (toDateEditText.getText().toString().length() != 0) {
                                transList.clear();
                                numToSend = 0;
                                if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                                    hitAgentLedgerListService(0, false);

                                } else {
                                    Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                                }


                            }
                        }
                    } else {
                        fromDateEditText.setText(dos);
                    }
                } catch (Exception e) {

                }

            } else if (flagDate == 2) {
                flagDate = 0;

                String dos = year + "/" + (monthOfYear + 1) + "/" + dayOfMonth;
                DateFormat inputFormat = new SimpleDateFormat("yyyy/MM/dd",
                        Locale.ENGLISH);
                try {
                    java.util.Date startDate = inputFormat.parse(dos);
                    DateFormat outputFormat = new SimpleDateFormat(
                            "yyyy/MM/dd", Locale.ENGLISH);
                    dos = outputFormat.format(startDate);
                    // A to date can be set only after a from date. It is rejected if it is before
                    // the from date, so equal dates are accepted. An accepted to date always
                    // restarts the list from record 0.
                    if (fromDateEditText.getText().toString().length() != 0) {
                        Date From = null;
                        Date To = null;
                        To = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH).parse(dos);
                        From = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH).parse(fromDateEditText.getText().toString());
                        if (To.before(From)) {
                            Toast.makeText(mContext, mContext.getString(R.string.to_from), Toast.LENGTH_LONG).show();

                        } else {
                            toDateEditText.setText(dos);
                            transList.clear();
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
                } catch (Exception e) {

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
