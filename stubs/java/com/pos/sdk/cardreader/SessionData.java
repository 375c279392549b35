// Stand-in for com.pos.sdk.cardreader.SessionData: the POS terminal SDK classes absent from com.pos.sdk; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.pos.sdk.cardreader;

public class SessionData {
    public SessionData() {}
    public int close(android.os.IBinder token) throws android.os.RemoteException { return 0; }
    public int detect() throws android.os.RemoteException { return 0; }
    public com.pos.sdk.cardreader.CardReaderInfo getCardReaderInfo() throws android.os.RemoteException { return null; }
    public java.lang.String getParameters() throws android.os.RemoteException { return ""; }
    public int open(android.os.IBinder token) throws android.os.RemoteException { return 0; }
    public int removeCard(int unregisterType, int registerType) throws android.os.RemoteException { return 0; }
    public int setParameters(java.lang.String parameters) throws android.os.RemoteException { return 0; }
    public int transmitCmd(byte[] reqApdu, com.pos.sdk.utils.PosByteArray respData) throws android.os.RemoteException { return 0; }
    public int transmitRawCmd(byte[] reqApdu, com.pos.sdk.utils.PosByteArray respData) throws android.os.RemoteException { return 0; }
    public static class Stub {
        public Stub() {}
        public static com.pos.sdk.cardreader.SessionData asInterface(android.os.IBinder binder) { return new com.pos.sdk.cardreader.SessionData(); }
    }
}
