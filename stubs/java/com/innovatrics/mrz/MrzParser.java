// Stand-in for com.innovatrics.mrz.MrzParser (the MRZ parser library, not served): parses the
// machine readable zone of travel documents as ICAO Doc 9303 lays it out: TD1 (3 lines of 30),
// TD2 (2 of 36), TD3 passports (2 of 44) and the MRV-A/MRV-B visas (2 of 44 / 36), with check
// digits (weights 7, 3, 1; digits count as themselves, A-Z as 10-35, the filler '<' as 0).
package com.innovatrics.mrz;

public final class MrzParser {

    private MrzParser() {
    }

    /** Parses MRZ text, one MRZ line a text line; throws IllegalArgumentException on an unknown layout. */
    public static MrzRecord parse(String mrz) {
        String[] lines = mrz.trim().toUpperCase().replace("\r", "").split("\n");
        for (int i = 0; i < lines.length; i++) {
            lines[i] = lines[i].trim().replace(' ', '<');
        }
        MrzRecord r = new MrzRecord();
        if (lines.length == 3 && lines[0].length() == 30 && lines[1].length() == 30 && lines[2].length() == 30) {
            parseTd1(lines, r);
        } else if (lines.length == 2 && lines[0].length() == lines[1].length()
                && (lines[0].length() == 36 || lines[0].length() == 44)) {
            parseTwoLine(lines, r);
        } else {
            throw new IllegalArgumentException("Unknown MRZ layout: " + lines.length + " lines");
        }
        return r;
    }

    private static void parseTd1(String[] l, MrzRecord r) {
        r.format = "TD1";
        r.code1 = l[0].charAt(0);
        r.code2 = l[0].charAt(1);
        r.issuingCountry = field(l[0], 2, 5);
        r.documentNumber = field(l[0], 5, 14);
        r.validDocumentNumber = check(l[0].substring(5, 14), l[0].charAt(14));
        r.optional = field(l[0], 15, 30);
        r.dateOfBirth = l[1].substring(0, 6);
        r.validDateOfBirth = check(r.dateOfBirth, l[1].charAt(6));
        r.sex = l[1].charAt(7);
        r.expirationDate = l[1].substring(8, 14);
        r.validExpirationDate = check(r.expirationDate, l[1].charAt(14));
        r.nationality = field(l[1], 15, 18);
        r.optional2 = field(l[1], 18, 29);
        String composite = l[0].substring(5, 30) + l[1].substring(0, 7) + l[1].substring(8, 15) + l[1].substring(18, 29);
        r.validComposite = check(composite, l[1].charAt(29));
        name(l[2], r);
    }

    private static void parseTwoLine(String[] l, MrzRecord r) {
        int len = l[0].length();
        r.code1 = l[0].charAt(0);
        r.code2 = l[0].charAt(1);
        boolean visa = r.code1 == 'V';
        r.format = visa ? (len == 44 ? "MRV_A" : "MRV_B") : (len == 44 ? "TD3" : "TD2");
        r.issuingCountry = field(l[0], 2, 5);
        name(l[0].substring(5), r);
        String s = l[1];
        r.documentNumber = field(s, 0, 9);
        r.validDocumentNumber = check(s.substring(0, 9), s.charAt(9));
        r.nationality = field(s, 10, 13);
        r.dateOfBirth = s.substring(13, 19);
        r.validDateOfBirth = check(r.dateOfBirth, s.charAt(19));
        r.sex = s.charAt(20);
        r.expirationDate = s.substring(21, 27);
        r.validExpirationDate = check(r.expirationDate, s.charAt(27));
        if (visa) {
            r.optional = field(s, 28, len);
            r.validComposite = true;
        } else if (len == 44) {
            r.optional = field(s, 28, 42);
            r.validComposite = check(s.substring(0, 10) + s.substring(13, 20) + s.substring(21, 43), s.charAt(43));
        } else {
            r.optional = field(s, 28, 35);
            r.validComposite = check(s.substring(0, 10) + s.substring(13, 20) + s.substring(21, 35), s.charAt(35));
        }
    }

    /** SURNAME<<GIVEN<NAMES: '<<' ends the primary identifier, '<' separates names. */
    private static void name(String zone, MrzRecord r) {
        int split = zone.indexOf("<<");
        String primary = split < 0 ? zone : zone.substring(0, split);
        String secondary = split < 0 ? "" : zone.substring(split + 2);
        r.surname = primary.replace('<', ' ').trim();
        r.givenNames = secondary.replace('<', ' ').trim().replaceAll(" +", " ");
    }

    private static String field(String line, int from, int to) {
        return line.substring(from, to).replace('<', ' ').trim();
    }

    static int checkDigit(String s) {
        int[] weights = {7, 3, 1};
        int sum = 0;
        for (int i = 0; i < s.length(); i++) {
            sum += value(s.charAt(i)) * weights[i % 3];
        }
        return sum % 10;
    }

    private static int value(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'A' && c <= 'Z') {
            return c - 'A' + 10;
        }
        if (c == '<') {
            return 0;
        }
        throw new IllegalArgumentException("Invalid MRZ character: " + c);
    }

    /** A '<' check digit stands for an empty field (all fillers), whose check value is 0. */
    private static boolean check(String s, char digit) {
        int expected = checkDigit(s);
        if (digit == '<') {
            return expected == 0;
        }
        return digit >= '0' && digit <= '9' && digit - '0' == expected;
    }
}
