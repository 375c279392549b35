/*
 * Shows a paged list of sender-ledger transactions inside a host screen and reloads it whenever
 * the user changes the sender mobile, beneficiary account or date-range filters. Every load goes
 * through hitAgentLedgerListService, which posts the current filter fields plus a record offset.
 * The answer comes back through onResult, which appends the rows to transList, advances numToSend
 * and re-enables scroll paging when more rows remain. A change of filter clears transList, resets
 * numToSend to 0 and requests again from the start. onAttach must supply mContext and initViews
 * must create the filter fields before any request can be built.
 */
package spice.mudra.ybpdmt;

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
import spice.mudra.yblmodels.YBLAgentResponseModel;
import spice.mudra.yblmodels.YBLTransLedger;

/**
 * Implements VolleyResponse so that each AEPSNetworkRequestClass built with this fragment delivers
 * its reply to onResult. onClick tells its click sources apart by comparing view identity.
 */
public class YBLMoneyTransferSenderHistory extends Fragment implements View.OnClickListener, VolleyResponse {

    View view;
    ListView transactionHistoryList;
    List<YBLTransLedger> transList;

    ProgressBar progress;
    TextView emptyView;

    TextView walletBalance, toolbarTitleText, mobile, bene_name, transId, dateTime, amount, trans_mode, tranStatus,creditDebittext;
    ImageView walletIcon, backArrowImage,imgViewStatus;
    Toolbar mToolbar;
    SharedPreferences pref;
    private RelativeLayout mFilterLayout,no_sender_added;
    private RelativeLayout filterData;
    private TextView text_title,text_title1;
    YBLMoneyTransferSenderAdapter adapter;
    private LinearLayout llVisibleHint;
    private ImageView ivCopy;
    FrameLayout activate_deactivate;

    /**
     * Records which date field the open picker is for: 1 for the from date and 2 for the to date.
     * updatedate reads it and sets it back to 0.
     */
    int flagDate = 0;
    /**
     * Counts the rows appended to transList and is sent as recordNo, so it works as the paging
     * offset. Every path that clears the list sets it back to 0.
     */
    int numToSend=0;
    EditText fromDateEditText, toDateEditText;
    private Context mContext;
    /**
     * While true, the scroll listener sends no page request. It starts true, so paging is blocked
     * until the first response sets it false.
     */
    boolean flagLoading=true;
    private RelativeLayout fromDateRel,toDateRel;
    /**
     * isExecutePaid becomes true once any response reaches onResult. From then on
     * setUserVisibleHint stops sending the initial request.
     */
    private boolean isLoaded,isExecutePaid;
    /**
     * Indexed by Calendar.MONTH, which runs 0 to 11, to build the month labels in initViews.
     */
    private String[] month = {"January", "Febuary", "March", "April", "May", "June", "July", "August", "September", "October", "Novemeber", "December"};
    /**
     * Filled by initViews with Today, Yesterday and then recent month-year labels, newest first,
     * eight entries in all.
     */
    private ArrayList<String> monthArrayList = new ArrayList<>();

    private RelativeLayout relBene, relMblSender;
    private ImageView beneCross, senderCross;
    private TextView beneAcc, senderMbl;
    /**
     * Empty strings here mean no filter. They are sent to the service as they are.
     */
    private String beneAccNo = "";
    private String senderMblNo = "";
    /**
     * Stored filter dates are read in as three parts separated by '-'. initViews rebuilds them in
     * reverse order, separated by '/'.
     */
    private String transFromDate = "", transToDate = "";


    /**
     * Static accessor for the hint layout of a given instance, used by the spotlight listener to
     * hide it.
     */
    public static LinearLayout getVisibleHintLayout(YBLMoneyTransferSenderHistory history) {
        return history.llVisibleHint;
    }

    /**
     * Puts a spotlight mask over the copy icon, with transID passed as the usage id. When the user
     * taps the target, the hint layout is hidden and the ybl_agent_ledger preference is set false.
     */
    private void setSpotLightToTransID(ImageView ivCopy, String transID) {
        SpotlightView.Builder builder = new SpotlightView.Builder(getActivity());
        builder.introAnimationDuration(400L)
                .enableRevalAnimation(false)
                .performClick(true).setListener(new SpotlightListener() {
            @Override
            public void onUserClicked(String spotlightViewId) {
                getVisibleHintLayout(YBLMoneyTransferSenderHistory.this).setVisibility(View.GONE);
                // commit writes the flag synchronously before the listener returns.
                pref.edit().putBoolean("ybl_agent_ledger", false).commit();
            }
        }).fadeinTextDuration(400L).headingTvColor(Color.parseColor("#3f8edd"))
                .headingTvSize(32)
                .headingTvText("Copy Transaction ID")
                .subHeadingTvColor(Color.parseColor("#ffffff"))
                .subHeadingTvSize(16)
                .subHeadingTvText("Click to copy")
                .maskColor(Color.parseColor("#dc000000"))
                .target(ivCopy)
                .lineAnimDuration(400L)
                .lineAndArcColor(getResources().getColor(R.color.white))
                .dismissOnTouch(true)
                .enableDismissAfterShown(true)
                .usageId(transID)
                .show();
    }

    /**
     * Fills the hint card from one ledger entry and then starts the spotlight on the copy icon.
     * The sender name, beneficiary name and status must be non-null, otherwise a
     * NullPointerException is thrown here.
     */
    private void setUserHint(YBLTransLedger yblTransLedger) {
        String senderName = yblTransLedger.getSenderName();
        // A name that contains a space is cut to the text before the first run of whitespace, so
        // "A B" shows as "A".
        if (senderName.contains(" ")) {
            String[] nameArr = senderName.split("\\s+");
            senderName = nameArr[0];
        }
        mobile.setText(senderName);
        String beneName = yblTransLedger.getBeneName();
        if (beneName.contains(" ")) {
            String[] nameArr = beneName.split("\\s+");
            beneName = nameArr[0];
        }
        bene_name.setText(beneName);
        // The remit mode is appended in parentheses after the ID. trans_mode is then set and
        // hidden, so the mode is seen only inside this label.
        transId.setText(mContext.getString(R.string.trans_id) + yblTransLedger.getTransId() + " (" + yblTransLedger.getRemittMode() + ")");
        trans_mode.setText(yblTransLedger.getRemittMode());
        trans_mode.setVisibility(View.GONE);
        dateTime.setText(yblTransLedger.getTransDate());
        amount.setText(mContext.getResources().getString(R.string.Rs) + yblTransLedger.getAmount());
        // The comparison ignores case. Any status other than SUCCESS gets the red cross and shows
        // the remark line below.
        if (yblTransLedger.getTransStatus().equalsIgnoreCase("SUCCESS")) {
            creditDebittext.setText(yblTransLedger.getTransStatus());
            creditDebittext.setTextColor(mContext.getResources().getColor(R.color.new_green));
            imgViewStatus.setImageResource(R.drawable.bbps_tick);
            tranStatus.setVisibility(View.GONE);
        } else {
            creditDebittext.setTextColor(mContext.getResources().getColor(R.color.red));
            creditDebittext.setText(yblTransLedger.getTransStatus());
            imgViewStatus.setImageResource(R.drawable.bbps_cross);
            tranStatus.setVisibility(View.VISIBLE);
            tranStatus.setText(yblTransLedger.getTransRemarks());
        }
        activate_deactivate.setVisibility(View.VISIBLE);
        setSpotLightToTransID(ivCopy, "transID");

    }

    /**
     * Posts one ledger page request built from the filter state. senderMblNo, beneAccNo and the
     * text of both date fields (dd/MM/yyyy, or empty) are sent, with num as recordNo. When hitFrom
     * is false (first load or filter change), true is passed as the second argument to
     * makePostRequestObjetMap. When it is true (scroll paging), the footer spinner is shown and
     * false is passed instead. The reply is tagged YBL_RESULT_SENDER_LEDGER for onResult. Both
     * date fields are read here, so this method needs initViews to have run first.
     */
    public void hitAgentLedgerListService(int num, boolean hitFrom) {
        HashMap<String, String> params = CommonUtility.getBasicUrlParamsJson(mContext);
        params.put("token", CommonUtility.getAuth());
        params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
        params.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_agent_id", ""));
        params.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
        params.put("senderMobile", senderMblNo);
        params.put("beneAccNo", beneAccNo);
        params.put("reqType", "APP");
        params.put("fromDate", fromDateEditText.getText().toString());
        params.put("toDate", toDateEditText.getText().toString());
        params.put("recordNo", "" + num);
        AEPSNetworkRequestClass networkRequestClass = new AEPSNetworkRequestClass(this, mContext);
        if (!hitFrom)
            networkRequestClass.makePostRequestObjetMap(Constants.YBL_SENDER_LEDGER, true, params, Constants.YBL_RESULT_SENDER_LEDGER, "");
        else {
            // After initViews, progress is the list footer bar, so the spinner appears below the
            // loaded rows.
            progress.setVisibility(View.VISIBLE);
            networkRequestClass.makePostRequestObjetMap(Constants.YBL_SENDER_LEDGER, false, params, Constants.YBL_RESULT_SENDER_LEDGER, "");
        }
    }

    /**
     * Finds every view, builds the month labels, restores the stored dates, wires the list,
     * adapter and scroll paging, and hides the filters when the feature is switched off. The view
     * is called from onCreateView before it is attached, so getRootView on the toolbar returns the
     * inflated layout root, and all lookups search that layout.
     */
    public void initViews(View v) {
        // This reference is replaced by the footer spinner further down.
        progress = v.findViewById(R.id.progress);

        mToolbar = v.findViewById(R.id.toolbar);
        mToolbar.setVisibility(View.GONE);
        View rootView = mToolbar.getRootView();

        //This is used for showing the no data message when there will be no data in the listview
        emptyView = rootView.findViewById(R.id.empty);

        toolbarTitleText = rootView.findViewById(R.id.title_text);
        toolbarTitleText.setText(getResources().getString(R.string.nav_item_transac_history));
        walletIcon = rootView.findViewById(R.id.wallet_icon);
        mFilterLayout = rootView.findViewById(R.id.rel_filter);
        mFilterLayout.setOnClickListener(this);
        walletBalance = rootView.findViewById(R.id.walet_balance);
        walletBalance.setVisibility(View.GONE);
        walletIcon.setVisibility(View.GONE);
        backArrowImage = rootView.findViewById(R.id.back_arrow);
        backArrowImage.setOnClickListener(this);
        filterData = rootView.findViewById(R.id.filterData);
        no_sender_added = rootView.findViewById(R.id.no_sender_added);
        text_title = rootView.findViewById(R.id.text_title);
        text_title1 = rootView.findViewById(R.id.text_title1);

        //Code for getting last 6 month dynamically
        try {
            // Calendar.MONTH is 0-based, so 5 means June.
            int year = Calendar.getInstance().get(Calendar.YEAR);
            int thisMonth = Calendar.getInstance().get(Calendar.MONTH);

            // From June onward, Today and Yesterday are followed by the current month and the five
            // before it in the same year. For example, thisMonth 7 gives indices 7 down to 2,
            // which are August back to March. The index never goes below 0 because thisMonth is at
            // least 5.
            if (thisMonth >= 5) {
                try {
                    monthArrayList.add(getResources().getString(R.string.today));
                    monthArrayList.add(getResources().getString(R.string.yesterday));
                    for (int i = 0; i < 6; i++) {
                        try {
                            monthArrayList.add(this.month[thisMonth - i] + " " + year);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            // Before June, the months of the current year so far are added, reversed to put the
            // newest first, then Today and Yesterday go in front. The list is then topped up to
            // eight entries with months of the previous year, counting back from December.
            if (thisMonth < 5) {
                try {
                    for (int i = 0; i <= thisMonth; i++) {
                        try {
                            monthArrayList.add(this.month[i] + " " + year);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                    Collections.reverse(monthArrayList);
                    monthArrayList.add(0, "Today");
                    monthArrayList.add(1, "Yesterday");

                    // For example, thisMonth 2 gives Jan, Feb and Mar, reversed to Mar, Feb, Jan,
                    // plus two fixed labels, for a size of 5. So 3 more are added: December,
                    // November and October of the previous year.
                    int leftMonth = 8 - monthArrayList.size();

                    for (int i = 0; i < leftMonth; i++) {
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

        fromDateEditText = rootView.findViewById(R.id.from_date_edit_text);
        fromDateEditText.setOnClickListener(this);
        fromDateRel = rootView.findViewById(R.id.rel_from_date);
        toDateRel = rootView.findViewById(R.id.rel_to_date);
        fromDateRel.setOnClickListener(this);
        toDateRel.setOnClickListener(this);
        toDateEditText = rootView.findViewById(R.id.to_date_edit_text);
        toDateEditText.setOnClickListener(this);
        try {
            fromDateEditText.setHint("DD/MM/YYYY");
            toDateEditText.setHint("DD/MM/YYYY");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try {
            // Each stored value is split on '-' and shown with its parts in reverse order,
            // separated by '/'. With fewer than three parts the array index fails, and the
            // exception is logged. Both dates share one try, so a failure on the from date also
            // skips the to date.
            if (transFromDate != null && transFromDate.length() > 0) {
                String[] splittedDate = transFromDate.split("-");
                fromDateEditText.setText(splittedDate[2] + "/" + splittedDate[1] + "/" + splittedDate[0]);
            }
            if (transToDate != null && transToDate.length() > 0) {
                String[] splittedDate = transToDate.split("-");
                toDateEditText.setText(splittedDate[2] + "/" + splittedDate[1] + "/" + splittedDate[0]);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // The list is handed to the adapter. Each later add or clear is followed by
        // notifyDataSetChanged so the ListView redraws.
        transList = new ArrayList<>();
        transactionHistoryList = rootView.findViewById(R.id.transaction_list);

        llVisibleHint = rootView.findViewById(R.id.llVisibleHint);
        mobile = rootView.findViewById(R.id.mobile);
        bene_name = rootView.findViewById(R.id.bene_name);
        transId = rootView.findViewById(R.id.trsns_id);
        dateTime = rootView.findViewById(R.id.date_time);
        imgViewStatus = rootView.findViewById(R.id.imvStatus);
        ivCopy = rootView.findViewById(R.id.ivCopy);
        ivCopy.setVisibility(View.VISIBLE);
        amount = rootView.findViewById(R.id.amount);
        trans_mode = rootView.findViewById(R.id.trans_mode);
        tranStatus = rootView.findViewById(R.id.txt_trans_status);
        creditDebittext = rootView.findViewById(R.id.credit_debt_text);
        activate_deactivate = rootView.findViewById(R.id.activate_deactivate);
        adapter = new YBLMoneyTransferSenderAdapter(mContext, transList);

        LayoutInflater inflater = LayoutInflater.from(mContext);
        // The footer is inflated with no parent and becomes the progress bar used by paging. It is
        // added before setAdapter, which older platform versions require for footers.
        View footerView = inflater.inflate(R.layout.progress_bar, null);
        progress = (ProgressBar) footerView;
        transactionHistoryList.addFooterView((footerView));
        transactionHistoryList.setAdapter(adapter);


        transactionHistoryList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

                // Fires when the last visible position reaches the item count, which includes the
                // footer. For example, 10 rows plus the footer give 11, and first 4 with 7 visible
                // also make 11.
                if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
                    try {
                        // flagLoading is set true before the request goes out. Repeated onScroll
                        // calls during the same fetch therefore send no more requests until
                        // onResult clears it.
                        if (flagLoading == false) {
                            flagLoading = true;
                            hitAgentLedgerListService(numToSend, true);

                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

            }

            @Override
            public void onScrollStateChanged(AbsListView arg0, int arg1) {
            }
        });

        // Only the value "N" hides the filter area and shows the stored message. onViewCreated
        // loads only on "Y", so any other value neither hides the filters nor loads there.
        String dmtAllowed = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("ybl_dmt_enabled", "");
        if (dmtAllowed != null && dmtAllowed.equalsIgnoreCase("N")) {
            filterData.setVisibility(View.GONE);
            no_sender_added.setVisibility(View.VISIBLE);
            text_title.setVisibility(View.GONE);
            text_title1.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_dmt_message", ""));
        }

    }

    /**
     * Request code 990 matches the filter screen started in onClick. A null intent fails on the
     * first extra and is logged. Missing or empty extras become "" and their chips are hidden. The
     * list is reset and reloaded from offset 0 only if at least one filter came back, so a result
     * with both empty hides the chips without reloading.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 990) {
            try {
                beneAccNo = data.getStringExtra("beneAcc");
                senderMblNo = data.getStringExtra("senderMbl");
                boolean beneAdded = false, senderAdded = false;
                if (TextUtils.isEmpty(beneAccNo)) {
                    beneAccNo = "";
                    relBene.setVisibility(View.GONE);
                } else {
                    beneAdded = true;
                    relBene.setVisibility(View.VISIBLE);
                    beneAcc.setText(beneAccNo);
                }
                if (TextUtils.isEmpty(senderMblNo)) {
                    senderMblNo = "";
                    relMblSender.setVisibility(View.GONE);
                } else {
                    senderAdded = true;
                    relMblSender.setVisibility(View.VISIBLE);
                    senderMbl.setText(senderMblNo);
                }
                if (beneAdded || senderAdded) {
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

    /**
     * mContext is set here. Requests, dialogs, toasts and the adapter all use it, so they rely on
     * the fragment being attached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Each check is a separate if on view identity. A click runs the one matching branch, and any
     * exception it throws is logged.
     */
    @Override
    public void onClick(View v) {
        try {
            // Both the from-date row and its text field open a picker preset to the current day.
            // onDateSet passes the year, the 0-based month and the day to updatedate, which uses
            // flagDate to choose the target field.
            if (v == fromDateRel || v == fromDateEditText) {
                flagDate = 1;
                DatePickerDialog.OnDateSetListener onDate = new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        Calendar myCalendar = Calendar.getInstance();
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        myCalendar.set(Calendar.YEAR, year);
                        updatedate(year, monthOfYear, dayOfMonth);
                    }
                };
                Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog mDatePicker = new DatePickerDialog(mContext, onDate, mYear, mMonth, mDay);
                mDatePicker.show();
            }
            // Same flow as the from-date picker, but flagDate 2 sends the chosen date to the
            // to-date field.
            if (v == toDateRel || v == toDateEditText) {
                flagDate = 2;
                DatePickerDialog.OnDateSetListener onDate = new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        Calendar myCalendar = Calendar.getInstance();
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        myCalendar.set(Calendar.YEAR, year);
                        updatedate(year, monthOfYear, dayOfMonth);
                    }
                };
                Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog mDatePicker = new DatePickerDialog(mContext, onDate, mYear, mMonth, mDay);
                mDatePicker.show();
            }

            // The host is cast to NewMoneyTransferModule. If the host is some other activity, the
            // ClassCastException is caught and logged.
            if (v == backArrowImage) {
                try {
                    ((NewMoneyTransferModule) mContext).onBackPressed();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
            // The result arrives in onActivityResult under request code 990.
            if(v == mFilterLayout){
                Intent intent =new Intent(mContext, YBLFilterActivity.class);
                startActivityForResult(intent, 990);
            }
            // Removing a chip clears only that filter. The list and offset are reset and data
            // reloads from 0, keeping the other filter and the dates.
            if (v==beneCross){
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
            if (v==senderCross){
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

    /**
     * Inflates the layout without attaching it and initializes it. Both filter chips start hidden
     * until a filter result arrives. If setup throws, the exception is logged and the partly set
     * up view is still returned.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ybl_trans_history, container, false);
        try {
            initViews(rootView);
            relBene.setVisibility(View.GONE);
            relMblSender.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return rootView;
    }

    /**
     * The toolbar home action finishes the host activity. The cast failure is caught as in the
     * back arrow handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            try {
                ((NewMoneyTransferModule) mContext).finish();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles every ledger reply. isExecutePaid is set first, so even a failed reply stops
     * setUserVisibleHint from loading again. Only replies tagged with one of the two ledger result
     * constants are processed, and a null Result leaves the list and spinner unchanged.
     */
    @Override
    public void onResult(String Result, String URL_TYPE) {
        try {
            isExecutePaid=true;
            try {
                transactionHistoryList.setEmptyView(emptyView);
                emptyView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            if ((URL_TYPE == Constants.YBL_RESULT_SENDER_LEDGER) || (URL_TYPE == Constants.RESULT_SENDER_LEDGER)) {
                if (Result != null) {
                    progress.setVisibility(View.GONE);
                    // initialSize lets the code tell whether this page added any rows.
                    int initialSize = transList.size();
                    YBLAgentResponseModel common = new Gson().fromJson(Result, YBLAgentResponseModel.class);
                    // Any status other than FL counts as success. A null payload or ledger list
                    // throws, and the exception is logged by the outer catch.
                    if (!common.getResponseStatus().equalsIgnoreCase("FL")) {
                        List<YBLTransLedger> resultList = new ArrayList<>();
                        resultList = common.getPayload().getTransLedger();
                        // numToSend grows by one per appended row. For example, a first page of 10
                        // rows makes the next scroll request send recordNo 10.
                        for (int i = 0; i < resultList.size(); i++) {
                            transList.add(resultList.get(i));
                            numToSend += 1;
                        }
                        adapter.notifyDataSetChanged();
                        // Paging is re-enabled only when rows were added and isEof is "false".
                        // Otherwise flagLoading stays true and scrolling sends no more requests.
                        if (transList.size() != initialSize && common.getPayload().getIsEof().equalsIgnoreCase("false"))
                            flagLoading = false;
                    } else {
                        try {
                            // The logout code ends the session and returns at once. Any other
                            // failure empties the list and shows the reply description in an
                            // alert.
                            if (common.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                                return;
                            } else {
                                transList.clear();
                                adapter.notifyDataSetChanged();

                                AlertManagerKt.showAlertDialog(mContext, "", common.getResponseDesc());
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
     * Sends the first request from the current offset, which is 0 on a fresh instance, but only
     * when ybl_dmt_enabled is "Y" and the fragment is added, visible and marked visible to the
     * user.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String dmtAllowed = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("ybl_dmt_enabled", "");
        if (dmtAllowed != null && dmtAllowed.equalsIgnoreCase("Y")) {
            if (isVisible() && isAdded() && getUserVisibleHint()) {
                try {
                    hitAgentLedgerListService(numToSend, false);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Loads when the fragment becomes visible and no reply has arrived yet. This path does not
        // check ybl_dmt_enabled. If it runs before initViews, the null date fields make the
        // request fail, and the exception is logged.
        if (isVisibleToUser && !isExecutePaid) {
            isLoaded=true;
            try {
                hitAgentLedgerListService(numToSend, false);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Takes a picker result, with month 0-based, checks it against the other date field, writes it
     * and reloads from offset 0 when the range is complete. Equal from and to dates pass, because
     * after and before are strict comparisons.
     */
    public void updatedate(int year, int month, int datTmp) {

        try {
            if (flagDate == 1) {
                flagDate = 0;
                Date frmDate = null;
                String format = "dd/MM/yyyy";

                // Month is shifted to 1-based, and parse then format pads the text. For example,
                // day 5, month index 2 and year Y give "5/3/Y", which becomes "05/03/Y".
                String date_ = datTmp + "/" + (month + 1) + "/" + year;
                SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
                try {
                    frmDate = sdf.parse(date_);
                    date_ = sdf.format(frmDate);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // With no to date yet, the from date is only stored and no request is sent.
                if (toDateEditText.getText().toString().length() != 0) {
                    SimpleDateFormat sdfToDate = new SimpleDateFormat(format, Locale.ENGLISH);
                    Date tDate = null;

                    try {
                        tDate = sdfToDate.parse(toDateEditText.getText().toString());
                        // A from date later than the to date shows a toast and leaves the field
                        // unchanged.
                        if (frmDate.after(tDate)) {
                            Toast.makeText(mContext, getResources().getString(R.string.from_to), Toast.LENGTH_LONG).show();
                        } else {
                            fromDateEditText.setText(date_.trim());
                            // Reloads from record 0 only when both dates are set, with numToSend
                            // reset so later pages count from the new range.
                            if (toDateEditText.getText().toString().length() != 0) {
                                transList.clear();
                                adapter.notifyDataSetChanged();
                                numToSend = 0;
                                hitAgentLedgerListService(0, false);
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    fromDateEditText.setText(date_.trim());
                }
            } else if (flagDate == 2) {
                flagDate = 0;
                Date toDate = null;
                String format = "dd/MM/yyyy";
                String date_ = datTmp + "/" + (month + 1) + "/" + year;
                SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
                try {
                    toDate = sdf.parse(date_);
                    date_ = sdf.format(toDate);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // A to date needs a from date first. Without one, only the select_date toast
                // appears and the to field stays empty.
                if (fromDateEditText.getText().toString().length() != 0) {
                    SimpleDateFormat sdfSaveDate = new SimpleDateFormat(format, Locale.ENGLISH);
                    Date saveDate = null;
                    try {
                        saveDate = sdfSaveDate.parse(fromDateEditText.getText().toString());
                        // A to date earlier than the from date is refused with a toast. Otherwise
                        // it is written and the list reloads from record 0.
                        if (toDate.before(saveDate)) {
                            Toast.makeText(mContext, getResources().getString(R.string.to_from), Toast.LENGTH_LONG).show();
                        } else {
                            toDateEditText.setText(date_.trim());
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
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
