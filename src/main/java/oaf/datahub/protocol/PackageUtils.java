package oaf.datahub.protocol;

import unnamed.ByteUtils;

/**
 * The reader link's frame format and instruction codes. A frame is
 * <pre>
 *   04 04 04 00 | version (2) | length n (2) | type (1) | pid (1) | body (n) | LRC (1)
 * </pre>
 * 11 + n bytes in all, the length big-endian. Type 0x00 is data (a request's body is its
 * two-byte instruction and parameters; a response's, the instruction and the answer), 0x01 an
 * acknowledgement (body: two status characters, "00" for success, and two zero bytes). The LRC
 * is the XOR of every byte from the version to the end of the body.
 */
public class PackageUtils {

    public enum ProtocolVersion {
        K100(new byte[]{0x01, 0x00}),
        K200(new byte[]{0x02, 0x00});

        final byte[] code;

        ProtocolVersion(byte[] code) {
            this.code = code;
        }
    }

    public static final byte[] HEADER = {0x04, 0x04, 0x04, 0x00};
    public static final byte TYPE_DATA = 0x00;
    public static final byte TYPE_ACK = 0x01;
    /** Acknowledgement status: accepted. */
    public static final byte[] ERROR_SUCCESS = {'0', '0'};
    /** Acknowledgement status: the frame was damaged, send it again. */
    public static final byte[] ERROR_FRAME = {'0', '1'};

    public static final byte[] CMD_AUTH = {(byte) 0x1A, (byte) 0x01};
    public static final byte[] CMD_TERMINAL_ECHO = {(byte) 0x1A, (byte) 0x02};
    public static final byte[] CMD_GET_BAT = {(byte) 0x1A, (byte) 0x03};
    public static final byte[] CMD_DEVICE_GET_INFO = {(byte) 0x1A, (byte) 0x04};
    public static final byte[] CMD_GET_DEVICE_TIME = {(byte) 0x1A, (byte) 0x05};
    public static final byte[] CMD_GET_HW_VER = {(byte) 0x1A, (byte) 0x06};
    public static final byte[] CMD_SET_MAC = {(byte) 0x1A, (byte) 0x07};
    public static final byte[] CMD_GET_SN = {(byte) 0x1A, (byte) 0x08};
    public static final byte[] CMD_SET_SN = {(byte) 0x1A, (byte) 0x09};
    public static final byte[] CMD_OP_BT = {(byte) 0x1A, (byte) 0x0A};
    public static final byte[] CMD_DEVICE_RESET_MPOS = {(byte) 0x1A, (byte) 0x0B};
    public static final byte[] CMD_TERMINAL_GET_ATTRIBUTE = {(byte) 0x1A, (byte) 0x0C};
    public static final byte[] CMD_TERMINAL_SET_ATTRIBUTE = {(byte) 0x1A, (byte) 0x0D};
    public static final byte[] CMD_TERMINAL_SET_AID = {(byte) 0x1A, (byte) 0x0E};
    public static final byte[] CMD_TERMINAL_SET_PUBLIC_KEY = {(byte) 0x1A, (byte) 0x0F};
    public static final byte[] CMD_TERMINAL_UPDATE_APP_FIRMWARE = {(byte) 0x1A, (byte) 0x10};
    public static final byte[] CMD_CARD_CHECK = {(byte) 0x1B, (byte) 0x01};
    public static final byte[] CMD_CARD_CLOSE = {(byte) 0x1B, (byte) 0x02};
    public static final byte[] CMD_CARD_IC_TRACK = {(byte) 0x1B, (byte) 0x03};
    public static final byte[] CMD_ICC_GET_STATE = {(byte) 0x1C, (byte) 0x01};
    public static final byte[] CMD_ICC_POWER_ON = {(byte) 0x1C, (byte) 0x02};
    public static final byte[] CMD_ICC_POWER_OFF = {(byte) 0x1C, (byte) 0x03};
    public static final byte[] CMD_ICC_SEND_APDU = {(byte) 0x1C, (byte) 0x04};
    public static final byte[] CMD_PBOC_START_PBOC_OPTION = {(byte) 0x1D, (byte) 0x01};
    public static final byte[] CMD_PBOC_START_QPBOC_OPTION = {(byte) 0x1D, (byte) 0x02};
    public static final byte[] CMD_PBOC_SECOND_AUTHORIZE = {(byte) 0x1D, (byte) 0x03};
    public static final byte[] CMD_PERIPHERAL_INPUT_PIN = {(byte) 0x1E, (byte) 0x01};
    public static final byte[] CMD_PERIPHERAL_INPUT_MONEY = {(byte) 0x1E, (byte) 0x02};
    public static final byte[] CMD_PERIPHERAL_INPUT_TEXT = {(byte) 0x1E, (byte) 0x03};
    public static final byte[] CMD_CONTORL_BEEPER = {(byte) 0x1E, (byte) 0x04};
    public static final byte[] CMD_DEVICE_AUTH = {(byte) 0x1F, (byte) 0x01};
    public static final byte[] CMD_DEVICE_CALCULATION_MAC = {(byte) 0x1F, (byte) 0x02};
    public static final byte[] CMD_DEVICE_DATA_ENCRYANDDECRYPT = {(byte) 0x1F, (byte) 0x03};
    public static final byte[] CMD_DEVICE_DESBYTMSKEY = {(byte) 0x1F, (byte) 0x04};
    public static final byte[] CMD_DEVICE_UPDATE_MASTER_KEY = {(byte) 0x1F, (byte) 0x05};
    public static final byte[] CMD_DEVICE_UPDATE_ENC_MASTER_KEY = {(byte) 0x1F, (byte) 0x06};
    public static final byte[] CMD_DEVICE_UPDATE_WORKING_KEY = {(byte) 0x1F, (byte) 0x07};
    public static final byte[] CMD_GET_TWENTYONE_INFO = {(byte) 0x1F, (byte) 0x08};
    public static final byte[] CMD_DUKPT_INJECT_KEY = {(byte) 0x20, (byte) 0x01};
    public static final byte[] CMD_DUKPT_INJECT_PLAIN_KEY = {(byte) 0x20, (byte) 0x02};
    public static final byte[] CMD_DUKPT_KSN_INCREASE = {(byte) 0x20, (byte) 0x03};
    public static final byte[] CMD_DUKPT_CURRENT_KSN = {(byte) 0x20, (byte) 0x04};
    public static final byte[] CMD_DUKPT_ENCRYPT = {(byte) 0x20, (byte) 0x05};
    public static final byte[] CMD_DUKPT_GET_RSA_PUBLIC_KEY = {(byte) 0x20, (byte) 0x06};
    public static final byte[] CMD_DUKPT_RKL = {(byte) 0x20, (byte) 0x07};
    public static final byte[] CMD_CLEAN_SCEEN = {(byte) 0x21, (byte) 0x01};
    public static final byte[] CMD_DISPLAY_MAIN_SCREEN = {(byte) 0x21, (byte) 0x02};
    public static final byte[] CMD_DISPLAY_QRCODE = {(byte) 0x21, (byte) 0x03};
    public static final byte[] CMD_SHOW_MULTI_LINE = {(byte) 0x21, (byte) 0x04};
    public static final byte[] CMD_PRINT_INIT = {(byte) 0x22, (byte) 0x01};
    public static final byte[] CMD_PRINT_GET_STATE = {(byte) 0x22, (byte) 0x02};
    public static final byte[] CMD_PRINT_INFO = {(byte) 0x22, (byte) 0x03};
    public static final byte[] CMD_PRINT_WRITE_CONTENT = {(byte) 0x22, (byte) 0x04};
    public static final byte[] CMD_PRINT_MOVING_PAPER = {(byte) 0x22, (byte) 0x05};
    public static final byte[] CMD_PRINT_SET_CONCENTRATION = {(byte) 0x22, (byte) 0x06};
    public static final byte[] CMD_PRINT_SET_SPACE_LINE = {(byte) 0x22, (byte) 0x07};
    public static final byte[] CMD_RECORD_WRITE_RECORD = {(byte) 0x23, (byte) 0x01};
    public static final byte[] CMD_RECORD_GET_RECORD = {(byte) 0x23, (byte) 0x02};
    public static final byte[] CMD_RECORD_DELETE_RECRD = {(byte) 0x23, (byte) 0x03};

    private ProtocolVersion version = ProtocolVersion.K200;

    public void setProtocolVersion(ProtocolVersion version) {
        this.version = version;
    }

    public ProtocolVersion getProtocolVersion() {
        return version;
    }

    /** The data frame of a request. */
    public byte[] genRequestData(int pid, byte[] instruction, byte[] params) {
        return frame(version.code, TYPE_DATA, pid, ByteUtils.concat(instruction, params));
    }

    /** The acknowledgement of the frame with this pid. */
    public byte[] newRespondFrameACK(int pid, boolean success) {
        return frame(version.code, TYPE_ACK, pid, ByteUtils.concat(success ? ERROR_SUCCESS : ERROR_FRAME, new byte[2]));
    }

    /** Whether the frame's header, length and LRC are right. */
    public boolean verifyFrame(byte[] frame) {
        if (frame == null || frame.length < 12) {
            return false;
        }
        for (int i = 0; i < HEADER.length; i++) {
            if (frame[i] != HEADER[i]) {
                return false;
            }
        }
        int length = ByteUtils.bytesToInt(frame[6], frame[7]);
        return frame.length == 11 + length && lrc(frame, 4, frame.length - 1) == frame[frame.length - 1];
    }

    /** The answer in a response frame: its body after the two instruction bytes, without the LRC. */
    public byte[] extractRespondData(byte[] frame) {
        int start = 12;
        int end = frame.length - 1;
        if (end <= start) {
            return new byte[0];
        }
        byte[] data = new byte[end - start];
        System.arraycopy(frame, start, data, 0, data.length);
        return data;
    }

    /** A whole frame around this body. */
    public static byte[] frame(byte[] version, byte type, int pid, byte[] body) {
        byte[] frame = new byte[11 + body.length];
        System.arraycopy(HEADER, 0, frame, 0, HEADER.length);
        frame[4] = version[0];
        frame[5] = version[1];
        byte[] length = ByteUtils.intToTwoBytes(body.length);
        frame[6] = length[0];
        frame[7] = length[1];
        frame[8] = type;
        frame[9] = (byte) pid;
        System.arraycopy(body, 0, frame, 10, body.length);
        frame[frame.length - 1] = lrc(frame, 4, frame.length - 1);
        return frame;
    }

    private static byte lrc(byte[] data, int from, int to) {
        byte value = 0;
        for (int i = from; i < to; i++) {
            value ^= data[i];
        }
        return value;
    }
}
