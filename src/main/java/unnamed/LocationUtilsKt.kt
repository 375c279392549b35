/*
 * Converts between Android Location and LocationData, and filters fixes by accuracy radius and
 * age.
 */
package unnamed

import android.location.Location
import android.location.LocationManager
import ps.module.location.LocationData
import ps.utilities.location.LocationProviderType

val providers = arrayListOf(
    LocationManager.FUSED_PROVIDER,
    LocationManager.GPS_PROVIDER,
    LocationManager.NETWORK_PROVIDER,
    LocationManager.PASSIVE_PROVIDER
)

// Convert the Location object to LocationData
fun Location.toLocationData(): LocationData {
    // A null provider becomes "Unknown", which toLocation then carries back as a provider name.
    return LocationData(
        provider = provider ?: "Unknown",
        latitude = latitude,
        longitude = longitude,
        accuracy = accuracy,
        time = time
    )
}

fun Location.isAccurate(providerType: LocationProviderType): Boolean {
    // Accuracy is in meters, so a 5000 m fix fails for FUSED but passes for any other provider
    // type.
    val maxAccuracy = if (providerType == LocationProviderType.FUSED) 3000f else 15000f
    return accuracy <= maxAccuracy
}

fun Location.isRecent(timeAgo: Int = 3600000): Boolean {
    // The default window is one hour in milliseconds; a fix time ahead of the clock also passes.
    return System.currentTimeMillis() - time <= timeAgo
}

fun LocationData.toLocation(): Location {
    return Location(provider).apply {
        latitude = this@toLocation.latitude
        longitude = this@toLocation.longitude
        accuracy = this@toLocation.accuracy
        time = this@toLocation.time
    }
}
