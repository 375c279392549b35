/*
 * Builds one prompt's goal settings from its JSON: an attribution window converted from minutes to
 * milliseconds, and a map from each goal event's hash to the criteria that event must meet. The
 * constructor walks the "goals" array and sends each non-null entry through
 * addPromptEventCriteriaInfo, which creates the per-hash set on first use.
 */
package io.evdezo.userjourney.models;

import android.content.Context;

import io.evdezo.core.json.CoreJSONArray;
import io.evdezo.core.json.CoreJSONObject;
import io.evdezo.userjourney.UJSPHandler;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class PromptGoalData {
  public final long attributionDurationMillis;
  public final CoreJSONArray goalEventArray;
  public final HashMap<String, Set<PromptGoalEventCriteriaInfo>> goalEventHashToCriteriaMap;

  public PromptGoalData(Context context, CoreJSONObject promptJSON, String journeyGoalHash) {
    // duration is given in minutes; stored in milliseconds
    this.attributionDurationMillis =
        promptJSON.optLong(
                "ad_in_mins",
                UJSPHandler.getAttributionDurationForJourneyHash(context, journeyGoalHash))
            * 60000L;
    this.goalEventHashToCriteriaMap = new HashMap<>();

    // The raw array is kept so callers can read it; if it is missing, the map stays empty.
    goalEventArray = promptJSON.optJSONArray("goals");

    if (goalEventArray != null) {
      for (int i = 0; i < goalEventArray.length(); i++) {
        if (!goalEventArray.isNull(i)) {
          String eventHash;
          CoreJSONObject goalEventItem = goalEventArray.optJSONObject(i);
          // Goals with the same name and "ven" value get the same hash, so their criteria collect
          // in one set.
          eventHash =
              Event.getEventHash(goalEventItem.optString("nm"), goalEventItem.optString("ven"));
          CoreJSONObject typeJSON = goalEventItem.optJSONObject("type");
          CoreJSONObject criteriaJSON = goalEventItem.optJSONObject("criteria");
          PromptGoalEventCriteriaInfo criteriaInfo =
              new PromptGoalEventCriteriaInfo(criteriaJSON, typeJSON);
          addPromptEventCriteriaInfo(eventHash, criteriaInfo);
        }
      }
    }
  }

  public final void addPromptEventCriteriaInfo(
      String eventHash, PromptGoalEventCriteriaInfo promptGoalEventCriteriaInfo) {
    // The sets use PromptGoalEventCriteriaInfo's inherited Object equality, so two instances built
    // from identical JSON are both kept.
    if (!goalEventHashToCriteriaMap.containsKey(eventHash)) {
      goalEventHashToCriteriaMap.put(eventHash, new HashSet<PromptGoalEventCriteriaInfo>());
    }
    goalEventHashToCriteriaMap.get(eventHash).add(promptGoalEventCriteriaInfo);
  }

  public void addAllPromptEventCriteriaInfoForEventHash(
      String eventHash, Set<PromptGoalEventCriteriaInfo> promptGoalEventCriteriaInfoSet) {
    if (!goalEventHashToCriteriaMap.containsKey(eventHash)) {
      goalEventHashToCriteriaMap.put(eventHash, new HashSet<PromptGoalEventCriteriaInfo>());
    }
    goalEventHashToCriteriaMap.get(eventHash).addAll(promptGoalEventCriteriaInfoSet);
  }

  public long getAttributionDurationMillis() {
    return attributionDurationMillis;
  }

  public CoreJSONArray getGoalEventArray() {
    return goalEventArray;
  }

  /**
   * The live map is returned, so changes made through it are seen by this object.
   */
  public HashMap<String, Set<PromptGoalEventCriteriaInfo>> getPromptGoalEventHashToCriteriaMap() {
    return goalEventHashToCriteriaMap;
  }
}
