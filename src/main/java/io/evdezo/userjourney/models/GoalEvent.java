/*
 * Holds a goal event that Journey.parseGoalEvent builds from journey JSON, keeping its criteria
 * and type objects as given.
 */
package io.evdezo.userjourney.models;

import io.evdezo.core.json.CoreJSONObject;

public class GoalEvent {
    public String eventId;
    public String eventName;
    public String vendor;
    public CoreJSONObject typeJSON;

    public CoreJSONObject getCriteria() {
        return criteria;
    }

    public CoreJSONObject criteria;

    public GoalEvent(String eventId, String eventName, String vendor, CoreJSONObject criteria, CoreJSONObject typeJSON) {
        this.eventName = eventName;
        this.vendor = vendor;
        this.eventId = eventId;
        this.criteria = criteria;
        this.typeJSON = typeJSON;
    }

    /**
     * Builds the same name-plus-vendor string as Event.getEventHash, so a tracked event and a goal
     * event with equal name and vendor give equal hashes.
     */
    public String getEventHash() {
        return this.eventName + this.vendor;
    }

    public String getEventId() {
        return this.eventId;
    }

    public String getEventName() {
        return this.eventName;
    }

    public CoreJSONObject getTypeJSON() {
        return this.typeJSON;
    }

    public String getVendor() {
        return this.vendor;
    }
}
