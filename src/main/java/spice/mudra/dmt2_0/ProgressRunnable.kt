/*
 * If the transfer detail's progress dialog is still showing, it is cancelled and a printer
 * connection error is reported; a null dialog throws at !! and is logged.
 */
package spice.mudra.dmt2_0

import com.crashlytics.android.Crashlytics

class ProgressRunnable(private val detail: AfterTransferMoneyDetail) : Runnable {

    override fun run() {
        try {
            if (detail.progress!!.isShowing) {
                if (detail.progress != null) {
                    detail.progress!!.cancel()
                    detail.printerConnectionError()
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }
}
