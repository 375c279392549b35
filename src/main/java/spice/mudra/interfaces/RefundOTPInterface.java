/*
 * Callback to submit a refund OTP or ask for it to be resent.
 */
package spice.mudra.interfaces;

public interface RefundOTPInterface {
    public void refundOTPSend(String otp);
    public void refundResendOTP();

}
