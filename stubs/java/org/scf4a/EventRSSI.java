// Stand-in for org.scf4a.EventRSSI: the scf4a card-reader connection SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package org.scf4a;

public class EventRSSI {
    public EventRSSI() {}
    public int getRssi() { return 0; }
}
