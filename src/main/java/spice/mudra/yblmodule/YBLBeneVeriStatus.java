/*
 * Shows the result of a beneficiary verification in a bottom-anchored dialog and, on request,
 * turns the same transaction data into a PDF invoice and opens a share chooser for it.
 * onCreateView reads the transaction model from the "data" argument and a share flag from default
 * SharedPreferences, then fills the views and chooses which rows are visible. Tapping share checks
 * storage permission; once it is granted, GenerateDMTPDFDocument writes the invoice in the
 * background to a fixed file and shares it. Permission results pass through
 * onRequestPermissionsResult into onPermissionsGranted, which either generates the PDF,
 * re-prompts, or sends the user to app settings. Close and back both dismiss the dialog and notify
 * the verify listener when one was supplied.
 */
package spice.mudra.yblmodule;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.VerticalPositionMark;

import in.calnoria.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.MyFooter;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.NumToWords;

/**
 * Dialog fragment with a non-default constructor, which is why the lint check is suppressed. When
 * the framework recreates the fragment it uses the no-arg constructor, so the listener is then
 * null and both flags are false; close and back handle that by only dismissing.
 */
@SuppressLint("ValidFragment")
public class YBLBeneVeriStatus extends DialogFragment implements View.OnClickListener {

    private String status = "";
    private TextView closeBtn,text_page;
    /**
     * Set in onAttach and read by every permission check, both accessors and the PDF task; it is
     * null until the fragment is attached, and it is cast to Activity for the rationale checks.
     */
    private Context mContext;
    private TextView dateTime;

    private TextView responseDescText;
    private LinearLayout  llBeneficiary;


    /**
     * Called after the dialog is dismissed by the close button or the back key; null when the
     * no-arg constructor was used.
     */
    private YBLBeneVerifyDialog.YBLBeneVerifyInterface yblBeneVerifyInterface;
    private boolean doRefreshBalance;
    private boolean hitApiOnCancel;
    /**
     * Parcelable read from the "data" argument; it feeds both the on-screen fields and every value
     * printed in the invoice. When it is null the views keep their layout defaults.
     */
    YBLBeneTransactionModel transConfrm;
    /**
     * Request code 31 used for storage requests started from this dialog; a granted result with
     * this code leads straight to PDF generation.
     */
    private static final int WRITE_STORAGE = 31;
    private TextView senderMobile,transId,gstNumber,totalCharges;
    LinearLayout  senderLayout ,layoutText;
    LinearLayout  llBeneVerifiedName,llTotalCharges,llGSTNo;
    private Button share;
    private LinearLayout shareInvoice;
    private TextView beneName, beneIFSC, beneAcccNo,beneMobile,bene_verified_name;
    private ImageView ivImageName;
    /**
     * Rebuilt on each requestAppPermissions call and holds one entry mapping the request code to a
     * string resource id.
     */
    private SparseIntArray mErrorString;

    LinearLayout verificationLayout;

    /**
     * No-arg constructor the fragment framework needs to re-instantiate the dialog.
     */
    public YBLBeneVeriStatus() {
    }

    /**
     * Stores the verify listener and two flags for later use.
     */
    @SuppressLint("ValidFragment")
    public YBLBeneVeriStatus(YBLBeneVerifyDialog.YBLBeneVerifyInterface yblBeneVerifyInterface, boolean doRefreshBalance, boolean hitApiOnCancel) {
        this.yblBeneVerifyInterface = yblBeneVerifyInterface;
        this.doRefreshBalance = doRefreshBalance;
        this.hitApiOnCancel = hitApiOnCancel;
    }



    /**
     * Keeps the host activity as the context used elsewhere in this class.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    /**
     * Builds the default dialog, removes its title bar and stops taps outside from closing it, so
     * the only ways out are the close button and the back key.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to run before any content is set on the window, and at this point the
        // DialogFragment has not attached its view yet.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        try{
            dialog.setCanceledOnTouchOutside(false);
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        return dialog;
    }

    /**
     * Inflates the status layout, binds the views, chooses which rows are visible from the
     * response status and the invoice flag, then fills the texts from transConfrm.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bene_verification_status, container, false);
        try{
            // A transparent window background lets the layout's own shape show, and the dim amount
            // comes from a shared constant.
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
        }catch (Exception e){
            Crashlytics.logException(e);
        }


        try{

            senderLayout = (LinearLayout) view.findViewById(R.id.sender_layout);
            layoutText = (LinearLayout) view.findViewById(R.id.layout_text);
            llTotalCharges = (LinearLayout) view.findViewById(R.id.llTotalCharges);
            llGSTNo = (LinearLayout) view.findViewById(R.id.llGSTNo);
            shareInvoice = (LinearLayout) view.findViewById(R.id.shareInvoice);
            share = (Button) view.findViewById(R.id.share);

            senderMobile = (TextView) view.findViewById(R.id.sender_mobile);
            beneName = (TextView) view.findViewById(R.id.bene_name);
            beneIFSC = (TextView) view.findViewById(R.id.bene_ifsc);
            beneAcccNo = (TextView) view.findViewById(R.id.bene_acc_no);
            beneMobile = (TextView) view.findViewById(R.id.beneMobile);
            transId = (TextView) view.findViewById(R.id.transId);
            gstNumber = (TextView) view.findViewById(R.id.gstNumber);
            totalCharges = (TextView) view.findViewById(R.id.totalCharges);
            dateTime = (TextView) view.findViewById(R.id.dateTime);
            ivImageName = (ImageView) view.findViewById(R.id.ivImageName);
            llBeneVerifiedName = (LinearLayout) view.findViewById(R.id.llBeneVerifiedName);
            llBeneficiary = (LinearLayout) view.findViewById(R.id.llBeneficiary);
            bene_verified_name = (TextView) view.findViewById(R.id.bene_verified_name);

            // The beneficiary block is always hidden in this dialog.
            llBeneficiary.setVisibility(View.GONE);

            try{
                // The status image is set to the same drawable whatever the response status is.
                ivImageName.setImageResource(R.drawable.yes);
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            try{
                // With no arguments bundle this throws; the exception is logged and status stays
                // empty.
                status = getArguments().getString("status");
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            text_page = (TextView) view.findViewById(R.id.text_page);
            closeBtn = (TextView) view.findViewById(R.id.closeButton);
            closeBtn.setOnClickListener(this);
            responseDescText = (TextView) view.findViewById(R.id.descText);
            // If arguments are missing this throws NullPointerException, the outer catch logs it,
            // and the rest of the setup in this block is skipped, including the click listeners.
            transConfrm = getArguments().getParcelable("data");

            String invoice="";

            try{
                // Invoice sharing is switched on by a stored flag; the default is empty, which
                // hides the share row.
                SharedPreferences getBundleFlagPref = PreferenceManager.getDefaultSharedPreferences(mContext);
                invoice = getBundleFlagPref.getString("ybl_bene_invoice","");
            }catch (Exception e){
                Crashlytics.logException(e);
            }

            try{
                // Success is a response status of "su" or "s", compared case-insensitively. A null
                // status throws, so the visibilities stay as the layout defines them.
                if (transConfrm!=null && (transConfrm.getResponseStatus().equalsIgnoreCase("su")  || transConfrm.getResponseStatus().equalsIgnoreCase("s"))){
                    gstNumber.setVisibility(View.VISIBLE);
                    totalCharges.setVisibility(View.VISIBLE);
                    llTotalCharges.setVisibility(View.VISIBLE);
                    llGSTNo.setVisibility(View.VISIBLE);
                    llBeneVerifiedName.setVisibility(View.VISIBLE);

                    // The share row shows only for a successful response with the flag equal to
                    // "Y" or "y"; any other value hides it.
                    if (invoice!=null && invoice.equalsIgnoreCase("Y")){
                        shareInvoice.setVisibility(View.VISIBLE);
                    }else{
                        shareInvoice.setVisibility(View.GONE);
                    }
                }else {
                    gstNumber.setVisibility(View.GONE);
                    totalCharges.setVisibility(View.GONE);
                    llTotalCharges.setVisibility(View.GONE);
                    llGSTNo.setVisibility(View.GONE);
                    shareInvoice.setVisibility(View.GONE);
                    llBeneVerifiedName.setVisibility(View.GONE);
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }

            // Both the share row and the share button go to onClick; either one starts the same
            // permission check and PDF generation.
            shareInvoice.setOnClickListener(this);
            share.setOnClickListener(this);

        }catch (Exception e){
            Crashlytics.logException(e);
        }



        try{
            // Fills the views only when a model was received. Each setText runs in order, so an
            // exception partway through leaves the remaining fields unfilled.
            if (transConfrm!=null){
                // Two leading spaces separate the number from the label beside it.
                senderMobile.setText("  " + transConfrm.getPayload().getSenderMobileNo());
                String myString = transConfrm.getPayload().getBeneName();
                beneName.setText(myString);
                beneIFSC.setText(transConfrm.getPayload().getBeneIfsc());
                beneAcccNo.setText(transConfrm.getPayload().getBeneAccNo());
                transId.setText(transConfrm.getPayload().getTransId());
                // Total amount is shown with the rupee string prefix, for example the prefix
                // followed by "110.00".
                totalCharges.setText(mContext.getResources().getString(R.string.rupayy)+transConfrm.getPayload().getTotAmount());
                dateTime.setText(transConfrm.getPayload().getTransDate());
                gstNumber.setText(transConfrm.getPayload().getGstNumber());
                bene_verified_name.setText(transConfrm.getPayload().getVerifiedBeneName());
                // The response description may carry HTML markup, so it is rendered with
                // Html.fromHtml.
                responseDescText.setText(Html.fromHtml(transConfrm.getResponseDesc()));
                text_page.setVisibility(View.VISIBLE);
                layoutText.setVisibility(View.VISIBLE);
                // Uses the remark of the first transupdate entry. An empty list throws
                // IndexOutOfBoundsException, which is caught, leaving text_page visible but
                // without text.
                text_page.setText(Html.fromHtml(transConfrm.getPayload().getTransupdate().get(0).getRemark()));
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        return view;
    }

    /**
     * Shows the permission dialog with Proceed and exit choices; Proceed opens this app's system
     * details page, where the user can grant storage access by hand. Used when the permission can
     * no longer be requested in-app.
     */
    private void dialogPermissionWithoutProceed(String message, String title) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(this, message, title, "Proceed", getString(R.string.exit), R.layout.permission_dialog,result -> {
                if(result){
                    try{
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A "package" URI carrying this app's package name selects this app's page
                        // in system settings.
                        Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }
                return null;
            });
        } catch (Exception ignored) {
            Crashlytics.logException(ignored);
        }
    }

    /**
     * Shows the permission dialog and, on Proceed, requests storage permission again with
     * WRITE_STORAGE, or generates the PDF straight away when it is already held.
     */
    private void promptDialogPermission(String message, String title, final boolean isCamera) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(this, message, title, "Proceed", getString(R.string.exit), R.layout.permission_dialog, result -> {
                if (result) {
                    try {
                        // Below Android M permissions are granted at install time, so the PDF is
                        // generated without a runtime request.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!hasPermissions(mContext, CommonUtility.permissionsReadWriteValues())) {
                                requestAppPermissions(CommonUtility.permissionsReadWriteValues(),
                                        R.string.app_name, WRITE_STORAGE);
                            } else {
                                new GenerateDMTPDFDocument().execute();
                            }
                        } else {
                            new GenerateDMTPDFDocument().execute();
                        }
                    } catch (Exception ignored) {
                        Crashlytics.logException(ignored);
                    }
                }
                return null;
            });
        } catch (Exception ignored) {
            Crashlytics.logException(ignored);
        }
    }

    /**
     * Static accessor the inner task uses to reach the fragment's context; it returns null before
     * onAttach.
     */
    public static Context contextOf(YBLBeneVeriStatus yblBeneVeriStatus) {
        return yblBeneVeriStatus.mContext;

    }

    /**
     * Static accessor used by the back-key handler to reach the listener.
     */
    public static YBLBeneVerifyDialog.YBLBeneVerifyInterface getBeneVerifyInterface(YBLBeneVeriStatus yblBeneVeriStatus) {
        return yblBeneVeriStatus.yblBeneVerifyInterface;
    }


    /**
     * Three-stage task: onPreExecute shows a progress dialog on the UI thread, doInBackground
     * writes the invoice PDF to external storage, and onPostExecute dismisses the progress dialog
     * and shares the file if it exists.
     */
    @SuppressLint("StaticFieldLeak")
    public class GenerateDMTPDFDocument extends AsyncTask<Void, Void, Void> {

        /**
         * Progress dialog created in onPreExecute; it stays null if creation fails, and then
         * dismissing it in onPostExecute throws and is logged.
         */
        MaterialDialog dialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                dialog = AlertManagerKt.simpleDialog(contextOf(YBLBeneVeriStatus.this), "", getResources().getString(R.string.creating_invoice));
                if (dialog != null) {
                    dialog.show();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        @Override
        public Void doInBackground(Void... voids) {
            // Kept outside the try so the finally block can close the stream and remove the file
            // when writing did not finish.
            FileOutputStream fos = null;
            File file = null;
            boolean completed = false;
            try {
                Rectangle pageSize = PageSize.A4;
                // A4 page with 40 pt margins on each side.
                Document document = new Document(pageSize, 40, 40, 40, 40);
                // Fixed file name in the external storage root, so each run overwrites the
                // previous invoice.
                String outpath = Environment.getExternalStorageDirectory() + "/YBL Bene Invoice.pdf";
                file = new File(outpath);
                fos = new FileOutputStream(outpath);
                // The writer must be bound to the document before document.open so every later
                // element goes into this stream.
                PdfWriter writer = PdfWriter.getInstance(document, fos);

                // Two-column table handed to the page footer; it holds an optional
                // icon-and-message row followed by the shield-and-text row.
                PdfPTable headerTable = new PdfPTable(2);
                headerTable.setWidthPercentage(100);
                float pageWidth = pageSize.getWidth();
                // With a locked width iText uses the absolute widths instead of the percentage, so
                // the table is fixed at 36 + 500 = 536 pt.
                float[] dd = new float[]{36f, 500f};
                headerTable.setTotalWidth(dd);
                headerTable.setLockedWidth(true);

                // Space reserved for the footer: 52 pt for the single shield row, raised to 102 pt
                // below when the extra message row is added.
                int footerSpace = 52;
                // The extra footer row appears only when this stored flag equals "Y", ignoring
                // case.
                String leadStatus = PreferenceManager.getDefaultSharedPreferences(contextOf(YBLBeneVeriStatus.this)).getString("pdfTransVisiblity", "");
                if (leadStatus.equalsIgnoreCase("Y")) {
                    try {
                        // The asset is decoded to a Bitmap and re-encoded as PNG bytes, which
                        // iText's Image.getInstance can read; PNG is lossless, so the quality
                        // value of 100 has no effect.
                        InputStream ims = contextOf(YBLBeneVeriStatus.this).getAssets().open("whatsapp_icon_pdf.png");
                        Bitmap bitmap = BitmapFactory.decodeStream(ims);
                        ims.close();
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        Image logo = Image.getInstance(stream.toByteArray());
                        PdfPCell logoCell = new PdfPCell(logo);
                        // The icon cell has no right border and the message cell no left border,
                        // so together they draw one boxed row.
                        logoCell.setBorder(Rectangle.BOTTOM | Rectangle.LEFT | Rectangle.TOP);
                        logoCell.setPadding(8);
                        logoCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                        logoCell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
                        // If the icon fails to load no cell is added here, so the message cell
                        // takes the first column and the rows below shift by one cell.
                        headerTable.addCell(logoCell);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // The message text comes from preferences and is empty when unset.
                    String transMessage = PreferenceManager.getDefaultSharedPreferences(contextOf(YBLBeneVeriStatus.this)).getString("pdfTransMessage", "");
                    Font statusFont = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12);
                    Phrase statusPhrase = new Phrase(10f, transMessage, statusFont);
                    PdfPCell statusCell = new PdfPCell(statusPhrase);
                    statusCell.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT | Rectangle.TOP);
                    statusCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                    statusCell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
                    statusCell.setPaddingRight(5);
                    statusCell.setPaddingLeft(18);
                    headerTable.addCell(statusCell);
                    // Enlarges the footer space to fit the second row.
                    footerSpace = 102;

                }

                // The security row is added below the optional message row in every case
                try {
                    // The shield image and the text cell after it form the last row of the footer
                    // table.
                    InputStream ims = contextOf(YBLBeneVeriStatus.this).getAssets().open("shield.png");
                    Bitmap bitmap = BitmapFactory.decodeStream(ims);
                    ims.close();
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    Image logo = Image.getInstance(stream.toByteArray());
                    PdfPCell logoCell = new PdfPCell(logo);
                    logoCell.setPaddingTop(15);
                    logoCell.setBorder(Rectangle.NO_BORDER);
                    logoCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                    logoCell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
                    headerTable.addCell(logoCell);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The text ends with the stored company name, or with a fixed default when none is
                // stored.
                String myText = "Your money is secure with " + PreferenceManager.getDefaultSharedPreferences(contextOf(YBLBeneVeriStatus.this)).getString("company_name", "Spice Money");

                Phrase phrase = new Phrase(myText);
                PdfPCell cell = new PdfPCell(phrase);
                cell.setBorder(Rectangle.NO_BORDER);
                cell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                cell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
                cell.setPaddingTop(15);
                headerTable.addCell(cell);

                // The footer table and its reserved height go to the MyFooter page event; it is
                // registered before document.open so it covers the first page too.
                writer.setPageEvent(new MyFooter(headerTable, footerSpace));
                document.open();
                Chunk glue = new Chunk(new VerticalPositionMark());

                Font spaceHeadingFont = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12);
                Phrase spacePhrase = new Phrase(10, " ", spaceHeadingFont);
                Paragraph spaceParagraph = new Paragraph(spacePhrase);

                // Top row of the body: logo on the left and an empty cell on the right.
                PdfPTable table2 = new PdfPTable(2);
                table2.setWidthPercentage(100);
                try{
                    InputStream ims = contextOf(YBLBeneVeriStatus.this).getAssets().open("yes_pdf.png");
                    Bitmap bitmap = BitmapFactory.decodeStream(ims);
                    ims.close();
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    Image logo = Image.getInstance(stream.toByteArray());
                    // The logo is scaled to exactly 165 by 30 pt, whatever its source size.
                    logo.scaleAbsolute(165,30);
                    PdfPCell logoCell = new PdfPCell(logo);
                    logoCell.setBorder(Rectangle.NO_BORDER);
                    logoCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                    table2.addCell(logoCell);
                }catch (Exception e){
                    e.printStackTrace();
                }

                spaceParagraph.add(new Chunk(glue));

                // The empty right cell completes the row; iText does not render a row that has
                // fewer cells than the table has columns.
                try{
                    float width = 60;

                    Font font = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 15);
                    Phrase statusPhrase = new Phrase(width, "", font);
                    Paragraph pra = new Paragraph(statusPhrase);
                    PdfPCell statusCell = new PdfPCell(pra);
                    statusCell.setBorder(Rectangle.NO_BORDER);
                    statusCell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
                    table2.addCell(statusCell);
                }catch (Exception e){
                    e.printStackTrace();
                }

                document.add(table2);

                Font font1Heading = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 15);
                // A leading of 40 leaves space above the heading.
                Phrase Senderphrase1Heading = new Phrase(40, "Sender Details", font1Heading);
                Paragraph pra1Heading = new Paragraph(Senderphrase1Heading);
                pra1Heading.setAlignment(Element.ALIGN_LEFT);
                document.add(pra1Heading);

                String SenderphValue="";

                // Each sender line is its own paragraph. If transConfrm or its payload is null
                // this throws, the outer catch skips the rest, and the finally block deletes the
                // partial file.
                SenderphValue = "Name: "+transConfrm.getPayload().getSenderName();
                Font font1 = FontFactory.getFont(FontFactory.HELVETICA, 13);
                Phrase Senderphrase1 = new Phrase(SenderphValue, font1);
                Paragraph pra1 = new Paragraph(Senderphrase1);
                pra1.setAlignment(Element.ALIGN_LEFT);
                document.add(pra1);


                // Printed under the sender heading but filled from the payload's verified
                // beneficiary name.
                SenderphValue = "Bank Verified Name: "+transConfrm.getPayload().getVerifiedBeneName();
                Font font2 = FontFactory.getFont(FontFactory.HELVETICA, 13);
                Phrase Senderphrase2 = new Phrase(SenderphValue, font2);
                Paragraph pra2 = new Paragraph(Senderphrase2);
                pra2.setAlignment(Element.ALIGN_LEFT);
                document.add(pra2);


                SenderphValue  ="Mobile: "+transConfrm.getPayload().getSenderMobileNo();
                Font font4 = FontFactory.getFont(FontFactory.HELVETICA, 13);
                Phrase Senderphrase4 = new Phrase(SenderphValue, font4);
                Paragraph pra4 = new Paragraph(Senderphrase4);
                pra4.setAlignment(Element.ALIGN_LEFT);
                document.add(pra4);


                SenderphValue = "GST Number: "+transConfrm.getPayload().getGstNumber();
                Font font5 = FontFactory.getFont(FontFactory.HELVETICA, 13);
                Phrase Senderphrase5 = new Phrase(SenderphValue, font5);
                Paragraph pra5 = new Paragraph(Senderphrase5);
                pra5.setAlignment(Element.ALIGN_LEFT);
                document.add(pra5);

                // String concatenation turns a null date into the text "null" instead of throwing.
                SenderphValue = ""+transConfrm.getPayload().getTransDate();
                String SenderphValue2 = "Trans. ID: "+transConfrm.getPayload().getTransId();


                Font font6 = FontFactory.getFont(FontFactory.HELVETICA, 13);
                float width = 30;
                // A leading of 30 gives the transaction ID line extra space above it.
                Phrase Senderphrase6 = new Phrase(width,SenderphValue2, font6);

                Paragraph pra6 = new Paragraph(Senderphrase6);
                Font font7 = FontFactory.getFont(FontFactory.HELVETICA, 13);
                Phrase Senderphrase7 = new Phrase(SenderphValue, font7);
                Paragraph pra7 = new Paragraph(Senderphrase7);
                pra7.setAlignment(Element.ALIGN_LEFT);
                // The date line is added before the transaction ID line built above.
                document.add(pra7);
                Chunk transGlue = new Chunk(new VerticalPositionMark());
                // The VerticalPositionMark glue pushes the text after it to the right margin, so
                // the ID sits at the left and the response description at the right of the same
                // line.
                pra6.add(new Chunk(transGlue));
                pra6.add(transConfrm.getResponseDesc());
                document.add(pra6);


                // Agent details sit in their own try, so a failure here is logged and the rest of
                // the invoice still gets written.
                try{
                    Font font1Heading1 = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 15);
                    Phrase Senderphrase1Heading1 = new Phrase(40, "Agent Details", font1Heading1);
                    Paragraph pra1Heading1 = new Paragraph(Senderphrase1Heading1);
                    pra1Heading.setAlignment(Element.ALIGN_LEFT);
                    document.add(pra1Heading1);

                    // Agent name and mobile come from default preferences and are empty when
                    // missing.
                    SenderphValue = "Name: "+ PreferenceManager.getDefaultSharedPreferences(contextOf(YBLBeneVeriStatus.this)).getString(Constants.AGENT_NAME,"");
                    Font fontName = FontFactory.getFont(FontFactory.HELVETICA, 13);
                    Phrase senderphraseName = new Phrase(SenderphValue, fontName);
                    Paragraph paraName = new Paragraph(senderphraseName);
                    pra7.setAlignment(Element.ALIGN_LEFT);
                    document.add(paraName);


                    SenderphValue = "Mobile: "+ PreferenceManager.getDefaultSharedPreferences(contextOf(YBLBeneVeriStatus.this)).getString(Constants.MOBILENUMBER_USER,"");
                    Font font7Mobile = FontFactory.getFont(FontFactory.HELVETICA, 13);
                    Phrase Senderphrase7Mobile = new Phrase(SenderphValue, font7Mobile);
                    Paragraph pra7Mobile = new Paragraph(Senderphrase7Mobile);
                    pra7.setAlignment(Element.ALIGN_LEFT);
                    document.add(pra7Mobile);
                }catch (Exception e){
                    Crashlytics.logException(e);
                }


                // A single-space paragraph with a leading of 30 spaces the body away from the
                // amounts table.
                String endingLine = " ";
                Font blankLineFont = FontFactory.getFont(FontFactory.HELVETICA, 15);
                float widthBlankLine = 30;
                Phrase phraseBlankLinePage = new Phrase(widthBlankLine, endingLine, blankLineFont);
                document.add(new Paragraph(phraseBlankLinePage));

                // Four columns with eight cells: the first four calls form the bold header row,
                // the next four the value row.
                PdfPTable table = new PdfPTable(4);
                table.setWidthPercentage(100);
                addBillerTableCell(YBLBeneVeriStatus.this, "Beneficiary", null, table, 1, true);
                addBillerTableCell(YBLBeneVeriStatus.this, "Amount (INR)", null, table, 1, true);
                addBillerTableCell(YBLBeneVeriStatus.this, "Charges (INR)", null, table, 1, true);
                addBillerTableCell(YBLBeneVeriStatus.this, "Total Amount (INR)", null, table, 1, true);

                addBillerTableCell(YBLBeneVeriStatus.this, transConfrm.getPayload().getBeneName(), null, table, 1, false);
                addBillerTableCell(YBLBeneVeriStatus.this, transConfrm.getPayload().getAmount(), null, table, 1, false);
                addBillerTableCell(YBLBeneVeriStatus.this, transConfrm.getPayload().getCharges(), null, table, 1, false);
                // The total amount string fills both the last table cell and the amount-in-words
                // line.
                String word = transConfrm.getPayload().getTotAmount();
                addBillerTableCell(YBLBeneVeriStatus.this, word, null, table, 1, false);

                document.add(table);

                // Converts the total amount string into words for the line below.
                String numToWordValue = NumToWords.convert(word);


                Font totalAmountInWordsFont = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12);
                String totalAmountInWordsField = "   Total Amount in Words:";
                // Measures the label with the default BaseFont at 12 pt so the first column is
                // just wide enough for it.
                float totalAmountInWordsWidth = BaseFont.createFont().getWidthPoint(totalAmountInWordsField, 12);
                PdfPTable totalAmountInWordsTable = new PdfPTable(2);
                totalAmountInWordsTable.setSpacingBefore(3);
                totalAmountInWordsTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                // The two widths always add up to 537 pt, whatever the label width w is: 18 + w
                // plus 519 - w. For w = 120 the columns are 138 and 399 pt.
                float[] columnWidthstotalAmountInWordsWidth = new float[]{17 + 1 + totalAmountInWordsWidth, 532f - 13 - totalAmountInWordsWidth};
                totalAmountInWordsTable.setTotalWidth(columnWidthstotalAmountInWordsWidth);
                totalAmountInWordsTable.setLockedWidth(true);
                Phrase totalAmountInWordsPhrase = new Phrase(totalAmountInWordsField, totalAmountInWordsFont);
                PdfPCell totalAmountInWordsCell = new PdfPCell(totalAmountInWordsPhrase);
                totalAmountInWordsCell.setBorder(Rectangle.NO_BORDER);
                // 20 pt top padding separates this line from the amounts table.
                totalAmountInWordsCell.setPaddingTop(20);
                totalAmountInWordsTable.addCell(totalAmountInWordsCell);
                Font totalAmountInWordsValueFont = FontFactory.getFont(FontFactory.HELVETICA, 12);
                Phrase totalAmountInWordsValuePhrase = new Phrase(numToWordValue, totalAmountInWordsValueFont);
                PdfPCell totalAmountInWordsValueCell = new PdfPCell(totalAmountInWordsValuePhrase);
                totalAmountInWordsValueCell.setBorder(Rectangle.NO_BORDER);
                totalAmountInWordsValueCell.setPaddingTop(20);
                totalAmountInWordsTable.addCell(totalAmountInWordsValueCell);
                document.add(totalAmountInWordsTable);

                try{

                    // Account, IFSC and remittance-type lines each sit in their own try, so one
                    // failing row is skipped without stopping the others.
                    String accountValue = transConfrm.getPayload().getBeneAccNo();
                    String accountField = "  Account Number: ";

                    float accountWidth = BaseFont.createFont().getWidthPoint(accountField, 12);
                    PdfPTable accountTable = new PdfPTable(2);
                    accountTable.setSpacingBefore(10);
                    accountTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                    // Column widths add up to 534 pt: (w + 15) + (519 - w).
                    float[] columnWidthsbilleraccountName = new float[]{accountWidth + 15, 532f - 13 - accountWidth};
                    accountTable.setTotalWidth(columnWidthsbilleraccountName);
                    accountTable.setLockedWidth(true);
                    Font billeraccountFontheading = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12);
                    Phrase billeraccountPhraseHeading = new Phrase(accountField, billeraccountFontheading);
                    PdfPCell billeraccountPheadingPhraseCell = new PdfPCell(billeraccountPhraseHeading);
                    billeraccountPheadingPhraseCell.setBorder(Rectangle.NO_BORDER);
                    accountTable.addCell(billeraccountPheadingPhraseCell);

                    Font billeraccountFont = FontFactory.getFont(FontFactory.HELVETICA, 12);
                    Phrase billeraccountPhrase = new Phrase(accountValue, billeraccountFont);
                    PdfPCell billeraccountPhraseCell = new PdfPCell(billeraccountPhrase);
                    billeraccountPhraseCell.setBorder(Rectangle.NO_BORDER);
                    accountTable.addCell(billeraccountPhraseCell);
                    document.add(accountTable);
                }catch (Exception e){
                    e.printStackTrace();
                }

                try{

                    String ifscValue = transConfrm.getPayload().getBeneIfsc();
                    String ifscField = " IFSC Code: ";

                    float ifscWidth = BaseFont.createFont().getWidthPoint(ifscField, 12);
                    PdfPTable accountTable1 = new PdfPTable(2);
                    accountTable1.setSpacingBefore(10);
                    accountTable1.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                    // Column widths add up to 525 pt: (w + 6) + (519 - w).
                    float[] columnWidthsaccountName1 = new float[]{ifscWidth + 6, 532f - 13 - ifscWidth};
                    accountTable1.setTotalWidth(columnWidthsaccountName1);
                    accountTable1.setLockedWidth(true);
                    Font accountFont1heading = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12);
                    Phrase accountPhrase1Heading = new Phrase(ifscField, accountFont1heading);
                    PdfPCell accountCell1Heading = new PdfPCell(accountPhrase1Heading);
                    accountCell1Heading.setBorder(Rectangle.NO_BORDER);
                    accountTable1.addCell(accountCell1Heading);

                    Font accountFont1 = FontFactory.getFont(FontFactory.HELVETICA, 12);
                    Phrase accountPhrase1 = new Phrase(ifscValue, accountFont1);
                    PdfPCell accountCell1 = new PdfPCell(accountPhrase1);
                    accountCell1.setBorder(Rectangle.NO_BORDER);
                    accountTable1.addCell(accountCell1);
                    document.add(accountTable1);
                }catch (Exception e){
                    e.printStackTrace();
                }

                try{

                    String transValue = transConfrm.getPayload().getTransMode();
                    String transField = "  Remittance Type: ";

                    float transWidth = BaseFont.createFont().getWidthPoint(transField, 12);
                    PdfPTable accountTable2 = new PdfPTable(2);
                    accountTable2.setSpacingBefore(10);
                    accountTable2.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                    // Column widths add up to 535 pt: (w + 16) + (519 - w).
                    float[] columnWidthsaccountName2 = new float[]{transWidth + 16, 532f - 13 - transWidth};
                    accountTable2.setTotalWidth(columnWidthsaccountName2);
                    accountTable2.setLockedWidth(true);
                    Font accountFont2heading = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12);
                    Phrase accountPhrase2Heading = new Phrase(transField, accountFont2heading);
                    PdfPCell accountCell2Heading = new PdfPCell(accountPhrase2Heading);
                    accountCell2Heading.setBorder(Rectangle.NO_BORDER);
                    accountTable2.addCell(accountCell2Heading);

                    Font accountFont2 = FontFactory.getFont(FontFactory.HELVETICA, 12);
                    Phrase accountPhrase2 = new Phrase(transValue, accountFont2);
                    PdfPCell accountCell2 = new PdfPCell(accountPhrase2);
                    accountCell2.setBorder(Rectangle.NO_BORDER);
                    accountTable2.addCell(accountCell2);
                    document.add(accountTable2);
                }catch (Exception e){
                    e.printStackTrace();
                }


                try{
                    Font font7space = FontFactory.getFont(FontFactory.HELVETICA, 13);
                    // A fixed note stating that charges include GST.
                    Phrase Senderphrase7space = new Phrase("Transaction charges are inclusive of GST.", font7space);
                    Paragraph pra7space = new Paragraph(Senderphrase7space);
                    pra7space.setAlignment(Element.ALIGN_LEFT);
                    document.add(pra7space);
                }catch (Exception e){
                    Crashlytics.logException(e);
                }

                String noteValue = "This is a computer generated receipt and does not require any physical signature.";
                String noteField = " Note:";

                // The note label is measured the same way as the other labels, and the widths add
                // up to 525 pt.
                float noteValueTableWidth = BaseFont.createFont().getWidthPoint(noteField, 12);
                PdfPTable NotesTable = new PdfPTable(2);
                // 40 pt of space sets the note apart at the bottom of the body.
                NotesTable.setSpacingBefore(40);
                NotesTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                float[] columnWidthsNotesTable = new float[]{6f + noteValueTableWidth, 532f - 13 - noteValueTableWidth};
                NotesTable.setTotalWidth(columnWidthsNotesTable);
                NotesTable.setLockedWidth(true);
                Font noteHeadingFont = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12);
                Phrase noteHeadingPhrase = new Phrase(noteField, noteHeadingFont);
                PdfPCell noteHeadingCell = new PdfPCell(noteHeadingPhrase);
                noteHeadingCell.setBorder(Rectangle.NO_BORDER);
                NotesTable.addCell(noteHeadingCell);
                Font noteValueFont = FontFactory.getFont(FontFactory.HELVETICA, 12);
                Phrase noteValuePhrase = new Phrase(noteValue, noteValueFont);
                PdfPCell noteValueCell = new PdfPCell(noteValuePhrase);
                noteValueCell.setBorder(Rectangle.NO_BORDER);
                NotesTable.addCell(noteValueCell);
                document.add(NotesTable);

                // Closing the document writes the PDF trailer. completed is set only after it, so
                // any earlier exception leaves it false and the file is deleted.
                document.close();
                completed = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The stream is closed on success and on failure alike.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // An early return or exception leaves an unfinished PDF, which must not be shared.
                if (!completed && file != null)
                    file.delete();
            }

            // The task returns no value; onPostExecute judges the outcome by whether the file
            // exists.
            return null;
        }

        /**
         * Runs on the UI thread after generation, so it can dismiss the progress dialog and start
         * the share chooser.
         */
        @Override
        public void onPostExecute(final Void unused) {
            super.onPostExecute(unused);

            try {
                dialog.dismiss();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {

                // Before API 24 a plain file URI is shared. From API 24 on, exposing a file URI to
                // another app throws FileUriExposedException, so a content URI from FileProvider
                // is used instead.
                if (Build.VERSION.SDK_INT < 24) {
                    String OutPath = Environment.getExternalStorageDirectory() + "/YBL Bene Invoice.pdf";
                    File file = new File(OutPath);
                    // A failed run deletes the file, so a missing file means generation failed and
                    // an alert is shown in place of the chooser.
                    if (file.exists()) {
                        Uri uri = Uri.fromFile(file);
                        //  Define here what you want to share.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("application/pdf");
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        // ACTION_SEND with an application/pdf type and the file in EXTRA_STREAM
                        // lets the user pick the target app.
                        startActivity(Intent.createChooser(intent, getString(R.string.share_invoice)));
                    } else {
                        AlertManagerKt.showDismissAlertDialog(contextOf(YBLBeneVeriStatus.this), "", getResources().getString(R.string.share_unable_receipt));
                    }
                } else {
                    try {
                        String OutPath = Environment.getExternalStorageDirectory() + "/YBL Bene Invoice.pdf";
                        File file = new File(OutPath);
                        if (file.exists()) {
                            // The authority string must match the FileProvider declared for the
                            // app, or getUriForFile throws and the exception is logged.
                            Uri uri = FileProvider.getUriForFile(contextOf(YBLBeneVeriStatus.this), "in.calnoria.fileprovider", file);
                            //  Define here what you want to share.
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_SEND);
                            intent.setType("application/pdf");
                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                            startActivity(Intent.createChooser(intent, getString(R.string.share_invoice)));
                        } else {
                            AlertManagerKt.showDismissAlertDialog(contextOf(YBLBeneVeriStatus.this), "", getResources().getString(R.string.share_unable_receipt));
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Builds one amounts-table cell and appends it to the table; style true gives a bold header
     * cell, false a regular value cell.
     */
    private void setUpBillerTable(String senValue, PdfPCell cell, PdfPTable table, int colspan, boolean style) {
        // Both styles use 15 pt Helvetica; only the weight differs.
        Font billerheading = style ? FontFactory.getFont(FontFactory.HELVETICA_BOLD, 15) : FontFactory.getFont(FontFactory.HELVETICA, 15);
        cell = new PdfPCell(new Phrase(senValue, billerheading));
        // A colspan is set only when it is above 1; every call in this class passes 1.
        if (colspan > 1) {
            cell.setColspan(colspan);
        }
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        // Value cells get 20 pt top and bottom and 10 pt left padding, and header cells 10 pt on
        // every side, so value rows are taller.
        if (!style) {
            cell.setPaddingTop(20f);
            cell.setPaddingBottom(20f);
            cell.setPaddingLeft(10f);
        } else {
            cell.setPadding(10f);
        }

        table.addCell(cell);
    }

    /**
     * Handles the close button and both share views; every other view is ignored.
     */
    @Override
    public void onClick(View v) {
        try {
            if (v == closeBtn) {
                try{
                    // An analytics event is logged before dismissing; a failure there is logged
                    // and does not block the close.
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Do Transaction close clicked", "clicked", "Do Transaction close clicked");
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
                // The dialog is dismissed first, then the listener is told. With no listener,
                // dismiss is simply called again.
                dismiss();


                try{
                    if (yblBeneVerifyInterface != null) {
                        yblBeneVerifyInterface.yblBeneVerifyListener();

                    } else {
                        this.dismiss();
                    }
                }catch (Exception e){
                    Crashlytics.logException(e);
                }

            } else if (v == shareInvoice || v == share) {
                try{
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- DMT Bene invoice generated", "Clicked", "DMT Bene invoice generated");
                }catch (Exception ignored){
                }

                // On Android M and later storage permission is checked at runtime; if it is
                // missing, requestAppPermissions asks for it with WRITE_STORAGE and the PDF is
                // generated once the grant arrives.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!hasPermissions(mContext, CommonUtility.permissionsReadWriteValues())) {
                        requestAppPermissions(CommonUtility.permissionsReadWriteValues(),
                                R.string.app_name, WRITE_STORAGE);
                    } else {
                        new GenerateDMTPDFDocument().execute();
                    }
                } else {
                    new GenerateDMTPDFDocument().execute();
                }
            }
        } catch (Exception e1) {
            Crashlytics.logException(e1);
        }
    }

    /**
     * Sizes the dialog window to the full screen width with wrapped height, anchors it to the
     * bottom and applies the dialog animation style.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            // getDialog returns null when the fragment is not shown as a dialog, and then there is
            // no window to size.
            if (getDialog() == null) {
                return;
            }
            // Width comes from the display metrics in pixels; multiplying by 1 leaves it
            // unchanged.
            int width = mContext.getResources().getDisplayMetrics().widthPixels;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setLayout(width * 1, height);
            try {
                getDialog().getWindow().setGravity(Gravity.BOTTOM);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                getDialog().getWindow().setWindowAnimations(
                        R.style.DialogAnimation);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Makes the root view focusable and listens for the back key, so back dismisses the dialog and
     * notifies the listener the same way the close button does.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The view has to hold focus to receive key events.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_UP is handled, so one back press acts once even though down and up
                // are both delivered.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        try{
                            dismiss();

                            if (getBeneVerifyInterface(YBLBeneVeriStatus.this) != null) {
                                getBeneVerifyInterface(YBLBeneVeriStatus.this).yblBeneVerifyListener();
                            } else {
                                dismiss();
                            }
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }
                        // Returning true consumes the back event so nothing else handles it.
                        return true;
                    }
                }
                return false;
            }
        });
    }


    /**
     * Request codes this class dispatches on; of these, only the storage settings and storage
     * prompt codes lead to an action in onPermissionsGranted.
     */
    private static final int PERMISSION_CODE_CAMERA = 3000;
    private static final int PERMISSION_CODE_SETTINGS_CAMERA = 3001;
    private static final int PERMISSION_CODE_RATIONALE_CAMERA = 3002;
    private static final int PERMISSION_CODE_DENIED_CAMERA = 3003;


    private static final int PERMISSION_CODE_RATIONALE_LOCATION = 6712;
    private static final int PERMISSION_CODE_PERMISSION_GRANTED_LOCATION = 6713;


    private static final int PERMISSION_CODE_SETTINGS_READ_WRITE_STORAGE = 3101;
    private static final int PERMISSION_CODE_READ_WRITE_STORAGE = 3111;

    private static final int PERMISSION_CODE_DEFAULT = 99;
    private static final int PERMISSION_CODE_SMS = 20;
    private static final int PERMISSION_CODE_CONTACT = 30;
    private static final int PERMISSION_CODE_LOCATION = 32;

    /**
     * Handles every permission result code that is routed through this dialog.
     *
     * @param requestCode is for result code
     */
    public void onPermissionsGranted(int requestCode) {
        // Dispatches on the code alone, whatever the grant state: 3111 shows the re-request
        // prompt, 3101 shows the go-to-settings dialog, and 31 generates the PDF. Every other code
        // does nothing here.
        try {
            // CUSTOM PERMISSION FLOW FOR READ WRITE STORAGE
            if (requestCode == PERMISSION_CODE_READ_WRITE_STORAGE) {
                // The arguments fill the helper's message and title parameters in that order.
                promptDialogPermission(getString(R.string.read_write_storage_title), getString(R.string.to_share_invoice), false);
            } else if (requestCode == PERMISSION_CODE_SETTINGS_READ_WRITE_STORAGE) {
                dialogPermissionWithoutProceed(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_app_setting));
            } else if ((requestCode == WRITE_STORAGE)){
                new GenerateDMTPDFDocument().execute();
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }


    //Permission With Request Code
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Treats the request as granted only when every result is granted, and otherwise maps the
        // request code to a follow-up code for onPermissionsGranted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean permissionGranted = false;
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when every
        // entry is granted. For example [0, -1] sums to -1 and counts as denied.
        int checkGrantResultSum = 0;
        for (int result : grantResults) {
            checkGrantResultSum = checkGrantResultSum + result;
        }
        // An empty result array, which the system delivers when the request is interrupted, counts
        // as not granted.
        if ((grantResults.length > 0) && (checkGrantResultSum == PackageManager.PERMISSION_GRANTED)) {
            permissionGranted = true;
        }
        if (permissionGranted) {
            onPermissionsGranted(requestCode);
        } else if (requestCode == PERMISSION_CODE_SMS || requestCode == PERMISSION_CODE_SMS + 50 || requestCode == PERMISSION_CODE_SMS + 60) {
            onPermissionsGranted(PERMISSION_CODE_SMS + 181);
        } else if (requestCode == PERMISSION_CODE_CONTACT) {
            if (!hasPermissions(mContext, Manifest.permission.CAMERA)
                    && !ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, Manifest.permission.CAMERA)) {
                onPermissionsGranted(PERMISSION_CODE_SETTINGS_CAMERA);
            } else if (!hasPermissions(mContext, Manifest.permission.CAMERA)) {
                onPermissionsGranted(PERMISSION_CODE_CAMERA);
            } else if (!CommonUtility.hasPermissionsWithRational((Activity) mContext, CommonUtility.permissionsReadWriteValues())) {
                onPermissionsGranted(PERMISSION_CODE_RATIONALE_CAMERA);
            } else if (!hasPermissions(mContext, CommonUtility.permissionsReadWriteValues())) {
                onPermissionsGranted(PERMISSION_CODE_DENIED_CAMERA);
            } else {
                onPermissionsGranted(PERMISSION_CODE_CAMERA);
            }
        } else if (requestCode == WRITE_STORAGE) {
            if (!CommonUtility.hasPermissionsWithRational((Activity) mContext, CommonUtility.permissionsReadWriteValues())) {
                onPermissionsGranted(PERMISSION_CODE_SETTINGS_READ_WRITE_STORAGE);
            } else {
                onPermissionsGranted(PERMISSION_CODE_READ_WRITE_STORAGE);
            }
        } else if (requestCode == PERMISSION_CODE_LOCATION) {
            // A denied location request with no rationale to show maps to 6712; any other denied
            // location request maps to 6713.
            if (!hasPermissions(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                    && !ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
                onPermissionsGranted(PERMISSION_CODE_RATIONALE_LOCATION);
            } else {
                onPermissionsGranted(PERMISSION_CODE_PERMISSION_GRANTED_LOCATION);
            }
        } else {
            // Any other denied code is passed on as 99.
            onPermissionsGranted(PERMISSION_CODE_DEFAULT);
        }
    }

    /**
     * Sums the check results of all requested permissions; the sum stays 0 only when every one is
     * granted, and then onPermissionsGranted runs at once with the same code. Otherwise the system
     * dialog is requested.
     */
    public void requestAppPermissions(@NonNull final String[] requestedPermissions, final int stringId, final int requestCode) {
        mErrorString = new SparseIntArray();
        mErrorString.put(requestCode, stringId);
        int permissionCheck = PackageManager.PERMISSION_GRANTED;
        boolean shouldShowRequestPermissionRationale = false;
        for (String permission : requestedPermissions) {
            permissionCheck = permissionCheck + ContextCompat.checkSelfPermission(mContext, permission);
            shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale || ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, permission);
        }
        if ((permissionCheck != PackageManager.PERMISSION_GRANTED)) {
            // The fragment's own requestPermissions sends the result back to this fragment's
            // onRequestPermissionsResult.
            requestPermissions(requestedPermissions, requestCode);
        } else {
            onPermissionsGranted(requestCode);
        }
    }

    /**
     * Static entry point the inner task uses to add an amounts-table cell through the instance
     * method.
     */
    public static void addBillerTableCell(YBLBeneVeriStatus yblBeneVeriStatus, String pharamsen, PdfPCell cell, PdfPTable table, int colspan, boolean style) {
        yblBeneVeriStatus.setUpBillerTable(pharamsen, cell, table, colspan, style);
    }
    /**
     * Returns false as soon as one permission is not granted. Below Android M, or with a null
     * context or null array, it returns true; an empty list also returns true.
     */
    public boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


}
