/*
 * Supplies default EMV terminal TLV entries, plus a parameter-set index, to TlvCodec. The caller's
 * own tags go through appendTag, which disables the default with the same tag. encodeEnabled then
 * appends the defaults that are still enabled. reset empties the buffer and re-enables every entry
 * before the next build.
 */
package com.rennetix.lib.verifone.util.basic;

public class EmvTerminalParams extends TlvCodec {

    public static int defaultTag57109               = 57109;
    public static int defaultTag57110               = 57110;

    public static int defaultTag57111               = 57111;

    public static int defaultTag57112               = 57112;

    public static int defaultTag57113               = 57113;

    public static int defaultTag57120               = 57120;

    public static int defaultTag57121               = 57121;
    public static int defaultTag57125               = 57125;
    public static int defaultTag57126               = 57126;
    public static int defaultTag57127               = 57127;
    public static int defaultTag40733               = 40733;




    /**
     * Tags above 0xFFFF take three bytes once written as hex; parseTlv in TlvCodec follows the
     * continuation bit of each tag byte, so these parse back cleanly.
     */
    public static int defaultTag14647579            = 14647579;
    public static int defaultTag14647576            = 14647576;
    public static int defaultTag14647577            = 14647577;
    /**
     * Lead byte 0x5F has its low five bits set, so tagLength gives 2. The next byte, 0x2A, has bit
     * 8 clear, so parsing stops at two tag bytes.
     */
    public static int defaultTag24362               = 24362;
    public static int defaultTag24374               = 24374;


    /**
     * This is a single-byte tag: it is written as 97, and 0x97 & 0x1F is 0x17, so tagLength
     * reports 1.
     */
    public static int defaultTag151                 = 151;
    public static int defaultTag40705               = 40705;

    public static int defaultTag40710               = 40710;

    public static int defaultTag40713               = 40713;
    public static int defaultTag40725               = 40725;
    public static int defaultTag40730               = 40730;
    public static int defaultTag40731               = 40731;
    public static int defaultTag40755               = 40755;
    public static int defaultTag40757               = 40757;
    public static int defaultTag40768               = 40768;
    public static int defaultTag40777               = 40777;
    public static int defaultTag40794               = 40794;
    public static int defaultTag40806               = 40806;
    public static int defaultTag40827               = 40827;
    public static int defaultTag57089               = 57089;
    public static int defaultTag57092               = 57092;
    public static int defaultTag57096               = 57096;
    public static int defaultTag57105               = 57105;
    public static int defaultTag57106               = 57106;
    public static int defaultTag57107               = 57107;
    public static int defaultTag57108               = 57108;

    /**
     * This is only stored and returned. The encode methods never write it into the buffer, and
     * reset leaves it unchanged.
     */
    public int index;

    /**
     *
     * @return the index of a parameter set
     */
    public int getIndex() {
        return index;
    }

    /**
     * set index of a parameter set
     * @param index index
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public EmvTerminalParams() {
        // Only the first entry has a value: 57089 encodes as DF010101 (tag DF01, length 01, value
        // 01). The other nine hold null, and appendTag returns early on null without changing the
        // buffer or the flag, so they emit nothing until a value is set. Tags are copied from the
        // static fields at construction, so later changes to those fields do not affect this
        // object.
        entries = new TlvEntry[] {
                new TlvEntry(defaultTag57089,   "01"),
                new TlvEntry(defaultTag57096,   null),
                new TlvEntry(defaultTag57126,   null),
                new TlvEntry(defaultTag57127,   null),
                new TlvEntry(defaultTag57125,   null),
                new TlvEntry(defaultTag40713,   null),
                new TlvEntry(defaultTag40725,   null),
                new TlvEntry(defaultTag151,     null),
                new TlvEntry(defaultTag24374,   null),
                new TlvEntry(defaultTag40705,   null)
        };

    }

    @Override
    public void reset()
    {
        super.reset();
        if ( null != entries )
        {
            for ( TlvEntry entry : entries )
            {
                // Values stored in the entries stay as they are; only the buffer and the enabled
                // flags are restored.
                entry.enabled = true;
            }
        }
    }

}
