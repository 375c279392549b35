// Stand-in for com.pos.sdk.cardreader.ICardReader: the POS terminal SDK classes absent from com.pos.sdk; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.pos.sdk.cardreader;

public class ICardReader {
    public ICardReader() {}
    public int getMultiBlockSecurityStatus(int a0, byte[] a1, int a2, int a3, com.pos.sdk.utils.PosByteArray a4) throws android.os.RemoteException { return 0; }
    public int getSystemInfo(int a0, byte[] a1, com.pos.sdk.utils.PosByteArray a2) throws android.os.RemoteException { return 0; }
    public int inventory(int a0, int a1, com.pos.sdk.utils.PosByteArray a2) throws android.os.RemoteException { return 0; }
    public int lockAfi(int a0, byte[] a1) throws android.os.RemoteException { return 0; }
    public int lockBlock(int a0, byte[] a1, int a2) throws android.os.RemoteException { return 0; }
    public int lockDsfid(int a0, byte[] a1) throws android.os.RemoteException { return 0; }
    public int quiet(int a0, byte[] a1) throws android.os.RemoteException { return 0; }
    public int readBlock(int a0, byte[] a1, int a2, boolean a3, com.pos.sdk.utils.PosByteArray a4) throws android.os.RemoteException { return 0; }
    public int readMultiBlock(int a0, byte[] a1, int a2, int a3, boolean a4, com.pos.sdk.utils.PosByteArray a5) throws android.os.RemoteException { return 0; }
    public int register(android.os.IBinder a0) throws android.os.RemoteException { return 0; }
    public int reset(int a0, byte[] a1) throws android.os.RemoteException { return 0; }
    public int select(int a0, byte[] a1) throws android.os.RemoteException { return 0; }
    public int transmitRawCmd(int a0, byte[] a1, com.pos.sdk.utils.PosByteArray a2) throws android.os.RemoteException { return 0; }
    public int unregister(android.os.IBinder a0) throws android.os.RemoteException { return 0; }
    public int writeAfi(int a0, byte[] a1, int a2) throws android.os.RemoteException { return 0; }
    public int writeBlockData(int a0, byte[] a1, int a2, byte[] a3) throws android.os.RemoteException { return 0; }
    public int writeDsfid(int a0, byte[] a1, int a2) throws android.os.RemoteException { return 0; }
    public int writeMultiBlock(int a0, byte[] a1, int a2, int a3, byte[] a4) throws android.os.RemoteException { return 0; }
    public static class Stub {
        public Stub() {}
        public static com.pos.sdk.cardreader.ICardReader asInterface(android.os.IBinder a0) { return new com.pos.sdk.cardreader.ICardReader(); }
    }
}
