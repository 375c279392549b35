package spice.mudra.full_ppi_account.view

import com.crashlytics.android.Crashlytics

internal class FinishOnSuccessCallback(val activity: FullPPIAccountOpeningActivity) :
    (Boolean) -> Unit {
    /**
     * Same behaviour as FinishAfterRefusalCallback: finish on success, do nothing otherwise.
     */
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
