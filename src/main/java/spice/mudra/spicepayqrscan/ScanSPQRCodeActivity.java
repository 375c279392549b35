/*
 * Barcode capture screen built on the embedded ZXing library, using a custom layout with a close
 * button; initializeContent hands the layout's scanner view to CaptureActivity.
 */
package spice.mudra.spicepayqrscan;

import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

import in.calnoria.R;

public class ScanSPQRCodeActivity extends CaptureActivity {

    @Override
    public CompoundBarcodeView initializeContent() {
        setContentView(R.layout.activity_scan_spayqr);
        // The close button just finishes the activity, ending the scan with no result.
        findViewById(R.id.ivCloseB).setOnClickListener(view -> this.finish());
        return findViewById(R.id.zxing_barcode_scanner);
    }


}
