package spice.mudra.bbps;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import in.calnoria.R;
import spice.mudra.activity.DashboardActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.VolleyResponse;

/**
 * Completes a BBPS bill payment and shows its receipt. The bill screen hands over the bill
 * reference ("billRefId", "rudf1") of the accepted quick-pay request; this screen executes the
 * payment with it and, while the biller has not confirmed it yet, asks again after the delays of
 * the "bbps_ack_attempt" setting (20 s each by default), up to three times. The receipt can be
 * shared as a PDF invoice.
 */
public class BBPSBillPaymentActivity extends AppCompatActivity implements VolleyResponse, View.OnClickListener {

    /**
     * Read by the printer services, which print only for a screen that set it to 1; this screen
     * shares its receipt as a PDF and leaves it at 0.
     */
    public static int iOption = 0;

    private String billRefId = "";
    private String rudf1 = "";
    private String paymentMode = "";
    private String billerName = "";
    private String billerId = "";
    private String billerImage = "";

    private PaymentPayload paymentPayload;
    private String[] splittBBPS;
    private int numberOfTimes;
    private Timer timer;
    private ProgressBarHandler materialDialog;
    private Dialog mOverlayDialog;

    private ScrollView scrollView;
    private ImageView paymentIv;
    private ImageView operatorItem;
    private TextView txtResponse;
    private TextView txtBillerName;
    private TextView txtBillerId;
    private TextView txtAmount;
    private TextView txtTransRefId;
    private TextView txtApprovalNo;
    private TextView txtCustomerName;
    private TextView txtConsumerId;
    private TextView txtCustomerMobile;
    private TextView txtPaymentMode;
    private TextView txtTransDate;
    private Button btnShareInvoice;
    private Button btnDone;
    private ImageView backArrowImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbps_bill_payment_activity);

        try {
            billRefId = getIntent().getStringExtra("billRefId");
            rudf1 = getIntent().getStringExtra("rudf1");
            paymentMode = getIntent().getStringExtra("paymentMode");
            billerName = getIntent().getStringExtra("billerName");
            billerId = getIntent().getStringExtra("billerID");
            billerImage = getIntent().getStringExtra("billerImage");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            MudraApplication.setScreenName(this, BBPSBillPaymentActivity.class.getSimpleName(), BBPSBillPaymentActivity.class.getSimpleName());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        View view = mToolbar.getRootView();
        TextView toolbarTitleText = view.findViewById(R.id.title_text);
        toolbarTitleText.setText(getString(R.string.bill_payment));
        try {
            view.findViewById(R.id.wallet_view).setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        backArrowImage = view.findViewById(R.id.back_arrow);
        backArrowImage.setOnClickListener(this);

        scrollView = findViewById(R.id.scrollView);
        paymentIv = findViewById(R.id.paymentIv);
        operatorItem = findViewById(R.id.operator_item);
        txtResponse = findViewById(R.id.txt_response_reason);
        txtBillerName = findViewById(R.id.txt_biller_name);
        txtBillerId = findViewById(R.id.txt_biller_id);
        txtAmount = findViewById(R.id.txt_amount);
        txtTransRefId = findViewById(R.id.txt_trans_ref_id);
        txtApprovalNo = findViewById(R.id.txt_approval_no);
        txtCustomerName = findViewById(R.id.txt_customer_name);
        txtConsumerId = findViewById(R.id.txt_counser_id);
        txtCustomerMobile = findViewById(R.id.txt_cst_mbl_no);
        txtPaymentMode = findViewById(R.id.txt_pyt_mode);
        txtTransDate = findViewById(R.id.txt_trans_date);
        btnShareInvoice = findViewById(R.id.btn_share_invoice);
        btnDone = findViewById(R.id.pay_done);
        btnShareInvoice.setOnClickListener(this);
        btnDone.setOnClickListener(this);

        // "bbps_ack_attempt" holds the waits between attempts as "a|b|c" seconds.
        String scheduleApi = PreferenceManager.getDefaultSharedPreferences(this).getString("bbps_ack_attempt", "");
        if (scheduleApi != null && scheduleApi.contains("|")) {
            splittBBPS = scheduleApi.split("\\|");
        } else {
            splittBBPS = new String[]{"20", "20", "20"};
        }

        displayDialog();
        executeBillPayApi();
    }

    private void executeBillPayApi() {
        try {
            HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(this);
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("billRefId", billRefId);
            params.put("fetchBillRefId", rudf1);
            params.put("paymentMode", paymentMode);
            params.put("ccfTransFlag", PreferenceManager.getDefaultSharedPreferences(this).getString("ccf_flag", "N"));
            params.put("requestType", "BILL_PAY_REQUEST");
            try {
                KotlinCommonUtilityKt.userExApiRequest(Constants.QUICKI_PAY_NEW_URL_RESPONSE, "BBPSBillPaymentActivity", "BILL_PAY_REQUEST", "POST", params.toString(), "EXECUTE_BILL_PAY_API");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            new AEPSNetworkRequestClass(this, this).makePostRequestObjetMap(Constants.QUICKI_PAY_NEW_URL_RESPONSE, false, params, Constants.RESULT_PAY_BILL_REQUEST_API, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Asks again after the wait configured for this attempt.
     */
    private void retryLater() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        executeBillPayApi();
                    }
                });
            }
        }, Integer.parseInt(splittBBPS[numberOfTimes]) * 1000L);
    }

    private void displayDialog() {
        try {
            materialDialog = new ProgressBarHandler(this);
            mOverlayDialog = new Dialog(this, android.R.style.Theme_Panel);
            mOverlayDialog.setCancelable(false);
            mOverlayDialog.show();
            materialDialog.show();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void hideDialog() {
        try {
            if (timer != null) {
                timer.cancel();
            }
            materialDialog.hide();
            mOverlayDialog.dismiss();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResult(String result, String responseCode) {
        if (!responseCode.equalsIgnoreCase(Constants.RESULT_PAY_BILL_REQUEST_API)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            String responseStatus = jsonObject.optString("responseStatus");
            String responseDesc = jsonObject.optString("responseDesc");
            String responseCode1 = jsonObject.optString("responseCode");
            try {
                KotlinCommonUtilityKt.userExApiResponse(result, responseCode1, responseDesc, responseStatus, "EXECUTE_BILL_PAY_API");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            if (responseStatus.equalsIgnoreCase("SU") || responseStatus.equalsIgnoreCase("S")) {
                hideDialog();
                paymentPayload = new Gson().fromJson(jsonObject.optString("payload"), PaymentPayload.class);
                showReceipt(responseDesc);
            } else if (responseCode1.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                hideDialog();
                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
            } else if (responseCode1.equalsIgnoreCase("301") || numberOfTimes >= splittBBPS.length) {
                // A "301" reply is final; other failures are asked again until the attempts run out.
                hideDialog();
                AlertManagerKt.showAlertDialog(this, "", responseDesc, this::openDashboardAndFinish);
            } else {
                retryLater();
                numberOfTimes++;
            }
        } catch (Exception e) {
            hideDialog();
            Crashlytics.logException(e);
            AlertManagerKt.showAlertDialog(this, "", getString(R.string.something_wrong), this::openDashboardAndFinish);
        }
    }

    private void showReceipt(String responseDesc) {
        try {
            scrollView.setVisibility(View.VISIBLE);
            String status = paymentPayload.getPaymentStatus();
            if (status != null && status.equalsIgnoreCase("SUCCESS")) {
                paymentIv.setImageResource(R.drawable.successful);
                btnShareInvoice.setVisibility(View.VISIBLE);
                try {
                    CommonUtility.transactionSuccess(this);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                paymentIv.setImageResource(R.drawable.unknown_trans);
            }
            txtResponse.setText(responseDesc);
            try {
                DisplayImageOptions options = new DisplayImageOptions.Builder()
                        .showImageForEmptyUri(R.drawable.no_operator_bg)
                        .showImageOnFail(R.drawable.no_operator_bg)
                        .cacheInMemory(true)
                        .bitmapConfig(Bitmap.Config.RGB_565).build();
                ImageLoader.getInstance().displayImage(billerImage, operatorItem, options);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            txtBillerName.setText(billerName);
            txtBillerId.setText(billerId);
            txtAmount.setText(getString(R.string.rupayy) + " " + paymentPayload.getAmount());
            txtTransRefId.setText(paymentPayload.getTransreferenceId());
            txtApprovalNo.setText(paymentPayload.getApprovalNo());
            txtCustomerName.setText(paymentPayload.getCustomerName());
            txtConsumerId.setText(paymentPayload.getConsumerCode());
            txtCustomerMobile.setText(paymentPayload.getMobileNumber());
            txtPaymentMode.setText(paymentPayload.getPaymentMode());
            txtTransDate.setText(paymentPayload.getTransactionDate());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == btnShareInvoice) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- BBPS Share Invoice", "clicked", "BBPS Share Invoice");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            new GenerateBBPSPDFDocument().execute();
        } else if (v == btnDone || v == backArrowImage) {
            openDashboardAndFinish();
        }
    }

    @Override
    public void onBackPressed() {
        openDashboardAndFinish();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private kotlin.Unit openDashboardAndFinish() {
        try {
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    /**
     * The invoice file, in the cache directory; each payment overwrites the last one.
     */
    File invoiceFile() {
        return new File(getCacheDir().getAbsolutePath() + File.separator + "BBPS Invoice.pdf");
    }

    /**
     * Writes the receipt as an A4 invoice: the biller and payment details as a two-column table,
     * with the secure-payment line of MyFooter at the bottom of the page.
     */
    void writeInvoice(File outfile) throws Exception {
        Document doc = new Document(PageSize.A4, 40, 40, 40, 40);
        PdfWriter writer = PdfWriter.getInstance(doc, new FileOutputStream(outfile));
        PdfPTable footer = new PdfPTable(1);
        footer.setTotalWidth(new float[]{500f});
        footer.setLockedWidth(true);
        String secureText = "Your money is secure with " + PreferenceManager.getDefaultSharedPreferences(this).getString("company_name", "");
        PdfPCell secureCell = new PdfPCell(new Phrase(secureText));
        secureCell.setBorder(Rectangle.NO_BORDER);
        footer.addCell(secureCell);
        writer.setPageEvent(new MyFooter(footer, 52));
        doc.open();

        Font headingFont = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 15);
        Paragraph heading = new Paragraph(new Phrase(40, getString(R.string.bill_payment), headingFont));
        heading.setAlignment(Element.ALIGN_LEFT);
        doc.add(heading);

        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100f);
        addRow(table, "Biller Name", billerName);
        addRow(table, "Biller ID", billerId);
        addRow(table, "Customer Name", paymentPayload.getCustomerName());
        addRow(table, "Consumer ID", paymentPayload.getConsumerCode());
        addRow(table, "Customer Mobile No", paymentPayload.getMobileNumber());
        addRow(table, "Transaction Ref ID", paymentPayload.getTransreferenceId());
        addRow(table, "Approval Ref No", paymentPayload.getApprovalNo());
        addRow(table, "Payment Mode", paymentPayload.getPaymentMode());
        addRow(table, "Payment Channel", paymentPayload.getPaymentChannel());
        addRow(table, "Bill Amount (INR)", paymentPayload.getAmount());
        addRow(table, "Other Charges (INR)", paymentPayload.getOtherCharges());
        addRow(table, "Total Amount (INR)", paymentPayload.getTotalAmount());
        addRow(table, "Transaction Date", paymentPayload.getTransactionDate());
        addRow(table, "Agent Address", paymentPayload.getAgentAddress());
        doc.add(table);
        doc.close();
    }

    private void addRow(PdfPTable table, String label, String value) {
        Font font = FontFactory.getFont(FontFactory.HELVETICA, 13);
        PdfPCell labelCell = new PdfPCell(new Phrase(label, font));
        labelCell.setPadding(6);
        table.addCell(labelCell);
        PdfPCell valueCell = new PdfPCell(new Phrase(value == null ? "" : value, font));
        valueCell.setPadding(6);
        table.addCell(valueCell);
    }

    /**
     * Builds the invoice on a background thread, then offers it to the apps that can share a PDF.
     */
    public class GenerateBBPSPDFDocument extends AsyncTask<Void, Void, Boolean> {

        MaterialDialog dialog;

        @Override
        public void onPreExecute() {
            try {
                dialog = AlertManagerKt.simpleDialog(BBPSBillPaymentActivity.this, "", getResources().getString(R.string.creating_invoice));
                if (dialog != null) {
                    dialog.show();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        @Override
        public Boolean doInBackground(Void... arg) {
            try {
                writeInvoice(invoiceFile());
                return true;
            } catch (Exception e) {
                Crashlytics.logException(e);
                return false;
            }
        }

        @Override
        public void onPostExecute(Boolean written) {
            try {
                if (dialog != null) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                File pdfFile = invoiceFile();
                if (written && pdfFile.exists()) {
                    Uri uriFile = FileProvider.getUriForFile(BBPSBillPaymentActivity.this, "in.calnoria.fileprovider", pdfFile);
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("application/pdf");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uriFile);
                    startActivity(Intent.createChooser(shareIntent, getString(R.string.share_invoice)));
                } else {
                    AlertManagerKt.showDismissAlertDialog(BBPSBillPaymentActivity.this, "", getResources().getString(R.string.share_unable_receipt));
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }
}
