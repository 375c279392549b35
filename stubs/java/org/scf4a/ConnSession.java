// Stand-in for org.scf4a.ConnSession, the reader link library's session (org.scf4a, not served):
// what is known about the connected reader (machine, versions, decimals, the card number read)
// and the session's settings, kept for the reader code to read back.
package org.scf4a;

public class ConnSession {
    private String appVersion = "";
    private String cardNumber = "";
    private Event.ConnectMachine connectMachine;
    private int decimal;
    private String firmwareVersion = "";
    private String machineCode = "";
    private boolean connected;
    private boolean encryCardNumber;
    private boolean upgradeSeparately;
    private boolean waitingForReboot;
    private int bluetoothType;
    private int firmwareDownSize;
    private int firmwareDownType;
    private int pbocType;

    public ConnSession() {}
    public static ConnSession getInstance() { return Holder.INSTANCE; }

    public String getAppVersion() { return appVersion; }
    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
    public String getCardNumber() { return cardNumber; }
    public void setCardNumber(String cardNumber) { this.cardNumber = cardNumber; }
    public Event.ConnectMachine getConnectMachine() { return connectMachine; }
    public void setConnectMachine(Event.ConnectMachine connectMachine) { this.connectMachine = connectMachine; }
    public int getDecimal() { return decimal; }
    public void setDecimal(int decimal) { this.decimal = decimal; }
    public String getFirmwareVersion() { return firmwareVersion; }
    public void setFirmwareVersion(String firmwareVersion) { this.firmwareVersion = firmwareVersion; }
    public String getMachineCode() { return machineCode; }
    public void setMachineCode(String machineCode) { this.machineCode = machineCode; }
    public boolean isConnected() { return connected; }
    public void setIsConnected(boolean connected) { this.connected = connected; }
    public boolean isEncryCardNumber() { return encryCardNumber; }
    public void setEncryCardNumber(boolean encryCardNumber) { this.encryCardNumber = encryCardNumber; }
    public boolean isUpgradeSeparately() { return upgradeSeparately; }
    public boolean isWaitingForReboot() { return waitingForReboot; }
    public void setBluetoothType(int bluetoothType) { this.bluetoothType = bluetoothType; }
    public void setFirmwareDownSize(int firmwareDownSize) { this.firmwareDownSize = firmwareDownSize; }
    public void setFirmwareDownType(int firmwareDownType) { this.firmwareDownType = firmwareDownType; }
    public void setPbocType(int pbocType) { this.pbocType = pbocType; }

    /** Forgets the reader: a new connection starts from a fresh session. */
    public void uninit() {
        appVersion = "";
        cardNumber = "";
        connectMachine = null;
        decimal = 0;
        firmwareVersion = "";
        machineCode = "";
        connected = false;
        waitingForReboot = false;
    }

    private static final class Holder {
        static final ConnSession INSTANCE = new ConnSession();
    }
}
