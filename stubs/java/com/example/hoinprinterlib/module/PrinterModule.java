// Stand-in for com.example.hoinprinterlib.module.PrinterModule: the Hoin printer library module classes absent from the tree; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.example.hoinprinterlib.module;

public class PrinterModule {
    public PrinterModule() {}
    public void connect(java.lang.Object address) { }
    public void destroy() { }
    public void sendData(byte[] data) { }
    public void sendMessage(java.lang.String text, java.lang.String extraText) { }
}
