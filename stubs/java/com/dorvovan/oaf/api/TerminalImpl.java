// Stand-in for com.dorvovan.oaf.api.TerminalImpl: the card-reader terminal SDK classes absent from com.dorvovan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvovan.oaf.api;

public class TerminalImpl {
    public java.lang.Object fileSize;
    public java.lang.Object stateSubject;
    public java.util.List<com.dorvovan.oaf.mpos.update.UpdateFileConfiguration> upgradeItems;
    public TerminalImpl() {}
    public java.lang.Object getCurrentItem() { return null; }
    public void getTerminalInfo(com.dorvovan.oaf.api.terminal.OnGetTerminalInfoListener a0) { }
    public java.lang.String getUpdateListener() { return ""; }
    public void setCurrentItem(com.dorvovan.oaf.mpos.update.UpdateFileConfiguration a0) { }
    public void startSeparateUpgradeFor(java.lang.String a0) { }
}
