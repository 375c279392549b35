// Stand-in for reader.CardEntryMode: the micro-ATM reader SDK's default-package pieces; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package reader;

public enum CardEntryMode {
    ALL_CARD, IC_CARD, MAGNETIC_CARD, RF_CARD;
}
