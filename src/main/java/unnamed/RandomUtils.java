package unnamed;

import java.security.SecureRandom;

/**
 * Random values for the pin pad's key exchange.
 */
public final class RandomUtils {

    private static final SecureRandom RANDOM = new SecureRandom();

    private RandomUtils() {
    }

    /** A random hex text of this many digits. */
    public static String randomString(int length) {
        StringBuilder text = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            text.append("0123456789ABCDEF".charAt(RANDOM.nextInt(16)));
        }
        return text.toString();
    }
}
