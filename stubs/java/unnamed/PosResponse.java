// Stand-in for PosResponse, a reply of the card-reader SDK (com.gardazo.xnpos), absent from the
// tree; CardNumberReporter names it in its own package. It holds the bytes the link read (bl.f).
package unnamed;

import java.util.Arrays;

public class PosResponse {
    private final byte[] data;

    public PosResponse(byte[] data) {
        this.data = data == null ? new byte[0] : data;
    }

    public int getDataLength() {
        return data.length;
    }

    public byte[] getData(int offset, int length) {
        return Arrays.copyOfRange(data, offset, offset + length);
    }
}
