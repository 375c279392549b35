/*
 * Shows a paged transaction ledger for the module named by the "type" intent extra, optionally
 * narrowed to a from/to date range. onCreate builds the views and requests the first page. Each
 * response comes back through onResult, which appends rows to transList, advances numToSend as the
 * next record offset and re-arms flagLoading while the server reports more data. Scrolling to the
 * end of the list then requests the next page. The date pickers set flagDate so the shared
 * updatedate knows which field to fill, and a valid range clears the list and restarts from record
 * 0.
 */
package spice.mudra.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import in.calnoria.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.adapter.FederalLedgerAdapter;
import spice.mudra.adapter.MonthRecyclerViewAdapter;
import spice.mudra.model.AgentLedgerResponseModel;
import spice.mudra.model.TransLedgerFederal;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

/**
 * Serves as its own click listener for the back arrow and date fields, and as the VolleyResponse
 * callback for every ledger request it starts.
 */
public class FederalLedgerHistory extends AppCompatActivity implements View.OnClickListener, VolleyResponse {

    TextView emptyView, toolbarTitleText, walletBalance;
    ListView transactionHistoryList;
    /**
     * Backing list shared with the adapter: onResult appends to it, while a date change or a
     * failed response clears it before notifying the adapter.
     */
    List<TransLedgerFederal> transList;
    FederalLedgerAdapter adapter;
    ImageView backArrowImage, walletIcon;
    ProgressBar progress;
    View view;
    EditText fromDateEditText, toDateEditText;
    private RelativeLayout fromDateRel, toDateRel, filterData, no_sender_added;
    /**
     * flagDate is 1 while the from-date picker is pending, 2 for the to-date picker, and 0
     * otherwise. numToSend counts the rows received so far and is sent as recordNo.
     */
    int flagDate = 0, numToSend = 0;
    /**
     * Starts true, so scroll events cannot request a page until the first response sets it false.
     */
    boolean flagLoading = true;
    private Toolbar mToolbar;
    private Context mContext;
    private RecyclerView recyclerView;
    /**
     * Indexed by Calendar.MONTH, where 0 is January and 11 is December.
     */
    private String[] month = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    private ArrayList<String> monthArrayList = new ArrayList<>();
    NetworkRequestClass request;
    SharedPreferences pref;
    private boolean isLoaded, isExecutePaid;
    private TextView text_title, text_title1;
    /**
     * Holds the "type" extra. "FB" picks the federal title, and the value is also sent as
     * reqForModule in every request.
     */
    private String reqForModule = "";
    /**
     * Saved range read from the "trans_from_date" and "trans_to_date" preferences; used only to
     * pre-fill the date fields.
     */
    private String transFromDate = "";
    private String transToDate = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.transaction_history_new);

        // Read before initViews, because initViews compares it to "FB" to choose the toolbar
        // title.
        reqForModule = getIntent().getStringExtra("type");

        // Failures while building views are logged, and the first request below is still attempted
        // in its own try block.
        try {
            mContext = this;

            initViews();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // numToSend is still 0 here, and passing false selects the Boolean.TRUE request mode
            // rather than the footer progress bar used for scroll loads.
            hitAgentLedgerListService(numToSend, false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    public void initViews() {
        progress = findViewById(R.id.progress);
        mToolbar = findViewById(R.id.toolbar);
        // Root view of the window; the date fields, month strip and ledger list below are looked
        // up through it.
        view = mToolbar.getRootView();
        emptyView = findViewById(R.id.empty);

        toolbarTitleText = findViewById(R.id.title_text);
        if (reqForModule.equalsIgnoreCase("FB"))
            toolbarTitleText.setText(getResources().getString(R.string.transaction_ledger_federal));
        else
            toolbarTitleText.setText(getResources().getString(R.string.transaction_ledger_fino));
        walletIcon = findViewById(R.id.wallet_icon);
        walletBalance = findViewById(R.id.walet_balance);
        walletBalance.setVisibility(View.GONE);
        walletIcon.setVisibility(View.GONE);
        backArrowImage = view.findViewById(R.id.back_arrow);
        backArrowImage.setOnClickListener(this);
        filterData = (RelativeLayout) findViewById(R.id.filterData);
        no_sender_added = (RelativeLayout) findViewById(R.id.no_sender_added);
        text_title = (TextView) findViewById(R.id.text_title);
        text_title1 = (TextView) findViewById(R.id.text_title1);
        // Month filter: today, yesterday and the six most recent months
        try {
            int year = Calendar.getInstance().get(Calendar.YEAR);
            int monthIndex = Calendar.getInstance().get(Calendar.MONTH);
            // From June onward (index 5 or more), the six months counting back from the current
            // one all fall in this year. For July (index 6), the loop adds indices 6 down to 1,
            // i.e. July through February.
            if (monthIndex >= 5) {
                try {
                    monthArrayList.add(getResources().getString(R.string.today));
                    monthArrayList.add(getResources().getString(R.string.yesterday));
                    for (int s = 0; s < 6; s++) {

                        try {
                            monthArrayList.add(month[monthIndex - s] + " " + year);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            // Earlier in the year, this year's months are added oldest first, then reversed so the
            // newest comes first, and Today and Yesterday are put in front.
            if (monthIndex < 5) {
                try {
                    for (int z = 0; z <= monthIndex; z++) {
                        try {
                            monthArrayList.add(month[z] + " " + year);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }

                    Collections.reverse(monthArrayList);

                    monthArrayList.add(0, "Today");
                    monthArrayList.add(1, "Yesterday");

                    // fill the remaining slots with months of the previous year
                    int y = 8 - (monthArrayList.size());
                    for (int a = 0; a < y; a++) {
                        try {
                            monthArrayList.add(month[11 - a] + " " + (year - 1));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }


            recyclerView = view.findViewById(R.id.topRecyclerView);
            // With reverseLayout true, item 0 (Today) is placed at the far end of the horizontal
            // strip, and later months follow in reverse.
            LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, true);
            recyclerView.setLayoutManager(horizontalLayoutManagaer);

            recyclerView.setItemAnimator(new DefaultItemAnimator());
            MonthRecyclerViewAdapter mAdapter = new MonthRecyclerViewAdapter(monthArrayList);

            recyclerView.setAdapter(mAdapter);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // The same default preferences supply the agent id for requests and the dmt flags read
        // further down.
        pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        request = new NetworkRequestClass(this, mContext);
        fromDateEditText = view.findViewById(R.id.from_date_edit_text);
        fromDateRel = view.findViewById(R.id.rel_from_date);
        toDateRel = view.findViewById(R.id.rel_to_date);
        fromDateRel.setOnClickListener(this);
        fromDateEditText.setOnClickListener(this);
        toDateRel.setOnClickListener(this);
        toDateEditText = view.findViewById(R.id.to_date_edit_text);
        toDateEditText.setOnClickListener(this);

        try {
            transFromDate = pref.getString("trans_from_date", "");
            transToDate = pref.getString("trans_to_date", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            if (transFromDate != null && transFromDate.length() > 0) {
                // Keeps the three dash-separated parts in order and joins them with slashes to
                // match the yyyy/MM/dd text that updatedate parses. A value with fewer than three
                // parts throws, and the exception is logged.
                String date[] = transFromDate.split("-");
                fromDateEditText.setText(date[0] + "/" + date[1] + "/" + date[2]);
            }

            if (transToDate != null && transToDate.length() > 0) {
                String date[] = transToDate.split("-");
                toDateEditText.setText(date[0] + "/" + date[1] + "/" + date[2]);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        transList = new ArrayList<>();
        transactionHistoryList = view.findViewById(R.id.transaction_list);
        adapter = new FederalLedgerAdapter(mContext, transList, reqForModule);
        // Replaces the progress reference found earlier with a footer bar, so later visibility
        // changes in hitAgentLedgerListService and onResult act on the list footer.
        progress = (ProgressBar) LayoutInflater.from(mContext).inflate(R.layout.progress_bar, null);
        transactionHistoryList.addFooterView(progress);
        transactionHistoryList.setAdapter(adapter);

        transactionHistoryList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // True once the last item, the footer included, is visible. The check against zero
                // skips a list that has not been laid out yet.
                if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
                    try {
                        if (flagLoading != true) {
                            // Set before the request so repeated onScroll calls while it is in
                            // flight cannot send the same recordNo again. Only onResult clears it.
                            flagLoading = true;
                            hitAgentLedgerListService(numToSend, true);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
        });


        // When "dmt_enabled" is "N", the date filter bar is hidden and the message panel shows the
        // stored "dmt_message" text.
        String enabled = PreferenceManager.getDefaultSharedPreferences(mContext).getString("dmt_enabled", "");
        if (enabled != null && enabled.equalsIgnoreCase("N")) {
            filterData.setVisibility(View.GONE);
            no_sender_added.setVisibility(View.VISIBLE);
            text_title.setVisibility(View.GONE);
            text_title1.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("dmt_message", ""));
        }
    }


    @Override
    public void onClick(View v) {
        try {
            // The layout and the text field both open the same picker, so a tap anywhere on the
            // row works.
            if (v == fromDateRel || v == fromDateEditText) {
                // Set before the dialog opens, because the picker callback reaches updatedate
                // without knowing which field it came from.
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

                // Each picker opens on today's date, not on the date already in the field.
                Calendar fromDate = Calendar.getInstance();
                DatePickerDialog dpDialog = new DatePickerDialog(mContext, date,
                        fromDate.get(Calendar.YEAR),
                        fromDate.get(Calendar.MONTH),
                        fromDate.get(Calendar.DAY_OF_MONTH));
                dpDialog.show();
            }

            if (v == toDateRel || v == toDateEditText) {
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

                Calendar toDate = Calendar.getInstance();
                DatePickerDialog dpDialog = new DatePickerDialog(mContext, date,
                        toDate.get(Calendar.YEAR), toDate.get(Calendar.MONTH),
                        toDate.get(Calendar.DAY_OF_MONTH));
                dpDialog.show();
            }

            // Handled in the same try as the pickers, so a failure here is logged like any other
            // click error.
            if (v == backArrowImage) {
                try {
                    onBackPressed();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds yyyy/MM/dd text from picker values and checks it against the other field. A valid
     * range resets paging and reloads, while a bad order only shows a toast and leaves the field
     * unchanged.
     */
    public void updatedate(int yy, int mm, int dd) {

        String sDate = "";
        Date convertedDate = null;
        int month = 0;
        int date = 0;
        try {
            if (flagDate == 1) {

                // Cleared first, so a second callback without a new click does nothing.
                flagDate = 0;
                // DatePicker months are 0-based, so 2 becomes 3 (March).
                month = mm + 1;
                date = dd;
                sDate = yy + "/" + month + "/" + date;

                DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                try {
                    // Parsing and formatting again pads single digits: month 3 and day 5 give
                    // year/3/5, which becomes year/03/05. If the parse fails, convertedDate stays
                    // null and the comparison below throws into the logged catch.
                    convertedDate = dateFormat.parse(sDate);
                    sDate = dateFormat.format(convertedDate);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                // With no to-date yet, the from-date is only stored and no request is sent.
                if (toDateEditText.getText().toString().length() != 0) {
                    Date todate = null;
                    DateFormat dateFormat1 = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                    try {
                        todate = dateFormat1.parse(toDateEditText.getText().toString());
                        // after() is strict, so a from-date equal to the to-date is accepted.
                        if (convertedDate.after(todate)) {
                            Toast.makeText(mContext, getResources().getString(R.string.from_to), Toast.LENGTH_LONG).show();
                        } else {
                            fromDateEditText.setText(sDate.trim());
                            if (toDateEditText.getText().toString().length() != 0) {
                                // Clears old rows, resets the offset to 0 and blocks scroll loads
                                // until the new first page arrives, so rows from two ranges are
                                // never mixed.
                                transList.clear();
                                adapter.notifyDataSetChanged();
                                numToSend = 0;
                                flagLoading = true;
                                hitAgentLedgerListService(0, false);
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    fromDateEditText.setText(sDate.trim());
                }
            } else if (flagDate == 2) {

                // Same 0-based month fix and zero-padding as the from branch.
                flagDate = 0;
                month = mm + 1;
                date = dd;
                sDate = yy + "/" + month + "/" + date;
                DateFormat dateFormat2 = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                try {
                    convertedDate = dateFormat2.parse(sDate);
                    sDate = dateFormat2.format(convertedDate);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                // A to-date is accepted only after a from-date exists; otherwise the select_date
                // toast is shown and the field stays empty.
                if (fromDateEditText.getText().toString().length() != 0) {
                    Date fromdate = null;
                    DateFormat dateFormat1 = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                    try {
                        fromdate = dateFormat1.parse(fromDateEditText.getText().toString());
                        // before() is strict, so equal from and to dates pass and trigger a
                        // reload.
                        if (convertedDate.before(fromdate)) {
                            Toast.makeText(mContext, getResources().getString(R.string.to_from), Toast.LENGTH_LONG).show();
                        } else {

                            toDateEditText.setText(sDate.trim());
                            transList.clear();
                            adapter.notifyDataSetChanged();
                            numToSend = 0;
                            flagLoading = true;

                            hitAgentLedgerListService(0, false);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    Toast.makeText(mContext, getResources().getString(R.string.select_date), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Both parameters shadow the fields of the same name. Here flagLoading only picks the request
     * mode and numToSend is only the recordNo sent; neither field is changed.
     */
    public void hitAgentLedgerListService(int numToSend, boolean flagLoading) {
        try {
            CustomDialogNetworkRequest request = new CustomDialogNetworkRequest(FederalLedgerHistory.this, FederalLedgerHistory.this);
            HashMap<String, String> jsonParams = CommonUtility.getBasicUrlParamsJson(mContext);
            jsonParams.put("token", CommonUtility.getAuth());
            jsonParams.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            // Sends the field text as is, which may be empty when no range has been picked.
            jsonParams.put("fromDate", fromDateEditText.getText().toString());
            jsonParams.put("toDate", toDateEditText.getText().toString());
            jsonParams.put("senderMobile", getIntent().getStringExtra("senderMobile"));
            // Record offset for paging: 0 for a fresh load, otherwise the number of rows already
            // appended.
            jsonParams.put("recordNo", numToSend + "");
            jsonParams.put("reqForModule", reqForModule);

            // Initial and date-change loads pass Boolean.TRUE. Scroll loads show the footer
            // progress bar and pass Boolean.FALSE. Both use the same endpoint and result code.
            if (!flagLoading) {
                request.makePostRequestObjetMap(Constants.CORE_URL + "trans/ledger/fd", Boolean.TRUE, jsonParams, Constants.RESULT_CODE_URL_AGENT_LEDGER, "");
            } else {
                progress.setVisibility(View.VISIBLE);
                request.makePostRequestObjetMap(Constants.CORE_URL + "trans/ledger/fd", Boolean.FALSE, jsonParams, Constants.RESULT_CODE_URL_AGENT_LEDGER, "");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes the activity; every item then falls through to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                try {
                    finish();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResult(String result, String Code) {
        try {
            isExecutePaid = true;
            try {
                // Attached on each response, so the empty view appears whenever the list has no
                // rows.
                transactionHistoryList.setEmptyView(emptyView);
                emptyView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            if (Code == Constants.RESULT_CODE_URL_AGENT_LEDGER || Code == Constants.RESULT_SENDER_LEDGER) {
                if (result != null) {
                    // Hides the footer bar only when a result body arrived; with a null result it
                    // stays as it was.
                    progress.setVisibility(View.GONE);
                    // Row count before appending, compared below to tell whether this page added
                    // anything.
                    int count = transList.size();
                    Gson gson = new Gson();
                    AgentLedgerResponseModel transAgentLedger = gson.fromJson(result, AgentLedgerResponseModel.class);
                    // Any status other than "FL" is treated as success and its payload is read.
                    if (!transAgentLedger.getResponseStatus().equalsIgnoreCase("FL")) {

                        List<TransLedgerFederal> agentLedgerList = new ArrayList<>();
                        agentLedgerList = transAgentLedger.getPayload().getTransLedgerFederal();
                        for (int i = 0; i < agentLedgerList.size(); i++) {
                            transList.add(agentLedgerList.get(i));
                            // Advances the offset by one per row received. For example, a first
                            // page of 20 rows makes the next recordNo 20.
                            numToSend = numToSend + 1;
                        }
                        adapter.notifyDataSetChanged();

                        // allow loading the next page only if this page added rows and more remain
                        if (transList.size() != count) {
                            // If the page was empty or isEof is anything but "false", flagLoading
                            // stays true and no more pages are requested for this range.
                            if ((transAgentLedger.getPayload().getIsEof()).equalsIgnoreCase("false")) {
                                flagLoading = false;
                            }
                        }
                    } else {
                        try {
                            // A response code equal to LOGOUT_RESPONSE_CODE ends the session and
                            // clears the task. Any other failure empties the list and shows
                            // responseDesc in an alert.
                            boolean isLogout = transAgentLedger.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE);
                            if (isLogout) {
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            } else {
                                transList.clear();
                                adapter.notifyDataSetChanged();
                                AlertManagerKt.showAlertDialog(mContext, "", transAgentLedger.getResponseDesc());
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }
}
