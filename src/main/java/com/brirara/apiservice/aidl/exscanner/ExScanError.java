/*
 * Integer error codes, added to those inherited from BaseError, that callers compare an int error
 * value against.
 */
package com.brirara.apiservice.aidl.exscanner;

import com.brirara.apiservice.aidl.BaseError;

public class ExScanError extends BaseError {

    /**
     * 失败
     */
    public static final int ERROR_FAIL = 1;

    /**
     * 启动扫码失败
     */
    public static final int ERROR_START_SCAN = 40961;

    /**
     * 打开扫码设备失败
     */
    public static final int OPEN_FAIL = 40961;

}
