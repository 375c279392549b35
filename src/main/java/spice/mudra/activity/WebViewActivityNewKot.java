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
 * Web page opened from a dashboard tile: the "URL" extra under the "name" extra, in the "language" the extra names (sent as the Accept-Language header).
 */
public class WebViewActivityNewKot extends AppCompatActivity {

    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        try {
            String title = getIntent().getStringExtra("name");
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            String url = getIntent().getStringExtra("URL");
            Map<String, String> headers = new HashMap<>();
            String language = getIntent().getStringExtra("language");
            if (!TextUtils.isEmpty(language)) {
                headers.put("Accept-Language", language);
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
