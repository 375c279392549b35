package com.brirara.apiservice.aidl.constants;

/**
 * Log switches and levels share one int space; the value passed selects the behaviour.
 */
public interface LogLevel {
    /**
     * Disables usdk log.
     */
    int USDKLOG_CLOSE = 0;
    /**
     * Enables after transaction log
     */
    int EMVLOG_AFTERTRANS = 1;
    /**
     * Enables realtime transaction log.
     */
    int EMVLOG_REALTIME = 2;
    /**
     * Disables emv log.
     */
    int EMVLOG_CLOSE = 3;
    /**
     * Enables usdk log.
     */
    int USDKLOG_OPEN = 4;
    /**
     * Fatal, Error, Warning, Info, Verbose and Debug.
     */
    int USDKLOG_VERBOSE = 4;
    /**
     * Fatal, Error, Warning, Info, and Debug.
     */
    int USDKLOG_DEBUG = 5;
    /**
     * Fatal, Error, Warning, and Info.
     */
    int USDKLOG_INFO = 6;
    /**
     * Fatal, Error and Warning.
     */
    int USDKLOG_WARN = 7;
    /**
     * Fatal and Error.
     */
    int USDKLOG_ERROR = 8;
    /**
     * Only fatal.
     */
    int USDKLOG_FATAL = 9;
}
