/*
 * iText page event that stamps the same footer on each page as the page ends: a light grey rule, a
 * two-color bar along the bottom edge, and a caller-supplied table placed at a fixed height.
 */
package spice.mudra.bbps;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

public class MyFooter extends PdfPageEventHelper {
    Font ffont;
    private PdfPTable myFooterString;
    int pdfY;

    public MyFooter(PdfPTable myFooter, int pdfY) {
        ffont = new Font(Font.FontFamily.HELVETICA, 15);
        myFooterString = myFooter;
        this.pdfY = pdfY;
    }

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        PdfContentByte cb = writer.getDirectContent();
        cb.setLineWidth(2f);
        cb.setGrayStroke(0.95f);
        // Coordinates are PDF points measured up from the bottom-left corner; the lines span the
        // A4 width whatever the document's page size.
        cb.moveTo(0, 47);
        cb.lineTo(PageSize.A4.getWidth(), 47);
        cb.stroke();
        //blue marking
        cb.setLineWidth(6f);
        cb.setColorStroke(new BaseColor(41,56,150));
        cb.moveTo(0, 1);
        // The bar is split at half the A4 width, with the left half drawn in the first color and
        // the right half in the second.
        cb.lineTo(PageSize.A4.getWidth()/2, 1);
        cb.stroke();
        cb.setLineWidth(6f);
        cb.setColorStroke(new BaseColor(237,28,36));
        cb.moveTo(PageSize.A4.getWidth()/2, 1);
        cb.lineTo(PageSize.A4.getWidth(), 1);
        cb.stroke();
        // Rows 0 to -1 means all rows; the table's left edge sits 36 points in and its top at
        // pdfY.
        myFooterString.writeSelectedRows(0, -1, 36.0F, pdfY, writer.getDirectContent());

    }
}
