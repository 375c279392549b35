/*
 * Extracts licence fields from OCR text and a card image into an OctusResult, and reports the side
 * as scanned only once a pass agrees with the previous one. parseOcrText first finds the licence
 * number. It then walks the lines, blanking label lines and pulling out dates, which are sorted
 * into birth, issue and expiry dates. The two lines that survive the name filters become the
 * names. A face is then detected, cropped and saved once per session through the ScanSession
 * processor. ocrFields carries the previous pass's names and number between calls.
 */
package com.zennetia.android.sdk.octus.decode;

import android.graphics.Bitmap;
import android.util.SparseArray;

import com.zennetia.android.sdk.scanid.activities.IDScannerActivity;
import com.zennetia.android.sdk.scanid.response.OctusResult;
import com.zennetia.android.sdk.scanid.util.Country;
import com.zennetia.android.sdk.scanid.util.Document;
import com.zennetia.android.sdk.scanid.util.Utility;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LicenceOcrParser {
    /**
     * Holds the previous pass's names and card number; it is set from the caller's store on each
     * parseOcrText call and compared with the new values.
     */
    public CardDataStore ocrFields;
    /**
     * Set by parseOcrText to the separator of the last line holding a date, and it picks the
     * format used to parse the sorted dates.
     */
    public boolean slashFormat = false;
    public ScanSession processor;
    public ResultHandler listener;
    public OctusResult result;
    public IDScannerActivity activity;

    public LicenceOcrParser(
            ScanSession processor,
            IDScannerActivity activity,
            OctusResult result1,
            ResultHandler listener) {
        this.processor = processor;
        this.listener = listener;
        this.result = result1;
        this.activity = activity;
    }


    /**
     * True only when the dd-MM-yyyy date lies strictly before this moment minus 18 years; a string
     * that fails to parse yields false.
     */
    public boolean isAdultDashDate(String date) {
        boolean isAdult = false;
        DateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");

        try {
            Date date2 = simpleDateFormat.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, -18);

            Date today = new Date(System.currentTimeMillis());

            if (date2.before(calendar.getTime())) {
                isAdult = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return isAdult;
    }

    /**
     * Applies the same rule as isAdultDashDate to dd/MM/yyyy strings.
     */
    public boolean isAdultSlashDate(String date) {
        boolean isAdult = false;
        DateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

        try {
            Date date2 = simpleDateFormat.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, -18);
            Date today = new Date(System.currentTimeMillis());

            date2.toString();
            Objects.toString(calendar.getTime());

            date2.before(calendar.getTime());

            if (date2.before(calendar.getTime())) {
                isAdult = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return isAdult;
    }

    public final Date parseDate(String dateString, String format) {
        if (dateString == null) return null;
        // Parsing with a ParsePosition returns null on failure instead of throwing, and it ignores
        // any text after the parsed date.
        ParsePosition pos = new ParsePosition(0);
        SimpleDateFormat simpledateformat = new SimpleDateFormat(format);
        Date stringDate = simpledateformat.parse(dateString, pos);
        return stringDate;
    }


    // Parse the Ocr String
    public void parseOcrText(
            String resultText,
            Bitmap background, CardDataStore ocrCardData) {
        ocrFields = ocrCardData;

        // Dates are dd/MM/yyyy or dd-MM-yyyy shaped digit runs. A licence number is two uppercase
        // letters, two digits, a space and eleven digits, standing as a separate word.
        Pattern patternDOBSlash = Pattern.compile("((\\d{2}(/)){2}\\d{4})");
        Pattern patternDOBDash = Pattern.compile("((\\d{2}(-)){2}\\d{4})");
        Pattern patternLicence = Pattern.compile("\\b[A-Z]{2}[0-9]{2}( )[0-9]{11}\\b");


        Matcher match = patternDOBDash.matcher(resultText);
        Matcher match2 = patternDOBSlash.matcher(resultText);
        Matcher matchLicence = patternLicence.matcher(resultText);
        List<String> dateStrings = new ArrayList<String>();
        // Every match overwrites the last, so the final licence number in the text wins; it is
        // written to both the store and the result.
        while (matchLicence.find()) {
            String licence = matchLicence.group();
            ocrFields.cardNumber = licence;

            result.setDocumentNumber1(licence);
        }
        String[] lines = resultText.split("\\r\\n|\\n");
        Arrays.toString(lines);
        // These are matched as uppercase substrings, so any line that merely contains one of them,
        // such as OF inside a longer word, is blanked.
        String[] removeWords = {"SON", "DAUGHTER", "WIFE", "NAME", "DATE", "BIRTH", "BLOOD", "GROUP", "UNKNOWN", "ISSUE", "OF", "VALID", "TILL", "UNION", "INDIA", "LICENCE"};

        if (lines.length > 0) {
            for (int l = 0; l < lines.length; l++) {

                String line1 = lines[l];
                for (String word : removeWords) {
                    if (lines[l].toUpperCase().contains(word)) {
                        lines[l] = "";
                    }
                }

                // Only the first date on each line is taken, and the dash check runs first; a line
                // blanked above can no longer match.
                match = patternDOBDash.matcher(lines[l]);
                if (match.find()) {
                    dateStrings.add(match.group().trim());
                    lines[l] = "";
                    slashFormat = false;
                }

                match2 = patternDOBSlash.matcher(lines[l]);
                if (match2.find()) {
                    dateStrings.add(match2.group().trim());
                    lines[l] = "";
                    slashFormat = true;
                }

                matchLicence = patternLicence.matcher(lines[l]);
                if (matchLicence.find()) {
                    lines[l] = "";
                }
            }

            dateStrings.size();

            dateStrings.toString();

            // With three or four dates, slash format uses only the first three, while dash format
            // needs exactly three.
            if (dateStrings.size() == 3 || dateStrings.size() == 4) {
                if (slashFormat) {
                    Date dateOfBirth = parseDate(dateStrings.get(0), "dd/MM/yyyy");
                    Date dateOfIssue = parseDate(dateStrings.get(1), "dd/MM/yyyy");
                    Date expiryDate = parseDate(dateStrings.get(2), "dd/MM/yyyy");

                    ArrayList dateList = new ArrayList<Date>();
                    dateList.add(dateOfBirth);
                    dateList.add(dateOfIssue);
                    dateList.add(expiryDate);
                    // Sorting assigns roles by age, not by print order: 15/08/2030, 01/01/1990 and
                    // 10/05/2015 become birth 01/01/1990, issue 10/05/2015 and expiry 15/08/2030.
                    Collections.sort(dateList);

                    String newDateOfBirth = android.text.format.DateFormat.format("dd/MM/yyyy", (Date) dateList.get(0)).toString();
                    boolean correctDate = isAdultSlashDate(newDateOfBirth);
                    dateList.toString();
                    // The three dates reach the result only when the earliest one is over 18 years
                    // ago.
                    if (!correctDate) {
                        String mdob = android.text.format.DateFormat.format("dd-MM-yyyy", (Date) dateList.get(0)).toString();
                    } else {
                        result.setDateOfBirth(android.text.format.DateFormat.format("dd/MM/yyyy", (Date) dateList.get(0)).toString());
                        result.setIssueDate(android.text.format.DateFormat.format("dd/MM/yyyy", (Date) dateList.get(1)).toString());
                        result.setExpiryDate(android.text.format.DateFormat.format("dd/MM/yyyy", (Date) dateList.get(2)).toString());
                    }
                } else {
                    if (dateStrings.size() == 3) {
                        Date dateOfBirth = parseDate(dateStrings.get(0), "dd-MM-yyyy");
                        Date dateOfIssue = parseDate(dateStrings.get(1), "dd-MM-yyyy");
                        Date expiryDate = parseDate(dateStrings.get(2), "dd-MM-yyyy");

                        ArrayList dateList = new ArrayList<Date>();
                        dateList.add(dateOfBirth);
                        dateList.add(dateOfIssue);
                        dateList.add(expiryDate);
                        Collections.sort(dateList);
                        String newDateOfBirth = android.text.format.DateFormat.format("dd-MM-yyyy", (Date) dateList.get(0)).toString();

                        dateList.toString();
                        boolean correctDate = isAdultDashDate(newDateOfBirth);
                        if (!correctDate) {
                            String mdob = android.text.format.DateFormat.format("dd-MM-yyyy", (Date) dateList.get(0)).toString();
                        } else {

                            result.setDateOfBirth(android.text.format.DateFormat.format("dd-MM-yyyy", (Date) dateList.get(0)).toString());
                            result.setIssueDate(android.text.format.DateFormat.format("dd-MM-yyyy", (Date) dateList.get(1)).toString());
                            result.setExpiryDate(android.text.format.DateFormat.format("dd-MM-yyyy", (Date) dateList.get(2)).toString());
                        }
                    }
                }
            }

            for (int l = 0; l < lines.length; l++) {
                String line1 = lines[l];
            }
        }
        List<String> removeLines = new ArrayList<String>(Arrays.asList(lines));
        removeLines.toString();
        // Drops the blanked label, date and licence lines, along with empty lines left by the
        // split.
        removeLines.removeAll(Arrays.asList("", null));
        removeLines.toString();
        for (int l = 0; l < removeLines.size(); l++) {
            String line1 = removeLines.get(l);
            String checkLine = removeLines.get(l);
            // Lines that contain a lowercase letter, any of the listed punctuation including a
            // hyphen, or fewer than five characters are dropped; l-- keeps the index on the line
            // that shifted into this slot.
            if (Pattern.matches(".*[a-z].*", checkLine) || Pattern.matches(".*[!@#$%&*();:_+=|<>?{}\\[\\]~-].*", checkLine) || checkLine.length() < 5) {
                removeLines.remove(checkLine);
                l--;
            }
        }
        removeLines.toString();
        // Names are set only when exactly two lines survive; otherwise the result keeps whatever
        // names it already had.
        if (removeLines.size() == 2) {
            String name1 = removeLines.get(0) == null ? " " : removeLines.get(0);
            String name2 = removeLines.get(1) == null ? " " : removeLines.get(1);
            result.setName1(name1);
            result.setName2(name2);
        }

        result.setCode(Utility.SubType.OCR.toString());
        result.setDocumentType(Document.DRV.toString());
        result.setIssuingCountry(Country.IN.toString());

        // Runs one detection pass on the full card bitmap with tracking off, and the detector is
        // released right after.
        Frame frame = new Frame.Builder()
                .setBitmap(background)
                .build();

        FaceDetector.Builder detectorBuilder = new FaceDetector.Builder(activity);
        detectorBuilder.setTrackingEnabled(false);
        detectorBuilder.setLandmarkType(FaceDetector.ALL_LANDMARKS);
        FaceDetector detector = detectorBuilder.build();
        SparseArray<Face> faces = detector.detect(frame);
        detector.release();

        String face = "";


        if (faces.size() > 0) {
            Face faceCoordinates = faces.valueAt(0);

            int X = (int) faceCoordinates.getPosition().x;
            int Y = (int) faceCoordinates.getPosition().y;
            int Width = (int) faceCoordinates.getWidth();
            int Height = (int) faceCoordinates.getHeight();

            // The first detected face is cropped only if its box lies within the bitmap; otherwise
            // face stays empty.
            if (background != null && X >= 0 && Y >= 0 && Width >= 0 && Height >= 0 && (Y + Height) <= background.getHeight() && (X + Width) < background.getWidth()) {
                Bitmap croppedBitmap = Bitmap.createBitmap(background, X, Y, Width, Height);
                face = processor.saveImage(croppedBitmap, -1);
            }
        }

        // Once faceCaptured is true, faces found on later passes are not stored.
        if (processor.faceCaptured == false) {
            if (!face.isEmpty()) {
                processor.faceCaptured = true;
                result.setFace(face);

            }
        }
        // The comparison runs only once the names, birth date, licence number and expiry date are
        // all present.
        if (!result.getName1().isEmpty() && !result.getDateOfBirth().isEmpty() && !result.getName2().isEmpty() && !result.getDocumentNumber1().isEmpty() && !result.getExpiryDate().isEmpty()) {

            String extractedValues = result.getName1() + result.getName2() + result.getDocumentNumber1();
            String globalValues = ocrFields.name1 + ocrFields.name2 + ocrFields.cardNumber;

            // Accept only when the values repeat those of the previous pass and the image has a card-like aspect ratio
            double ratio = (double) background.getWidth() / background.getHeight();
            // Both checks must hold. The concatenated names and number must equal the stored ones,
            // ignoring case. Width over height must lie in [1.34, 1.8); for example, 1600 by 1000
            // gives 1.6 and passes, while a square image fails.
            if (extractedValues.equalsIgnoreCase(globalValues) && ratio >= 1.34 && ratio < 1.8) {

                int width = background.getWidth();
                int height = background.getHeight();
                // listener must be a ScanSession here, or the cast throws ClassCastException.
                processor.setOutputImage(background);
                ((ScanSession) listener).onSideScanned(result);
            } else {

                // On a mismatch this pass's values are stored, so the next pass is compared
                // against them.
                ocrFields.name1 = result.getName1();
                ocrFields.name2 = result.getName2();
                ocrFields.cardNumber = result.getDocumentNumber1();

            }

        }

        String documentNumber = result.getDocumentNumber1();
        String DOB = result.getDateOfBirth();
        String issuingDate = result.getIssueDate();
        String expiry = result.getExpiryDate();
        String firstname = result.getName1();
        String lastname = result.getName2();

    }
}
