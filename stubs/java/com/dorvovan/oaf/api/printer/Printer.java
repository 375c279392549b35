// Stand-in for com.dorvovan.oaf.api.printer.Printer: the card-reader terminal SDK classes absent from com.dorvovan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvovan.oaf.api.printer;

public interface Printer {
    default int appendPrnStr(java.lang.String printContent) { return 0; }
    default void feedPaper(int feedLength, int unit) { }
    default int getStatus() { return 0; }
    default int initPrinter() { return 0; }
    default int setConcentration(int level) { return 0; }
    default int setLetterSpacing(int spacing) { return 0; }
    default int startPrint() { return 0; }
}
