/*
 * Names the comparison and aggregation operators a criterion may use; the constant names
 * themselves are the accepted spellings.
 */
package io.evdezo.core.criteria;

public enum CriteriaOperator {

    equal,
    not_equal,
    in,
    not_in,
    contains,
    doesnt_contains,
    less,
    greater,
    less_or_equal,
    greater_or_equal,
    date_prior,
    date_post,
    date_equal,
    version_equal,
    version_greater_than,
    version_greater_or_equal,
    version_less_than,
    version_less_or_equal,
    regex,
    average,
    min,
    max,
    count,
    sum;

    public static boolean isValid(String operator) {
        CriteriaOperator[] operatorList = CriteriaOperator.values();
        for (CriteriaOperator temp : operatorList) {
            // Exact, case-sensitive match on the name, so "Equal" fails and null returns false.
            if (temp.name().equals(operator)) return true;
        }
        return false;
    }

}
