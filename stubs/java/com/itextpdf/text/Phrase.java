// Part of the stand-in for iText 5 (com.itextpdf:itextpdf, AGPL, not used here): the receipts
// written against iText 5 names are drawn by OpenPDF (com.github.librepdf:openpdf), the
// licence-safe fork of the same code, which this class hands on to.
package com.itextpdf.text;

public class Phrase extends com.lowagie.text.Phrase {

    public Phrase(String string) {
        super(string);
    }

    public Phrase(String string, Font font) {
        super(string, font);
    }

    public Phrase(float leading, String string, Font font) {
        super(leading, string, font);
    }
}
