/*
 * Shows a paged list of mPOS transactions, requested with reqFor "WIP", for a chosen date range,
 * and loads more rows as the user scrolls to the bottom. Each page is requested by
 * hitAgentLedgerListService, whose POST answer comes back through onResult. onResult appends the
 * rows to transList and decides whether another page may be fetched. numToSend is the running
 * offset sent as recordNo, and flagLoading lets the scroll listener send one request at a time.
 * Picking a from date and a to date in updatedate checks their order, resets the list and offset,
 * and refetches from record 0; the first fetch also runs when the page becomes visible.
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
import spice.mudra.adapter.InTransitAdapter;
import spice.mudra.application.MudraApplication;
import spice.mudra.model.LoginResponseModel;
import spice.mudra.ekycmodels.MPOSModel;
import spice.mudra.ekycmodels.MPOSTransDtl;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

public class InTransistFragment extends Fragment implements VolleyResponse, View.OnClickListener {

    EditText toDateEditText, fromDateEditText;
    boolean isUserVisible;
    SharedPreferences pref;
    TextView emptyView;
    CustomDialogNetworkRequest request;
    LoginResponseModel responseModelLogin;
    Context mContext;
    ListView transactionHistoryList;
    EditText aid_no;
    LinearLayout aadhaar_lay;
    InTransitAdapter adapter;
    List<MPOSTransDtl>transList;
    ProgressBar progress;
    /**
     * Starts true, so scrolling cannot request a page until a response has marked more data
     * available. onResult clears it only when a page added rows and isEof is "false".
     */
    boolean flagLoading = true;
    /**
     * Counts the rows appended since the last reset and is sent as the recordNo offset. For
     * example, after two pages of 20 rows the next request starts at record 40.
     */
    private int numToSend = 0;
    /**
     * Which field the open date picker fills: 1 for from, 2 for to, 0 for none. updatedate reads
     * it and resets it.
     */
    private int flagDate = 0;
    /**
     * Set when the first response of any kind arrives. After that, setUserVisibleHint no longer
     * refetches when the page is shown again.
     */
    private boolean isExecutePaid;
    /**
     * Indexed by Calendar.MONTH values 0 to 11, which is how initViews looks up month labels.
     */
    private String[] month = {
            "January",
            "Febuary",
            "March",
            "April",
            "May",
            "June",
            "July",
            "August",
            "September",
            "October",
            "Novemeber",
            "December"
    };
    /**
     * Filled by initViews with eight labels: today, yesterday, and six month-year labels counting
     * back from the current month.
     */
    private ArrayList<String> monthArrayList = new ArrayList<>();
    /**
     * Set once the page has been shown, so onCreateView also requests the first page once the
     * views and the request helper exist.
     */
    Boolean isLoaded = false;
    /**
     * Keeps the login model passed in; a null argument leaves the previous one in place.
     */
    public void getResponse(LoginResponseModel data) {
        if (data != null) {
            try {
                responseModelLogin = data;
            } catch (Exception e) {

            }
        }
    }

    /**
     * Resets the list, the offset and the loading gate, and puts the adapter over transList with a
     * progress bar as the list footer. It also routes the two date fields to onClick and then
     * builds the month label list.
     */
    public void initViews(View view) {
        try {
            transList=new ArrayList<>();
            numToSend = 0;
            flagLoading = true;
            emptyView = (TextView) view.findViewById(R.id.empty);
            transactionHistoryList = (ListView) view.findViewById(R.id.transaction_list);
            aid_no = (EditText) view.findViewById(R.id.aid_no);
            aadhaar_lay = (LinearLayout)view.findViewById(R.id.aadhaar_lay);
            LayoutInflater inflater = LayoutInflater.from(mContext);
            progress = (ProgressBar) inflater.inflate(R.layout.progress_bar, null);
            adapter = new InTransitAdapter(mContext,transList);
            // The footer is added before setAdapter, which older platform versions require. Its
            // visibility shows whether a scroll page is loading.
            transactionHistoryList.addFooterView(progress);
            transactionHistoryList.setAdapter(adapter);
            aadhaar_lay.setVisibility(View.GONE);
            fromDateEditText = (EditText) view.findViewById(R.id.from_date_edit_text);
            fromDateEditText.setOnClickListener(InTransistFragment.this);
            toDateEditText = (EditText) view.findViewById(R.id.to_date_edit_text);
            toDateEditText.setOnClickListener(InTransistFragment.this);

            transactionHistoryList.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // True when the last row, counting the progress footer, is on screen.
                    // flagLoading is set before the request, so further scroll events do not
                    // resend the same offset.
                    if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
                        if (!flagLoading) {
                            if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                                flagLoading = true;
                                hitAgentLedgerListService(numToSend, true);
                            } else {
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {

        }
        try {
            int year = Calendar.getInstance().get(Calendar.YEAR);
            int month = Calendar.getInstance().get(Calendar.MONTH);
            // From June on (month index 5 or more), all six months fit in the current year; for
            // August (7) this gives August back to March.
            if (month >= 5) {
                monthArrayList.add(mContext.getString(R.string.today));
                monthArrayList.add(mContext.getString(R.string.yesterday));
                for (int i = 0; i < 6; i++) {
                    monthArrayList.add(this.month[month-i]+" "+year);
                }
            }

            // Earlier in the year, the current year's months are listed newest first and the
            // remaining slots are filled backwards from December of the previous year. For March
            // (2): March, February and January plus today and yesterday make five entries, so temp
            // is 3 and December, November and October of the previous year follow.
            if (month < 5){

                for (int i=0;i<=month;i++){
                    monthArrayList.add(this.month[i]+" "+year);
                }
                Collections.reverse(monthArrayList);
                monthArrayList.add(0,mContext.getString(R.string.today));
                monthArrayList.add(1,mContext.getString(R.string.yesterday));

                int temp = 8 - monthArrayList.size();
                for (int i = 0;i<temp;i++){
                    int yr =year - 1;
                    monthArrayList.add(this.month[11-i]+" "+yr);
                }
            }
        } catch (Exception e){}
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onClick(View v) {
        try {
            // The two branches differ only in flagDate, which tells updatedate which field the
            // picked date belongs to. Both pickers open on today's date.
            if (v == fromDateEditText) {
                flagDate = 1;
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
                Calendar cal = Calendar.getInstance();
                DatePickerDialog mChangeDobFrom = new DatePickerDialog(mContext, date, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
                mChangeDobFrom.show();
            }
            if (v == toDateEditText) {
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

                Calendar cal = Calendar.getInstance();
                DatePickerDialog mChangeDobFrom = new DatePickerDialog(mContext, date, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
                mChangeDobFrom.show();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle banner = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.ekyc_history, container, false);
        // mContext is set in onAttach(Context), which runs before this method. The request helper
        // is given this fragment as its VolleyResponse, so answers arrive in onResult.
        pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        request = new CustomDialogNetworkRequest(this, mContext);
        initViews(view);
        if (isLoaded){
            try {
                hitAgentLedgerListService(0, false);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResult(String result, String responseCode) {
        try {
            isExecutePaid = true;
            transactionHistoryList.setEmptyView(emptyView);
            emptyView.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }
        if (responseCode == Constants.RESULT_SENDER_LEDGER) {
            if (result != null) {
                MPOSModel model;
                try {
                    progress.setVisibility(View.GONE);
                    // prevSize separates an empty page from one that added rows. An empty page
                    // leaves flagLoading true, so scrolling stops asking for more.
                    int prevSize = transList.size();
                    model = new Gson().fromJson(result, MPOSModel.class);
                    if (model.getResponseStatus().equalsIgnoreCase("SU")) {
                        List<MPOSTransDtl> tempList = new ArrayList<>();
                        tempList = model.getPayload().getTransDtls();
                        for (int i = 0; i < tempList.size(); i++) {
                            transList.add(tempList.get(i));
                            numToSend++;
                        }
                        adapter.notifyDataSetChanged();
                        if (transList.size() != prevSize) {
                            // Only a page that added rows and has isEof "false" reopens the gate;
                            // any other isEof text keeps it closed.
                            if (model.getPayload().getIsEof().equalsIgnoreCase("false"))
                                flagLoading = false;
                        }
                        return;
                    }
                } catch (Exception e) {
                    // A parse failure or a missing payload hides the list and returns before the
                    // error branch is reached.
                    transactionHistoryList.setVisibility(View.GONE);
                    return;
                }
                try {
                    // Reached only when the status is not "SU".
                    if (!model.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                        transList.clear();
                        adapter.notifyDataSetChanged();
                        AlertManagerKt.showAlertDialog(mContext,"",model.getResponseDesc());
                    } else {
                        try {
                           KotlinCommonUtilityKt.logoutWithClearTask(this,"","","",false);
                        } catch (Exception e){
                            try {
                                Crashlytics.logException(e);
                            } catch (Exception e1) {

                            }
                        }

                    }
                } catch (Exception e) {

                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(!(isVisibleToUser && !isExecutePaid))
        {
            return;
        }
        isLoaded = true;
        try {
            hitAgentLedgerListService(0, false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }




    /**
     * Applies a date picked in onClick to the field that flagDate names. A parse and format with
     * yyyy/MM/dd zero-pads it, so month index 0 and day 5 become 01 and 05. A from date after the
     * to date, or a to date before the from date, is rejected with a toast and the field keeps its
     * text. Once both fields hold a valid range, the list and offset are reset and record 0 is
     * requested.
     */
    public void updatedate(int year, int month, int dayOfMonth) {
        try {
            if (flagDate == 1) {
                flagDate = 0;
                String fromdate = year + "/" + (month + 1) + "/" + dayOfMonth;
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                Date date = null;
                try {
                    date = inputFormat.parse(fromdate);
                    fromdate = inputFormat.format(date);
                } catch (Exception e) {

                }
                // Without a to date, the from date is only stored, and the fetch waits until a to
                // date is chosen.
                if (toDateEditText.getText().toString().length() != 0) {
                    Date todate = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH).parse(toDateEditText.getText().toString());
                    if (date.after(todate)) {
                        Toast.makeText(mContext, mContext.getString(R.string.from_to), Toast.LENGTH_LONG).show();
                    } else {
                        fromDateEditText.setText(fromdate);
                        if (toDateEditText.getText().toString().length() != 0) {

                            // The offset goes back to 0 along with the list, so the new range
                            // starts from its first record. The adapter is refreshed when the
                            // answer arrives in onResult.
                            transList.clear();
                            numToSend = 0;
                            if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                                hitAgentLedgerListService(0, false);
                            } else {
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    fromDateEditText.setText(fromdate);
                }
            } else if (flagDate == 2) {
                flagDate = 0;
                String todate = year + "/" + (month + 1) + "/" + dayOfMonth;
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                Date date = null;
                try {
                    date = inputFormat.parse(todate);
                    todate = inputFormat.format(date);
                } catch (Exception e) {

                }
                // A to date is accepted only after a from date exists.
                if (fromDateEditText.getText().toString().length() != 0) {
                    Date fromdate = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH).parse(fromDateEditText.getText().toString());
                    if (date.before(fromdate)) {
                        Toast.makeText(mContext, mContext.getString(R.string.to_from), Toast.LENGTH_LONG).show();
                    } else {
                        toDateEditText.setText(todate);

                        transList.clear();
                        numToSend = 0;
                        if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                            hitAgentLedgerListService(0, false);
                        } else {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    //the from date has to be chosen first
                    Toast.makeText(mContext, mContext.getString(R.string.select_date), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Posts one page request for the current date range, starting at the given record offset. The
     * answer is tagged RESULT_SENDER_LEDGER and reaches onResult. The parameter numToSend hides
     * the field of the same name.
     */
    private void hitAgentLedgerListService(int numToSend,boolean loading) {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- mPOS transit transactions","Fetched","mPOS transit transactions");
        } catch (Exception e){
            Crashlytics.logException(e);
        }
        try {
            HashMap<String, Object> paramsMap = CommonUtility.getBasicUrlParamsAEPS(mContext, "");
            // The parameters are the same in both branches. First-page requests pass true as the
            // request helper's flag, while scroll pages show the footer progress bar and pass
            // false.
            if (!loading) {
                paramsMap.put("token", spice.mudra.utils.CommonUtility.getAuth());
                paramsMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY,""));
                paramsMap.put("frmDate", fromDateEditText.getText().toString());
                paramsMap.put("toDate", toDateEditText.getText().toString());
                paramsMap.put("recordNo",""+numToSend);
                paramsMap.put("reqFor","WIP");
                paramsMap.put("transId", "");
                request.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "mpos/trans/pr/dtls", true, paramsMap, Constants.RESULT_SENDER_LEDGER, "");
            } else {
                progress.setVisibility(View.VISIBLE);
                paramsMap.put("token", spice.mudra.utils.CommonUtility.getAuth());
                paramsMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY,""));
                paramsMap.put("frmDate", fromDateEditText.getText().toString());
                paramsMap.put("toDate", toDateEditText.getText().toString());
                paramsMap.put("recordNo",""+numToSend);
                paramsMap.put("reqFor","WIP");
                paramsMap.put("transId", "");

                request.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "mpos/trans/pr/dtls", false, paramsMap, Constants.RESULT_SENDER_LEDGER, "");
            }
        } catch (Exception e) {

        }
    }


    /**
     * Stores the context that every view, toast and request in this fragment uses; this must
     * happen before onCreateView.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

}
