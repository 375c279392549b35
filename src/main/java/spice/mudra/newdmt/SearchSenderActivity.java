/*
 * Lets the user filter a list of favourite senders, which arrives in the launching intent, by
 * typing into a search field in the toolbar. It also opens the add-sender screen for a typed
 * 10-digit number. Each text change passes the whole current text to the list adapter's Filter.
 * hideShowView posts a sender-login request, and onResult handles the reply in one of three ways.
 * A not-found reply stores seed and hashCount and shows a message panel. Another failure either
 * logs out or shows an alert. A success stores the sender locally, returns it through setFavDtl
 * and opens SenderActivity. The seed and hashCount saved from a not-found reply are what the add
 * button later forwards.
 */
package spice.mudra.newdmt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import spice.mudra.activity.SenderActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.interfaces.CheckMoneyTransferAdapter;
import spice.mudra.model.FavDtl;
import spice.mudra.model.SenderLoginResponse;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CheckInternetConnection;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

public class SearchSenderActivity extends AppCompatActivity implements CheckMoneyTransferAdapter, View.OnClickListener,VolleyResponse {
    private Context mContext;
    /**
     * Starts empty but is replaced in onCreate by the "favDtls" intent extra. That extra is the
     * list the adapter shows and filters.
     */
    private ArrayList<FavDtl> favDtlsList=new ArrayList<>();
    private NewListRecyclerViewAdapter adapter;
    private RecyclerView benifioryList;
    /**
     * Taken from the adapter at the end of onCreate. The text listener reaches it only through
     * getActivityFilter.
     */
    private Filter filter;
    private EditText searchEd;
    /**
     * On every edit it hands the full current text, not just the changed part, to the adapter's
     * filter. An exception from filtering is logged, so typing never crashes the screen.
     */
    TextWatcher listener=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (charSequence!=null)
            {
                try {
                    getActivityFilter(SearchSenderActivity.this).filter(charSequence);
                }
                catch (Exception e)
                {
                    Crashlytics.logException(e);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    private ImageView back_arrow;
    private LinearLayout mLinearLayout;
    private TextView tvHeading;

    private Button search_sender_btn;
    /**
     * Stay null until onResult reads them from a sender-login reply. If the add button is pressed
     * before any reply, it passes null extras to NewAddSenderActivity.
     */
    private String seed,hashCount;
    private MenuItem searchMenuItem;
    /**
     * Static accessor that returns the given activity's filter field. It is null until onCreate
     * has created the adapter.
     */
    public static Filter getActivityFilter(SearchSenderActivity activity) {
        return activity.filter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_sender_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mContext = SearchSenderActivity.this;

        try {
        // Android returns null when the extra is absent. A failure while reading it is logged
        // instead of stopping onCreate.
        favDtlsList=   getIntent().getParcelableArrayListExtra("favDtls");
        }catch (Exception e)
        {
            Crashlytics.logException(e);
        }

        // The back arrow and the search field are looked up inside the toolbar view, not in the
        // activity layout.
        back_arrow = toolbar.findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(this);

        searchEd = toolbar.findViewById(R.id.searchEd);
        searchEd.addTextChangedListener(listener);

        benifioryList = (RecyclerView)findViewById(R.id.benelist);

        LinearLayoutManager hmanager=new LinearLayoutManager(this);
        benifioryList.setLayoutManager(hmanager);

        mLinearLayout = (LinearLayout)findViewById(R.id.llView);
        tvHeading = (TextView) findViewById(R.id.tvHeading);

        search_sender_btn = (Button)findViewById(R.id.search_sender_btn);
        search_sender_btn.setOnClickListener(this);
        // The adapter receives the favourites list and this activity as its
        // CheckMoneyTransferAdapter callback.
        adapter = new NewListRecyclerViewAdapter(this, favDtlsList, this,null,"");
        benifioryList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The adapter was created just above, so this check always passes and filter is set
        // whenever onCreate finishes.
        if (adapter != null) {
            filter = adapter.getFilter();
        }
    }

    /**
     * Swaps the result list for the message panel and quotes the typed text. For example, typing
     * 9876543210 shows it inside the quotes of the not-found message.
     */
    private void hideVisible(){
        benifioryList.setVisibility(View.GONE);
        mLinearLayout.setVisibility(View.VISIBLE);
        tvHeading.setText("We could not find any sender with following number \"" + searchEd.getText().toString() + "\"");
    }

    /**
     * Sends a request only when the field holds exactly 10 characters; shorter or longer text does
     * nothing. The reply comes back through onResult with RESULT_CODE_SENDER_LOGIN.
     */
    public void hideShowView(int listState, int viewState) {
        String mobileNo = searchEd.getText().toString();
        if (mobileNo != null && mobileNo.length() == 10) {

            NetworkRequestClass networkRequestClass = new NetworkRequestClass(SearchSenderActivity.this, this);
            // Starts from the shared base parameters, then adds the mobile number, the auth token
            // and two values from the default preferences, using "" when those are unset.
            HashMap<String, String> params = CommonUtility.getBasicUrlParams(SearchSenderActivity.this);
            params.put("senderMobile", searchEd.getText().toString());
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("ConfiguredBc", PreferenceManager.getDefaultSharedPreferences(this).getString("allowed_bc", ""));
            params.put("requestSource", "LoginSender");
            networkRequestClass.makePostRequest(Constants.SENDER_LOGIN, true, params, Constants.RESULT_CODE_SENDER_LOGIN);
        }
    }

    /**
     * For the add button, it checks the length first and connectivity second. For example, "98765"
     * has 5 characters, so it shows the invalid-number toast without checking the network. A
     * 10-character number with no connection shows the no-internet alert instead of opening
     * NewAddSenderActivity.
     */
    public void onClick(View view) {
        try {
            if (view == search_sender_btn) {
                try {

                    String mobileNo = searchEd.getText().toString();
                    if (mobileNo != null && mobileNo.length() == 10) {
                        if (CheckInternetConnection.haveNetworkConnection(this)) {
                            Intent in = new Intent(this.mContext, NewAddSenderActivity.class);
                            in.putExtra("seed", seed);
                            in.putExtra("hashCount", hashCount);
                            // NewAddSenderActivity is started with flag 1 and the typed number,
                            // along with any seed and hashCount saved from an earlier lookup.
                            in.putExtra("flag", 1);
                            in.putExtra("mobileNumber", mobileNo);
                            startActivity(in);
                        } else {
                            AlertManagerKt.showAlertDialog(SearchSenderActivity.this, getResources().getString(R.string.no_internet_title), getResources().getString(R.string.no_internet_message));
                        }
                    } else {
                        Toast.makeText(mContext, mContext.getText(R.string.invalid_mobile_no), Toast.LENGTH_LONG).show();
                    }
                }catch (Exception e)
                {
                    Crashlytics.logException(e);
                }
            }
            else if (view == back_arrow)
            {
                onBackPressed();
            }
        }catch (Exception e)
        {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onAdapterData(int position) {

    }
    /**
     * The toolbar home button behaves like the back key. The event is still passed to the
     * superclass afterwards.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResult(String result, String response_code) {
        try {
            JSONObject resultObject = new JSONObject(result);
            String responseCode = resultObject.optString("responseCode");
            String responseStatus = resultObject.optString("responseStatus");

            if (response_code.equals(Constants.RESULT_CODE_SENDER_LOGIN)) {
                // Response codes 021 and 020 with status FL are handled the same way. Both keep
                // the seed and hashCount from the payload and show the not-found panel, which
                // prepares for adding the sender.
                if (responseStatus.equals("FL") && responseCode.equals("021")) {
                    JSONObject jsonObject_payload = resultObject.optJSONObject("payload");
                    seed = jsonObject_payload.optString("seed");
                    hashCount = jsonObject_payload.optString("hashCount");
                    hideVisible();
                }else if (responseStatus.equals("FL") && responseCode.equals("020")) {
                    JSONObject jsonObject_payload = resultObject.optJSONObject("payload");
                    seed = jsonObject_payload.optString("seed");
                    hashCount = jsonObject_payload.optString("hashCount");
                    hideVisible();
                }else if (responseStatus.equals("FL")) {
                    try {

                        String str_logout = resultObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE);
                        if(str_logout.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE))
                            KotlinCommonUtilityKt.logoutWithClearTask(this,"","","",false);
                        else
                            AlertManagerKt.showAlertDialog(SearchSenderActivity.this, "", resultObject.optString("responseDesc"));

                    }catch (Exception e)
                    {
                        Crashlytics.logException(e);
                    }

                } else if (responseStatus.equals("SU")) {
                    // A successful reply is parsed in full into SenderLoginResponse, and that
                    // object is later passed to SenderActivity as the "data" extra.
                    SenderLoginResponse senderLoginResponse = new Gson().fromJson(result, SenderLoginResponse.class);

                    FavDtl favDtl = null;
                    try {
                        // Looks up the sender by mobile number and inserts the raw reply only when
                        // no record exists, so a known sender is not stored twice.
                        favDtl = MudraApplication.getDataBaseInstance().getSenderAddedById(senderLoginResponse.getPayload().getSenderMobile());
                        if (favDtl == null) {
                            MudraApplication.getDataBaseInstance().insertSenderDetails(result, 1, false);
                        }
                    }catch (Exception e)
                    {
                        Crashlytics.logException(e);
                    }

                    try {
                        // After an insert, it reads the record back so that favDtl holds the
                        // stored row and not null.
                        if (favDtl == null){
                            favDtl = MudraApplication.getDataBaseInstance().getSenderAddedById(senderLoginResponse.getPayload().getSenderMobile());
                        }
                        // mContext is set to this activity in onCreate, so the
                        // SearchSenderActivity branch runs. That branch calls setFavDtl, which
                        // sets the result and calls finish.
                        if(mContext instanceof  NewMoneyTransferModule)
                        ((NewMoneyTransferModule) mContext).setFavDtl(favDtl);
                        else if(mContext instanceof SearchSenderActivity)
                            ((SearchSenderActivity) mContext).setFavDtl(favDtl);
                    }catch (Exception e)
                    {
                        Crashlytics.logException(e);
                    }

                    // Overwrites the saved seed and hashCount with the values from the successful
                    // reply.
                    seed = senderLoginResponse.getPayload().getSeed();
                    hashCount = senderLoginResponse.getPayload().getHashCount();

                    AddSenderNewDialog.flagAddBne = 1;
                    // Opens SenderActivity with the parsed reply, its wallet type, document
                    // status, sender id and mobile, and three RBI strings from the default
                    // preferences that are empty when unset. This screen then finishes.
                    Intent intent = new Intent(mContext, SenderActivity.class);
                    intent.putExtra("data", senderLoginResponse);
                    intent.putExtra("wallet_type", senderLoginResponse.getPayload().getWalletType());
                    intent.putExtra("docStatus", senderLoginResponse.getPayload().getDocStatus());
                    intent.putExtra("senderID", senderLoginResponse.getPayload().getSenderId());
                    intent.putExtra("senderMobile", senderLoginResponse.getPayload().getSenderMobile());
                    intent.putExtra("rbiMessage", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_message", ""));
                    intent.putExtra("rbiMandate", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_mandate_flag", ""));
                    intent.putExtra("rbiMandatePt", PreferenceManager.getDefaultSharedPreferences(mContext).getString("rbi_mandate_target", ""));
                    startActivity(intent);
                    finish();
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }
    /**
     * Returns the sender to the caller as a JSON string under "favdtl" with the literal result
     * code 577, which the caller must match. Gson writes a null favDtl as the text "null".
     */
    public void setFavDtl(FavDtl favDtl){
        Intent returnIntent = new Intent();
        returnIntent.putExtra("favdtl",new Gson().toJson(favDtl));
        setResult(577,returnIntent);
        finish();
    }
}
