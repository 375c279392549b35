package spice.mudra.happyLoans;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * EMI details of a loan: one row per entry of the "payments" list of the response that
 * ExistingLoans hands on under "responce", each showing the entry's fields.
 */
public class EMIdeatilsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        setContentView(listView);
        ArrayList<String> rows = new ArrayList<>();
        try {
            JSONArray payments = new JSONObject(getIntent().getStringExtra("responce")).getJSONArray("payments");
            for (int i = 0; i < payments.length(); i++) {
                JSONObject payment = payments.getJSONObject(i);
                StringBuilder row = new StringBuilder();
                for (Iterator<String> keys = payment.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    if (row.length() > 0) {
                        row.append('\n');
                    }
                    row.append(key).append(": ").append(payment.optString(key));
                }
                rows.add(row.toString());
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
