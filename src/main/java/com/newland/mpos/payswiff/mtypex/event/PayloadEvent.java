/*
 * Device event that carries one DeviceMessage payload under the given bus name. It passes null as
 * the first superclass argument and exposes the payload only through a getter.
 */
package com.newland.mpos.payswiff.mtypex.event;

import com.newland.mpos.payswiff.mtype.event.AbstractDeviceEvent;
import com.newland.mpos.payswiff.mtypex.message.DeviceMessage;

public class PayloadEvent extends AbstractDeviceEvent {

    private DeviceMessage payload;

    public PayloadEvent(String busName, DeviceMessage payload) {
        super(null, busName);
        this.payload = payload;
    }

    public DeviceMessage getPayload() {
        return payload;
    }
}
