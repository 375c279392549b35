// Stand-in for org.scf4a.ConnSession: the scf4a card-reader connection SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package org.scf4a;

public class ConnSession {
    public ConnSession() {}
    public java.lang.String getAppVersion() { return ""; }
    public java.lang.String getCardNumber() { return ""; }
    public org.scf4a.Event.ConnectMachine getConnectMachine() { return null; }
    public int getDecimal() { return 0; }
    public java.lang.String getFirmwareVersion() { return ""; }
    public static org.scf4a.ConnSession getInstance() { return Holder.INSTANCE; }
    public java.lang.String getMachineCode() { return ""; }
    public boolean isConnected() { return false; }
    public boolean isEncryCardNumber() { return false; }
    public boolean isUpgradeSeparately() { return false; }
    public boolean isWaitingForReboot() { return false; }
    public void setAppVersion(java.lang.String a0) { }
    public void setBluetoothType(int a0) { }
    public void setCardNumber(java.lang.String a0) { }
    public void setConnectMachine(org.scf4a.Event.ConnectMachine a0) { }
    public void setDecimal(int a0) { }
    public void setEncryCardNumber(boolean a0) { }
    public void setFirmwareDownSize(int a0) { }
    public void setFirmwareDownType(int a0) { }
    public void setFirmwareVersion(java.lang.String a0) { }
    public void setIsConnected(boolean a0) { }
    public void setMachineCode(java.lang.String a0) { }
    public void setPbocType(int a0) { }
    public void uninit() { }
    private static final class Holder {
        static final org.scf4a.ConnSession INSTANCE = new org.scf4a.ConnSession();
    }
}
