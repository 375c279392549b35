/*
 * Shows a paged list of settled mPOS transactions for the agent between two dates that the user
 * picks. Requests go through CustomDialogNetworkRequest, and replies come back to onResult because
 * the fragment passes itself as the VolleyResponse listener. The first page is requested when the
 * fragment becomes visible or, if that happened before its views existed, when onCreateView runs.
 * Later pages are requested by the scroll listener when the end of the list is reached. numToSend
 * and flagLoading carry paging state between onResult and the scroll listener, and flagDate tells
 * updatedate which date field a DatePickerDialog was opened for.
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

import java.text.DateFormat;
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
import spice.mudra.adapter.InTransitAdapter;
import spice.mudra.application.MudraApplication;
import spice.mudra.model.LoginResponseModel;
import spice.mudra.ekycmodels.MPOSModel;
import spice.mudra.ekycmodels.MPOSTransDtl;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

public class PaidFragment extends Fragment implements VolleyResponse, View.OnClickListener {

    ProgressBar progress;
    /**
     * flagLoading starts true, so the scroll listener sends no page request until onResult has
     * seen a page that is not the last one. It is set true again before each page request, so
     * repeated onScroll calls at the end of the list send no duplicates.
     */
    boolean flagLoading = true, isUserVisible;
    InTransitAdapter adapter;
    CustomDialogNetworkRequest request;
    Context mContext;
    ListView transactionHistoryList;
    TextView emptyView;
    /**
     * Number of rows received so far. It is sent as recordNo so the server returns the next page,
     * and it is reset to zero whenever a date change restarts the list.
     */
    private int numToSend = 0;
    LoginResponseModel responseModelLogin;
    List<MPOSTransDtl> transList;
    SharedPreferences pref;
    /**
     * Set to 1 or 2 by onClick before a date dialog opens, so updatedate knows whether the from or
     * the to field was picked; updatedate sets it back to 0.
     */
    private int flagDate = 0;
    EditText aid_no, fromDateEditText, toDateEditText;
    LinearLayout aadhaar_lay;
    /**
     * The twelve month names, indexed by the 0-based Calendar.MONTH value when labels for
     * monthArrayList are built.
     */
    private String[] month = {"January", "Febuary", "March", "April", "May", "June", "July", "August",
            "September", "October", "Novemeber", "December"};
    private ArrayList<String> monthArrayList = new ArrayList<String>();

    /**
     * Set by setUserVisibleHint when it attempts a first fetch. onCreateView checks it and fetches
     * again once the views and the request object exist, because a visibility hint can arrive
     * before onCreateView.
     */
    Boolean isLoaded = false;

    /**
     * Requests one page of settled transactions, using the two date fields as the range and
     * recordNo as the offset; the reply reaches onResult under RESULT_SENDER_LEDGER. Both branches
     * send the same parameters and differ only in showing the footer progress bar and in the
     * boolean passed to makePostRequestObjetMap. flagLoad is true only for loads triggered by
     * scrolling.
     */
    private void hitAgentLedgerListService(int recordNo, boolean flagLoad) {
        try {
            // A failure to send the analytics event is only logged, so it never blocks the request
            // below.
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- mPOS settled transactions", "Fetched", "mPOS settled transactions");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        // The whole request is built inside one try with an empty catch. A call made before
        // onCreateView has set the date fields and the request object therefore does nothing, with
        // no error shown.
        try {
            HashMap<String, String> paramsAEPS = CommonUtility.getBasicUrlParamsAEPS(mContext, "");
            if (!flagLoad) {
                paramsAEPS.put("token", spice.mudra.utils.CommonUtility.getAuth());
                paramsAEPS.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                paramsAEPS.put("frmDate", fromDateEditText.getText().toString());
                paramsAEPS.put("toDate", toDateEditText.getText().toString());
                paramsAEPS.put("transId", "");
                // recordNo is the number of rows already shown, and 0 for a fresh list.
                paramsAEPS.put("recordNo", "" + recordNo);
                paramsAEPS.put("reqFor", "WPC");
                request.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "mpos/trans/pr/dtls", true, paramsAEPS, Constants.RESULT_SENDER_LEDGER, "");
            } else {
                progress.setVisibility(View.VISIBLE);
                paramsAEPS.put("token", spice.mudra.utils.CommonUtility.getAuth());
                paramsAEPS.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                paramsAEPS.put("frmDate", fromDateEditText.getText().toString());
                paramsAEPS.put("toDate", toDateEditText.getText().toString());
                paramsAEPS.put("transId", "");
                paramsAEPS.put("recordNo", "" + recordNo);
                paramsAEPS.put("reqFor", "WPC");
                request.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "mpos/trans/pr/dtls", false, paramsAEPS, Constants.RESULT_SENDER_LEDGER, "");
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Keeps the last non-null login model; a null argument leaves the stored one unchanged.
     */
    public void getResponse(LoginResponseModel loginResponseModel) {
        if (loginResponseModel != null) {
            try {
                responseModelLogin = loginResponseModel;
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Binds the list, its footer progress bar and the date fields, and hooks up paging on scroll.
     * It also fills monthArrayList with eight labels: Today, Yesterday, and six month names
     * counting back from the current month.
     */
    public void initViews(View mainView) {
        try {
            transList = new ArrayList<>();
            emptyView = (TextView) mainView.findViewById(R.id.empty);
            transactionHistoryList = (ListView) mainView.findViewById(R.id.transaction_list);
            aid_no = (EditText) mainView.findViewById(R.id.aid_no);
            aadhaar_lay = mainView.findViewById(R.id.aadhaar_lay);
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // The progress bar is inflated as a list footer, so it shows below the rows; onResult
            // hides it once a page arrives. It is added before setAdapter, which older ListView
            // versions require.
            progress = (ProgressBar) inflater.inflate(R.layout.progress_bar, null);
            adapter = new InTransitAdapter(mContext, transList);
            transactionHistoryList.addFooterView(progress);
            transactionHistoryList.setAdapter(adapter);
            aadhaar_lay.setVisibility(View.GONE);
            fromDateEditText = mainView.findViewById(R.id.from_date_edit_text);
            fromDateEditText.setOnClickListener(this);
            toDateEditText = mainView.findViewById(R.id.to_date_edit_text);
            toDateEditText.setOnClickListener(this);

            transactionHistoryList.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView absListView, int i) {
                }

                @Override
                public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Load the next page once the list is scrolled to its end
                    if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
                        // totalItemCount includes the footer view, so this condition holds when
                        // the footer scrolls into view. flagLoading is set before the request, so
                        // further scroll callbacks send nothing until onResult clears it.
                        if (!flagLoading) {
                            flagLoading = true;
                            if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                                hitAgentLedgerListService(numToSend, true);
                            } else {
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            });

        } catch (Exception ex) {

        }
        try {
            int thisYear = Calendar.getInstance().get(Calendar.YEAR);
            int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
            // Calendar.MONTH is 0-based, so 5 or more means June or later, and six months of this
            // year fit. For example, currentMonth 7 gives August back to March, and the lowest
            // index used is never below 0.
            if (currentMonth >= 5) {
                monthArrayList.add(mContext.getString(R.string.today));
                monthArrayList.add(mContext.getString(R.string.yesterday));
                for (int i = 0; i < 6; i++) {
                    monthArrayList.add(month[currentMonth - i] + " " + (thisYear));
                }
            }
            // Earlier in the year, the months so far are listed newest first after Today and
            // Yesterday, and the list is topped up to eight with last year's months from December
            // backwards. For example, currentMonth 2 gives March, February, January, then
            // December, November and October of the previous year.
            if (currentMonth < 5) {
                for (int i = 0; i <= currentMonth; i++) {
                    monthArrayList.add(month[i] + " " + (thisYear));
                }
                Collections.reverse(monthArrayList);
                monthArrayList.add(0, mContext.getString(R.string.today));
                monthArrayList.add(1, mContext.getString(R.string.yesterday));

                int remaining = 8 - monthArrayList.size();
                for (int i = 0; i < remaining; i++) {
                    monthArrayList.add(month[11 - i] + " " + (thisYear - 1));
                }
            }

        } catch (Exception ex) {

        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onClick(View view) {
        // Each branch sets flagDate before showing its dialog, because the shared updatedate
        // callback uses that flag to decide which field the picked date belongs to. Each dialog
        // opens on today's date.
        if (view == fromDateEditText) {
            try {
                try {
                    flagDate = 1;
                    DatePickerDialog.OnDateSetListener datePicker = new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

                            Calendar myCalendar = Calendar.getInstance();
                            int month = selectedMonth;
                            myCalendar.set(Calendar.MONTH, month);
                            myCalendar.set(Calendar.DAY_OF_MONTH, selectedDay);
                            myCalendar.set(Calendar.YEAR, selectedYear);

                            // selectedMonth is 0-based, as DatePicker reports it; updatedate adds
                            // one when it builds the text.
                            updatedate(selectedYear, selectedMonth, selectedDay);

                        }

                    };
                    Calendar c = Calendar.getInstance();
                    DatePickerDialog dpd = new DatePickerDialog(mContext, datePicker, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                    dpd.show();
                } catch (Exception e) {
                }
            } catch (Exception e) {
            }
        }
        if (view == toDateEditText) {
            try {

                try {
                    flagDate = 2;
                    DatePickerDialog.OnDateSetListener datePicker = new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

                            Calendar myCalendar = Calendar.getInstance();
                            int month = selectedMonth;
                            myCalendar.set(Calendar.MONTH, month);
                            myCalendar.set(Calendar.DAY_OF_MONTH, selectedDay);
                            myCalendar.set(Calendar.YEAR, selectedYear);

                            updatedate(selectedYear, selectedMonth, selectedDay);

                        }
                    };
                    Calendar c = Calendar.getInstance();
                    DatePickerDialog dpd = new DatePickerDialog(mContext, datePicker, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                    dpd.show();
                } catch (Exception e) {
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.ekyc_history, container, false);
        pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        // The fragment passes itself as the response listener, so replies reach onResult.
        // initViews must run after this line and before any request, because
        // hitAgentLedgerListService reads the views it binds.
        request = new CustomDialogNetworkRequest(this, mContext);
        initViews(view);
        // If setUserVisibleHint already attempted a fetch before the view existed, the fetch is
        // repeated now that the fields and the request object are ready.
        if (isLoaded) {
            try {
                hitAgentLedgerListService(0, false);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * Set by the first reply of any kind, so setUserVisibleHint does not fetch the first page
     * again each time the fragment becomes visible.
     */
    private boolean isExecutePaid = false;


    /**
     * On status SU, the rows are appended, numToSend advances by the row count, and paging is
     * re-enabled only when rows were added and isEof is the string false. Any other status either
     * logs the user out for the logout response code, or clears the list and shows the server's
     * description in an alert.
     */
    @Override
    public void onResult(String result, String tag_json_obj) {
        try {
            isExecutePaid = true;

            // The empty view is attached on every reply, including error replies.
            transactionHistoryList.setEmptyView(emptyView);
            emptyView.setVisibility(View.VISIBLE);
        } catch (Exception ex) {

        }
        try {

            if (tag_json_obj == Constants.RESULT_SENDER_LEDGER && result != null) {
                progress.setVisibility(View.GONE);
                // previousSize lets the code below tell whether this page added any rows.
                int previousSize = transList.size();
                MPOSModel model = new Gson().fromJson(result, MPOSModel.class);
                if (model.getResponseStatus().equalsIgnoreCase("SU")) {
                    List<MPOSTransDtl> sndrTransDtls = new ArrayList<>();
                    sndrTransDtls = model.getPayload().getTransDtls();
                    for (int i = 0; i < sndrTransDtls.size(); i++) {
                        transList.add(sndrTransDtls.get(i));
                        // numToSend counts every received row. For example, two pages of 10 rows
                        // make the next recordNo 20.
                        numToSend++;
                    }
                    adapter.notifyDataSetChanged();
                    // A page with no new rows, or with isEof other than false, leaves flagLoading
                    // true, which stops further loads on scroll.
                    if (transList.size() != previousSize) {
                        if (model.getPayload().getIsEof().equalsIgnoreCase("false")) {
                            flagLoading = false;
                        }
                    }
                } else {
                    try {
                        // The logout code ends the session instead of showing an alert, and the
                        // list is kept in that case.
                        if (!model.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            transList.clear();
                            adapter.notifyDataSetChanged();
                            AlertManagerKt.showAlertDialog(mContext, "", model.getResponseDesc(), () -> null);
                        } else {
                            try {
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        }
                    } catch (Exception ex) {

                    }
                }
            }
        } catch (Exception ex) {
            // Any failure while reading the reply, such as a missing status or payload, hides the
            // whole list.
            transactionHistoryList.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the first page the first time the fragment becomes visible, as long as no reply has
     * arrived yet. isLoaded is set so that onCreateView can retry if the views were not ready.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!isExecutePaid) {
                isLoaded = true;
                try {
                    hitAgentLedgerListService(0, false);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            }
        }
    }

    /**
     * Checks a picked date and applies it to the field chosen by flagDate, then restarts the list
     * from record 0 when both dates are set and in order. The month is made 1-based and the date
     * is reparsed with yyyy/MM/dd to zero-pad it, so month 0 and day 5 become 1/5 and then 01/05.
     * The other field is read back with the same pattern for the comparison.
     */
    public void updatedate(int selectedYear, int selectedMonth, int selectedDay) {
        try {
            Date fromDate;
            Date toDate;
            if (flagDate == 1) {
                // flagDate is cleared first, so a later callback without a new onClick applies to
                // neither field.
                flagDate = 0;
                String dateEntered = selectedYear + "/" + (selectedMonth + 1) + "/" + selectedDay;
                DateFormat formatter = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                fromDate = null;
                try {
                    fromDate = formatter.parse(dateEntered);
                    dateEntered = formatter.format(fromDate);
                } catch (Exception e) {
                }

                // With a to date already set, a from date later than it is rejected with a toast
                // and the field keeps its old value. Otherwise the field is updated and the list
                // is fetched again.
                if (toDateEditText.getText().toString().length() != 0) {
                    if (fromDate.after(new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH).parse(toDateEditText.getText().toString()))) {
                        Toast.makeText(this.mContext, mContext.getString(R.string.from_to), Toast.LENGTH_LONG).show();
                    } else {
                        fromDateEditText.setText(dateEntered);
                        if (toDateEditText.getText().toString().length() != 0) {
                            transList.clear();
                            adapter.notifyDataSetChanged();
                            // Paging restarts at record 0 for the new range.
                            numToSend = 0;
                            if (CheckInternetConnection.haveNetworkConnection(this.mContext)) {
                                hitAgentLedgerListService(0, false);
                            } else {
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }


                } else {
                    // Without a to date, only the field is filled; no fetch is made until the to
                    // date is picked.
                    fromDateEditText.setText(dateEntered);
                }
            } else if (flagDate == 2) {
                flagDate = 0;
                String dateEntered = selectedYear + "/" + (selectedMonth + 1) + "/" + selectedDay;

                DateFormat formatter = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                toDate = null;
                try {
                    toDate = formatter.parse(dateEntered);
                    dateEntered = formatter.format(toDate);
                } catch (Exception e) {
                }

                // A to date needs a from date first. A to date earlier than the from date is
                // rejected with a toast, but equal dates pass because before() is strict.
                if (fromDateEditText.getText().toString().length() != 0) {
                    if (toDate.before(new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH).parse(fromDateEditText.getText().toString()))) {
                        Toast.makeText(this.mContext, mContext.getString(R.string.to_from), Toast.LENGTH_LONG).show();
                    } else {
                        toDateEditText.setText(dateEntered);
                        transList.clear();
                        adapter.notifyDataSetChanged();
                        numToSend = 0;
                        if (CheckInternetConnection.haveNetworkConnection(this.mContext)) {
                            hitAgentLedgerListService(0, false);
                        } else {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(this.mContext, mContext.getString(R.string.select_date), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stores the context that every method here uses for preferences, dialogs, toasts and the
     * network request.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }


}
