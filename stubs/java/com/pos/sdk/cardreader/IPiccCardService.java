// Stand-in for com.pos.sdk.cardreader.IPiccCardService: the POS terminal SDK classes absent from com.pos.sdk; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.pos.sdk.cardreader;

public class IPiccCardService {
    public IPiccCardService() {}
    public int close(android.os.IBinder a0) throws android.os.RemoteException { return 0; }
    public int detectCardEx(java.lang.String a0) throws android.os.RemoteException { return 0; }
    public int getCurrentOperation() throws android.os.RemoteException { return 0; }
    public com.pos.sdk.cardreader.CardReaderInfo getReaderInfo() throws android.os.RemoteException { return null; }
    public int open(android.os.IBinder a0) throws android.os.RemoteException { return 0; }
    public int removeCard(int a0, int a1) throws android.os.RemoteException { return 0; }
    public int transmitApdu(byte[] a0, com.pos.sdk.utils.PosByteArray a1, com.pos.sdk.utils.PosByteArray a2) throws android.os.RemoteException { return 0; }
    public int transmitRaw(byte[] a0, com.pos.sdk.utils.PosByteArray a1) throws android.os.RemoteException { return 0; }
    public static class Stub {
        public Stub() {}
        public static com.pos.sdk.cardreader.IPiccCardService asInterface(android.os.IBinder a0) { return new com.pos.sdk.cardreader.IPiccCardService(); }
    }
}
