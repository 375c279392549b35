// Part of the stand-in for iText 5 (com.itextpdf:itextpdf, AGPL, not used here): the receipts
// written against iText 5 names are drawn by OpenPDF (com.github.librepdf:openpdf), the
// licence-safe fork of the same code, which this class hands on to.
package com.itextpdf.text;

public final class FontFactory {
    public static final String HELVETICA = com.lowagie.text.FontFactory.HELVETICA;
    public static final String HELVETICA_BOLD = com.lowagie.text.FontFactory.HELVETICA_BOLD;

    private FontFactory() {
    }

    public static Font getFont(String fontName, float size) {
        return new Font(com.lowagie.text.FontFactory.getFont(fontName, size));
    }
}
