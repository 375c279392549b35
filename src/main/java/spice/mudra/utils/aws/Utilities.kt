/*
 * Shared helpers in a singleton object: they hide the soft keyboard, check for an active network
 * and throttle repeated taps. The tap throttle keeps its last timestamp in object state that every
 * caller shares.
 */
package spice.mudra.utils.aws

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.google.firebase.crashlytics.FirebaseCrashlytics

object Utilities {
    private var msg: Toast? = null
    private var dialog: Dialog? = null

    /**
     * Uptime in milliseconds at the previous multiClick call, starting at zero.
     */
    private var mLastClickTime = 0.0

    /**
     * Hide Keyboard
     * Hide the keyboard
     * @param activity
     * @param view     view on which touch event happens
     */
    fun hideKeyboard(activity: Activity?, view: View) {
        try {
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun isOnline(context: Context?): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // A null context or no active network gives false, and a network that is still connecting
        // counts as online.
        val netInfo: NetworkInfo? = cm?.activeNetworkInfo
        return netInfo != null && netInfo.isConnectedOrConnecting
    }

    fun multiClick(): Boolean {
        // Preventing multiple clicks, using threshold of half a second
        val currentTime = SystemClock.uptimeMillis().toDouble()
        val elapsedTime = currentTime - mLastClickTime
        // This is stored on every call, even one returning false, so taps at 1000 and 1300 ms give
        // elapsed 300 and return false.
        mLastClickTime = currentTime
        return elapsedTime >= 500
    }
}
