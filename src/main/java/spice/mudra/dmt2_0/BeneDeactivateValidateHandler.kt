/*
 * Runs as a no-argument function: it either clears the activity's OTP entry for a retry or
 * finishes the activity.
 */
package spice.mudra.dmt2_0

import spice.mudra.dmt2_0.modelclass.SenderRegistrationValidate

private class BeneDeactivateValidateHandler(
    private val resD: SenderRegistrationValidate,
    private val activity: DmtCommonOtpVerificationActivity
) : () -> Unit {
    override fun invoke() {
        // The match is case-sensitive, so "y", a null payload or a null reAttempt finishes the
        // activity.
        if (resD.payload?.reAttempt.equals("Y", ignoreCase = false)) {
            activity.binding.otpView.setText("")
        } else {
            activity.finish()
        }
    }
}
