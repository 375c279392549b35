package unnamed;

import java.io.File;

/**
 * Facts about a firmware file before it is sent to the reader.
 */
public final class FileChecksum {

    private FileChecksum() {
    }

    /** The file's size in bytes (0 when it does not exist). */
    public static long getFileSize(File file) {
        return file != null && file.isFile() ? file.length() : 0;
    }
}
