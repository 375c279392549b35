/*
 * Holds static null, zero and dp-to-pixel helpers, plus ShowcaseSP, which records in the private
 * "intro" preferences file which showcase keys have been shown. Callers check a key with
 * getShowing and mark it with show, both through the preferences and editor opened in init.
 */
package spice.mudra.custom_showcase

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.util.TypedValue

class ShowcaseUtils {
    companion object {
        @JvmStatic
        fun isNull(any: Any?): Boolean {
            return any == null
        }

        @JvmStatic
        fun isNonNull(any: Any?): Boolean {
            return any != null
        }

        @JvmStatic
        fun isNotZero(value: Float): Boolean {
            return value != 0f
        }

        @JvmStatic
        fun convertDpToPx(dp: Float): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                Resources.getSystem().displayMetrics
            )
        }
    }

    class ShowcaseSP @SuppressLint("CommitPrefEdits") private constructor(appContext: Context) {

        private val SHARED_PREF_NAME = "intro"

        private val sp: ShowcaseSP by lazy {
            ShowcaseSP(appContext)
        }

        private val sharedPreferences: SharedPreferences

        private val editor: SharedPreferences.Editor

        /**
         * Returns false for any key never passed to show.
         */
        fun getShowing(key: String): Boolean {
            return sharedPreferences.getBoolean(key, false)
        }

        fun show(key: String) {
            editor.putBoolean(key, true)
            // commit writes synchronously on the calling thread, and the editor is created once
            // and reused.
            editor.commit()
        }

        companion object {

            @JvmStatic
            fun instance(appContext: Context): ShowcaseSP {
                return ShowcaseSP(appContext).sp
            }
        }

        init {
            sharedPreferences =
                appContext.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
            editor = sharedPreferences.edit()
        }
    }
}
