/*
 * Gets locations from the platform LocationManager, using a configured list of provider names.
 * Starting records the looper and checks that device location is enabled, which leads either to a
 * GpsDisabledException or to startLegacyUpdates. That method serves the stored location when
 * caching allows it. Otherwise it registers one listener per matching provider and, unless only
 * current locations are wanted, feeds each provider's last known fix through handleLocation.
 * Listeners are kept per provider name so they can all be removed later.
 */
package ps.module.location

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import androidx.annotation.RequiresPermission
import androidx.core.location.LocationManagerCompat
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import ps.utilities.location.GpsDisabledException
import ps.utilities.location.LocationProviderType

class LegacyLocationProvider private constructor(
    application: Application,
    private val providers: List<String>,
    statusResult: LocationStatusResult?,
    onlyCurrentLocation: Boolean,
    updateOnlyOnce: Boolean,
    cachedLocation: Boolean,
    minimumDisplacement: Float,
    minimumTimeInMillis: Long,
) : BaseLocationProvider(
    application,
    statusResult,
    onlyCurrentLocation,
    updateOnlyOnce,
    cachedLocation,
    minimumDisplacement,
    minimumTimeInMillis,
    LocationProviderType.LEGACY
) {
    companion object Factory {
        /**
         * The parameter order differs from the constructor, with cachedLocation before
         * updateOnlyOnce, and the arguments are passed on by name.
         */
        fun create(
            application: Application,
            providers: List<String>,
            statusResult: LocationStatusResult?,
            onlyCurrentLocation: Boolean,
            cachedLocation: Boolean,
            updateOnlyOnce: Boolean,
            minimumDisplacement: Float,
            minimumTimeInMillis: Long
        ): LocationProvider = LegacyLocationProvider(
            application,
            providers,
            statusResult,
            onlyCurrentLocation,
            updateOnlyOnce,
            cachedLocation,
            minimumDisplacement,
            minimumTimeInMillis
        )
    }

    /**
     * Entries are never removed, so a restart reuses the same listener for each provider.
     */
    private val locationListeners: ConcurrentHashMap<String, LocationListener> = ConcurrentHashMap()

    override fun startLocationUpdates(looper: Looper, checkLocationSettings: Boolean) {
        super.startLocationUpdates(looper)

        // With no LocationManager, nothing starts and no error is reported.
        getLocationManager()?.let { locationManager ->
            if (!LocationManagerCompat.isLocationEnabled(locationManager)) {
                handleError(GpsDisabledException())
            } else {
                startLegacyUpdates(locationManager, looper)
            }

        }
    }

    /**
     * Unregisters every listener but keeps them in the map.
     */
    override fun stopLocationUpdates() {
        locationListeners.forEach { (_, listener) ->
            removeUpdates(listener)
        }
    }

    fun startLegacyUpdates(locationManager: LocationManager, looper: Looper) {
        try {
            // A served cached location ends the start here, and no providers are registered.
            if (requestWithCache(locationManager)) return

            log("Waiting for location")
            // Keeps the device's provider order and skips configured names the device lacks. If
            // nothing matches, no request is made and no error is reported.
            locationManager.allProviders
                .filter { providers.contains(it) }
                .forEach { provider ->
                    locationManager.requestLocationUpdates(
                        provider,
                        getMinimumTimeInMillis(),
                        getMinimumDisplacement(),
                        getListenerFor(provider),
                        looper
                    )
                    if (!isOnlyCurrentLocation()) {
                        // A missing or unavailable fix reaches handleError, which may try the
                        // stored location. With updateOnlyOnce, an available fix has already
                        // stopped updates in handleLocation, and the return skips the remaining
                        // providers. For example, with [gps, network], a usable gps fix means
                        // network is never registered.
                        getLastKnownLocation(provider).apply {
                            handleLocation("Cached", this)
                            if (LocationUtils.isLocationAvailable(this) && isUpdateOnlyOnce()) return
                        }
                    }
                }
        } catch (e: SecurityException) {
            handleError(e)
        }
    }

    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION])
    fun getLastKnownLocation(provider: String): Location? {
        // Falls back to the stored LocationUtils location when the provider has no usable fix, and
        // that fallback can still be null.
        return getLocationManager()?.getLastKnownLocation(provider).takeIf {
            LocationUtils.isLocationAvailable(it)
        } ?: LocationUtils.getLocation()
    }


    /**
     * Creates and stores a listener on first use. The `!!` holds because the value was put just
     * before it is read.
     */
    fun getListenerFor(provider: String) = when {
        locationListeners.containsKey(provider) -> locationListeners[provider]
        else -> {
            locationListeners[provider] = createListener()
            locationListeners[provider]
        }
    }!!

    fun createListener(): LocationListener {
        return object : LocationListener {
            /**
             * Every platform update goes through handleLocation labelled "Current", so the
             * updateOnlyOnce and error rules of the base class apply.
             */
            override fun onLocationChanged(location: Location) {
                Objects.toString(location)
                handleLocation("Current", location)
            }

            override fun onProviderDisabled(provider: String) {}

            override fun onProviderEnabled(provider: String) {}

            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
        }
    }
}
