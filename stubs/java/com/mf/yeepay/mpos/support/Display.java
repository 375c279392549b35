// Stand-in for com.mf.yeepay.mpos.support.Display: the mPOS card-reader SDK classes absent from com.mf.yeepay; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.yeepay.mpos.support;

public interface Display {
    default void clear() { }
    default void show(java.lang.String text, int value) { }
}
