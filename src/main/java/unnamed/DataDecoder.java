package unnamed;

import com.raltevan.sdk.miura.emv.decoders.DecodeSession;

import java.util.Collections;
import java.util.List;

/**
 * Decodes the value of an EMV data element: its fixed length (0 when it varies), a readable form
 * of the value, and the child nodes the value holds. The decoders name these in three ways
 * (getLength/decodeValue/decodeAll, getFlags/describe/decode, getDefaultLength/decodeText/
 * decodeTlv); each way falls back on the next, so whichever a decoder implements answers all.
 */
public interface DataDecoder {

    default int getDefaultLength() {
        return getFlags();
    }

    default int getLength() {
        return 0;
    }

    default int getFlags() {
        return getLength();
    }

    default String decodeText(String hexData) {
        return describe(hexData);
    }

    default String describe(String hexData) {
        return decodeValue(hexData);
    }

    default String decodeValue(String hexData) {
        return null;
    }

    default List<TlvNode> decodeTlv(String hexData, int startIndex, DecodeSession session) {
        return decode(hexData, startIndex, session);
    }

    default List<TlvNode> decode(String hexData, int startIndex, DecodeSession session) {
        return decodeAll(hexData, startIndex, session);
    }

    default List<TlvNode> decodeAll(String hexData, int startIndex, DecodeSession session) {
        return Collections.emptyList();
    }
}
