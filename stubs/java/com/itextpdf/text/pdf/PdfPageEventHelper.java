// Part of the stand-in for iText 5 (com.itextpdf:itextpdf, AGPL, not used here): the receipts
// written against iText 5 names are drawn by OpenPDF (com.github.librepdf:openpdf), the
// licence-safe fork of the same code, which this class hands on to.
package com.itextpdf.text.pdf;

import com.itextpdf.text.Document;

/** Page events with iText 5 parameter types: OpenPDF's calls are passed on to them. */
public class PdfPageEventHelper extends com.lowagie.text.pdf.PdfPageEventHelper {

    public void onEndPage(PdfWriter writer, Document document) {
    }

    public void onParagraph(PdfWriter writer, Document document, float paragraphPosition) {
    }

    @Override
    public void onEndPage(com.lowagie.text.pdf.PdfWriter writer, com.lowagie.text.Document document) {
        onEndPage((PdfWriter) writer, ((PdfWriter) writer).document());
    }

    @Override
    public void onParagraph(com.lowagie.text.pdf.PdfWriter writer, com.lowagie.text.Document document, float paragraphPosition) {
        onParagraph((PdfWriter) writer, ((PdfWriter) writer).document(), paragraphPosition);
    }
}
