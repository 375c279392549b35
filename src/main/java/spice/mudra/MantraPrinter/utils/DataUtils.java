package spice.mudra.MantraPrinter.utils;

import java.io.ByteArrayOutputStream;

/**
 * Byte helpers for the receipts sent to Bluetooth printers.
 */
public class DataUtils {

    private DataUtils() {
    }

    /**
     * The parts one after another, as one print job (null parts are skipped).
     */
    public static byte[] byteArraysToBytes(byte[][] parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            if (part != null) {
                out.write(part, 0, part.length);
            }
        }
        return out.toByteArray();
    }
}
