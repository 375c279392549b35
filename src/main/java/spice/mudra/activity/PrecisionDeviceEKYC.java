package spice.mudra.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import in.calnoria.R;
import spice.mudra.morphoaadhaar.AadhaarValidateMorpho;

/**
 * Fingerprint eKYC with a Precision device, opened from AadhaarSelectDevice with "stid", "ot" and
 * "uid". The capture and verification run in AadhaarValidateMorpho against the Precision RD service.
 */
public class PrecisionDeviceEKYC extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.frame);
        setContentView(container);
        setTitle(R.string.precision_title);
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            bundle.putString("ot", getIntent().getStringExtra("ot"));
            bundle.putString("stid", getIntent().getStringExtra("stid"));
            bundle.putString("uid", getIntent().getStringExtra("uid"));
            bundle.putString("rdPackage", "com.precision.pb510.rdservice");
            bundle.putString("device", "PRECISION");
            AadhaarValidateMorpho fragment = new AadhaarValidateMorpho();
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commit();
        }
    }
}
