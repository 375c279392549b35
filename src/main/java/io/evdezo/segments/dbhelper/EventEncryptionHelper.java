/*
 * Encrypts and decrypts event key-value JSON strings with one AES/GCM cryptor held in static
 * fields, and records in private SharedPreferences when encryption was switched on or off. init
 * must run first: it sets the encryption flag and builds the instance, whose constructor creates
 * the cryptor and its key and then stamps the current mode. The instance also keeps a list of old
 * encrypted event strings.
 */
package io.evdezo.segments.dbhelper;

import android.content.Context;
import android.content.SharedPreferences;

import io.evdezo.core.logger.HSLLogger;
import io.evdezo.core.security.Crypto;
import io.evdezo.core.security.Cryptor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventEncryptionHelper {
    /**
     * Static fields shared by every instance; each init call replaces the instance, context and
     * cryptor.
     */
    public static EventEncryptionHelper instance;
    public static Context context;
    public static Cryptor cryptor;
    public List<String> oldEncryptedEvents;
    public static boolean encryptionEnabled = true;

    public EventEncryptionHelper(Context mContext) {
        context = mContext;
        //initialize old encrypted events
        oldEncryptedEvents = new ArrayList<>();

        //initialize cryptor
        Crypto crypto = Crypto.getInstance("AES/GCM/NoPadding");

        cryptor = crypto.getCryptor();
        //generate secret in memory
        cryptor.generateSecretKey();
        //set encryption enabled and disabled times stamps
        setEncryptionEnabledAndDisableTimeStamp();
    }

    /**
     * Before init this only logs and returns null.
     */
    public static EventEncryptionHelper getInstance() {
        if (instance == null) {
            HSLLogger.e("Did you forgot to call EventEncryptionHelper.init() ?");
        }
        return instance;
    }

    public static void init(Context context, boolean encryptionEnabled) {
        EventEncryptionHelper.encryptionEnabled = encryptionEnabled;
        instance = new EventEncryptionHelper(context);
    }

    /**
     * Static and depends on the cryptor that init created. When encryption is disabled, or encrypt
     * throws, the input comes back unchanged.
     */
    public static String encryptKvJson(String kvJson) {
        if (encryptionEnabled) {
            try {
                return  cryptor.encrypt(kvJson);
            } catch (Throwable throwable) {
                HSLLogger.printStackTrace(throwable);
            }
        }
        return kvJson;
    }

    /**
     * Any Throwable, including Errors, is rethrown wrapped in a checked Exception.
     */
    public String decryptKvJson(String kvJson) throws Exception {
        try {
            return cryptor.decrypt(kvJson);
        } catch (Throwable throwable) {
            throw new Exception(throwable);
        }
    }

    public void addOldEncryptedEvent(String kvJson) {
        oldEncryptedEvents.add(kvJson);
    }

    public void clearOldEncryptedEvents() {
        oldEncryptedEvents.clear();
    }

    public List<String> getOldEncryptedEvents() {
        // Read-only view that still reflects later adds and clears.
        return Collections.unmodifiableList(oldEncryptedEvents);
    }

    public void setEncryptionEnabledAndDisableTimeStamp() {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("eventDbEncryptionMap", Context.MODE_PRIVATE);
        final SharedPreferences.Editor edit = sharedPreferences.edit();
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
        final String timeStamp = simpleDateFormat.format(System.currentTimeMillis());
        // Only the first launch in a mode records its stamp, and the other mode's stamp is
        // removed. Enabled, enabled, disabled leaves only the disabled stamp from the third
        // launch.
        if (encryptionEnabled) {
            if (!sharedPreferences.contains("eventEncryptionEnabledTimeStamp")) {
                edit.putString("eventEncryptionEnabledTimeStamp", "" + timeStamp);
                edit.remove("eventEncryptionDisabledTimeStamp");
                edit.apply();
            }
        } else {
            if (!sharedPreferences.contains("eventEncryptionDisabledTimeStamp")) {
                edit.putString("eventEncryptionDisabledTimeStamp", "" + timeStamp);
                edit.remove("eventEncryptionEnabledTimeStamp");
                edit.apply();
            }
        }
    }
}
