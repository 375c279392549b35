package oaf.datahub.protocol;

/**
 * Progress of a firmware update: percent done, bytes sent and the file's size.
 */
public class OtaEvent$ProgressInfo {

    private final int progress;
    private final int bytesSent;
    private final int total;

    public OtaEvent$ProgressInfo(int progress, int bytesSent, int total) {
        this.progress = progress;
        this.bytesSent = bytesSent;
        this.total = total;
    }

    public int getProgress() {
        return progress;
    }

    public int getBytesSent() {
        return bytesSent;
    }

    public int getTotal() {
        return total;
    }
}
