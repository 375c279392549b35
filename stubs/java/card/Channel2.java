// Stand-in for card.Channel2: the micro-ATM reader SDK's default-package pieces; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package card;

public class Channel2 {
    public boolean connected;
    public app.storage.DeviceListener listener;
    public Channel2() {}
    public Channel2(android.content.Context context, reader.ReaderListener readerListener) { this.listener = readerListener instanceof app.storage.DeviceListener ? (app.storage.DeviceListener) readerListener : null; }
    public void disconnect() { }
    public boolean injectKey(java.lang.String keyHex, int keyIndex, int mode) { return false; }
    public boolean injectTpk(java.lang.String keyName, java.lang.Object extraData, java.lang.String keyValue, int keyIndex, int mode) { return false; }
    public boolean isConnected() { return false; }
    public void requestDeviceInfo() { }
    public void updateFirmware(java.lang.String firmwarePath) { }
}
