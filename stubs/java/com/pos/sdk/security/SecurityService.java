// Stand-in for com.pos.sdk.security.SecurityService: the POS terminal SDK classes absent from com.pos.sdk; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.pos.sdk.security;

public class SecurityService {
    public SecurityService() {}
    public void cancelOperation(int keyId) throws android.os.RemoteException { }
    public int checkEntry(java.lang.String name) throws android.os.RemoteException { return 0; }
    public int checkSum(byte[] data) throws android.os.RemoteException { return 0; }
    public int computeMac(byte[] macData, int mode) throws android.os.RemoteException { return 0; }
    public int decryptData(byte[] keyInfo, com.pos.sdk.utils.PosByteArray outputData) throws android.os.RemoteException { return 0; }
    public int decryptWithKey(int keyId, int algorithm, byte[] encData, com.pos.sdk.utils.PosByteArray decData) throws android.os.RemoteException { return 0; }
    public int deleteKey(int keyId) throws android.os.RemoteException { return 0; }
    public int encryptBlock(int keyId, int mode, byte[] inData) throws android.os.RemoteException { return 0; }
    public int encryptData(byte[] inputData, com.pos.sdk.utils.PosByteArray outputData) throws android.os.RemoteException { return 0; }
    public int encryptWithKey(int keyId, int algorithm, byte[] srcData, com.pos.sdk.utils.PosByteArray encData) throws android.os.RemoteException { return 0; }
    public int exchangeKey(int first, int second, int third, byte[] checkValue1, byte[] encKey, com.pos.sdk.security.PedKcvInfo checkValue2) throws android.os.RemoteException { return 0; }
    public int generateRandom(byte[] buffer, com.pos.sdk.utils.PosByteArray outputData) throws android.os.RemoteException { return 0; }
    public long getEntryLength(java.lang.String name) throws android.os.RemoteException { return 0L; }
    public int getHsmStatus() throws android.os.RemoteException { return 0; }
    public int getKeyStatus(int keyId) throws android.os.RemoteException { return 0; }
    public int getKeyVersion(int keyId) throws android.os.RemoteException { return 0; }
    public java.lang.String getSerialNumber() throws android.os.RemoteException { return ""; }
    public int getVersion() throws android.os.RemoteException { return 0; }
    public int getWorkMode() throws android.os.RemoteException { return 0; }
    public int hashData(byte[] inputData, com.pos.sdk.utils.PosByteArray outputData) throws android.os.RemoteException { return 0; }
    public int importKey(int keyId, byte[] inputData, byte[] dstEncKey) throws android.os.RemoteException { return 0; }
    public boolean isReady() throws android.os.RemoteException { return false; }
    public java.lang.String[] listEntries(java.lang.String name) throws android.os.RemoteException { return new java.lang.String[0]; }
    public com.pos.sdk.security.PedKeyInfo[] listKeys() throws android.os.RemoteException { return new com.pos.sdk.security.PedKeyInfo[0]; }
    public int loadKeyInfo(com.pos.sdk.security.PedKeyInfo pedKeyInfo, com.pos.sdk.security.PedKcvInfo pedKcvInfo) throws android.os.RemoteException { return 0; }
    public int operateWithParams(int first, int second, com.pos.sdk.security.PedKcvInfo kcvInfo, com.pos.sdk.utils.PosByteArray data) throws android.os.RemoteException { return 0; }
    public int processBlock(byte[] data, byte[] key, com.pos.sdk.utils.PosByteArray out) throws android.os.RemoteException { return 0; }
    public int processBlockWithIv(byte[] input, byte[] key, byte[] iv, com.pos.sdk.utils.PosByteArray output) throws android.os.RemoteException { return 0; }
    public int processData(int keyId, int algId, byte[] inputData, com.pos.sdk.utils.PosByteArray outputData) throws android.os.RemoteException { return 0; }
    public int processKeyed(int keyId, byte[] srcData, byte[] iv, byte[] dst, com.pos.sdk.utils.PosByteArray outputData) throws android.os.RemoteException { return 0; }
    public int processNamed(java.lang.String name, com.pos.sdk.utils.PosByteArray result) throws android.os.RemoteException { return 0; }
    public int processRange(int keyId, int mode, int inKey, byte[] iv, int outputData, int outputDataLen) throws android.os.RemoteException { return 0; }
    public int processThreeBuffers(int keyId, com.pos.sdk.utils.PosByteArray inKey, com.pos.sdk.utils.PosByteArray inDest, com.pos.sdk.utils.PosByteArray outputDataLen) throws android.os.RemoteException { return 0; }
    public int processTwoBuffers(int keyId, int mode, byte[] inputData, com.pos.sdk.utils.PosByteArray outputDataDest, com.pos.sdk.utils.PosByteArray outputDataLen) throws android.os.RemoteException { return 0; }
    public int processWithAux(int keyId, int mode, byte[] inKey, int inLen, byte[] inDest, com.pos.sdk.utils.PosByteArray outDest, com.pos.sdk.utils.PosByteArray outLen) throws android.os.RemoteException { return 0; }
    public int readData(int id, com.pos.sdk.utils.PosByteArray fileData) throws android.os.RemoteException { return 0; }
    public int readKeyBlock(int keyId, com.pos.sdk.utils.PosByteArray outputData) throws android.os.RemoteException { return 0; }
    public int registerCallback(android.os.IBinder callback) throws android.os.RemoteException { return 0; }
    public int registerWithCert(int first, int second, int third, java.lang.String name, com.pos.sdk.security.PedRsaPinKey rsaPinKey, android.os.IBinder callback) throws android.os.RemoteException { return 0; }
    public int sendRawCommand(int commandId, byte[] inputParams) throws android.os.RemoteException { return 0; }
    public int setCallbackFor(int funcId, android.os.IBinder callback) throws android.os.RemoteException { return 0; }
    public int setConfig(int first, int second, int third) throws android.os.RemoteException { return 0; }
    public int setEntry(int first, int second, int third, java.lang.String name, android.os.IBinder callback) throws android.os.RemoteException { return 0; }
    public int setKeyIndex(int first, int second) throws android.os.RemoteException { return 0; }
    public void setListener(com.pos.sdk.security.HsmManager.CallbackStub callback) throws android.os.RemoteException { }
    public void setParameter(int keyId, int publicKeyId) throws android.os.RemoteException { }
    public void setSensorEnabled(boolean enabled, android.os.IBinder callback) throws android.os.RemoteException { }
    public int signData(byte[] inputData, com.pos.sdk.utils.PosByteArray outputData) throws android.os.RemoteException { return 0; }
    public int signWithKey(byte[] dataBuffer, byte[] params, com.pos.sdk.utils.PosByteArray signData) throws android.os.RemoteException { return 0; }
    public int unregisterCallback(android.os.IBinder callback) throws android.os.RemoteException { return 0; }
    public int updateKeySlot(int first, int second, int third, int fourth, byte[] data, java.lang.String name, android.os.IBinder callback) throws android.os.RemoteException { return 0; }
    public int updateKeyWithValue(int first, int second, int third, byte[] data, java.lang.String name, byte[] value, android.os.IBinder callback) throws android.os.RemoteException { return 0; }
    public int verifyData(byte[] inputData, byte[] testSig, com.pos.sdk.utils.PosByteArray verifyResult) throws android.os.RemoteException { return 0; }
    public int verifySignature(byte[] dstSig, byte[] signature, byte[] pubKey) throws android.os.RemoteException { return 0; }
    public int writeData(int id, com.pos.sdk.utils.PosByteArray fileData) throws android.os.RemoteException { return 0; }
    public int writeEntry(java.lang.String name, byte[] data) throws android.os.RemoteException { return 0; }
    public static class Stub {
        public Stub() {}
        public static com.pos.sdk.security.SecurityService asInterface(android.os.IBinder binder) { return new com.pos.sdk.security.SecurityService(); }
    }
}
