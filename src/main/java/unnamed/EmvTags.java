package unnamed;

/**
 * The EMV tags the response decoders split responses into.
 */
public final class EmvTags {

    public static final TlvTag APPLICATION_INTERCHANGE_PROFILE = new TlvTag("82", "Application Interchange Profile");
    public static final TlvTag APPLICATION_FILE_LOCATOR = new TlvTag("94", "Application File Locator");
    public static final TlvTag CRYPTOGRAM_INFORMATION_DATA = new TlvTag("9F27", "Cryptogram Information Data");
    public static final TlvTag APPLICATION_TRANSACTION_COUNTER = new TlvTag("9F36", "Application Transaction Counter");
    public static final TlvTag APPLICATION_CRYPTOGRAM = new TlvTag("9F26", "Application Cryptogram");
    public static final TlvTag ISSUER_APPLICATION_DATA = new TlvTag("9F10", "Issuer Application Data");

    private EmvTags() {
    }
}
