package spice.mudra.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Writes a rupee amount in words for receipts, in the Indian system (thousand, lakh, crore):
 * "1500" gives "One Thousand Five Hundred Rupees Only", "250.50" gives "Two Hundred Fifty Rupees
 * and Fifty Paise Only".
 */
public class NumToWords {

    private static final String[] UNITS = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven",
            "Eight", "Nine", "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen",
            "Seventeen", "Eighteen", "Nineteen"};
    private static final String[] TENS = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty",
            "Seventy", "Eighty", "Ninety"};

    /**
     * The amount in words; "" when it is null, blank or not a number. Paise are rounded to two
     * places.
     */
    public static String convert(String amount) {
        if (amount == null || amount.trim().isEmpty()) {
            return "";
        }
        BigDecimal value;
        try {
            value = new BigDecimal(amount.trim()).abs().setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return "";
        }
        long rupees = value.longValue();
        int paise = value.subtract(new BigDecimal(rupees)).movePointRight(2).intValue();

        StringBuilder words = new StringBuilder();
        words.append(rupees == 0 ? "Zero" : inWords(rupees)).append(" Rupees");
        if (paise > 0) {
            words.append(" and ").append(inWords(paise)).append(" Paise");
        }
        return words.append(" Only").toString();
    }

    private static String inWords(long number) {
        StringBuilder words = new StringBuilder();
        long crore = number / 10000000;
        number %= 10000000;
        if (crore > 0) {
            append(words, inWords(crore) + " Crore");
        }
        long lakh = number / 100000;
        number %= 100000;
        if (lakh > 0) {
            append(words, belowHundred((int) lakh) + " Lakh");
        }
        long thousand = number / 1000;
        number %= 1000;
        if (thousand > 0) {
            append(words, belowHundred((int) thousand) + " Thousand");
        }
        long hundred = number / 100;
        number %= 100;
        if (hundred > 0) {
            append(words, UNITS[(int) hundred] + " Hundred");
        }
        if (number > 0) {
            append(words, belowHundred((int) number));
        }
        return words.toString();
    }

    private static String belowHundred(int number) {
        if (number < 20) {
            return UNITS[number];
        }
        String tens = TENS[number / 10];
        return number % 10 == 0 ? tens : tens + " " + UNITS[number % 10];
    }

    private static void append(StringBuilder words, String part) {
        if (words.length() > 0) {
            words.append(' ');
        }
        words.append(part);
    }
}
