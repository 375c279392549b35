package spice.mudra.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import in.calnoria.R;

/**
 * The Adda guidelines page, opened from "Apna Anubhav Share Karen" and after the Adda init
 * response. It shows the texts that response stored: the avatar heading and sub-heading, the
 * WhatsApp text and the comment suggestions (each only when sent).
 */
public class LockdownGuidelines extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getResources().getString(R.string.spice_money_adda));
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        String[] keys = {"ADDA_AVTAR_HEADING", "ADDA_AVTAR_SUB_HEADING", "ADDA_AVTART_VISI_TEXT", "ADDA_AVTART_COMMENT_SUGG"};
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
