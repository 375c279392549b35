/*
 * Builds a one-page A4 merchant invoice PDF in the app cache on a background task, then offers it
 * to other apps through a share chooser. A button click starts the task only when the input field
 * holds more than nine characters. The task shows a progress dialog, writes the document with
 * iText from stored preferences and fixed transaction values, and on completion dismisses the
 * dialog and shares the file through a FileProvider URI. Table cells come from addBillerTableCell,
 * which forwards to setUpBillerTable on the activity it is given. Writer and sharer find the file
 * only by the same cache file name, so both must change together.
 */
package spice.mudra.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.VerticalPositionMark;

import in.calnoria.R;

import java.io.File;
import java.io.FileOutputStream;

import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.NumToWords;

public class PdfTest extends AppCompatActivity {

	EditText mainED;
	Button submit;
	private boolean isWhatsappShare = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pdf_test);
		submit = findViewById(R.id.submit);
		mainED = findViewById(R.id.mainED);

		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Length is the only check here: any text of ten or more characters, digits or
				// not, starts the task.
				if (mainED.getText().toString().length() > 9) {
					// A fresh task object is created on every click, because an AsyncTask instance
					// can be executed only once.
					new GenerateRennetixSwipeInvoice().execute();
				} else {
					Toast.makeText(PdfTest.this, "ENTER VALI MOBILE NO", Toast.LENGTH_LONG).show();
				}

			}
		});

		// The footer is an included layout, so its text view is looked up inside that view rather
		// than on the activity.
		View reportFooter = findViewById(R.id.gmtview);
		TextView gmtFooter = reportFooter.findViewById(R.id.gmttext);
		// The Html.fromHtml overload with a mode flag exists only from API 24 (N); older devices
		// take the single-argument form with the same markup. No ImageGetter is passed, so the img
		// tag does not load the remote image.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			gmtFooter.setText(Html.fromHtml("|Ab apke grahak Whatsapp support service dawara apne bills, transaction " +
					"status aur transaction receipt prapt kar sakte hai. <br> <b>Kripya unhe iss whatsapp number ki " +
					"jankari dein</b>\n" +
					"<img src=\"https://b2b.shop.example/incremental/whatsapp_ic.png\" ><span style=\"color" +
					":#4CAF50;\"> +91 9000012345</span>", Html.FROM_HTML_MODE_COMPACT));

		} else {
			gmtFooter.setText(Html.fromHtml("|Ab apke grahak Whatsapp support service dawara apne bills, transaction " +
					"status aur transaction receipt prapt kar sakte hai. <br> <b>Kripya unhe iss whatsapp number ki " +
					"jankari dein</b>\n" +
					"<img src=\"https://b2b.shop.example/incremental/whatsapp_ic.png\" ><span style=\"color" +
					":#4CAF50;\"> +91 9000012345</span>"));
		}


	}

	/**
	 * Static entry point that lets the inner task add a cell by passing the activity explicitly.
	 * The cell argument is only forwarded and is replaced inside, so callers may pass null.
	 */
	public static void addBillerTableCell(PdfTest pdf_test, String cellValue,
										  PdfPCell cell, PdfPTable table, int colSpan, boolean bool) {
		pdf_test.setUpBillerTable(cellValue, cell, table, colSpan, bool);
	}

	/**
	 * Creates one new cell per call and appends it to the table, which fills cells row by row
	 * across its column count. Both fonts are 15pt Helvetica. Bold cells are headers with 10pt
	 * padding on every side, while regular cells get 20pt top and bottom and 10pt left to make
	 * taller data rows. A colSpan of 1 or less keeps the default single-column span.
	 */
	private void setUpBillerTable(String cellValue, PdfPCell cell, PdfPTable table, int colSpan, boolean isBold) {

		Font font;
		if (isBold) {
			font = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 15);
		} else {
			font = FontFactory.getFont(FontFactory.HELVETICA, 15);
		}

		cell = new PdfPCell(new Phrase(cellValue, font));
		if (colSpan > 1) {
			cell.setColspan(colSpan);
		}
		cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		if (!isBold) {
			cell.setPaddingTop(20.0f);
			cell.setPaddingBottom(20.0f);
			cell.setPaddingLeft(10.0f);
		} else {
			cell.setPadding(10.0f);
		}
		table.addCell(cell);
	}


	/**
	 * Runs in three steps on AsyncTask's threads: onPreExecute on the UI thread shows the dialog,
	 * doInBackground writes the PDF, and onPostExecute on the UI thread dismisses the dialog and
	 * shares the file. The dialog field is the only state carried between the steps.
	 */
	public class GenerateRennetixSwipeInvoice extends AsyncTask<Void, Void, Void> {
		MaterialDialog dialog;

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			try {
				// If the dialog cannot be built, the field stays null. The dismiss call in
				// onPostExecute then throws into its own catch, and sharing still goes ahead.
				dialog = AlertManagerKt.simpleDialog(PdfTest.this, "", getResources().getString(R.string.creating_invoice));
				if (dialog != null) {
					dialog.show();
				}
			} catch (Exception e) {
				Crashlytics.logException(e);
			}
		}

		@Override
		public Void doInBackground(Void... voids) {
			try {
				// A4 is 595 by 842 points; with 40pt margins on every side the usable text width
				// is 595 − 80 = 515pt.
				Document doc = new Document(PageSize.A4, 40, 40, 40, 40);
				String baseDir = getCacheDir().getAbsolutePath();
				// The name is fixed, so each run overwrites the previous invoice. onPostExecute
				// rebuilds this same path to find the file.
				File pdfFile = new File(baseDir, "Rennetix Invoice" + ".pdf");
				String path = pdfFile.getAbsolutePath();
				// The writer must be attached before open(), and the content reaches the file only
				// when close() runs at the end. The stream creates the file here, so the later
				// existence check passes even if writing stops with an exception midway.
				PdfWriter.getInstance(doc, new FileOutputStream(path));
				doc.open();
				Font font;

				font = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 20);
				// The first Phrase argument is the leading in points (40 here), which sets the
				// line height and spaces headings away from the text above.
				Paragraph tx = new Paragraph(new Phrase(40, "Merchant Invoice", font));
				tx.setAlignment(Element.ALIGN_CENTER);
				doc.add(tx);

				/*Merchant Details*/
				font = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 15);
				Phrase headerPhrase = new Phrase(40, "Merchant Details", font);
				Paragraph header = new Paragraph(headerPhrase);
				header.setAlignment(Element.ALIGN_LEFT);
				doc.add(header);

				font = FontFactory.getFont(FontFactory.HELVETICA, 13);

				// Merchant fields come from default shared preferences; a missing key prints the
				// label followed by nothing.
				Phrase pay_id = new Phrase("Merchant ID: " + PreferenceManager.getDefaultSharedPreferences(PdfTest.this).getString("client_id", ""), font);
				Paragraph payid = new Paragraph(pay_id);
				payid.setAlignment(Element.ALIGN_LEFT);
				doc.add(payid);

				Phrase pay_name = new Phrase("Merchant Name: " + PreferenceManager.getDefaultSharedPreferences(PdfTest.this).getString(Constants.AGENT_NAME, ""), font);
				Paragraph paename = new Paragraph(pay_name);
				paename.setAlignment(Element.ALIGN_LEFT);
				doc.add(paename);

				Phrase pay_address = new Phrase("Merchant Address: " + PreferenceManager.getDefaultSharedPreferences(PdfTest.this).getString("agent_address", ""), font);
				Paragraph paeaddress = new Paragraph(pay_address);
				paeaddress.setAlignment(Element.ALIGN_LEFT);
				doc.add(paeaddress);

				Phrase pay_contact = new Phrase("Merchant Contact No: " + PreferenceManager.getDefaultSharedPreferences(PdfTest.this).getString(Constants.MOBILENUMBER_USER, ""), font);
				Paragraph paecontact = new Paragraph(pay_contact);
				paecontact.setAlignment(Element.ALIGN_LEFT);
				doc.add(paecontact);

				/*Payer Details*/
				font = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 15);
				Phrase payerheaderPhrase = new Phrase(40, "Payer Details", font);
				Paragraph payerheader = new Paragraph(payerheaderPhrase);
				payerheader.setAlignment(Element.ALIGN_LEFT);
				doc.add(payerheader);

				font = FontFactory.getFont(FontFactory.HELVETICA, 13);

				String payerName = "Sample Payer";
				Phrase payer_name = new Phrase("Name: " + payerName, font);
				Paragraph payername = new Paragraph(payer_name);
				payername.setAlignment(Element.ALIGN_LEFT);
				doc.add(payername);


				String payercard = "1234 XXXX XXXX 1234";
				Phrase payer_card = new Phrase("Card Number: " + payercard, font);
				Paragraph payercardnum = new Paragraph(payer_card);
				payercardnum.setAlignment(Element.ALIGN_LEFT);
				doc.add(payercardnum);

				String transId = "76098918";
				// A VerticalPositionMark chunk acts as glue that pushes what follows to the right
				// margin. The ID therefore sits at the left and the date and time at the right
				// edge of the same line.
				Chunk glue = new Chunk(new VerticalPositionMark());

				String date = "21-01-2021";
				String time = "19:33:09";
				Phrase pay_transid = new Phrase(30, "Trans. ID: " + transId, font);
				Paragraph payid_transid = new Paragraph(pay_transid);
				payid_transid.add(new Chunk(glue));
				payid_transid.add(date + " " + time);

				doc.add(payid_transid);

				font = FontFactory.getFont(FontFactory.HELVETICA, 15);
				// A blank paragraph with 30pt leading adds vertical space before the table.
				Phrase spaceBetween = new Phrase(30, " ", font);
				doc.add(new Paragraph(spaceBetween));

				int colspan = 1;


				String transaction_type = "SALE";
				String payoutText = "Payment Transfer";
				String grossTotal = "2500";

				PdfPCell colHeadCell = null;
				int Colcount = 4;
				// With four columns, the four bold header cells fill row one and the four regular
				// cells fill row two. A cell count not divisible by four would leave an incomplete
				// last row, which PdfPTable does not render by default.
				PdfPTable table_main = new PdfPTable(Colcount);
				table_main.setWidthPercentage(100.0f);

				boolean isBold;

				isBold = true;
				addBillerTableCell(PdfTest.this, "Card Type", colHeadCell, table_main, colspan, isBold);
				addBillerTableCell(PdfTest.this, "Transaction Type", colHeadCell, table_main, colspan, isBold);
				addBillerTableCell(PdfTest.this, "Amount (INR)", colHeadCell, table_main, colspan, isBold);
				addBillerTableCell(PdfTest.this, "Services provided", colHeadCell, table_main, colspan, isBold);

				isBold = false;
				addBillerTableCell(PdfTest.this, "VISA", colHeadCell, table_main, colspan, isBold);
				// Underscores become spaces, so a type such as CASH_OUT would print as "CASH OUT";
				// SALE prints unchanged.
				addBillerTableCell(PdfTest.this, transaction_type.replace("_", " "), colHeadCell, table_main, colspan, isBold);
				addBillerTableCell(PdfTest.this, grossTotal, colHeadCell, table_main, colspan, isBold);
				addBillerTableCell(PdfTest.this, payoutText, colHeadCell, table_main, colspan, isBold);


				doc.add(table_main);



				String amountInWords = NumToWords.convert(grossTotal);
				// With no arguments, createFont() gives the standard Helvetica base font. It is
				// used only to measure the label's width at 12pt, so the first column can be sized
				// to fit the label.
				BaseFont baseFont = BaseFont.createFont();
				float amtInWordsStringWidth = baseFont.getWidthPoint("   Total Amount in Words:", 12);
				PdfPTable amountWordsTable = new PdfPTable(2);
				amountWordsTable.setSpacingBefore(3.0f);
				amountWordsTable.getDefaultCell().setBorder(PdfPCell.NO_BORDER);
				PdfPCell amountInWords_annex = null;
				float widthDefined = 18 + amtInWordsStringWidth;
				// The columns are label width + 18 and 519 − label width. For a label measuring
				// 150pt that gives 168pt and 369pt, and the total is 537pt whatever the label
				// measures. setLockedWidth makes iText use these absolute widths instead of a
				// width percentage.
				amountWordsTable.setTotalWidth(new float[]{widthDefined, 519 - amtInWordsStringWidth});
				amountWordsTable.setLockedWidth(true);
				font = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12);
				amountInWords_annex = new PdfPCell(new Phrase("   Total Amount in Words:", font));
				amountInWords_annex.setBorder(Rectangle.NO_BORDER);
				amountInWords_annex.setPaddingTop(20.0f);
				amountWordsTable.addCell(amountInWords_annex);
				font = FontFactory.getFont(FontFactory.HELVETICA, 12);
				amountInWords_annex = new PdfPCell(new Phrase(amountInWords, font));

				amountInWords_annex.setBorder(Rectangle.NO_BORDER);
				amountInWords_annex.setPaddingTop(20.0f);
				amountWordsTable.addCell(amountInWords_annex);
				doc.add(amountWordsTable);

				String payStatus = "Transaction Successful";
				/*Status*/
				font = FontFactory.getFont(FontFactory.HELVETICA, 14);
				Phrase paystatus = new Phrase(40, "Status: " + payStatus, font);
				Paragraph paystatusName = new Paragraph(paystatus);
				// Line height becomes fixed + multiplier × font size = 20 + 0.1 × 14 = 21.4pt,
				// which replaces the 40 given to the Phrase.
				paystatusName.setLeading(20, (float) 0.1);

				doc.add(paystatusName);

				// close() finishes the document and closes the output stream opened above; the PDF
				// is complete only after this call.
				doc.close();


			} catch (Exception e) {
				// A failure here is only logged, so the task still returns and onPostExecute runs
				// and attempts to share whatever file exists.
				Crashlytics.logException(e);
			}
			return null;
		}

		@Override
		public void onPostExecute(Void v) {
			super.onPostExecute(v);
			try {
				dialog.dismiss();
			} catch (Exception e) {
				Crashlytics.logException(e);
			}
			try {
				// The two branches differ only in that the one below API 24 adds
				// FLAG_GRANT_READ_URI_PERMISSION to the share intent.
				if (Build.VERSION.SDK_INT < 24) {
					File pdfFile = new File(getCacheDir().getAbsolutePath(), "Rennetix Invoice.pdf");
					if (pdfFile.exists()) {
						// The authority must match a FileProvider declaration whose paths cover
						// the cache directory; otherwise getUriForFile throws into the outer catch
						// and nothing is shared.
						Uri path = FileProvider.getUriForFile(PdfTest.this, "in.calnoria.fileprovider", pdfFile);
						Intent shareIntent = new Intent();
						shareIntent.setAction(Intent.ACTION_SEND);
						shareIntent.setType("application/pdf");
						shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						shareIntent.putExtra(Intent.EXTRA_STREAM, path);
						startActivity(Intent.createChooser(shareIntent, getString(R.string.share_invoice)));
					} else {
						AlertManagerKt.showDismissAlertDialog(PdfTest.this, "", getResources().getString(R.string.share_unable_receipt));
					}
				} else {
					File pdfFile = new File(getCacheDir().getAbsolutePath(), "Rennetix Invoice.pdf");
					if (pdfFile.exists()) {
						Uri path = FileProvider.getUriForFile(PdfTest.this, "in.calnoria.fileprovider", pdfFile);
						Intent shareIntent = new Intent();
						shareIntent.setAction(Intent.ACTION_SEND);
						shareIntent.setType("application/pdf");
						shareIntent.putExtra(Intent.EXTRA_STREAM, path);
						startActivity(Intent.createChooser(shareIntent, getString(R.string.share_invoice)));
					} else {
						AlertManagerKt.showDismissAlertDialog(PdfTest.this, "", getResources().getString(R.string.share_unable_receipt));
					}
				}
			} catch (Exception e) {
				try {
					Crashlytics.logException(e);
				} catch (Exception e1) {
					try {
						Crashlytics.logException(e1);
					} catch (Exception e2) {
						Crashlytics.logException(e2);
					}
				}
			}
		}
	}

}
