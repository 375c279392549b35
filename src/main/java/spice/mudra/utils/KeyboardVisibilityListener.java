/*
 * Callback reporting a keyboard visibility change as a boolean.
 */
package spice.mudra.utils;

public interface KeyboardVisibilityListener {
    void onKeyboardVisibilityChanged(boolean isVisible);
}
