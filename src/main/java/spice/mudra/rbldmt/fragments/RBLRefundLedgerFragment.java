/*
 * Shows a remitter's refund-eligible money transfers as a list and lets the user pick a from/to
 * date range. onCreateView computes today and the date one month back and reads the sender mobile
 * and id from the arguments. initViews then wires the list, its footer progress bar and the date
 * fields, and may start the first fetch. Each fetch posts a FetchEligible JSON request through
 * AEPSNetworkRequestClass with this fragment as the callback, and onResult parses the reply into
 * transList and refreshes the adapter or handles the failure. setUserVisibleHint, the date pickers
 * via updatedate and the adapter's refund callback all trigger fetches, while isExecutePaid and
 * isLoaded coordinate the first load with the pager's visibility hints.
 */
package spice.mudra.rbldmt.fragments;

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
import android.widget.RelativeLayout;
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
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import spice.mudra.rbldmt.activity.RBLSenderLedger;
import spice.mudra.rbldmt.adapter.RBLSenderLedgerCustomAdapter;
import spice.mudra.rbldmt.responses.RBLEligibleTran;
import spice.mudra.rbldmt.responses.RBLRefundTransResponse;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

/**
 * Acts as the click listener for the back arrow and date fields, as the network callback through
 * VolleyResponse, and as the adapter's RefundInterface so that a refund made from a row can
 * refresh this list.
 */
public class RBLRefundLedgerFragment extends Fragment implements View.OnClickListener, VolleyResponse, RBLSenderLedgerCustomAdapter.RefundInterface {
    private RelativeLayout relDateFilter;
    RBLSenderLedgerCustomAdapter adapter;
    /**
     * Records which date field opened the picker: 1 for from, 2 for to, and 0 once updatedate has
     * consumed the choice.
     */
    int flagDate = 0;
    /**
     * Counts the rows received so far; onResult adds one per transaction, and date changes and
     * refunds restart fetching with 0.
     */
    int numToSend = 0;
    TextView toolbarTitleText, walletBalance, emptyView;
    ListView transactionHistoryList;
    ImageView walletIcon, backArrowImage;
    EditText fromDateEditText, toDateEditText;
    View view;
    SharedPreferences pref;
    /**
     * Guards the scroll-triggered fetch; a new page is requested only while this is false.
     */
    boolean flagLoading = true;
    /**
     * Handed to the adapter at construction; each add or clear in this class is followed by
     * notifyDataSetChanged so the list redraws.
     */
    List<RBLEligibleTran> transList;
    ProgressBar progress;
    /**
     * Set by the first response of any kind, after which becoming visible again no longer starts a
     * fetch.
     */
    private boolean isExecutePaid;
    /**
     * Set when the fragment became visible, so initViews knows to run the first fetch once the
     * views exist.
     */
    private boolean isLoaded;
    private Toolbar mToolbar;
    private String[] month = {"January", "Febuary", "March", "April", "May", "June", "July", "August", "September", "October", "Novemeber", "December"};
    private ArrayList<String> monthArrayList = new ArrayList<>();
    /**
     * Both dates use the dd-MM-yyyy pattern and are filled in onCreateView before initViews runs.
     */
    String currentDate = "";
    String previousDate = "";
    private String remitterMobileNo = "";
    private String remitterId = "";
    private Context mContext;

    /**
     * Stores the sender mobile and id under the keys that onCreateView reads back, so the fragment
     * can be recreated from its arguments.
     */
    public static RBLRefundLedgerFragment newInstance(String senderMobile, String senderId) {
        RBLRefundLedgerFragment fragmentFirst = new RBLRefundLedgerFragment();
        Bundle args = new Bundle();
        args.putString("senderMobile", senderMobile);
        args.putString("senderId", senderId);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    /**
     * Builds the FetchEligible body from the device details, the auth token, agent ids and client
     * id read from default shared preferences (an empty string when missing) and the remitter
     * mobile, then posts it to the refund endpoint. The reply arrives in onResult tagged with
     * RBL_DMT_RESULT_REFUND_API. Any exception is only logged, so a failed build leaves the list
     * unchanged with no message.
     */
    public void hitAgentLedgerListService(int numToSend, boolean hitFlag) {
        try {
            JSONObject commondataJson = CommonUtility.commonParamJSON();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceDtlsReqDto", commondataJson);
            jsonObject.put("token", CommonUtility.getAuth());
            jsonObject.put("agentMobileNo", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
            jsonObject.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            jsonObject.put("rblBcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbl_bc_agent_id", ""));
            jsonObject.put("remitterMobileNo", remitterMobileNo);
            jsonObject.put("reqMedium", "RBLAPP");
            jsonObject.put("requestFor", "FetchEligible");
            jsonObject.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));

            AEPSNetworkRequestClass nrc = new AEPSNetworkRequestClass(this, mContext);
            // Both branches send the same request; hitFlag true, used by scrolling, also shows the
            // footer progress bar, which onResult hides again.
            if(!hitFlag) {
                nrc.makePostRequestJsonRBL(Constants.RBL_DMT_REFUND_API, true, jsonObject, Constants.RBL_DMT_RESULT_REFUND_API, "");
            } else {
                progress.setVisibility(View.VISIBLE);
                nrc.makePostRequestJsonRBL(Constants.RBL_DMT_REFUND_API, true, jsonObject, Constants.RBL_DMT_RESULT_REFUND_API, "");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Sends the same FetchEligible request as hitAgentLedgerListService and is the variant used
     * for the first load, for visibility changes and for the reload after a refund.
     */
    public void hitAgentLedgerListServicePreviousDate(int numToSend, boolean hitFlag, String currentDate, String previousDate) {
        try {
            JSONObject commondataJson = CommonUtility.commonParamJSON();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceDtlsReqDto", commondataJson);
            jsonObject.put("token", CommonUtility.getAuth());
            jsonObject.put("agentMobileNo", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
            jsonObject.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            jsonObject.put("rblBcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbl_bc_agent_id", ""));
            jsonObject.put("remitterMobileNo", remitterMobileNo);
            jsonObject.put("reqMedium", "RBLAPP");
            jsonObject.put("requestFor", "FetchEligible");
            jsonObject.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));

            AEPSNetworkRequestClass nrc = new AEPSNetworkRequestClass(this, mContext);
            if(!hitFlag) {
                nrc.makePostRequestJsonRBL(Constants.RBL_DMT_REFUND_API, true, jsonObject, Constants.RBL_DMT_RESULT_REFUND_API, "");
            } else {
                progress.setVisibility(View.VISIBLE);
                nrc.makePostRequestJsonRBL(Constants.RBL_DMT_REFUND_API, true, jsonObject, Constants.RBL_DMT_RESULT_REFUND_API, "");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Must run after onAttach and after the arguments are read, because the adapter is built with
     * mContext, remitterMobileNo and remitterId.
     */
    public void initViews(View view) {
        progress = (ProgressBar) view.findViewById(R.id.progress);
        mToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        mToolbar.setVisibility(View.GONE);
        // The title, wallet and back-arrow views are looked up from the toolbar's root view rather
        // than from the parameter, and the toolbar itself stays hidden.
        this.view = mToolbar.getRootView();
        emptyView = (TextView) view.findViewById(R.id.empty);
        toolbarTitleText = (TextView) this.view.findViewById(R.id.title_text);
        toolbarTitleText.setText(R.string.sender_led);
        walletIcon = ((ImageView) this.view.findViewById(R.id.wallet_icon));
        walletBalance = ((TextView) this.view.findViewById(R.id.walet_balance));
        walletBalance.setVisibility(View.GONE);
        walletIcon.setVisibility(View.GONE);
        backArrowImage = ((ImageView) this.view.findViewById(R.id.back_arrow));
        backArrowImage.setOnClickListener(this);

        // Labels: today, yesterday and the recent months, filled from the previous year when needed
        try {
            int year = Calendar.getInstance().get(Calendar.YEAR);
            int month = Calendar.getInstance().get(Calendar.MONTH);

            // Calendar.MONTH is zero-based, so 5 is June. For month 7 (August) the loop adds
            // August down to March of this year, i.e. indexes 7 to 2, giving eight labels with
            // Today and Yesterday.
            if (month >= 5) {
                try {
                    monthArrayList.add(getString(R.string.today));
                    monthArrayList.add(getString(R.string.yesterday));
                    for (int i = 0; i < 6; i++) {
                        try {
                            monthArrayList.add(this.month[month - i] + " " + year);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            // For month 2 (March) this adds January to March, reverses them to March, February,
            // January, and puts Today and Yesterday first, giving five entries. The remaining 3
            // are then filled with December, November and October of the previous year.
            if (month < 5) {
                try {
                    for (int i = 0; i <= month; i++) {
                        try {
                            monthArrayList.add(this.month[i] + " " + year);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                    Collections.reverse(monthArrayList);
                    monthArrayList.add(0, "Today");
                    monthArrayList.add(1, "Yesterday");

                    // Eight is the total number of labels wanted, counting Today and Yesterday.
                    int remaining = 8 - monthArrayList.size();

                    for (int i = 0; i < remaining; i++) {
                        try {
                            monthArrayList.add(this.month[11 - i] + " " + (year - 1));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // The fields get a dd-MM-yyyy hint because updatedate parses their text back with that
        // pattern.
        pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        fromDateEditText = ((EditText) view.findViewById(R.id.from_date_edit_text));
        fromDateEditText.setOnClickListener(this);
        toDateEditText = ((EditText) view.findViewById(R.id.to_date_edit_text));
        toDateEditText.setOnClickListener(this);
        try {
            fromDateEditText.setHint("DD-MM-YYYY");
            toDateEditText.setHint("DD-MM-YYYY");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        transList = new ArrayList<>();
        transactionHistoryList = ((ListView) view.findViewById(R.id.transaction_list));

        // The date filter row is hidden, so the date pickers are only reachable if this row is
        // shown again.
        relDateFilter = (RelativeLayout) view.findViewById(R.id.relDateFilter);
        relDateFilter.setVisibility(View.GONE);
        adapter = new RBLSenderLedgerCustomAdapter(mContext, transList, remitterMobileNo, remitterId, this);
        // From here on progress points at this inflated footer rather than the bar found in the
        // layout, so the setVisibility calls in the fetch methods and in onResult act on the
        // footer.
        progress = (ProgressBar) LayoutInflater.from(mContext).inflate(R.layout.progress_bar, null);
        transactionHistoryList.addFooterView(progress);
        transactionHistoryList.setAdapter(adapter);
        transactionHistoryList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Fires when the last row, counted with the footer, is on screen; the
                // totalItemCount check keeps an empty list from triggering a fetch.
                if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
                    if (!flagLoading) {

                        // Set before the call so repeated onScroll callbacks while the last row
                        // stays visible do not each start a request.
                        flagLoading = true;
                        hitAgentLedgerListService(numToSend, true);

                    }
                }

            }
        });

        // setUserVisibleHint can arrive before the views exist. isLoaded records that the fragment
        // became visible, so the first fetch happens here once the views are ready. A pager that
        // resumes only its current page never calls it, and the hint stays true.
        if (isLoaded || getUserVisibleHint()) {
            try {
                hitAgentLedgerListServicePreviousDate(numToSend, false, currentDate, previousDate);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;

    }

    @Override
    public void onClick(View v) {
        try {
            // flagDate is set before the dialog opens so that the shared updatedate knows which
            // field the chosen date belongs to. Both pickers open on today's date.
            if (v == fromDateEditText) {
                flagDate = 1;
                DatePickerDialog.OnDateSetListener dpd = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        final Calendar c = Calendar.getInstance();
                        c.set(Calendar.MONTH, monthOfYear);
                        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        c.set(Calendar.YEAR, year);

                        updatedate(year, monthOfYear, dayOfMonth);
                    }
                };
                Calendar c = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, dpd, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            if (v == toDateEditText) {
                flagDate = 2;
                DatePickerDialog.OnDateSetListener ddd = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        final Calendar c = Calendar.getInstance();
                        c.set(Calendar.MONTH, monthOfYear);
                        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        c.set(Calendar.YEAR, year);

                        updatedate(year, monthOfYear, dayOfMonth);
                    }
                };
                Calendar c = Calendar.getInstance();
                DatePickerDialog datePickerDialog2 = new DatePickerDialog(mContext, ddd, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                datePickerDialog2.show();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: the dates and arguments must be set before initViews, which may fire the
        // first request with them.
        View rootView = inflater.inflate(R.layout.rkb_ybl_transaction_history, container, false);

        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            String cDate = dateFormat.format(new Date());
            currentDate = cDate;

            Calendar toDate = Calendar.getInstance();
            toDate.clear();
            toDate.set(toDate.get(Calendar.YEAR), toDate.get(Calendar.MONTH), toDate.get(Calendar.DATE));

            Calendar fromDate = Calendar.getInstance();
            // Calendar.add clamps the day, so on the 31st of a month with a 30-day predecessor
            // this gives the 30th of that month.
            fromDate.add(Calendar.MONTH, -1);
            String fDate = String.valueOf(new SimpleDateFormat("dd-MM-yyyy").format(fromDate.getTime()));
            previousDate = fDate;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // getArguments() is null when the fragment was not made through newInstance; the
            // resulting exception is only logged and the remitter fields stay empty strings.
            remitterMobileNo = getArguments().getString("senderMobile");
            remitterId = getArguments().getString("senderId");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            initViews(rootView);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResult(String result, String resultCode) {
        // Any response, success or failure, marks the first load as done, which stops
        // setUserVisibleHint from fetching again.
        isExecutePaid = true;
        try {
            // The empty text is shown only after a response, so no "empty" message appears while
            // the first request is still in flight.
            transactionHistoryList.setEmptyView(emptyView);
            emptyView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            if (resultCode == Constants.RBL_DMT_RESULT_REFUND_API) {
                if (result != null) {
                    progress.setVisibility(View.GONE);
                    int size = transList.size();
                    RBLRefundTransResponse response = new Gson().fromJson(result, RBLRefundTransResponse.class);
                    // Any status other than "FL" counts as success. The eligible transactions are
                    // appended, not replaced, so a list holding 3 rows with numToSend at 3 that
                    // receives 2 more holds 5 with numToSend at 5.
                    if (!response.getResponseStatus().equalsIgnoreCase("FL")) {
                        List<RBLEligibleTran> eligibleTranRespList = new ArrayList<>();
                        eligibleTranRespList = response.getPayload().getEligibleTrans();
                        for (int i = 0; i < eligibleTranRespList.size(); i++) {
                            transList.add(eligibleTranRespList.get(i));
                            numToSend = numToSend + 1;
                        }
                        adapter.notifyDataSetChanged();

                    } else {
                        try {
                            // The logout response code ends the session through
                            // logoutWithClearTask. Any other failure clears the list and shows the
                            // server's description in an alert.
                            boolean aBoolean = response.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE);
                            if(aBoolean) {
                                KotlinCommonUtilityKt.logoutWithClearTask(this,"","","",false);
                            } else {
                                transList.clear();
                                adapter.notifyDataSetChanged();
                                AlertManagerKt.showAlertDialog(this, "", response.getResponseDesc());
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
    public void refundListener() {
        ((RBLSenderLedger) mContext).updateBalance();
        if (adapter.isRefundDone) {
            try {
                transList.clear();
                adapter.notifyDataSetChanged();
                hitAgentLedgerListServicePreviousDate(0, false, currentDate, previousDate);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Until the first response sets isExecutePaid, each time this page becomes visible another
        // fetch is sent.
        if (isVisibleToUser) {
            if (!isExecutePaid) {
                isLoaded = true;
                try {
                    hitAgentLedgerListServicePreviousDate(numToSend, false, currentDate, previousDate);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
    }

    /**
     * The picked date is built as day-(month+1)-year without padding and then parsed and
     * reformatted with dd-MM-yyyy, so day 5 with month index 2 is stored as 05-03 followed by the
     * year. If parsing fails, the unpadded string is kept and date1 stays null.
     */
    public void updatedate(int year, int month, int day) {
        try {
            // A from date is checked only when a to date exists. A from date after the to date is
            // rejected with a toast, an equal date is accepted since after is strict, and
            // acceptance clears the list and refetches from 0. With no to date yet, the text is
            // only stored.
            if (flagDate == 1) {
                flagDate = 0;
                String date = day + "-" + (month + 1) + "-" + year;
                DateFormat df = null;
                Date date1 = null;
                String fromDate = date;
                df = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                try {
                    date1 = df.parse(date);
                    fromDate = df.format(date1);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                if (toDateEditText.getText().toString().length() != 0) {
                    DateFormat df1 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    try {
                        Date date2 = df1.parse(toDateEditText.getText().toString());
                        if (date1.after(date2)) {
                            Toast.makeText(mContext, getString(R.string.from_to), Toast.LENGTH_LONG).show();
                        } else {
                            fromDateEditText.setText(fromDate);
                            if (toDateEditText.getText().toString().length() != 0) {
                                transList.clear();
                                adapter.notifyDataSetChanged();
                                hitAgentLedgerListService(0, false);
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {

                    fromDateEditText.setText(fromDate);
                }
            } else if (flagDate == 2) {
                flagDate = 0;
                String date = day + "-" + (month + 1) + "-" + year;
                DateFormat df = null;
                Date date1 = null;
                String fromDate = date;
                df = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                try {
                    date1 = df.parse(date);
                    fromDate = df.format(date1);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                if (fromDateEditText.getText().toString().length() != 0) {
                    DateFormat df1 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    try {
                        Date date2 = df1.parse(fromDateEditText.getText().toString());
                        if (date1.before(date2)) {
                            Toast.makeText(mContext, getString(R.string.to_from), Toast.LENGTH_LONG).show();
                        } else {
                            toDateEditText.setText(fromDate);
                            transList.clear();
                            adapter.notifyDataSetChanged();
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
