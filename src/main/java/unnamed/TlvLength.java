package unnamed;

/**
 * A TLV length field as TlvParser reads it: the value's length in bytes and the hex index where
 * the value starts (just after the length field).
 */
public class TlvLength {

    private final int valueLength;
    private final int valueStart;

    public TlvLength(int valueLength, int valueStart) {
        this.valueLength = valueLength;
        this.valueStart = valueStart;
    }

    public int getValueLength() {
        return valueLength;
    }

    public int getValueStart() {
        return valueStart;
    }
}
