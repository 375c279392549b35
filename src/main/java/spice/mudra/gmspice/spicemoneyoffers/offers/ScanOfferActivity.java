/*
 * A QR-code scanning screen built on the barcode library's CaptureActivity. initializeContent
 * inflates the layout, fills the two title texts from a JSON "response" extra, and wires three
 * buttons that either switch between an intro panel and a scanner panel or close the screen.
 * isQrcodeVisible records which panel is showing, and onBackPressed reads it so that back first
 * returns from the scanner to the intro and only then leaves.
 */
package spice.mudra.gmspice.spicemoneyoffers.offers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

import in.calnoria.R;

public class ScanOfferActivity extends CaptureActivity {

    private ImageView back_arrow;
    private ImageView back_arrow_finish;

    private TextView txtTitle;
    private TextView txtTitleDetails;
    private RelativeLayout rlIntro,rlScanner;
    private GoodMorningDashboardInitModel goodMorningInitData;
    private LinearLayout btnSelect;
    /**
     * True only while the scanner panel is showing, after btnSelect is tapped; onBackPressed and
     * back_arrow reset it.
     */
    private Boolean isQrcodeVisible = false;

    /**
     * Called by CaptureActivity to supply its barcode view. It always returns the
     * zxing_barcode_scanner view, even when the JSON parse below throws.
     */
    @Override
    public CompoundBarcodeView initializeContent() {
        setContentView(R.layout.scan_offer_activity);
        back_arrow = findViewById(R.id.back_arrow);
        txtTitleDetails = findViewById(R.id.txtTitleDetails);
        txtTitle = findViewById(R.id.txtTitle);
        back_arrow_finish = findViewById(R.id.back_arrow_finish);
        btnSelect = findViewById(R.id.btn_scan_qr_code);
        rlIntro = findViewById(R.id.rlIntro);
        rlScanner = findViewById(R.id.rlScanner);
        try {
            // A missing extra gives a null string, for which Gson returns null, so the check below
            // skips the titles. Malformed JSON throws and is logged to Crashlytics in the catch.
            goodMorningInitData = new Gson().fromJson(getIntent().getStringExtra("response"), GoodMorningDashboardInitModel.class);
            if (goodMorningInitData != null && goodMorningInitData.getData() != null) {
                txtTitle.setText(goodMorningInitData.getData().getQrCertDesc());
                txtTitleDetails.setText(goodMorningInitData.getData().getQrCertTitleDesc());
            }
            back_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rlIntro.setVisibility(View.VISIBLE);
                    // The scanner is set to INVISIBLE here but to VISIBLE by btnSelect, and the
                    // intro goes GONE there, so the two panels swap places.
                    rlScanner.setVisibility(View.INVISIBLE);
                    isQrcodeVisible = false;
                }
            });

            back_arrow_finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            btnSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rlIntro.setVisibility(View.GONE);
                    rlScanner.setVisibility(View.VISIBLE);
                    isQrcodeVisible = true;
                }
            });


        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return findViewById(R.id.zxing_barcode_scanner);
    }

    @Override
    public void onBackPressed() {
        // The first back press from the scanner restores the intro panel, as back_arrow does; the
        // next press, or a press from the intro, leaves the activity.
        if(isQrcodeVisible){
            isQrcodeVisible = false;
            rlIntro.setVisibility(View.VISIBLE);
            rlScanner.setVisibility(View.INVISIBLE);
        } else {
            super.onBackPressed();
        }
    }
}
