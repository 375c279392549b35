/*
 * Pairs a journey id with its criteria attributes and an optional aggregation config, from which
 * it picks a property to keep.
 */
package io.evdezo.userjourney.models;

import io.evdezo.core.criteria.HSLCriteriaAttributes;
import io.evdezo.core.json.CoreJSONObject;

import java.util.HashSet;
import java.util.Set;

public class JourneyInfo {
    public HSLCriteriaAttributes criteriaAttribute;

    public CoreJSONObject aggConfig;
    public String journeyId;

    public JourneyInfo(String journeyId, HSLCriteriaAttributes criteriaAttribute, CoreJSONObject aggConfig) {
        this.journeyId = journeyId;
        this.criteriaAttribute = criteriaAttribute;
        this.aggConfig = aggConfig;
    }

    /**
     * Only a config whose label is sum yields its property name, so label sum with property amount
     * gives {amount}. Any other label, or a null config, gives an empty set.
     */
    public Set<String> getAggPropertiesToKeep() {
        HashSet<String> hashSet = new HashSet();
        if (this.aggConfig != null) {
            String configValue = this.aggConfig.optString("label");
            if (configValue != null && configValue.equals("sum")) {
                configValue = this.aggConfig.optString("property");
                if (configValue != null)
                    hashSet.add(configValue);
            }
        }
        return hashSet;
    }

    public HSLCriteriaAttributes getCriteriaAttribute() {
        return this.criteriaAttribute;
    }

    public String getJourneyId() {
        return this.journeyId;
    }
}
