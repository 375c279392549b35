// Stand-in for com.pos.sdk.emvcore.EmvCoreService: the POS terminal SDK classes absent from com.pos.sdk; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.pos.sdk.emvcore;

public class EmvCoreService {
    public EmvCoreService() {}
    public int addCaPublicKey(com.pos.sdk.emvcore.CaPublicKeyInfo info) throws android.os.RemoteException { return 0; }
    public int addConfig(com.pos.sdk.emvcore.BytePairParcel config) throws android.os.RemoteException { return 0; }
    public int addRidRecord(com.pos.sdk.emvcore.RidRecordParcel record) throws android.os.RemoteException { return 0; }
    public int configure(int feature, android.os.Bundle bundle) throws android.os.RemoteException { return 0; }
    public int deleteConfig(int feature, android.os.Bundle bundle) throws android.os.RemoteException { return 0; }
    public int enableFeature(int feature, android.os.Bundle bundle) throws android.os.RemoteException { return 0; }
    public java.util.List<com.pos.sdk.emvcore.CaPublicKeyInfo> getCaPublicKeyList(android.os.Bundle bundle) throws android.os.RemoteException { return new java.util.ArrayList<>(); }
    public int getCardStatus(android.os.Bundle bundle) throws android.os.RemoteException { return 0; }
    public int getConfig(int feature, android.os.Bundle bundle) throws android.os.RemoteException { return 0; }
    public java.util.List<com.pos.sdk.emvcore.BytePairParcel> getConfigList(android.os.Bundle bundle) throws android.os.RemoteException { return new java.util.ArrayList<>(); }
    public int getKernelStatus(android.os.Bundle bundle) throws android.os.RemoteException { return 0; }
    public int getPinStatus(android.os.Bundle bundle) throws android.os.RemoteException { return 0; }
    public int getStatus(android.os.Bundle bundle) throws android.os.RemoteException { return 0; }
    public java.util.List<com.pos.sdk.emvcore.RidRecordParcel> getTagList(android.os.Bundle bundle) throws android.os.RemoteException { return new java.util.ArrayList<>(); }
    public java.lang.String getTagString(int tag) throws android.os.RemoteException { return ""; }
    public java.lang.String getTagValue(int tag) throws android.os.RemoteException { return ""; }
    public byte[] getTlvData(java.lang.String[] tags) throws android.os.RemoteException { return new byte[0]; }
    public java.util.List<com.pos.sdk.emvcore.EmvTransInfo> getTransInfoList(android.os.Bundle bundle) throws android.os.RemoteException { return new java.util.ArrayList<>(); }
    public int getTransStatus(android.os.Bundle bundle) throws android.os.RemoteException { return 0; }
    public int getVersion() throws android.os.RemoteException { return 0; }
    public int queryStatus(int feature, android.os.Bundle bundle) throws android.os.RemoteException { return 0; }
    public void sendCardResponse(android.os.Bundle response) throws android.os.RemoteException { }
    public void sendData(byte[] message) throws android.os.RemoteException { }
    public void sendOnlineResponse(android.os.Bundle response) throws android.os.RemoteException { }
    public void sendPinResponse(android.os.Bundle response) throws android.os.RemoteException { }
    public int setCommonParams(android.os.Bundle params) throws android.os.RemoteException { return 0; }
    public int setExtraConfig(android.os.Bundle config) throws android.os.RemoteException { return 0; }
    public int setServiceConfig(android.os.Bundle config) throws android.os.RemoteException { return 0; }
    public void setTagValue(int tag) throws android.os.RemoteException { }
    public int setTerminalConfig(android.os.Bundle config) throws android.os.RemoteException { return 0; }
    public int setTransConfig(android.os.Bundle config) throws android.os.RemoteException { return 0; }
    public int setTransInfo(com.pos.sdk.emvcore.EmvTransInfo info) throws android.os.RemoteException { return 0; }
    public int setTransResult(android.os.Bundle result) throws android.os.RemoteException { return 0; }
    public int startTransaction(android.os.Bundle params, com.pos.sdk.emvcore.EmvCoreListener listener) throws android.os.RemoteException { return 0; }
    public int stopTransaction(android.os.Bundle params) throws android.os.RemoteException { return 0; }
    public static class EmvCoreServiceStub {
        public EmvCoreServiceStub() {}
        public static com.pos.sdk.emvcore.EmvCoreService asInterface(android.os.IBinder binder) { return new com.pos.sdk.emvcore.EmvCoreService(); }
    }
}
