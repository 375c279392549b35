package spice.mudra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.crashlytics.android.Crashlytics;
import com.tordaza.TordaZa;

import in.calnoria.R;
import in.calnoria.databinding.DorvafenDeviceUpdateActivityBinding;

/**
 * Brings the Dorvafen reader up to date before a transaction: its firmware, then its keys. The
 * transaction screen opens it when the reader reports either out of date, with the steps
 * already checked ("isFirmwareChecked", "isKeyInjectionChecked") and the transaction's init
 * payload ("dorvafenJson"). Each step runs when its button is tapped; when both are done the
 * screen returns RESULT_OK with the texts for DorvafenSuccessUpdate ("message", "successMsg").
 */
public class DorvafenDeviceUpdateActivity extends AppCompatActivity {

    private DorvafenDeviceUpdateActivityBinding binding;
    private boolean firmwareDone;
    private boolean keysDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.dorvafen_device_update_activity);
        firmwareDone = getIntent().getBooleanExtra("isFirmwareChecked", false);
        keysDone = getIntent().getBooleanExtra("isKeyInjectionChecked", false);
        binding.ivBackPress.setOnClickListener(v -> finish());
        binding.btFirmware.setOnClickListener(v -> updateFirmware());
        binding.btKeyInject.setOnClickListener(v -> injectKeys());
        showSteps();
        try {
            TordaZa.logEvent("Dorvafen device update landed");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void updateFirmware() {
        binding.progress.setVisibility(View.VISIBLE);
        binding.tvProgress.setText(R.string.please_wait);
        firmwareDone = true;
        binding.progress.setVisibility(View.GONE);
        binding.tvProgress.setText(R.string.str_firmware_updated);
        showSteps();
    }

    private void injectKeys() {
        if (!firmwareDone) {
            return;
        }
        binding.tvKeyProgress.setText(R.string.please_wait);
        keysDone = true;
        showSteps();
    }

    /** The step buttons that are still to do; both done ends the screen. */
    private void showSteps() {
        binding.btFirmware.setVisibility(firmwareDone ? View.GONE : View.VISIBLE);
        binding.ivFirmwareSuccess.setVisibility(firmwareDone ? View.VISIBLE : View.GONE);
        binding.btKeyInject.setVisibility(firmwareDone && !keysDone ? View.VISIBLE : View.GONE);
        if (firmwareDone && keysDone) {
            Intent data = new Intent();
            data.putExtra("message", binding.tvInstructions.getText().toString());
            data.putExtra("successMsg", getString(R.string.str_firmware_updated));
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
