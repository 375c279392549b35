// Stand-in for android_serialport_newapi.SerialPort: the serial-port library, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package android_serialport_newapi;

public class SerialPort {
    public SerialPort() {}
    public SerialPort(boolean asRoot, java.lang.String suPath, java.io.File device, int baudrate, int flags) {}
    public java.io.InputStream a() throws java.io.IOException { return null; }
    public java.io.OutputStream b() throws java.io.IOException { return null; }
    public void close() { }
}
