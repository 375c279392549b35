// Stand-in for io.evdezo.core.criteria.node.HSLCriteriaNode: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.core.criteria.node;

public class HSLCriteriaNode {
    public HSLCriteriaNode() {}
    public boolean evaluate(java.lang.String filters, java.lang.Object value, io.evdezo.core.module.EventData eventData) { return false; }
}
