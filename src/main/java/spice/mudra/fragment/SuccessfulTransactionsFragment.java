/*
 * Lists mPOS transaction details for the agent in a ListView, loading them page by page from the
 * "mpos/trans/dtls" endpoint for the dates in the from and to fields. onCreateView prepares
 * preferences and the request helper before initViews, which binds the views, builds month labels
 * and sends the first request at offset zero. Each successful response in onResult appends records
 * and advances numToSend, the offset of the next page. Scrolling to the bottom requests that page,
 * and flagLoading keeps a second request from starting while one is pending. Choosing a valid date
 * through updatedate clears the list and reloads it from offset zero.
 */
package spice.mudra.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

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

import spice.mudra.EKYCModule.CheckInternetConnection;
import spice.mudra.EKYCModule.CommonUtility;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.adapter.MPOSAllTransactions;
import spice.mudra.application.MudraApplication;
import spice.mudra.model.LoginResponseModel;
import spice.mudra.ekycmodels.MPOSModel;
import spice.mudra.ekycmodels.MPOSTransDtl;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

public class SuccessfulTransactionsFragment extends Fragment implements VolleyResponse, View.OnClickListener {
    LoginResponseModel responseModelLogin;
    Context mContext;
    ListView transactionHistoryList;
    ProgressBar progress;
    TextView emptyView;
    List<MPOSTransDtl> transList;
    MPOSAllTransactions adapter;
    /**
     * flagLoading starts true, so scrolling sends nothing until a response adds records and
     * reports that the end has not been reached.
     */
    boolean flagLoading = true, isUserVisible;
    /**
     * numToSend counts the records received since the last reset and is sent as recordNo. flagDate
     * is 1 or 2 after a from or to field is tapped, and updatedate sets it back to 0.
     */
    private int numToSend = 0, flagDate = 0;
    EditText fromDateEditText, toDateEditText;
    private boolean isExecutePaid;
    CustomDialogNetworkRequest request;
    SharedPreferences pref;
    EditText aid_no;
    LinearLayout aadhaar_lay;
    /**
     * Indexed by the Calendar.MONTH value, from 0 for the first entry to 11 for the last.
     */
    private String month[] = {"January", "Febuary", "March", "April", "May", "June", "July", "August", "September", "October", "Novemeber", "December"};
    private ArrayList<String> monthArrayList = new ArrayList<>();
    Boolean isLoaded = false;

    public SuccessfulTransactionsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

    }

    /**
     * pref and request must exist before initViews runs, because initViews ends by sending the
     * first request through request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.ekyc_history, container, false);
        pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        request = new CustomDialogNetworkRequest(this, mContext);
        initViews(v);
        return v;
    }

    /**
     * Stores the login response only when it is not null, so a null argument keeps the earlier
     * value.
     */
    public void getResponse(LoginResponseModel responseModelLogin) {
        if (responseModelLogin != null) {
            try {
                this.responseModelLogin = responseModelLogin;
            } catch (Exception ex) {

            }

        }

    }

    public void initViews(View v) {
        try {
            transList = new ArrayList<MPOSTransDtl>();
            emptyView = v.findViewById(R.id.empty);
            transactionHistoryList = v.findViewById(R.id.transaction_list);
            aid_no = v.findViewById(R.id.aid_no);
           aadhaar_lay = v.findViewById(R.id.aadhaar_lay);

            // The progress bar is added as a list footer; onResult hides it, and it is shown again
            // only when a scroll page is requested.
            progress = (ProgressBar) LayoutInflater.from(mContext).inflate(R.layout.progress_bar, null);
                adapter = new MPOSAllTransactions(mContext, transList);
            transactionHistoryList.addFooterView(progress);
            transactionHistoryList.setAdapter(adapter);
             aadhaar_lay.setVisibility(View.GONE);
            fromDateEditText = (EditText) v.findViewById(R.id.from_date_edit_text);
            fromDateEditText.setOnClickListener(this);
            toDateEditText = (EditText) v.findViewById(R.id.to_date_edit_text);
            toDateEditText.setOnClickListener(this);
            transactionHistoryList.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView absListView, int i) {
                }

                @Override
                public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Fires when the last item, footer included, is on screen and the list is not
                    // empty. Setting flagLoading before the request stops later scroll callbacks
                    // from sending the same offset again.
                    if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
                        if (!flagLoading) {
                            flagLoading = true;
                            if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                                requestLedgerPage(getNumToSend(), true);
                            } else {
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();

                            }
                        }
                    }
                }
            });
        } catch (Exception e) {

        }

        // Month labels: today, yesterday and the recent months
        try {

            int year = Calendar.getInstance().get(Calendar.YEAR);
            int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
            // From June onward (index 5 and above) the list is today, yesterday and six months
            // counting back from the current one, all in the current year, for eight labels. The
            // lowest index used is currentMonth - 5, which stays at or above zero.
            if (currentMonth >= 5) {
                try {
                    monthArrayList.add(mContext.getString(R.string.today));
                    monthArrayList.add(getString(R.string.yesterday));
                    for (int i = 0; i < 6; i++) {
                        try {
                            monthArrayList.add(month[currentMonth - i]+" "+year);
                        } catch (Exception e) {

                        }
                    }
                } catch (Exception e) {

                }

            }
            // Earlier in the year, the months of the current year up to now are reversed to newest
            // first, and the missing labels come from December backwards in the previous year,
            // again eight in all. For March, index 2, the list is today, yesterday, March,
            // February, January, which is five, so x is 3 and December, November and October of
            // the previous year follow.
            if (currentMonth < 5) {
                for (int i = 0; i <= currentMonth; i++) {
                    try {
                        monthArrayList.add(month[i]+" "+year);
                    } catch (Exception e) {

                    }
                }

                try {
                    Collections.reverse(monthArrayList);
                    monthArrayList.add(0, getString(R.string.today));
                    monthArrayList.add(1, getString(R.string.yesterday));
                    int x = 8 - monthArrayList.size();
                    for (int i = 0; i < x; i++) {
                        try {
                            monthArrayList.add(month[11 - i]+" "+ (year - 1));
                        } catch (Exception e) {

                        }

                    }

                } catch (Exception e) {

                }
            }
        } catch (Exception e) {

        }


        // Sends the first page at offset numToSend, zero at this point, with whatever the date
        // fields hold.
        try {
            hitAgentLedgerListService(numToSend, false);
        } catch (Exception e) {

        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private int getNumToSend() {
        return numToSend;
    }

    /**
     * Used by the scroll listener, which passes true so the footer progress bar is shown.
     */
    private void requestLedgerPage(int num, boolean scroll) {
        hitAgentLedgerListService(num, scroll);
    }

    /**
     * Both branches post the same parameters: the auth token, the agent id from preferences, an
     * empty transId, both date strings, and recordNo as text. A scroll request also shows the
     * footer progress bar and passes false instead of true as the second argument of
     * makePostRequestObjetMap. Replies arrive in onResult tagged with
     * Constants.RESULT_SENDER_LEDGER.
     */
    private void hitAgentLedgerListService(int recordNo, boolean isScroll) {

        try {
            MudraApplication.setGoogleEvent(SuccessfulTransactionsFragment.this.getClass().getSimpleName() + "- mPOS all transactions", "Fetched", "mPOS all transactions");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            HashMap hasmap_params = CommonUtility.getBasicUrlParamsAEPS(mContext, "");
            if (!isScroll) {
                hasmap_params.put("token", spice.mudra.utils.CommonUtility.getAuth());
                hasmap_params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                hasmap_params.put("transId", "");
                hasmap_params.put("frmDate", fromDateEditText.getText().toString());
                hasmap_params.put("toDate", toDateEditText.getText().toString());
                hasmap_params.put("recordNo", "" + recordNo);
                request.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "mpos/trans/dtls", true, hasmap_params, Constants.RESULT_SENDER_LEDGER, "");
            } else {
                progress.setVisibility(View.VISIBLE);
                hasmap_params.put("token", spice.mudra.utils.CommonUtility.getAuth());
                hasmap_params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                hasmap_params.put("transId", "");
                hasmap_params.put("frmDate", fromDateEditText.getText().toString());
                hasmap_params.put("toDate", toDateEditText.getText().toString());
                hasmap_params.put("recordNo", "" + recordNo);

                request.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "mpos/trans/dtls", false, hasmap_params, Constants.RESULT_SENDER_LEDGER, "");
            }
        } catch (Exception e) {

        }

    }


    /**
     * Handles each response from the request helper; the empty view is attached first so it shows
     * when the list has no rows. For the ledger tag, a non-null message is parsed with Gson into
     * MPOSModel, and any exception while handling it hides the whole list.
     */
    @Override
    public void onResult(final String message, final String response_code) {
        try {
            isExecutePaid = true;
            transactionHistoryList.setEmptyView(emptyView);
            emptyView.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }
        try {

            if (response_code == Constants.RESULT_SENDER_LEDGER) {
                if (message != null) {
                    progress.setVisibility(View.GONE);
                    // The size before appending, used below to tell whether this page added
                    // anything.
                    int size = transList.size();
                    Gson g = new Gson();
                    MPOSModel mposModel=g.fromJson(message, MPOSModel.class);


                    // Status "SU" means records arrived. Each one is appended and counted in
                    // numToSend, so a page of 10 after 20 earlier records makes the next offset
                    // 30.
                    if (mposModel.getResponseStatus().equalsIgnoreCase("SU")) {


                        ArrayList<Object> list = new ArrayList<>();
                        List<MPOSTransDtl> list_ledgers = mposModel.getPayload().getTransDtls();
                        for (int i = 0; i < list_ledgers.size(); i++) {
                            MPOSTransDtl ledgerDetail = list_ledgers.get(i);

                            transList.add(ledgerDetail);
                            numToSend++;
                        }
                        adapter.notifyDataSetChanged();
                        // Paging is turned back on only when this page added rows and isEof is
                        // "false"; an empty page or a final page leaves flagLoading true, so no
                        // further scroll loads are sent.
                        if (transList.size() != size) {
                            if (mposModel.getPayload().getIsEof().equalsIgnoreCase("false")){
                                flagLoading = false;
                            }

                        }

                    } 
                    else {
                        try {
                            // The logout response code logs the user out and returns before the
                            // list is touched. Any other failure clears the list and shows the
                            // server's description in an alert.
                            if (mposModel.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {

                                try {
                                    KotlinCommonUtilityKt.logoutWithClearTask(SuccessfulTransactionsFragment.this, "", "", "", false);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                return;
                            }
                            transList.clear();
                            adapter.notifyDataSetChanged();

                            AlertManagerKt.showAlertDialog(mContext,"",mposModel.getResponseDesc());


                        } catch (Exception e) {

                        }
                    }
                }
            }
        } catch (Exception e) {
            transactionHistoryList.setVisibility(View.GONE);
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Stores the context used for preferences, inflation, toasts and date pickers; it is set on
     * attach, before onCreateView uses it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Each date field opens a picker preset to today. flagDate is set before the picker is shown,
     * so updatedate knows which field the chosen date belongs to.
     */
    @Override
    public void onClick(View view) {
        try {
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

                Calendar cal = Calendar.getInstance();
                int syear = cal.get(Calendar.YEAR);
                int smonth = cal.get(Calendar.MONTH);
                int sday = cal.get(Calendar.DAY_OF_MONTH);
                new DatePickerDialog(mContext, date, syear, smonth, sday).show();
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
                Calendar cal = Calendar.getInstance();
                int syear = cal.get(Calendar.YEAR);
                int smonth = cal.get(Calendar.MONTH);
                int sday = cal.get(Calendar.DAY_OF_MONTH);
                new DatePickerDialog(mContext, date, syear, smonth, sday).show();
            }
        } catch (Exception e) {

        }

    }

    /**
     * Builds year/month/day with the picker's 0-based month shifted up by one, then parses and
     * reformats it with yyyy/MM/dd to add zero padding; month index 2 and day 5 end the string as
     * /03/05. flagDate is reset to 0 first, so a second callback without a new tap does nothing.
     */
    public void updatedate(int year, int monthOfYear, int dayOfMonth) {
        try {
            if (flagDate == 1) {
                flagDate = 0;
                String srtdate = (year + "/" + (monthOfYear + 1) + "/" + dayOfMonth);
                SimpleDateFormat strArray = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                Date date = null;
                try {
                    date = strArray.parse(srtdate);
                    srtdate = strArray.format(date);
                } catch (Exception e) {

                }

                // A from date later than the current to date is rejected with a message and the
                // field stays unchanged. Otherwise the field is set, the list is cleared and
                // numToSend is reset, so the reload starts at offset zero. With no to date yet,
                // the from date is only stored and nothing is loaded.
                if (toDateEditText.getText().toString().length() != 0) {
                    Date dateTo = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH).parse(toDateEditText.getText().toString());
                    if (date.after(dateTo)) {
                        Toast.makeText(mContext, getString(R.string.from_to), Toast.LENGTH_LONG).show();
                    } else {
                        fromDateEditText.setText(srtdate);
                        if (toDateEditText.getText().toString().length() != 0) {

                            transList.clear();
                            adapter.notifyDataSetChanged();
                            numToSend = 0;
                            if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                                hitAgentLedgerListService(getNumToSend(), false);
                            } else {
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();

                            }
                        }
                    }
                } else {
                    fromDateEditText.setText(srtdate);

                }

            } else if (flagDate == 2) {
                flagDate = 0;
                String srtdate = (year + "/" + (monthOfYear + 1) + "/" + dayOfMonth);
                SimpleDateFormat strArray = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                Date date = null;
                try {
                    date = strArray.parse(srtdate);
                    srtdate = strArray.format(date);
                } catch (Exception e) {

                }

                // A to date needs a from date first, or the select-date message is shown. A to
                // date earlier than the from date is rejected; a valid one is stored and triggers
                // the same clear and reload from offset zero.
                if (fromDateEditText.getText().toString().length() != 0) {
                    Date dateFrom = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH).parse(fromDateEditText.getText().toString());
                    if (date.before(dateFrom)) {
                        Toast.makeText(mContext, getString(R.string.to_from), Toast.LENGTH_LONG).show();
                    } else {
                        toDateEditText.setText(srtdate);

                        transList.clear();
                        adapter.notifyDataSetChanged();
                        numToSend = 0;
                        if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                            hitAgentLedgerListService(getNumToSend(), false);
                        } else {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();

                        }
                    }
                } else {
                    Toast.makeText(mContext, getString(R.string.select_date), Toast.LENGTH_LONG).show();

                }
            }
        } catch (Exception e) {

        }
    }

}
