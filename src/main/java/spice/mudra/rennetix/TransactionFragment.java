/*
 * Shows a paged history of transactions in a ListView, filtered by a from/to date range the user
 * picks. initUi builds the views, restores saved dates and attaches a scroll listener.
 * hitAgentLedgerListService posts the date range and a record offset. onResult parses the reply
 * with Gson, appends the rows and advances the offset. Reaching the list's end asks for the next
 * page only after onResult has reopened paging. Picking a valid date range clears the list and
 * starts again at offset 0. The first load is started from setUserVisibleHint or, after the view
 * is rebuilt, from onCreateView.
 */
package spice.mudra.rennetix;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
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

import spice.mudra.EKYCModule.CheckInternetConnection;
import spice.mudra.EKYCModule.CommonUtility;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.application.MudraApplication;
import spice.mudra.model.RennetixMpos;
import spice.mudra.model.RennetixTransDetails;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

public class TransactionFragment extends Fragment implements VolleyResponse, View.OnClickListener {

    private EditText fromDateEditText ;
    private EditText toDateEditText ;
    private TextView txt_date;

    /**
     * Filled in initUi with Today, Yesterday and six month labels, eight entries in all, newest
     * first.
     */
    private List<String> monthArrayList = new ArrayList<String>();

    private ListView transactionHistoryList ;
    private TransactionHistoryAdapter adapter ;
    private TextView emptyView ;
    private LinearLayout aadhaar_lay;
    private ImageView ivScanAddhaar ;

    private ProgressBar progress ;
    private SharedPreferences pref;
    /**
     * Set once the tab has been shown, so a rebuilt view fetches again in onCreateView.
     */
    private  boolean isLoaded ;
    /**
     * Set by any result in onResult; after that, setUserVisibleHint no longer starts a fetch.
     */
    private  boolean isExecutePaid ;

    private CustomDialogNetworkRequest request ;

    /**
     * Number of records received so far, sent as recordNo to ask for the next page; reset to 0
     * when the date range changes.
     */
    private int numToSend ;
    private ArrayList<RennetixTransDetails> transList ;
    private boolean hitInitiate = false ;
    /**
     * Starts true so scrolling can't fetch before the first reply; onResult clears it only when a
     * page added rows and isEof is "false".
     */
    private boolean flagLoading = true ;
    /**
     * Indexed by Calendar.MONTH, 0 to 11.
     */
    private String[] month = {"January", "Febuary", "March", "April", "May", "June", "July","August",
            "September", "October", "Novemeber", "December"};

    /**
     * 1 while the from picker is open, 2 for the to picker, back to 0 once updatedate has handled
     * the pick.
     */
    private int flagDate;

    private String transFromDate = "";
    private String transToDate = "";
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.ekyc_history, container, false);
        pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        request = new CustomDialogNetworkRequest(this, getActivity());
        try {
            // Saved range read from preferences; initUi expects three dash-separated parts in
            // each.
            transFromDate = pref.getString("trans_from_date","");
            transToDate = pref.getString("trans_to_date","");
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        initUi(view);

        // True only if the tab was already shown, for example when the fragment's view is rebuilt.
        // The list is fetched again from offset 0 into the fresh transList made by initUi.
        if(isLoaded){
            try {
                hitAgentLedgerListService(0, false, false);
            }
            catch (Exception e){
                Crashlytics.logException(e);
            }
        }

        return view;
    }

    private void initUi(View view) {
        aadhaar_lay = view.findViewById(R.id.aadhaar_lay);
        ivScanAddhaar = view.findViewById(R.id.ivScanAddhaar);
        transactionHistoryList = view.findViewById(R.id.transaction_list);
        transList = new ArrayList<RennetixTransDetails>();
        emptyView = view.findViewById(R.id.empty);
        txt_date = view.findViewById(R.id.txt_date);
        aadhaar_lay.setVisibility(View.GONE);
        ivScanAddhaar.setVisibility(View.GONE);
        txt_date.setVisibility(View.VISIBLE);


        // Inflated without a parent and added as a footer, so the spinner sits below the last row
        // and counts in the list's item total.
        progress = (ProgressBar) LayoutInflater.from(getActivity()).inflate(R.layout.progress_bar, null);
        adapter = new TransactionHistoryAdapter(getActivity(), transList, TransactionFragment.this);
        transactionHistoryList.addFooterView(progress);
        transactionHistoryList.setAdapter(adapter);

        fromDateEditText = (EditText) view.findViewById(R.id.from_date_edit_text);
        fromDateEditText.setOnClickListener(this);

        toDateEditText = (EditText) view.findViewById(R.id.to_date_edit_text);
        toDateEditText.setOnClickListener(this);

        try {
            if(transFromDate != null && transFromDate.length() > 0) {
                // A saved value a-b-c is shown as a/b/c. A value with fewer than three parts
                // throws, which is logged, and the field stays empty.
                String[] fromSplit = transFromDate.split("-");
                fromDateEditText.setText(fromSplit[0]+"/"+fromSplit[1]+"/"+fromSplit[2]);
            }
            if(transToDate != null && transToDate.length() > 0) {
                String[] toSplit = transToDate.split("-");
                toDateEditText.setText(toSplit[0]+"/"+toSplit[1]+"/"+toSplit[2]);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        transactionHistoryList.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //the method which called when scroll state changed
            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // load the next page once the end of the list is reached
                if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
                    if (flagLoading == false) {
                        if (CheckInternetConnection.haveNetworkConnection(getActivity())) {
                            // Set before sending so that scroll events during the same fetch can't
                            // send the page request again.
                            flagLoading = true;
                            hitAgentLedgerListService(numToSend, true, false);
                        } else {
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        int year =0;
        int month=0;
        try{
            year = Calendar.getInstance().get(Calendar.YEAR);
            month = Calendar.getInstance().get(Calendar.MONTH);
        }catch (Exception e){
            // If the calendar can't be read, the month list stays empty.
            return;
        }

        // From June on (0-based month 5 or more), the list is Today, Yesterday, then the current
        // month and the five before it. For example, month 7 gives August, July, June, May, April,
        // March of the current year; month - i never drops below 0.
        if(month>=5) {
            try{
                monthArrayList.add(getActivity().getString(R.string.today));
                monthArrayList.add(getActivity().getString(R.string.yesterday));
                for (int i = 0; i < 6; i++) {

                    try {
                        monthArrayList.add(this.month[month - i] + " " + year);
                    } catch (Exception e) {
                    }
                }
            }catch (Exception e){

            }
        }
        // Before June, this year's months up to now are listed and reversed, Today and Yesterday
        // go in front, and the rest up to eight comes from the end of last year. For example,
        // month 2 gives March, February, January; with Today and Yesterday that is five entries,
        // so len = 3 and December, November, October of the year before are added.
        if(month<5) {
            for (int i = 0; i <=month ; i++) {

                try{
                    monthArrayList.add(this.month[i]+" "+year);
                }catch (Exception e){
                }
            }
            try{
                Collections.reverse(monthArrayList);
                monthArrayList.add(0,getActivity().getString(R.string.today));
                monthArrayList.add(1,getActivity().getString(R.string.yesterday));
                int len = 8-monthArrayList.size();
                for (int i = 0; i <len ; i++) {

                    try{
                        monthArrayList.add(this.month[11-i]+" "+(year-1));
                    }catch (Exception e){
                    }
                }
            }catch (Exception e){

            }

        }
    }

    /**
     * Builds the request from the common parameters, the auth token, the saved agent id, the date
     * fields as shown and the offset. Any exception, including one thrown because the views don't
     * exist yet, is swallowed, so nothing is sent.
     */
    public void hitAgentLedgerListService(int numToSend, boolean flagHit, boolean clearFlag) {

        try {
            // hitInitiate is only ever set here, never cleared.
            if(clearFlag){
                hitInitiate= true;
            }
            HashMap<String, String> mapParam = CommonUtility.getBasicUrlParamsAEPS(getActivity(),"");
            mapParam.put("token", spice.mudra.utils.CommonUtility.getAuth());
            mapParam.put("bcAgentId",PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(Constants.BC_AGENT_ID_KEY,""));
            mapParam.put("transId","");
            mapParam.put("Request", "SFT");
            // Dates are sent as the field text: yyyy/MM/dd after a pick, or the slash form
            // restored from preferences.
            mapParam.put("frmDate",fromDateEditText.getText().toString());
            mapParam.put("toDate",toDateEditText.getText().toString());
            mapParam.put("recordNo",numToSend+"");
            // udf1 depends on whether the saved cash_device_selected value equals "mpos", ignoring
            // case.
            if(pref.getString("cash_device_selected","").equalsIgnoreCase("mpos")){
                mapParam.put("udf1", "MO");
            }else{
                mapParam.put("udf1", "PAYN");
            }
            // A fresh load passes Boolean.TRUE to the request call. Paging passes Boolean.FALSE
            // and shows the footer spinner instead, which onResult hides again.
            if(!flagHit) {
                request.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "mpos/trans/dtls/v2", Boolean.TRUE, mapParam, Constants.RESULT_SENDER_LEDGER, "");
            }else{
                progress.setVisibility(View.VISIBLE);
                request.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "mpos/trans/dtls/v2", Boolean.FALSE, mapParam, Constants.RESULT_SENDER_LEDGER, "");
            }
        } catch (Exception e) {
        }
    }

    /**
     * The two blocks are checked one after the other, and each sets flagDate before opening a
     * picker set to today, so updatedate knows which field the picked date is for.
     */
    @Override
    public void onClick(View v) {

        try {

            // Views are compared by reference with the fields set in initUi.
            if (v == fromDateEditText) {
                try {
                    MudraApplication.setGoogleEvent("Mpos history tab fromdate filter","clicked","Mpos history tab fromdate filter");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                flagDate = 1;

                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    // called with the date picked in the dialog
                    public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                        Calendar myCalendar = Calendar.getInstance();
                        myCalendar.set(Calendar.MONTH, selectedMonth);
                        myCalendar.set(Calendar.DAY_OF_MONTH, selectedDay);
                        myCalendar.set(Calendar.YEAR, selectedYear);
                        updatedate(selectedYear, selectedMonth, selectedDay);
                    }
                };
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                new DatePickerDialog(getActivity(), date, year, month, day).show();

            }
        } catch (Exception e) {
        }

        try {
            if (v == toDateEditText) {
                flagDate = 2;
                try {
                    MudraApplication.setGoogleEvent("Mpos history tab todate filter","clicked","Mpos history tab todate filter");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                        Calendar myCalendar = Calendar.getInstance();
                        myCalendar.set(Calendar.MONTH, selectedMonth);
                        myCalendar.set(Calendar.DAY_OF_MONTH, selectedDay);
                        myCalendar.set(Calendar.YEAR, selectedYear);
                        updatedate(selectedYear, selectedMonth, selectedDay);
                    }
                };
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                new DatePickerDialog(getActivity(), date, year, month, day).show();
            }
        } catch (Exception e) {
        }


    }

    /**
     * Applies a picked date to the field chosen by flagDate. Each field keeps its rule: from may
     * not be after to, and to may not be before from. Equal dates pass both checks. A valid change
     * that leaves both fields filled clears the list and fetches from offset 0.
     */
    public void updatedate(int selectedYear, int selectedMonth, int selectedDay) {

        try {
            String date_from_send;
            String date;
            if (flagDate == 1) {
                flagDate = 0;
                // DatePicker months are 0-based, hence the + 1. Picking day 5 of selectedMonth 0
                // builds Y/1/5, which the parse and format below pad to Y/01/05.
                date = new StringBuilder().append(selectedYear).append("/")
                        .append((selectedMonth + 1)).append("/").append(selectedDay).toString();
                Date convertedDate = null;
                DateFormat spl_format = new SimpleDateFormat("yyyy/MM/dd", java.util.Locale.ENGLISH);
                try {
                    convertedDate = spl_format.parse(date);
                    date_from_send = spl_format.format(convertedDate);
                    date = date_from_send;
                } catch (Exception e) {
                }
                // With no to date yet, the from date is only stored and nothing is fetched,
                // because a range needs both ends.
                if (toDateEditText.getText().toString().length() != 0) {
                    Date fromDate = new SimpleDateFormat("yyyy/MM/dd", java.util.Locale.ENGLISH).parse(toDateEditText.getText().toString());
                    if (convertedDate.after(fromDate)) {
                        Toast.makeText(getActivity(), getActivity().getString(R.string.from_to), Toast.LENGTH_LONG).show();

                    } else {
                        fromDateEditText.setText(date);

                        if (toDateEditText.getText().toString().length() != 0) {
                            // Clearing the list and resetting the offset must happen before the
                            // fetch so the new range doesn't get appended to rows from the old
                            // one.
                            transList.clear();
                            adapter.notifyDataSetChanged();
                            numToSend = 0;
                            if (CheckInternetConnection.haveNetworkConnection(getActivity())) {

                                hitAgentLedgerListService(0, false, false);
                            } else {
                                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    fromDateEditText.setText(date);
                }

            } else if (flagDate == 2) {
                flagDate = 0;
                date = new StringBuilder().append(selectedYear).append("/")
                        .append((selectedMonth + 1)).append("/").append(selectedDay).toString();
                Date convertedDate = null;
                DateFormat spl_format = new SimpleDateFormat("yyyy/MM/dd", java.util.Locale.ENGLISH);
                try {
                    convertedDate = spl_format.parse(date);
                    date_from_send = spl_format.format(convertedDate);
                    date = date_from_send;
                } catch (Exception e) {
                }
                // A to date can be set only after a from date; otherwise a select-date message is
                // shown and the field stays empty.
                if (fromDateEditText.getText().toString().length() != 0) {
                    Date fromDate = new SimpleDateFormat("yyyy/MM/dd", java.util.Locale.ENGLISH).parse(fromDateEditText.getText().toString());
                    if (convertedDate.before(fromDate)) {
                        Toast.makeText(getActivity(), getActivity().getString(R.string.to_from), Toast.LENGTH_LONG).show();
                    } else {
                        toDateEditText.setText(date);
                        transList.clear();
                        adapter.notifyDataSetChanged();
                        numToSend = 0;
                        if (CheckInternetConnection.haveNetworkConnection(getActivity())) {
                            hitAgentLedgerListService(0, false, false);
                        } else {
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.select_date), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {

        }


    }

    /**
     * Handles the reply to every request. Paging is reopened only when the reply brought rows and
     * is not the last page. On failure the user is logged out for the logout response code; any
     * other code clears the list and shows the server's description.
     */
    @Override
    public void onResult(String result, String callId) {
        RennetixMpos rennetixMpos;

        try {
            // Marked first, even for failed replies, so becoming visible again doesn't start
            // another first-page fetch.
            isExecutePaid = true;
            transactionHistoryList.setEmptyView(emptyView);
            emptyView.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }
        try {

            if (callId == Constants.RESULT_SENDER_LEDGER) {
                if (result != null) {
                    progress.setVisibility(View.GONE);

                    // Size before appending, compared afterwards to see whether this page added
                    // any rows.
                    int size = transList.size();

                    Gson gson = new Gson();
                    rennetixMpos = gson.fromJson(result, RennetixMpos.class);
                    if (rennetixMpos.getResponseStatus().equalsIgnoreCase("SU")) {

                        List<RennetixTransDetails> transDetails = new ArrayList<>();
                        transDetails = rennetixMpos.getPayload().getTransDetails();

                        // Each appended row also advances numToSend, so the next request asks for
                        // records after the ones already shown.
                        for (int i = 0; i < transDetails.size(); i++) {
                            transList.add(transDetails.get(i));
                            numToSend++;
                        }
                        adapter.notifyDataSetChanged();

                        // If a page adds nothing or isEof is not "false", flagLoading stays true
                        // and scrolling won't request more pages.
                        if (transList.size() != size && rennetixMpos.getPayload().getIsEof().equalsIgnoreCase("false")) {
                            flagLoading = false;
                        }

                    } else {
                        try{
                            if (rennetixMpos.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)){
                                try {
                                    KotlinCommonUtilityKt.logoutWithClearTask(TransactionFragment.this, "", "", "", false);
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }
                            }else {
                                transList.clear();
                                adapter.notifyDataSetChanged();

                                AlertManagerKt.showAlertDialog(getActivity(), "", rennetixMpos.getResponseDesc());
                            }
                        }catch (Exception e){
                        }
                    }
                }
            }
        }
        catch (Exception e){
            // Any failure while handling the reply, such as malformed JSON or a missing payload,
            // hides the whole list.
            transactionHistoryList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Reports this screen's name to analytics each time the fragment resumes.
            MudraApplication.setScreenName(getActivity(),"Mpos History screen","Mpos History screen");
        }
        catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Triggers the first load when the tab is first shown and no reply has come in yet. If the
     * view doesn't exist yet, the request throws inside hitAgentLedgerListService and is
     * swallowed. isLoaded then makes onCreateView send it once the views exist.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if(isVisibleToUser){
            if (!isExecutePaid) {
                isLoaded = true;
                try {
                    hitAgentLedgerListService(0, false, false);
                }
                catch (Exception e){
                    Crashlytics.logException(e);
                }
            }

        }
    }
}
