// Stand-in for com.raltevan.sdk.interfaces.Printresponse: the card-reader SDK classes absent from com.raltevan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.raltevan.sdk.interfaces;

public interface Printresponse {
    default void onError(java.lang.String message) { }
    default void onFailed(java.lang.String message) { }
    default void onSuccess(java.lang.String message) { }
}
