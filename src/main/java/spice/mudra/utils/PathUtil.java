package spice.mudra.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.crashlytics.android.Crashlytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;

/**
 * The file path of a picked video or document: a "file" Uri gives its path, a media "content"
 * Uri the file the media store names; any other content (a document provider, a cloud file) is
 * copied into the app's cache and that copy's path is returned.
 */
public class PathUtil {

    public static String getPath(Context context, Uri uri) throws URISyntaxException {
        if (uri == null) {
            throw new URISyntaxException("null", "No file was picked");
        }
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            throw new URISyntaxException(uri.toString(), "Not a file or content Uri");
        }
        String data = column(context, uri, MediaStore.MediaColumns.DATA);
        if (data != null && !data.isEmpty() && new File(data).canRead()) {
            return data;
        }
        return copyToCache(context, uri);
    }

    private static String column(Context context, Uri uri, String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) throws URISyntaxException {
        String name = column(context, uri, OpenableColumns.DISPLAY_NAME);
        name = name == null ? "" : new File(name).getName();
        if (name.isEmpty() || name.equals(".") || name.equals("..")) {
            name = uri.getLastPathSegment() == null ? "picked_file" : new File(uri.getLastPathSegment()).getName();
        }
        File copy = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                throw new URISyntaxException(uri.toString(), "The picked file cannot be read");
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (URISyntaxException e) {
            throw e;
        } catch (Exception e) {
            Crashlytics.logException(e);
            throw new URISyntaxException(uri.toString(), "The picked file cannot be read: " + e.getMessage());
        }
        return copy.getAbsolutePath();
    }
}
