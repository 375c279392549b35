/*
 * Serves as the shared base for location providers. It checks each fix, stores accurate ones
 * through LocationUtils and reports them to statusResult as DataStatus.Success, or reports a
 * failure as DataStatus.Error after first trying the stored location. A separate background
 * listener on the fused provider refreshes that stored location when it is missing or stale.
 * Subclasses call startLocationUpdates(looper) first, so the looper is set before any request uses
 * it. The handlingCachedLocation flag stops handleError and useCachedLocation from calling each
 * other in a loop.
 */
package ps.module.location

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import androidx.annotation.MainThread
import androidx.annotation.RequiresPermission
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import ps.module.network.models.DataStatus
import ps.utilities.location.GpsDisabledException
import ps.utilities.location.LocationAccuracyException
import ps.utilities.location.LocationProviderType
import ps.utilities.location.LocationUnavailableException
import unnamed.isAccurate
import unnamed.isRecent
import unnamed.toLocationData

abstract class BaseLocationProvider(
    private val application: Application,
    private var statusResult: LocationStatusResult?,
    private val onlyCurrentLocation: Boolean,
    private val updateOnlyOnce: Boolean,
    private val cachedLocation: Boolean,
    private val minimumDisplacement: Float,
    private val minimumTimeInMillis: Long,
    private val providerType: LocationProviderType,
) : LocationProvider {

    companion object {
        /**
         * 30 × 60 × 1,000 = 1,800,000 ms (30 minutes), passed to isRecent as the age limit for the
         * stored location.
         */
        private const val MIN_TIME_INTERVAL_MILLIS = 30 * 60 * 1_000
    }

    /**
     * Holds the background refresh listener. It stays null until getOrCreateListener builds it,
     * and is cleared again once that listener has cached an accurate fix.
     */
    private var locationListener: LocationListener? = null
    /**
     * Stays null until startLocationUpdates(looper) runs. requestUpdatesIfStale passes it on as
     * is.
     */
    private var looper: Looper? = null
    /**
     * Is true only while useCachedLocation runs handleLocation. If the stored fix then fails,
     * handleError sees the flag and reports the error without trying the cache a second time.
     */
    private var handlingCachedLocation = false

    fun log(message: String) {
        // Intentionally left empty.
    }

    @RequiresPermission(anyOf = [ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION])
    fun requestUpdatesIfStale(locationManager: LocationManager) {
        val location = LocationUtils.getLocation()
        // A null stored location also passes this test, because `null != true` holds.
        if (!LocationUtils.isLocationAvailable(location) || location?.isRecent(MIN_TIME_INTERVAL_MILLIS) != true) {
            // Asks for half the configured interval and displacement, so 10,000 ms and 20 m become
            // 5,000 ms and 10 m.
            getOrCreateListener()?.let { listener ->
                locationManager.requestLocationUpdates(
                    LocationManager.FUSED_PROVIDER,
                    minimumTimeInMillis / 2,
                    minimumDisplacement / 2,
                    listener,
                    looper
                )
            }
        }
    }

    fun getLocationManager(): LocationManager? {
        return application.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    }

    fun createLocationRequest(): LocationRequest {
        // Sets the normal and fastest interval to the same value at high accuracy. The fused
        // provider uses this request both for live updates and for its settings check.
        return LocationRequest.create().apply {
            interval = minimumTimeInMillis
            fastestInterval = minimumTimeInMillis
            smallestDisplacement = minimumDisplacement
            priority = Priority.PRIORITY_HIGH_ACCURACY
        }
    }

    fun getStatusResult(): LocationStatusResult? = statusResult

    fun getMinimumDisplacement(): Float = minimumDisplacement

    fun getMinimumTimeInMillis(): Long = minimumTimeInMillis

    fun isOnlyCurrentLocation(): Boolean = onlyCurrentLocation

    fun getProviderType(): LocationProviderType = providerType

    fun isUpdateOnlyOnce(): Boolean = updateOnlyOnce

    @MainThread
    override fun startLocationUpdates() = super.startLocationUpdates()

    @MainThread
    override fun startLocationUpdates(checkLocationSettings: Boolean) {
        super.startLocationUpdates(checkLocationSettings)
    }

    /**
     * Only records the looper and starts nothing. The two-argument overrides call it before they
     * make any request.
     */
    override fun startLocationUpdates(looper: Looper) {
        this.looper = looper
    }

    fun removeUpdates(listener: LocationListener) {
        getLocationManager()?.removeUpdates(listener)
    }

    /**
     * The branches are checked in order: an unavailable fix becomes an error, which may fall back
     * to the cache. A null value passes through only if it was judged available, and the check
     * lets the later branches treat it as non-null. An inaccurate fix becomes an accuracy error.
     * Anything else is stored and reported.
     */
    fun handleLocation(locationSource: String, location: Location?) {
        when {
            !LocationUtils.isLocationAvailable(location) ->
                handleError(LocationUnavailableException())

            location == null -> Unit

            !location.isAccurate(providerType) ->
                handleError(LocationAccuracyException())

            else -> {
                LocationUtils.setLocation(location, providerType)
                // If no statusResult is set, the fix is still stored, and with updateOnlyOnce the
                // updates still stop.
                statusResult?.apply {
                    log("$locationSource Location")
                    onLocationResult(DataStatus.Success(location.toLocationData()))
                }
                if (updateOnlyOnce) {
                    stopLocationUpdates()
                }
            }
        }
    }

    /**
     * Returns the existing listener or creates one and stores it. Inaccurate fixes are ignored and
     * listening goes on. The first accurate fix is cached, and then the listener unregisters
     * itself and clears the field, so a later call builds a new one.
     */
    fun getOrCreateListener(): LocationListener = locationListener ?: object : LocationListener {
        override fun onLocationChanged(location: Location) {
            if (location.isAccurate(providerType)) {
                log("Location Cached")
                LocationUtils.setLocation(location, providerType)
                locationListener?.let {
                    getLocationManager()?.removeUpdates(it)
                    locationListener = null
                }
            }
        }

        override fun onProviderDisabled(provider: String) {}

        override fun onProviderEnabled(provider: String) {}

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
    }.also { locationListener = it }

    fun handleError(exception: Exception) {
        // The cache is tried on unavailability, or on any error when caching is enabled, but never
        // when GPS is disabled or while the cached location itself is being handled. The error is
        // still reported after any cached result.
        if ((cachedLocation || exception is LocationUnavailableException) && exception !is GpsDisabledException &&
            !handlingCachedLocation
        ) {
            // This can lead back into handleError through handleLocation, where the flag set in
            // useCachedLocation blocks a second cache attempt.
            useCachedLocation()
        }
        log(exception.message.orEmpty())
        statusResult?.onLocationResult(DataStatus.Error(exception))
    }

    @RequiresPermission(anyOf = [ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION])
    fun requestWithCache(locationManager: LocationManager): Boolean {
        // Returns true only when caching is enabled and a stored location exists. Callers then
        // skip their live request. A stale cache is refreshed in the background first.
        return if (cachedLocation) {
            requestUpdatesIfStale(locationManager)
            useCachedLocation()
        } else {
            false
        }
    }

    /**
     * Returns true whenever a stored location exists, even if handleLocation turned it into an
     * error. The finally block resets the flag even if handling throws.
     */
    fun useCachedLocation(): Boolean {
        return LocationUtils.getLocation()?.let {
            handlingCachedLocation = true
            try {
                handleLocation("Cached", it)
            } finally {
                handlingCachedLocation = false
            }
            true
        } ?: false
    }
}
