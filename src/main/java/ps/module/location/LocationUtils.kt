/*
 * Offers one-shot location requests and keeps the last accepted fix. Each requestLocation form
 * asks a LocationFactory for the current location once. setLocation stores a fix as JSON in
 * encrypted shared preferences, and getLocation reads it back. Both storage methods need
 * PsModuleProvider.initialize to have run first.
 */
package ps.module.location

import android.app.Activity
import android.app.Application
import android.content.Context
import android.location.Location
import androidx.annotation.Keep
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson
import kotlin.jvm.JvmStatic
import ps.module.PsModuleProvider
import ps.sharedpref.encrypted.EncryptedSharedPref_Impl
import ps.utilities.location.LocationProviderType
import unnamed.isAccurate
import unnamed.isRecent
import unnamed.toLocation
import unnamed.toLocationData

@Keep
object LocationUtils {
    private const val PREF_LOCATION_DATA = "ps.module.shared.location_data"

    /**
     * Always allows a cached location and stops after the first result.
     */
    @JvmStatic
    fun requestLocation(application: Application, result: LocationStatusResult?) {
        LocationFactory
            .Builder(application)
            .requestCachedLocation()
            .requestCurrentLocation()
            .receiveUpdateOnlyOnce()
            .addCallback(result)
            .build()
            .startLocationUpdates()
    }

    @JvmStatic
    fun requestLocation(
        context: Activity,
        result: LocationStatusResult?,
        fromCache: Boolean
    ) {
        // Without Play services, the request is rerouted through the Application and its legacy
        // provider. fromCache is then ignored, and a cached location is always allowed.
        if (!isGooglePlayServicesAvailable(context)) {
            requestLocation(context.application, result)
            return
        }

        with(LocationFactory.Builder(context)) {
            // The builder changes in place, so ignoring the returned builder loses nothing.
            if (fromCache) {
                requestCachedLocation()
            }

            this
                .requestCurrentLocation()
                .receiveUpdateOnlyOnce()
                .addCallback(result)
                .build()
                .startLocationUpdates()
        }
    }

    fun isGooglePlayServicesAvailable(context: Context): Boolean {
        return GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context) == com.google.android.gms.common.ConnectionResult.SUCCESS
    }

    fun isLocationAvailable(location: Location?): Boolean {
        // Requires both values non-zero, so a zero latitude or longitude counts
        // as unavailable.
        return location != null && location.latitude != 0.0 && location.longitude != 0.0
    }

    fun getLocation(): Location? {
        // A missing key, or JSON that Gson turns into null, leaves locationData null.
        val locationData = EncryptedSharedPref_Impl
            .getInstance(PsModuleProvider.getApplication())
            .getString(PREF_LOCATION_DATA)?.let { json ->
                Gson().fromJson(json, LocationData::class.java)?.let { locationData ->
                    return@let locationData.toLocation()
                }
            }

        // A stored fix that isRecent rejects is treated as absent, though it stays in storage.
        return locationData?.let {
            if (it.isRecent()) it else null
        }
    }

    /**
     * A null location, or one that isAccurate rejects for the given provider type (LEGACY by
     * default), is not written, so the previously stored fix stays.
     */
    fun setLocation(location: Location?, providerType: LocationProviderType = LocationProviderType.LEGACY) {
        location?.let {
            if (!location.isAccurate(providerType)) {
                return
            }

            EncryptedSharedPref_Impl
                .getInstance(PsModuleProvider.getApplication())
                .putString(
                    PREF_LOCATION_DATA,
                    Gson().toJson(location.toLocationData())
                )
        }
    }
}
