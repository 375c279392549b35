package spice.mudra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lets the agent enter another delivery address for a flash sale order. "Save" returns it to
 * FlashOrderConfirmationActivity as add1, add2, city, state and pincode; Back returns nothing and
 * the order keeps its address.
 */
public class FlashSaleChangeAddress extends AppCompatActivity {

    private EditText edAdd1, edAdd2, edCity, edState, edPincode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setPadding(padding, padding, padding, padding);

        edAdd1 = field(form, "Address line 1", InputType.TYPE_CLASS_TEXT);
        edAdd2 = field(form, "Address line 2", InputType.TYPE_CLASS_TEXT);
        edCity = field(form, "City", InputType.TYPE_CLASS_TEXT);
        edState = field(form, "State", InputType.TYPE_CLASS_TEXT);
        edPincode = field(form, "Pincode", InputType.TYPE_CLASS_NUMBER);

        Button save = new Button(this);
        save.setText("Save");
        save.setOnClickListener(v -> save());
        form.addView(save);

        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(form);
        setContentView(scrollView);
    }

    private EditText field(LinearLayout form, String hint, int inputType) {
        EditText editText = new EditText(this);
        editText.setHint(hint);
        editText.setInputType(inputType);
        form.addView(editText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return editText;
    }

    private void save() {
        String add1 = edAdd1.getText().toString().trim();
        String pincode = edPincode.getText().toString().trim();
        if (TextUtils.isEmpty(add1) || TextUtils.isEmpty(edCity.getText().toString().trim())
                || TextUtils.isEmpty(edState.getText().toString().trim())) {
            Toast.makeText(this, "Please fill in the address, city and state", Toast.LENGTH_LONG).show();
            return;
        }
        if (pincode.length() != 6) {
            Toast.makeText(this, "Please enter a 6 digit pincode", Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("add1", add1);
        intent.putExtra("add2", edAdd2.getText().toString().trim());
        intent.putExtra("city", edCity.getText().toString().trim());
        intent.putExtra("state", edState.getText().toString().trim());
        intent.putExtra("pincode", pincode);
        setResult(RESULT_OK, intent);
        finish();
    }
}
