/*
 * Shows a UPI transaction history in three modes picked by radio buttons: a date-range list
 * filtered by the vpa field, a current-month list, and a chosen-month list. Each mode has its own
 * ListView, row list, adapter, record offset, loading flag, footer progress bar and empty view.
 * All three post to the same summary endpoint with a different requestType and result tag, and
 * onResult routes the JSON by that tag, appends rows and advances the mode's offset. The two month
 * modes also rebuild a header card of key and amount rows. Scroll listeners request the next page
 * once the last row is on screen and the mode's flag is clear, while date pickers and the vpa
 * search restart the date-wise list at offset 0.
 */
package spice.mudra.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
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
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.adapter.UPIAdapter;
import spice.mudra.application.MudraApplication;
import spice.mudra.model.LoginResponseModel;
import spice.mudra.model.UPIHistoryModel;
import spice.mudra.model.UPITransDetail;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.MonthYearPicker;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

/**
 * Implements VolleyResponse so that NetworkRequestClass, which is built with this fragment, can
 * deliver replies to onResult. Implements OnClickListener for the two date fields only.
 */
public class UPIHistoryFragment extends Fragment implements VolleyResponse, View.OnClickListener {
    boolean flagLoading = true;
    /**
     * Loading locks for the current-month and month-wise lists, kept the same way as flagLoading.
     * Each starts true, is set true before a request or a reset, and is cleared only in onResult.
     */
    boolean flagLoadingCurrentMonth = true, flagLoadingMonthWise = true;
    TextView emptyView,empty_current_month,empty_month_wise;
    /**
     * Backs adapter and transactionHistoryList. It is cleared and appended in place, never
     * replaced, so notifyDataSetChanged on the same adapter is enough to redraw.
     */
    List<UPITransDetail> transList;
    ProgressBar progress, progressCurrentMonth, progressMonthWise;
    UPIAdapter adapter;
    RelativeLayout currentMonth_view,monthWise_view,dateWise_view;
    List<UPITransDetail> transListCurrentMonth,transListMonthWise;
    UPIAdapter adapterCurrentMonth,adapterMonthWise;
    RadioButton currentMonth,monthWise,dateWise;
    RelativeLayout select_month;
    ListView current_date_list,month_wise_list;
    Context mContext;
    EditText vpa;
    RelativeLayout lay_search;
    TextView spinnerMonth;
    SharedPreferences pref;
    private MonthYearPicker myp;
    ListView transactionHistoryList;
    EditText fromDateEditText,toDateEditText;
    /**
     * Record offsets sent as recordNo, one per mode. onResult adds one per row received, and a
     * restart sets them back to 0. For example, after two pages of 10 rows the next date-wise
     * request sends recordNo 20.
     */
    private int numToSend = 0,numToSendCurrentMonth = 0, numToSendMonthWise = 0;
    /**
     * Which date field opened the picker: 1 for from-date, 2 for to-date. onClick sets it and
     * updatedate reads it, then resets it to 0.
     */
    private int flagDate = 0;
    /**
     * Set on the first onResult for any tag, whether it succeeded or not. From then on
     * setUserVisibleHint no longer starts the date-wise fetch.
     */
    private boolean isExecutePaid;
    /**
     * Set when the fragment became visible before any result arrived. onCreateView then issues the
     * date-wise fetch once the views it reads exist.
     */
    Boolean isLoaded = false;
    LoginResponseModel responseModelLogin;
    CustomDialogNetworkRequest request;

    /**
     * Indexed by the Calendar.MONTH value (0 to 11) when the period labels at the end of initViews
     * are built.
     */
    private String[] month={"January","Febuary","March","April","May","June",
            "July","August","September","October","Novemeber",
            "December"};

    /**
     * Filled once at the end of initViews with two day labels followed by month-and-year labels,
     * eight entries in all when every step succeeds.
     */
    private ArrayList<String> monthArrayList = new ArrayList<>();


    /**
     * The lincontainer_data groups inside the list headers. addItem fills mContainerView, in the
     * current-month header, and addItemMonthWise fills mContainerViewMonth, in the month-wise
     * header.
     */
    private ViewGroup mContainerView, mContainerViewMonth;
    ViewGroup header, headerMonth;
    CardView cv,cvMonth;

    /**
     * These static accessors read and write the same fields the instance methods use directly, so
     * the anonymous listeners below can go through them with UPIHistoryFragment.this.
     */
    public static ViewGroup getContainerView(UPIHistoryFragment fragment) {
        return fragment.mContainerView;
    }

    public static ViewGroup getContainerViewMonth(UPIHistoryFragment fragment) {
        return fragment.mContainerViewMonth;
    }

    public static int getNumToSend(UPIHistoryFragment fragment) {
        return fragment.numToSend;
    }

    public static int getNumToSendCurrentMonth(UPIHistoryFragment fragment) {
        return fragment.numToSendCurrentMonth;
    }

    public static int getNumToSendMonthWise(UPIHistoryFragment fragment) {
        return fragment.numToSendMonthWise;
    }

    public static void setNumToSend(UPIHistoryFragment fragment, int member) {
        fragment.numToSend = member;
    }

    public static void setNumToSendCurrentMonth(UPIHistoryFragment fragment, int member) {
        fragment.numToSendCurrentMonth = member;
    }

    public static void setNumToSendMonthWise(UPIHistoryFragment fragment, int member) {
        fragment.numToSendMonthWise = member;
    }



    public static MonthYearPicker getMonthYearPicker(UPIHistoryFragment fragment) {
        return fragment.myp;
    }

    /**
     * The trigger methods only forward to the private hit methods. The boolean picks the
     * footer-spinner branch when true and the other branch when false.
     */
    public static void triggerAgentLedgerListService(UPIHistoryFragment fragment, int numToSend, boolean loader) {
        fragment.hitAgentLedgerListService(numToSend, loader);

    }

    public static void triggerServiceCurrentMonth(UPIHistoryFragment fragment, int numToSend, boolean loader) {
        fragment.hitServiceCurrentMonth(numToSend, loader);
    }

    public static void triggerServiceMonthWise(UPIHistoryFragment fragment, int numToSend, boolean loader, String date) {
        fragment.hitServiceMonthWise(numToSend, loader, date);
    }

    /**
     * Inflates one header row into mContainerView at the given position. A key of exactly "DATE"
     * (case matters) shows only the date text. Any other key shows "key: " plus the Rs string and
     * the value, so key "Total" with value "150" reads "Total: " and Rs followed by 150.
     */
    private void addItem(final int position,String currentDataKey, String currentDataValue) {
        ViewGroup newView = null;
        newView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.currnt_month_data_item, mContainerView, false);
        try {
            TextView key = (TextView) newView.findViewById(R.id.data_item);
            TextView date = (TextView) newView.findViewById(R.id.month_date);
            TextView value = (TextView) newView.findViewById(R.id.amount);

            if(currentDataKey.equals("DATE")){
                key.setVisibility(View.GONE);
                value.setVisibility(View.GONE);
                date.setVisibility(View.VISIBLE);
                date.setText(currentDataValue);
            }

            else {
                date.setVisibility(View.GONE);
                // A null amount is shown as 0 instead of the text "null".
                if (currentDataValue != null) {
                    key.setText(currentDataKey + ": ");
                    value.setText(mContext.getResources().getString(R.string.Rs) + currentDataValue);
                } else {
                    key.setText(currentDataKey + ": ");
                    value.setText(mContext.getResources().getString(R.string.Rs) + "0");
                }
            }
        } catch (Exception e) {
            // Any exception thrown while filling the texts is caught here, so a null key still
            // leaves a row with the layout's default texts.
            e.toString();

        }

        // Outside the try, so the row is inserted even when filling its texts failed. The position
        // must not exceed the container's current child count.
        mContainerView.addView(newView, position);
    }

    /**
     * Same as addItem, but fills the header of the month-wise list through mContainerViewMonth.
     */
    private void addItemMonthWise(final int position,String currentDataKey, String currentDataValue) {
        ViewGroup newView = null;
        newView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.currnt_month_data_item, mContainerViewMonth, false);
        try {
            TextView key = (TextView) newView.findViewById(R.id.data_item);
            TextView date = (TextView) newView.findViewById(R.id.month_date);
            TextView value = (TextView) newView.findViewById(R.id.amount);


            if(currentDataKey.equals("DATE")){
                key.setVisibility(View.GONE);
                value.setVisibility(View.GONE);
                date.setVisibility(View.VISIBLE);
                date.setText(currentDataValue);
            }

            else{
                date.setVisibility(View.GONE);
                if (currentDataValue != null) {
                    key.setText(currentDataKey + ": ");
                    value.setText(mContext.getResources().getString(R.string.Rs) + currentDataValue);
                } else {
                    key.setText(currentDataKey + ": ");
                    value.setText(mContext.getResources().getString(R.string.Rs) + "0");
                }


            }

        } catch (Exception e) {
            e.toString();

        }

        // As in addItem, the row is added whether or not its texts were set.
        mContainerViewMonth.addView(newView, position);
    }

    public UPIHistoryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here: the ListView host inserts the returned view itself.
        View rootView = inflater.inflate(R.layout.upi_history_layout, container, false);

        try {
            // Uses mContext, which onAttach(Context) stores before onCreateView runs. If mContext
            // were null, the failure would be logged and both fields would stay null.
            pref = PreferenceManager.getDefaultSharedPreferences(mContext);
            request = new CustomDialogNetworkRequest(this,mContext);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Must run before any fetch, because the hit methods read the date fields, the vpa field,
        // the progress bars and the lists that initViews creates.
        initViews(rootView, savedInstanceState);
        // Covers the case where the fragment became visible before its views existed. The fetch is
        // issued now that the views are in place, and loader false leaves the footer spinner
        // hidden.
        if (isLoaded) {
            try {
                hitAgentLedgerListService(0,false);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        try {
            // The cast requires the host activity to be an AppCompatActivity. Otherwise the
            // ClassCastException is logged and myp stays null.
            myp = new MonthYearPicker((AppCompatActivity) mContext);
            myp.build(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        // The label is the picked month name, a hyphen and the year. The same
                        // string goes out as selMonth here, and later pages read it back from
                        // spinnerMonth, so the label and the request stay in step.
                        spinnerMonth.setText(getMonthYearPicker(UPIHistoryFragment.this).getSelectedMonthName() + "-" + getMonthYearPicker(UPIHistoryFragment.this).getSelectedYear());
                        // The summary card stays hidden until a month-wise result brings details,
                        // and onResult shows it then.
                        cvMonth.setVisibility(View.GONE);
                        currentMonth_view.setVisibility(View.GONE);
                        dateWise_view.setVisibility(View.GONE);
                        monthWise_view.setVisibility(View.VISIBLE);
                        // Restarts the month-wise mode: offset 0, rows cleared, lock set, header
                        // rows removed, and a new adapter on the same cleared list, before the
                        // first page is requested.
                        setNumToSendMonthWise(UPIHistoryFragment.this, 0);
                        transListMonthWise.clear();
                        flagLoadingMonthWise = true;
                        UPIHistoryFragment.getContainerViewMonth(UPIHistoryFragment.this).removeAllViews();
                        adapterMonthWise = new UPIAdapter(mContext, transListMonthWise);
                        month_wise_list.setAdapter(adapterMonthWise);
                        // Loader false takes the branch that passes Boolean.TRUE to
                        // makePostRequest and leaves the footer spinner hidden.
                        triggerServiceMonthWise(UPIHistoryFragment.this, 0, false, getMonthYearPicker(UPIHistoryFragment.this).getSelectedMonthName() + "-" + getMonthYearPicker(UPIHistoryFragment.this).getSelectedYear());
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }, null);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        return rootView;
    }

    /**
     * Creates the three row lists, finds the views, adds a header to the two month lists, wires
     * every listener and adapter, then builds the period labels. The first try swallows any
     * exception, so fields assigned after a failing step stay null.
     */
    public void initViews(View view, Bundle savedInstanceState) {
        try {


            transList = new ArrayList<UPITransDetail>();
            transListCurrentMonth = new ArrayList<UPITransDetail>();
            transListMonthWise = new ArrayList<UPITransDetail>();
            emptyView = view.findViewById(R.id.empty);
            empty_current_month = view.findViewById(R.id.empty_current_month);
            empty_month_wise = view.findViewById(R.id.empty_month_wise);
            transactionHistoryList = view.findViewById(R.id.transaction_list);
            vpa = view.findViewById(R.id.vpa);

            monthWise_view = view.findViewById(R.id.monthWise_view);
            currentMonth_view = view.findViewById(R.id.currentMonth_view);
            lay_search = view.findViewById(R.id.lay_search);
            dateWise_view = view.findViewById(R.id.dateWise_view);
            currentMonth = view.findViewById(R.id.currentMonth);
            monthWise = view.findViewById(R.id.monthWise);
            dateWise = view.findViewById(R.id.dateWise);
            spinnerMonth = view.findViewById(R.id.spinnerMonth);
            current_date_list = view.findViewById(R.id.current_date_list);
            month_wise_list = view.findViewById(R.id.month_wise_list);
            select_month = view.findViewById(R.id.select_month);



            LayoutInflater inflater = getLayoutInflater(savedInstanceState);
            // Inflated with the ListView as parent only for layout params and not attached. Both
            // headers use the same layout, so each holds its own lincontainer_data and cv.
            header = (ViewGroup)inflater.inflate(R.layout.current_month_layout,
                    current_date_list, false);

            mContainerView = (ViewGroup) header.findViewById(R.id.lincontainer_data);


            headerMonth = (ViewGroup)inflater.inflate(R.layout.current_month_layout,
                    month_wise_list, false);

            mContainerViewMonth = (ViewGroup) headerMonth.findViewById(R.id.lincontainer_data);

            cv = header.findViewById(R.id.cv);

            cvMonth = headerMonth.findViewById(R.id.cv);

            // Hidden until a current-month result returns details. cvMonth is hidden instead when
            // a month is picked.
            cv.setVisibility(View.GONE);

            // Added as non-selectable, and before setAdapter further down, which older ListView
            // versions require for header views.
            current_date_list.addHeaderView(header, null, false );

            month_wise_list.addHeaderView(headerMonth, null, false );

            // Checked before its listener is attached at the dateWise block below, so this call
            // starts no fetch. The first date-wise fetch comes from visibility or onCreateView.
            dateWise.setChecked(true);
            List<String> list = new ArrayList<String>();
            list.add("January 2017");
            list.add("February 2017");
            list.add("March 2017");
            list.add("April 2017");
            list.add("May 2017");


            // The month-wise list is first loaded from the picker's positive button in
            // onCreateView, not from this click or the monthWise radio.
            select_month.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        getMonthYearPicker(UPIHistoryFragment.this).show();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });


            // Restarts the date-wise list with the current filters when the vpa field is not
            // empty. An empty field does nothing.
            lay_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {


                        if (vpa.getText().toString().length() > 0) {
                            setNumToSend(UPIHistoryFragment.this, 0);
                            transList.clear();
                            adapter.notifyDataSetChanged();
                            flagLoading=true;
                            triggerAgentLedgerListService(UPIHistoryFragment.this, 0,false);
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            // The GO key does the same restart. It returns true for GO even when the field is
            // empty, which consumes the key, and false for any other action so it is handled
            // elsewhere.
            vpa.setOnEditorActionListener(new TextView.OnEditorActionListener()
            {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if(actionId==EditorInfo.IME_ACTION_GO){
                        if (vpa.getText().toString().length() > 0) {
                            try {
                                setNumToSend(UPIHistoryFragment.this, 0);
                                transList.clear();
                                adapter.notifyDataSetChanged();
                                flagLoading=true;
                                triggerAgentLedgerListService(UPIHistoryFragment.this, 0,false);

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }

                        return true;
                    }
                    return false;
                }
            });

            // Switching to the current-month mode fetches only when its list is empty, so rows
            // already loaded are reused on return. A failed reply clears the list, so the next
            // switch asks again.
            currentMonth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    try {

                        if(isChecked){
                            dateWise_view.setVisibility(View.GONE);
                            monthWise_view.setVisibility(View.GONE);

                            currentMonth_view.setVisibility(View.VISIBLE);

                            if(transListCurrentMonth != null && transListCurrentMonth.size() == 0) {
                                cv.setVisibility(View.GONE);
                                empty_current_month.setVisibility(View.GONE);
                                setNumToSendCurrentMonth(UPIHistoryFragment.this, 0);
                                transListCurrentMonth.clear();
                                flagLoadingCurrentMonth=true;
                                UPIHistoryFragment.getContainerView(UPIHistoryFragment.this).removeAllViews();

                                triggerServiceCurrentMonth(UPIHistoryFragment.this, 0, false);
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    }
            });


            // Same reuse rule for the date-wise list: it fetches at offset 0 only when no rows are
            // held.
            dateWise.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    try {
                        if(isChecked){
                            dateWise_view.setVisibility(View.VISIBLE);

                            currentMonth_view.setVisibility(View.GONE);
                            monthWise_view.setVisibility(View.GONE);

                            if(transList != null && transList.size() == 0) {
                                emptyView.setVisibility(View.GONE);
                                setNumToSend(UPIHistoryFragment.this, 0);
                                transList.clear();
                                flagLoading=true;
                                triggerAgentLedgerListService(UPIHistoryFragment.this, 0,false);
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    }
            });
            // Only switches which panel shows. Its rows load when a month is chosen in the picker.
            monthWise.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    try {

                        if(isChecked){
                            currentMonth_view.setVisibility(View.GONE);
                            dateWise_view.setVisibility(View.GONE);
                            monthWise_view.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
            // Starts with only the date-wise panel visible, matching the default radio choice.
            currentMonth_view.setVisibility(View.GONE);
            monthWise_view.setVisibility(View.GONE);
            // Footer spinners for the three lists. The hit methods show one only on a paged
            // request (loader true), and onResult hides it when a non-null result arrives.
            progress = (ProgressBar) LayoutInflater.from(mContext).inflate(R.layout.progress_bar, null);
            progressCurrentMonth = (ProgressBar) LayoutInflater.from(mContext).inflate(R.layout.progress_bar, null);
            progressMonthWise = (ProgressBar) LayoutInflater.from(mContext).inflate(R.layout.progress_bar, null);
            adapter = new UPIAdapter(mContext, transList);
            adapterCurrentMonth = new UPIAdapter(mContext, transListCurrentMonth);
            adapterMonthWise = new UPIAdapter(mContext, transListMonthWise);
            // As with the headers, footers are added before setAdapter. totalItemCount in the
            // scroll listeners counts these header and footer views too.
            transactionHistoryList.addFooterView(progress);
            transactionHistoryList.setAdapter(adapter);
            current_date_list.addFooterView(progressCurrentMonth);
            current_date_list.setAdapter(adapterCurrentMonth);
            month_wise_list.addFooterView(progressMonthWise);
            month_wise_list.setAdapter(adapterMonthWise);
            fromDateEditText = (EditText) view.findViewById(R.id.from_date_edit_text);
            // Both date fields send clicks to this fragment's onClick, which tells them apart by
            // identity.
            fromDateEditText.setOnClickListener(this);
            toDateEditText = (EditText)view.findViewById(R.id.to_date_edit_text);
            toDateEditText.setOnClickListener(this);

            transactionHistoryList.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // The bottom is reached when the first visible item plus the visible count
                    // equals the total. With firstVisibleItem 5, visibleItemCount 6 and
                    // totalItemCount 11 (the footer included), 5 + 6 = 11, so a new page is
                    // requested.
                    int lastInScreen = firstVisibleItem + visibleItemCount;

                    if (lastInScreen == totalItemCount && totalItemCount != 0) {
                        // flagLoading is the lock of the date-wise list. It is set before
                        // the request and cleared only by a result that brings more rows. A next
                        // page is asked for only after a first page has filled the list.
                        if (!flagLoading) {
                            if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                                // An empty list means the first page has not filled it, so
                                // scrolling asks for nothing. The offset sent is the number of
                                // rows received so far.
                                if (transList != null && transList.size() > 0) {
                                    flagLoading = true;
                                    triggerAgentLedgerListService(UPIHistoryFragment.this, getNumToSend(UPIHistoryFragment.this),true);
                                }
                            } else {
                                // Shown on each scroll callback at the bottom while offline and
                                // unlocked. The lock is not taken, so scrolling later with a
                                // network still loads.
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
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
                    int lastInScreen = firstVisibleItem + visibleItemCount;

                    if (lastInScreen == totalItemCount && totalItemCount != 0) {
                        // Same paging rule for the current-month list, using
                        // flagLoadingCurrentMonth and numToSendCurrentMonth.
                        if (!flagLoadingCurrentMonth) {
                            if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                                if (transListCurrentMonth != null && transListCurrentMonth.size() > 0) {
                                    flagLoadingCurrentMonth = true;
                                    triggerServiceCurrentMonth(UPIHistoryFragment.this, getNumToSendCurrentMonth(UPIHistoryFragment.this),true);
                                }
                            } else {
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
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
                    int lastInScreen = firstVisibleItem + visibleItemCount;

                    if (lastInScreen == totalItemCount && totalItemCount != 0) {
                        if (!flagLoadingMonthWise) {
                            if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                                if (transListMonthWise != null && transListMonthWise.size() > 0) {
                                    flagLoadingMonthWise = true;
                                    // The month for the next page is read back from the
                                    // spinnerMonth label set when the month was picked.
                                    triggerServiceMonthWise(UPIHistoryFragment.this, getNumToSendMonthWise(UPIHistoryFragment.this), true,spinnerMonth.getText().toString());
                                }
                            } else {
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            });

        } catch (Exception ignored) {

        }

        // Period list: today, yesterday, then the last six months (newest first)
        try {
            // For example, with cmonth 7 the list is the two day labels, then months 7 down to 2
            // of this year. With cmonth 2 it is the two day labels, March, February, January, then
            // December, November and October of the year before.
            Calendar c = Calendar.getInstance();
            int cyear = c.get(Calendar.YEAR);
            int cmonth = c.get(Calendar.MONTH);

            try {
                // From index 5 on, cmonth - i stays at 0 or above for i up to 5, so all six months
                // fit in the current year.
                if (cmonth >= 5) {
                    monthArrayList.add(mContext.getString(R.string.today));
                    monthArrayList.add(mContext.getString(R.string.yesterday));
                    for (int i = 0; i < 6; i++) {
                        monthArrayList.add(month[cmonth - i] + " " + cyear);
                    }
                }
            }catch (Exception ignored){}
            if(cmonth<5) {
                // Adds January up to the current month in calendar order. The reverse below puts
                // them newest first before the day labels go in front.
                for (int i = 0; i <= cmonth; i++) {
                    monthArrayList.add(month[i]+" "+cyear);
                }
                try {
                    Collections.reverse(monthArrayList);
                    monthArrayList.add(0, mContext.getString(R.string.today));
                    monthArrayList.add(1, mContext.getString(R.string.yesterday));
                    // The size is now cmonth + 3, so j = 5 - cmonth, the months still missing from
                    // six. They are taken from December backward with the year lowered by one.
                    int j = 8 - monthArrayList.size();
                    for (int i = 0; i < j; i++) {
                        monthArrayList.add(month[11 - i] + " " + (cyear - 1));
                    }
                } catch (Exception ignored) {
                }
            }
        }catch (Exception ignored){

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Stores the context used for inflation, preferences, toasts and requests throughout. The
     * framework calls this before onCreate and onCreateView.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * A null model is ignored, so the last stored login response is kept.
     */
    public void getResponse(LoginResponseModel model) {
        try {
            if (model != null)
                responseModelLogin = model;
        } catch (Exception e) {

        }
    }

    /**
     * Requests a page of the date-wise list starting at record number. The from-date, to-date and
     * vpa texts are sent as typed, empty strings included. isDialog false passes Boolean.TRUE to
     * makePostRequest with no footer spinner, and isDialog true shows the footer spinner and
     * passes Boolean.FALSE. The reply comes back to onResult under Constants.RESULT_SENDER_LEDGER.
     */
    private void hitAgentLedgerListService(int number, boolean isDialog) {
        try {
            // Logged in its own try so that an analytics failure does not stop the request.
            MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- UPI daily transactions", "Fetched", "UPI daily transactions");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Starts from the common parameter map and adds this request's keys to it. The building
        // below reads view fields, so it throws if the views have not been created.
        HashMap<String, String> urlParams = CommonUtility.getBasicUrlParams(mContext);
        if(!isDialog) {
            urlParams.put("token",CommonUtility.getAuth());
            // The agent id comes from the default preferences and is sent as an empty string when
            // it was never stored.
            urlParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            urlParams.put("frmDate",fromDateEditText.getText().toString());
            urlParams.put("toDate",toDateEditText.getText().toString());
            urlParams.put("recordNo",""+number);
            urlParams.put("vpa",vpa.getText().toString());
            urlParams.put("requestType","DL");
            urlParams.put("selMonth","");


            NetworkRequestClass networkRequestClass = new NetworkRequestClass(this, mContext);
            networkRequestClass.makePostRequest(Constants.CORE_URL_OTP_TEMP+"ppi/upi/trans/summary", Boolean.TRUE, urlParams, Constants.RESULT_SENDER_LEDGER);
        }else{

            progress.setVisibility(View.VISIBLE);

            urlParams.put("token",CommonUtility.getAuth());
            urlParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            urlParams.put("frmDate",fromDateEditText.getText().toString());
            urlParams.put("toDate",toDateEditText.getText().toString());
            urlParams.put("recordNo",""+number);
            urlParams.put("vpa",vpa.getText().toString());
            urlParams.put("requestType","DL");
            urlParams.put("selMonth","");


            NetworkRequestClass networkRequestClass = new NetworkRequestClass(this, mContext);
            networkRequestClass.makePostRequest(Constants.CORE_URL_OTP_TEMP+"ppi/upi/trans/summary", Boolean.FALSE, urlParams,Constants.RESULT_SENDER_LEDGER);
        }
    }

    /**
     * Requests a page of the current-month list under the tag "RESULT_CURRENT_MONTH". recordNo is
     * taken from numToSendCurrentMonth, not from number, and the callers pass that same value or 0
     * right after resetting it. Failures are logged and no request is sent.
     */
    private void hitServiceCurrentMonth(int number, boolean isDialog) {
        try {
        HashMap<String, String> urlParams = CommonUtility.getBasicUrlParams(mContext);
        if(!isDialog) {

            urlParams.put("token",CommonUtility.getAuth());
            urlParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            urlParams.put("recordNo",""+numToSendCurrentMonth);
            urlParams.put("selMonth","");
            urlParams.put("vpa","");
            urlParams.put("requestType","CM");



            NetworkRequestClass networkRequestClass = new NetworkRequestClass(this, mContext);
            // The tag string must match the one onResult compares against, case ignored.
            networkRequestClass.makePostRequest(Constants.CORE_URL_OTP_TEMP+"ppi/upi/trans/summary", Boolean.TRUE, urlParams,"RESULT_CURRENT_MONTH");
        }else{

            progressCurrentMonth.setVisibility(View.VISIBLE);

            urlParams.put("token",CommonUtility.getAuth());
            urlParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            urlParams.put("recordNo",""+numToSendCurrentMonth);
            urlParams.put("vpa","");
            urlParams.put("selMonth","");
            urlParams.put("requestType","CM");

            NetworkRequestClass networkRequestClass = new NetworkRequestClass(this, mContext);
            networkRequestClass.makePostRequest(Constants.CORE_URL_OTP_TEMP+"ppi/upi/trans/summary", Boolean.FALSE, urlParams,"RESULT_CURRENT_MONTH");
        }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Requests a page of the month-wise list for the month label in date, under the tag
     * "RESULT_MONTH_WISE". As in the current-month method, recordNo comes from the field
     * numToSendMonthWise.
     */
    private void hitServiceMonthWise(int number, boolean isDialog, String date) {
        try {
            HashMap<String, String> urlParams = CommonUtility.getBasicUrlParams(mContext);
            if(!isDialog) {

                urlParams.put("token",CommonUtility.getAuth());
                urlParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                urlParams.put("recordNo",""+numToSendMonthWise);
                urlParams.put("selMonth",date);
                urlParams.put("vpa","");
                urlParams.put("requestType","MW");




                NetworkRequestClass networkRequestClass = new NetworkRequestClass(this, mContext);
                networkRequestClass.makePostRequest(Constants.CORE_URL_OTP_TEMP+"ppi/upi/trans/summary", Boolean.TRUE, urlParams,"RESULT_MONTH_WISE");
            }else{

                progressMonthWise.setVisibility(View.VISIBLE);


                urlParams.put("token",CommonUtility.getAuth());
                urlParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                urlParams.put("recordNo",""+numToSendMonthWise);
                urlParams.put("selMonth",date);
                urlParams.put("requestType","MW");
                urlParams.put("vpa","");

                NetworkRequestClass networkRequestClass = new NetworkRequestClass(this, mContext);
                networkRequestClass.makePostRequest(Constants.CORE_URL_OTP_TEMP+"ppi/upi/trans/summary", Boolean.FALSE, urlParams,"RESULT_MONTH_WISE");
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResult(String result, String callNumber) {
        try {
            // Set before any parsing, so even a failed or malformed reply stops setUserVisibleHint
            // from fetching again.
            isExecutePaid = true;
            // Each tag picks one of three result branches, and each branch owns its own list,
            // adapter, offset and empty view. The tags match the ones passed to makePostRequest in
            // the three hit methods. Each list's loading flag is released only on success when new rows arrived
            // and the server reports isEof exactly "false" (case ignored). On any other success it
            // stays true, so scrolling asks for nothing more.
            if (callNumber == Constants.RESULT_SENDER_LEDGER) {
                // A null result leaves everything unchanged: the footer spinner stays visible and
                // the lock stays set, so no further page is requested.
                if (result != null) {
                    progress.setVisibility(View.GONE);
                    // The size is taken before appending, so the check below can tell whether this
                    // page added any rows.
                    int listSize = transList.size();
                    UPIHistoryModel responseModel = new Gson().fromJson(result, UPIHistoryModel.class);
                    // The status is compared ignoring case. A missing status, payload or detail
                    // list throws, and the outer catch logs it without changing the lock.
                    if(responseModel.getResponseStatus().equalsIgnoreCase("SU")) {
                        List<UPITransDetail> list = new ArrayList<>();
                        list = responseModel.getPayload().getTransDetails();
                        // Each appended row raises the offset by one, so the offset always equals
                        // the rows received since the last reset. With 10 rows held and 10 new
                        // ones, numToSend goes from 10 to 20 and the size check sees 20 against
                        // 10.
                        for (int i = 0; i < list.size(); i++) {
                            transList.add(list.get(i));
                            ++numToSend;
                        }
                        adapter.notifyDataSetChanged();
                        if (transList.size() != listSize)
                            if (responseModel.getPayload().getIsEof().equalsIgnoreCase("false"))
                                flagLoading = false;
                    }else{
                        try {
                            // A logout response code ends the session through logoutWithClearTask
                            // and leaves the list as it is.
                            if (responseModel.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                try {
                                    KotlinCommonUtilityKt.logoutWithClearTask(this,"","","",false);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                try {
                                    // Any other failure drops every row, including earlier pages,
                                    // shows the empty view and then alerts with the server's
                                    // description. The lock is left set.
                                    transList.clear();
                                    adapter.notifyDataSetChanged();
                                    transactionHistoryList.setEmptyView(emptyView);
                                    emptyView.setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                AlertManagerKt.showAlertDialog(this,"",responseModel.getResponseDesc());

                            }
                        } catch (Exception ignored) {
                        }
                    }
                    return;
                }
                return;
            } else if(callNumber.equalsIgnoreCase("RESULT_CURRENT_MONTH")){
                if (result != null) {
                    progressCurrentMonth.setVisibility(View.GONE);
                    // Same steps as the date-wise branch, but with the current-month list, offset
                    // and lock.
                    int listSizeCurrent = transListCurrentMonth.size();
                    UPIHistoryModel responseModel = new Gson().fromJson(result, UPIHistoryModel.class);
                    if(responseModel.getResponseStatus().equalsIgnoreCase("SU")) {
                        List<UPITransDetail> list = new ArrayList<>();
                        list = responseModel.getPayload().getTransDetails();
                        for (int i = 0; i < list.size(); i++) {
                            transListCurrentMonth.add(list.get(i));
                            ++numToSendCurrentMonth;
                        }
                        if (transListCurrentMonth.size() != listSizeCurrent)
                            if (responseModel.getPayload().getIsEof().equalsIgnoreCase("false"))
                                flagLoadingCurrentMonth = false;

                        try {
                            // The header rows are rebuilt on every successful page: all old rows
                            // are removed and only this page's details are added. A page without
                            // details leaves the rows empty, but cv keeps whatever visibility it
                            // had.
                            if(mContainerView!=null)
                                mContainerView.removeAllViews();
                        }catch (Exception e){
                            Crashlytics.logException(e);

                        }
                        // The card is shown only when this page has at least one detail. Nothing
                        // in this branch hides it again.
                        if (responseModel.getPayload().getDetails() != null && responseModel.getPayload().getDetails().size() > 0) {
                            cv.setVisibility(View.VISIBLE);
                            for (int i = 0; i < responseModel.getPayload().getDetails().size(); i++) {
                                // The loop index is the insert position, so the rows keep the
                                // server's order after the container is cleared.
                                addItem(i,responseModel.getPayload().getDetails().get(i).getKey(), responseModel.getPayload().getDetails().get(i).getValue());

                            }
                        }
                        // Notified after the header is rebuilt, so the list redraws with the new
                        // rows and the new summary together.
                        adapterCurrentMonth.notifyDataSetChanged();
                    }else{
                        try {
                            if (responseModel.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                try {
                                    KotlinCommonUtilityKt.logoutWithClearTask(this,"","","",false);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                try {
                                    transListCurrentMonth.clear();
                                    adapterCurrentMonth.notifyDataSetChanged();
                                    current_date_list.setEmptyView(empty_current_month);
                                    empty_current_month.setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                AlertManagerKt.showAlertDialog(this,"",responseModel.getResponseDesc());

                            }
                        } catch (Exception ignored) {
                        }
                    }
                    return;
                }
                return;
            } else if(callNumber.equalsIgnoreCase("RESULT_MONTH_WISE")){
                if (result != null) {
                    progressMonthWise.setVisibility(View.GONE);
                    // Mirrors the current-month branch with the month-wise list, offset, lock,
                    // header container and cvMonth.
                    int listSizeMonth = transListMonthWise.size();
                    UPIHistoryModel responseModel = new Gson().fromJson(result, UPIHistoryModel.class);
                    if(responseModel.getResponseStatus().equalsIgnoreCase("SU")) {
                        List<UPITransDetail> list = new ArrayList<>();
                        list = responseModel.getPayload().getTransDetails();
                        for (int i = 0; i < list.size(); i++) {
                            transListMonthWise.add(list.get(i));
                            ++numToSendMonthWise;
                        }

                        if (transListMonthWise.size() != listSizeMonth)
                            if (responseModel.getPayload().getIsEof().equalsIgnoreCase("false"))
                                flagLoadingMonthWise = false;

                        // The month-wise header rows are replaced on each successful page, exactly
                        // as for the current month.
                        try {
                            if(mContainerViewMonth!=null)
                                mContainerViewMonth.removeAllViews();
                        }catch (Exception e){
                            Crashlytics.logException(e);

                        }

                        if (responseModel.getPayload().getDetails() != null && responseModel.getPayload().getDetails().size() > 0) {
                            cvMonth.setVisibility(View.VISIBLE);
                            for (int i = 0; i < responseModel.getPayload().getDetails().size(); i++) {
                                addItemMonthWise(i,responseModel.getPayload().getDetails().get(i).getKey(), responseModel.getPayload().getDetails().get(i).getValue());

                            }
                        }
                            // Redraws the month-wise rows once the header card is updated.
                            adapterMonthWise.notifyDataSetChanged();
                    }else{
                        try {
                            if (responseModel.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                try {
                                    KotlinCommonUtilityKt.logoutWithClearTask(this,"","","",false);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                try {
                                    // Clears every month-wise row, then shows empty_month_wise as
                                    // the list's empty view before the alert.
                                    transListMonthWise.clear();
                                    adapterMonthWise.notifyDataSetChanged();
                                    month_wise_list.setEmptyView(empty_month_wise);
                                    empty_month_wise.setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                AlertManagerKt.showAlertDialog(this,"",responseModel.getResponseDesc());

                            }
                        } catch (Exception ignored) {
                        }
                    }
                    return;
                }
                return;
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    @Override
    public void setUserVisibleHint(boolean b) {
        super.setUserVisibleHint(b);

        if (b && !isExecutePaid) {
            isLoaded = true;
            try {
                hitAgentLedgerListService(0,false);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }
    }

    @Override
    public void onClick(View v) {
        try {
            if (v == fromDateEditText) {
                flagDate = 1;
                DatePickerDialog.OnDateSetListener dpdl = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker datePicker, int year,
                                          int monthOfYear, int dayOfMonth) {
                        Calendar myCalendar = Calendar.getInstance();

                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        myCalendar.set(Calendar.YEAR, year);
                        updatedate(year, monthOfYear, dayOfMonth);
                    }
                };


                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);
                // DatePickerDialog takes a zero-based month, which is what Calendar.MONTH returns.
                DatePickerDialog dpd = new DatePickerDialog(mContext, dpdl, year, month, day);

                dpd.show();
            }
            if (v == toDateEditText) {
                flagDate = 2;
                DatePickerDialog.OnDateSetListener dpdl = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker datePicker, int year,
                                          int monthOfYear, int dayOfMonth) {
                        Calendar myCalendar = Calendar.getInstance();
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        myCalendar.set(Calendar.YEAR, year);
                        updatedate(year, monthOfYear, dayOfMonth);
                    }
                };


                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dpd = new DatePickerDialog(mContext, dpdl, year, month, day);
                dpd.show();
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Applies a picked date to the field named by flagDate. A valid new from-date, with a to-date
     * present, or any valid to-date restarts the date-wise list at offset 0. Parse errors and
     * other exceptions are swallowed by the outer catch, so that selection is simply dropped.
     */
    public void updatedate(int year, int month, int day) {
        try {

            if (flagDate == 1) {
                // Reset first, so a date callback that arrives without a new field tap changes
                // nothing.
                flagDate = 0;

                // The picker month is zero-based, hence the +1. Year Y, month index 2 and day 5
                // give "Y/3/5", and the parse and format below turn it into "Y/03/05".
                String dateStr = year + "/" + (month + 1) + "/" + day;
                SimpleDateFormat curFormater = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                Date dateObj = null;
                try {
                    // If parsing fails, dateObj stays null and the unpadded string is kept. With a
                    // to-date present, d3.after then throws, and the outer catch drops the
                    // selection.
                    dateObj = curFormater.parse(dateStr);
                    SimpleDateFormat postFormater = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);

                    dateStr = postFormater.format(dateObj);
                } catch (Exception ignored) {

                }
                // With no to-date yet, the from-date is only stored and nothing is fetched,
                // because a range needs both ends.
                if (toDateEditText.getText().toString().length() == 0) {
                    fromDateEditText.setText(dateStr);
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                    Date d2 = sdf.parse(toDateEditText.getText().toString());
                    Date d3 = dateObj;
                    // The test is strict, so a from-date equal to the to-date is accepted.
                    if (d3.after(d2)) {
                        Toast.makeText(mContext, mContext.getString(R.string.from_to), Toast.LENGTH_LONG).show();
                    } else {
                            fromDateEditText.setText(dateStr);


                        if (toDateEditText.getText().toString().length() != 0) {
                            // Clears the rows and the offset, then asks for the first page of the
                            // new range without the footer spinner.
                            transList.clear();
                            adapter.notifyDataSetChanged();
                            numToSend=0;

                            if (CheckInternetConnection.haveNetworkConnection(mContext)) {

                                    hitAgentLedgerListService(0,false);

                            } else {
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                }


            } else if (flagDate == 2) {
                flagDate = 0;
                // A to-date is accepted only after a from-date. Otherwise the user is told to pick
                // one and nothing changes.
                if (fromDateEditText.getText().toString().length() != 0) {

                    String dateStr = year + "/" + (month + 1) + "/" + day;
                    SimpleDateFormat curFormater = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                    Date dateObj = null;
                    try {
                        dateObj = curFormater.parse(dateStr);
                        SimpleDateFormat postFormater = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                        dateStr = postFormater.format(dateObj);
                    } catch (Exception ignored) {

                    }
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                    // Parses the stored from-date with the same pattern, so both dates compare as
                    // calendar days. Equal dates pass, since before is strict.
                    Date d2 = sdf.parse(fromDateEditText.getText().toString());
                    Date d3 = dateObj;
                    if (d3.before(d2)) {
                        Toast.makeText(mContext, mContext.getString(R.string.to_from), Toast.LENGTH_LONG).show();
                    } else {
                            // A valid to-date always restarts the list, because the from-date is
                            // known to be present here.
                            toDateEditText.setText(dateStr);
                            transList.clear();
                            adapter.notifyDataSetChanged();
                            numToSend=0;
                            if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                                hitAgentLedgerListService(0, false);
                            } else {
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                            }


                    }
                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.select_date), Toast.LENGTH_LONG).show();
                }

            }
        } catch (Exception ignored) {

        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }


}
