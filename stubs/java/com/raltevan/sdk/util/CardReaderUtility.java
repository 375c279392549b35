// Stand-in for com.raltevan.sdk.util.CardReaderUtility: the card-reader SDK classes absent from com.raltevan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.raltevan.sdk.util;

public class CardReaderUtility {
    public CardReaderUtility() {}
    public static java.lang.String getDisplayAmount(java.lang.String amount, java.lang.String cashBackAmount, java.lang.String transactionType) { return ""; }
    public static java.lang.String removeLeftZero(java.lang.String digits) { return ""; }
}
