// Stand-in for io.evdezo.core.criteria.HSLCriteriaAttributes: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.core.criteria;

public class HSLCriteriaAttributes {
    public HSLCriteriaAttributes() {}
    public java.util.Collection<? extends java.lang.String> getAllRuleFields() { return new java.util.ArrayList<>(); }
    public io.evdezo.core.criteria.node.HSLCriteriaNode getHslCriteriaNode() { return new io.evdezo.core.criteria.node.HSLCriteriaNode(); }
}
