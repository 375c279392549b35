// Stand-in for sdk.core.security.aes.AadhaarValidator: the event-tracker SDK's AES/GCM cryptor,
// absent from the tree (io.evdezo.core.security.Crypto uses it as its Cryptor). It keeps one AES key
// in memory for the process and writes Base64 of the 12-byte IV followed by the ciphertext.
package sdk.core.security.aes;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;

import io.evdezo.core.security.Cryptor;

public class AadhaarValidator implements Cryptor {

    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    private Key secretKey;

    public AadhaarValidator() {}

    @Override
    public String encrypt(String data) throws Exception {
        if (secretKey == null) {
            generateSecretKey();
        }
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, new GCMParameterSpec(TAG_BITS, iv));
        byte[] sealed = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[IV_LENGTH + sealed.length];
        System.arraycopy(iv, 0, out, 0, IV_LENGTH);
        System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    @Override
    public String decrypt(String data) throws Exception {
        if (secretKey == null) {
            generateSecretKey();
        }
        byte[] in = Base64.decode(data, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(TAG_BITS, Arrays.copyOfRange(in, 0, IV_LENGTH)));
        return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
    }

    @Override
    public void generateSecretKey() {
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            secretKey = generator.generateKey();
        } catch (Exception e) {
            secretKey = null;
        }
    }

    @Override
    public Key getSecretKey() {
        return secretKey;
    }
}
