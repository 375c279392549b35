package app.storage;

/**
 * Hex helpers of the micro-ATM storage layer (tags, field 55, config values kept as hex).
 */
public final class ByteUtils {

    private ByteUtils() {
    }

    public static String bytesToHex(byte[] data) {
        return unnamed.ByteUtils.bytesToHex(data);
    }

    public static String toHexString(byte[] data) {
        return unnamed.ByteUtils.bytesToHex(data);
    }

    public static byte[] hexToBytes(String hex) {
        return unnamed.ByteUtils.hexToBytes(hex);
    }

    public static byte[] toBytes(String hex) {
        return unnamed.ByteUtils.hexToBytes(hex);
    }
}
