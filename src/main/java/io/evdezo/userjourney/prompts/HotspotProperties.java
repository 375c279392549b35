/*
 * Reads a hotspot's display flags from prompt JSON: whether the body shows, and whether a click
 * event controls showing it.
 */
package io.evdezo.userjourney.prompts;

import io.evdezo.core.json.CoreJSONObject;

public class HotspotProperties {

    public boolean showBody;
    public boolean hasClickEvent;
    public boolean showOnClick;
    /**
     * The constructor does not set this from JSON, so it stays false.
     */
    public boolean visibleOnLoad = false;

    public HotspotProperties(CoreJSONObject propJsonData) {
        showBody = propJsonData.optBoolean("showbody", true);
        CoreJSONObject showOnEVent = propJsonData.optJSONObject("showbody_onevent");
        hasClickEvent = false;
        showOnClick = true;
        // Only an event of "click" counts. For example, {"event":"click"} alone gives
        // hasClickEvent true and showOnClick true, while any other event leaves hasClickEvent
        // false and showOnClick true.
        if (showOnEVent != null && showOnEVent.optString("event").equals("click")) {
            hasClickEvent = true;
            showOnClick = showOnEVent.optBoolean("show", true);
        }
    }

    public boolean getShowBody() {
        return this.showBody;
    }
}
