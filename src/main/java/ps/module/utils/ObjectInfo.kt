package ps.module.utils

import androidx.annotation.Keep

/**
 * Null and emptiness checks for the module's receivers and providers.
 */
@Keep
object ObjectInfo {

    @JvmStatic
    fun isNullOrEmpty(value: String?): Boolean = value == null || value.isEmpty()
}
