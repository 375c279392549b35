// Stand-in for com.mf.yeepay.mpos.support.Device: the mPOS card-reader SDK classes absent from com.mf.yeepay; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.yeepay.mpos.support;

public interface Device {
    default boolean addData(byte[] keySlotIndex, byte[] data) { return false; }
    default boolean addKey(byte[] key) { return false; }
    default boolean clearKeyStore(byte[] keySlotIndex) { return false; }
    default boolean clearKeys() { return false; }
    default byte[] deriveKey(byte[] masterKey) { return new byte[0]; }
    default void disconnect() { }
    default byte[] encryptData(byte[] keyIndex) { return new byte[0]; }
    default com.mf.yeepay.mpos.support.Display getDisplay() { return null; }
    default java.lang.String getParam(com.mf.yeepay.mpos.support.DeviceParam param) { return ""; }
    default java.util.Map<com.mf.yeepay.mpos.support.DeviceParam,java.lang.String> getParams(java.util.List<com.mf.yeepay.mpos.support.DeviceParam> params) { return new java.util.HashMap<>(); }
    default com.mf.yeepay.mpos.support.Printer getPrinter() { return new com.mf.yeepay.mpos.support.Printer(); }
    default com.mf.yeepay.mpos.support.SessionData getSessionData() { return new com.mf.yeepay.mpos.support.SessionData(); }
    default boolean isConnected() { return false; }
    default boolean isMpBluetooth() { return false; }
    default boolean isMpDevice() { return false; }
    default boolean isSimulated() { return false; }
    default com.mf.yeepay.mpos.support.Transaction newTransaction() { return new com.mf.yeepay.mpos.support.Transaction(); }
    default int nextFlowNo() { return 0; }
    default java.util.Date readDate() { return null; }
    default java.lang.String readPosInfo() { return ""; }
    default void release() { }
    default void setDate(java.util.Date date) { }
    default void setParam(com.mf.yeepay.mpos.support.DeviceParam param, java.lang.String value) { }
    default void setParams(java.util.Map<com.mf.yeepay.mpos.support.DeviceParam,java.lang.String> params) { }
    default boolean sign(com.mf.yeepay.mpos.support.KeyUsage usage, byte[] keyData, byte[] checkValue) { return false; }
    default byte[] transmit(byte[] prefix, byte[] payload) { return new byte[0]; }
    default boolean verify(byte[] masterKey, byte[] checkValue) { return false; }
}
