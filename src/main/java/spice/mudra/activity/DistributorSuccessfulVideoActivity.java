package spice.mudra.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import in.calnoria.R;

/**
 * The success screen after a customer's eKYC (RKBSenderEkycActivity): shows "message" and, when
 * given, "videoUploadedMsg", with a button that closes it. "from" (true) says it was opened from
 * the eKYC flow. No layout of this name exists, so the screen is built here.
 */
public class DistributorSuccessfulVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        ImageView tick = new ImageView(this);
        tick.setImageResource(R.drawable.motion_tick);
        root.addView(tick);

        String uploaded = getIntent().getStringExtra("videoUploadedMsg");
        if (uploaded != null && !uploaded.isEmpty()) {
            TextView title = new TextView(this);
            title.setText(uploaded);
            title.setGravity(Gravity.CENTER);
            root.addView(title);
        }
        TextView message = new TextView(this);
        String text = getIntent().getStringExtra("message");
        message.setText(text == null ? "" : text);
        message.setGravity(Gravity.CENTER);
        root.addView(message);

        Button done = new Button(this);
        done.setText(R.string.ok);
        done.setOnClickListener(v -> finish());
        root.addView(done);
        setContentView(root);
    }
}
