package spice.mudra.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import spice.mudra.adapter.UPIInstalledAppsAdapter;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.GridSpacingItemDecoration;
import spice.mudra.utils.Constants;

public class PremiumAppActivity extends BaseActivity implements UPIInstalledAppsAdapter.InstalledAppsInterface {

    private RecyclerView mFeaturedAppsView;
    private RecyclerView mOtherAppsView;
    private UPIInstalledAppsAdapter mFeaturedAppsAdapter;
    private UPIInstalledAppsAdapter mOtherAppsAdapter;
    private TextView mAmountView;
    /**
     * Payment link built in onCreate and reused as the data of every app launch. It stays empty if
     * onCreate fails before building it.
     */
    private String UPI = "";
    /**
     * Holds "success" or "failed", or keeps its earlier value when a response mentions neither.
     */
    private String transStatus = "";
    private String amountValue = "";
    private String appName = "";
    LinearLayout wallet_click_view;
    View view;
    private LinearLayout llPremiumApps, llOtherApps;
    private View view1, view2;
    private Toolbar mToolbar;
    ImageView backArrowImage;
    TextView toolbar_title;
    TextView scnaInstruction;
    SharedPreferences pref;
    TextView toolbarTitleText;

    /**
     * Sort featured apps
     * @param topApps Featured Apps List
     * @return Return sorted List
     */
    private List<ResolveInfo> sortFeaturedList(HashMap<String, ResolveInfo> topApps){
        List<ResolveInfo> sortedAppList = new ArrayList<>();
        try {
            // A TreeMap orders by key, so the single-letter keys set in onCreate decide the
            // display order (A, B, C, D). Each key is then looked up in the original map, so the
            // result holds one entry per key present.
            TreeMap<String, ResolveInfo> sortedFeaturedApps = new TreeMap<String, ResolveInfo>(topApps);
            for(String key : sortedFeaturedApps.keySet()){
                System.out.println(key);
                sortedAppList.add(topApps.get(key));
            }
        } catch (Exception e){
            Crashlytics.logException(e);
        }
        return sortedAppList;
    }

    @Override
    public void installedAppListener(ResolveInfo appInfo) {
        if (appInfo != null) {
            try {
                // The label feeds only the analytics event. If the lookup fails, appName keeps its
                // earlier value and the launch below still goes ahead.
                final String packageName = appInfo.activityInfo.packageName;
                PackageManager packageManager = getPackageManager();
                appName = (String) packageManager.
                        getApplicationLabel(packageManager.getApplicationInfo(packageName,
                                PackageManager.GET_META_DATA));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                Intent intent = new Intent();
                intent.setData(Uri.parse(UPI));
                // Targeting one ComponentName sends the link straight to the tapped app instead of
                // showing a chooser. Request code 1 is the one onActivityResult checks.
                ComponentName cn = new ComponentName(appInfo.activityInfo.applicationInfo.packageName,
                        appInfo.activityInfo.name);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setComponent(cn);
                startActivityForResult(intent, 1);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle extras;
        // Only RESULT_OK for request 1 is parsed. RESULT_CANCELED gets a failure toast, and any
        // other result code is ignored.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (data != null) {
                extras = data.getExtras();
                if (extras != null) {
                    // Scans the extras until the key "response" is found, in any case. The break
                    // at the end of that branch stops after this key, so the remaining extras are
                    // not examined.
                    for (String key : extras.keySet()) {
                        Object value = extras.get(key);
                        if (key.equalsIgnoreCase("response")) {
                            // Matching is by substring on the lowercased value, and success is
                            // tested first. For example, "Status=SUCCESS" gives success and
                            // "Status=FAILURE" gives failed.
                            if (value.toString().toLowerCase().contains("success")) {
                                transStatus = "success";
                            } else if (value.toString().toLowerCase().contains("fail")
                                    || value.toString().toLowerCase().contains("failed")
                                    || value.toString().toLowerCase().contains("failure")) {
                                transStatus = "failed";
                            }

                            try {
                                MudraApplication.setGoogleEvent(this.getClass().getSimpleName() +
                                                "- UPI Payment app",
                                        appName + "",
                                        "UPI Payment app " +appName + " selected and Transaction status " +  transStatus);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                String response = value.toString();
                                // The response is treated as "&"-separated key=value parts. For
                                // example, "txnId=ABC123&Status=SUCCESS" splits into two parts,
                                // and the first yields "ABC123", the text after its last "=".
                                String[] allarray = response.split("\\&");
                                if (allarray != null && allarray.length > 0 && response.toLowerCase().contains("txnid")) {
                                    for (int i = 0; i < allarray.length; i++) {
                                        if (allarray[i].toLowerCase().contains("txnid")) {
                                            try {
                                                // A part such as "txnId=" yields an empty ID and
                                                // shows the failure toast. Every branch breaks, so
                                                // the first part containing "txnid" alone decides
                                                // the outcome.
                                                if (allarray[i].substring(allarray[i].lastIndexOf("=") + 1) != null
                                                        && !allarray[i].substring(allarray[i].lastIndexOf("=") + 1).equalsIgnoreCase("")) {
                                                    Intent transIntent = new Intent(this, TransactionSummaryUPI.class);
                                                    transIntent.putExtra("AMOUNT", amountValue);
                                                    transIntent.putExtra("STATUS_TYPE", transStatus);
                                                    transIntent.putExtra("transId", allarray[i].substring(allarray[i].lastIndexOf("=") + 1));
                                                    transIntent.putExtra("TRANSTYPE", "UPI_INSTANT");
                                                    startActivity(transIntent);
                                                    // Finishing here means back navigation from the
                                                    // summary screen does not return to the app picker.
                                                    PremiumAppActivity.this.finish();
                                                    break;
                                                } else {
                                                    Toast.makeText(this, getString(R.string.payment_failure_message), Toast.LENGTH_SHORT).show();
                                                    break;
                                                }
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                                break;
                                            }
                                        }
                                    }
                                } else {
                                    // Reached when no part mentions txnid at all, whatever status
                                    // was found above.
                                    Toast.makeText(this, getString(R.string.transaction_failed), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            break;
                        }
                    }
                }
            } else {
                Toast.makeText(this, getString(R.string.transaction_failed), Toast.LENGTH_SHORT).show();
            }

        } else if (resultCode == RESULT_CANCELED) {
            Toast.makeText(this, getString(R.string.payment_failure_message), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.premium_app_activity);

        try {
            pref = PreferenceManager.getDefaultSharedPreferences(this);

            mToolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);

            view = mToolbar.getRootView();
            toolbarTitleText = view.findViewById(R.id.title_text);
            backArrowImage = view.findViewById(R.id.back_arrow);
            wallet_click_view = view.findViewById(R.id.wallet_click_view);
            wallet_click_view.setVisibility(View.GONE);

            toolbarTitleText.setText(getString(R.string.choose_upi_for_payment));

            backArrowImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        PremiumAppActivity.this.finish();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // The amount extra is used both in the label and as the am parameter of the link. If
            // the extra is absent, both show the text "null".
            amountValue = getIntent().getStringExtra("amount");
            mFeaturedAppsView     = findViewById(R.id.relPremiumApps);
            mOtherAppsView     = findViewById(R.id.relOtherApps);
            mAmountView        = findViewById(R.id.tvAmount);

            mAmountView.setText(getResources().getString(R.string.rupayy) + amountValue);

            // Both grids use five columns and share one spacing decoration instance.
            mFeaturedAppsView.setLayoutManager(new GridLayoutManager(this, 5));
            mOtherAppsView.setLayoutManager(new GridLayoutManager(this, 5));

            GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(this, R.dimen.item_offset, R.dimen.item_bottom_offset);

            mFeaturedAppsView.addItemDecoration(decoration);
            mFeaturedAppsView.setItemAnimator(new DefaultItemAnimator());

            mOtherAppsView.addItemDecoration(decoration);
            mOtherAppsView.setItemAnimator(new DefaultItemAnimator());

            llPremiumApps = findViewById(R.id.llPremiumApps);
            view1 = findViewById(R.id.view1);
            llOtherApps = findViewById(R.id.llOtherApps);
            view2 = findViewById(R.id.view2);


            String mobileNo = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.MOBILENUMBER_USER, "");

            // Keeps the number at exactly ten characters. A longer one keeps its last ten, so a
            // 12-character "91" plus ten digits becomes those ten digits. A shorter one throws
            // into the catch below, which leaves UPI empty and both grids without adapters.
            if (mobileNo.length() != 10) {
                if (mobileNo.length() > 10) {
                    String lastFiveDigits = mobileNo.substring(mobileNo.length() - 10);
                    mobileNo = lastFiveDigits;
                } else {
                    throw new IllegalArgumentException("word has less than 10 characters!");
                }
            }

            // The payee address joins a fixed prefix, the ten-character number, the stored
            // client_id and a fixed handle suffix. The stored agent ID fills both the tr and tn
            // parameters.
            UPI = "upi://pay?pa=" + "DEMOPAY" + mobileNo + PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", "") +
                    "@yesbankltd" +
                    "&pn=DEMO PAY&mc=7322" +
                    "&tr=Demo Pay Agent " + PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, "") +
                    "&tn=Demo Pay Agent " + PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, "") +
                    "&am=" + amountValue +
                    "&cu=INR&refUrl=https://www.yesbank.in";


            Intent upiPaymentIntent = new Intent();
            upiPaymentIntent.setAction(Intent.ACTION_VIEW);
            upiPaymentIntent.setData(Uri.parse(UPI));
            PackageManager pm = getPackageManager();
            // Flag 0 returns every activity that can view this link, and a single package may
            // appear more than once.
            List<ResolveInfo> appsList = pm.queryIntentActivities(upiPaymentIntent, 0);
            HashMap<String, ResolveInfo> featuredApps = new HashMap<>();
            List<ResolveInfo> otherIntentApps = new ArrayList<>();
            List<ResolveInfo> otherUPIApps = new ArrayList<>();
            if (appsList != null && appsList.size() > 0) {
                   for (ResolveInfo appInfo : appsList) {
                       ApplicationInfo app = appInfo.activityInfo.applicationInfo;
                       // Four package names go into the featured map under single-letter keys,
                       // whose alphabetical order sets their grid order through sortFeaturedList.
                       // Every other app keeps the PackageManager's order in the second list.
                       // Because the keys are fixed per package, a package with several matching
                       // activities keeps only its last one in the featured map.
                       if (app.packageName.equals("com.whatsapp")) {
                           featuredApps.put("D", appInfo);
                       } else if (app.packageName.equals("com.google.android.apps.nbu.paisa.user")) {
                           featuredApps.put("C", appInfo);
                       } else if (app.packageName.equals("net.one97.paytm")) {
                           featuredApps.put("A", appInfo);
                       } else if (app.packageName.equals("com.phonepe.app")) {
                           featuredApps.put("B", appInfo);
                       } else {
                           otherIntentApps.add(appInfo);
                       }
                   }
            } else {
                Toast.makeText(this, getResources().getString(R.string.no_upi_app), Toast.LENGTH_LONG).show();
                // finish() only schedules the close. Execution continues with empty lists, which
                // hides both sections before the screen goes away.
                finish();
            }

            // Receives the featured apps in key order.
            otherUPIApps=sortFeaturedList(featuredApps);
            // Each section's header and divider are hidden when its list is empty, so no blank
            // grid is shown.
            if(otherUPIApps != null && otherUPIApps.size() > 0){
                mFeaturedAppsAdapter = new UPIInstalledAppsAdapter(this,otherUPIApps,this);
                mFeaturedAppsView.setAdapter(mFeaturedAppsAdapter);
            }else{
                view1.setVisibility(View.GONE);
                llPremiumApps.setVisibility(View.GONE);
            }
            if(otherIntentApps.size()>0){
                mOtherAppsAdapter = new UPIInstalledAppsAdapter(this,otherIntentApps,this);
                mOtherAppsView.setAdapter(mOtherAppsAdapter);
            }else{
                view2.setVisibility(View.GONE);
                llOtherApps.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
