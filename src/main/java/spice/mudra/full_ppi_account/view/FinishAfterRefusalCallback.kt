/*
 * Callable that receives a dialog's Boolean result and finishes the given
 * FullPPIAccountOpeningActivity; a false result is ignored, and a failing finish is logged to
 * Crashlytics.
 */
package spice.mudra.full_ppi_account.view

import com.crashlytics.android.Crashlytics

// Closes the activity once the dialog reports success
internal class FinishAfterRefusalCallback(val activity: FullPPIAccountOpeningActivity) :
    (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            try {
                activity.finish()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }
}
