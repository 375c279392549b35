/*
 * Gets locations from the Google Play services fused client and routes every fix and failure
 * through the base class handlers. startLocationUpdates records the looper and either starts
 * directly or first checks the device location settings, which call back asynchronously into
 * handleSettingsResult. startFusedUpdates serves the stored location when caching allows it.
 * Otherwise it registers the live callback and, unless only current locations are wanted, also
 * fetches the last known location. Settings failures open a resolution dialog, become a
 * GpsDisabledException or are reported as they are.
 */
package ps.module.location

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.IntentSender
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.annotation.RequiresPermission
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.Task
import java.util.Objects
import ps.module.network.models.DataStatus
import ps.utilities.location.GpsDisabledException
import ps.utilities.location.LocationProviderType
import ps.utilities.location.LocationUnavailableException

class FusedLocationProvider private constructor(
    private val activity: Activity,
    statusResult: LocationStatusResult?,
    onlyCurrentLocation: Boolean,
    updateOnlyOnce: Boolean,
    cachedLocation: Boolean,
    minimumDisplacement: Float,
    minimumTimeInMillis: Long,
) : BaseLocationProvider(
    activity.application,
    statusResult,
    onlyCurrentLocation,
    updateOnlyOnce,
    cachedLocation,
    minimumDisplacement,
    minimumTimeInMillis,
    LocationProviderType.FUSED
) {

    companion object {
        /**
         * The constructor is private, so this is the only way to build the provider, and it is
         * returned as the LocationProvider interface.
         */
        fun create(
            activity: Activity,
            statusResult: LocationStatusResult?,
            onlyCurrentLocation: Boolean,
            updateOnlyOnce: Boolean,
            cachedLocation: Boolean,
            minimumDisplacement: Float,
            minimumTimeInMillis: Long
        ): LocationProvider = FusedLocationProvider(
            activity,
            statusResult,
            onlyCurrentLocation,
            updateOnlyOnce,
            cachedLocation,
            minimumDisplacement,
            minimumTimeInMillis
        )
    }

    /**
     * The batch's lastLocation may be null, and handleLocation turns that into an unavailable
     * error.
     */
    private val locationCallback: LocationCallback? = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            Objects.toString(locationResult)
            handleLocation("Current", locationResult.lastLocation)
        }
    }

    /**
     * Built once for the activity; every request and removal goes through this client.
     */
    private var fusedClient: FusedLocationProviderClient? = LocationServices.getFusedLocationProviderClient(activity)

    @RequiresPermission(anyOf = [ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION])
    override fun startLocationUpdates(looper: Looper, checkLocationSettings: Boolean) {
        super.startLocationUpdates(looper)

        try {
            when (checkLocationSettings) {
                true -> checkSettingsAndStart(activity, looper)
                false -> startFusedUpdates(looper)
            }
        } catch (e: SecurityException) {
            handleError(e)
        }
    }

    /**
     * Removes only the fused callback. The base background refresh listener removes itself once it
     * has cached a fix.
     */
    override fun stopLocationUpdates() {
        locationCallback?.let { callback ->
            fusedClient?.removeLocationUpdates(callback)
        }
    }

    @RequiresPermission(anyOf = [ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION])
    fun startFusedUpdates(looper: Looper) {
        // Returns early when a stored location was served. If the LocationManager is null, the
        // cache step is skipped and live updates start anyway.
        getLocationManager()?.takeIf { requestWithCache(it) }?.apply {
            return
        }
        locationCallback?.let { callback ->
            log("Waiting for location")
            fusedClient?.requestLocationUpdates(createLocationRequest(), callback, looper)
        }
        // With this on, both the live callback and the last-location task can report, so the
        // caller may get more than one result.
        if (!isOnlyCurrentLocation()) {
            requestLastLocation(LocationManager.FUSED_PROVIDER)
        }
    }

    @RequiresPermission(anyOf = [ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION])
    fun checkSettingsAndStart(activity: Activity, looper: Looper) {
        // The check runs asynchronously; its outcome arrives in handleSettingsResult with the same
        // looper.
        LocationSettingsRequest.Builder().addLocationRequest(createLocationRequest()).build()
            .let { settingsRequest ->
                LocationServices.getSettingsClient(activity).checkLocationSettings(settingsRequest)
                    .addOnCompleteListener { task -> handleSettingsResult(task, looper) }
            }
    }

    @RequiresPermission(anyOf = [ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION])
    fun requestLastLocation(provider: String): Location? {
        fusedClient?.lastLocation?.apply {
            addOnCompleteListener(activity) { task -> handleLastLocation(task) }
        }
        return null
    }

    private fun handleSettingsResult(task: Task<LocationSettingsResponse>, looper: Looper) {
        try {
            // Throws ApiException on failure; updates start only when the settings are satisfied.
            task.getResult(ApiException::class.java)
            startFusedUpdates(looper)
        } catch (exception: ApiException) {
            when (exception.statusCode) {
                // GpsDisabledException never falls back to the cache in handleError. Other status
                // codes are reported directly, with no cache attempt.
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> startResolution(exception)
                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> handleError(GpsDisabledException())
                else -> getStatusResult()?.onLocationResult(DataStatus.Error(exception))
            }
        } catch (e: SecurityException) {
            handleError(e)
        }
    }

    private fun handleLastLocation(task: Task<Location>) {
        // A failed task or a null result raises LocationUnavailableException, which makes
        // handleError try the stored location.
        if (task.isSuccessful && task.result != null) {
            Objects.toString(task.result)
            handleLocation("Last Known", task.result)
        } else {
            handleError(LocationUnavailableException())
        }
    }

    /**
     * The cast relies on RESOLUTION_REQUIRED failures being resolvable. The outcome of the dialog
     * goes to the activity under request code 1111. If the dialog cannot be sent, the failure is
     * reported with its message prefixed.
     */
    fun startResolution(exception: ApiException) {
        try {
            (exception as ResolvableApiException).startResolutionForResult(activity, 1111)
        } catch (e: IntentSender.SendIntentException) {
            getStatusResult()?.onLocationResult(DataStatus.Error(IntentSender.SendIntentException("RESOLUTION_REQUIRED ${e.message}")))
        }
    }
}
