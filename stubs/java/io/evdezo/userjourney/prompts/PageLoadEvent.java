// Stand-in for io.evdezo.userjourney.prompts.PageLoadEvent: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.userjourney.prompts;

public class PageLoadEvent {
    public PageLoadEvent() {}
    public PageLoadEvent(java.lang.String screenName, java.lang.Object appVersion) {}
    public java.lang.Object getEventDict() { return null; }
}
