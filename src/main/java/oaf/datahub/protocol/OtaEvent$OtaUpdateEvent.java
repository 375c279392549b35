package oaf.datahub.protocol;

/**
 * Event: start a firmware update of the connected reader from this file.
 */
public class OtaEvent$OtaUpdateEvent {

    private final String filePath;

    public OtaEvent$OtaUpdateEvent(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
