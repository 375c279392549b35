package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * What a decode session knows about tags: a name and a decoder for each (an unknown tag has no
 * name of its own and a decoder that finds no children).
 */
public class TagMetaData {

    /** A tag's name and decoder. */
    public static class TagInfo {
        private final String name;
        private final DataDecoder decoder;

        public TagInfo(String name, DataDecoder decoder) {
            this.name = name;
            this.decoder = decoder;
        }

        public String getName() {
            return name;
        }

        public DataDecoder getDecoder() {
            return decoder;
        }
    }

    private final Map<TlvTag, TagInfo> tags = new HashMap<>();

    public TagInfo getTagInfo(TlvTag tag) {
        TagInfo info = tags.get(tag);
        return info != null ? info : new TagInfo(null, new EmptyDecoder());
    }

    public String getName(TlvTag tag) {
        TagInfo info = tags.get(tag);
        return info == null ? null : info.getName();
    }
}
