/*
 * Callback receiving an OTP string taken from a received SMS.
 */
package spice.mudra.interfaces;

public interface GoogleSmsReceiver {
    public void gotSms(String otp);
}
