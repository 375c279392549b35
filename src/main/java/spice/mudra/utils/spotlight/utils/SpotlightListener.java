/*
 * Callback that gets the key name string when the user clicks.
 */
package spice.mudra.utils.spotlight.utils;

public interface SpotlightListener {
    void onUserClicked(String onDemandToolTipsKeyName);
}
