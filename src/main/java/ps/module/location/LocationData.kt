/*
 * A location fix: provider name, coordinates, accuracy and time; only provider is reassignable.
 */
package ps.module.location

import androidx.annotation.Keep

@Keep
data class LocationData(
    var provider: String,

    val latitude: Double,

    val longitude: Double,

    val accuracy: Float,

    val time: Long
)
