/*
 * Callback that passes a sender's wallet type and mobile number.
 */
package spice.mudra.newdmt;

public interface SendSenderDetailsInterface {
    public void senderDetailsListener(String walletType,String senderMobileNo);
}
