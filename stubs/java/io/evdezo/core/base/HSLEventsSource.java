// Stand-in for io.evdezo.core.base.HSLEventsSource: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.core.base;

public class HSLEventsSource {
    public android.content.Context context;
    public HSLEventsSource() {}
    public HSLEventsSource(android.content.Context context) {}
    public android.util.Pair<java.util.HashMap<java.lang.String,java.util.HashMap<java.lang.Object,java.lang.Integer>>,android.util.Pair<java.lang.Integer,java.lang.Long>> getEvents(java.lang.String eventName, java.lang.String vendorId, java.lang.String userId, long startTime, long endTime, io.evdezo.core.criteria.node.ConditionNode conditionNode) { return null; }
    public android.util.Pair<java.util.HashMap<java.lang.String,java.util.HashMap<java.lang.Object,java.lang.Integer>>,android.util.Pair<java.lang.Integer,java.lang.Long>> getEvents(java.lang.String eventName, java.lang.String vendorId, java.lang.String userId, long startTime, long endTime, io.evdezo.core.criteria.node.ConditionNode conditionNode, long limit, java.util.Set<java.lang.Integer> orderBy, io.evdezo.core.json.CoreJSONArray groupBy) { return null; }
}
