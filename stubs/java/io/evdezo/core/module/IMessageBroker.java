// Stand-in for io.evdezo.core.module.IMessageBroker: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.core.module;

public class IMessageBroker {
    public IMessageBroker() {}
    public void publishBlockingEvent(java.lang.String eventName, java.lang.Object data) { }
    public void publishEvent(java.lang.String eventName, java.lang.Object data) { }
}
