/*
 * Defines the integer result and status codes of the emv core service. SUCCESS is zero, failures
 * are negative ERR_M values, and ERR_255 and ERR_254 sit at the top of the unsigned byte range.
 * CODE_1 to CODE_5 follow the setup stages listed in the comment above them.
 */
package com.pos.sdk.emvcore;

/**
 * 服务报错误码
 */
public class EmvErrorCodes {

    /**
     * 成功码
     */
    public static final int SUCCESS = 0;
    public static final int ERR_M1 = -1;
    public static final int ERR_M2 = -2;
    public static final int ERR_M3 = -3;
    public static final int ERR_M4 = -4;
    public static final int ERR_M5 = -5;
    public static final int ERR_M6 = -6;
    public static final int ERR_M7 = -7;
    public static final int ERR_M8 = -8;
    public static final int ERR_M9 = -9;
    public static final int ERR_M10 = -10;
    public static final int ERR_M11 = -11;
    public static final int ERR_M12 = -12;
    public static final int ERR_M13 = -13;
    public static final int ERR_M14 = -14;
    public static final int ERR_M999 = -999;

    public static final int ERR_M30 = -30;
    public static final int ERR_M31 = -31;
    public static final int ERR_M40 = -40;
    public static final int ERR_M41 = -41;

    public static final int ERR_M42 = -42;

    public static final int ERR_M43 = -43;

    //数值范围
    public static final int ERR_255 = 0xFF;
    /**
     * ERR_255 is 0xFF, which is 255. That is the same value POIEmvCoreManager returns from every
     * int method when the binder call throws.
     */
    public static final int ERR_254 = 0xFE;

    /**
     * 以下为状态
     *
     * 1 代表已连接服务成功
     * 2 代表已经完成基础配置
     * 3 公钥，aca ,aids 等
     * 4 代表已经安装好aid
     * 5 交易信息已经准备完毕
     */
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
}
