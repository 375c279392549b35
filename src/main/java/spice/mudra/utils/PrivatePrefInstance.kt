/*
 * Keeps shared SharedPreferences handles for the whole process: prefs for a file named by the
 * caller and prefsNotNull for one fixed file.
 */
package spice.mudra.utils

import android.content.Context
import android.content.SharedPreferences

object PrivatePrefInstance {
    var prefs: SharedPreferences? = null
    var prefsNotNull: SharedPreferences? = null
    /**
     * Each call replaces prefs, and a null context sets it to null.
     */
    fun initPreferences(context: Context?, prefName: String) {
        prefs = context?.getSharedPreferences(prefName, Context.MODE_PRIVATE)
    }

    fun initNotNullPref(context: Context?) {
        prefsNotNull = context?.getSharedPreferences("PRI_VATE_SMA_PREF_", Context.MODE_PRIVATE)
    }

    /**
     * The fixed file is opened only on the first call that has a context; with a null context the
     * result stays null until a later call passes one.
     */
    fun getInsNotNull(context: Context?): SharedPreferences? {
        if (prefsNotNull == null) {
            prefsNotNull = context?.getSharedPreferences("PRI_VATE_SMA_PREF_", Context.MODE_PRIVATE)
        }
        return prefsNotNull
    }

}
