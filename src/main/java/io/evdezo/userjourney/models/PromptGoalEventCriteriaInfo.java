/*
 * Pairs one goal event's criteria, parsed into HSLCriteriaAttributes at construction, with its raw
 * type JSON. From both it derives the set of event property names that a goal check needs.
 */
package io.evdezo.userjourney.models;

import io.evdezo.core.criteria.HSLCriteriaAttributes;
import io.evdezo.core.criteria.HSLCriteriaBuilder;
import io.evdezo.core.json.CoreJSONObject;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class PromptGoalEventCriteriaInfo implements Serializable {

  public CoreJSONObject typeJSON;
  public HSLCriteriaAttributes criteriaAttributes;

  public PromptGoalEventCriteriaInfo(CoreJSONObject criteriaJSON, CoreJSONObject typeJSON) {
    criteriaAttributes =
        HSLCriteriaBuilder.build(
            "", criteriaJSON, null, new HSLCriteriaAttributes(), true, null);
    this.typeJSON = typeJSON;
  }

  public HSLCriteriaAttributes getCriteriaAttributes() {
    return criteriaAttributes;
  }

  /**
   * Unions every rule field with the summed property for "sum" goals only. For example, label
   * "sum" with property "amount" adds "amount", while any other label adds nothing from the type.
   */
  public Set<String> getPropertiesToKeep() {
    Set<String> propertiesToKeep = new HashSet<>();

    if (criteriaAttributes != null) {
      propertiesToKeep.addAll(criteriaAttributes.getAllRuleFields());
    }

    Set<String> goalTypeField = new HashSet<>();
    if (typeJSON != null) {
      String type = typeJSON.optString("label");
      if (type != null && type.equals("sum")) {
        type = typeJSON.optString("property");
        if (type != null) {
          goalTypeField.add(type);
        }
      }
    }

    propertiesToKeep.addAll(goalTypeField);

    return propertiesToKeep;
  }
}
