package spice.mudra.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import in.calnoria.R;
import spice.mudra.morphoaadhaar.AadhaarValidateMorpho;

/**
 * Fingerprint eKYC with a Secugen device, opened from AadhaarSelectDevice with "stid", "ot" and
 * "uid". The capture and verification run in AadhaarValidateMorpho against the Secugen RD service.
 */
public class SecugenDeviceEKYC extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.frame);
        setContentView(container);
        setTitle(R.string.secugen_title);
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            bundle.putString("ot", getIntent().getStringExtra("ot"));
            bundle.putString("stid", getIntent().getStringExtra("stid"));
            bundle.putString("uid", getIntent().getStringExtra("uid"));
            bundle.putString("rdPackage", "com.secugen.rdservice");
            bundle.putString("device", "SECUGEN");
            AadhaarValidateMorpho fragment = new AadhaarValidateMorpho();
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commit();
        }
    }
}
