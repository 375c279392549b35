/*
 * Integer error codes for printer operations. Two are derived from ERROR_BASE, and the device
 * status codes are single-byte values in the ranges 0xe0–0xfc and 0xB0–0xB4.
 */
package com.brirara.apiservice.aidl.printer;

import com.brirara.apiservice.aidl.BaseError;

/**
 * 此类用于描述打印机的 error code。
 */
public class PrinterError extends BaseError {
    /**
     * The derived codes are ERROR_BASE + n, so ERROR_NOT_INIT is 0xa001 and ERROR_PARAM is 0xa002.
     * These stay well above the single-byte status codes, so the two groups never collide.
     */
    public static final int ERROR_BASE = 0xa000;

    public static final int ERROR_NOT_INIT = ERROR_BASE + 1;
    public static final int ERROR_PARAM = ERROR_BASE + 2;

    public static final int ERROR_LIFTHEAD = 0xe0;     // 打印机抬头
    public static final int ERROR_LOWVOL = 0xe1;       // 电压过低
    public static final int ERROR_CUTPOSITIONERR = 0xe2;    // 切刀位置不对
    public static final int ERROR_LOWTEMP = 0xe3;      // 打印头温度低
    public static final int ERROR_COMMERR = 0xe5;      // 通信错误
    public static final int ERROR_WORKON = 0xe6;       // 兼容旧接口返回, 不可写

    public static final int ERROR_PAPERJAM = 0xee;     // 卡纸
    public static final int ERROR_PAPERENDED = 0xf0;   // 缺纸
    public static final int ERROR_HARDERR = 0xf2;      // 硬件错误

    public static final int ERROR_OVERHEAT = 0xf3;     // 打印头温度过高
    public static final int ERROR_PAPERENDING = 0xf4;  // 纸将尽

    public static final int ERROR_BUFOVERFLOW = 0xf5;  // 打印缓冲区溢出，需增加换页，切割指令
    public static final int ERROR_NOBM = 0xf6;         // 缺字库
    public static final int ERROR_BUSY = 0xf7;         // 打印机繁忙

    public static final int ERROR_BMBLACK = 0xf8;      // 图形太黑
    public static final int ERROR_MOTORERR = 0xfb;     // 电机错误
    public static final int ERROR_PENOFOUND = 0xfc;    // 找不到打印头

    // System error
    public static final int ERROR_CUT_PAPER_FAILURE = 0xB0;
    public static final int ERROR_OPENCOVER = 0xB1;
    public static final int ERROR_PAPER_OR_CUTTER_CLEAN = 0xB2;
    public static final int ERROR_CUTTER_FAILURE = 0xB3;
    public static final int ERROR_TIMEOUT = 0xB4;
}
