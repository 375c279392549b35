/*
 * Enum with three values, STRICT, LENIENT and NONE, kept through shrinking.
 */
package ps.module.location

import androidx.annotation.Keep

@Keep
enum class LocationAwarenessType {
    STRICT, LENIENT, NONE
}
