/*
 * Builds a signed consent PDF off the main thread and hands its bytes to the dashboard's companion
 * object. onPreExecute shows a please-wait dialog. doInBackground writes the PDF to the app cache
 * directory as signedConsentForShop.pdf, and onPostExecute reads that file back and stores its
 * path and bytes through AOB4Dashboard.Companion. The heading and body come from the
 * consentHeading, consentWithHash and consentPlaintext fields, the retailer details from the
 * constructor's map, and the signature image from the path the dashboard holds. The pdfFailed flag
 * is set on the background thread and read in onPostExecute, and it decides between the error
 * alert and that hand-off.
 */
package spice.mudra.aob4;

import android.content.Context;
import android.content.res.AssetManager;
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

/**
 * As an AsyncTask, an instance executes once. The dialog field is created in onPreExecute and
 * dismissed in onPostExecute or displayErrorDialog.
 */
public class GenerateAOBPDFDocument extends AsyncTask<Void, Void, Void> {

    /**
     * Retailer details are read under the keys name, shopName, shopAddress, district, state and
     * pinCode. The name is also printed under the signature.
     */
    private final HashMap<String, String> mymap;
    /**
     * These are package-visible and start empty. When consentWithHash is empty, the body falls
     * back to consentPlaintext even when Hindi is selected, and an empty heading prints a blank
     * centered line.
     */
    String consentHeading = "";
    String consentWithHash = "";
    String consentPlaintext = "";
    /**
     * Null if the dialog helper threw or returned null. Every dismiss call sits in a try, so a
     * null dialog is only logged.
     */
    MaterialDialog dialog;
    /**
     * Written by doInBackground and read in onPostExecute, which AsyncTask runs after the
     * background work has finished.
     */
    boolean pdfFailed = false;

    private Context mContext;

    public GenerateAOBPDFDocument(final Context mContext, HashMap<String, String> map) {
        this.mContext = mContext;
        this.mymap = map;
    }

    /**
     * Dismisses the wait dialog and only logs a failure there, such as a null dialog, then shows
     * the upload-failure alert. It is used both for a failed build and for a missing output file.
     */
    private void displayErrorDialog() {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        AlertManagerKt.showAlertDialog(mContext, "", mContext.getResources().getString(R.string.unable_to_upload_your_consent));
    }

    /**
     * Returns {date, time} for the current moment, or null if building them throws. The date is
     * not zero-padded, and it adds 1 to the zero-based Calendar.MONTH, so DATE 5 with MONTH 2
     * gives "5/3/" followed by the year. The time uses a 12-hour English pattern with AM or PM.
     * Only index 0 is read by doInBackground.
     */
    private String[] getDateTime() {
        try {
            String[] data = new String[2];
            Calendar now = Calendar.getInstance();
            data[0] = "" + now.get(Calendar.DATE) + "/" + (now.get(Calendar.MONTH) + 1) + "/" + (now.get(Calendar.YEAR));
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            Date date = new Date();
            String time = sdf.format(date);
            data[1] = time;
            return data;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    /**
     * Runs on the UI thread before doInBackground. A null dialog is allowed and is simply not
     * shown.
     */
    @Override
    public void onPreExecute() {
        super.onPreExecute();
        try {
            dialog = AlertManagerKt.simpleDialog(mContext, "", mContext.getResources().getString(R.string.please_wait));
            if (dialog != null) {
                dialog.show();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Lays out the PDF in a fixed order: transparency row preparation, a blank spacer, the
     * heading, the date line, the consent body, the signature block and the user name. Steps whose
     * failure is caught locally are skipped. A failure in the transparency message, the heading,
     * or any unguarded step (file setup, the signature image, close) sets pdfFailed and abandons
     * the run. It returns null on every path, so results travel only through pdfFailed and the
     * cache file.
     */
    @Override
    public Void doInBackground(Void... voids) {

        FileOutputStream fileOutputStream = null;
        try {
            float margins = 40f;
            Document document = new Document(PageSize.A4, margins, margins, margins, margins);
            String cachePath = mContext.getCacheDir().getAbsolutePath();
            // The name in the cache directory is fixed, so each run overwrites the previous
            // consent and onPostExecute can rebuild the same path.
            File file = new File(cachePath, "signedConsentForShop.pdf");
            String filePath = file.getAbsolutePath();

            fileOutputStream = new FileOutputStream(filePath);
            // Binds the document to the stream. Content added after document.open is written
            // through it, and document.close finishes the file.
            PdfWriter.getInstance(document, fileOutputStream);

            //table for storing transparency statement
            PdfPTable transparencyTable = new PdfPTable(2);
            transparencyTable.setWidthPercentage(100);
            transparencyTable.setTotalWidth(new float[]{36, 500});
            transparencyTable.setLockedWidth(true);
            // The row is prepared only when the preference equals "Y", ignoring case. A missing
            // preference reads as empty and skips it.
            boolean isTransparencyVisible = (PreferenceManager.getDefaultSharedPreferences(mContext).getString("pdfTransVisiblity", "").equalsIgnoreCase("Y"));
            if (isTransparencyVisible) {
                try {
                    AssetManager assetManager = mContext.getAssets();
                    InputStream ims = assetManager.open("whatsapp_icon_pdf.png");
                    Bitmap sign = BitmapFactory.decodeStream(ims);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // The asset bitmap is re-encoded as PNG bytes for Image.getInstance. If the
                    // icon fails, only the icon cell is lost and the message cell is still added.
                    sign.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    Image imgsigned = Image.getInstance(stream.toByteArray());
                    PdfPCell imgLogo = new PdfPCell(imgsigned);
                    imgLogo.setBorder(Rectangle.LEFT | Rectangle.BOTTOM | Rectangle.TOP);
                    // Padding is 8 on all sides. The icon cell has no right border and the message
                    // cell has no left border, so the two columns form one boxed row.
                    imgLogo.setPadding(5 + 3);
                    imgLogo.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    imgLogo.setHorizontalAlignment(Element.ALIGN_LEFT);
                    transparencyTable.addCell(imgLogo);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {

                    String textTp = PreferenceManager.getDefaultSharedPreferences(mContext).getString("pdfTransMessage", "");
                    Font wordFont = FontFactory.getFont("Helvetica-Bold", 12);
                    Phrase words = new Phrase(10, textTp, wordFont);
                    PdfPCell wordCell = new PdfPCell(words);
                    wordCell.setBorder(Rectangle.RIGHT | Rectangle.BOTTOM | Rectangle.TOP);
                    wordCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    wordCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                    wordCell.setPaddingLeft(13 + 5);
                    wordCell.setPaddingRight(5);
                    transparencyTable.addCell(wordCell);

                } catch (Exception e) {
                    // Unlike an icon failure, this one aborts before document.open. The finally
                    // block then only closes the stream, and onPostExecute shows the error alert.
                    pdfFailed = true;
                    return null;
                }

            }

            // Content can be added only after open. The transparency preparation above runs before
            // it, so an abort there happens before any page content is written.
            document.open();
            PdfPTable outerTable = new PdfPTable(1);
            outerTable.setWidthPercentage(100);

            //BLANK LINE
            try {

                //For blank line
                Font font1 = FontFactory.getFont("Helvetica-Bold", 15);
                // An empty phrase with 20-point leading and 4 points of spacing before it acts as
                // top spacing. Any failure here is ignored.
                Phrase p1 = new Phrase(20, "", font1);
                Paragraph para3 = new Paragraph(p1);
                para3.setAlignment(Paragraph.ALIGN_LEFT);
                para3.setSpacingBefore(4);
                document.add(para3);
            } catch (Exception e) {
            }

            //Heading of consent
            try {

                // The language preference is read again at each use. Only "hi", ignoring case,
                // selects the Devanagari font. Unlike the steps around it, a heading failure
                // aborts the whole PDF.
                String langSelected = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF);
                //check if its of hindi
                if (langSelected.equalsIgnoreCase("hi")) {
                    // Loads the bundled Devanagari TrueType font with Identity-H encoding and the
                    // embed flag set, so its glyphs are stored inside the PDF.
                    BaseFont bf = BaseFont.createFont("assets/fonts/devanagari.ttf", "Identity-H", true);
                    Font font4 = new Font(bf, 12);
                    Phrase p4 = new Phrase(15, consentHeading, font4);
                    Paragraph para5 = new Paragraph(p4);
                    para5.setAlignment(Paragraph.ALIGN_CENTER);
                    para5.setSpacingAfter(15);
                    document.add(para5);
                } else {
                    Font font3 = FontFactory.getFont("Helvetica-Bold", 15);
                    Phrase p3 = new Phrase(20, consentHeading, font3);
                    Paragraph para4 = new Paragraph(p3);
                    para4.setAlignment(Paragraph.ALIGN_CENTER);
                    para4.setSpacingAfter(15);
                    document.add(para4);
                }
            } catch (Exception e) {
                pdfFailed = true;
                return null;
            }
            //date of the consent
            try {
                //add dateandtime
                String dateTime[] = getDateTime();
                // If getDateTime returned null, this access throws and the empty catch drops the
                // date line without failing the PDF. Only the date is printed, not the time.
                String dateText = "Date: " + dateTime[0];
                Font font2 = FontFactory.getFont("Helvetica", 12);
                Phrase p2 = new Phrase(20, dateText, font2);
                Paragraph para2 = new Paragraph(p2);
                para2.setAlignment(Paragraph.ALIGN_LEFT);
                para2.setSpacingAfter(15);
                document.add(para2);
            } catch (Exception e) {
            }

            try {
                //the hashed consent is filled in only for hindi, otherwise the plain text is printed
                if (!consentWithHash.isEmpty() && PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase("hi")) {
                    BaseFont bf = BaseFont.createFont("assets/fonts/devanagari.ttf", "Identity-H", true);
                    //string converted from html textVle
                    String stringConverted = Html.fromHtml(consentWithHash).toString();
                    // Each constant is the length of its placeholder token. For example, "#NAME#"
                    // is 6 characters and "#MOBILE_NUMBER#" is 15, so indexOf plus the length
                    // points just past the token.
                    int charASCIINAME = 6;
                    int charASCIIFATHERNAME = 14;
                    int charASCIISHOPNAME = 11;
                    int charASCIISHOPADRESS = 14;
                    int charASCIIDISTRICT = 10;
                    int charASCIISTATE = 7;
                    int charASCIIPINCODE = 9;
                    int charASCIIMOBILE = 15;
                    //text between the placeholders
                    int rocksamples = stringConverted.indexOf("#NAME#");
                    String first1 = stringConverted.substring(0, rocksamples);
                    // Each slice runs from the end of one placeholder to the start of the next, so
                    // each placeholder is matched at its first occurrence and they must appear in
                    // this order. For "I #NAME# son of #FATHERS_NAME#", nameTextVal is " son of ".
                    // If a token is missing or out of order, substring gets a bad range and
                    // throws, and the catch below logs it and leaves the body out.
                    String nameTextVal = stringConverted.substring(stringConverted.indexOf("#NAME#") + charASCIINAME, stringConverted.indexOf("#FATHERS_NAME#"));
                    String fatherNameTxtVal = stringConverted.substring(stringConverted.indexOf("#FATHERS_NAME#") + charASCIIFATHERNAME, stringConverted.indexOf("#SHOP_NAME#"));
                    String shopNameTxtVal = stringConverted.substring(stringConverted.indexOf("#SHOP_NAME#") + charASCIISHOPNAME, stringConverted.indexOf("#SHOP_ADDRESS#"));
                    String shopAddressTxtVal = stringConverted.substring(stringConverted.indexOf("#SHOP_ADDRESS#") + charASCIISHOPADRESS, stringConverted.indexOf("#DISTRICT#"));
                    String districtTxtVal = stringConverted.substring(stringConverted.indexOf("#DISTRICT#") + charASCIIDISTRICT, stringConverted.indexOf("#STATE#"));
                    String stateTxtVal = stringConverted.substring(stringConverted.indexOf("#STATE#") + charASCIISTATE, stringConverted.indexOf("#PINCODE#"));
                    String pinCodeTxtVal = stringConverted.substring(stringConverted.indexOf("#PINCODE#") + charASCIIPINCODE, stringConverted.indexOf("#MOBILE_NUMBER#"));
                    String mobileNumberTxtVal = stringConverted.substring(stringConverted.indexOf("#MOBILE_NUMBER#") + charASCIIMOBILE, stringConverted.indexOf("#PAN#"));
                    // split treats its argument as the regex "#PAN#", so pan[1] is the text after
                    // the first #PAN#, up to any second one. If nothing follows #PAN#, split drops
                    // the trailing empty piece and pan[1] throws into the same catch.
                    String pan[] = stringConverted.split("\\#PAN#");
                    String panTxtVal = pan[1];
                    //text before the name
                    Font font5 = new Font(bf, 12);
                    // Rebuilds the sentence by alternating pieces. Template slices use the
                    // Devanagari font and field values use Helvetica 10: the text before #NAME#,
                    // then the name, then the text after #NAME#, and so on.
                    Phrase p5 = new Phrase(15, first1, font5);
                    Paragraph para6 = new Paragraph(p5);

                    Font font6 = FontFactory.getFont("Helvetica", 10);
                    // Fills the #NAME# position from the map.
                    Phrase p6 = new Phrase(20, mymap.get("name"), font6);
                    para6.add(p6);

                    //Name
                    Font font7 = new Font(bf, 12);
                    Phrase p7 = new Phrase(15, nameTextVal, font7);
                    para6.add(p7);

                    Font font8 = FontFactory.getFont("Helvetica", 10);
                    // The #FATHERS_NAME# position gets an empty phrase, so only the text around it
                    // appears.
                    Phrase p8 = new Phrase(20, "", font8);
                    para6.add(p8);


                    //Fathers Name
                    Font h1 = new Font(bf, 12);
                    Phrase ph1 = new Phrase(15, fatherNameTxtVal, h1);
                    para6.add(ph1);

                    Font h2 = FontFactory.getFont("Helvetica", 10);
                    // Fills #SHOP_NAME#. Each following Helvetica phrase fills the placeholder
                    // that sits before the next slice, in the same way up to #PINCODE#.
                    Phrase ph2 = new Phrase(20, mymap.get("shopName"), h2);
                    para6.add(ph2);

                    //ShopNAme
                    Font h3 = new Font(bf, 12);
                    Phrase ph3 = new Phrase(15, shopNameTxtVal, h3);
                    para6.add(ph3);

                    Font h4 = FontFactory.getFont("Helvetica", 10);
                    Phrase ph4 = new Phrase(20, mymap.get("shopAddress"), h4);
                    para6.add(ph4);

                    //Shop Address
                    Font h5 = new Font(bf, 12);
                    Phrase ph5 = new Phrase(15, shopAddressTxtVal, h5);
                    para6.add(ph5);

                    Font h6 = FontFactory.getFont("Helvetica", 10);
                    Phrase ph6 = new Phrase(20, mymap.get("district"), h6);
                    para6.add(ph6);

                    //District
                    Font h7 = new Font(bf, 12);
                    Phrase ph7 = new Phrase(15, districtTxtVal, h7);
                    para6.add(ph7);

                    Font h8 = FontFactory.getFont("Helvetica", 10);
                    Phrase ph8 = new Phrase(20, mymap.get("state"), h8);
                    para6.add(ph8);

                    //State
                    Font h9 = new Font(bf, 12);
                    Phrase ph9 = new Phrase(15, stateTxtVal, h9);
                    para6.add(ph9);

                    Font h10 = FontFactory.getFont("Helvetica", 10);
                    Phrase ph10 = new Phrase(20, mymap.get("pinCode"), h10);
                    para6.add(ph10);

                    //Pincode
                    Font h11 = new Font(bf, 12);
                    Phrase ph11 = new Phrase(15, pinCodeTxtVal, h11);
                    para6.add(ph11);

                    Font h12 = FontFactory.getFont("Helvetica", 10);
                    // #MOBILE_NUMBER# is filled from the AGENT_MOBILE_NUM preference rather than
                    // the map, and is empty when the preference is unset.
                    Phrase ph12 = new Phrase(20, PreferenceManager.getDefaultSharedPreferences(mContext).getString("AGENT_MOBILE_NUM", ""), h12);
                    para6.add(ph12);
                    //Mobile
                    Font h13 = new Font(bf, 12);
                    Phrase ph13 = new Phrase(15, mobileNumberTxtVal, h13);
                    para6.add(ph13);
                    Font h14 = FontFactory.getFont("Helvetica", 10);
                    // The #PAN# position gets an empty phrase, followed by the rest of the
                    // template.
                    Phrase ph14 = new Phrase(20, "", h14);
                    para6.add(ph14);
                    //pan
                    Font h15 = new Font(bf, 12);
                    Phrase ph15 = new Phrase(15, panTxtVal, h15);
                    para6.add(ph15);

                    para6.setAlignment(Paragraph.ALIGN_LEFT);
                    para6.setSpacingAfter(15);
                    // All the pieces are added as one paragraph, so the mixed-font text wraps
                    // together as running text.
                    document.add(para6);

                } else {
                    // The plain text is printed as-is, with no placeholder handling.
                    String strToPrintData = consentPlaintext;
                    Font font10 = FontFactory.getFont("Helvetica", 10);
                    Phrase p10 = new Phrase(20, strToPrintData, font10);
                    Paragraph para9 = new Paragraph(p10);
                    para9.setAlignment(Paragraph.ALIGN_LEFT);
                    para9.setSpacingAfter(15);
                    document.add(para9);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            //Signature sections
            PdfPTable signatureTable = new PdfPTable(1);
            signatureTable.setWidthPercentage(100);
            //signatureTable cell
            //get signature image from path
            Bitmap bitmap = BitmapFactory.decodeFile(AOB4Dashboard.Companion.getCustomerSignature());
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            Image imgsigned = Image.getInstance(stream.toByteArray());
            PdfPCell signature1 = new PdfPCell(imgsigned);
            signature1.setBorder(Rectangle.NO_BORDER);
            signature1.setHorizontalAlignment(Element.ALIGN_RIGHT);
            signature1.setVerticalAlignment(Element.ALIGN_BOTTOM);
            // The image cell is 60 points high and aligned right and bottom, so the signature sits
            // at the bottom right of the block.
            signature1.setFixedHeight(60f);
            signatureTable.addCell(signature1);

            // The signature table is added to the document inside this try. A failure loading the
            // label font therefore also drops the signature image, while the run still counts as
            // successful.
            try {
                //hindi handling for pdf
                String langSelected = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF);
                //check if its of hindi
                if (langSelected.equalsIgnoreCase("hi")) {
                    // For Hindi, the label is added as its own paragraph before the table is
                    // added, so it prints above the signature image. The English label instead
                    // becomes a second table row below the image.
                    BaseFont bf = BaseFont.createFont("assets/fonts/devanagari.ttf", "Identity-H", true);
                    Font font11 = new Font(bf, 12);
                    Phrase p11 = new Phrase(15, "हस्ताक्षर", font11);
                    Paragraph para10 = new Paragraph(p11);
                    para10.setAlignment(Paragraph.ALIGN_RIGHT);
                    para10.setSpacingAfter(15);
                    document.add(para10);
                } else {
                    //signature2 Cell
                    Font font10 = FontFactory.getFont("Helvetica", 12);
                    Phrase p10 = new Phrase("Signature Here", font10);
                    PdfPCell signature2 = new PdfPCell(p10);
                    signature2.setBorder(Rectangle.NO_BORDER);
                    signature2.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    signature2.setPaddingBottom(10);
                    signatureTable.addCell(signature2);
                }
                //addSignTable to document
                document.add(signatureTable);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            //user name

            try {
                // Prints the map's name bold and right-aligned under the signature block.
                String userName = mymap.get("name");
                Font font14 = FontFactory.getFont("Helvetica-Bold", 15);
                Phrase p14 = new Phrase(20, userName, font14);
                Paragraph para14 = new Paragraph(p14);
                para14.setAlignment(Paragraph.ALIGN_RIGHT);
                para14.setSpacingAfter(10);
                document.add(para14);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            // Closing writes out the finished document. If it throws, the outer catch marks the
            // run as failed.
            document.close();
        } catch (Exception e) {
            // This catch covers setup, the signature image and close. It marks the run as failed so
            // onPostExecute shows the error alert, and returns without a PDF.
            pdfFailed = true;
            return null;
        } finally {
            // Runs on every exit, including the early returns above, so the file handle is
            // released even when document.close was never reached.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    Crashlytics.logException(e);
                }
            }
        }
        return null;
    }


    /**
     * Runs on the UI thread. On failure it only shows the error alert. Otherwise it dismisses the
     * wait dialog, publishes the file path and loads the whole PDF into a byte array for the
     * dashboard. Both SDK branches carry out the same steps.
     */
    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (pdfFailed) {
            displayErrorDialog();
            return;
        }
        try {
            dialog.dismiss();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            if (Build.VERSION.SDK_INT < 23) {
                File file = new File(mContext.getCacheDir().getAbsolutePath(), "signedConsentForShop.pdf");
                try {
                    // The path is stored before the existence check, so the dashboard receives it
                    // even when the file turns out to be missing.
                    AOB4Dashboard.Companion.setConsentpdfpath(file.getAbsolutePath());
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                if (file.exists()) {
                    try {

                        InputStream inputStream = new FileInputStream(file);
                        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                        int bufferSize = 1024;
                        byte[] buffer = new byte[bufferSize];
                        int len = 0;
                        try {
                            // Copies the file in 1024-byte chunks until read returns -1. If a read
                            // error occurs, the bytes copied so far are still published as the
                            // consent.
                            while ((len = inputStream.read(buffer)) != -1) {
                                byteStream.write(buffer, 0, len);

                            }
                        } catch (IOException e1) {
                            Crashlytics.logException(e1);
                        }
                        inputStream.close();
                        byte[] consentByteArray = byteStream.toByteArray();
                        AOB4Dashboard.Companion.setConsent(consentByteArray);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    // Reached when pdfFailed is false yet no file exists. The user sees the same
                    // error alert as for a failed build.
                    displayErrorDialog();


                }

            } else {
                try {
                    File file = new File(mContext.getCacheDir().getAbsolutePath(), "signedConsentForShop.pdf");

                    try {
                        AOB4Dashboard.Companion.setConsentpdfpath(file.getAbsolutePath());
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    if (file.exists()) {
                        try {
                            InputStream inputStream = new FileInputStream(file);
                            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                            int bufferSize = 1024;
                            byte[] buffer = new byte[bufferSize];
                            int len = 0;
                            try {
                                while ((len = inputStream.read(buffer)) != -1) {
                                    byteStream.write(buffer, 0, len);

                                }
                            } catch (IOException e1) {
                                Crashlytics.logException(e1);
                            }
                            inputStream.close();
                            byte[] consentByteArray = byteStream.toByteArray();
                            AOB4Dashboard.Companion.setConsent(consentByteArray);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    } else {
                        displayErrorDialog();

                    }

                } catch (Exception e) {
                    // Any exception not handled by the inner try blocks also ends in the error
                    // alert.
                    displayErrorDialog();

                }
            }
        } catch (Exception e) {
            displayErrorDialog();

        }
    }
}
