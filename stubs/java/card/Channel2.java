// Stand-in for card.Channel2: the micro-ATM reader SDK's default-package pieces; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package card;

public class Channel2 {
    public boolean connected;
    public app.storage.DeviceListener listener;
    public Channel2() {}
    public Channel2(android.content.Context a0, reader.ReaderListener a1) { this.listener = a1 instanceof app.storage.DeviceListener ? (app.storage.DeviceListener) a1 : null; }
    public void disconnect() { }
    public boolean injectKey(java.lang.String a0, int a1, int a2) { return false; }
    public boolean injectTpk(java.lang.String a0, java.lang.Object a1, java.lang.String a2, int a3, int a4) { return false; }
    public boolean isConnected() { return false; }
    public void requestDeviceInfo() { }
    public void updateFirmware(java.lang.String a0) { }
}
