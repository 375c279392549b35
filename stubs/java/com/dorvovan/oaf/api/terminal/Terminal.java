// Stand-in for com.dorvovan.oaf.api.terminal.Terminal: the card-reader terminal SDK classes absent from com.dorvovan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvovan.oaf.api.terminal;

public class Terminal {
    public Terminal() {}
    public void getTerminalInfo(com.dorvovan.oaf.api.terminal.OnGetTerminalInfoListener listener) { }
    public void resetTerminal() { }
    public void setTerminalTime(com.dorvovan.oaf.api.terminal.DateTimeEntity dateTime) { }
    public void updateTerminalFirmware(java.lang.String filePath, com.dorvovan.oaf.api.terminal.OnUpdateTerminalListener listener) { }
}
