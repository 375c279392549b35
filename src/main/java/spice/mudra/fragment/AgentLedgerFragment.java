/*
 * Shows a paged ledger of the agent's transactions between two chosen dates, above a horizontal
 * strip of month labels. initViews wires the views and must run before any request, because
 * hitAgentLedgerListService reads the preferences, date fields and request object that initViews
 * creates; onCreateView calls initViews and then fetches the first page. Each reply comes back
 * through onResult, which appends rows, advances the record offset numToSend and clears
 * flagLoading only when more pages remain; the list's scroll listener then asks for the next page.
 * Picking a date in onClick's dialogs goes through updatedate, which checks the range and restarts
 * paging from record zero.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import spice.mudra.adapter.AgentLedgerCustomAdapter;
import spice.mudra.adapter.MonthRecyclerViewAdapter;
import spice.mudra.model.AgentLedgerResponseModel;
import spice.mudra.model.TransLedger;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

public class AgentLedgerFragment extends Fragment implements View.OnClickListener, VolleyResponse {
    SharedPreferences pref;
    private ArrayList<String> monthArrayList = new ArrayList<String>();
    private RecyclerView recyclerView;
    EditText fromDateEditText, toDateEditText;
    ImageView backArrowImage;
    /**
     * flagDate records which field's date dialog is open (1 for from, 2 for to, 0 for none) and is
     * read by updatedate; numToSend counts the rows received so far and is sent as recordNo, the
     * offset of the next page.
     */
    int flagDate = 0, numToSend = 0;
    /**
     * Blocks scroll-triggered loads while true. It starts true, so nothing pages until the first
     * reply reports more data, and it stays true after the last page.
     */
    boolean flagLoading = true;
    public boolean isExecutePaid;
    AgentLedgerCustomAdapter adapter;
    View view;
    private Activity mContext;
    private Toolbar mToolbar;
    /**
     * Month names indexed by Calendar.MONTH, where January is 0, used to build the labels in
     * initViews.
     */
    private String[] month = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    ProgressBar progress;
    TextView toolbarTitleText, walletBalance, emptyView;
    ImageView walletIcon;
    ListView transactionHistoryList;
    List<TransLedger> transList;
    NetworkRequestClass request;
    /**
     * Saved range read from preferences in dash-separated form and turned into slash-separated
     * text for the date fields.
     */
    private String transFromDate = "", transToDate = "";

    /**
     * Posts one ledger page request for the range now in the two date fields, starting at record
     * numToSend. hitFlag is true only for scroll-triggered paging, which also shows the footer
     * progress bar. The first load and range changes pass false, and the two cases pass opposite
     * Boolean flags to makePostRequest. The reply arrives in onResult under
     * RESULT_CODE_URL_AGENT_LEDGER.
     */
    public void hitAgentLedgerListService(int numToSend, boolean hitFlag) {
        try {
            HashMap<String, String> urlParams = CommonUtility.getBasicUrlParams(mContext);
            urlParams.put("token", CommonUtility.getAuth());
            urlParams.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            // Dates are sent as the slash-separated text shown in the fields, and an empty field
            // sends an empty string.
            urlParams.put("dateFrom", fromDateEditText.getText().toString());
            urlParams.put("dateTo", toDateEditText.getText().toString());
            urlParams.put("recordNo", "" + numToSend);

            if (!hitFlag) {
                request.makePostRequest(Constants.URL_AGENT_LEDGER, Boolean.TRUE, urlParams, Constants.RESULT_CODE_URL_AGENT_LEDGER);
            } else {
                // progress is the list footer at this point, because initViews reassigns the field
                // to it after first binding the layout's own bar.
                progress.setVisibility(View.VISIBLE);
                request.makePostRequest(Constants.URL_AGENT_LEDGER, Boolean.FALSE, urlParams, Constants.RESULT_CODE_URL_AGENT_LEDGER);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Binds the views, fills the month strip, restores the saved date range and attaches the list
     * adapter, footer and paging scroll listener. It needs mContext from onAttach, and it must
     * finish before hitAgentLedgerListService, which uses pref, request and the date fields set
     * here.
     */
    public void initViews(View mView) {
        progress = mView.findViewById(R.id.progress);
        mToolbar = mView.findViewById(R.id.toolbar);
        mToolbar.setVisibility(View.GONE);
        // The title, wallet and back-arrow views are looked up from the window's root view rather
        // than this fragment's layout, so they belong to the hosting screen.
        view = mToolbar.getRootView();

        emptyView = mView.findViewById(R.id.empty);
        toolbarTitleText = view.findViewById(R.id.title_text);
        toolbarTitleText.setText(getResources().getString(R.string.nav_item_transac_history));
        walletIcon = view.findViewById(R.id.wallet_icon);
        walletBalance = view.findViewById(R.id.walet_balance);
        walletBalance.setVisibility(View.GONE);
        walletIcon.setVisibility(View.GONE);
        backArrowImage = view.findViewById(R.id.back_arrow);

        backArrowImage.setOnClickListener(this);

        try {
            int year = Calendar.getInstance().get(Calendar.YEAR);
            // Zero-based month, with January as 0; it decides whether six months back stay within
            // the current year.
            int diff = Calendar.getInstance().get(Calendar.MONTH);
            if (diff >= 5) {
                // the last six months all fall in the current year
                try {
                    monthArrayList.add(getResources().getString(R.string.today));
                    monthArrayList.add(getResources().getString(R.string.yesterday));
                    // Example: in August diff is 7, giving August, July, June, May, April and
                    // March of this year, for eight labels with Today and Yesterday.
                    for (int i = 0; i < 6; i++) {
                        try {
                            monthArrayList.add(month[diff - i] + " " + year);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
            if (diff < 5) {
                // current year's months first, the rest is filled from the previous year
                try {
                    // Example: in March diff is 2, so January to March are added, then reversed to
                    // March, February, January.
                    for (int i = 0; i <= diff; i++) {
                        try {
                            monthArrayList.add(month[i] + " " + year);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }

                    Collections.reverse(monthArrayList);
                    // Today and Yesterday are inserted after the reverse so they stay at the
                    // front.
                    monthArrayList.add(0, "Today");
                    monthArrayList.add(1, "Yesterday");
                    // Tops the strip up to eight labels. In the March example the size is 5, so
                    // December, November and October of the previous year are appended.
                    int more = 8 - monthArrayList.size();
                    for (int i = 0; i < more; i++) {
                        try {
                            monthArrayList.add(month[11 - i] + " " + (year - 1));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
            recyclerView = mView.findViewById(R.id.topRecyclerView);
            // reverseLayout is true, so item 0 (Today) is placed at the end edge and older months
            // follow toward the start.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, true);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            MonthRecyclerViewAdapter mAdapter = new MonthRecyclerViewAdapter(monthArrayList);
            recyclerView.setAdapter(mAdapter);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        try {
            // Empty strings mean no saved range, and the fields then stay blank.
            transFromDate = pref.getString("trans_from_date", "");
            transToDate = pref.getString("trans_to_date", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        request = new NetworkRequestClass(this, mContext);
        fromDateEditText = mView.findViewById(R.id.from_date_edit_text);
        fromDateEditText.setOnClickListener(this);
        toDateEditText = mView.findViewById(R.id.to_date_edit_text);
        toDateEditText.setOnClickListener(this);

        try {
            if (null != transFromDate && transFromDate.length() > 0) {
                // Expects three dash-separated parts. Fewer make the indexing throw; the catch
                // below logs it, and both fields keep their previous text.
                String[] splitDate = transFromDate.split("-");
                fromDateEditText.setText(splitDate[0] + "/" + splitDate[1] + "/" + splitDate[2]);
            }

            if (null != transToDate && transToDate.length() > 0) {
                String[] splitDate = transToDate.split("-");
                toDateEditText.setText(splitDate[0] + "/" + splitDate[1] + "/" + splitDate[2]);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        transList = new ArrayList<>();
        transactionHistoryList = mView.findViewById(R.id.transaction_list);
        adapter = new AgentLedgerCustomAdapter(mContext, transList);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // The footer layout's root must be a ProgressBar for the cast below. It replaces the
        // progress field, so later paging shows this footer rather than the layout's bar.
        View view_s = inflater.inflate(R.layout.progress_bar, null);
        progress = (ProgressBar) view_s;
        // The footer is added before setAdapter so the list wraps the adapter together with its
        // footer from the start.
        transactionHistoryList.addFooterView(view_s);
        transactionHistoryList.setAdapter(adapter);
        transactionHistoryList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // True when the last visible position reaches the item count, which includes the
                // footer; the zero check skips callbacks made before anything is laid out.
                if ((firstVisibleItem + visibleItemCount) == totalItemCount && totalItemCount != 0) {
                    try {
                        // Setting flagLoading before the request stops repeated scroll callbacks
                        // from sending duplicate page requests until onResult clears it. Example:
                        // a first page of 20 rows leaves numToSend at 20, so this asks for
                        // recordNo 20.
                        if (flagLoading == false) {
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
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for dialogs, preferences, toasts and back navigation; initViews and the click
        // handlers need it to be set before onCreateView.
        mContext = activity;
    }

    @Override
    public void onClick(View v) {

        try {

            if (v == fromDateEditText) {
                flagDate = 1;
                DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

                    // when dialog box is closed, below method will be called.
                    public void onDateSet(DatePicker view, int selectedYear,
                                          int selectedMonth, int selectedDay) {

                        Calendar c2 = Calendar.getInstance();
                        c2.set(Calendar.MONTH, selectedMonth);
                        c2.set(Calendar.DAY_OF_MONTH, selectedDay);
                        c2.set(Calendar.YEAR, selectedYear);
                        // The month arrives zero-based and is passed on unchanged; updatedate adds
                        // one.
                        updatedate(selectedYear, selectedMonth, selectedDay);

                    }
                };

                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dialog = new DatePickerDialog(mContext, datePickerListener, mYear, mMonth, mDay);
                dialog.show();

            }

            if (v == toDateEditText) {
                flagDate = 2;
                DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

                    // when dialog box is closed, below method will be called.
                    public void onDateSet(DatePicker view, int selectedYear,
                                          int selectedMonth, int selectedDay) {
                        Calendar c2 = Calendar.getInstance();
                        c2.set(Calendar.MONTH, selectedMonth);
                        c2.set(Calendar.DAY_OF_MONTH, selectedDay);
                        c2.set(Calendar.YEAR, selectedYear);
                        updatedate(selectedYear, selectedMonth, selectedDay);
                    }
                };
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dialog = new DatePickerDialog(mContext, datePickerListener, mYear, mMonth, mDay);
                dialog.show();
            }
            if (v == backArrowImage) {
                try {
                    mContext.onBackPressed();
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
    public View onCreateView(LayoutInflater mInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = mInflater.inflate(R.layout.transaction_history, container, false);
        try {
            // A failure in initViews is only logged. The request below still runs, and its own try
            // catches errors from any views left unset.
            initViews(mView);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // First page: on a fresh fragment numToSend is still 0 here.
            hitAgentLedgerListService(numToSend, false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return mView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem mItem) {
        try {
            int id = mItem.getItemId();
            // The toolbar home button finishes the whole host activity, not just this fragment.
            if (id == android.R.id.home) {
                mContext.finish();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return super.onOptionsItemSelected(mItem);
    }

    @Override
    public void onResult(String result, String resultCode) {
        try {
            isExecutePaid = true;
            transactionHistoryList.setEmptyView(emptyView);
            // Forced visible on every reply, whether or not rows arrive.
            emptyView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            if (resultCode == Constants.RESULT_CODE_URL_AGENT_LEDGER || resultCode == Constants.RESULT_SENDER_LEDGER) {
                if (result != null) {
                    progress.setVisibility(View.GONE);
                    // Size before appending, compared below to tell whether this page added
                    // anything.
                    int previousListSize = transList.size();
                    AgentLedgerResponseModel agentLedgerResponseModel = new Gson().fromJson(result, AgentLedgerResponseModel.class);

                    // Any status other than FL, compared without case, is treated as success.
                    if (!agentLedgerResponseModel.getResponseStatus().equalsIgnoreCase("FL")) {

                        List<TransLedger> mTransList = new ArrayList<>();

                        mTransList = agentLedgerResponseModel.getPayload().getTransLedger();

                        for (int i = 0; i < mTransList.size(); i++) {
                            transList.add(mTransList.get(i));
                            // numToSend counts every row received, so it is the offset for the
                            // next page.
                            numToSend++;
                        }
                        adapter.notifyDataSetChanged();
                        //if not last, then only false
                        if (transList.size() != previousListSize && agentLedgerResponseModel.getPayload().getIsEof().equalsIgnoreCase("false")) {
                            // Paging resumes only if this page added rows and the isEof text is
                            // false. An empty page or an end flag keeps loading blocked until a
                            // new range resets it.
                            flagLoading = false;
                        }

                    } else {
                        try {
                            String code = agentLedgerResponseModel.getResponseCode();
                            // A logout response code ends the session; any other failure empties
                            // the list and shows the response description.
                            if (code.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                KotlinCommonUtilityKt.logoutWithClearTask(AgentLedgerFragment.this, "", "", "", false);
                            } else {
                                transList.clear();
                                adapter.notifyDataSetChanged();
                                AlertManagerKt.showAlertDialog(AgentLedgerFragment.this, "", agentLedgerResponseModel.getResponseDesc());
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

    public boolean isLoaded;

    /**
     * Applies a picked date to the field named by flagDate, resetting flagDate to 0 first. A pick
     * is rejected with a toast when it would put from after to; equal dates pass because the
     * checks are strict. When both fields end up set, the rows and paging state are cleared and
     * the first page is requested again.
     */
    public void updatedate(int selectedYear, int selectedMonth, int selectedDay) {

        try {
            if (flagDate == 1) {
                flagDate = 0;
                // The month is zero-based, hence the +1. The parse and format below pad the parts,
                // so month index 2 and day 5 become 03 and 05.
                String dtStart = "" + selectedYear + "/" + (selectedMonth + 1) + "/" + selectedDay;
                SimpleDateFormat format = new SimpleDateFormat(
                        "yyyy/MM/dd", Locale.ENGLISH);
                Date date = null;
                try {
                    // If parsing fails, date stays null and the comparison below throws into its
                    // catch, leaving the field unchanged.
                    date = format.parse(dtStart);
                    dtStart = format.format(date);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // With no to-date yet, the from-date is only stored; no request is made until a
                // full range exists.
                if (toDateEditText.getText().toString().length() != 0) {

                    SimpleDateFormat myFormat = new SimpleDateFormat(
                            "yyyy/MM/dd", Locale.ENGLISH);
                    try {
                        Date date2 = myFormat.parse(toDateEditText.getText()
                                .toString());

                        if (date.after(date2)) {

                            Toast.makeText(mContext,
                                    getResources().getString(R.string.from_to),
                                    Toast.LENGTH_LONG).show();

                        } else {
                            fromDateEditText.setText(dtStart);
                            if (toDateEditText.getText().toString().length() != 0) {
                                // Clears the rows, re-arms the loading guard and resets the
                                // offset, so the new range loads from record 0.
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
                    fromDateEditText.setText(dtStart);
                }
            } else if (flagDate == 2) {
                flagDate = 0;
                String dtStart = "" + selectedYear + "/" + (selectedMonth + 1) + "/" + selectedDay;

                SimpleDateFormat format = new SimpleDateFormat(
                        "yyyy/MM/dd", Locale.ENGLISH);
                Date date = null;
                try {
                    date = format.parse(dtStart);
                    dtStart = format.format(date);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                // A to-date needs a from-date first; otherwise a toast is shown and the to field
                // keeps its text.
                if (fromDateEditText.getText().toString().length() != 0) {

                    SimpleDateFormat myFormat = new SimpleDateFormat(
                            "yyyy/MM/dd", Locale.ENGLISH);
                    try {
                        Date date2 = myFormat.parse(fromDateEditText.getText()
                                .toString());
                        // Rejects a to-date earlier than the from-date.
                        if (date.before(date2)) {

                            Toast.makeText(mContext,
                                    getResources().getString(R.string.to_from),
                                    Toast.LENGTH_LONG).show();
                        } else {
                            toDateEditText.setText(dtStart);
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
                    Toast.makeText(mContext, getResources().getString(R.string.select_date),
                            Toast.LENGTH_LONG).show();

                }

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
