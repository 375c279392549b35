// Stand-in for com.example.hoinprinterlib.module.PrinterCallback: the Hoin printer library module classes absent from the tree; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.example.hoinprinterlib.module;

public interface PrinterCallback {
    default void onError(int error) { }
    default void onEvent(com.example.hoinprinterlib.module.PrinterEvent event) { }
    default void onState(int state) { }
}
