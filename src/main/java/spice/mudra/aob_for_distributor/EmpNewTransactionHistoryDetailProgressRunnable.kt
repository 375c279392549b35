package spice.mudra.aob_for_distributor

import com.crashlytics.android.Crashlytics

// Closes the printer progress dialog if it is still showing and reports the connection error.
class EmpNewTransactionHistoryDetailProgressRunnable(private val detail: EmpNewTransactionHistoryDetail) : Runnable {
    override fun run() {
        try {
            // The isShowing check dereferences progress first, so a null progress throws and is
            // only logged; the later null check never guards it.
            if (detail.progress!!.isShowing && detail.progress != null) {
                detail.progress!!.cancel()
                detail.printerConnectionError()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
