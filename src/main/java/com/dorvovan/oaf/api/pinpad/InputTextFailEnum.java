/*
 * Names the ways text entry can end without a result.
 */
package com.dorvovan.oaf.api.pinpad;

public enum  InputTextFailEnum {
    CANCEL_INPUT,
    INPUT_TIMEOUT,
    OTHER_ERROR,
}
