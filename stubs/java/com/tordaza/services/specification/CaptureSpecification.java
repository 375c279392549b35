// Stand-in for com.tordaza.services.specification.CaptureSpecification: the session analytics SDK parts absent from com.tordaza; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.tordaza.services.specification;

public class CaptureSpecification {
    public android.graphics.Rect bounds;
    public int frameIndex;
    public boolean fullScreen;
    public com.tordaza.services.specification.CaptureLayers layers;
    public CaptureSpecification() {}
}
