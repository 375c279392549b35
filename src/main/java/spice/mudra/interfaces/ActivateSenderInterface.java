/*
 * Callback to activate a sender, or continue without it, with a deactivation flag.
 */
package spice.mudra.interfaces;

public interface ActivateSenderInterface {
    public void activateSender();
    public void withoutActivateSender(boolean isDeactive);
}
