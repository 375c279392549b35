// Stand-in for com.tordaza.services.specification.CaptureLayers: the session analytics SDK parts absent from com.tordaza; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.tordaza.services.specification;

public class CaptureLayers {
    public com.tordaza.services.screenshot.CaptureTarget base;
    public com.tordaza.services.screenshot.CaptureTarget overlay;
    public CaptureLayers() {}
}
