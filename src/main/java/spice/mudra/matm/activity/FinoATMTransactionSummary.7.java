package spice.mudra.matm.activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.example.hoinprinterlib.module.PrinterCallback;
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
import java.net.URL;
import spice.mudra.bbps.MyFooter;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.NumToWords;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;

/**
 * Receipt screen for a completed mini ATM transaction. It prints the receipt on a Bluetooth
 * printer and also builds a PDF copy that it shares. The string fields below are read straight
 * into the PDF, so they must be set before GeneratePDFDocument runs.
 */
public class FinoATMTransactionSummary extends RuntimePermissionsActivity implements PrinterCallback, VolleyResponse {

    Context mContext;
    String mobNo = "";

    /**
     * Set to the printer being connected. When the connection succeeds it is saved to preferences,
     * so it may stay null if no device was picked.
     */
    BluetoothDevice con_dev = null;
    Intent intent;
    ProgressDialog progress;

    String transactionType = "";
    String txnNumber = "";
    String cardNumber = "";
    String withdrawlAmount = "";
    String TransDate = "";
    String transTime = "";
    String matmTransactionType = "";
    String bankLogo = "";
    MaterialDialog dialog ;
    MaterialDialog dialogprinter ;

    // Reacts to status messages from the Bluetooth printer: prints once connected, handles errors
    public class PrinterStatusHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    switch (msg.arg1) {
                        // States 0, 1 and 2 fall through to the same break and are ignored on
                        // purpose. Only state 3, a live connection, triggers printing.
                        case 0:

                        case 1:

                        case 2:
                            break;
                        case 3:
                            try {
                                if (con_dev != null) {
                                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
                                    // For a BluetoothDevice, String.valueOf gives its hardware
                                    // address. That address is what gets stored under this key.
                                    preferences.edit().putString("Last connected printer1", String.valueOf(con_dev)).apply();
                                }
                                // Print runs even when con_dev is null. Saving the device is only
                                // bookkeeping and is not a precondition for printing.
                                Print();
                            } catch (Exception e) {
                                Crashlytics.logException(e);

                            }
                    }
                    break;
                case 6:
                    try {
                        // The progress dialog is closed before the printer state is handled, so
                        // the user does not see a spinner behind any dialog that
                        // handlePrinterState may show.
                        if (progress != null)
                            progress.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);

                    }
                    try {
                        handlePrinterState(FinoATMTransactionSummary.this);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    break;
            }
        }
    }

    /**
     * Writes the receipt to a fixed file name in the cache directory, then opens a share sheet or
     * WhatsApp in onPostExecute. Each run overwrites the previous receipt.
     */
    public class GeneratePDFDocument extends AsyncTask<Void, Void, Void> {
        /**
         * This field shadows the activity's dialog field. It holds only the "creating invoice"
         * spinner, which onPostExecute dismisses.
         */
        MaterialDialog dialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                dialog = AlertManagerKt.simpleDialog(FinoATMTransactionSummary.this, "", getResources().getString(R.string.creating_invoice));
                if (dialog != null)
                    dialog.show();
            } catch (Exception e) {
                Crashlytics.logException(e);

            }
        }

        @Override
        public Void doInBackground(Void... params) {
            Document document;
            PdfWriter wPdf;
            PdfPTable tt;
            // The bottom space kept for the footer table. It is raised to 102 when the extra promo
            // row is drawn above the usual footer.
            int maxY = 52;
            try {
                document = new Document(PageSize.A4, 40, 40, 40, 40);
                String tempDir = getCacheDir().getAbsolutePath();
                File file = new File(tempDir, "Mini ATM Invoice.pdf");
                String target = file.getAbsolutePath();

                wPdf = PdfWriter.getInstance(document, new FileOutputStream(target));
                // This two-column table is the footer, repeated on every page through MyFooter.
                // Its total width is locked at 36 + 500 = 536 points, so it does not depend on
                // page margins.
                tt = new PdfPTable(2);
                tt.setWidthPercentage(100);
                float[] f = {36, 500};
                Rectangle rect = PageSize.A4;
                float columnWidtha = rect.getWidth();
                tt.setTotalWidth(f);
                tt.setLockedWidth(true);

                // With "Y" (any case), the footer starts with an icon cell and a message cell. Any
                // other value, including a missing preference, leaves the footer without that row.
                String pdfTransVisiblity = PreferenceManager.getDefaultSharedPreferences(FinoATMTransactionSummary.this).getString("pdfTransVisiblity", "");
                if (pdfTransVisiblity.equalsIgnoreCase("Y")) {
                    maxY = 102;
                    try {
                        AssetManager assetManager = getAssets();
                        InputStream istr = assetManager.open("whatsapp_icon_pdf.png");
                        Bitmap bmp = BitmapFactory.decodeStream(istr);
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        Image img1 = null;
                        img1 = Image.getInstance(stream.toByteArray());
                        PdfPCell cell = new PdfPCell(img1);
                        // The icon cell and the message cell share top and bottom borders and
                        // leave out the border between them. Together they draw one framed box
                        // across both columns.
                        cell.setBorder(Rectangle.LEFT | Rectangle.TOP | Rectangle.BOTTOM);
                        cell.setPadding(8);
                        cell.setVerticalAlignment(Element.ALIGN_CENTER);
                        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                        tt.addCell(cell);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        String pdfTransMessage = PreferenceManager.getDefaultSharedPreferences(FinoATMTransactionSummary.this).getString("pdfTransMessage", "");
                        Font font = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12);
                        Phrase ph11 = new Phrase(10f, pdfTransMessage, font);
                        PdfPCell cell = new PdfPCell(ph11);
                        cell.setBorder(Rectangle.RIGHT | Rectangle.TOP | Rectangle.BOTTOM);
                        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                        cell.setPaddingRight(5f);
                        cell.setPaddingLeft(18f);
                        tt.addCell(cell);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                        // If the message cell cannot be built, the task returns before
                        // document.open. No receipt body is written, and onPostExecute still runs.
                        return null;
                    }
                } else {
                    maxY = 52;
                }

                // The shield image is the next cell of the two-column footer. Without the promo
                // row it sits beside the contact text on one row. With the promo row it starts a
                // second row.
                try {
                    AssetManager assetManager = getAssets();
                    InputStream istr = assetManager.open("shield.png");
                    Bitmap bmp = BitmapFactory.decodeStream(istr);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    Image img1 = null;
                    img1 = Image.getInstance(stream.toByteArray());
                    PdfPCell cell = new PdfPCell(img1);
                        cell.setPaddingTop(15);
                        cell.setBorder(0);
                        cell.setVerticalAlignment(Element.ALIGN_CENTER);
                        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                        tt.addCell(cell);
                } catch (Exception e) {
                    // A missing or broken shield image leaves that footer cell out. The following
                    // contact cell then moves one column to the left.
                    e.printStackTrace();
                }

                Phrase ph17 = new Phrase("If you have any concern regarding the above mentioned detail please contact to your bank");
                PdfPCell cell17 = new PdfPCell(ph17);
                cell17.setBorder(Rectangle.NO_BORDER);
                cell17.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell17.setHorizontalAlignment(Element.ALIGN_LEFT);
                cell17.setPaddingTop(15f);
                tt.addCell(cell17);

                // The page event has to be registered before document.open so that the footer also
                // reaches the first page.
                wPdf.setPageEvent(new MyFooter(tt, maxY));

                document.open();
                Chunk glue1 = new Chunk(new VerticalPositionMark());

                Font font = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12);
                Phrase ph = new Phrase(10f, " ", font);
                Paragraph p = new Paragraph(ph);
                PdfPTable headTable1;
                // Every branch builds a single-column header table. The transaction type only
                // decides which logo, if any, goes into it.
                if (matmTransactionType.equalsIgnoreCase("DORVAFEN_ATM") || matmTransactionType.equalsIgnoreCase("DORVAFEN_ATM_BAL"))
                    headTable1 = new PdfPTable(1);
                else if (matmTransactionType.equalsIgnoreCase("MICRO_ATM") || matmTransactionType.equalsIgnoreCase("MICRO_ATM_BAL")) {
                    if (bankLogo != null && bankLogo.contains("|")) {
                        String[] bankDisplaylogofile = bankLogo.split("\\|");
                        if (bankDisplaylogofile.length > 0) {
                            if (bankDisplaylogofile[0].equalsIgnoreCase("Y"))
                                headTable1 = new PdfPTable(1);
                            else
                                headTable1 = new PdfPTable(1);
                        } else
                            headTable1 = new PdfPTable(1);
                    } else
                        headTable1 = new PdfPTable(1);
                } else
                    headTable1 = new PdfPTable(1);
                headTable1.setWidthPercentage(100);
                p.add(new Chunk(glue1));

                try {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    Bitmap bmp;
                    Image img1;
                    if (matmTransactionType.equalsIgnoreCase("DORVAFEN_ATM") || matmTransactionType.equalsIgnoreCase("DORVAFEN_ATM_BAL")) {
                        // DorvaFen receipts carry no bank logo
                    } else if (matmTransactionType.equalsIgnoreCase("MICRO_ATM") || matmTransactionType.equalsIgnoreCase("MICRO_ATM_BAL")) {
                        // bankLogo must have at least three '|' separated parts when the flag is
                        // Y. A shorter value throws at index 2, the outer catch logs it, and the
                        // header is added with no logo.
                        if (bankLogo != null && bankLogo.contains("|")) {
                            // bankLogo is "flag|...|logoUrl"; the logo is fetched when the flag is Y
                            String[] bankDisplaylogofile = bankLogo.split("\\|");
                            if (bankDisplaylogofile[0].equalsIgnoreCase("Y")) {
                                String equitasUrl = bankDisplaylogofile[2];
                                URL url = new URL(equitasUrl);
                                // The logo is downloaded synchronously here. This is allowed only
                                // because doInBackground runs off the main thread. A network
                                // failure also falls into the catch below and leaves the header
                                // empty.
                                bmp = BitmapFactory.decodeStream(url.openConnection().getInputStream());
                                bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                img1 = Image.getInstance(stream.toByteArray());

                                PdfPCell cell = new PdfPCell(img1);
                                cell.setBorder(0);
                                cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                                headTable1.addCell(cell);
                            }
                        } else {
                            AssetManager assetManager = getAssets();
                            InputStream istr = assetManager.open("equitas.png");
                            bmp = BitmapFactory.decodeStream(istr);
                            bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            img1 = Image.getInstance(stream.toByteArray());
                            PdfPCell cell = new PdfPCell(img1);
                            cell.setBorder(0);
                            cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                            headTable1.addCell(cell);
                        }
                    } else {
                        AssetManager assetManager = getAssets();
                        InputStream istr = assetManager.open("fino.png");
                        bmp = BitmapFactory.decodeStream(istr);
                        bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        img1 = Image.getInstance(stream.toByteArray());
                        PdfPCell cell = new PdfPCell(img1);
                        cell.setBorder(0);
                        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                        headTable1.addCell(cell);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                // The header table is added even if no logo cell was put into it.
                document.add(headTable1);

                font = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 15);
                ph = new Phrase(40f, "Customer Details", font);
                Paragraph headerPara = new Paragraph(ph);
                headerPara.setAlignment(Paragraph.ALIGN_LEFT);
                document.add(headerPara);

                String pdfMobNo = "Mob no: "+mobNo;
                font = FontFactory.getFont(FontFactory.HELVETICA, 13);
                ph = new Phrase(pdfMobNo, font);
                Paragraph headerPara0 = new Paragraph(ph);
                headerPara0.setAlignment(Paragraph.ALIGN_LEFT);
                document.add(headerPara0);

                Chunk glue = new Chunk(new VerticalPositionMark());

                String pdfTxnno = "Trans. ID: "+txnNumber;
                font = FontFactory.getFont(FontFactory.HELVETICA, 13);
                // The 30-point leading sets the gap between the mobile number line and this line.
                // The glue chunk below pushes "Transaction Success" to the right margin of the
                // same line.
                ph = new Phrase(30f, pdfTxnno, font);

                Paragraph headerPara1 = new Paragraph(ph);
                headerPara1.add(new Chunk(glue));
                headerPara1.add("Transaction Success");
                document.add(headerPara1);


                String headerPara2Text =TransDate+" "+transTime;
                font = FontFactory.getFont(FontFactory.HELVETICA, 13);
                ph = new Phrase(headerPara2Text, font);
                Paragraph headerPara2 = new Paragraph(ph);
                headerPara0.setAlignment(Paragraph.ALIGN_LEFT);
                document.add(headerPara2);

                font = FontFactory.getFont(FontFactory.HELVETICA, 15);
                ph = new Phrase(30f, " ", font);
                document.add(new Paragraph(ph));

                PdfPTable headTable = new PdfPTable(4);
                headTable.setWidthPercentage(100);

                addTableCell(FinoATMTransactionSummary.this, "Card Number", null, headTable, 2, true);
                addTableCell(FinoATMTransactionSummary.this, "Transaction Type", null, headTable, 1, true);
                addTableCell(FinoATMTransactionSummary.this, "Total Amount (INR)", null, headTable, 1, true);

                addTableCell(FinoATMTransactionSummary.this, cardNumber, null, headTable, 2, false);
                addTableCell(FinoATMTransactionSummary.this, transactionType, null, headTable, 1, false);
                addTableCell(FinoATMTransactionSummary.this, withdrawlAmount, null, headTable, 1, false);

                document.add(headTable);

               // The amount in words is built from the same string shown in the amount column, so
               // both always show one value.
               String words = NumToWords.convert(withdrawlAmount);


                String headerPara3Text = "   Total Amount in Words:";
                // Measures the label in the default Helvetica at 12 points, so the first column is
                // just wide enough for it. If the label measures 130 points, the columns are 148
                // and 389 points.
                float Heightof1stpara = BaseFont.createFont().getWidthPoint(headerPara3Text, 12);

                PdfPTable headTable7 = new PdfPTable(2);

                // The two widths always add up to 537 points, whatever the label width, because
                // the measured width is added to one column and taken from the other.
                float[] columnWidths = new float[]{Heightof1stpara+18, 519 - Heightof1stpara};
                headTable7.setSpacingBefore(3f);
                headTable7.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                headTable7.setTotalWidth(columnWidths);
                headTable7.setLockedWidth(true);

                font = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12);
                Phrase ph8 = new Phrase(headerPara3Text, font);
                PdfPCell cell8 = new PdfPCell(ph8);
                cell8.setBorder(Rectangle.NO_BORDER);
                cell8.setPaddingTop(20);
                headTable7.addCell(cell8);

                Font f9 = FontFactory.getFont(FontFactory.HELVETICA, 12);
                Phrase ph9 = new Phrase(words, f9);
                PdfPCell cell9 = new PdfPCell(ph9);
                cell9.setBorder(Rectangle.NO_BORDER);
                cell9.setPaddingTop(20);
                headTable7.addCell(cell9);

                document.add(headTable7);

                String note1 = " Note:";
                float Heightof2ndpara = BaseFont.createFont().getWidthPoint(note1, 12);

                PdfPTable headTable8 = new PdfPTable(2);
                // The same sizing as above, with 6 points of slack. The total is always 525
                // points.
                float[] columnWidths2 = new float[]{Heightof2ndpara + 6, 519 - Heightof2ndpara};
                headTable8.setSpacingBefore(10f);
                headTable8.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                headTable8.setTotalWidth(columnWidths2);
                headTable8.setLockedWidth(true);

                font = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12);
                Phrase ph10 = new Phrase(note1, font);
                PdfPCell cell10 = new PdfPCell(ph10);
                cell10.setBorder(Rectangle.NO_BORDER);
                headTable8.addCell(cell10);

                String note2 = "This is a computer generated receipt and does not require any physical signature.";
                Font f8 = FontFactory.getFont(FontFactory.HELVETICA, 12);
                Phrase ph8n = new Phrase(note2, f8);
                PdfPCell cell8n = new PdfPCell(ph8n);
                cell8n.setBorder(Rectangle.NO_BORDER);
                headTable8.addCell(cell8n);

                document.add(headTable8);

                // Closing the document writes out the PDF. If any step before this throws, the
                // catch only logs it, and the file may be missing or incomplete when it is shared.
                document.close();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // dialog may be null if onPreExecute failed. The resulting exception is caught,
                // and sharing goes ahead anyway.
                dialog.dismiss();
            } catch (Exception e){
                Crashlytics.logException(e);
            }
            try {
                if (Build.VERSION.SDK_INT < 24) {
                    String tempDir = getCacheDir().getAbsolutePath();
                    File file = new File(tempDir, "Mini ATM Invoice.pdf");
                    if (file.exists()) {
                        Uri uri = Uri.fromFile(file);
                        try {

                            // Two ways to share: a general chooser, or a direct send to WhatsApp
                            // addressed to the customer's number.
                            if (!shouldShareOnWhatsApp(FinoATMTransactionSummary.this)) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_SEND);
                                intent.setType("application/pdf");
                                intent.putExtra(Intent.EXTRA_STREAM, uri);
                                startActivity(Intent.createChooser(intent, getString(R.string.share_invoice)));
                            } else {
                                Intent sharingIntent = new Intent();
                                // mobNo is expected without a country code, because +91 and 91 are
                                // added in front of it here and in the jid.
                                Uri waNumber = Uri.parse("smsto:+91" + mobNo);
                                sharingIntent = new Intent(Intent.ACTION_SEND,waNumber);
                                sharingIntent.setType("application/pdf");
                                sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                sharingIntent.putExtra("jid", "91" + mobNo + "@s.whatsapp.net");
                                // Setting the package skips the chooser. If that app is not
                                // installed, startActivity throws and the catch only logs it.
                                sharingIntent.setPackage("com.whatsapp");
                                startActivity(sharingIntent);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        // Reached when the PDF was never created, for example when generation
                        // returned early. The user is told the receipt could not be shared.
                        AlertManagerKt.showDismissAlertDialog(FinoATMTransactionSummary.this, "", getResources().getString(R.string.share_unable_receipt));
                    }
                } else {
                    String tempDir = getCacheDir().getAbsolutePath();
                    File file = new File(tempDir, "Mini ATM Invoice.pdf");
                    if (file.exists()) {
                        // The authority string has to match a provider declared for this app, or
                        // getUriForFile throws and the outer catch logs it.
                        Uri uri = FileProvider.getUriForFile(FinoATMTransactionSummary.this, "in.calnoria.fileprovider", file);
                        try {

                            if (!shouldShareOnWhatsApp(FinoATMTransactionSummary.this)) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_SEND);
                                intent.setType("application/pdf");
                                intent.putExtra(Intent.EXTRA_STREAM, uri);
                                startActivity(Intent.createChooser(intent, getString(R.string.share_invoice)));
                            } else {
                                Intent sharingIntent = new Intent();
                                Uri waNumber = Uri.parse("smsto:+91" + mobNo);
                                sharingIntent = new Intent(Intent.ACTION_SEND,waNumber);
                                sharingIntent.setType("application/pdf");
                                sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                sharingIntent.putExtra("jid", "91" + mobNo + "@s.whatsapp.net");
                                sharingIntent.setPackage("com.whatsapp");
                                startActivity(sharingIntent);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                    else {
                        AlertManagerKt.showDismissAlertDialog(FinoATMTransactionSummary.this, "", getResources().getString(R.string.share_unable_receipt));
                    }
                }
            } catch (Exception e) {
                try {
                    Crashlytics.logException(e);
                } catch (Exception ee){
                    try {
                        Crashlytics.logException(ee);
                    }
                    catch (Exception eee){
                        Crashlytics.logException(eee);
                    }
                }
            }
        }
    }

    /**
     * Handles status messages for the HN320 printer. Code 5 reports a printer state to show, and
     * code 6 closes any open progress and printer dialogs.
     */
    public class PrinterHN320 extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 5:
                    try {
                        // The work is posted to the main looper, so handlePrinterState always runs
                        // on the UI thread, whatever looper this handler is bound to.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                handlePrinterState(FinoATMTransactionSummary.this);
                            }
                        });

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    break;
                case 6:
                    try {
                        if (progress != null)
                            progress.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {

                        // The dialog is dismissed only while it is showing, so a repeated code 6
                        // message does nothing.
                        if ((dialogprinter != null) && dialogprinter.isShowing()) {
                            dialogprinter.dismiss();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    break;
            }
        }
    }
}
