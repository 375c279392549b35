/*
 * A DataDecoder that yields nothing: length 0, a null value for any hex input, and an immutable
 * empty node list whatever the start index or session.
 */
package unnamed;

import com.raltevan.sdk.miura.emv.decoders.DecodeSession;

import java.util.Collections;
import java.util.List;

public class EmptyDecoder implements DataDecoder {

    @Override
    public int getLength() {
        return 0;
    }

    @Override
    public String decodeValue(String hexData) {
        return null;
    }

    @Override
    public List<TlvNode> decodeAll(String hexData, int startIndex, DecodeSession decodeSession) {
        return Collections.emptyList();
    }
}
