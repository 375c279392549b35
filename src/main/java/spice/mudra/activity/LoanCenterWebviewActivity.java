package spice.mudra.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Loan-center web page opened from the dashboard: the "url" extra under the "title" extra; "serviceSelected" names the loan service the page is for and goes along as a header.
 */
public class LoanCenterWebviewActivity extends AppCompatActivity {

    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        try {
            String title = getIntent().getStringExtra("title");
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            String url = getIntent().getStringExtra("url");
            Map<String, String> headers = new HashMap<>();
            String serviceSelected = getIntent().getStringExtra("serviceSelected");
            if (serviceSelected != null) {
                headers.put("serviceSelected", serviceSelected);
            }
            if (!TextUtils.isEmpty(url)) {
                webView.loadUrl(url, headers);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the pages first, then leaves the screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
