// Stand-in for com.pos.sdk.security.SecurityService: the POS terminal SDK classes absent from com.pos.sdk; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.pos.sdk.security;

public class SecurityService {
    public SecurityService() {}
    public void cancelOperation(int a0) throws android.os.RemoteException { }
    public int checkEntry(java.lang.String a0) throws android.os.RemoteException { return 0; }
    public int checkSum(byte[] a0) throws android.os.RemoteException { return 0; }
    public int computeMac(byte[] a0, int a1) throws android.os.RemoteException { return 0; }
    public int decryptData(byte[] a0, com.pos.sdk.utils.PosByteArray a1) throws android.os.RemoteException { return 0; }
    public int decryptWithKey(int a0, int a1, byte[] a2, com.pos.sdk.utils.PosByteArray a3) throws android.os.RemoteException { return 0; }
    public int deleteKey(int a0) throws android.os.RemoteException { return 0; }
    public int encryptBlock(int a0, int a1, byte[] a2) throws android.os.RemoteException { return 0; }
    public int encryptData(byte[] a0, com.pos.sdk.utils.PosByteArray a1) throws android.os.RemoteException { return 0; }
    public int encryptWithKey(int a0, int a1, byte[] a2, com.pos.sdk.utils.PosByteArray a3) throws android.os.RemoteException { return 0; }
    public int exchangeKey(int a0, int a1, int a2, byte[] a3, byte[] a4, com.pos.sdk.security.PedKcvInfo a5) throws android.os.RemoteException { return 0; }
    public int generateRandom(byte[] a0, com.pos.sdk.utils.PosByteArray a1) throws android.os.RemoteException { return 0; }
    public long getEntryLength(java.lang.String a0) throws android.os.RemoteException { return 0L; }
    public int getHsmStatus() throws android.os.RemoteException { return 0; }
    public int getKeyStatus(int a0) throws android.os.RemoteException { return 0; }
    public int getKeyVersion(int a0) throws android.os.RemoteException { return 0; }
    public java.lang.String getSerialNumber() throws android.os.RemoteException { return ""; }
    public int getVersion() throws android.os.RemoteException { return 0; }
    public int getWorkMode() throws android.os.RemoteException { return 0; }
    public int hashData(byte[] a0, com.pos.sdk.utils.PosByteArray a1) throws android.os.RemoteException { return 0; }
    public int importKey(int a0, byte[] a1, byte[] a2) throws android.os.RemoteException { return 0; }
    public boolean isReady() throws android.os.RemoteException { return false; }
    public java.lang.String[] listEntries(java.lang.String a0) throws android.os.RemoteException { return new java.lang.String[0]; }
    public com.pos.sdk.security.PedKeyInfo[] listKeys() throws android.os.RemoteException { return new com.pos.sdk.security.PedKeyInfo[0]; }
    public int loadKeyInfo(com.pos.sdk.security.PedKeyInfo a0, com.pos.sdk.security.PedKcvInfo a1) throws android.os.RemoteException { return 0; }
    public int operateWithParams(int a0, int a1, com.pos.sdk.security.PedKcvInfo a2, com.pos.sdk.utils.PosByteArray a3) throws android.os.RemoteException { return 0; }
    public int processBlock(byte[] a0, byte[] a1, com.pos.sdk.utils.PosByteArray a2) throws android.os.RemoteException { return 0; }
    public int processBlockWithIv(byte[] a0, byte[] a1, byte[] a2, com.pos.sdk.utils.PosByteArray a3) throws android.os.RemoteException { return 0; }
    public int processData(int a0, int a1, byte[] a2, com.pos.sdk.utils.PosByteArray a3) throws android.os.RemoteException { return 0; }
    public int processKeyed(int a0, byte[] a1, byte[] a2, byte[] a3, com.pos.sdk.utils.PosByteArray a4) throws android.os.RemoteException { return 0; }
    public int processNamed(java.lang.String a0, com.pos.sdk.utils.PosByteArray a1) throws android.os.RemoteException { return 0; }
    public int processRange(int a0, int a1, int a2, byte[] a3, int a4, int a5) throws android.os.RemoteException { return 0; }
    public int processThreeBuffers(int a0, com.pos.sdk.utils.PosByteArray a1, com.pos.sdk.utils.PosByteArray a2, com.pos.sdk.utils.PosByteArray a3) throws android.os.RemoteException { return 0; }
    public int processTwoBuffers(int a0, int a1, byte[] a2, com.pos.sdk.utils.PosByteArray a3, com.pos.sdk.utils.PosByteArray a4) throws android.os.RemoteException { return 0; }
    public int processWithAux(int a0, int a1, byte[] a2, int a3, byte[] a4, com.pos.sdk.utils.PosByteArray a5, com.pos.sdk.utils.PosByteArray a6) throws android.os.RemoteException { return 0; }
    public int readData(int a0, com.pos.sdk.utils.PosByteArray a1) throws android.os.RemoteException { return 0; }
    public int readKeyBlock(int a0, com.pos.sdk.utils.PosByteArray a1) throws android.os.RemoteException { return 0; }
    public int registerCallback(android.os.IBinder a0) throws android.os.RemoteException { return 0; }
    public int registerWithCert(int a0, int a1, int a2, java.lang.String a3, com.pos.sdk.security.PedRsaPinKey a4, android.os.IBinder a5) throws android.os.RemoteException { return 0; }
    public int sendRawCommand(int a0, byte[] a1) throws android.os.RemoteException { return 0; }
    public int setCallbackFor(int a0, android.os.IBinder a1) throws android.os.RemoteException { return 0; }
    public int setConfig(int a0, int a1, int a2) throws android.os.RemoteException { return 0; }
    public int setEntry(int a0, int a1, int a2, java.lang.String a3, android.os.IBinder a4) throws android.os.RemoteException { return 0; }
    public int setKeyIndex(int a0, int a1) throws android.os.RemoteException { return 0; }
    public void setListener(com.pos.sdk.security.HsmManager.CallbackStub a0) throws android.os.RemoteException { }
    public void setParameter(int a0, int a1) throws android.os.RemoteException { }
    public void setSensorEnabled(boolean a0, android.os.IBinder a1) throws android.os.RemoteException { }
    public int signData(byte[] a0, com.pos.sdk.utils.PosByteArray a1) throws android.os.RemoteException { return 0; }
    public int signWithKey(byte[] a0, byte[] a1, com.pos.sdk.utils.PosByteArray a2) throws android.os.RemoteException { return 0; }
    public int unregisterCallback(android.os.IBinder a0) throws android.os.RemoteException { return 0; }
    public int updateKeySlot(int a0, int a1, int a2, int a3, byte[] a4, java.lang.String a5, android.os.IBinder a6) throws android.os.RemoteException { return 0; }
    public int updateKeyWithValue(int a0, int a1, int a2, byte[] a3, java.lang.String a4, byte[] a5, android.os.IBinder a6) throws android.os.RemoteException { return 0; }
    public int verifyData(byte[] a0, byte[] a1, com.pos.sdk.utils.PosByteArray a2) throws android.os.RemoteException { return 0; }
    public int verifySignature(byte[] a0, byte[] a1, byte[] a2) throws android.os.RemoteException { return 0; }
    public int writeData(int a0, com.pos.sdk.utils.PosByteArray a1) throws android.os.RemoteException { return 0; }
    public int writeEntry(java.lang.String a0, byte[] a1) throws android.os.RemoteException { return 0; }
    public static class Stub {
        public Stub() {}
        public static com.pos.sdk.security.SecurityService asInterface(android.os.IBinder a0) { return new com.pos.sdk.security.SecurityService(); }
    }
}
