// Stand-in for callback.KeyLoadCallback: the micro-ATM reader SDK's default-package pieces; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package callback;

public class KeyLoadCallback {
    public KeyLoadCallback() {}
    public void onKeyLoaded() { }
}
