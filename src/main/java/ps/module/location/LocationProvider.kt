package ps.module.location

import android.os.Looper
import androidx.annotation.Keep
import androidx.annotation.MainThread

@Keep
interface LocationProvider {

    /*
     * Starts location updates on Main Looper without checking Location Settings
     * */
    @MainThread
    fun startLocationUpdates() {
        // The main looper is used, so this overload should be called from the main thread.
        startLocationUpdates(Looper.getMainLooper())
    }

    /*
     * Starts location updates on the given looper without checking Location Settings
     * */
    fun startLocationUpdates(looper: Looper) {
        // Location settings are not checked on this path.
        startLocationUpdates(looper, false)
    }

    /*
     * Starts location updates on Main Looper with checkLocationSettings Argument
     * */
    @MainThread
    fun startLocationUpdates(checkLocationSettings: Boolean) {
        startLocationUpdates(Looper.getMainLooper(), checkLocationSettings)
    }

    /**
     * Every other overload ends here; implementations pick the looper and whether settings are
     * checked.
     */
    fun startLocationUpdates(looper: Looper, checkLocationSettings: Boolean)

    fun stopLocationUpdates()
}
