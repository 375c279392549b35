// Stand-in for com.pos.sdk.cardreader.ApduUtil: the POS terminal SDK classes absent from com.pos.sdk; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.pos.sdk.cardreader;

public class ApduUtil {
    public ApduUtil() {}
    public int close(android.os.IBinder token) throws android.os.RemoteException { return 0; }
    public int detect() throws android.os.RemoteException { return 0; }
    public com.pos.sdk.cardreader.CardReaderInfo getCardReaderInfo() throws android.os.RemoteException { return null; }
    public int getStatus() throws android.os.RemoteException { return 0; }
    public int isOpened() throws android.os.RemoteException { return 0; }
    public int open(int slot, byte[] initParam, android.os.IBinder token) throws android.os.RemoteException { return 0; }
    public void setTransmitApduGetRspType(int type) throws android.os.RemoteException { }
    public void setTransmitApduTimeout(long timeout) throws android.os.RemoteException { }
    public int switchSlot(int slot, byte[] switchParam) throws android.os.RemoteException { return 0; }
    public int transmitApdu(byte[] apdu, com.pos.sdk.utils.PosByteArray recv, com.pos.sdk.utils.PosByteArray recvDataLens) throws android.os.RemoteException { return 0; }
    public static class Stub {
        public Stub() {}
        public static com.pos.sdk.cardreader.ApduUtil asInterface(android.os.IBinder binder) { return new com.pos.sdk.cardreader.ApduUtil(); }
    }
}
