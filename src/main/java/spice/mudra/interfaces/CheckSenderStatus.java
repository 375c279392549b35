/*
 * Single no-argument callback, beneSenderStatus, for implementers to handle sender status.
 */
package spice.mudra.interfaces;

public interface CheckSenderStatus {
    public void beneSenderStatus();

}
