package spice.mudra.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.crashlytics.android.Crashlytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;

/**
 * Turns a file picked through the system picker into a path on disk. fileName holds the display
 * name of the last file resolved, which the upload screens show and send as the part's file name.
 */
public class FileUtils {

    public static String fileName = "";

    /**
     * A file:// Uri gives its own path; a content:// Uri is copied into the app's cache directory
     * under its display name and that copy's path is returned. Null when the Uri cannot be read.
     */
    public static String getPath(Context context, Uri uri) throws URISyntaxException {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            File file = new File(uri.getPath());
            fileName = file.getName();
            return file.getAbsolutePath();
        }
        if (!"content".equalsIgnoreCase(uri.getScheme())) {
            throw new URISyntaxException(uri.toString(), "unsupported scheme");
        }
        String name = displayName(context, uri);
        fileName = name;
        File copy = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            return null;
        }
        return copy.getAbsolutePath();
    }

    /**
     * Same as getPath; used by the loan (credit) upload screen.
     */
    public static String getPathCredit(Context context, Uri uri) throws URISyntaxException {
        return getPath(context, uri);
    }

    private static String displayName(Context context, Uri uri) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        if (name == null || name.isEmpty()) {
            name = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "file";
        }
        return new File(name).getName();
    }
}
