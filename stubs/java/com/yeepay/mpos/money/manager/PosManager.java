// Stand-in for com.yeepay.mpos.money.manager.PosManager: the yeepay card-reader SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.yeepay.mpos.money.manager;

public interface PosManager {
    default boolean isConnected() { return false; }
    default void stopScan() { }
}
