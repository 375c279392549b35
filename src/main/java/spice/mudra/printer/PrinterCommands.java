package spice.mudra.printer;

/**
 * ESC/POS byte sequences that BluetoothService writes to the receipt printer before a line.
 */
public class PrinterCommands {

    public static final byte[] FEED_LINE = {10};

    public static final byte[] ESC_ALIGN_LEFT = new byte[]{0x1b, 'a', 0x00};
    public static final byte[] ESC_ALIGN_CENTER = new byte[]{0x1b, 'a', 0x01};
    public static final byte[] ESC_ALIGN_RIGHT = new byte[]{0x1b, 'a', 0x02};
}
