package unnamed;

/**
 * Request templates kept as int arrays, one byte value (0–255) per element; callers narrow them to
 * bytes before sending. All fields are mutable public statics shared by every caller, so editing
 * an array in place changes it everywhere.
 */
public class ApduTemplates {
    public static final int PAD_LENGTH = 7;
    public static final int TAG_LENGTH = 8;
    public static final int SHORT_LENGTH = 4;
    public static final int FLAG_LENGTH = 3;
    /**
     * The frameXXXX arrays share one leading and trailing layout and differ only in the middle
     * bytes; the suffix of each name follows those varying bytes.
     */
    public static int[] frame5101 = new int[]{104, 104, 104, 0, 2, 0, 104, 81, 1, 254, 17, 22};
    public static int[] frame5102 = new int[]{104, 104, 104, 0, 2, 0, 104, 81, 2, 254, 17, 22};
    public static int[] frame5220 = new int[]{104, 104, 104, 0, 2, 0, 104, 82, 32, 254, 17, 22};
    public static int[] frame5201 = new int[]{104, 104, 104, 0, 2, 0, 104, 82, 1, 254, 17, 22};
    public static int[] frame5202 = new int[]{104, 104, 104, 0, 2, 0, 104, 82, 2, 254, 17, 22};
    public static int[] frame5204 = new int[]{104, 104, 104, 0, 2, 0, 104, 82, 4, 100, 17, 22};
    public static int[] frame5208 = new int[]{104, 104, 104, 0, 2, 0, 104, 82, 8, 13, 17, 22};
    public static int[] frame5210 = new int[]{104, 104, 104, 0, 2, 0, 104, 82, 16, 100, 17, 22};
    public static int[] frame521C = new int[]{104, 104, 104, 0, 2, 0, 104, 82, 28, 100, 17, 22};
    public static int[] frame5240 = new int[]{104, 104, 104, 0, 2, 0, 104, 82, 64, 100, 17, 22};
    public static int[] frame5104 = new int[]{104, 104, 104, 0, 2, 0, 104, 81, 4, 254, 17, 22};
    public static int[] frame55A4 = new int[]{104, 104, 104, 0, 7, 0, 104, 85, 0, 164, 4, 0, 2, 63, 0, 181, 22};
    public static int[] frame5584 = new int[]{104, 104, 104, 0, 5, 0, 104, 85, 0, 132, 0, 0, 8, 181, 22};
    public static int[] frame5300 = new int[]{104, 104, 104, 0, 2, 0, 104, 83, 0, 254, 17, 22};
    public static int[] frame5301 = new int[]{104, 104, 104, 0, 2, 0, 104, 83, 1, 254, 17, 22};
    // SELECT "1PAY.SYS.DDF01"
    public static int[] selectPse = new int[]{0, 164, 4, 0, 14, 49, 80, 65, 89, 46, 83, 89, 83, 46, 68, 68, 70, 48, 49};
    /**
     * P2 for READ RECORD is (SFI << 3) | 4, which selects the record by number. SFI 1 gives 1*8+4
     * = 12, SFI 2 gives 20, SFI 4 gives 36 and SFI 5 gives 44. P1 is the record number.
     */
    public static int[] pseReadRecord1 = new int[]{0, 178, 1, 12};
    public static int[] pseReadRecord2 = new int[]{0, 178, 2, 12};
    /**
     * The length byte before the data must equal the data length: 8 here, and 14 in selectPse for
     * its 14 name bytes.
     */
    public static int[] selectAid = new int[]{0, 164, 4, 0, 8, 160, 0, 0, 3, 51, 1, 1, 1};
    public static int[] getProcessingOptions = new int[]{128, 168, 0, 0, 11, 131, 9, 0, 0, 0, 0, 0, 9, 153, 8, 64};
    public static int[] readRecord1Sfi1 = new int[]{0, 178, 1, 12};
    public static int[] readRecord2Sfi1 = new int[]{0, 178, 2, 12};
    public static int[] readRecord1Sfi2 = new int[]{0, 178, 1, 20};
    public static int[] readRecord2Sfi2 = new int[]{0, 178, 2, 20};
    public static int[] readRecord3Sfi2 = new int[]{0, 178, 3, 20};
    public static int[] readRecord4Sfi2 = new int[]{0, 178, 4, 20};
    public static int[] readRecord1Sfi4 = new int[]{0, 178, 1, 36};
    public static int[] readRecord2Sfi4 = new int[]{0, 178, 2, 36};
    public static int[] readRecord3Sfi4 = new int[]{0, 178, 3, 36};
    public static int[] readRecord1Sfi5 = new int[]{0, 178, 1, 44};
    public static int[] terminalIdBytes = new int[]{128, 202, 159, 19};
    public static int[] terminalIdAltBytes = new int[]{128, 202, 159, 54};
    /**
     * The fifth byte is the data length that follows. Keep it in step if bytes are added or
     * removed.
     */
    public static int[] cardholderNameBytes = new int[]{128, 174, 128, 0, 52, 0, 0, 0, 0, 9, 153, 0, 0, 0, 0, 0, 0, 8, 64, 8, 128, 4, 96, 0, 8, 64, 22, 2, 39, 0, 45, 47, 114, 169, 25, 67, 24, 83, 104, 101, 110, 122, 104, 101, 110, 32, 67, 104, 105, 110, 97};
    public static int[] cardholderNameAltBytes = new int[]{128, 174, 0, 0, 34, 90, 51, 0, 0, 0, 0, 9, 153, 0, 0, 0, 0, 0, 0, 8, 64, 8, 128, 4, 96, 0, 8, 64, 22, 2, 39, 0, 45, 47, 114, 169, 25, 67, 24};
}
