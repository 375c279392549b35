/*
 * Checks a GSTIN string in two steps: a fixed-pattern format match, then a base-36 Luhn mod N
 * check character computed over the first fourteen characters. The constructor runs this check and
 * stores the outcome in valid.
 */
package com.zennetia.android.sdk.octus.decode;

public class GstinValidator {

    public boolean valid;

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public static boolean isValidGstin(String gstin) throws Exception {
        boolean formatCheckResult = gstin.trim().matches("[0-9]{2}[a-zA-Z]{5}[0-9]{4}[a-zA-Z]{1}[1-9A-Za-z]{1}[Z]{1}[0-9a-zA-Z]{1}");
        Boolean checkDigitCheckResult = Boolean.FALSE;

        if (formatCheckResult) {
            String checkLess = gstin.trim().substring(0, gstin.trim().length() - 1);

            if (checkLess == null) {
                throw new Exception("GSTIN supplied for checkdigit calculation is null");
            }

            // 36 characters: the digits 0-9 followed by the letters A-Z
            String chVal = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
            char[] ip = checkLess.trim().toUpperCase().toCharArray();
            int factor = 2;
            int sum = 0;
            int checkCodePoint = 0;
            int mod = chVal.length();
            int codePoint = -1;
            int i = 0;
            // Walking right to left, the factors alternate 2, 1, 2, and so on, and each product is
            // folded as quotient plus remainder by 36; for example 'Z' (35) times 2 is 70, giving
            // 1 + 34 = 35.
            for (i = ip.length - 1; i >= 0; i--) {
                codePoint = -1;
                for (int ii = 0; ii < chVal.length(); ii++) {
                    if (chVal.charAt(ii) == ip[i]) {
                        codePoint = ii;
                    }
                }
                int digit = factor * codePoint;
                factor = (factor == 2) ? 1 : 2;
                digit = (digit / mod) + (digit % mod);
                sum += digit;
            }
            // The check value brings the sum up to a multiple of 36; a sum of 72 gives 0, which is
            // the character '0'.
            checkCodePoint = (mod - (sum % mod)) % mod;
            String expected = checkLess + chVal.charAt(checkCodePoint);

            if (gstin.trim().equalsIgnoreCase(expected)) {
                checkDigitCheckResult = Boolean.TRUE;
            }
        }
        return checkDigitCheckResult;
    }

    //Constructor
    public GstinValidator(String gstin) {
        // Any exception, including the one a null input causes at trim, is printed and leaves
        // valid false.
        try {
            this.setValid(GstinValidator.isValidGstin(gstin));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
