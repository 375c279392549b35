/*
 * Shows a paged list of recharge transactions for a date range picked with two date fields, above
 * which sits a horizontal strip of recent period labels. initViews wires the views, restores saved
 * dates from default preferences and attaches a scroll listener. hitAgentLedgerListService posts
 * the range and a record offset, and the reply reaches onResult, which appends records and decides
 * whether another page may be requested. The first load starts from setUserVisibleHint, and
 * onCreateView repeats it once that hint has set isLoaded. Picking a valid date in updatedate
 * clears the list and reloads from offset zero, while numToSend and flagLoading carry paging state
 * between the scroll listener, onResult and updatedate.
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
import spice.mudra.adapter.RechargeHistoryAdapter;
import spice.mudra.model.RechargeHistoryModel;
import spice.mudra.model.RechgTransDtl;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

/**
 * Serves as its own network callback through VolleyResponse and as the click listener for both
 * date fields and the toolbar back arrow.
 */
public class RechargeHistoryFragment extends Fragment implements VolleyResponse, View.OnClickListener {

    /**
     * Both fields hold yyyy/MM/dd text that updatedate parses and hitAgentLedgerListService sends
     * unchanged as dateFrom and dateTo.
     */
    EditText fromDateEditText;
    EditText toDateEditText;
    RechargeHistoryAdapter adapter;
    ProgressBar progress;
    TextView emptyView;
    TextView toolbarTitleText, walletBalance;
    ImageView walletIcon, backArrowImage;
    /**
     * Records which field the open date picker belongs to: 1 for from, 2 for to, and 0 once
     * updatedate has handled the pick.
     */
    int flagDate = 0;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and then followed
     * by notifyDataSetChanged rather than replaced.
     */
    List<RechgTransDtl> transList;
    /**
     * Count of records received so far, sent as recordNo so the next page starts after them.
     */
    int numToSend = 0;
    /**
     * Starts true, so scrolling cannot request a page until onResult reopens it after a page that
     * is not the last one.
     */
    boolean flagLoading = true;
    SharedPreferences pref;
    private String transFromDate = "";
    private String transToDate = "";
    private Toolbar mToolbar;
    View view;
    private RecyclerView recyclerView;
    /**
     * Indexed by the zero-based Calendar.MONTH value, so index 0 is the first month of the year.
     */
    private String[] month = {"January", "Febuary", "March", "April", "May",
            "June", "July", "August", "September", "October", "Novemeber",
            "December"};
    private ArrayList<String> monthArrayList = new ArrayList<>();
    ListView transactionHistoryList;
    NetworkRequestClass request;
    /**
     * isExecutePaid becomes true on the first response of any kind, and isLoaded marks that a
     * visible-hint load was attempted so onCreateView can repeat it.
     */
    private boolean isExecutePaid, isLoaded;
    private Activity mContext;

    /**
     * Builds the request from the shared URL params, the auth token, the stored agent id and the
     * current text of both date fields, so those fields must be set before a call.
     */
    public void hitAgentLedgerListService(int numToSend, boolean hitFlag) {
        try {
            HashMap<String, String> getParams = CommonUtility.getBasicUrlParams(mContext);
            getParams.put("token", CommonUtility.getAuth());
            getParams.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            getParams.put("dateFrom", fromDateEditText.getText().toString());
            getParams.put("dateTo", toDateEditText.getText().toString());
            // The offset is sent as a decimal string, for example 20 once twenty records have
            // arrived.
            getParams.put("recordNo", numToSend + "");
            // A fresh or reset load passes TRUE to makePostRequest, while a scroll-triggered page
            // passes FALSE and shows the list footer progress bar instead.
            if(!hitFlag) {
                request.makePostRequest(Constants.RECHARGE_URL_HISTORY, Boolean.TRUE, getParams, Constants.RESULT_CODE_URL_HISTORY);
            }else{
                progress.setVisibility(View.VISIBLE);
                request.makePostRequest(Constants.RECHARGE_URL_HISTORY, Boolean.FALSE, getParams, Constants.RESULT_CODE_URL_HISTORY);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void initViews(View mview) {
        progress = (ProgressBar) mview.findViewById(R.id.progress);
        mToolbar = (Toolbar) mview.findViewById(R.id.toolbar);
        mToolbar.setVisibility(View.GONE);
        view = mToolbar.getRootView();
        emptyView = (TextView) mview.findViewById(R.id.empty);
        toolbarTitleText = view.findViewById(R.id.title_text);
        toolbarTitleText.setText(R.string.recharge_history);
        walletIcon = view.findViewById(R.id.wallet_icon);
        walletBalance = view.findViewById(R.id.walet_balance);
        walletBalance.setVisibility(View.GONE);
        walletIcon.setVisibility(View.GONE);
        backArrowImage = view.findViewById(R.id.back_arrow);
        backArrowImage.setOnClickListener(this);
        try {
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
            monthArrayList.clear();
            /*Today, yesterday and the last six months, reaching into the previous year when needed.*/
            if (currentMonth >= 5) {
                try {
                    monthArrayList.add(getString(R.string.today));
                    monthArrayList.add(getString(R.string.yesterday));
                    for (int i = 0; i < 6; i++) {
                        try {
                            monthArrayList.add(month[currentMonth - i] + " " + currentYear);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
            // Earlier in the year the current year's months are collected oldest first, reversed
            // to newest first, and today and yesterday are put in front.
            if (currentMonth < 5) {
                try {
                    for (int i = 0; i <= currentMonth; i++) {
                        try {
                            monthArrayList.add(month[i] + " " + currentYear);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                    Collections.reverse(monthArrayList);
                    monthArrayList.add(0, getString(R.string.today));
                    monthArrayList.add(1, getString(R.string.yesterday));
                    // Pads the strip to eight labels with the previous year's months counting back
                    // from the last one; with currentMonth 2 there are five labels, so three are
                    // added for indexes 11, 10 and 9.
                    int deleteMonths = 8 - monthArrayList.size();
                    for (int i = 0; i < deleteMonths; i++) {
                        try {
                            monthArrayList.add(month[11 - i] + " " + (currentYear - 1));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
            recyclerView = (RecyclerView) mview.findViewById(R.id.topRecyclerView);
            // The last argument reverses the layout, so the first label, today, sits at the end
            // where a horizontal reversed list starts.
            LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, true);
            recyclerView.setLayoutManager(horizontalLayoutManagaer);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            MonthRecyclerViewAdapter myRecyclerViewAdapter = new MonthRecyclerViewAdapter(monthArrayList);
            recyclerView.setAdapter(myRecyclerViewAdapter);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        try {
            // Missing keys give an empty string, which the length checks below treat as no saved
            // date.
            transFromDate = pref.getString("trans_from_date", "");
            transToDate = pref.getString("trans_to_date", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        request = new NetworkRequestClass(this, mContext);
        fromDateEditText = (EditText) mview.findViewById(R.id.from_date_edit_text);
        fromDateEditText.setOnClickListener(this);
        toDateEditText = (EditText) mview.findViewById(R.id.to_date_edit_text);
        toDateEditText.setOnClickListener(this);
        try {
            // A saved value is expected to have three dash-separated parts, which are rejoined
            // with slashes to match the field format.
            if (transFromDate != null && transFromDate.length() > 0) {
                String[] separated = transFromDate.split("-");
                fromDateEditText.setText(separated[0] + "/" + separated[1] + "/" + separated[2]);
            }
            if (transToDate != null && transToDate.length() > 0) {
                String[] separated2 = transToDate.split("-");
                toDateEditText.setText(separated2[0] + "/" + separated2[1] + "/" + separated2[2]);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        transList = new ArrayList<RechgTransDtl>();
        transactionHistoryList = (ListView) mview.findViewById(R.id.transaction_list);
        adapter = new RechargeHistoryAdapter(mContext, transList);
        // progress is rebound here to the inflated footer, so every later visibility change in
        // this class affects the list footer rather than the layout's own progress view.
        progress = (ProgressBar) LayoutInflater.from(mContext).inflate(R.layout.progress_bar, null);
        // The footer is added before setAdapter, and it counts in totalItemCount that the scroll
        // listener sees.
        transactionHistoryList.addFooterView(progress);
        transactionHistoryList.setAdapter(adapter);
        transactionHistoryList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires when the last row, footer included, is on screen; the zero check keeps an
                // empty list from matching.
                if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
                    if (flagLoading == false) {
                        // The flag is set before the request so repeated scroll callbacks during
                        // the same load do not send duplicate page requests.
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
        // The activity is kept as the context for dialogs, preferences, requests and back
        // navigation.
        this.mContext = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            if (v == fromDateEditText) {
                // Set before the dialog opens so updatedate, which both listeners call, knows
                // which field to fill.
                flagDate = 1;
                DatePickerDialog.OnDateSetListener testDateListener = new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker arg0, int arg1, int arg2, int arg3) {
                        final Calendar c = Calendar.getInstance();
                        c.set(Calendar.MONTH, arg2);
                        c.set(Calendar.DAY_OF_MONTH, arg3);
                        c.set(Calendar.YEAR, arg1);
                        updatedate(arg1, arg2, arg3);
                    }
                };
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                // Each picker opens at today's date regardless of what the field already holds.
                new DatePickerDialog(mContext, testDateListener, mYear, mMonth, mDay).show();
            }
            if (v == toDateEditText) {
                flagDate = 2;
                DatePickerDialog.OnDateSetListener testDateListener = new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker arg0, int arg1, int arg2, int arg3) {
                        final Calendar c = Calendar.getInstance();
                        c.set(Calendar.MONTH, arg2);
                        c.set(Calendar.DAY_OF_MONTH, arg3);
                        c.set(Calendar.YEAR, arg1);
                        updatedate(arg1, arg2, arg3);
                    }
                };
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                new DatePickerDialog(mContext, testDateListener, mYear, mMonth, mDay).show();
            }
            if (v == backArrowImage) {
                try {
                    mContext.onBackPressed();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.recharge_history,container,false);
        try {
            initViews(mView);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // When the visible hint arrived before the views existed, the load is run again now that
        // the fields and request object are set up.
        if(isLoaded) {
            try {
                hitAgentLedgerListService(numToSend, false);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        return mView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            //noinspection SimplifiableIfStatement
            if (id == android.R.id.home) {
                // The home button ends the hosting activity, and the item is still passed to the
                // superclass.
                mContext.finish();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResult(String result, String responseCode) {
        try {
            // Any response, even an error, marks the first load as done so setUserVisibleHint does
            // not request it again.
            isExecutePaid = true;
            transactionHistoryList.setEmptyView(emptyView);
            emptyView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Only replies tagged with the history result code are handled, and a null body leaves
            // the list and flags unchanged.
            if (responseCode == Constants.RESULT_CODE_URL_HISTORY) {
                if (result != null) {
                    progress.setVisibility(View.GONE);
                    // The size before appending tells whether this page added anything.
                    int recSize = transList.size();
                    RechargeHistoryModel arl = new Gson().fromJson(result, RechargeHistoryModel.class);
                    // Any status other than FL, compared without case, counts as success and the
                    // payload records are appended.
                    if (!arl.getResponseStatus().equalsIgnoreCase("FL")) {
                        List<RechgTransDtl> translist = new ArrayList<>();
                        translist = arl.getPayload().getRechgTransDtls();
                        for (int i = 0; i < translist.size(); i++) {
                            transList.add(translist.get(i));
                            // numToSend grows by one per record, so a first page of 10 records
                            // makes the next recordNo 10.
                            numToSend = numToSend + 1;
                        }
                        adapter.notifyDataSetChanged();
                        // Paging reopens only when this page added rows and the payload says the
                        // end has not been reached; otherwise flagLoading stays true and scrolling
                        // requests nothing more.
                        if (transList.size() != recSize) {
                            if(arl.getPayload().getIsEof().equalsIgnoreCase("false")) {
                                flagLoading = false;
                            }
                        }
                    } else {
                        try {
                            // A failure whose response code matches the logout code signs the user
                            // out, while any other failure empties the list and shows the server's
                            // description.
                            boolean logout = arl.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE);
                            if (logout) {
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            } else {
                                transList.clear();
                                adapter.notifyDataSetChanged();
                                AlertManagerKt.showAlertDialog(mContext, "", arl.getResponseDesc());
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads the first page when the fragment becomes visible and no response has arrived yet,
        // and sets isLoaded so onCreateView repeats the call if the view is built afterwards.
        if(isVisibleToUser && !isExecutePaid) {
            isLoaded = true;
            try {
                hitAgentLedgerListService(numToSend, false);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Receives year, zero-based month and day from the picker and applies them to the field chosen
     * by flagDate.
     */
    public void updatedate(int arg1, int arg2, int arg3) {
        try {
            if (flagDate == 1) {
                flagDate = 0;
                // The month is shifted to one-based and the text is re-formatted through the
                // yyyy/MM/dd pattern to zero-pad it, so year Y with month index 2 and day 5
                // becomes Y/03/05.
                String mDate = arg1 + "/" + (arg2 + 1) + "/" + arg3;
                SimpleDateFormat fdate;
                Date enteredDate = null;
                fdate = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                try {
                    enteredDate = fdate.parse(mDate);
                    mDate = fdate.format(enteredDate);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                String fd = mDate;
                // When the to-date is empty the from-date is only stored, without loading, because
                // a range needs both ends.
                if (toDateEditText.getText().toString().length() != 0) {
                    Date cdate = null;
                    SimpleDateFormat cDate = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                    try {
                        cdate = cDate.parse(toDateEditText.getText().toString());
                        // A from-date after the to-date is rejected with a message, and an equal
                        // date passes.
                        if (enteredDate.after(cdate)) {
                            Toast.makeText(mContext, getString(R.string.from_to), Toast.LENGTH_LONG).show();
                        } else {
                            fromDateEditText.setText(fd);
                            if (toDateEditText.getText().toString().length() != 0) {
                                // A changed range restarts paging: the list is cleared, the offset
                                // is reset and the first page is requested.
                                transList.clear();
                                numToSend = 0;
                                hitAgentLedgerListService(0, false);
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    fromDateEditText.setText(fd);
                }
            } else if (flagDate == 2) {
                flagDate = 0;
                String mDate = arg1 + "/" + (arg2 + 1) + "/" + arg3;
                SimpleDateFormat fdate;
                Date enteredDate = null;
                fdate = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                try {
                    enteredDate = fdate.parse(mDate);
                    mDate = fdate.format(enteredDate);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                String td = mDate;
                // A to-date can only be chosen after a from-date, or else the user is asked to
                // select one.
                if (fromDateEditText.getText().toString().length() != 0) {
                    Date cdate = null;
                    SimpleDateFormat cDate = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                    try {
                        cdate = cDate.parse(fromDateEditText.getText().toString());
                        // A to-date earlier than the from-date is rejected, and the same day is
                        // accepted.
                        if (enteredDate.before(cdate)) {
                            Toast.makeText(mContext, getString(R.string.to_from), Toast.LENGTH_LONG).show();
                        } else {
                            toDateEditText.setText(td);
                            // As with the from-date, an accepted to-date clears the list, resets
                            // the offset and requests the first page of the new range.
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
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
