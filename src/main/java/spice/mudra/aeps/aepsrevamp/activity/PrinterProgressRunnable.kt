/*
 * Runnable that cancels the AEPSBalanceEnquiry activity's progress indicator if it is still
 * showing, then reports a printer connection error. Failures are logged.
 */
package spice.mudra.aeps.aepsrevamp.activity

import com.crashlytics.android.Crashlytics

class PrinterProgressRunnable(private val activity: AEPSBalanceEnquiry) :
    Runnable {
    override fun run() {
        try {
            if (activity.progress!!.isShowing && activity.progress != null) {
                activity.progress!!.cancel()
                activity.printerConnectionError()
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }
}
