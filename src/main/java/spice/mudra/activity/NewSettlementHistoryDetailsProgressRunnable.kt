/*
 * When run, cancels the settlement details screen's progress dialog if it is still showing and
 * reports a printer connection error; any exception is logged.
 */
package spice.mudra.activity

import com.crashlytics.android.Crashlytics

class NewSettlementHistoryDetailsProgressRunnable(private val details: NewSettlementHistoryDetails) : Runnable {

    override fun run() {
        try {
            if (details.progress!!.isShowing && details.progress != null) {
                details.progress!!.cancel()
                details.printerConnectionError()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
