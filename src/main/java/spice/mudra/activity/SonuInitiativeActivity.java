package spice.mudra.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The Adda contact page opened from the contact button of the Adda screen. It shows what the Adda
 * init response stored under the ADDA_AVTART_SONU_* keys: image, heading, sub-heading, message,
 * initiative text and HTML, help section and send text.
 */
public class SonuInitiativeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        try {
            String image = PreferenceManager.getDefaultSharedPreferences(this).getString("ADDA_AVTART_SONU_IMAGE", "");
            if (image.length() > 0) {
                ImageView imageView = new ImageView(this);
                content.addView(imageView);
                ImageLoader.getInstance().displayImage(image, imageView);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        String[] keys = {"ADDA_AVTART_SONU_HEADING", "ADDA_AVTART_SONU_SUB_HEADING", "ADDA_AVTART_SONU_MESSAGE",
                "ADDA_AVTART_SONU_INIT_TEXT", "ADDA_AVTART_SONU_INIT_HTML", "ADDA_AVTART_SONU_HELP_SEC", "ADDA_AVTART_SONU_SEND_TEXT"};
        for (String key : keys) {
            String value = PreferenceManager.getDefaultSharedPreferences(this).getString(key, "");
            if (value.length() > 0) {
                TextView textView = new TextView(this);
                textView.setText(Html.fromHtml(value));
                textView.setPadding(0, pad / 2, 0, pad / 2);
                content.addView(textView);
            }
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(content);
        setContentView(scrollView);
    }
}
