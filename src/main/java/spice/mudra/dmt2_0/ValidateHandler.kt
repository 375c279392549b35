/*
 * Logs an event tagged as a failed customer-add OTP when rd is present, then either clears the OTP
 * entry for another attempt or finishes the activity.
 */
package spice.mudra.dmt2_0

import `in`.calnoria.R
import spice.mudra.dmt2_0.modelclass.SenderRegistrationValidate
import spice.mudra.utils.setEvent

private class ValidateHandler(
    private val resD: SenderRegistrationValidate,
    private val activity: DmtCommonOtpVerificationActivity,
    private val receiver: Any
) : () -> Unit {
    override fun invoke() {
        // The event is labelled with the receiver's runtime class name.
        resD.rd?.let{
            setEvent(activity.resources.getString(R.string.dmt_tag) + " Add CUST- OTP Validate Fail",receiver::class.java.simpleName,it,"")
        }
        // A null payload, a null reAttempt or a lowercase "y" falls through to finish().
        if (resD?.payload?.reAttempt.equals("Y", ignoreCase = false))
            activity.binding.otpView.setText("")
        else
            activity.finish()
    }
}
