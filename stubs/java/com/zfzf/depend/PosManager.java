// Stand-in for com.zfzf.depend.PosManager: the zfzf card-reader SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zfzf.depend;

public interface PosManager {
    default void cancelReadCard() { }
    default void connect(java.lang.String address) { }
    default void disconnect() { }
    default void getSessionKey(java.lang.String modulus) { }
    default void onErrorCode(int code, java.lang.String message) { }
    default void queryBattery() { }
    default void queryDeviceInfo() { }
    default void readInput(com.zfzf.depend.entity.InputInfoEntity input) { }
    default void setTransactionInfo() { }
    default void startScan(int timeout) { }
    default void stopScan() { }
    default void unregisterReceiver2() { }
    default void writeBackIcCard(com.zfzf.depend.entity.EMVOnlineData onlineData) { }
}
