// Stand-in for com.pos.sdk.cardreader.IMemoryCardService: the POS terminal SDK classes absent from com.pos.sdk; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.pos.sdk.cardreader;

public class IMemoryCardService {
    public IMemoryCardService() {}
    public int close(android.os.IBinder a0) throws android.os.RemoteException { return 0; }
    public int getStatus() throws android.os.RemoteException { return 0; }
    public int getVersion() throws android.os.RemoteException { return 0; }
    public int open(int a0, com.pos.sdk.utils.PosByteArray a1, android.os.IBinder a2) throws android.os.RemoteException { return 0; }
    public int read(int a0, int a1, int a2, int a3, int a4, int a5, com.pos.sdk.utils.PosByteArray a6) throws android.os.RemoteException { return 0; }
    public int readPac(int a0, int a1, int a2, int a3, com.pos.sdk.utils.PosByteArray a4) throws android.os.RemoteException { return 0; }
    public int transmitRaw(byte[] a0, com.pos.sdk.utils.PosByteArray a1) throws android.os.RemoteException { return 0; }
    public int update(int a0, int a1, int a2, int a3, byte[] a4) throws android.os.RemoteException { return 0; }
    public int verify(int a0, int a1, int a2, int a3, byte[] a4) throws android.os.RemoteException { return 0; }
    public boolean verifyFlag(int a0) throws android.os.RemoteException { return false; }
    public int write(int a0, int a1, int a2, int a3, int a4, byte[] a5) throws android.os.RemoteException { return 0; }
    public static class Stub {
        public Stub() {}
        public static com.pos.sdk.cardreader.IMemoryCardService asInterface(android.os.IBinder a0) { return new com.pos.sdk.cardreader.IMemoryCardService(); }
    }
}
