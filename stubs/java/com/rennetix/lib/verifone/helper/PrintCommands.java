// Stand-in for com.rennetix.lib.verifone.helper.PrintCommands: the card-reader SDK classes absent from com.rennetix; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.rennetix.lib.verifone.helper;

public class PrintCommands {
    public static final byte[] COMMAND_HEADER = null;
    public PrintCommands() {}
}
