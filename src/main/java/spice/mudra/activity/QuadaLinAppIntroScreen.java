package spice.mudra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.crashlytics.android.Crashlytics;

/**
 * Intro page of a partner service opened from the dashboard: it shows the page at "url" and a
 * button labelled "btnText"; the button opens the service ("moveTo", e.g. "Religare") in the
 * app's web view at the same address.
 */
public class QuadaLinAppIntroScreen extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        String moveTo = getIntent().getStringExtra("moveTo");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        WebView webView = new WebView(this);
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button button = new Button(this);
        button.setText(getIntent().getStringExtra("btnText"));
        root.addView(button);
        setContentView(root);
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
        button.setOnClickListener(v -> {
            try {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", moveTo);
                startActivity(intent);
                finish();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        });
    }
}
