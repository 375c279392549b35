package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A decoded piece of an EMV response: its tag (or a label), name, value (hex), where it lies in
 * the response (byte offsets, end excluded) and the nodes inside it.
 */
public class TlvNode {

    private final Object tag;
    private final String name;
    private final String value;
    private final int start;
    private final int end;
    private final List<TlvNode> children;

    public TlvNode(String label, String name, int start, int end) {
        this(label, name, "", start, end, Collections.emptyList());
    }

    public TlvNode(TlvTag tag, String name, String value, int start, int end, List<TlvNode> children) {
        this((Object) tag, name, value, start, end, children);
    }

    private TlvNode(Object tag, String name, String value, int start, int end, List<TlvNode> children) {
        this.tag = tag;
        this.name = name;
        this.value = value;
        this.start = start;
        this.end = end;
        this.children = children == null ? Collections.emptyList() : children;
    }
}
