package unnamed;

public class CommonConstants {
    /**
     * Shared default flag value of 1.
     */
    public final static int DEFAULT_FLAG = 0x01;

}
