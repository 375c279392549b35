// Stand-in for pinpad.HexUtil, the pin-pad SDK's hex helper, absent from the tree. Only the member
// this app calls is here: hexToBytes, handed on to the tree's own hex decoder.
package pinpad;

public class HexUtil {
    public static byte[] hexToBytes(String hex) {
        return unnamed.ByteUtils.hexToBytes(hex);
    }
}
