package oaf.datahub.protocol;

/**
 * Event: a firmware update's state, with its progress while it runs (null on errors).
 */
public class OtaEvent$OtaResult {

    private final OtaEvent$ResultCode resultCode;
    private final OtaEvent$ProgressInfo progressInfo;

    public OtaEvent$OtaResult(OtaEvent$ResultCode resultCode, OtaEvent$ProgressInfo progressInfo) {
        this.resultCode = resultCode;
        this.progressInfo = progressInfo;
    }

    public OtaEvent$ResultCode getResultCode() {
        return resultCode;
    }

    public OtaEvent$ProgressInfo getProgressInfo() {
        return progressInfo;
    }
}
