package unnamed;

/**
 * Builds one EMV data object: the tag (hex), its BER length and the value.
 */
public final class TlvBuilder {

    private TlvBuilder() {
    }

    public static byte[] build(String tag, byte[] value) {
        return ByteUtils.tlv(tag, value);
    }
}
