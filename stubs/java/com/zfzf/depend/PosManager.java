// Stand-in for com.zfzf.depend.PosManager: the zfzf card-reader SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zfzf.depend;

public interface PosManager {
    default void cancelReadCard() { }
    default void connect(java.lang.String a0) { }
    default void disconnect() { }
    default void getSessionKey(java.lang.String a0) { }
    default void onErrorCode(int a0, java.lang.String a1) { }
    default void queryBattery() { }
    default void queryDeviceInfo() { }
    default void readInput(com.zfzf.depend.entity.InputInfoEntity a0) { }
    default void setTransactionInfo() { }
    default void startScan(int a0) { }
    default void stopScan() { }
    default void unregisterReceiver2() { }
    default void writeBackIcCard(com.zfzf.depend.entity.EMVOnlineData a0) { }
}
