// Stand-in for com.pos.sdk.cardreader.IMemoryCardService: the POS terminal SDK classes absent from com.pos.sdk; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.pos.sdk.cardreader;

public class IMemoryCardService {
    public IMemoryCardService() {}
    public int close(android.os.IBinder token) throws android.os.RemoteException { return 0; }
    public int getStatus() throws android.os.RemoteException { return 0; }
    public int getVersion() throws android.os.RemoteException { return 0; }
    public int open(int type, com.pos.sdk.utils.PosByteArray outData, android.os.IBinder token) throws android.os.RemoteException { return 0; }
    public int read(int type, int offset, int blockOffset, int length, int enable, int index, com.pos.sdk.utils.PosByteArray inData) throws android.os.RemoteException { return 0; }
    public int readPac(int type, int offset, int blockOffset, int length, com.pos.sdk.utils.PosByteArray inData) throws android.os.RemoteException { return 0; }
    public int transmitRaw(byte[] raw, com.pos.sdk.utils.PosByteArray data) throws android.os.RemoteException { return 0; }
    public int update(int offset, int index, int length, int enable, byte[] inData) throws android.os.RemoteException { return 0; }
    public int verify(int offset, int index, int length, int enable, byte[] inData) throws android.os.RemoteException { return 0; }
    public boolean verifyFlag(int key) throws android.os.RemoteException { return false; }
    public int write(int type, int offset, int blockOffset, int length, int enable, byte[] data) throws android.os.RemoteException { return 0; }
    public static class Stub {
        public Stub() {}
        public static com.pos.sdk.cardreader.IMemoryCardService asInterface(android.os.IBinder binder) { return new com.pos.sdk.cardreader.IMemoryCardService(); }
    }
}
