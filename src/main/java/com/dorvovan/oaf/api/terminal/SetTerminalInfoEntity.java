/*
 * Keeps the first byte of a reply as its state; null or empty input leaves 0.
 */
package com.dorvovan.oaf.api.terminal;

public class SetTerminalInfoEntity {
    protected int state;

    public SetTerminalInfoEntity(byte[] resultbuffer) {
        if (null==resultbuffer||resultbuffer.length==0) {
            return;
        }
        state = resultbuffer[0];
    }
    public int getState() {
        return state;
    }
}
