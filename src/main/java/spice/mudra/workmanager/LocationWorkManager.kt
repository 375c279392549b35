/*
 * Runs as a one-shot background job that fetches a single high-accuracy device location and
 * publishes it through shared preferences and a local broadcast. doWork checks location
 * permissions, network, GPS hardware and the GPS provider, then builds and connects a Play
 * Services client and returns success without waiting for a position. When the client connects,
 * onConnected asks the fused location client for the current position, and its success and failure
 * listeners both hand the result to setFinalLoc. setFinalLoc stores a fix with non-zero latitude,
 * sends the "locationReceiver" broadcast whether or not it stored anything, and then removes
 * updates and disconnects the client.
 */
package spice.mudra.workmanager

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.crashlytics.android.Crashlytics
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GooglePlayServicesUtil
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import java.util.Locale
import spice.mudra.application.MudraApplication
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

class LocationWorkManager(val context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params),
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener,
    LocationListener {

    /**
     * These fields hold the last fix taken in onLocationChanged. setFinalLoc gets its values as
     * arguments and does not read these fields back.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * Assigned in doWork before the client connects, so it is set by the time a location callback
     * writes through it. While it is null, setFinalLoc skips saving.
     */
    var pref: SharedPreferences? = null
    private var geoAccuracy = 0f
    private var locationProvider = ""
    private var isMock = false
    /**
     * Built only when Play Services reports SUCCESS. Otherwise it stays null, every later use is
     * skipped by the null checks, and no location is requested.
     */
    private var mGoogleApiClient: GoogleApiClient? = null
    private var mLocationRequest: LocationRequest? = null
    /**
     * Used only to check that the GPS provider is switched on before connect is called.
     */
    private var locationManager: LocationManager? = null
    private var isGPSEnabled = false

    /**
     * Saves the final location to preferences, broadcasts it and stops location updates
     * @param acrcy
     * @param iLat
     * @param iLong
     * @param isMock
     * @param fusionProvider
     */
    private fun setFinalLoc(acrcy: Double, iLat: Double, iLong: Double, isMock: Boolean, fusionProvider: String) {
        // Callers pass a latitude of exactly 0.0 when no fix was obtained, so nothing is saved in
        // that case. The longitude is not checked.
        if (iLat != 0.0) {
            val editor = pref?.edit()
            if (editor != null) {
                editor.putString(Constants.LATITUDE_LOCATION, iLat.toString())
                editor.putString(Constants.LONGITUDE_LOCATION, iLong.toString())
                // Locale.ENGLISH keeps a dot as the decimal separator whatever the device
                // language. For example, an accuracy of 12.3456 is stored as "12.35".
                val accuracy = String.format(Locale.ENGLISH, "%.2f", acrcy)
                editor.putString("accuracy_location", accuracy)
                // The coordinates are written twice, under the current-location keys and the
                // pending keys, and every value is stored as a string.
                editor.putString(Constants.LATPENDING, iLat.toString())
                editor.putString(Constants.LONGPENDING, iLong.toString())
                editor.putString(Constants.IS_MOCK_LOCATION, isMock.toString())
                editor.putString(Constants.FUSION_PROVIDER, fusionProvider)
                editor.apply()
            }
        }
        // Sent even when nothing was saved, so receivers cannot assume the stored coordinates
        // changed.
        val broadcastIntent = Intent("locationReceiver")
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent)
        stopService()
    }

    /**
     * Stops location listener
     */
    private fun stopService() {
        try {
            // removeLocationUpdates is attempted only while the client is connected. If it throws,
            // the catch still disconnects a connected client.
            if (mGoogleApiClient != null && mGoogleApiClient != null && mGoogleApiClient!!.isConnected) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient!!, this)
                mGoogleApiClient!!.disconnect()
            }
        } catch (e: Exception) {
            if (mGoogleApiClient != null && mGoogleApiClient != null && mGoogleApiClient!!.isConnected) {
                mGoogleApiClient!!.disconnect()
            }
        }
    }

    /**
     * Every exit returns success, including missing permission, no network, no GPS hardware and
     * caught exceptions, so WorkManager does not retry this request. The location itself arrives
     * later through onConnected.
     */
    override suspend fun doWork(): Result {
        try {
            // Both SDK branches test the same pair of permissions: fine and coarse location must
            // both be granted.
            val isPermissionOn: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
            } else {
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
            }
            if (!isPermissionOn) {
                return Result.success()
            }
            /*
                     * Store current time in SPF
                     */
            val time = System.currentTimeMillis()
            // Loaded before connect because setFinalLoc writes through pref when the location
            // callback fires.
            pref = PreferenceManager.getDefaultSharedPreferences(context)
            val editor = pref?.edit()
            editor?.putLong("LOCATION_TIME", time)
            editor?.apply()
            // The timestamp is saved before this check, so it is updated even when no location
            // request follows.
            if (!CommonUtility.isNetworkAvailable(MudraApplication.getAppContext())) {
                return Result.success()
            }
            try {
                val packageManager = context.packageManager
                // A device without GPS hardware finishes here without requesting a location.
                if (!packageManager.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS)) {
                    return Result.success()
                }
            } catch (e: Exception) {
                return stopRunningService()
            }

            try {
                val status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context)
                // If Play Services is unavailable, the client stays null and the connect step
                // below is skipped.
                if (status == ConnectionResult.SUCCESS) {
                    mGoogleApiClient = GoogleApiClient.Builder(context)
                        .addApi(LocationServices.API)
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this)
                        .build()
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                if (locationManager != null) {
                    isGPSEnabled = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    // When the GPS provider is switched off, connect is never called, so
                    // onConnected never runs and no broadcast is sent.
                    if (isGPSEnabled) {
                        try {
                            if (mGoogleApiClient != null && mGoogleApiClient != null) {
                                // connect does not block. doWork goes on to return success, and
                                // the result is handled later in onConnected.
                                mGoogleApiClient!!.connect()
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }
            } catch (e: Exception) {
                return stopRunningService()
            }
        } catch (ex: Exception) {
            // Any unexpected failure disconnects a connected client before the job reports
            // success.
            if (mGoogleApiClient != null && mGoogleApiClient != null && mGoogleApiClient!!.isConnected) {
                mGoogleApiClient!!.disconnect()
            }
        }
        return Result.success()
    }

    /**
     * Disconnects a connected client and reports success. It is used when a device check throws,
     * so those failures are not retried.
     */
    private fun stopRunningService(): Result {
        try {
            if (mGoogleApiClient != null && mGoogleApiClient != null && mGoogleApiClient!!.isConnected) {
                mGoogleApiClient!!.disconnect()
            }
        } catch (ex: Exception) {
            if (mGoogleApiClient != null && mGoogleApiClient != null && mGoogleApiClient!!.isConnected) {
                mGoogleApiClient!!.disconnect()
            }
        }
        return Result.success()
    }

    /**
     * Called once the client has connected. Permissions are checked again here because they are
     * needed for the fused location request below.
     */
    override fun onConnected(bundle: Bundle?) {
        try {
            val isPermissionOn: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
            } else {
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
            }
            if (isPermissionOn) {
                // Interval of 10000 ms, with a fastest interval of 2 * 1000 = 2000 ms.
                mLocationRequest = LocationRequest.create()
                    ?.setInterval(10000)?.setFastestInterval((2 * 1000).toLong())

                if (mGoogleApiClient != null && mGoogleApiClient!!.isConnected) {
                    // Asks the fused provider for one high-accuracy fix rather than a stream of
                    // updates.
                    val currentLocation =
                        LocationServices.getFusedLocationProviderClient(context)
                            .getCurrentLocation(
                                Priority.PRIORITY_HIGH_ACCURACY,
                                object : CancellationToken() {
                                    override fun onCanceledRequested(onTokenCanceledListener: OnTokenCanceledListener): CancellationToken {
                                        return CancellationTokenSource().token
                                    }

                                    override fun isCancellationRequested(): Boolean {
                                        return false
                                    }
                                }
                            )
                    currentLocation.addOnSuccessListener { location ->
                        try {
                            // A null location means the provider could not determine a position.
                            // Zeros are then passed, so setFinalLoc skips saving but still
                            // broadcasts and disconnects.
                            if (location != null) {
                                setFinalLoc(
                                    location.accuracy.toDouble(),
                                    location.latitude,
                                    location.longitude,
                                    location.isFromMockProvider,
                                    location.provider ?: ""
                                )
                            } else {
                                setFinalLoc(
                                    0.0,
                                    0.0,
                                    0.0,
                                    false,
                                    ""
                                )
                            }
                        } catch (ex: Exception) {
                            // If reading the location throws, the same zero values are sent so
                            // listeners are still notified and the client is stopped.
                            setFinalLoc(
                                0.0,
                                0.0,
                                0.0,
                                false,
                                ""
                            )
                            Crashlytics.logException(ex)
                        }
                    }
                    currentLocation.addOnFailureListener { e ->
                        setFinalLoc(0.0, 0.0, 0.0, false, "")
                        Crashlytics.logException(e)
                    }
                }

            }
        } catch (e: Exception) {
            // If the permission check or the request setup throws, a connected client is
            // disconnected and no broadcast is sent.
            if (mGoogleApiClient != null && mGoogleApiClient != null && mGoogleApiClient!!.isConnected) {
                mGoogleApiClient!!.disconnect()
            }
            Crashlytics.logException(e)
        }
    }


    override fun onLocationChanged(location: Location) {
        try {
            // A fix with latitude or longitude exactly 0.0 is ignored entirely.
            if (location.latitude != 0.0 && location.longitude != 0.0) {
                latitude = location.latitude
                longitude = location.longitude
                geoAccuracy = location.accuracy
                try {
                    // Concatenating with an empty string turns a null provider into the text
                    // "null".
                    locationProvider = "" + location.provider
                    // From API level S the isMock property is read; on older versions
                    // isFromMockProvider is read.
                    isMock = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        location.isMock
                    } else {
                        location.isFromMockProvider
                    }
                } catch (ex: Exception) {
                    Crashlytics.logException(ex)
                }
                setFinalLoc(
                    location.accuracy.toDouble(),
                    location.latitude,
                    location.longitude,
                    isMock,
                    locationProvider
                )
                Log.wtf(
                    "TAG",
                    "onLocationChanged: " + location.isFromMockProvider + " - " + location.provider + " -" + location.accuracy + "-  " + location.latitude + "," + location.longitude
                )
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
            // On failure the client is still stopped, so no further updates arrive.
            stopService()
        }
    }

    /**
     * Both callbacks are empty, so a failed or suspended connection produces no saved location and
     * no broadcast.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {}
    override fun onConnectionSuspended(i: Int) {}
}
