/*
 * Runs a fingerprint check on API 23 and above, backed by a keystore key that needs user
 * authentication. generateFingerPrint checks for hardware, enrolled fingerprints and a secure lock
 * screen, creates an AES key under a random alias, and initialises a cipher with it. It then hands
 * the cipher to FingerprintHandler with itself as listener, and forwards the handler's callbacks
 * to the caller's listener. The key is deleted on success or when stopFingerPrint runs, and setup
 * problems found here are reported as an empty message with code -1.
 */
package spice.mudra.activity;

import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.crashlytics.android.Crashlytics;

import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class CheckForFingerPrint implements FingerprintHandler.FingerPrintInterface {

    private KeyStore keyStore;
    private KeyGenerator keyGenerator;
    /**
     * A fresh random alias for each instance, so every check works on its own key until deleteKey
     * removes it.
     */
    private String KEY_NAME = UUID.randomUUID().toString();
    private Cipher cipher;
    private Context mContext;
    private CheckForFingerPrint mCheckForFingerPrint;
    private FingerprintHandler.FingerPrintInterface mFingerPrintInterface;

    private FingerprintHandler helper;

    public CheckForFingerPrint(Context cc, FingerprintHandler.FingerPrintInterface fingerPrintInterface) {
        this.mFingerPrintInterface = fingerPrintInterface;
        mContext = cc;
    }

    /**
     * Creates an AES/CBC/PKCS7 key usable only after the user authenticates, which ties the cipher
     * to the scan. Errors are only logged; initCipher then returns false.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void generateKeys() {

        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            // load(null) has to run before the keystore can be queried; the Android keystore takes
            // no input stream.
            keyStore.load(null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setUserAuthenticationRequired(true)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .build());
                keyGenerator.generateKey();
            }
        } catch (Exception exc) {
            Crashlytics.logException(exc);
        }

    }


    /**
     * Reloads the keystore, fetches the key by alias and initialises the cipher for encryption.
     * Any exception gives false, including a missing key or a cipher that could not be created.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean initCipher() {
        try {
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();

        } catch (NoSuchPaddingException e) {
            e.printStackTrace();

        }

        try {
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey(KEY_NAME, null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (Exception e2) {

            return false;
        }

    }

    public void generateFingerPrint() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                KeyguardManager keyguardManager = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);

                FingerprintManager fingerprintManager = (FingerprintManager) mContext.getSystemService(Context.FINGERPRINT_SERVICE);

                if (!fingerprintManager.isHardwareDetected()) {
                    if (mFingerPrintInterface != null) {
                        mFingerPrintInterface.onFingerPrintError("", -1);
                        return;
                    }
                }

                if (!fingerprintManager.hasEnrolledFingerprints()) {
                    if (mFingerPrintInterface != null) {
                        mFingerPrintInterface.onFingerPrintError("", -1);
                        return;
                    }
                }

                // A key that requires user authentication needs a secure lock screen, so the key
                // is generated only in this branch.
                if (!keyguardManager.isKeyguardSecure()) {
                    if (mFingerPrintInterface != null) {
                        mFingerPrintInterface.onFingerPrintError("", -1);
                        return;
                    }
                } else {
                    generateKeys();
                }

                // If initCipher returns false, errorCode -1 with an empty message is reported to
                // the listener.
                if (initCipher()) {
                    // Wraps the cipher so that a successful scan authorises use of this key.
                    FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipher);
                    helper = new FingerprintHandler(mContext, this);
                    helper.startAuth(fingerprintManager, cryptoObject);
                } else if (mFingerPrintInterface != null) {
                    mFingerPrintInterface.onFingerPrintError("", -1);
                }
            }
        } catch (Exception exc) {
            Crashlytics.logException(exc);
            if (mFingerPrintInterface != null) {
                mFingerPrintInterface.onFingerPrintError("", -1);
            }
        }

    }

    /**
     * Passes the handler's message and code through unchanged.
     */
    @Override
    public void onFingerPrintError(String message, int errorCode) {
        try {
            if (mFingerPrintInterface != null) {
                mFingerPrintInterface.onFingerPrintError(message, errorCode);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Deletes the key before notifying, so the alias is already gone when the caller reacts.
     */
    @Override
    public void onFingerPrintSuccess() {
        deleteKey();
        try {
            if (mFingerPrintInterface != null) {
                mFingerPrintInterface.onFingerPrintSuccess();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Cancels any scan in progress and deletes the key. Both steps skip when nothing was created,
     * so this works even before generateFingerPrint.
     */
    public void stopFingerPrint() {
        try {
            if (helper != null) {
                helper.cancelFingerPrint();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        deleteKey();
    }

    private void deleteKey() {
        try {
            if (keyStore != null) {
                keyStore.deleteEntry(KEY_NAME);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Carries another exception as its cause.
     */
    public class FingerprintException extends Exception {
        public FingerprintException(Exception e) {
            super(e);
        }
    }
}
