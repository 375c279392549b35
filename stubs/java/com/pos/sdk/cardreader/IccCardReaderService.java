// Stand-in for com.pos.sdk.cardreader.IccCardReaderService: the POS terminal SDK classes absent from com.pos.sdk; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.pos.sdk.cardreader;

public class IccCardReaderService {
    public IccCardReaderService() {}
    public int close(android.os.IBinder a0) throws android.os.RemoteException { return 0; }
    public int detect() throws android.os.RemoteException { return 0; }
    public com.pos.sdk.cardreader.CardReaderInfo getCardReaderInfo() throws android.os.RemoteException { return null; }
    public int open(byte[] a0, android.os.IBinder a1) throws android.os.RemoteException { return 0; }
    public int reset() throws android.os.RemoteException { return 0; }
    public int setParameters(byte[] a0) throws android.os.RemoteException { return 0; }
    public void setTransmitApduGetRspType(int a0) throws android.os.RemoteException { }
    public void setTransmitApduTimeout(long a0) throws android.os.RemoteException { }
    public int transmitApdu(byte[] a0, com.pos.sdk.utils.PosByteArray a1, com.pos.sdk.utils.PosByteArray a2) throws android.os.RemoteException { return 0; }
    public static class IccCardReaderStub {
        public IccCardReaderStub() {}
        public static com.pos.sdk.cardreader.IccCardReaderService asInterface(android.os.IBinder a0) { return new com.pos.sdk.cardreader.IccCardReaderService(); }
    }
}
