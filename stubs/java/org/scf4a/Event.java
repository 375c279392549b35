// Stand-in for org.scf4a.Event: the scf4a card-reader connection SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package org.scf4a;

public class Event {
    public Event() {}
    public static class BLEInit {
        public BLEInit() {}
        public BLEInit(android.bluetooth.BluetoothDevice a0, android.bluetooth.BluetoothGatt a1, android.bluetooth.BluetoothGattCharacteristic a2, int a3) {}
        public android.bluetooth.BluetoothGatt getBluetoothGatt() { return null; }
        public int getConnectedMachine() { return 0; }
        public android.bluetooth.BluetoothDevice getDevice() { return null; }
        public android.bluetooth.BluetoothGattCharacteristic getWriteChara() { return null; }
    }
    public static class BTConnected {
        public BTConnected() {}
        public BTConnected(java.lang.String a0, java.lang.String a1) {}
    }
    public static class BackScanResult {
        public BackScanResult() {}
        public BackScanResult(android.bluetooth.BluetoothDevice a0) {}
        public java.lang.String getDevice() { return ""; }
    }
    public static class Connect {
        public Connect() {}
        public Connect(java.lang.String a0, org.scf4a.Event.ConnectType a1, boolean a2, boolean a3) {}
        public java.lang.String getMac() { return ""; }
        public org.scf4a.Event.ConnectType getType() { return null; }
    }
    public enum ConnectMachine {
        K100, K100S, K200, K200P, N1C, OTHER;
    }
    public enum ConnectType {
        BLE, SPP, USB;
    }
    public static class DisConnect {
        public DisConnect() {}
        public DisConnect(org.scf4a.Event.ConnectType a0) {}
        public org.scf4a.Event.ConnectType getType() { return null; }
    }
    public static class Disconnected {
        public Disconnected() {}
        public Disconnected(java.lang.Object a0) {}
        public java.lang.Object getError() { return null; }
    }
    public static class ErrorCode {
        public static java.lang.Object ConnectInvokeFail;
        public static java.lang.Object DeviceDisConnected;
        public ErrorCode() {}
    }
    public static class SPPInitOutStream {
        public SPPInitOutStream() {}
        public java.io.OutputStream getOutStream() { return null; }
        public android.bluetooth.BluetoothDevice getmDevice() { return null; }
    }
    public static class ScanFailed {
        public ScanFailed() {}
        public ScanFailed(int a0) {}
        public int getErrorCode() { return 0; }
    }
    public static class StartScanner {
        public StartScanner() {}
    }
    public static class StopScanner {
        public StopScanner() {}
    }
    public static class USBInit {
        public USBInit() {}
    }
    public static class UsbConnect {
        public UsbConnect() {}
    }
    public static class UsbConnected {
        public UsbConnected() {}
    }
    public static class UsbDisConnect {
        public UsbDisConnect() {}
    }
}
