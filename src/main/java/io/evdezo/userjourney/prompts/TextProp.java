/*
 * Six enum constants with no fields, constructors or methods.
 */
package io.evdezo.userjourney.prompts;

public enum TextProp {
    BTNX,
    BTN_FILLED,
    BTN_FLAT,
    MULTICHOICE,
    TEXT,
    NPS_TEXT
}
