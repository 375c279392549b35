/*
 * Names three prompt placements: top, bottom and center.
 */
package io.evdezo.userjourney.prompts;

public enum PromptMarginType {
    TOP, BOTTOM, CENTER
}
