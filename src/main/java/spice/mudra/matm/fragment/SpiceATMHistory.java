/*
 * Shows a paged micro-ATM transaction history with a horizontal strip of recent month labels and
 * from/to date filters. initViews wires the views, restores saved filter dates, and sets up swipe
 * refresh and scroll paging. hitAgentLedgerListService posts the filter and page number through
 * the request object, which calls back into onResult. onResult parses the JSON into FinoATMLedger,
 * appends rows to transList, advances numToSend and may reopen paging through flagLoading. Date
 * picks go through onClick, which sets flagDate, and then updatedate, which checks the range and
 * restarts from page 0; initViews must run before any request, since it creates pref, request and
 * the views.
 */
package spice.mudra.matm.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import in.calnoria.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import spice.mudra.adapter.FinoATMHistory;
import spice.mudra.adapter.MonthRecyclerViewAdapter;
import spice.mudra.application.MudraApplication;
import spice.mudra.model.FinoATMLedger;
import spice.mudra.model.ListFino;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

/**
 * Acts as its own click listener for the date fields and back arrow, and as the VolleyResponse
 * target of the request object built in initViews, so every server reply comes back through
 * onResult.
 */
public class SpiceATMHistory extends Fragment implements View.OnClickListener, VolleyResponse {

    View view;

    ProgressBar progress;
    TextView emptyView;
    TextView toolbarTitleText, walletBalance;
    ImageView backArrowImage, walletIcon;
    /**
     * The same list instance is handed to the adapter in initViews; it is changed in place, and
     * notifyDataSetChanged is called after each change so the ListView redraws.
     */
    List<ListFino> transList;
    /**
     * isExecutePaid turns true on the first onResult of any kind, after which setUserVisibleHint
     * stops issuing its own load.
     */
    private boolean isLoaded, isExecutePaid;
    ListView transactionHistoryList;
    FinoATMHistory adapter;
    private Toolbar mToolbar;
    /**
     * flagDate is 1 while the from-date picker is open and 2 while the to-date picker is open;
     * updatedate reads it to pick a branch and then sets it back to 0.
     */
    int flagDate = 0, numToSend = 0;
    /**
     * Starts true so scroll paging stays blocked until a successful response reports more data;
     * onScroll sets it true again before each request so repeated scroll events do not send
     * duplicate page requests.
     */
    boolean flagLoading = true;
    EditText fromDateEditText, toDateEditText;
    private RelativeLayout fromDateRel, toDateRel, filterData, no_sender_added;
    private TextView text_title, text_title1;
    SharedPreferences pref;
    AEPSNetworkRequestClass request;
    /**
     * Indexed by the zero-based Calendar.MONTH value, so index 0 is the first month and index 11
     * the last.
     */
    private String[] month = {"January", "Febuary", "March", "April", "May", "June", "July", "August", "September", "October", "Novemeber", "December"};
    /**
     * Filled once in initViews with eight labels: today, yesterday, then six months going
     * backwards, possibly crossing into the previous year.
     */
    private ArrayList<String> monthArrayList = new ArrayList<>();
    private RecyclerView recyclerView;
    /**
     * Filter dates restored from shared preferences and copied into the date fields, so a saved
     * range is sent with the first request.
     */
    private String transFromDate = "";
    private String transToDate = "";
    private Context mContext;
    private SwipeRefreshLayout swipeContainer;

    /**
     * Builds the request map from the basic URL parameters plus token, agent and client ids, the
     * raw text of both date fields and the page number; empty date fields are sent as empty
     * strings. It depends on pref, request and the date fields created in initViews. The reply
     * arrives later in onResult under RESULT_CODE_URL_AGENT_LEDGER.
     */
    public void hitAgentLedgerListService(int position, boolean proceedFlag) {
        // Analytics failures are logged and do not stop the request below.
        try {
            MudraApplication.setGoogleEvent( "MATM history",  "Fetched",  "MATM history");
        } catch (Exception e) {Crashlytics.logException(e);
        }
        try {
            HashMap<String, String> loginParams = CommonUtility.getBasicUrlParamsJson(mContext);

            loginParams.put("token", CommonUtility.getAuth());
            loginParams.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            loginParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("client_id", ""));
            loginParams.put("fromDate", fromDateEditText.getText().toString());
            loginParams.put("toDate", toDateEditText.getText().toString());
            // Page numbers start at 0; refresh and date changes pass 0, while scroll paging passes
            // numToSend.
            loginParams.put("pageNo", "" + position);
            loginParams.put("mode", "APP");

            // The Boolean passed to the request is always the inverse of proceedFlag; only the
            // proceedFlag path also shows the footer spinner here.
            if (!proceedFlag) {
                request.makePostRequestObjetMapFino(Constants.MICRO_ATM_URL + "transactionHistoryApp", Boolean.TRUE, loginParams, Constants.RESULT_CODE_URL_AGENT_LEDGER, "");
            } else {
                progress.setVisibility(View.VISIBLE);
                request.makePostRequestObjetMapFino(Constants.MICRO_ATM_URL + "transactionHistoryApp", Boolean.FALSE, loginParams, Constants.RESULT_CODE_URL_AGENT_LEDGER, "");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);

        }

    }

    /**
     * Called from onCreateView with the inflated layout; views are looked up through the root view
     * of the toolbar, so they are found anywhere in that tree.
     */
    public void initViews(View view) {
        progress = view.findViewById(R.id.progress);
        mToolbar = view.findViewById(R.id.toolbar);
        // The fragment's own toolbar is hidden; only its title, wallet and back-arrow views from
        // the root tree are reused.
        mToolbar.setVisibility(View.GONE);
        View mToolbarView = mToolbar.getRootView();
        emptyView = mToolbarView.findViewById(R.id.empty);

        toolbarTitleText = (TextView) mToolbarView
                .findViewById(R.id.title_text);
        toolbarTitleText.setText(getResources().getString(R.string.nav_item_transac_history));

        walletIcon = mToolbarView.findViewById(R.id.wallet_icon);
        walletBalance = mToolbarView.findViewById(R.id.walet_balance);
        walletBalance.setVisibility(View.GONE);
        walletIcon.setVisibility(View.GONE);

        backArrowImage = (ImageView) mToolbarView
                .findViewById(R.id.back_arrow);


        backArrowImage.setOnClickListener(this);

        filterData = mToolbarView.findViewById(R.id.filterData);

        no_sender_added = mToolbarView.findViewById(R.id.no_sender_added);
        text_title = mToolbarView.findViewById(R.id.text_title);
        text_title1 = mToolbarView.findViewById(R.id.text_title1);

        swipeContainer = (SwipeRefreshLayout) mToolbarView.findViewById(R.id.swipeContainer);
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    if (null != transList)
                        transList.clear();
                    adapter.notifyDataSetChanged();
                    numToSend = 0;

                    toDateEditText.setText("");
                    toDateEditText.setHint("YYYY-MM-DD");
                    fromDateEditText.setText("");
                    fromDateEditText.setHint("YYYY-MM-DD");
                    hitAgentLedgerListService(0, true);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        });
        // Configure the refreshing colors
        swipeContainer.setColorSchemeResources(R.color.blue_background,
                R.color.blue_background,
                R.color.blue_background,
                R.color.blue_background);

        try {
            // Calendar.MONTH is zero-based, so mon >= 5 means the sixth month or later, when six
            // months fit inside the current year.
            int yr = Calendar.getInstance().get(Calendar.YEAR);
            int mon = Calendar.getInstance().get(Calendar.MONTH);

            // Today, yesterday and the last six months of this year
            if (mon >= 5) {

                try {
                    monthArrayList.add(getResources().getString(R.string.today));
                    monthArrayList.add(getResources().getString(R.string.yesterday));

                    // Example: with mon = 7 this adds month[7] down to month[2] of this year,
                    // giving eight labels in all with today and yesterday.
                    for (int i = 0; i < 6; i++) {
                        try {
                            monthArrayList.add(month[mon - i] + " " + yr);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }


                } catch (Exception e) {

                    Crashlytics.logException(e);
                }
            }

            // Early in the year the list is filled up with months of the previous year
            if (mon < 5) {
                // Example with mon = 2: month[0..2] are added, reversed to newest first, and Today
                // and Yesterday are put at the front, giving five entries.
                for (int i = 0; i <= mon; i++) {
                    try {
                        monthArrayList.add(month[i] + " " + yr);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                try {
                    Collections.reverse(monthArrayList);

                    monthArrayList.add(0, "Today");
                    monthArrayList.add(1, "Yesterday");

                    // Continuing the example, 8 - 5 = 3, so month[11], month[10] and month[9] of
                    // the previous year are appended, again giving eight labels.
                    int monthSize = 8 - monthArrayList.size();

                    for (int i = 0; i < monthSize; i++) {
                        try {
                            monthArrayList.add(month[11 - i] + " " + (yr - 1));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }


            recyclerView = (RecyclerView) mToolbarView.findViewById(R.id.topRecyclerView);

            // The third argument reverses the layout, so item 0 ("Today") is placed at the end
            // edge and older months run from there.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, true);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            MonthRecyclerViewAdapter monthAdapter = new MonthRecyclerViewAdapter(monthArrayList);
            recyclerView.setAdapter(monthAdapter);

        } catch (Exception e) {
            Crashlytics.logException(e);

        }

        // Created only here, so any call to hitAgentLedgerListService before initViews fails on
        // pref and the exception is only logged.
        pref = PreferenceManager.getDefaultSharedPreferences(mContext);

        try {
            transFromDate = pref.getString("trans_from_date", "");
            transToDate = pref.getString("trans_to_date", "");
        } catch (Exception e) {Crashlytics.logException(e);
        }

        //  -----------------------volley-----------------------------------------------
        request = new AEPSNetworkRequestClass(this, mContext);

        fromDateEditText = mToolbarView.findViewById(R.id.from_date_edit_text);
        fromDateRel = mToolbarView.findViewById(R.id.rel_from_date);
        toDateRel = mToolbarView.findViewById(R.id.rel_to_date);
        fromDateRel.setOnClickListener(this);
        fromDateEditText.setOnClickListener(this);
        toDateRel.setOnClickListener(this);
        toDateEditText = (EditText) mToolbarView.findViewById(R.id.to_date_edit_text);
        toDateEditText.setOnClickListener(this);


        try {
            // Only non-empty saved values replace the field text, so a blank preference leaves the
            // hint in place.
            if (null != transFromDate && transFromDate.length() > 0) {
                fromDateEditText.setText(transFromDate);
            }
            if (null != transToDate && transToDate.length() > 0) {
                toDateEditText.setText(transToDate);
            }
        } catch (Exception e) {Crashlytics.logException(e);
        }

        transList = new ArrayList<ListFino>();
        transactionHistoryList = (ListView) mToolbarView
                .findViewById(R.id.transaction_list);

        adapter = new FinoATMHistory(mContext, transList);
        // progress is reassigned to a freshly inflated spinner that becomes the list footer, so
        // later visibility changes in hitAgentLedgerListService and onResult act on this footer,
        // not on the bar found at the top of initViews.
        progress = (ProgressBar) LayoutInflater.from(mContext).inflate(R.layout.progress_bar, null);
        transactionHistoryList.addFooterView(progress);
        transactionHistoryList.setAdapter(adapter);
        transactionHistoryList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires when the last row is on screen; totalItemCount includes the footer, so the
                // non-zero check alone does not mean rows are loaded.
                if ((firstVisibleItem + visibleItemCount == totalItemCount) && totalItemCount != 0) {
                    try {
                        // Checking and setting flagLoading here lets only the first of many scroll
                        // callbacks send a request until onResult opens paging again.
                        if (!flagLoading) {
                            flagLoading = true;
                            hitAgentLedgerListService(numToSend, true);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building dialogs, adapters and preferences, and cast to NewMoneyTransferModule
        // for navigation.
        mContext = context;
    }

    @Override
    public void onClick(View v) {
        try {
            // Both the row and the text field open the same picker; flagDate tells updatedate
            // which field the chosen date belongs to, and the picker always opens on today.
            if (v == fromDateRel || v == fromDateEditText) {
                flagDate = 1;
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // This Calendar is only set and not read further; updatedate gets the raw
                        // year, month and day directly.
                        Calendar myCalendar = Calendar.getInstance();
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        myCalendar.set(Calendar.YEAR, year);
                        updatedate(year, monthOfYear, dayOfMonth);

                    }

                };
                Calendar myCalendar = Calendar.getInstance();
                int yr_t = myCalendar.get(Calendar.YEAR);
                int mon_t = myCalendar.get(Calendar.MONTH);
                int day_t = myCalendar.get(Calendar.DAY_OF_MONTH);
                new DatePickerDialog(mContext, date, yr_t, mon_t, day_t).show();

            }
            if (v == toDateRel || v == toDateEditText) {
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
                int yr_t = myCalendar.get(Calendar.YEAR);
                int mon_t = myCalendar.get(Calendar.MONTH);
                int day_t = myCalendar.get(Calendar.DAY_OF_MONTH);
                new DatePickerDialog(mContext, date, yr_t, mon_t, day_t).show();

            }

            if (v == backArrowImage) {
                try {
                    // If the host activity is not a NewMoneyTransferModule, the cast throws, the
                    // exception is logged and nothing else happens.
                    NewMoneyTransferModule newMoneyTransferModule = (NewMoneyTransferModule) mContext;
                    newMoneyTransferModule.onBackPressed();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.transaction_history_new, container, false);
        try {
            // Any failure inside initViews is logged, and the layout is still returned, possibly
            // only partly wired.
            initViews(view);
        } catch (Exception e) {Crashlytics.logException(e);
        }
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the whole host activity rather than popping back, and the event still goes
        // on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            try {
                NewMoneyTransferModule newMoneyTransferModule = (NewMoneyTransferModule) mContext;
                newMoneyTransferModule.finish();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResult(String result, String callNumber) {
        try {
            // Set on every response, success or failure, so setUserVisibleHint will not start
            // another load after this.
            isExecutePaid = true;
            swipeContainer.setRefreshing(false);

            try {
                // The empty view is attached on every reply, so it shows whenever the adapter
                // holds no rows, including after an error.
                transactionHistoryList.setEmptyView(emptyView);
                emptyView.setVisibility(View.VISIBLE);
            } catch (Exception e) {Crashlytics.logException(e);
            }

            if (callNumber == Constants.RESULT_CODE_URL_AGENT_LEDGER ||
                    callNumber == Constants.RESULT_SENDER_LEDGER) {
                // An empty body hides the footer spinner and returns. Scroll loading stays off, as
                // the same page would be asked again at once; a pull to refresh loads again.
                progress.setVisibility(View.GONE);
                if (TextUtils.isEmpty(result)) {
                    return;
                }

                // Size before appending, used below to tell whether this page added any rows.
                int previousPayloadSize = transList.size();

                FinoATMLedger finoHistory = new Gson().fromJson(result, FinoATMLedger.class);

                String responseStatus = null;
                if(finoHistory != null) {
                     responseStatus = finoHistory.getRs();
                }

                String rc_response = null;
                if(finoHistory != null) {
                    rc_response = finoHistory.getRc();
                }

                String responseDescription = null;
                if(finoHistory != null) {
                    responseDescription = finoHistory.getRd();
                }


                // A null status, for example when Gson returns null or rs is missing, falls to the
                // else branch; any status other than "F", compared ignoring case, counts as
                // success.
                if (null != responseStatus && !responseStatus.equalsIgnoreCase("F")) {

                    // numToSend counts successful responses and is the page number that the next
                    // scroll load asks for. Refresh and date changes reset it to 0 and request
                    // page 0.
                    numToSend = numToSend + 1;

                    List<ListFino> monthList = new ArrayList<>();
                    // The payload list replaces the empty list made on the line above; each row is
                    // appended so earlier pages stay in place.
                    monthList = finoHistory.getPayload().getList();

                    for (int k = 0; k < monthList.size(); k++) {
                        transList.add(monthList.get(k));
                    }
                    adapter.notifyDataSetChanged();
                    // More pages are loaded on scroll only while the server reports no end of data
                    if (transList.size() != previousPayloadSize && finoHistory.getIsEof().equalsIgnoreCase("false")) {
                        flagLoading = false;
                    }

                } else {
                    // Response code "1" logs the user out and clears the task instead of showing
                    // rows.
                    if (null != rc_response && rc_response.equalsIgnoreCase("1")) {
                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                    } else {

                        // Any other failure drops the loaded rows and shows the response
                        // description, or an empty message when none is given.
                        transList.clear();
                        adapter.notifyDataSetChanged();

                        AlertManagerKt.showAlertDialog(mContext, "", (responseDescription == null ? "" : finoHistory.getRd()));
                    }
                }
            }
        }catch (Exception e){Crashlytics.logException(e);}

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The initial load here only runs when the dmt_enabled preference is "Y" and the fragment
        // is added, visible and marked visible to the user.
        String dmtEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("dmt_enabled", "");

        if (null != dmtEnabled && dmtEnabled.equalsIgnoreCase("Y")) {
            if (isVisible() && isAdded()) {
                if (getUserVisibleHint()) {
                    try {
                        // numToSend is 0 at this point unless earlier responses already advanced
                        // it.
                        hitAgentLedgerListService(numToSend, false);
                    } catch (Exception e) {Crashlytics.logException(e);
                    }
                }
            }
        }


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Loads only while no response has arrived yet, which covers the case where the page
        // becomes visible after onViewCreated skipped its load.
        if (isVisibleToUser) {
            if (!isExecutePaid) {
                isLoaded = true;
                try {
                    hitAgentLedgerListService(numToSend, false);
                    // commit writes the flag synchronously; if mContext is not yet set, the
                    // exception is caught and logged.
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("update_fino_history", false).commit();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


            }
        }


    }

    /**
     * Takes the zero-based month from DatePickerDialog. The from-date branch reloads only when a
     * to-date is already set, while the to-date branch needs a from-date first; both reject ranges
     * where from comes after to.
     */
    public void updatedate(int yr, int mon, int day) {
        try {
            MudraApplication.setGoogleEvent( "MATM history Date Filter",  "Applied",  "MATM history Date Filter");
        } catch (Exception e) {Crashlytics.logException(e);
        }
        try {
            if (flagDate == 1) {
                flagDate = 0;
                // Example: mon = 2 and day = 5 give "-3-5" here, and the parse and format round
                // trip below pads it to "-03-05", matching the YYYY-MM-DD hint.
                String date_c = yr + "-" + (mon + 1) + "-" + day;
                SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                java.util.Date date;
                try {
                    date = dt.parse(date_c);
                    SimpleDateFormat dt1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                    date_c = dt1.format(date).trim();

                } catch (Exception e) {
                    Crashlytics.logException(e);
                    // With date null, the comparison below throws, the exception is logged and the
                    // field keeps its old text.
                    date = null;
                }
                // With a to-date set, a from-date later than it shows a toast and is not applied;
                // equal dates pass.
                if (toDateEditText.getText().toString().length() != 0) {
                    SimpleDateFormat dt2 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                    java.util.Date date2;
                    try {
                        date2 = dt2.parse(toDateEditText.getText()
                                .toString());
                        if (date.after(date2)) {

                            Toast.makeText(
                                    mContext,
                                    getResources().getString(
                                            R.string.from_to),
                                    Toast.LENGTH_LONG).show();
                        } else {
                            fromDateEditText.setText(date_c.trim());
                            if (toDateEditText.getText().toString().length() != 0) {
                                transList.clear();
                                adapter.notifyDataSetChanged();
                                numToSend = 0;

                                // From-date changes reload page 0 with proceedFlag false, so the
                                // footer spinner is not shown here.
                                hitAgentLedgerListService(0, false);
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                } else {
                    // Without a to-date the from-date is only stored in the field; no request is
                    // sent until the to-date is picked.
                    fromDateEditText.setText(date_c.trim());
                }

            } else if (flagDate == 2) {
                flagDate = 0;
                String date_c = yr + "-" + (mon + 1) + "-" + day;
                SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                java.util.Date date;
                try {
                    date = dt.parse(date_c);
                    SimpleDateFormat dt1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

                    date_c = dt1.format(date).trim();

                } catch (Exception e) {
                    Crashlytics.logException(e);
                    date = null;
                }
                if (fromDateEditText.getText().toString().length() != 0) {
                    SimpleDateFormat dt2 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                    java.util.Date date2;
                    try {
                        date2 = dt2.parse(fromDateEditText.getText()
                                .toString());
                        // A to-date earlier than the from-date is rejected with a toast; equal
                        // dates pass.
                        if (date.before(date2)) {

                            Toast.makeText(
                                    mContext,
                                    getResources().getString(
                                            R.string.to_from),
                                    Toast.LENGTH_LONG).show();
                        } else {
                            toDateEditText.setText(date_c.trim());
                            transList.clear();
                            adapter.notifyDataSetChanged();
                            numToSend = 0;
                            // To-date changes reload page 0 with proceedFlag true, so the footer
                            // spinner is shown while the request runs.
                            hitAgentLedgerListService(0, true);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                } else {
                    // Picking a to-date before any from-date only shows a toast; the field stays
                    // unchanged.
                    Toast.makeText(
                            mContext,
                            getResources().getString(
                                    R.string.select_date),
                            Toast.LENGTH_LONG).show();
                }

            }
        } catch (Exception e) {Crashlytics.logException(e);
        }
    }
}
