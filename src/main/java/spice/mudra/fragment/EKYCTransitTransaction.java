/*
 * Shows a paged list of EKYC transactions fetched from the aeps/trans/pr/dtls endpoint with
 * requestType WIP, filtered by a from/to date range and an optional 12-character customer number
 * that is typed in or read from a scanned code. Each filter change clears transList, resets the
 * numToSend offset to zero and calls hitAgentLedgerListService, which posts the token, agent id,
 * dates, offset and number through a CustomDialogNetworkRequest built with this fragment as its
 * VolleyResponse listener. onResult parses replies tagged RESULT_SENDER_LEDGER with Gson, appends
 * rows behind EKYCAdapter, advances the offset and reopens scroll paging while the server reports
 * more rows. mContext comes from onAttach and must be set before onCreateView builds the
 * preferences, the request helper and the views.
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
 * Holds all list, filter and paging state, and is its own click listener for the two date fields
 * and the scan icon.
 */
public class EKYCTransitTransaction extends Fragment implements VolleyResponse, View.OnClickListener {
    Context mContext;
    SharedPreferences pref;
    LoginResponseModel responseModelLogin;
    ListView transactionHistoryList;
    /**
     * Backing list shared with the adapter; it is cleared and appended in place, so the adapter
     * sees changes after notifyDataSetChanged.
     */
    List<EKYCTransDetail> transList;
    EKYCAdapter adapter;
    ProgressBar progress;
    TextView emptyView;
    EditText fromDateEditText, toDateEditText, aid_no;
    /**
     * Gate for scroll paging. It starts true, so scrolling cannot fetch before the first reply.
     * onResult sets it false only when a page added rows and isEof is "false". The scroll listener
     * sets it true again before each page request, so scrolling does not send a second page while
     * one is pending.
     */
    boolean flagLoading = true;
    /**
     * numToSend is the offset sent as recordNo and grows by one per row received, so after two
     * pages of 10 rows it is 20. flagDate is 1 or 2 while the from or to picker is open and tells
     * updatedate which field the date is for; updatedate sets it back to 0.
     */
    private int numToSend = 0, flagDate = 0;
    /**
     * Month labels indexed by Calendar.MONTH, 0 to 11, used when filling monthArrayList.
     */
    private String[] month = {"January", "Febuary", "March", "April",
            "May", "June", "July", "August", "September", "October", "Novemeber", "December"};
    private ArrayList<String> monthArrayList = new ArrayList<>();
    CustomDialogNetworkRequest request;
    /**
     * Set when the fragment becomes visible before any reply has arrived; onCreateView then sends
     * the first-page request once the views exist.
     */
    Boolean isLoaded = false;
    /**
     * Becomes true on the first onResult call. After that, becoming visible again no longer
     * triggers a reload.
     */
    private boolean isExecutePaid;
    ImageView ivScanAddhaar, cancel_button;
    /**
     * Stored range read from preferences in initViews; each value is expected as three
     * dash-separated parts, shown joined with slashes.
     */
    private String transFromDate = "";
    private String transToDate = "";


    /**
     * Keeps the given login model; a null argument leaves any earlier one in place.
     */
    public void getResponse(LoginResponseModel responseModelLogin) {
        try {
            if (responseModelLogin != null) {
                this.responseModelLogin = responseModelLogin;
            }
        } catch (Exception e) {
        }

    }

    /**
     * Needs mContext and pref to be set already, as onCreateView does. Binds the views, wires the
     * adapter, scroll paging, number filter and cancel button, restores the stored date range and
     * fills monthArrayList.
     */
    public void initViews(View view) {
        try {
            transList = new ArrayList<>();
            emptyView = (TextView) view.findViewById(R.id.empty);
            cancel_button = (ImageView) view.findViewById(R.id.cancel_button);
            ivScanAddhaar = (ImageView) view.findViewById(R.id.ivScanAddhaar);
            ivScanAddhaar.setOnClickListener(this);
            transactionHistoryList = (ListView) view.findViewById(R.id.transaction_list);
            aid_no = (EditText) view.findViewById(R.id.aid_no);

            // The progress bar becomes a list footer, so it sits below the rows and counts in
            // totalItemCount during scrolling; it is added before setAdapter.
            progress = (ProgressBar) LayoutInflater.from(mContext).inflate(R.layout.progress_bar, null);
            adapter = new EKYCAdapter(mContext, transList);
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

            // A stored value a-b-c is shown as a/b/c. A value with fewer than three parts throws,
            // is only logged, and leaves the field empty.
            try{
                if (transFromDate != null && transFromDate.length() > 0) {
                    String[] date = transFromDate.split("-");
                    fromDateEditText.setText(date[0] + "/" + date[1] + "/" + date[2]);
                }
                if (transToDate != null && transToDate.length() > 0) {
                    String[] date = transToDate.split("-");
                    toDateEditText.setText(date[0] + "/" + date[1] + "/" + date[2]);
                }
            } catch (Exception e){
                Crashlytics.logException(e);
            }

            transactionHistoryList.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // The bottom is reached when the last visible position equals the item count,
                    // which includes the footer. A zero count is skipped so an empty list does not
                    // page. The next page starts at the current numToSend.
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

            // The button is shown once a full number is entered. Emptying the field here also
            // fires the text watcher, which does nothing because the length is no longer 12.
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
                        // Clearing the number resets paging and reloads the list without the
                        // Aadhaar filter; transList is cleared first so the reloaded rows replace
                        // those already shown.
                        transList.clear();
                        adapter.notifyDataSetChanged();
                        numToSend = 0;
                        hitAgentLedgerListService(numToSend, false);
                    } catch (Exception e) {
                    }
                }
            });
            // Acts only when the field holds exactly 12 characters, whether typed, pasted or set
            // by processScannedData or setAdhaarNo; text of any other length does nothing.
            aid_no.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        if (aid_no.getText().length() == 12) {
                            cancel_button.setVisibility(View.VISIBLE);
                            // Without a network connection only a toast is shown, and the cancel
                            // button stays visible.
                            if (!CheckInternetConnection.haveNetworkConnection(mContext)) {
                                Toast.makeText(mContext, mContext.getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                            } else {
                                // A number failing validateVerhoeff gets the invalid-number toast
                                // and sends no request. A passing one hides the keyboard and
                                // reloads from offset zero, sending the number as the
                                // aadhaarNumber filter.
                                boolean valid = VerhoeffAlgorithm.validateVerhoeff(aid_no.getText().toString());
                                if (valid) {
                                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(aid_no.getWindowToken(), 0); // hide
                                    String customerAidr = aid_no.getText().toString();
                                    if (customerAidr.equalsIgnoreCase("")) {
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
                            }
                        }
                    } catch (Exception e){
                    }
                }
            });
        } catch (Exception e) {
        }
        // With an empty list, both branches produce eight labels: Today, Yesterday and six months,
        // newest first. For month 7 (August) this gives Today, Yesterday, then August back to
        // March of this year. Indexes stay in range because month - 5 is at least 0 here.
        try {
            int year = Calendar.getInstance().get(Calendar.YEAR);
            int month = Calendar.getInstance().get(Calendar.MONTH);
            if (month >= 5) {
                monthArrayList.add(mContext.getString(R.string.today));
                monthArrayList.add(mContext.getString(R.string.yesterday));
                for (int i = 0; i < 6; i++) {
                    monthArrayList.add(this.month[month - i] + " " + year);
                }
            }
            // From January to May the current year has fewer than six months. For month 2 (March),
            // January to March are added and reversed to March, February, January. Today and
            // Yesterday go in front, giving 5 entries, so count is 12 - 4 - 5 = 3. December,
            // November and October of last year follow.
            if (month < 5) {
                for (int i = 0; i <= month; i++) {
                    monthArrayList.add(this.month[i] + " " + year);
                }
                Collections.reverse(monthArrayList);// places latest month on index 0
                monthArrayList.add(0, mContext.getString(R.string.today));
                monthArrayList.add(1, mContext.getString(R.string.yesterday));
                int count = 12;
                count = count - 4;
                count = count - monthArrayList.size();

                // fill the remaining slots with months of the previous year
                for (int i = 0; i < count; i++)
                    monthArrayList.add(this.month[11 - i] + " " + (year - 1));
            }
        } catch (Exception e) {
        }
    }


    /**
     * Sends one page request. The numToSend parameter shadows the field and is sent as recordNo.
     * Both branches send the same keys. A paging call also shows the footer progress and passes a
     * different boolean to makePostRequestObjetMap. Dates go out exactly as the fields show them,
     * which is yyyy/MM/dd when set by updatedate. An empty number field sends an empty
     * aadhaarNumber.
     */
    private void hitAgentLedgerListService(int numToSend, boolean isPagination) {

        try {
            MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- EKYC transit transactions", "Fetched", "EKYC transit transactions");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Starts from the basic AEPS parameter map, and the list-specific keys are added on
            // top of it.
            HashMap<String, String> hashMap = CommonUtility.getBasicUrlParamsAEPS(mContext, "");
            if (!isPagination) {
                hashMap.put("token", spice.mudra.utils.CommonUtility.getAuth());
                hashMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY,""));
                hashMap.put("frmDate", fromDateEditText.getText().toString());
                hashMap.put("toDate", toDateEditText.getText().toString());
                hashMap.put("recordNo", numToSend + "");
                hashMap.put("aadhaarNumber", aid_no.getText().toString());
                hashMap.put("requestType", "WIP");
                request.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "aeps/trans/pr/dtls", true, hashMap, Constants.RESULT_SENDER_LEDGER, "");
            } else {
                progress.setVisibility(View.VISIBLE);
                hashMap.put("token", spice.mudra.utils.CommonUtility.getAuth());
                hashMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY,""));
                hashMap.put("frmDate", fromDateEditText.getText().toString());
                hashMap.put("toDate", toDateEditText.getText().toString());
                hashMap.put("recordNo", numToSend + "");
                hashMap.put("aadhaarNumber", aid_no.getText().toString());
                hashMap.put("requestType", "WIP");
                request.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "aeps/trans/pr/dtls", false, hashMap, Constants.RESULT_SENDER_LEDGER, "");
            }
        } catch (Exception e) {

        }

    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onResult(String response, String isSuccess) {

        // Runs before the tag check for every reply. Once the list has an empty view, an empty
        // adapter shows the empty message in place of the list.
        try {
            isExecutePaid = true;
            transactionHistoryList.setEmptyView(emptyView);
            emptyView.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }

        EKYCModel ekycModelDetails;
        try {
            // A reply with another tag or no body stops here, before the footer progress is
            // hidden.
            if (isSuccess != Constants.RESULT_SENDER_LEDGER || response == null) {
                return;
            }
            progress.setVisibility(View.GONE);
            // The row count from before this reply lets the paging gate tell whether this page
            // added anything.
            int before = transList.size();
            Gson gson = new Gson();
            ekycModelDetails = gson.fromJson(response, EKYCModel.class);
            // On status SU, in any case, each row is appended and numToSend grows by one per row.
            // Paging reopens only if rows were added and isEof is "false". An empty page or an
            // end-of-data reply keeps flagLoading true and stops further scroll loads. A reply
            // that fails to parse or has no payload throws, hides the whole list and returns.
            if (ekycModelDetails.getResponseStatus().equalsIgnoreCase("SU")) {
                List<EKYCTransDetail> transDetails = new ArrayList<>();
                transDetails = ekycModelDetails.getPayload().getTransDetails();
                for (int i = 0; i < transDetails.size(); i++) {
                    transList.add(transDetails.get(i));
                    numToSend++;
                }
                adapter.notifyDataSetChanged();
                if (transList.size() != before && "false".equalsIgnoreCase(ekycModelDetails.getPayload().getIsEof())) {
                    flagLoading = false;
                }
                return;
            }
        } catch (Exception e) {
            transactionHistoryList.setVisibility(View.GONE);
            return;
        }

        // Reached only when the parsed status is not SU. Unless the response code equals
        // LOGOUT_RESPONSE_CODE, the list is emptied and the server's description is shown in an
        // alert. The logout code leaves the screen through logoutWithClearTask.
        try {
            if (!ekycModelDetails.getResponseCode().equalsIgnoreCase((Constants.LOGOUT_RESPONSE_CODE))) {
                transList.clear();
                adapter.notifyDataSetChanged();
                AlertManagerKt.showAlertDialog(mContext, "", ekycModelDetails.getResponseDesc());
            } else {
                try {
                    KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Dispatches by view identity: each date field opens a date picker set to today, and the scan
     * icon starts a barcode scan.
     */
    @Override
    public void onClick(View v) {
        try {

            if (v == fromDateEditText) {
                // flagDate 1 sends the picked date to the from-date branch of updatedate.
                flagDate = 1;
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        Calendar myCalendar = Calendar.getInstance();
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        myCalendar.set(Calendar.YEAR, year);
                        updatedate(year, monthOfYear, dayOfMonth);

                    }
                };
                Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog mDatePicker = new DatePickerDialog(mContext, date, mYear, mMonth, mDay);
                mDatePicker.show();
            }

            if (v == toDateEditText) {
                // Same as the from field, but flagDate 2 makes updatedate check the pick against
                // the from date.
                flagDate = 2;
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        Calendar myCalendar = Calendar.getInstance();
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        myCalendar.set(Calendar.YEAR, year);
                        updatedate(year, monthOfYear, dayOfMonth);

                    }
                };
                Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(mcurrentDate.YEAR);
                int mMonth = mcurrentDate.get(mcurrentDate.MONTH);
                int mDay = mcurrentDate.get(mcurrentDate.DAY_OF_MONTH);
                DatePickerDialog mDatePicker = new DatePickerDialog(mContext, date, mYear, mMonth, mDay);
                mDatePicker.show();
            }

            if (v == ivScanAddhaar) {
                try {
                    MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Scan Adhaar QR AEPS History", "Scan QR Clicked", "Scan Adhaar QR AEPS History");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


                try {
                    // The integrator is built from the host activity (mContext cast to Activity),
                    // so the scan result comes back to that activity's onActivityResult and not to
                    // this fragment. The scan uses camera 0 with the orientation locked.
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
        Bundle args = getArguments();

    }

    /**
     * Runs after onAttach, so mContext is available for the preferences, the request helper and
     * initViews. When isLoaded was set earlier, the first page is requested here at offset 0.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ekyc_history, container, false);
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


    /* Checks the picked date against the other end of the range and reloads the list when the range is valid */
    public void updatedate(int year, int monthOfYear, int dayOfMonth) {
        // date holds the parsed pick. For year y, monthOfYear 0 and day 5, the string is y/1/5,
        // because Calendar months start at 0 and one is added. Parsing and formatting turn it into
        // y/01/05, the same yyyy/MM/dd form later parsed back from the other field.
        Date date = null;
        try {
            // From branch. With no to date yet, the from date is only shown and nothing is
            // fetched. Otherwise a from date later than the to date is rejected with a toast; an
            // equal date passes because only before() is tested. A valid pick is shown and the
            // list reloads from offset 0.
            if (flagDate == 1) {
                flagDate = 0;
                String dateCompare = year + "/" + (monthOfYear + 1) + "/" + dayOfMonth;


                String CurrentDate;
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                try {
                    Date date1 = dateFormat.parse(dateCompare);
                    date = date1;
                    CurrentDate = dateFormat.format(date1);
                } catch (Exception e) {
                    // A string that does not parse is shown as built, without zero padding.
                    CurrentDate = dateCompare;
                }
                if (toDateEditText.getText().toString().length() == 0) {
                    fromDateEditText.setText(CurrentDate);
                } else {
                    Date date1 = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH).parse(toDateEditText.getText().toString());
                    if (date1.before(date))
                        Toast.makeText(mContext, mContext.getString(R.string.from_to), Toast.LENGTH_LONG).show();
                    else {
                        fromDateEditText.setText(CurrentDate);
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
                }
            } else if (flagDate == 2) {
                flagDate = 0;
                String dateCompare = year + "/" + (monthOfYear + 1) + "/" + dayOfMonth;
                String CurrentDate;

                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                try {
                    Date date1 = dateFormat.parse(dateCompare);
                    date = date1;
                    CurrentDate = dateFormat.format(date1);
                } catch (Exception e) {
                    CurrentDate = dateCompare;
                }
                if (fromDateEditText.getText().toString().length() == 0) {
                    Toast.makeText(mContext, mContext.getString(R.string.select_date), Toast.LENGTH_LONG).show();
                } else {
                    Date date1 = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH).parse(fromDateEditText.getText().toString());
                    if (date1.after(date))
                        Toast.makeText(mContext, mContext.getString(R.string.to_from), Toast.LENGTH_LONG).show();
                    else {
                        toDateEditText.setText(CurrentDate);
                        transList.clear();
                        numToSend = 0;
                        if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                            hitAgentLedgerListService(0, false);
                        } else {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reads the scanned text as XML with a pull parser, ignoring namespaces. For each
     * PrintLetterBarcodeData start tag, it copies the uid attribute into the number field. That
     * fires the field's watcher, which fetches when the value has 12 characters. Malformed XML is
     * only logged, and the field keeps any value an earlier tag already set.
     */
    public void processScannedData(String scanData) {
        try {
            {

                XmlPullParserFactory pullParserFactory = XmlPullParserFactory.newInstance();
                XmlPullParser parser = pullParserFactory.newPullParser();

                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                parser.setInput(new StringReader(scanData));

                int eventType = parser.getEventType();

                while (eventType != XmlPullParser.END_DOCUMENT) {
                    switch (eventType) {
                        case XmlPullParser.START_DOCUMENT:
                            break;
                        case XmlPullParser.START_TAG:
                            if ("PrintLetterBarcodeData".equals(parser.getName())) {

                                String uid = parser.getAttributeValue(null, "uid");

                                aid_no.setText(uid);

                            }

                            break;
                    }
                    eventType = parser.next();
                }
            }

        } catch (XmlPullParserException e) {
            Crashlytics.logException(e);

        } catch (IOException e) {
            Crashlytics.logException(e);

        }

    }

    /**
     * Puts a scanned value straight into the number field. Like processScannedData, it relies on
     * the text watcher to check the value and fetch.
     */
    public void setAdhaarNo(String scanContent) {
        aid_no.setText(scanContent);
    }

    /**
     * When the fragment becomes visible before any reply has arrived, it requests the first page
     * and sets isLoaded. If this runs before onCreateView, request and the views are still null,
     * so the request ends in hitAgentLedgerListService's own catch and onCreateView repeats it.
     */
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
     * Captures the context used throughout. The fragment lifecycle calls this before onCreateView.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }
}
