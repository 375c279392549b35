// Stand-in for com.dorvovan.oaf.api.emv.OnEmvProcessCompleteListener: the card-reader terminal SDK classes absent from com.dorvovan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvovan.oaf.api.emv;

public class OnEmvProcessCompleteListener {
    public OnEmvProcessCompleteListener() {}
    public void displayDynamicMessage(java.lang.String a0, int a1) { }
    public java.lang.Object formTransactionResponse(com.raltevan.sdk.vo.response.ICCTransactionResponse a0) { return null; }
    public java.lang.String getString(java.lang.Object a0) { return ""; }
    public void onEmvProcessCompleteResult(com.dorvovan.oaf.api.emv.EmvProcessCompleteResultEntity a0) { }
    public void sendTerminalUpdatedICCData() { }
}
