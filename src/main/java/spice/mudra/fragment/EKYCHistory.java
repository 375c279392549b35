/*
 * Shows transaction history for the stored agent id in three list modes, each paged by a record
 * offset: a from/to date range with an optional 12-digit Aadhaar filter, the current month, and a
 * month chosen in a MonthYearPicker. Requests go out through CustomDialogNetworkRequest from the
 * three hit* methods, each tagged with a response code. onResult routes each reply by that tag,
 * appends rows to the matching list and advances its offset. It re-opens scroll paging only when
 * more pages remain. The month modes also rebuild a summary card in their list header from
 * key/value details. Date picks, a valid Aadhaar entry, the cancel button and scan data reaching
 * the Aadhaar field all reset the date-range list and fetch its first page again.
 */
package spice.mudra.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;

import in.calnoria.R;

import java.io.IOException;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import spice.mudra.EKYCModule.CheckInternetConnection;
import spice.mudra.EKYCModule.CommonUtility;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.EKYCModule.VerhoeffAlgorithm;
import spice.mudra.adapter.EKYCAdapter;
import spice.mudra.application.MudraApplication;
import spice.mudra.ekycmodels.EKYCHistoryModel;
import spice.mudra.ekycmodels.EKYCModel;
import spice.mudra.ekycmodels.EKYCTransDetail;
import spice.mudra.model.LoginResponseModel;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.MonthYearPicker;
import spice.mudra.utils.VolleyResponse;

/**
 * Fragment with three views of the same transaction history: date range with optional Aadhaar
 * filter, current month, and a month picked from a picker. Each view has its own list, adapter,
 * paging offset and empty view. Each also has its own loading flag and footer ProgressBar.
 */
public class EKYCHistory extends Fragment implements VolleyResponse, View.OnClickListener {
    /**
     * Set true by every onResult call, whatever the tag or outcome. setUserVisibleHint fires its
     * automatic first-page load only while this is still false, so once any response has arrived,
     * becoming visible again does not refetch.
     */
    private boolean isExecutePaid;
    ImageView cancel_button;
    EditText aid_no;
    TextView emptyView,spinnerMonth,empty_current_month,empty_month_wise;
    ListView transactionHistoryList,month_wise_list,current_date_list;
    EKYCAdapter adapter,adapterMonthWise,adapterCurrentMonth;
    /**
     * Backs adapter for the date-range list; resets clear it in place, so the adapter keeps
     * reading the same list object.
     */
    List<EKYCTransDetail> transList;
    RadioButton currentMonth,monthWise,dateWise;
    List<EKYCTransDetail> transListCurrentMonth,transListMonthWise;
    EditText fromDateEditText,toDateEditText;
    /**
     * Summary cards inside the two month-list headers; each stays hidden until a successful reply
     * carries details.
     */
    CardView cv,cvMonth;
    ViewGroup header,headerMonth;
    Context mContext;
    ProgressBar progress,progressCurrentMonth,progressMonthWise;
    /**
     * Sends every request and hands the reply to onResult with the tag it was given; created in
     * onCreateView.
     */
    CustomDialogNetworkRequest request;
    LoginResponseModel responseModelLogin;
    /**
     * Used by the date-range scroll listener; flagLoadingCurrentMonth and flagLoadingMonthWise do
     * the same for the other two lists. While true, reaching the bottom of a list requests
     * nothing. It is set back to false only after a successful page that added rows and was not
     * marked as the last page.
     */
    boolean flagLoading = true, flagLoadingCurrentMonth = true, flagLoadingMonthWise = true;
    /**
     * Set by setUserVisibleHint when it asks for a load. A call made before onCreateView fails on
     * the still-null view fields and is only logged, so onCreateView checks this flag and sends
     * the date-range load again once the views exist.
     */
    Boolean isLoaded = false;
    /**
     * Record offsets for the three lists: each counts the rows appended since its last reset and
     * is sent as recordNo for the next page. flagDate records which date field opened the picker
     * (1 from, 2 to), and updatedate sets it back to 0.
     */
    private int numToSend = 0,numToSendCurrentMonth=0,numToSendMonthWise = 0,flagDate =0;
    /**
     * Month names indexed by Calendar.MONTH (0 = January), read only when initViews builds
     * monthArrayList.
     */
    private String[] month = {"January", "Febuary", "March", "April", "May", "June", "July", "August", "September", "October", "Novemeber", "December"};
    private ImageView ivScanAddhaar;
    /**
     * Built in onCreateView; the select_month row shows it, and its confirm callback resets and
     * loads the month-wise list.
     */
    private MonthYearPicker myp;
    RelativeLayout select_month,currentMonth_view,monthWise_view,dateWise_view;
    /**
     * Summary containers inside the current-month and month-wise list headers; onResult empties
     * and refills them on each successful reply.
     */
    private ViewGroup mContainerView;
    private ViewGroup mContainerViewMonth;
    /**
     * Eight labels, filled at the end of initViews: Today and Yesterday, then six months counting
     * back from the current one.
     */
    private ArrayList<String> monthArrayList = new ArrayList<>();


    /**
     * Default shared preferences, read by initViews for the saved from/to dates, so onCreateView
     * must set this before initViews runs.
     */
    SharedPreferences pref;
    /**
     * Saved range bounds read from trans_from_date and trans_to_date; each is expected as three
     * dash-separated parts and shown in its field with slashes.
     */
    private String transFromDate = "",transToDate="";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for inflation, preferences, toasts and requests. onCreateView casts it to
        // AppCompatActivity and the scan click casts it to Activity, so the host has to be one.
        mContext = context;

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.aeps_all_transactions, container, false);
        try {
            // Preferences and the request helper are created before initViews, which reads pref
            // for the saved dates, and before any load, since every hit* method sends through
            // request.
            pref = PreferenceManager.getDefaultSharedPreferences(mContext);
            request = new CustomDialogNetworkRequest(this, mContext);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        initViews(mainView, savedInstanceState);
        // Repeats a load that setUserVisibleHint asked for before the views existed.
        if(isLoaded){
            try {
                hitAgentLedgerListService(0, false);
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }

        try {
            // The picker needs an AppCompatActivity host. If the cast fails, the exception is
            // logged, myp stays null, and a later select_month click fails inside its own catch.
            myp = new MonthYearPicker((AppCompatActivity) mContext);
            myp.build(new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        // The label text doubles as requestDate for later pages: the month-wise
                        // scroll listener reads spinnerMonth back, so it has to match the value
                        // passed to hitServiceMonthWise below.
                        spinnerMonth.setText(String.valueOf(myp.getSelectedMonthName()) + "-" + myp.getSelectedYear());
                        cvMonth.setVisibility(View.GONE);
                        currentMonth_view.setVisibility(View.GONE);
                        dateWise_view.setVisibility(View.GONE);
                        monthWise_view.setVisibility(View.VISIBLE);
                        // Picking a month starts over: offset 0, an empty list, paging blocked
                        // until the first page arrives, and summary rows cleared. cvMonth stays
                        // hidden until a reply brings details, and a new adapter is bound to the
                        // same cleared list.
                        numToSendMonthWise = 0;
                        transListMonthWise.clear();
                        flagLoadingMonthWise = true;
                        mContainerViewMonth.removeAllViews();
                        adapterMonthWise = new EKYCAdapter(mContext, transListMonthWise);
                        month_wise_list.setAdapter(adapterMonthWise);
                        hitServiceMonthWise(0, false, (myp.getSelectedMonthName() + "-" + myp.getSelectedYear()));
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }
            }, null);
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        return mainView;
    }

    /**
     * Binds views, builds the list headers and footers, and wires the mode radio buttons, paging
     * scroll listeners, date fields, Aadhaar filter and cancel button. It also restores the saved
     * dates. An exception anywhere in the main block silently skips the rest of the setup, because
     * the outer catch does nothing.
     */
    public void initViews(View view, Bundle savedInstanceState) {
        try {
            transList = new ArrayList<>();
            transListCurrentMonth = new ArrayList<>();
            transListMonthWise = new ArrayList<>();
            emptyView = view.findViewById(R.id.empty);
            cancel_button = view.findViewById(R.id.cancel_button);
            ivScanAddhaar = view.findViewById(R.id.ivScanAddhaar);
            empty_current_month = view.findViewById(R.id.empty_current_month);
            empty_month_wise = view.findViewById(R.id.empty_month_wise);
            transactionHistoryList = view.findViewById(R.id.transaction_list);
            aid_no = view.findViewById(R.id.aid_no);
            monthWise_view= view.findViewById(R.id.monthWise_view);
            currentMonth_view= view.findViewById(R.id.currentMonth_view);
            dateWise_view= view.findViewById(R.id.dateWise_view);
            currentMonth = view.findViewById(R.id.currentMonth);
            monthWise = view.findViewById(R.id.monthWise);
            dateWise = view.findViewById(R.id.dateWise);
            spinnerMonth= view.findViewById(R.id.spinnerMonth);
            current_date_list = view.findViewById(R.id.current_date_list);
            month_wise_list = view.findViewById(R.id.month_wise_list);
            select_month = view.findViewById(R.id.select_month);
            try {
                // Both list headers use the same layout, and cv and cvMonth are found inside them.
                // If this inflation fails, headerMonth stays null and the next statement outside
                // this try throws, ending the setup through the outer catch.
                LayoutInflater inflater = getLayoutInflater(savedInstanceState);
                header = (ViewGroup) inflater.inflate(R.layout.current_month_layout, current_date_list, false);
                mContainerView = (ViewGroup) header.findViewById(R.id.lincontainer_data);
                headerMonth = (ViewGroup) inflater.inflate(R.layout.current_month_layout, month_wise_list, false);

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            mContainerViewMonth = (ViewGroup) headerMonth.findViewById(R.id.lincontainer_data);

            cv = header.findViewById(R.id.cv);
            cvMonth = headerMonth.findViewById(R.id.cv);
            cv.setVisibility(View.GONE);
            // Headers are added before setAdapter, which ListView requires on older platform
            // versions; passing false makes the header rows unselectable.
            current_date_list.addHeaderView(header, null, false);
            month_wise_list.addHeaderView(headerMonth, null, false);
            // Checked before the listeners below are attached, so this starts no load; the first
            // date-range load comes from setUserVisibleHint or onCreateView.
            dateWise.setChecked(true);
            List<String> objects = new ArrayList<>();
            objects.add("January 2017");
            objects.add("February 2017");
            objects.add("March 2017");
            objects.add("April 2017");
            objects.add("May 2017");
            select_month.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        myp.show();
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }
            });

            // Loads only while the current-month list is still empty, so switching back to this
            // mode keeps rows already fetched. The summary card and empty view are hidden while
            // the first page is requested.
            currentMonth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    try {
                        if(isChecked) {
                            dateWise_view.setVisibility(View.GONE);
                            monthWise_view.setVisibility(View.GONE);
                            currentMonth_view.setVisibility(View.VISIBLE);
                            if (transListCurrentMonth != null && transListCurrentMonth.size() == 0) {
                                cv.setVisibility(View.GONE);
                                empty_current_month.setVisibility(View.GONE);
                                numToSendCurrentMonth = 0;
                                transListCurrentMonth.clear();
                                flagLoadingCurrentMonth = true;
                                mContainerView.removeAllViews();
                                hitServiceCurrentMonth(0, false);
                            }
                        }
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }

                }
            });

            // Refetches only when transList is empty; otherwise the date-range rows already loaded
            // stay on screen.
            dateWise.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    try {
                        if (isChecked) {
                            dateWise_view.setVisibility(View.VISIBLE);
                            currentMonth_view.setVisibility(View.GONE);
                            monthWise_view.setVisibility(View.GONE);
                            if (transList != null && transList.size() == 0) {
                                emptyView.setVisibility(View.GONE);
                                numToSend = 0;
                                transList.clear();
                                flagLoading = true;
                                hitAgentLedgerListService(0, false);
                            }
                        }
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }
            });

            // Only switches the visible view; the month-wise list loads once a month is confirmed
            // in the picker.
            monthWise.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    try {
                        if(isChecked) {
                            currentMonth_view.setVisibility(View.GONE);
                            dateWise_view.setVisibility(View.GONE);
                            monthWise_view.setVisibility(View.VISIBLE);
                        }
                    }catch (Exception e){
                                            Crashlytics.logException(e);
                    }

                }
            });

            // Only the date-range view starts visible, matching dateWise being checked.
            currentMonth_view.setVisibility(View.GONE);
            monthWise_view.setVisibility(View.GONE);
            // Each list gets its own ProgressBar instance as a footer, shown while that list
            // loads its next page.
            progress = (ProgressBar) LayoutInflater.from(mContext).inflate(R.layout.progress_bar, null);
            progressCurrentMonth = (ProgressBar) LayoutInflater.from(mContext).inflate(R.layout.progress_bar, null);
            progressMonthWise = (ProgressBar) LayoutInflater.from(mContext).inflate(R.layout.progress_bar, null);
            adapter = new EKYCAdapter(mContext, transList);
            adapterCurrentMonth = new EKYCAdapter(mContext, transListCurrentMonth);
            adapterMonthWise = new EKYCAdapter(mContext,transListMonthWise);
            transactionHistoryList.addFooterView(progress);
            transactionHistoryList.setAdapter(adapter);
            current_date_list.addFooterView(progressCurrentMonth);
            current_date_list.setAdapter(adapterCurrentMonth);
            month_wise_list.addFooterView(progressMonthWise);
            month_wise_list.setAdapter(adapterMonthWise);

            fromDateEditText = view.findViewById(R.id.from_date_edit_text);
            fromDateEditText.setOnClickListener(this);
            toDateEditText = view.findViewById(R.id.to_date_edit_text);
            toDateEditText.setOnClickListener(this);
            ivScanAddhaar.setOnClickListener(this);

            try {
                // Read after the edit texts exist, since the values go straight into them.
                transFromDate = pref.getString("trans_from_date", "");
                transToDate = pref.getString("trans_to_date", "");
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            try {
                // A stored value with three dash-separated parts is shown with slashes, in the
                // order stored. Fewer than three parts throws, and the error is logged; if that
                // happens on the to-date, the from-date already set stays.
                if(transFromDate != null && transFromDate.length() > 0){
                    String[] split = transFromDate.split("-");
                    fromDateEditText.setText(String.valueOf(split[0] + "/" + split[1] + "/" + split[2]));
                }
                if(transToDate != null && transToDate.length() > 0){
                String[] split1 = transToDate.split("-");
                toDateEditText.setText(String.valueOf(split1[0] + "/" + split1[1] + "/" + split1[2]));}
            }catch (Exception e){
                Crashlytics.logException(e);
            }

            transactionHistoryList.setOnScrollListener(new AbsListView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Fires when the last row, counting the footer, is on screen. flagLoading is
                    // set before the request, so repeated onScroll calls at the bottom send only
                    // one. When offline or with an empty list it stays true, so paging stays off
                    // until a reply that adds rows reopens it.
                    if ((firstVisibleItem + visibleItemCount == totalItemCount) && totalItemCount != 0) {
                        if (!flagLoading) {
                            flagLoading = true;
                            if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                                if (transList != null && transList.size() > 0) {
                                    // The number of rows loaded so far is the next recordNo;
                                    // passing true also shows the footer ProgressBar.
                                    hitAgentLedgerListService(numToSend, true);
                                }
                            } else {
                                Toast.makeText(mContext,
                                        mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                }
            });

            current_date_list.setOnScrollListener(new AbsListView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    if ((firstVisibleItem + visibleItemCount == totalItemCount) && totalItemCount != 0) {
                        // Same gate as the date-range list, keyed on flagLoadingCurrentMonth;
                        // hitServiceCurrentMonth reads numToSendCurrentMonth itself rather than
                        // its argument.
                        if (!flagLoadingCurrentMonth) {
                            flagLoadingCurrentMonth = true;
                            if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                                if (transListCurrentMonth != null && transListCurrentMonth.size() > 0) {
                                    hitServiceCurrentMonth(numToSendCurrentMonth, true);
                                }
                            } else {
                                Toast.makeText(mContext,
                                        mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                }
            });

            month_wise_list.setOnScrollListener(new AbsListView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    if ((firstVisibleItem + visibleItemCount == totalItemCount) && totalItemCount != 0) {
                        if (!flagLoadingMonthWise) {
                            flagLoadingMonthWise = true;
                            if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                                if (transListMonthWise != null && transListMonthWise.size() > 0) {
                                    // The month is read back from the spinnerMonth label, so later
                                    // pages ask for the same month as the first.
                                    hitServiceMonthWise(numToSendMonthWise, true,spinnerMonth.getText().toString());
                                }
                            } else {
                                Toast.makeText(mContext,
                                        mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                }
            });

            cancel_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Clearing the field below fires the Aadhaar watcher with length 0, which
                        // does nothing, so the reload further down is the only one.
                        cancel_button.setVisibility(View.GONE);
                        aid_no.setText("");
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                    try {
                        // The offset is reset and transList is cleared, so the new page
                        // replaces the rows already shown.
                        transList.clear();
                        adapter.notifyDataSetChanged();
                        numToSend = 0;
                        hitAgentLedgerListService(numToSend, false);
                    }catch (Exception e){

                    }
                }
            });

            aid_no.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        // Acts only at exactly 12 characters, so deleting a digit neither reloads
                        // nor hides the cancel button. The Verhoeff check digit must pass before
                        // the date-range list is reset and page 0 is requested with this number.
                        // Text set by processScannedData or setAdhaarNo also passes through here.
                        if (aid_no.getText().length() == 12) {
                            cancel_button.setVisibility(View.VISIBLE);
                            if (!CheckInternetConnection.haveNetworkConnection(mContext)) {
                                Toast.makeText(mContext, mContext.getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                            } else if (VerhoeffAlgorithm.validateVerhoeff(aid_no.getText().toString())) {
                                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(aid_no.getWindowToken(), 0);
                                if (aid_no.getText().toString().equalsIgnoreCase("")) {
                                    Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                                } else if (aid_no.getText().length() < 12) {
                                    Toast.makeText(mContext, mContext.getString(R.string.valid_customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                                } else {
                                    transList.clear();
                                    numToSend = 0;
                                    hitAgentLedgerListService(numToSend, false);
                                }
                            } else {
                                Toast.makeText(mContext, mContext.getString(R.string.valid_customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                            }

                        }
                    }catch (Exception e){

                    }
                }
            });
        }catch (Exception e){
        }

        try {
            // currentMonth here is a local zero-based month (0 = January) that hides the
            // RadioButton field of the same name.
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
            // From June on, all six months fall in this year. For example, month 7 gives indices 7
            // down to 2, August back to March, after Today and Yesterday.
            if(currentMonth >= 5){
                monthArrayList.add(mContext.getString(R.string.today));
                monthArrayList.add(mContext.getString(R.string.yesterday));
                for (int i = 0; i < 6; i++) {
                    try {
                        monthArrayList.add(month[currentMonth - i] + " " + currentYear);
                    } catch (Exception e) {
                    }
                }
            }
            // Before June, this year's months are added oldest first and then reversed, and Today
            // and Yesterday go in front. The previous year fills the rest up to eight. For month 2
            // that gives March, February, January; the size is 5 after the two labels, so prevYear
            // = 8 - 5 = 3 adds indices 11, 10 and 9 of last year.
            if(currentMonth < 5){
                for (int i = 0; i <= currentMonth; i++) {
                    try {
                        monthArrayList.add(month[i]+" "+currentYear);
                    } catch (Exception e) {
                    }
                }
                Collections.reverse(monthArrayList);
                monthArrayList.add(0,mContext.getString(R.string.today));
                monthArrayList.add(1,mContext.getString(R.string.yesterday));
                int prevYear = 8 - monthArrayList.size();
                for (int i=0;i<prevYear;i++){
                    try {
                        monthArrayList.add(month[11 - i] + " " + (currentYear-1));
                    }catch (Exception e){

                    }
                }
            }
        }catch (Exception e){
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Callback from CustomDialogNetworkRequest, routed by the tag each hit* method passed. Each
     * branch hides its footer and parses the JSON. On status SU it appends the rows, adds one to
     * that offset per row, and reopens paging only if rows were added and isEof is "false". Other
     * statuses either log out on the logout code, or clear that list, show its empty view and
     * raise an alert with the server's description. Any exception is logged and ends handling.
     */
    @Override
    public void onResult(String result, String responseCode) {
        try {
            isExecutePaid = true;
        }catch (Exception e){

        }
        try {
            // Tag sent by hitAgentLedgerListService; the other two branches match the literal tags
            // of the month requests, ignoring case.
            if (responseCode == Constants.RESULT_SENDER_LEDGER) {
                if (result != null) {
                    progress.setVisibility(View.GONE);
                    // Size before appending; comparing against it afterwards tells whether this
                    // page added any rows.
                    int flagSize = transList.size();
                    EKYCModel model = new Gson().fromJson(result, EKYCModel.class);
                    if (model.getResponseStatus().equalsIgnoreCase("SU")) {
                        // This local list hides the transList field, hence this.transList below.
                        // The offset grows by one per row: a first page of 10 rows makes the next
                        // recordNo 10.
                        List<EKYCTransDetail> transList = new ArrayList<>();
                        transList = model.getPayload().getTransDetails();
                        for (int i = 0; i < transList.size(); i++) {
                            this.transList.add(transList.get(i));
                            numToSend++;
                        }
                        adapter.notifyDataSetChanged();
                        // Paging reopens only when the page added rows and isEof is "false". An
                        // empty page or any other isEof value keeps flagLoading true and ends
                        // scrolling loads.
                        if (this.transList.size() != flagSize && model.getPayload().getIsEof().equalsIgnoreCase("false")) {
                            flagLoading = false;
                        }
                    } else {
                        try {
                            // The logout code ends the session through logoutWithClearTask instead
                            // of showing an alert, and leaves the list as it was.
                            if (model.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                try {
                                    KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                try {
                                    // The SU block's local list is out of scope here, so this
                                    // clears the field itself: an error reply drops every row
                                    // loaded so far, earlier pages included.
                                    transList.clear();
                                    adapter.notifyDataSetChanged();
                                    transactionHistoryList.setEmptyView(emptyView);
                                    emptyView.setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                AlertManagerKt.showAlertDialog(mContext,"",model.getResponseDesc());
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            } else if(responseCode.equalsIgnoreCase("RESULT_CURRENT_MONTH")){
                if (result != null) {
                    progressCurrentMonth.setVisibility(View.GONE);
                    int flagSize = transListCurrentMonth.size();
                    EKYCHistoryModel model = new Gson().fromJson(result, EKYCHistoryModel.class);
                    if (model.getResponseStatus().equalsIgnoreCase("SU")) {
                        List<EKYCTransDetail> transList = new ArrayList<>();
                        transList = model.getPayload().getTransDetails();
                        for (int i = 0; i < transList.size(); i++) {
                            this.transListCurrentMonth.add(transList.get(i));
                            numToSendCurrentMonth++;
                        }
                        if (this.transListCurrentMonth.size() != flagSize && model.getPayload().getIsEof().equalsIgnoreCase("false")) {
                            flagLoadingCurrentMonth = false;
                        }

                        try {
                            if (mContainerView != null) {
                                // The summary is rebuilt from each successful reply, so a later
                                // page's details replace the earlier ones rather than adding to
                                // them.
                                mContainerView.removeAllViews();
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        // Each detail becomes one row inserted at index i; because the container
                        // was just emptied, the rows keep the reply's order.
                        if (model.getPayload().getDetails() != null && model.getPayload().getDetails().size() > 0) {
                            cv.setVisibility(View.VISIBLE);
                            for (int i = 0; i < model.getPayload().getDetails().size(); i++) {
                                addItem(i, model.getPayload().getDetails().get(i).getKey(), model.getPayload().getDetails().get(i).getValue());
                            }
                        }
                        adapterCurrentMonth.notifyDataSetChanged();
                    } else {
                        try {
                            if(model.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)){
                                try {
                                    KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                try {
                                    transListCurrentMonth.clear();
                                    adapterCurrentMonth.notifyDataSetChanged();
                                    current_date_list.setEmptyView(empty_current_month);
                                    empty_current_month.setVisibility(View.VISIBLE);
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }
                                AlertManagerKt.showAlertDialog(mContext,"",model.getResponseDesc());
                            }
                        }catch (Exception e){
                        }
                    }
                }
            } else if(responseCode.equalsIgnoreCase("RESULT_MONTH_WISE")){
                // Same handling as the current-month branch, applied to the month-wise list, its
                // offset and flag, and the card in headerMonth.
                if(result != null){
                    progressMonthWise.setVisibility(View.GONE);
                    int flagSize = transListMonthWise.size();
                    EKYCHistoryModel model = new Gson().fromJson(result, EKYCHistoryModel.class);
                    if (model.getResponseStatus().equalsIgnoreCase("SU")) {
                        List<EKYCTransDetail> transList = new ArrayList<>();
                        transList = model.getPayload().getTransDetails();
                        for (int i = 0; i < transList.size(); i++) {
                            this.transListMonthWise.add(transList.get(i));
                            numToSendMonthWise++;
                        }
                        if (this.transListMonthWise.size() != flagSize && model.getPayload().getIsEof().equalsIgnoreCase("false")) {
                            flagLoadingMonthWise = false;
                        }

                        try {
                            if (mContainerViewMonth != null) {
                                mContainerViewMonth.removeAllViews();
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        if (model.getPayload().getDetails() != null && model.getPayload().getDetails().size() > 0) {
                            cvMonth.setVisibility(View.VISIBLE);
                            for (int i = 0; i < model.getPayload().getDetails().size(); i++) {
                                addItemMonthWise(i, model.getPayload().getDetails().get(i).getKey(), model.getPayload().getDetails().get(i).getValue());
                            }
                        }
                        adapterMonthWise.notifyDataSetChanged();
                    } else {
                        try {
                            if(model.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)){
                                try {
                                    KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                try {
                                    transListMonthWise.clear();
                                    adapterMonthWise.notifyDataSetChanged();
                                    month_wise_list.setEmptyView(empty_month_wise);
                                    empty_month_wise.setVisibility(View.VISIBLE);
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }
                                AlertManagerKt.showAlertDialog(mContext,"",model.getResponseDesc());
                            }
                        }catch (Exception e){
                        }
                    }
                }

            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Keeps the last non-null login response; a null argument leaves the stored one in place.
     */
    public void getResponse(LoginResponseModel response) {
        try {
            if (response != null) {
                this.responseModelLogin = response;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Each time the fragment becomes visible, requests the first date-range page until any
     * response has arrived (isExecutePaid). The superclass is always given true, whatever the
     * argument.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(true);
        if (isVisibleToUser) {
            if(!isExecutePaid) {
                isLoaded = true;
                try {
                    hitAgentLedgerListService(0, false);
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
            }
        }
    }

    /**
     * Handles the two date fields and the scan icon. Each date field records itself in flagDate
     * before opening a DatePickerDialog on today's date. The picked date goes to updatedate, which
     * uses flagDate to tell which field it belongs to.
     */
    @Override
    public void onClick(View view) {
        try {
            if (view == fromDateEditText) {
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
                Calendar c = Calendar.getInstance();
                DatePickerDialog dpDialog = new DatePickerDialog(mContext, date, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                dpDialog.show();
            }
            if (view == toDateEditText) {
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
                Calendar c = Calendar.getInstance();
                DatePickerDialog dpDialog = new DatePickerDialog(mContext, date, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                dpDialog.show();
            }
            // Logs an analytics event, then starts a ZXing scan accepting any barcode type, with
            // orientation locked and camera id 0. Because IntentIntegrator is built from the
            // Activity, the scan result goes to that Activity's onActivityResult;
            // processScannedData and setAdhaarNo are the public ways to put a result into aid_no.
            if (view == ivScanAddhaar) {
                try {
                    MudraApplication.setGoogleEvent(EKYCHistory.this.getClass().getSimpleName() + "- Scan Adhaar QR AEPS History", "Scan QR Clicked", "Scan Adhaar QR AEPS History");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    IntentIntegrator integrator = new IntentIntegrator((Activity) mContext);
                    integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                    integrator.setPrompt(getString(R.string.scan_adhar));
                    integrator.setOrientationLocked(true);
                    integrator.setCameraId(0);
                    integrator.initiateScan();
                } catch (Exception e) {

                    Crashlytics.logException(e);
                }
            }
        }catch (Exception e){

        }
    }

    /**
     * Posts a date-range request starting at record transSize. It sends the from/to field texts as
     * shown, the Aadhaar field text (possibly empty), request type SFT, the auth token and the
     * stored agent id, tagged so onResult routes it. isShowLoader reaches makePostRequestObjetMap
     * inverted, and when true the list footer spinner is shown as well. First-page callers pass
     * false; scroll paging passes true.
     */
    private void hitAgentLedgerListService(int transSize, boolean isShowLoader) {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- EKYC all transactions", "Fetched", "EKYC all transactions");
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        try {
            HashMap<String, String> map_new = CommonUtility.getBasicUrlParamsAEPS(mContext, "");
            if (!isShowLoader) {
                map_new.put("token", spice.mudra.utils.CommonUtility.getAuth());
                map_new.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                map_new.put("frmDate", fromDateEditText.getText().toString());
                map_new.put("toDate", toDateEditText.getText().toString());
                map_new.put("recordNo", "" + transSize);
                map_new.put("aadhaarNumber", aid_no.getText().toString());
                map_new.put("requestType", "SFT");
                request.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "aeps/trans/pr/dtls", true, map_new, Constants.RESULT_SENDER_LEDGER, "");
            } else {
                progress.setVisibility(View.VISIBLE);
                map_new.put("token", spice.mudra.utils.CommonUtility.getAuth());
                map_new.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                map_new.put("frmDate", fromDateEditText.getText().toString());
                map_new.put("toDate", toDateEditText.getText().toString());
                map_new.put("recordNo", "" + transSize);
                map_new.put("aadhaarNumber", aid_no.getText().toString());
                map_new.put("requestType", "SFT");
                request.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "aeps/trans/pr/dtls", false, map_new, Constants.RESULT_SENDER_LEDGER, "");
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Posts a current-month request with type CM and an empty requestDate. recordNo comes from
     * numToSendCurrentMonth, not transSize, so a caller wanting page 0 must zero that field first,
     * as the radio listener does.
     */
    private void hitServiceCurrentMonth(int transSize, boolean isShowLoader) {
        try {
            HashMap<String, String> map_new = CommonUtility.getBasicUrlParamsAEPS(mContext, "");
            if (!isShowLoader) {
                map_new.put("token", spice.mudra.utils.CommonUtility.getAuth());
                map_new.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                map_new.put("recordNo", "" + numToSendCurrentMonth);
                map_new.put("requestDate", "");
                map_new.put("requestType", "CM");
                request.makePostRequestObjetMap(Constants.CORE_URL_SUMMERY_TMP, true, map_new, "RESULT_CURRENT_MONTH", "");
            } else {
                progressCurrentMonth.setVisibility(View.VISIBLE);
                map_new.put("token", spice.mudra.utils.CommonUtility.getAuth());
                map_new.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                map_new.put("recordNo", "" + numToSendCurrentMonth);
                map_new.put("requestDate", "");
                map_new.put("requestType", "CM");
                request.makePostRequestObjetMap(Constants.CORE_URL_SUMMERY_TMP, false, map_new, "RESULT_CURRENT_MONTH", "");
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Posts a month-wise request with type MW for selectedMonth, the Month-Year label text. As
     * with the current-month request, recordNo is read from numToSendMonthWise and transSize is
     * ignored.
     */
    private void hitServiceMonthWise(int transSize, boolean isShowLoader,String selectedMonth) {
        try {
            HashMap<String, String> map_new = CommonUtility.getBasicUrlParamsAEPS(mContext, "");
            if (!isShowLoader) {
                map_new.put("token", spice.mudra.utils.CommonUtility.getAuth());
                map_new.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                map_new.put("recordNo", "" + numToSendMonthWise);
                map_new.put("requestDate", selectedMonth);
                map_new.put("requestType", "MW");
                request.makePostRequestObjetMap(Constants.CORE_URL_SUMMERY_TMP, true, map_new, "RESULT_MONTH_WISE", "");
            } else {
                progressMonthWise.setVisibility(View.VISIBLE);
                map_new.put("token", spice.mudra.utils.CommonUtility.getAuth());
                map_new.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                map_new.put("recordNo", "" + numToSendMonthWise);
                map_new.put("requestDate", selectedMonth);
                map_new.put("requestType", "MW");
                request.makePostRequestObjetMap(Constants.CORE_URL_SUMMERY_TMP, false, map_new, "RESULT_MONTH_WISE", "");
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Adds one summary row to the current-month card at position resrce. Key DATE shows only its
     * value, in the date view. Any other key shows "key: " and the value after the Rs string, with
     * 0 when the value is null. A null key throws inside the try, which is swallowed, and the row
     * is still added with its layout's default text.
     */
    private void addItem(int resrce,String currentDataKey,String currentDataValue) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.currnt_month_data_item,
                mContainerView, false);

        try {
            TextView text = view.findViewById(R.id.data_item);
            TextView textDate = view.findViewById(R.id.month_date);
            TextView text1 = view.findViewById(R.id.amount);
            if (currentDataKey.equals("DATE")) {
                text.setVisibility(View.GONE);
                text1.setVisibility(View.GONE);
                textDate.setVisibility(View.VISIBLE);
                textDate.setText(currentDataValue);
            } else {
                textDate.setVisibility(View.GONE);
                if(currentDataValue != null) {
                    text.setText(currentDataKey+": ");
                    text1.setText(mContext.getResources().getString(R.string.Rs)+currentDataValue);
                } else {
                    text.setText(currentDataKey+": ");
                    text1.setText(mContext.getResources().getString(R.string.Rs)+"0");
                }
            }
        }catch (Exception e){

        }

        // Add the sub view at the given position
        mContainerView.addView(view, resrce);
    }

    /**
     * Same as addItem, but fills the month-wise card in mContainerViewMonth.
     */
    private void addItemMonthWise(int resrce,String currentDataKey,String currentDataValue) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.currnt_month_data_item,
                mContainerViewMonth, false);
        try {
            TextView text = view.findViewById(R.id.data_item);
            TextView textDate = view.findViewById(R.id.month_date);
            TextView text1 = view.findViewById(R.id.amount);
            if (currentDataKey.equals("DATE")) {
                text.setVisibility(View.GONE);
                text1.setVisibility(View.GONE);
                textDate.setVisibility(View.VISIBLE);
                textDate.setText(currentDataValue);
            } else {
                textDate.setVisibility(View.GONE);
                if(currentDataValue != null) {
                    text.setText(currentDataKey+": ");
                    text1.setText(mContext.getResources().getString(R.string.Rs)+currentDataValue);
                } else {
                    text.setText(currentDataKey+": ");
                    text1.setText(mContext.getResources().getString(R.string.Rs)+"0");
                }
            }
        }catch (Exception e){

        }
        mContainerViewMonth.addView(view, resrce);
    }

    /**
     * Applies a picked date to the field flagDate names, then clears flagDate. A from-date after
     * the to-date, or a to-date before the from-date, is refused with a toast; equal dates pass.
     * Accepting a date while the other field is filled resets the date-range list and requests
     * page 0. A from-date alone is simply stored, while a to-date with no from-date is refused. If
     * the other field's text cannot be parsed, the exception ends the method and nothing changes.
     */
    public void updatedate(int year, int month, int day) {
        try {
            if(flagDate == 1) {
                flagDate =0;
                // DatePicker months are zero-based, hence +1. Parsing and then formatting pads the
                // parts: year Y, month 0, day 5 gives "Y/1/5" and then "Y/01/05".
                String date = year + "/" + (month + 1) + "/" + day;
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                Date date1 = null;
                try {
                    date1 = inputFormat.parse(date);
                    date = inputFormat.format(date1);


                } catch (Exception e) {
                }
                if (toDateEditText.getText().toString().length() != 0) {
                    SimpleDateFormat inputFormat1 = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                    Date date2 = null;
                    date2 = inputFormat1.parse(toDateEditText.getText().toString());
                    if (date1.after(date2)) {
                        Toast.makeText(mContext, mContext.getString(R.string.from_to), Toast.LENGTH_LONG).show();
                    } else {
                        fromDateEditText.setText(date);
                        if (toDateEditText.getText().toString().length() != 0) {
                            transList.clear();
                            numToSend = 0;
                            if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                                hitAgentLedgerListService(0, false);
                            } else {
                                Toast.makeText(mContext,
                                        mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {

                    fromDateEditText.setText(date);
                }

            } else if(flagDate == 2){
                flagDate =0;
                String date = year + "/" + (month + 1) + "/" + day;
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                Date date1 = null;
                try {
                    date1 = inputFormat.parse(date);
                    date = inputFormat.format(date1);
                } catch (Exception e) {

                }

                if (fromDateEditText.getText().toString().length() != 0) {
                    SimpleDateFormat inputFormat1 = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                    Date date2 = null;
                    date2 = inputFormat1.parse(fromDateEditText.getText().toString());
                    if (date1.before(date2)) {
                        Toast.makeText(mContext, mContext.getString(R.string.to_from), Toast.LENGTH_LONG).show();
                    } else {
                        toDateEditText.setText(date);
                        transList.clear();
                        numToSend = 0;
                        if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                            hitAgentLedgerListService(0, false);
                        } else {
                            Toast.makeText(mContext,
                                    mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.select_date), Toast.LENGTH_LONG).show();
                }



            }

        }catch (Exception e){

        }
    }

    /**
     * Parses scanned text as XML with namespaces off and copies the uid attribute of each
     * PrintLetterBarcodeData start tag into aid_no; with several such tags, the last one wins.
     * Setting the text runs the Aadhaar watcher, so a valid 12-character uid reloads the
     * date-range list. Malformed XML stops parsing with the error logged, and any uid already
     * copied stays.
     */
    public void processScannedData(String scanData) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xpp = factory.newPullParser();
            xpp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            xpp.setInput(new StringReader(scanData));
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName = null;
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        tagName = xpp.getName();
                        if ("PrintLetterBarcodeData".equals(tagName)) {
                            String uid = xpp.getAttributeValue(null, "uid");
                            aid_no.setText(uid);
                        }
                        break;
                }
                eventType = xpp.next();
            }
        } catch (XmlPullParserException e) {
            Crashlytics.logException(e);
        } catch (IOException e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Puts a uid straight into the field. As with a scan, it passes through the Aadhaar watcher
     * and reloads only if it has 12 characters and passes the Verhoeff check.
     */
    public void setAdhaarNo(String uid) {
        aid_no.setText(uid);
    }

}
