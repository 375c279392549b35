package spice.mudra.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import in.calnoria.R;
import in.calnoria.databinding.DorvafenSuccessUpdateBinding;

/**
 * Tells the agent that the Dorvafen reader was brought up to date (the texts come from
 * DorvafenDeviceUpdateActivity as "message" and "successMsg"). Proceed returns RESULT_OK, on
 * which the transaction screen starts the transaction again; the cross only closes it.
 */
public class DorvafenSuccessUpdate extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DorvafenSuccessUpdateBinding binding = DataBindingUtil.setContentView(this, R.layout.dorvafen_success_update);
        String message = getIntent().getStringExtra("message");
        String successMsg = getIntent().getStringExtra("successMsg");
        if (message != null) {
            binding.message.setText(message);
        }
        if (successMsg != null) {
            binding.successMsg.setText(successMsg);
        }
        binding.btProceed.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
        binding.ivCross.setOnClickListener(v -> finish());
    }
}
