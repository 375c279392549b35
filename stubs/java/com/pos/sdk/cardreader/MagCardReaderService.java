// Stand-in for com.pos.sdk.cardreader.MagCardReaderService: the POS terminal SDK classes absent from com.pos.sdk; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.pos.sdk.cardreader;

public class MagCardReaderService {
    public MagCardReaderService() {}
    public int close(android.os.IBinder token) throws android.os.RemoteException { return 0; }
    public int detect() throws android.os.RemoteException { return 0; }
    public com.pos.sdk.cardreader.CardReaderInfo getCardReaderInfo() throws android.os.RemoteException { return null; }
    public byte[] getTraceData(int track) throws android.os.RemoteException { return new byte[0]; }
    public byte[] getTraceDataKsn(int track) throws android.os.RemoteException { return new byte[0]; }
    public byte[] getTraceMaskData(int track) throws android.os.RemoteException { return new byte[0]; }
    public int open(int deviceType, int trackMask, int readMode, int encryptMode, byte masterKeyIdx, byte[] workKey, android.os.IBinder token) throws android.os.RemoteException { return 0; }
    public static class MagCardReaderStub {
        public MagCardReaderStub() {}
        public static com.pos.sdk.cardreader.MagCardReaderService asInterface(android.os.IBinder binder) { return new com.pos.sdk.cardreader.MagCardReaderService(); }
    }
}
