/*
 * When run, deletes each file in the list that exists and skips null entries.
 */
package app.nudge.support;

import io.evdezo.core.logger.HSLLogger;
import io.evdezo.core.logger.LogGroup;

import java.io.File;
import java.util.List;

public class FileDeleteTask implements Runnable {
    public final List<File> files;
    public FileDeleteTask(List<File> files) {
        this.files = files;
    }

    @Override
    public void run() {
        try {
            for (File file : files) {
                if (file != null) {
                    // A failure on one file is logged with its name, and the loop goes on to the
                    // rest.
                    try {
                        if (file.exists()) {
                            file.delete();
                        }
                    } catch (Throwable ex) {
                        HSLLogger.printStackTrace(ex,"Something went wrong. While Evdezo sdk is trying to delete file: " + file.getName(), LogGroup.PT);
                    }
                }
            }
        } catch (Throwable ex) {
            HSLLogger.printStackTrace(ex,"Something went wrong. While Evdezo sdk is trying to delete the file.", LogGroup.PT);
        }
    }
}
