// Part of the stand-in for iText 5 (com.itextpdf:itextpdf, AGPL, not used here): the receipts
// written against iText 5 names are drawn by OpenPDF (com.github.librepdf:openpdf), the
// licence-safe fork of the same code, which this class hands on to.
package com.itextpdf.text.pdf;

import com.itextpdf.text.Document;
import com.lowagie.text.pdf.PdfDocument;

import java.io.OutputStream;

public class PdfWriter extends com.lowagie.text.pdf.PdfWriter {

    /** The document written, which page events are given (OpenPDF gives its own PdfDocument). */
    private Document document;

    private PdfWriter(PdfDocument document, OutputStream os) {
        super(document, os);
        directContent = new PdfContentByte(this);
        directContentUnder = new PdfContentByte(this);
    }

    /** A writer that writes the document to the stream once it is opened, as OpenPDF's getInstance. */
    public static PdfWriter getInstance(Document document, OutputStream os) {
        PdfDocument pdf = new PdfDocument();
        document.addDocListener(pdf);
        PdfWriter writer = new PdfWriter(pdf, os);
        writer.document = document;
        pdf.addWriter(writer);
        return writer;
    }

    Document document() {
        return document;
    }

    @Override
    public PdfContentByte getDirectContent() {
        return (PdfContentByte) super.getDirectContent();
    }
}
