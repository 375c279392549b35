/*
 * Encrypts and decrypts byte arrays with single DES or Triple DES in ECB mode without cipher
 * padding, zero-filling input to a multiple of eight bytes first. Any failure, such as an unusable
 * key, is printed and returned as null rather than thrown.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.DESedeKeySpec;

public class DesCrypto {

	/**
	 * Public and non-final, so reassigning either string changes the transform used by every later
	 * call.
	 */
	public static String desTransform = "DES/ECB/NoPadding";
	public static String desedeTransform = "DESede/ECB/NoPadding";

	public static byte[] encryptDes(byte[] key, byte[] data) {

		if (data == null)
			return null;
		// NoPadding needs whole 8-byte blocks, so the length rounds up and the tail stays zero: 13
		// bytes gives (13+7)/8*8 = 16, with 3 zero bytes appended.
		byte[] datas = new byte[((data.length + 7) / 8) * 8];
		System.arraycopy(data, 0, datas, 0, data.length);

		try {
			// DESKeySpec reads the first 8 bytes of the key; a shorter key throws and null is
			// returned.
			DESKeySpec keyspec = new DESKeySpec(key);
			SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("DES");
			SecretKey securekey = keyfactory.generateSecret(keyspec);
			Cipher cipher = Cipher.getInstance(desTransform);
			cipher.init(Cipher.ENCRYPT_MODE, securekey);
			return cipher.doFinal(datas);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static byte[] decryptDes(byte[] key, byte[] data) {

		if (data == null)
			return null;
		// Output keeps the block-rounded length, so callers strip any trailing zero bytes
		// themselves.
		byte[] datas = new byte[((data.length + 7) / 8) * 8];
		System.arraycopy(data, 0, datas, 0, data.length);
		try {

			DESKeySpec keyspec = new DESKeySpec(key);
			SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("DES");
			SecretKey securekey = keyfactory.generateSecret(keyspec);
			Cipher cipher = Cipher.getInstance(desTransform);

			cipher.init(Cipher.DECRYPT_MODE, securekey);

			return cipher.doFinal(datas);

		} catch (Exception e) {

			e.printStackTrace();
			return null;
		}
	}

	public static byte[] encryptDesEde(byte[] key, byte[] data) {
		try {
			byte[] keytemp = new byte[24];

			if (data == null)
				return null;

			byte[] datas = new byte[((data.length + 7) / 8) * 8];
			System.arraycopy(data, 0, datas, 0, data.length);

			// A 16-byte key becomes K1 K2 K1: bytes 0-15 copied, then bytes 0-7 repeated at 16-23.
			// Other lengths copy the first 24 bytes, so a shorter key throws and yields null.
			if (key.length == 16) {

				System.arraycopy(key, 0, keytemp, 0, key.length);
				System.arraycopy(key, 0, keytemp, 16, 8);

			} else
				System.arraycopy(key, 0, keytemp, 0, 24);

			DESedeKeySpec keyspec = new DESedeKeySpec(keytemp);
			SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("DESede");
			SecretKey securekey = keyfactory.generateSecret(keyspec);
			Cipher cipher = Cipher.getInstance(desedeTransform);
			cipher.init(Cipher.ENCRYPT_MODE, securekey);

			return cipher.doFinal(datas);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static byte[] decryptDesEde(byte[] key, byte[] data) {
		try {

			byte[] keytemp = new byte[24];

			if (data == null)
				return null;

			byte[] datas = new byte[((data.length + 7) / 8) * 8];
			System.arraycopy(data, 0, datas, 0, data.length);

			// Same expansion as encryptDesEde, so both directions build the same 24-byte key from
			// a given 16-byte key.
			if (key.length == 16) {

				System.arraycopy(key, 0, keytemp, 0, key.length);
				System.arraycopy(key, 0, keytemp, 16, 8);

			} else
				System.arraycopy(key, 0, keytemp, 0, 24);

			DESedeKeySpec keyspec = new DESedeKeySpec(keytemp);
			SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("DESede");
			SecretKey securekey = keyfactory.generateSecret(keyspec);
			Cipher cipher = Cipher.getInstance(desedeTransform);
			cipher.init(Cipher.DECRYPT_MODE, securekey);
			return cipher.doFinal(datas);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
