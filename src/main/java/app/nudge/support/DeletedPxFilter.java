/*
 * Accepts any file or directory whose name ends in _deleted_px.
 */
package app.nudge.support;

import java.io.File;
import java.io.FileFilter;

public class DeletedPxFilter implements FileFilter {

    @Override
    public boolean accept(File pathname) {
        return pathname.getName().endsWith("_deleted_px");
    }
}
