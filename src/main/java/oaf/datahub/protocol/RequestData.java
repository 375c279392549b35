package oaf.datahub.protocol;

/**
 * Event: a command for the reader, its two-byte instruction and its parameters; RequestFlow
 * queues it and sends it as one frame.
 */
public class RequestData {

    private final byte[] instruction;
    private final byte[] params;

    public RequestData(byte[] instruction, byte[] params) {
        this.instruction = instruction;
        this.params = params == null ? new byte[0] : params;
    }

    public byte[] getInstruction() {
        return instruction;
    }

    public byte[] getParams() {
        return params;
    }
}
