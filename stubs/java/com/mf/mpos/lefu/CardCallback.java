// Stand-in for com.mf.mpos.lefu.CardCallback: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.lefu;

public class CardCallback {
    public CardCallback() {}
    public void onCard(java.lang.Object a0) { }
    public void onError(int a0, java.lang.Object a1) { }
}
