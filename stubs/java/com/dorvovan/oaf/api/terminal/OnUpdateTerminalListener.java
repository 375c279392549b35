// Stand-in for com.dorvovan.oaf.api.terminal.OnUpdateTerminalListener: the card-reader terminal SDK classes absent from com.dorvovan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvovan.oaf.api.terminal;

public class OnUpdateTerminalListener {
    public OnUpdateTerminalListener() {}
    public void onUpdateProcess(com.dorvovan.oaf.api.terminal.UpdateProgressEntity progressEntity) { }
    public void onUpdateResult(int result) { }
}
