package com.dorvafen.yapi.emv;

/**
 * TYPE_TORN_RECORD_MISMATCH : 0x0001 : the record does not match the one stored in the torn log.
 * TYPE_TAA_AC_TYPE : 0x0002 : request cryptogram type.
 */

public class EmvRupayCallback {
    /**
     * Callback type codes; the result and payload are passed under KEY_RET_CODE and KEY_DATA.
     */
    public static final int TYPE_TORN_RECORD_MISMATCH = 0x0001;
    public static final int TYPE_TAA_AC_TYPE = 0x0002;
    public static final String KEY_RET_CODE = "KEY_RET_CODE";
    public static final String KEY_DATA = "KEY_DATA";
}
