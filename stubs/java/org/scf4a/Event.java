// Stand-in for org.scf4a.Event, the connection events of the reader link library (org.scf4a, not
// served): connect/disconnect requests and their outcomes, scans, and the links (BLE, SPP, USB)
// made to a reader. Plain event carriers, posted on the EventBus; each keeps what it was made with.
package org.scf4a;

public class Event {
    public Event() {}

    public enum ConnectMachine {
        K100, K100S, K200, K200P, N1C, OTHER;
    }

    public enum ConnectType {
        BLE, SPP, USB;
    }

    public enum ErrorCode {
        ConnectInvokeFail, DeviceDisConnected;
    }

    public static class BLEInit {
        private android.bluetooth.BluetoothDevice device;
        private android.bluetooth.BluetoothGatt gatt;
        private android.bluetooth.BluetoothGattCharacteristic writeChara;
        private int connectedMachine;
        public BLEInit() {}
        public BLEInit(android.bluetooth.BluetoothDevice device, android.bluetooth.BluetoothGatt gatt,
                       android.bluetooth.BluetoothGattCharacteristic writeChara, int connectedMachine) {
            this.device = device;
            this.gatt = gatt;
            this.writeChara = writeChara;
            this.connectedMachine = connectedMachine;
        }
        public android.bluetooth.BluetoothGatt getBluetoothGatt() { return gatt; }
        public int getConnectedMachine() { return connectedMachine; }
        public android.bluetooth.BluetoothDevice getDevice() { return device; }
        public android.bluetooth.BluetoothGattCharacteristic getWriteChara() { return writeChara; }
    }

    public static class BTConnected {
        private String name;
        private String address;
        public BTConnected() {}
        public BTConnected(String name, String address) {
            this.name = name;
            this.address = address;
        }
        public String getName() { return name; }
        public String getAddress() { return address; }
    }

    public static class BackScanResult {
        private android.bluetooth.BluetoothDevice device;
        public BackScanResult() {}
        public BackScanResult(android.bluetooth.BluetoothDevice device) { this.device = device; }
        public android.bluetooth.BluetoothDevice getDevice() { return device; }
    }

    public static class Connect {
        private String mac;
        private ConnectType type;
        private boolean secure;
        private boolean autoConnect;
        public Connect() {}
        public Connect(String mac, ConnectType type, boolean secure, boolean autoConnect) {
            this.mac = mac;
            this.type = type;
            this.secure = secure;
            this.autoConnect = autoConnect;
        }
        public String getMac() { return mac; }
        public ConnectType getType() { return type; }
    }

    public static class DisConnect {
        private ConnectType type;
        public DisConnect() {}
        public DisConnect(ConnectType type) { this.type = type; }
        public ConnectType getType() { return type; }
    }

    public static class Disconnected {
        private ErrorCode error;
        public Disconnected() {}
        public Disconnected(ErrorCode error) { this.error = error; }
        public ErrorCode getError() { return error; }
    }

    public static class SPPInitOutStream {
        private android.bluetooth.BluetoothDevice device;
        private java.io.OutputStream outStream;
        public SPPInitOutStream() {}
        public SPPInitOutStream(android.bluetooth.BluetoothDevice device, java.io.OutputStream outStream) {
            this.device = device;
            this.outStream = outStream;
        }
        public java.io.OutputStream getOutStream() { return outStream; }
        public android.bluetooth.BluetoothDevice getmDevice() { return device; }
    }

    public static class ScanFailed {
        private int errorCode;
        public ScanFailed() {}
        public ScanFailed(int errorCode) { this.errorCode = errorCode; }
        public int getErrorCode() { return errorCode; }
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
