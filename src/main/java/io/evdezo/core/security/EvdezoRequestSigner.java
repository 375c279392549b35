/*
 * Computes an HMAC-SHA1 signature with a string key and returns it as lowercase hex. The JSON and
 * String overloads reduce to the byte version through toString and UTF-8 encoding.
 */
package io.evdezo.core.security;

import io.evdezo.core.json.CoreJSONObject;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class EvdezoRequestSigner {

  public static String sign(String key, CoreJSONObject jsonObject)
      throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException {
    return sign(key, jsonObject.toString());
  }

  public static String sign(String key, String data)
      throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException {
    return sign(key, data.getBytes("UTF-8"));
  }

  private final static char[] hexArray = "0123456789abcdef".toCharArray();

  public static String sign(String key, byte[] dataBytes)
      throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException {
    // The key is turned into bytes with the default charset, unlike String data, which is encoded
    // as UTF-8.
    SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(), "HmacSHA1");
    Mac mac = Mac.getInstance("HmacSHA1");
    mac.init(signingKey);

    byte[] rawHmac = mac.doFinal(dataBytes);
    char[] hexChars = new char[rawHmac.length * 2];
    for ( int j = 0, aTmp; j < rawHmac.length; j++ ) {
      // Masking with 0xFF makes the signed byte non-negative; without it, -81 would shift to a
      // negative index.
      aTmp = rawHmac[j] & 0xFF;
      // Each byte becomes two hex digits, high nibble first, so 0xAF gives a then f, and a 20-byte
      // SHA-1 MAC gives 40 characters.
      hexChars[j * 2] = hexArray[aTmp >>>4];
      hexChars[j * 2 + 1] = hexArray[aTmp & 0x0F];
    }

    return new String(hexChars);
  }
}
