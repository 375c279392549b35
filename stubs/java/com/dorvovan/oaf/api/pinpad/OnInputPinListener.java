// Stand-in for com.dorvovan.oaf.api.pinpad.OnInputPinListener: the card-reader terminal SDK classes absent from com.dorvovan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvovan.oaf.api.pinpad;

public class OnInputPinListener {
    public OnInputPinListener() {}
    public java.lang.Object formTransactionResponse(com.raltevan.sdk.vo.response.ICCTransactionResponse iccTransactionResponse) { return null; }
    public void initEMITransactionRequest(int transactionType) { }
    public void onInputBypass() { }
    public void onInputPinFail(int errorCode) { }
    public void onInputPinSuccess(com.dorvovan.oaf.api.pinpad.InputPinEntity inputPinEntity) { }
    public void resetAndDisConnect() { }
    public void sendOnlineRequest(com.raltevan.sdk.vo.request.Transaction transaction) { }
}
