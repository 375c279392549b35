// Stand-in for com.example.hoinprinterlib.module.WifiUnit.WifiUnit, the network printer link of the printer
// library, absent from the tree (the USB link, UsbUnit, is there). The printer is a device this
// build does not rebuild: the link takes the bytes it is sent and keeps them, as a printer would
// take them, for whoever looks (getSentData()).
package com.example.hoinprinterlib.module.WifiUnit;


import com.example.hoinprinterlib.module.PrinterCallback;
import com.example.hoinprinterlib.module.PrinterModule;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

public class WifiUnit extends PrinterModule {
    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();
    private final PrinterCallback callback;
    private Object address;

    public WifiUnit(PrinterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void connect(Object address) {
        this.address = address;
    }

    @Override
    public void destroy() {
        address = null;
    }

    @Override
    public void sendData(byte[] data) {
        if (data != null) {
            sent.write(data, 0, data.length);
        }
    }

    @Override
    public void sendMessage(String message, String charset) {
        if (message != null) {
            sendData(message.getBytes(charset == null || charset.isEmpty() ? Charset.defaultCharset() : Charset.forName(charset)));
        }
    }

    /** Every byte sent to the printer so far. */
    public byte[] getSentData() {
        return sent.toByteArray();
    }
}
