/*
 * Serves stored in-app events to the criteria engine by implementing HSLEventsSource. Both
 * overloads forward to EventKVHelper, using the event name concatenated with the vendor id as the
 * lookup key, the same form under which IPADataProvider caches events.
 */
package io.evdezo.segments;

import android.content.Context;
import android.util.Pair;

import io.evdezo.core.base.HSLEventsSource;
import io.evdezo.core.criteria.node.ConditionNode;
import io.evdezo.core.json.CoreJSONArray;
import io.evdezo.segments.dbhelper.EventKVHelper;

import java.util.HashMap;
import java.util.Set;

public class IPASource extends HSLEventsSource {

    public IPASource(Context context) {
        super(context);
    }

    @Override
    public Pair<HashMap<String, HashMap<Object, Integer>>, Pair<Integer, Long>> getEvents(String eventName, String vendorId, String userId, long startTime, long endTime, ConditionNode conditionNode) {
        // The helper is built from the IPADataProvider singleton's Context rather than this
        // source's own context field.
        return EventKVHelper.getInstance(IPADataProvider.getInstance(context).context)
                .listEvents(eventName + vendorId, userId, startTime, endTime, conditionNode);
    }

    @Override
    public Pair<HashMap<String, HashMap<Object, Integer>>, Pair<Integer, Long>> getEvents(String eventName, String vendorId, String userId, long startTime, long endTime, ConditionNode conditionNode, long limit, Set<Integer> orderBy, CoreJSONArray groupBy) {
        return EventKVHelper.getInstance(IPADataProvider.getInstance(context).context).listEvents(eventName + vendorId, userId, startTime, endTime, conditionNode, limit, orderBy, groupBy);
    }


}
