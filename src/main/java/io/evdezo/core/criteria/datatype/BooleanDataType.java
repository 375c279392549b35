/*
 * Evaluates boolean criteria. Each comparison first calls getValue, which parses the condition
 * string and returns null unless the input is a non-empty ArrayList. It then tests that Boolean
 * against the list's first element or against its contents. When the result is null, or when an
 * exception is caught and logged, the operator answers false. count totals the map's Integer
 * values, and every other operator is inherited from DefaultCriteriaDataTypeImpl.
 */
package io.evdezo.core.criteria.datatype;

import io.evdezo.core.criteria.DefaultCriteriaDataTypeImpl;
import io.evdezo.core.logger.HSLLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class BooleanDataType extends DefaultCriteriaDataTypeImpl implements Serializable {

    /**
     * Walks a list copied from the keys and adds each key's Integer, counting a null Integer as 0;
     * the result is a boxed int. Example: {true=3, false=2, "x"=1} gives 6.
     */
    @Override
    public Object count(HashMap<Object, Integer> aggList) {
        Set<Object> eventValuesSet = aggList.keySet();
        ArrayList<Object> eventValues = new ArrayList<>(eventValuesSet);
        int uniqueDataSetSize = eventValues.size();
        int booleanCount = 0;

        for (int i = 0; i < uniqueDataSetSize; i++) {
            Object event = eventValues.get(i);
            Integer eventCount = aggList.get(event);

            try {
                // String.valueOf maps a null key to "null", and Boolean.valueOf accepts any
                // string, so this parse never leaves a key out of the total.
                Boolean.valueOf(String.valueOf(event));
                booleanCount += (eventCount == null) ? 0 : eventCount;
            } catch (Throwable e) {
                HSLLogger.printStackTrace(e);
            }
        }
        return booleanCount;
    }

    /**
     * Parses the selected condition value as a Boolean.
     *
     * @param currentInputValue      list of input values, must be a non-empty ArrayList
     * @param selectedConditionValue value to parse
     * @return the parsed value, or null if the value is null or the input list is missing or empty
     */
    public final Boolean getValue(Object currentInputValue, String selectedConditionValue) {
        Boolean mCurrentInputValue = null;
        if (selectedConditionValue != null) {
            mCurrentInputValue = Boolean.valueOf(selectedConditionValue);
            // The parse happens first, but its result is kept only when the input list has at
            // least one element, so a caller that gets a non-null value can read index 0 without a
            // bounds check.
            mCurrentInputValue = (currentInputValue instanceof ArrayList && !((ArrayList) currentInputValue).isEmpty()) ? mCurrentInputValue : null;
        }
        return mCurrentInputValue;
    }

    /**
     * Boolean.equals is true only for a Boolean of the same value, so a list whose first element
     * is the String "true" does not equal the condition "true".
     */
    @Override
    public boolean equal(Object currentInputValue, String selectedConditionValue) {
        boolean response = false;
        try {
            Boolean mCurrentInputValue = getValue(currentInputValue, selectedConditionValue);
            if (mCurrentInputValue != null) {
                response = mCurrentInputValue.equals(((ArrayList) currentInputValue).get(0));
            }
        } catch (Exception exception) {
            HSLLogger.printStackTrace(exception);
        }
        return response;
    }

    /**
     * contains compares with equals, so only Boolean elements can match, and any element may
     * match, not just the first.
     */
    @Override
    public boolean in(Object currentInputValue, String selectedConditionValue) {
        boolean response = false;
        try {
            Boolean mCurrentInputValue = getValue(currentInputValue, selectedConditionValue);
            if (mCurrentInputValue != null) {
                response = ((ArrayList) currentInputValue).contains(mCurrentInputValue);
            }
        } catch (Exception exception) {
            HSLLogger.printStackTrace(exception);
        }
        return response;
    }

    /**
     * This is not the inverse of equal: with a null condition or an empty or non-list input, both
     * return false.
     */
    @Override
    public boolean notEqual(Object currentInputValue, String selectedConditionValue) {
        boolean response = false;
        try {
            Boolean mCurrentInputValue = getValue(currentInputValue, selectedConditionValue);
            if (mCurrentInputValue != null) {
                response = !mCurrentInputValue.equals(((ArrayList) currentInputValue).get(0));
            }
        } catch (Exception exception) {
            HSLLogger.printStackTrace(exception);
        }
        return response;
    }

    /**
     * Likewise, this returns false, not true, when getValue yields null.
     */
    @Override
    public boolean notIn(Object currentInputValue, String selectedConditionValue) {
        boolean response = false;
        try {
            Boolean mCurrentInputValue = getValue(currentInputValue, selectedConditionValue);
            if (mCurrentInputValue != null) {
                response = !((ArrayList) currentInputValue).contains(mCurrentInputValue);
            }
        } catch (Exception exception) {
            HSLLogger.printStackTrace(exception);
        }
        return response;
    }
}
