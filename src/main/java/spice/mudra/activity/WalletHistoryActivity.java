/*
 * Shows a paged wallet transaction history for the agent between two dates chosen in pickers,
 * above which sits a horizontal strip of month labels. initViews builds the views and the month
 * list, then makes the first request. onResult parses each reply, appends its records to transList
 * and counts them in numToSend, which becomes the offset of the next request. A scroll listener
 * asks for the next page when the end of the list is visible and flagLoading is false; onResult
 * clears that flag only when new rows came in and the reply is not at its end. A valid date change
 * through updatedate resets the list, offset and flag and starts again from record zero.
 */
package spice.mudra.activity;

import android.app.DatePickerDialog;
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

import spice.mudra.adapter.MonthRecyclerViewAdapter;
import spice.mudra.adapter.WalletHistoryAdapter;
import spice.mudra.model.PgTransDtl;
import spice.mudra.model.WalletHistoryModel;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

/**
 * Acts as its own click listener for the date fields and back arrow, and as the VolleyResponse
 * callback through which NetworkRequestClass delivers replies to onResult.
 */
public class WalletHistoryActivity extends AppCompatActivity implements View.OnClickListener , VolleyResponse {

// adapters and views

    private Toolbar mToolbar;
    private RecyclerView recyclerView;
    /**
     * Backing list shared with WalletHistoryAdapter; it is filled and cleared in place, so the
     * adapter is notified after each change.
     */
    List<PgTransDtl> transList;
    ListView transactionHistoryList;
    WalletHistoryAdapter adapter;
    /**
     * Hold dates as yyyy/MM/dd text; they are sent as they are to the server and parsed again for
     * the range checks in updatedate.
     */
    EditText fromDateEditText, toDateEditText;

    View view;
    ImageView backArrowImage;

    TextView toolbarTitleText, walletBalance, emptyView;
    ImageView walletIcon;

    /**
     * After initViews this points to the footer progress bar inflated for the list, not the one
     * found in the layout, so visibility changes in the request and reply show or hide the footer.
     */
    ProgressBar progress;

    // network request classes

    NetworkRequestClass request;
    SharedPreferences pref;

    /**
     * Which field the open date picker belongs to: 1 for the from-date, 2 for the to-date, 0 for
     * none; set by onClick and reset by updatedate.
     */
    int flagDate = 0;
    /**
     * Number of records received so far for the current range; sent as recordNo so the server
     * returns the page that follows them.
     */
    int numToSend = 0;
    /**
     * Blocks scroll-triggered loads while a request is pending or no more pages exist; it starts
     * true so scrolling can't request before the first reply arrives.
     */
    boolean flagLoading = true;

    /**
     * Indexed by Calendar.MONTH, which is zero-based, so index 0 is January.
     */
    private String[] month = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};

    /**
     * Labels for the month strip: Today, Yesterday, then six months newest first, eight entries in
     * all.
     */
    private ArrayList<String> monthArrayList = new ArrayList<String>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_history_view);
        try {
            initViews();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds the history request from the basic URL params, auth token, stored agent id, both date
     * fields and the offset max. status true marks a page load from scrolling: it shows the footer
     * progress bar and passes false as makePostRequest's second flag, while the first load and
     * date changes pass status false and so send true.
     */
    public void hitAgentLedgerListService(int max, boolean status) {

        try {
            HashMap<String, String> params = CommonUtility.getBasicUrlParams(this);
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("dateFrom", fromDateEditText.getText().toString());
            params.put("dateTo", toDateEditText.getText().toString());
            params.put("recordNo", "" + max);
            if (!status)
                request.makePostRequest(Constants.WALLET_URL_HISTORY, true, params, Constants.RESULT_CODE_URL_WALLET);
            else {
                progress.setVisibility(View.VISIBLE);
                request.makePostRequest(Constants.WALLET_URL_HISTORY, false, params, Constants.RESULT_CODE_URL_WALLET);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Wires the toolbar, month strip, date fields and list, and has to run before any request,
     * since pref, request and the date fields are set here; it ends by requesting the first page
     * with numToSend, which is still zero.
     */
    public void initViews() {

        progress = findViewById(R.id.progress);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        view = mToolbar.getRootView();
        emptyView = findViewById(R.id.empty);

        toolbarTitleText = view.findViewById(R.id.title_text);
        toolbarTitleText.setText(getString(R.string.nav_item_wallet_history));
        walletIcon = view.findViewById(R.id.wallet_icon);
        walletBalance = view.findViewById(R.id.walet_balance);
        walletBalance.setVisibility(View.GONE);
        walletIcon.setVisibility(View.GONE);

        backArrowImage = view.findViewById(R.id.back_arrow);
        backArrowImage.setOnClickListener(this);

        try {
            int year = Calendar.getInstance().get(Calendar.YEAR);
            int month1 = Calendar.getInstance().get(Calendar.MONTH);
            try {
                // From June on, the current month and the five before it all fall in this year:
                // for month1 5 (June), i from 0 to 5 adds June down to January.
                if (month1 >= 5) {
                    monthArrayList.add(getString(R.string.today));
                    monthArrayList.add(getString(R.string.yesterday));
                    for (int i = 0; i < 6; i++) {
                        try {
                            monthArrayList.add(month[month1 - i] + " " + year);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // Before June, this year runs out of months: for month1 2 (March) the loop adds
                // January to March, reversing gives March, February, January, Today and Yesterday
                // go in front for five entries, and lastIndex 3 adds December, November and
                // October of the year before.
                if (month1 < 5) {
                    for (int i = 0; i <= month1; i++) {
                        try {
                            monthArrayList.add(month[i] + " " + year);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }

                    // Reversed so the newest month comes first, as in the other branch.
                    Collections.reverse(monthArrayList);

                    monthArrayList.add(0, getString(R.string.today));
                    monthArrayList.add(1, getString(R.string.yesterday));

                    // fill up with months of the previous year
                    int lastIndex = 8 - monthArrayList.size();
                    for (int i = 0; i < lastIndex; i++) {
                        try {
                            monthArrayList.add(month[11 - i] + " " + (year - 1));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }

                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            recyclerView = (RecyclerView) findViewById(R.id.topRecyclerView);
            // The reverse-layout flag lays the entries out from the end, so the first one, Today,
            // sits at the trailing edge of the strip.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            MonthRecyclerViewAdapter mAdapter = new MonthRecyclerViewAdapter(monthArrayList);
            recyclerView.setAdapter(mAdapter);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        pref = PreferenceManager.getDefaultSharedPreferences(this);
        request = new NetworkRequestClass(this, this);

        fromDateEditText = findViewById(R.id.from_date_edit_text);
        fromDateEditText.setOnClickListener(this);

        toDateEditText = findViewById(R.id.to_date_edit_text);
        toDateEditText.setOnClickListener(this);

        transList = new ArrayList<PgTransDtl>();
        transactionHistoryList = findViewById(R.id.transaction_list);


        adapter = new WalletHistoryAdapter(this, transList);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Replaces the bar found above with one shown as a footer under the last row.
        progress = (ProgressBar) inflater.inflate(R.layout.progress_bar, null);
        transactionHistoryList.addFooterView(progress);

        transactionHistoryList.setAdapter(adapter);
        transactionHistoryList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // firstVisibleItem plus visibleItemCount equals totalItemCount when the last item,
                // here the footer, is on screen.
                if ((firstVisibleItem + visibleItemCount == totalItemCount) && totalItemCount != 0) {
                    if (!flagLoading) {
                        // Set before the call so the burst of scroll events that follows can't
                        // request the same page twice; onResult clears it again.
                        flagLoading = true;
                        hitAgentLedgerListService(numToSend, true);

                    }
                }
            }
        });

        hitAgentLedgerListService(numToSend, false);

    }

    @Override
    public void onClick(View view) {

        try {

            // Both pickers open on today's date; flagDate records which field the chosen date is
            // for, since both listeners call the same updatedate.
            if (view == fromDateEditText) {
                flagDate = 1;
                DatePickerDialog.OnDateSetListener date1 = new DatePickerDialog.OnDateSetListener() {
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

                new DatePickerDialog(this, date1, mYear, mMonth, mDay).show();
            }
            if (view == toDateEditText) {
                flagDate = 2;
                DatePickerDialog.OnDateSetListener date1 = new DatePickerDialog.OnDateSetListener() {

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

                new DatePickerDialog(this, date1, mYear, mMonth, mDay).show();
            }
            if (view == backArrowImage) {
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
     * Applies a picked date to the field named by flagDate. m arrives zero-based from the picker,
     * so it is raised by one: day 5 of picker month 0 becomes y/1/5, which parses and is
     * reformatted with padding as y/01/05. A from-date after the to-date is rejected, as is a
     * to-date before the from-date; equal dates pass both checks. An accepted change with both
     * fields filled clears the list, resets the offset and reloads from record zero.
     */
    public void updatedate(int y, int m, int d) {

        try {
            if (flagDate == 1) {
                flagDate = 0;
                m = (m + 1);
                String date = y + "/" + m + "/" + d;

                DateFormat srcDf = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                DateFormat destDf = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);

                Date date1 = null;
                try {
                    date1 = srcDf.parse(date);
                    date = destDf.format(date1);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                // With no to-date yet the from-date is only stored; nothing is requested until a
                // to-date is picked.
                if (toDateEditText.getText().toString().length() != 0) {


                    Date date2 = null;
                    try {
                        date2 = srcDf.parse(toDateEditText.getText().toString());

                        if (date1.after(date2)) {
                            Toast.makeText(this, getString(R.string.from_to), Toast.LENGTH_LONG).show();
                        } else {
                            fromDateEditText.setText(date);
                            if (toDateEditText.getText().toString().length() != 0) {
                                transList.clear();
                                adapter.notifyDataSetChanged();
                                flagLoading = true;
                                numToSend = 0;
                                hitAgentLedgerListService(0, false);
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    fromDateEditText.setText(date);
                }
            } else if (flagDate == 2) {
                flagDate = 0;
                m = (m + 1);
                String date = y + "/" + m + "/" + d;

                DateFormat srcDf = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                DateFormat destDf = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);

                Date date1 = null;
                try {
                    date1 = srcDf.parse(date);
                    date = destDf.format(date1);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                // A to-date needs a from-date first; otherwise the user is asked to select one and
                // the field stays unchanged.
                if (fromDateEditText.getText().toString().length() != 0) {

                    Date date2 = null;
                    try {
                        date2 = srcDf.parse(fromDateEditText.getText().toString());

                        if (date1.before(date2)) {
                            Toast.makeText(this, getString(R.string.to_from), Toast.LENGTH_LONG).show();
                        } else {
                            toDateEditText.setText(date);
                            transList.clear();
                            adapter.notifyDataSetChanged();
                            flagLoading = true;
                            numToSend = 0;
                            hitAgentLedgerListService(0, false);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else
                    Toast.makeText(this, getString(R.string.select_date), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Handles replies from NetworkRequestClass. Only a reply tagged with the wallet result code
     * and carrying a body is parsed; any other reply only sets the empty view.
     */
    @Override
    public void onResult(String result, String resultCode) {

        try {
            // Set on every reply so the empty text appears whenever the list has no rows.
            transactionHistoryList.setEmptyView(emptyView);
            emptyView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            if (resultCode == Constants.RESULT_CODE_URL_WALLET && null != result) {
                progress.setVisibility(View.GONE);
                // Size before appending, used to tell whether this page brought any rows.
                int sizeListNow = transList.size();
                Gson gson = new Gson();
                WalletHistoryModel walletHistoryModel = gson.fromJson(result, WalletHistoryModel.class);
                // Any status other than FL counts as success; each record is appended and adds one
                // to the offset for the next page.
                if (!walletHistoryModel.getResponseStatus().equalsIgnoreCase("FL")) {
                    List<PgTransDtl> myList = new ArrayList<PgTransDtl>();
                    myList=walletHistoryModel.getPayload().getPgTransDtls();
                    for(int i=0;i<myList.size();i++){
                        transList.add(myList.get(i));
                        numToSend = numToSend + 1;
                    }
                    adapter.notifyDataSetChanged();
                    // More pages are allowed only if rows arrived and isEof is false; an empty
                    // page or an end flag leaves flagLoading true, so scrolling stops requesting.
                    if (transList.size() != sizeListNow) {
                        if (walletHistoryModel.getPayload().getIsEof().equalsIgnoreCase("false")) {
                            flagLoading = false;
                        }
                    }
                } else {
                    try {
                        // A logout response code ends the session; any other failure clears the
                        // list and shows the server's description.
                        if (walletHistoryModel.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this,"","","",false);
                        } else {
                            transList.clear();
                            adapter.notifyDataSetChanged();
                            AlertManagerKt.showAlertDialog(this, "", walletHistoryModel.getResponseDesc());
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * The home button closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
