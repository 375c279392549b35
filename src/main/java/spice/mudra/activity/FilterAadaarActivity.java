package spice.mudra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import in.calnoria.R;

/**
 * The AEPS history's filter by the customer's Aadhaar number (AEPSNewHistoryFragment starts it
 * with request code 100). A 12-digit number goes back under result code 100 in the extra "data".
 */
public class FilterAadaarActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edittext_filter_dialog);
        ((TextView) findViewById(R.id.tvFilterHeading)).setText(R.string.aadhar_number);
        EditText aadhaar = findViewById(R.id.edCustomField);
        findViewById(R.id.cancel).setOnClickListener(v -> finish());
        findViewById(R.id.btnApply).setOnClickListener(v -> {
            String number = aadhaar.getText().toString().trim();
            if (!number.matches("\\d{12}")) {
                Toast.makeText(this, R.string.valid_customer_aadhaar_num, Toast.LENGTH_SHORT).show();
                return;
            }
            setResult(100, new Intent().putExtra("data", number));
            finish();
        });
    }
}
