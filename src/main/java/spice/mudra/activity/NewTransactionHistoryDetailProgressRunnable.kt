/*
 * When run, cancels the transaction detail screen's progress dialog if it is still showing and
 * reports a printer connection error; exceptions are logged.
 */
package spice.mudra.activity

import com.crashlytics.android.Crashlytics

class NewTransactionHistoryDetailProgressRunnable(private val detail: NewTransactionHistoryDetail) : Runnable {

    override fun run() {
        try {
            if (detail.progress!!.isShowing && detail.progress != null) {
                detail.progress!!.cancel()
                detail.printerConnectionError()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
