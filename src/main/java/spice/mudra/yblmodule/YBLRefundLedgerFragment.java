/*
 * Shows a sender's failed money-transfer transactions so they can be picked for refund, loading
 * them from the sender-history service over a date range. The first load runs when the fragment
 * becomes visible (or when its views are built after that), asking for the last month up to today.
 * The user can then choose from and to dates in date pickers, which clears the list and asks again
 * for the chosen range. Each response is parsed with Gson, and only rows whose status is FAILED
 * are added to the list shared with the adapter. When a refund completes, the adapter calls back
 * so the host activity can refresh the balance.
 */
package spice.mudra.yblmodule;

import android.app.DatePickerDialog;
import android.content.Context;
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

import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.yblmodels.YBLHistorySenderModel;
import spice.mudra.yblmodels.YBLTxnDetail;

public class YBLRefundLedgerFragment extends Fragment implements View.OnClickListener, VolleyResponse, YBLSenderLedgerCustomAdapter.RefundInterface {

    /**
     * Set on the first response of any kind, so later visibility changes do not repeat the initial
     * request.
     */
    private boolean isExecutePaid;
    private Context mContext;
    /**
     * Tells updatedate which field the picked date is for: 1 for the from date, 2 for the to date,
     * 0 once handled.
     */
    int flagDate = 0;

    /**
     * Running count of every transaction row received, failed or not; it is passed as the first
     * argument of each request.
     */
    int numToSend = 0;

    /**
     * Gate for the scroll listener: a new page is requested only while this is false, and it is
     * set true before requesting so repeated scroll events do not send duplicates.
     */
    boolean flagLoading = true;
    ProgressBar progress;
    //For adding value in month array
    private String[] month = {"January", "Febuary", "March", "April", "May", "June", "July", "August", "September", "October", "Novemeber", "December"};
    /**
     * Filled by initViews with Today, Yesterday and six month-year labels.
     */
    private ArrayList<String> monthArrayList = new ArrayList<>();

    /**
     * Today as dd-MM-yyyy, set in onCreateView.
     */
    String currentDate = "";
    /**
     * Default start of the initial range; onCreateView replaces it with the date one month before
     * today.
     */
    String previousDate = "01-01-2017";

    /**
     * Runs the initial request the first time the page is shown and no result has arrived yet.
     * isLoaded records that this happened so initViews can send the request again if the views did
     * not exist yet.
     */
    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !isExecutePaid) {


            isLoaded = true;
            try {
                hitAgentLedgerListServicePreviousDate(numToSend, false, currentDate, previousDate);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }


    /**
     * Requests sender history for the dates currently typed in the two date fields. Agent ids and
     * client id come from the default shared preferences (empty string when absent) and the sender
     * mobile from YBLSenderLedger. The response arrives in onResult because this fragment is
     * passed as the listener. With flagProgress true the progress bar is shown first; the request
     * itself is the same in both branches.
     */
    public void hitAgentLedgerListService(int numTo, boolean flagProgress) {
        try {
            HashMap<String, Object> paramsObj = CommonUtility.getBasicUrlParamsJson(mContext);
            paramsObj.put("token", CommonUtility.getAuth());
            paramsObj.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            paramsObj.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_agent_id", ""));
            paramsObj.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            paramsObj.put("senderMobile", YBLSenderLedger.senderMobile);


            paramsObj.put("fromDate", fromDateEditText.getText().toString());
            paramsObj.put("toDate", toDateEditText.getText().toString());


            AEPSNetworkRequestClass aepsnrc = new AEPSNetworkRequestClass(this, mContext);
            if (!flagProgress) {
                aepsnrc.makePostRequestObjetMap(Constants.YBL_SENDER_HISTORY,
                        Boolean.TRUE, paramsObj, Constants.YBL_RESULT_SENDER_HISTORY,"");
            } else {
                progress.setVisibility(View.VISIBLE);
                aepsnrc.makePostRequestObjetMap(Constants.YBL_SENDER_HISTORY,
                        Boolean.TRUE, paramsObj, Constants.YBL_RESULT_SENDER_HISTORY,"");

            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Same request as hitAgentLedgerListService but with dates given by the caller instead of the
     * text fields. The request's fromDate takes the toDate argument and its toDate takes the
     * fromDate argument; callers pass currentDate then previousDate, so the request runs from one
     * month back up to today.
     */
    public void hitAgentLedgerListServicePreviousDate(int numTo, boolean flagProgress,String fromDate,String toDate) {
        try {
            HashMap<String, Object> paramsObj = CommonUtility.getBasicUrlParamsJson(mContext);
            paramsObj.put("token", CommonUtility.getAuth());
            paramsObj.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            paramsObj.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_agent_id", ""));
            paramsObj.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            paramsObj.put("senderMobile",YBLSenderLedger.senderMobile);


            paramsObj.put("fromDate", toDate);
            paramsObj.put("toDate",fromDate);


            AEPSNetworkRequestClass aepsnrc = new AEPSNetworkRequestClass(this, mContext);
            if (!flagProgress) {
                aepsnrc.makePostRequestObjetMap(Constants.YBL_SENDER_HISTORY,
                        Boolean.TRUE, paramsObj, Constants.YBL_RESULT_SENDER_HISTORY,"");
            } else {
                progress.setVisibility(View.VISIBLE);
                aepsnrc.makePostRequestObjetMap(Constants.YBL_SENDER_HISTORY,
                        Boolean.TRUE, paramsObj, Constants.YBL_RESULT_SENDER_HISTORY,"");

            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Views and data below are bound in initViews, which onCreateView calls.
     */
    SharedPreferences pref;
    ListView transactionHistoryList;
    EditText fromDateEditText, toDateEditText;
    ImageView backArrowImage;
    TextView toolbarTitleText, walletBalance, emptyView;
    ImageView walletIcon;

    /**
     * Backing list of the adapter; onResult appends to it and updatedate clears it, each followed
     * by notifyDataSetChanged.
     */
    List<YBLTxnDetail> transList;

    View view;
    private Toolbar mToolbar;
    YBLSenderLedgerCustomAdapter adapter;


    /**
     * Binds the views, builds the month labels, wires the date fields and the list, and sends the
     * initial request if visibility was already reported.
     */
    public void initViews(View v) {

        progress = (ProgressBar) v.findViewById(R.id.progress);
        mToolbar = (Toolbar) v.findViewById(R.id.toolbar);
        // The fragment's own toolbar is hidden; the title, wallet views and back arrow are looked
        // up in the root view that holds it instead.
        mToolbar.setVisibility(View.GONE);
        view = mToolbar.getRootView();
        emptyView = (TextView) v.findViewById(R.id.empty);
        toolbarTitleText = (TextView) view.findViewById(R.id.title_text);
        toolbarTitleText.setText(R.string.sender_led);
        walletIcon = (ImageView) view.findViewById(R.id.wallet_icon);
        walletBalance = (TextView) view.findViewById(R.id.walet_balance);
        walletBalance.setVisibility(View.GONE);
        walletIcon.setVisibility(View.GONE);
        backArrowImage = (ImageView) view.findViewById(R.id.back_arrow);
        backArrowImage.setOnClickListener(this);
        try {
            int yearCurrent = Calendar.getInstance().get(Calendar.YEAR);
            int monthCurr = Calendar.getInstance().get(Calendar.MONTH);
            try {
                // Month is zero-based, so 5 or more means June onward, where six months back stay
                // in the current year. For example, August (7) gives Today, Yesterday, then August
                // down to March of this year.
                if (monthCurr >= 5) {
                    try {
                        monthArrayList.add(getString(R.string.today));
                        monthArrayList.add(getString(R.string.yesterday));
                        for (int i = 0; i < 6; i++) {
                            try {
                                monthArrayList.add(month[monthCurr - i] + " " + yearCurrent);
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }

            // Before June, the months of this year so far are added from January, reversed to
            // newest first, then Today and Yesterday are put in front. The list is padded to eight
            // entries with December, November and earlier of the previous year. For March (2):
            // March, February, January, then three slots left, so December, November and October
            // of last year.
            if (monthCurr < 5) {
                try {
                    for (int i = 0; i <= monthCurr; i++) {
                        try {
                            monthArrayList.add(month[i] + " " + yearCurrent);
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }
                    Collections.reverse(monthArrayList);
                    monthArrayList.add(0, "Today");
                    monthArrayList.add(1, "Yesterday");
                    // Fill up with months of the previous year
                    int nonMonCount = 8 - monthArrayList.size();
                    for (int i = 0; i < nonMonCount; i++) {
                        try {
                            monthArrayList.add(month[11 - i] + " " + (yearCurrent - 1));
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }

                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        pref = PreferenceManager.getDefaultSharedPreferences(getActivity());

        fromDateEditText = (EditText) v.findViewById(R.id.from_date_edit_text);
        fromDateEditText.setOnClickListener(this);


        toDateEditText = (EditText) v.findViewById(R.id.to_date_edit_text);
        toDateEditText.setOnClickListener(this);
        try {
            fromDateEditText.setHint("DD-MM-YYYY");
            toDateEditText.setHint("DD-MM-YYYY");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        transList = new ArrayList<>();
        transactionHistoryList = (ListView) v.findViewById(R.id.transaction_list);
        adapter = new YBLSenderLedgerCustomAdapter(mContext, transList,YBLSenderLedger.senderMobile,this);
        // The inflated footer progress bar replaces the progress reference taken from the layout
        // above, so later show and hide calls act on the footer.
        View footerView = progress = (ProgressBar) LayoutInflater.from(mContext).inflate(R.layout.progress_bar, null);
        transactionHistoryList.addFooterView(footerView);
        transactionHistoryList.setAdapter(adapter);
        transactionHistoryList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView arg0, int arg1) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // True when the last row is on screen and the list is not empty; this is the point
                // to ask for more.
                if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
                    if (!flagLoading) {
                        flagLoading = true;
                       hitAgentLedgerListService(numToSend, true);
                    }
                }
            }
        });
        // Covers the case where setUserVisibleHint ran before the views existed.
        if (isLoaded) {
            try {
                hitAgentLedgerListServicePreviousDate(numToSend, false,currentDate, previousDate);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for preferences, network requests, dialogs and the refund callback cast.
        mContext = context;
    }

    @Override
    public void onClick(View view) {
        try {
            // Both fields open a date picker set to today; flagDate records which one was tapped
            // so updatedate knows where the result goes.
            if (view == fromDateEditText) {
                flagDate = 1;
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override

                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar myCalendar = Calendar.getInstance();
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        myCalendar.set(Calendar.YEAR, year);
                        updatedate(year, monthOfYear, dayOfMonth);
                    }
                };
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(mContext, date, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }

            if (view == toDateEditText) {
                flagDate = 2;
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar myCalendar = Calendar.getInstance();
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        myCalendar.set(Calendar.YEAR, year);
                        updatedate(year, monthOfYear, dayOfMonth);
                    }
                };
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(mContext, date, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Handles a picked date. The date is first built unpadded, then parsed and formatted back as
     * dd-MM-yyyy; for example day 5 with month index 2 gives 5-3 and the year, and comes out as
     * 05-03 and the year. If parsing fails, the unpadded string is kept.
     */
    public void updatedate(int yr, int mon, int day) {
        try {
            if (flagDate == 1) {
                flagDate = 0;
                String userSelcetedDate = day + "-" + (mon + 1) + "-" + yr;
                DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                Date date = null;
                try {
                    date = dateFormat.parse(userSelcetedDate);
                    String startDate = dateFormat.format(date);
                    userSelcetedDate = startDate;
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
                // A from date is checked against an existing to date. A later from date is
                // rejected with a toast and the field is not changed. Otherwise the field is set,
                // the list is cleared and the range is requested again. With no to date yet, the
                // field is only filled.
                if (toDateEditText.getText().toString().length() != 0) {
                    DateFormat endDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    Date endDate = null;
                    try {
                        endDate = endDateFormat.parse(toDateEditText.getText().toString());
                        if (date.after(endDate)) {
                            Toast.makeText(mContext, getString(R.string.from_to), Toast.LENGTH_LONG).show();
                        } else {
                            fromDateEditText.setText(userSelcetedDate);
                            if (toDateEditText.getText().toString().length() != 0) {
                                transList.clear();
                                adapter.notifyDataSetChanged();
                                 hitAgentLedgerListService(0, false);
                            }
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                } else {
                    fromDateEditText.setText(userSelcetedDate);
                }
            } else if (flagDate == 2) {
                flagDate = 0;
                String userSelcetedDate = day + "-" + (mon + 1) + "-" + yr;
                DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                Date date = null;
                try {
                    date = dateFormat.parse(userSelcetedDate);
                    String endDate = dateFormat.format(date);
                    userSelcetedDate = endDate;
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
                if (fromDateEditText.getText().toString().length() != 0) {
                    DateFormat startDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    Date startDate = null;
                    try {
                        startDate = startDateFormat.parse(fromDateEditText.getText().toString());
                        if (date.before(startDate)) {
                            Toast.makeText(mContext, getString(R.string.to_from), Toast.LENGTH_LONG).show();
                        } else {
                            toDateEditText.setText(userSelcetedDate);
                            transList.clear();
                            adapter.notifyDataSetChanged();
                             hitAgentLedgerListService(0, false);
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                } else {
                    Toast.makeText(mContext, getString(R.string.select_date), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.ybl_transaction_history, container, false);

        try {
             // Today formatted with the default locale, used as the end of the first request's
             // range.
             currentDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // One calendar month before today. For example, the 15th of June gives the 15th of
            // May, used as the start of the first range.
            Calendar calendar2 = Calendar.getInstance();
            calendar2.add(Calendar.MONTH, -1);
            previousDate = String.valueOf(new SimpleDateFormat("dd-MM-yyyy").format(calendar2.getTime()));
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        try {
            // Builds the views only after both dates are set, since initViews may send the first
            // request with them.
            initViews(v);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        return v;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles each network response. The empty view is attached first, so an empty list shows it.
     */
    @Override
    public void onResult(String result, String tag) {
        isExecutePaid = true;
        try {
            transactionHistoryList.setEmptyView(emptyView);
            emptyView.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        try {
            // Only sender-history results are processed; others are ignored after the empty view
            // is set.
            if (tag == Constants.YBL_RESULT_SENDER_HISTORY) {
                if (result != null) {
                    try {
                        // Hides the progress bar once a response body is present.
                        progress.setVisibility(View.GONE);
                        int sizeList = transList.size();
                        try {
                            YBLHistorySenderModel bean = new Gson().fromJson(result, YBLHistorySenderModel.class);
                            // Any status other than FL counts as success. The payload's rows are
                            // appended without clearing first, so pages add up in the list.
                            if (!bean.getResponseStatus().equalsIgnoreCase("FL")) {
                                List<YBLTxnDetail> newTransList = new ArrayList<>();
                                newTransList = bean.getPayload().getTxnDetails();


                                // Only failed transactions are listed for refund
                                for (int i = 0; i < newTransList.size(); i++) {
                                    if (newTransList.get(i).getTransStatus().equalsIgnoreCase("FAILED")) {
                                        transList.add(newTransList.get(i));
                                    }
                                    numToSend++;
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                try {
                                    // The logout response code signs the user out and stops. Any
                                    // other failure clears the list and shows the service's
                                    // description in an alert.
                                    if (bean.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                        KotlinCommonUtilityKt.logoutWithClearTask(YBLRefundLedgerFragment.this,"","","",false);
                                        return;
                                    }
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                    return;
                                }
                                transList.clear();
                                adapter.notifyDataSetChanged();
                                AlertManagerKt.showAlertDialog(YBLRefundLedgerFragment.this,"", bean.getResponseDesc());
                            }

                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }
            }
        } catch (Exception ex) {
            try {
                Crashlytics.logException(ex);
            }
            catch (Exception e){
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Set when the page first becomes visible; read by initViews.
     */
    private boolean isLoaded;
    /**
     * Called by the adapter after a refund. It casts the host context to YBLSenderLedger, so the
     * fragment must be hosted by that activity, and asks it to update the balance.
     */
    @Override
    public void refundListener() {
        ((YBLSenderLedger) mContext).updateBalance();
    }
}
