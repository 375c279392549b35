// Stand-in for io.evdezo.core.criteria.HSLCriteriaBuilder: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.core.criteria;

public class HSLCriteriaBuilder {
    public HSLCriteriaBuilder() {}
    public static io.evdezo.core.criteria.HSLCriteriaAttributes build(java.lang.String segmentId, io.evdezo.core.json.CoreJSONObject criteriaJson, java.lang.Object filteredMap, io.evdezo.core.criteria.HSLCriteriaAttributes criteriaAttributes, boolean isUjm, java.util.Set<java.lang.String> subSegmentIds) { return new io.evdezo.core.criteria.HSLCriteriaAttributes(); }
    public static io.evdezo.core.criteria.HSLCriteriaAttributes buildStopConditionCriteria(java.lang.String segmentId, io.evdezo.core.json.CoreJSONObject segmentJson, java.util.Set<java.lang.String> subSegmentIds) { return new io.evdezo.core.criteria.HSLCriteriaAttributes(); }
}
