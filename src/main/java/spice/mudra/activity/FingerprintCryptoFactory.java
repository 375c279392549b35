/*
 * Declares a static factory that wraps a given Cipher in the platform fingerprint CryptoObject.
 */
package spice.mudra.activity;

import javax.crypto.Cipher;

public final class FingerprintCryptoFactory {

    public static android.hardware.fingerprint.FingerprintManager.CryptoObject
    createCryptoObject(Cipher cipher){
        return new android.hardware.fingerprint.FingerprintManager.CryptoObject(cipher);
    }
}
