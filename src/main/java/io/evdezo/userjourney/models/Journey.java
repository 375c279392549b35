/*
 * Holds a journey's id, hash, name and root node, along with the goal events parsed from its
 * events array at construction. getEventIds reduces those goal events to their ids.
 */
package io.evdezo.userjourney.models;

import io.evdezo.core.json.CoreJSONArray;
import io.evdezo.core.json.CoreJSONObject;
import io.evdezo.userjourney.nodes.RootNode;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class Journey {

    public String journeyId;

    public String journeyHash;

    public String journeyName;

    public RootNode rootNode;

    public Set<GoalEvent> eventsSet;

    public Journey(String journeyId, String journeyHash, RootNode rootNode, CoreJSONArray eventsJSONArray, String journeyName) {
        this.journeyId = journeyId;
        this.journeyHash = journeyHash;
        this.journeyName = journeyName;
        this.rootNode = rootNode;
        HashSet<GoalEvent> hashSet = new HashSet();
        // The events array must not be null. Each element goes through parseGoalEvent, and
        // eventsSet is assigned only after the loop ends.
        int i = eventsJSONArray.length();
        int j = 0;
        while (true) {
            if (j >= i) {
                this.eventsSet = hashSet;
                return;
            }
            CoreJSONObject coreJSONObject = eventsJSONArray.optJSONObject(j);
            // GoalEvent does not override equals or hashCode, so the set keeps one entry per array
            // element, even for identical elements.
            hashSet.add(parseGoalEvent(coreJSONObject));
            j++;
        }
    }

    /**
     * Declared final because the constructor calls it. It reads the name from nm, the vendor from
     * ven and the id from id, and reads criteria and type as nested objects.
     */
    public final GoalEvent parseGoalEvent(CoreJSONObject jsonObject) {
        String eventName = jsonObject.optString("nm");
        String vendor = jsonObject.optString("ven");
        String eventId = jsonObject.optString("id");
        CoreJSONObject criteria = jsonObject.optJSONObject("criteria");
        CoreJSONObject typeJSON = jsonObject.optJSONObject("type");

        return new GoalEvent(eventId, eventName, vendor,criteria, typeJSON);
    }

    public Set<String> getEventIds() {
        HashSet<String> hashSet = new HashSet();
        // Goal events that share an id collapse into one entry, and a null eventsSet yields an
        // empty set.
        if (this.eventsSet != null) {
            Iterator<GoalEvent> iterator = this.eventsSet.iterator();
            while (true) {
                if (!iterator.hasNext())
                    return hashSet;
                hashSet.add(iterator.next().getEventId());
            }
        }
        return hashSet;
    }

    public Set<GoalEvent> getEventsSet() {
        return this.eventsSet;
    }

    public String getJourneyHash() {
        return this.journeyHash;
    }

    public String getJourneyId() {
        return this.journeyId;
    }

    public String getJourneyName() {
        return this.journeyName;
    }

    public RootNode getRootNode() {
        return this.rootNode;
    }
}
