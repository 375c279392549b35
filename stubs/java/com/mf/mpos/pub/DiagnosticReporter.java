// Stand-in for com.mf.mpos.pub.DiagnosticReporter: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.pub;

public class DiagnosticReporter {
    public DiagnosticReporter() {}
    public static void dumpTestCommands(android.content.Context a0, java.lang.String a1) { }
}
