package app.oid;

/**
 * An object identifier in dotted form ("1.3.36.3.2.1"); its string form is the identifier, so
 * a child is made by appending ".n".
 */
public class HexUtil {

    private final String identifier;

    public HexUtil(String identifier) {
        if (identifier == null || !identifier.matches("[0-2](\\.\\d+)+")) {
            throw new IllegalArgumentException("Not an object identifier: " + identifier);
        }
        this.identifier = identifier;
    }

    public String getId() {
        return identifier;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HexUtil && ((HexUtil) other).identifier.equals(identifier);
    }

    @Override
    public int hashCode() {
        return identifier.hashCode();
    }

    @Override
    public String toString() {
        return identifier;
    }
}
