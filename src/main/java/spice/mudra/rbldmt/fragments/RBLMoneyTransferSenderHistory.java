/*
 * Shows an agent's money-transfer transaction history as a paged list, loading pages from the
 * server and appending each page's rows to one shared list behind the adapter. The list is
 * narrowed by a from/to date range picked in dialogs and by a beneficiary account or sender mobile
 * returned from a filter screen. numToSend holds the count of rows received since the last reset
 * and is sent as the record offset; flagLoading stops scroll paging until a response adds rows and
 * reports more to come. Every filter or date change clears the list, resets the offset to 0 and
 * requests again, and all responses arrive in onResult. onAttach must run first because initViews
 * and the request builder use the stored context; the first load starts from onViewCreated or
 * setUserVisibleHint, only when the "ybl_dmt_enabled" preference is "Y", and only once.
 */
package spice.mudra.rbldmt.fragments;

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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.rkbYesModule.RKBYBLHistorySenderModel;
import spice.mudra.rkbYesModule.RKBYBLSenderLedgerCustomAdapter;
import spice.mudra.rkbYesModule.RKBYBLTxnDetail;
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
 * The fragment is its own click listener for every tappable view and its own VolleyResponse, so
 * network results for requests it builds come back to onResult on this same instance.
 */
class RBLMoneyTransferSenderHistory extends Fragment implements View.OnClickListener,
        VolleyResponse {

    /**
     * Built over transList, which is changed in place, so each add or clear must be followed by
     * notifyDataSetChanged before the ListView shows it.
     */
    RKBYBLSenderLedgerCustomAdapter adapter = null;
    List<RKBYBLTxnDetail> transList;
    TextView trans_mode, creditDebittext;
    FrameLayout activate_deactivate;
    TextView transId;
    TextView dateTime;
    ImageView imgViewStatus;
    TextView tranStatus;
    EditText fromDateEditText;
    EditText toDateEditText;
    /**
     * Set to 1 by the from-date picker and 2 by the to-date picker before the dialog opens;
     * updatedate reads it to know which field the picked date belongs to, then resets it to 0.
     */
    int flagDate = 0;
    /**
     * Rows received since the last reset, sent as recordNo; for example, two pages of 10 rows make
     * the next request ask for offset 20.
     */
    int numToSend = 0;
    /**
     * Starts true so scrolling cannot page before the first response; only onResult sets it false,
     * and the scroll listener sets it true again before each page request.
     */
    boolean flagLoading = true;
    TextView mobile;
    TextView walletBalance;
    ImageView walletIcon;
    private RelativeLayout no_sender_added, mFilterLayout, fromDateRel, toDateRel, filterData;
    TextView emptyView;
    ProgressBar progress;
    View view;
    private TextView text_title, text_title1;
    private Toolbar mToolbar;
    TextView toolbarTitleText;
    SharedPreferences pref;
    ImageView backArrowImage;
    TextView amount, bene_name;
    ListView transactionHistoryList;
    private LinearLayout llVisibleHint;
    private Context mContext;
    private ImageView ivCopy;
    /**
     * Marks that the first load was requested, so onViewCreated and setUserVisibleHint do not both
     * fire it.
     */
    private boolean isLoaded;
    /**
     * Set on any response, even a failed one, which stops setUserVisibleHint from starting another
     * first load.
     */
    private boolean isExecutePaid;
    private RelativeLayout relBene, relMblSender;
    private TextView beneAcc, senderMbl;
    private ImageView beneCross, senderCross;

    private String month[] = {"January", "Febuary", "March", "April", "May", "June", "July", "August",
            "September", "October", "Novemeber", "December"};
    private ArrayList<String> monthArrayList = new ArrayList<>();
    /**
     * An empty string means no filter; onActivityResult and the chip close buttons keep these at
     * "" rather than null.
     */
    private String beneAccNo = "", senderMblNo = "";
    private String transFromDate = "", transToDate = "";

    public RBLMoneyTransferSenderHistory() {

    }

    /**
     * Highlights the copy icon with a spotlight overlay keyed by customerPrevilege; when the user
     * taps it, the hint card is hidden and "ybl_agent_ledger" is written false with a synchronous
     * commit.
     */
    private void setSpotLightToTransID(ImageView ivCopy2, String customerPrevilege) {
        new SpotlightView.Builder(getActivity())
                .introAnimationDuration(400)
                .enableRevalAnimation(false)
                .performClick(true)
                .setListener(new SpotlightListener() {
                    @Override
                    public void onUserClicked(String s) {
                        llVisibleHint.setVisibility(View.GONE);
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
                .target(ivCopy2)
                .lineAnimDuration(400)
                .lineAndArcColor(getResources().getColor(R.color.white))
                .dismissOnTouch(true)
                .enableDismissAfterShown(true)
                .usageId(customerPrevilege)
                .show();
    }

    /**
     * Fills the hint card from one ledger entry, showing only the first word of the sender and
     * beneficiary names, the transaction id with its remittance mode, date, amount and a status
     * line.
     */
    private void setUserHint(YBLTransLedger ybLTransLedger) {
        String chkSpaceN = ybLTransLedger.getSenderName();
        String chkSpaceName = "";
        if (chkSpaceN.contains(" ")){
            // Splitting on runs of whitespace keeps double spaces from producing empty pieces
            // between words; for "Ram Kumar" the card shows "Ram".
            String[] split = chkSpaceN.split("\\s+");
            chkSpaceName = split[0];
        } else {
            chkSpaceName = chkSpaceN;
        }

        mobile.setText(chkSpaceName);
        String chkSpaceBNam = ybLTransLedger.getBeneName();
        String chkSpaceBName = "";
        if (chkSpaceBNam.contains(" ")){
            String[] split = chkSpaceBNam.split("\\s+");
            chkSpaceBName = split[0];
        } else {
            chkSpaceBName = chkSpaceBNam;
        }
        bene_name.setText(chkSpaceBName);
        transId.setText(mContext.getString(R.string.trans_id) + ybLTransLedger.getTransId() + " (" + ybLTransLedger.getRemittMode() + ")");
        trans_mode.setText(ybLTransLedger.getRemittMode());
        trans_mode.setVisibility(View.GONE);

        dateTime.setText(ybLTransLedger.getTransDate());
        amount.setText(mContext.getResources().getString(R.string.Rs) + ybLTransLedger.getAmount());

        // Only a status equal to SUCCESS, ignoring case, gets the green tick; any other value is
        // shown in red with its remarks made visible.
        if (ybLTransLedger.getTransStatus().equalsIgnoreCase("SUCCESS")) {
            creditDebittext.setText(ybLTransLedger.getTransStatus());
            creditDebittext.setTextColor(mContext.getResources().getColor(R.color.new_green));
            imgViewStatus.setImageResource(R.drawable.bbps_tick);
            tranStatus.setVisibility(View.GONE);

        } else {
            creditDebittext.setTextColor(mContext.getResources().getColor(R.color.red));
            creditDebittext.setText(ybLTransLedger.getTransStatus());
            imgViewStatus.setImageResource(R.drawable.bbps_cross);
            tranStatus.setVisibility(View.VISIBLE);
            tranStatus.setText(ybLTransLedger.getTransRemarks());

        }
        activate_deactivate.setVisibility(View.VISIBLE);
        setSpotLightToTransID(ivCopy, "transID");
    }

    /**
     * Builds one history request and sends it; b is true for scroll paging, which shows the
     * progress bar and passes false as the request flag, while fresh loads pass true. The dates go
     * out exactly as the edit fields hold them, dd-MM-yyyy or empty, and the filter sent is
     * beneAccNo.
     */
    public void hitAgentLedgerListService(int recNo, boolean b) {
        HashMap params = CommonUtility.getBasicUrlParamsJson(mContext);
        params.put("token", CommonUtility.getAuth());
        String bcAgentIdKey = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, "");
        params.put("bcAgentId", bcAgentIdKey);
        String agentLRId = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_agent_id", "");
        params.put("yblAgentId", agentLRId);
        String clientKey = PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", "");
        params.put("clientId", clientKey);
        params.put("beneAccNo", beneAccNo);
        params.put("reqType", "APP");
        params.put("fromDate", fromDateEditText.getText().toString());
        params.put("toDate", toDateEditText.getText().toString());
        // The offset is sent as a string, so 20 becomes "20".
        params.put("recordNo", "" + recNo);
        AEPSNetworkRequestClass aepsnrc = new AEPSNetworkRequestClass(this, mContext);
        if (!b) {
            aepsnrc.makePostRequestObjetMap(Constants.YBL_RKB_HISTORY, true, params, Constants.YBL_RKB_RESULT_HISTORY, "");
        } else {
            progress.setVisibility(View.VISIBLE);
            aepsnrc.makePostRequestObjetMap(Constants.YBL_RKB_HISTORY, false, params, Constants.YBL_RKB_RESULT_HISTORY, "");
        }
    }

    /**
     * Needs mContext from onAttach and the inflated layout; it binds views, fills the month list,
     * restores saved dates, attaches the footer progress bar and scroll paging, and swaps in the
     * disabled message when transfers are off.
     */
    public void initViews(View view) {
        progress = (ProgressBar) view.findViewById(R.id.progress);

        mToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        mToolbar.setVisibility(View.GONE);

        // The inflated view is not yet attached to a window here, so its root is the fragment's
        // own layout and all lookups below resolve inside it.
        View rootView = mToolbar.getRootView();
        emptyView = rootView.findViewById(R.id.empty);
        toolbarTitleText = (TextView) rootView.findViewById(R.id.title_text);
        toolbarTitleText.setText(getResources().getString(R.string.nav_item_transac_history));

        walletIcon = (ImageView) rootView.findViewById(R.id.wallet_icon);
        mFilterLayout = rootView.findViewById(R.id.rel_filter);
        mFilterLayout.setOnClickListener(this);
        mFilterLayout.setVisibility(View.GONE);
        walletBalance = rootView.findViewById(R.id.walet_balance);
        walletBalance.setVisibility(View.GONE);
        walletIcon.setVisibility(View.GONE);
        backArrowImage = (ImageView) rootView.findViewById(R.id.back_arrow);
        backArrowImage.setOnClickListener(this);
        filterData = (RelativeLayout) rootView.findViewById(R.id.filterData);
        no_sender_added = (RelativeLayout) rootView.findViewById(R.id.no_sender_added);
        text_title = rootView.findViewById(R.id.text_title);
        text_title1 = rootView.findViewById(R.id.text_title1);
        try {
            // Filling up the month list
            int currentSelected = Calendar.getInstance().get(Calendar.YEAR);
            int monNow = Calendar.getInstance().get(Calendar.MONTH);
            try {
                // From June on, six months back from the current one never goes below January, so
                // monNow - i stays at 0 or more.
                if (monNow >= 5) { // 5 = June
                    monthArrayList.add(getResources().getString(R.string.today));
                    monthArrayList.add(getResources().getString(R.string.yesterday));
                    for (int i = 0; i < 6; i++) {
                        try {
                            monthArrayList.add(month[monNow - i] + " " + currentSelected);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
                if (monNow < 5) {
                    // add months of current year so far
                    for (int i = 0; i <= monNow; i++)
                        try {

                            monthArrayList.add(month[i] + " " + currentSelected);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    // The months are added oldest first, so reversing puts the current month first
                    // before Today and Yesterday are put in front of it.
                    Collections.reverse(monthArrayList);
                    monthArrayList.add(0, "Today");
                    monthArrayList.add(1, "Yesterday");

                    // fill up with months from last year
                    int initSize = monthArrayList.size();
                    for (int i = 0; i < 8 - initSize; i++)
                        try {
                            monthArrayList.add(month[11 - i] + " " + (currentSelected - 1));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // Also read later by the spotlight listener, which writes to it.
        pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        try {
            transFromDate = pref.getString("trans_from_date", "");
            transToDate = pref.getString("trans_to_date", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        relBene = rootView.findViewById(R.id.relBene);
        relMblSender = rootView.findViewById(R.id.relMblSender);
        beneAcc = rootView.findViewById(R.id.beneAcc);
        senderMbl = rootView.findViewById(R.id.senderMbl);
        beneCross = rootView.findViewById(R.id.beneCross);
        senderCross = rootView.findViewById(R.id.senderCross);
        beneCross.setOnClickListener(this);
        senderCross.setOnClickListener(this);

        fromDateEditText = (EditText) rootView.findViewById(R.id.from_date_edit_text);
        fromDateEditText.setOnClickListener(this);
        fromDateRel = (RelativeLayout) rootView.findViewById(R.id.rel_from_date);
        toDateRel = (RelativeLayout) rootView.findViewById(R.id.rel_to_date);
        fromDateRel.setOnClickListener(this);
        toDateRel.setOnClickListener(this);
        toDateEditText = (EditText) rootView.findViewById(R.id.to_date_edit_text);
        toDateEditText.setOnClickListener(this);
        try {
            fromDateEditText.setHint("dd-MM-yyyy");
            toDateEditText.setHint("dd-MM-yyyy");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // The saved value's three dash-separated parts are shown in reverse order, so a stored
            // "a-b-c" appears as "c-b-a" to match the dd-MM-yyyy fields.
            if (transFromDate != null && transFromDate.length() > 0) {
                String[] fromDates = transFromDate.split("-");
                fromDateEditText.setText(fromDates[2] + "-" + fromDates[1] + "-" + fromDates[0]);

            }
            if (transToDate != null && transToDate.length() > 0) {
                String[] toDates = transToDate.split("-");
                toDateEditText.setText(toDates[2] + "-" + toDates[1] + "-" + toDates[0]);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        transList = new ArrayList<>();
        transactionHistoryList = (ListView) rootView.findViewById(R.id.transaction_list);

        llVisibleHint = (LinearLayout) rootView.findViewById(R.id.llVisibleHint);
        mobile = (TextView) rootView.findViewById(R.id.mobile);
        bene_name = (TextView) rootView.findViewById(R.id.bene_name);
        transId = (TextView) rootView.findViewById(R.id.trsns_id);
        dateTime = (TextView) rootView.findViewById(R.id.date_time);

        imgViewStatus = (ImageView) rootView.findViewById(R.id.imvStatus);
        ivCopy = (ImageView) rootView.findViewById(R.id.ivCopy);
        ivCopy.setVisibility(View.VISIBLE);
        amount = (TextView) rootView.findViewById(R.id.amount);
        trans_mode = rootView.findViewById(R.id.trans_mode);
        tranStatus = rootView.findViewById(R.id.txt_trans_status);
        creditDebittext = (TextView) rootView.findViewById(R.id.credit_debt_text);
        activate_deactivate = (FrameLayout) rootView.findViewById(R.id.activate_deactivate);
        // From here on progress refers to this footer bar, not the one in the layout, so
        // hitAgentLedgerListService and onResult show and hide the footer.
        progress = (ProgressBar) LayoutInflater.from(mContext).inflate(R.layout.progress_bar, null);
        transactionHistoryList.addFooterView(progress);
        adapter = new RKBYBLSenderLedgerCustomAdapter(mContext, transList, "", null);
        transactionHistoryList.setAdapter(adapter);
        transactionHistoryList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // load the next page once the list end is reached
                if (((firstVisibleItem + visibleItemCount) == totalItemCount)
                        && totalItemCount != 0) {
                    try {
                        if (!flagLoading) {
                            // Set before the request because onScroll keeps firing while the end
                            // stays visible, and this blocks duplicate requests until onResult
                            // clears it.
                            flagLoading = true;
                            hitAgentLedgerListService(numToSend, true);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

            }
        });

        // With transfers disabled, the list area is replaced by the no-sender panel showing the
        // message stored in "ybl_dmt_message", and no load is made.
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

        // 990 is the request code used when the filter screen is opened from onClick.
        if (requestCode == 990) {

            try {

                // Taken before the extras overwrite the fields, so removing both filters still
                // triggers a reload to bring back the unfiltered rows.
                boolean hadFilter = !TextUtils.isEmpty(beneAccNo) || !TextUtils.isEmpty(senderMblNo);
                // A null data intent throws here and is caught below, leaving the filters and list
                // unchanged.
                beneAccNo = data.getStringExtra("beneAcc");
                senderMblNo = data.getStringExtra("senderMbl");
                int checkBene = 0, checkSender = 0;
                if (TextUtils.isEmpty(beneAccNo)) {
                    beneAccNo = "";
                    relBene.setVisibility(View.GONE);
                    checkBene = 0;
                } else {
                    relBene.setVisibility(View.VISIBLE);
                    beneAcc.setText(beneAccNo);
                    checkBene = 1;
                }
                if (TextUtils.isEmpty(senderMblNo)) {
                    senderMblNo = "";
                    relMblSender.setVisibility(View.GONE);
                    checkSender = 0;
                } else {
                    relMblSender.setVisibility(View.VISIBLE);
                    senderMbl.setText(senderMblNo);
                    checkSender = 1;
                }

                // The list is reloaded from offset 0 when at least one filter is set or was set
                // before. Clearing both filters in the filter screen hides the chips and reloads
                // the unfiltered rows.
                if (hadFilter || checkBene != 0 || checkSender != 0) {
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
        mContext = context;
    }

    @Override
    public void onClick(View v) {

        try {
            // Views are matched by identity; the relative layout and its edit text open the same
            // picker.
            if (v == fromDateRel || v == fromDateEditText) {
                // Recorded before the dialog opens because onDateSet does not say which field it
                // belongs to.
                flagDate = 1;
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {

                        // This calendar is filled but not read; the picked year, month and day go
                        // straight to updatedate.
                        Calendar mycal = Calendar.getInstance();
                        mycal.set(Calendar.MONTH, monthOfYear);
                        mycal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        mycal.set(Calendar.YEAR, year);
                        updatedate(year, monthOfYear, dayOfMonth);
                    }
                };
                Calendar mycal = Calendar.getInstance();
                // The picker opens on today's date, not on the date already in the field.
                new DatePickerDialog(mContext, date,
                        mycal.get(Calendar.YEAR), mycal.get(Calendar.MONTH), mycal.get(Calendar.DAY_OF_MONTH)).show();
            }
            if (v == toDateRel || v == toDateEditText) {
                flagDate = 2;
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {

                        Calendar mycal = Calendar.getInstance();
                        mycal.set(Calendar.MONTH, monthOfYear);
                        mycal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        mycal.set(Calendar.YEAR, year);
                        updatedate(year, monthOfYear, dayOfMonth);
                    }
                };
                Calendar mycal = Calendar.getInstance();
                new DatePickerDialog(mContext, date,
                        mycal.get(Calendar.YEAR), mycal.get(Calendar.MONTH), mycal.get(Calendar.DAY_OF_MONTH)).show();

            }
            if (v == backArrowImage) {
                try {
                    ((NewMoneyTransferModule) mContext).onBackPressed();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            if (v == mFilterLayout) {
                startActivityForResult(new Intent(mContext, YBLFilterActivity.class), 990);
            }
            // Drops the beneficiary filter and reloads from offset 0; the sender filter, if any,
            // is kept.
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
            // Drops the sender filter chip and reloads from offset 0 with the beneficiary filter
            // still applied.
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
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so initViews searches this layout on its own.
        View view = inflater.inflate(R.layout.ybl_trans_history, container, false);
        try {
            initViews(view);
            // Both filter chips start hidden until a filter is returned from the filter screen.
            relBene.setVisibility(View.GONE);
            relMblSender.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return view;
    }

    @Override

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                try {
                    ((NewMoneyTransferModule) mContext).finish();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResult(String result, String receivedResponseCode) {

        try {
            // Set first, even if parsing fails, so a later page switch does not start the first
            // load again.
            isExecutePaid = true;
            try {
                transactionHistoryList.setEmptyView(emptyView);
                emptyView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            final String responseCode = receivedResponseCode;
            if (responseCode == Constants.YBL_RKB_RESULT_HISTORY) {
                if (result != null) {
                    try {
                        progress.setVisibility(View.GONE);
                        // Saved before appending, so the size check below can tell whether this
                        // page added any rows.
                        int listSizeOldCount = transList.size();
                        Gson gson = new Gson();
                        RKBYBLHistorySenderModel yblHistorySenderModel = gson.fromJson(result, RKBYBLHistorySenderModel.class);
                        // Either "SU" or "S", ignoring case, counts as success.
                        if (yblHistorySenderModel.getResponseStatus().equalsIgnoreCase("SU") || yblHistorySenderModel.getResponseStatus().equalsIgnoreCase("S")) {
                            ArrayList<YBLTransLedger> yblRevBCList = new ArrayList<>();
                            List<RKBYBLTxnDetail> yblRevTxnDetailnewlist = yblHistorySenderModel.getYblTxnDetailList();
                            for (int i = 0; i < yblRevTxnDetailnewlist.size(); i++) {
                                transList.add(yblRevTxnDetailnewlist.get(i));
                                // The offset moves forward by the rows actually received; an
                                // offset 0 request that returns 10 rows makes the next request use
                                // 10.
                                numToSend += 1;
                            }

                            adapter.notifyDataSetChanged();
                            // Paging resumes only when rows were added and eof is "false"; an
                            // empty page or any other eof value leaves flagLoading true, so
                            // scrolling stops asking for more.
                            if (transList.size() != listSizeOldCount) {
                                String eofCheck = yblHistorySenderModel.getEof();
                                if (eofCheck.equalsIgnoreCase("false")) {
                                    flagLoading = false;
                                }
                            }

                        } else {

                            try {
                                // A logout response code ends the session; any other failure
                                // empties the list and shows the server's description.
                                if (yblHistorySenderModel.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                    KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                                } else {
                                    transList.clear();
                                    adapter.notifyDataSetChanged();
                                    AlertManagerKt.showAlertDialog(RBLMoneyTransferSenderHistory.this,
                                            "", yblHistorySenderModel.getResponseDesc());
                                }


                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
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
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String dmt_enabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("ybl_dmt_enabled", "");
        if (dmt_enabled != null && dmt_enabled.equalsIgnoreCase("Y")) {
            if (!isLoaded && isVisible() && isAdded() && getUserVisibleHint()) {
                try {
                    hitAgentLedgerListService(numToSend, false);
                    isLoaded = true;
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {

            // Loads once, only while money transfer is enabled and no result has arrived, so
            // flipping between pages does not refetch. The request uses the current numToSend offset.
            if (!isExecutePaid && !isLoaded) {
                try {
                    String dmt_enabled = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_dmt_enabled", "");
                    if (dmt_enabled != null && dmt_enabled.equalsIgnoreCase("Y")) {
                        hitAgentLedgerListService(numToSend, false);
                        isLoaded = true;
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
    }

    /**
     * Applies a picked date to the field named by flagDate, rejects a reversed range with a toast,
     * and reloads from offset 0 once both ends are set.
     */
    public void updatedate(int yr, int mon, int day) {

        try {
            if (flagDate == 1) {
                flagDate = 0;
                // The picker's month is 0-based, hence mon + 1; parsing and formatting again pads
                // the parts, so day 5 and mon 2 become "05-03-" followed by the year.
                String datefrom = day + "-"
                        + (mon + 1) + "-" + yr;

                DateFormat df = new SimpleDateFormat("dd-MM-yyyy",
                        Locale.ENGLISH);
                Date date = null;
                try {
                    date = df.parse(datefrom);
                    datefrom = df.format(date);

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // With no to-date yet, the from-date is only stored and nothing is loaded.
                if (toDateEditText.getText().toString().length() != 0) {

                    DateFormat tempdf = new SimpleDateFormat("dd-MM-yyyy",
                            Locale.ENGLISH);

                    Date tempdate = null;
                    try {
                        tempdate = tempdf.parse(toDateEditText.getText()
                                .toString());
                        // after is strict, so equal from and to dates are accepted; a from-date
                        // later than the to-date shows a toast and leaves the field unchanged.
                        if (date.after(tempdate)) {
                            Toast.makeText(
                                    mContext,
                                    getResources().getString(
                                            R.string.from_to),
                                    Toast.LENGTH_LONG).show();

                        } else {
                            fromDateEditText.setText(datefrom.trim());

                            if (toDateEditText.getText().toString().length() != 0) {
                                // Clears rows and resets numToSend while requesting
                                // offset 0. The adapter is not notified until the response
                                // arrives.
                                transList.clear();
                                numToSend = 0;
                                hitAgentLedgerListService(0, false);
                            }

                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                } else {
                    fromDateEditText.setText(datefrom.trim());
                }

            } else if (flagDate == 2) {

                flagDate = 0;

                String datefrom = day + "-"
                        + (mon + 1) + "-" + yr;
                DateFormat df = new SimpleDateFormat("dd-MM-yyyy",
                        Locale.ENGLISH);
                Date date = null;
                try {
                    date = df.parse(datefrom);
                    datefrom = df.format(date);

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // A to-date is accepted only once a from-date exists; otherwise a toast asks for
                // the from-date first and the field stays empty.
                if (fromDateEditText.getText().toString().length() != 0) {

                    DateFormat tempdf = new SimpleDateFormat("dd-MM-yyyy",
                            Locale.ENGLISH);

                    Date tempdate = null;
                    try {
                        tempdate = tempdf.parse(fromDateEditText.getText()
                                .toString());
                        // before is strict, so a to-date equal to the from-date is allowed.
                        if (date.before(tempdate)) {
                            Toast.makeText(
                                    mContext,
                                    getResources()
                                            .getString(R.string.to_from),
                                    Toast.LENGTH_LONG).show();

                        } else {
                            toDateEditText.setText(datefrom.trim());

                            // The range is complete at this point, so the list restarts from
                            // offset 0 with the new dates read from the fields.
                            transList.clear();
                            numToSend = 0;
                            hitAgentLedgerListService(0, false);
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                } else {
                    Toast.makeText(
                            mContext,
                            getResources().getString(
                                    R.string.select_date),
                            Toast.LENGTH_LONG).show();
                }

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

}
