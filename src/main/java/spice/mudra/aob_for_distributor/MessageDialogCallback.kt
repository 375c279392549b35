package spice.mudra.aob_for_distributor

import android.app.Activity
import com.crashlytics.android.Crashlytics

/** Closes the screen once the user acknowledges the success message of a fund request action. */
class MessageDialogCallback(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        try {
            activity.finish()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
