/*
 * Dialog callback that dismisses the given dialog and reports any exception from dismissing to
 * Crashlytics instead of letting it propagate.
 */
package spice.mudra.aob4

import com.afollestad.materialdialogs.MaterialDialog
import com.crashlytics.android.Crashlytics

object AOB4DashboardMainconsentDismissBuilder: (MaterialDialog) -> Unit {
    override fun invoke(p1: MaterialDialog) {
        try {
            p1.dismiss()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
