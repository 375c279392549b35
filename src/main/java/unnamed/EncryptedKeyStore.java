package unnamed;

import android.app.Application;
import android.security.KeyChain;
import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.SecureRandom;

import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps a randomly generated AES key in a file, stored in wrapped form.
 */
public class EncryptedKeyStore {

	/**
	 * Creates an EncryptedKeyStore whose wrapped key lives in the given file.
	 *
	 * @param application The application to use.
	 * @param filename    The name of the file to store the key.
	 */
	public static EncryptedKeyStore create(Application application, String filename) {
		return new EncryptedKeyStore(application, filename);
	}

	public final Application application;
	public final File keyFile;
	public final boolean rsaKeyBound;

	public EncryptedKeyStore(Application application, String filename) {
		this.application = application;
		rsaKeyBound = KeyChain.isBoundKeyAlgorithm("RSA");
		keyFile = new File(application.getFilesDir(), filename);
		try {
			getEncodedKey();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	public String getEncodedKey() throws GeneralSecurityException, IOException {
		KeyStoreWrapper ksWrapper = new KeyStoreWrapper(application, "KeyGenerator");

		if (!keyFile.exists()) {
			byte[] secretKeyBytes = new byte[32/* 256 bits */];
			SecureRandom random = new SecureRandom();
			random.nextBytes(secretKeyBytes);

			SecretKeySpec secretKey = new SecretKeySpec(secretKeyBytes, "AES");

			byte[] wrappedKey = ksWrapper.wrap(secretKey);
			BinaryFiles.write(keyFile, wrappedKey);
		}

		byte[] wrappedKeyBytes = BinaryFiles.read(keyFile);
		Key unwrappedKey = ksWrapper.unwrap(wrappedKeyBytes);

		return Base64.encodeToString(unwrappedKey.getEncoded(), Base64.DEFAULT);
	}
}
