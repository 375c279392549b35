package spice.mudra.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;
import in.calnoria.databinding.ActivityUmangIntroWebviewBinding;

/**
 * Shows the UMANG intro page (the "url" extra) with a bottom button titled by "buttonTitle"; the
 * button returns RESULT_OK with the "step" extra it was opened with.
 */
public class UmangIntroWebViewActivity extends AppCompatActivity {

    private ActivityUmangIntroWebviewBinding binding;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_umang_intro_webview);
        try {
            String buttonTitle = getIntent().getStringExtra("buttonTitle");
            if (!TextUtils.isEmpty(buttonTitle)) {
                binding.textViewProceed.setText(buttonTitle);
            }
            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    binding.progressBarweb.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    binding.progressBarweb.setVisibility(View.GONE);
                }
            });
            String url = getIntent().getStringExtra("url");
            if (!TextUtils.isEmpty(url)) {
                binding.webView.loadUrl(url);
            } else {
                binding.progressBarweb.setVisibility(View.GONE);
            }
            binding.textViewProceed.setOnClickListener(v -> {
                Intent result = new Intent();
                result.putExtra("step", getIntent().getIntExtra("step", 0));
                setResult(RESULT_OK, result);
                finish();
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
