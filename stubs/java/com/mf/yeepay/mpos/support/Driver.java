// Stand-in for com.mf.yeepay.mpos.support.Driver: the mPOS card-reader SDK classes absent from com.mf.yeepay; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.yeepay.mpos.support;

public interface Driver {
    default void connect(com.mf.yeepay.mpos.support.DriverCallback callback) { }
    default void connect(java.lang.String mac, com.mf.yeepay.mpos.support.DriverCallback callback) { }
    default com.mf.yeepay.mpos.support.Device getDevice() { return null; }
    default boolean initialize() { return false; }
}
