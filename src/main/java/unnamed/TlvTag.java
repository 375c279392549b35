package unnamed;

/**
 * An EMV tag (hex) with its default name; the session's metadata may give it another.
 */
public class TlvTag {

    private final String hex;
    private final String name;

    public TlvTag(String hex, String name) {
        this.hex = hex;
        this.name = name;
    }

    /** The tag's name as the metadata knows it, else its default name. */
    public String getName(TagMetaData metaData) {
        String known = metaData == null ? null : metaData.getName(this);
        return known != null ? known : name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TlvTag && ((TlvTag) other).hex.equalsIgnoreCase(hex);
    }

    @Override
    public int hashCode() {
        return hex.toUpperCase(java.util.Locale.ROOT).hashCode();
    }

    @Override
    public String toString() {
        return hex;
    }
}
