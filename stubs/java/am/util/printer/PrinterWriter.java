// Stand-in for am.util.printer.PrinterWriter: the Bluetooth printer utility library, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package am.util.printer;

public class PrinterWriter {
    public PrinterWriter() {}
    public byte[] getDataAndClose() throws java.io.IOException { return new byte[0]; }
    public java.util.ArrayList<byte[]> getImageByte(android.graphics.Bitmap bitmap) throws java.io.IOException { return new java.util.ArrayList<>(); }
    public void setAlignCenter() throws java.io.IOException { }
}
