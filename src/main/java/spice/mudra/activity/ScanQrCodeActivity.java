package spice.mudra.activity;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The QR scanner the AEPS and Aadhaar Pay forms open (IntentIntegrator.setCaptureActivity) to read
 * the customer's Aadhaar QR code; the scan comes back to the form through IntentIntegrator.
 */
public class ScanQrCodeActivity extends CaptureActivity {
}
