/*
 * Callback contract that receives the completed OTP as a single string.
 */
package spice.mudra.utils.pinview;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
