/*
 * Extracts Indian driving licence fields from the OCR text of one camera frame into a shared
 * result object. parseDocumentText picks one of two layouts by keywords: dash-separated dates,
 * where three dates are sorted into birth, issue and expiry, or slash-separated dates, with two
 * dates, a relation marker that separates holder and relative names, and an address. Both paths
 * keep the first detected face once per session. They call onSideScanned only when the key fields
 * match values saved in the CardDataStore by an earlier call, and otherwise save the current
 * values, so a scan needs repeated calls sharing that store.
 */
package com.zennetia.android.sdk.octus.decode;

import android.graphics.Bitmap;
import android.text.format.DateFormat;
import android.util.SparseArray;

import com.zennetia.android.sdk.scanid.activities.IDScannerActivity;
import com.zennetia.android.sdk.scanid.response.OctusResult;
import com.zennetia.android.sdk.scanid.util.Country;
import com.zennetia.android.sdk.scanid.util.Document;
import com.zennetia.android.sdk.scanid.util.Utility;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DrivingLicenseParser {

    /**
     * Shared session state: face and image capture flags, image saving and the output image.
     */
    public ScanSession scanState;
    /**
     * Must be a ScanSession at runtime, because acceptance casts it before calling onSideScanned.
     */
    public ResultHandler listener;
    /**
     * Nothing here clears it, so values set on earlier frames stay until a later frame overwrites
     * them.
     */
    public OctusResult result;
    public IDScannerActivity activity;
    /**
     * Replaced on each parseDocumentText call; holds the previous frame's values for the
     * consecutive-frame comparison.
     */
    public CardDataStore scanData;

    public DrivingLicenseParser(ScanSession prAct, IDScannerActivity activity, OctusResult scanResult, ResultHandler resultHandler) {
        this.scanState = prAct;
        this.listener = resultHandler;
        this.result = scanResult;
        this.activity = activity;
    }

    /**
     * Returns null for null input; parse with a ParsePosition also returns null rather than
     * throwing when the text does not fit the pattern, and ignores any text after the part it
     * parsed.
     */
    public final Date parseDate(String date, String pattern) {
        Date convertedDate = null;
        if (date == null)
            return convertedDate;

        // Convert Date String to Date Format using Parse Method
        ParsePosition pp = new ParsePosition(0);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        convertedDate = sdf.parse(date, pp);
        return convertedDate;
    }

    /**
     * Builds a new face detector for each call, runs it on the whole image, releases it at once,
     * and crops only the first face. The box must lie fully inside the image, with its right edge
     * strictly inside the width: at width 600, x 500 and w 120 give 620, so the crop is skipped.
     * Returns whatever saveImage returns for the crop, or an empty string when no face qualifies.
     */
    public final String cropFace(Bitmap image) {
        Frame frame = new Frame.Builder().setBitmap(image).build();
        FaceDetector detector = new FaceDetector.Builder(activity).setTrackingEnabled(false).setLandmarkType(FaceDetector.ALL_LANDMARKS).build();
        SparseArray<com.google.android.gms.vision.face.Face> faceResult = detector.detect(frame);
        detector.release();
        if (faceResult.size() > 0) {
            Face face = faceResult.valueAt(0);
            int x = (int) face.getPosition().x;
            int y = (int) face.getPosition().y;
            int w = (int) face.getWidth();
            int h = (int) face.getHeight();
            if (image != null && x >= 0 && y >= 0 && w >= 0 && h >= 0 && y + h <= image.getHeight() && x + w < image.getWidth()) {
                Bitmap croppedFace = Bitmap.createBitmap(image, x, y, w, h);
                return scanState.saveImage(croppedFace, -1);
            }
        }
        return "";
    }


    public void parseDocumentText(String text, Bitmap scannedImage, CardDataStore scanData) {

        // Stored first, because the comparison at the end reads and writes this store.
        this.scanData = scanData;

        // The layout is chosen by keywords anywhere in the upper-cased text: any of VALIDITY,
        // DATE, ISSUE, GROUP, FATHER or BLOOD selects this dash-date branch, so text containing
        // 'Blood Group' comes here even if its dates use slashes.
        if (text.toUpperCase().contains("VALIDITY") || text.toUpperCase().contains("DATE") || text.toUpperCase().contains("ISSUE") || text.toUpperCase().contains("GROUP") || text.toUpperCase().contains("FATHER") || text.toUpperCase().contains("BLOOD")) {
            //.............. Indian Driving License with '-' separated dates ..............//
            //.............. DOB, Issue Date, Expiry Date, License Number, Name, Father/Husband Name Regex ..............//
            String REGEXP_DOB = "((\\d{2}(-)){2}\\d{4})";
            // License pattern: two capitals, two digits, a space, four digits, a space and seven
            // digits, bounded as one word run.
            String REGEXP_LICENSE = "\\b[A-Z]{2}[0-9]{2}( )[0-9]{4}( )[0-9]{7}\\b";

            Pattern patternDOB = Pattern.compile(REGEXP_DOB);
            Pattern patternLicense = Pattern.compile(REGEXP_LICENSE);

            Matcher mtchDOB = patternDOB.matcher(text);
            Matcher mtchLicense = patternLicense.matcher(text);

            int count = 0;

            ArrayList<String> dates = new ArrayList<>();


            while (mtchDOB.find()) {

                // Only the first three date matches are collected; later matches just advance
                // count.
                if (count == 0 || count == 1 || count == 2) {
                    dates.add(mtchDOB.group().trim());
                }
                count++;
                dates.toString();
                // Runs once three dates are held, then again with the same three on every later
                // match. Text order does not matter: 31-01-2035, 10-05-1990 and 01-02-2015 give
                // birth 10-05-1990, issue 01-02-2015 and expiry 31-01-2035.
                if (dates.size() == 3) {


                    Date dob = parseDate(dates.get(0), "dd-MM-yyyy");
                    Date issue = parseDate(dates.get(1), "dd-MM-yyyy");
                    Date expiry = parseDate(dates.get(2), "dd-MM-yyyy");

                    ArrayList<Date> compareDatesList = new ArrayList<>();

                    compareDatesList.add(dob);
                    compareDatesList.add(issue);
                    compareDatesList.add(expiry);

                    // Earliest date is the date of birth, then issue, then expiry
                    Collections.sort(compareDatesList);

                    compareDatesList.toString();

                    result.setDateOfBirth(DateFormat.format("dd-MM-yyyy", compareDatesList.get(0)).toString());
                    result.setIssueDate(DateFormat.format("dd-MM-yyyy", compareDatesList.get(1)).toString());
                    result.setExpiryDate(DateFormat.format("dd-MM-yyyy", compareDatesList.get(2)).toString());
                }
            }

            // Each match overwrites the previous one, so the last license number in the text wins.
            // Writing scanData.context here means that, when a number is found, the end-of-method
            // comparison sees this frame's number on both sides.
            while (mtchLicense.find()) {
                String license = mtchLicense.group();
                this.scanData.context = license;
                result.setDocumentNumber1(license);
            }

            String[] namelines = text.split("\\r\\n|\\n");
            Arrays.toString(namelines);
            // A line is blanked when its upper-cased text contains any stop word anywhere, even
            // inside a longer word such as SON within a surname; lines holding a date or a license
            // number are blanked as well.
            String[] stopWords = {"SON", "DAUGHTER", "WIFE", "NAME", "DATE", "DL No", "BIRTH", "BLOOD", "GROUP", "ISSUE", "OF", "VALID", "TILL", "UNION", "INDIA", "LICENCE", "TAMIL", "NATION"};

            if (namelines.length > 0) {
                for (int i = 0; i < namelines.length; i++) {
                    String s = namelines[i];
                    for (int q = 0; q < stopWords.length; q++) {
                        String sub = stopWords[q];
                        if (namelines[i].toUpperCase().contains(sub)) {
                            namelines[i] = "";
                        }
                    }
                    if (patternDOB.matcher(namelines[i]).find()) {
                        namelines[i] = "";
                    }
                    if (patternLicense.matcher(namelines[i]).find()) {
                        namelines[i] = "";
                    }
                }
                for (int e = 0; e < namelines.length; e++) {
                    String s = namelines[e];
                }
            }
            ArrayList<String> nameList = new ArrayList<>(Arrays.asList(namelines));

            nameList.toString();
            // Drops every blank and null entry in one call, leaving only candidate name lines.
            nameList.removeAll(Arrays.asList("", null));
            nameList.toString();
            String key = "";
            for (int n = 0; n < nameList.size(); n++) {
                key = nameList.get(n);
                String name = nameList.get(n);
                // A surviving name line must have no lowercase letters or digits, none of the
                // listed symbols and at least five characters; remove deletes by value, and n--
                // keeps the index on the element that shifted into place.
                if (Pattern.matches(".*[a-z0-9].*", name) || Pattern.matches(".*[!@#$%&*();:_+=|<>?{}\\[\\]~-].*", name) || name.length() < 5) {
                    nameList.remove(name);
                    n--;
                }
            }
            nameList.toString();
            String name1 = "";
            String name2 = "";
            // Names are set only when exactly two lines survive, first as name1 and second as
            // name2; any other count leaves the earlier values in result.
            if (nameList.size() == 2) {
                name1 = nameList.get(0) == null ? " " : nameList.get(0);
                name2 = nameList.get(1) != null ? nameList.get(1) : " ";
                result.setName1(name1);
                result.setName2(name2);
            }

            result.setCode(Utility.SubType.OCR.toString());
            result.setDocumentType(Document.DRV.toString());
            result.setCountry(Country.IN.toString());

            String face = cropFace(scannedImage);

            // Detection runs on every call, but the face is stored only once per session.
            if (scanState.faceCaptured == false && !face.isEmpty()) {
                scanState.faceCaptured = true;
                result.setFace(face);
            }

            // Only the first frame of the session is considered, and it becomes the output image
            // only if its width-to-height ratio is in [1.34, 1.8): 1280 x 800 gives 1.6 and is
            // kept, while 800 x 800 gives 1.0 and is not, with no retry on later frames.
            if (scanState.imageCaptured == false) {
                scanState.imageCaptured = true;
                double aspectRatio = ((double) scannedImage.getWidth() / (double) scannedImage.getHeight());
                if (aspectRatio >= 1.34 && aspectRatio < 1.8) {
                    scanState.setOutputImage(scannedImage);
                }
            }
            // Acceptance needs both names, the birth date, the license number and the expiry date;
            // pinBlock and track2Data hold the previous frame's two names and context its license
            // number.
            if (!result.getName1().isEmpty() && !result.getName2().isEmpty() && !result.getDateOfBirth().isEmpty() && !result.getDocumentNumber1().isEmpty() && !result.getExpiryDate().isEmpty()) {
                String currentScanContext = result.getName1() + result.getName2() + result.getDocumentNumber1();
                String existingScanContext = scanData.pinBlock + scanData.track2Data + scanData.context;

                Bitmap validatedImage = scannedImage;
                int actualWidth = validatedImage.getWidth();
                int actualHeight = scannedImage.getHeight();

                // The same data must be read on two consecutive frames before it is accepted
                if (currentScanContext.equalsIgnoreCase(existingScanContext)) {
                    Bitmap validatedImage2 = scannedImage;
                    int actualWidth2 = validatedImage2.getWidth();
                    int actualHeight2 = scannedImage.getHeight();
                    ((ScanSession) listener).onSideScanned(result);
                } else {
                    // On a mismatch the current values are saved so the next frame is compared
                    // against them.
                    scanData.pinBlock = result.getName1();
                    scanData.track2Data = result.getName2();
                    scanData.context = result.getDocumentNumber1();
                }
            }

            String docNum = result.getDocumentNumber1();
            String dobActual = result.getDateOfBirth();
            String issueDate = result.getIssueDate();
            String expiryDate = result.getExpiryDate();
            String name = result.getName1();
            String moreDetails = result.getName2();

        } else {
            //.............. Indian Driving License with '/' separated dates ..............//
            //.............. DOB, Issue Date, License Number, Name, Father/Husband Name, Address Regex ..............//
            String REGEXP_DOB = "((\\d{2}(/)){2}\\d{4})";
            // Number formats for this layout: two capitals, two digits, a space and eleven digits;
            // or else a letter, a slash, two capitals and three digits, a slash, six digits, a
            // slash and four digits.
            String REGEXP_LICENSE = "\\b[A-Z]{2}[0-9]{2}( )[0-9]{11}\\b";
            String REGEXP_DL = "\\b([A-Z](/)[A-Z]{2}\\d{3}(/)\\d{6}(/)\\d{4})\\b";

            Pattern patternDOB = Pattern.compile(REGEXP_DOB);
            Pattern patternLicense = Pattern.compile(REGEXP_LICENSE);
            Pattern patternDL = Pattern.compile(REGEXP_DL);

            Matcher mtchDOB = patternDOB.matcher(text);
            Matcher mtchLicense = patternLicense.matcher(text);
            Matcher mtchDL = patternDL.matcher(text);

            int count = 0;

            ArrayList<String> dates = new ArrayList<>();

            String lic = "";

            while (mtchDOB.find()) {

                // Only the first two date matches are kept.
                if (count == 0 || count == 1) {
                    dates.add(mtchDOB.group().trim());
                }
                count++;
                dates.toString();
                if (dates.size() == 2) {


                    Date dob = parseDate(dates.get(0), "dd/MM/yyyy");
                    Date issue = parseDate(dates.get(1), "dd/MM/yyyy");

                    // The earlier date becomes the birth date, kept in its original text:
                    // 05/03/2012 and 14/07/1988 give birth 14/07/1988 and issue 05/03/2012.
                    if (dob.before(issue)) {
                        result.setDateOfBirth(dates.get(0));
                        result.setIssueDate(dates.get(1));
                    } else {
                        result.setDateOfBirth(dates.get(1));
                        result.setIssueDate(dates.get(0));
                    }
                }
            }


            // Unlike the dash branch, only the first match is used, and the slash pattern is tried
            // only when the space-separated one finds nothing.
            if (mtchLicense.find()) {
                lic = mtchLicense.group();
                result.setDocumentNumber1(lic);
            } else if (mtchDL.find()) {
                lic = mtchDL.group();
                result.setDocumentNumber1(lic);
            }

            String textCrop = "";

            // Names are searched only in the text before the first 'Addr'; every lowercase 'of' is
            // removed, even inside words, so 'Son of' becomes 'Son '.
            if (text.contains("Addr")) {
                int addrIdx = text.indexOf("Addr");
                textCrop = text.substring(0, addrIdx);
                textCrop = textCrop.replaceAll("of", "");
            } else {
                textCrop = text.replaceAll("of", "");
            }


            String[] namelines = textCrop.split("\\r\\n|\\n");
            Arrays.toString(namelines);
            String[] stopWords = {"DRIVING", "LICENCE", "FORM", "DOI", "D.L", "DL No", "DL. No", "D.L. No", "DL.No", "DLNo", "BIRTH", "B.G.", "B.G", "TEMP", "ADDRESS", "D.O.B", "PUNISH", "INDIA", "NAME", "NANE", "NANIE"};

            if (namelines.length > 0) {
                for (int i = 0; i < namelines.length; i++) {
                    String s = namelines[i];
                    for (int q = 0; q < stopWords.length; q++) {
                        String sub = stopWords[q];
                        if (namelines[i].toUpperCase().contains(sub)) {
                            namelines[i] = "";
                        }
                    }

                    if (patternDOB.matcher(namelines[i]).find()) {
                        namelines[i] = "";
                    }
                    if (patternLicense.matcher(namelines[i]).find()) {
                        namelines[i] = "";
                    }
                }
                for (int e = 0; e < namelines.length; e++) {
                    String s = namelines[e];
                }
            }
            ArrayList<String> nameList = new ArrayList<>(Arrays.asList(namelines));

            nameList.toString();
            nameList.removeAll(Arrays.asList("", null));
            nameList.toString();
            String key = "";
            for (int n = 0; n < nameList.size(); n++) {
                key = nameList.get(n);
                String name = nameList.get(n);
                // A line survives if it has one of the capitalization shapes (all capitals and
                // spaces, or capitalized words) or contains SDW or S/D/W, but any line with a
                // listed symbol or under five characters is dropped regardless; an all-lowercase
                // line fails every shape and is removed.
                if ((!Pattern.matches("(^[A-Z](?!\\s)[a-z]*((\\W)?[A-Z](|[a-z]+))*$)|(^[A-Z ]*$)|(^[A-Z]((?!\\s)|(.))[a-z]*((\\W)?[A-Z][a-z]+)*$)", name))
                        && !name.contains("SDW") && !name.contains("S/D/W") || Pattern.matches(".*[!@#$%&*();_+=|<>?{}\\[\\]~-].*", name) || name.length() < 5) {
                    nameList.remove(name);
                    n--;
                }
            }
            nameList.toString();
            String name1 = "";
            String name2 = "";
            if (nameList.size() == 2) {
                // '/' is stripped too, so an 'S/D/W' prefix becomes 'SDW' before the marker check.
                name1 = nameList.get(0) == null ? " " : nameList.get(0).replaceAll("[+^/;#|@]", "");
                name2 = nameList.get(1) == null ? " " : nameList.get(1).replaceAll("[+^/;#|@]", "");
                // The marker test needs a capital S, D and W anywhere in the first five
                // characters, in any order: 'SDW ABCDE' gives 'SDW A' and matches.
                String n1Check = name1.substring(0, 5);
                String n2Check = name2.substring(0, 5);
                // The line starting with S/D/W holds the father/husband name, the other one the holder's name
                if (n1Check.contains("S") && n1Check.contains("D") && n1Check.contains("W")) {
                    // The other line becomes the holder's name; the marker line gives the
                    // relative's name, either the text after its first colon or the line with the
                    // marker variants and every lowercase letter removed.
                    name2 = name2.replaceAll(":", "");
                    result.setName1(name2);
                    if (!name1.contains(":")) {
                        name2 = name1.replaceAll("SDW", "").replaceAll("SD'W", "").replaceAll("S/D/W", "").replaceAll("S/DW", "").replaceAll("SD/W", "").replaceAll("S/D'W", "").replaceAll("SDIW", "").replaceAll("SIDW", "").replaceAll("S/DW", "");
                        name2 = name2.replaceAll("S'DW", "").replaceAll("SD W", "").replaceAll("of", "").replaceAll("[a-z]", "").replaceAll("ol", "");
                        result.setName2(name2.trim());
                    } else {
                        name1 = name1.substring(name1.indexOf(":") + 1, name1.length());
                        result.setName2(name1.trim());
                    }
                } else if (n2Check.contains("S") && n2Check.contains("D") && n2Check.contains("W")) {
                    name1 = name1.replaceAll(":", "");
                    result.setName1(name1);
                    if (!name2.contains(":")) {
                        name1 = name2.replaceAll("SDW", "").replaceAll("SD'W", "").replaceAll("S/D/W", "").replaceAll("S/DW", "").replaceAll("SD/W", "").replaceAll("SIDW", "").replaceAll("SDIW", "").replaceAll("S/D'W", "").replaceAll("S/D'W", "");
                        name1 = name1.replaceAll("S'DW", "").replaceAll("SD W", "").replaceAll("of", "").replaceAll("[a-z]", "").replaceAll("ol", "");
                        result.setName2(name1.trim());
                    } else {
                        name1 = name2.substring(name2.indexOf(":") + 1, name2.length());
                        result.setName2(name1.trim());
                    }
                }
            }

            String REGEXP_PINCODE = "\\b\\d{6}\\b";
            Pattern patternPinCode = Pattern.compile(REGEXP_PINCODE);
            String address1 = "";

            // The address starts after the first 'ADDRESS' in any case, skipping its seven
            // letters; a match at index 0, or no match, leaves the address empty.
            int addressIdx = text.toUpperCase().indexOf("ADDRESS");
            if (addressIdx > 0) {
                addressIdx += 7;
                String subText = text.substring(addressIdx);
                int endIdx = 0;
                Matcher mtchPinCode = patternPinCode.matcher(subText);
                // It ends after the first standalone six-digit number, or else just before 'TEMP';
                // with neither it stays empty.
                if (mtchPinCode.find()) {
                    endIdx = mtchPinCode.start();
                    address1 = subText.substring(0, endIdx + 6);
                    address1 = address1.trim();
                } else {
                    endIdx = subText.toUpperCase().indexOf("TEMP");
                    if (endIdx <= 0) {
                        address1 = "";
                    } else {
                        address1 = subText.substring(0, endIdx);
                        address1 = address1.trim();
                    }
                }

                // Cleaning runs only when the end index exceeds 20, and the address is kept only
                // at 20 characters or more. Example: subText ': 12 MAIN ROAD SOME TOWN 560001' has
                // the number at 25, so the whole text is taken, the colon removed and, if neither
                // name occurs in it, the 29-character '12 MAIN ROAD SOME TOWN 560001' is stored.
                if (endIdx > 20) {
                    address1 = address1.replaceAll("[+.^:;#|@]", "");
                    address1 = address1.replaceAll("Address", "");
                    // The names are used as regular expressions here, so every match of them is
                    // removed from the address.
                    address1 = address1.replaceAll(result.getName1(), "");
                    address1 = address1.replaceAll(result.getName2(), "");
                    address1 = address1.replaceAll("AddresS", "");
                    address1 = address1.replaceFirst("^ *", "").trim();
                    address1.trim();
                    address1.substring(0, 3).trim();
                    if (address1.length() >= 20) {
                        result.setAddress1(address1.trim());
                    }

                }
            }

            result.setCode(Utility.SubType.OCR.toString());
            result.setDocumentType(Document.DRV.toString());
            // This branch sets the issuing country, while the dash branch sets the country field.
            result.setIssuingCountry(Country.IN.toString());

            String face = cropFace(scannedImage);

            if (scanState.faceCaptured == false && !face.isEmpty()) {
                scanState.faceCaptured = true;
                result.setFace(face);
            }

            // Acceptance needs both names, the birth date, the license number and the address. The
            // similarity helper's integer result is multiplied by 100, so the 95 threshold passes
            // only when that result is at least 1; the frame must also have a ratio in [1.34,
            // 1.8), and only then does it become the output image.
            if (!result.getName1().isEmpty() && !result.getName2().isEmpty() && !result.getDateOfBirth().isEmpty() && !result.getDocumentNumber1().isEmpty() && !result.getAddress1().isEmpty()) {
                String currentScanContext = result.getName1() + result.getName2() + result.getAddress1();
                String existingScanContext = scanData.pinBlock + scanData.track2Data + scanData.lastCode;
                double aspectRatio = ((double) scannedImage.getWidth() / (double) scannedImage.getHeight());
                int similarity = StringUtils.similarity(currentScanContext, existingScanContext) * 100;
                if (similarity >= 95 && aspectRatio >= 1.34 && aspectRatio < 1.8) {
                    Bitmap validatedImage = scannedImage;
                    int actualWidth = validatedImage.getWidth();
                    int actualHeight = scannedImage.getHeight();
                    scanState.setOutputImage(scannedImage);
                    ((ScanSession) listener).onSideScanned(result);
                } else {
                    // Otherwise the names and address are saved in pinBlock, track2Data and
                    // lastCode for the next frame.
                    scanData.pinBlock = result.getName1();
                    scanData.track2Data = result.getName2();
                    scanData.lastCode = result.getAddress1();
                }
            }

            String docNum = result.getDocumentNumber1();
            String dobActual = result.getDateOfBirth();
            String issueDate = result.getIssueDate();
            String furtherDetails = result.getName1();
            String others = result.getName2();
            String more = result.getAddress1();

        }
    }
}
