package spice.mudra.bbps;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import in.calnoria.R;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

/**
 * The agent's BBPS passbook: the bill payments and recharges made, newest first, a page at a
 * time as the list is scrolled, optionally narrowed to one customer mobile number. A payment can
 * be paid again (QuickPayScreen) or opened on its own (BBPSTransactionActivity).
 */
public class NewBBPSPassbookActivity extends AppCompatActivity implements VolleyResponse, View.OnClickListener,
        NewTransactionBBPSAdapter.OnTransactionBBPSInterface, OnLoadMoreListener {

    private final ArrayList<BillHistoryList> billHistoryLists = new ArrayList<>();
    private NewTransactionBBPSAdapter adapter;
    private EditText edMobile;
    private Button btnSearch;
    private TextView txtEmpty;
    private ImageView backArrowImage;
    private String customerMobile = "";
    private boolean moreRecords;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbps_passbook_activity);

        try {
            MudraApplication.setScreenName(this, getClass().getSimpleName(), getClass().getSimpleName());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        View view = mToolbar.getRootView();
        TextView toolbarTitleText = view.findViewById(R.id.title_text);
        toolbarTitleText.setText(getString(R.string.bill_payment));
        try {
            view.findViewById(R.id.wallet_view).setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        backArrowImage = view.findViewById(R.id.back_arrow);
        backArrowImage.setOnClickListener(this);

        edMobile = findViewById(R.id.ed_cust_mobile);
        btnSearch = findViewById(R.id.search);
        btnSearch.setOnClickListener(this);
        txtEmpty = findViewById(R.id.txt_empty_list);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewTransactionBBPSAdapter(this, this, recyclerView, billHistoryLists, this, canPayAgain());
        adapter.setOnLoadMoreListener(this);
        recyclerView.setAdapter(adapter);

        getTransactionHistory(0, true);
    }

    /**
     * Whether the rows offer paying the bill again.
     */
    protected boolean canPayAgain() {
        return true;
    }

    private void getTransactionHistory(int recordNo, boolean showProgress) {
        try {
            HashMap<String, Object> mPostParams = CommonUtility.getBasicUrlParamsJson(this);
            mPostParams.put("token", CommonUtility.getAuth());
            mPostParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            mPostParams.put("fromDate", "");
            mPostParams.put("toDate", "");
            mPostParams.put("customerMobileNo", customerMobile);
            mPostParams.put("transRefid", "");
            mPostParams.put("recordNo", String.valueOf(recordNo));
            mPostParams.put("requestType", "TRANSACTION_HISTORY");
            new AEPSNetworkRequestClass(this, this).makePostRequestObjetMap(Constants.TRANSACTION_HISTORY_REQUEST_API, showProgress, mPostParams, Constants.RESULT_TRANSACTION_HISTORY_REQUEST_API, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onLoadMore() {
        if (moreRecords) {
            getTransactionHistory(billHistoryLists.size(), false);
        }
    }

    @Override
    public void onResult(String result, String responseCode) {
        if (result == null || result.isEmpty() || !responseCode.equalsIgnoreCase(Constants.RESULT_TRANSACTION_HISTORY_REQUEST_API)) {
            return;
        }
        try {
            JSONObject responseObject = new JSONObject(result);
            String responseStatus = responseObject.optString("responseStatus");
            String responseDesc = responseObject.optString("responseDesc");
            String responseCode1 = responseObject.optString("responseCode");
            if (responseStatus.equalsIgnoreCase("SU")) {
                List<BillHistoryList> page = new Gson().fromJson(responseObject.optString("billHistoryList"),
                        new TypeToken<ArrayList<BillHistoryList>>() {
                        }.getType());
                moreRecords = responseObject.optString("recordExist").equalsIgnoreCase("Y");
                if (page != null) {
                    adapter.addBillList(page);
                }
                adapter.setLoaded(false);
                txtEmpty.setVisibility(billHistoryLists.isEmpty() ? View.VISIBLE : View.GONE);
            } else if (responseCode1.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
            } else {
                txtEmpty.setVisibility(billHistoryLists.isEmpty() ? View.VISIBLE : View.GONE);
                AlertManagerKt.showAlertDialog(this, "", responseDesc);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onTransactionListener(BillHistoryList listValues) {
        try {
            Intent intent = new Intent(this, BBPSTransactionActivity.class);
            intent.putExtra("billHistory", new Gson().toJson(listValues));
            startActivity(intent);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backArrowImage) {
            onBackPressed();
        } else if (v == btnSearch) {
            String mobile = edMobile.getText().toString().trim();
            if (!mobile.isEmpty() && mobile.length() != 10) {
                Toast.makeText(this, getString(R.string.enter_mobile_number_new), Toast.LENGTH_LONG).show();
                return;
            }
            CommonUtility.hideKeyboard(this);
            customerMobile = mobile;
            adapter.emptyList();
            getTransactionHistory(0, true);
        }
    }
}
