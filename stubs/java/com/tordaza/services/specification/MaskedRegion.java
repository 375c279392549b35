// Stand-in for com.tordaza.services.specification.MaskedRegion: the session analytics SDK parts absent from com.tordaza; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.tordaza.services.specification;

public class MaskedRegion {
    public android.graphics.RectF rect;
    public MaskedRegion() {}
}
