/*
 * Shows a sender's refundable transactions in a list and lets the user narrow them by a from/to
 * date range. On first display it requests the last month, from one month back to today, using
 * dates computed in onCreateView. Picking dates through updatedate clears the list and requests
 * again with the edit-text values. Both request methods post to the same sender-history endpoint,
 * and each reply comes back through onResult, which parses it with Gson into RefundTrnModel and
 * appends the eligible transactions to transList, the list the adapter renders. Sender mobile and
 * id are read from static fields on RKBYBLSenderLedger.
 */
package spice.mudra.rkbYesModule;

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
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

/**
 * Network replies arrive through VolleyResponse.onResult, and refund events from the list adapter
 * arrive through RefundInterface.refundListener.
 */
public class RKBYBLRefundLedgerFragment extends Fragment implements View.OnClickListener, VolleyResponse, YBLRKBSenderLedgerCustomAdapter.RefundInterface {
    View view;
    ListView transactionHistoryList;
    /**
     * Records which date field opened the picker: 1 for from, 2 for to, and 0 once updatedate has
     * used it.
     */
    int flagDate = 0;
    /**
     * Running count of transactions appended by onResult, passed as the paging argument to the
     * request methods.
     */
    int numToSend = 0;
    /**
     * Guards the scroll listener, which sends a load-more request only while this is false and
     * sets it true before sending, so reaching the bottom again does not send a second request.
     */
    boolean flagLoading = true;
    private Toolbar mToolbar;
    TextView toolbarTitleText, emptyView, walletBalance;
    SharedPreferences pref;
    List<EligibleTran> transList;
    ImageView walletIcon, backArrowImage;
    EditText fromDateEditText, toDateEditText;
    YBLRKBSenderLedgerCustomAdapter adapter;
    ProgressBar progress;
    private Context mContext;
    private RelativeLayout relDateFilter;
    private String[] month = {"January", "Febuary", "March", "April", "May", "June", "July", "August", "September", "October", "Novemeber", "December"};
    private ArrayList<String> monthArrayList = new ArrayList<>();
    /**
     * isLoaded records that setUserVisibleHint fired the first request; isExecutePaid is set by
     * onResult and stops setUserVisibleHint from requesting again.
     */
    private boolean isLoaded, isExecutePaid;
    /**
     * Default range in dd-MM-yyyy, filled in onCreateView: today, and the same day one month
     * earlier.
     */
    String currentDate = "";
    String previousDate = "";

    /**
     * Sends the history request for the range typed in the two date fields. When flag is true it
     * shows the footer spinner first, so a load-more shows progress. The reply arrives in onResult
     * under YBL_RKB_RESULT_SENDER_HISTORY. Any exception while building the map or sending is
     * logged to Crashlytics, and then no request goes out.
     */
    public void hitAgentLedgerListService(int from, boolean flag) {
        try {
            HashMap<String, Object> baseUrlParams = CommonUtility.getBasicUrlParamsJson(mContext);
            baseUrlParams.put("token", CommonUtility.getAuth());
            // Agent and client ids fall back to an empty string when the preference is missing,
            // and the request is still sent.
            baseUrlParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            baseUrlParams.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_agent_id", ""));
            baseUrlParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            baseUrlParams.put("senderMobile", RKBYBLSenderLedger.senderMobile);
            baseUrlParams.put("senderId", RKBYBLSenderLedger.senderId);
            baseUrlParams.put("fromDate", fromDateEditText.getText().toString());
            baseUrlParams.put("toDate", toDateEditText.getText().toString());

            AEPSNetworkRequestClass aepsnrc = new AEPSNetworkRequestClass(this, mContext);

            if (!flag) {
                aepsnrc.makePostRequestObjetMap(Constants.YBL_RKB_SENDER_HISTORY, true, baseUrlParams, Constants.YBL_RKB_RESULT_SENDER_HISTORY,"");
            } else {
                progress.setVisibility(View.VISIBLE);
                aepsnrc.makePostRequestObjetMap(Constants.YBL_RKB_SENDER_HISTORY, true, baseUrlParams, Constants.YBL_RKB_RESULT_SENDER_HISTORY,"");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Sends the same request as hitAgentLedgerListService, but takes the range from the arguments
     * instead of the edit texts: pDate goes out as fromDate and cDate as toDate, so callers pass
     * the later date first.
     */
    public void hitAgentLedgerListServicePreviousDate(int from, boolean flag, String cDate, String pDate) {
        try {
            HashMap<String, Object> baseUrlParams = CommonUtility.getBasicUrlParamsJson(mContext);
            baseUrlParams.put("token", CommonUtility.getAuth());
            baseUrlParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            baseUrlParams.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_agent_id", ""));
            baseUrlParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            baseUrlParams.put("senderMobile", RKBYBLSenderLedger.senderMobile);
            baseUrlParams.put("senderId", RKBYBLSenderLedger.senderId);
            baseUrlParams.put("fromDate", pDate);
            baseUrlParams.put("toDate", cDate);

            AEPSNetworkRequestClass aepsnrc = new AEPSNetworkRequestClass(this, mContext);

            if (!flag) {
                aepsnrc.makePostRequestObjetMap(Constants.YBL_RKB_SENDER_HISTORY, true, baseUrlParams, Constants.YBL_RKB_RESULT_SENDER_HISTORY,"");
            } else {
                progress.setVisibility(View.VISIBLE);
                aepsnrc.makePostRequestObjetMap(Constants.YBL_RKB_SENDER_HISTORY, true, baseUrlParams, Constants.YBL_RKB_RESULT_SENDER_HISTORY,"");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Binds the views, builds the month labels, wires the list with its footer spinner and scroll
     * paging, and may send the first request. It expects onAttach to have set mContext and
     * onCreateView to have set the default dates.
     */
    public void initViews(View rootView) {
        progress = rootView.findViewById(R.id.progress);
        mToolbar = rootView.findViewById(R.id.toolbar);
        mToolbar.setVisibility(View.GONE);
        // The title and wallet views are looked up under the toolbar's root view rather than under
        // rootView.
        view = mToolbar.getRootView();
        emptyView = (TextView) rootView.findViewById(R.id.empty);
        toolbarTitleText = view.findViewById(R.id.title_text);
        toolbarTitleText.setText(R.string.sender_led);
        walletIcon = view.findViewById(R.id.wallet_icon);
        walletBalance = view.findViewById(R.id.walet_balance);
        walletBalance.setVisibility(View.GONE);
        walletIcon.setVisibility(View.GONE);
        backArrowImage = view.findViewById(R.id.back_arrow);
        backArrowImage.setOnClickListener(this);

        // Build labels for today, yesterday and the recent months
        try {
            int commingYear = Calendar.getInstance().get(Calendar.YEAR);
            int commingMonth = Calendar.getInstance().get(Calendar.MONTH);

            try {
                // Calendar.MONTH is zero-based, so 5 is June, and from June on six months back
                // never cross into the previous year. Example with index 7 (August): Today,
                // Yesterday, then August down to March of the current year, eight labels in all.
                if (commingMonth >= 5) {
                    monthArrayList.add(getString(R.string.today));
                    monthArrayList.add(getString(R.string.yesterday));
                    for (int i = 0; i < 6; i++) {
                        try {
                            monthArrayList.add(month[commingMonth - i] + " " + commingYear);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // Before June the list wraps into last year. Example with index 2 (March): January
                // to March are added and reversed to March, February, January, then Today and
                // Yesterday go in front, giving 5 labels. r is then 3, so December, November and
                // October of the previous year complete the eight.
                if (commingMonth < 5) {
                    for (int i = 0; i <= commingMonth; i++) {
                        try {
                            monthArrayList.add(month[i] + " " + commingYear);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                    Collections.reverse(monthArrayList);
                    monthArrayList.add(0, "Today");
                    monthArrayList.add(1, "Yesterday");

                    // Pads the list to eight labels, the same count the June-onwards branch
                    // builds.
                    int r = 8 - monthArrayList.size();
                    for (int i = 0; i < r; i++) {
                        try {
                            monthArrayList.add(month[11 - i] + " " + (commingYear - 1));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        pref = PreferenceManager.getDefaultSharedPreferences(getActivity());

        fromDateEditText = (EditText) rootView.findViewById(R.id.from_date_edit_text);
        fromDateEditText.setOnClickListener(this);

        toDateEditText = (EditText) rootView.findViewById(R.id.to_date_edit_text);
        toDateEditText.setOnClickListener(this);

        try {
            // The hint shows the format that updatedate writes and parses.
            fromDateEditText.setHint("DD-MM-YYYY");
            toDateEditText.setHint("DD-MM-YYYY");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        transList = new ArrayList<>();
        transactionHistoryList = (ListView) rootView.findViewById(R.id.transaction_list);
        relDateFilter = (RelativeLayout) rootView.findViewById(R.id.relDateFilter);
        relDateFilter.setVisibility(View.GONE);
        adapter = new YBLRKBSenderLedgerCustomAdapter(mContext, transList, RKBYBLSenderLedger.senderMobile, RKBYBLSenderLedger.senderId,this);
        // The progress field is replaced by a newly inflated spinner that becomes the list footer,
        // so later setVisibility calls act on this footer.
        progress = (ProgressBar) LayoutInflater.from(mContext).inflate(R.layout.progress_bar, null);
        transactionHistoryList.addFooterView(progress);
        transactionHistoryList.setAdapter(adapter);
        transactionHistoryList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // True when the last row, counting the footer, is on screen; totalItemCount != 0
                // keeps an empty list from triggering a load.
                if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
                    if (!flagLoading) {
                        flagLoading = true;
                        hitAgentLedgerListService(numToSend, true);
                    }
                }
            }
        });

        // setUserVisibleHint can run before the views exist. In that case it sets isLoaded, and
        // the default one-month request is sent here once the fields and adapter are ready. A pager
        // that resumes only its current page never calls it, and the hint stays true.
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
        // Used for requests, dialogs and toasts. refundListener casts it to RKBYBLSenderLedger, so
        // the fragment must be attached to that activity.
        mContext = context;
    }

    /**
     * Opens a date picker set to today for whichever date field was tapped. flagDate records which
     * field it was, so the shared listener's call to updatedate knows which field to fill.
     */
    @Override
    public void onClick(View v) {
        try {
            DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    Calendar myCalendar = Calendar.getInstance();
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    myCalendar.set(Calendar.YEAR, year);
                    // Only the picked year, month and day are passed on; updatedate does the
                    // formatting and the range checks.
                    updatedate(year, monthOfYear, dayOfMonth);
                }

            };

            final Calendar tempCal = Calendar.getInstance();
            if (v == fromDateEditText) {
                flagDate = 1;
                DatePickerDialog datePickerDialog = new DatePickerDialog
                        (mContext, onDateSetListener, tempCal.get(Calendar.YEAR), tempCal.get(Calendar.MONTH), tempCal.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.show();
            }
            if (v == toDateEditText) {
                flagDate = 2;
                DatePickerDialog datePickerDialog = new DatePickerDialog
                        (mContext, onDateSetListener, tempCal.get(Calendar.YEAR), tempCal.get(Calendar.MONTH), tempCal.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.show();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.rkb_ybl_transaction_history, container, false);
        try {
            currentDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
            final Calendar c = Calendar.getInstance();
            c.clear();
            c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            Calendar cal = Calendar.getInstance();
            // Calendar.add clamps the day when the previous month is shorter, so the last day of a
            // longer month maps to the last day of the previous month.
            cal.add(Calendar.MONTH, -1);
            previousDate = String.valueOf(new SimpleDateFormat("dd-MM-yyyy").format(cal.getTime()));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // initViews runs after the default dates are set because it may send the first request
            // with them.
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
    public void onResult(String resultString, String apiCode) {
        // Set on every reply, even a failed one, so setUserVisibleHint does not send the default
        // request again once a response has arrived.
        isExecutePaid = true;
        try {
            // With the empty view attached, the ListView shows it whenever transList is empty, for
            // example after the FL branch clears the list.
            transactionHistoryList.setEmptyView(emptyView);
            emptyView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Only sender-history replies are handled; for any other api code, only the empty view
            // is updated.
            if (apiCode == Constants.YBL_RKB_RESULT_SENDER_HISTORY) {
                if (resultString != null) {
                    progress.setVisibility(android.view.View.GONE);

                    RefundTrnModel refundTrnModel = new Gson().fromJson(resultString, RefundTrnModel.class);
                    boolean isLogout = false;

                    // Any status other than FL is treated as success and its eligible transactions
                    // are appended, so a load-more adds to the rows already shown instead of
                    // replacing them.
                    if (!refundTrnModel.getResponseStatus().equalsIgnoreCase("FL")) {
                        List<EligibleTran> elgList = refundTrnModel.getEligibleTrans();

                        for (int i = 0; i < elgList.size(); i++) {
                            transList.add(elgList.get(i));
                            // Grows by one per appended row; for example, 10 rows and then 10 more
                            // give 20.
                            numToSend++;
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        try {
                            // If the response code cannot be read, the exception is logged and the
                            // method returns without clearing the list or showing an alert.
                            isLogout = refundTrnModel.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                            return;
                        }

                        if (isLogout) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        } else {
                            // A failure that is not a logout empties the list before the alert
                            // shows the server's description.
                            transList.clear();
                            adapter.notifyDataSetChanged();
                            AlertManagerKt.showAlertDialog(mContext, "", refundTrnModel.getResponseDesc());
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


    /**
     * Writes a picked date into the field chosen by flagDate. When both ends are set and in order,
     * it clears the list and requests that range. Both checks are strict, so a from date equal to
     * the to date is accepted.
     */
    public void updatedate(int year, int month, int date) {
        try {
            DateFormat dateFormat;
            if (flagDate == 1) {
                // Reset first, so a later picker callback cannot reuse the old choice.
                flagDate = 0;
                // Builds an unpadded string that the parse and format round trip then pads; for
                // example, day 5 with month index 2 gives "5-3-" plus the year, reformatted as
                // "05-03-" plus the year.
                String fromDate = date + "-" + (month + 1) + "-" + year;
                Date d = null;
                dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

                try {
                    d = dateFormat.parse(fromDate);
                    fromDate = dateFormat.format(d);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                // With no to date yet, the from date is stored without a request; the request
                // waits until the range is complete.
                if (toDateEditText.getText().toString().length() != 0) {
                    DateFormat simpleDateFormat;
                    simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    Date to = null;
                    try {
                        to = simpleDateFormat.parse(toDateEditText.getText().toString());
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                        return;
                    }

                    if (d.after(to)) {
                        Toast.makeText(mContext, getString(R.string.from_to), Toast.LENGTH_LONG).show();
                    } else {
                        fromDateEditText.setText(fromDate);
                        if (toDateEditText.getText().toString().length() != 0) {
                            transList.clear();
                            adapter.notifyDataSetChanged();
                            // Starts from row 0 because the list was just cleared.
                            hitAgentLedgerListService(0, false);
                        }
                    }
                } else {
                    fromDateEditText.setText(fromDate);
                }
            } else if (flagDate == 2) {
                flagDate = 0;
                String toDate = date + "-" + (month + 1) + "-" + year;
                Date d = null;
                dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

                try {
                    d = dateFormat.parse(toDate);
                    toDate = dateFormat.format(d);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                // The to date can only be set after a from date; otherwise a toast asks for a date
                // and the field stays unchanged.
                if (fromDateEditText.getText().toString().length() != 0) {

                    DateFormat simpleDateFormat;
                    simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    Date from = null;
                    try {
                        from = simpleDateFormat.parse(fromDateEditText.getText().toString());
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                        return;
                    }

                    // Rejects a to date earlier than the from date and keeps the field's old
                    // value.
                    if (d.before(from)) {
                        Toast.makeText(mContext, getString(R.string.to_from), Toast.LENGTH_LONG).show();
                    } else {
                        // The list is cleared before the new range is requested so rows from the
                        // old range do not mix with the new ones.
                        toDateEditText.setText(toDate);
                        transList.clear();
                        adapter.notifyDataSetChanged();
                        hitAgentLedgerListService(0, false);
                    }
                } else {
                    Toast.makeText(mContext, getString(R.string.select_date), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fires the default one-month request when the page becomes visible, unless a reply has
        // already come in.
        if (isVisibleToUser && !isExecutePaid) {
            isLoaded = true;
            try {
                hitAgentLedgerListServicePreviousDate(numToSend, false, currentDate, previousDate);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Called by the adapter after a refund; asks the host activity to refresh its balance, which
     * requires mContext to be an RKBYBLSenderLedger.
     */
    @Override
    public void refundListener() {
        ((RKBYBLSenderLedger)mContext).updateBalance();
    }
}
