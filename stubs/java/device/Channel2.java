// Stand-in for device.Channel2: the micro-ATM reader SDK's default-package pieces; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package device;

public class Channel2 {
    public Channel2() {}
    public Channel2(android.content.Context a0, reader.ReaderListener a1) {}
}
