// Stand-in for com.pos.sdk.cardreader.IMifareCardService: the POS terminal SDK classes absent from com.pos.sdk; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.pos.sdk.cardreader;

public class IMifareCardService {
    public IMifareCardService() {}
    public int authenticate(int blockNumber, int keyType, byte[] indexOfTrailer, byte[] key) throws android.os.RemoteException { return 0; }
    public int close(android.os.IBinder token) throws android.os.RemoteException { return 0; }
    public int detectCard() throws android.os.RemoteException { return 0; }
    public int detectCardEx(java.lang.String param) throws android.os.RemoteException { return 0; }
    public com.pos.sdk.cardreader.CardReaderInfo getReaderInfo() throws android.os.RemoteException { return null; }
    public int open(int type, android.os.IBinder token) throws android.os.RemoteException { return 0; }
    public int operate(int mainOperation, int sectorNo, int number, int mainSector, byte[] dataBuff) throws android.os.RemoteException { return 0; }
    public int readBlock(int cardType, int blockNumber, int length, com.pos.sdk.utils.PosByteArray data) throws android.os.RemoteException { return 0; }
    public int removeCard(int type, int number) throws android.os.RemoteException { return 0; }
    public int setCardType(int cardType) throws android.os.RemoteException { return 0; }
    public int transmitApdu(byte[] apdu, com.pos.sdk.utils.PosByteArray data) throws android.os.RemoteException { return 0; }
    public int write(int cardType, int blockNumber, byte[] blockData) throws android.os.RemoteException { return 0; }
    public static class Stub {
        public Stub() {}
        public static com.pos.sdk.cardreader.IMifareCardService asInterface(android.os.IBinder binder) { return new com.pos.sdk.cardreader.IMifareCardService(); }
    }
}
