/*
 * Supplies the concrete store for EncryptedSharedPref. On API 23 and above it is an androidx
 * EncryptedSharedPreferences file named prefName: keys use AES256-SIV and values AES256-GCM under
 * a MasterKeys master key. Below that it is an obscured store built with a key from
 * EncryptedKeyStore. Instances come only from the synchronized companion, which caches one per
 * prefName in ModuleConstants.PREFERENCE_MAP. On API 23+ construction, while the staging file's
 * status flag is unset, init moves obscured and plain data into the staging file, then into the
 * encrypted store, and then sets the flag so later instances skip the move.
 */
package ps.sharedpref.encrypted

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.os.Build

import androidx.annotation.Keep
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import ps.module.constants.ModuleConstants

import unnamed.EncryptedKeyStore
import unnamed.ObscuredPreferencesBuilder
import unnamed.clearAll
import unnamed.copyTo
import unnamed.isSdkAtLeast

@SuppressLint("ObsoleteSdkInt")
@Keep
class EncryptedSharedPref_Impl private constructor(
    private val application: Application,
    private val prefName: String
) : EncryptedSharedPref() {

    /**
     * Declared above init so these null initializers run before the migration fills them through
     * the getters; placed after init, they would reset the cached values.
     */
    private var sharedPreferences: SharedPreferences? = null
    private var secretKey: String? = null

    /**
     * The three moves run in this order so both older sources land in staging before one copy into
     * the encrypted store; the flag is written last, into the staging file.
     */
    init {
        // One-time move of older stores into the encrypted store
        if (isSdkAtLeast(23)) {
            if (!migrationStatus) {
                migrate(obscuredSharedPreferences, tempSharedPreferences)
                migrate(legacySharedPreferences, tempSharedPreferences)
                migrate(tempSharedPreferences, encryptedSharedPreferences)
                setMigrationStatus(true)
            }
        }
    }

    /**
     * Built on first access and cached in sharedPreferences, so later calls return the same
     * object; the getter itself is not synchronized.
     */
    override val encryptedSharedPreferences: SharedPreferences
        get() {
            if (sharedPreferences == null) {
                if (Build.VERSION.SDK_INT >= 23) {
                    sharedPreferences = EncryptedSharedPreferences.create(
                        prefName,
                        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                        application.applicationContext,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                    )
                } else {
                    // Below API 23 the obscured preferences are used instead
                    sharedPreferences = obscuredSharedPreferences
                }
            }
            return sharedPreferences!!
        }

    /**
     * Fetches the key at most once per instance and caches it in secretKey. If fetching throws,
     * secretKey stays null and null is passed to setSecret. A new builder result is created on
     * every access.
     */
    private val obscuredSharedPreferences: SharedPreferences
        get() {
            try {
                if (secretKey == null) {
                    secretKey =
                        EncryptedKeyStore.create(
                            application, application.packageName
                        ).encodedKey
                }
            } catch (e: Exception) {
                e.message
            }
            return ObscuredPreferencesBuilder().setApplication(application).obfuscateValue(true)
                .obfuscateKey(true).setSharedPrefFileName(prefName).setSecret(secretKey)
                .createSharedPrefs()
        }

    private val legacySharedPreferences: SharedPreferences
        get() {
            // Unencrypted preferences stored under the same name
            return application.getSharedPreferences(prefName, MODE_PRIVATE)
        }
    /**
     * With the default name, the file is "ps.repository.temp_pref.mpay".
     */
    private val tempSharedPreferences: SharedPreferences
        get() {
            // Staging store that collects the older data before it is moved into the encrypted store
            return application.getSharedPreferences(
                "$LEGACY_PREF_NAME.$prefName",
                MODE_PRIVATE
            )
        }
    /**
     * Read from the staging file; false when the key is absent, so the first construction
     * migrates.
     */
    private val migrationStatus: Boolean
        get() = tempSharedPreferences.getBoolean(KEY_MIGRATION_STATUS, false)

    /**
     * Copies and clears only a non-empty source. Any exception ends that step silently, and init
     * still sets the flag afterwards.
     */
    private fun migrate(
        source: SharedPreferences,
        destination: SharedPreferences
    ) {
        try {
            if (source.all.isNotEmpty()) {
                source.copyTo(destination)
                source.clearAll()
            }
        } catch (ignored: Exception) {
            // Migration failures are ignored
        }
    }

    /**
     * Removes and writes the flag in one edit; apply saves it asynchronously.
     */
    private fun setMigrationStatus(status: Boolean) {
        tempSharedPreferences.edit().remove(KEY_MIGRATION_STATUS).putBoolean(
            KEY_MIGRATION_STATUS, status
        ).apply()
    }

    companion object {

        private const val TAG = "EncryptedSharedPref"
        private const val LEGACY_PREF_NAME = "ps.repository.temp_pref"
        private const val KEY_MIGRATION_STATUS = "key_migration_status"
        private const val PREF_NAME = "mpay"

        /**
         * Uses the default file name PREF_NAME, so callers share one cached instance.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(application: Application): EncryptedSharedPref {
            return getOrCreate(application, PREF_NAME)
        }

        @JvmStatic
        @Synchronized
        private fun getDynamicInstance(
            application: Application,
            prefName: String
        ): EncryptedSharedPref {
            return getOrCreate(application, prefName)
        }

        /**
         * Returns the cached instance when the map has a non-null entry; otherwise it builds one,
         * which may run the migration, and stores it. Synchronization makes concurrent callers for
         * one name get the same object.
         */
        @Synchronized
        private fun getOrCreate(application: Application, prefName: String): EncryptedSharedPref {
            if (ModuleConstants.PREFERENCE_MAP.containsKey(prefName)) {
                val prefs = ModuleConstants.PREFERENCE_MAP.get(prefName)
                if (prefs != null) return prefs
            }
            val preferences: EncryptedSharedPref =
                EncryptedSharedPref_Impl(application, prefName)
            ModuleConstants.PREFERENCE_MAP[prefName] = preferences
            return preferences
        }
    }
}
