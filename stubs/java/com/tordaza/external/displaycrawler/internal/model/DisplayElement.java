// Stand-in for com.tordaza.external.displaycrawler.internal.model.DisplayElement: the session analytics SDK parts absent from com.tordaza; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.tordaza.external.displaycrawler.internal.model;

public class DisplayElement {
    public DisplayElement() {}
    public android.graphics.Bitmap generateViewBitmap(android.os.Handler handler) { return null; }
    public android.graphics.Rect getOriginalRect() { return null; }
}
