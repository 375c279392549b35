// Stand-in for com.dorvovan.oaf.api.iccard.OnSendApduListener: the card-reader terminal SDK classes absent from com.dorvovan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvovan.oaf.api.iccard;

public class OnSendApduListener {
    public OnSendApduListener() {}
    public void onSendApduFail(java.lang.Object failReason) { }
    public void onSendApduSuccess(com.dorvovan.oaf.api.iccard.ApduResultEntity resultEntity) { }
}
