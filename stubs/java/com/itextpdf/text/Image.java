// Part of the stand-in for iText 5 (com.itextpdf:itextpdf, AGPL, not used here): the receipts
// written against iText 5 names are drawn by OpenPDF (com.github.librepdf:openpdf), the
// licence-safe fork of the same code, which this class hands on to.
package com.itextpdf.text;

import java.io.IOException;

public class Image extends com.lowagie.text.Image {

    public Image(com.lowagie.text.Image image) {
        super(image);
    }

    /** An image from PNG, JPEG, GIF or BMP bytes. */
    public static Image getInstance(byte[] imgb) throws IOException {
        return new Image(com.lowagie.text.Image.getInstance(imgb));
    }
}
