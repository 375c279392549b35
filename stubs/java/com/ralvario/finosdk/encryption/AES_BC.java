// Stand-in for com.ralvario.finosdk.encryption.AES_BC: the micro-ATM card-reader SDK classes absent from com.ralvario.finosdk; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.ralvario.finosdk.encryption;

public class AES_BC {
    public AES_BC() {}
    public java.lang.String decryptDecode(java.lang.Object a0, java.lang.String a1) { return ""; }
    public static com.ralvario.finosdk.encryption.AES_BC getInstance() { return Holder.INSTANCE; }
    private static final class Holder {
        static final com.ralvario.finosdk.encryption.AES_BC INSTANCE = new com.ralvario.finosdk.encryption.AES_BC();
    }
}
