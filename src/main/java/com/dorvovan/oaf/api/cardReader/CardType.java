package com.dorvovan.oaf.api.cardReader;

/**
 * 封装的卡片类型
 */
public enum CardType {
    /**
     * CardInfoEntity maps reader flags 0x0c and 0x1d to MSR, 0x0d to ICC, 0x0e to RF.
     */
    MSR, //磁条
    ICC, //接触式IC卡
    RF;//非接触式IC卡
}
