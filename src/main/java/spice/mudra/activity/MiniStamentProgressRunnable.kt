/*
 * When run, cancels the statement activity's progress dialog if it is still showing and reports a
 * printer connection error; otherwise it does nothing.
 */
package spice.mudra.activity

import com.crashlytics.android.Crashlytics

class MiniStamentProgressRunnable(private val activity: MiniStamentActivity) : Runnable {

    override fun run() {
        try {
            if (activity.progress != null && activity.progress!!.isShowing) {
                activity.progress!!.cancel()
                activity.printerConnectionError()
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }
}
