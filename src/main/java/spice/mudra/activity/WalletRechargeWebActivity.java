/*
 * Runs a wallet recharge inside a WebView and turns the page's outcome into app navigation.
 * onCreate builds the WebView in code, places it in linearLayoutWebView and, if the network is up,
 * loads the url passed in the intent. The page reports its result by setting a JSON document
 * title: status ok opens RechargeTransactionSummary with the transaction details and closes this
 * screen, while fail shows the message and closes on dismiss. MyBrowser shows the progress bar
 * while pages load and hides it when they finish or fail.
 */
package spice.mudra.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;

/**
 * Listens for clicks only on the toolbar back arrow.
 */
public class WalletRechargeWebActivity extends AppCompatActivity implements View.OnClickListener {

    private Toolbar mToolbar;

    private WebView webView;

    View view;
    TextView toolbarTitleText;
    ImageView backArrowImage;

    SharedPreferences pref;

    ProgressBar progressBar;

    TextView walletBalance;
    ImageView walletIcon;
    private LinearLayout linearLayoutWebView;

    /**
     * Static accessor that the inner MyBrowser uses to reach the WebView of the given activity.
     */
    public static WebView getWebView(WalletRechargeWebActivity walletRechargeWebActivity) {
        return walletRechargeWebActivity.webView;
    }

    @Override
    public void onClick(View view) {
        if (view == backArrowImage) {
            try {
                onBackPressed();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_recharge_web_activity_view);

        try {

            mToolbar = findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            view = mToolbar.getRootView();

            toolbarTitleText = view.findViewById(R.id.title_text);

            backArrowImage = view.findViewById(R.id.back_arrow);
            backArrowImage.setOnClickListener(this);

            pref = PreferenceManager.getDefaultSharedPreferences(this);

            progressBar = findViewById(R.id.progressBarwebRech);

            walletIcon = view.findViewById(R.id.wallet_icon);

            linearLayoutWebView = findViewById(R.id.linearLayoutWebView);

            walletBalance = view.findViewById(R.id.walet_balance);
            walletBalance.setVisibility(View.GONE);
            walletIcon.setVisibility(View.GONE);

            toolbarTitleText.setText(R.string.wallet_recharge);

            // Created here rather than taken from the layout, and sized to fill its container.
            this.webView = new WebView(this);
            this.webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            linearLayoutWebView.addView(this.webView);

            webView.setWebViewClient(new MyBrowser());
            webView.getSettings().setLoadsImagesAutomatically(true);
            // JavaScript and DOM storage are switched on for the loaded recharge page.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            // The software layer type makes the WebView render without hardware acceleration.
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            // Without a network nothing is loaded, and the alert from showAlertDialogFinish is
            // shown instead.
            if (CommonUtility.isNetworkAvailable(WalletRechargeWebActivity.this)) {

                // The page address comes from the url extra of the starting intent.
                webView.loadUrl(getIntent().getStringExtra("url"));

                webView.setWebChromeClient(new WebChromeClient() {

                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        // the page reports the recharge result as JSON in its title
                        try{

                            // Titles that aren't JSON throw here and are swallowed by the catch,
                            // so ordinary page titles do nothing. optString turns missing fields
                            // into empty strings, and a missing payload leaves the transaction id
                            // and amount empty.
                            JSONObject object =new JSONObject(title);
                            String status =  object.optString("status");
                            String message =  object.optString("message");

                            JSONObject payload =object.optJSONObject("payload");
                            String transactionId= payload != null ? payload.optString("transactionId") : "";
                            String amount= payload != null ? payload.optString("amount") : "";
                            // Status is compared ignoring case; any value other than ok or fail
                            // leaves the page open.
                            if (status.equalsIgnoreCase("ok")) {
                                Intent intent = new Intent(WalletRechargeWebActivity.this, RechargeTransactionSummary.class);
                                intent.putExtra("responseDesc", message);
                                intent.putExtra("result", status);
                                intent.putExtra("productType", "wallet");
                                intent.putExtra("transId", transactionId);
                                intent.putExtra("amount", amount);
                                // The agent id from preferences is passed on as the customer id.
                                intent.putExtra("customerId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
                                intent.putExtra("operator", "Wallet Recharge");
                                startActivity(intent);
                                // Finished so that going back from the summary does not return to
                                // the payment page.
                                finish();
                            } else if (status.equalsIgnoreCase("fail")) {
                                // The callback closes this screen once the alert's action runs.
                                AlertManagerKt.showAlertDialog(WalletRechargeWebActivity.this, "", message, new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        finish();
                                        return null;
                                    }
                                });

                            }
                        }catch (Exception e){
                            // titles that are not a result are ignored
                        }


                    }

                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {

                    }
                });

                // Back steps through the WebView's own history while there is any; on the first
                // page the key is not consumed and the activity handles it.
                webView.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            WebView webView = (WebView) v;

                            switch (keyCode) {
                                case KeyEvent.KEYCODE_BACK:
                                    if (webView.canGoBack()) {
                                        webView.goBack();
                                        return true;
                                    }
                                    break;
                            }
                        }

                        return false;
                    }
                });
            } else {
                AlertManagerKt.showAlertDialogFinish(WalletRechargeWebActivity.this, getResources().getString(R.string.no_internet_title), getResources().getString(R.string.no_internet_message));
            }


        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Drives the progress bar from page load events; returning false from shouldOverrideUrlLoading
     * lets the WebView load each link itself.
     */
    public class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            progressBar.setVisibility(View.VISIBLE);
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                progressBar.setVisibility(View.GONE);
                // Makes sure the WebView is shown once a page has loaded.
                getWebView(WalletRechargeWebActivity.this).setVisibility(View.VISIBLE);

            } catch (Exception e) {
                String message = e.getMessage();
                if (message != null) {
                    e.getMessage();
                }
            }


        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Hides the bar on a load error so it doesn't stay visible after a failed load.
            progressBar.setVisibility(View.GONE);
        }
    }
}
