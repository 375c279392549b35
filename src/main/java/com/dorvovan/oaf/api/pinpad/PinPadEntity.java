/*
 * Holds pin-pad settings: the timeout, line count and display mode are fixed at construction, and
 * a key type stays 0 until setTpkType changes it.
 */
package com.dorvovan.oaf.api.pinpad;

import com.dorvovan.oaf.api.display.DisplayModeEnum;

/**
 * Pinpad实体类
 *
 */

public class PinPadEntity {
    DisplayModeEnum displayModeEnum;
    // 超时时间
    private int timeOut;
    // 显示行数
    private int lineNum;
    private int tpkType = 0;

    public PinPadEntity(int timeOut, int lineNum, DisplayModeEnum displayModeEnum) {
        this.timeOut = timeOut;
        this.lineNum =lineNum;
        this.displayModeEnum = displayModeEnum;
    }

    public DisplayModeEnum getDisplayModeEnum() {
        return displayModeEnum;
    }

    public int getLineNum() {
        return lineNum;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public int getTpkType() {
        return tpkType;
    }

    public void setTpkType(int tpkType) {
        this.tpkType = tpkType;
    }
}
