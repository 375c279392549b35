/*
 * Reads and writes the ReKYCSharedPref preferences file, with every write going through editMe so
 * that it ends with apply().
 */
package spice.mudra.ekycsdk.utils

import android.content.Context
import android.content.SharedPreferences

object PreferenceHelper {
    private fun customPreference(context: Context): SharedPreferences =
        context.getSharedPreferences(
            "ReKYCSharedPref",
            Context.MODE_PRIVATE
        )

    fun getPref(mContext: Context): SharedPreferences {
        return customPreference(mContext)
    }

    /**
     * The extension compiles to the same JVM signature as getPref(Context), so it needs its own
     * JVM name.
     */
    @JvmName("getPrefOf")
    fun Context.getPref(): SharedPreferences = getPref(this)

    /**
     * puts a key value pair into the editor, replacing any existing value on given [pair]'s key
     */
    private fun SharedPreferences.Editor.put(pair: Pair<String, Any>) {
        val key = pair.first
        val value = pair.second

        // Any other type, such as a Double, throws IllegalStateException before the editor is
        // applied.
        when (value) {
            is String -> putString(key, value)
            is Int -> putInt(key, value)
            is Boolean -> putBoolean(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            else -> error("Only primitive types can be stored in SharedPreferences")
        }

    }

    /**
     * general extension function to put values in shared preferences.
     */
    fun SharedPreferences.editMe(operation: (SharedPreferences.Editor) -> Unit) {
        val editMe = edit()
        operation(editMe)
        // apply() saves asynchronously, so a write may still be pending when the method returns.
        editMe.apply()
    }
    fun SharedPreferences.saveValue(key:String, value:String){
        editMe {
            it.put(key to value)
        }
    }

    /**
     * Renamed because the SharedPreferences.saveValue extension compiles to this same JVM
     * signature.
     */
    @JvmName("saveValueIn")
    fun saveValue(pref: SharedPreferences, key: String, value: String) = pref.saveValue(key, value)

    fun saveValue(pref: SharedPreferences, key: String, value: Boolean) = pref.editMe { it.put(key to value) }

    fun getValue(pref: SharedPreferences, key: String, defValue: Boolean): Boolean = pref.getBoolean(key, defValue)
}
