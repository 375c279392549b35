// Stand-in for com.example.hoinprinterlib.module.PrinterCallback: the Hoin printer library module classes absent from the tree; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.example.hoinprinterlib.module;

public interface PrinterCallback {
    default void onError(int a0) { }
    default void onEvent(com.example.hoinprinterlib.module.PrinterEvent a0) { }
    default void onState(int a0) { }
}
