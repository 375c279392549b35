package io.evdezo.core.security;

/**
 * Holds the constants used throughout the Evdezo SDK with respect to Cryptology
 */
public class CryptoConstants {

    public static final String SMT_PX_SEG_MAPS_KEY_ALIAS = "SMT_PX_SEG_MAPS_KEY_ALIAS";
    public static final String AES_CIPHER_ALGORITHM = "AES/GCM/NoPadding";
    public static final String ANDROID_KEYSTORE = "AndroidKeyStore";
    /**
     * 12 bytes is the usual nonce size for GCM.
     */
    public static final int IV_SIZE = 12;    // default IV size as 12 bytes

}
