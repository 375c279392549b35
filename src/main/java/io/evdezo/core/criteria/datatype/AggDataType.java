/*
 * Declares count, max, min, average and sum over a map of values to Integer counts, and each
 * returns an untyped Object.
 */
package io.evdezo.core.criteria.datatype;

import java.util.HashMap;

public interface AggDataType {
    Object count(HashMap<Object, Integer> aggList);

    Object max(HashMap<Object, Integer> aggList);

    Object min(HashMap<Object, Integer> aggList);

    Object average(HashMap<Object, Integer> aggList);

    Object sum(HashMap<Object, Integer> aggList);
}
