package sss.tracker.smarttrack.utils.session

import android.content.Context
import android.content.SharedPreferences
import java.lang.ref.WeakReference

/**
 * use to capture shared Values
 */
class SessionCalnoRia(_context: Context?) {
    private val pref: SharedPreferences
    private val editor: SharedPreferences.Editor
    private var PRIVATE_MODE: Int = 0

    init {
        // A null context, or a null result from getSharedPreferences, throws here, so the context
        // must be non-null.
        pref = WeakReference(_context).get()?.getSharedPreferences(PREF_NAME, PRIVATE_MODE)!!
        editor = pref.edit()
        editor.apply()
    }

    /**
     * use to clear shared Values
     */
    fun clearSession() {
        editor.clear()
        editor.apply()
    }

    /**
     * use to get shared Values
     */
    fun getSessionValue(mKey: String?): String {
        // A missing key, or a stored null, comes back as an empty string, never null.
        return pref.getString(mKey, "") ?: ""
    }


    /**
     * use to set shared Values
     */
    fun setInSession(mKey: String?, mValue: String?) {
        // The editor is shared, so every write in this object goes through the same pending edit
        // before apply.
        editor.putString(mKey, mValue)
        editor.apply()
    }

    companion object {
        // Shared preferences file name
        private const val PREF_NAME = "session_SMA_app_"

    }
}
