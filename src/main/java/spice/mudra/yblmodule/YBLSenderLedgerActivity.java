package spice.mudra.yblmodule;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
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
import spice.mudra.utils.spotlight.SpotlightView;
import spice.mudra.utils.spotlight.utils.SpotlightListener;
import spice.mudra.yblmodels.YBLHistorySenderModel;
import spice.mudra.yblmodels.YBLTxnDetail;

/**
 * Fragment that lists the sender's ledger for YBLSenderLedger.senderMobile and pages through it
 * as the list is scrolled. The host activity must be a YBLSenderLedger, because refundListener
 * casts mContext to that type.
 */
public class YBLSenderLedgerActivity extends Fragment implements View.OnClickListener, VolleyResponse, YBLSenderLedgerCustomAdapter.RefundInterface {

    private Context mContext;
    SharedPreferences pref;
    View view;
    TextView mobile,bene_name,transId,dateTime,amount,trans_mode,tranStatus,walletBalance,creditDebittext,btn_refund;
    ImageView walletIcon;
    TextView toolbarTitleText;
    private Toolbar mToolbar;
    ImageView backArrowImage, imgViewStatus;
    TextView emptyView;
    private LinearLayout llHintVisibility;


    int flagDate = 0;

    int numToSend = 0;
    boolean flagLoading = true;

    ProgressBar progress;

    private String[] month = {"January", "Febuary", "March", "April", "May", "June", "July", "August", "September", "October", "Novemeber", "December"};
    private ArrayList<String> monthArrayList = new ArrayList<>();

    EditText fromDateEditText;
    EditText toDateEditText;
    String currentDate = "";
    String previousDate = "01-01-2017";


    ListView transactionHistoryList;
    List<YBLTxnDetail> transList;
    YBLSenderLedgerCustomAdapter adapter;

    private int record = 0;

    private ImageView ivCopy;

    public static LinearLayout getHintLayout(YBLSenderLedgerActivity fragment){
        return fragment.llHintVisibility;
    }



    /**
     * Highlights the copy icon once, keyed by transID as its usage id. When the user taps it, the
     * hint row is hidden and the "ybl_agent_ledger" preference is set to false, so the hint is not
     * shown again.
     */
    private void setSpotLightToTransID(ImageView ivCopy, String transID) {
        new SpotlightView.Builder(getActivity())
                .introAnimationDuration(400)
                .enableRevalAnimation(false)
                .performClick(true)
                .setListener(new SpotlightListener() {
                    @Override
                    public void onUserClicked(String userUsageId) {
                        getHintLayout(YBLSenderLedgerActivity.this).setVisibility(View.GONE);
                        // commit() writes synchronously, so the flag is stored before anything
                        // that runs after the tap.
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
     * Requests the ledger using the dates shown in the two date fields, or the default range for
     * an empty one, from the rows already listed. When hitFlag is true, the footer progress bar is
     * shown first, as happens during scroll paging. The numToSend argument is not put into the
     * request.
     */
    public void hitAgentLedgerListService(int numToSend, boolean hitFlag) {
        try {
            HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(mContext);
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY,""));
            params.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_agent_id",""));
            params.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id",""));
            params.put("senderMobile",YBLSenderLedger.senderMobile);
            params.put("fromDate", fromDateEditText.getText().toString().length() != 0 ? fromDateEditText.getText().toString() : previousDate);
            params.put("toDate", toDateEditText.getText().toString().length() != 0 ? toDateEditText.getText().toString() : currentDate);
            params.put("record", transList.size());

            AEPSNetworkRequestClass requestManager = new AEPSNetworkRequestClass(this, mContext);
            if (!hitFlag) {
                requestManager.makePostRequestObjetMap(Constants.YBL_SENDER_HISTORY, Boolean.TRUE, params, Constants.YBL_RESULT_SENDER_HISTORY, "");
            } else {
                progress.setVisibility(View.VISIBLE);

                requestManager.makePostRequestObjetMap(Constants.YBL_SENDER_HISTORY, Boolean.TRUE, params, Constants.YBL_RESULT_SENDER_HISTORY, "");

            }
        }catch(Exception err){
            Crashlytics.logException(err);
        }
    }

    /**
     * Same request as hitAgentLedgerListService, but the date range comes from the caller. Note
     * that fromDate takes previoousDate and toDate takes currentDate.
     */
    public void hitAgentLedgerListServiceSetdate(int numToSend, boolean hitFlag,String currentDate,String previoousDate) {
        try {
            HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(mContext);
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY,""));
            params.put("yblAgentId",PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_agent_id",""));
            params.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id",""));
            params.put("senderMobile",YBLSenderLedger.senderMobile);
            params.put("fromDate", previoousDate);
            params.put("toDate",currentDate);
            params.put("record", record);

            AEPSNetworkRequestClass requestManager = new AEPSNetworkRequestClass(this, mContext);
            if (!hitFlag) {
                requestManager.makePostRequestObjetMap(Constants.YBL_SENDER_HISTORY, Boolean.TRUE, params, Constants.YBL_RESULT_SENDER_HISTORY, "");
            } else {
                progress.setVisibility(View.VISIBLE);

                requestManager.makePostRequestObjetMap(Constants.YBL_SENDER_HISTORY, Boolean.TRUE, params, Constants.YBL_RESULT_SENDER_HISTORY, "");

            }
        }catch (Exception err){
            Crashlytics.logException(err);
        }
    }

        public void initViews(View rootView) {
        progress = (ProgressBar) rootView.findViewById(R.id.progress);
        mToolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        mToolbar.setVisibility(View.GONE);
        // Views such as the title, wallet and copy icon are looked up from the toolbar's root
        // view, not the fragment layout, so they come from the hosting window.
        view = mToolbar.getRootView();
        emptyView = (TextView) rootView.findViewById(R.id.empty);

        toolbarTitleText = (TextView) view.findViewById(R.id.title_text);
        toolbarTitleText.setText(R.string.sender_led);


        walletIcon = (ImageView) view.findViewById(R.id.wallet_icon);
        walletBalance = (TextView) view.findViewById(R.id.walet_balance);
        walletBalance.setVisibility(View.GONE);
        walletIcon.setVisibility(View.GONE);
        backArrowImage = (ImageView) view.findViewById(R.id.back_arrow);
        backArrowImage.setOnClickListener(this);

        try {
            int year = Calendar.getInstance().get(Calendar.YEAR);
            int mont = Calendar.getInstance().get(Calendar.MONTH);

            try {
                // From June onward (mont >= 5), the six months mont down to mont-5 all fall in the
                // current year, so month[mont - i] never goes below index 0.
                if (mont >= 5) {
                    try {
                        monthArrayList.add(getString(R.string.today));
                        monthArrayList.add(getString(R.string.yesterday));
                        for (int i = 0; i < 6; i++)
                            try {
                                monthArrayList.add(month[mont - i] + " " + year);
                            } catch (Exception err) {
                                Crashlytics.logException(err);
                            }
                    } catch (Exception err) {
                        Crashlytics.logException(err);
                    }
                }
            } catch (Exception err) {
                Crashlytics.logException(err);
            }

            try {
                if (mont < 5) {
                    for (int i = 0; i <= mont; i++)
                        try {
                            monthArrayList.add(month[i] + " " + year);
                        } catch (Exception err) {
                            Crashlytics.logException(err);
                        }

                    Collections.reverse(monthArrayList);
                    // Unlike the branch above, these two labels are fixed English text rather than
                    // string resources. The Collections.reverse call must run before these inserts
                    // so the labels stay at positions 0 and 1.
                    monthArrayList.add(0, "Today");
                    monthArrayList.add(1, "Yesterday");
                    year = year - 1;
                    // Tops the list up to eight entries (Today, Yesterday and six months).
                    // Example: in March mont is 2, so three months are added and reversed, and the
                    // two day labels bring the size to 5. That leaves 3 slots, filled with
                    // December, November and October of the previous year.
                    int leftMont = 8 - monthArrayList.size();

                    for (int i = 0; i < leftMont; i++)
                        try {
                            monthArrayList.add(month[11 - i] + " " + year);
                        } catch (Exception err) {
                            Crashlytics.logException(err);
                        }
                }
            } catch (Exception err) {
                Crashlytics.logException(err);
            }
        } catch (Exception err) {
            Crashlytics.logException(err);
        }

        pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        fromDateEditText = (EditText) rootView.findViewById(R.id.from_date_edit_text);

        fromDateEditText.setOnClickListener(this);
        toDateEditText = (EditText) rootView.findViewById(R.id.to_date_edit_text);
        toDateEditText.setOnClickListener(this);

        try {
            fromDateEditText.setHint("DD-MM-YYYY");
            toDateEditText.setHint("DD-MM-YYYY");
        } catch (Exception err) {
            Crashlytics.logException(err);
        }

        transList = new ArrayList<YBLTxnDetail>();
        transactionHistoryList = (ListView) rootView.findViewById(R.id.transaction_list);
        llHintVisibility = (LinearLayout) rootView.findViewById(R.id.dummy_item);

        mobile = (TextView) rootView.findViewById(R.id.mobile);
        bene_name = (TextView) rootView.findViewById(R.id.bene_name);
        transId = (TextView) rootView.findViewById(R.id.trsns_id);
        dateTime = (TextView) rootView.findViewById(R.id.date_time);
        imgViewStatus = (ImageView) rootView.findViewById(R.id.imvStatus);
        ivCopy = (ImageView) view.findViewById(R.id.ivCopy);
        ivCopy.setVisibility(View.VISIBLE);

        amount = (TextView) rootView.findViewById(R.id.amount);
        trans_mode = (TextView) rootView.findViewById(R.id.trans_mode);
        tranStatus = (TextView) rootView.findViewById(R.id.txt_trans_status);
        creditDebittext = (TextView) rootView.findViewById(R.id.credit_debt_text);
        btn_refund = (TextView) rootView.findViewById(R.id.btn_refund);
        adapter = new YBLSenderLedgerCustomAdapter(mContext, transList, YBLSenderLedger.senderMobile,this);
        View footerView = LayoutInflater.from(mContext).inflate(R.layout.progress_bar, null);
        // This replaces the progress bar found in the layout above, so later calls to show or hide
        // progress only affect the list footer.
        progress = (ProgressBar) footerView;

        transactionHistoryList.addFooterView(footerView);
        transactionHistoryList.setAdapter(adapter);

        transactionHistoryList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int lastInScreen = firstVisibleItem + visibleItemCount;
                // Paging fires when the last row, including the footer, is on screen. flagLoading
                // is set before the request so repeated scroll callbacks send only one request.
                // onResult clears the flag only when new rows arrive and eof is "false".
                if ((lastInScreen == totalItemCount) && (totalItemCount != 0)) {// Paging code here
                    if (!flagLoading) {
                        flagLoading = true;
                        hitAgentLedgerListService(numToSend, true);
                    }

                }
            }
        });
        // The first load uses a window from one month ago to today, set in onCreateView, and does
        // not read the date fields, which are still empty. Because hitFlag is false, the footer
        // progress bar is not forced visible.
        hitAgentLedgerListServiceSetdate(numToSend, false,currentDate,previousDate);

    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The context is saved here because initViews and the network calls use it, and they run
        // after onAttach.
        mContext = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            if (view == fromDateEditText) {
                flagDate = 1;
                DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        final Calendar c = Calendar.getInstance();
                        c.set(Calendar.MONTH, monthOfYear);
                        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        c.set(Calendar.YEAR, year);
                        updatedate(year, monthOfYear, dayOfMonth);

                    }
                };

                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dpDialog = new DatePickerDialog(mContext, listener, mYear, mMonth, mDay);

                dpDialog.show();
            }

            if (view == toDateEditText) {
                flagDate = 2;
                DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        final Calendar c = Calendar.getInstance();
                        c.set(Calendar.MONTH, monthOfYear);
                        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        c.set(Calendar.YEAR, year);
                        updatedate(year, monthOfYear, dayOfMonth);

                    }
                };

                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dpDialog = new DatePickerDialog(mContext, listener, mYear, mMonth, mDay);

                dpDialog.show();
            }
        }catch (Exception err){
            Crashlytics.logException(err);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.ybl_transaction_history, container, false);
        try {
            currentDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());

            Calendar today = Calendar.getInstance();
            today.clear();
            // This calendar is built but never read afterwards.
            today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DATE));

            Calendar previousdate = Calendar.getInstance();
            // The default start of the range is one month before today. Calendar adjusts the day
            // when needed, for example 31 March becomes the last day of February.
            previousdate.add(Calendar.MONTH, -1);
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
            previousDate=String.valueOf(formatter.format(previousdate.getTime()));
        }catch (Exception err){
            Crashlytics.logException(err);
        }
        try {
            initViews(view);
        }catch(Exception err)
        {
            Crashlytics.logException(err);

        }
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResult(String result, String responseType) {

        try {
            // The empty view is attached on every response, and it only appears when the adapter
            // has no rows.
            transactionHistoryList.setEmptyView(emptyView);
            emptyView.setVisibility(View.VISIBLE);
        }catch(Exception err)
        {
            Crashlytics.logException(err);
        }
        try {
            // The response type is compared with == (reference identity), so this branch runs only
            // when the request layer passes back the same constant string instance.
            if (responseType == Constants.YBL_RESULT_SENDER_HISTORY && result != null) {
                progress.setVisibility(View.GONE);
                // Holds the row count before the new page is added. If the count is unchanged
                // after adding, the page was empty, and paging stays locked even when eof is
                // "false".
                int after = transList.size();
                YBLHistorySenderModel historySenderModel = new Gson().fromJson(result, YBLHistorySenderModel.class);
                if (!historySenderModel.getResponseStatus().equalsIgnoreCase("FL")) {
                    List<YBLTxnDetail> response = new ArrayList<YBLTxnDetail>();
                    response = historySenderModel.getPayload().getTxnDetails();
                    for (int i = 0; i < response.size(); i++) {
                        transList.add(response.get(i));
                        // numToSend counts the rows received so far. The paging request sends
                        // the list size as its record offset instead.
                        numToSend = numToSend + 1;
                    }
                    adapter.notifyDataSetChanged();

                        if (transList.size() != after && historySenderModel.getEof().equalsIgnoreCase("false")) {
                            flagLoading = false;
                        }
                } else {
                    try {
                        // A failure with the logout response code ends the session. Any other
                        // failure empties the list and shows the server's description.
                        if(historySenderModel.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)){
                           KotlinCommonUtilityKt.logoutWithClearTask(this,"","","",false);
                        } else {
                        transList.clear();
                        adapter.notifyDataSetChanged();
                        AlertManagerKt.showAlertDialog(mContext, "", historySenderModel.getResponseDesc());
                    }
                    }catch(Exception err){
                        Crashlytics.logException(err);
                    }
                }
            }
        }catch (Exception err){
            Crashlytics.logException(err);
        }

    }

    @Override
    public void onStart() {
        super.onStart();

    }


    /**
     * Handles a date chosen for either field, using flagDate (1 = from, 2 = to) to tell them
     * apart. The flag is reset to 0 so a later callback without a new click does nothing.
     */
    public void updatedate(int yr, int month, int day) {
        try {
            if (flagDate == 1) {
                flagDate = 0;
                // The month argument is 0-based, so 1 is added. Parsing and then formatting again
                // turns values like 5-3-2024 into the zero-padded 05-03-2024.
                String content = day + "-" + (month + 1) + "-" + yr;
                DateFormat f = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                Date d = null;
                try {
                    d = f.parse(content);
                    content = f.format(d);
                } catch (Exception err) {
                    Crashlytics.logException(err);
                }
                if (toDateEditText.getText().toString().length() != 0) {
                    f = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    try {
                        // If parsing above failed, d is null here. The resulting exception is
                        // caught below, so the field is left unchanged.
                        if (d.after(f.parse(toDateEditText.getText().toString()))) {
                            Toast.makeText(mContext, getString(R.string.from_to), Toast.LENGTH_LONG).show();
                        } else {
                            fromDateEditText.setText(content);
                            // This repeats the outer check, so it always holds here. Changing the
                            // from date reloads the list only once a to date is set.
                            if (toDateEditText.getText().toString().length() != 0) {
                                transList.clear();
                                adapter.notifyDataSetChanged();
                                hitAgentLedgerListService(0, false);

                            }
                        }
                    } catch (Exception err) {
                        Crashlytics.logException(err);
                    }
                } else
                    fromDateEditText.setText(content);
            } else if (flagDate == 2) {
                flagDate = 0;
                String content = day + "-" + (month + 1) + "-" + yr;
                DateFormat f = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                Date d = null;
                try {
                    d = f.parse(content);
                    content = f.format(d);
                } catch (Exception err) {
                    Crashlytics.logException(err);
                }
                if (fromDateEditText.getText().toString().length() != 0) {
                    f = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    try {
                        // A to date earlier than the from date is rejected. A to date equal to the
                        // from date is accepted.
                        if (d.before(f.parse(fromDateEditText.getText().toString()))) {
                            Toast.makeText(mContext, getString(R.string.to_from), Toast.LENGTH_LONG).show();
                        } else {
                            toDateEditText.setText(content);
                            // Old rows are cleared before the new query so the new results are not
                            // appended to the previous range.
                            transList.clear();
                            adapter.notifyDataSetChanged();
                            hitAgentLedgerListService(0, false);
                        }
                    } catch (Exception err) {
                        Crashlytics.logException(err);
                    }
                } else {
                    // The to date can only be picked after a from date exists, so a reload always
                    // sends both dates.
                    Toast.makeText(mContext, getString(R.string.select_date), Toast.LENGTH_LONG).show();
                }
            }

        }catch(Exception err){
            Crashlytics.logException(err);
        }
    }

    @Override
    public void refundListener() {
        ((YBLSenderLedger)mContext) .updateBalance();
    }
}
