/*
 * Supplies a fallback data type that implements both the comparison and aggregation contracts
 * without evaluating anything: each comparison answers false and each aggregation answers null,
 * whatever the key, value or format. It holds no fields, so instances are interchangeable and
 * serialize with no state.
 */
package io.evdezo.core.criteria;

import io.evdezo.core.criteria.datatype.AggDataType;
import io.evdezo.core.criteria.datatype.CriteriaDataType;

import java.io.Serializable;
import java.util.HashMap;

public class DefaultCriteriaDataTypeImpl implements CriteriaDataType, AggDataType, Serializable {

    @Override
    public boolean equal(Object key, String value) {
        // Returns false without reading key or value, so even identical inputs do not compare
        // equal here.
        return false;
    }

    @Override
    public boolean notEqual(Object key, String value) {
        // Also false, so equal and notEqual are both false for the same input rather than
        // opposites.
        return false;
    }

    @Override
    public Object average(HashMap<Object, Integer> value) {
        // Aggregations ignore the map, even an empty or null one, and return null instead of a
        // number.
        return null;
    }

    @Override
    public boolean lessThanOrEqual(Object key, String value) {
        return false;
    }

    @Override
    public boolean greaterThanOrEqual(Object key, String value) {
        return false;
    }

    @Override
    public boolean notIn(Object key, String value) {
        return false;
    }

    @Override
    public boolean in(Object key, String value) {
        // in and notIn likewise both return false, so neither membership test holds.
        return false;
    }

    @Override
    public Object min(HashMap<Object, Integer> value) {
        return null;
    }

    @Override
    public boolean regex(Object key, String value) {
        return false;
    }

    @Override
    public boolean isNotContainedIn(Object key, String value) {
        return false;
    }

    @Override
    public boolean isContainedIn(Object key, String value) {
        return false;
    }

    @Override
    public boolean lessThan(Object key, String value) {
        return false;
    }

    @Override
    public Object max(HashMap<Object, Integer> value) {
        return null;
    }

    @Override
    public boolean dateEqual(Object key, String value, String format) {
        return false;
    }

    @Override
    public boolean datePriorTo(Object key, String value, String format) {
        return false;
    }

    @Override
    public boolean datePost(Object key, String value, String format) {
        return false;
    }

    @Override
    public Object count(HashMap<Object, Integer> value) {
        return null;
    }

    @Override
    public boolean greaterThan(Object key, String value) {
        return false;
    }

    @Override
    public Object sum(HashMap<Object, Integer> value) {
        return null;
    }

    @Override
    public boolean versionLessThan(Object key, String value) {
        // Version comparisons return false for every pair, including versionEqual on identical
        // strings.
        return false;
    }

    @Override
    public boolean versionEqual(Object key, String value) {
        return false;
    }

    @Override
    public boolean versionGreaterThan(Object key, String value) {
        return false;
    }

    @Override
    public boolean versionLessThanOrEqual(Object key, String value) {
        return false;
    }

    @Override
    public boolean versionGreaterThanOrEqual(Object key, String value) {
        return false;
    }

    @Override
    public boolean versionNotEqual(Object key, String value) {
        return false;
    }
}
