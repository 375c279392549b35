// Stand-in for com.tordaza.ExceptionFormatter: the session analytics SDK parts absent from com.tordaza; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.tordaza;

public class ExceptionFormatter {
    public ExceptionFormatter() {}
    public static java.lang.String appendMessage(java.lang.Exception exception, java.lang.StringBuilder prefix) { return ""; }
}
