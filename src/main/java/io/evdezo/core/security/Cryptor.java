/*
 * Contract for string encryption and decryption backed by a secret key; getSecretKey may return
 * null.
 */
package io.evdezo.core.security;

import androidx.annotation.Nullable;

import java.security.Key;

public interface Cryptor {
	public String encrypt(String data) throws Exception;

	public String decrypt(String data) throws Exception;

	void generateSecretKey();

	@Nullable
	Key getSecretKey();
}
