/*
 * Creates a location request and, when it is started, picks a platform provider by the context's
 * runtime type: the legacy provider for an Application and the fused provider for an Activity.
 * Builder gathers options with defaults, and build copies them into constructor fields. Every
 * result passes through internalCallback. It fans out to the optional callback and LiveData and,
 * with updateOnlyOnce, stops updates after the first delivery.
 */
package ps.module.location

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContextWrapper
import android.os.Looper
import androidx.annotation.Keep
import androidx.annotation.MainThread
import androidx.annotation.RequiresPermission
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ps.module.network.models.DataStatus
import unnamed.LocationRequestBuilder
import unnamed.providers

/**
 * LocationFactory
 *
 * Creates the location provider matching the given context (Application or Activity)
 * and forwards its results to the registered callback and LiveData.
 * Instances are created through [Builder].
 */
class LocationFactory<CW : ContextWrapper> private constructor(private val context: CW,
                                           private val providers: List<String>,
                                           private var locationStatusResult: LocationStatusResult?,
                                           private var locationLiveData: MutableLiveData<DataStatus<LocationData>>?,
                                           private val onlyCurrentLocation: Boolean,
                                           private val updateOnlyOnce: Boolean,
                                           private val cachedLocation: Boolean,
                                           private val minimumDisplacement: Float,
                                           private val minimumTimeInMillis: Long) : LocationProvider {

    /**
     * Set by the two-argument start. When the context is neither an Application nor an Activity,
     * no branch matches. The field then keeps its previous value, which is null on the first
     * start, and nothing is started.
     */
    private var locationProvider: LocationProvider? = null

    private val internalCallback = object : LocationStatusResult {
        // Results go to both the callback and the LiveData; value is set on the main thread and
        // posted from any other thread.
        override fun onLocationResult(status: DataStatus<LocationData>) {
            this@LocationFactory.locationStatusResult?.onLocationResult(status)
            // LiveData.setValue throws off the main thread, hence the looper check. postValue
            // hands the value to the main thread later and keeps only the latest pending one.
            if (Looper.myLooper() == Looper.getMainLooper())
                this@LocationFactory.locationLiveData?.value = status
            else
                this@LocationFactory.locationLiveData?.postValue(status)

            // Stopping after delivery lets the first result reach both receivers before
            // stopLocationUpdates nulls them, so any later result finds no receiver.
            if (updateOnlyOnce)
                stopLocationUpdates()
        }
    }

    /**
     * These overrides only re-declare the interface defaults, which all end in the two-argument
     * form. With no arguments, that means the main looper and no settings check.
     */
    @MainThread
    override fun startLocationUpdates() {
        super.startLocationUpdates()
    }

    /**
     * Forwards to the running provider, if any, then drops both receivers. Only the constructor
     * sets the receivers, so a stopped factory delivers nothing even if it is started again.
     */
    override fun stopLocationUpdates() {
        locationProvider?.stopLocationUpdates()
        locationStatusResult = null
        locationLiveData = null
    }

    override fun startLocationUpdates(looper: Looper) {
        super.startLocationUpdates(looper)
    }

    @MainThread
    override fun startLocationUpdates(checkLocationSettings: Boolean) {
        super.startLocationUpdates(checkLocationSettings)
    }

    @RequiresPermission(
        anyOf = [
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ]
    )
    override fun startLocationUpdates(looper: Looper, checkLocationSettings: Boolean) {
        // Each provider gets internalCallback rather than the caller's receivers, so the fan-out,
        // the thread handling and the once-only stop apply on both paths.
        when (context) {
            is Application -> {
                locationProvider = LegacyLocationProvider.create(
                        application = context,
                        providers = providers,
                        statusResult = internalCallback,
                        onlyCurrentLocation = onlyCurrentLocation,
                        updateOnlyOnce = updateOnlyOnce,
                        cachedLocation = cachedLocation,
                        minimumDisplacement = minimumDisplacement,
                        minimumTimeInMillis = minimumTimeInMillis
                )
            }
            is Activity -> {
                locationProvider = FusedLocationProvider.create(
                        activity = context,
                        statusResult = internalCallback,
                        onlyCurrentLocation = onlyCurrentLocation,
                        updateOnlyOnce = updateOnlyOnce,
                        cachedLocation = cachedLocation,
                        minimumDisplacement = minimumDisplacement,
                        minimumTimeInMillis = minimumTimeInMillis
                )
            }
        }

        locationProvider?.startLocationUpdates(looper, checkLocationSettings)
    }

    /*
    * @updateOnlyOnce: stops location updates after the first result has been delivered
    * */
    @Keep
    class Builder<CW : ContextWrapper>(private val context: CW) : LocationRequestBuilder {
        /**
         * Defaults: providers from unnamed.providers, every flag off, minimumDisplacement 10.0 and
         * minimumTimeInMillis 5000. Each builder method overrides one value and returns this for
         * chaining.
         */
        private var providers: List<String> = unnamed.providers
        private var locationStatusResult: LocationStatusResult? = null
        private var locationLiveData: MutableLiveData<DataStatus<LocationData>>? = null
        private var onlyCurrentLocation: Boolean = false
        private var updateOnlyOnce: Boolean = false
        private var cachedLocation: Boolean = false
        private var minimumDisplacement: Float = 10.0f
        private var minimumTimeInMillis: Long = 5000

        /**
         * Only the Application path passes providers on; with an Activity context this setting has
         * no effect.
         */
        fun withProviders(providers: List<String>): LocationRequestBuilder = this.apply {
            this.providers = providers
        }

        override fun addCallback(locationStatusResult: LocationStatusResult?): LocationRequestBuilder = this.apply {
            this.locationStatusResult = locationStatusResult
        }

        /**
         * Creates the LiveData lazily and returns the same one on later calls. Call it before
         * build, because build copies the reference held at that moment; a LiveData first created
         * afterwards never receives results.
         */
        override fun getLiveLocationUpdates(): LiveData<DataStatus<LocationData>> {
            if (locationLiveData == null)
                locationLiveData = MutableLiveData()

            return locationLiveData!!
        }

        override fun requestCurrentLocation(): LocationRequestBuilder = this.apply {
            onlyCurrentLocation = true
        }

        override fun receiveUpdateOnlyOnce(): LocationRequestBuilder = this.apply {
            updateOnlyOnce = true
        }

        fun requestCachedLocation(): LocationRequestBuilder = this.apply {
            cachedLocation = true
        }

        fun withMinimumDisplacement(minimumDisplacement: Float): LocationRequestBuilder = this.apply {
            this.minimumDisplacement = minimumDisplacement
        }

        fun withMinimumTimeInMillis(minimumTimeInMillis: Long): LocationRequestBuilder = this.apply {
            this.minimumTimeInMillis = minimumTimeInMillis
        }

        /**
         * Each call creates a new factory from the current option values, so repeated builds share
         * the same callback and LiveData references.
         */
        override fun build(): LocationProvider {
            return LocationFactory(context, providers, locationStatusResult, locationLiveData,
                    onlyCurrentLocation, updateOnlyOnce, cachedLocation, minimumDisplacement, minimumTimeInMillis)
        }
    }
}
