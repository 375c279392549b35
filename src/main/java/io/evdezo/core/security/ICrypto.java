/*
 * Declares AES string encryption and decryption, either of which may throw.
 */
package io.evdezo.core.security;

public interface ICrypto {
    String aesEncrypt(String data) throws Exception;

    String aesDecrypt(String data) throws Exception;
}
