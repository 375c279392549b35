// Stand-in for com.pos.sdk.cardreader.IMifareCardService: the POS terminal SDK classes absent from com.pos.sdk; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.pos.sdk.cardreader;

public class IMifareCardService {
    public IMifareCardService() {}
    public int authenticate(int a0, int a1, byte[] a2, byte[] a3) throws android.os.RemoteException { return 0; }
    public int close(android.os.IBinder a0) throws android.os.RemoteException { return 0; }
    public int detectCard() throws android.os.RemoteException { return 0; }
    public int detectCardEx(java.lang.String a0) throws android.os.RemoteException { return 0; }
    public com.pos.sdk.cardreader.CardReaderInfo getReaderInfo() throws android.os.RemoteException { return null; }
    public int open(int a0, android.os.IBinder a1) throws android.os.RemoteException { return 0; }
    public int operate(int a0, int a1, int a2, int a3, byte[] a4) throws android.os.RemoteException { return 0; }
    public int readBlock(int a0, int a1, int a2, com.pos.sdk.utils.PosByteArray a3) throws android.os.RemoteException { return 0; }
    public int removeCard(int a0, int a1) throws android.os.RemoteException { return 0; }
    public int setCardType(int a0) throws android.os.RemoteException { return 0; }
    public int transmitApdu(byte[] a0, com.pos.sdk.utils.PosByteArray a1) throws android.os.RemoteException { return 0; }
    public int write(int a0, int a1, byte[] a2) throws android.os.RemoteException { return 0; }
    public static class Stub {
        public Stub() {}
        public static com.pos.sdk.cardreader.IMifareCardService asInterface(android.os.IBinder a0) { return new com.pos.sdk.cardreader.IMifareCardService(); }
    }
}
