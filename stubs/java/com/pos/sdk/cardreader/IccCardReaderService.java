// Stand-in for com.pos.sdk.cardreader.IccCardReaderService: the POS terminal SDK classes absent from com.pos.sdk; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.pos.sdk.cardreader;

public class IccCardReaderService {
    public IccCardReaderService() {}
    public int close(android.os.IBinder token) throws android.os.RemoteException { return 0; }
    public int detect() throws android.os.RemoteException { return 0; }
    public com.pos.sdk.cardreader.CardReaderInfo getCardReaderInfo() throws android.os.RemoteException { return null; }
    public int open(byte[] params, android.os.IBinder token) throws android.os.RemoteException { return 0; }
    public int reset() throws android.os.RemoteException { return 0; }
    public int setParameters(byte[] params) throws android.os.RemoteException { return 0; }
    public void setTransmitApduGetRspType(int type) throws android.os.RemoteException { }
    public void setTransmitApduTimeout(long timeout) throws android.os.RemoteException { }
    public int transmitApdu(byte[] apdu, com.pos.sdk.utils.PosByteArray data, com.pos.sdk.utils.PosByteArray state) throws android.os.RemoteException { return 0; }
    public static class IccCardReaderStub {
        public IccCardReaderStub() {}
        public static com.pos.sdk.cardreader.IccCardReaderService asInterface(android.os.IBinder binder) { return new com.pos.sdk.cardreader.IccCardReaderService(); }
    }
}
