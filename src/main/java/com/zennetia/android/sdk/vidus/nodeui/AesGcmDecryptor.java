/*
 * Decrypts AES-GCM ciphertext with a given key and IV and returns the plaintext as a string. The
 * cipher's checked exceptions are passed on to the caller.
 */
package com.zennetia.android.sdk.vidus.nodeui;

import android.os.Build;

import androidx.annotation.RequiresApi;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesGcmDecryptor {
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static String decrypt(byte[] c, SecretKeySpec k, byte[] iv) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        final String ALGORITHM = "AES/GCM/NoPadding";
        // The ciphertext must end with a 16-byte authentication tag; if it fails to verify,
        // doFinal throws AEADBadTagException and no plaintext is returned.
        final int TAG_LENGTH_BIT = 128;
        final Cipher cipher = Cipher.getInstance(ALGORITHM);

        // Rebuilds the spec from the key's encoded bytes, so a 16, 24 or 32 byte key passes init
        // and any other length throws InvalidKeyException.
        final SecretKeySpec secretKeySpec = new SecretKeySpec(k.getEncoded(), "AES");
        final GCMParameterSpec parameterSpec = new GCMParameterSpec(TAG_LENGTH_BIT, iv); //128 bit auth tag length
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, parameterSpec);

        byte[] plainText = cipher.doFinal(c);
        // Decodes the plaintext with the platform default charset.
        return new String(plainText);
    }
}
