// Stand-in for com.ralvario.finosdk.encryption.AES_BC, the micro-ATM SDK's AES helper (absent from
// com.ralvario.finosdk). The SDK's host sends its reply (ClientResponse) encrypted under the
// transaction's request key; this decrypts it: Base64, then AES/CBC/PKCS5Padding with the key's
// UTF-8 bytes and a zero IV. A text it cannot decrypt gives "".
package com.ralvario.finosdk.encryption;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AES_BC {
    public AES_BC() {}

    public java.lang.String decryptDecode(java.lang.String data, java.lang.String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(new byte[16]));
            return new String(cipher.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    public static com.ralvario.finosdk.encryption.AES_BC getInstance() { return Holder.INSTANCE; }

    private static final class Holder {
        static final com.ralvario.finosdk.encryption.AES_BC INSTANCE = new com.ralvario.finosdk.encryption.AES_BC();
    }
}
