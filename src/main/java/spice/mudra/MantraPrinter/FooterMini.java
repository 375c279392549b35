/*
 * Draws footer rules on the PDF page through an iText page event. It strokes a thin near-white
 * gray rule one inch above the bottom, then a bar at the very bottom that is blue on the left half
 * and red on the right. The drawing runs in onParagraph, so it repeats each time a paragraph
 * starts and strokes the same lines again. onEndPage draws nothing.
 */
package spice.mudra.MantraPrinter;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

public class FooterMini extends PdfPageEventHelper {
    private PdfPTable myFooterString;
    Font ffont = new Font(Font.FontFamily.HELVETICA, 15);
    public FooterMini(PdfPTable footerString) {
        myFooterString = footerString;
    }

    @Override
    public void onParagraph(PdfWriter writer, Document document, float position) {
        super.onParagraph(writer, document, position);
        PdfContentByte cb = writer.getDirectContent();

        // line
        cb.setLineWidth(2.0f); // Lines will be 2 thick
        cb.setGrayStroke(0.95f); // light gray
        // PDF coordinates start at the bottom-left and are measured in points, so a y of 72 is one
        // inch up.
        cb.moveTo(0, 72);  // Start point
        cb.lineTo(PageSize.A4.getWidth(), 72);  // Endpoint
        cb.stroke();

        cb.setLineWidth(6.0f); // Lines will be 6 thick
        cb.setColorStroke(new BaseColor(41, 56, 150));
        cb.moveTo(0, 1);  // Start point
        cb.lineTo(PageSize.A4.getWidth()/2.0f, 1);  // Endpoint
        cb.stroke();

        cb.setLineWidth(6.0f); // Lines will be 6 thick
        cb.setColorStroke(new BaseColor(237, 28, 36));
        cb.moveTo(PageSize.A4.getWidth()/2.0f, 1);  // Start point
        cb.lineTo(PageSize.A4.getWidth(), 1);  // Endpoint
        cb.stroke();
    }

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
    }
}
