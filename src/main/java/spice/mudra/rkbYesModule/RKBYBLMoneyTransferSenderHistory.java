/*
 * Shows a paged list of money transfer history records fetched from a server, with optional
 * date-range and beneficiary-account filters. Requests are built in hitAgentLedgerListService, and
 * replies come back to onResult, which appends the records to transList (the list backing the
 * adapter) and counts them in numToSend. That count is sent as recordNo on the next request.
 * Scrolling to the end of the list asks for the next page only while flagLoading is false, and
 * onResult sets it false only after a page adds records and eof is "false". Changing a filter
 * clears the list, resets numToSend to 0 and reloads. Dates picked in dialogs reach updatedate,
 * where flagDate tells it which field the date is for.
 */
package spice.mudra.rkbYesModule;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.spotlight.SpotlightView;
import spice.mudra.utils.spotlight.utils.SpotlightListener;
import spice.mudra.yblmodels.YBLTransLedger;
import spice.mudra.ybpdmt.YBLFilterActivity;

/**
 * Fragment that handles its own clicks and also receives network replies through the
 * VolleyResponse onResult callback, so every request built here reports back to this instance.
 */
public class RKBYBLMoneyTransferSenderHistory extends Fragment implements View.OnClickListener, VolleyResponse {

    TextView trans_mode;
    private boolean isLoaded;
    /**
     * Set to true by the first onResult call of any type. Until then, each time the fragment
     * becomes visible to the user, a first page load is requested.
     */
    private boolean isExecutePaid;
    /**
     * Read from shared preferences in initViews. The stored parts are in the reverse order of the
     * dd-MM-yyyy display, so initViews swaps the first and third parts before showing them.
     */
    private String transFromDate = "";
    private String transToDate = "";
    /**
     * When the module flag is "N", initViews hides filterData and shows no_sender_added in its
     * place.
     */
    private RelativeLayout filterData, no_sender_added;
    private RelativeLayout toDateRel, relBene, relMblSender;
    private RelativeLayout fromDateRel;
    private TextView text_title, text_title1;
    FrameLayout activate_deactivate;
    TextView transId, dateTime, amount, creditDebittext, tranStatus, walletBalance, mobile, bene_name;
    /**
     * Which date field the open picker fills: 1 for from, 2 for to, and 0 once updatedate has
     * handled a pick.
     */
    int flagDate = 0;
    /**
     * Count of records received since the last reset, sent as recordNo so the server returns the
     * next page. After two pages of 10 records it is 20.
     */
    int numToSend = 0;
    private TextView beneAcc, senderMbl;
    private ImageView beneCross, senderCross;
    /**
     * Starts true, so the scroll listener cannot request a page until onResult has received a
     * non-empty page whose eof is "false". It is set true again as soon as a scroll request is
     * sent, which keeps one scroll load in flight at a time.
     */
    boolean flagLoading = true;
    ImageView imgViewStatus;
    private String[] month = {"January", "Febuary", "March", "April", "May", "June", "July", "August", "September", "October", "Novemeber", "December"};
    /**
     * Filled in initViews with eight labels, newest first: Today, Yesterday and six month-year
     * entries.
     */
    private ArrayList<String> monthArrayList = new ArrayList<String>();
    private RelativeLayout mFilterLayout;
    /**
     * Beneficiary account filter from the filter screen, sent as beneAccNo. An empty string means
     * no filter.
     */
    private String beneAccNo = "";
    /**
     * Sender mobile filter from the filter screen. An empty string means none is set.
     */
    private String senderMblNo = "";
    private ImageView ivCopy;
    private LinearLayout llVisibleHint;


    /**
     * Shows a spotlight on the copy icon of the transaction id.
     */
    private void setSpotLightToTransID(ImageView ivCopy, String transID) {

        // When the user taps the spotlight, the listener hides the hint layout and writes
        // ybl_agent_ledger as false. It uses the pref field, so initViews must have run first.
        new SpotlightView.Builder(getActivity())
                .introAnimationDuration(400)
                .enableRevalAnimation(false)
                .performClick(true)
                .setListener(new SpotlightListener() {
                    @Override
                    public void onUserClicked(String spotlightViewId) {
                        getLlVisibleHint(RKBYBLMoneyTransferSenderHistory.this).setVisibility(View.GONE);
                        // commit() writes the preference synchronously before the listener
                        // returns.
                        pref.edit().putBoolean("ybl_agent_ledger", false).commit();
                    }
                })
                .fadeinTextDuration(400)
                .headingTvColor(Color.parseColor("#3f8edd"))
                .headingTvSize(32)
                .headingTvText("Copy Transaction ID")
                .subHeadingTvColor(Color.parseColor("#ffffff"))
                .subHeadingTvSize(16)
                .subHeadingTvText("Click to copy")
                .maskColor(Color.parseColor("#dc000000"))
                .target(ivCopy)
                .lineAnimDuration(400)
                .lineAndArcColor(getResources().getColor(R.color.white))
                .dismissOnTouch(true)
                .enableDismissAfterShown(true)
                .usageId(transID) //UNIQUE ID
                .show();
    }

    /**
     * Static accessor so the anonymous spotlight listener can reach the hint layout through the
     * fragment instance.
     */
    public static LinearLayout getLlVisibleHint(RKBYBLMoneyTransferSenderHistory class_global_var) {
        return class_global_var.llVisibleHint;
    }


    /**
     * Fills the single-transaction summary views from one ledger record, makes the summary block
     * visible and then points the spotlight at the copy icon.
     */
    private void setUserHint(YBLTransLedger mTransLedger) {

        String senderName = mTransLedger.getSenderName();

        // Only the first word of the name is shown, so "A B C" displays as "A". A name with no
        // space is shown unchanged.
        if (senderName.contains(" ")) {
            String creatorarray[] = senderName.split("\\s+");
            senderName = creatorarray[0];
        }
        mobile.setText(senderName);

        String beneName = mTransLedger.getBeneName();
        if (beneName.contains(" ")) {
            String creatorarray1[] = beneName.split("\\s+");
            beneName = creatorarray1[0];
        }
        bene_name.setText(beneName);

        // The transaction id and remittance mode are shown together here, so the separate mode
        // view is filled but kept hidden.
        transId.setText(mContext.getString(R.string.trans_id) + mTransLedger.getTransId() + " (" + mTransLedger.getRemittMode() + ")");
        trans_mode.setText(mTransLedger.getRemittMode());
        trans_mode.setVisibility(View.GONE);
        dateTime.setText(mTransLedger.getTransDate());
        amount.setText(mContext.getResources().getString(R.string.Rs) + mTransLedger.getAmount());
        // Any status other than SUCCESS, compared without case, takes the red cross path and shows
        // the remarks text.
        if (mTransLedger.getTransStatus().equalsIgnoreCase("SUCCESS")) {
            creditDebittext.setText(mTransLedger.getTransStatus());
            creditDebittext.setTextColor(mContext.getResources().getColor(R.color.new_green));
            imgViewStatus.setImageResource(R.drawable.bbps_tick);
            tranStatus.setVisibility(View.GONE);

        } else {
            creditDebittext.setTextColor(mContext.getResources().getColor(R.color.red));
            creditDebittext.setText(mTransLedger.getTransStatus());
            imgViewStatus.setImageResource(R.drawable.bbps_cross);
            tranStatus.setVisibility(View.VISIBLE);
            tranStatus.setText(mTransLedger.getTransRemarks());
        }

        activate_deactivate.setVisibility(View.VISIBLE);
        // The usage id passed is the fixed string "transID", not the record's id, so every record
        // uses the same id.
        setSpotLightToTransID(ivCopy, "transID");
    }

    ImageView backArrowImage;
    ListView transactionHistoryList;
    private Context mContext;
    ProgressBar progress;
    /**
     * Records shown in the list. The adapter holds this same list, which is only appended to or
     * cleared in place.
     */
    List<RKBYBLTxnDetail> transList;
    RKBYBLSenderLedgerCustomAdapter adapter;
    TextView emptyView;
    private Toolbar mToolbar;
    View view;
    SharedPreferences pref;
    TextView toolbarTitleText;
    EditText fromDateEditText, toDateEditText;
    ImageView walletIcon;


    /**
     * Finds the views, builds the month labels, restores the saved dates, and wires the list
     * adapter and the paging scroll listener. It must run before any load, because the loaders
     * read the date fields and the adapter. When the module is off, it switches the screen to the
     * disabled message.
     */
    public void initViews(View v) {

        // This reference is replaced later by an inflated footer spinner, which is the one that
        // onResult and scroll loads show and hide.
        progress = (ProgressBar) v.findViewById(R.id.progress);

        mToolbar = (Toolbar) v.findViewById(R.id.toolbar);
        mToolbar.setVisibility(View.GONE);
        // All later lookups go through the toolbar's root view rather than v.
        View view1 = mToolbar.getRootView();

        emptyView = (TextView) view1.findViewById(R.id.empty);
        toolbarTitleText = (TextView) view1.findViewById(R.id.title_text);
        toolbarTitleText.setText(getResources().getString(R.string.nav_item_transac_history));
        walletIcon = (ImageView) view1.findViewById(R.id.wallet_icon);

        mFilterLayout = (RelativeLayout) view1.findViewById(R.id.rel_filter);
        mFilterLayout.setOnClickListener(this);
        mFilterLayout.setVisibility(View.GONE);

        walletBalance = (TextView) view1.findViewById(R.id.walet_balance);
        walletBalance.setVisibility(View.GONE);
        walletIcon.setVisibility(View.GONE);
        backArrowImage = (ImageView) view1.findViewById(R.id.back_arrow);
        backArrowImage.setOnClickListener(this);
        filterData = (RelativeLayout) view1.findViewById(R.id.filterData);
        no_sender_added = (RelativeLayout) view1.findViewById(R.id.no_sender_added);

        text_title = (TextView) view1.findViewById(R.id.text_title);
        text_title1 = (TextView) view1.findViewById(R.id.text_title1);


        // Both branches end with eight labels. From month index 5 (June) on, the list is Today,
        // Yesterday, then six months counting back within the year, so month index 7 gives August
        // down to March.
        try {
            int year = Calendar.getInstance().get(Calendar.YEAR);
            int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
            if (currentMonth >= 5) {
                try {
                    monthArrayList.add(getResources().getString(R.string.today));
                    monthArrayList.add(getResources().getString(R.string.yesterday));
                    for (int a = 0; a < 6; a++) {
                        try {
                            monthArrayList.add(month[currentMonth - a] + " " + year);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
            // Before June the current year has too few months. This branch lists January up to the
            // current month, reverses them to newest first, puts the literal strings Today and
            // Yesterday in front, and tops up from the previous year's December downward. Month
            // index 2 gives March, February and January, then 8 - 5 = 3 more entries: December,
            // November and October of year - 1.
            if (currentMonth < 5) {
                try {
                    for (int a = 0; a <= currentMonth; a++) {
                        try {
                            monthArrayList.add(month[a] + " " + year);

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                    Collections.reverse(monthArrayList);

                    monthArrayList.add(0, "Today");
                    monthArrayList.add(1, "Yesterday");
                    int remain = 8 - monthArrayList.size();

                    for (int b = 0; b < remain; b++) {
                        try {
                            monthArrayList.add(month[11 - b] + " " + (year - 1));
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

        // pref is kept in a field because the spotlight listener writes to it later.
        pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        try {
            transFromDate = pref.getString("trans_from_date", "");
            transToDate = pref.getString("trans_to_date", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        relBene = (RelativeLayout) view1.findViewById(R.id.relBene);
        relMblSender = (RelativeLayout) view1.findViewById(R.id.relMblSender);
        beneAcc = (TextView) view1.findViewById(R.id.beneAcc);
        senderMbl = (TextView) view1.findViewById(R.id.senderMbl);
        beneCross = (ImageView) view1.findViewById(R.id.beneCross);
        senderCross = (ImageView) view1.findViewById(R.id.senderCross);
        beneCross.setOnClickListener(this);
        senderCross.setOnClickListener(this);


        fromDateEditText = (EditText) view1.findViewById(R.id.from_date_edit_text);
        fromDateEditText.setOnClickListener(this);
        fromDateRel = (RelativeLayout) view1.findViewById(R.id.rel_from_date);
        toDateRel = (RelativeLayout) view1.findViewById(R.id.rel_to_date);
        fromDateRel.setOnClickListener(this);
        toDateRel.setOnClickListener(this);
        toDateEditText = (EditText) view1.findViewById(R.id.to_date_edit_text);
        toDateEditText.setOnClickListener(this);
        try {
            String stringDateFormat = "dd-MM-yyyy";
            fromDateEditText.setHint(stringDateFormat);
            toDateEditText.setHint(stringDateFormat);

        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        // A stored value with parts x-y-z is shown as z-y-x. A value without three parts throws,
        // which is logged and leaves the field empty.
        try {
            if (transFromDate != null && transFromDate.length() > 0) {
                String date[] = transFromDate.split("-");
                fromDateEditText.setText(date[2] + "-" + date[1] + "-" + date[0]);
            }
            if (transToDate != null && transToDate.length() > 0) {
                String date[] = transToDate.split("-");
                toDateEditText.setText(date[2] + "-" + date[1] + "-" + date[0]);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // The adapter keeps this same list, so later code changes transList in place and calls
        // notifyDataSetChanged instead of building a new adapter.
        transList = new ArrayList<>();
        transactionHistoryList = (ListView) view1.findViewById(R.id.transaction_list);

        llVisibleHint = (LinearLayout) view1.findViewById(R.id.llVisibleHint);
        mobile = (TextView) view1.findViewById(R.id.mobile);
        bene_name = (TextView) view1.findViewById(R.id.bene_name);
        transId = (TextView) view1.findViewById(R.id.trsns_id);
        dateTime = (TextView) view1.findViewById(R.id.date_time);
        imgViewStatus = (ImageView) view1.findViewById(R.id.imvStatus);
        ivCopy = (ImageView) view1.findViewById(R.id.ivCopy);
        ivCopy.setVisibility(View.VISIBLE);
        amount = (TextView) view1.findViewById(R.id.amount);
        trans_mode = (TextView) view1.findViewById(R.id.trans_mode);
        tranStatus = (TextView) view1.findViewById(R.id.txt_trans_status);
        creditDebittext = (TextView) view1.findViewById(R.id.credit_debt_text);
        activate_deactivate = (FrameLayout) view1.findViewById(R.id.activate_deactivate);
        adapter = new RKBYBLSenderLedgerCustomAdapter(mContext, transList, "", null);
        // The footer spinner is added before setAdapter, and the scroll listener counts it in
        // totalItemCount.
        progress = (ProgressBar) LayoutInflater.from(mContext).inflate(R.layout.progress_bar, null);
        transactionHistoryList.addFooterView(progress);
        transactionHistoryList.setAdapter(adapter);

        transactionHistoryList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // True when the last item, which may be the footer, is on screen. An empty list
                // (totalItemCount 0) never triggers a load.
                if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
                    try {
                        if (!flagLoading) {
                            // Set before the call so further scroll events during the request do
                            // not start a second one.
                            flagLoading = true;
                            // Passes the field numToSend as the offset, and slowLoad true so the
                            // footer spinner shows.
                            hitAgentLedgerListService(numToSend, true);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
        });


        // When the module flag is "N", the list area is replaced by the no-sender panel carrying
        // the stored message text. The list views are wired whatever the flag's value.
        String dmt_enabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("ybl_dmt_enabled", "");
        if (dmt_enabled != null && dmt_enabled.equalsIgnoreCase("N")) {
            filterData.setVisibility(View.GONE);
            no_sender_added.setVisibility(View.VISIBLE);
            text_title.setVisibility(View.GONE);
            text_title1.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_dmt_message", ""));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 990 is the one used when opening YBLFilterActivity. A null data intent
        // throws inside the try and is only logged.
        if (requestCode == 990) {
            try {

                boolean isBeneMblAvl, isSenderMblAvl;
                beneAccNo = data.getStringExtra("beneAcc");
                senderMblNo = data.getStringExtra("senderMbl");
                // An absent or empty extra is set to "" so it can go straight into the request
                // parameters.
                if (TextUtils.isEmpty(beneAccNo)) {
                    beneAccNo = "";
                    isBeneMblAvl = false;
                    relBene.setVisibility(View.GONE);
                } else {
                    isBeneMblAvl = true;
                    relBene.setVisibility(View.VISIBLE);
                    beneAcc.setText(beneAccNo);
                }

                if (TextUtils.isEmpty(senderMblNo)) {
                    senderMblNo = "";
                    isSenderMblAvl = false;
                    relMblSender.setVisibility(View.GONE);
                } else {
                    isSenderMblAvl = true;
                    relMblSender.setVisibility(View.VISIBLE);
                    senderMbl.setText(senderMblNo);
                }

                // The list reloads from offset 0 only when at least one filter came back. If both
                // are empty, the chips are hidden but the current list stays.
                if (isBeneMblAvl || isSenderMblAvl) {
                    numToSend = 0;
                    try {
                        transList.clear();
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    hitAgentLedgerListService(numToSend, false);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext is used for all dialogs, resources and requests. It is set here, before
        // onCreateView, so initViews can use it.
        mContext = context;
    }


    @Override
    public void onClick(View v) {
        try {
            // Both the row and its text field open the picker. The flag set first tells updatedate
            // which field the picked date is for.
            if (v == fromDateRel || v == fromDateEditText) {
                flagDate = 1;

                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        Calendar c = Calendar.getInstance();
                        c.set(Calendar.MONTH, monthOfYear);
                        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        c.set(Calendar.YEAR, year);
                        // updatedate receives the picker's year, zero-based month and day
                        // directly.
                        updatedate(year, monthOfYear, dayOfMonth);
                    }
                };
                // The picker opens on today's date, not on any date already in the field.
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(mContext, date, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();

            }

            if (v == toDateRel || v == toDateEditText) {
                flagDate = 2;
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        Calendar c = Calendar.getInstance();
                        c.set(Calendar.MONTH, monthOfYear);
                        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        c.set(Calendar.YEAR, year);
                        updatedate(year, monthOfYear, dayOfMonth);
                    }
                };
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, date, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.show();

            }

            // Requires the host activity to be a NewMoneyTransferModule. Any other host throws a
            // ClassCastException, which is logged.
            if (v == backArrowImage) {
                try {
                    ((NewMoneyTransferModule) mContext).onBackPressed();
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            }

            // Filter
            if (v == mFilterLayout) {
                Intent intent = new Intent(mContext, YBLFilterActivity.class);
                // The result comes back to onActivityResult under the same code 990.
                startActivityForResult(intent, 990);
            }

            // Clearing one filter keeps the other, empties the list and reloads from offset 0.
            if (v == beneCross) {
                numToSend = 0;
                relBene.setVisibility(View.GONE);
                beneAccNo = "";

                try {
                    transList.clear();
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                hitAgentLedgerListService(numToSend, false);
            }
            if (v == senderCross) {
                numToSend = 0;
                relMblSender.setVisibility(View.GONE);
                senderMblNo = "";

                try {
                    transList.clear();
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                hitAgentLedgerListService(numToSend, false);
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without attaching. initViews then runs on this tree, and any failure in it is
        // logged so the view is still returned.
        View v = inflater.inflate(R.layout.ybl_trans_history, container, false);

        try {
            initViews(v);
            // The filter chips start hidden until the filter screen returns values.
            relBene.setVisibility(View.GONE);
            relMblSender.setVisibility(View.GONE);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return v;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The home button closes the whole host activity, cast to NewMoneyTransferModule.
        if (id == android.R.id.home) {
            try {
                ((NewMoneyTransferModule) mContext).finish();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResult(String result, String type) {
        try {
            isExecutePaid = true;
            try {
                // Attached on every reply, so before the first reply an empty list shows no
                // message.
                transactionHistoryList.setEmptyView(emptyView);
                emptyView.setVisibility(View.VISIBLE);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            // The type is compared by reference, so it matches when the request passed this same
            // constant, as hitAgentLedgerListService does.
            if (type == Constants.YBL_RKB_RESULT_HISTORY) {
                if (result != null) {
                    // Hides the footer spinner whether or not the page succeeds.
                    progress.setVisibility(View.GONE);
                    int sizeBefore = transList.size();
                    Gson gson = new Gson();
                    RKBYBLHistorySenderModel transationListModel = gson.fromJson(result,
                            RKBYBLHistorySenderModel.class);

                    // "SU" or "S", ignoring case, count as success.
                    if (transationListModel.getResponseStatus().equalsIgnoreCase("SU")
                            || transationListModel.getResponseStatus().equalsIgnoreCase("S")) {
                        List<RKBYBLTxnDetail> tempList = new ArrayList<RKBYBLTxnDetail>();
                        tempList = transationListModel.getYblTxnDetailList();
                        // numToSend grows by one per record, so the next page starts after the
                        // last record received. A page of 15 after 20 records gives 35.
                        for (int i = 0; i < tempList.size(); i++) {
                            transList.add(tempList.get(i));
                            numToSend++;
                        }
                        adapter.notifyDataSetChanged();
                        // Paging reopens only when this page added records and eof is "false". An
                        // empty page or any other eof value keeps flagLoading true, so scrolling
                        // asks for no more.
                        if (transList.size() != sizeBefore) {
                            if ((transationListModel.getEof()).equalsIgnoreCase("false"))
                                flagLoading = false;
                        }

                    } else {
                        try {
                            String responseCode = transationListModel.getResponseCode();

                            // The logout code signs the user out. Any other failure empties the
                            // list and shows the server's description in a dialog.
                            if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE))
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            else {
                                transList.clear();
                                adapter.notifyDataSetChanged();

                                AlertManagerKt.showAlertDialog(mContext, "", transationListModel.getResponseDesc());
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


    /**
     * The first load happens here only when the module flag is "Y" and the fragment is visible,
     * added and marked visible to the user.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String dmt_enabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("ybl_dmt_enabled", "");
        if (dmt_enabled != null && dmt_enabled.equalsIgnoreCase("Y")) {
            if (isVisible() && isAdded() && getUserVisibleHint()) {
                try {
                    hitAgentLedgerListService(numToSend, false);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        /*
         * Parameter boolean which tells us whether our Fragment is visible or not. When fragment is visible
         * then we do transaction History API hit.
         * */
        if (isVisibleToUser) {

            // Once any result has arrived, becoming visible again does not reload, and the list
            // keeps the pages it has.
            if (!isExecutePaid) {
                isLoaded = true;
                try {

                    hitAgentLedgerListService(numToSend, false);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            }
        }
    }

    /**
     * Handles a date picked in either dialog, using flagDate to tell which. Each valid pick is
     * normalised to dd-MM-yyyy and checked against the other field. When both dates are set, it
     * triggers a reload from offset 0.
     */
    public void updatedate(int yr, int month2, int date2) {
        try {
            if (flagDate == 1) {
                flagDate = 0;
                // The month arrives zero-based, so day 5 of month index 2 gives "5-3-" plus the
                // year. Parsing and formatting then pad it to "05-03-" plus the year.
                String selectedDate = date2 + "-" + (month2 + 1) + "-" + yr;
                SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                Date convertedDate = null;
                try {
                    convertedDate = df.parse(selectedDate);
                    selectedDate = df.format(convertedDate);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // With no to-date yet, the from-date is only written and no request is sent. A
                // from-date after the to-date shows a toast and keeps the old value, while an
                // equal date is accepted.
                if (toDateEditText.getText().toString().length() != 0) {
                    df = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    try {
                        Date todate = df.parse(toDateEditText.getText().toString());
                        // If parsing failed above, convertedDate is null and this comparison
                        // throws. The catch logs it and the field is left as it was.
                        if (convertedDate.after(todate)) {
                            Toast.makeText(mContext, getResources().getString(R.string.from_to), Toast.LENGTH_LONG).show();
                        } else {
                            fromDateEditText.setText(selectedDate.trim());
                            if (toDateEditText.getText().toString().length() != 0) {
                                transList.clear();
                                adapter.notifyDataSetChanged();
                                // The list is cleared and paging restarts at 0 with numToSend.
                                numToSend = 0;
                                hitAgentLedgerListService(0, false);
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else
                    fromDateEditText.setText(selectedDate.trim());
            } else if (flagDate == 2) {
                flagDate = 0;
                String selectedDate = date2 + "-" + (month2 + 1) + "-" + yr;
                SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                Date convertedDate = null;
                try {
                    convertedDate = df.parse(selectedDate);
                    selectedDate = df.format(convertedDate);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // A to-date needs a from-date first; without one, only the select-date toast
                // appears. A to-date before the from-date is refused with a toast, and an equal
                // date is accepted.
                if (fromDateEditText.getText().toString().length() != 0) {
                    df = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    try {
                        Date fromDate = df.parse(fromDateEditText.getText().toString());
                        if (convertedDate.before(fromDate))
                            Toast.makeText(mContext, getResources().getString(R.string.to_from), Toast.LENGTH_LONG).show();
                        else {
                            toDateEditText.setText(selectedDate.trim());
                            transList.clear();
                            adapter.notifyDataSetChanged();
                            numToSend = 0;
                            hitAgentLedgerListService(0, false);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    Toast.makeText(mContext, getResources().getString(R.string.select_date), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

    }

    /**
     * Builds the history request from shared-preference ids, the beneficiary filter, both date
     * fields as typed and the given offset, then posts it. The reply arrives in onResult with type
     * YBL_RKB_RESULT_HISTORY. The numToSend parameter shadows the field of the same name; callers
     * pass either the field or 0 right after resetting it.
     */
    public void hitAgentLedgerListService(int numToSend, boolean slowLoad) {

        HashMap<String, String> mparams = CommonUtility.getBasicUrlParamsJson(mContext);
        mparams.put("token", CommonUtility.getAuth());
        mparams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
        mparams.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_agent_id", ""));
        mparams.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
        mparams.put("beneAccNo", beneAccNo);
        mparams.put("reqType", "APP");
        // Dates are sent in dd-MM-yyyy form, or as empty strings when none is chosen.
        mparams.put("fromDate", fromDateEditText.getText().toString());
        mparams.put("toDate", toDateEditText.getText().toString());
        mparams.put("recordNo", numToSend + "");

        AEPSNetworkRequestClass aepsnrc = new AEPSNetworkRequestClass(this, mContext);
        // Filter, date and first loads pass true as the second argument. Scroll loads pass false
        // and show the footer spinner, which onResult hides again.
        if (!slowLoad) {
            aepsnrc.makePostRequestObjetMap(Constants.YBL_RKB_HISTORY, true, mparams, Constants.YBL_RKB_RESULT_HISTORY, "");
        } else {
            progress.setVisibility(View.VISIBLE);
            aepsnrc.makePostRequestObjetMap(Constants.YBL_RKB_HISTORY, false, mparams, Constants.YBL_RKB_RESULT_HISTORY, "");
        }

    }
}
