/*
 * Handles an OTP validation response by first logging a failure event when rd is present, then
 * clearing the OTP entry for a retry or finishing the activity.
 */
package spice.mudra.dmt2_0

import `in`.calnoria.R
import spice.mudra.dmt2_0.modelclass.SenderRegistrationValidate
import spice.mudra.utils.setEvent

private class BeneValidateHandler(
    private val resD: SenderRegistrationValidate,
    private val activity: DmtCommonOtpVerificationActivity,
    private val receiver: Any
) : () -> Unit {
    override fun invoke() {

        // There is no event when rd is null; the event names the receiver's runtime class.
        resD.rd?.let {
            setEvent(activity.resources.getString(R.string.dmt_tag) + " Add Benef- W/O VER- OTP Validate Fail",receiver::class.java.simpleName,it,"")
        }

        // Only an exact "Y" keeps the screen open.
        if (resD.payload?.reAttempt.equals("Y", ignoreCase = false))
            activity.binding.otpView.setText("")
        else
            activity.finish()
    }
}
