// Stand-in for com.newland.mpos.payswiff.mtype.event.AbstractDeviceEvent: the card-reader SDK classes absent from com.newland; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.newland.mpos.payswiff.mtype.event;

public class AbstractDeviceEvent {
    public AbstractDeviceEvent() {}
    public AbstractDeviceEvent(java.lang.Object source, java.lang.String busName) {}
}
