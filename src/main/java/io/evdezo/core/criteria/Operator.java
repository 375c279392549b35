/*
 * Maps a text token to the logical connective and, or or not, returning null for anything else.
 */
package io.evdezo.core.criteria;

import io.evdezo.core.logger.HSLLogger;

public enum Operator {

    and,
    or,
    not;

    public static Operator getOperator(String value1) {
        if (value1 != null) {
            // Only all-lowercase or all-uppercase spellings match, so "And" falls through to null.
            if ("and".equals(value1) || "AND".equals(value1)) {
                return and;
            } else if ("or".equals(value1) || "OR".equals(value1)) {
                return or;
            } else if ("not".equals(value1) || "NOT".equals(value1)) {
                return not;
            }
        }
        HSLLogger.d("Getting operator method returns null");
        return null;
    }
}
