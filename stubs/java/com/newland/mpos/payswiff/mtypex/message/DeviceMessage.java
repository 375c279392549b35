// Stand-in for com.newland.mpos.payswiff.mtypex.message.DeviceMessage: the card-reader SDK classes absent from com.newland; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.newland.mpos.payswiff.mtypex.message;

public class DeviceMessage {
    public DeviceMessage() {}
}
