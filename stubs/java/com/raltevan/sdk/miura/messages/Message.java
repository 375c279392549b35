// Stand-in for com.raltevan.sdk.miura.messages.Message: the card-reader SDK classes absent from com.raltevan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.raltevan.sdk.miura.messages;

public interface Message {
    default java.lang.String getMessage() { return ""; }
    default java.lang.String getMessageType() { return ""; }
}
