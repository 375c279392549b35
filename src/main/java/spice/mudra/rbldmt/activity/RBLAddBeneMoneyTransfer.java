package spice.mudra.rbldmt.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

import org.json.JSONObject;

import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

/**
 * Adds a beneficiary for an RBL sender. The entered account is validated with the bank through
 * the RBL bene bank verify call; on success the screen returns result 990, which makes
 * RBLSenderActivity reload its beneficiaries.
 */
public class RBLAddBeneMoneyTransfer extends AppCompatActivity implements VolleyResponse, View.OnClickListener {

    private EditText beneName, accountNo, ifsc;
    private Button addButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        beneName = field(root, "Beneficiary name", InputType.TYPE_CLASS_TEXT);
        accountNo = field(root, "Account number", InputType.TYPE_CLASS_NUMBER);
        ifsc = field(root, "IFSC", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        addButton = new Button(this);
        addButton.setText("Add");
        addButton.setOnClickListener(this);
        root.addView(addButton);
        setContentView(root);
    }

    private EditText field(LinearLayout root, String hint, int inputType) {
        EditText editText = new EditText(this);
        editText.setHint(hint);
        editText.setInputType(inputType);
        root.addView(editText);
        return editText;
    }

    @Override
    public void onClick(View v) {
        if (v == addButton) {
            if (beneName.getText().toString().trim().length() == 0
                    || accountNo.getText().toString().trim().length() == 0
                    || ifsc.getText().toString().trim().length() != 11) {
                Toast.makeText(this, "Enter name, account number and a valid IFSC", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                JSONObject obj = new JSONObject();
                obj.put("rblBcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString("rbl_bc_agent_id", ""));
                obj.put("remitterMobileNo", getIntent().getStringExtra("senderMobile"));
                obj.put("reqMedium", "RBLAPP");
                obj.put("requestFor", "BENE_BANK_VALIDATE");
                obj.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
                obj.put("beneName", beneName.getText().toString().trim());
                obj.put("beneAccountNo", accountNo.getText().toString().trim());
                obj.put("ifsc", ifsc.getText().toString().trim().toUpperCase());
                obj.put("remitterId", getIntent().getStringExtra("senderId"));
                obj.put("remitterstatus", getIntent().getStringExtra("remittanceStatus"));
                obj.put("remaininglimit", getIntent().getStringExtra("monTfLimitLeft"));
                obj.put("consumedLimit", getIntent().getStringExtra("TransactionDone"));
                new AEPSNetworkRequestClass(this, this).makePostRequestJsonRBL(Constants.RBL_DMT_BENE_BANK_VERIFY,
                        true, obj, Constants.RBL_DMT_RESULT_BENE_BANK_VERIFY, "");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public void onResult(String result, String responseCode) {
        if (Constants.RBL_DMT_RESULT_BENE_BANK_VERIFY.equalsIgnoreCase(responseCode)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String status = jsonObject.optString("responseStatus");
                if (status.equalsIgnoreCase("SU") || status.equalsIgnoreCase("S")) {
                    setResult(990);
                    finish();
                } else {
                    Toast.makeText(this, jsonObject.optString("responseDesc"), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }
}
