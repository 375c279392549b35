// Stand-in for io.evdezo.core.base.HSLEventsSource: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.core.base;

public class HSLEventsSource {
    public android.content.Context context;
    public HSLEventsSource() {}
    public HSLEventsSource(android.content.Context a0) {}
    public android.util.Pair<java.util.HashMap<java.lang.String,java.util.HashMap<java.lang.Object,java.lang.Integer>>,android.util.Pair<java.lang.Integer,java.lang.Long>> getEvents(java.lang.String a0, java.lang.String a1, java.lang.String a2, long a3, long a4, io.evdezo.core.criteria.node.ConditionNode a5) { return null; }
    public android.util.Pair<java.util.HashMap<java.lang.String,java.util.HashMap<java.lang.Object,java.lang.Integer>>,android.util.Pair<java.lang.Integer,java.lang.Long>> getEvents(java.lang.String a0, java.lang.String a1, java.lang.String a2, long a3, long a4, io.evdezo.core.criteria.node.ConditionNode a5, long a6, java.util.Set<java.lang.Integer> a7, io.evdezo.core.json.CoreJSONArray a8) { return null; }
}
