package unnamed;

import com.raltevan.sdk.miura.emv.decoders.DecodeSession;

import java.util.ArrayList;
import java.util.List;

public class SfiRecordDecoder
        implements DataDecoder {
    public SfiRecordDecoder() {
    }

    @Override
    public int getFlags() {
        return 0;
    }

    @Override
    public String describe(String value) {
        return null;
    }

    @Override
    public List<TlvNode> decode(String value, int start, DecodeSession session) {
        ArrayList<TlvNode> nodes = new ArrayList<TlvNode>();
        int index = 0;
        // each entry is 4 bytes (8 hex chars): SFI byte, first record, last record, offline count
        while (index < value.length()) {
            String x = value.substring(index, index + 8);
            // The SFI sits in the top five bits of the byte, for example "0C" gives 12 >> 3 = 1.
            int sfi = Integer.parseInt(x.substring(0, 2), 16) >> 3;
            int startNum = Integer.parseInt(x.substring(2, 4), 16);
            int endNum = Integer.parseInt(x.substring(4, 6), 16);
            String num = String.valueOf(startNum) + (endNum == startNum ? "" : "-" + endNum);
            // Each node spans 4 bytes from its byte offset in the source.
            nodes.add(new TlvNode("", "SFI " + sfi + " number " + num, start + index / 2, start + index / 2 + 4));
            index += 8;
        }
        return nodes;
    }
}
