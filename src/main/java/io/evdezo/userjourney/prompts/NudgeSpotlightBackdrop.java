/*
 * Lists the four backdrop shapes a spotlight nudge can use.
 */
package io.evdezo.userjourney.prompts;

public enum NudgeSpotlightBackdrop {
    ROUND,
    FULLSCREEN,
    PILLBOTTOM,
    PILLTOP
}
