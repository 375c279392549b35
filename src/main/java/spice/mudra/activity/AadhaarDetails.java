package spice.mudra.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

/**
 * Shows the details read from an uploaded Aadhaar XML, as UploadAadhaarXML and
 * LoanUploadAadhaarXML pass them: requestId, pic (the Base64 photo), name, dob, address and uid.
 */
public class AadhaarDetails extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        try {
            byte[] photo = Base64.decode(getIntent().getStringExtra("pic"), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(photo, 0, photo.length);
            if (bitmap != null) {
                ImageView imageView = new ImageView(this);
                imageView.setImageBitmap(bitmap);
                root.addView(imageView);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        addRow(root, "Name", getIntent().getStringExtra("name"));
        addRow(root, "Date of birth", getIntent().getStringExtra("dob"));
        addRow(root, "Address", getIntent().getStringExtra("address"));
        addRow(root, "Aadhaar", getIntent().getStringExtra("uid"));
        addRow(root, "Request id", getIntent().getStringExtra("requestId"));
        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(done);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(root);
        setContentView(scrollView);
    }

    private void addRow(LinearLayout root, String label, String value) {
        TextView textView = new TextView(this);
        textView.setText(label + ": " + (value == null ? "" : value));
        root.addView(textView);
    }
}
