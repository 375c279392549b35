/*
 * Builds a signed shop-consent PDF in the app cache on a background thread, then hands its path
 * and bytes to RekycDashboard's companion. onPreExecute shows a wait dialog. doInBackground lays
 * out an A4 iText document with a heading, the date, a consent body with map values spliced
 * between template placeholders, a signature image, a label and a name, and writes it to a fixed
 * cache file. onPostExecute dismisses the dialog and reads the file back. The pdfFailed flag, set
 * by discardPdf during the background step, is the only failure signal between the phases: when it
 * is set, the read-back is skipped and an error dialog is shown instead.
 */
package spice.mudra.rekyc2_0;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.Html;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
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

import in.calnoria.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;

public class GeneratePDFDocument extends AsyncTask<Void, Void, Void> {
    /**
     * Used for resources, assets, the cache directory and default shared preferences in every
     * phase, so it must stay usable until onPostExecute runs.
     */
    private Context mContext;
    /**
     * Created in onPreExecute and dismissed in onPostExecute or displayErrorDialog. It stays null
     * if creation failed, which the dismiss calls tolerate through their catch blocks.
     */
    MaterialDialog dialog;
    /**
     * Read with the keys name, shopName, shopAddress, district, state and pinCode to fill the
     * consent body and the name under the signature.
     */
    private final HashMap<String, String> mymap;
    /**
     * Written on the background thread by discardPdf and read in onPostExecute, which AsyncTask
     * runs after doInBackground has returned.
     */
    private boolean pdfFailed;

    /**
     * Heading text and two consent-body templates. consentWithHash holds HTML with placeholders,
     * and consentPlaintext is used as it stands.
     */
    String consentHeading="";
    String consentWithHash="";
    String consentPlaintext="";

    public GeneratePDFDocument(Context mContext, HashMap<String, String> mymap) {
        this.mContext = mContext;
        this.mymap = mymap;
    }

    /**
     * Runs on the UI thread from onPostExecute. A dismiss failure, such as a null dialog, is only
     * logged.
     */
    private void displayErrorDialog() {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        AlertManagerKt.showAlertDialog(mContext, "", mContext.getResources().getString(R.string.unable_to_upload_your_consent), () -> null);
    }

    /**
     * Marks the run as failed and closes the stream if one was opened. A null stream means the
     * failure came before FileOutputStream was created. The file itself is not deleted, so the
     * flag is what keeps onPostExecute from using it.
     */
    private void discardPdf(FileOutputStream pdfStream) {
        pdfFailed = true;
        try {
            if (pdfStream != null)
                pdfStream.close();
        } catch (IOException e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Returns the current day as d/M/yyyy-style text without zero padding, plus a 12-hour time. It
     * returns null if anything throws, so callers that index the array must handle that.
     */
    private String[] getDateTime() {
        try {
            Calendar c = Calendar.getInstance();
            // Calendar.MONTH is zero-based, so a month index of 2 becomes 3 and the fifth day
            // reads 5/3/ followed by the year.
            int month = c.get(Calendar.MONTH) + 1;
            String date = c.get(Calendar.DATE) + "/" + month + "/" + c.get(Calendar.YEAR);
            // Locale.ENGLISH keeps the AM/PM marker in English whatever the device locale is; a
            // time of 14:07 formats as 02:07 PM.
            SimpleDateFormat df = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            String formattedDate = df.format(new Date());

            return new String[]{date, formattedDate};
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        try {
            // Failures are only logged. The task still runs without a wait dialog.
            dialog = AlertManagerKt.simpleDialog(mContext, "", mContext.getResources().getString(R.string.please_wait));
            if (dialog != null)
                dialog.show();

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public Void doInBackground(Void... voids) {

        // A4 page with 40-point margins on the left, right, top and bottom.
        Document consentForShopPdf = new Document(PageSize.A4, 40, 40, 40,
                40);
        PdfPTable whatsAppIcon;
        String pdfTransVisiblity;
        FileOutputStream pdfStream = null;
        try {

            String filePath = mContext.getCacheDir().getAbsolutePath();
            // A fixed name in the app cache. FileOutputStream truncates any earlier file, so each
            // run replaces the previous PDF, and onPostExecute rebuilds the same path to find it.
            File file = new File(filePath, "signedConsentForShop.pdf");
            filePath = file.getAbsolutePath();

            // The assignment inside the argument keeps the stream reference so discardPdf can
            // close it. If the stream or the writer cannot be created, the run ends as failed
            // before any content is added.
            PdfWriter.getInstance(consentForShopPdf,
                    pdfStream = new FileOutputStream(
                            filePath));

            // A two-column row with column widths of 36 and 500 points. setLockedWidth makes those
            // absolute widths apply instead of the 100 percent setting.
            whatsAppIcon = new PdfPTable(2);
            whatsAppIcon.setWidthPercentage(100);
            whatsAppIcon.setTotalWidth(new float[]{36, 500});

            whatsAppIcon.setLockedWidth(true);

            // Any value other than Y, compared without case, skips both cells below. The empty
            // default does the same.
            pdfTransVisiblity = PreferenceManager.getDefaultSharedPreferences(mContext).getString("pdfTransVisiblity", "");
        } catch (Exception e) {
            discardPdf(pdfStream);
            return null;
        }

        if (pdfTransVisiblity.equalsIgnoreCase("Y")) {

            try {
                // If the asset is missing or cannot be decoded, the exception is only logged and
                // this row gets no icon cell. Android ignores the quality value of 100 for PNG,
                // which is lossless.
                InputStream iconStream = mContext.getAssets().open("whatsapp_icon_pdf.png");
                Bitmap bitmap = BitmapFactory.decodeStream(iconStream);
                iconStream.close();

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                Image image = Image.getInstance(stream.toByteArray());

                PdfPCell imgcell = new PdfPCell(image);
                // The icon cell omits its right border and the message cell its left border, so
                // the pair reads as one boxed row.
                imgcell.setBorder(Rectangle.LEFT | Rectangle.TOP
                        | Rectangle.BOTTOM);
                imgcell.setPadding(8);
                imgcell.setVerticalAlignment(Element.ALIGN_CENTER);
                imgcell.setHorizontalAlignment(Element.ALIGN_LEFT);
                whatsAppIcon.addCell(imgcell);

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // Unlike the icon, a failure while building the message cell marks the whole PDF
                // as failed.
                String transMsg = PreferenceManager.getDefaultSharedPreferences(mContext).getString("pdfTransMessage", "");
                Font font4 = FontFactory.getFont(FontFactory.HELVETICA_BOLD,
                        12);
                Phrase cellPhrase = new Phrase(10, transMsg, font4);
                PdfPCell wtsMsgcell = new PdfPCell(cellPhrase);
                wtsMsgcell.setBorder(Rectangle.TOP | Rectangle.RIGHT
                        | Rectangle.BOTTOM);
                wtsMsgcell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                wtsMsgcell.setHorizontalAlignment(Element.ALIGN_LEFT);
                wtsMsgcell.setPaddingRight(5);
                wtsMsgcell.setPaddingLeft(18);

                whatsAppIcon.addCell(wtsMsgcell);

            } catch (Exception e) {
                discardPdf(pdfStream);
                return null;
            }
        }

        try {
            // Elements can only be added to an iText document after open, so every add below
            // depends on this call.
            consentForShopPdf.open();

            PdfPTable consentTable = new PdfPTable(1);
            consentTable.setWidthPercentage(100);
            try {

                // Adds a left-aligned paragraph built from an empty phrase with 4 points of
                // spacing before it. Any error here is ignored without logging.
                Font fontHeader = FontFactory.getFont(FontFactory.HELVETICA_BOLD,
                        15);
                Phrase headPhrase = new Phrase(20, "", fontHeader);
                Paragraph headPara = new Paragraph(headPhrase);
                headPara.setAlignment(Element.ALIGN_LEFT);
                headPara.setSpacingBefore(4);
                consentForShopPdf.add(headPara);

            } catch (Exception e) {
            }

            try {

                String messageStr;
                // Only the stored value hi, compared without case, selects the Devanagari path.
                // When nothing is stored, Constants.HINDI_PREF is the value compared.
                String selLang = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF);
                if (selLang.equalsIgnoreCase("hi")) {
                    // Identity-H encoding with embedding turned on lets the PDF show Unicode
                    // Devanagari glyphs that the built-in Helvetica lacks.
                    BaseFont bf = BaseFont.createFont("assets/fonts/devanagari.ttf", "Identity-H", true);
                    messageStr = consentHeading;
                    Phrase phrase = new Phrase(15, messageStr, new Font(bf, 12));
                    Paragraph messageParagraph = new Paragraph(phrase);
                    messageParagraph.setAlignment(Element.ALIGN_CENTER);
                    messageParagraph.setSpacingAfter(15);
                    consentForShopPdf.add(messageParagraph);
                } else {
                    messageStr = consentHeading;
                    Font font = FontFactory.getFont(FontFactory.HELVETICA_BOLD,
                            15);
                    Phrase phrase = new Phrase(20, messageStr, font);
                    Paragraph messageParagraph = new Paragraph(phrase);
                    messageParagraph.setAlignment(Element.ALIGN_CENTER);
                    messageParagraph.setSpacingAfter(15);
                    consentForShopPdf.add(messageParagraph);

                }
            } catch (Exception e) {
                // A heading failure aborts the document and marks the run as failed.
                discardPdf(pdfStream);
                return null;
            }

            try {
                // If getDateTime returned null, indexing it throws and the empty catch leaves the
                // date line out without logging.
                String dateStr = "Date: " + getDateTime()[0];
                Font font = FontFactory.getFont(FontFactory.HELVETICA,
                        12);
                Phrase phrase = new Phrase(20, dateStr, font);
                Paragraph messageParagraph = new Paragraph(phrase);
                messageParagraph.setAlignment(Element.ALIGN_LEFT);
                messageParagraph.setSpacingAfter(15);
                consentForShopPdf.add(messageParagraph);
            } catch (Exception e) {
            }


            try {
                Phrase phrase = null;

                // There are three paths. A non-empty template in Hindi is split and filled. A
                // non-empty template in any other language, or an empty template, prints
                // consentPlaintext as one Helvetica paragraph.
                if (!consentWithHash.isEmpty()) {
                    String selLang = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF);
                    if (selLang.equalsIgnoreCase("hi")) {
                        BaseFont bf = BaseFont.createFont("assets/fonts/devanagari.ttf", "Identity-H", true);
                        try {
                            String messageStrformatted = "";

                            // Converting the HTML to plain text first means the placeholder search
                            // runs on visible text, not on markup.
                            messageStrformatted = Html.fromHtml(consentWithHash).toString();

                            // Split the template around its placeholders so the filled-in values can use a Latin font
                            String part1= messageStrformatted.substring(0,messageStrformatted.indexOf("#NAME#"));
                            // Each placeholder must appear once, in this order. Each offset is the
                            // placeholder's length; for "A#NAME#B#FATHERS_NAME#C", part1 is A and
                            // part2 starts 6 characters past #NAME#, giving B. A missing or
                            // misordered placeholder makes substring throw, and the catch below
                            // then drops the whole body.
                            String part2= messageStrformatted.substring(messageStrformatted.indexOf("#NAME#")+6,messageStrformatted.indexOf("#FATHERS_NAME#"));
                            String part3= messageStrformatted.substring(messageStrformatted.indexOf("#FATHERS_NAME#")+14,messageStrformatted.indexOf("#SHOP_NAME#"));
                            String part4= messageStrformatted.substring(messageStrformatted.indexOf("#SHOP_NAME#")+11,messageStrformatted.indexOf("#SHOP_ADDRESS#"));
                            String part5= messageStrformatted.substring(messageStrformatted.indexOf("#SHOP_ADDRESS#")+14,messageStrformatted.indexOf("#DISTRICT#"));
                            String part6= messageStrformatted.substring(messageStrformatted.indexOf("#DISTRICT#")+10,messageStrformatted.indexOf("#STATE#"));
                            String part7= messageStrformatted.substring(messageStrformatted.indexOf("#STATE#")+7,messageStrformatted.indexOf("#PINCODE#"));
                            String part8= messageStrformatted.substring(messageStrformatted.indexOf("#PINCODE#")+9,messageStrformatted.indexOf("#MOBILE_NUMBER#"));
                            String part9= messageStrformatted.substring(messageStrformatted.indexOf("#MOBILE_NUMBER#")+15,messageStrformatted.indexOf("#PAN#"));
                            // The regex matches the literal #PAN#. Element 1 is the text after the
                            // first occurrence, up to any second occurrence. If the template ends
                            // right at #PAN#, split drops the trailing empty string, so index 1
                            // throws.
                            String[] lastPart = messageStrformatted.split("\\#PAN#");

                            // Template text uses 15-point leading with the 12-point embedded font.
                            // Inserted values use 20-point leading with Helvetica at 10.
                            Phrase phrasePart = new Phrase(15, part1, new Font(bf, 12));
                            Paragraph messagePara = new Paragraph(phrasePart);

                            Phrase phraseName = new Phrase(20, mymap.get("name"), FontFactory.getFont(FontFactory.HELVETICA,
                                    10));
                            messagePara.add(phraseName);

                            Phrase phrasePart2 = new Phrase(15, part2, new Font(bf, 12));
                            messagePara.add(phrasePart2);

                            // The father's-name slot is filled with empty text, so the placeholder
                            // simply disappears from the output.
                            Phrase phraseNameFather = new Phrase(20, "", FontFactory.getFont(FontFactory.HELVETICA,
                                    10));
                            messagePara.add(phraseNameFather);

                            Phrase phrasePart3 = new Phrase(15, part3, new Font(bf, 12));
                            messagePara.add(phrasePart3);

                            Phrase phraseShopName = new Phrase(20, mymap.get("shopName"), FontFactory.getFont(FontFactory.HELVETICA,
                                    10));
                            messagePara.add(phraseShopName);

                            Phrase phrasePart4 = new Phrase(15, part4, new Font(bf, 12));
                            messagePara.add(phrasePart4);
                            Phrase phraseShopAddress = new Phrase(20, mymap.get("shopAddress"), FontFactory.getFont(FontFactory.HELVETICA,
                                    10));
                            messagePara.add(phraseShopAddress);

                            Phrase phrasePart5 = new Phrase(15, part5, new Font(bf, 12));
                            messagePara.add(phrasePart5);
                            Phrase phraseDistrict = new Phrase(20, mymap.get("district"), FontFactory.getFont(FontFactory.HELVETICA,
                                    10));
                            messagePara.add(phraseDistrict);

                            Phrase phrasePart6 = new Phrase(15, part6, new Font(bf, 12));
                            messagePara.add(phrasePart6);
                            Phrase phraseState = new Phrase(20, mymap.get("state"), FontFactory.getFont(FontFactory.HELVETICA,
                                    10));
                            messagePara.add(phraseState);

                            Phrase phrasePart7 = new Phrase(15, part7, new Font(bf, 12));
                            messagePara.add(phrasePart7);
                            Phrase phrasePincode = new Phrase(20, mymap.get("pinCode"), FontFactory.getFont(FontFactory.HELVETICA,
                                    10));
                            messagePara.add(phrasePincode);


                            Phrase phrasePart8 = new Phrase(15, part8, new Font(bf, 12));
                            messagePara.add(phrasePart8);
                            // The mobile number comes from shared preferences, not from mymap, and
                            // defaults to empty.
                            String agentAgentNo = PreferenceManager.getDefaultSharedPreferences(mContext).getString("AGENT_MOBILE_NUM", "");
                            Phrase phraseMobno = new Phrase(20, agentAgentNo, FontFactory.getFont(FontFactory.HELVETICA,
                                    10));
                            messagePara.add(phraseMobno);
                            Phrase phrasePart9 = new Phrase(15, part9, new Font(bf, 12));
                            messagePara.add(phrasePart9);

                            // The PAN slot is filled with empty text, just like the father's-name
                            // slot.
                            Phrase phrasePan = new Phrase(20, "", FontFactory.getFont(FontFactory.HELVETICA,
                                    10));
                            messagePara.add(phrasePan);

                            Phrase phraseName2 = new Phrase(15, lastPart[1], new Font(bf, 12));
                            messagePara.add(phraseName2);


                            messagePara.setAlignment(Element.ALIGN_LEFT);
                            messagePara.setSpacingAfter(15);
                            // The body is added only after every part is built. Any exception
                            // above therefore leaves the body out entirely rather than partly.
                            consentForShopPdf.add(messagePara);
                        } catch (Exception e) {
                            // Only logged: the PDF continues with no consent body and is not
                            // marked as failed.
                            Crashlytics.logException(e);
                        }
                    } else {
                        String messageStrformatted = consentPlaintext;
                        phrase = new Phrase(20, messageStrformatted, FontFactory.getFont(FontFactory.HELVETICA,
                                10));
                        Paragraph messageParagraph = new Paragraph(phrase);

                        messageParagraph.setAlignment(Element.ALIGN_LEFT);
                        messageParagraph.setSpacingAfter(15);
                        consentForShopPdf.add(messageParagraph);


                    }
                } else {
                    String messageStrformatted = consentPlaintext;

                    phrase = new Phrase(20, messageStrformatted, FontFactory.getFont(FontFactory.HELVETICA,
                            10));
                    Paragraph messageParagraph = new Paragraph(phrase);

                    messageParagraph.setAlignment(Element.ALIGN_LEFT);
                    messageParagraph.setSpacingAfter(15);
                    consentForShopPdf.add(messageParagraph);

                }


            } catch (Exception e) {
                // Errors in the non-Hindi body paths are only logged, so the document continues
                // without a body.
                Crashlytics.logException(e);
            }

            PdfPTable signTable;
            try {

                // Declared outside the try so the label step can use it. Any failure here returns
                // early, so the table is always built when that step runs.
                signTable = new PdfPTable(1);
                signTable.setWidthPercentage(100);

                // The customer signature image is required. If the path cannot be decoded,
                // decodeFile returns null, compress throws here, and the task shows the error
                // dialog and stops, discarding the partial PDF.
                Bitmap sign_bitmap = BitmapFactory.decodeFile(RekycDashboard.Companion.getCustomerSignature());
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                sign_bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                Image sign_image = Image.getInstance(stream.toByteArray());
                PdfPCell signCell = new PdfPCell(sign_image);
                signCell.setBorder(Rectangle.NO_BORDER);
                signCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                signCell.setVerticalAlignment(Element.ALIGN_BOTTOM);
                // A fixed height of 60 points scales the signature to a set row height, whatever
                // the bitmap's size.
                signCell.setFixedHeight(60);
                signTable.addCell(signCell);
            } catch (Exception e) {
                discardPdf(pdfStream);
                return null;
            }

            try {
                PdfPCell dummyCell;
                String selLang = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF);
                // In Hindi the label is a right-aligned paragraph added before the table, so it
                // sits above the signature. In English it becomes a second table cell, so it sits
                // below the image.
                if (selLang.equalsIgnoreCase("hi")) {
                    BaseFont bf = BaseFont.createFont("assets/fonts/devanagari.ttf", "Identity-H", true);
                    String signHereStr = "हस्ताक्षर";
                    Phrase signPhrase = new Phrase(15, signHereStr, new Font(bf, 12));
                    Paragraph signParagraph = new Paragraph(signPhrase);
                    signParagraph.setAlignment(Element.ALIGN_RIGHT);
                    signParagraph.setSpacingAfter(15);
                    consentForShopPdf.add(signParagraph);

                } else {
                    String signHereStr = "Signature Here";
                    Font font = FontFactory.getFont(FontFactory.HELVETICA,
                            12);
                    Phrase signPhrase = new Phrase(signHereStr, font);
                    dummyCell = new PdfPCell(signPhrase);
                    dummyCell.setBorder(Rectangle.NO_BORDER);
                    dummyCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    dummyCell.setPaddingBottom(10);
                    signTable.addCell(dummyCell);
                }

                // The signature table is added here in both language paths. If font loading or the
                // label fails, the exception skips this add, and the PDF has no signature image
                // but is not marked as failed.
                consentForShopPdf.add(signTable);


            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // The signer's name goes right-aligned in bold 15 point under the signature block.
                // A failure is only logged.
                String name = mymap.get("name");
                Font font2 = FontFactory.getFont(FontFactory.HELVETICA_BOLD,
                        15);
                Phrase namePhrase = new Phrase(20, name, font2);
                Paragraph namePara = new Paragraph(namePhrase);
                namePara.setAlignment(Element.ALIGN_RIGHT);
                namePara.setSpacingAfter(10);
                consentForShopPdf.add(namePara);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            try {
                // close() writes out the PDF. If it fails, the cache file may be left partial, so
                // onPostExecute does not read it.
                consentForShopPdf.close();
            } catch (Exception e) {
                // A failure here marks the run as failed, so onPostExecute shows the error instead
                // of reading the file.
                discardPdf(pdfStream);
            }

        } catch (Exception e) {
            // Catches failures outside the inner blocks, such as open, and marks the run as
            // failed.
            discardPdf(pdfStream);
        }
        // The result always comes back as null. The outcome travels through pdfFailed and the
        // cache file.
        return null;
    }

    @Override
    public void onPostExecute(Void unused) {
        super.onPostExecute(unused);
        try {
            // The dialog can be null or already gone, so any exception is only logged.
            dialog.dismiss();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // A failed run never reaches the file read, so a stale or partial file from this or an
        // earlier run is not stored.
        if (pdfFailed) {
            displayErrorDialog();
            return;
        }
        try {
            // Both API-level branches take the same steps: record the cache path, read the file
            // into memory if it exists, and store the bytes, or show the error dialog if the file
            // is missing.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                String filePath = mContext.getCacheDir().getAbsolutePath();
                File consentForShopFile = new File(filePath, "signedConsentForShop.pdf");
                try {
                    // The path is recorded before checking that the file exists, so it is set even
                    // when the error dialog follows.
                    RekycDashboard.Companion.setConsentpdfpath(consentForShopFile.getAbsolutePath());
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

                if (consentForShopFile.exists()) {
                    try {
                        FileInputStream fileInputStream = null;
                        fileInputStream = new FileInputStream(consentForShopFile);
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        int bufferSize = 1024;
                        byte[] buffer = new byte[bufferSize];
                        int len = 0;
                        try {
                            // The file is copied in 1024-byte chunks until read returns -1. A read
                            // error is logged and the bytes copied so far are still stored. The
                            // input stream is closed afterwards.
                            while ((len = fileInputStream.read(buffer)) != -1) {
                                bos.write(buffer, 0, len);
                            }
                        } catch (IOException e) {
                            Crashlytics.logException(e);
                        }
                        fileInputStream.close();
                        byte[] consentbytearray = bos.toByteArray();
                        // Stores the full PDF bytes on the dashboard companion for later use by
                        // other code.
                        RekycDashboard.Companion.setConsent(consentbytearray);

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                } else {
                    // A missing file after a run that did not fail is treated as a consent
                    // failure.
                    displayErrorDialog();
                }
            } else {
                String filePath = mContext.getCacheDir().getAbsolutePath();
                File consentForShopFile = new File(filePath, "signedConsentForShop.pdf");
                filePath = consentForShopFile.getAbsolutePath();

                try {
                    // As in the other branch, the path is stored before the existence check.
                    RekycDashboard.Companion.setConsentpdfpath(consentForShopFile.getAbsolutePath());
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }


                if (consentForShopFile.exists()) {
                    try {
                        FileInputStream fileInputStream = null;
                        fileInputStream = new FileInputStream(consentForShopFile);
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        int bufferSize = 1024;
                        byte[] buffer = new byte[bufferSize];
                        int len = 0;
                        try {
                            while ((len = fileInputStream.read(buffer)) != -1) {
                                bos.write(buffer, 0, len);
                            }
                        } catch (IOException e) {
                            Crashlytics.logException(e);
                        }
                        fileInputStream.close();
                        byte[] consentbytearray = bos.toByteArray();
                        // Same hand-off as the other branch: the whole file, read in 1024-byte
                        // chunks, is stored as one byte array.
                        RekycDashboard.Companion.setConsent(consentbytearray);

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    // Shows the consent error when the cache file is absent.
                    displayErrorDialog();
                }
            }
        } catch (Exception e) {
            // Any unexpected failure while handing off the file shows the consent error dialog
            // instead of crashing.
            displayErrorDialog();
        }

    }
}
