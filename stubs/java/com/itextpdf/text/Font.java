// Part of the stand-in for iText 5 (com.itextpdf:itextpdf, AGPL, not used here): the receipts
// written against iText 5 names are drawn by OpenPDF (com.github.librepdf:openpdf), the
// licence-safe fork of the same code, which this class hands on to.
package com.itextpdf.text;

import com.itextpdf.text.pdf.BaseFont;

public class Font extends com.lowagie.text.Font {

    /** The standard Type 1 families, in OpenPDF's order (COURIER = 0 ... ZAPFDINGBATS = 4). */
    public enum FontFamily {
        COURIER, HELVETICA, TIMES_ROMAN, SYMBOL, ZAPFDINGBATS, UNDEFINED
    }

    public Font(FontFamily family, float size) {
        super(family == FontFamily.UNDEFINED ? UNDEFINED : family.ordinal(), size);
    }

    public Font(BaseFont baseFont, float size) {
        super(baseFont.getOpenPdfFont(), size);
    }

    Font(com.lowagie.text.Font font) {
        super(font);
    }
}
