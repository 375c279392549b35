package spice.mudra.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import java.util.HashMap;

import in.calnoria.R;
import spice.mudra.adapter.SearchIFSCAdapter;
import spice.mudra.model.SearchIFSC;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

/**
 * Finds an IFSC from a bank name and a city, for the beneficiary forms that start it for result
 * 199 (AccountVerificationActivity and the RBL/YBL transfer dialogs). The branches come from
 * FETCH_IFSC_DETAILS asked with "bankName" and "city" instead of an IFSC; a tap on one (in
 * SearchIFSCAdapter) returns result 100 with "ifsc" and "bank", the bank being bankNameStat.
 * No layout of this name exists, so the form is built in code.
 */
public class SearchIFSCActivity extends AppCompatActivity implements VolleyResponse {

    /** The bank last searched for; SearchIFSCAdapter returns it with the chosen IFSC. */
    public static String bankNameStat = "";

    EditText bankNameInput;
    EditText cityInput;
    Button searchButton;
    RecyclerView results;
    TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(this);
        title.setText(R.string.ifsc);
        root.addView(title);
        bankNameInput = new EditText(this);
        bankNameInput.setHint(R.string.please_enter_bank_name);
        root.addView(bankNameInput);
        cityInput = new EditText(this);
        cityInput.setHint(R.string.city);
        root.addView(cityInput);
        searchButton = new Button(this);
        searchButton.setText(R.string.submit);
        searchButton.setOnClickListener(v -> search());
        root.addView(searchButton);
        emptyText = new TextView(this);
        emptyText.setVisibility(View.GONE);
        root.addView(emptyText);
        results = new RecyclerView(this);
        results.setLayoutManager(new LinearLayoutManager(this));
        root.addView(results, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
    }

    void search() {
        String bank = bankNameInput.getText().toString().trim();
        String city = cityInput.getText().toString().trim();
        if (bank.isEmpty()) {
            Toast.makeText(this, R.string.please_enter_bank_name, Toast.LENGTH_LONG).show();
            return;
        }
        if (city.isEmpty()) {
            Toast.makeText(this, R.string.city, Toast.LENGTH_LONG).show();
            return;
        }
        bankNameStat = bank;
        try {
            HashMap<String, String> params = CommonUtility.getBasicUrlParams(this);
            params.put("bankName", bank);
            params.put("city", city);
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            new NetworkRequestClass(this, this).makePostRequest(Constants.FETCH_IFSC_DETAILS, true, params, Constants.RESULT_CODE_IFSC_DETAILS);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResult(String result, String responseCode) {
        try {
            SearchIFSC reply = new Gson().fromJson(result, SearchIFSC.class);
            boolean found = reply != null && "SU".equalsIgnoreCase(reply.getResponseStatus())
                    && reply.getPayload() != null && reply.getPayload().getBankDetails() != null
                    && !reply.getPayload().getBankDetails().isEmpty();
            if (found) {
                emptyText.setVisibility(View.GONE);
                results.setAdapter(new SearchIFSCAdapter(reply.getPayload().getBankDetails(), this));
            } else {
                results.setAdapter(null);
                emptyText.setVisibility(View.VISIBLE);
                emptyText.setText(reply != null && reply.getResponseDesc() != null ? reply.getResponseDesc() : getString(R.string.no_record_found));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
