// Stand-in for com.pos.sdk.cardreader.FelicaCardReaderService: the POS terminal SDK classes absent from com.pos.sdk; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.pos.sdk.cardreader;

public class FelicaCardReaderService {
    public FelicaCardReaderService() {}
    public int close(android.os.IBinder a0) throws android.os.RemoteException { return 0; }
    public int detect(byte[] a0, int a1, int a2) throws android.os.RemoteException { return 0; }
    public com.pos.sdk.cardreader.CardReaderInfo getCardReaderInfo() throws android.os.RemoteException { return null; }
    public java.lang.String getParameters() throws android.os.RemoteException { return ""; }
    public int open(android.os.IBinder a0) throws android.os.RemoteException { return 0; }
    public int readNoSecure(byte[] a0, java.util.List<com.pos.sdk.utils.PosByteArray> a1, java.util.List<com.pos.sdk.utils.PosByteArray> a2, com.pos.sdk.utils.PosByteArray a3) throws android.os.RemoteException { return 0; }
    public int removeCard() throws android.os.RemoteException { return 0; }
    public int requestService(byte[] a0, java.util.List<com.pos.sdk.utils.PosByteArray> a1, com.pos.sdk.utils.PosByteArray a2) throws android.os.RemoteException { return 0; }
    public int setParameters(java.lang.String a0) throws android.os.RemoteException { return 0; }
    public int transmitCmd(byte[] a0, com.pos.sdk.utils.PosByteArray a1) throws android.os.RemoteException { return 0; }
    public int transmitRawCmd(byte[] a0, com.pos.sdk.utils.PosByteArray a1) throws android.os.RemoteException { return 0; }
    public int writeNoSecure(byte[] a0, java.util.List<com.pos.sdk.utils.PosByteArray> a1, java.util.List<com.pos.sdk.utils.PosByteArray> a2, java.util.List<com.pos.sdk.utils.PosByteArray> a3, com.pos.sdk.utils.PosByteArray a4) throws android.os.RemoteException { return 0; }
    public static class FelicaCardReaderStub {
        public FelicaCardReaderStub() {}
        public static com.pos.sdk.cardreader.FelicaCardReaderService asInterface(android.os.IBinder a0) { return new com.pos.sdk.cardreader.FelicaCardReaderService(); }
    }
}
