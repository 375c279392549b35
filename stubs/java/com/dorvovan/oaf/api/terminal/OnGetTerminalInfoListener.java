// Stand-in for com.dorvovan.oaf.api.terminal.OnGetTerminalInfoListener: the card-reader terminal SDK classes absent from com.dorvovan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvovan.oaf.api.terminal;

public interface OnGetTerminalInfoListener {
    default void onGetTerminalInfo(com.dorvovan.oaf.api.terminal.TerminalInfoEntity terminalInfoEntity) { }
    default void onGetTerminalTime(com.dorvovan.oaf.api.terminal.DateTimeEntity dateTimeEntity) { }
    default void onReceiveBatteryState(boolean isLowBattery) { }
    default void onRequestTime() { }
}
