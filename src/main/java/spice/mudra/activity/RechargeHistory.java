/*
 * Shows an agent's recharge transactions for a chosen date range, loaded page by page as the list
 * scrolls. initViews builds a horizontal strip of day and month labels, wires the two date fields,
 * the list with its footer spinner and a scroll listener, then requests the first page.
 * hitAgentLedgerListService posts the range and the offset numToSend, and results come back
 * through onResult. That method parses the JSON, appends rows to transList (the list the adapter
 * shows), advances numToSend and clears flagLoading when more data may exist, which lets the
 * scroll listener fetch the next page. Date pickers hand their choice to updatedate, which checks
 * it against the other field and, for a valid range, restarts paging from zero.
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
import spice.mudra.adapter.RechargeHistoryAdapter;
import spice.mudra.model.RechargeHistoryModel;
import spice.mudra.model.RechgTransDtl;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

public class RechargeHistory extends AppCompatActivity implements VolleyResponse,View.OnClickListener {

    private Toolbar mToolbar;
    TextView walletBalance;
    ImageView walletIcon;
    TextView toolbarTitleText;
    TextView emptyView;
    View view;
    EditText fromDateEditText, toDateEditText;

    ListView transactionHistoryList;

    List<RechgTransDtl> transList;
    ImageView backArrowImage;
    private RecyclerView recyclerView;

    SharedPreferences pref;
    NetworkRequestClass request;

    /**
     * Set to 1 when the from-date picker opens and 2 for the to-date picker; updatedate reads it
     * to know which field the date belongs to and resets it to 0.
     */
    int flagDate = 0;
    /**
     * Count of rows received so far, sent as recordNo so the server returns the following page;
     * reset to 0 whenever a new range is loaded.
     */
    int numToSend = 0;

    ProgressBar progress;
    /**
     * Paging guard: while true the scroll listener sends nothing. It starts true because the first
     * page is requested directly, is set true before each page request, and only onResult clears
     * it.
     */
    boolean flagLoading = true;


    RechargeHistoryAdapter adapter;
    /**
     * Indexed by the zero-based Calendar.MONTH value, so index 0 is January.
     */
    private String[] month = new String[]{"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    private ArrayList<String> monthArrayList = new ArrayList<>();

    @Override
    public void onResult(String result, String resultCode) {
        try {
            // The empty view is attached on each response, so the no-data text can appear only
            // once a result has arrived and the list is still empty.
            transactionHistoryList.setEmptyView(emptyView);
            emptyView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Only responses tagged with the history result code and carrying a body are handled;
            // anything else leaves the list untouched.
            if (resultCode == Constants.RESULT_CODE_URL_HISTORY && result!=null) {
                progress.setVisibility(View.GONE);

                // Size before appending, compared below to tell whether this page added any rows.
                int sz = transList.size();
                Gson gson = new Gson();
                RechargeHistoryModel tempModel = gson.fromJson(result, RechargeHistoryModel.class);
                // Any status other than FL is handled as success.
                if (!tempModel.getResponseStatus().equalsIgnoreCase("FL")) {

                    List<RechgTransDtl> tempList = new ArrayList<RechgTransDtl>();
                    tempList = tempModel.getPayload().getRechgTransDtls();

                    for (int i = 0; i < tempList.size(); i++) {
                        transList.add(tempList.get(i));
                        // Each appended row advances the offset, so the next request starts just
                        // after the last row received.
                        numToSend++;
                    }
                    adapter.notifyDataSetChanged();

                    // Paging resumes only when this page added rows and the server reports isEof
                    // as "false". For example, 10 new rows with isEof "false" clears flagLoading;
                    // an empty page or isEof "true" leaves it set, so further scrolling fetches
                    // nothing.
                    if (transList.size() != sz && tempModel.getPayload().getIsEof().equalsIgnoreCase("false")) {
                        flagLoading = false;
                    }
                } else {
                    try {
                        // A logout response code sends the user through logout with a cleared
                        // task; any other failure empties the list and shows the server's
                        // description.
                        boolean isLogout=tempModel.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE);
                        if(isLogout){
                            KotlinCommonUtilityKt.logoutWithClearTask(RechargeHistory.this,"","","",false);
                        }else{
                            transList.clear();
                            adapter.notifyDataSetChanged();
                            AlertManagerKt.showAlertDialog(RechargeHistory.this,"",tempModel.getResponseDesc());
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


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_history);

        try {
            initViews();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void initViews() {
        progress = findViewById(R.id.progress);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        view = mToolbar.getRootView();

        emptyView = (TextView) findViewById(R.id.empty);
        toolbarTitleText = (TextView) view.findViewById(R.id.title_text);
        toolbarTitleText.setText(R.string.recharge_history);

        walletIcon = (ImageView) view.findViewById(R.id.wallet_icon);
        walletBalance = (TextView) view.findViewById(R.id.walet_balance);
        walletBalance.setVisibility(View.GONE);
        walletIcon.setVisibility(View.GONE);

        backArrowImage = view.findViewById(R.id.back_arrow);
        backArrowImage.setOnClickListener(this);
        try {

            // MONTH is zero-based, so a value of 5 means June; the branches below pick how many
            // labels fit in the current year.
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            int currentmonth = Calendar.getInstance().get(Calendar.MONTH);

            // Month list: today, yesterday, then the most recent months (newest first)
            if (currentmonth >= 5) {
                // From June onward the six months fit in this year. For example, month 7 (August)
                // gives Today, Yesterday, August, July, June, May, April, March: eight labels.
                try {
                    monthArrayList.add(getString(R.string.today));
                    monthArrayList.add(getString(R.string.yesterday));
                    for (int k = 0; k < 6; k++) {
                        try {
                            monthArrayList.add(month[currentmonth - k] + " " + currentYear);

                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }


            }
            if (currentmonth < 5) {
                try {
                    // Before June, the months so far this year are added oldest first and then
                    // reversed. For example, month 2 (March) adds January, February, March, which
                    // are reversed to March, February, January before Today and Yesterday are put
                    // in front.
                    for (int k = 0; k <= currentmonth; k++) {
                        try {
                            monthArrayList.add(month[k] + " " + currentYear);
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }
                    Collections.reverse(monthArrayList);
                    monthArrayList.add(0, getString(R.string.today));
                    monthArrayList.add(1, getString(R.string.yesterday));
                    // The strip is padded to eight labels with the previous year's months,
                    // counting down from December. Continuing the March example: the list holds 5,
                    // so 3 are added, December, November and October of last year.
                    int remainMonth = 8 - monthArrayList.size();
                    for (int j = 0; j < remainMonth; j++) {
                        try {

                            monthArrayList.add(month[11 - j] + " " + (currentYear - 1));
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            }
            // 2. set layoutManger
            recyclerView = (RecyclerView) findViewById(R.id.topRecyclerView);
            // The third argument sets reverseLayout, so the first label, Today, is placed at the
            // end edge of the horizontal strip and later entries run back from it.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // 3. create an adapter
            MonthRecyclerViewAdapter mAdapter = new MonthRecyclerViewAdapter(monthArrayList);
            // 4. set adapter
            recyclerView.setAdapter(mAdapter);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }


        pref = PreferenceManager.getDefaultSharedPreferences(this);
        // This activity is both the context and the VolleyResponse callback, so every response is
        // delivered to onResult.
        request = new NetworkRequestClass(this, this);


        fromDateEditText = (EditText) findViewById(R.id.from_date_edit_text);
        fromDateEditText.setOnClickListener(this);

        toDateEditText = (EditText) findViewById(R.id.to_date_edit_text);
        toDateEditText.setOnClickListener(this);


        transList = new ArrayList<>();
        transactionHistoryList = (ListView) findViewById(R.id.transaction_list);

        adapter = new RechargeHistoryAdapter(RechargeHistory.this, transList);
        // progress is replaced by a freshly inflated spinner added as the list footer; from here
        // on, paged requests and onResult show and hide this footer, not the view found at the
        // start.
        progress = (ProgressBar) LayoutInflater.from(RechargeHistory.this).inflate(R.layout.progress_bar, null);
        transactionHistoryList.addFooterView(progress);
        transactionHistoryList.setAdapter(adapter);

        transactionHistoryList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // This fires when the last row, counted together with the footer in
                // totalItemCount, is on screen. Setting flagLoading before the request keeps
                // repeated scroll events from sending the same page twice.
                if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0)
                    if (flagLoading == false) {

                        flagLoading = true;
                        hitAgentLedgerListService(numToSend, true);

                    }
            }
        });


        // The first page is requested with offset 0 and flag false, with empty date fields unless
        // the user has already picked dates.
        hitAgentLedgerListService(numToSend, false);

    }

    /**
     * from is the record offset. A true flag marks a scroll-triggered page: it shows the footer
     * spinner and passes false as makePostRequest's second argument, while initial and date-change
     * loads pass true.
     */
    public void hitAgentLedgerListService(int from, boolean flag) {
        try {
            HashMap<String, String> params = CommonUtility.getBasicUrlParams(this);
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            // The dates are sent as typed in the fields: yyyy/MM/dd once updatedate has set them,
            // or empty strings if no date has been picked yet.
            params.put("dateFrom", fromDateEditText.getText().toString());
            params.put("dateTo", toDateEditText.getText().toString());
            params.put("recordNo", "" + from);

            if (!flag) {
                request.makePostRequest(Constants.RECHARGE_URL_HISTORY, true, params, Constants.RESULT_CODE_URL_HISTORY);
            } else {
                progress.setVisibility(View.VISIBLE);
                request.makePostRequest(Constants.RECHARGE_URL_HISTORY, false, params, Constants.RESULT_CODE_URL_HISTORY);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item closes the screen, and the event still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onClick(View view) {
        try {
            // Both pickers open on today's date; flagDate records which field the chosen date
            // should go to.
            if (view == fromDateEditText) {
                flagDate = 1;
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar myCalendar = Calendar.getInstance();
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DATE, dayOfMonth);
                        myCalendar.set(Calendar.YEAR, year);
                        updatedate(year, monthOfYear, dayOfMonth);
                    }

                };
                Calendar mCalendar = Calendar.getInstance();
                int year = mCalendar.get(Calendar.YEAR);
                int month = mCalendar.get(Calendar.MONTH);
                int day = mCalendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(this, date, year, month, day);
                dialog.show();
            }
            if (view == toDateEditText) {
                flagDate = 2;
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar myCalendar = Calendar.getInstance();
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DATE, dayOfMonth);
                        myCalendar.set(Calendar.YEAR, year);
                        updatedate(year, monthOfYear, dayOfMonth);
                    }

                };
                Calendar mCalendar = Calendar.getInstance();
                int year = mCalendar.get(Calendar.YEAR);
                int month = mCalendar.get(Calendar.MONTH);
                int day = mCalendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(this, date, year, month, day);
                dialog.show();
            }


            // The toolbar's custom back arrow behaves like the system back button.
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
     * Formats the picked date, checks it against the other field, and when the range is valid
     * clears the list and reloads from record 0. It does nothing unless a picker set flagDate
     * first.
     */
    public void updatedate(int year, int month, int day) {
        try {
            if (flagDate == 1) {
                flagDate = 0;

                // Date setting
                String fromDate = year + "/" + (month + 1) + "/" + day;
                // The picker's month is zero-based, hence the +1 above. Parsing and then
                // formatting pads single digits, so a month of 3 and a day of 5 come out as 03 and
                // 05.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                Date date = null;
                try {
                    date = sdf.parse(fromDate);
                    fromDate = sdf.format(date);

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


                // Once a to-date exists, a from-date after it is rejected with a toast and the
                // field keeps its old value; a from-date equal to the to-date is accepted.
                if (toDateEditText.getText().toString().length() != 0) {

                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                    Date toDate = null;
                    try {
                        toDate = sdf1.parse(toDateEditText.getText().toString());
                        if (date.after(toDate) == true) {
                            Toast.makeText(RechargeHistory.this, getString(R.string.from_to), Toast.LENGTH_LONG).show();
                        } else {
                            fromDateEditText.setText(fromDate);
                            // This check always passes here, since the branch is entered only with
                            // a non-empty to-date; clearing paging state before the request makes
                            // the new range start at record 0.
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
                    // Without a to-date the from-date is only stored; loading waits until a
                    // to-date is picked.
                    fromDateEditText.setText(fromDate);
                }


            } else if (flagDate == 2) {
                flagDate = 0;

                // Date setting
                String fromDate = year + "/" + (month + 1) + "/" + day;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                Date date = null;
                try {
                    date = sdf.parse(fromDate);
                    fromDate = sdf.format(date);

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


                // A to-date needs a from-date first. One earlier than the from-date is rejected
                // with a toast, and an equal date is accepted.
                if (fromDateEditText.getText().toString().length() != 0) {

                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                    Date toDate = null;
                    try {
                        toDate = sdf1.parse(fromDateEditText.getText().toString());
                        if (date.before(toDate) == true) {
                            Toast.makeText(RechargeHistory.this, getString(R.string.to_from), Toast.LENGTH_LONG).show();
                        } else {
                            // The new to-date is stored before the request, because
                            // hitAgentLedgerListService reads both fields when it builds the
                            // parameters.
                            toDateEditText.setText(fromDate);
                            transList.clear();
                            adapter.notifyDataSetChanged();
                            flagLoading = true;
                            numToSend = 0;
                            hitAgentLedgerListService(0, false);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    // Picking a to-date with no from-date only shows this prompt, and the to-date
                    // field stays empty.
                    Toast.makeText(RechargeHistory.this, getString(R.string.select_date), Toast.LENGTH_LONG).show();
                }

            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }
}
