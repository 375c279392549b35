/*
 * Shared constants: one Gson instance, a JSON separator, string keys, and a mutable map from
 * string keys to EncryptedSharedPref instances.
 */
package ps.module.constants

import androidx.annotation.Keep
import com.google.gson.Gson
import ps.sharedpref.encrypted.EncryptedSharedPref

@Keep
object ModuleConstants {
    @JvmStatic
    val GSON = Gson()

    // Separator to be used in Json String
    const val DEFAULT_JSON_SEPARATOR = ":"

    val PREFERENCE_MAP = HashMap<String, EncryptedSharedPref>()

    const val UNDEFINED = "UNDEFINED"

    const val LOG_MESSAGE = "LOG_MESSAGE"

    const val FIREBASE_EXCEPTION = "FIREBASE_EXCEPTION"

    const val TRACKER_TYPES = "TRACKER_TYPES"

    const val DEFAULT_EVENTS = "DEFAULT_EVENTS"
}
