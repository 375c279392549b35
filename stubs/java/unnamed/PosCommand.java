// Stand-in for PosCommand, a command of the card-reader SDK (com.gardazo.xnpos), absent from the
// tree; CardNumberReporter names it in its own package. It holds the command code, the sub-code
// and the timeout in seconds, and gives them to the link (bl.a) as one frame.
package unnamed;

public class PosCommand {
    private final int code;
    private final int subCode;
    private final int timeout;

    public PosCommand(int code, int subCode, int timeout) {
        this.code = code;
        this.subCode = subCode;
        this.timeout = timeout;
    }

    public byte[] toBytes() {
        return new byte[]{(byte) code, (byte) subCode, (byte) timeout};
    }
}
