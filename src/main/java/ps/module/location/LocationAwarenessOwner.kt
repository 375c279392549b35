/*
 * Enum with two values, PARENT and CHILD, kept through code shrinking.
 */
package ps.module.location

import androidx.annotation.Keep

@Keep
enum class LocationAwarenessOwner {
    PARENT, CHILD
}
