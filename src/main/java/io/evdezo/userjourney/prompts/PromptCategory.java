/*
 * Sorts prompts into persistent nudges and everything else.
 */
package io.evdezo.userjourney.prompts;

public enum PromptCategory {
    PERSISTENT_NUDGES,
    OTHER
}
