package spice.mudra.utils.aws;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;

import spice.mudra.story.model.Payload;
import spice.mudra.story.model.UpdateViewDataItem;

/**
 * Helpers of the Adda story screens and the dashboard: tap debouncing, the story view counts and
 * the last story payload kept in the default preferences, and saving a shared image.
 */
public class Util {

    /**
     * Key under which the last Adda story payload is kept.
     */
    private static final String ADDA_LOCAL_KEY = "adda_local_payload";

    private static long mLastClickTimeNew = 0;

    /**
     * True when at least half a second passed since the previous tap (shares its clock with
     * Utilities.multiClick).
     */
    public static boolean multiClick() {
        return Utilities.INSTANCE.multiClick();
    }

    /**
     * True when at least limit milliseconds passed since the previous call. Every call, passed or
     * not, restarts the wait.
     */
    public static boolean multiClickNew(long limit) {
        long currentTime = SystemClock.uptimeMillis();
        long elapsedTime = currentTime - mLastClickTimeNew;
        mLastClickTimeNew = currentTime;
        return elapsedTime >= limit;
    }

    /**
     * Stores the list as JSON under key, replacing what was there.
     */
    public static void saveArrayList(ArrayList<UpdateViewDataItem> list, String key, Context context) {
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            prefs.edit().putString(key, new Gson().toJson(list)).apply();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * The list stored under key, or null when none is stored or it can't be read.
     */
    public static ArrayList<UpdateViewDataItem> getArrayList(String key, Context context) {
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            String json = prefs.getString(key, null);
            if (json == null) {
                return null;
            }
            Type type = new TypeToken<ArrayList<UpdateViewDataItem>>() {
            }.getType();
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            Crashlytics.logException(e);
            return null;
        }
    }

    public static void clearArrayListKey(String key, Context context) {
        try {
            PreferenceManager.getDefaultSharedPreferences(context).edit().remove(key).apply();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Keeps the story payload as JSON; a null payload is stored as JSON null and reads back as
     * null.
     */
    public static void saveAddaToLocal(Payload payload, Context context) {
        try {
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putString(ADDA_LOCAL_KEY, new Gson().toJson(payload)).apply();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * The payload saved by saveAddaToLocal, or null when none is saved or it can't be read.
     */
    public static Payload getAddaFromLocal(Context context) {
        try {
            String json = PreferenceManager.getDefaultSharedPreferences(context).getString(ADDA_LOCAL_KEY, null);
            if (json == null) {
                return null;
            }
            return new Gson().fromJson(json, Payload.class);
        } catch (Exception e) {
            Crashlytics.logException(e);
            return null;
        }
    }

    /**
     * Saves the bitmap as a PNG named name in the device's pictures and returns its content URI,
     * which can be shared or viewed; null when it can't be saved.
     */
    public static Uri saveImage(Context context, Bitmap bitmap, String name) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".png");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return null;
            }
            OutputStream out = context.getContentResolver().openOutputStream(uri);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                if (out != null) {
                    out.close();
                }
            }
            return uri;
        } catch (Exception e) {
            Crashlytics.logException(e);
            return null;
        }
    }
}
