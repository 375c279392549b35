// Part of the stand-in for iText 5 (com.itextpdf:itextpdf, AGPL, not used here): the receipts
// written against iText 5 names are drawn by OpenPDF (com.github.librepdf:openpdf), the
// licence-safe fork of the same code, which this class hands on to.
package com.itextpdf.text;

public class Rectangle extends com.lowagie.text.Rectangle {

    public Rectangle(float urx, float ury) {
        super(urx, ury);
    }
}
