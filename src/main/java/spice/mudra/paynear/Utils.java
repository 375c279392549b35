package spice.mudra.paynear;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Helpers of the card-reader (Payswiff, K206, Mini Magic) payment screens.
 */
public class Utils {

    private Utils() {
    }

    /**
     * The amount as the reader SDK takes it: rupees with two decimals ("250" gives "250.00"). A
     * text that is not a number is returned as it is, for the SDK to refuse.
     */
    public static String getAmountFormat(String amount) {
        try {
            return new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            return amount;
        }
    }
}
