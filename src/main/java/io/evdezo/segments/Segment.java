/*
 * Parses one segment definition from JSON and decides whether an event matches it. The constructor
 * reads the remote flag first, then builds criteria through HSLCriteriaBuilder in either the
 * stop-condition or the regular form, handing over the shared subSegmentIds set. evaluate either
 * reads a stored boolean for remote segments or runs the parsed criteria node against filters
 * cached on the SegmentDataProvider singleton.
 */
package io.evdezo.segments;

import android.content.Context;
import android.content.SharedPreferences;

import io.evdezo.core.criteria.HSLCriteriaAttributes;
import io.evdezo.core.criteria.HSLCriteriaBuilder;
import io.evdezo.core.criteria.node.HSLCriteriaNode;
import io.evdezo.core.filters.HSLFiltersInternal;
import io.evdezo.core.json.CoreJSONObject;
import io.evdezo.core.logger.HSLLogger;
import io.evdezo.core.module.EventData;

import java.util.HashSet;
import java.util.Set;

public class Segment {

    public final Context context;
    public final String segmentId;
    public boolean remoteSegment;
    public HSLCriteriaAttributes criteriaAttributes;
    /**
     * Passed to the builder while criteria are parsed; getSubSegmentIds returns this same set, not
     * a copy.
     */
    public Set<String> subSegmentIds = new HashSet<>();

    public Segment(final Context context, final String segmentId, final CoreJSONObject segmentObject, final boolean workflowsStopCondition) {
        this.context = context;
        this.segmentId = segmentId;
        // Must run before parseCriteria, which returns early when this flag is true.
        this.remoteSegment = parseRemoteFlag(segmentObject);
        if (workflowsStopCondition) {
            //different criteria parsing for workflow stop conditions
            parseStopConditionCriteria(segmentObject);
        } else {
            parseCriteria(segmentObject);
        }
    }

    public final boolean parseRemoteFlag(final CoreJSONObject segmentObject) {
        final String evalVal = segmentObject.optString("eval");
        // For example, "eval":"smt" gives true, while any other or absent value gives false.
        return (evalVal != null && evalVal.equals("smt"));
    }

    public final void parseCriteria(final CoreJSONObject segmentObject) {
        // no need for criteria parsing for remote segments
        if (this.remoteSegment) {
            return;
        }
        final CoreJSONObject criteriaObject = segmentObject.optJSONObject("criteria");
        if (criteriaObject != null) {
            // The stop-condition form further down passes the whole segment object; this form
            // passes only its "criteria" child.
            final HSLCriteriaAttributes hslCriteriaAttributes = HSLCriteriaBuilder.build(segmentId, criteriaObject, null, new HSLCriteriaAttributes(), true, subSegmentIds);
            if (hslCriteriaAttributes != null) {
                // A null build result leaves criteriaAttributes unset, which evaluate treats as a
                // match.
                this.criteriaAttributes = hslCriteriaAttributes;
            }
        }
    }

    public final void parseStopConditionCriteria(final CoreJSONObject segmentObject ) {
        // Unlike parseCriteria, this path does not check remoteSegment, so criteria are built for
        // remote segments too.
        if (segmentObject != null) {
            final HSLCriteriaAttributes hslCriteriaAttributes = HSLCriteriaBuilder.buildStopConditionCriteria(segmentId, segmentObject, subSegmentIds);
            if (hslCriteriaAttributes != null) {
                this.criteriaAttributes = hslCriteriaAttributes;
            }
        }
    }

    public String getSegmentId() {
        return segmentId;
    }

    public Set<String> getSubSegmentIds() {
        return subSegmentIds;
    }

    public boolean isRemoteSegment() {
        return remoteSegment;
    }

    public boolean evaluate(EventData eventData) {
        if (this.remoteSegment) {
            SharedPreferences preferences = context.getSharedPreferences("attribute_value_map", Context.MODE_PRIVATE);
            // Keyed by segmentId; a missing entry evaluates to false.
            boolean evaluatedValue = preferences.getBoolean(segmentId, false);
            return evaluatedValue;
        }
        boolean segmentEvaluationValue = false;
        if (criteriaAttributes != null && criteriaAttributes.getHslCriteriaNode() != null) {
            final HSLCriteriaNode hslCriteriaNode = criteriaAttributes.getHslCriteriaNode();
            final SegmentDataProvider provider = SegmentDataProvider.getInstance(context);
            // Filters are fetched once and cached on the shared provider, so later evaluations of
            // every segment reuse them.
            if (provider.filterInternal == null) {
                provider.filterInternal = HSLFiltersInternal.getInstance().getAllFilters();
            }

            EventData segmentEvent = eventData;
            segmentEvaluationValue = hslCriteriaNode.evaluate(provider.filterInternal, null, segmentEvent);
        } else {
            // A segment without a criteria node matches every event.
            segmentEvaluationValue = true;
        }
        HSLLogger.d("The evaluated value for the segment " + segmentId + " is " + segmentEvaluationValue);
        return segmentEvaluationValue;
    }
}
