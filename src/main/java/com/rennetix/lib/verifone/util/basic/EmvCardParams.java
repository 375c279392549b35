/*
 * Supplies three default EMV card TLV entries to TlvCodec. Once appendTag writes a tag, it
 * disables the default with that tag, so a later encodeEnabled adds only the defaults that were
 * not written.
 */
package com.rennetix.lib.verifone.util.basic;

/**
 * TLV data structure used for EMV card params
 *
 *
 */
public class EmvCardParams extends TlvCodec {
    public static int defaultTag40710 = 40710;
    public static int defaultTag40738 = 40738;
    public static int defaultTag57093 = 57093;
    public static int defaultTag57095 = 57095;
    public static int defaultTag57090 = 57090;
    public static int defaultTag57092 = 57092;
    public static int defaultTag57091 = 57091;

    public EmvCardParams() {
        entries = new TlvEntry[]{
                new TlvEntry(57094, "01"),
                new TlvEntry(defaultTag57095, "01"),
                new TlvEntry(defaultTag57092, "03")
        };
    }

    @Override
    public void reset(){
        super.reset();
        if ( null != entries ){
            for ( TlvEntry entry : entries ){
                // This step is needed because appendTag cleared the flag. Without it, a reused
                // object would silently drop those defaults.
                entry.enabled = true;
            }
        }
    }
}
