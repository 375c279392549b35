// Stand-in for com.dorvovan.oaf.api.iccard.OnPowerOnListener: the card-reader terminal SDK classes absent from com.dorvovan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvovan.oaf.api.iccard;

public class OnPowerOnListener {
    public OnPowerOnListener() {}
    public void onPowerOnFail(java.lang.Object failReason) { }
    public void onPowerOnSuccess(com.dorvovan.oaf.api.iccard.PowerOnResultEntity resultEntity) { }
}
