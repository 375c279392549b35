/*
 * Holds the string keys under which the preference utility class keeps merchant, logging, device,
 * version and power-state values in the encrypted store; the interface is package-private, so only
 * classes in this package can refer to these keys.
 */
package com.raltevan.sdk.util.preference;

interface PreferenceKeys {
    String MERCHANT_NAME = "merchantName";
    String MERCHANT_ID = "merchantId";
    String PAYMENT_TYPE ="paymentType";
    String CURRENT_USER_LOGIN_ID = "currentUserLoginId";
    String LOGS_THRESHOLD ="logs_threshold";
    String TIP_FLAG ="tipFlag";
    String LOGS_SENDING_FREQUENCY ="logs_sending_frequency";
    String TERMINAL_ID ="terminalId";
    String TXN_SOURCE ="txnSource";
    String TOKEN ="token";
    String IS_CAPTURE_DEVICE_LOG ="isCaptureDeviceLog";
    String IS_CAPTURE_TXN_LOG ="isCaptureTxnLog";
    String IP_PORT ="192.168.2.253:9900";
    String TRANSACTION_TYPE = "transactionType";


    String IS_CHARGING = "IS_CHARGING";
    String APP_VERSION = "APP_VERSION";
    String APP_NAME = "APP_NAME";
    String DEVICE_SN = "DEVICE_SN";
    String STATS_URL = "STATS_URL";
    String XTMS_APP_VERSION = "XTMS_APP_VERSION";
    String TXN_COUNT = "TXN_COUNT";
    String TIMER_RUNNING = "TIMER_RUNNING";
    String BATTERY_BEFORE_CHARGE = "BATTERY_BEFORE_CHARGE";
    String CHARGE_DICONNECT = "CHARGE_DICONNECT";
    String CHARGE_CONNECT = "CHARGE_CONNECT";

    /**
     * The generic AID and CAPK injection accessors read and write this same key, so they and the
     * N910 flag share one stored value.
     */
    String N910_AID_CAPK = "aidCapk";
    String K206_AID_CAPK ="k206aidCapk";
}
