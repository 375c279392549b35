// Stand-in for com.innovatrics.mrz.MrzRecord (the MRZ parser library, not served): the fields of a
// machine readable zone (ICAO 9303) and whether their check digits hold.
package com.innovatrics.mrz;

public class MrzRecord {
    /** First and second letters of the document code, e.g. 'P' and '<' for a passport. */
    public char code1;
    public char code2;
    /** The layout: TD1, TD2, TD3 (passport), MRV_A or MRV_B (visas). */
    public String format;
    public String issuingCountry;
    public String documentNumber;
    public String surname;
    public String givenNames;
    public String nationality;
    /** Dates as written, YYMMDD. */
    public String dateOfBirth;
    public char sex;
    public String expirationDate;
    public String optional;
    public String optional2;
    public boolean validDocumentNumber;
    public boolean validDateOfBirth;
    public boolean validExpirationDate;
    /** The composite check digit holds (true for layouts that have none). */
    public boolean validComposite;

    @Override
    public String toString() {
        return "MrzRecord{" + format + ", code=" + code1 + code2 + ", issuingCountry=" + issuingCountry
                + ", documentNumber=" + documentNumber + ", surname=" + surname + ", givenNames=" + givenNames
                + ", nationality=" + nationality + ", dateOfBirth=" + dateOfBirth + ", sex=" + sex
                + ", expirationDate=" + expirationDate + ", validDocumentNumber=" + validDocumentNumber
                + ", validDateOfBirth=" + validDateOfBirth + ", validExpirationDate=" + validExpirationDate
                + ", validComposite=" + validComposite + "}";
    }
}
