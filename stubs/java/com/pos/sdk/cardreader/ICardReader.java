// Stand-in for com.pos.sdk.cardreader.ICardReader: the POS terminal SDK classes absent from com.pos.sdk; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.pos.sdk.cardreader;

public class ICardReader {
    public ICardReader() {}
    public int getMultiBlockSecurityStatus(int cardId, byte[] uid, int blockAddr, int blockNum, com.pos.sdk.utils.PosByteArray recData) throws android.os.RemoteException { return 0; }
    public int getSystemInfo(int cardId, byte[] uid, com.pos.sdk.utils.PosByteArray sysInfo) throws android.os.RemoteException { return 0; }
    public int inventory(int cardId, int flags, com.pos.sdk.utils.PosByteArray atrData) throws android.os.RemoteException { return 0; }
    public int lockAfi(int cardId, byte[] uid) throws android.os.RemoteException { return 0; }
    public int lockBlock(int cardId, byte[] uid, int blockAddr) throws android.os.RemoteException { return 0; }
    public int lockDsfid(int cardId, byte[] uid) throws android.os.RemoteException { return 0; }
    public int quiet(int cardId, byte[] uid) throws android.os.RemoteException { return 0; }
    public int readBlock(int cardId, byte[] uid, int blockAddr, boolean flag, com.pos.sdk.utils.PosByteArray cardData) throws android.os.RemoteException { return 0; }
    public int readMultiBlock(int cardId, byte[] uid, int blockAddr, int blockNum, boolean isSafeRead, com.pos.sdk.utils.PosByteArray allCardData) throws android.os.RemoteException { return 0; }
    public int register(android.os.IBinder token) throws android.os.RemoteException { return 0; }
    public int reset(int cardId, byte[] uid) throws android.os.RemoteException { return 0; }
    public int select(int cardId, byte[] uid) throws android.os.RemoteException { return 0; }
    public int transmitRawCmd(int cardId, byte[] apdu, com.pos.sdk.utils.PosByteArray receiveData) throws android.os.RemoteException { return 0; }
    public int unregister(android.os.IBinder token) throws android.os.RemoteException { return 0; }
    public int writeAfi(int cardId, byte[] uid, int afi) throws android.os.RemoteException { return 0; }
    public int writeBlockData(int cardId, byte[] uid, int blockAddr, byte[] data) throws android.os.RemoteException { return 0; }
    public int writeDsfid(int cardId, byte[] uid, int dsfid) throws android.os.RemoteException { return 0; }
    public int writeMultiBlock(int cardId, byte[] uid, int blockAddr, int blockNum, byte[] allCardData) throws android.os.RemoteException { return 0; }
    public static class Stub {
        public Stub() {}
        public static com.pos.sdk.cardreader.ICardReader asInterface(android.os.IBinder binder) { return new com.pos.sdk.cardreader.ICardReader(); }
    }
}
