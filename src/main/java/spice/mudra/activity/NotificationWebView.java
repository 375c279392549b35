/*
 * Opens the "url" intent extra in a WebView with JavaScript enabled and uses the "title" extra as
 * the toolbar text. The wallet icon and balance are hidden. A progress bar shows from the start
 * and is hidden when a page finishes loading, and nothing shows it again. A load error opens an
 * alert whose action goes back. Links tapped inside the page load in the same WebView. All setup
 * sits in one try block, so a failure logs to Crashlytics and leaves the rest of the setup undone.
 */
package spice.mudra.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import spice.mudra.utils.AlertManagerKt;

public class NotificationWebView extends AppCompatActivity implements View.OnClickListener {

    private final static String TAG = "Main";
    TextView walletBalance;
    private Toolbar mToolbar;
    View view;
    ImageView walletIcon, backArrowImage;
    TextView toolbarTitleText;
    private WebView webview;

    private ProgressBar progressBar;
    private String url="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        try {
            mToolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            view = mToolbar.getRootView();
            toolbarTitleText = (TextView) view.findViewById(R.id.title_text);
            walletIcon = view.findViewById(R.id.wallet_icon);
            walletBalance = view.findViewById(R.id.walet_balance);
            walletBalance.setVisibility(View.GONE);
            walletIcon.setVisibility(View.GONE);
            backArrowImage = (ImageView) view.findViewById(R.id.back_arrow);
            backArrowImage.setOnClickListener(this);
            try {
                // url starts as an empty string, but getStringExtra sets it to null when the extra
                // is absent.
                url = getIntent().getStringExtra("url");
                toolbarTitleText.setText(getIntent().getStringExtra("title"));
            }catch (Exception e){
                Crashlytics.logException(e);
            }

            webview = (WebView) findViewById(R.id.web_view);
            webview.getSettings().setJavaScriptEnabled(true);
            webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            progressBar = findViewById(R.id.progressBarweb);

            progressBar.setVisibility(View.VISIBLE);
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    try {
                        getProgressBar(NotificationWebView.this).setVisibility(View.GONE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void onReceivedError(WebView view, int errorCode,
                                            String description, String failingUrl) {
                    try {
                        // No alert is shown once the activity is finishing. The callback returns
                        // null to satisfy the Kotlin function type the helper takes.
                        if(!isFinishing())
                        AlertManagerKt.showAlertDialog(NotificationWebView.this, getString(R.string.error),description,
                                () -> {
                                    onBackPressed();
                                    return null;
                        });
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });

            webview.loadUrl(url);
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void onClick(View v) {

        if (v == backArrowImage) {
            try {
                onBackPressed();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Handle presses on the action bar items
        if (menuItem.getItemId() == android.R.id.home) {
            // The home item finishes the activity directly, while the back arrow goes through
            // onBackPressed. The super call still runs afterwards.
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Static accessor through which the anonymous WebViewClient reaches the progress bar.
     */
    public static ProgressBar getProgressBar(NotificationWebView obj)
    {
        return obj.progressBar ;
    }
}
