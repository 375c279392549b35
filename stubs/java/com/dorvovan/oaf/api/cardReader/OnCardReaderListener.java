// Stand-in for com.dorvovan.oaf.api.cardReader.OnCardReaderListener: the card-reader terminal SDK classes absent from com.dorvovan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvovan.oaf.api.cardReader;

public class OnCardReaderListener {
    public OnCardReaderListener() {}
    public void disconnectDevice() { }
    public java.lang.String getString(java.lang.Object stringId) { return ""; }
    public void onRequestTransactionType() { }
    public void onSearchFail(int errorCode) { }
    public void onSearchResult(com.dorvovan.oaf.api.cardReader.CardInfoEntity cardInfoEntity) { }
    public void onSwipeMagneticCardData(com.dorvovan.oaf.api.cardReader.CardInfoEntity cardInfoEntity) { }
    public void resetAndDisConnect() { }
}
