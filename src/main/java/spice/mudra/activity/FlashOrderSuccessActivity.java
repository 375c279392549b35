package spice.mudra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import org.json.JSONObject;

import spice.mudra.model.FlashProductDtl;

/**
 * Shown after a flash sale order is placed: the order reply's message ("result") and the product
 * ordered ("confirmationResult", a FlashProductDtl as JSON). "Done" goes back to the dashboard.
 */
public class FlashOrderSuccessActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        TextView message = new TextView(this);
        TextView product = new TextView(this);
        try {
            JSONObject reply = new JSONObject(getIntent().getStringExtra("result"));
            String desc = reply.optString("responseDesc", reply.optString("responseDescription"));
            message.setText(desc.isEmpty() ? "Your order has been placed." : desc);
        } catch (Exception e) {
            Crashlytics.logException(e);
            message.setText("Your order has been placed.");
        }
        try {
            FlashProductDtl productDtl = new Gson().fromJson(getIntent().getStringExtra("confirmationResult"), FlashProductDtl.class);
            if (productDtl != null && productDtl.getProductName() != null) {
                product.setText(productDtl.getProductName());
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        layout.addView(message);
        layout.addView(product);

        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(v -> onBackPressed());
        layout.addView(done);
        setContentView(layout);
    }

    @Override
    public void onBackPressed() {
        try {
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        finish();
    }
}
