/*
 * Turns the OCR text of one camera frame of an Indian voter ID card into fields of a shared
 * OctusResult, and submits that result only once two frames agree. parse chooses an old-format or
 * a new-format path from session.newCard. Each path finds the card number with regexes, strips
 * label and header text, and filters the remaining lines down to name candidates. It then fills
 * the holder and relative names, and on old cards also gender and date of birth. The reading is
 * compared with the values the previous call stored in cache: on a match the result is marked
 * successful, given a running confidence from the session's score totals, and passed to callback
 * with the frame bitmap; otherwise the cache is overwritten for the next frame.
 */
package com.zennetia.android.sdk.octus.decode;

import android.graphics.Bitmap;

import com.zennetia.android.sdk.scanid.response.OctusResult;
import com.zennetia.android.sdk.scanid.util.Country;
import com.zennetia.android.sdk.scanid.util.Document;
import com.zennetia.android.sdk.scanid.util.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VoterIdParser {

    /**
     * Values from the previous parse call (names, gender, card number); a frame's reading is
     * accepted only when it equals these. The constructor does not set it, so it has to be
     * assigned before parse runs.
     */
    public CardDataStore cache;
    /**
     * Shared scan state: newCard selects the card format, and missingDobCount, scoreSum and
     * scoreCount carry counts from one call to the next.
     */
    public ScanSession session;
    public ResultHandler callback;
    /**
     * Filled in place by every call; only the two names are cleared at the start of parse, so
     * other fields carry over from earlier frames unless they are overwritten.
     */
    public OctusResult result;

    /**
     * Optional sign, optional digits and dot, then at least one digit: "35" and "-.5" pass, "35."
     * and "" fail.
     */
    public boolean isNumeric(String strNum) {
        return strNum.matches("[-+]?\\d*\\.?\\d+");
    }

    /**
     * Handles one frame; scanresult is the raw OCR text with its line breaks, which both paths
     * need in order to split it into lines and find names.
     */
    public final void parse(String scanresult, Bitmap bitmap) {

        result.setName1("");
        result.setName2("");
        // Flattened copy, used for the card-number offset and for matching dates that span line
        // breaks.
        String singleLineText = scanresult.replaceAll("\\r\\n|\\n", " ");
        // p is dd/dd/yyyy, p1 dd-dd-yyyy, p2 a masked form such as "XX/XX/1990", p10 three or more
        // X's then "/" and a year such as "XXX/1990", and p3 is a digit, any character, a digit,
        // any character and four digits, e.g. "1.1.2020", eight characters in all.
        Pattern p = Pattern.compile("((\\d{2}(/)){2}\\d{4})");
        Pattern p1 = Pattern.compile("((\\d{2}(-)){2}\\d{4})");
        Pattern p2 = Pattern.compile("((X[A-Z])(/)){2}\\d{4}");
        Pattern p10 = Pattern.compile("(XX)XX*(/)\\d{4}");
        Pattern p3 = Pattern.compile("((\\d{1}(.)){2}\\d{4})");

        // p4 is three letters and seven digits, e.g. "ABC1234567"; p5 is the slashed form
        // "AB/12/345/1234567", which is 17 characters long.
        Pattern p4 = Pattern.compile("[a-zA-Z]{3}\\d{7}");
        Pattern p5 = Pattern.compile("[a-zA-Z]{2}(/)\\d{2}(/)\\d{3}(/)\\d{7}");
        Pattern p6 = Pattern.compile("\\d(2)");

        // Date matchers run on the flattened text with spaces removed and upper-cased, so OCR
        // spacing inside a date does not break the match.
        Matcher m = p.matcher(singleLineText.replaceAll(" ", "").toUpperCase());
        Matcher m1 = p1.matcher(singleLineText.replaceAll(" ", "").toUpperCase());
        Matcher m2 = p2.matcher(singleLineText.replaceAll(" ", "").toUpperCase());
        Matcher m10 = p10.matcher(singleLineText.replaceAll(" ", "").toUpperCase());
        // The first p5-shaped number is removed before matching, so its digits cannot be taken as
        // a p3 date.
        Matcher m3 = p3.matcher(scanresult.replaceFirst("[a-zA-Z]{2}(/)\\d{2}(/)\\d{3}(/)\\d{7}", ""));
        Matcher m4 = p4.matcher(scanresult);

        Matcher m5 = p5.matcher(scanresult);
        Matcher m6 = p6.matcher(scanresult);

        // FEMALE is tested before MALE below, because "FEMALE" contains "MALE".
        Pattern p7 = Pattern.compile("FEMALE");
        Pattern p8 = Pattern.compile("MALE");
        Matcher m7 = p7.matcher(scanresult.toUpperCase());
        Matcher m8 = p8.matcher(scanresult.toUpperCase());

        String splitAddress = singleLineText.replaceAll(" ", "").toUpperCase();
        // Name lines come from the text between startIndex and dobIndex; with no card number found
        // the block starts at 0, and with no date it runs to the end.
        int startIndex = 0;
        int dobIndex = scanresult.length();

        // A true newCard sends the text to the second branch, which reads no date of birth.
        if (!session.newCard) {

            // Old-format card: locate the card number and the date of birth, then read the names from the lines between them.

            if (m4.find()) {
                // A three-letter, seven-digit number goes into the result only when it equals the
                // one cached by the previous call; a first sighting is only cached, so two
                // agreeing frames are needed to set it.
                String a = m4.group().toUpperCase();
                if (a.equalsIgnoreCase(cache.getDocumentNumber())) {
                    this.result.setDocumentNumber1(a);
                } else {
                    cache.setDocumentNumber(a);
                }


                session.showIdType("Voter ID Card - OLD");
                // The number's offset starts the name block; the number's own line is blanked
                // later by the p4 check.
                startIndex = singleLineText.toUpperCase().indexOf(a);
            } else {
                // With no such number the result's number is cleared, so this frame cannot
                // complete unless p5 matches.
                this.result.setDocumentNumber1("");
            }

            // A slashed number is written straight into the result without waiting for the cache,
            // and it overrides any p4 number found above.
            if (m5.find()) {
                String b = m5.group();

                this.result.setDocumentNumber1(b);

                session.showIdType("Voter ID Card - OLD");
                // Adding its length of 17 starts the name block right after the number: a number
                // at offset 40 gives startIndex 57.
                startIndex = singleLineText.toUpperCase().indexOf(b.toUpperCase()) + 17;
            }
            if (m7.find()) {
                String g = m7.group().trim();
                this.result.setGender("F");
            } else if (m8.find()) {
                String g = m8.group().trim();
                this.result.setGender("M");
            }

            String ageDate = null;
            // On cards that print an age instead of a birth date, the name block runs to the end
            // of the text, and the p3 match keeps the reference date from which the birth year is
            // worked out per line below.
            if (singleLineText.contains("Age as on")) {
                dobIndex = scanresult.length();
                if (m3.find()) {
                    ageDate = m3.group();


                }
            } else {
                // Each date form that is found overwrites the one before it, so when several
                // match, the one checked last (in the order p, p1, p2, p10) sets both the date and
                // dobIndex.
                if (m.find()) {
                    String r1 = m.group();
                    if (r1.length() >= 8) {
                        this.result.setDateOfBirth(r1);
                    }
                    dobIndex = scanresult.indexOf(r1);
                }
                if (m1.find()) {
                    String r1 = m1.group();
                    if (r1.length() == 10) {
                        this.result.setDateOfBirth(r1);
                    }
                    dobIndex = scanresult.indexOf(r1);
                }
                if (m2.find()) {
                    String r1 = m2.group();
                    if (r1.length() >= 8) {
                        this.result.setDateOfBirth(r1);
                    }
                    // For masked dates only the four-digit year is searched for in the raw text to
                    // place dobIndex.
                    dobIndex = scanresult.indexOf(r1.substring(r1.length() - 4));
                }
                if (m10.find()) {
                    String r1 = m10.group();
                    if (r1.length() >= 8) {
                        this.result.setDateOfBirth(r1);
                    }
                    dobIndex = scanresult.indexOf(r1.substring(r1.length() - 4));
                }
            }

            // Header, state and label fragments; a line containing any of them after upper-casing
            // is blanked.
            String keywords[] = {"ELECTION", "OF", "CARD", "ELECTION COMMISSION OF INDIA", "PRADES", "fRT /Sex", "IDENTITY CARD",
                    "1DENTITY CARD", "DENTITY CARD", "ATAKA", "PRADESH", "TAKA", "RNAT", "DHYAPR", "MADHYA", "DHYA", "PLICAT",
                    "OVER", "INDIA", "ADESH", "HYAPR"};
            String[] lines = {};
            // A missing or reversed range leaves lines empty, so this frame gives no name
            // candidates.
            if (startIndex >= 0 && dobIndex > 0 && startIndex < dobIndex) {
                String results2 = scanresult.substring(startIndex, dobIndex);
                lines = results2.split("\\r\\n|\\n");
                Arrays.toString(lines);
                if (lines.length > 0) {

                    // line keeps the original text even after lines[I] is blanked, so the age and
                    // gender checks below still see keyword lines.
                    for (int I = 0; I < lines.length; I++) {
                        String line = lines[I];
                        for (int s = 0; s < 21; s++) {
                            String key = keywords[s];
                            if (lines[I].toUpperCase().contains(key)) {
                                lines[I] = "";


                            }
                        }
                        // A two-digit line is read as an age: with ageDate "1.1.2020" and line
                        // "35", the birth year 2020 - 35 = 1985 is stored as the date of birth,
                        // year only.
                        if (line.length() == 2) {
                            if (ageDate != null) {
                                if (isNumeric(line) && (ageDate.replaceAll(" ", "").length() == 8)) {
                                    int occuranceOfPointFromBehind = ageDate.lastIndexOf(".");

                                    int len = ageDate.length();

                                    if (len == 8 && !ageDate.contains("/")) {

                                        String dobwithoutSeperators = ageDate.substring(len - 4, len);


                                        int yobfinal = Integer.parseInt(dobwithoutSeperators);
                                        int ageReadFromCard = Integer.parseInt(line);
                                        String abc = String.valueOf(yobfinal - ageReadFromCard);


                                        this.result.setDateOfBirth(abc);
                                    }
                                }
                            }
                        }
                        // The digits of a "Years" line are taken as the age: "Age 35 Years" with
                        // ageDate "1.1.2020" gives 1985.
                        if (line.contains("Years")) {
                            if (ageDate != null) {
                                if (ageDate.replaceAll(" ", "").length() == 8) {
                                    int occuranceOfPointFromBehind = ageDate.lastIndexOf(".");

                                    String dobwithoutSeperators = ageDate.substring(ageDate.length() - 4, ageDate.length());


                                    int yobfinal = Integer.parseInt(dobwithoutSeperators);
                                    String ageDigits = line.replaceAll("[^0-9]+", "");
                                    ageDigits = ageDigits.replaceAll(" ", "");
                                    // A "Years" line that holds no digits is skipped.
                                    if (!ageDigits.isEmpty()) {
                                        int ageReadFromCard = Integer.parseInt(ageDigits);
                                        String abc = String.valueOf(yobfinal - ageReadFromCard);
                                        this.result.setDateOfBirth(abc);
                                    }
                                }
                            }
                        }
                        // Date-shaped and card-number lines are blanked so they cannot survive as
                        // name candidates; p1 dates are left for the digit filter further down.
                        if (p.matcher(lines[I]).find()) {
                            lines[I] = "";
                        } else if (p2.matcher(lines[I]).find()) {
                            lines[I] = "";
                        } else if (p10.matcher(lines[I]).find()) {
                            lines[I] = "";
                        }
                        if (p4.matcher(lines[I]).find()) {
                            lines[I] = "";
                        }
                        // A "Sex" label line is used only if no gender is set yet; any "F" in the
                        // line means female and anything else means male, so "Sex: M" gives M.
                        if (result.getGender().isEmpty()) {
                            if ((line.contains("Sex")) && (line.length() > 3)) {

                                if (line.contains("F") || line.toUpperCase().contains("FEMALE")) {
                                    result.setGender("F");
                                } else {
                                    result.setGender("M");
                                }
                            }
                        }
                        // A lone "F" or "/F" line marks female even if male was set above.
                        if ((line.replaceAll(" ", "").contains("F") && line.length() == 1) || (line.replaceAll(" ", "").contains("/F") && line.length() == 2)) {
                            result.setGender("F");
                        }
                    }

                }
            }
            // Blanked entries are dropped before the name pass, so the indices below refer only to
            // real lines.
            ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(lines));
            arrayList.toString();
            arrayList.removeAll(Arrays.asList("", null));
            arrayList.toString();
            // Each line is first checked for labelled names and gender, then either kept as a
            // bare-name candidate or removed; removal is by value and is followed by i--, so the
            // element that shifts into slot i is examined next.
            for (int i = 0; i < arrayList.size(); i++) {

                String line = arrayList.get(i);
                String lineCopy = arrayList.get(i);

                // For "Elector's Name : ABC XYZ" the text after NAME is ": ABC XYZ" (at least five
                // characters are required), the colon becomes a space, and the first run of
                // letters and spaces, "ABC XYZ", becomes the holder name. If NAME is absent,
                // indexOf gives -1 and the text from index 3 onward is used.
                if ((lineCopy.toUpperCase().contains("ELECTOR")) && (lineCopy.toUpperCase().contains("NAME"))) {
                    String name = lineCopy.toUpperCase().substring(lineCopy.toUpperCase().indexOf("NAME") + 4, lineCopy.length()).trim();
                    name = name.replaceAll("[-+.^;:#]", " ");
                    Matcher m17 = null;
                    if (name.length() >= 5) {
                        Pattern p17 = Pattern.compile("[a-zA-Z][a-zA-Z ]*");
                        m17 = p17.matcher(name);
                        if (m17.find()) {
                            String r20 = m17.group();
                            result.setName1(r20);
                        }
                    }
                }


                // Father, husband and mother labels all feed the relative name, so the label
                // checked last in the last such line wins; the colon is kept here, and the letter
                // run after it is what gets matched.
                if ((lineCopy.toUpperCase().contains("FATHER")) || (lineCopy.contains("Father's"))) {
                    String name = lineCopy.toUpperCase().substring(lineCopy.toUpperCase().indexOf("NAME") + 4, lineCopy.length()).trim();
                    Matcher m18 = null;
                    if (name.length() >= 5) {
                        Pattern p18 = Pattern.compile("[a-zA-Z][a-zA-Z ]*");
                        m18 = p18.matcher(name);
                        if (m18.find()) {
                            String r20 = m18.group();
                            result.setName2(r20);
                        }
                    }
                }

                if ((lineCopy.toUpperCase().contains("HUSBAND")) || (lineCopy.contains("Husband's"))) {
                    String name = lineCopy.toUpperCase().substring(lineCopy.toUpperCase().indexOf("NAME") + 4, lineCopy.length()).trim();
                    Matcher m18 = null;
                    if (name.length() >= 5) {
                        Pattern p18 = Pattern.compile("[a-zA-Z][a-zA-Z ]*");
                        m18 = p18.matcher(name);
                        if (m18.find()) {
                            String r20 = m18.group();
                            result.setName2(r20);
                        }
                    }
                }

                if ((lineCopy.toUpperCase().contains("MOTHER")) || (lineCopy.contains("Mother's"))) {
                    String name = lineCopy.toUpperCase().substring(lineCopy.toUpperCase().indexOf("NAME") + 4, lineCopy.length()).trim();
                    Matcher m18 = null;
                    if (name.length() >= 5) {
                        Pattern p18 = Pattern.compile("[a-zA-Z][a-zA-Z ]*");
                        m18 = p18.matcher(name);
                        if (m18.find()) {
                            String r20 = m18.group();
                            result.setName2(r20);
                        }
                    }
                }

                // Any line that mentions FEMALE or MALE overrides the gender found earlier.
                if (lineCopy.toUpperCase().contains("FEMALE")) {
                    result.setGender("F");
                } else if (lineCopy.toUpperCase().contains("MALE")) {
                    result.setGender("M");
                }


                // lineCopy drops colons and spaces for the shape tests; the special-character test
                // and the removal still use the untouched line.
                lineCopy = lineCopy.replaceAll(":", "");
                lineCopy = lineCopy.replaceAll(" ", "");
                lineCopy = lineCopy.trim();

                // A line survives only if it is a run of capitalized words or all capitals, longer
                // than four characters once spaces are removed, and free of label fragments such
                // as Sex, Date or CTOR; "Abc Xyz" passes as "AbcXyz", while "Father Abc" is
                // removed.
                if (Pattern.matches(".*[0-9].*", lineCopy)) {                       //Delete if there is a digit
                    arrayList.remove(line);
                    i--;
                } else if (Pattern.matches("[a-z ].*", lineCopy)) {                       //Delete if it starts with a lowercase letter
                    arrayList.remove(line);
                    i--;
                } else if (Pattern.matches(".*[!@#,$%&*();_/+=|<>?{}\\[\\]~-].*", line)) {     //Delete if there is a special character
                    arrayList.remove(line);
                    i--;
                } else if (Pattern.matches("(^[A-Z](?!\\s)[a-z]*((\\W)?[A-Z][a-z]+)*$)|(^[A-Z ]*$)", lineCopy)) {   // capitalized words or all capitals
                    if ((lineCopy.length() > 4) && (!line.contains("Sex")) && (!line.contains("Date")) && (!line.contains("Fat")) && (!line.contains("Husb")) && (!line.contains("Relation")) && (!line.contains("Moth")) && (((!line.toUpperCase().contains("MALE")) && (!line.toUpperCase().contains("MAIE")) && (!line.toUpperCase().contains("CTOR"))))) {

                    } else {
                        arrayList.remove(line);
                        i--;
                    }

                } else {
                    arrayList.remove(line);                         //Nothing matches Properly
                    i--;
                }



            }
            arrayList.toString();
            String holderName;
            String relativeName;
            // Exactly two candidates are taken as holder and then relative, in reading order, each
            // set only if it starts with an uppercase letter; this overwrites names found from
            // labels.
            if (arrayList.size() == 2) {
                arrayList.toString();
                if ((arrayList.get(0) == null)) {
                    holderName = " ";
                } else {
                    holderName = arrayList.get(0);
                    holderName = holderName.replaceAll("[-+.^;:#]", "");
                }
                if ((arrayList.get(1) == null)) {
                    relativeName = " ";
                } else {
                    relativeName = arrayList.get(1);
                    relativeName = relativeName.replaceAll("[-+.^;:#]", "");
                }
                Pattern pattern5 = Pattern.compile("^[A-Z].*");
                Matcher matcher5 = pattern5.matcher(holderName.trim());
                Matcher matcher6 = pattern5.matcher(relativeName.trim());
                if (matcher5.find()==true){

                    result.setName1(holderName.trim());
                }
                if (matcher6.find()==true){
                    result.setName2(relativeName.trim());

                }

                result.getName1();
                result.getName2();

            } else {
                // A single candidate fills whichever name the label pass left empty; when both
                // names or neither are set, it is ignored.
                if (arrayList.size()==1 && (!result.getName1().isEmpty() && result.getName2().isEmpty())){
                    if ((arrayList.get(0) == null)) {
                        relativeName = " ";
                    } else {
                        relativeName = arrayList.get(0);
                        relativeName = relativeName.replaceAll("[-+.^:#]", "");
                    }
                    Pattern pattern5 = Pattern.compile("^[A-Z].*");
                    Matcher matcher5 = pattern5.matcher(relativeName.trim());
                    if (matcher5.find()){
                        result.setName2(relativeName.trim());
                    }

                    result.getName1();
                    result.getName2();
                }else if (arrayList.size()==1 && (result.getName1().isEmpty() && !result.getName2().isEmpty())){

                    if ((arrayList.get(0) == null)) {
                        holderName = " ";
                    } else {
                        holderName = arrayList.get(0);
                        holderName = holderName.replaceAll("[-+.^:#]", "");
                    }
                    Pattern pattern5 = Pattern.compile("^[A-Z].*");
                    Matcher matcher5 = pattern5.matcher(holderName.trim());
                    if (matcher5.find()){
                        result.setName1(holderName.trim());
                    }

                    result.getName1();
                    result.getName2();
                }
            }

            // Fixed values; the "NA" expiry keeps the expiry part of the completeness check below
            // satisfied.
            result.setExpiryDate("NA");
            result.setDocumentType(Document.VID.toString());
            result.setCode(Utility.SubType.OCR.toString());
            result.setIssuingCountry(Country.IN.toString());
            // A card number without a date counts toward missingDobCount, which persists across
            // frames; from the tenth such frame on, the date is set to "--" so the completeness
            // check can pass.
            if (result.getDateOfBirth().isEmpty()) {
                if (!result.getDocumentNumber1().isEmpty()) {
                    session.missingDobCount++;
                    if (session.missingDobCount >= 10) {
                        result.setDateOfBirth("--");
                    }
                }
            }

            // Only a complete reading is compared with the cache; gender is not required here.
            if (!result.getName1().isEmpty() && !result.getDateOfBirth().isEmpty() && !result.getName2().isEmpty() && !result.getDocumentNumber1().isEmpty() && !result.getExpiryDate().isEmpty()) {

                // Names and gender, with spaces removed, form the comparison key; a cacheData
                // shorter than five characters means no earlier reading has been cached.
                String cardData = result.getName1() + result.getName2() + result.getGender();
                String cacheData = cache.getName1() + cache.getName2() + cache.getGender();

                cardData = cardData.replaceAll(" ", "");
                cacheData = cacheData.replaceAll(" ", "");

                if (cacheData.length() >= 5) {
                    // The similarity is added as a whole percentage: 0.9 adds 90, and a sum of 180
                    // over 2 frames gives a confidence of 90.
                    double finalVote = LocaleHelper.similarity(cardData, cacheData);
                    session.scoreSum += (int) (finalVote * 100);
                    session.scoreCount++;
                    int score = session.scoreSum / session.scoreCount;
                    // Submission needs an exact, case-insensitive repeat of the cached key; the
                    // method returns here, so the cache keeps the matched values.
                    if (cardData.equalsIgnoreCase(cacheData)) {
                        result.getName1();
                        result.getName2();
                        result.setFrontIdScanStatus("success");
                        this.result.setConfidenceIndexF(String.valueOf(session.scoreSum / session.scoreCount));
                        session.setOutputImage(bitmap);
                        callback.submitResult(result);

                        return;
                    }
                }
                // A first or differing reading replaces the cache and waits for the next frame to
                // confirm it.
                cache.setName1(result.getName1());
                cache.setName2(result.getName2());
                cache.setGender(result.getGender());

                cache.getName1();
                cache.getName2();
                cache.getGender();

            }

        }

        else {

            // New-format card: strip the label words and the card number, then read the names from the remaining lines.

            scanresult = scanresult.replaceAll("FATHER'S", "");
            // Label words are deleted in the case variants listed so that names on the same line
            // remain; colons are removed as well.
            scanresult = scanresult.replaceAll("Father's", "");
            scanresult = scanresult.replaceAll(":", "");
            scanresult = scanresult.replaceAll("RELATION'S", "");
            scanresult = scanresult.replaceAll("Relation's", "");
            scanresult = scanresult.replaceAll("Rolation's", "");
            scanresult = scanresult.replaceAll("ELECTOR'S", "");
            scanresult = scanresult.replaceAll("Elector's", "");
            scanresult = scanresult.replaceAll("lector's", "");
            scanresult = scanresult.replaceAll("EPIC", "");
            scanresult = scanresult.replaceAll("NAME", "");
            scanresult = scanresult.replaceAll("Name", "");

            // m4 was built on the text before these replacements, so it still finds numbers there;
            // each match is stored and deleted from scanresult, and the last one found stays in
            // the result. b holds only letters and digits, so it works as a literal pattern.
            while (m4.find()) {

                String b = m4.group();

                result.setDocumentNumber1(b.toUpperCase());

                scanresult = scanresult.replaceAll(b, "");
                session.showIdType("Voter ID Card - NEW");

            }

            // Header and OCR-noise fragments; all 42 are checked, and any line containing one
            // after upper-casing is blanked.
            String keywords[] = {"ELECTION", "COMMISSION", "COMISSI", "COMMISION", "ELECT", "TOR'S", "DUPLICATE", "LECT", "FATHER", "RELATION", "CARD", "ELEC", "NARNE", "NARME", "INDIA", "COMMISSI", "GLU", "IDENTITY CARD", "1DENTITY", "CTOR", "OVER", "PHOTO", "GLGUS", "GGU", "GLGU", "SOLO", "NANIE", "NAINE", "T T ", "POTO", "IDE", "NAME", "GLUE", "EPI", "TION", "ON'S", "XEROX", "GUTB", "GIT IT", "NIN NIN", "UNT IT", "PTEDN"};

            String[] lines = scanresult.split("\\r\\n|\\n");
            if (lines.length > 0) {

                for (int I = 0; I < lines.length; I++) {
                    String line = lines[I];
                    for (int s = 0; s < 42; s++) {
                        String key = keywords[s];
                        if (lines[I].toUpperCase().contains(key)) {
                            lines[I] = "";
                        }

                    }
                    // Lines shorter than five characters are blanked as well; the test uses the
                    // original text of the line.
                    if (line.length() < 5) {
                        lines[I] = "";
                    }
                }
            }
            ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(lines));
            arrayList.toString();
            arrayList.removeAll(Arrays.asList("", null));
            arrayList.toString();
            // Candidates must have no digits, must not start lowercase, must contain none of the
            // listed special characters and must be longer than four characters; survivors keep
            // their order.
            for (int i = 0; i < arrayList.size(); i++) {
                String line = arrayList.get(i);

                if (Pattern.matches(".*[0-9].*", line)) {                       //Delete if there is a digit
                    arrayList.remove(line);
                    i--;
                } else if (Pattern.matches("(^[a-z]).*", line)) {
                    arrayList.remove(line);
                    i--;
                } else if (Pattern.matches(".*[!@#$%&*()_+=|<>?{}\\[\\]~-].*", line)) { //Delete if there is a special character
                    arrayList.remove(line);
                    i--;
                } else if (line.length() <= 4) {                       //Delete if length <=4
                    arrayList.remove(line);
                    i--;
                }
            }
            arrayList.toString();
            int size = arrayList.size();
            arrayList.size();
            arrayList.size();

            String firstLine;
            String secondLine;
            String thirdLine;
            String fourthLine;

            // Two lines are the holder and relative names; punctuation and quotes are stripped,
            // and each is set only if it starts with an uppercase letter.
            if (size == 2) {

                if ((arrayList.get(0) == null)) {
                    firstLine = "";
                } else {
                    firstLine = arrayList.get(0);
                    firstLine = firstLine.replaceAll("[-()+.;'^:#(\")]", "");
                    firstLine = firstLine.trim();
                }

                if ((arrayList.get(1) == null)) {
                    secondLine = "";
                } else {
                    secondLine = arrayList.get(1);
                    secondLine = secondLine.replaceAll("[-()+.;^':#(\")]", "");
                    secondLine = secondLine.trim();
                }
                Pattern pattern5 = Pattern.compile("^[A-Z].*");
                Matcher matcher5 = pattern5.matcher(firstLine.trim());
                Matcher matcher6 = pattern5.matcher(secondLine.trim());

                if (matcher5.find()) {
                    result.setName1(firstLine);
                }
                if (matcher6.find()) {
                    result.setName2(secondLine);
                }

            }
            // Four lines are read as two names split over two lines each and joined by a space:
            // "ABCDE", "FGHIJ", "KLMNO", "PQRST" give "ABCDE FGHIJ" and "KLMNO PQRST". Any count
            // other than 2 or 4 leaves both names empty, so the frame cannot complete.
            if (size == 4) {

                if ((arrayList.get(0) == null)) {
                    firstLine = "";
                } else {
                    firstLine = arrayList.get(0);
                    firstLine = firstLine.replaceAll("[-()+.;'^:#(\")]", "");
                    firstLine = firstLine.trim();
                }

                if ((arrayList.get(1) == null)) {
                    secondLine = "";
                } else {
                    secondLine = arrayList.get(1);
                    secondLine = secondLine.replaceAll("[-()+.;'^:#(\")]", "");
                    secondLine = secondLine.trim();
                }

                if ((arrayList.get(2) == null)) {
                    thirdLine = "";
                } else {
                    thirdLine = arrayList.get(2);
                    thirdLine = thirdLine.replaceAll("[-()+.;'^:#(\")]", "");
                    thirdLine = thirdLine.trim();
                }

                if ((arrayList.get(3) == null)) {
                    fourthLine = "";
                } else {
                    fourthLine = arrayList.get(3);
                    fourthLine = fourthLine.replaceAll("[-()+.;'^:#(\")]", "");
                    fourthLine = fourthLine.trim();
                }

                Pattern pattern5 = Pattern.compile("^[A-Z].*");
                Matcher matcher5 = pattern5.matcher(firstLine.trim() + secondLine.trim());
                Matcher matcher6 = pattern5.matcher(thirdLine.trim() + fourthLine.trim());

                if (matcher5.find()) {
                    result.setName1(firstLine + " " + secondLine);
                }
                if (matcher6.find()) {
                    result.setName2(thirdLine + " " + fourthLine);
                }

            }

            result.setExpiryDate("NA");
            result.setIssuingCountry(Country.IN.toString());
            result.setDocumentType(Document.VID.toString());
            result.setCode(Utility.SubType.OCR.toString());
            // The new-format path reads no date of birth, so the date is cleared.
            result.setDateOfBirth("");

            // Completion needs both names and the card number; here the number, not gender, is
            // part of the comparison key.
            if (!result.getName1().isEmpty() && !result.getName2().isEmpty() && !result.getDocumentNumber1().isEmpty()) {

                String cardData = result.getName1() + result.getName2() + result.getDocumentNumber1();
                String cacheData = cache.getName1() + cache.getName2() + cache.getDocumentNumber();

                cardData = cardData.replaceAll(" ", "");
                cacheData = cacheData.replaceAll(" ", "");


                // Scores accumulate only once a cache entry exists, and they are averaged the same
                // way as in the old-format path.
                if (cacheData.length() >= 5) {

                    double finalVote = LocaleHelper.similarity(cardData, cacheData);
                    session.scoreSum += (int) (finalVote * 100);
                    session.scoreCount++;
                    int score = session.scoreSum / session.scoreCount;

                }


                // A mismatch replaces the cache. A repeat clears gender, marks success and
                // submits, leaving the cache unchanged, so later identical frames submit again.
                if (!cardData.equalsIgnoreCase(cacheData)) {
                    cache.setName1(result.getName1());
                    cache.setName2(result.getName2());
                    cache.setDocumentNumber(result.getDocumentNumber1());
                } else {
                    if (!result.getGender().isEmpty()) {
                        result.setGender("");
                    }
                    result.setFrontIdScanStatus("success");
                    this.result.setConfidenceIndexF(String.valueOf(session.scoreSum / session.scoreCount));
                    session.setOutputImage(bitmap);
                    callback.submitResult(result);

                }
            }

        }


        result.getDocumentNumber1();
        result.getDateOfBirth();
        result.getGender();
        result.getName1();
        result.getName2();
        result.getExpiryDate();
    }

    /**
     * Stores the session, result and callback; cache has to be assigned separately.
     */
    public VoterIdParser(ScanSession session, OctusResult results, ResultHandler callback) {
        this.session = session;
        this.callback = callback;
        this.result = results;
    }


}
