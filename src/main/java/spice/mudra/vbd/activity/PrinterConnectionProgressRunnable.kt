/*
 * Runs against a VBDTransactionActivity: if its progress dialog is still showing, it cancels the
 * dialog and calls printerConnectionError; otherwise nothing happens. Exceptions are logged to
 * Crashlytics.
 */
package spice.mudra.vbd.activity

import com.crashlytics.android.Crashlytics

class PrinterConnectionProgressRunnable(private val activity: VBDTransactionActivity) : Runnable {
    override fun run() {
        try {
            if (activity.progress != null && activity.progress!!.isShowing) {
                activity.progress!!.cancel()
                activity.printerConnectionError()
            }
        }catch (e : Exception){
            Crashlytics.logException(e)
        }
    }

}
