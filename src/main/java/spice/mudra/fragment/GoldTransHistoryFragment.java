/*
 * Shows a paged list of the agent's digital gold transactions for a chosen date range, with search
 * and filter chips on top. setUserVisibleHint and the date pickers call TranshistoryAgentGoldApi,
 * which posts a request; the reply comes back through onResult, which appends rows to transList,
 * the list the adapter also holds. The two date fields are kept in order by updatedate, using
 * flagDate, which onClick sets just before it opens a picker. GoldFilterActivity returns search or
 * filter choices to onActivityResult, which pushes them into the adapter and shows the matching
 * chips. The cross buttons hide a chip and reset the adapter's filter.
 */
package spice.mudra.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.github.clans.fab.FloatingActionButton;
import com.google.gson.GsonBuilder;

import in.calnoria.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import spice.mudra.EKYCModule.CommonUtility;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.GoldTransHistoryPojo.Dtl;
import spice.mudra.GoldTransHistoryPojo.GoldTranshistoryPojo;
import spice.mudra.activity.DashboardActivity;
import spice.mudra.activity.GoldFilterActivity;
import spice.mudra.adapter.GoldTransHIstoryAdapter;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

public class GoldTransHistoryFragment extends Fragment implements VolleyResponse, View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    View view;
    EditText fromDateEditText, toDateEditText;
    Context mcontext;
    /**
     * Tells updatedate which field the picker is for: 1 for the from date, 2 for the to date, 0
     * when no picker is pending.
     */
    int flagDate = 0;
    ImageView backArrowImage;
    RelativeLayout emptyView;
    GoldTransHIstoryAdapter adapter;
    ListView transactionHistoryList;
    private RelativeLayout filterData;
    TextView toolbarTitleText, walletBalance;
    ImageView walletIcon;
    /**
     * Counts every row appended from successful responses; it grows across reloads and is not
     * reset when transList is cleared.
     */
    int numToSend = 0;
    boolean flagLoading = true;
    ProgressBar progress;
    private Toolbar mToolbar;
    /**
     * Backing list handed to the adapter in initViews, so adding or clearing here and then calling
     * notifyDataSetChanged is how the screen updates.
     */
    List<Dtl> transList;
    private RelativeLayout mFilterLayout;
    private RelativeLayout fromDateRel, toDateRel, no_sender_added, relBene, relMblSender, reltransType, rel_layout;
    private TextView text_title, text_title1;
    private FloatingActionButton fabFrame;
    /**
     * Month names indexed by Calendar.MONTH, which is zero-based, so index 0 is January and 11 is
     * December.
     */
    private String[] month = new String[]{"January", "Febuary", "March", "April", "May", "June", "July", "August", "September", "October", "Novemeber", "December"};
    private ArrayList<String> monthArrayList = new ArrayList<>();
    /**
     * Filter taken from the adapter; it is null until initViews has run, so the cross buttons and
     * search results depend on initViews having completed.
     */
    private Filter filter;
    private String beneAccNo = "";
    private String senderMblNo = "";
    private String customerMobile = "";
    private String transtatus = "";
    private String transType = "";
    private ImageView beneCross, transCross, senderCross, ivCopy;
    private TextView beneAcc, senderMbl, tvTransType;
    private boolean isExecutePaid, isLoaded;
    /**
     * Created on the first fetch and reused for every later fetch, with this fragment as its
     * response callback.
     */
    private CustomDialogNetworkRequest request;
    private LinearLayout llVisibleHint;
    TextView mobile;
    TextView bene_name;
    TextView transId;
    TextView dateTime;
    ImageView imgViewStatus;
    TextView amount;
    TextView trans_mode;
    TextView tranStatus;
    TextView creditDebittext;
    FrameLayout activate_deactivate;

    SharedPreferences pref;
    /**
     * Stays true until a response with status SU arrives; while true, every visibility change
     * triggers a new fetch.
     */
    boolean hitFlag = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout is returned even if initViews fails, because its exceptions are only
        // logged.
        View view = inflater.inflate(R.layout.fragment_trans_history_agent, container, false);
        try {
            initViews(view);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return view;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 990 is the request code both launches of GoldFilterActivity in onClick use, so both the
        // search and filter modes arrive here.
        if (requestCode == 990) {
            if (data != null) {
                String type = data.getStringExtra("type");
                // Search mode: the mobile number replaces any status or type filter, so those are
                // cleared before the adapter is switched to search.
                if (type != null && type.equalsIgnoreCase("search")) {
                    customerMobile = data.getStringExtra("mobile");
                    transtatus = "";
                    transType = "";
                    if (customerMobile != null) {
                        adapter.setType("search", "", "");
                        // The adapter's filter does the matching on the mobile number; the chip is
                        // shown only when a number actually came back.
                        filter.filter(customerMobile);
                        relMblSender.setVisibility(View.VISIBLE);
                        senderMbl.setText(customerMobile);
                    }
                } else {
                    // Filter mode: the mobile search is dropped, and each chip is shown only for a
                    // non-empty value, while the adapter always receives both values, empty ones
                    // included.
                    customerMobile = "";
                    transtatus = data.getStringExtra("transtatus");
                    transType = data.getStringExtra("transType");
                    if (transtatus != null && !transtatus.equalsIgnoreCase("")) {
                        relBene.setVisibility(View.VISIBLE);
                        beneAcc.setText(transtatus);
                    }
                    if (transType != null && !transType.equalsIgnoreCase("")) {
                        reltransType.setVisibility(View.VISIBLE);
                        tvTransType.setText(transType);
                    }
                    adapter.setType("filter", transtatus, transType);
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The hosting activity is kept as the context used for preferences, dialogs, toasts
            // and the network request.
            mcontext = getActivity();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Binds all views, wires click handlers, builds the recent-period list and connects the
     * adapter to transList; it must run before any fetch or filter action.
     */
    public void initViews(View paramView) {

        progress = paramView.findViewById(R.id.progress);
        mToolbar = (Toolbar) paramView.findViewById(R.id.toolbar);
        // The toolbar inside this layout is hidden; views are then looked up through its root
        // view, which for a just-inflated, unattached layout is the inflated layout itself.
        mToolbar.setVisibility(View.GONE);

        View localView = mToolbar.getRootView();
        emptyView = localView.findViewById(R.id.empty);
        toolbarTitleText = (TextView) localView.findViewById(R.id.title_text);
        toolbarTitleText.setText(getResources().getString(R.string.nav_item_transac_history));
        walletBalance = localView.findViewById(R.id.walet_balance);
        mFilterLayout = (RelativeLayout) localView.findViewById(R.id.rel_filter);
        rel_layout = localView.findViewById(R.id.rel_layout);
        mFilterLayout.setOnClickListener(this);
        // Looked up a second time and then hidden, together with the wallet icon, so no balance
        // shows on this screen.
        walletBalance = localView.findViewById(R.id.walet_balance);
        walletBalance.setVisibility(View.GONE);
        walletIcon = localView.findViewById(R.id.wallet_icon);
        walletIcon.setVisibility(View.GONE);
        backArrowImage = localView.findViewById(R.id.back_arrow);
        backArrowImage.setOnClickListener(this);

        filterData = localView.findViewById(R.id.filterData);
        no_sender_added = localView.findViewById(R.id.no_sender_added);
        text_title = localView.findViewById(R.id.text_title);
        text_title1 = localView.findViewById(R.id.text_title1);
        fabFrame = localView.findViewById(R.id.add_sender_fab);
        fabFrame.setOnClickListener(this);


        // Builds the list of recent periods: today, yesterday and the last months
        try {
            // The 1900 start value is overwritten immediately by the current year.
            int year = 1900;
            year = Calendar.getInstance().get(Calendar.YEAR);
            int dd = 0;
            dd = Calendar.getInstance().get(Calendar.MONTH);
            // From June on (month index 5 or more) the current year alone supplies six months: for
            // index 7 this gives Today, Yesterday, then August, July, June, May, April and March.
            if (dd >= 5) {
                monthArrayList.add(getResources().getString(R.string.today));
                monthArrayList.add(getResources().getString(R.string.yesterday));
                for (int i = 0; i < 6; i++) {
                    try {
                        // Index dd - i stays between dd - 5 and dd, never below zero when dd is at
                        // least 5.
                        monthArrayList.add(month[(dd - (i))] + " " + year);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
            // Before June the current year has too few months, so January up to the current month
            // is added, reversed to newest first, and the list is topped up to 8 entries from the
            // end of the previous year.
            if (dd < 5) {
                for (int i = 0; i <= dd; i++) {
                    try {
                        monthArrayList.add(month[i] + " " + year);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                Collections.reverse(monthArrayList);
                monthArrayList.add(0, "Today");
                monthArrayList.add(1, "Yesterday");

                // Worked case, March (dd 2): three months plus Today and Yesterday make five
                // entries, so 8 - 5 = 3 and December, November and October of the previous year
                // are added.
                int lastyear = 8 - monthArrayList.size();
                for (int i = 0; i < lastyear; i++) {
                    try {
                        monthArrayList.add(month[(11 - i)] + " " + (year - 1));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        pref = PreferenceManager.getDefaultSharedPreferences(mcontext);

        relBene = localView.findViewById(R.id.relBene);
        reltransType = localView.findViewById(R.id.reltransType);
        // The filter chips start hidden; onActivityResult shows them only when a value comes back.
        relBene.setVisibility(View.GONE);
        reltransType.setVisibility(View.GONE);


        relMblSender = localView.findViewById(R.id.relMblSender);
        relMblSender.setVisibility(View.GONE);

        beneAcc = localView.findViewById(R.id.beneAcc);
        tvTransType = localView.findViewById(R.id.transType);
        senderMbl = localView.findViewById(R.id.senderMbl);

        beneCross = localView.findViewById(R.id.beneCross);
        senderCross = localView.findViewById(R.id.senderCross);
        transCross = localView.findViewById(R.id.transCross);


        beneCross.setOnClickListener(this);
        senderCross.setOnClickListener(this);
        transCross.setOnClickListener(this);

        fromDateEditText = (EditText) localView.findViewById(R.id.from_date_edit_text);
        fromDateEditText.setOnClickListener(this);
        fromDateRel = (RelativeLayout) localView.findViewById(R.id.rel_from_date);
        toDateRel = (RelativeLayout) localView.findViewById(R.id.rel_to_date);
        fromDateRel.setOnClickListener(this);
        toDateRel.setOnClickListener(this);
        toDateEditText = (EditText) localView.findViewById(R.id.to_date_edit_text);
        toDateEditText.setOnClickListener(this);

        try {
            // The hint shows DD/MM/YYYY, but updatedate writes and parses these fields as
            // yyyy/MM/dd.
            fromDateEditText.setHint("DD/MM/YYYY");
            toDateEditText.setHint("DD/MM/YYYY");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        transList = new ArrayList<Dtl>();

        transactionHistoryList = (ListView) localView.findViewById(R.id.transaction_list);
        llVisibleHint = localView.findViewById(R.id.llVisibleHint);
        mobile = localView.findViewById(R.id.mobile);
        bene_name = localView.findViewById(R.id.bene_name);
        transId = localView.findViewById(R.id.trsns_id);
        dateTime = localView.findViewById(R.id.date_time);
        imgViewStatus = localView.findViewById(R.id.imvStatus);
        ivCopy = localView.findViewById(R.id.ivCopy);
        ivCopy.setVisibility(View.VISIBLE);
        amount = localView.findViewById(R.id.amount);
        trans_mode = localView.findViewById(R.id.trans_mode);
        tranStatus = localView.findViewById(R.id.txt_trans_status);
        creditDebittext = localView.findViewById(R.id.credit_debt_text);
        activate_deactivate = localView.findViewById(R.id.activate_deactivate);

        adapter = new GoldTransHIstoryAdapter(mcontext, transList);
        // Replaces the progress bar found in the layout with a freshly inflated one used as the
        // list footer; this footer is the one onResult hides after a successful load.
        progress = (ProgressBar) LayoutInflater.from(mcontext).inflate(R.layout.progress_bar, null);
        // The footer is added before setAdapter, and the list shows it below the rows until it is
        // hidden.
        transactionHistoryList.addFooterView(progress);

        transactionHistoryList.setAdapter(adapter);

        if (adapter != null) {
            // The filter comes from the same adapter that wraps transList, so filtering works on
            // the loaded rows.
            filter = adapter.getFilter();
        }

        PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("ybl_dmt_enabled", "");


    }


    @Override
    public void onResult(String result, String requestType) {
        // Only replies tagged TRANS_HISTORY are handled, and a null result is ignored.
        if (requestType.equalsIgnoreCase(Constants.TRANS_HISTORY) && result != null) {
            try {
                JSONObject jsonObject = null;
                try {
                    // If the reply is not valid JSON, jsonObject stays null; the optString call
                    // below then throws, and the outer catch logs it.
                    jsonObject = new JSONObject(result);
                } catch (JSONException e) {
                    Crashlytics.logException(e);
                }
                try {
                    // The empty view is attached and shown before the reply is classified; the
                    // ListView decides whether it stays visible based on the adapter's row count.
                    transactionHistoryList.setEmptyView(emptyView);
                    emptyView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // The checks run in a fixed order: a logout flag, then the ICS response code, then
                // SU status, with any other reply shown as an error dialog holding responseDesc.
                if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                    try {
                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else if (jsonObject.optString("responseCode").equalsIgnoreCase("ICS")) {
                    try {
                        // After the user dismisses the alert, the dashboard is started as a new
                        // task and the task is cleared, and this activity is finished.
                        AlertManagerKt.showAlertDialog(this, "", jsonObject.optString("responseDesc"), () -> {
                            Intent i = new Intent(mcontext, DashboardActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                            getActivity().finish();
                            return null;
                        });
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else if (jsonObject.optString("responseStatus").equalsIgnoreCase("SU")) {
                    // Cleared before parsing, so even if Gson parsing fails, visibility changes no
                    // longer trigger a new fetch.
                    hitFlag = false;
                    try {
                        GoldTranshistoryPojo transpojo = new GsonBuilder().create().fromJson(result, GoldTranshistoryPojo.class);
                        progress.setVisibility(View.GONE);
                        // Rows are appended rather than replacing transList; callers that want a
                        // fresh list clear it first, as updatedate does.
                        List<Dtl> dtls = transpojo.getPayload().getDtls();
                        for (int x = 0; x < dtls.size(); x++) {
                            transList.add(dtls.get(x));
                            numToSend++;
                        }
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        Crashlytics.logException(e);

                    }
                } else {
                    CommonUtility.showDialogError(mcontext, jsonObject.optString("responseDesc"));

                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The keyboard is hidden each time the fragment resumes, since the date fields are
            // filled only through pickers.
            spice.mudra.utils.CommonUtility.hideKeyboard(getActivity());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void onButtonPressed(Uri uri) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            // Fetches again on each visibility change until one load succeeds, and never after.
            if (hitFlag) {
                TranshistoryAgentGoldApi();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Handles the date chosen in a picker, keeping the from date no later than the to date and
     * reloading when both are set; flagDate says which field is being set.
     */
    public void updatedate(int yr, int mon, int day) {
        try {
            if (flagDate == 1) {
                // flagDate is reset first, so a second callback without a new click does nothing.
                flagDate = 0;
                // Month from the picker is zero-based, hence the + 1; parse and format then
                // zero-pad, so month 2 and day 5 become yr/03/05.
                String inputPattern = yr + "/" + (mon + 1) + "/" + day;
                Date date = null;
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                SimpleDateFormat outputFormat = null;
                try {
                    outputFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                    date = inputFormat.parse(inputPattern);
                    inputPattern = outputFormat.format(date);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // With a to date already present, the from date is checked against it; an equal
                // date passes, because only a date strictly after it is refused.
                if (toDateEditText.getText().toString().length() != 0) {
                    outputFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                    try {
                        Date toDate = outputFormat.parse(toDateEditText.getText().toString());
                        if (date.after(toDate)) {
                            Toast.makeText(mcontext, getResources().getString(R.string.from_to), Toast.LENGTH_LONG).show();
                        } else {
                            fromDateEditText.setText(inputPattern.trim());
                            if (toDateEditText.getText().toString().length() != 0) {
                                transList.clear();
                                adapter.notifyDataSetChanged();
                                // Setting a valid from date reloads only when a to date exists,
                                // and the old rows are cleared first because onResult appends.
                                TranshistoryAgentGoldApi();
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    // Without a to date, the from date is just stored and nothing is fetched yet.
                    fromDateEditText.setText(inputPattern.trim());
                }
            } else if (flagDate == 2) {
                flagDate = 0;
                String inputPattern = yr + "/" + (mon + 1) + "/" + day;
                Date date = null;
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                SimpleDateFormat outputFormat = null;
                try {
                    outputFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                    date = inputFormat.parse(inputPattern);
                    inputPattern = outputFormat.format(date);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // A to date is accepted only after a from date exists; otherwise the select_date
                // toast asks for the from date first.
                if (fromDateEditText.getText().toString().length() != 0) {
                    outputFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                    try {
                        Date fromDate = outputFormat.parse(fromDateEditText.getText().toString());
                        // An equal date passes, since only a date strictly before the from date is
                        // refused.
                        if (date.before(fromDate)) {
                            Toast.makeText(mcontext, getResources().getString(R.string.to_from), Toast.LENGTH_LONG).show();
                        } else {
                            toDateEditText.setText(inputPattern.trim());
                            // The list is cleared before the new fetch so rows from the previous
                            // range are not mixed in.
                            transList.clear();
                            adapter.notifyDataSetChanged();
                            TranshistoryAgentGoldApi();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    Toast.makeText(mcontext, getResources().getString(R.string.select_date), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Every check here is a separate if rather than an else-if, so one click can in
            // principle match several branches.
            if (view == fromDateRel || view == fromDateEditText) {
                // Set before the dialog opens, so the callback's call into updatedate knows it is
                // filling the from field.
                flagDate = 1;
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        Calendar myCalendar = Calendar.getInstance();
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        myCalendar.set(Calendar.YEAR, year);
                        updatedate(year, monthOfYear, dayOfMonth);
                    }

                };
                Calendar now = Calendar.getInstance();
                // The picker opens on today's date, not on the date already in the field.
                DatePickerDialog dpd = new DatePickerDialog(mcontext, date, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                dpd.show();
            }
            if (view == toDateRel || view == toDateEditText) {
                flagDate = 2;
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        Calendar myCalendar = Calendar.getInstance();
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        myCalendar.set(Calendar.YEAR, year);
                        updatedate(year, monthOfYear, dayOfMonth);
                    }

                };

                Calendar now = Calendar.getInstance();
                DatePickerDialog dpd = new DatePickerDialog(mcontext, date, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                dpd.show();
            }
            if (view == mFilterLayout) {
                Intent intent = new Intent(mcontext, GoldFilterActivity.class);
                // The filter bar opens GoldFilterActivity in search mode, while the floating
                // button opens it in filter mode; both report back through onActivityResult with
                // code 990.
                intent.putExtra("type", "search");
                startActivityForResult(intent, 990);
            }

            if (view == beneCross) {
                relBene.setVisibility(View.GONE);
                // Each cross button hides its chip, runs the filter with an empty constraint,
                // clears the chip's text and resets the adapter type, so all of them drop every
                // active search or filter at once.
                filter.filter("");
                tranStatus.setText("");
                adapter.setType("", "", "");
            }

            if (view == senderCross) {
                relMblSender.setVisibility(View.GONE);
                filter.filter("");
                senderMbl.setText("");
                adapter.setType("", "", "");
            }
            if (view == transCross) {
                reltransType.setVisibility(View.GONE);
                filter.filter("");
                tvTransType.setText("");
                adapter.setType("", "", "");
            }

            if (view == fabFrame) {
                Intent intent = new Intent(mcontext, GoldFilterActivity.class);
                intent.putExtra("type", "filter");
                startActivityForResult(intent, 990);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Builds the history request from the gold base parameters plus stored agent values and sends
     * it; the reply comes back through onResult under the TRANS_HISTORY tag.
     */
    public void TranshistoryAgentGoldApi() {
        try {
            HashMap<String, String> params = CommonUtility.getBasicUrlForGold(mcontext,PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.MOBILENUMBER_USER, ""));
            // uniqueId comes from generateNumber, so each call sends a fresh value.
            params.put("uniqueId", String.valueOf(generateNumber()));
            params.put("clientId", PreferenceManager.getDefaultSharedPreferences(mcontext).getString("client_id", ""));
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("merchantId", PreferenceManager.getDefaultSharedPreferences(mcontext).getString("client_id", ""));
            params.put("timestamp", String.valueOf(System.currentTimeMillis()));
            params.put("custToken", spice.mudra.utils.CommonUtility.getAuthGold());
            params.put("mobileNo", PreferenceManager.getDefaultSharedPreferences(mcontext).getString("mobile_number_gold", ""));
            // Dates go out as the field text: yyyy/MM/dd once set by updatedate, or empty before
            // any date is picked.
            params.put("frmDate",fromDateEditText.getText().toString());
            params.put("toDate",toDateEditText.getText().toString());
            params.put("udf1","");
            params.put("udf2","");
            params.put("udf3","");
            params.put("udf4","");
            params.put("udf5","");
            // The request object is created once and reused; both branches then send the same
            // request.
            if (request == null) {
                request = new CustomDialogNetworkRequest(this, mcontext);
                request.makePostRequestObjetMap(Constants.DIGI_GOLD_URL + Constants.TRANS_HISTORY_GOLD_url, true, params, Constants.TRANS_HISTORY, "");
            } else {
                request.makePostRequestObjetMap(Constants.DIGI_GOLD_URL + Constants.TRANS_HISTORY_GOLD_url, true, params, Constants.TRANS_HISTORY, "");
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public long generateNumber() {
        // Math.random() is in [0, 1), so the result lies from 3333300000 up to, but not including,
        // 3333400000, for example 0.5 gives 3333350000.
        return (long) (Math.random() * 100000.0 + 3.3333E09);
    }
}
