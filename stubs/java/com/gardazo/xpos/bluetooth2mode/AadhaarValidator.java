// Stand-in for com.gardazo.xpos.bluetooth2mode.AadhaarValidator: the card-reader SDK classes absent from com.gardazo; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.gardazo.xpos.bluetooth2mode;

public class AadhaarValidator {
    public AadhaarValidator() {}
    public void add(android.bluetooth.BluetoothSocket socket, com.gardazo.xpos.bluetooth2mode.BluetoothConnModel.ConnectedThread thread, int value) { }
    public boolean contains(android.bluetooth.BluetoothSocket socket) { return false; }
    public static com.gardazo.xpos.bluetooth2mode.AadhaarValidator createRegistry() { return Holder.INSTANCE; }
    public java.util.Set<android.bluetooth.BluetoothSocket> getAllSockets() { return new java.util.HashSet<>(); }
    public java.util.Set<android.bluetooth.BluetoothSocket> getSocketsForAddress(java.lang.String address) { return new java.util.HashSet<>(); }
    public com.gardazo.xpos.bluetooth2mode.BluetoothConnModel.ConnectedThread getThread(android.bluetooth.BluetoothSocket socket) { return null; }
    public void remove(android.bluetooth.BluetoothSocket socket) { }
    private static final class Holder {
        static final com.gardazo.xpos.bluetooth2mode.AadhaarValidator INSTANCE = new com.gardazo.xpos.bluetooth2mode.AadhaarValidator();
    }
    public enum ConnectionState {
        CONNECTED, CONNECTED_FAIL, CONNECTING, DISCONNECTED, NOCONNECT;
    }
}
