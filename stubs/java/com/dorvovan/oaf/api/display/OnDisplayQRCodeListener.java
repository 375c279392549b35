// Stand-in for com.dorvovan.oaf.api.display.OnDisplayQRCodeListener: the card-reader terminal SDK classes absent from com.dorvovan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvovan.oaf.api.display;

public class OnDisplayQRCodeListener {
    public OnDisplayQRCodeListener() {}
    public void onDisplayQRCodeResult(int result) { }
}
