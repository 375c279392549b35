// Stand-in for io.evdezo.segments.dbhelper.EventKVHelper: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.segments.dbhelper;

public class EventKVHelper {
    public EventKVHelper() {}
    public void deleteAll() { }
    public void deleteEvents(java.util.Set<java.lang.String> eventNames) { }
    public io.evdezo.segments.dbhelper.EventKVHelper.KVPair getDataType(java.lang.String key, java.lang.Object value) { return new io.evdezo.segments.dbhelper.EventKVHelper.KVPair(); }
    public static io.evdezo.segments.dbhelper.EventKVHelper getInstance(android.content.Context context) { return Holder.INSTANCE; }
    public android.util.Pair<java.util.HashMap<java.lang.String, java.util.HashMap<java.lang.Object, java.lang.Integer>>, android.util.Pair<java.lang.Integer, java.lang.Long>> listEvents(java.lang.String eventKey, java.lang.String userId, long startTime, long endTime, io.evdezo.core.criteria.node.ConditionNode conditionNode) { return new android.util.Pair<>(new java.util.HashMap<>(), new android.util.Pair<>(0, 0L)); }
    public android.util.Pair<java.util.HashMap<java.lang.String, java.util.HashMap<java.lang.Object, java.lang.Integer>>, android.util.Pair<java.lang.Integer, java.lang.Long>> listEvents(java.lang.String eventKey, java.lang.String userId, long startTime, long endTime, io.evdezo.core.criteria.node.ConditionNode conditionNode, long limit, java.util.Set<java.lang.Integer> orderBy, io.evdezo.core.json.CoreJSONArray groupBy) { return new android.util.Pair<>(new java.util.HashMap<>(), new android.util.Pair<>(0, 0L)); }
    private static final class Holder {
        static final io.evdezo.segments.dbhelper.EventKVHelper INSTANCE = new io.evdezo.segments.dbhelper.EventKVHelper();
    }
    public static class KVPair {
        public KVPair() {}
        public java.lang.Object getDt() { return null; }
        public java.lang.String getKey() { return ""; }
        public java.lang.Object getValue() { return null; }
    }
}
