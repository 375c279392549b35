// Stand-in for com.pos.sdk.cardreader.FelicaCardReaderService: the POS terminal SDK classes absent from com.pos.sdk; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.pos.sdk.cardreader;

public class FelicaCardReaderService {
    public FelicaCardReaderService() {}
    public int close(android.os.IBinder token) throws android.os.RemoteException { return 0; }
    public int detect(byte[] request, int parameter, int mode) throws android.os.RemoteException { return 0; }
    public com.pos.sdk.cardreader.CardReaderInfo getCardReaderInfo() throws android.os.RemoteException { return null; }
    public java.lang.String getParameters() throws android.os.RemoteException { return ""; }
    public int open(android.os.IBinder token) throws android.os.RemoteException { return 0; }
    public int readNoSecure(byte[] idm, java.util.List<com.pos.sdk.utils.PosByteArray> serviceKeys, java.util.List<com.pos.sdk.utils.PosByteArray> blocks, com.pos.sdk.utils.PosByteArray response) throws android.os.RemoteException { return 0; }
    public int removeCard() throws android.os.RemoteException { return 0; }
    public int requestService(byte[] idm, java.util.List<com.pos.sdk.utils.PosByteArray> serviceKeys, com.pos.sdk.utils.PosByteArray response) throws android.os.RemoteException { return 0; }
    public int setParameters(java.lang.String parameters) throws android.os.RemoteException { return 0; }
    public int transmitCmd(byte[] apdu, com.pos.sdk.utils.PosByteArray state) throws android.os.RemoteException { return 0; }
    public int transmitRawCmd(byte[] command, com.pos.sdk.utils.PosByteArray response) throws android.os.RemoteException { return 0; }
    public int writeNoSecure(byte[] idm, java.util.List<com.pos.sdk.utils.PosByteArray> serviceKeys, java.util.List<com.pos.sdk.utils.PosByteArray> blocks, java.util.List<com.pos.sdk.utils.PosByteArray> blockData, com.pos.sdk.utils.PosByteArray response) throws android.os.RemoteException { return 0; }
    public static class FelicaCardReaderStub {
        public FelicaCardReaderStub() {}
        public static com.pos.sdk.cardreader.FelicaCardReaderService asInterface(android.os.IBinder binder) { return new com.pos.sdk.cardreader.FelicaCardReaderService(); }
    }
}
