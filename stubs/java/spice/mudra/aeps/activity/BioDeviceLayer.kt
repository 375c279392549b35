// Stand-in: the biometric-device connection layer (RD-service capture events per device maker,
// the Morpho USB listener and its progress overlay) that AEPSAuthValidation's device dispatch calls.
// No fingerprint device exists here, so each call is logged and nothing is captured.
package spice.mudra.aeps.activity

import android.app.Activity
import android.content.Context
import android.util.Log

private const val TAG = "BioDeviceLayer"

/** Stand-in for the capture-event source; each event names the device and the calling module. */
class ConnectivityLiveData {
    fun nextEvent(root: Any?, device: String, activity: Activity, listener: Any?, callback: Any?,
                  isTransaction: Boolean, module: String, extra: String) =
        Log.d(TAG, "capture event $device for $module: no device attached")

    fun PrecisonnextEvent(root: Any?, device: String, activity: Activity, listener: Any?, callback: Any?,
                          isTransaction: Boolean, module: String) =
        nextEvent(root, device, activity, listener, callback, isTransaction, module, "")

    fun SecugennextEvent(root: Any?, device: String, activity: Activity, listener: Any?, callback: Any?,
                         isTransaction: Boolean, module: String) =
        nextEvent(root, device, activity, listener, callback, isTransaction, module, "")

    fun MorphoTabnextEvent(root: Any?, device: String, activity: Activity, listener: Any?, callback: Any?,
                           isTransaction: Boolean, module: String) =
        nextEvent(root, device, activity, listener, callback, isTransaction, module, "")

    fun StartekNextEvent(root: Any?, device: String, activity: Activity, listener: Any?, callback: Any?,
                         isTransaction: Boolean, module: String) =
        nextEvent(root, device, activity, listener, callback, isTransaction, module, "")

    fun nextBiometricEvent(root: Any?, device: String, activity: Activity, listener: Any?, callback: Any?,
                           isTransaction: Boolean, module: String) =
        nextEvent(root, device, activity, listener, callback, isTransaction, module, "")
}

private val connectivityLiveData = ConnectivityLiveData()

fun getConnectivityLiveData(): ConnectivityLiveData = connectivityLiveData

/** Stand-in for the Morpho USB device listener. */
class MorphoDeviceLisner private constructor() {
    private var activity: Activity? = null

    fun setMorphoConnectionListener(activity: Activity, listener: Any?, context: Context) {
        this.activity = activity
    }

    fun initializeMorpho(context: Context) {
        Log.d(TAG, "Morpho initialization: no device attached")
        CustomProgressBar.hideProgress()
    }

    companion object {
        private val instance = MorphoDeviceLisner()

        @JvmStatic
        fun getInstance(): MorphoDeviceLisner? = instance
    }
}

/** Stand-in for the device layer's progress overlay: keeps the current message, draws nothing. */
object CustomProgressBar {
    var message: String? = null
        private set

    fun setProgress(message: String, isCancelable: Boolean, progres: Boolean) {
        this.message = message
    }

    fun hideProgress() {
        message = null
    }
}
