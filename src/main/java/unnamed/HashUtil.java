/*
 * Computes the SHA-512 digest of a string and returns it as hex text through ISOUtil.hexString. A
 * null input or a missing SHA-512 provider is turned into a DeviceException carrying the matching
 * error code name.
 */
package unnamed;

import com.raltevan.sdk.enums.ErrorCodeEnum;
import com.raltevan.sdk.exception.DeviceException;
import com.raltevan.sdk.miura.emv.tlv.ISOUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {
    public static String sha512Hex(String input) throws DeviceException {
        byte[] result;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-512");
            // getBytes uses the platform default charset, so non-ASCII input can hash differently
            // on devices with different defaults.
            md.update(input.getBytes());
            result = md.digest();
        } catch (NullPointerException e) {
            e.printStackTrace();
            throw new DeviceException(ErrorCodeEnum.SHAH_512_HASH_NULL_POINTER_EXCEPTION.toString());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            throw new DeviceException(ErrorCodeEnum.SHAH_512_HASH_NO_SUCH_ALGORITHM_EXCEPTION.toString());
        }

        return ISOUtil.hexString(result);
    }
}
