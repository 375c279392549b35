/*
 * Wraps a SharedPreferences supplied by a subclass with typed get and put helpers. The int, long,
 * float and boolean readers first read the key as a String, so a value saved as text is parsed. If
 * that read throws ClassCastException or finds nothing, they fall back to the native typed getter.
 * Every writer goes through one editor and apply, which saves asynchronously. All but putStringSet
 * remove the key before putting it.
 */
package ps.sharedpref.encrypted

import android.content.SharedPreferences

import androidx.annotation.Keep

import unnamed.putAnyValue

@Keep
abstract class EncryptedSharedPref {

    /**
     * Backing store for every helper below; subclasses supply it, and each helper reads this
     * getter on every call.
     */
    abstract val encryptedSharedPreferences: SharedPreferences

    private val tagName = "EncryptedSharedPref"

    /**
     * Returns null when the key is absent.
     */
    fun getString(key: String?): String? {
        return getString(key, null)
    }

    fun getString(key: String?, defValue: String?): String? {
        return encryptedSharedPreferences.getString(key, defValue)
    }

    fun putString(key: String?, value: String?) {
        encryptedSharedPreferences.edit().remove(key).putString(key, value).apply()
    }

    /**
     * Returns null, not an empty set, when the key is absent.
     */
    fun getStringSet(key: String?): Set<String?>? {
        return encryptedSharedPreferences.getStringSet(key, null)
    }

    /**
     * Unlike the other writers, this one does not remove the key first.
     */
    fun putStringSet(key: String?, value: Set<String?>?) {
        encryptedSharedPreferences.edit().putStringSet(key, value).apply()
    }

    fun getInteger(key: String?): Int {
        return getInteger(key, 0)
    }

    /**
     * For example, a stored string "2.5" gives 2.5f and "abc" gives 0.0f; a key saved with
     * putFloat throws ClassCastException on the string read, so getFloat reads it with default
     * 0.0f.
     */
    fun getFloat(key: String?): Float {
        var value: String? = null
        try {
            value = encryptedSharedPreferences.getString(key, null)
        } catch (e: ClassCastException) {
            e.message
        }
        if (value != null) {
            return try {
                value.toFloat()
            } catch (e: Exception) {
                0.0f
            }
        }
        return encryptedSharedPreferences.getFloat(key, 0.0f)
    }

    fun putFloat(key: String?, value: Float) {
        encryptedSharedPreferences.edit().remove(key).putFloat(key, value).apply()
    }

    /**
     * A stored string "42" gives 42, while "4.2" or "abc" fails toInt and gives defValue instead
     * of falling through to getInt.
     */
    fun getInteger(key: String?, defValue: Int): Int {
        var value: String? = null
        try {
            value = encryptedSharedPreferences.getString(key, null)
        } catch (e: ClassCastException) {
            e.message
        }
        if (value != null) {
            return try {
                value.toInt()
            } catch (e: Exception) {
                defValue
            }
        }
        return encryptedSharedPreferences.getInt(key, defValue)
    }

    fun putInteger(key: String?, value: Int) {
        encryptedSharedPreferences.edit().remove(key).putInt(key, value).apply()
    }

    fun getBoolean(key: String?): Boolean {
        return getBoolean(key, false)
    }

    fun putBoolean(key: String?, value: Boolean) {
        encryptedSharedPreferences.edit().remove(key).putBoolean(key, value).apply()
    }

    /**
     * toBoolean is true only for "true" in any case, so a stored string such as "yes" gives false,
     * not defValue.
     */
    fun getBoolean(key: String?, defValue: Boolean): Boolean {
        var value: String? = null
        try {
            value = encryptedSharedPreferences.getString(key, null)
        } catch (e: ClassCastException) {
            e.message
        }
        if (value != null) {
            return try {
                value.toBoolean()
            } catch (e: Exception) {
                false
            }
        }
        return encryptedSharedPreferences.getBoolean(key, defValue)
    }

    fun remove(key: String?) {
        encryptedSharedPreferences.edit().remove(key).apply()
    }

    fun getLong(key: String?): Long {
        return getLong(key, 0L)
    }

    /**
     * A stored string "9999999999" parses to that Long; a string past the Long range fails toLong
     * and gives defValue.
     */
    fun getLong(key: String?, defValue: Long): Long {
        var value: String? = null
        try {
            value = encryptedSharedPreferences.getString(key, null)
        } catch (e: ClassCastException) {
            e.message
        }
        if (value != null) {
            return try {
                value.toLong()
            } catch (e: Exception) {
                defValue
            }
        }
        return encryptedSharedPreferences.getLong(key, defValue)
    }

    fun putLong(key: String?, value: Long) {
        encryptedSharedPreferences.edit().remove(key).putLong(key, value).apply()
    }

    /**
     * Delegates to the putAnyValue extension, so how each value type is stored depends on that
     * helper.
     */
    fun <T> set(key: String?, value: T) {
        encryptedSharedPreferences.putAnyValue(key, value)
    }

    /**
     * Removes every key in this store, whichever helper wrote it.
     */
    fun clear() {
        encryptedSharedPreferences.edit().clear().apply()
    }
}
