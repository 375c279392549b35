// Stand-in for com.dorvovan.oaf.api.emv.OnEmvProcessCompleteListener: the card-reader terminal SDK classes absent from com.dorvovan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvovan.oaf.api.emv;

public class OnEmvProcessCompleteListener {
    public OnEmvProcessCompleteListener() {}
    public void displayDynamicMessage(java.lang.String message, int delay) { }
    public java.lang.Object formTransactionResponse(com.raltevan.sdk.vo.response.ICCTransactionResponse iccTransactionResponse) { return null; }
    public java.lang.String getString(java.lang.Object stringId) { return ""; }
    public void onEmvProcessCompleteResult(com.dorvovan.oaf.api.emv.EmvProcessCompleteResultEntity resultEntity) { }
    public void sendTerminalUpdatedICCData() { }
}
