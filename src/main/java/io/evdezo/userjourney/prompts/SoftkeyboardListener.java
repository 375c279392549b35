/*
 * Callback interface that receives the soft keyboard height when its state changes.
 */
package io.evdezo.userjourney.prompts;

public interface SoftkeyboardListener {
    void keyboardStateChanged(int softkeyboardHeight);
}
