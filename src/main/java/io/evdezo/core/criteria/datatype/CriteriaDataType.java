/*
 * Declares the criteria operators a data type can answer. Each takes an input value as an Object
 * and a condition as a String, and returns whether the condition holds.
 */
package io.evdezo.core.criteria.datatype;

public interface CriteriaDataType {
    boolean equal(Object eventValue, String selectedValue);

    boolean notEqual(Object notEqualEventValue, String selectedValue);

    boolean in(Object eventValue, String selectedValue);

    boolean notIn(Object eventValue, String selectedValue);

    boolean greaterThan(Object eventValue, String selectedValue);

    boolean greaterThanOrEqual(Object greaterThanOrEqualEventValue, String selectedValue);

    boolean lessThan(Object eventValue, String selectedValue);

    boolean lessThanOrEqual(Object lessThanOrEqualEventValue, String selectedValue);

    /**
     * The three date operators take an extra count string, which sits between the Object and the
     * String value.
     */
    boolean datePriorTo(Object selectedValue, String count, String datePriorToEventValue);

    boolean datePost(Object selectedValue, String count, String datePostEventValue);

    boolean dateEqual(Object selectedValue, String count, String dateAgoEventValue);

    /**
     * Version comparisons are separate from the plain equality and ordering operators, so each
     * implementation defines how versions order.
     */
    boolean versionEqual(Object eventValue, String selectedValue);

    boolean versionNotEqual(Object notEqualEventValue, String selectedValue);

    boolean versionGreaterThan(Object eventValue, String selectedValue);

    boolean versionGreaterThanOrEqual(Object greaterThanOrEqualEventValue, String selectedValue);

    boolean versionLessThan(Object eventValue, String selectedValue);

    boolean versionLessThanOrEqual(Object lessThanOrEqualEventValue, String selectedValue);

    boolean regex(Object eventValue, String selectedValue);

    boolean isContainedIn(Object currentInputValue, String selectedValue);

    boolean isNotContainedIn(Object currentInputValue, String selectedValue);
}
