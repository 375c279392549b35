package oaf.datahub.protocol;

/**
 * Outcome of a reader firmware update over the air, as posted on the event bus.
 */
public enum OtaEvent$ResultCode {
    RESULT_UPDATING,
    RESULT_SUCCESS,
    ERR_FILE_NOT_EXIST,
    ERR_NOT_CONNECT,
    ERR_NOT_SUPPORT_OTA,
    ERR_OTHER
}
