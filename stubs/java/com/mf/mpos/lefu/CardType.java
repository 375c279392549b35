// Stand-in for com.mf.mpos.lefu.CardType: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.lefu;

public enum CardType {
    IC_CARD, MAGNETIC_CARD, MAGNETIC_IC_CARD;
}
