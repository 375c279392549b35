package com.raltevan.sdk.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

public class PrinterUtils {


    /**
     * Draws one line of text centred in a fixed 600-pixel-wide white bitmap; height comes from the
     * caller and must be positive for createBitmap to succeed.
     */
    public static Bitmap createReceiptBitmap(int height, float textSize, String message) {
        int width = 600;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);

        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(textSize); // dynamic
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextAlign(Paint.Align.CENTER);

        // The y passed to drawText is the text baseline, not its centre, so the glyphs sit above
        // the vertical middle by roughly their ascent.
        canvas.drawText(message, width / 2, height / 2, paint);

        return bitmap;
    }
    /**
     * Builds one heading line: left and middle padded to width-13 columns, then right aligned to the end
     * in the last 13. With width 32: BUFFER_WIDTH is 19, "Date" plus "Time" gets 11 spaces between
     * them.
     */
    public static String getconcatenatesHeading(String left, String middle, String right, int width) {

        // The 13 reserved columns hold right; a right of up to 12 characters fits with at least one
        // space before it.
        int BUFFER_WIDTH=width-13;
        int spaces = 0;
        // Step 1: Truncate long strings first
        if ((left.length() + middle.length()) > BUFFER_WIDTH && middle.length() > 6 && left.length() > 6)
            left = left.substring(0, 2) + ".." + left.substring(left.length() - 2);

        // A long left is cut to its first two and last two characters around "..", giving 6
        // characters; a left of 6 characters or fewer stays as it is.
        if (left.length() > 13)
            left = left.substring(0, 2) + ".." + left.substring(left.length() - 2);

        // Step 2: Calculate total lengths
        int leftLen = left.length();
        int middleLen = middle.length();

        StringBuffer buffer = new StringBuffer();
        buffer.append(left);

        // Case 1: left + middle < BUFFER_WIDTH → insert extra spaces
        if ((leftLen + middleLen) < BUFFER_WIDTH) {
            // Spaces fill the gap so that middle ends exactly at column BUFFER_WIDTH.
            spaces = BUFFER_WIDTH - (leftLen + middleLen);
            for (int i = 0; i < spaces; i++) buffer.append(" ");
            buffer.append(middle);
        }
        // Case 2: left + middle >= BUFFER_WIDTH → just concatenate no extra spaces
        else {
            buffer.append(middle);
        }

        // Align right to the end of the line
        if (right.length() <= 12) {
            // width minus BUFFER_WIDTH is always 13 here, so right of length 5 gets 8 leading
            // spaces and ends at column width; this only lines up when Case 1 ran, since Case 2
            // leaves the line longer than BUFFER_WIDTH.
            spaces = (width - (BUFFER_WIDTH + right.length()));
            for (int i = 0; i < spaces; i++) buffer.append(" ");
            buffer.append(right);
        } else {
            // A right over 12 characters gets a single separator space and the line runs past
            // width.
            buffer.append(" ");
            buffer.append(right);
        }

        return buffer.toString();
    }
    /**
     * Same layout as the heading method but with 14 columns reserved for right and tighter
     * truncation of both left fields.
     */
    public static String getconcatenatestrings(String left, String middle, String right, int width) {
        int BUFFER_WIDTH=width-14;
        int spaces = 0;
        // Step 1: Truncate long strings first
        if (middle.length() > 12)
            middle = middle.substring(0, 3) + "..." +
                    middle.substring(middle.length() - 6);

        // left over 6 characters becomes 6 characters: first two, "..", last two.
        if (left.length() > 6)
            left = left.substring(0, 2) + ".." +
                    left.substring(left.length() - 2);

        // Step 2: Calculate total lengths
        int leftLen = left.length();
        int middleLen = middle.length();
        int maxLen = BUFFER_WIDTH;

        StringBuffer buffer = new StringBuffer();
        buffer.append(left);

        // Case 1: left + middle < maxLen → insert extra spaces
        if ((leftLen + middleLen) < maxLen) {
            spaces = maxLen - (leftLen + middleLen);
            for (int i = 0; i < spaces; i++) buffer.append(" ");
            buffer.append(middle);
        }
        // Case 2: left + middle >= maxLen → just concatenate no extra spaces
        else {
            buffer.append(middle);
        }

        // Align right to the end of the line
        if (right.length() <= 12) {
            // width minus maxLen is 14, so a 12-character right still gets two leading spaces.
            spaces = (width - (maxLen + right.length()));
            for (int i = 0; i < spaces; i++) buffer.append(" ");
            buffer.append(right);
        } else {
            buffer.append(" ");
            buffer.append(right);
        }

        return buffer.toString();
    }

    /**
     * Joins card number and transaction type with one space and no width handling; null arguments
     * print as "null".
     */
    public static String getfinalString (String cardNo,String txnType) {
        return cardNo+" "+txnType;
    }

    public static Bitmap getresizedimage(Bitmap bitmap) {
        // Forces the image to 384 by 120 pixels without filtering, ignoring its aspect ratio;
        // createScaledBitmap returns a new bitmap and the caller's bitmap is left unchanged.
        return bitmap = Bitmap.createScaledBitmap(bitmap, 384, 120, false);
    }

    public static Bitmap getresizedimageadjust(Bitmap bitmap) {
        // Same as getresizedimage but 80 pixels high and with bilinear filtering.
        return bitmap = Bitmap.createScaledBitmap(bitmap, 384, 80, true);
    }



    /**
     * Appends printer script commands to the buffer; the "n" style set here matches the 32-column
     * width that getfinalString(String, String, String) uses for "n".
     */
    public static void setFontStyleNormal(StringBuffer buffer) {
        buffer.append("!hz l\n !asc l\n");
        buffer.append("!yspace 3\n");
        buffer.append("!asc n\n");
    }

    /**
     * Selects the "sn" style, which getfinalString(String, String, String) treats as 48 columns
     * wide.
     */
    public static StringBuilder setSmallfont(StringBuilder buffer) {
        buffer.append("!hz l\n !asc l\n");
        buffer.append("!yspace 3\n");
        buffer.append("!asc sn\n");
        return buffer;
    }


    /**
     * Spreads three fields across BUFFER_WIDTH with equal gaps. With width 32 and lengths 4, 4 and
     * 6: gap is (32-14)/2 = 9, line is 32 characters; an odd remainder leaves the line one short.
     */
    public static String getfinalString(String cardNo, String txnType , String authCode ,int BUFFER_WIDTH ) {
        int spaces = 0;

        String str1 = cardNo;
        String str2 = txnType;
        String str3 = authCode;

        // Step 2: Calculate total lengths
        int str1Len = str1.length();
        int str2Len = str2.length();
        int str3Len = str3.length();

        // When the fields exceed BUFFER_WIDTH this is zero or negative, so the loop below adds
        // nothing between str1 and str2.
        spaces =(BUFFER_WIDTH -(str1Len + str2Len +str3Len))/2;

        StringBuffer buffer = new StringBuffer();
        buffer.append(str1);
        for (int i = 0; i < spaces; i++) buffer.append(" ");
        buffer.append(str2);

        // Case 1: str1 + str2 + str3 < BUFFER_WIDTH → insert extra spaces
        if ((str1Len + str2Len+str3Len) < BUFFER_WIDTH) {
            for (int i = 0; i < spaces; i++) buffer.append(" ");
            buffer.append(str3);
        }
        // Case 2: str1 + str2 + str3 >= BUFFER_WIDTH → just concatenate no extra spaces
        else {
            buffer.append(str3);
        }

        return buffer.toString();
    }

    /**
     * StringBuffer twin of the StringBuilder setSmallfont; both must append the same commands so
     * either builder prints alike.
     */
    public static StringBuffer setSmallfont(StringBuffer buffer) {
        buffer.append("!hz l\n !asc l\n");
        buffer.append("!yspace 3\n");
        buffer.append("!asc sn\n");
        return buffer;
    }




    /**
     * Lays out str4, str5 and str6 so that str5 ends and str6 starts where the second field of the
     * three-field getfinalString line would end, keeping two printed lines in the same columns.
     */
    public static String getfinalString(String cardNo, String txnType , String authCode , String txnTypes, String batchNo ,String refNo,int BUFFER_WIDTH ) {
        int spaces = 0;

        // str1..str3 form the reference line whose layout the output line follows
        String str1 = cardNo;
        String str2 = txnType;
        String str3 = authCode;

        String str4 = txnTypes;
        String str5 = batchNo;
        String str6 = refNo;

        // Step 2: Calculate total lengths
        int str1Len = str1.length();
        int str2Len = str2.length();
        int str3Len = str3.length();
        int str4Len = str4.length();

        int str5Len = str5.length();

        int str6Len = str6.length();

        int referenceLen = str1Len + str2Len + str3Len;
        // column at which the second field of the reference line ends
        int column = str1Len + str2Len + (BUFFER_WIDTH - referenceLen) / 2;

        // Negative when str4 and str5 together pass the column; the loop then adds nothing and the
        // columns drift.
        spaces = column - (str4Len + str5Len);
        // Right-aligns str6 so it ends at BUFFER_WIDTH; with column 17, width 32 and str6 length 5
        // this gives 10 spaces.
        int spaces2 = BUFFER_WIDTH - str6Len - column;

        StringBuffer buffer = new StringBuffer();
        buffer.append(str4);
        for (int i = 0; i < spaces; i++) buffer.append(" ");
        buffer.append(str5);

        // Case 1: reference line shorter than BUFFER_WIDTH → insert extra spaces
        if (referenceLen < BUFFER_WIDTH) {
            for (int i = 0; i < spaces2; i++) buffer.append(" ");
            buffer.append(str6);
        }
        // Case 2: otherwise just concatenate no extra spaces
        else {
            buffer.append(str6);
        }


        return buffer.toString();
    }

    /**
     * Two-field line: left at the start, right ending at column BUFFER_WIDTH. left over 18 characters
     * becomes first three, "...", last twelve, 18 in all.
     */
    public static String getconcatenatestrings(String left, String right,int BUFFER_WIDTH ) {
        int spaces = 0;

        // Step 1: Truncate long strings first
        if (left.length() > 18)
            left = left.substring(0, 3) + "..." + left.substring(left.length() - 12);

        // Step 2: Calculate total lengths
        int leftLen = left.length();
        int rightLen = right.length();


        StringBuffer buffer = new StringBuffer();
        buffer.append(left);

        // Case 1: left + right < BUFFER_WIDTH → insert extra spaces
        if ((leftLen + rightLen) < BUFFER_WIDTH) {
            spaces = BUFFER_WIDTH - (leftLen + rightLen);
            for (int i = 0; i < spaces; i++) buffer.append(" ");
            buffer.append(right);
        }
        // Case 2: left + right >= BUFFER_WIDTH → just concatenate no extra spaces
        else {
            buffer.append(right);
        }

        return buffer.toString();
    }

    public static String getfinalString(String cardNo, String iamount ,int maxLen) {
        int spaces = 0;
        // cardNo over 20 characters becomes first three, "....", last twelve, 19 in all; this
        // keeps the tail of the number visible.
        if (cardNo.length() > 20)
            cardNo = cardNo.substring(0, 3) + "...." +
                    cardNo.substring(cardNo.length() - 12);

        // Step 2: Calculate total lengths
        int str1Len = cardNo.length();
        int str2Len = iamount.length();

        StringBuffer buffer = new StringBuffer();
        buffer.append(cardNo);

        // Case 1: str1 + str2 < maxLen → insert extra spaces
        if ((str1Len + str2Len) < maxLen) {
            // Pads so iamount ends at column maxLen; lines that already reach maxLen are joined
            // with no space at all.
            spaces = maxLen - (str1Len + str2Len);
            for (int i = 0; i < spaces; i++) buffer.append(" ");
            buffer.append(iamount);
        }
        // Case 2: str1 + str2 >= maxLen → just concatenate no extra spaces
        else {
            buffer.append(iamount);
        }

        return buffer.toString();
    }



    public static String getfinalString(String cardNo, String iamount, String fontStyle ) {
        int spaces = 0;
        int maxLen = 0;
        if (cardNo.length() > 20)
            cardNo = cardNo.substring(0, 3) + "...." +
                    cardNo.substring(cardNo.length() - 12);

        // Step 2: Calculate total lengths
        int str1Len = cardNo.length();
        int str2Len = iamount.length();

        // Column count per printer font style: "sn" 48, "n" 32, anything else including null 42.
        // Keep these in step with the style commands appended by setSmallfont and
        // setFontStyleNormal.
        if ("sn".equalsIgnoreCase(fontStyle))
            maxLen = 48;
        else if ("n".equalsIgnoreCase(fontStyle))
            maxLen = 32;
        else
            maxLen = 42;


        StringBuffer buffer = new StringBuffer();
        buffer.append(cardNo);

        // Case 1: str1 + str2 < maxLen → insert extra spaces
        if ((str1Len + str2Len) < maxLen) {
            spaces = maxLen - (str1Len + str2Len);
            for (int i = 0; i < spaces; i++) buffer.append(" ");
            buffer.append(iamount);
        }
        // Case 2: str1 + str2 >= maxLen → just concatenate no extra spaces
        else {
            buffer.append(iamount);
        }

        return buffer.toString();
    }


}
