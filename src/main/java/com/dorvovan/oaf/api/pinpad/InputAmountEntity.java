/*
 * Decodes an amount entry reply. Byte 0 is the result and bytes 1–6 hold the amount, which is
 * scaled by the decimal count held in the shared ConnSession and formatted with that many places.
 */
package com.dorvovan.oaf.api.pinpad;

import java.text.DecimalFormat;

import org.scf4a.ConnSession;

import unnamed.ReaderSdkLogger;
import unnamed.ByteUtils;

public class InputAmountEntity {
    private byte result;
    private String amount = "-1";

    public InputAmountEntity(byte[] dataBytes) {
        parseAmount(dataBytes);
    }

    private void parseAmount(byte[] data) {
            // The reply must hold at least seven bytes or the copy below throws.
            result = data[0];
            byte[] amountBytes = new byte[6];
            System.arraycopy(data, 1, amountBytes, 0, 6);
            String amountStr = ByteUtils.bytesToNumberString(amountBytes, 0, 5);
            int decimalPos = ConnSession.getInstance().getDecimal();
            ReaderSdkLogger.debug("decimal:{}", decimalPos);
            double decimalNumber = 0.0;
            DecimalFormat df = null;
            // With a digit string of 1234 and a decimal count of 2, the value is 1234 × 0.01 and
            // formats as 12.34. Case 0 has no break, but default only breaks, so the result is
            // unchanged.
            switch (decimalPos) {

                case 3:
                    decimalNumber = Double.valueOf(amountStr) * 0.001;
                    df = new DecimalFormat("0.000");
                    break;
                case 2:
                    decimalNumber = Double.valueOf(amountStr) * 0.01;
                    df = new DecimalFormat("0.00");
                    break;
                case 1:
                    decimalNumber = Double.valueOf(amountStr) * 0.1;
                    df = new DecimalFormat("0.0");
                    break;
                case 0:
                    decimalNumber = Double.valueOf(amountStr) * 1;
                    df = new DecimalFormat("0");
                default:
                    break;
            }
            amount = df.format(decimalNumber);

    }

    public String getAmount() {
        return amount;
    }

    public byte getResult() {
        return result;
    }
}
