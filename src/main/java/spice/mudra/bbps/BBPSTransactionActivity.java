package spice.mudra.bbps;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.calnoria.R;

/**
 * One past payment of the passbook ("billHistory", the payment as JSON), shown as its receipt.
 */
public class BBPSTransactionActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Read by the printer services, which print only for a screen that set it to 1; this screen
     * prints nothing and leaves it at 0.
     */
    public static int iOption = 0;

    private ImageView backArrowImage;
    private View btnDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbps_bill_payment_activity);

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        View view = mToolbar.getRootView();
        ((TextView) view.findViewById(R.id.title_text)).setText(getString(R.string.bill_payment));
        try {
            view.findViewById(R.id.wallet_view).setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        backArrowImage = view.findViewById(R.id.back_arrow);
        backArrowImage.setOnClickListener(this);
        btnDone = findViewById(R.id.pay_done);
        btnDone.setOnClickListener(this);

        try {
            BillHistoryList bill = new Gson().fromJson(getIntent().getStringExtra("billHistory"), BillHistoryList.class);
            findViewById(R.id.scrollView).setVisibility(View.VISIBLE);
            ImageView paymentIv = findViewById(R.id.paymentIv);
            if (bill.getTxnStatus() != null && bill.getTxnStatus().equalsIgnoreCase("success")) {
                paymentIv.setImageResource(R.drawable.successful);
            } else {
                paymentIv.setImageResource(R.drawable.unknown_trans);
            }
            try {
                DisplayImageOptions options = new DisplayImageOptions.Builder()
                        .showImageForEmptyUri(R.drawable.no_operator_bg)
                        .showImageOnFail(R.drawable.no_operator_bg)
                        .cacheInMemory(true)
                        .bitmapConfig(Bitmap.Config.RGB_565).build();
                ImageLoader.getInstance().displayImage(bill.getBillerIcon(), (ImageView) findViewById(R.id.operator_item), options);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            ((TextView) findViewById(R.id.txt_response_reason)).setText(bill.getResponseReason());
            ((TextView) findViewById(R.id.txt_biller_name)).setText(bill.getBillerName());
            ((TextView) findViewById(R.id.txt_biller_id)).setText(bill.getBillerId());
            ((TextView) findViewById(R.id.txt_amount)).setText(getString(R.string.rupayy) + " " + bill.getAmount());
            ((TextView) findViewById(R.id.txt_trans_ref_id)).setText(bill.getTxnRefId());
            ((TextView) findViewById(R.id.txt_approval_no)).setText(bill.getApprovalRefNo());
            ((TextView) findViewById(R.id.txt_customer_name)).setText(bill.getCustomerName());
            try {
                ((TextView) findViewById(R.id.txt_counser_id)).setText(bill.getDynamicData().get(0).getParamValue());
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            ((TextView) findViewById(R.id.txt_cst_mbl_no)).setText(bill.getCustomerMobile());
            ((TextView) findViewById(R.id.txt_pyt_mode)).setText(bill.getPaymentMode());
            ((TextView) findViewById(R.id.txt_trans_date)).setText(bill.getPaymentDate());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backArrowImage || v == btnDone) {
            finish();
        }
    }
}
