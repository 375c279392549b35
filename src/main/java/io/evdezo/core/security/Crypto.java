/*
 * Chooses a Cryptor for a cipher transformation. Only AES/GCM/NoPadding, when HSLUtils does not
 * report an OS below version 23, gets an AadhaarValidator. Every other case leaves cryptor null,
 * so callers must check getCryptor() before use.
 */
package io.evdezo.core.security;

import androidx.annotation.NonNull;

import sdk.core.security.aes.AadhaarValidator;

import io.evdezo.core.security.murmur.Murmur3A;
import io.evdezo.core.utils.HSLUtils;

import java.util.Objects;

public class Crypto {
    public final Cryptor cryptor;

    public Crypto(@NonNull String transformation) {
        Cryptor cryptor = null;
        if ((Objects.equals(transformation, CryptoConstants.AES_CIPHER_ALGORITHM))
                && (!HSLUtils.isAndroidOSLessThanVersion(23))) {
            cryptor = new AadhaarValidator();
        }
        this.cryptor = cryptor;
    }

    public static Crypto getInstance(@NonNull String transformation) {
        // Creates a new instance on each call; nothing is cached.
        return new Crypto(transformation);
    }

    /**
     * Calculate the MurmurHash of the string's bytes.
     *
     * @param data The input string
     * @return The MurmurHash value
     */
    public static long getMurmurHash(@NonNull String data) {
        Murmur3A murmur3A = new Murmur3A();
        // getBytes uses the platform default charset, so the hash of non-ASCII text depends on
        // that charset.
        murmur3A.update(data.getBytes());
        return murmur3A.getValue();
    }

    public Cryptor getCryptor() {
        return cryptor;
    }
}
