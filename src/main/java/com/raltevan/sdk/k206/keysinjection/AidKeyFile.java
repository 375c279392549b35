/*
 * Holds per-brand EMV application parameters as public static byte arrays, grouped under section
 * headers that name the tags: 9F06 identifiers, the DF11 to DF14 values, then 9F09, 9F1B, DF15,
 * 9F7B, DF19, DF20, DF21 and 9F1D values. The first sections are filled from hex strings through
 * ByteUtils.hexToBytes when the class initialises, and the last section uses literal byte arrays.
 * Each field name carries a brand prefix, a tag and a trailing index. In most groups the indices
 * run 1 to 3 for visa, 1 to 2 for master, 1 to 7 for amex and 1 to 6 for rupay. The class has no
 * methods, so callers read the fields directly.
 */
package com.raltevan.sdk.k206.keysinjection;

import unnamed.ByteUtils;

/**
 * None of the fields are final. Any class can reassign a field or overwrite its bytes, and because
 * the fields are static, every later reader in the process sees that change.
 */
public class AidKeyFile {
    //===========================9F06 ============================================
    public static  byte[] visa9f063 = ByteUtils.hexToBytes("A0000000033010");
    /**
     * Suffix order is not declaration order: visa9f063 is declared above visa9f061. Code that
     * pairs these fields by index must go by the name, not the position.
     */
    public static  byte[] visa9f061 = ByteUtils.hexToBytes("A0000000031010");
    public static  byte[] visa9f062 = ByteUtils.hexToBytes("A0000000032010");
    public static  byte[] master9f061 = ByteUtils.hexToBytes("A0000000041010");
    public static  byte[] master9f062 = ByteUtils.hexToBytes("A0000000043060");
    /**
     * These hold the same strings as master9f061 and master9f062 but are separate fields, so
     * reassigning one leaves its counterpart unchanged.
     */
    public static  byte[] Contact_less_master9f061 = ByteUtils.hexToBytes("A0000000041010");
    public static  byte[] Contact_less_master9f062 = ByteUtils.hexToBytes("A0000000043060");
    /**
     * Of the seven amex strings, amex9f063 is the shortest at 12 hex digits. amex9f065 to
     * amex9f067 are the longest at 16 digits and differ only in their final digit.
     */
    public static  byte[] amex9f061 = ByteUtils.hexToBytes("A0000000651010");
    public static  byte[] amex9f062 = ByteUtils.hexToBytes("A0000001523010");
    public static  byte[] amex9f063 = ByteUtils.hexToBytes("A00000002501");
    public static  byte[] amex9f064 = ByteUtils.hexToBytes("A0000005241010");
    public static  byte[] amex9f065 = ByteUtils.hexToBytes("A000000333010101");
    public static  byte[] amex9f066 = ByteUtils.hexToBytes("A000000333010102");
    public static  byte[] amex9f067 = ByteUtils.hexToBytes("A000000333010103");
    /**
     * The six rupay strings repeat six of the amex strings in a different order. rupay9f061 equals
     * amex9f062, rupay9f062 equals amex9f064, rupay9f063 equals amex9f061, and rupay9f064 to
     * rupay9f066 equal amex9f065 to amex9f067. Only amex9f063 has no rupay twin.
     */
    public static  byte[] rupay9f061 = ByteUtils.hexToBytes("A0000001523010");
    public static  byte[] rupay9f062 = ByteUtils.hexToBytes("A0000005241010");
    public static  byte[] rupay9f063 = ByteUtils.hexToBytes("A0000000651010");
    public static  byte[] rupay9f064 = ByteUtils.hexToBytes("A000000333010101");
    public static  byte[] rupay9f065 = ByteUtils.hexToBytes("A000000333010102");
    public static  byte[] rupay9f066 = ByteUtils.hexToBytes("A000000333010103");

    //===========================DF11 ============================================
    public static  byte[] visaDF111 = ByteUtils.hexToBytes("D84000A800");
    /**
     * Every DF11 value is 10 hex digits. The visa fields share one string, and master and
     * Contact_less_master share another, so a change meant for a whole brand has to be made in
     * each of that brand's fields.
     */
    public static  byte[] visaDF112 = ByteUtils.hexToBytes("D84000A800");
    public static  byte[] visaDF113 = ByteUtils.hexToBytes("D84000A800");
    public static  byte[] masterDF111 = ByteUtils.hexToBytes("FC50BC2000");
    public static  byte[] masterDF112 = ByteUtils.hexToBytes("FC50BC2000");
    public static  byte[] Contact_less_masterDF111 = ByteUtils.hexToBytes("FC50BC2000");
    public static  byte[] Contact_less_masterDF112 = ByteUtils.hexToBytes("FC50BC2000");
    /**
     * All seven amex entries hold the same all-F string, with one field per index so they line up
     * with amex9f061 to amex9f067.
     */
    public static  byte[] amexDF111 = ByteUtils.hexToBytes("FFFFFFFFFF");
    public static  byte[] amexDF112 = ByteUtils.hexToBytes("FFFFFFFFFF");
    public static  byte[] amexDF113 = ByteUtils.hexToBytes("FFFFFFFFFF");
    public static  byte[] amexDF114 = ByteUtils.hexToBytes("FFFFFFFFFF");
    public static  byte[] amexDF115 = ByteUtils.hexToBytes("FFFFFFFFFF");
    public static  byte[] amexDF116 = ByteUtils.hexToBytes("FFFFFFFFFF");
    public static  byte[] amexDF117 = ByteUtils.hexToBytes("FFFFFFFFFF");
    /**
     * The six rupay entries repeat the amex all-F string, one per rupay index.
     */
    public static  byte[] rupayDF111 = ByteUtils.hexToBytes("FFFFFFFFFF");
    public static  byte[] rupayDF112 = ByteUtils.hexToBytes("FFFFFFFFFF");
    public static  byte[] rupayDF113 = ByteUtils.hexToBytes("FFFFFFFFFF");
    public static  byte[] rupayDF114 = ByteUtils.hexToBytes("FFFFFFFFFF");
    public static  byte[] rupayDF115 = ByteUtils.hexToBytes("FFFFFFFFFF");
    public static  byte[] rupayDF116 = ByteUtils.hexToBytes("FFFFFFFFFF");

    //===========================DF12 ============================================
    public static  byte[] visaDF121 = ByteUtils.hexToBytes("D84004F800");
    /**
     * visa DF12 differs from visaDF111 in the third and fourth hex-digit pairs (04 and F8 in place
     * of 00 and A8). masterDF121 differs from masterDF111 only in the fourth pair (F8 in place of
     * 20).
     */
    public static  byte[] visaDF122 = ByteUtils.hexToBytes("D84004F800");
    public static  byte[] visaDF123 = ByteUtils.hexToBytes("D84004F800");
    public static  byte[] masterDF121 = ByteUtils.hexToBytes("FC50BCF800");
    public static  byte[] masterDF122 = ByteUtils.hexToBytes("FC50BCF800");
    /**
     * amex and rupay keep the same all-F string they use in DF11.
     */
    public static  byte[] amexDF121 = ByteUtils.hexToBytes("FFFFFFFFFF");
    public static  byte[] amexDF122 = ByteUtils.hexToBytes("FFFFFFFFFF");
    public static  byte[] amexDF123 = ByteUtils.hexToBytes("FFFFFFFFFF");
    public static  byte[] amexDF124 = ByteUtils.hexToBytes("FFFFFFFFFF");
    public static  byte[] amexDF125 = ByteUtils.hexToBytes("FFFFFFFFFF");
    public static  byte[] amexDF126 = ByteUtils.hexToBytes("FFFFFFFFFF");
    public static  byte[] amexDF127 = ByteUtils.hexToBytes("FFFFFFFFFF");
    public static  byte[] rupayDF121 = ByteUtils.hexToBytes("FFFFFFFFFF");
    public static  byte[] rupayDF122 = ByteUtils.hexToBytes("FFFFFFFFFF");
    public static  byte[] rupayDF123 = ByteUtils.hexToBytes("FFFFFFFFFF");
    public static  byte[] rupayDF124 = ByteUtils.hexToBytes("FFFFFFFFFF");
    public static  byte[] rupayDF125 = ByteUtils.hexToBytes("FFFFFFFFFF");
    public static  byte[] rupayDF126 = ByteUtils.hexToBytes("FFFFFFFFFF");


    //===========================DF13 ============================================
    public static  byte[] visaDF131 = ByteUtils.hexToBytes("0010000000");
    /**
     * visa, amex and rupay all share one DF13 string, while masterDF131 and masterDF132 use a
     * different one. Every DF13 value is 10 hex digits.
     */
    public static  byte[] visaDF132 = ByteUtils.hexToBytes("0010000000");
    public static  byte[] visaDF133 = ByteUtils.hexToBytes("0010000000");
    public static  byte[] masterDF131 = ByteUtils.hexToBytes("0000800000");
    public static  byte[] masterDF132 = ByteUtils.hexToBytes("0000800000");
    public static  byte[] amexDF131 = ByteUtils.hexToBytes("0010000000");
    public static  byte[] amexDF132 = ByteUtils.hexToBytes("0010000000");
    public static  byte[] amexDF133 = ByteUtils.hexToBytes("0010000000");
    public static  byte[] amexDF134 = ByteUtils.hexToBytes("0010000000");
    public static  byte[] amexDF135 = ByteUtils.hexToBytes("0010000000");
    public static  byte[] amexDF136 = ByteUtils.hexToBytes("0010000000");
    public static  byte[] amexDF137 = ByteUtils.hexToBytes("0010000000");
    public static  byte[] rupayDF131 = ByteUtils.hexToBytes("0010000000");
    public static  byte[] rupayDF132 = ByteUtils.hexToBytes("0010000000");
    public static  byte[] rupayDF133 = ByteUtils.hexToBytes("0010000000");
    public static  byte[] rupayDF134 = ByteUtils.hexToBytes("0010000000");
    public static  byte[] rupayDF135 = ByteUtils.hexToBytes("0010000000");
    public static  byte[] rupayDF136 = ByteUtils.hexToBytes("0010000000");


    //===========================DF14 ============================================
    public static  byte[] visaDF141 = ByteUtils.hexToBytes("9F3704");
    /**
     * Most DF14 entries are the same 6-digit string, shared across visa, master, amex and rupay.
     */
    public static  byte[] visaDF142 = ByteUtils.hexToBytes("9F3704");
    public static  byte[] visaDF143 = ByteUtils.hexToBytes("9F3704");
    public static  byte[] masterDF141 = ByteUtils.hexToBytes("9F3704");
    public static  byte[] masterDF142 = ByteUtils.hexToBytes("9F3704");
    public static  byte[] amexDF141 = ByteUtils.hexToBytes("9F3704");
    public static  byte[] amexDF142 = ByteUtils.hexToBytes("9F3704");
    public static  byte[] amexDF143 = ByteUtils.hexToBytes("9F3704");
    public static  byte[] amexDF144 = ByteUtils.hexToBytes("9F3704");
    /**
     * amexDF145 to amexDF147 are the only longer DF14 values, at 22 digits, and they begin with
     * the shared 6-digit string. By suffix they pair with amex9f065 to amex9f067, the 16-digit
     * strings in the 9F06 group.
     */
    public static  byte[] amexDF145 = ByteUtils.hexToBytes("9F37049F47018F019F3201");
    public static  byte[] amexDF146 = ByteUtils.hexToBytes("9F37049F47018F019F3201");
    public static  byte[] amexDF147 = ByteUtils.hexToBytes("9F37049F47018F019F3201");
    /**
     * All six rupay DF14 entries use the short string, including rupayDF144 to rupayDF146, whose
     * 9F06 twins have the long amex DF14 value.
     */
    public static  byte[] rupayDF141 = ByteUtils.hexToBytes("9F3704");
    public static  byte[] rupayDF142 = ByteUtils.hexToBytes("9F3704");
    public static  byte[] rupayDF143 = ByteUtils.hexToBytes("9F3704");
    public static  byte[] rupayDF144 = ByteUtils.hexToBytes("9F3704");
    public static  byte[] rupayDF145 = ByteUtils.hexToBytes("9F3704");
    public static  byte[] rupayDF146 = ByteUtils.hexToBytes("9F3704");


    //===========================9F09 9F1B DF15 9F7B DF19 DF20 DF21 9F1D ============================================
    public static  byte[] visa9f091 = new byte[]{0x00, (byte) 0x8C};
    /**
     * From here on the values are literal byte arrays. Any byte of 0x80 or more needs the (byte)
     * cast because Java bytes are signed and only reach 0x7F. Each visa 9F09 entry is the same two
     * bytes.
     */
    public static  byte[] visa9f092 = new byte[]{0x00, (byte) 0x8C};
    public static  byte[] visa9f093 = new byte[]{0x00, (byte) 0x8C};
    /**
     * Every 9F1B field of every brand in this class is four zero bytes.
     */
    public static  byte[] visa9f1b1 = new byte[]{0x00, 0x00, 0x00, 0x00};
    public static  byte[] visa9f1b2 = new byte[]{0x00, 0x00, 0x00, 0x00};
    public static  byte[] visa9f1b3 = new byte[]{0x00, 0x00, 0x00, 0x00};
    /**
     * Every DF15 field in the class, for every brand, is the same four bytes, with 0x50 in the
     * third position.
     */
    public static  byte[] visaDF151 = new byte[]{0x00, 0x00, 0x50, 0x00};
    public static  byte[] visaDF152 = new byte[]{0x00, 0x00, 0x50, 0x00};
    public static  byte[] visaDF153 = new byte[]{0x00, 0x00, 0x50, 0x00};
    /**
     * 9F7B entries are six bytes. The visa, amex and rupay ones are all zero, but
     * Contact_less_master9F7B1/2 and master_9f7b further down hold nonzero bytes.
     */
    public static  byte[] visa9F7B1 = new byte[]{0x00, 0x00,0x00, 0x00, 0x00, 0x00};
    public static  byte[] visa9F7B2 = new byte[]{0x00, 0x00,0x00, 0x00, 0x00, 0x00};
    public static  byte[] visa9F7B3 = new byte[]{0x00, 0x00,0x00, 0x00, 0x00, 0x00};
    /**
     * visa DF19 is six zero bytes at every index.
     */
    public static  byte[] visaDF191 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public static  byte[] visaDF192 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public static  byte[] visaDF193 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    /**
     * visa DF20 ends in four 0x99 bytes. The same six bytes appear in Contact_less_master9F7B1/2,
     * masterecTransLimit and masterDF191/2, each as a separate array, so changing one does not
     * change the others.
     */
    public static  byte[] visaDF201 = new byte[]{0x00, 0x00, (byte) 0x99, (byte) 0x99, (byte) 0x99, (byte) 0x99};
    public static  byte[] visaDF202 = new byte[]{0x00, 0x00, (byte) 0x99, (byte) 0x99, (byte) 0x99, (byte) 0x99};
    public static  byte[] visaDF203 = new byte[]{0x00, 0x00, (byte) 0x99, (byte) 0x99, (byte) 0x99, (byte) 0x99};
    /**
     * visa DF21 has 0x20 in the fourth position. masterDF211/2 and Contact_less_masterDF211/2 hold
     * the same six bytes.
     */
    public static  byte[] visaDF211 = new byte[]{0x00, 0x00,0x00, 0x20, 0x00, 0x00};
    public static  byte[] visaDF212 = new byte[]{0x00, 0x00,0x00, 0x20, 0x00, 0x00};
    public static  byte[] visaDF213 = new byte[]{0x00, 0x00,0x00, 0x20, 0x00, 0x00};
    /**
     * Unlike visa and master, the amex 9F09 values change with the index. Index 1 is {0x02,0x00},
     * indices 2 and 3 are {0x00,0x01}, index 4 is {0x00,0x64}, and indices 5 to 7 are {0x00,0x20}.
     */
    public static  byte[] amex9f091 = new byte[]{0x02,0x00};
    public static  byte[] amex9f092 = new byte[]{0x00,0x01};
    public static  byte[] amex9f093 = new byte[]{0x00,0x01};
    public static  byte[] amex9f094 = new byte[]{0x00,0x64};
    public static  byte[] amex9f095 = new byte[]{0x00,0x20};
    public static  byte[] amex9f096 = new byte[]{0x00,0x20};
    public static  byte[] amex9f097 = new byte[]{0x00,0x20};
    /**
     * All seven amex 9F1B entries are zero, matching the other brands.
     */
    public static  byte[] amex9f1b1 = new byte[]{0x00, 0x00, 0x00, 0x00};
    public static  byte[] amex9f1b2 = new byte[]{0x00, 0x00, 0x00, 0x00};
    public static  byte[] amex9f1b3 = new byte[]{0x00, 0x00, 0x00, 0x00};
    public static  byte[] amex9f1b4 = new byte[]{0x00, 0x00, 0x00, 0x00};
    public static  byte[] amex9f1b5 = new byte[]{0x00, 0x00, 0x00, 0x00};
    public static  byte[] amex9f1b6 = new byte[]{0x00, 0x00, 0x00, 0x00};
    public static  byte[] amex9f1b7 = new byte[]{0x00, 0x00, 0x00, 0x00};
    /**
     * amex DF15 repeats the 0x50 pattern used by every brand.
     */
    public static  byte[] amexDF151 = new byte[]{0x00, 0x00, 0x50, 0x00};
    public static  byte[] amexDF152 = new byte[]{0x00, 0x00, 0x50, 0x00};
    public static  byte[] amexDF153 = new byte[]{0x00, 0x00, 0x50, 0x00};
    public static  byte[] amexDF154 = new byte[]{0x00, 0x00, 0x50, 0x00};
    public static  byte[] amexDF155 = new byte[]{0x00, 0x00, 0x50, 0x00};
    public static  byte[] amexDF156 = new byte[]{0x00, 0x00, 0x50, 0x00};
    public static  byte[] amexDF157 = new byte[]{0x00, 0x00, 0x50, 0x00};
    /**
     * amex 9F7B is six zero bytes at all seven indices.
     */
    public static  byte[] amex9F7B1 = new byte[]{0x00, 0x00,0x00, 0x00, 0x00, 0x00};
    public static  byte[] amex9F7B2 = new byte[]{0x00, 0x00,0x00, 0x00, 0x00, 0x00};
    public static  byte[] amex9F7B3 = new byte[]{0x00, 0x00,0x00, 0x00, 0x00, 0x00};
    public static  byte[] amex9F7B4 = new byte[]{0x00, 0x00,0x00, 0x00, 0x00, 0x00};
    public static  byte[] amex9F7B5 = new byte[]{0x00, 0x00,0x00, 0x00, 0x00, 0x00};
    public static  byte[] amex9F7B6 = new byte[]{0x00, 0x00,0x00, 0x00, 0x00, 0x00};
    public static  byte[] amex9F7B7 = new byte[]{0x00, 0x00,0x00, 0x00, 0x00, 0x00};

    /**
     * Every amex DF19, DF20 and DF21 field has an amex_contless twin with the same index. The
     * plain fields are all zero, and the twins differ from them only in the fourth byte.
     */
    public static  byte[] amexDF191 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public static  byte[] amexDF192 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public static  byte[] amexDF193 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public static  byte[] amexDF194 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public static  byte[] amexDF195 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public static  byte[] amexDF196 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public static  byte[] amexDF197 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    /**
     * The amex_contless DF19 fields put 0x02 in the fourth of six bytes, identically across all
     * seven indices.
     */
    public static  byte[] amex_contlessDF191 = new byte[]{0x00, 0x00, 0x00, 0x02, 0x00, 0x00};
    public static  byte[] amex_contlessDF192 = new byte[]{0x00, 0x00, 0x00, 0x02, 0x00, 0x00};
    public static  byte[] amex_contlessDF193 = new byte[]{0x00, 0x00, 0x00, 0x02, 0x00, 0x00};
    public static  byte[] amex_contlessDF194 = new byte[]{0x00, 0x00, 0x00, 0x02, 0x00, 0x00};
    public static  byte[] amex_contlessDF195 = new byte[]{0x00, 0x00, 0x00, 0x02, 0x00, 0x00};
    public static  byte[] amex_contlessDF196 = new byte[]{0x00, 0x00, 0x00, 0x02, 0x00, 0x00};
    public static  byte[] amex_contlessDF197 = new byte[]{0x00, 0x00, 0x00, 0x02, 0x00, 0x00};

    /**
     * Plain amex DF20 is all zero, as is plain DF19.
     */
    public static  byte[] amexDF201 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public static  byte[] amexDF202 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public static  byte[] amexDF203 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public static  byte[] amexDF204 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public static  byte[] amexDF205 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public static  byte[] amexDF206 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public static  byte[] amexDF207 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    /**
     * The amex_contless DF20 fields put 0x03 in the fourth byte, one step above the DF19 twins.
     */
    public static  byte[] amex_contlessDF201 = new byte[]{0x00, 0x00, 0x00, 0x03, 0x00, 0x00};
    public static  byte[] amex_contlessDF202 = new byte[]{0x00, 0x00, 0x00, 0x03, 0x00, 0x00};
    public static  byte[] amex_contlessDF203 = new byte[]{0x00, 0x00, 0x00, 0x03, 0x00, 0x00};
    public static  byte[] amex_contlessDF204 = new byte[]{0x00, 0x00, 0x00, 0x03, 0x00, 0x00};
    public static  byte[] amex_contlessDF205 = new byte[]{0x00, 0x00, 0x00, 0x03, 0x00, 0x00};
    public static  byte[] amex_contlessDF206 = new byte[]{0x00, 0x00, 0x00, 0x03, 0x00, 0x00};
    public static  byte[] amex_contlessDF207 = new byte[]{0x00, 0x00, 0x00, 0x03, 0x00, 0x00};

    /**
     * Plain amex DF21 is all zero like the other plain amex limits.
     */
    public static  byte[] amexDF211 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public static  byte[] amexDF212 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public static  byte[] amexDF213 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public static  byte[] amexDF214 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public static  byte[] amexDF215 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public static  byte[] amexDF216 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public static  byte[] amexDF217 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    /**
     * The amex_contless DF21 fields put 0x01 in the fourth byte. Across DF21, DF19 and DF20 the
     * fourth byte therefore runs 0x01, 0x02, 0x03.
     */
    public static  byte[] amex_contlessDF211 = new byte[]{0x00, 0x00, 0x00, 0x01, 0x00, 0x00};
    public static  byte[] amex_contlessDF212 = new byte[]{0x00, 0x00, 0x00, 0x01, 0x00, 0x00};
    public static  byte[] amex_contlessDF213 = new byte[]{0x00, 0x00, 0x00, 0x01, 0x00, 0x00};
    public static  byte[] amex_contlessDF214 = new byte[]{0x00, 0x00, 0x00, 0x01, 0x00, 0x00};
    public static  byte[] amex_contlessDF215 = new byte[]{0x00, 0x00, 0x00, 0x01, 0x00, 0x00};
    public static  byte[] amex_contlessDF216 = new byte[]{0x00, 0x00, 0x00, 0x01, 0x00, 0x00};
    public static  byte[] amex_contlessDF217 = new byte[]{0x00, 0x00, 0x00, 0x01, 0x00, 0x00};

    /**
     * rupay 9F09 reuses amex two-byte values in a different order. Index 1 is {0x00,0x01}, index 2
     * is {0x00,0x64}, index 3 is {0x02,0x00}, and indices 4 to 6 are zero.
     */
    public static  byte[] rupay9f091 = new byte[]{0x00,0x01};
    public static  byte[] rupay9f092 = new byte[]{0x00,0x64};
    public static  byte[] rupay9f093 = new byte[]{0x02,0x00};
    public static  byte[] rupay9f094 = new byte[]{0x00,0x00};
    public static  byte[] rupay9f095 = new byte[]{0x00,0x00};
    public static  byte[] rupay9f096 = new byte[]{0x00,0x00};
    /**
     * rupay 9F1B, like every other 9F1B field, is four zero bytes.
     */
    public static  byte[] rupay9f1b1 = new byte[]{0x00, 0x00, 0x00, 0x00};
    public static  byte[] rupay9f1b2 = new byte[]{0x00, 0x00, 0x00, 0x00};
    public static  byte[] rupay9f1b3 = new byte[]{0x00, 0x00, 0x00, 0x00};
    public static  byte[] rupay9f1b4 = new byte[]{0x00, 0x00, 0x00, 0x00};
    public static  byte[] rupay9f1b5 = new byte[]{0x00, 0x00, 0x00, 0x00};
    public static  byte[] rupay9f1b6 = new byte[]{0x00, 0x00, 0x00, 0x00};
    public static  byte[] rupayDF151 = new byte[]{0x00, 0x00, 0x50, 0x00};
    public static  byte[] rupayDF152 = new byte[]{0x00, 0x00, 0x50, 0x00};
    public static  byte[] rupayDF153 = new byte[]{0x00, 0x00, 0x50, 0x00};
    public static  byte[] rupayDF154 = new byte[]{0x00, 0x00, 0x50, 0x00};
    public static  byte[] rupayDF155 = new byte[]{0x00, 0x00, 0x50, 0x00};
    public static  byte[] rupayDF156 = new byte[]{0x00, 0x00, 0x50, 0x00};
    public static  byte[] rupay9F7B1 = new byte[]{0x00, 0x00,0x00, 0x00, 0x00, 0x00};
    public static  byte[] rupay9F7B2 = new byte[]{0x00, 0x00,0x00, 0x00, 0x00, 0x00};
    public static  byte[] rupay9F7B3 = new byte[]{0x00, 0x00,0x00, 0x00, 0x00, 0x00};
    public static  byte[] rupay9F7B4 = new byte[]{0x00, 0x00,0x00, 0x00, 0x00, 0x00};
    public static  byte[] rupay9F7B5 = new byte[]{0x00, 0x00,0x00, 0x00, 0x00, 0x00};
    public static  byte[] rupay9F7B6 = new byte[]{0x00, 0x00,0x00, 0x00, 0x00, 0x00};
    /**
     * rupay DF19, DF20 and DF21 are all zero at every index. Unlike amex, rupay has a single set
     * of these fields with no contactless twins.
     */
    public static  byte[] rupayDF191 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public static  byte[] rupayDF192 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public static  byte[] rupayDF193 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public static  byte[] rupayDF194 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public static  byte[] rupayDF195 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public static  byte[] rupayDF196 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    /**
     * Contact_less_masterDF191/2 are all zero, while masterDF191/2 further down hold the 0x99
     * pattern, so the two master variants differ in DF19.
     */
    public static  byte[] Contact_less_masterDF191 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public static  byte[] Contact_less_masterDF192 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public static  byte[] rupayDF201 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public static  byte[] rupayDF202 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public static  byte[] rupayDF203 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public static  byte[] rupayDF204 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public static  byte[] rupayDF205 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public static  byte[] rupayDF206 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public static  byte[] rupayDF211 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public static  byte[] rupayDF212 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public static  byte[] rupayDF213 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public static  byte[] rupayDF214 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public static  byte[] rupayDF215 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public static  byte[] rupayDF216 = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    /**
     * master and Contact_less_master both use {0x00,0x02} for 9F09 at each of their two indices.
     */
    public static  byte[] master9f091 = new byte[]{0x00,0x02};
    public static  byte[] master9f092 = new byte[]{0x00,0x02};
    public static  byte[] Contact_less_master9f091 = new byte[]{0x00,0x02};
    public static  byte[] Contact_less_master9f092 = new byte[]{0x00,0x02};
    public static  byte[] master9f1b1 = new byte[]{0x00, 0x00, 0x00, 0x00};
    public static  byte[] master9f1b2 = new byte[]{0x00, 0x00, 0x00, 0x00};
    public static  byte[] Contact_less_master9f1b1 = new byte[]{0x00, 0x00, 0x00, 0x00};
    public static  byte[] Contact_less_master9f1b2 = new byte[]{0x00, 0x00, 0x00, 0x00};

    /**
     * master DF15 matches the 0x50 value shared by every brand.
     */
    public static  byte[] masterDF151 = new byte[]{0x00, 0x00, 0x50, 0x00};
    public static  byte[] masterDF152 = new byte[]{0x00, 0x00, 0x50, 0x00};

    public static  byte[] Contact_less_masterDF151 = new byte[]{0x00, 0x00, 0x50, 0x00};
    public static  byte[] Contact_less_masterDF152 = new byte[]{0x00, 0x00, 0x50, 0x00};
    public static  byte[] Contact_less_master9F7B1 = new byte[]{0x00, 0x00,(byte)0x99, (byte)0x99, (byte)0x99, (byte)0x99};
    public static  byte[] Contact_less_master9F7B2 = new byte[]{0x00, 0x00,(byte)0x99, (byte)0x99, (byte)0x99, (byte)0x99};
    /**
     * masterecTransLimit matches masterDF191 byte for byte, and masterNciccTransLimit matches
     * Contact_less_masterDF201.
     */
    public static  byte[] masterecTransLimit = new byte[]{0x00, 0x00,(byte)0x99, (byte)0x99, (byte)0x99, (byte)0x99};
    public static  byte[] masterNciccTransLimit = new byte[]{0x00, 0x00, 0x00, 0x20, 0x01, 0x00};
    public static  byte[] masterDF191 = new byte[]{0x00, 0x00,(byte)0x99, (byte)0x99, (byte)0x99, (byte)0x99};
    public static  byte[] masterDF192 = new byte[]{0x00, 0x00,(byte)0x99, (byte)0x99, (byte)0x99, (byte)0x99};

    /**
     * Contact_less_masterDF201/2 end in {0x20,0x01,0x00}, one byte away from the {0x20,0x00,0x00}
     * DF21 ending that both master variants use.
     */
    public static  byte[] Contact_less_masterDF201 = new byte[]{0x00, 0x00,0x00, 0x20, 0x01, 0x00};
    public static  byte[] Contact_less_masterDF202 = new byte[]{0x00, 0x00,0x00, 0x20, 0x01, 0x00};
    public static  byte[] masterDF211 = new byte[]{0x00, 0x00,0x00, 0x20, 0x00, 0x00};
    public static  byte[] masterDF212 = new byte[]{0x00, 0x00,0x00, 0x20, 0x00, 0x00};
    /**
     * Each of the two 9F1D entries is eight bytes. master9f1d_2 differs from master9f1d_1 in the
     * first byte (0x4c instead of 0x6c) and the third byte (0x80 instead of 0x00).
     */
    public static  byte[] master9f1d_1 = new byte[]{0x6c,0x78,0x00,0x00,0x00,0x00,0x00,(byte)0x00};
    public static  byte[] master9f1d_2 = new byte[]{0x4c,0x78,(byte)0x80,0x00,0x00,0x00,0x00,0x00};

    public static  byte[] Contact_less_masterDF211 = new byte[]{0x00, 0x00,0x00, 0x20, 0x00, 0x00};
    public static  byte[] Contact_less_masterDF212 = new byte[]{0x00, 0x00,0x00, 0x20, 0x00, 0x00};
    /**
     * master_9f7b has 0x40 in the fifth of its six bytes and shares no bytes pattern with
     * Contact_less_master9F7B1/2, so the two master variants use different 9F7B values.
     */
    public static  byte[] master_9f7b = new byte[]{0x00, 0x00,0x00, 0x00,0x40, 0x00};
}
