/*
 * Holds the first reply byte as the state, sign-extended, so 0xFF also reads as -1, the value kept
 * for null or empty data.
 */
package com.dorvovan.oaf.api.common;

/**
 * 功    能：返回的状态实体类
 *
 */

public class ResultEntity {

    protected int state = -1;

    public ResultEntity(byte[] data) {

        if ((null != data) && (0 != data.length)) {
            state = data[0];
        }
    }

    public int getState() {
        return state;
    }
}
