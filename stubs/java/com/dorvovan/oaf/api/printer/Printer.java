// Stand-in for com.dorvovan.oaf.api.printer.Printer: the card-reader terminal SDK classes absent from com.dorvovan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvovan.oaf.api.printer;

public interface Printer {
    default int appendPrnStr(java.lang.String a0) { return 0; }
    default void feedPaper(int a0, int a1) { }
    default int getStatus() { return 0; }
    default int initPrinter() { return 0; }
    default int setConcentration(int a0) { return 0; }
    default int setLetterSpacing(int a0) { return 0; }
    default int startPrint() { return 0; }
}
