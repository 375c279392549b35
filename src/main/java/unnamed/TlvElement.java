package unnamed;

/**
 * One element of a BER-TLV list read by TlvParser: its tag (hex), the value's length in bytes
 * and the value (hex).
 */
public class TlvElement {

    private final String tag;
    private final int length;
    private final String value;

    public TlvElement(String tag, int length, String value) {
        this.tag = tag;
        this.length = length;
        this.value = value;
    }

    public String getTag() {
        return tag;
    }

    public int getLength() {
        return length;
    }

    public String getValue() {
        return value;
    }
}
