// Stand-in for io.evdezo.core.criteria.node.ConditionNode: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.core.criteria.node;

public class ConditionNode {
    public ConditionNode() {}
    public boolean evaluate(io.evdezo.core.json.CoreJSONObject json) { return false; }
}
