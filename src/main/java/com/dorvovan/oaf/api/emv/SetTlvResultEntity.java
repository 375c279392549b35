/*
 * Keeps the first byte of a command response as its status; null or empty input leaves 0.
 */
package com.dorvovan.oaf.api.emv;

public class SetTlvResultEntity {

    //指令执行状态
    protected int state;

    public SetTlvResultEntity(byte[] result) {
        if (result != null && result.length != 0) state = result[0];
    }

    public int getState() {
        return state;
    }

}
