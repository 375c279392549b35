/*
 * Lists the operators for a recharge screen and returns the one the user taps to the calling
 * activity. It extends AppCompatActivity even though its name says fragment. The intent extra
 * operator decides the source: PREPAID, in any letter case, loads billers from the JSON cached in
 * default SharedPreferences under rechareg_category_data, and any other value calls
 * getDTHOperatorNames. A tapped BillerMdmItem is turned into JSON with Gson and returned under the
 * operator extra with result code 2. onActivityResult forwards the same extra plus a circleID when
 * a child screen finishes with request code and result code 5.
 */
package spice.mudra.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.tordaza.TordaZa;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.List;

import spice.mudra.adapter.CustomOperatorAdapter;
import spice.mudra.bbps.bbpsnew.BillerMdmItem;
import spice.mudra.bbps.bbpsnew.CategoryBillerDetailsResponse;
import spice.mudra.broadcastreciever.OnOperatorSelect;
import spice.mudra.utils.Constants;

public class PrepaidOperatorsFragment extends AppCompatActivity implements View.OnClickListener {

    private ImageView backArrowImage;
    private ImageView notificationIconToolbar;
    private ProgressBar progressBar;
    private TextView wallet_balance;
    private TextView toolbarTitleText;
    private TextView waletBalanceAgent;
    private FrameLayout notificationLayout;
    private Toolbar mToolbar;
    private View view;
    private LinearLayout walletView;
    ListView operatorListView;
    ArrayList<BillerMdmItem> operator_alist;
    private Context mContext;
    OnOperatorSelect operatorSelect;
    private SharedPreferences pref;
    private List<BillerMdmItem> dtls;
    private CategoryBillerDetailsResponse mdmDatum;
    /**
     * JSON of the chosen operator. passData sets it, and onActivityResult also returns it; it
     * stays empty until an operator is picked.
     */
    private String dtlData="";
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_prepaid_operators);
        // mContext is the activity itself. It must be set before the list code below, which passes
        // it to the adapter and to the preference lookup.
        mContext=this;
        try {
            pref = PreferenceManager.getDefaultSharedPreferences(this);
            mToolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            try {
                TordaZa.logEvent("PrepaidOperators onCreate Called");
            }catch (Exception ex){
                Crashlytics.logException(ex);
            }
            // Toolbar widgets are found through the toolbar's root view, which is the top of the
            // window's view tree.
            view = mToolbar.getRootView();
            waletBalanceAgent = view.findViewById(R.id.walet_balance);
            toolbarTitleText = view.findViewById(R.id.title_text);

            try {
                toolbarTitleText.setText(getResources().getString(R.string.select_operator));
            }catch (Exception ex){
                Crashlytics.logException(ex);
            }
            walletView = view.findViewById(R.id.wallet_click_view);
            walletView.setOnClickListener(this);
            walletView.setVisibility(View.GONE);
            wallet_balance = view.findViewById(R.id.wallet_balance);
            wallet_balance.setVisibility(View.VISIBLE);
            wallet_balance.setOnClickListener(this);
            backArrowImage = (ImageView) view.findViewById(R.id.back_arrow);
            backArrowImage.setOnClickListener(this);
            backArrowImage.setVisibility(View.VISIBLE);
            progressBar = view.findViewById(R.id.progressBar);
            notificationIconToolbar =  view.findViewById(R.id.notification);
            notificationLayout = view.findViewById(R.id.notificationLayout);
            notificationIconToolbar.setVisibility(View.GONE);


            // The balance text is filled from the stored INIT_BALANCE and then hidden, so no
            // wallet information shows on this screen.
            String balance = pref.getString(Constants.INIT_BALANCE, "");
            wallet_balance.setText(getResources().getString(R.string.Rs) + balance);

            wallet_balance.setVisibility(View.GONE);

        }catch (Exception ex){
            Crashlytics.logException(ex);
        }
        try {
            operatorListView = (ListView) findViewById(R.id.operator_list);
            operator_alist = new ArrayList<BillerMdmItem>();

            // getStringExtra returns null when the caller passes no operator extra. The resulting
            // exception is logged, and the list gets no adapter.
            if (getIntent().getStringExtra("operator").equalsIgnoreCase("PREPAID")) {
                getPrepaidOperatorNames();
            } else {
                getDTHOperatorNames();
            }

                // The adapter receives the list after it was filled above, so any operators loaded
                // appear at once.
                CustomOperatorAdapter adapter = new CustomOperatorAdapter(mContext, operator_alist);
                operatorListView.setAdapter(adapter);
                operatorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                            long arg3) {
                        try {
                            // The click position is used directly as the list index, since the
                            // list has no header.
                            BillerMdmItem operatorCategories = operator_alist
                                    .get(arg2);
                            passData(operatorCategories);
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }
                });
        }catch (Exception ex){
            Crashlytics.logException(ex);
        }
    }
    /**
     * The caller reads result code 2 and the operator JSON from the intent; finish closes this
     * screen right after the result is set.
     */
    public void passData(BillerMdmItem operatorCategories){
        try {
            dtlData = new Gson().toJson(operatorCategories);
            Intent intent = new Intent();
            intent.putExtra("operator", dtlData);
            setResult(2, intent);
            finish();
        }catch (Exception ex){
            Crashlytics.logException(ex);
        }
    }
    public void getDTHOperatorNames() {
    }

    @Override
    public void onClick(View view) {
        if (view==backArrowImage){
            try {
                onBackPressed();
            }catch (Exception ex){
                Crashlytics.logException(ex);
            }
        }
    }


    /**
     * Reads the cached category reply. A missing or empty value leaves the list empty, and a
     * failure to parse it, such as a missing payload, is only logged.
     */
    public void getPrepaidOperatorNames() {
        try {



            String ServiceData = PreferenceManager.getDefaultSharedPreferences(mContext).getString("rechareg_category_data", "");
            if (ServiceData!=null && !ServiceData.isEmpty()) {
                mdmDatum = new Gson().fromJson(ServiceData, CategoryBillerDetailsResponse.class);
                dtls = mdmDatum.getPayload().getBillerMdm();

                operator_alist.addAll(dtls);
            }
        }catch (Exception ex){
            try {
                Crashlytics.logException(ex);
            }catch (Exception ex1){
                Crashlytics.logException(ex1);
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        new StringBuilder().append( requestCode).append( " result Code "). append( resultCode);
        // Only a child result with request code and result code 5 is forwarded. It returns dtlData
        // as set by the last passData call, together with the child's circleID, again under result
        // code 2.
        if (requestCode == 5 && resultCode == 5) {
            Intent intent = new Intent();
            intent.putExtra("operator", dtlData);
            intent.putExtra("circleID", data.getStringExtra("circleID"));
            setResult(2, intent);
            finish();
        }
    }


}
