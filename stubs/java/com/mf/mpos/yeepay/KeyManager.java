// Stand-in for com.mf.mpos.yeepay.KeyManager: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.yeepay;

public class KeyManager {
    public KeyManager() {}
    public java.lang.String get(java.lang.Object a0) { return ""; }
    public java.util.Map<com.mf.yeepay.mpos.support.DeviceParam,java.lang.String> getAll(java.util.List<com.mf.yeepay.mpos.support.DeviceParam> a0) { return new java.util.HashMap<>(); }
    public java.lang.String getParam(java.lang.Object a0) { return ""; }
    public void put(java.lang.Object a0, java.lang.String a1) { }
    public void putAll(java.util.Map<com.mf.yeepay.mpos.support.DeviceParam,java.lang.String> a0) { }
    public java.util.Map<com.mf.yeepay.mpos.support.DeviceParam,java.lang.String> readDeviceParams(java.util.ArrayList<com.mf.yeepay.mpos.support.DeviceParam> a0) { return new java.util.HashMap<>(); }
    public java.lang.String readParam(java.lang.Object a0) { return ""; }
    public boolean setParam(com.mf.yeepay.mpos.support.SupportKey a0, java.lang.String a1) { return false; }
    public void writeParam(java.lang.Object a0, java.lang.String a1) { }
}
