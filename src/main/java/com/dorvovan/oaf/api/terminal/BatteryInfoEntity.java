/*
 * Mutable holder for a battery state code and a voltage in millivolts; neither setter checks a
 * range.
 */
package com.dorvovan.oaf.api.terminal;

public class BatteryInfoEntity {
    private int state;
    private int millivolts;


    public int getState() {
        return state;
    }

    public int getmV() {
        return millivolts;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setmV(int millivolts) {
        this.millivolts = millivolts;
    }
}
