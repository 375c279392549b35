// Stand-in for am.util.printer.PrinterWriter80mm: the Bluetooth printer utility library, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package am.util.printer;

public class PrinterWriter80mm extends am.util.printer.PrinterWriter {
    public PrinterWriter80mm() {}
    public PrinterWriter80mm(int parting, int width) {}
}
