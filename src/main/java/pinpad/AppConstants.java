package pinpad;

/**
 * Settings of the micro-ATM pin-pad layer: the channel and key names its requests carry, the
 * firmware and asset files it installs on the reader, and the key-loading mode.
 */
public final class AppConstants {

    /** Keys come as a terminal master key (TMK) download, then a working key under it. */
    public static final int MODE_TMK = 1;
    /** Keys come as a working key written straight to the pin pad. */
    public static final int MODE_TPK = 2;
    public static int appMode = MODE_TMK;

    public static final String CHANNEL_ID = "MATM";
    public static final String REQUEST_KEY = "REQUEST_KEY";
    public static final String PARSE_ERROR = "Unable to read the response";
    public static final String ERROR_TITLE = "Error";

    public static final String DEVICE_TYPE_AF60 = "AF60";
    public static final String DEFAULT_ASSET_FILE = "emv_config.xml";
    public static final String WATCHDATA_ASSET_FILE = "emv_config_watchdata.xml";
    public static final String FIRMWARE_FILE_NAME = "af60_firmware.bin";
    public static final String FIRMWARE_VERSION = "1.0.9";
    public static final String WATCHDATA_FIRMWARE_VERSION = "2.0.3";

    private AppConstants() {
    }
}
