package spice.mudra.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.crashlytics.android.Crashlytics;
import com.google.gson.JsonObject;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import spice.mudra.adapter.CommonRefundAdapter;
import spice.mudra.model.CommonFetchEligibleRefundList;
import spice.mudra.model.CommonRefundModel;
import spice.mudra.network.Status;
import spice.mudra.onebcdmt.OneBcViewModel;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;

/**
 * A sender's transfers that can be refunded ("senderMobile"), for one bank channel ("type", e.g.
 * FB or FN, or ALL); each row claims its refund with the sender's OTP.
 */
public class AvailableForRefund extends AppCompatActivity implements View.OnClickListener {

    private OneBcViewModel viewModel;
    private ListView list;
    private TextView emptyView;
    private ProgressBar progress;
    private String type = "ALL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transaction_history_new);
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        ((TextView) findViewById(R.id.title_text)).setText(getString(R.string.eligib_forrefund));
        findViewById(R.id.back_arrow).setOnClickListener(this);
        findViewById(R.id.filterData).setVisibility(View.GONE);
        findViewById(R.id.walet_balance).setVisibility(View.GONE);
        findViewById(R.id.wallet_icon).setVisibility(View.GONE);
        list = findViewById(R.id.transaction_list);
        emptyView = findViewById(R.id.empty);
        progress = findViewById(R.id.progress);
        viewModel = new ViewModelProvider(this).get(OneBcViewModel.class);
        viewModel.getRefundresp().observe(this, resource -> {
            if (resource == null) {
                return;
            }
            progress.setVisibility(resource.getStatus() == Status.LOADING ? View.VISIBLE : View.GONE);
            if (resource.getStatus() == Status.ERROR) {
                CommonUtility.handleError(this, resource.getMessage());
            } else if (resource.getStatus() == Status.SUCCESS && resource.getData() != null) {
                showRefunds(resource.getData());
            }
        });
        fetchRefunds();
    }

    private void fetchRefunds() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        JsonObject body = new JsonObject();
        body.addProperty("token", CommonUtility.getAuth());
        body.addProperty("lang", pref.getString(Constants.LANG_PREF, Constants.ENG_PREF).toUpperCase(Locale.getDefault()));
        body.addProperty("clientId", pref.getString("client_id", ""));
        body.addProperty("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
        body.addProperty("senderMobile", getIntent().getStringExtra("senderMobile"));
        body.addProperty("requestFor", type);
        viewModel.hitRefund(CommonUtility.getCustomHeaderParams(this), body);
    }

    private void showRefunds(CommonRefundModel response) {
        try {
            if (!"SU".equalsIgnoreCase(response.getResponseStatus())) {
                AlertManagerKt.showAlertDialog(this, "", response.getResponseDesc());
                return;
            }
            List<CommonFetchEligibleRefundList> rows = response.getPayload() == null || response.getPayload().getCommonFetchEligibleRefundLists() == null
                    ? new ArrayList<>() : response.getPayload().getCommonFetchEligibleRefundLists();
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putString(Constants.REFUND_YBLAGENTID, response.getPayload() == null ? "" : response.getPayload().getYblAgentId()).apply();
            list.setAdapter(new CommonRefundAdapter(this, rows, type));
            emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_arrow) {
            onBackPressed();
        }
    }
}
