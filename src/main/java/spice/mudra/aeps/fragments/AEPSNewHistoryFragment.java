/*
 * Shows an agent's AEPS transaction history in two modes. One is a paged list of all transactions,
 * fetched for the current month, a picked month, or a from/to date range that can be narrowed by
 * an Aadhaar number. The other is a list of self C2B transfers. Each mode change or filter goes
 * through a reset method: it clears both lists, the summary rows and the paging state, sets the
 * mode flags and sends a first request with offset 0. Replies reach onResult keyed by the tag
 * passed with each request; it appends rows, advances numToSend by the rows received and decides
 * whether paging has ended. Reaching the bottom of the NestedScrollView then calls loadMoreItem,
 * which resends the active mode's request with numToSend as the offset.
 */
package spice.mudra.aeps.fragments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.tordaza.TordaZa;

import in.calnoria.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import spice.mudra.EKYCModule.CheckInternetConnection;
import spice.mudra.EKYCModule.CommonUtility;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.EKYCModule.DBClass;
import spice.mudra.activity.FilterAadaarActivity;
import spice.mudra.aeps.adapters.AEPSMoveToBankAdapter;
import spice.mudra.aeps.adapters.AEPSNewHistoryAdapter;
import spice.mudra.application.MudraApplication;
import spice.mudra.ekycmodels.EKYCHistoryModel;
import spice.mudra.ekycmodels.EKYCTransDetail;
import spice.mudra.ekycmodels.SelfC2BList;
import spice.mudra.ekycmodels.SelfCTOBModel;
import spice.mudra.fragment.SelectAEPSModelDialog;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.ItemOffsetDecoration;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.MonthYearPicker;
import spice.mudra.utils.VolleyResponse;

/**
 * Implements VolleyResponse so replies arrive in onResult, OnClickListener for every click target
 * wired in initViews, and the mode dialog's callback selectAepsMode.
 */
public class AEPSNewHistoryFragment extends Fragment implements VolleyResponse, View.OnClickListener, SelectAEPSModelDialog.SelectAEPSModeInterface {
    /**
     * Rows received so far for the all-transactions list in the current query; its size before and
     * after a reply tells onResult whether a page added anything, and every reset method clears
     * it.
     */
    List<EKYCTransDetail> transList;
    private RecyclerView transactionHistoryList;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Offset sent as recordNo on load-more requests; onResult adds one per received row in either
     * mode and each reset sets it back to 0, and the scroll listener only pages once it is above
     * 0, that is after a first page came back.
     */
    private int numToSend = 0;
    /**
     * Set by the scroll listener before a load-more request and cleared by onResult on a non-empty
     * reply, so repeated scroll events at the bottom send only one request.
     */
    private boolean isLoading = false;
    /**
     * Set in onResult when a page adds no rows or the payload's EOF flag is anything other than
     * "false"; it stops further paging until a reset clears it.
     */
    private boolean isLastPage = false;
    /**
     * Range bounds as yyyy/MM/dd text, copied into the two date fields; the date-range and self
     * C2B requests read the fields, not these strings.
     */
    private String from_date = "";
    private String to_date = "";
    /**
     * One of four mode flags read by loadMoreItem in the order default, month-wise, date range,
     * self C2B; the first one set decides which request a scroll-triggered page repeats.
     */
    private boolean isDefaultSelected = true;
    private RelativeLayout rel_from_date, rel_to_date, relRemoveData, relRemoveDate,relAAdhaarNumber;
    private EditText from_date_edit_text, to_date_edit_text;
    private LinearLayout llCreditedAmount;
    /**
     * 1 while the from-date picker is open, 2 for the to-date picker; updatedate reads it to
     * choose the field and puts it back to 0.
     */
    private int flagDate = 0;
    private Context mContext;
    private NestedScrollView nestedScroll;
    private DBClass db_operator;
    private LinearLayout llBlueBackground;
    private int mPageIndex;
    private ProgressBar progressBar;
    private TextView tvMonth, tvYear, tvAadharNumber, tvRemoveDate, tvSelectedText;
    /**
     * Makes the summary rows in llCreditedAmount come from the first successful reply of a query
     * only; later pages of the same query skip them.
     */
    private boolean isDataAdded;
    /**
     * Display names indexed by the 0-based month of java.util.Date, used for the default month
     * label.
     */
    private String[] month = {"Jan", "Feb", "Mar", "April", "May", "June", "July", "Aug", "Sept", "Oct", "Nov", "Dec"};
    /**
     * Set when the fragment became visible before a current-month reply arrived; onCreateView then
     * sends the current-month request once the views exist.
     */
    private boolean isLoaded;
    private RelativeLayout tvCalenderView;
    private MonthYearPicker myp;
    /**
     * Month name and year shown in the picker label by default, computed from today in
     * setDatesForDefault.
     */
    private String preSelectedMonth;
    private int preSelectedYear;
    /**
     * Display text of the chosen history mode; mAEPSMode holds the code ("1" for all transactions,
     * any other value for self C2B) that the rest of the class branches on.
     */
    private String mSelectedMode = "1";
    private LinearLayout llNoRecord;
    private RelativeLayout rel_filter, filterFab;
    private RecyclerView moveToBankList;
    private boolean isMoveToBankSelected = true;
    private AEPSMoveToBankAdapter moveToBankAdapter;
    List<SelfC2BList> selfC2cList;
    /**
     * Becomes true on the first reply tagged RESULT_CURRENT_MONTH, after which setUserVisibleHint
     * stops requesting the current month.
     */
    private boolean isExecutePaid;
    CustomDialogNetworkRequest request;
    AEPSNewHistoryAdapter adapter;
    private String mAEPSMode = "1";

    private boolean isMonthWiseSelected;
    private boolean isDateSelected;

    /**
     * Sets from_date to the first of the current month and to_date to today, both as yyyy/MM/dd
     * with a zero-padded month and day, and records the default month name and year for the label.
     */
    private void setDatesForDefault() {
        try {
            Date c = Calendar.getInstance().getTime();
            System.out.println("Current time => " + c);

            SimpleDateFormat df = new SimpleDateFormat("yyyy/MMM/dd");
            // This formatted value is always replaced by one of the branches below.
            to_date = df.format(c);

            // Date.getMonth is 0-based, so indexes 0 to 8 become months 1 to 9 and need a leading
            // zero; e.g. index 2 on day 5 gives YYYY/03/01 and YYYY/03/05, index 10 on day 23
            // gives YYYY/11/01 and YYYY/11/23.
            if (c.getMonth() <= 8) {
                from_date = (c.getYear() + 1900) + "/" + "0" + (c.getMonth() + 1) + "/" + "01";
                if (c.getDate() > 9) {
                    to_date = (c.getYear() + 1900) + "/" + "0" + (c.getMonth() + 1) + "/" + c.getDate();
                } else {
                    to_date = (c.getYear() + 1900) + "/" + "0" + (c.getMonth() + 1) + "/" + "0" + c.getDate();
                }

            } else {
                from_date = (c.getYear() + 1900) + "/" + (c.getMonth() + 1) + "/" + "01";
                if (c.getDate() > 9) {
                    to_date = (c.getYear() + 1900) + "/" + (c.getMonth() + 1) + "/" + c.getDate();
                } else {
                    to_date = (c.getYear() + 1900) + "/" + (c.getMonth() + 1) + "/" + "0" + c.getDate();
                }
            }


            // Date.getYear counts from 1900, hence the added 1900 here and in the strings above.
            preSelectedYear = c.getYear() + 1900;
            preSelectedMonth = month[c.getMonth()];
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Gets the DBClass instance for the attached context and calls createDataBase on it; an
     * IOException is only printed, and mContext must already be set by onAttach.
     */
    public void createOperatorDB() {
        try {
            db_operator = DBClass.getDBAdapterInstance(mContext);
            db_operator.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.aeps_new_history, container, false);
        try {
            // The request helper is built before initViews because listeners and the possible
            // request below use it, and the default dates are computed first so initViews can show
            // them.
            request = new CustomDialogNetworkRequest(this, mContext);
            setDatesForDefault();
            initViews(view);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // Covers setUserVisibleHint having fired before the view existed: the current-month
        // request goes out now that the list and progress bar are bound.
        if (isLoaded) {
            try {
                hitServiceCurrentMonth(0, false);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        try {
            // The picker needs the hosting AppCompatActivity; if the cast fails, the exception is
            // logged and no month picker is set up.
            myp = new MonthYearPicker((AppCompatActivity) mContext);
            myp.build(new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Resets paging and summary state, switches to month-wise mode and requests
                    // the first page of the picked month.
                    try {
                        tvMonth.setText(myp.getSelectedMonthName());
                        tvYear.setText("" + myp.getSelectedYear());

                        // Emptying llCreditedAmount and clearing isDataAdded lets the new month's
                        // first reply rebuild the summary rows.
                        llCreditedAmount.removeAllViews();
                        numToSend = 0;
                        transList.clear();

                        adapter.removeAll();

                        isLoading = false;
                        isLastPage = false;
                        isDataAdded = false;

                        // isDateSelected is not cleared here, so paging relies on loadMoreItem
                        // checking isMonthWiseSelected before it.
                        isMonthWiseSelected = true;
                        isDefaultSelected = false;

                        // Calendar.getInstance() keeps today's day-of-month.
                        // The day is set to 1 first so that setting MONTH cannot roll over into
                        // the next month, and getActualMaximum(DATE) reports the chosen month.
                        Calendar c = Calendar.getInstance();
                        c.set(Calendar.DAY_OF_MONTH, 1);
                        c.set(Calendar.MONTH, myp.getSelectedMonth());
                        c.set(Calendar.YEAR, myp.getSelectedYear());

                        // The selected month is treated as a 0-based index. Index 1 gives
                        // YYYY/02/01 to YYYY/02/28 or /29 depending on the year; index 11 gives
                        // YYYY/12/01 to YYYY/12/31. The end day comes from getActualMaximum, is
                        // never below 28 and needs no padding.
                        if (myp.getSelectedMonth() <= 8) {
                            from_date = myp.getSelectedYear() + "/" + "0" + (myp.getSelectedMonth() + 1) + "/" + "01";
                            to_date = myp.getSelectedYear() + "/" + "0" + (myp.getSelectedMonth() + 1)
                                    + "/" + c.getActualMaximum(Calendar.DATE);
                        } else {
                            from_date = myp.getSelectedYear() + "/" + (myp.getSelectedMonth() + 1) + "/" + "01";
                            to_date = myp.getSelectedYear() + "/" + (myp.getSelectedMonth() + 1)
                                    + "/" + c.getActualMaximum(Calendar.DATE);
                        }


                        // The fields are filled for display and for later date-range requests; the
                        // month-wise request itself sends only the month name and year.
                        from_date_edit_text.setText(from_date);
                        to_date_edit_text.setText(to_date);

                        // requestDate is the picker's month name, a hyphen and the year;
                        // loadMoreItem rebuilds the same string from the picker when paging.
                        hitServiceMonthWise(0, false, myp.getSelectedMonthName() + "-" + myp.getSelectedYear());
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }, null);

            tvCalenderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        myp.show();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return view;
    }


    /**
     * Posts the current-month query with recordNo as the offset and an empty requestDate; the
     * reply reaches onResult under RESULT_CURRENT_MONTH. The flag passed to the request helper is
     * true for a first page and false for load-more calls.
     */
    private void hitServiceCurrentMonth(int numToSend_, boolean isLoadMore) {
        try {
            TordaZa.logEvent("AEPSNewHistoryFragment ServiceCurrentMonth transaction initiated");
        } catch (Exception ignored) {

        }
        try {
            // Starts from the shared base parameters and adds the auth token and the agent id
            // saved in default SharedPreferences, which is sent as an empty string if none was
            // saved.
            HashMap params2 = CommonUtility.getBasicUrlParamsAEPS(mContext, "");
            params2.put("token", spice.mudra.utils.CommonUtility.getAuth());
            params2.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            params2.put("recordNo", "" + numToSend_);
            params2.put("requestDate", "");
            params2.put("requestType", "CM");
            request.makePostRequestObjetMap(Constants.CORE_URL_SUMMERY_TMP, !isLoadMore, params2,
                    "RESULT_CURRENT_MONTH","");

            try {
                // Hands the URL, screen and method names and the parameter map as text to
                // userExApiRequest; a failure there is only printed and does not affect the
                // request already sent.
                KotlinCommonUtilityKt.userExApiRequest(Constants.CORE_URL_SUMMERY_TMP, "AEPSNewHistoryFragment", "ServiceCurrentMonth", "POST", params2.toString(), "RESULT_CURRENT_MONTH");

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Posts the date-range query from the text in the two date fields and the Aadhaar row, so the
     * fields must hold yyyy/MM/dd values first. Its reply shares the RESULT_CURRENT_MONTH tag, so
     * onResult handles it like the month queries.
     */
    private void hitAgentLedgerListService(int numToSend_, boolean isLoadMore) {
        try {
            // Shows the filter banner and the remove-filter row whose click leads back to
            // setDefaultSelectedMode.
            tvRemoveDate.setText("Date Filter Applied");
            relRemoveDate.setVisibility(View.VISIBLE);
            relRemoveData.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            TordaZa.logEvent("AEPSNewHistoryFragment AgentLedgerListService transaction initiated");
        } catch (Exception ignored) {

        }
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- EKYC all transactions", "Fetched", "EKYC all transactions");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {

            HashMap params2 = CommonUtility.getBasicUrlParamsAEPS(mContext, "");

            // Both branches build the same parameters and differ only in the flag passed to the
            // request helper: true for a first page, false for load-more.
            if (!isLoadMore) {
                params2.put("token", spice.mudra.utils.CommonUtility.getAuth());
                params2.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                params2.put("frmDate", from_date_edit_text.getText().toString());
                params2.put("toDate", to_date_edit_text.getText().toString());
                params2.put("recordNo", "" + numToSend_);
                // Sends the Aadhaar row's text, which is empty when no Aadhaar filter was set.
                params2.put("aadhaarNumber", "" + tvAadharNumber.getText().toString());
                params2.put("requestType", "SFT");

                request.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "aeps/trans/pr/dtls", true, params2,
                        "RESULT_CURRENT_MONTH","");

                try {
                    KotlinCommonUtilityKt.userExApiRequest(Constants.CORE_URL_OTP_TEMP + "aeps/trans/pr/dtls", "AEPSNewHistoryFragment", "AgentLedgerListService", "POST", params2.toString(), "RESULT_CURRENT_MONTH");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                params2.put("token", spice.mudra.utils.CommonUtility.getAuth());
                params2.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                params2.put("frmDate", from_date_edit_text.getText().toString());
                params2.put("toDate", to_date_edit_text.getText().toString());
                params2.put("recordNo", "" + numToSend_);
                params2.put("aadhaarNumber", "" + tvAadharNumber.getText().toString());
                params2.put("requestType", "SFT");
                request.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "aeps/trans/pr/dtls", false, params2,
                        "RESULT_CURRENT_MONTH","");

                try {
                    KotlinCommonUtilityKt.userExApiRequest(Constants.CORE_URL_OTP_TEMP + "aeps/trans/pr/dtls", "AEPSNewHistoryFragment", "AgentLedgerListService", "POST", params2.toString(), "RESULT_CURRENT_MONTH");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Posts the month-wise query; requestDate carries the month name and year, and paging works
     * through recordNo as in the current-month query.
     */
    private void hitServiceMonthWise(int numToSend_, boolean isLoadMore, String requestDate) {
        try {
            TordaZa.logEvent("AEPSNewHistoryFragment ServiceMonthWise transaction initiated");
        } catch (Exception ignored) {

        }
        try {
            HashMap params2 = CommonUtility.getBasicUrlParamsAEPS(mContext, "");
            params2.put("token", spice.mudra.utils.CommonUtility.getAuth());
            params2.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            params2.put("recordNo", "" + numToSend_);
            params2.put("requestDate", requestDate);
            params2.put("requestType", "MW");
            // As in the current-month query, the helper flag is true for a first page and false
            // when paging.
            request.makePostRequestObjetMap(Constants.CORE_URL_SUMMERY_TMP, !isLoadMore, params2,
                    "RESULT_CURRENT_MONTH","");
            try {
                KotlinCommonUtilityKt.userExApiRequest(Constants.CORE_URL_SUMMERY_TMP, "AEPSNewHistoryFragment", "ServiceMonthWise", "POST", params2.toString(), "RESULT_CURRENT_MONTH");

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Binds the views, creates both backing lists and adapters, wires every click target to
     * onClick and installs the paging scroll listener. It must run after setDatesForDefault, whose
     * dates and month label it copies into the views.
     */
    private void initViews(View view) {
        // Both lists are created here, before any request can answer, because onResult appends to
        // them.
        transList = new ArrayList<>();
        selfC2cList = new ArrayList<>();
        tvCalenderView = (RelativeLayout) view.findViewById(R.id.tvCalenderView);
        relRemoveData = (RelativeLayout) view.findViewById(R.id.relRemoveData);
        relRemoveDate = (RelativeLayout) view.findViewById(R.id.relRemoveDate);
        relAAdhaarNumber = (RelativeLayout) view.findViewById(R.id.relAAdhaarNumber);
        llBlueBackground = (LinearLayout) view.findViewById(R.id.llBlueBackground);
        llNoRecord = (LinearLayout) view.findViewById(R.id.llNoRecord);
        rel_filter = (RelativeLayout) view.findViewById(R.id.rel_filter);
        llCreditedAmount = (LinearLayout) view.findViewById(R.id.llCreditedAmount);
        rel_from_date = (RelativeLayout) view.findViewById(R.id.rel_from_date);
        rel_to_date = (RelativeLayout) view.findViewById(R.id.rel_to_date);
        progressBar = (ProgressBar) view.findViewById(R.id.main_progress);
        tvMonth = (TextView) view.findViewById(R.id.tvMonth);
        tvYear = (TextView) view.findViewById(R.id.tvYear);
        tvAadharNumber = (TextView) view.findViewById(R.id.tvAadharNumber);
        tvRemoveDate = (TextView) view.findViewById(R.id.tvRemoveDate);
        tvSelectedText = (TextView) view.findViewById(R.id.tvSelectedText);
        from_date_edit_text = (EditText) view.findViewById(R.id.from_date_edit_text);
        to_date_edit_text = (EditText) view.findViewById(R.id.to_date_edit_text);
        nestedScroll = (NestedScrollView) view.findViewById(R.id.nestedScroll);
        transactionHistoryList = (RecyclerView) view.findViewById(R.id.transaction_list);
        filterFab = (RelativeLayout) view.findViewById(R.id.filterFab);
        adapter = new AEPSNewHistoryAdapter(mContext);
        // Nested scrolling is turned off because both lists sit inside the NestedScrollView, whose
        // scroll position drives paging.
        transactionHistoryList.setNestedScrollingEnabled(false);

        linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);

        transactionHistoryList.setLayoutManager(linearLayoutManager);
        // The same decoration instance is added to both lists.
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(mContext, R.dimen.circle_indicator_radius);
        transactionHistoryList.addItemDecoration(itemDecoration);
        transactionHistoryList.setAdapter(adapter);

        moveToBankList = (RecyclerView) view.findViewById(R.id.moveToBankList);
        moveToBankList.setNestedScrollingEnabled(false);
        moveToBankAdapter = new AEPSMoveToBankAdapter(mContext);
        // A LayoutManager can serve only one RecyclerView, so a second one is made; the field
        // keeps this later one, which belongs to moveToBankList.
        linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        moveToBankList.setLayoutManager(linearLayoutManager);
        moveToBankList.addItemDecoration(itemDecoration);
        moveToBankList.setAdapter(moveToBankAdapter);

        rel_from_date.setOnClickListener(this);
        rel_to_date.setOnClickListener(this);
        from_date_edit_text.setOnClickListener(this);
        to_date_edit_text.setOnClickListener(this);
        relRemoveDate.setOnClickListener(this);
        relAAdhaarNumber.setOnClickListener(this);
        rel_filter.setOnClickListener(this);
        filterFab.setOnClickListener(this);


        from_date_edit_text.setText(from_date);
        to_date_edit_text.setText(to_date);

        tvMonth.setText(preSelectedMonth);
        tvYear.setText("" + preSelectedYear);

        // Loads the next page once the scroll view reaches its bottom
        nestedScroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                try {
                    // Paging only applies in the all-transactions mode, and only after a first
                    // page has raised numToSend above 0.
                    if (mAEPSMode.equalsIgnoreCase("1")) {
                        if (numToSend != 0) {
                            // The last child's bottom minus the visible bottom edge (height plus
                            // scrollY) is 0 exactly when the view is scrolled fully down.
                            if (!isLastPage && ((nestedScroll.getChildAt(nestedScroll.getChildCount() - 1).getBottom() - (nestedScroll.getHeight() + nestedScroll
                                    .getScrollY())) == 0)) {
                                if (!isLoading && !isLastPage) {
                                    isLoading = true;
                                    // The page index equals the number of rows held so far;
                                    // loadMoreItem sends numToSend as the offset, which in this
                                    // mode counts the same rows.
                                    mPageIndex = returnPageIndex(transList.size());
                                    loadMoreItem(mPageIndex);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        });
    }


    /**
     * Posts the self C2B history query for the range in the two date fields, with the agent id
     * sent both as bcAgentId and udf5 and the saved client_id; the reply reaches onResult under
     * RESULT_SENDER_LEDGER.
     */
    private void hitMoveToBankAPI(int numToSend_, boolean isLoadMore) {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Self C2B transactions", "Fetched", "Self C2B transactions");
            TordaZa.logEvent("AEPSNewHistoryFragment MoveToBankAPI initiated");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            HashMap params2 = CommonUtility.getBasicUrlParamsAEPS(mContext, "");
            // Both branches send the same parameters, and both pass true to the request helper.
            if (!isLoadMore) {
                params2.put("token", spice.mudra.utils.CommonUtility.getAuth());
                params2.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                params2.put("udf5", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                params2.put("fromDate", from_date_edit_text.getText().toString());
                params2.put("toDate", to_date_edit_text.getText().toString());
                params2.put("recordNo", "" + numToSend_);
                params2.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
                request.makePostRequestObjetMap(Constants.AEPS_CORE_URL + "rbl/selfC2BHistoryApp", true, params2,
                        Constants.RESULT_SENDER_LEDGER,"");

                try {
                    KotlinCommonUtilityKt.userExApiRequest(Constants.AEPS_CORE_URL + "rbl/selfC2BHistoryApp", "AEPSNewHistoryFragment", "MoveToBankAPI", "POST", params2.toString(), Constants.RESULT_SENDER_LEDGER);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                params2.put("token", spice.mudra.utils.CommonUtility.getAuth());
                params2.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                params2.put("udf5", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                params2.put("fromDate", from_date_edit_text.getText().toString());
                params2.put("toDate", to_date_edit_text.getText().toString());
                params2.put("recordNo", "" + numToSend_);
                params2.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
                request.makePostRequestObjetMap(Constants.AEPS_CORE_URL + "rbl/selfC2BHistoryApp", true, params2,
                        Constants.RESULT_SENDER_LEDGER,"");

                try {
                    KotlinCommonUtilityKt.userExApiRequest(Constants.AEPS_CORE_URL + "rbl/selfC2BHistoryApp", "AEPSNewHistoryFragment", "MoveToBankAPI", "POST", params2.toString(), Constants.RESULT_SENDER_LEDGER);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    @Override
    public void onResult(String result, String urlType) {
        EKYCHistoryModel ekycHistoryModel = null;
        try {
            if (urlType.equalsIgnoreCase("RESULT_CURRENT_MONTH")) {
                // Set before any check on the result, so even an empty or failed reply stops
                // setUserVisibleHint from requesting again.
                isExecutePaid = true;
                if (result != null) {
                    if (!TextUtils.isEmpty(result)) {
                        isLoading = false;
                        progressBar.setVisibility(View.GONE);
                        // Remembered so that a page adding no rows can be detected below.
                        int previousDataSize = transList.size();
                        Gson gson = new Gson();
                        ekycHistoryModel = gson.fromJson(result, EKYCHistoryModel.class);

                        try {
                            KotlinCommonUtilityKt.userExApiResponse(result, ekycHistoryModel.getResponseCode(), ekycHistoryModel.getResponseDesc(), ekycHistoryModel.getResponseStatus(), "RESULT_CURRENT_MONTH");
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                        // Status is compared ignoring case; any value other than SU takes the
                        // failure branch.
                        if (ekycHistoryModel.getResponseStatus().equalsIgnoreCase("SU")) {
                            try {
                                TordaZa.logEvent("AEPSNewHistoryFragment AgentLedgerListService/ServiceMonthWise transaction Success");
                            } catch (Exception ignored) {

                            }
                            List<EKYCTransDetail> listWeekAll = new ArrayList<>();

                            listWeekAll = ekycHistoryModel.getPayload().getTransDetails();

                            // Each received row advances numToSend; after pages of 20 and 15 rows,
                            // for example, the next recordNo is 35.
                            for (int i = 0; i < listWeekAll.size(); i++) {

                                transList.add(listWeekAll.get(i));
                                numToSend++;
                            }

                            if (transList != null) {
                                if (transList.size() > 0) {
                                    llNoRecord.setVisibility(View.GONE);
                                    // Only this reply's rows go to the adapter, because it already
                                    // holds the earlier pages.
                                    adapter.addAll(listWeekAll);
                                    // Paging ends when this reply added nothing, or when isEof is
                                    // any value other than "false"; isEof "true" stops paging even
                                    // after a full page.
                                    if (transList.size() == previousDataSize) {
                                        isLastPage = true;
                                    } else if (!ekycHistoryModel.getPayload().getIsEof().equalsIgnoreCase("false")) {
                                        isLastPage = true;
                                    }
                                } else {
                                    llNoRecord.setVisibility(View.VISIBLE);
                                }
                                // Summary rows are built only from the first successful reply of a
                                // query; each mode change resets isDataAdded.
                                if (!isDataAdded) {
                                    isDataAdded = true;
                                    if (ekycHistoryModel.getPayload().getDetails() != null) {
                                        if (ekycHistoryModel.getPayload().getDetails().size() > 0) {
                                            llBlueBackground.setVisibility(View.VISIBLE);


                                            // Each detail becomes one row at position index, which
                                            // keeps the server's order on the emptied layout.
                                            for (int index = 0; index < ekycHistoryModel.getPayload().getDetails().size(); index++) {

                                                addItem(index, ekycHistoryModel.getPayload().getDetails().get(index).getKey(), ekycHistoryModel.getPayload().getDetails().get(index).getValue());
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            try {
                                TordaZa.logEvent("AEPSNewHistoryFragment AgentLedgerListService/ServiceMonthWise transaction Failed");
                            } catch (Exception ignored) {
                            }

                            try {
                                // The logout response code ends the session; any other failure
                                // empties the rows and shows the server's description.
                                if (ekycHistoryModel.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                    try {
                                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                } else {
                                    try {
                                        transList.clear();
                                        adapter.notifyDataSetChanged();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    AlertManagerKt.showAlertDialog(mContext, "", ekycHistoryModel.getResponseDesc());
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
            } else if (urlType.equalsIgnoreCase(Constants.RESULT_SENDER_LEDGER)) {
                if (result != null) {
                    if (!TextUtils.isEmpty(result)) {
                        int previousSenderDataSize = selfC2cList.size();
                        SelfCTOBModel selfCTOBModel = new Gson().fromJson(result, SelfCTOBModel.class);
                        try {
                            KotlinCommonUtilityKt.userExApiResponse(result, selfCTOBModel.getResponseCode(), selfCTOBModel.getResponseDescription(), selfCTOBModel.getResponseStatus(), Constants.RESULT_SENDER_LEDGER);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Both SU and S count as success for this list, compared ignoring case.
                        if (selfCTOBModel.getResponseStatus().equalsIgnoreCase("SU") || selfCTOBModel.getResponseStatus().equalsIgnoreCase("S")) {
                            try {
                                TordaZa.logEvent("AEPSNewHistoryFragment MoveToBankAPI Success");

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            List<SelfC2BList> listWeekAll = new ArrayList<>();
                            listWeekAll = selfCTOBModel.getSelfC2Blist();
                            // These rows advance numToSend in the same way as the all-transactions
                            // rows.
                            for (int i = 0; i < listWeekAll.size(); i++) {
                                selfC2cList.add(listWeekAll.get(i));
                                numToSend++;
                            }

                            if (selfC2cList != null) {
                                if (selfC2cList.size() > 0) {
                                    llNoRecord.setVisibility(View.GONE);
                                    moveToBankAdapter.addAll(selfC2cList);
                                } else {
                                    llNoRecord.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            try {
                                TordaZa.logEvent("AEPSNewHistoryFragment MoveToBankAPI Failed");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                // As in the other branch, the logout code ends the session and any
                                // other failure empties the list and shows the server's
                                // description.
                                if (selfCTOBModel.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                    try {
                                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                } else {
                                    selfC2cList.clear();
                                    adapter.notifyDataSetChanged();
                                    AlertManagerKt.showAlertDialog(this, "", selfCTOBModel.getResponseDescription());
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Inflates one summary row and inserts it into llCreditedAmount at the given index. A key of
     * "DATE" shows only the value as a heading. Any other key shows "key: " and the currency
     * string before the value, or before "0" when the value is null. Binding errors are swallowed
     * and the row is still added.
     */
    private void addItem(int index, String key, String value) {
        // Inflated without attaching so that the row can be inserted at a chosen position below.
        final View viewBorder = LayoutInflater.from(mContext).inflate(R.layout.new_current_month_data, this.llCreditedAmount, false);
        try {
            TextView data_item = (TextView) viewBorder.findViewById(R.id.data_item);
            TextView month_date = (TextView) viewBorder.findViewById(R.id.month_date);
            TextView amount = (TextView) viewBorder.findViewById(R.id.amount);
            if (key.equals("DATE")) {
                data_item.setVisibility(View.GONE);
                amount.setVisibility(View.GONE);
                month_date.setVisibility(View.VISIBLE);
                month_date.setText(value);
            } else {
                month_date.setVisibility(View.GONE);
                if (value != null) {
                    data_item.setText(key + ": ");
                    amount.setText(mContext.getResources().getString(R.string.Rs) + value);
                } else {
                    data_item.setText(key + ": ");
                    amount.setText(mContext.getResources().getString(R.string.Rs) + "0");
                }
            }
        } catch (Exception e) {
            e.toString();
        }
        // onResult calls this with 0, 1, 2 and so on after the layout was emptied, so each row
        // lands after the previous one.
        this.llCreditedAmount.addView(viewBorder, index);
    }

    @Override
    public void onClick(View v) {
        DatePickerDialog datePickerDialog;
        if ((v == rel_from_date) || (v == from_date_edit_text)) {
            // flagDate records which field the picked date belongs to; each picker opens at
            // today's date.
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

            datePickerDialog = new DatePickerDialog(mContext, date, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
        } else if ((v == rel_to_date) || (v == to_date_edit_text)) {
            // Same as the from-date picker, but flagDate 2 sends the pick to the to-date field.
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

            datePickerDialog = new DatePickerDialog(mContext, date, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
        } else if (v == relRemoveDate) {
            try {
                setDefaultSelectedMode();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v == relAAdhaarNumber) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AEPS Aadhaar Cancelled", "Clicked",
                        "AEPS Aadhaar Cancelled");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // The text is cleared before setAllAPIHistory, so the new date-range request goes
                // out without an Aadhaar number.
                tvAadharNumber.setText("");
                relAAdhaarNumber.setVisibility(View.GONE);
                setAllAPIHistory();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }else if (v == rel_filter) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Select AEPS History Mode", "Clicked",
                        "Select AEPS History Mode");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // The dialog gets the current mode code under mSelectedMode and reports the choice
                // back through selectAepsMode.
                SelectAEPSModelDialog dialogFragment = new SelectAEPSModelDialog(this);
                Bundle bundle = new Bundle();
                bundle.putString("mSelectedMode", mAEPSMode);
                dialogFragment.setArguments(bundle);

                dialogFragment.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "fragmentDialog");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }else if (v == filterFab) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AEPS Filter Activity", "Clicked",
                        "AEPS Filter Activity");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // Request code 100 marks results coming back from the filter screen.
                startActivityForResult(new Intent(mContext, FilterAadaarActivity.class), 100);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }


    /**
     * Applies a picked date to the field that flagDate names, keeping from on or before to. A
     * valid pick reruns the date-range query in mode "1" and the self C2B query otherwise. A from
     * pick while the to field is empty only sets the field. A to pick while the from field is
     * empty is refused with a toast.
     */
    public void updatedate(int yy, int mm, int dd) {
        try {
            MudraApplication.setGoogleEvent("AEPS Date Filter Applied", "Clicked",
                    "AEPS Date Filter Applied");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            if (flagDate == 1) {
                flagDate = 0;
                // Parsing and reformatting pads month and day: month index 2, day 5 turns YYYY/3/5
                // into YYYY/03/05, the shape the other field and the requests use.
                String str = yy + "/" + (mm + 1) + "/" + dd;
                SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                Date convertedCurrentDate = null;

                try {
                    convertedCurrentDate = df.parse(str);
                    str = df.format(convertedCurrentDate);
                } catch (Exception e) {
                }
                if (to_date_edit_text.getText().toString().length() != 0) {

                    Date date1 = convertedCurrentDate;
                    // If the other field's text does not parse as yyyy/MM/dd, parse throws and the
                    // outer catch drops the pick without changing either field.
                    Date date2 = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH).parse(to_date_edit_text.getText().toString());

                    // A from date later than the to date is refused; equal dates pass because
                    // after is strict.
                    if (date1.after(date2)) {
                        Toast.makeText(mContext,
                                mContext.getString(R.string.from_to), Toast.LENGTH_LONG).show();
                    } else {
                        from_date_edit_text.setText(str);
                        if (to_date_edit_text.getText().toString().length() != 0) {
                            if (mAEPSMode.equalsIgnoreCase("1")) {
                                setAllAPIHistory();
                            } else {
                                setMoveToBANKAPI();
                            }
                        }
                    }
                } else {
                    from_date_edit_text.setText(str);
                }
            } else if (flagDate == 2) {
                flagDate = 0;
                String str = yy + "/" + (mm + 1) + "/" + dd;
                SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                Date convertedCurrentDate = null;

                try {
                    convertedCurrentDate = df.parse(str);
                    str = df.format(convertedCurrentDate);
                } catch (Exception e) {
                }
                if (from_date_edit_text.getText().toString().length() != 0) {

                    Date date1 = convertedCurrentDate;
                    Date date2 = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH).parse(from_date_edit_text.getText().toString());

                    // Equal dates pass here too, because before is strict.
                    if (date1.before(date2)) {
                        Toast.makeText(mContext,
                                mContext.getString(R.string.to_from), Toast.LENGTH_LONG).show();
                    } else {
                        to_date_edit_text.setText(str);
                        if (mAEPSMode.equalsIgnoreCase("1")) {
                            setAllAPIHistory();
                        } else {
                            setMoveToBANKAPI();
                        }
                    }
                } else {
                    Toast.makeText(mContext,
                            mContext.getString(R.string.select_date), Toast.LENGTH_LONG)
                            .show();
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Returns size unchanged: the next page starts after the rows already held.
     */
    private int returnPageIndex(int size) {
        return size;
    }

    /**
     * Repeats the active mode's request with numToSend as the offset. The flags are checked in a
     * fixed order, so a flag left set by an earlier mode only takes effect when none checked
     * before it is set.
     */
    private void loadMoreItem(final int mPageIndex) {
        if (isDefaultSelected) {
            progressBar.setVisibility(View.VISIBLE);
            hitServiceCurrentMonth(numToSend, true);

        } else if (isMonthWiseSelected) {
            progressBar.setVisibility(View.VISIBLE);
            hitServiceMonthWise(numToSend, true, myp.getSelectedMonthName() + "-" + myp.getSelectedYear());
        } else if (isDateSelected) {
            progressBar.setVisibility(View.VISIBLE);
            hitAgentLedgerListService(numToSend, true);
        } else if (isMoveToBankSelected) {
            hitMoveToBankAPI(numToSend, true);
        }
    }

    /**
     * Switches to the date-range mode: empties both lists, both adapters and the summary rows,
     * resets paging, shows the Aadhaar filter button and requests the first page. Without a
     * network only a toast is shown and the lists stay empty.
     */
    private void setAllAPIHistory() {
        try {
            filterFab.setVisibility(View.VISIBLE);
            llBlueBackground.setVisibility(View.GONE);
            llCreditedAmount.removeAllViews();
            numToSend = 0;
            transList.clear();
            adapter.removeAll();
            selfC2cList.clear();
            moveToBankAdapter.removeAll();
            transactionHistoryList.setVisibility(View.VISIBLE);
            moveToBankList.setVisibility(View.GONE);
            isLoading = false;
            isLastPage = false;
            isDataAdded = false;

            isMonthWiseSelected = false;
            isDefaultSelected = false;
            isDateSelected = true;
            isMoveToBankSelected = false;
            if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                hitAgentLedgerListService(0, false);
            } else {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Returns to the current-month view: clears the Aadhaar filter and its banner, recomputes
     * today's range and month label, empties lists and paging state and requests the first
     * current-month page without a network check. isDateSelected keeps its value, which
     * loadMoreItem outranks by checking isDefaultSelected first.
     */
    private void setDefaultSelectedMode() {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Default Mode API selected", "Clicked", "Default Mode API selected");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            filterFab.setVisibility(View.GONE);
            tvAadharNumber.setText("");
            relRemoveData.setVisibility(View.GONE);
            llBlueBackground.setVisibility(View.VISIBLE);


            setDatesForDefault();
            from_date_edit_text.setText(from_date);
            to_date_edit_text.setText(to_date);

            tvMonth.setText(preSelectedMonth);
            tvYear.setText("" + preSelectedYear);

            numToSend = 0;
            transList.clear();
            adapter.removeAll();
            llCreditedAmount.removeAllViews();
            selfC2cList.clear();
            moveToBankList.setVisibility(View.GONE);
            transactionHistoryList.setVisibility(View.VISIBLE);
            moveToBankAdapter.removeAll();
            isLoading = false;
            isLastPage = false;
            isDataAdded = false;

            isMonthWiseSelected = false;
            isDefaultSelected = true;
            isMoveToBankSelected = false;

            hitServiceCurrentMonth(0, false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows the given value in the Aadhaar row and reruns the date-range query, which sends that
     * text as aadhaarNumber; the query runs even if showing the row failed.
     */
    public void setTextForED(String easeBuzID) {
        try {
            relAAdhaarNumber.setVisibility(View.VISIBLE);
            tvAadharNumber.setText(easeBuzID);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        setAllAPIHistory();

    }

    @Override
    public void selectAepsMode(String aepsMode) {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Selected AEPS history mode " + aepsMode, "Clicked",
                    "Selected AEPS history mode " + aepsMode);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            mAEPSMode = aepsMode;
            if (aepsMode.equalsIgnoreCase("1")) {
                mSelectedMode = getString(R.string.all_small);
                setDefaultSelectedMode();
                tvSelectedText.setText(getString(R.string.all_small));
            } else {
                mSelectedMode = getString(R.string.self_c_b_hios);
                setMoveToBankMode();
                tvSelectedText.setText(getString(R.string.self_c_b_hios));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Entered from the mode dialog: hides the summary, the filter button and the Aadhaar banner,
     * empties both lists, shows the self C2B list and requests its first page. numToSend is 0 at
     * the call, so it works as the first-page offset.
     */
    private void setMoveToBankMode() {
        try {
            llBlueBackground.setVisibility(View.GONE);
            llCreditedAmount.removeAllViews();
            filterFab.setVisibility(View.GONE);
            tvAadharNumber.setText("");
            relRemoveData.setVisibility(View.GONE);

            numToSend = 0;
            transList.clear();
            adapter.removeAll();
            selfC2cList.clear();
            moveToBankAdapter.removeAll();
            moveToBankList.setVisibility(View.VISIBLE);
            transactionHistoryList.setVisibility(View.GONE);
            isLoading = false;
            isLastPage = false;
            isDataAdded = false;

            isMonthWiseSelected = false;
            isDefaultSelected = false;
            isDateSelected = false;
            isMoveToBankSelected = true;


            hitMoveToBankAPI(numToSend, false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Entered when a date pick changes the range outside mode "1": it does the same reset as
     * setMoveToBankMode but leaves the filter button, Aadhaar text and banner rows unchanged, and
     * checks the network before requesting the first page.
     */
    private void setMoveToBANKAPI() {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Move to bank Api", "Clicked", "Move to bank Api");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            llBlueBackground.setVisibility(View.GONE);
            llCreditedAmount.removeAllViews();
            numToSend = 0;
            transList.clear();
            adapter.removeAll();
            selfC2cList.clear();
            moveToBankAdapter.removeAll();
            transactionHistoryList.setVisibility(View.GONE);
            moveToBankList.setVisibility(View.VISIBLE);
            isLoading = false;
            isLastPage = false;
            isDataAdded = false;

            isMonthWiseSelected = false;
            isDefaultSelected = false;
            isDateSelected = false;
            isMoveToBankSelected = true;
            if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                hitMoveToBankAPI(0, false);
            } else {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!isExecutePaid) {
                isLoaded = true;
                try {
                    hitServiceCurrentMonth(0, false);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
    }

}
