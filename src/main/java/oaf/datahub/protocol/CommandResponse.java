package oaf.datahub.protocol;

/**
 * Event: the reader's answer to one instruction (empty when the exchange failed); ProtocolHandler
 * turns it into the result entity of that instruction.
 */
public class CommandResponse {

    private final byte[] instruction;
    private final byte[] response;

    public CommandResponse(byte[] instruction, byte[] response) {
        this.instruction = instruction;
        this.response = response == null ? new byte[0] : response;
    }

    public byte[] getInstruction() {
        return instruction;
    }

    public byte[] getResponse() {
        return response;
    }
}
