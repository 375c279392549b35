/*
 * Lists the five hotspot and spotlight nudge variants.
 */
package io.evdezo.userjourney.prompts;

public enum NudgeSubCategory {
    HOTSPOT_QUESTION, HOTSPOT_STAR, HOTSPOT_OTHER, SPOTLIGHT_CIRCLE, SPOTLIGHT_RECTANGLE
}
