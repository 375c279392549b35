/*
 * Shows a paged list of wallet transactions for a chosen date range, with a horizontal strip of
 * month labels above it. initViews wires the views, restores a saved range from default shared
 * preferences and builds the month list. Loading starts when the fragment becomes visible, or on
 * view creation if visibility came first. hitAgentLedgerListService posts the dates and a record
 * offset, and onResult appends the returned rows, advances the offset and, while more pages
 * remain, lets a scroll to the bottom fetch the next page. The two date pickers share updatedate,
 * which uses flagDate to pick the field to fill and restarts the list from offset zero.
 */
package spice.mudra.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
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
import spice.mudra.application.MudraApplication;
import spice.mudra.model.PgTransDtl;
import spice.mudra.model.WalletHistoryModel;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

public class WalletHistoryFragment extends Fragment implements View.OnClickListener, VolleyResponse {


    TextView emptyView, toolbarTitleText, walletBalance;
    /**
     * isLoaded is set once the fragment has been shown with no response yet, so onCreateView knows
     * to fetch; isExecutePaid becomes true on the first response of any kind and stops later
     * visibility changes from fetching again.
     */
    private boolean isLoaded, isExecutePaid;
    private Activity mContext;
    ImageView backArrowImage, walletIcon;
    private Toolbar mToolbar;
    EditText fromDateEditText, toDateEditText;
    /**
     * flagDate is 1 while the from-date picker is open and 2 for the to-date picker, and
     * updatedate resets it to 0. numToSend counts the rows received so far and is sent as the
     * record offset.
     */
    int flagDate = 0, numToSend = 0;
    /**
     * Starts true so scrolling cannot trigger a fetch until a response has added rows and reported
     * more pages.
     */
    boolean flagLoading = true;
    List<PgTransDtl> transList;
    WalletHistoryAdapter adapter;
    NetworkRequestClass request;
    ProgressBar progress;
    View view;
    SharedPreferences pref;
    ListView transactionHistoryList;
    private RecyclerView recyclerView;

    /**
     * Indexed by the zero-based Calendar.MONTH value, so index 0 is January.
     */
    private String[] month = {"January", "Febuary", "March", "April", "May", "June", "July", "August", "September", "October", "Novemeber", "December"};
    private ArrayList<String> monthArrayList = new ArrayList<>();
    private String transFromDate="",transToDate="";

    /**
     * Does nothing unless the fragment is added and attached. The boolean given to makePostRequest
     * is the inverse of hitFlag; paging calls (hitFlag true) show the list's footer spinner
     * instead.
     */
    public void hitAgentLedgerListService(int numToSend, boolean hitFlag) {

        try {
            if (this.isAdded() && this.mContext != null) {
                HashMap<String, String> params = CommonUtility.getBasicUrlParams(mContext);
                params.put("token", CommonUtility.getAuth());
                params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(MudraApplication.getAppContext()).getString(Constants.BC_AGENT_ID_KEY, ""));

                // Missing date fields send empty strings, which happens if this runs before
                // initViews has found them.
                if (fromDateEditText != null)
                    params.put("dateFrom", fromDateEditText.getText().toString());
                else
                    params.put("dateFrom", "");

                if (toDateEditText != null)
                    params.put("dateTo", toDateEditText.getText().toString());
                else
                    params.put("dateTo", "");
                // The offset is the number of rows already held; for example, after 25 rows have
                // arrived it sends "25", and it is 0 after a date change.
                params.put("recordNo", "" + numToSend);
                if (!hitFlag)
                    request.makePostRequest(Constants.WALLET_URL_HISTORY, true, params, Constants.RESULT_CODE_URL_WALLET);
                else {
                    // At this point progress is the footer view added in initViews, so the spinner
                    // appears under the last row.
                    progress.setVisibility(View.VISIBLE);
                    request.makePostRequest(Constants.WALLET_URL_HISTORY, false, params, Constants.RESULT_CODE_URL_WALLET);
                }
            }
        }
        catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    public void initViews(View v) {

        // This reference is replaced later in initViews by the inflated list footer.
        progress = (ProgressBar) v.findViewById(R.id.progress);
        mToolbar = (Toolbar) v.findViewById(R.id.toolbar);
        // This fragment's own toolbar is hidden. The title, wallet icon and back arrow are looked
        // up from the activity's window, so they belong to the hosting screen's toolbar.
        mToolbar.setVisibility(View.GONE);
        // Views looked up through the activity's decor view come from the host screen, not from
        // this fragment's layout.
        view =  mContext.getWindow().getDecorView();
        emptyView = (TextView) v.findViewById(R.id.empty);

        toolbarTitleText = (TextView) view.findViewById(R.id.title_text);
        toolbarTitleText.setText(getString(R.string.nav_item_wallet_history));


        walletIcon = (ImageView) view.findViewById(R.id.wallet_icon);
        walletBalance = (TextView) view.findViewById(R.id.walet_balance);

        // The host toolbar's balance and wallet icon are hidden while this screen is shown.
        walletBalance.setVisibility(View.GONE);
        walletIcon.setVisibility(View.GONE);

        backArrowImage = (ImageView) view.findViewById(R.id.back_arrow);
        backArrowImage.setOnClickListener(this);

        try {

            int year = Calendar.getInstance().get(Calendar.YEAR);
            // Zero-based, so January is 0 and June is 5.
            int month = Calendar.getInstance().get(Calendar.MONTH);

            // Today, yesterday and the last six months; early in the year the list reaches back into the previous year
            if (month >= 5) {

                try {
                    monthArrayList.add(getString(R.string.today));
                    monthArrayList.add(getString(R.string.yesterday));

                    // With month at 5 or more, month - i never goes below zero. For example, in
                    // August (7) this adds August down to March of the current year, after Today
                    // and Yesterday.
                    for (int i = 0; i < 6; i++) {
                        try {
                            monthArrayList.add(this.month[month - i] + " " + year);
                        } catch (Exception e) {
                            try {
                                Crashlytics.logException(e);
                            } catch (Exception exe) {
                                Crashlytics.logException(exe);
                            }
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            // For January to May, the months of this year are added oldest first and then reversed
            // so the newest comes first.
            if (month < 5) {
                try {
                    for (int i = 0; i <= month; i++) {
                        try {
                            monthArrayList.add(this.month[i] + " " + year);
                        } catch (Exception e) {
                            try {
                                Crashlytics.logException(e);
                            } catch (Exception exe) {
                                Crashlytics.logException(exe);
                            }
                        }
                    }
                    Collections.reverse(monthArrayList);

                    monthArrayList.add(0, getString(R.string.today));
                    monthArrayList.add(1, getString(R.string.yesterday));


                    // Fills the list up to eight entries from the previous year. For example, in
                    // March (2) the list holds March, February, January, Today and Yesterday (5
                    // entries), so 3 more are added: December, November, October of last year.
                    int previousYearMonth = 8 - monthArrayList.size();
                    int k = 0;

                    // Counts down from December, the last index of the month array.
                    for (int i = 11; k < previousYearMonth; i--) {
                        try {
                            monthArrayList.add(this.month[i] + " " + (year - 1));
                        } catch (Exception e) {
                            try {
                                Crashlytics.logException(e);
                            } catch (Exception exe) {
                                Crashlytics.logException(exe);
                            }
                        }
                        k++;
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            {
                recyclerView = (RecyclerView) v.findViewById(R.id.topRecyclerView);
                LinearLayoutManager horizontalLayoutManager
                        = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,true);
                recyclerView.setLayoutManager(horizontalLayoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                // This local adapter shadows the transaction-list field of the same name.
                MonthRecyclerViewAdapter adapter = new MonthRecyclerViewAdapter(monthArrayList);
                recyclerView.setAdapter(adapter);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            pref = PreferenceManager.getDefaultSharedPreferences(mContext);
            // The saved dates are split on "-" into three parts and rejoined with slashes in the
            // same order. A value with fewer than three parts throws, which is logged, and that
            // field stays empty.
            transFromDate = pref.getString("trans_from_date", "");
            transToDate = pref.getString("trans_to_date", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // This fragment is the VolleyResponse, so every request made through it reports back to
        // onResult.
        request = new NetworkRequestClass(this, mContext);
        fromDateEditText = (EditText) v.findViewById(R.id.from_date_edit_text);
        fromDateEditText.setOnClickListener(this);
        toDateEditText = (EditText) v.findViewById(R.id.to_date_edit_text);
        toDateEditText.setOnClickListener(this);

        try {
            if (transFromDate != null && transFromDate.length() > 0) {
                String[] fromDate = transFromDate.split("-");
                fromDateEditText.setText(fromDate[0] + "/" + fromDate[1] + "/" + fromDate[2]);
            }

            if (transToDate != null && transToDate.length() > 0) {
                String[] fromDate = transToDate.split("-");
                toDateEditText.setText(fromDate[0] + "/" + fromDate[1] + "/" + fromDate[2]);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        transList = new ArrayList<>();
        transactionHistoryList = (ListView) v.findViewById(R.id.transaction_list);
        // The adapter is given transList itself, so clearing or appending to the list and then
        // notifying refreshes the rows.
        adapter = new WalletHistoryAdapter(mContext, transList);

        // The footer is added before setAdapter because ListView on older platform versions
        // rejects footers added after an adapter is set.
        progress = (ProgressBar) LayoutInflater.from(mContext).inflate(R.layout.progress_bar, null);

        transactionHistoryList.addFooterView(progress);

        transactionHistoryList.setAdapter(adapter);
        transactionHistoryList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // totalItemCount includes the footer, so this is true when the footer row comes
                // into view. The zero check skips the empty layout pass.
                if (((firstVisibleItem + visibleItemCount) == totalItemCount) && totalItemCount != 0) {
                    if (!flagLoading) {
                        // Set before the request so that repeated onScroll calls while at the
                        // bottom do not send duplicate page requests; onResult clears it again.
                        flagLoading = true;
                        hitAgentLedgerListService(numToSend, true);
                    }
                }
            }


        });

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stored here because the fetch method checks it and may be reached through
        // setUserVisibleHint before the fragment is attached.
        mContext = activity;
    }

    @Override
    public void onClick(View v) {

        try {
            if (v == fromDateEditText) {
                // Both picker listeners call the same updatedate, so this flag is the only thing
                // that tells it which field is being set.
                flagDate = 1;
                DatePickerDialog.OnDateSetListener dateDescription = new DatePickerDialog.OnDateSetListener() {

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


                // The picker opens on today's date.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(mContext, dateDescription, mYear, mMonth, mDay);

                dialog.show();


            }

            // Same flow as the from-date branch, with flagDate 2 so the picked date goes to the
            // to-date field.
            if (v == toDateEditText) {
                flagDate = 2;
                DatePickerDialog.OnDateSetListener dateDescription = new DatePickerDialog.OnDateSetListener() {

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


                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog dialog = new DatePickerDialog(mContext, dateDescription, mYear, mMonth, mDay);

                dialog.show();
            }

            if (v == backArrowImage) {
                try {

                    // The back arrow lives on the host toolbar and sends a back press to the
                    // activity.
                    mContext.onBackPressed();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
        catch (Exception e){
            Crashlytics.logException(e);
        }


    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.wallet_history_view, container, false);

        try {
            initViews(v);
        }
        catch (Exception e){
            Crashlytics.logException(e);
        }

        // Covers the case where the fragment became visible before its view existed; the fetch is
        // run again now that the fields and request object are ready.
        if (isLoaded)
            try {
                hitAgentLedgerListService(numToSend, false);
            }
            catch (Exception e){
                Crashlytics.logException(e);
            }


        return v;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        try {
            switch (item.getItemId()) {
                case android.R.id.home: {
                    // The home button closes the whole host activity.
                    mContext.finish();
                    break;
                }
            }
        }
        catch (Exception e){
            Crashlytics.logException(e);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResult(String result, String resultCode) {
        try {
            // Marked on every response, failures included, and the empty view is attached so an
            // empty result shows its message.
            isExecutePaid = true;
            transactionHistoryList.setEmptyView(emptyView);
            emptyView.setVisibility(View.VISIBLE);
        }
        catch (Exception e){
            Crashlytics.logException(e);
        }
        try {
            // Only wallet-history responses are handled; a null result leaves the footer spinner
            // as it is.
            if (resultCode == Constants.RESULT_CODE_URL_WALLET) {

                if (result != null) {
                    progress.setVisibility(View.GONE);

                    // The size is taken before appending so that a page with no new rows can be
                    // detected below.
                    int oldSize = transList.size();

                    WalletHistoryModel model = new Gson().fromJson(result, WalletHistoryModel.class);

                    // "FL" means failure. The logout code signs the user out and clears the task;
                    // any other failure empties the list and shows the server's description.
                    if (model.getResponseStatus().equalsIgnoreCase("FL")) {
                        try {
                            if (model.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE))
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            else {
                                transList.clear();
                                adapter.notifyDataSetChanged();
                                AlertManagerKt.showAlertDialog(mContext, "", model.getResponseDesc());
                            }
                        }
                        catch (Exception e){
                            Crashlytics.logException(e);
                        }
                    } else {
                        List<PgTransDtl> asset = new ArrayList<>();
                        asset = model.getPayload().getPgTransDtls();

                        // Each appended row also advances numToSend, so the next request's offset
                        // equals the number of rows held.
                        for (int i = 0; i < asset.size(); i++) {
                            transList.add(asset.get(i));
                            numToSend++;
                        }
                        adapter.notifyDataSetChanged();

                        // Paging reopens only if rows were added and isEof is "false". An empty
                        // page, or any other isEof value, leaves flagLoading true and stops
                        // further scroll fetches.
                        if (transList.size() != oldSize && model.getPayload().getIsEof().equalsIgnoreCase("false"))
                            flagLoading = false;
                    }
                }
            }
        }
        catch (Exception e){
            Crashlytics.logException(e);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fetches only on becoming visible and only until a response has arrived, so swiping back
        // to this page does not reload it.
        if (isVisibleToUser)
            if (!isExecutePaid) {
                isLoaded = true;
                try {
                    hitAgentLedgerListService(numToSend, false);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

    }


    /**
     * Called from either date picker and dispatched by flagDate. The month gets 1 added because
     * DatePicker months are zero-based.
     */
    public void updatedate(int year, int monthOfYear, int dayOfMonth) {
        try {
            if (flagDate == 1) {
                flagDate = 0;
                String showDate = (year + "/" + (monthOfYear + 1) + "/" + dayOfMonth);
                DateFormat inputFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                Date date = null;
                try {
                    // Parsing and reformatting pads the month and day to two digits, for example
                    // year/3/7 becomes year/03/07, so the text matches the pattern used in the
                    // comparisons below.
                    date = inputFormat.parse(showDate);
                    showDate = inputFormat.format(date);
                } catch (Exception e) {
                    Crashlytics.logException(e);

                }

                final String compareDate = showDate;

                // If the to-date is empty, the from-date is just stored. Otherwise a from-date
                // after the to-date is rejected with a toast and the field is left unchanged.
                if (toDateEditText.getText().toString().length() != 0) {
                    DateFormat inputFormat1 = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                    try {
                        if (date.after(inputFormat1.parse(toDateEditText.getText().toString()))) {
                            Toast.makeText(mContext, getString(R.string.from_to), Toast.LENGTH_LONG).show();
                        } else {
                            fromDateEditText.setText(compareDate);
                            if (toDateEditText.getText().toString().length() != 0) {
                                // A valid new range restarts the list: rows are dropped, the
                                // offset goes back to 0 and the first page is requested.
                                transList.clear();
                                numToSend = 0;
                                hitAgentLedgerListService(0,false);
                            }
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    fromDateEditText.setText(compareDate);
                }

            } else if (flagDate == 2) {
                flagDate = 0;

                String showDate = (year + "/" + (monthOfYear + 1) + "/" + dayOfMonth);
                DateFormat inputFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                Date date = null;
                try {
                    date = inputFormat.parse(showDate);
                    showDate = inputFormat.format(date);
                } catch (Exception e) {
                    Crashlytics.logException(e);

                }

                final String compareDate = showDate;

                // A to-date is accepted only after a from-date has been chosen; otherwise a toast
                // asks for the date and the field stays empty.
                if (fromDateEditText.getText().toString().length() != 0) {
                    DateFormat inputFormat1 = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);

                    try {
                        // A to-date before the from-date is rejected with a toast. Equal dates
                        // pass, because before() is false for the same day.
                        if (date.before(inputFormat1.parse(fromDateEditText.getText().toString()))) {
                            Toast.makeText(mContext, getString(R.string.to_from), Toast.LENGTH_LONG).show();
                        } else {
                            toDateEditText.setText(compareDate);
                            // As for the from-date, a valid range clears the rows, resets the
                            // offset and fetches the first page again.
                            transList.clear();
                            numToSend = 0;
                            hitAgentLedgerListService(0, false);
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    Toast.makeText(mContext, getString(R.string.select_date), Toast.LENGTH_LONG).show();
                }
            }
        }
        catch (Exception e){
            Crashlytics.logException(e);
        }

    }

}
